/*
 * Persists the simple roller's sides spinner position and dice count under two keys, with defaults
 * 4 and 2. Each put commits at once.
 */
package de.renravex.android.roledice.roller.simple;

import android.content.ContextWrapper;

import de.renravex.android.roledice.common.RoleDicePreferences;

public class SimpleRollerPrefs extends RoleDicePreferences
{
	public SimpleRollerPrefs( ContextWrapper context )
	{
		super( context );
	}

	public int getNumberOfSidesIndex()
	{
		// The stored value is a position in the sides spinner, not a number of sides.
		return settings.getInt( "SIMPLE_NOS_INDEX", 4 );
	}

	public void putNumberOfSidesIndex( int index )
	{
		getEditor().putInt( "SIMPLE_NOS_INDEX", index );
		commit();
	}

	public int getNumberOfDice()
	{
		return settings.getInt( "SIMPLE_NOD", 2 );
	}

	public void putNumberOfDice( int count )
	{
		getEditor().putInt( "SIMPLE_NOD", count );
		commit();
	}
}
