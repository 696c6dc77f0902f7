package weblogic.security.spi;

/** An identity asserter refused a token. */
public class IdentityAssertionException extends Exception {
    public IdentityAssertionException(String msg) {
        super(msg);
    }
}
