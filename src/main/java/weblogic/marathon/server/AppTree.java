/*
 * Tree of the server's applications read from MBeanHome, each shown as an AppNode with one
 * ComponentNode child per component. init builds the whole tree under a fresh root, then installs
 * that root in the model in a single call. Selecting a node puts that node's panel into the scroll
 * pane sp, so sp must be assigned before selection events arrive.
 */
package weblogic.marathon.server;

import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import weblogic.management.MBeanHome;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.EJBComponentMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.marathon.I18N;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.ComponentTreeNode;

class AppTree extends JTree implements TreeSelectionListener {

    protected static MarathonTextFormatter fmt
      = I18N.getTextFormatter();


    MBeanHome mbh;
    DefaultMutableTreeNode root;
    JScrollPane sp;
    
    private static final String APPLICATION_MBEAN_TYPE = "Application";


    public AppTree(MBeanHome mbh) {
	this.mbh = mbh;
	addTreeSelectionListener(this);
	init();
    }
    
    private void addApp(ApplicationMBean app) {
        // Internal applications are left out of the tree entirely.
        if (app.isInternalApp()) return;
	DefaultTreeModel treeModel = (DefaultTreeModel)getModel();
	String appName = app.getName();
	DefaultMutableTreeNode node = new AppNode(app, appName, this);
	root.add(node);
	ComponentMBean[] components = app.getComponents();
	// A null components array yields an application node with no children; each child label gets
	// an EJB, web or unknown suffix by MBean type.
	for (int i = 0; components != null && i < components.length; i++) {
	    String label = fmt.getUnknownSuffix();
	    if (components[i] instanceof EJBComponentMBean) {
		label = fmt.getEJBSuffix();
	    } else if (components[i] instanceof WebAppComponentMBean) {
		label = fmt.getWebSuffix();
	    }
	    node.add(new ComponentNode(components[i], components[i].getName() + ' ' + label));
	}
    }
    
    private ApplicationMBean[] getApps() {
	// The MBean set is copied into a typed array of the same size, in the set's iteration order.
	Set apps = mbh.getMBeansByType(APPLICATION_MBEAN_TYPE);
	ApplicationMBean[] apps2 = new ApplicationMBean[apps.size()];
	apps.toArray(apps2);
	return apps2;
    }
	
    private void init() {
	root = new DefaultMutableTreeNode(fmt.getApplications());
	ApplicationMBean[] apps = getApps();
	for (int i = 0; i < apps.length; i++) {
	    addApp(apps[i]);
	}
	DefaultTreeModel treeModel = (DefaultTreeModel)getModel();
	treeModel.setRoot(root);
    }
    
    public void valueChanged(TreeSelectionEvent e) {
	TreePath tp = e.getNewLeadSelectionPath();
	Object component = null;
	// A cleared selection, or a node that is not a ComponentTreeNode such as the root, empties the
	// viewport.
	if (tp != null && (component = tp.getLastPathComponent()) != null) {
	    if (component instanceof ComponentTreeNode) {
		JComponent rp = ((ComponentTreeNode)component).getComponent();
		sp.setViewportView(rp);
	    } else {
		sp.setViewportView(null);
	    }
	} else {
	    sp.setViewportView(null);
	}
    }
}
