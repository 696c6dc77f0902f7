/*
 * Wraps a DomainMBean so that repeated reads of its attributes are answered from local fields
 * instead of going back to the wrapped bean each time. Each cached attribute pairs a value field
 * with an IsCached flag. A getter fetches from the delegate only while the flag is false. A typed
 * setter writes to the delegate first and then stores the same value with the flag set.
 * handleNotification clears every flag when an attribute-change notification arrives, and the
 * constructor registers the stub with the delegate so those notifications reach it.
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

public final class DomainMBean_CachingStub
    implements CachingStub, DomainMBean, NotificationListener, Serializable
{

    private static final long serialVersionUID = -8742865605721352522L;
    /**
     * Target of every forwarded call and the only source of cached values; assigned in the
     * constructor and again in readObject.
     */
    private DomainMBean delegate;

    public DomainMBean_CachingStub(DomainMBean delegate, RemoteMBeanServer rmbs)
    {
        this.delegate = delegate;
        // A null filter and null handback subscribe the stub to all of the delegate's
        // notifications; handleNotification then picks out attribute changes, so without this line
        // the cache would never be cleared.
        delegate.addNotificationListener(this, null, null);
    }

    /**
     * Passes through without touching activeTwoPhaseDeployments; the cached array changes only
     * through setActiveTwoPhaseDeployments or after a notification clears its flag.
     */
    public boolean addActiveTwoPhaseDeployment(ComponentMBean mbean)
    {
        return delegate.addActiveTwoPhaseDeployment(mbean);
    }

    /**
     * Goes straight to the delegate; the cached deployments array is replaced only by
     * setDeployments, or refetched once a notification has cleared deploymentsIsCached.
     */
    public boolean addDeployment(DeploymentMBean mbean)
        throws DistributedManagementException
    {
        return delegate.addDeployment(mbean);
    }

    public void addLinkMbeanAttribute(String attributeName, ObjectName objectName)
    {
        delegate.addLinkMbeanAttribute(attributeName, objectName);
    }

    /**
     * The listener is registered on the delegate, not on the stub, so it receives the delegate's
     * notifications directly and is unaffected by this cache.
     */
    public void addNotificationListener(NotificationListener listener, NotificationFilter filter, Object handback)
        throws IllegalArgumentException
    {
        delegate.addNotificationListener(listener, filter, handback);
    }

    public void discoverManagedServers()
    {
        delegate.discoverManagedServers();
    }

    /**
     * Lazy read shared by every cached getter: under the stub's lock, the first call fetches from
     * the delegate and sets the flag, and later calls return the stored reference. Callers
     * therefore receive the same array object until the flag is cleared.
     */
    public synchronized ComponentMBean[] getActiveTwoPhaseDeployments()
    {
        if(!activeTwoPhaseDeploymentsIsCached)
        {
            activeTwoPhaseDeployments = delegate.getActiveTwoPhaseDeployments();
            activeTwoPhaseDeploymentsIsCached = true;
        }
        return activeTwoPhaseDeployments;
    }

    /**
     * Worked case: if the delegate reports 9002, the first call stores 9002 and sets the flag, and
     * a second call returns 9002 without reaching the delegate. After an attribute-change
     * notification the flag is false, so the next call asks the delegate again.
     */
    public synchronized int getAdministrationPort()
    {
        if(!administrationPortIsCached)
        {
            administrationPort = delegate.getAdministrationPort();
            administrationPortIsCached = true;
        }
        return administrationPort;
    }

    public synchronized ApplicationManagerMBean getApplicationManager()
    {
        if(!applicationManagerIsCached)
        {
            applicationManager = delegate.getApplicationManager();
            applicationManagerIsCached = true;
        }
        return applicationManager;
    }

    /**
     * Generic reads bypass the cache and always reach the delegate, even for attributes that the
     * typed getters would answer from local fields.
     */
    public Object getAttribute(String name)
        throws AttributeNotFoundException, MBeanException, ReflectionException
    {
        return delegate.getAttribute(name);
    }

    public String getAttributeStringValue(String attributeName)
    {
        return delegate.getAttributeStringValue(attributeName);
    }

    /**
     * Each name in the array is resolved by the delegate; none is answered from the cached fields.
     */
    public AttributeList getAttributes(String attributeNames[])
    {
        return delegate.getAttributes(attributeNames);
    }

    public synchronized String getConfigurationVersion()
    {
        if(!configurationVersionIsCached)
        {
            configurationVersion = delegate.getConfigurationVersion();
            configurationVersionIsCached = true;
        }
        return configurationVersion;
    }

    public synchronized String getConsoleContextPath()
    {
        if(!consoleContextPathIsCached)
        {
            consoleContextPath = delegate.getConsoleContextPath();
            consoleContextPathIsCached = true;
        }
        return consoleContextPath;
    }

    /**
     * Returns the wrapped bean itself, which lets a caller read or write without going through the
     * cache.
     */
    public WebLogicMBean getDelegate()
    {
        return delegate;
    }

    /**
     * The stored array is the one the delegate returned or the one last passed to setDeployments,
     * handed out by reference.
     */
    public synchronized DeploymentMBean[] getDeployments()
    {
        if(!deploymentsIsCached)
        {
            deployments = delegate.getDeployments();
            deploymentsIsCached = true;
        }
        return deployments;
    }

    public synchronized EmbeddedLDAPMBean getEmbeddedLDAP()
    {
        if(!embeddedLDAPIsCached)
        {
            embeddedLDAP = delegate.getEmbeddedLDAP();
            embeddedLDAPIsCached = true;
        }
        return embeddedLDAP;
    }

    public synchronized JTAMBean getJTA()
    {
        if(!jtaIsCached)
        {
            jta = delegate.getJTA();
            jtaIsCached = true;
        }
        return jta;
    }

    /**
     * A zero time is cached like any other value; the flag, not the value, records whether a fetch
     * has happened.
     */
    public synchronized long getLastModificationTime()
    {
        if(!lastModificationTimeIsCached)
        {
            lastModificationTime = delegate.getLastModificationTime();
            lastModificationTimeIsCached = true;
        }
        return lastModificationTime;
    }

    public synchronized LogMBean getLog()
    {
        if(!logIsCached)
        {
            log = delegate.getLog();
            logIsCached = true;
        }
        return log;
    }

    /**
     * Metadata is cached under the same rule as plain attributes, so it too is refetched after any
     * attribute change.
     */
    public synchronized MBeanInfo getMBeanInfo()
    {
        if(!mBeanInfoIsCached)
        {
            mBeanInfo = delegate.getMBeanInfo();
            mBeanInfoIsCached = true;
        }
        return mBeanInfo;
    }

    public synchronized String getName()
    {
        if(!nameIsCached)
        {
            name = delegate.getName();
            nameIsCached = true;
        }
        return name;
    }

    /**
     * A null from the delegate is stored and returned on later calls without another fetch,
     * because only the flag decides whether to ask again.
     */
    public synchronized String getNotes()
    {
        if(!notesIsCached)
        {
            notes = delegate.getNotes();
            notesIsCached = true;
        }
        return notes;
    }

    public synchronized MBeanNotificationInfo[] getNotificationInfo()
    {
        if(!notificationInfoIsCached)
        {
            notificationInfo = delegate.getNotificationInfo();
            notificationInfoIsCached = true;
        }
        return notificationInfo;
    }

    public synchronized WebLogicObjectName getObjectName()
    {
        if(!objectNameIsCached)
        {
            objectName = delegate.getObjectName();
            objectNameIsCached = true;
        }
        return objectName;
    }

    /**
     * The parent reference is whatever the delegate returned or whatever setParent last stored.
     */
    public synchronized WebLogicMBean getParent()
    {
        if(!parentIsCached)
        {
            parent = delegate.getParent();
            parentIsCached = true;
        }
        return parent;
    }

    public synchronized RepositoryMBean getRepository()
    {
        if(!repositoryIsCached)
        {
            repository = delegate.getRepository();
            repositoryIsCached = true;
        }
        return repository;
    }

    public synchronized String getRootDirectory()
    {
        if(!rootDirectoryIsCached)
        {
            rootDirectory = delegate.getRootDirectory();
            rootDirectoryIsCached = true;
        }
        return rootDirectory;
    }

    public synchronized SNMPAgentMBean getSNMPAgent()
    {
        if(!snmpAgentIsCached)
        {
            snmpAgent = delegate.getSNMPAgent();
            snmpAgentIsCached = true;
        }
        return snmpAgent;
    }

    public synchronized SecurityMBean getSecurity()
    {
        if(!securityIsCached)
        {
            security = delegate.getSecurity();
            securityIsCached = true;
        }
        return security;
    }

    public synchronized SecurityConfigurationMBean getSecurityConfiguration()
    {
        if(!securityConfigurationIsCached)
        {
            securityConfiguration = delegate.getSecurityConfiguration();
            securityConfigurationIsCached = true;
        }
        return securityConfiguration;
    }

    public synchronized ServerMBean[] getServers()
    {
        if(!serversIsCached)
        {
            servers = delegate.getServers();
            serversIsCached = true;
        }
        return servers;
    }

    /**
     * The Set object from the delegate is kept and shared with every caller until the flag is
     * cleared.
     */
    public synchronized Set getSetFields()
    {
        if(!setFieldsIsCached)
        {
            setFields = delegate.getSetFields();
            setFieldsIsCached = true;
        }
        return setFields;
    }

    public synchronized String getType()
    {
        if(!typeIsCached)
        {
            type = delegate.getType();
            typeIsCached = true;
        }
        return type;
    }

    public synchronized WTCServerMBean[] getWTCServers()
    {
        if(!wtcServersIsCached)
        {
            wtcServers = delegate.getWTCServers();
            wtcServersIsCached = true;
        }
        return wtcServers;
    }

    public Element getXml(Document document)
    {
        return delegate.getXml(document);
    }

    public Element getXmlConverter(Document document)
    {
        return delegate.getXmlConverter(document);
    }

    /**
     * Any AttributeChangeNotification, whatever attribute it names, clears every flag, so every
     * getter refetches on its next call; other notification types leave the cache unchanged. Being
     * synchronized, it cannot interleave with a getter's check-and-fetch.
     */
    public synchronized void handleNotification(Notification notification, Object handback)
    {
        if(notification instanceof AttributeChangeNotification)
        {
            // Only the flags are reset. The old values stay in their fields but are never returned
            // while the flag is false.
            activeIsCached = false;
            activeTwoPhaseDeploymentsIsCached = false;
            administrationMBeanAuditingEnabledIsCached = false;
            administrationPortIsCached = false;
            administrationPortEnabledIsCached = false;
            applicationManagerIsCached = false;
            autoConfigurationSaveEnabledIsCached = false;
            cachingDisabledIsCached = false;
            configurationVersionIsCached = false;
            consoleContextPathIsCached = false;
            consoleEnabledIsCached = false;
            deploymentsIsCached = false;
            embeddedLDAPIsCached = false;
            jtaIsCached = false;
            lastModificationTimeIsCached = false;
            logIsCached = false;
            mBeanInfoIsCached = false;
            nameIsCached = false;
            notesIsCached = false;
            notificationInfoIsCached = false;
            objectNameIsCached = false;
            parentIsCached = false;
            persistenceEnabledIsCached = false;
            productionModeEnabledIsCached = false;
            registeredIsCached = false;
            repositoryIsCached = false;
            rootDirectoryIsCached = false;
            snmpAgentIsCached = false;
            securityIsCached = false;
            securityConfigurationIsCached = false;
            serversIsCached = false;
            setFieldsIsCached = false;
            typeIsCached = false;
            // A newly cached attribute needs its flag cleared here as well, or its getter would
            // keep returning the old value after changes.
            wtcServersIsCached = false;
        }
    }

    /**
     * Operations run on the delegate. Any state they change reaches the cache only through a later
     * attribute-change notification.
     */
    public Object invoke(String operationName, Object params[], String signature[])
        throws MBeanException, ReflectionException
    {
        return delegate.invoke(operationName, params, signature);
    }

    /**
     * For boolean attributes the separate flag is what tells a fetched false apart from the
     * field's default false.
     */
    public synchronized boolean isActive()
    {
        if(!activeIsCached)
        {
            active = delegate.isActive();
            activeIsCached = true;
        }
        return active;
    }

    public synchronized boolean isAdministrationMBeanAuditingEnabled()
    {
        if(!administrationMBeanAuditingEnabledIsCached)
        {
            administrationMBeanAuditingEnabled = delegate.isAdministrationMBeanAuditingEnabled();
            administrationMBeanAuditingEnabledIsCached = true;
        }
        return administrationMBeanAuditingEnabled;
    }

    public synchronized boolean isAdministrationPortEnabled()
    {
        if(!administrationPortEnabledIsCached)
        {
            administrationPortEnabled = delegate.isAdministrationPortEnabled();
            administrationPortEnabledIsCached = true;
        }
        return administrationPortEnabled;
    }

    public synchronized boolean isAutoConfigurationSaveEnabled()
    {
        if(!autoConfigurationSaveEnabledIsCached)
        {
            autoConfigurationSaveEnabled = delegate.isAutoConfigurationSaveEnabled();
            autoConfigurationSaveEnabledIsCached = true;
        }
        return autoConfigurationSaveEnabled;
    }

    public synchronized boolean isCachingDisabled()
    {
        if(!cachingDisabledIsCached)
        {
            cachingDisabled = delegate.isCachingDisabled();
            cachingDisabledIsCached = true;
        }
        return cachingDisabled;
    }

    public synchronized boolean isConsoleEnabled()
    {
        if(!consoleEnabledIsCached)
        {
            consoleEnabled = delegate.isConsoleEnabled();
            consoleEnabledIsCached = true;
        }
        return consoleEnabled;
    }

    public synchronized boolean isPersistenceEnabled()
    {
        if(!persistenceEnabledIsCached)
        {
            persistenceEnabled = delegate.isPersistenceEnabled();
            persistenceEnabledIsCached = true;
        }
        return persistenceEnabled;
    }

    public synchronized boolean isProductionModeEnabled()
    {
        if(!productionModeEnabledIsCached)
        {
            productionModeEnabled = delegate.isProductionModeEnabled();
            productionModeEnabledIsCached = true;
        }
        return productionModeEnabled;
    }

    public synchronized boolean isRegistered()
    {
        if(!registeredIsCached)
        {
            registered = delegate.isRegistered();
            registeredIsCached = true;
        }
        return registered;
    }

    /**
     * Lifecycle calls such as this and start pass through and neither read nor reset the cache.
     */
    public HashMap kill()
    {
        return delegate.kill();
    }

    public void postDeregister()
    {
        delegate.postDeregister();
    }

    public void postRegister(Boolean registrationDone)
    {
        delegate.postRegister(registrationDone);
    }

    public void preDeregister()
        throws Exception
    {
        delegate.preDeregister();
    }

    public ObjectName preRegister(MBeanServer server, ObjectName objectName)
        throws Exception
    {
        return delegate.preRegister(server, objectName);
    }

    /**
     * Reads back only the delegate; the cache fields are not restored, so every flag stays false
     * and each first read goes to the delegate.
     */
    private void readObject(ObjectInputStream ois)
        throws IOException, ClassNotFoundException
    {
        delegate = (DomainMBean)ois.readObject();
    }

    public boolean removeActiveTwoPhaseDeployment(ComponentMBean mbean)
    {
        return delegate.removeActiveTwoPhaseDeployment(mbean);
    }

    public boolean removeDeployment(DeploymentMBean mbean)
        throws DistributedManagementException
    {
        return delegate.removeDeployment(mbean);
    }

    public void removeNotificationListener(NotificationListener listener)
        throws ListenerNotFoundException
    {
        delegate.removeNotificationListener(listener);
    }

    /**
     * Setter pattern: the delegate is updated first, so if it throws, the cache keeps its earlier
     * state. Only after success is the passed value stored and marked cached, so the next getter
     * returns it without reaching the delegate. The caller's array reference is kept as given.
     */
    public void setActiveTwoPhaseDeployments(ComponentMBean activeTwoPhaseDeployments[])
    {
        delegate.setActiveTwoPhaseDeployments(activeTwoPhaseDeployments);
        this.activeTwoPhaseDeployments = activeTwoPhaseDeployments;
        activeTwoPhaseDeploymentsIsCached = true;
    }

    public void setAdministrationMBeanAuditingEnabled(boolean administrationMBeanAuditingEnabled)
    {
        delegate.setAdministrationMBeanAuditingEnabled(administrationMBeanAuditingEnabled);
        this.administrationMBeanAuditingEnabled = administrationMBeanAuditingEnabled;
        administrationMBeanAuditingEnabledIsCached = true;
    }

    /**
     * If the delegate rejects the port with InvalidAttributeValueException, the two cache lines
     * below are skipped and the cached port is left as it was.
     */
    public void setAdministrationPort(int administrationPort)
        throws InvalidAttributeValueException
    {
        delegate.setAdministrationPort(administrationPort);
        this.administrationPort = administrationPort;
        administrationPortIsCached = true;
    }

    public void setAdministrationPortEnabled(boolean administrationPortEnabled)
        throws InvalidAttributeValueException
    {
        delegate.setAdministrationPortEnabled(administrationPortEnabled);
        this.administrationPortEnabled = administrationPortEnabled;
        administrationPortEnabledIsCached = true;
    }

    /**
     * Generic writes change the delegate without updating any cached field; a cached copy of that
     * attribute stays until a notification clears its flag.
     */
    public void setAttribute(Attribute attribute)
        throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException
    {
        delegate.setAttribute(attribute);
    }

    /**
     * Same as setAttribute: every attribute in the list goes to the delegate, and the returned
     * list comes from the delegate.
     */
    public AttributeList setAttributes(AttributeList attributes)
    {
        return delegate.setAttributes(attributes);
    }

    public void setAutoConfigurationSaveEnabled(boolean autoConfigurationSaveEnabled)
    {
        delegate.setAutoConfigurationSaveEnabled(autoConfigurationSaveEnabled);
        this.autoConfigurationSaveEnabled = autoConfigurationSaveEnabled;
        autoConfigurationSaveEnabledIsCached = true;
    }

    public void setConfigurationVersion(String configurationVersion)
    {
        delegate.setConfigurationVersion(configurationVersion);
        this.configurationVersion = configurationVersion;
        configurationVersionIsCached = true;
    }

    public void setConsoleContextPath(String consoleContextPath)
    {
        delegate.setConsoleContextPath(consoleContextPath);
        this.consoleContextPath = consoleContextPath;
        consoleContextPathIsCached = true;
    }

    public void setConsoleEnabled(boolean consoleEnabled)
    {
        delegate.setConsoleEnabled(consoleEnabled);
        this.consoleEnabled = consoleEnabled;
        consoleEnabledIsCached = true;
    }

    public void setDeployments(DeploymentMBean deployments[])
        throws DistributedManagementException
    {
        delegate.setDeployments(deployments);
        this.deployments = deployments;
        deploymentsIsCached = true;
    }

    /**
     * A failure in the delegate, for example an InvalidAttributeValueException, stops before the
     * new name is cached.
     */
    public void setName(String name)
        throws InvalidAttributeValueException, ManagementException
    {
        delegate.setName(name);
        this.name = name;
        nameIsCached = true;
    }

    public void setNotes(String notes)
        throws InvalidAttributeValueException, DistributedManagementException
    {
        delegate.setNotes(notes);
        this.notes = notes;
        notesIsCached = true;
    }

    /**
     * The new parent is cached only once the delegate has accepted it without a
     * ConfigurationException.
     */
    public void setParent(WebLogicMBean parent)
        throws ConfigurationException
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

    public void setProductionModeEnabled(boolean productionModeEnabled)
    {
        delegate.setProductionModeEnabled(productionModeEnabled);
        this.productionModeEnabled = productionModeEnabled;
        productionModeEnabledIsCached = true;
    }

    public void setRepository(RepositoryMBean repository)
    {
        delegate.setRepository(repository);
        this.repository = repository;
        repositoryIsCached = true;
    }

    public HashMap start()
    {
        return delegate.start();
    }

    /**
     * The "[Caching Stub]" prefix marks the string as coming from the wrapper, followed by the
     * delegate's own text.
     */
    public String toString()
    {
        return (new StringBuffer()).append("[Caching Stub]").append(delegate.toString()).toString();
    }

    /**
     * Writes the delegate alone; none of the cached fields enter the stream.
     */
    private void writeObject(ObjectOutputStream oos)
        throws IOException, ClassNotFoundException
    {
        oos.writeObject(delegate);
    }

    /**
     * Because this returns the delegate, Java serialization writes the delegate object in the
     * stub's place, so a reader gets the delegate rather than a stub.
     */
    private Object writeReplace()
        throws ObjectStreamException
    {
        return delegate;
    }

    /**
     * Each attribute uses a pair: a flag that says whether the following field holds a fetched or
     * set value, and the value itself. Flags start false, so nothing is served locally until a
     * getter or setter has run.
     */
    private boolean activeIsCached;
    private boolean active;
    private boolean activeTwoPhaseDeploymentsIsCached;
    private ComponentMBean activeTwoPhaseDeployments[];
    private boolean administrationMBeanAuditingEnabledIsCached;
    private boolean administrationMBeanAuditingEnabled;
    private boolean administrationPortIsCached;
    /**
     * Holds the default 0 until the first fetch or set; getAdministrationPort never returns it
     * while the flag is false.
     */
    private int administrationPort;
    private boolean administrationPortEnabledIsCached;
    private boolean administrationPortEnabled;
    private boolean applicationManagerIsCached;
    private ApplicationManagerMBean applicationManager;
    private boolean autoConfigurationSaveEnabledIsCached;
    private boolean autoConfigurationSaveEnabled;
    private boolean cachingDisabledIsCached;
    private boolean cachingDisabled;
    private boolean configurationVersionIsCached;
    private String configurationVersion;
    private boolean consoleContextPathIsCached;
    private String consoleContextPath;
    private boolean consoleEnabledIsCached;
    private boolean consoleEnabled;
    private boolean deploymentsIsCached;
    private DeploymentMBean deployments[];
    private boolean embeddedLDAPIsCached;
    private EmbeddedLDAPMBean embeddedLDAP;
    private boolean jtaIsCached;
    private JTAMBean jta;
    private boolean lastModificationTimeIsCached;
    private long lastModificationTime;
    private boolean logIsCached;
    private LogMBean log;
    private boolean mBeanInfoIsCached;
    private MBeanInfo mBeanInfo;
    private boolean nameIsCached;
    private String name;
    private boolean notesIsCached;
    private String notes;
    private boolean notificationInfoIsCached;
    private MBeanNotificationInfo notificationInfo[];
    private boolean objectNameIsCached;
    private WebLogicObjectName objectName;
    private boolean parentIsCached;
    private WebLogicMBean parent;
    private boolean persistenceEnabledIsCached;
    private boolean persistenceEnabled;
    private boolean productionModeEnabledIsCached;
    private boolean productionModeEnabled;
    private boolean registeredIsCached;
    private boolean registered;
    private boolean repositoryIsCached;
    private RepositoryMBean repository;
    private boolean rootDirectoryIsCached;
    private String rootDirectory;
    private boolean snmpAgentIsCached;
    private SNMPAgentMBean snmpAgent;
    private boolean securityIsCached;
    private SecurityMBean security;
    private boolean securityConfigurationIsCached;
    private SecurityConfigurationMBean securityConfiguration;
    private boolean serversIsCached;
    private ServerMBean servers[];
    private boolean setFieldsIsCached;
    private Set setFields;
    private boolean typeIsCached;
    private String type;
    private boolean wtcServersIsCached;
    private WTCServerMBean wtcServers[];
}
