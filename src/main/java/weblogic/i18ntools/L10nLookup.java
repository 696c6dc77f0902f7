/*
 * Maps message ids to localizers through one shared property table whose values hold a subsystem
 * name and a resource bundle name split by a colon. The single instance is created lazily by init,
 * which loads the system and user catalogs from every copy found through the thread context loader
 * and this class's own loader. getLocalizer looks the id up, loads the matching catalog again on a
 * miss, removes the subsystem prefix and wraps the named bundle for the requested locale. Stored
 * values are interned, and getSubSystems caches the distinct prefixes the first time it is called.
 */
package weblogic.i18ntools;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import weblogic.i18n.Localizer;

public final class L10nLookup extends Properties {
    private static boolean verbose;
    private static final String path = "weblogic/i18n/i18n.properties";
    private static final String userPath = "i18n_user.properties";
    /**
     * Shared instance that loadProps fills; it stays null until init runs, so loadProps must only
     * be reached after init has created it.
     */
    private static L10nLookup l10nLookup;
    private static volatile boolean loaded;
    /**
     * Distinct subsystem names, filled on the first getSubSystems call and not rebuilt when later
     * loads add entries.
     */
    private Vector subSystems;
    /**
     * Resolved lazily by classLiteral; it is both the lock for init and the source of this class's
     * own loader in loadProps.
     */
    static Class lookupClass;

    private L10nLookup() {
    }

