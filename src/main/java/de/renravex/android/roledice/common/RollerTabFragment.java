/*
 * Base for roller tabs: keeps the two-pane flag set through RoleDiceConfig and gives subclasses an
 * initialized flag and a preferences slot to fill.
 */
package de.renravex.android.roledice.common;

import com.actionbarsherlock.app.SherlockFragment;

public abstract class RollerTabFragment extends SherlockFragment implements RoleDiceConfig, Rollable
{
	private boolean twoPaned				= false;
	
	protected boolean initialized			= false;
	
	protected RoleDicePreferences prefs		= null;
	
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
