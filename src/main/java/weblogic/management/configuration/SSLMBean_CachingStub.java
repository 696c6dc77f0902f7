/*
 * Wraps an SSLMBean so that repeated attribute reads are answered from local fields instead of
 * going to the wrapped bean each time. Each typed getter fetches its value from the delegate on
 * first use, then returns the stored value until its flag is cleared. Each typed setter writes
 * through to the delegate and then stores the new value as cached. The constructor subscribes the
 * stub to the delegate's notifications, and any attribute-change notification clears every flag at
 * once, so the next reads go back to the delegate. Generic JMX access by name, operations,
 * lifecycle callbacks and XML export pass straight through, and serialization sends the delegate
 * in place of the stub.
 */
package weblogic.management.configuration;

import javax.management.NotificationListener;

import weblogic.management.RemoteMBeanServer;
import weblogic.management.internal.CachingStub;

public final class SSLMBean_CachingStub implements CachingStub, SSLMBean, NotificationListener, java.io.Serializable  {
    private static final long serialVersionUID = -8659168767169276001L;

    // MBean whose values are cached and to which all calls are forwarded
    private SSLMBean delegate;

    /**
     * Each cached value is paired with an IsCached flag. A true flag means the value field holds
     * the last value fetched from or written to the delegate. A false flag means the next getter
     * call must ask the delegate. Invalidation clears only the flags, so stale values may stay in
     * the value fields but are never returned while their flag is false.
     */
    private boolean cachingDisabledIsCached = false;   
    private boolean cachingDisabled;   
    private boolean certAuthenticatorIsCached = false;   
    private java.lang.String certAuthenticator;   
    private boolean certificateCacheSizeIsCached = false;   
    private int certificateCacheSize;   
    private boolean ciphersuitesIsCached = false;   
    private java.lang.String[] ciphersuites;   
    private boolean clientCertificateEnforcedIsCached = false;   
    private boolean clientCertificateEnforced;   
    private boolean enabledIsCached = false;   
    private boolean enabled;   
    private boolean exportKeyLifespanIsCached = false;   
    private int exportKeyLifespan;   
    private boolean handlerEnabledIsCached = false;   
    private boolean handlerEnabled;   
    private boolean hostnameVerificationIgnoredIsCached = false;   
    private boolean hostnameVerificationIgnored;   
    private boolean hostnameVerifierIsCached = false;   
    private java.lang.String hostnameVerifier;   
    private boolean keyEncryptedIsCached = false;   
    private boolean keyEncrypted;   
    private boolean listenPortIsCached = false;   
    private int listenPort;   
    private boolean listenPortEnabledIsCached = false;   
    private boolean listenPortEnabled;   
    private boolean loginTimeoutMillisIsCached = false;   
    private int loginTimeoutMillis;   
    private boolean mBeanInfoIsCached = false;   
    private javax.management.MBeanInfo mBeanInfo;   
    private boolean mdAccelerationIsCached = false;   
    private java.lang.String mdAcceleration;   
    private boolean nameIsCached = false;   
    private java.lang.String name;   
    private boolean notesIsCached = false;   
    private java.lang.String notes;   
    private boolean notificationInfoIsCached = false;   
    private javax.management.MBeanNotificationInfo[] notificationInfo;   
    private boolean objectNameIsCached = false;   
    private weblogic.management.WebLogicObjectName objectName;   
    private boolean parentIsCached = false;   
    private weblogic.management.WebLogicMBean parent;   
    private boolean peerValidationEnforcedIsCached = false;   
    private int peerValidationEnforced;   
    private boolean persistenceEnabledIsCached = false;   
    private boolean persistenceEnabled;   
    private boolean rc4AccelerationIsCached = false;   
    private java.lang.String rc4Acceleration;   
    private boolean rsaAccelerationIsCached = false;   
    private java.lang.String rsaAcceleration;   
    private boolean registeredIsCached = false;   
    private boolean registered;   
    private boolean serverCertificateChainFileNameIsCached = false;   
    private java.lang.String serverCertificateChainFileName;   
    private boolean serverCertificateFileNameIsCached = false;   
    private java.lang.String serverCertificateFileName;   
    private boolean serverKeyFileNameIsCached = false;   
    private java.lang.String serverKeyFileName;   
    private boolean serverPrivateKeyAliasIsCached = false;   
    private java.lang.String serverPrivateKeyAlias;   
    private boolean serverPrivateKeyPassPhraseIsCached = false;   
    private java.lang.String serverPrivateKeyPassPhrase;   
    private boolean setFieldsIsCached = false;   
    private java.util.Set setFields;   
    private boolean trustedCAFileNameIsCached = false;   
    private java.lang.String trustedCAFileName;   
    private boolean twoWaySSLEnabledIsCached = false;   
    private boolean twoWaySSLEnabled;   
    private boolean typeIsCached = false;   
    private java.lang.String type;   
    private boolean useJavaIsCached = false;   
    private boolean useJava;   

