/*
 * Holds the two-pane flag that the hosting activity sets through RoleDiceConfig, plus a results
 * table and preferences slot for subclasses to fill.
 */
package de.renravex.android.roledice.common;

import android.widget.TableLayout;

import com.actionbarsherlock.app.SherlockFragment;

public class RoleDiceFragment extends SherlockFragment implements RoleDiceConfig
{
	private boolean twoPaned							= false;
	
	protected TableLayout tlResults						= null;
	
	protected RoleDicePreferences prefs					= null;
	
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
