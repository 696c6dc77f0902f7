/*
 * Manages one deployed application on the local server. It parses the application descriptors,
 * builds a class loader and a private JNDI context, and drives each module through prepare,
 * activate, deactivate and rollback. Component MBeans targeted here are wrapped in Component
 * objects, each holding the Module returned by the first module factory that accepts it.
 * prepareOrderedList and activeOrderedList track which components are prepared and which are
 * active, and each status change is mirrored onto admin MBeans. Prepare must come before activate,
 * and deactivate then rollback undo them; once both lists are empty the class loader is dropped
 * and rebuilt on the next prepare.
 */
package weblogic.j2ee;

import java.beans.Introspector;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.UndeclaredThrowableException;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.management.InstanceNotFoundException;
import javax.management.MalformedObjectNameException;
import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.application.ApplicationInfo;
import weblogic.application.CannotRedeployException;
import weblogic.application.Module;
import weblogic.application.ModuleException;
import weblogic.application.ModuleFactory;
import weblogic.ejb20.cache.EntityCache;
import weblogic.ejb20.cache.NRUCache;
import weblogic.ejb20.interfaces.ScrubbedCache;
import weblogic.j2ee.dd.J2EEDeploymentDescriptor;
import weblogic.j2ee.dd.xml.WADDUtils;
import weblogic.j2ee.descriptors.ApplicationDescriptorMBeanImpl;
import weblogic.jndi.internal.ApplicationNamingNode;
import weblogic.logging.Loggable;
import weblogic.management.Admin;
import weblogic.management.ApplicationContainer;
import weblogic.management.ApplicationException;
import weblogic.management.MBeanHome;
import weblogic.management.ManagementException;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.JDBCPoolComponentMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.configuration.VirtualHostMBean;
import weblogic.management.configuration.WebDeploymentMBean;
import weblogic.management.descriptors.ApplicationDescriptorMBean;
import weblogic.management.descriptors.TopLevelDescriptorMBean;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean;
import weblogic.management.descriptors.application.ModuleMBean;
import weblogic.management.descriptors.application.WebModuleMBean;
import weblogic.management.descriptors.application.weblogic.ApplicationParamMBean;
import weblogic.management.descriptors.application.weblogic.EjbMBean;
import weblogic.management.descriptors.application.weblogic.EntityCacheMBean;
import weblogic.management.descriptors.application.weblogic.JdbcConnectionPoolMBean;
import weblogic.management.descriptors.application.weblogic.MaxCacheSizeMBean;
import weblogic.management.descriptors.application.weblogic.SecurityMBean;
import weblogic.management.descriptors.application.weblogic.WeblogicApplicationMBean;
import weblogic.management.descriptors.application.weblogic.XMLMBean;
import weblogic.management.runtime.ApplicationRuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.security.SubjectUtils;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.servlet.internal.WebAppModule;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;
import weblogic.utils.FileUtils;
import weblogic.utils.StringUtils;
import weblogic.utils.classloaders.ClassFinder;
import weblogic.utils.classloaders.ClasspathClassFinder;
import weblogic.utils.classloaders.GenericClassLoader;
import weblogic.utils.classloaders.MultiClassFinder;
import weblogic.utils.collections.ConcurrentHashMap;
import weblogic.utils.jars.JarFileUtils;
import weblogic.utils.jars.VirtualJarFile;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;

/**
 * J2EE Application Container implementation.
 * <p>
 * This container is responsible for all operations related to a J2EE
 * Application. These operations consist of lifecycle operations like
 * prepare, activate, remove etc.
 * </p><p>
 * This container is also responsible for creating and maintaining the JNDI
 * tree for the application, looking up the application descriptors along with
 * the component descriptors and creating and storing appropriate caches for
 * efficiently servicing application components (EJB caches etc.).
 *
 */
