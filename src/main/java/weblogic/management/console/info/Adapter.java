package weblogic.management.console.info;

import javax.servlet.jsp.PageContext;

/**
 * Converts an object into name/value pair tuples representing the object's
 * attributes. Also provides plug point for objects association with actions.
 */
public interface Adapter
{
    /**
     * Attempt to get an adapter from this adapter for a specific object.
     * @return an Adapter that understands how to adapt <code>object</code> or null if the adapter
     * needed could not be found.
     */
    public Adapter getAdapterFor(Object object);

    /**
     * Attempt to get an adapter from this adapter for a specific bean class
     * @return an Adapter that understands how to adapt a specific MBean class for <code>beanClass</code>
     * or null if the adapter needed could not be found. The bean class must be an MBean
     * class recognized by this Adapter.
     */
    public Adapter getAdapterForClass(String beanClass);

    /**
     * @return a list of this adapters attributes for a specific object.
     */
    public String[] getAttributeNames(Object object);

    /**
     * @return a list of this adapters attributes for a specific MBean class. <code>beanClass</code> must be an
     * MBean class that is recognized by this Adapter.
     */
    public String[] getAttributeNames(String beanClass);

    /**
     * @return the dialog path for the named action on the given object, or null.
     */
    public String getDialogPathFor(Object context, Object object, String actionName) throws Exception;

    /**
     * @return the dialog path for the named action on the given class, or null.
     */
    public String getDialogPathFor(Object context, String className, String actionName) throws Exception;

    /**
     * @param pageContext specifies the context for generating a label.
     * @return a reasonable description or way to identify the object:  a tostring,
     *  toText, or name perhaps
     */
    public String getDisplayName(Object object, PageContext pageContext);

    /**
     * @return the <code>Attribute</code> value to be used to display the name of this object.
     */
    public String getDisplayNameAttributeFor(Object object);

    /**
     * @return the <code>Attribute</code> value to be used to display the name of this object.
     */
    public String getDisplayNameAttributeFor(String beanClass);

    /**
     * @return the symbolic name for this Adapter, indicative of the the type
     * of objects it adapts.
     */
    public String getName();

    /**
     * Allow the adapter to register itself for specific MBean classes
     * managed by the adapter.
     */
    public void registerClasses(AdapterRegistry adapterRegistry);
}
