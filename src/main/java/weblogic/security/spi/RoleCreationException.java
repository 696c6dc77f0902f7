package weblogic.security.spi;

/** A role mapper could not store a role. */
public class RoleCreationException extends Exception {
    public RoleCreationException(String msg) {
        super(msg);
    }
}
