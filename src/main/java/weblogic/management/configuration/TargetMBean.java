package weblogic.management.configuration;

import weblogic.management.DistributedManagementException;

/**
 * The Interface that any target should implement.
 * <P>Targets typically represent collections of servers to which
 *    deployments (such as Startup and Shutdown classes) can be targeted.
 * <P>This interface has methods for getting and setting Deployments.
 */
public interface TargetMBean extends ConfigurationMBean {
  /**
   * Holds the same value as serialVersionUID in TargetMBean_CachingStub. Interface fields are
   * implicitly public, static and final, so every TargetMBean implementation exposes this single
   * constant. Changing one value without the other makes them differ.
   */
  final static long CACHING_STUB_SVUID = 7101858775080050958L;

  /**
   *  Adds an active 2-phase deployment
   */
  public  boolean addActiveTwoPhaseDeployment(weblogic.management.configuration.ComponentMBean value);

  /**
   * Adds the deployment to the array of deployments at this target.
   *
   * @param deployment The deployment to be added
   * @return True if there was not already a similar deployment on the
   *         array of deployments
   * @throws DistributedManagementException
   *         Thrown if the deployment could not be added
   * @see #removeDeployment(DeploymentMBean)
   */
  public boolean addDeployment(DeploymentMBean deployment)
    throws DistributedManagementException;

  /**
   * Gets an array of the 2 phase deployments active on this target
   *
   * @return The 2 phase deployments active on this target
   */
  public  weblogic.management.configuration.ComponentMBean[] getActiveTwoPhaseDeployments();

  /**
   * Gets the deployments for this target.
   *
   * @return An array of DeploymentMBean instances that represent all of the currently
   *         active deployments on this target 
   * @see #setDeployments(DeploymentMBean[])
   * @non-configurable
   */
  public DeploymentMBean[] getDeployments();

  /**
   *  Removes an active 2-phase deployment
   */
  public  boolean removeActiveTwoPhaseDeployment(weblogic.management.configuration.ComponentMBean value);

  /**
   * Removes the deployment from the array of deployments at this target.
   *
   * @param deployment The deployment to be removed
   * @return True if a similar deployment was on the
   *         array of deployments and successfully removed from it
   * @throws DistributedManagementException
   *         Thrown if the deployment could not be removed
   * @see #addDeployment(DeploymentMBean)
   */
  public boolean removeDeployment(DeploymentMBean deployment)
    throws DistributedManagementException;

  /**
   * Sets the 2 phase deployments active on this target.
   */
  public  void setActiveTwoPhaseDeployments(weblogic.management.configuration.ComponentMBean[] value);

  /**
   * Sets the Deployment mechanisms active on this target
   *
   * @param deployment List of deployments which are active on this target.
   * @see #getDeployments()
   */
  public void setDeployments(DeploymentMBean[] deployment)
    throws DistributedManagementException;

}
