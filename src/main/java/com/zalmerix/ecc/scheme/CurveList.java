/*
 * Builds elliptic-curve domain parameters from resource bundles and caches them. The class
 * initializer loads the "curves" bundle. It maps a name to a resolve name through
 * "<name>.resolveName", lists names per bit length under "size.<n>", and lists names per field
 * type under "fp" and "f2m". byName and bySize search the shared cache first, then call
 * registerCurve. registerCurve has buildCurveSpec load a bundle named after the resolve name,
 * parse its hex fields into a prime-field or binary-field spec, and append the result to the
 * cache. Both static fields are set during class initialization and read by every lookup.
 */
package com.zalmerix.ecc.scheme;

import com.zalmerix.ecc.interfaces.ECParams;
import com.zalmerix.ecc.interfaces.FpParams;
import com.zalmerix.ecc.spec.F2mParameterSpec;
import com.zalmerix.ecc.spec.FFParameterSpec;
import com.zalmerix.ecc.spec.FpParameterSpec;
import com.zalmerix.ecc.system.SystemConfig;

import java.math.BigInteger;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * CurveList is a class that generates specified curves based on oid's or sizes
 * specified in a configuration file
 * 
 * 
 */
public final class CurveList {
    /**
     * Type codes stored in each CurveEntry and passed to bySize; bySize treats any value other
     * than FPCURVE as binary-field.
     */
    public static final int FPCURVE = 0;
    public static final int F2MCURVE = 1;

    private static final String CURVES_RESOURCE = "curves.lst";
    /**
     * Appended to a curve name to form the key whose value names the bundle that holds that
     * curve's parameters.
     */
    private static final String RESOLVE_NAME_SUFFIX = ".resolveName";
    /**
     * Followed by a bit length, as in "size.192", this key lists the resolve names of curves of
     * that size, separated by whitespace.
     */
    private static final String SIZE_KEY_PREFIX = "size.";

    /**
     * Keys in the curves bundle whose values list resolve names of prime-field and binary-field
     * curves; they are also the accepted values of "type" in each curve bundle.
     */
    private static final String FP_TYPE = "fp";
    private static final String F2M_TYPE = "f2m";

    /**
     * Shared by all static methods and set only by the constructor, which the static initializer
     * runs once.
     */
    private static Properties curveProperties;
    /**
     * Holds CurveEntry objects appended by registerCurve and searched linearly by both lookups;
     * nothing in this class removes entries.
     */
    private static Vector curveCache;

    static {
        // The instance itself is discarded; constructing it fills the static fields, and its
        // IllegalStateException surfaces as ExceptionInInitializerError when the class is first
        // used.
        new CurveList();
    }

    // ----------------------------------------------------------------------------
    // Constructor
    // ----------------------------------------------------------------------------
    /** Private constructor so that you cannot create this object */

    private CurveList() {
        // A missing "curves" bundle yields empty Properties rather than an exception, so emptiness
        // is the only failure this checks.
        Properties props = loadProperties("curves", null);
        if (!props.isEmpty()) {
            curveProperties = props;
            curveCache = new Vector();
        } else {
            throw new IllegalStateException("cannot open curves list.");
        }
    }


    // ----------------------------------------------------------------------------
    /**
     * List a curve by it's associated name
     * 
     * @param name
     *            The name of the curve to be listed
     * 
     * @return ECParams object that represents the curve or null
     */
    static public ECParams byName(String name) {
        // get the resolveName
        String name_;
        // The alias ImplicitlyCA takes its curve name from the system configuration; a null name
        // throws NullPointerException here.
        if (name.equals("ImplicitlyCA")) {
            name_ = SystemConfig.getConfig().getCurve();
        } else {
            name_ = name;
        }
        String resolveName =
                curveProperties.getProperty(name_ + RESOLVE_NAME_SUFFIX);

        // An unknown name returns null, whereas a known name whose bundle cannot be built throws
        // below.
        if (resolveName == null) {
            return null;
        }

        // look for it in the cache
        for (Enumeration e = curveCache.elements(); e.hasMoreElements();) {
            // Cached entries are matched by resolve name, so every name or OID resolving to the
            // same bundle gets the same params object.
            CurveEntry entry = (CurveEntry) e.nextElement();
            if (entry.name.equals(resolveName)) {
                return entry.params;
            }
        }

        // not cached yet: build and register it
        ECParams params;
        // registerCurve both builds and caches; null means the curve bundle was missing,
        // incomplete, of another type or held malformed hex.
        if ((params = registerCurve(resolveName)) != null) {
            return params;
        }
        throw new IllegalArgumentException(name + " not found.");
    }

