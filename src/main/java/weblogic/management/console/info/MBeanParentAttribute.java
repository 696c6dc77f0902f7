package weblogic.management.console.info;

import java.io.Serializable;

import weblogic.management.WebLogicMBean;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.Helpable;
import weblogic.management.console.utils.MBeans;
import weblogic.management.runtime.RuntimeMBean;

/**
 * Represents the scoping parent attribute of a MBean.
 */
public final class MBeanParentAttribute
implements Attribute,
           Serializable,
           Helpable {

    private static final boolean VERBOSE = false;
    private String mName;
    private String mScopingBeanClass;
    private String mLabelId;

    protected MBeanParentAttribute(String scopingBeanClass, String name)
    throws Exception {
        Class scopingClass = null;
        try { scopingClass = Class.forName(scopingBeanClass); }
        catch (ClassNotFoundException cnfe) { }

        // A missing scoping class leaves it null and isAssignableFrom then throws
        // NullPointerException instead of the argument error.
        boolean isWebLogicMBean =
            (webLogicMBeanClass != null ? webLogicMBeanClass :
                (webLogicMBeanClass = classForName("weblogic.management.WebLogicMBean")))
            .isAssignableFrom(scopingClass);
        if (!isWebLogicMBean) {
            throw new IllegalArgumentException("scopingClass must extend WebLogicMBean.");
        }
        mScopingBeanClass = scopingBeanClass;
        mName = name;
        mLabelId = ConsoleUtils.getTextKeyFor(scopingBeanClass);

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
     * Will return the first parent bean in the tree that is a type of the
     * <code>scopingClass;</code>, otherwise <code>null</code>.
     */
    public Object doGet(Object currentParent)
    throws Exception {
        if (!(currentParent instanceof WebLogicMBean)) {
            throw new Exception("target bean must be a WebLogicMBean.");
        }

        WebLogicMBean current = (WebLogicMBean)currentParent;

        Class scopingClass = null;
        try { scopingClass = Class.forName(mScopingBeanClass); }
        catch (ClassNotFoundException cnfe) { }

        // runtime beans resolve server scopes directly
        if (currentParent instanceof RuntimeMBean) {
            if ((serverMBeanClass != null ? serverMBeanClass :
                    (serverMBeanClass = classForName("weblogic.management.configuration.ServerMBean")))
                .isAssignableFrom(scopingClass))
            {
                return MBeans.getServerFor((RuntimeMBean)currentParent);
            } else if (
                (serverRuntimeMBeanClass != null ? serverRuntimeMBeanClass :
                    (serverRuntimeMBeanClass = classForName("weblogic.management.runtime.ServerRuntimeMBean")))
                .isAssignableFrom(scopingClass))
            {
                return MBeans.getServerRuntimeFor(
                    (RuntimeMBean)currentParent);
            }
        }

        // iterate till parent is found
        while (null != current) {
            // The nearest ancestor of the scoping type wins, starting with the current bean
            // itself.
            if (scopingClass.isInstance(current)) {
                return current;
            } else if ((configurationMBeanClass != null ?
                    configurationMBeanClass :
                    (configurationMBeanClass = classForName("weblogic.management.configuration.ConfigurationMBean")))
                .isAssignableFrom(scopingClass))
            {
                // now check if runtimechild of configuration
                if (current instanceof RuntimeMBean) {
                    // A runtime bean whose configuration class is exactly the scoping class maps
                    // to its configuration bean; subclasses do not match.
                    Class configClass = MBeans.getConfigurationClassFor(
                        MBeans.getMBeanClassFor(current));
                    if (configClass != null && configClass.equals(scopingClass))
                    {
                        return MBeans.getConfigurationBeanFor(
                            (RuntimeMBean)current);
                    }
                }
            }

            // The walk ends when a bean has no parent, giving null.
            current = current.getParent();
        }
        return null;
    }

    public void doSet(Object parent, Object value)
    throws Exception {
        throw new Exception("Cannot do set on MBeanParentAttribute.");
    }

    public String getBeanClass() {
        // Always WebLogicMBean, so ids do not distinguish scoping classes.
        return (webLogicMBeanClass != null ? webLogicMBeanClass :
                (webLogicMBeanClass = classForName("weblogic.management.WebLogicMBean")))
            .getName();
    }

    /**
     * Gets the default value; which is always <code>null</code> for <code>MBeanParentAttribute</code>
     */
    public Object getDefault() { return null; }

    /**
     * Gets the interface description; which is always <code>null</code> for <code>MBeanParentAttribute</code>
     */
    public String getDescription() { return null; }

    public String getHelpPath() {
        StringBuffer path = new StringBuffer("popup/");
        // Help is keyed by the scoping class.
        String className = mScopingBeanClass;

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
     * for <code>MBeanParentAttribute</code>
     */
    public Number getMax() { return null; }

    /**
     * Gets the minimum if the attribute type is numeric; which is always <code>null</code>
     * for <code>MBeanParentAttribute</code>
     */
    public Number getMin() { return null; }

    public String getName() {
        return mName;
    }

    public Class getType() {
        Class result = null;
        try {
            result = Class.forName(mScopingBeanClass);
        } catch (ClassNotFoundException cnfe) {
        }
        return result;
    }

    /**
     * Gets the units if this is a numeric type; which is
     * always <code>null</code> for <code>MBeanParentAttribute</code>
     */
    public String getUnits() { return null; }

    /**
     * Gets the list of legal values; which is always <code>null</code> for <code>MBeanParentAttribute</code>
     */
    public Valid[] getValids(Object parent) { return null; }

    /**
     * Is <code>false</code> because a MBean parent attribute is never
     * changeable.
     */
    public boolean isChangeable() { return false; }

    /**
     * Gets <code>true</code> if this is the display name; which is always
     * <code>false</code> for <code>MBeanParentAttribute</code>
     */
    public boolean isDisplayName() { return false; }

    /**
     * Reports <code>true</code> if the attribute is dynamically recongfigurable
     * at runtime (versus having to restart the server); which is always <code>false</code>
     * for <code>MBeanParentAttribute</code>.
     *
     * @return <code>true</code> if the attribute is dynamically reconfigurable;
     *         <code>false</code> if the attribute requires a server restart.
     */
    public boolean isDynamic() { return false; }

    public boolean isEncrypted() { return false; }

    public boolean isInternal() { return false; }

    /**
     * Gets <code>true</code> if the attribute is a ordered set of objects; which is
     * always <code>false</code> for <code>MBeanParentAttribute</code>.
     */
       public boolean isOrdered() { return false; }

    /**
     * Gets <code>true</code> if the attribute is required; which is always <code>false</code>
     * for <code>MBeanParentAttribute</code>.
     */
    public boolean isRequired() { return false; }

    /**
     * Gets <code>true</code> if the attribute is settable; which is always <code>false</code>
     * for <code>MBeanParentAttribute</code>.
     */
    public boolean isSettable() { return false; }

    public boolean isValids() { return false; }

    /**
     * Lazily cached class lookups shared by all instances; a failed lookup throws
     * NoClassDefFoundError.
     */
    static Class webLogicMBeanClass = null;
    static Class serverMBeanClass = null;
    static Class serverRuntimeMBeanClass = null;
    static Class configurationMBeanClass = null;
}
