package weblogic.security.service;

/**
 * Checked failure of the security service, such as a realm that cannot be loaded.
 */
public class SecurityServiceException extends Exception {

    public SecurityServiceException() {
        super();
    }

    public SecurityServiceException(String s) {
        super(s);
    }

    public SecurityServiceException(String s, Throwable t) {
        super(s, t);
    }

    public SecurityServiceException(Throwable t) {
        super(t);
    }
}
