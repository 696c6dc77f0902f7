/*
 * Manages the security roles an EJB jar declares in the ejb-jar assembly descriptor, together with
 * the matching role-to-principal assignments in the WebLogic descriptor. Both are reached through
 * the parent EJBJarCMBean's EJB descriptor. setRoles replaces the whole role list and then keeps
 * only the assignments whose role still exists. setPrincipals declares the role first if needed,
 * so a later setRoles keeps that assignment. Each setter fires ROLES_MODIFIED or
 * PRINCIPALS_MODIFIED with a null old value. cleanup nulls m_model, and getRoles is the only
 * method that checks it for null, so the other lookups must not run after cleanup.
 */
package weblogic.marathon.ejb.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import weblogic.management.descriptors.ejb11.AssemblyDescriptorMBean;
import weblogic.management.descriptors.ejb11.AssemblyDescriptorMBeanImpl;
import weblogic.management.descriptors.ejb11.EJBJarMBean;
import weblogic.management.descriptors.ejb11.SecurityRoleMBean;
import weblogic.management.descriptors.ejb11.SecurityRoleMBeanImpl;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.management.descriptors.weblogic.SecurityRoleAssignmentMBean;
import weblogic.management.descriptors.weblogic.SecurityRoleAssignmentMBeanImpl;
import weblogic.management.descriptors.weblogic.WeblogicEJBJarMBean;
import weblogic.marathon.model.BaseCMBean;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.utils.Debug;

/**
 * CM bean for security-roles and role assignments.
 *
 */
