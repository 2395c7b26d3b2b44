/*
 * Defines the app's SQLite database, file roledice.db at version 1, with a character attributes
 * table and a character skill table registered by name in the constructor. The constructor also
 * stores itself in a static field, so both static getters return the most recently built helper,
 * or null before any is built. Each open method hands the registered table the writable database
 * before returning it, and returns the same table object on every call.
 */
package de.renravex.android.roledice.crud;

import android.content.Context;

import de.renravex.android.androcrud.BaseSQLiteHelper;
import de.renravex.android.roledice.roller.thedarkeye.crud.CharAttribs;
import de.renravex.android.roledice.roller.thedarkeye.crud.CharSkill;

public class RoleDiceDBHelper extends BaseSQLiteHelper
{
	public static final String TBL_CHAR_ATTRIBS = "CharAttribs";
	public static final String TBL_CHAR_SKILL = "CharSkill";
	
	private static RoleDiceDBHelper instance = null;
	
	public static BaseSQLiteHelper getInstance()
	{
		return getDBHelperInstance();
	}
	
	public RoleDiceDBHelper(Context context)
	{
		super(context, "roledice.db", 1);
		
		addTable(TBL_CHAR_ATTRIBS, new CharAttribs());
		addTable(TBL_CHAR_SKILL, new CharSkill());
		
		instance = this;
	}
	
	@Override
	public void open()
	{
		open(getWritableDatabase());
	}
	
	public CharAttribs openCharAttribs()
	{
		CharAttribs result = getCharAttribsTable();
		result.open(getWritableDatabase());
		
		return result;
	}
	
	public CharAttribs getCharAttribsTable()
	{
		// The cast holds because the constructor registers a CharAttribs under this key.
		return (CharAttribs)getTable(TBL_CHAR_ATTRIBS);
	}
	
	public CharSkill openCharSkill()
	{
		CharSkill result = getCharSkillTable();
		result.open(getWritableDatabase());
		
		return result;
	}
	
	public CharSkill getCharSkillTable()
	{
		return (CharSkill)getTable(TBL_CHAR_SKILL);
	}
	
	public static RoleDiceDBHelper getDBHelperInstance()
	{
		return instance;
	}
}
