/*
 * Preferences subclass whose getFileName override returns a fixed, module-specific name;
 * ImExportPrefs builds its typed settings on it.
 */
package de.renravex.android.robomod.modules.imexport;

import android.content.ContextWrapper;

import de.renravex.android.androtools.BasePreferences;

public class Preferences extends BasePreferences {

	public Preferences( ContextWrapper contextWrapper ) {
		super( contextWrapper );
	}

	@Override
	public String getFileName() {
		return "de.renravex.android.robomod.modules.imexport.ImExPortModule";
	}
}
