package weblogic.security.service;

/**
 * Deploying a policy for a resource to the realm's authorizers failed.
 */
public class ResourceCreationException extends SecurityServiceException {

    public ResourceCreationException() {
        super();
    }

    public ResourceCreationException(String s) {
        super(s);
    }

    public ResourceCreationException(String s, Throwable t) {
        super(s, t);
    }

    public ResourceCreationException(Throwable t) {
        super(t);
    }
}
