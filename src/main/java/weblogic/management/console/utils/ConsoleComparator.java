package weblogic.management.console.utils;

import java.lang.reflect.Array;
import java.util.Comparator;

import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.Acl;
import weblogic.management.configuration.Principal;

public final class ConsoleComparator implements Comparator
{

	private static final Comparator INSTANCE = new ConsoleComparator();



	private static final int EQUAL = 0;
	private static final int GREATER = 1;
	private static final int LESSER = -1;



	private ConsoleComparator()
	{
		// Can't be instantiated
	}



	/*
	 * @see java.util.Comparator#compare
	 */
	public int compare(Object o1, Object o2)
	{
		// First test for null conditions.
		if ((o1 == null) && (o2 == null))
		{
			return EQUAL;
		}
		else if (o1 == null)
		{
			// Nulls sort after every non-null value.
			return GREATER;
		}
		else if (o2 == null)
		{
			return LESSER;
		}


 		// Compare typical Objects.
		else if (o1 instanceof String && o2 instanceof String)
		{
			return ((String) o1).toUpperCase().compareTo(
				((String) o2).toUpperCase());
		}
		else if (o1 instanceof WebLogicMBean && o2 instanceof WebLogicMBean)
		{
			return MBeans.getDisplayName((WebLogicMBean) o1).
				toUpperCase().compareTo(MBeans.getDisplayName(
					(WebLogicMBean) o2).toUpperCase());
		}
		else if (o1 instanceof WebLogicObjectName &&
			o2 instanceof WebLogicObjectName)
		{
			return ((WebLogicObjectName) o1).getName().toUpperCase().
				compareTo(((WebLogicObjectName) o2).getName().toUpperCase());
		}
		else if (o1 instanceof Principal && o2 instanceof Principal)
		{
			return ((Principal) o1).getName().toUpperCase().
				compareTo(((Principal) o2).getName().toUpperCase());
		}
		else if (o1 instanceof Acl && o2 instanceof Acl)
		{
			// Same as Principal condition
			return ((Acl) o1).getName().toUpperCase().
				compareTo(((Acl) o2).getName().toUpperCase());
		}
		else if (o1 instanceof Number && o2 instanceof Number)
		{
			// Reversed, largest first
			return ((Comparable) o2).compareTo(o1);
		}
		else if (o1 instanceof Boolean && o2 instanceof Boolean)
		{
			// True is greater than false
			boolean b1 = ((Boolean) o1).booleanValue();
			boolean b2 = ((Boolean) o2).booleanValue();
			return b1 == b2 ? EQUAL : b1 ? GREATER : LESSER;
		}
		else if (o1 instanceof Comparable && o2 instanceof Comparable)
		{
			// XXX Order for Comparable implementors can be whacked
			return ((Comparable) o1).compareTo(o2);
		}



		else if (o1.getClass().isArray() && o2.getClass().isArray())
		{
			// Elements are compared in turn. If all shared elements are equal,
			// the shorter array sorts first.
			int len1 = Array.getLength(o1);
			int len2 = Array.getLength(o2);
			int result = 0;
			for (int i = 0; i < len1 && i < len2; i++)
			{
				result = compare(Array.get(o1, i), Array.get(o2, i));
				if (result != 0)
				{
					break;
				}
			}
			if (result == 0)
			{
				result = len1 < len2 ? LESSER : len1 > len2 ? GREATER : EQUAL;
			}
			return result;
		}



		// Fall through to sort Objects by their string representation
		else
		{
			// Anything unmatched, including mixed types, is compared by uppercased toString.
			return o1.toString().toUpperCase().compareTo(
				o2.toString().toUpperCase());
		}
	}



	/**
	 * Returns a <code>Comparator</code> to sort table data in the Administration Console.
	 */
	public static final Comparator getInstance()
	{
		return INSTANCE;
	}

}
