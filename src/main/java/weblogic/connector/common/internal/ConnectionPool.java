package weblogic.connector.common.internal;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.management.Notification;
import javax.management.NotificationListener;
import javax.resource.ResourceException;
import javax.resource.spi.ApplicationServerInternalException;
import javax.resource.spi.ConnectionRequestInfo;
import javax.resource.spi.ManagedConnection;
import javax.resource.spi.ManagedConnectionFactory;
import javax.resource.spi.ResourceAllocationException;
import javax.transaction.SystemException;

import weblogic.connector.ConnectorLogger;
import weblogic.connector.common.ConnectorDebug;
import weblogic.jdbc.common.internal.ConnectionLeakProfile;
import weblogic.management.ManagementException;
import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.management.internal.AttributeChangeNotification;
import weblogic.management.runtime.ConnectorConnectionRuntimeMBean;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.internal.SerializedSystemIni;
import weblogic.security.internal.encryption.ClearOrEncryptedService;
import weblogic.security.internal.encryption.EncryptionService;
import weblogic.security.service.CredentialManager;
import weblogic.security.service.EISResource;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityService;
import weblogic.security.service.SecurityServiceManager;
import weblogic.t3.srvr.T3Srvr;
import weblogic.time.common.Schedulable;
import weblogic.time.common.ScheduledTriggerDef;
import weblogic.time.common.Scheduler;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.common.Trigger;
import weblogic.time.common.Triggerable;
import weblogic.transaction.Transaction;
import weblogic.transaction.TxHelper;
import weblogic.utils.StackTraceUtils;

/**
 * ConnectionPool represents an abstraction of a pool of connections to an EIS.
 * It provides an interface for the creation and management of a connection pool
 * that can be used for connecting to any EIS resource that has a resource
 * adapter which conforms to the Sun J2EE Connector Specification.
 */
public final class ConnectionPool implements Schedulable, Triggerable, NotificationListener {

  private EISResource eisRes = null;
  private String raMBeanName = null;
  String poolName = null;
  private String jndiName = null;


  /**
   * In seconds; 0 or less disables idle closing in closeIdle.
   */
  private int maxIdleTime;
  private boolean profilingEnabled;
  private Vector leakProfiles = new Vector();
  private Vector idleProfiles = new Vector();
  private Object leakCountSync = new Object();
  private Object idleCountSync = new Object();
  private Object capacitySync = new Object();
  private Object shrinkPeriodSync = new Object();
  ConnectionPoolRuntimeMBeanImpl rMBean = null;



  /**
   * An array of details of the connections that have been allocated.
   */
  protected ResourceInfo[] resourceInfo = null;

  /**
   * The number of connections currently allocated in the pool.
   */
  protected int size = 0;

  /**
   * The maximum number of connections that the pool can contain.
   */
  protected int capacity = 1;

  /**
   * Length of resourceInfo. It only grows, so it can be larger than capacity after MaxCapacity is
   * lowered.
   */
  protected int actualArraySize = 1;

  /**
   * The number of connections by which the pool will be expanded when
   * new connections must be created.
   */
  protected int capacityIncrement = 1;

  /**
   * The count of the initial capacity for the connection pool.
   */
  protected int initialCapacity = 0;

  /**
   * Describes whether or not the connection pool may shrink.
   */
  protected boolean allowShrinking = false;

  /**
   * Transaction support for the pool
   */
  protected String transactionSupport = "NoTransaction";

  /**
   * Frequency (in seconds) that forced cleanup calls will be made to destroy
   * the remaining connections that have timed out.
   */
  protected int connectionCleanupFrequency = 0;

  protected int connectionDurationTime = 0;

  /**
   * Connection Factory Name for the resource
   */
  protected String connectionFactoryName = null;

  /**
   * Resource-ref name for this resource adapter
   */
  protected String raLinkRefName = null;

  /**
   * Whether or not logging is enabled for this ManagedConnectionFactory
   */
  protected boolean loggingEnabled = false;

  /**
   * Name of the file to be used for connection logging
   */
  protected String logFileName = null;
  private PrintWriter logWriter = null;


  /**
   * In minutes; the setters and the constructor keep it at least 1 whenever shrinking is enabled.
   */
  protected int shrinkPeriodMinutes = 0;


  protected int created = 0;
  protected int recycled = 0;
  protected int destroyed = 0;
  protected int rejected = 0;
  protected int matched = 0;

  protected int usersHigh = 0;
  protected int freeHigh = 0;


  /**
   * Ring buffer of borrowed-slot counts, one per 5-second trigger. poolHistCollected counts filled
   * entries until the buffer is full; after that, oldestUsageCount marks the entry overwritten
   * next.
   */
  protected int poolHistorySize = 0;
  protected int poolDetectedIdleCount = 0;
  protected int poolDetectedLeakCount = 0;
  protected int[] poolUseHistory = null;
  protected int poolHistCollected = 0;
  protected int oldestUsageCount = 0;
  protected int runningAverage = 0;
  protected int lastUsageCount = 0;
  /**
   * shrinkCycles is the shrink period and shrinkCount the countdown to the next shrink, both in
   * 5-second trigger cycles. shrinkCount is guarded by shrinkPeriodSync.
   */
  private int shrinkCycles = 0;
  private int shrinkCount = 0;
  /**
   * Returned by makeResources when the pool is already full. It is distinct from -1 and from any
   * slot index.
   */
  private int HITMAXCAPACITY = -2;

  /**
   * Flag indicating whether or not the pool has been initialized.
   */
  private boolean initialized = false;

  /**
   * Flag indicating whether or not we are in destroy
   */
  private boolean inDestroy = false;


  /**
   * Kernel identity to run the unregister of the RuntimeMBean.
   */
  private AuthenticatedSubject kernelId = null;

  /**
   * API interface for the ConnectionFactory
   */
  protected ManagedConnectionFactory mcf;

  /**
   * Principal Mapping used by this Connection Pool.
   */
  private PrincipalMap rpMap;

  /**
   * HashTable maintaining mapping from Managed Connection (resource) to its
   * index in arrays (resourceInfo, resourcesFactory etc.)
   */
  Hashtable resourceToIndexMap;

  /**
   * List of Free Managed Conenctions.
   */
  protected HashSet resourcesFree;

  /**
   * Thread that runs connection leak detection - setup only when appropriate.
   */

  protected ConnectionLeakTimerThread ccThread = null;

  /**
   * Set by startUpdater and cancelled by destroy.
   */
  private ScheduledTriggerDef std = null;
  private int secondsCounter = 0;

  /**
   * Maintains Transaction to Index Mapping
   */
  Hashtable txToIndexMap = new Hashtable();



