/*
 * Tree node for one application that shows its name, path and from-apps-dir flag in a read-only
 * panel and offers a button to deploy or undeploy it. The deployed flag starts as whether every
 * component is activated on every one of its targets. A button click asks the enclosing
 * ServerAppPanel to change the state and keeps whatever that call returns. The flag drives both
 * the button text and the node label from toString, so after each change the node tells the tree
 * model to repaint it. The panel is built once in the constructor and refilled from the MBean each
 * time getComponent is called.
 */
package weblogic.marathon.server;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.tree.DefaultTreeModel;

import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.ComponentTreeNode;

/**
 * Select which applications are deployed. <p>
 *
 * <pre>						 appName
 *             _____________________
 *            |                     |
 *  appPath   |_____________________|
 *            _____________________
 *            |                     |
 *  fromDir   |_____________________|
 *            
 *      [           ] deployed
 * </pre>
 * <p>
 * The "deployed" pushbutton is a toggle to flip between "is deployed" and "is
 * NOT deployed".
 */
class AppNode extends ComponentTreeNode implements ActionListener {
    private static MarathonTextFormatter fmt = I18N.getTextFormatter();

    ApplicationMBean app;
    /**
     * Built in makeComponent and reused, so every selection of this node returns the same panel
     * and fields.
     */
    JPanel component; // have to cache this...
    JButton deployedB;
    JTextField nameField;
    JTextField pathField;
    JTextField fromAppDirField;
    String label;
    boolean deployed;
    AppTree tree;
    ServerAppPanel sap;
    
    public AppNode(ApplicationMBean a, String l, AppTree t) {
	super(l);
	app = a;
	label = l;
	tree = t;
	deployed = allTargetsAreActivated(a);
	makeComponent();
    }

    public void actionPerformed(ActionEvent e) {
	Object src = e.getSource();
	if (src == deployedB) {
	    // The new flag is the value callSetDeployed returns rather than the plain negation, so the
	    // node reflects the state the panel reports.
	    deployed = getSAP().callSetDeployed(app, !deployed);
	    updateButton();
	    // nodeChanged makes the tree re-render this node, whose label comes from toString and
	    // changes with the flag.
	    treeModel().nodeChanged(this);
	    return;
	}
    }
    
    // return true iff all targets are activated
    private boolean allTargetsAreActivated(ApplicationMBean a) {
	ComponentMBean[] components = a.getComponents();
	// An application with no components, or with components that have no targets, counts as
	// deployed, because the loops then fall through to true.
	for (int i = 0; i < components.length; i++) {
	    TargetMBean[] targets = components[i].getTargets();
	    for (int j = 0; j < targets.length; j++) {
		if (!(components[i].activated(targets[j]))) {
		    return false;
		}
	    }
	}
	return true;
    }
    
    public JComponent getComponent() {
	// Rebuilds only if the panel is missing; modelToUI runs on every call so the fields track the
	// current MBean values.
	if (component == null) makeComponent();
	modelToUI();
	return component;
    }
    
    // get a handle to the parent ServerAppPanel
    private ServerAppPanel getSAP() {
	// Walks up the Swing parent chain from the tree until it reaches a ServerAppPanel, and caches
	// it for later clicks.
	if (sap == null) {
	    Component p = tree;
	    while (!(p instanceof ServerAppPanel)) {
		p = p.getParent();
	    }
	    sap = (ServerAppPanel)p;
	}
	return sap;
    }
    
    private JComponent makeButtonPane() {
	JPanel buttonP = new JPanel(new GridBagLayout());
	
	GridBagConstraints gbc = new GridBagConstraints();
	gbc.insets = new Insets(5,0,0,0);
	gbc.anchor = GridBagConstraints.WEST;
	gbc.fill = GridBagConstraints.NONE;
	gbc.weightx = 1.0;
	
	buttonP.add(deployedB, gbc);
	return buttonP;
    }
    
    private void makeComponent() {
	nameField = new JTextField();
	pathField = new JTextField();
	fromAppDirField = new JTextField();
	nameField.setRequestFocusEnabled(false);
	pathField.setRequestFocusEnabled(false);
	fromAppDirField.setRequestFocusEnabled(false);
	nameField.setEditable(false);
	pathField.setEditable(false);
	fromAppDirField.setEditable(false);
	deployedB = new JButton("");
	deployedB.addActionListener(this);
	// Four rows of three slots each: a label, the value component and a null third entry, as
	// passed to createKeyValuePanelWithChoosers; the last row pairs an empty label with the button
	// pane.
	JComponent[] fields = new JComponent[12];
	int i = 0;
	fields[i++] = new JLabel(fmt.getApplicationName());
	fields[i++] = nameField;
	fields[i++] = null;
	fields[i++] = new JLabel(fmt.getApplicationPath());
	fields[i++] = pathField;
	fields[i++] = null;
	fields[i++] = new JLabel(fmt.getFromAppsDir());
	fields[i++] = fromAppDirField;
	fields[i++] = null;
	fields[i++] = new JLabel("");
	fields[i++] = makeButtonPane();
	fields[i++] = null;
	component = UIUtils.createKeyValuePanelWithChoosers(fields, false);
    }
    
    public void modelToUI() {
	nameField.setText(app.getName());
	pathField.setText(app.getPath());
	fromAppDirField.setText(String.valueOf(app.isLoadedFromAppDir()));
	updateButton();
    }
    
    static void p(String s) {
	System.err.println("[AppNode]: " + s);
    }
    
    public String toString() {
	String t = label + " ";
	// The tree shows this string as the node label, so the suffix shows the deployed state next to
	// the application name.
	if (deployed) {
	    t += fmt.getDeployedSuffix();
	} else {
	    t += fmt.getNotDeployedSuffix();
	}
	return t;
    }
    
    DefaultTreeModel treeModel() {
	return (DefaultTreeModel)tree.getModel();
    }
    
    private void updateButton() {
	if (deployed) {
	    deployedB.setText(fmt.getUndeployTitle());
	} else {
	    deployedB.setText(fmt.getDeployTitle());
	}
    }
}
