package weblogic.management.configuration;

/**
 * The driver, URL and properties from which data sources of an application are made.
 */
public interface JDBCDataSourceFactoryMBean extends ConfigurationMBean {
  String getDriverClassName();
  java.util.Map getProperties();
  String getURL();
}
