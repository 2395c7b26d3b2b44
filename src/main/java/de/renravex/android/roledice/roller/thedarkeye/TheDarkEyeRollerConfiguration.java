/*
 * Registers the roller with the import/export framework and ties it to the shared database helper.
 * The constructor passes the description, info link, version "1.0", the value 1, the icon and the
 * helper to the base class, registers the roller fragment layout, and stores itself as the static
 * instance. countExportables reads the size of the character-attribute table. loadExportables
 * wraps each stored attribute row in a CharacterData. getImportableFactory maps CharacterData's
 * type id back to its class.
 */
package de.renravex.android.roledice.roller.thedarkeye;

import de.renravex.android.robomod.UserInterfaceInfo;
import de.renravex.android.robomod.UserInterfaceType;
import de.renravex.android.robomod.modules.imexport.exportermodules.ImExporterModuleConfiguration;
import de.renravex.android.robomod.modules.imexport.importers.ImportableFactory;
import de.renravex.android.roledice.R;
import de.renravex.android.roledice.common.CommonConstants;
import de.renravex.android.roledice.crud.RoleDiceDBHelper;
import de.renravex.android.roledice.roller.thedarkeye.crud.CharAttribsEntry;
import de.renravex.android.roledice.roller.thedarkeye.crud.CharacterData;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class TheDarkEyeRollerConfiguration extends ImExporterModuleConfiguration<RoleDiceDBHelper>
{
	@SuppressWarnings("unchecked")
	public TheDarkEyeRollerConfiguration()
	{
		super(R.string.tde_description, R.string.tde_info_url, "1.0",
			  1, R.drawable.tde_icon,
			  (RoleDiceDBHelper)RoleDiceDBHelper.getInstance());
		setWeight(3);
		
		registerUserInterface(CommonConstants.ROLLER_FRAGMENT,
							  new UserInterfaceInfo(R.layout.tde_roller,
							  UserInterfaceType.FRAGMENT,
							  "de.renravex.android.roledice.roller.thedarkeye.ui.TheDarkEyeRollerFragment"));
		
		// getInstance returns null until this constructor has run once; each later construction
		// replaces the stored instance.
		instance = this;
	}

	@Override
	protected long countExportables(RoleDiceDBHelper db)
	{
		long count = 0;
		
		// The db parameter is ignored in favour of the inherited dbHelper field; the count is the
		// number of attribute rows, the same rows loadCharacters turns into exportables.
		count += ((RoleDiceDBHelper)dbHelper).getCharAttribsTable().count();
		
		return count;
	}

	@Override
	public List loadExportables()
	{
		List result = new LinkedList(); 
		
		result.addAll(loadCharacters((RoleDiceDBHelper)dbHelper));
		
		return result;
	}

	@Override
	public ImportableFactory getImportableFactory(int conflictMode)
	{
		HashMap moduleClasses = new HashMap();
		
		// Only this one type id is registered; conflictMode is handed to the factory unchanged.
		moduleClasses.put(CharacterData.TYPE_ID, CharacterData.class);
		return new ImportableFactory(moduleClasses, (RoleDiceDBHelper)dbHelper, conflictMode);
	}
	
	@Override
	public int getLabelResourceID()
	{
		return 0;
	}

	private Collection loadCharacters(RoleDiceDBHelper db)
	{
		List result = new LinkedList();
		
		Collection chars = db.openCharAttribs().readAll();
		// The unchecked cast expects readAll to yield CharAttribsEntry objects; each is wrapped
		// one to one, so the result keeps the size and order of the read.
		for (CharAttribsEntry entry : (List<CharAttribsEntry>)chars)
		{
			result.add(new CharacterData(entry));
		}
		
		return result;
	}
	
	public static TheDarkEyeRollerConfiguration getInstance()
	{
		return instance;
	}
	
	private static TheDarkEyeRollerConfiguration instance = null;
}
