/*
 * Rolls Shadowrun-style dice pools. With the rule of six on, each 6 rolls again and adds to that
 * die. Results are kept sorted largest-first, and dice at or above the target count as hits. The
 * three-argument roll checks its inputs, stores target and minimum, and refills lastResult. reroll
 * then rolls only the missed dice, keeps the hits and adds up karma. countHits, getHits and
 * getMisses all rely on hits forming the leading run of the sorted lastResult.
 */
package de.renravex.android.roledice.roller.shadowrun.dice;

import de.renravex.android.roledice.roller.dice.SimpleDie;
import de.renravex.android.roledice.roller.shadowrun.exceptions.DiceCountSuccessRateMismatchException;
import de.renravex.android.roledice.roller.shadowrun.exceptions.RuleOfSixRequiredException;

import java.util.Arrays;
import java.util.Iterator;

public class ShadowrunDie extends SimpleDie
{
	/**
	 * Rerolls since the last roll; karmaCostsTotal, unlike the other counters, keeps growing
	 * across rolls until set from outside.
	 */
	private int rerollCount = 0;
	private int karmaCostsTotal = 0;
	private int karmaCostsOfLastRoll;
	private int minSuccessCount;
	private int target;
	private boolean ruleOfSix = true;

	@Override
	public Integer[] roll(int diceCount)
	{
		// Target 0 and minimum 0 pass both checks for any non-negative count, so null comes back
		// only for a negative dice count.
		try { return roll(diceCount, 0, 0); }
		catch (RuleOfSixRequiredException e) { return null; }
		catch (DiceCountSuccessRateMismatchException e) { return null; }
	}
	
	public Integer[] roll(int diceCount, int target) throws RuleOfSixRequiredException
	{
		try { return roll(diceCount, target, 0); }
		catch (DiceCountSuccessRateMismatchException e) { return null; }
	}
	
	public Integer[] roll(int diceCount, int target, int minSuccessCount) throws DiceCountSuccessRateMismatchException, RuleOfSixRequiredException
	{
		// Without exploding sixes no die can exceed 6, so a target above 6 could never be hit.
		if(!ruleOfSix && target > 6)
			throw new RuleOfSixRequiredException(target);
		if (minSuccessCount > diceCount)
			throw new DiceCountSuccessRateMismatchException(
					diceCount, 
					minSuccessCount
					);
		
		// Per-roll counters reset here while karmaCostsTotal carries over.
		rerollCount = 0;
		karmaCostsOfLastRoll = 0;
		lastResult.clear();
		lastResult.trimToSize();
		lastResult.ensureCapacity(diceCount);
		setTarget(target);	
		setMinSuccessCount(minSuccessCount);
		// doRoll always sorts, regardless of the inherited sortResult flag.
		Integer[] res = doRoll(diceCount);	
		
		for(int i = 0; i < diceCount; i++)
			{ lastResult.add(res[i]); }
	
		return res;
	}

	/* Rolls the given number of dice and returns them sorted.
	 * 
	 * doesn't modify this.lastResult, returns a new array
	 */
	protected Integer[] doRoll(int diceCount)
	{
		Integer[] res = new Integer[diceCount];
	
		for(int i = 0; i < diceCount; i++)
		{
			res[i] = rollSingle();
		}
		
		Arrays.sort(res, comp);
		
		return res;
	}
	
	public Integer[] reroll()
	{
		// Hits are the first entries of lastResult, so the dice to reroll are everything after
		// them.
		int hits = countHits();
		int total = lastResult.size();
		int toReroll = total - hits;
		
		//there have to be dice to reroll
		if (toReroll > 0)
		{
			rerollCount++;
			// Each reroll costs one more than the last: three rerolls cost 1 + 2 + 3 = 6 karma.
			karmaCostsOfLastRoll += rerollCount;
			karmaCostsTotal += rerollCount;
	
			Integer[] res = doRoll(toReroll);
			Integer[] now = new Integer[total];
		
			// New dice fill the front of now and the kept hits fill the rest; the sort afterwards
			// restores largest-first order.
			System.arraycopy(res, 0, now, 0, res.length);
			
			//copy all hits into *now* at the end
			for(int i = 0; i < hits; i++)
				now[i + toReroll] = lastResult.get(i);
			
			//resort
			Arrays.sort(now, comp);
			
			//override old results
			lastResult.clear();
			for(int i = 0; i < total; i++)
				lastResult.add(now[i]);
			
			return now;
		}
		else return lastResult.toArray(new Integer[]{});
	}
	
	@Override
	public int rollSingle()
	{
		int sum = 0;
		int current;

		// Keeps rolling while a 6 comes up and the rule applies, e.g. 6, 6, 3 sums to 15; with the
		// rule off the loop runs once.
		do
		{
			current = super.rollSingle();
			sum += current; 			
		}
		while(current == 6 && ruleOfSix);

		return sum;
	}
	
	public int countHits()
	{
		int hits = 0;
		
		// The scan stops at the first value below target, which counts correctly only because
		// lastResult is descending; e.g. 9, 5, 4, 2 with target 5 gives 2.
		for(int i = 0; i < lastResult.size(); )
			if (lastResult.get(i++) >= target) hits++;
			else break;

		return hits;
	}

	public Integer getLastResultByIndex(int index)
	{
		return lastResult.get(index);
	}
	
	public Integer[] getHits()
	{
		int hits = countHits();
		// Returns null rather than an empty array when nothing hit.
		Integer[] arr = null;
		
		if(hits != 0)
		{
			arr = new Integer[hits];
			Iterator<Integer> it = lastResult.iterator();
			for(int i = 0; i < hits; i++)
				arr[i] = it.next();
		}
		
		return arr;
	}
	
	public Integer[] getMisses()
	{
		int hits = countHits();
		Integer[] arr = null;
		// The misses follow the hits in lastResult.
		int misses = lastResult.size() - hits;
		// Null is returned when every die hit or nothing was rolled; otherwise the iterator skips
		// the hits and copies the rest.
		if(misses != 0)
		{
			arr = new Integer[misses];
			Iterator<Integer> it = lastResult.iterator();
			for(int i = 0; i < hits; i++)
				it.next();
			for(int i = 0; i < misses; i++)
				arr[i] = it.next();
		}
		
		return arr;
	}
	
	public int getMinSuccessCount() 
	{ return minSuccessCount; }

	public void setMinSuccessCount(int minSuccessCount) 
	{ this.minSuccessCount = minSuccessCount; }

	public int getTarget()
	{ return target; }

	public void setTarget(int target) 
	{ this.target = target; }

	/**
	 * @return the ruleOfSix
	 */
	public boolean isRuleOfSix() 
	{
		return ruleOfSix;
	}

	/**
	 * @param ruleOfSix the ruleOfSix to set
	 */
	public void setRuleOfSix(boolean ruleOfSix) 
	{
		this.ruleOfSix = ruleOfSix;
	}

	public int getKarmaCostsTotal() 
	{
		return karmaCostsTotal;
	}

	public void setKarmaCostsTotal(int karmaCostsTotal) 
	{
		this.karmaCostsTotal = karmaCostsTotal;
	}

	public int getKarmaCostsOfLastRoll() 
	{
		return karmaCostsOfLastRoll;
	}

	public void setKarmaCostsOfLastRoll(int karmaCostsOfLastRoll) 
	{
		this.karmaCostsOfLastRoll = karmaCostsOfLastRoll;
	}

	public int getRerollCount() 
	{
		return rerollCount;
	}
}
