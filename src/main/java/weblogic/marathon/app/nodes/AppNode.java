package weblogic.marathon.app.nodes;

import java.awt.Image;
import java.awt.Toolkit;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import weblogic.j2ee.dd.WeblogicDeploymentDescriptor;
import weblogic.management.descriptors.ApplicationDescriptorMBean;
import weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean;
import weblogic.management.descriptors.application.SecurityRoleMBean;
import weblogic.management.descriptors.application.weblogic.WeblogicApplicationMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.model.EarCMBean;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.marathon.model.ModuleNode;
import weblogic.tools.ui.ComponentTreeNode;

/**
 * A Node in the Application tree. At this level, we own the 
 * DDs storing the deployment settings. One can go directly
 * to these DDs from a PropertyChangeEvent by looking at
 * the parent, but its easier just to code your own listeners
 * and thus avoid switch( tree-level ) logic.
 *
 */
public class AppNode extends MainAppNode
	implements PropertyChangeListener, ModuleNode {

	private AppPanel							panel;

	private ApplicationDescriptorMBean					bean;
	private J2EEApplicationDescriptorMBean		std_dd;
	private WeblogicApplicationMBean				wl_dd;

	private static ImageIcon							m_icon = null;

	private EarCMBean					module;

	private boolean								sendChanges = true;


	static
	{
		try {
		final	URL					u = AppNode.class.getResource (
															"/weblogic/marathon/resources/images/ear-small.gif");
		final	Image						i = Toolkit.getDefaultToolkit().getImage (u);
				m_icon = new ImageIcon (i);
		} 
		// the icon stays null if it cannot be loaded
		catch ( NullPointerException ne ) {
		}
	}


/**
 * AppNode constructor.
 * @param tree weblogic.marathon.MainAppTree
 * @param module weblogic.marathon.model.EarCMBean
 * @param mb weblogic.management.descriptors.ApplicationDescriptorMBean
 */
public AppNode(MainAppTree tree, EarCMBean module, ApplicationDescriptorMBean mb) {
	super(tree, null, mb);
	this.module = module;
	this.panel = new AppPanel(module, this);

	bean = mb;
	std_dd = bean.getJ2EEApplicationDescriptor();
	wl_dd = bean.getWeblogicApplicationDescriptor();
	// A missing WebLogic descriptor is replaced by a new one, so wl_dd is never null afterwards.
	// Its event is ignored because sendChanges is false.
	if (wl_dd == null) {
		wl_dd = new WeblogicDeploymentDescriptor();
		try {
			sendChanges = false;
			bean.setWeblogicApplicationDescriptor(wl_dd);
		} finally {
			sendChanges = true;
		}
	}

	// Listening to std_dd and to each role lets display-name and role changes reach
	// propertyChange.
	addListener(std_dd);

	// initialize the security roles array in case it is null

	SecurityRoleMBean[] entries = std_dd.getSecurityRoles();
	// A null roles array is stored as empty so later code can iterate it without null checks.
	if (entries == null) {
		entries = new SecurityRoleMBean[0];
		try {
			sendChanges = false;
			std_dd.setSecurityRoles(entries);
		} finally {
			sendChanges = true;
		}
	}

	// add listener for each elt
	for (int i = 0; i < entries.length; i++) {
		addListener(entries[i]);
	}

	this.populateChildNodes();

	super.setIcon(m_icon);
}
/**
 * Release resources associated with this node and its descendants.
 */
public void cleanup() {
	// The superclass cleans up first, then the children. Each child must be a ComponentTreeNode or
	// the cast throws.
	super.cleanup();

	// clean up the children:
	Enumeration children = children();
	while (children.hasMoreElements()) {
		ComponentTreeNode cn = (ComponentTreeNode) children.nextElement();
		cn.cleanup();
	}

	// After this, getComponent would fail because panel is null.
	module = null;
	panel =  null;
}
public JComponent getComponent() {
	panel.setEditingBean(std_dd);
	return panel;
}
    public ModuleCMBean getModule() {
        return module;
    }
    static void logMessage(String s) {
	System.err.println("[AppNode]: " + s);
}
/**
 * Populate the child node list.
 */
private void pop()  throws Exception{

	//  WEBLOGIC SPECIFIC DESCRIPTORS:
	WLAppNode wlNode = new WLAppNode(getTree(), wl_dd);
	add(wlNode);
}
/**
 * Populate the child node list.
 */
public void populateChildNodes() {
	try {
		// Checked exceptions from pop are rethrown as RuntimeException carrying only their text.
		// Runtime exceptions pass through unchanged.
		pop();
	} catch (RuntimeException e) {
		throw e;
	} catch (Exception e) {
		e.printStackTrace();
		throw new RuntimeException("nested: " + e.toString());
	}
}
public void propertyChange(PropertyChangeEvent evt) {
	String propertyName = evt.getPropertyName();

	if (!sendChanges)
		return;

	// The superclass sees every event that passes the sendChanges check, before the name checks
	// below. A change of the descriptor is an edit of the module, which save writes out.
	module.propertyChange(evt);
	super.propertyChange(evt);
	if ("displayName".equalsIgnoreCase(propertyName)) {
		update();
	} else if ("securityRoles".equalsIgnoreCase(propertyName)) {
		SecurityRoleMBean[] entries = std_dd.getSecurityRoles();
		if (entries == null) {
			entries = new SecurityRoleMBean[0];
			try {
				sendChanges = false;
				std_dd.setSecurityRoles(entries);
			} finally {
				sendChanges = true;
			}
		}
		// The grid is reset to the current roles, and each role gets a listener so later edits are
		// reported.
		panel.roleGrid.setBeans(entries);
		for (int i = 0; i < entries.length; i++) {
			addListener(entries[i]);
		}
		return;
	}
}
/**
 * Set the icon used to represent this node. Pass null to use the
 * default application icon.
 */
public void setIcon(ImageIcon i)
{
	if ( i == null )
	{
		// A null restores the class icon, which itself stays null if loading failed.
		i = m_icon;
	}
	super.setIcon (i);
}
public String toString() {
	// Fallback order: the trimmed display name if non-blank, then the module name, then
	// "Application". A display name of "  " falls through.
	String appname=std_dd.getDisplayName();
	if (appname != null) {
		appname = appname.trim();
		if (appname.length() != 0) {
			return appname;
		} 
	}
	if (module != null) {
		return module.getName();
	} else {
		return "Application";
	}
}
}
