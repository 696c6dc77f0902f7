/*
 * Orders Valid instances by their labels from the given catalog, ignoring case, and places null
 * labels after every non-null label.
 */
package weblogic.management.console.info;

import java.util.Comparator;

import weblogic.management.console.catalog.Catalog;

public class ValidComparator implements Comparator {

    private Catalog mCatalog = null;

    public ValidComparator (Catalog catalog) {
        mCatalog = catalog;
    }

    public int compare(Object o1, Object o2) {
        String label1 = ((Valid)o1).getLabel(mCatalog);
        String label2 = ((Valid)o2).getLabel(mCatalog);
        // Two null labels compare equal, so labels "b", null and "A" sort as "A", "b", null.
        if (label1 == null)
            return (label2 == null) ? 0 : 1;
        else if (label2 == null)
            return -1;
        else
            return label1.compareToIgnoreCase(label2);
    }

}
