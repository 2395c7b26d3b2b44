package de.renravex.android.androtabs;

import android.support.v4.app.Fragment;

/**
 * TabInstantationInjector
 * 
 * This interface allows you to inject data into a tab's fragment when it is created.
 */
public interface TabInstantationInjector {

	/**
	 * Receives each new tab fragment. An injector set later is still forwarded to an existing
	 * adapter.
	 */
	public void inject(Fragment tab);
	
}
