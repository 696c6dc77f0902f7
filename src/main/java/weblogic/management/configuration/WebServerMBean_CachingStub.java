/*
 * Wraps a WebServerMBean and answers its typed attribute getters from fields held in the stub. It
 * calls the wrapped bean only on the first read of an attribute, or on the first read after an
 * invalidation. Each cached attribute uses two fields, a value and a boolean flag. A getter loads
 * the value and sets the flag when the flag is false; a typed setter writes through to the wrapped
 * bean first, then stores the value and sets the flag. The constructor subscribes the stub to the
 * wrapped bean's notifications, and any AttributeChangeNotification clears every flag at once.
 * Generic attribute access, operations, target and deployment add/remove calls and the
 * registration callbacks pass straight through without touching the cache.
 */
package weblogic.management.configuration;

import javax.management.AttributeChangeNotification;
import javax.management.NotificationListener;

import weblogic.management.DistributedManagementException;
import weblogic.management.ManagementException;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.internal.CachingStub;

/**
 * Only the interface methods with a matching pair of cache fields are answered locally; every
 * other WebServerMBean and JMX member is a one-line forward to delegate, so its result is never
 * remembered here.
 */
public final class WebServerMBean_CachingStub
    implements CachingStub, WebServerMBean, NotificationListener, java.io.Serializable

