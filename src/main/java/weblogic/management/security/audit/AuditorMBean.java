package weblogic.management.security.audit;

import weblogic.management.security.ProviderMBean;

/** An auditor of the realm. */
public interface AuditorMBean extends ProviderMBean {
}
