/*
 * Checked exception for a target above 6 while the rule of six is off, carrying that target.
 */
package de.renravex.android.roledice.roller.shadowrun.exceptions;

public class RuleOfSixRequiredException extends Exception
{
	private int target = 0;
	
	public RuleOfSixRequiredException(int target)
	{
		super();
		this.target = target;
	}
	
	public int getTarget() { return target; }
}
