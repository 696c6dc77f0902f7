package weblogic.security.service;

/**
 * Deploying a role to the realm's role mappers failed.
 */
public class RoleCreationException extends SecurityServiceException {

    public RoleCreationException() {
        super();
    }

    public RoleCreationException(String s) {
        super(s);
    }

    public RoleCreationException(String s, Throwable t) {
        super(s, t);
    }

    public RoleCreationException(Throwable t) {
        super(t);
    }
}
