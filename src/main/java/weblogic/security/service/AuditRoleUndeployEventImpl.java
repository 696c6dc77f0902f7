package weblogic.security.service;

import weblogic.security.SubjectUtils;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.spi.AuditSeverity;
import weblogic.security.spi.Resource;

/** Audit event of a role removed from a resource. */
public class AuditRoleUndeployEventImpl extends AuditEventBase {

    private final AuthenticatedSubject subject;
    private final Resource resource;
    private final String role;

    public AuditRoleUndeployEventImpl(AuditSeverity severity, AuthenticatedSubject subject, Resource resource,
                                      String role, Exception failure) {
        super("Event Type = Role Undeploy Audit Event", severity, failure);
        this.subject = subject;
        this.resource = resource;
        this.role = role;
    }

    public String toString() {
        return super.toString() + " <" + SubjectUtils.displaySubject(subject) + "> <" + resource + "> <" + role + ">";
    }
}
