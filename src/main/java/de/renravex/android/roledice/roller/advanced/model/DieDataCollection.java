/*
 * Keeps an ordered list of DieDataBean entries that make up a dice pool, exposed as a Collection
 * plus index access, the last entry and joined display text. Order follows insertion, which sets
 * the order of the cells in AdvancedResultsTableController and of the parts in the joined text.
 */
package de.renravex.android.roledice.roller.advanced.model;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;

public class DieDataCollection implements Collection<DieDataBean>
{
	LinkedList entries = null;
	
	public DieDataCollection()
	{
		entries = new LinkedList();
	}
	
	/**
	 * Returns null instead of throwing when the list is empty.
	 */
	public DieDataBean getLast()
	{
		DieDataBean result = null;
		
		try
		{
			result = (DieDataBean)entries.getLast();
		}
		catch(NoSuchElementException e)
		{
			result = null;
		}
		
		return result;
	}
	
	public boolean add(DieDataBean object)
	{
		entries.add(object);
		return false;
	}

	public boolean addAll(Collection collection)
	{
		for(DieDataBean item : (Collection<DieDataBean>)collection)
		{
			add(item);
		}
		return false;
	}

	public void clear()
	{
		entries.clear();
	}

	public boolean contains(Object object)
	{
		return entries.contains(object);
	}

	public boolean containsAll(Collection collection)
	{
		return entries.containsAll(collection);
	}

	public boolean isEmpty()
	{
		return entries.isEmpty();
	}

	public Iterator<DieDataBean> iterator()
	{
		return entries.iterator();
	}

	/**
	 * Matching uses DieDataBean.equals, so any entry with the same sides, count and result
	 * matches, whatever instance it is.
	 */
	public boolean remove(Object object)
	{
		// The last equal entry goes, so undo drops the newest of equal groups.
		return entries.removeLastOccurrence(object);
	}

	public boolean removeAll(Collection collection)
	{
		return entries.removeAll(collection);
	}

	public boolean retainAll(Collection collection)
	{
		return entries.retainAll(collection);
	}

	public int size()
	{
		return entries.size();
	}

	public Object[] toArray()
	{
		return entries.toArray();
	}

	public Object[] toArray(Object[] array)
	{
		return entries.toArray(array);
	}
	
	/**
	 * Joins each entry's display string with " + " and cuts the last separator, so entries A and B
	 * give "A + B". An empty pool gives an empty string.
	 */
	public String getCollectionString()
	{
		if(!isEmpty())
		{
			StringBuilder stringBuilder = new StringBuilder();
			
			for(DieDataBean item : (LinkedList<DieDataBean>)entries)
			{
				stringBuilder.append(item.getDisplayString());
				stringBuilder.append(" + ");
			}
			
			return stringBuilder.substring(0, stringBuilder.length()-3);
		}
		
		return "";
	}
	
	/**
	 * Joins the entries the same way as getCollectionString, but returns a CharSequence.
	 */
	public CharSequence getCollectionSequence()
	{
		if(!isEmpty())
		{
			StringBuilder sb = new StringBuilder();
			
			for(DieDataBean item : (LinkedList<DieDataBean>)entries)
			{
				sb.append(item.getDisplayString());
				sb.append(" + ");
			}
			
			return sb.subSequence(0, sb.length()-3);
		}
		
		return "";
	}

	/**
	 * Walks the linked list and throws IndexOutOfBoundsException for a location outside 0 to
	 * size-1.
	 */
	public DieDataBean get(int location)
	{
		return (DieDataBean) entries.get(location);
	}
}
