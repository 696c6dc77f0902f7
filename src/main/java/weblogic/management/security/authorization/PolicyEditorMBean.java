package weblogic.management.security.authorization;

/** An authorizer whose policies (entitlement expressions per resource) can be read and changed. */
public interface PolicyEditorMBean extends AuthorizerMBean {
}
