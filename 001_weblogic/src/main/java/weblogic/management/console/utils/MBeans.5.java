package weblogic.management.console.utils;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.management.DynamicMBean;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanRegistrationException;
import javax.management.MalformedObjectNameException;

import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.ManagementException;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.Acl;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.Principal;
import weblogic.management.configuration.RepositoryMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.configuration.WebServerMBean;
import weblogic.management.deploy.DeployerRuntime;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.internal.AdminMBeanHomeImpl;
import weblogic.management.runtime.Connection;
import weblogic.management.runtime.ExecuteThread;
import weblogic.management.runtime.RuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.management.runtime.Socket;
import weblogic.utils.NestedRuntimeException;

public abstract class MBeans
{
    private static final Map SPECIAL_PARENTS = new HashMap();

    private static final Collection SINGLETON_MBEANS;

    private static final Collection INVISIBLE_MBEANS;

    /**
     * Returns the first server in ws's domain whose web server equals ws, or null if none does.
     */
    public static ServerMBean getServerIsDefaultFor(WebServerMBean ws)
    throws Exception
    {
        if (ws == null) {
            throw new IllegalArgumentException(
                "ws cannot be null."
            );
        }

        Iterator i = getMBeansScopedBy(
            getDomainFor(ws), ServerMBean.class
        ).iterator();

        ServerMBean server;
        WebServerMBean ws2;

        while (i.hasNext()) {
            server = (ServerMBean) i.next();
            ws2 = server.getWebServer();
            if (ws2 != null && ws.equals(ws2)) {
                return server;
            }
        }

        return null;
    }

    public static ServerRuntimeMBean getServerRuntimeFor(RuntimeMBean r)
    throws Exception
    {
        // The server runtime is addressed by the runtime's location, used as both name and
        // location. For example, location "s1" in domain "d" gives name "s1", type
        // "ServerRuntime", domain "d", location "s1".
        String location = r.getObjectName().getLocation();
        return (ServerRuntimeMBean) getMBean(
            new WebLogicObjectName(location, "ServerRuntime",
                r.getObjectName().getDomain(), location
            )
        );
    }

    public static Collection getServersFor(ClusterMBean c)
    throws Exception
    {
        // The array is copied into an ArrayList because the list from Arrays.asList cannot remove
        // entries. Only servers whose own cluster equals c are kept.
        Collection servers = new ArrayList(Arrays.asList(c.getServers()));
        Iterator i = servers.iterator();
        ServerMBean server;
        ClusterMBean cluster;
        while (i.hasNext()) {
            server = (ServerMBean) i.next();
            cluster = server.getCluster();
            if (cluster == null || !cluster.equals(c)) {
                i.remove();
            }
        }
        return servers;
    }

    public static Collection getServersFor(DomainMBean d)
    throws Exception
    {
        // The returned list is fixed-size, so callers cannot add or remove entries.
        return Arrays.asList(d.getServers());
    }

    /**
     * Only interfaces declared directly on the parent's class are checked, not those inherited
     * from superclasses. Returns null both when no accessor is registered and when invoking it
     * throws.
     */
    private static Object[] getSpecialChildren(Object parent, Class childClass) {
        Class[] interfaces = parent.getClass().getInterfaces();
        for (int i = 0; i < interfaces.length; i++) {
            Map specials = (Map) SPECIAL_PARENTS.get(interfaces[i]);
            if (specials != null) {
                Method accessor = (Method) specials.get(childClass);
                if (accessor != null) {
                    try {
                        return (Object[]) accessor.invoke(parent);
                    } catch (Exception e) {
                        // nothing to do
                    }
                }
            }
        }
        return null;
    }

    public static DomainMBean getWeblogicDomain() {
        try {
            // Any lookup failure becomes an unchecked exception, so callers never get null here.
            return (DomainMBean) getMBean(makeDomainObjectName("weblogic"));
        } catch (Exception e) {
            throw new NestedRuntimeException("!?No weblogic domain?!", e);
        }
    }

    public static boolean isAdminServer() {
        // The instance returned here is discarded. The call is kept ahead of the static
        // admin-server check.
        Admin.getInstance();
        return Admin.isAdminServer();
    }

