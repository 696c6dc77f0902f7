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
import weblogic.management.descriptors.WebDescriptorMBean;
import weblogic.management.internal.CachingStub;
import weblogic.management.runtime.WebAppComponentRuntimeMBean;

/**
 * Caching stub that wraps a <code>WebServiceComponentMBean</code> and
 * delegates to it.
 * 
 */
public final class WebServiceComponentMBean_CachingStub implements CachingStub, WebServiceComponentMBean, NotificationListener, Serializable {

	/**
	 * WebServiceComponentMBean object that this caching stub wraps.
	 * @serial
	 */
	private WebServiceComponentMBean delegate;
	
	/** Constructor
	 *
	 * @param wsc the WebServiceComponentMBean object to delegate to
	 * @param server a weblogic.management.RemoteMBeanServer object representing the remote VM
	 */
	public WebServiceComponentMBean_CachingStub(WebServiceComponentMBean wsc, RemoteMBeanServer server) {
		delegate = wsc;
		// The null filter and null handback mean every notification the delegate sends reaches
		// handleNotification, and that is the only place the caches are cleared. Without this
		// registration, a value cached once would be returned for the life of the stub. A null wsc
		// makes this line throw NullPointerException, so no stub is ever built without a delegate.
		delegate.addNotificationListener(this,null,null);
	}

	// Attributes
	private ApplicationMBean application;
	
	/** caching flag for application attribute **/
	private boolean applicationIsCached = false;	

	/**
	 * Each cached attribute is a value field paired with an IsCached flag. The flag alone decides
	 * whether the delegate is asked, because null, false and 0 are real values that could not
	 * otherwise be told apart from "not fetched yet". All flags start false, so the first read of
	 * each attribute always goes to the delegate.
	 */
	private TargetMBean[] targets;
	
	/** caching flag for targets attribute **/
	private boolean targetsIsCached = false;	

	private TargetMBean[] activatedTargets;
	
	/** caching flag for activatedTargets attribute **/
	private boolean activatedTargetsIsCached = false;	

	private String type;
	
	/** caching flag for type attribute **/
	private boolean typeIsCached = false;	

	private String[] servlets;
	
	/** caching flag for servlets attribute **/
	private boolean servletsIsCached = false;	

	private String[] indexFiles;
	
	/** caching flag for indexFiles attribute **/
	private boolean indexFilesIsCached = false;	

	private boolean debugEnabled;
	
	/** caching flag for debugEnabled attribute **/
	private boolean debugEnabledIsCached = false;	

	private int sessionTimeoutSecs;
	
	/** caching flag for sessionTimeoutSecs attribute **/
	private boolean sessionTimeoutSecsIsCached = false;	

	private int sessionInvalidationIntervalSecs;
	
	/** caching flag for sessionInvalidationIntervalSecs attribute **/
	private boolean sessionInvalidationIntervalSecsIsCached = false;	

	private Set setFields;
	
	/** caching flag for setFields attribute **/
	private boolean setFieldsIsCached = false;	

	private String contextPath;
	
	/** caching flag for contextPath attribute **/
	private boolean contextPathIsCached = false;	

	private String defaultServlet;
	
	/** caching flag for defaultServlet attribute **/
	private boolean defaultServletIsCached = false;	

	private Map mimeTypes;
	
	/** caching flag for mimeTypes attribute **/
	private boolean mimeTypesIsCached = false;	

	private String mimeTypeDefault;
	
	/** caching flag for mimeTypeDefault attribute **/
	private boolean mimeTypeDefaultIsCached = false;	

	private String documentRoot;
	
	/** caching flag for documentRoot attribute **/
	private boolean documentRootIsCached = false;	

	private boolean cleanupSessionFilesEnabled;
	
	/** caching flag for cleanupSessionFilesEnabled attribute **/
	private boolean cleanupSessionFilesEnabledIsCached = false;	

	private boolean indexDirectoryEnabled;
	
	/** caching flag for indexDirectoryEnabled attribute **/
	private boolean indexDirectoryEnabledIsCached = false;	

	private String sessionCookieDomain;
	
	/** caching flag for sessionCookieDomain attribute **/
	private boolean sessionCookieDomainIsCached = false;	

	private int sessionCookieMaxAgeSecs;
	
	/** caching flag for sessionCookieMaxAgeSecs attribute **/
	private boolean sessionCookieMaxAgeSecsIsCached = false;	

	private String sessionCookieName;
	
	/** caching flag for sessionCookieName attribute **/
	private boolean sessionCookieNameIsCached = false;	

	private String sessionCookiePath;
	
	/** caching flag for sessionCookiePath attribute **/
	private boolean sessionCookiePathIsCached = false;	

	private int sessionIDLength;
	
	/** caching flag for sessionIDLength attribute **/
	private boolean sessionIDLengthIsCached = false;	

	private boolean sessionTrackingEnabled;
	
	/** caching flag for sessionTrackingEnabled attribute **/
	private boolean sessionTrackingEnabledIsCached = false;	

	private boolean sessionMonitoringEnabled;
	
	/** caching flag for sessionMonitoringEnabled attribute **/
	private boolean sessionMonitoringEnabledIsCached = false;	

	private String sessionMainAttribute;
	
	/** caching flag for sessionMainAttribute attribute **/
	private boolean sessionMainAttributeIsCached = false;	

	private String sessionPersistentStoreDir;
	
	/** caching flag for sessionPersistentStoreDir attribute **/
	private boolean sessionPersistentStoreDirIsCached = false;	

	private String sessionPersistentStoreType;
	
	/** caching flag for sessionPersistentStoreType attribute **/
	private boolean sessionPersistentStoreTypeIsCached = false;	

	private String sessionPersistentStoreTable;
	
	/** caching flag for sessionPersistentStoreTable attribute **/
	private boolean sessionPersistentStoreTableIsCached = false;	

	private String sessionPersistentStorePool;
	
	/** caching flag for sessionPersistentStorePool attribute **/
	private boolean sessionPersistentStorePoolIsCached = false;	

	private String sessionPersistentStoreCookieName;
	
	/** caching flag for sessionPersistentStoreCookieName attribute **/
	private boolean sessionPersistentStoreCookieNameIsCached = false;	

	private boolean sessionPersistentStoreShared;
	
	/** caching flag for sessionPersistentStoreShared attribute **/
	private boolean sessionPersistentStoreSharedIsCached = false;	

	private int sessionSwapIntervalSecs;
	
	/** caching flag for sessionSwapIntervalSecs attribute **/
	private boolean sessionSwapIntervalSecsIsCached = false;	

	private int sessionCacheSize;
	
	/** caching flag for sessionCacheSize attribute **/
	private boolean sessionCacheSizeIsCached = false;	

	private int sessionJDBCConnectionTimeoutSecs;
	
	/** caching flag for sessionJDBCConnectionTimeoutSecs attribute **/
	private boolean sessionJDBCConnectionTimeoutSecsIsCached = false;	

	private boolean sessionDebuggable;
	
	/** caching flag for sessionDebuggable attribute **/
	private boolean sessionDebuggableIsCached = false;	

	private boolean sessionURLRewritingEnabled;
	
	/** caching flag for sessionURLRewritingEnabled attribute **/
	private boolean sessionURLRewritingEnabledIsCached = false;	

	private boolean sessionCookiesEnabled;
	
	/** caching flag for sessionCookiesEnabled attribute **/
	private boolean sessionCookiesEnabledIsCached = false;	

	private String sessionCookieComment;
	
	/** caching flag for sessionCookieComment attribute **/
	private boolean sessionCookieCommentIsCached = false;	

	private int singleThreadedServletPoolSize;
	
	/** caching flag for singleThreadedServletPoolSize attribute **/
	private boolean singleThreadedServletPoolSizeIsCached = false;	

	private WebServerMBean[] webServers;
	
	/** caching flag for webServers attribute **/
	private boolean webServersIsCached = false;	

	private boolean servletExtensionCaseSensitive;
	
