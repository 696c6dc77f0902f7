/*
 * Wraps a SecurityMBean delegate and serves its attribute getters from per-attribute cached
 * copies, so that repeated reads after the first do not call the delegate again. Each cached
 * attribute has a value field paired with a boolean flag. A getter fetches from the delegate only
 * while its flag is false, and a typed setter writes through to the delegate and then records the
 * value it just wrote. The constructor subscribes the stub to the delegate's notifications, and
 * any AttributeChangeNotification clears every flag so the next read of each attribute refetches.
 * Generic JMX calls, XML export and registration lifecycle calls pass straight to the delegate
 * without touching the cache.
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
import weblogic.management.runtime.ServerSecurityRuntimeMBean;

/**
 * Besides serving as the SecurityMBean seen by callers, the class is also a NotificationListener
 * so that the delegate can tell it when cached values go stale.
 */
public final class SecurityMBean_CachingStub implements CachingStub, SecurityMBean, NotificationListener, Serializable {
    private static final long serialVersionUID = -2214633228608244189L;
    /**
     * Receives every uncached call and every write; the constructor, readObject and toString all
     * dereference it, so it must not be null.
     */
    private SecurityMBean delegate;

    /**
     * Each attribute uses a separate IsCached flag rather than a null check because null, false
     * and empty arrays are legitimate values to cache; every flag starts false, so the first read
     * of each attribute always goes to the delegate.
     */
    private boolean auditProviderClassNameIsCached = false;
    private String auditProviderClassName;

    private boolean cachingDisabledIsCached = false;
    private boolean cachingDisabled;

    private boolean compatibilityModeIsCached = false;
    private boolean compatibilityMode;

    private boolean connectionFilterIsCached = false;
    private String connectionFilter;

    private boolean connectionFilterRulesIsCached = false;
    private String[] connectionFilterRules;

    private boolean connectionLoggerEnabledIsCached = false;
    private boolean connectionLoggerEnabled;

    private boolean encryptedSecretKeyIsCached = false;
    private byte[] encryptedSecretKey;

    private boolean guestDisabledIsCached = false;
    private boolean guestDisabled;

    private boolean interopEnabledIsCached = false;
    private boolean interopEnabled;

    private boolean interopPasswordIsCached = false;
    private String interopPassword;

    private boolean interopUsernameIsCached = false;
    private String interopUsername;

    private boolean logAllChecksEnabledIsCached = false;
    private boolean logAllChecksEnabled;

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

    private boolean passwordPolicyIsCached = false;
    private PasswordPolicyMBean passwordPolicy;

    private boolean persistenceEnabledIsCached = false;
    private boolean persistenceEnabled;

    private boolean realmIsCached = false;
    private RealmMBean realm;

    private boolean realmSetupIsCached = false;
    private boolean realmSetup;

    private boolean registeredIsCached = false;
    private boolean registered;

    private boolean saltIsCached = false;
    private byte[] salt;

    private boolean serverSecurityRuntimeIsCached = false;
    private ServerSecurityRuntimeMBean serverSecurityRuntime;

    private boolean setFieldsIsCached = false;
    private Set setFields;

    private boolean systemUserIsCached = false;
    private String systemUser;

    private boolean typeIsCached = false;
    private String type;



    /**
     * The server argument is not stored or used; only the delegate is kept.
     */
    public SecurityMBean_CachingStub(
        SecurityMBean delegate,
        RemoteMBeanServer server
    ) {
        this.delegate = delegate;
        // Registering with a null filter means every notification the delegate emits reaches
        // handleNotification, which does its own type check; without this registration, changes
        // made through other paths would leave stale values here indefinitely.
        this.delegate.addNotificationListener(this, null, null);
    }

    /**
     * Forwarded uncached; the call changes no field of this stub.
     */
    public void addLinkMbeanAttribute(
        String attributeName,
        ObjectName server
    ) {
        delegate.addLinkMbeanAttribute(attributeName, server);

    }

    public void addNotificationListener(
        NotificationListener listener,
        NotificationFilter filter,
        Object handback
    )
        throws IllegalArgumentException
    {
        delegate.addNotificationListener(listener, filter, handback);

    }

