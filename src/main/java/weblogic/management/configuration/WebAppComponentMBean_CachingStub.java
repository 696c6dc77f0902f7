/*
 * Wraps a WebAppComponentMBean delegate so that attribute reads are answered from per-attribute
 * fields after the first fetch, while operations and generic JMX calls go straight to the
 * delegate. Each cached attribute has a value field and a boolean flag. A getter asks the delegate
 * only while its flag is false. A typed setter forwards the write and then stores the passed value
 * with the flag set. The constructor subscribes the stub to the delegate's notifications, and any
 * AttributeChangeNotification clears every flag at once, so the next read of each attribute goes
 * back to the delegate. For serialization the stub is replaced by its delegate.
 */
package weblogic.management.configuration;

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

import weblogic.management.DistributedManagementException;
import weblogic.management.ManagementException;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.descriptors.WebDescriptorMBean;
import weblogic.management.runtime.WebAppComponentRuntimeMBean;

/**
 * Implements the same bean interface as its delegate, so callers can use it in place of the bean.
 * NotificationListener lets it receive the delegate's change events, and Serializable lets it pass
 * through object streams.
 */
public final class WebAppComponentMBean_CachingStub implements
		weblogic.management.internal.CachingStub, WebAppComponentMBean,
		NotificationListener, java.io.Serializable {
	
	private static final long serialVersionUID = 7567374410015142902L;

	/**
	 * The bean that every call is forwarded to. It is set in the constructor and in readObject,
	 * and it is the object that writeReplace writes in place of this stub.
	 */
	private WebAppComponentMBean delegate;

	/**
	 * Each attribute below is held by a value field plus an IsCached flag. The flag, not the
	 * value, decides whether the delegate is asked, because null, zero and false are legitimate
	 * attribute values that an empty field could not be told apart from.
	 */
	private TargetMBean[] activatedTargets;

	/**
	 * Starts false so the first getActivatedTargets call fetches. setActivatedTargets sets it, and
	 * handleNotification resets it.
	 */
	private boolean activatedTargetsIsCached = false;

	private ApplicationMBean application;

	private boolean applicationIsCached = false;

	private String authFilter;

	private boolean authFilterIsCached = false;

	private String authRealmName;

	private boolean authRealmNameIsCached = false;

	/**
	 * This is read through isCachingDisabled and cached like any other attribute. No getter in
	 * this class consults it before using its own cache.
	 */
	private boolean cachingDisabled;

	private boolean cachingDisabledIsCached = false;

	private boolean cleanupSessionFilesEnabled;

	private boolean cleanupSessionFilesEnabledIsCached = false;

	private String contextPath;

	private boolean contextPathIsCached = false;

	private boolean debugEnabled;

	private boolean debugEnabledIsCached = false;

	private String defaultServlet;

	private boolean defaultServletIsCached = false;

	/**
	 * Holds 0 until the first fetch, and 0 is also a possible order, so only
	 * deploymentOrderIsCached says whether this number came from the delegate.
	 */
	private int deploymentOrder;

	private boolean deploymentOrderIsCached = false;

	private String documentRoot;

	private boolean documentRootIsCached = false;

	private boolean indexDirectoryEnabled;

	private boolean indexDirectoryEnabledIsCached = false;

	private String[] indexFiles;

	private boolean indexFilesIsCached = false;

	/**
	 * Metadata uses the same flag scheme and is dropped by every attribute change notification
	 * along with the value flags.
	 */
	private MBeanInfo mBeanInfo;

	private boolean mBeanInfoIsCached = false;

	private String mimeTypeDefault;

	private boolean mimeTypeDefaultIsCached = false;

	private Map mimeTypes;

	private boolean mimeTypesIsCached = false;

	private String name;

	private boolean nameIsCached = false;

	private String notes;

	private boolean notesIsCached = false;

	private MBeanNotificationInfo[] notificationInfo;

	private boolean notificationInfoIsCached = false;

	private WebLogicObjectName objectName;

	private boolean objectNameIsCached = false;

	private WebLogicMBean parent;

	private boolean parentIsCached = false;

	private boolean persistenceEnabled;

	private boolean persistenceEnabledIsCached = false;

	private boolean preferWebInfClasses;

	private boolean preferWebInfClassesIsCached = false;

	/**
	 * No setter in this class writes this pair, so it is filled only by isRegistered and cleared
	 * only by handleNotification.
	 */
	private boolean registered;

	private boolean registeredIsCached = false;

	private String servletClasspath;

	private boolean servletClasspathIsCached = false;

	private boolean servletExtensionCaseSensitive;

	private boolean servletExtensionCaseSensitiveIsCached = false;

	private int servletReloadCheckSecs;

	private boolean servletReloadCheckSecsIsCached = false;

	private String[] servlets;

	private boolean servletsIsCached = false;

	private int sessionCacheSize;

	private boolean sessionCacheSizeIsCached = false;

	private String sessionCookieComment;

	private boolean sessionCookieCommentIsCached = false;

	private String sessionCookieDomain;

	private boolean sessionCookieDomainIsCached = false;

	private int sessionCookieMaxAgeSecs;

	private boolean sessionCookieMaxAgeSecsIsCached = false;

	private String sessionCookieName;

	private boolean sessionCookieNameIsCached = false;

	private String sessionCookiePath;

	private boolean sessionCookiePathIsCached = false;

	private boolean sessionCookiesEnabled;

	private boolean sessionCookiesEnabledIsCached = false;

	private boolean sessionDebuggable;

	private boolean sessionDebuggableIsCached = false;

	private int sessionIDLength;

	private boolean sessionIDLengthIsCached = false;

	private int sessionInvalidationIntervalSecs;

	private boolean sessionInvalidationIntervalSecsIsCached = false;

	private int sessionJDBCConnectionTimeoutSecs;

	private boolean sessionJDBCConnectionTimeoutSecsIsCached = false;

	private String sessionMainAttribute;

	private boolean sessionMainAttributeIsCached = false;

	private boolean sessionMonitoringEnabled;

	private boolean sessionMonitoringEnabledIsCached = false;

	private String sessionPersistentStoreCookieName;

	private boolean sessionPersistentStoreCookieNameIsCached = false;

	private String sessionPersistentStoreDir;

	private boolean sessionPersistentStoreDirIsCached = false;

	private String sessionPersistentStorePool;

	private boolean sessionPersistentStorePoolIsCached = false;

	private boolean sessionPersistentStoreShared;

	private boolean sessionPersistentStoreSharedIsCached = false;

	private String sessionPersistentStoreTable;

	private boolean sessionPersistentStoreTableIsCached = false;

	private String sessionPersistentStoreType;

	private boolean sessionPersistentStoreTypeIsCached = false;

	private int sessionSwapIntervalSecs;

	private boolean sessionSwapIntervalSecsIsCached = false;

	private int sessionTimeoutSecs;

	private boolean sessionTimeoutSecsIsCached = false;

	private boolean sessionTrackingEnabled;

	private boolean sessionTrackingEnabledIsCached = false;

	private boolean sessionURLRewritingEnabled;

	private boolean sessionURLRewritingEnabledIsCached = false;

	/**
	 * The Set returned by the delegate, kept by reference and handed out unchanged until the flag
	 * is cleared. No setter writes it.
	 */
	private Set setFields;

	private boolean setFieldsIsCached = false;

	private int singleThreadedServletPoolSize;

	private boolean singleThreadedServletPoolSizeIsCached = false;

	private TargetMBean[] targets;

	private boolean targetsIsCached = false;

	private String type;

	private boolean typeIsCached = false;

	private String uri;

	private boolean uriIsCached = false;

	private VirtualHostMBean[] virtualHosts;

	private boolean virtualHostsIsCached = false;

	private WebAppComponentRuntimeMBean webAppComponentRuntime;

	private boolean webAppComponentRuntimeIsCached = false;

	private WebDescriptorMBean webDescriptor;

	private boolean webDescriptorIsCached = false;

	private WebServerMBean[] webServers;

	private boolean webServersIsCached = false;

	/**
	 * All flags start false from their initializers, so nothing is cached until a getter or setter
	 * runs.
	 */
	public WebAppComponentMBean_CachingStub(
			WebAppComponentMBean wlm, RemoteMBeanServer conn) {
		this.delegate = wlm;
		// Registers this stub with a null filter and a null handback, so every notification the
		// delegate emits reaches handleNotification. That method is the only place flags are
		// cleared, so without this call reads would keep returning the first fetched values.
		wlm.addNotificationListener(this, null, null);
	}

	/**
	 * Forwarded uncached, because the answer depends on the argument and there is no single value
	 * to store.
	 */
	public boolean activated(TargetMBean target) {
		return delegate.activated(target);
	}

	/**
	 * Changes the delegate's activated targets without touching the activatedTargets field. An
	 * array cached earlier stays in use until an AttributeChangeNotification clears its flag.
	 */
	public void addActivatedTarget(TargetMBean target) {
		delegate.addActivatedTarget(target);
	}

	/**
	 * The indexFiles cache is not updated here. Example: after getIndexFiles returned [a],
	 * addIndexFile(b) leaves getIndexFiles answering [a] until the delegate sends an attribute
	 * change notification.
	 */
	public boolean addIndexFile(String indexFile) {
		return delegate.addIndexFile(indexFile);
	}

	public void addLinkMbeanAttribute(String attr, ObjectName objName) {
		delegate.addLinkMbeanAttribute(attr, objName);
	}

	/**
	 * Listeners are attached to the delegate directly, not to this stub, and the stub adds no
	 * filtering of its own.
	 */
	public void addNotificationListener(NotificationListener listener,
			NotificationFilter filter, java.lang.Object handback)
			throws IllegalArgumentException {
		delegate.addNotificationListener(listener, filter, handback);
	}

	/**
	 * The boolean result comes straight from the delegate, and its exceptions propagate unchanged.
	 * The cached targets array is left as it was.
	 */
	public boolean addTarget(TargetMBean target)
			throws InvalidAttributeValueException,
			DistributedManagementException {
		return delegate.addTarget(target);
	}

	/**
	 * Like addTarget, this leaves the cached virtualHosts array untouched.
	 */
	public boolean addVirtualHost(VirtualHostMBean virtualHost)
			throws InvalidAttributeValueException,
			DistributedManagementException {
		return delegate.addVirtualHost(virtualHost);
	}

	/**
	 * The cached webServers array is untouched. A later getWebServers still returns the earlier
	 * array until invalidation.
	 */
	public boolean addWebServer(WebServerMBean webServer)
			throws InvalidAttributeValueException,
			DistributedManagementException {
		return delegate.addWebServer(webServer);
	}

	public String deleteFile(String file) {
		return delegate.deleteFile(file);
	}

	/**
	 * Bypasses the webDescriptor cache. A descriptor created here is not stored, so
	 * getWebDescriptor may keep returning an earlier cached value, including null, until the flags
	 * are cleared.
	 */
	public WebDescriptorMBean findOrCreateWebDescriptor() {
		return delegate.findOrCreateWebDescriptor();
	}

	/**
	 * Lazy fetch. The first call asks the delegate and stores the array reference. Later calls
	 * return that same array, so changes a caller makes to its elements are seen by every later
	 * caller until the flag is cleared.
	 */
	public TargetMBean[] getActivatedTargets() {
		if (!activatedTargetsIsCached) {
			activatedTargets = delegate.getActivatedTargets();
			activatedTargetsIsCached = true;
		}
		return activatedTargets;
	}

	/**
	 * A null result is cached too, since the flag, not a null check, marks the entry as filled. A
	 * second call then returns null without asking the delegate.
	 */
	public ApplicationMBean getApplication() {
		if (!applicationIsCached) {
			application = delegate.getApplication();
			applicationIsCached = true;
		}
		return application;
	}

	/**
	 * Generic JMX reads bypass the typed cache and always reach the delegate. They can therefore
	 * return a newer value than the matching typed getter until the flags are cleared.
	 */
	public Object getAttribute(String attr) throws AttributeNotFoundException,
			MBeanException, ReflectionException {
		return delegate.getAttribute(attr);
	}

	public String getAttributeStringValue(String attr) {
		return delegate.getAttributeStringValue(attr);
	}

	/**
	 * Also uncached. Each call is a round trip to the delegate, whatever the typed fields hold.
	 */
	public AttributeList getAttributes(String[] attrs) {
		return delegate.getAttributes(attrs);
	}

	/**
	 * Example: with the flag false, the first call fetches value v and sets the flag. A second
	 * call returns v directly. After an AttributeChangeNotification the flag is false again, and
	 * the third call fetches anew.
	 */
	public String getAuthFilter() {
		if (!authFilterIsCached) {
			authFilter = delegate.getAuthFilter();
			authFilterIsCached = true;
		}
		return authFilter;
	}

	/**
	 * setAuthRealmName fills this same pair, so a read right after a successful set is answered
	 * locally with the argument that was passed.
	 */
	public String getAuthRealmName() {
		if (!authRealmNameIsCached) {
			authRealmName = delegate.getAuthRealmName();
			authRealmNameIsCached = true;
		}
		return authRealmName;
	}

	/**
	 * setContextPath stores its argument here. Until the next invalidation this returns exactly
	 * what was passed, not any form the delegate may have stored.
	 */
	public String getContextPath() {
		if (!contextPathIsCached) {
			contextPath = delegate.getContextPath();
			contextPathIsCached = true;
		}
		return contextPath;
	}

	public String getDefaultServlet() {
		if (!defaultServletIsCached) {
			defaultServlet = delegate.getDefaultServlet();
			defaultServletIsCached = true;
		}
		return defaultServlet;
	}

	/**
	 * Returns the wrapped bean itself, which gives callers an uncached path to current values.
	 */
	public weblogic.management.WebLogicMBean getDelegate() {
		return delegate;
	}

	/**
	 * Before the first fetch the field holds 0. The flag keeps that default from being taken as a
	 * cached answer even when the real order is also 0.
	 */
	public int getDeploymentOrder() {
		if (!deploymentOrderIsCached) {
			deploymentOrder = delegate.getDeploymentOrder();
			deploymentOrderIsCached = true;
		}
		return deploymentOrder;
	}

	public String getDocumentRoot() {
		if (!documentRootIsCached) {
			documentRoot = delegate.getDocumentRoot();
			documentRootIsCached = true;
		}
		return documentRoot;
	}

	/**
	 * The stored array is returned as is, not copied. Editing its elements changes what every
	 * later caller sees until setIndexFiles or a notification replaces the entry.
	 */
	public String[] getIndexFiles() {
		if (!indexFilesIsCached) {
			indexFiles = delegate.getIndexFiles();
			indexFilesIsCached = true;
		}
		return indexFiles;
	}

	/**
	 * Refetched after any attribute change notification, because handleNotification clears this
	 * flag with all the others.
	 */
	public MBeanInfo getMBeanInfo() {
		if (!mBeanInfoIsCached) {
			mBeanInfo = delegate.getMBeanInfo();
			mBeanInfoIsCached = true;
		}
		return mBeanInfo;
	}

	public String getMimeTypeDefault() {
		if (!mimeTypeDefaultIsCached) {
			mimeTypeDefault = delegate.getMimeTypeDefault();
			mimeTypeDefaultIsCached = true;
		}
		return mimeTypeDefault;
	}

	/**
	 * The cached Map is returned as is. A caller's changes to it are visible to later callers of
	 * this stub until the flag is cleared.
	 */
	public Map getMimeTypes() {
		if (!mimeTypesIsCached) {
			mimeTypes = delegate.getMimeTypes();
			mimeTypesIsCached = true;
		}
		return mimeTypes;
	}

	/**
	 * Cached once per invalidation. Two calls with no notification between them make one delegate
	 * call.
	 */
	public String getName() {
		if (!nameIsCached) {
			name = delegate.getName();
			nameIsCached = true;
		}
		return name;
	}

	public String getNotes() {
		if (!notesIsCached) {
			notes = delegate.getNotes();
			notesIsCached = true;
		}
		return notes;
	}

	/**
	 * No setter exists for this pair, so a fresh array is fetched only after an attribute change
	 * notification clears the flag.
	 */
	public MBeanNotificationInfo[] getNotificationInfo() {
		if (!notificationInfoIsCached) {
			notificationInfo = delegate.getNotificationInfo();
			notificationInfoIsCached = true;
		}
		return notificationInfo;
	}

	/**
	 * handleNotification drops this on every attribute change, so a change to any attribute costs
	 * one refetch of the name on its next read.
	 */
	public WebLogicObjectName getObjectName() {
		if (!objectNameIsCached) {
			objectName = delegate.getObjectName();
			objectNameIsCached = true;
		}
		return objectName;
	}

	/**
	 * setParent writes this pair after the delegate accepts the new parent. A
	 * ConfigurationException leaves the old entry in place.
	 */
	public WebLogicMBean getParent() {
		if (!parentIsCached) {
			parent = delegate.getParent();
			parentIsCached = true;
		}
		return parent;
	}

	public String getServletClasspath() {
		if (!servletClasspathIsCached) {
			servletClasspath = delegate.getServletClasspath();
			servletClasspathIsCached = true;
		}
		return servletClasspath;
	}

	/**
	 * Example: if the delegate answers 1, later calls return 1 from the field. This holds until
	 * setServletReloadCheckSecs stores another number or a notification clears the flag.
	 */
	public int getServletReloadCheckSecs() {
		if (!servletReloadCheckSecsIsCached) {
			servletReloadCheckSecs = delegate.getServletReloadCheckSecs();
			servletReloadCheckSecsIsCached = true;
		}
		return servletReloadCheckSecs;
	}

	/**
	 * There is no setter here, so this array changes only when a notification forces a refetch.
	 */
	public String[] getServlets() {
		if (!servletsIsCached) {
			servlets = delegate.getServlets();
			servletsIsCached = true;
		}
		return servlets;
	}

	/**
	 * Like the other int getters, a stored 0 is served from the cache once the flag is set,
	 * without a second delegate call.
	 */
	public int getSessionCacheSize() {
		if (!sessionCacheSizeIsCached) {
			sessionCacheSize = delegate.getSessionCacheSize();
			sessionCacheSizeIsCached = true;
		}
		return sessionCacheSize;
	}

	public String getSessionCookieComment() {
		if (!sessionCookieCommentIsCached) {
			sessionCookieComment = delegate.getSessionCookieComment();
			sessionCookieCommentIsCached = true;
		}
		return sessionCookieComment;
	}

	public String getSessionCookieDomain() {
		if (!sessionCookieDomainIsCached) {
			sessionCookieDomain = delegate.getSessionCookieDomain();
			sessionCookieDomainIsCached = true;
		}
		return sessionCookieDomain;
	}

	public int getSessionCookieMaxAgeSecs() {
		if (!sessionCookieMaxAgeSecsIsCached) {
			sessionCookieMaxAgeSecs = delegate.getSessionCookieMaxAgeSecs();
			sessionCookieMaxAgeSecsIsCached = true;
		}
		return sessionCookieMaxAgeSecs;
	}

	public String getSessionCookieName() {
		if (!sessionCookieNameIsCached) {
			sessionCookieName = delegate.getSessionCookieName();
			sessionCookieNameIsCached = true;
		}
		return sessionCookieName;
	}

	public String getSessionCookiePath() {
		if (!sessionCookiePathIsCached) {
			sessionCookiePath = delegate.getSessionCookiePath();
			sessionCookiePathIsCached = true;
		}
		return sessionCookiePath;
	}

	/**
	 * The value is cached per stub. Two stubs wrapping the same delegate each fetch and hold their
	 * own copy.
	 */
	public int getSessionIDLength() {
		if (!sessionIDLengthIsCached) {
			sessionIDLength = delegate.getSessionIDLength();
			sessionIDLengthIsCached = true;
		}
		return sessionIDLength;
	}

	public int getSessionInvalidationIntervalSecs() {
		if (!sessionInvalidationIntervalSecsIsCached) {
			sessionInvalidationIntervalSecs = delegate
					.getSessionInvalidationIntervalSecs();
			sessionInvalidationIntervalSecsIsCached = true;
		}
		return sessionInvalidationIntervalSecs;
	}

	public int getSessionJDBCConnectionTimeoutSecs() {
		if (!sessionJDBCConnectionTimeoutSecsIsCached) {
			sessionJDBCConnectionTimeoutSecs = delegate
					.getSessionJDBCConnectionTimeoutSecs();
			sessionJDBCConnectionTimeoutSecsIsCached = true;
		}
		return sessionJDBCConnectionTimeoutSecs;
	}

	/**
	 * setSessionMainAttribute stores its argument here. A null argument that the delegate accepts
	 * is cached as null with the flag set.
	 */
	public String getSessionMainAttribute() {
		if (!sessionMainAttributeIsCached) {
			sessionMainAttribute = delegate.getSessionMainAttribute();
			sessionMainAttributeIsCached = true;
		}
		return sessionMainAttribute;
	}

	public String getSessionPersistentStoreCookieName() {
		if (!sessionPersistentStoreCookieNameIsCached) {
			sessionPersistentStoreCookieName = delegate
					.getSessionPersistentStoreCookieName();
			sessionPersistentStoreCookieNameIsCached = true;
		}
		return sessionPersistentStoreCookieName;
	}

	public String getSessionPersistentStoreDir() {
		if (!sessionPersistentStoreDirIsCached) {
			sessionPersistentStoreDir = delegate.getSessionPersistentStoreDir();
			sessionPersistentStoreDirIsCached = true;
		}
		return sessionPersistentStoreDir;
	}

	public String getSessionPersistentStorePool() {
		if (!sessionPersistentStorePoolIsCached) {
			sessionPersistentStorePool = delegate
					.getSessionPersistentStorePool();
			sessionPersistentStorePoolIsCached = true;
		}
		return sessionPersistentStorePool;
	}

	public String getSessionPersistentStoreTable() {
		if (!sessionPersistentStoreTableIsCached) {
			sessionPersistentStoreTable = delegate
					.getSessionPersistentStoreTable();
			sessionPersistentStoreTableIsCached = true;
		}
		return sessionPersistentStoreTable;
	}

	public String getSessionPersistentStoreType() {
		if (!sessionPersistentStoreTypeIsCached) {
			sessionPersistentStoreType = delegate
					.getSessionPersistentStoreType();
			sessionPersistentStoreTypeIsCached = true;
		}
		return sessionPersistentStoreType;
	}

	public int getSessionSwapIntervalSecs() {
		if (!sessionSwapIntervalSecsIsCached) {
			sessionSwapIntervalSecs = delegate.getSessionSwapIntervalSecs();
			sessionSwapIntervalSecsIsCached = true;
		}
		return sessionSwapIntervalSecs;
	}

	/**
	 * Answered from the field after the first call. setSessionTimeoutSecs and handleNotification
	 * are the only other writers of this pair.
	 */
	public int getSessionTimeoutSecs() {
		if (!sessionTimeoutSecsIsCached) {
			sessionTimeoutSecs = delegate.getSessionTimeoutSecs();
			sessionTimeoutSecsIsCached = true;
		}
		return sessionTimeoutSecs;
	}

	/**
	 * The delegate's Set is shared by reference with every caller until invalidation.
	 */
	public Set getSetFields() {
		if (!setFieldsIsCached) {
			setFields = delegate.getSetFields();
			setFieldsIsCached = true;
		}
		return setFields;
	}

	public int getSingleThreadedServletPoolSize() {
		if (!singleThreadedServletPoolSizeIsCached) {
			singleThreadedServletPoolSize = delegate
					.getSingleThreadedServletPoolSize();
			singleThreadedServletPoolSizeIsCached = true;
		}
		return singleThreadedServletPoolSize;
	}

	/**
	 * addTarget and removeTarget leave this array alone. Only setTargets or a notification changes
	 * what this returns.
	 */
	public TargetMBean[] getTargets() {
		if (!targetsIsCached) {
			targets = delegate.getTargets();
			targetsIsCached = true;
		}
		return targets;
	}

	/**
	 * No setter exists for type, so it is refetched only after a notification clears the flag.
	 */
	public String getType() {
		if (!typeIsCached) {
			type = delegate.getType();
			typeIsCached = true;
		}
		return type;
	}

	/**
	 * setURI stores its argument here and declares no checked exception, so after it returns
	 * normally this answers with that argument.
	 */
	public String getURI() {
		if (!uriIsCached) {
			uri = delegate.getURI();
			uriIsCached = true;
		}
		return uri;
	}

	/**
	 * addVirtualHost and removeVirtualHost do not update this array. Only setVirtualHosts or
	 * invalidation changes it.
	 */
	public VirtualHostMBean[] getVirtualHosts() {
		if (!virtualHostsIsCached) {
			virtualHosts = delegate.getVirtualHosts();
			virtualHostsIsCached = true;
		}
		return virtualHosts;
	}

	public WebAppComponentRuntimeMBean getWebAppComponentRuntime() {
		if (!webAppComponentRuntimeIsCached) {
			webAppComponentRuntime = delegate.getWebAppComponentRuntime();
			webAppComponentRuntimeIsCached = true;
		}
		return webAppComponentRuntime;
	}

	/**
	 * findOrCreateWebDescriptor does not write this pair. Only setWebDescriptor or a refetch after
	 * invalidation does.
	 */
	public WebDescriptorMBean getWebDescriptor() {
		if (!webDescriptorIsCached) {
			webDescriptor = delegate.getWebDescriptor();
			webDescriptorIsCached = true;
		}
		return webDescriptor;
	}

	public WebServerMBean[] getWebServers() {
		if (!webServersIsCached) {
			webServers = delegate.getWebServers();
			webServersIsCached = true;
		}
		return webServers;
	}

	/**
	 * Uncached, because the result depends on the Document argument.
	 */
	public org.w3c.dom.Element getXml(org.w3c.dom.Document d) {
		return delegate.getXml(d);
	}

	public org.w3c.dom.Element getXmlConverter(org.w3c.dom.Document d) {
		return delegate.getXmlConverter(d);
	}

	/**
	 * Any AttributeChangeNotification clears every flag, not just the one for the changed
	 * attribute, because the notification's attribute name is never read. Other notification types
	 * leave the cache as is, and handback is ignored. Only flags are reset: the old values stay in
	 * their fields until the next getter overwrites them. Example: after getName and getTargets
	 * have cached, a change notification about notes clears both, so each next call asks the
	 * delegate again.
	 */
	public void handleNotification(Notification notification, Object handback) {
		if (notification instanceof AttributeChangeNotification) {
			// The list below must cover every IsCached field. A flag left out would keep its entry
			// for the stub's lifetime, because only setters and this method write the flags.
			activatedTargetsIsCached = false;
			applicationIsCached = false;
			authFilterIsCached = false;
			authRealmNameIsCached = false;
			cachingDisabledIsCached = false;
			cleanupSessionFilesEnabledIsCached = false;
			contextPathIsCached = false;
			debugEnabledIsCached = false;
			defaultServletIsCached = false;
			deploymentOrderIsCached = false;
			documentRootIsCached = false;
			indexDirectoryEnabledIsCached = false;
			indexFilesIsCached = false;
			mBeanInfoIsCached = false;
			mimeTypeDefaultIsCached = false;
			mimeTypesIsCached = false;
			nameIsCached = false;
			notesIsCached = false;
			notificationInfoIsCached = false;
			objectNameIsCached = false;
			parentIsCached = false;
			persistenceEnabledIsCached = false;
			preferWebInfClassesIsCached = false;
			registeredIsCached = false;
			servletClasspathIsCached = false;
			servletExtensionCaseSensitiveIsCached = false;
			servletReloadCheckSecsIsCached = false;
			servletsIsCached = false;
			sessionCacheSizeIsCached = false;
			sessionCookieCommentIsCached = false;
			sessionCookieDomainIsCached = false;
			sessionCookieMaxAgeSecsIsCached = false;
			sessionCookieNameIsCached = false;
			sessionCookiePathIsCached = false;
			sessionCookiesEnabledIsCached = false;
			sessionDebuggableIsCached = false;
			sessionIDLengthIsCached = false;
			sessionInvalidationIntervalSecsIsCached = false;
			sessionJDBCConnectionTimeoutSecsIsCached = false;
			sessionMainAttributeIsCached = false;
			sessionMonitoringEnabledIsCached = false;
			sessionPersistentStoreCookieNameIsCached = false;
			sessionPersistentStoreDirIsCached = false;
			sessionPersistentStorePoolIsCached = false;
			sessionPersistentStoreSharedIsCached = false;
			sessionPersistentStoreTableIsCached = false;
			sessionPersistentStoreTypeIsCached = false;
			sessionSwapIntervalSecsIsCached = false;
			sessionTimeoutSecsIsCached = false;
			sessionTrackingEnabledIsCached = false;
			sessionURLRewritingEnabledIsCached = false;
			setFieldsIsCached = false;
			singleThreadedServletPoolSizeIsCached = false;
			targetsIsCached = false;
			typeIsCached = false;
			uriIsCached = false;
			virtualHostsIsCached = false;
			webAppComponentRuntimeIsCached = false;
			webDescriptorIsCached = false;
			webServersIsCached = false;
		}
	}

	/**
	 * Operations invoked by name reach the delegate and leave the cache untouched. Any attribute
	 * they change is picked up here only through a later AttributeChangeNotification.
	 */
	public Object invoke(String operationName, Object[] params,
			String[] signature) throws MBeanException, ReflectionException {
		return delegate.invoke(operationName, params, signature);
	}

	/**
	 * Cached like the others. The result has no effect on the caching this stub does.
	 */
	public boolean isCachingDisabled() {
		if (!cachingDisabledIsCached) {
			cachingDisabled = delegate.isCachingDisabled();
			cachingDisabledIsCached = true;
		}
		return cachingDisabled;
	}

	/**
	 * For boolean attributes false is both the field default and a real answer, so the flag
	 * decides which one a read returns.
	 */
	public boolean isCleanupSessionFilesEnabled() {
		if (!cleanupSessionFilesEnabledIsCached) {
			cleanupSessionFilesEnabled = delegate.isCleanupSessionFilesEnabled();
			cleanupSessionFilesEnabledIsCached = true;
		}
		return cleanupSessionFilesEnabled;
	}

	public boolean isDebugEnabled() {
		if (!debugEnabledIsCached) {
			debugEnabled = delegate.isDebugEnabled();
			debugEnabledIsCached = true;
		}
		return debugEnabled;
	}

	public boolean isIndexDirectoryEnabled() {
		if (!indexDirectoryEnabledIsCached) {
			indexDirectoryEnabled = delegate.isIndexDirectoryEnabled();
			indexDirectoryEnabledIsCached = true;
		}
		return indexDirectoryEnabled;
	}

	public boolean isPersistenceEnabled() {
		if (!persistenceEnabledIsCached) {
			persistenceEnabled = delegate.isPersistenceEnabled();
			persistenceEnabledIsCached = true;
		}
		return persistenceEnabled;
	}

	public boolean isPreferWebInfClasses() {
		if (!preferWebInfClassesIsCached) {
			preferWebInfClasses = delegate.isPreferWebInfClasses();
			preferWebInfClassesIsCached = true;
		}
		return preferWebInfClasses;
	}

	/**
	 * No setter exists for this pair, so a change in registration state is seen here only after
	 * some AttributeChangeNotification clears the flag.
	 */
	public boolean isRegistered() {
		if (!registeredIsCached) {
			registered = delegate.isRegistered();
			registeredIsCached = true;
		}
		return registered;
	}

	public boolean isServletExtensionCaseSensitive() {
		if (!servletExtensionCaseSensitiveIsCached) {
			servletExtensionCaseSensitive = delegate
					.isServletExtensionCaseSensitive();
			servletExtensionCaseSensitiveIsCached = true;
		}
		return servletExtensionCaseSensitive;
	}

	public boolean isSessionCookiesEnabled() {
		if (!sessionCookiesEnabledIsCached) {
			sessionCookiesEnabled = delegate.isSessionCookiesEnabled();
			sessionCookiesEnabledIsCached = true;
		}
		return sessionCookiesEnabled;
	}

	public boolean isSessionDebuggable() {
		if (!sessionDebuggableIsCached) {
			sessionDebuggable = delegate.isSessionDebuggable();
			sessionDebuggableIsCached = true;
		}
		return sessionDebuggable;
	}

	public boolean isSessionMonitoringEnabled() {
		if (!sessionMonitoringEnabledIsCached) {
			sessionMonitoringEnabled = delegate.isSessionMonitoringEnabled();
			sessionMonitoringEnabledIsCached = true;
		}
		return sessionMonitoringEnabled;
	}

	public boolean isSessionPersistentStoreShared() {
		if (!sessionPersistentStoreSharedIsCached) {
			sessionPersistentStoreShared = delegate
					.isSessionPersistentStoreShared();
			sessionPersistentStoreSharedIsCached = true;
		}
		return sessionPersistentStoreShared;
	}

	public boolean isSessionTrackingEnabled() {
		if (!sessionTrackingEnabledIsCached) {
			sessionTrackingEnabled = delegate.isSessionTrackingEnabled();
			sessionTrackingEnabledIsCached = true;
		}
		return sessionTrackingEnabled;
	}

	public boolean isSessionURLRewritingEnabled() {
		if (!sessionURLRewritingEnabledIsCached) {
			sessionURLRewritingEnabled = delegate
					.isSessionURLRewritingEnabled();
			sessionURLRewritingEnabledIsCached = true;
		}
		return sessionURLRewritingEnabled;
	}

	/**
	 * The registration callbacks are forwarded unchanged, and none of them touches the cache.
	 */
	public void postDeregister() {
		delegate.postDeregister();
	}

	public void postRegister(java.lang.Boolean registrationDone) {
		delegate.postRegister(registrationDone);
	}

	public void preDeregister() throws Exception {
		delegate.preDeregister();
	}

	/**
	 * Returns the ObjectName chosen by the delegate unchanged. As JMX specifies, an exception
	 * thrown here stops the registration.
	 */
	public ObjectName preRegister(MBeanServer server, ObjectName name)
			throws Exception {
		return delegate.preRegister(server, name);
	}

	/**
	 * Restores only the delegate. Field initializers do not run during deserialization, so every
	 * IsCached flag keeps Java's default false and each getter fetches again on first use.
	 */
	private void readObject(java.io.ObjectInputStream stream)
			throws java.io.IOException, java.lang.ClassNotFoundException {
		this.delegate = (WebAppComponentMBean) stream.readObject();
	}

	public String refresh(String file, String parameter) {
		return delegate.refresh(file, parameter);
	}

	/**
	 * The cached activatedTargets array is not changed by this removal.
	 */
	public void removeActivatedTarget(TargetMBean target) {
		delegate.removeActivatedTarget(target);
	}

	/**
	 * Like addIndexFile, this leaves the cached indexFiles array as it was.
	 */
	public boolean removeIndexFile(String indexFile) {
		return delegate.removeIndexFile(indexFile);
	}

	/**
	 * Removes the listener from the delegate, which is where addNotificationListener put it. A
	 * ListenerNotFoundException from the delegate propagates.
	 */
	public void removeNotificationListener(NotificationListener listener)
			throws ListenerNotFoundException {
		delegate.removeNotificationListener(listener);
	}

	public boolean removeTarget(TargetMBean target)
			throws InvalidAttributeValueException,
			DistributedManagementException {
		return delegate.removeTarget(target);
	}

	/**
	 * The cached virtualHosts array keeps the removed host until a notification or setVirtualHosts
	 * replaces it.
	 */
	public boolean removeVirtualHost(VirtualHostMBean virtualHost)
			throws DistributedManagementException {
		return delegate.removeVirtualHost(virtualHost);
	}

	public boolean removeWebServer(WebServerMBean webServer)
			throws DistributedManagementException {
		return delegate.removeWebServer(webServer);
	}

	public String returnInternalPath() {
		return delegate.returnInternalPath();
	}

	/**
	 * Write-through order: the delegate is updated first, and the cache is filled only if that
	 * call returns normally. The array passed in is stored, not copied, so the caller's later
	 * changes to it show in getActivatedTargets.
	 */
	public void setActivatedTargets(TargetMBean[] activatedTargets) {
		delegate.setActivatedTargets(activatedTargets);
		this.activatedTargets = activatedTargets;
		this.activatedTargetsIsCached = true;
	}

	/**
	 * Caching after the delegate call means a value the delegate rejects with
	 * InvalidAttributeValueException is never cached. The earlier entry, if any, stays.
	 */
	public void setApplication(ApplicationMBean application)
			throws InvalidAttributeValueException {
		delegate.setApplication(application);
		this.application = application;
		this.applicationIsCached = true;
	}

	/**
	 * Generic writes bypass the typed cache. After setAttribute, the matching getter may return
	 * its old cached value until the delegate's AttributeChangeNotification clears the flags.
	 */
	public void setAttribute(Attribute attr) throws AttributeNotFoundException,
			InvalidAttributeValueException, MBeanException,
			ReflectionException {
		delegate.setAttribute(attr);
	}

	/**
	 * Returns the delegate's own result list and leaves every cached field as it was.
	 */
	public AttributeList setAttributes(AttributeList attrs) {
		return delegate.setAttributes(attrs);
	}

	/**
	 * If the delegate delivers its change notification during this call, the notification clears
	 * all flags first. The next two lines then refill this pair, so this attribute stays cached
	 * with the passed value while the others are refetched.
	 */
	public void setAuthFilter(String authFilter) {
		delegate.setAuthFilter(authFilter);
		this.authFilter = authFilter;
		this.authFilterIsCached = true;
	}

	public void setAuthRealmName(String authRealmName)
			throws InvalidAttributeValueException {
		delegate.setAuthRealmName(authRealmName);
		this.authRealmName = authRealmName;
		this.authRealmNameIsCached = true;
	}

	public void setCleanupSessionFilesEnabled(boolean cleanupSessionFilesEnabled) {
		delegate.setCleanupSessionFilesEnabled(cleanupSessionFilesEnabled);
		this.cleanupSessionFilesEnabled = cleanupSessionFilesEnabled;
		this.cleanupSessionFilesEnabledIsCached = true;
	}

	/**
	 * A DistributedManagementException or InvalidAttributeValueException from the delegate skips
	 * the cache update, leaving the previous context path cached.
	 */
	public void setContextPath(String contextPath)
			throws InvalidAttributeValueException,
			DistributedManagementException {
		delegate.setContextPath(contextPath);
		this.contextPath = contextPath;
		this.contextPathIsCached = true;
	}

	public void setDebugEnabled(boolean debugEnabled) {
		delegate.setDebugEnabled(debugEnabled);
		this.debugEnabled = debugEnabled;
		this.debugEnabledIsCached = true;
	}

	public void setDefaultServlet(String defaultServlet)
			throws InvalidAttributeValueException {
		delegate.setDefaultServlet(defaultServlet);
		this.defaultServlet = defaultServlet;
		this.defaultServletIsCached = true;
	}

	/**
	 * Example: after setDeploymentOrder(5) returns, getDeploymentOrder() answers 5 from the field
	 * without a delegate call, until a notification clears the flag.
	 */
	public void setDeploymentOrder(int deploymentOrder) {
		delegate.setDeploymentOrder(deploymentOrder);
		this.deploymentOrder = deploymentOrder;
		this.deploymentOrderIsCached = true;
	}

	public void setDocumentRoot(String documentRoot)
			throws InvalidAttributeValueException {
		delegate.setDocumentRoot(documentRoot);
		this.documentRoot = documentRoot;
		this.documentRootIsCached = true;
	}

	public void setIndexDirectoryEnabled(boolean indexDirectoryEnabled) {
		delegate.setIndexDirectoryEnabled(indexDirectoryEnabled);
		this.indexDirectoryEnabled = indexDirectoryEnabled;
		this.indexDirectoryEnabledIsCached = true;
	}

	/**
	 * Stores the caller's array itself. Changing its elements afterwards alters what getIndexFiles
	 * returns from this stub.
	 */
	public void setIndexFiles(String[] indexFiles)
			throws InvalidAttributeValueException {
		delegate.setIndexFiles(indexFiles);
		this.indexFiles = indexFiles;
		this.indexFilesIsCached = true;
	}

	public void setMimeTypeDefault(String mimeTypeDefault)
			throws InvalidAttributeValueException {
		delegate.setMimeTypeDefault(mimeTypeDefault);
		this.mimeTypeDefault = mimeTypeDefault;
		this.mimeTypeDefaultIsCached = true;
	}

	/**
	 * The Map reference is kept as given, and a null map accepted by the delegate is cached as
	 * null with its flag set.
	 */
	public void setMimeTypes(Map mimeTypes)
			throws InvalidAttributeValueException {
		delegate.setMimeTypes(mimeTypes);
		this.mimeTypes = mimeTypes;
		this.mimeTypesIsCached = true;
	}

	/**
	 * Either checked exception from the delegate leaves the name cache untouched.
	 */
	public void setName(String name) throws InvalidAttributeValueException,
			ManagementException {
		delegate.setName(name);
		this.name = name;
		this.nameIsCached = true;
	}

	public void setNotes(String notes) throws InvalidAttributeValueException,
			DistributedManagementException {
		delegate.setNotes(notes);
		this.notes = notes;
		this.notesIsCached = true;
	}

	/**
	 * The cache takes the new parent only after the delegate accepts it without a
	 * ConfigurationException.
	 */
	public void setParent(WebLogicMBean parent)
			throws ConfigurationException {
		delegate.setParent(parent);
		this.parent = parent;
		this.parentIsCached = true;
	}

	public void setPersistenceEnabled(boolean persistenceEnabled) {
		delegate.setPersistenceEnabled(persistenceEnabled);
		this.persistenceEnabled = persistenceEnabled;
		this.persistenceEnabledIsCached = true;
	}

	public void setPreferWebInfClasses(boolean preferWebInfClasses) {
		delegate.setPreferWebInfClasses(preferWebInfClasses);
		this.preferWebInfClasses = preferWebInfClasses;
		this.preferWebInfClassesIsCached = true;
	}

	public void setServletClasspath(String servletClasspath)
			throws InvalidAttributeValueException {
		delegate.setServletClasspath(servletClasspath);
		this.servletClasspath = servletClasspath;
		this.servletClasspathIsCached = true;
	}

	public void setServletExtensionCaseSensitive(
			boolean servletExtensionCaseSensitive) {
		delegate.setServletExtensionCaseSensitive(servletExtensionCaseSensitive);
		this.servletExtensionCaseSensitive = servletExtensionCaseSensitive;
		this.servletExtensionCaseSensitiveIsCached = true;
	}

	/**
	 * No range check is done here. The int goes to the delegate as is and is cached only if the
	 * delegate returns without throwing. For example, -1 is stored only when the delegate accepts
	 * it.
	 */
	public void setServletReloadCheckSecs(int servletReloadCheckSecs)
			throws InvalidAttributeValueException {
		delegate.setServletReloadCheckSecs(servletReloadCheckSecs);
		this.servletReloadCheckSecs = servletReloadCheckSecs;
		this.servletReloadCheckSecsIsCached = true;
	}

	public void setSessionCacheSize(int sessionCacheSize)
			throws InvalidAttributeValueException {
		// A size rejected by the delegate is not cached, so getSessionCacheSize keeps its previous
		// answer.
		delegate.setSessionCacheSize(sessionCacheSize);
		this.sessionCacheSize = sessionCacheSize;
		this.sessionCacheSizeIsCached = true;
	}

	public void setSessionCookieComment(String sessionCookieComment)
			throws InvalidAttributeValueException {
		delegate.setSessionCookieComment(sessionCookieComment);
		this.sessionCookieComment = sessionCookieComment;
		this.sessionCookieCommentIsCached = true;
	}

	public void setSessionCookieDomain(String sessionCookieDomain)
			throws InvalidAttributeValueException {
		delegate.setSessionCookieDomain(sessionCookieDomain);
		this.sessionCookieDomain = sessionCookieDomain;
		this.sessionCookieDomainIsCached = true;
	}

	public void setSessionCookieMaxAgeSecs(int sessionCookieMaxAgeSecs)
			throws InvalidAttributeValueException {
		// The number of seconds is cached exactly as passed, with no conversion on either side of
		// the delegate call.
		delegate.setSessionCookieMaxAgeSecs(sessionCookieMaxAgeSecs);
		this.sessionCookieMaxAgeSecs = sessionCookieMaxAgeSecs;
		this.sessionCookieMaxAgeSecsIsCached = true;
	}

	public void setSessionCookieName(String sessionCookieName)
			throws InvalidAttributeValueException {
		delegate.setSessionCookieName(sessionCookieName);
		this.sessionCookieName = sessionCookieName;
		this.sessionCookieNameIsCached = true;
	}

	public void setSessionCookiePath(String sessionCookiePath)
			throws InvalidAttributeValueException {
		delegate.setSessionCookiePath(sessionCookiePath);
		this.sessionCookiePath = sessionCookiePath;
		this.sessionCookiePathIsCached = true;
	}

	public void setSessionCookiesEnabled(boolean sessionCookiesEnabled) {
		delegate.setSessionCookiesEnabled(sessionCookiesEnabled);
		this.sessionCookiesEnabled = sessionCookiesEnabled;
		this.sessionCookiesEnabledIsCached = true;
	}

	public void setSessionDebuggable(boolean sessionDebuggable) {
		delegate.setSessionDebuggable(sessionDebuggable);
		this.sessionDebuggable = sessionDebuggable;
		this.sessionDebuggableIsCached = true;
	}

	public void setSessionIDLength(int sessionIDLength)
			throws InvalidAttributeValueException {
		delegate.setSessionIDLength(sessionIDLength);
		this.sessionIDLength = sessionIDLength;
		this.sessionIDLengthIsCached = true;
	}

	public void setSessionInvalidationIntervalSecs(
			int sessionInvalidationIntervalSecs)
			throws InvalidAttributeValueException {
		// The delegate is updated before the cache, so a failure here never leaves the stub
		// answering a value the delegate refused.
		delegate.setSessionInvalidationIntervalSecs(sessionInvalidationIntervalSecs);
		this.sessionInvalidationIntervalSecs = sessionInvalidationIntervalSecs;
		this.sessionInvalidationIntervalSecsIsCached = true;
	}

	public void setSessionJDBCConnectionTimeoutSecs(
			int sessionJDBCConnectionTimeoutSecs)
			throws InvalidAttributeValueException {
		delegate.setSessionJDBCConnectionTimeoutSecs(sessionJDBCConnectionTimeoutSecs);
		this.sessionJDBCConnectionTimeoutSecs = sessionJDBCConnectionTimeoutSecs;
		this.sessionJDBCConnectionTimeoutSecsIsCached = true;
	}

	public void setSessionMainAttribute(String sessionMainAttribute)
			throws InvalidAttributeValueException {
		delegate.setSessionMainAttribute(sessionMainAttribute);
		this.sessionMainAttribute = sessionMainAttribute;
		this.sessionMainAttributeIsCached = true;
	}

	public void setSessionMonitoringEnabled(boolean sessionMonitoringEnabled)
			throws InvalidAttributeValueException {
		delegate.setSessionMonitoringEnabled(sessionMonitoringEnabled);
		this.sessionMonitoringEnabled = sessionMonitoringEnabled;
		this.sessionMonitoringEnabledIsCached = true;
	}

	public void setSessionPersistentStoreCookieName(
			String sessionPersistentStoreCookieName)
			throws InvalidAttributeValueException {
		delegate.setSessionPersistentStoreCookieName(sessionPersistentStoreCookieName);
		this.sessionPersistentStoreCookieName = sessionPersistentStoreCookieName;
		this.sessionPersistentStoreCookieNameIsCached = true;
	}

	public void setSessionPersistentStoreDir(String sessionPersistentStoreDir)
			throws InvalidAttributeValueException {
		delegate.setSessionPersistentStoreDir(sessionPersistentStoreDir);
		this.sessionPersistentStoreDir = sessionPersistentStoreDir;
		this.sessionPersistentStoreDirIsCached = true;
	}

	public void setSessionPersistentStorePool(String sessionPersistentStorePool)
			throws InvalidAttributeValueException {
		delegate.setSessionPersistentStorePool(sessionPersistentStorePool);
		this.sessionPersistentStorePool = sessionPersistentStorePool;
		this.sessionPersistentStorePoolIsCached = true;
	}

	public void setSessionPersistentStoreShared(
			boolean sessionPersistentStoreShared) {
		delegate.setSessionPersistentStoreShared(sessionPersistentStoreShared);
		this.sessionPersistentStoreShared = sessionPersistentStoreShared;
		this.sessionPersistentStoreSharedIsCached = true;
	}

	public void setSessionPersistentStoreTable(
			String sessionPersistentStoreTable)
			throws InvalidAttributeValueException {
		delegate.setSessionPersistentStoreTable(sessionPersistentStoreTable);
		this.sessionPersistentStoreTable = sessionPersistentStoreTable;
		this.sessionPersistentStoreTableIsCached = true;
	}

	public void setSessionPersistentStoreType(String sessionPersistentStoreType)
			throws InvalidAttributeValueException {
		// Strings are cached by reference as passed. A null accepted by the delegate is served as
		// null afterwards.
		delegate.setSessionPersistentStoreType(sessionPersistentStoreType);
		this.sessionPersistentStoreType = sessionPersistentStoreType;
		this.sessionPersistentStoreTypeIsCached = true;
	}

	public void setSessionSwapIntervalSecs(int sessionSwapIntervalSecs)
			throws InvalidAttributeValueException {
		delegate.setSessionSwapIntervalSecs(sessionSwapIntervalSecs);
		this.sessionSwapIntervalSecs = sessionSwapIntervalSecs;
		this.sessionSwapIntervalSecsIsCached = true;
	}

	public void setSessionTimeoutSecs(int sessionTimeoutSecs)
			throws InvalidAttributeValueException {
		delegate.setSessionTimeoutSecs(sessionTimeoutSecs);
		this.sessionTimeoutSecs = sessionTimeoutSecs;
		this.sessionTimeoutSecsIsCached = true;
	}

	public void setSessionTrackingEnabled(boolean sessionTrackingEnabled) {
		delegate.setSessionTrackingEnabled(sessionTrackingEnabled);
		this.sessionTrackingEnabled = sessionTrackingEnabled;
		this.sessionTrackingEnabledIsCached = true;
	}

	public void setSessionURLRewritingEnabled(
			boolean sessionURLRewritingEnabled) {
		delegate.setSessionURLRewritingEnabled(sessionURLRewritingEnabled);
		this.sessionURLRewritingEnabled = sessionURLRewritingEnabled;
		this.sessionURLRewritingEnabledIsCached = true;
	}

	public void setSingleThreadedServletPoolSize(
			int singleThreadedServletPoolSize)
			throws InvalidAttributeValueException {
		// The cache is written only after the delegate call returns.
		delegate.setSingleThreadedServletPoolSize(singleThreadedServletPoolSize);
		this.singleThreadedServletPoolSize = singleThreadedServletPoolSize;
		this.singleThreadedServletPoolSizeIsCached = true;
	}

	public void setTargets(TargetMBean[] targets)
			throws InvalidAttributeValueException,
			DistributedManagementException {
		// Stores the passed array. addTarget and removeTarget afterwards change the delegate but
		// not this stored array.
		delegate.setTargets(targets);
		this.targets = targets;
		this.targetsIsCached = true;
	}

	public void setURI(String uri) {
		delegate.setURI(uri);
		this.uri = uri;
		this.uriIsCached = true;
	}

	public void setVirtualHosts(VirtualHostMBean[] virtualHosts)
			throws InvalidAttributeValueException,
			DistributedManagementException {
		// Same write-through order as setTargets, and the passed array is kept by reference.
		delegate.setVirtualHosts(virtualHosts);
		this.virtualHosts = virtualHosts;
		this.virtualHostsIsCached = true;
	}

	public void setWebAppComponentRuntime(
			WebAppComponentRuntimeMBean webAppComponentRuntime)
			throws InvalidAttributeValueException {
		delegate.setWebAppComponentRuntime(webAppComponentRuntime);
		this.webAppComponentRuntime = webAppComponentRuntime;
		this.webAppComponentRuntimeIsCached = true;
	}

	public void setWebDescriptor(WebDescriptorMBean webDescriptor) {
		// Declares no checked exception. Any unchecked exception from the delegate still skips the
		// two cache lines that follow.
		delegate.setWebDescriptor(webDescriptor);
		this.webDescriptor = webDescriptor;
		this.webDescriptorIsCached = true;
	}

	public void setWebServers(WebServerMBean[] webServers)
			throws InvalidAttributeValueException,
			DistributedManagementException {
		// The passed array is cached only after the delegate accepts it.
		delegate.setWebServers(webServers);
		this.webServers = webServers;
		this.webServersIsCached = true;
	}

	public String toString() {
		// Prefixes the delegate's own text with a fixed marker so output tells the stub apart from
		// the bean. Each call asks the delegate and reads no cached field.
		StringBuffer s = new StringBuffer();
		s.append("[Caching Stub]");
		s.append(delegate.toString());
		return s.toString();
	}

	private void writeObject(java.io.ObjectOutputStream stream)
			throws java.io.IOException, java.lang.ClassNotFoundException {
		// Writes only the delegate, so cached values and flags never enter a stream.
		stream.writeObject(delegate);
	}

	/**
	 * Java serialization calls this before writing and serializes the returned object instead. A
	 * stream holding a stub therefore contains the delegate itself and is read back as the
	 * delegate, not as a caching stub.
	 */
	private Object writeReplace() throws java.io.ObjectStreamException {
		return delegate;
	}
}
