package weblogic.management.security.authorization;

import weblogic.management.security.ProviderMBean;

/** An authorizer of the realm. */
public interface AuthorizerMBean extends ProviderMBean {
}
