/*
 * Stores the advanced roller's settings in the shared RoleDice preference file: a number-of-sides
 * index (default 4), a dice count (default 1) and a toggle state (default true). Each setter
 * writes one key and commits at once, so values persist without a separate save call.
 */
package de.renravex.android.roledice.roller.advanced;

import android.content.ContextWrapper;

import de.renravex.android.roledice.common.RoleDicePreferences;

public class AdvancedRollerPrefs extends RoleDicePreferences
{
	public AdvancedRollerPrefs(ContextWrapper context)
	{
		super(context);
	}

	public int getNumberOfSidesIndex()
	{
		return settings.getInt("ADVANCED_NOS_INDEX", 4);
	}
	
	public void putNumberOfSidesIndex(int i)
	{
		getEditor().putInt("ADVANCED_NOS_INDEX", i);
		commit();
	}
	
	public int getNumberOfDice()
	{
		return settings.getInt("ADVANCED_NOD", 1);
	}
	
	public void putNumberOfDice(int i)
	{
		getEditor().putInt("ADVANCED_NOD", i);
		commit();
	}
	
	public boolean getToggleState()
	{
		return settings.getBoolean("ADVANCED_TS", true);
	}
	
	public void putToggleState(boolean toggled)
	{
		getEditor().putBoolean("ADVANCED_TS", toggled);
		commit();
	}

}
