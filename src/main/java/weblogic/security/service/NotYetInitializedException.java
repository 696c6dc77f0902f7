package weblogic.security.service;

/**
 * The security service, or one of its managers, was used before it was initialized.
 */
public class NotYetInitializedException extends SecurityServiceRuntimeException {

    public NotYetInitializedException() {
        super();
    }

    public NotYetInitializedException(String s) {
        super(s);
    }

    public NotYetInitializedException(String s, Throwable t) {
        super(s, t);
    }

    public NotYetInitializedException(Throwable t) {
        super(t);
    }
}
