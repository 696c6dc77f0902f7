package weblogic.management.security.authorization;

import weblogic.management.security.ProviderMBean;

/** The adjudicator of the realm. */
public interface AdjudicatorMBean extends ProviderMBean {
}
