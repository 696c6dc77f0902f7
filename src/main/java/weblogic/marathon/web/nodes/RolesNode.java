/*
 * Tree node that pairs each security role from the standard web descriptor with its role
 * assignment from the WebLogic descriptor. It shows the pairs in a read-only grid. The constructor
 * builds RoleCMBean pairs and creates any missing descriptor or assignment. It then calls
 * updateXML to write both descriptor arrays back in the same order. setRoles replaces the list,
 * moves this node's listener from the old pairs to the new ones, and reports a "roles" change to
 * the module and to listeners added through addPropertyChangeListener. getSimpleRoles returns only
 * the role half of each pair.
 */
package weblogic.marathon.web.nodes;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import weblogic.management.descriptors.webapp.SecurityRoleMBean;
import weblogic.management.descriptors.webappext.SecurityRoleAssignmentMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.web.model.RoleCMBean;
import weblogic.marathon.web.panels.RolePanel;
import weblogic.servlet.internal.dd.SecurityRoleAssignment;
import weblogic.servlet.internal.dd.TopDescriptor;
import weblogic.servlet.internal.dd.WLWebAppDescriptor;
import weblogic.servlet.internal.dd.WebAppDescriptor;
import weblogic.tools.ui.BeanGrid;

public class RolesNode extends MainAppNode {
    TopDescriptor top;
    BeanGrid grid;
    RoleCMBean[] roles;
    PropertyChangeSupport changeSupport;

    /**
     * One row per grid column: a RoleCMBean property name, a label from fmt, and the same name
     * again.
     */
    private static final String GRID_DATA[][] = {
        {"roleName",
         fmt.getRoleName(),
         "roleName"
         },
        {"description",
         fmt.getDescription(),
         "description"
         },
        {"principalNames",
         fmt.getWebRoleMappingPrincipalNames(),
         "principalNames"
         },

    };


    public RolesNode(TopDescriptor top, MainAppTree tree) {
        super(tree, null, top);
        setAllowsChildren(false);
        changeSupport = new PropertyChangeSupport(this);
        this.top = top;
        // Missing descriptors are created and stored on top, so later code here, updateXML
        // included, can read them from top without null checks.
        WebAppDescriptor standard = top.getStandard();
        if(standard == null)
            top.setStandard(standard = new WebAppDescriptor());

        WLWebAppDescriptor weblogic = top.getWeblogic();
        if(weblogic == null)
            top.setWeblogic(weblogic = new WLWebAppDescriptor());

        List mylist = new ArrayList();
        SecurityRoleMBean sroles[] = standard.getSecurityRoles();
        SecurityRoleAssignmentMBean rroles[] = weblogic.getSecurityRoleAssignments();
        for(int i = 0; sroles != null && i < sroles.length; i++) {
            SecurityRoleAssignmentMBean map = null;
            SecurityRoleMBean r = sroles[i];
            for(int m = 0; rroles != null && m < rroles.length; m++) {
                // Matching is by identity, not equals: an assignment counts only if it refers to
                // this very role object, and the first match wins.
                if(r == rroles[m].getRole()) {
                    map = rroles[m];
                    break;
                }
            }
            // A role with no assignment gets a fresh one pointing back at it, so every pair has
            // both halves; that assignment reaches the WebLogic descriptor only through updateXML.
            if(map == null) {
                map = new SecurityRoleAssignment();
                map.setRole(r);
            }
            mylist.add(new RoleCMBean(r, map));
        }
        roles = new RoleCMBean[mylist.size()];
        mylist.toArray(roles);

        // Writing the pairs back also drops any assignment whose role is not in the standard
        // descriptor, since only paired assignments are written. It also registers this node on
        // each pair.
        updateXML();
    }

    public void addPropertyChangeListener(PropertyChangeListener l) {
        changeSupport.addPropertyChangeListener(l);
    }

    /**
     * Equal when both are the same array, or when both are non-null with the same length and
     * pairwise equal elements; one null and one non-null is unequal. Elements of orig must be
     * non-null.
     */
    private boolean comp(RoleCMBean orig[], RoleCMBean dst[]) {
        if(orig == dst)
            return true;
        if(orig == null || dst == null)
            return false;
        if(orig.length != dst.length)
            return false;
        for(int i = 0; i < orig.length; i++) {
            if(!orig[i].equals(dst[i]))
                return false;
        }
        return true;
    }

    /**
     * Builds the grid once, over the roles array current at that moment, and returns the cached
     * grid on later calls.
     */
    public JComponent getComponent() {
        if(grid != null)
            return grid;
        grid = new BeanGrid(roles, GRID_DATA, new RolePanel());
        grid.setParentInfo(this, "roles");
        grid.setEditable(false);
        return grid;
    }


    public RoleCMBean[] getRoles() { return roles; }

    /**
     * Returns the role half of each pair in order, or an empty array when roles is null; every
     * element of roles must be non-null.
     */
    public SecurityRoleMBean[] getSimpleRoles() {
        if(roles == null)
            return new SecurityRoleMBean[0];
        SecurityRoleMBean retVal[] = new SecurityRoleMBean[roles.length];
        for(int i = 0; i < roles.length; i++)
            retVal[i] = roles[i].getRole();
        return retVal;
    }

    public void propertyChange(PropertyChangeEvent e) {
        super.propertyChange(e);

    }

    public void removePropertyChangeListener(PropertyChangeListener l) {
        changeSupport.removePropertyChangeListener(l);
    }

    /**
     * The new array is stored before the comparison, so an equal array still replaces the field
     * but triggers nothing else. Otherwise updateXML rewrites both descriptors and the event goes
     * first to the module, then to this node's own listeners.
     */
    public void setRoles(RoleCMBean[] _roles) {
        RoleCMBean[] oldroles = roles;
        roles = _roles;
        if(comp(oldroles, _roles))
            return;
        // Removal must come before updateXML, which adds the listener back to every new pair,
        // including pairs present in both arrays.
        for(int i = 0; oldroles != null && i < oldroles.length; i++)
            oldroles[i].removePropertyChangeListener(this);
        updateXML();
        PropertyChangeEvent e = new PropertyChangeEvent(this, "roles", oldroles, _roles);
        module().propertyChange(e);
        changeSupport.firePropertyChange(e);
    }

    public String toString() {
        return fmt.getSecurityRoles();
    }

    /**
     * Rebuilds both descriptor arrays in the same order as roles, so index i of each belongs to
     * the same role. Listeners are added again on every call, so setRoles removes them from the
     * previous roles first.
     */
    private void updateXML() {
        List a1 = new ArrayList();
        List a2 = new ArrayList();
        WebAppDescriptor standard = top.getStandard();
        WLWebAppDescriptor weblogic = top.getWeblogic();

        // A null roles array writes empty arrays to both descriptors.
        for(int i = 0; roles != null && i < roles.length; i++) {
            roles[i].addPropertyChangeListener(this);
            a1.add(roles[i].getRole());
            a2.add(roles[i].getMap());
        }
        SecurityRoleMBean tmp1[] = new SecurityRoleMBean[a1.size()];
        a1.toArray(tmp1);
        standard.setSecurityRoles(tmp1);
        SecurityRoleAssignmentMBean tmp2[] = new SecurityRoleAssignmentMBean[a2.size()];
        a2.toArray(tmp2);
        weblogic.setSecurityRoleAssignments(tmp2);
    }

}
