/*
 * Static helpers that use up Enumerations: one joins element strings with a separator, the other
 * merges several enumerations into one without duplicates by keying a Hashtable on each element.
 */
package weblogic.utils.enumerations;

import java.util.Enumeration;
import java.util.Hashtable;

public class EnumerationUtils {
	private EnumerationUtils() { } // can't instantiate this

	public static String toString(Enumeration enumeration) {
		return toString(enumeration, ", ");
	}

	public static String toString(Enumeration enumeration, String separator) {
		StringBuffer s = new StringBuffer();
		boolean b = enumeration.hasMoreElements();
		while (b) {
			s.append(enumeration.nextElement().toString());
			// The separator goes only between elements: for a, b, c the result is "a, b, c", with
			// nothing after the last.
			if (b = enumeration.hasMoreElements())
				s.append(separator);
		}
		return s.toString();
	}

	/**
	 * - unions several enumerations of objects
	 * - the given enumerations are exhausted by this call
	 *
	 */
	public static Enumeration union(Enumeration[] ena) {
		Hashtable ht = new Hashtable();
		for (int i = 0 ; i < ena.length ; i++) {
			if (ena[i] != null) {
				while (ena[i].hasMoreElements()) {
					Object o = ena[i].nextElement();
					if (!ht.containsKey(o)) {
						ht.put(o,o);
					}
				}
			}
		}
		return ht.keys();
	}
}
