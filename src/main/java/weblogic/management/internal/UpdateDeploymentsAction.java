/*
 * Holds the arguments for one call to DynamicMBeanImpl.unprotectedUpdateDeployments so that call
 * can run as a PrivilegedAction. The constructor takes the new array before the old one.
 */
package weblogic.management.internal;

import java.security.PrivilegedAction;

import javax.management.ObjectName;

// Runs the deployment update of a DynamicMBeanImpl as a privileged action;
// any exception is returned instead of thrown.
final class UpdateDeploymentsAction implements PrivilegedAction
{
    private final ObjectName[] newValue;
    private final ObjectName[] oldValue;
    private final DynamicMBeanImpl owner;
    private final boolean webServers;

    UpdateDeploymentsAction(ObjectName[] newValue, ObjectName[] oldValue,
                            DynamicMBeanImpl owner, boolean webServers)
    {
        this.newValue = newValue;
        this.oldValue = oldValue;
        this.owner = owner;
        this.webServers = webServers;
    }

    public Object run()
    {
        try {
            // The target is called with the old array first and the new array second, the reverse
            // of the constructor's order.
            this.owner.unprotectedUpdateDeployments(this.oldValue,
                                                    this.newValue,
                                                    this.webServers);
            return null;
        } catch (Exception e) {
            // A null result means success and an Exception means failure, so the caller must check
            // the returned value; Errors are not caught.
            return e;
        }
    }
}