    /**
     * Walks the descendant's parent chain, one recursive call per level. A name is not its own
     * ancestor.
     */
    public static boolean isAncestor(
        WebLogicObjectName ancestor,
        WebLogicObjectName descendant
    ) {
        WebLogicObjectName parent = descendant.getParent();

        if (parent == null) {
            return false;
        }

        if (parent.equals(ancestor)) {
            return true;
        }

        return isAncestor(ancestor, parent);
    }

    /**
     * A class that cannot be loaded counts as commo. A loadable class counts only if it sits under
     * one of the two security packages or declares the commo StandardInterface directly.
     */
    public static boolean isCommoMBeanClass(String className) {
        Class clazz = null;

        try {
            clazz = Class.forName(className);

            // commo stuff in weblogic.management.security...
            if (className.startsWith("weblogic.management.security.")) {
                return true;
            }

            // commo stuff in weblogic...
            if (className.startsWith("weblogic.security.")) {
                return true;
            }

            // is the interface standard?
            if (isSpecificInterface(clazz.getInterfaces())) {
                return true;
            }

            return false;

        } catch (ClassNotFoundException e) {
            return true;
        }
    }

    public static boolean isInvisible(Class clazz) {
        return INVISIBLE_MBEANS.contains(clazz);
    }

    public static boolean isInvisible(DynamicMBean d) {
        return isInvisible(getMBeanClassFor(d));
    }

    /**
     * Answers whether mbean is an ancestor of scopedMBean by walking getParent until it returns
     * null. Each level costs one recursive call, and an mbean is never reported as scoped by
     * itself.
     */
    private static boolean isScopedBy(DynamicMBean scopedMBean, DynamicMBean mbean) {
        // special case 1:  a runtime is scoped by a server
        if (mbean instanceof ServerMBean &&
            scopedMBean instanceof RuntimeMBean) {

            // A runtime is scoped by a server only when its object-name location equals the
            // server's name exactly. No parents are walked for this case.
            return (
                ((WebLogicMBean) scopedMBean).getObjectName().getLocation().equals(
                ((WebLogicMBean) mbean).getName())
            );
        }

        // special case 2:  a runtime is scoped by a configuration mbean
        if (mbean instanceof ConfigurationMBean &&
            scopedMBean instanceof RuntimeMBean) {

            // check if it's in the existing hierarchy
            if (((WebLogicMBean) scopedMBean).getName().indexOf(
                ((WebLogicMBean) mbean).getName()
            ) != -1) {
                return true;
            }

            DynamicMBean parent = getParent(scopedMBean);
            // if parent is null, we've reached the top of the hierarchy
            // and we've not found an ancestor, thus, the runtime is not
            // scoped by the config!
            return parent != null ? isScopedBy(parent, mbean) : false;
        }

        // job of ordinary scoping loop is to traverse the nodes
        DynamicMBean parent = getParent(scopedMBean);

        // if parent is null, we've reached the top of the hierarchy
        // and we've not found an ancestor, thus, this object is not
        // scoped by the given one!
        return (parent != null ? (parent.equals(mbean) ? true : isScopedBy(parent, mbean)) : false);
    }

    public static boolean isSecurityMBeanClass(String className) {
        // Because unloadable classes pass the commo check, the result then rests on the package
        // prefix alone.
        if (!isCommoMBeanClass(className)) {
            return false;
        }
        // must be in security
        if (!className.startsWith("weblogic.management.security.") &&
            !className.startsWith("weblogic.security.")
        ) {
            return false;
        }
        return true;
    }

    public static boolean isSingleton(Class clazz) {
        return SINGLETON_MBEANS.contains(clazz);
    }

    public static boolean isSingleton(String className) {
        Class clazz = null;

        // A null name or a class that cannot be loaded is never a singleton.
        if (className == null) {
            return false;
        }

        try {
            clazz = Class.forName(className);
            if (clazz != null) {
                return SINGLETON_MBEANS.contains(clazz);
            }
        } catch (ClassNotFoundException e) {
            // just fall through
        }
        return false;
    }

