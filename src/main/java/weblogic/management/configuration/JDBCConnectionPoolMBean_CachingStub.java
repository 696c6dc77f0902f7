/*
 * Wraps a JDBC connection pool configuration bean and answers its typed attribute reads from local
 * fields, so repeated reads skip the delegate. Each typed getter fills a value field and its
 * IsCached flag on first use. Each typed setter writes to the delegate first and then stores the
 * same value as cached. handleNotification clears the flags when the delegate reports an attribute
 * change, and it depends on the constructor registering the stub as a listener. Generic JMX calls,
 * target add and remove, XML export and lifecycle callbacks pass straight through without caching,
 * and serialization sends the delegate in place of the stub.
 */
package weblogic.management.configuration;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Properties;
import java.util.Set;

import javax.management.Attribute;
import javax.management.AttributeChangeNotification;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanServer;
import javax.management.Notification;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.ReflectionException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import weblogic.management.DistributedManagementException;
import weblogic.management.ManagementException;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.internal.CachingStub;
import weblogic.management.runtime.JDBCConnectionPoolRuntimeMBean;

/**
 * Implements NotificationListener so it can receive the delegate's change events, which are the
 * only thing that makes cached values go stale and be reread.
 */
public final class JDBCConnectionPoolMBean_CachingStub
  implements CachingStub, JDBCConnectionPoolMBean, NotificationListener, Serializable
{
  /**
   * Fixed stream identifier, so serialized forms stay compatible as long as it is left unchanged.
   */
  private static final long serialVersionUID = 54849689395897523L;
  /**
   * Every call is forwarded to this bean, and every cached field below mirrors a value read from
   * it or written to it. It is assigned in the constructor and in readObject.
   */
  private JDBCConnectionPoolMBean delegate;
  /**
   * Each attribute uses a flag-and-value pair. The flag, not the value, decides validity, so a
   * null string, a zero or a false read from the delegate is cached like any other value. All
   * flags start false, and handleNotification sets them back to false.
   */
  private boolean aclNameIsCached = false;
  private String aclName;
  private boolean cachingDisabledIsCached = false;
  private boolean cachingDisabled;
  private boolean capacityIncrementIsCached = false;
  private int capacityIncrement;
  private boolean connLeakProfilingEnabledIsCached = false;
  private boolean connLeakProfilingEnabled;
  private boolean countOfRefreshFailuresTillDisableIsCached = false;
  private int countOfRefreshFailuresTillDisable;
  private boolean countOfTestFailuresTillFlushIsCached = false;
  private int countOfTestFailuresTillFlush;
  private boolean deploymentOrderIsCached = false;
  private int deploymentOrder;
  private boolean driverNameIsCached = false;
  private String driverName;
  private boolean enableResourceHealthMonitoringIsCached = false;
  private boolean enableResourceHealthMonitoring;
  private boolean initialCapacityIsCached = false;
  private int initialCapacity;
  private boolean jdbcConnectionPoolRuntimeIsCached = false;
  private JDBCConnectionPoolRuntimeMBean jdbcConnectionPoolRuntime;
  private boolean jdbcxaDebugLevelIsCached = false;
  private int jdbcxaDebugLevel;
  private boolean keepLogicalConnOpenOnReleaseIsCached = false;
  private boolean keepLogicalConnOpenOnRelease;
  private boolean keepXAConnTillTxCompleteIsCached = false;
  private boolean keepXAConnTillTxComplete;
  private boolean loginDelaySecondsIsCached = false;
  private int loginDelaySeconds;
  /**
   * Metadata is cached the same way as attribute values and is discarded on the same attribute
   * change notifications.
   */
  private boolean mBeanInfoIsCached = false;
  private MBeanInfo mBeanInfo;
  private boolean maxCapacityIsCached = false;
  private int maxCapacity;
  private boolean nameIsCached = false;
  private String name;
  private boolean needTxCtxOnCloseIsCached = false;
  private boolean needTxCtxOnClose;
  private boolean newXAConnForCommitIsCached = false;
  private boolean newXAConnForCommit;
  private boolean notesIsCached = false;
  private String notes;
  private boolean notificationInfoIsCached = false;
  private MBeanNotificationInfo[] notificationInfo;
  private boolean objectNameIsCached = false;
  private WebLogicObjectName objectName;
  private boolean parentIsCached = false;
  private WebLogicMBean parent;
  private boolean passwordIsCached = false;
  private String password;
  private boolean persistenceEnabledIsCached = false;
  private boolean persistenceEnabled;
  private boolean prepStmtCacheProfilingEnabledIsCached = false;
  private boolean prepStmtCacheProfilingEnabled;
  private boolean prepStmtCacheProfilingThresholdIsCached = false;
  private int prepStmtCacheProfilingThreshold;
  private boolean preparedStatementCacheSizeIsCached = false;
  private int preparedStatementCacheSize;
  private boolean propertiesIsCached = false;
  private Properties properties;
  private boolean recoverOnlyOnceIsCached = false;
  private boolean recoverOnlyOnce;
  private boolean refreshMinutesIsCached = false;
  private int refreshMinutes;
  private boolean registeredIsCached = false;
  private boolean registered;
  /**
   * There is no setter for this set, so it changes only when a notification clears the flag and
   * the next getSetFields call reads it again.
   */
  private boolean setFieldsIsCached = false;
  private Set setFields;
  private boolean shrinkPeriodMinutesIsCached = false;
  private int shrinkPeriodMinutes;
  private boolean shrinkingEnabledIsCached = false;
  private boolean shrinkingEnabled;
  private boolean sqlStmtMaxParamLengthIsCached = false;
  private int sqlStmtMaxParamLength;
  private boolean sqlStmtParamLoggingEnabledIsCached = false;
  private boolean sqlStmtParamLoggingEnabled;
  private boolean sqlStmtProfilingEnabledIsCached = false;
  private boolean sqlStmtProfilingEnabled;
  private boolean supportsLocalTransactionIsCached = false;
  private boolean supportsLocalTransaction;
  /**
   * Holds an array reference. addTarget and removeTarget leave it as it is, so it changes only
   * through setTargets or a notification-triggered reread.
   */
  private boolean targetsIsCached = false;
  private TargetMBean[] targets;
  private boolean testConnectionsOnReleaseIsCached = false;
  private boolean testConnectionsOnRelease;
  private boolean testConnectionsOnReserveIsCached = false;
  private boolean testConnectionsOnReserve;
  private boolean testTableNameIsCached = false;
  private String testTableName;
  private boolean typeIsCached = false;
  private String type;
  private boolean urlIsCached = false;
  private String url;
  private boolean xaEndOnlyOnceIsCached = false;
  private boolean xaEndOnlyOnce;
  private boolean xaPasswordIsCached = false;
  private String xaPassword;
  private boolean xaPreparedStatementCacheSizeIsCached = false;
  private int xaPreparedStatementCacheSize;
  private boolean xaSetTransactionTimeoutIsCached = false;
  private boolean xaSetTransactionTimeout;
  private boolean xaTransactionTimeoutIsCached = false;
  private int xaTransactionTimeout;

  /**
   * Registers with a null filter and a null handback, so every notification the delegate sends
   * reaches handleNotification. A null delegate fails here with a NullPointerException before the
   * stub can be used.
   */
  public JDBCConnectionPoolMBean_CachingStub(JDBCConnectionPoolMBean delegate, RemoteMBeanServer server)
  {
    this.delegate = delegate;
    delegate.addNotificationListener(this, null, null);
  }

  /**
   * Link attributes are not part of the cache, so this has no effect on any cached field.
   */
  public void addLinkMbeanAttribute(String attributeName, ObjectName name)
  {
    this.delegate.addLinkMbeanAttribute(attributeName, name);
  }

  /**
   * Listeners added here are attached to the delegate itself, not to this stub. They receive the
   * delegate's notifications directly, whatever state the cache is in.
   */
  public void addNotificationListener(NotificationListener listener, NotificationFilter filter, Object handback)
    throws IllegalArgumentException
  {
    this.delegate.addNotificationListener(listener, filter, handback);
  }

  /**
   * The target change goes straight to the delegate. A cached targets array stays in use until a
   * change notification clears its flag.
   */
  public boolean addTarget(TargetMBean bean)
    throws InvalidAttributeValueException, DistributedManagementException
  {
    return this.delegate.addTarget(bean);
  }

  /**
   * The first call reads the delegate and raises the flag, and later calls return the stored
   * string without a delegate call. If the delegate returns null, that null is cached and returned
   * until a notification resets the flag.
   */
  public synchronized String getACLName()
  {
    if (!this.aclNameIsCached) {
      this.aclName = this.delegate.getACLName();
      this.aclNameIsCached = true;
    }
    return this.aclName;
  }

  /**
   * Generic lookups bypass the typed fields and always ask the delegate. Between a change on the
   * delegate and the arrival of its notification, this can give a different answer than the
   * matching typed getter.
   */
  public Object getAttribute(String attributeName)
    throws AttributeNotFoundException, MBeanException, ReflectionException
  {
    return this.delegate.getAttribute(attributeName);
  }

  public String getAttributeStringValue(String attributeName)
  {
    return this.delegate.getAttributeStringValue(attributeName);
  }

  /**
   * The name array is handed to the delegate unchanged, empty or null included, and this stub adds
   * no checks of its own.
   */
  public AttributeList getAttributes(String[] attributeNames)
  {
    return this.delegate.getAttributes(attributeNames);
  }

  /**
   * Synchronized so that the flag test, the delegate read and the flag store form one step against
   * handleNotification, which takes the same lock. Without the lock, a reset could land between
   * the read and the flag store and leave an old value marked valid.
   */
  public synchronized int getCapacityIncrement()
  {
    if (!this.capacityIncrementIsCached) {
      this.capacityIncrement = this.delegate.getCapacityIncrement();
      this.capacityIncrementIsCached = true;
    }
    return this.capacityIncrement;
  }

  /**
   * Example: the delegate holds 2. The first call stores 2 and sets the flag, and the second
   * returns 2 with no delegate call. After any AttributeChangeNotification the flag is false, so
   * the next call reads again and picks up, say, 5.
   */
  public synchronized int getCountOfRefreshFailuresTillDisable()
  {
    if (!this.countOfRefreshFailuresTillDisableIsCached) {
      this.countOfRefreshFailuresTillDisable = this.delegate.getCountOfRefreshFailuresTillDisable();
      this.countOfRefreshFailuresTillDisableIsCached = true;
    }
    return this.countOfRefreshFailuresTillDisable;
  }

  /**
   * A zero from the delegate is cached as a real value. Only the flag tells it apart from a field
   * that was never filled.
   */
  public synchronized int getCountOfTestFailuresTillFlush()
  {
    if (!this.countOfTestFailuresTillFlushIsCached) {
      this.countOfTestFailuresTillFlush = this.delegate.getCountOfTestFailuresTillFlush();
      this.countOfTestFailuresTillFlushIsCached = true;
    }
    return this.countOfTestFailuresTillFlush;
  }

  /**
   * Exposes the wrapped bean typed as WebLogicMBean. Calls made on it skip this cache, and writes
   * made through it reach the cached fields only by way of the change notification.
   */
  public WebLogicMBean getDelegate()
  {
    return this.delegate;
  }

  /**
   * Same fill-once pattern as the other int getters, guarded by the instance lock.
   */
  public synchronized int getDeploymentOrder()
  {
    if (!this.deploymentOrderIsCached) {
      this.deploymentOrder = this.delegate.getDeploymentOrder();
      this.deploymentOrderIsCached = true;
    }
    return this.deploymentOrder;
  }

  /**
   * The driver class name is read once and then served from the field until any attribute change
   * is reported.
   */
  public synchronized String getDriverName()
  {
    if (!this.driverNameIsCached) {
      this.driverName = this.delegate.getDriverName();
      this.driverNameIsCached = true;
    }
    return this.driverName;
  }

  /**
   * A false from the delegate is cached too, because validity comes from the separate flag and not
   * from the field's default value.
   */
  public synchronized boolean getEnableResourceHealthMonitoring()
  {
    if (!this.enableResourceHealthMonitoringIsCached) {
      this.enableResourceHealthMonitoring = this.delegate.getEnableResourceHealthMonitoring();
      this.enableResourceHealthMonitoringIsCached = true;
    }
    return this.enableResourceHealthMonitoring;
  }

  public synchronized int getInitialCapacity()
  {
    if (!this.initialCapacityIsCached) {
      this.initialCapacity = this.delegate.getInitialCapacity();
      this.initialCapacityIsCached = true;
    }
    return this.initialCapacity;
  }

  /**
   * The runtime bean reference is cached like a configuration value. The same object is returned
   * until an attribute change resets the flag, and then the delegate is asked again.
   */
  public synchronized JDBCConnectionPoolRuntimeMBean getJDBCConnectionPoolRuntime()
  {
    if (!this.jdbcConnectionPoolRuntimeIsCached) {
      this.jdbcConnectionPoolRuntime = this.delegate.getJDBCConnectionPoolRuntime();
      this.jdbcConnectionPoolRuntimeIsCached = true;
    }
    return this.jdbcConnectionPoolRuntime;
  }

  /**
   * The debug level follows the same pattern, with the first read filling the field under the
   * lock.
   */
  public synchronized int getJDBCXADebugLevel()
  {
    if (!this.jdbcxaDebugLevelIsCached) {
      this.jdbcxaDebugLevel = this.delegate.getJDBCXADebugLevel();
      this.jdbcxaDebugLevelIsCached = true;
    }
    return this.jdbcxaDebugLevel;
  }

  public synchronized boolean getKeepLogicalConnOpenOnRelease()
  {
    if (!this.keepLogicalConnOpenOnReleaseIsCached) {
      this.keepLogicalConnOpenOnRelease = this.delegate.getKeepLogicalConnOpenOnRelease();
      this.keepLogicalConnOpenOnReleaseIsCached = true;
    }
    return this.keepLogicalConnOpenOnRelease;
  }

  public synchronized boolean getKeepXAConnTillTxComplete()
  {
    if (!this.keepXAConnTillTxCompleteIsCached) {
      this.keepXAConnTillTxComplete = this.delegate.getKeepXAConnTillTxComplete();
      this.keepXAConnTillTxCompleteIsCached = true;
    }
    return this.keepXAConnTillTxComplete;
  }

  /**
   * A stored number of seconds is returned without any check of its range. Whatever the delegate
   * returned or a setter stored is served as is.
   */
  public synchronized int getLoginDelaySeconds()
  {
    if (!this.loginDelaySecondsIsCached) {
      this.loginDelaySeconds = this.delegate.getLoginDelaySeconds();
      this.loginDelaySecondsIsCached = true;
    }
    return this.loginDelaySeconds;
  }

  /**
   * Metadata is reread after an attribute change exactly like attribute values, since
   * handleNotification clears this flag together with the others.
   */
  public synchronized MBeanInfo getMBeanInfo()
  {
    if (!this.mBeanInfoIsCached) {
      this.mBeanInfo = this.delegate.getMBeanInfo();
      this.mBeanInfoIsCached = true;
    }
    return this.mBeanInfo;
  }

  /**
   * Example: after setMaxCapacity(20) succeeds, this returns 20 from the field. After a
   * notification it asks the delegate again.
   */
  public synchronized int getMaxCapacity()
  {
    if (!this.maxCapacityIsCached) {
      this.maxCapacity = this.delegate.getMaxCapacity();
      this.maxCapacityIsCached = true;
    }
    return this.maxCapacity;
  }

  /**
   * The cached name changes only through setName or a notification reset. The object name is
   * cached separately and is reset by the same notification.
   */
  public synchronized String getName()
  {
    if (!this.nameIsCached) {
      this.name = this.delegate.getName();
      this.nameIsCached = true;
    }
    return this.name;
  }

  public synchronized boolean getNeedTxCtxOnClose()
  {
    if (!this.needTxCtxOnCloseIsCached) {
      this.needTxCtxOnClose = this.delegate.getNeedTxCtxOnClose();
      this.needTxCtxOnCloseIsCached = true;
    }
    return this.needTxCtxOnClose;
  }

  public synchronized boolean getNewXAConnForCommit()
  {
    if (!this.newXAConnForCommitIsCached) {
      this.newXAConnForCommit = this.delegate.getNewXAConnForCommit();
      this.newXAConnForCommitIsCached = true;
    }
    return this.newXAConnForCommit;
  }

  public synchronized String getNotes()
  {
    if (!this.notesIsCached) {
      this.notes = this.delegate.getNotes();
      this.notesIsCached = true;
    }
    return this.notes;
  }

  /**
   * The stored array is returned itself, so a caller that changes its elements changes what later
   * callers see until the flag is cleared.
   */
  public synchronized MBeanNotificationInfo[] getNotificationInfo()
  {
    if (!this.notificationInfoIsCached) {
      this.notificationInfo = this.delegate.getNotificationInfo();
      this.notificationInfoIsCached = true;
    }
    return this.notificationInfo;
  }

  /**
   * The object name is cached even though it is identity data, and it is reread only after an
   * attribute change notification.
   */
  public synchronized WebLogicObjectName getObjectName()
  {
    if (!this.objectNameIsCached) {
      this.objectName = this.delegate.getObjectName();
      this.objectNameIsCached = true;
    }
    return this.objectName;
  }

  /**
   * The parent reference is kept until setParent stores a new one or a notification clears the
   * flag.
   */
  public synchronized WebLogicMBean getParent()
  {
    if (!this.parentIsCached) {
      this.parent = this.delegate.getParent();
      this.parentIsCached = true;
    }
    return this.parent;
  }

  /**
   * Once read, the password string stays in this field. Clearing the flag does not null the field;
   * the next read overwrites it.
   */
  public synchronized String getPassword()
  {
    if (!this.passwordIsCached) {
      this.password = this.delegate.getPassword();
      this.passwordIsCached = true;
    }
    return this.password;
  }

  public synchronized int getPrepStmtCacheProfilingThreshold()
  {
    if (!this.prepStmtCacheProfilingThresholdIsCached) {
      this.prepStmtCacheProfilingThreshold = this.delegate.getPrepStmtCacheProfilingThreshold();
      this.prepStmtCacheProfilingThresholdIsCached = true;
    }
    return this.prepStmtCacheProfilingThreshold;
  }

  public synchronized int getPreparedStatementCacheSize()
  {
    if (!this.preparedStatementCacheSizeIsCached) {
      this.preparedStatementCacheSize = this.delegate.getPreparedStatementCacheSize();
      this.preparedStatementCacheSizeIsCached = true;
    }
    return this.preparedStatementCacheSize;
  }

  /**
   * The cached Properties object is shared with every caller. Changes a caller makes to it are
   * seen by later calls, and this stub does not write them to the delegate.
   */
  public synchronized Properties getProperties()
  {
    if (!this.propertiesIsCached) {
      this.properties = this.delegate.getProperties();
      this.propertiesIsCached = true;
    }
    return this.properties;
  }

  public synchronized boolean getRecoverOnlyOnce()
  {
    if (!this.recoverOnlyOnceIsCached) {
      this.recoverOnlyOnce = this.delegate.getRecoverOnlyOnce();
      this.recoverOnlyOnceIsCached = true;
    }
    return this.recoverOnlyOnce;
  }

  public synchronized int getRefreshMinutes()
  {
    if (!this.refreshMinutesIsCached) {
      this.refreshMinutes = this.delegate.getRefreshMinutes();
      this.refreshMinutesIsCached = true;
    }
    return this.refreshMinutes;
  }

  /**
   * Whatever set the delegate returned is kept and handed to every caller, so callers share one
   * instance until the next reset.
   */
  public synchronized Set getSetFields()
  {
    if (!this.setFieldsIsCached) {
      this.setFields = this.delegate.getSetFields();
      this.setFieldsIsCached = true;
    }
    return this.setFields;
  }

  public synchronized int getShrinkPeriodMinutes()
  {
    if (!this.shrinkPeriodMinutesIsCached) {
      this.shrinkPeriodMinutes = this.delegate.getShrinkPeriodMinutes();
      this.shrinkPeriodMinutesIsCached = true;
    }
    return this.shrinkPeriodMinutes;
  }

  public synchronized int getSqlStmtMaxParamLength()
  {
    if (!this.sqlStmtMaxParamLengthIsCached) {
      this.sqlStmtMaxParamLength = this.delegate.getSqlStmtMaxParamLength();
      this.sqlStmtMaxParamLengthIsCached = true;
    }
    return this.sqlStmtMaxParamLength;
  }

  public synchronized boolean getSupportsLocalTransaction()
  {
    if (!this.supportsLocalTransactionIsCached) {
      this.supportsLocalTransaction = this.delegate.getSupportsLocalTransaction();
      this.supportsLocalTransactionIsCached = true;
    }
    return this.supportsLocalTransaction;
  }

  /**
   * The array returned is the cached one itself, so changing its elements changes later results
   * until the flag is cleared.
   */
  public synchronized TargetMBean[] getTargets()
  {
    if (!this.targetsIsCached) {
      this.targets = this.delegate.getTargets();
      this.targetsIsCached = true;
    }
    return this.targets;
  }

  public synchronized boolean getTestConnectionsOnRelease()
  {
    if (!this.testConnectionsOnReleaseIsCached) {
      this.testConnectionsOnRelease = this.delegate.getTestConnectionsOnRelease();
      this.testConnectionsOnReleaseIsCached = true;
    }
    return this.testConnectionsOnRelease;
  }

  public synchronized boolean getTestConnectionsOnReserve()
  {
    if (!this.testConnectionsOnReserveIsCached) {
      this.testConnectionsOnReserve = this.delegate.getTestConnectionsOnReserve();
      this.testConnectionsOnReserveIsCached = true;
    }
    return this.testConnectionsOnReserve;
  }

  public synchronized String getTestTableName()
  {
    if (!this.testTableNameIsCached) {
      this.testTableName = this.delegate.getTestTableName();
      this.testTableNameIsCached = true;
    }
    return this.testTableName;
  }

  public synchronized String getType()
  {
    if (!this.typeIsCached) {
      this.type = this.delegate.getType();
      this.typeIsCached = true;
    }
    return this.type;
  }

  /**
   * The URL is read once and served from the field until setURL or a notification replaces it.
   */
  public synchronized String getURL()
  {
    if (!this.urlIsCached) {
      this.url = this.delegate.getURL();
      this.urlIsCached = true;
    }
    return this.url;
  }

  public synchronized boolean getXAEndOnlyOnce()
  {
    if (!this.xaEndOnlyOnceIsCached) {
      this.xaEndOnlyOnce = this.delegate.getXAEndOnlyOnce();
      this.xaEndOnlyOnceIsCached = true;
    }
    return this.xaEndOnlyOnce;
  }

  /**
   * The XA password is cached like the plain password, and only the flag is cleared on reset.
   */
  public synchronized String getXAPassword()
  {
    if (!this.xaPasswordIsCached) {
      this.xaPassword = this.delegate.getXAPassword();
      this.xaPasswordIsCached = true;
    }
    return this.xaPassword;
  }

  public synchronized int getXAPreparedStatementCacheSize()
  {
    if (!this.xaPreparedStatementCacheSizeIsCached) {
      this.xaPreparedStatementCacheSize = this.delegate.getXAPreparedStatementCacheSize();
      this.xaPreparedStatementCacheSizeIsCached = true;
    }
    return this.xaPreparedStatementCacheSize;
  }

  public synchronized boolean getXASetTransactionTimeout()
  {
    if (!this.xaSetTransactionTimeoutIsCached) {
      this.xaSetTransactionTimeout = this.delegate.getXASetTransactionTimeout();
      this.xaSetTransactionTimeoutIsCached = true;
    }
    return this.xaSetTransactionTimeout;
  }

  public synchronized int getXATransactionTimeout()
  {
    if (!this.xaTransactionTimeoutIsCached) {
      this.xaTransactionTimeout = this.delegate.getXATransactionTimeout();
      this.xaTransactionTimeoutIsCached = true;
    }
    return this.xaTransactionTimeout;
  }

  /**
   * XML export always comes from the delegate, so it reflects the delegate's state and ignores the
   * cached fields.
   */
  public Element getXml(Document document)
  {
    return this.delegate.getXml(document);
  }

  public Element getXmlConverter(Document document)
  {
    return this.delegate.getXmlConverter(document);
  }

  /**
   * Only AttributeChangeNotification triggers the reset. Other notification types are ignored, and
   * the handback is never read. Holding the getters' lock means a reset cannot interleave with a
   * fill. Only flags are cleared; old values stay in the fields until the next read overwrites
   * them.
   */
  public synchronized void handleNotification(Notification notification, Object handback)
  {
    // Any attribute change on the delegate invalidates every cached value.
    if ((notification instanceof AttributeChangeNotification))
    {
      // The reset does not check which attribute changed, so a single change costs a fresh
      // delegate read for each attribute the next time it is used.
      this.aclNameIsCached = false;
      this.cachingDisabledIsCached = false;
      this.capacityIncrementIsCached = false;
      this.connLeakProfilingEnabledIsCached = false;
      this.countOfRefreshFailuresTillDisableIsCached = false;
      this.countOfTestFailuresTillFlushIsCached = false;
      this.deploymentOrderIsCached = false;
      this.driverNameIsCached = false;
      this.enableResourceHealthMonitoringIsCached = false;
      this.initialCapacityIsCached = false;
      this.jdbcConnectionPoolRuntimeIsCached = false;
      this.jdbcxaDebugLevelIsCached = false;
      this.keepLogicalConnOpenOnReleaseIsCached = false;
      this.keepXAConnTillTxCompleteIsCached = false;
      this.loginDelaySecondsIsCached = false;
      this.mBeanInfoIsCached = false;
      this.maxCapacityIsCached = false;
      this.nameIsCached = false;
      this.needTxCtxOnCloseIsCached = false;
      this.newXAConnForCommitIsCached = false;
      this.notesIsCached = false;
      this.notificationInfoIsCached = false;
      this.objectNameIsCached = false;
      this.parentIsCached = false;
      this.passwordIsCached = false;
      this.persistenceEnabledIsCached = false;
      this.prepStmtCacheProfilingEnabledIsCached = false;
      this.prepStmtCacheProfilingThresholdIsCached = false;
      this.preparedStatementCacheSizeIsCached = false;
      this.propertiesIsCached = false;
      this.recoverOnlyOnceIsCached = false;
      this.refreshMinutesIsCached = false;
      this.registeredIsCached = false;
      this.setFieldsIsCached = false;
      this.shrinkPeriodMinutesIsCached = false;
      this.shrinkingEnabledIsCached = false;
      this.sqlStmtMaxParamLengthIsCached = false;
      this.sqlStmtParamLoggingEnabledIsCached = false;
      this.sqlStmtProfilingEnabledIsCached = false;
      this.supportsLocalTransactionIsCached = false;
      this.targetsIsCached = false;
      this.testConnectionsOnReleaseIsCached = false;
      this.testConnectionsOnReserveIsCached = false;
      this.testTableNameIsCached = false;
      this.typeIsCached = false;
      this.urlIsCached = false;
      this.xaEndOnlyOnceIsCached = false;
      this.xaPasswordIsCached = false;
      this.xaPreparedStatementCacheSizeIsCached = false;
      this.xaSetTransactionTimeoutIsCached = false;
      this.xaTransactionTimeoutIsCached = false;
    }
  }

  /**
   * Operations run on the delegate. Their effects on attributes reach the cached fields only
   * through a change notification.
   */
  public Object invoke(String actionName, Object[] params, String[] signature)
    throws MBeanException, ReflectionException
  {
    return this.delegate.invoke(actionName, params, signature);
  }

  /**
   * This setting is itself cached, and no getter in this stub checks it, so caching continues
   * whatever value it has.
   */
  public synchronized boolean isCachingDisabled()
  {
    if (!this.cachingDisabledIsCached) {
      this.cachingDisabled = this.delegate.isCachingDisabled();
      this.cachingDisabledIsCached = true;
    }
    return this.cachingDisabled;
  }

  /**
   * A boolean flag-and-value pair, filled under the lock like the getters above.
   */
  public synchronized boolean isConnLeakProfilingEnabled()
  {
    if (!this.connLeakProfilingEnabledIsCached) {
      this.connLeakProfilingEnabled = this.delegate.isConnLeakProfilingEnabled();
      this.connLeakProfilingEnabledIsCached = true;
    }
    return this.connLeakProfilingEnabled;
  }

  public synchronized boolean isPersistenceEnabled()
  {
    if (!this.persistenceEnabledIsCached) {
      this.persistenceEnabled = this.delegate.isPersistenceEnabled();
      this.persistenceEnabledIsCached = true;
    }
    return this.persistenceEnabled;
  }

  public synchronized boolean isPrepStmtCacheProfilingEnabled()
  {
    if (!this.prepStmtCacheProfilingEnabledIsCached) {
      this.prepStmtCacheProfilingEnabled = this.delegate.isPrepStmtCacheProfilingEnabled();
      this.prepStmtCacheProfilingEnabledIsCached = true;
    }
    return this.prepStmtCacheProfilingEnabled;
  }

  /**
   * The registration state is cached too, so it reflects the delegate only as of the last read
   * after a reset.
   */
  public synchronized boolean isRegistered()
  {
    if (!this.registeredIsCached) {
      this.registered = this.delegate.isRegistered();
      this.registeredIsCached = true;
    }
    return this.registered;
  }

  public synchronized boolean isShrinkingEnabled()
  {
    if (!this.shrinkingEnabledIsCached) {
      this.shrinkingEnabled = this.delegate.isShrinkingEnabled();
      this.shrinkingEnabledIsCached = true;
    }
    return this.shrinkingEnabled;
  }

  public synchronized boolean isSqlStmtParamLoggingEnabled()
  {
    if (!this.sqlStmtParamLoggingEnabledIsCached) {
      this.sqlStmtParamLoggingEnabled = this.delegate.isSqlStmtParamLoggingEnabled();
      this.sqlStmtParamLoggingEnabledIsCached = true;
    }
    return this.sqlStmtParamLoggingEnabled;
  }

  public synchronized boolean isSqlStmtProfilingEnabled()
  {
    if (!this.sqlStmtProfilingEnabledIsCached) {
      this.sqlStmtProfilingEnabled = this.delegate.isSqlStmtProfilingEnabled();
      this.sqlStmtProfilingEnabledIsCached = true;
    }
    return this.sqlStmtProfilingEnabled;
  }

  /**
   * Lifecycle callbacks are forwarded unchanged and do not touch the cache.
   */
  public void postDeregister()
  {
    this.delegate.postDeregister();
  }

  public void postRegister(Boolean registrationDone)
  {
    this.delegate.postRegister(registrationDone);
  }

  public void preDeregister()
    throws Exception
  {
    this.delegate.preDeregister();
  }

  /**
   * The delegate decides the returned name, and this stub passes it back without change.
   */
  public ObjectName preRegister(MBeanServer server, ObjectName name)
    throws Exception
  {
    return this.delegate.preRegister(server, name);
  }

  /**
   * Only the delegate is in the stream. The other fields come back at their defaults, so every
   * flag is false and each getter's first call goes to the delegate. A stream object of another
   * type makes the cast throw ClassCastException.
   */
  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    this.delegate = ((JDBCConnectionPoolMBean)stream.readObject());
  }

  /**
   * Removal is on the delegate, matching addNotificationListener, which also attaches listeners
   * there.
   */
  public void removeNotificationListener(NotificationListener listener)
    throws ListenerNotFoundException
  {
    this.delegate.removeNotificationListener(listener);
  }

  /**
   * As with addTarget, the cached targets array is not adjusted here.
   */
  public boolean removeTarget(TargetMBean bean)
    throws InvalidAttributeValueException, DistributedManagementException
  {
    return this.delegate.removeTarget(bean);
  }

  /**
   * The delegate is written first. If it throws InvalidAttributeValueException, the cached value
   * and flag stay as they were, so a rejected value is never served. On success the argument is
   * stored without a reread, so the cache holds exactly what the caller passed.
   */
  public void setACLName(String aclName)
    throws InvalidAttributeValueException
  {
    this.delegate.setACLName(aclName);
    this.aclName = aclName;
    this.aclNameIsCached = true;
  }

  public void setAttribute(Attribute attribute)
    throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException
  {
    // Generic writes leave the typed fields alone. A cached value for the same attribute stays in
    // use until the delegate's change notification clears its flag.
    this.delegate.setAttribute(attribute);
  }

  public AttributeList setAttributes(AttributeList attributes)
  {
    return this.delegate.setAttributes(attributes);
  }

  /**
   * Example: setCapacityIncrement(3) succeeds on the delegate, and then getCapacityIncrement
   * returns 3 from the field with no delegate call.
   */
  public void setCapacityIncrement(int capacityIncrement)
    throws InvalidAttributeValueException
  {
    this.delegate.setCapacityIncrement(capacityIncrement);
    this.capacityIncrement = capacityIncrement;
    this.capacityIncrementIsCached = true;
  }

  public void setConnLeakProfilingEnabled(boolean connLeakProfilingEnabled)
    throws InvalidAttributeValueException
  {
    this.delegate.setConnLeakProfilingEnabled(connLeakProfilingEnabled);
    this.connLeakProfilingEnabled = connLeakProfilingEnabled;
    this.connLeakProfilingEnabledIsCached = true;
  }

  /**
   * No checked exceptions are declared here. Even so, a runtime exception from the delegate stops
   * the method before the cache is updated.
   */
  public void setCountOfRefreshFailuresTillDisable(int countOfRefreshFailuresTillDisable)
  {
    this.delegate.setCountOfRefreshFailuresTillDisable(countOfRefreshFailuresTillDisable);
    this.countOfRefreshFailuresTillDisable = countOfRefreshFailuresTillDisable;
    this.countOfRefreshFailuresTillDisableIsCached = true;
  }

  public void setCountOfTestFailuresTillFlush(int countOfTestFailuresTillFlush)
  {
    this.delegate.setCountOfTestFailuresTillFlush(countOfTestFailuresTillFlush);
    this.countOfTestFailuresTillFlush = countOfTestFailuresTillFlush;
    this.countOfTestFailuresTillFlushIsCached = true;
  }

  /**
   * Example: setDeploymentOrder(100) stores 100 and raises the flag, so a later getDeploymentOrder
   * skips the delegate.
   */
  public void setDeploymentOrder(int deploymentOrder)
  {
    this.delegate.setDeploymentOrder(deploymentOrder);
    this.deploymentOrder = deploymentOrder;
    this.deploymentOrderIsCached = true;
  }

  public void setDriverName(String driverName)
    throws InvalidAttributeValueException
  {
    this.delegate.setDriverName(driverName);
    this.driverName = driverName;
    this.driverNameIsCached = true;
  }

  public void setEnableResourceHealthMonitoring(boolean enableResourceHealthMonitoring)
    throws InvalidAttributeValueException
  {
    this.delegate.setEnableResourceHealthMonitoring(enableResourceHealthMonitoring);
    this.enableResourceHealthMonitoring = enableResourceHealthMonitoring;
    this.enableResourceHealthMonitoringIsCached = true;
  }

  public void setInitialCapacity(int initialCapacity)
    throws InvalidAttributeValueException
  {
    this.delegate.setInitialCapacity(initialCapacity);
    this.initialCapacity = initialCapacity;
    this.initialCapacityIsCached = true;
  }

  /**
   * The caller's runtime bean reference is cached as given, including null, which later reads
   * return as a valid value.
   */
  public void setJDBCConnectionPoolRuntime(JDBCConnectionPoolRuntimeMBean jdbcConnectionPoolRuntime)
    throws InvalidAttributeValueException
  {
    this.delegate.setJDBCConnectionPoolRuntime(jdbcConnectionPoolRuntime);
    this.jdbcConnectionPoolRuntime = jdbcConnectionPoolRuntime;
    this.jdbcConnectionPoolRuntimeIsCached = true;
  }

  public void setJDBCXADebugLevel(int jdbcxaDebugLevel)
    throws InvalidAttributeValueException
  {
    this.delegate.setJDBCXADebugLevel(jdbcxaDebugLevel);
    this.jdbcxaDebugLevel = jdbcxaDebugLevel;
    this.jdbcxaDebugLevelIsCached = true;
  }

  public void setKeepLogicalConnOpenOnRelease(boolean keepLogicalConnOpenOnRelease)
    throws InvalidAttributeValueException
  {
    this.delegate.setKeepLogicalConnOpenOnRelease(keepLogicalConnOpenOnRelease);
    this.keepLogicalConnOpenOnRelease = keepLogicalConnOpenOnRelease;
    this.keepLogicalConnOpenOnReleaseIsCached = true;
  }

  public void setKeepXAConnTillTxComplete(boolean keepXAConnTillTxComplete)
    throws InvalidAttributeValueException
  {
    this.delegate.setKeepXAConnTillTxComplete(keepXAConnTillTxComplete);
    this.keepXAConnTillTxComplete = keepXAConnTillTxComplete;
    this.keepXAConnTillTxCompleteIsCached = true;
  }

  public void setLoginDelaySeconds(int loginDelaySeconds)
    throws InvalidAttributeValueException
  {
    this.delegate.setLoginDelaySeconds(loginDelaySeconds);
    this.loginDelaySeconds = loginDelaySeconds;
    this.loginDelaySecondsIsCached = true;
  }

  public void setMaxCapacity(int maxCapacity)
    throws InvalidAttributeValueException
  {
    this.delegate.setMaxCapacity(maxCapacity);
    this.maxCapacity = maxCapacity;
    this.maxCapacityIsCached = true;
  }

  /**
   * A ManagementException or InvalidAttributeValueException from the delegate also leaves the
   * cached name untouched.
   */
  public void setName(String name)
    throws InvalidAttributeValueException, ManagementException
  {
    this.delegate.setName(name);
    this.name = name;
    this.nameIsCached = true;
  }

  public void setNeedTxCtxOnClose(boolean needTxCtxOnClose)
    throws InvalidAttributeValueException
  {
    this.delegate.setNeedTxCtxOnClose(needTxCtxOnClose);
    this.needTxCtxOnClose = needTxCtxOnClose;
    this.needTxCtxOnCloseIsCached = true;
  }

  public void setNewXAConnForCommit(boolean newXAConnForCommit)
    throws InvalidAttributeValueException
  {
    this.delegate.setNewXAConnForCommit(newXAConnForCommit);
    this.newXAConnForCommit = newXAConnForCommit;
    this.newXAConnForCommitIsCached = true;
  }

  /**
   * DistributedManagementException from the delegate likewise skips the cache update.
   */
  public void setNotes(String notes)
    throws InvalidAttributeValueException, DistributedManagementException
  {
    this.delegate.setNotes(notes);
    this.notes = notes;
    this.notesIsCached = true;
  }

  /**
   * A ConfigurationException from the delegate leaves the cached parent as it was.
   */
  public void setParent(WebLogicMBean parent)
    throws ConfigurationException
  {
    this.delegate.setParent(parent);
    this.parent = parent;
    this.parentIsCached = true;
  }

  public void setPassword(String password)
    throws InvalidAttributeValueException
  {
    this.delegate.setPassword(password);
    this.password = password;
    this.passwordIsCached = true;
  }

  /**
   * Declares no checked exceptions, but the cache is still written only after the delegate call
   * returns.
   */
  public void setPersistenceEnabled(boolean persistenceEnabled)
  {
    this.delegate.setPersistenceEnabled(persistenceEnabled);
    this.persistenceEnabled = persistenceEnabled;
    this.persistenceEnabledIsCached = true;
  }

  public void setPrepStmtCacheProfilingEnabled(boolean prepStmtCacheProfilingEnabled)
    throws InvalidAttributeValueException
  {
    this.delegate.setPrepStmtCacheProfilingEnabled(prepStmtCacheProfilingEnabled);
    this.prepStmtCacheProfilingEnabled = prepStmtCacheProfilingEnabled;
    this.prepStmtCacheProfilingEnabledIsCached = true;
  }

  public void setPrepStmtCacheProfilingThreshold(int prepStmtCacheProfilingThreshold)
    throws InvalidAttributeValueException
  {
    this.delegate.setPrepStmtCacheProfilingThreshold(prepStmtCacheProfilingThreshold);
    this.prepStmtCacheProfilingThreshold = prepStmtCacheProfilingThreshold;
    this.prepStmtCacheProfilingThresholdIsCached = true;
  }

  /**
   * Example: setPreparedStatementCacheSize(0) caches 0 with the flag raised, so 0 is returned
   * without asking the delegate.
   */
  public void setPreparedStatementCacheSize(int preparedStatementCacheSize)
  {
    this.delegate.setPreparedStatementCacheSize(preparedStatementCacheSize);
    this.preparedStatementCacheSize = preparedStatementCacheSize;
    this.preparedStatementCacheSizeIsCached = true;
  }

  /**
   * The caller's Properties object itself becomes the cached value, so later changes the caller
   * makes to it show up in getProperties.
   */
  public void setProperties(Properties properties)
    throws InvalidAttributeValueException
  {
    this.delegate.setProperties(properties);
    this.properties = properties;
    this.propertiesIsCached = true;
  }

  public void setRecoverOnlyOnce(boolean recoverOnlyOnce)
    throws InvalidAttributeValueException
  {
    this.delegate.setRecoverOnlyOnce(recoverOnlyOnce);
    this.recoverOnlyOnce = recoverOnlyOnce;
    this.recoverOnlyOnceIsCached = true;
  }

  public void setRefreshMinutes(int refreshMinutes)
    throws InvalidAttributeValueException
  {
    this.delegate.setRefreshMinutes(refreshMinutes);
    this.refreshMinutes = refreshMinutes;
    this.refreshMinutesIsCached = true;
  }

  public void setShrinkPeriodMinutes(int shrinkPeriodMinutes)
    throws InvalidAttributeValueException
  {
    this.delegate.setShrinkPeriodMinutes(shrinkPeriodMinutes);
    this.shrinkPeriodMinutes = shrinkPeriodMinutes;
    this.shrinkPeriodMinutesIsCached = true;
  }

  public void setShrinkingEnabled(boolean shrinkingEnabled)
    throws InvalidAttributeValueException
  {
    this.delegate.setShrinkingEnabled(shrinkingEnabled);
    this.shrinkingEnabled = shrinkingEnabled;
    this.shrinkingEnabledIsCached = true;
  }

  public void setSqlStmtMaxParamLength(int sqlStmtMaxParamLength)
    throws InvalidAttributeValueException
  {
    this.delegate.setSqlStmtMaxParamLength(sqlStmtMaxParamLength);
    this.sqlStmtMaxParamLength = sqlStmtMaxParamLength;
    this.sqlStmtMaxParamLengthIsCached = true;
  }

  public void setSqlStmtParamLoggingEnabled(boolean sqlStmtParamLoggingEnabled)
    throws InvalidAttributeValueException
  {
    this.delegate.setSqlStmtParamLoggingEnabled(sqlStmtParamLoggingEnabled);
    this.sqlStmtParamLoggingEnabled = sqlStmtParamLoggingEnabled;
    this.sqlStmtParamLoggingEnabledIsCached = true;
  }

  public void setSqlStmtProfilingEnabled(boolean sqlStmtProfilingEnabled)
    throws InvalidAttributeValueException
  {
    this.delegate.setSqlStmtProfilingEnabled(sqlStmtProfilingEnabled);
    this.sqlStmtProfilingEnabled = sqlStmtProfilingEnabled;
    this.sqlStmtProfilingEnabledIsCached = true;
  }

  public void setSupportsLocalTransaction(boolean supportsLocalTransaction)
    throws InvalidAttributeValueException
  {
    this.delegate.setSupportsLocalTransaction(supportsLocalTransaction);
    this.supportsLocalTransaction = supportsLocalTransaction;
    this.supportsLocalTransactionIsCached = true;
  }

  /**
   * The caller's array becomes the cached value. Changes the caller later makes to its elements
   * are seen by getTargets until the next reset.
   */
  public void setTargets(TargetMBean[] targets)
    throws InvalidAttributeValueException, DistributedManagementException
  {
    this.delegate.setTargets(targets);
    this.targets = targets;
    this.targetsIsCached = true;
  }

  public void setTestConnectionsOnRelease(boolean testConnectionsOnRelease)
    throws InvalidAttributeValueException
  {
    this.delegate.setTestConnectionsOnRelease(testConnectionsOnRelease);
    this.testConnectionsOnRelease = testConnectionsOnRelease;
    this.testConnectionsOnReleaseIsCached = true;
  }

  public void setTestConnectionsOnReserve(boolean testConnectionsOnReserve)
    throws InvalidAttributeValueException
  {
    this.delegate.setTestConnectionsOnReserve(testConnectionsOnReserve);
    this.testConnectionsOnReserve = testConnectionsOnReserve;
    this.testConnectionsOnReserveIsCached = true;
  }

  public void setTestTableName(String testTableName)
    throws InvalidAttributeValueException
  {
    this.delegate.setTestTableName(testTableName);
    this.testTableName = testTableName;
    this.testTableNameIsCached = true;
  }

  /**
   * A null URL accepted by the delegate is cached as null, and the flag marks it valid.
   */
  public void setURL(String url)
    throws InvalidAttributeValueException
  {
    this.delegate.setURL(url);
    this.url = url;
    this.urlIsCached = true;
  }

  public void setXAEndOnlyOnce(boolean xaEndOnlyOnce)
    throws InvalidAttributeValueException
  {
    this.delegate.setXAEndOnlyOnce(xaEndOnlyOnce);
    this.xaEndOnlyOnce = xaEndOnlyOnce;
    this.xaEndOnlyOnceIsCached = true;
  }

  /**
   * The new XA password is kept in this stub's field once the delegate accepts it.
   */
  public void setXAPassword(String xaPassword)
    throws InvalidAttributeValueException
  {
    this.delegate.setXAPassword(xaPassword);
    this.xaPassword = xaPassword;
    this.xaPasswordIsCached = true;
  }

  public void setXAPreparedStatementCacheSize(int xaPreparedStatementCacheSize)
    throws InvalidAttributeValueException
  {
    this.delegate.setXAPreparedStatementCacheSize(xaPreparedStatementCacheSize);
    this.xaPreparedStatementCacheSize = xaPreparedStatementCacheSize;
    this.xaPreparedStatementCacheSizeIsCached = true;
  }

  public void setXASetTransactionTimeout(boolean xaSetTransactionTimeout)
    throws InvalidAttributeValueException
  {
    this.delegate.setXASetTransactionTimeout(xaSetTransactionTimeout);
    this.xaSetTransactionTimeout = xaSetTransactionTimeout;
    this.xaSetTransactionTimeoutIsCached = true;
  }

  /**
   * The last typed setter. All of them follow the same order: delegate first, then the value, then
   * the flag.
   */
  public void setXATransactionTimeout(int xaTransactionTimeout)
    throws InvalidAttributeValueException
  {
    this.delegate.setXATransactionTimeout(xaTransactionTimeout);
    this.xaTransactionTimeout = xaTransactionTimeout;
    this.xaTransactionTimeoutIsCached = true;
  }

  /**
   * The prefix tells a stub's text apart from the delegate's own text, which follows it unchanged.
   */
  public String toString()
  {
    return "[Caching Stub]" + this.delegate.toString();
  }

  /**
   * Writes exactly one object, the delegate, which matches readObject reading one object back.
   */
  private void writeObject(ObjectOutputStream stream)
    throws IOException, ClassNotFoundException
  {
    stream.writeObject(this.delegate);
  }

  /**
   * Serialization substitutes the delegate for this stub, so a receiver gets the delegate object
   * itself rather than a caching wrapper, and no cached values cross the stream.
   */
  private Object writeReplace()
    throws ObjectStreamException
  {
    return this.delegate;
  }
}
