/*
 * Lists WebLogic configuration and runtime MBean type names and inspects them. It builds type
 * names from two fixed tables, looks up live instances of a type through Admin's admin MBean home,
 * and uses reflection on the MBean interfaces to list method names. Type names carry an "MBean"
 * suffix: mergeAllMBeanTypes adds it when building the combined list, and getMBeanInstances strips
 * it again before querying. getMethods and getPublicMethods choose a package from the name's
 * suffix, so names from getMBeanTypes can be passed to them directly.
 */
package weblogic.management.console.utils;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import weblogic.management.Admin;
import weblogic.management.configuration.ConfigurationMBean;

public class MBeanIntrospect {

    private static final boolean VERBOSE = false;
    
    /**
     * Package prefixes joined to a type name to form the class name loaded by getMethods and
     * getPublicMethods.
     */
    private static String WL_CONFIG =
        "weblogic.management.configuration.";
    private static String WL_RUNTIME =
        "weblogic.management.runtime.";

    /**
     * Base names without the "MBean" suffix; their order sets the order of the front part of the
     * merged list.
     */
    private static String [] wlConfigMBeans = {
        "Admin",
        "Administrator",
        "AdminServer",
        "Application",
        "ApplicationManager",
        "BasicRealm",
        "BridgeDestination",
        "CachingRealm",
        "ClassDeployment",
        "Cluster",
        "COM",
        "Component",
        "Configuration",
        "ConnectorComponent",
        "CustomRealm",
        "Deployment",
        "Domain",
        "DomainLogFilter",
        "EJBComponent",
        "EJBContainer",
        "ExecuteQueue",
        "FileRealm",
        "FileT3",
        "JDBCConnectionPool",
        "JDBCDataSource",
        "JDBCDataSourceFactory",
        "JDBCMultiPool",
        "JDBCPoolComponent",
        "JDBCTxDataSource",
        "JMSConnectionConsumer",
        "JMSConnectionFactory",
        "JMSDestCommon",
        "JMSDestination",
        "JMSDestinationKey",
        "JMSDistributedQueue",
        "JMSDistributedQueueMember",
        "JMSDistributedTopic",
        "JMSDistributedTopicMember",
        "JMSFileStore",
        "JMSJDBCStore",
        "JMSQueue",
        "JMSServer",
        "JMSSessionPool",
        "JMSStore",
        "JMSTemplate",
        "JMSTopic",
        "JMSVirtualDestination",
        "JoltConnectionPool",
        "JTA",
        "JTAMigratableTarget",
        "JTARecoveryService",
        "Kernel",
        "KernelDebug",
        "LDAPRealm",
        "LDAPServer",
        "Log",
        "Machine",
        "MailSession",
        "MessagingBridge",
        "MigratableRMIService",
        "MigratableTarget",
        "NetworkAccessPoint",
        "NetworkChannel",
        "NodeManager",
        "NTRealm",
        "PasswordPolicy",
        "RDBMSRealm",
        "Realm",
        "Repository",
        "RMCFactory",
        "Security",
        "Server",
        "ServerDebug",
        "ServerStart",
        "ShutdownClass",
        "SNMPAgent",
        "SNMPAttributeChange",
        "SNMPCounterMonitor",
        "SNMPGaugeMonitor",
        "SNMPJMXMonitor",
        "SNMPLogFilter",
        "SNMPProxy",
        "SNMPStringMonitor",
        "SNMPTrapDestination",
        "SNMPTrapSource",
        "SSL",
        "StartupClass",
        "Target",
        "UnixMachine",
        "UnixRealm",
        "VirtualHost",
        "WebAppComponent",
        "WebDeployment",
        "WebServer",
        "WLECConnectionPool",
        "WTCExport",
        "WTCImport",
        "WTCLocalTuxDom",
        "WTCPassword",
        "WTCRemoteTuxDom",
        "WTCResources",
        "WTCServer",
        "WTCtBridgeGlobal",
        "WTCtBridgeRedirect",
        "XMLEntityCache",
        "XMLEntitySpecRegistryEntry",
        "XmlFileRepository",
        "XMLParserSelectRegistryEntry",
        "XMLRegistry",
        "XMLRegistryEntry" };

