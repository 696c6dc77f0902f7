/*
 * Thrown by RoleManager.undeployRole to wrap a provider's SPI RoleRemovalException; constructors
 * pass message and cause to SecurityServiceException.
 */
package weblogic.security.service;

public class RoleRemovalException extends SecurityServiceException {

    public RoleRemovalException() {
        super();
    }

    public RoleRemovalException(String s) {
        super(s);
    }

    public RoleRemovalException(String s, Throwable t) {
        super(s, t);
    }

    public RoleRemovalException(Throwable t) {
        super(t);
    }
}
