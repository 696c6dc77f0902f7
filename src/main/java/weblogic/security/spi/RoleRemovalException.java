package weblogic.security.spi;

/** A role mapper could not remove a role. */
public class RoleRemovalException extends Exception {
    public RoleRemovalException(String msg) {
        super(msg);
    }
}
