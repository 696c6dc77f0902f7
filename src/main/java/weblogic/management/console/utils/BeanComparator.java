/*
 * Orders beans by one attribute: compare reads that attribute from both objects and hands the two
 * values to the shared ConsoleComparator.
 */
package weblogic.management.console.utils;

import java.util.Comparator;

import weblogic.management.console.info.Attribute;

public final class BeanComparator implements Comparator
{

	private Attribute mAttribute;

	/**
	 * Create a <code>Comparator</code> that uses the <code>Attribute</code>
	 * on a Bean to compare.
	 */
	public BeanComparator(Attribute attribute)
	{
		if (attribute == null)
		{
			throw new IllegalArgumentException(
				"attribute can't be null.");
		}
		else
		{
			mAttribute = attribute;
		}
	}



	/*
	 * @see java.util.Comparator#compare
	 */
	public int compare(Object o1, Object o2)
	{
		Class beanClass = null;

		try
		{
			beanClass = Class.forName(mAttribute.getBeanClass());
		}
		catch (ClassNotFoundException cnfe)
		{
		}

		// A pair that is not made of two instances of the attribute's bean class compares as 0.
		if (beanClass.isInstance(o1) && beanClass.isInstance(o2))
		{
			try
			{
				Object first = mAttribute.doGet(o1);
				Object second = mAttribute.doGet(o2);
				return ConsoleComparator.getInstance().compare(first, second);
			}
			catch (Exception e)
			{
				// A failed read also yields 0 instead of ending the sort with an exception.
				return 0;
			}
		}
		else
		{
			// Can't handle non Bean classes
			return 0;
		}
	}

}
