/*
 * Maps rows of the CharSkill table, each linking a character id to a skill name, a level and three
 * attribute columns. Besides the CRUD hooks, it reads one character's skills sorted by skill name
 * and deletes all of them by character id. find locates one row by character id plus skill name.
 * That pair must be unique, enforced by both the creation statement and the version 2 index.
 */
package de.renravex.android.roledice.roller.thedarkeye.crud;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.SparseArray;

import de.renravex.android.androcrud.BaseCRUD;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("DefaultLocale")
public class CharSkill extends BaseCRUD<CharSkillEntry>
{
	/**
	 * cursorToEntry reads these columns by position, so the order must stay as listed.
	 */
	private static final String[] columnNames = 
			  (new String[]{"id", "charid", "skill", "level",
							"attribute1", "attribute2", "attribute3"});

	@Override
	protected CharSkillEntry cursorToEntry(Cursor cursor)
	{
		return new CharSkillEntry(
						cursor.getLong(0),
						cursor.getInt(1),
						cursor.getString(2),
						cursor.getInt(3),
						cursor.getInt(4),
						cursor.getInt(5),
						cursor.getInt(6)
						);
	}

	@Override
	protected String getTableCreationStatement()
	{
		// One skill name may repeat across characters, but a repeated pair for one character hits
		// ON CONFLICT ROLLBACK and rolls back the transaction.
		return "CREATE TABLE CharSkill ( " +
				  "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
				  "charid INTEGER NOT NULL, " +
				  "skill STRING NOT NULL, " +
				  "level INTEGER NOT NULL, " +
				  "attribute1 INTEGER NOT NULL, " +
				  "attribute2 INTEGER NOT NULL, " +
				  "attribute3 INTEGER NOT NULL, " +
				  " UNIQUE ( charid, skill ) ON CONFLICT ROLLBACK );";
	}

	@Override
	protected SparseArray buildAllUpdateStatements()
	{
		SparseArray result = new SparseArray(0);
		
		result.append(2, "CREATE UNIQUE INDEX unqSkill ON CharSkill (charid, skill);");
		
		return result;
	}

	@Override
	public String getTableName()
	{
		return "CharSkill";
	}

	@Override
	protected String[] getAllColumns()
	{
		return columnNames;
	}

	@Override
	protected ContentValues getContentValues(CharSkillEntry entity)
	{
		// id is left out, so only the six data columns are written from the entity.
		ContentValues values = new ContentValues(6);
		
		values.put("charid", entity.getCharID());
		values.put("skill", entity.getSkill());
		values.put("level", entity.getLevel());
		values.put("attribute1", entity.getAttribute1());
		values.put("attribute2", entity.getAttribute2());
		values.put("attribute3", entity.getAttribute3());
		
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
	
	public List readAll(long charID)
	{
		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
		queryBuilder.setTables(getTableName());

		// The long id is formatted with %d straight into the where part, so no quoting or
		// selection arguments are needed.
		queryBuilder.appendWhere(String.format("%s=%d", "charid", charID));
		// Rows come back sorted by the skill column.
		Cursor cursor = queryBuilder.query(db, getAllColumns(), null, null, null, null, "skill");

		ArrayList result = new ArrayList(100);
		// With no rows, moveToFirst fails and isAfterLast is already true, so the loop never runs
		// and an empty list is returned.
		cursor.moveToFirst();

		while (!cursor.isAfterLast())
		{
			result.add(cursorToEntry(cursor));
			cursor.moveToNext();
		} 
		
		cursor.close();
		// The list starts with room for 100 entries and is trimmed to its real size before it is
		// returned.
		result.trimToSize();
		
		return result;
	}
	
	public long deleteByCharID(long charID)
	{
		final String whereClause = String.format("%s=?", "charid");
		final String[] whereArgs = new String[]{Long.toString(charID)};
		
		// Returns the number of rows removed, which is 0 when the character has no skills.
		return db.delete(getTableName(), whereClause, whereArgs);
	}
	
	public CharSkillEntry find(CharSkillEntry entity)
	{
		// quotes inside the skill name are doubled so they stay part of the SQL literal
		return super.find(entity, String.format("%s = %d AND %s = '%s'",
												"charid", entity.getCharID(),
												"skill", String.valueOf(entity.getSkill()).replace("'", "''")), null);
	}
	
	public CharSkillEntry evaluateBestMatch(CharSkillEntry entity, List list)
	{
		// list must hold at least one element; the first is returned without being compared to
		// entity.
		return (CharSkillEntry)list.get(0);
	}
}
