/*
 * Gives a resource adapter's config properties, each with a name, type and value, as a read-only
 * grid with a property panel that creates new property beans. The constructor builds the grid,
 * then addListeners replaces a null property array with an empty one while sendChanges is false
 * and registers this node on each property. propertyChange forwards every event to the module.
 * Then it either re-registers listeners, when this bean's property array is replaced, or hands the
 * event to the superclass. getComponent ties the grid to the bean's configProperties and refreshes
 * the rows each time it is called.
 */
package weblogic.marathon.jca;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

import weblogic.connector.descriptor.ConfigPropertyMBeanImpl;
import weblogic.management.descriptors.connector.ConfigPropertyMBean;
import weblogic.management.descriptors.connector.RAMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.tools.ui.BeanGrid;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;

public class ConfigPropsNode extends MainAppNode
    implements PropertyChangeListener
{
    RAMBean bean;
    BeanGrid bg;

    private boolean sendChanges = true;

    /**
     * The panel also edits the description, which GRID_DATA leaves out of the grid's three
     * columns.
     */
    private Object[][] PANEL_DATA = {
        { "configPropertyName", fmt.getConfigPropName(),
                "configPropertyName"},
        { "configPropertyType", fmt.getConfigPropType(),
                "configPropertyType"},
        { "configPropertyValue", fmt.getConfigPropValue(),
                "configPropertyValue"},
        { "description", fmt.getDescription(), "description"}
    };

    private String[][] GRID_DATA = {
        { "configPropertyName",  fmt.getConfigPropName(),
                "configPropertyName"},
        { "configPropertyType",  fmt.getConfigPropType(),
                "configPropertyType"},
        { "configPropertyValue", fmt.getConfigPropValue(),
                "configPropertyValue"}
    };

    public ConfigPropsNode(MainAppTree t, RAMBean b)
    {
        super(t, null, b);

        bean = b;

        init();
        addListeners();
        setAllowsChildren(false);
    }

    private void addListeners()
    {
        ConfigPropertyMBean[] configProps = bean.getConfigProperties();

        // Storing an empty array with sendChanges false keeps the null-to-empty swap from reaching
        // the module as an edit.
        if (configProps == null)
        {
            configProps = new ConfigPropertyMBean[0];

            try {
                sendChanges = false;
                bean.setConfigProperties(configProps);
            } finally {
                sendChanges = true;
            }
        }

        for (int i=0; i < configProps.length; i++)
        {
            addListener(configProps[i]);
        }
    }

    public String toString()
    {
        return fmt.getConfigProps();
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
        if (!sendChanges)
            return;
        module().propertyChange(evt);

        String pName = evt.getPropertyName();

        // The two branches exclude each other. A replaced property array re-registers listeners
        // but is not passed to super.propertyChange, and every other event is passed to it.
        if ("configProperties".equalsIgnoreCase(pName) &&
            evt.getSource() == bean)
        {
            addListeners();
        } else {
            super.propertyChange(evt);
        }
    }

    static Class loadClass(String s)
    {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }


    /**
     * Loaded lazily by the first init and shared by all instances after that.
     */
    static Class configPropertyMBeanClass;

    public JComponent getComponent()
    {
        bg.setParentInfo(bean, "configProperties");
        ConfigPropertyMBean[]  beans = bean.getConfigProperties();

        // Here sendChanges stays true, so unlike in addListeners, any event fired by this set is
        // processed normally.
        if (beans == null)
        {
            beans = new ConfigPropertyMBean[0];
            bean.setConfigProperties(beans);
        }
        bg.setBeans(beans);

        return bg;
    }


    private void init()
    {
        PropertySet ps = new PropertySet(
                configPropertyMBeanClass != null
                        ? configPropertyMBeanClass
                        : (configPropertyMBeanClass =
                        loadClass(
         "weblogic.management.descriptors.connector.ConfigPropertyMBean")),
                PANEL_DATA);

        // New rows start as empty ConfigPropertyMBeanImpl objects, with no name, type or value
        // filled in.
        PropertyPanel pp = new PropertyPanel(ps)
        {
            public Object createNewBean()
            {
                return new ConfigPropertyMBeanImpl();
            }
        };

        bg = new BeanGrid(new ConfigPropertyMBean[0], GRID_DATA, pp);
        bg.setEditable(false);
    }

}
