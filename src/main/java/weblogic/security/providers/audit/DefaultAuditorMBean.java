package weblogic.security.providers.audit;

import weblogic.management.security.audit.AuditorMBean;

/** The server's own auditor, which writes audit events to a file. */
public interface DefaultAuditorMBean extends AuditorMBean {
}