    /**
     * The remote server argument is not kept; only the delegate is stored, and every cached value
     * is read from it.
     */
    public SSLMBean_CachingStub(SSLMBean delegate, RemoteMBeanServer remoteMBeanServer) {
        this.delegate = delegate;
        // Registering with a null filter and handback means every notification the delegate emits
        // reaches handleNotification. Without this subscription, cached values would never be
        // invalidated when the delegate changes on its own or through the generic setters.
        this.delegate.addNotificationListener(this, null, null);
    }

    public void addLinkMbeanAttribute(java.lang.String propertyName, javax.management.ObjectName objectName) {
        this.delegate.addLinkMbeanAttribute(propertyName, objectName);
    }

    public void addNotificationListener(javax.management.NotificationListener listener, javax.management.NotificationFilter filter, java.lang.Object handback) throws java.lang.IllegalArgumentException {
        this.delegate.addNotificationListener(listener, filter, handback);
    }

    /**
     * Reads by attribute name skip the cached fields entirely and always ask the delegate, so they
     * never fill or consult the cache.
     */
    public java.lang.Object getAttribute(java.lang.String attributeName) throws javax.management.AttributeNotFoundException, javax.management.MBeanException, javax.management.ReflectionException {
        return this.delegate.getAttribute(attributeName);
    }

    public java.lang.String getAttributeStringValue(java.lang.String attributeName) {
        return this.delegate.getAttributeStringValue(attributeName);
    }

    /**
     * Bulk reads also go straight to the delegate and leave every IsCached flag as it was.
     */
    public javax.management.AttributeList getAttributes(java.lang.String[] attributeNames) {
        return this.delegate.getAttributes(attributeNames);
    }

    /**
     * Read-through pattern shared by all typed getters: on a false flag, fetch from the delegate,
     * store the value, set the flag, then return the stored field. A null result is cached like
     * any other value. If the delegate returns null, later calls return null without asking again
     * until the flag is cleared.
     */
    public java.lang.String getCertAuthenticator() {
        if (!this.certAuthenticatorIsCached) {
            this.certAuthenticator = this.delegate.getCertAuthenticator();
            this.certAuthenticatorIsCached = true;
        }
        return this.certAuthenticator;
    }

    /**
     * Before the first fetch the int field holds 0, but the false flag keeps that 0 from ever
     * being returned as if it came from the delegate.
     */
    public int getCertificateCacheSize() {
        if (!this.certificateCacheSizeIsCached) {
            this.certificateCacheSize = this.delegate.getCertificateCacheSize();
            this.certificateCacheSizeIsCached = true;
        }
        return this.certificateCacheSize;
    }

    /**
     * The cached array reference itself is returned on every call, so a caller that changes its
     * elements changes what later calls of this getter return.
     */
    public java.lang.String[] getCiphersuites() {
        if (!this.ciphersuitesIsCached) {
            this.ciphersuites = this.delegate.getCiphersuites();
            this.ciphersuitesIsCached = true;
        }
        return this.ciphersuites;
    }

    /**
     * Returns the wrapped bean itself, uncached, typed only as WebLogicMBean. Calls made on it
     * bypass this stub's fields and do not clear its flags.
     */
    public weblogic.management.WebLogicMBean getDelegate() {
        return this.delegate;
    }

    public int getExportKeyLifespan() {
        if (!this.exportKeyLifespanIsCached) {
            this.exportKeyLifespan = this.delegate.getExportKeyLifespan();
            this.exportKeyLifespanIsCached = true;
        }
        return this.exportKeyLifespan;
    }

    public java.lang.String getHostnameVerifier() {
        if (!this.hostnameVerifierIsCached) {
            this.hostnameVerifier = this.delegate.getHostnameVerifier();
            this.hostnameVerifierIsCached = true;
        }
        return this.hostnameVerifier;
    }

