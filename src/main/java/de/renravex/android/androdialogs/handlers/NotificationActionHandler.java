package de.renravex.android.androdialogs.handlers;

/**
 * Notification dialog action handler.
 */
public interface NotificationActionHandler {

	/**
	 * The notification dialog has been closed.
	 * @param from The notification id.
	 */
	public void onClose(int from);
	
}
