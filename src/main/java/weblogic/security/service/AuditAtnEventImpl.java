package weblogic.security.service;

import weblogic.security.spi.AuditAtnEvent;
import weblogic.security.spi.AuditSeverity;

/** Audit event of an authentication, assertion, impersonation or validation. */
public class AuditAtnEventImpl extends AuditEventBase implements AuditAtnEvent {

    private final String username;
    private final AtnEventType atnType;

    public AuditAtnEventImpl(AuditSeverity severity, String username, AtnEventType atnType, Exception failure) {
        super("Event Type = Authentication Audit Event", severity, failure);
        this.username = username;
        this.atnType = atnType;
    }

    public String getUsername() {
        return username;
    }

    public AtnEventType getAtnEventType() {
        return atnType;
    }

    public String toString() {
        return super.toString() + " <" + username + "> <" + atnType + ">";
    }
}