    /**
     * Reads by attribute name bypass the typed caches entirely, so this path always returns the
     * delegate's current value even when a typed getter would return a cached one.
     */
    public Object getAttribute(String attributeName)
        throws
            AttributeNotFoundException,
            MBeanException,
            ReflectionException
    {
        return delegate.getAttribute(attributeName);
    }

    public String getAttributeStringValue(String attributeName) {
        return delegate.getAttributeStringValue(attributeName);
    }

    /**
     * Like getAttribute, always answered by the delegate; cached fields are neither consulted nor
     * filled.
     */
    public AttributeList getAttributes(String[] names) {
        return delegate.getAttributes(names);
    }

    /**
     * Lazy read pattern shared by every typed getter: on a miss the delegate is called, the result
     * is stored and the flag is set, and later calls return the stored value until
     * handleNotification clears the flag; if the delegate throws, the flag stays false and the
     * next call tries again.
     */
    public String getAuditProviderClassName() {
        if (!auditProviderClassNameIsCached) {
            auditProviderClassName =
            delegate.getAuditProviderClassName();
            auditProviderClassNameIsCached = true;
        }
        return auditProviderClassName;
    }

    public String getConnectionFilter() {
        if (!connectionFilterIsCached) {
            connectionFilter =
            delegate.getConnectionFilter();
            connectionFilterIsCached = true;
        }
        return connectionFilter;
    }

    /**
     * The array reference obtained from the delegate is stored as-is, so every cache hit returns
     * that same array instance to each caller.
     */
    public String[] getConnectionFilterRules() {
        if (!connectionFilterRulesIsCached) {
            connectionFilterRules =
            delegate.getConnectionFilterRules();
            connectionFilterRulesIsCached = true;
        }
        return connectionFilterRules;
    }

    public boolean getConnectionLoggerEnabled() {
        if (!connectionLoggerEnabledIsCached) {
            connectionLoggerEnabled =
            delegate.getConnectionLoggerEnabled();
            connectionLoggerEnabledIsCached = true;
        }
        return connectionLoggerEnabled;
    }

    /**
     * Gives callers direct access to the wrapped bean, whose getters skip this stub's caching.
     */
    public weblogic.management.WebLogicMBean getDelegate() {
        return this.delegate;
    }

    /**
     * No setter exists for this attribute here, so once read the cached bytes change only after an
     * AttributeChangeNotification resets the flag.
     */
    public byte[] getEncryptedSecretKey() {
        if (!encryptedSecretKeyIsCached) {
            encryptedSecretKey =
            delegate.getEncryptedSecretKey();
            encryptedSecretKeyIsCached = true;
        }
        return encryptedSecretKey;
    }

    public String getInteropPassword() {
        if (!interopPasswordIsCached) {
            interopPassword =
            delegate.getInteropPassword();
            interopPasswordIsCached = true;
        }
        return interopPassword;
    }

    public String getInteropUsername() {
        if (!interopUsernameIsCached) {
            interopUsername =
            delegate.getInteropUsername();
            interopUsernameIsCached = true;
        }
        return interopUsername;
    }

    public boolean getLogAllChecksEnabled() {
        if (!logAllChecksEnabledIsCached) {
            logAllChecksEnabled =
            delegate.getLogAllChecksEnabled();
            logAllChecksEnabledIsCached = true;
        }
        return logAllChecksEnabled;
    }

    /**
     * Metadata is cached like any attribute and is likewise cleared by any attribute change
     * notification, even though the change need not alter the metadata.
     */
    public MBeanInfo getMBeanInfo() {
        if (!mBeanInfoIsCached) {
            mBeanInfo =
            delegate.getMBeanInfo();
            mBeanInfoIsCached = true;
        }
        return mBeanInfo;
    }

    public String getName() {
        if (!nameIsCached) {
            name =
            delegate.getName();
            nameIsCached = true;
        }
        return name;
    }

    public String getNotes() {
        if (!notesIsCached) {
            notes =
            delegate.getNotes();
            notesIsCached = true;
        }
        return notes;
    }

    public MBeanNotificationInfo[] getNotificationInfo() {
        if (!notificationInfoIsCached) {
            notificationInfo =
            delegate.getNotificationInfo();
            notificationInfoIsCached = true;
        }
        return notificationInfo;
    }

