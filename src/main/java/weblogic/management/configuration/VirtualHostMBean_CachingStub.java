/*
 * Wraps one VirtualHostMBean so that repeated attribute reads are answered from local fields
 * rather than from the wrapped bean, while writes and operations still go through to it. Each
 * cached attribute has a value field and a boolean flag. A synchronized getter fills the pair on
 * first use, and a setter forwards the new value and then stores it in the pair.
 * handleNotification clears every flag when any AttributeChangeNotification arrives, so the next
 * read of each attribute goes back to the wrapped bean. Calls without a flag pair, such as the
 * generic JMX attribute, operation and lifecycle calls, are forwarded unchanged. When serialized,
 * the stub puts the wrapped bean in its own place.
 */
package weblogic.management.configuration;

import javax.management.MBeanInfo;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;

import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.internal.CachingStub;

/**
 * Serves as a VirtualHostMBean to its callers and as a NotificationListener to the wrapped bean,
 * and both roles share the same cache fields. The synchronized getters and handleNotification lock
 * on this instance, so a flag reset cannot fall between a getter's flag check and its fill.
 */
public final class VirtualHostMBean_CachingStub
   implements CachingStub, VirtualHostMBean,
              NotificationListener, java.io.Serializable {

   /**
    * Fixed stream identifier for the Serializable contract. Because writeReplace below returns the
    * wrapped bean, a stub being written puts that bean into the stream in its own place.
    */
   private static final long serialVersionUID = -7554350300594085575L;

   /**
    * The bean that every forwarded call and every cache miss reaches. The constructor dereferences
    * it at once, so a null argument fails there before the stub can be used.
    */
   private VirtualHostMBean delegate;

   /**
    * Each attribute is kept as a pair: the IsCached flag says whether the field beside it holds a
    * value fetched from, or written through to, the wrapped bean. Only the flag decides a hit, so
    * a cached null, 0 or false counts as a real value and is returned without another call. Flags
    * start false, so a new stub fetches each attribute on its first read.
    */
   private boolean acceptContextPathInGetRealPathIsCached = false;
   private boolean acceptContextPathInGetRealPath;
   private boolean authCookieEnabledIsCached = false;
   private boolean authCookieEnabled;
   private boolean cachingDisabledIsCached = false;
   private boolean cachingDisabled;
   private boolean charsetsIsCached = false;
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
   private weblogic.management.configuration.WebAppComponentMBean defaultWebApp;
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
   /**
    * Metadata and identity values (MBeanInfo, notification info, object name, parent, type, name)
    * are cached in the same flag-and-field pairs as the configuration attributes.
    * handleNotification clears them as well.
    */
   private boolean mBeanInfoIsCached = false;
   private MBeanInfo mBeanInfo;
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
   private weblogic.management.WebLogicObjectName objectName;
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
   private java.util.Set setFields;
   private boolean singleSignonDisabledIsCached = false;
   private boolean singleSignonDisabled;
   private boolean targetsIsCached = false;
   private weblogic.management.configuration.TargetMBean[] targets;
   private boolean typeIsCached = false;
   private java.lang.String type;
   private boolean urlResourceIsCached = false;
   private java.util.Map urlResource;
   private boolean useHeaderEncodingIsCached = false;
   private boolean useHeaderEncoding;
   private boolean useHighestCompatibleHTTPVersionIsCached = false;
   private boolean useHighestCompatibleHTTPVersion;
   private boolean virtualHostNamesIsCached = false;
   private java.lang.String[] virtualHostNames;
   private boolean wapEnabledIsCached = false;
   private boolean wapEnabled;
   private boolean webDeploymentsIsCached = false;
   private weblogic.management.configuration.WebDeploymentMBean[] webDeployments;
   private boolean writeChunkBytesIsCached = false;
   private int writeChunkBytes;

   /**
    * Stores the wrapped bean and subscribes this stub to it with no filter and no handback. Every
    * notification the bean emits therefore reaches handleNotification, which picks out the
    * attribute changes itself.
    */
   public VirtualHostMBean_CachingStub (VirtualHostMBean delegate,
                                         RemoteMBeanServer server) {
      this.delegate = delegate;
      // The stub must be registered before it is handed out. Without this registration
      // handleNotification is never called, and each value a getter caches would be returned for
      // the life of the stub, even after the bean's configuration changes.
      this.delegate.addNotificationListener(this, null,  null);
   }

   /**
    * Forwarded unchanged; no cache flag is read or set here.
    */
   public void addLinkMbeanAttribute  (java.lang.String attribute, javax.management.ObjectName mbeanName) {
      delegate.addLinkMbeanAttribute (attribute, mbeanName);
   }

   /**
    * Subscribes other listeners directly on the wrapped bean. Their notifications do not pass
    * through this stub, and subscribing them does not change the cache.
    */
   public void addNotificationListener (NotificationListener listener, NotificationFilter filter, java.lang.Object handback)
         throws java.lang.IllegalArgumentException {
      delegate.addNotificationListener (listener, filter, handback);
   }

   /**
    * Changes the wrapped bean's targets but leaves targetsIsCached as it is. A getTargets result
    * cached before this call is returned again until an AttributeChangeNotification resets the
    * flag.
    */
   public boolean addTarget  (weblogic.management.configuration.TargetMBean target)
      throws javax.management.InvalidAttributeValueException,weblogic.management.DistributedManagementException {
      return delegate.addTarget (target);
   }

   /**
    * Like addTarget, this leaves webDeploymentsIsCached alone. getWebDeployments keeps returning
    * its earlier array until a change notification clears the flag.
    */
   public boolean addWebDeployment  (weblogic.management.configuration.WebDeploymentMBean deployment) throws weblogic.management.DistributedManagementException {
      return delegate.addWebDeployment (deployment);
   }

   /**
    * Generic JMX reads go straight to the wrapped bean and skip the cache. getAttribute can
    * therefore return a different value than the typed getter if the bean has changed and no
    * notification has reached this stub yet.
    */
   public java.lang.Object getAttribute  (java.lang.String attributeName) throws javax.management.AttributeNotFoundException,javax.management.MBeanException,javax.management.ReflectionException {
      return delegate.getAttribute (attributeName);
   }

   /**
    * Uncached pass-through; each call reaches the wrapped bean.
    */
   public java.lang.String getAttributeStringValue  (java.lang.String attributeName) {
      return delegate.getAttributeStringValue (attributeName);
   }

   /**
    * Reads every named attribute from the wrapped bean in one call, without consulting or filling
    * any cached field.
    */
   public javax.management.AttributeList getAttributes  (java.lang.String[] attributeNames) {
      return delegate.getAttributes (attributeNames);
   }

   /**
    * This is the pattern every cached getter follows. Under the instance lock it tests the flag,
    * fetches from the wrapped bean once on a miss, sets the flag, and returns the field. The Map
    * is stored and returned by reference without copying, so between invalidations every caller
    * gets the same object, and edits one caller makes to it are seen by the next.
    */
   public synchronized java.util.Map getCharsets  () {
      if (!charsetsIsCached) {
         charsets = delegate.getCharsets ();
         charsetsIsCached = true;
      }
      return charsets;
   }

   /**
    * A null from the wrapped bean is cached like any other value. The flag still becomes true, so
    * later calls return null without asking the bean again.
    */
   public synchronized java.lang.String getDefaultServerName  () {
      if (!defaultServerNameIsCached) {
         defaultServerName = delegate.getDefaultServerName ();
         defaultServerNameIsCached = true;
      }
      return defaultServerName;
   }

   /**
    * Caches the returned bean reference itself. Changes made inside that referenced bean are not
    * tracked by this stub's flag.
    */
   public synchronized weblogic.management.configuration.WebAppComponentMBean getDefaultWebApp  () {
      if (!defaultWebAppIsCached) {
         defaultWebApp = delegate.getDefaultWebApp ();
         defaultWebAppIsCached = true;
      }
      return defaultWebApp;
   }

   /**
    * Returns the wrapped bean without locking or consulting the cache. Calls made on the returned
    * object skip this stub entirely, including its cached values.
    */
   public WebLogicMBean getDelegate () {
      return delegate;
   }

   /**
    * Worked case: suppose the wrapped bean reports 100. The first call stores 100 and sets the
    * flag, and later calls return 100 with no call to the bean. After an
    * AttributeChangeNotification the flag is false, so the next call asks the bean again. A stored
    * 0 would still be a hit, because only the flag is tested.
    */
   public synchronized int getDeploymentOrder  () {
      if (!deploymentOrderIsCached) {
         deploymentOrder = delegate.getDeploymentOrder ();
         deploymentOrderIsCached = true;
      }
      return deploymentOrder;
   }

   /**
    * Returned exactly as fetched; the stub applies no range check of its own to the port.
    */
   public synchronized int getFrontendHTTPPort  () {
      if (!frontendHTTPPortIsCached) {
         frontendHTTPPort = delegate.getFrontendHTTPPort ();
         frontendHTTPPortIsCached = true;
      }
      return frontendHTTPPort;
   }

   public synchronized int getFrontendHTTPSPort  () {
      if (!frontendHTTPSPortIsCached) {
         frontendHTTPSPort = delegate.getFrontendHTTPSPort ();
         frontendHTTPSPortIsCached = true;
      }
      return frontendHTTPSPort;
   }

   public synchronized java.lang.String getFrontendHost  () {
      if (!frontendHostIsCached) {
         frontendHost = delegate.getFrontendHost ();
         frontendHostIsCached = true;
      }
      return frontendHost;
   }

   public synchronized int getHttpsKeepAliveSecs  () {
      if (!httpsKeepAliveSecsIsCached) {
         httpsKeepAliveSecs = delegate.getHttpsKeepAliveSecs ();
         httpsKeepAliveSecsIsCached = true;
      }
      return httpsKeepAliveSecs;
   }

   public synchronized int getKeepAliveSecs  () {
      if (!keepAliveSecsIsCached) {
         keepAliveSecs = delegate.getKeepAliveSecs ();
         keepAliveSecsIsCached = true;
      }
      return keepAliveSecs;
   }

   public synchronized int getLogFileBufferKBytes  () {
      if (!logFileBufferKBytesIsCached) {
         logFileBufferKBytes = delegate.getLogFileBufferKBytes ();
         logFileBufferKBytesIsCached = true;
      }
      return logFileBufferKBytes;
   }

   public synchronized int getLogFileFlushSecs  () {
      if (!logFileFlushSecsIsCached) {
         logFileFlushSecs = delegate.getLogFileFlushSecs ();
         logFileFlushSecsIsCached = true;
      }
      return logFileFlushSecs;
   }

   public synchronized java.lang.String getLogFileFormat  () {
      if (!logFileFormatIsCached) {
         logFileFormat = delegate.getLogFileFormat ();
         logFileFormatIsCached = true;
      }
      return logFileFormat;
   }

   public synchronized java.lang.String getLogFileName  () {
      if (!logFileNameIsCached) {
         logFileName = delegate.getLogFileName ();
         logFileNameIsCached = true;
      }
      return logFileName;
   }

   public synchronized int getLogRotationPeriodMins  () {
      if (!logRotationPeriodMinsIsCached) {
         logRotationPeriodMins = delegate.getLogRotationPeriodMins ();
         logRotationPeriodMinsIsCached = true;
      }
      return logRotationPeriodMins;
   }

   public synchronized java.lang.String getLogRotationTimeBegin  () {
      if (!logRotationTimeBeginIsCached) {
         logRotationTimeBegin = delegate.getLogRotationTimeBegin ();
         logRotationTimeBeginIsCached = true;
      }
      return logRotationTimeBegin;
   }

   public synchronized java.lang.String getLogRotationType  () {
      if (!logRotationTypeIsCached) {
         logRotationType = delegate.getLogRotationType ();
         logRotationTypeIsCached = true;
      }
      return logRotationType;
   }

   public synchronized boolean getLogTimeInGMT  () {
      if (!logTimeInGMTIsCached) {
         logTimeInGMT = delegate.getLogTimeInGMT ();
         logTimeInGMTIsCached = true;
      }
      return logTimeInGMT;
   }

   /**
    * MBeanInfo follows the same fill-once pattern. Since handleNotification clears its flag too,
    * it is fetched again after any attribute change.
    */
   public synchronized javax.management.MBeanInfo getMBeanInfo  () {
      if (!mBeanInfoIsCached) {
         mBeanInfo = delegate.getMBeanInfo ();
         mBeanInfoIsCached = true;
      }
      return mBeanInfo;
   }

   public synchronized int getMaxLogFileSizeKBytes  () {
      if (!maxLogFileSizeKBytesIsCached) {
         maxLogFileSizeKBytes = delegate.getMaxLogFileSizeKBytes ();
         maxLogFileSizeKBytesIsCached = true;
      }
      return maxLogFileSizeKBytes;
   }

   public synchronized int getMaxPostSize  () {
      if (!maxPostSizeIsCached) {
         maxPostSize = delegate.getMaxPostSize ();
         maxPostSizeIsCached = true;
      }
      return maxPostSize;
   }

   public synchronized int getMaxPostTimeSecs  () {
      if (!maxPostTimeSecsIsCached) {
         maxPostTimeSecs = delegate.getMaxPostTimeSecs ();
         maxPostTimeSecsIsCached = true;
      }
      return maxPostTimeSecs;
   }

   public synchronized java.lang.String getName  () {
      if (!nameIsCached) {
         name = delegate.getName ();
         nameIsCached = true;
      }
      return name;
   }

   public synchronized java.lang.String getNotes  () {
      if (!notesIsCached) {
         notes = delegate.getNotes ();
         notesIsCached = true;
      }
      return notes;
   }

   /**
    * The array is cached by reference, and the same array object goes to every caller until the
    * flag is cleared.
    */
   public synchronized javax.management.MBeanNotificationInfo[] getNotificationInfo  () {
      if (!notificationInfoIsCached) {
         notificationInfo = delegate.getNotificationInfo ();
         notificationInfoIsCached = true;
      }
      return notificationInfo;
   }

   public synchronized weblogic.management.WebLogicObjectName getObjectName  () {
      if (!objectNameIsCached) {
         objectName = delegate.getObjectName ();
         objectNameIsCached = true;
      }
      return objectName;
   }

   /**
    * The parent reference is cached. setParent below refills it only when the wrapped bean accepts
    * the new parent without throwing.
    */
   public synchronized WebLogicMBean getParent  () {
      if (!parentIsCached) {
         parent = delegate.getParent ();
         parentIsCached = true;
      }
      return parent;
   }

   public synchronized int getPostTimeoutSecs  () {
      if (!postTimeoutSecsIsCached) {
         postTimeoutSecs = delegate.getPostTimeoutSecs ();
         postTimeoutSecsIsCached = true;
      }
      return postTimeoutSecs;
   }

   /**
    * The Set is cached and returned by reference. Its contents are whatever the wrapped bean's
    * object holds, and the flag only governs whether the stub asks for it again.
    */
   public synchronized java.util.Set getSetFields  () {
      if (!setFieldsIsCached) {
         setFields = delegate.getSetFields ();
         setFieldsIsCached = true;
      }
      return setFields;
   }

   /**
    * Cached by reference: a caller that writes into the returned array changes what later callers
    * see until the flag is cleared. addTarget and removeTarget do not clear or refill this value.
    */
   public synchronized weblogic.management.configuration.TargetMBean[] getTargets  () {
      if (!targetsIsCached) {
         targets = delegate.getTargets ();
         targetsIsCached = true;
      }
      return targets;
   }

   public synchronized java.lang.String getType  () {
      if (!typeIsCached) {
         type = delegate.getType ();
         typeIsCached = true;
      }
      return type;
   }

   public synchronized java.util.Map getURLResource  () {
      if (!urlResourceIsCached) {
         urlResource = delegate.getURLResource ();
         urlResourceIsCached = true;
      }
      return urlResource;
   }

   /**
    * Cached by reference, like the other array attributes. An empty array is a valid cached value
    * and is not fetched again.
    */
   public synchronized java.lang.String[] getVirtualHostNames  () {
      if (!virtualHostNamesIsCached) {
         virtualHostNames = delegate.getVirtualHostNames ();
         virtualHostNamesIsCached = true;
      }
      return virtualHostNames;
   }

   /**
    * updateDeployments, addWebDeployment and removeWebDeployment do not reset this flag. Only
    * handleNotification or setWebDeployments changes what this getter returns.
    */
   public synchronized weblogic.management.configuration.WebDeploymentMBean[] getWebDeployments  () {
      if (!webDeploymentsIsCached) {
         webDeployments = delegate.getWebDeployments ();
         webDeploymentsIsCached = true;
      }
      return webDeployments;
   }

   public synchronized int getWriteChunkBytes  () {
      if (!writeChunkBytesIsCached) {
         writeChunkBytes = delegate.getWriteChunkBytes ();
         writeChunkBytesIsCached = true;
      }
      return writeChunkBytes;
   }

   /**
    * XML rendering is never cached. Each call passes the given document to the wrapped bean and
    * returns its element.
    */
   public org.w3c.dom.Element getXml  (org.w3c.dom.Document document) {
      return delegate.getXml (document);
   }

   public org.w3c.dom.Element getXmlConverter  (org.w3c.dom.Document document) {
      return delegate.getXmlConverter (document);
   }

   /**
    * Invalidation is coarse. Any AttributeChangeNotification, whatever attribute it names, clears
    * every flag, while other notification types leave the cache untouched. Old values stay in
    * their fields but are not returned while their flags are false. The handback is not read.
    */
   public synchronized void handleNotification  (javax.management.Notification notification, java.lang.Object handback) {
      if (notification instanceof javax.management.AttributeChangeNotification) {
         // Every flag declared above is reset in this list. A new cached attribute needs a
         // matching line here, or its getter would keep returning its first value after the bean
         // changes.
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
         virtualHostNamesIsCached = false;
         wapEnabledIsCached = false;
         webDeploymentsIsCached = false;
         writeChunkBytesIsCached = false;
      }
   }

   /**
    * Operations run on the wrapped bean without clearing any flag. Attributes an operation changes
    * keep their cached values in the stub until a change notification arrives.
    */
   public java.lang.Object invoke  (java.lang.String operationName, java.lang.Object[] params, java.lang.String[] signature) throws javax.management.MBeanException,javax.management.ReflectionException {
      return delegate.invoke (operationName, params, signature);
   }

   /**
    * Boolean attributes use the same pattern. A cached false can only be told apart from "not
    * fetched yet" by the flag, which is why each primitive attribute needs its own IsCached field.
    */
   public synchronized boolean isAcceptContextPathInGetRealPath  () {
      if (!acceptContextPathInGetRealPathIsCached) {
         acceptContextPathInGetRealPath = delegate.isAcceptContextPathInGetRealPath ();
         acceptContextPathInGetRealPathIsCached = true;
      }
      return acceptContextPathInGetRealPath;
   }

   public synchronized boolean isAuthCookieEnabled  () {
      if (!authCookieEnabledIsCached) {
         authCookieEnabled = delegate.isAuthCookieEnabled ();
         authCookieEnabledIsCached = true;
      }
      return authCookieEnabled;
   }

   public synchronized boolean isCachingDisabled  () {
      if (!cachingDisabledIsCached) {
         cachingDisabled = delegate.isCachingDisabled ();
         cachingDisabledIsCached = true;
      }
      return cachingDisabled;
   }

   public synchronized boolean isChunkedTransferDisabled  () {
      if (!chunkedTransferDisabledIsCached) {
         chunkedTransferDisabled = delegate.isChunkedTransferDisabled ();
         chunkedTransferDisabledIsCached = true;
      }
      return chunkedTransferDisabled;
   }

   public synchronized boolean isClusteringEnabled  () {
      if (!clusteringEnabledIsCached) {
         clusteringEnabled = delegate.isClusteringEnabled ();
         clusteringEnabledIsCached = true;
      }
      return clusteringEnabled;
   }

   public synchronized boolean isDebugEnabled  () {
      if (!debugEnabledIsCached) {
         debugEnabled = delegate.isDebugEnabled ();
         debugEnabledIsCached = true;
      }
      return debugEnabled;
   }

   public synchronized boolean isEventsEnabled  () {
      if (!eventsEnabledIsCached) {
         eventsEnabled = delegate.isEventsEnabled ();
         eventsEnabledIsCached = true;
      }
      return eventsEnabled;
   }

   public synchronized boolean isKeepAliveEnabled  () {
      if (!keepAliveEnabledIsCached) {
         keepAliveEnabled = delegate.isKeepAliveEnabled ();
         keepAliveEnabledIsCached = true;
      }
      return keepAliveEnabled;
   }

   public synchronized boolean isLoggingEnabled  () {
      if (!loggingEnabledIsCached) {
         loggingEnabled = delegate.isLoggingEnabled ();
         loggingEnabledIsCached = true;
      }
      return loggingEnabled;
   }

   public synchronized boolean isPersistenceEnabled  () {
      if (!persistenceEnabledIsCached) {
         persistenceEnabled = delegate.isPersistenceEnabled ();
         persistenceEnabledIsCached = true;
      }
      return persistenceEnabled;
   }

   /**
    * Registration state is cached like a configuration value. This returns the value first fetched
    * until handleNotification clears registeredIsCached, because none of the registration
    * callbacks below touch that flag.
    */
   public synchronized boolean isRegistered  () {
      if (!registeredIsCached) {
         registered = delegate.isRegistered ();
         registeredIsCached = true;
      }
      return registered;
   }

   public synchronized boolean isSendServerHeaderEnabled  () {
      if (!sendServerHeaderEnabledIsCached) {
         sendServerHeaderEnabled = delegate.isSendServerHeaderEnabled ();
         sendServerHeaderEnabledIsCached = true;
      }
      return sendServerHeaderEnabled;
   }

   public synchronized boolean isSingleSignonDisabled  () {
      if (!singleSignonDisabledIsCached) {
         singleSignonDisabled = delegate.isSingleSignonDisabled ();
         singleSignonDisabledIsCached = true;
      }
      return singleSignonDisabled;
   }

   public synchronized boolean isUseHeaderEncoding  () {
      if (!useHeaderEncodingIsCached) {
         useHeaderEncoding = delegate.isUseHeaderEncoding ();
         useHeaderEncodingIsCached = true;
      }
      return useHeaderEncoding;
   }

   public synchronized boolean isUseHighestCompatibleHTTPVersion  () {
      if (!useHighestCompatibleHTTPVersionIsCached) {
         useHighestCompatibleHTTPVersion = delegate.isUseHighestCompatibleHTTPVersion ();
         useHighestCompatibleHTTPVersionIsCached = true;
      }
      return useHighestCompatibleHTTPVersion;
   }

   public synchronized boolean isWAPEnabled  () {
      if (!wapEnabledIsCached) {
         wapEnabled = delegate.isWAPEnabled ();
         wapEnabledIsCached = true;
      }
      return wapEnabled;
   }

   /**
    * The JMX registration callbacks from here on are forwarded to the wrapped bean without reading
    * or changing any cache field.
    */
   public void postDeregister  () {
      delegate.postDeregister ();
   }

   public void postRegister  (java.lang.Boolean registrationDone) {
      delegate.postRegister (registrationDone);
   }

   public void preDeregister  () throws Exception {
      delegate.preDeregister ();
   }

   /**
    * Returns the ObjectName chosen by the wrapped bean unchanged to the registering server. Any
    * exception from the bean propagates as thrown.
    */
   public javax.management.ObjectName preRegister  (javax.management.MBeanServer server, javax.management.ObjectName mbeanName) throws Exception {
      return delegate.preRegister (server, mbeanName);
   }

   /**
    * Restores only the wrapped bean. defaultReadObject is not called and no constructor of this
    * class runs, so every IsCached flag keeps its default false, and each getter on the restored
    * stub goes to the bean on first use.
    */
   private void readObject(java.io.ObjectInputStream s) throws java.io.IOException, ClassNotFoundException {
      delegate = (VirtualHostMBean)s.readObject();
   }

   /**
    * Removes a listener from the wrapped bean. Passing this stub would end the subscription that
    * drives handleNotification, and cached values would then never be cleared.
    */
   public void removeNotificationListener  (NotificationListener listener) throws javax.management.ListenerNotFoundException {
      delegate.removeNotificationListener (listener);
   }

   /**
    * Like addTarget, this changes the bean's targets without touching targetsIsCached.
    */
   public boolean removeTarget  (weblogic.management.configuration.TargetMBean target)
      throws javax.management.InvalidAttributeValueException,weblogic.management.DistributedManagementException {
      return delegate.removeTarget (target);
   }

   /**
    * Forwarded without invalidation; getWebDeployments keeps its earlier array until a change
    * notification arrives.
    */
   public boolean removeWebDeployment  (weblogic.management.configuration.WebDeploymentMBean deployment) throws weblogic.management.DistributedManagementException {
      return delegate.removeWebDeployment (deployment);
   }

   /**
    * This is the pattern every setter follows. The wrapped bean is updated first and the cache
    * only afterwards, so if the bean's setter throws, the assignments are skipped and the cache
    * keeps its previous state. On success the stub stores the value it was passed, not one read
    * back from the bean.
    */
   public void setAcceptContextPathInGetRealPath  (boolean value) {
      delegate.setAcceptContextPathInGetRealPath (value);
      acceptContextPathInGetRealPath = value;
      // Setting the flag makes the next getter return this value with no call to the bean.
      acceptContextPathInGetRealPathIsCached = true;
   }

   /**
    * Generic JMX writes skip the typed cache and leave the matching field and flag as they were. A
    * typed getter keeps returning its old cached value until an AttributeChangeNotification
    * reaches handleNotification.
    */
   public void setAttribute  (javax.management.Attribute attribute) throws javax.management.AttributeNotFoundException,javax.management.InvalidAttributeValueException,javax.management.MBeanException,javax.management.ReflectionException {
      delegate.setAttribute (attribute);
   }

   /**
    * Like setAttribute, this updates only the wrapped bean. The returned list comes from the bean,
    * and no cached field changes.
    */
   public javax.management.AttributeList setAttributes  (javax.management.AttributeList attributes) {
      return delegate.setAttributes (attributes);
   }

   public void setAuthCookieEnabled  (boolean value) {
      delegate.setAuthCookieEnabled (value);
      authCookieEnabled = value;
      authCookieEnabledIsCached = true;
   }

   /**
    * The Map passed in becomes the cached value by reference, so the caller's later edits to that
    * Map show through getCharsets on this stub.
    */
   public void setCharsets  (java.util.Map value) throws javax.management.InvalidAttributeValueException {
      delegate.setCharsets (value);
      charsets = value;
      charsetsIsCached = true;
   }

   public void setChunkedTransferDisabled  (boolean value) {
      delegate.setChunkedTransferDisabled (value);
      chunkedTransferDisabled = value;
      chunkedTransferDisabledIsCached = true;
   }

   public void setClusteringEnabled  (boolean value) {
      delegate.setClusteringEnabled (value);
      clusteringEnabled = value;
      clusteringEnabledIsCached = true;
   }

   public void setDebugEnabled  (boolean value) {
      delegate.setDebugEnabled (value);
      debugEnabled = value;
      debugEnabledIsCached = true;
   }

   /**
    * If the bean rejects the name with InvalidAttributeValueException, the exception propagates
    * before defaultServerName is assigned. The earlier cached name, or an unfilled flag, is left
    * as it was.
    */
   public void setDefaultServerName  (java.lang.String value) throws javax.management.InvalidAttributeValueException {
      delegate.setDefaultServerName (value);
      defaultServerName = value;
      defaultServerNameIsCached = true;
   }

   public void setDefaultWebApp  (weblogic.management.configuration.WebAppComponentMBean value) {
      delegate.setDefaultWebApp (value);
      defaultWebApp = value;
      defaultWebAppIsCached = true;
   }

   /**
    * Worked case: setDeploymentOrder(5) forwards 5 to the bean, stores 5 and sets the flag.
    * getDeploymentOrder then returns 5 from the field until a notification clears it.
    */
   public void setDeploymentOrder  (int value) {
      delegate.setDeploymentOrder (value);
      deploymentOrder = value;
      deploymentOrderIsCached = true;
   }

   public void setEventsEnabled  (boolean value) {
      delegate.setEventsEnabled (value);
      eventsEnabled = value;
      eventsEnabledIsCached = true;
   }

   /**
    * Worked case: setFrontendHTTPPort(8080) forwards 8080 to the bean. If the bean accepts it,
    * getFrontendHTTPPort returns 8080 from the field with no call to the bean. If the bean throws,
    * the previous port, or the unfilled state, remains.
    */
   public void setFrontendHTTPPort  (int value) throws javax.management.InvalidAttributeValueException {
      delegate.setFrontendHTTPPort (value);
      frontendHTTPPort = value;
      frontendHTTPPortIsCached = true;
   }

   public void setFrontendHTTPSPort  (int value) throws javax.management.InvalidAttributeValueException {
      delegate.setFrontendHTTPSPort (value);
      frontendHTTPSPort = value;
      frontendHTTPSPortIsCached = true;
   }

   public void setFrontendHost  (java.lang.String value) throws javax.management.InvalidAttributeValueException {
      delegate.setFrontendHost (value);
      frontendHost = value;
      frontendHostIsCached = true;
   }

   public void setHttpsKeepAliveSecs  (int value) throws javax.management.InvalidAttributeValueException {
      delegate.setHttpsKeepAliveSecs (value);
      httpsKeepAliveSecs = value;
      httpsKeepAliveSecsIsCached = true;
   }

   public void setKeepAliveEnabled  (boolean value) {
      delegate.setKeepAliveEnabled (value);
      keepAliveEnabled = value;
      keepAliveEnabledIsCached = true;
   }

   public void setKeepAliveSecs  (int value) throws javax.management.InvalidAttributeValueException {
      delegate.setKeepAliveSecs (value);
      keepAliveSecs = value;
      keepAliveSecsIsCached = true;
   }

   public void setLogFileBufferKBytes  (int value) throws javax.management.InvalidAttributeValueException {
      delegate.setLogFileBufferKBytes (value);
      logFileBufferKBytes = value;
      logFileBufferKBytesIsCached = true;
   }

   public void setLogFileFlushSecs  (int value) throws javax.management.InvalidAttributeValueException {
      delegate.setLogFileFlushSecs (value);
      logFileFlushSecs = value;
      logFileFlushSecsIsCached = true;
   }

   /**
    * This setter can also throw DistributedManagementException from the bean. The same ordering
    * applies: the cache is touched only after the bean's call returns normally.
    */
   public void setLogFileFormat  (java.lang.String value)
      throws javax.management.InvalidAttributeValueException,weblogic.management.DistributedManagementException {
      delegate.setLogFileFormat (value);
      logFileFormat = value;
      logFileFormatIsCached = true;
   }

   public void setLogFileName  (java.lang.String value) throws javax.management.InvalidAttributeValueException {
      delegate.setLogFileName (value);
      logFileName = value;
      logFileNameIsCached = true;
   }

   public void setLogRotationPeriodMins  (int value) throws javax.management.InvalidAttributeValueException {
      delegate.setLogRotationPeriodMins (value);
      logRotationPeriodMins = value;
      logRotationPeriodMinsIsCached = true;
   }

   public void setLogRotationTimeBegin  (java.lang.String value) throws javax.management.InvalidAttributeValueException {
      delegate.setLogRotationTimeBegin (value);
      logRotationTimeBegin = value;
      logRotationTimeBeginIsCached = true;
   }

   public void setLogRotationType  (java.lang.String value) throws javax.management.InvalidAttributeValueException {
      delegate.setLogRotationType (value);
      logRotationType = value;
      logRotationTypeIsCached = true;
   }

   public void setLogTimeInGMT  (boolean value) {
      delegate.setLogTimeInGMT (value);
      logTimeInGMT = value;
      logTimeInGMTIsCached = true;
   }

   public void setLoggingEnabled  (boolean value) {
      delegate.setLoggingEnabled (value);
      loggingEnabled = value;
      loggingEnabledIsCached = true;
   }

   public void setMaxLogFileSizeKBytes  (int value) throws javax.management.InvalidAttributeValueException {
      delegate.setMaxLogFileSizeKBytes (value);
      maxLogFileSizeKBytes = value;
      maxLogFileSizeKBytesIsCached = true;
   }

   public void setMaxPostSize  (int value) throws javax.management.InvalidAttributeValueException {
      delegate.setMaxPostSize (value);
      maxPostSize = value;
      maxPostSizeIsCached = true;
   }

   public void setMaxPostTimeSecs  (int value) throws javax.management.InvalidAttributeValueException {
      delegate.setMaxPostTimeSecs (value);
      maxPostTimeSecs = value;
      maxPostTimeSecsIsCached = true;
   }

   /**
    * A rejected name leaves nameIsCached and name as they were. An accepted one is returned by
    * getName without another fetch.
    */
   public void setName  (java.lang.String value) throws javax.management.InvalidAttributeValueException,weblogic.management.ManagementException {
      delegate.setName (value);
      name = value;
      nameIsCached = true;
   }

   public void setNotes  (java.lang.String value)
      throws javax.management.InvalidAttributeValueException,weblogic.management.DistributedManagementException {
      delegate.setNotes (value);
      notes = value;
      notesIsCached = true;
   }

   /**
    * The parent is cached only if the bean accepts it without a ConfigurationException.
    */
   public void setParent  (WebLogicMBean value) throws weblogic.management.configuration.ConfigurationException {
      delegate.setParent (value);
      parent = value;
      parentIsCached = true;
   }

   public void setPersistenceEnabled  (boolean value) {
      delegate.setPersistenceEnabled (value);
      persistenceEnabled = value;
      persistenceEnabledIsCached = true;
   }

   public void setPostTimeoutSecs  (int value) throws javax.management.InvalidAttributeValueException {
      delegate.setPostTimeoutSecs (value);
      postTimeoutSecs = value;
      postTimeoutSecsIsCached = true;
   }

   public void setSendServerHeaderEnabled  (boolean value) {
      delegate.setSendServerHeaderEnabled (value);
      sendServerHeaderEnabled = value;
      sendServerHeaderEnabledIsCached = true;
   }

   public void setSingleSignonDisabled  (boolean value) {
      delegate.setSingleSignonDisabled (value);
      singleSignonDisabled = value;
      singleSignonDisabledIsCached = true;
   }

   /**
    * The array passed in is cached by reference, so later writes into it by the caller are visible
    * through getTargets on this stub.
    */
   public void setTargets  (weblogic.management.configuration.TargetMBean[] value)
      throws javax.management.InvalidAttributeValueException,weblogic.management.DistributedManagementException {
      delegate.setTargets (value);
      targets = value;
      targetsIsCached = true;
   }

   public void setURLResource  (java.util.Map value) throws javax.management.InvalidAttributeValueException {
      delegate.setURLResource (value);
      urlResource = value;
      urlResourceIsCached = true;
   }

   public void setUseHeaderEncoding  (boolean value) {
      delegate.setUseHeaderEncoding (value);
      useHeaderEncoding = value;
      useHeaderEncodingIsCached = true;
   }

   public void setUseHighestCompatibleHTTPVersion  (boolean value) {
      delegate.setUseHighestCompatibleHTTPVersion (value);
      useHighestCompatibleHTTPVersion = value;
      useHighestCompatibleHTTPVersionIsCached = true;
   }

   /**
    * Stored by reference, like setTargets. A null array, if the bean accepts it, becomes a cached
    * null that getVirtualHostNames returns without fetching.
    */
   public void setVirtualHostNames  (java.lang.String[] value) throws javax.management.InvalidAttributeValueException {
      delegate.setVirtualHostNames (value);
      virtualHostNames = value;
      virtualHostNamesIsCached = true;
   }

   public void setWAPEnabled  (boolean value) {
      delegate.setWAPEnabled (value);
      wapEnabled = value;
      wapEnabledIsCached = true;
   }

   /**
    * Replaces the bean's deployments and refills the cache with the same array reference. This is
    * the one call besides a notification that changes what getWebDeployments returns.
    */
   public void setWebDeployments  (weblogic.management.configuration.WebDeploymentMBean[] value) throws weblogic.management.DistributedManagementException {
      delegate.setWebDeployments (value);
      webDeployments = value;
      webDeploymentsIsCached = true;
   }

   public void setWriteChunkBytes  (int value) throws javax.management.InvalidAttributeValueException {
      delegate.setWriteChunkBytes (value);
      writeChunkBytes = value;
      writeChunkBytesIsCached = true;
   }

   /**
    * Built fresh on each call from the fixed prefix and the wrapped bean's own toString; no cached
    * value is used. A bean whose text is "X" yields "[Caching Stub]X".
    */
   public java.lang.String toString  () {
      return new java.lang.StringBuffer("[Caching Stub]").append(delegate.toString()).toString();
   }

   /**
    * Forwarded unchanged. No cache flag is cleared, so getWebDeployments and the other getters
    * keep their current values.
    */
   public void updateDeployments  () throws weblogic.management.DistributedManagementException {
      delegate.updateDeployments ();
   }

   /**
    * Writes only the wrapped bean. No cache field or flag goes into the stream.
    */
   private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException, ClassNotFoundException {
      s.writeObject(delegate);
   }

   /**
    * Serialization substitutes the wrapped bean for this stub, so whatever reads the stream gets
    * that bean's serialized form, with none of this stub's cached values.
    */
   private java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return delegate;
   }
}
