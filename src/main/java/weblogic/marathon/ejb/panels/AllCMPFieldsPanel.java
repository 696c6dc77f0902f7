/*
 * Shows an entity bean's CMP fields as a read-only grid, and each row is edited through a separate
 * single-field panel. The constructor registers this panel as a property listener on the model and
 * then builds the grid from the model's current fields. When the model reports a table-name change
 * with a non-null value, or a field being added or removed, the grid is thrown away and built
 * again from the model. setEntityBean moves the listener from the old model to the new one, so
 * later rebuilds read the new bean.
 */
package weblogic.marathon.ejb.panels;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JOptionPane;

import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.CMPFieldCMBean;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanGrid;
import weblogic.tools.ui.PropertySet;

public class AllCMPFieldsPanel extends BasePanel implements PropertyChangeListener {
    /**
     * Supplies the localized column headings, the dialog title and the error texts used below.
     */
    MarathonTextFormatter m_fmt = I18N.getTextFormatter();

    EntityCMBean m_model = null;

    private BeanGrid m_beanGrid;

    private OneCMPFieldPanel m_propertyPanel;

    /**
     * Empty, so getXMLElements reports no descriptor elements for this panel.
     */
    String[] xmlElements = new String[] {
    };

    public AllCMPFieldsPanel(EntityCMBean aModel) {
        super(new BorderLayout(), aModel);

        m_model = aModel;

        init();
    }

    public BeanGrid getBeanGrid() {
        return m_beanGrid;
    }

    protected Object[] getValueKeys(String[] aKeys) {
        return new Object[] {
                   };
    }

    public String[] getXMLElements() {
        return xmlElements;
    }

    /**
     * layoutUI does nothing, so all the setup happens in modelToUI, which registers the listener
     * before it builds the grid.
     */
    private void init() {
        layoutUI();

        modelToUI();
    }

    private void initUIWithModel() {
        String[] keys = new String[] {
            "FieldName", "DBMSColumn"
        };

        String[] names = new String[] {
            m_fmt.getFieldName(), m_fmt.getDBMSColumn()
        };

        String[] stringTypeNames = null;

        // Each row is key, label, an unset slot, a choice list and the property name; only
        // DBMSColumnType gets a choice list, with two entries.
        Object[][] cmpFields = new Object[][]{
            { "FieldName", m_fmt.getFieldName(), null, null, "FieldName" },
            { "DBMSColumn", m_fmt.getDBMSColumn(), null, stringTypeNames,
              "DBMSColumn" },
            { "DBMSColumnType", m_fmt.getDBMSColumnType(), null, new String[] {"OracleClob", "OracleBlob"}, "DBMSColumnType" }
        };

        // The bean class is looked up once and cached in the static field; later builds reuse the
        // cached Class.
        PropertySet cmpFieldsPS = new PropertySet( (cmpFieldCMBeanClass != null)
            ? cmpFieldCMBeanClass
            : (cmpFieldCMBeanClass = classForName("weblogic.marathon.ejb.model.CMPFieldCMBean")), cmpFields);

        m_propertyPanel = OneCMPFieldPanel.getInstance(false, false);

        m_propertyPanel.setEntityBean(m_model);
        m_propertyPanel.setAutoCommit(false);

        CMPFieldCMBean[] cmpFieldBeans = m_model.getCMPFields();
        // The anonymous subclass refuses to delete the last remaining field. It checks the model's
        // current count rather than the array captured above, so a model with 1 field shows an
        // error dialog and keeps it, while 2 or more go to the normal delete.
        m_beanGrid = new BeanGrid(cmpFieldBeans, keys, names, null,
                                  m_propertyPanel) {
            public void doDelete(int i) {
                if (m_model.getCMPFields().length == 1) {
                    JOptionPane.showMessageDialog(this,
                                                  m_fmt.
                                                  getCantRemoveLastCMPField(),
                                                  m_fmt.
                                                  getCantRemoveLastCMPFieldTitle(),
                                                  JOptionPane.ERROR_MESSAGE);
                } else {
                    super.doDelete(i);
                }
            }
        };
        m_beanGrid.setEditable(false);
        m_beanGrid.setEditorDialogTitle(m_fmt.getCMPField());
        // Links the grid to the model under the property name "CMPFields".
        m_beanGrid.setParentAdder(m_model, "CMPFields");

        // The layout is set again on every rebuild so that the new grid fills the centre.
        this.setLayout(new BorderLayout());
        this.add(m_beanGrid, BorderLayout.CENTER);
    }

    private void initUIWithoutModel() {
        m_model.addPropertyChangeListener(this);
    }

    private void layoutUI() {
    }

    protected void modelToUI() {
        initUIWithoutModel();

        if (m_model != null) {
            initUIWithModel();
        }
    }

    static Class cmpFieldCMBeanClass;

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError and keeps
     * its message, so callers need no try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    private static void logMessage(String aMessage) {
        System.out.println("[AllCMPFieldsPanel] " + aMessage);
    }

    public void propertyChange(PropertyChangeEvent evt) {
        boolean needToRebuild = false;

        String propertyName = evt.getPropertyName();

        // A "<table-name>" event whose new value is null does not rebuild; any value that is not
        // null does.
        if ("<table-name>".equals(propertyName) &&
                (evt.getNewValue() != null)) {
            needToRebuild = true;
        } else if ("CMPFieldAdded".equals(propertyName) ||
                   "CMPFieldRemoved".equals(propertyName)) {
            needToRebuild = true;
        }
        if (needToRebuild) {
            // removeAll drops the old grid before the new one is added. Hiding the panel, laying
            // it out and showing it again makes the new grid appear.
            this.removeAll();
            initUIWithModel();
            setVisible(false);
            doLayout();
            setVisible(true);
        }
    }


    /**
     * The listener moves from the old model to the new bean. The next rebuild reads fields from the
     * new bean.
     */
    public void setEntityBean(EntityCMBean bean) {
        // The editor is null until the first grid build, so it is only updated once it exists.
        if (m_propertyPanel != null) {
            m_propertyPanel.setEntityBean(bean);
        }
        if (m_model != null) {
            m_model.removePropertyChangeListener(this);
        }
        m_model = bean;
        if (m_model != null) {
            m_model.addPropertyChangeListener(this);
        }
    }
}
