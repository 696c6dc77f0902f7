/*
 * Wraps a JMSDistributedDestinationMBean and keeps each simple attribute it reads locally, so
 * repeated getter calls reach the delegate only once. Each cached attribute pairs a value field
 * with an IsCached flag. A getter fetches the value and sets the flag on first use; a setter
 * forwards to the delegate and then stores the new value as cached. The constructor subscribes the
 * stub to the delegate's notifications, and any AttributeChangeNotification clears every flag so
 * the next reads go back to the delegate. Operations, generic attribute access, target add/remove,
 * XML and registration callbacks pass straight through without touching the cache.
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
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.internal.CachingStub;

public final class JMSDistributedDestinationMBean_CachingStub implements
		CachingStub, JMSDistributedDestinationMBean,
		NotificationListener, Serializable {
	/**
	 * Receives every forwarded call; readObject replaces it on deserialization.
	 */
	private JMSDistributedDestinationMBean delegate;
	/**
	 * The flag, not a null value, marks an entry as cached, so a null returned by the delegate is
	 * also kept and not fetched again until the flags are cleared.
	 */
	private boolean cachingDisabledIsCached = false;
	private boolean cachingDisabled;
	private boolean deploymentOrderIsCached = false;
	private int deploymentOrder;
	private boolean jndiNameIsCached = false;
	private String jndiName;
	private boolean loadBalancingPolicyIsCached = false;
	private String loadBalancingPolicy;
	private boolean mBeanInfoIsCached = false;
	private MBeanInfo mBeanInfo;
	private boolean nameIsCached = false;
	private String name;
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
	private boolean registeredIsCached = false;
	private boolean registered;
	private boolean setFieldsIsCached = false;
	private Set setFields;
	private boolean targetsIsCached = false;
	private TargetMBean[] targets;
	private boolean templateIsCached = false;
	private JMSTemplateMBean template;
	private boolean typeIsCached = false;
	private String type;

	public JMSDistributedDestinationMBean_CachingStub(
			JMSDistributedDestinationMBean delegate, RemoteMBeanServer remoteMBS) {
		this.delegate = delegate;
		// Null filter and handback mean every notification the delegate emits reaches
		// handleNotification.
		delegate.addNotificationListener(this, null, null);
	}

	public void addLinkMbeanAttribute(String attributeName,
			ObjectName objectName) {
		delegate.addLinkMbeanAttribute(attributeName, objectName);
	}

	public void addNotificationListener(NotificationListener listener,
			NotificationFilter filter, Object handback)
			throws IllegalArgumentException {
		delegate.addNotificationListener(listener, filter, handback);
	}

	/**
	 * Changes targets on the delegate without touching the cached targets, so getTargets() may
	 * keep returning the earlier array until an AttributeChangeNotification clears the flag.
	 */
	public boolean addTarget(TargetMBean target)
			throws InvalidAttributeValueException,
			DistributedManagementException {
		return delegate.addTarget(target);
	}

	/**
	 * Generic attribute reads bypass the cache and always go to the delegate.
	 */
	public Object getAttribute(String attributeName)
			throws AttributeNotFoundException, MBeanException,
			ReflectionException {
		return delegate.getAttribute(attributeName);
	}

	public String getAttributeStringValue(String attributeName) {
		return delegate.getAttributeStringValue(attributeName);
	}

	public AttributeList getAttributes(String[] attrlist) {
		return delegate.getAttributes(attrlist);
	}

	/**
	 * Calls made on the returned bean skip this cache entirely.
	 */
	public weblogic.management.WebLogicMBean getDelegate() {
		return delegate;
	}

	public int getDeploymentOrder() {
		// The first call fetches from the delegate; later calls return the stored int until
		// handleNotification resets the flag.
		if (!deploymentOrderIsCached) {
			deploymentOrder = delegate.getDeploymentOrder();
			deploymentOrderIsCached = true;
		}
		return deploymentOrder;
	}

	public String getJNDIName() {
		if (!jndiNameIsCached) {
			jndiName = delegate.getJNDIName();
			jndiNameIsCached = true;
		}
		return jndiName;
	}

	public String getLoadBalancingPolicy() {
		if (!loadBalancingPolicyIsCached) {
			loadBalancingPolicy = delegate.getLoadBalancingPolicy();
			loadBalancingPolicyIsCached = true;
		}
		return loadBalancingPolicy;
	}

	public MBeanInfo getMBeanInfo() {
		if (!mBeanInfoIsCached) {
			mBeanInfo = delegate.getMBeanInfo();
			mBeanInfoIsCached = true;
		}
		return mBeanInfo;
	}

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

	public MBeanNotificationInfo[] getNotificationInfo() {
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

	public weblogic.management.WebLogicMBean getParent() {
		if (!parentIsCached) {
			parent = delegate.getParent();
			parentIsCached = true;
		}
		return parent;
	}

	public Set getSetFields() {
		if (!setFieldsIsCached) {
			setFields = delegate.getSetFields();
			setFieldsIsCached = true;
		}
		return setFields;
	}

	/**
	 * Once cached, each call returns the same array instance rather than a fresh one from the
	 * delegate.
	 */
	public TargetMBean[] getTargets() {
		if (!targetsIsCached) {
			targets = delegate.getTargets();
			targetsIsCached = true;
		}
		return targets;
	}

	public JMSTemplateMBean getTemplate() {
		if (!templateIsCached) {
			template = delegate.getTemplate();
			templateIsCached = true;
		}
		return template;
	}

	public String getType() {
		if (!typeIsCached) {
			type = delegate.getType();
			typeIsCached = true;
		}
		return type;
	}

	public Element getXml(Document doc) {
		return delegate.getXml(doc);
	}

	public Element getXmlConverter(Document doc) {
		return delegate.getXmlConverter(doc);
	}

	/**
	 * Invalidation is all-or-nothing: a change to any one attribute clears all sixteen flags, and
	 * notifications of other types leave the cache as it is. Cleared values stay in their fields
	 * but are ignored until the next fetch.
	 */
	public void handleNotification(Notification notif, Object handback) {
		if (notif instanceof AttributeChangeNotification) {
			cachingDisabledIsCached = false;
			deploymentOrderIsCached = false;
			jndiNameIsCached = false;
			loadBalancingPolicyIsCached = false;
			mBeanInfoIsCached = false;
			nameIsCached = false;
			notesIsCached = false;
			notificationInfoIsCached = false;
			objectNameIsCached = false;
			parentIsCached = false;
			persistenceEnabledIsCached = false;
			registeredIsCached = false;
			setFieldsIsCached = false;
			targetsIsCached = false;
			templateIsCached = false;
			typeIsCached = false;
		}
	}

	/**
	 * Operations run on the delegate and do not refresh any cached value by themselves.
	 */
	public Object invoke(String operName, Object[] params, String[] signature)
			throws MBeanException, ReflectionException {
		return delegate.invoke(operName, params, signature);
	}

	public boolean isCachingDisabled() {
		if (!cachingDisabledIsCached) {
			cachingDisabled = delegate.isCachingDisabled();
			cachingDisabledIsCached = true;
		}
		return cachingDisabled;
	}

	public boolean isPersistenceEnabled() {
		if (!persistenceEnabledIsCached) {
			persistenceEnabled = delegate.isPersistenceEnabled();
			persistenceEnabledIsCached = true;
		}
		return persistenceEnabled;
	}

	public boolean isRegistered() {
		if (!registeredIsCached) {
			registered = delegate.isRegistered();
			registeredIsCached = true;
		}
		return registered;
	}

	public void postDeregister() {
		delegate.postDeregister();
	}

	public void postRegister(Boolean registrationDone) {
		delegate.postRegister(registrationDone);
	}

	public void preDeregister() throws Exception {
		delegate.preDeregister();
	}

	public ObjectName preRegister(MBeanServer server, ObjectName name)
			throws Exception {
		return delegate.preRegister(server, name);
	}

	/**
	 * Restores only the delegate; every IsCached flag comes back false, so each getter fetches
	 * afresh after deserialization.
	 */
	private void readObject(ObjectInputStream ois) throws IOException,
			ClassNotFoundException {
		delegate = (JMSDistributedDestinationMBean) ois.readObject();
	}

	public void removeNotificationListener(NotificationListener listener)
			throws ListenerNotFoundException {
		delegate.removeNotificationListener(listener);
	}

	public boolean removeTarget(TargetMBean target)
			throws InvalidAttributeValueException,
			DistributedManagementException {
		return delegate.removeTarget(target);
	}

	public void setAttribute(Attribute attribute)
			throws AttributeNotFoundException, InvalidAttributeValueException,
			MBeanException, ReflectionException {
		// Unlike the typed setters below, this leaves cached values as they were, so a getter may
		// return the old value until a change notification or the matching typed setter replaces
		// it.
		delegate.setAttribute(attribute);
	}

	public AttributeList setAttributes(AttributeList attrlist) {
		return delegate.setAttributes(attrlist);
	}

	public void setDeploymentOrder(int param) {
		// The delegate is called first, so if it throws, the cached value and flag stay as they
		// were. On success, e.g. setDeploymentOrder(5), a later getDeploymentOrder() returns 5
		// without calling the delegate.
		delegate.setDeploymentOrder(param);
		deploymentOrder = param;
		deploymentOrderIsCached = true;
	}

	public void setJNDIName(String name)
			throws InvalidAttributeValueException {
		delegate.setJNDIName(name);
		jndiName = name;
		jndiNameIsCached = true;
	}

	public void setLoadBalancingPolicy(String param)
			throws InvalidAttributeValueException {
		delegate.setLoadBalancingPolicy(param);
		loadBalancingPolicy = param;
		loadBalancingPolicyIsCached = true;
	}

	public void setName(String name) throws InvalidAttributeValueException,
			ManagementException {
		delegate.setName(name);
		this.name = name;
		nameIsCached = true;
	}

	public void setNotes(String notes) throws InvalidAttributeValueException,
			DistributedManagementException {
		delegate.setNotes(notes);
		this.notes = notes;
		notesIsCached = true;
	}

	public void setParent(weblogic.management.WebLogicMBean parent)
			throws ConfigurationException {
		delegate.setParent(parent);
		this.parent = parent;
		parentIsCached = true;
	}

	public void setPersistenceEnabled(boolean param) {
		delegate.setPersistenceEnabled(param);
		persistenceEnabled = param;
		persistenceEnabledIsCached = true;
	}

	public void setTargets(TargetMBean[] targets)
			throws InvalidAttributeValueException,
			DistributedManagementException {
		delegate.setTargets(targets);
		// The cached array is the same reference passed in, not a copy.
		this.targets = targets;
		targetsIsCached = true;
	}

	public String toString() {
		// Prefixes the delegate's text so a stub can be told apart from the bean it wraps.
		return "[Caching Stub]" + delegate.toString();
	}

	private void writeObject(ObjectOutputStream oos) throws IOException,
			ClassNotFoundException {
		// Only the delegate is written; no cached values or flags go into the stream.
		oos.writeObject(delegate);
	}

	private Object writeReplace() throws ObjectStreamException {
		// Returning the delegate makes serialization write the delegate object in place of this
		// stub, so the stream carries none of its cached state.
		return delegate;
	}
}