  /**
   * Constructor for the ConnectionPool.
   */
  public ConnectionPool(ConnectorComponentMBean crb, ConnectionManagerImpl mgr)
    throws ApplicationServerInternalException {

    try {
      kernelId = (AuthenticatedSubject) AccessController.doPrivileged(
        PrivilegedActions.getKernelIdentityAction());

      raMBeanName = crb.getName();
      eisRes = SecurityContext.getEISResource(crb);

      /**
       * Use a value for displayName if one is specified, use the JNDI name
       * otherwise.
       */
      poolName = crb.getDisplayName();
      // The pool name is the JNDI name alone, or the display name and JNDI name joined by an
      // underscore. For example, display name Orders and JNDI name eis/Orders give
      // Orders_eis/Orders.
      if (poolName == null) {
        poolName = crb.getJndiName();
      } else {
        poolName = poolName + "_";
        poolName = poolName + crb.getJndiName();
      }
      jndiName = crb.getJndiName();

      maxIdleTime = crb.getConnectionMaxIdleTime();
      profilingEnabled = crb.getConnectionProfilingEnabled();

      ConnectorLogger.logInitConnectionPool(poolName);

      // Initialize all of the configured pool parameters
      transactionSupport = crb.getTransactionSupport();
      connectionCleanupFrequency = crb.getConnectionCleanupFrequency();
      initialCapacity = crb.getInitialCapacity();
      allowShrinking = crb.isShrinkingEnabled();
      capacity = crb.getMaxCapacity();
      actualArraySize = capacity;

      capacityIncrement = crb.getCapacityIncrement();
      // A pool that can grow past its initial capacity, or shrink and grow again, needs an
      // increment of at least 1. With 0, getConnection would ask makeResources for no connections.
      if (((initialCapacity < capacity) || allowShrinking) && (capacityIncrement < 1)) {
        capacityIncrement = 1;
        ConnectorLogger.logCapacityIncrementWarning(poolName);
      }
      // This local shadows the field, and the field and the cycle count below receive the clamped
      // value. The 1-minute minimum applies only when shrinking is enabled, so with shrinking off
      // a period of 0 stays 0.
      int shrinkPeriodMinutes = crb.getShrinkPeriodMinutes();
      if (allowShrinking && (shrinkPeriodMinutes < 1)) {
        shrinkPeriodMinutes = 1;
        ConnectorLogger.logShrinkPeriodMinutesWarning(poolName);
      }
      this.shrinkPeriodMinutes = shrinkPeriodMinutes;
      if (ConnectorDebug.debugConnectorPoolStartup) {
        ConnectorDebug.debug(poolName,
          "Pool is starting up with values: "
          + "initialCapacity=" + initialCapacity
          + " maxCapacity=" + capacity
          + " capacityIncrement=" + capacityIncrement
          + " shrinkingEnabled=" + ((allowShrinking) ? "true" : "false")
          + " shrinkPeriodMinutes=" + shrinkPeriodMinutes
          + " maxIdleTime=" + maxIdleTime);
      }

      // The trigger fires every 5 seconds (see schedule), so one minute is 12 cycles. A 5-minute
      // period gives 60 cycles, used both as the shrink countdown and as the number of usage
      // samples kept for the average.
      int cycles = shrinkPeriodMinutes * 12; // 5 seconds per cycle

      resourcesFree = new HashSet();
      resourceToIndexMap = new Hashtable();
      // Every slot is filled up front so scans can call getBorrowed without null checks.
      resourceInfo = new ResourceInfo[actualArraySize];
      for (int i = 0; i < actualArraySize; i++) {
        resourceInfo[i] = new ResourceInfo();
      }

      /**
       * Now we want to instantiate an instance of the
       * ManagedConnectionFactory to serve as the factory for the pool.
       */
      String managedConnectionFactoryClass = crb.getManagedConnectionFactoryClass();
      Class mcfClass = null;
      try {
        // The factory class is loaded and initialized through the component's class loader. Any
        // failure ends construction.
        mcfClass = Class.forName(managedConnectionFactoryClass, true,
          crb.getClassLoader());
        mcf = (ManagedConnectionFactory) mcfClass.newInstance();
      } catch (Exception ex) {
        ConnectorLogger.logClassLoadingError(poolName, managedConnectionFactoryClass, ex.toString());
        ConnectorLogger.logDebugMsg(poolName, StackTraceUtils.throwable2StackTrace(ex));
        ApplicationServerInternalException re = new ApplicationServerInternalException("Error loading class "
          + managedConnectionFactoryClass);
        re.setLinkedException(ex);
        throw re;
      } catch (Throwable th) {
        ConnectorLogger.logClassLoadingError(poolName, managedConnectionFactoryClass, th.toString());
        ConnectorLogger.logDebugMsg(poolName, StackTraceUtils.throwable2StackTrace(th));
        throw new ApplicationServerInternalException("Error loading class "
          + managedConnectionFactoryClass
          + ". Reason: "
          + th);
      }


      /*
         If logging is enabled in the descriptor, we'll create
         a logfile for it and pass on the PrintWriter for the
         logfile to the new ManagedConnectionFactory instance
          via the setLogWriter method.
       */
      if (crb.getLoggingEnabled()) {
        String logFileName = crb.getLogFileName();
        if (ConnectorDebug.debugConnectorPoolStartup) {
          ConnectorDebug.debug(poolName, "Creating logfile " + logFileName);
        }
        try {
          // The log file is opened in append mode behind an auto-flushing writer. If it cannot be
          // opened, or the factory refuses the writer, an error is logged and the pool is created
          // without adapter logging.
          FileOutputStream fos = new FileOutputStream(logFileName, true);
          PrintWriter out = new PrintWriter(fos, true);
          logWriter = out;
          mcf.setLogWriter(out);
        } catch (FileNotFoundException fnfe) {
          ConnectorLogger.logFindLogWriterError(poolName, logFileName);
        } catch (ResourceException re) {
          ConnectorLogger.logSetLogWriterError(poolName);
        }
      }

      Hashtable mapConfigProperties = crb.getMapConfigProperties();
      // Only the outer table is copied, so replacing an entry below leaves the component's table
      // as it was.
      Hashtable configProperties = (Hashtable) crb.getConfigProperties().clone();

      /*
        For each property in the MapConfigProperties which is overriding the
        configProperties.
       */
      String configName = null;
      String typeName = null;
      if (mapConfigProperties != null) {
        Enumeration props = mapConfigProperties.keys();
        while (props.hasMoreElements()) {
          configName = (String) props.nextElement();
          String mapValue = (String) mapConfigProperties.get(configName);
          // A mapped value overrides only a property already declared in configProperties, and the
          // declared Type is kept. Mapped names with no declared property are ignored.
          if (configProperties.containsKey(configName)) {
            Hashtable propHash = (Hashtable) configProperties.get(configName);
            if (propHash.get("Value") != mapValue) {
              typeName = (String) propHash.get("Type");
              configProperties.remove(configName);
              Hashtable newProp = new Hashtable();
              newProp.put("Type", typeName);
              newProp.put("Value", mapValue);
              configProperties.put(configName, newProp);
            }
          }
        }
      }
      BeanInfo bi = null;
      try {
        bi = Introspector.getBeanInfo(mcfClass);
      } catch (IntrospectionException ie) {
        ConnectorLogger.logIntrospectionError(poolName, managedConnectionFactoryClass, ie.getMessage());
        throw new ApplicationServerInternalException(" Error introspecting mcfClass " + managedConnectionFactoryClass + ". Reason: " + ie.getMessage());
      }

      PropertyDescriptor[] propertyDescriptors = bi.getPropertyDescriptors();
      /*
      Properties that are set here are marked as "Found", so the
      remaining ones can be handled afterwards.
      */
      for (int i = 0; i < propertyDescriptors.length; i++) {
        PropertyDescriptor pd = propertyDescriptors[i];
        /*
       Try the property name both as given and with its first letter
       capitalized.
         */
        String name = pd.getName();
        // For example, serverName is also tried as ServerName. If both spellings are present, the
        // capitalized one wins because it is checked second.
        String capitalizedName = name.substring(0, 1).toUpperCase() + name.substring(1);
        boolean found = false;
        if (configProperties.containsKey(name)) {
          configName = name;
          found = true;
        }
        if (configProperties.containsKey(capitalizedName)) {
          configName = capitalizedName;
          found = true;
        }
        if (found) {
          Hashtable propInfo = (Hashtable) configProperties.get(configName);
          String configValue = (String) propInfo.get("Value");
          if (ConnectorDebug.debugConnectorPoolStartup) {
            ConnectorDebug.debug(poolName, "Found a config-property for a Bean method.  "
              + "configName=" + configName
              + ", configValue=\"" + configValue + "\" ...");
          }
          if (configValue == null) {
            ConnectorLogger.logPropValueNotSpecifiedError(poolName, configName);
            continue;
          } else {
            Class descriptorType = pd.getPropertyType();

            if (descriptorType != null) {
              String configType = (String) propInfo.get("Type");
              typeName = descriptorType.getName();
              if (ConnectorDebug.debugConnectorPoolStartup) {
                ConnectorDebug.debug(poolName, "Type from config-property="
                  + configType
                  + ", type from Bean method=" + typeName);
              }
              // On a type mismatch the property is left without Found, so invokeRemainingSetters
              // tries it with the declared type.
              if (!typeName.equals(configType)) {
                continue;
              }
            }

            try {
              Object value = null;
              // Only String, char, boolean and the numeric primitives and their wrappers are
              // converted; any other type leaves value null and is logged as an unspecified value.
              // Boolean.valueOf gives false for anything but "true" in any case. A number that
              // fails to parse, or an empty value for a char, throws and fails construction
              // through the catch below.
              if (typeName.equals("java.lang.String")) {
                value = configValue;
              } else if (typeName.equals("java.lang.Character")
                || typeName.equals("char")) {
                value = new Character(configValue.charAt(0));
              } else if (typeName.equals("java.lang.Boolean")
                || typeName.equals("boolean")) {
                value = Boolean.valueOf(configValue);
              } else if (typeName.equals("java.lang.Integer")
                || typeName.equals("int")) {
                value = Integer.valueOf(configValue);
              } else if (typeName.equals("java.lang.Double")
                || typeName.equals("double")) {
                value = Double.valueOf(configValue);
              } else if (typeName.equals("java.lang.Byte")
                || typeName.equals("byte")) {
                value = Byte.valueOf(configValue);
              } else if (typeName.equals("java.lang.Short")
                || typeName.equals("short")) {
                value = Short.valueOf(configValue);
              } else if (typeName.equals("java.lang.Long")
                || typeName.equals("long")) {
                value = Long.valueOf(configValue);
              } else if (typeName.equals("java.lang.Float")
                || typeName.equals("float")) {
                value = Float.valueOf(configValue);
              }

              if (value == null) {
                ConnectorLogger.logPropValueNotSpecifiedError(poolName, configName);
              } else {
                Object args[] = new Object[1];
                args[0] = value;
                Method mt = pd.getWriteMethod();
                mt.invoke(mcf, args);
                // Found tells invokeRemainingSetters to skip this property.
                propInfo.put("Found", new Boolean(true));
                if (ConnectorDebug.debugConnectorPoolStartup) {
                  ConnectorDebug.debug(poolName, "Config value \""
                    + configName
                    + "\" changed successfully");
                }
              }
            } catch (InvocationTargetException ex) {
              Throwable th = ex.getTargetException();
              ConnectorLogger.logInvokeMethodError(poolName, configName, th.toString());
              throw new ApplicationServerInternalException("Error invoking the"
                + " ManagedConnectionFactory's"
                + " \"set\" method for the"
                + " configuration property \""
                + configName + "\".  Reason: "
                + th.toString());
            } catch (Exception ex) {
              ConnectorLogger.logInvokeMethodError(poolName, configName, ex.toString());
              throw new ApplicationServerInternalException("Error invoking the"
                + " ManagedConnectionFactory's"
                + " \"set\" method for the"
                + " configuration property \""
                + configName + "\".  Reason: "
                + ex.toString());
            }
          }
        }
      }

      /*
         Now we need to resolve those that didn't match simple bean methods.
       */
      invokeRemainingSetters(configProperties);
      // The history buffer and the shrink countdown must exist before startUpdater schedules the
      // first trigger, which reads them.
      setHistorySize(cycles);
      setCycles(cycles);

      importSecurityPrincipalMap(crb);
      try {
        rMBean = new ConnectionPoolRuntimeMBeanImpl(this);
      } catch (ManagementException mex) {
        ConnectorLogger.logInitCPRTMBeanError(poolName, mex.getMessage());
      }

      int tmpIdx = -1;
      try {
        // A failure to create the initial connections is logged and the pool is still created.
        // tmpIdx then stays -1 and the no-connections warning follows.
        if (initialCapacity > 0) {
          tmpIdx = makeResources(initialCapacity, null);
        }
      } catch (ResourceException re) {
        ConnectorLogger.logCreateInitialConnectionsError(poolName, re.getMessage());
      }
      if (tmpIdx == -1) {
        ConnectorLogger.logCreateWithNoConnectionsWarning(poolName);
      }

      startUpdater();
      // Set only after the initial connections exist, so makeResources created them with the
      // default security context rather than a request's.
      initialized = true;

      // Registered only after initialization is complete, so attribute changes are not applied to
      // a partly built pool.
      crb.addNotificationListener(this, null, null);
      // Leak detection starts unless the cleanup frequency is -1.
      setConnectionLeakTimer();



      ConnectorLogger.logInitializedConnectionPoolInfo(poolName);

    } catch (Throwable th) {
      throw th;
    }
  }

  /*
   * Add a managed connection to the free list.
   */
  public void addFree(Object mc) {
    // Precondition: mc must already be in resourceToIndexMap, or the unboxing below fails. The
    // borrowed flag is cleared before makeCopy, so the slot's new ResourceInfo is built from the
    // not-borrowed state.
    synchronized (this) {
      // We've now freed a resource
      resourcesFree.add(mc);
      int idx = ((Integer) resourceToIndexMap.get(mc)).intValue();
      resourceInfo[idx].setBorrowed(false);
      resourceInfo[idx] = resourceInfo[idx].makeCopy();

      if (ConnectorDebug.debugConnectorAllocConnection) {
        ConnectorDebug.debug(poolName, "We just added an mc to free, making number active: " + getActiveConnectionsCurrentCount());
      }
    }
  }

  /**
   * Closes all connections which have been allocated, but have not
   * received a request during the idle period.
   */

  private void closeIdle() {
    int closedCount = 0;
    // maxIdleTime is in seconds, and 0 or less turns this off. A connection is closed only when it
    // is borrowed, still has handles open, is not in a transaction, and was last used more than
    // maxIdleTime seconds ago. For example, with maxIdleTime 300 it is closed once 300000 ms have
    // passed since its last use. This method takes no lock; in this class it is called only from
    // getConnection while the pool monitor is held.
    if (maxIdleTime > 0) {
      for (int i = 0; i < actualArraySize; i++) {
        if (resourceInfo[i] != null && resourceInfo[i].getResourceFactory() != null && resourceInfo[i].getResourceFactory().getActiveHandlesCurrentCount() > 0) {
          //Still a mc in use. count handles to see if they are being used
          if (resourceInfo[i].getBorrowed() && ((System.currentTimeMillis()) > resourceInfo[i].getLastUsage() + maxIdleTime * 1000)) {
            if (!resourceInfo[i].getResourceFactory().inTransaction()) {
              if (ConnectorDebug.debugConnectorDetectedIdle) {
                ConnectorDebug.debug(getPoolName(), "WARNING:  Idle connection with Last Usage Time = "
                  + resourceInfo[i].getLastUsageString()
                  + " is being closed automatically to make room for new "
                  + "connection requests.  StackTrace:  "
                  + resourceInfo[i].getAllocationCallStack());
                ConnectorDebug.debug(getPoolName(), "Idle Connection Allocation Stack Trace:  "
                  + resourceInfo[i].getAllocationCallStack());
              }
              if (getConnectionProfilingEnabled()) {
                trackIdle(resourceInfo[i].getAllocationCallStack());
              }
              ConnectorLogger.logConnectionIdleDetected();
              resourceInfo[i].getResourceFactory().closeConnection();

              // Replace the slot's info with a fresh copy.
              resourceInfo[i] = resourceInfo[i].makeCopy();
              if (!getConnectionProfilingEnabled()) {
                incrementDetectedIdleCount();
              }
            }

          }
        }
      }
    }
  }

