package weblogic.management.console.info;

import java.io.Serializable;
import java.util.Collection;

import weblogic.management.WebLogicMBean;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.MBeans;

/**
 * Represents a single child attribute of a MBean.
 */
public final class MBeanChildAttribute
implements Attribute, Serializable {

    private static final boolean VERBOSE = false;
    private String mName;
    private String mLabelId;
    private String mBeanClass;

    MBeanChildAttribute(String mBeanClass, String name)
    throws Exception {

        this.mBeanClass = mBeanClass;
        mName = name;
        // Registered in the constructor, so every instance becomes visible in the registry before
        // it is fully used.
        mLabelId = ConsoleUtils.getTextKeyFor(mBeanClass);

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
     * Will return the child bean or <code>null</code> if it cannot be
     * found.  It is an <code>Exception</code> condition if more than one
     * child is found.
     */
    public Object doGet(Object parent)
    throws Exception {
        // find and return the child bean
		if (!(parent instanceof WebLogicMBean)) {
			throw new Exception("target bean must be a WebLogicMBean.");
		}

		WebLogicMBean parentBean = (WebLogicMBean) parent;
		// A missing child class propagates ClassNotFoundException to the caller.
		Class childClass = Class.forName(mBeanClass);
		Collection children = MBeans.getMBeansScopedBy(parentBean, childClass);
		if (children != null && children.size() != 0) {
			// A single child is expected; several children are an error rather than picking one.
			if (children.size() > 1) {
				throw new Exception("Unexpected state: More than one child "+
									mBeanClass+" of "+
									parentBean.getObjectName());
			}
			return children.iterator().next();
		}

		// No children, or a null collection, means no child.
		return null;
	}

	public void doSet(Object parent, Object value)
	throws Exception {
		throw new Exception("Cannot do set on MBeanChildAttribute.");
	}

	public String getBeanClass() {
		// The reported bean class is always WebLogicMBean, not the child class, so getId is
		// WebLogicMBean.name for every instance.
		return (webLogicMBeanClass != null ? webLogicMBeanClass :
				(webLogicMBeanClass = classForName("weblogic.management.WebLogicMBean")))
			.getName();
	}

	/**
	 * Gets the default value; which is always <code>null</code> for <code>MBeanChildAttribute</code>
	 */
	public Object getDefault() { return null; }

	/**
	 * Gets the interface description; which is always <code>null</code> for <code>MBeanChildAttribute</code>
	 */
	public String getDescription() { return null; }

	public String getId() {
		return getBeanClass()+"."+getName();
	}

	public String getLabelId() {
		return mLabelId;
	}

	/**
	 * Gets the maximum if the attribute type is numeric; which is always <code>null</code>
	 * for <code>MBeanChildAttribute</code>
	 */
	public Number getMax() { return null; }

	/**
	 * Gets the minimum if the attribute type is numeric; which is always <code>null</code>
	 * for <code>MBeanChildAttribute</code>
	 */
	public Number getMin() { return null; }

    public String getName() {
        return mName;
    }

	/**
	 * Returns null if the child class cannot be loaded.
	 */
	public Class getType() {
		Class result = null;
		try {
			result = Class.forName(mBeanClass);
		} catch (ClassNotFoundException cnfe) {
		}
		return result;
	}

	/**
	 * Gets the units if this is a numeric type; which is
	 * always <code>null</code> for <code>MBeanChildAttribute</code>
	 */
	public String getUnits() { return null; }

	/**
	 * Gets the list of legal values; which is always <code>null</code> for <code>MBeanChildAttribute</code>
	 */
	public Valid[] getValids(Object parent) { return null; }

	/**
	 * Is <code>false</code> because a MBean child attribute is never
	 * changeable.
	 */
	public boolean isChangeable() { return false; }

	/**
	 * Gets <code>true</code> if this is the display name; which is always
	 * <code>false</code> for <code>MBeanChildAttribute</code>
	 */
	public boolean isDisplayName() { return false; }

	/**
	 * Reports <code>true</code> if the attribute is dynamically recongfigurable
	 * at runtime (versus having to restart the server); which is always <code>false</code>
	 * for <code>MBeanChildAttribute</code>.
	 *
	 * @return <code>true</code> if the attribute is dynamically reconfigurable;
	 *         <code>false</code> if the attribute requires a server restart.
	 */
	public boolean isDynamic() { return false; }

	public boolean isEncrypted() { return false; }

	public boolean isInternal() { return false; }

	/**
	 * Gets <code>true</code> if the attribute is a ordered set of objects; which is
	 * always <code>false</code> for <code>MBeanChildAttribute</code>.
	 */
       public boolean isOrdered() { return false; }

	/**
	 * Gets <code>true</code> if the attribute is required; which is always <code>false</code>
	 * for <code>MBeanChildAttribute</code>.
	 */
	public boolean isRequired() { return false; }

	/**
	 * Gets <code>true</code> if the attribute is settable; which is always <code>false</code>
	 * for <code>MBeanChildAttribute</code>.
	 */
	public boolean isSettable() { return false; }

	public boolean isValids() { return false; }

	static Class webLogicMBeanClass = null;
}
