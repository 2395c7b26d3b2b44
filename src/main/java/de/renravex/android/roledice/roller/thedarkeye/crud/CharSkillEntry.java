/*
 * Holds one skill of one character: the character id, the skill name, a level and three attribute
 * values. An entry can be built directly, read back from a Parcel through CREATOR and the
 * base-class parcel hooks, or read from a binary import stream written by exportToDataStream.
 * equals and hashCode treat charID plus skill name as identity, while equalsComplete also compares
 * level, attributes and the base-class state. compareTo sorts entries by character id, then by
 * skill name.
 */
package de.renravex.android.roledice.roller.thedarkeye.crud;

import android.annotation.SuppressLint;
import android.os.Parcel;

import de.renravex.android.androcrud.BaseEntry;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

@SuppressLint("DefaultLocale")
public class CharSkillEntry extends BaseEntry {
	/**
	 * Android uses this to rebuild entries from a Parcel; it calls the protected Parcel
	 * constructor.
	 */
	public static final CharSkillEntryCreator CREATOR = new CharSkillEntryCreator();

	/**
	 * Parcelable-Implementierung
	 */
	protected CharSkillEntry(Parcel in) {
		super( in );
	}
	
	public CharSkillEntry(DataInputStream istream, int moduleVersion) throws IOException {
		// The row id is read here, before importFromDataStream runs, which matches
		// exportToDataStream writing getId() first.
		super(istream.readLong());
		importFromDataStream(istream, moduleVersion);
	}

	// No initializers: they would run after super(Parcel) and overwrite what it read.
	private long charID;
	private String skill;
	private int level;
	private int attribute1;
	private int attribute2;
	private int attribute3;
	
	public CharSkillEntry() {
		// Defaults: row id 0, charID 0, level and all attributes 0, and an empty skill name.
		this( 0, 0, "", 0, 0, 0, 0 );
	}

	public CharSkillEntry(long charID, String skill, int level, int attribute1,
			int attribute2, int attribute3) {
		// A row id of 0 marks the entry as not yet stored, so CharacterData.store creates it
		// instead of updating it.
		this( 0, charID, skill, level, attribute1, attribute2, attribute3);
	}
	
	public CharSkillEntry( long ID, long charID, String skill, int level, int attribute1,
			int attribute2, int attribute3) {
		super( ID );
		
		this.charID = charID;
		this.skill = skill;
		this.level = level;
		this.attribute1 = attribute1;
		this.attribute2 = attribute2;
		this.attribute3 = attribute3;
	}
	
	public void exportToDataStream(DataOutputStream ostream)
			throws IOException {
		ostream.writeLong(getId());
		ostream.writeLong(charID);
		// writeUTF uses modified UTF-8 with a two-byte length prefix, so a skill name longer than
		// 65535 encoded bytes throws UTFDataFormatException.
		ostream.writeUTF(skill);
		ostream.writeInt(level);
		ostream.writeInt(attribute1);
		ostream.writeInt(attribute2);
		ostream.writeInt(attribute3);
	}
	
	protected void importFromDataStream(DataInputStream istream,
			int moduleVersion) {
		try {
			// Only the version 1 layout is known; any other moduleVersion ends up in the catch
			// below.
			switch (moduleVersion) {
			case 1:
				charID = istream.readLong();
				skill = istream.readUTF();
				level = istream.readInt();
				attribute1 = istream.readInt();
				attribute2 = istream.readInt();
				attribute3 = istream.readInt();
				break;
	
			default:
				throw new Exception("Unsupported module-version in import-file.");
			}
		} catch (Throwable e) {
			// The caught throwable is rethrown unchanged rather than wrapped. For example, an
			// EOFException from a truncated stream reaches the caller of the stream constructor,
			// which declares IOException.
			throw CharSkillEntry.<RuntimeException>sneakyThrow(e);
		}
	}
	
	@Override
	protected void writeDataToParcel(Parcel out, int flags) {
		// The field order must match readDataFromParcel exactly. Unlike writeUTF, writeString also
		// accepts a null skill.
		out.writeLong(charID);
		out.writeString(skill);
		out.writeInt(level);
		out.writeInt(attribute1);
		out.writeInt(attribute2);
		out.writeInt(attribute3);
	}

