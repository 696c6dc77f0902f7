/*
 * Wraps an XMLRegistryMBean delegate and memoizes each simple attribute getter, so the first read
 * goes to the delegate and later reads return the stored value. The constructor subscribes the
 * stub to the delegate's notifications. Any AttributeChangeNotification clears every cached flag,
 * so the next read of each attribute goes back to the delegate. Typed setters write through to the
 * delegate and then store the new value locally. Operations, generic JMX attribute access,
 * add/remove and lifecycle calls pass straight through without touching the cache. Serialization
 * carries only the delegate, and writeReplace puts the delegate itself in the stream.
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
 * CachingStub for the client side managment objects.
 */
public final class XMLRegistryMBean_CachingStub
implements CachingStub, XMLRegistryMBean, NotificationListener, Serializable {

  private static final long serialVersionUID = -1420292822322179930L;
  /**
   * Target of every forwarded call; assigned in the constructor and again in readObject.
   */
  private XMLRegistryMBean delegate;
  /**
   * Each cached value below is paired with an IsCached flag, because null and false are valid
   * results that cannot mark "not fetched". For example, if delegate.getNotes() returns null,
   * notesIsCached still becomes true and later getNotes() calls return null without reaching the
   * delegate.
   */
  private boolean cachingDisabledIsCached = false;
  private boolean cachingDisabled ;
  private boolean documentBuilderFactoryIsCached = false;
  private String documentBuilderFactory ;
  private boolean entitySpecRegistryEntriesIsCached = false;
  private XMLEntitySpecRegistryEntryMBean[] entitySpecRegistryEntries ;
  private boolean mBeanInfoIsCached = false;
  private MBeanInfo mBeanInfo ;
  private boolean nameIsCached = false;
  private String name ;
  private boolean notesIsCached = false;
  private String notes ;
  private boolean notificationInfoIsCached = false;
  private MBeanNotificationInfo[] notificationInfo ;
  private boolean objectNameIsCached = false;
  private WebLogicObjectName objectName ;
  private boolean parentIsCached = false;
  private WebLogicMBean parent ;
  private boolean parserSelectRegistryEntriesIsCached = false;
  private XMLParserSelectRegistryEntryMBean[] parserSelectRegistryEntries ;
  private boolean persistenceEnabledIsCached = false;
  private boolean persistenceEnabled ;
  private boolean registeredIsCached = false;
  private boolean registered ;
  private boolean registryEntriesIsCached = false;
  private XMLRegistryEntryMBean[] registryEntries ;
  private boolean saxParserFactoryIsCached = false;
  private String saxParserFactory ;
  private boolean setFieldsIsCached = false;
  private Set setFields ;
  private boolean transformerFactoryIsCached = false;
  private String transformerFactory ;
  private boolean typeIsCached = false;
  private String type ;
  private boolean whenToCacheIsCached = false;
  private String whenToCache ;


  /**
   * Registers this stub with a null filter and null handback, so it receives every notification
   * the delegate emits. Because this happens during construction, invalidation is already in place
   * before the first getter runs. The mBeanServer argument is not used in the body.
   */
  public XMLRegistryMBean_CachingStub(XMLRegistryMBean delegate,
    RemoteMBeanServer mBeanServer   ) {

    this.delegate = delegate;
    delegate.addNotificationListener (this, null, null);
  }

  /**
   * Forwards directly and leaves the cached entitySpecRegistryEntries array alone. A getter that
   * already cached the array keeps returning it until a change notification clears the flag.
   */
  public boolean addEntitySpecRegistryEntry(XMLEntitySpecRegistryEntryMBean entitySpecRegistryEntry   ) {
      return delegate.addEntitySpecRegistryEntry(entitySpecRegistryEntry   );
  }

  public void addLinkMbeanAttribute(String attributeName,ObjectName objectname   ) {
      delegate.addLinkMbeanAttribute(attributeName,objectname   );
  }

  /**
   * Listeners passed here are registered on the delegate, not on this stub, so they get the
   * delegate's notifications directly.
   */
  public void addNotificationListener(NotificationListener listener,NotificationFilter filter,java.lang.Object object   ) throws IllegalArgumentException {
      delegate.addNotificationListener(listener,filter,object   );
  }

  public boolean addParserSelectRegistryEntry(XMLParserSelectRegistryEntryMBean parserSelectRegistryEntry   ) {
      return delegate.addParserSelectRegistryEntry(parserSelectRegistryEntry   );
  }

  public boolean addRegistryEntry(XMLRegistryEntryMBean registryEntry   ) {
      return delegate.addRegistryEntry(registryEntry   );
  }

  public XMLEntitySpecRegistryEntryMBean findEntitySpecMBeanByKey(java.lang.String uri,java.lang.String entity   ) {
      return delegate.findEntitySpecMBeanByKey(uri,entity   );
  }

  public XMLParserSelectRegistryEntryMBean findParserSelectMBeanByKey(java.lang.String rootName,java.lang.String publicID,java.lang.String systemID   ) {
      return delegate.findParserSelectMBeanByKey(rootName,publicID,systemID   );
  }

  /**
   * The generic JMX read always reaches the delegate and neither reads nor fills the per-attribute
   * cache.
   */
  public java.lang.Object getAttribute(String attributeName   ) throws AttributeNotFoundException,MBeanException,ReflectionException {
      return delegate.getAttribute(attributeName   );
  }

  public java.lang.String getAttributeStringValue(java.lang.String string   )  {
      return delegate.getAttributeStringValue(string   );
  }

  public AttributeList getAttributes(String[] attributeNames   ) {
      return delegate.getAttributes(attributeNames   );
  }

  /**
   * Returns the wrapped bean itself, which gives callers uncached access.
   */
  public WebLogicMBean getDelegate(){
    return delegate;
  }

  /**
   * Lazy read: when the flag is false, fetch from the delegate and set the flag. Otherwise return
   * the stored string. The value stays until handleNotification clears the flag or
   * setDocumentBuilderFactory replaces it.
   */
  public java.lang.String getDocumentBuilderFactory() {
    if (!this.documentBuilderFactoryIsCached)
    {
        this.documentBuilderFactory = delegate.getDocumentBuilderFactory();
        this.documentBuilderFactoryIsCached = true;
    }
    return this.documentBuilderFactory;
  }

  /**
   * The stored array reference itself is returned. Every caller between invalidations gets the
   * same array instance, not a fresh fetch.
   */
  public XMLEntitySpecRegistryEntryMBean[] getEntitySpecRegistryEntries() {
    if (!this.entitySpecRegistryEntriesIsCached)
    {
        this.entitySpecRegistryEntries = delegate.getEntitySpecRegistryEntries();
        this.entitySpecRegistryEntriesIsCached = true;
    }
    return this.entitySpecRegistryEntries;
  }

  /**
   * MBeanInfo is cached like the plain attributes and is also dropped on any attribute-change
   * notification.
   */
  public MBeanInfo getMBeanInfo() {
    if (!this.mBeanInfoIsCached)
    {
        this.mBeanInfo = delegate.getMBeanInfo();
        this.mBeanInfoIsCached = true;
    }
    return this.mBeanInfo;
  }

  public java.lang.String getName() {
    if (!this.nameIsCached)
    {
        this.name = delegate.getName();
        this.nameIsCached = true;
    }
    return this.name;
  }

  public java.lang.String getNotes() {
    if (!this.notesIsCached)
    {
        this.notes = delegate.getNotes();
        this.notesIsCached = true;
    }
    return this.notes;
  }

  public MBeanNotificationInfo[] getNotificationInfo() {
    if (!this.notificationInfoIsCached)
    {
        this.notificationInfo = delegate.getNotificationInfo();
        this.notificationInfoIsCached = true;
    }
    return this.notificationInfo;
  }

  /**
   * Cached after the first read and refetched only after a change notification; the stub has no
   * setter for it.
   */
  public WebLogicObjectName getObjectName() {
    if (!this.objectNameIsCached)
    {
        this.objectName = delegate.getObjectName();
        this.objectNameIsCached = true;
    }
    return this.objectName;
  }

  public WebLogicMBean getParent() {
    if (!this.parentIsCached)
    {
        this.parent = delegate.getParent();
        this.parentIsCached = true;
    }
    return this.parent;
  }

  public XMLParserSelectRegistryEntryMBean[] getParserSelectRegistryEntries() {
    if (!this.parserSelectRegistryEntriesIsCached)
    {
        this.parserSelectRegistryEntries = delegate.getParserSelectRegistryEntries();
        this.parserSelectRegistryEntriesIsCached = true;
    }
    return this.parserSelectRegistryEntries;
  }

  public XMLRegistryEntryMBean[] getRegistryEntries() {
    if (!this.registryEntriesIsCached)
    {
        this.registryEntries = delegate.getRegistryEntries();
        this.registryEntriesIsCached = true;
    }
    return this.registryEntries;
  }

  public java.lang.String getSAXParserFactory() {
    if (!this.saxParserFactoryIsCached)
    {
        this.saxParserFactory = delegate.getSAXParserFactory();
        this.saxParserFactoryIsCached = true;
    }
    return this.saxParserFactory;
  }

  /**
   * Returns the stored Set reference as fetched from the delegate. The cache holds no copy of its
   * own.
   */
  public java.util.Set getSetFields() {
    if (!this.setFieldsIsCached)
    {
        this.setFields = delegate.getSetFields();
        this.setFieldsIsCached = true;
    }
    return this.setFields;
  }

  public java.lang.String getTransformerFactory() {
    if (!this.transformerFactoryIsCached)
    {
        this.transformerFactory = delegate.getTransformerFactory();
        this.transformerFactoryIsCached = true;
    }
    return this.transformerFactory;
  }

  public java.lang.String getType() {
    if (!this.typeIsCached)
    {
        this.type = delegate.getType();
        this.typeIsCached = true;
    }
    return this.type;
  }

  public java.lang.String getWhenToCache() {
    if (!this.whenToCacheIsCached)
    {
        this.whenToCache = delegate.getWhenToCache();
        this.whenToCacheIsCached = true;
    }
    return this.whenToCache;
  }

  /**
   * Not cached: every call asks the delegate to build the element for the given document.
   */
  public Element getXml(Document document   ) {
      return delegate.getXml(document   );
  }

  public Element getXmlConverter(Document document   ) {
      return delegate.getXmlConverter(document   );
  }

  /**
   * Only AttributeChangeNotification triggers invalidation, and other notification types are
   * ignored. Invalidation is not per attribute: a change to Notes also forces the next getName or
   * getRegistryEntries call to refetch. The old values stay in their fields but are overwritten on
   * the next read.
   */
  public void handleNotification(javax.management.Notification notification,java.lang.Object object   )
    {
      if ( notification instanceof AttributeChangeNotification)
      {
        // All 18 IsCached flags are cleared here. A flag missing from this list would keep
        // returning its first fetched value until its setter ran, so new cached attributes must be
        // added here too.
        this.cachingDisabledIsCached = false;
        this.documentBuilderFactoryIsCached = false;
        this.entitySpecRegistryEntriesIsCached = false;
        this.mBeanInfoIsCached = false;
        this.nameIsCached = false;
        this.notesIsCached = false;
        this.notificationInfoIsCached = false;
        this.objectNameIsCached = false;
        this.parentIsCached = false;
        this.parserSelectRegistryEntriesIsCached = false;
        this.persistenceEnabledIsCached = false;
        this.registeredIsCached = false;
        this.registryEntriesIsCached = false;
        this.saxParserFactoryIsCached = false;
        this.setFieldsIsCached = false;
        this.transformerFactoryIsCached = false;
        this.typeIsCached = false;
        this.whenToCacheIsCached = false;
      }
    }

  /**
   * Operations go straight to the delegate. Any attribute they change reaches this cache only
   * through the resulting notification.
   */
  public Object invoke(String actionName,Object[] parms,String[] signature   ) throws MBeanException,ReflectionException {
      return delegate.invoke(actionName,parms,signature   );
  }

  /**
   * The stub has no setter for this attribute, so after the first read it changes only when a
   * notification clears the flag.
   */
  public boolean isCachingDisabled() {
    if (!this.cachingDisabledIsCached)
    {
        this.cachingDisabled = delegate.isCachingDisabled();
        this.cachingDisabledIsCached = true;
    }
    return this.cachingDisabled;
  }

  public boolean isPersistenceEnabled() {
    if (!this.persistenceEnabledIsCached)
    {
        this.persistenceEnabled = delegate.isPersistenceEnabled();
        this.persistenceEnabledIsCached = true;
    }
    return this.persistenceEnabled;
  }

  /**
   * Cached like the other attributes, so a registration change shows here only after an
   * attribute-change notification.
   */
  public boolean isRegistered() {
    if (!this.registeredIsCached)
    {
        this.registered = delegate.isRegistered();
        this.registeredIsCached = true;
    }
    return this.registered;
  }

  /**
   * The four registration lifecycle callbacks below forward unchanged and do not touch the cache.
   */
  public void postDeregister() {
      delegate.postDeregister();
  }

  public void postRegister(Boolean bool   ) {
      delegate.postRegister(bool   );
  }

  public void preDeregister() throws Exception {
      delegate.preDeregister();
  }

  public ObjectName preRegister(MBeanServer server,ObjectName objectname   ) throws Exception {
      return delegate.preRegister(server,objectname   );
  }

  /**
   * Reads the state of this object from the input stream
   * <code>ois</code>.
   */
  private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
    // Restores only the delegate without calling defaultReadObject. The IsCached flags stay at
    // their default false, so every getter fetches afresh. No notification listener is registered
    // in this method.
    XMLRegistryMBean o = (XMLRegistryMBean) ois.readObject();
    delegate = o;
  }

  /**
   * The three remove methods forward and return the delegate's result. The cached arrays are
   * refreshed only after a change notification.
   */
  public boolean removeEntitySpecRegistryEntry(XMLEntitySpecRegistryEntryMBean entitySpecRegistryEntry   ) {
      return delegate.removeEntitySpecRegistryEntry(entitySpecRegistryEntry   );
  }

  public void removeNotificationListener(NotificationListener listener   ) throws ListenerNotFoundException {
      delegate.removeNotificationListener(listener   );
  }

  public boolean removeParserSelectRegistryEntry(XMLParserSelectRegistryEntryMBean parserSelectRegistryEntry   ) {
      return delegate.removeParserSelectRegistryEntry(parserSelectRegistryEntry   );
  }

  public boolean removeRegistryEntry(XMLRegistryEntryMBean registryEntry   ) {
      return delegate.removeRegistryEntry(registryEntry   );
  }

  /**
   * Generic writes go to the delegate without updating the cache. Unlike the typed setters, they
   * rely on the notification to invalidate.
   */
  public void setAttribute(Attribute attribute   ) throws AttributeNotFoundException,InvalidAttributeValueException,MBeanException,ReflectionException {
      delegate.setAttribute(attribute   );
  }

  public AttributeList setAttributes(AttributeList attributelist   )  {
      return delegate.setAttributes(attributelist   );
  }

  /**
   * Write-through order: the delegate is called first. If it throws
   * InvalidAttributeValueException, the two cache assignments are skipped and the cached value
   * stays as it was.
   */
  public void setDocumentBuilderFactory(java.lang.String str   ) throws InvalidAttributeValueException {
      delegate.setDocumentBuilderFactory(str   );
      this.documentBuilderFactory = str;
      this.documentBuilderFactoryIsCached = true;
  }

  /**
   * Caches the caller's array reference, so later changes the caller makes to that array show in
   * getEntitySpecRegistryEntries.
   */
  public void setEntitySpecRegistryEntries(XMLEntitySpecRegistryEntryMBean[] xmlentityspecregistryentrymbean   ) throws InvalidAttributeValueException {
      delegate.setEntitySpecRegistryEntries(xmlentityspecregistryentrymbean   );
      this.entitySpecRegistryEntries = xmlentityspecregistryentrymbean;
      this.entitySpecRegistryEntriesIsCached = true;
  }

  /**
   * Same write-through order. A ManagementException from the delegate also leaves the cached name
   * untouched.
   */
  public void setName(java.lang.String str   ) throws InvalidAttributeValueException,ManagementException {
      delegate.setName(str   );
      this.name = str;
      this.nameIsCached = true;
  }

  public void setNotes(java.lang.String str   ) throws InvalidAttributeValueException,DistributedManagementException {
      delegate.setNotes(str   );
      this.notes = str;
      this.notesIsCached = true;
  }

  /**
   * A ConfigurationException from the delegate skips the cache update, so getParent keeps its
   * previous answer.
   */
  public void setParent(WebLogicMBean parent   ) throws ConfigurationException {
      delegate.setParent(parent   );
      this.parent = parent;
      this.parentIsCached = true;
  }

  public void setParserSelectRegistryEntries(XMLParserSelectRegistryEntryMBean[] xmlparserselectregistryentrymbean   ) throws InvalidAttributeValueException {
      delegate.setParserSelectRegistryEntries(xmlparserselectregistryentrymbean   );
      this.parserSelectRegistryEntries = xmlparserselectregistryentrymbean;
      this.parserSelectRegistryEntriesIsCached = true;
  }

  /**
   * No checked exception is declared, so the cache is updated whenever the delegate call returns
   * normally.
   */
  public void setPersistenceEnabled(boolean b   ) {
      delegate.setPersistenceEnabled(b   );
      this.persistenceEnabled = b;
      this.persistenceEnabledIsCached = true;
  }

  public void setRegistryEntries(XMLRegistryEntryMBean[] xmlregistryentrymbean   ) throws InvalidAttributeValueException {
      delegate.setRegistryEntries(xmlregistryentrymbean   );
      this.registryEntries = xmlregistryentrymbean;
      this.registryEntriesIsCached = true;
  }

  public void setSAXParserFactory(java.lang.String str   ) throws InvalidAttributeValueException {
      delegate.setSAXParserFactory(str   );
      this.saxParserFactory = str;
      this.saxParserFactoryIsCached = true;
  }

  public void setTransformerFactory(java.lang.String str   ) throws InvalidAttributeValueException {
      delegate.setTransformerFactory(str   );
      this.transformerFactory = str;
      this.transformerFactoryIsCached = true;
  }

  /**
   * Caches the given string even when it is null; whenToCacheIsCached becomes true, so
   * getWhenToCache returns null without calling the delegate.
   */
  public void setWhenToCache(java.lang.String str   ) {
      delegate.setWhenToCache(str   );
      this.whenToCache = str;
      this.whenToCacheIsCached = true;
  }

  /**
   * Calls the delegate each time. The result is the delegate's string prefixed with "[Caching
   * Stub]".
   */
  public String toString(){
    return "[Caching Stub]" + delegate.toString();
  }

  /**
   * Writes the state of this object to the output stream
   * <code>oos</code>.
   */
  private void writeObject(ObjectOutputStream oos) throws IOException, ClassNotFoundException {
    // Writes only the delegate, matching readObject, which reads exactly one object back.
    oos.writeObject(delegate);

  }

  /**
   * Java serialization calls this before writing and serializes the returned object in place of
   * the stub. The stream therefore carries the delegate, and a reader gets that object rather than
   * a caching stub.
   */
  private Object writeReplace() throws ObjectStreamException {
    return (Object) delegate;
  }

}
