package weblogic.management.console.info;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.management.DynamicMBean;

import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.utils.MBeans;

/**
 * If a control has a set of valid values associated with it, there must
 * be a list of Valid instances identifying them. This interface defines
 * the bare minimum functionality we need from a Valid instance.
 */
public interface Valid {

    /**
     * Returns the value associated with this valid. This value may be any
     * type or <CODE>null</CODE>, if the enclosing control supports it.
     */
    public Object getValue();

    /**
     * Returns the label associated with this valid. The <CODE>catalog</CODE>
     * argument allows the caller to extract a localized value from the
     * source catalog. It may be <CODE>null</CODE>.
     */
    public String getLabel(Catalog catalog);

    /**
     * This class contains factory methods to create Valid instances.
     */
    public static class Factory {

        private static final boolean VERBOSE = false;

        /**
         * From a list of WLS MBeans, build an array of Valid instances.
         */
        public static Valid[] getMBeanValids(Collection mbeans) {
            // The array is sized for every MBean; internal web applications are dropped
            // afterwards, so the trailing slots may stay unused.
            Valid[] valids = new Valid[mbeans.size()];
            int i = 0;
            for (Iterator iterator = mbeans.iterator(); iterator.hasNext(); i++) {
                DynamicMBean mbean = (DynamicMBean)iterator.next();
                // Each slot is filled before the filter test; when the MBean is filtered, the
                // decrement lets the next MBean overwrite this slot, so i ends as the count of
                // kept entries.
                valids[i] = new SimpleValid(mbean, MBeans.getDisplayNameFor(mbean));
                //
                // Filter out the internal application.
                //
                if (mbean instanceof WebAppComponentMBean
                    && ((ComponentMBean)mbean).getApplication().isInternalApp())
                    valids[i--] = null;
            }
            //
            // Make sure we do not return an array that contains null values
            //
            Valid[] oTrimed = new Valid[i];
            // Only the first i slots hold kept entries, e.g. five MBeans with one internal app
            // give a four-element result.
            System.arraycopy(valids, 0, oTrimed, 0, i);
            //
            // Sort the valids using their labels as key.
            //
            Arrays.sort(oTrimed, validComparator);
            // The returned array is ordered by label, ignoring case, not by the collection's
            // iteration order.
            return oTrimed;
        }

        /**
         * Create an array of Valid instances. The first argument is a
         * comma separated list of enumerals, the second the prefix for the
         * key within a catalog.
         */
        public static Valid[] getValids(String list, String prefix) {
            // Empty tokens are skipped by StringTokenizer, so "a,,b" yields two valids;
            // surrounding spaces stay part of each token and of its catalog key.
            StringTokenizer tokenizer = new StringTokenizer(list, ",");
            Valid[] valids = new Valid[tokenizer.countTokens()];
            int i = 0;
            while (tokenizer.hasMoreTokens()) {
                String token = tokenizer.nextToken();
                // The catalog key is prefix, a dot and the token, e.g. prefix "state" and token
                // "on" give "state.on".
                valids[i++] = new CatalogValid(
                    token, prefix + "." + token
                );
            }
            Arrays.sort(valids, validComparator);
            return valids;
        }

        /**
         * Returns a list of Valid instances from a collection of objects,
         * using their toString representation as label, their objects as
         * the respective value.
         */
        public static Valid[] getValids(Collection objects) {
            Valid[] valids = new Valid[objects.size()];
            int i = 0;
            for (Iterator iterator = objects.iterator(); iterator.hasNext(); ) {
                Object object = iterator.next();
                // A null element in the collection makes toString throw a NullPointerException.
                valids[i++] = new SimpleValid(object, object.toString());
            }
            Arrays.sort(valids, validComparator);
            return valids;
        }

        /**
         * Returns a list of Valid instances from an array of integers.
         * The values and labels are integer representations of
         * the enumerals.
         */
        public static Valid[] getValids(int[] enumerals) {
            Valid[] valids = new Valid[enumerals.length];
            for (int i = 0; i < enumerals.length; i++) {
                valids[i] = new SimpleValid(
                    new Integer(enumerals[i]),
                    String.valueOf(enumerals[i])
                );
            }
            Arrays.sort(valids, validComparator);
            return valids;
        }

        /**
         * Returns a list of Valid instances from an array of long integers.
         * The values and labels are integer representations of
         * the enumerals.
         */
        public static Valid[] getValids(long[] enumerals) {
            Valid[] valids = new Valid[enumerals.length];
            for (int i = 0; i < enumerals.length; i++) {
                valids[i] = new SimpleValid(
                    new Long(enumerals[i]),
                    String.valueOf(enumerals[i])
                );
            }
            Arrays.sort(valids, validComparator);
            return valids;
        }

        /**
         * Returns a list of Valid instances from an array of objects.
         * The values and labels are the enumerals themselves.
         */
        public static Valid[] getValids(Object[] enumerals) {
            Valid[] valids = new Valid[enumerals.length];
            for (int i = 0; i < enumerals.length; i++) {
                valids[i] = new SimpleValid(
                    enumerals[i],
                    String.valueOf(enumerals[i])
                );
            }
            Arrays.sort(valids, validComparator);
            return valids;
        }

        /**
         * Returns a list of Valid instances from an array of objects.
         * The values and labels are the enumerals themselves.
         * They are identified within a catalog by <CODE>prefix.enumeral</CODE>.
         */
        public static Valid[] getValids(Object[] enumerals, String prefix) {
            Valid[] valids = new Valid[enumerals.length];
            for (int i = 0; i < enumerals.length; i++) {
                // String concatenation turns a null enumeral into the text "null" in the key.
                valids[i] = new CatalogValid(
                    enumerals[i],
                    prefix + "." + enumerals[i]
                );
            }
            Arrays.sort(valids, validComparator);
            return valids;
        }

        /**
         * Labels are read without a catalog, so sorting uses unlocalized labels and may differ
         * from the order a user sees after localization.
         */
        private static final Comparator validComparator = new Comparator() {
            public int compare(Object o1, Object o2) {
                String label1;
                try {
                    // A NullPointerException while fetching a label, including a null array
                    // element, is treated as a null label rather than aborting the sort.
                    label1 = ((Valid)o1).getLabel(null);
                } catch (NullPointerException ex) {
                    label1 = null;
                }
                String label2;
                try {
                    label2 = ((Valid)o2).getLabel(null);
                } catch (NullPointerException ex) {
                    label2 = null;
                }
                // Null labels sort after all non-null labels; two null labels compare equal.
                if (label1 == null) {
                    if (label2 == null)
                        return 0;
                    else
                        return 1;
                } else if (label2 == null) {
                    return -1;
                } else
                    return label1.compareToIgnoreCase(label2);
            }
            // Equality is identity, so this comparator is only equal to itself.
            public boolean equals(Object o) { return o==this; }
        };
    }
}   // public interface Valid
