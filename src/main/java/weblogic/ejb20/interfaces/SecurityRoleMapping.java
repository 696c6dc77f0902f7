package weblogic.ejb20.interfaces;

import java.util.Collection;

/**
 * Security roles and the principals they map to, as the deployment descriptors give them.
 */
public interface SecurityRoleMapping {

    /** The names of the roles. */
    Collection getSecurityRoleNames();

    /** Whether the role is defined for the whole server rather than by this module. */
    boolean isGlobalRole(String roleName);

    /** The names of the principals that the role maps to. */
    Collection getSecurityRolePrincipalNames(String roleName);
}