    public static boolean isSingleton(DynamicMBean mbean) {
        // If it's an app then _defer_ to the method that knows
        // how to answer that question.
        if (mbean instanceof ApplicationMBean) {
            return isSynthetic((ApplicationMBean) mbean);
        }
        if (mbean instanceof WebLogicMBean) {
            return isSingleton(getMBeanClassFor(mbean));
        } else {
            return isSingleton(getMBeanClassNameFor(mbean));
        }
    }

    public static boolean isSpecificInterface(Class[] interfaces) {
        boolean isStandard = false;
        for (int i = 0; i < interfaces.length; i++) {
            if (interfaces[i].getName().equals("weblogic.management.commo.StandardInterface")) {
                isStandard = true;
                break;
            }
        }
        return isStandard;
    }

    public static boolean isSynthetic(ApplicationMBean mbean) {
        int t = mbean.getInternalType();
        return (t == 1 ||
            t == 3);
    }

    public static boolean isWLManagement(Class clazz) {
        // Anything that implements WebLogicMBean qualifies
        if (WebLogicMBean.class.isAssignableFrom(clazz) ||
            DynamicMBean.class.isAssignableFrom(clazz)) {
            return true;
        }

        // Anything that implements Principal qualifies
        if (Principal.class.isAssignableFrom(clazz)) {
            return true;
        }

        // As do certain WLS classes...

        if (clazz.equals(Acl.class) ||
            clazz.equals(ExecuteThread.class) ||
            clazz.equals(Socket.class) ||
            clazz.equals(Connection.class)) {
            return true;
        }


        // But not anything else

        return false;
    }

    public static WebLogicObjectName makeDomainObjectName(String domainName) {
        try {
            // The domain's name and its JMX domain are the same string.
            return new WebLogicObjectName(domainName, "Domain", domainName);
        } catch (MalformedObjectNameException e) {
            throw new NestedRuntimeException(e);
        }
    }

    public static void saveDomain(DomainMBean d)
    throws Exception
    {
        // The repository is looked up before d is checked. A lookup failure therefore surfaces
        // ahead of the null-domain error.
        RepositoryMBean repos = (RepositoryMBean) getMBean(
            "Default",
            "Repository",
            getWeblogicDomain()
        );
        if (d == null) {
            throw new RuntimeException("Domain is null.");
        }
        repos.saveDomain(d.getName());
    }

    // orders the collection with the console's comparator
    public static Collection sort(Collection coll) {
        // A List argument is sorted in place and returned as the same instance. Any other
        // collection is copied first, and the caller's collection stays untouched.
        if (!(coll instanceof List)) {
            coll = new ArrayList(coll);
        }
        Collections.sort((List)coll, ConsoleComparator.getInstance());
        return coll;
    }

    /**
     * Records the first public no-arg method of parentClass that returns exactly childClass[],
     * keyed by parent and then by child. If no such method exists, it fails with an
     * AssertionError, and a later matching method never replaces the first.
     */
    private static void special(Class parentClass, Class childClass) {
        Method[] parents = parentClass.getMethods();
        for (int i = 0; i < parents.length; i++) {
            Method candidate = parents[i];
            Class returnClass = candidate.getReturnType();
            if (returnClass.isArray() &&
                returnClass.getComponentType() == childClass &&
                candidate.getParameterTypes().length == 0) {
                Map specials = (Map) SPECIAL_PARENTS.get(parentClass);
                if (specials == null) {
                    specials = new HashMap();
                    SPECIAL_PARENTS.put(parentClass, specials);
                }
                specials.put(childClass, parents[i]);
                return;
            }
        }
        throw new weblogic.utils.AssertionError(
            "not special!"+
            " parentClass="+parentClass+
            ", childClass="+childClass
        );
    }

    private static void stripRuntimeConfigs(Collection coll) {
        Iterator i = coll.iterator();
        WebLogicMBean it;
        while (i.hasNext()) {
            // Configuration MBeans with a non-null location are removed, and everything else is
            // kept. A non-WebLogicMBean element throws ClassCastException.
            it = (WebLogicMBean) i.next();
            if (it instanceof ConfigurationMBean &&
                it.getObjectName().getLocation() != null) {
                i.remove();
            }
        }
    }

