package weblogic.security.service;

import weblogic.security.SubjectUtils;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.spi.AuditSeverity;
import weblogic.security.spi.Resource;

/** Audit event of a role deployed to a resource for some principals. */
public class AuditRoleDeployEventImpl extends AuditEventBase {

    private final AuthenticatedSubject subject;
    private final Resource resource;
    private final String role;
    private final String[] principals;

    public AuditRoleDeployEventImpl(AuditSeverity severity, AuthenticatedSubject subject, Resource resource,
                                    String role, String[] principals, Exception failure) {
        super("Event Type = Role Deploy Audit Event", severity, failure);
        this.subject = subject;
        this.resource = resource;
        this.role = role;
        this.principals = principals;
    }

    public String toString() {
        return super.toString() + " <" + SubjectUtils.displaySubject(subject) + "> <" + resource + "> <"
            + role + "> <" + ResourceBase.join(principals) + ">";
    }
}
