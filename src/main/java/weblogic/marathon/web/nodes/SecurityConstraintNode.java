/*
 * Tree node for one security constraint that listens to the constraint and its parts and keeps its
 * label in step with them. The constructor fills in a missing auth constraint and user data
 * constraint and calls SecurityConstraintPanel.fixResources. It then registers on the constraint,
 * both sub-objects and the first web resource collection. getComponent builds the editing panel
 * once. propertyChange calls update when the display name or a resource name changes, since
 * getDisplayString reads both.
 */
package weblogic.marathon.web.nodes;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

import weblogic.management.descriptors.webapp.SecurityConstraintMBean;
import weblogic.management.descriptors.webapp.WebResourceCollectionMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.web.panels.SecurityConstraintPanel;
import weblogic.servlet.internal.dd.AuthConstraintDescriptor;
import weblogic.servlet.internal.dd.SecurityConstraint;
import weblogic.servlet.internal.dd.UserDataConstraint;
import weblogic.servlet.internal.dd.WebResourceDescriptor;

public class SecurityConstraintNode extends MainAppNode implements PropertyChangeListener {
    SecurityConstraintMBean bean;
    SecurityConstraintPanel panel;

    public SecurityConstraintNode(SecurityConstraintMBean _bean, MainAppTree tree) {
        super(tree, null, _bean);
        setAllowsChildren(false);
        bean = _bean;
        addListeners();
        populateChildNodes();
    }


    private void addListeners() {
        if(bean == null)
            return;
        ((SecurityConstraint)bean).addPropertyChangeListener(this);
        AuthConstraintDescriptor auth = (AuthConstraintDescriptor)bean.getAuthConstraint();
        if(auth == null) {
            auth = new AuthConstraintDescriptor();
            bean.setAuthConstraint(auth);
        }
        auth.addPropertyChangeListener(this);
        UserDataConstraint data = (UserDataConstraint)bean.getUserDataConstraint();
        if(data == null) {
            data = new UserDataConstraint();
            bean.setUserDataConstraint(data);
        }
        data.addPropertyChangeListener(this);

        SecurityConstraintPanel.fixResources((SecurityConstraint)bean);

        // listen to the first web resource collection
        WebResourceDescriptor web = (WebResourceDescriptor)
            ((SecurityConstraint)bean).getWebResourceCollection()[0];
        // Element 0 is read directly, so the collection array must hold at least one entry once
        // fixResources has run.
        web.addPropertyChangeListener(this);
    }

    public JComponent getComponent() {
        if(panel == null) {
            // Assumes the grandparent in the tree is a TopDescriptorNode; its roles node feeds the
            // panel.
            TopDescriptorNode root = (TopDescriptorNode)getParent().getParent();
            panel = new SecurityConstraintPanel(root.getRolesNode());
            panel.setEditingBean(bean);
            panel.putClientProperty("weblogic.ui.putinscrollpane",Boolean.TRUE);
            // bean is taken back from the panel, so toString and later calls use the object the
            // panel edits.
            bean = panel.getBean();
        }
        // Called on every request, not only when the panel is first built.
        panel.modelToUI();
        return panel;
    }

    /**
     * Falls back from the trimmed display name to the first collection's trimmed resource name,
     * then to a fixed text. For example, display name "  " trims to empty, and resource " /admin "
     * gives "/admin"; with no collections the result is "Security Constraint".
     */
    public static String getDisplayString(SecurityConstraintMBean b) {
        if(b == null)
            return "<null>";

        String retVal = b.getDisplayName();
        if(retVal != null) {
            retVal = retVal.trim();
            if(retVal.length() == 0)
                retVal = null;
        }

        // check the resource
        if(retVal == null) {
            WebResourceCollectionMBean arr[] = b.getWebResourceCollection();
            if(arr != null && arr.length > 0)
                retVal = arr[0].getResourceName();
        }

        if(retVal != null)
            retVal = retVal.trim();

        if(retVal == null || retVal.length() == 0)
            retVal = "Security Constraint";

        return retVal;
    }

    static void p(String msg) {
        System.err.println("[SecCNode]: " + msg);
    }

    public void populateChildNodes() { }

    public void propertyChange(PropertyChangeEvent e) {
        super.propertyChange(e);
        Object source = e.getSource();
        String property = e.getPropertyName();
        // Display name events count only when they come from the constraint itself. Resource name
        // events count from any web resource collection, though only the first one has this
        // listener.
        if(source == bean && "displayname".equalsIgnoreCase(property)) {
            update();
            return;
        }
        if(source instanceof WebResourceCollectionMBean &&
           property.equalsIgnoreCase("resourceName")) {
            update();
            return;
        }
    }

    public String toString() {
        return getDisplayString(bean);
    }

}
