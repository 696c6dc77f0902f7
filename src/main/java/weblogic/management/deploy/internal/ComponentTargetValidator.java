package weblogic.management.deploy.internal;

import weblogic.management.ManagementException;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.TargetMBean;

/**
 * Checks, as it is made, that every target of a component is a server, cluster or virtual host
 * of the domain.
 */
public class ComponentTargetValidator {

  public ComponentTargetValidator(ComponentMBean component) throws ManagementException {
    TargetMBean[] targets = component.getTargets();
    for (int i = 0; targets != null && i < targets.length; i++) {
      if (DeployHelper.getTypeForTarget(targets[i].getName()) == 0) {
        throw new ManagementException("Target " + targets[i].getName() + " of component "
                                      + component.getName() + " is not in the domain");
      }
    }
  }
}
