package weblogic.utils.http;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import weblogic.utils.StringUtils;

/**
 * A <code>Map</code> containing HTTP query parameters originating from either
 * query parameters or the POST body.
 *
 */

public class QueryParams implements Serializable, Map, Cloneable {
	/**
	 * Each key maps to an ArrayList holding every value given for it, in order.
	 */
	private HashMap params;

	/**
	 * Constructs a new empty <code>QueryParams</code>
	 */

	public QueryParams() {
		params = new HashMap();
	}

	/**
	 * Appends a parameter with the given key, and updates the data map
	 * of the <code>QueryParams</code> value with that key to contain
	 * both the index value and the appended value.
	 * @param key The key of the query parameter
	 * @param value The value of the query parameter
	 * @return If the key already had a value, the previous value. Otherwise,
	 * null.
	 */
	public Object append(Object key, Object value) {
		// Returns the value that was last before this call. Appending "c" to ["a","b"] returns
		// "b".
		List l = (List)params.get(key);
		if (l == null) {
			l = new ArrayList();
			params.put(key, l);
		}
		l.add(value);
		if (l.size() > 1) {
			return l.get(l.size() - 2);
		}
		return null;
	}

	/**
	 * Removes all of the mappings from this <code>QueryParams</code>.
	 */

	public void clear() {
		params.clear();
	}

	/**
	 * Duplicates this <code>QueryParams</code>
	 * @return A duplicate of this <code>QueryParams</code>
	 */
	public Object clone() {
		QueryParams result = new QueryParams();
		// Keys must be Strings and values ArrayLists, or the casts throw ClassCastException. The
		// element lists are copied, but the value objects are shared.
		for (Iterator keys = params.keySet().iterator(); keys.hasNext();) {
			String key = (String) keys.next();
			result.putArrayList(key, (ArrayList)((ArrayList)params.get(key)).clone());
		}
		return result;
	}
	/**
	 * Returns <code>true</code> if this <code>QueryParams</code> contains a
	 * mapping for the specified key.
	 * @param key The key to search for
	 * @return True if this <code>QueryParams</code> contains a mapping
	 * for the specified key
	 */
	public boolean containsKey(Object key) {
		return params.containsKey(key);
	}

	/**
	 * Returns <code>true</code> if this <code>QueryParams</code> maps one
	 * or more keys to the specified value
	 * @param value The value to search for
	 * @return True if this <code>QueryParams</code> contains the specified
	 * value
	 */

	public boolean containsValue(Object value) {
		// The comparison is against the stored value lists, not against single values within them.
		return params.containsValue(value);
	}

	/**
	 * Returns a <code>Set</code> view of the mappings contained in this
	 * <code>QueryParams</code>
	 * @returns A set view of the mappings contained in this
	 * <code>QueryParams</code>
	 */
	public Set entrySet() {
		// The entries are backed by the map, and each value is the raw List.
		return params.entrySet();
	}

	public boolean equals(Object o) {
		if (o instanceof QueryParams) {
			// Lists compare in order, so ["a","b"] and ["b","a"] under the same key are not equal.
			return params.equals(((QueryParams)o).params);
		}
		return false;
	}

	/**
	 * Returns the value to which this <code>QueryParams</code> maps the
	 * specified key. If there is more than one value for a key, all of the
	 * values for that key are concatenated with a comma((,) between each of
	 * them, and returned in this manner. If there is no mapping for the value,
	 * this returns null.
	 * @param key The key for which to search
	 * @return The value to which this <code>QueryParams</code> maps the
	 * specified key. If there is more than one value for a key, all of them
	 * are concatenated with a comma between each of them.
	 * If there is no mapping for the value, this returns null.
	 */

	public Object get(Object key) {
		List l;

		try {
			if ((l = (List) params.get(key)) == null) return null;
		} catch (NullPointerException e) {
			/* The key is probably a non-String type */
			return null;
		}

		/* If the list is empty the result is an empty string */
		try {
			l.size();
		} catch (NullPointerException e) {
			/* The key is probably a non-String type */
			return null;
		}
		// All values must be Strings, or toArray throws ArrayStoreException. Two values "1" and
		// "2" yield "1,2"; commas inside values are not escaped.
		return StringUtils.join((String [])l.toArray(new String[l.size()]) , ",");

	}

	/**
	 * The first value which this <code>QueryParams</code> has for the specified
	 * key, or <code>null</code> if there is no value
	 * @param key The key to retrieve the value for
	 * @return The value which this <code>QueryParams</code> has for the
	 * specified key, or <code>null</code> if there is no value
	 */
	public String getValue(Object key) {
		String[] vals = getValues(key);
		if (vals != null) return vals[0];
		return null;
	}

