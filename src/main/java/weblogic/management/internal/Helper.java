/*
 * Creates and registers configuration and admin MBeans on the local MBean server, converts object
 * names between admin form (no Location key) and local form, loads and caches serialized
 * ExtendedInfo metadata from .mbi resources, turns attribute strings into typed values and back,
 * and decides whether the current subject may touch an MBean. isAccessAllowed first asks the
 * realm's authorization manager; for non-kernel subjects it then runs the shared
 * IsAccessAllowedPrivilegeAction under the kernel identity, passing the request through thread
 * locals and matching the subject's roles against fixed action sets. The info maps, the cached
 * home, server and role manager references, and the Class fields at the end are filled lazily on
 * first use and shared by every caller. The static initializer reads the ACL system properties and
 * loads the protected-attribute table before any access check can run.
 */
package weblogic.management.internal;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.OptionalDataException;
import java.io.PrintStream;
import java.io.StreamCorruptedException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectName;
import javax.management.ReflectionException;

import weblogic.kernel.ResettableThreadLocal;
import weblogic.logging.Loggable;
import weblogic.management.Admin;
import weblogic.management.MBeanCreationException;
import weblogic.management.MBeanHome;
import weblogic.management.ManagementException;
import weblogic.management.NoAccessRuntimeException;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.commo.Commo;
import weblogic.management.commo.StandardInterface;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ConfigurationError;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.info.ExtendedAttributeInfo;
import weblogic.management.info.ExtendedInfo;
import weblogic.management.info.ExtendedOperationInfo;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.AdminResource;
import weblogic.security.service.MBeanResource;
import weblogic.security.service.MBeanResource.ActionType;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.RoleManager;
import weblogic.security.service.SecurityService;
import weblogic.security.service.SecurityServiceManager;
import weblogic.t3.srvr.T3Srvr;
import weblogic.utils.Debug;
import weblogic.utils.StackTraceUtils;
import weblogic.utils.StringUtils;
import weblogic.utils.TypeConversionUtils;

/**
 * Helper class for implementation related functionality
 *
 */
public class Helper {
    private static final String MBEAN_INFO_RESOURCE_NAME =
    "/weblogic/management/configuration/mbeaninfo.ser";
    private static boolean isSecServiceInitialized = false;
    /**
     * Kernel identity fetched once under a privileged action. It always passes checkForRole and
     * isAccessAllowed, and it is the identity every runAs call and security service lookup in this
     * class uses.
     */
    private static final AuthenticatedSubject kernelID = (AuthenticatedSubject) AccessController.doPrivileged(
            PrivilegedActions.getKernelIdentityAction());

    /**
     * Filled lazily by getRoleManager from the weblogicDEFAULT realm. There is no locking, so
     * several first callers may each perform the lookup and the last assignment wins.
     */
    private static RoleManager roleManager;
    /**
     * Maps a bare MBean type name to the set of attribute names whose reads need a role check.
     * Built by preloadProtectedAttributeList, so weblogic.management.configuration.ServerMBean is
     * stored under Server. Readers do not null-check it, which is why the static initializer fills
     * it.
     */
    private static Map protectedAttributeList;

    /**
     * Shared initial capacity for the per-type maps below.
     */
    private static final int initialCapacityForMbeanTypes = 89;

    /**
     * ExtendedInfo cache keyed by Class and filled by getMBeanInfo(Class). The synchronized
     * wrapper keeps single gets and puts consistent, but two threads missing at once may both read
     * the resource before one put wins.
     */
    private static Map mbeanInfos = Collections.synchronizedMap(new HashMap(initialCapacityForMbeanTypes));
    /**
     * Keyed by the admin type name with the Config suffix removed, so ServerConfig is stored under
     * Server. Holds the same info objects as mbeanInfos.
     */
    private static Map configMBeanInfos = Collections.synchronizedMap(new HashMap(initialCapacityForMbeanTypes));
    /**
     * Keyed like configMBeanInfos, but each entry is a copy with the registerConfigMBean operation
     * appended. The copies never alias entries of the other two maps.
     */
    private static Map adminMBeanInfos = Collections.synchronizedMap(new HashMap(initialCapacityForMbeanTypes)); // Config info + operation


    private static Map classCache = new HashMap(initialCapacityForMbeanTypes);
    /**
     * Packages searched in this order by getAdminOrConfigMBeanInfo; a type T is looked up as
     * package.TMBean and the first package that loads wins.
     */
    private static String[] validWLPackages =
    { "weblogic.management.configuration",
      "weblogic.management.configuration.application",
      "weblogic.management.descriptors.ejb11" };

    /**
     * Tried only when no package above matched; here the type name is appended as is, without an
     * MBean suffix.
     */
    private static String[] validWLPPackages = { "com.bea.campaign",
                                                 "com.bea.commerce",
                                                 "com.bea.p13n" };

    /**
     * Names of custom implementation classes already found missing, so findConfigurationMBeanClass
     * does not repeat failing Class.forName calls. Plain HashSet, updated without a lock.
     */
    private static Set notCustomized = new HashSet();

    /**
     * Last suffix handed out per class name by assignAutoName; only touched inside that
     * synchronized method.
     */
    private static Map autoNameMap = new HashMap();
    /**
     * Returned by getSignature for null arguments, so callers always get an array and never null.
     */
    private static final String[] EMPTY_SIGNATURE = new String[0];

    private static final String ADMIN_ROLENAME = "Admin";
    /**
     * The single resource every role lookup uses; roles are fetched against this Configuration
     * resource, not against the MBean being accessed.
     */
    private static AdminResource ADMIN_MBEAN_RESOURCE =  new AdminResource("Configuration", null, null);

    private static final String DEPLOYER_ROLENAME = "Deployer";
    /**
     * Two kinds of entries: a bare type name grants every write, execute, register or unregister
     * action on that type, while a Commo.Pair(type, name) grants one named operation or attribute.
     * The role check tests both forms with the same set.
     */
    private static final Set DEPLOYER_ACTIONS = new HashSet(
            Arrays.asList(new Object[] {
                    "Application",
                    "ApplicationConfig",
                    "ConnectorComponent",
                    "ConnectorComponentConfig",
                    "DeployerRuntime",
                    "DeploymentTaskRuntime",
                    "EJBComponent",
                    "EJBComponentConfig",
                    "WebAppComponent",
                    "WebAppComponentConfig",
                    "WebServiceComponent",
                    "WebServiceComponentConfig",
                    "WebServer",
                    "WebServerConfig",
                    "EJBDescriptor",
                    "ConnectorDescriptor",
                    "WebDescriptor",
                    new Commo.Pair("Server","lookupServerRuntime"),
                    new Commo.Pair("Server", "sendNotification"),
                    new Commo.Pair("ServerConfig","sendNotification"),
                    new Commo.Pair("Server", "addDeployment"),
                    new Commo.Pair("ServerConfig", "addDeployment"),
                    new Commo.Pair("Server", "removeDeployment"),
                    new Commo.Pair("ServerConfig", "removeDeployment"),
                    new Commo.Pair("Cluster", "addDeployment"),
                    new Commo.Pair("Cluster", "removeDeployment"),
                    new Commo.Pair("Cluster", "sendNotification"),
                    new Commo.Pair("ClusterConfig", "addDeployment"),
                    new Commo.Pair("ClusterConfig", "removeDeployment"),
                    new Commo.Pair("ClusterConfig", "sendNotification"),
            }));

    private static final String OPERATOR_ROLENAME = "Operator";

    /**
     * Consulted in the read path only for encrypted attributes, and in the execute, register and
     * unregister path; writes never reach it.
     */
    private static final Set OPERATOR_ACTIONS = new HashSet(Arrays.asList(new Object[] {
            "ServerLifeCycleRuntime",
            "ServerLifeCycleTaskRuntime",
            "ServerStart",
            new Commo.Pair("Server", "start"),
            new Commo.Pair("Server", "suspend"),
            new Commo.Pair("Server", "lookupServerRuntime"),
            new Commo.Pair("Server", "lookupServerLifeCycleRuntime"),
            new Commo.Pair("ServerConfig", "lookupServerLifeCycleRuntime"),
            new Commo.Pair("ServerRuntime", "forceShutdown"),
            new Commo.Pair("ServerRuntime", "shutdown"),
            new Commo.Pair("ServerRuntime", "stop"),
            new Commo.Pair("ServerRuntime", "start"),
    }));

    /**
     * Bare strings here are matched against the attribute or operation name, not the type, so an
     * operation called userExists passes on any MBean type; pairs restrict the grant to one type.
     */
    private static final Set EVERYONE_ALLOWED_ACTIONS = new HashSet(Arrays.asList(new Object[] {
            "getMBeanDescriptorValue",
            "getInstanceMBeanDescriptorValue",
            "userExists",
            "BulkQueryState",
            new Commo.Pair("ConnectorComponent", "findOrCreateConnectorDescriptor"),
            new Commo.Pair("EJBComponent", "findOrCreateEJBDescriptor"),
            new Commo.Pair("WebAppComponent", "findOrCreateWebDescriptor"),
            new Commo.Pair("Application", "getInputStream"),
            new Commo.Pair("SecurityConfiguration", "findDefaultRealm"),
            new Commo.Pair("SecurityConfigurationConfig", "findDefaultRealm"),
            new Commo.Pair("Application", "findInputStream"),
            new Commo.Pair("JTARuntime", "getTransactionsOlderThan"),
            new Commo.Pair("JDBCConnectionPoolRuntime", "shrink"),
            new Commo.Pair("JDBCConnectionPoolRuntime", "reset"),
            new Commo.Pair("Repository","saveDomain"),

    }));

    private static final String MONITOR_ROLENAME = "Monitor";
    /**
     * Only pairs, so the Monitor role is never granted a whole type; consulted only for execute,
     * register and unregister.
     */
    private static final Set MONITOR_ACTIONS = new HashSet(Arrays.asList(new Object[] {
                new Commo.Pair("NodeManagerRuntime", "register"),
                new Commo.Pair("NodeManagerRuntime", "getStateForAll"),
                new Commo.Pair("Machine", "lookupNodeManagerRuntime"),
                new Commo.Pair("Server","lookupServerRuntime"),
                new Commo.Pair("Server","lookupServerLifeCycleRuntime"),
                new Commo.Pair("DeployerRuntime","lookupActiveTargetsForComponent"),
                new Commo.Pair("DeployerRuntime","lookupActiveComponentsForTarget"),
                new Commo.Pair("DeployerRuntime","lookupActiveVirtualHostsFor"),
            }));

    /**
     * Stays true until the first isAccessAllowed call that sees run state 2; it is then cleared
     * and never set again.
     */
    private static boolean isBooting = true;
    /**
     * Read once from the weblogic.disableMBeanAuthorization system property; when true,
     * isAccessAllowed returns immediately.
     */
    private static boolean disableACLOnMbeans = false;
    /**
     * Read from the DEBUG_ACLS system property; enables dumpAclDebug and the notice printed when
     * the role check fails with an exception.
     */
    private static boolean debugACLs = false;
    private static final boolean enableACLException = true;
    /**
     * Opened lazily by dumpAclDebug and then kept open for the life of the class.
     */
    private static PrintStream aclPrintStream = null;

    /**
     * These three references are cached on first use by their getters and never refreshed
     * afterwards.
     */
    private static MBeanHome localMbeanHome;
    private static MBeanHome adminMbeanHome;
    private static RemoteMBeanServer localMbeanServer;

    static {
        // Any Throwable is printed rather than rethrown, so the class still initializes; the
        // protected-attribute map then holds whatever was loaded before the failure.
        try {
            disableACLOnMbeans =
            Boolean.getBoolean("weblogic.disableMBeanAuthorization");

            // setup the ACL debugging
            debugACLs = Boolean.getBoolean("DEBUG_ACLS");
            // Must run here: isAccessAllowed and isProtectedAttribute read protectedAttributeList
            // without checking for null.
            preloadProtectedAttributeList();
        } catch (Throwable e) {
            System.out.println(e.toString());
        }
    }


