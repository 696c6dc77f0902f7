/*
 * Wraps a MessagingBridgeMBean delegate and keeps a lazy, per-attribute cache of its getter
 * results so that repeated reads avoid calling the delegate. Each cached attribute has a value
 * field and a separate IsCached flag. A getter fills the pair on first use, and a setter writes
 * through to the delegate and then stores the argument. The constructor registers the stub as a
 * notification listener on the delegate, and any AttributeChangeNotification clears every flag, so
 * later reads fetch fresh values. Operations, dynamic attribute access, registration callbacks and
 * listener management pass straight through without touching the cache.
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
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.internal.CachingStub;

/**
 * Implements the bridge MBean interface so callers can use it in place of the delegate, and
 * NotificationListener so the delegate can tell it when cached values are stale.
 */
public final class MessagingBridgeMBean_CachingStub implements CachingStub, MessagingBridgeMBean, NotificationListener, Serializable {

	private static final long serialVersionUID = 9091034432099919229L;
	/**
	 * Receives every forwarded call. It is not final because readObject assigns it while the stub
	 * is being deserialized.
	 */
	private weblogic.management.configuration.MessagingBridgeMBean delegate;

	/**
	 * Registers this stub with a null filter and null handback, so it is told of every
	 * notification the delegate sends. A null delegate makes this line throw NullPointerException.
	 * The service argument is not stored.
	 */
	public MessagingBridgeMBean_CachingStub(weblogic.management.configuration.MessagingBridgeMBean delegate, weblogic.management.RemoteMBeanServer service) {
		this.delegate = delegate;
		this.delegate.addNotificationListener(this, null, null);
	}

	/**
	 * Link attributes are not cached here, so this call changes nothing in the stub's own state.
	 */
	public void addLinkMbeanAttribute(String attributeName, ObjectName linkedObjectName) {
		delegate.addLinkMbeanAttribute(attributeName, linkedObjectName);
	}

	/**
	 * The listener is added to the delegate itself, so it receives the delegate's notifications
	 * directly and never passes through this stub's handleNotification.
	 */
	public void addNotificationListener(NotificationListener listener, NotificationFilter filter, Object handback) throws IllegalArgumentException {
		delegate.addNotificationListener(listener, filter, handback);
	}

	/**
	 * The targets cache is left as it is. A TargetMBean array already returned by getTargets stays
	 * cached until an AttributeChangeNotification clears targetsIsCached.
	 */
	public boolean addTarget(TargetMBean target) throws InvalidAttributeValueException, DistributedManagementException {
		return delegate.addTarget(target);
	}

	// DynamicMBean
	public Object getAttribute(String attributeName)throws AttributeNotFoundException, MBeanException, ReflectionException {
		return delegate.getAttribute(attributeName);
	}

	public String getAttributeStringValue(String propertyName) {
		return delegate.getAttributeStringValue(propertyName);
	}

	// DynamicMBean
	public AttributeList getAttributes(String[] attributeNames) {
		return delegate.getAttributes(attributeNames);
	}

	/**
	 * The flag is kept apart from the value so that false, zero and null results can be cached. A
	 * value field alone could not tell "not fetched yet" from "fetched and false".
	 */
	private boolean asyncDisabledIsCached = false;
	private boolean asyncDisabled;
	
	/**
	 * The first call asks the delegate and sets the flag. Later calls return the stored value
	 * until a setter replaces it or handleNotification clears the flag.
	 */
	public boolean isAsyncDisabled() {
		if (!asyncDisabledIsCached) {
			asyncDisabled = delegate.isAsyncDisabled();
			asyncDisabledIsCached = true;
		}
		return asyncDisabled;
	}

	private boolean asyncEnabledIsCached = false;
	private boolean asyncEnabled;
	
	public boolean isAsyncEnabled() {
		if (!asyncEnabledIsCached) {
			asyncEnabled = delegate.isAsyncEnabled();
			asyncEnabledIsCached = true;
		}
		return asyncEnabled;
	}

	private boolean batchIntervalIsCached = false;
	private long batchInterval;
	
	/**
	 * If the delegate first returns 500, that value is stored. Every later call returns 500
	 * without calling the delegate, until an AttributeChangeNotification arrives; the next call
	 * after that fetches again.
	 */
	public long getBatchInterval() {
		if (!batchIntervalIsCached) {
			batchInterval = delegate.getBatchInterval();
			batchIntervalIsCached = true;
		}
		return batchInterval;
	}

