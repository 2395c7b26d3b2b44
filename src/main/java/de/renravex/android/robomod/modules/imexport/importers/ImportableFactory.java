package de.renravex.android.robomod.modules.imexport.importers;

import de.renravex.android.androcrud.BaseSQLiteHelper;
import de.renravex.android.robomod.modules.imexport.dataobjects.Importable;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Builds Importable objects from a stream, picking the class by a long type ID read from that
 * stream.
 */
public class ImportableFactory {
	
	private HashMap             classMap     = null;
	private BaseSQLiteHelper    sqliteHelper = null;
	private int                 conflictMode = -1;
	
	public ImportableFactory (HashMap classMap,
	                          BaseSQLiteHelper sqliteHelper,
	                          int conflictMode) {
		this.classMap = classMap;
		this.conflictMode = conflictMode;
		this.sqliteHelper = sqliteHelper;
	}
	
	/**
	 * reads in an object from the data stream according to the version
	 *
	 * @param dataInputStream
	 * @param version
	 * @return a imported object
	 * @throws IOException
	 * @throws ClassNotFoundException
	 * @throws IllegalAccessException
	 * @throws InstantiationException
	 */
	public Importable importObject (DataInputStream dataInputStream,
	                                int version) throws IOException, ClassNotFoundException, IllegalAccessException, InstantiationException {
		// The long is boxed for the lookup, so classMap keys must be Long, or no class is ever
		// found.
		long objectID = dataInputStream.readLong ();
		//find the correct importable class
		Class importableClass = (Class) classMap.get (objectID);
		
		if (importableClass == null) {
			throw new ClassNotFoundException (String.format ("Importable with ID %d not found.", objectID));
		}
		
		// Needs a no-argument constructor; conflict mode and helper are set before the data is
		// read so the object can use them while importing.
		Importable importable  = (Importable) importableClass.newInstance ();
		importable.setConflictMode (conflictMode);
		importable.setSQLiteHelper (sqliteHelper);
		importable.importFromDataStream (dataInputStream, version);
		return importable;
		
	}
	
	
}