  private Object createConnection(int index, SecurityContext sc) throws ResourceException {
    return resourceInfo[index].getResourceFactory().createConnection(sc);
  }

  /**
   * Create a resource factory from the passed in managed connection.
   */
  private ResourceFactory createResourceFactory(String transSupport, ManagedConnection mc, SecurityContext sc) throws ResourceException {
    if (ConnectorDebug.debugConnectorAllocConnection) {
      ConnectorDebug.debug(poolName, " Creating resource factory with " + transSupport + " transaction support");
    }
    ResourceFactory resourceFactory = null;
    // LocalTransaction is also served by XATransResourceFactory, with true as the last argument;
    // XATransaction passes false.
    if (transSupport.equals("NoTransaction")) {
      resourceFactory = new NoTransResourceFactory(mc, this, sc);
    } else if (transSupport.equals("LocalTransaction")) {
      resourceFactory = new XATransResourceFactory(mc, this, sc, true);
    } else if (transSupport.equals("XATransaction")) {
      try {
        resourceFactory = new XATransResourceFactory(mc, this, sc, false);
      } catch (ResourceException re) {
        if (ConnectorDebug.debugConnectorAllocConnection) {
          ConnectorDebug.debug(poolName, " Failed to create Resource factory");
        }
        throw re;
      }
    }
    if (ConnectorDebug.debugConnectorAllocConnection) {
      ConnectorDebug.debug(poolName, " Resource factory created successfully");
    }
    return resourceFactory;
  }

  /**
   * Shuts down the pool and calls destroy on all the connections in the pool.
   */
  public void destroy() {
    ConnectorLogger.logShuttingDownConnectionsInfo(poolName);
    // Set before anything is closed, so getConnection refuses new requests during shutdown.
    inDestroy = true;

    try {
      std.cancel();
    } catch (TimeTriggerException tte) {
      ConnectorLogger.logSchedulerCancelError(poolName, tte.getMessage());
    }

    if (ccThread != null) {
      ccThread.interrupt();
    }

    // Only connections in the free set are destroyed here; borrowed ones are left alone.
    disposeOfConnections();

    /* unregister all the Xa Resources for the connections in this pool */

    for (int i = 0; i < actualArraySize; i++) {
      try {
        ResourceFactory rf = resourceInfo[i].getResourceFactory();
        if (rf != null) {
          if (rf instanceof XATransResourceFactory) {
            ((XATransResourceFactory) rf).unregisterResource();
          } else if (rf instanceof LocalTransResourceFactory) {
            ((LocalTransResourceFactory) rf).unregisterResource();
          }
        }
      } catch (SystemException te) {
        ConnectorLogger.logUnRegisterXAResourceError(poolName, te.getMessage());
      }
    }

    /**
    * Destroy the RuntimeMBean
    */
    try {
      // The pool's runtime MBean is unregistered under the kernel identity. A failure is only
      // logged, so shutdown still completes.
      SecurityServiceManager.runAs(kernelId, kernelId,
        new PrivilegedAction() {
          public Object run() {
            try {
              rMBean.unregister();
            } catch (Exception e) {
              ConnectorLogger.logUnregisterConnRTMBeanError(poolName, e.getMessage());
            }
            return null;
          }
        });
    } catch (Exception e) {
      ConnectorLogger.logUnregisterCPRTMBeanError(poolName, e.getMessage());
    }

    if (logWriter != null) {
      logWriter.close();
    }

    ConnectorLogger.logShutdownCompleteInfo(poolName);
  }

  /* close all the connections in the pool */
  private void disposeOfConnections() {
    int freeCount = 0;
    if (ConnectorDebug.debugConnectorPoolShutdown) {
      ConnectorDebug.debug(poolName, "Destroying connections.");
    }
    synchronized (this) {
      Object[] tmpVector = null;
      /* close all the connections in the pool */
      for (Iterator iter = resourcesFree.iterator(); iter.hasNext() && !resourcesFree.isEmpty();) {
        ManagedConnection mc = (ManagedConnection) iter.next();
        int idx = setBorrowed(mc, true);
        freeResource(mc, idx);
        iter.remove();
      }

    }
    if (ConnectorDebug.debugConnectorPoolShutdown) {
      ConnectorDebug.debug(poolName, "Connections have closed successfully.");
    }
  }


  /**
   * The array only grows. Existing ResourceInfo objects keep their indices, so the indices held in
   * resourceToIndexMap and txToIndexMap stay valid. New slots get empty ResourceInfo objects so
   * scans never meet null. Lowering MaxCapacity therefore leaves actualArraySize above capacity,
   * for example 10 slots with capacity 5.
   */
  private void expandResourceInfoArrayIfNeeded(int newCapacity) {
    if (actualArraySize < newCapacity) {
      ResourceInfo[] tmpResourceArray = new ResourceInfo[newCapacity];
      for (int i = 0; i < actualArraySize; i++) {
        tmpResourceArray[i] = resourceInfo[i];
      }
      for (int j = actualArraySize; j < newCapacity; j++) {
        tmpResourceArray[j] = new ResourceInfo();
      }
      resourceInfo = tmpResourceArray;
      actualArraySize = newCapacity;
    }
  }

  /**
   * Free the passed managed connection.
   * The managed connection is going to be thrown away.
   */
  private void freeResource(Object mc, int idx) {
    if (ConnectorDebug.debugConnectorFreeConnection) {
      EisMetaData meta = EisMetaData.getMetaData(mc, poolName);
      if (meta != null) {
        ConnectorDebug.debug(poolName, " Freeing ManagedConnection with the following Meta Data:  "
          + meta.getInfoString());
      } else {
        ConnectorDebug.debug(poolName, "Error while attempting to get meta data for "
          + "ManagedConnection, getMetaData returned null.");
      }
    }

    synchronized (this) {
      /* destroy the ConnectionRuntimeMBean, if it is not already destroyed */

      try {
        final ConnectionRuntimeMBeanImpl connRMBean = (ConnectionRuntimeMBeanImpl) resourceInfo[idx].getConnectionRMBean();
        SecurityServiceManager.runAs(kernelId, kernelId,
          new PrivilegedAction() {
            public Object run() {
              try {
                // The connection runtime MBean is unregistered only when isValid reports false.
                // This runs under the kernel identity, and failures are only logged.
                if (connRMBean != null && (!connRMBean.isValid())) {
                  rMBean.removeConnectionRuntime(connRMBean);
                  connRMBean.unregister();
                }
              } catch (Exception e) {
                ConnectorLogger.logUnregisterConnRTMBeanError(poolName, e.getMessage());
              }
              return null;
            }
          });
      } catch (Exception e) {
        ConnectorLogger.logUnregisterConnRTMBeanError(poolName, e.getMessage());
      }

      /* destroy the ResourceFactory of the mc */

      resourceInfo[idx].getResourceFactory().destroy();
      resourceInfo[idx].setBorrowed(false);
      resourceToIndexMap.remove(mc);
      resourceInfo[idx] = new ResourceInfo();
      size--;
      destroyed++;

    }
    if (ConnectorDebug.debugConnectorFreeConnection) {
      ConnectorDebug.debug(poolName, "ManagedConnection freed successfully");
    }

  }


  /**
   * Returns the total number of connections which are in use by the
   * application server.
   * @return Current number of connections in use.
   */
  public int getActiveConnectionsCurrentCount() {
    return getCurrentUsers();
  }

  /**
   * Returns the highest number of connections that have been
   * allocated during the lifetime of the pool associated with
   * the connection factory which implements this mbean.
   * @return Highest number of concurrent users.
   */
  public int getActiveConnectionsHighCount() {
    return usersHigh;
  }

  /**
   * Copies at most count entries, starting at start, and stops early at the end of the vector or
   * at the first null entry. For example, with 3 entries, start 1 and count 5 give entries 1 and
   * 2; a start past the end gives an empty array.
   */
  private ConnectionLeakProfile[] getArrayFromVector(Vector v, int start,
    int count) {
    Vector vector = new Vector();
    try {
      // It does no harm to obtain only a partial list, so we exit
      // immediately if an exception is encountered.
      Object profile = null;
      for (int i = 0; (i < count) && ((start + i) < v.size()); i++) {
        profile = v.get(start + i);
        if (profile != null) {
          vector.add(profile);
        } else {
          break;
        }
      }
    } catch (ArrayIndexOutOfBoundsException aie) {
      // Keep whatever was collected so far.
    }
    ConnectionLeakProfile[] list = new ConnectionLeakProfile[vector.size()];
    vector.toArray(list);

    return list;
  }

  /**
   * Retrieve the running average of connection pool usage over a
   * period of time, specified by the current PoolHistorySize attribute.
   *
   * @return number of connections currently in use.
   */
  public int getAverageActiveUsage() {
    return runningAverage;
  }

  /**
   * Returns the number of connections by which the pool will be incremented
   * when additional connections must be created to fulfill a request.
   * @return Capacity increment value.
   */
  public int getCapacityIncrement() {
    return capacityIncrement;
  }

