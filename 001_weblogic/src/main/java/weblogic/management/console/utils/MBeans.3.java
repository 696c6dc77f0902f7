package weblogic.management.console.utils;

import bsh.Interpreter;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.management.DynamicMBean;
import javax.management.MBeanAttributeInfo;

import weblogic.management.Admin;
import weblogic.management.MBeanCreationException;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.RepositoryMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.WebServerMBean;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.info.ExtendedAttributeInfo;
import weblogic.management.info.ExtendedInfo;
import weblogic.management.internal.Helper;
import weblogic.management.runtime.DeploymentTaskRuntimeMBean;
import weblogic.management.runtime.RuntimeMBean;
import weblogic.utils.NestedRuntimeException;
import weblogic.utils.StringUtils;

/**
 *  Utility class for working with webLogicMBeans.
 *
 */
public abstract class MBeans {
    private static final Map DESCRIPTOR_IMPL_REWRITE;

    /**
     * One interpreter serves every legal check. Each check rebinds "value" and "self" on it before
     * evaluating, so the bindings from the last check stay set between calls.
     */
    private static Interpreter checker = new Interpreter();

    /**
     *  See if the legalCheck attribute of an attribute
     *  being cloned is true.  Take into account:
     *  <ul compact>
     *   <li> null legalCheck ==> true
     *   <li> short circuit for "value != null"
     *   <li> run the compiled script otherwise
     *  </ul>
     */
    private static boolean checkCloneValueIsLegal(
            DynamicMBean bean, ExtendedAttributeInfo info, Object value) {
        long start;
        long stop;
        String legalCheck = info.getLegalCheck();

        if (legalCheck != null) {
            // The most common check is answered without running the interpreter. A null value
            // still goes through eval.
            if (value != null && "value != null".equals(legalCheck)) {
                return true;
            } else {
                // "self" is the clone passed in by filterAttrValue, so the check is judged against
                // the new bean rather than the source.
                checker.setVariable("value", value);
                checker.setVariable("self", bean);

                Object result = null;
                try {
                    start = System.currentTimeMillis();
                    result = checker.eval(legalCheck);
                    stop = System.currentTimeMillis();
                } catch (Exception e) {
                    // Any error while evaluating the script counts as illegal, and the value is
                    // not copied.
                    return false;
                }

                // Only a Boolean true result passes. A null result or a result of any other type
                // is treated as illegal.
                if (result == null) return false;
                try {
                    if (! ((Boolean)result).booleanValue()) return false;
                } catch (ClassCastException cce) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     *  Creates a new mbean that is an attribute for attribute
     *  copy of src, but has a new name.  The parent for the
     *  new mbean will be src's parent.  If src is a ServerMBean
     *  this method will also add the new server as a target
     *  of every deployment of src, except WebServerMBeans.
     */
    public static DynamicMBean clone(final DynamicMBean source,
            final String newName) throws Exception {
        // The clone is created under the source's parent, so it becomes a sibling of the source.
        DynamicMBean parent = getParent(source);

        final DynamicMBean clone = MBeans.createMBean(newName,
                getMBeanClassFor(source), parent);

        copyValues(source, clone);

        //
        // This next part is just an optimization that can be removed
        // if it is not working well.  It does not really add any
        // behavior.
        //
        if (source instanceof ServerMBean) {
            // The clone is created from the source's class, so the cast to ServerMBean below
            // holds.
            final DeploymentMBean[] deploys =
                    ((ServerMBean) source).getDeployments();

            for (int i = 0; i < deploys.length; i++) {
                //Do not process WebServerMBeans - they are already taken care
                // of.
                if (deploys[i] instanceof WebServerMBean) {
                    continue;
                }
                // Each deployment of the source, except WebServerMBeans, gains the clone as an
                // extra target.
                deploys[i].addTarget((ServerMBean) clone);
            }
        }
        return clone;
    }

    //
    //  Copies the writable attributes of source into clone, skipping
    //  values equal to the default and values that fail their legal
    //  check; read-only attributes that name child mbeans in both
    //  source and clone are copied recursively.
    //
    private static void copyValues(final DynamicMBean source,
            final DynamicMBean clone) throws Exception {

        String attrName;
        int i;

        // The hack is switched on for both beans here and always switched off in the finally
        // block, even when copying throws.
        try {
            //
            //  set localize hack on
            //
            if (clone instanceof WebLogicMBean) {
                Helper.toggleYeahImLocalizingHack(true,
                        ((WebLogicMBean) clone).getObjectName());
            }
            if (source instanceof WebLogicMBean) {
                Helper.toggleYeahImLocalizingHack(true,
                        ((WebLogicMBean) source).getObjectName());
            }

            final ArrayList children = new ArrayList();
            final ArrayList writeAble = new ArrayList();

            // Attribute names come from the clone's info. The source is then read by the same
            // names, so both beans must expose them.
            final MBeanAttributeInfo[] attrs =
                    clone.getMBeanInfo().getAttributes();

            for (i = 0; i < attrs.length; i++) {
                final ExtendedAttributeInfo eInfo =
                        (ExtendedAttributeInfo) attrs[i];
                attrName = eInfo.getName();

                //
                //  never muck with names, types, parents
                //
                if (attrName.equals("Name") || attrName.equals("ObjectName")
                        || attrName.equals("Type")
                        || attrName.equals("Parent")) {
                    continue;
                }

                // Read-only attributes are collected as possible child references. Only those
                // whose values are WebLogicObjectNames in both beans are recursed into.
                if (attrs[i].isWritable()) {
                    if (filterAttrValue(clone, source, eInfo)) {
                        writeAble.add(attrs[i].getName());
                    }
                } else {
                    children.add(attrs[i].getName());
                }
            }

            final String[] attNames = new String[writeAble.size()];
            writeAble.toArray(attNames);
            // All accepted values are set in one batch. Filtered-out attributes keep whatever
            // value the newly created clone already has.
            clone.setAttributes(source.getAttributes(attNames));

            //
            //  now clone any children
            //
            final Iterator it = children.iterator();
            while (it.hasNext()) {
                attrName = (String) it.next();
                final Object srcChild = source.getAttribute(attrName);
                final Object cloneChild = clone.getAttribute(attrName);

                if (srcChild != null && cloneChild != null
                        && srcChild instanceof WebLogicObjectName
                        && cloneChild instanceof WebLogicObjectName) {
                    try {
                        // Recursion copies a source child into the clone's matching child. A child
                        // that cannot be looked up or copied is skipped without failing the clone.
                        copyValues(getMBean((WebLogicObjectName) srcChild),
                                getMBean((WebLogicObjectName) cloneChild));
                    } catch (Exception e) {
                        // children that cannot be found are skipped
                    }
                }
            }

        } finally {
            //
            //  set localize hack off
            //
            if (clone instanceof WebLogicMBean) {
                Helper.toggleYeahImLocalizingHack(false,
                        ((WebLogicMBean) clone).getObjectName());
            }
            if (source instanceof WebLogicMBean) {
                Helper.toggleYeahImLocalizingHack(false,
                        ((WebLogicMBean) source).getObjectName());
            }
        }
    }

    /**
     *  Create a new WebLogicMBean of a given type.
     *  A createAdminMBean message is sent to the
     *  MBeanHome.
     *
     *  At the moment only MBeans that extend
     *  XMLElementMBean, ComponentMBean or ConfigurationMBean
     *  can be created this way.
     */
    public static DynamicMBean createMBean(String name, Class mbeanClass,
            final DynamicMBean parent) throws Exception {

        //
        //   Make sure we have a parent
        //
        if (parent == null) {
            // The parent must be a WebLogicMBean with a non-null object name. Otherwise the call
            // fails before anything is created.
            throw new weblogic.utils.AssertionError("Parent is null");
        } else if (!(parent instanceof WebLogicMBean)) {
            throw new weblogic.utils.AssertionError(
                    "Custom parents not yet implemented");
        }

        if (((WebLogicMBean) parent).getObjectName() == null) {
            throw new weblogic.utils.AssertionError("Parent name is null");
        }

        //
        //   If we don't have a name, call up a name out of thin air. ;)
        //
        if (StringUtils.isEmptyString(name)) {
            // An empty or missing name is replaced with an automatic one, for example
            // "Foo-<current millis>" for a FooMBean class.
            name = getAutoName(mbeanClass);
        }

        // A DomainMBean's own name is the domain. For any other parent, the domain is taken from
        // its object name.
        final String domainName = (parent instanceof DomainMBean) ? ((WebLogicMBean) parent).getName()
                : ((WebLogicMBean) parent).getObjectName().getDomain();

        //
        //  Special handling for creating XMLElements - in the case of
        //  descriptors - these are not created through the MBeanHome
        //  but instantiated directly and handed to the parent.
        //
        if (XMLElementMBean.class.isAssignableFrom(mbeanClass)) {
            final String fullName = mbeanClass.getName();
            final Class parentClass = getMBeanClassFor(parent);

            //  get descriptor name - ex: for p.FooBeanMBean the
            //   descriptorname is FooBean
            //  the parent has a setter (or adder) that takes a FooBean -
            //   call it with a newly constructed FooBeanMBeanImpl
            final String descriptorName = fullName.substring(
                    fullName.lastIndexOf('.') + 1, fullName.indexOf("MBean"));
            XMLElementMBean eMbean = null;
            Method setMethod = null;
            Method addMethod = null;

            // Look up the parent's setter or adder for the element
            try {
                // A setter is preferred. The adder is looked up only when the parent has no
                // setter, and having neither raises MBeanCreationException.
                setMethod = ReflectUtils.getSetter(parentClass.getName(),
                        mbeanClass, false);
            } catch (NoSuchMethodException nsme) {
                //no setter! try an adder.
                try {
                    addMethod = ReflectUtils.getAdder(parentClass.getName(),
                            mbeanClass);
                } catch (NoSuchMethodException mfe) {
                    throw new MBeanCreationException(
                            "Error obtaining either a setter or"
                                    + " adder for Descriptor MBean: "
                                    + descriptorName + " - " + mfe.getMessage());
                }
            }

            //
            //   We now have the methods, build the Mbean and
            //    call the method on the parent with it.
            //
            eMbean = doActualCreation(mbeanClass, name, (WebLogicMBean) parent);
            final XMLElementMBean[] args = new XMLElementMBean[1];
            args[0] = eMbean;
            if (setMethod != null && parent != null) {
                setMethod.invoke(parent, args);
            } else if (addMethod != null && parent != null) {
                addMethod.invoke(parent, args);
            }

            return eMbean;

        }

        //
        //  handle special Management bean creation
        //  here we need to create the Application bean
        //  and then create the component bean under
        //  the app bean
        //
        else if (ComponentMBean.class.isAssignableFrom(mbeanClass)) {
            // A component is created under a new Application of the same name, so two admin MBeans
            // are made for one call.
            ApplicationMBean appBean =
                    (ApplicationMBean) getMBeanHome().createAdminMBean(name,
                            "Application", domainName);

            return (ComponentMBean) getMBeanHome().createAdminMBean(name,
                    getMBeanTypeFor(mbeanClass), domainName, appBean);
        }

        //
        //  handle the generic case - beans under the domain are
        //  created in it by name, all others in the parent's domain
        //  with a null parent
        //
        else if (ConfigurationMBean.class.isAssignableFrom(mbeanClass)) {
            final String mbeanTypeStr = getMBeanTypeFor(mbeanClass);
            if (parent instanceof DomainMBean) {
                // Beans directly under the domain are created by the domain's name attribute. All
                // others go into the parent's domain with a null parent, so the given parent is
                // not recorded.
                return getMBeanHome().createAdminMBean(name, mbeanTypeStr,
                        getNameAttribute(parent));
            } else {
                return getMBeanHome().createAdminMBean(name, mbeanTypeStr,
                        ((WebLogicMBean) parent).getObjectName().getDomain(),
                        null);
            }
        } else {
            // Classes outside the three handled families are rejected rather than guessed at.
            throw new MBeanCreationException("Don't know how to create a "
                    + mbeanClass.getName());
        }
    }

    /**
     *  Works like the similarly signed createMBean() method, except
     *  the second parameter is a String class name.
     */
    public static DynamicMBean createMBean(final String name,
            final String className, final DynamicMBean parent) throws Exception {
        DynamicMBean mbean = null;
        Class mbeanClass = null;

        // Class names accepted by isCommoMBeanClass are never loaded here. They go to Security or
        // fail.
        if (isCommoMBeanClass(className)) {
            if (Security.isSecurity(className)) {
                mbean = Security.createMBean(name, className, parent);
                if (mbean == null) {
                    throw new MBeanCreationException(
                            "Don't know how to create a " + className);
                }
                return mbean;
            } else {
                throw new MBeanCreationException("Don't know how to create a "
                        + className);
            }
        }

        try {
            // An unknown class name is reported as MBeanCreationException, the same error as an
            // unsupported type.
            mbeanClass = Class.forName(className);
        } catch (ClassNotFoundException cle) {
            throw new MBeanCreationException("Don't know how to create a "
                    + className);
        }

        mbean = createMBean(name, mbeanClass, parent);
        return mbean;
    }

    /**
     *  Remove an MBean.  Security MBeans are removed through
     *  Security, WebLogicMBeans are unregistered.
     */
    public static void deleteMBean(final DynamicMBean mbean) throws Exception {
        // A wrapper whose class is not a security class falls through to the WebLogicMBean check
        // below.
        if (mbean instanceof DynamicMBeanWrapper) {
            final String className =
                    ((DynamicMBeanWrapper) mbean).getObjectClass();
            if (isCommoMBeanClass(className)) {
                if (Security.isSecurity(className)) {
                    Security.deleteMBean(mbean);
                    return;
                }
            }
        }

        // A bean that is neither a security MBean nor a WebLogicMBean is left untouched, and no
        // error is raised.
        if (mbean instanceof WebLogicMBean) {
            unregister((WebLogicMBean) mbean);
        }
    }

    /**
     * Actual creation of a new XMLElementMbean - split from caller to
     * allow for any logic needed to create the mbeans.
     */
    private static XMLElementMBean doActualCreation(final Class mbeanClass,
            final String name, final WebLogicMBean parent) throws Exception {
        XMLElementMBean xMbean = null;
        Class implClass = null;
        // The rewrite map overrides the default implementation class, which is the interface name
        // plus "Impl", for example FooMBean -> FooMBeanImpl.
        if (DESCRIPTOR_IMPL_REWRITE.get(mbeanClass) == null) {
            implClass = Class.forName(mbeanClass.getName() + "Impl");
        } else {
            implClass = Class.forName(((Class) (DESCRIPTOR_IMPL_REWRITE.get(mbeanClass))).getName());
        }

        // The implementation class needs a public no-argument constructor.
        xMbean = (XMLElementMBean) implClass.newInstance();

        // set it's name/parent
        xMbean.setName(name);
        xMbean.setParent(parent);
        xMbean.register();

        return xMbean;
    }

    /**
     * Filters an annonymous collection of WebLogicMBeans by the
     * supplied class.
     *
     * @param mbeans Array of Annonymous MBeans which will be categorized.
     */
    public static Collection extractBeanTypes(final DynamicMBean[] mbeans,
            final Class type) throws ClassNotFoundException {

        final ArrayList results = new ArrayList();

        // Order is preserved, and null entries are dropped because isInstance(null) is false.
        for (int i = 0; i < mbeans.length; i++) {
            if (type.isInstance(mbeans[i])) {
                results.add(mbeans[i]);
            }
        }

        return results;
    }

    // true if the source value differs from the default and passes
    // the attribute's legal check
    private static boolean filterAttrValue(final DynamicMBean clone,
            final DynamicMBean src, final ExtendedAttributeInfo info) {
        try {
            // A null value makes equals throw. The catch below then returns false, so null values
            // are never copied.
            final Object value = src.getAttribute(info.getName());

            // Values equal to the default are left out, and the clone keeps its own value for
            // them.
            if (value.equals(info.getDefaultValue())) {
                return false;
            }

            if (!checkCloneValueIsLegal(clone, info, value)) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     *  Obtain the domain MBean for this admin server.
     */
    public static DomainMBean getActiveDomain() {
        try {
            DomainMBean dom = (DomainMBean) getMBean(makeDomainObjectName(Admin.getInstance().getDomainName()));
            return dom;
        } catch (Exception ee) {
            throw new NestedRuntimeException("!?No active domain?!", ee);
        }
    }

    /**
     *  Obtain a specific ServerMBean for this admin server.
     */
    public static ServerMBean getAdminServer() {
        try {
            ServerMBean server = (ServerMBean) getMBean(Admin.getInstance().getAdminServer().getServer().getName(),
                    "Server", getActiveDomain().getName());
            return server;
        } catch (Exception ee) {
            throw new NestedRuntimeException(
                    "Internal Error: Could not find ServerMBean for Admin Server.",
                    ee);
        }
    }

    /**
     *  Returns a List of Strings that represent all of the
     *  available domains the Admin could connect to.
     */
    public static List getAllDomainNames() throws Exception {
        List choiceList = new ArrayList();
        // Names are gathered from every repository in turn. A domain listed by two repositories
        // appears twice.
        Iterator ri = getRepositories().iterator();
        while (ri.hasNext()) {
            RepositoryMBean repos = (RepositoryMBean) ri.next();
            String[] domains = repos.getDomains();
            for (int i = 0; i < domains.length; ++i) {
                choiceList.add(domains[i]);
            }
        }
        return choiceList;
    }

    public static Collection getAllMBeans() {
        return getMBeanHome().getAllMBeans();
    }

    public static Collection getAllMBeans(final DomainMBean domain) {
        return getMBeanHome().getAllMBeans(domain.getName());
    }

    /**
     * Return the nearest parent MBean of the specified type - Return
     * null if no parent found in that heirarchy.
     */
    public static DynamicMBean getAncestorOfType(final DynamicMBean prodigy,
            final Class type) {
        // the bean itself is never returned, only its ancestors
        if (prodigy instanceof WebLogicMBean) {
            // The walk climbs parent by parent and ends with null at the top of the hierarchy.
            final WebLogicMBean child = (WebLogicMBean) prodigy;
            final WebLogicMBean parent = child.getParent();

            if (parent == null) {
                return null;
            } else if (type.isInstance(parent)) {
                return parent;
            }
            return getAncestorOfType(parent, type);
        }
        return null;
    }

    /**
     *  Find the ExtendedAttributeInfo for a WebLogicMBean by
     *  attribute name.
     */
    public static ExtendedAttributeInfo
                 getAttributeInfo(final Class mbeanClass, 
                 final String attrName) throws IOException, ConfigurationException {
        final ExtendedInfo mbinfo = getMBeanInfo(mbeanClass);
        if (mbinfo == null) {
            return null;
        }

        final MBeanAttributeInfo[] attrs = mbinfo.getAttributes();
        if (attrs == null) {
            return null;
        }

        for (int i = 0; i < attrs.length; i++) {
            if (attrs[i].getName().equals(attrName)) {
                // Names are matched case-sensitively, and the first match wins. Every attribute is
                // assumed to be an ExtendedAttributeInfo.
                return (ExtendedAttributeInfo) attrs[i];
            }
        }

        return null;
    }

    /**
     *  Get the Extended Attribute Info for a WebLogicMBean
     *  by attribute name.
     */
    public static ExtendedAttributeInfo getAttributeInfo(
            final WebLogicMBean mbean, final String attrName) {
        final ExtendedInfo mbinfo = (ExtendedInfo) mbean.getMBeanInfo();
        if (mbinfo == null) {
            return null;
        }

        final MBeanAttributeInfo[] attrs = mbinfo.getAttributes();
        if (attrs == null) {
            return null;
        }

        for (int i = 0; i < attrs.length; i++) {
            // Same rules as the class-based lookup, but the info comes from the live bean.
            if (attrs[i].getName().equals(attrName)) {
                return (ExtendedAttributeInfo) attrs[i];
            }
        }

        return null;
    }

    //
    //  A convenience for creating an automatic name for a bean
    //
    public static String getAutoName(final Class clazz) {
        final String fullname = clazz.getName();
        // For weblogic.management.configuration.ServerMBean this gives "Server-<millis>". Two
        // calls within the same millisecond return the same name.
        return fullname.substring(fullname.lastIndexOf(".") + 1,
                fullname.indexOf("MBean")) + '-' + System.currentTimeMillis();
    }

    /**
     * A null name gives null. An unknown class or a class that is not a WebLogicMBean gives
     * DynamicMBean.class.
     */
    public static Class getClassForName(final String className) {
        Class result = null;
        if (className != null) {
            try {
                result = Class.forName(className);
                if (!WebLogicMBean.class.isAssignableFrom(
                        result)) {
                    result = DynamicMBean.class;
                }
            } catch (ClassNotFoundException cnfe) {
                result = DynamicMBean.class;
            }
        }

        return result;
    }

    /**
     *  Find the configuration MBean with the same name and
     *  matching type as the given runtime MBean.
     */
    public static DynamicMBean getConfigurationBeanFor(final RuntimeMBean rb)
            throws Exception {
        if (rb == null) {
            throw new IllegalArgumentException("bean cannot be null.");
        }

        String cname = rb.getType();
        // The type must contain "Runtime", otherwise substring throws. For example,
        // "ServerRuntime" becomes "Server".
        cname = cname.substring(0, cname.indexOf("Runtime"));

        WebLogicObjectName oname = null;
        // Component configuration beans live under an Application with the same name as the
        // runtime bean, so that parent is part of the object name.
        if (cname.endsWith("Component")) {
            final WebLogicObjectName appName = new WebLogicObjectName(
                    rb.getName(), "Application", rb.getObjectName().getDomain());
            oname = new WebLogicObjectName(rb.getName(), cname,
                    rb.getObjectName().getDomain(), appName);
        } else {
            oname = new WebLogicObjectName(rb.getName(), cname,
                    rb.getObjectName().getDomain());
        }

        return getMBean(oname);
    }

    //
    // Returns the configuration MBean class matching a runtime
    // MBean class, or null if there is none.
    //
    public static Class getConfigurationClassFor(final Class className)
            throws Exception {
        if (!RuntimeMBean.class.isAssignableFrom(
                className)) {
            throw new IllegalArgumentException(
                    "mbeanClass must extend RuntimeMBean.");
        }

        final String fullname = getMBeanTypeFor(className);
        // Rid it of its suffix - 'Runtime'
        final String thisPart = fullname.substring(0, fullname.indexOf(
                "Runtime"));
        final String nextPart =
                "weblogic.management.configuration." + thisPart + "MBean";

        try {
            return Class.forName(nextPart);
        }
        catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static Collection getDeploymentTasksFor(
            final ApplicationMBean appMBean) throws Exception {
        // Tasks are filtered in place through the iterator, which needs a collection that supports
        // remove. A task is kept only when its application name equals the ApplicationMBean's
        // name.
        final Collection tasks = getMBeansScopedBy(getActiveDomain(),
                DeploymentTaskRuntimeMBean.class);
        final Iterator it = tasks.iterator();
        while (it.hasNext()) {
            final DeploymentTaskRuntimeMBean task =
                    (DeploymentTaskRuntimeMBean) it.next();
            if (!appMBean.getName().equals(task.getApplicationName())) {
                it.remove();
            }
        }

        return tasks;
    }
}
