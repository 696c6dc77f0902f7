/*
 * Lets the console work with any WebLogic MBean. It finds the adapter registered for an MBean's
 * concrete class. It lists attribute names either from an instance's MBean info or from the class
 * named by an id. Dialog paths and display names are handed to ActionUtils and MBeans. Adapter and
 * name lookups that fail return null or an empty array instead of throwing.
 */
package weblogic.management.console.info;

import javax.management.DynamicMBean;
import javax.management.MBeanAttributeInfo;
import javax.servlet.jsp.PageContext;

import weblogic.management.WebLogicMBean;
import weblogic.management.console.actions.internal.ActionUtils;
import weblogic.management.console.utils.MBeans;
import weblogic.management.info.ExtendedAttributeInfo;

/**
 * This class implements an Adapter that knows how to interpret,
 * manipulate and access an arbitrary MBean of the WebLogic hierarchy.
 */
public class WebLogicMBeanAdapter extends AdapterImpl {

    private static final boolean VERBOSE = false;

    public WebLogicMBeanAdapter() {
        super(
            "WebLogicMBeanAdapter",
            "weblogic.management.WebLogicMBean"
        );
    }

    public Adapter getAdapterFor(Object object) {
        if (object instanceof WebLogicMBean) {
            try {
                // The registry is queried with the object's runtime class name, not the
                // WebLogicMBean interface name; any exception during that lookup gives null.
                String adapterClassName = object.getClass().getName();
                return AdapterRegistry.getInstance().forClass(adapterClassName);
            } catch (Exception ex) {
                return null;
            }
        } else
            return null;
    }

    public Adapter getAdapterForClass(String objectClassName) {
        // Only an exact match on the class name returns this adapter; any other name, including a
        // subclass name, gives null.
        return mObjectClassName.equals(objectClassName) ? this : null;
    }

    public String[] getAttributeNames(Object mbean) {
        MBeanAttributeInfo[] infos = ((WebLogicMBean)mbean).getMBeanInfo().getAttributes();
        String[] names = new String[infos.length];
        // Every attribute info must be an ExtendedAttributeInfo, or the cast throws
        // ClassCastException.
        for (int i = 0; i < infos.length; i++)
            names[i] = ((ExtendedAttributeInfo)infos[i]).getName();
        return names;
    }

    public String[] getAttributeNames(String id) {
        // Without an instance the names come from the MBean info of the class.
        try {
            MBeanAttributeInfo[] infos = MBeans.getMBeanInfo(MBeans.getClassForName(id)).getAttributes();
            String[] names = new String[infos.length];
            for (int i = 0; i < infos.length; i++)
                names[i] = infos[i].getName();
            return names;
        } catch (Exception e) {
            // An id whose class cannot be found, or whose MBean info cannot be built, yields an
            // empty array rather than null.
            return new String[0];
        }
    }

    public String getDialogPathFor(
        Object parent,
        Object object,
        String type)
        throws Exception
    {
        String dialogJspPath = null;
        // Objects that are not DynamicMBeans get a null dialog path.
        if (object instanceof DynamicMBean)
            dialogJspPath = ActionUtils.getDialogPathFor((DynamicMBean)object);
        return dialogJspPath;
    }

    public String getDialogPathFor(
        Object parent,
        String id,
        String type)
        throws Exception
    {
        return ActionUtils.getDialogPathFor(id);
    }

    public String getDisplayName(Object mbean, PageContext context) {
        return MBeans.getDisplayName((DynamicMBean)mbean, context);
    }

    public String getDisplayNameAttributeFor(Object mbean) {
        return MBeans.getDisplayNameAttributeFor((DynamicMBean)mbean);
    }

    public String getDisplayNameAttributeFor(String objectClassName) {
        return MBeans.getDisplayNameAttributeFor(objectClassName);
    }

}
