/*
 * Wraps a ConnectorComponentMBean delegate and keeps a local copy of each attribute value it
 * reads, so repeated reads are answered without calling the delegate again. Each cached attribute
 * has a value field and a matching IsCached flag: a getter calls the delegate only while its flag
 * is false, then stores the result and sets the flag. Setters write through to the delegate first
 * and then store the same value locally. The constructor subscribes the stub to the delegate's
 * notifications, and handleNotification clears every flag when an AttributeChangeNotification
 * arrives, so the next reads go back to the delegate. Operations, generic attribute access and
 * target edits pass straight to the delegate without touching the cache.
 */
package weblogic.management.configuration;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Hashtable;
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
import weblogic.management.descriptors.connector.ConnectorDescriptorMBean;
import weblogic.management.internal.CachingStub;

/**
 * Implements the MBean interface together with NotificationListener, so one object both serves
 * calls for the delegate and receives the delegate's change notifications that keep its cache
 * current.
 */
public final class ConnectorComponentMBean_CachingStub
	implements
		ConnectorComponentMBean,
		CachingStub,
		NotificationListener,
		Serializable
{
	/**
	 * Fixed stream identifier for Java serialization; changing it makes streams written with the
	 * old value fail to deserialize into this class.
	 */
	private static final long serialVersionUID = -9143537623210456713L;
	/**
	 * Stores the delegate before subscribing to it, so that delegate is non-null by the time it is
	 * used to register the listener on the next line.
	 */
	public ConnectorComponentMBean_CachingStub(ConnectorComponentMBean delegate, RemoteMBeanServer mbs)
	{
		this.delegate = delegate;
		// Changes made on the delegate side reach this cache only through these notifications; a
		// null filter screens nothing out, and the null handback is never examined in
		// handleNotification.
		delegate.addNotificationListener(this, null, null);
	}

	/**
	 * Passes straight through; the cached activatedTargets array is left as is, so a value already
	 * cached by getActivatedTargets keeps being returned until handleNotification clears its flag.
	 */
	public void addActivatedTarget(TargetMBean bean)
	{
		delegate.addActivatedTarget(bean);
	}

	public void addLinkMbeanAttribute(String attribute, ObjectName name)
	{
		delegate.addLinkMbeanAttribute(attribute, name);
	}

	public void addNotificationListener(NotificationListener listener, NotificationFilter filter, Object handback) throws IllegalArgumentException
	{
		delegate.addNotificationListener(listener, filter, handback);
	}

	/**
	 * Returns the delegate's answer unchanged and does not touch the targets cache, so getTargets
	 * still returns its earlier array until the flags are reset.
	 */
	public boolean addTarget(TargetMBean bean) throws InvalidAttributeValueException, DistributedManagementException
	{
		return delegate.addTarget(bean);
	}

	/**
	 * Not cached, and it does not fill the connectorDescriptor cache either;
	 * getConnectorDescriptor still asks the delegate on its first call.
	 */
	public ConnectorDescriptorMBean findOrCreateConnectorDescriptor()
	{
		return delegate.findOrCreateConnectorDescriptor();
	}

	public boolean activated(TargetMBean bean)
	{
		return delegate.activated(bean);
	}

	/**
	 * Lazy read: while activatedTargetsIsCached is false the delegate is asked and its array is
	 * kept; later calls return that same array instance, so a caller that changes its elements
	 * changes what later callers see.
	 */
	public TargetMBean[] getActivatedTargets()
	{
		boolean value;
		value = this.activatedTargetsIsCached;
		if (value)
			return this.activatedTargets;
		// The value is stored before the flag is set; if the delegate throws, the flag stays false
		// and the next call asks the delegate again.
		activatedTargets = delegate.getActivatedTargets();
		activatedTargetsIsCached = true;
		return activatedTargets;
	}

	/**
	 * A null answer from the delegate is cached like any other, because a cache hit is marked by
	 * applicationIsCached and not by the value being non-null.
	 */
	public ApplicationMBean getApplication()
	{
		boolean value;
		value = this.applicationIsCached;
		if (value)
			return this.application;
		application = delegate.getApplication();
		applicationIsCached = true;
		return application;
	}

	/**
	 * Generic attribute reads bypass the cache entirely and always reach the delegate, even for
	 * attributes that also have a cached getter.
	 */
	public Object getAttribute(String attribute) throws AttributeNotFoundException, MBeanException, ReflectionException
	{
		return delegate.getAttribute(attribute);
	}

	/**
	 * The string form is produced by the delegate on each call; nothing here is cached for it.
	 */
	public String getAttributeStringValue(String attribute)
	{
		return delegate.getAttributeStringValue(attribute);
	}

	/**
	 * Reads every named attribute from the delegate in one call; the cached fields are neither
	 * consulted nor filled.
	 */
	public AttributeList getAttributes(String[] attributes)
	{
		return delegate.getAttributes(attributes);
	}

	/**
	 * Caches the set reference returned by the delegate; the set is not copied here, so changes
	 * made to it through that reference are seen by later calls.
	 */
	public HashSet getAuthenticationMechanisms()
	{
		boolean value;
		value = this.authenticationMechanismsIsCached;
		if (value)
			return this.authenticationMechanisms;
		authenticationMechanisms = delegate.getAuthenticationMechanisms();
		authenticationMechanismsIsCached = true;
		return authenticationMechanisms;
	}

	/**
	 * The flag, not the number, marks a cache hit, so a cached 0 is returned as-is. Example: the
	 * delegate returns 5 on the first call; capacityIncrement becomes 5 and its flag true; a
	 * second call returns 5 without a delegate call until an AttributeChangeNotification resets
	 * the flag.
	 */
	public int getCapacityIncrement()
	{
		boolean value;
		value = this.capacityIncrementIsCached;
		if (value)
			return this.capacityIncrement;
		capacityIncrement = delegate.getCapacityIncrement();
		capacityIncrementIsCached = true;
		return capacityIncrement;
	}

	/**
	 * The loader reference stays held by the stub until the flag is cleared and a fresh read
	 * replaces it.
	 */
	public ClassLoader getClassLoader()
	{
		boolean value;
		value = this.classLoaderIsCached;
		if (value)
			return this.classLoader;
		classLoader = delegate.getClassLoader();
		classLoaderIsCached = true;
		return classLoader;
	}

	/**
	 * Same lazy pattern over a Hashtable; this and getMapConfigProperties keep separate flags and
	 * fields, so reading one never fills the other.
	 */
	public Hashtable getConfigProperties()
	{
		boolean value;
		value = this.configPropertiesIsCached;
		if (value)
			return this.configProperties;
		configProperties = delegate.getConfigProperties();
		configPropertiesIsCached = true;
		return configProperties;
	}

	/**
	 * Follows the same int pattern as getCapacityIncrement; a negative or zero value from the
	 * delegate is cached without any range check.
	 */
	public int getConnectionCleanupFrequency()
	{
		boolean value;
		value = this.connectionCleanupFrequencyIsCached;
		if (value)
			return this.connectionCleanupFrequency;
		connectionCleanupFrequency = delegate.getConnectionCleanupFrequency();
		connectionCleanupFrequencyIsCached = true;
		return connectionCleanupFrequency;
	}

	public int getConnectionDurationTime()
	{
		boolean value;
		value = this.connectionDurationTimeIsCached;
		if (value)
			return this.connectionDurationTime;
		connectionDurationTime = delegate.getConnectionDurationTime();
		connectionDurationTimeIsCached = true;
		return connectionDurationTime;
	}

	/**
	 * A null or empty string from the delegate is kept just like a non-empty one, since only the
	 * flag decides whether the delegate is asked again.
	 */
	public String getConnectionFactoryDescription()
	{
		boolean value;
		value = this.connectionFactoryDescriptionIsCached;
		if (value)
			return this.connectionFactoryDescription;
		connectionFactoryDescription = delegate.getConnectionFactoryDescription();
		connectionFactoryDescriptionIsCached = true;
		return connectionFactoryDescription;
	}

	public String getConnectionFactoryImpl()
	{
		boolean value;
		value = this.connectionFactoryImplIsCached;
		if (value)
			return this.connectionFactoryImpl;
		connectionFactoryImpl = delegate.getConnectionFactoryImpl();
		connectionFactoryImplIsCached = true;
		return connectionFactoryImpl;
	}

	public String getConnectionFactoryInterface()
	{
		boolean value;
		value = this.connectionFactoryInterfaceIsCached;
		if (value)
			return this.connectionFactoryInterface;
		connectionFactoryInterface = delegate.getConnectionFactoryInterface();
		connectionFactoryInterfaceIsCached = true;
		return connectionFactoryInterface;
	}

	public String getConnectionFactoryName()
	{
		boolean value;
		value = this.connectionFactoryNameIsCached;
		if (value)
			return this.connectionFactoryName;
		connectionFactoryName = delegate.getConnectionFactoryName();
		connectionFactoryNameIsCached = true;
		return connectionFactoryName;
	}

	public String getConnectionImpl()
	{
		boolean value;
		value = this.connectionImplIsCached;
		if (value)
			return this.connectionImpl;
		connectionImpl = delegate.getConnectionImpl();
		connectionImplIsCached = true;
		return connectionImpl;
	}

	public String getConnectionInterface()
	{
		boolean value;
		value = this.connectionInterfaceIsCached;
		if (value)
			return this.connectionInterface;
		connectionInterface = delegate.getConnectionInterface();
		connectionInterfaceIsCached = true;
		return connectionInterface;
	}

	public int getConnectionMaxIdleTime()
	{
		boolean value;
		value = this.connectionMaxIdleTimeIsCached;
		if (value)
			return this.connectionMaxIdleTime;
		connectionMaxIdleTime = delegate.getConnectionMaxIdleTime();
		connectionMaxIdleTimeIsCached = true;
		return connectionMaxIdleTime;
	}

	/**
	 * For boolean attributes a cached false is a real answer: after a false result a second call
	 * does not reach the delegate.
	 */
	public boolean getConnectionProfilingEnabled()
	{
		boolean value;
		value = this.connectionProfilingEnabledIsCached;
		if (value)
			return this.connectionProfilingEnabled;
		connectionProfilingEnabled = delegate.getConnectionProfilingEnabled();
		connectionProfilingEnabledIsCached = true;
		return connectionProfilingEnabled;
	}

	/**
	 * Returns the descriptor cached by this getter or by setConnectorDescriptor;
	 * findOrCreateConnectorDescriptor has no effect on this field.
	 */
	public ConnectorDescriptorMBean getConnectorDescriptor()
	{
		boolean value;
		value = this.connectorDescriptorIsCached;
		if (value)
			return this.connectorDescriptor;
		connectorDescriptor = delegate.getConnectorDescriptor();
		connectorDescriptorIsCached = true;
		return connectorDescriptor;
	}

	public boolean isDelayedBinding()
	{
		boolean value;
		value = this.delayedBindingIsCached;
		if (value)
			return this.delayedBinding;
		delayedBinding = delegate.isDelayedBinding();
		delayedBindingIsCached = true;
		return delayedBinding;
	}

	/**
	 * Returns the wrapped object itself, giving callers an uncached path; calls made on it skip
	 * this stub's fields, which change only through notifications.
	 */
	public WebLogicMBean getDelegate()
	{
		return delegate;
	}

	/**
	 * Cached like the other ints; setDeploymentOrder also fills this field without a later
	 * delegate read.
	 */
	public int getDeploymentOrder()
	{
		boolean value;
		value = this.deploymentOrderIsCached;
		if (value)
			return this.deploymentOrder;
		deploymentOrder = delegate.getDeploymentOrder();
		deploymentOrderIsCached = true;
		return deploymentOrder;
	}

	public String getDescription()
	{
		boolean value;
		value = this.descriptionIsCached;
		if (value)
			return this.description;
		description = delegate.getDescription();
		descriptionIsCached = true;
		return description;
	}

	public String getDisplayName()
	{
		boolean value;
		value = this.displayNameIsCached;
		if (value)
			return this.displayName;
		displayName = delegate.getDisplayName();
		displayNameIsCached = true;
		return displayName;
	}

	public String getEisType()
	{
		boolean value;
		value = this.eisTypeIsCached;
		if (value)
			return this.eisType;
		eisType = delegate.getEisType();
		eisTypeIsCached = true;
		return eisType;
	}

	public int getInitialCapacity()
	{
		boolean value;
		value = this.initialCapacityIsCached;
		if (value)
			return this.initialCapacity;
		initialCapacity = delegate.getInitialCapacity();
		initialCapacityIsCached = true;
		return initialCapacity;
	}

	public String getJndiName()
	{
		boolean value;
		value = this.jndiNameIsCached;
		if (value)
			return this.jndiName;
		jndiName = delegate.getJndiName();
		jndiNameIsCached = true;
		return jndiName;
	}

	public String getLargeIcon()
	{
		boolean value;
		value = this.largeIconIsCached;
		if (value)
			return this.largeIcon;
		largeIcon = delegate.getLargeIcon();
		largeIconIsCached = true;
		return largeIcon;
	}

	public String getLicenseDescription()
	{
		boolean value;
		value = this.licenseDescriptionIsCached;
		if (value)
			return this.licenseDescription;
		licenseDescription = delegate.getLicenseDescription();
		licenseDescriptionIsCached = true;
		return licenseDescription;
	}

	public boolean getLicenseRequired()
	{
		boolean value;
		value = this.licenseRequiredIsCached;
		if (value)
			return this.licenseRequired;
		licenseRequired = delegate.getLicenseRequired();
		licenseRequiredIsCached = true;
		return licenseRequired;
	}

	public String getLogFileName()
	{
		boolean value;
		value = this.logFileNameIsCached;
		if (value)
			return this.logFileName;
		logFileName = delegate.getLogFileName();
		logFileNameIsCached = true;
		return logFileName;
	}

	public boolean getLoggingEnabled()
	{
		boolean value;
		value = this.loggingEnabledIsCached;
		if (value)
			return this.loggingEnabled;
		loggingEnabled = delegate.getLoggingEnabled();
		loggingEnabledIsCached = true;
		return loggingEnabled;
	}

	/**
	 * Kept under its own flag, apart from loggingEnabled; setLoggingEnabled does not touch this
	 * flag, so its cached answer changes only after handleNotification clears it and the delegate
	 * is asked again.
	 */
	public boolean isLoggingEnabledSet()
	{
		boolean value;
		value = this.loggingEnabledSetIsCached;
		if (value)
			return this.loggingEnabledSet;
		loggingEnabledSet = delegate.isLoggingEnabledSet();
		loggingEnabledSetIsCached = true;
		return loggingEnabledSet;
	}

	/**
	 * MBean metadata is cached too and, like every other attribute here, is dropped on any
	 * attribute change notification.
	 */
	public MBeanInfo getMBeanInfo()
	{
		boolean value;
		value = this.mBeanInfoIsCached;
		if (value)
			return this.mBeanInfo;
		mBeanInfo = delegate.getMBeanInfo();
		mBeanInfoIsCached = true;
		return mBeanInfo;
	}

	public String getManagedConnectionFactoryClass()
	{
		boolean value;
		value = this.managedConnectionFactoryClassIsCached;
		if (value)
			return this.managedConnectionFactoryClass;
		managedConnectionFactoryClass = delegate.getManagedConnectionFactoryClass();
		managedConnectionFactoryClassIsCached = true;
		return managedConnectionFactoryClass;
	}

	public Hashtable getMapConfigProperties()
	{
		boolean value;
		value = this.mapConfigPropertiesIsCached;
		if (value)
			return this.mapConfigProperties;
		mapConfigProperties = delegate.getMapConfigProperties();
		mapConfigPropertiesIsCached = true;
		return mapConfigProperties;
	}

	public int getMaxCapacity()
	{
		boolean value;
		value = this.maxCapacityIsCached;
		if (value)
			return this.maxCapacity;
		maxCapacity = delegate.getMaxCapacity();
		maxCapacityIsCached = true;
		return maxCapacity;
	}

	public String getName()
	{
		boolean value;
		value = this.nameIsCached;
		if (value)
			return this.name;
		name = delegate.getName();
		nameIsCached = true;
		return name;
	}

	public String getNativeLibDir()
	{
		boolean value;
		value = this.nativeLibDirIsCached;
		if (value)
			return this.nativeLibDir;
		nativeLibDir = delegate.getNativeLibDir();
		nativeLibDirIsCached = true;
		return nativeLibDir;
	}

	public String getNotes()
	{
		boolean value;
		value = this.notesIsCached;
		if (value)
			return this.notes;
		notes = delegate.getNotes();
		notesIsCached = true;
		return notes;
	}

	/**
	 * The delegate's array is returned as the same instance on every cached call.
	 */
	public MBeanNotificationInfo[] getNotificationInfo()
	{
		boolean value;
		value = this.notificationInfoIsCached;
		if (value)
			return this.notificationInfo;
		notificationInfo = delegate.getNotificationInfo();
		notificationInfoIsCached = true;
		return notificationInfo;
	}

	/**
	 * No setter in this class writes this field; it is filled only here and refreshed only after
	 * handleNotification.
	 */
	public WebLogicObjectName getObjectName()
	{
		boolean value;
		value = this.objectNameIsCached;
		if (value)
			return this.objectName;
		objectName = delegate.getObjectName();
		objectNameIsCached = true;
		return objectName;
	}

	/**
	 * Filled either here or by setParent, whichever runs first after the flags were last cleared.
	 */
	public WebLogicMBean getParent()
	{
		boolean value;
		value = this.parentIsCached;
		if (value)
			return this.parent;
		parent = delegate.getParent();
		parentIsCached = true;
		return parent;
	}

	public boolean isPersistenceEnabled()
	{
		boolean value;
		value = this.persistenceEnabledIsCached;
		if (value)
			return this.persistenceEnabled;
		persistenceEnabled = delegate.isPersistenceEnabled();
		persistenceEnabledIsCached = true;
		return persistenceEnabled;
	}

	public String getRALinkRef()
	{
		boolean value;
		value = this.raLinkRefIsCached;
		if (value)
			return this.raLinkRef;
		raLinkRef = delegate.getRALinkRef();
		raLinkRefIsCached = true;
		return raLinkRef;
	}

	/**
	 * No setter in this class writes this pair, so a cached answer stays until an
	 * AttributeChangeNotification resets the flag.
	 */
	public boolean isRegistered()
	{
		boolean value;
		value = this.registeredIsCached;
		if (value)
			return this.registered;
		registered = delegate.isRegistered();
		registeredIsCached = true;
		return registered;
	}

	public HashSet getSecurityPermissions()
	{
		boolean value;
		value = this.securityPermissionsIsCached;
		if (value)
			return this.securityPermissions;
		securityPermissions = delegate.getSecurityPermissions();
		securityPermissionsIsCached = true;
		return securityPermissions;
	}

	public Hashtable getSecurityPrincipalMaps()
	{
		boolean value;
		value = this.securityPrincipalMapsIsCached;
		if (value)
			return this.securityPrincipalMaps;
		securityPrincipalMaps = delegate.getSecurityPrincipalMaps();
		securityPrincipalMapsIsCached = true;
		return securityPrincipalMaps;
	}

	/**
	 * No setter in this class writes this set; its cache is refreshed only through
	 * handleNotification followed by a new read.
	 */
	public Set getSetFields()
	{
		boolean value;
		value = this.setFieldsIsCached;
		if (value)
			return this.setFields;
		setFields = delegate.getSetFields();
		setFieldsIsCached = true;
		return setFields;
	}

	public int getShrinkPeriodMinutes()
	{
		boolean value;
		value = this.shrinkPeriodMinutesIsCached;
		if (value)
			return this.shrinkPeriodMinutes;
		shrinkPeriodMinutes = delegate.getShrinkPeriodMinutes();
		shrinkPeriodMinutesIsCached = true;
		return shrinkPeriodMinutes;
	}

	public boolean isShrinkingEnabled()
	{
		boolean value;
		value = this.shrinkingEnabledIsCached;
		if (value)
			return this.shrinkingEnabled;
		shrinkingEnabled = delegate.isShrinkingEnabled();
		shrinkingEnabledIsCached = true;
		return shrinkingEnabled;
	}

	public String getSmallIcon()
	{
		boolean value;
		value = this.smallIconIsCached;
		if (value)
			return this.smallIcon;
		smallIcon = delegate.getSmallIcon();
		smallIconIsCached = true;
		return smallIcon;
	}

	public String getSpecVersion()
	{
		boolean value;
		value = this.specVersionIsCached;
		if (value)
			return this.specVersion;
		specVersion = delegate.getSpecVersion();
		specVersionIsCached = true;
		return specVersion;
	}

	/**
	 * Returns the same cached array on each hit; addTarget and removeTarget leave it untouched, so
	 * it changes only through setTargets or a reset by handleNotification.
	 */
	public TargetMBean[] getTargets()
	{
		boolean value;
		value = this.targetsIsCached;
		if (value)
			return this.targets;
		targets = delegate.getTargets();
		targetsIsCached = true;
		return targets;
	}

	public String getTransactionSupport()
	{
		boolean value;
		value = this.transactionSupportIsCached;
		if (value)
			return this.transactionSupport;
		transactionSupport = delegate.getTransactionSupport();
		transactionSupportIsCached = true;
		return transactionSupport;
	}

	/**
	 * No setter in this class writes this field; the delegate's answer is kept until the flags are
	 * reset.
	 */
	public String getType()
	{
		boolean value;
		value = this.typeIsCached;
		if (value)
			return this.type;
		type = delegate.getType();
		typeIsCached = true;
		return type;
	}

	public String getURI()
	{
		boolean value;
		value = this.uriIsCached;
		if (value)
			return this.uri;
		uri = delegate.getURI();
		uriIsCached = true;
		return uri;
	}

	public String getVendorName()
	{
		boolean value;
		value = this.vendorNameIsCached;
		if (value)
			return this.vendorName;
		vendorName = delegate.getVendorName();
		vendorNameIsCached = true;
		return vendorName;
	}

	public String getVersion()
	{
		boolean value;
		value = this.versionIsCached;
		if (value)
			return this.version;
		version = delegate.getVersion();
		versionIsCached = true;
		return version;
	}

	/**
	 * Built per call from the given DOM Document and not cached, since the returned element
	 * belongs to the document that was passed in.
	 */
	public Element getXml(Document document)
	{
		return delegate.getXml(document);
	}

	public Element getXmlConverter(Document document)
	{
		return delegate.getXmlConverter(document);
	}

	/**
	 * Cached with the same boolean pattern; the lower-case name is kept exactly as the interface
	 * declares it.
	 */
	public boolean getreauthenticationSupport()
	{
		boolean value;
		value = this.reauthenticationSupportIsCached;
		if (value)
			return this.reauthenticationSupport;
		reauthenticationSupport = delegate.getreauthenticationSupport();
		reauthenticationSupportIsCached = true;
		return reauthenticationSupport;
	}

	/**
	 * Receives the notifications this stub subscribed to in the constructor; notifications of any
	 * other type leave every flag and value untouched.
	 */
	public void handleNotification(Notification notification, Object handback)
	{
		// any attribute change drops every cached value
		if (notification instanceof AttributeChangeNotification)
		{
			// Only flags are reset; old values stay in their fields but are not returned again,
			// because each getter checks its flag first and overwrites the value on the next read.
			// Example: after setMaxCapacity(20) and then a notification about some other
			// attribute, getMaxCapacity asks the delegate again instead of returning 20.
			activatedTargetsIsCached = false;
			applicationIsCached = false;
			authenticationMechanismsIsCached = false;
			// The caching-disabled answer is itself a cached attribute and is cleared with the
			// rest.
			cachingDisabledIsCached = false;
			capacityIncrementIsCached = false;
			classLoaderIsCached = false;
			configPropertiesIsCached = false;
			connectionCleanupFrequencyIsCached = false;
			connectionDurationTimeIsCached = false;
			connectionFactoryDescriptionIsCached = false;
			connectionFactoryImplIsCached = false;
			connectionFactoryInterfaceIsCached = false;
			connectionFactoryNameIsCached = false;
			connectionImplIsCached = false;
			connectionInterfaceIsCached = false;
			connectionMaxIdleTimeIsCached = false;
			connectionProfilingEnabledIsCached = false;
			connectorDescriptorIsCached = false;
			delayedBindingIsCached = false;
			deploymentOrderIsCached = false;
			descriptionIsCached = false;
			displayNameIsCached = false;
			eisTypeIsCached = false;
			initialCapacityIsCached = false;
			jndiNameIsCached = false;
			largeIconIsCached = false;
			licenseDescriptionIsCached = false;
			licenseRequiredIsCached = false;
			logFileNameIsCached = false;
			loggingEnabledIsCached = false;
			loggingEnabledSetIsCached = false;
			mBeanInfoIsCached = false;
			managedConnectionFactoryClassIsCached = false;
			mapConfigPropertiesIsCached = false;
			maxCapacityIsCached = false;
			nameIsCached = false;
			nativeLibDirIsCached = false;
			notesIsCached = false;
			notificationInfoIsCached = false;
			objectNameIsCached = false;
			parentIsCached = false;
			persistenceEnabledIsCached = false;
			raLinkRefIsCached = false;
			registeredIsCached = false;
			securityPermissionsIsCached = false;
			securityPrincipalMapsIsCached = false;
			setFieldsIsCached = false;
			shrinkPeriodMinutesIsCached = false;
			shrinkingEnabledIsCached = false;
			smallIconIsCached = false;
			specVersionIsCached = false;
			targetsIsCached = false;
			transactionSupportIsCached = false;
			typeIsCached = false;
			uriIsCached = false;
			vendorNameIsCached = false;
			versionIsCached = false;
			reauthenticationSupportIsCached = false;
		}
	}

	/**
	 * Operations run on the delegate and do not touch the cache; values they change are refetched
	 * here only after handleNotification clears the flags.
	 */
	public Object invoke(String actionName, Object[] params, String[] signature) throws MBeanException, ReflectionException
	{
		return delegate.invoke(actionName, params, signature);
	}

	/**
	 * Reads the delegate's setting through the same lazy cache; the getters in this class check
	 * only their own IsCached flags.
	 */
	public boolean isCachingDisabled()
	{
		boolean value;
		value = this.cachingDisabledIsCached;
		if (value)
			return this.cachingDisabled;
		cachingDisabled = delegate.isCachingDisabled();
		cachingDisabledIsCached = true;
		return cachingDisabled;
	}

	/**
	 * Registration callbacks are forwarded unchanged; the stub keeps no registration state of its
	 * own.
	 */
	public void postDeregister()
	{
		delegate.postDeregister();
	}

	public void postRegister(Boolean registrationDone)
	{
		delegate.postRegister(registrationDone);
	}

	public void preDeregister() throws Exception
	{
		delegate.preDeregister();
	}

	/**
	 * Returns whatever name the delegate chooses, and any exception from the delegate propagates
	 * to the caller.
	 */
	public ObjectName preRegister(MBeanServer server, ObjectName name) throws Exception
	{
		return delegate.preRegister(server, name);
	}

	public void removeActivatedTarget(TargetMBean bean)
	{
		delegate.removeActivatedTarget(bean);
	}

	/**
	 * Removes a listener from the delegate; removing this stub itself would stop the notifications
	 * that reset its cache.
	 */
	public void removeNotificationListener(NotificationListener listener) throws ListenerNotFoundException
	{
		delegate.removeNotificationListener(listener);
	}

	/**
	 * Returns the delegate's answer and leaves the cached targets array as it was.
	 */
	public boolean removeTarget(TargetMBean bean) throws InvalidAttributeValueException, DistributedManagementException
	{
		return delegate.removeTarget(bean);
	}

	/**
	 * Write-through: the delegate is updated first and the cache only afterwards, so if the
	 * delegate call throws, the stub keeps whatever it held before. The caller's array reference
	 * is stored as is.
	 */
	public void setActivatedTargets(TargetMBean[] activatedTargets)
	{
		delegate.setActivatedTargets(activatedTargets);
		this.activatedTargets = activatedTargets;
		activatedTargetsIsCached = true;
	}

	/**
	 * If delegate.setApplication throws InvalidAttributeValueException, the two following lines
	 * never run and applicationIsCached keeps its earlier state.
	 */
	public void setApplication(ApplicationMBean application) throws InvalidAttributeValueException
	{
		delegate.setApplication(application);
		this.application = application;
		applicationIsCached = true;
	}

	/**
	 * Generic writes go to the delegate without updating any cached field; the matching getter
	 * keeps returning its earlier value until handleNotification resets it.
	 */
	public void setAttribute(Attribute attribute) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException
	{
		delegate.setAttribute(attribute);
	}

	/**
	 * Returns the list the delegate reports back; no cached field is updated from it.
	 */
	public AttributeList setAttributes(AttributeList attributes)
	{
		return delegate.setAttributes(attributes);
	}

	/**
	 * The caller's set is cached by reference, so later changes to that set are seen by
	 * getAuthenticationMechanisms until the flags are cleared.
	 */
	public void setAuthenticationMechanisms(HashSet authenticationMechanisms)
	{
		delegate.setAuthenticationMechanisms(authenticationMechanisms);
		this.authenticationMechanisms = authenticationMechanisms;
		authenticationMechanismsIsCached = true;
	}

	/**
	 * Example: setCapacityIncrement(3) succeeds on the delegate, then capacityIncrement becomes 3
	 * and its flag true, so the next getCapacityIncrement returns 3 without a delegate call.
	 */
	public void setCapacityIncrement(int capacityIncrement) throws InvalidAttributeValueException
	{
		delegate.setCapacityIncrement(capacityIncrement);
		this.capacityIncrement = capacityIncrement;
		capacityIncrementIsCached = true;
	}

	public void setClassLoader(ClassLoader classLoader) throws InvalidAttributeValueException
	{
		delegate.setClassLoader(classLoader);
		this.classLoader = classLoader;
		classLoaderIsCached = true;
	}

	/**
	 * Caches the given Hashtable reference itself; mapConfigProperties is a separate pair and is
	 * not changed by this setter.
	 */
	public void setConfigProperties(Hashtable configProperties)
	{
		delegate.setConfigProperties(configProperties);
		this.configProperties = configProperties;
		configPropertiesIsCached = true;
	}

	public void setConnectionCleanupFrequency(int connectionCleanupFrequency) throws InvalidAttributeValueException
	{
		delegate.setConnectionCleanupFrequency(connectionCleanupFrequency);
		this.connectionCleanupFrequency = connectionCleanupFrequency;
		connectionCleanupFrequencyIsCached = true;
	}

	public void setConnectionDurationTime(int connectionDurationTime) throws InvalidAttributeValueException
	{
		delegate.setConnectionDurationTime(connectionDurationTime);
		this.connectionDurationTime = connectionDurationTime;
		connectionDurationTimeIsCached = true;
	}

	public void setConnectionFactoryDescription(String connectionFactoryDescription) throws InvalidAttributeValueException
	{
		delegate.setConnectionFactoryDescription(connectionFactoryDescription);
		this.connectionFactoryDescription = connectionFactoryDescription;
		connectionFactoryDescriptionIsCached = true;
	}

	public void setConnectionFactoryImpl(String connectionFactoryImpl) throws InvalidAttributeValueException
	{
		delegate.setConnectionFactoryImpl(connectionFactoryImpl);
		this.connectionFactoryImpl = connectionFactoryImpl;
		connectionFactoryImplIsCached = true;
	}

	public void setConnectionFactoryInterface(String connectionFactoryInterface) throws InvalidAttributeValueException
	{
		delegate.setConnectionFactoryInterface(connectionFactoryInterface);
		this.connectionFactoryInterface = connectionFactoryInterface;
		connectionFactoryInterfaceIsCached = true;
	}

	public void setConnectionFactoryName(String connectionFactoryName) throws InvalidAttributeValueException
	{
		delegate.setConnectionFactoryName(connectionFactoryName);
		this.connectionFactoryName = connectionFactoryName;
		connectionFactoryNameIsCached = true;
	}

	public void setConnectionImpl(String connectionImpl) throws InvalidAttributeValueException
	{
		delegate.setConnectionImpl(connectionImpl);
		this.connectionImpl = connectionImpl;
		connectionImplIsCached = true;
	}

	public void setConnectionInterface(String connectionInterface) throws InvalidAttributeValueException
	{
		delegate.setConnectionInterface(connectionInterface);
		this.connectionInterface = connectionInterface;
		connectionInterfaceIsCached = true;
	}

	public void setConnectionMaxIdleTime(int connectionMaxIdleTime) throws InvalidAttributeValueException
	{
		delegate.setConnectionMaxIdleTime(connectionMaxIdleTime);
		this.connectionMaxIdleTime = connectionMaxIdleTime;
		connectionMaxIdleTimeIsCached = true;
	}

	public void setConnectionProfilingEnabled(boolean connectionProfilingEnabled) throws InvalidAttributeValueException
	{
		delegate.setConnectionProfilingEnabled(connectionProfilingEnabled);
		this.connectionProfilingEnabled = connectionProfilingEnabled;
		connectionProfilingEnabledIsCached = true;
	}

	/**
	 * After this call getConnectorDescriptor returns the given descriptor without asking the
	 * delegate, until the flags are reset.
	 */
	public void setConnectorDescriptor(ConnectorDescriptorMBean connectorDescriptor)
	{
		delegate.setConnectorDescriptor(connectorDescriptor);
		this.connectorDescriptor = connectorDescriptor;
		connectorDescriptorIsCached = true;
	}

	public void setDelayedBinding(boolean delayedBinding)
	{
		delegate.setDelayedBinding(delayedBinding);
		this.delayedBinding = delayedBinding;
		delayedBindingIsCached = true;
	}

	public void setDeploymentOrder(int deploymentOrder)
	{
		delegate.setDeploymentOrder(deploymentOrder);
		this.deploymentOrder = deploymentOrder;
		deploymentOrderIsCached = true;
	}

	public void setDescription(String description) throws InvalidAttributeValueException
	{
		delegate.setDescription(description);
		this.description = description;
		descriptionIsCached = true;
	}

	public void setDisplayName(String displayName) throws InvalidAttributeValueException
	{
		delegate.setDisplayName(displayName);
		this.displayName = displayName;
		displayNameIsCached = true;
	}

	public void setEisType(String eisType) throws InvalidAttributeValueException
	{
		delegate.setEisType(eisType);
		this.eisType = eisType;
		eisTypeIsCached = true;
	}

	public void setInitialCapacity(int initialCapacity) throws InvalidAttributeValueException
	{
		delegate.setInitialCapacity(initialCapacity);
		this.initialCapacity = initialCapacity;
		initialCapacityIsCached = true;
	}

	public void setJndiName(String jndiName) throws InvalidAttributeValueException
	{
		delegate.setJndiName(jndiName);
		this.jndiName = jndiName;
		jndiNameIsCached = true;
	}

	public void setLargeIcon(String largeIcon) throws InvalidAttributeValueException
	{
		delegate.setLargeIcon(largeIcon);
		this.largeIcon = largeIcon;
		largeIconIsCached = true;
	}

	public void setLicenseDescription(String licenseDescription) throws InvalidAttributeValueException
	{
		delegate.setLicenseDescription(licenseDescription);
		this.licenseDescription = licenseDescription;
		licenseDescriptionIsCached = true;
	}

	public void setLicenseRequired(boolean licenseRequired) throws InvalidAttributeValueException
	{
		delegate.setLicenseRequired(licenseRequired);
		this.licenseRequired = licenseRequired;
		licenseRequiredIsCached = true;
	}

	public void setLogFileName(String logFileName)
	{
		delegate.setLogFileName(logFileName);
		this.logFileName = logFileName;
		logFileNameIsCached = true;
	}

	/**
	 * Updates only the loggingEnabled pair; loggingEnabledSet is neither written nor reset here.
	 */
	public void setLoggingEnabled(boolean loggingEnabled)
	{
		delegate.setLoggingEnabled(loggingEnabled);
		this.loggingEnabled = loggingEnabled;
		loggingEnabledIsCached = true;
	}

	public void setManagedConnectionFactoryClass(String managedConnectionFactoryClass) throws InvalidAttributeValueException
	{
		delegate.setManagedConnectionFactoryClass(managedConnectionFactoryClass);
		this.managedConnectionFactoryClass = managedConnectionFactoryClass;
		managedConnectionFactoryClassIsCached = true;
	}

	public void setMapConfigProperties(Hashtable mapConfigProperties)
	{
		delegate.setMapConfigProperties(mapConfigProperties);
		this.mapConfigProperties = mapConfigProperties;
		mapConfigPropertiesIsCached = true;
	}

	public void setMaxCapacity(int maxCapacity) throws InvalidAttributeValueException
	{
		delegate.setMaxCapacity(maxCapacity);
		this.maxCapacity = maxCapacity;
		maxCapacityIsCached = true;
	}

	/**
	 * Either checked exception from the delegate stops the method before the cache is written,
	 * leaving nameIsCached as it was.
	 */
	public void setName(String name) throws InvalidAttributeValueException, ManagementException
	{
		delegate.setName(name);
		this.name = name;
		nameIsCached = true;
	}

	public void setNativeLibDir(String nativeLibDir) throws InvalidAttributeValueException
	{
		delegate.setNativeLibDir(nativeLibDir);
		this.nativeLibDir = nativeLibDir;
		nativeLibDirIsCached = true;
	}

	public void setNotes(String notes) throws InvalidAttributeValueException, DistributedManagementException
	{
		delegate.setNotes(notes);
		this.notes = notes;
		notesIsCached = true;
	}

	/**
	 * A ConfigurationException from the delegate leaves the cached parent untouched.
	 */
	public void setParent(WebLogicMBean parent) throws ConfigurationException
	{
		delegate.setParent(parent);
		this.parent = parent;
		parentIsCached = true;
	}

	public void setPersistenceEnabled(boolean persistenceEnabled)
	{
		delegate.setPersistenceEnabled(persistenceEnabled);
		this.persistenceEnabled = persistenceEnabled;
		persistenceEnabledIsCached = true;
	}

	public void setRALinkRef(String raLinkRef) throws InvalidAttributeValueException
	{
		delegate.setRALinkRef(raLinkRef);
		this.raLinkRef = raLinkRef;
		raLinkRefIsCached = true;
	}

	public void setSecurityPermissions(HashSet securityPermissions)
	{
		delegate.setSecurityPermissions(securityPermissions);
		this.securityPermissions = securityPermissions;
		securityPermissionsIsCached = true;
	}

	public void setSecurityPrincipalMaps(Hashtable securityPrincipalMaps)
	{
		delegate.setSecurityPrincipalMaps(securityPrincipalMaps);
		this.securityPrincipalMaps = securityPrincipalMaps;
		securityPrincipalMapsIsCached = true;
	}

	/**
	 * Same order as every setter: delegate first, cache second, so a rejected value never reaches
	 * shrinkPeriodMinutes.
	 */
	public void setShrinkPeriodMinutes(int shrinkPeriodMinutes) throws InvalidAttributeValueException
	{
		delegate.setShrinkPeriodMinutes(shrinkPeriodMinutes);
		this.shrinkPeriodMinutes = shrinkPeriodMinutes;
		shrinkPeriodMinutesIsCached = true;
	}

	public void setShrinkingEnabled(boolean shrinkingEnabled) throws InvalidAttributeValueException
	{
		delegate.setShrinkingEnabled(shrinkingEnabled);
		this.shrinkingEnabled = shrinkingEnabled;
		shrinkingEnabledIsCached = true;
	}

	public void setSmallIcon(String smallIcon) throws InvalidAttributeValueException
	{
		delegate.setSmallIcon(smallIcon);
		this.smallIcon = smallIcon;
		smallIconIsCached = true;
	}

	public void setSpecVersion(String specVersion) throws InvalidAttributeValueException
	{
		delegate.setSpecVersion(specVersion);
		this.specVersion = specVersion;
		specVersionIsCached = true;
	}

	/**
	 * Stores the caller's array itself, so later changes the caller makes to its elements show up
	 * in getTargets until the cache is cleared.
	 */
	public void setTargets(TargetMBean[] targets) throws InvalidAttributeValueException, DistributedManagementException
	{
		delegate.setTargets(targets);
		this.targets = targets;
		targetsIsCached = true;
	}

	public void setTransactionSupport(String transactionSupport) throws InvalidAttributeValueException
	{
		delegate.setTransactionSupport(transactionSupport);
		this.transactionSupport = transactionSupport;
		transactionSupportIsCached = true;
	}

	/**
	 * Declares no checked exception; any runtime exception from the delegate still skips the cache
	 * update.
	 */
	public void setURI(String uri)
	{
		delegate.setURI(uri);
		this.uri = uri;
		uriIsCached = true;
	}

	public void setVendorName(String vendorName) throws InvalidAttributeValueException
	{
		delegate.setVendorName(vendorName);
		this.vendorName = vendorName;
		vendorNameIsCached = true;
	}

	public void setVersion(String version) throws InvalidAttributeValueException
	{
		delegate.setVersion(version);
		this.version = version;
		versionIsCached = true;
	}

	/**
	 * Last of the write-through setters; a new cached attribute needs a getter, a setter if
	 * writable, a field pair and a reset line in handleNotification.
	 */
	public void setreauthenticationSupport(boolean reauthenticationSupport) throws InvalidAttributeValueException
	{
		delegate.setreauthenticationSupport(reauthenticationSupport);
		this.reauthenticationSupport = reauthenticationSupport;
		reauthenticationSupportIsCached = true;
	}

	/**
	 * Not cached: the delegate's string is fetched on every call and prefixed with the marker, so
	 * a delegate printing X yields [Caching Stub]X.
	 */
	public String toString()
	{
		return (new StringBuffer("[Caching Stub]")).append(delegate.toString()).toString();
	}

	/**
	 * Restores only the delegate; the cache fields are not read from the stream, so every IsCached
	 * flag is left at its default false and the first getter calls go to the delegate.
	 */
	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
	{
		delegate = (ConnectorComponentMBean)ois.readObject();
	}

	/**
	 * Writes only the delegate, matching the single read in readObject; the cached values are
	 * never written.
	 */
	private void writeObject(ObjectOutputStream oos) throws IOException, ClassNotFoundException
	{
		oos.writeObject(delegate);
	}

	/**
	 * Serialization substitutes the delegate for this stub, so the stream carries the delegate
	 * object itself rather than a stub instance.
	 */
	private Object writeReplace() throws ObjectStreamException
	{
		return delegate;
	}

	/**
	 * The wrapped MBean that answers every uncached read, every write and every operation;
	 * assigned in the constructor and in readObject.
	 */
	private ConnectorComponentMBean delegate;

	/**
	 * Each attribute uses a pair: a flag saying whether the field beside it holds a value read
	 * from or written to the delegate, and the field itself. Flags start false, only getters and
	 * setters set them, and only handleNotification clears them.
	 */
	private boolean activatedTargetsIsCached = false;
	private TargetMBean[] activatedTargets;

	private boolean applicationIsCached = false;
	private ApplicationMBean application;

	private boolean authenticationMechanismsIsCached = false;
	private HashSet authenticationMechanisms;

	/**
	 * No setter in this class writes this pair; it is filled only by isCachingDisabled.
	 */
	private boolean cachingDisabledIsCached = false;
	private boolean cachingDisabled;

	private boolean capacityIncrementIsCached = false;
	private int capacityIncrement;

	private boolean classLoaderIsCached = false;
	private ClassLoader classLoader;

	private boolean configPropertiesIsCached = false;
	private Hashtable configProperties;

	private boolean connectionCleanupFrequencyIsCached = false;
	private int connectionCleanupFrequency;

	private boolean connectionDurationTimeIsCached = false;
	private int connectionDurationTime;

	private boolean connectionFactoryDescriptionIsCached = false;
	private String connectionFactoryDescription;

	private boolean connectionFactoryImplIsCached = false;
	private String connectionFactoryImpl;

	private boolean connectionFactoryInterfaceIsCached = false;
	private String connectionFactoryInterface;

	private boolean connectionFactoryNameIsCached = false;
	private String connectionFactoryName;

	private boolean connectionImplIsCached = false;
	private String connectionImpl;

	private boolean connectionInterfaceIsCached = false;
	private String connectionInterface;

	private boolean connectionMaxIdleTimeIsCached = false;
	private int connectionMaxIdleTime;

	private boolean connectionProfilingEnabledIsCached = false;
	private boolean connectionProfilingEnabled;

	private boolean connectorDescriptorIsCached = false;
	private ConnectorDescriptorMBean connectorDescriptor;

	private boolean delayedBindingIsCached = false;
	private boolean delayedBinding;

	private boolean deploymentOrderIsCached = false;
	private int deploymentOrder;

	private boolean descriptionIsCached = false;
	private String description;

	private boolean displayNameIsCached = false;
	private String displayName;

	private boolean eisTypeIsCached = false;
	private String eisType;

	private boolean initialCapacityIsCached = false;
	private int initialCapacity;

	private boolean jndiNameIsCached = false;
	private String jndiName;

	private boolean largeIconIsCached = false;
	private String largeIcon;

	private boolean licenseDescriptionIsCached = false;
	private String licenseDescription;

	private boolean licenseRequiredIsCached = false;
	private boolean licenseRequired;

	private boolean logFileNameIsCached = false;
	private String logFileName;

	private boolean loggingEnabledIsCached = false;
	private boolean loggingEnabled;

	/**
	 * Separate from the loggingEnabled pair above; only isLoggingEnabledSet fills it.
	 */
	private boolean loggingEnabledSetIsCached = false;
	private boolean loggingEnabledSet;

	private boolean mBeanInfoIsCached = false;
	private MBeanInfo mBeanInfo;

	private boolean managedConnectionFactoryClassIsCached = false;
	private String managedConnectionFactoryClass;

	private boolean mapConfigPropertiesIsCached = false;
	private Hashtable mapConfigProperties;

	private boolean maxCapacityIsCached = false;
	private int maxCapacity;

	private boolean nameIsCached = false;
	private String name;

	private boolean nativeLibDirIsCached = false;
	private String nativeLibDir;

	private boolean notesIsCached = false;
	private String notes;

	private boolean notificationInfoIsCached = false;
	private MBeanNotificationInfo[] notificationInfo;

	private boolean objectNameIsCached = false;
	private WebLogicObjectName objectName;

	private boolean parentIsCached = false;
	private WebLogicMBean parent;

	private boolean persistenceEnabledIsCached = false;
	private boolean persistenceEnabled;

	private boolean raLinkRefIsCached = false;
	private String raLinkRef;

	private boolean registeredIsCached = false;
	private boolean registered;

	private boolean securityPermissionsIsCached = false;
	private HashSet securityPermissions;

	private boolean securityPrincipalMapsIsCached = false;
	private Hashtable securityPrincipalMaps;

	/**
	 * Filled only by getSetFields; no setter in this class writes it.
	 */
	private boolean setFieldsIsCached = false;
	private Set setFields;

	private boolean shrinkPeriodMinutesIsCached = false;
	private int shrinkPeriodMinutes;

	private boolean shrinkingEnabledIsCached = false;
	private boolean shrinkingEnabled;

	private boolean smallIconIsCached = false;
	private String smallIcon;

	private boolean specVersionIsCached = false;
	private String specVersion;

	private boolean targetsIsCached = false;
	private TargetMBean[] targets;

	private boolean transactionSupportIsCached = false;
	private String transactionSupport;

	private boolean typeIsCached = false;
	private String type;

	private boolean uriIsCached = false;
	private String uri;

	private boolean vendorNameIsCached = false;
	private String vendorName;

	private boolean versionIsCached = false;
	private String version;

	/**
	 * Cleared in handleNotification like the others; leaving a new pair out of that method would
	 * let its getter keep an old answer past every change notification.
	 */
	private boolean reauthenticationSupportIsCached = false;
	private boolean reauthenticationSupport;
}
