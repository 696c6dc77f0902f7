package weblogic.security.spi;

/** A provider of role mapping. */
public interface RoleProvider extends SecurityProvider {
    RoleMapper getRoleMapper();
}
