package weblogic.security.spi;

/** An event that the security framework hands to the realm's auditors. */
public interface AuditEvent {
    String getEventType();

    AuditSeverity getSeverity();

    Exception getFailureException();
}
