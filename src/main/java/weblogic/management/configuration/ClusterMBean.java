package weblogic.management.configuration;

import java.util.HashMap;
import javax.management.InvalidAttributeValueException;
import weblogic.management.DistributedManagementException;

/**
 * Configuration MBean Cluster: its attributes and operations, as its caching stub serves them.
 */
public interface ClusterMBean extends TargetMBean
{
  /** Equals the serialVersionUID of ClusterMBean_CachingStub. */
  long CACHING_STUB_SVUID = 2784886179500214935L;

  boolean addMigratableTarget(weblogic.management.configuration.MigratableTargetMBean bean) throws DistributedManagementException;
  String getClusterAddress();
  String getDefaultLoadAlgorithm();
  int getIdlePeriodsUntilTimeout();
  int getMemberWarmupTimeoutSeconds();
  weblogic.management.configuration.MigratableTargetMBean[] getMigratableTargets();
  String getMulticastAddress();
  int getMulticastBufferSize();
  int getMulticastPort();
  int getMulticastSendDelay();
  int getMulticastTTL();
  weblogic.management.configuration.ServerMBean[] getServers();
  int getServiceAgeThresholdSeconds();
  boolean isClientCertProxyEnabled();
  boolean isHttpTraceSupportEnabled();
  boolean isServletExtensionCaseSensitive();
  boolean isWeblogicPluginEnabled();
  boolean removeMigratableTarget(weblogic.management.configuration.MigratableTargetMBean bean) throws DistributedManagementException;
  void setClientCertProxyEnabled(boolean clientCertProxyEnabled);
  void setClusterAddress(String clusterAddress) throws InvalidAttributeValueException;
  void setDefaultLoadAlgorithm(String defaultLoadAlgorithm) throws InvalidAttributeValueException;
  void setHttpTraceSupportEnabled(boolean httpTraceSupportEnabled);
  void setIdlePeriodsUntilTimeout(int idlePeriodsUntilTimeout);
  void setMemberWarmupTimeoutSeconds(int memberWarmupTimeoutSeconds);
  void setMigratableTargets(weblogic.management.configuration.MigratableTargetMBean[] migratableTargets) throws DistributedManagementException;
  void setMulticastAddress(String multicastAddress) throws InvalidAttributeValueException;
  void setMulticastBufferSize(int multicastBufferSize);
  void setMulticastPort(int multicastPort) throws InvalidAttributeValueException;
  void setMulticastSendDelay(int multicastSendDelay) throws InvalidAttributeValueException;
  void setMulticastTTL(int multicastTTL) throws InvalidAttributeValueException;
  void setServiceAgeThresholdSeconds(int serviceAgeThresholdSeconds) throws InvalidAttributeValueException, DistributedManagementException;
  void setServletExtensionCaseSensitive(boolean servletExtensionCaseSensitive);
  void setWeblogicPluginEnabled(boolean weblogicPluginEnabled);
  HashMap start();
  java.util.HashMap kill();
}
