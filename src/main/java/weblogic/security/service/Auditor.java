package weblogic.security.service;

import weblogic.management.security.ProviderMBean;
import weblogic.security.spi.AuditChannel;
import weblogic.security.spi.AuditEvent;
import weblogic.security.spi.AuditProvider;

/** Security service that hands each audit event to every auditor of the realm. */
public class Auditor implements SecurityService {

    private AuditChannel[] channels;

    public Auditor(String realmName, ProviderMBean[] providers) {
        channels = new AuditChannel[providers.length];
        for (int i = 0; i < providers.length; i++) {
            AuditProvider provider = (AuditProvider) SecurityServiceManager.createSecurityProvider(providers[i], null);
            channels[i] = provider.getAuditChannel();
        }
    }

    public void writeEvent(AuditEvent event) {
        AuditChannel[] c = channels;
        for (int i = 0; c != null && i < c.length; i++) {
            if (c[i] != null) c[i].writeEvent(event);
        }
    }

    public void start() {
    }

    public void suspend() {
    }

    public void shutdown() {
        channels = null;
    }
}
