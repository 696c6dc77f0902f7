package com.zalmerix.ecc.system;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Maintain a List of Schemes properties which associate a String name to a scheme implementation class.
 */
public final class CryptoManager {

    // static vectors
    private static Vector schemes = new Vector();
    /**
     * Each entry is a clone of a Properties set holding "eccpresso.provider"; getProviders hands
     * out clones again, so callers never touch these entries.
     */
    private static Vector providers = new Vector();

    // cached String class
    static Class stringClass;

    /**
     *  Static initializer loads the configured providers and schemes.
     */
    static {
        // The instance is discarded; only its constructor's side effect of filling the static
        // schemes and providers vectors matters, and it runs once per class load.
        new CryptoManager();
    }

    /**
     * Represents a type of cryptographic scheme.
     *
     * @object.state immutable
     */
    public final static class Scheme {
        public final String adaptToName;
        public final String implClassName;
        public final String interfaceName;
        public final String name;

        /**
         * Constructor with all class names as Strings.
         *
         * @param name    Name of the scheme for identification.
         * @param itfs    Interface class name.
         * @param impl    Class name of the scheme implementation.
         * @param adaptTo Class which the implementation can adapt to.
         */
        protected Scheme(final String name, final String itfs, final String impl, final String adaptTo) {
            if (name == null || itfs == null || impl == null) {
                throw new IllegalArgumentException("args cannot be null.");
            }
            this.name = name;
            this.interfaceName = itfs;
            this.implClassName = impl;
            // An absent adaptTo or one equal to impl collapses to implClassName, so getInstance
            // can skip adaptation by comparing the two names.
            if (adaptTo == null || adaptTo.equals(impl)) {
                adaptToName = implClassName;
            } else {
                adaptToName = adaptTo;
            }
        }

        /**
         * Compare with Object for equality.
         *
         * @param obj Object to compare.  Scheme instance if equality is tested.
         * @return true if schemes are equal.
         */
        public final boolean equals(final Object obj) {
            if (obj instanceof Scheme) {
                final Scheme s = (Scheme)obj;
                // Identity is name plus interface only; two schemes differing just in impl or
                // adaptTo count as equal, so the first one registered wins in addScheme.
                return (name.equals(s.name) && interfaceName.equals(s.interfaceName));
            }
            return false;
        }
    }


    /**
     * Constructor CryptoManager. Loads values once for future retrieval.
     */
    private CryptoManager() {
        // crypto is loaded first so its Properties object can be reused; loadProperties clears it
        // before filling it with the scheme bundle, so the clone kept by addECProvider must be
        // taken before that.
        final Properties cryptoProps = loadProperties("crypto", null);

        if (!cryptoProps.isEmpty()) {
            addECProvider(cryptoProps);
        }

        final Properties schemeProps = loadProperties("scheme", cryptoProps);

        if (!schemeProps.isEmpty()) {
            // Keys are numbered from 1 with no gaps: Scheme.1.*, Scheme.2.*, and so on. The first
            // index missing name, impl or implBy ends the scan, so later entries after a gap are
            // never read. Example: entries 1, 2 and 4 load only 1 and 2.
            for (int i = 1;; i++) {
                final String n = schemeProps.getProperty("Scheme."+i+".name");
                // The "impl" key feeds the interface name and "implBy" the implementation class
                // name, matching the Scheme constructor's argument order.
                final String im = schemeProps.getProperty("Scheme."+i+".impl");
                final String bi = schemeProps.getProperty("Scheme."+i+".implBy");
                final String at = schemeProps.getProperty("Scheme."+i+".adaptTo");
                if (n == null || im == null || bi == null) {
                    break;
                }
                addScheme(n, im, bi, at);
            }
        }
    }

    /**
     * Adapt an instance to the given class by constructing the class from it.
     *
     * @param subClass Class to adapt to.
     * @param inst     Primary instance where all functionality is derived from.
     * @return The instance adapted to the subClass.
     * @exception ClassCastException When the sub-class cannot be adapted to
     *            from the given instance.
     */
    public final static Object adaptInstance(final Class subClass,
                        final Object inst) throws ClassCastException {
        if (subClass == null || inst == null) {
            throw new ClassCastException("args are null!");
        }

        final Constructor[] cons = subClass.getConstructors();
        final Class curClass = inst.getClass();
        // String is looked up once and cached; the check-then-set is unsynchronized, but any
        // racing thread stores the same Class.
        final Class cl = (stringClass == null) ?
            (stringClass = classForName("java.lang.String")) : stringClass;

        String algorithm = null;
        Method method = null;
        try {
            method = curClass.getMethod("getAlgorithm");
        } catch (final NoSuchMethodException e) {}

        // only use getAlgorithm when it returns a String
        if (method != null && method.getReturnType().equals(cl)) {
            try {
                algorithm = (String)method.invoke(inst);
            } catch (final Exception e) { }
        }

        // Constructors are tried in the order getConstructors returns them, and the first
        // compatible one is used; that order is not defined, so with several matches the choice
        // can vary.
        for (int i = 0; i < cons.length; i++) {
            final Class[] params = cons[i].getParameterTypes();
            try {
                if (params.length == 1) {
                    if (params[0].isAssignableFrom(curClass)) {
                        return cons[i].newInstance(inst);
                    }
                } else if (params.length == 2 && algorithm != null) {
                    int hold = -1;
                    if (params[0].equals(cl)) {
                        hold = 0;
                    } else if (params[1].equals(cl)) {
                        hold = 1;
                    }
                    // Exactly one parameter must be String and the other must accept the instance;
                    // String is checked at position 0 first, so (String, String) with a String
                    // instance picks position 0.
                    if (hold > -1 && params[((hold == 0) ? 1 : 0)].isAssignableFrom(curClass)) {
                        final Object[] args = (hold == 0) ?
                                new Object[] { algorithm, inst } : new Object[] { inst, algorithm };
                        return cons[i].newInstance(args);
                    }
                }
            } catch (final Exception e) {
                // Any construction failure, including an exception from the target constructor,
                // stops the search at once rather than trying remaining constructors.
                throw new ClassCastException(e.getMessage());
            }
        }

        throw new ClassCastException("no compatible constructor found.");
    }

