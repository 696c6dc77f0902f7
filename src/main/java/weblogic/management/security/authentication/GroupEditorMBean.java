package weblogic.management.security.authentication;

/** An authentication provider that can create and remove groups and change their members. */
public interface GroupEditorMBean extends GroupReaderMBean {
}
