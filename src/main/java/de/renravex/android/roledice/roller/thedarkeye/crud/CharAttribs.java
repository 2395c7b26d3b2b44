/*
 * Maps character attribute rows to and from an SQLite table. cursorToEntry reads columns by
 * position in the order of columnNames. getContentValues writes every column except id. The
 * creation statement makes name unique, and the version 2 update statement adds a unique name
 * index. find looks a row up by name, and evaluateBestMatch takes the first hit.
 */
package de.renravex.android.roledice.roller.thedarkeye.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.SparseArray;

import de.renravex.android.androcrud.BaseCRUD;

import java.util.List;

public class CharAttribs extends BaseCRUD<CharAttribsEntry>
{
	public static final String TBL_NAME = "CharAttribs";
	
	/**
	 * Columns are read by position, so this order must match the indices used in cursorToEntry.
	 */
	private static final String[] columnNames = 
			  (new String[]{"id", "name", "courage", "wisdom", "intuition",
							"charisma", "dexterity", "agility", "body", "strength"});

	@Override
	protected CharAttribsEntry cursorToEntry(Cursor cursor)
	{
		return new CharAttribsEntry(
						cursor.getLong(0),
						cursor.getString(1),
						cursor.getInt(2),
						cursor.getInt(3),
						cursor.getInt(4),
						cursor.getInt(5),
						cursor.getInt(6),
						cursor.getInt(7),
						cursor.getInt(8),
						cursor.getInt(9)
						);
	}

	@Override
	protected String getTableCreationStatement()
	{
		// Inserting an existing name hits ON CONFLICT ROLLBACK, which aborts the statement and
		// rolls back the current transaction.
		return "CREATE TABLE " + TBL_NAME + " ( " +
				  "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
				  "name TEXT NOT NULL, " +
				  "courage INTEGER NOT NULL, " +
				  "wisdom INTEGER NOT NULL, " +
				  "intuition INTEGER NOT NULL, " +
				  "charisma INTEGER NOT NULL, " +
				  "dexterity INTEGER NOT NULL, " +
				  "agility INTEGER NOT NULL, " +
				  "body INTEGER NOT NULL, " +
				  "strength INTEGER NOT NULL, " +
				  " UNIQUE ( name ) ON CONFLICT ROLLBACK );";
	}

	@Override
	protected SparseArray buildAllUpdateStatements()
	{
		SparseArray result = new SparseArray(0);
		
		// Keyed by 2, the same number getTableVersion returns.
		result.append(2, "CREATE UNIQUE INDEX " + "unqName" + " ON " + TBL_NAME + " (name);");
		
		return result;
	}

	@Override
	public String getTableName()
	{
		return TBL_NAME;
	}

	@Override
	protected String[] getAllColumns()
	{
		return columnNames;
	}

	@Override
	protected ContentValues getContentValues(CharAttribsEntry entity)
	{
		// id is never put, so the stored row id is not taken from the entity.
		ContentValues values = new ContentValues(9);
		
		values.put("name", entity.getName());
		values.put("courage", entity.getCourage());
		values.put("wisdom", entity.getWisdom());
		values.put("intuition", entity.getIntuition());
		values.put("charisma", entity.getCharisma());
		values.put("dexterity", entity.getDexterity());
		values.put("agility", entity.getAgility());
		values.put("body", entity.getBody());
		values.put("strength", entity.getStrength());
		
		return values;
	}

	@Override
	protected int getTableVersion()
	{
		return 2;
	}

	@Override
	protected List getTableCreationStatements()
	{
		return null;
	}

	public CharAttribsEntry find(CharAttribsEntry entity)
	{
		// quotes inside the name are doubled so they stay part of the SQL literal
		return super.find(entity, String.format("%s = '%s'", "name", String.valueOf(entity.getName()).replace("'", "''")), null);
	}
	
	public CharAttribsEntry evaluateBestMatch(CharAttribsEntry entity, List list)
	{
		// list must hold at least one element; the first is returned without being compared to
		// entity.
		return (CharAttribsEntry)list.get(0);
	}
}
