/*
 * Declares an application manager configuration bean: a list of directories that can be replaced
 * whole or edited one entry at a time, an auto-update interval, an auto-deploy switch, a domain
 * staging directory, and calls to initialize, start and update it.
 */
package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

public interface ApplicationManagerMBean extends ConfigurationMBean {
  long CACHING_STUB_SVUID = -824066829429579971L;
  
  boolean addDirectory(String directory);
  
  int getAutoUpdateInterval();
  
  String[] getDirectories();
  
  String getDomainStagingDir();
  
  void initialize();
  
  boolean isAutoDeployedEnabled();
  
  boolean removeDirectory(String directory);
  
  void setAutoDeployedEnabled(boolean enabled) throws InvalidAttributeValueException;
  
  void setAutoUpdateInterval(int interval) throws InvalidAttributeValueException;
  
  void setDirectories(String[] directories) throws InvalidAttributeValueException;
  
  void start();
  
  void update();
}
