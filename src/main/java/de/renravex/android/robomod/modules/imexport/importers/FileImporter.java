/*
 * Reads an import file through a stream opened by a Cryptonizer. prepareImport checks the header,
 * reads the format version and the module IDs the file lists, and returns the modules known
 * locally. importModule is then called for each selected module in that order: it scans forward to
 * that module's section and hands the payload to a DataStreamImporter. closeImport releases the
 * stream. The stream is shared state across these calls, so they must run in that order, and a
 * section can only be reached by moving forward past the ones before it.
 */
package de.renravex.android.robomod.modules.imexport.importers;

import de.renravex.android.robomod.Module;
import de.renravex.android.robomod.ModuleManager;
import de.renravex.android.robomod.exception.ModuleManagerNotInitializedException;
import de.renravex.android.robomod.modules.imexport.ImExportConfiguration;
import de.renravex.android.robomod.modules.imexport.ImExportPrefs;
import de.renravex.android.robomod.modules.imexport.exceptions.InvalidFileException;
import de.renravex.android.robomod.modules.imexport.exceptions.OperationCanceledException;
import de.renravex.android.robomod.modules.imexport.exceptions.UnsupportFileVersionException;
import de.renravex.android.robomod.modules.imexport.exportermodules.ImExporterModuleConfiguration;
import de.renravex.android.robomod.modules.imexport.security.Cryptonizer;
import de.renravex.android.robomod.modules.imexport.ui.FragmentImport;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.LinkedList;
import java.util.List;

import javax.crypto.NoSuchPaddingException;

public class FileImporter extends Importer {
	/**
	 * Opened by prepareImport, read by every importModule call, and closed by closeImport.
	 */
	private DataInputStream inputStream   = null;
	private Cryptonizer     cryptonizer   = null;
	/**
	 * Holds every ID in the file header, including IDs the ModuleManager does not know.
	 */
	private List            moduleIDsInFile = null;
	
	public FileImporter (FragmentImport parentFragment,
	                     ImExportPrefs prefs,
	                     int conflictMode) {
		super (parentFragment, prefs, conflictMode);
		
		// We need to provide a cryptonizer so that the associated StatusManager can be given a
		// proper ProgressDialogHijacker.
		
		cryptonizer = new Cryptonizer (this, parentFragment);
		// The statusManager already exists here because the superclass constructor creates it.
		statusManager.setProgressHijackerCallback (cryptonizer);
	}
	
	
	/**
	 * returns the modules to import
	 *
	 * @throws ModuleManagerNotInitializedException -
	 * @throws InvalidFileException                 -
	 * @throws OperationCanceledException           -
	 * @throws UnsupportFileVersionException        -
	 * @throws IOException                          -
	 */
	@Override
	protected List prepareImport (File actualFile) throws
			ModuleManagerNotInitializedException,
			InvalidFileException,
			OperationCanceledException,
			UnsupportFileVersionException,
			IOException,
			InvalidAlgorithmParameterException,
			InvalidKeyException,
			NoSuchAlgorithmException,
			InvalidKeySpecException,
			NoSuchPaddingException {
		inputStream = cryptonizer.createInputStream (actualFile);
		
		//check the file identification string to be sure its the right file
		String fileID = inputStream.readUTF ();
		
		// The header string must match exactly, otherwise nothing further is read from the file.
		if (!ImExportConfiguration.getFileVerificationData ().equals (fileID)) {
			throw new InvalidFileException ();
		}
		
		//get the filetype version
		importVersion = inputStream.readInt ();
		
		//get the nr of modules to import
		int nrOfModules2import = inputStream.readInt ();

		//get the modules
		List moduleList = new LinkedList<> ();
		moduleIDsInFile = new LinkedList<> ();
		
		ModuleManager moduleManager = ModuleManager.getInstance ();

		
		//build the moduleList
		switch (importVersion) {
			default:
				throw new UnsupportFileVersionException (actualFile, importVersion, 1);
			// Version 1 lists one int module ID per module. Modules the ModuleManager returns null
			// for are left out of the result, so the list keeps file order but can be shorter than
			// the count.
			case 1:
				for (int i = 0; i < nrOfModules2import; i++) {
					int moduleID = inputStream.readInt ();

					moduleIDsInFile.add (moduleID);

					Module module = moduleManager.getModuleByID (moduleID);
					if (module != null) {
						moduleList.add (module);
					}
				}
				break;
		}
		
		return moduleList;
	}
	
	
	@Override
	protected void importModule (ImExporterModuleConfiguration configuration) throws
			IOException,
			ClassNotFoundException,
			IllegalAccessException,
			InstantiationException {
		DataStreamImporter dataStreamImporter = new DataStreamImporter (configuration.getImportableFactory (conflictMode));
		
		
		switch (importVersion) {
			case 1:
				// Each section starts with a module ID, a format version and a payload byte count.
				// For example, if the file holds sections for IDs 3 and 5 and configuration 5 is
				// wanted, the loop discards the 3 section's bytes and then reads the 5 header.
				int id = inputStream.readInt ();
				int version = inputStream.readInt ();
				int byteCount = inputStream.readInt ();
				
				while (id != configuration.getModuleID ()) {
					// Read, not skipped: a decrypting stream skips only what it has buffered.
					for (; byteCount > 0; byteCount--) {
						inputStream.readByte ();
					}
					id = inputStream.readInt ();
					version = inputStream.readInt ();
					byteCount = inputStream.readInt ();
				}
				
				// The payload is parsed by object count rather than by byteCount, so it must hold
				// exactly what the exporter wrote for the stream to stay aligned.
				dataStreamImporter.importData (inputStream, version);
				
				break;
		}
		
		configuration.resetExportableCount ();
	}
	
	
	@Override
	protected void finalizeImport () {
	
	}
	
	
	@Override
	protected void closeImport () {
		// The stream is null if prepareImport never ran or createInputStream threw.
		if (inputStream != null) {
			try {
				// Close failures are swallowed because this runs in a finally block, where a
				// thrown exception would replace the import's own result.
				inputStream.close ();
			} catch (Exception e) {}
		}
	}

	/**
	 * Only affects streams opened by later prepareImport calls; the status manager keeps the
	 * callback set in the constructor.
	 */
	public void setCryptonizer (Cryptonizer cryptonizer) {
		this.cryptonizer = cryptonizer;
	}
}
