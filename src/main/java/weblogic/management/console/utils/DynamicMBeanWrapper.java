/*
 * Presents one MBean, identified by an ObjectName, through the DynamicMBean interface by querying
 * the administration server's MBean server. All instances share one RemoteMBeanServer, fetched
 * lazily. getAttribute, getMBeanInfo and getObjectClass each fetch the MBeanInfo again and read
 * from it, so the ObjectName must be set, by the constructor or by setObjectName, before those
 * calls. Equality, hashing and toString depend only on the ObjectName.
 */
package weblogic.management.console.utils;

import java.io.StringWriter;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.modelmbean.ModelMBeanInfo;

import weblogic.management.Admin;
import weblogic.management.RemoteMBeanServer;
import weblogic.utils.NestedRuntimeException;

final public class DynamicMBeanWrapper implements DynamicMBean {

    private ObjectName mObjectName = null;

    private static final boolean VERBOSE = false;
    /**
     * Fetched on first use by getRMBS and then shared by all instances.
     */
    private static RemoteMBeanServer rmbs = null;

    public DynamicMBeanWrapper() {
    }

    public DynamicMBeanWrapper(ObjectName objectName) {
        mObjectName = objectName;
    }

    /**
     * Two wrappers are equal when their ObjectNames are equal; an object of any other type is
     * unequal.
     */
    public boolean equals(Object o) {
        if ( !(o instanceof DynamicMBeanWrapper) ) {
            return false;
        }
        DynamicMBeanWrapper dmw = (DynamicMBeanWrapper) o;
        return mObjectName.equals(dmw.getObjectName());
    }

    /**
     * Consistent with equals because it hashes only the ObjectName, returning 0 while it is unset.
     */
    public int hashCode() {
        return mObjectName == null ? 0 : mObjectName.hashCode();
    }

    /**
     * Only "Name" is resolved, as the displayName field of the MBean's model descriptor; any other
     * name yields null.
     */
    public Object getAttribute(String name) throws AttributeNotFoundException,
                                                MBeanException,
                                                ReflectionException {
        if (name.equals("Name")) {
            try {
                MBeanInfo info = getRMBS().getMBeanInfo(mObjectName);
                // The cast requires the server to describe this MBean with ModelMBeanInfo;
                // otherwise the ClassCastException is wrapped like any other failure.
                ModelMBeanInfo mmbi = (ModelMBeanInfo) info;
                return (String) mmbi.getMBeanDescriptor().getFieldValue("displayName");
            } catch (Exception e) {
                // Checked JMX failures leave as an unchecked NestedRuntimeException, so callers
                // never see the declared exceptions from this path.
                throw new NestedRuntimeException(e);
            }
        }
        return null;
    }

    public AttributeList getAttributes(String[] names) {
        return null;
    }

    public MBeanInfo getMBeanInfo() {
        try {
            return getRMBS().getMBeanInfo(mObjectName);
        } catch (Exception e) {
            throw new NestedRuntimeException(e);
        }
    }

    /**
     * Reads the interfaceclassname field of the model descriptor; unlike getAttribute, any failure
     * is printed and null is returned.
     */
    public String getObjectClass() {
        String objectClass = null;
        try {
            MBeanInfo info =  getRMBS().getMBeanInfo(mObjectName);
                ModelMBeanInfo mmbi = (ModelMBeanInfo) info;
                objectClass = (String) mmbi.getMBeanDescriptor().
				getFieldValue("interfaceclassname");
        } catch(Exception e) {
            e.printStackTrace();
        }
        return objectClass;
    }

    public ObjectName getObjectName() {
        return mObjectName;
    }

    /**
     * Resolves the server through Admin's admin MBean home once; later calls return the cached
     * reference.
     */
    private static RemoteMBeanServer getRMBS() {
        if (rmbs == null) {
            rmbs = Admin.getInstance().getAdminMBeanHome().getMBeanServer();
        }
        return rmbs;
    }

    public Object invoke(String operationName, Object[] params, String[] signature)
        throws MBeanException, ReflectionException {
        return null;
    }

    public void setAttribute(Attribute attribute) throws AttributeNotFoundException,
                                                        InvalidAttributeValueException,
                                                        MBeanException,
                                                        ReflectionException {
    }

    public AttributeList setAttributes(AttributeList attributes) {
        return null;
    }

    public void setObjectName(ObjectName o) {
        mObjectName = o;
    }

    /**
     * Builds text of the form [DynamicMBeanWrapper, ObjectName=name] from the ObjectName's own
     * toString.
     */
    public String toString() {
        StringWriter s = new StringWriter();
        s.write("[");
        s.write("DynamicMBeanWrapper, ");
        s.write("ObjectName=");
        s.write(mObjectName.toString());
        s.write("]");
        return s.toString();
    }
}