	/** caching flag for servletExtensionCaseSensitive attribute **/
	private boolean servletExtensionCaseSensitiveIsCached = false;	

	private String name;
	
	/** caching flag for name attribute **/
	private boolean nameIsCached = false;	

	private WebAppComponentRuntimeMBean webAppComponentRuntime;
	
	/** caching flag for webAppComponentRuntime attribute **/
	private boolean webAppComponentRuntimeIsCached = false;	

	private boolean persistenceEnabled;
	
	/** caching flag for persistenceEnabled attribute **/
	private boolean persistenceEnabledIsCached = false;	

	private String authRealmName;
	
	/** caching flag for authRealmName attribute **/
	private boolean authRealmNameIsCached = false;	

	private String authFilter;
	
	/** caching flag for authFilter attribute **/
	private boolean authFilterIsCached = false;	

	private WebDescriptorMBean webDescriptor;
	
	/** caching flag for webDescriptor attribute **/
	private boolean webDescriptorIsCached = false;	

	private String uRI;
	
	/** caching flag for uRI attribute **/
	private boolean uRIIsCached = false;	

	private boolean registered;
	
	/** caching flag for registered attribute **/
	private boolean registeredIsCached = false;	

	private String notes;
	
	/** caching flag for notes attribute **/
	private boolean notesIsCached = false;	

	private String servletClasspath;
	
	/** caching flag for servletClasspath attribute **/
	private boolean servletClasspathIsCached = false;	

	private int deploymentOrder;
	
	/** caching flag for deploymentOrder attribute **/
	private boolean deploymentOrderIsCached = false;	

	private boolean preferWebInfClasses;
	
	/** caching flag for preferWebInfClasses attribute **/
	private boolean preferWebInfClassesIsCached = false;	

	private VirtualHostMBean[] virtualHosts;
	
	/** caching flag for virtualHosts attribute **/
	private boolean virtualHostsIsCached = false;	

	private int servletReloadCheckSecs;
	
	/** caching flag for servletReloadCheckSecs attribute **/
	private boolean servletReloadCheckSecsIsCached = false;	

	private WebLogicObjectName objectName;
	
	/** caching flag for objectName attribute **/
	private boolean objectNameIsCached = false;	

	private MBeanInfo mBeanInfo;
	
	/** caching flag for mBeanInfo attribute **/
	private boolean mBeanInfoIsCached = false;	

	private boolean cachingDisabled;
	
	/** caching flag for cachingDisabled attribute **/
	private boolean cachingDisabledIsCached = false;	

	private WebLogicMBean parent;
	
	/** caching flag for parent attribute **/
	private boolean parentIsCached = false;	

	private MBeanNotificationInfo[] notificationInfo;
	
