package de.renravex.android.robomod.modules.imexport.common;

/**
 * Interface definition for a callback to be invoked when (im|ex)porting data
 * 
 */
public interface ImExPortStatus {
	public int getOperationStatus();

	public void setOperationStatus(int operationStatus);

	/**
	 * StatusManager throws here; only the AsyncTask-based exporter can publish progress.
	 */
	public void requestProgressUpdate(int newProgress);
}
