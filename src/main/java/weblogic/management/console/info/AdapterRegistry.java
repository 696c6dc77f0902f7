package weblogic.management.console.info;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
* AdapterRegistry
*/
public class AdapterRegistry {
    private static final boolean VERBOSE = false;

    private static AdapterRegistry theRegistry = null;

    private Map mName2Adapter = null;
    private Map mClass2Adapter = null;

    private AdapterRegistry() {
        mName2Adapter = new HashMap();
        mClass2Adapter = Collections.synchronizedMap(new HashMap());
    }

    /**
     * Loads a class by name and turns a missing class into NoClassDefFoundError, so callers need
     * not handle a checked exception.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * CommoMBeans' className propery may return a class name WITH the 'MBean'
     * suffix.
     */
    private String filterMBeanName(String name) {
        // Cuts a trailing "MBean": "weblogic.management.configuration.ServerMBean" becomes
        // "weblogic.management.configuration.Server", so both spellings share one key. A match
        // elsewhere in the name is left alone.
        if (name.endsWith("MBean")) {
            name = name.substring(0, name.length() - "MBean".length());
        }
        return name;
    }

    /**
    * Find an adapter that is associated with the class name.
    */
    public Adapter forClass(String objectClassName) throws AdapterNotFoundException {
        // Search order is the class-name cache, then the class's interfaces, then asking every
        // registered adapter. The first hit is cached under the filtered name, so later lookups
        // with or without the suffix take the fast path. No hit throws AdapterNotFoundException.
        Adapter adapter = null;

        // Is there a class name claiming ownership by name?
        try {
            adapter = forSpecificClass(objectClassName);
            if (adapter != null) {
                return adapter;
            }

            // If Class.forName fails, the catch below swallows it and the search falls through to
            // asking the adapters.
            if (adapter == null) {
                // try to locate the adapter the hard way
                Class objectClass = Class.forName(objectClassName);
                // try by looking at the interfaces
                adapter = recurseClass(objectClass);
            }
        } catch (Exception e) {
            // Cannot find the specified class. ignore.
        }

        if (adapter == null) {
            // Still not found.
            // Check with the adapters just to see if they will handle this class.
            Iterator mapValues = mName2Adapter.values().iterator();
            // HashMap iteration order is unspecified, so when several adapters accept the same
            // class the one chosen is not fixed.
            while (mapValues.hasNext()) {
                if (adapter == null) {
                    Adapter workAdapter = (Adapter)mapValues.next();
                    adapter = workAdapter.getAdapterForClass(objectClassName);
                } else {
                    // break out of loop -- found the adapter -- hokey.
                    break;
                }
            }
        }

        if (adapter == null) {
            // we simply could not find an adapter for this class
            throw new AdapterNotFoundException(objectClassName);
        }

        // A-Ha, success!  Let's add the adapter to our class-name cache.
        mClass2Adapter.put(filterMBeanName(objectClassName), adapter);

        return adapter;
    }

    /**
    * Find an adapter by its name.
    */
    public Adapter forName(String name) {
        Adapter ad = (Adapter)mName2Adapter.get(name);
        return ad;
    }

    /**
    * Find an adapter that is associated with an object.
    */
    public Adapter forObject(Object object) throws AdapterNotFoundException {
        // ask the adapters just to see if they will handle this object.
        Adapter adapter = null;
        // Same first-hit scan as in forClass, keyed on the object. The class cache is not
        // consulted here.
        Iterator mapValues = mName2Adapter.values().iterator();
        while (mapValues.hasNext()) {
            if (adapter == null) {
                Adapter workAdapter = (Adapter)mapValues.next();
                adapter = workAdapter.getAdapterFor(object);
            } else {
                // break out of loop -- found the adapter -- hokey.
                break;
            }
        }

        if (adapter == null) {
            // still unable to determine the adapter.
            throw new AdapterNotFoundException(object);
        }
        return adapter;
    }

    /**
    * Try look up an adapter for a specific class name
    * without any of the fancy recursion for finding the
    * adapter if it is a proxy class, subclass, etc.
    *
    * @return the Adapter or null.
    */
    public Adapter forSpecificClass(String objectClassName) {
        return (Adapter)mClass2Adapter.get(filterMBeanName(objectClassName));
    }

    /**
    * Obtain the AdapterRegistry instance
    */
    public static synchronized AdapterRegistry getInstance() {
        // Created lazily under the class lock. The three built-in adapters are registered in
        // this order, and a later adapter with the same name or class key replaces an earlier one.
        if (theRegistry == null) {
            theRegistry = new AdapterRegistry();

            // initialize with the pre-defined set of adapters.
            theRegistry.register(new CommoMBeanAdapter());
            theRegistry.register(new SecurityMBeanAdapter());
            theRegistry.register(new WebLogicMBeanAdapter());
        }
        return theRegistry;
    }

    static private Class proxyClass = null;
    static private Class objectClass = null;

    /**
    * Recursively check for a suitable Adapter in the following order,
    * 1). Look for the class name
    * 2). Look at implemented interfaces of the class.
    */
    private Adapter recurseClass(Class objectClass) {
        // Depth-first over the interfaces in declared order. Each class is checked by name before
        // its superinterfaces. Any exception yields null.
        Adapter adapter = null;
        try {
            // Look for the class name
            adapter = forSpecificClass(objectClass.getName());
            if (adapter != null) {
                return adapter;
            }

            // Look in interfaces
            Class[] interfaces = objectClass.getInterfaces();
            if (interfaces != null) {
                for (int i = 0; i < interfaces.length; i++) {
                    adapter = recurseClass(interfaces[i]);
                    if (adapter != null) {
                        return adapter;
                    }
                }
            }

            // Look in the super class, stopping at Proxy and Object.
            if (!objectClass.equals(proxyClass != null ? proxyClass : (proxyClass = classForName("java.lang.reflect.Proxy")))
             && !objectClass.equals(this.objectClass != null ? this.objectClass : (this.objectClass = classForName("java.lang.Object")))) {
                adapter = recurseClass(objectClass.getSuperclass());
                if (adapter != null) {
                    return adapter;
                }
            }
        } catch (Exception e) {
            // ignore; no adapter found.
        }
        // couldn't find adapter
        return null;
    }

    /**
    * Register an object adapter.
    */
    public void register(Adapter adapter) {
        // A second adapter with the same name replaces the first in the name map. Its classes are
        // then added through registerClasses.
        mName2Adapter.put(adapter.getName(), adapter);
        // allow the adapter to register itself for any known classes.
        adapter.registerClasses(this);
    }

    /**
    * Called by an Adapter during it's registerClasses phase
    */
    public void registerForClass(Adapter adapter, String className) {
        // Keys are filtered, so "FooMBean" and "Foo" claim the same entry, and the last
        // registration wins.
        mClass2Adapter.put(filterMBeanName(className), adapter);
    }


}
