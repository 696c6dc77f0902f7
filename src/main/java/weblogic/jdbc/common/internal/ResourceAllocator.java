/*
 * Keeps a bounded pool of database connection environments. Parallel slot arrays record each
 * created resource, whether it is borrowed and when it was created, while a DynaQueue holds the
 * free ones. Reservations check activation, permission and enablement, then take from the free
 * queue, grow the pool by capacityIncrement through the resource factory, or block on the queue;
 * release puts a resource back, optionally testing it against the test table. In pinned-to-thread
 * mode connections are kept in a per-thread ConnectionStore and handed back to the same thread. A
 * five-second scheduled trigger shrinks the pool toward recent usage and periodically tests idle
 * connections, and static maps register each pool by name or name@application.
 */
package weblogic.jdbc.common.internal;

import java.rmi.Remote;
import java.security.AccessController;
import java.security.Principal;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Stack;

import javax.management.AttributeChangeNotification;
import javax.management.InstanceNotFoundException;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.naming.Context;

import weblogic.common.ConnectDeadException;
import weblogic.common.ConnectDisabledException;
import weblogic.common.ResourceException;
import weblogic.common.T3ResourceDef;
import weblogic.common.T3ResourceFactory;
import weblogic.common.internal.DynaQueue;
import weblogic.common.internal.LogOutputStream;
import weblogic.common.internal.QueueFullException;
import weblogic.jdbc.JDBCLogger;
import weblogic.jdbc.common.Pool;
import weblogic.kernel.AuditableThread;
import weblogic.kernel.ResettableThreadLocal;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.ManagementException;
import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.JDBCConnectionPoolMBean;
import weblogic.management.configuration.JDBCDataSourceFactoryMBean;
import weblogic.management.descriptors.application.weblogic.JdbcConnectionPoolMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.ConnectionCheckParamsMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.ConnectionFactoryMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.ConnectionParamsMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.ConnectionPropertiesMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.DriverParamsMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.ParameterMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.PoolParamsMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.PreparedStatementMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.SizeParamsMBean;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.AuthorizationManager;
import weblogic.security.service.JDBCResource;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.RealmAdapterAclResource;
import weblogic.security.service.SecurityService;
import weblogic.security.service.SecurityServiceManager;
import weblogic.server.ServerLifecycleException;
import weblogic.t3.srvr.T3Srvr;
import weblogic.time.common.Schedulable;
import weblogic.time.common.ScheduledTriggerDef;
import weblogic.time.common.Scheduler;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.common.Trigger;
import weblogic.time.common.Triggerable;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;
import weblogic.utils.StackTraceUtils;
import weblogic.utils.collections.ConcurrentHashMap;

/**
 * Implements Pool for callers, NotificationListener so it can register on its configuration bean,
 * and both Schedulable and Triggerable, so one object computes its next run time and also performs
 * the periodic work.
 */
