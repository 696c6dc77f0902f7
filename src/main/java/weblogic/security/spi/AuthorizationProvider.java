package weblogic.security.spi;

/** A provider of access decisions. */
public interface AuthorizationProvider extends SecurityProvider {
    AccessDecision getAccessDecision();
}
