package weblogic.security.spi;

/** An authorizer could not remove a policy. */
public class ResourceRemovalException extends Exception {
    public ResourceRemovalException(String msg) {
        super(msg);
    }
}
