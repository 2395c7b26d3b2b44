/*
 * Reads a count-prefixed run of objects from a stream and hands each one to the factory, along
 * with the format version of the section it came from.
 */
package de.renravex.android.robomod.modules.imexport.importers;

import java.io.DataInputStream;
import java.io.IOException;

public class DataStreamImporter extends ModuleImporter {
	
	/**
	 * Constructor
	 *
	 * @param importableFactory
	 */
	public DataStreamImporter (ImportableFactory importableFactory) {
		super (importableFactory);
	}
	
	
	public void importData (DataInputStream dataInputStream,
	                        int version) throws IOException, ClassNotFoundException, IllegalAccessException,
			InstantiationException {
		//read in and parse the objects
		int numberOfObject = dataInputStream.readInt ();
		
		// A count of zero or less imports nothing, and each object must consume exactly its own
		// bytes so that the next one starts in the right place.
		for (int i = 0; i < numberOfObject; i++) {
			importableFactory.importObject (dataInputStream, version);
		}
		
	}
	
}
