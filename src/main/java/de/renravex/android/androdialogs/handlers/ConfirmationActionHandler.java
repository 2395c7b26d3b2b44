package de.renravex.android.androdialogs.handlers;

import android.support.v4.app.DialogFragment;

/**
 * Confirmation dialog action handler.
 */
public interface ConfirmationActionHandler {

	/**
	 * A dialog has been confirmed.
	 * @param dialogFragment The dialog fragment that was handling the dialog creation.
	 */
	public void onConfirm(DialogFragment dialogFragment);
	
	/**
	 * A dialog has been discarded.
	 * @param dialogFragment The dialog fragment that was handling the dialog creation.
	 */
	public void onDiscard(DialogFragment dialogFragment);
}
