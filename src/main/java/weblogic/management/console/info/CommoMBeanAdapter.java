/*
 * Resolves console adapters and attribute names for dynamic MBeans by reading model MBean info
 * from the admin server's remote MBean server. An MBean handle (wrapper or ObjectName) or a class
 * name leads to a ModelMBeanInfo, whose "interfaceclassname" descriptor field picks an adapter
 * from AdapterRegistry. Attribute names come either from the MBean's own info or from the
 * "expandedMBeanInstanceInfo" attribute of the type object. Dialog paths and display names are
 * delegated to ActionUtils and MBeans. The server handle is fetched lazily and cached in one
 * static field shared by all instances, and lookup failures end in null or an empty array rather
 * than exceptions.
 */
package weblogic.management.console.info;

import javax.management.DynamicMBean;
import javax.management.MBeanAttributeInfo;
import javax.management.ObjectName;
import javax.management.modelmbean.ModelMBeanInfo;
import javax.servlet.jsp.PageContext;

import weblogic.management.Admin;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.commo.Commo;
import weblogic.management.console.actions.internal.ActionUtils;
import weblogic.management.console.utils.DynamicMBeanWrapper;
import weblogic.management.console.utils.MBeans;

/**
 * <code>CommoMBeanAdapter</code>
 **/
public class CommoMBeanAdapter extends AdapterImpl {

    /**
     * Supplies a fixed adapter name and the DynamicMBean interface name to AdapterImpl.
     */
    public CommoMBeanAdapter() {
        super("CommoMBeanAdapter", "javax.management.DynamicMBean");
    }

    /**
     * @param name
     * @param interfaceClassName
     **/
    public CommoMBeanAdapter(String name, String interfaceClassName) {
        super(name, interfaceClassName);
    }

    /**
     * Only a DynamicMBeanWrapper or an ObjectName can be resolved, and any other argument gives
     * null. A wrapper with no name also gives null. The model info's "interfaceclassname"
     * descriptor field then picks the adapter from the registry.
     */
    public weblogic.management.console.info.Adapter getAdapterFor(Object mbean) {

        // Try to get ObjectName:
        ObjectName oName = null;
        if (mbean instanceof DynamicMBeanWrapper) {
            oName = ((DynamicMBeanWrapper) mbean).getObjectName();
        } else if (mbean instanceof ObjectName) {
            oName = (ObjectName) mbean;
        }

        // No ObjectName => No Adapter:
        if (oName == null) {

            return null;
        }

        // Determine if we have a superclass Adapter:
        final Object target = null;
        try {

            // If the server returns info that is not a ModelMBeanInfo, this cast throws. That case
            // is caught below along with a missing MBean, and the method returns null.
            final ModelMBeanInfo mmbInfo = (ModelMBeanInfo) getRMBS().getMBeanInfo(oName);

            final String className = (String) mmbInfo.getMBeanDescriptor().getFieldValue("interfaceclassname");
            if (className != null) {

                // For this object
                return AdapterRegistry.getInstance().forClass(className);
            }

        } catch (Exception exception) {
            // not found, do nothing
        }

        // No extension => No Adapter:
        return null;
    }

    /**
     * Returns this adapter for its own class name. For any other name it reads the type's expanded
     * instance info and follows its "interfaceclassname" field, giving null when the lookup fails
     * or the field is absent.
     */
    public weblogic.management.console.info.Adapter getAdapterForClass(String className) {

        if (mObjectClassName.equals(className)) {

            // For this class
            return this;
        }

        // Try to get ModelMBeanInfo of definition:
        try {

            // Strip a trailing "MBean" suffix:
            String tempClassName = className;
            // For example, "FooMBean" becomes "Foo" before it is passed to
            // Commo.getTypeObjectName, and a name without the suffix is passed unchanged.
            if (tempClassName.endsWith("MBean")) {

                tempClassName = tempClassName.substring(0, tempClassName.length() - "MBean".length());
            }
            final ModelMBeanInfo mmbInfo =
                    (ModelMBeanInfo) getRMBS().getAttribute(Commo.getTypeObjectName(tempClassName),
                            "expandedMBeanInstanceInfo");

            String superClassName = (String) mmbInfo.getMBeanDescriptor().getFieldValue("interfaceclassname");
            // The registry is asked only when the field names a different class. When the names
            // are equal the code falls through to the next check, which returns this adapter.
            if (superClassName != null && !superClassName.equals(className)) {

                // For this super-class
                return AdapterRegistry.getInstance().forClass(superClassName);
            }
            // A type whose info names the class itself is a type of this adapter.
            if (className.equals(superClassName)) {
                return this;
            }

        } catch (Exception e) {
            // No MBeanInfo => No Adapter:
        }

        // No extension => No Adapter:
        return null;
    }

