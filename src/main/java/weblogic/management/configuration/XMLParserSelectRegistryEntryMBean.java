package weblogic.management.configuration;

/**
 * Which parser the XML registry picks for documents of a public or system id.
 */
public interface XMLParserSelectRegistryEntryMBean extends ConfigurationMBean {
  String getPublicId();
  void setPublicId(String publicId);
}
