/*
 * Checked exception for a roll that asks for more minimum successes than there are dice. It
 * carries both numbers so a caller can report them, and it has no message.
 */
package de.renravex.android.roledice.roller.shadowrun.exceptions;

public class DiceCountSuccessRateMismatchException extends Exception
{
	private int successRate = 0;
	private int diceCount = 0;
	
	public DiceCountSuccessRateMismatchException(int diceCount, int successRate)
	{
		super();
		this.successRate = successRate;
		this.diceCount = diceCount;
	}
	
	/**
	 * @return the successRate
	 */
	public int getSuccessRate() { return successRate; }

	/**
	 * @return the diceCount
	 */
	public int getDiceCount() { return diceCount; }
}
