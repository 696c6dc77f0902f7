package weblogic.management.security.authentication;

/** An authentication provider that can create, change and remove its users. */
public interface UserEditorMBean extends UserReaderMBean {
}
