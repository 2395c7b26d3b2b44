package de.renravex.android.robomod.modules.imexport.importers;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.SparseArray;

import de.renravex.android.robomod.Module;
import de.renravex.android.robomod.exception.ModuleManagerNotInitializedException;
import de.renravex.android.robomod.modules.imexport.ImExportPrefs;
import de.renravex.android.robomod.modules.imexport.common.ImExPortStatus;
import de.renravex.android.robomod.modules.imexport.common.StatusManager;
import de.renravex.android.robomod.modules.imexport.exceptions.InvalidFileException;
import de.renravex.android.robomod.modules.imexport.exceptions.OperationCanceledException;
import de.renravex.android.robomod.modules.imexport.exceptions.UnsupportFileVersionException;
import de.renravex.android.robomod.modules.imexport.exportermodules.ImExporterModuleConfiguration;
import de.renravex.android.robomod.modules.imexport.ui.FragmentImport;

import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Iterator;
import java.util.List;

import javax.crypto.NoSuchPaddingException;

/**
 * Runs the import off the UI thread; setModuleList and setImportFile must be called before
 * execute, since onPreExecute reads the list size.
 */
public abstract class Importer extends AsyncTask<Void, Integer, Void> implements ImExPortStatus {
	
	public static final int MOD_CONFLICT_IGNORE    = 1;
	public static final int MOD_CONFLICT_OVERWRITE = 2;
	public static final int MOD_CONFLICT_INSERT    = 3;
	
	
	protected FragmentImport parentFragment = null;
	protected ImExportPrefs  prefs          = null;
	protected int            importVersion  = 0;
	protected int            conflictMode = MOD_CONFLICT_IGNORE ;
	/**
	 * The file to import from.
	 */
	private   File           importFile   = null;
	private   List           moduleList   = null;
	protected StatusManager statusManager;
	