  /**
   * Gets an instance of the resource using the managed connection factory or
   * if there are currently no managed connections in the pool, create
   * one and add it to the pool
   */
  public Object getConnection(ConnectionRequestInfo cxRequestInfo)
    throws ResourceException {

    if (ConnectorDebug.debugConnectorGetConnection) {
      ConnectorDebug.debug(poolName, "Got a connection request.");
    }

    /* if we have begun the undeployment process, we do not want to
     * allow any more connection requests.
     */
    if (inDestroy) {
      ConnectorLogger.logInUndeploymentError(poolName);
      throw new ResourceAllocationException(
        "Undeployment of Resource Adapter has been requested, no new connections allowed");
    }

    Object mc = null; //javax.resource.spi.ManagedConnection
    int index = -1;
    Object connectionHandle = null;
    SecurityContext sc = new SecurityContext(eisRes, jndiName, poolName, mcf, cxRequestInfo);

    // A denied request counts toward the rejected total.
    if (!sc.isAccessAllowed()) {
      rejected++;
      throw new javax.resource.spi.SecurityException(
        "Access to resource adapter" + poolName + "has been denied");
    }

    Transaction tx = TxHelper.getTransaction();

    // When the current transaction is mapped to a slot, that slot's factory is asked for a shared
    // connection first. A ResourceException or a null result is not fatal: the request falls
    // through to normal allocation below.
    if (tx != null && txToIndexMap.get(tx) != null) {
      if (ConnectorDebug.debugConnectorGetConnection) {
        ConnectorDebug.debug(poolName, "We're trying to get a shared conn with tx: " + txToIndexMap.get(tx));
      }
      int indx = ((Integer) txToIndexMap.get(tx)).intValue();
      ResourceFactory rf = resourceInfo[indx].getResourceFactory();

      //We have a shared connection for this tx.
      Object mcx = null;
      try {
        mcx = rf.createSharedConnection(sc);
      } catch (ResourceException re) {
        ConnectorDebug.debug(poolName,
          "ResourceException thrown during "
          + "ResourceFactory.createSharedConnection()");
        re.printStackTrace();
      }

      if (mcx != null) {
        ConnectorDebug.debug(poolName,
          "creating wrapper for shared connection: " + mcx);
        Object wrapper = ConnectionWrapper.createConnectionWrapper(this,
          resourceInfo[indx],
          mcx);
        ConnectorDebug.debug(poolName,
          "wrapper for shared connection: " + wrapper);
        return wrapper;
      } else // fall through to the normal allocation path
      {
        ConnectorDebug.debug(poolName,
          "createSharedConnection() returned null");
      }
    }


    // Matching, creating, recycling and reserving all happen under the pool monitor, so slots, the
    // free set and the index map change together. The wrapper is built after the monitor is
    // released.
    synchronized (this) {
      int tmpIndex = -1;

      /**
       * Try to match a connection from the free pool; if none matches,
       * create new ones. The chosen managedConnection's resourceFactory
       * then creates a connectionHandle which the ConnectionManager can
       * return to the requester.
       */
      try {
        if (!resourcesFree.isEmpty()) {
          mc = matchConnection(sc);
        } else if (ConnectorDebug.debugConnectorGetConnection) {
          ConnectorDebug.debug(poolName, "There were no free connections to perform a matchConnection on.");
        }
      } catch (ResourceException re) {
        ConnectorLogger.logMatchManagedConnectionError(poolName, re.getMessage());
        mc = null;
      }

      if (mc == null) {
        //We have not found a connection which matched the criteria,
        //lets try to create some new ones
        if (ConnectorDebug.debugConnectorGetConnection) {
          ConnectorDebug.debug(poolName, "No connections were matched from free pool. We'll "
            + " next try to create new connections");
        }
        tmpIndex = 0;
        try {
          // capacityIncrement connections are created at once. The first goes to this request and
          // the others stay in the free pool. An exception from makeResources counts as a
          // rejection.
          tmpIndex = makeResources(capacityIncrement, cxRequestInfo);
        } catch (ResourceException re) {
          ConnectorDebug.debug(poolName, "ResourceException thrown from "
            + "ConnectionPool.makeResources():\n"
            + StackTraceUtils.throwable2StackTrace(re));
          rejected++;
          throw re;
        }

        // The pool is full and no free connection matched this request. When nothing is free, idle
        // borrowed connections are closed first, and the request is rejected if the free set is
        // still empty. When free connections exist, the oldest is destroyed below so that a
        // matching one can be created in its place.
        if (tmpIndex == HITMAXCAPACITY) //We hit Max cap as no cx was returned.
        {
          if (ConnectorDebug.debugConnectorGetConnection) {
            ConnectorDebug.debug(poolName, " A connection request was made. No connections from "
              + "free pool  could be matched so we tried to create a new one. We couldn't "
              + " create any new ones because we hit the maximum capacity for the pool. "
              + " We'll try to recycle a connection from the free pool and create a "
              + " new one afterwards.");
          }

          // Only try to close idle connections if the free pool is empty.
          if (resourcesFree.isEmpty()) {
            closeIdle();
            if (resourcesFree.isEmpty()) // Still nothing free
            {
              if (ConnectorDebug.debugConnectorGetConnection) {
                ConnectorDebug.debug(poolName, "The maximum number of connections have been "
                  + "allocated and are in use.");
              }
              rejected++;
              throw new ResourceAllocationException(
                "allocateConnection could not create new or free any connections");
            }
          }
          // recycle counts a connection only if it was still in resourceToIndexMap. Comparing the
          // counter before and after shows whether a slot was really freed.
          int tmpRecycled = recycled;
          //If we do free up a mc , lets take the oldest from free pool and
          //remove it from there, also close it.
          mc = getOldestInFree();

          // recycle destroys the connection and clears its slot but leaves resourcesFree alone, so
          // the free set entry is removed separately. A free entry with no index mapping would
          // make later lookups in resourceToIndexMap fail.
          recycle(mc);
          removeFree(mc);



          if (recycled <= tmpRecycled) {
            if (ConnectorDebug.debugConnectorGetConnection) {
              ConnectorDebug.debug(poolName, "The maximum number of connections have been "
                + "allocated and are in use.");
            }
            rejected++;
            throw new ResourceAllocationException("allocateConnection could not create new or free any connections");
          } else {
            if (ConnectorDebug.debugConnectorGetConnection) {
              ConnectorDebug.debug(poolName, "Recycled a free connection successfully. "
                + "Now we'll try to create a new one.");
            }
            try {
              // Only one connection is made here, whatever capacityIncrement is, since only one
              // slot was freed.
              tmpIndex = makeResources(1, cxRequestInfo);
            } catch (ResourceException re) {
              ConnectorDebug.debug(poolName, "ResourceException thrown from "
                + "ConnectionPool.makeResources() when making 1 connection:\n"
                + StackTraceUtils.throwable2StackTrace(re));
              rejected++;
              throw re;
            }
            if (ConnectorDebug.debugConnectorGetConnection) {
              ConnectorDebug.debug(poolName, "Created a new ManagedConnection successfully.");
            }

          }
        } else //We were able to create a new set of connections.
        {
          if (ConnectorDebug.debugConnectorGetConnection) {
            ConnectorDebug.debug(poolName, "Created new connections successfully.");
          }
        }
        if (tmpIndex == -1) {
          rejected++;
          throw new ResourceAllocationException("allocateConnection could not create a new connection");
        }
        mc = resourceInfo[tmpIndex].getAllocated();
      } else // We matched a connection from free pool
      {
        if (ConnectorDebug.debugConnectorGetConnection) {
          ConnectorDebug.debug(poolName, "There were connections in free pool which matched "
            + " connection request. No need to create any new ones");
        }

        // A connection matched by the adapter that has no index mapping is treated as no
        // connection. The request then returns null instead of throwing.
        Integer indx = (Integer) resourceToIndexMap.get(mc);
        if (indx == null) {
          ConnectorDebug.debug(poolName, "WARNING:  MatchConnection found a managed "
            + "connection that matched the criteria, but it could not be "
            + "found in the free pool.");
          mc = null;
        } else {
          int intIndx = indx.intValue();
          // A reused connection takes on the requester's security context before a handle is made
          // from it.
          resourceInfo[intIndx].getResourceFactory().resetSecurityContext(sc);
        }
      }

      if (mc == null) {
        ConnectorLogger.logNullMCError(poolName);
        rejected++;
        return null;
      }
      // The borrowed flag is set before the handle is created. If handle creation fails, unReserve
      // clears it again so the connection is not counted as in use.
      reserve(mc);
      if (ConnectorDebug.debugConnectorGetConnection) {
        EisMetaData meta = EisMetaData.getMetaData(mc, poolName);
        if (meta != null) {
          ConnectorDebug.debug(poolName, "Granting connection request with "
            + "ManagedConnection with the following Meta Data:  "
            + meta.getInfoString());
        } else {
          ConnectorDebug.debug(poolName, "Error while attempting to get meta data for "
            + "ManagedConnection, getMetaData returned null.");
        }
      }
      if (ConnectorDebug.debugConnectorGetConnection) {
        ConnectorDebug.debug(poolName, "We're about to create a connection handle for"
          + " the ManagedConnection chosen to satisfy a connection request.");
      }

      index = ((Integer) resourceToIndexMap.get(mc)).intValue();

      try {
        connectionHandle = createConnection(index, sc);
      } catch (ResourceException re) {
        rejected++;
        unReserve(mc);
        ConnectorDebug.debug(poolName, "ResourceException thrown during ManagedConnection.getConnection():"
          + StackTraceUtils.throwable2StackTrace(re));
        throw re;
      }
    }

    if (connectionHandle == null) {
      if (ConnectorDebug.debugConnectorGetConnection) {
        rejected++;
        ConnectorDebug.debug(poolName, "Error creating a connection.  "
          + "The connection handle for the ManagedConnection is null");

        throw new ResourceAllocationException("Error creating a connection.  "
          + "The connection handle for the ManagedConnection is null");
      }
    }


    if (ConnectorDebug.debugConnectorGetConnection) {
      ConnectorDebug.debug(poolName, "Granted a connection request successfully.");
    }

    return ConnectionWrapper.createConnectionWrapper(this, resourceInfo[index], connectionHandle);
  }

  /**
   * Returns the interval (in seconds) between runs of the timed-out
   * connection cleanup.
   * @return Connection cleanup frequency.
   */

  public int getConnectionCleanupFrequency() {
    return connectionCleanupFrequency;
  }

  /**
   * Deprecated attribute.  Always returns 0 (default value).
   */
  public int getConnectionDurationTime() {
    return connectionDurationTime;
  }

  /**
   * Retrieves the name of the resource factory.
   * @return Name of the connection factory.
   */
  public String getConnectionFactoryName() {
    return connectionFactoryName;
  }

  /**
   * An array of ConnectionLeakProfiles for idle connections detected since
   * the beginning of the uptime of this connection pool.
   * @return Array of idle profiles.
   */

  public ConnectionLeakProfile[] getConnectionIdleProfiles() {
    return getConnectionIdleProfiles(0, idleProfiles.size());
  }

  /**
   * An array of ConnectionLeakProfiles for idle connections detected since
   * the beginning of the uptime of this connection pool.
   * @return Array of idle profiles.
   */

  public ConnectionLeakProfile[] getConnectionIdleProfiles(int startIndex,
    int length) {
    return getArrayFromVector(idleProfiles, startIndex, length);
  }

  /**
   * An array of ConnectionLeakProfiles detected since the beginning of
   * the uptime of this connection pool. Allows users to view the
   * different callStacks of connections that have timed out without first
   * having closed.
   * @return Array of leak profiles.
   */

  public ConnectionLeakProfile[] getConnectionLeakProfiles() {
    return getConnectionLeakProfiles(0, leakProfiles.size());
  }

  /**
   * An array of ConnectionLeakProfiles detected since the beginning of
   * the uptime of this connection pool. Allows users to view the
   * different callStacks of connections that have timed out without first
   * having closed.
   * @return Array of leak profiles.
   */

  public ConnectionLeakProfile[] getConnectionLeakProfiles(int startIndex,
    int length) {

    return getArrayFromVector(leakProfiles, startIndex, length);
  }


  /**
   * Returns whether connection profiling is enabled.
   */
  public boolean getConnectionProfilingEnabled() {
    return profilingEnabled;
  }


