package weblogic.management.configuration;

import java.io.InputStream;
import java.io.IOException;
import javax.management.InvalidAttributeValueException;
import weblogic.management.DeploymentException;
import weblogic.management.DistributedManagementException;
import weblogic.management.ManagementException;
import weblogic.management.UndeploymentException;
import weblogic.management.descriptors.ApplicationDescriptorMBean;

/**
 * Configuration MBean Application: its attributes and operations, as its caching stub serves them.
 */
public interface ApplicationMBean extends ConfigurationMBean
{
  /** Equals the serialVersionUID of ApplicationMBean_CachingStub. */
  long CACHING_STUB_SVUID = -4471968048246375288L;

  boolean addComponent(ComponentMBean component) throws InvalidAttributeValueException, DistributedManagementException;
  void addStagedTarget(String target);
  void createTempEARContents(String source, String destination);
  void deploy() throws DeploymentException, DistributedManagementException;
  int findExplodedEar();
  InputStream findInputStream() throws IOException, DeploymentException;
  String findJarName();
  ApplicationDescriptorMBean findOrCreateApplicationDescriptor();
  void forceSetDeployed(boolean deployed);
  /**
   * The descriptor made from the application's archive when it is loaded; not kept in config.xml.
   * @non-configurable
   */
  ApplicationDescriptorMBean getApplicationDescriptor();
  ComponentMBean[] getComponents();
  int getDeploymentTimeout();
  String getDeploymentType();
  String getFullPath();
  InputStream getInputStream(String entryPath) throws IOException, DeploymentException;
  int getInternalType();
  long getLastModified();
  /**
   * What failed when the application was last loaded; not kept in config.xml.
   * @non-configurable
   */
  Exception getLoadError();
  int getLoadOrder();
  String getPath();
  String[] getStagedTargets();
  String getStagingMode();
  String getStagingPath();
  boolean isDeployed();
  boolean isEar();
  boolean isInternalApp();
  boolean isLoadedFromAppDir();
  boolean isModified();
  boolean isStagingModeSet();
  boolean isTwoPhase();
  void load() throws ManagementException;
  void load(boolean autoDiscover) throws ManagementException;
  String lookupStagingMode(String serverName);
  void notifyDeployment(String serverName, String status);
  void notifyDeployment(String serverName, String status, String componentName);
  void notifyDeployment(String serverName, String status, String componentName, String taskId, String state, String message);
  void notifyDeploymentLocally(String serverName, String status);
  void notifyLoad(String serverName);
  void notifyReload(String serverName);
  void refresh(boolean refreshComponentsOnly) throws ManagementException;
  boolean removeComponent(ComponentMBean component) throws InvalidAttributeValueException, DistributedManagementException;
  void removeStagedTarget(String target);
  String resolveStagingPath(String serverName);
  void setApplicationDescriptor(ApplicationDescriptorMBean applicationDescriptor);
  void setComponents(ComponentMBean[] components);
  void setDeployed(boolean deployed) throws DeploymentException, UndeploymentException, DistributedManagementException;
  void setDeploymentTimeout(int deploymentTimeout);
  void setDeploymentType(String deploymentType);
  void setInternalApp(boolean internalApp);
  void setLastModified(long lastModified);
  void setLoadError(Exception loadError);
  void setLoadOrder(int loadOrder);
  void setPath(String path) throws ManagementException, InvalidAttributeValueException;
  void setStagedTargets(String[] stagedTargets);
  void setStagingMode(String stagingMode) throws ManagementException;
  void setTwoPhase(boolean twoPhase);
  boolean staged(String serverName);
  boolean stagingEnabled(String serverName);
  void undeploy() throws UndeploymentException, DistributedManagementException;
  void unstageTargets(String[] targets);
  boolean useStagingDirectory(String serverName);
  void wipeTempEARContents();
}
