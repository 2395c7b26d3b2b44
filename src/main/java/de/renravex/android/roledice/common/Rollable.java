/*
 * Lets a caller trigger a roll, with an int selecting the action.
 */
package de.renravex.android.roledice.common;

public interface Rollable
{
	public void roll(int action);
}
