/*
 * Provides a generic base for objects that read and write one SQLite table each. Subclasses supply
 * the table name, the column list, the mapping from a cursor row to an entry, the content values,
 * and the SQL for creating and upgrading the table. This class builds the queries and schema
 * statements from those pieces. open must be called before any read, count or create/update/delete
 * method, because they all use the db field. createTable and updateTable take their own database
 * argument so the open helper can call them during creation or upgrade.
 */
package de.renravex.android.androcrud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.SparseArray;

import de.renravex.common.utilities.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implements the raw Comparator so readAllSorted can pass this instance to Collections.sort. T is
 * bound to BaseEntry so every entry carries the id that update, delete and readSingle rely on.
 */
public abstract class BaseCRUD<T extends BaseEntry> implements Comparator {
	
	/**
	 * Name of the key column that readSingle, count, update and delete filter or aggregate on, so
	 * every subclass schema needs it.
	 */
	protected static final String COL_ID = "id";
	/**
	 * Cursor position of the id column, which only holds if getAllColumns lists id first.
	 */
	protected static final int COL_IDX_ID = 0;
	
	/**
	 * Stays null until open is called, and every query and create/update/delete method
	 * dereferences it.
	 */
	protected SQLiteDatabase db = null;


	public void open(SQLiteDatabase db) {
		this.db = db;
	}

	protected boolean convertBoolean(int value) {
		return value == 1;
	}
	
	protected int convertBoolean(boolean value) {
		return (value ? 1 : 0);
	}
	
	/**
	 * Joins getAllColumns with commas, e.g. {id, name} gives "id, name". The array needs at least
	 * one element because the first one is read unguarded.
	 */
	protected String getAllColumnNames() {
		String columnNames[] = getAllColumns();
		StringBuilder builder = new StringBuilder(columnNames[0]);
		for (int i = 1; i < columnNames.length; i++) {
			builder.append(", ");
			builder.append(columnNames[i]);
		}
		return builder.toString();
	}
	
	protected abstract String[] getAllColumns();
	
	public abstract T find(T example);
	
	/**
	 * Runs read with the caller's filter and no ordering, then picks a result by the number of
	 * hits. No hit yields null, one hit is returned directly, and several are passed to
	 * evaluateBestMatch together with the example.
	 */
	public T find(T example, String selection, String[] selectionArgs) {
		T result = null;
		final List<T> matches = read(selection, selectionArgs, null);
		switch (matches.size()) {
			case 0:
				// no match
				break;
			case 1:
				// perfect!
				result = matches.get(0);
				break;
			default:
				// ...the selection yielded more than one match
				// use default match finding
				result = evaluateBestMatch(example, matches);
		}
		return result;
	}

	public abstract T evaluateBestMatch(T example, List<T> matches);
	
	protected abstract T cursorToEntry(Cursor cursor);

	public abstract String getTableName();
	
	protected abstract ContentValues getContentValues(T entry);

	/**
	 * A null or empty result makes createTable fall back to getTableCreationStatements.
	 */
	protected String getTableCreationStatement() {
		return null;
	}
	
	protected abstract List<String> getTableCreationStatements();

	/**
	 * Uses the passed database rather than the field, since the helper's onCreate runs this before
	 * open has handed out a database.
	 */
	public void createTable(SQLiteDatabase db) {
		// try to get a simple statement
		String sql = getTableCreationStatement();
		if (StringUtils.isEmpty(sql)) {
			// none...try to fetch statements
			List<String> sqls = getTableCreationStatements();
			// A null or empty list creates nothing and raises no error.
			if (sqls != null && !sqls.isEmpty()) {
				// execute all these statements
				for (String statement : sqls) {
					db.execSQL(statement);
				}
			}
		} else {
			// exec the simple statement
			db.execSQL(sql);
		}
	}
	
	protected abstract int getTableVersion();
	
	/**
	 * Casts both arguments to BaseEntry, so sorting a list that holds any other type throws
	 * ClassCastException.
	 */
	@Override
	public int compare(Object entry, Object entry2) {
		return this.compare((BaseEntry) entry, (BaseEntry) entry2);
	}
	
	/**
	 * The order comes from the entries' own compareTo.
	 */
	public int compare(BaseEntry entry, BaseEntry entry2) {
		return entry.compareTo(entry2);
	}

	/**
	 * Keys are schema versions, and each value is the SQL that brings the table up to that
	 * version.
	 */
	protected abstract SparseArray<String> buildAllUpdateStatements();
	
	protected List<String> getTableUpdateStatements(int oldVersion, int newVersion) {
		return filterRequiredUpdateStatements(buildAllUpdateStatements(), oldVersion, newVersion);
	}
	