    /**
     * Reads names from the MBean's own info. The cast sits inside the try, so a non-DynamicMBean
     * has its stack trace printed and gets the empty array.
     */
    public String[] getAttributeNames(Object mbean) {


        String[] attributeNames = new String[0];
        try {

            final MBeanAttributeInfo[] mbai = ((DynamicMBean) mbean).getMBeanInfo().getAttributes();
            attributeNames = new String[mbai.length];
            for (int i = 0; i < mbai.length; i++) {

                attributeNames[i] = mbai[i].getName();
            }

        } catch (Exception exception) {

            exception.printStackTrace();
        }

        return attributeNames;
    }

    /**
     * Same listing as above, but read from the type's "expandedMBeanInstanceInfo" after the same
     * suffix stripping, so "FooMBean" and "Foo" name the same type.
     */
    public String[] getAttributeNames(String mbeanClassName) {


        String[] attributeNames = new String[0];
        try {

            // Strip a trailing "MBean" suffix:
            String tempClassName = mbeanClassName;
            if (tempClassName.endsWith("MBean")) {

                tempClassName = tempClassName.substring(0, tempClassName.length() - "MBean".length());
            }

            final ModelMBeanInfo mmbInfo =
                    (ModelMBeanInfo) getRMBS().getAttribute(Commo.getTypeObjectName(tempClassName),
                            "expandedMBeanInstanceInfo");
            final MBeanAttributeInfo[] mbais = mmbInfo.getAttributes();
            attributeNames = new String[mbais.length];
            for (int i = 0; i < mbais.length; i++) {

                attributeNames[i] = mbais[i].getName();
            }

        } catch (Exception exception) {

            exception.printStackTrace();
        }

        return attributeNames;
    }

    /**
     * Only DynamicMBeans get a path, and anything else gives null. The context and attribute name
     * are ignored.
     */
    public String getDialogPathFor(Object context, Object mbean, String attributeName) throws Exception {


        String dialogPath = null;
        if (mbean instanceof DynamicMBean) {

            dialogPath = ActionUtils.getDialogPathFor((DynamicMBean) mbean);
        }

        return dialogPath;
    }

    public String getDialogPathFor(Object context, String mbeanClass, String attributeName) throws Exception {
        return ActionUtils.getDialogPathFor(mbeanClass);
    }

    /**
     * The cast is outside any try, so a non-DynamicMBean throws ClassCastException to the caller.
     */
    public String getDisplayName(Object mbean, PageContext context) {
        return (MBeans.getDisplayName((DynamicMBean) mbean, context));
    }

    public String getDisplayNameAttributeFor(Object mbean) {
        return (MBeans.getDisplayNameAttributeFor((DynamicMBean) mbean));
    }

    public String getDisplayNameAttributeFor(String className) {
        return (MBeans.getDisplayNameAttributeFor(className));
    }

    //////////////////////////////////////////////////////////////////////////
    private static RemoteMBeanServer rmbs = null;

    /**
     * Looks the server up from the admin home on the first call and keeps it in a static field
     * shared by every instance, so later calls skip the lookup.
     */
    private static RemoteMBeanServer getRMBS() {

        if (rmbs == null) {
            rmbs = Admin.getInstance().getAdminMBeanHome().getMBeanServer();
        }

        return rmbs;
    }

    private static final boolean VERBOSE = false;

}
