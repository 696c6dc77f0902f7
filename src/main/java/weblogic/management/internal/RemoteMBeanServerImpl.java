/*
 * Extends the JMX MBean server so that reads, writes, invocations, registrations and queries first
 * pass a permission check through Helper.isAccessAllowed. The public mutating methods wrap
 * private_* counterparts and report each outcome, success or exception, to ConfigurationAuditor.
 * Configuration implementations are also kept in a side map keyed by ObjectName. getMBeans and
 * getSerializable use that map to hand out cloned, server-localized copies. Remote notification
 * listeners are wrapped and grouped per remote JVM in a static registry, so they are unregistered
 * when their peer goes away or a delivery fails.
 */
package weblogic.management.internal;

import com.sun.management.jmx.MBeanServerImpl;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.InvalidAttributeValueException;
import javax.management.JMException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.Notification;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.ReflectionException;
import javax.management.RuntimeOperationsException;
import javax.management.modelmbean.ModelMBeanInfo;

import weblogic.management.Admin;
import weblogic.management.MBeanCreationException;
import weblogic.management.MBeanHome;
import weblogic.management.NoAccessRuntimeException;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.commo.Commo;
import weblogic.management.commo.Config;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ConfigurationError;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.rjvm.JVMID;
import weblogic.rjvm.PeerGoneEvent;
import weblogic.rjvm.PeerGoneListener;
import weblogic.rjvm.RJVM;
import weblogic.rjvm.RJVMManager;
import weblogic.rmi.extensions.HostID;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.security.service.MBeanResource;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;
import weblogic.utils.collections.ConcurrentHashMap;

/**
 * This is the concrete implementation of RemoteMBeanServer for WebLogic.
 *
 * Methods of the private_* variety implement the public methods
 * which wrap them with access checks and auditing.
 */