    public WebLogicObjectName getObjectName() {
        if (!objectNameIsCached) {
            objectName =
            delegate.getObjectName();
            objectNameIsCached = true;
        }
        return objectName;
    }

    public WebLogicMBean getParent() {
        if (!parentIsCached) {
            parent =
            delegate.getParent();
            parentIsCached = true;
        }
        return parent;
    }

    public weblogic.management.configuration.PasswordPolicyMBean getPasswordPolicy() {
        if (!passwordPolicyIsCached) {
            passwordPolicy =
            delegate.getPasswordPolicy();
            passwordPolicyIsCached = true;
        }
        return passwordPolicy;
    }

    public weblogic.management.configuration.RealmMBean getRealm() {
        if (!realmIsCached) {
            realm =
            delegate.getRealm();
            realmIsCached = true;
        }
        return realm;
    }

    /**
     * Cached under the same rules as the encrypted key: read once, then held until a change
     * notification arrives.
     */
    public byte[] getSalt() {
        if (!saltIsCached) {
            salt =
            delegate.getSalt();
            saltIsCached = true;
        }
        return salt;
    }

    public weblogic.management.runtime.ServerSecurityRuntimeMBean getServerSecurityRuntime() {
        if (!serverSecurityRuntimeIsCached) {
            serverSecurityRuntime =
            delegate.getServerSecurityRuntime();
            serverSecurityRuntimeIsCached = true;
        }
        return serverSecurityRuntime;
    }

    /**
     * Has no setter; the set is taken once from the delegate and the same reference is returned on
     * each hit until invalidation.
     */
    public Set getSetFields() {
        if (!setFieldsIsCached) {
            setFields =
            delegate.getSetFields();
            setFieldsIsCached = true;
        }
        return setFields;
    }

    public String getSystemUser() {
        if (!systemUserIsCached) {
            systemUser =
            delegate.getSystemUser();
            systemUserIsCached = true;
        }
        return systemUser;
    }

    public String getType() {
        if (!typeIsCached) {
            type =
            delegate.getType();
            typeIsCached = true;
        }
        return type;
    }

    public Element getXml(Document document) {
        return delegate.getXml(document);
    }

    public Element getXmlConverter(Document document) {
        return delegate.getXmlConverter(document);
    }

    // Any attribute change on the delegate invalidates every cached value
    public void handleNotification(Notification n, Object handback) {
        // Other notification types are ignored, so the cache survives notifications that do not
        // signal an attribute change; there is no per-attribute clearing, so one change to any
        // attribute forces every getter to refetch.
        if (n instanceof AttributeChangeNotification) {
            auditProviderClassNameIsCached = false;
            cachingDisabledIsCached = false;
            compatibilityModeIsCached = false;
            connectionFilterIsCached = false;
            connectionFilterRulesIsCached = false;
            connectionLoggerEnabledIsCached = false;
            encryptedSecretKeyIsCached = false;
            guestDisabledIsCached = false;
            interopEnabledIsCached = false;
            interopPasswordIsCached = false;
            interopUsernameIsCached = false;
            logAllChecksEnabledIsCached = false;
            mBeanInfoIsCached = false;
            nameIsCached = false;
            notesIsCached = false;
            notificationInfoIsCached = false;
            objectNameIsCached = false;
            parentIsCached = false;
            passwordPolicyIsCached = false;
            persistenceEnabledIsCached = false;
            realmIsCached = false;
            realmSetupIsCached = false;
            registeredIsCached = false;
            saltIsCached = false;
            serverSecurityRuntimeIsCached = false;
            setFieldsIsCached = false;
            systemUserIsCached = false;
            typeIsCached = false;
        }

    }

    /**
     * Operations run on the delegate without touching the cache, so any attribute an operation
     * changes stays stale here until a change notification arrives.
     */
    public Object invoke(String mthd, Object[] params, String[] sig)
        throws
            MBeanException,
            ReflectionException
    {
        return delegate.invoke(mthd, params, sig);

    }

    /**
     * The stub's own getters never read this value; it is cached and returned like any other
     * boolean attribute.
     */
    public boolean isCachingDisabled() {
        if (!cachingDisabledIsCached) {
            cachingDisabled =
            delegate.isCachingDisabled();
            cachingDisabledIsCached = true;
        }
        return cachingDisabled;
    }