    /**
     * Runtime base names, also without the suffix; each ends in "Runtime", so after merging each
     * ends in "RuntimeMBean" and resolves to the runtime package.
     */
    private static String [] wlRuntimeMBeans = {
        "CacheMonitorRuntime",
        "ClusterRuntime",
        "ConnectorConnectionRuntime",
        "ConnectorServiceRuntime",
        "DomainLogHandlerRuntime",
        "DomainRuntime",
        "EJBCacheMonitorRuntime",
        "EJBCacheRuntime",
        "EJBComponentRuntime",
        "EJBEntityHomeRuntime",
        "EJBHomeRuntime",
        "EJBLockingRuntime",
        "EJBMessageDrivenHomeRuntime",
        "EJBMessageDrivenRuntime",
        "EJBPoolRuntime",
        "EJBRuntime",
        "EJBStatefulHomeRuntime",
        "EJBStatelessHomeRuntime",
        "EJBTransactionRuntime",
        "EntityCacheCumulativeRuntime",
        "EntityCacheCurrentStateRuntime",
        "EntityCacheRuntime",
        "EntityEJBRuntime",
        "ExecuteQueueRuntime",
        "JMSConnectionRuntime",
        "JMSConsumerRuntime",
        "JMSDestinationRuntime",
        "JMSDurableSubscriberRuntime",
        "JMSProducerRuntime",
        "JMSRuntime",
        "JMSServerRuntime",
        "JMSSessionPoolRuntime",
        "JMSSessionRuntime",
        "DeployerRuntime",
        "JTAStatisticsRuntime",
        "JTATransactionStatisticsRuntime",
        "JVMRuntime",
        "JoltConnectionPoolRuntime",
        "JoltConnectionRuntime",
        "JoltConnectionServiceRuntime",
        "LogBroadcasterRuntime",
        "MessageDrivenEJBRuntime",
        "MigratableServiceCoordinatorRuntime",
        "WebServerRuntime",
        "Runtime",
        "JTARuntime",
        "ServerSecurityRuntime",
        "ServletRuntime",
        "ServletSessionRuntime",
        "StatefulEJBRuntime",
        "StatelessEJBRuntime",
        "ServerRuntime",
        "TimeServiceRuntime",
        "TransactionNameRuntime",
        "TransactionResourceRuntime",
        "WLECConnectionPoolRuntime",
        "WLECConnectionRuntime",
        "WLECConnectionServiceRuntime",
        "WebAppCacheMonitorRuntime",
        "WebAppComponentRuntime",
        "XMLCacheMonitorRuntime",
        "DeploymentTaskRuntime",
        "ConnectorConnectionPoolRuntime",
        "JTARecoveryRuntime",
        "NodeManagerRuntime",
        "J2EEApplicationRuntime",
        "DeploymentRuntime",
        "JDBCConnectionPoolRuntime",
        "TaskRuntime",
        "XMLCacheCumulativeRuntime",
        "MigrationTaskRuntime" };

    private static String [] customMBeans = null;
    /**
     * Rebuilt as a new array on each merge and published by a single volatile write after it is
     * filled, so a reader sees either the old array or the complete new one.
     */
    private static volatile String [] allMBeans = null;

    /**
     * Returns the Name of each MBean of the given type; for example, "ServerMBean" becomes the
     * type "Server" before the lookup.
     */
    public static String[] getMBeanInstances(String mBeanName) {
	Vector namesToReturn = new Vector();
	// Drops the five characters of the "MBean" suffix without checking that they are present; a
	// name shorter than five characters makes substring throw.
	String mbeanTypeString =
	    mBeanName.substring(0, mBeanName.length() - 5);
	Set mbeans =
	    Admin.getInstance().getAdminMBeanHome().getMBeansByType(mbeanTypeString);
	for (Iterator i = mbeans.iterator(); i.hasNext(); ) {
	    // Each result is cast to ConfigurationMBean to read its name; a result of another type
	    // makes the cast throw.
	    ConfigurationMBean mbean = (ConfigurationMBean)i.next();
	    namesToReturn.add(mbean.getName());
	}
	String [] toReturn = new String[namesToReturn.size()];
	for (int i = 0; i < namesToReturn.size(); i++) {
	    toReturn[i] = (String)namesToReturn.get(i);
	}
	return toReturn;
    }

