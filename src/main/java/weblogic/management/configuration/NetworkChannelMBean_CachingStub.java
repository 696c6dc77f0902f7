/*
 * Wraps a NetworkChannelMBean, answers its typed getters from lazily filled per-attribute fields,
 * and forwards every other call straight to the wrapped bean. Each cached attribute is a value
 * field paired with an IsCached flag. A getter asks the delegate only while its flag is false, and
 * a typed setter writes through to the delegate and then stores the argument it was given. The
 * constructor subscribes this object to the delegate's notifications, and handleNotification
 * clears every flag on any AttributeChangeNotification, so the next getter call fetches again.
 * When serialized, the delegate is written in place of this wrapper, so no cached value is carried
 * along.
 */
package weblogic.management.configuration;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Set;

import javax.management.Attribute;
import javax.management.AttributeChangeNotification;
import javax.management.AttributeList;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanServer;
import javax.management.Notification;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.internal.CachingStub;

public final class NetworkChannelMBean_CachingStub
	implements CachingStub, NetworkChannelMBean, NotificationListener, Serializable
{
	/**
	 * The wrapped bean that every uncached call and every cache miss goes to; the constructor and
	 * readObject both assign it, and no other code changes it.
	 */
	private NetworkChannelMBean delegate;

	/**
	 * Each attribute uses a flag plus a value field instead of a sentinel, so a cached 0, false or
	 * null is kept apart from "not fetched yet". Only the flag decides whether the value is
	 * current. The value field keeps its old contents after the flag is cleared, but it is
	 * overwritten before it is read again.
	 */
	private boolean acceptBacklogIsCached = false;
	private int acceptBacklog;

	private boolean boundOutgoingEnabledIsCached = false;
	private boolean boundOutgoingEnabled;

	private boolean comEnabledIsCached = false;
	private boolean comEnabled;

	private boolean cachingDisabledIsCached = false;
	private boolean cachingDisabled;

	private boolean channelWeightIsCached = false;
	private int channelWeight;

	private boolean clusterAddressIsCached = false;
	private String clusterAddress;

	private boolean completeCOMMessageTimeoutIsCached = false;
	private int completeCOMMessageTimeout;

	private boolean completeHTTPMessageTimeoutIsCached = false;
	private int completeHTTPMessageTimeout;

	private boolean completeIIOPMessageTimeoutIsCached = false;
	private int completeIIOPMessageTimeout;

	private boolean completeT3MessageTimeoutIsCached = false;
	private int completeT3MessageTimeout;

	private boolean defaultIIOPPasswordIsCached = false;
	private String defaultIIOPPassword;

	private boolean defaultIIOPUserIsCached = false;
	private String defaultIIOPUser;

	private boolean deploymentOrderIsCached = false;
	private int deploymentOrder;

	private boolean descriptionIsCached = false;
	private String description;

	private boolean httpEnabledIsCached = false;
	private boolean httpEnabled;

	private boolean httpsEnabledIsCached = false;
	private boolean httpsEnabled;

	private boolean iiopEnabledIsCached = false;
	private boolean iiopEnabled;

	private boolean iiopsEnabledIsCached = false;
	private boolean iiopsEnabled;

	private boolean idleIIOPConnectionTimeoutIsCached = false;
	private int idleIIOPConnectionTimeout;

	private boolean listenPortIsCached = false;
	private int listenPort;

	private boolean listenPortEnabledIsCached = false;
	private boolean listenPortEnabled;

	private boolean loginTimeoutMillisIsCached = false;
	private int loginTimeoutMillis;

	private boolean loginTimeoutMillisSSLIsCached = false;
	private int loginTimeoutMillisSSL;

	/**
	 * Metadata is cached by the same rule as attribute values, so any attribute change
	 * notification also forces the next getMBeanInfo call to ask the delegate again.
	 */
	private boolean mBeanInfoIsCached = false;
	private MBeanInfo mBeanInfo;

	private boolean maxCOMMessageSizeIsCached = false;
	private int maxCOMMessageSize;

	private boolean maxHTTPMessageSizeIsCached = false;
	private int maxHTTPMessageSize;

	private boolean maxIIOPMessageSizeIsCached = false;
	private int maxIIOPMessageSize;

	private boolean maxT3MessageSizeIsCached = false;
	private int maxT3MessageSize;

	private boolean nameIsCached = false;
	private String name;

	private boolean notesIsCached = false;
	private String notes;

	/**
	 * Holds the array reference the delegate returned, not a copy, so every caller until the next
	 * invalidation sees the same array object.
	 */
	private boolean notificationInfoIsCached = false;
	private MBeanNotificationInfo[] notificationInfo;

	private boolean objectNameIsCached = false;
	private WebLogicObjectName objectName;

	private boolean outgoingEnabledIsCached = false;
	private boolean outgoingEnabled;

	private boolean parentIsCached = false;
	private WebLogicMBean parent;

	private boolean persistenceEnabledIsCached = false;
	private boolean persistenceEnabled;

	private boolean registeredIsCached = false;
	private boolean registered;

	private boolean sslListenPortIsCached = false;
	private int sslListenPort;

	private boolean sslListenPortEnabledIsCached = false;
	private boolean sslListenPortEnabled;

	/**
	 * Stores the Set reference exactly as the delegate handed it back; later calls return that
	 * same object until a change notification clears the flag.
	 */
	private boolean setFieldsIsCached = false;
	private Set setFields;

	private boolean t3EnabledIsCached = false;
	private boolean t3Enabled;

	private boolean t3sEnabledIsCached = false;
	private boolean t3sEnabled;

	/**
	 * Holds either the delegate's array or, after setTargets, the caller's own array, shared with
	 * whoever passed or received it.
	 */
	private boolean targetsIsCached = false;
	private TargetMBean[] targets;

	private boolean tunnelingClientPingSecsIsCached = false;
	private int tunnelingClientPingSecs;

	private boolean tunnelingClientTimeoutSecsIsCached = false;
	private int tunnelingClientTimeoutSecs;

	private boolean tunnelingEnabledIsCached = false;
	private boolean tunnelingEnabled;

	private boolean typeIsCached = false;
	private String type;

	/**
	 * The delegate must be non-null, because the constructor calls a method on it at once and
	 * would throw a NullPointerException otherwise.
	 */
	public NetworkChannelMBean_CachingStub(NetworkChannelMBean delegate, RemoteMBeanServer server)
	{
		this.delegate = delegate;
		// Registers with a null filter and a null handback, so every notification the delegate
		// emits reaches handleNotification, which is the only route by which cached values are
		// invalidated.
		this.delegate.addNotificationListener(this, null, null);
	}

	/**
	 * Forwards directly and touches no cached field.
	 */
	public void addLinkMbeanAttribute(String attributeName, ObjectName mbeanName)
	{
		delegate.addLinkMbeanAttribute(attributeName, mbeanName);
	}

	/**
	 * Listeners added here are registered on the delegate itself, not on this wrapper, so they
	 * receive the delegate's notifications without passing through handleNotification.
	 */
	public void addNotificationListener(NotificationListener listener, NotificationFilter filter, Object object) throws IllegalArgumentException
	{
		delegate.addNotificationListener(listener, filter, object);
	}

	/**
	 * Changes the delegate's targets without updating the cached targets field, so getTargets can
	 * return the old array until an AttributeChangeNotification clears targetsIsCached.
	 */
	public boolean addTarget(TargetMBean value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException
	{
		return delegate.addTarget(value);
	}

	/**
	 * Typical cached getter. The first call finds the flag false, reads the delegate (say it
	 * returns 50), stores 50 and sets the flag. Later calls return 50 without a delegate call
	 * until handleNotification or setAcceptBacklog changes the state.
	 */
	public int getAcceptBacklog()
	{
		if (!acceptBacklogIsCached)
		{
			// The value is stored before the flag is set, so if the delegate call throws, the flag
			// stays false and the next call tries the delegate again instead of returning an
			// unfilled value.
			acceptBacklog = delegate.getAcceptBacklog();
			acceptBacklogIsCached = true;
		}
		return acceptBacklog;
	}

	/**
	 * Goes to the delegate on every call and bypasses the cache, so between invalidations it can
	 * report a newer value than the matching typed getter.
	 */
	public Object getAttribute(String name) throws javax.management.AttributeNotFoundException, javax.management.MBeanException, javax.management.ReflectionException
	{
		return delegate.getAttribute(name);
	}

	public String getAttributeStringValue(String name)
	{
		return delegate.getAttributeStringValue(name);
	}

	/**
	 * Also uncached; a batch read always reflects the delegate, not the fields held here.
	 */
	public AttributeList getAttributes(String[] names)
	{
		return delegate.getAttributes(names);
	}

	public int getChannelWeight()
	{
		if (!channelWeightIsCached)
		{
			channelWeight = delegate.getChannelWeight();
			channelWeightIsCached = true;
		}
		return channelWeight;
	}

	/**
	 * A null result is cached like any other value: if the delegate returns null, the flag becomes
	 * true and later calls return null without asking the delegate again.
	 */
	public String getClusterAddress()
	{
		if (!clusterAddressIsCached)
		{
			clusterAddress = delegate.getClusterAddress();
			clusterAddressIsCached = true;
		}
		return clusterAddress;
	}

	public int getCompleteCOMMessageTimeout()
	{
		if (!completeCOMMessageTimeoutIsCached)
		{
			completeCOMMessageTimeout = delegate.getCompleteCOMMessageTimeout();
			completeCOMMessageTimeoutIsCached = true;
		}
		return completeCOMMessageTimeout;
	}

	public int getCompleteHTTPMessageTimeout()
	{
		if (!completeHTTPMessageTimeoutIsCached)
		{
			completeHTTPMessageTimeout = delegate.getCompleteHTTPMessageTimeout();
			completeHTTPMessageTimeoutIsCached = true;
		}
		return completeHTTPMessageTimeout;
	}

	public int getCompleteIIOPMessageTimeout()
	{
		if (!completeIIOPMessageTimeoutIsCached)
		{
			completeIIOPMessageTimeout = delegate.getCompleteIIOPMessageTimeout();
			completeIIOPMessageTimeoutIsCached = true;
		}
		return completeIIOPMessageTimeout;
	}

	public int getCompleteT3MessageTimeout()
	{
		if (!completeT3MessageTimeoutIsCached)
		{
			completeT3MessageTimeout = delegate.getCompleteT3MessageTimeout();
			completeT3MessageTimeoutIsCached = true;
		}
		return completeT3MessageTimeout;
	}

	/**
	 * Cached in a plain String field and returned as is, with the same lifetime as every other
	 * cached attribute.
	 */
	public String getDefaultIIOPPassword()
	{
		if (!defaultIIOPPasswordIsCached)
		{
			defaultIIOPPassword = delegate.getDefaultIIOPPassword();
			defaultIIOPPasswordIsCached = true;
		}
		return defaultIIOPPassword;
	}

	public String getDefaultIIOPUser()
	{
		if (!defaultIIOPUserIsCached)
		{
			defaultIIOPUser = delegate.getDefaultIIOPUser();
			defaultIIOPUserIsCached = true;
		}
		return defaultIIOPUser;
	}

	/**
	 * Exposes the wrapped bean typed as WebLogicMBean; calls made on it directly skip this cache
	 * and its write-through updates.
	 */
	public WebLogicMBean getDelegate()
	{
		return this.delegate;
	}

	public int getDeploymentOrder()
	{
		if (!deploymentOrderIsCached)
		{
			deploymentOrder = delegate.getDeploymentOrder();
			deploymentOrderIsCached = true;
		}
		return deploymentOrder;
	}

	public String getDescription()
	{
		if (!descriptionIsCached)
		{
			description = delegate.getDescription();
			descriptionIsCached = true;
		}
		return description;
	}

	public int getIdleIIOPConnectionTimeout()
	{
		if (!idleIIOPConnectionTimeoutIsCached)
		{
			idleIIOPConnectionTimeout = delegate.getIdleIIOPConnectionTimeout();
			idleIIOPConnectionTimeoutIsCached = true;
		}
		return idleIIOPConnectionTimeout;
	}

	public int getListenPort()
	{
		if (!listenPortIsCached)
		{
			listenPort = delegate.getListenPort();
			listenPortIsCached = true;
		}
		return listenPort;
	}

	public int getLoginTimeoutMillis()
	{
		if (!loginTimeoutMillisIsCached)
		{
			loginTimeoutMillis = delegate.getLoginTimeoutMillis();
			loginTimeoutMillisIsCached = true;
		}
		return loginTimeoutMillis;
	}

	public int getLoginTimeoutMillisSSL()
	{
		if (!loginTimeoutMillisSSLIsCached)
		{
			loginTimeoutMillisSSL = delegate.getLoginTimeoutMillisSSL();
			loginTimeoutMillisSSLIsCached = true;
		}
		return loginTimeoutMillisSSL;
	}

	/**
	 * Cached once per invalidation cycle, so callers get the same MBeanInfo instance until an
	 * attribute change is seen.
	 */
	public MBeanInfo getMBeanInfo()
	{
		if (!mBeanInfoIsCached)
		{
			mBeanInfo = delegate.getMBeanInfo();
			mBeanInfoIsCached = true;
		}
		return mBeanInfo;
	}

	public int getMaxCOMMessageSize()
	{
		if (!maxCOMMessageSizeIsCached)
		{
			maxCOMMessageSize = delegate.getMaxCOMMessageSize();
			maxCOMMessageSizeIsCached = true;
		}
		return maxCOMMessageSize;
	}

	public int getMaxHTTPMessageSize()
	{
		if (!maxHTTPMessageSizeIsCached)
		{
			maxHTTPMessageSize = delegate.getMaxHTTPMessageSize();
			maxHTTPMessageSizeIsCached = true;
		}
		return maxHTTPMessageSize;
	}

	public int getMaxIIOPMessageSize()
	{
		if (!maxIIOPMessageSizeIsCached)
		{
			maxIIOPMessageSize = delegate.getMaxIIOPMessageSize();
			maxIIOPMessageSizeIsCached = true;
		}
		return maxIIOPMessageSize;
	}

	public int getMaxT3MessageSize()
	{
		if (!maxT3MessageSizeIsCached)
		{
			maxT3MessageSize = delegate.getMaxT3MessageSize();
			maxT3MessageSizeIsCached = true;
		}
		return maxT3MessageSize;
	}

	public String getName()
	{
		if (!nameIsCached)
		{
			name = delegate.getName();
			nameIsCached = true;
		}
		return name;
	}

	public String getNotes()
	{
		if (!notesIsCached)
		{
			notes = delegate.getNotes();
			notesIsCached = true;
		}
		return notes;
	}

	/**
	 * Returns the cached array itself; a caller that changes its elements changes what later
	 * callers see.
	 */
	public MBeanNotificationInfo[] getNotificationInfo()
	{
		if (!notificationInfoIsCached)
		{
			notificationInfo = delegate.getNotificationInfo();
			notificationInfoIsCached = true;
		}
		return notificationInfo;
	}

	public WebLogicObjectName getObjectName()
	{
		if (!objectNameIsCached)
		{
			objectName = delegate.getObjectName();
			objectNameIsCached = true;
		}
		return objectName;
	}

	/**
	 * The cached parent can also be filled by setParent with the caller's argument, without asking
	 * the delegate.
	 */
	public WebLogicMBean getParent()
	{
		if (!parentIsCached)
		{
			parent = delegate.getParent();
			parentIsCached = true;
		}
		return parent;
	}

	public int getSSLListenPort()
	{
		if (!sslListenPortIsCached)
		{
			sslListenPort = delegate.getSSLListenPort();
			sslListenPortIsCached = true;
		}
		return sslListenPort;
	}

	/**
	 * Returns the cached Set as is; this wrapper never copies or wraps it.
	 */
	public java.util.Set getSetFields()
	{
		if (!setFieldsIsCached)
		{
			setFields = delegate.getSetFields();
			setFieldsIsCached = true;
		}
		return setFields;
	}

	/**
	 * Returns the shared cached array, which after setTargets is the very array the caller passed
	 * in.
	 */
	public TargetMBean[] getTargets()
	{
		if (!targetsIsCached)
		{
			targets = delegate.getTargets();
			targetsIsCached = true;
		}
		return targets;
	}

	public int getTunnelingClientPingSecs()
	{
		if (!tunnelingClientPingSecsIsCached)
		{
			tunnelingClientPingSecs = delegate.getTunnelingClientPingSecs();
			tunnelingClientPingSecsIsCached = true;
		}
		return tunnelingClientPingSecs;
	}

	public int getTunnelingClientTimeoutSecs()
	{
		if (!tunnelingClientTimeoutSecsIsCached)
		{
			tunnelingClientTimeoutSecs = delegate.getTunnelingClientTimeoutSecs();
			tunnelingClientTimeoutSecsIsCached = true;
		}
		return tunnelingClientTimeoutSecs;
	}

	public String getType()
	{
		if (!typeIsCached)
		{
			type = delegate.getType();
			typeIsCached = true;
		}
		return type;
	}

	/**
	 * XML rendering is never cached; each call builds from the delegate against the given
	 * Document.
	 */
	public Element getXml(Document doc)
	{
		return delegate.getXml(doc);
	}

	public Element getXmlConverter(Document doc)
	{
		return delegate.getXmlConverter(doc);
	}

	/**
	 * Invalidation hook for the listener registered in the constructor. The handback argument is
	 * ignored, and the changed attribute's name is never looked at.
	 */
	public void handleNotification(Notification notification, Object object)
	{
		// Only attribute change notifications reset the cache; every other notification type
		// leaves all cached values in place. A single change to any attribute clears all 46 flags,
		// not just the one for the attribute that changed.
		if (notification instanceof AttributeChangeNotification)
		{
			acceptBacklogIsCached = false;
			boundOutgoingEnabledIsCached = false;
			comEnabledIsCached = false;
			cachingDisabledIsCached = false;
			channelWeightIsCached = false;
			clusterAddressIsCached = false;
			completeCOMMessageTimeoutIsCached = false;
			completeHTTPMessageTimeoutIsCached = false;
			completeIIOPMessageTimeoutIsCached = false;
			completeT3MessageTimeoutIsCached = false;
			defaultIIOPPasswordIsCached = false;
			defaultIIOPUserIsCached = false;
			deploymentOrderIsCached = false;
			descriptionIsCached = false;
			httpEnabledIsCached = false;
			httpsEnabledIsCached = false;
			iiopEnabledIsCached = false;
			iiopsEnabledIsCached = false;
			idleIIOPConnectionTimeoutIsCached = false;
			listenPortIsCached = false;
			listenPortEnabledIsCached = false;
			loginTimeoutMillisIsCached = false;
			loginTimeoutMillisSSLIsCached = false;
			// Clearing metadata, object name, parent and targets too means even values that rarely
			// change are fetched again after any attribute change.
			mBeanInfoIsCached = false;
			maxCOMMessageSizeIsCached = false;
			maxHTTPMessageSizeIsCached = false;
			maxIIOPMessageSizeIsCached = false;
			maxT3MessageSizeIsCached = false;
			nameIsCached = false;
			notesIsCached = false;
			notificationInfoIsCached = false;
			objectNameIsCached = false;
			outgoingEnabledIsCached = false;
			parentIsCached = false;
			persistenceEnabledIsCached = false;
			registeredIsCached = false;
			sslListenPortIsCached = false;
			sslListenPortEnabledIsCached = false;
			setFieldsIsCached = false;
			t3EnabledIsCached = false;
			t3sEnabledIsCached = false;
			targetsIsCached = false;
			tunnelingClientPingSecsIsCached = false;
			tunnelingClientTimeoutSecsIsCached = false;
			tunnelingEnabledIsCached = false;
			typeIsCached = false;
		}
	}

	/**
	 * Operations run on the delegate with no cache update here; any attribute they change is only
	 * refreshed once the delegate sends an AttributeChangeNotification.
	 */
	public Object invoke(String operationName, Object[] params, String[] signature) throws javax.management.MBeanException, javax.management.ReflectionException
	{
		return delegate.invoke(operationName, params, signature);
	}

	/**
	 * Cached read-only view in this wrapper: no setter here fills it, so only the delegate and
	 * invalidation decide its value.
	 */
	public boolean isBoundOutgoingEnabled()
	{
		if (!boundOutgoingEnabledIsCached)
		{
			boundOutgoingEnabled = delegate.isBoundOutgoingEnabled();
			boundOutgoingEnabledIsCached = true;
		}
		return boundOutgoingEnabled;
	}

	public boolean isCOMEnabled()
	{
		if (!comEnabledIsCached)
		{
			comEnabled = delegate.isCOMEnabled();
			comEnabledIsCached = true;
		}
		return comEnabled;
	}

	/**
	 * Cached like every other flag; this wrapper never checks the value when it decides whether to
	 * use its own cache.
	 */
	public boolean isCachingDisabled()
	{
		if (!cachingDisabledIsCached)
		{
			cachingDisabled = delegate.isCachingDisabled();
			cachingDisabledIsCached = true;
		}
		return cachingDisabled;
	}

	public boolean isHTTPEnabled()
	{
		if (!httpEnabledIsCached)
		{
			httpEnabled = delegate.isHTTPEnabled();
			httpEnabledIsCached = true;
		}
		return httpEnabled;
	}

	public boolean isHTTPSEnabled()
	{
		if (!httpsEnabledIsCached)
		{
			httpsEnabled = delegate.isHTTPSEnabled();
			httpsEnabledIsCached = true;
		}
		return httpsEnabled;
	}

	public boolean isIIOPEnabled()
	{
		if (!iiopEnabledIsCached)
		{
			iiopEnabled = delegate.isIIOPEnabled();
			iiopEnabledIsCached = true;
		}
		return iiopEnabled;
	}

	public boolean isIIOPSEnabled()
	{
		if (!iiopsEnabledIsCached)
		{
			iiopsEnabled = delegate.isIIOPSEnabled();
			iiopsEnabledIsCached = true;
		}
		return iiopsEnabled;
	}

	public boolean isListenPortEnabled()
	{
		if (!listenPortEnabledIsCached)
		{
			listenPortEnabled = delegate.isListenPortEnabled();
			listenPortEnabledIsCached = true;
		}
		return listenPortEnabled;
	}

	public boolean isOutgoingEnabled()
	{
		if (!outgoingEnabledIsCached)
		{
			outgoingEnabled = delegate.isOutgoingEnabled();
			outgoingEnabledIsCached = true;
		}
		return outgoingEnabled;
	}

	public boolean isPersistenceEnabled()
	{
		if (!persistenceEnabledIsCached)
		{
			persistenceEnabled = delegate.isPersistenceEnabled();
			persistenceEnabledIsCached = true;
		}
		return persistenceEnabled;
	}

	/**
	 * Cached as well, so a registration state read here can lag the delegate until a change
	 * notification clears it.
	 */
	public boolean isRegistered()
	{
		if (!registeredIsCached)
		{
			registered = delegate.isRegistered();
			registeredIsCached = true;
		}
		return registered;
	}

	public boolean isSSLListenPortEnabled()
	{
		if (!sslListenPortEnabledIsCached)
		{
			sslListenPortEnabled = delegate.isSSLListenPortEnabled();
			sslListenPortEnabledIsCached = true;
		}
		return sslListenPortEnabled;
	}

	public boolean isT3Enabled()
	{
		if (!t3EnabledIsCached)
		{
			t3Enabled = delegate.isT3Enabled();
			t3EnabledIsCached = true;
		}
		return t3Enabled;
	}

	public boolean isT3SEnabled()
	{
		if (!t3sEnabledIsCached)
		{
			t3sEnabled = delegate.isT3SEnabled();
			t3sEnabledIsCached = true;
		}
		return t3sEnabled;
	}

	public boolean isTunnelingEnabled()
	{
		if (!tunnelingEnabledIsCached)
		{
			tunnelingEnabled = delegate.isTunnelingEnabled();
			tunnelingEnabledIsCached = true;
		}
		return tunnelingEnabled;
	}

	/**
	 * The four MBean registration lifecycle callbacks are passed straight to the delegate, leaving
	 * the cache untouched.
	 */
	public void postDeregister()
	{
		delegate.postDeregister();
	}

	public void postRegister(Boolean value)
	{
		delegate.postRegister(value);
	}

	public void preDeregister() throws java.lang.Exception
	{
		delegate.preDeregister();
	}

	public ObjectName preRegister(MBeanServer server, ObjectName name) throws java.lang.Exception
	{
		return delegate.preRegister(server, name);
	}

	/**
	 * Restores only the delegate. The cache flags keep their default false, so every getter
	 * fetches on first use. This method does not repeat the constructor's listener registration.
	 */
	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
	{
		this.delegate = (NetworkChannelMBean)stream.readObject();
	}

	/**
	 * Removes the listener from the delegate, where addNotificationListener put it.
	 */
	public void removeNotificationListener(NotificationListener listener) throws ListenerNotFoundException
	{
		delegate.removeNotificationListener(listener);
	}

	public boolean removeTarget(TargetMBean value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException
	{
		return delegate.removeTarget(value);
	}

	/**
	 * Write-through setter. setAcceptBacklog(100) first passes 100 to the delegate. Only if that
	 * returns normally do the field become 100 and the flag true, so the next getAcceptBacklog
	 * returns 100 without a remote read.
	 */
	public void setAcceptBacklog(int backlog) throws javax.management.InvalidAttributeValueException
	{
		// The delegate is called first, so if it rejects the value with an exception, the cache
		// keeps its previous state instead of recording a value the delegate refused.
		delegate.setAcceptBacklog(backlog);
		// If the delegate's change notification is delivered during the call above and clears
		// every flag, these two lines still mark this one value as cached; all other attributes
		// are fetched again on their next read.
		acceptBacklog = backlog;
		acceptBacklogIsCached = true;
	}

	/**
	 * Generic writes bypass the typed fields entirely; the matching cached value stays as it was
	 * until an AttributeChangeNotification clears it.
	 */
	public void setAttribute(Attribute attribute) throws javax.management.AttributeNotFoundException, javax.management.InvalidAttributeValueException, javax.management.MBeanException, javax.management.ReflectionException
	{
		delegate.setAttribute(attribute);
	}

	/**
	 * Same as setAttribute for a batch: the returned list comes from the delegate, and no cached
	 * field is updated.
	 */
	public AttributeList setAttributes(AttributeList attributes)
	{
		return delegate.setAttributes(attributes);
	}

	public void setCOMEnabled(boolean value) throws javax.management.InvalidAttributeValueException
	{
		delegate.setCOMEnabled(value);
		comEnabled = value;
		comEnabledIsCached = true;
	}

	public void setChannelWeight(int channelWeight) throws javax.management.InvalidAttributeValueException
	{
		delegate.setChannelWeight(channelWeight);
		// The qualifier is needed because the parameter has the same name as the field; without it
		// the assignment would change only the parameter.
		this.channelWeight = channelWeight;
		channelWeightIsCached = true;
	}

	public void setClusterAddress(String address) throws javax.management.InvalidAttributeValueException
	{
		delegate.setClusterAddress(address);
		clusterAddress = address;
		clusterAddressIsCached = true;
	}

	public void setCompleteCOMMessageTimeout(int timeout) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException
	{
		delegate.setCompleteCOMMessageTimeout(timeout);
		completeCOMMessageTimeout = timeout;
		completeCOMMessageTimeoutIsCached = true;
	}

	public void setCompleteHTTPMessageTimeout(int seconds) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException
	{
		delegate.setCompleteHTTPMessageTimeout(seconds);
		completeHTTPMessageTimeout = seconds;
		completeHTTPMessageTimeoutIsCached = true;
	}

	public void setCompleteIIOPMessageTimeout(int timeout) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException
	{
		delegate.setCompleteIIOPMessageTimeout(timeout);
		completeIIOPMessageTimeout = timeout;
		completeIIOPMessageTimeoutIsCached = true;
	}

	public void setCompleteT3MessageTimeout(int timeout) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException
	{
		delegate.setCompleteT3MessageTimeout(timeout);
		completeT3MessageTimeout = timeout;
		completeT3MessageTimeoutIsCached = true;
	}

	/**
	 * Stores the argument as the cached password once the delegate accepts it;
	 * getDefaultIIOPPassword then returns this reference.
	 */
	public void setDefaultIIOPPassword(String password) throws javax.management.InvalidAttributeValueException
	{
		delegate.setDefaultIIOPPassword(password);
		defaultIIOPPassword = password;
		defaultIIOPPasswordIsCached = true;
	}

	public void setDefaultIIOPUser(String username) throws javax.management.InvalidAttributeValueException
	{
		delegate.setDefaultIIOPUser(username);
		defaultIIOPUser = username;
		defaultIIOPUserIsCached = true;
	}

	/**
	 * Declares no checked exceptions, but still updates the cache only after the delegate call
	 * returns normally.
	 */
	public void setDeploymentOrder(int order)
	{
		delegate.setDeploymentOrder(order);
		deploymentOrder = order;
		deploymentOrderIsCached = true;
	}

	public void setDescription(String description) throws javax.management.InvalidAttributeValueException
	{
		delegate.setDescription(description);
		this.description = description;
		descriptionIsCached = true;
	}

	public void setHTTPEnabled(boolean value) throws javax.management.InvalidAttributeValueException
	{
		delegate.setHTTPEnabled(value);
		httpEnabled = value;
		httpEnabledIsCached = true;
	}

	public void setHTTPSEnabled(boolean value) throws javax.management.InvalidAttributeValueException
	{
		delegate.setHTTPSEnabled(value);
		httpsEnabled = value;
		httpsEnabledIsCached = true;
	}

	public void setIIOPEnabled(boolean value) throws javax.management.InvalidAttributeValueException
	{
		delegate.setIIOPEnabled(value);
		iiopEnabled = value;
		iiopEnabledIsCached = true;
	}

	public void setIIOPSEnabled(boolean value) throws javax.management.InvalidAttributeValueException
	{
		delegate.setIIOPSEnabled(value);
		iiopsEnabled = value;
		iiopsEnabledIsCached = true;
	}

	public void setIdleIIOPConnectionTimeout(int timeout) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException
	{
		delegate.setIdleIIOPConnectionTimeout(timeout);
		idleIIOPConnectionTimeout = timeout;
		idleIIOPConnectionTimeoutIsCached = true;
	}

	public void setListenPort(int port) throws javax.management.InvalidAttributeValueException
	{
		delegate.setListenPort(port);
		listenPort = port;
		listenPortIsCached = true;
	}

	public void setListenPortEnabled(boolean value) throws javax.management.InvalidAttributeValueException
	{
		delegate.setListenPortEnabled(value);
		listenPortEnabled = value;
		listenPortEnabledIsCached = true;
	}

	public void setLoginTimeoutMillis(int loginTimeout) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException
	{
		delegate.setLoginTimeoutMillis(loginTimeout);
		loginTimeoutMillis = loginTimeout;
		loginTimeoutMillisIsCached = true;
	}

	public void setLoginTimeoutMillisSSL(int loginTimeout)
	{
		delegate.setLoginTimeoutMillisSSL(loginTimeout);
		loginTimeoutMillisSSL = loginTimeout;
		loginTimeoutMillisSSLIsCached = true;
	}

	public void setMaxCOMMessageSize(int size) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException
	{
		delegate.setMaxCOMMessageSize(size);
		maxCOMMessageSize = size;
		maxCOMMessageSizeIsCached = true;
	}

	public void setMaxHTTPMessageSize(int size) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException
	{
		delegate.setMaxHTTPMessageSize(size);
		maxHTTPMessageSize = size;
		maxHTTPMessageSizeIsCached = true;
	}

	public void setMaxIIOPMessageSize(int size) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException
	{
		delegate.setMaxIIOPMessageSize(size);
		maxIIOPMessageSize = size;
		maxIIOPMessageSizeIsCached = true;
	}

	public void setMaxT3MessageSize(int size) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException
	{
		delegate.setMaxT3MessageSize(size);
		maxT3MessageSize = size;
		maxT3MessageSizeIsCached = true;
	}

	/**
	 * The cached name is replaced only after the delegate accepts it, so a rejected rename leaves
	 * getName returning the old value.
	 */
	public void setName(String name) throws javax.management.InvalidAttributeValueException, weblogic.management.ManagementException
	{
		delegate.setName(name);
		this.name = name;
		nameIsCached = true;
	}

	public void setNotes(String notes) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException
	{
		delegate.setNotes(notes);
		this.notes = notes;
		notesIsCached = true;
	}

	public void setOutgoingEnabled(boolean enabled) throws javax.management.InvalidAttributeValueException
	{
		delegate.setOutgoingEnabled(enabled);
		outgoingEnabled = enabled;
		outgoingEnabledIsCached = true;
	}

	/**
	 * Caches the caller's parent reference directly instead of reading back what the delegate
	 * stored.
	 */
	public void setParent(WebLogicMBean parent) throws ConfigurationException
	{
		delegate.setParent(parent);
		this.parent = parent;
		parentIsCached = true;
	}

	public void setPersistenceEnabled(boolean value)
	{
		delegate.setPersistenceEnabled(value);
		persistenceEnabled = value;
		persistenceEnabledIsCached = true;
	}

	public void setSSLListenPort(int port) throws javax.management.InvalidAttributeValueException
	{
		delegate.setSSLListenPort(port);
		sslListenPort = port;
		sslListenPortIsCached = true;
	}

	public void setSSLListenPortEnabled(boolean value) throws javax.management.InvalidAttributeValueException
	{
		delegate.setSSLListenPortEnabled(value);
		sslListenPortEnabled = value;
		sslListenPortEnabledIsCached = true;
	}

	public void setT3Enabled(boolean value) throws javax.management.InvalidAttributeValueException
	{
		delegate.setT3Enabled(value);
		t3Enabled = value;
		t3EnabledIsCached = true;
	}

	public void setT3SEnabled(boolean value) throws javax.management.InvalidAttributeValueException
	{
		delegate.setT3SEnabled(value);
		t3sEnabled = value;
		t3sEnabledIsCached = true;
	}

	/**
	 * Stores the caller's array reference, not a copy, so later changes to that array by the
	 * caller show up in getTargets.
	 */
	public void setTargets(TargetMBean[] targets) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException
	{
		delegate.setTargets(targets);
		this.targets = targets;
		targetsIsCached = true;
	}

	public void setTunnelingClientPingSecs(int secs) throws javax.management.InvalidAttributeValueException
	{
		delegate.setTunnelingClientPingSecs(secs);
		tunnelingClientPingSecs = secs;
		tunnelingClientPingSecsIsCached = true;
	}

	public void setTunnelingClientTimeoutSecs(int secs) throws javax.management.InvalidAttributeValueException
	{
		delegate.setTunnelingClientTimeoutSecs(secs);
		tunnelingClientTimeoutSecs = secs;
		tunnelingClientTimeoutSecsIsCached = true;
	}

	/**
	 * Like the other setters, the cache changes only if the delegate call completes without
	 * throwing.
	 */
	public void setTunnelingEnabled(boolean value) throws weblogic.management.DistributedManagementException
	{
		delegate.setTunnelingEnabled(value);
		tunnelingEnabled = value;
		tunnelingEnabledIsCached = true;
	}

	/**
	 * Puts a fixed marker in front of the delegate's own text, so log output shows the caching
	 * wrapper was in use.
	 */
	public String toString()
	{
		return "[Caching Stub]" + delegate.toString();
	}

	/**
	 * Writes only the delegate; no cached field or flag goes into the stream.
	 */
	private void writeObject(ObjectOutputStream stream) throws IOException, ClassNotFoundException
	{
		stream.writeObject(this.delegate);
	}

	/**
	 * Standard serialization writes the object returned here in place of this wrapper, so the
	 * stream holds the delegate and reading it back yields the delegate, not a
	 * NetworkChannelMBean_CachingStub.
	 */
	private Object writeReplace() throws ObjectStreamException
	{
		return this.delegate;
	}

}
