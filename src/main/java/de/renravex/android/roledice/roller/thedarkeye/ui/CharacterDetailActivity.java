package de.renravex.android.roledice.roller.thedarkeye.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.NavUtils;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;

import de.renravex.android.androdialogs.handlers.ConfirmationActionHandler;
import de.renravex.android.roledice.R;

/**
 * An activity representing a single Character detail screen.
 */
public class CharacterDetailActivity extends SherlockFragmentActivity implements ConfirmationActionHandler,
		CharacterManagerCallback {

	private CharacterManagerCallbackActual	characterCallback	= null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_character_detail);

		// Show the Up button in the action bar.
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Created before the savedInstanceState check, because the dialog and character callbacks
		// delegate to it after a recreation as well.
		this.characterCallback = new CharacterManagerCallbackActual(this, false);

		// savedInstanceState is non-null when there is fragment state
		// saved from previous configurations of this activity
		// (e.g. when rotating the screen from portrait to landscape).
		// In this case, the fragment will automatically be re-added
		// to its container so we don't need to manually add it.
		if (savedInstanceState == null) {

			// Show the detail fragment for the requested character.
			long id = getIntent().getLongExtra("cid", -1);

			// A missing "cid" extra arrives here as -1 and is passed on unchanged.
			this.characterCallback.showCharacterDetailsFragment(id);

		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean r = false;

		switch (item.getItemId()) {

		case android.R.id.home:
			// This ID represents the Home or Up button. In the case of this
			// activity, the Up button is shown. Use NavUtils to allow users
			// to navigate up one level in the application structure.
			NavUtils.navigateUpTo(this, new Intent(this, CharacterListActivity.class));
			// Consumes Up so the default handling does not run as well.
			r = true;
			break;

		default:
			r = super.onOptionsItemSelected(item);
			break;

		}

		return r;
	}

	@Override
	public void onItemSelected(long id) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.renravex.android.roledice.roller.thedarkeye.ui.CharacterManagerCallback#characterRemoved(long)
	 */
	@Override
	public void characterRemoved(long id) {

		this.characterCallback.characterRemoved(id);

		// This screen shows one character only, so after delegating it returns to the list.
		NavUtils.navigateUpTo(this, new Intent(this, CharacterListActivity.class));

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.renravex.android.roledice.roller.thedarkeye.ui.CharacterManagerCallback#characterAdded(long)
	 */
	@Override
	public void characterAdded(long id) {
		this.characterCallback.characterAdded(id);

		// After delegating, returns to the list as characterRemoved does.
		NavUtils.navigateUpTo(this, new Intent(this, CharacterListActivity.class));

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.renravex.android.roledice.roller.thedarkeye.ui.CharacterManagerCallback#characterChanged(long)
	 */
	@Override
	public void characterChanged(long id) {

		this.characterCallback.characterChanged(id);

		// After delegating, returns to the list as characterRemoved does.
		NavUtils.navigateUpTo(this, new Intent(this, CharacterListActivity.class));

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.renravex.android.roledice.roller.thedarkeye.ui.CharacterManagerCallback#openCreateCharacterDialog()
	 */
	@Override
	public void openCreateCharacterDialog() {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.renravex.android.androdialogs.handlers.ConfirmationActionHandler#onConfirm(android.support.v4.app.DialogFragment)
	 */
	@Override
	public void onConfirm(DialogFragment dialog) {
		this.characterCallback.onConfirm(dialog);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.renravex.android.androdialogs.handlers.ConfirmationActionHandler#onDiscard(android.support.v4.app.DialogFragment)
	 */
	@Override
	public void onDiscard(DialogFragment dialog) {
		this.characterCallback.onDiscard(dialog);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.renravex.android.roledice.roller.thedarkeye.ui.CharacterManagerCallback#isTwoPaned()
	 */
	@Override
	public boolean isTwoPaned() {
		return this.characterCallback.isTwoPaned();
	}

}