    // ----------------------------------------------------------------------------
    /**
     * Looks up the specified curve oid in curves list
     * 
     * @return the curve Specification for the curve with the given oid
     */
    static public ECParams byOID(String name) {
        // OIDs go through exactly the same lookup as names, so the curves bundle needs an
        // "<oid>.resolveName" key for each supported OID.
        return byName(name);
    }

    // ----------------------------------------------------------------------------
    /**
     * List different curves by their size.
     * 
     * @param bitLen
     *            curve size
     * @param type
     *            FPCRUVE or F2MCURVE
     * 
     * @return ECParams object that represents the curve or null
     */
    static public ECParams bySize(int bitLen, int type) {
        // look for it in the cache
        for (Enumeration e = curveCache.elements(); e.hasMoreElements();) {
            // Returns the first cached curve with matching size and type, which need not be the
            // first name listed under size.<bitLen>.
            CurveEntry entry = (CurveEntry) e.nextElement();
            if (entry.size == bitLen && entry.type == type) {
                return entry.params;
            }
        }

        // use size to get a list of resolveNames for this size
        String size = curveProperties.getProperty(SIZE_KEY_PREFIX + bitLen);
        // Without a size entry no curve of that length is configured, reported as null rather than
        // an exception.
        if (size == null) {
            return null;
        }

        // resolve type name
        String typeStr =
                curveProperties.getProperty(type == FPCURVE ? FP_TYPE
                        : F2M_TYPE);

        // A missing type list also yields null.
        if (typeStr == null) {
            return null;
        }

        // make sure that this curve is of the correctly defined type.
        // go through the size list, query for it in the type list and register
        // the first match
        boolean work = false;
        String resolveName = null;
        for (StringTokenizer t = new StringTokenizer(size); t.hasMoreTokens();) {
            resolveName = t.nextToken();
            // Membership is a substring test on the whole type list; e.g. with size list "c1 c2"
            // and fp list "c2 c3", c1 is not found and c2 is picked.
            if (typeStr.indexOf(resolveName) != -1) {
                work = true;
                break;
            }
        }

        // A match whose bundle fails to build returns null from registerCurve, while no match at
        // all throws.
        if (work) {   
            return registerCurve(resolveName);    
        } else {
                throw new IllegalArgumentException("curve not found.");

        }
          
    }

    // ----------------------------------------------------------------------------
    private static ECParams registerCurve(String resolveName) {
        ECParams params;
        Object spec;

        // generate new curve
        spec = buildCurveSpec(resolveName);

        // Only ECParams results are cached; the entry's type is FPCURVE for FpParams and F2MCURVE
        // otherwise, and its size comes from getSize.
        if (spec != null && spec instanceof ECParams) {
            params = (ECParams) spec;

            // register it
            curveCache.addElement(new CurveEntry(resolveName, 
                                                 params.getSize(),
                                                 (params instanceof FpParams) ? FPCURVE
                                                         : F2MCURVE, params));

            return params;
        } else {
            return null;
        }
    }

