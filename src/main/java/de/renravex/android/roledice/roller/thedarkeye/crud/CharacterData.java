package de.renravex.android.roledice.roller.thedarkeye.crud;

import android.os.Parcel;
import android.os.Parcelable;

import de.renravex.android.robomod.modules.imexport.dataobjects.ImExBaseObject;
import de.renravex.android.roledice.crud.RoleDiceDBHelper;
import de.renravex.android.roledice.roller.thedarkeye.exceptions.CharacterNotFoundException;
import de.renravex.common.utilities.StringUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import jxl.write.WritableSheet;

/**
 * A character's master data plus its skills, and the IDs of skills still to be deleted from the
 * database on the next store().
 */
public class CharacterData extends ImExBaseObject implements Parcelable {

	public static final long TYPE_ID = -7291285978382517495L;
	public static final Parcelable.Creator CREATOR = new CharacterDataCreator();

	@Override
	public RoleDiceDBHelper getDBHelper() {
		// The helper is fetched once per instance. The flag is not parceled, so it restarts as
		// false after unparceling.
		if (! this.mDBHelperReady ) {
			this.setDBHelper(RoleDiceDBHelper.getInstance());
			this.mDBHelperReady = true;
		}
		
		return (RoleDiceDBHelper) super.getDBHelper();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Written in the order attributes, skill array, removed IDs; the Parcel constructor reads them
	 * back in the same order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Schreibe die Stammdaten in das Parcel
		attributes.writeToParcel( dest, flags );

		// Schreibe auch die Skill-Array-Liste in das Parcel
		CharSkillEntry[] skillArray = 
				(CharSkillEntry[]) skills.toArray( new CharSkillEntry[skills.size()] );
		dest.writeParcelableArray(skillArray, flags);
		
		dest.writeList( removedSkills );
	}

	private boolean mDBHelperReady = false;
	private CharAttribsEntry attributes;
	private ArrayList skills;
	private List removedSkills;
	
	public CharacterData() {
		super(TYPE_ID);
		attributes = new CharAttribsEntry();
		this.skills = new ArrayList();
		this.removedSkills = new LinkedList();
	}
	
	/**
	 * Attributes and both lists stay null here until loadFromDatabase or readDataStream fills
	 * them.
	 */
	public CharacterData(long characterID) {
		super(TYPE_ID, characterID);
	}

	public CharacterData(CharAttribsEntry attributes) {
		super(TYPE_ID);
		
		this.attributes = attributes;
		
		// Lade die Skills
		loadSkills( this.attributes.getId() );
	}
	
	/**
	 * The class loader is passed so the parcel reads can resolve this app's entry classes.
	 */
	private CharacterData(Parcel in) {
		super( TYPE_ID );
		this.mDBHelperReady = false;
		// Erstelle den Classloader
		ClassLoader loader = this.getClass().getClassLoader();
		Parcelable[] skillArray;
		
		// Lese die Stammdaten
		this.attributes = CharAttribsEntry.CREATOR.createFromParcel( in );
		// Lies dann die Skills aus
		skillArray = in.readParcelableArray(loader);
		// Erstelle nun die ArrayList
		this.skills = new ArrayList( Arrays.asList( skillArray ) );
		
		// Erstelle auch die Liste von Skills, die gelöscht werden sollen
		this.removedSkills = new LinkedList();
		in.readList(removedSkills, loader);
	}

	public CharacterData(Parcel mData, CharacterData object) {
		// Rufe auf den normalen privaten Konstruktor
		this( mData );
	}

	public String getName() {
		return attributes.getName();
	}

	public CharAttribsEntry getAttributes() {
		return attributes;
	}

	public CharSkillEntry getSkill(int i) {
		return (CharSkillEntry) skills.get(i);
	}
	
	public CharSkillEntry[] getSkillsAsArray() {
		return (CharSkillEntry[]) this.skills.toArray(
				new CharSkillEntry[this.skills.size()]);
	}
	
	public ArrayList getSkillsAsList() {
		return this.skills;
	}
	
	public void setSkills( ArrayList skillList ) {
		this.skills = skillList;
	}