public final class ResourceAllocator implements Pool,
        T3ResourceDef,
        NotificationListener,
        Schedulable,
        Triggerable,
        Remote {

    //
    // Fields
    //
    public static final boolean DELETE_CONFIG_MBEAN_ON_SHUTDOWN = true;
    public static final boolean NO_DELETE_CONFIG_MBEAN_ON_SHUTDOWN = false;
    public static final String RESERVE = "reserve";
    public static final String RESET = "reset";
    public static final String SHRINK = "shrink";
    public static final String ADMIN = "admin";
    private AuthorizationManager am = null;
    /**
     * Kernel identity obtained once at class load; used to look up the caller's current subject
     * and as the identity under which the runtime MBean is unregistered at shutdown.
     */
    private static final AuthenticatedSubject kernelId = getKernelID();
    /**
     * Holds created resources that are not lent out. Its size is set from actualArraySize, so a
     * put beyond that raises QueueFullException, which makeResources and release treat as slots
     * and queue disagreeing.
     */
    protected DynaQueue resourcesFree;
    /**
     * Resources created by this pool, one per slot.
     */
    protected Object resourcesAllocated[] = null;
    /**
     * Whether the resource in each slot is currently borrowed.
     */
    protected boolean resourcesBorrowed[];
    /**
     * Creation time of the resource in each slot.
     */
    protected long resourcesCreated[];
    protected String url = null;
    protected String driver = null;
    protected int size = 0;
    protected int capacity = 1;
    /**
     * Length of the slot arrays; both constructors set it equal to capacity, and only growArrays
     * increases it.
     */
    protected int actualArraySize = 1;
    protected int capacityIncrement = 1;
    protected int initialCapacity = 0;
    /**
     * Ring buffer of per-tick borrowed counts: poolHistCollected counts filled entries until it
     * reaches poolHistorySize, after which oldestUsageCount points at the entry to overwrite next.
     */
    protected int poolHistorySize = 0;
    protected int poolUseHistory[] = null;
    protected int poolHistCollected = 0;
    protected int oldestUsageCount = 0;
    protected int runningAverage = 0;
    protected int lastUsageCount = 0;
    /**
     * Wait statistics: waiters is the number of threads currently blocked in reserveConnection,
     * waitersHigh its peak, longestWaitSecs the longest completed wait rounded to seconds, and
     * usersHigh the peak borrowed count seen when a reservation succeeds.
     */
    protected int waiters = 0;
    protected int waitersHigh = 0;
    protected int usersHigh = 0;
    protected int longestWaitSecs = 0;
    protected T3ResourceFactory rf = null;
    protected String poolName = null;
    protected String appName = null;
    protected String aclName = null;
    protected Properties props = null;
    /**
     * requested counts real reservations, released counted releases, created resources made by the
     * factory, and recycled resources destroyed by shrinking.
     */
    protected int requested = 0;
    protected int released = 0;
    protected int created = 0;
    protected int recycled = 0;
    protected boolean allowShrinking = false;
    /**
     * Shrink interval in five-second ticks and the countdown toward the next shrink; shrinkTime
     * decrements the countdown and restores it from the interval.
     */
    private int shrinkCycles = 0;
    private int shrinkCount = 0;
    private int waitSecs = 0;
    /**
     * Cleared by disable and set by enable; only real reservations check it, so internal probes
     * still reach connections of a disabled pool.
     */
    private boolean enabled = true;
    private Context ctx = null;
    private weblogic.logging.LogOutputStream log = null;
    private String testTable = null;
    private boolean testOnRelease = false;
    private boolean testOnReserve = false;
    private int testRefreshMinutes = 5;
    private int leakedConnCount = 0;
    /**
     * connectTime over connectCount gives the average delay reported by getConnectionDelayTime;
     * refreshCount counts attempted refreshes and refreshedCount those that returned normally.
     */
    private long connectTime = 0;
    private long connectCount = 0;
    private long refreshCount = 0;
    private long refreshedCount = 0;
    /**
     * Reservations throw until this is true; the descriptor constructor leaves it false and the
     * configuration-bean constructor sets it.
     */
    private boolean active = false;
    /**
     * Registry of live pools: plain names go in pools, application-scoped ones in appPools under
     * name@appName, so pool orders in application shop is stored as orders@shop.
     */
    private static final Map pools = new ConcurrentHashMap();
    private static final Map appPools = new ConcurrentHashMap();
    
    //
    // When true, a connection flagged as infected gets a soft
    // refresh of its underlying physical connection when it is
    // returned to the pool.
    //
    public boolean replaceExposedDBMSConnections = true;

    private ConnectionPoolRuntimeMBeanImpl rmbean;
    // Extra getInfo() keys
    public static final int WAITERCOUNT = -1000;
    public static final int WAITERHIGHCOUNT = -1001;
    public static final int WAITTIMEHIGH = -1002;

    private static boolean verbose = false;

    // debug categories
    private static DebugCategory debugConn =
            Debug.getCategory("weblogic.JDBCConn");
    private static LogOutputStream logger = new LogOutputStream("JDBC");

    private JDBCConnectionPoolMBean jdbcConfMBean = null;

    /**
     * Capacity forced on pinned-to-thread pools in place of the configured maximum; the slot
     * arrays and free queue are allocated at this size.
     */
    private static final int MAX_CAPACITY_FOR_PINNED_POOL = 4096;
    /**
     * Supplies each thread one ConnectionStore shared by every pinned pool; inside it, connections
     * are keyed by pool instance.
     */
    private static ConnectionThreadLocal connections =
            new ConnectionThreadLocal();

    private boolean nativeXA = false;
    /**
     * When set, reservations are served from the calling thread's ConnectionStore and releases go
     * back there instead of to the shared free queue.
     */
    private boolean pinnedToThread = false;
    // When set, pinned connections are reserved while holding the pool
    // lock and the periodic trigger does no shrinking or testing.
    private boolean createConnectionInline = false;

    /**
     * Scheduled trigger driving the periodic shrinking and connection testing.
     */

    private ScheduledTriggerDef std = null;

    // Actually do the timer counting on trigger execution
    private int secondsCounter = 0;

    private ObjectName objName = null;

    //
    // Constructors
    //

    public ResourceAllocator(String appName, JdbcConnectionPoolMBean poolBean,
                             JDBCDataSourceFactoryMBean factoryBean)
            throws ResourceException {
        // Builds a pool from an application descriptor: settings are read from nested descriptor
        // beans, each level skipped when null, and the factory bean fills in URL, driver and
        // properties only where the descriptor left them unset. The authorization manager is
        // fetched first because every reservation goes through checkAdminPermissions.
        am = (AuthorizationManager)SecurityServiceManager.getSecurityService(
                kernelId, "weblogicDEFAULT", SecurityService.ServiceType.AUTHORIZE);

        int delaytime = 0;
        int stmtCacheSize = 0;
        // Local value; the field of the same name is only set later through setCycles.
        int shrinkCycles = 0;
        this.appName = appName;

        Object rsrcCap = null;
        Object cap = null;
        Object capIncrement = null;
        Object initialCap = null;
        Object Driver = null;
        Object Url = null;
        Object loginDelay = null;

        // Periodic refresh testing stays off unless the connection check parameters turn it on,
        // unlike the field default of 5.
        testRefreshMinutes = 0;

        try {
            poolBean.addNotificationListener(this, null, appName);
        } catch (java.lang.IllegalArgumentException iae) {
            iae.printStackTrace();
        }

        if (poolBean != null) {
            poolName = poolBean.getDataSourceName();
            PoolParamsMBean poolParams = poolBean.getPoolParams();
            if (poolParams != null) {
                SizeParamsMBean sizeParams = poolParams.getSizeParams();
                if (sizeParams != null) {
                    capacity = sizeParams.getMaxCapacity();
                    capacityIncrement = sizeParams.getCapacityIncrement();
                    initialCapacity = sizeParams.getInitialCapacity();
                    this.allowShrinking = sizeParams.isShrinkingEnabled();
                    // Converts minutes to five-second ticks, twelve per minute: a 10-minute shrink
                    // period gives 120 ticks, later used both as the history length and as the
                    // shrink interval.
                    shrinkCycles = sizeParams.getShrinkPeriodMinutes() * 12; // 1 - every 5 secs
                }
                delaytime = poolParams.getLoginDelaySeconds();
                ConnectionCheckParamsMBean checkParams = poolParams.getConnectionCheckParams();
                if (checkParams != null) {
                    this.testRefreshMinutes = checkParams.getRefreshMinutes();
                    this.testTable = checkParams.getTableName();
                    this.testOnRelease = checkParams.isCheckOnReleaseEnabled();
                    this.testOnReserve = checkParams.isCheckOnReserveEnabled();
                }
            }
            DriverParamsMBean dparams = poolBean.getDriverParams();
            if (dparams != null) {
                PreparedStatementMBean psm = dparams.getPreparedStatement();
                if (psm != null) {
                    stmtCacheSize = psm.getCacheSize();
                }
            }
            ConnectionFactoryMBean factory = poolBean.getConnectionFactory();
            if (factory != null) {
                ConnectionPropertiesMBean connProps = factory.getConnectionProperties();
                if (connProps != null) {
                    this.url = connProps.getUrl();
                    this.driver = connProps.getDriverClassName();
                    ConnectionParamsMBean params = connProps.getConnectionParams();
                    if (params != null) {
                        ParameterMBean[] pmamMBean = params.getParameters();
                        if (pmamMBean != null) {
                            // Descriptor parameters are put first, so they win over factory
                            // defaults, which mergeDefaultProps adds only for missing keys.
                            mergeProps(pmamMBean);
                        }
                    }
                }
            }
        }

        if (factoryBean != null) {

            // The factory bean is a fallback: it supplies URL and driver only when the descriptor
            // left them null.
            if (this.url == null)
                this.url = factoryBean.getURL();
            if (this.driver == null)
                this.driver = factoryBean.getDriverClassName();
            Map fbProps = factoryBean.getProperties();
            if (fbProps != null) {
                mergeDefaultProps(fbProps);
            }
        }

        // Guarantees a non-null props for the option lookups below even when neither bean supplied
        // parameters.
        if (this.props == null) {
            this.props = new Properties();
        }

        if (verbose)
            System.out.println("Pinned: props: " + this.props);

        // This particular XA data source driver with nativeXA set to true, in either spelling,
        // forces pinned, inline-creation mode: capacity becomes the pinned maximum, growth is one
        // at a time and nothing is pre-created.
        if ( "oracle.jdbc.xa.client.OracleXADataSource".equals(this.driver) && ("true".equalsIgnoreCase(this.props.getProperty("nativeXA")) || "true".equalsIgnoreCase(this.props.getProperty("NativeXA"))) ) {
            this.pinnedToThread = true;
            this.createConnectionInline = true;
            this.nativeXA = true;

            this.capacity = MAX_CAPACITY_FOR_PINNED_POOL;
            this.capacityIncrement = 1;
            this.initialCapacity = 0;
        } else {
            // The PinnedToThread and CreateConnectionInline options are read
            // from, and removed from, the pool properties.
            if ("true".equalsIgnoreCase((String)this.props.remove("PinnedToThread")) || "true".equalsIgnoreCase((String)this.props.remove("pinnedToThread"))) {
                this.pinnedToThread = true;
                this.capacity = MAX_CAPACITY_FOR_PINNED_POOL;
            }

            // Inline creation sets growth to one and the initial size to zero; it is independent
            // of PinnedToThread, though only pinned reservations take the pool lock around
            // creation.
            if ("true".equalsIgnoreCase((String)this.props.remove("CreateConnectionInline")) || "true".equalsIgnoreCase((String)this.props.remove("createConnectionInline"))) {        
                this.createConnectionInline = true;
                this.capacityIncrement = 1;
                this.initialCapacity = 0;
            }
        }

        // The slot arrays are sized to the final capacity, so a pinned pool allocates
        // MAX_CAPACITY_FOR_PINNED_POOL slots up front.
        actualArraySize = capacity;
        initResourceArrays(poolName, actualArraySize);

        log = new weblogic.logging.LogOutputStream("JDBC Pool "+poolName);

        // Runs after all sizes and test options are settled, since it clamps capacityIncrement and
        // rejects an initial size above the maximum.
        checkSettings();

        // History length and shrink interval both equal the shrink period in ticks.
        setHistorySize(shrinkCycles);
        setCycles(shrinkCycles);
        allowShrinking(allowShrinking);

        try {
            // Any failure building the factory is rethrown as a ResourceException carrying only
            // the message text.
            rf = ConnectionPool.getResourceFactory(poolName, this.appName, driver, url, delaytime, 0, stmtCacheSize, props);
        } catch (Exception e) {
            throw new ResourceException("Could not create ResourceFactory for " +
                    poolName + ": " + e.toString());
        }

        // finishInit registers the pool and pre-creates initialCapacity resources; the pool is
        // then left inactive, so reservations throw until activate is called.
        finishInit();
        active = false;
    }


    public ResourceAllocator(JDBCConnectionPoolMBean poolBean, Properties props,
                             T3ResourceFactory factory)
            throws ResourceException {

        // Builds a pool from a server configuration bean with caller-supplied properties and
        // factory; unlike the descriptor form it keeps the bean, reads the failure thresholds and
        // activates itself at the end.
        am = (AuthorizationManager)SecurityServiceManager.getSecurityService(
                kernelId, "weblogicDEFAULT", SecurityService.ServiceType.AUTHORIZE);

        this.capacity = poolBean.getMaxCapacity();
        this.capacityIncrement = poolBean.getCapacityIncrement();
        this.initialCapacity = poolBean.getInitialCapacity();
        this.poolName = poolBean.getName();
        this.testRefreshMinutes = poolBean.getRefreshMinutes();
        this.testTable = poolBean.getTestTableName();
        this.testOnRelease = poolBean.getTestConnectionsOnRelease();
        this.testOnReserve = poolBean.getTestConnectionsOnReserve();
        this.aclName = poolBean.getACLName();
        this.url = poolBean.getURL();
        this.driver = poolBean.getDriverName();
        this.props = props;

        if (verbose)
            System.out.println("Pinned: props: " + this.props);

        // Same driver and option handling as the descriptor constructor; here driver and props
        // must be non-null because methods are called on them directly.
        if ( this.driver.equals("oracle.jdbc.xa.client.OracleXADataSource") && ("true".equalsIgnoreCase(this.props.getProperty("nativeXA")) || "true".equalsIgnoreCase(this.props.getProperty("NativeXA"))) ) {
            this.pinnedToThread = true;
            this.createConnectionInline = true;
            this.nativeXA = true;

            this.capacity = MAX_CAPACITY_FOR_PINNED_POOL;
            this.capacityIncrement = 1;
            this.initialCapacity = 0;
        } else {
            // The PinnedToThread and CreateConnectionInline options are read
            // from, and removed from, the pool properties.
            if ("true".equalsIgnoreCase((String)this.props.remove("PinnedToThread")) || "true".equalsIgnoreCase((String)this.props.remove("pinnedToThread"))) {
                this.pinnedToThread = true;
                this.capacity = MAX_CAPACITY_FOR_PINNED_POOL;
            }

            if ("true".equalsIgnoreCase((String)this.props.remove("CreateConnectionInline")) || "true".equalsIgnoreCase((String)this.props.remove("createConnectionInline"))) {
                this.createConnectionInline = true;
                this.capacityIncrement = 1;
                this.initialCapacity = 0;
            }
        }

        actualArraySize = capacity;
        try {
            poolBean.addNotificationListener(this, null, this.poolName);
        } catch (java.lang.IllegalArgumentException iae) {
            iae.printStackTrace();
        }

        initResourceArrays(poolName, actualArraySize);

        this.allowShrinking = poolBean.isShrinkingEnabled();

        int shrinkCycles = poolBean.getShrinkPeriodMinutes() * 12; // 1 - every 5 secs
        setHistorySize(shrinkCycles);
        setCycles(shrinkCycles);

        this.log = new weblogic.logging.LogOutputStream("JDBC Pool "+poolName);

        checkSettings();

        this.rf = factory;
        this.jdbcConfMBean = poolBean;

        finishInit();
        // Thresholds for the failure counters: count_to_disable_pool refresh failures disable the
        // pool and count_to_flush_pool test failures close and reopen all connections; zero turns
        // either mechanism off.
        this.count_to_disable_pool = poolBean.getCountOfRefreshFailuresTillDisable();

        this.count_to_flush_pool = poolBean.getCountOfTestFailuresTillFlush();

        // A positive disable threshold with no refresh period turns on a five-minute refresh, so
        // the periodic test can feed the refresh-failure counter.
        if (this.count_to_disable_pool > 0 && this.testRefreshMinutes <= 0) this.testRefreshMinutes = 5;
        active = true;
    }



    public String
    aclName() {
        return aclName;
    }

    /* Activate pool for use */
    public void
    activate() {
        active = true;
    }

    /* Add pool name/ResourceAllocator mapping */
    public static void
    addPool(String name, String appName, ResourceAllocator pool) {
        // Uses the same key scheme as getPool and removePool; registering a second pool under the
        // same key replaces the first.
        if (appName == null) pools.put(name, pool);
        else appPools.put(name+"@"+appName, pool);
    }

    public static void
    addPool(String name, ResourceAllocator pool) {
        addPool(name, null, pool);
    }

    /**
     * Tell this pool whether or not to shrink.
     * Shrinking frees up resources.
     */
    public void
    allowShrinking(boolean value) {
        allowShrinking = value;
    }


    /**
     * In inline mode connections are only flagged for refresh and testing on next use, so pinned
     * users are not broken. Otherwise each borrowed connection is destroyed, its slot emptied and
     * size reduced, then as many new ones are created; a failure to replenish is logged, not
     * thrown, so disable still completes.
     */
    private synchronized void
    bootOffCurrentUsersAndReplaceConns() {
        //
        // If connections are created inline we can't go off and
        // cause a break for all those pinned users but we can
        // force a hard refresh upon next use.
        //
        int i;
        if ( createConnectionInline ) {
            for (i=0; i<actualArraySize; i++){
                ConnectionEnv conn =
                        (ConnectionEnv)resourcesAllocated[i];
                if (conn == null) continue;

                if (createConnectionInline) conn.setRefreshNeeded(true);
                conn.setTestNeeded(true);
            }
            return;
        }

        int needrep = 0;
        for (i=0; i<actualArraySize; i++){
            if (resourcesBorrowed[i]) {
                ((ConnectionEnv)resourcesAllocated[i]).destroy(true);
                needrep++;
                size--;

                resourcesBorrowed[i] = false;
                resourcesAllocated[i] = null;
            }
        }
        try {
            if (needrep>0) {
                makeResources(needrep);
            }
        } catch (Exception e) {
            JDBCLogger.logReplenishFailed(poolName, needrep);
        }
    }

    /**
     * A null subject means the caller's current subject. Pools with an ACL name are checked
     * against that ACL for the given action; others against a JDBC resource named by
     * getResourceName, so application pools are checked as name@app. Denial throws
     * ResourceException.
     */
    private void
    checkAdminPermissions(String type, AuthenticatedSubject subject)
            throws ResourceException {
        if (subject == null)
            subject = SecurityServiceManager.getCurrentSubject(kernelId);
        if (aclName != null) {
            RealmAdapterAclResource jdbcr = new RealmAdapterAclResource(type, aclName);
            if (!am.isAccessAllowed(subject, jdbcr, null)) {
                throw new ResourceException("Access not allowed");
            }
        } else {
            JDBCResource jdbcr = new JDBCResource(null, null,
                    "ConnectionPool", getResourceName(),
                    type);
            if (!am.isAccessAllowed(subject, jdbcr, null)) {
                throw new ResourceException("Access not allowed");
            }
        }
    }

    /**
     * Normalizes and validates configuration: an increment below 1 becomes 1, an initial size
     * above the maximum fails, and any form of testing without a test table fails. A negative
     * refresh period is logged and replaced by 5 minutes instead of being rejected.
     */
    private void
    checkSettings() throws ResourceException {
        if (capacityIncrement < 1)
            capacityIncrement = 1;

        if (initialCapacity > capacity) {
            throw new ResourceException( "Connection pool " + poolName +
                    ": initial size (" + initialCapacity+
                    ") is greater than maximum size (" + capacity + ")");
        }

	    if ((testOnRelease || testOnReserve || (testRefreshMinutes > 0))
	    	&& (testTable == null)) {
	    	
	        throw new ResourceException("Test table must be specifed for "
		    + poolName + " with 'test connection on reserve' or "
		    + "'test connection on release' or 'refresh minutes' set "
		    + "higher than 0.");
	    }

        try {
            if (testRefreshMinutes < 0) {
                throw new Exception("Refresh period cannot be negative");
            } else if (testRefreshMinutes == 0) {
                JDBCLogger.logPoolTest(poolName);
            } else {
                JDBCLogger.logPoolTestPeriod(poolName, testRefreshMinutes);
            }
        } catch (Exception e) {
            JDBCLogger.logPoolTestPeriodFail(poolName, testRefreshMinutes);
            testRefreshMinutes = 5;
        }
    }

    /**
     * Closes the underlying JDBC connection of every slot but leaves slots and queue untouched, so
     * the environments stay in the pool; an empty slot throws inside the try and is passed over.
     */
    private synchronized void
    closeAllConnections() throws Exception {
        int i=0;
        for (i=0; i<actualArraySize; i++){
            ConnectionEnv allocated = (ConnectionEnv)resourcesAllocated[i];
            try {
                allocated.conn.jconn.close();
            } catch (Exception ex) {
            }
        }
    }

    public void
    deactivate() {
        active = false;
    }

    /**
     * Requires admin permission, marks the pool disabled so real reservations throw
     * ConnectDisabledException, and disables each created environment; with dropUsers, borrowed
     * connections are also destroyed and replaced.
     */
    private void
    disable(boolean dropUsers) throws Exception {
        checkAdminPermissions("admin", null);

        JDBCLogger.logDisable(poolName,
                SecurityServiceManager.getCurrentSubject(kernelId).toString());
        enabled = false;
        for (int i=0; i<actualArraySize; i++){
            if (resourcesAllocated[i] != null) {
                ((ConnectionEnv)resourcesAllocated[i]).disable();
            }
        }
        if (dropUsers) {
            bootOffCurrentUsersAndReplaceConns();
        }
    }

    public void
    disableDroppingUsers() throws Exception {
        disable(true);
    }
    public void
    disableFreezingUsers() throws Exception {
        disable(false);
    }

    /**
     * Closes free connections first; a hard shutdown then closes borrowed ones and clears their
     * slots. On a soft shutdown any slot still borrowed makes this throw ServerLifecycleException
     * after the free connections are already closed.
     */
    private synchronized void
    disposeOfConnections(boolean shutdownHard) throws Exception  {
        Object obj;
        int i;
        while (!resourcesFree.empty()) {
            obj = resourcesFree.get();
            try {ConnectionEnv cenv = (ConnectionEnv)obj;
                cenv.conn.jconn.close();
            } catch (Exception ex) {
            }
        }

        if (shutdownHard) {
            for (i=0; i<actualArraySize; i++) {
                if (resourcesBorrowed[i]){
                    ConnectionEnv used = (ConnectionEnv)resourcesAllocated[i];
                    try {used.conn.jconn.close();} catch (Exception ex) {}
                    resourcesBorrowed[i] = false;
                    resourcesAllocated[i] = null;
                }
            }
        }
        for (i=0; i<actualArraySize; i++) {
            if (resourcesBorrowed[i]) {
                throw new ServerLifecycleException("JDBC: Connection Pool "+poolName+
                        " still in use");
            }
        }
        while (!resourcesFree.empty()) {
            obj = resourcesFree.get();
            try {ConnectionEnv cenv = (ConnectionEnv)obj;
                cenv.conn.jconn.close();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Clears the automatic-disable flag first; then, after the permission check, records enabled
     * in props and, only if the pool was disabled, re-enables each environment.
     */
    public void
    enable() throws ResourceException {
        // If we have been disabled via too many refresh failures
        // and now we are asked to enable it again, we need
        // to clear out the counter and reenble.
        this.disabled_because_of_reset_fails = false;
        checkAdminPermissions("admin", null);

        JDBCLogger.logEnable(poolName,
                SecurityServiceManager.getCurrentSubject(kernelId).toString());

        // Written even when the pool is already enabled, so props shows the flag after any
        // permitted enable call.
        props.put("enabled", "true");

        if (enabled) {
            // all done
            return;
        }
        for (int i=0; i<actualArraySize; i++){
            if (resourcesAllocated[i] != null) {
                ((ConnectionEnv)resourcesAllocated[i]).enable();
            }
        }

        enabled = true;
    }

    /**
     * Registration comes first, so the pool can be found by name even if creating its initial
     * resources then throws. After the runtime MBean exists, the test table is probed once, a
     * status of 1 meaning the query fails even on a refreshed connection, and the five-second
     * updater is started.
     */
    private void
    finishInit() throws ResourceException {
        addPool(poolName, appName, this);

        // Create 'initial size' resources in the pool
        makeResources(initialCapacity);

        try {
            this.rmbean = new ConnectionPoolRuntimeMBeanImpl(this);
        }
        catch (ManagementException re) {
            throw new ResourceException("Failed to create runtime mbean for '" + poolName + "'", re);
        }

        if (getTestTableStatus(testTable)==1) {
            JDBCLogger.logMissingTestTableWarning(poolName, testTable);
        }
        startUpdater();
    }

    /**
     * Empties the slot before destroying the environment; callers adjust size and the free queue
     * themselves.
     */
    private synchronized void
    freeResource(Object obj, int i) {
        resourcesBorrowed[i] = false;
        resourcesCreated[i] = 0;
        resourcesAllocated[i] = null;
        ((ConnectionEnv)obj).destroy(true);
    }

    public JDBCConnectionPoolMBean getConfigMBean() {
        return this.jdbcConfMBean;
    }

    /**
     * Average connect time per measured connection, in the unit getConnectTime reports; 0 before
     * any measurement, and three connects totalling 900 give 300.
     */
    public int getConnectionDelayTime() {
        int tmp = 0;
        if (this.connectCount >0 ) {
            tmp = (int)(this.connectTime/this.connectCount);
        }
        return tmp;
    }

    /**
     * Counts borrowed slots directly, so slots claimed by makeResources while their resource is
     * being created are included.
     */
    public int getCurrentActiveConnections() {
        int curActiveConn = 0;
        for (int i=0; i<actualArraySize; i++){
            if (resourcesBorrowed[i]) curActiveConn++;
        }
        return curActiveConn;
    }

    public int getCurrentWaitingForConnection() {
        return waiters;
    }

    public String getDriverVersion() {
        return driver;
    }

    /**
     * Attempted minus completed refreshes: refreshCount is incremented before each refresh and
     * refreshedCount only after it returns, so every refresh that throws adds one.
     */
    public int getFailuresToReconnectCount() {
        return (int)(this.refreshCount - this.refreshedCount);
    }

    public int getHighWaterActiveConnections() {
        return usersHigh;
    }

    public int getHighWaterWaitingForConnection() {
        return this.waitersHigh;
    }

    /**
     * Integer selector used by the trigger, 0 for current size and 1 for initial capacity, and by
     * other callers; 6 gives outstanding reservations as requested minus released, and any unknown
     * selector yields -1.
     */
    public int
    getInfo(int access) {
        switch (access) {
            case 0:
                return size;
            case 1:
                return initialCapacity;
            case 2:
                return capacity;
            case 3:
                return capacityIncrement;
            case 4:
                return requested;
            case 5:
                return released;
            case 6:
                return requested-released;
            case 7:
                return created;
            case 8:
                return recycled;
            case 9:
                return runningAverage;
            case 10:
                return lastUsageCount;
            case 11:
                return lastUsageCount;
            case WAITERCOUNT:
                return waiters;
            case WAITERHIGHCOUNT:
                return waitersHigh;
            case WAITTIMEHIGH:
                return longestWaitSecs;
            case 12:
                return enabled? 1 : 0;
        }
        return -1;
    }

    private static AuthenticatedSubject
    getKernelID() {
        return (AuthenticatedSubject)AccessController.doPrivileged(
                PrivilegedActions.getKernelIdentityAction()
        );
    }


    /**
     * Return the number of leaked connections counted for this pool.
     * @return integer count of leaked connections in this pool
     */
    public int getLeakedConnectionCount() {
        return this.leakedConnCount;
    }

    public int getLongestWaitSeconds() {
        return longestWaitSecs;
    }

    public int
    getMaxCapacity() {
        return capacity;
    }

    public String
    getName() {
        return poolName;
    }

    /**
     * Get My unique MBean name
     */
    public ObjectName getObjectName() {
        return objName;
    }

    /* Get the named pool */
    public static ResourceAllocator
    getPool(String name) {
        return getPool(name, null);
    }

    /* Get the named pool */
    public static ResourceAllocator
    getPool(String name, String appName) {
        if (appName == null) return (ResourceAllocator)pools.get(name);
        else return (ResourceAllocator)appPools.get(name+"@"+appName);
    }

    public boolean getPoolState() {
        return this.enabled;
    }

    /* Get all pools */
    public static ResourceAllocator[] getPools() {
        // Copies plain pools first, then application pools, each in its map's iteration order.
        ResourceAllocator[] myPools = new ResourceAllocator[pools.size()+appPools.size()];

        Collection c = pools.values();
        Collection ac = appPools.values();

        Iterator i = c.iterator();
        Iterator j = ac.iterator();
        int count = 0;

        while (i.hasNext()) {
            myPools[count++] = (ResourceAllocator)i.next();
        }

        while (j.hasNext()) {
            myPools[count++] = (ResourceAllocator)j.next();
        }

        return myPools;
    }

    /**
     * Sums over the resources currently in slots, so the total falls when shrinking or shutdown
     * destroys a connection.
     */
    public int getPrepStmtCacheHitCount() {
        int hc = 0;
        for (int i=0; i<resourcesAllocated.length; i++) {
            ConnectionEnv ce = (ConnectionEnv)resourcesAllocated[i];
            if (ce != null) {
                hc += (int)ce.getPrepStmtCacheHits();
            }
        }
        return hc;
    }

    public int getPrepStmtCacheMissCount() {
        int mc = 0;
        for (int i=0; i<resourcesAllocated.length; i++) {
            ConnectionEnv ce = (ConnectionEnv)resourcesAllocated[i];
            if (ce != null) {
                mc += (int)ce.getPrepStmtCacheMisses();
            }
        }
        return mc;
    }

    public Properties
    getProperties()
            throws ResourceException {
        // Requires admin permission and returns the pool's own Properties object, so changes made
        // by the caller affect this pool.
        checkAdminPermissions("admin", null);
        return props;
    }

    public T3ResourceFactory
    getResourceFactory() {
        return rf;
    }

    public String getResourceName() {
        return (appName==null) ? poolName : poolName+"@"+appName;
    }

    public ConnectionPoolRuntimeMBeanImpl getRuntimeMBean() {
        return this.rmbean;
    }

    public String getRuntimeName() {
        return "JDBC Connection Pool '"+poolName+"'";
    }


    public String getTestTableName() {
        return testTable;
    }
    /**
     * Probes the test table with a connection taken without waiting or counting: 0 means the test
     * passed, possibly after one refresh; 1 the refreshed connection still failed; 2 no table is
     * set; 3 no connection could be reserved; 4 the refresh itself failed. A value starting with
     * SQL and a space runs the rest as SQL, otherwise select count(*) from the table.
     */
    public synchronized int getTestTableStatus(String tableTest) {

        int testStatus = 0; /* Good Test */
        ConnectionEnv cenv = null;
        boolean savedTestOnReserve = this.testOnReserve;

        if ((tableTest == null) || (tableTest.trim().equals(""))) {
            /* We have no expected object */
            testStatus = 2;
        }

        if (testStatus==0) {
            try {
                cenv = (ConnectionEnv)reserveUnused();
            } catch(Exception e) {
                /* We have no valid connection object to work with */
                testStatus = 3;
            }
        }

        if (testStatus==0) {
            try {
                // We have a connection object so try it
                if (tableTest.indexOf("SQL ") == 0) {
                    cenv.test(tableTest.substring(4));
                } else {
                    cenv.test("select count(*) from "+tableTest);
                }
                zeroTestFailCount();

            } catch (Exception ex) {
                // something is wrong with this connection so let's get rid of it
                // by resetting and calling it again.
                incrementTestFailCount();
                try {
                    resetThisOne(cenv);
                    // Let's try it again to validate a good connection
                    try {
                        if (tableTest.indexOf("SQL ") == 0) {
                            cenv.test(tableTest.substring(4));
                        } else {
                            cenv.test("select count(*) from "+tableTest);
                        }
                        zeroTestFailCount();
                    } catch (Exception hx3) {
                        // the refreshed connection still fails the test
                        incrementTestFailCount();
                        testStatus = 1;
                    }
                } catch (Exception hx2) {
                    // can't even recover the connection
                    testStatus = 4;
                }
            }
        }
        // Released with count false, so the probe changes neither the released statistic nor
        // triggers test-on-release.
        if (cenv!=null) release(cenv, false);
        this.testOnReserve = savedTestOnReserve;
        return testStatus;
    }

    public int
    getTotalConnections() {
        // Every factory creation plus every refresh that completed counts as a connection made.
        return (int)(created+this.refreshedCount);
    }

    /**
     * Enlarges the free queue and the three slot arrays by growby, copying existing entries into
     * the new arrays and leaving added slots empty.
     */
    private synchronized void
    growArrays(int growby) {
        int i;
        if (growby <= 0) return;
        resourcesFree.resize(growby);
        actualArraySize += growby;
        Object[] tmpRA = new Object[actualArraySize];
        boolean[] tmpRAB = new boolean[actualArraySize];
        long[] tmpRAC = new long[actualArraySize];
        for (i=0; i<capacity; i++) {
            tmpRA[i] = resourcesAllocated[i];
            tmpRAB[i] = resourcesBorrowed[i];
            tmpRAC[i] = resourcesCreated[i];
        }
        for (i=capacity; i<actualArraySize; i++) {
            tmpRA[i] = null;
            tmpRAB[i] = false;
            tmpRAC[i] = 0L;
        }
        resourcesAllocated = tmpRA;
        resourcesBorrowed = tmpRAB;
        resourcesCreated = tmpRAC;
    }

    public void
    handleNotification(Notification notification, Object handback) {
        if (notification instanceof AttributeChangeNotification) {
            AttributeChangeNotification ain = (AttributeChangeNotification)notification;
        }
    }

    public synchronized void
    incrementLeakedConnectionCount() {
        this.leakedConnCount++;
    }
    /**
     * reset_fail_count tracks refresh failures toward count_to_disable_pool and test_fail_count
     * test failures toward count_to_flush_pool; a successful refresh or test zeroes the matching
     * counter.
     */
    private int reset_fail_count = 0;
    private int count_to_disable_pool = 0;
    private boolean disabled_because_of_reset_fails = false;
    private int test_fail_count = 0;
    private int count_to_flush_pool = 0;
    /**
     * With a positive threshold, counts refresh failures; on reaching it the count resets and the
     * pool is disabled without dropping users, and further failures are ignored while so disabled
     * until zeroResetFailCount re-enables it. With threshold 3 the third failure disables.
     * Exceptions from disabling, a permission denial included, are swallowed.
     */
    private void incrementResetFailCount() {
        if (this.count_to_disable_pool >0){
            if (this.disabled_because_of_reset_fails) return;
            this.reset_fail_count++;
            if (this.reset_fail_count >= this.count_to_disable_pool){
                this.reset_fail_count=0;
                // we are exceeding the allowable fail count
                // so lets just disable the pool.
                this.disabled_because_of_reset_fails=true;
                try {this.disableFreezingUsers();}catch(Exception iii){}
            }
        }
    }
    /**
     * With a positive threshold, counts test failures and at the threshold flushes the pool by
     * disabling it, closing every underlying connection and enabling it again. Rechecking the
     * count inside the lock means that when several threads reach the threshold together only the
     * first performs the flush; the rest find zero.
     */
    private void incrementTestFailCount() {
        if (this.count_to_flush_pool >0){
            this.test_fail_count++;
            if (this.test_fail_count >= this.count_to_flush_pool){
                synchronized (this){
                    if (this.test_fail_count != 0) {
                        this.test_fail_count=0;
                        // we are exceeding the allowable fail count
                        // so lets flush the pool's connections.
                        try {this.disableFreezingUsers();}catch(Exception iii){}
                        try {this.closeAllConnections();}catch(Exception iii3){}
                        try {this.enable();}catch(Exception iii2){}
                    }
                }
            }
        }
    }

    /**
     * Perform several initialization steps related to managing the
     * pool's contents.
     */
    private void initResourceArrays(String name, int capacity) {
        // All four structures get the same length, so a slot index found in one is valid in the
        // others.
        resourcesFree = new DynaQueue(this.poolName,capacity);
        resourcesAllocated = new Object[capacity];
        resourcesBorrowed = new boolean[capacity];
        resourcesCreated = new long[capacity];
    }

    public boolean isCreateConnectionInline() {
        return this.createConnectionInline;
    }

    public boolean isNativeXA() {
        return this.nativeXA;
    }

    public boolean isPinnedToThread() {
        return this.pinnedToThread;
    }

    /**
     * Keep a history of use over time to compute the running average.
     * Return that value so that it can be used in other computations.
     */
    public int
    maintainUseAverage(){
        // Records the current borrowed count in the ring buffer, then averages the filled entries:
        // samples 2, 4 and 6 average 4. Returns the larger of that average and the current count,
        // so the trigger never shrinks below what is in use right now.
        synchronized (this) {
            lastUsageCount=0;
            int i;
            for (i=0; i<capacity; i++) {
                if (resourcesBorrowed[i]) { lastUsageCount++; }
            }
            if (poolHistCollected < poolHistorySize) {
                poolUseHistory[poolHistCollected++] = lastUsageCount;
            } else {
                // Once the buffer is full, oldestUsageCount cycles through every index,
                // overwriting the oldest sample each time.
                poolUseHistory[oldestUsageCount++] = lastUsageCount;
            }
            if (oldestUsageCount == poolHistorySize) {
                oldestUsageCount = 0;
            }
        }
        runningAverage = 0;
        for (int i=0; i<poolHistCollected; i++) {
            runningAverage += poolUseHistory[i];
        }
        runningAverage /= poolHistCollected;
        return Math.max(runningAverage, lastUsageCount);
    }

    /*
      * Make N resources for pool by calling resource factory.
      * @param count the integer number of resources to create.
      */
    private void
    makeResources(int count)
            throws ResourceException {
        // Creates up to count resources, stopping early without error once size reaches capacity
        // or no empty slot remains. Each round claims an empty slot by marking it borrowed, so
        // concurrent callers cannot pick the same slot, then creates the resource, then publishes
        // it to slot and queue. A factory failure frees the claimed slot and propagates; resources
        // made in earlier rounds stay.
        int i = 0;
        int j;
        boolean found;
        int freeI;
        while (i < count) {
            found = false;
            freeI = -1;
            if (size < capacity) {
                // size is compared to capacity outside the lock; the slot search inside it is what
                // guarantees a slot is actually free.
                synchronized (this) {
                    for (j=0; j<capacity; j++) {
                        if (!resourcesBorrowed[j] && (resourcesAllocated[j] == null))
                        {
                            // Slot reserved while its resource is being created.
                            resourcesBorrowed[j] = true;
                            found=true;
                            freeI=j;
                            break;
                        }
                    }
                }
                if ( !found ) { break; }
            } else {
                break;
            }
            Object newResource = null;
            // The factory call runs under the pool lock, so other reservers and releasers wait
            // while each connection is being created.
            synchronized (this) {
                try {
                    newResource = rf.createResource();
                    ConnectionEnv newEnv = (ConnectionEnv)newResource;
                    newEnv.setResourceAllocator(this);

                    // Only positive connect times enter the average reported by
                    // getConnectionDelayTime.
                    if (newEnv.getConnectTime()>0) {
                        this.connectCount++;
                        this.connectTime += newEnv.getConnectTime();
                    }
                } catch (ResourceException e) {
                    resourcesBorrowed[freeI] = false;
                    throw(e);
                }
            }

            if (verbose) {
                System.out.println("ResourceAllocator: makeResources() "
                        + "resource " + newResource
                        + " made available #"+freeI+" as " + newResource);
            }

            synchronized (this) {
                resourcesAllocated[freeI] = newResource;
                resourcesBorrowed[freeI] = false;
                resourcesCreated[freeI]=System.currentTimeMillis();
                try {
                    // On overflow the slot is rolled back before failing, so the claimed slot does
                    // not stay borrowed.
                    resourcesFree.put(newResource);
                } catch (QueueFullException qfe) {
                    resourcesAllocated[freeI] = null;
                    resourcesBorrowed[freeI] = false;
                    resourcesCreated[freeI] = 0;
                    throw new ResourceException("Queue full prematurely.");
                }
                ++size;
                created++;
                i++;
            }
        }
    }

    /**
     * Finds the slot holding exactly this object, by identity, marks it borrowed and returns its
     * index, or -1 when the object is in no slot.
     */
    private synchronized int
    markBorrowed(Object c) {
        int i;
        for (i = 0; i < actualArraySize; i++) {
            if (resourcesAllocated[i] == c) {
                resourcesBorrowed[i] = true;
                if (verbose) {
                    System.out.println("ResourceAllocator: markBorrowed: reserved "
                            + "resource: '" + i + "' as: '"
                            + c + "'");
                }
                return i;
            }
        }
        return -1;
    }

    /**
     * Adds a factory property only when the key is absent, so descriptor parameters already merged
     * keep their values.
     */
    private void
    mergeDefaultProps(Map fbProps) {

        if (props == null) {
            props = new Properties();
        }

        for (Iterator i=fbProps.keySet().iterator(); i.hasNext(); ) {
            Object key = i.next();
            if (!props.containsKey(key))
                props.put(key, fbProps.get(key));
        }
    }

    /**
     * Overwrites existing keys, so descriptor parameters win over any earlier value.
     */
    private void
    mergeProps(ParameterMBean[] pmamMBean) {

        if (props == null) {
            props = new Properties();
        }

        for (int i=0; i<pmamMBean.length; i++) {
            props.put(pmamMBean[i].getParamName(), pmamMBean[i].getParamValue());
        }
    }

    public void
    refreshResources() throws ResourceException {
        reset();
    }

    public void
    release(Object c) {
        // Public releases always count and can trigger test-on-release.
        release(c, true);
    }

    /**
     * count is false for the internal probes from getTestTableStatus and the periodic trigger, so
     * they neither increment released nor trigger test-on-release; pinned releases ignore it.
     */
    private void
    release(Object c, boolean count) {
        int i;

        // Pinned connections never return to the shared queue: they go into a ConnectionStore, the
        // releasing thread's own when it owns the connection, otherwise the owner's, so that
        // thread's next reservation pops it.
        if (pinnedToThread) {
            ConnectionEnv env = (ConnectionEnv)c;

            if (env.getOwner() == Thread.currentThread()) {
                env.cleanup();

                if (verbose) System.out.println("Pinned: Release pinned connection " + env + " with thread " + Thread.currentThread());
                if (env.infected && replaceExposedDBMSConnections) {
                    // Infected connections trigger a soft refresh.
                    try {
                        env.refresh();
                    } catch (Exception e) {}
                }
                // Pinned test-on-release retries once after a refresh; if that also fails the
                // connection is flagged rather than discarded, so its next reservation refreshes
                // or retests it.
                if ( testOnRelease && testTable!=null && !testTable.equals("") ) {
                    try {
                        if (testTable.indexOf("SQL ") == 0) {
                            env.test(testTable.substring(4));
                        } else {
                            env.test("select count(*) from "+testTable);
                        }
                    } catch (Exception ex) {

                        // something is wrong with this connection so let's get rid of it
                        // by resetting and calling it again.
                        try {
                            env.refresh();
                            if (testTable!=null && !testTable.equals("")) {
                                if (testTable.indexOf("SQL ") == 0) {
                                    env.test(testTable.substring(4));
                                } else {
                                    env.test("select count(*) from "+testTable);
                                }
                            }
                        } catch (Exception ex1) {
                            // something is seriously wrong with this connection so
                            // flag it to be refreshed and tested on next use
                            if (createConnectionInline) env.setRefreshNeeded(true);
                            env.setTestNeeded(true);
                        }
                    }
                }

                // Returns this thread's store, created by initialValue on first access.
                ConnectionStore cs = (ConnectionStore)this.connections.get();
                if (cs == null) {
                    throw new RuntimeException("WLS ResettableThreadLocal is broken.");

                }
                cs.put(this, env);

            } else {
                if (verbose) System.out.println("Pinned: Release other thread's connection: " + env);
                if (debugConn.isEnabled() && logger != null) {
                    String s = env.getStackTrace();
                    s += StackTraceUtils.throwable2StackTrace(new Exception("Pinned: " + Thread.currentThread() + " release other's conn " + env));
                    logger.debug(s);
                }
                // The current thread is not the owner of the connection. So first mark the connection as
                // being dirty (the refreshNeeded flag), and then add it back to the owner thread's
                // connection store to be reused by that thread.
                if (createConnectionInline) env.setRefreshNeeded(true);
                else env.cleanup();
                env.setTestNeeded(true);

                // Looks up the owner thread's store; the owner must be an AuditableThread or the
                // cast throws ClassCastException.
                ConnectionStore cs = (ConnectionStore)this.connections.get((AuditableThread)env.getOwner());
                if (cs == null) {
                    throw new RuntimeException("WLS ResettableThreadLocal is broken.");

                }
                cs.put(this, env);
            }
            return;
        }

        // Non-pinned path: cleanup errors are ignored, then under the lock the slot is found by
        // identity, the resource queued and unmarked. Releasing an object in no slot, or one
        // already free, throws Error.
        try {
            try {
                ConnectionEnv ce = (ConnectionEnv)c;
                ce.cleanup();
            } catch (Exception ex) {
            }

            boolean found = false;
            boolean tester = false;
            synchronized (this) {
                for (i = 0; i < actualArraySize; i++) {
                    if (resourcesAllocated[i] == c) {
                        found=true;
                        if (resourcesBorrowed[i]) {
                            resourcesFree.put(c);
                            resourcesBorrowed[i] = false;
                            if (count) released++;
                            // Without test-on-release the method returns right after queuing; with
                            // it, the loop breaks out so the test runs outside the lock, after the
                            // connection is already back in the free queue.
                            if (testTable!=null && testOnRelease && count) {
                                if (testTable == null | testTable.equals("")) {
                                    JDBCLogger.logPoolTestReleaseNoTable(poolName);
                                } else {
                                    // we are testing on release
                                    tester = true;
                                    break;
                                }
                            }
                            return;
                        } else {
                            throw new Error(i+" Was already released:" + c);
                        }
                    }
                }
            }
            if (!found) {
                throw new Error("Not an allocated resource:" + c);
            } else {
                ConnectionEnv ce = (ConnectionEnv)c;
                // This point is reached only when the loop broke out for testing, so an infected
                // connection gets a soft refresh in place of the release test.
                if (ce.infected &&
                        replaceExposedDBMSConnections) {
                    // soft refresh connections flagged as infected
                    try {
                        ce.refresh();
                    } catch (Exception dummy1) {
                    }
                    return;
                }
                if (tester) {
                    try {
                        if (testTable.indexOf("SQL ") == 0) {
                            ce.test(testTable.substring(4));
                        } else {
                            ce.test("select count(*) from "+testTable);
                        }
                        zeroTestFailCount();
                    } catch (Exception ex) {
                        // something is wrong with this connection so let's get rid of it
                        // by resetting and calling it again.
                        incrementTestFailCount();
                        if (testTable.indexOf("SQL ") == 0) {
                            JDBCLogger.logTestTableFailed1(poolName, testTable.substring(4), StackTraceUtils.throwable2StackTrace(ex));
                        } else {
                            JDBCLogger.logTestTableFailed2(poolName, testTable, StackTraceUtils.throwable2StackTrace(ex));
                        }
                        try {
                            // A failed test refreshes the connection in place; a failed refresh
                            // counts toward automatic disabling and is logged, and the connection
                            // stays in the free queue either way.
                            resetThisOne(ce);
                        } catch (Exception hx) {
                            incrementResetFailCount();
                            // something is seriously wrong with this connection so let's report.
                            JDBCLogger.logRefreshFailed(hx);
                        }
                    }
                    return;
                }
            }
        } catch (QueueFullException qfe) {
            // With slots and queue sized alike a put cannot overflow, so overflow is treated as
            // fatal.
            throw new Error("Queue was full and should not have been.");
        }
    }

    /* Remove pool name/ResourceAllocator mapping */
    public static void
    removePool(String name) {
        removePool(name, null);
    }

    /* Remove pool name/ResourceAllocator mapping */
    public static void
    removePool(String name, String appName) {
        if (appName == null) pools.remove(name);
        else appPools.remove(name+"@"+appName);
    }

    public Object
    reserve()
            throws ResourceException {
        // Each public reserve variant ends in reserve with subject, wait, timeout and real;
        // variants taking a Principal ignore it and use the caller's current subject.
        return reserve(SecurityServiceManager.getCurrentSubject(kernelId));
    }

    public Object
    reserve(Principal principal)
            throws ResourceException {
        return reserve(SecurityServiceManager.getCurrentSubject(kernelId), true, 0);
    }

    public Object
    reserve(AuthenticatedSubject subject)
            throws ResourceException {
        return reserve(subject, true, 0);
    }

    private Object
    reserve(AuthenticatedSubject subject, boolean wait, int timeoutSecs)
            throws ResourceException {
        return reserve(subject, wait, timeoutSecs, true);
    }

    /**
     * Activation is checked before permission, and enablement only for real reservations, so
     * internal probes still reach connections of a disabled pool. Pinned pools go to the
     * per-thread path.
     */
    private Object
    reserve(AuthenticatedSubject subject, boolean wait, int timeoutSecs,
            boolean real)
            throws ResourceException {
        if (!active) {
            throw new ResourceException("Pool has not been activated");
        }
        checkAdminPermissions("reserve", subject);
        if (real) {
            if (!enabled) {
                throw new ConnectDisabledException(
                        "Connection pool has been administratively disabled");
            }
        }

        if (pinnedToThread) {
            return reservePinnedConnection(subject, wait, timeoutSecs, real);
        } else {
            return reserveConnection(subject, wait, timeoutSecs, real);
        }
    }

    /**
     * Three stages: take a free resource at once; otherwise, for a real reservation, create
     * capacityIncrement more and try again; otherwise, if waiting is allowed, block on the queue.
     * A non-real request never grows or waits and fails at once on an empty queue.
     */
    private Object
    reserveConnection(AuthenticatedSubject subject, boolean wait, int timeoutSecs,
                      boolean real)
            throws ResourceException {
        Object ret = null;
        if ((ret = resourcesFree.get())!=null) {
            markBorrowed(ret);
            if (real) requested++;
            // A failed test refreshes the connection; if the refresh also fails the connection is
            // released and ConnectDeadException is thrown with the nested cause.
            if (testOnReserve) {
                if ( this.testTable == null | this.testTable.equals("") ) {
                    JDBCLogger.logPoolTestNoTable(poolName);
                } else {
                    ConnectionEnv ce = (ConnectionEnv)ret;
                    try {
                        if (this.testTable.indexOf("SQL ") == 0) {
                            ce.test(testTable.substring(4));
                        } else {
                            ce.test("select count(*) from "+testTable);
                        }
                        zeroTestFailCount();
                    } catch (Exception ex) {
                        // something is wrong with this connection so let's get rid of it
                        // by resetting and calling it again.
                        incrementTestFailCount();
                        if (testTable.indexOf("SQL ") == 0) {
                            JDBCLogger.logTestTableFailed1(poolName, testTable.substring(4), StackTraceUtils.throwable2StackTrace(ex));
                        } else {
                            JDBCLogger.logTestTableFailed2(poolName, testTable, StackTraceUtils.throwable2StackTrace(ex));
                        }
                        try { resetThisOne(ce); } catch (Exception hx) {
                            incrementResetFailCount();
                            // something is seriously wrong with this connection so let's report.
                            JDBCLogger.logRefreshFailed(hx);
                            release(ret, real); // release it again
                            if (hx instanceof ResourceException) {
                                throw new ConnectDeadException("Refreshing this bad pool connection failed", ((ResourceException)hx).getNestedException());
                            } else {
                                throw new ConnectDeadException("Refreshing this bad pool connection failed", hx);
                            }
                        }
                    }
                }
            }
            // The recount is skipped once usersHigh equals the slot count, since the peak cannot
            // rise further.
            if (actualArraySize>usersHigh) {
                int ut = 0;
                for (int i=0; i<actualArraySize; i++) {
                    if (resourcesBorrowed[i]) ut++;
                }
                if (ut>usersHigh) usersHigh = ut;
            }
            return ret;
        } else {
            if (!real) throw new ResourceException("No available connections in pool "+poolName);
            // Creation may add fewer than capacityIncrement resources, or none at capacity, in
            // which case get returns null and the code goes on to wait.
            makeResources(capacityIncrement);
            if ((ret = resourcesFree.get())!=null) {
                markBorrowed(ret);
                requested++;
                if (testOnReserve) {
                    if ( this.testTable == null | this.testTable.equals("") ) {
                        JDBCLogger.logPoolTestNoTable(poolName);
                    } else {
                        ConnectionEnv ce = (ConnectionEnv)ret;
                        try {
                            if (this.testTable.indexOf("SQL ") == 0) {
                                ce.test(testTable.substring(4));
                            } else {
                                ce.test("select count(*) from "+testTable);
                            }
                            zeroTestFailCount();
                        } catch (Exception ex) {
                            // something is wrong with this connection so let's get rid of it
                            // by resetting and calling it again.
                            incrementTestFailCount();
                            if (testTable.indexOf("SQL ") == 0) {
                                JDBCLogger.logTestTableFailed1(poolName, testTable.substring(4), StackTraceUtils.throwable2StackTrace(ex));
                            } else {
                                JDBCLogger.logTestTableFailed2(poolName, testTable, StackTraceUtils.throwable2StackTrace(ex));
                            }
                            try { resetThisOne(ce); } catch (Exception hx) {
                                incrementResetFailCount();
                                // something is seriously wrong with this connection so let's report.
                                JDBCLogger.logRefreshFailed(hx);
                                release(ret, real); // release it again
                                if (hx instanceof ResourceException) {
                                    throw new ConnectDeadException("Refreshing this bad pool connection failed", ((ResourceException)hx).getNestedException());
                                } else {
                                    throw new ConnectDeadException("Refreshing this bad pool connection failed", hx);
                                }
                            }
                        }
                    }
                }
                if (actualArraySize>usersHigh) {
                    int ut = 0;
                    for (int i=0; i<actualArraySize; i++) {
                        if (resourcesBorrowed[i]) ut++;
                    }
                    if (ut>usersHigh) usersHigh = ut;
                }
                return ret;
            }
            if (!wait) {
                throw new ResourceException("No available connections in pool "+poolName);
            }
        }

        // Wait for a connection to be released back to the pool.

        long waitStart = System.currentTimeMillis();
        // waiters is raised before blocking and lowered in finally, so the count stays correct
        // when the wait times out, throws or the test below throws.
        try {
            waiters++;

            if (waiters > this.waitersHigh) {
                this.waitersHigh = waiters;
            }

            // A positive timeout waits at most that many seconds, 30 becoming 30000 ms; zero or
            // negative waits with no limit.
            if (timeoutSecs > 0)
                ret = resourcesFree.getW(timeoutSecs*1000);
            else
                ret = resourcesFree.getW();
            if (ret != null) {

                // We have reserved a connection so lets mark it claimed byu us.
                markBorrowed(ret); requested++;

                // It may have taken awhile for us to find an available connection so lets update
                // the longest wait time stat counter
                int ws = (int)(System.currentTimeMillis()-waitStart+500)/1000;
                // ws rounds the elapsed wait to the nearest second: 2499 ms gives 2 and 2500 ms
                // gives 3.
                if (ws>longestWaitSecs) {
                    longestWaitSecs = ws;
                }
                if (testOnReserve) {
                    if (testTable == null | testTable.equals("")) {
                        JDBCLogger.logPoolTestNoTable(poolName);
                    } else {
                        ConnectionEnv ce = (ConnectionEnv)ret;
                        try {
                            if (testTable.indexOf("SQL ") == 0) {
                                ce.test(testTable.substring(4));
                            } else {
                                ce.test("select count(*) from "+testTable);
                            }
                            zeroTestFailCount();
                        } catch (Exception ex) {
                            // something is wrong with this connection so let's get rid of it
                            // by resetting and calling it again.
                            incrementTestFailCount();
                            if (testTable.indexOf("SQL ") == 0) {
                                JDBCLogger.logTestTableFailed1(poolName, testTable.substring(4), StackTraceUtils.throwable2StackTrace(ex));
                            } else {
                                JDBCLogger.logTestTableFailed2(poolName, testTable, StackTraceUtils.throwable2StackTrace(ex));
                            }
                            try { resetThisOne(ce); } catch (Exception hx) {
                                incrementResetFailCount();
                                // something is seriously wrong with this connection so let's report.
                                JDBCLogger.logRefreshFailed(hx);
                                // After waiting, a failed refresh throws a plain ResourceException
                                // instead of ConnectDeadException.
                                release(ret, true); // release it again
                                throw new ResourceException("Refreshing this bad pool connection failed");
                            }
                        }
                    }
                }

                // Hey this may also be a higher user count so lets update that stat as well.
                if (actualArraySize>usersHigh) {
                    int ut = 0;
                    for (int i=0; i<actualArraySize; i++) {
                        if (resourcesBorrowed[i]) ut++;
                    }
                    if (ut>usersHigh) usersHigh = ut;
                }
            }
        } finally {
            waiters--;
        }
        // A null after waiting is reported as disabled if the pool was disabled meanwhile,
        // otherwise as none available.
        if (ret == null) {
            if (!enabled) {
                throw new ConnectDisabledException("Connection pool has been disabled");
            } else {
                throw new ResourceException("None available");
            }
        }
        return ret;
    }

    public Object
    reserveNoWait()
            throws ResourceException {
        return reserveNoWait(SecurityServiceManager.getCurrentSubject(kernelId));
    }

    public Object
    reserveNoWait(Principal principal)
            throws ResourceException {
        return reserve(SecurityServiceManager.getCurrentSubject(kernelId), false, 0);
    }

    public Object
    reserveNoWait(AuthenticatedSubject subject)
            throws ResourceException {
        return reserve(subject, false, 0);
    }

    /**
     * If the calling thread's store holds a connection for this pool it is popped and, when
     * flagged or under test-on-reserve, cleaned up and tested with one refresh-and-retry;
     * otherwise one comes from the shared pool, under the pool lock in inline mode. Either way the
     * current thread is recorded as owner, which release compares against.
     */
    private Object
    reservePinnedConnection(AuthenticatedSubject subject, boolean wait, int timeoutSecs, boolean real) throws ResourceException {
        ConnectionStore cs = (ConnectionStore)connections.get();
        if (cs == null) {
            throw new RuntimeException("WLS ResettableThreadLocal is broken.");
        }

        ConnectionEnv env = null;
        env = (ConnectionEnv)cs.get(this);
        if (env == null) {
            if (createConnectionInline) {
                synchronized (this) {
                    env = (ConnectionEnv)reserveConnection(subject, wait, timeoutSecs, real);
                }
            } else {
                env = (ConnectionEnv)reserveConnection(subject, wait, timeoutSecs, real);
            }

            // A connection from the shared queue may carry a refresh flag set by reset or a
            // cross-thread release, so it is refreshed before first use on this thread.
            if (env.isRefreshNeeded()) {
                env.refresh(false);
                env.setRefreshNeeded(false);
                if (verbose) System.out.println("Pinned: Forcefully refresh connection: " + env);
            }

            if (verbose) System.out.println("Pinned: Pinned " + env + " to thread " + Thread.currentThread());
        } else {
            if (env.isRefreshNeeded()) {
                env.cleanup();
                env.setRefreshNeeded(false);
                if (verbose) System.out.println("Pinned: Forcefully refresh connection: " + env);
            }

            // Tests on every reuse under test-on-reserve, or once after a flag; with no test table
            // the test is skipped but both flags are still cleared. If the retest fails the
            // connection is flagged for refresh and ResourceException is thrown.
            if (testOnReserve || env.isTestNeeded()) {
                // we need to test the connection
                if (testTable != null && !testTable.equals("")) {
                    try {
                        if (testTable.indexOf("SQL ") == 0) {
                            env.test(testTable.substring(4));
                        } else {
                            env.test("select count(*) from "+testTable);
                        }
                    } catch (Exception ex) {
                        // something is wrong with this connection so let's
                        // refresh it and test it again.
                        env.refresh();
                        if (testTable != null && !testTable.equals("")) {
                            try {
                                // test again
                                if (testTable.indexOf("SQL ") == 0) {
                                    env.test(testTable.substring(4));
                                } else {
                                    env.test("select count(*) from "+testTable);
                                }
                            } catch(Exception e) {
                                // something is seriously wrong with this connection so we tag it
                                env.setRefreshNeeded(true);

                                throw new ResourceException("Can not create a connection to DBMS");
                            }
                        }
                    }
                }
                env.setRefreshNeeded(false);
                env.setTestNeeded(false);
            }

            if (verbose) System.out.println("Pinned: Reserved pinned connection " + env + " with thread " + Thread.currentThread());
        }

        env.setOwner(Thread.currentThread());
        return env;
    }

    private Object
    reserveUnused() throws ResourceException {
        // Internal probe reservation: no wait, no growth, no change to requested, and allowed
        // while the pool is disabled.
        return reserve(SecurityServiceManager.getCurrentSubject(kernelId), false, 0, false);
    }

    /**
     * The limit applies only after taking a free resource and growing the pool have both failed.
     */
    public Object reserveWaitSecs(int secs)
            throws ResourceException {
        return reserveWaitSecs(SecurityServiceManager.getCurrentSubject(kernelId), secs);
    }

    public Object
    reserveWaitSecs(Principal principal, int secs)
            throws ResourceException {
        return reserve(SecurityServiceManager.getCurrentSubject(kernelId), true, secs);
    }

    public Object
    reserveWaitSecs(AuthenticatedSubject subject, int secs)
            throws ResourceException {
        return reserve(subject, true, secs);
    }

    /**
     * Requires reset permission. In inline mode connections are only flagged for refresh and test
     * on next use; otherwise every created connection is refreshed at once, borrowed or not,
     * updating its creation time and the refresh and connect statistics. A refresh that throws
     * stops the loop and propagates, leaving later slots as they were.
     */
    public synchronized void
    reset()
            throws ResourceException {
        checkAdminPermissions("reset", null);
        JDBCLogger.logReset(
                poolName,
                SecurityServiceManager.getCurrentSubject(kernelId).toString()
        );
        int i;

        if ( this.createConnectionInline ) {
            for (i=0; i<resourcesAllocated.length; i++) {
                ConnectionEnv conn = (ConnectionEnv)resourcesAllocated[i];
                if (conn != null) {
                    if (createConnectionInline) conn.setRefreshNeeded(true);
                    conn.setTestNeeded(true);
                }
            }
            return;
        }

        for (i=0; i<resourcesAllocated.length; i++) {
            ConnectionEnv conn = (ConnectionEnv)resourcesAllocated[i];
            if (conn != null) {
                this.refreshCount++;
                conn.refresh();
                resourcesCreated[i]=System.currentTimeMillis();
                this.refreshedCount++;
                if (conn.getConnectTime()>0) {
                    this.connectCount++;
                    this.connectTime += conn.getConnectTime();
                }
            }
        }
    }
    /**
     * Refreshes only the slot holding this exact object; success zeroes the refresh-failure count,
     * which may re-enable a pool disabled by repeated failures. An object in no slot leaves
     * everything unchanged.
     */
    private void resetThisOne(Object obje)
            throws ResourceException {
        int i;
        for (i=0; i<resourcesAllocated.length; i++) {
            ConnectionEnv conn = (ConnectionEnv)resourcesAllocated[i];
            if (conn != null && conn == obje) {
                this.refreshCount++;
                conn.refresh();
                zeroResetFailCount();
                resourcesCreated[i]=System.currentTimeMillis();
                this.refreshedCount++;
                if (conn.getConnectTime()>0) {
                    this.connectCount++;
                    this.connectTime += conn.getConnectTime();
                }
            }
        }
    }

    // Scheduling method
    public long schedule(long timeCurrent) {
        // constantly reschedule us
        return timeCurrent+5000;
    }

    /**
     * Set For the ConfigurationMBean for this pool
     */
    public void setConfigurationMBean(JDBCConnectionPoolMBean jcmb) {
        this.jdbcConfMBean = jcmb;
    }

    /**
     * Set number of cycles between releases.
     * @param cycles integer number of resource checks in one time block.
     */
    public void
    setCycles(int cycles) {
        // Restoring the countdown to the full period means the first shrink comes a whole period
        // after this call.
        shrinkCycles = cycles;
        shrinkCount = shrinkCycles;
    }

    /**
     * Set history size for collecting historic connection usage data.
     * @param size integer size of collection array in number of time blocks recorded.
     */
    public void
    setHistorySize(int size) {
        poolHistorySize = size;
        if (poolHistorySize > 0) {
            poolUseHistory = new int[poolHistorySize];
        }
    }

    /**
     * Changes only the shrink floor and the value getInfo reports; no resources are created.
     * Pinned pools reject it.
     */
    public void setInitialCapacity(int count) {
        if (pinnedToThread)
            throw new RuntimeException("This feature is not supported with PinnedToThread connection pooling algorithm.");

        initialCapacity = count;
    }

    public void setObjectName(ObjectName objName) {
        this.objName = objName;
    }

    public void setResourceFactory(T3ResourceFactory factory) {
    }

    /**
     * Shrink the pool down to its initial capacity or current usage.
     */
    public void
    shrink() throws ResourceException {
        // Administrative shrink passes satisfyMax true, so it ignores the running average and
        // keeps only the larger of initialCapacity and the borrowed count.
        checkAdminPermissions("shrink", null);
        shrink_internal(true);
    }

    /**
     * Counts down one tick per call and returns true once every shrinkCycles calls: with 120
     * cycles, every 120th call, ten minutes at five-second ticks. With zero cycles every call
     * returns true.
     */
    private boolean
    shrinkTime() {
        shrinkCount--;
        if (shrinkCount <= 0) {
            shrinkCount = shrinkCycles;
            return true;
        }
        return false;
    }

    /**
     * Target size is the larger of initialCapacity and the borrowed count, raised to
     * runningAverage for automatic shrinks; free resources are destroyed one at a time until size
     * reaches it or the queue is empty. With size 10, initial 2, 3 borrowed and average 5, an
     * automatic shrink removes 5 and an administrative one 7.
     */
    public synchronized void
    shrink_internal(boolean satisfyMax)
            throws ResourceException {
        int i,j;
        Object c;
        j = 0;
        int goodcount = -1;
        Object dest = null;

        for (i = 0; i < actualArraySize; i++) {
            if (resourcesBorrowed[i]) {
                j++;
            }
        }

        int sizet = Math.max(initialCapacity, j);
        if (!satisfyMax)
            sizet = Math.max(sizet, runningAverage);

        while ( size > sizet ) {
            c = null;
            c = resourcesFree.get();
            if (c==null) {
                break;
            }
            dest = null;
            // markBorrowed only finds the slot index for freeResource, which clears the mark
            // again.
            goodcount = markBorrowed(c);
            freeResource(c, goodcount);
            recycled++;
            size--;
        }
    }

    /**
     * Order: permission check, disable without dropping users, close connections (a soft shutdown
     * throws there while any is borrowed, leaving the pool registered), remove from the pool map,
     * unregister the runtime MBean as the kernel identity, cancel the timer, and, when doDel is
     * set and a configuration bean exists, delete the admin bean for this pool, ignoring one
     * already gone.
     */
    private synchronized void
    shutdown(boolean shutdownHard, boolean doDel) throws Exception {
        checkAdminPermissions("admin", null);
        JDBCLogger.logShutdown(
                poolName,
                SecurityServiceManager.getCurrentSubject(kernelId).toString()
        );
        disable(false);
        disposeOfConnections(shutdownHard);
        removePool(poolName, appName);
        SecurityServiceManager.runAs(kernelId, kernelId, new java.security.PrivilegedExceptionAction() {
            public Object run() throws Exception{
                rmbean.unregister();
                return null;
            }
        });
        if (std != null) std.cancel();

        poolMBeanHelper: {
            if (this.jdbcConfMBean==null) {
                break poolMBeanHelper;
            }

            if (!doDel) return;

            MBeanHome home = Admin.getInstance().getAdminMBeanHome();
            Object domain = null;
            ConfigurationMBean child = home.getAdminMBean(poolName,
                    "JDBCConnectionPool");
            try {
                home.deleteMBean(child);
            } catch (InstanceNotFoundException e) {
                /* already deleted; safe to ignore. */
            }
        }
    }

    /**
     * Shutdown method.
     */
    public void
    shutdownHard() throws Exception {
        // Hard variants close borrowed connections instead of failing while any is in use.
        shutdown(true,true);
    }

    /**
     * Internal variants pass doDel false, so the admin configuration bean is kept.
     */
    public void shutdownHardInternally() throws Exception {
        shutdown(true,false);
    }

    /**
     * Shutdown method.
     */
    public void
    shutdownSoft() throws Exception {
        shutdown(false,true);
    }
    public void shutdownSoft(boolean delMBean) throws Exception {
        shutdown(false, delMBean);
    }
    public void shutdownSoftInternally() throws Exception {
        shutdown(false,false);
    }

    /**
     * Registers this object as both scheduler and trigger with the server time service; schedule
     * returns now plus 5000 ms, so trigger runs about every five seconds. If registration fails,
     * std stays null, shutdown skips cancelling, and the pool runs without shrinking or periodic
     * tests.
     */
    private void startUpdater() {
        Scheduler sched = new Scheduler(this);

        Trigger trigger = new Trigger(this);

        try {
            std = T3Srvr.getT3Srvr().getT3Services().time()
                    .getScheduledTrigger(sched, trigger);
            // register for our interval callback execution
            std.schedule();
        } catch (TimeTriggerException fatal) {
            fatal.printStackTrace();
            std = null;
        }
    }

    public String
    toString() {
        return "ResourceAllocator(" + poolName + ")";
    }

    /**
     * Runs under the pool lock each tick; inline pools skip all periodic work. Otherwise it
     * shrinks when allowed, the pool is above both its initial size and recent use, and the
     * interval has elapsed; then, once the refresh period is reached, it tests connections by
     * reserving, testing and releasing them.
     */
    public synchronized void trigger(Schedulable sched) {
        int testtable_runagain_pointer = 0;

        if (this.createConnectionInline) {
            return;
        }

        try {
            // Ticks count only when a test table is set, so the refresh period never elapses
            // without one.
            if ( this.testTable != null ) {
                this.secondsCounter += 5;
            }

            // get current pool size and initial capacity
            int myAct = getInfo(0);
            int myMax = getInfo(1);

            if ( allowShrinking ) {
                int maxUsers = maintainUseAverage();
                // shrinkTime is called only when the first two conditions hold, so the interval
                // counts only ticks with spare resources. With size 8, initial 2 and maxUsers 5 a
                // shrink can fire; at size 5 it cannot, as 5 is not above maxUsers.
                if (myAct>myMax && (myAct>maxUsers && shrinkTime())) {
                    shrink_internal(false);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // With testRefreshMinutes 5 the counter must reach 300, sixty ticks.
        if ( this.testTable != null && testRefreshMinutes>0 &&
                this.secondsCounter >= (60*testRefreshMinutes) &&
                !this.testTable.equals("") ) {
            Object obje = null;
            this.secondsCounter = 0;
            boolean propel=true;
            int i;
            int freeOnes = 0;
            for (i=0; i<resourcesBorrowed.length; i++) {
                if (!resourcesBorrowed[i]) {
                    if (resourcesAllocated != null) {
                        freeOnes++;
                    }
                }
            }
            // Each round reserves a free connection as an uncounted probe and stops at the first
            // that cannot be had; the finally block returns it uncounted even when its test
            // failed.
            for (i=0; i<freeOnes; i++) {
                try {obje = reserveUnused();} catch (Exception ex) {break;}
                try {
                    // run the test query
                    if (testTable.indexOf("SQL ") == 0) {
                        ((ConnectionEnv)obje).test(testTable.substring(4));
                    } else {
                        ((ConnectionEnv)obje).test("select count(*) from "+testTable);
                    }
                    zeroTestFailCount();
                } catch (Exception ex) {
                    // something is wrong with this connection so let's get rid of it
                    // by resetting and calling it again.
                    incrementTestFailCount();
                    if (testTable.indexOf("SQL ") == 0) {
                        JDBCLogger.logTestTableFailed1(poolName, testTable.substring(4), StackTraceUtils.throwable2StackTrace(ex));
                    } else {
                        JDBCLogger.logTestTableFailed2(poolName, testTable, StackTraceUtils.throwable2StackTrace(ex));
                    }
                    try { resetThisOne(obje); } catch (Exception hx) {
                        incrementResetFailCount();
                        // something is seriously wrong with this connection so let's report.
                        JDBCLogger.logRefreshFailed2(hx);
                        // A failed refresh ends the pass early, after the finally block has
                        // released the connection.
                        return;
                    }
                } finally {
                    if (obje!=null) release(obje, false);
                }
            }
        }
    }

    /**
     * Zeroes the counter and, if the pool was disabled by repeated refresh failures, re-enables
     * it; exceptions from enable, such as a permission denial, are ignored.
     */
    private void zeroResetFailCount() {
        this.reset_fail_count=0;
        if ( this.disabled_because_of_reset_fails ){
            this.disabled_because_of_reset_fails = false;
            try {this.enable();}catch(Exception iiii4){}
        }
    }

    private void zeroTestFailCount() {
        this.test_fail_count=0;
    }

    /**
     * Per-thread map from pool to a stack of that pool's connections released on, or to, this
     * thread; get pops the most recent or returns null. With connection debugging on, a second get
     * without an intervening put logs both stack traces, and put clears the recorded trace.
     */
    private static class ConnectionStore {
        ConcurrentHashMap conns;
        String stackTrace = null;

        public ConnectionStore() { this.conns = new ConcurrentHashMap(); }
        public Object get(Object key) {
            Object stack = conns.get(key);

            if (debugConn.isEnabled() && logger != null) {
                if (stackTrace == null) {
                    stackTrace = StackTraceUtils.throwable2StackTrace(new Exception("Pinned: " + this + " is reserved"));
                } else {
                    stackTrace += StackTraceUtils.throwable2StackTrace(new Exception("Pinned: " + this + " is reserved again"));
                    logger.debug(stackTrace);
                }
            }

            if (stack == null) return null;

            Object obj = null;
            try {
                obj = ((Stack)stack).pop();
            } catch (Throwable t) {}

            return obj;
        }

        public void put(Object key, Object value) {
            Object stack = conns.get(key);

            if (stack == null) {
                stack = new Stack();
                conns.put(key, stack);
            }

            ((Stack)stack).push(value);
            stackTrace = null;
        }
    }

    /**
     * Gives each thread its own empty ConnectionStore on first access; resetValue returns the
     * existing store unchanged.
     */
    private static class ConnectionThreadLocal extends ResettableThreadLocal {

        ConnectionThreadLocal() {
        }

        public Object initialValue () {
            return new ConnectionStore();
        }

        public Object resetValue(Object value) {
            return value;
        }
    }
}