  /**
   * This is the management interface for any current connections.
   *
   * @return An array of ConnectorConnectionRuntimeMBeans.
   */
  public ConnectorConnectionRuntimeMBean[] getConnectionRuntimeMBeans() {
    Vector crmBeans = new Vector();
    int i = 0;
    ConnectorConnectionRuntimeMBean ccrBean = null;
    try {
      for (i = 0; i < actualArraySize; i++) {
        ccrBean = (ConnectorConnectionRuntimeMBean) resourceInfo[i].getConnectionRMBean();
        if (ccrBean != null) {
          crmBeans.add(ccrBean);
        }
      }
    } catch (Exception e) {
    }
    ConnectorConnectionRuntimeMBean[] crb = new ConnectorConnectionRuntimeMBean[crmBeans.size()];
    crmBeans.toArray(crb);
    return crb;
  }

  /**
   * The total number of connections that have been created since the
   * beginning of the uptime of this connection pool.
   * @return Cumulative total of connections created.
   */
  public int getConnectionsCreatedTotalCount() {
    return created;
  }

  /**
   * This count indicates the number of connections which have been
   * destroyed, either due to capacity change or due to being not
   * being able to match a new request to them.
   * @return Cumulative total of connections closed.
   */
  public int getConnectionsDestroyedTotalCount() {
    return destroyed;
  }

  /**
   * The total number of connections that have been matched to a
   * preexisting connection in the connection pool.
   * @return Cumulative total of connections matched.
   */
  public int getConnectionsMatchedTotalCount() {
    return matched;
  }

  /**
   * The total number of connection requests this pool
   * has rejected since the instantiation of the pool.
   * @return Cumulative total of connection requests rejected.
   */
  public int getConnectionsRejectedTotalCount() {
    return rejected;
  }

  /**
   * Counts borrowed slots across the whole array. This includes slots that makeResources has
   * reserved while a connection is being created, so the figure can briefly exceed the connections
   * actually handed out.
   */
  private int getCurrentUsers() {
    int curentUsers = 0;
    int i = 0;
    for (i = 0; i < actualArraySize; i++) {
      if (resourceInfo[i].getBorrowed()) {
        curentUsers++;
      }
    }
    return curentUsers;
  }

  /**
   * The number of idle connections detected since the beginning of
   * the uptime of this connection pool.
   * @return Total number of idle connections detected.
   */
  public int getDetectedIdleCount() {
    return poolDetectedIdleCount;
  }

  /**
   * The number of leaks detected since the beginning of the uptime of this
   * connection pool.
   * @return Total number of leaks detected.
   */
  public int getDetectedLeakCount() {
    return poolDetectedLeakCount;
  }


  private int getFreeConnections() {
    return resourcesFree.size();
  }

  /**
   * Returns the number of connections in the pool which are available
   * for use by the application.
   * @return Current number of connections available for use.
   */
  public int getFreeConnectionsCurrentCount() {
    return getFreeConnections();
  }

  /**
   * Returns the highest number of connections that have been free
   * during the lifetime of the connection pool.
   * @return Highest Count of connection currently in free pool.
   */
  public int getFreeConnectionsHighCount() {
    return freeHigh;
  }

  /**
   * Returns the initial capacity of the connection factory which
   * implements this bean.
   * @return The initial capacity of the connection pool.
   */
  public int getInitialCapacity() {
    return initialCapacity;
  }

  public String getJNDIName() {
    return jndiName;
  }

  /**
   * Returns the name of the log file.
   * @return Name of the logfile.
   */
  public String getLogFileName() {
    return logFileName;
  }

  /**
   * Returns true if logging is enabled for this connection pool.
   * False otherwise.
   * @return Was logging Enabled at deployment time.
   */
  public boolean getLoggingEnabled() {
    return loggingEnabled;
  }

  /**
   * Returns the ManagedConnectionFactory used by this pool.
   */
  public ManagedConnectionFactory getMCF() {
    return mcf;
  }

  /**
   * Returns the maximum number of connections of the deployment
   * descriptor of the RA which describes this connection pool.
   * @return Max capacity for the connection pool.
   */
  public int getMaxCapacity() {
    return capacity;
  }

  public int getMaxIdleTime() {
    return maxIdleTime;
  }


  /**
   * Returns the free connection with the smallest created value, or null when the free set is
   * empty. An oldest value of 0 means no candidate has been seen yet. Takes no lock; callers in
   * this class hold the pool monitor. Every free connection must have an index mapping.
   */
  private Object getOldestInFree() {
    Object mc = null;
    long oldest = 0;
    Object tmpVec[] = null;
    for (Iterator iter = resourcesFree.iterator(); iter.hasNext() && !resourcesFree.isEmpty();) {
      Object m = iter.next();

      int index = ((Integer) resourceToIndexMap.get(m)).intValue();
      if (oldest == 0 || resourceInfo[index].getCreated() < oldest) {
        oldest = resourceInfo[index].getCreated();
        mc = m;
      }
    }
    return mc;
  }

  /**
   * Return the name of the connection pool
   */
  public String getPoolName() {
    return poolName;
  }

  public String getRALinkRefName() {
    return raLinkRefName;
  }

  /*
   * Return the name of the resource adapters ObjectName.
   */
  String getRAMBeanName() {
    return raMBeanName;
  }

  public int getRecycledTotal() {
    return recycled;
  }

  /**
   * This gives you access to the resource factories of all
   * connections that have been created in this pool.
   */
  public Object[] getResourceFactories() {
    Vector crmBeans = new Vector();
    int i = 0;

    for (i = 0; i < actualArraySize; i++) {
      if (resourceInfo[i].getCreated() != 0) {
        crmBeans.add(resourceInfo[i].getResourceFactory());
      }
    }
    Object[] crb = new Object[crmBeans.size()];
    crmBeans.toArray(crb);
    return crb;
  }

  /**
   * The pool runtime provides useful information about the current state
   * of the connection pool.
   * @return ConnectionPoolRuntimeMBean
   */
  public ConnectionPoolRuntimeMBeanImpl getRuntimeMBean() {
    return rMBean;
  }

  /**
   * The number of minutes remaining until the next shrink operation
   * is to take place for this connection pool.
   * @return Number of minutes unti shrink.
   */
  public int getShrinkCountDownTime() {
    // shrinkCount is in 5-second trigger cycles, 12 to a minute. The division truncates, so 30
    // cycles left reports 2 minutes.
    return shrinkCount / 12;
  }


  /**
   * The number of minutes in between successive shrink operations for
   * this pool.
   * @return If shrinking is not enabled, then the value of this att. is not applicable.
   */
  public int getShrinkPeriodMinutes() {
    return shrinkPeriodMinutes;
  }

  /**
   * Returns true if shinking is true, if so then need to check the
   * value for ShrinkPeriodMinutes attribute in order to determine the
   * value of shink period.
   * @return Is shrinking Enabled.
   */
  public boolean getShrinkingEnabled() {
    return allowShrinking;
  }

  public int getSize() {
    return size;
  }

  /**
   * Returns a string describing the transaction support provided by
   * the connection factory which implements this bean.
   * <UL>
   * <LI>LocalTransaction</LI>
   * <LI>NoTransaction</LI>
   * <LI>XATransaction</LI>
   * </UL>
   * @return Transaction Support.
   */
  public String getTransactionSupport() {
    return transactionSupport;
  }

  /**
   * Only the listed attributes are applied to the running pool; others are ignored. Any exception
   * is dropped, including the ManagementException thrown when a capacity change is refused, and
   * the pool keeps its current values.
   */
  public void handleNotification(Notification notification, Object handback) {

    if (notification instanceof AttributeChangeNotification) {
      try {
        AttributeChangeNotification acn = (AttributeChangeNotification) notification;
        String attrName = acn.getAttributeName();
        if (attrName.equals("InitialCapacity")) {
          setInitialCapacity(((Integer) acn.getNewValue()).intValue());
        } else if (attrName.equals("MaxCapacity")) {
          setMaxCapacity(((Integer) acn.getNewValue()).intValue());
        } else if (attrName.equals("ShrinkPeriodMinutes")) {
          setShrinkPeriodMinutes(((Integer) acn.getNewValue()).intValue());
        } else if (attrName.equals("ShrinkingEnabled")) {
          setShrinkingEnabled(((Boolean) acn.getNewValue()).booleanValue());
        } else if (attrName.equals("CapacityIncrement")) {
          setCapacityIncrement(((Integer) acn.getNewValue()).intValue());
        } else if (attrName.equals("ConnectionProfilingEnabled")) {
          setConnectionProfilingEnabled(((Boolean) acn.getNewValue()).booleanValue());
        } else if (attrName.equals("ConnectionMaxIdleTime")) {
          setMaxIdleTime(((Integer) acn.getNewValue()).intValue());
        }
      } catch (ManagementException me) {
      } catch (Exception e) {
        // The existing values are kept.
      }
    }
  }

  /**
   * Set up credential mappings (principal maps) from the XML descriptor.
   */
  private void importSecurityPrincipalMap(ConnectorComponentMBean bean) {
    if (bean.getSecurityPrincipalMaps() == null) {
      rpMap = null;
      return;
    }
    try {
      ConnectorLogger.logSecurityPrincipalMapDeprecatedWarning(poolName, bean.getName(), bean.getDisplayName(), bean.getEisType());

      CredentialManager cm = (CredentialManager) SecurityServiceManager.getSecurityService(kernelId, "weblogicDEFAULT", SecurityService.ServiceType.CREDENTIALMANAGER);

      if (cm != null) {
        // Existing mappings for this EIS resource are removed first, so the descriptor's map
        // replaces the deployed set rather than adding to it.
        cm.undeployCredentialMappings(eisRes);
        Hashtable secPrincipalMaps = bean.getSecurityPrincipalMaps();

        Object principalKey = null;
        String localPrincipalName = null;
        String remotePrincipalName = null;
        String remotePassword = null;

        for (Enumeration enumerator = secPrincipalMaps.keys(); enumerator.hasMoreElements();) {
          principalKey = enumerator.nextElement();
          Hashtable map = (Hashtable) secPrincipalMaps.get(principalKey);
          localPrincipalName = (String) principalKey;
          remotePrincipalName = (String) map.get("resource-username");
          remotePassword = (String) map.get("resource-password");
          try {
            EncryptionService es = SerializedSystemIni.getEncryptionService();
            // If decryption fails, the value read from the descriptor is deployed unchanged.
            remotePassword = new ClearOrEncryptedService(es).decrypt(remotePassword);
          } catch (Throwable t) {
            System.out.println("Decryptiong Error while importing Security Principal Map: " + t);
            t.printStackTrace();
          }

          //Deployment Security
          if (localPrincipalName.compareTo("*") == 0) {
            cm.deployCredentialMapping(eisRes,
              "weblogic_ra_initial",
              remotePrincipalName,
              remotePassword);
            cm.deployCredentialMapping(eisRes,
              "weblogic_ra_default",
              remotePrincipalName,
              remotePassword);
          } else if (localPrincipalName.compareTo("guest") == 0) {
            cm.deployCredentialMapping(eisRes,
              "weblogic_ra_anonymous",
              remotePrincipalName,
              remotePassword);
            cm.deployCredentialMapping(eisRes,
              "guest",
              remotePrincipalName,
              remotePassword);
          } else {
            cm.deployCredentialMapping(eisRes,
              localPrincipalName,
              remotePrincipalName,
              remotePassword);
          }
        }
      } else {
        if (ConnectorDebug.debugConnectorPoolStartup) {
          ConnectorDebug.debug(poolName, " No Credential Manager configured to deploy or retrieve credentials.");
        }


      }
    } catch (Throwable th) {
      // Any failure while importing is only logged, and pool construction continues.
      ConnectorLogger.logImportSecurityPrincipalMapError(poolName, bean.getName(), bean.getDisplayName(), bean.getEisType());
    }
  }