    /**
     * Close failures are ignored so that the finally block in loadProps never replaces the
     * exception being handled.
     */
    private void closeIS(InputStream stream) {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
        }

    }

    public static L10nLookup getL10n() {
        init();
        return l10nLookup;
    }

    public Localizer getLocalizer(int messageId) throws MissingResourceException {
        return this.getLocalizer(messageId, Locale.getDefault());
    }

    public Localizer getLocalizer(int messageId, Locale locale) throws MissingResourceException {
        // Pads the id to at least six digits so it matches the table keys: 42 becomes "000042",
        // while 1234567 stays "1234567".
        String id = (new DecimalFormat("000000")).format((long)messageId);
        return this.getLocalizer(id, locale, false);
    }

    public Localizer getLocalizer(String messageId) throws MissingResourceException {
        return this.getLocalizer(messageId, Locale.getDefault(), false);
    }

    public Localizer getLocalizer(String messageId, Locale locale) throws MissingResourceException {
        return this.getLocalizer(messageId, locale, false);
    }

    public Localizer getLocalizer(String messageId, Locale locale, boolean detail) throws MissingResourceException {
        String resource = this.getProperty(messageId);
        if (resource == null) {
            try {
                // A non-numeric id that is missing from the table makes this throw
                // NumberFormatException, which the IOException handler does not catch.
                int id = Integer.valueOf(messageId);
                // ids below 500000 belong to the system catalog, the rest to the user catalog
                if (id < 500000) {
                    loadProps("weblogic/i18n/i18n.properties", false);
                } else {
                    loadProps("i18n_user.properties", false);
                }
            } catch (IOException e) {
            }

            resource = this.getProperty(messageId);
            if (resource == null) {
                // Reached when the reload also fails to add the key, including when reading the
                // catalog raised an IOException that was swallowed above.
                throw new MissingResourceException("No localizer class found for message id.", "unknown", messageId);
            }
        }

        if (verbose) {
            logger("Localizer is " + resource);
        }

        // the resource has the form "subsystem:bundleName"
        for(int i = 0; i < resource.length(); ++i) {
            if (resource.charAt(i) == ':') {
                ++i;
                // With resource "sub:pkg.Msgs" the colon is at index 3, i becomes 4 and the
                // substring is "pkg.Msgs"; with detail set it becomes "pkg.MsgsDetail". Only the
                // first colon counts, because the method returns inside the loop.
                resource = resource.substring(i);
                if (detail) {
                    resource = resource.concat("Detail");
                }

                if (verbose) {
                    logger("Getting bundle for " + resource);
                }

                ResourceBundle bundle = ResourceBundle.getBundle(resource, locale);
                return new Localizer(bundle);
            }
        }

        // Reached only when the stored value has no colon at all.
        throw new MissingResourceException("Invalid I18n resource for " + messageId + ". Resource is " + resource, "weblogic.i18n.Localizer", messageId);
    }

    /**
     * Looks the bundle up without the id table, first through getBundle's default loader and then
     * through the thread context loader.
     */
    public static Localizer getLocalizer(Locale locale, String bundleName) throws MissingResourceException {
        ResourceBundle bundle = null;

        try {
            if (verbose) {
                logger("using system classloader for " + bundleName);
            }

            bundle = ResourceBundle.getBundle(bundleName, locale);
        } catch (MissingResourceException e) {
            if (verbose) {
                logger("system classloader couldn't find " + bundleName);
            }

            bundle = null;
        }

        if (bundle == null) {
            ClassLoader contextLoader = Thread.currentThread().getContextClassLoader();
            if (contextLoader != null) {
                if (verbose) {
                    logger("using thread classloader for " + bundleName);
                }

                // A MissingResourceException from this second attempt propagates unchanged, since
                // it is outside the try block.
                bundle = ResourceBundle.getBundle(bundleName, locale, contextLoader);
            }
        }

        if (bundle == null) {
            // Since getBundle throws rather than return null, this is reached only when the first
            // lookup failed and the thread has no context loader.
            throw new MissingResourceException("Can't locale bundle for class", bundleName, "");
        } else {
            return new Localizer(bundle);
        }
    }

    public Vector getSubSystems() {
        if (this.subSystems == null) {
            this.subSystems = new Vector();
            Enumeration values = this.elements();

            while(values.hasMoreElements()) {
                String value = (String)values.nextElement();
                // The code 58 is ':', so "sub:pkg.Msgs" yields "sub"; a value with no colon gives
                // indexOf -1 and substring throws StringIndexOutOfBoundsException.
                String subSystem = value.substring(0, value.indexOf(58));
                if (!this.subSystems.contains(subSystem)) {
                    this.subSystems.add(subSystem);
                }
            }
        }

        return this.subSystems;
    }

    private static void init() {
        if (!loaded) {
            // Double-checked locking on the class object; the volatile flag is set only after the
            // properties are loaded, so the outer check does not pass on a partly loaded table.
            synchronized(lookupClass != null ? lookupClass : (lookupClass = classLiteral("weblogic.i18ntools.L10nLookup"))) {
                // Tested under the lock so that only one thread builds and loads the instance,
                // even if several passed the unsynchronized check.
                if (l10nLookup == null) {
                    l10nLookup = new L10nLookup();
                    if (verbose) {
                        logger("I18n properties: weblogic/i18n/i18n.properties");
                        logger("I18n user properties: i18n_user.properties");
                    }

                    try {
                        loadProps("weblogic/i18n/i18n.properties", true);
                    } catch (IOException e) {
                        // A missing system catalog is always logged, while a missing user catalog
                        // is logged only in verbose mode.
                        logger("Unable to access I18n properties file, weblogic/i18n/i18n.properties: " + e.toString());
                    }

                    try {
                        loadProps("i18n_user.properties", true);
                    } catch (IOException e) {
                        if (verbose) {
                            logger("Unable to access I18n user properties file, i18n_user.properties: " + e.toString());
                        }
                    }

                    // Set even when a load failed, so init never retries; later misses are handled
                    // by the reload in getLocalizer.
                    loaded = true;
                }
            }
        }

    }

    private static void init(URLConnection connection) {
    }

    /**
     * The call to init is reentrant during the first load: the same thread already holds the lock
     * and the instance exists, so it returns without loading again.
     */
    public void load(InputStream stream) throws IOException {
        init();
        super.load(stream);
    }

    public void load(String resourcePath) throws IOException {
        init();
        // Non-initial load: it searches only the context loader, and unreadable URLs are skipped
        // instead of aborting the load.
        loadProps(resourcePath, false);
    }

    private static void loadProps(String resourcePath, boolean initial) throws IOException {
        InputStream stream = null;
        // A set, so a URL returned by both the context loader and this class's loader is read only
        // once.
        HashSet urls = new HashSet();
        if (verbose) {
            logger("Loading props from " + resourcePath);
        }

        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Enumeration resources = loader.getResources(resourcePath);
        URL url;
        if (resources != null) {
            while(resources.hasMoreElements()) {
                url = (URL)resources.nextElement();
                if (verbose) {
                    logger("Adding " + url);
                }

                urls.add(url);
            }
        }

        // on the initial load also search this class's own loader
        if (initial) {
            // A null loader means the bootstrap loader, so the system class loader is searched
            // instead.
            loader = (lookupClass != null ? lookupClass : (lookupClass = classLiteral("weblogic.i18ntools.L10nLookup"))).getClassLoader();
            if (loader == null) {
                loader = ClassLoader.getSystemClassLoader();
            }

            Enumeration ownResources = loader.getResources(resourcePath);
            if (ownResources != null) {
                while(ownResources.hasMoreElements()) {
                    URL ownUrl = (URL)ownResources.nextElement();
                    if (verbose) {
                        logger("Adding " + ownUrl);
                    }

                    urls.add(ownUrl);
                }
            }
        }

        Iterator iterator = urls.iterator();

        while(iterator.hasNext()) {
            url = (URL)iterator.next();
            if (verbose) {
                logger("Loading from " + url);
            }

            try {
                stream = url.openStream();
                l10nLookup.load(stream);
            } catch (IOException e) {
                if (verbose) {
                    logger("Skipping " + url);
                }

                // During the initial load the first unreadable URL aborts the remaining ones, and
                // init logs the failure; otherwise loading continues with the next URL.
                if (initial) {
                    throw e;
                }
            } finally {
                l10nLookup.closeIS(stream);
            }
        }

    }

    private static void logger(String message) {
        System.out.println(message);
    }

    public Object put(Object key, Object value) {
        // Interning lets equal values share one String instance. A non-String value fails the cast
        // with ClassCastException, and a null value fails with NullPointerException.
        return super.put(key, ((String)value).intern());
    }

    static Class classLiteral(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The checked lookup failure is turned into an Error, so the lazy lock and loader
            // expressions need no try block.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static {
        verbose = false;
    }
}
