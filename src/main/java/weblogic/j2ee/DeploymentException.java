/*
 * The management DeploymentException under the j2ee package name, with only pass-through
 * constructors for a message, a cause, or both.
 */
package weblogic.j2ee;

public class DeploymentException extends weblogic.management.DeploymentException
{
    public DeploymentException(String msg)
    {
        super(msg);
    }

    public DeploymentException(String msg, Throwable t)
    {
        super(msg,t);
    }
    
    public DeploymentException(Throwable t)
    {
        super(t);
    }
}
