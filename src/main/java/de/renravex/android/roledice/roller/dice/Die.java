/*
 * Contract for a die with a changeable side count that rolls one or many values and keeps the last
 * batch.
 */
package de.renravex.android.roledice.roller.dice;

public interface Die
{
  public Integer[] getLastResult();
  public int getSides();
  public int roll();
  public Integer[] roll(int diceCount);
  public void setSides(int numberOfSides);
}
