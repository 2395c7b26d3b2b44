/*
 * Shows one character's attributes and skills, either as two tabs or as two side-by-side child
 * panes. Panes are used in landscape when the host is two-paned or the screen is big. onCreate
 * takes the character from saved state first, otherwise loads it by the id in the arguments,
 * otherwise starts an empty one. The attributes and skills sub-fragments are recorded in a
 * two-slot array, through inject when the tab host creates them or directly in populateTwoPanes.
 * onPause and the save button pull the sub-fragments' edits back into the character before it is
 * kept or stored.
 */
package de.renravex.android.roledice.roller.thedarkeye.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import de.renravex.android.androdialogs.handlers.ConfirmationActionHandler;
import de.renravex.android.androtabs.TabHostFragmentSherlock;
import de.renravex.android.androtabs.TabInstantationInjector;
import de.renravex.android.androtools.ScreenTools;
import de.renravex.android.roledice.R;
import de.renravex.android.roledice.common.RoleDiceConfig;
import de.renravex.android.roledice.crud.RoleDiceDBHelper;
import de.renravex.android.roledice.roller.thedarkeye.TheDarkEyeRollerPrefs;
import de.renravex.android.roledice.roller.thedarkeye.controller.CharDataExctractor;
import de.renravex.android.roledice.roller.thedarkeye.crud.CharAttribs;
import de.renravex.android.roledice.roller.thedarkeye.crud.CharSkill;
import de.renravex.android.roledice.roller.thedarkeye.crud.CharacterData;
import de.renravex.android.roledice.roller.thedarkeye.exceptions.CharacterNotFoundException;

/**
 * A fragment representing a single Character detail screen, shown either
 * as tabs or as two panes side-by-side.
 */
