/*
 * Collects implementation class names for a type key from the provider property sets supplied by
 * CryptoManager. Only sets that define the provider key contribute. Names under the EXACT,
 * SPECIFIC and GENERAL suffixes are merged so that all EXACT names come first, then all SPECIFIC
 * names, then all GENERAL ones.
 */
package com.zalmerix.ecc;

import com.zalmerix.ecc.system.CryptoManager;

import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * This class reads the installed eccpresso providers from a repository.
 */

public final class Repository
{
    private final static String providerProperty = "eccpresso.provider";

    private Repository()
    {
    }

    /**
     * Reads property.1, property.2 and so on, stopping at the first missing number; for example,
     * entries 1, 2 and 4 yield only the first two.
     */
    private static Vector readNumberedProperties(Properties p, String property)
    {
        int count = 1;
        Vector v = new Vector();

        while (true)
        {
            String value = p.getProperty(property + "." + (count++));
            if (value == null)
            {
                return v;
            }
            v.addElement(value);
        }
    }

    /**
     * Finds all the implementations associated with a
     * particular property.
     *
     * @param property the property.
     * @return a vector of classnames.
     * @throws com.zalmerix.ecc.NoSuchECTypeException no implementation found.
     */

    public static Vector findImplementations(String property)
        throws NoSuchECTypeException
    {
        Vector all = new Vector();
        Properties[] props = CryptoManager.getProviders();
        // An empty provider array fails here. Providers that all lack the provider key fail later,
        // after the scan.
        if (props.length == 0)
            throw new NoSuchECTypeException("no eccpresso provider installed.");
        String[] t = {
                         property + ".EXACT", property + ".SPECIFIC",
                         property + ".GENERAL"
                     };
        Vector[] s = { new Vector(), new Vector(), new Vector() };
        boolean found = false;

        for (int j = 0; j < props.length; j++)
        {
            String p = props[j].getProperty(providerProperty);
            if (p != null)
            {
                found = true;
                for (int i = 0; i < t.length; i++)
                {
                    Enumeration e =
                        readNumberedProperties(props[j], t[i]).elements();
                    while (e.hasMoreElements())
                        s[i].addElement(e.nextElement());
                }
            }
        }
        if (!found)
            throw new NoSuchECTypeException("no eccpresso provider installed");
        // Within each bucket, names keep provider order and then numbering order, and duplicates
        // are not removed.
        for (int i = 0; i < s.length; i++)
        {
            Enumeration e = s[i].elements();
            while (e.hasMoreElements())
            {
                all.addElement(e.nextElement());
            }
        }
        // Providers exist, but none lists a name for this key.
        if (all.size() == 0)
            throw new NoSuchECTypeException(property + " cannot be found.");
        return all;
    }
}
