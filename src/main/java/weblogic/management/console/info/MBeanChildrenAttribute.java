package weblogic.management.console.info;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Collection;

import weblogic.management.WebLogicMBean;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.Helpable;
import weblogic.management.console.utils.MBeans;

/**
 * Represents a set of children of the same type of a MBean.
 */
public final class MBeanChildrenAttribute
implements Attribute,
           Serializable,
           Helpable
{

    private static final boolean VERBOSE = false;
    private String mName;
    private String mLabelId;
    private String mBeanClass;
    private Class mType;

    MBeanChildrenAttribute(
		String mBeanClass,
		String name)
	throws Exception {

        this.mBeanClass = mBeanClass;
        // Builds the array class name, for example
        // [Lweblogic.management.configuration.ServerMBean; for ServerMBean; a missing class fails
        // the constructor.
        mType = Class.forName("[L"+mBeanClass+";");
        mName = name;
        // Labels use the plural short text key of the child class.
        mLabelId = ConsoleUtils.getTextKeyFor(mBeanClass)+".plural.short";

        AttributeRegistry ar = AttributeRegistry.getInstance();
        ar.register(this);
    }

    static private Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /**
     * Will return an array of the child beans; the array is empty if none
     * are found.
     */
    public Object doGet(Object parent)
    throws Exception {
        if (!(parent instanceof WebLogicMBean)) {
            throw new Exception("target bean must be a WebLogicMBean.");
        }
        Class childClass = null;
        // A missing child class leaves childClass null, so the array creation below throws.
        try { childClass = Class.forName(mBeanClass); }
        catch (ClassNotFoundException cnfe) { }

        Collection children =
            MBeans.getMBeansScopedBy((WebLogicMBean)parent, childClass);

        // The array is typed to the child class so callers can cast it to the concrete array type;
        // size 0 when there are no children.
        Object[] array = (Object[])Array.newInstance(childClass,
            (children == null ? 0 : children.size()));
        if (children != null) {
            children.toArray(array);
        }
        return array;
    }

    public void doSet(Object parent, Object value)
    throws Exception {
        throw new Exception("Cannot do set on MBeanChildrenAttribute.");
    }

    public String getBeanClass() {
        // Always WebLogicMBean, so the id does not name the child class.
        return (webLogicMBeanClass != null ? webLogicMBeanClass :
                (webLogicMBeanClass = classForName("weblogic.management.WebLogicMBean")))
            .getName();
    }

    /**
     * Gets the default value; which is always <code>null</code> for <code>MBeanChildrenAttribute</code>
     */
    public Object getDefault() { return null; }

    /**
     * Gets the interface description; which is always <code>null</code> for <code>MBeanChildrenAttribute</code>
     */
    public String getDescription() { return null; }

    public String getHelpPath() {
        StringBuffer path = new StringBuffer("popup/");
        // Help is keyed by the child class, unlike getBeanClass.
        String className = mBeanClass;

        if (className.startsWith("weblogic.management.")) {
            path.append(className.substring("weblogic.management.".length())
                                 .replace('.','_'));
        } else {
            path.append(className.replace('.','_'));
        }

        // class
        path.append("_");

        // attribute name
        path.append(mName);

        path.append(".html");

        return path.toString();
    }

    public String getId() {
        return getBeanClass()+"."+getName();
    }

    public String getLabelId() {
        return mLabelId;
    }

    /**
     * Gets the maximum if the attribute type is numeric; which is always <code>null</code>
     * for <code>MBeanChildrenAttribute</code>
     */
    public Number getMax() { return null; }

    /**
     * Gets the minimum if the attribute type is numeric; which is always <code>null</code>
     * for <code>MBeanChildrenAttribute</code>
     */
    public Number getMin() { return null; }

    public String getName() {
        return mName;
    }

    public Class getType() {
        return mType;
    }

    /**
     * Gets the units if this is a numeric type; which is
     * always <code>null</code> for <code>MBeanChildrenAttribute</code>
     */
    public String getUnits() { return null; }

    /**
     * Gets the list of legal values; which is always <code>null</code> for <code>MBeanChildrenAttribute</code>
     */
    public Valid[] getValids(Object parent) { return null; }

    /**
     * Is <code>false</code> because a MBean children attribute is never
     * changeable.
     */
    public boolean isChangeable() { return false; }

    /**
     * Gets <code>true</code> if this is the display name; which is always
     * <code>false</code> for <code>MBeanChildrenAttribute</code>
     */
    public boolean isDisplayName() { return false; }

    /**
     * Reports <code>true</code> if the attribute is dynamically recongfigurable
     * at runtime (versus having to restart the server); which is always <code>false</code>
     * for <code>MBeanChildrenAttribute</code>.
     *
     * @return <code>true</code> if the attribute is dynamically reconfigurable;
     *         <code>false</code> if the attribute requires a server restart.
     */
    public boolean isDynamic() { return false; }

    public boolean isEncrypted() { return false; }

    public boolean isInternal() { return false; }

    /**
     * Gets <code>true</code> if the attribute is a ordered set of objects; which is
     * always <code>false</code> for <code>MBeanChildrenAttribute</code>.
     */
       public boolean isOrdered() { return false; }

    /**
     * Gets <code>true</code> if the attribute is required; which is always
     * <code>false</code> for <code>MBeanChildrenAttribute</code>.
     */
    public boolean isRequired() { return false; }

    /**
     * Gets <code>true</code> if the attribute is settable; which is always
     * <code>false</code> for <code>MBeanChildrenAttribute</code>.
     */
    public boolean isSettable() { return false; }

    public boolean isValids() { return false; }

    static Class webLogicMBeanClass = null;
}