public class CharacterDetailFragment extends TabHostFragmentSherlock
                                     implements OnClickListener,
                                     			ConfirmationActionHandler,
                                     			TabInstantationInjector,
                                     			RoleDiceConfig {

	/**
	 * Argument key for the character id; the skills sub-fragment reads its id under the same key,
	 * and -1 means no stored character.
	 */
	public static final String CHAR_ID = "cid";
	public static final String CHAR_ATTRIBS = "ca";
	public static final String CHAR_SKILLS = "cs";
	/**
	 * Saved-state key under which the whole character is parcelled, so unsaved edits survive
	 * recreation.
	 */
	public static final String CHAR = "CHAR";
	
	private boolean twoPaned = false;
	/**
	 * Recomputed by getContentViewID on every onCreateView, so this default only matters before
	 * the first view is built.
	 */
	private boolean tabbed = true;
	private CharacterData character = null;
	/**
	 * Sub-fragments in registration order; injectedCount is the index of the next free slot, and
	 * every loop below skips empty slots.
	 */
	private Fragment[] fragments = new Fragment[2];
	private int injectedCount = 0;
	private Button saveButton = null;
	private Button deleteButton = null;
	private CharacterManagerCallback callback = null;
	private TheDarkEyeRollerPrefs prefs = TheDarkEyeRollerPrefs.getInstance();

	/**
	 * Mandatory empty constructor for the fragment manager to instantiate the
	 * fragment (e.g. upon screen orientation changes).
	 */
	public CharacterDetailFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		long charID = getArguments().getLong(CHAR_ID, -1);
		
		// Saved state wins over the arguments, so a rotated screen keeps the edited character
		// rather than reloading the stored one.
		if (savedInstanceState != null)
			character = savedInstanceState.getParcelable(CHAR);

		if (character == null) {
			if (charID > -1) {
				try {
					// An id that no longer exists yields an empty character instead of an error.
					loadCharacter(charID);
				} catch (CharacterNotFoundException e) {
					character = new CharacterData();
				}
			} else {
				character = new CharacterData();
			}
		} else {
			character.getAttributes().getId();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Must run before the tabbed check below, because it is what sets tabbed for the current
		// screen.
		int contentID = getContentViewID();
		setSaveTabInstance(tabbed);
		View view;

		if (tabbed) {
			view = super.onCreateView(inflater, container, savedInstanceState);
			// With tabs, the tab host hands each created page to inject; in pane mode no injector
			// is set because populateTwoPanes records the panes itself.
			setInstantiationInjector(this);
		} else {
			view = inflater.inflate(contentID, container, false);
			view = populateTwoPanes(view);
			setInstantiationInjector(null);
		}
		// Both layouts must contain these two buttons, or the listener calls fail with a null
		// view.
		saveButton = (Button) view.findViewById(R.id.button_save_character);
		saveButton.setOnClickListener(this);
		deleteButton = (Button) view.findViewById(R.id.button_delete_character);
		deleteButton.setOnClickListener(this);
		return view;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		// Save and delete results go to the activity, so a host without the callback interface is
		// rejected as soon as it attaches.
		if (!(activity instanceof CharacterManagerCallback))
			throw new IllegalStateException("Activity must implement fragment's callbacks.");
		
		callback = (CharacterManagerCallback)activity;
	}

	@Override
	public void populateTabHost() {
		if (tabbed) {
			addTab(createTabSpec(R.string.string_attributes), CharacterDetailAttributesFragment.class, buildAttributesArguments());
			addTab(createTabSpec(R.string.string_skills), CharacterDetailSkillsFragment.class, buildSkillsArguments());
			// The offscreen limit equals the tab count, two here.
			setOffscreenPageLimit(getTabCount());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The hint toast appears once; the preference flag is set right after showing it.
		if (!prefs.getHelpPopupUseSaveButtonShown()) {
			Toast.makeText(getActivity(), R.string.toast_use_save_button, Toast.LENGTH_LONG).show();
			prefs.putHelpPopupUseSaveButtonShown(true);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		
		// Collect the current values from the sub-fragments into the character
		for (Fragment fragment : fragments) {
			// The skills sub-fragment leaves getAttributes empty, so each call only fills the part
			// its page owns.
			if (fragment != null) {
				((CharDataExctractor)fragment).getAttributes(character);
				((CharDataExctractor)fragment).getSkills(character);
				((CharDataExctractor)fragment).getRemovedSkills(character);
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable(CHAR, character);
	}

	@Override
	public void onClick(View v) {
		if (v == saveButton) {
			for (Fragment fragment : fragments) {
				if (fragment != null) {
					((CharDataExctractor)fragment).getAttributes(character);
					((CharDataExctractor)fragment).getSkills(character);
					((CharDataExctractor)fragment).getRemovedSkills(character);
				}
			}
			// store returns the row id. When it differs from the id before storing, the character
			// was new. Example: a new character whose store returns 7 fires characterAdded(7); a
			// character that was already 7 fires characterChanged(7).
			long oldId = character.getAttributes().getId();
			long newId = character.store();
			// The new id goes into the arguments so a later recreation without saved state loads
			// the stored row.
			getArguments().putLong(CHAR_ID, newId);
			if (oldId != newId) {
				callback.characterAdded(newId);
			} else {
				callback.characterChanged(newId);
			}
		} else if (v == deleteButton) {
			long oldId = character.getAttributes().getId();
			// Rows are deleted by the id before the callback, so the list can reload without the
			// character.
			deleteCharacter(oldId);
			callback.characterRemoved(oldId);
		}
	}
	
	@Override
	public void removeAllTabs() {
		if (!tabbed) {
			// Pane mode added the sub-fragments through the child fragment manager, so they are
			// removed there; tab mode leaves it to the base class.
			FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
			
			for (Fragment fragment : fragments)
				if (fragment != null)
					transaction.remove(fragment);
			
			transaction.commit();
		} else {
			super.removeAllTabs();
		}
	}

	@Override
	public void setTwoPaned(boolean twoPaned) {
		this.twoPaned = twoPaned;
	}

	@Override
	public int getContentViewID() {
		int id = 0;
		FragmentActivity activity = getActivity();
		
		// Example: a big screen in landscape gives panes even when twoPaned is false; any portrait
		// screen gives tabs.
		if ((twoPaned && ScreenTools.orientationIsLandscape(activity)) || 
			(ScreenTools.haveBigScreen(activity) && ScreenTools.orientationIsLandscape(activity))) {
			tabbed = false;
			id = R.layout.fragment_character_detail_two_panes;
		} else {
			tabbed = true;
			id = R.layout.fragment_character_detail;
		}
		return id;
	}

	@Override
	public void inject(Fragment fragment) {
		// Called once per created tab page; the page also gets the current two-pane flag.
		fragments[injectedCount++] = fragment;
		((RoleDiceConfig)fragment).setTwoPaned(twoPaned);
	}
	
	@Override
	public void onConfirm(DialogFragment dialog) {
		// Every confirmation is forwarded to every handler sub-fragment, and each one decides by
		// dialog identity whether the dialog is its own.
		for (Fragment fragment : fragments) {
			if (fragment != null && fragment instanceof ConfirmationActionHandler) {
				((ConfirmationActionHandler)fragment).onConfirm(dialog);
			}
		}
	}

	@Override
	public void onDiscard(DialogFragment dialog) {
		for (Fragment fragment : fragments) {
			if (fragment != null && fragment instanceof ConfirmationActionHandler) {
				((ConfirmationActionHandler)fragment).onDiscard(dialog);
			}
		}
	}

	private void loadCharacter(long id) {
		character = new CharacterData(id);
	}

	private Bundle buildAttributesArguments() {
		Bundle args = new Bundle();
		
		if (character != null) {
			args.putParcelable(CHAR_ATTRIBS, character.getAttributes());
		} else {
			// Without a character the attributes page gets a null entry under its key.
			args.putParcelable(CHAR_ATTRIBS, null);
		}
		
		return args;
	}

	private Bundle buildSkillsArguments() {
		Bundle args = new Bundle();

		if (character != null) {
			args.putLong(CHAR_ID, character.getAttributes().getId());
			args.putParcelableArrayList(CHAR_SKILLS, character.getSkillsAsList());
		} else {
			// Without a character the skills page gets id -1 and no list, which it replaces with
			// an empty one.
			args.putLong(CHAR_ID, -1);
			args.putParcelableArrayList(CHAR_SKILLS, null);
		}
		
		return args;
	}

	public View populateTwoPanes(View view) {
		if (!tabbed) {
			FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
			
			Fragment attributes = new CharacterDetailAttributesFragment();
			attributes.setArguments(buildAttributesArguments());
			// replace puts each sub-fragment into its panel; attributes take slot 0 and skills
			// slot 1 in the array.
			transaction.replace(R.id.attribute_panel, attributes);
			fragments[injectedCount++] = attributes;
			((RoleDiceConfig)attributes).setTwoPaned(twoPaned);

			Fragment skills = new CharacterDetailSkillsFragment();
			skills.setArguments(buildSkillsArguments());
			transaction.replace(R.id.skill_panel, skills);
			fragments[injectedCount++] = skills;
			((RoleDiceConfig)skills).setTwoPaned(twoPaned);
			
			transaction.commit();
		}
		return view;
	}

	private void deleteCharacter(long oldId) {
		RoleDiceDBHelper dbHelper = RoleDiceDBHelper.getDBHelperInstance();
		CharSkill charSkill = dbHelper.openCharSkill();
		CharAttribs charAttribs = dbHelper.openCharAttribs();
		// Skills go by character id, then the attribute row by the same id.
		charSkill.deleteByCharID(oldId);
		charAttribs.delete(oldId);
	}
}