	/**
	 * Returns an aray containing all of the values that this
	 * <code>QueryParams</code> has for the specific key.
	 * @param key The key to retrieve the values for
	 * @return An array containing all of the values that
	 * this <code>QueryParams</code> has for the specific key.
	 */
	public String[] getValues(Object key) {
		List vals;

		try {
			if ((vals = (List) params.get(key)) == null) return null;
		} catch (NullPointerException e) {
			/* The key is probably a non-String type */
			return null;
		}

		// Returns a new array, so changing it leaves the stored list unchanged.
		return (String[]) vals.toArray(new String[vals.size()]);
	}

	/**
	 * Returns the hash code of this <code>QueryParams</code>
	 * @return the hash code of this <code>QueryParams</code>
	 */
	public int hashCode() {
		return params.hashCode();
	}

	/**
	 * Returns <code>true if this <code>QueryParams</code> is empty</code>
	 * @return <code>true if this <code>QueryParams</code> is empty</code>
	 */
	public boolean isEmpty() {
		return params.isEmpty();
	}

	/**
	 * Returns a <code>Set</code> containing the keys in this
	 * <code>QueryParams</code>
	 * @return A <code>Set</code> containing the keys in this
	 * <code>QueryParams</code>
	 */
	public Set keySet() {
		return params.keySet();
	}

	/**
	 * Prepends an object witht he given key to this <code>QueryParams</code>,
	 * and updates the data map of this <code>QueryParams</code>
	 * with that key to contain both the index value and the prepended value.
	 * @param key The key of the query parameter
	 * @param value The value of the query parameter
	 * @return The previous first value (if there was one for the key),
	 * otherwise <code>null</code>
	 */
	public Object prepend(Object key, Object value) {
		List l = (List)params.get(key);
		if (l == null) {
			l = new ArrayList();
			params.put(key, l);
		}
		// Inserts at index 0 and returns the value that was first before the call.
		l.add(0, value);
		if (l.size() > 1) {
			return l.get(1);
		}
		return null;
	}

	/**
	 * Puts an object witht he given key to this <code>QueryParams</code>,
	 * and updates the data map of this <code>QueryParams</code>
	 * with that key to contain the value
	 * @param key The key of the query parameter
	 * @param value The value of the query parameter
	 * @return If a value for the key already exists, the old value.
	 * Otherwise <code>null</code>
	 */
	public Object put(Object key, Object value) {
		// Unlike Map.put, this adds to the existing values instead of replacing them.
		List l = (List)params.get(key);
		if (l == null) {
			l = new ArrayList();
			params.put(key, l);
		}
		l.add(value);
		if (l.size() > 1) {
			// Returns the first value, not the one just added. Putting "c" onto ["a","b"] returns
			// "a".
			return l.get(0);
		}
		return null;
	}

	/**
	 * Copys all of the mappings from the specified <code>Map</code> to this
	 * <code>QueryParams</code>
	 * @param otherParams
	 */

	public void putAll(Map otherParams) {
		// Entries are copied as given. get, getValues and clone need each value to be a List of
		// Strings.
		params.putAll(otherParams);
	}

	protected void putArrayList(String key, ArrayList value) {
		params.put(key, value);
	}

	/**
	 * Removes the mapping for this key from this <code>QueryParams</code>
	 * if it is present
	 * @param key The key to remove
	 * @returns The previous value associated with <code>key</code>, or
	 * <code>null</code> if there was no value fro the key.
	 */

	public Object remove(Object key) {
		// Returns the stored List, not the joined String that get returns.
		return params.remove(key);
	}

	/**
	 * Returns the number of key-value mappings in this
	 * <code>QueryParams</code>
	 * @return The number of key-value mappings in this
	 * <code>QueryParams</code>
	 */
	public int size() {
		// Counts distinct keys, not the total number of values.
		return params.size();
	}

	/**
	 * Returns a <code>String</code> representation of this
	 * <code>QueryParams</code>
	 * @return A <code>String</code> representation of this
	 * <code>QueryParams</code>
	 */

	public String toString() {
		return params.toString();
	}

	/**
	 * Returns a <code>Collection</code> containing all of the values present
	 * in this <code>QueryParams</code>
	 * @return A <code>Collection</code> containing all of the values present
	 * in this <code>QueryParams</code>
	 */

	public Collection values() {
		return params.values();
	}

}
