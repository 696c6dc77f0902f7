/*
 * Wraps an SNMPAgentMBean so that repeated reads of its typed attributes are answered from local
 * fields instead of going to the wrapped bean each time. Each cached attribute has a value field
 * and a boolean flag. A getter fills both on first use. A setter writes through to the wrapped
 * bean and then stores the value it passed. Any AttributeChangeNotification from the wrapped bean
 * clears every flag, so the next read fetches again. Adding and removing child beans, generic
 * attribute access, invoke, registration callbacks and XML output go straight to the wrapped bean
 * and leave the cache untouched. When serialized, the stub is replaced by the wrapped bean itself.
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

/**
 * Acts both as the cached view of the SNMP agent and as the listener that invalidates that view,
 * so one object owns the cache and the events that clear it.
 */
public final class SNMPAgentMBean_CachingStub
        implements CachingStub, SNMPAgentMBean, NotificationListener, Serializable {
    private static final long serialVersionUID = 4028822078421521508L;
    /**
     * The bean that holds the real state. Every uncached read and every setter goes to it, and it
     * is the only field written during serialization.
     */
    private SNMPAgentMBean delegate;
    /**
     * Each attribute below is a pair: the IsCached flag says whether the value field after it may
     * be returned as it is. Validity is marked by the flag, not by a null check, so a null, zero
     * or false value fetched from the wrapped bean is cached like any other. All flags start
     * false, so the first read of an attribute reaches the wrapped bean unless a setter has
     * already filled it.
     */
    private boolean cachingDisabledIsCached = false;
    private boolean cachingDisabled;
    private boolean communityPrefixIsCached = false;
    private String communityPrefix;
    private boolean debugLevelIsCached = false;
    private int debugLevel;
    private boolean enabledIsCached = false;
    private boolean enabled;
    private boolean mBeanInfoIsCached = false;
    private MBeanInfo mBeanInfo;
    private boolean mibDataRefreshIntervalIsCached = false;
    private int mibDataRefreshInterval;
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
    private boolean snmpAttributeChangesIsCached = false;
    private SNMPAttributeChangeMBean[] snmpAttributeChanges;
    private boolean snmpCounterMonitorsIsCached = false;
    private SNMPCounterMonitorMBean[] snmpCounterMonitors;
    private boolean snmpGaugeMonitorsIsCached = false;
    private SNMPGaugeMonitorMBean[] snmpGaugeMonitors;
    private boolean snmpLogFiltersIsCached = false;
    private SNMPLogFilterMBean[] snmpLogFilters;
    private boolean snmpPortIsCached = false;
    private int snmpPort;
    private boolean snmpProxiesIsCached = false;
    private SNMPProxyMBean[] snmpProxies;
    private boolean snmpStringMonitorsIsCached = false;
    private SNMPStringMonitorMBean[] snmpStringMonitors;
    private boolean serverStatusCheckIntervalFactorIsCached = false;
    private int serverStatusCheckIntervalFactor;
    private boolean setFieldsIsCached = false;
    private Set setFields;
    private boolean targetedTrapDestinationsIsCached = false;
    private SNMPTrapDestinationMBean[] targetedTrapDestinations;
    private boolean typeIsCached = false;
    private String type;
    private boolean userDefinedMibIsCached = false;
    private String userDefinedMib;

    /**
     * Registers this stub on the wrapped bean with no filter and no handback, so attribute-change
     * notifications reach handleNotification. Without this, changes made other than through this
     * stub's own setters would never clear the cache.
     */
    public SNMPAgentMBean_CachingStub(SNMPAgentMBean delegate, RemoteMBeanServer rmbs) {
        this.delegate = delegate;
        delegate.addNotificationListener(this, null, null);
    }

    public void addLinkMbeanAttribute(String attributeName, ObjectName linkedMbean) {
        this.delegate.addLinkMbeanAttribute(attributeName, linkedMbean);
    }

    public void addNotificationListener(NotificationListener listener, NotificationFilter filter, Object handback)
            throws IllegalArgumentException {
        this.delegate.addNotificationListener(listener, filter, handback);
    }

    /**
     * This add method and the ones after it change the wrapped bean only. The cached child arrays
     * are not updated here, so the matching getter keeps returning its stored array until a
     * notification clears the flag or the array setter replaces it.
     */
    public boolean addSNMPAttributeChange(SNMPAttributeChangeMBean snmpAttributeChangeMBean)
            throws InvalidAttributeValueException, ConfigurationException {
        return this.delegate.addSNMPAttributeChange(snmpAttributeChangeMBean);
    }

    public boolean addSNMPCounterMonitor(SNMPCounterMonitorMBean snmpCounterMonitorMBean)
            throws InvalidAttributeValueException, ConfigurationException {
        return this.delegate.addSNMPCounterMonitor(snmpCounterMonitorMBean);
    }

    public boolean addSNMPGaugeMonitor(SNMPGaugeMonitorMBean snmpGaugeMonitorMBean)
            throws InvalidAttributeValueException, ConfigurationException {
        return this.delegate.addSNMPGaugeMonitor(snmpGaugeMonitorMBean);
    }

    public boolean addSNMPLogFilter(SNMPLogFilterMBean snmpLogFilterMBean)
            throws InvalidAttributeValueException, ConfigurationException {
        return this.delegate.addSNMPLogFilter(snmpLogFilterMBean);
    }

    public boolean addSNMPProxy(SNMPProxyMBean snmpProxyMBean)
            throws InvalidAttributeValueException, ConfigurationException {
        return this.delegate.addSNMPProxy(snmpProxyMBean);
    }

    public boolean addSNMPStringMonitor(SNMPStringMonitorMBean snmpStringMonitorMBean)
            throws InvalidAttributeValueException, ConfigurationException {
        return this.delegate.addSNMPStringMonitor(snmpStringMonitorMBean);
    }

    public boolean addTargetedTrapDestination(SNMPTrapDestinationMBean snmpTrapDestinationMBean)
            throws InvalidAttributeValueException, ConfigurationException {
        return this.delegate.addTargetedTrapDestination(snmpTrapDestinationMBean);
    }

    /**
     * Generic attribute reads bypass the cache and go to the wrapped bean on every call, so they
     * can differ from what a typed getter returns from its stored field.
     */
    public Object getAttribute(String attribute)
            throws AttributeNotFoundException, MBeanException, ReflectionException {
        return this.delegate.getAttribute(attribute);
    }

    public String getAttributeStringValue(String attribute) {
        return this.delegate.getAttributeStringValue(attribute);
    }

    public AttributeList getAttributes(String[] attributes) {
        return this.delegate.getAttributes(attributes);
    }

    /**
     * On the first call the prefix is fetched from the wrapped bean and the flag is set. Later
     * calls return the stored string without contacting the wrapped bean until handleNotification
     * clears the flag or setCommunityPrefix overwrites it. Example: the wrapped bean returns null,
     * so null is stored with the flag true, and the next call returns null again without asking.
     */
    public String getCommunityPrefix() {
        if (!this.communityPrefixIsCached) {
            this.communityPrefix = this.delegate.getCommunityPrefix();
            this.communityPrefixIsCached = true;
        }
        return this.communityPrefix;
    }

    public int getDebugLevel() {
        if (!this.debugLevelIsCached) {
            this.debugLevel = this.delegate.getDebugLevel();
            this.debugLevelIsCached = true;
        }
        return this.debugLevel;
    }

    /**
     * Returns the wrapped bean itself, which gives callers a route around the cache.
     */
    public WebLogicMBean getDelegate() {
        return this.delegate;
    }

    /**
     * Metadata follows the same flag rule, so it is also fetched again after any attribute change
     * notification.
     */
    public MBeanInfo getMBeanInfo() {
        if (!this.mBeanInfoIsCached) {
            this.mBeanInfo = this.delegate.getMBeanInfo();
            this.mBeanInfoIsCached = true;
        }
        return this.mBeanInfo;
    }

    public int getMibDataRefreshInterval() {
        if (!this.mibDataRefreshIntervalIsCached) {
            this.mibDataRefreshInterval = this.delegate.getMibDataRefreshInterval();
            this.mibDataRefreshIntervalIsCached = true;
        }
        return this.mibDataRefreshInterval;
    }

    public String getName() {
        if (!this.nameIsCached) {
            this.name = this.delegate.getName();
            this.nameIsCached = true;
        }
        return this.name;
    }

    public String getNotes() {
        if (!this.notesIsCached) {
            this.notes = this.delegate.getNotes();
            this.notesIsCached = true;
        }
        return this.notes;
    }

    public MBeanNotificationInfo[] getNotificationInfo() {
        if (!this.notificationInfoIsCached) {
            this.notificationInfo = this.delegate.getNotificationInfo();
            this.notificationInfoIsCached = true;
        }
        return this.notificationInfo;
    }

    /**
     * The object name is cached like the other attributes, and it is cleared with all the rest
     * when a notification arrives.
     */
    public WebLogicObjectName getObjectName() {
        if (!this.objectNameIsCached) {
            this.objectName = this.delegate.getObjectName();
            this.objectNameIsCached = true;
        }
        return this.objectName;
    }

    public WebLogicMBean getParent() {
        if (!this.parentIsCached) {
            this.parent = this.delegate.getParent();
            this.parentIsCached = true;
        }
        return this.parent;
    }

    /**
     * The array reference obtained from the wrapped bean is stored and handed back as it is. Every
     * caller gets the same array instance until the flag is cleared, so a change one caller makes
     * to its elements is seen by later callers.
     */
    public SNMPAttributeChangeMBean[] getSNMPAttributeChanges() {
        if (!this.snmpAttributeChangesIsCached) {
            this.snmpAttributeChanges = this.delegate.getSNMPAttributeChanges();
            this.snmpAttributeChangesIsCached = true;
        }
        return this.snmpAttributeChanges;
    }

    public SNMPCounterMonitorMBean[] getSNMPCounterMonitors() {
        if (!this.snmpCounterMonitorsIsCached) {
            this.snmpCounterMonitors = this.delegate.getSNMPCounterMonitors();
            this.snmpCounterMonitorsIsCached = true;
        }
        return this.snmpCounterMonitors;
    }

    public SNMPGaugeMonitorMBean[] getSNMPGaugeMonitors() {
        if (!this.snmpGaugeMonitorsIsCached) {
            this.snmpGaugeMonitors = this.delegate.getSNMPGaugeMonitors();
            this.snmpGaugeMonitorsIsCached = true;
        }
        return this.snmpGaugeMonitors;
    }

    public SNMPLogFilterMBean[] getSNMPLogFilters() {
        if (!this.snmpLogFiltersIsCached) {
            this.snmpLogFilters = this.delegate.getSNMPLogFilters();
            this.snmpLogFiltersIsCached = true;
        }
        return this.snmpLogFilters;
    }

    /**
     * Plain int attribute: it is fetched once and then returned from the field. Zero is a valid
     * cached value, because the flag and not the number records whether the field is filled.
     */
    public int getSNMPPort() {
        if (!this.snmpPortIsCached) {
            this.snmpPort = this.delegate.getSNMPPort();
            this.snmpPortIsCached = true;
        }
        return this.snmpPort;
    }

    public SNMPProxyMBean[] getSNMPProxies() {
        if (!this.snmpProxiesIsCached) {
            this.snmpProxies = this.delegate.getSNMPProxies();
            this.snmpProxiesIsCached = true;
        }
        return this.snmpProxies;
    }

    public SNMPStringMonitorMBean[] getSNMPStringMonitors() {
        if (!this.snmpStringMonitorsIsCached) {
            this.snmpStringMonitors = this.delegate.getSNMPStringMonitors();
            this.snmpStringMonitorsIsCached = true;
        }
        return this.snmpStringMonitors;
    }

    public int getServerStatusCheckIntervalFactor() {
        if (!this.serverStatusCheckIntervalFactorIsCached) {
            this.serverStatusCheckIntervalFactor = this.delegate.getServerStatusCheckIntervalFactor();
            this.serverStatusCheckIntervalFactorIsCached = true;
        }
        return this.serverStatusCheckIntervalFactor;
    }

    /**
     * The set is cached even though this stub has no setter that refills it, so it changes only
     * after a notification clears its flag.
     */
    public Set getSetFields() {
        if (!this.setFieldsIsCached) {
            this.setFields = this.delegate.getSetFields();
            this.setFieldsIsCached = true;
        }
        return this.setFields;
    }

    public SNMPTrapDestinationMBean[] getTargetedTrapDestinations() {
        if (!this.targetedTrapDestinationsIsCached) {
            this.targetedTrapDestinations = this.delegate.getTargetedTrapDestinations();
            this.targetedTrapDestinationsIsCached = true;
        }
        return this.targetedTrapDestinations;
    }

    public String getType() {
        if (!this.typeIsCached) {
            this.type = this.delegate.getType();
            this.typeIsCached = true;
        }
        return this.type;
    }

    public String getUserDefinedMib() {
        if (!this.userDefinedMibIsCached) {
            this.userDefinedMib = this.delegate.getUserDefinedMib();
            this.userDefinedMibIsCached = true;
        }
        return this.userDefinedMib;
    }

    /**
     * XML is built by the wrapped bean on each call and is never stored here.
     */
    public Element getXml(Document document) {
        return this.delegate.getXml(document);
    }

    public Element getXmlConverter(Document document) {
        return this.delegate.getXmlConverter(document);
    }

    /**
     * Any AttributeChangeNotification clears every flag, whichever attribute it names, because the
     * notification's attribute name is not examined. The old values stay in their fields but are
     * no longer returned, so each getter makes one fresh call to the wrapped bean. Notifications
     * of any other type are ignored and leave the cache as it is.
     */
    public void handleNotification(Notification notification, Object handback) {
        if ((notification instanceof AttributeChangeNotification)) {
            this.cachingDisabledIsCached = false;
            this.communityPrefixIsCached = false;
            this.debugLevelIsCached = false;
            this.enabledIsCached = false;
            this.mBeanInfoIsCached = false;
            this.mibDataRefreshIntervalIsCached = false;
            this.nameIsCached = false;
            this.notesIsCached = false;
            this.notificationInfoIsCached = false;
            this.objectNameIsCached = false;
            this.parentIsCached = false;
            this.persistenceEnabledIsCached = false;
            this.registeredIsCached = false;
            this.snmpAttributeChangesIsCached = false;
            this.snmpCounterMonitorsIsCached = false;
            this.snmpGaugeMonitorsIsCached = false;
            this.snmpLogFiltersIsCached = false;
            this.snmpPortIsCached = false;
            this.snmpProxiesIsCached = false;
            this.snmpStringMonitorsIsCached = false;
            this.serverStatusCheckIntervalFactorIsCached = false;
            this.setFieldsIsCached = false;
            this.targetedTrapDestinationsIsCached = false;
            this.typeIsCached = false;
            this.userDefinedMibIsCached = false;
        }
    }

    /**
     * Operations run on the wrapped bean. Any attribute they change stays as it was in this stub
     * until an attribute change notification arrives.
     */
    public Object invoke(String actionName, Object[] params, String[] signature)
            throws MBeanException, ReflectionException {
        return this.delegate.invoke(actionName, params, signature);
    }

    /**
     * Cached like the other attributes. None of the methods here read this value when deciding
     * whether to cache.
     */
    public boolean isCachingDisabled() {
        if (!this.cachingDisabledIsCached) {
            this.cachingDisabled = this.delegate.isCachingDisabled();
            this.cachingDisabledIsCached = true;
        }
        return this.cachingDisabled;
    }

    public boolean isEnabled() {
        if (!this.enabledIsCached) {
            this.enabled = this.delegate.isEnabled();
            this.enabledIsCached = true;
        }
        return this.enabled;
    }

    public boolean isPersistenceEnabled() {
        if (!this.persistenceEnabledIsCached) {
            this.persistenceEnabled = this.delegate.isPersistenceEnabled();
            this.persistenceEnabledIsCached = true;
        }
        return this.persistenceEnabled;
    }

    public boolean isRegistered() {
        if (!this.registeredIsCached) {
            this.registered = this.delegate.isRegistered();
            this.registeredIsCached = true;
        }
        return this.registered;
    }

    /**
     * Registration callbacks are passed on unchanged and do not reset the cached registered flag.
     */
    public void postDeregister() {
        this.delegate.postDeregister();
    }

    public void postRegister(Boolean registrationDone) {
        this.delegate.postRegister(registrationDone);
    }

    public void preDeregister()
            throws Exception {
        this.delegate.preDeregister();
    }

    public ObjectName preRegister(MBeanServer mbs, ObjectName name)
            throws Exception {
        return this.delegate.preRegister(mbs, name);
    }

    /**
     * Restores only the wrapped bean. The cache fields are not read from the stream, so every flag
     * is false afterwards and each getter starts by asking the wrapped bean.
     */
    private void readObject(ObjectInputStream s)
            throws IOException, ClassNotFoundException {
        this.delegate = ((SNMPAgentMBean) s.readObject());
    }

    /**
     * Removes a listener from the wrapped bean. If this stub itself is removed, attribute change
     * notifications stop reaching handleNotification.
     */
    public void removeNotificationListener(NotificationListener listener)
            throws ListenerNotFoundException {
        this.delegate.removeNotificationListener(listener);
    }

    /**
     * This remove method and the ones after it change the wrapped bean only. The cached arrays
     * keep their old contents until a notification or an array setter replaces them.
     */
    public boolean removeSNMPAttributeChange(SNMPAttributeChangeMBean snmpAttributeChangeMBean)
            throws InvalidAttributeValueException, ConfigurationException {
        return this.delegate.removeSNMPAttributeChange(snmpAttributeChangeMBean);
    }

    public boolean removeSNMPCounterMonitor(SNMPCounterMonitorMBean snmpCounterMonitorMBean)
            throws InvalidAttributeValueException, ConfigurationException {
        return this.delegate.removeSNMPCounterMonitor(snmpCounterMonitorMBean);
    }

    public boolean removeSNMPGaugeMonitor(SNMPGaugeMonitorMBean snmpGaugeMonitorMBean)
            throws InvalidAttributeValueException, ConfigurationException {
        return this.delegate.removeSNMPGaugeMonitor(snmpGaugeMonitorMBean);
    }

    public boolean removeSNMPLogFilter(SNMPLogFilterMBean snmpLogFilterMBean)
            throws InvalidAttributeValueException, ConfigurationException {
        return this.delegate.removeSNMPLogFilter(snmpLogFilterMBean);
    }

    public boolean removeSNMPProxy(SNMPProxyMBean snmpProxyMBean)
            throws InvalidAttributeValueException, ConfigurationException {
        return this.delegate.removeSNMPProxy(snmpProxyMBean);
    }

    public boolean removeSNMPStringMonitor(SNMPStringMonitorMBean snmpStringMonitorMBean)
            throws InvalidAttributeValueException, ConfigurationException {
        return this.delegate.removeSNMPStringMonitor(snmpStringMonitorMBean);
    }

    public boolean removeTargetedTrapDestination(SNMPTrapDestinationMBean snmpTrapDestinationMBean)
            throws InvalidAttributeValueException, ConfigurationException {
        return this.delegate.removeTargetedTrapDestination(snmpTrapDestinationMBean);
    }

    /**
     * Writes through the generic path without updating any cached field. A typed getter may
     * therefore return the old value until an AttributeChangeNotification clears the flags.
     */
    public void setAttribute(Attribute attribute)
            throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {
        this.delegate.setAttribute(attribute);
    }

    /**
     * Same as setAttribute for several values at once. The returned list comes from the wrapped
     * bean, and no cached field is updated.
     */
    public AttributeList setAttributes(AttributeList attributes) {
        return this.delegate.setAttributes(attributes);
    }

    /**
     * The wrapped bean is updated first, and the new value is stored and flagged only if that call
     * returns normally. A rejected value, signalled by InvalidAttributeValueException or
     * ConfigurationException, leaves the cached prefix as it was.
     */
    public void setCommunityPrefix(String communityPrefix)
            throws InvalidAttributeValueException, ConfigurationException {
        this.delegate.setCommunityPrefix(communityPrefix);
        this.communityPrefix = communityPrefix;
        this.communityPrefixIsCached = true;
    }

    public void setDebugLevel(int debugLevel)
            throws InvalidAttributeValueException, ConfigurationException {
        this.delegate.setDebugLevel(debugLevel);
        this.debugLevel = debugLevel;
        this.debugLevelIsCached = true;
    }

    /**
     * Same write-through order as the other setters. This one declares no checked exceptions, but
     * an unchecked failure in the wrapped bean still skips the cache update.
     */
    public void setEnabled(boolean enabled) {
        this.delegate.setEnabled(enabled);
        this.enabled = enabled;
        this.enabledIsCached = true;
    }

    public void setMibDataRefreshInterval(int mibDataRefreshInterval)
            throws InvalidAttributeValueException, ConfigurationException {
        this.delegate.setMibDataRefreshInterval(mibDataRefreshInterval);
        this.mibDataRefreshInterval = mibDataRefreshInterval;
        this.mibDataRefreshIntervalIsCached = true;
    }

    public void setName(String name)
            throws InvalidAttributeValueException, ManagementException {
        this.delegate.setName(name);
        this.name = name;
        this.nameIsCached = true;
    }

    public void setNotes(String notes)
            throws InvalidAttributeValueException, DistributedManagementException {
        this.delegate.setNotes(notes);
        this.notes = notes;
        this.notesIsCached = true;
    }

    /**
     * Stores the new parent reference as passed, so getParent returns that same object without
     * asking the wrapped bean.
     */
    public void setParent(WebLogicMBean newParent)
            throws ConfigurationException {
        this.delegate.setParent(newParent);
        this.parent = newParent;
        this.parentIsCached = true;
    }

    public void setPersistenceEnabled(boolean persistenceEnabled) {
        this.delegate.setPersistenceEnabled(persistenceEnabled);
        this.persistenceEnabled = persistenceEnabled;
        this.persistenceEnabledIsCached = true;
    }

    /**
     * The caller's array is stored by reference, not copied. Later changes the caller makes to its
     * elements will show up in getSNMPAttributeChanges.
     */
    public void setSNMPAttributeChanges(SNMPAttributeChangeMBean[] snmpAttributeChanges)
            throws InvalidAttributeValueException, ConfigurationException {
        this.delegate.setSNMPAttributeChanges(snmpAttributeChanges);
        this.snmpAttributeChanges = snmpAttributeChanges;
        this.snmpAttributeChangesIsCached = true;
    }

    public void setSNMPCounterMonitors(SNMPCounterMonitorMBean[] snmpCounterMonitors)
            throws InvalidAttributeValueException, ConfigurationException {
        this.delegate.setSNMPCounterMonitors(snmpCounterMonitors);
        this.snmpCounterMonitors = snmpCounterMonitors;
        this.snmpCounterMonitorsIsCached = true;
    }

    public void setSNMPGaugeMonitors(SNMPGaugeMonitorMBean[] snmpGaugeMonitors)
            throws InvalidAttributeValueException, ConfigurationException {
        this.delegate.setSNMPGaugeMonitors(snmpGaugeMonitors);
        this.snmpGaugeMonitors = snmpGaugeMonitors;
        this.snmpGaugeMonitorsIsCached = true;
    }

    public void setSNMPLogFilters(SNMPLogFilterMBean[] snmpLogFilters)
            throws InvalidAttributeValueException, ConfigurationException {
        this.delegate.setSNMPLogFilters(snmpLogFilters);
        this.snmpLogFilters = snmpLogFilters;
        this.snmpLogFiltersIsCached = true;
    }

    /**
     * Example: setSNMPPort(1161) sends 1161 to the wrapped bean, then stores 1161 with the flag
     * set, so getSNMPPort returns 1161 without a call to the wrapped bean. If the wrapped bean
     * rejects the value, getSNMPPort keeps returning any earlier cached value, or fetches afresh
     * if none was cached.
     */
    public void setSNMPPort(int snmpPort)
            throws InvalidAttributeValueException, ConfigurationException {
        this.delegate.setSNMPPort(snmpPort);
        this.snmpPort = snmpPort;
        this.snmpPortIsCached = true;
    }

    public void setSNMPProxies(SNMPProxyMBean[] snmpProxies)
            throws InvalidAttributeValueException, ConfigurationException {
        this.delegate.setSNMPProxies(snmpProxies);
        this.snmpProxies = snmpProxies;
        this.snmpProxiesIsCached = true;
    }

    public void setSNMPStringMonitors(SNMPStringMonitorMBean[] snmpStringMonitors)
            throws InvalidAttributeValueException, ConfigurationException {
        this.delegate.setSNMPStringMonitors(snmpStringMonitors);
        this.snmpStringMonitors = snmpStringMonitors;
        this.snmpStringMonitorsIsCached = true;
    }

    public void setServerStatusCheckIntervalFactor(int serverStatusCheckIntervalFactor)
            throws InvalidAttributeValueException, ConfigurationException {
        this.delegate.setServerStatusCheckIntervalFactor(serverStatusCheckIntervalFactor);
        this.serverStatusCheckIntervalFactor = serverStatusCheckIntervalFactor;
        this.serverStatusCheckIntervalFactorIsCached = true;
    }

    /**
     * Write-through with the array stored by reference, as in the other array setters. The add and
     * remove methods for trap destinations do not touch this field.
     */
    public void setTargetedTrapDestinations(SNMPTrapDestinationMBean[] targetedTrapDestinations)
            throws InvalidAttributeValueException, ConfigurationException {
        this.delegate.setTargetedTrapDestinations(targetedTrapDestinations);
        this.targetedTrapDestinations = targetedTrapDestinations;
        this.targetedTrapDestinationsIsCached = true;
    }

    /**
     * No checked exceptions are declared here, but the order is the same: the wrapped bean first,
     * then the cached value and its flag.
     */
    public void setUserDefinedMib(String userDefinedMib) {
        this.delegate.setUserDefinedMib(userDefinedMib);
        this.userDefinedMib = userDefinedMib;
        this.userDefinedMibIsCached = true;
    }

    /**
     * The prefix marks the text as coming from the caching wrapper. The rest is the wrapped bean's
     * own text.
     */
    public String toString() {
        return "[Caching Stub]" + this.delegate.toString();
    }

    /**
     * Writes exactly one object, the wrapped bean, which matches readObject reading exactly one
     * object back.
     */
    private void writeObject(ObjectOutputStream s)
            throws IOException, ClassNotFoundException {
        s.writeObject(this.delegate);
    }

    /**
     * Java serialization calls this before writing, so the stream carries the wrapped bean instead
     * of this stub and its cached fields.
     */
    private Object writeReplace() throws ObjectStreamException {
        return this.delegate;
    }
}