    private static void stripSyntheticApps(Collection coll) {
        Iterator i = coll.iterator();
        Object it;
        while (i.hasNext()) {
            it = i.next();
            // Only applications with internal type 1 or 3 are removed.
            if (it instanceof ApplicationMBean &&
                isSynthetic((ApplicationMBean) it)) {
                i.remove();
            }
        }
    }

    public static void unregister(WebLogicMBean mbean)
        throws InstanceNotFoundException,
               RemoteException,
               MBeanRegistrationException, ManagementException {

        if (mbean == null) {
            throw new IllegalArgumentException(
                "bean cannot be null."
            );
        }

        // components and applications are removed through the deployer runtime
        if (mbean instanceof ComponentMBean) {
            String app_name = ((ComponentMBean)mbean).getApplication().
                              getName();
            DeployerRuntime drt =
                DeployerRuntime.getDeployerRuntime();
            drt.remove(app_name, null, null);
            return;
        } else if (mbean instanceof ApplicationMBean) {
            String app_name = ((ApplicationMBean)mbean).getName();
            DeployerRuntime drt =
                DeployerRuntime.getDeployerRuntime();
            drt.remove(app_name, null, null);
            return;
        }

        // Targets are cleared before deletion. Any failure here is ignored so that the deletion
        // below still happens.
        if (mbean instanceof DeploymentMBean) {
            TargetMBean[] targets = new TargetMBean[0];
            try {
                ((DeploymentMBean) mbean).setTargets(targets);
            } catch (Exception e) {
                // nothing to do; the MBean is deleted anyway
            }
        }

        String className = mbean.getMBeanInfo().getClassName();

        try {
            Class clazz = Class.forName(className);

            // handle XMLElementMBean embedded inside another MBean
            if (XMLElementMBean.class.isAssignableFrom(clazz)) {

                // get bean's parent and invoke its removeXXX() method
                WebLogicMBean parent = mbean.getParent();
                Class c = Class.forName(parent.getMBeanInfo().getClassName());

                Method remover;
                // These args fit the remover. They are replaced with a single null when the setter
                // fallback is taken.
                Object[] args = new Object[] { (XMLElementMBean) mbean };

                try {
                    remover  = ReflectUtils.getRemover(c.getName(), clazz);
                } catch (NoSuchMethodException nsme) {
                    // Hmmm - this is kind of a kludge - we don't know the name
                    // of the removeXXX() method to call, but if it looks like
                    // this is an optional xml element, fall back to setting
                    // it to null.
                    try {
                        remover = ReflectUtils.getSetter(c.getName(), clazz, false);
                        args = new Object[] { null };
                    } catch (Exception ee) {
                        throw new MBeanRegistrationException(ee);
                    }
                }

                try {
                    remover.invoke(parent, args);
                } catch (InvocationTargetException e) {
                    Exception te = (Exception) e.getTargetException();
                    throw
                        new MBeanRegistrationException(te);
                } catch (IllegalAccessException e) {
                    throw
                        new MBeanRegistrationException(e);
                }
            }
        } catch (ClassNotFoundException e) {
            // An unloadable class only skips the XML detach step. The MBean is still deleted
            // below.
            e.printStackTrace();
        }

        // finally unregister the mbean; JMS durable subscriber runtime
        // mbeans are unregistered through their own MBeanHome
        if (className.equals("weblogic.management.runtime.JMSDurableSubscriberRuntimeMBean")) {
            MBeanHome mbeanhome =
                ((AdminMBeanHomeImpl)MBeans.getMBeanHome()).getHome(mbean);
            if (mbeanhome != null) {
                mbeanhome.getMBeanServer().unregisterMBean(mbean.getObjectName());
            } else {
                throw new InstanceNotFoundException("MBeanHome for this " +
                "JMS Durable Subscriber runtime mbean object not found");
            }

        } else {

            getMBeanHome().deleteMBean(mbean.getObjectName());
        }
    }
}
