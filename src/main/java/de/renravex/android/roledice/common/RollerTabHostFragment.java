/*
 * Base for a roller's tab host fragment: keeps the two-pane flag set through RoleDiceConfig and a
 * preferences slot, and is abstract, so a concrete subclass supplies the rest.
 */
package de.renravex.android.roledice.common;

import de.renravex.android.androtabs.TabHostFragmentSherlock;
import de.renravex.android.androtabs.TabInstantationInjector;

public abstract class RollerTabHostFragment extends TabHostFragmentSherlock implements TabInstantationInjector, RoleDiceConfig
{
	private boolean twoPaned						= false;	
	
	protected RoleDicePreferences prefs				= null;
	
	@Override
	public void setTwoPaned(boolean twoPaned)
	{
		this.twoPaned = twoPaned;
	}
	
	public boolean isTwoPaned()
	{
		return twoPaned;
	}
}