    /**
     * Add a new ECCPresso-adapted provider.
     *
     * @param prop Properties describing how the provider is to function.
     */
    public final static void addECProvider(final Properties prop) {
        if (prop == null) {
            return;
        }
        final String val = prop.getProperty("eccpresso.provider");
        // Only sets naming a provider are kept; Properties equality is by contents, so an
        // identical set is not added twice.
        if (val != null && !providers.contains(prop)) {
            providers.addElement(prop.clone());
        }
    }

    /**
     * Add a new scheme with associated interface, implementation and adaptee class.
     *
     * @param name    Name of the scheme to be added.
     * @param itfs    Name of the interface (or base) class for the scheme.
     * @param impl    Class name of the implementation class for the scheme.
     * @param adaptTo Sub-class name to which the impl is successfully casted to.  Optional.
     *                If not specified, implementation is set at impl.
     */
    public final static void addScheme(final String name, final String itfs, final String impl, final String adaptTo) {
        final Scheme s = new Scheme(name, itfs, impl, adaptTo);
        // Duplicates by name and interface are silently ignored rather than replacing the earlier
        // entry.
        if (!schemes.contains(s)) {
            schemes.addElement(s);
        }
    }

    /**
     * Load the class and re-throw exceptions in java-like fashion.
     *
     * @param name Name of the class to load.
     * @return return the Class associated with the name.
     */
    static Class classForName(final String name) {
        try {
            return Class.forName(name);
        } catch (final ClassNotFoundException e) {
            // Turns the checked exception into an Error so callers need no throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Get an instance of the named type for the desired interface.
     *
     * @param itf  Interface compatible with desired instance.
     * @param name Instance identifier.
     * @return Instance of the named type for the desired interface.
     * @exception IllegalArgumentException When the instance could not be loaded.
     */
    public final static Object getInstance(final Class itf, final String name)
            throws IllegalArgumentException {
        // Both itf and name must be non-null; a null throws NullPointerException before the
        // search.
        final String itfName = itf.getName();
        for (Enumeration e = schemes.elements(); e.hasMoreElements();) {
            final Scheme s = (Scheme)e.nextElement();
            if (itfName.equals(s.interfaceName) && name.equals(s.name)) {
                try {
                    Class implClass = Class.forName(s.implClassName);
                    // The implementation class needs an accessible no-argument constructor.
                    Object impl = implClass.newInstance();
                    if (!s.implClassName.equals(s.adaptToName)) {
                        implClass = Class.forName(s.adaptToName);
                        impl = adaptInstance(implClass, impl);
                    }
                    // When no adaptation happens this checks the impl class against itself, so it
                    // only has effect after adaptInstance.
                    if (!implClass.isAssignableFrom(impl.getClass())) {
                        throw new IllegalArgumentException("not derived.");
                    }
                    return impl;
                } catch (final Exception ex) {
                    // Every failure, including an unloadable class or failed adaptation, surfaces
                    // as IllegalArgumentException carrying only the message.
                    throw new IllegalArgumentException(ex.getMessage());
                }
            }
        }
        throw new IllegalArgumentException(name + " not found.");
    }

    /**
     * Return a copy of the providers.
     *
     * @return a copy of the registered provider properties.
     */
    public final static Properties[] getProviders() {
        final Properties[] p = new Properties[providers.size()];
        int i = 0;
        for (Enumeration e = providers.elements(); e.hasMoreElements();) {
            p[i++] = (Properties)((Properties)e.nextElement()).clone();
        }
        return p;
    }

    /**
     *  Load a property set from a resource file.
     *
     * @param name  Name of the resource file to load (root).
     * @param input Properties into which the file's contents are loaded.
     * @return Properties with values in the named resource bundle.
     */
    private Properties loadProperties(final String name, Properties input) {
        // A passed-in set is cleared and refilled, not merged, and the same object is returned.
        Properties result = (input == null) ?
             new Properties() : input;
        result.clear();
        try {
            final ResourceBundle rb = ResourceBundle.getBundle(name);
            for (Enumeration e = rb.getKeys(); e.hasMoreElements();) {
                final String key = (String)e.nextElement();
                Object value = rb.getObject(key);
                // Non-String bundle values are dropped, so the result holds only String pairs as
                // Properties expects.
                if (value instanceof String) {
                    result.put(key, value);
                }
            }
        } catch (MissingResourceException e) {
             // A missing bundle yields an empty set; callers treat empty as "nothing configured".
             return result;
        }
        return result;
    }

    /**
     * Return an Array of Schemes iff a scheme is loaded.
     *
     * @return Array of Schemes iff a scheme is loaded, else empty array.
     */
    public final static Scheme[] getSchemes() {
        if (schemes.size() > 0) {
            final Scheme[] s = new Scheme[schemes.size()];
            schemes.copyInto(s);
            return s;
        }
        return new Scheme[0];
    }

}
