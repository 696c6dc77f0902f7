package weblogic.security.internal;

import weblogic.security.service.Auditor;
import weblogic.security.spi.AuditEvent;
import weblogic.security.spi.AuditorService;
import weblogic.security.spi.SecurityProvider;

/** Lets providers write audit events to their realm's Auditor. */
public class AuditorServiceImpl implements AuditorService {

    private final Auditor auditor;

    public AuditorServiceImpl(Auditor auditor) {
        this.auditor = auditor;
    }

    public void providerAuditWriteEvent(SecurityProvider provider, AuditEvent event) {
        auditor.writeEvent(event);
    }
}
