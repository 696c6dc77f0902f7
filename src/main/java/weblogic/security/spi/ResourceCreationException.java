package weblogic.security.spi;

/** An authorizer could not store a policy. */
public class ResourceCreationException extends Exception {
    public ResourceCreationException(String msg) {
        super(msg);
    }
}
