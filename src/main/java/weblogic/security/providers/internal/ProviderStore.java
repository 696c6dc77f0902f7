package weblogic.security.providers.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.management.JMException;
import javax.management.ObjectName;
import javax.management.modelmbean.RequiredModelMBean;

import weblogic.management.security.ProviderMBean;

/**
 * What a default provider keeps (users, groups, roles, policies): a properties file named after
 * the realm and the provider in the domain's root directory (weblogic.RootDirectory). Providers of
 * the same realm and name share one store in a server.
 */
public final class ProviderStore {

    private static final Map stores = new HashMap();

    private final File file;
    private final Properties props = new Properties();

    private ProviderStore(File file) {
        this.file = file;
        if (file.isFile()) {
            try {
                FileInputStream in = new FileInputStream(file);
                try {
                    props.load(in);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                throw new SecurityException("Cannot read the provider store " + file + ": " + e);
            }
        }
    }

    public static ProviderStore forProvider(ProviderMBean mbean) {
        return forProvider(mbean.getRealm().getName(), mbean.getName());
    }

    /** The store of the provider whose MBean this is (its Realm and Name attributes). */
    public static ProviderStore forMBean(RequiredModelMBean mbean) throws JMException {
        ObjectName realm = new ObjectName(String.valueOf(mbean.getAttribute("Realm")));
        return forProvider(realm.getKeyProperty("Name"), (String) mbean.getAttribute("Name"));
    }

    public static ProviderStore forProvider(String realm, String provider) {
        String name = realm + "_" + provider + ".properties";
        return forFile(new File(System.getProperty("weblogic.RootDirectory", "."), name));
    }

    public static synchronized ProviderStore forFile(File file) {
        String key = file.getAbsolutePath();
        ProviderStore s = (ProviderStore) stores.get(key);
        if (s == null) {
            s = new ProviderStore(file.getAbsoluteFile());
            stores.put(key, s);
        }
        return s;
    }

    public synchronized String get(String key) {
        return props.getProperty(key);
    }

    public synchronized void put(String key, String value) {
        props.setProperty(key, value);
        save();
    }

    public synchronized void remove(String key) {
        if (props.remove(key) != null) save();
    }

    /** The rest of each key that starts with the prefix, sorted. */
    public synchronized List keys(String prefix) {
        List l = new ArrayList();
        for (Enumeration e = props.propertyNames(); e.hasMoreElements(); ) {
            String k = (String) e.nextElement();
            if (k.startsWith(prefix)) l.add(k.substring(prefix.length()));
        }
        Collections.sort(l);
        return l;
    }

    private void save() {
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                props.store(out, "security provider store");
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw new SecurityException("Cannot write the provider store " + file + ": " + e);
        }
    }
}
