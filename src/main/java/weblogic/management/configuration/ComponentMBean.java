package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * A bean that represents an application component.
 * <p>
 * Provides methods for querying and changing the targets on
 * which the component is activated.
 * </p>
 */
public interface ComponentMBean extends weblogic.management.configuration.DeploymentMBean
{
  /**
   * Get the list of targets for this component which are up and running
   * @return the list of targets for this component which are up and running
   */
  weblogic.management.configuration.TargetMBean[] getActivatedTargets();

  /**
   * set the list of targets for this component which are up and running
   * @param value the list of targets for this component which are up and running
   */
  void setActivatedTargets(weblogic.management.configuration.TargetMBean[] value);

  /**
   * Add the target to the list of this component which are up and running
   * @param value the target to be added to the list of this component which are up and running
   */
  void addActivatedTarget(weblogic.management.configuration.TargetMBean value);

  /**
   * remove the target from the list of this component which are up and running
   * @param value the target to be removed from the list of this component which are up and running
   */
  void removeActivatedTarget(weblogic.management.configuration.TargetMBean value);

  /**
   * Returns true if this component is running on the target
   * @param target the target to check
   * @return true if this component is running on the target
   */
  boolean activated(weblogic.management.configuration.TargetMBean target);

  /**
   * Get the Application MBean representing the application to which this Component belongs
   * @return the Application MBean representing the application to which this Component belongs
   */
  weblogic.management.configuration.ApplicationMBean getApplication();

  /**
   * set the Application Bean representing the application to which this Component belongs
   * @param a the Application Bean representing the application to which this Component belongs
   * @throws InvalidAttributeValueException
   */
  void setApplication(weblogic.management.configuration.ApplicationMBean a) throws InvalidAttributeValueException;

  /**
   * Get the URI for the module.
   * @return the URI for the module.
   */
  String getURI();

  /**
   * set the URI for the module.
   * @param URI the URI for the module.
   */
  void setURI(String URI);

  /**
   * Fields in an interface are implicitly public, static and final, so every implementation and
   * caller sees this single value. Serial version constants must stay fixed for streams written
   * earlier to deserialize, so changing this number breaks compatibility with those streams.
   */
  long   CACHING_STUB_SVUID = 409287089298309313L;
}
