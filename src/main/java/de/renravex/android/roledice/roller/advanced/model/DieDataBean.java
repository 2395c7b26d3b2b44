/*
 * Holds one pool entry, a count of dice with a number of sides plus a result, and formats it
 * through four format strings supplied by the caller. Indices 0 and 2 serve a single die and take
 * sides, with the result added for 0. Indices 1 and 3 serve several dice and take count and sides,
 * with the result added for 1. Equality and hash use sides, count and result only, so two beans
 * with different formats can be equal.
 */
package de.renravex.android.roledice.roller.advanced.model;

public class DieDataBean
{
	private int sides		= 0;
	private int count		= 0;
	private int result		= 0;

	private String[] formats = null;
	
	public DieDataBean()
	{
		
	}
	
	public DieDataBean(int sides, int count, String[] formats)
	{
		this.sides = sides;
		this.count = count;
		this.formats = formats;
	}
	
	public DieDataBean(int sides, String[] formats)
	{
		this(sides, 1, formats);
	}
	
	public String getDisplayString()
	{
		if(count > 1)
		{
			return String.format(formats[3], count, sides);
		}
		return String.format(formats[2], sides);
	}
	
	public String getResultString()
	{
		if(count > 1)
		{
			return String.format(formats[1], count, sides, result);
		}
		return String.format(formats[0], sides, result);
	}
	
	@Override
	public String toString()
	{
		return getResultString();
	}
	
	public int getSides()
	{
		return sides;
	}
	public void setSides(int sides)
	{
		this.sides = sides;
	}
	public int getCount()
	{
		return count;
	}
	public void setCount(int count)
	{
		this.count = count;
	}
	public int getResult()
	{
		return result;
	}
	public void setResult(int result)
	{
		this.result = result;
	}
	@Override
	public int hashCode()
	{
		final int prime	= 31;
		int result		= 1;
		result = prime * result + count;
		result = prime * result + this.result;
		result = prime * result + sides;
		return result;
	}
	@Override
	public boolean equals(Object obj)
	{
		if(this == obj)
		{
			return true;
		}
		if(obj == null)
		{
			return false;
		}
		if(getClass() != obj.getClass())
		{
			return false;
		}
		DieDataBean other = (DieDataBean)obj;
		if(count != other.count)
		{
			return false;
		}
		if(result != other.result)
		{
			return false;
		}
		if(sides != other.sides)
		{
			return false;
		}
		return true;
	}
	
	public void increaseCount()
	{
		count++;
	}
	
	public void increaseCount(int value)
	{
		count+= value;
	}
	
	/**
	 * Once count falls to 1 or below, both string methods switch to the single-die formats 0 and
	 * 2.
	 */
	public void decreaseCount()
	{
		count--;
	}
	
	public void decreaseCount(int value)
	{
		count-= value;
	}
}