    /**
     * Example: the first call finds the flag false, gets 7002 from the delegate, stores it and
     * sets the flag. A second call returns 7002 without contacting the delegate. After
     * setListenPort(7003), calls return 7003 without a fetch until a change notification clears
     * the flag.
     */
    public int getListenPort() {
        if (!this.listenPortIsCached) {
            this.listenPort = this.delegate.getListenPort();
            this.listenPortIsCached = true;
        }
        return this.listenPort;
    }

    public int getLoginTimeoutMillis() {
        if (!this.loginTimeoutMillisIsCached) {
            this.loginTimeoutMillis = this.delegate.getLoginTimeoutMillis();
            this.loginTimeoutMillisIsCached = true;
        }
        return this.loginTimeoutMillis;
    }

    /**
     * The bean's metadata is cached like an attribute and is also invalidated by every
     * attribute-change notification, even though such notifications concern attribute values.
     */
    public javax.management.MBeanInfo getMBeanInfo() {
        if (!this.mBeanInfoIsCached) {
            this.mBeanInfo = this.delegate.getMBeanInfo();
            this.mBeanInfoIsCached = true;
        }
        return this.mBeanInfo;
    }

    public java.lang.String getMDAcceleration() {
        if (!this.mdAccelerationIsCached) {
            this.mdAcceleration = this.delegate.getMDAcceleration();
            this.mdAccelerationIsCached = true;
        }
        return this.mdAcceleration;
    }

    public java.lang.String getName() {
        if (!this.nameIsCached) {
            this.name = this.delegate.getName();
            this.nameIsCached = true;
        }
        return this.name;
    }

    public java.lang.String getNotes() {
        if (!this.notesIsCached) {
            this.notes = this.delegate.getNotes();
            this.notesIsCached = true;
        }
        return this.notes;
    }

    public javax.management.MBeanNotificationInfo[] getNotificationInfo() {
        if (!this.notificationInfoIsCached) {
            this.notificationInfo = this.delegate.getNotificationInfo();
            this.notificationInfoIsCached = true;
        }
        return this.notificationInfo;
    }

    /**
     * The object name is cached after the first read and re-fetched only after the next
     * attribute-change notification.
     */
    public weblogic.management.WebLogicObjectName getObjectName() {
        if (!this.objectNameIsCached) {
            this.objectName = this.delegate.getObjectName();
            this.objectNameIsCached = true;
        }
        return this.objectName;
    }

    /**
     * Holds the parent bean reference returned by the delegate or given to setParent. Later reads
     * return that same reference.
     */
    public weblogic.management.WebLogicMBean getParent() {
        if (!this.parentIsCached) {
            this.parent = this.delegate.getParent();
            this.parentIsCached = true;
        }
        return this.parent;
    }

    public int getPeerValidationEnforced() {
        if (!this.peerValidationEnforcedIsCached) {
            this.peerValidationEnforced = this.delegate.getPeerValidationEnforced();
            this.peerValidationEnforcedIsCached = true;
        }
        return this.peerValidationEnforced;
    }

    public java.lang.String getRC4Acceleration() {
        if (!this.rc4AccelerationIsCached) {
            this.rc4Acceleration = this.delegate.getRC4Acceleration();
            this.rc4AccelerationIsCached = true;
        }
        return this.rc4Acceleration;
    }

    public java.lang.String getRSAAcceleration() {
        if (!this.rsaAccelerationIsCached) {
            this.rsaAcceleration = this.delegate.getRSAAcceleration();
            this.rsaAccelerationIsCached = true;
        }
        return this.rsaAcceleration;
    }

    public java.lang.String getServerCertificateChainFileName() {
        if (!this.serverCertificateChainFileNameIsCached) {
            this.serverCertificateChainFileName = this.delegate.getServerCertificateChainFileName();
            this.serverCertificateChainFileNameIsCached = true;
        }
        return this.serverCertificateChainFileName;
    }

    public java.lang.String getServerCertificateFileName() {
        if (!this.serverCertificateFileNameIsCached) {
            this.serverCertificateFileName = this.delegate.getServerCertificateFileName();
            this.serverCertificateFileNameIsCached = true;
        }
        return this.serverCertificateFileName;
    }

