/*
 * Edits the principals assigned to one security role, whose name is fixed when the bean is built.
 * It looks up that role's assignment in the parent model's EJB descriptor through
 * BaseCMBean.findRoleAssignment. setPrincipals creates the assignment when missing and fires
 * PRINCIPALS on the parent model rather than on this bean.
 */
package weblogic.marathon.ejb.model;

import weblogic.management.descriptors.ejb11.SecurityRoleMBean;
import weblogic.management.descriptors.ejb11.SecurityRoleMBeanImpl;
import weblogic.management.descriptors.weblogic.SecurityRoleAssignmentMBean;
import weblogic.marathon.model.BaseCMBean;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.utils.Debug;

/**
 * CM bean for a single security role and the principals assigned to it.
 *
 */
public class SecurityRoleCMBean
    extends BaseCMBean
{
    public static final String PRINCIPALS = "Principals";

    /**
     * The EJBJarCMBean that is our parent.
     */
    private EJBJarCMBean m_model = null;

    /** The current role name */
    private String m_roleName = null;

    public SecurityRoleCMBean(EJBJarCMBean model, String roleName) {
        m_model = model;
        m_roleName = roleName;
    }

    /**
     * NYI
     */
    public void addPrincipal(String principalName) {
        Debug.assertion(false);
    }

    /**
     * Returns null, not an empty array, when the role has no assignment; otherwise a new array
     * holding the same names, so changing the result does not change the descriptor.
     */
    public String[] getPrincipals() {
        String[] principals = null;

        SecurityRoleAssignmentMBean mbean =
            BaseCMBean.findRoleAssignment(m_roleName,
                                                      false,
                                                      m_model.getEJBDescriptor());
        if (mbean != null) {
            principals = new String[mbean.getPrincipalNames().length];
            for (int i=0; i < principals.length; ++i) {
                principals[i] = mbean.getPrincipalNames()[i];
            }
        }
        return principals;
    }

    public String getRoleName() {
        return m_roleName;
    }

    public void setPrincipals(String[] principals) {
        // find the SecurityRoleAssignment with the role name,
        // creating it as needed.

        String[] oldPrincipals = getPrincipals();

        // The old value was read before this lookup, so it is null when the assignment is created
        // here.
        SecurityRoleAssignmentMBean mbean =
            BaseCMBean.findRoleAssignment(m_roleName,
                                                      true,
                                                      m_model.getEJBDescriptor());
        mbean.setPrincipalNames(principals);

        m_model.firePropertyChange(PRINCIPALS, oldPrincipals, principals);
    }

    public void setRoleName(String roleName) {
        Debug.assertion(false, "NYI");
    }

    /**
     * Return this information as a SecurityRoleAssignmentMBean.
     */
    public SecurityRoleAssignmentMBean toSecurityRoleAssignmentMBean() {
        // Passing true means this call can add a new assignment for the role to the WebLogic
        // descriptor as a side effect.
        SecurityRoleAssignmentMBean mbean =
            BaseCMBean.findRoleAssignment(m_roleName,
                                                      true,
                                                      m_model.getEJBDescriptor());
        return mbean;
    }

    /**
     * Return this information as a SecurityRoleMBean.
     */
    public SecurityRoleMBean toSecurityRoleMBean() {
        // Builds a fresh bean carrying only the role name; it is not added to any descriptor.
        SecurityRoleMBean mbean = new SecurityRoleMBeanImpl();
        mbean.setRoleName(m_roleName);
        return mbean;
    }
}
