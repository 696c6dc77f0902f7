package weblogic.marathon.web.model;

import weblogic.management.descriptors.webapp.SecurityRoleMBean;
import weblogic.management.descriptors.webappext.SecurityRoleAssignmentMBean;
import weblogic.servlet.internal.dd.SecurityRoleAssignment;
import weblogic.servlet.internal.dd.SecurityRoleDescriptor;

/**
 * The Security Role CMBean
 */

public class RoleCMBean extends BaseWebCMBean {

    // The role assignment holding the principal names
    SecurityRoleAssignmentMBean roleMap;

    // The Role
    SecurityRoleMBean role;


    /**
     * Default Constructor.
     */
    public RoleCMBean() {
        // A fresh role and assignment are created, and the assignment is pointed at this role.
        role = new SecurityRoleDescriptor();
        roleMap = new SecurityRoleAssignment();
        roleMap.setRole(role);
    }


    /**
     * Role Constructor.
     * @param role WebLogic Security Role bean
     * @param roleMap WebLogic Security Role Assignment bean
     */
    public RoleCMBean(SecurityRoleMBean role, SecurityRoleAssignmentMBean roleMap) {
        // Stored as given without linking; roleMap should be the assignment for this role. Nulls
        // fail on first use.
        this.role = role;
        this.roleMap = roleMap;
    }


    /**
     * Returns the description of this security role.
     * @return Description of this security role
     */
    public String getDescription() {
        return role.getDescription();
    }


    /**
     * Return the security role assignment.
     * @return the security role assignment
     */
    public SecurityRoleAssignmentMBean getMap() {
        return roleMap;
    }


    /**
     * Returns the list of principal names (users, groups, ...)
     * associated with this role.
     * @return list of principal names (users, groups, ...) associated with this role
     */
    public String[] getPrincipalNames() {
        // Principal names come from the assignment bean, not from the role.
        return roleMap.getPrincipalNames();
    }


    /**
     * Returns the security role.
     * @return the security role
     */
    public SecurityRoleMBean getRole() {
        return role;
    }


    /**
     * Returns the name of this security role.
     * @return name of this security role
     */
    public String getRoleName() {
        return role.getRoleName();
    }


    /**
     * <I>Callback</I>.
     * Invoked when this Role CMBean is deleted from the list of roles
     */
    public void onDelete() {
        // Only logs to standard error; no bean state changes.
        logMessage("onDelete()");
    }


    /**
     * Logs a message.
     * @param message The message
     */
    private static void logMessage(String message) {
        System.err.println("[RoleCMBean]: " + message);
    }


    /**
     * Sets the description of this security role.
     * @param description New description of this security role
     */
    public void setDescription(String description) {
        String old = getDescription();
        role.setDescription(description);
        checkChange("description", old, description);
    }


    /**
     * Sets the list of principal names (users, groups, ...) associated with this role.
     * @param names New list of principal names (users, groups, ...) associated with this role
     */
    public void setPrincipalNames(String[] names) {
        // The old array may be null, which comp handles. A null element inside it makes comp throw
        // NullPointerException.
        String[] old = getPrincipalNames();
        roleMap.setPrincipalNames(names);
        checkChange("principalNames", old, names);
    }


    /**
     * Sets the name of this security role.
     * @param roleName New name of this security role
     */
    public void setRoleName(String roleName) {
        String old = getRoleName();
        role.setRoleName(roleName);
        // Fires only when the name really changes; the same name set again produces no event.
        checkChange("roleName", old, roleName);
    }


    /**
     * Returns the name of this security role.
     * @return name of this security role
     */
    public String toString() {
        // The display text is the role name as held by the role bean.
        return getRoleName();
    }
}