    public java.lang.String getServerKeyFileName() {
        if (!this.serverKeyFileNameIsCached) {
            this.serverKeyFileName = this.delegate.getServerKeyFileName();
            this.serverKeyFileNameIsCached = true;
        }
        return this.serverKeyFileName;
    }

    public java.lang.String getServerPrivateKeyAlias() {
        if (!this.serverPrivateKeyAliasIsCached) {
            this.serverPrivateKeyAlias = this.delegate.getServerPrivateKeyAlias();
            this.serverPrivateKeyAliasIsCached = true;
        }
        return this.serverPrivateKeyAlias;
    }

    /**
     * After the first read, the delegate's value stays in this field as a plain String until a
     * notification clears the flag or the setter replaces it.
     */
    public java.lang.String getServerPrivateKeyPassPhrase() {
        if (!this.serverPrivateKeyPassPhraseIsCached) {
            this.serverPrivateKeyPassPhrase = this.delegate.getServerPrivateKeyPassPhrase();
            this.serverPrivateKeyPassPhraseIsCached = true;
        }
        return this.serverPrivateKeyPassPhrase;
    }

    /**
     * The Set is stored by reference, so changes the delegate makes to that same Set object show
     * through here even while the flag stays true.
     */
    public java.util.Set getSetFields() {
        if (!this.setFieldsIsCached) {
            this.setFields = this.delegate.getSetFields();
            this.setFieldsIsCached = true;
        }
        return this.setFields;
    }

    public java.lang.String getTrustedCAFileName() {
        if (!this.trustedCAFileNameIsCached) {
            this.trustedCAFileName = this.delegate.getTrustedCAFileName();
            this.trustedCAFileNameIsCached = true;
        }
        return this.trustedCAFileName;
    }

    public java.lang.String getType() {
        if (!this.typeIsCached) {
            this.type = this.delegate.getType();
            this.typeIsCached = true;
        }
        return this.type;
    }

    /**
     * XML export depends on the passed document, so it is never cached and each call is forwarded.
     */
    public org.w3c.dom.Element getXml(org.w3c.dom.Document document) {
        return this.delegate.getXml(document);
    }

    public org.w3c.dom.Element getXmlConverter(org.w3c.dom.Document document) {
        return this.delegate.getXmlConverter(document);
    }

    /**
     * The handback is ignored, and notification types other than attribute changes leave the cache
     * untouched.
     */
    public void handleNotification(javax.management.Notification notification, java.lang.Object handback) {
        if (notification instanceof javax.management.AttributeChangeNotification) {
           // Every flag is cleared, whatever attribute the notification names. For example, a
           // change to the listen port also makes the next getName call go back to the delegate.
           // Value fields are not reset here.
           this.cachingDisabledIsCached = false;   
           this.certAuthenticatorIsCached = false;   
           this.certificateCacheSizeIsCached = false;   
           this.ciphersuitesIsCached = false;   
           this.clientCertificateEnforcedIsCached = false;   
           this.enabledIsCached = false;   
           this.exportKeyLifespanIsCached = false;   
           this.handlerEnabledIsCached = false;   
           this.hostnameVerificationIgnoredIsCached = false;   
           this.hostnameVerifierIsCached = false;   
           this.keyEncryptedIsCached = false;   
           this.listenPortIsCached = false;   
           this.listenPortEnabledIsCached = false;   
           this.loginTimeoutMillisIsCached = false;   
           this.mBeanInfoIsCached = false;   
           this.mdAccelerationIsCached = false;   
           this.nameIsCached = false;   
           this.notesIsCached = false;   
           this.notificationInfoIsCached = false;   
           this.objectNameIsCached = false;   
           this.parentIsCached = false;   
           this.peerValidationEnforcedIsCached = false;   
           this.persistenceEnabledIsCached = false;   
           this.rc4AccelerationIsCached = false;   
           this.rsaAccelerationIsCached = false;   
           this.registeredIsCached = false;   
           this.serverCertificateChainFileNameIsCached = false;   
           this.serverCertificateFileNameIsCached = false;   
           this.serverKeyFileNameIsCached = false;   
           this.serverPrivateKeyAliasIsCached = false;   
           this.serverPrivateKeyPassPhraseIsCached = false;   
           this.setFieldsIsCached = false;   
           this.trustedCAFileNameIsCached = false;   
           this.twoWaySSLEnabledIsCached = false;   
           this.typeIsCached = false;   
           this.useJavaIsCached = false;   
        }
    }