    /**
     * Appends the registerConfigMBean(String, MBeanServer) operation to the info it is given.
     * identifyExtendedInfo recognises admin infos by this operation being the last one, so it has
     * to be added after all others.
     */
    private static void addAdminMBeanOperations(ExtendedInfo info) {
        MBeanParameterInfo[] sig = new MBeanParameterInfo[2] ;
        sig[0] = new MBeanParameterInfo("configMBeanObjectName", String.class.getName(),
                                        "The name of the config MBean to register");
        sig[1] = new MBeanParameterInfo("configMBeanMBeanServer", MBeanServer.class.getName(),
                                        "The server on which the config MBean lives");
        info.addOperation(new ExtendedOperationInfo("registerConfigMBean",
                                                   "Registers a config mbean and its server with this admin mbean for dynamic updates",
                                                   sig, void.class.getName(), MBeanOperationInfo.ACTION, false));
    }


    /**
     * Depth first: each direct interface, then its own super-interfaces, then the superclass
     * chain. For C implementing A where A extends B, and superclass S implementing D, the list
     * becomes A, B, D. list.contains stops duplicates being added, though repeated interfaces are
     * still walked again.
     */
    private static void addInterfacesRecusively(Class c, List list) {
        Class[] ii = c.getInterfaces();
        for (int i=0; i<ii.length; i++) {
            if (!list.contains(ii[i]))
                list.add(ii[i]);
            addInterfacesRecusively(ii[i], list);
        }
        Class parent = c.getSuperclass();
        if (parent != null)
            addInterfacesRecusively(parent, list);
    }

    /**
     * Checks through Debug.assertion that each name has no Location key; single names and
     * ObjectName arrays are checked, any other value passes without a check.
     */
    public static void assertAdmin(Object o) {
        if (o instanceof ObjectName)
            assertObjectNameAdmin((ObjectName) o);
        else if (o instanceof ObjectName[]) {
            ObjectName[] names = (ObjectName[]) o;
            for (int i=0; i<names.length; i++)
                assertObjectNameAdmin(names[i]);
        }
    }

    /**
     * A name in admin form carries no Location key.
     */
    private static void assertObjectNameAdmin(ObjectName name) {
        Debug.assertion(name.getKeyProperty("Location") == null,
                        "ensure admin failed for " + name);
    }

    /**
     * A name in local form carries a Location key.
     */
    private static void assertObjectNameLocal(ObjectName name) {
        Debug.assertion(name.getKeyProperty("Location") != null,
                        "ensure local failed for " + name);
    }

    /**
     * Mirror of assertAdmin: each name must carry a Location key; values of other types pass
     * unchecked.
     */
    public static void assertionLocal(Object o) {
        if (o instanceof ObjectName)
            assertObjectNameLocal((ObjectName) o);
        else if (o instanceof ObjectName[]) {
            ObjectName[] names = (ObjectName[]) o;
            for (int i=0; i<names.length; i++)
                assertObjectNameLocal(names[i]);
        }
    }

    /**
     * Helper method to assign auto names for mbeans.
     */
    public static synchronized  String assignAutoName(String className) {
        // The counter starts at 0 per class name, so the first call for Server gives Server-0 and
        // the next Server-1. The method is synchronized because autoNameMap is a plain HashMap,
        // and counts live only in memory.
        Integer iObj = (Integer) autoNameMap.get(className);
        Integer newIObj;
        if (iObj == null) {
            newIObj = new Integer(0);
        } else {
            newIObj = new Integer(iObj.intValue() + 1);
        }

        autoNameMap.put(className, newIObj);
        return className + "-" + newIObj.intValue();
    }

    /**
     * Holders of the Admin role also pass each of these three checks, since checkForRole accepts
     * Admin or the named role.
     */
    public static void checkForAdminRole() {
        checkForRole(ADMIN_ROLENAME);

    }

    public static void checkForDeployerRole() {
        checkForRole(DEPLOYER_ROLENAME);

    }

    public static void checkForOperatorRole() {
        checkForRole(OPERATOR_ROLENAME);

    }

    /**
     * Seals the current subject with the kernel identity and lets the kernel through at once. For
     * anyone else it fetches roles against the Configuration admin resource and passes if either
     * Admin or roleName is present; otherwise it throws the unchecked NoAccessRuntimeException
     * carrying the logged message.
     */
    private static void checkForRole(final String roleName) {
        final AuthenticatedSubject subject = SecurityServiceManager.seal(kernelID, SecurityServiceManager.getCurrentSubject(kernelID));

        // the kernel identity always passes
        if (subject.equals(kernelID)) {
            return;
        }

        // call the roleManager to fetch the roles for this subject
        Boolean permit = (Boolean)SecurityServiceManager.runAs(kernelID, kernelID,
            new PrivilegedAction() {
                public Object run() {
                    // The lookup runs as the kernel identity; the subject under test is only
                    // passed as data. A null role map counts as holding no role and denies.
                    Map roleMap = getRoleManager().getRoles(subject,
                                  ADMIN_MBEAN_RESOURCE, null);
                    return (roleMap != null &&
                            (roleMap.get(ADMIN_ROLENAME) != null ||
                             roleMap.get(roleName) != null)) ? Boolean.TRUE : Boolean.FALSE;
                }
            });
        if (permit.booleanValue()) {
            return;
        } else {
            // The message is produced by the management logger and reused as the exception text.
            Loggable l =  ManagementLogger.logNoAccessForSubjectRoleLoggable(subject.toString(),roleName);
            throw new NoAccessRuntimeException(l.getMessage());
        }
    }

