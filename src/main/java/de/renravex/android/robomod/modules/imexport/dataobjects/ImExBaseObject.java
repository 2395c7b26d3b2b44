/*
 * Merges export and import support into one base class. It stores the conflict mode as an int that
 * stays -1 until it is set, and it passes the SQLite helper on to the static helper in
 * ExportableObject.
 */
package de.renravex.android.robomod.modules.imexport.dataobjects;

import de.renravex.android.androcrud.BaseSQLiteHelper;

/**
 * Convenience class to base derived objects from, avoiding to reimplement some methods 
 * 
 */
public abstract class ImExBaseObject extends ExportableObject implements Importable {
	private int conflictMode;
	
	public ImExBaseObject(long typeID) {
		super(typeID);
		this.conflictMode = -1;
	}
	
	public ImExBaseObject(long typeID, long elementID) {
		super(typeID, elementID);
		this.conflictMode = -1;
	}
	
	@Override
	public void setConflictMode(int conflictMode) {
		this.conflictMode = conflictMode;
	}
	
	public int getConflictMode() {
		return this.conflictMode; 
	}
	
	@Override
	public void setSQLiteHelper(BaseSQLiteHelper sqliteHelper) {
		// The helper is stored statically, so the same helper is shared by all exportable objects.
		setDBHelper(sqliteHelper);
	}
}