    /**
     * Operations run on the delegate without touching the cache. Any attribute they alter stays
     * stale here until the delegate's change notification clears the flags.
     */
    public java.lang.Object invoke(java.lang.String actionName, java.lang.Object[] params, java.lang.String[] signature) throws javax.management.MBeanException, javax.management.ReflectionException {
        return this.delegate.invoke(actionName, params, signature);
    }

    /**
     * Boolean fields default to false before the first fetch, so only the flag, not the value,
     * shows whether the delegate has been asked yet.
     */
    public boolean isCachingDisabled() {
        if (!this.cachingDisabledIsCached) {
            this.cachingDisabled = this.delegate.isCachingDisabled();
            this.cachingDisabledIsCached = true;
        }
        return this.cachingDisabled;
    }

    public boolean isClientCertificateEnforced() {
        if (!this.clientCertificateEnforcedIsCached) {
            this.clientCertificateEnforced = this.delegate.isClientCertificateEnforced();
            this.clientCertificateEnforcedIsCached = true;
        }
        return this.clientCertificateEnforced;
    }

    public boolean isEnabled() {
        if (!this.enabledIsCached) {
            this.enabled = this.delegate.isEnabled();
            this.enabledIsCached = true;
        }
        return this.enabled;
    }

    public boolean isHandlerEnabled() {
        if (!this.handlerEnabledIsCached) {
            this.handlerEnabled = this.delegate.isHandlerEnabled();
            this.handlerEnabledIsCached = true;
        }
        return this.handlerEnabled;
    }

    public boolean isHostnameVerificationIgnored() {
        if (!this.hostnameVerificationIgnoredIsCached) {
            this.hostnameVerificationIgnored = this.delegate.isHostnameVerificationIgnored();
            this.hostnameVerificationIgnoredIsCached = true;
        }
        return this.hostnameVerificationIgnored;
    }

    public boolean isKeyEncrypted() {
        if (!this.keyEncryptedIsCached) {
            this.keyEncrypted = this.delegate.isKeyEncrypted();
            this.keyEncryptedIsCached = true;
        }
        return this.keyEncrypted;
    }

    public boolean isListenPortEnabled() {
        if (!this.listenPortEnabledIsCached) {
            this.listenPortEnabled = this.delegate.isListenPortEnabled();
            this.listenPortEnabledIsCached = true;
        }
        return this.listenPortEnabled;
    }

    public boolean isPersistenceEnabled() {
        if (!this.persistenceEnabledIsCached) {
            this.persistenceEnabled = this.delegate.isPersistenceEnabled();
            this.persistenceEnabledIsCached = true;
        }
        return this.persistenceEnabled;
    }

    /**
     * postRegister and preDeregister forward to the delegate without touching this flag. Only
     * handleNotification clears it, so the cached answer changes only on an attribute-change
     * notification.
     */
    public boolean isRegistered() {
        if (!this.registeredIsCached) {
            this.registered = this.delegate.isRegistered();
            this.registeredIsCached = true;
        }
        return this.registered;
    }

    public boolean isTwoWaySSLEnabled() {
        if (!this.twoWaySSLEnabledIsCached) {
            this.twoWaySSLEnabled = this.delegate.isTwoWaySSLEnabled();
            this.twoWaySSLEnabledIsCached = true;
        }
        return this.twoWaySSLEnabled;
    }

    public boolean isUseJava() {
        if (!this.useJavaIsCached) {
            this.useJava = this.delegate.isUseJava();
            this.useJavaIsCached = true;
        }
        return this.useJava;
    }

    /**
     * Registration lifecycle callbacks are forwarded unchanged and do not affect cached values.
     */
    public void postDeregister() {
        this.delegate.postDeregister();
    }

    public void postRegister(java.lang.Boolean registrationDone) {
        this.delegate.postRegister(registrationDone);
    }

    public void preDeregister() throws java.lang.Exception {
        this.delegate.preDeregister();
    }

    public javax.management.ObjectName preRegister(javax.management.MBeanServer server, javax.management.ObjectName objectName) throws java.lang.Exception {
        return this.delegate.preRegister(server, objectName);
    }

    /**
     * Only the delegate is read back. Because defaultReadObject is never called and field
     * initializers do not run on deserialization, every IsCached flag starts false, and the first
     * call to each getter fetches from the delegate.
     */
    private void readObject(java.io.ObjectInputStream ois) throws java.io.IOException, java.lang.ClassNotFoundException {
        this.delegate = (SSLMBean)ois.readObject();
    }
    
