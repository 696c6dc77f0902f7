/*
 * Adds a leaf tree node for one principal map entry, labelled by its trimmed resource username.
 * getComponent builds the editing panel on first use, keeps it, and binds it to this node's bean
 * each time.
 */
package weblogic.marathon.jca;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

import weblogic.management.descriptors.connector.SecurityPrincipalMapEntryMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;

public class PrincipalNode extends MainAppNode implements PropertyChangeListener {

	SecurityPrincipalMapEntryMBean bean;
	PrincipalMapPanel panel;
	private boolean sendChanges = true;

	public PrincipalNode(MainAppTree tree, SecurityPrincipalMapEntryMBean bean) {
		super(tree, null, bean);
		this.bean = bean;
		setAllowsChildren(false);
		addListener(bean);
	}

	public JComponent getComponent() {
		if (panel == null) {
			panel = makePanel();
		}
		panel.setEditingBean(bean);
		panel.modelToUI();
		return panel;
	}

	static PrincipalMapPanel makePanel() {
		return new PrincipalMapPanel();
	}


	public void propertyChange(PropertyChangeEvent pce) {
		// sendChanges is never cleared in this class, so every event is handled.
		if (!sendChanges) return;
		super.propertyChange(pce);
		String name = pce.getPropertyName();
		// toString depends on resourceUsername, so a change to it triggers update().
		if ("resourceUsername".equalsIgnoreCase(name)) {
			update();
		}
	}

	public String toString() {
		String foo = "<null>";
		if (bean != null) {
			foo = bean.getResourceUsername();
			// A null bean or a blank username gives "<null>"; " bob " becomes "bob".
			if (foo == null || (foo = foo.trim()).length() == 0) {
				foo = "<null>";
			}
		}
		return foo;
	}
}
