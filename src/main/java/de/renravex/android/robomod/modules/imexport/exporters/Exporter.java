/*
 * Runs an export as a background task and reports through a StatusManager. Before execute, callers
 * must supply the module list with setModuleList. onPreExecute opens the progress dialog, and
 * doInBackground waits until the dialog view exists before calling export. export runs
 * prepareExport, then exportModule per module, then finalizeExport, and always ends with
 * closeExport. It publishes progress after each stage and records SUCCESS only at the very end.
 * Exceptions become CANCELED or FAILED, and onPostExecute shows the result.
 */
package de.renravex.android.robomod.modules.imexport.exporters;

import android.os.AsyncTask;
import android.os.SystemClock;

import de.renravex.android.robomod.Module;
import de.renravex.android.robomod.modules.imexport.ImExportPrefs;
import de.renravex.android.robomod.modules.imexport.common.ImExPortStatus;
import de.renravex.android.robomod.modules.imexport.common.StatusManager;
import de.renravex.android.robomod.modules.imexport.exceptions.OperationCanceledException;
import de.renravex.android.robomod.modules.imexport.exportermodules.ImExporterModuleConfiguration;
import de.renravex.android.robomod.modules.imexport.ui.FragmentExport;
import de.renravex.common.utilities.StringUtils;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.crypto.NoSuchPaddingException;

import jxl.write.biff.JxlWriteException;

public abstract class Exporter extends AsyncTask<Void, Integer, Void> implements ImExPortStatus {
	protected static final String EXPORTFILE_PATTERN = "%s-%s";
	protected static final String EXPORTFILE_PATTERN_EXT = "%s-%s.%s";
	protected static final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");

	protected FragmentExport parentFragment;
	protected ImExportPrefs prefs;
	protected StatusManager statusManager;

	private List moduleList;

	public Exporter(FragmentExport parentFragment, ImExportPrefs prefs) {
		super();
		this.moduleList = null;

		this.parentFragment = parentFragment;
		this.prefs = prefs;

		this.statusManager = new StatusManager();
		// The parent fragment receives the final status when onPostExecute runs.
		this.statusManager.setPostOperationListener(this.parentFragment);
	}

	@Override
	public Void doInBackground(Void... params) {
		// Polls every 25 ms until the dialog's view has been intercepted, so progress updates find
		// a non-null progress bar.
		while (!this.statusManager.isProgressDialogInitialized()) {
			SystemClock.sleep(25);
		}

		try {
			this.export();
		}
		catch (OperationCanceledException e) {
			this.statusManager.setOperationStatus(StatusManager.CANCELED);
		}
		catch (Exception e) {
			this.statusManager.setOperationStatus(StatusManager.FAILED);
		}
		return null;
	}

	@Override
	protected void onPreExecute() {
		// moduleList must have been set through setModuleList, because its size sizes the progress
		// bar.
		this.statusManager.onPreExecute(this.parentFragment, moduleList.size());
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		// Only the first value of each batch is passed on.
		this.statusManager.onProgressUpdate(values[0]);
		super.onProgressUpdate(values);
	}

	@Override
	protected void onPostExecute(Void result) {
		this.statusManager.onPostExecute(this.parentFragment);
		super.onPostExecute(result);
	}

	@Override
	public void requestProgressUpdate(int newProgress) {
		this.publishProgress(newProgress);
	}

	public void export() throws OperationCanceledException, IOException,
			InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
			InvalidKeySpecException, NoSuchPaddingException, JxlWriteException {

		// If an exception leaves the status at INPROGRESS, onPostExecute turns it into FAILED.
		this.statusManager.setOperationStatus(StatusManager.INPROGRESS);

		try {
			prepareExport(this.moduleList);
			// Progress 1 marks the end of preparation. Each module then adds 2, for example 1, 3,
			// 5, 7 with three modules.
			int progress = 1;
			this.publishProgress(progress);

			for (Module module : (List<Module>) this.moduleList) {
				exportModule((ImExporterModuleConfiguration) module.getConfiguration());
				progress += StatusManager.MODULE_STEP_SIZE;
				this.publishProgress(progress);
			}

			finalizeExport();
			// The final step lands exactly on the maximum, 2 * modules + 2.
			this.publishProgress(++progress);

			this.statusManager.setOperationStatus(StatusManager.SUCCESS);
		}
		finally {
			// Runs on success and on failure, so subclasses have to cope with resources that were
			// never opened.
			closeExport();
		}
	}

	public static String makeFileName(String baseFileName, String fileExtension) {
		String date = dateFormatter.format(new Date());

		if (StringUtils.isEmpty(fileExtension)) {
			// With no extension, only the base name and the timestamp are used, giving
			// "base-<timestamp>". The extra argument is ignored by the format.
			return String.format(EXPORTFILE_PATTERN, baseFileName, date, fileExtension);
		}
		else {
			return String.format(EXPORTFILE_PATTERN_EXT, baseFileName, date, fileExtension);
		}
	}

	public List getModuleList() {
		return moduleList;
	}

	public void setModuleList(List moduleList) {
		this.moduleList = moduleList;
	}

	@Override
	public int getOperationStatus() {
		return statusManager.getOperationStatus();
	}

	@Override
	public void setOperationStatus(int operationStatus) {
		statusManager.setOperationStatus(operationStatus);
	}

	protected abstract void prepareExport(List moduleList) throws OperationCanceledException,
			IOException, InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException;

	protected abstract void exportModule(ImExporterModuleConfiguration moduleConfiguration)
			throws IOException, JxlWriteException;

	protected abstract void finalizeExport() throws IOException;

	protected abstract void closeExport();
}
