package weblogic.management.configuration;

/**
 * The store of the domain configurations: lists, makes, loads and saves them.
 */
public interface RepositoryMBean extends ConfigurationMBean {
  String[] getDomains();
  void createDomain(String name, String location) throws ConfigurationException;
  void loadDomain(String name) throws ConfigurationException;
  void saveDomain(String name) throws ConfigurationException;
}
