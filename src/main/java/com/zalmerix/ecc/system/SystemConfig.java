package com.zalmerix.ecc.system;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Class maintaining the configuration variables of entire system.
 */
public final class SystemConfig extends Hashtable {

    // format, compression and conformance
    /** Format: raw parameter encoding. */
    public static final int RAW = 10;

    /** Format: ASN.1 parameter encoding. */
    public static final int ASN1 = 11;

    /** Compression: uncompressed points. */
    public static final int UNCOMPRESSED = 4;

    /** Compression: compressed points. */
    public static final int COMPRESSED = 2;

    /** Compression: hybrid form of uncompressed and compressed data. */
    public static final int HYBRID = 6;

    /** Conformance: SB. */
    public static final int SB = 16;

    /** Conformance: ANSI. */
    public static final int ANSI = 32;

    /**
     * Has no getter, setter or default in this class.
     */
    public static final int EXPAND = 1;

    /** Hash type: hashed. */
    public static final int HASH = 17;

    /** Hash type: not hashed. */
    public static final int NOHASH = 18;

    // SignTypes
    /** SignType: DSA Signatures. */
    public static final String ECDSA = "ECDSA";

    // KeyAgreement algorithms
    /** Key-Agreement algorithm. */
    public static final String ECDH = "ECDH";

    /** Key-Agreement algorithm. */
    public static final String ECMQV = "ECMQV";

    // Encryption algorithms
    /** Encryption algorithm. */
    public static final String ECES = "ECES";

    /** Encryption algorithm. */
    public static final String ECAES = "ECAES";

    // identifiers for types in the hashtable
    private static final String FORMAT_PREFIX       = "format.";
    /**
     * Every key is prefix plus "global" or an entity name, such as "conformance.ECDSA"; the entity
     * getters fall back to the global key, but only global setters exist here.
     */
    private static final String CONFORMANCE_PREFIX  = "conformance.";
    private static final String CURVE_PREFIX        = "curve.";
    private static final String COMPRESSION_PREFIX  = "compression.";
    private static final String HASH_PREFIX         = "hash.";


    // static instance for only entity of SystemConfig
    private static SystemConfig instance;

    /**
     * Static initializer creates the single instance from the default properties.
     */
    static {
        instance = new SystemConfig();
    }

    // Only constructor cannot be publicly seen
    private SystemConfig() {
        // Missing bundle or keys fall back to the per-property defaults below: RAW, SB, sect163k1,
        // COMPRESSED and hashed.
        Properties sysTab = loadProperties("eccpressoDefaults", null);

        // set defaults
        if (sysTab.getProperty("FORMAT", "RAW").equalsIgnoreCase("RAW")) {
            // Any FORMAT value other than RAW, case-insensitive, selects ASN1, so typos silently
            // become ASN1.
            put(FORMAT_PREFIX+"global", new Integer(RAW));
        }
        else {
            put(FORMAT_PREFIX+"global", new Integer(ASN1));
        }

        // conformance: SB or ANSI
        if (sysTab.getProperty("CONFORMANCE", "SB").equalsIgnoreCase("SB")) {
            // Any value other than SB selects ANSI.
            put(CONFORMANCE_PREFIX+"global", new Integer(SB));
        }
        else {
            put(CONFORMANCE_PREFIX+"global", new Integer(ANSI));
        }

        // curve defaults
        put(CURVE_PREFIX+"global", sysTab.getProperty("CURVE", "sect163k1"));

        // compression type
        final String cp = sysTab.getProperty("COMPRESSION", "COMPRESSED");
        if (cp.equalsIgnoreCase("UNCOMPRESSED")) {
            put(COMPRESSION_PREFIX+"global", new Integer(UNCOMPRESSED));
        }
        else if (cp.equalsIgnoreCase("HYBRID")) {
            put(COMPRESSION_PREFIX+"global", new Integer(HYBRID));
        }
        else {
            // Unrecognized compression strings, not only "COMPRESSED", give COMPRESSED.
            put(COMPRESSION_PREFIX+"global", new Integer(COMPRESSED));
        }

        // hash functionality property
        if (sysTab.getProperty("HASH", "TRUE").equalsIgnoreCase("TRUE")) {
            // Any HASH value other than TRUE selects NOHASH.
            put(HASH_PREFIX+"global", new Integer(HASH));
        }
        else {
            put(HASH_PREFIX+"global", new Integer(NOHASH));
        }
    }

    /**
     * Return the SystemConfig instance.
     *
     * @return The System Configuration instance.
     */
    public static SystemConfig getConfig() {
        return instance;
    }