	@Override
	protected void readDataFromParcel(Parcel in) {
		charID = in.readLong();
		skill = in.readString();
		level = in.readInt();
		attribute1 = in.readInt();
		attribute2 = in.readInt();
		attribute3 = in.readInt();
	}

	public final long getCharID() {
		return this.charID;
	}

	public final void setCharID(long charID) {
		this.charID = charID;
	}

	public final String getSkill() {
		return this.skill;
	}

	public final void setSkill(String skill) {
		this.skill = skill;
	}

	public final int getLevel() {
		return this.level;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final int getAttribute1() {
		return this.attribute1;
	}

	public final void setAttribute1(int attribute1) {
		this.attribute1 = attribute1;
	}

	public final int getAttribute2() {
		return this.attribute2;
	}

	public final void setAttribute2(int attribute2) {
		this.attribute2 = attribute2;
	}

	public final int getAttribute3() {
		return this.attribute3;
	}

	public final void setAttribute3(int attribute3) {
		this.attribute3 = attribute3;
	}
	
	/**
	 * Returns a new array on each call, so changing it leaves the entry unchanged.
	 */
	public int[] getAttributes() {
		return new int[] {
			this.attribute1,
			this.attribute2,
			this.attribute3
		};
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Only the fields equals compares: charID and skill.
		int result = 1;
		// The cast keeps only the low 32 bits of charID. For example, charID 5 gives 31*1+5 = 36
		// before the skill hash is mixed in.
		result = prime * result + (int) this.charID;
		result = prime * result + ((this.skill == null) ? 0 : this.skill.hashCode());
		return result;
	}

	/**
	 * Identity is charID plus skill name; the row id, level and attributes are ignored.
	 * CharacterData relies on this when indexOf finds an imported skill (row id 0) among the stored
	 * ones.
	 */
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
		CharSkillEntry other = (CharSkillEntry) obj;
		if (this.charID != other.charID) {
			return false;
		}
		if (this.skill == null) {
			if (other.skill != null) {
				return false;
			}
		} else if (!this.skill.equals(other.skill)) {
			return false;
		}
		return true;
	}

	public boolean equalsComplete(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		// Besides every field declared here, the base-class comparison must also pass, so two
		// entries that are equal() can still differ here.
		if (!super.equals(obj)) {
			return false;
		}
		CharSkillEntry other = (CharSkillEntry) obj;
		if (this.attribute1 != other.attribute1) {
			return false;
		}
		if (this.attribute2 != other.attribute2) {
			return false;
		}
		if (this.attribute3 != other.attribute3) {
			return false;
		}
		if (this.charID != other.charID) {
			return false;
		}
		if (this.level != other.level) {
			return false;
		}
		if (this.skill == null) {
			if (other.skill != null) {
				return false;
			}
		} else if (!this.skill.equals(other.skill)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// For example, skill "Climbing" at level 7 gives "Climbing (7)".
		return String.format("%s (%d)", skill, level);
	}

	@Override
	public int compare(BaseEntry lhs, BaseEntry rhs) {
		// Delegates to lhs, so lhs must be a CharSkillEntry for the cast in compareTo to succeed.
		return lhs.compareTo(rhs);
	}
	
	@Override
	public int compareTo(BaseEntry o) {
		CharSkillEntry otherSkill = (CharSkillEntry) o;
		Long charIDLong = Long.valueOf( charID );
		// Long.compareTo gives the sign directly, so there is no subtraction that could overflow.
		// For example, charID 3 against 7 gives a negative result, and the skill names are not
		// compared.
		int result = charIDLong.compareTo( Long.valueOf( otherSkill.charID ) );
		// Gleiche Charakter-ID,
		// dann Namen vergleichen
		if( result == 0 ) {
			result = skill.compareTo( otherSkill.skill );
		}
		
		return result;
	}

	// Reicht die Ausnahme unverändert weiter, auch wenn sie nicht deklariert ist
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
