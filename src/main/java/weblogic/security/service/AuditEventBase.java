package weblogic.security.service;

import weblogic.security.spi.AuditEvent;
import weblogic.security.spi.AuditSeverity;

/** What every audit event of the security service carries. */
abstract class AuditEventBase implements AuditEvent {

    private final String type;
    private final AuditSeverity severity;
    private final Exception failure;

    AuditEventBase(String type, AuditSeverity severity, Exception failure) {
        this.type = type;
        this.severity = severity;
        this.failure = failure;
    }

    public String getEventType() {
        return type;
    }

    public AuditSeverity getSeverity() {
        return severity;
    }

    public Exception getFailureException() {
        return failure;
    }

    public String toString() {
        return "<" + type + "> <" + severity + ">" + (failure == null ? "" : " <" + failure + ">");
    }
}
