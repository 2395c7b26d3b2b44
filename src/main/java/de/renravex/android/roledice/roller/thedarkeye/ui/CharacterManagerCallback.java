package de.renravex.android.roledice.roller.thedarkeye.ui;

/**
 * Callbacks of the character manager, shared by the single pane and the
 * two pane mode.
 *
 */
public interface CharacterManagerCallback
{
	/**
	 * The id is the character id, handed on unchanged to the detail view.
	 */
	public void onItemSelected(long cid);
	public void characterRemoved(long cid);
	public void characterAdded(long cid);
	public void characterChanged(long cid);
	public void openCreateCharacterDialog();
	/**
	 * True when details are shown in a fragment beside the list instead of a separate activity.
	 */
	boolean isTwoPaned();

}
