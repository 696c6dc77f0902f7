package weblogic.security.service;

/**
 * Removing a resource's policy from the realm's authorizers failed.
 */
public class ResourceRemovalException extends SecurityServiceException {

    public ResourceRemovalException() {
        super();
    }

    public ResourceRemovalException(String s) {
        super(s);
    }

    public ResourceRemovalException(String s, Throwable t) {
        super(s, t);
    }

    public ResourceRemovalException(Throwable t) {
        super(t);
    }
}