    /**
     * Loads a class by name, turning a missing class into a NoClassDefFoundError.
     */
    static Class loadClass(String name) {
        // Lets the lazily filled Class fields at the end be set inside expressions without a
        // checked exception; a missing class surfaces as NoClassDefFoundError.
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Arrays are copied recursively into a new array of the same component type, so nested arrays
     * are copied too. Non-array values, including mutable objects, come back as the same
     * reference. For an int[] Array.get boxes and Array.set unboxes, giving a fresh int[] of equal
     * contents.
     */
    public static Object cloneIfNeeded(Object o) {
        if (o == null)
            return null;
        if (o.getClass().isArray()) {
            int size = Array.getLength(o);
            Object n = Array.newInstance(o.getClass().getComponentType(), size);
            for (int i=0; i<size; i++)
                Array.set(n, i, cloneIfNeeded(Array.get(o, i)));
            o = n;
        }
        return o;
    }

    /**
     * Create an Admin MBean, generating a name if none is given.
     *
     * @param fqcn the mbean type
     * @param domainName the domain name
     * @param parent the parent mbean
     * @return ObjectName the new objectname for the mbean
     */
    public static WebLogicObjectName createAdminMBean(String typeName,
                                     String fqcn,
                                     String domainName, WebLogicObjectName parent)
        throws MBeanCreationException {
        // Only the admin server may create admin MBeans; on a managed server this throws before
        // any name or class work is done.
        try {
            Admin admin = Admin.getInstance();
            if (!admin.isAdminServer()) {
                throw new MBeanCreationException("creating Admin MBean on a managed server");
            }

            // A null name is replaced by the next auto name for the type, e.g. Server-0.
            if (typeName == null) {
                typeName = Helper.assignAutoName(fqcn);
            }

            // Uses weblogic.management.mbeans.custom.<type> when that class exists, otherwise
            // ConfigurationMBeanImpl.
            Class intf = findConfigurationMBeanClass(fqcn);

            RemoteMBeanServer rmbs = getLocalMBeanServer();

            // Every mbean except the Domain mbean gets the domain as its parent
            if (parent == null)
               if (!domainName.equals("weblogic"))
                  if (!fqcn.equals("Domain"))
                     parent = new WebLogicObjectName(domainName,
                                                     "Domain",
                                                     domainName);

            // By here the parent is the domain's Domain MBean unless one was passed, the domain is
            // named weblogic, or the type is Domain itself. Unlike createConfigurationMBean, no
            // server name goes into this name.
            return createMBean(new WebLogicObjectName(typeName,
                                                      fqcn,
                                                      domainName,
                                                      parent),
                               intf, rmbs);
        } catch(ConfigurationException ce) {
            throw new MBeanCreationException(ce);
        } catch(MalformedObjectNameException e) {
            throw new MBeanCreationException(e);
        }
    }

    public static WebLogicObjectName createAdminMBean(String fqcn,
                                     String domainName, WebLogicObjectName parent)
        throws MBeanCreationException {
        return createAdminMBean(null, fqcn, domainName, parent);
    }

    /**
     * The auto name keeps the Config suffix, e.g. ServerConfig-0.
     */
    public static WebLogicObjectName createConfigurationMBean(String fqcn)
        throws MBeanCreationException {
        String typeName = assignAutoName(fqcn);
        return createConfigurationMBean(typeName, fqcn);
    }

    public static WebLogicObjectName createConfigurationMBean(String typeName, String fqcn)
        throws MBeanCreationException {
        return createConfigurationMBean(typeName, fqcn, null);
    }

    /**
     * The type must end in Config. The implementation class is looked up by the admin type, so
     * ServerConfig is built from the same class as Server, and the name also carries this server's
     * domain and server name from Admin.
     */
    public static WebLogicObjectName createConfigurationMBean(String typeName,
                                                   String fqcn,
                                                   WebLogicObjectName parent)
        throws MBeanCreationException {
        if (!fqcn.endsWith("Config")) {
            throw new MBeanCreationException("Configuration mbean type must end with \"Config\": " + fqcn);
        }
        try {

            // Only reached from callers that passed a null name directly; the one-argument
            // overload already assigned one.
            if (typeName == null)
                typeName = assignAutoName(fqcn);

            String adminType = getAdminType(fqcn);
            Class intf = findConfigurationMBeanClass(adminType);
            RemoteMBeanServer rmbs =  getLocalMBeanServer();

            return createMBean(new WebLogicObjectName(typeName,
                                                      fqcn,
                                                      Admin.getInstance().getDomainName(),
                                                      Admin.getInstance().getServerName(),
                                                      parent),
                               intf, rmbs);
        } catch(ConfigurationException ce) {
            throw new MBeanCreationException(ce);
        } catch(MalformedObjectNameException e) {
            throw new MBeanCreationException(e);
        }
    }

    /**
     * Builds the implementation through its public (String) constructor, passing the type name,
     * registers it under oname and returns the name the server reports. Every failure becomes
     * MBeanCreationException except NotCompliantMBeanException, which becomes the unchecked
     * AssertionError.
     */
    private static WebLogicObjectName createMBean(WebLogicObjectName oname,
                                 Class intf, RemoteMBeanServer rmbs)
        throws MBeanCreationException {
        String name = oname.getName();
        String fqcn = oname.getType();
        String domain = oname.getDomain();

        if (fqcn == null)
            throw new MBeanCreationException("null type for mbean:" + oname);
        try {
            //
            // Try constructor method optimistically
            //
            Object mbean;
            try {
                // stringClass is filled on first use with the loaded java.lang.String class.
                Class[] sig = new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) };
                Object[] param = new Object[] { fqcn };
                Constructor con = intf.getConstructor(sig);
                mbean = con.newInstance(param);
            } catch(NoSuchMethodException e) {
                throw new MBeanCreationException(e);
            } catch(IllegalAccessException e) {
                throw new MBeanCreationException(e);
            } catch(InstantiationException e) {
                throw new MBeanCreationException(e);
            } catch(InvocationTargetException e) {
                throw new MBeanCreationException(e);
            }
            // registerMBean returns an ObjectInstance; its name is cast to WebLogicObjectName.
            return (WebLogicObjectName)rmbs.registerMBean(mbean, oname).getObjectName();
        } catch(NotCompliantMBeanException e) {
            throw new weblogic.utils.AssertionError("dynamic mbean implementation not compliant", e);
        } catch(MBeanRegistrationException e) {
            throw new MBeanCreationException(e);
        } catch(InstanceAlreadyExistsException e) {
            throw new MBeanCreationException(e);
        } catch(Exception e) {
            // The catch-all also wraps runtime exceptions thrown while constructing or
            // registering.
            throw new MBeanCreationException(e);
        }
    }

    /**
     * Synchronized because it lazily opens the shared stream and so that entries from different
     * threads do not interleave. Each entry records principals, the resource and action, and a
     * stack trace between START and END lines.
     */
    private static synchronized void dumpAclDebug(
        AuthenticatedSubject sub,
        ObjectName name,
        ActionType actionType,
        String type, String target) 
    {
        try {
            if (aclPrintStream == null) {
                // The file is named after this server, e.g. myserver_debug_acls.txt, and is opened
                // relative to the working directory.
                String logFileName = Admin.getInstance().getServerName() + "_debug_acls.txt";

                Debug.say("Opening ACL Log"+logFileName);
                File rfile = new File(logFileName);
                FileOutputStream rfileOS = new FileOutputStream(rfile);
                aclPrintStream = new PrintStream(rfileOS);
            }

            aclPrintStream.println("START: INVALID MBEAN ACCESS");
            aclPrintStream.println("PRINCIPALS:" + sub.getPrincipals());
            aclPrintStream.println("RESOURCE:" +
                name + "|" + actionType + "|" + type + "|" + target);

            // The Exception is never thrown; it only supplies the current call stack for the log.
            new Exception().printStackTrace(aclPrintStream);
            aclPrintStream.println("END:INVALID MBEAN ACCESS");
        } catch (java.io.FileNotFoundException e) {
            // The stream stays null, so the next call tries to open the file again.
            Debug.say("**** UNABLE TO OPEN DEBUG FILE *****");
        }
    }

    /**
     * Make sure that object names are local, and mbeans are registered
     * locally.
     */
    public static Object ensureLocalAndImported(Object obj)
        throws ConfigurationException {
        // A null type name means the value is always localized when it is a name or name array.
        return ensureLocalAndImported(null, obj);
    }

    /**
     * When typeName is ObjectName the value is returned untouched. A single name is localized and
     * imported; arrays are processed element by element and compacted; anything else passes
     * through. Any exception becomes ConfigurationException.
     */
    public static Object ensureLocalAndImported(String typeName, Object obj)
        throws ConfigurationException {
        try {
            int count = 0;
            if ("ObjectName".equals(typeName)) {
                return obj;
            }
            if (obj instanceof ObjectName)
                obj = ensureObjectNameLocalAndImported((ObjectName) obj);
            else if (obj instanceof ObjectName[]) {
                ObjectName[] inNames = (ObjectName[]) obj;
                // Sized for the worst case; skipped entries leave trailing nulls that the copy
                // below drops.
                ObjectName[] outNames = (ObjectName[]) Array.newInstance(obj.getClass().getComponentType(), inNames.length);
                // WebServer-typed names whose Name is not this server are dropped. On server1,
                // [WebServer server1, WebServer server2, Application a] gives two names.
                for (int i=0; i<inNames.length; i++) {
                    // Skip extra webservers
                    if (inNames[i].getKeyProperty("Type").startsWith("WebServer")
                        && !inNames[i].getKeyProperty("Name").equals(Admin.getInstance().getServerName())) {
                        continue;
                    }
                    outNames[count] =  ensureObjectNameLocalAndImported(inNames[i]);
                    count ++;
                }
                // Builds an array of the input's component type sized to count; newInstance(type,
                // 1).getClass().getComponentType() is that same type.
                ObjectName[] newOutNames = (ObjectName[]) Array.newInstance(Array.newInstance(obj.getClass().getComponentType(), 1).getClass().getComponentType(), count);
                for (int i=0; i<count; i++) {
                    newOutNames[i] = outNames[i];
                }
                return newOutNames;
            }

            return obj;
        } catch (Exception e) {
            throw new ConfigurationException(e);
        }
    }

    /**
     * Get a local object name which corresponds to the object name passed in.
     * If the passed in name is local and registered it will be passed back.
     * If the passed in name is an admin name, it will be imported.
     *
     * @param name ObjectName which may be any legal object name
     * @return WebLogicObjectName to the mbean localized
     */
    public static WebLogicObjectName ensureObjectNameLocalAndImported(ObjectName name)
        throws ConfigurationException {
        // Both homes and the local server are fetched before any test, so the admin MBean home is
        // looked up even when the name is already local.
        MBeanHome adminHome = Admin.getInstance().getAdminMBeanHome();
        MBeanHome localHome = getLocalMBeanHome();
        MBeanServer localMBS = getLocalMBeanServer();

        WebLogicObjectName adminName = null;

        try {
            // If its a local name, make sure its registered and return
            if (name.getKeyProperty("Location") != null) {
                // A name located on another server is re-pointed at this server through its admin
                // form, so Location=server2 seen on server1 becomes the same MBean located on
                // server1.
                if (!name.getKeyProperty("Location").equals(Admin.getInstance().getServerName())) {
                    if (adminName == null)
                        adminName = getAdminName(name);
                    name = new WebLogicObjectName(adminName, Admin.getInstance().getServerName());
                }
                // Already registered here: returned without contacting the admin server.
                if (localMBS.isRegistered(name))
                    return (WebLogicObjectName) name;
            }

            // Otherwise, get the admin name
            if (name.getKeyProperty("Location") == null) {
                // An admin-form name is its own admin name; the local name for this server is
                // derived from it.
                adminName = (WebLogicObjectName) name;
                name = new WebLogicObjectName(adminName, Admin.getInstance().getServerName());
            }

            // Reached for a local name that was not yet registered; its admin name is derived by
            // getAdminName.
            if (adminName == null)
                adminName = getAdminName(name);

            // Double-check for local registration using new name
            WebLogicObjectName wlon = (WebLogicObjectName) name;
            // Covers names that were admin form on entry and are already imported.
            if (getLocalMBeanServer().isRegistered(wlon))
                return wlon;

            // Fetch the serialized mbean from the admin server
            Object mbean =
                adminHome.getMBeanServer().getSerializable(Admin.getInstance().getServerName(), adminName);
            // Pulls the serialized copy of the MBean prepared for this server from the admin
            // server; no copy is treated as an internal error.
            if (null == mbean) {
                throw new weblogic.utils.AssertionError("Serialized mbean for " +
                                         adminName + " is null");
            }

            // Sync the local registration
            synchronized (localHome) {
                // Locking localHome makes the check and register one step for callers that also
                // lock it, so two threads importing one name do not both register it. Both
                // branches return the local name.
                if (!localHome.getMBeanServer().isRegistered(name)) {
                    localHome.getMBeanServer().registerMBean(mbean, name);
                    return (WebLogicObjectName) name;
                } else {
                    return (WebLogicObjectName) name;
                }
            }
        } catch(InstanceNotFoundException e) {
            throw new ConfigurationException(e);
        } catch(InstanceAlreadyExistsException e) {
            throw new ConfigurationException(e);
        } catch(OptionalDataException e) {
            throw new ConfigurationException(e);
        } catch(StreamCorruptedException e) {
            throw new ConfigurationException(e);
        } catch(NotCompliantMBeanException e) {
            throw new ConfigurationException(e);
        } catch(MalformedObjectNameException e) {
            throw new ConfigurationException(e);
        } catch(MBeanRegistrationException e) {
            throw new ConfigurationException(e);
        } catch(IOException e) {
            throw new ConfigurationException(e);
        }
    }

    /**
     * @param className the name of the class
     */
    public static Class findClass(String className)
        throws ClassNotFoundException
    {
        // Primitive and void names resolve directly. Names ending in [] strip one level and
        // recurse, building a zero-length array to get its class: int[][] goes to int[] then int.
        // Other names load with initialization through the context class loader, or Helper's own
        // loader when the thread has none.
        if (className.equals("long")) return long.class;
        if (className.equals("double")) return double.class;
        if (className.equals("float")) return float.class;
        if (className.equals("int")) return int.class;
        if (className.equals("char")) return char.class;
        if (className.equals("short")) return short.class;
        if (className.equals("byte")) return byte.class;
        if (className.equals("boolean")) return boolean.class;
        if (className.equals("void")) return void.class;
        if (className.endsWith("[]"))
            return Array.newInstance(findClass(className.substring(0, className.length()-2)),0).getClass();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null)
            loader = (helperClass != null ? helperClass : (helperClass = loadClass("weblogic.management.internal.Helper"))).getClassLoader();
        return Class.forName(className, true, loader);
    }

    /**
     * Looks for weblogic.management.mbeans.custom.<fqcn>, falling back to ConfigurationMBeanImpl.
     * Only misses are remembered in notCustomized; a found class is loaded again by Class.forName
     * on each call. Other exceptions while loading become ConfigurationException.
     */
    private static Class findConfigurationMBeanClass(String fqcn)
        throws ConfigurationException
    {
        String customClassName =
            "weblogic.management.mbeans.custom." + fqcn;
        if (notCustomized.contains(customClassName))
            return (configurationMBeanImplClass != null ? configurationMBeanImplClass : (configurationMBeanImplClass = loadClass("weblogic.management.internal.ConfigurationMBeanImpl")));
        try {
            Class cl = Class.forName(customClassName);
            return cl;
        } catch(ClassNotFoundException e) {
            notCustomized.add(customClassName);
            return (configurationMBeanImplClass != null ? configurationMBeanImplClass : (configurationMBeanImplClass = loadClass("weblogic.management.internal.ConfigurationMBeanImpl")));
        } catch(Exception e) {
            throw new ConfigurationException(e);
        }
    }

    /**
     * Reads what identifyExtendedInfo writes: the class name, then the admin flag. Both are read
     * before the null check so the stream stays aligned for whatever follows.
     */
    static ExtendedInfo findExtendedInfo(ObjectInput in)
        throws IOException, ClassNotFoundException {
        String className = (String) in.readObject();
        boolean isLocalAdmin = in.readBoolean();

        if (className == null)
            return null;

        try {
            // For admin infos the class name is cut to its type, e.g.
            // weblogic.management.configuration.ServerMBean to Server, and served from the admin
            // cache that includes registerConfigMBean; otherwise the info comes from the class's
            // .mbi resource.
            ExtendedInfo info = (isLocalAdmin ?
                                 getAdminOrConfigMBeanInfo(mbeanType(className)) :
                                 getMBeanInfo(findClass(className)));
            return info;
        } catch (ConfigurationException ce) {
            // The cause is rethrown as its own type when it is a ClassNotFoundException or
            // IOException, so callers see the exceptions this method declares.
            Throwable t = ce.getNestedException();
            if (t instanceof ClassNotFoundException)
                throw (ClassNotFoundException) t;
            if (t instanceof IOException)
                throw (IOException) t;
            throw new IOException(t.toString());
        }
    }

    public static MBeanOperationInfo getAdder(RemoteMBeanServer rmbs,
                                       WebLogicObjectName ownerName,
                                       WebLogicObjectName itemName)
        throws InstanceNotFoundException, IntrospectionException, ReflectionException, ClassNotFoundException {
        return getAdder(rmbs, ownerName, itemName, null);
    }

    public static MBeanOperationInfo getAdder(RemoteMBeanServer rmbs,
            WebLogicObjectName ownerName,
            WebLogicObjectName itemName,
            ClassLoader cl)
        throws InstanceNotFoundException, IntrospectionException, ReflectionException, ClassNotFoundException {
        return getAdder(rmbs, ownerName, itemName, cl, false);
    }

    /**
     * Searches the item MBean's operations, not the owner's, for a one-argument operation whose
     * name starts with add and whose parameter type the owner's class implements. With
     * checkConfigurable, the attribute named by pluralizing the rest must also be configurable:
     * addTarget needs attribute Targets. Returns the first match, or null when none matches or
     * anything is thrown.
     */
    private static MBeanOperationInfo getAdder(RemoteMBeanServer rmbs,
            WebLogicObjectName ownerName,
            WebLogicObjectName itemName,
            ClassLoader cl,
            boolean checkConfigurable)
        throws InstanceNotFoundException, IntrospectionException, ReflectionException, ClassNotFoundException {

        MBeanOperationInfo non = null;
        try {
            MBeanInfo ownerInfoRaw = rmbs.getMBeanInfo(ownerName);
            // The owner's implementation class is loaded through cl, or the context loader, or
            // Helper's loader.
            Class mbeanType = getMBeanClass(cl, ownerInfoRaw);
            ExtendedInfo itemInfo = getMBeanInfo(itemName);

            MBeanOperationInfo[] mbops = itemInfo.getOperations();
            for (int i= 0; i<mbops.length;i++) {
                MBeanOperationInfo mbop = mbops[i];
                String name = mbop.getName();
                if (name.startsWith("add")) {
                    MBeanParameterInfo[] para = mbop.getSignature();
                    if (para.length == 1) {
                        // The parameter type is loaded by Class.forName from Helper's own loader,
                        // not through cl.
                        Class c = Class.forName(para[0].getType());
                        if (c.isAssignableFrom(mbeanType)) {
                            if (checkConfigurable) {
                                String attrName = makePlural(name.substring(3,name.length()));
                                ExtendedAttributeInfo ei = getAttributeInfo(itemInfo, attrName);
                                if (ei.isConfigurable())
                                    return mbop;
                            } else
                                return mbop;
                        }
                    }
                }
            }
        }
        catch (Throwable e)
        {
            // Every failure, including missing attribute info, is printed and ends in a null
            // result rather than an exception.
            e.printStackTrace();
        }
        return non;
    }

    /**
     * Cached on first call without locking; concurrent first callers store the same home from
     * Admin.
     */
    public static MBeanHome getAdminMBeanHome() {
        return adminMbeanHome != null ? adminMbeanHome :
        (adminMbeanHome = Admin.getInstance().getAdminMBeanHome());
    }

    /**
     * Builds the admin form of a name: Name is kept, Location is dropped, Type loses a Config
     * suffix, and any other key loses a Config suffix on the key itself while keeping its value.
     * mydomain:Name=s1,Type=ServerConfig,Location=s1,ClusterConfig=c1 becomes
     * mydomain:Name=s1,Type=Server,Cluster=c1.
     */
    public static WebLogicObjectName getAdminName(ObjectName objectName) {
        String fqcn = objectName.getKeyProperty("Type");
        String domainName = objectName.getDomain();

        // Works on a copy so the passed name is never changed.
        Hashtable props = (Hashtable) objectName.getKeyPropertyList().clone();

        // Iterates over a snapshot of the keys because the loop removes and re-adds entries in
        // props.
        Set keys = new HashSet(props.keySet());
        for (Iterator i=keys.iterator(); i.hasNext(); ) {
            String key = (String) i.next();
            if (key.equals("Name")) continue;
            if (key.equals("Location")) {
                props.remove(key);
                continue;
            }
            if (key.equals("Type")) {
                props.put(key, getAdminType((String) props.get(key)));
                continue;
            }

            String value = (String) props.get(key);
            props.remove(key);

            // The value is removed first and put back under the possibly renamed key; a key
            // without the suffix ends up unchanged.
            String newKey = key;
            if (newKey.endsWith("Config"))
                newKey = newKey.substring(0, newKey.length() - "Config".length());
            props.put(newKey, value);
        }

        WebLogicObjectName adminName = null;
        try {
            adminName =  new WebLogicObjectName(domainName, props);
        } catch (MalformedObjectNameException e) {
            // A malformed result becomes the unchecked ConfigurationError, which is why no
            // exception is declared.
            throw new ConfigurationError(e);
        }
        return adminName;
    }

    /**
     * Takes a short type name. Config types are served from configMBeanInfos under the stripped
     * name; others from adminMBeanInfos. On a miss, ServerConfig and Server both resolve to
     * weblogic.management.configuration.ServerMBean: the first caches the shared info under
     * Server, the second a copy with registerConfigMBean. Misses are not locked, so concurrent
     * callers may each build the entry.
     */
    public static ExtendedInfo getAdminOrConfigMBeanInfo(String mbeanType) {
        try {
            ExtendedInfo info = null;

            // If the mbean type is not fully qualified, find out if it ends with config or not
            // and get the appropriate info while loading...
            boolean configType = mbeanType.endsWith("Config");

            if (configType) {
                mbeanType = getAdminType(mbeanType);
                info = (ExtendedInfo) configMBeanInfos.get(mbeanType);
            } else
                info = (ExtendedInfo) adminMBeanInfos.get(mbeanType);

            if (info != null)
                return info;

            Class clz = null;
            // findClass initializes each class it loads; the first package that resolves ends the
            // search.
            for (int i=0; i<validWLPackages.length;i++) {
                try {
                    clz = findClass(validWLPackages[i] + "." + mbeanType+ "MBean");
                    break;
                } catch (ClassNotFoundException e) {
                    continue;
                }
            }
            if (clz == null) {
                for (int i=0; i<validWLPPackages.length;i++) {
                    try {
                        clz = findClass(validWLPPackages[i]+ "." + mbeanType);
                        break;
                    } catch (ClassNotFoundException e) {
                        continue;
                    }
                }
            }

            if (clz == null) {
                // No package holds the type: the unchecked ConfigurationError is thrown and
                // nothing is cached.
                throw new ConfigurationError("Unable to find valid package for MBean type " + mbeanType);
            }

            info = getMBeanInfo(clz);

            // Store this away to avoid future searches
            if (configType)
                configMBeanInfos.put(mbeanType, info);
            else {
                // For admin mbeans, Add Admin operations to the MBeanInfo

                // Clone this entry so I do not mess with the other list
                info = info.copy();
                // The operation is added to a copy so the shared info in mbeanInfos and
                // configMBeanInfos stays without it.
                addAdminMBeanOperations(info);
                adminMBeanInfos.put(mbeanType, info);
            }

            return info;
        } catch (ConfigurationException e) {
            // ConfigurationException from reading the .mbi resource becomes the unchecked
            // ConfigurationError.
            throw new ConfigurationError(e);
        }
    }

    /**
     * Removes one trailing Config: ServerConfig gives Server, Server stays Server, and the bare
     * word Config gives an empty string.
     */
    public static String getAdminType(String fqcn) {
        if (fqcn.endsWith("Config"))
            fqcn = fqcn.substring(0, fqcn.length() - "Config".length());
        return fqcn;
    }

    /**
     * Linear search by exact name; null when absent. The cast needs the info's attribute array to
     * be an ExtendedAttributeInfo[].
     */
    private static ExtendedAttributeInfo getAttributeInfo(ExtendedInfo ei, String attrName) {

        ExtendedAttributeInfo[] eais = (ExtendedAttributeInfo[]) ei.getAttributes();
        for (int i=0; i<eais.length; i++)
            if (eais[i].getName().equals(attrName))
                return eais[i];
        return null;
    }

    /**
     * Turns an attribute value into its config string: object names and MBeans give only their
     * Name, string and name arrays are joined with commas, Properties become key=value pairs
     * joined by semicolons, Maps are rebuilt from toString, and anything else uses toString. Every
     * exception, including one from a null value, is printed and wrapped in
     * ConfigurationException.
     */
    public static String getAttributeStringFromValue(Object value)
        throws ConfigurationException {
        try {
            String result; // the resulting attribute loc representation

            // handle ObjectName
            if (value instanceof ObjectName) {
                // Only the Name key is kept; type and domain must be supplied again when parsing,
                // as getTypedMBeanValue does from the attribute's declared type.
                return ((ObjectName)value).getKeyProperty("Name");
            } else if (value instanceof ObjectName) {
                return ((ObjectName)value).toString();
                // handle WebLogicMBean
            } else if (value instanceof WebLogicMBean) {
                return ((WebLogicMBean)value).getObjectName().getName();
                // handle String[]
            } else if (value instanceof String[]) {
                // No separator before the first element: [a, b, c] gives a,b,c and an empty array
                // gives an empty string.
                String[] svalue = (String[])value;
                result = "";
                for (int i = 0; i < svalue.length; i++) {
                    if (result.length() != 0)
                        result += ",";
                    result += svalue[i];
                }
                return result;
                // handle ObjectName[]
            } else if (value instanceof ObjectName[]) {
                ObjectName[] svalue = (ObjectName[])value;
                result = "";
                for (int i = 0; i < svalue.length; i++) {
                    if (result.length() != 0)
                        result += ",";
                    result += svalue[i].getKeyProperty("Name");
                }
                return result;
            } else if (value instanceof ObjectName[]) {
                ObjectName[] svalue = (ObjectName[])value;
                result = "";
                for (int i = 0; i < svalue.length; i++) {
                    if (result.length() != 0)
                        result += ",";
                    result += svalue[i].getKeyProperty("Name");
                }
                return result;
            } else if (value instanceof WebLogicMBean[]) {
                WebLogicMBean[] svalue = (WebLogicMBean[])value;
                result = "";
                for (int i = 0; i < svalue.length; i++) {
                    if (result.length() != 0) {
                        result += ",";
                    }
                    WebLogicObjectName objectName = svalue[i].getObjectName();
                    result += objectName.getName();
                }
                return result;
                // handle Properties
            } else if (value instanceof Properties) {
                // Pairs come in the Properties table's iteration order, so key order in the output
                // is not fixed.
                StringBuffer buffer = new StringBuffer();
                Properties props = (Properties)value;
                Iterator i = props.keySet().iterator();
                while (i.hasNext()) {
                    if (buffer.length() != 0) {
                        buffer.append(";");
                    }
                    String key = (String)i.next();
                    String val = (String)props.get(key);
                    buffer.append(key);
                    buffer.append("=");
                    buffer.append(val);
                }
                return buffer.toString();
                // handle Map
            } else if (value instanceof Map) {


                // assuming that map.toString() is good enough.
                String tmp = value.toString();
                // Trace: a map printing as {a=1, b=2} splits on commas and spaces into {a=1 and
                // b=2}, joins as {a=1;b=2}, then the braces become spaces and trim leaves a=1;b=2,
                // the form getTypedMapValue parses.
                StringTokenizer tokens = new StringTokenizer(tmp, ", ");
                result = "";
                while (tokens.hasMoreTokens()) {
                    if (result.length() != 0)
                        result += ";";
                    result += tokens.nextToken();
                }
                return result.replace('{',' ').replace('}',' ').trim();
            } else {
                // for now everything else do the default
                // that is, call the object's toString()
                return value.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new ConfigurationException(e);
        }
    }

    /**
     * Same search as getAdder, but a match also needs its pluralized attribute to be configurable.
     */
    public static MBeanOperationInfo getConfigurableAdder(RemoteMBeanServer rmbs,
            WebLogicObjectName ownerName,
            WebLogicObjectName itemName)
        throws InstanceNotFoundException, IntrospectionException, ReflectionException, ClassNotFoundException {
        return getAdder(rmbs, ownerName, itemName, null, true);
    }

    /**
     * Collects every interface of c, its super-interfaces and its superclasses' interfaces,
     * without duplicates, in the order addInterfacesRecusively finds them.
     */
    public static Class[] getInterfaces(Class c) {
        List list = new ArrayList();
        addInterfacesRecusively(c, list);
        return (Class[]) list.toArray(new Class[list.size()]);
    }

    /**
     * The home is cast to MBeanHomeImpl, so any other home implementation fails with
     * ClassCastException on the first call; once set, the cached value is returned.
     */
    public static MBeanHome getLocalMBeanHome() {
        return localMbeanHome != null ? localMbeanHome :
        (localMbeanHome = (MBeanHomeImpl) Admin.getInstance().getMBeanHome());
    }

    /**
     * Cached on first call; later changes in Admin's home are not seen.
     */
    public static RemoteMBeanServer getLocalMBeanServer() {
        return localMbeanServer != null ? localMbeanServer :
        (localMbeanServer = Admin.getInstance().getMBeanHome().getMBeanServer());
    }

    /**
     * Loader choice in order: the one given, the thread's context loader, then Helper's loader. A
     * missing class becomes the unchecked ConfigurationError, not the declared
     * ClassNotFoundException.
     */
    static Class getMBeanClass(ClassLoader cl, final MBeanInfo mbeanInfo)
        throws ClassNotFoundException {
        try {
            if (cl == null) {
                cl = Thread.currentThread().getContextClassLoader();
                if (cl == null)
                    cl = (helperClass != null ? helperClass : (helperClass = loadClass("weblogic.management.internal.Helper"))).getClassLoader();
            }

            return Class.forName(mbeanInfo.getClassName(),
                                 true, cl);
        } catch (ClassNotFoundException e) {
            throw new ConfigurationError("class not found for MBean " +
                                         mbeanInfo.getClassName());
        }
    }
    /**
     * Returns the local implementation object when it is an instance of clazz; otherwise whatever
     * the local MBean home returns for the name.
     */
    static Object getMBeanImpl(Class clazz, ObjectName name)
        throws InstanceNotFoundException {
        DynamicMBeanImpl mb = getMBeanImpl(name);
        Class mbeanClass = mb.getClass();
        if (clazz.isAssignableFrom(mbeanClass)) {
            return mb;
        } else {
            return getLocalMBeanHome().getMBean(name);
        }
    }


    /**
     * Requires the local server to be a RemoteMBeanServerImpl; an unknown name becomes
     * InstanceNotFoundException.
     */
    static DynamicMBeanImpl getMBeanImpl(ObjectName name)
        throws InstanceNotFoundException {
        RemoteMBeanServerImpl mbs = (RemoteMBeanServerImpl) getLocalMBeanServer();
        DynamicMBeanImpl mb = mbs.getMBeanImpl(name);
        if (mb == null)
            throw new InstanceNotFoundException(name.toString());
        return mb;
    }

    /**
     * Changes objects in place: each value that is an ObjectName, declared as a
     * DynamicMBean-assignable class in the same position, is replaced by the resolved MBean.
     * classes must be at least as long as objects, and the same array is returned.
     */
    static Object[] getMBeanImpl(Class[] classes, Object[] objects)
        throws InstanceNotFoundException {
        for (int i=0; i<objects.length; i++)
        if ((dynamicMBeanClass != null ? dynamicMBeanClass : (dynamicMBeanClass = loadClass("javax.management.DynamicMBean"))).isAssignableFrom(classes[i])
            && objects[i] instanceof ObjectName) {
            objects[i] = getMBeanImpl(classes[i], (ObjectName) objects[i]);
        }
        return objects;
    }

    /**
     * The resource path comes from the class name: weblogic.management.configuration.ServerMBean
     * reads weblogic/management/configuration/ServerMBean.mbi. It must hold one serialized
     * ExtendedInfo. A missing resource returns null without caching, so the search repeats on
     * every call.
     */
    public static ExtendedInfo getMBeanInfo(Class clz) throws ConfigurationException {

        ExtendedInfo info = (ExtendedInfo) mbeanInfos.get(clz);
        if (info == null) {
            // first time, read it from the .mbi resource
            StringBuffer infoName = new StringBuffer(clz.getName());
            // Every dot becomes a slash, including dots of a nested package path.
            for (int i=0; i<infoName.length(); i++)
                if (infoName.charAt(i) == '.')
                    infoName.setCharAt(i, '/');
            infoName.append(".mbi");

            InputStream in = null;
            // Classes from the bootstrap loader have a null loader, so the system loader is asked
            // instead.
            ClassLoader loader = clz.getClassLoader();
            if (loader != null)
                in = loader.getResourceAsStream(infoName.toString());
            else
                in = ClassLoader.getSystemResourceAsStream(infoName.toString());

            if (in == null) {
                return null;
            }

            try{
                BufferedInputStream bin = new BufferedInputStream(in);
                ObjectInputStream oin = new ObjectInputStream(bin);
                info = (ExtendedInfo) oin.readObject();
                oin.close();
            } catch (java.lang.ClassNotFoundException e) {
               throw new ConfigurationException(e);
            } catch(java.io.IOException e) {
               throw new ConfigurationException(e);
            } finally {
                // The raw stream is closed even when deserialization fails; a close error is
                // ignored.
                try { in.close(); } catch (IOException ignore) { }
            }

            // A resource that deserializes to null counts as missing info and throws.
            if (info == null)
                throw new ConfigurationException( "no info found for " +
                                                  clz.toString());

            // Only successful reads are cached.
            mbeanInfos.put(clz, info);
            return info;
        } else {
            return info;
        }
    }

    /**
     * Asks the local home for the MBean and casts its info; it must be an ExtendedInfo.
     */
    public static ExtendedInfo getMBeanInfo(WebLogicObjectName name)
        throws InstanceNotFoundException {
        MBeanHome localHome = getLocalMBeanHome();
        return (ExtendedInfo) localHome.getMBean(name).getMBeanInfo();
    }

    /**
     * Strips the package and the MBean suffix: weblogic.management.runtime.ServerRuntimeMBean
     * gives ServerRuntime. The name must end in MBean, checked by Debug.assertion.
     */
    public static final String getMBeanTypeName(Class clazz) {
        final String prefix = "";
        final String suffix = "MBean";
        final char token = '.';
        String name = clazz.getName();
        // Strip off the package prefix
        Debug.assertion(name.endsWith(suffix));
        // classPrefix is the index just after the last dot, or 0 when there is none, so FooMBean
        // follows the else path and gives Foo.
        int classPrefix = 1 + name.lastIndexOf(token);
        if (classPrefix == -1) {
            name = name.substring(0, name.length() - suffix.length() - 2);
            Debug.assertion(name.indexOf(token) == -1);
            Debug.assertion(name.indexOf(suffix) == -1);
            return name;
        } else {
            String className =
                name.substring(classPrefix, name.length());
            className = prefix +
                className.substring(0, className.length() - suffix.length());
            Debug.assertion(className.indexOf(token) == -1);
            Debug.assertion(className.indexOf(suffix) == -1);
            return className;
        }
    }

    /**
     * First rewrites the caller's signature array in place, turning each WebLogicMBean type into
     * WebLogicObjectName. It then tries an exact public lookup. Failing that, it returns the first
     * public method with the same name and arity whose parameters each accept the given class,
     * e.g. f(ObjectName) for a rewritten [WebLogicObjectName]. getMethods order is unspecified, so
     * which compatible overload wins is not fixed.
     */
    public static Method getMethod(Class clazz, String methodName, Class[] signature)
        throws NoSuchMethodException {
        for (int i=0; i<signature.length; i++)
            if (signature[i] != null && (webLogicMBeanClass != null ? webLogicMBeanClass : (webLogicMBeanClass = loadClass("weblogic.management.WebLogicMBean"))).isAssignableFrom(signature[i]))
                signature[i] = webLogicObjectNameClass != null ? webLogicObjectNameClass : (webLogicObjectNameClass = loadClass("weblogic.management.WebLogicObjectName"));

        Method method = null;
        try {
            method = clazz.getMethod(methodName, signature);
        } catch (NoSuchMethodException e) {
            // handled below
        }

        if (method == null) {
            Method[] methodArray = clazz.getMethods();
            outer:
            for(int i=0; i < methodArray.length; i++) {
                method = methodArray[i];
                if (!method.getName().equals(methodName))
                    continue;

                Class[] paramTypeArray = method.getParameterTypes();

                // Arity must match exactly; there is no varargs handling.
                if (signature.length != paramTypeArray.length)
                    continue;
                // A parameter matches when the declared type is the same as, or a supertype of,
                // the given class; primitives match only themselves.
                for(int j=0; j < signature.length; j++)
                    if (!paramTypeArray[j].isAssignableFrom(signature[j]))
                        continue outer;

                return method;
            }
            throw new NoSuchMethodException(methodName);
        }
        return method;
    }

    /**
     * mbean must be a dynamic proxy whose handler is an MBeanProxy; the result reads like
     * HandlerClass>: name.
     */
    public static String getProxyInfo(Object mbean) {
        StringBuffer buf = new StringBuffer();
        InvocationHandler handler = Proxy.getInvocationHandler(mbean);
        MBeanProxy mbeanProxy = (MBeanProxy)handler;
        ObjectName objectName = mbeanProxy.getObjectName();
        buf.append(handler.getClass().getName() + ">: " + objectName);
        return buf.toString();
    }

    /**
     * Returns the first readable attribute with exactly this name, or null; a null name returns
     * null after the attributes are fetched.
     */
    public static MBeanAttributeInfo getReadAttribute(String name, MBeanInfo info) {
        MBeanAttributeInfo[] attrs = info.getAttributes();
        if (name == null) return null;
        for (int i=0; i<attrs.length; i++)
            if (attrs[i].getName().equals(name) && attrs[i].isReadable())
                return attrs[i];
        return null;
    }

    /**
     * Looked up once from the weblogicDEFAULT realm as the kernel identity and cached.
     */
    private static RoleManager getRoleManager() {
        return roleManager != null ? roleManager : (roleManager = (RoleManager)
                                                    SecurityServiceManager.getSecurityService(kernelID,
                                                                               "weblogicDEFAULT",
                                                                               SecurityService.ServiceType.ROLE));
    }

    /**
     * Only names ending in Runtime are resolved: ServerRuntime maps to
     * weblogic.management.runtime.ServerRuntimeMBean. Other names and null give null, as does a
     * class without an .mbi resource.
     */
    public static ExtendedInfo getRuntimeMBeanInfo(String name)
        throws ConfigurationException {
        boolean isRuntimeName = name != null && name.endsWith("Runtime");
        if (isRuntimeName) {
            try {
                return getMBeanInfo(findClass("weblogic.management.runtime." + name + "MBean"));
            } catch (ClassNotFoundException e) {
                throw new ConfigurationException(e);
            }
        }
        else
            return null;
    }

    /**
     * Builds the class-name signature for an invoke call: [a ServerMBean proxy, x, null] gives
     * javax.management.ObjectName, java.lang.String, void.
     */
    public static String[] getSignature(Object[] args) {
        String[] sig = null;
        if (args != null) {
            sig = new String[args.length];
            for (int i=0; i<sig.length; i++) {
                if ( args[i] != null ) {
                    // MBean arguments are reported as ObjectName, matching unwrap, which replaces
                    // such arguments by their names.
                    if ((webLogicMBeanClass != null ? webLogicMBeanClass : (webLogicMBeanClass = loadClass("weblogic.management.WebLogicMBean"))).isAssignableFrom(args[i].getClass()))
                        sig[i] = "javax.management.ObjectName";
                    else
                        sig[i] = args[i].getClass().getName();
                } else {
                    sig[i] = "void";
                }
            }
        } else {
            sig = EMPTY_SIGNATURE;
        }
        return sig;
    }

    /**
     * MBean component types go to getTypedMBeanArrayValue. Other values are split on commas and
     * each token passes through the String constructor of the wrapper class. For int[] and 1,2,3
     * each token becomes an Integer that Array.set unboxes into the int[]. Empty tokens vanish, so
     * 1,,2 gives two elements; a component type without a String constructor gives
     * ManagementException.
     */
    public static Object getTypedArrayValue(MBeanAttributeInfo attrInfo,
                                     String value, String home, WebLogicObjectName owner,
                                     boolean getActual)
        throws ManagementException {

        Class clazz = null;
        try {
            clazz = findClass(attrInfo.getType());
        } catch (ClassNotFoundException e) {
            throw new ConfigurationException(e);
        }
        Class componentType = clazz.getComponentType();
        if ((webLogicMBeanClass != null ? webLogicMBeanClass : (webLogicMBeanClass = loadClass("weblogic.management.WebLogicMBean"))).isAssignableFrom(componentType)) {
            return getTypedMBeanArrayValue(attrInfo, value, home, owner, getActual);
        }
        try {
            List xs = new ArrayList();
            StringTokenizer toks = new StringTokenizer(value, ",");
            while (toks.hasMoreTokens())
                xs.add(toks.nextToken());
            Object array = Array.newInstance(componentType, xs.size());
            int size = Array.getLength(array);
            Class[] sig = new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) };
            // Primitive component types need their wrapper class, since int has no constructors.
            Constructor constructor = wrapClass(componentType).getConstructor(sig);
            for (int i=0; i<size; i++)
                Array.set(array, i, constructor.newInstance((String) xs.get(i)));
            return array;
        } catch (NoSuchMethodException ex) {
            throw new ManagementException(ex);
        } catch (InstantiationException ex) {
            throw new ManagementException(ex);
        } catch (IllegalAccessException ex) {
            throw new ManagementException(ex);
        } catch (InvocationTargetException ex) {
            throw new ManagementException(ex);
        }
    }

    private static List getTypedListValue(MBeanAttributeInfo attrInfo, String value)
        throws ManagementException {
        return new ArrayList();
    }

    /**
     * Splits the value on commas; each name becomes a WebLogicObjectName with the type taken from
     * the component class, so ServerMBean[] gives type Server. With getActual each MBean is
     * fetched from the admin MBean home into an array of the declared component type; otherwise
     * the result is an UnresolvedMBean[] holding each name and the attribute info.
     */
    public static Object getTypedMBeanArrayValue(MBeanAttributeInfo attrInfo, String value, String home, WebLogicObjectName owner, boolean getActual)
        throws ManagementException {
        Class clazz = null;
        try {
            clazz = findClass(attrInfo.getType());
        } catch (ClassNotFoundException e) {
            throw new ConfigurationException(e);
        }
        String fqcn = mbeanType(clazz.getComponentType().getName());
        List names = new ArrayList();
        StringTokenizer toks = new StringTokenizer(value, ",");
        while (toks.hasMoreTokens())
            names.add(toks.nextToken());

        int size = names.size();
        Object[] array = null;
        if (getActual) {
            array = (Object[]) Array.newInstance(clazz.getComponentType(), size);
        } else {
            array = new UnresolvedMBean[size];
        }
        try {
            for (int i=0; i<size; i++) {
                String name = (String) names.get(i);
                // home and owner go in the positions createAdminMBean uses for domain and parent.
                WebLogicObjectName oname =
                    new WebLogicObjectName(name, fqcn, home, owner);
                // Either the actual value, or a name
                if (getActual) {
                    array[i] = Admin.getInstance().getAdminMBeanHome().getMBean(oname);
                } else {
                    array[i] = new UnresolvedMBean(oname, attrInfo);
                }
            }
            return array;
        } catch (MalformedObjectNameException e) {
            throw new ManagementException(e);
        } catch (InstanceNotFoundException e) {
            throw new ManagementException(e);
        }
    }

    /**
     * A linkable attribute holds a full object name string and returns an ObjectName. Otherwise
     * the value is a bare Name combined with the type from the attribute's declared class, home
     * and owner. On a managed server the name is localized and imported first. getActual returns
     * the MBean itself, from the local home and then the admin home; otherwise an UnresolvedMBean.
     */
    public static Object getTypedMBeanValue(MBeanAttributeInfo attrInfo,
                                      String value, String home,
                                      WebLogicObjectName owner,
                                      boolean getActual)
        throws ManagementException {
        try {
            // The cast requires an ExtendedAttributeInfo; any other info type fails here with
            // ClassCastException.
            if (((ExtendedAttributeInfo)attrInfo).isLinkable()) {
                return new ObjectName(value);
            } else {
                String className = mbeanType(attrInfo.getType());
                WebLogicObjectName oname = null;
                try {
                    oname =
                        new WebLogicObjectName(value, className, home, owner);
                } catch (MalformedObjectNameException mone) {
                    if (attrInfo instanceof ExtendedAttributeInfo) {
                        if (((ExtendedAttributeInfo)attrInfo).isLinkable())
                            // a linkable attribute holds an absolute object name
                            oname = new WebLogicObjectName(value);
                        else
                            // Throw the original exception if we could not resove it.
                            throw mone;
                    }
                }
                if (!Admin.getInstance().isAdminServer()) {
                    oname = (WebLogicObjectName) ensureLocalAndImported(oname);
                }
                if (getActual) {
                    try {
                        return getLocalMBeanHome().getMBean(oname);
                    } catch (InstanceNotFoundException infe) {
                        // Names unknown locally fall back to the admin home; unknown there too,
                        // they end as ConfigurationException below.
                        return Admin.getInstance().getAdminMBeanHome().getMBean(oname);
                    }
                } else {
                    return new UnresolvedMBean(oname, attrInfo);
                }
            }
        } catch (MalformedObjectNameException e) {
            throw new ManagementException(e);
        } catch (InstanceNotFoundException e) {
            throw new ConfigurationException(e);
        }
    }

    /**
     * Splits on semicolons and spaces, then splits each token at its first '=': a=1;b=x=y gives
     * {a=1, b=x=y}. One token without '=' rejects the whole value, a later duplicate key replaces
     * an earlier one, and keys or values cannot contain spaces.
     */
    public static Object getTypedMapValue(MBeanAttributeInfo attrInfo, String value) throws ManagementException {
        Map map = new HashMap();
        StringTokenizer toks = new StringTokenizer(value, "; ");
        while (toks.hasMoreTokens()) {
            String token = toks.nextToken();
            int idx = token.indexOf('=');
            if (idx == -1)
                throw new ManagementException("invalid value: " + value);
            map.put(token.substring(0, idx), token.substring(idx+1, token.length()));
        }
        return map;
    }

    /**
     * Entries are separated by semicolons, the separator getAttributeStringFromValue writes for
     * Properties.
     */
    public static Object getTypedPropertiesValue(MBeanAttributeInfo attrInfo, String value)
        throws ManagementException {
        Properties props = new Properties();
        TypeConversionUtils.stringToDictionary(value, props, ";");
        return props;
    }

    /**
     * The order of the checks matters: arrays first, so ServerMBean[] takes the array path; then
     * MBeans and linkable attributes; then List; Properties before Map, since Properties is a Map;
     * then primitives; and last any class with a public String constructor. Type int with value 42
     * gives Integer 42.
     */
    public static Object getTypedValue(MBeanAttributeInfo attrInfo,
                                String value, String home,
                                WebLogicObjectName owner,
                                boolean getActualMbean)
        throws ManagementException {

        Class clazz = null;
        try {
            clazz = findClass(attrInfo.getType());
        } catch (ClassNotFoundException e) {
            throw new ConfigurationException(e);

        }
        if (clazz.isArray())
            return getTypedArrayValue(attrInfo, value, home, owner, getActualMbean);
        // For non-MBean types the info is cast to ExtendedAttributeInfo, so plain
        // MBeanAttributeInfo fails here.
        if ((webLogicMBeanClass != null ? webLogicMBeanClass : (webLogicMBeanClass = loadClass("weblogic.management.WebLogicMBean"))).isAssignableFrom(clazz) || ((ExtendedAttributeInfo)attrInfo).isLinkable())
            return getTypedMBeanValue(attrInfo, value, home, owner, getActualMbean);

        if ((listClass != null ? listClass : (listClass = loadClass("java.util.List"))).isAssignableFrom(clazz))
            return getTypedListValue(attrInfo, value);

        if ((propertiesClass != null ? propertiesClass : (propertiesClass = loadClass("java.util.Properties"))).isAssignableFrom(clazz))
            return getTypedPropertiesValue(attrInfo, value);

        if ((mapClass != null ? mapClass : (mapClass = loadClass("java.util.Map"))).isAssignableFrom(clazz))
            return getTypedMapValue(attrInfo, value);

        // Wrapper constructors throw NumberFormatException on bad text, which is not wrapped;
        // boolean treats any text other than true (ignoring case) as false; char takes the first
        // character, so an empty value throws StringIndexOutOfBoundsException.
        if (clazz == int.class)
            return new Integer(value);
        else if (clazz == long.class)
            return new Long(value);
        else if (clazz == float.class)
            return new Float(value);
        else if (clazz == boolean.class)
            return new Boolean(value);
        else if (clazz == double.class)
            return new Double(value);
        else if (clazz == short.class)
            return new Short(value);
        else if (clazz == byte.class)
            return new Byte(value);
        else if (clazz == char.class)
            return new Character(value.charAt(0));

        // Fallback for any class with a public (String) constructor, such as String itself or a
        // wrapper named directly.
        Class[] sig =
            new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) };
        try {
            Constructor con = clazz.getConstructor(sig);
            return con.newInstance(value);
        } catch (Exception e) {
            // The message carries the cause's full stack trace as well as the cause itself.
            String message =
                "failed to get a value for attribute "
                + attrInfo
                + " with exception: "
                + StackTraceUtils.throwable2StackTrace(e);
            throw new ManagementException(message,
                                          e);
        }


    }

    /**
     * Same conversion with no owner name.
     */
    public static Object getTypedValue(MBeanAttributeInfo attrInfo,
                                String value, String home,
                                boolean getActualMbean)
        throws ManagementException {
        // call the common getTypedValue with a Null object name.

        return getTypedValue(attrInfo, value, home, null, getActualMbean);
    }

    /**
     * '=' separates keys from values in object name syntax, so it is replaced: a=b becomes a_b.
     */
    public static String getValidWebLogicObjectName(String n) {
            return n.replace('=', '_');
    }

    /**
     * Returns the first writable attribute with exactly this name, or null; a null name returns
     * null.
     */
    public static MBeanAttributeInfo getWriteAttribute(String name, MBeanInfo info) {
        MBeanAttributeInfo[] attrs = info.getAttributes();
        if (name == null) return null;
        for (int i=0; i<attrs.length; i++)
            if (attrs[i].getName().equals(name) && attrs[i].isWritable())
                return attrs[i];
        return null;
    }

    /**
     * Writes the class name and a flag that findExtendedInfo reads back in the same order. The
     * flag is true only when the last operation is registerConfigMBean, the operation
     * addAdminMBeanOperations appends to admin copies.
     */
    static void identifyExtendedInfo(MBeanInfo info, ObjectOutput out)
        throws IOException {
        out.writeObject(info.getClassName());
        MBeanOperationInfo[] ops = info.getOperations();
        boolean isLocalAdmin = (ops != null && ops.length > 0 &&
                                ops[ops.length-1].getName().equals("registerConfigMBean"));
        out.writeBoolean(isLocalAdmin);
    }

    /**
     * Builds the implementation the same way createMBean does but does not register it. The full
     * type name, Config suffix included, is passed to the constructor, and every reflection
     * failure keeps its message inside ConfigurationException.
     */
    public static Object instantiateDynamicMBean(String fqcn)
        throws ConfigurationException {

        try {
            Class mbeanClass = findConfigurationMBeanClass(fqcn);
            Class[] sig =
                new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) };
            Constructor con = mbeanClass.getConstructor(sig);
            Object[] param = new Object[] { fqcn };
            return con.newInstance(param);
        } catch (NoSuchMethodException e) {
            throw new ConfigurationException(e.getMessage(), e);
        } catch (IllegalAccessException e) {
            throw new ConfigurationException(e.getMessage(), e);
        } catch (InstantiationException e) {
            throw new ConfigurationException(e.getMessage(), e);
        } catch (IllegalArgumentException e) {
                    throw new ConfigurationException(e.getMessage(), e);
        } catch (InvocationTargetException e) {
            throw new ConfigurationException(e.getMessage(), e);
        }
    }

    /**
     * Gates in order: the disable property, the boot window, FIND actions, a null name, the
     * authorization manager, unprotected reads, and last the role table in
     * IsAccessAllowedPrivilegeAction. type is the attribute or operation name; target only appears
     * in the final denial message.
     */
    static void isAccessAllowed(
        ObjectName objectName,
        ActionType actionType,
        String type,
        String target) throws NoAccessRuntimeException {

        // is the system property set to turn the authorization off?
        if (disableACLOnMbeans) {
            return;
        }

        // let everything pass until the server is running
        if (isBooting) {
            // Until the server's run state equals 2 every check passes; the first call that sees 2
            // clears isBooting for good.
            if (T3Srvr.getT3Srvr().getRunState() != 2)
                return;
            isBooting = false;
        }

        // find operations are not checked
        if (actionType == ActionType.FIND) {
                 return;
        }

        if (objectName == null)
           throw new IllegalArgumentException(
               "Object name for an MBean can not be null");

        // the kernel identity always passes; others are held to the policy the realm's authorizer
        // keeps for the MBean's type and the attribute or operation (the console's MBean policies)
        AuthenticatedSubject sub = SecurityServiceManager.getCurrentSubject(kernelID);
        // Config is six characters; removing it makes ServerConfig and Server share one policy
        // resource.
        String mbeanType = objectName.getKeyProperty("Type");
        if (mbeanType != null && mbeanType.endsWith("Config")) {
            mbeanType = mbeanType.substring(0, mbeanType.length() - 6);
        }
        if (!sub.equals(kernelID) && !SecurityServiceManager.getAuthorizationManager(kernelID, "weblogicDEFAULT")
            .isAccessAllowed(sub, new MBeanResource(mbeanType, actionType, type), null)) {
            throw new NoAccessRuntimeException("Access not allowed for subject: " + sub +
                    ", on Resource " + objectName + " Action: " + actionType + ", Target: " + type);
        }

        // reads of attributes that are not protected are always allowed
        if (actionType == ActionType.READ) {
            // Reads of attributes absent from the protected table return here, as do reads on
            // types with no table entry. If the set for Server holds an attribute X, a read of X
            // on ServerConfig goes on to the role check. Names without a Type key also go on.
            String typeKey = objectName.getKeyProperty("Type");
            if (typeKey != null) {
                if (typeKey.endsWith("Config")) {
                    typeKey = typeKey.substring(0, typeKey.length() - 6);
                }
                Set protectedAttributes = (Set)protectedAttributeList.get(typeKey);
                // if protected attribute list is null or if the target attr
                // is not found in the list don't protect the attribute
                if ( protectedAttributes == null
                     || !protectedAttributes.contains(type)) {

                    return;
                }
            }
        }

        // The shared action takes no parameters, so the request is handed over through thread
        // locals set on this thread just before runAs.
        if (!sub.equals(kernelID)) {
            IsAccessAllowedPrivilegeAction.setThreadLocals(sub, objectName,
                                                    actionType, type);
            Object allowed = SecurityServiceManager.runAs(kernelID, kernelID, isAccessAllowedPrivilegeAction);
            // Anything but TRUE denies, including the FALSE returned when the role check fails
            // with an unexpected exception; this message reports target, not type.
            if (!Boolean.TRUE.equals(allowed)) {
                throw new NoAccessRuntimeException("Access not allowed for subject: " + sub +
                        ", on Resource " + objectName + " Action: " + actionType +
                        ", Target: " + target);
            }

        }
    }

    /**
     * Only a FileNotFoundException load error counts as not loaded; no error, or any other error,
     * counts as loaded.
     */
    public static boolean isApplicationLoaded(ApplicationMBean app)
    {
        Exception e = app.getLoadError();

        if (e == null) {
            return true;
        } else if (e instanceof java.io.FileNotFoundException) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Checks invocation arguments against MBean parameter infos. Null params match only an empty
     * signature, and counts must agree. Each non-null argument's class must fit the wrapped
     * parameter class, so Integer 5 matches int, while null arguments match any type, primitives
     * included. [Integer 5, null] against [int, java.lang.String] is true.
     */
    public static boolean isAssignableFrom(Object[] params, MBeanParameterInfo[] sig)
        throws ClassNotFoundException {
        if (params == null) {
            if (sig.length == 0) {
                return true;
            } else {
                return false;
            }
        }
        if (params.length != sig.length)
            return false;
        Class[] pclazz = new Class[params.length];
        Class[] sigclazz = new Class[sig.length];
        for (int i=0; i<params.length; i++)
            pclazz[i] = params[i] == null ? null : params[i].getClass();
        for (int i=0; i<params.length; i++) {
           String mbeanInfoTypeName = sig[i].getType();
           // Since mbeaninfo now has the 'correct' type name, just use it to construct the class here
           // note: take the primitive wrapped version since it can handle the assignable from calls
           //       appropriately
           sigclazz[i] = (mbeanInfoTypeName == null  ?
                            ((voidClass != null) ? voidClass : (voidClass = loadClass("java.lang.Void"))) :
                            wrapClass(findClass(mbeanInfoTypeName)));
        }
        for (int i=0; i<pclazz.length; i++)
            if (pclazz[i] != null) {
                if (!sigclazz[i].isAssignableFrom(pclazz[i])) {
                    return false;
                }
            }
        return true;
    }

    /**
     * A role counts only when present as a key with a non-null value.
     */
    private static boolean isInRole(Map rolesMap, String roleName) {
        return rolesMap != null && rolesMap.get(roleName) != null;
    }

    /**
     * typeName must be bare, without package, Config or MBean suffix, because that is how
     * preloadProtectedAttributeList stores keys.
     */
    public static boolean isProtectedAttribute(String typeName, String attrName) {
        Set attributes = (Set) protectedAttributeList.get(typeName);
        if (attributes == null) {
            return false;
        } else {
            return attributes.contains(attrName);
        }
    }

    /**
     * Rebuilds names from Name, Type and domain only, dropping Location and any other key. Unlike
     * getAdminName, a Config suffix on Type is kept. Arrays of any object component type are
     * rebuilt element by element; primitive arrays fail the cast, and other values come back
     * unchanged.
     */
    public static Object makeAdmin(Object o) throws ConfigurationException {
        if (o == null) return null;
        if (o instanceof ObjectName) {
            ObjectName localName = (ObjectName) o;
            try {

                o = new WebLogicObjectName(localName.getKeyProperty("Name"),
                                           localName.getKeyProperty("Type"),
                                           localName.getDomain());
            } catch (MalformedObjectNameException e) {
                throw new ConfigurationException(e);
            }
        }
        else if (o.getClass().isArray()) {
            Object[] inNames = (Object[]) o;
            Object[] outNames = (Object[]) Array.newInstance(o.getClass().getComponentType(), inNames.length);
            for (int i=0; i<inNames.length; i++) {
                outNames[i] = makeAdmin(inNames[i]);
            }
            o = outNames;
        }
        return o;
    }

    /**
     * Names must be in admin form, as checked by assertAdmin; each is rebuilt for this server.
     * Name arrays keep their component type, and other values are returned unchanged.
     */
    public static Object makeLocal(Object o) throws ConfigurationException {
        assertAdmin(o);

        if (o instanceof ObjectName) {
            ObjectName adminName = (ObjectName) o;
            try {
               return new WebLogicObjectName(adminName,
                                              Admin.getInstance().getServerName());
            } catch (MalformedObjectNameException e) {
                 throw new ConfigurationException(e);
             }

        } else if (o instanceof ObjectName[]) {
            ObjectName[] inNames = (ObjectName[]) o;
            ObjectName[] outNames = (ObjectName[]) Array.newInstance(o.getClass().getComponentType(), inNames.length);
            for (int i=0; i<inNames.length; i++) {
                outNames[i] = (WebLogicObjectName) makeLocal(inNames[i]);
            }
            return outNames;
        }
        return o;
    }

    public static String makePlural(String word) {
        String plural = null;
        // Target gives Targets, Address gives Addresses, Policy gives Policies, and Key gives Keys
        // because a vowel precedes the y. getAdder uses this to map addX operations to their
        // attribute names.
        if (word.endsWith("s") || word.endsWith("ch") ||
            word.endsWith("x") || word.endsWith("sh")) {
            plural = word + "es";
        } else if (word.endsWith("y") && !(word.endsWith("ay") || word.endsWith("ey") || word.endsWith("iy") || word.endsWith("oy") || word.endsWith("uy"))) {
            plural = word.substring(0, word.length() - 1) + "ies";
        } else {
            plural = word + "s";
        }
        return plural;
    }

    /**
     * Removes exactly one trailing s: Servers gives Server, but Addresses gives Addresse.
     */
    public static String makeSingular(String word) {
        if (word.endsWith("s"))
            return word.substring(0, word.length() - 1);
        else
            return word;
    }

    /**
     * weblogic.x.Server gives ServerMBean; a name already ending in MBean is only stripped of its
     * package.
     */
    public static String mbeanName(String clzName) {
        String result = trimPackage(clzName);
        if (!result.endsWith("MBean"))
            result += "MBean";
        return result;
    }

    /**
     * Returns the first directly implemented interface whose name contains MBean anywhere, then
     * walks up the superclasses; null when none is found. Interface order follows getInterfaces.
     */
    public static Class mbeanType(Class clazz) {
        if (clazz == null) return null;
        Class[] interfaces = clazz.getInterfaces();
        for (int i=0; i<interfaces.length; i++)
            if (interfaces[i].getName().indexOf("MBean") > -1)
                return interfaces[i];
        return mbeanType(clazz.getSuperclass());
    }

    /**
     * Drops the package and one trailing MBean (five characters):
     * weblogic.management.configuration.ServerMBean gives Server, Server stays Server.
     */
    public static String mbeanType(String clzName) {
        String result = trimPackage(clzName);
        if (result.endsWith("MBean"))
            result = result.substring(0, result.length()-5);
        return result;
    }

    /**
     * Only interfaces declared directly by the object's class and ending in MBean are included;
     * superclass interfaces are not.
     */
    public static Class[] mbeanTypes(Object o) {
        List list = new ArrayList();
        Class[] interfaces = o.getClass().getInterfaces();
        for (int i=0; i<interfaces.length; i++)
            if (interfaces[i].getName().endsWith("MBean"))
                list.add(interfaces[i]);
        return (Class[]) list.toArray(new Class[list.size()]);
    }

    /**
     * Warms mbeanInfos for every class named as a key in attributeNames.properties next to the
     * Info class. Failures for one class are printed and skipped so the rest still load; an
     * IOException while loading the list stops the whole preload.
     */
    public static void preloadMBeanInfos() {
        Class clazz = infoClass != null ? infoClass : (infoClass = loadClass("weblogic.management.tools.Info"));
        Properties props = new Properties();
        InputStream in = clazz.getResourceAsStream("attributeNames.properties");
        try {
            props.load(in);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            if (in != null)
                try { in.close(); } catch (IOException ignore) { }
        }
        Iterator iter = props.keySet().iterator();
        while (iter.hasNext()) {
            // Keys are class names; their values are not used here.
            try {
                Class temp = Class.forName((String) iter.next());
                getMBeanInfo(temp);
            } catch (Exception e) {
                System.err.println("MBean Info preloading problem: ");
                e.printStackTrace();
            }
        }
    }

    public static void preloadProtectedAttributeList() {
        // The map is replaced before loading, so a failed load leaves it empty rather than holding
        // an earlier table.
        protectedAttributeList = new HashMap();

        Class clazz = infoClass != null ? infoClass : (infoClass = loadClass("weblogic.management.tools.Info"));

        Properties props = new Properties();
        try {
            props.load(clazz.getResourceAsStream("protectedAttributeNames.properties"));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Iterator iter = props.keySet().iterator();
        while (iter.hasNext()) {
            try {
                String className = (String) iter.next();
                String delimittedAttrs = props.getProperty(className);
                // Keys are full interface names: weblogic.management.configuration.ServerMBean=A,B
                // is stored as Server with {A, B}. A key without MBean gives a negative end index,
                // and that entry is printed and skipped.
                String classInterfaceName = className.substring(
                                                className.lastIndexOf('.') + 1,
                                                className.lastIndexOf("MBean"));
                List attrList = Arrays.asList(StringUtils.splitCompletely(delimittedAttrs, ","));
                protectedAttributeList.put(classInterfaceName,
                    new HashSet(attrList));
            } catch (Exception e) {
                System.err.println("protectedAttributesNames preloading problem: ");
                e.printStackTrace();
            }
        }
    }

    /**
     * For arrays the array's own toString comes first, then each element followed by a comma, so
     * an array of a and b ends with a,b, and a trailing comma.
     */
    public static String prettyPrint(Object o) {
        if (o == null)
            return "<null>";
        String result = o.toString();
        if (o instanceof Object[]) {
            Object[] inOArr = (Object[]) o;
            for (int i=0; i<inOArr.length; i++)
                result += inOArr[i] + ",";
        }
        return result;
    }

    /**
     * Order is kept while nulls are dropped: [a, null, b] gives [a, b].
     */
    private static Object[] resizeArray(Object[] o) {
        List l = new ArrayList();
        for (int i=0; i<o.length; i++) {
            if ( o[i] != null ) {
                l.add(o[i]);
            }
        }
        // keep the component type so callers can cast the result
        return l.toArray((Object[]) Array.newInstance(o.getClass().getComponentType(), l.size()));
    }

    /**
     * Returns the elements of superSet that subSet lacks: {a, b, c} and {b} give {a, c}. Neither
     * input is changed.
     */
    public static Set subset(Set superSet, Set subSet) {
        Set result = new HashSet();
        for (Iterator i = superSet.iterator(); i.hasNext(); ) {
            Object o = i.next();
            if (!subSet.contains(o))
                result.add(o);
        }
        return result;
    }

    /**
     * Resolves the implementation through the local server, so an unknown name throws
     * InstanceNotFoundException, then sets its localizing field directly.
     */
    public static void toggleYeahImLocalizingHack(boolean tf, ObjectName o) throws InstanceNotFoundException {
        DynamicMBeanImpl dmbi = getMBeanImpl(o);
        dmbi.localizing = tf;
    }

    /**
     * Sets the field on the object given, without any lookup.
     */
    public static void toggleYeahImLocalizingHack(boolean tf, ConfigurationMBeanImpl impl) {
        impl.localizing = tf;
    }

    /**
     * a.b.C gives C, C stays C, and a name ending in a dot gives an empty string.
     */
    public static String trimPackage(String s) {
        int i = s.lastIndexOf('.');
        int len = s.length();
        if (i != -1)
            s = s.substring(i+1, len);
        return s;
    }

    /**
     * Unwrap a single object.
     */
    public static Object unwrap(Object o) {
        // Replaces MBean objects by their names: WebLogicMBean and DynamicMBeanImpl through
        // getObjectName, StandardInterface through wls_getObjectName. Arrays of WebLogicMBean or
        // StandardInterface become name arrays. Other values, including names, come back
        // unchanged.
        if (o instanceof WebLogicMBean)
            return ((WebLogicMBean) o).getObjectName();
        if (o instanceof DynamicMBeanImpl)
            return ((DynamicMBeanImpl) o).getObjectName();
        // Set when an array holds a null element; only then is the name array compacted, otherwise
        // it is returned at full length.
        boolean fillerFlag = false;
        if (o instanceof WebLogicMBean[]) {
            WebLogicMBean[] wl = (WebLogicMBean[]) o;
            WebLogicObjectName[] names = new WebLogicObjectName[wl.length];
            for (int i=0; i<names.length; i++) {
                if ( wl[i] != null ) {
                    names[i] = wl[i].getObjectName();
                } else {
                    fillerFlag = true;
                }
            }
            if (!fillerFlag) {
                return names;
            }
            // resizeArray keeps the WebLogicObjectName component type, so this cast holds.
            return (WebLogicObjectName[]) resizeArray(names);
        }
        if (o instanceof StandardInterface)
            return ((StandardInterface) o).wls_getObjectName();
        if (o instanceof StandardInterface[]) {
            StandardInterface[] sis = (StandardInterface[]) o;
            ObjectName[] names = new ObjectName[sis.length];
            for (int i=0; i<names.length; i++) {
                if ( sis[i] != null ) {
                    names[i] = sis[i].wls_getObjectName();
                } else {
                    fillerFlag = true;
                }
            }
            if (!fillerFlag) {
                return names;
            }
            return (ObjectName[]) resizeArray(names);
        }
        return o;
    }

    /**
     * Unwrap an array of objects.
     */
    public static Object[] unwrap(Object[] objects) {
        // The result is always an Object[] whatever the input's array type; a null input gives
        // null.
        if (objects == null) return null;
        Object[] result = new Object[objects.length];
        for (int i=0; i<objects.length; i++)
            result[i] = unwrap(objects[i]);
        return result;
    }

    /**
     * Inverse of wrapClass: each wrapper class maps to its primitive, e.g. Integer to int; any
     * other class comes back unchanged.
     */
    public static Class unwrapClass(Class clz) {
        if (clz == (longClass != null ? longClass : (longClass = loadClass("java.lang.Long"))))
            return long.class;
        if (clz == (doubleClass != null ? doubleClass : (doubleClass = loadClass("java.lang.Double"))))
            return double.class;
        if (clz == (floatClass != null ? floatClass : (floatClass = loadClass("java.lang.Float"))))
            return float.class;
        if (clz == (integerClass != null ? integerClass : (integerClass = loadClass("java.lang.Integer"))))
            return int.class;
        if (clz == (characterClass != null ? characterClass : (characterClass = loadClass("java.lang.Character"))))
            return char.class;
        if (clz == (shortClass != null ? shortClass : (shortClass = loadClass("java.lang.Short"))))
            return short.class;
        if (clz == (byteClass != null ? byteClass : (byteClass = loadClass("java.lang.Byte"))))
            return byte.class;
        if (clz == (booleanClass != null ? booleanClass : (booleanClass = loadClass("java.lang.Boolean"))))
            return boolean.class;
        return clz;
    }

    /**
     * Each primitive maps to its wrapper, e.g. int to Integer; void and reference types come back
     * unchanged.
     */
    public static Class wrapClass(Class clz) {
        if (clz == long.class)
            return (longClass != null ? longClass : (longClass = loadClass("java.lang.Long")));
        if (clz == double.class)
            return (doubleClass != null ? doubleClass : (doubleClass = loadClass("java.lang.Double")));
        if (clz == float.class)
            return (floatClass != null ? floatClass : (floatClass = loadClass("java.lang.Float")));
        if (clz == int.class)
            return (integerClass != null ? integerClass : (integerClass = loadClass("java.lang.Integer")));
        if (clz == char.class)
            return (characterClass != null ? characterClass : (characterClass = loadClass("java.lang.Character")));
        if (clz == short.class)
            return (shortClass != null ? shortClass : (shortClass = loadClass("java.lang.Short")));
        if (clz == byte.class)
            return (byteClass != null ? byteClass : (byteClass = loadClass("java.lang.Byte")));
        if (clz == boolean.class)
            return (booleanClass != null ? booleanClass : (booleanClass = loadClass("java.lang.Boolean")));
        return clz;
    }

    /**
     * The role-table check run as the kernel identity. One shared instance serves every thread, so
     * its inputs come from the thread locals filled by setThreadLocals. It returns TRUE or FALSE,
     * or throws NoAccessRuntimeException.
     */
    private static class IsAccessAllowedPrivilegeAction implements PrivilegedAction {

        /**
         * Each thread has its own slot; this class never clears the values after a check.
         */
        private static final ResettableThreadLocal resettableSubject =
            new ResettableThreadLocal();
        private static final ResettableThreadLocal resettableObjectName =
            new ResettableThreadLocal();
        private static final ResettableThreadLocal resettableActiontype =
            new ResettableThreadLocal();
        private static final ResettableThreadLocal resettableTarget =
            new ResettableThreadLocal();

        IsAccessAllowedPrivilegeAction() {
        }

        public Object run() {

            // target holds what isAccessAllowed called type, the attribute or operation name.
            AuthenticatedSubject sub = (AuthenticatedSubject)resettableSubject.get();
            ObjectName objectName = (ObjectName)resettableObjectName.get();
            ActionType actionType = (ActionType)resettableActiontype.get();
            String target = (String)resettableTarget.get();

            String type = objectName.getKeyProperty("Type");
            // Roles are again looked up against the single Configuration resource; Admin passes
            // everything.
            Map rolesMap = getRoleManager().getRoles(sub, ADMIN_MBEAN_RESOURCE, null);

            if (isInRole(rolesMap, ADMIN_ROLENAME)) {
                return Boolean.TRUE;
            }

            try {
                // failback action is exception --- fail to grant
                String errorMessage = "Access not allowed for subject: " + sub + ", " +
                        "on Resource" + "Type: " + (type != null ? type : objectName.toString()) +
                        " Action: " + actionType + ", Target: " + target;

                // Reads of names that are not WebLogicObjectName instances pass when there is no
                // Type key or the MBean is not a WebLogicMBean, and fail with FALSE when the MBean
                // is not registered.
                if (actionType == ActionType.READ) {
                    // if the objectName is not a weblogic objectname and it has no Type key
                    // always grant access.
                    if (!(objectName instanceof WebLogicObjectName)) {
                        if (type == null)
                            return Boolean.TRUE;
                       // For all non-weblogic instances, always grant access!
                        boolean isWebLogicMBean = false;
                        try {
                           isWebLogicMBean = Admin.getInstance().getMBeanHome().getMBeanServer().isInstanceOf(
                                objectName, "weblogic.management.WebLogicMBean");
                        } catch (InstanceNotFoundException infe) {
                           return Boolean.FALSE;
                        }
                        if (!isWebLogicMBean)
                           return Boolean.TRUE;
                    }


                    ExtendedAttributeInfo eainfo = null;
                    // An unknown attribute leaves eainfo null; the resulting exception reaches the
                    // catch below and gives FALSE.
                    ExtendedInfo einfo = getAdminOrConfigMBeanInfo(objectName.getKeyProperty("Type"));
                    eainfo = getAttributeInfo(einfo, target);

                    // Deployer or Operator may read protected attributes that are not encrypted.
                    // Encrypted ones need Operator plus the type or the (type, attribute) pair in
                    // OPERATOR_ACTIONS. Monitor never passes on this path.
                    if(!eainfo.isEncrypted()) {
                        if (isInRole(rolesMap, DEPLOYER_ROLENAME) ||
                            isInRole(rolesMap, OPERATOR_ROLENAME)) {
                            return Boolean.TRUE;
                        }
                    } else if (isInRole(rolesMap, OPERATOR_ROLENAME) &&
                                (OPERATOR_ACTIONS.contains(type) ||
                                 OPERATOR_ACTIONS.contains(new Commo.Pair(type,target)))) {
                        return Boolean.TRUE;
                    }
                    throw new NoAccessRuntimeException(errorMessage);

                } else if (actionType == ActionType.WRITE ||
                           actionType == ActionType.EXECUTE ||
                           actionType == ActionType.REGISTER ||
                           actionType == ActionType.UNREGISTER) {

                    // One pair serves every set, and equal pairs must match the set entries, e.g.
                    // (ServerRuntime, shutdown).
                    Commo.Pair mTypePair = new Commo.Pair(type,target);
                    // The everyone list passes any role. Deployer also passes on listed types or
                    // pairs, or on any name whose string contains Descriptor.
                    if (EVERYONE_ALLOWED_ACTIONS.contains(mTypePair) ||
                        EVERYONE_ALLOWED_ACTIONS.contains(target)) {
                        return Boolean.TRUE;
                    } else if (isInRole(rolesMap, DEPLOYER_ROLENAME)) {
                        if (DEPLOYER_ACTIONS.contains(type) ||
                            DEPLOYER_ACTIONS.contains(mTypePair)) {
                            return Boolean.TRUE;
                        } else if (objectName.toString().indexOf("Descriptor") != -1) {
                            return Boolean.TRUE;
                        }
                    }
                    // Writes stop here, so Operator and Monitor grants apply only to execute,
                    // register and unregister. An Operator invoking shutdown on a ServerRuntime
                    // passes below; the same Operator writing any attribute is denied.
                    if (actionType == ActionType.WRITE) {
                        throw new NoAccessRuntimeException(errorMessage);
                    }
                    if (isInRole(rolesMap, OPERATOR_ROLENAME)) {
                        if (OPERATOR_ACTIONS.contains(type) ||
                            OPERATOR_ACTIONS.contains(mTypePair)) {
                            return Boolean.TRUE;
                        }
                    }
                    if (isInRole(rolesMap, MONITOR_ROLENAME)) {
                        if (MONITOR_ACTIONS.contains(type) ||
                            MONITOR_ACTIONS.contains(mTypePair)) {
                            return Boolean.TRUE;
                        }
                    }

                    // no role grants this action; record it when ACL debugging is on
                    if (debugACLs) {
                      // The attribute or operation name is passed in dumpAclDebug's type slot,
                      // with an empty target.
                      dumpAclDebug(sub, objectName, actionType, target, "");
                    }

                    // if not an allowed operation/action. throw an exception
                    throw new NoAccessRuntimeException(errorMessage);
                } else {
                    throw new NoAccessRuntimeException(
                            "Uknown ActionType: " + actionType + " found");
                }

            } catch (Throwable t) {
                // Denials pass through unchanged; any other failure, such as a missing info or
                // attribute, becomes FALSE, which isAccessAllowed turns into a denial.
                if (t instanceof NoAccessRuntimeException) {
                    throw (NoAccessRuntimeException)t;
                }
                if (debugACLs) {
                   System.out.println("Exception THROWN INSIDE Helper.isAccessAllowed()");
                }
                return Boolean.FALSE;
            }
        }

        /**
         * Must be called on the thread that then calls runAs with the shared action, since run
         * reads these slots on that thread.
         */
        static void setThreadLocals(AuthenticatedSubject sub,
                                    ObjectName objectName,
                                    ActionType actionType,
                                    String target) {
            resettableSubject.set(sub);
            resettableObjectName.set(objectName);
            resettableActiontype.set(actionType);
            resettableTarget.set(target);
        }
    }

    /**
     * The single instance isAccessAllowed passes to runAs; it carries no fields of its own.
     */
    private static final PrivilegedAction isAccessAllowedPrivilegeAction =
        new IsAccessAllowedPrivilegeAction();

    /**
     * These Class fields are filled on first use by the ternary pattern through loadClass. They
     * are not synchronized, but a race only stores the same Class again.
     */
    static Class infoClass;
    static Class stringClass;
    static Class configurationMBeanImplClass;

    static Class longClass;
    static Class doubleClass;
    static Class floatClass;
    static Class integerClass;
    static Class characterClass;
    static Class shortClass;
    static Class byteClass;
    static Class booleanClass;


    /**
     * Supplies Helper's own class loader when the thread has no context loader.
     */
    static Class helperClass;
    static Class webLogicMBeanClass;
    static Class webLogicObjectNameClass;
    static Class listClass;
    static Class propertiesClass;
    static Class mapClass;
    static Class voidClass;

    static Class dynamicMBeanClass;

}
