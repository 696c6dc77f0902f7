/*
 * Walks a bucket array from its last index down to the first, returning each chain's entries in
 * link order, as either the key or the value boxed as a Long. hasMoreElements moves index to the
 * next non-empty bucket and caches that head in entry, so nextElement works whether or not it was
 * called first.
 */
package weblogic.utils.collections;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Enumerates the keys or values of a table of NumericValueHashtableEntry chains.
 */

class NumericValueHashtableEnumerator implements Enumeration {
    boolean       keys;
    int index;
    NumericValueHashtableEntry[] table;
    NumericValueHashtableEntry entry;

    NumericValueHashtableEnumerator(NumericValueHashtableEntry[] table, boolean keys) {
        this.table = table;
        this.keys = keys;
        // Starting at table.length works because both methods decrement index before reading a
        // bucket.
        this.index = table.length;
    }

    public boolean hasMoreElements() {
        if (entry != null) {
            return true;
        }
        while (index-- > 0) {
            if ((entry = table[index]) != null) {
                return true;
            }
        }
        return false;
    }

    public Object nextElement() {
        if (entry == null) {
            while ((index-- > 0) && ((entry = table[index]) == null))
                ;
        }
        if (entry != null) {
            NumericValueHashtableEntry e = entry;
            // Following next finishes the current chain before scanning further buckets.
            entry = e.next;
            return  keys? e.key : new Long(e.value);
       }
        throw new NoSuchElementException("HashtableEnumerator");
    }

}