	/**
	 * Collects statements for versions oldVersion+1 through newVersion in ascending order, e.g.
	 * old 2 and new 4 looks up keys 3 and 4. SparseArray.get returns null for a missing key, and
	 * any value for which StringUtils.isEmpty holds is skipped.
	 */
	protected List<String> filterRequiredUpdateStatements(SparseArray<String> allUpdateStatements, int oldVersion, int newVersion) {
		ArrayList<String> updateStatements = new ArrayList<String>(allUpdateStatements.size());
		
		for (int v = oldVersion + 1; v <= newVersion; v++) {
			String statement = allUpdateStatements.get(v);
			if (!StringUtils.isEmpty(statement)) {
				updateStatements.add(statement);
			}
		}
		// Releases the capacity reserved for the whole map once only the needed statements remain.
		updateStatements.trimToSize();
		
		return updateStatements;
	}
	
	/**
	 * A downgrade (newVersion not above oldVersion) yields an empty list, so nothing is executed.
	 */
	public void updateTable(SQLiteDatabase db, int oldVersion, int newVersion) {
		List<String> updateStatements = getTableUpdateStatements(oldVersion, newVersion);
		if (updateStatements == null || updateStatements.isEmpty()) {
			// empty ;-)
			return;
		}
		// exec all the statements of interest
		for (String statement : updateStatements) {
			db.execSQL(statement);
		}
	}
	
	/**
	 * Sorts in memory after an unordered read, with this object as the comparator.
	 */
	public List<T> readAllSorted() {
		final List<T> allEntries = readAll();
		Collections.sort(allEntries, this);
		return allEntries;
	}

	public List<T> readAll() {
		return read(null, null, null);
	}

	/**
	 * Passes selection and arguments straight to SQLiteDatabase.query without grouping. Null
	 * arguments read the whole table.
	 */
	public List<T> read(String selection, String[] selectionArgs, String orderBy) {
		Cursor cursor = db.query(getTableName(), getAllColumns(), selection, selectionArgs, null, null, orderBy);
		
		List<T> entries = new ArrayList<T>();
		
		// On an empty result moveToFirst leaves the cursor after the last row, so the loop is
		// skipped and an empty list is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			entries.add(cursorToEntry(cursor));
		    cursor.moveToNext();
		}
		cursor.close();
		
		return entries;
	}
	
	/**
	 * Uses two queries, first MAX(id) and then the row with that id, and returns null if the
	 * second finds nothing.
	 */
	public T readSingle() {
		T entry = null;
		long maxId = 0;
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		builder.setTables(getTableName());
		
		// get the maximum id
		Cursor cursor = builder.query(db, new String[]{"MAX(" + COL_ID + ")"}, null, null, null, null, null);
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			maxId = cursor.getLong(0);
			cursor.close();
			
			// read the entry with the maximum id
			builder = new SQLiteQueryBuilder();
			builder.setTables(getTableName());
			// The long id is formatted with %d and so is embedded in the clause as a plain number.
			builder.appendWhere(String.format("%s=%d", COL_ID, maxId));
			cursor = builder.query(db, getAllColumns(), null, null, null, null, null);
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				entry = cursorToEntry(cursor);
			}
			cursor.close();
		}
		
		return entry;
	}
	
	/**
	 * Binds the id as a selection argument and maps only the first matching row, returning null
	 * when none matches.
	 */
	public T readSingle(long id) {
		T entry = null;
		
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		builder.setTables(getTableName());
		Cursor cursor = builder.query(db, getAllColumns(), String.format("%s=?", COL_ID), new String[]{ Long.toString(id) }, null, null, null);
		
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			entry = cursorToEntry(cursor);
		}
		
		cursor.close();
		
		return entry;
	}
	
	/**
	 * COUNT(id) counts only the rows whose id is not NULL.
	 */
	public long count() {
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		builder.setTables(getTableName());
		Cursor cursor = builder.query(db, new String[]{ "COUNT(" + COL_ID + ")" }, null, null, null, null, null);
		
		cursor.moveToFirst();
		if (cursor.isAfterLast()) {
			// just in case the DB fails horribly ;-)
			return 0L;
		}

		final long count = cursor.getLong(0);
		cursor.close();
		
		return count;
	}
	
	// CRUD stuff...this is the CUD here...no 'R'
	
	/**
	 * Creates a new entry in the database.
	 * 
	 * @param entry
	 * @return The ID of the new entry.
	 */
	public long create(T entry) {
		// SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
		return db.insert(getTableName(), null, getContentValues(entry));
	}
	
	/**
	 * Updates an entry in the database.
	 * 
	 * @param entry
	 * @return The number of affected rows.
	 */
	public long update(T entry) {
		// Matches on entry.getId(), so an entry whose id was never set (0 by default) only updates
		// a row whose id is 0.
		return db.update(getTableName(), getContentValues(entry), String.format("%s=?", COL_ID), new String[]{Long.toString(entry.getId())});
	}
	
	/**
	 * Deletes the entry's corresponding row.
	 * 
	 * @param entry
	 * @return The number of affected rows.
	 */
	public long delete(T entry) {
		return delete(entry.getId());
	}
	
	/**
	 * Deletes the ID's corresponding entry.
	 * 
	 * @param id
	 * @return The number of affected rows.
	 */
	public long delete(long id) {
		return db.delete(getTableName(), String.format("%s=?", COL_ID), new String[]{Long.toString(id)});
	}
}