{

  /**
   * Fixed stream identifier for this class; writeReplace substitutes the delegate, so the stub's
   * own descriptor does not normally appear in a stream.
   */
  private static final long serialVersionUID = 7539574616700467051L;
  /**
   * Target of every cache miss and every forwarded call, set in the constructor and again in
   * readObject; a null delegate fails with a NullPointerException at the listener registration in
   * the constructor.
   */
  private WebServerMBean delegate;

  /**
   * Each attribute has an IsCached flag beside its value field. The value field means something
   * only while its flag is true, and flags start false so the first getter call always reaches the
   * delegate.
   */
  private boolean acceptContextPathInGetRealPathIsCached = false;
  private boolean acceptContextPathInGetRealPath;
  private boolean authCookieEnabledIsCached = false;
  private boolean authCookieEnabled;
  private boolean cachingDisabledIsCached = false;
  private boolean cachingDisabled;
  private boolean charsetsIsCached = false;
  /**
   * Holds whichever map reference the delegate returned or the caller passed to setCharsets; no
   * copy is made here, so edits to that map by other holders are seen through getCharsets.
   */
  private java.util.Map charsets;
  private boolean chunkedTransferDisabledIsCached = false;
  private boolean chunkedTransferDisabled;
  private boolean clusteringEnabledIsCached = false;
  private boolean clusteringEnabled;
  private boolean debugEnabledIsCached = false;
  private boolean debugEnabled;
  private boolean defaultServerNameIsCached = false;
  private java.lang.String defaultServerName;
  private boolean defaultWebAppIsCached = false;
  private WebAppComponentMBean defaultWebApp;
  private boolean deploymentOrderIsCached = false;
  private int deploymentOrder;
  private boolean eventsEnabledIsCached = false;
  private boolean eventsEnabled;
  private boolean frontendHTTPPortIsCached = false;
  private int frontendHTTPPort;
  private boolean frontendHTTPSPortIsCached = false;
  private int frontendHTTPSPort;
  private boolean frontendHostIsCached = false;
  private java.lang.String frontendHost;
  private boolean httpsKeepAliveSecsIsCached = false;
  private int httpsKeepAliveSecs;
  private boolean keepAliveEnabledIsCached = false;
  private boolean keepAliveEnabled;
  private boolean keepAliveSecsIsCached = false;
  private int keepAliveSecs;
  private boolean logFileBufferKBytesIsCached = false;
  private int logFileBufferKBytes;
  private boolean logFileFlushSecsIsCached = false;
  private int logFileFlushSecs;
  private boolean logFileFormatIsCached = false;
  private java.lang.String logFileFormat;
  private boolean logFileNameIsCached = false;
  private java.lang.String logFileName;
  private boolean logRotationPeriodMinsIsCached = false;
  private int logRotationPeriodMins;
  private boolean logRotationTimeBeginIsCached = false;
  private java.lang.String logRotationTimeBegin;
  private boolean logRotationTypeIsCached = false;
  private java.lang.String logRotationType;
  private boolean logTimeInGMTIsCached = false;
  private boolean logTimeInGMT;
  private boolean loggingEnabledIsCached = false;
  private boolean loggingEnabled;
  private boolean mBeanInfoIsCached = false;
  /**
   * JMX metadata is cached like any configuration value and is dropped with everything else when
   * any attribute changes.
   */
  private javax.management.MBeanInfo mBeanInfo;
  private boolean maxLogFileSizeKBytesIsCached = false;
  private int maxLogFileSizeKBytes;
  private boolean maxPostSizeIsCached = false;
  private int maxPostSize;
  private boolean maxPostTimeSecsIsCached = false;
  private int maxPostTimeSecs;
  private boolean nameIsCached = false;
  private java.lang.String name;
  private boolean notesIsCached = false;
  private java.lang.String notes;
  private boolean notificationInfoIsCached = false;
  private javax.management.MBeanNotificationInfo[] notificationInfo;
  private boolean objectNameIsCached = false;
  private WebLogicObjectName objectName;
  private boolean parentIsCached = false;
  private WebLogicMBean parent;
  private boolean persistenceEnabledIsCached = false;
  private boolean persistenceEnabled;
  private boolean postTimeoutSecsIsCached = false;
  private int postTimeoutSecs;
  private boolean registeredIsCached = false;
  private boolean registered;
  private boolean sendServerHeaderEnabledIsCached = false;
  private boolean sendServerHeaderEnabled;
  private boolean setFieldsIsCached = false;
  /**
   * No setter for this pair appears in the class, so only a delegate reload after invalidation
   * ever replaces the cached set.
   */
  private java.util.Set setFields;
  private boolean singleSignonDisabledIsCached = false;
  private boolean singleSignonDisabled;
  private boolean targetsIsCached = false;
  /**
   * The array reference itself is cached, so every caller between invalidations receives the same
   * array object.
   */
  private TargetMBean[] targets;
  private boolean typeIsCached = false;
  private java.lang.String type;
  private boolean urlResourceIsCached = false;
  private java.util.Map urlResource;
  private boolean useHeaderEncodingIsCached = false;
  private boolean useHeaderEncoding;
  private boolean useHighestCompatibleHTTPVersionIsCached = false;
  private boolean useHighestCompatibleHTTPVersion;
  private boolean wapEnabledIsCached = false;
  private boolean wapEnabled;
  private boolean webDeploymentsIsCached = false;
  private WebDeploymentMBean[] webDeployments;
  private boolean writeChunkBytesIsCached = false;
  private int writeChunkBytes;


  /**
   * Registers with a null filter and a null handback, so every notification the delegate emits
   * reaches handleNotification, where only attribute changes have an effect.
   */
  public WebServerMBean_CachingStub (final WebServerMBean delegate, final RemoteMBeanServer mbs) {

    this.delegate = delegate;
    // attribute changes on the delegate invalidate every cached value
    delegate.addNotificationListener(this, null, null);

  }

  public void addLinkMbeanAttribute (final java.lang.String attributeName, final javax.management.ObjectName objectName) {
    delegate.addLinkMbeanAttribute (attributeName, objectName);
  }

  /**
   * Listeners are added to the delegate itself, so they hear the delegate's notifications
   * directly; this stub does not relay or filter them.
   */
  public void addNotificationListener (final javax.management.NotificationListener listener, final javax.management.NotificationFilter filter, final java.lang.Object handback)
    throws java.lang.IllegalArgumentException {
    delegate.addNotificationListener (listener, filter, handback);
  }


  /**
   * Changes the delegate's targets without touching targetsIsCached, so a cached getTargets array
   * stays in use until an AttributeChangeNotification clears the flag.
   */
  public boolean addTarget(final TargetMBean target) throws javax.management.InvalidAttributeValueException, DistributedManagementException {
    return delegate.addTarget(target);
  }

  /**
   * Same as addTarget: the cached webDeployments array is not refreshed here, only by a
   * notification-driven reload.
   */
  public boolean addWebDeployment(final WebDeploymentMBean deployment) throws DistributedManagementException {
    return delegate.addWebDeployment(deployment);
  }

  /**
   * Generic reads bypass the cache entirely, so this always asks the delegate even when the typed
   * getter for the same attribute would be answered locally.
   */
  public java.lang.Object getAttribute(final java.lang.String attributeName)
    throws javax.management.AttributeNotFoundException, javax.management.MBeanException, javax.management.ReflectionException {
    return delegate.getAttribute(attributeName);
  }

  public java.lang.String getAttributeStringValue(final java.lang.String attributeName) {
    return delegate.getAttributeStringValue(attributeName);
  }

  public javax.management.AttributeList getAttributes(final java.lang.String[] attributeNames) {
    return delegate.getAttributes(attributeNames);
  }

  /**
   * With charsetsIsCached false, the first call asks the delegate, stores the result and sets the
   * flag; a second call returns the stored map with no delegate call. A null result is cached like
   * any other value, so null keeps coming back locally until the flag is cleared.
   */
  public java.util.Map getCharsets() {

    if (!charsetsIsCached) {

      // If the delegate call throws, the flag below is never set, so the next call tries the
      // delegate again instead of caching a failure.
      charsets = delegate.getCharsets();
      charsetsIsCached = true;

    }

    return charsets;

  }

  /**
   * Same load-once pattern; a null server name from the delegate is remembered and not fetched
   * again until invalidation.
   */
  public java.lang.String getDefaultServerName() {

    if (!defaultServerNameIsCached) {

      defaultServerName = delegate.getDefaultServerName();
      defaultServerNameIsCached = true;

    }

    return defaultServerName;

  }

  public WebAppComponentMBean getDefaultWebApp() {

    if (!defaultWebAppIsCached) {

      defaultWebApp = delegate.getDefaultWebApp();
      defaultWebAppIsCached = true;

    }

    return defaultWebApp;

  }

  /**
   * Exposes the wrapped bean as a WebLogicMBean; calls made on the returned object skip this cache
   * and do not update it.
   */
  public WebLogicMBean getDelegate() {
    return delegate;
  }

  /**
   * For int attributes a delegate value of 0 is cached like any other, because the flag rather
   * than the value separates a miss from a hit.
   */
  public int getDeploymentOrder() {

    if (!deploymentOrderIsCached) {

      deploymentOrder = delegate.getDeploymentOrder();
      deploymentOrderIsCached = true;

    }

    return deploymentOrder;

  }

  public int getFrontendHTTPPort() {

    if (!frontendHTTPPortIsCached) {

      frontendHTTPPort = delegate.getFrontendHTTPPort();
      frontendHTTPPortIsCached = true;

    }

    return frontendHTTPPort;

  }

  public int getFrontendHTTPSPort() {

    if (!frontendHTTPSPortIsCached) {

      frontendHTTPSPort = delegate.getFrontendHTTPSPort();
      frontendHTTPSPortIsCached = true;

    }

    return frontendHTTPSPort;

  }

  public java.lang.String getFrontendHost() {

    if (!frontendHostIsCached) {

      frontendHost = delegate.getFrontendHost();
      frontendHostIsCached = true;

    }

    return frontendHost;

  }

  public int getHttpsKeepAliveSecs() {

    if (!httpsKeepAliveSecsIsCached) {

      httpsKeepAliveSecs = delegate.getHttpsKeepAliveSecs();
      httpsKeepAliveSecsIsCached = true;

    }

    return httpsKeepAliveSecs;

  }

  public int getKeepAliveSecs() {

    if (!keepAliveSecsIsCached) {

      keepAliveSecs = delegate.getKeepAliveSecs();
      keepAliveSecsIsCached = true;

    }

    return keepAliveSecs;

  }

  public int getLogFileBufferKBytes() {

    if (!logFileBufferKBytesIsCached) {

      logFileBufferKBytes = delegate.getLogFileBufferKBytes();
      logFileBufferKBytesIsCached = true;

    }

    return logFileBufferKBytes;

  }

  public int getLogFileFlushSecs() {

    if (!logFileFlushSecsIsCached) {

      logFileFlushSecs = delegate.getLogFileFlushSecs();
      logFileFlushSecsIsCached = true;

    }

    return logFileFlushSecs;

  }

  public java.lang.String getLogFileFormat() {

    if (!logFileFormatIsCached) {

      logFileFormat = delegate.getLogFileFormat();
      logFileFormatIsCached = true;

    }

    return logFileFormat;

  }

  public java.lang.String getLogFileName() {

    if (!logFileNameIsCached) {

      logFileName = delegate.getLogFileName();
      logFileNameIsCached = true;

    }

    return logFileName;

  }

  public int getLogRotationPeriodMins() {

    if (!logRotationPeriodMinsIsCached) {

      logRotationPeriodMins = delegate.getLogRotationPeriodMins();
      logRotationPeriodMinsIsCached = true;

    }

    return logRotationPeriodMins;

  }

  public java.lang.String getLogRotationTimeBegin() {

    if (!logRotationTimeBeginIsCached) {

      logRotationTimeBegin = delegate.getLogRotationTimeBegin();
      logRotationTimeBeginIsCached = true;

    }

    return logRotationTimeBegin;

  }

  public java.lang.String getLogRotationType() {

    if (!logRotationTypeIsCached) {

      logRotationType = delegate.getLogRotationType();
      logRotationTypeIsCached = true;

    }

    return logRotationType;

  }

  public boolean getLogTimeInGMT() {

    if (!logTimeInGMTIsCached) {

      logTimeInGMT = delegate.getLogTimeInGMT();
      logTimeInGMTIsCached = true;

    }

    return logTimeInGMT;

  }

  /**
   * Metadata is loaded once and reused until any attribute change clears mBeanInfoIsCached along
   * with the rest.
   */
  public javax.management.MBeanInfo getMBeanInfo() {

    if (!mBeanInfoIsCached) {

      mBeanInfo = delegate.getMBeanInfo();
      mBeanInfoIsCached = true;

    }

    return mBeanInfo;

  }

  public int getMaxLogFileSizeKBytes() {

    if (!maxLogFileSizeKBytesIsCached) {

      maxLogFileSizeKBytes = delegate.getMaxLogFileSizeKBytes();
      maxLogFileSizeKBytesIsCached = true;

    }

    return maxLogFileSizeKBytes;

  }

  public int getMaxPostSize() {

    if (!maxPostSizeIsCached) {

      maxPostSize = delegate.getMaxPostSize();
      maxPostSizeIsCached = true;

    }

    return maxPostSize;

  }

  public int getMaxPostTimeSecs() {

    if (!maxPostTimeSecsIsCached) {

      maxPostTimeSecs = delegate.getMaxPostTimeSecs();
      maxPostTimeSecsIsCached = true;

    }

    return maxPostTimeSecs;

  }

  public java.lang.String getName() {

    if (!nameIsCached) {

      name = delegate.getName();
      nameIsCached = true;

    }

    return name;

  }

  public java.lang.String getNotes() {

    if (!notesIsCached) {

      notes = delegate.getNotes();
      notesIsCached = true;

    }

    return notes;

  }

  /**
   * The notification metadata array is cached by reference, so callers between invalidations share
   * one array.
   */
  public javax.management.MBeanNotificationInfo[] getNotificationInfo() {

    if (!notificationInfoIsCached) {

      notificationInfo = delegate.getNotificationInfo();
      notificationInfoIsCached = true;

    }

    return notificationInfo;

  }

  public WebLogicObjectName getObjectName() {

    if (!objectNameIsCached) {

      objectName = delegate.getObjectName();
      objectNameIsCached = true;

    }

    return objectName;

  }

  /**
   * The cached parent is the delegate's reference, or the value last passed to setParent, until
   * the next invalidation.
   */
  public WebLogicMBean getParent() {

    if (!parentIsCached) {

      parent = delegate.getParent();
      parentIsCached = true;

    }

    return parent;

  }

  public int getPostTimeoutSecs() {

    if (!postTimeoutSecsIsCached) {

      postTimeoutSecs = delegate.getPostTimeoutSecs();
      postTimeoutSecsIsCached = true;

    }

    return postTimeoutSecs;

  }

  /**
   * Loaded once from the delegate and returned by reference until an attribute change clears the
   * flag.
   */
  public java.util.Set getSetFields() {

    if (!setFieldsIsCached) {

      setFields = delegate.getSetFields();
      setFieldsIsCached = true;

    }

    return setFields;

  }

  public TargetMBean[] getTargets() {

    if (!targetsIsCached) {

      targets = delegate.getTargets();
      targetsIsCached = true;

    }

    return targets;

  }

  public java.lang.String getType() {

    if (!typeIsCached) {

      type = delegate.getType();
      typeIsCached = true;

    }

    return type;

  }

  public java.util.Map getURLResource() {

    if (!urlResourceIsCached) {

      urlResource = delegate.getURLResource();
      urlResourceIsCached = true;

    }

    return urlResource;

  }

  public WebDeploymentMBean[] getWebDeployments() {

    if (!webDeploymentsIsCached) {

      webDeployments = delegate.getWebDeployments();
      webDeploymentsIsCached = true;

    }

    return webDeployments;

  }

  public int getWriteChunkBytes() {

    if (!writeChunkBytesIsCached) {

      writeChunkBytes = delegate.getWriteChunkBytes();
      writeChunkBytesIsCached = true;

    }

    return writeChunkBytes;

  }

  /**
   * XML rendering is produced by the delegate on every call and is never cached.
   */
  public org.w3c.dom.Element getXml(final org.w3c.dom.Document document) {
    return delegate.getXml(document);
  }

  public org.w3c.dom.Element getXmlConverter(final org.w3c.dom.Document document) {
    return delegate.getXmlConverter(document);
  }

  /**
   * The notification's attribute name is not inspected, so a change to any single attribute
   * invalidates all 49 flags. Only the flags are cleared; old values stay in their fields but are
   * ignored, because each getter checks its flag first. Other notification types and the handback
   * have no effect.
   */
  public void handleNotification(final javax.management.Notification notification, final java.lang.Object handback) {

    if (notification instanceof AttributeChangeNotification) {

      acceptContextPathInGetRealPathIsCached = false;
      authCookieEnabledIsCached = false;
      cachingDisabledIsCached = false;
      charsetsIsCached = false;
      chunkedTransferDisabledIsCached = false;
      clusteringEnabledIsCached = false;
      debugEnabledIsCached = false;
      defaultServerNameIsCached = false;
      defaultWebAppIsCached = false;
      deploymentOrderIsCached = false;
      eventsEnabledIsCached = false;
      frontendHTTPPortIsCached = false;
      frontendHTTPSPortIsCached = false;
      frontendHostIsCached = false;
      httpsKeepAliveSecsIsCached = false;
      keepAliveEnabledIsCached = false;
      keepAliveSecsIsCached = false;
      logFileBufferKBytesIsCached = false;
      logFileFlushSecsIsCached = false;
      logFileFormatIsCached = false;
      logFileNameIsCached = false;
      logRotationPeriodMinsIsCached = false;
      logRotationTimeBeginIsCached = false;
      logRotationTypeIsCached = false;
      logTimeInGMTIsCached = false;
      loggingEnabledIsCached = false;
      // Metadata, notification info, object name, parent and registration state are reloaded too,
      // not only the configuration values.
      mBeanInfoIsCached = false;
      maxLogFileSizeKBytesIsCached = false;
      maxPostSizeIsCached = false;
      maxPostTimeSecsIsCached = false;
      nameIsCached = false;
      notesIsCached = false;
      notificationInfoIsCached = false;
      objectNameIsCached = false;
      parentIsCached = false;
      persistenceEnabledIsCached = false;
      postTimeoutSecsIsCached = false;
      registeredIsCached = false;
      sendServerHeaderEnabledIsCached = false;
      setFieldsIsCached = false;
      singleSignonDisabledIsCached = false;
      targetsIsCached = false;
      typeIsCached = false;
      urlResourceIsCached = false;
      useHeaderEncodingIsCached = false;
      useHighestCompatibleHTTPVersionIsCached = false;
      wapEnabledIsCached = false;
      webDeploymentsIsCached = false;
      writeChunkBytesIsCached = false;

    }

    return;

  }

  /**
   * Operations run on the delegate with no cache change; attributes an operation alters stay stale
   * here until the delegate emits an AttributeChangeNotification.
   */
  public java.lang.Object invoke(final java.lang.String operationName, final java.lang.Object[] params, final java.lang.String[] signature)
    throws javax.management.MBeanException, javax.management.ReflectionException {
    return delegate.invoke (operationName, params, signature);
  }

  /**
   * The boolean getters follow the same load-once pattern. A false from the delegate is stored and
   * the flag set, so later calls return false locally; the flag is needed because a default false
   * value alone cannot show whether a load happened.
   */
  public boolean isAcceptContextPathInGetRealPath() {

    if (!acceptContextPathInGetRealPathIsCached) {

      acceptContextPathInGetRealPath = delegate.isAcceptContextPathInGetRealPath();
      acceptContextPathInGetRealPathIsCached = true;

    }

    return acceptContextPathInGetRealPath;

  }

  public boolean isAuthCookieEnabled() {

    if (!authCookieEnabledIsCached) {

      authCookieEnabled = delegate.isAuthCookieEnabled();
      authCookieEnabledIsCached = true;

    }

    return authCookieEnabled;

  }

  public boolean isCachingDisabled() {

    if (!cachingDisabledIsCached) {

      cachingDisabled = delegate.isCachingDisabled();
      cachingDisabledIsCached = true;

    }

    return cachingDisabled;

  }

  public boolean isChunkedTransferDisabled() {

    if (!chunkedTransferDisabledIsCached) {

      chunkedTransferDisabled = delegate.isChunkedTransferDisabled();
      chunkedTransferDisabledIsCached = true;

    }

    return chunkedTransferDisabled;

  }

  public boolean isClusteringEnabled() {

    if (!clusteringEnabledIsCached) {

      clusteringEnabled = delegate.isClusteringEnabled();
      clusteringEnabledIsCached = true;

    }

    return clusteringEnabled;

  }

  public boolean isDebugEnabled() {

    if (!debugEnabledIsCached) {

      debugEnabled = delegate.isDebugEnabled();
      debugEnabledIsCached = true;

    }

    return debugEnabled;

  }

  public boolean isEventsEnabled() {

    if (!eventsEnabledIsCached) {

      eventsEnabled = delegate.isEventsEnabled();
      eventsEnabledIsCached = true;

    }

    return eventsEnabled;

  }

  public boolean isKeepAliveEnabled() {

    if (!keepAliveEnabledIsCached) {

      keepAliveEnabled = delegate.isKeepAliveEnabled();
      keepAliveEnabledIsCached = true;

    }

    return keepAliveEnabled;

  }

  public boolean isLoggingEnabled() {

    if (!loggingEnabledIsCached) {

      loggingEnabled = delegate.isLoggingEnabled();
      loggingEnabledIsCached = true;

    }

    return loggingEnabled;

  }

  public boolean isPersistenceEnabled() {

    if (!persistenceEnabledIsCached) {

      persistenceEnabled = delegate.isPersistenceEnabled();
      persistenceEnabledIsCached = true;

    }

    return persistenceEnabled;

  }

  /**
   * Registration state is cached as well, so the stub keeps answering the earlier value until an
   * AttributeChangeNotification clears the flag.
   */
  public boolean isRegistered() {

    if (!registeredIsCached) {

      registered = delegate.isRegistered();
      registeredIsCached = true;

    }

    return registered;

  }

  public boolean isSendServerHeaderEnabled() {

    if (!sendServerHeaderEnabledIsCached) {

      sendServerHeaderEnabled = delegate.isSendServerHeaderEnabled();
      sendServerHeaderEnabledIsCached = true;

    }

    return sendServerHeaderEnabled;

  }

  public boolean isSingleSignonDisabled() {

    if (!singleSignonDisabledIsCached) {

      singleSignonDisabled = delegate.isSingleSignonDisabled();
      singleSignonDisabledIsCached = true;

    }

    return singleSignonDisabled;

  }

  public boolean isUseHeaderEncoding() {

    if (!useHeaderEncodingIsCached) {

      useHeaderEncoding = delegate.isUseHeaderEncoding();
      useHeaderEncodingIsCached = true;

    }

    return useHeaderEncoding;

  }

  public boolean isUseHighestCompatibleHTTPVersion() {

    if (!useHighestCompatibleHTTPVersionIsCached) {

      useHighestCompatibleHTTPVersion = delegate.isUseHighestCompatibleHTTPVersion();
      useHighestCompatibleHTTPVersionIsCached = true;

    }

    return useHighestCompatibleHTTPVersion;

  }

  public boolean isWAPEnabled() {

    if (!wapEnabledIsCached) {

      wapEnabled = delegate.isWAPEnabled();
      wapEnabledIsCached = true;

    }

    return wapEnabled;

  }

  /**
   * The MBeanRegistration callbacks forward to the delegate, and none of them touches any cache
   * flag.
   */
  public void postDeregister() {
    delegate.postDeregister();
  }

  public void postRegister(final java.lang.Boolean registrationDone) {
    delegate.postRegister(registrationDone);
  }

  public void preDeregister()
    throws java.lang.Exception {
    delegate.preDeregister();
  }

  /**
   * The name the delegate returns is passed back unchanged; the stub neither reads it nor records
   * it in objectName.
   */
  public javax.management.ObjectName preRegister(final javax.management.MBeanServer server, final javax.management.ObjectName name)
    throws java.lang.Exception {
    return delegate.preRegister(server, name);
  }

  /**
   * Restores only the delegate. No constructor or field initializer runs during deserialization,
   * so every IsCached flag is at its default false and the first read of each attribute goes to
   * the delegate.
   */
  private void readObject (final java.io.ObjectInputStream ois)
    throws java.io.IOException, java.lang.ClassNotFoundException {

    delegate = (WebServerMBean) ois.readObject();

  }

  /**
   * Removes the listener from the delegate; passing this stub itself would end the notifications
   * that invalidate the cache.
   */
  public void removeNotificationListener (final javax.management.NotificationListener listener)
    throws javax.management.ListenerNotFoundException {
    delegate.removeNotificationListener(listener);
  }


  /**
   * The delegate's targets change, but a cached targets array is returned unchanged until the
   * flags are cleared.
   */
  public boolean removeTarget(final TargetMBean target) throws javax.management.InvalidAttributeValueException, DistributedManagementException {
    return delegate.removeTarget(target);
  }

  public boolean removeWebDeployment(final WebDeploymentMBean deployment) throws DistributedManagementException {
    return delegate.removeWebDeployment(deployment);
  }

  /**
   * Writes through first. If the delegate call throws, the two cache assignments below are skipped
   * and the earlier cached state stays as it was. On success the value is stored and marked
   * cached, so the next getter returns it with no delegate round trip.
   */
  public void setAcceptContextPathInGetRealPath(final boolean value) {
    delegate.setAcceptContextPathInGetRealPath(value);
    acceptContextPathInGetRealPath = value;
    acceptContextPathInGetRealPathIsCached = true;

  }

  /**
   * Generic writes go only to the delegate. After a typed getter has cached a value, a generic
   * write to that attribute leaves the getter returning the old value until a notification clears
   * the flags.
   */
  public void setAttribute(final javax.management.Attribute attribute)
    throws javax.management.AttributeNotFoundException, javax.management.InvalidAttributeValueException, javax.management.MBeanException, javax.management.ReflectionException {
    delegate.setAttribute(attribute);
  }

  /**
   * Same as setAttribute: the batch reaches only the delegate, and no cache flag is set or cleared
   * here.
   */
  public javax.management.AttributeList setAttributes(final javax.management.AttributeList attributes) {
    return delegate.setAttributes(attributes);
  }

  public void setAuthCookieEnabled(final boolean value) {
    delegate.setAuthCookieEnabled(value);
    authCookieEnabled = value;
    authCookieEnabledIsCached = true;

  }

  /**
   * Stores the caller's map reference itself, so later edits the caller makes to that map are seen
   * by getCharsets without asking the delegate.
   */
  public void setCharsets(final java.util.Map value) throws javax.management.InvalidAttributeValueException {
    delegate.setCharsets(value);
    charsets = value;
    charsetsIsCached = true;

  }

  public void setChunkedTransferDisabled(final boolean value) {
    delegate.setChunkedTransferDisabled(value);
    chunkedTransferDisabled = value;
    chunkedTransferDisabledIsCached = true;

  }

  public void setClusteringEnabled(final boolean value) {
    delegate.setClusteringEnabled(value);
    clusteringEnabled = value;
    clusteringEnabledIsCached = true;

  }

  public void setDebugEnabled(final boolean value) {
    delegate.setDebugEnabled(value);
    debugEnabled = value;
    debugEnabledIsCached = true;

  }

  public void setDefaultServerName(final java.lang.String value) throws javax.management.InvalidAttributeValueException {
    delegate.setDefaultServerName(value);
    defaultServerName = value;
    defaultServerNameIsCached = true;

  }

  public void setDefaultWebApp(final WebAppComponentMBean value) {
    delegate.setDefaultWebApp(value);
    defaultWebApp = value;
    defaultWebAppIsCached = true;

  }

  public void setDeploymentOrder(final int value) {
    delegate.setDeploymentOrder(value);
    deploymentOrder = value;
    deploymentOrderIsCached = true;

  }

  public void setEventsEnabled(final boolean value) {
    delegate.setEventsEnabled(value);
    eventsEnabled = value;
    eventsEnabledIsCached = true;

  }

  /**
   * An InvalidAttributeValueException from the delegate propagates before the cache lines, so a
   * rejected port never becomes the cached value.
   */
  public void setFrontendHTTPPort(final int value) throws javax.management.InvalidAttributeValueException {
    delegate.setFrontendHTTPPort(value);
    frontendHTTPPort = value;
    frontendHTTPPortIsCached = true;

  }

  public void setFrontendHTTPSPort(final int value) throws javax.management.InvalidAttributeValueException {
    delegate.setFrontendHTTPSPort(value);
    frontendHTTPSPort = value;
    frontendHTTPSPortIsCached = true;

  }

  public void setFrontendHost(final java.lang.String value) throws javax.management.InvalidAttributeValueException {
    delegate.setFrontendHost(value);
    frontendHost = value;
    frontendHostIsCached = true;

  }

  public void setHttpsKeepAliveSecs(final int value) throws javax.management.InvalidAttributeValueException {
    delegate.setHttpsKeepAliveSecs(value);
    httpsKeepAliveSecs = value;
    httpsKeepAliveSecsIsCached = true;

  }

  public void setKeepAliveEnabled(final boolean value) {
    delegate.setKeepAliveEnabled(value);
    keepAliveEnabled = value;
    keepAliveEnabledIsCached = true;

  }

  public void setKeepAliveSecs(final int value) throws javax.management.InvalidAttributeValueException {
    delegate.setKeepAliveSecs(value);
    keepAliveSecs = value;
    keepAliveSecsIsCached = true;

  }

  public void setLogFileBufferKBytes(final int value) throws javax.management.InvalidAttributeValueException {
    delegate.setLogFileBufferKBytes(value);
    logFileBufferKBytes = value;
    logFileBufferKBytesIsCached = true;

  }

  public void setLogFileFlushSecs(final int value) throws javax.management.InvalidAttributeValueException {
    delegate.setLogFileFlushSecs(value);
    logFileFlushSecs = value;
    logFileFlushSecsIsCached = true;

  }

  /**
   * DistributedManagementException is handled like the other declared exceptions: it leaves
   * logFileFormat and its flag untouched.
   */
  public void setLogFileFormat(final java.lang.String value) throws javax.management.InvalidAttributeValueException, DistributedManagementException {
    delegate.setLogFileFormat(value);
    logFileFormat = value;
    logFileFormatIsCached = true;

  }

  public void setLogFileName(final java.lang.String value) throws javax.management.InvalidAttributeValueException {
    delegate.setLogFileName(value);
    logFileName = value;
    logFileNameIsCached = true;

  }

  public void setLogRotationPeriodMins(final int value) throws javax.management.InvalidAttributeValueException {
    delegate.setLogRotationPeriodMins(value);
    logRotationPeriodMins = value;
    logRotationPeriodMinsIsCached = true;

  }

  public void setLogRotationTimeBegin(final java.lang.String value) throws javax.management.InvalidAttributeValueException {
    delegate.setLogRotationTimeBegin(value);
    logRotationTimeBegin = value;
    logRotationTimeBeginIsCached = true;

  }

  public void setLogRotationType(final java.lang.String value) throws javax.management.InvalidAttributeValueException {
    delegate.setLogRotationType(value);
    logRotationType = value;
    logRotationTypeIsCached = true;

  }

  public void setLogTimeInGMT(final boolean value) {
    delegate.setLogTimeInGMT(value);
    logTimeInGMT = value;
    logTimeInGMTIsCached = true;

  }

  public void setLoggingEnabled(final boolean value) {
    delegate.setLoggingEnabled(value);
    loggingEnabled = value;
    loggingEnabledIsCached = true;

  }

  public void setMaxLogFileSizeKBytes(final int value) throws javax.management.InvalidAttributeValueException {
    delegate.setMaxLogFileSizeKBytes(value);
    maxLogFileSizeKBytes = value;
    maxLogFileSizeKBytesIsCached = true;

  }

  public void setMaxPostSize(final int value) throws javax.management.InvalidAttributeValueException {
    delegate.setMaxPostSize(value);
    maxPostSize = value;
    maxPostSizeIsCached = true;

  }

  public void setMaxPostTimeSecs(final int value) throws javax.management.InvalidAttributeValueException {
    delegate.setMaxPostTimeSecs(value);
    maxPostTimeSecs = value;
    maxPostTimeSecsIsCached = true;

  }

  /**
   * A ManagementException or InvalidAttributeValueException from the delegate leaves the cached
   * name untouched, since caching happens only after a normal return.
   */
  public void setName(final java.lang.String value) throws javax.management.InvalidAttributeValueException, ManagementException {
    delegate.setName(value);
    name = value;
    nameIsCached = true;

  }

  public void setNotes(final java.lang.String value) throws javax.management.InvalidAttributeValueException, DistributedManagementException {
    delegate.setNotes(value);
    notes = value;
    notesIsCached = true;

  }

  /**
   * On success the given parent becomes the cached value; a ConfigurationException from the
   * delegate skips the cache update.
   */
  public void setParent(final WebLogicMBean value) throws ConfigurationException {
    delegate.setParent(value);
    parent = value;
    parentIsCached = true;

  }

  public void setPersistenceEnabled(final boolean value) {
    delegate.setPersistenceEnabled(value);
    persistenceEnabled = value;
    persistenceEnabledIsCached = true;

  }

  public void setPostTimeoutSecs(final int value) throws javax.management.InvalidAttributeValueException {
    delegate.setPostTimeoutSecs(value);
    postTimeoutSecs = value;
    postTimeoutSecsIsCached = true;

  }

  public void setSendServerHeaderEnabled(final boolean value) {
    delegate.setSendServerHeaderEnabled(value);
    sendServerHeaderEnabled = value;
    sendServerHeaderEnabledIsCached = true;

  }

  public void setSingleSignonDisabled(final boolean value) {
    delegate.setSingleSignonDisabled(value);
    singleSignonDisabled = value;
    singleSignonDisabledIsCached = true;

  }

  /**
   * Caches the caller's array itself, so element changes the caller makes later show through
   * getTargets.
   */
  public void setTargets(final TargetMBean[] value) throws javax.management.InvalidAttributeValueException, DistributedManagementException {
    delegate.setTargets(value);
    targets = value;
    targetsIsCached = true;

  }

  /**
   * As with setCharsets, the caller's map reference is what getURLResource will return until the
   * next invalidation.
   */
  public void setURLResource(final java.util.Map value) throws javax.management.InvalidAttributeValueException {
    delegate.setURLResource(value);
    urlResource = value;
    urlResourceIsCached = true;

  }

  public void setUseHeaderEncoding(final boolean value) {
    delegate.setUseHeaderEncoding(value);
    useHeaderEncoding = value;
    useHeaderEncodingIsCached = true;

  }

  public void setUseHighestCompatibleHTTPVersion(final boolean value) {
    delegate.setUseHighestCompatibleHTTPVersion(value);
    useHighestCompatibleHTTPVersion = value;
    useHighestCompatibleHTTPVersionIsCached = true;

  }

  public void setWAPEnabled(final boolean value) {
    delegate.setWAPEnabled(value);
    wapEnabled = value;
    wapEnabledIsCached = true;

  }

  /**
   * Caches the caller's array reference; the add and remove methods above do not touch this cached
   * value.
   */
  public void setWebDeployments(final WebDeploymentMBean[] value) throws DistributedManagementException {
    delegate.setWebDeployments(value);
    webDeployments = value;
    webDeploymentsIsCached = true;

  }

  /**
   * Last of the write-through setters: delegate first, then the value and its flag, in that order.
   */
  public void setWriteChunkBytes(final int value) throws javax.management.InvalidAttributeValueException {
    delegate.setWriteChunkBytes(value);
    writeChunkBytes = value;
    writeChunkBytesIsCached = true;

  }

  /**
   * Prefixes the delegate's text with no separator; a delegate string "X" gives "[Caching Stub]X".
   */
  public java.lang.String toString() {
    return new StringBuffer ().append ("[Caching Stub]").append (delegate.toString ()).toString ();
  }

  /**
   * Forwarded with no cache change; any targets or webDeployments already cached remain until the
   * flags are cleared.
   */
  public void updateDeployments() throws DistributedManagementException {
    delegate.updateDeployments();
  }

  /**
   * Writes only the delegate; the cached values and their flags are never written.
   */
  private void writeObject(final java.io.ObjectOutputStream oos)
    throws java.io.IOException, java.lang.ClassNotFoundException {

    oos.writeObject(delegate);

  }

  // serializes as the delegate itself, not as the caching wrapper
  private java.lang.Object writeReplace()
    throws java.io.ObjectStreamException {

    // The stream holds the delegate in the stub's place, so a reader gets an object of the
    // delegate's own class rather than a caching stub, and no cache state crosses the stream.
    return delegate;

  }

}