public class SecurityCMBean
    extends BaseCMBean
{
    /**
     * Property names fired by setRoles and setPrincipals respectively.
     */
    public static final String ROLES_MODIFIED = "RolesModified";
    public static final String PRINCIPALS_MODIFIED = "PrincipalsModified";

    private String m_envName = null;

    /**
     * The EJBJarCMBean that is our parent.
     */
    private EJBJarCMBean m_model = null;

    /**
     * Every descriptor lookup below goes through this model's getEJBDescriptor().
     */
    public SecurityCMBean(EJBJarCMBean model) {
        m_model = model;
    }

    /**
     * Stops listening to the model and drops the reference to it.
     */
    public void cleanup() {
        super.cleanup();

        // The listener is removed while m_model still refers to the model, which is why this comes
        // before it is nulled.
        removePropertyChangeListener(m_model);
        m_model = null;
    }

    /**
     * Returns the principal names of the first WebLogic assignment whose role name equals
     * roleName, or a zero-length array when none matches. The assignment's role name is the
     * receiver of equals, so a null roleName simply never matches.
     */
    public String[] findPrincipals(String roleName, boolean create) {
        String[] principals = new String[0];
        SecurityRoleAssignmentMBean[] secRoleAssignmentList = 
            this.m_model.getEJBDescriptor().getWeblogicEJBJarMBean().
            getSecurityRoleAssignments();
        for (int i=0; i < secRoleAssignmentList.length; ++i) {
            if (secRoleAssignmentList[i].getRoleName().equals(roleName)) {
                principals = secRoleAssignmentList[i].getPrincipalNames();
                break;
            }
        }
        if ( (principals == null) && (create) ) {
            Debug.assertion(false); //NYI
        }
        return principals;
    }

    /**
     * Find the SecurityRoleMBean with the given name.  If not found, it is
     * created when create is true, else null is returned.
     */
    public SecurityRoleMBean findSecurityRole(String roleName,
                                              boolean create) {
        SecurityRoleMBean role = null;

        // This is null when the jar declares no assembly descriptor; the search is then skipped
        // and role stays null.
        AssemblyDescriptorMBean assemblyBean =
            m_model.getEJBDescriptor().getEJBJarMBean().getAssemblyDescriptor();
        if (assemblyBean != null) {
            SecurityRoleMBean[] securityRoles = assemblyBean.getSecurityRoles();

            for (int i = 0; i < securityRoles.length; i++) {
                // roleName is the receiver here, so it must be non-null.
                if ( roleName.equals(securityRoles[i].getRoleName()) ) {
                    role = securityRoles[i];
                    break;
                }
            }
        }
        // A created role is added to assemblyBean, so with create true the assembly descriptor
        // must already exist; setPrincipals makes sure of this before calling.
        if ( (role == null) && (create) ) {
            role = new SecurityRoleMBeanImpl();
            role.setRoleName(roleName);
            assemblyBean.addSecurityRole(role);
        }
        return role;
    }

    /**
     * Find the SecurityRoleAssignmentMBean associated with the named role.
     * If it doesn't exist, and parameter is true, it will be created.
     * If it exists, it's returned.
     * If it doesn't exist and the create parameter is false, null is returned.
     */
    public SecurityRoleAssignmentMBean findSecurityRoleAssignment(
                                      String roleName,
                                      boolean create) {
        SecurityRoleAssignmentMBean role = null;

        WeblogicEJBJarMBean wlBean =
            m_model.getEJBDescriptor().getWeblogicEJBJarMBean();

        SecurityRoleAssignmentMBean[] roles =
            wlBean.getSecurityRoleAssignments();
        // First match wins. A created assignment is appended to the WebLogic list, so a second
        // call with create true for the same name finds and returns that bean.
        for (int i = 0; i < roles.length; i++) {
            if ( roles[i].getRoleName().equals(roleName) ) {
                role = roles[i];
                break;
            }
        }
        if ( (role == null) && (create) ) {
            role = new SecurityRoleAssignmentMBeanImpl();
            role.setRoleName(roleName);
            wlBean.addSecurityRoleAssignment(role);
        }
        return role;
    }

    /**
     * Return a list of the security-role names defined in the ejb-jar.xml
     * of the EJBJar associated with this CM bean.
     *
     * Will never return null, so callers do not have to check for null.
     */
    public String[] getRoles() {
        String[] roles = new String[0];

        // Each link of the chain is checked, so this returns a zero-length array after cleanup, or
        // before a descriptor or assembly descriptor exists.
        if (m_model != null) {
            EJBDescriptorMBean ejbDesc = m_model.getEJBDescriptor();
            if (ejbDesc != null) {
                AssemblyDescriptorMBean assemblyBean =
                    ejbDesc.getEJBJarMBean().getAssemblyDescriptor();

                if (assemblyBean != null)  {
                    SecurityRoleMBean[] securityRoles =
                    assemblyBean.getSecurityRoles();

                    // Names are copied in descriptor order, e.g. roles admin and user give
                    // {"admin", "user"}.
                    roles = new String[securityRoles.length];
                    for (int i = 0; i < roles.length; i++) {
                        roles[i] = securityRoles[i].getRoleName();
                    }
                }
            }
        }
        return roles;
    }

    public void onDelete() {
        // nothing to do here
    }

    private void logMessage(String msg) {
        System.out.println("[SecurityCMBean] " + msg);
    }

    public void setPrincipals(String roleName, String[] principals) {
        EJBJarMBean ejbJar = m_model.getEJBDescriptor().getEJBJarMBean();
        // The assembly descriptor must exist before findSecurityRole can add a role to it.
        if (ejbJar.getAssemblyDescriptor() == null) {
                ejbJar.setAssemblyDescriptor(new AssemblyDescriptorMBeanImpl());
        }
        // Declaring the role in ejb-jar.xml protects this assignment, because setRoles discards
        // assignments whose role is not declared.
        findSecurityRole(roleName, true);
        SecurityRoleAssignmentMBean assignment =
            findSecurityRoleAssignment(roleName, true);

        // principals replaces the assignment's list wholesale; it is not merged with existing
        // names.
        assignment.setPrincipalNames(principals);
        firePropertyChange(PRINCIPALS_MODIFIED, null, principals);
    }

    public void setRoles(String[] roles) {
        // update the ejb-jar.xml
        EJBJarMBean ejbJar = m_model.getEJBDescriptor().getEJBJarMBean();

        AssemblyDescriptorMBean assemblyBean = ejbJar.getAssemblyDescriptor();
        if (assemblyBean == null) {
            assemblyBean =
                new AssemblyDescriptorMBeanImpl();
            ejbJar.setAssemblyDescriptor(assemblyBean);
        }
        // Clearing first makes the role list exactly roles, in order; a name repeated in roles
        // becomes a repeated entry.
        assemblyBean.setSecurityRoles(null);
        for (int i = 0; i < roles.length; i++) {
            SecurityRoleMBean sr = new SecurityRoleMBeanImpl();
            sr.setRoleName(roles[i]);
            assemblyBean.addSecurityRole(sr);
        }

        // remove the role-assignments we no longer have defined in the ejb-jar.xml
        WeblogicEJBJarMBean weblogicEJBJar =
            m_model.getEJBDescriptor().getWeblogicEJBJarMBean();
        // This pass must follow the rewrite above, since findSecurityRole reads the new role list.
        // For example, old roles admin and user with assignments for admin and guest, then
        // setRoles({"admin"}), leave role admin and only the admin assignment.
        SecurityRoleAssignmentMBean[] sras = 
            weblogicEJBJar.getSecurityRoleAssignments();
        List list = new ArrayList();
        for (int i=0; i < sras.length; ++i) {
            SecurityRoleMBean role =
                findSecurityRole(sras[i].getRoleName(), false);
            if (role != null) {
                list.add(sras[i]);
            }
        }
        // The kept assignments are copied into a typed array in their original order and written
        // back as the complete list.
        SecurityRoleAssignmentMBean[] roleList =
            new SecurityRoleAssignmentMBean[list.size()];
        Iterator iter = list.iterator();
        int i = 0;
        while (iter.hasNext()) {
            roleList[i++] = (SecurityRoleAssignmentMBean)iter.next();
        }
        weblogicEJBJar.setSecurityRoleAssignments(roleList);

        firePropertyChange(ROLES_MODIFIED, null, roles);
    }
}
