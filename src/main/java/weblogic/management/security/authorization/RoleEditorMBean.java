package weblogic.management.security.authorization;

/** A role mapper that can create, change and remove roles. */
public interface RoleEditorMBean extends RoleReaderMBean {
}