	private boolean batchSizeIsCached = false;
	private int batchSize;
	
	public int getBatchSize() {
		if (!batchSizeIsCached) {
			batchSize = delegate.getBatchSize();
			batchSizeIsCached = true;
		}
		return batchSize;
	}

	/**
	 * Calls made through the returned delegate bypass this stub, so they neither consult nor
	 * update any cached field.
	 */
	public WebLogicMBean getDelegate() {
		return delegate;
	}

	private boolean deploymentOrderIsCached = false;
	private int deploymentOrder;
	
	public int getDeploymentOrder() {
		if (!deploymentOrderIsCached) {
			deploymentOrder = delegate.getDeploymentOrder();
			deploymentOrderIsCached = true;
		}
		return deploymentOrder;
	}

	private boolean forwardingPolicyIsCached = false;
	private String forwardingPolicy;
	
	/**
	 * A null policy from the delegate is cached like any other value and is not fetched again
	 * until the flag is cleared.
	 */
	public String getForwardingPolicy() {
		if (!forwardingPolicyIsCached) {
			forwardingPolicy = delegate.getForwardingPolicy();
			forwardingPolicyIsCached = true;
		}
		return forwardingPolicy;
	}

	private boolean idleTimeMaximumIsCached = false;
	private int idleTimeMaximum;
	
	public int getIdleTimeMaximum() {
		if (!idleTimeMaximumIsCached) {
			idleTimeMaximum = delegate.getIdleTimeMaximum();
			idleTimeMaximumIsCached = true;
		}
		return idleTimeMaximum;
	}

	private boolean mBeanInfoIsCached = false;
	private MBeanInfo mBeanInfo;
	
	/**
	 * The descriptor is cached like an attribute and is dropped together with all the others on
	 * any attribute change notification.
	 */
	public MBeanInfo getMBeanInfo() {
		if (!mBeanInfoIsCached) {
			mBeanInfo = delegate.getMBeanInfo();
			mBeanInfoIsCached = true;
		}
		return mBeanInfo;
	}

	private boolean maximumIdleTimeMillisecondsIsCached = false;
	private long maximumIdleTimeMilliseconds;
	
	public long getMaximumIdleTimeMilliseconds() {
		if (!maximumIdleTimeMillisecondsIsCached) {
			maximumIdleTimeMilliseconds = delegate.getMaximumIdleTimeMilliseconds();
			maximumIdleTimeMillisecondsIsCached = true;
		}
		return maximumIdleTimeMilliseconds;
	}

	private boolean nameIsCached = false;
	private String name;
	
	public String getName() {
		if (!nameIsCached) {
			name = delegate.getName();
			nameIsCached = true;
		}
		return name;
	}

	private boolean notesIsCached = false;
	private String notes;
	
	public String getNotes() {
		if (!notesIsCached) {
			notes = delegate.getNotes();
			notesIsCached = true;
		}
		return notes;
	}

	private boolean notificationInfoIsCached = false;
	private MBeanNotificationInfo[] notificationInfo;
	
	/**
	 * The array is cached by reference. Each call hands out the same array object until
	 * invalidation, so a caller who changes its elements changes what later callers see.
	 */
	public MBeanNotificationInfo[] getNotificationInfo() {
		if (!notificationInfoIsCached) {
			notificationInfo = delegate.getNotificationInfo();
			notificationInfoIsCached = true;
		}
		return notificationInfo;
	}

	private boolean objectNameIsCached = false;
	private WebLogicObjectName objectName;
	
	public WebLogicObjectName getObjectName() {
		if (!objectNameIsCached) {
			objectName = delegate.getObjectName();
			objectNameIsCached = true;
		}
		return objectName;
	}

	private boolean parentIsCached = false;
	private WebLogicMBean parent;
	
	/**
	 * The parent reference is cached. setParent replaces it here only after the delegate accepts
	 * the new parent.
	 */
	public WebLogicMBean getParent() {
		if (!parentIsCached) {
			parent = delegate.getParent();
			parentIsCached = true;
		}
		return parent;
	}

	private boolean qualityOfServiceIsCached = false;
	private String qualityOfService;
	
	public String getQualityOfService() {
		if (!qualityOfServiceIsCached) {
			qualityOfService = delegate.getQualityOfService();
			qualityOfServiceIsCached = true;
		}
		return qualityOfService;
	}

