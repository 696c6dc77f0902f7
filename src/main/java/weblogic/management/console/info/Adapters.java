/*
 * Static helpers for JSP pages that fetch the shared AdapterRegistry on each call, find an
 * adapter, and pass the same arguments on to it. Overloads taking an object use forObject, which
 * asks each registered adapter in turn; overloads taking a class name use forClass, which also
 * caches what it finds. Every helper except getDisplayName lets AdapterNotFoundException
 * propagate.
 */
package weblogic.management.console.info;

import javax.servlet.jsp.PageContext;

/**
* Utility Class, intended for use from the JSP 'runtime'.
*/
public class Adapters {
    private static final boolean VERBOSE = true;

    static public String[] getAttributeNames(Object object) throws AdapterNotFoundException {
        Adapter adapter = AdapterRegistry.getInstance().forObject(object);
        return adapter.getAttributeNames(object);
    }

    /**
     * A class lookup tries the cached class map, then the class's interfaces and superclasses,
     * then each adapter's getAdapterForClass.
     */
    static public String[] getAttributeNames(String className) throws AdapterNotFoundException {
        Adapter adapter = AdapterRegistry.getInstance().forClass(className);
        return adapter.getAttributeNames(className);
    }

    static public String getDialogPathFor(Object context, Object object, String actionName) throws Exception {
        Adapter adapter = AdapterRegistry.getInstance().forObject(object);
        return adapter.getDialogPathFor(context, object, actionName);
    }

    static public String getDialogPathFor(Object context, String objectClassName, String actionName) throws Exception {
        Adapter adapter = AdapterRegistry.getInstance().forClass(objectClassName);
        return adapter.getDialogPathFor(context, objectClassName, actionName);
    }

    /**
     * Returns null both when no adapter matches and when the adapter yields no name; other
     * exceptions still propagate.
     */
    static public String getDisplayName(Object object, PageContext pageContext) {
        String displayName = null;
        try {
            Adapter adapter = AdapterRegistry.getInstance().forObject(object);
            displayName = adapter.getDisplayName(object, pageContext);
        } catch (AdapterNotFoundException e) {
           // continue.
        }
        return displayName;
    }

    static public String getDisplayNameAttributeFor(Object object) throws AdapterNotFoundException {
        Adapter adapter = AdapterRegistry.getInstance().forObject(object);
        return adapter.getDisplayNameAttributeFor(object);
    }

    static public String getDisplayNameAttributeFor(String className) throws AdapterNotFoundException {
        Adapter adapter = AdapterRegistry.getInstance().forClass(className);
        return adapter.getDisplayNameAttributeFor(className);
    }

}
