package weblogic.security.spi;

/** Lets a provider write audit events to the realm's auditors. */
public interface AuditorService {
    void providerAuditWriteEvent(SecurityProvider provider, AuditEvent event);
}
