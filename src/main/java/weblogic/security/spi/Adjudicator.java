package weblogic.security.spi;

import weblogic.management.security.authorization.AuthorizerMBean;

/** Turns the answers of all the realm's authorizers into one decision. */
public interface Adjudicator {
    void initialize(AuthorizerMBean[] authorizers);

    boolean adjudicate(Result[] results, Resource resource, weblogic.security.service.ContextHandler handler);
}
