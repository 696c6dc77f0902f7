/*
 * Shows a resource adapter bean's security permissions as a read-only grid and keeps this node
 * listening to each permission element. The constructor runs init before addListeners because
 * addListeners may call the grid. The sendChanges flag is shared with propertyChange so that the
 * node's own write of an empty array is not handled as an edit.
 */
package weblogic.marathon.jca;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

import weblogic.connector.descriptor.SecurityPermissionMBeanImpl;
import weblogic.management.descriptors.connector.RAMBean;
import weblogic.management.descriptors.connector.SecurityPermissionMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.tools.ui.BeanGrid;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;

public class PermissionsNode extends MainAppNode implements PropertyChangeListener
{

	RAMBean bean;
	BeanGrid bg;
	private boolean sendChanges = true;
	/**
	 * Each row gives a SecurityPermissionMBean property name, its label text from fmt, and the
	 * name again; the same table feeds the property set and the grid.
	 */
	private String[][] PROP_DATA = {

		{
			"securityPermissionSpec",
			fmt.getSecurityPermissionSpec(),
			"securityPermissionSpec"
		},

		{
			"description",
			fmt.getDescription(),
			"description"
		},

	};

	/**
	 * Loaded on the first init and reused by every later instance.
	 */
	static Class securityPermissionMBeanClass = null;

	public PermissionsNode(MainAppTree tree, RAMBean bean) {
		super(tree, null, bean);
		this.bean = bean;
		init();
		addListeners();
		setAllowsChildren(false);
	}

	private void addListeners() {
		SecurityPermissionMBean[] perms = bean.getSecurityPermissions();
		if (perms == null) {
			try {
				// Cleared while the empty array is stored, so propertyChange drops any event this
				// write fires; finally restores it even if the setter throws.
				sendChanges = false;
				perms = new SecurityPermissionMBean[] {};
				bean.setSecurityPermissions(perms);
				bg.setBeans(perms);
			} finally {
				sendChanges = true;
			}
		}
		for (int i=0;i<perms.length;++i) {
			addListener(perms[i]);
		}
	}

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so the caching
     * expressions need no try block.
     */
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }


	public JComponent getComponent() {
		bg.setParentInfo(bean, "securityPermissions");
		SecurityPermissionMBean[] perms = bean.getSecurityPermissions();
		// A null array is shown as an empty grid but is not stored on the bean.
		if (perms==null) {
			perms = new SecurityPermissionMBean[] {};
		}
		bg.setBeans(perms);
		return bg;
	}

	private void init() {
		PropertySet props = new PropertySet((securityPermissionMBeanClass != null) ? (securityPermissionMBeanClass) : (securityPermissionMBeanClass = classForName("weblogic.management.descriptors.connector.SecurityPermissionMBean")), PROP_DATA);

		PropertyPanel panel = new PropertyPanel(props) {
			public Object createNewBean() {
				return new SecurityPermissionMBeanImpl();
			}
		};

		bg = new BeanGrid(new SecurityPermissionMBean[0], PROP_DATA, panel);
		bg.setEditable(false);
	}

	static void log(String s) {
		System.err.println("PermissionsNode: " + s);
	}

	public void propertyChange(PropertyChangeEvent pce) {
		if (!sendChanges) return;

		module().propertyChange(pce);
		super.propertyChange(pce);
		Object orig = pce.getSource();
		if (orig==bean) {
			String propName = pce.getPropertyName();
			// A replaced array can hold new elements, so listeners are registered again on every
			// current element.
			if ("securityPermissions".equalsIgnoreCase(propName)) {
				addListeners();
			}
		}
	}

	public String toString() {
		return fmt.getPermissions();
	}

}
