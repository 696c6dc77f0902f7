/*
 * Holds one static set of DeploymentHandler instances shared across the class. add and remove
 * return whether the set changed, so registering an equal handler twice returns false.
 */
package weblogic.management.internal;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class DeploymentHandlerHome
{
    private static Set deploymentHandlers = new HashSet();

    public static boolean addDeploymentHandler(DeploymentHandler dh)
    {
        // A null handler is refused with an exception on add, but remove simply returns false for
        // null.
        if( dh == null )
            throw new NullPointerException("null handler");

        return deploymentHandlers.add(dh);
    }

    public static Iterator getDeploymentHandlers()
    {
        // Iterates the live set, so adding or removing handlers during the iteration affects it.
        return deploymentHandlers.iterator();
    }

    public static boolean removeDeploymentHandler(DeploymentHandler dh)
    {
        if( dh == null )
            return false;

        return deploymentHandlers.remove(dh);
    }
}
