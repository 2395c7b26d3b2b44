package de.renravex.android.roledice.roller.thedarkeye.ui;

import de.renravex.android.roledice.roller.thedarkeye.TheDarkEyeRollerPrefs;
import de.renravex.android.roledice.roller.thedarkeye.crud.CharacterData;

/**
 * Provides an interface for a tab Fragment that can receive the active
 * character and the roller preferences from its tab host.
 */
public interface TheDarkEyeTabInjector {

	/**
	 * Deliver a TDE Character to the injectee for further work.
	 * @param character the current active character
	 * @param forceRepopulating will force repopulate the tab (in case there have been changes)
	 */
	public void injectCharacter(final CharacterData character, boolean forceRepopulating);

	/**
	 * Transfer the TDE Roller Preferences to the injectee.
	 * @param prefs the roller preferences
	 */
	public void injectPreferences(final TheDarkEyeRollerPrefs prefs);

}
