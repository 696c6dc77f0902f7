/*
 * Wraps a ClusterMBean delegate and memoizes each attribute getter in a value field paired with an
 * IsCached flag. Operations, generic JMX attribute access, registration callbacks and list
 * add/remove calls pass straight to the delegate. The constructor subscribes this stub to the
 * delegate's notifications, and any AttributeChangeNotification clears every flag, so each getter
 * reads through again on its next call. Setters write through to the delegate first and then
 * record the passed value as cached. For serialization, writeReplace puts the delegate into the
 * stream in place of the stub, so no cached state travels.
 */
package weblogic.management.configuration;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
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
 * Acts both as the ClusterMBean seen by callers and as the NotificationListener the delegate calls
 * back, which is how cached values learn they are out of date.
 */
public final class ClusterMBean_CachingStub
  implements CachingStub, ClusterMBean, NotificationListener, Serializable
{
  private static final long serialVersionUID = 2784886179500214935L;
  /**
   * Target of every forwarded call and the only state written or read by serialization. It must be
   * non-null, since the constructor calls it at once and every method dereferences it.
   */
  private weblogic.management.configuration.ClusterMBean delegate;
  /**
   * Each attribute has a flag and a value field. The flag, not a null or zero test, decides
   * whether the value is current, so a null String, empty array, false or 0 returned by the
   * delegate is cached like any other result. All flags start false, so nothing is read from the
   * delegate until its getter is first called.
   */
  private boolean activeTwoPhaseDeploymentsIsCached = false;
  private weblogic.management.configuration.ComponentMBean[] activeTwoPhaseDeployments;
  private boolean cachingDisabledIsCached = false;
  private boolean cachingDisabled;
  private boolean clientCertProxyEnabledIsCached = false;
  private boolean clientCertProxyEnabled;
  private boolean clusterAddressIsCached = false;
  private String clusterAddress;
  private boolean defaultLoadAlgorithmIsCached = false;
  private String defaultLoadAlgorithm;
  private boolean deploymentsIsCached = false;
  private weblogic.management.configuration.DeploymentMBean[] deployments;
  private boolean httpTraceSupportEnabledIsCached = false;
  private boolean httpTraceSupportEnabled;
  private boolean idlePeriodsUntilTimeoutIsCached = false;
  private int idlePeriodsUntilTimeout;
  /**
   * MBeanInfo and notification info are cached the same way and are also cleared by every
   * attribute change, even though they describe the bean rather than an attribute value.
   */
  private boolean mBeanInfoIsCached = false;
  private MBeanInfo mBeanInfo;
  private boolean memberWarmupTimeoutSecondsIsCached = false;
  private int memberWarmupTimeoutSeconds;
  private boolean migratableTargetsIsCached = false;
  private weblogic.management.configuration.MigratableTargetMBean[] migratableTargets;
  private boolean multicastAddressIsCached = false;
  private String multicastAddress;
  private boolean multicastBufferSizeIsCached = false;
  private int multicastBufferSize;
  private boolean multicastPortIsCached = false;
  private int multicastPort;
  private boolean multicastSendDelayIsCached = false;
  private int multicastSendDelay;
  private boolean multicastTTLIsCached = false;
  private int multicastTTL;
  private boolean nameIsCached = false;
  private String name;
  private boolean notesIsCached = false;
  private String notes;
  private boolean notificationInfoIsCached = false;
  private MBeanNotificationInfo[] notificationInfo;
  private boolean objectNameIsCached = false;
  private weblogic.management.WebLogicObjectName objectName;
  private boolean parentIsCached = false;
  private WebLogicMBean parent;
  private boolean persistenceEnabledIsCached = false;
  private boolean persistenceEnabled;
  private boolean registeredIsCached = false;
  private boolean registered;
  private boolean serversIsCached = false;
  private weblogic.management.configuration.ServerMBean[] servers;
  private boolean serviceAgeThresholdSecondsIsCached = false;
  private int serviceAgeThresholdSeconds;
  private boolean servletExtensionCaseSensitiveIsCached = false;
  private boolean servletExtensionCaseSensitive;
  private boolean setFieldsIsCached = false;
  private Set setFields;
  private boolean typeIsCached = false;
  private String type;
  private boolean weblogicPluginEnabledIsCached = false;
  private boolean weblogicPluginEnabled;
  
  public ClusterMBean_CachingStub(weblogic.management.configuration.ClusterMBean delegate, RemoteMBeanServer server)
  {
    this.delegate = delegate;
    // Subscribes with a null filter and null handback, so every notification the delegate emits
    // reaches handleNotification.
    delegate.addNotificationListener(this, null, null);
  }
  
  /**
   * Like the other add and remove methods, this forwards without touching the matching cached
   * array. getActiveTwoPhaseDeployments keeps returning the array it last stored until a change
   * notification clears its flag or the setter replaces it.
   */
  public boolean addActiveTwoPhaseDeployment(weblogic.management.configuration.ComponentMBean bean)
  {
    return this.delegate.addActiveTwoPhaseDeployment(bean);
  }
  
  /**
   * Failures surface as DistributedManagementException from the delegate, and nothing is cached
   * either way.
   */
  public boolean addDeployment(weblogic.management.configuration.DeploymentMBean bean)
    throws DistributedManagementException
  {
    return this.delegate.addDeployment(bean);
  }
  
  public void addLinkMbeanAttribute(String s, ObjectName name)
  {
    this.delegate.addLinkMbeanAttribute(s, name);
  }
  
  public boolean addMigratableTarget(weblogic.management.configuration.MigratableTargetMBean bean)
    throws DistributedManagementException
  {
    return this.delegate.addMigratableTarget(bean);
  }
  
  /**
   * Listeners are attached to the delegate itself, not to this stub, so they are removed through
   * the delegate as well and receive whatever the delegate emits.
   */
  public void addNotificationListener(NotificationListener listener, NotificationFilter filter, Object o)
    throws IllegalArgumentException
  {
    this.delegate.addNotificationListener(listener, filter, o);
  }
  
  /**
   * Read-through pattern shared by all getters below: the first call asks the delegate and sets
   * the flag, and later calls return the stored array reference without another delegate call. A
   * caller that modifies the returned array therefore changes what later callers see.
   */
  public weblogic.management.configuration.ComponentMBean[] getActiveTwoPhaseDeployments()
  {
    if (!this.activeTwoPhaseDeploymentsIsCached)
    {
      this.activeTwoPhaseDeployments = this.delegate.getActiveTwoPhaseDeployments();
      this.activeTwoPhaseDeploymentsIsCached = true;
    }
    return this.activeTwoPhaseDeployments;
  }
  
  /**
   * Generic JMX reads bypass the cache and always reach the delegate, so they can disagree with a
   * cached getter until a notification resets it.
   */
  public Object getAttribute(String s)
    throws AttributeNotFoundException, MBeanException, ReflectionException
  {
    return this.delegate.getAttribute(s);
  }
  
  public String getAttributeStringValue(String s)
  {
    return this.delegate.getAttributeStringValue(s);
  }
  
  public AttributeList getAttributes(String[] ss)
  {
    return this.delegate.getAttributes(ss);
  }
  
  /**
   * A null address returned by the delegate is cached too; with the flag set, later calls return
   * null without asking again.
   */
  public String getClusterAddress()
  {
    if (!this.clusterAddressIsCached)
    {
      this.clusterAddress = this.delegate.getClusterAddress();
      this.clusterAddressIsCached = true;
    }
    return this.clusterAddress;
  }
  
  public String getDefaultLoadAlgorithm()
  {
    if (!this.defaultLoadAlgorithmIsCached)
    {
      this.defaultLoadAlgorithm = this.delegate.getDefaultLoadAlgorithm();
      this.defaultLoadAlgorithmIsCached = true;
    }
    return this.defaultLoadAlgorithm;
  }
  
  /**
   * Gives callers the wrapped bean so they can reach it without the cache, for example to read a
   * fresh value.
   */
  public WebLogicMBean getDelegate()
  {
    return this.delegate;
  }
  
  public weblogic.management.configuration.DeploymentMBean[] getDeployments()
  {
    if (!this.deploymentsIsCached)
    {
      this.deployments = this.delegate.getDeployments();
      this.deploymentsIsCached = true;
    }
    return this.deployments;
  }
  
  /**
   * For int attributes the field reads 0 before the first load, which is why the flag, not the
   * value, signals a miss.
   */
  public int getIdlePeriodsUntilTimeout()
  {
    if (!this.idlePeriodsUntilTimeoutIsCached)
    {
      this.idlePeriodsUntilTimeout = this.delegate.getIdlePeriodsUntilTimeout();
      this.idlePeriodsUntilTimeoutIsCached = true;
    }
    return this.idlePeriodsUntilTimeout;
  }
  
  public MBeanInfo getMBeanInfo()
  {
    if (!this.mBeanInfoIsCached)
    {
      this.mBeanInfo = this.delegate.getMBeanInfo();
      this.mBeanInfoIsCached = true;
    }
    return this.mBeanInfo;
  }
  
  public int getMemberWarmupTimeoutSeconds()
  {
    if (!this.memberWarmupTimeoutSecondsIsCached)
    {
      this.memberWarmupTimeoutSeconds = this.delegate.getMemberWarmupTimeoutSeconds();
      this.memberWarmupTimeoutSecondsIsCached = true;
    }
    return this.memberWarmupTimeoutSeconds;
  }
  
  public weblogic.management.configuration.MigratableTargetMBean[] getMigratableTargets()
  {
    if (!this.migratableTargetsIsCached)
    {
      this.migratableTargets = this.delegate.getMigratableTargets();
      this.migratableTargetsIsCached = true;
    }
    return this.migratableTargets;
  }
  
  public String getMulticastAddress()
  {
    if (!this.multicastAddressIsCached)
    {
      this.multicastAddress = this.delegate.getMulticastAddress();
      this.multicastAddressIsCached = true;
    }
    return this.multicastAddress;
  }
  
  public int getMulticastBufferSize()
  {
    if (!this.multicastBufferSizeIsCached)
    {
      this.multicastBufferSize = this.delegate.getMulticastBufferSize();
      this.multicastBufferSizeIsCached = true;
    }
    return this.multicastBufferSize;
  }
  
  public int getMulticastPort()
  {
    if (!this.multicastPortIsCached)
    {
      this.multicastPort = this.delegate.getMulticastPort();
      this.multicastPortIsCached = true;
    }
    return this.multicastPort;
  }
  
  public int getMulticastSendDelay()
  {
    if (!this.multicastSendDelayIsCached)
    {
      this.multicastSendDelay = this.delegate.getMulticastSendDelay();
      this.multicastSendDelayIsCached = true;
    }
    return this.multicastSendDelay;
  }
  
  public int getMulticastTTL()
  {
    if (!this.multicastTTLIsCached)
    {
      this.multicastTTL = this.delegate.getMulticastTTL();
      this.multicastTTLIsCached = true;
    }
    return this.multicastTTL;
  }
  
  public String getName()
  {
    if (!this.nameIsCached)
    {
      this.name = this.delegate.getName();
      this.nameIsCached = true;
    }
    return this.name;
  }
  
  public String getNotes()
  {
    if (!this.notesIsCached)
    {
      this.notes = this.delegate.getNotes();
      this.notesIsCached = true;
    }
    return this.notes;
  }
  
  public MBeanNotificationInfo[] getNotificationInfo()
  {
    if (!this.notificationInfoIsCached)
    {
      this.notificationInfo = this.delegate.getNotificationInfo();
      this.notificationInfoIsCached = true;
    }
    return this.notificationInfo;
  }
  
  /**
   * The object name is cached and cleared like ordinary attributes, so any attribute change, even
   * an unrelated one, makes the next call reach the delegate again.
   */
  public weblogic.management.WebLogicObjectName getObjectName()
  {
    if (!this.objectNameIsCached)
    {
      this.objectName = this.delegate.getObjectName();
      this.objectNameIsCached = true;
    }
    return this.objectName;
  }
  
  public WebLogicMBean getParent()
  {
    if (!this.parentIsCached)
    {
      this.parent = this.delegate.getParent();
      this.parentIsCached = true;
    }
    return this.parent;
  }
  
  public weblogic.management.configuration.ServerMBean[] getServers()
  {
    if (!this.serversIsCached)
    {
      this.servers = this.delegate.getServers();
      this.serversIsCached = true;
    }
    return this.servers;
  }
  
  public int getServiceAgeThresholdSeconds()
  {
    if (!this.serviceAgeThresholdSecondsIsCached)
    {
      this.serviceAgeThresholdSeconds = this.delegate.getServiceAgeThresholdSeconds();
      this.serviceAgeThresholdSecondsIsCached = true;
    }
    return this.serviceAgeThresholdSeconds;
  }
  
  /**
   * The Set reference is stored, so callers get the same Set object on every call until the flag
   * is cleared.
   */
  public Set getSetFields()
  {
    if (!this.setFieldsIsCached)
    {
      this.setFields = this.delegate.getSetFields();
      this.setFieldsIsCached = true;
    }
    return this.setFields;
  }
  
  public String getType()
  {
    if (!this.typeIsCached)
    {
      this.type = this.delegate.getType();
      this.typeIsCached = true;
    }
    return this.type;
  }
  
  public Element getXml(Document document)
  {
    return this.delegate.getXml(document);
  }
  
  public Element getXmlConverter(Document document)
  {
    return this.delegate.getXmlConverter(document);
  }
  
  /**
   * Notifications of any other type are ignored. An AttributeChangeNotification clears every flag
   * regardless of which attribute it names: after a MulticastPort change, getName also goes back
   * to the delegate once. Only flags are reset; the old values stay in their fields but are not
   * returned while their flag is false.
   */
  public void handleNotification(Notification notification, Object handback)
  {
    if ((notification instanceof AttributeChangeNotification))
    {
      // The list covers every IsCached flag declared above. A new cached attribute needs its flag
      // added here, or its getter would keep returning the first value it read after remote
      // changes.
      this.activeTwoPhaseDeploymentsIsCached = false;
      this.cachingDisabledIsCached = false;
      this.clientCertProxyEnabledIsCached = false;
      this.clusterAddressIsCached = false;
      this.defaultLoadAlgorithmIsCached = false;
      this.deploymentsIsCached = false;
      this.httpTraceSupportEnabledIsCached = false;
      this.idlePeriodsUntilTimeoutIsCached = false;
      this.mBeanInfoIsCached = false;
      this.memberWarmupTimeoutSecondsIsCached = false;
      this.migratableTargetsIsCached = false;
      this.multicastAddressIsCached = false;
      this.multicastBufferSizeIsCached = false;
      this.multicastPortIsCached = false;
      this.multicastSendDelayIsCached = false;
      this.multicastTTLIsCached = false;
      this.nameIsCached = false;
      this.notesIsCached = false;
      this.notificationInfoIsCached = false;
      this.objectNameIsCached = false;
      this.parentIsCached = false;
      this.persistenceEnabledIsCached = false;
      this.registeredIsCached = false;
      this.serversIsCached = false;
      this.serviceAgeThresholdSecondsIsCached = false;
      this.servletExtensionCaseSensitiveIsCached = false;
      this.setFieldsIsCached = false;
      this.typeIsCached = false;
      this.weblogicPluginEnabledIsCached = false;
    }
  }
  
  /**
   * Operations run on the delegate; any attribute they change reaches the cache only if a change
   * notification follows.
   */
  public Object invoke(String actionName, Object[] params, String[] signature)
    throws MBeanException, ReflectionException
  {
    return this.delegate.invoke(actionName, params, signature);
  }
  
  /**
   * No setter for this attribute appears in the stub, so its cached value changes only after a
   * change notification clears the flag.
   */
  public boolean isCachingDisabled()
  {
    if (!this.cachingDisabledIsCached)
    {
      this.cachingDisabled = this.delegate.isCachingDisabled();
      this.cachingDisabledIsCached = true;
    }
    return this.cachingDisabled;
  }
  
  public boolean isClientCertProxyEnabled()
  {
    if (!this.clientCertProxyEnabledIsCached)
    {
      this.clientCertProxyEnabled = this.delegate.isClientCertProxyEnabled();
      this.clientCertProxyEnabledIsCached = true;
    }
    return this.clientCertProxyEnabled;
  }
  
  public boolean isHttpTraceSupportEnabled()
  {
    if (!this.httpTraceSupportEnabledIsCached)
    {
      this.httpTraceSupportEnabled = this.delegate.isHttpTraceSupportEnabled();
      this.httpTraceSupportEnabledIsCached = true;
    }
    return this.httpTraceSupportEnabled;
  }
  
  public boolean isPersistenceEnabled()
  {
    if (!this.persistenceEnabledIsCached)
    {
      this.persistenceEnabled = this.delegate.isPersistenceEnabled();
      this.persistenceEnabledIsCached = true;
    }
    return this.persistenceEnabled;
  }
  
  /**
   * Registration state is memoized like any attribute; a later deregistration shows here only
   * after a change notification resets the flag.
   */
  public boolean isRegistered()
  {
    if (!this.registeredIsCached)
    {
      this.registered = this.delegate.isRegistered();
      this.registeredIsCached = true;
    }
    return this.registered;
  }
  
  public boolean isServletExtensionCaseSensitive()
  {
    if (!this.servletExtensionCaseSensitiveIsCached)
    {
      this.servletExtensionCaseSensitive = this.delegate.isServletExtensionCaseSensitive();
      this.servletExtensionCaseSensitiveIsCached = true;
    }
    return this.servletExtensionCaseSensitive;
  }
  
  public boolean isWeblogicPluginEnabled()
  {
    if (!this.weblogicPluginEnabledIsCached)
    {
      this.weblogicPluginEnabled = this.delegate.isWeblogicPluginEnabled();
      this.weblogicPluginEnabledIsCached = true;
    }
    return this.weblogicPluginEnabled;
  }
  
  /**
   * Lifecycle calls pass through unchanged and leave all flags as they are.
   */
  public HashMap kill()
  {
    return this.delegate.kill();
  }
  
  /**
   * MBeanRegistration callbacks are forwarded and return the delegate's results, including the
   * ObjectName chosen in preRegister. They do not touch the cache.
   */
  public void postDeregister()
  {
    this.delegate.postDeregister();
  }
  
  public void postRegister(Boolean b)
  {
    this.delegate.postRegister(b);
  }
  
  public void preDeregister()
    throws Exception
  {
    this.delegate.preDeregister();
  }
  
  public ObjectName preRegister(MBeanServer server, ObjectName name)
    throws Exception
  {
    return this.delegate.preRegister(server, name);
  }
  
  /**
   * Restores only the delegate. Deserialization skips field initializers, so every flag is left at
   * its default false and each getter reads through on first use. Unlike the constructor, this
   * does not subscribe to the delegate's notifications.
   */
  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    this.delegate = ((ClusterMBean)stream.readObject());
  }
  
  /**
   * Returns the delegate's result; the cached array may still list the removed bean until its flag
   * is cleared.
   */
  public boolean removeActiveTwoPhaseDeployment(weblogic.management.configuration.ComponentMBean bean)
  {
    return this.delegate.removeActiveTwoPhaseDeployment(bean);
  }
  
  public boolean removeDeployment(weblogic.management.configuration.DeploymentMBean bean)
    throws DistributedManagementException
  {
    return this.delegate.removeDeployment(bean);
  }
  
  public boolean removeMigratableTarget(weblogic.management.configuration.MigratableTargetMBean bean)
    throws DistributedManagementException
  {
    return this.delegate.removeMigratableTarget(bean);
  }
  
  public void removeNotificationListener(NotificationListener listener)
    throws ListenerNotFoundException
  {
    this.delegate.removeNotificationListener(listener);
  }
  
  /**
   * Write-through pattern shared by all setters below: the delegate is updated first. If it
   * throws, as setClusterAddress may with InvalidAttributeValueException, the cache lines never
   * run and the old cached state stays. The caller's array reference itself is stored, not a copy.
   */
  public void setActiveTwoPhaseDeployments(weblogic.management.configuration.ComponentMBean[] activeTwoPhaseDeployments)
  {
    this.delegate.setActiveTwoPhaseDeployments(activeTwoPhaseDeployments);
    this.activeTwoPhaseDeployments = activeTwoPhaseDeployments;
    this.activeTwoPhaseDeploymentsIsCached = true;
  }
  
  /**
   * Generic JMX writes do not update any cached field; the cached getter for that attribute keeps
   * its old value unless a change notification clears the flags.
   */
  public void setAttribute(Attribute attribute)
    throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException
  {
    this.delegate.setAttribute(attribute);
  }
  
  public AttributeList setAttributes(AttributeList list)
  {
    return this.delegate.setAttributes(list);
  }
  
  public void setClientCertProxyEnabled(boolean clientCertProxyEnabled)
  {
    this.delegate.setClientCertProxyEnabled(clientCertProxyEnabled);
    this.clientCertProxyEnabled = clientCertProxyEnabled;
    this.clientCertProxyEnabledIsCached = true;
  }
  
  public void setClusterAddress(String clusterAddress)
    throws InvalidAttributeValueException
  {
    this.delegate.setClusterAddress(clusterAddress);
    this.clusterAddress = clusterAddress;
    this.clusterAddressIsCached = true;
  }
  
  public void setDefaultLoadAlgorithm(String defaultLoadAlgorithm)
    throws InvalidAttributeValueException
  {
    this.delegate.setDefaultLoadAlgorithm(defaultLoadAlgorithm);
    this.defaultLoadAlgorithm = defaultLoadAlgorithm;
    this.defaultLoadAlgorithmIsCached = true;
  }
  
  public void setDeployments(weblogic.management.configuration.DeploymentMBean[] deployments)
    throws DistributedManagementException
  {
    this.delegate.setDeployments(deployments);
    this.deployments = deployments;
    this.deploymentsIsCached = true;
  }
  
  public void setHttpTraceSupportEnabled(boolean httpTraceSupportEnabled)
  {
    this.delegate.setHttpTraceSupportEnabled(httpTraceSupportEnabled);
    this.httpTraceSupportEnabled = httpTraceSupportEnabled;
    this.httpTraceSupportEnabledIsCached = true;
  }
  
  public void setIdlePeriodsUntilTimeout(int idlePeriodsUntilTimeout)
  {
    this.delegate.setIdlePeriodsUntilTimeout(idlePeriodsUntilTimeout);
    this.idlePeriodsUntilTimeout = idlePeriodsUntilTimeout;
    this.idlePeriodsUntilTimeoutIsCached = true;
  }
  
  public void setMemberWarmupTimeoutSeconds(int memberWarmupTimeoutSeconds)
  {
    this.delegate.setMemberWarmupTimeoutSeconds(memberWarmupTimeoutSeconds);
    this.memberWarmupTimeoutSeconds = memberWarmupTimeoutSeconds;
    this.memberWarmupTimeoutSecondsIsCached = true;
  }
  
  public void setMigratableTargets(weblogic.management.configuration.MigratableTargetMBean[] migratableTargets)
    throws DistributedManagementException
  {
    this.delegate.setMigratableTargets(migratableTargets);
    this.migratableTargets = migratableTargets;
    this.migratableTargetsIsCached = true;
  }
  
  public void setMulticastAddress(String multicastAddress)
    throws InvalidAttributeValueException
  {
    this.delegate.setMulticastAddress(multicastAddress);
    this.multicastAddress = multicastAddress;
    this.multicastAddressIsCached = true;
  }
  
  public void setMulticastBufferSize(int multicastBufferSize)
  {
    this.delegate.setMulticastBufferSize(multicastBufferSize);
    this.multicastBufferSize = multicastBufferSize;
    this.multicastBufferSizeIsCached = true;
  }
  
  public void setMulticastPort(int multicastPort)
    throws InvalidAttributeValueException
  {
    // Example: setMulticastPort(7001) calls the delegate, then stores 7001 with its flag true, so
    // getMulticastPort returns 7001 with no further delegate call. If the delegate delivers a
    // change notification during its own setter, all flags are cleared first, and the next lines
    // then re-mark only this attribute as current.
    this.delegate.setMulticastPort(multicastPort);
    this.multicastPort = multicastPort;
    this.multicastPortIsCached = true;
  }
  
  public void setMulticastSendDelay(int multicastSendDelay)
    throws InvalidAttributeValueException
  {
    this.delegate.setMulticastSendDelay(multicastSendDelay);
    this.multicastSendDelay = multicastSendDelay;
    this.multicastSendDelayIsCached = true;
  }
  
  public void setMulticastTTL(int multicastTTL)
    throws InvalidAttributeValueException
  {
    this.delegate.setMulticastTTL(multicastTTL);
    this.multicastTTL = multicastTTL;
    this.multicastTTLIsCached = true;
  }
  
  public void setName(String name)
    throws InvalidAttributeValueException, ManagementException
  {
    // A name change is stored locally only after the delegate accepts it; an
    // InvalidAttributeValueException or ManagementException leaves the previous cached name.
    this.delegate.setName(name);
    this.name = name;
    this.nameIsCached = true;
  }
  
  public void setNotes(String notes)
    throws InvalidAttributeValueException, DistributedManagementException
  {
    this.delegate.setNotes(notes);
    this.notes = notes;
    this.notesIsCached = true;
  }
  
  /**
   * Stores the parent passed in, so getParent returns this exact reference after the call rather
   * than whatever the delegate would report.
   */
  public void setParent(WebLogicMBean parent)
    throws ConfigurationException
  {
    this.delegate.setParent(parent);
    this.parent = parent;
    this.parentIsCached = true;
  }
  
  public void setPersistenceEnabled(boolean persistenceEnabled)
  {
    this.delegate.setPersistenceEnabled(persistenceEnabled);
    this.persistenceEnabled = persistenceEnabled;
    this.persistenceEnabledIsCached = true;
  }
  
  public void setServiceAgeThresholdSeconds(int serviceAgeThresholdSeconds)
    throws InvalidAttributeValueException, DistributedManagementException
  {
    this.delegate.setServiceAgeThresholdSeconds(serviceAgeThresholdSeconds);
    this.serviceAgeThresholdSeconds = serviceAgeThresholdSeconds;
    this.serviceAgeThresholdSecondsIsCached = true;
  }
  
  public void setServletExtensionCaseSensitive(boolean servletExtensionCaseSensitive)
  {
    this.delegate.setServletExtensionCaseSensitive(servletExtensionCaseSensitive);
    this.servletExtensionCaseSensitive = servletExtensionCaseSensitive;
    this.servletExtensionCaseSensitiveIsCached = true;
  }
  
  public void setWeblogicPluginEnabled(boolean weblogicPluginEnabled)
  {
    this.delegate.setWeblogicPluginEnabled(weblogicPluginEnabled);
    this.weblogicPluginEnabled = weblogicPluginEnabled;
    this.weblogicPluginEnabledIsCached = true;
  }
  
  /**
   * Like kill, returns the delegate's map unchanged and does not reset the cache.
   */
  public HashMap start()
  {
    return this.delegate.start();
  }
  
  /**
   * Prefixes the delegate's text with the marker [Caching Stub] and inserts no space: a delegate
   * printing X yields [Caching Stub]X.
   */
  public String toString()
  {
    return new StringBuffer().append("[Caching Stub]").append(this.delegate.toString()).toString();
  }
  
  /**
   * Writes only the delegate; none of the cached values or flags are written.
   */
  private void writeObject(ObjectOutputStream stream)
    throws IOException, ClassNotFoundException
  {
    stream.writeObject(this.delegate);
  }
  
  /**
   * Java serialization calls this before writing and serializes the returned delegate instead of
   * the stub, so a reader receives the delegate object rather than a ClusterMBean_CachingStub.
   */
  private Object writeReplace()
    throws ObjectStreamException
  {
    return this.delegate;
  }
}