    public boolean isCompatibilityMode() {
        if (!compatibilityModeIsCached) {
            compatibilityMode =
            delegate.isCompatibilityMode();
            compatibilityModeIsCached = true;
        }
        return compatibilityMode;
    }

    public boolean isGuestDisabled() {
        if (!guestDisabledIsCached) {
            guestDisabled =
            delegate.isGuestDisabled();
            guestDisabledIsCached = true;
        }
        return guestDisabled;
    }

    public boolean isInteropEnabled() {
        if (!interopEnabledIsCached) {
            interopEnabled =
            delegate.isInteropEnabled();
            interopEnabledIsCached = true;
        }
        return interopEnabled;
    }

    public boolean isPersistenceEnabled() {
        if (!persistenceEnabledIsCached) {
            persistenceEnabled =
            delegate.isPersistenceEnabled();
            persistenceEnabledIsCached = true;
        }
        return persistenceEnabled;
    }

    public boolean isRealmSetup() {
        if (!realmSetupIsCached) {
            realmSetup =
            delegate.isRealmSetup();
            realmSetupIsCached = true;
        }
        return realmSetup;
    }

    public boolean isRegistered() {
        if (!registeredIsCached) {
            registered =
            delegate.isRegistered();
            registeredIsCached = true;
        }
        return registered;
    }

    /**
     * The four registration lifecycle callbacks are forwarded unchanged, and the cache is neither
     * cleared nor filled by them.
     */
    public void postDeregister() {
        delegate.postDeregister();

    }

    public void postRegister(Boolean registrationDone) {
        delegate.postRegister(registrationDone);

    }

    public void preDeregister() throws Exception {
        delegate.preDeregister();

    }

    public ObjectName preRegister(
        MBeanServer server,
        ObjectName name
    )
        throws Exception
    {
        // Returns the delegate's chosen ObjectName; the stub does not alter or record it, so
        // getObjectName still reads lazily through its own cache.
        return delegate.preRegister(server, name);
    }

    /**
     * Only the delegate is read back, so every IsCached flag keeps its default false and each
     * getter's first call after deserialization goes to the delegate.
     */
    private void readObject(ObjectInputStream ois)
        throws
            IOException,
            ClassNotFoundException
    {
        this.delegate = (SecurityMBean) ois.readObject();
    }

    public void removeNotificationListener(NotificationListener listener)
        throws ListenerNotFoundException
    {
        delegate.removeNotificationListener(listener);

    }

    /**
     * Writes made through the generic attribute API update no typed field here; the cached copy of
     * that attribute refreshes only once the delegate's AttributeChangeNotification clears the
     * flags.
     */
    public void setAttribute(Attribute attribute)
        throws
            AttributeNotFoundException,
            InvalidAttributeValueException,
            MBeanException,
            ReflectionException
    {
        delegate.setAttribute(attribute);

    }

    /**
     * Forwarded without touching any cached field, with the same staleness rule as setAttribute.
     */
    public AttributeList setAttributes(AttributeList attributes) {
        return delegate.setAttributes(attributes);
    }

    /**
     * Write-through pattern shared by every typed setter: the delegate is called first and the
     * cache is filled only if it returns normally, so an InvalidAttributeValueException leaves the
     * previous cached state as it was.
     */
    public void setAuditProviderClassName(String value)
        throws InvalidAttributeValueException
    {
        delegate.setAuditProviderClassName(value);
        this.auditProviderClassName = value;
        this.auditProviderClassNameIsCached = true;
    }

    public void setCompatibilityMode(boolean value) {
        delegate.setCompatibilityMode(value);
        this.compatibilityMode = value;
        this.compatibilityModeIsCached = true;
    }

    public void setConnectionFilter(String filterClassName)
        throws InvalidAttributeValueException
    {
        delegate.setConnectionFilter(filterClassName);
        this.connectionFilter = filterClassName;
        this.connectionFilterIsCached = true;
    }

    /**
     * The caller's array is cached by reference, so later getConnectionFilterRules hits return
     * that same array object.
     */
    public void setConnectionFilterRules(String[] value) {
        delegate.setConnectionFilterRules(value);
        this.connectionFilterRules = value;
        this.connectionFilterRulesIsCached = true;
    }

