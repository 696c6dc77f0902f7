package weblogic.management.console.info;

import javax.servlet.jsp.PageContext;

/**
* Base Adapter implementation that handles a single object class
* and registers itself with the AdapterRegistry on construction.
*/
public abstract class AdapterImpl implements Adapter {
    /**
     * Unused in the code shown; kept as a debug flag.
     */
    private static final boolean VERBOSE = false;

    protected String mName = null;
    protected String mObjectClassName = null;
    protected Class mObjectClass = null;

    /**
     * Both names are required and are checked before any field is set.
     */
    public AdapterImpl(String name, String objectClassName) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null.");
        }
        if (objectClassName == null) {
            throw new IllegalArgumentException("objectClassName cannot be null.");
        }
        mName = name;
        mObjectClassName = objectClassName;
        // A class that cannot be loaded is not an error: mObjectClass stays null and the adapter
        // is still registered under its class name.
        try {
            mObjectClass = Class.forName(mObjectClassName);
        } catch (Exception e) {
            // class not available; leave mObjectClass unset.
        }
        // Must stay the last step. register calls back into registerClasses, which reads
        // mObjectClassName, so the fields have to be set first.
        AdapterRegistry.getInstance().register(this);
    }

    /**
    * @return null; subclasses may return an adapter for the object.
    */
    public Adapter getAdapterFor(Object object) {
        return null;
    }

    /**
     * @return the <code>Adapter</code> which can handle this class. This method is used
     * to register the adapter with the AdapterRegistry.
     */
    public Adapter getAdapterForClass(String objectClassName) {
        // this Adapter handles this class if its indeed the object adapter's
        // class.
        if (mObjectClassName.equals(objectClassName)) {
            // Exact string match only. Unlike the registry keys, no "MBean" suffix is stripped
            // here, so "FooMBean" does not match an adapter for "Foo".
            return this;
        }
        return null;
    }

    /**
    * @return a list of attributes for this object.
    */
    public String[] getAttributeNames(Object object) {
        return new String[0];
    }

    /**
     * @return a list of attributes for this objectClass.
     */
    public String[] getAttributeNames(String objectClassName) {
        return new String[0];
    }

    public String getDialogPathFor(Object context, Object object, String actionName) throws Exception {
       // no-op.
       return null;
    }

    public String getDialogPathFor(Object context, String className, String actionName) throws Exception {
       // no-op.
       return null;
    }

    /**
     * @return a human-readable label for identification of this object.
     */
    public abstract String getDisplayName(Object object, PageContext pageContext);

    /**
     * @return the <code>Attribute</code> value to be used to display the name of this object.
     */
    public String getDisplayNameAttributeFor(Object object) {
        return "Name";
    }

    /**
     * @return the <code>Attribute</code> value to be used to display the name of this object.
     */
    public String getDisplayNameAttributeFor(String objectClassName) {
        return "Name";
    }

    /**
     * @return the displayName value of this object and null if unable to
     * retrieve the displayName value.
     */
    public String getDisplayNameFor(Object object, PageContext pageContext) {
        // retrieve the displayNameAttribute value.
        String displayNameAttribute = getDisplayNameAttributeFor(object);
        if (displayNameAttribute == null) {
            return null;
        }
        // The lookup uses the bare attribute name (e.g. "Name") as the id, not the "class.name"
        // form that BaseAttribute.getId produces.
        Attribute attribute = AttributeRegistry.getInstance().getAttribute(displayNameAttribute);
        if (attribute == null) {
            return null;
        }
        String value = null;
        // A getter that throws and a value that is not a String (ClassCastException) both end in a
        // null result.
        try {
            value = (String)attribute.doGet(object);
        } catch (Exception e) {
            // unable to read the value; return null.
        }
        return value;
    }

    /**
     * @return a unique name to locate this object in the Adapter space.
     */
    public String getName() {
        return mName;
    }

    /**
     * Register this adapter for its object class.
     */
    public void registerClasses(AdapterRegistry adapterRegistry) {
        adapterRegistry.registerForClass(this, mObjectClassName);
    }
}