    /**
     * Return the SystemConfig instance loaded from the specified stream.
     *
     * @param in Stream holding a serialized SystemConfig instance.
     * @return   The System Configuration instance got from file.
     * @exception IOException if loading fails due to wrong type of file or
     *            file corruption.
     */
    public static SystemConfig getConfig(final InputStream in)
            throws IOException {
        // Deserialization is restricted to the classes a stored config is made of; any other class
        // or a dynamic proxy in the stream aborts reading with InvalidClassException.
        ObjectInputStream ois = new ObjectInputStream(in) {
            protected Class resolveClass(final ObjectStreamClass desc)
                    throws IOException, ClassNotFoundException {
                if (!isConfigClass(desc.getName())) {
                    throw new InvalidClassException(desc.getName(),
                            "not part of a system config.");
                }
                return super.resolveClass(desc);
            }

            protected Class resolveProxyClass(final String[] interfaces)
                    throws IOException, ClassNotFoundException {
                throw new InvalidClassException("proxy",
                        "not part of a system config.");
            }
        };
        Object read = null;
        try {
            read = ois.readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException(e.getMessage());
        }
        if (read instanceof SystemConfig) {
            // A successfully read config replaces the shared instance for every later getConfig()
            // caller, not just this one.
            instance = (SystemConfig)read;
            return instance;
        }
        else {
            // Reaching here means the stream held only allowed classes but its root was not a
            // SystemConfig, such as a bare Hashtable.
            throw new IOException("not a system config file.");
        }
    }

    /**
     * Tell whether a class may appear in a serialized SystemConfig.
     *
     * @param name Name of the class.
     * @return true if the class belongs to the stored configuration.
     */
    private static boolean isConfigClass(final String name) {
        // Number is listed because it is Integer's serializable superclass and is described in the
        // stream with it.
        return name.equals(SystemConfig.class.getName())
            || name.equals("java.util.Hashtable")
            || name.equals("java.lang.String")
            || name.equals("java.lang.Integer")
            || name.equals("java.lang.Number");
    }

    /**
     * Get the global data conformance  version requirements. Pre-defined options
     * are available for both ANSI and SB conformance.
     *
     * @return The global conformance.
     */
    public int getConformance() {
        final Object value = get(CONFORMANCE_PREFIX+"global");
        if (value != null) {
            // Values are stored as Integer by the constructor and setters; a differently typed
            // value under this key would throw ClassCastException.
            return ((Integer)value).intValue();
        }
        else {
            throw new IllegalStateException("no global conformance.");
        }
    }

    /**
     * Get conformance fields set on entity.
     *
     * @param entityName Entity specifier such as "ECAES", "ECES", "ECDSA", "ECMQV",
     *                   "ECDH", "EC" to retrieve the value for that entity.
     *                   When the entity is not set directly, the global value is
     *                   returned.
     * @return The requested conformance.
     */
    public int getConformance(final String entityName) {
        final Object value = get(CONFORMANCE_PREFIX+entityName);
        if (value != null) {
            return ((Integer)value).intValue();
        }
        else {
            return getConformance();
        }
    }

    /**
     * Get the global elliptic curve name.
     *
     * @return The global elliptic curve name.
     */
    public String getCurve() {
        final Object value = get(CURVE_PREFIX+"global");
        if (value != null) {
            // A new String is returned so callers never share the stored object.
            return new String((String)value);
        }
        else {
            throw new IllegalStateException("no global curve.");
        }
    }

    /**
     * Get curve fields set on entity.
     *
     * @param entityName Entity specifier such as "ECAES", "ECES", "ECDSA", "ECMQV",
     *                   "ECDH", "EC" to retrieve the value for that entity.
     * @return The requested curve.
     */
    public String getCurve(final String entityName) {
        final Object value = get(CURVE_PREFIX+entityName);
        if (value != null) {
            return new String((String)value);
        }
        else {
            return getCurve();
        }
    }

    /**
     * Get the global elliptic curve parameter data format.
     * Valid values are ASN1 and RAW.
     *
     * @return The global curve parameter data format.
     */
    public int getFormat() {
        final Object value = get(FORMAT_PREFIX+"global");
        if (value != null) {
            return ((Integer)value).intValue();
        }
        else {
            throw new IllegalStateException("no global format.");
        }
    }

    /**
     * Get format fields set on entity.
     *
     * @param entityName Entity specifier such as "ECAES", "ECES", "ECDSA", "ECMQV",
     *                   "ECDH", "EC" to retrieve the value for that entity.
     * @return The requested format.
     */
    public int getFormat(final String entityName) {
        final Object value = get(FORMAT_PREFIX+entityName);
        if (value != null) {
            return ((Integer)value).intValue();
        }
        else {
            return getFormat();
        }
    }