	/** caching flag for notificationInfo attribute **/
	private boolean notificationInfoIsCached = false;	

	
	// Methods
	

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a boolean object containing the results of invoking 
	 *         the activated method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#activated
	 */	
	public boolean activated(TargetMBean bean){
		return delegate.activated(bean);
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#addActivatedTarget
	 */	
	public void addActivatedTarget(TargetMBean bean){
		// The cached activatedTargets array is not updated here. getActivatedTargets keeps
		// returning its earlier array until an AttributeChangeNotification clears the flag.
		delegate.addActivatedTarget(bean);
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a boolean object containing the results of invoking 
	 *         the addIndexFile method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#addIndexFile
	 */	
	public boolean addIndexFile(String indexFile){
		// The cached indexFiles array is left as it was; only a change notification or
		// setIndexFiles replaces it.
		return delegate.addIndexFile(indexFile);
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#addLinkMbeanAttribute
	 */	
	public void addLinkMbeanAttribute(String attributeName, ObjectName linkName){
		delegate.addLinkMbeanAttribute(attributeName,linkName);
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#addNotificationListener
	 */	
	public void addNotificationListener(NotificationListener listener, NotificationFilter filter, Object handback)
				throws IllegalArgumentException{
		// Listeners are passed to the delegate, not kept by the stub, so they receive the
		// delegate's notifications directly.
		delegate.addNotificationListener(listener,filter,handback);
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a boolean object containing the results of invoking 
	 *         the addTarget method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#addTarget
	 */	
	public boolean addTarget(TargetMBean bean) throws InvalidAttributeValueException,
				DistributedManagementException{
		// Only the delegate changes. A targets array already cached stays in use until an
		// AttributeChangeNotification arrives, and exceptions from the delegate pass through
		// unchanged.
		return delegate.addTarget(bean);
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a boolean object containing the results of invoking 
	 *         the addVirtualHost method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#addVirtualHost
	 */	
	public boolean addVirtualHost(VirtualHostMBean bean)
				throws InvalidAttributeValueException,
				DistributedManagementException{
		// The cached virtualHosts array is not updated by this call.
		return delegate.addVirtualHost(bean);
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a boolean object containing the results of invoking 
	 *         the addWebServer method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#addWebServer
	 */	
	public boolean addWebServer(WebServerMBean bean)
				throws InvalidAttributeValueException,
				DistributedManagementException{
		// The cached webServers array is not updated by this call.
		return delegate.addWebServer(bean);
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a String object containing the results of invoking 
	 *         the deleteFile method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#deleteFile
	 */	
	public String deleteFile(String fileName){
		return delegate.deleteFile(fileName);
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a WebDescriptorMBean object containing the results of invoking 
	 *         the findOrCreateWebDescriptor method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#findOrCreateWebDescriptor
	 */	
	public WebDescriptorMBean findOrCreateWebDescriptor(){
		// The descriptor returned here is not stored in webDescriptor. A value cached earlier,
		// null included, stays until a change notification or setWebDescriptor replaces it.
		return delegate.findOrCreateWebDescriptor();
	}

	/**
	 * Gets the activatedTargets property of this JMX Bean stub.
	 *		
	 * @return the activatedTargets property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getActivatedTargets
	 */	
	public TargetMBean[] getActivatedTargets(){
		// The first call fetches from the delegate and later calls return the same array reference
		// without contacting it. Element changes made through that array by one caller are seen by
		// every later caller of this stub.
		if (!activatedTargetsIsCached){
			activatedTargets = delegate.getActivatedTargets();
			activatedTargetsIsCached = true;
		}
		return activatedTargets;
	}

	/**
	 * Gets the application property of this JMX Bean stub.
	 *		
	 * @return the application property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getApplication
	 */	
	public ApplicationMBean getApplication(){
		// A null result is cached like any other value, so a missing application does not cause a
		// repeat call until the next notification.
		if (!applicationIsCached){
			application = delegate.getApplication();
			applicationIsCached = true;
		}
		return application;
	}

	/**
	 * Gets the attribute property of this JMX Bean stub.
	 *		
	 * @return the attribute property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getAttribute
	 */	
	public Object getAttribute(String attributeName) throws AttributeNotFoundException,
		MBeanException, ReflectionException{
		// Never cached. Every call reaches the delegate, and the result does not fill the typed
		// fields used by the getters.
		return delegate.getAttribute(attributeName);
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a String object containing the results of invoking 
	 *         the getAttributeStringValue method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getAttributeStringValue
	 */	
	public String getAttributeStringValue(String attributeName){
		// Not cached; each call reaches the delegate.
		return delegate.getAttributeStringValue(attributeName);
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a AttributeList object containing the results of invoking 
	 *         the getAttributes method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getAttributes
	 */	
	public AttributeList getAttributes(String[] attributeNames){
		// Not cached, even for attribute names that have typed cached getters.
		return delegate.getAttributes(attributeNames);
	}

	/**
	 * Gets the authFilter property of this JMX Bean stub.
	 *		
	 * @return the authFilter property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getAuthFilter
	 */	
	public String getAuthFilter(){
		if (!authFilterIsCached){
			authFilter = delegate.getAuthFilter();
			authFilterIsCached = true;
		}
		return authFilter;
	}

	/**
	 * Gets the authRealmName property of this JMX Bean stub.
	 *		
	 * @return the authRealmName property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getAuthRealmName
	 */	
	public String getAuthRealmName(){
		if (!authRealmNameIsCached){
			authRealmName = delegate.getAuthRealmName();
			authRealmNameIsCached = true;
		}
		return authRealmName;
	}

	/**
	 * Gets the contextPath property of this JMX Bean stub.
	 *		
	 * @return the contextPath property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getContextPath
	 */	
	public String getContextPath(){
		if (!contextPathIsCached){
			contextPath = delegate.getContextPath();
			contextPathIsCached = true;
		}
		return contextPath;
	}

	/**
	 * Gets the defaultServlet property of this JMX Bean stub.
	 *		
	 * @return the defaultServlet property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getDefaultServlet
	 */	
	public String getDefaultServlet(){
		if (!defaultServletIsCached){
			defaultServlet = delegate.getDefaultServlet();
			defaultServletIsCached = true;
		}
		return defaultServlet;
	}

	/**
	 * Gets the delegate wrapped by this caching stub.
	 *		
	 * @return the delegate for this JMX bean stub.
	 */	
	public WebLogicMBean getDelegate(){
		// This is the object every call is forwarded to, typed only as WebLogicMBean. Calls made
		// on it directly bypass this stub's cache.
		return delegate;
	}

	/**
	 * Gets the deploymentOrder property of this JMX Bean stub.
	 *		
	 * @return the deploymentOrder property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getDeploymentOrder
	 */	
	public int getDeploymentOrder(){
		// The flag is what marks 0 as fetched; the value alone could not show that.
		if (!deploymentOrderIsCached){
			deploymentOrder = delegate.getDeploymentOrder();
			deploymentOrderIsCached = true;
		}
		return deploymentOrder;
	}

	/**
	 * Gets the documentRoot property of this JMX Bean stub.
	 *		
	 * @return the documentRoot property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getDocumentRoot
	 */	
	public String getDocumentRoot(){
		if (!documentRootIsCached){
			documentRoot = delegate.getDocumentRoot();
			documentRootIsCached = true;
		}
		return documentRoot;
	}

	/**
	 * Gets the indexFiles property of this JMX Bean stub.
	 *		
	 * @return the indexFiles property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getIndexFiles
	 */	
	public String[] getIndexFiles(){
		// Returns one shared array reference until the next change notification or setIndexFiles.
		if (!indexFilesIsCached){
			indexFiles = delegate.getIndexFiles();
			indexFilesIsCached = true;
		}
		return indexFiles;
	}

	/**
	 * Gets the mBeanInfo property of this JMX Bean stub.
	 *		
	 * @return the mBeanInfo property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getMBeanInfo
	 */	
	public MBeanInfo getMBeanInfo(){
		// MBeanInfo is fetched once and then dropped on every attribute change notification,
		// whichever attribute changed.
		if (!mBeanInfoIsCached){
			mBeanInfo = delegate.getMBeanInfo();
			mBeanInfoIsCached = true;
		}
		return mBeanInfo;
	}

	/**
	 * Gets the mimeTypeDefault property of this JMX Bean stub.
	 *		
	 * @return the mimeTypeDefault property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getMimeTypeDefault
	 */	
	public String getMimeTypeDefault(){
		if (!mimeTypeDefaultIsCached){
			mimeTypeDefault = delegate.getMimeTypeDefault();
			mimeTypeDefaultIsCached = true;
		}
		return mimeTypeDefault;
	}

	/**
	 * Gets the mimeTypes property of this JMX Bean stub.
	 *		
	 * @return the mimeTypes property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getMimeTypes
	 */	
	public Map getMimeTypes(){
		// The same Map reference is returned on every call until the flag is cleared. Changes a
		// caller makes to it are visible to later callers.
		if (!mimeTypesIsCached){
			mimeTypes = delegate.getMimeTypes();
			mimeTypesIsCached = true;
		}
		return mimeTypes;
	}

	/**
	 * Gets the name property of this JMX Bean stub.
	 *		
	 * @return the name property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getName
	 */	
	public String getName(){
		if (!nameIsCached){
			name = delegate.getName();
			nameIsCached = true;
		}
		return name;
	}

	/**
	 * Gets the notes property of this JMX Bean stub.
	 *		
	 * @return the notes property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getNotes
	 */	
	public String getNotes(){
		if (!notesIsCached){
			notes = delegate.getNotes();
			notesIsCached = true;
		}
		return notes;
	}

	/**
	 * Gets the notificationInfo property of this JMX Bean stub.
	 *		
	 * @return the notificationInfo property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getNotificationInfo
	 */	
	public MBeanNotificationInfo[] getNotificationInfo(){
		// Cached the same way as MBeanInfo and cleared by the same notifications.
		if (!notificationInfoIsCached){
			notificationInfo = delegate.getNotificationInfo();
			notificationInfoIsCached = true;
		}
		return notificationInfo;
	}

	/**
	 * Gets the objectName property of this JMX Bean stub.
	 *		
	 * @return the objectName property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getObjectName
	 */	
	public WebLogicObjectName getObjectName(){
		// The object name is cached too and is re-read after any attribute change notification.
		if (!objectNameIsCached){
			objectName = delegate.getObjectName();
			objectNameIsCached = true;
		}
		return objectName;
	}

	/**
	 * Gets the parent property of this JMX Bean stub.
	 *		
	 * @return the parent property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getParent
	 */	
	public WebLogicMBean getParent(){
		// A null parent is cached as well; the flag, not the value, prevents the repeat call.
		if (!parentIsCached){
			parent = delegate.getParent();
			parentIsCached = true;
		}
		return parent;
	}

	/**
	 * Gets the servletClasspath property of this JMX Bean stub.
	 *		
	 * @return the servletClasspath property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getServletClasspath
	 */	
	public String getServletClasspath(){
		if (!servletClasspathIsCached){
			servletClasspath = delegate.getServletClasspath();
			servletClasspathIsCached = true;
		}
		return servletClasspath;
	}

	/**
	 * Gets the servletReloadCheckSecs property of this JMX Bean stub.
	 *		
	 * @return the servletReloadCheckSecs property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getServletReloadCheckSecs
	 */	
	public int getServletReloadCheckSecs(){
		if (!servletReloadCheckSecsIsCached){
			servletReloadCheckSecs = delegate.getServletReloadCheckSecs();
			servletReloadCheckSecsIsCached = true;
		}
		return servletReloadCheckSecs;
	}

	/**
	 * Gets the servlets property of this JMX Bean stub.
	 *		
	 * @return the servlets property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getServlets
	 */	
	public String[] getServlets(){
		// Returns one shared array reference until the next change notification. No setter for
		// servlets exists in this class, so only a notification refreshes it.
		if (!servletsIsCached){
			servlets = delegate.getServlets();
			servletsIsCached = true;
		}
		return servlets;
	}

	/**
	 * Gets the sessionCacheSize property of this JMX Bean stub.
	 *		
	 * @return the sessionCacheSize property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getSessionCacheSize
	 */	
	public int getSessionCacheSize(){
		if (!sessionCacheSizeIsCached){
			sessionCacheSize = delegate.getSessionCacheSize();
			sessionCacheSizeIsCached = true;
		}
		return sessionCacheSize;
	}

	/**
	 * Gets the sessionCookieComment property of this JMX Bean stub.
	 *		
	 * @return the sessionCookieComment property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getSessionCookieComment
	 */	
	public String getSessionCookieComment(){
		if (!sessionCookieCommentIsCached){
			sessionCookieComment = delegate.getSessionCookieComment();
			sessionCookieCommentIsCached = true;
		}
		return sessionCookieComment;
	}

	/**
	 * Gets the sessionCookieDomain property of this JMX Bean stub.
	 *		
	 * @return the sessionCookieDomain property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getSessionCookieDomain
	 */	
	public String getSessionCookieDomain(){
		if (!sessionCookieDomainIsCached){
			sessionCookieDomain = delegate.getSessionCookieDomain();
			sessionCookieDomainIsCached = true;
		}
		return sessionCookieDomain;
	}

	/**
	 * Gets the sessionCookieMaxAgeSecs property of this JMX Bean stub.
	 *		
	 * @return the sessionCookieMaxAgeSecs property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getSessionCookieMaxAgeSecs
	 */	
	public int getSessionCookieMaxAgeSecs(){
		if (!sessionCookieMaxAgeSecsIsCached){
			sessionCookieMaxAgeSecs = delegate.getSessionCookieMaxAgeSecs();
			sessionCookieMaxAgeSecsIsCached = true;
		}
		return sessionCookieMaxAgeSecs;
	}

	/**
	 * Gets the sessionCookieName property of this JMX Bean stub.
	 *		
	 * @return the sessionCookieName property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getSessionCookieName
	 */	
	public String getSessionCookieName(){
		if (!sessionCookieNameIsCached){
			sessionCookieName = delegate.getSessionCookieName();
			sessionCookieNameIsCached = true;
		}
		return sessionCookieName;
	}

	/**
	 * Gets the sessionCookiePath property of this JMX Bean stub.
	 *		
	 * @return the sessionCookiePath property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getSessionCookiePath
	 */	
	public String getSessionCookiePath(){
		if (!sessionCookiePathIsCached){
			sessionCookiePath = delegate.getSessionCookiePath();
			sessionCookiePathIsCached = true;
		}
		return sessionCookiePath;
	}

	/**
	 * Gets the sessionIDLength property of this JMX Bean stub.
	 *		
	 * @return the sessionIDLength property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getSessionIDLength
	 */	
	public int getSessionIDLength(){
		if (!sessionIDLengthIsCached){
			sessionIDLength = delegate.getSessionIDLength();
			sessionIDLengthIsCached = true;
		}
		return sessionIDLength;
	}

	/**
	 * Gets the sessionInvalidationIntervalSecs property of this JMX Bean stub.
	 *		
	 * @return the sessionInvalidationIntervalSecs property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getSessionInvalidationIntervalSecs
	 */	
	public int getSessionInvalidationIntervalSecs(){
		if (!sessionInvalidationIntervalSecsIsCached){
			sessionInvalidationIntervalSecs = delegate.getSessionInvalidationIntervalSecs();
			sessionInvalidationIntervalSecsIsCached = true;
		}
		return sessionInvalidationIntervalSecs;
	}

	/**
	 * Gets the sessionJDBCConnectionTimeoutSecs property of this JMX Bean stub.
	 *		
	 * @return the sessionJDBCConnectionTimeoutSecs property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getSessionJDBCConnectionTimeoutSecs
	 */	
	public int getSessionJDBCConnectionTimeoutSecs(){
		if (!sessionJDBCConnectionTimeoutSecsIsCached){
			sessionJDBCConnectionTimeoutSecs = delegate.getSessionJDBCConnectionTimeoutSecs();
			sessionJDBCConnectionTimeoutSecsIsCached = true;
		}
		return sessionJDBCConnectionTimeoutSecs;
	}

	/**
	 * Gets the sessionMainAttribute property of this JMX Bean stub.
	 *		
	 * @return the sessionMainAttribute property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getSessionMainAttribute
	 */	
	public String getSessionMainAttribute(){
		if (!sessionMainAttributeIsCached){
			sessionMainAttribute = delegate.getSessionMainAttribute();
			sessionMainAttributeIsCached = true;
		}
		return sessionMainAttribute;
	}

	/**
	 * Gets the sessionPersistentStoreCookieName property of this JMX Bean stub.
	 *		
	 * @return the sessionPersistentStoreCookieName property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getSessionPersistentStoreCookieName
	 */	
	public String getSessionPersistentStoreCookieName(){
		if (!sessionPersistentStoreCookieNameIsCached){
			sessionPersistentStoreCookieName = delegate.getSessionPersistentStoreCookieName();
			sessionPersistentStoreCookieNameIsCached = true;
		}
		return sessionPersistentStoreCookieName;
	}

	/**
	 * Gets the sessionPersistentStoreDir property of this JMX Bean stub.
	 *		
	 * @return the sessionPersistentStoreDir property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getSessionPersistentStoreDir
	 */	
	public String getSessionPersistentStoreDir(){
		if (!sessionPersistentStoreDirIsCached){
			sessionPersistentStoreDir = delegate.getSessionPersistentStoreDir();
			sessionPersistentStoreDirIsCached = true;
		}
		return sessionPersistentStoreDir;
	}

	/**
	 * Gets the sessionPersistentStorePool property of this JMX Bean stub.
	 *		
	 * @return the sessionPersistentStorePool property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getSessionPersistentStorePool
	 */	
	public String getSessionPersistentStorePool(){
		if (!sessionPersistentStorePoolIsCached){
			sessionPersistentStorePool = delegate.getSessionPersistentStorePool();
			sessionPersistentStorePoolIsCached = true;
		}
		return sessionPersistentStorePool;
	}

	/**
	 * Gets the sessionPersistentStoreTable property of this JMX Bean stub.
	 *		
	 * @return the sessionPersistentStoreTable property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getSessionPersistentStoreTable
	 */	
	public String getSessionPersistentStoreTable(){
		if (!sessionPersistentStoreTableIsCached){
			sessionPersistentStoreTable = delegate.getSessionPersistentStoreTable();
			sessionPersistentStoreTableIsCached = true;
		}
		return sessionPersistentStoreTable;
	}

	/**
	 * Gets the sessionPersistentStoreType property of this JMX Bean stub.
	 *		
	 * @return the sessionPersistentStoreType property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getSessionPersistentStoreType
	 */	
	public String getSessionPersistentStoreType(){
		if (!sessionPersistentStoreTypeIsCached){
			sessionPersistentStoreType = delegate.getSessionPersistentStoreType();
			sessionPersistentStoreTypeIsCached = true;
		}
		return sessionPersistentStoreType;
	}

	/**
	 * Gets the sessionSwapIntervalSecs property of this JMX Bean stub.
	 *		
	 * @return the sessionSwapIntervalSecs property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getSessionSwapIntervalSecs
	 */	
	public int getSessionSwapIntervalSecs(){
		if (!sessionSwapIntervalSecsIsCached){
			sessionSwapIntervalSecs = delegate.getSessionSwapIntervalSecs();
			sessionSwapIntervalSecsIsCached = true;
		}
		return sessionSwapIntervalSecs;
	}

	/**
	 * Gets the sessionTimeoutSecs property of this JMX Bean stub.
	 *		
	 * @return the sessionTimeoutSecs property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getSessionTimeoutSecs
	 */	
	public int getSessionTimeoutSecs(){
		// 0 is cached like any other int, because the flag rather than the value records the
		// fetch.
		if (!sessionTimeoutSecsIsCached){
			sessionTimeoutSecs = delegate.getSessionTimeoutSecs();
			sessionTimeoutSecsIsCached = true;
		}
		return sessionTimeoutSecs;
	}

	/**
	 * Gets the setFields property of this JMX Bean stub.
	 *		
	 * @return the setFields property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getSetFields
	 */	
	public Set getSetFields(){
		// The same Set reference is returned on every call until the flag is cleared.
		if (!setFieldsIsCached){
			setFields = delegate.getSetFields();
			setFieldsIsCached = true;
		}
		return setFields;
	}

	/**
	 * Gets the singleThreadedServletPoolSize property of this JMX Bean stub.
	 *		
	 * @return the singleThreadedServletPoolSize property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getSingleThreadedServletPoolSize
	 */	
	public int getSingleThreadedServletPoolSize(){
		if (!singleThreadedServletPoolSizeIsCached){
			singleThreadedServletPoolSize = delegate.getSingleThreadedServletPoolSize();
			singleThreadedServletPoolSizeIsCached = true;
		}
		return singleThreadedServletPoolSize;
	}

	/**
	 * Gets the targets property of this JMX Bean stub.
	 *		
	 * @return the targets property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getTargets
	 */	
	public TargetMBean[] getTargets(){
		// Returns one shared array reference until a change notification or setTargets.
		if (!targetsIsCached){
			targets = delegate.getTargets();
			targetsIsCached = true;
		}
		return targets;
	}

	/**
	 * Gets the type property of this JMX Bean stub.
	 *		
	 * @return the type property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getType
	 */	
	public String getType(){
		if (!typeIsCached){
			type = delegate.getType();
			typeIsCached = true;
		}
		return type;
	}

	/**
	 * Gets the uRI property of this JMX Bean stub.
	 *		
	 * @return the uRI property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getURI
	 */	
	public String getURI(){
		if (!uRIIsCached){
			uRI = delegate.getURI();
			uRIIsCached = true;
		}
		return uRI;
	}

	/**
	 * Gets the virtualHosts property of this JMX Bean stub.
	 *		
	 * @return the virtualHosts property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getVirtualHosts
	 */	
	public VirtualHostMBean[] getVirtualHosts(){
		// Returns one shared array reference until a change notification or setVirtualHosts.
		if (!virtualHostsIsCached){
			virtualHosts = delegate.getVirtualHosts();
			virtualHostsIsCached = true;
		}
		return virtualHosts;
	}

	/**
	 * Gets the webAppComponentRuntime property of this JMX Bean stub.
	 *		
	 * @return the webAppComponentRuntime property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getWebAppComponentRuntime
	 */	
	public WebAppComponentRuntimeMBean getWebAppComponentRuntime(){
		if (!webAppComponentRuntimeIsCached){
			webAppComponentRuntime = delegate.getWebAppComponentRuntime();
			webAppComponentRuntimeIsCached = true;
		}
		return webAppComponentRuntime;
	}

	/**
	 * Gets the webDescriptor property of this JMX Bean stub.
	 *		
	 * @return the webDescriptor property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getWebDescriptor
	 */	
	public WebDescriptorMBean getWebDescriptor(){
		if (!webDescriptorIsCached){
			webDescriptor = delegate.getWebDescriptor();
			webDescriptorIsCached = true;
		}
		return webDescriptor;
	}

	/**
	 * Gets the webServers property of this JMX Bean stub.
	 *		
	 * @return the webServers property for this JMX bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getWebServers
	 */	
	public WebServerMBean[] getWebServers(){
		// Returns one shared array reference until a change notification or setWebServers.
		if (!webServersIsCached){
			webServers = delegate.getWebServers();
			webServersIsCached = true;
		}
		return webServers;
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a Element object containing the results of invoking 
	 *         the getXml method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getXml
	 */	
	public Element getXml(Document document){
		return delegate.getXml(document);
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a Element object containing the results of invoking 
	 *         the getXmlConverter method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#getXmlConverter
	 */	
	public Element getXmlConverter(Document document){
		return delegate.getXmlConverter(document);
	}

	/**
	 * Invalidates every cached attribute when the delegate reports an
	 * attribute change.
	 */	
	public void handleNotification(Notification notification, Object handback){
		// Only AttributeChangeNotification, including its subclasses, clears the caches. Any other
		// notification type leaves every cached value as it is. The handback is not used.
		if (notification instanceof AttributeChangeNotification) {
			// Every flag is reset, not only the one for the attribute the notification names. A
			// change to any single attribute therefore sends the next read of every attribute back
			// to the delegate. The old values stay in their fields but are never returned, because
			// each getter checks its flag first. A newly added cached attribute must get its flag
			// reset here too, or it will never be refreshed.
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
			uRIIsCached = false;
			virtualHostsIsCached = false;
			webAppComponentRuntimeIsCached = false;
			webDescriptorIsCached = false;
			webServersIsCached = false;

		}
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a Object object containing the results of invoking 
	 *         the invoke method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#invoke
	 */	
	public Object invoke(String operationName, Object[] params, String[] signature)
				throws MBeanException, ReflectionException{
		// Operations run on the delegate directly. Their effect on attributes shows in the cached
		// getters only once the delegate sends an AttributeChangeNotification.
		return delegate.invoke(operationName,params,signature);
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a boolean object containing the results of invoking 
	 *         the isCachingDisabled method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#isCachingDisabled
	 */	
	public boolean isCachingDisabled(){
		// cachingDisabled is cached like any other attribute, and none of the other getters
		// consult it, so they cache whatever its value.
		if (!cachingDisabledIsCached){
			cachingDisabled = delegate.isCachingDisabled();
			cachingDisabledIsCached = true;
		}
		return cachingDisabled;
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a boolean object containing the results of invoking 
	 *         the isCleanupSessionFilesEnabled method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#isCleanupSessionFilesEnabled
	 */	
	public boolean isCleanupSessionFilesEnabled(){
		if (!cleanupSessionFilesEnabledIsCached){
			cleanupSessionFilesEnabled = delegate.isCleanupSessionFilesEnabled();
			cleanupSessionFilesEnabledIsCached = true;
		}
		return cleanupSessionFilesEnabled;
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a boolean object containing the results of invoking 
	 *         the isDebugEnabled method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#isDebugEnabled
	 */	
	public boolean isDebugEnabled(){
		// false is both the field default and a real value, so only debugEnabledIsCached shows
		// whether the delegate was asked.
		if (!debugEnabledIsCached){
			debugEnabled = delegate.isDebugEnabled();
			debugEnabledIsCached = true;
		}
		return debugEnabled;
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a boolean object containing the results of invoking 
	 *         the isIndexDirectoryEnabled method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#isIndexDirectoryEnabled
	 */	
	public boolean isIndexDirectoryEnabled(){
		if (!indexDirectoryEnabledIsCached){
			indexDirectoryEnabled = delegate.isIndexDirectoryEnabled();
			indexDirectoryEnabledIsCached = true;
		}
		return indexDirectoryEnabled;
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a boolean object containing the results of invoking 
	 *         the isPersistenceEnabled method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#isPersistenceEnabled
	 */	
	public boolean isPersistenceEnabled(){
		if (!persistenceEnabledIsCached){
			persistenceEnabled = delegate.isPersistenceEnabled();
			persistenceEnabledIsCached = true;
		}
		return persistenceEnabled;
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a boolean object containing the results of invoking 
	 *         the isPreferWebInfClasses method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#isPreferWebInfClasses
	 */	
	public boolean isPreferWebInfClasses(){
		if (!preferWebInfClassesIsCached){
			preferWebInfClasses = delegate.isPreferWebInfClasses();
			preferWebInfClassesIsCached = true;
		}
		return preferWebInfClasses;
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a boolean object containing the results of invoking 
	 *         the isRegistered method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#isRegistered
	 */	
	public boolean isRegistered(){
		// The registered state is cached like the others. It is re-read only after an attribute
		// change notification, not on registration callbacks passing through this stub.
		if (!registeredIsCached){
			registered = delegate.isRegistered();
			registeredIsCached = true;
		}
		return registered;
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a boolean object containing the results of invoking 
	 *         the isServletExtensionCaseSensitive method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#isServletExtensionCaseSensitive
	 */	
	public boolean isServletExtensionCaseSensitive(){
		if (!servletExtensionCaseSensitiveIsCached){
			servletExtensionCaseSensitive = delegate.isServletExtensionCaseSensitive();
			servletExtensionCaseSensitiveIsCached = true;
		}
		return servletExtensionCaseSensitive;
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a boolean object containing the results of invoking 
	 *         the isSessionCookiesEnabled method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#isSessionCookiesEnabled
	 */	
	public boolean isSessionCookiesEnabled(){
		if (!sessionCookiesEnabledIsCached){
			sessionCookiesEnabled = delegate.isSessionCookiesEnabled();
			sessionCookiesEnabledIsCached = true;
		}
		return sessionCookiesEnabled;
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a boolean object containing the results of invoking 
	 *         the isSessionDebuggable method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#isSessionDebuggable
	 */	
	public boolean isSessionDebuggable(){
		if (!sessionDebuggableIsCached){
			sessionDebuggable = delegate.isSessionDebuggable();
			sessionDebuggableIsCached = true;
		}
		return sessionDebuggable;
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a boolean object containing the results of invoking 
	 *         the isSessionMonitoringEnabled method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#isSessionMonitoringEnabled
	 */	
	public boolean isSessionMonitoringEnabled(){
		if (!sessionMonitoringEnabledIsCached){
			sessionMonitoringEnabled = delegate.isSessionMonitoringEnabled();
			sessionMonitoringEnabledIsCached = true;
		}
		return sessionMonitoringEnabled;
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a boolean object containing the results of invoking 
	 *         the isSessionPersistentStoreShared method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#isSessionPersistentStoreShared
	 */	
	public boolean isSessionPersistentStoreShared(){
		if (!sessionPersistentStoreSharedIsCached){
			sessionPersistentStoreShared = delegate.isSessionPersistentStoreShared();
			sessionPersistentStoreSharedIsCached = true;
		}
		return sessionPersistentStoreShared;
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a boolean object containing the results of invoking 
	 *         the isSessionTrackingEnabled method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#isSessionTrackingEnabled
	 */	
	public boolean isSessionTrackingEnabled(){
		if (!sessionTrackingEnabledIsCached){
			sessionTrackingEnabled = delegate.isSessionTrackingEnabled();
			sessionTrackingEnabledIsCached = true;
		}
		return sessionTrackingEnabled;
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a boolean object containing the results of invoking 
	 *         the isSessionURLRewritingEnabled method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#isSessionURLRewritingEnabled
	 */	
	public boolean isSessionURLRewritingEnabled(){
		if (!sessionURLRewritingEnabledIsCached){
			sessionURLRewritingEnabled = delegate.isSessionURLRewritingEnabled();
			sessionURLRewritingEnabledIsCached = true;
		}
		return sessionURLRewritingEnabled;
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#postDeregister
	 */	
	public void postDeregister(){
		delegate.postDeregister();
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#postRegister
	 */	
	public void postRegister(Boolean registrationDone){
		// Passed through; the cached registered flag is not touched here.
		delegate.postRegister(registrationDone);
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#preDeregister
	 */	
	public void preDeregister()
				throws Exception{
		// Any exception from the delegate propagates to the caller unchanged.
		delegate.preDeregister();
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a ObjectName object containing the results of invoking 
	 *         the preRegister method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#preRegister
	 */	
	public ObjectName preRegister(MBeanServer server,
				ObjectName beanName) throws Exception{
		// Whatever name the delegate returns is passed back, and any exception it throws
		// propagates unchanged. No cached field is involved.
		return delegate.preRegister(server,beanName);
	}

	/**
	 * Reads the single object that writeObject writes, in the same order.
	 */
	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
	{
		// Only the delegate is read back. Every IsCached flag keeps its default of false, so each
		// getter fetches afresh on first use. The cast throws ClassCastException if the stream
		// holds anything other than a WebServiceComponentMBean. Unlike the constructor, this does
		// not register the stub as a listener on the delegate.
		delegate = (WebServiceComponentMBean) stream.readObject();
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a String object containing the results of invoking 
	 *         the refresh method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#refresh
	 */	
	public String refresh(String first, String second){
		return delegate.refresh(first,second);
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#removeActivatedTarget
	 */	
	public void removeActivatedTarget(TargetMBean bean){
		// The cached activatedTargets array is not touched.
		delegate.removeActivatedTarget(bean);
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a boolean object containing the results of invoking 
	 *         the removeIndexFile method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#removeIndexFile
	 */	
	public boolean removeIndexFile(String indexFile){
		// As with addIndexFile, the cached indexFiles array is not touched.
		return delegate.removeIndexFile(indexFile);
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#removeNotificationListener
	 */	
	public void removeNotificationListener(NotificationListener listener)
				throws ListenerNotFoundException{
		// The listener is removed from the delegate. The stub itself was registered there by the
		// constructor, so passing the stub here would stop it from seeing change notifications.
		delegate.removeNotificationListener(listener);
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a boolean object containing the results of invoking 
	 *         the removeTarget method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#removeTarget
	 */	
	public boolean removeTarget(TargetMBean bean) throws InvalidAttributeValueException,
				DistributedManagementException{
		// Same as addTarget: the cached targets array is left untouched.
		return delegate.removeTarget(bean);
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a boolean object containing the results of invoking 
	 *         the removeVirtualHost method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#removeVirtualHost
	 */	
	public boolean removeVirtualHost(VirtualHostMBean bean)
				throws DistributedManagementException{
		// The cached virtualHosts array is not updated by this call.
		return delegate.removeVirtualHost(bean);
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a boolean object containing the results of invoking 
	 *         the removeWebServer method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#removeWebServer
	 */	
	public boolean removeWebServer(WebServerMBean bean)
				throws DistributedManagementException{
		// The cached webServers array is not updated by this call.
		return delegate.removeWebServer(bean);
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a String object containing the results of invoking 
	 *         the returnInternalPath method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#returnInternalPath
	 */	
	public String returnInternalPath(){
		return delegate.returnInternalPath();
	}

	/**
	 * Sets the activatedTargets property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setActivatedTargets
	 */
	public void setActivatedTargets(TargetMBean[] value){
		// The delegate is called first, so if it throws, the cached value and flag stay as they
		// were. After that the cache holds the caller's own array, not a value read back from the
		// delegate, and later getActivatedTargets calls return that same reference. If the
		// delegate delivers its change notification during the call above, the clearing happens
		// first, and the next two lines then re-cache this attribute.
		delegate.setActivatedTargets(value);
		activatedTargets = value;
		activatedTargetsIsCached = true;
	}

	/**
	 * Sets the application property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setApplication
	 */
	public void setApplication(ApplicationMBean value)
				throws InvalidAttributeValueException{
		// If the delegate rejects the value with InvalidAttributeValueException, the cached
		// application and flag are not changed.
		delegate.setApplication(value);
		application = value;
		applicationIsCached = true;
	}

	/**
	 * Sets the attribute property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setAttribute
	 */
	public void setAttribute(Attribute value) throws AttributeNotFoundException,
		InvalidAttributeValueException, MBeanException, ReflectionException{
		// This generic setter updates none of the typed cache fields. A cached value for the same
		// attribute keeps being returned until a notification clears it.
		delegate.setAttribute(value);
	}

	/**
	 * Invokes a method remotely on a JMX Bean via this stub's delegate.
	 *
	 * @return a AttributeList object containing the results of invoking 
	 *         the setAttributes method of an MBean via the RemoteMBeanServer.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setAttributes
	 */	
	public AttributeList setAttributes(AttributeList attributes){
		// Like setAttribute, this bypasses every cache field. The returned list is whatever the
		// delegate reports.
		return delegate.setAttributes(attributes);
	}

	/**
	 * Sets the authFilter property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setAuthFilter
	 */
	public void setAuthFilter(String value){
		delegate.setAuthFilter(value);
		authFilter = value;
		authFilterIsCached = true;
	}

	/**
	 * Sets the authRealmName property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setAuthRealmName
	 */
	public void setAuthRealmName(String value)
				throws InvalidAttributeValueException{
		delegate.setAuthRealmName(value);
		authRealmName = value;
		authRealmNameIsCached = true;
	}

	/**
	 * Sets the cleanupSessionFilesEnabled property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setCleanupSessionFilesEnabled
	 */
	public void setCleanupSessionFilesEnabled(boolean value){
		delegate.setCleanupSessionFilesEnabled(value);
		cleanupSessionFilesEnabled = value;
		cleanupSessionFilesEnabledIsCached = true;
	}

	/**
	 * Sets the contextPath property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setContextPath
	 */
	public void setContextPath(String value)
				throws InvalidAttributeValueException,
				DistributedManagementException{
		// Either exception from the delegate leaves the cached contextPath as it was. On success,
		// the stub returns the string passed in, not one read back.
		delegate.setContextPath(value);
		contextPath = value;
		contextPathIsCached = true;
	}

	/**
	 * Sets the debugEnabled property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setDebugEnabled
	 */
	public void setDebugEnabled(boolean value){
		delegate.setDebugEnabled(value);
		debugEnabled = value;
		debugEnabledIsCached = true;
	}

	/**
	 * Sets the defaultServlet property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setDefaultServlet
	 */
	public void setDefaultServlet(String value)
				throws InvalidAttributeValueException{
		delegate.setDefaultServlet(value);
		defaultServlet = value;
		defaultServletIsCached = true;
	}

	/**
	 * Sets the deploymentOrder property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setDeploymentOrder
	 */
	public void setDeploymentOrder(int value){
		delegate.setDeploymentOrder(value);
		deploymentOrder = value;
		deploymentOrderIsCached = true;
	}

	/**
	 * Sets the documentRoot property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setDocumentRoot
	 */
	public void setDocumentRoot(String value)
				throws InvalidAttributeValueException{
		delegate.setDocumentRoot(value);
		documentRoot = value;
		documentRootIsCached = true;
	}

	/**
	 * Sets the indexDirectoryEnabled property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setIndexDirectoryEnabled
	 */
	public void setIndexDirectoryEnabled(boolean value){
		delegate.setIndexDirectoryEnabled(value);
		indexDirectoryEnabled = value;
		indexDirectoryEnabledIsCached = true;
	}

	/**
	 * Sets the indexFiles property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setIndexFiles
	 */
	public void setIndexFiles(String[] value)
				throws InvalidAttributeValueException{
		// The caller's array becomes the cached value, so later changes to its elements show
		// through getIndexFiles.
		delegate.setIndexFiles(value);
		indexFiles = value;
		indexFilesIsCached = true;
	}

	/**
	 * Sets the mimeTypeDefault property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setMimeTypeDefault
	 */
	public void setMimeTypeDefault(String value)
				throws InvalidAttributeValueException{
		delegate.setMimeTypeDefault(value);
		mimeTypeDefault = value;
		mimeTypeDefaultIsCached = true;
	}

	/**
	 * Sets the mimeTypes property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setMimeTypes
	 */
	public void setMimeTypes(Map value) throws InvalidAttributeValueException{
		// The caller's Map is cached by reference, so later changes to it show through
		// getMimeTypes.
		delegate.setMimeTypes(value);
		mimeTypes = value;
		mimeTypesIsCached = true;
	}

	/**
	 * Sets the name property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setName
	 */
	public void setName(String value) throws InvalidAttributeValueException,
				ManagementException{
		// Only name is re-cached. A cached objectName is left as it was until a notification
		// clears it.
		delegate.setName(value);
		name = value;
		nameIsCached = true;
	}

	/**
	 * Sets the notes property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setNotes
	 */
	public void setNotes(String value) throws InvalidAttributeValueException,
				DistributedManagementException{
		delegate.setNotes(value);
		notes = value;
		notesIsCached = true;
	}

	/**
	 * Sets the parent property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setParent
	 */
	public void setParent(WebLogicMBean value) throws ConfigurationException{
		// If the delegate throws ConfigurationException, the cached parent is not changed.
		delegate.setParent(value);
		parent = value;
		parentIsCached = true;
	}

	/**
	 * Sets the persistenceEnabled property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setPersistenceEnabled
	 */
	public void setPersistenceEnabled(boolean value){
		delegate.setPersistenceEnabled(value);
		persistenceEnabled = value;
		persistenceEnabledIsCached = true;
	}

	/**
	 * Sets the preferWebInfClasses property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setPreferWebInfClasses
	 */
	public void setPreferWebInfClasses(boolean value){
		delegate.setPreferWebInfClasses(value);
		preferWebInfClasses = value;
		preferWebInfClassesIsCached = true;
	}

	/**
	 * Sets the servletClasspath property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setServletClasspath
	 */
	public void setServletClasspath(String value)
				throws InvalidAttributeValueException{
		delegate.setServletClasspath(value);
		servletClasspath = value;
		servletClasspathIsCached = true;
	}

	/**
	 * Sets the servletExtensionCaseSensitive property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setServletExtensionCaseSensitive
	 */
	public void setServletExtensionCaseSensitive(boolean value){
		delegate.setServletExtensionCaseSensitive(value);
		servletExtensionCaseSensitive = value;
		servletExtensionCaseSensitiveIsCached = true;
	}

	/**
	 * Sets the servletReloadCheckSecs property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setServletReloadCheckSecs
	 */
	public void setServletReloadCheckSecs(int value)
				throws InvalidAttributeValueException{
		delegate.setServletReloadCheckSecs(value);
		servletReloadCheckSecs = value;
		servletReloadCheckSecsIsCached = true;
	}

	/**
	 * Sets the sessionCacheSize property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setSessionCacheSize
	 */
	public void setSessionCacheSize(int value)
				throws InvalidAttributeValueException{
		delegate.setSessionCacheSize(value);
		sessionCacheSize = value;
		sessionCacheSizeIsCached = true;
	}

	/**
	 * Sets the sessionCookieComment property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setSessionCookieComment
	 */
	public void setSessionCookieComment(String value)
				throws InvalidAttributeValueException{
		delegate.setSessionCookieComment(value);
		sessionCookieComment = value;
		sessionCookieCommentIsCached = true;
	}

	/**
	 * Sets the sessionCookieDomain property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setSessionCookieDomain
	 */
	public void setSessionCookieDomain(String value)
				throws InvalidAttributeValueException{
		delegate.setSessionCookieDomain(value);
		sessionCookieDomain = value;
		sessionCookieDomainIsCached = true;
	}

	/**
	 * Sets the sessionCookieMaxAgeSecs property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setSessionCookieMaxAgeSecs
	 */
	public void setSessionCookieMaxAgeSecs(int value)
				throws InvalidAttributeValueException{
		delegate.setSessionCookieMaxAgeSecs(value);
		sessionCookieMaxAgeSecs = value;
		sessionCookieMaxAgeSecsIsCached = true;
	}

	/**
	 * Sets the sessionCookieName property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setSessionCookieName
	 */
	public void setSessionCookieName(String value)
				throws InvalidAttributeValueException{
		delegate.setSessionCookieName(value);
		sessionCookieName = value;
		sessionCookieNameIsCached = true;
	}

	/**
	 * Sets the sessionCookiePath property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setSessionCookiePath
	 */
	public void setSessionCookiePath(String value)
				throws InvalidAttributeValueException{
		delegate.setSessionCookiePath(value);
		sessionCookiePath = value;
		sessionCookiePathIsCached = true;
	}

	/**
	 * Sets the sessionCookiesEnabled property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setSessionCookiesEnabled
	 */
	public void setSessionCookiesEnabled(boolean value){
		delegate.setSessionCookiesEnabled(value);
		sessionCookiesEnabled = value;
		sessionCookiesEnabledIsCached = true;
	}

	/**
	 * Sets the sessionDebuggable property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setSessionDebuggable
	 */
	public void setSessionDebuggable(boolean value){
		delegate.setSessionDebuggable(value);
		sessionDebuggable = value;
		sessionDebuggableIsCached = true;
	}

	/**
	 * Sets the sessionIDLength property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setSessionIDLength
	 */
	public void setSessionIDLength(int value)
				throws InvalidAttributeValueException{
		delegate.setSessionIDLength(value);
		sessionIDLength = value;
		sessionIDLengthIsCached = true;
	}

	/**
	 * Sets the sessionInvalidationIntervalSecs property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setSessionInvalidationIntervalSecs
	 */
	public void setSessionInvalidationIntervalSecs(int value)
				throws InvalidAttributeValueException{
		delegate.setSessionInvalidationIntervalSecs(value);
		sessionInvalidationIntervalSecs = value;
		sessionInvalidationIntervalSecsIsCached = true;
	}

	/**
	 * Sets the sessionJDBCConnectionTimeoutSecs property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setSessionJDBCConnectionTimeoutSecs
	 */
	public void setSessionJDBCConnectionTimeoutSecs(int value)
				throws InvalidAttributeValueException{
		delegate.setSessionJDBCConnectionTimeoutSecs(value);
		sessionJDBCConnectionTimeoutSecs = value;
		sessionJDBCConnectionTimeoutSecsIsCached = true;
	}

	/**
	 * Sets the sessionMainAttribute property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setSessionMainAttribute
	 */
	public void setSessionMainAttribute(String value)
				throws InvalidAttributeValueException{
		delegate.setSessionMainAttribute(value);
		sessionMainAttribute = value;
		sessionMainAttributeIsCached = true;
	}

	/**
	 * Sets the sessionMonitoringEnabled property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setSessionMonitoringEnabled
	 */
	public void setSessionMonitoringEnabled(boolean value)
				throws InvalidAttributeValueException{
		delegate.setSessionMonitoringEnabled(value);
		sessionMonitoringEnabled = value;
		sessionMonitoringEnabledIsCached = true;
	}

	/**
	 * Sets the sessionPersistentStoreCookieName property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setSessionPersistentStoreCookieName
	 */
	public void setSessionPersistentStoreCookieName(String value)
				throws InvalidAttributeValueException{
		delegate.setSessionPersistentStoreCookieName(value);
		sessionPersistentStoreCookieName = value;
		sessionPersistentStoreCookieNameIsCached = true;
	}

	/**
	 * Sets the sessionPersistentStoreDir property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setSessionPersistentStoreDir
	 */
	public void setSessionPersistentStoreDir(String value)
				throws InvalidAttributeValueException{
		delegate.setSessionPersistentStoreDir(value);
		sessionPersistentStoreDir = value;
		sessionPersistentStoreDirIsCached = true;
	}

	/**
	 * Sets the sessionPersistentStorePool property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setSessionPersistentStorePool
	 */
	public void setSessionPersistentStorePool(String value)
				throws InvalidAttributeValueException{
		delegate.setSessionPersistentStorePool(value);
		sessionPersistentStorePool = value;
		sessionPersistentStorePoolIsCached = true;
	}

	/**
	 * Sets the sessionPersistentStoreShared property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setSessionPersistentStoreShared
	 */
	public void setSessionPersistentStoreShared(boolean value){
		delegate.setSessionPersistentStoreShared(value);
		sessionPersistentStoreShared = value;
		sessionPersistentStoreSharedIsCached = true;
	}

	/**
	 * Sets the sessionPersistentStoreTable property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setSessionPersistentStoreTable
	 */
	public void setSessionPersistentStoreTable(String value)
				throws InvalidAttributeValueException{
		delegate.setSessionPersistentStoreTable(value);
		sessionPersistentStoreTable = value;
		sessionPersistentStoreTableIsCached = true;
	}

	/**
	 * Sets the sessionPersistentStoreType property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setSessionPersistentStoreType
	 */
	public void setSessionPersistentStoreType(String value)
				throws InvalidAttributeValueException{
		delegate.setSessionPersistentStoreType(value);
		sessionPersistentStoreType = value;
		sessionPersistentStoreTypeIsCached = true;
	}

	/**
	 * Sets the sessionSwapIntervalSecs property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setSessionSwapIntervalSecs
	 */
	public void setSessionSwapIntervalSecs(int value)
				throws InvalidAttributeValueException{
		delegate.setSessionSwapIntervalSecs(value);
		sessionSwapIntervalSecs = value;
		sessionSwapIntervalSecsIsCached = true;
	}

	/**
	 * Sets the sessionTimeoutSecs property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setSessionTimeoutSecs
	 */
	public void setSessionTimeoutSecs(int value)
				throws InvalidAttributeValueException{
		delegate.setSessionTimeoutSecs(value);
		sessionTimeoutSecs = value;
		sessionTimeoutSecsIsCached = true;
	}

	/**
	 * Sets the sessionTrackingEnabled property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setSessionTrackingEnabled
	 */
	public void setSessionTrackingEnabled(boolean value){
		delegate.setSessionTrackingEnabled(value);
		sessionTrackingEnabled = value;
		sessionTrackingEnabledIsCached = true;
	}

	/**
	 * Sets the sessionURLRewritingEnabled property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setSessionURLRewritingEnabled
	 */
	public void setSessionURLRewritingEnabled(boolean value){
		delegate.setSessionURLRewritingEnabled(value);
		sessionURLRewritingEnabled = value;
		sessionURLRewritingEnabledIsCached = true;
	}

	/**
	 * Sets the singleThreadedServletPoolSize property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setSingleThreadedServletPoolSize
	 */
	public void setSingleThreadedServletPoolSize(int value)
				throws InvalidAttributeValueException{
		delegate.setSingleThreadedServletPoolSize(value);
		singleThreadedServletPoolSize = value;
		singleThreadedServletPoolSizeIsCached = true;
	}

	/**
	 * Sets the targets property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setTargets
	 */
	public void setTargets(TargetMBean[] value)
				throws InvalidAttributeValueException,
				DistributedManagementException{
		// The caller's array becomes the cached targets, and add/removeTarget do not update it
		// afterwards.
		delegate.setTargets(value);
		targets = value;
		targetsIsCached = true;
	}

	/**
	 * Sets the uRI property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setURI
	 */
	public void setURI(String value){
		delegate.setURI(value);
		uRI = value;
		uRIIsCached = true;
	}

	/**
	 * Sets the virtualHosts property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setVirtualHosts
	 */
	public void setVirtualHosts(VirtualHostMBean[] value)
				throws InvalidAttributeValueException,
				DistributedManagementException{
		// The caller's array becomes the cached virtualHosts.
		delegate.setVirtualHosts(value);
		virtualHosts = value;
		virtualHostsIsCached = true;
	}

	/**
	 * Sets the webAppComponentRuntime property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setWebAppComponentRuntime
	 */
	public void setWebAppComponentRuntime(WebAppComponentRuntimeMBean value)
				throws InvalidAttributeValueException{
		delegate.setWebAppComponentRuntime(value);
		webAppComponentRuntime = value;
		webAppComponentRuntimeIsCached = true;
	}

	/**
	 * Sets the webDescriptor property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setWebDescriptor
	 */
	public void setWebDescriptor(WebDescriptorMBean value){
		// Replaces any descriptor cached by getWebDescriptor; findOrCreateWebDescriptor does not.
		delegate.setWebDescriptor(value);
		webDescriptor = value;
		webDescriptorIsCached = true;
	}

	/**
	 * Sets the webServers property of this JMX Bean stub.
	 *
	 * @see weblogic.management.configuration.WebServiceComponentMBean#setWebServers
	 */
	public void setWebServers(WebServerMBean[] value)
				throws InvalidAttributeValueException,
				DistributedManagementException{
		// The caller's array becomes the cached webServers.
		delegate.setWebServers(value);
		webServers = value;
		webServersIsCached = true;
	}

	
	/**
	 * Override toString function
	 *
	 */
	public String toString(){
	 	// The output is "[Caching Stub]" followed directly by the delegate's own string, with no
	 	// separator. A delegate printing as "X" gives "[Caching Stub]X".
	 	return new StringBuffer("[Caching Stub]").append(delegate.toString()).toString();
	}

	/**
	 * Writes only the delegate; cached values and flags never reach the stream.
	 */
	private void writeObject(ObjectOutputStream stream) throws IOException, ClassNotFoundException
	{
		stream.writeObject(delegate);
	}

	/**
	 * Serialization puts the delegate on the stream in place of this stub, so the receiving side
	 * gets the delegate and not a caching stub. Since the object actually written is the delegate,
	 * ObjectOutputStream does not call this class's writeObject for it.
	 */
	private Object writeReplace() throws ObjectStreamException
	{
		return delegate;
	}

}
