/*
 * Exposes a fixed "Name" attribute for generic JMX MBeans, whose value is the "displayName" field
 * of the MBean's model descriptor. Reads go through a static admin MBean server handle that
 * getRMBS fetches lazily and every instance shares. Each instance registers itself with
 * AttributeRegistry when it is built. Its id, label key and help path all come from the bean class
 * plus the fixed name "Name", and most of its descriptive getters return fixed values.
 */
package weblogic.management.console.info;

import javax.management.Descriptor;
import javax.management.ObjectName;
import javax.management.modelmbean.ModelMBeanInfo;

import weblogic.management.Admin;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.DynamicMBeanWrapper;
import weblogic.management.console.utils.Helpable;
import weblogic.utils.NestedRuntimeException;

/**
 * Read-only "Name" attribute of a generic JMX MBean, taken from the
 * "displayName" field of its MBean descriptor.
 */
public class DisplayNameAttribute implements Attribute, Helpable
{
    private static final boolean 		VERBOSE 		= false;
    private static final String			ATTRIBUTENAME		= "Name";

    private static RemoteMBeanServer 	rmbs 				= null;

    private String 						mBeanClass;
    private Class 						mType;

    protected boolean 					mIsDisplayName 	= true;

    /**
     * Registering in the constructor makes each new instance known to the shared AttributeRegistry
     * before the caller uses it.
     */
    public DisplayNameAttribute(String mBeanClass) {
        this.mBeanClass = mBeanClass;
        AttributeRegistry.getInstance().register(this);
    }
    
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lookup can sit
     * inside an expression such as the cached ternary in getType.
     */
    static Class classForName(String className) {
        Class result;
        try {
            result = Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
		return result;
	}

    public Object doGet(Object mbean)
        throws Exception
    {
        // Only wrapped generic MBeans carry an ObjectName to query, so any other object fails at
        // once with an assertion error.
        if (!(mbean instanceof DynamicMBeanWrapper)) {
            throw new weblogic.utils.AssertionError("DisplayNameAttribute only works with generic JMX objects");
        }
        ObjectName objectName =
            ((DynamicMBeanWrapper)mbean).getObjectName();
        try {
            // The cast assumes the server reports model MBean info; plain MBeanInfo raises
            // ClassCastException, which the catch wraps like any other failure.
            ModelMBeanInfo mbi =
                (ModelMBeanInfo)getRMBS().getMBeanInfo(objectName);
            Descriptor descriptor = mbi.getMBeanDescriptor();
            // Gives null when the descriptor has no displayName field.
            Object name = descriptor.getFieldValue("displayName");
            return name;
        }
        catch (Exception ex) {
            // Any failure in the lookup reaches the caller as one unchecked exception that carries
            // the cause.
            throw new NestedRuntimeException (ex);
        }
    }

    public void doSet(Object mbean, Object val)
        throws Exception
    {
        Object[] args = { val };
    }

    public String getBeanClass() {
        return mBeanClass;
    }

    public Object getDefault() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public String getHelpPath()
    {
        StringBuffer helpb = new StringBuffer("popup/");
        String bc = getBeanClass();
        // "weblogic.management." is 20 characters, so substring(20) drops that prefix; e.g.
        // weblogic.management.configuration.ServerMBean gives
        // popup/configuration_ServerMBean_Name.html.
        if (bc.startsWith("weblogic.management.")) {
            helpb.append(bc.substring(20).replace('.','_'));
        } else {
            helpb.append(bc.replace('.','_'));
        }
        helpb.append("_");
        helpb.append(getName());
        helpb.append(".html");

        return (helpb.toString());
    }

    public String getId() {
        // E.g. bean class a.b.FooMBean gives the id a.b.FooMBean.Name.
        return mBeanClass + "." + ATTRIBUTENAME;
    }

   /**
     * Returns the key with which to look up the label String for this
     * <code>Attribute</code> in its resource bundle.
     */
    public String getLabelId() {
		StringBuffer bf = new StringBuffer();
        bf.append(ConsoleUtils.getTextKeyFor(getBeanClass()));
        bf.append(".label.");
        bf.append(getName());
        return bf.toString();
    }

    public Number getMax() {
        return null;
    }

    public Number getMin() {
        return null;
    }

    public String getName() {
        return ATTRIBUTENAME;
    }

    private static RemoteMBeanServer getRMBS() {
        // The handle is looked up once, on first use, and the static field then serves every
        // instance.
        if (rmbs == null) {
            rmbs = Admin.getInstance().getAdminMBeanHome().getMBeanServer();
        }
        return rmbs;
    }

    public Class getType() {
		// Caches the String class in stringClass on the first call, so later calls skip
		// Class.forName.
		return (stringClass !=null) ? stringClass : (stringClass = classForName("java.lang.String"));
    }
    static Class stringClass;

    public String getUnits() {
        return null;
    }

    public Valid[] getValids(Object mBean) throws Exception {
        return null;
    }

    public boolean isChangeable() {
        return false;
    }

    public boolean isDisplayName() {
        return true;
    }

    public boolean isDynamic() {
        return false;
    }

    public boolean isEncrypted() {
        return false;
    }

    public boolean isInternal() {
        return false;
    }

    public boolean isOrdered() {
        return false;
    }

    public boolean isRequired() {
        return true;
    }

    public boolean isSettable() {
        return true;
    }

    public boolean isValids() {
        return false;
    }
}