    /**
     * Get the global hash-type requirements.
     *
     * @return The global hash type.
     */
    public int getHashType() {
        final Object value = get(HASH_PREFIX+"global");
        if (value != null) {
            return ((Integer)value).intValue();
        }
        else {
            throw new IllegalStateException("no global hash-type.");
        }
    }

    /**
     * Get the global elliptic curve point compression format.
     * Valid options are UNCOMPRESSED, COMPRESSED and HYBRID.
     *
     * @return The global point compression format for curves.
     */
    public int getPtCompression() {
        final Object value = get(COMPRESSION_PREFIX+"global");
        if (value != null) {
            return ((Integer)value).intValue();
        }
        else {
            throw new IllegalStateException("no global compression.");
        }
    }

    /**
     * Get compression fields set on entity.
     *
     * @param entityName Entity specifier such as "ECAES", "ECES", "ECDSA", "ECMQV",
     *                   "ECDH", "EC" to retrieve the value for that entity.
     * @return The requested compression.
     */
    public int getPtCompression(final String entityName) {
        final Object value = get(COMPRESSION_PREFIX+entityName);
        if (value != null) {
            return ((Integer)value).intValue();
        }
        else {
            return getPtCompression();
        }
    }

    /**
     *  Load a property set from a resource file.
     *
     * @param name  Name of the resource file to load (root).
     * @param input Properties into which the file's contents are loaded.
     * @return Properties with values in the named resource bundle.
     */
    private Properties loadProperties(final String name, Properties input) {
        Properties result = (input == null) ? new Properties() : input;
        result.clear();
        try {
            final ResourceBundle rb = ResourceBundle.getBundle(name);
            for (Enumeration e = rb.getKeys(); e.hasMoreElements();) {
                final String key = (String)e.nextElement();
                Object value = rb.getObject(key);
                if (value instanceof String) {
                    result.put(key, value);
                }
            }
        } catch (MissingResourceException e) {
             return result;
        }
        return result;
    }
    /**
     * Set the global data conformance  version requirements. Pre-defined options
     * are available for both ANSI and SB conformance.
     *
     * @param conformance Desired level of conformance.
     */
    public void setConformance(final int conformance) {
        switch (conformance) {
            case SB:
            case ANSI:
                put(CONFORMANCE_PREFIX+"global", new Integer(conformance));
                break;
            default:
                // Rejected values leave the previous setting untouched.
                throw new IllegalStateException("conformance unknown.");
        }
    }

    /**
     * Set the global desired curve by name.
     *
     * @param curveName  Name of the curve used to perform Cryptographic Operations.
     */
    public void setCurve(final String curveName) {
        if (curveName == null) {
            throw new IllegalArgumentException("curve is null.");
        }
        // A copy is stored so the table never shares the caller's String.
        put(CURVE_PREFIX+"global", new String(curveName));
    }

    /**
     * Set the Global format for parameter encoding.  Either ASN1 or RAW are
     * accepted values.
     *
     * @param fmt Pre-defined constant of either ASN1 or RAW for
     *            parameter formatting.
     */
    public void setFormat(final int fmt) {
        switch (fmt) {
            case ASN1:
            case RAW:
                put(FORMAT_PREFIX+"global", new Integer(fmt));
                break;
            default:
                throw new IllegalStateException("format unknown.");
        }
    }

    /**
     * Set the global hash-type requirements. Pre-defined options
     * are available for hashed and non-hashed entities.
     *
     * @param hash Desired setting for the hash-type requirements.
     */
    public void setHashType(final int hash) {
        switch (hash) {
            case HASH:
            case NOHASH:
                put(HASH_PREFIX+"global", new Integer(hash));
                break;
            default:
                // The same message as setConformance is used here for an unknown hash type.
                throw new IllegalStateException("conformance unknown.");
        }
    }

    /**
     * Set the global compression on elliptic curve points.  UNCOMPRESSED,
     * COMPRESSED and HYBRID values are valid.
     *
     * @param comp Pre-defined constant of either of three values above
     *             for curve point compression.
     */
    public void setPtCompression(final int comp) {
        switch (comp) {
            case UNCOMPRESSED:
            case COMPRESSED:
            case HYBRID:
                put(COMPRESSION_PREFIX+"global", new Integer(comp));
                break;
            default:
                throw new IllegalStateException("compression unknown.");
        }
    }

    /**
     * Store current properties to the given stream.
     *
     * @param out Stream in which all data will be serialized.
     * @throws  IOException If writing to the stream fails.
     */
    public void store(final OutputStream out) throws IOException {
        // Writes the whole table, including any entity keys, in the form getConfig(InputStream)
        // reads back; the stream is not flushed or closed here.
        new ObjectOutputStream(out).writeObject(this);
    }
}
