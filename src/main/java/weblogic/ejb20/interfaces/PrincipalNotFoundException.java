package weblogic.ejb20.interfaces;

/**
 * No principal could be found for the caller of a bean, or for a name that the security checks
 * need.
 */
public class PrincipalNotFoundException extends Exception {

    private static final long serialVersionUID = 1L;

    public PrincipalNotFoundException(String message) {
        super(message);
    }
}
