package weblogic.security.service;

import java.util.Map;

import weblogic.security.SubjectUtils;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.spi.AuditSeverity;
import weblogic.security.spi.Resource;

/** Audit event of a role mapping: the roles a subject got on a resource. */
public class AuditRoleEventImpl extends AuditEventBase {

    private final AuthenticatedSubject subject;
    private final Resource resource;
    private final Map roles;

    public AuditRoleEventImpl(AuditSeverity severity, AuthenticatedSubject subject, Resource resource,
                              ContextHandler handler, Map roles, Exception failure) {
        super("Event Type = Role Audit Event", severity, failure);
        this.subject = subject;
        this.resource = resource;
        this.roles = roles;
    }

    public String toString() {
        return super.toString() + " <" + SubjectUtils.displaySubject(subject) + "> <" + resource + "> <"
            + (roles == null ? "" : roles.keySet().toString()) + ">";
    }
}
