package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;
import weblogic.management.DistributedManagementException;

/**
 * Configuration MBean Deployment: its attributes and operations, as its caching stub serves them.
 */
public interface DeploymentMBean extends ConfigurationMBean
{
  /** Equals the serialVersionUID of DeploymentMBean_CachingStub. */
  long CACHING_STUB_SVUID = -2542383639644699247L;

  boolean addTarget(weblogic.management.configuration.TargetMBean target) throws InvalidAttributeValueException, DistributedManagementException;
  int getDeploymentOrder();
  TargetMBean[] getTargets();
  boolean removeTarget(weblogic.management.configuration.TargetMBean target) throws InvalidAttributeValueException, DistributedManagementException;
  void setDeploymentOrder(int deploymentOrder);
  void setTargets(weblogic.management.configuration.TargetMBean[] targets) throws InvalidAttributeValueException, DistributedManagementException;
}
