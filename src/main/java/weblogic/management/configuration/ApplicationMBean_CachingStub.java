/*
 * Wraps an ApplicationMBean delegate, memoizes its attribute getters in per-attribute value and
 * flag pairs, and forwards every other call straight to the delegate. The constructor subscribes
 * the stub to the delegate's notifications. Each AttributeChangeNotification clears all flags, so
 * the next getter reads from the delegate again. Setters write to the delegate first and then
 * store the passed value as cached. In serialization, writeReplace puts the delegate itself in the
 * stream, so no cached value or listener registration travels with it.
 */
package weblogic.management.configuration;

import java.io.IOException;
import java.io.InputStream;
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

import weblogic.management.DeploymentException;
import weblogic.management.DistributedManagementException;
import weblogic.management.ManagementException;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.UndeploymentException;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.descriptors.ApplicationDescriptorMBean;
import weblogic.management.internal.CachingStub;

public final class ApplicationMBean_CachingStub
implements CachingStub, ApplicationMBean, NotificationListener, Serializable
{
    private static final long serialVersionUID = -4471968048246375288L;
    /**
     * Target of every forwarded call and source of every cached value; set by the constructor, or
     * by readObject when a stub is rebuilt from a stream.
     */
    private ApplicationMBean delegate;


    /**
     * Each attribute has a flag that says whether its value field may be returned. Flags start
     * false, so the first getter call always reaches the delegate. A value field is never cleared,
     * only ignored while its flag is false. A null or zero result is cached like any other value,
     * because the flag, not the value, marks it as present.
     */
    private boolean    applicationDescriptorIsCached = false;
    private ApplicationDescriptorMBean    applicationDescriptor;
    private boolean    cachingDisabledIsCached = false;
    private boolean    cachingDisabled;
    private boolean    componentsIsCached = false;
    private ComponentMBean[]    components;
    private boolean    deployedIsCached = false;
    private boolean    deployed;
    private boolean    deploymentTimeoutIsCached = false;
    private int    deploymentTimeout;
    private boolean    deploymentTypeIsCached = false;
    private String    deploymentType;
    private boolean    earIsCached = false;
    private boolean    ear;
    private boolean    fullPathIsCached = false;
    private String    fullPath;
    private boolean    internalAppIsCached = false;
    private boolean    internalApp;
    private boolean    internalTypeIsCached = false;
    private int    internalType;
    private boolean    lastModifiedIsCached = false;
    private long    lastModified;
    private boolean    loadErrorIsCached = false;
    private Exception    loadError;
    private boolean    loadOrderIsCached = false;
    private int    loadOrder;
    private boolean    loadedFromAppDirIsCached = false;
    private boolean    loadedFromAppDir;
    private boolean    mBeanInfoIsCached = false;
    private MBeanInfo    mBeanInfo;
    private boolean    modifiedIsCached = false;
    private boolean    modified;
    private boolean    nameIsCached = false;
    private String    name;
    private boolean    notesIsCached = false;
    private String    notes;
    private boolean    notificationInfoIsCached = false;
    private MBeanNotificationInfo[]    notificationInfo;
    private boolean    objectNameIsCached = false;
    private WebLogicObjectName    objectName;
    private boolean    parentIsCached = false;
    private WebLogicMBean    parent;
    private boolean    pathIsCached = false;
    private String    path;
    private boolean    persistenceEnabledIsCached = false;
    private boolean    persistenceEnabled;
    private boolean    registeredIsCached = false;
    private boolean    registered;
    private boolean    setFieldsIsCached = false;
    private Set    setFields;
    private boolean    stagedTargetsIsCached = false;
    private String[]    stagedTargets;
    private boolean    stagingModeIsCached = false;
    private String    stagingMode;
    private boolean    stagingModeSetIsCached = false;
    private boolean    stagingModeSet;
    private boolean    stagingPathIsCached = false;
    private String    stagingPath;
    private boolean    twoPhaseIsCached = false;
    private boolean    twoPhase;
    private boolean    typeIsCached = false;
    private String    type;


    /**
     * The listener is registered with a null filter and a null handback, so every notification the
     * delegate emits reaches handleNotification. The stub must be registered before any getter
     * runs, or changes made elsewhere would never invalidate what it caches.
     */
    public ApplicationMBean_CachingStub(ApplicationMBean delegate, RemoteMBeanServer server)
    {
        this.delegate = delegate;
        delegate.addNotificationListener(this, null, null);
    }


    /**
     * Forwarded without touching the components cache: if getComponents already returned [A], a
     * later call keeps returning [A] after adding B, until the delegate emits an
     * AttributeChangeNotification.
     */
    public boolean addComponent(ComponentMBean component)
    throws InvalidAttributeValueException, DistributedManagementException
    {
        return delegate.addComponent(component);
    }


    public void addLinkMbeanAttribute(String attributeName, ObjectName linkedName)
    {
        delegate.addLinkMbeanAttribute(attributeName, linkedName);
    }


    /**
     * Listeners go to the delegate, not to the stub, so a caller sees the same notifications that
     * drive this stub's invalidation.
     */
    public void addNotificationListener(NotificationListener listener, NotificationFilter filter, Object handback)
    throws IllegalArgumentException
    {
        delegate.addNotificationListener(listener, filter, handback);
    }


    /**
     * The stagedTargets cache is not updated here; getStagedTargets shows the new target only
     * after a change notification clears its flag.
     */
    public void addStagedTarget(String target)
    {
        delegate.addStagedTarget(target);
    }


    public void createTempEARContents(String source, String destination)
    {
        delegate.createTempEARContents(source, destination);
    }


    public void deploy()
    throws DeploymentException, DistributedManagementException
    {
        delegate.deploy();
    }


    public int findExplodedEar()
    {
        return delegate.findExplodedEar();
    }


    public InputStream findInputStream()
    throws IOException, DeploymentException
    {
        return delegate.findInputStream();
    }


    public String findJarName()
    {
        return delegate.findJarName();
    }


    public ApplicationDescriptorMBean findOrCreateApplicationDescriptor()
    {
        return delegate.findOrCreateApplicationDescriptor();
    }


    /**
     * Unlike setDeployed, this forwards without storing the value, so isDeployed may keep
     * returning the old cached flag until a notification arrives.
     */
    public void forceSetDeployed(boolean deployed)
    {
        delegate.forceSetDeployed(deployed);
    }


    /**
     * The pattern used by every cached getter: on the first call, or after invalidation, fetch
     * from the delegate, store the result and set the flag; later calls return the stored value
     * with no delegate call. If the delegate returns null, null is what later calls get.
     */
    public ApplicationDescriptorMBean getApplicationDescriptor()
    {
        if (!applicationDescriptorIsCached) {
            applicationDescriptor = delegate.getApplicationDescriptor();
            applicationDescriptorIsCached = true;
        }
        return applicationDescriptor;
    }


    /**
     * Generic JMX reads bypass the cache, so this can return a newer value than the typed getter
     * for the same attribute between a change and its notification.
     */
    public Object getAttribute(String attribute)
    throws AttributeNotFoundException, MBeanException, ReflectionException
    {
        return delegate.getAttribute(attribute);
    }


    public String getAttributeStringValue(String attribute)
    {
        return delegate.getAttributeStringValue(attribute);
    }


    public AttributeList getAttributes(String[] attributes)
    {
        return delegate.getAttributes(attributes);
    }


    /**
     * Returns the cached array reference itself, so a caller that writes into it changes what
     * later calls return.
     */
    public ComponentMBean[] getComponents()
    {
        if (!componentsIsCached) {
            components = delegate.getComponents();
            componentsIsCached = true;
        }
        return components;
    }


    /**
     * Gives callers the wrapped bean, for reads that must skip the cache.
     */
    public WebLogicMBean getDelegate()
    {
        return delegate;
    }


    public int getDeploymentTimeout()
    {
        if (!deploymentTimeoutIsCached) {
            deploymentTimeout = delegate.getDeploymentTimeout();
            deploymentTimeoutIsCached = true;
        }
        return deploymentTimeout;
    }


    public String getDeploymentType()
    {
        if (!deploymentTypeIsCached) {
            deploymentType = delegate.getDeploymentType();
            deploymentTypeIsCached = true;
        }
        return deploymentType;
    }


    public String getFullPath()
    {
        if (!fullPathIsCached) {
            fullPath = delegate.getFullPath();
            fullPathIsCached = true;
        }
        return fullPath;
    }


    public InputStream getInputStream(String entryPath)
    throws IOException, DeploymentException
    {
        return delegate.getInputStream(entryPath);
    }


    public int getInternalType()
    {
        if (!internalTypeIsCached) {
            internalType = delegate.getInternalType();
            internalTypeIsCached = true;
        }
        return internalType;
    }


    /**
     * The flag is what makes caching work for a primitive: a cached lastModified of 0 is returned
     * as is and is not refetched.
     */
    public long getLastModified()
    {
        if (!lastModifiedIsCached) {
            lastModified = delegate.getLastModified();
            lastModifiedIsCached = true;
        }
        return lastModified;
    }


    public Exception getLoadError()
    {
        if (!loadErrorIsCached) {
            loadError = delegate.getLoadError();
            loadErrorIsCached = true;
        }
        return loadError;
    }


    public int getLoadOrder()
    {
        if (!loadOrderIsCached) {
            loadOrder = delegate.getLoadOrder();
            loadOrderIsCached = true;
        }
        return loadOrder;
    }


    /**
     * MBeanInfo is cached too and, like every other attribute, is dropped on any attribute change
     * notification, not only on changes that affect metadata.
     */
    public MBeanInfo getMBeanInfo()
    {
        if (!mBeanInfoIsCached) {
            mBeanInfo = delegate.getMBeanInfo();
            mBeanInfoIsCached = true;
        }
        return mBeanInfo;
    }


    public String getName()
    {
        if (!nameIsCached) {
            name = delegate.getName();
            nameIsCached = true;
        }
        return name;
    }


    public String getNotes()
    {
        if (!notesIsCached) {
            notes = delegate.getNotes();
            notesIsCached = true;
        }
        return notes;
    }


    public MBeanNotificationInfo[] getNotificationInfo()
    {
        if (!notificationInfoIsCached) {
            notificationInfo = delegate.getNotificationInfo();
            notificationInfoIsCached = true;
        }
        return notificationInfo;
    }


    public WebLogicObjectName getObjectName()
    {
        if (!objectNameIsCached) {
            objectName = delegate.getObjectName();
            objectNameIsCached = true;
        }
        return objectName;
    }


    public WebLogicMBean getParent()
    {
        if (!parentIsCached) {
            parent = delegate.getParent();
            parentIsCached = true;
        }
        return parent;
    }


    public String getPath()
    {
        if (!pathIsCached) {
            path = delegate.getPath();
            pathIsCached = true;
        }
        return path;
    }


    /**
     * Returns the delegate's Set reference as cached; no copy is made here.
     */
    public Set getSetFields()
    {
        if (!setFieldsIsCached) {
            setFields = delegate.getSetFields();
            setFieldsIsCached = true;
        }
        return setFields;
    }


    public String[] getStagedTargets()
    {
        if (!stagedTargetsIsCached) {
            stagedTargets = delegate.getStagedTargets();
            stagedTargetsIsCached = true;
        }
        return stagedTargets;
    }


    public String getStagingMode()
    {
        if (!stagingModeIsCached) {
            stagingMode = delegate.getStagingMode();
            stagingModeIsCached = true;
        }
        return stagingMode;
    }


    public String getStagingPath()
    {
        if (!stagingPathIsCached) {
            stagingPath = delegate.getStagingPath();
            stagingPathIsCached = true;
        }
        return stagingPath;
    }


    public String getType()
    {
        if (!typeIsCached) {
            type = delegate.getType();
            typeIsCached = true;
        }
        return type;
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
     * Only AttributeChangeNotification instances matter; other notification types leave the cache
     * as it is. The changed attribute's name is not examined: every flag is cleared, so one change
     * makes all getters go back to the delegate once. The handback is ignored because registration
     * passed null.
     */
    public void handleNotification(Notification notification, Object handback)
    {
        if (notification instanceof AttributeChangeNotification) {
            // If a new cached attribute is added, its flag must be cleared here as well, or it
            // would never be refreshed after a change.
            applicationDescriptorIsCached = false;
            cachingDisabledIsCached = false;
            componentsIsCached = false;
            deployedIsCached = false;
            deploymentTimeoutIsCached = false;
            deploymentTypeIsCached = false;
            earIsCached = false;
            fullPathIsCached = false;
            internalAppIsCached = false;
            internalTypeIsCached = false;
            lastModifiedIsCached = false;
            loadErrorIsCached = false;
            loadOrderIsCached = false;
            loadedFromAppDirIsCached = false;
            mBeanInfoIsCached = false;
            modifiedIsCached = false;
            nameIsCached = false;
            notesIsCached = false;
            notificationInfoIsCached = false;
            objectNameIsCached = false;
            parentIsCached = false;
            pathIsCached = false;
            persistenceEnabledIsCached = false;
            registeredIsCached = false;
            setFieldsIsCached = false;
            stagedTargetsIsCached = false;
            stagingModeIsCached = false;
            stagingModeSetIsCached = false;
            stagingPathIsCached = false;
            twoPhaseIsCached = false;
            typeIsCached = false;
        }
    }


    /**
     * Results of operations called by name are not cached, and their side effects reach the cache
     * only through notifications.
     */
    public Object invoke(String operation, Object[] params, String[] signature)
    throws MBeanException, ReflectionException
    {
        return delegate.invoke(operation, params, signature);
    }


    /**
     * This value is cached like any other, but no getter in the stub checks it before caching.
     */
    public boolean isCachingDisabled()
    {
        if (!cachingDisabledIsCached) {
            cachingDisabled = delegate.isCachingDisabled();
            cachingDisabledIsCached = true;
        }
        return cachingDisabled;
    }


    public boolean isDeployed()
    {
        if (!deployedIsCached) {
            deployed = delegate.isDeployed();
            deployedIsCached = true;
        }
        return deployed;
    }


    public boolean isEar()
    {
        if (!earIsCached) {
            ear = delegate.isEar();
            earIsCached = true;
        }
        return ear;
    }


    public boolean isInternalApp()
    {
        if (!internalAppIsCached) {
            internalApp = delegate.isInternalApp();
            internalAppIsCached = true;
        }
        return internalApp;
    }


    public boolean isLoadedFromAppDir()
    {
        if (!loadedFromAppDirIsCached) {
            loadedFromAppDir = delegate.isLoadedFromAppDir();
            loadedFromAppDirIsCached = true;
        }
        return loadedFromAppDir;
    }


    public boolean isModified()
    {
        if (!modifiedIsCached) {
            modified = delegate.isModified();
            modifiedIsCached = true;
        }
        return modified;
    }


    public boolean isPersistenceEnabled()
    {
        if (!persistenceEnabledIsCached) {
            persistenceEnabled = delegate.isPersistenceEnabled();
            persistenceEnabledIsCached = true;
        }
        return persistenceEnabled;
    }


    public boolean isRegistered()
    {
        if (!registeredIsCached) {
            registered = delegate.isRegistered();
            registeredIsCached = true;
        }
        return registered;
    }


    public boolean isStagingModeSet()
    {
        if (!stagingModeSetIsCached) {
            stagingModeSet = delegate.isStagingModeSet();
            stagingModeSetIsCached = true;
        }
        return stagingModeSet;
    }


    public boolean isTwoPhase()
    {
        if (!twoPhaseIsCached) {
            twoPhase = delegate.isTwoPhase();
            twoPhaseIsCached = true;
        }
        return twoPhase;
    }


    /**
     * Loading does not clear the cache directly; stale values go away only when the delegate emits
     * attribute change notifications.
     */
    public void load()
    throws ManagementException
    {
        delegate.load();
    }


    public void load(boolean autoDiscover)
    throws ManagementException
    {
        delegate.load(autoDiscover);
    }


    public String lookupStagingMode(String serverName)
    {
        return delegate.lookupStagingMode(serverName);
    }


    public void notifyDeployment(String serverName, String status)
    {
        delegate.notifyDeployment(serverName, status);
    }


    public void notifyDeployment(String serverName, String status, String componentName)
    {
        delegate.notifyDeployment(serverName, status, componentName);
    }


    public void notifyDeployment(String serverName, String status, String componentName, String taskId, String state, String message)
    {
        delegate.notifyDeployment(serverName, status, componentName, taskId, state, message);
    }


    public void notifyDeploymentLocally(String serverName, String status)
    {
        delegate.notifyDeploymentLocally(serverName, status);
    }


    public void notifyLoad(String serverName)
    {
        delegate.notifyLoad(serverName);
    }


    public void notifyReload(String serverName)
    {
        delegate.notifyReload(serverName);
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


    public ObjectName preRegister(MBeanServer server, ObjectName name)
    throws Exception
    {
        return delegate.preRegister(server, name);
    }


    /**
     * Restores only the delegate. The flag fields keep their default false, so every getter
     * fetches anew, but no listener is registered here, so later changes to the delegate do not
     * clear this stub's cache.
     */
    private void readObject(ObjectInputStream ois)
    throws IOException, ClassNotFoundException
    {
        delegate = (ApplicationMBean)ois.readObject();
    }


    /**
     * Like load, refresh leaves invalidation to the delegate's notifications.
     */
    public void refresh(boolean refreshComponentsOnly)
    throws ManagementException
    {
        delegate.refresh(refreshComponentsOnly);
    }


    public boolean removeComponent(ComponentMBean component)
    throws InvalidAttributeValueException, DistributedManagementException
    {
        return delegate.removeComponent(component);
    }


    public void removeNotificationListener(NotificationListener listener)
    throws ListenerNotFoundException
    {
        delegate.removeNotificationListener(listener);
    }


    public void removeStagedTarget(String target)
    {
        delegate.removeStagedTarget(target);
    }


    public String resolveStagingPath(String serverName)
    {
        return delegate.resolveStagingPath(serverName);
    }


    /**
     * The pattern used by every setter: the delegate is called first, and if it throws, the cache
     * keeps its previous state. On success the passed value is cached, so setLoadOrder(5) followed
     * by getLoadOrder() returns 5 without a delegate call, even if the delegate stored a different
     * value, until a notification clears the flag.
     */
    public void setApplicationDescriptor(ApplicationDescriptorMBean applicationDescriptor)
    {
        delegate.setApplicationDescriptor(applicationDescriptor);
        this.applicationDescriptor = applicationDescriptor;
        applicationDescriptorIsCached = true;
    }


    /**
     * Generic JMX writes are forwarded without updating any cached field; the cached value stays
     * until the delegate's change notification clears all flags.
     */
    public void setAttribute(Attribute attribute)
    throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException
    {
        delegate.setAttribute(attribute);
    }


    /**
     * Same as setAttribute: the list is forwarded and the cache is not touched, whatever subset
     * the delegate reports as applied.
     */
    public AttributeList setAttributes(AttributeList attributes)
    {
        return delegate.setAttributes(attributes);
    }


    /**
     * Caches the caller's array reference, so a caller that later writes into it changes what
     * getComponents returns from the cache.
     */
    public void setComponents(ComponentMBean[] components)
    {
        delegate.setComponents(components);
        this.components = components;
        componentsIsCached = true;
    }


    /**
     * A DeploymentException or UndeploymentException from the delegate skips the cache update, so
     * isDeployed keeps its earlier cached answer or fetches anew.
     */
    public void setDeployed(boolean deployed)
    throws DeploymentException, UndeploymentException, DistributedManagementException
    {
        delegate.setDeployed(deployed);
        this.deployed = deployed;
        deployedIsCached = true;
    }


    public void setDeploymentTimeout(int deploymentTimeout)
    {
        delegate.setDeploymentTimeout(deploymentTimeout);
        this.deploymentTimeout = deploymentTimeout;
        deploymentTimeoutIsCached = true;
    }


    public void setDeploymentType(String deploymentType)
    {
        delegate.setDeploymentType(deploymentType);
        this.deploymentType = deploymentType;
        deploymentTypeIsCached = true;
    }


    public void setInternalApp(boolean internalApp)
    {
        delegate.setInternalApp(internalApp);
        this.internalApp = internalApp;
        internalAppIsCached = true;
    }


    public void setLastModified(long lastModified)
    {
        delegate.setLastModified(lastModified);
        this.lastModified = lastModified;
        lastModifiedIsCached = true;
    }


    public void setLoadError(Exception loadError)
    {
        delegate.setLoadError(loadError);
        this.loadError = loadError;
        loadErrorIsCached = true;
    }


    public void setLoadOrder(int loadOrder)
    {
        delegate.setLoadOrder(loadOrder);
        this.loadOrder = loadOrder;
        loadOrderIsCached = true;
    }


    /**
     * If the delegate rejects the name with InvalidAttributeValueException, the cached name is
     * left as it was.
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
     * The parent is cached only after the delegate accepts it without a ConfigurationException.
     */
    public void setParent(WebLogicMBean parent)
    throws ConfigurationException
    {
        delegate.setParent(parent);
        this.parent = parent;
        parentIsCached = true;
    }


    public void setPath(String path)
    throws ManagementException, InvalidAttributeValueException
    {
        delegate.setPath(path);
        this.path = path;
        pathIsCached = true;
    }


    public void setPersistenceEnabled(boolean persistenceEnabled)
    {
        delegate.setPersistenceEnabled(persistenceEnabled);
        this.persistenceEnabled = persistenceEnabled;
        persistenceEnabledIsCached = true;
    }


    /**
     * Stores the caller's array as cached, so later writes by the caller into that array show up
     * through getStagedTargets.
     */
    public void setStagedTargets(String[] stagedTargets)
    {
        delegate.setStagedTargets(stagedTargets);
        this.stagedTargets = stagedTargets;
        stagedTargetsIsCached = true;
    }


    /**
     * The stagingModeSet flag is not updated here; isStagingModeSet keeps any earlier cached
     * answer until a notification clears it.
     */
    public void setStagingMode(String stagingMode)
    throws ManagementException
    {
        delegate.setStagingMode(stagingMode);
        this.stagingMode = stagingMode;
        stagingModeIsCached = true;
    }


    public void setTwoPhase(boolean twoPhase)
    {
        delegate.setTwoPhase(twoPhase);
        this.twoPhase = twoPhase;
        twoPhaseIsCached = true;
    }


    public boolean staged(String serverName)
    {
        return delegate.staged(serverName);
    }


    public boolean stagingEnabled(String serverName)
    {
        return delegate.stagingEnabled(serverName);
    }


    /**
     * Prefixes the delegate's text, so a delegate printing as X prints as "[Caching Stub]X".
     */
    public String toString()
    {
        return new StringBuffer("[Caching Stub]").append(delegate.toString()).toString();
    }


    public void undeploy()
    throws UndeploymentException, DistributedManagementException
    {
        delegate.undeploy();
    }


    /**
     * Forwarded without changing the cached staged target list.
     */
    public void unstageTargets(String[] targets)
    {
        delegate.unstageTargets(targets);
    }


    public boolean useStagingDirectory(String serverName)
    {
        return delegate.useStagingDirectory(serverName);
    }


    public void wipeTempEARContents()
    {
        delegate.wipeTempEARContents();
    }


    /**
     * Writes only the delegate, so cached values never enter the stream; readObject reads the same
     * single object back.
     */
    private void writeObject(ObjectOutputStream oos)
    throws IOException, ClassNotFoundException
    {
        oos.writeObject(delegate);
    }


    /**
     * Java serialization calls this before writing, so the stream holds the delegate in place of
     * the stub, and a receiver gets that object rather than a caching wrapper.
     */
    private Object writeReplace()
    throws ObjectStreamException
    {
        return delegate;
    }

}
