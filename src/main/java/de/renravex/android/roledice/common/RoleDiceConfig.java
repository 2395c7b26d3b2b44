package de.renravex.android.roledice.common;

/**
 * Lets the hosting activity tell a fragment whether it shows two panes.
 */
public interface RoleDiceConfig {

	/**
	 * Notifies the Fragment that the activity is of two paned layout.
	 */
	public void setTwoPaned(boolean twoPaned);

}
