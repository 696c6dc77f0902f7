package weblogic.management.configuration;

/**
 * An access control list of a security realm: which users and groups hold which permission.
 */
public interface Acl {
  String getName();
  String[] getPermissions();
  RealmIterator getGrantees(String permission);
  boolean grantPermission(Principal grantee, String permission);
  boolean revokePermission(Principal grantee, String permission);
}
