package weblogic.security.service;

/**
 * Unchecked failure of the security service, such as a bad security configuration.
 */
public class SecurityServiceRuntimeException extends RuntimeException {

    public SecurityServiceRuntimeException() {
        super();
    }

    public SecurityServiceRuntimeException(String s) {
        super(s);
    }

    public SecurityServiceRuntimeException(String s, Throwable t) {
        super(s, t);
    }

    public SecurityServiceRuntimeException(Throwable t) {
        super(t);
    }
}
