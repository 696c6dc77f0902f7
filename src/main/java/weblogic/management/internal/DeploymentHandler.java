/*
 * Contract for objects that install and remove a deployment described by a DeploymentMBean, with
 * each direction reporting failure through its own exception type.
 */
package weblogic.management.internal;

import weblogic.management.DeploymentException;
import weblogic.management.UndeploymentException;
import weblogic.management.configuration.DeploymentMBean;

/**
 * DeploymentHandlers add and remove deployments.
 */
public abstract interface DeploymentHandler
{
    public abstract void addDeployment(DeploymentMBean bean)
        throws DeploymentException;

    public abstract void removeDeployment(DeploymentMBean bean)
        throws UndeploymentException;
}
