package de.renravex.android.roledice.roller.thedarkeye.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.NavUtils;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import de.renravex.android.androdialogs.handlers.ConfirmationActionHandler;
import de.renravex.android.roledice.R;
import de.renravex.android.roledice.RollerDetailActivity;
import de.renravex.android.roledice.RollerListActivity;
import de.renravex.android.roledice.common.CommonConstants;
import de.renravex.android.roledice.roller.thedarkeye.TheDarkEyeRollerConfiguration;

/**
 * An activity representing a list of Characters. In two-pane mode the
 * activity presents the list of items and the item details side-by-side.
 * <p>
 * The list of items is a {@link CharacterListFragment} and the item details
 * (if present) is a {@link CharacterDetailFragment}.
 * <p>
 * This activity also implements the {@link CharacterManagerCallback}
 * interface, delegating all calls to a {@link CharacterManagerCallbackActual}.
 */
public class CharacterListActivity extends SherlockFragmentActivity
                                   implements ConfirmationActionHandler,
                                   			   CharacterManagerCallback {

	/**
	 * Fixed at creation, from whether the layout holds a detail container.
	 */
	private boolean twoPane;
	private CharacterManagerCallbackActual delegate = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_character_list);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		if (findViewById(R.id.character_detail_container) != null) {
			// The detail container view will be present only in the
			// two-pane layouts. If this view is present, then the
			// activity should be in two-pane mode.
			twoPane = true;

			// In two-pane mode, list items should be given the
			// 'activated' state when touched.
			((CharacterListFragment) getSupportFragmentManager()
					.findFragmentById(R.id.character_list))
					.setActivateOnItemClick(true);
		}

		// Created after twoPane is known, because the delegate receives it.
		delegate = new CharacterManagerCallbackActual(this, twoPane);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.activity_character_list, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_add_character:
				delegate.openCreateCharacterDialog();
				return true;
			// Up goes to the roller list in two-pane mode. In single-pane mode it goes to the
			// roller detail, with this module's id under ROLLER_FRAGMENT.
			case android.R.id.home:
				Intent intent = null;
				if (twoPane) {
					intent = new Intent(this, RollerListActivity.class);
				} else {
					intent = new Intent(this, RollerDetailActivity.class);
					TheDarkEyeRollerConfiguration config = TheDarkEyeRollerConfiguration.getInstance();
					intent.putExtra(CommonConstants.ROLLER_FRAGMENT, config.getModuleID());
				}
				NavUtils.navigateUpTo(this, intent);
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * All callbacks below only forward to the delegate, which holds the actual behaviour.
	 */
	@Override
	public void onItemSelected(long id) { delegate.onItemSelected(id); }

	@Override
	public void characterRemoved(long id) { delegate.characterRemoved(id); }

	@Override
	public void characterAdded(long id) { delegate.characterAdded(id); }
	
	@Override
	public void characterChanged(long id) { delegate.characterChanged(id); }

	@Override
	public void openCreateCharacterDialog() { delegate.openCreateCharacterDialog(); }

	@Override
	public void onConfirm(DialogFragment dialog) { delegate.onConfirm(dialog); }

	@Override
	public void onDiscard(DialogFragment dialog) { delegate.onDiscard(dialog); }

	@Override
	public boolean isTwoPaned() { return delegate.isTwoPaned(); }
}