    /**
     * Returns the shared merged array itself, so a caller that changes it also changes what
     * earlier callers hold.
     */
    public static String [] getMBeanTypes() {
	mergeAllMBeanTypes();
	return allMBeans;
    }

    /**
     * Keeps the merged names that equal type ignoring case, so "servermbean" yields
     * {"ServerMBean"}; an unknown type yields an empty array.
     */
    public static String [] getMBeanTypes(String type) {
	mergeAllMBeanTypes();
	Vector subsetOfAllMBeans = new Vector();
	for (int i = 0; i < allMBeans.length; i++) {
	    if (allMBeans[i].equalsIgnoreCase(type)) {
		subsetOfAllMBeans.add(allMBeans[i]);
	    }
	}
	String [] mbeans = new String[subsetOfAllMBeans.size()];
	for (int i = 0; i < subsetOfAllMBeans.size(); i++) {
	    mbeans[i] = (String)subsetOfAllMBeans.get(i);
	}
	return mbeans;
    }

    /**
     * Unlike getMBeanInstances, passes the type unchanged, limits the lookup to the current
     * domain, and returns the MBeans themselves rather than their names.
     */
    public static Collection getMBeans(String type) {
	String domainName = Admin.getInstance().getDomainName();
	return Admin.getInstance().getAdminMBeanHome().getMBeansByType(type, domainName);
    }

    /**
     * Lists the names of methods declared in the interface itself, excluding inherited ones; an
     * overloaded method appears once per overload. A missing class makes Class.forName throw.
     */
    public static String [] getMethods(String className) throws Exception {
	String fullClassName;
	// For example, "ServerRuntimeMBean" loads weblogic.management.runtime.ServerRuntimeMBean,
	// while "ServerMBean" loads weblogic.management.configuration.ServerMBean.
	if (className.endsWith("RuntimeMBean")) {
	    fullClassName = new StringBuffer(WL_RUNTIME).append(className).toString();
	} else {
	    fullClassName = new StringBuffer(WL_CONFIG).append(className).toString();
	}
	Class mbean = Class.forName(fullClassName);
	Method [] methods = mbean.getDeclaredMethods();
	String [] methodNames = new String[methods.length];
	for (int i = 0; i < methods.length; i++) {
	    methodNames[i] = methods[i].getName();
	}
	return methodNames;
    }

    /**
     * Same class lookup as getMethods, but Class.getMethods also returns public methods inherited
     * from superinterfaces, so names can repeat.
     */
    public static String [] getPublicMethods(String className) throws Exception {
	String fullClassName;
	if (className.endsWith("RuntimeMBean")) {
	    fullClassName = new StringBuffer(WL_RUNTIME).append(className).toString();
	} else {
	    fullClassName = new StringBuffer(WL_CONFIG).append(className).toString();
	}
	Class mbean = Class.forName(fullClassName);
	Method [] methods = mbean.getMethods();
	String [] methodNames = new String[methods.length];
	for (int i = 0; i < methods.length; i++) {
	    methodNames[i] = methods[i].getName();
	}
	return methodNames;
    }

    /**
     * Concatenates the configuration names and then the runtime names, each with "MBean" appended,
     * into an array sized to hold both. "Admin" becomes "AdminMBean" at index 0. Runtime entries
     * start at index wlConfigMBeans.length, so "CacheMonitorRuntimeMBean" directly follows
     * "XMLRegistryEntryMBean".
     */
    private static void mergeAllMBeanTypes() {
	int allSize =
	    wlConfigMBeans.length + wlRuntimeMBeans.length + 0;
	String [] merged = new String[allSize];
	int i = 0;
	for (i = 0; i < wlConfigMBeans.length; i++) {
	    merged[i] = new StringBuffer(wlConfigMBeans[i]).append("MBean").toString();
	}
	for (i = 0; i < wlRuntimeMBeans.length; i++) {
	    merged[wlConfigMBeans.length + i] =
		new StringBuffer(wlRuntimeMBeans[i]).append("MBean").toString();
	}
	allMBeans = merged;
    }
}