	private boolean reconnectDelayIncreaseIsCached = false;
	private int reconnectDelayIncrease;
	
	public int getReconnectDelayIncrease() {
		if (!reconnectDelayIncreaseIsCached) {
			reconnectDelayIncrease = delegate.getReconnectDelayIncrease();
			reconnectDelayIncreaseIsCached = true;
		}
		return reconnectDelayIncrease;
	}

	private boolean reconnectDelayIncrementIsCached = false;
	private long reconnectDelayIncrement;
	
	public long getReconnectDelayIncrement() {
		if (!reconnectDelayIncrementIsCached) {
			reconnectDelayIncrement = delegate.getReconnectDelayIncrement();
			reconnectDelayIncrementIsCached = true;
		}
		return reconnectDelayIncrement;
	}

	private boolean reconnectDelayInitialMillisecondsIsCached = false;
	private long reconnectDelayInitialMilliseconds;
	
	public long getReconnectDelayInitialMilliseconds() {
		if (!reconnectDelayInitialMillisecondsIsCached) {
			reconnectDelayInitialMilliseconds = delegate.getReconnectDelayInitialMilliseconds();
			reconnectDelayInitialMillisecondsIsCached = true;
		}
		return reconnectDelayInitialMilliseconds;
	}

	private boolean reconnectDelayMaximumIsCached = false;
	private int reconnectDelayMaximum;
	
	public int getReconnectDelayMaximum() {
		if (!reconnectDelayMaximumIsCached) {
			reconnectDelayMaximum = delegate.getReconnectDelayMaximum();
			reconnectDelayMaximumIsCached = true;
		}
		return reconnectDelayMaximum;
	}

	private boolean reconnectDelayMaximumMillisecondsIsCached = false;
	private long reconnectDelayMaximumMilliseconds;
	
	public long getReconnectDelayMaximumMilliseconds() {
		if (!reconnectDelayMaximumMillisecondsIsCached) {
			reconnectDelayMaximumMilliseconds = delegate.getReconnectDelayMaximumMilliseconds();
			reconnectDelayMaximumMillisecondsIsCached = true;
		}
		return reconnectDelayMaximumMilliseconds;
	}

	private boolean reconnectDelayMinimumIsCached = false;
	private int reconnectDelayMinimum;
	
	public int getReconnectDelayMinimum() {
		if (!reconnectDelayMinimumIsCached) {
			reconnectDelayMinimum = delegate.getReconnectDelayMinimum();
			reconnectDelayMinimumIsCached = true;
		}
		return reconnectDelayMinimum;
	}

	private boolean scanUnitMillisecondsIsCached = false;
	private long scanUnitMilliseconds;
	
	public long getScanUnitMilliseconds() {
		if (!scanUnitMillisecondsIsCached) {
			scanUnitMilliseconds = delegate.getScanUnitMilliseconds();
			scanUnitMillisecondsIsCached = true;
		}
		return scanUnitMilliseconds;
	}

	private boolean scheduleTimeIsCached = false;
	private String scheduleTime;
	
	public String getScheduleTime() {
		if (!scheduleTimeIsCached) {
			scheduleTime = delegate.getScheduleTime();
			scheduleTimeIsCached = true;
		}
		return scheduleTime;
	}

	private boolean selectorIsCached = false;
	private String selector;
	
	public String getSelector() {
		if (!selectorIsCached) {
			selector = delegate.getSelector();
			selectorIsCached = true;
		}
		return selector;
	}

	private boolean setFieldsIsCached = false;
	private Set setFields;
	
	/**
	 * Returns the same Set instance on every call until the flag is cleared. Any change a caller
	 * makes to it shows up in later results.
	 */
	public Set getSetFields() {
		if (!setFieldsIsCached) {
			setFields = delegate.getSetFields();
			setFieldsIsCached = true;
		}
		return setFields;
	}

	private boolean sourceDestinationIsCached = false;
	private BridgeDestinationCommonMBean sourceDestination;
	
	public BridgeDestinationCommonMBean getSourceDestination() {
		if (!sourceDestinationIsCached) {
			sourceDestination = delegate.getSourceDestination();
			sourceDestinationIsCached = true;
		}
		return sourceDestination;
	}

	private boolean targetDestinationIsCached = false;
	private BridgeDestinationCommonMBean targetDestination;
	
