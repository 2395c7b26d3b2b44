/*
 * Drives the progress dialog and the result toast for one import or export run. The exporter calls
 * onPreExecute, then onProgressUpdate any number of times, then onPostExecute, and the worker
 * reads and writes the shared operation status in between. The dialog's view arrives through
 * intercept, which looks up the progress bar and raises a flag that the background thread polls
 * before it starts work. Non-negative progress values move the bar. Negative values either go to a
 * registered hijacker callback or resize the bar, depending on hijackerOffset.
 */
package de.renravex.android.robomod.modules.imexport.common;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import de.renravex.android.androdialogs.general.DisplayDialogFragment;
import de.renravex.android.androdialogs.interceptors.ViewInterceptor;
import de.renravex.android.androtools.FragmentTools;
import de.renravex.android.robomod.modules.imexport.R;
import de.renravex.android.robomod.modules.imexport.ui.FragmentBaseTab;

public class StatusManager implements ViewInterceptor, ImExPortStatus {
	/**
	 * Starts as FAILED, so a run that never sets a status is reported as a failure.
	 */
	private int operationStatus;
	private int progressMax;
	private int progress;
	private ProgressBar progressBar;
	private DisplayDialogFragment progressDialog;
	private PostOperationListener postOperationListener;
	private ProgressHijackerCallback progressHijackerCallback;
	/**
	 * Set only by intercept and read by isProgressDialogInitialized, which the background thread
	 * polls before it may touch progressBar.
	 */
	private Boolean progressDialogInitialized;
	/**
	 * Negative values above this offset, -1 to -10 with the default of -11, go to the hijacker.
	 * Values at or below it set a new bar maximum.
	 */
	private int hijackerOffset;

	/**
	 * Progress units per module. One extra step is reserved for the start and the final flush, so
	 * the maximum is 2 * modules + 2.
	 */
	public static final int MODULE_STEP_SIZE = 2;
	public static final int SUCCESS = 1;
	public static final int CANCELED = 2;
	public static final int INPROGRESS = 3;
	public static final int FAILED = 4;

	public StatusManager() {
		this.operationStatus = FAILED;
		this.progressMax = 0;
		this.progress = 0;
		this.progressDialog = null;
		this.progressBar = null;
		this.progressHijackerCallback = null;
		this.postOperationListener = null;
		this.progressDialogInitialized = false;
		this.hijackerOffset = -11;
	}

	@Override
	public void intercept(View view) {
		// The dialog was built with this object as its interceptor, so the bar comes from the
		// dialog layout. Calls that use progressBar before this point find it null.
		this.progressBar = (ProgressBar) FragmentTools.findView(view, R.id.progressBar);

		// A re-created view would start empty, so while an operation runs the last known maximum
		// and progress are pushed into the new bar.
		if (operationStatus == INPROGRESS) {
			progressBar.setMax(progressMax);
			progressBar.setProgress(progress);
		}

		synchronized (progressDialogInitialized) {
			this.progressDialogInitialized = true;
		}
	}

	@Override
	public void requestProgressUpdate(int newProgress) {
		// Always throws, because progress has to go through the Exporter's publishProgress path
		// and not directly through this object.
		throw (new RuntimeException(
				"You have to use Exporter/Importer-method to request a progress-update!"));
	}

	public void onPreExecute(FragmentBaseTab parentFragment, int moduleListSize) {
		this.showProgressDialog(parentFragment);

		// Example: 3 modules give 2 * 3 + 2 = 8, which matches the Exporter's sequence 1, 3, 5, 7
		// and then 8 after finalizeExport.
		this.progressMax = MODULE_STEP_SIZE * moduleListSize + MODULE_STEP_SIZE;
	}

	private void showProgressDialog(FragmentBaseTab parentFragment) {
		this.progressDialog = new DisplayDialogFragment(R.layout.module_imexport_dialog_progress,
				this);
		this.progressDialog.setRetainInstance(true);
		this.progressDialog.setRegisterHandler(false);
		this.progressDialog.show(parentFragment.getChildFragmentManager(),
				"de.renravex.android.robomod.modules.imexport.common.StatusManager.PROGRESSBAR");
	}

	public void onProgressUpdate(int progressValue) {
		// 0 and above is ordinary progress. It is stored so that intercept can restore it on a new
		// view.
		if (progressValue > -1) {
			this.progress = progressValue;
			progressBar.setProgress(this.progress);
		}
		else if (progressValue < 0 && progressValue > hijackerOffset) {
			if (progressHijackerCallback != null) {
				progressHijackerCallback.hijack(progressValue);
			}
		}
		else {
			// Encodes a new maximum. With offset -11, a value of -20 gives -(-11 + -20) = 31.
			progressBar.setMax(-(hijackerOffset + progressValue));
		}
	}

	public void onPostExecute(FragmentBaseTab parentFragment) {
		this.progressDialog.dismiss();

		int messageID = 0;
		switch (operationStatus) {
		case SUCCESS:
			messageID = R.string.operationSuccessfullyCompleted;
			break;
		case CANCELED:
			messageID = R.string.operationCanceled;
			break;
		// A run still marked in progress when it finishes is counted as failed, and the listener
		// also receives FAILED.
		case INPROGRESS:
			operationStatus = FAILED;
			// break left out intentionally
		case FAILED:
			messageID = R.string.operationFailed;
			break;
		}
		Toast.makeText(parentFragment.getSherlockActivity(), parentFragment.getString(messageID),
				Toast.LENGTH_LONG).show();
		// postOperationListener must be set beforehand; Exporter's constructor sets it to the
		// parent fragment.
		this.postOperationListener.onPostOperation(operationStatus);
	}

	@Override
	public int getOperationStatus() {
		return operationStatus;
	}

	@Override
	public void setOperationStatus(int operationStatus) {
		this.operationStatus = operationStatus;
	}

	public void setProgressHijackerCallback(ProgressHijackerCallback progressHijackerCallback) {
		this.progressHijackerCallback = progressHijackerCallback;
	}

	public PostOperationListener getPostOperationListener() {
		return postOperationListener;
	}

	public void setPostOperationListener(PostOperationListener postOperationListener) {
		this.postOperationListener = postOperationListener;
	}

	public void fixProgressBarMaximum(int moduleListSize) {
		// Recomputes the maximum with the same formula as onPreExecute and applies it at once, so
		// intercept must already have found the bar.
		this.progressMax = MODULE_STEP_SIZE * moduleListSize + MODULE_STEP_SIZE;
		this.progressBar.setMax(this.progressMax);
	}

	public boolean isProgressDialogInitialized() {
		synchronized (progressDialogInitialized) {
			return progressDialogInitialized;
		}
	}

	public int getHijackerOffset() {
		return hijackerOffset;
	}

	public void setHijackerOffset(int hijackerOffset) {
		this.hijackerOffset = hijackerOffset;
	}
}
