/*
 * Contract for an object that reads itself back from a binary stream, given the internal module
 * version of the data.
 */
package de.renravex.android.robomod.modules.imexport.dataobjects;

import de.renravex.android.androcrud.BaseSQLiteHelper;

import java.io.DataInputStream;
import java.io.IOException;

public interface Importable {
	public void importFromDataStream(DataInputStream dataInputStream, int internalModuleVersion) throws IOException;
	
	public void setConflictMode(int conflictMode);
	
	public void setSQLiteHelper(BaseSQLiteHelper sqliteHelper);
}