	public BridgeDestinationCommonMBean getTargetDestination() {
		if (!targetDestinationIsCached) {
			targetDestination = delegate.getTargetDestination();
			targetDestinationIsCached = true;
		}
		return targetDestination;
	}

	private boolean targetsIsCached = false;
	private TargetMBean[] targets;
	
	/**
	 * As with the other arrays, the cached reference itself is returned. addTarget and
	 * removeTarget do not refresh it.
	 */
	public TargetMBean[] getTargets() {
		if (!targetsIsCached) {
			targets = delegate.getTargets();
			targetsIsCached = true;
		}
		return targets;
	}

	private boolean transactionTimeoutIsCached = false;
	private int transactionTimeout;
	
	public int getTransactionTimeout() {
		if (!transactionTimeoutIsCached) {
			transactionTimeout = delegate.getTransactionTimeout();
			transactionTimeoutIsCached = true;
		}
		return transactionTimeout;
	}

	private boolean transactionTimeoutSecondsIsCached = false;
	private int transactionTimeoutSeconds;
	
	public int getTransactionTimeoutSeconds() {
		if (!transactionTimeoutSecondsIsCached) {
			transactionTimeoutSeconds = delegate.getTransactionTimeoutSeconds();
			transactionTimeoutSecondsIsCached = true;
		}
		return transactionTimeoutSeconds;
	}

	private boolean typeIsCached = false;
	private String type;
	
	public String getType() {
		if (!typeIsCached) {
			type = delegate.getType();
			typeIsCached = true;
		}
		return type;
	}

	/**
	 * XML output is never cached; each call builds through the delegate into the given document.
	 */
	public Element getXml(Document document) {
		return delegate.getXml(document);
	}

	public Element getXmlConverter(Document document) {
		return delegate.getXmlConverter(document);
	}

	// NotificationListener
	public void handleNotification(Notification notification, Object context) {
		if (notification instanceof AttributeChangeNotification) {
			asyncDisabledIsCached = false;
			asyncEnabledIsCached = false;
			batchIntervalIsCached = false;
			batchSizeIsCached = false;
			cachingDisabledIsCached = false;
			deploymentOrderIsCached = false;
			durabilityDisabledIsCached = false;
			durabilityEnabledIsCached = false;
			forwardingPolicyIsCached = false;
			idleTimeMaximumIsCached = false;
			mBeanInfoIsCached = false;
			maximumIdleTimeMillisecondsIsCached = false;
			nameIsCached = false;
			notesIsCached = false;
			notificationInfoIsCached = false;
			objectNameIsCached = false;
			parentIsCached = false;
			persistenceEnabledIsCached = false;
			qosDegradationAllowedIsCached = false;
			qualityOfServiceIsCached = false;
			reconnectDelayIncreaseIsCached = false;
			reconnectDelayIncrementIsCached = false;
			reconnectDelayInitialMillisecondsIsCached = false;
			reconnectDelayMaximumIsCached = false;
			reconnectDelayMaximumMillisecondsIsCached = false;
			reconnectDelayMinimumIsCached = false;
			registeredIsCached = false;
			scanUnitMillisecondsIsCached = false;
			scheduleTimeIsCached = false;
			selectorIsCached = false;
			setFieldsIsCached = false;
			sourceDestinationIsCached = false;
			startedIsCached = false;
			targetDestinationIsCached = false;
			targetsIsCached = false;
			transactionTimeoutIsCached = false;
			transactionTimeoutSecondsIsCached = false;
			typeIsCached = false;
		}
	}

	// DynamicMBean
	public Object invoke(String actionName, Object[] params, String[] signature) throws MBeanException, ReflectionException {
		return delegate.invoke(actionName, params, signature);
	}

	/**
	 * This value is only cached and returned. Nothing in the stub reads it to decide whether
	 * caching applies.
	 */
	private boolean cachingDisabledIsCached = false;
	private boolean cachingDisabled;
	
	public boolean isCachingDisabled() {
		if (!cachingDisabledIsCached) {
			cachingDisabled = delegate.isCachingDisabled();
			cachingDisabledIsCached = true;
		}
		return cachingDisabled;
	}

	private boolean durabilityDisabledIsCached = false;
	private boolean durabilityDisabled;
	