public final class RemoteMBeanServerImpl
    extends MBeanServerImpl
    implements RemoteMBeanServer {

    // Debug category for registerMBeans
    private static final DebugCategory debugRegisterMBean = Debug.getCategory("weblogic.registerMBean");
    /**
     * Each debug category is checked with isEnabled before any trace text is built, so the string
     * concatenation costs nothing while tracing is off.
     */
    private static final DebugCategory debugGetMBeanInfo = Debug.getCategory("weblogic.getMBeanInfo");
    private static final DebugCategory debugGetMBeanAttributes = Debug.getCategory("weblogic.getMBeanAttributes");
    private static final DebugCategory debugDependentRecursives = Debug.getCategory("weblogic.addDependenciesRecursively");
    // Debug category for listeners
    private static final DebugCategory debugListener = Debug.getCategory("weblogic.MBeanListener");

    /**
     * Null until the first getMBeanHome call fills it from Admin; code should go through
     * getMBeanHome rather than read this field directly.
     */
    private MBeanHome home;
    private final static String MBEANHOME =
        new String("MBeanHome");

    // this is the registry of MBeanImpls registered under
    // this mbean server.

    // Many threads may be accessing this Map at the same time.
    private Map mbeans = new ConcurrentHashMap(179);


    /**
     * Delegates to the named constructor, so the superclass server is created under the name
     * "weblogic".
     */
    public RemoteMBeanServerImpl() {
        this("weblogic");
    }

    /**
     * The name is passed unchanged to MBeanServerImpl.
     */
    public RemoteMBeanServerImpl(String name) {
        super(name);
    }

    /**
     * This walks the dependency graph of all the WLS mbeans to compute
     * a transitive closure. When localizing domain for any instance we
     * need to return back not only selected target mbeans but also all
     * of their descendants such as other components which are linked
     * (not contained) to the selected target mbeans.
     */
    private void addDependenciesRecursively(WebLogicObjectName mbn,
        String serverName,
        List closure,
        Set processed)
        throws ConfigurationException {
        // mbeans of other domains are ignored
        if (!mbn.getDomain().equals(Admin.getInstance().getDomainName()))
            return;


        // The processed set stops cycles and repeat visits, so each mbean name is cloned into the
        // closure at most once, even when several attributes point at it.
        if (processed.contains(mbn))
            return;

        // if we see any server mbeans which we don't belong to then ignore them!
        if (mbn.getType().equals("Server") &&
                !mbn.getName().equals(serverName))
            return;

        // Every name reached by the walk must have an entry in the local map; the entry is then
        // cast to ConfigurationMBeanImpl, so only configuration impls can be walked.
        if (mbeans.get(mbn) == null)
            throw new weblogic.utils.AssertionError("dangling reference: "+ mbn);

        // The stored impl is cloned before localize so that the instance registered in this server
        // keeps its unlocalized state; the closure only ever holds the localized copies.
        ConfigurationMBeanImpl impl = (ConfigurationMBeanImpl)
            ((ConfigurationMBeanImpl)mbeans.get(mbn)).clone();
        if (debugDependentRecursives.isEnabled())
            TraceHelper.trace("Adding dependencies for and localizing", mbn.toString());
        // Localizing on serverName makes each copy reflect what that managed server should see
        // rather than the admin view.
        impl.localize(serverName);
        closure.add(impl);
        // The name is marked processed before its attributes are followed, so a descendant that
        // points back at this mbean returns early instead of recursing forever.
        processed.add(mbn);

        try {
            // Attribute metadata and values are read from the admin home's MBean server, not from
            // this server instance.
            MBeanServer mbs = Admin.getInstance().getAdminMBeanHome().getMBeanServer();
            MBeanAttributeInfo[] infos = mbs.getMBeanInfo(mbn).getAttributes();
            // attributes are read using the name without its location
            WebLogicObjectName truncatedMBN = mbn;
            // A located name is rebuilt from only its Name and Type key properties and the domain,
            // dropping the location and any other keys; the original mbn is still the name that
            // gets recorded as processed.
            if (truncatedMBN.getLocation() != null) {
                truncatedMBN = new WebLogicObjectName(truncatedMBN.getKeyProperty("Name"), truncatedMBN.getKeyProperty("Type"),truncatedMBN.getDomain());
            }

            for(int i = 0; i < infos.length; i++) {
                // Only attributes whose declared type contains "MBean" are followed, which covers
                // both single references and array types such as "[Lweblogic...ServerMBean;"; any
                // attribute whose name contains "Descriptor" is skipped.
                if (infos[i].getType().indexOf("MBean") > -1 &&
                        infos[i].getName().indexOf("Descriptor") == -1) {
                    Object attr = null;
                    try {
                        // A failed read is printed, then rethrown: Errors pass through unchanged,
                        // while anything else is rethrown as an Exception so the outer catch wraps
                        // it.
                        attr = mbs.getAttribute(truncatedMBN, infos[i].getName());
                    } catch (Throwable t) {
                        t.printStackTrace();
                        if (t instanceof Error)
                            throw (Error) t;
                        throw (Exception) t;
                    }

                    if (debugDependentRecursives.isEnabled())
                        TraceHelper.trace("Adding dependencies for ", mbn.toString(), ", attr: ", infos[i].getName().toString(), ": ", String.valueOf(attr));

                    // A single reference is recursed into without a type filter here; a Server
                    // reference to some other server is dropped by the check at the top of the
                    // nested call.
                    if (attr instanceof WebLogicObjectName) {
                        addDependenciesRecursively((WebLogicObjectName) attr, serverName,
                            closure, processed);
                    } else if (attr instanceof WebLogicObjectName[]) {
                        // Array references are walked element by element, each feeding the same
                        // closure and processed set.
                        WebLogicObjectName[] mbns = (WebLogicObjectName[]) attr;
                        for (int ii = 0; ii < mbns.length; ii++) {
                            // In arrays, both Server and WebServer entries for other servers are
                            // skipped. For example, with serverName "ms1", an array {ms1, ms2}
                            // only recurses into ms1.
                            if (mbns[ii].getType().equals("Server") ||
                                    mbns[ii].getType().equals("WebServer")) {
                                // If it's servers we only include ourselves and ignore others
                                if (!mbns[ii].getName().equals(serverName)) {
                                    continue;
                                }
                            }
                            // Each kept element is walked depth first, so its dependencies land in
                            // the closure before the next sibling.
                            addDependenciesRecursively(mbns[ii], serverName,
                                closure, processed);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Checked failures from the lookups, from attribute reads or from nested calls all
            // surface to the caller as ConfigurationError.
            throw new ConfigurationError(e);
        }
    }

    /**
     * Register a remote MBeanHome. This is provided so that a MBeanHome on a remote server can
     * inform AdminMBeanHome of its presence
     */
    public void addManagedHome(MBeanHome home, String name, String hostname, int port) {
        // This shorter form forwards the string "false" as the SSL flag; otherwise it behaves like
        // the five-argument form.
        Admin.getInstance().getAdminMBeanHome().addManagedHome(home, name, hostname, port,
            "false");
    }

    /**
     * Register a remote MBeanHome. This is provided so that a MBeanHome on a remote server can
     * inform AdminMBeanHome of its presence
     */
    public void addManagedHome(MBeanHome home, String name, String hostname, int port, String sslEnabled) {
        // Registration is delegated entirely to the admin home; this server keeps no record of the
        // managed home.
        Admin.getInstance().getAdminMBeanHome().addManagedHome(home, name, hostname, port,
            sslEnabled);
    }

    /**
     * Add a NotificationListener to an MBean. Remote listeners are wrapped
     * so that they are removed when their peer goes away.
     *
     * @see javax.management.MBeanServer#addNotificationListener(javax.management.ObjectName,javax.management.NotificationListener,javax.management.NotificationFilter,java.lang.Object)
     **/

    public void addNotificationListener(ObjectName objectName,
        NotificationListener listener, NotificationFilter filter, Object handback)
        throws InstanceNotFoundException {

        // A StubInfoIntf listener is a remote stub. It is registered as a RemoteListenerWrapper,
        // whose constructor files it under its JVM so it can be removed later. Each call creates
        // its own wrapper, even for the same stub and name.
        if (listener instanceof StubInfoIntf)
            listener = new RemoteListenerWrapper(listener, objectName, this);

        super.addNotificationListener(objectName, listener, filter, handback);
    }

    public void configureWebForManagedServer(String name) throws ConfigurationException {
        ComponentMBean component = null;
        try {
            // The lookup's only observable effect is that an unknown server name turns into a
            // ConfigurationException.
            ServerMBean mbean = (ServerMBean) Admin.getInstance().getAdminMBeanHome().getAdminMBean(name, "Server",
                Admin.getInstance().getDomainName());
        } catch (InstanceNotFoundException e) {
            throw new ConfigurationException("Could not find Admin server ", e);
        }

    }

    /**
     * Create an Admin Server's version of a WebLogicMBean.
     * @param className the fully qualified class name of the implementation
     * class ( i.e. not the interface.)
     * @param currentDomain the name of the domain to which these admin mbeans
     * belong to.
     *
     * @return the name of the created admin mbean
     *
     */
    public WebLogicObjectName createAdminMBean(String className,
        String currentDomain,
        String adminRootDirectory,
        WebLogicObjectName mbeanName)
        throws MBeanCreationException {
        // All creation work, including naming, is done by Helper.
        return Helper.createAdminMBean(className, currentDomain,
            adminRootDirectory,
            mbeanName);
    }

    public ObjectInstance createCommoMBeanLocally(ObjectName mbeanName,
        ModelMBeanInfo info)
        throws InstanceAlreadyExistsException, MBeanRegistrationException,
        MBeanException, NotCompliantMBeanException, JMException {
        // Creation is delegated to Commo with the caller's ModelMBeanInfo.
        return Commo.createMBean(mbeanName, info);
    }

    public WebLogicObjectName createConfigurationMBean(String type)
        throws MBeanCreationException {
        // A name is generated from the type by Helper.assignAutoName, then passed through the
        // two-argument and three-argument overloads.
        return createConfigurationMBean(Helper.assignAutoName(type), type);
    }

    /**
     * Create a configuration MBean for a given type and name. This has no parent!
     */
    public WebLogicObjectName createConfigurationMBean(String name, String type)
        throws MBeanCreationException {
        // A null parent is passed to the three-argument form.
        return createConfigurationMBean(name, type, null);
    }

    /**
     * Create a configuration MBean for a given type and name under the given parent.
     */
    public WebLogicObjectName createConfigurationMBean(String name, String type, WebLogicObjectName parent)
        throws MBeanCreationException {
        // Every createConfigurationMBean overload ends here.
        return Helper.createConfigurationMBean(name, type, parent);
    }

    public ObjectInstance createMBean(String arg1, ObjectName arg2)
        throws ReflectionException, InstanceAlreadyExistsException,
        MBeanRegistrationException, MBeanException,
        NotCompliantMBeanException {
        // The createMBean overloads pass straight to the superclass; these methods perform no
        // access check or audit themselves.
        return super.createMBean(arg1, arg2);
    }

    public ObjectInstance createMBean(String arg1, ObjectName arg2, ObjectName arg3)
        throws ReflectionException, InstanceAlreadyExistsException,
        MBeanRegistrationException, MBeanException,
        NotCompliantMBeanException, InstanceNotFoundException {
        return super.createMBean(arg1, arg2, arg3);
    }

    public ObjectInstance createMBean(String arg1, ObjectName arg2, ObjectName arg3,
        Object[] arg4, String[] arg5)
        throws ReflectionException, InstanceAlreadyExistsException,
        MBeanRegistrationException, MBeanException,
        NotCompliantMBeanException, InstanceNotFoundException {
        return super.createMBean(arg1, arg2, arg3, arg4, arg5);
    }

    public ObjectInstance createMBean(String arg1, ObjectName arg2, Object[] arg3,
        String[] arg4)
        throws ReflectionException, InstanceAlreadyExistsException,
        MBeanRegistrationException, MBeanException,
        NotCompliantMBeanException {
        return super.createMBean(arg1, arg2, arg3, arg4);
    }

    public DomainMBean getActiveDomain() {
        // The domain is taken from Admin each time rather than cached here.
        return Admin.getInstance().getDomain();
    }

    public Object getAttribute(ObjectName name, String attribute)
        throws MBeanException, AttributeNotFoundException,
        InstanceNotFoundException, ReflectionException {
        // A denied read is signalled by the exception that the check throws, so super.getAttribute
        // is never reached.
        Helper.isAccessAllowed(name, MBeanResource.ActionType.READ, attribute, "getAttribute");

        return super.getAttribute(name, attribute);
    }

    public AttributeList getAttributes(ObjectName name, String[] attributes)
        throws InstanceNotFoundException, ReflectionException {
        // Values are fetched first and then filtered, so an attribute the caller cannot read is
        // simply missing from the result rather than causing an error. For example, if A is
        // allowed and B is denied, a request for [A, B] returns a list holding only A.
        AttributeList results = null;
        // if the access is denied then remove it.
        results = super.getAttributes(name, attributes);
        // Locking the result list guards the in-place removals made while iterating over it.
        synchronized (results) {
            for (Iterator it = results.iterator(); it.hasNext();) {
                try {
                    Attribute attribute = (Attribute) it.next();
                    Helper.isAccessAllowed(name, MBeanResource.ActionType.READ, attribute.getName(), "getAttributes");
                } catch (NoAccessRuntimeException ne) {
                    it.remove();
                }
            }
        }
        return results;
    }

    public List getCommoMBeans(ObjectName name )
        throws InstanceNotFoundException, javax.management.MalformedObjectNameException, JMException {
        return Commo.getCommoMBeans(name);
    }

    public List getGlobalCommoMBeans(boolean includeCommoConfigMBeans, boolean globalScope, String locations)
        throws InstanceNotFoundException, MalformedObjectNameException {
        // A null locations argument falls back to this server's name.
        if (locations == null) locations = getServerName();
        return Commo.getGlobalCommoMBeans(includeCommoConfigMBeans, globalScope, locations);
    }

    public List getLocallyScopedCommoMBeans() {
        return Config.getLocallyScopedCommoMBeans();
    }

    public MBeanHome getMBeanHome() {
        // The home is fetched from Admin on first use and reused afterwards.
        if (home == null) {
            home = Admin.getInstance().getMBeanHome();
        }
        return home;
    }

    /**
     * Returns the Impl class corresponding to the current active implementation
     * of the passed in name. If there's no entry in the map then it returns null
     */
    DynamicMBeanImpl getMBeanImpl(ObjectName name) {
        // Only objects stored by private_registerMBean appear in this map, and the cast requires
        // the stored entry to be a DynamicMBeanImpl.
        return (DynamicMBeanImpl) mbeans.get(name);
    }

    public MBeanInfo getMBeanInfo(ObjectName name)
        throws InstanceNotFoundException, IntrospectionException,
        ReflectionException {
        // Getting MBean info needs FIND rather than READ permission, and no attribute is named.
        Helper.isAccessAllowed(name, MBeanResource.ActionType.FIND, null, "getMBeanInfo");
        try {
            return super.getMBeanInfo(name);
        } catch (RuntimeOperationsException e) {
            if (debugGetMBeanInfo.isEnabled()) {
                TraceHelper.trace("gettingMBeanInfo Target Exception", e.getTargetException());
                TraceHelper.trace("gettingMBeanInfo original Exception", e);
            }
            throw e;
        }
    }

    public List getMBeans(String name) throws InstanceNotFoundException, ConfigurationException, RemoteException {
        // The closure is collected into an MBeanInteropList and returned as is.
        List results = new MBeanInteropList();
        // find the server asking for this so we can localize correctly
        WebLogicMBean server = (ServerMBean) Admin.getInstance().getAdminMBeanHome().getAdminMBean(name, "Server",
            Admin.getInstance().getDomainName());

        // a separate Set keeps track of those mbeans that
        // have already been processed
        Set processed = new HashSet();
        // The domain is walked first. Server references to other servers are skipped, and this
        // server's own mbean may already be added during this walk; the shared processed set then
        // makes the next call return at once.
        addDependenciesRecursively(Admin.getInstance().getDomain().getObjectName(), name, results, processed);
        // Walking the server mbean second picks up anything it links to that the domain walk did
        // not reach.
        addDependenciesRecursively(server.getObjectName(), name, results, processed);

        return results;
    }

    public ObjectInstance getObjectInstance(ObjectName arg1)
        throws InstanceNotFoundException {
        // FIND permission is required to obtain the instance.
        Helper.isAccessAllowed(arg1, MBeanResource.ActionType.FIND, null, "getObjectInstance");

        return super.getObjectInstance(arg1);
    }

    public Object getSerializable(String serverName, ObjectName objectName)
        throws IOException, InstanceNotFoundException,
        ConfigurationException {
        // Only configuration impls held in the local map can be served; any other registered mbean
        // gets InstanceNotFoundException.
        ConfigurationMBeanImpl impl = (ConfigurationMBeanImpl) mbeans.get(objectName);
        // we could not find the impl so we cannot return clones
        if (impl == null)
            throw new InstanceNotFoundException(objectName.toString());

        // Cloning keeps the registered impl unlocalized, so each call can localize its own copy
        // for a different server name.
        ConfigurationMBeanImpl implClone = (ConfigurationMBeanImpl) impl.clone();

        implClone.localize(serverName);

        return implClone;
    }

    /**
     * @return the name of this server, as known to Admin.getInstance().
     */
    public String getServerName() {
        // The name comes from Admin, not from the name passed to the constructor.
        return Admin.getInstance().getServerName();
    }

    public String getSharedCommoMBeanRepositoryIdentifier(ObjectName mbeanName)
        throws javax.management.MalformedObjectNameException {
        // The identifier is computed by Commo.
        return Commo.getSharedCommoMBeanRepositoryIdentifier(mbeanName);
    }

    public Object invoke(ObjectName name, String method, Object[] params,
        String[] signature)
        throws InstanceNotFoundException, MBeanException,
        ReflectionException {
        Object returningObject = null;
        // The access check is inside the try, so a denial is audited as a failed invocation just
        // like the checked failures.
        try {
            Helper.isAccessAllowed(name, MBeanResource.ActionType.EXECUTE, method, "invoke");
            returningObject = super.invoke(name, method, params, signature);
        } catch (MBeanException me) {
            // Each failure is reported to the auditor with its exception and then rethrown
            // unchanged. Runtime exceptions other than NoAccessRuntimeException skip the audit.
            ConfigurationAuditor.getInstance().invoke(name, method, params, me);
            throw me;
        } catch (NoAccessRuntimeException ne) {
            ConfigurationAuditor.getInstance().invoke(name, method, params, ne);
            throw ne;
        } catch (InstanceNotFoundException ie) {
            ConfigurationAuditor.getInstance().invoke(name, method, params, ie);
            throw ie;
        } catch (ReflectionException re) {
            ConfigurationAuditor.getInstance().invoke(name, method, params, re);
            throw re;
        }
        // A successful invocation is audited with a null exception, and only after super.invoke
        // has returned.
        ConfigurationAuditor.getInstance().invoke(name, method, params, null);
        return returningObject;
    }

    public boolean isRegistered(ObjectName arg1) {
        // Even asking whether a name is registered requires FIND permission, so a denied caller
        // gets an exception instead of false.
        Helper.isAccessAllowed(arg1, MBeanResource.ActionType.FIND, null, "isRegistered");

        return super.isRegistered(arg1);
    }

    public String private_debugPrintMBean(ObjectName objectName) {
        Helper.isAccessAllowed(objectName, MBeanResource.ActionType.FIND, null, "private_debugPrintMBean");
        // Only mbeans in the side map are printed; any other name yields the string "<null>".
        Object impl = mbeans.get(objectName);
        return (impl != null) ? impl.toString() : "<null>";
    }

    private ObjectInstance private_registerMBean(Object object, ObjectName objectName)
        throws InstanceAlreadyExistsException,
        MBeanRegistrationException, NotCompliantMBeanException {
        ObjectInstance instance = null;
        // A null object cannot be added to the MBean Server; fail early
        // with a clear message.
        if (object == null) {
            // A null object is rejected before any permission check or map change.
            throw new RuntimeOperationsException(new IllegalArgumentException("Cannot add null object to the MBean Server"), "Exception occured trying to register the MBean");
        }

        // check the permissions only if an ObjectName is specified
        if (objectName != null)
            Helper.isAccessAllowed(objectName, MBeanResource.ActionType.REGISTER, null, "registerMBean");

        // Enable on-demand debugging based on a flag.
        if (debugRegisterMBean.isEnabled())
            TraceHelper.trace("registerMbean ", ((objectName instanceof WebLogicObjectName) ? ((WebLogicObjectName) objectName).getNormalizedToStringName() : String.valueOf(objectName)));


        // previous and stored record what the early put replaced, so the map can be put back if
        // registration fails.
        Object previous = null;
        boolean stored = false;
        // Configuration impls and XML element delegates are stored in the map before
        // super.registerMBean runs, so they are already visible while registration is in progress.
        if (object instanceof ConfigurationMBeanImpl ||
            object instanceof XMLElementMBeanDelegate) {
            previous = mbeans.put(objectName, object);
            stored = true;
        }

        try {
            // Only InstanceAlreadyExistsException undoes the early put; other registration
            // failures leave it in place.
            instance = super.registerMBean(object, objectName);
        } catch (InstanceAlreadyExistsException e) {
            // Restoring previous keeps the map pointing at the object that is still registered
            // under that name.
            if (stored) {
                if (previous != null)
                    mbeans.put(objectName, previous);
                else
                    mbeans.remove(objectName);
            }
            throw e;
        }
        // A configuration impl is stored again under the name returned by the server, which covers
        // a null or different objectName; XML element delegates are not stored again.
        if (object instanceof ConfigurationMBeanImpl) {
            mbeans.put(instance.getObjectName(), object);
            // Registering an admin-side configuration impl raises the SaveDomainTrigger config
            // level.
            if (((ConfigurationMBeanImpl) object).isAdmin())
                SaveDomainTrigger.incrementConfigLevel();
        }
        return instance;
    }

    private void private_setAttribute(ObjectName objectName, Attribute attribute)
        throws InstanceNotFoundException,
        AttributeNotFoundException, InvalidAttributeValueException,
        MBeanException, ReflectionException {
        String attribName = attribute.getName();

        // A WRITE check on the single attribute name runs before super.setAttribute.
        Helper.isAccessAllowed(objectName, MBeanResource.ActionType.WRITE, attribName, "setAttribute");

        super.setAttribute(objectName, attribute);
    }

    private AttributeList private_setAttributes(ObjectName name, AttributeList attributes)
        throws InstanceNotFoundException, ReflectionException {
        AttributeList results = null;
        // Denied attributes are removed from the caller's own list, so the list shrinks in place.
        // setAttributes then hands this pruned list to the auditor.
        synchronized (attributes) {
            for (Iterator it = attributes.iterator(); it.hasNext();) {
                try {
                    Attribute attribute = (Attribute) it.next();
                    Helper.isAccessAllowed(name, MBeanResource.ActionType.WRITE, attribute.getName(), "setAttributes");
                } catch (NoAccessRuntimeException ne) {
                    it.remove();
                }
            }
        }
        // Only the remaining, permitted attributes are written, and super's result list is
        // returned as is.
        results = super.setAttributes(name, attributes);
        return results;
    }

    private void private_unregisterMBean(ObjectName arg1)
        throws InstanceNotFoundException,
        MBeanRegistrationException {
        // UNREGISTER permission is checked before anything else changes.
        Helper.isAccessAllowed(arg1, MBeanResource.ActionType.UNREGISTER, null, "unregisterMBean");

        // The map entry is removed only after super succeeds, so a failed unregister leaves the
        // side map as it was.
        super.unregisterMBean(arg1);
        mbeans.remove(arg1);
        // Follow-up work depends on the type suffix: names ending in "Config" are evicted from the
        // home's proxy cache, names ending in "Runtime" need nothing, and all others raise the
        // config level. Names that are not WebLogicObjectName only lose their map entry.
        if (arg1 instanceof WebLogicObjectName) {
            WebLogicObjectName wln = (WebLogicObjectName) arg1;
            if (wln.getType().endsWith("Config")) {
                getMBeanHome().removeFromProxyCache(wln);
            } else
            if (wln.getType().endsWith("Runtime")) {
                // do nothing for now.
            } else {
                SaveDomainTrigger.incrementConfigLevel();
            }
        }
    }

    public Set queryMBeans(ObjectName queryName, QueryExp querySecurity) {
        Set beans = null;
        // Always remove those beans for which the invoker cannot get access
        beans = Collections.synchronizedSet(super.queryMBeans(queryName, querySecurity));
        synchronized (beans) {
            for (Iterator it = beans.iterator(); it.hasNext();) {
                try {
                    ObjectInstance in = (ObjectInstance) it.next();
                    // Query results are filtered with READ permission, not FIND, and a denied name
                    // is silently dropped from the set.
                    Helper.isAccessAllowed(in.getObjectName(), MBeanResource.ActionType.READ, null, "queryMBeans");
                } catch (NoAccessRuntimeException ne) {
                    it.remove();
                }
            }
        }
        return beans;
    }

    /**
     * Go through all config mbeans and register them for Admin server changes
     */
    public void registerAllConfigMBeansForAdminChanges() {
        List list = new ArrayList();
        // Both kinds of stored values are visited, but only configuration impls are considered for
        // pairing.
        for (Iterator i = mbeans.values().iterator(); i.hasNext();) {
            Object obj = i.next();
            if (obj instanceof ConfigurationMBeanImpl) {
                ConfigurationMBeanImpl mb = (ConfigurationMBeanImpl) obj;
                WebLogicObjectName mname = mb.getObjectName();
                String name = mb.getName();
                String type = mb.getType();

                // skip admin mbeans and internal ones, and keep only this
                // server's own server and migratable target configs
                if (!mb.isAdmin() &&
                    !name.startsWith("wl_bootstrap_") &&
                    !(name.equalsIgnoreCase("default") && type.equals("ExecuteQueueConfig")) &&
                    !(name.startsWith("wl_management_") && !name.equals("wl_management_internal1")) &&
                    !(type.equals("MigratableTargetConfig") && !name.equals(mname.getLocation() + " (migratable)")) &&
                    !(type.equals("ServerConfig") && !name.equals(mname.getLocation()))) {

                    // An mbean without an admin counterpart name is not registered for changes.
                    WebLogicObjectName adminName = mb.getAdminObjectName();
                    if (adminName != null) {
                        // For component configs, the local activated targets are first copied onto
                        // the admin mbean, before the pair is registered.
                        if (type.endsWith("ComponentConfig"))
                            this.updateActivatedTargets(mname, adminName);

                        // Each pair holds the admin name first and the local name second.
                        list.add(new Commo.Pair(adminName, mname));
                    }
                }
            }
        }
        // All pairs are handed over in one call together with this server, and the Commo
        // registration runs afterwards.
        Admin.getInstance().getAdminMBeanHome().registerConfigMBeansForAdminChanges(list,
            this);
        Commo.registerForAdminCommoChanges();
    }

    public ObjectInstance registerMBean(Object object, ObjectName objectName)
        throws InstanceAlreadyExistsException,
        MBeanRegistrationException, NotCompliantMBeanException {
        ObjectInstance instance = null;
        try {
            // Failures are audited before being rethrown. This includes runtime ones such as a
            // denied REGISTER check or the rejection of a null object.
            instance = private_registerMBean(object, objectName);
        } catch (InstanceAlreadyExistsException ie) {
            ConfigurationAuditor.getInstance().create(objectName, ie);
            throw ie;
        } catch (MBeanRegistrationException mrre) {
            ConfigurationAuditor.getInstance().create(objectName, mrre);
            throw mrre;
        } catch (NotCompliantMBeanException ncme) {
            ConfigurationAuditor.getInstance().create(objectName, ncme);
            throw ncme;
        } catch (RuntimeException re) {
            ConfigurationAuditor.getInstance().create(objectName, re);
            throw re;
        }
        // Success is audited only after private_registerMBean has returned.
        ConfigurationAuditor.getInstance().create(objectName, null);
        return instance;
    }

    /**
     * Remove a NotificationListener from an MBean. Remote listeners are
     * replaced by the wrapper that was registered for them.
     *
     * @see javax.management.MBeanServer#removeNotificationListener(javax.management.ObjectName,javax.management.NotificationListener)
     **/
    public void removeNotificationListener(ObjectName objectName,
        NotificationListener listeners)
        throws InstanceNotFoundException,
        ListenerNotFoundException {

        // A remote stub is looked up in the per-JVM registry. The lookup removes its wrapper, and
        // that wrapper is what gets unregistered from the server.
        if (listeners instanceof StubInfoIntf) {
            listeners = RemoteListenerWrapper.getRemoteListenerWrapper(listeners, objectName);
            // No wrapper means the stub was never added through addNotificationListener for this
            // name.
            if (listeners == null)
                throw new ListenerNotFoundException("Listener not registered");
        }

        // The wrapper has already left the registry at this point, even if this call then fails.
        super.removeNotificationListener(objectName, listeners);
    }

    public void setAttribute(ObjectName objectName, Attribute attribute)
        throws InstanceNotFoundException,
        AttributeNotFoundException, InvalidAttributeValueException,
        MBeanException, ReflectionException {


        // The old value is read through the public getAttribute, so it is also subject to a READ
        // check. Any failure there leaves it null and does not stop the write.
        Object oldValue = null;
        try {
            // only fetch the old value if the change is audited
            if (ConfigurationAuditor.getInstance().isAuditable(objectName))
                oldValue = getAttribute(objectName, attribute.getName());
        } catch (Exception e) {
            // ...and even if we got an exception, we still want to modify it.
        }

        try {
            // Every failure, including runtime ones, is audited with the old value and the
            // attempted attribute, then rethrown.
            private_setAttribute(objectName, attribute);
        } catch (InstanceNotFoundException ie) {
            ConfigurationAuditor.getInstance().modify(objectName, oldValue, attribute, ie);
            throw ie;
        } catch (AttributeNotFoundException nfe) {
            ConfigurationAuditor.getInstance().modify(objectName, oldValue, attribute, nfe);
            throw nfe;
        } catch (InvalidAttributeValueException ie) {
            ConfigurationAuditor.getInstance().modify(objectName, oldValue, attribute, ie);
            throw ie;
        } catch (MBeanException me) {
            ConfigurationAuditor.getInstance().modify(objectName, oldValue, attribute, me);
            throw me;
        } catch (ReflectionException re) {
            ConfigurationAuditor.getInstance().modify(objectName, oldValue, attribute, re);
            throw re;
        } catch (RuntimeException re) {
            ConfigurationAuditor.getInstance().modify(objectName, oldValue, attribute, re);
            throw re;
        }

        // A successful write is audited with a null exception.
        ConfigurationAuditor.getInstance().modify(objectName, oldValue, attribute, null);
    }

    public AttributeList setAttributes(ObjectName objectName, AttributeList attributes)
        throws InstanceNotFoundException,
        ReflectionException {

        AttributeList results = null;

        // Only InstanceNotFoundException and ReflectionException are caught and held here. They
        // are audited once below and then rethrown; runtime exceptions skip the audit.
        JMException exception = null;
        int length = 1;
        AttributeList oldValues = null;

        try {
            // only fetch the old values if the change is audited
            if (ConfigurationAuditor.getInstance().isAuditable(objectName)) {
                try {
                    // The names are copied from the list in iteration order so that the old values
                    // can be fetched in one getAttributes call, which drops any names the caller
                    // cannot read.
                    Iterator iter = attributes.iterator();
                    final String[] names = new String[attributes.size()];
                    for (int i = 0; i < attributes.size(); i++) {
                        Attribute attr = (Attribute) iter.next();
                        names[i] = new String(attr.getName());
                    }
                    // Any failure while collecting old values leaves oldValues null, and the write
                    // still goes ahead.
                    oldValues = getAttributes(objectName, names);
                } catch (Exception e) {
                    //dont allow an exception here to spoil the party
                }
            }
            // After this call, attributes holds only the entries that passed the WRITE check, and
            // that pruned list is what the auditor receives.
            results = private_setAttributes(objectName, attributes);
        } catch (InstanceNotFoundException e) {
            exception = e;
        } catch (ReflectionException e) {
            exception = e;
        }
        // The auditor is called whether or not the write succeeded; a null exception marks
        // success.
        ConfigurationAuditor.getInstance().modify(objectName, oldValues, attributes, exception);

        // The held exception is rethrown with its original type once auditing is done.
        if (exception instanceof InstanceNotFoundException)
            throw (InstanceNotFoundException) exception;
        if (exception instanceof ReflectionException)
            throw (ReflectionException) exception;

        return results;
    }

    public void unregisterMBean(ObjectName arg1)
        throws InstanceNotFoundException,
        MBeanRegistrationException {
        try {
            // Each of the three caught failures is audited with its exception and then rethrown.
            private_unregisterMBean(arg1);
        } catch (InstanceNotFoundException inme) {
            ConfigurationAuditor.getInstance().remove(arg1, inme);
            throw inme;
        } catch (MBeanRegistrationException mrre) {
            ConfigurationAuditor.getInstance().remove(arg1, mrre);
            throw mrre;
        } catch (NoAccessRuntimeException ne) {
            ConfigurationAuditor.getInstance().remove(arg1, ne);
            throw ne;
        }
        // Success is audited only after the map and cache work in private_unregisterMBean has
        // finished.
        ConfigurationAuditor.getInstance().remove(arg1, null);
    }

    private void updateActivatedTargets(WebLogicObjectName name, WebLogicObjectName adminName) {
        MBeanHome adminHome = Admin.getInstance().getAdminMBeanHome();
        try {
            // The admin component is resolved through the admin home, while the local component
            // comes from this server's home.
            ComponentMBean comp = (ComponentMBean) adminHome.getMBean(adminName);
            ComponentMBean cepi = (ComponentMBean) Admin.getInstance().getMBeanHome().getMBean(name);
            TargetMBean[] targets = cepi.getActivatedTargets();
            for (int i = 0; i < targets.length; i++) {
                // Each local target is mapped to its admin name, so the admin component is given
                // admin-side target mbeans.
                TargetMBean mejb = (TargetMBean) adminHome.getMBean(Helper.getAdminName(targets[i].getObjectName()));

                // A target is added only if not already activated, so repeated calls do not
                // duplicate it.
                if (!comp.activated(mejb))
                    comp.addActivatedTarget(mejb);
            }
        } catch (InstanceNotFoundException e) {
        }
    }

    /**
     * Maintain the list of locally scoped CommoMBeans.
     *
     * @see Commo
     */
    public void updateLocallyScopedCommoMBeansList(Commo.Pair pair,
        boolean removeLocally) {
        // The list itself is kept by Config.
        Config.updateLocallyScopedCommoMBeans(pair, removeLocally);
    }

    /**
     * Validate the object name passed in as an argument. Throws an
     * IllegalArgumentException if the name is null, then checks that the
     * caller is allowed to register an MBean under this name.
     *
     * @param objectName
     * @exception IllegalArgumentException
     */
    public void validateObjectNamePostRegister(ObjectName objectName)
        throws IllegalArgumentException {
        // A null name is rejected with IllegalArgumentException before the permission check.
        if (objectName == null) {
            throw new IllegalArgumentException("The MBean ObjectName cannot be null");
        }

        // make sure we have access to create the MBean.
        Helper.isAccessAllowed(objectName, MBeanResource.ActionType.REGISTER, null, "createMBean");
    }

    /**
     * Wraps a remote stub listener together with the name it listens to and the server it was
     * added to. Its constructor files the wrapper under the stub's JVM, so it can be found again
     * by removeNotificationListener or removed when that peer goes away.
     */
    static class RemoteListenerWrapper
        implements NotificationListener {

        NotificationListener listener;
        ObjectName subject;
        MBeanServer server;
        /**
         * Maps each RJVM to its MBeanPeerGoneListener. The map is static, so it is shared by all
         * server instances, and every access locks on the map itself.
         */
        static transient Map pgls = new HashMap();

        public RemoteListenerWrapper(NotificationListener l,
            ObjectName n,
            MBeanServer mbs) {
            listener = l;
            subject = n;
            server = mbs;
            // Registering in the constructor means every wrapper is filed before
            // addNotificationListener hands it to the superclass.
            registerForPeergone();
        }

        NotificationListener getNotificationListener() {
            return listener;
        }

        static RJVM getRJVM(NotificationListener listener) {
            // The stub's host ID is cast to JVMID to find the RJVM that hosts the remote listener;
            // registerForPeergone uses the same lookup.
            HostID hostID = ((StubInfoIntf)listener).getStubInfo().getRemoteRef().getHostID();
            
            RJVMManager rjvmMgr  = RJVMManager.getRJVMManager();

            return rjvmMgr.find((JVMID)hostID);
        }

        public static RemoteListenerWrapper getRemoteListenerWrapper(NotificationListener listener, ObjectName subject) {
            synchronized (pgls) {
                // Looked up under the registry lock. Null is returned when nothing from that JVM
                // is registered.
                MBeanPeerGoneListener mpgl = (MBeanPeerGoneListener) pgls.get(getRJVM(listener));
                return (mpgl == null) ? null : mpgl.getRemoteListenerWrapper(listener, subject);
            }
        }

        public void handleNotification(Notification n, Object arg) {
            try {
                // Any exception from forwarding to the remote listener unregisters this wrapper,
                // so later notifications no longer reach it.
                if (listener != null)
                    listener.handleNotification(n, arg);
            } catch (Exception e) {
                removeSelf();
            }
        }

        void registerForPeergone() {
            HostID hostID = ((StubInfoIntf)this.listener).getStubInfo().getRemoteRef().getHostID();
            
            RJVMManager rjvmMgr  = RJVMManager.getRJVMManager();
            RJVM rjvm = rjvmMgr.find((JVMID)hostID);
            
            synchronized (pgls) {
                // Checking and creating under one lock guarantees a single peer-gone listener per
                // JVM. The first wrapper creates it and registers it with the RJVM; later wrappers
                // are only appended.
                MBeanPeerGoneListener mpgl = (MBeanPeerGoneListener) pgls.get(rjvm);
                // if this is the first userlistener we are registering, create
                // a peergonelistener, else just add ourselves to it
                if (mpgl == null) {
                    mpgl = new MBeanPeerGoneListener(rjvm, this);
                    rjvm.addPeerGoneListener(mpgl);
                    pgls.put(rjvm, mpgl);
                } else
                    mpgl.watchListener(this);
            }
        }

        public void removeSelf() {
            try {
                if (debugListener.isEnabled())
                    TraceHelper.trace("removing listener for : ", subject.toString(),
                        ";listener=", listener.toString(),
                        ";listenerclass=", listener.getClass().getName());

                // Removal goes straight to the superclass path, because the wrapper is not itself
                // a stub.
                server.removeNotificationListener(subject, this);
            } catch (ListenerNotFoundException lnfme) {
                // A listener or mbean that is already gone is only traced, since removal can
                // happen twice, once from a delivery failure and once from the peer leaving.
                if (debugListener.isEnabled())
                    TraceHelper.trace("removing listener", lnfme);
            } catch (InstanceNotFoundException infe) {
                if (debugListener.isEnabled())
                    TraceHelper.trace("removing listener", infe);
            }
        }

        /**
         * Tracks the wrappers of one remote JVM, grouped by the remote listener stub; callers hold
         * the registry lock when they use it.
         */
        class MBeanPeerGoneListener
            implements PeerGoneListener {

            /**
             * Maps each remote listener stub to its wrappers, one for each addNotificationListener
             * call.
             */
            private HashMap rlwm;
            RJVM rjvm;

            MBeanPeerGoneListener(RJVM rjvm, RemoteListenerWrapper wrapper) {
                this.rjvm = rjvm;
                this.rlwm = new HashMap();

                if (debugListener.isEnabled())
                    TraceHelper.trace("New MBeanPeergoneListener");

                watchListener(wrapper);
            }

            /**
             * Removes and returns the first wrapper whose subject matches; a null subject matches
             * any. For example, with L registered for A and then B, a lookup for B returns B's
             * wrapper and leaves [A]. The key is dropped when its list empties.
             */
            public RemoteListenerWrapper getRemoteListenerWrapper(NotificationListener listener, ObjectName subject) {
                List wrappers = (List) rlwm.get(listener);
                if (wrappers == null)
                    return null;
                for (Iterator it = wrappers.iterator(); it.hasNext(); ) {
                    RemoteListenerWrapper rlw = (RemoteListenerWrapper) it.next();
                    if (subject == null || subject.equals(rlw.subject)) {
                        it.remove();
                        if (wrappers.isEmpty())
                            rlwm.remove(listener);
                        return rlw;
                    }
                }
                return null;
            }

            public void peerGone(PeerGoneEvent ev) {
                // on the admin server, drop the commo mbeans specific to the
                // server that went away
                if (Admin.isAdminServer()) {
                    // On the admin server, the Commo mbeans specific to the departed server are
                    // dropped first; any failure there is ignored so that listener cleanup still
                    // runs.
                    try {
                    // what's the name of the server?
                    String serverName = ev.getID().getServerName();
                    if (serverName != null)
                        Config.removeServerSpecificCommoMBeans(serverName);
                    } catch (Exception e) {
                        // ignore
                    }
                }
                // Wrappers are gathered and the registry entry is cleared under the lock. A later
                // registration from the same JVM therefore creates a fresh peer-gone listener.
                List wrappers = new ArrayList();
                synchronized (pgls) {
                    for (Iterator it = rlwm.values().iterator(); it.hasNext(); )
                        wrappers.addAll((List) it.next());
                    rlwm.clear();
                    pgls.remove(rjvm);
                }
                // Each wrapper is unregistered only after the lock is released, so no server call
                // runs while the registry is held.
                for (Iterator it = wrappers.iterator(); it.hasNext(); ) {
                    RemoteListenerWrapper listener = (RemoteListenerWrapper)it.next();

                    if (debugListener.isEnabled())
                        TraceHelper.trace("Inside peergone. listener=", listener.toString());

                    listener.removeSelf();
                }
            }

            void watchListener(RemoteListenerWrapper rlw) {
                if (debugListener.isEnabled())
                    TraceHelper.trace("Registering peergone. listener=", rlw.toString());

                // Wrappers for the same stub share one list, which lets a single stub listen to
                // several mbean names.
                List wrappers = (List) rlwm.get(rlw.getNotificationListener());
                if (wrappers == null) {
                    wrappers = new ArrayList();
                    rlwm.put(rlw.getNotificationListener(), wrappers);
                }
                wrappers.add(rlw);
            }
        }

    }

}
