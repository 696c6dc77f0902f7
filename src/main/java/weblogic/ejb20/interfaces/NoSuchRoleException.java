package weblogic.ejb20.interfaces;

/**
 * A security role of a bean could not be found or deployed.
 */
public class NoSuchRoleException extends Exception {

    private static final long serialVersionUID = 1L;

    public NoSuchRoleException(String message) {
        super(message);
    }
}