	public boolean isDurabilityDisabled() {
		if (!durabilityDisabledIsCached) {
			durabilityDisabled = delegate.isDurabilityDisabled();
			durabilityDisabledIsCached = true;
		}
		return durabilityDisabled;
	}

	private boolean durabilityEnabledIsCached = false;
	private boolean durabilityEnabled;
	
	public boolean isDurabilityEnabled() {
		if (!durabilityEnabledIsCached) {
			durabilityEnabled = delegate.isDurabilityEnabled();
			durabilityEnabledIsCached = true;
		}
		return durabilityEnabled;
	}

	private boolean persistenceEnabledIsCached = false;
	private boolean persistenceEnabled;
	
	public boolean isPersistenceEnabled() {
		if (!persistenceEnabledIsCached) {
			persistenceEnabled = delegate.isPersistenceEnabled();
			persistenceEnabledIsCached = true;
		}
		return persistenceEnabled;
	}

	private boolean qosDegradationAllowedIsCached = false;
	private boolean qosDegradationAllowed;
	
	public boolean isQOSDegradationAllowed() {
		if (!qosDegradationAllowedIsCached) {
			qosDegradationAllowed = delegate.isQOSDegradationAllowed();
			qosDegradationAllowedIsCached = true;
		}
		return qosDegradationAllowed;
	}

	private boolean registeredIsCached = false;
	private boolean registered;
	
	/**
	 * Registration state is cached too, so after the bean is registered or deregistered, this
	 * returns the old answer until a notification clears registeredIsCached.
	 */
	public boolean isRegistered() {
		if (!registeredIsCached) {
			registered = delegate.isRegistered();
			registeredIsCached = true;
		}
		return registered;
	}

	private boolean startedIsCached = false;
	private boolean started;
	
	/**
	 * Cached like the other flags. setStarted stores its argument here once the delegate call
	 * returns.
	 */
	public boolean isStarted() {
		if (!startedIsCached) {
			started = delegate.isStarted();
			startedIsCached = true;
		}
		return started;
	}

	// MBeanRegistration
	public void postDeregister() {
		delegate.postDeregister();
	}

	// MBeanRegistration
	public void postRegister(Boolean registrationDone) {
		delegate.postRegister(registrationDone);
	}

	// MBeanRegistration
	public void preDeregister() throws Exception {
		delegate.preDeregister();
	}

	// MBeanRegistration
	public ObjectName preRegister(MBeanServer server, ObjectName objectName) throws Exception {
		return delegate.preRegister(server, objectName);
	}

