package weblogic.management.configuration;

/**
 * Where the XML registry finds an external entity by its public or system id.
 */
public interface XMLEntitySpecRegistryEntryMBean extends ConfigurationMBean {
  String getPublicId();
  void setPublicId(String publicId);
}
