package de.renravex.android.androdialogs.handlers;

/**
 * Hint dialog action handler.
 */
public interface HintActionHandler {

	/**
	 * The hint dialog has been closed.
	 * @param from The hint id.
	 * @param dontShowAgain Indicates whether to add the id passed as from to the 'don't show again' list
	 */
	public void onClose(int from, boolean dontShowAgain);
	
}