	/**
	 * Only the delegate is read back. Because no other field is restored and no initializer runs,
	 * every IsCached flag is false, so each first get goes to the restored delegate.
	 */
	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
		delegate = (MessagingBridgeMBean)stream.readObject();
	}

	// NotificationBroadcaster
	public void removeNotificationListener(NotificationListener listener) throws ListenerNotFoundException {
		delegate.removeNotificationListener(listener);
	}

	/**
	 * Like addTarget, this leaves targetsIsCached unchanged, so getTargets may still return the
	 * array cached before the removal.
	 */
	public boolean removeTarget(TargetMBean target) throws InvalidAttributeValueException, DistributedManagementException {
		return delegate.removeTarget(target);
	}

	/**
	 * The delegate is called first. If it throws InvalidAttributeValueException, the next two
	 * lines never run, and the cached value and flag keep their previous state. For example, a
	 * rejected set of true leaves a cached false in place.
	 */
	public void setAsyncDisabled(boolean asyncDisabled) throws InvalidAttributeValueException {
		delegate.setAsyncDisabled(asyncDisabled);
		// The cache stores the argument as passed, not a value read back from the delegate.
		this.asyncDisabled = asyncDisabled;
		asyncDisabledIsCached = true;
	}

	public void setAsyncEnabled(boolean asyncEnabled) throws InvalidAttributeValueException {
		delegate.setAsyncEnabled(asyncEnabled);
		this.asyncEnabled = asyncEnabled;
		asyncEnabledIsCached = true;
	}

	// DynamicMBean
	public void setAttribute(Attribute attribute) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {
		delegate.setAttribute(attribute);
	}

	// DynamicMBean
	public AttributeList setAttributes(AttributeList attributes) {
		return delegate.setAttributes(attributes);
	}

	/**
	 * The same write-through order holds for every setter below: delegate first, then value, then
	 * flag.
	 */
	public void setBatchInterval(long batchInterval) throws InvalidAttributeValueException {
		delegate.setBatchInterval(batchInterval);
		this.batchInterval = batchInterval;
		batchIntervalIsCached = true;
	}

	public void setBatchSize(int batchSize) throws InvalidAttributeValueException {
		delegate.setBatchSize(batchSize);
		this.batchSize = batchSize;
		batchSizeIsCached = true;
	}

	/**
	 * No checked exception is declared, but an unchecked exception from the delegate still stops
	 * the two cache updates.
	 */
	public void setDeploymentOrder(int deploymentOrder) {
		delegate.setDeploymentOrder(deploymentOrder);
		this.deploymentOrder = deploymentOrder;
		deploymentOrderIsCached = true;
	}

	public void setDurabilityDisabled(boolean durabilityDisabled) throws InvalidAttributeValueException {
		delegate.setDurabilityDisabled(durabilityDisabled);
		this.durabilityDisabled = durabilityDisabled;
		durabilityDisabledIsCached = true;
	}

	public void setDurabilityEnabled(boolean durabilityEnabled) throws InvalidAttributeValueException {
		delegate.setDurabilityEnabled(durabilityEnabled);
		this.durabilityEnabled = durabilityEnabled;
		durabilityEnabledIsCached = true;
	}

	public void setForwardingPolicy(String forwardingPolicy) throws InvalidAttributeValueException {
		delegate.setForwardingPolicy(forwardingPolicy);
		this.forwardingPolicy = forwardingPolicy;
		forwardingPolicyIsCached = true;
	}

	public void setIdleTimeMaximum(int idleTimeMaximum) throws InvalidAttributeValueException {
		delegate.setIdleTimeMaximum(idleTimeMaximum);
		this.idleTimeMaximum = idleTimeMaximum;
		idleTimeMaximumIsCached = true;
	}

	public void setMaximumIdleTimeMilliseconds(long maximumIdleTimeMilliseconds) throws InvalidAttributeValueException {
		delegate.setMaximumIdleTimeMilliseconds(maximumIdleTimeMilliseconds);
		this.maximumIdleTimeMilliseconds = maximumIdleTimeMilliseconds;
		maximumIdleTimeMillisecondsIsCached = true;
	}

	/**
	 * After the delegate accepts the new name, getName returns it without a delegate call. If
	 * ManagementException is thrown, the previous cached name stays.
	 */
	public void setName(String name) throws InvalidAttributeValueException, ManagementException {
		delegate.setName(name);
		this.name = name;
		nameIsCached = true;
	}

	public void setNotes(String notes) throws InvalidAttributeValueException, DistributedManagementException {
		delegate.setNotes(notes);
		this.notes = notes;
		notesIsCached = true;
	}

	/**
	 * A ConfigurationException from the delegate leaves the previously cached parent and its flag
	 * as they were.
	 */
	public void setParent(WebLogicMBean parent) throws ConfigurationException {
		delegate.setParent(parent);
		this.parent = parent;
		parentIsCached = true;
	}

	public void setPersistenceEnabled(boolean persistenceEnabled) {
		delegate.setPersistenceEnabled(persistenceEnabled);
		this.persistenceEnabled = persistenceEnabled;
		persistenceEnabledIsCached = true;
	}

	public void setQOSDegradationAllowed(boolean qosDegradationAllowed) throws InvalidAttributeValueException {
		delegate.setQOSDegradationAllowed(qosDegradationAllowed);
		this.qosDegradationAllowed = qosDegradationAllowed;
		qosDegradationAllowedIsCached = true;
	}

	public void setQualityOfService(String qualityOfService) throws InvalidAttributeValueException {
		delegate.setQualityOfService(qualityOfService);
		this.qualityOfService = qualityOfService;
		qualityOfServiceIsCached = true;
	}

	public void setReconnectDelayIncrease(int reconnectDelayIncrease) throws InvalidAttributeValueException {
		delegate.setReconnectDelayIncrease(reconnectDelayIncrease);
		this.reconnectDelayIncrease = reconnectDelayIncrease;
		reconnectDelayIncreaseIsCached = true;
	}

	public void setReconnectDelayIncrement(long reconnectDelayIncrement) throws InvalidAttributeValueException {
		delegate.setReconnectDelayIncrement(reconnectDelayIncrement);
		this.reconnectDelayIncrement = reconnectDelayIncrement;
		reconnectDelayIncrementIsCached = true;
	}

	public void setReconnectDelayInitialMilliseconds(long reconnectDelayInitialMilliseconds) throws InvalidAttributeValueException {
		delegate.setReconnectDelayInitialMilliseconds(reconnectDelayInitialMilliseconds);
		this.reconnectDelayInitialMilliseconds = reconnectDelayInitialMilliseconds;
		reconnectDelayInitialMillisecondsIsCached = true;
	}

	public void setReconnectDelayMaximum(int reconnectDelayMaximum) throws InvalidAttributeValueException {
		delegate.setReconnectDelayMaximum(reconnectDelayMaximum);
		this.reconnectDelayMaximum = reconnectDelayMaximum;
		reconnectDelayMaximumIsCached = true;
	}

	public void setReconnectDelayMaximumMilliseconds(long reconnectDelayMaximumMilliseconds) throws InvalidAttributeValueException {
		delegate.setReconnectDelayMaximumMilliseconds(reconnectDelayMaximumMilliseconds);
		this.reconnectDelayMaximumMilliseconds = reconnectDelayMaximumMilliseconds;
		reconnectDelayMaximumMillisecondsIsCached = true;
	}

	public void setReconnectDelayMinimum(int reconnectDelayMinimum) throws InvalidAttributeValueException {
		delegate.setReconnectDelayMinimum(reconnectDelayMinimum);
		this.reconnectDelayMinimum = reconnectDelayMinimum;
		reconnectDelayMinimumIsCached = true;
	}

	public void setScanUnitMilliseconds(long scanUnitMilliseconds) throws InvalidAttributeValueException {
		delegate.setScanUnitMilliseconds(scanUnitMilliseconds);
		this.scanUnitMilliseconds = scanUnitMilliseconds;
		scanUnitMillisecondsIsCached = true;
	}

	public void setScheduleTime(String scheduleTime) throws InvalidAttributeValueException {
		delegate.setScheduleTime(scheduleTime);
		this.scheduleTime = scheduleTime;
		scheduleTimeIsCached = true;
	}

	public void setSelector(String selector) throws InvalidAttributeValueException {
		delegate.setSelector(selector);
		this.selector = selector;
		selectorIsCached = true;
	}

	public void setSourceDestination(BridgeDestinationCommonMBean sourceDestination) throws InvalidAttributeValueException {
		delegate.setSourceDestination(sourceDestination);
		this.sourceDestination = sourceDestination;
		sourceDestinationIsCached = true;
	}

	public void setStarted(boolean started) throws InvalidAttributeValueException {
		delegate.setStarted(started);
		this.started = started;
		startedIsCached = true;
	}

	public void setTargetDestination(BridgeDestinationCommonMBean targetDestination) throws InvalidAttributeValueException {
		delegate.setTargetDestination(targetDestination);
		this.targetDestination = targetDestination;
		targetDestinationIsCached = true;
	}

	/**
	 * The caller's array reference is stored as is, so getTargets later returns that same array
	 * object, and changes the caller makes to it afterwards are visible there.
	 */
	public void setTargets(TargetMBean[] targets) throws InvalidAttributeValueException, DistributedManagementException {
		delegate.setTargets(targets);
		this.targets = targets;
		targetsIsCached = true;
	}

	public void setTransactionTimeout(int transactionTimeout) throws InvalidAttributeValueException {
		delegate.setTransactionTimeout(transactionTimeout);
		this.transactionTimeout = transactionTimeout;
		transactionTimeoutIsCached = true;
	}

	public void setTransactionTimeoutSeconds(int transactionTimeoutSeconds) throws InvalidAttributeValueException {
		delegate.setTransactionTimeoutSeconds(transactionTimeoutSeconds);
		this.transactionTimeoutSeconds = transactionTimeoutSeconds;
		transactionTimeoutSecondsIsCached = true;
	}

	// Object
	public String toString() {
		return "[Caching Stub]" + delegate.toString();
	}

	/**
	 * Writes only the delegate. No cached value or flag is put in the stream.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException, ClassNotFoundException {
		out.writeObject(delegate);
	}

	/**
	 * Serialization writes whatever this method returns in place of the stub, so the stream
	 * carries the delegate object and none of the cached values.
	 */
	private Object writeReplace() throws ObjectStreamException {
		return delegate;
	}
}
