/*
 * Lists an entity bean's finder queries in a read-only grid with a method column and an EJB QL
 * column, and each row is edited through a finder panel. The constructor registers this panel as a
 * listener on the model and then builds the grid. A query being added or removed throws the grid
 * away and builds it again from the model's current finders. setEntityBean passes the new bean to
 * the editor and replaces the model that later rebuilds read.
 */
package weblogic.marathon.ejb.panels;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;

import javax.swing.JPanel;

import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.ejb.model.FinderCMBean;
import weblogic.marathon.ejb.utils.EJBMethods;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanGrid;
import weblogic.utils.classfile.ClassFileLoader;

public class AllFindersPanel extends BasePanel implements PropertyChangeListener {
    private Collection m_finders = null;
    private MarathonTextFormatter m_fmt = I18N.getTextFormatter();
    private EntityCMBean m_model = null;
    private OneFinderPanel m_propertyPanel;
    public JPanel m_mainP = new JPanel(new PercentageLayout());
    private BeanGrid m_beanGrid = null;

    String[] xmlElements = new String[] {
    };

    public AllFindersPanel(EntityCMBean aModel) {
        super(new BorderLayout(), aModel);

        m_model = aModel;

        layoutUI();

        modelToUI();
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
     * Runs layout and model loading, then onValueChanged, which does nothing.
     */
    private void init() {
        layoutUI();

        modelToUI();

        onValueChanged();
    }

    private void initUIWithModel() {
        EntityCMBean ebcmbd = m_model;
        // The class-file loader comes from the bean's EJB jar and is passed to the finder-method
        // lookup below.
        ClassFileLoader cfLoader = ebcmbd.getEJBJar().getCFLoader();

        // The result of this lookup is not used here.
        EJBMethods.getEJBQLMethods(ebcmbd
            .getDescriptor().getEJBDescriptor(),
                ebcmbd.getEJBName(), cfLoader);
        String[] keys = new String[] {
            "Method", "EJBQl"
        };

        String[] names = new String[] {
            m_fmt.getMethod(), m_fmt.getEJBQl()
        };

        m_propertyPanel = OneFinderPanel.getInstance();
        m_propertyPanel.setEntityBean(m_model);
        m_propertyPanel.setAutoCommit(false);

        FinderCMBean[] finderCMBeans = m_model.getFinders();

        // A null result becomes an empty array, so the grid gets zero rows instead of null.
        if (finderCMBeans == null) {
            finderCMBeans = new FinderCMBean[0];
        }

        m_beanGrid = new BeanGrid(finderCMBeans, keys, names,
                                  null, m_propertyPanel);
        m_beanGrid.setEditable(false);
        m_beanGrid.setEditorDialogTitle(m_fmt.getFinder());
        // Links the grid to the model under the property name "Finders".
        m_beanGrid.setParentAdder(m_model, "Finders");

        this.setLayout(new BorderLayout());
        this.add(m_beanGrid, BorderLayout.CENTER);
    }


    private void initUIWithoutModel() {
        m_model.addPropertyChangeListener(this);
    }

    private void layoutUI() {
    }

    /**
     * The listener is registered first; the grid is then built only when a model is present.
     */
    protected void modelToUI() {
        initUIWithoutModel();
        if (m_model != null) {
            initUIWithModel();
        }
    }

    private void onValueChanged() {
    }

    private static void logMessage(String aMessage) {
        System.out.println("[AllFindersPanel] " + aMessage);
    }

    public void propertyChange(PropertyChangeEvent evt) {
        boolean needToRebuild = false;

        String propertyName = evt.getPropertyName();

        // Only query add and remove events rebuild; every other property change is ignored.
        if ("QueryAdded".equals(propertyName) ||
                "QueryRemoved".equals(propertyName)) {
            needToRebuild = true;
        }
        if (needToRebuild) {
            // Removes the old grid, builds a new one and cycles visibility so the panel shows it
            // again.
            this.removeAll();
            initUIWithModel();
            setVisible(false);
            doLayout();
            setVisible(true);
        }
    }


    public void setEntityBean(EntityCMBean bean) {
        if (m_propertyPanel != null) {
            m_propertyPanel.setEntityBean(bean);
        }
        m_model = bean;
    }
}
