/*
 * Orders integers from largest to smallest, so sorting with it puts the highest roll first; equal
 * values compare as 0.
 */
package de.renravex.android.roledice.roller.dice;

import java.util.Comparator;

public class DieComparator implements Comparator<Integer>
{
  public int compare(Integer i1, Integer i2)
  {
    // Unboxing here throws NullPointerException if either element is null.
    int int1 = i1;
    int int2 = i2;

    return int1 > int2 ? -1 : (int1 < int2) ? 1 : 0 ;
  }
}
