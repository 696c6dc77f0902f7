package weblogic.security.service;

/**
 * A security provider could not be loaded, created or asked.
 */
public class ProviderException extends SecurityServiceRuntimeException {

    public ProviderException() {
        super();
    }

    public ProviderException(String s) {
        super(s);
    }

    public ProviderException(String s, Throwable t) {
        super(s, t);
    }

    public ProviderException(Throwable t) {
        super(t);
    }
}
