package weblogic.security.spi;

/** Where an auditor writes events. */
public interface AuditChannel {
    void writeEvent(AuditEvent event);
}
