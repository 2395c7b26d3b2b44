package de.renravex.android.roledice.roller.thedarkeye.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import de.renravex.android.roledice.R;
import de.renravex.android.roledice.common.RollerTabFragment;
import de.renravex.android.roledice.common.RollerTabHostFragment;
import de.renravex.android.roledice.crud.RoleDiceDBHelper;
import de.renravex.android.roledice.roller.thedarkeye.TheDarkEyeRollerPrefs;
import de.renravex.android.roledice.roller.thedarkeye.crud.CharAttribsEntry;
import de.renravex.android.roledice.roller.thedarkeye.crud.CharacterData;
import de.renravex.android.roledice.roller.thedarkeye.exceptions.CharacterNotFoundException;
import de.renravex.android.roledice.roller.thedarkeye.roller.TheDarkEyeRoller;

import java.io.InvalidClassException;
import java.util.List;

/**
 * This Fragment represents the main window for initializing The Dark Eye rolls.
 * It is built like a pseudo-tabhost with a character selection spinner.
 * 
 * It uses different Fragments for the tabs:
 * {@link FragmentSkillRoll} for skill rolls,
 * {@link FragmentFreeRoll} for rolling normal d20s,
 * and {@link FragmentEffectRoll} for rolling effect rolls.
 */
public class TheDarkEyeRollerFragment extends RollerTabHostFragment implements
		AdapterView.OnItemSelectedListener {
	
	private Spinner 		characterSpinner 	= null;
	private CharacterData 	characterData		= null;
	private SparseArray		injectedTabs		= null;	// Maps a fragment ID to the corresponding injected fragment
	// currentTab stores the information about the tab the user has currently selected.
	private int				currentTab			= 0;

	/**
	 * Required empty constructor for the fragment manager to instantiate the
	 * fragment (e.g. upon screen orientation changes).
	 */
	public TheDarkEyeRollerFragment() {
		// Registers this fragment as the instantiation injector, so tab fragments created by the
		// host can be handed to inject() below.
		this.setInstantiationInjector(this);
		// Keyed by fragment ID; the capacity of 3 matches the three tabs added in populateTabHost.
		injectedTabs = new SparseArray(3);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Enable options menu
		setHasOptionsMenu(true);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		FragmentActivity context = this.getActivity();
		// Assigned before super.onCreateView so that prefs is already set if tabs are injected
		// while the host builds its pager; inject() and onPause cast it to TheDarkEyeRollerPrefs.
		prefs = new TheDarkEyeRollerPrefs(context);
		
		// The super call inflates the layout from getContentViewID, and the spinner lookup below
		// depends on that view.
		View v = super.onCreateView(inflater, container, savedInstanceState);
		
		// Set offscreen page limit after the Adapter has been set
		this.setOffscreenPageLimit(3);
		// Set TheDarkEyeRoller's short names of the attributes
		TheDarkEyeRoller.getInstance().setAttributeShortNames(
				getResources().getStringArray(R.array.character_attribute_short_names));
		// Find the spinner and add a click listener and data adapter
		characterSpinner = (Spinner)v.findViewById(R.id.character_spinner);
		// Besides user picks, the spinner may also report a selection after loadCharacters sets
		// its adapter and selection.
		characterSpinner.setOnItemSelectedListener(this);
		
		return v;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Add items to menu: Edit characters
		inflater.inflate(R.menu.fragment_thedarkeyeroller_menu, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean returnValue = false;
		switch (item.getItemId()) {
			case R.id.menu_tderoller_edit:
				// Perform the edit activity.
				Intent i = new Intent(this.getActivity(), CharacterListActivity.class);
				startActivity(i);
				returnValue = true;
				break;
			default:
				returnValue = super.onOptionsItemSelected(item);
				break;
		}
		return returnValue;
	}

	@Override
	public int getPagerID() {
		return R.id.pager;
	}
	
	@Override
	public int getContentViewID() {
		return R.layout.fragment_thedarkeyeroller;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Show the tab that onPause stored (here, as the tab widget is found once the view is
		// attached).
		this.setCurrentTab(((TheDarkEyeRollerPrefs)prefs).getCurrentTab());
		// Reloaded on every resume so that characters edited in CharacterListActivity show up in
		// the spinner.
		loadCharacters();
	}
	
	@Override
	public void onPause() {
		// Save the current tab to the preferences.
		currentTab = this.getCurrentTab();
		((TheDarkEyeRollerPrefs)prefs).putCurrentTab(currentTab);
		super.onPause();
	}

	/**
	 * Loads the character data into the CharacterSpinner.
	 */
	private void loadCharacters() {
		// 1. Open the database
		RoleDiceDBHelper rdHelper = RoleDiceDBHelper.getDBHelperInstance();
	
		// 2. Read all characters from the database.
		List<CharAttribsEntry> characters = rdHelper.openCharAttribs().readAll();
		// With no characters the spinner keeps whatever adapter it had, and characterData is left
		// as it was.
		if (characters.isEmpty()) {
			Toast.makeText(this.getActivity(), R.string.tderoller_nocharactersindb, Toast.LENGTH_LONG).show();
		} else {
			// 3. If characters were loaded load them into the spinner and select the last active character.
			// Fill data adapter
			ArrayAdapter<CharAttribsEntry> adapter = 
					new ArrayAdapter<CharAttribsEntry>(this.getActivity(), android.R.layout.simple_spinner_item, characters);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// Attach adapter to the spinner
			characterSpinner.setAdapter(adapter);
			
			// -1 means no index has been stored yet.
			int currentCharacterIndex = ((TheDarkEyeRollerPrefs)prefs).getCurrentCharacterIndex();
			int charactersLoadedCount = characters.size();

			// Check if the current character index is valid. If not, set it to the first character or 0 if no characters
			// had been loaded from the database.
			if (currentCharacterIndex == -1 || charactersLoadedCount == 0) {
				currentCharacterIndex = 0;
				((TheDarkEyeRollerPrefs)prefs).putCurrentCharacterIndex(currentCharacterIndex);
			} else if (currentCharacterIndex >= charactersLoadedCount) {
				// Keeps the previous index in bounds. E.g. the characterIndex was 10, but now fewer characters were loaded
				// from the database. Find an index that is in bounds.
				while (currentCharacterIndex >= charactersLoadedCount) {
					// Clamps to the last valid position. For example, a stored index of 10 with 4
					// characters gives 3.
					currentCharacterIndex--;
				}
				// Set the preference to the updated index to ensure the new index is in bounds
				((TheDarkEyeRollerPrefs)prefs).putCurrentCharacterIndex(currentCharacterIndex);
			}

			characterSpinner.setSelection(currentCharacterIndex);
			// choose the right character to be loaded into the charData
			selectCharacter((characters.get(currentCharacterIndex)).getId(), false);
		}
	}

	/**
	 * Loads a character as active character from the database.
	 * @param id character ID of the character that should be loaded from the database.
	 * @param forceRepopulating whether the RollerTabs should be repopulated, for example after changing a character.
	 */
	private void selectCharacter(long id, boolean forceRepopulating) {
		// If the ID is not found, characterData keeps the previously loaded character (or null)
		// and only a toast is shown.
		try {
			characterData = new CharacterData(id);
		} catch(CharacterNotFoundException ex) {
			Toast.makeText(this.getActivity(), this.getString(R.string.tderoller_characterNotFound) + ex.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void populateTabHost() {
		// The order of these calls fixes the tab indices that onPause stores through
		// putCurrentTab.
		addTab(createTabSpec(R.string.tab_skillroll), FragmentSkillRoll.class, null);
		addTab(createTabSpec(R.string.tab_freeroll), FragmentFreeRoll.class, null);
		addTab(createTabSpec(R.string.tab_effectroll), FragmentEffectRoll.class, null);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		((TheDarkEyeRollerPrefs)prefs).putCurrentCharacterIndex(position);
		// The preference holds the spinner position, not the character ID, so loadCharacters
		// re-clamps it when the list shrinks.
		selectCharacter(((CharAttribsEntry)parent.getItemAtPosition(position)).getId(), true);
		// Update Character in all injected
		int tabCount = this.getTabCount();
		// Only tabs implementing TheDarkEyeTabInjector receive the character, and true makes them
		// repopulate.
		for (int i = 0; i < tabCount; i++) {
			Fragment frag = this.getTab(i);
			if (frag instanceof TheDarkEyeTabInjector) {
				((TheDarkEyeTabInjector)frag).injectCharacter(characterData, true);
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// Set selection to first item if, for some reason, nothing is selected.
		parent.setSelection(0);
	}

	@Override
	public void inject(Fragment relayRef) {
		// Tabs are keyed by fragment ID. A different instance under a known ID, such as one
		// recreated by the fragment manager, goes through SparseArray.append, which then behaves
		// like put and replaces the old entry.
		int fragID = relayRef.getId();
		// Index is negative if the ID is not present with the SparseArray
		if (injectedTabs.indexOfKey(fragID) < 0 || injectedTabs.get(fragID) != relayRef) {
			// Add the fragment to the injectedTabs if it is not already present.
			// Check for default Fragment implementation.
			if (relayRef instanceof RollerTabFragment) {
				injectedTabs.append(fragID, relayRef);
			} else {
				// Oops, forgot to make it a subclass of RollerTabFragment. Throw InvalidClassException
				try {
					throw new InvalidClassException(relayRef.getClass().getName(), "Fragment must be a subclass of RollerTabFragment.");
				} catch(InvalidClassException ex) {
					// Wrap the checked exception, since this method declares no throws.
					throw new RuntimeException(ex);
				}
			}
		}
		// When adding a relay: inject preferences if needed.
		if (relayRef instanceof TheDarkEyeTabInjector) {
			TheDarkEyeTabInjector injector = ((TheDarkEyeTabInjector)relayRef);
			// Preferences are injected on every call, including calls for fragments that are
			// already registered.
			injector.injectPreferences((TheDarkEyeRollerPrefs) prefs);
			// Active character might have been changed after injection.
			// Injection also does take place if the spinner starts to load before any tab has been injected
			if (characterData != null) {
				// Skipped while no character has been loaded yet; onItemSelected delivers it
				// later. false avoids forcing a repopulation on this first delivery.
				injector.injectCharacter(characterData, false);
			}
		}
	}

}