  /**
   * Increments Idle Connections counter by 1 and return a new count
   * Update of the counter is synchronized within this method.
   */
  public long incrementDetectedIdleCount() {
    synchronized (idleCountSync) {
      poolDetectedIdleCount++;
    }
    return poolDetectedIdleCount;
  }

  /**
   * Increments Leak Detection counter by 1 and return a new count
   * Update of the counter is synchronized within this method.
   */
  public long incrementDetectedLeakCount() {
    synchronized (leakCountSync) {
      poolDetectedLeakCount++;
    }
    return poolDetectedLeakCount;
  }

  /**
   * Handles the config properties that the bean pass did not mark Found, looking up set plus the
   * property name with the exact parameter class. Class.forName cannot load primitive names such
   * as int, so a primitive-typed property is logged and skipped here. Unlike the bean pass, a
   * conversion or invocation failure is not rethrown. It ends the loop, leaving the remaining
   * properties unset, and the pool is still created.
   */
  private void invokeRemainingSetters(Hashtable configProps) {
    try {
      String configPropName = null;
      String configType = null;
      String configValue = null;
      String setterName = null;
      String altSetterName = null;
      Method setter = null;
      Object paramObj = null;
      Enumeration cPropNames = configProps.keys();
      while (cPropNames.hasMoreElements()) {
        configPropName = (String) cPropNames.nextElement();
        Hashtable propInfo = (Hashtable) configProps.get(configPropName);
        Object foundInd = propInfo.get("Found");
        if (foundInd == null) {
          configType = (String) propInfo.get("Type");
          configValue = (String) propInfo.get("Value");
          if (ConnectorDebug.debugConnectorPoolStartup) {
            ConnectorDebug.debug(poolName, "invokeRemainingSetters(): configPropName="
              + configPropName
              + ", configType=" + configType
              + ", configValue=\"" + configValue + "\"");
          }
          if (configValue == null) {
            ConnectorLogger.logPropValueNotSpecifiedError(poolName, configPropName);
            continue;
          }
          setterName = "set" + configPropName;
          setter = null;
          try {
            setter = mcf.getClass().getMethod(setterName, new Class[]{Class.forName(configType)});
          } catch (ClassNotFoundException ex) {
            ConnectorLogger.logPropClassNotFoundError(poolName, configType, configPropName);
            continue;
          } catch (NoSuchMethodException ex) {
            // The second lookup capitalizes the first letter, for example setuserName becomes
            // setUserName.
            altSetterName = "set"
              + configPropName.substring(0, 1).toUpperCase()
              + configPropName.substring(1);
            try {
              setter = mcf.getClass().getMethod(altSetterName, new Class[]{Class.forName(configType)});
            } catch (NoSuchMethodException ex2) {
            }
          }
          if (setter == null) {
            ConnectorLogger.logNoSetMethodError(poolName, configPropName);
            continue;
          }
          paramObj = null;
          if (configType.equals("java.lang.String")) {
            paramObj = configValue;
          } else if (configType.equals("java.lang.Character")
            || configType.equals("char")) {
            paramObj = new Character(configValue.charAt(0));
          } else if (configType.equals("java.lang.Boolean")
            || configType.equals("boolean")) {
            paramObj = Boolean.valueOf(configValue);
          } else if (configType.equals("java.lang.Integer")
            || configType.equals("int")) {
            paramObj = Integer.valueOf(configValue);
          } else if (configType.equals("java.lang.Double")
            || configType.equals("double")) {
            paramObj = Double.valueOf(configValue);
          } else if (configType.equals("java.lang.Byte")
            || configType.equals("byte")) {
            paramObj = Byte.valueOf(configValue);
          } else if (configType.equals("java.lang.Short")
            || configType.equals("short")) {
            paramObj = Short.valueOf(configValue);
          } else if (configType.equals("java.lang.Long")
            || configType.equals("long")) {
            paramObj = Long.valueOf(configValue);
          } else if (configType.equals("java.lang.Float")
            || configType.equals("float")) {
            paramObj = Float.valueOf(configValue);
          }

          if (paramObj == null) {
            ConnectorLogger.logPropValueNotSpecifiedError(poolName, configPropName);
            continue;
          }

          Object args[] = new Object[1];
          args[0] = paramObj;
          if (setter != null) {
            setter.invoke(mcf, args);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }



  /**
   * Records how many slots are borrowed and returns the larger of that count and the running
   * average of stored samples. Until the buffer is full, the average covers only the samples
   * collected so far. Example with poolHistorySize 3: samples 2, 4 and 6 average 4. The next
   * sample, 0, replaces the oldest entry, and the average becomes (0 + 4 + 6) / 3 = 3. Integer
   * division truncates.
   */
  public int maintainUseAverage() {
    synchronized (this) {
      lastUsageCount = 0;
      int len = capacity;
      for (int i = 0; i < len; i++) {
        if (resourceInfo[i].getBorrowed()) {
          lastUsageCount++;
        }
      }
    }

    if (poolHistorySize < 1) {
      runningAverage = lastUsageCount;
      return lastUsageCount;
    }

    // maintain the ring buffer used to calculate the average usage
    if (poolHistCollected < poolHistorySize) {
      poolUseHistory[poolHistCollected++] = lastUsageCount;
    } else
    // replace the oldest entry with the current usage count
    {
      poolUseHistory[oldestUsageCount++] = lastUsageCount;
    }

    // wrap-around the order array if needed.
    if (oldestUsageCount == poolHistorySize) {
      oldestUsageCount = 0;
    }

    int sum = 0;
    // compute the running average over the specified period of samples
    for (int i = 0; i < poolHistCollected; i++) {
      sum += poolUseHistory[i];
    }

    // compute the running average.
    runningAverage = sum / poolHistCollected;
    if (ConnectorDebug.debugConnectorPoolManagement) {
      ConnectorDebug.debug(poolName, "LastUsageCount: " + lastUsageCount
        + " RunningAverage: " + runningAverage);
    }

    // Keep as many connections as the max of lastUsageCount & runningAverage.
    int keep = runningAverage;
    keep = Math.max(runningAverage, lastUsageCount);
    return keep;

  }



  /**
   * Creates the specified number of physical connection resources.
   * @param numConnections Number of connections needed
   * @param cxRequestInfo request info for the connection
   * @return index of the first connection created in this call, -1 if a
   * connection could not be created, or HITMAXCAPACITY if the pool is full.
   */
  private int makeResources(int numConnections, ConnectionRequestInfo cxRequestInfo)
    throws ResourceException {
    int returnIndex = 0;
    Object mc = null;

    String transSupport = getTransactionSupport();
    if (ConnectorDebug.debugConnectorAllocConnection) {
      ConnectorDebug.debug(poolName, "Creating " + numConnections + " connections with "
        + transSupport + " transaction support");
    }
    int emptyIndex = -1;
    int prevCreated = created;
    SecurityContext sc = null;
    mc = null;
    if (ConnectorDebug.debugConnectorAllocConnection) {
      ConnectorDebug.debug(poolName, "The connection pool currently has Allocated connections= "
        + size + ", Active connections= "
        + getActiveConnectionsCurrentCount()
        + ", Max Capacity= " + capacity + ", Number of requested "
        + "connections= " + numConnections);
    }
    for (int i = 0; i < numConnections && size < capacity; i++) {
      //Lets first find an empty index
      //For now we are just scanning linearly.
      synchronized (this) {
        for (int j = 0; j < capacity; j++) {
          // A slot is empty when it is neither borrowed nor holding a connection. Setting borrowed
          // here, while the monitor is still held, reserves the slot. Another thread running this
          // scan cannot then take it while the connection is created outside the monitor. Only the
          // first capacity slots are scanned, so after MaxCapacity is lowered the slots at or
          // above it are never refilled.
          if (!(resourceInfo[j].getBorrowed()) && (resourceInfo[j].getAllocated() == null)) {
            resourceInfo[j].setBorrowed(true);
            emptyIndex = j;
            break;
          }
        }
      }
      if (emptyIndex == -1) {
        ConnectorLogger.logCreateConnectionError(poolName);
        throw new ResourceAllocationException("ConnectionPool.allocateConnection() "
          + "could not create new connections.");
      }

      try {

        // Once initialized, the first connection uses the request's security
        // context; all others use the default security context.
        if (initialized && (i <= 0)) {
          sc = new SecurityContext(eisRes, jndiName, poolName, mcf, cxRequestInfo);
          mc = mcf.createManagedConnection(sc.getSubject(), sc.getClientInfo());
        } else {
          sc = new SecurityContext(eisRes, jndiName, poolName, mcf);

          if (sc != null) {
            mc = mcf.createManagedConnection(sc.getSubject(), sc.getClientInfo());
          }
          // Init'ed, capacity > 0, but not first pass and no default security context.
          else // no default sec context
          {
            if (initialized) {
              if (i > 0) {
                ConnectorLogger.logNoDefaultSecurityForCapacityError(poolName);
              }
            } // init'ing, no default sec context
            else {
              ConnectorLogger.logNoDefaultSecurityError(poolName);
              return -1;
            }
          }
        }
      } catch (ResourceException re) {
        // Every failure path below clears the borrowed flag set during the scan. Without that the
        // slot would stay reserved with no connection, and no later scan would reuse it.
        resourceInfo[emptyIndex].setBorrowed(false); // relinquish the virtual lock on that index
        ConnectorLogger.logCreateManagedConnectionException(poolName, re.toString());
        ResourceException re2 = new ResourceAllocationException(
          "CreateManagedConnection Error: " + re.getMessage());
        re2.setLinkedException(re);
        throw re2;
      }

      // A null from the adapter returns -1 instead of throwing. During construction that leads to
      // the warning that the pool started with no connections.
      if (mc == null) {
        //If resource adapter returns null without throwing a
        //exception consider it a fatal error.
        ConnectorLogger.logCreateManagedConnectionError(poolName);
        resourceInfo[emptyIndex].setBorrowed(false); // relinquish the virtual lock on that index
        return -1;
      }

      ResourceFactory resourceFactory = null;


      try {
        // If the factory cannot be created, cleanup is called on the ManagedConnection the adapter
        // just made, since it never reaches the pool.
        resourceFactory = createResourceFactory(transSupport, (ManagedConnection) mc, sc);
      } catch (ResourceException re) {
        // release the slot and clean up the connection
        resourceInfo[emptyIndex].setBorrowed(false); // relinquish the virtual lock on that index
        ((ManagedConnection) mc).cleanup();
        if (ConnectorDebug.debugConnectorAllocConnection) {
          ConnectorDebug.debug(poolName, "ResourceException while setting up new connection:  "
            + re.getMessage());
        }
        ResourceException re2 = new ResourceAllocationException("ResourceException while setting up new connection: " + re.getMessage());
        re2.setLinkedException(re);
        throw re2;
      }
      // The connection runtime MBean is built under the kernel identity. A failure is only logged,
      // and the connection is still added with a null runtime MBean.
      final ConnectionPool pool = this;
      final ResourceInfo resInfo = resourceInfo[emptyIndex];
      ConnectionRuntimeMBeanImpl runtimeMBean = null;
      try {
        runtimeMBean =
          (ConnectionRuntimeMBeanImpl) SecurityServiceManager.runAs(kernelId, kernelId,
          new PrivilegedAction() {
            public Object run() {
              ConnectionRuntimeMBeanImpl ccrmb = null;
              try {
                ccrmb = new ConnectionRuntimeMBeanImpl(pool, resInfo, transSupport);
              } catch (Exception e) {
                ConnectorLogger.logInitConnRTMBeanError(poolName, e.getMessage());
              }
              return ccrmb;
            }
          });
      } catch (Exception e) {
        ConnectorLogger.logInitConnRTMBeanError(poolName, e.getMessage());
      }

      synchronized (this) {
        resourceInfo[emptyIndex].setAllocated(mc);
        resourceInfo[emptyIndex].setResourceFactory(resourceFactory);
        resourceInfo[emptyIndex].setConnectionRMBean(runtimeMBean);
        // The index mapping must exist before addFree, which looks the connection up in
        // resourceToIndexMap and would fail unboxing a missing entry. addFree also clears the
        // borrowed flag set during the scan, so the new connection becomes free, not in use.
        resourceToIndexMap.put(mc, new Integer(emptyIndex));
        addFree(mc); // We have added  new connection to free.
        size++;
        created++;
        // returnIndex is the slot of the first connection made by this call. getConnection takes
        // that one for the requester, and the rest stay free.
        if (i == 0) {
          returnIndex = emptyIndex;
        }
      }
    }
    // emptyIndex can still be -1 here only if no pass of the loop ran, because a failed scan
    // inside the loop throws. With numConnections positive, that means size had already reached
    // capacity on entry, which callers see as HITMAXCAPACITY.
    if (emptyIndex == -1 && size >= capacity) {
      if (ConnectorDebug.debugConnectorAllocConnection) {
        ConnectorDebug.debug(poolName,
          "Max Connections have been allocated. "
          + "No additional connections will be created.");
      }
      return HITMAXCAPACITY;
    }
    if (ConnectorDebug.debugConnectorAllocConnection) {
      EisMetaData meta = EisMetaData.getMetaData(mc, poolName);
      if (meta != null) {
        ConnectorLogger.logMetaDataInfo(String.valueOf(created - prevCreated), meta.productName, meta.productVersion, meta.maxConnections, meta.userName);
      }
      ConnectorDebug.debug(poolName, (created - prevCreated)
        + " connections were created successfully. "
        + "There are now " + size + " total connections in this pool");
    }
    return returnIndex;
  }

  /**
   * Check for a matching Managed Connection from the free list and return it
   * if a match is found. If no match is found then null is returned.
   */
  private ManagedConnection matchConnection(SecurityContext sc)
    throws ResourceException {
    Object mc = null;

    try {
      if (ConnectorDebug.debugConnectorGetConnection) {
        ConnectorDebug.debug(poolName, "Calling matchManagedConnections.");
      }
      // The adapter is handed resourcesFree itself, not a copy.
      mc = mcf.matchManagedConnections(resourcesFree, sc.getSubject(), sc.getClientInfo());
      if (ConnectorDebug.debugConnectorGetConnection) {
        ConnectorDebug.debug(poolName, "matchManagedConnections returned successfully");
      }
    } catch (ResourceException re) {
      ConnectorDebug.debug(poolName, "Error in matchManagedConnection");

      // The ResourceException is rethrown with its message; getConnection logs it and treats it as
      // no match.
      throw new ResourceException("matchConnectionError: " + re.getMessage());
    }


    catch (Exception e) {
      // Workaround for adapters lacking a working match.
      if (ConnectorDebug.debugConnectorGetConnection) {
        // Any other exception from the adapter's match is handled here instead of failing the
        // request.
        ConnectorDebug.debug(poolName, "Working around blackbox-notx bug");
      }

      // If the pool isn't even supposed to keep individual connections
      // segregated via a SecurityContext, then we can just return null,
      // meaning we have to create a new managed connection.

      if (sc.getSubject() == null && sc.getClientInfo() == null) {
        // With neither a subject nor client info on the request, returning null makes
        // getConnection create a new connection.
        return null;
      }

      if (ConnectorDebug.debugConnectorGetConnection) {
        ConnectorDebug.debug(poolName, "Looking for non-null subject/clientInfos in free pool");
      }
      // Otherwise the match is retried on only those free connections whose stored security
      // context has a subject or client info. If that retry also throws, null is returned.
      HashSet tmplist = new HashSet();
      for (Iterator iter = resourcesFree.iterator(); iter.hasNext() && !resourcesFree.isEmpty();) {
        Object resource = iter.next();
        if (ConnectorDebug.debugConnectorGetConnection) {
          ConnectorDebug.debug(poolName, "Got a free connection - getting it's index");
        }
        int i = ((Integer) resourceToIndexMap.get(resource)).intValue();
        if (ConnectorDebug.debugConnectorGetConnection) {
          ConnectorDebug.debug(poolName, "It's index is" + i);
          ConnectorDebug.debug(poolName, "Getting connection's resourceFactory");
        }

        ResourceFactory rf = resourceInfo[i].getResourceFactory();
        if (ConnectorDebug.debugConnectorGetConnection) {
          ConnectorDebug.debug(poolName, "Getting the security context from resourceFactory");
        }

        SecurityContext tmpSecurityContext = rf.getSecurityContext();

        if (tmpSecurityContext.getClientInfo() == null
          && tmpSecurityContext.getSubject() == null) {
          if (ConnectorDebug.debugConnectorGetConnection) {
            ConnectorDebug.debug(poolName, "Security context doesn't have a non-null "
              + "subject/clientInfo");
          }
          continue;
        }
        if (ConnectorDebug.debugConnectorGetConnection) {
          ConnectorDebug.debug(poolName, "Security context has a non-null subject/clientInfo");
        }
        tmplist.add(resource);
      }
      if (!tmplist.isEmpty()) {
        if (ConnectorDebug.debugConnectorGetConnection) {
          ConnectorDebug.debug(poolName, "Found non null subjects or client infos in free pool - call match again");
        }
        try {
          mc = mcf.matchManagedConnections(tmplist, sc.getSubject(), sc.getClientInfo());
        } catch (Exception ex) {
          // we'll ignore this with the same qualification as above, and
          // return match = null.
          if (ConnectorDebug.debugConnectorGetConnection) {
            ConnectorDebug.debug(poolName, "Match failed with non-null " + "subject/clientInfo");
          }

          return (ManagedConnection) mc;

        }
        if (ConnectorDebug.debugConnectorGetConnection) {
          ConnectorDebug.debug(poolName, "match returned successfully");
        }
      } else {
        if (ConnectorDebug.debugConnectorGetConnection) {
          ConnectorDebug.debug(poolName, "Did not find any non null subjects or client infos "
            + "in free pool - return match=null");
        }
      }
    }



    // matched counts only successful matches.
    if (mc != null) {
      matched++;
    }

    return (ManagedConnection) mc;
  }

  /**
   * This method frees the resource and marks it as not allocated.
   */
  public void recycle(Object mc) {
    // The connection is counted as recycled only if it was still known to the pool. The free set
    // is left as it is, and callers remove the entry themselves.
    int idx = -1;
    idx = setBorrowed(mc, true);
    if (idx != -1) {
      freeResource(mc, idx);
      recycled++;
    }
  }

  /**
   * Remove the managed connection from the list of free connections.
   */
  public void removeFree(Object mc) {
    resourcesFree.remove(mc);
  }

  /**
   * Marks the connection as allocated.
   */
  private void reserve(Object mc) throws ResourceException {
    int idx = setBorrowed(mc, true);

    // getCurrentUsers can never exceed actualArraySize, so once the high count reaches the array
    // size the scan is skipped.
    if (actualArraySize > usersHigh) {
      int activeConns = getCurrentUsers();
      if (activeConns > usersHigh) {
        usersHigh = activeConns;
      }
    }

    int freeConns = getFreeConnections();
    if (freeConns > freeHigh) {
      freeHigh = freeConns;
    }
  }

  /**
   * Method called by the scheduler because of our implementation of the
   * <code>Schedulable</code> interface.
   */
  public long schedule(long currentTimeMillis) {
    // The 5-second period is what the 12 cycles per minute in the shrink countdown, the usage
    // history size and secondsCounter assume.
    return currentTimeMillis + 5000; // 5 Seconds
  }

  /**
   * Set the borrowed flag of the given connection; returns its index,
   * or -1 if the connection is unknown.
   */
  int setBorrowed(Object mc, boolean inUse) {
    synchronized (this) {
      if (resourceToIndexMap.containsKey(mc)) {
        int idx = ((Integer) resourceToIndexMap.get(mc)).intValue();
        resourceInfo[idx].setBorrowed(inUse);
        return idx;
      } else {
        return -1;
      }
    }
  }

  /*
   * Set the value of the CapacityIncrement attribute
   */
  public void setCapacityIncrement(int newIncrement) {
    if (newIncrement < 1) {
      newIncrement = 1;
      ConnectorLogger.logCapacityIncrementWarning(poolName);
    }
    capacityIncrement = newIncrement;
    if (ConnectorDebug.debugConnectorPoolModified) {
      ConnectorDebug.debug(poolName,
        "Pool parameter changed: "
        + "capacityIncrement="
        + capacityIncrement);
    }
  }

  /**
   * A cleanup frequency of -1 turns leak detection off. Any other value starts the timer thread,
   * which sleeps that many seconds between sweeps.
   */
  private void setConnectionLeakTimer() {
    int minutes = getConnectionCleanupFrequency();
    if (minutes == -1) {
      return;
    }
    ccThread = new ConnectionLeakTimerThread(this, this);
    ccThread.start();
  }



  /**
   * Set the value of the ConnectionProfilingEnabled attribute
   */
  public void setConnectionProfilingEnabled(boolean profiling) {
    profilingEnabled = profiling;
    if (ConnectorDebug.debugConnectorPoolModified) {
      ConnectorDebug.debug(poolName,
        "Pool parameter changed: "
        + "profilingEnabled="
        + profilingEnabled);
    }
  }

  /**
   * Sets both the period and the countdown, so the first shrink check comes a full period after
   * this call.
   */
  public void setCycles(int n) {
    shrinkCycles = n;
    shrinkCount = n;
  }

  /**
   * A size of 0 or less leaves poolUseHistory as it was.
   */
  public void setHistorySize(int n) {
    poolHistorySize = n;
    if (poolHistorySize > 0) {
      poolUseHistory = new int[poolHistorySize];
    }
  }

  /*
   * Set the value of the InitialCapacity attribute
   */
  public void setInitialCapacity(int newIC) throws ManagementException {
    // capacitySync serializes this with setMaxCapacity, so each bound check sees the other value
    // as it stands.
    synchronized (capacitySync) {
      if (newIC > capacity) {
        throw new ManagementException("Cannot set initial capacity to "
          + "a value greater than the maximum "
          + "capacity.");
      }
      initialCapacity = newIC;
      try {
        // Raising the value creates the missing connections at once. Lowering it closes none and
        // only lowers the floor used by shrinking. A creation failure is logged and the new value
        // is kept.
        if (size < initialCapacity) {
          makeResources(initialCapacity - size, null);
        }
      } catch (ResourceException re) {
        ConnectorLogger.logCreateInitialConnectionsError(poolName, re.getMessage());
      }
      if (ConnectorDebug.debugConnectorPoolModified) {
        ConnectorDebug.debug(poolName,
          "Pool parameter changed: "
          + "initialCapacity="
          + initialCapacity);
      }
    }
  }

  public void setMaxCapacity(int newMaxCapacity) throws ManagementException {
    synchronized (capacitySync) {
      if (newMaxCapacity < initialCapacity) {
        throw new ManagementException("Cannot set maximum capacity to a value "
          + "less than the initial capacity:  "
          + initialCapacity);
      }
      synchronized (this) // Synchronize here since we are only changing capacity.
      {
        // The array is grown before capacity is raised, so code that scans up to capacity never
        // indexes past the array.
        expandResourceInfoArrayIfNeeded(newMaxCapacity);
        capacity = newMaxCapacity;
        // remove mconnections off the top until size = capacity or none left to close.
        Object mc = null;
        // Only free connections are candidates. Borrowed ones are left alone, so size can stay
        // above the new capacity until they are returned.
        while ((size > capacity) && ((mc = getOldestInFree()) != null)) {
          recycle(mc);
          removeFree(mc);
        }
      }
      if (ConnectorDebug.debugConnectorPoolModified) {
        ConnectorDebug.debug(poolName,
          "Pool parameter changed: "
          + "maxCapacity="
          + capacity);
      }
    }
  }

  /*
     This is lets us change maxConnecitionIdleTime on the MBean...
   */
  public void setMaxIdleTime(int idleTime) {
    maxIdleTime = idleTime;
    if (ConnectorDebug.debugConnectorPoolModified) {
      ConnectorDebug.debug(poolName,
        "Pool parameter changed: "
        + "maxIdleTime="
        + maxIdleTime);
    }
  }

  /*
   * Set the value of the ShrinkPeriodMinutes attribute
   */
  public void setShrinkPeriodMinutes(int newShrinkPeriodMinutes) {
    int newCycles = newShrinkPeriodMinutes;
    if (allowShrinking && (newCycles < 1)) {
      newCycles = 1;
      ConnectorLogger.logShrinkPeriodMinutesWarning(poolName);
    }
    shrinkPeriodMinutes = newCycles;
    newCycles *= 12;
    // The countdown moves by the change in period, so time already waited counts toward the new
    // period. Example: going from 5 to 10 minutes (60 to 120 cycles) with 20 cycles left leaves
    // 80. Shortening can push the countdown to 0 or below; the pool then shrinks at the next
    // trigger where it is above both its initial capacity and recent usage.
    int cyclesChange = newCycles - shrinkCycles;
    synchronized (shrinkPeriodSync) {
      shrinkCycles = newCycles;
      shrinkCount = shrinkCount + cyclesChange;
    }
    if (ConnectorDebug.debugConnectorPoolModified) {
      ConnectorDebug.debug(poolName,
        "Pool parameter changed: "
        + "shrinkPeriodMinutes="
        + newShrinkPeriodMinutes);
    }
  }

  /*
   * Set the value of the ShrinkingEnabled attribute
   */
  public void setShrinkingEnabled(boolean newShrinkingEnabled) {
    allowShrinking = newShrinkingEnabled;

    // Enabling shrinking with no period set uses 1 minute.
    if (allowShrinking && (getShrinkPeriodMinutes() < 1)) {
      setShrinkPeriodMinutes(1);
      ConnectorLogger.logShrinkPeriodMinutesWarning(poolName);
    }
    if (ConnectorDebug.debugConnectorPoolModified) {
      ConnectorDebug.debug(poolName,
        "Pool parameter changed: "
        + "shrinkingEnabled="
        + allowShrinking);
    }
  }

  /**
   * Called only from trigger, and only when the pool is larger than both its initial capacity and
   * recent usage, so otherwise the countdown pauses. It also counts down while shrinking is
   * disabled. On reaching 0 or below it resets to a full period.
   */
  private boolean shrinkTime() {

    // Decrement the shrinkCount. If it is no longer positive, it is time for shrinking.
    synchronized (shrinkPeriodSync) {
      shrinkCount--;
      if (ConnectorDebug.debugConnectorPoolManagement) {
        ConnectorDebug.debug(poolName, "ShrinkCount (Must be <=0 for shinking): "
          + shrinkCount);
      }
      if (shrinkCount > 0) {
        return false;
      }
      // reset the shrinkCount to default.
      shrinkCount = shrinkCycles;
      return true;
    }
  }

  /**
   * This does the actual shrinking for the caller
   */
  public void shrink_internal(boolean force) {
    int shrinkSize = 0;
    Object mc = null;

    synchronized (this) {
      for (int i = 0; i < actualArraySize; i++) {
        if (resourceInfo[i].getBorrowed()) {
          shrinkSize++;
        }
      }

      // The target is never below initialCapacity or the number of borrowed slots, and an unforced
      // shrink also keeps runningAverage. Example: 9 connections, 3 borrowed, initialCapacity 2,
      // average 5. An unforced shrink goes to 5 and destroys 4 free connections; a forced one goes
      // to 3 and destroys 6.
      shrinkSize = Math.max(initialCapacity, shrinkSize);
      if (!force) { // unforced shrink use current average to determine shrinkSize.
        shrinkSize = Math.max(shrinkSize, runningAverage);
      }
      if (ConnectorDebug.debugConnectorFreeConnection) {
        ConnectorDebug.debug(poolName, "Pool currently has " + size + " connections allocated."
          + " Shrinking down to size " + shrinkSize);
      }
      // Free connections are taken in set iteration order, not by age. iter.remove is needed
      // because recycle leaves the free set alone. If free connections run out before the target
      // is reached, the shortfall is logged and the loop stops.
      for (Iterator iter = resourcesFree.iterator(); size > shrinkSize;) {
        if (!iter.hasNext()) {
          ConnectorLogger.logPoolShrinkingError(poolName, size, shrinkSize);
          break;
        }
        mc = iter.next();
        recycle(mc);
        iter.remove();
      }

    }
    if (ConnectorDebug.debugConnectorFreeConnection) {
      ConnectorDebug.debug(poolName, "Pool was shrunk successfully. " + recycled
        + "connections "
        + " were freed. Pool now contains " + size + " allocated connections.");
    }
  }

  private void startUpdater() {
    Scheduler scheduler = new Scheduler(this);
    Trigger trigger = new Trigger(this);
    try {
      std =
        T3Srvr.getT3Srvr().getT3Services().time().getScheduledTrigger(scheduler,
        trigger);
      std.schedule();
    } catch (TimeTriggerException ex) {
      ConnectorLogger.logSchedulerStartError(poolName, ex.getMessage());
    }
  }

  /**
   * Update the profile info to include the details about the current idle.
   */
  public void trackIdle(String callStack) {
    incrementDetectedIdleCount();
    ConnectionLeakProfile profile = new ConnectionLeakProfile(getPoolName(),
      callStack);
    idleProfiles.add(new ConnectionLeakProfile(getPoolName(), callStack));
  }

  /**
   * Update the profile info to include the details about the current leak.
   */
  public void trackLeak(String callStack) {
    incrementDetectedLeakCount();

    leakProfiles.add(new ConnectionLeakProfile(getPoolName(), callStack));

  }

  /**
   * Method called by the scheduler because of our implementation of the
   * <code>Triggerable</code> interface.  This method maintains the pool
   * usage statistics and shrinks the pool when it is time to.
   */
  public void trigger(Schedulable c) {
    // Runs every 5 seconds. size and initialCapacity are read without the pool monitor, so the
    // check below works on a snapshot. The usage average is updated on every tick, even with
    // shrinking disabled.
    secondsCounter += 5;
    // pool health monitoring...
    int currSize = size;
    int currInitSize = initialCapacity;
    if (ConnectorDebug.debugConnectorPoolManagement) {
      ConnectorDebug.debug(poolName, "Shrinking pool statistics: ");
    }
    int usage = maintainUseAverage();
    if (ConnectorDebug.debugConnectorPoolManagement) {
      ConnectorDebug.debug(poolName, "Current size: " + currSize + " Initial size: "
        + currInitSize + " Recent pool usage: " + usage);
      ConnectorDebug.debug(poolName, "ShrinkingEnabled: " + ((allowShrinking) ? "true" : "false"));
    }
    if ((currSize > currInitSize) && (currSize > usage)) {
      if (shrinkTime()) {
        if (allowShrinking) {
          if (ConnectorDebug.debugConnectorPoolManagement) {
            ConnectorDebug.debug(poolName, "Shrinking pool");
          }
          shrink_internal(false);
        }
      }
    }
  }

  /**
   * Marks the connection as not allocated.
   */
  private void unReserve(Object mc) {
    setBorrowed(mc, false);
  }

  /**
   * time when a resource is last used.
   */
  public void updateConnectionLastUsageTime(int idx) {
    // The timestamp set here is what closeIdle compares against maxIdleTime.
    resourceInfo[idx].setLastUsage(System.currentTimeMillis());
  }

  /**
   * Every getConnectionCleanupFrequency seconds, asks each slot's factory to destroy its timed-out
   * connections. The loop ends once the pool is being destroyed; any other interrupt is only
   * logged and the sweep runs anyway.
   */
  static class ConnectionLeakTimerThread extends Thread {
    private final ConnectionPool pool;
    ConnectionPool cp = null;

    /**
     * setConnectionLeakTimer passes the same pool for both arguments.
     */
    public ConnectionLeakTimerThread(ConnectionPool pool, ConnectionPool cp) {
      this.pool = pool;
      this.cp = cp;
    }

    public void run() {
      int sleepTime = cp.getConnectionCleanupFrequency();
      cp.getResourceFactories();
      while (!pool.inDestroy) {
        try {
          Thread.sleep(sleepTime * 1000);
        } catch (InterruptedException e) {
          if (pool.inDestroy) break;
          ConnectorLogger.logLeakDetectionSleepError(e.getMessage());
        }

        /*
           Let each ResourceFactory destroy its timed-out connections,
           which is how leaks are detected.
         */
        for (int i = 0; i < pool.actualArraySize; i++) {
          if (pool.resourceInfo[i].getResourceFactory() != null) {
            pool.resourceInfo[i].getResourceFactory().destroyTimedOutConnections();
          }
        }
      }

    }
  }





}
