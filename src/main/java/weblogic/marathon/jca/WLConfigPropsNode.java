/*
 * Shows a WebLogic resource adapter bean's map config properties as a read-only name/value grid
 * and listens to each property element. A null array is replaced by an empty one, both when
 * listeners are added and when the grid is shown. When the bean reports a new array,
 * propertyChange registers listeners again instead of passing the event to the superclass.
 */
package weblogic.marathon.jca;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

import weblogic.connector.descriptor.MapConfigPropertyMBeanImpl;
import weblogic.management.descriptors.connector.MapConfigPropertyMBean;
import weblogic.management.descriptors.connector.WeblogicRAMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.tools.ui.BeanGrid;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;

public class WLConfigPropsNode extends MainAppNode implements PropertyChangeListener
{

	WeblogicRAMBean bean;
	BeanGrid bg;
	private boolean sendChanges = true;
	/**
	 * The rows match GRID_DATA; this Object[][] copy goes to the PropertySet, and the String[][]
	 * copy goes to the BeanGrid.
	 */
	private Object[][] PANEL_DATA = {

                        { "configPropertyName",
                           fmt.getConfigPropName(),
                           "configPropertyName"
                        },

                        { "configPropertyValue",
                           fmt.getConfigPropValue(),
                           "configPropertyValue"
                        }

			};

		private String[][] GRID_DATA = {

                        { "configPropertyName",
                           fmt.getConfigPropName(),
                           "configPropertyName"
                        },

                        { "configPropertyValue",
                           fmt.getConfigPropValue(),
                           "configPropertyValue"
                        }

			};


	/**
	 * Loaded on the first init and shared by all later instances.
	 */
	static Class mapConfigPropertyMBeanClass = null;

	public WLConfigPropsNode(MainAppTree tree, WeblogicRAMBean bean) {
		super(tree, null, bean);
		this.bean = bean;
		setAllowsChildren(false);
		init();
		addListeners();
	}

	private void addListeners() {
		MapConfigPropertyMBean[] props= bean.getMapConfigProperties();
		if  (props == null) {
			try {
				// Cleared while the empty array is stored, so propertyChange ignores any event
				// this write fires; finally restores it if the setter throws.
				sendChanges = false;
				props = new MapConfigPropertyMBean[] {};
				bean.setMapConfigProperties(props);
			} finally {
				sendChanges = true;
			}
		}
		for (int i=0;i<props.length;++i) {
			addListener(props[i]);
		}
	}

    /**
     * Converts ClassNotFoundException into an unchecked NoClassDefFoundError for use inside the
     * caching expression in init.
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
		MapConfigPropertyMBean[] props = bean.getMapConfigProperties();
		if (props==null) {
			// Unlike in addListeners, the empty array is stored here without clearing sendChanges.
			props = new MapConfigPropertyMBean[] {};
			bean.setMapConfigProperties(props);
		}

		bg.setParentInfo(bean, "mapConfigProperties");
		bg.setBeans(props);

		return bg;
	}

	private void init() {
		PropertySet props = new PropertySet((mapConfigPropertyMBeanClass != null) ? (mapConfigPropertyMBeanClass) : (mapConfigPropertyMBeanClass = classForName("weblogic.management.descriptors.connector.MapConfigPropertyMBean")), PANEL_DATA);

		PropertyPanel panel = new PropertyPanel(props) {
			public Object createNewBean() {
				return new MapConfigPropertyMBeanImpl();
			}
		};

		bg = new BeanGrid(new MapConfigPropertyMBean[0], GRID_DATA, panel);
		bg.setEditable(false);
	}

	public void propertyChange(PropertyChangeEvent pce) {
		if (!sendChanges) return;
		// The module is notified of every accepted event before the branch below.
		module().propertyChange(pce);

		String name = pce.getPropertyName();
		Object orig = pce.getSource();
		// The name must match, ignoring case, and the source must be this node's own bean. A
		// mapConfigProperties event from any other source falls through to the superclass.
		if ("mapConfigProperties".equalsIgnoreCase(name) && orig == bean) {
			try {
				// The finally block resets the flag to true even if addListeners throws.
				sendChanges = false;
				this.addListeners();
			} finally {
				sendChanges = true;
			}
		} else {
			super.propertyChange(pce);
		}
	}

	public String toString() {
		return fmt.getWLConfigProps();
	}

}
