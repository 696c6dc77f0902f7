/*
 * Reads an object's interfaces whose names contain "MBean" and builds a JMX MBeanInfo from them,
 * then serves attribute reads, writes and operation calls on that object by reflection. The
 * constructor and readObject both run buildMBeanInfo, which gathers attributes from get/is/set
 * methods, constructors from the object's class and operations from all other interface methods.
 * While doing so, getOperations fills the transient infoToMethods map that invoke later depends
 * on. When the object is itself a DynamicMBean, getAttribute and invoke forward to it, and
 * setAttribute does so after checking the attribute name against the built info. Reflection
 * failures become JMX exceptions, and the bulk getAttributes and setAttributes put a null entry
 * for each item that fails.
 */
package weblogic.management.internal;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.IntrospectionException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanConstructorInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanOperationInfo;
import javax.management.NotCompliantMBeanException;
import javax.management.ReflectionException;

/**
*
* This class represents Info for a delegate bean for a WebLogic MBean. It interrogates
* a given WebLogic MBean and provides MbeanInfo.
*/
 public class DelegateInfo
            implements Serializable
  {
     private static final long serialVersionUID = 8237360459791676181L;
     private static final boolean verbose = false;

     /**
      * Written during serialization, but readObject replaces it with a freshly built MBeanInfo.
      */
     private MBeanInfo info;
     // mbean is the WebLogic MBean that is the delegate for
     // this info
     private Object mbean;
     private int type;
     /**
      * Links each MBeanOperationInfo built by getOperations to the Method it came from; invoke
      * looks methods up here by info object. It is transient, so readObject must recreate and
      * refill it.
      */
     private transient Map infoToMethods;
     private Class mbeanInterface;
     
    /**
     * Shared zero-length arrays for reflective calls to no-argument getters.
     */
    private static final Object[] EMPTY_ARGS = new Object[0];
    private static final Class[] EMPTY_PARAMS = new Class[0];

       /**
     *
     * Constructor that takes a WebLogic MBean and creates a DelegateInfo for it.
     *
     * @param mbean WebLogic MBean being delegated through.
     *
     * @exception NotCompliantMBeanException This is thrown if for some reason introspection
     * information on the mbean yielded a non complaint MBean.
     * @exception IntrospectionException Thrown if some introspection exception occurred
     *
     */
    public DelegateInfo(Object mbean) throws NotCompliantMBeanException,
                                          IntrospectionException
    {
       // Rejected up front because buildMBeanInfo dereferences the object straight away.
       if (mbean == null) {
            throw new IllegalArgumentException("null mbean");
        }
        this.mbean = mbean;
        // Must exist before buildMBeanInfo runs, because getOperations writes into it.
        infoToMethods = new HashMap();
        info = buildMBeanInfo(this.mbean);
    }

    /**
     * Rebuilds the operation map, which is not serialized, after reading.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores mbean; the transient map comes back null, so it is recreated before the
        // rebuild.
        in.defaultReadObject();
        infoToMethods = new HashMap();
        try {
            info = buildMBeanInfo(this.mbean);
        } catch (Exception e) {
            // Any introspection failure aborts deserialization, so no instance is left with an
            // empty operation map.
            throw new InvalidObjectException(e.toString());
        }
    }

   /**
     * Build the MBeanInfo
     */
    private MBeanInfo buildMBeanInfo(Object mbean) 
        throws NotCompliantMBeanException, IntrospectionException
    {
        // The MBeanInfo carries the concrete class name, not the name of an interface.
        String className = mbean.getClass().getName();
        // get the arrays to pass into MBeanInfo
        Class[] mbeanTypes = findMBeanInterfaces(mbean);
        // Sets drop entries that compare equal, so an attribute or operation declared identically
        // in two matching interfaces is listed once.
        Set mbeanAttrs = new HashSet();
        Set mbeanCons = new HashSet();
        Set mbeanOps = new HashSet();
        // When no interface matches, the loop never runs and the MBeanInfo has no attributes,
        // constructors or operations.
        for (int i=0; i<mbeanTypes.length; i++) {
            MBeanAttributeInfo[] mbais = getAttributes(mbeanTypes[i]);
            // Depends only on the object, not on the current interface, so each pass yields the
            // same constructor list.
            MBeanConstructorInfo[] mbcis = getConstructors(mbean);
            MBeanOperationInfo[] mboty = getOperations(mbeanTypes[i]);
            for (int j=0; j<mbais.length; j++) {
                mbeanAttrs.add(mbais[j]);
            }
            for (int j=0; j<mbcis.length; j++) {
                mbeanCons.add(mbcis[j]);
            }
            for (int j=0; j<mboty.length; j++) {
                mbeanOps.add(mboty[j]);
            }
        }
        MBeanAttributeInfo[] attrs = (MBeanAttributeInfo[])mbeanAttrs.toArray(new MBeanAttributeInfo[mbeanAttrs.size()]);
        MBeanConstructorInfo[] cons = (MBeanConstructorInfo[])mbeanCons.toArray(new MBeanConstructorInfo[mbeanCons.size()]);
        MBeanOperationInfo[] ops = (MBeanOperationInfo[])mbeanOps.toArray(new MBeanOperationInfo[mbeanOps.size()]);
        // No notifications are declared.
        MBeanNotificationInfo[] notifs = new MBeanNotificationInfo[0];
        MBeanInfo mbi = new MBeanInfo(className, "MBean Delegate", attrs, cons, ops, notifs);
        return mbi;
    }

    /**
     * Succeeds on the first public constructor found; otherwise throws NotCompliantMBeanException
     * naming the class.
     */
    private static void checkHasPublicConstructor(Object mbean)
            throws NotCompliantMBeanException
        {
        Class clz = mbean.getClass();
        Constructor[] cons = clz.getConstructors();
        if (cons != null) {
            for (int i=0; i<cons.length;i++) {
                if (Modifier.isPublic(cons[i].getModifiers())) {
                    return; // success
                }
            }
        }
        throw new NotCompliantMBeanException("no public constructor found for class: " + clz.getName());
    }

    /**
     * Class.getInterfaces returns only interfaces the concrete class declares directly, not those
     * of superclasses or superinterfaces. The returned order comes from a HashSet and is not
     * fixed.
     */
    private static Class[] findMBeanInterfaces(Object mbean)
            throws NotCompliantMBeanException {

        HashSet mbeanInterfaces = new HashSet();
        Class[] intfs = mbean.getClass().getInterfaces();
        for (int i=0; i<intfs.length; i++) {
            // Substring test on the fully qualified name, so
            // "weblogic.management.configuration.ServerMBean" matches, as does any name with
            // "MBean" anywhere in it.
            if (intfs[i].getName().indexOf("MBean") > -1) {
                mbeanInterfaces.add(intfs[i]);
            }
        }
        return (Class[])mbeanInterfaces.toArray(new Class[mbeanInterfaces.size()]);
    }

     /**
      * Looks up a public no-argument method named "get" plus the attribute name on the object's
      * own class, which need not belong to an MBean interface. For example, "ListenPort" calls
      * getListenPort().
      */
     Object getAttribute(String attribute) throws
            MBeanException, AttributeNotFoundException, ReflectionException
        {
        // if the mbean is itself a DynamicMBean, implicitly make that
        // MBeans the delegate
        if (mbean instanceof DynamicMBean) {
            return ((DynamicMBean)mbean).getAttribute(attribute);
        }
        String methodName = "get" + attribute;
        try {
            Method m = mbean.getClass().getMethod(methodName, EMPTY_PARAMS);
            Object ret = m.invoke(mbean, EMPTY_ARGS);
            return ret;
        } catch (java.lang.NoSuchMethodException e) {
            // A missing getter is reported as an unknown attribute rather than a reflection
            // failure.
            throw new AttributeNotFoundException(attribute);
        } catch (java.lang.IllegalAccessException e) {
            e.printStackTrace();
            throw new MBeanException(e);
        } catch (java.lang.IllegalArgumentException e) {
            e.printStackTrace();
            throw new MBeanException(e);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            throw new MBeanException(e);
        } catch (java.lang.Exception e) {
            // Catches anything left, such as a SecurityException from getMethod, so callers see
            // only the declared JMX exceptions.
            throw new MBeanException(e);
        }
    }

    /**
     *
     * Get a MBeanAttributeInfo for an attribute on the MBean
     *
     * @param attrName Name of attribute whose info is requested.
     *
     * @returns Null if no such attribute name exists.
     *
     */
    public MBeanAttributeInfo getAttributeInfo(String attrName) {
        // Linear scan with an exact, case-sensitive name match; the first match wins.
        MBeanAttributeInfo[] mbais = info.getAttributes();
        for (int i=0; i<mbais.length; i++) {
            if (mbais[i].getName().equals(attrName)) {
                return mbais[i];
            }
        }
        return null;
    }

    /**
     * Pairs getters and setters by the name left after the prefix. For example, getPort():int and
     * setPort(int) become one attribute "Port" with both methods. isActive() alone becomes a
     * read-only "Active".
     */
    private static MBeanAttributeInfo[] getAttributes(Class mbeanInterface)
        throws NotCompliantMBeanException, IntrospectionException
    {
        // make a map of attributes whose key is attribute name,
        // value is 2 element array of methods, one for get,
        // the other for set
        HashMap mbeanAttributes = new HashMap();
        Method[] methods = mbeanInterface.getMethods();

        for (int i=0; i<methods.length; i++) {
            Method m = methods[i];
            Class returnType = (Class)m.getReturnType();
            Class[] params = m.getParameterTypes();
            // method setter
            if (m.getName().startsWith("set") &&
                returnType == Void.TYPE &&
                params.length == 1) {
                String attrName = m.getName().substring(3);
                Method[] pair = (Method[])mbeanAttributes.get(attrName);
                if (pair == null) {
                    pair = new Method[2];
                    mbeanAttributes.put(attrName, pair);
                }
                // Slot 1 holds the setter and slot 0 the getter; either may stay null for
                // write-only or read-only attributes.
                pair[1] = m;
            }
            // method getter
            else if ((m.getName().startsWith("is") || m.getName().startsWith("get")) &&
                     returnType != Void.TYPE &&
                     params.length == 0) {
                // "is" is two characters and "get" is three. If both getX and isX exist, whichever
                // getMethods returns later overwrites slot 0.
                boolean getorIs = m.getName().startsWith("is");
                String attrName = m.getName().substring(getorIs ? 2 : 3);
                 Method[] pair = (Method[])mbeanAttributes.get(attrName);
                if (pair == null) {
                    pair = new Method[2];
                    mbeanAttributes.put(attrName, pair);
                }
                pair[0] = m;
            }
        }
        MBeanAttributeInfo[] mbeanAttrs = new MBeanAttributeInfo[mbeanAttributes.keySet().size()];
        int i = 0;
        for (Iterator iter = mbeanAttributes.keySet().iterator(); iter.hasNext(); ) {
            String key = (String)iter.next();
            Method[] pair = (Method[])mbeanAttributes.get(key);
            // The name is also used as the description. MBeanAttributeInfo checks that getter and
            // setter types agree and throws IntrospectionException when they do not.
            mbeanAttrs[i] = new MBeanAttributeInfo(key,
                                                   key,
                                                   pair[0],
                                                   pair[1]);
            i++;
        }
        return mbeanAttrs;
    }

     /**
      * The result keeps the request order and always has one entry per requested name, with null
      * where a read failed.
      */
     AttributeList getAttributes(String[] attributes) {
        AttributeList result = new AttributeList(attributes.length);
        for (int i = 0; i < attributes.length; i++) {
            try {
                result.add(new Attribute(attributes[i], this.getAttribute(attributes[i])));
            } catch (Exception e) {
                // if there's any exception at all, supply null
                // entry
                result.add(null);
            }
        }
        return result;
    }

    /**
     * getConstructors returns only public constructors; each description is "Constructor "
     * followed by the class name.
     */
    private static MBeanConstructorInfo[] getConstructors(Object mbean)
        throws NotCompliantMBeanException
    {
        Constructor[] constructors = mbean.getClass().getConstructors();
        int sz = constructors.length;
        MBeanConstructorInfo[] ret = new MBeanConstructorInfo[sz];
        for (int i=0; i<sz; i++) {
            ret[i] = new MBeanConstructorInfo("Constructor " + constructors[i].getName(),
                                              constructors[i]);
        }
        return ret;
    }

     public Object getMBean() {
        return mbean;
    }

     public MBeanInfo getMBeanInfo() {
        return this.info;
    }

    /**
     * Not static because it records each operation in infoToMethods as a side effect. Every method
     * whose name does not begin with get, is or set becomes an operation, so a name like "issue"
     * or "settle" is skipped as well.
     */
    private MBeanOperationInfo[] getOperations(Class mbeanInterface)
         throws NotCompliantMBeanException
    {
        Method[] methods = mbeanInterface.getMethods();
        Set ret = new HashSet();
        for (int i=0; i<methods.length; i++) {
            Method m = methods[i];
            String methname = m.getName();
            if (methname.startsWith("get") ||
                methname.startsWith("is") ||
                methname.startsWith("set")) {
                continue;
            }
            MBeanOperationInfo mboi = new MBeanOperationInfo(m.getName(),
                                                             m);
            ret.add(mboi);
            infoToMethods.put(mboi, m);
        }
        return (MBeanOperationInfo[])ret.toArray(new MBeanOperationInfo[ret.size()]);
    }

     /**
      * Matches operations by name only and ignores the signature, so with overloaded names the
      * first entry found in info is used. params go straight to Method.invoke.
      */
     public Object invoke(String operationName, Object[] params, String[] signature) throws
            MBeanException, ReflectionException {

        // if the mbean is itself a DynamicMBean, implicitly make that
        // MBeans the delegate
        if (mbean instanceof DynamicMBean) {
            return ((DynamicMBean)mbean).invoke(operationName, params, signature);
        }
        MBeanOperationInfo mboi = null;
        MBeanOperationInfo[] mboiArray = info.getOperations();
        for (int i=0; i<mboiArray.length; i++) {
            if (mboiArray[i].getName().equals(operationName)) {
                mboi = mboiArray[i];
                break;
            }
        }
        if (mboi == null) {
            // An unknown name raises IllegalArgumentException, not a JMX exception.
            throw new IllegalArgumentException("operation " + operationName + " not supported for " +
                                               mbean);
        }
        // The key is the same instance that getOperations put into the map, because info's arrays
        // were built from those objects.
        Method m =  (Method)infoToMethods.get(mboi);
        if (m == null) {
            // Reached only if info and infoToMethods disagree, for example if the map was not
            // refilled after deserialization.
            throw new InternalError("method null on  method descriptor " + mboi);
        } else {
            try {
                Object ret = m.invoke(mbean, params);
                return ret;
            } catch (IllegalAccessException e) {
                throw new ReflectionException(e);
            } catch (java.lang.IllegalArgumentException e) {
                throw new ReflectionException(e);
            } catch (InvocationTargetException e) {
                // Unlike getAttribute, an exception thrown by the target method is wrapped as
                // ReflectionException here.
                e.printStackTrace();
                throw new ReflectionException(e);
            } catch (Exception e) {
                throw new MBeanException(e);
            }

        }
    }

     void setAttribute(Attribute attribute) throws
            ReflectionException, MBeanException, AttributeNotFoundException, InvalidAttributeValueException {
        String attrName = attribute.getName();
        // The name must be in the built info even when the object is a DynamicMBean, so a
        // DynamicMBean's own attributes not present in the interfaces are refused.
        MBeanAttributeInfo mbai = getAttributeInfo(attrName);
        if (mbai == null) {
            throw new AttributeNotFoundException(attrName);
        }
        // if the mbean is itself a DynamicMBean, implicitly make that
        // MBeans the delegate
        if (mbean instanceof DynamicMBean) {
            ((DynamicMBean)mbean).setAttribute(attribute);
            return;
        }
        Object val = attribute.getValue();
        String methodName = "set" + attrName;
        try {
            // Resolves the setter's parameter class from the attribute's type name. For example,
            // attribute "Port" of type "int" leads to setPort(int).
            Class argType = Helper.findClass(mbai.getType());
            Class[] params = {argType};
            Method m = mbean.getClass().getMethod(methodName, params);
            Object[] args = {val};
            m.invoke(mbean, args);
            return;
       } catch (java.lang.NoSuchMethodException e) {
            throw new AttributeNotFoundException(attrName);
        } catch (java.lang.IllegalAccessException e) {
            throw new MBeanException(e);
        } catch (java.lang.IllegalArgumentException e) {
           throw new MBeanException(e);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            e.getTargetException().printStackTrace();
            // The MBeanException carries the setter's own exception rather than the reflection
            // wrapper.
            throw new MBeanException((Exception)e.getTargetException());
        } catch (java.lang.Exception e) {
            e.printStackTrace();
            throw new MBeanException(e);
        }
    }

     /**
      * Sets attributes one by one with no rollback. Each success echoes the input Attribute and
      * each failure adds null, so the output size equals the input size.
      */
     AttributeList setAttributes(AttributeList attributes) {
        int sz = attributes.size();
        AttributeList ret = new AttributeList(sz);
        // set them sequentially
        for (int i=0; i<sz; i++) {
            try {
                this.setAttribute((Attribute)attributes.get(i));
                ret.add(attributes.get(i));
            } catch (Exception e) {
                ret.add(null);
            }
        }
        return ret;
    }

    /**
     * Returns the text after the last dot: "a.b.C" gives "C"; a string without a dot comes back
     * unchanged.
     */
    private static String stripPackage(String s) {
        int ind = s.lastIndexOf('.');
        if (ind != -1) {
            return s.substring(ind+1, s.length());
        } else {
            return s;
        }
    }

    public String toString() {
        return "Delegate for mbean: " + this.mbean;
    }

 }
