/*
 * Chains comparators: compare asks each added one in insertion order and returns the first nonzero
 * result, so later ones only break ties.
 */
package weblogic.management.console.utils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

public final class CompositeComparator implements Comparator
{

	private ArrayList mComparators;



	/**
	 * Adds a <code>Comparator</code> to the list of <code>Comparators</code>.
	 */
	public void add(Comparator comparator)
	{
		if (mComparators == null)
		{
			mComparators = new ArrayList();
		}
		mComparators.add(comparator);
	}



	/*
	 * @see java.util.Comparator#compare
	 */
	public int compare(Object o1, Object o2)
	{
		if (mComparators == null)
		{
			return 0;
		}

		int result = 0;
		Comparator comparator;
		Iterator iterator = mComparators.iterator();
		while (iterator.hasNext())
		{
			comparator = (Comparator) iterator.next();
			result = comparator.compare(o1, o2);
			// Example: with A then B added, if A gives 0 and B gives -1, the result is -1; with
			// nothing added, or all giving 0, the result is 0.
			if (result != 0)
			{
				return result;
			}
		}
		return result;
	}



	/**
	 * Get the size.
	 */
	public int size()
	{
		return (mComparators == null) ? 0 : mComparators.size();
	}

}
