package weblogic.transaction.internal;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.PrivilegedExceptionAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.management.AttributeChangeNotification;
import javax.management.JMException;
import javax.management.Notification;
import javax.management.NotificationFilter;
import javax.naming.Context;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import weblogic.common.internal.PeerInfo;
import weblogic.common.internal.PeerInfoable;
import weblogic.jndi.Environment;
import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.kernel.Kernel;
import weblogic.logging.LogOutputStream;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.RemoteNotificationListener;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.runtime.JTARuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.rjvm.PeerGoneEvent;
import weblogic.rjvm.PeerGoneListener;
import weblogic.rjvm.Protocol;
import weblogic.rjvm.RJVM;
import weblogic.rmi.extensions.RemoteHelper;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.server.Server;
import weblogic.transaction.TXLogger;
import weblogic.transaction.TransactionLogger;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;
import weblogic.utils.StackTraceUtils;
import weblogic.utils.collections.ArraySet;

/**
 * Represents an individual server coordinator. This includes a list of
 * resources registered with the server.
 */
public final class ServerCoordinatorDescriptor
	extends CoordinatorDescriptor implements RemoteNotificationListener {

    /**
     * This caps both a caller's wait for an in-progress server refresh and the default barrier
     * wait.
     */
    private static final int MAX_SERVER_WAIT_MILLIS = 5000;

    private static final int MAX_CACHE_WAIT_MILLIS = 20000;

    private static final int CACHE_REFRESH_INTERVAL_MILLIS = 300000;  // 5min

    /**
     * This is the minimum spacing between two refreshes of the same server.
     */
    private static final int SERVER_REFRESH_INTERVAL_MILLIS = 5000;

    private static final String TX_ROOT = "weblogic.transaction";

    private static final String RESOURCES = "weblogic.transaction.resources";

    // Synchronized caches of server and resource descriptors. Any method
    // operating on these should be synchronized using cacheLock
    private static String cacheLock = new String("sdCacheLock");
    private static HashMap resourceToServers = new HashMap();
    private static HashMap activeServers = new HashMap();
    private static HashMap lostServers = new HashMap();

    private static String cacheRefreshLock = new String("sdCacheRefreshLock");
    private static boolean cacheRefreshing = false;
    private static int cacheRefreshServersPending = 0;
    private static long lastCacheRefreshTime = 0l;

    // descriptor for this server
    private static ServerCoordinatorDescriptor self = null;

    // build the descriptor for the local server at class initialization
    static {
	try {
	    // Static initializers run in textual order, so kernelID is still null while this
	    // constructor runs. The constructor only queues the refresh that later runs as kernelID.
	    // If construction fails, self stays null and getLocalCoordinatorURL returns null.
	    self = new ServerCoordinatorDescriptor();
	} catch (Exception e) {
            TXLogger.logLocalCoordinatorDescriptorError(e);
	}
    }

    // kernel identity used to run the privileged actions
    static AuthenticatedSubject kernelID;

    // synchronized by 'this' ...

    // resources registered for this server
    private Set resources = new ArraySet();

    // Context used to interact with this server's transaction coordinator
    // node
    private Context context;
    private String clusterName = null;
    private ServerMBean serverMBean = null;
    private ClusterMBean clusterMBean = null;
    private ServerRuntimeMBean serverRuntimeMBean = null;
    private JTARuntimeMBean jtaRuntimeMBean = null;
    private boolean initialized = false;

    private boolean refreshScheduled = false;
    private boolean refreshInProgress = false;
    private long lastRefreshTime;

    private boolean sslOnly;

    private boolean localServer = false;

    private PeerInfo peerInfo;

    private ArrayList refreshBarriers = new ArrayList(5);

    // Server Checkpoint Data:
    private static boolean isServerCheckpointNeeded = false;
    private static ServerCheckpoint latestServerCheckpoint = null;

    // checkpoint server hints
    // - current number of transactions using this coordinator
    private int coordinatorRefCount = 0;
    // - last time any transaction was using this coordinator
    private long lastAccessTimeMillis = -1;
    private boolean checkpointed = false;

    // lock synchronizing access to the coordinator and last access times
    private RefCountLock refCountLock = new RefCountLock();

    private static int purgeFromCheckpointIntervalSeconds;
    private static long lastCheckpointTimeMillis = -1;
    private static long lastCheckpointTransactionTotalCount;

    private static final DebugCategory debugMigration = Debug.getCategory("weblogic.JTAMigration");
    private static final DebugCategory debugRecovery = Debug.getCategory("weblogic.JTARecovery");

    static {
        kernelID =
            (AuthenticatedSubject) AccessController.doPrivileged(
                    PrivilegedActions.getKernelIdentityAction());
    }

    // ==============================================================

    /**
     * Construct the descriptor for this server's coordinator. This is
     * called at static initialization only.
     */
    // NOTE: purposely calling without privileges. Assumes at static
    // initialization time this is a kernel thread.
    ServerCoordinatorDescriptor() throws Exception {
	if (isDebugNamingEnabled())
	    TraceHelper.trace("ServerCoordinatorDescriptor()");

        ServerMBean mb = null;

	try {
            // Outside a server VM the descriptor is left without a coordinator URL and is never
            // placed in the cache.
            if (Kernel.isServer()) {
		init(getCoordinatorURL(Server.getConfig()));
                if (isDebugNamingEnabled())
                    TraceHelper.trace(
                            new StringBuffer()
                            .append("ServerCoordinatorDescriptor(): local server ")
                            .append(getCoordinatorURL()).toString());
                localServer = true;
		synchronized(cacheLock) {
		    lostServers.put(getServerID(), this);
		}
                // The local server goes into lostServers like any other descriptor. A successful
                // refresh moves it to activeServers.
                scheduleRefresh(false, null);
	    }
	} catch (Exception e) {
	    // If we fail to initialize the local descriptor, we cannot
	    // boot
	    throw e;
	}
    }

    // ==============================================================

    /**
     * Called to register with a remote server for resources
     * @coordinatorURL - since at the least a server is being registered
     * interest in we must be prepared to deal with remote transaction
     * coordination for that server,
     */
    private ServerCoordinatorDescriptor(String coordinatorURL) {
	super(coordinatorURL);
	if (isDebugNamingEnabled())
	    TraceHelper.trace(
                    new StringBuffer()
                    .append("ServerCoordinatorDescriptor(").append(coordinatorURL).append(")")
                    .toString());
	synchronized(cacheLock) {
	    // initially place the descriptor into the lost servers
	    // since if this server is currently down for some reason
	    // there will be a notification callback when it is
	    // online again, at which time it will be moved to the
	    // active list
	    lostServers.put(getServerID(), this);
	}
        // do async init on a separte thread
	scheduleRefresh(false, null);
    }

    // ==============================================================

    /**
     * Called to register with a local or remote server for resources
     * @serverMBean - info about the server to register with
     */
    private ServerCoordinatorDescriptor(String coordinatorURL, ServerMBean serverMBean) {
	super(coordinatorURL);
	if (isDebugNamingEnabled())
	    TraceHelper.trace(
                    new StringBuffer()
                    .append("ServerCoordinatorDescriptor(ServerMBean=").append(serverMBean).append(")")
                    .toString());

	// This constructor needs the ServerMBean because asyncInit uses it directly instead of looking
	// it up.
	if (serverMBean == null) throw new IllegalArgumentException("ServerMBean argument null");

	this.serverMBean = serverMBean;

	synchronized(cacheLock) {

	    // initially place the descriptor into the lost servers
	    // since if this server is currently down for some reason
	    // there will be a notification callback when it is
	    // online again, at which time it will be moved to the
	    // active list
	    lostServers.put(getServerID(), this);
	}

        // do async init on a separte thread
	scheduleRefresh(false, null);

    }

    // asyncInit is run on a separate thread (not the thread init'ing)
    // so must assume a single kernel identity
    private final void asyncInit() {
	// This runs as the kernel identity because it executes on a refresh thread rather than the
	// thread that created the descriptor.
	SecurityServiceManager.runAs(kernelID, kernelID,
                                     new AsyncInitAction(this));
    }

    // ==============================================================

    private final void asyncUninit() {
	if (isDebugNamingEnabled())
	    TraceHelper.trace(
                    new StringBuffer()
                    .append("ServerCoordinatorDescriptor.asyncUninit(): ")
                    .append(coordinatorURL)
                    .toString());
        // Clearing initialized makes the next refresh rebuild everything that is dropped here.
        serverMBean = null;
	clusterMBean = null;
        serverRuntimeMBean = null;
        jtaRuntimeMBean = null;
	context = null;
	initialized = false;
    }

    // ==============================================================

    /**
     * Checkpoint servers if a server checkpoint is needed
     */
    static final void checkpointIfNecessary() {
	synchronized (cacheLock) {
            if (!isServerCheckpointNeeded)
                return;

            // Clear the flag under cacheLock before storing. Concurrent callers then trigger one
            // checkpoint per request, and the blocking store runs without holding cacheLock.
            isServerCheckpointNeeded = false;
	}

	checkpointServers();
    }

    // ==============================================================

    static final void checkpointServers() {
	ServerCheckpoint checkpoint = new ServerCheckpoint();
	checkpoint.blockingStore(getTM().getTransactionLogger());
    }

    // ==============================================================

    /**
     * Return a Set of all elements in Y but not in X.
     */
    private static final Set complementOfXInY(Set x, Set y) {
	Set complement = new ArraySet();

	if (y == null) return complement;
	// A null x returns y itself rather than a copy, so callers must not modify the result. A null
	// y gives an empty set.
	if (x == null) return y;

	Iterator iter = y.iterator();
	while (iter.hasNext()) {
	    Object obj = iter.next();
	    if (!x.contains(obj))
		complement.add(obj);
	}

	return complement;
    }

    // ==============================================================

    private static void completedServerRefresh() {
        // When the pending count reaches zero (or goes below it), the cache refresh ends. Its
        // completion time becomes the start of the next CACHE_REFRESH_INTERVAL_MILLIS window.
        synchronized (cacheRefreshLock) {
            cacheRefreshServersPending--;
            if (cacheRefreshServersPending <= 0) {
                setCacheRefreshing(false);
                lastCacheRefreshTime = System.currentTimeMillis();
            }
        }
    }

    // =================================================================

    /**
     * Decrement the coordinator reference count. The reference count is
     * the number of transactions currently using this coordinator
     */
    void decrementCoordinatorRefCount() { // package visible
	// The count never goes below zero. An extra decrement is only traced.
	synchronized(refCountLock) {
            if (coordinatorRefCount > 0) {
                coordinatorRefCount--;
            } else {
                // This should not happen.  Just place a trace message
                if (debugRecovery.isEnabled())
                    TraceHelper.trace("ServerCoordinatorDescriptor reference count " +
                                      "decrement attempt when already 0");
            }
	}
    }

    // =================================================================

    /**
     * Get all known servers which should be persisted in the checkpoint
     */
    static final List getAllCheckpointServers() {
	// Use the coordinatorURL instead of the serverID
	List servers = new ArrayList();

	// The decision is made per descriptor and also updates each descriptor's checkpointed flag.
	// Both lost and active servers can be included.
	synchronized (cacheLock) {
	    // Get the active servers
	    Collection activeDescriptors = activeServers.values();
	    if (activeDescriptors != null) {
		Iterator iter = activeDescriptors.iterator();
		while (iter.hasNext()) {
		    ServerCoordinatorDescriptor sd =
                        (ServerCoordinatorDescriptor) iter.next();
		    if (sd.includeInCheckpoint()) {
			servers.add(sd.getCoordinatorURL());
		    }
		}
	    }

	    // Get the servers that have been lost
	    Collection lostDescriptors = lostServers.values();
	    if (lostDescriptors != null) {
		Iterator iter = lostDescriptors.iterator();
		while (iter.hasNext()) {
		    ServerCoordinatorDescriptor sd =
                        (ServerCoordinatorDescriptor) iter.next();
		    if (sd.includeInCheckpoint()) {
			servers.add(sd.getCoordinatorURL());
		    }
		}
	    }
	}

	return servers;
    }

    // ==============================================================

    /**
     * Does a native lookup to get the context for this server coordinator
     */
    private Context getContext() {
	// A context is cached once created. A failed lookup leaves it null, so the next call tries
	// again.
	if (context != null) return context;

	Environment env = new Environment();

	try {
	    // Servers outside the local cluster are reached through their own server URL. Cluster
	    // members use the default environment.
	    if (!inLocalCluster()) {
		if (isDebugNamingEnabled())
		    TraceHelper.trace("ServerCoordinatorDescriptor.getContext()" +
                                      " non-cluster remote");
		// use the server URL as the provider URL
		env.setProviderUrl(serverURL);
	    } else {
		if (isDebugNamingEnabled())
		    TraceHelper.trace("ServerCoordinatorDescriptor.getContext()" +
                                      " cluster local");
	    }
	    context = env.getInitialContext();
	} catch (NamingException ne) {
	    if (isDebugNamingEnabled())
		TraceHelper.trace("ServerCoordinatorDescriptor.getContext(): " +
				  "Unable to get initial context: ", ne);
	}

	return context;
    }

    // =================================================================

    int getCoordinatorRefCount() {  // package visible
	synchronized(refCountLock) {
	    return coordinatorRefCount;
	}
    }

    // =================================================================

    /**
     * Build the coordinator URL for the server described by the given
     * ServerMBean.
     */
    static final String getCoordinatorURL(ServerMBean serverMBean) throws Exception {

	// A null MBean yields a null URL, and getOrCreate treats that as "no descriptor".
	if (serverMBean == null) return null;

	String serverName = serverMBean.getName();
	if (serverName == null) throw new Exception("Unable to obtain the server name");
	String host = getHost(serverMBean);

	String protocol = null;
	int port = 0;
	String serverVersion = null;
	try {
	    serverVersion = serverMBean.getServerVersion();
	} catch (Exception ex) {

	}
	// A null version, whether reported or caused by the exception above, and any version starting
	// with "6" both use the plain listen port with t3.
	if (serverVersion == null || serverVersion.startsWith("6") ) {
	    port = serverMBean.getListenPort();
	    protocol = Protocol.PROTOCOL_T3.getProtocolName();
	} else {
	    // Newer servers use the plain port with the default protocol when it is enabled. Otherwise
	    // they use the runtime SSL port with the default secure protocol. With neither available
	    // there is no URL.
	    if (serverMBean.isListenPortEnabled()) {
		port = serverMBean.getListenPort();
		protocol = serverMBean.getDefaultProtocol();
	    } else {
		ServerRuntimeMBean serverRuntimeMBean = serverMBean.getServerRuntime();
		if (serverRuntimeMBean == null) throw new Exception("Unable to obtain the SSL listen port of the server: no ServerRuntimeMBean");
		if (serverRuntimeMBean.isSSLListenPortEnabled()) {
		    port = serverRuntimeMBean.getSSLListenPort();
		    protocol = serverMBean.getDefaultSecureProtocol();
		} else {
		    throw new Exception("SSL listen port is not configured on the server");
		}
	    }
	}

	String domainName = serverMBean.getObjectName().getDomain();
	// The host and port are joined as "host:port", for example "h1" and 7001 give "h1:7001". The
	// base class combines this with the domain, server name and protocol.
	String URL = CoordinatorDescriptor.getCoordinatorURL(host + ":" + port,
							     domainName,
							     serverName,
							     protocol);
	return URL;
    }

    // =================================================================

    static final String getHost(ServerMBean serverMBean) throws Exception {
	String host = null;

	host = serverMBean.getListenAddress();
	// An unset or loopback configured address is replaced by the address the running server
	// reports.
	if (host == null
	    || host.equalsIgnoreCase("localhost")
	    || host.equals("127.0.0.1")) {

	    ServerRuntimeMBean serverRuntimeMBean = serverMBean.getServerRuntime();
	    if (serverRuntimeMBean == null) {
		// Without runtime information, a loopback address is returned as configured. An unset
		// address cannot be resolved at all.
		if (host == null)
		    throw new Exception("Unable to obtain the host name or DNS address of the server: no ServerRuntimeMBean");
		else
		    return host;
	    }

	    String listenAddr = serverRuntimeMBean.getListenAddress();
	    if (listenAddr == null) {
		throw new Exception("Unable to obtain the host name or DNS address of the server: no ServerRuntimeMBean.ListenAddress");
	    }

	    // keep only the part after the "/"
	    int index = listenAddr.indexOf("/");
	    try {
		host = listenAddr.substring(index+1);
		if (host.equals(""))
		    throw new Exception("Unable to obtain the host name or DNS address of the server: malformed ServerRuntimeMBean.ListenAddress");
	    } catch (IndexOutOfBoundsException ioobe) {
		throw new Exception("Unable to obtain the host name or DNS address of the server: malformed ServerRuntimeMBean.ListenAddress, " + ioobe);
	    }
	}

	return host;
    }


    // =================================================================

    private long getLastAccessTimeMillis() {
	synchronized(refCountLock) {
	    return lastAccessTimeMillis;
	}
    }

    // =================================================================

    // Accessor for the lastCheckpointTimeMillis
    static long getLastCheckpointTimeMillis() {
	synchronized (cacheLock) {
	    return lastCheckpointTimeMillis;
	}
    }

    // =================================================================

    // Accessor for the lastCheckpointTransactionTotalCount
    static long getLastCheckpointTransactionTotalCount() {
	synchronized (cacheLock) {
	    return lastCheckpointTransactionTotalCount;
	}
    }

    // =================================================================

    // Accessor for the latestServerCheckpoint
    static ServerCheckpoint getLatestServerCheckpoint() {
	synchronized (cacheLock) {
	    return latestServerCheckpoint;
	}
    }

    // =================================================================

    /**
     * Get the descriptor for the server currently running in VM
     */
    static final ServerCoordinatorDescriptor getLocalCoordinatorDescriptor() {
	return self;
    }

    // =================================================================

    /**
     * Get the coordinator URL for the local coordinator.
     */
    static final String getLocalCoordinatorURL() throws Exception {
	// In case no initial ServerCoordinatorDescriptor was created
	if (self == null) return null;

	return self.getCoordinatorURL();
    }

    // =================================================================

    /**
     * Return the local server domain name
     */
    private static final String getLocalDomain() {
	return Admin.getInstance().getDomainName();
    }

    // =================================================================

    /**
     * Look up the descriptor for the coordinator with the given URL. If
     * such a cacheLock descriptor is not found, create the descriptor. null
     * is returned if no descriptor can be created for the coordinator.
     * @param coordinatorURL - URL of the server
     */
    static final CoordinatorDescriptor getOrCreate(String coordinatorURL) {
	// A null URL yields null without touching the cache.
	if (coordinatorURL == null) return null;

	return getOrCreate(coordinatorURL, null);
    }

    // =================================================================

    /**
     * Look up the descriptor for the coordinator with the given URL. If
     * no such cacheLock descriptor is not found, create the descriptor. null
     * is returned if no descriptor can be created for the coordinator.
     * @param coordinatorURL - URL of the server
     * @param serverMBean - ServerMBean for the server
     */
    private static final ServerCoordinatorDescriptor getOrCreate(String coordinatorURL, ServerMBean serverMBean) {
	if (coordinatorURL == null) return null;

	String serverID = CoordinatorDescriptor.getServerID(coordinatorURL);
	if (serverID == null) return null;

	// The local server always maps to self and is never created or looked up in the maps.
	if (isLocalServer(serverID)) return self;

	ServerCoordinatorDescriptor sd = null;

	synchronized(cacheLock) {
	    // Check to see if the descriptor is currently registered
	    if (!isKnownServer(serverID)) {
		// At this point, there shouldn't be a descriptor
		if (isDebugNamingEnabled())
		    TraceHelper.trace(
                            new StringBuffer()
                            .append("ServerCoordinatorDescriptor.getOrCreate(")
                            .append(coordinatorURL).append(")")
                            .toString());
                if (debugNamingStack.isEnabled())
                    TraceHelper.traceStack(
                            new StringBuffer()
                            .append("ServerCoordinatorDescriptor.getOrCreate(")
                            .append(coordinatorURL).append(")")
                            .toString());

		// The new descriptor adds itself to lostServers in its constructor, while this thread
		// still holds cacheLock. That keeps the check and the insert atomic for concurrent
		// callers.
		if (serverMBean != null) {
		    sd = new ServerCoordinatorDescriptor(coordinatorURL, serverMBean);
		} else {
		    sd = new ServerCoordinatorDescriptor(coordinatorURL);
		}
		return sd;
	    } else {
		sd = (ServerCoordinatorDescriptor) activeServers.get(serverID);
		if (sd != null)
		    return sd;

		sd = (ServerCoordinatorDescriptor) lostServers.get(serverID);
		if (sd != null) {
                    // A lost server that is asked for again gets another refresh so it can become
                    // active. The descriptor is returned either way.
                    sd.scheduleRefresh(false, null);
                    return sd;
		}
	    }
	}

	if (isDebugNamingEnabled())
	    TraceHelper.trace("ServerCoordinatorDescriptor.getOrCreate(): known server but not active or lost");

	return null;
    }

    // =================================================================

    /**
     * Look up the descriptor for the coordinator with the given URL. If
     * such a cacheLock descriptor is not found, create the descriptor. null
     * is returned if no descriptor can be created for the coordinator.
     * @param serverMBean to construct the URL and create the descriptor from
     */
    private static final ServerCoordinatorDescriptor getOrCreate(ServerMBean serverMBean) throws Exception {
	if (serverMBean == null) return null;

	return getOrCreate(getCoordinatorURL(serverMBean), serverMBean);
    }

    // =================================================================

    static ServerCoordinatorDescriptor getOrCreateForMigration(String serverName) {
	try {
	    MBeanHome mbeanHome =  Admin.getInstance().getAdminMBeanHome();
	    ServerMBean serverMBean = (ServerMBean)mbeanHome.getAdminMBean(serverName, "Server" );
	    return getOrCreate(getCoordinatorURL(serverMBean), serverMBean);
	} catch (Exception ex) {
            if (debugMigration.isEnabled()) {
		TraceHelper.trace("ServerCoordinatorDescriptor.getOrCreateForMigration(server=" + serverName + ") failed", ex);
	    }
	    return null;
	}
    }

    // =================================================================

   /**
     * Returns the peer info which includes the major/minor VM version
     */
    final PeerInfo getPeerInfo() {
        return peerInfo;
    }

    // =================================================================

    /**
     * Get the port from this ServerMBean
     */
    static final int getPort(ServerMBean serverMBean) throws Exception {
	String serverVersion = null;
	try {
	    serverVersion = serverMBean.getServerVersion();
	} catch (Exception ex) {
	}
	// Chooses the port by the same version and listen-port rules as getCoordinatorURL.
	if (serverVersion == null || serverVersion.startsWith("6") ) {
	    return serverMBean.getListenPort();
	} else {
	    if (serverMBean.isListenPortEnabled()) {
		return serverMBean.getListenPort();
	    } else {
		ServerRuntimeMBean serverRuntimeMBean = serverMBean.getServerRuntime();
		if (serverRuntimeMBean == null) throw new Exception("Unable to obtain the SSL listen port of the server");
		if (serverRuntimeMBean.isSSLListenPortEnabled()) {
		    return serverRuntimeMBean.getSSLListenPort();
		} else {
		    throw new Exception("Unable to obtain the listen port of the server");
		}
	    }
	}
    }

    // =================================================================

    final Set getResources() {
	return resources;
    }

    // =================================================================

    /**
     * Return the root directory of the server's domain
     */
    String getRootDirectory() {
	return serverMBean.getRootDirectory();
    }

    // =================================================================

    private ServerMBean getServerAdminMBean() {
	ServerMBean serverMBean = null;

	MBeanHome adminDomain =
            Admin.getInstance().getAdminMBeanHome();

	serverMBean = getServerMBean(adminDomain, "Server");
        return serverMBean;
    }

    private ServerMBean getServerConfigMBean(Context initialContext) {
        MBeanHome managedDomain = null;
        try {
            // Each server's MBean home is bound as "weblogic.management.home.<serverName>". If the
            // lookup fails, the home is null and so is the result.
            managedDomain = (MBeanHome)
                initialContext.lookup(
                    new StringBuffer()
                    .append("weblogic.management.home.").append(getServerName())
                    .toString());
        } catch (NamingException ne) {
            if (isDebugNamingEnabled())
                TraceHelper.trace("ServerCoordinatorDescriptor.getServerAdminMBean(): "
                                  + "lookup failed: ", ne);
        }
        return getServerMBean(managedDomain, "ServerConfig");
    }

    private ServerMBean getServerMBean(MBeanHome home, String mbeanType) {

        if (home == null) return null;
        ServerMBean serverMBean = null;
        try {
            WebLogicObjectName objectName = null;
            // Config MBean names carry the server name as their location. Admin MBean names do
            // not.
            if (mbeanType.indexOf("Config") != -1)
                objectName = new WebLogicObjectName(getServerName(),
                                                    mbeanType,
                                                    getDomainName(),
                                                    getServerName());
            else
                objectName = new WebLogicObjectName(getServerName(),
                                                    mbeanType,
                                                    getDomainName());
            serverMBean = (ServerMBean) home.getMBean(objectName);
        } catch (JMException je) {
            if (isDebugNamingEnabled()) {
                TraceHelper.trace("ServerCoordinatorDescriptor.getServerMBean(): "
                                  + "lookup failed: ", je);
            }
        }
        return serverMBean;
    }

    // =================================================================

    static final ServerCoordinatorDescriptor[] getServers(String resourceName) {
	synchronized(cacheLock) {
	    Set servers = (Set) resourceToServers.get(resourceName);
	    // Unknown resources and resources with no servers both give null, never an empty array.
	    if (servers == null || servers.size() == 0)
		return null;

	    ServerCoordinatorDescriptor[] sds =
		new ServerCoordinatorDescriptor[servers.size()];
	    return (ServerCoordinatorDescriptor[]) servers.toArray(sds);
	}
    }

    private static final ServerTransactionManagerImpl getTM() {
	return (ServerTransactionManagerImpl) TransactionManagerImpl.getTransactionManager();
    }

    /**
     * Return the transaction log file prefix.
     */
    String getTransactionLogFilePrefix() {
       return serverMBean.getTransactionLogFilePrefix();
    }

    // =================================================================

    private static final LogOutputStream getUserLog() {
        return getTM().getUserLog();
    }

    // =================================================================

    /**
     * Get a callback from a remote server in which the remote server's
     * JTARuntimeMBean has notified of changes in registered resources (ie.
     * some subsystem was has subsequently loaded or unloaded. Update our
     * local cache.
     */
    public void handleNotification(Notification notification, Object handback) {
	String[] newResources = null;

	if (notification instanceof AttributeChangeNotification) {
	    AttributeChangeNotification acn = (AttributeChangeNotification) notification;
	    // Only changes to the registered resource names update the cache. Older peers send
	    // notifications unfiltered, so this check stands in for the filter.
	    if (!"RegisteredResourceNames".equals(acn.getAttributeName()))
		return;

	    Object newVal = acn.getNewValue();
	    if (newVal instanceof String[])
		newResources = (String[]) newVal;

	    synchronized(cacheLock) {
		if (newResources != null)
		    updateCache(nameArray2ResourceDescriptorSet(newResources));

		// if it was a lost server, it is up again
		if (isLostServer( getServerID())) {
		    // A resource-change notification comes from the remote server, so a server still
		    // marked lost is moved back to active.
		    activeServers.put(getServerID(), this);
		    lostServers.remove(getServerID());
		}
	    }
	}

	if (isDebugNamingEnabled()) {
	    List list = (newResources == null) ? null : Arrays.asList(newResources);
	    TraceHelper.trace(
                    new StringBuffer()
                    .append("ServerCoordinatorDescriptor.handleNotification(): handback=")
                    .append(handback)
                    .append(", ")
                    .append("newResources=").append(list)
                    .toString());
	}
    }

    // =================================================================

    private final boolean inLocalCluster() {
	// Both cluster names must be set and equal, within the local domain. If self is null, the
	// answer is false.
	return
	    (inLocalDomain() &&
	     (self != null &&
	      self.clusterName != null &&
	      self.clusterName.equals(this.clusterName)
	      ));
    }

    // =================================================================

    private final boolean inLocalDomain() {
	return getLocalDomain().equals(domainName);
    }

    // =================================================================

    /**
     * Returns true if this server transaction descriptor was current
     * between two checkpoints.
     */
    private boolean includeInCheckpoint() {
	// self is never checkpointed. A last access time of -1 means no transaction has used this
	// descriptor yet.
	boolean current = false;

	// Should not anything when this object is for the local server
	if (this == self) return false;

	// Inlcude the server if it is currently being used in a transaction
	// or between two checkpoints
	long lastAccessTime = getLastAccessTimeMillis();

	// If this is not initialized, then don't do anything
	if (lastAccessTime == -1) return false;

	// Include this server transaction descriptor in the checkpoint if:
	//   - the coordinator reference count is greater than 0
	//   - or the last access time is between two checkpoints
	current = (getCoordinatorRefCount() > 0)
	    || (System.currentTimeMillis() - lastAccessTime < purgeFromCheckpointIntervalSeconds * 1000);

	// This records whether the server made it into this checkpoint. incrementCoordinatorRefCount
	// uses it to decide whether a new checkpoint is needed. Example: with a 3600 s purge interval,
	// a server last used 10 min ago with no open transactions is included, and one last used 2 h
	// ago is not.
	checkpointed = current;

	return checkpointed;
    }

    // =================================================================

    private static final void includeServersFromConfig() {
	// need to do this as a privileged action due to getting the
	// server MBeans
	SecurityServiceManager.runAs(kernelID, kernelID,
                                     new DescriptorsFromConfigAction());
    }

    // =================================================================

    /**
     * Increment the coordinator reference count. The reference count is
     * the number of transactions currently using this coordinator
     */
    void incrementCoordinatorRefCount() { // package visible
        boolean needNewCheckpoint = false;
	synchronized(refCountLock) {
	    coordinatorRefCount++;

	    if (!checkpointed) {
		// A server checkpoint is needed since the new
		// transaction participant wasn't necessary in
		// the old checkpoint
		needNewCheckpoint = true;
	    }

	    // Update the last access time
	    lastAccessTimeMillis = System.currentTimeMillis();
	}

	if (needNewCheckpoint) {
	    // Raise the flag only after leaving refCountLock. getAllCheckpointServers holds cacheLock
	    // and then takes refCountLock through includeInCheckpoint. Taking cacheLock while still
	    // holding refCountLock would reverse that order and could deadlock.
	    synchronized (cacheLock) {
		isServerCheckpointNeeded = true;
	    }
	}
    }

    // =================================================================

    static final boolean isActiveServer(String serverID) {
	synchronized (cacheLock) {
	    if (activeServers.get(serverID) == null)
		return false;
	    else
		return true;
	}
    }

    // =================================================================

    private static final boolean isCacheRefreshing() {
	return cacheRefreshing;
    }

    // ==============================================================

    /**
     * If false this coordinator is not ready to be used yet
     */
    boolean isInitialized() {
	return initialized;
    }


    // =================================================================

    static final boolean isKnownServer(String serverID) {
	synchronized(cacheLock) {
	    if (activeServers.get(serverID) == null) {
		if (lostServers.get(serverID) == null) {
		    return false;
		} else {
		    return true;
		}
	    } else {
		return true;
	    }
	}
    }

    // ==============================================================

    /**
     * If true this coordinator descriptor is for the local server
     * currently running in VM
     */
    private final boolean isLocalServer() {
	return localServer;
    }

    // ==============================================================

    private static final boolean isLocalServer(String serverID) {
	String localCoordinatorURL = null;

	// If the local URL cannot be built, no server ID is treated as local.
	try {
	    localCoordinatorURL = getLocalCoordinatorURL();
	} catch(Exception e) {
	    return false;
	}

	String localServerID = getServerID(localCoordinatorURL);
	if (localServerID != null && localServerID.equals(serverID))
	    return true;
	else
	    return false;
    }

    // =================================================================

    static final boolean isLostServer(String serverID) {
	synchronized(cacheLock) {
	    if (lostServers.get(serverID) == null)
		return false;
	    return true;
	}
    }

    // =================================================================

    private final boolean isRefreshInProgress() {
	return refreshInProgress;
    }

    // =================================================================

    private final boolean isRefreshScheduled() {
	return refreshScheduled;
    }

    // =================================================================

    /**
     * Returns true if the resource is registered on the indicated server
     * @param resourceName - name of the resource
     * @param serverID - ID of the server
     */
    static boolean isResourceOnServer(String resourceName, String serverID) {
	synchronized(cacheLock) {
	    Set servers = (Set) resourceToServers.get(resourceName);
	    if (servers != null) {
		// Only active servers count. An unknown or lost server ID gives false even if a set exists
		// for the resource.
		ServerCoordinatorDescriptor sd = (ServerCoordinatorDescriptor) activeServers.get(serverID);
		if (sd == null)
		    return false;
		else
		    return servers.contains(sd);
	    }
	}

	return false;
    }

    // =================================================================

    /**
     * True if the server only listens on its SSL port
     */
    boolean isSSLOnly() {
	return sslOnly;
    }

    // =================================================================

    /**
     * Move the indicated server to the lost server cache state
     */
    static final void lostServer(String serverID) {
	try {
	    synchronized(cacheLock) {
		// Only an active server is demoted. Its resources are unregistered, its resource set is
		// emptied and its cached MBeans and context are dropped. The next refresh then runs
		// asyncInit again from scratch.
		ServerCoordinatorDescriptor sd = (ServerCoordinatorDescriptor) activeServers.remove(serverID);
		if (sd != null) {
		    lostServers.put( serverID, sd);
		    Set resources = sd.getResources();
		    if (resources != null) {
			Iterator iter = resources.iterator();
			while (iter.hasNext()) {
			    ResourceDescriptor rd = (ResourceDescriptor) iter.next();
			    String resourceName = rd.getName();
			    Set servers = (Set) resourceToServers.get(resourceName);
			    if (servers != null) {
				servers.remove(sd);
				if (servers.size() == 0 && isDebugNamingEnabled())
				    TraceHelper.trace(
                                            new StringBuffer()
                                            .append("ServerCoordinatorDescriptor.lostServer() resource ").append(resourceName)
                                            .append(" no longer registered")
                                            .toString());
			    }
			}
			// empty the resources list
			sd.setResources(new ArraySet());
		    }

		    // clean up the instance variables to reduce memory foot print
		    sd.asyncUninit();
		}
	    }
	} catch (Exception e) {
	    // Failures while demoting are only traced, because this runs from the peer-gone callback.
	    if (isDebugNamingEnabled())
		TraceHelper.trace("ServerCoordinatorDescriptor.lostServer() ", e);
	}
    }

    // =================================================================

    private static final Set nameArray2ResourceDescriptorSet(Object[] nameArray) {
	ArraySet arraySet = new ArraySet();
	for (int i = 0; i < nameArray.length; i++) {
	    // Descriptors come from ResourceDescriptor.getOrCreate, so a name repeated in the array
	    // adds only one entry.
	    arraySet.add(ResourceDescriptor.getOrCreate((String) nameArray[i]));
	}
	return arraySet;
    }

    // =================================================================

    // for debugging
    static void printState() {

	System.out.println();
	System.out.println("resourceToServers:");
	Iterator iter = resourceToServers.keySet().iterator();
	while (iter.hasNext()) {
	    String name = (String) iter.next();
	    System.out.println(" " + name);
	    Set set = (Set) resourceToServers.get(name);
	    if (set != null) {
		System.out.println("  " + set);
	    }
	}

	System.out.println("activeServers:");
	iter = activeServers.values().iterator();
	while (iter.hasNext()) {
	    System.out.println(" " + iter.next());
	}

	System.out.println("lostServers:");
	iter = lostServers.values().iterator();
	while (iter.hasNext()) {
	    System.out.println(" " + iter.next());
	}
    }

    // =================================================================

    /**
     * Refresh the cache information about the known servers. Will schedule
     * a refresh of each active and lost server.
     */
    static final void refreshCache() {    // package visible
	if (isDebugNamingEnabled())
	    TraceHelper.trace("ServerCoordinatorDescriptor.refreshCache()");

	Object[] activeArray =  null;
	Object[] lostArray = null;

	synchronized(cacheRefreshLock) {
	    // Only one thread is allowed to refresh the cache at a time
	    if (isCacheRefreshing()) return;

	    // Do not allow this cache to be synchronized at an interval
	    // less then that set in the constants
	    long timeSinceLastRefresh = System.currentTimeMillis() - lastCacheRefreshTime;
	    // A full cache refresh runs at most once per CACHE_REFRESH_INTERVAL_MILLIS (300000 ms, 5
	    // min). lastCacheRefreshTime starts at 0, so the first call always proceeds.
	    if (timeSinceLastRefresh < CACHE_REFRESH_INTERVAL_MILLIS) {
		if (isDebugNamingEnabled())
		    TraceHelper.trace(
                            new StringBuffer()
                            .append("ServerCoordinatorDescriptor.refreshCache(): timeSinceLastRefresh = ")
                            .append(timeSinceLastRefresh)
                            .append(" is less than cache refresh interval of ")
                            .append(CACHE_REFRESH_INTERVAL_MILLIS)
                            .toString());
		return;
	    }

	    // The flag is set while cacheRefreshLock is held, so only one thread gets past this point.
	    // It is cleared only by completedServerRefresh.
	    setCacheRefreshing(true);
	}

	try {
	    // Configured servers are added first, so servers not yet seen are refreshed as well. A
	    // failure here is traced and the refresh continues with the known servers.
	    includeServersFromConfig();
	} catch (Exception e) {
	    if (isDebugNamingEnabled())
		TraceHelper.trace("ServerCoordinatorDescriptor.refreshCache() "
                                  + " config lookup error: ", e);
	}

	// Copy the descriptors out under cacheLock so the refreshes can be scheduled without holding
	// the lock. The refresh tasks themselves modify these maps.
	synchronized(cacheLock) {
	    Collection actives = activeServers.values();
	    if (actives != null) {
		activeArray = actives.toArray();
	    }

	    Collection losts = lostServers.values();
	    if (losts != null) {
		lostArray = losts.toArray();
	    }
	}

	// The cache refresh counts as finished only when each snapshotted server has reported through
	// completedServerRefresh. For example, 3 active and 2 lost servers give 5 pending reports.
	cacheRefreshServersPending = activeArray.length + lostArray.length;

	// do the active servers
	if (activeArray != null) {
	    for (int i = 0; i < activeArray.length; i++) {
		ServerCoordinatorDescriptor sd = (ServerCoordinatorDescriptor) activeArray[i];
		if (isDebugNamingEnabled()) {
		    TraceHelper.trace(
                            new StringBuffer()
                            .append("ServerCoordinatorDescriptor.refreshCache():  scheduling active ")
                            .append(sd.getCoordinatorURL())
                            .toString());
		}
		sd.scheduleRefresh(true, null);
	    }
	}

	if (lostArray != null) {
	    for (int i = 0; i < lostArray.length; i++) {
		ServerCoordinatorDescriptor sd = (ServerCoordinatorDescriptor) lostArray[i];
		if (isDebugNamingEnabled()) {
		    TraceHelper.trace(
                            new StringBuffer()
                            .append("ServerCoordinatorDescriptor.refreshCache():  scheduling lost ")
                            .append(sd.getCoordinatorURL())
                            .toString());
		}
		sd.scheduleRefresh(true, null);
	    }
	}
    }

    // =================================================================

    /**
     * Refresh the cached server list information for the resources
     * registered with the transaction
     */
    static final void refreshCache(ServerTransactionImpl tx) { // package visible
	if (tx == null) return;

	if (isDebugNamingEnabled()) {
	    TraceHelper.trace(
                    new StringBuffer()
                    .append("ServerCoordinatorDescriptor.refreshCache(")
                    .append(tx.getXID())
                    .append(")")
                    .toString());
	}

	ArrayList scInfoList = tx.getSCInfoList();
	if (scInfoList == null) return;

	int num = scInfoList.size();

	long waitMillis = 0;
	// For status 7 the wait is the transaction's time to live. Otherwise it is the normalized
	// timeout converted to milliseconds, so a 30 s timeout gives 30000 ms. A non-positive result
	// leaves the barrier at its 5 s default.
	if (tx.getStatus() == 7) {
	    // time it possibly needs to rollback in recovery
	    waitMillis = tx.getTimeToLiveMillis();
	} else {
	    // time to decide if rollback or commit
	    waitMillis = tx.getNormalizedTimeoutSeconds() * 1000;
	}

	// One barrier count per entry in the list. await returns once every non-local server has
	// signalled or the wait time has passed.
	Barrier barrier = new Barrier(num, waitMillis);

	for (int i=0; i < num; i++) {
	    ServerSCInfo scInfo = (ServerSCInfo) scInfoList.get(i);
	    if (scInfo != null) {
		ServerCoordinatorDescriptor sd = (ServerCoordinatorDescriptor) scInfo.getCoordinatorDescriptor();

		if (sd.equals(self)) {
		    // The local server needs no remote refresh, so its share of the barrier is released at
		    // once.
		    barrier.signal();
		} else {
		    sd.scheduleRefresh(false, barrier);
		}
	    }
	}

	// wait for the scheduled refreshes to complete
	barrier.await();
    }

    // =================================================================

    static void refreshCheckpoint(long intervalMillis) {
        // Nothing is refreshed until setLatestServerCheckpoint has recorded a first checkpoint.
        ServerCheckpoint serverCheckpoint = getLatestServerCheckpoint();

        // Don't do anything when a server checkpoint has not been performed yet
        if (serverCheckpoint == null) return;

        ServerTransactionManagerImpl tm = getTM();
        long currentTransactionTotalCount = tm.getRuntime().getTransactionTotalCount();

        long currentTimeMillis = System.currentTimeMillis();

        // Both conditions must hold. For example, with a 60000 ms interval, a checkpoint taken 90
        // s ago and totals of 120 now against 118 then, a new checkpoint is stored. With no
        // transactions since the last one, nothing is stored however long ago it was.
        if (currentTimeMillis - getLastCheckpointTimeMillis() > intervalMillis
            && currentTransactionTotalCount - getLastCheckpointTransactionTotalCount() > 0) {
            checkpointServers();
        }
    }

    // =================================================================

    private final void scheduleRefresh(final boolean countToComplete,
                                       final Barrier barrier) {
	if (isDebugNamingEnabled())
	    TraceHelper.trace(
                    new StringBuffer()
                    .append("ServerCoordinatorDescriptor.scheduleRefresh(")
                    .append(getCoordinatorURL()).append(")")
                    .toString());

	synchronized (this) {
	    if (isRefreshScheduled() || isRefreshInProgress()) {
		if (isDebugNamingEnabled())
		    TraceHelper.trace(
                            new StringBuffer()
                            .append("ServerCoordinatorDescriptor.scheduleRefresh(")
                            .append(getCoordinatorURL()).append("): lookup in progress")
                            .toString());
		if (countToComplete) {
		    try {
			if (isDebugNamingEnabled())
			    TraceHelper.trace(
                                    new StringBuffer()
                                    .append("ServerCoordinatorDescriptor.scheduleRefresh(")
                                    .append(getCoordinatorURL())
                                    .append("): waiting for completion...")
                                    .toString());
			// A caller that counts toward a cache refresh waits at most MAX_SERVER_WAIT_MILLIS (5
			// s) for the refresh already under way. It then reports this server as done, whether
			// or not that refresh has finished.
			wait(MAX_SERVER_WAIT_MILLIS);
		    } catch (InterruptedException ie) {
		    }
		    completedServerRefresh();
		}

		if (barrier != null)
		    refreshBarriers.add(barrier);

		return;
	    }

	    long timeSinceLastRefresh = System.currentTimeMillis() - lastRefreshTime;
	    // Refreshes of one server are spaced at least SERVER_REFRESH_INTERVAL_MILLIS (5 s) apart.
	    // For example, a request 3000 ms after the last completion returns here without queuing
	    // anything. lastRefreshTime starts at 0, so the first request always passes.
	    if (timeSinceLastRefresh < SERVER_REFRESH_INTERVAL_MILLIS) {
		if (isDebugNamingEnabled())
		    TraceHelper.trace(
                            new StringBuffer()
                            .append("ServerCoordinatorDescriptor.scheduleRefresh(): "
                                    + "timeSinceLastRefresh = ")
                            .append(timeSinceLastRefresh)
                            .append(" is less than server refresh interval of ")
                            .append(SERVER_REFRESH_INTERVAL_MILLIS).toString());
		if (countToComplete)
		    completedServerRefresh();
		return;
	    }

	    setRefreshScheduled(true);
	}

	// run the refresh on a kernel thread as the kernel identity
	Kernel.execute(new ExecuteRequest() {
	    // The refresh runs on a kernel thread under the kernel identity, because the calling
	    // thread may lack the rights for the naming and MBean calls.
	    public void execute(ExecuteThread thread) throws Exception {
		SecurityServiceManager.runAs(kernelID, kernelID,
                                             new RefreshServerAction(countToComplete, barrier,
                                                                     ServerCoordinatorDescriptor.this));
	    }
	});
    }

    // =================================================================

    void scheduleRefreshBlocking() {
        Barrier barrier = new Barrier(1);
        // One count, released by the refresh that handles this barrier. The caller blocks for at
        // most the barrier's 5 s default.
        scheduleRefresh(false, barrier);
        barrier.await();
    }

    // =================================================================

    private static final void setCacheRefreshing(boolean refreshing) {
	cacheRefreshing = refreshing;
    }

    // ==============================================================

    // Mutator for the latestServerCheckpoint
    static void setLatestServerCheckpoint(TransactionLogger tl, ServerCheckpoint checkpoint) {
	ServerTransactionManagerImpl tm = getTM();
	long currentTransactionTotalCount = tm.getRuntime().getTransactionTotalCount();

        ServerCheckpoint savedCheckpoint = null;
	synchronized (cacheLock) {
	    savedCheckpoint = latestServerCheckpoint;
	    latestServerCheckpoint = checkpoint;
	    lastCheckpointTimeMillis = System.currentTimeMillis();
	    lastCheckpointTransactionTotalCount = currentTransactionTotalCount;
	}
        // The previous checkpoint is released only after the new one is recorded, and outside
        // cacheLock.
        if (savedCheckpoint != null) {
            // There is a previous server checkpoint, release this to reclaim
            // free space
            tl.release(savedCheckpoint);
        }
    }

    // =================================================================

    static final void setPurgeFromCheckpointIntervalSeconds(int interval) {
	purgeFromCheckpointIntervalSeconds = interval;
	if (debugRecovery.isEnabled()) {
            TraceHelper.trace(
                    new StringBuffer()
                    .append("ServerCoordinatorDescriptor.setPurgeFromCheckpointIntervalSecs:")
                    .append(interval).toString());
	}
    }

    // =================================================================

    private final void setRefreshInProgress(boolean flag) {
	refreshInProgress = flag;
    }

    // =================================================================

    private final void setRefreshScheduled(boolean flag) {
	refreshScheduled = flag;
    }

    // =================================================================

    private final void setResources(Set resources) {
	this.resources = resources;
    }

    // =================================================================

    public String toString() {
	StringBuffer buff = new StringBuffer("ServerCoordinatorDescriptor=(");
	buff.append(new StringBuffer().append("CoordinatorURL=").append(coordinatorURL).toString());
	buff.append(", ");
	buff.append("Resources={");
	synchronized (this) {
	    Iterator iter = resources.iterator();
	    while (iter.hasNext()) {
		ResourceDescriptor rd = (ResourceDescriptor) iter.next();
		buff.append(rd.getName());
		if (iter.hasNext()) buff.append(", ");
	    }
	}
	buff.append("}");
	buff.append(")");
	return buff.toString();
    }

    /**
     * Simple class representing the refcount lock to make display of its
     * contents easier
     */
    private class RefCountLock {
	// used only for object id value in debugging
    }

    // =================================================================

    /**
     * Update the resource descriptor to server descriptor cache with
     * the list of new resources registered.
     */
    private final void updateCache(Set newResources) {

	// (for the moment none of the cache servers are dead so comparison
	// of the resources on the cacheLock server and the new list
	// of resources is perfectly accurate).  For the moment
	// do the quick/low overhead thing of:

	if (newResources == null) return;

	synchronized(cacheLock) {
	    // Swap in the new set first, then diff it against the old one. Each added resource is
	    // linked to this server, and each removed one is unlinked, both in ResourceDescriptor and
	    // in resourceToServers.
	    Set oldResources = getResources();

	    // set the resource list for this server
	    setResources(newResources);

	    // first find all the new resources added
	    Set added = complementOfXInY(oldResources, newResources);
	    Iterator iter = added.iterator();
	    while (iter.hasNext()) {
		ResourceDescriptor rd = (ResourceDescriptor) iter.next();
		rd.addSC(this);

		String resourceName = rd.getName();

		// add the server to the lookup to the servers registered
		// for the resource
		Set servers = (Set) resourceToServers.get(resourceName);
		// Per-resource server sets are created on first use. They stay in the map even when they
		// become empty.
		if (servers == null) {
		    servers = new ArraySet();
		    resourceToServers.put(resourceName, servers);
		}
		servers.add(this);

		if (isDebugNamingEnabled())
		    TraceHelper.trace(
                            new StringBuffer()
                            .append("ServerCoordinatorDescriptor.updateCache() resource ")
                            .append(resourceName)
                            .append(" now registered with ")
                            .append(this)
                            .toString());
	    }

	    // now find all items in the old but not the new and remove them
	    Set removed = complementOfXInY(newResources, oldResources);
	    iter = removed.iterator();
	    while (iter.hasNext()) {
		ResourceDescriptor rd = (ResourceDescriptor) iter.next();
		rd.removeSC(this);

		String resourceName = rd.getName();

		// remove the server from the lookup for the resource
		Set servers = (Set) resourceToServers.get(resourceName);
		if (servers != null) {
		    servers.remove(this);
		    if (servers.size() == 0 && isDebugNamingEnabled())
			TraceHelper.trace(
                                new StringBuffer()
                                .append("ServerCoordinatorDescriptor.updateCache() resource ")
                                .append(resourceName)
                                .append(" no longer registered with ")
                                .append(this).toString());
		}
	    }
	}
    }

    // ===================================================================

    static class Barrier {  // package visible

	int count;
	// upper limit time to wait for servers to refresh
	long maxWaitTime = MAX_SERVER_WAIT_MILLIS;

	Barrier(int count) {
	    this.count = count;
	}

	/**
	 * A non-positive maxWaitTime keeps the MAX_SERVER_WAIT_MILLIS default.
	 */
	Barrier(int count, long maxWaitTime) {
	    this.count = count;
	    if (maxWaitTime > 0)
		this.maxWaitTime = maxWaitTime;
	}

	/**
	 * The barrier waits at most once. It returns on the first notification or at the timeout,
	 * without checking count again. If count is already 0, it returns immediately.
	 */
	synchronized void await() {
	    if (count > 0) {
		try {
		    wait(maxWaitTime);
		} catch (InterruptedException e) {
		    // just let it finish
		}
	    }
	}

	/**
	 * Count never goes below zero, so extra signals after release are harmless.
	 */
	synchronized void signal() {
            if (count >0)
                count--;
            if (count == 0)
		notifyAll();
	}
    }

    // =================================================================

    /**
     * Accepts only changes of the registered resource names.
     */
    private static class ResourceNamesFilter implements NotificationFilter {
	public boolean isNotificationEnabled(Notification notification) {
	    // Lets the remote MBean send only resource-name changes. It is installed only for peers at
	    // major version 7 or above.
	    return notification instanceof AttributeChangeNotification
		&& "RegisteredResourceNames".equals(
                        ((AttributeChangeNotification) notification).getAttributeName());
	}
    }

    // =================================================================

    private static class DescriptorsFromConfigAction implements PrivilegedAction {
	DescriptorsFromConfigAction() {}

	public Object run() {
	    // get the descriptors sources
	    Set serverMBeans = Admin.getInstance()
		.getAdminMBeanHome().getMBeansByType("ServerConfig");
	    Iterator iter = serverMBeans.iterator();
	    while (iter.hasNext()) {
		ServerMBean serverMBean = (ServerMBean) iter.next();
		if (serverMBean != null) {
		    ServerCoordinatorDescriptor sd = null;
		    try {
			// this adds the descriptor to the lost server list
			// and tries to refresh it to see if it can become
			// active.
			sd = getOrCreate(serverMBean);
		    } catch (Exception e) {
			// A server whose URL cannot be built is skipped, and the remaining configured servers
			// are still processed.
			if (isDebugNamingEnabled())
			    TraceHelper.trace(
                                    "ServerCoordinatorDescriptor."
                                    + "includeServersFromConfig(): "
                                    + "unable to create "
                                    + "ServerCoordinatorDescriptor", e);
		    }
		}
	    }

	    return null;
	}
    }

    /**
     * The RefreshServerAction uses JNDI lookup to retrieve resources
     * from remote hosts, therefore it must be run in kernel identity.
     * Note: While this action is running, it will suspend the current
     * thread's transaction while it does work.
     */
    class RefreshServerAction implements PrivilegedExceptionAction {

	private boolean countToComplete;
	private Barrier barrier;
	private CoordinatorDescriptor descriptor;

	RefreshServerAction(boolean countToComplete, Barrier barrier,
                            ServerCoordinatorDescriptor descriptor) {
	    this.countToComplete = countToComplete;
	    this.barrier = barrier;
	    this.descriptor = descriptor;
	}

	public Object run() throws Exception {
	    if (isDebugNamingEnabled())
		TraceHelper.trace(
                        new StringBuffer()
                        .append("ServerCoordinatorDescriptor.refreshServer(")
                        .append(coordinatorURL)
                        .append(")")
                        .toString());

	    Set newResources = null;
            NamingEnumeration newResourcesNE = null;
            Environment environment = new Environment();
            TransactionImpl tx = null;

	    synchronized(ServerCoordinatorDescriptor.this) {
		// The barrier is queued only once this refresh is claimed, so the completion block below
		// signals it.
		if (isRefreshInProgress()) {
		    if (isDebugNamingEnabled())
			TraceHelper.trace(
                                new StringBuffer()
                                .append("ServerCoordinatorDescriptor.refreshServer(")
                                .append(coordinatorURL).append(") refresh in progress")
                                .toString());
		    return null;
		}

		if (barrier != null)
		    refreshBarriers.add(barrier);

		setRefreshInProgress(true);
	    }


	    try {
	      try {
                // Suspend the calling thread's transaction so the naming and MBean calls below do
                // not run inside it. The finally block resumes it on every exit path, including
                // the labelled break.
                tx = getTM().internalSuspend();

		// The first refresh, or the first after lostServer, performs initialization inline on this
		// kernel thread.
		if (!initialized) {
		    asyncInit();
		}

		// Without a naming context the server cannot be reached, so it is marked lost.
		Context ictx = getContext();
		if (ictx == null) {
		    synchronized(cacheLock) {
			activeServers.remove(getServerID());
			lostServers.put(getServerID(), descriptor);
		    }
		} else {
		  lookup: {

		    // Outside the local cluster, the JTARuntimeMBean supplies the resource names when
		    // asyncInit obtained it. Otherwise the resources bound in JNDI are listed.
		    boolean mbeanSucceeded = false;
		    // for better performance in the local cluster case
		    if (!inLocalCluster()
			&& jtaRuntimeMBean != null) {

			if (isDebugNamingEnabled())
			    TraceHelper.trace(
                                    new StringBuffer()
                                    .append("ServerCoordinatorDescriptor.refreshServer(): lookup registered "
                                            + "resources via MBean for ")
                                    .append(getServerID())
                                    .toString());

			newResources = nameArray2ResourceDescriptorSet(jtaRuntimeMBean.getRegisteredResourceNames());
			mbeanSucceeded = true;
		    }

		    if (!mbeanSucceeded) {

			if (isDebugNamingEnabled())
			    TraceHelper.trace(
                                    new StringBuffer()
                                    .append("ServerCoordinatorDescriptor.refreshServer(): lookup registered "
                                            + "resources via JNDI for ")
                                    .append(getServerID())
                                    .toString());

			// This lists the names bound under "weblogic.transaction.resources.<serverName>". Each
			// binding name is one registered resource.
			try {
                            // List the resources bound to the naming tree
                            newResourcesNE = ictx.list(
				    new StringBuffer(TX_ROOT)
				    .append(".resources")
				    .append(".")
				    .append(serverName)
				    .toString() );
			} catch (NameNotFoundException nnfe) {
			    // A missing subtree is treated as "no resources". newResources stays null, so the
			    // cached set is kept, but the server is still marked active below.
			    if (isDebugNamingEnabled())
				TraceHelper.trace(
                                        new StringBuffer()
                                        .append("ServerCoordinatorDescriptor.refreshServer(")
                                        .append(coordinatorURL).append(") no " +
                                                "registered resources: ")
                                        .toString(), nnfe);
			} catch (NamingException ne2) {
			    if (isDebugNamingEnabled())
				TraceHelper.trace(
                                        new StringBuffer()
                                        .append("ServerCoordinatorDescriptor.refreshServer(")
                                        .append(coordinatorURL).append(") resources lookup failed: ")
                                        .toString(), ne2);

			    // Any other naming failure marks the server lost and skips the cache update
			    // through the labelled break.
			    synchronized(cacheLock) {
				activeServers.remove(getServerID());
				lostServers.put(getServerID(), descriptor);
			    }

			    break lookup;
			}

			// An empty listing also leaves newResources null, so the existing resource set is not
			// cleared.
			if (newResourcesNE != null && newResourcesNE.hasMore()) {
			    newResources = new ArraySet();
			    while(newResourcesNE.hasMore()) {
				Object obj = newResourcesNE.next();
				if (obj instanceof NameClassPair) {
				    String resourceName = ((NameClassPair) obj).getName();
				    newResources.add(ResourceDescriptor.getOrCreate(resourceName));
				}
			    }
			}
		    }

		    // Reaching this point means the server answered, so it becomes active even when no
		    // resource list was obtained.
		    synchronized(cacheLock) {
			// update the cache
			if (newResources != null)
			    updateCache(newResources);

			// set the srever descriptor to active
			activeServers.put(getServerID(), descriptor);
			lostServers.remove(getServerID());
		    }
		  }
		}
	      } finally {
                getTM().internalResume(tx);
              }
	    } catch (Exception e) {
		if (isDebugNamingEnabled())
		    TraceHelper.trace(
                            new StringBuffer()
                            .append("ServerCoordinatorDescriptor.refreshServer(").append(coordinatorURL)
                            .append(") Exception: ")
                            .toString(), e);
	    } catch (Throwable t) {
	    }

	    // catch up here
	    synchronized(ServerCoordinatorDescriptor.this) {
		// This block runs whether the refresh succeeded, failed or threw, because every exception
		// and throwable is caught above. Without that, a failed refresh would leave
		// refreshScheduled or refreshInProgress set, and scheduleRefresh would refuse to run again
		// for this server.
		setRefreshInProgress(false);
		setRefreshScheduled(false);
		lastRefreshTime = System.currentTimeMillis();
		ServerCoordinatorDescriptor.this.notifyAll();
		// Every barrier queued while this refresh was pending gets one signal here, from both run
		// and scheduleRefresh. The list is then cleared so a later refresh never signals the same
		// barrier twice.
		Iterator iter = refreshBarriers.iterator();
		while (iter.hasNext()) {
		    Barrier barrier = (Barrier) iter.next();
		    barrier.signal();
		}
		refreshBarriers.clear();
	    }

	    if (isDebugNamingEnabled())
		TraceHelper.trace(
                        new StringBuffer()
                        .append("ServerCoordinatorDescriptor.refreshServer(")
                        .append(coordinatorURL)
                        .append(") completed lookup")
                        .toString());

	    if (countToComplete) {
		completedServerRefresh();
	    }

	    return null;
	}
    }

    /**
     * AsyncInitAction queries the Config MBeans for information
     * about the server.  It runs all at once as an Action because
     * it executes on a separate thread, and therefore out of kernel
     * context.
     */
    class AsyncInitAction implements PrivilegedAction {

	private ServerCoordinatorDescriptor descriptor;

	AsyncInitAction(ServerCoordinatorDescriptor descriptor) {
	    this.descriptor = descriptor;
	}

	public Object run() {
	    if (isDebugNamingEnabled())
		TraceHelper.trace(
                        new StringBuffer()
                        .append("ServerCoordinatorDescriptor.asyncInit(): ")
                        .append(coordinatorURL).toString());

	    try {
		// shortcut for sameJVM case
		if (isLocalServer()) {
		    // The local server's MBean comes straight from Admin, with no naming lookup.
		    if (serverMBean == null) {
                        Admin admin = Admin.getInstance();
                        serverMBean = Admin.getLocalServer();
                    }
		} else {
		    // attempt to get the initial context
		    Context ictx = getContext();

		    // If a server in the same domain cannot be reached, its address may have changed. The
		    // URL is rebuilt from the admin server's view of its MBean.
		    if (ictx == null && inLocalDomain()) {
			// reconstruct the coordinatorURL here since we may
			// have a new listen address or port than the one found
			// from the server's config MBean
			ServerMBean adminServerMBean = getServerAdminMBean();
			if (adminServerMBean != null) {
			    try {
				String newCoordinatorURL = getCoordinatorURL(adminServerMBean);
				if (isDebugNamingEnabled())
				    TraceHelper.trace(
                                            new StringBuffer()
                                            .append("ServerCoordinatorDescriptor.asyncInit(): coordinatorURL: ")
                                            .append(coordinatorURL)
                                            .append(" will be replaced by New coordinatorURL: ")
                                            .append(newCoordinatorURL)
                                            .append(" if they are not the same.").toString());
				String newServerURL = getServerURL(newCoordinatorURL);
				// Re-initialize only when the host:port part differs. The context lookup is
				// retried either way.
				if (!(newServerURL.equals(serverURL))) {
				    // If there is a change, re-init
				    init(newCoordinatorURL);
				}
				// retry to get the initial context
				ictx = getContext();
			    } catch (Exception e) {
				if (isDebugNamingEnabled())
				    TraceHelper.trace("ServerCoordinatorDescriptor." +
						      "asyncInit(): unable to get coordinatorURL from "
						      + " Admin ServerMBean", e);
			    }
			}
		    }

		    if (ictx != null) {
			final String serverID = getServerID();
			final String url = coordinatorURL;

			// Register to receive notifications of disconnects
			RJVM rjvm = RemoteHelper.getRJVM(ictx);

			// When the connection to the peer drops, the server is moved to the lost state and its
			// resources are unregistered.
			rjvm.addPeerGoneListener(new PeerGoneListener() {
			    public void peerGone(PeerGoneEvent event) {
				if (isDebugNamingEnabled())
				    TraceHelper.trace(
                                            new StringBuffer()
                                            .append("ServerCoordinatorDescriptor.peerGone(): ")
                                            .append(url).toString());
				lostServer(serverID);
			    }
			});
			if (rjvm instanceof PeerInfoable) {
			    // peerInfo supplies the major version that decides sslOnly and the notification
			    // filter below. It stays null when the RJVM does not provide it.
			    peerInfo = ((PeerInfoable)rjvm).getPeerInfo();
			}

			if (serverMBean == null) {
                            serverMBean = getServerConfigMBean(ictx);
                        }
		    }
		}
		// This shouldn't happen in practice, but just in case
                if (serverMBean == null) {
		    if (isDebugNamingEnabled())
			TraceHelper.trace(
                                new StringBuffer()
                                .append("ServerCoordinatorDescriptor.asyncInit(): unable to get ServerMBean for ")
                                .append(coordinatorURL)
                                .toString());
                    // Every early return leaves initialized false, so the next refresh calls
                    // asyncInit again. The same applies to the returns below.
                    return null;
                }

                // Without a cluster, clusterName stays null and inLocalCluster is false for this
                // server.
                clusterMBean = serverMBean.getCluster();
                if (clusterMBean != null) {
                    clusterName = clusterMBean.getName();
                }

                serverRuntimeMBean = serverMBean.lookupServerRuntime();
                if (serverRuntimeMBean == null) {
		    if (isDebugNamingEnabled())
			TraceHelper.trace(
                                new StringBuffer()
                                .append("ServerCoordinatorDescriptor.asyncInit(): unable to get ServerRuntimeMBean for ")
                                .append(getServerID())
                                .toString());
                    return null;
                }
		if (peerInfo != null) {
		    if (peerInfo.getMajor() > 6
			&& ! serverMBean.isListenPortEnabled()
			&& serverRuntimeMBean.isSSLListenPortEnabled()) {
			// A peer newer than major version 6 that listens only on its SSL port is flagged
			// SSL-only. Without peerInfo the flag stays false.
			sslOnly = true;
		    }
		}

		jtaRuntimeMBean = serverRuntimeMBean.getJTARuntime();
                if (jtaRuntimeMBean == null) {
		    if (isDebugNamingEnabled())
			TraceHelper.trace(
                                new StringBuffer()
                                .append("ServerCoordinatorDescriptor.asyncInit(): unable to get JTARuntimeMBean for ")
                                .append(getServerID())
                                .toString());
                    return null;
                }

		if (!isLocalServer()) {
                    if (isDebugNamingEnabled())
                        TraceHelper.trace(
                                new StringBuffer()
                                .append("adding notification listener for ")
                                .append(getServerID())
                                .toString());

                    NotificationFilter filter = null;
                    // Peers below major version 7, or whose version is unknown, get no filter, and
                    // handleNotification then filters itself. The handback is the server ID.
                    if (peerInfo != null && peerInfo.getMajor() >= 7) {
                        filter = new ResourceNamesFilter();
                    }
                    jtaRuntimeMBean.addNotificationListener(
                            descriptor, filter, getServerID());
	        }
                // This is set only after every lookup and the listener registration have
                // succeeded.
                initialized = true;
		if (isDebugNamingEnabled())
		    TraceHelper.trace("ServerCoordinatorDescriptor.asyncInit(): completed");

	    } catch (Exception e) {
		if (isDebugNamingEnabled())
		    TraceHelper.trace(
                            new StringBuffer()
                            .append("ServerCoordinatorDescriptor.asyncInit(): did not complete."
                                    + " Got unexpected exception: ")
                            .append(StackTraceUtils.throwable2StackTrace(e))
                            .toString(), e);
	    }
	    return null;
	}
    }
}
