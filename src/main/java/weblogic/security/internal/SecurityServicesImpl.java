package weblogic.security.internal;

import weblogic.security.spi.AuditEvent;
import weblogic.security.spi.AuditorService;
import weblogic.security.spi.SecurityProvider;
import weblogic.security.spi.SecurityServices;

/**
 * The services that a realm gives its providers. A realm without auditors gives an auditor
 * service that drops the events.
 */
public class SecurityServicesImpl implements SecurityServices {

    private static final AuditorService NO_AUDITOR = new AuditorService() {
        public void providerAuditWriteEvent(SecurityProvider provider, AuditEvent event) {
        }
    };

    private final AuditorService auditorService;
    private final String realmName;

    public SecurityServicesImpl(AuditorService auditorService, String realmName) {
        this.auditorService = auditorService == null ? NO_AUDITOR : auditorService;
        this.realmName = realmName;
    }

    public AuditorService getAuditorService() {
        return auditorService;
    }
}
