/*
 * Extends SQLiteOpenHelper to keep a keyed registry of BaseCRUD tables. It creates or upgrades
 * every registered table from the platform callbacks and hands each table the opened database.
 * Subclasses register tables with addTable, then call openForReading or openForWriting before
 * using getTable.
 */
package de.renravex.android.androcrud;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BaseSQLiteHelper extends SQLiteOpenHelper {


	/**
	 * Overwritten by every constructor call, so getInstance returns the most recently constructed
	 * helper, or null before any exists.
	 */
	private static BaseSQLiteHelper instance = null;

	protected String databaseName;
	/**
	 * Raw map from key to BaseCRUD. HashMap iteration follows no fixed order, so tables are
	 * created, upgraded and opened in no guaranteed sequence.
	 */
	protected HashMap tables = null;
	
	public BaseSQLiteHelper(Context context, String databaseName, int databaseVersion) {
		super(context, databaseName, null, databaseVersion);
		this.databaseName = databaseName;
		tables = new HashMap();
		instance = this;
	}
	
	/**
	 * Register tables before the first open, because onCreate and onUpgrade run inside
	 * getReadableDatabase or getWritableDatabase and only reach tables already in the map.
	 */
	protected final void addTable(String key, BaseCRUD table) {
		tables.put(key, table);
	}
	
	/**
	 * Gives the same database object to every registered table so their read and write methods can
	 * run.
	 */
	protected void open(SQLiteDatabase db) {
		if (tables != null && tables.size() > 0) {
			// open each table
			Set<Map.Entry> set = tables.entrySet();
			for (Map.Entry entry : set) {
				((BaseCRUD) entry.getValue()).open(db);
			}
		}
	}
	
	public void open() {
		openForReading();
	}

    public void openForReading() {
        open(getReadableDatabase());
    }

	public void openForWriting() {
		open(getWritableDatabase());
	}

    /**
     * Returns null for a key that was never registered.
     */
    public BaseCRUD getTable(String key) {
        return (BaseCRUD) tables.get(key);
    }

	@Override
	public void onCreate(SQLiteDatabase db) {
		//  create all tables
		if (tables != null && tables.size() > 0) {
			// create each table
			Set<Map.Entry> set = tables.entrySet();
			for (Map.Entry entry : set) {
				((BaseCRUD) entry.getValue()).createTable(db);
			}
		}
	}

	/**
	 * Each table filters its own update statements from the two version numbers.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (tables != null && tables.size() > 0) {
			// update each table
			Set<Map.Entry> set = tables.entrySet();
			for (Map.Entry entry : set) {
				((BaseCRUD) entry.getValue()).updateTable(db, oldVersion, newVersion);
			}
		}
	}
	
	public static BaseSQLiteHelper getInstance() {
		return instance;
	}
}
