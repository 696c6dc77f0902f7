package weblogic.security.spi;

/** An identity asserter that first hands the client a challenge token. */
public interface ChallengeIdentityAsserter extends IdentityAsserter {
    Object getChallengeToken(String type) throws IdentityAssertionException;
}