    public void removeNotificationListener(javax.management.NotificationListener listener) throws javax.management.ListenerNotFoundException {
        this.delegate.removeNotificationListener(listener);
    }

    /**
     * Setting by attribute name updates only the delegate. The matching cached field keeps its old
     * value until a change notification clears the flags.
     */
    public void setAttribute(javax.management.Attribute attribute) throws javax.management.AttributeNotFoundException, javax.management.InvalidAttributeValueException, javax.management.MBeanException, javax.management.ReflectionException {
        this.delegate.setAttribute(attribute);
    }

    /**
     * Bulk writes also leave the cache as it is and rely on the delegate's notifications for
     * invalidation.
     */
    public javax.management.AttributeList setAttributes(javax.management.AttributeList attributes) {
        return this.delegate.setAttributes(attributes);
    }

    /**
     * Write-through pattern shared by all typed setters: the delegate is called first, and the
     * cache is updated only after it returns. If the delegate throws, such as on an invalid value,
     * the old cached value and flag stay as they were.
     */
    public void setCertAuthenticator(java.lang.String index) throws javax.management.InvalidAttributeValueException {
        this.delegate.setCertAuthenticator(index);
        this.certAuthenticator = index;
        this.certAuthenticatorIsCached = true;
    }

    public void setCertificateCacheSize(int index) {
        this.delegate.setCertificateCacheSize(index);
        this.certificateCacheSize = index;
        this.certificateCacheSizeIsCached = true;
    }

    /**
     * The caller's array is cached by reference. Later changes the caller makes to its elements
     * show up in getCiphersuites.
     */
    public void setCiphersuites(java.lang.String[] index) throws javax.management.InvalidAttributeValueException {
        this.delegate.setCiphersuites(index);
        this.ciphersuites = index;
        this.ciphersuitesIsCached = true;
    }

    public void setClientCertificateEnforced(boolean index) {
        this.delegate.setClientCertificateEnforced(index);
        this.clientCertificateEnforced = index;
        this.clientCertificateEnforcedIsCached = true;
    }

    public void setEnabled(boolean index) throws javax.management.InvalidAttributeValueException {
        this.delegate.setEnabled(index);
        this.enabled = index;
        this.enabledIsCached = true;
    }

    public void setExportKeyLifespan(int index) throws javax.management.InvalidAttributeValueException {
        this.delegate.setExportKeyLifespan(index);
        this.exportKeyLifespan = index;
        this.exportKeyLifespanIsCached = true;
    }

    public void setHandlerEnabled(boolean index) {
        this.delegate.setHandlerEnabled(index);
        this.handlerEnabled = index;
        this.handlerEnabledIsCached = true;
    }

    public void setHostnameVerificationIgnored(boolean index) throws javax.management.InvalidAttributeValueException {
        this.delegate.setHostnameVerificationIgnored(index);
        this.hostnameVerificationIgnored = index;
        this.hostnameVerificationIgnoredIsCached = true;
    }

    public void setHostnameVerifier(java.lang.String index) throws javax.management.InvalidAttributeValueException {
        this.delegate.setHostnameVerifier(index);
        this.hostnameVerifier = index;
        this.hostnameVerifierIsCached = true;
    }

    public void setKeyEncrypted(boolean index) throws javax.management.InvalidAttributeValueException {
        this.delegate.setKeyEncrypted(index);
        this.keyEncrypted = index;
        this.keyEncryptedIsCached = true;
    }

    /**
     * Example: setListenPort(7003) passes 7003 to the delegate, then stores 7003 with the flag
     * set, so the next getListenPort returns 7003 with no delegate call.
     */
    public void setListenPort(int index) {
        this.delegate.setListenPort(index);
        this.listenPort = index;
        this.listenPortIsCached = true;
    }

    public void setLoginTimeoutMillis(int index) {
        this.delegate.setLoginTimeoutMillis(index);
        this.loginTimeoutMillis = index;
        this.loginTimeoutMillisIsCached = true;
    }

    public void setMDAcceleration(java.lang.String index) throws javax.management.InvalidAttributeValueException {
        this.delegate.setMDAcceleration(index);
        this.mdAcceleration = index;
        this.mdAccelerationIsCached = true;
    }