	/**
	 * Constructor
	 *
	 * @param parentFragment
	 * @param prefs
	 */
	public Importer (final FragmentImport parentFragment,
	                 final ImExportPrefs prefs,
	                 final int conflictMode) {
		this.parentFragment = parentFragment;
		this.prefs = prefs;
		this.conflictMode = conflictMode;

		this.statusManager = new StatusManager ();
		this.statusManager.setPostOperationListener (this.parentFragment);
	}
	
	
	/**
	 * Polls every 25 ms until the progress dialog exists, with no timeout. Status 2 means canceled
	 * and 4 any other failure; the exception itself is not kept.
	 */
	@Override
	public Void doInBackground (Void... empty) {
		//dont start until the import dialog is there to show
		while (!statusManager.isProgressDialogInitialized ()) {
			SystemClock.sleep (25);
		}
		
		//start the import procedure
		try {
			
			importFromFile ();
			
		} catch (OperationCanceledException oce) {
			
			//canceled
			statusManager.setOperationStatus (StatusManager.CANCELED);
			
		} catch (Exception ex) {
			//failed
			statusManager.setOperationStatus (StatusManager.FAILED);
			
		}
		
		return null;
	}
	
	
	/**
	 * Throws if setModuleList was never called.
	 */
	@Override
	protected void onPreExecute () {
		statusManager.onPreExecute (parentFragment, this.moduleList.size ());
		super.onPreExecute ();
	}
	
	
	@Override
	protected void onProgressUpdate (Integer... newProgress) {
		statusManager.onProgressUpdate (newProgress[0]);
		super.onProgressUpdate (newProgress);
	}
	
	
	@Override
	protected void onPostExecute (Void result) {
		statusManager.onPostExecute (parentFragment);
		super.onPostExecute (result);
	}
	
	
	@Override
	public void requestProgressUpdate (int newProgress) {
		publishProgress (newProgress);
	}
	
	
	/**
	 * Order is: mark importing, map the selection, read the header, set the maximum, import each
	 * selected module, finalize, mark success with 1; closeImport runs on every path.
	 */
	public void importFromFile () throws
			ModuleManagerNotInitializedException,
			InvalidFileException,
			OperationCanceledException,
			UnsupportFileVersionException,
			IOException,
			ClassNotFoundException,
			IllegalAccessException,
			InstantiationException,
			InvalidAlgorithmParameterException,
			InvalidKeyException,
			NoSuchAlgorithmException,
			InvalidKeySpecException,
			NoSuchPaddingException {
		
		//mark the operation as importing
		statusManager.setOperationStatus (StatusManager.INPROGRESS);
		
		///convert the modulelist (Module)to a key:value (moduleID:Module)pairs for faster lookups
		SparseArray modulesToImport = this.buildModuleSparseArray ();
		

		// The header is read inside the try so the source is closed even if the file is rejected.
		try {
			
			//prepare the import (checks the file, returns all importable modules)
			List importableModules = prepareImport (importFile);
			
			//set the max progress
			requestProgressUpdate (0 - (importableModules.size () - statusManager.getHijackerOffset ()));

			//initialize the progress
			publishProgress (1);
			
			//main import loop
			int i = 1;
			// Progress starts at 1, grows by 2 per imported module and by 1 after finalizing; the
			// negative value sent before sets the maximum, e.g. 3 modules with an offset of 1 send
			// -2.
			for (Iterator it = importableModules.iterator (); it.hasNext (); ) {
				
				Module module = (Module) it.next ();
				
				// Modules found in the file but not selected are skipped; importModule passes over
				// their blocks when reading a later module.
				if (modulesToImport.get (module.getModuleID ()) != null) {//skip modules that wherent selected in the file list
					
					importModule ((ImExporterModuleConfiguration)module.getConfiguration ());

					//set the ui
					i += StatusManager.MODULE_STEP_SIZE;
					publishProgress (i);
					
				}
			}
			
			finalizeImport ();
			
			i++;
			publishProgress (i);
			
			//success
			statusManager.setOperationStatus (StatusManager.SUCCESS);
			
		} finally {
			//close the import source
			closeImport ();
		}
	}
	
	
	/**
	 * maps the module list to a sparse array keyed by module ID.
	 *
	 * @return the selected modules as Sparsearry
	 */
	private SparseArray buildModuleSparseArray () {
		
		// Keyed by module ID; a duplicate ID keeps the last module in the list.
		SparseArray modsToImp = new SparseArray<> (this.moduleList.size ());

		for (Iterator it = this.moduleList.iterator (); it.hasNext (); ) {
			Module module = (Module) it.next ();
			
			modsToImp.put (module.getModuleID (), module);
		}
		
		return modsToImp;
		
	}
	
	
	/**
	 * prepares the import process, checks the file, returns the list of modules to import
	 *
	 * @param actualFile
	 * @return the list of modules to import
	 * @throws ModuleManagerNotInitializedException
	 * @throws InvalidFileException
	 * @throws OperationCanceledException
	 * @throws UnsupportFileVersionException
	 * @throws IOException
	 */
	
	protected abstract List prepareImport (File actualFile) throws
			ModuleManagerNotInitializedException,
			InvalidFileException,
			OperationCanceledException,
			UnsupportFileVersionException,
			IOException,
			InvalidAlgorithmParameterException,
			
			InvalidKeyException,
			NoSuchAlgorithmException,
			InvalidKeySpecException,
			NoSuchPaddingException;
	
	
	/**
	 * creates the module importer, imports the specific object
	 *
	 * @param configuration
	 */
	protected abstract void importModule (ImExporterModuleConfiguration configuration) throws
			IOException,
			ClassNotFoundException,
			IllegalAccessException,
			InstantiationException;
	
	
	/**
	 * this is called after the import
	 */
	protected abstract void finalizeImport ();
	
	
	/**
	 * closes the import stuff
	 */
	protected abstract void closeImport ();
	
	
	public List getModuleList () {
		return moduleList;
	}
	
	
	public void setModuleList (List moduleList) {
		this.moduleList = moduleList;
	}
	
	
	@Override
	public int getOperationStatus () {
		return statusManager.getOperationStatus ();
	}
	
	
	@Override
	public void setOperationStatus (int operationStatus) {
		statusManager.setOperationStatus (operationStatus);
	}
	
	
	public File getImportFile () {
		return importFile;
	}
	
	public void setImportFile (File importFile) {
		this.importFile = importFile;
	}
	
}
