/*
 * Shows an entity bean's relationship cachings in a one-column read-only grid of caching names.
 * Rows are edited through a single OneRelationshipCachingPanel that is created on the first build
 * and reused on every rebuild. The constructor builds the grid straight away. propertyChange
 * rebuilds on a non-null table-name event or a CMP field add or remove, but initUIWithoutModel
 * registers no listener. The second constructor argument is not stored.
 */
package weblogic.marathon.ejb.panels;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import weblogic.management.descriptors.cmp20.RelationshipCachingMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanGrid;
import weblogic.tools.ui.PropertySet;
import weblogic.utils.Debug;

public class AllRelationshipCachingsPanel extends BasePanel
    implements PropertyChangeListener {
    private MarathonTextFormatter m_fmt = I18N.getTextFormatter();
    private EntityCMBean m_model = null;
    private BeanGrid m_beanGrid;
    private OneRelationshipCachingPanel m_propertyPanel;
    String[] xmlElements = new String[] {
    };
    


    /**
     * specPanels is accepted but not kept; only the model is stored.
     */
    public AllRelationshipCachingsPanel(EntityCMBean aModel, BasePanel specPanels) {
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

    private void init() {
        layoutUI();
        modelToUI();
    }

    private void initUIWithModel() {
        String[] keys = new String[] {
            "CachingName",
        };

        String[] names = new String[] {
            m_fmt.getRelationshipCachingName()
        };

        // One property row: key, label, two unset slots and the property name, all for
        // CachingName.
        Object[][] cmpFields = new Object[][]{
            { "CachingName", m_fmt.getRelationshipCachingName(), null, null, "CachingName" },
        };

        // The MBean class is looked up once and cached in the static field for later builds.
        PropertySet cmpFieldsPS = new PropertySet( (relationshipCachingMBeanClass != null)
            ? relationshipCachingMBeanClass
            : (relationshipCachingMBeanClass = classForName("weblogic.management.descriptors.cmp20.RelationshipCachingMBean")), cmpFields);

        // The editor is created only once, so rebuilds keep the same editor instance.
        if (m_propertyPanel == null) {
            m_propertyPanel = new OneRelationshipCachingPanel(m_model, null);
        }

        // The grid rows come from the model's current relationship cachings.
        RelationshipCachingMBean[] cachings = m_model.getRelationshipCachings();
        m_beanGrid = new BeanGrid(cachings, keys, names, null,
                                  m_propertyPanel);
        m_beanGrid.setEditable(false);
        m_beanGrid.setEditorDialogTitle(m_fmt.getRelationshipCaching());
        // Links the grid to the model under the property name "RelationshipCachings".
        m_beanGrid.setParentAdder(m_model, "RelationshipCachings");

        this.setLayout(new BorderLayout());
        this.add(m_beanGrid, BorderLayout.CENTER);
    }

    private void initUIWithoutModel() {
    }

    private void layoutUI() {
    }

    protected void modelToUI() {
        initUIWithoutModel();

        if (m_model != null) {
            initUIWithModel();
        }
    }

    static Class relationshipCachingMBeanClass;

    /**
     * Turns ClassNotFoundException into an unchecked NoClassDefFoundError and keeps the message.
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

        // A "<table-name>" event with a null new value does not trigger a rebuild; one with any
        // other value does.
        if ("<table-name>".equals(propertyName) &&
                (evt.getNewValue() != null)) {
            needToRebuild = true;
        } else if ("CMPFieldAdded".equals(propertyName) ||
                   "CMPFieldRemoved".equals(propertyName)) {
            needToRebuild = true;
        }
        if (needToRebuild) {
            // Clears the panel, builds the grid again and cycles visibility so the new grid shows.
            this.removeAll();
            initUIWithModel();
            setVisible(false);
            doLayout();
            setVisible(true);
        }
    }

    public void setEntityBean(EntityCMBean bean) {
        // The model is not replaced; the only action is Debug.assertion with false, and m_model
        // stays the bean given to the constructor.
        Debug.assertion(false);
    }
}