public class J2EEApplicationContainer implements ApplicationContainer,
        ApplicationContext {
    // Debugging and Logging Aids.

    static final DebugCategory debugging =
            Debug.getCategory("weblogic.AppCtr");

    /**
     * Controls printing of each cache's caching strategy in setupEJB. It starts false, and nothing
     * in this class assigns it.
     */
    private static boolean VERBOSE = false;

    /* static fields and constants */

    static private boolean ASSERT = true;

    /**
     * These three fields are static, so every container in the JVM shares them, and each
     * constructor rewrites them from the local server MBean. getRelevantComponents and
     * Component.setStatus compare targets against them. clusterName stays null when the server has
     * no cluster, which is why isInCluster is tested before clusterName is used.
     */
    private static boolean isInCluster = false;
    private static String serverName;
    private static String clusterName;

    /**
     * preparePath is the archive or directory given to the constructor, and activePath is set by
     * each activate call. getPath compares the two, ignoring case, to decide which location to
     * return.
     */
    private String preparePath = null;
    private String activePath = null;

    /**
     * When the application is an archive, explodeEar expands it under tempDir and records the
     * directory here. The flags tell getPath to return the expanded directory instead of the
     * archive path.
     */
    private String xplodedPreparePath = null;
    private String xplodedActivePath = null;
    private boolean prepareXploded = false;
    private boolean activeXploded = false;
    /**
     * True when the prepare path is a file rather than a directory. prepare then expands it before
     * a full prepare or the first prepare.
     */
    private boolean isEar = false;

    /**
     * Status values shared by currentStatus and by each Component's status. A module moves from
     * UNPREPARED to PREPARED to ACTIVATED and back again. NEW marks a container whose first
     * prepare has not yet finished.
     */
    private static final byte UNPREPARED = 0;
    private static final byte PREPARED = 1;
    private static final byte ACTIVATED = 2;
    private static final byte NEW = 3;

    /**
     * Application-wide status. It is NEW until the first prepare completes, and after that
     * prepare, activate, deactivate and rollback set it. getElement uses it to choose between the
     * prepare and active paths. prepare uses NEW to skip re-parsing the descriptors the
     * constructor already read.
     */
    private byte currentStatus = NEW;

    private File tempDir = null;
    private String name;

    /**
     * Root of this application's own JNDI tree. The constructor creates it with ejb, webapp, jdbc
     * and connector subcontexts and hands it to modules through ApplicationInfo.
     */
    private Context appContext;
    private ApplicationMBean appMBean = null;
    private ApplicationDescriptorMBean appDescMBean = null;
    /**
     * Runtime MBean named serverName_appName. initRuntimeMBean registers it and remove unregisters
     * it; it stays null if creation failed.
     */
    private J2EEApplicationRuntimeMBeanImpl runtime = null;

    /**
     * Components that are prepared and components that are active. prepareModule and
     * deactivateModule put a component in the prepare list and take it out of the active list.
     * activateModule does the reverse, and rollbackModule drops it from the prepare list. So a
     * component is in one list at a time. Activate, deactivate and rollback loop over array copies
     * because these helpers change the lists during the loop.
     */
    private ArrayList prepareOrderedList = new ArrayList();
    private ArrayList activeOrderedList = new ArrayList();

    /* a class to keep info about deploying a web module on a web server */

    class WebDeployInfo {
        /**
         * Set when the web component targets this server or its cluster directly. prepareWebModule
         * passes it to WebAppModule.prepare, together with the virtual hosts that target this
         * server and the context root from application.xml. Either of those stays null when
         * nothing supplies it.
         */
        boolean deployOnDefaultWebServer;
        String contextRootFromAppDD;
        VirtualHostMBean[] vhosts;
    }

    // Map of webdeploy MBean name -> WebDeployInfo

    private HashMap webDeployMap = new HashMap();

    // map of "dependentName-->moduleName" -> classLoader.

    private ConcurrentHashMap dependencyClassLoaders =
            new ConcurrentHashMap();

    /**
     * JDBC pool descriptors from weblogic-application.xml, filled by setupJDBC in the constructor.
     * The field starts as an empty array, so getPoolDescriptor finds no match when no descriptor
     * was read.
     */
    JdbcConnectionPoolMBean[] pool = new JdbcConnectionPoolMBean[0];

    /**
     * Shared with every module the factories create. It carries the application name, JNDI
     * context, realm name, parameters, runtime MBean and the MDB start flag.
     */
    private ApplicationInfo info;
    // topLevelPath -> TopLevelDescriptorMBean mapping
    private HashMap moduleDescriptors = new HashMap();
    private HashMap modules = new HashMap();

    /**
     * Class loader for the whole application, handed to every module's prepare and activate.
     * rollbackModule sets it to null once nothing is prepared or active. prepare and syncState
     * rebuild it when needRefreshClassLoader is set.
     */
    private GenericClassLoader appClassLoader;
    /**
     * First finder added to the application loader. Its classpath holds the jars named in the
     * internal listener parameter, so those listener classes can be loaded.
     */
    private ClasspathClassFinder listenerFinder;
    private ApplicationLifecycleListener[] internalListeners;
    /**
     * Copied once from the application service. createModule asks the factories in this order, and
     * the first non-null module wins.
     */
    private ArrayList moduleFactories;
    /**
     * One Component per component MBean, keyed by the ObjectName string. createModule adds
     * entries, and no method in this class removes them, so a Component is reused across
     * redeployments.
     */
    private HashMap components = new HashMap();

    /**
     * EJB entity caches by name, built by setupEJB and exposed through getEjbCacheMap. Entries
     * from an earlier prepare stay unless a cache with the same name replaces them.
     */
    private Map cacheMap = new HashMap();

    /* Map of compMB.getName()->altDD */
    private HashMap altDDs = new HashMap();

    /**
     * Set by rollbackModule when the last prepared or active component is rolled back. The next
     * prepare, or syncState, then builds a fresh class loader and empties dependencyClassLoaders.
     */
    private boolean needRefreshClassLoader = false;

    /**
     * Joins the application name to a component name. cleanupDependencyClassLoaders expects
     * dependent names of the form appName@componentName, so a key looks like shop@cart-->orders.
     */
    static public final String SEPERATOR_CHAR = "@";

    // holds componentMBeans targeted at this server or its cluster.
    private ArrayList locallyTargetedComps = new ArrayList();

    /**
     * Static cache of the kernel identity, fetched once by getKernelID and shared by all
     * containers.
     */
    private static AuthenticatedSubject kernelId = null;

    /**
     * Application Container constructor.
     * <p>
     * Will validate the prepare path, parse the application descriptors,
     * prepare the ClassLoader and the JNDI context for this deployment.
     * </p>
     *
     * @param mb               ApplicationMBean describing this
     *                         deployment
     * @param preparePath File from where to prepare
     * @exception ApplicationException if an error occurs in prepare.
     */
    J2EEApplicationContainer(ApplicationMBean mb, String preparePath)
            throws ApplicationException {
        // The path must exist. A plain file is treated as an archive (isEar); a directory is used
        // in place.
        this.preparePath = preparePath;
        File pp = new File(this.preparePath);
        if (!pp.exists())
            throw new ApplicationException("No such File " + this.preparePath);

        if (!pp.isDirectory()) {
            isEar = true;
        }

        try {
            tempDir = J2EEApplicationService.getJ2EEApplicationService().getTempDir();
        } catch (IOException e) {
            throw new ApplicationException("Cannot get temp dir" +
                    e.getMessage());
        }

        info = new ApplicationInfo();
        appMBean = mb;
        name = appMBean.getName();

        Admin.getInstance();

        ServerMBean sm = Admin.getLocalServer();
        serverName = sm.getName();
        if (sm.getCluster() != null) {
            isInCluster = true;
            clusterName = sm.getCluster().getName();
        }

        // Both descriptors are parsed before anything else reads them. getDefaultRealmName,
        // getApplicationParameters, setupJDBC and the listener setup in getNewClassLoader all
        // depend on appDescMBean. A parse failure aborts construction with an
        // ApplicationException.
        appDescMBean = parseAppDDs(true, true, preparePath);

        if (debugging.isEnabled()) {
            log("Creating Container for AppMBean : " + name +
                    " on server " + serverName +
                    (isInCluster ? " in cluster " + clusterName : ""));
            log("From : " + preparePath);
        }

        // getNewClassLoader reads the application parameters to find internal listeners, so it
        // must run after appDescMBean is set.
        appClassLoader = getNewClassLoader(preparePath);
        Hashtable env = new Hashtable(2);
        env.put("weblogic.jndi.createIntermediateContexts", "true");
        env.put("weblogic.jndi.replicateBindings", "false");
        // A new naming node is created for every container, so each application gets its own app
        // context and subcontexts instead of sharing one.
        ApplicationNamingNode dNamingNode = new ApplicationNamingNode("/");
        Context cxt = dNamingNode.getContext(env);
        try {
            appContext = cxt.createSubcontext("app");
            appContext.createSubcontext("ejb");
            appContext.createSubcontext("webapp");
            appContext.createSubcontext("jdbc");
            appContext.createSubcontext("connector");
        } catch (NamingException ne) {
            ne.printStackTrace();
        }
        if (debugging.isEnabled())
            log("Created all sub-contexts.");

        // retrieve the Module factories from the application service
        moduleFactories = new ArrayList();
        for (Iterator e = J2EEApplicationService.getModuleFactories();
             e.hasNext();) {
            moduleFactories.add(e.next());
        }
        if (debugging.isEnabled() && moduleFactories.isEmpty()) {
            log("WARNING : No Module Factories found.");
        }

        // initialize the Application Info
        info.setApplicationName(name);
        // Standalone follows the MBean's isEar flag, which is separate from the isEar field
        // derived from the path.
        info.setStandalone(!appMBean.isEar());
        info.setApplicationContext(appContext);
        info.setSecurityRealmName(getDefaultRealmName());
        info.setApplicationParameters(this.getApplicationParameters());

        // setupJDBC reads the pool list from the descriptor parsed above. createModule later
        // matches JDBC pool components against that list.
        setupJDBC();

        initRuntimeMBean();
    }

    /**
     * Activates all prepared modules of this application, starts them,
     * starts the EJB caches and notifies the lifecycle listeners that this
     * deployment has been activated.
     *
     * @exception weblogic.management.ApplicationException if an error
     *                   occurs in activate.
     */
    public void activate(String toPath) throws ApplicationException {
        if (debugging.isEnabled()) {
            Debug.say("ACTIVATE " + info.getApplicationName());
        }

        // We activate all modules that were prepared.

        Component[] cmpList =
                (Component[]) prepareOrderedList.toArray(new Component[0]);
        // When nothing is prepared the method returns early, so no start, no cache startup, no
        // status change and no listener event happen.
        if (cmpList.length == 0) {
            if (debugging.isEnabled()) {
                Debug.say("No modules to activate. Done.");
            }
            return;
        }

        if (debugging.isEnabled()) {
            Debug.say(cmpList.length + " Modules to activate");
        }

        // Modules activate in prepare-list order. The first failure throws, and the modules
        // activated before it stay activated.
        activate(cmpList, toPath);

        // start the deployment
        start(cmpList);
        // Cache scrubbers start only when every module has started, because start throws if any
        // module failed.
        startEJBCache();

        currentStatus = ACTIVATED;
        // notify the listeners
        notify(2);
    }

    /**
     * Activates and starts the prepared modules of the given components and
     * starts the EJB caches.
     *
     * @param tPath path to activate from
     * @param cmb   List of ComponentMBeans to activate.
     * @exception weblogic.management.ApplicationException if an error
     *                   occurs in activate.
     */
    public void activate(String tPath, ComponentMBean[] cmb)
            throws ApplicationException {
        if (debugging.isEnabled()) {
            Debug.say("Activate request for " + cmb.length + " components");
        }

        // Keeps only the requested components that are currently prepared, in prepare-list order.
        // Requested components that are already active or not yet prepared are dropped.
        List mmList = Arrays.asList(compMBToMetaModules(cmb));
        Iterator iterator = prepareOrderedList.iterator();
        ArrayList list = new ArrayList(cmb.length);
        while (iterator.hasNext()) {
            Component mm = (Component) iterator.next();
            if (mmList.contains(mm)) {
                list.add(mm);
            }
        }
        Component[] cmpList =
                (Component[]) list.toArray(new Component[0]);
        activate(cmpList, tPath);

        // start the deployment
        start(cmpList);
        // Unlike activate(String), this partial path leaves currentStatus unchanged and sends no
        // listener event.
        startEJBCache();
    }

    /**
     * Activates an application whose modules have been prepared.
     *
     * @param cmpList MetaModules to activate.
     * @param toPath  path to activate from
     * @throws ApplicationException on failure.
     */
    private void activate(Component[] cmpList, String toPath)
            throws ApplicationException {
        // activePath is recorded before any module runs, because activateModule asserts it equals
        // preparePath and getPath consults it.
        this.activePath = toPath;
        for (int i = 0; i < cmpList.length; i++) {
            String cmpName = cmpList[i].getComponentMBean().getName();
            Module m = cmpList[i].getModule();

            try {
                activateModule(appClassLoader, cmpList[i]);
            } catch (ModuleException me) {
                if (debugging.isEnabled()) {
                    me.printStackTrace();
                }
                // Wraps the module failure under the component's name and stops the loop, so the
                // components after it are not activated.
                ApplicationException ae = new ApplicationException(
                        "activate failed for" + cmpName);
                ae.addError(cmpName, me.getMessage());
                if (me.getTargetException() != null) {
                    ae.setTargetException(cmpName, me.getTargetException());
                }
                throw ae;
            }
        }

    }

    private void activateModule(GenericClassLoader classLoader,
                                Component cmp)
            throws ModuleException {
        // Components that are not PREPARED are skipped silently, so repeated or partial activate
        // calls do nothing for them.
        if (cmp.getStatus() != PREPARED) {
            return;
        }

        Module m = cmp.getModule();
        Debug.assertion(activePath.equalsIgnoreCase(preparePath),
                "activate path(" + activePath + ") must be same as prepare path("
                        + preparePath + ")");
        // The module location is getPath(false) joined with the component URI. For example, an
        // expanded directory /tmp/shop and URI web.war give /tmp/shop/web.war on a system that
        // uses / as separator.
        m.activate(classLoader, getPath(false) + File.separator
                + cmp.getComponentMBean().getURI());

        prepareOrderedList.remove(cmp);
        if (!activeOrderedList.contains(cmp)) {
            activeOrderedList.add(cmp);
        }
        // setStatus also records this server, or its cluster, as an activated target on the admin
        // and local component MBeans.
        cmp.setStatus(ACTIVATED);
        if (debugging.isEnabled()) {
            log("Activated : " + cmp.getComponentMBean().getName());
        }
    }

    /**
     * Stores the loader under the key dependentName-->mName. For example, dependent shop@cart and
     * module orders give shop@cart-->orders. getDependencyClassLoader builds the same key to read
     * it back.
     */
    void addDependencyClassLoader(String dependentName,
                                  String mName, ClassLoader newCL) {
        String key = dependentName + "-->" + mName;
        dependencyClassLoaders.put(key, newCL);
    }

    /**
     * Creates the modules for all the given component MBeans, if not yet
     * created, and initializes the class loader of the modules that are not
     * yet prepared with the application class loader.
     *
     * @param cmps   component MBeans of the modules
     * @param taskId id of the deployment task
     */
    private void addFindersForAllModules(ComponentMBean[] cmps, String taskId)
            throws ApplicationException {
        // Creates modules for every given component MBean, not only those targeted here. Each one
        // still UNPREPARED gets its class loader initialised from the application loader. The
        // first creation failure throws.
        for (int i = 0; i < cmps.length; i++) {
            Module m = null;
            try {
                m = getOrCreateModule(cmps[i], taskId);
                String cmbKey = cmps[i].getObjectName().toString();
                Component cmp = ((Component) components.get(cmbKey));
                // m is tested first, so cmp, which is absent when no factory accepted the MBean,
                // is not read in that case.
                if (m != null && cmp.getStatus() == UNPREPARED) {
                    m.initClassLoader(appClassLoader);
                }
            } catch (ModuleException me) {
                ApplicationException ae = new ApplicationException(
                        "Module creation failed. Task Id = " + taskId);
                ae.addError(cmps[i].getName(), me.getMessage());
                if (me.getTargetException() != null) {
                    ae.setTargetException(cmps[i].getName(), me.getTargetException());
                }
                if (debugging.isEnabled()) me.printStackTrace();
                throw ae;
            }
        }
    }

    private void cleanupDependencyClassLoaders(Component cmp) {
        // Builds the prefix appName@componentName-->. For application shop and component cart, the
        // keys shop@cart-->orders and shop@cart-->items are removed, and shop@carts-->x is kept.
        String dName = new StringBuffer(String.valueOf(name)).
                append(SEPERATOR_CHAR).append(cmp.getName()).
                append("-->").toString();
        Iterator iterator = dependencyClassLoaders.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (key.startsWith(dName)) {
                dependencyClassLoaders.remove(key);
            }
        }
    }

    private Component[] compMBToMetaModules(ComponentMBean[] icmb) {
        ArrayList list = new ArrayList();
        // Walks the array from the end, so the result lists the known components in reverse input
        // order. MBeans without a Component are skipped.
        for (int i = icmb.length - 1; icmb != null && i >= 0; i--) {
            Component mm = (Component) components.get(icmb[i].getObjectName().toString());
            if (mm != null) {
                list.add(mm);
            }
        }
        if (!list.isEmpty()) {
            return (Component[]) list.toArray(new Component[0]);
        } else {
            return new Component[0];
        }
    }

    /**
     * Turns the relevant component MBeans into Components, reusing existing ones. The first module
     * creation failure throws. MBeans that no factory accepts are logged and left out of the
     * result.
     */
    private Component[] createComponentsAndModules(ComponentMBean[] cmps, String taskId) throws ApplicationException {
        ArrayList list = new ArrayList();
        // get the modules as per ModuleFactories
        for (int i = 0; i < cmps.length; i++) {
            Module m = null;
            try {
                m = getOrCreateModule(cmps[i], taskId);
            } catch (ModuleException me) {
                ApplicationException ae = new ApplicationException(
                        "Module creation failed. Task Id = " + taskId);
                ae.addError(cmps[i].getName(), me.getMessage());
                if (me.getTargetException() != null) {
                    ae.setTargetException(cmps[i].getName(), me.getTargetException());
                }
                if (debugging.isEnabled()) me.printStackTrace();
                throw ae;
            }

            if (m == null) {
                J2EELogger.logUnknownCompMBean(cmps[i].getObjectName().toString());
            } else {
                list.add(components.get(cmps[i].getObjectName().toString()));
            }
        }
        return (Component[]) list.toArray(new Component[0]);
    }

    /**
     * Asks each factory in order and registers the first module returned as a new UNPREPARED
     * Component, keyed by the MBean's ObjectName string. A null result means no factory accepted
     * the MBean.
     */
    private Module createModule(ComponentMBean cmb, String taskId)
            throws ModuleException {
        Module m = null;
        for (Iterator f = moduleFactories.iterator(); f.hasNext();) {
            ModuleFactory mf = (ModuleFactory) f.next();
            // A JDBC pool component is created from the pool descriptor whose data source name
            // equals the component name, using the application root path. When no descriptor
            // matches, that factory is not asked.
            if (cmb instanceof JDBCPoolComponentMBean) {
                JdbcConnectionPoolMBean jcpmb = getPoolDescriptor(cmb);
                if (jcpmb != null)
                    m = mf.createModule(getPath(false),
                            jcpmb, taskId, this, info);
            } else {
                m = mf.createModule
                        (getPath(false) + File.separator + cmb.getURI(), cmb, taskId, this, info);
            }
            if (m != null) {
                Component cmp = new Component(cmb, m);
                // With both old and new status UNPREPARED, setStatus adds and removes no activated
                // targets.
                cmp.setStatus(UNPREPARED);
                this.components.put(cmb.getObjectName().toString(), cmp);
                break;
            }
        }
        return m;
    }

    /**
     * Variant for the application-level XML element. It registers no Component, so this module
     * never enters the ordered lists, and only prepareXML handles it.
     */
    private Module createModule(XMLElementMBean xmlMB, String taskId)
            throws ModuleException {
        Module m;
        for (Iterator f = moduleFactories.iterator(); f.hasNext();) {
            ModuleFactory mf = (ModuleFactory) f.next();
            m = mf.createModule(getPath(false), xmlMB, taskId, this, info);
            if (m != null) {
                return m;
            }
        }
        return null;
    }

    /**
     * Deactivates all active modules of this application and notifies the
     * lifecycle listeners. Module failures are collected and thrown once all
     * modules have been handled.
     *
     * @exception ApplicationException if an error occurs in deactivate.
     */
    public void deactivate() throws ApplicationException {
        if (debugging.isEnabled()) {
            Debug.say("DEACTIVATE " + info.getApplicationName());
        }

        // Works on a copy, because deactivateModule moves each component from activeOrderedList
        // back to prepareOrderedList.
        Component[] cmpList =
                (Component[]) activeOrderedList.toArray(new Component[0]);
        if (debugging.isEnabled()) {
            log(cmpList.length + " Modules to deactivate.");
        }

        // With nothing active, currentStatus stays as it is and no event 4 is sent.
        if (cmpList.length == 0) {
            return;
        }
        deactivate(cmpList);

        currentStatus = PREPARED;
        notify(4);
    }

    private void deactivate(Component[] comps) throws ApplicationException {
        // orderMetaModulesFromDD places components whose URI is not listed in application.xml
        // ahead of the listed ones, so they are handled last here.
        comps = orderMetaModulesFromDD(comps);

        ApplicationException ae = null;
        // Walking backwards reverses the descriptor order, so the module listed last in
        // application.xml is deactivated first. Every component is tried, and all failures are
        // gathered into one exception thrown at the end.
        for (int i = comps.length - 1; i >= 0; i--) {
            String cmpName = comps[i].getComponentMBean().getName();
            Module m = comps[i].getModule();

            try {
                deactivateModule(comps[i]);
            } catch (ModuleException me) {
                if (debugging.isEnabled()) {
                    me.printStackTrace();
                }
                if (ae == null) {
                    ae = new ApplicationException(
                            "deactivate failed()");
                }
                ae.addError(cmpName, me.getMessage());
                if (me.getTargetException() != null) {
                    ae.setTargetException(cmpName, me.getTargetException());
                }
            }
        }

        if (ae != null) {
            throw ae;
        }

    }

    /**
     * deactivates a list of components.
     *
     * @param cmb
     * @throws ApplicationException
     */
    public void deactivate(ComponentMBean[] cmb) throws ApplicationException {
        if (debugging.isEnabled()) {
            Debug.say("DeActivate request for " + cmb.length + " components");
        }
        // Only the given components are deactivated. currentStatus and the listeners are left
        // untouched.
        deactivate(compMBToMetaModules(cmb));
    }

    /**
     * deactivates a single meta component.
     *
     * @param comp
     * @throws ModuleException
     */
    private void deactivateModule(Component comp)
            throws ModuleException {
        // Only ACTIVATED components are deactivated. A component that is not activated is ignored
        // rather than treated as an error.
        if (comp.getStatus() != ACTIVATED) {
            return;
        }
        Module m = comp.getModule();
        m.deactivate();

        // Moving the component back to the prepare list lets a later activate or rollback find it.
        activeOrderedList.remove(comp);
        if (!prepareOrderedList.contains(comp)) {
            prepareOrderedList.add(comp);
        }
        comp.setStatus(PREPARED);
        if (debugging.isEnabled()) {
            log("Deactivated Module : "
                    + comp.getComponentMBean().getName());
        }
    }

    /**
     * Expands the archive at the prepare or active path into a directory under tempDir named after
     * the application. It first deletes any earlier expansion of the same kind, and records the
     * new directory for getPath.
     */
    private void explodeEar(boolean isActive) throws ApplicationException {
        String dirName = appMBean.getName();
        JarFile jarFile = null;
        if (isActive) {
            dirName = dirName + "_active";
            if (activeXploded) {
                FileUtils.rmdir(new File(xplodedActivePath));
                activeXploded = false;
                xplodedActivePath = null;
            } else {
                dirName = dirName + "_active";
            }
        } else {
            if (prepareXploded) {
                FileUtils.rmdir(new File(xplodedPreparePath));
                prepareXploded = false;
                xplodedPreparePath = null;
            }
        }
        File dataDir = new File(tempDir, dirName);
        dataDir.mkdirs();
        String path = isActive ? activePath : preparePath;
        try {
            jarFile = new JarFile(path, true);
        } catch (IOException e) {
            // throwAppEx always throws, so the expansion below never runs without an open jar.
            throwAppEx("Cannot create JarFile for" + path, e);
        }
        try {
            JarFileUtils.expandJarFileIntoDirectory(jarFile, dataDir);
        } catch (IOException e) {
            throwAppEx("Cannot expand JarFile " + path +
                    "into dir " + dataDir.toString(), e);
        } finally {
            // The jar is closed whether or not expansion succeeded; a failure to close is ignored.
            try {
                if (jarFile != null) {
                    jarFile.close();
                }
            } catch (IOException ioe) {
            }
        }
        if (isActive) {
            xplodedActivePath = dataDir.toString();
            activeXploded = true;
        } else {
            xplodedPreparePath = dataDir.toString();
            prepareXploded = true;
        }
    }

    /**
     * Looks up the admin-server counterpart of a configuration MBean. If the name cannot be built
     * or no such MBean exists, the configuration MBean itself is returned.
     */
    private ConfigurationMBean getAdminMBean(ConfigurationMBean configMb) {
        ConfigurationMBean adminMBean;

        try {
            String domainName = Admin.getInstance().getDomainName();
            MBeanHome adminHome = Admin.getInstance().getAdminMBeanHome();

            // All admin MBeans have the same type as their corresponding
            // configuration MBean, minus the Config at the end
            String adminType = configMb.getType();
            // Cuts the last six characters, the length of Config. For example, a type FooConfig
            // becomes Foo.
            adminType = adminType.substring(0, adminType.length() - "Config".length());

            WebLogicObjectName adminMBeanName;
            // Component MBeans are named under their application, so the application's name forms
            // the parent part of the lookup name.
            if (configMb instanceof ComponentMBean) {
                WebLogicObjectName appMBeanName = new
                        WebLogicObjectName(((ComponentMBean) configMb).
                        getApplication().getName(),
                        "Application",
                        domainName);

                adminMBeanName = new
                        WebLogicObjectName(configMb.getName(),
                        adminType,
                        domainName,
                        appMBeanName);
            } else {
                adminMBeanName = new
                        WebLogicObjectName(configMb.getName(),
                        adminType,
                        domainName);
            }

            adminMBean = (ConfigurationMBean) adminHome.getMBean(adminMBeanName);
        } catch (InstanceNotFoundException e) {
            adminMBean = configMb;
        } catch (MalformedObjectNameException me) {
            adminMBean = configMb;
        }
        return adminMBean;
    }

    /**
     * Returns the application class loader.
     */
    public ClassLoader getApplicationClassLoader() {
        return this.appClassLoader;
    }

    /**
     * @return Returns the applicationDescriptorMBean.
     */
    public ApplicationDescriptorMBean getApplicationDescriptor() {
        return appDescMBean;
    }

    /**
     * Returns the name of this ApplicationContext.
     *
     * @return <code>String</code>
     */
    public String getApplicationName() {
        return name;
    }

    /**
     * Builds a new name-to-value map from the weblogic descriptor's parameters. A missing
     * descriptor, weblogic section or parameter list gives an empty map, and a repeated name keeps
     * its last value.
     */
    private Map getApplicationParameters() {
        Map params = new HashMap();

        if (appDescMBean == null)
            return params;

        WeblogicApplicationMBean weblogicAppBean =
                appDescMBean.getWeblogicApplicationDescriptor();
        if (weblogicAppBean == null)
            return params;

        ApplicationParamMBean[] appParams =
                weblogicAppBean.getParameters();
        if (appParams == null)
            return params;

        for (int i = 0; i < appParams.length; ++i) {
            ApplicationParamMBean appParam = appParams[i];
            params.put(appParam.getParamName(), appParam.getParamValue());
        }

        return params;
    }

    /**
     * @return Returns the applicationSecurityRealmName.
     */
    public String getApplicationSecurityRealmName() {
        return getDefaultRealmName();
    }

    /**
     * Linear search that returns the index of the first MBean with that name, or -1.
     * orderComponentMBsFromDD uses the index to move the entry out of the list.
     */
    static int getCompMBeanFromName(List cmbList, String name) {

        for (int i = 0; i < cmbList.size(); i++) {
            if (name.equals(((ComponentMBean) cmbList.get(i)).getName())) {
                return i;
            }
        }
        return -1;
    }

    static int getCompMBeanFromURI(List cmbList, String URI) {

        for (int i = 0; i < cmbList.size(); i++) {
            if (URI.equals(((ComponentMBean) cmbList.get(i)).getURI())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns weblogicDEFAULT unless the weblogic descriptor has a security section with a
     * non-null realm name.
     */
    private String getDefaultRealmName() {
        String realmName = "weblogicDEFAULT";
        if (appDescMBean == null)
            return realmName;
        else {
            WeblogicApplicationMBean webAppDesc =
                    appDescMBean.getWeblogicApplicationDescriptor();
            if (webAppDesc != null) {
                SecurityMBean sb = webAppDesc.getSecurity();
                if (sb != null) {
                    String rn = sb.getRealmName();
                    if (rn != null) {
                        realmName = rn;
                    }
                }
            }
        }
        return realmName;
    }

    ClassLoader getDependencyClassLoader(String dependentName, String mName) {
        String key = dependentName + "-->" + mName;
        return (ClassLoader) dependencyClassLoaders.get(key);
    }

    /**
     * @see ApplicationContext#getDescriptorRoot(String)
     */
    public TopLevelDescriptorMBean getDescriptorRoot(String path)
            throws IllegalArgumentException {
        TopLevelDescriptorMBean d = null;
        String topLevelPath = null;


        // The path is resolved against getPath(false) and made canonical, the same way prepare
        // keys moduleDescriptors. So a lookup only finds modules whose descriptor has already been
        // loaded.
        try {
            topLevelPath = new File
                    (getPath(false) + File.separator + path).getCanonicalPath();
        } catch (IOException ioe) {
            if (debugging.isEnabled()) {
                ioe.printStackTrace();
            }
            throw new IllegalArgumentException("Bad modulePath.");
        }
        d = (TopLevelDescriptorMBean) moduleDescriptors.get(topLevelPath);

        if (debugging.isEnabled()) {
            log("returning TopLevelDescriptorMBean : " + d.getName());
        }
        return d;
    }

    public Map getEjbCacheMap() {
        return cacheMap;
    }

    public InputStream getElement(String element) throws IOException {
        InputStream is = null;
        String pathToActive = "";

        VirtualJarFile vjf = null;
        try {
            // Before activation, entries come from the prepare location. Once ACTIVATED,
            // getPath(true) is used, which still gives the prepare location when the two paths are
            // equal.
            switch (currentStatus) {
                case UNPREPARED:
                case PREPARED:
                case NEW:
                    pathToActive = getPath(false);
                    break;
                case ACTIVATED:
                    pathToActive = getPath(true);
                    break;
            }

            File pathToActiveF = new File(pathToActive);
            // If building the stream throws, the finally block below closes the jar. On success,
            // the VirtualJarInputStream owns it and closes it with the stream.
            vjf = new VirtualJarFile(pathToActiveF);
            is = new VirtualJarInputStream(this, vjf, element);
        } finally {
            // the returned stream closes the jar file itself
            if (is == null && vjf != null) {
                vjf.close();
            }
        }
        return is;
    }

    public MultiClassFinder getFinder() {
        // The cast holds because getNewClassLoader always builds the application loader over a
        // MultiClassFinder.
        return (MultiClassFinder) appClassLoader.getClassFinder();
    }

    public ClassFinder getFinder(String cmpName) {
        // A null or empty name asks for the application-wide finder. Otherwise the first component
        // with that name supplies its module's finder, and null is returned when none matches.
        if (cmpName == null || cmpName.equals("")) {
            return getFinder();
        }

        Component cmps[] = (Component[]) components.values().toArray(new Component[0]);
        for (int i = 0; i < cmps.length; i++) {
            if (cmpName.equals(cmps[i].getComponentMBean().getName())) {
                Module m = cmps[i].getModule();
                if (m != null) {
                    return m.getClassFinder();
                }
            }
        }
        return null;
    }

    private AuthenticatedSubject getKernelID() {
        // Fetched lazily through doPrivileged and then kept in the static field for every later
        // call.
        if (kernelId == null) {
            kernelId = (AuthenticatedSubject)
                    AccessController.doPrivileged(
                            PrivilegedActions.getKernelIdentityAction());
        }
        return kernelId;
    }

    /**
     * @return Returns the applicationMBean.
     */
    public ApplicationMBean getMBean() {
        return appMBean;
    }

    /**
     * given a unique name, this method returns the Module.
     *
     * @see weblogic.j2ee.ApplicationContext#getModule(java.lang.String)
     */
    public Module getModule(String uniqueName) {
        // Returns the module of the first Component whose MBean name equals uniqueName, or null
        // when none matches.
        Component cmps[] = (Component[]) components.values().toArray(new Component[0]);
        Module m = null;
        for (int i = 0; i < cmps.length; i++) {
            if ((cmps[i].getComponentMBean().getName()).equals(uniqueName)) {
                m = cmps[i].getModule();
                break;
            }
        }
        return m;
    }

    public String getName() {
        return name;
    }

    private GenericClassLoader getNewClassLoader(String path) {

        // The parent is the application service's shared class loader. The annotation is the
        // application name followed by @, for example shop@.
        MultiClassFinder mcf = new MultiClassFinder();
        GenericClassLoader cl = new GenericClassLoader(mcf, J2EEApplicationService.getSharedClassLoader());

        cl.setAnnotation(new StringBuffer(String.valueOf(name)).append("@").toString());
        // listenerFinder and internalListeners are replaced every time, so a rebuilt loader also
        // reloads the internal listeners.
        listenerFinder = new ClasspathClassFinder("");
        cl.addClassFinder(listenerFinder);
        initInternalListeners(path, cl);

        if (debugging.isEnabled()) {
            Debug.say("Created new app classloader.");
        }
        return cl;
    }

    /**
     * Reuses the Component already registered for this MBean's ObjectName; otherwise it asks the
     * factories. A returned null means no factory accepted the MBean.
     */
    private Module getOrCreateModule(ComponentMBean cmb, String taskId) throws ModuleException {
        String cmbKey = cmb.getObjectName().toString();
        Component cmp = ((Component) components.get(cmbKey));
        if (cmp != null) {
            return cmp.getModule();
        } else {
            return createModule(cmb, taskId);
        }
    }

    /**
     * Returns the path to this deployment.
     * <p>
     *
     * @return path of the deployment
     */

    public String getPath(boolean isActive) {
        // isActive only matters when activePath differs from preparePath, ignoring case, so
        // activePath must be set before calling with true. For example, with an archive expanded
        // for prepare, getPath(false) returns the expanded directory rather than the .ear path.
        if (isActive && !activePath.equalsIgnoreCase(preparePath)) {
            if (activeXploded) {
                return xplodedActivePath;
            } else {
                return activePath;
            }
        } else {
            if (prepareXploded) {
                return xplodedPreparePath;
            } else {
                return preparePath;
            }
        }
    }

    /**
     * Matches the component name against each pool's data source name and returns the first match,
     * or null.
     */
    private JdbcConnectionPoolMBean getPoolDescriptor(ComponentMBean cmb) {
        String name = cmb.getName();
        for (int j = 0; j < pool.length; j++) {
            if (name.equals(pool[j].getDataSourceName())) {
                return pool[j];
            }
        }
        return null;
    }

    /**
     * Picks out the components that target this server or its cluster, directly or through a
     * virtual host, and collects them in locallyTargetedComps. For web deployments it records a
     * WebDeployInfo. The result is locallyTargetedComps ordered by the descriptor.
     */
    private ComponentMBean[] getRelevantComponents(ComponentMBean[] compMbeans) {
        ArrayList results = new ArrayList();
        int i, j;

        for (i = 0; i < compMbeans.length; i++) {
            WebDeployInfo w = new WebDeployInfo();
            boolean defaultServerEncountered = false;

            if (debugging.isEnabled())
                Debug.say(compMbeans[i].getTargets().length + " target(s)");


            TargetMBean[] targets = compMbeans[i].getTargets();
            // Stops at the first target that is this server's cluster or this server itself. Such
            // a component is added once, and a web deployment is marked to deploy on the default
            // web server.
            for (j = 0; j < targets.length; j++) {
                if (targets[j] instanceof ClusterMBean &&
                        isInCluster && clusterName.equals(targets[j].getName())) {
                    locallyTargetedComps.add(compMbeans[i]);
                    defaultServerEncountered = true;
                    if (compMbeans[i] instanceof WebDeploymentMBean)
                        w.deployOnDefaultWebServer = true;
                    break;
                }
                if (serverName.equals(targets[j].getName())) {
                    locallyTargetedComps.add(compMbeans[i]);
                    defaultServerEncountered = true;
                    if (compMbeans[i] instanceof WebDeploymentMBean)
                        w.deployOnDefaultWebServer = true;
                    break;
                }
            }

            // A web component also counts when one of its virtual hosts targets this server or its
            // cluster. Each matching host is collected once, since the inner loop breaks on the
            // first matching target.
            if (compMbeans[i] instanceof WebDeploymentMBean) {
                ArrayList t = new ArrayList();
                WebDeploymentMBean wb = (WebDeploymentMBean) compMbeans[i];
                VirtualHostMBean[] vhmb = wb.getVirtualHosts();
                if (debugging.isEnabled() && vhmb.length > 0)
                    Debug.say(vhmb.length + " Virtual Host(s)");
                for (j = 0; j < vhmb.length; j++) {
                    TargetMBean vhTargets[] = vhmb[j].getTargets();
                    for (int k = 0; k < vhTargets.length; k++) {
                        WebLogicMBean w1 = vhTargets[k];
                        if ((w1 instanceof ClusterMBean &&
                                isInCluster && clusterName.equals(w1.getName()))
                                ||
                                serverName.equals(w1.getName())) {
                            t.add(vhmb[j]);
                            // A web component reached only through a virtual host is still added
                            // to locallyTargetedComps, but only once.
                            if (!defaultServerEncountered) {
                                locallyTargetedComps.add(wb);
                                defaultServerEncountered = true;
                            }
                            break;
                        }
                    }
                }

                if (t.size() > 0) {
                    w.vhosts = (VirtualHostMBean[]) t.toArray(new VirtualHostMBean[0]);
                }

                // No WebDeployInfo is stored for a web component that reaches this server neither
                // directly nor through a host. prepareWebModule then skips it.
                if (t.size() > 0 || defaultServerEncountered) {
                    webDeployMap.put(wb.getName(), w);
                }
            }
        }

        // now order the components targeted at this server per the application descriptor

        ArrayList t1 = orderComponentMBsFromDD(appDescMBean);
        WebLogicMBean x = null;

        // Every leftover component is logged.
        if (!locallyTargetedComps.isEmpty()) {
            for (i = 0; i < locallyTargetedComps.size(); i++) {
                x = (ComponentMBean) locallyTargetedComps.get(i);
                J2EELogger.logNoModuleForTargetCompMB(x.getName(), x.getType());
            }
        }
        // Only the components the descriptor matched are returned, or all of them when there is no
        // descriptor. Unmatched ones were logged above and are left out.
        return (ComponentMBean[]) t1.toArray(new ComponentMBean[0]);

    }

    public ApplicationRuntimeMBean getRuntime() {
        return runtime;
    }

    /**
     * @return RuntimeMBean
     */
    public ApplicationRuntimeMBean getRuntimeMBean() {
        return runtime;
    }

    /**
     * Reads the weblogic.internal.listeners parameter, a comma-separated list whose entries are
     * either a class name or jar#class. Jars are joined, relative to path, into listenerFinder's
     * classpath. For example, with path /p, the value lib/a.jar#x.L,y.M gives the classpath
     * /p/lib/a.jar and the classes x.L and y.M.
     */
    private void initInternalListeners(String path, GenericClassLoader cl) {
        String s = null;
        String[] listeners = new String[0];

        // Determine the list of internal listener classes
        Map params = this.getApplicationParameters();
        if ((s = (String) params.get("weblogic.internal.listeners")) != null)
            listeners = StringUtils.splitCompletely(s, ",");

        if (listeners == null)
            listeners = new String[0];

        // Convert the list of classpaths into a classpath string
        StringBuffer sb = null;
        for (int i = 0; i < listeners.length; i++) {
            String jarfile = null;
            String listener = listeners[i];
            if (listener == null || listener.length() == 0)
                continue;

            // The part before # names a jar relative to the application path, and the part after
            // it is the class name stored back into the array.
            int idx = listener.indexOf('#');
            if (idx != -1) {
                jarfile = listener.substring(0, idx);
                listener = listener.substring(idx + 1);
            }
            listeners[i] = listener;

            if (jarfile == null) {
                continue;
            } else if (sb == null) {
                sb = new StringBuffer(path);
                sb.append(File.separatorChar);
                sb.append(jarfile);
            } else {
                sb.append(File.pathSeparator);
                sb.append(path);
                sb.append(File.separatorChar);
                sb.append(jarfile);
            }
        }

        // Set the classpath to contain all of the internal listeners
        if (sb != null) {
            String paths = sb.toString();
            this.listenerFinder.setClasspath(paths);
        }

        // Instantiate the internal listeners
        this.internalListeners = new ApplicationLifecycleListener[listeners.length];
        // An entry that fails to load or instantiate is printed, and its slot stays null. notify
        // skips null slots, so such an entry does not stop deployment.
        for (int i = 0; i < listeners.length; i++) {
            try {
                Class listenerClass = cl.loadClass(listeners[i]);
                this.internalListeners[i] = (ApplicationLifecycleListener) listenerClass.newInstance();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Registers the runtime MBean as serverName_appName and gives it to ApplicationInfo. A
     * ManagementException is printed, and runtime stays null.
     */
    private void initRuntimeMBean() {
        String runtimeName = Admin.getInstance().getServerName()
                + "_" + getName();
        try {
            runtime = new J2EEApplicationRuntimeMBeanImpl(runtimeName, this);
            info.setRuntime(runtime);
        } catch (ManagementException me) {
            me.printStackTrace();
        }
    }

    /**
     * Returns whether this cache uses the exclusive caching strategy.
     *
     * @param mb
     */
    private boolean isExclusiveCache(EntityCacheMBean mb) {
        // The comparison ignores case, so exclusive and EXCLUSIVE also match.
        String strategy = mb.getCachingStrategy();
        if (strategy.equalsIgnoreCase("Exclusive")) {
            return true;
        }
        return false;
    }

    /**
     * Returns whether this cache uses the multi version caching strategy.
     *
     * @param mb
     */
    private boolean isMultiVersionCache(EntityCacheMBean mb) {
        String strategy = mb.getCachingStrategy();
        if (strategy.equalsIgnoreCase("MultiVersion")) {
            return true;
        }
        return false;
    }

    public Class loadClass(String s) throws ClassNotFoundException {
        return appClassLoader.loadClass(s);
    }

    /**
     * moduleURI is compared with component MBean names. When nothing matches, or the matching
     * component has no module, the application loader is used.
     */
    public Class loadClass(String s, String moduleURI)
            throws ClassNotFoundException {
        if (moduleURI == null) {
            return loadClass(s);
        }

        Component c[] = (Component[]) components.values().toArray(new Component[0]);
        for (int i = 0; i < c.length; i++) {
            if (moduleURI.equals(c[i].getComponentMBean().getName())) {
                Module m = c[i].getModule();
                if (m != null) {
                    return m.loadClass(s);
                }
            }
        }
        return loadClass(s);
    }

    private final void log(String s) {
        Debug.say(s);
    }

    /**
     * Notifies the internal and the registered lifecycle listeners of the
     * application event specified by event.
     * <p>
     *
     * @param event
     * @throws ApplicationException
     */
    private void notify(int event) throws ApplicationException {
        // Internal listeners are told first, then those registered with the application service.
        // The first listener error throws, and the listeners after it are not called.
        if (internalListeners != null) {
            for (int i = 0; i < internalListeners.length; i++) {
                if (internalListeners[i] != null) {
                    notifySecureListener(event, internalListeners[i]);
                }
            }
        }
        for (Iterator e = J2EEApplicationService.getApplicationLifecycleListeners();
             e.hasNext();) {
            notifySecureListener(event, (ApplicationLifecycleListener) e.next());
        }
    }

    private void notifySecureListener(int event, ApplicationLifecycleListener l) throws ApplicationException {
        // Runs the listener under the kernel identity, with the anonymous subject as the acting
        // user.
        ListenerInvocationAction act =
                new ListenerInvocationAction(l, event, this);
        AuthenticatedSubject sub = SubjectUtils.getAnonymousSubject();
        // runAs returns any error from the listener instead of throwing it, so it is thrown here
        // and a listener failure stops the deployment.
        Throwable errIfAny =
                (Throwable) SecurityServiceManager.runAs(getKernelID(), sub, act);
        if (errIfAny != null) {
            throw new ApplicationException(errIfAny.toString());
        }

    }

    /**
     * Moves components out of locallyTargetedComps into a new list in descriptor order: JDBC pools
     * in weblogic-application.xml order first, then modules in application.xml order. It also
     * records alternate descriptors and context roots. Components the descriptor does not mention
     * stay in locallyTargetedComps.
     */
    private ArrayList orderComponentMBsFromDD(ApplicationDescriptorMBean appDD) {

        ArrayList totalCmpList = new ArrayList();

        if (appDD == null) {
            if (debugging.isEnabled()) {
                Debug.say("No app descriptor, deploying per order of comp MBeans");
            }
            // Without a descriptor, all locally targeted components are returned in MBean order,
            // and the source list is emptied.
            totalCmpList = new ArrayList(locallyTargetedComps);
            locallyTargetedComps.removeAll(locallyTargetedComps);
        } else {
            WeblogicApplicationMBean wlBean = appDD.getWeblogicApplicationDescriptor();


            J2EEApplicationDescriptorMBean j2eeBean = appDD.getJ2EEApplicationDescriptor();
            ModuleMBean[] modules = null;

            if (j2eeBean != null) {
                modules = j2eeBean.getModules();
            }


            if (debugging.isEnabled()) {
                int size = modules == null ? 0 : modules.length;
                log(size + " components found in the j2ee descriptor.");
            }

            // first jdbc pools

            JdbcConnectionPoolMBean[] wlJdbcMBs = null;
            if (wlBean != null) {
                wlJdbcMBs = wlBean.getJdbcConnectionPools();
            }

            // Pools are placed first because other modules use them. Each one is matched by its
            // data source name against component names.
            for (int i = 0; wlJdbcMBs != null && i < wlJdbcMBs.length; i++) {
                int j = getCompMBeanFromName(locallyTargetedComps,
                        wlJdbcMBs[i].getDataSourceName());
                if (j != -1) {
                    totalCmpList.add(locallyTargetedComps.get(j));
                    locallyTargetedComps.remove(j);
                }
            }

            // append the rest

            for (int i = 0; modules != null && i < modules.length; i++) {
                // Modules are matched by URI, so a component whose URI is not in application.xml
                // is left behind.
                int j = getCompMBeanFromURI(locallyTargetedComps,
                        modules[i].getModuleURI());
                if (j != -1) {

                    ComponentMBean cmb = (ComponentMBean) locallyTargetedComps.get(j);
                    totalCmpList.add(cmb);
                    locallyTargetedComps.remove(j);

                    // note down the altDDs for each component mbean

                    String altDD = modules[i].getAltDDURI();
                    if (altDD != null) {
                        this.altDDs.put(cmb.getName(), altDD);
                    }

                    // note down the context root given in the application descriptor

                    if (modules[i] instanceof WebModuleMBean) {
                        String contextRoot =
                                ((WebModuleMBean) modules[i]).getContextRoot();
                        if (contextRoot != null) {
                            String cmbName = cmb.getName();
                            // The lookup expects the WebDeployInfo that getRelevantComponents
                            // stored for this web component under its name.
                            WebDeployInfo w = (WebDeployInfo) webDeployMap.get(cmbName);
                            w.contextRootFromAppDD = contextRoot;
                            webDeployMap.put(cmbName, w);
                        }
                    }
                }
            }
        }
        return totalCmpList;
    }

    /**
     * Orders the given components per the order of the modules in the
     * application descriptor and returns them to the caller. Components whose
     * URI is not listed in the descriptor are placed ahead of the others.
     *
     * @param metaModules
     */
    private Component[] orderMetaModulesFromDD
    (Component[] metaModules) {

        // Returns the input unchanged when there are fewer than two components or the descriptor
        // lists no modules. Otherwise it reorders per application.xml.
        if (metaModules == null || metaModules.length < 2) {
            if (debugging.isEnabled()) {
                Debug.say("Less than 2 components. Returning the same");
            }
            return metaModules;
        }

        if (appDescMBean == null) {
            if (debugging.isEnabled()) {
                Debug.say("no app descriptor. Returning the same");
            }
            return metaModules;
        }

        J2EEApplicationDescriptorMBean j2eeBean = appDescMBean.getJ2EEApplicationDescriptor();
        if (j2eeBean == null) {
            if (debugging.isEnabled()) {
                Debug.say("application.xml doesnot exist. Returning the same");
            }
            return metaModules;
        }

        ModuleMBean[] modules = j2eeBean.getModules();
        if (modules == null || modules.length == 0) {
            if (debugging.isEnabled()) {
                Debug.say("No modules in the application.xml file. Returning the same");
            }
            return metaModules;
        }

        ArrayList result = new ArrayList();
        int index;

        // Example: with descriptor modules a.jar, b.war and input b.war, c.jar, a.jar, a.jar and
        // then b.war are moved to the result. The leftover c.jar is inserted at the front, giving
        // c.jar, a.jar, b.war.
        ArrayList mlist = new ArrayList(Arrays.asList(metaModules));

        for (int i = 0; i < modules.length; i++) {
            String modURI = modules[i].getModuleURI();
            index = -1;
            for (int j = 0; j < mlist.size(); j++) {
                if (modURI.equals(((Component) mlist.get(j)).getComponentMBean().getURI())) {
                    index = j;
                    break;
                }
            }
            if (index != -1) {
                if (debugging.isEnabled()) {
                    Debug.say("Component without URI :" + modURI + " added to result list");
                }
                result.add(mlist.remove(index));
            } else {
                if (debugging.isEnabled()) {
                    Debug.say("Module with URI :" + modURI +
                            " is not part of this deployment operation.");
                }
            }
            // Stops early once every input component has been placed.
            if (mlist.size() == 0)
                break;
        }

        // Components left over at this point are reported and placed ahead of the ordered ones.
        if (mlist.size() != 0) {
            for (int i = 0; i < mlist.size(); i++) {
                Debug.say("ERROR :" + ((Component) mlist.get(i)).getComponentMBean().getName() +
                        " is not identified for the deployment operation.");
            }
            result.addAll(0, mlist);
        }
        return (Component[]) result.toArray(new Component[0]);
    }

    /**
     * Static so it can be called without a container. Returns null when neither descriptor is
     * requested or neither is found. The J2EE and weblogic descriptors are set on one
     * ApplicationDescriptorMBeanImpl, created on first need.
     */
    public static ApplicationDescriptorMBean parseAppDDs(boolean parseJ2ee, boolean parseWebLogic, String path) throws ApplicationException {
        Exception th = null;
        ApplicationDescriptorMBean appDescMBean = null;
        if (!parseJ2ee && !parseWebLogic)
            return appDescMBean;

        VirtualJarFile vjf = null;
        try {
            // Opens the archive or directory at path. Both descriptors are read from this same
            // VirtualJarFile before it is closed.
            vjf = new VirtualJarFile(new File(path));
            if (parseJ2ee) {
                J2EEDeploymentDescriptor descriptor = weblogic.j2ee.dd.xml.J2EEUtils.loadDeploymentDescriptor(vjf);
                if (descriptor != null) {
                    if (appDescMBean == null) {
                        appDescMBean = new ApplicationDescriptorMBeanImpl();
                    }
                    appDescMBean.setJ2EEApplicationDescriptor(descriptor);
                }
            }
            if (parseWebLogic) {
                WeblogicApplicationMBean wlMB
                        = WADDUtils.loadApplicationDescriptor(vjf,
                        new ApplicationDescriptorMBeanImpl());
                if (wlMB != null) {
                    if (appDescMBean == null) {
                        appDescMBean = new ApplicationDescriptorMBeanImpl();
                    }
                    appDescMBean.setWeblogicApplicationDescriptor(wlMB);
                }
            }
        } catch (IOException ioe) {
            if (debugging.isEnabled()) {
                ioe.printStackTrace();
            }
            th = ioe;
        } catch (XMLParsingException xpe) {
            if (debugging.isEnabled()) {
                xpe.printStackTrace();
            }
            th = xpe;
        } catch (XMLProcessingException xpe) {
            if (debugging.isEnabled()) {
                xpe.printStackTrace();
            }
            th = xpe;
        } finally {
            // The failure is rethrown from finally, after the jar is closed, so the file is
            // released on both success and failure. The logged message becomes the
            // ApplicationException text.
            try {
                if (vjf != null) {
                    vjf.close();
                }
            } catch (IOException ioe1) {
            }
            if (th != null) {
                Loggable l =
                        J2EELogger.logParseDDFailedLoggable(path, th);
                l.log();
                throw new ApplicationException(l.getMessage());
            }
        }
        return appDescMBean;
    }

    private boolean poolExists(String name) {
        Iterator iterator = components.values().iterator();
        while (iterator.hasNext()) {
            Component mc = (Component) iterator.next();
            if (mc.getComponentMBean() instanceof JDBCPoolComponentMBean) {
                return name.equals(mc.getComponentMBean().getName()) ? true : false;
            }
        }
        return false;
    }

    /**
     * Prepares all components of the given application MBean.
     *
     * @param taskID id of the deployment task
     * @param appMB  the application MBean
     * @param deltas changed files, or null for a full prepare
     * @exception weblogic.management.ApplicationException if an error
     *                   occurs in prepare.
     */
    public void prepare(String taskID,
                        ApplicationMBean appMB,
                        String[] deltas)
            throws IllegalArgumentException, ApplicationException {
        if (debugging.isEnabled()) {
            Debug.say("Prepare request for appMB " + appMB.getName());
        }
        // A prepare of the whole application passes every component MBean of the given application
        // MBean.
        prepare(taskID, appMB.getComponents(), deltas);
    }

    public void prepare(String taskID,
                        ComponentMBean[] compMbeans,
                        String[] deltas)
            throws IllegalArgumentException, ApplicationException {

        if (debugging.isEnabled()) {
            Debug.say("Prepare request for " + compMbeans.length + " comp MBs");

            String deltaString = "";
            if (deltas == null) {
                deltaString = "null";
            } else {
                for (int i = 0; deltas != null && i < deltas.length; i++) {
                    deltaString += deltas[i] + ", ";
                }
            }
            Debug.say(" DELTA = " + deltaString);
        }

        if (compMbeans == null || compMbeans.length == 0) {
            return;
        }

        String[] newDeltas = deltas;
        // A full prepare (null deltas), or the first prepare, expands the archive again before
        // anything reads from it.
        if (deltas == null || currentStatus == NEW) {
            if (isEar) {
                explodeEar(false);
            }
        }

        boolean parseEJB = false;
        boolean parseWeblogic = false;
        // On a full prepare both descriptors are re-read, except on the first prepare, because the
        // constructor already parsed them.
        if (deltas == null) {
            if (currentStatus != NEW) {
                parseWeblogic = true;
                parseEJB = true;
            }
        }
        // Deltas are paths inside the application. A change to META-INF/application.xml sets
        // parseEJB, and a change to META-INF/weblogic-application.xml sets parseWeblogic.
        for (int i = 0; deltas != null && i < deltas.length; i++) {
            if (deltas[i].equalsIgnoreCase("META-INF/application.xml")) {
                parseEJB = true;
            }
            if (deltas[i].equalsIgnoreCase
                    ("META-INF/weblogic-application.xml")) {
                parseWeblogic = true;
            }
            if (parseWeblogic & parseEJB) {
                break;
            }
        }

        // After a complete rollback the old class loader was dropped, so a fresh one is built
        // before modules are created or prepared.
        if (needRefreshClassLoader) {
            appClassLoader = getNewClassLoader(getPath(false));
            dependencyClassLoaders = new ConcurrentHashMap();
            needRefreshClassLoader = false;
        }

        // parse the DDs
        ApplicationDescriptorMBean newDescMBean = null;

        if (parseEJB || parseWeblogic) {
            newDescMBean = parseAppDDs(parseEJB, parseWeblogic, preparePath);
            // A non-null new descriptor is merged into the existing appDescMBean, or becomes it
            // when the constructor found no descriptor.
            if (appDescMBean == null) {
                appDescMBean = newDescMBean;
            }
            if (newDescMBean != null && parseEJB) {
                appDescMBean.setJ2EEApplicationDescriptor
                        (newDescMBean.getJ2EEApplicationDescriptor());
            }
            if (newDescMBean != null && parseWeblogic) {
                appDescMBean.setWeblogicApplicationDescriptor
                        (newDescMBean.getWeblogicApplicationDescriptor());
            }
        }

        // Caches are rebuilt whenever a descriptor exists, even when none was re-parsed.
        if (appDescMBean != null) {
            setupEJB();
        }
        // Event 1 reaches the listeners after the descriptors and caches are set up but before any
        // module is prepared. A listener error aborts prepare here.
        notify(1);

        prepareXML(taskID, deltas);

        // get the relevant componentMBs for this server and set them up with meta components
        ComponentMBean[] relevantMbeans = getRelevantComponents(compMbeans);

        // A component already registered keeps its existing Module.
        Component[] cmpList = createComponentsAndModules(relevantMbeans, taskID);
        // No local modules is only acceptable in a cluster. There, class finders are still set up
        // for all modules. On a standalone server it is an error.
        if (cmpList.length == 0) {
            // in a cluster, still set up the class finders for all modules

            if (isInCluster) {
                addFindersForAllModules(compMbeans, taskID);
            } else {
                throw new ApplicationException("No modules to prepare on " + serverName +
                        "for application named " + appMBean.getName());
            }
            return;
        }

        if (debugging.isEnabled()) {
            log(cmpList.length + " components to prepare.");
        }

        try {
            // Finders and class loaders are set up for every component first, so a module's
            // prepare can see classes from the others.
            addFindersForAllModules(compMbeans, taskID);
            prepare(cmpList, newDeltas, taskID, appClassLoader, getPath(false));
        } catch (CannotRedeployException ce) {
            // if the application has more relevant modules than the ones
            // being prepared, they cannot be redeployed individually;
            // otherwise redeploy everything
            ComponentMBean[] relevantComps = getRelevantComponents
                    (appMBean.getComponents());
            // If more components target this server than the ones being prepared, a full redeploy
            // would touch modules outside this request, so the prepare fails instead.
            if (relevantComps.length > relevantMbeans.length) {
                Module mod = ce.getModule();
                String modName = (mod == null ? "unknown" : mod.getName());
                if (debugging.isEnabled()) {
                    log("Cannot redeploy. Throwing ApplicationException");
                }
                Loggable loggable = J2EELogger.logCannotRedeployModuleIndividuallyLoggable(appMBean.getName(),
                        modName);
                loggable.log();
                throw new ApplicationException(loggable.getMessage());
            }

            if (debugging.isEnabled()) {
                log("Cannot redeploy. Redeploying all modules");
            }
            // deactivate and rollback, then reset the classloader
            // and prepare all modules again

            cmpList = createComponentsAndModules(relevantComps, taskID);
            // Otherwise the whole application is redeployed: deactivate, then rollback. When
            // nothing is left prepared or active, rollback marks the class loader for rebuilding.
            deactivate();

            rollback();

            // The realm name is set again because the descriptor may have been re-parsed above.
            info.setSecurityRealmName(getDefaultRealmName());

            try {
                if (needRefreshClassLoader) {
                    appClassLoader = getNewClassLoader(getPath(false));
                    dependencyClassLoaders = new ConcurrentHashMap();
                    needRefreshClassLoader = false;
                }

                addFindersForAllModules(relevantComps, taskID);
                prepare(cmpList, newDeltas, taskID, appClassLoader, getPath(false));
            } catch (CannotRedeployException ce1) {
                // A second CannotRedeployException during a full redeploy is reported as an
                // invalid module exception.
                Loggable loggable = J2EELogger.logInvalidExceptionFromModuleLoggable(ce1.toString(), ce1);
                throw new ApplicationException(loggable.getMessage());
            }
        }
        // Reached only when every module prepared, since the error paths above throw.
        currentStatus = PREPARED;
    }

    private void prepare(Component[] cmpList, String[] deltas,
                         String taskID,
                         GenericClassLoader appClassLoader,
                         String absPath)
            throws ApplicationException, CannotRedeployException {

        ApplicationException ae = null;
        for (int i = 0; i < cmpList.length; i++) {
            ComponentMBean cmb = cmpList[i].getComponentMBean();
            String cmbName = cmb.getObjectName().toString();
            String topLevelPath = null;

            try {
                String URI = cmb.getURI();
                // A component without a URI gets one built from its type and name. For example,
                // type T and name N give T/N.
                if (URI == null) {
                    URI = new StringBuffer(String.valueOf(cmb.getType())).
                            append(File.separator).append(cmb.getName()).
                            toString();
                    Debug.say("URI null for " + cmb.getObjectName().toString());
                }
                // The canonical module path keys moduleDescriptors, the same key that
                // getDescriptorRoot uses.
                topLevelPath = new File(absPath + File.separator + URI)
                        .getCanonicalPath();
            } catch (IOException ioe) {
                if (debugging.isEnabled()) {
                    ioe.printStackTrace();
                }
                throw new IllegalArgumentException("Bad URI.");
            }

            Module m = cmpList[i].getModule();
            String mName = cmpList[i].getComponentMBean().getName();

            // The module receives the changed paths, or null for a full prepare.
            m.setDelta(deltas, null);
            TopLevelDescriptorMBean d = (TopLevelDescriptorMBean)
                    moduleDescriptors.get(topLevelPath);
            // reload the descriptor only when needed
            if (m.isLoadDescriptorEnabled() || d == null || deltas == null) {
                try {
                    // An alternate descriptor named in application.xml is handed to the module
                    // before its descriptor loads.
                    if (altDDs.containsKey(mName)) {
                        Object altDD = altDDs.get(mName);
                        if (altDD != null) {
                            m.setAltDD(altDD.toString());
                        }
                    }
                    d = m.loadDescriptor();
                    moduleDescriptors.put(topLevelPath, d);
                } catch (ModuleException me) {
                    // CannotRedeployException leaves at once so the caller can fall back to a full
                    // redeploy. Other failures are collected.
                    if (me instanceof CannotRedeployException) {
                        throw (CannotRedeployException) me;
                    } else {
                        if (debugging.isEnabled()) {
                            me.printStackTrace();
                        }
                        if (ae == null) {
                            ae = new ApplicationException(
                                    "Prepare failed. Task Id = "
                                            + taskID);
                        }
                        ae.addError(cmb.getName(), me.getMessage());
                        if (me.getTargetException() != null) {
                            ae.setTargetException(cmb.getName(),
                                    me.getTargetException());
                        }
                        // A module whose descriptor failed to load is not prepared. The loop moves
                        // on to the next component.
                        continue;
                    }
                }
            }

            try {
                // Web modules need the per-module deploy information, so they take their own path.
                if (m instanceof WebAppModule) {
                    prepareWebModule(appClassLoader, cmpList[i], deltas);
                } else {
                    prepareModule(appClassLoader, cmpList[i], deltas);
                }
            } catch (ModuleException me) {
                if (me instanceof CannotRedeployException) {
                    throw (CannotRedeployException) me;
                } else {
                    if (debugging.isEnabled()) {
                        me.printStackTrace();
                    }
                    if (ae == null) {
                        ae = new ApplicationException(
                                "Prepare failed. Task Id = "
                                        + taskID);
                    }

                    ae.addError(cmb.getName(), me.getMessage());
                    if (me.getTargetException() != null) {
                        ae.setTargetException(cmb.getName(),
                                me.getTargetException());
                    }
                }
            }
        }
        // All components were tried. Their collected failures are thrown together.
        if (ae != null) {
            throw ae;
        }
    }

    private void prepareModule(GenericClassLoader appClassLoader,
                               Component meta, String[] deltas)
            throws ModuleException {
        Module m = meta.getModule();
        String cmpName = meta.getComponentMBean().getName();
        if (debugging.isEnabled()) {
            log("Preparing Module: " + cmpName);
        }

        // The module prepares against the given application loader. Then it is placed in the
        // prepare list and taken out of the active list.
        m.prepare(appClassLoader);

        if (!prepareOrderedList.contains(meta)) {
            prepareOrderedList.add(meta);
        }
        if (activeOrderedList.contains(meta)) {
            activeOrderedList.remove(meta);
        }

        meta.setStatus(PREPARED);
        if (debugging.isEnabled()) {
            log("Prepared Module : " + cmpName);
        }

    }

    private void prepareWebModule(GenericClassLoader appClassLoader,
                                  Component meta, String[] deltas)
            throws ModuleException {
        WebAppModule m = (WebAppModule) meta.getModule();
        String cmpName = meta.getComponentMBean().getName();
        WebDeployInfo w = (WebDeployInfo) webDeployMap.get(cmpName);

        // Without a WebDeployInfo the web module is not prepared. It is not added to
        // prepareOrderedList, its status stays as it was, and no error is raised.
        if (w != null) {
            if (debugging.isEnabled()) {
                log("Preparing Module : " + cmpName + "/" + w.contextRootFromAppDD);
            }
            m.prepare(appClassLoader, w.vhosts, w.deployOnDefaultWebServer,
                    w.contextRootFromAppDD);

            if (!prepareOrderedList.contains(meta)) {
                prepareOrderedList.add(meta);
            }
            if (activeOrderedList.contains(meta))
                activeOrderedList.remove(meta);

            meta.setStatus(PREPARED);
            if (debugging.isEnabled()) {
                log("Prepared Module : " + cmpName);
            }
        }

    }

    // prepares the XML module declared in the application level
    // weblogic descriptor, if any.

    private void prepareXML(String taskId, String[] deltas)
            throws ApplicationException {
        // The XML module comes only from the weblogic descriptor's XML element. It is prepared on
        // every prepare call, with the deltas passed along.
        Module m = null;
        if (appDescMBean != null) {
            WeblogicApplicationMBean wlDesc =
                    appDescMBean.getWeblogicApplicationDescriptor();
            if (wlDesc != null) {
                XMLMBean xmlMB = wlDesc.getXML();
                if (xmlMB != null) {
                    try {
                        m = createModule(xmlMB, taskId);
                    } catch (ModuleException me) {
                        ApplicationException ae = new ApplicationException(
                                "Module creation failed. Task Id = " + taskId);
                        ae.addError(xmlMB.getName(), me.getMessage());
                        if (me.getTargetException() != null) {
                            ae.setTargetException(xmlMB.getName(),
                                    me.getTargetException());
                        }
                        if (debugging.isEnabled()) me.printStackTrace();
                        throw ae;
                    }

                    // ASSERT is true, so the assertion runs and checks that a factory produced a
                    // module for the XML element.
                    if (ASSERT) {
                        Debug.assertion(m != null);
                    }
                    m.setDelta(deltas, null);
                    try {
                        m.prepare(appClassLoader);
                        if (debugging.isEnabled()) {
                            Debug.say("Module XML :  prepared.");
                        }
                    } catch (ModuleException me) {
                        // A prepare failure of the XML module is built into an exception and
                        // thrown, so the prepare stops.
                        ApplicationException ae = new
                                ApplicationException
                                ("Prepare failed. Task Id ="
                                        + taskId);
                        ae.addError("XML", me.getMessage());
                        if (me.getTargetException() != null) {
                            ae.setTargetException("XML",
                                    me.getTargetException());
                        }
                        if (debugging.isEnabled()) me.printStackTrace();
                        throw ae;
                    }
                }
            }
        }
    }

    /**
     * Completely removes this application from the server.
     *
     * @exception weblogic.management.ApplicationException if an error
     *                   occurs in remove.
     */
    public void remove() throws ApplicationException {
        // Order matters: active modules are deactivated first, so that rollback finds them
        // PREPARED. Then the runtime MBean is unregistered and the expanded prepare directory is
        // deleted.
        deactivate();
        rollback();
        removeRuntimeMBean();
        if (prepareXploded) {
            FileUtils.rmdir(new File(xplodedPreparePath));
            prepareXploded = false;
            xplodedPreparePath = null;
        }
    }

    private void remove(Component[] components) throws ApplicationException {

    }

    /**
     * runtime may be null if initRuntimeMBean failed. ApplicationInfo is cleared either way unless
     * unregister throws.
     */
    private void removeRuntimeMBean() {
        try {
            if (runtime != null) {
                runtime.unregister();
            }
            info.setRuntime(null);
        } catch (ManagementException me) {
            me.printStackTrace();
        }
    }

    /**
     * Rolls back the successful action of prepare on this application.
     * <p>
     *
     * @exception weblogic.management.ApplicationException if an error
     *                   occurs in rollback.
     */
    public void rollback() throws ApplicationException {
        if (debugging.isEnabled()) {
            Debug.say("ROLLBACK " + info.getApplicationName());
        }

        // Cache scrubbers stop before modules roll back, and they stop even when nothing is
        // prepared.
        stopEJBCache();

        // We rollback all modules that were prepared.

        Component[] cmpList =
                (Component[]) prepareOrderedList.toArray(new Component[0]);
        if (debugging.isEnabled()) {
            log(cmpList.length + " Modules to Rollback");
        }

        if (cmpList.length == 0) {
            return;
        }
        rollback(cmpList);
        // Only reached when something was rolled back. An empty prepare list leaves currentStatus
        // as it was.
        currentStatus = UNPREPARED;
    }

    public void rollback(Component[] comps) throws ApplicationException {
        // Components whose URI is not in application.xml are placed first by this reordering when
        // there are two or more components and a descriptor exists.
        comps = orderMetaModulesFromDD(comps);
        ApplicationException ae = null;
        // Rolls back in reverse descriptor order. Every component is tried, and the failures are
        // gathered into one exception.
        for (int i = comps.length - 1; i >= 0; i--) {
            String cmpName = comps[i].getComponentMBean().getName();
            try {
                rollbackModule(comps[i]);
            } catch (ModuleException me) {
                if (ae == null) {
                    ae = new ApplicationException(
                            "rollback() failed.");
                }
                ae.addError(cmpName, me.getMessage());
                if (me.getTargetException() != null) {
                    ae.setTargetException(cmpName, me.getTargetException());
                }
            }
        }

        if (ae != null) {
            throw ae;
        }
    }

    public void rollback(ComponentMBean[] cmbs) throws ApplicationException {
        // Partial rollback of the given MBeans. currentStatus and the EJB caches are left alone.
        rollback(compMBToMetaModules(cmbs));
    }

    private void rollbackModule(Component comp)
            throws ModuleException {
        // Only PREPARED components roll back, so an active component must be deactivated first.
        if (comp.getStatus() != PREPARED) {
            return;
        }

        Module m = comp.getModule();
        m.rollback();

        // Drops the dependency loaders whose dependent is this component, so a later prepare
        // starts without them.
        cleanupDependencyClassLoaders(comp);

        prepareOrderedList.remove(comp);

        comp.setStatus(UNPREPARED);
        // Clears the java.beans introspection caches, which can hold references to the rolled-back
        // module's classes.
        Introspector.flushCaches();
        if (debugging.isEnabled()) {
            log("Rolled back " + comp.getComponentMBean().getName());
        }
        // When nothing is prepared or active, the application loader is released and marked for
        // rebuilding on the next prepare or syncState.
        if (prepareOrderedList.size() == 0 &&
                activeOrderedList.size() == 0) {
            appClassLoader = null;
            needRefreshClassLoader = true;
        } else {
            if (debugging.isEnabled()) {
                Debug.say("Prepare List Size = " + prepareOrderedList.size() +
                        "\tActive List Size = " + activeOrderedList.size());
            }
        }
    }

    private void setupEJB() {
        boolean autoActivate = false;

        EntityCacheMBean cache;
        EntityCacheMBean[] caches = null;
        MaxCacheSizeMBean maxCacheSize = null;
        // Reads the EJB section of the weblogic descriptor. It sets whether MDBs start with the
        // application and builds one cache per declared entity cache, then adds the two default
        // caches if they are missing.
        WeblogicApplicationMBean wlBean = appDescMBean.getWeblogicApplicationDescriptor();

        if (wlBean != null) {
            EjbMBean ejb = wlBean.getEjb();
            if (ejb != null) {

                // init the EJB MBeans

                autoActivate = ejb.getStartMdbsWithApplication();
                info.setStartMdbsWithApplication(autoActivate);

                // init the caches

                caches = ejb.getEntityCaches();
                boolean useCount = true;
                int maxBeans = -1;
                long maxMemory = -1;
                for (int i = 0; i < caches.length; i++) {
                    cache = caches[i];

                    // Without a max-cache-size element the cache is bounded by bean count.
                    // Otherwise it is bounded by memory, in bytes or megabytes.
                    maxCacheSize = cache.getMaxCacheSize();
                    if (maxCacheSize == null) {
                        useCount = true;
                        maxBeans = cache.getMaxBeansInCache();
                        if (debugging.isEnabled()) {
                            Debug.assertion(maxBeans >= 0);
                        }
                    } else {
                        useCount = false;
                        if (maxCacheSize.getBytes() == -1) {
                            // Megabytes are used when bytes is -1. For example, 64 megabytes gives
                            // 64 * 1024 * 1024 = 67108864 bytes. The long literal keeps the
                            // product from overflowing int.
                            maxMemory = maxCacheSize.getMegabytes()
                                    * 1024L * 1024;
                        } else {
                            maxMemory = maxCacheSize.getBytes();
                        }
                        if (debugging.isEnabled()) {
                            Debug.assertion(maxMemory >= 0);
                        }
                    }

                    Object entityCache = null;

                    if (VERBOSE) {
                        Debug.say("caching strategy- " + cache.getCachingStrategy());
                    }

                    // An exclusive strategy gets an NRUCache and a multi-version strategy gets an
                    // EntityCache. Any other strategy throws an AssertionError and stops setup.
                    if (isExclusiveCache(cache)) {
                        if (useCount) {
                            entityCache = new NRUCache(cache.getEntityCacheName(),
                                    maxBeans, 0);
                        } else {
                            entityCache = new NRUCache(cache.getEntityCacheName(),
                                    maxMemory, 0);
                        }
                    } else if (isMultiVersionCache(cache)) {
                        if (useCount) {
                            entityCache = new EntityCache(cache.getEntityCacheName(),
                                    maxBeans);
                        } else {
                            entityCache = new EntityCache(cache.getEntityCacheName(),
                                    maxMemory);
                        }
                    } else {
                        throw new weblogic.utils.AssertionError
                                ("illegal caching scheme: " + cache.getCachingStrategy());
                    }

                    // A declared cache with the same name as an earlier one, or as a default,
                    // replaces it.
                    cacheMap.put(cache.getEntityCacheName(), entityCache);

                    if (debugging.isEnabled()) {
                        Debug.say("created entry for EJB cache- " + cache.getEntityCacheName());
                    }
                }
            }
        }

        // assign default caches

        if (!cacheMap.containsKey("ExclusiveCache")) {
            // The defaults are added only when the descriptor did not declare caches with these
            // names: an NRUCache of 1000 with 600 as its third argument, and an EntityCache of
            // 1000.
            cacheMap.put("ExclusiveCache",
                    new NRUCache("ExclusiveCache", 1000, 600));
        }

        if (!cacheMap.containsKey("MultiVersionCache")) {
            cacheMap.put("MultiVersionCache",
                    new EntityCache("MultiVersionCache", 1000));
        }
    }

    /**
     * Retrieves the JDBC connection pools declared in the weblogic
     * application descriptor, if any.
     * <p>
     */
    private void setupJDBC() {
        // The descriptor's pool list replaces the empty default when a weblogic descriptor exists.
        if (appDescMBean != null) {
            WeblogicApplicationMBean wlBean = appDescMBean.getWeblogicApplicationDescriptor();
            if (wlBean != null) {
                pool = wlBean.getJdbcConnectionPools();
            }
        }

    }

    /**
     * Starts the Modules of the given components that are activated.
     * Module failures are collected and thrown once all modules have been
     * handled.
     * <p>
     *
     * @throws weblogic.management.ApplicationException if an error
     *                   occurs in start
     */
    public void start(Component[] comps) throws ApplicationException {

        ApplicationException ae = null;
        for (int i = 0; i < comps.length; i++) {
            // Only ACTIVATED components start. Every one is tried, and the failures are thrown
            // together at the end.
            if (comps[i].getStatus() == ACTIVATED) {
                String cmbName = comps[i].getComponentMBean().getName();
                Module m = comps[i].getModule();
                try {
                    m.start();
                    if (debugging.isEnabled()) {
                        log("Started Module : " + cmbName);
                    }
                } catch (ModuleException me) {
                    if (ae == null) {
                        ae = new ApplicationException("start() failed.");
                    }

                    ae.addError(cmbName, me.getMessage());
                    if (me.getTargetException() != null) {
                        ae.setTargetException(cmbName,
                                me.getTargetException());

                    }
                }
            }
        }

        if (ae != null) {
            throw ae;
        }
    }

    private void startEJBCache() {
        if (cacheMap == null)
            return;

        Collection collec = cacheMap.values();
        Iterator iterator = collec.iterator();

        while (iterator.hasNext()) {
            Object o = iterator.next();
            // Only caches that are ScrubbedCache instances have a scrubber to start.
            if (o instanceof ScrubbedCache) {
                ((ScrubbedCache) o).startScrubber();
            }
        }
    }

    private void stopEJBCache() {
        if (cacheMap == null)
            return;
        Collection collec = cacheMap.values();
        Iterator iterator = collec.iterator();

        while (iterator.hasNext()) {
            Object cache = iterator.next();
            // ScrubbedCache values stop their scrubber. Other NRUCache values are emptied and
            // their trigger is cancelled.
            if (cache instanceof ScrubbedCache)
                ((ScrubbedCache) cache).stopScrubber();
            else if (cache instanceof NRUCache) {
                NRUCache b = (NRUCache) cache;
                b.clear();
                b.cancelTrigger();
            }
        }
    }

    /**
     * Brings each component down to UNPREPARED: active ones are deactivated and then rolled back,
     * prepared ones are only rolled back, and others are left alone. The first failure throws. The
     * loader is then rebuilt if the rollbacks released it.
     */
    private void syncState(Component[] comps) throws ApplicationException {
        for (int i = 0; i < comps.length; i++) {
            try {
                switch (comps[i].getStatus()) {
                    case PREPARED:
                        // nothing to do just rollback.
                        break;
                    case ACTIVATED:
                        deactivateModule(comps[i]);
                        break;
                    default:
                        // continue skips the rollbackModule call below for components that are
                        // already UNPREPARED.
                        continue;
                }

                rollbackModule(comps[i]);
            } catch (ModuleException me) {
                ApplicationException ae = new ApplicationException(
                        "Failed to bring module to unprepared state");
                ae.addError(comps[i].getComponentMBean().getName(), me.getMessage());
                if (me.getTargetException() != null) {
                    ae.setTargetException(name, me.getTargetException());

                }
                throw ae;
            }
        }
        if (needRefreshClassLoader) {
            appClassLoader = getNewClassLoader(getPath(false));
            dependencyClassLoaders = new ConcurrentHashMap();
            needRefreshClassLoader = false;
        }
    }

    /**
     * Always throws. The cause is recorded under the application name.
     */
    private void throwAppEx(String s, Exception e) throws ApplicationException {
        ApplicationException ae = new ApplicationException(s);
        ae.setTargetException(appMBean.getName(), e);
        throw ae;
    }

    public String toString() {
        return new StringBuffer("J2EEApplicationContainer{").append(name).append("}").toString();
    }

    /**
     * Pairs a component MBean with its Module and a status. setStatus mirrors transitions into and
     * out of ACTIVATED onto the component's activated targets.
     */
    class Component {
        private ComponentMBean cmpMBean;
        private Module module;
        private String serverName;
        private byte status = UNPREPARED;

        public Component(Module m) {
            module = m;
            initServerName();
        }

        public Component(ComponentMBean cmb) {
            cmpMBean = cmb;
            initServerName();
        }

        public Component(ComponentMBean cmb, Module m) {
            cmpMBean = cmb;
            module = m;
            initServerName();
        }

        public ComponentMBean getComponentMBean() {
            return cmpMBean;
        }

        public Module getModule() {
            return module;
        }

        public String getName() {
            if (cmpMBean != null) {
                return cmpMBean.getName();
            } else {
                return null;
            }
        }

        public byte getStatus() {
            return status;
        }

        /**
         * Reads the local server name, which setStatus compares with the component's targets.
         */
        private void initServerName() {
            Admin.getInstance();
            serverName = Admin.getLocalServer().getName();
        }

        /**
         * Counts the other cluster members whose runtime MBean exists and reports a state value of
         * 2. This server counts as the last survivor when that count is zero; with no cluster it
         * returns false.
         */
        private boolean isLastSurvivingClusterMember() {
            Admin.getInstance();
            ClusterMBean cluster = Admin.getLocalServer().getCluster();
            if (cluster == null)
                return false;

            String server = Admin.getInstance().getLocalServer().getName();
            ServerMBean[] allserver = cluster.getServers();
            int i = 0;

            for (int j = 0; j < allserver.length; j++) {

                if (!(allserver[j].getName()).equals(server)) {
                    ServerRuntimeMBean rmb = allserver[j].lookupServerRuntime();
                    if (rmb != null && rmb.getStateVal() == 2)
                        i++;
                }
            }
            return i == 0 ? true : false;
        }

        public void setComponentMBean(ComponentMBean c) {
            cmpMBean = c;
        }

        public void setModule(Module m) {
            module = m;
        }

        public void setStatus(byte newStatus) {
            byte oldStatus = status;
            status = newStatus;
            try {
                ComponentMBean adminCompMB = (ComponentMBean) getAdminMBean(cmpMBean);
                ServerMBean adminServerMB = (ServerMBean) getAdminMBean(Admin.getInstance().getLocalServer());

                // The target recorded is this server, unless the server is in a cluster and is not
                // itself among the component's targets. In that case the cluster is recorded.
                TargetMBean targetMB = adminServerMB;
                if (isInCluster) {
                    boolean clusterTarget = true;
                    TargetMBean[] targets = adminCompMB.getTargets();
                    for (int i = 0; i < targets.length; i++) {
                        if (serverName.equals(targets[i].getName())) {
                            clusterTarget = false;
                            break;
                        }
                    }
                    if (clusterTarget) {
                        targetMB = adminServerMB.getCluster();
                    }
                }

                // Targets change only when crossing into or out of ACTIVATED. Moves such as
                // UNPREPARED to PREPARED leave them as they are.
                if (newStatus == ACTIVATED && oldStatus != ACTIVATED) {
                    // Do the activation
                    adminCompMB.addActivatedTarget(targetMB);
                    cmpMBean.addActivatedTarget(targetMB);
                } else if (newStatus != ACTIVATED && oldStatus == ACTIVATED) {
                    // Do the deactivation
                    if (targetMB instanceof ServerMBean || isLastSurvivingClusterMember()) {
                        // The admin MBean keeps a cluster target while any other member is still
                        // in the counted state. A server target is always removed.
                        adminCompMB.removeActivatedTarget(targetMB);
                    }
                    cmpMBean.removeActivatedTarget(targetMB);
                }
            } catch (UndeclaredThrowableException ex) {
                // An UndeclaredThrowableException wrapping InstanceNotFoundException is ignored;
                // any other is rethrown.
                if (ex.getUndeclaredThrowable() instanceof InstanceNotFoundException) {
                    // a missing admin MBean is ignored
                } else {
                    throw ex;
                }
            }
        }

        public String toString() {
            if (cmpMBean != null) {
                return new StringBuffer("J2EEApplicationContainer$Component(").
                        append(cmpMBean.getName()).append(")").toString();
            }
            return "J2EEApplicationContainer$Component(null)";
        }
    }

    /**
     * Stream over one entry of a VirtualJarFile that closes the jar together with the entry
     * stream. getElement relies on this to release the jar.
     */
    private static class VirtualJarInputStream extends InputStream {

        private final J2EEApplicationContainer outer;
        VirtualJarFile vjf;
        InputStream is;

        public VirtualJarInputStream(J2EEApplicationContainer a, VirtualJarFile jar, String entryName)
                throws IOException {
            super();
            outer = a;
            vjf = jar;
            ZipEntry ze = vjf.getEntry(entryName);
            is = vjf.getInputStream(ze);
        }

        /**
         * The entry stream is closed first, then the jar that owns it.
         */
        public void close() throws IOException {
            is.close();
            vjf.close();
        }

        /**
         * Only the single-byte read is overridden. Array reads fall back to InputStream's default,
         * which calls this method once per byte.
         */
        public int read() throws IOException {
            int i = is.read();
            return i;
        }
    }
}