    // ----------------------------------------------------------------------------
    private static Object buildCurveSpec(String algName) {
        // The curve bundle is named after the resolve name itself; an absent or empty bundle means
        // the curve cannot be built.
        Properties algProperties = loadProperties(algName, null);
        if (algProperties.isEmpty()) {
            return null;
        }

        String typeStr;
        // Only type fp or f2m is accepted, and a, b, baseAtX, baseAtY and n must all be present,
        // otherwise null is returned.
        if (((typeStr = algProperties.getProperty("type")) != null)
                && (typeStr.equals(F2M_TYPE) || typeStr.equals(FP_TYPE))) {
            String Astr, Bstr, x1str, y1str, Rstr, hstr;

            // verify this is valid
            if ((Astr = algProperties.getProperty("a")) == null
                    || (Bstr = algProperties.getProperty("b")) == null
                    || (x1str = algProperties.getProperty("baseAtX")) == null
                    || (y1str = algProperties.getProperty("baseAtY")) == null
                    || (Rstr = algProperties.getProperty("n")) == null) {
                return null;
            }

            // get optional properties
            String seedstr = algProperties.getProperty("seed");
            // seed and oid may be absent; a missing h makes Integer.parseInt throw
            // NumberFormatException, which is caught below so the result is null.
            hstr = algProperties.getProperty("h");
            String oidstr = algProperties.getProperty("oid");
            Object params = null;
            FFParameterSpec spec = null;
            try {
                if (typeStr.equals(FP_TYPE)) {
                    // read additional properties
                    String pstr = algProperties.getProperty("p");
                    if (pstr == null)
                        return null;

                    // Every numeric field is hex; toByteArray gives big-endian two's complement,
                    // so a value with its top bit set gains a leading zero byte, e.g. hex FF
                    // becomes {0x00, 0xFF}.
                    byte[] p = new BigInteger(pstr, 16).toByteArray();

                    // get A and B as byte arrays
                    byte[] A =
                            Astr.indexOf("-") != -1 ? new BigInteger(pstr, 16)
                                    .add(new BigInteger(Astr, 16)).toByteArray()
                                    : new BigInteger(Astr, 16).toByteArray();
                    // A coefficient written with a minus sign parses as negative and is added to
                    // p, so p = hex 11 (17) and a = "-3" give 14.
                    byte[] B =
                            Bstr.indexOf("-") != -1 ? new BigInteger(pstr, 16)
                                    .add(new BigInteger(Bstr, 16)).toByteArray()
                                    : new BigInteger(Bstr, 16).toByteArray();

                    byte[] seed =
                            (seedstr == null) ? null : new BigInteger(seedstr,
                                    16).toByteArray();
                    byte[] baseAtX = new BigInteger(x1str, 16).toByteArray();
                    byte[] baseAtY = new BigInteger(y1str, 16).toByteArray();
                    byte[] n = new BigInteger(Rstr, 16).toByteArray();
                    int h = Integer.parseInt(hstr, 16);
                    p = new BigInteger(pstr, 16).toByteArray();
                    // algName is stored as the curve name, and oidstr may be null.
                    spec = new FpParameterSpec(A, B, seed, baseAtX, baseAtY, n,
                            h, p, new String(algName), oidstr);
                } else {
                    // read additional properties

                    String m = algProperties.getProperty("m");
                    if (m == null)
                        return null;
                    String k1str = algProperties.getProperty("k1");
                    String k2str = algProperties.getProperty("k2");
                    String k3str = algProperties.getProperty("k3");

                    // get A and B as byte arrays
                    byte[] A =
                            Astr.indexOf("-") != -1 ? new BigInteger(m, 16)
                                    .add(new BigInteger(Astr, 16)).toByteArray()
                                    : new BigInteger(Astr, 16).toByteArray();
                    // Here a minus-signed coefficient is added to the value of m instead, e.g. m =
                    // hex A3 (163) and a = "-1" give 162.
                    byte[] B =
                            Bstr.indexOf("-") != -1 ? new BigInteger(m, 16)
                                    .add(new BigInteger(Bstr, 16)).toByteArray()
                                    : new BigInteger(Bstr, 16).toByteArray();

                    byte[] seed =
                            (seedstr == null) ? null : new BigInteger(seedstr,
                                    16).toByteArray();
                    byte[] baseAtX = new BigInteger(x1str, 16).toByteArray();
                    byte[] baseAtY = new BigInteger(y1str, 16).toByteArray();
                    byte[] n = new BigInteger(Rstr, 16).toByteArray();
                    int h = Integer.parseInt(hstr, 16);
                    // m, k1, k2 and k3 are parsed as hex ints, and each missing k is passed as -1.
                    spec =
                            new F2mParameterSpec(A, B, seed, baseAtX, baseAtY,
                                    n, h, Integer.parseInt(m, 16),
                                    k1str == null ? -1 : Integer.parseInt(k1str,
                                            16), k2str == null ? -1 : Integer
                                            .parseInt(k2str, 16),
                                    k3str == null ? -1 : Integer.parseInt(
                                            k3str, 16), new String(algName),
                                    oidstr);
                }

            } catch (NumberFormatException e) {
                // Any malformed hex value makes the whole curve unavailable, returned as null
                // instead of propagating.
                spec = null;
            }
            return spec;
        }
        return null;
    }

    // ----------------------------------------------------------------------------
    private static Properties loadProperties(String resourceName,
            Properties props) {
        if (props == null) {
            props = new Properties();
        }
        // A supplied Properties is cleared first, so it ends up holding only this bundle's
        // entries.
        props.clear();
        try {
            // getBundle uses the default locale, and getKeys also returns keys inherited from
            // parent bundles.
            ResourceBundle bundle = ResourceBundle.getBundle(resourceName);
            for (Enumeration e = bundle.getKeys(); e.hasMoreElements();) {
                String key = (String) e.nextElement();
                Object value = bundle.getObject(key);
                // note: we ignore non-string properties
                if (value instanceof String) {
                    props.put(key, value);
                }
            }
        } catch (MissingResourceException e) {
            // A missing bundle is ignored, leaving props empty for the caller to test.
            ;
        }
        return props;
    }

    // ----------------------------------------------------------------------------
    static class CurveEntry {
        /**
         * Cache record tying a resolve name to its built params, with the bit size and type code
         * that bySize matches on.
         */
        private String name;
        private int size;
        private int type;
        private ECParams params = null;

        CurveEntry(String name, int size, int type, ECParams params) {
            this.name = name;
            this.size = size;
            this.type = type;
            this.params = params;
        }
    }
 


}
