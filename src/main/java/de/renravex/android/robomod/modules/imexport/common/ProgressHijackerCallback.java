package de.renravex.android.robomod.modules.imexport.common;

/**
 * Interface definition to be able to "hijack" progress-updates.
 * 
 * The callback receives the progress-values that are below zero and above the
 * {@link StatusManager#getHijackerOffset()} -value.
 * 
 */
public interface ProgressHijackerCallback {
	/**
	 * Called on the UI thread with values strictly between the offset and zero.
	 */
	public void hijack(int newProgressValue);
}
