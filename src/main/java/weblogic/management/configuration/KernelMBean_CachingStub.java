/*
 * Wraps a KernelMBean delegate and remembers each attribute value it reads or writes, so repeated
 * reads are answered from local fields instead of through the delegate. Each cached attribute has
 * a value field and a companion IsCached flag. A getter fills its pair on first use, and a setter
 * forwards to the delegate and then stores the new value. handleNotification clears every flag
 * when the delegate reports an attribute change; the constructor subscribes the stub to the
 * delegate, which is how those notifications arrive. Generic JMX calls, lifecycle callbacks and
 * XML export go straight to the delegate without touching the cache, and serialization writes the
 * delegate in place of the stub.
 */
package weblogic.management.configuration;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Map;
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

/**
 * The cached getters and handleNotification all lock the stub's own monitor. That means a getter's
 * check-then-fill of one flag pair cannot interleave with handleNotification clearing all the
 * flags.
 */
public final class KernelMBean_CachingStub
  implements CachingStub, KernelMBean, NotificationListener, Serializable {

  /**
   * Fixed stream version for this class. Because writeReplace hands the delegate to the stream,
   * the object that ends up serialized is the delegate rather than a stub instance.
   */
  private static final long serialVersionUID = 2164487772752691900L;
  /**
   * The wrapped bean that receives every uncached call and every cache miss. It is reassigned by
   * readObject, so it cannot be final.
   */
  private KernelMBean delegate;

  /**
   * Stores the delegate and subscribes this stub to all of the delegate's notifications, with no
   * filter and no handback. As a result, any AttributeChangeNotification the delegate emits
   * reaches handleNotification and invalidates the cache. A null delegate fails here with a
   * NullPointerException, at the subscription call.
   */
  public KernelMBean_CachingStub(
    KernelMBean delegate, RemoteMBeanServer server) {
    this.delegate = delegate;
    delegate.addNotificationListener(this, null, null);
  }

  /**
   * Passes straight through. Link attributes have no cached pair, so nothing here is stored or
   * invalidated.
   */
  public void addLinkMbeanAttribute(String attributeName, ObjectName linkName) {
    delegate.addLinkMbeanAttribute(attributeName, linkName);
  }

  /**
   * Registers the caller's listener on the delegate itself, not on this stub. The caller therefore
   * receives the delegate's notifications directly, and this stub takes no part in delivering
   * them.
   */
  public void
  addNotificationListener(
    NotificationListener listener, NotificationFilter filter, Object handback)
    throws IllegalArgumentException {
    delegate.addNotificationListener(listener, filter, handback);
  }

  /**
   * Generic JMX reads always ask the delegate; they neither read nor fill the cached fields, even
   * when the typed getter for the same attribute holds a stored value.
   */
  public Object
  getAttribute(String attributeName)
    throws AttributeNotFoundException, MBeanException, ReflectionException {
    return delegate.getAttribute(attributeName);
  }

  /**
   * Goes to the delegate on every call and is not cached.
   */
  public String getAttributeStringValue(String attributeName) {
    return delegate.getAttributeStringValue(attributeName);
  }

  /**
   * Fetches all requested attributes from the delegate each time, bypassing the per-attribute
   * cache.
   */
  public AttributeList getAttributes(String[] attributeNames) {
    return delegate.getAttributes(attributeNames);
  }

  /**
   * Each attribute is held as a flag and value pair, where the flag says whether the value field
   * beside it is current. A separate flag lets a null, zero or false result be cached as well;
   * without it, a getter could not tell a fetched default from a value that was never fetched.
   */
  private boolean cachingDisabledIsCached = false;
  /**
   * Has no setter in this class, so after the first read it is refreshed only when a change
   * notification clears its flag.
   */
  private boolean cachingDisabled;

  private boolean completeCOMMessageTimeoutIsCached = false;
  private int completeCOMMessageTimeout;

  private boolean completeHTTPMessageTimeoutIsCached = false;
  private int completeHTTPMessageTimeout;

  private boolean completeIIOPMessageTimeoutIsCached = false;
  private int completeIIOPMessageTimeout;

  private boolean completeT3MessageTimeoutIsCached = false;
  private int completeT3MessageTimeout;

  private boolean dgcIdlePeriodsUntilTimeoutIsCached = false;
  private int dgcIdlePeriodsUntilTimeout;

  private boolean defaultGIOPMinorVersionIsCached = false;
  private int defaultGIOPMinorVersion;

  private boolean defaultProtocolIsCached = false;
  private String defaultProtocol;

  private boolean defaultSecureProtocolIsCached = false;
  private String defaultSecureProtocol;

  /**
   * Holds the array reference the delegate returned, and the same reference is handed to every
   * caller. Changing its elements therefore changes what later callers of getExecuteQueues see,
   * until a notification forces a refill.
   */
  private boolean executeQueuesIsCached = false;
  private ExecuteQueueMBean[] executeQueues;

  private boolean iiopIsCached = false;
  private IIOPMBean iiop;

  private boolean iiopLocationForwardPolicyIsCached = false;
  private String iiopLocationForwardPolicy;

  private boolean iiopTxMechanismIsCached = false;
  private String iiopTxMechanism;

  private boolean idleIIOPConnectionTimeoutIsCached = false;
  private int idleIIOPConnectionTimeout;

  private boolean idlePeriodsUntilTimeoutIsCached = false;
  private int idlePeriodsUntilTimeout;

  private boolean instrumentStackTraceEnabledIsCached = false;
  private boolean instrumentStackTraceEnabled;

  private boolean jmsThreadPoolSizeIsCached = false;
  private int jmsThreadPoolSize;

  private boolean kernelDebugIsCached = false;
  private KernelDebugMBean kernelDebug;

  private boolean loadStubUsingContextClassLoaderIsCached = false;
  private boolean loadStubUsingContextClassLoader;

  private boolean logIsCached = false;
  private LogMBean log;

  private boolean logRemoteExceptionsEnabledIsCached = false;
  private boolean logRemoteExceptionsEnabled;

  /**
   * No setter writes this pair, so a change notification is the only thing that makes getMBeanInfo
   * fetch again.
   */
  private boolean mBeanInfoIsCached = false;
  private MBeanInfo mBeanInfo;

  private boolean maxCOMMessageSizeIsCached = false;
  private int maxCOMMessageSize;

  private boolean maxHTTPMessageSizeIsCached = false;
  private int maxHTTPMessageSize;

  private boolean maxIIOPMessageSizeIsCached = false;
  private int maxIIOPMessageSize;

  private boolean maxOpenSockCountIsCached = false;
  private int maxOpenSockCount;

  private boolean maxT3MessageSizeIsCached = false;
  private int maxT3MessageSize;

  private boolean messagingBridgeThreadPoolSizeIsCached = false;
  private int messagingBridgeThreadPoolSize;

  private boolean nameIsCached = false;
  private String name;

  private boolean nativeIOEnabledIsCached = false;
  private boolean nativeIOEnabled;

  private boolean notesIsCached = false;
  private String notes;

  /**
   * Filled on the first getNotificationInfo call and handed out as the same array reference after
   * that.
   */
  private boolean notificationInfoIsCached = false;
  private MBeanNotificationInfo[] notificationInfo;

  private boolean objectNameIsCached = false;
  private WebLogicObjectName objectName;

  private boolean parentIsCached = false;
  private WebLogicMBean parent;

  private boolean periodLengthIsCached = false;
  private int periodLength;

  private boolean persistenceEnabledIsCached = false;
  private boolean persistenceEnabled;

  private boolean registeredIsCached = false;
  private boolean registered;

  private boolean responseTimeoutIsCached = false;
  private int responseTimeout;

  private boolean reverseDNSAllowedIsCached = false;
  private boolean reverseDNSAllowed;

  private boolean rjvmIdleTimeoutIsCached = false;
  private int rjvmIdleTimeout;

  private boolean sslIsCached = false;
  private SSLMBean ssl;

  /**
   * Holds the Set object the delegate returned. None of the setters here touch this pair, so after
   * a setter call it stays as last fetched until a notification clears the flag.
   */
  private boolean setFieldsIsCached = false;
  private Set setFields;

  private boolean socketReaderTimeoutMaxMillisIsCached = false;
  private int socketReaderTimeoutMaxMillis;

  private boolean socketReaderTimeoutMinMillisIsCached = false;
  private int socketReaderTimeoutMinMillis;

  private boolean stdoutDebugEnabledIsCached = false;
  private boolean stdoutDebugEnabled;

  private boolean stdoutEnabledIsCached = false;
  private boolean stdoutEnabled;

  private boolean stdoutFormatIsCached = false;
  private String stdoutFormat;

  private boolean stdoutLogStackIsCached = false;
  private boolean stdoutLogStack;

  private boolean stdoutSeverityLevelIsCached = false;
  private int stdoutSeverityLevel;

  private boolean stuckThreadMaxTimeIsCached = false;
  private int stuckThreadMaxTime;

  private boolean stuckThreadTimerIntervalIsCached = false;
  private int stuckThreadTimerInterval;

  private boolean threadPoolPercentSocketReadersIsCached = false;
  private int threadPoolPercentSocketReaders;

  private boolean threadPoolSizeIsCached = false;
  private int threadPoolSize;

  private boolean tracingEnabledIsCached = false;
  private boolean tracingEnabled;

  private boolean typeIsCached = false;
  private String type;

  private boolean useIIOPLocateRequestIsCached = false;
  private boolean useIIOPLocateRequest;

  /**
   * Caches the Map reference from the delegate. Callers share it, and it is refetched only after a
   * change notification.
   */
  private boolean validProtocolsIsCached = false;
  private Map validProtocols;

  /**
   * Fetches from the delegate only when the flag is clear, then marks the flag set. For example,
   * the first call gets 60 from the delegate and sets the flag. A second call returns 60 with no
   * delegate call. After an AttributeChangeNotification the flag is false, so a third call asks
   * the delegate again. If the delegate throws, the flag stays false and the next call retries.
   */
  public synchronized int getCompleteCOMMessageTimeout() {
    if (!completeCOMMessageTimeoutIsCached) {
      completeCOMMessageTimeout = delegate.getCompleteCOMMessageTimeout();
      completeCOMMessageTimeoutIsCached = true;
    }
    return completeCOMMessageTimeout;
  }

  /**
   * Uses the same fill-on-first-read pattern. setCompleteHTTPMessageTimeout also fills this pair,
   * so a read right after a successful set needs no delegate call.
   */
  public synchronized int getCompleteHTTPMessageTimeout() {
    if (!completeHTTPMessageTimeoutIsCached) {
      completeHTTPMessageTimeout = delegate.getCompleteHTTPMessageTimeout();
      completeHTTPMessageTimeoutIsCached = true;
    }
    return completeHTTPMessageTimeout;
  }

  public synchronized int getCompleteIIOPMessageTimeout() {
    if (!completeIIOPMessageTimeoutIsCached) {
      completeIIOPMessageTimeout = delegate.getCompleteIIOPMessageTimeout();
      completeIIOPMessageTimeoutIsCached = true;
    }
    return completeIIOPMessageTimeout;
  }

  public synchronized int getCompleteT3MessageTimeout() {
    if (!completeT3MessageTimeoutIsCached) {
      completeT3MessageTimeout = delegate.getCompleteT3MessageTimeout();
      completeT3MessageTimeoutIsCached = true;
    }
    return completeT3MessageTimeout;
  }

  /**
   * The matching setter declares ConfigurationException rather than the validation exceptions most
   * setters here declare, but it caches the same way.
   */
  public synchronized int getDGCIdlePeriodsUntilTimeout() {
    if (!dgcIdlePeriodsUntilTimeoutIsCached) {
      dgcIdlePeriodsUntilTimeout = delegate.getDGCIdlePeriodsUntilTimeout();
      dgcIdlePeriodsUntilTimeoutIsCached = true;
    }
    return dgcIdlePeriodsUntilTimeout;
  }

  public synchronized int getDefaultGIOPMinorVersion() {
    if (!defaultGIOPMinorVersionIsCached) {
      defaultGIOPMinorVersion = delegate.getDefaultGIOPMinorVersion();
      defaultGIOPMinorVersionIsCached = true;
    }
    return defaultGIOPMinorVersion;
  }

  /**
   * A null protocol from the delegate is stored and flagged like any other value, so later calls
   * return null without asking the delegate again.
   */
  public synchronized String getDefaultProtocol() {
    if (!defaultProtocolIsCached) {
      defaultProtocol = delegate.getDefaultProtocol();
      defaultProtocolIsCached = true;
    }
    return defaultProtocol;
  }

  public synchronized String getDefaultSecureProtocol() {
    if (!defaultSecureProtocolIsCached) {
      defaultSecureProtocol = delegate.getDefaultSecureProtocol();
      defaultSecureProtocolIsCached = true;
    }
    return defaultSecureProtocol;
  }

  /**
   * Neither synchronized nor cached: it returns the wrapped bean itself, through which callers
   * reach live values instead of stored ones.
   */
  public WebLogicMBean getDelegate() {
    return delegate;
  }

  /**
   * There is no setter for execute queues in this class. The first fetched array is therefore kept
   * until a change notification arrives.
   */
  public synchronized ExecuteQueueMBean[] getExecuteQueues() {
    if (!executeQueuesIsCached) {
      executeQueues = delegate.getExecuteQueues();
      executeQueuesIsCached = true;
    }
    return executeQueues;
  }

  /**
   * Caches only the reference to the child IIOPMBean, not that bean's attributes. Reads on the
   * returned object are handled by that object.
   */
  public synchronized IIOPMBean getIIOP() {
    if (!iiopIsCached) {
      iiop = delegate.getIIOP();
      iiopIsCached = true;
    }
    return iiop;
  }

  public synchronized String getIIOPLocationForwardPolicy() {
    if (!iiopLocationForwardPolicyIsCached) {
      iiopLocationForwardPolicy = delegate.getIIOPLocationForwardPolicy();
      iiopLocationForwardPolicyIsCached = true;
    }
    return iiopLocationForwardPolicy;
  }

  public synchronized String getIIOPTxMechanism() {
    if (!iiopTxMechanismIsCached) {
      iiopTxMechanism = delegate.getIIOPTxMechanism();
      iiopTxMechanismIsCached = true;
    }
    return iiopTxMechanism;
  }

  public synchronized int getIdleIIOPConnectionTimeout() {
    if (!idleIIOPConnectionTimeoutIsCached) {
      idleIIOPConnectionTimeout = delegate.getIdleIIOPConnectionTimeout();
      idleIIOPConnectionTimeoutIsCached = true;
    }
    return idleIIOPConnectionTimeout;
  }

  public synchronized int getIdlePeriodsUntilTimeout() {
    if (!idlePeriodsUntilTimeoutIsCached) {
      idlePeriodsUntilTimeout = delegate.getIdlePeriodsUntilTimeout();
      idlePeriodsUntilTimeoutIsCached = true;
    }
    return idlePeriodsUntilTimeout;
  }

  public synchronized int getJMSThreadPoolSize() {
    if (!jmsThreadPoolSizeIsCached) {
      jmsThreadPoolSize = delegate.getJMSThreadPoolSize();
      jmsThreadPoolSizeIsCached = true;
    }
    return jmsThreadPoolSize;
  }

  /**
   * Caches the KernelDebugMBean reference after the first fetch. No setter here replaces it.
   */
  public synchronized KernelDebugMBean getKernelDebug() {
    if (!kernelDebugIsCached) {
      kernelDebug = delegate.getKernelDebug();
      kernelDebugIsCached = true;
    }
    return kernelDebug;
  }

  public synchronized boolean getLoadStubUsingContextClassLoader() {
    if (!loadStubUsingContextClassLoaderIsCached) {
      loadStubUsingContextClassLoader = delegate.getLoadStubUsingContextClassLoader();
      loadStubUsingContextClassLoaderIsCached = true;
    }
    return loadStubUsingContextClassLoader;
  }

  /**
   * Caches the LogMBean reference. It is refreshed only when a change notification clears
   * logIsCached.
   */
  public synchronized LogMBean getLog() {
    if (!logIsCached) {
      log = delegate.getLog();
      logIsCached = true;
    }
    return log;
  }

  /**
   * Caches the bean description after the first call. Every later call returns the same MBeanInfo
   * instance until a change notification clears the flag.
   */
  public synchronized MBeanInfo getMBeanInfo() {
    if (!mBeanInfoIsCached) {
      mBeanInfo = delegate.getMBeanInfo();
      mBeanInfoIsCached = true;
    }
    return mBeanInfo;
  }

  public synchronized int getMaxCOMMessageSize() {
    if (!maxCOMMessageSizeIsCached) {
      maxCOMMessageSize = delegate.getMaxCOMMessageSize();
      maxCOMMessageSizeIsCached = true;
    }
    return maxCOMMessageSize;
  }

  public synchronized int getMaxHTTPMessageSize() {
    if (!maxHTTPMessageSizeIsCached) {
      maxHTTPMessageSize = delegate.getMaxHTTPMessageSize();
      maxHTTPMessageSizeIsCached = true;
    }
    return maxHTTPMessageSize;
  }

  public synchronized int getMaxIIOPMessageSize() {
    if (!maxIIOPMessageSizeIsCached) {
      maxIIOPMessageSize = delegate.getMaxIIOPMessageSize();
      maxIIOPMessageSizeIsCached = true;
    }
    return maxIIOPMessageSize;
  }

  public synchronized int getMaxOpenSockCount() {
    if (!maxOpenSockCountIsCached) {
      maxOpenSockCount = delegate.getMaxOpenSockCount();
      maxOpenSockCountIsCached = true;
    }
    return maxOpenSockCount;
  }

  public synchronized int getMaxT3MessageSize() {
    if (!maxT3MessageSizeIsCached) {
      maxT3MessageSize = delegate.getMaxT3MessageSize();
      maxT3MessageSizeIsCached = true;
    }
    return maxT3MessageSize;
  }

  public synchronized int getMessagingBridgeThreadPoolSize() {
    if (!messagingBridgeThreadPoolSizeIsCached) {
      messagingBridgeThreadPoolSize = delegate.getMessagingBridgeThreadPoolSize();
      messagingBridgeThreadPoolSizeIsCached = true;
    }
    return messagingBridgeThreadPoolSize;
  }

  /**
   * setName also fills this pair once the delegate accepts the new name, so getName then returns
   * that name without a delegate call.
   */
  public synchronized String getName() {
    if (!nameIsCached) {
      name = delegate.getName();
      nameIsCached = true;
    }
    return name;
  }

  public synchronized String getNotes() {
    if (!notesIsCached) {
      notes = delegate.getNotes();
      notesIsCached = true;
    }
    return notes;
  }

  public synchronized MBeanNotificationInfo[] getNotificationInfo() {
    if (!notificationInfoIsCached) {
      notificationInfo = delegate.getNotificationInfo();
      notificationInfoIsCached = true;
    }
    return notificationInfo;
  }

  /**
   * The object name has no setter here, so it is fetched once and then refetched only after a
   * notification.
   */
  public synchronized WebLogicObjectName getObjectName() {
    if (!objectNameIsCached) {
      objectName = delegate.getObjectName();
      objectNameIsCached = true;
    }
    return objectName;
  }

  /**
   * setParent stores the new parent in this pair after the delegate accepts it. Otherwise the
   * first fetched parent is returned, and a null parent is cached too.
   */
  public synchronized WebLogicMBean getParent() {
    if (!parentIsCached) {
      parent = delegate.getParent();
      parentIsCached = true;
    }
    return parent;
  }

  public synchronized int getPeriodLength() {
    if (!periodLengthIsCached) {
      periodLength = delegate.getPeriodLength();
      periodLengthIsCached = true;
    }
    return periodLength;
  }

  public synchronized int getResponseTimeout() {
    if (!responseTimeoutIsCached) {
      responseTimeout = delegate.getResponseTimeout();
      responseTimeoutIsCached = true;
    }
    return responseTimeout;
  }

  public synchronized int getRjvmIdleTimeout() {
    if (!rjvmIdleTimeoutIsCached) {
      rjvmIdleTimeout = delegate.getRjvmIdleTimeout();
      rjvmIdleTimeoutIsCached = true;
    }
    return rjvmIdleTimeout;
  }

  /**
   * Caches the SSLMBean reference. Like the other child-bean getters, it never inspects the
   * child's own values.
   */
  public synchronized SSLMBean getSSL() {
    if (!sslIsCached) {
      ssl = delegate.getSSL();
      sslIsCached = true;
    }
    return ssl;
  }

  /**
   * Returns the cached Set reference. Setters in this stub do not update it, so it can lag behind
   * them until the next notification.
   */
  public synchronized Set getSetFields() {
    if (!setFieldsIsCached) {
      setFields = delegate.getSetFields();
      setFieldsIsCached = true;
    }
    return setFields;
  }

  public synchronized int getSocketReaderTimeoutMaxMillis() {
    if (!socketReaderTimeoutMaxMillisIsCached) {
      socketReaderTimeoutMaxMillis = delegate.getSocketReaderTimeoutMaxMillis();
      socketReaderTimeoutMaxMillisIsCached = true;
    }
    return socketReaderTimeoutMaxMillis;
  }

  public synchronized int getSocketReaderTimeoutMinMillis() {
    if (!socketReaderTimeoutMinMillisIsCached) {
      socketReaderTimeoutMinMillis = delegate.getSocketReaderTimeoutMinMillis();
      socketReaderTimeoutMinMillisIsCached = true;
    }
    return socketReaderTimeoutMinMillis;
  }

  public synchronized String getStdoutFormat() {
    if (!stdoutFormatIsCached) {
      stdoutFormat = delegate.getStdoutFormat();
      stdoutFormatIsCached = true;
    }
    return stdoutFormat;
  }

  public synchronized int getStdoutSeverityLevel() {
    if (!stdoutSeverityLevelIsCached) {
      stdoutSeverityLevel = delegate.getStdoutSeverityLevel();
      stdoutSeverityLevelIsCached = true;
    }
    return stdoutSeverityLevel;
  }

  public synchronized int getStuckThreadMaxTime() {
    if (!stuckThreadMaxTimeIsCached) {
      stuckThreadMaxTime = delegate.getStuckThreadMaxTime();
      stuckThreadMaxTimeIsCached = true;
    }
    return stuckThreadMaxTime;
  }

  public synchronized int getStuckThreadTimerInterval() {
    if (!stuckThreadTimerIntervalIsCached) {
      stuckThreadTimerInterval = delegate.getStuckThreadTimerInterval();
      stuckThreadTimerIntervalIsCached = true;
    }
    return stuckThreadTimerInterval;
  }

  public synchronized int getThreadPoolPercentSocketReaders() {
    if (!threadPoolPercentSocketReadersIsCached) {
      threadPoolPercentSocketReaders = delegate.getThreadPoolPercentSocketReaders();
      threadPoolPercentSocketReadersIsCached = true;
    }
    return threadPoolPercentSocketReaders;
  }

  /**
   * For example, after a first call stores 15, getThreadPoolSize keeps returning 15 until either
   * setThreadPoolSize succeeds with a new value or any attribute change notification arrives.
   */
  public synchronized int getThreadPoolSize() {
    if (!threadPoolSizeIsCached) {
      threadPoolSize = delegate.getThreadPoolSize();
      threadPoolSizeIsCached = true;
    }
    return threadPoolSize;
  }

  public synchronized boolean getTracingEnabled() {
    if (!tracingEnabledIsCached) {
      tracingEnabled = delegate.getTracingEnabled();
      tracingEnabledIsCached = true;
    }
    return tracingEnabled;
  }

  /**
   * The type string is fetched once and then served from the cache. No setter exists for it.
   */
  public synchronized String getType() {
    if (!typeIsCached) {
      type = delegate.getType();
      typeIsCached = true;
    }
    return type;
  }

  public synchronized boolean getUseIIOPLocateRequest() {
    if (!useIIOPLocateRequestIsCached) {
      useIIOPLocateRequest = delegate.getUseIIOPLocateRequest();
      useIIOPLocateRequestIsCached = true;
    }
    return useIIOPLocateRequest;
  }

  /**
   * Returns the same cached Map reference to every caller until a change notification forces a
   * refetch.
   */
  public synchronized Map getValidProtocols() {
    if (!validProtocolsIsCached) {
      validProtocols = delegate.getValidProtocols();
      validProtocolsIsCached = true;
    }
    return validProtocols;
  }

  /**
   * XML export always asks the delegate and uses no cached value.
   */
  public Element getXml(Document document) {
    return delegate.getXml(document);
  }

  /**
   * Also forwards directly, bypassing the cache.
   */
  public Element getXmlConverter(Document document) {
    return delegate.getXmlConverter(document);
  }

  /**
   * Any AttributeChangeNotification clears every flag, not only the flag for the attribute named
   * in the notification, so each attribute's next read goes once to the delegate. Other
   * notification types are ignored. Only the flags are reset: the old values stay in their fields
   * but are never returned while their flag is false.
   */
  public synchronized void handleNotification(Notification notification, Object handback) {
    if (notification instanceof AttributeChangeNotification) {
    // This list must name one flag for each cached pair. A pair left out here would never be
    // refreshed by a change notification.
    cachingDisabledIsCached = false;
    completeCOMMessageTimeoutIsCached = false;
    completeHTTPMessageTimeoutIsCached = false;
    completeIIOPMessageTimeoutIsCached = false;
    completeT3MessageTimeoutIsCached = false;
    dgcIdlePeriodsUntilTimeoutIsCached = false;
    defaultGIOPMinorVersionIsCached = false;
    defaultProtocolIsCached = false;
    defaultSecureProtocolIsCached = false;
    executeQueuesIsCached = false;
    iiopIsCached = false;
    iiopLocationForwardPolicyIsCached = false;
    iiopTxMechanismIsCached = false;
    idleIIOPConnectionTimeoutIsCached = false;
    idlePeriodsUntilTimeoutIsCached = false;
    instrumentStackTraceEnabledIsCached = false;
    jmsThreadPoolSizeIsCached = false;
    kernelDebugIsCached = false;
    loadStubUsingContextClassLoaderIsCached = false;
    logIsCached = false;
    logRemoteExceptionsEnabledIsCached = false;
    mBeanInfoIsCached = false;
    maxCOMMessageSizeIsCached = false;
    maxHTTPMessageSizeIsCached = false;
    maxIIOPMessageSizeIsCached = false;
    maxOpenSockCountIsCached = false;
    maxT3MessageSizeIsCached = false;
    messagingBridgeThreadPoolSizeIsCached = false;
    nameIsCached = false;
    nativeIOEnabledIsCached = false;
    notesIsCached = false;
    notificationInfoIsCached = false;
    objectNameIsCached = false;
    parentIsCached = false;
    periodLengthIsCached = false;
    persistenceEnabledIsCached = false;
    registeredIsCached = false;
    responseTimeoutIsCached = false;
    reverseDNSAllowedIsCached = false;
    rjvmIdleTimeoutIsCached = false;
    sslIsCached = false;
    setFieldsIsCached = false;
    socketReaderTimeoutMaxMillisIsCached = false;
    socketReaderTimeoutMinMillisIsCached = false;
    stdoutDebugEnabledIsCached = false;
    stdoutEnabledIsCached = false;
    stdoutFormatIsCached = false;
    stdoutLogStackIsCached = false;
    stdoutSeverityLevelIsCached = false;
    stuckThreadMaxTimeIsCached = false;
    stuckThreadTimerIntervalIsCached = false;
    threadPoolPercentSocketReadersIsCached = false;
    threadPoolSizeIsCached = false;
    tracingEnabledIsCached = false;
    typeIsCached = false;
    useIIOPLocateRequestIsCached = false;
    validProtocolsIsCached = false;
    }
  }

  /**
   * Operations go to the delegate and leave the cache alone. An operation that changes attributes
   * shows up in the typed getters only after the delegate sends a change notification.
   */
  public Object
  invoke(String operationName, Object[] params, String[] signature)
    throws MBeanException, ReflectionException {
    return delegate.invoke(operationName, params, signature);
  }

  /**
   * Boolean attributes follow the same pattern, so a false result is cached just like true,
   * because the flag marks the fill.
   */
  public synchronized boolean isCachingDisabled() {
    if (!cachingDisabledIsCached) {
      cachingDisabled = delegate.isCachingDisabled();
      cachingDisabledIsCached = true;
    }
    return cachingDisabled;
  }

  public synchronized boolean isInstrumentStackTraceEnabled() {
    if (!instrumentStackTraceEnabledIsCached) {
      instrumentStackTraceEnabled = delegate.isInstrumentStackTraceEnabled();
      instrumentStackTraceEnabledIsCached = true;
    }
    return instrumentStackTraceEnabled;
  }

  public synchronized boolean isLogRemoteExceptionsEnabled() {
    if (!logRemoteExceptionsEnabledIsCached) {
      logRemoteExceptionsEnabled = delegate.isLogRemoteExceptionsEnabled();
      logRemoteExceptionsEnabledIsCached = true;
    }
    return logRemoteExceptionsEnabled;
  }

  public synchronized boolean isNativeIOEnabled() {
    if (!nativeIOEnabledIsCached) {
      nativeIOEnabled = delegate.isNativeIOEnabled();
      nativeIOEnabledIsCached = true;
    }
    return nativeIOEnabled;
  }

  public synchronized boolean isPersistenceEnabled() {
    if (!persistenceEnabledIsCached) {
      persistenceEnabled = delegate.isPersistenceEnabled();
      persistenceEnabledIsCached = true;
    }
    return persistenceEnabled;
  }

  /**
   * postRegister and postDeregister only forward, so this cached value changes only when a change
   * notification clears its flag.
   */
  public synchronized boolean isRegistered() {
    if (!registeredIsCached) {
      registered = delegate.isRegistered();
      registeredIsCached = true;
    }
    return registered;
  }

  public synchronized boolean isReverseDNSAllowed() {
    if (!reverseDNSAllowedIsCached) {
      reverseDNSAllowed = delegate.isReverseDNSAllowed();
      reverseDNSAllowedIsCached = true;
    }
    return reverseDNSAllowed;
  }

  public synchronized boolean isStdoutDebugEnabled() {
    if (!stdoutDebugEnabledIsCached) {
      stdoutDebugEnabled = delegate.isStdoutDebugEnabled();
      stdoutDebugEnabledIsCached = true;
    }
    return stdoutDebugEnabled;
  }

  public synchronized boolean isStdoutEnabled() {
    if (!stdoutEnabledIsCached) {
      stdoutEnabled = delegate.isStdoutEnabled();
      stdoutEnabledIsCached = true;
    }
    return stdoutEnabled;
  }

  public synchronized boolean isStdoutLogStack() {
    if (!stdoutLogStackIsCached) {
      stdoutLogStack = delegate.isStdoutLogStack();
      stdoutLogStackIsCached = true;
    }
    return stdoutLogStack;
  }

  /**
   * Lifecycle callbacks forward directly and do not clear any cached pair.
   */
  public void postDeregister() {
    delegate.postDeregister();
  }

  public void postRegister(Boolean registrationDone) {
    delegate.postRegister(registrationDone);
  }

  public void preDeregister() throws Exception {
    delegate.preDeregister();
  }

  /**
   * Returns whatever name the delegate chooses during registration. The stub neither alters nor
   * caches it.
   */
  public ObjectName
  preRegister(MBeanServer server, ObjectName objectName)
    throws Exception {
    return delegate.preRegister(server, objectName);
  }

  /**
   * Restores just the delegate from the stream. The flags are not written by writeObject, so after
   * reading they hold their default false, and the first read of each attribute goes to the
   * delegate.
   */
  private void readObject(ObjectInputStream out)
    throws IOException, ClassNotFoundException {
    delegate = (KernelMBean) out.readObject();
  }

  /**
   * Removes the listener from the delegate. Passing this stub would stop change notifications from
   * reaching handleNotification, after which cached values would never be cleared.
   */
  public void
  removeNotificationListener(NotificationListener listener)
    throws ListenerNotFoundException {
    delegate.removeNotificationListener(listener);
  }

  /**
   * Forwards the generic write without storing the value. The matching typed getter keeps its
   * previous cached value until a change notification clears it.
   */
  public void
  setAttribute(Attribute attribute)
    throws
    AttributeNotFoundException,
    InvalidAttributeValueException,
    MBeanException,
    ReflectionException {
    delegate.setAttribute(attribute);
  }

  /**
   * Returns the delegate's result list and, like setAttribute, leaves all cached pairs unchanged.
   */
  public AttributeList setAttributes(AttributeList attributes) {
    return delegate.setAttributes(attributes);
  }

  /**
   * Calls the delegate first and updates the cache second. If the delegate rejects the value by
   * throwing, the method exits before the field or flag changes, so the cache never holds a value
   * the delegate refused.
   */
  public void setCompleteCOMMessageTimeout(int completeCOMMessageTimeout)
    throws InvalidAttributeValueException, DistributedManagementException {
    delegate.setCompleteCOMMessageTimeout(completeCOMMessageTimeout);
    this.completeCOMMessageTimeout = completeCOMMessageTimeout;
    completeCOMMessageTimeoutIsCached = true;
  }

  /**
   * Same order as the other setters: the delegate is called first, then the value is cached, so a
   * rejected timeout leaves the earlier cached one in place.
   */
  public void setCompleteHTTPMessageTimeout(int completeHTTPMessageTimeout)
    throws InvalidAttributeValueException, DistributedManagementException {
    delegate.setCompleteHTTPMessageTimeout(completeHTTPMessageTimeout);
    this.completeHTTPMessageTimeout = completeHTTPMessageTimeout;
    completeHTTPMessageTimeoutIsCached = true;
  }

  public void setCompleteIIOPMessageTimeout(int completeIIOPMessageTimeout)
    throws InvalidAttributeValueException, DistributedManagementException {
    delegate.setCompleteIIOPMessageTimeout(completeIIOPMessageTimeout);
    this.completeIIOPMessageTimeout = completeIIOPMessageTimeout;
    completeIIOPMessageTimeoutIsCached = true;
  }

  public void setCompleteT3MessageTimeout(int completeT3MessageTimeout)
    throws InvalidAttributeValueException, DistributedManagementException {
    delegate.setCompleteT3MessageTimeout(completeT3MessageTimeout);
    this.completeT3MessageTimeout = completeT3MessageTimeout;
    completeT3MessageTimeoutIsCached = true;
  }

  /**
   * If the delegate throws ConfigurationException, both the cached field and its flag stay as they
   * were.
   */
  public void setDGCIdlePeriodsUntilTimeout(int dgcIdlePeriodsUntilTimeout)
    throws ConfigurationException {
    delegate.setDGCIdlePeriodsUntilTimeout(dgcIdlePeriodsUntilTimeout);
    this.dgcIdlePeriodsUntilTimeout = dgcIdlePeriodsUntilTimeout;
    dgcIdlePeriodsUntilTimeoutIsCached = true;
  }

  public void setDefaultGIOPMinorVersion(int defaultGIOPMinorVersion)
    throws InvalidAttributeValueException, DistributedManagementException {
    delegate.setDefaultGIOPMinorVersion(defaultGIOPMinorVersion);
    this.defaultGIOPMinorVersion = defaultGIOPMinorVersion;
    defaultGIOPMinorVersionIsCached = true;
  }

  /**
   * A null protocol is forwarded and, if the delegate accepts it, cached as null with the flag
   * set.
   */
  public void setDefaultProtocol(String defaultProtocol)
    throws InvalidAttributeValueException, DistributedManagementException {
    delegate.setDefaultProtocol(defaultProtocol);
    this.defaultProtocol = defaultProtocol;
    defaultProtocolIsCached = true;
  }

  public void setDefaultSecureProtocol(String defaultSecureProtocol)
    throws InvalidAttributeValueException, DistributedManagementException {
    delegate.setDefaultSecureProtocol(defaultSecureProtocol);
    this.defaultSecureProtocol = defaultSecureProtocol;
    defaultSecureProtocolIsCached = true;
  }

  public void setIIOPLocationForwardPolicy(String iiopLocationForwardPolicy)
    throws InvalidAttributeValueException, DistributedManagementException {
    delegate.setIIOPLocationForwardPolicy(iiopLocationForwardPolicy);
    this.iiopLocationForwardPolicy = iiopLocationForwardPolicy;
    iiopLocationForwardPolicyIsCached = true;
  }

  public void setIIOPTxMechanism(String iiopTxMechanism)
    throws InvalidAttributeValueException, DistributedManagementException {
    delegate.setIIOPTxMechanism(iiopTxMechanism);
    this.iiopTxMechanism = iiopTxMechanism;
    iiopTxMechanismIsCached = true;
  }

  public void setIdleIIOPConnectionTimeout(int idleIIOPConnectionTimeout)
    throws InvalidAttributeValueException, DistributedManagementException {
    delegate.setIdleIIOPConnectionTimeout(idleIIOPConnectionTimeout);
    this.idleIIOPConnectionTimeout = idleIIOPConnectionTimeout;
    idleIIOPConnectionTimeoutIsCached = true;
  }

  /**
   * Declares only InvalidAttributeValueException. On that exception, the cached value and flag are
   * left untouched.
   */
  public void setIdlePeriodsUntilTimeout(int idlePeriodsUntilTimeout)
    throws InvalidAttributeValueException {
    delegate.setIdlePeriodsUntilTimeout(idlePeriodsUntilTimeout);
    this.idlePeriodsUntilTimeout = idlePeriodsUntilTimeout;
    idlePeriodsUntilTimeoutIsCached = true;
  }

  public void setInstrumentStackTraceEnabled(boolean instrumentStackTraceEnabled)
    throws DistributedManagementException {
    delegate.setInstrumentStackTraceEnabled(instrumentStackTraceEnabled);
    this.instrumentStackTraceEnabled = instrumentStackTraceEnabled;
    instrumentStackTraceEnabledIsCached = true;
  }

  public void setJMSThreadPoolSize(int jmsThreadPoolSize)
    throws InvalidAttributeValueException, DistributedManagementException {
    delegate.setJMSThreadPoolSize(jmsThreadPoolSize);
    this.jmsThreadPoolSize = jmsThreadPoolSize;
    jmsThreadPoolSizeIsCached = true;
  }

  /**
   * Declares no checked exceptions. A runtime exception from the delegate still skips the cache
   * update, because the delegate call comes first.
   */
  public void setLoadStubUsingContextClassLoader(boolean loadStubUsingContextClassLoader) {
    delegate.setLoadStubUsingContextClassLoader(loadStubUsingContextClassLoader);
    this.loadStubUsingContextClassLoader = loadStubUsingContextClassLoader;
    loadStubUsingContextClassLoaderIsCached = true;
  }

  public void setLogRemoteExceptionsEnabled(boolean logRemoteExceptionsEnabled)
    throws DistributedManagementException {
    delegate.setLogRemoteExceptionsEnabled(logRemoteExceptionsEnabled);
    this.logRemoteExceptionsEnabled = logRemoteExceptionsEnabled;
    logRemoteExceptionsEnabledIsCached = true;
  }

  public void setMaxCOMMessageSize(int maxCOMMessageSize)
    throws InvalidAttributeValueException, DistributedManagementException {
    delegate.setMaxCOMMessageSize(maxCOMMessageSize);
    this.maxCOMMessageSize = maxCOMMessageSize;
    maxCOMMessageSizeIsCached = true;
  }

  public void setMaxHTTPMessageSize(int maxHTTPMessageSize)
    throws InvalidAttributeValueException, DistributedManagementException {
    delegate.setMaxHTTPMessageSize(maxHTTPMessageSize);
    this.maxHTTPMessageSize = maxHTTPMessageSize;
    maxHTTPMessageSizeIsCached = true;
  }

  public void setMaxIIOPMessageSize(int maxIIOPMessageSize)
    throws InvalidAttributeValueException, DistributedManagementException {
    delegate.setMaxIIOPMessageSize(maxIIOPMessageSize);
    this.maxIIOPMessageSize = maxIIOPMessageSize;
    maxIIOPMessageSizeIsCached = true;
  }

  /**
   * After a successful delegate call, the new count is returned by getMaxOpenSockCount with no
   * further delegate call.
   */
  public void setMaxOpenSockCount(int maxOpenSockCount) {
    delegate.setMaxOpenSockCount(maxOpenSockCount);
    this.maxOpenSockCount = maxOpenSockCount;
    maxOpenSockCountIsCached = true;
  }

  public void setMaxT3MessageSize(int maxT3MessageSize)
    throws InvalidAttributeValueException, DistributedManagementException {
    delegate.setMaxT3MessageSize(maxT3MessageSize);
    this.maxT3MessageSize = maxT3MessageSize;
    maxT3MessageSizeIsCached = true;
  }

  public void setMessagingBridgeThreadPoolSize(int messagingBridgeThreadPoolSize)
    throws InvalidAttributeValueException, DistributedManagementException {
    delegate.setMessagingBridgeThreadPoolSize(messagingBridgeThreadPoolSize);
    this.messagingBridgeThreadPoolSize = messagingBridgeThreadPoolSize;
    messagingBridgeThreadPoolSizeIsCached = true;
  }

  /**
   * May throw ManagementException from the delegate. In that case the cached name stays as it was.
   */
  public void setName(String name)
    throws InvalidAttributeValueException, ManagementException {
    delegate.setName(name);
    this.name = name;
    nameIsCached = true;
  }

  public void setNativeIOEnabled(boolean nativeIOEnabled) {
    delegate.setNativeIOEnabled(nativeIOEnabled);
    this.nativeIOEnabled = nativeIOEnabled;
    nativeIOEnabledIsCached = true;
  }

  public void setNotes(String notes)
    throws InvalidAttributeValueException, DistributedManagementException {
    delegate.setNotes(notes);
    this.notes = notes;
    notesIsCached = true;
  }

  /**
   * Stores the parent reference itself once the delegate accepts it, so getParent returns the same
   * object that was passed in.
   */
  public void setParent(WebLogicMBean parent) throws ConfigurationException {
    delegate.setParent(parent);
    this.parent = parent;
    parentIsCached = true;
  }

  public void setPeriodLength(int periodLength)
    throws InvalidAttributeValueException {
    delegate.setPeriodLength(periodLength);
    this.periodLength = periodLength;
    periodLengthIsCached = true;
  }

  /**
   * Updates persistenceEnabled only after the delegate call returns normally.
   */
  public void setPersistenceEnabled(boolean persistenceEnabled) {
    delegate.setPersistenceEnabled(persistenceEnabled);
    this.persistenceEnabled = persistenceEnabled;
    persistenceEnabledIsCached = true;
  }

  /**
   * A rejected timeout leaves the previously cached response timeout in place.
   */
  public void setResponseTimeout(int responseTimeout)
    throws InvalidAttributeValueException {
    delegate.setResponseTimeout(responseTimeout);
    this.responseTimeout = responseTimeout;
    responseTimeoutIsCached = true;
  }

  public void setReverseDNSAllowed(boolean reverseDNSAllowed)
    throws DistributedManagementException {
    delegate.setReverseDNSAllowed(reverseDNSAllowed);
    this.reverseDNSAllowed = reverseDNSAllowed;
    reverseDNSAllowedIsCached = true;
  }

  public void setRjvmIdleTimeout(int rjvmIdleTimeout)
    throws InvalidAttributeValueException {
    delegate.setRjvmIdleTimeout(rjvmIdleTimeout);
    this.rjvmIdleTimeout = rjvmIdleTimeout;
    rjvmIdleTimeoutIsCached = true;
  }

  public void setSocketReaderTimeoutMaxMillis(int socketReaderTimeoutMaxMillis)
    throws InvalidAttributeValueException, DistributedManagementException {
    delegate.setSocketReaderTimeoutMaxMillis(socketReaderTimeoutMaxMillis);
    this.socketReaderTimeoutMaxMillis = socketReaderTimeoutMaxMillis;
    socketReaderTimeoutMaxMillisIsCached = true;
  }

  public void setSocketReaderTimeoutMinMillis(int socketReaderTimeoutMinMillis)
    throws InvalidAttributeValueException, DistributedManagementException {
    delegate.setSocketReaderTimeoutMinMillis(socketReaderTimeoutMinMillis);
    this.socketReaderTimeoutMinMillis = socketReaderTimeoutMinMillis;
    socketReaderTimeoutMinMillisIsCached = true;
  }

  public void setStdoutDebugEnabled(boolean stdoutDebugEnabled)
    throws DistributedManagementException {
    delegate.setStdoutDebugEnabled(stdoutDebugEnabled);
    this.stdoutDebugEnabled = stdoutDebugEnabled;
    stdoutDebugEnabledIsCached = true;
  }

  public void setStdoutEnabled(boolean stdoutEnabled)
    throws DistributedManagementException {
    delegate.setStdoutEnabled(stdoutEnabled);
    this.stdoutEnabled = stdoutEnabled;
    stdoutEnabledIsCached = true;
  }

  /**
   * A null or any other format string is cached exactly as passed, after the delegate accepts it.
   */
  public void setStdoutFormat(String stdoutFormat) {
    delegate.setStdoutFormat(stdoutFormat);
    this.stdoutFormat = stdoutFormat;
    stdoutFormatIsCached = true;
  }

  public void setStdoutLogStack(boolean stdoutLogStack) {
    delegate.setStdoutLogStack(stdoutLogStack);
    this.stdoutLogStack = stdoutLogStack;
    stdoutLogStackIsCached = true;
  }

  public void setStdoutSeverityLevel(int stdoutSeverityLevel)
    throws InvalidAttributeValueException, DistributedManagementException {
    delegate.setStdoutSeverityLevel(stdoutSeverityLevel);
    this.stdoutSeverityLevel = stdoutSeverityLevel;
    stdoutSeverityLevelIsCached = true;
  }

  public void setStuckThreadMaxTime(int stuckThreadMaxTime)
    throws InvalidAttributeValueException {
    delegate.setStuckThreadMaxTime(stuckThreadMaxTime);
    this.stuckThreadMaxTime = stuckThreadMaxTime;
    stuckThreadMaxTimeIsCached = true;
  }

  public void setStuckThreadTimerInterval(int stuckThreadTimerInterval)
    throws InvalidAttributeValueException {
    delegate.setStuckThreadTimerInterval(stuckThreadTimerInterval);
    this.stuckThreadTimerInterval = stuckThreadTimerInterval;
    stuckThreadTimerIntervalIsCached = true;
  }

  public void setThreadPoolPercentSocketReaders(int threadPoolPercentSocketReaders)
    throws InvalidAttributeValueException, DistributedManagementException {
    delegate.setThreadPoolPercentSocketReaders(threadPoolPercentSocketReaders);
    this.threadPoolPercentSocketReaders = threadPoolPercentSocketReaders;
    threadPoolPercentSocketReadersIsCached = true;
  }

  /**
   * For example, setThreadPoolSize(25) succeeds at the delegate, so the field becomes 25 and the
   * flag true, and getThreadPoolSize returns 25 without a delegate call. If the delegate instead
   * throws InvalidAttributeValueException, an earlier cached 15 is still what the getter returns.
   */
  public void setThreadPoolSize(int threadPoolSize)
    throws InvalidAttributeValueException, DistributedManagementException {
    delegate.setThreadPoolSize(threadPoolSize);
    this.threadPoolSize = threadPoolSize;
    threadPoolSizeIsCached = true;
  }

  public void setTracingEnabled(boolean tracingEnabled) {
    delegate.setTracingEnabled(tracingEnabled);
    this.tracingEnabled = tracingEnabled;
    tracingEnabledIsCached = true;
  }

  /**
   * Follows the same delegate-then-cache order as every other setter in this class.
   */
  public void setUseIIOPLocateRequest(boolean useIIOPLocateRequest)
    throws InvalidAttributeValueException, DistributedManagementException {
    delegate.setUseIIOPLocateRequest(useIIOPLocateRequest);
    this.useIIOPLocateRequest = useIIOPLocateRequest;
    useIIOPLocateRequestIsCached = true;
  }

  /**
   * Prefixes the delegate's text with the marker and no separator, for example "[Caching Stub]"
   * followed directly by the delegate's string. A null delegate throws here.
   */
  public String toString() {
    return new StringBuffer("[Caching Stub]").append(delegate.toString())
                                           .toString();
  }

  /**
   * Writes only the delegate, matching readObject, which reads back exactly one object.
   */
  private void writeObject(ObjectOutputStream out)
    throws IOException, ClassNotFoundException {
    out.writeObject(delegate);
  }

  /**
   * Serialization substitutes the delegate for this stub. A receiver therefore gets the underlying
   * KernelMBean, with no cached values and no listener link, rather than a caching stub.
   */
  private Object writeReplace() throws ObjectStreamException {
    return delegate;
  }

  }
