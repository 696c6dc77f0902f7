package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * Configuration MBean XMLRegistry: its attributes and operations, as its caching stub serves them.
 */
public interface XMLRegistryMBean extends ConfigurationMBean
{
  /** Equals the serialVersionUID of XMLRegistryMBean_CachingStub. */
  long CACHING_STUB_SVUID = -1420292822322179930L;

  boolean addEntitySpecRegistryEntry(XMLEntitySpecRegistryEntryMBean entitySpecRegistryEntry);
  boolean addParserSelectRegistryEntry(XMLParserSelectRegistryEntryMBean parserSelectRegistryEntry);
  boolean addRegistryEntry(XMLRegistryEntryMBean registryEntry);
  XMLEntitySpecRegistryEntryMBean findEntitySpecMBeanByKey(java.lang.String uri,java.lang.String entity);
  XMLParserSelectRegistryEntryMBean findParserSelectMBeanByKey(java.lang.String rootName,java.lang.String publicID,java.lang.String systemID);
  java.lang.String getDocumentBuilderFactory();
  XMLEntitySpecRegistryEntryMBean[] getEntitySpecRegistryEntries();
  XMLParserSelectRegistryEntryMBean[] getParserSelectRegistryEntries();
  XMLRegistryEntryMBean[] getRegistryEntries();
  java.lang.String getSAXParserFactory();
  java.lang.String getTransformerFactory();
  java.lang.String getWhenToCache();
  boolean removeEntitySpecRegistryEntry(XMLEntitySpecRegistryEntryMBean entitySpecRegistryEntry);
  boolean removeParserSelectRegistryEntry(XMLParserSelectRegistryEntryMBean parserSelectRegistryEntry);
  boolean removeRegistryEntry(XMLRegistryEntryMBean registryEntry);
  void setDocumentBuilderFactory(java.lang.String str) throws InvalidAttributeValueException;
  void setEntitySpecRegistryEntries(XMLEntitySpecRegistryEntryMBean[] xmlentityspecregistryentrymbean) throws InvalidAttributeValueException;
  void setParserSelectRegistryEntries(XMLParserSelectRegistryEntryMBean[] xmlparserselectregistryentrymbean) throws InvalidAttributeValueException;
  void setRegistryEntries(XMLRegistryEntryMBean[] xmlregistryentrymbean) throws InvalidAttributeValueException;
  void setSAXParserFactory(java.lang.String str) throws InvalidAttributeValueException;
  void setTransformerFactory(java.lang.String str) throws InvalidAttributeValueException;
  void setWhenToCache(java.lang.String str);
}