    /**
     * If the delegate rejects the name with either declared exception, neither the name field nor
     * its flag changes.
     */
    public void setName(java.lang.String index) throws javax.management.InvalidAttributeValueException, weblogic.management.ManagementException {
        this.delegate.setName(index);
        this.name = index;
        this.nameIsCached = true;
    }

    public void setNotes(java.lang.String index) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
        this.delegate.setNotes(index);
        this.notes = index;
        this.notesIsCached = true;
    }

    /**
     * The given reference becomes the cached parent only after the delegate accepts it. A
     * ConfigurationException leaves the previous parent cached.
     */
    public void setParent(weblogic.management.WebLogicMBean index) throws weblogic.management.configuration.ConfigurationException {
        this.delegate.setParent(index);
        this.parent = index;
        this.parentIsCached = true;
    }

    public void setPeerValidationEnforced(int index) throws javax.management.InvalidAttributeValueException {
        this.delegate.setPeerValidationEnforced(index);
        this.peerValidationEnforced = index;
        this.peerValidationEnforcedIsCached = true;
    }

    public void setPersistenceEnabled(boolean index) {
        this.delegate.setPersistenceEnabled(index);
        this.persistenceEnabled = index;
        this.persistenceEnabledIsCached = true;
    }

    public void setRC4Acceleration(java.lang.String index) throws javax.management.InvalidAttributeValueException {
        this.delegate.setRC4Acceleration(index);
        this.rc4Acceleration = index;
        this.rc4AccelerationIsCached = true;
    }

    public void setRSAAcceleration(java.lang.String index) throws javax.management.InvalidAttributeValueException {
        this.delegate.setRSAAcceleration(index);
        this.rsaAcceleration = index;
        this.rsaAccelerationIsCached = true;
    }

    public void setServerCertificateChainFileName(java.lang.String index) {
        this.delegate.setServerCertificateChainFileName(index);
        this.serverCertificateChainFileName = index;
        this.serverCertificateChainFileNameIsCached = true;
    }

    public void setServerCertificateFileName(java.lang.String index) {
        this.delegate.setServerCertificateFileName(index);
        this.serverCertificateFileName = index;
        this.serverCertificateFileNameIsCached = true;
    }

    public void setServerKeyFileName(java.lang.String index) {
        this.delegate.setServerKeyFileName(index);
        this.serverKeyFileName = index;
        this.serverKeyFileNameIsCached = true;
    }

    public void setServerPrivateKeyAlias(java.lang.String index) {
        this.delegate.setServerPrivateKeyAlias(index);
        this.serverPrivateKeyAlias = index;
        this.serverPrivateKeyAliasIsCached = true;
    }

    /**
     * The new value is kept in this field as well as passed to the delegate, so later reads return
     * it without contacting the delegate.
     */
    public void setServerPrivateKeyPassPhrase(java.lang.String index) {
        this.delegate.setServerPrivateKeyPassPhrase(index);
        this.serverPrivateKeyPassPhrase = index;
        this.serverPrivateKeyPassPhraseIsCached = true;
    }

    public void setTrustedCAFileName(java.lang.String index) throws javax.management.InvalidAttributeValueException {
        this.delegate.setTrustedCAFileName(index);
        this.trustedCAFileName = index;
        this.trustedCAFileNameIsCached = true;
    }

    public void setTwoWaySSLEnabled(boolean index) {
        this.delegate.setTwoWaySSLEnabled(index);
        this.twoWaySSLEnabled = index;
        this.twoWaySSLEnabledIsCached = true;
    }

    public void setUseJava(boolean index) {
        this.delegate.setUseJava(index);
        this.useJava = index;
        this.useJavaIsCached = true;
    }

    /**
     * Output is the marker text followed directly by the delegate's own string, with no separator.
     */
    public java.lang.String toString() {
        return new StringBuffer().append("[Caching Stub]").append(this.delegate.toString()).toString();
    }
    
    /**
     * Only the delegate is written. None of the cached values or flags go into the stream.
     */
    private void writeObject(java.io.ObjectOutputStream oos) throws java.io.IOException, java.lang.ClassNotFoundException {
        oos.writeObject(this.delegate);
    }

   /**
    * Java serialization writes the returned object in place of this one, so the stream holds the
    * delegate itself, and a reader gets that bean rather than a caching stub.
    */
   private java.lang.Object writeReplace() throws java.io.ObjectStreamException {
       return delegate;
   }

}