	@Override
	public String toString() {
		return String.format("CharacterData [attributes=%s, skills=%s]", attributes,
				skills);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((this.attributes == null) ? 0 : this.attributes.hashCode());
		result = prime * result + ((this.skills == null) ? 0 : this.skills.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		CharacterData other = (CharacterData) obj;
		if (this.attributes == null) {
			if (other.attributes != null) {
				return false;
			}
		} else if (!this.attributes.equals(other.attributes)) {
			return false;
		}
		if (this.skills == null) {
			if (other.skills != null) {
				return false;
			}
		} else if (!this.skills.equals(other.skills)) {
			return false;
		}
		return true;
	}
	
	/**
	 * Returns the character ID, or -1 when the name is empty and nothing is written. A positive ID
	 * updates, otherwise a new row is created and its ID set on attributes.
	 */
	public long store() {
		// Hole eine Instanz des DB-Helfers
		RoleDiceDBHelper.getInstance();
		final CharAttribs mdEntryHandler = openAttribs();
		
		// Schreibe die Stammdaten in die Datenbank
		long charID = this.attributes.getId();
		
		// Name leer? Dann gar nicht abspeichern
		if ( StringUtils.isEmpty( this.attributes.getName() ) ) {
			charID = -1l;
		} else {
			if( charID > 0 ) {
				// Aktualisiere den Daten-Eintrag
				mdEntryHandler.update( this.attributes );
			} else {
				charID = mdEntryHandler.create( this.attributes );
				this.attributes.setId( charID );
			}
			
			// Öffne die Skill-Tabelle
			final CharSkill skillHandler = openSkills();
			
			// Skills are written only with a positive character ID. Each gets that ID first, then
			// is updated if it has a positive ID, otherwise created.
			if (charID > 0) {
				// Speichere nun jeden Skill einzeln ab
				for (Object curSkill : this.skills) {
					final CharSkillEntry parsedSkill = (CharSkillEntry) curSkill;
					// Speichere nun diesen Skill ab
					parsedSkill.setCharID(charID);
	
					if (parsedSkill.getId() > 0) {
						// Aktualisiere nur
						skillHandler.update(parsedSkill);
					} else {
						// Erstelle
						parsedSkill.setId(skillHandler.create(parsedSkill));
					}
				}
			}
				
			// Lösche nun jeden Eintrag, der noch
			// gelöscht werden soll
			if( this.removedSkills.size() > 0 ) {
				// Only positive IDs are deleted; the list is emptied afterwards so nothing is
				// deleted twice.
				for( Object skillID : this.removedSkills ) {
					long id = (Long) skillID;
					if( id > 0 )
						skillHandler.delete( id );
				}
				this.removedSkills.clear();
			}
		}
		
		return charID;
	}
	
	public void setRemovedSkills( List removed ) {
		this.removedSkills = removed;
	}
	
	/**
	 * Static, so all instances share one opened handler per process.
	 */
	private static CharAttribs attribsCache = null;
	private static CharSkill skillsCache = null;

	private CharAttribs openAttribs() {
		if( attribsCache == null )
			attribsCache = getDBHelper().openCharAttribs();
		return attribsCache;
	}

	private CharSkill openSkills() {
		if( skillsCache == null )
			skillsCache = getDBHelper().openCharSkill();
		return skillsCache;
	}

	/**
	 * A match found in the database is handled by the conflict mode; otherwise the ID resets to 0
	 * so store() creates a new character.
	 */
	@Override
	public void importFromDataStream(DataInputStream istream, int moduleVersion)
			throws IOException {
		// Lese alle Daten aus...
		readDataStream(istream, moduleVersion);
		
		// Durchsuche die Datenbank nach vorhandenen Character-Stammdaten,
		// die ähnlich sind.
		boolean save = true;
		if( findExisting() ) {
			// Es gibt schon einen Eintrag mit dem selben
			// Namen und/oder den selben Daten.
			// -> Löse den Konflikt!
			save = resolveConflict();
		} else {
			// Der Character ist neu
			// --> Setze die CharID auf 0 zurück
			attributes.setId(0l);
		}
		
		if( save ) {
			// Speichere alle Daten ab
			store();
		}
	}
	
	@Override
	public int exportToExcelSheet(WritableSheet sheet, int startRow) {
		// Always throws; sheet export is not available for this type.
		throw new RuntimeException("This functionality has not been implemented, yet.");
	}
	
	@Override
	public void loadFromDatabase(long id) {
		loadAttributes(id);
		loadSkills(id);
	}

	private void loadAttributes(long id) {
		final CharAttribs mdHandler = openAttribs();
		attributes = (CharAttribsEntry) mdHandler.readSingle(id);
		if (attributes == null) {
			// An unknown ID throws instead of leaving attributes null.
			throw new CharacterNotFoundException(id);
		}
	}

	/**
	 * Replaces the skills with the database rows and drops any pending deletions.
	 */
	private void loadSkills(long id) {
		final CharSkill skillHandler = openSkills();
			this.skills = (ArrayList) skillHandler.readAll(id);
			
			this.removedSkills = new LinkedList();
	}
	
	/**
	 * Layout: attributes, skill count as int, then each skill; readDataStream reads the same
	 * order.
	 */
	@Override
	protected void exportDataToDataStream(DataOutputStream ostream)
			throws IOException {
		// Schreibe die Stammdaten des Charakters
		attributes.exportToDataStream(ostream);

		// Schreibe die Anzahl der Skills
		ostream.writeInt(skills.size());
		
		// Schreibe nun alle Skills
		for (Object aSkill : skills) {
			final CharSkillEntry csEntry = (CharSkillEntry) aSkill;
			csEntry.exportToDataStream(ostream);
		}
	}

	public void readDataStream(DataInputStream istream, int moduleVersion) throws IOException {
		attributes = new CharAttribsEntry(istream,
				moduleVersion);
		
		final int skillCount = istream.readInt();
		// A negative count from the stream makes ArrayList throw IllegalArgumentException.
		skills = new ArrayList( skillCount );
		
		for (int cnt = 0; cnt < skillCount; cnt++) {
			final CharSkillEntry skillEntry = new CharSkillEntry(istream, moduleVersion);
			// Imported IDs belong to the exporting database, so they are cleared. store() then
			// creates these skills unless resolveConflict maps them to existing rows.
			skillEntry.setId(0);
			skills.add(skillEntry);
		}
		
		removedSkills = new LinkedList();
	}
	
	/**
	 * Keeps the match and its skills in existingData for resolveConflict.
	 */
	private boolean findExisting() {
		final CharAttribs mdHandler = openAttribs();
		final CharAttribsEntry searchEntry = mdHandler.find( attributes );
		
		if( searchEntry != null ) {
			existingData = new CharacterData();
			
			existingData.attributes = searchEntry;
			final CharSkill skillHandler = openSkills();
			existingData.skills = (ArrayList) skillHandler.readAll( searchEntry.getId() );
		}
		
		return existingData != null;
	}

	private CharacterData existingData = null;
	/**
	 * Mode 2 merges into the existing character, and mode 3 saves a renamed copy. Any other mode
	 * keeps the old data and returns false, so nothing is stored.
	 */
	private boolean resolveConflict() {
		boolean result = false;
		
		switch( this.getConflictMode() ) {
		case 2 :
			// Füge die neuen Fähigkeiten ein
			// Die bestehenden bleiben bestehen,
			// neuere Fähigkeiten nehmen ihren Platz ein
			// Die gesammt-ID des Charakters ändert sich dabei natürlich
			final long charID = existingData.attributes.getId();
			attributes.setId( charID );
			for( Object skillObj : skills ) {
				CharSkillEntry curSkill = (CharSkillEntry) skillObj;
				// Set before indexOf, because skill equality compares charID; otherwise no
				// imported skill would match an existing one.
				curSkill.setCharID(charID);
				int conflictIndex = existingData.skills.indexOf(curSkill);
				// A match reuses the existing row ID so store() updates it. Existing skills absent
				// from the import stay untouched.
				if (conflictIndex > -1) {
					curSkill.setId(((CharSkillEntry) existingData.skills
							.get(conflictIndex)).getId());
				} else {
					// Keine ID vergeben, damit irgendwas als neu erkannt wird
					curSkill.setId(0);
				}
			}
			
			// Neue Daten sollen gespeichert werden
			result = true;
			
			break;
		case 3 :
			// Ergänze den Namen um einen Zeitstring
			String newName = String.format( "%s-%d", attributes.getName(), System.currentTimeMillis() );
			
			// Stammdaten behalten
			// AUßerdem: Neue ID
			attributes.setName(newName);
			attributes.setId( 0 );
			result = true;
			break;
		default:
			// Alte Daten behalten
			// Daten also NICHT speichern
			break;
		}
		
		return result;
	}
}
