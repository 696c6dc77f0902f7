/*
 * Read-only detail panel for one application component, shown when its tree node is selected,
 * listing the component's name, URI and the path of the application that owns it. The panel is
 * built on the first request, and its fields are refilled from the MBean on every getComponent
 * call.
 */
package weblogic.marathon.server;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import weblogic.management.configuration.ComponentMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.ComponentTreeNode;

// present configuration attributes shared by all components
class ComponentNode extends ComponentTreeNode {
    private static MarathonTextFormatter fmt = I18N.getTextFormatter();
    
    ComponentMBean comp;
    JPanel panel = null;
    JTextField nameField;
    JTextField uriField;
    JTextField pathField;
    
    public ComponentNode(ComponentMBean c, String l) {
	super(l);
	comp = c;
    }
    
    public JComponent getComponent() {
	if (panel == null) makePanel();
	modelToUI();
	return panel;
    }

    private void makePanel() {
	nameField = new JTextField();
	uriField = new JTextField();
	pathField = new JTextField();
	nameField.setEditable(false);
	uriField.setEditable(false);
	pathField.setEditable(false);
	nameField.setRequestFocusEnabled(false);
	uriField.setRequestFocusEnabled(false);
	pathField.setRequestFocusEnabled(false);
	
	// Three rows of three slots each: a label, a text field and a null third entry.
	JComponent[] fields = new JComponent[9];
	int i = 0;
	fields[i++] = new JLabel(fmt.getName());
	fields[i++] = nameField;
	fields[i++] = null;
	fields[i++] = new JLabel(fmt.getURI());
	fields[i++] = uriField;
	fields[i++] = null;
	fields[i++] = new JLabel(fmt.getApplicationPath());
	fields[i++] = pathField;
	fields[i++] = null;
	panel = UIUtils.createKeyValuePanelWithChoosers(fields, false);
    }

    private void modelToUI() {
	nameField.setText(comp.getName());
	uriField.setText(comp.getURI());
	// The path comes from the owning application, because the component is shown with its
	// application's path.
	pathField.setText(comp.getApplication().getPath());
    }
    
}
