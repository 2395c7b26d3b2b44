/*
 * Routes character manager events to the detail view: in two pane mode it swaps a
 * CharacterDetailFragment inside R.id.character_detail_container and reloads the list fragment
 * found at construction. Otherwise it starts CharacterDetailActivity with the character id as the
 * "cid" extra. The detail fragment is cached in a field. When that field is not yet set, the
 * fragment is looked up by the same tag under which showCharacterDetailsFragment adds it, so
 * removal and the dialog callbacks reach the fragment on screen. Added, changed and removed events
 * only act in two pane mode.
 */
package de.renravex.android.roledice.roller.thedarkeye.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import de.renravex.android.roledice.R;
import de.renravex.android.androdialogs.handlers.ConfirmationActionHandler;

/**
 * Class that implements the CharacterManagerCallback interface and takes care of 
 * showing the detail panel, either using activity switches (single pane mode) or
 * changing the fragment that shows the details (two pane mode)
 *
 */
public class CharacterManagerCallbackActual
	implements ConfirmationActionHandler, CharacterManagerCallback
{
	private CharacterDetailFragment detailFragment = null;
	/**
	 * Looked up only in two pane mode; in single pane mode it stays null, and only the two pane
	 * branches use it.
	 */
	private CharacterListFragment listFragment = null;
	private FragmentActivity activity = null;
	private boolean twoPaned = false;

	public CharacterManagerCallbackActual(FragmentActivity theActivity, boolean twoPaned)
	{
		activity = theActivity;
		this.twoPaned = twoPaned;
		if (twoPaned) {
			listFragment = (CharacterListFragment)activity.getSupportFragmentManager().findFragmentById(R.id.character_list);
		}
	}
	
	@Override
	public void onItemSelected(long id)
	{
		showCharacterDetails(id);
	}

	@Override
	public void characterRemoved(long id)
	{
		if (twoPaned) {
			listFragment.reload();
			if (detailFragment == null) {
				detailFragment = (CharacterDetailFragment)activity.getSupportFragmentManager().findFragmentByTag("de.renravex.android.roledice.roller.thedarkeye.ui.CharacterManager.CHAR_DETAILS");
			}
			// Removing rather than replacing leaves the detail container empty after the shown
			// character is deleted.
			activity.getSupportFragmentManager().beginTransaction()
					.remove(detailFragment)
					.commit();
		}
		
	}

	@Override
	public void characterAdded(long id)
	{
		if (twoPaned) {
			listFragment.reload(id);
			showCharacterDetails(id);
		}
	}
	
	@Override
	public void characterChanged(long id)
	{
		if (twoPaned) {
			listFragment.reload();
			showCharacterDetails(id);
		}
	}

	@Override
	public void openCreateCharacterDialog()
	{
		// Passes -1 as the cid instead of a character id.
		showCharacterDetails(-1);
	}
	
	@Override
	public void onConfirm(DialogFragment sender)
	{
		// onConfirm and onDiscard forward the dialog result to the detail fragment, looking it up
		// by tag first if this instance has not created it itself.
		if (detailFragment == null) {
			detailFragment = (CharacterDetailFragment)activity.getSupportFragmentManager().findFragmentByTag("de.renravex.android.roledice.roller.thedarkeye.ui.CharacterManager.CHAR_DETAILS");
		}
		detailFragment.onConfirm(sender);
		
	}

	@Override
	public void onDiscard(DialogFragment sender)
	{
		if (detailFragment == null) {
			detailFragment = (CharacterDetailFragment)activity.getSupportFragmentManager().findFragmentByTag("de.renravex.android.roledice.roller.thedarkeye.ui.CharacterManager.CHAR_DETAILS");
		}
		detailFragment.onDiscard(sender);
	}
	
	@Override
	public boolean isTwoPaned()
	{
		return this.twoPaned;
	}
	
	public void showCharacterDetailsFragment(long id)
	{
        // Create an instance of the fragment
		Bundle bundle = new Bundle();
		bundle.putLong("cid", id);
		// A new fragment is built on each call and replaces the cached one, so the "cid" argument
		// matches the character being shown.
		detailFragment = new CharacterDetailFragment();
		detailFragment.setArguments(bundle);

        // Put the fragment into the detail container
        activity.getSupportFragmentManager().beginTransaction()
        		.replace(R.id.character_detail_container, detailFragment, "de.renravex.android.roledice.roller.thedarkeye.ui.CharacterManager.CHAR_DETAILS")
        		.commit();
		
	}
	
	public void showCharacterDetails(long id)
	{
		if (twoPaned) {
			showCharacterDetailsFragment(id);
		} else {
	        Intent i = new Intent(activity, CharacterDetailActivity.class);
	        i.putExtra("cid", id);
	        activity.startActivity(i);
	    }
	}
}
