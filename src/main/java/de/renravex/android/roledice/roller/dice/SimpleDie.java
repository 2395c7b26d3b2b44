/*
 * Rolls dice of one side count with java.util.Random and keeps a copy of the latest batch in
 * lastResult for later reads. roll(int) fills a fresh array, sorts it largest-first unless sorting
 * is switched off, then copies it into lastResult. roll() and subclasses build on the same path.
 */
package de.renravex.android.roledice.roller.dice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class SimpleDie implements Die
{
  /**
   * A single shared comparator instance, also used by subclasses to sort rolls descending.
   */
  public static DieComparator comp = new DieComparator();
  private int sides;
  private Random random = new Random();
	private boolean sortResult = true; 

  protected ArrayList<Integer> lastResult = new ArrayList<Integer>(6);

  public SimpleDie(int numberOfSides) { sides = numberOfSides; }
  public SimpleDie() { this(6); }

  /**
   * Rolls a batch of one, so a single roll also replaces lastResult.
   */
  public int roll() { return roll(1)[0]; }

  public Integer[] roll(int diceCount)
  {
    // The previous batch is discarded before rolling, so getLastResult only ever reflects the
    // latest call.
    lastResult.clear();
    lastResult.trimToSize();
    lastResult.ensureCapacity(diceCount);
    Integer[] res = new Integer[diceCount];

    for(int i = 0; i < diceCount; i++)
      { res[i] = rollSingle(); }
    
    // With sorting on, both the returned array and lastResult are in descending order, e.g. 2, 6,
    // 4 becomes 6, 4, 2.
    if (sortResult)
    	Arrays.sort(res, comp);
    
    for(int i = 0; i < diceCount; i++)
      { lastResult.add(res[i]); }
  
    return res;
  }

  /**
   * nextInt(sides) yields 0 to sides-1, so adding 1 gives 1 to sides; a six-sided die gives 1 to
   * 6.
   */
  public int rollSingle()
    { return random.nextInt(sides) + 1; }

  /**
   * Returns a new array each call, so changing it does not alter lastResult.
   */
  public Integer[] getLastResult()
    { return lastResult.toArray(new Integer[]{}); }

  public int getSides() { return sides; }

  public void setSides(int numberOfSides)
  {
    // Fewer than two sides is rejected; a value of 1 or 0 throws and leaves sides unchanged.
    if ( numberOfSides < 2)
    {
      throw new IllegalArgumentException(
          "[" + numberOfSides + "] is not a valid sides-count (has to be > 1)"
          );
    }

    else sides = numberOfSides;
  }
  
  public boolean getSortResult() { return sortResult; }
  public void setSortResult(boolean sortResult) { this.sortResult = sortResult; }
}
