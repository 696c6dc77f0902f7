package weblogic.security.providers.authorization;

import weblogic.management.security.authorization.PolicyEditorMBean;

/** The realm's own authorizer: a policy (an entitlement expression) per resource. */
public interface DefaultAuthorizerMBean extends PolicyEditorMBean {
}