    public void setConnectionLoggerEnabled(boolean value)
        throws InvalidAttributeValueException
    {
        delegate.setConnectionLoggerEnabled(value);
        this.connectionLoggerEnabled = value;
        this.connectionLoggerEnabledIsCached = true;
    }

    public void setGuestDisabled(boolean value) {
        delegate.setGuestDisabled(value);
        this.guestDisabled = value;
        this.guestDisabledIsCached = true;
    }

    public void setInteropEnabled(boolean value) {
        delegate.setInteropEnabled(value);
        this.interopEnabled = value;
        this.interopEnabledIsCached = true;
    }

    public void setInteropPassword(String value)
        throws InvalidAttributeValueException
    {
        delegate.setInteropPassword(value);
        this.interopPassword = value;
        this.interopPasswordIsCached = true;
    }

    public void setInteropUsername(String value)
        throws InvalidAttributeValueException
    {
        delegate.setInteropUsername(value);
        this.interopUsername = value;
        this.interopUsernameIsCached = true;
    }

    public void setLogAllChecksEnabled(boolean value) {
        delegate.setLogAllChecksEnabled(value);
        this.logAllChecksEnabled = value;
        this.logAllChecksEnabledIsCached = true;
    }

    /**
     * Like the other setters, ManagementException from the delegate aborts before the cached name
     * is updated.
     */
    public void setName(String value)
        throws InvalidAttributeValueException, ManagementException
    {
        delegate.setName(value);
        this.name = value;
        this.nameIsCached = true;
    }

    public void setNotes(String value)
        throws
            InvalidAttributeValueException,
            DistributedManagementException
    {
        delegate.setNotes(value);
        this.notes = value;
        this.notesIsCached = true;
    }

    /**
     * After success, the value passed in is cached directly, not one read back from the delegate;
     * a later getParent returns it without a delegate call until a change notification clears the
     * flag.
     */
    public void setParent(WebLogicMBean value)
        throws ConfigurationException
    {
        delegate.setParent(value);
        this.parent = value;
        this.parentIsCached = true;
    }

    public void setPasswordPolicy(weblogic.management.configuration.PasswordPolicyMBean value)
        throws InvalidAttributeValueException
    {
        delegate.setPasswordPolicy(value);
        this.passwordPolicy = value;
        this.passwordPolicyIsCached = true;
    }

    /**
     * The parameter name differs from the other setters, but the write-then-cache order is the
     * same.
     */
    public void setPersistenceEnabled(boolean newValue) {
        delegate.setPersistenceEnabled(newValue);
        this.persistenceEnabled = newValue;
        this.persistenceEnabledIsCached = true;
    }

    public void setRealm(weblogic.management.configuration.RealmMBean value)
        throws InvalidAttributeValueException
    {
        delegate.setRealm(value);
        this.realm = value;
        this.realmIsCached = true;
    }

    public void setRealmSetup(boolean value) {
        delegate.setRealmSetup(value);
        this.realmSetup = value;
        this.realmSetupIsCached = true;
    }

    /**
     * Caches the supplied runtime bean, so getServerSecurityRuntime returns this reference until
     * the next attribute change notification.
     */
    public void setServerSecurityRuntime(weblogic.management.runtime.ServerSecurityRuntimeMBean value) {
        delegate.setServerSecurityRuntime(value);
        this.serverSecurityRuntime = value;
        this.serverSecurityRuntimeIsCached = true;
    }

    public void setSystemUser(String value)
        throws InvalidAttributeValueException
    {
        delegate.setSystemUser(value);
        this.systemUser = value;
        this.systemUserIsCached = true;
    }

    /**
     * The tag is joined with no separator: a delegate whose toString gives "X" yields "[Caching
     * Stub]X".
     */
    public String toString() {
        return new StringBuffer().append("[Caching Stub]")
            .append(this.delegate.toString()).toString();
    }

    /**
     * Writes only the delegate, matching readObject, which reads back only that one object.
     */
    private void writeObject(ObjectOutputStream oos)
        throws
            IOException,
            ClassNotFoundException
    {
        oos.writeObject(this.delegate);
    }

    // serialized in place of this stub is the delegate itself
    private Object writeReplace() throws ObjectStreamException {
        // A receiver therefore deserializes a plain SecurityMBean rather than a caching stub, so
        // no cached values or listener registration travel with it.
        return this.delegate;
    }


}
