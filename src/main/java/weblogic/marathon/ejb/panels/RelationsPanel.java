/*
 * Shows the jar's relations as a RelationsGrid, with a Relation1Wizard as the row editor and
 * auto-commit turned off. It listens to the jar for relation added, deleted or modified events; on
 * any of these it removes all controls and rebuilds the grid from the jar's current relations.
 * cleanup detaches the listener and releases the wizard.
 */
package weblogic.marathon.ejb.panels;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.RelationCMBean;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanGrid;

/**
the panel showing the section of the deployment descriptor dealing with relationships
 */
public class RelationsPanel extends BasePanel
        implements PropertyChangeListener {
    /**
     * MarathonTextFormatter used to pull localized Strings
     */
    private MarathonTextFormatter m_fmt = I18N.getTextFormatter();
    /** The EJB jar model */
    private EJBJarCMBean m_model = null;
    /** The property panel of the BeanGrid */
    private Relation1Wizard propertyPanel;
    /**
     * No XML elements are reported for this panel.
     */
    String[] xmlElements = {};
    /**
    the Relations Panel constructor
     */
    public RelationsPanel(EJBJarCMBean model) {
        // The model field must be set before init, which registers the listener and builds the
        // grid.
        super(new java.awt.BorderLayout(), model);
        m_model = model;
        init();
    }

    /**
     * The listener is removed before m_model is cleared, since it cannot be removed afterwards.
     */
    public void cleanup() {
        super.cleanup();
        m_model.removePropertyChangeListener(this);
        m_model = null;
        if (propertyPanel != null) {
            propertyPanel.cleanup();
        }
        propertyPanel = null;
    }

    /**
    Returns no value keys
     */
    protected Object[] getValueKeys(String[] segmentKeys) {
        // This panel has no value keys, so an empty array is returned.
        return new Object[0];
    }

    public String[] getXMLElements() {
        return xmlElements;
    }

    private void init() {
        if (m_model != null) {
            m_model.addPropertyChangeListener(this);
        }
        layoutUI();
        modelToUI();
    }

    private void initUIWithModel() {
        // Keys and titles match by position across five columns; the multiplicity and EJB name
        // titles each appear twice, once for each side of the relation.
        String[] table = {"RelationName", "MultiplicityBetween", "EJBBetween", "MultiplicityAnd", "EJBAnd"};
        String[] titles = {
                              m_fmt.getRelationNameTable(),
                              m_fmt.getMultiplicityTable(),
                              m_fmt.getEJBNameTitle(),
                              m_fmt.getMultiplicityTable(),
                              m_fmt.getEJBNameTitle()
                          };
        // The editor wizard starts with no relation, gets this panel as its panel and is in
        // new-relation mode.
        propertyPanel =
                Relation1Wizard.getWizard(UIUtils.findParentFrame(this), "Relation", true, null, m_model, this, null, true);
        propertyPanel.setAutoCommit(false);
        // Takes the relations as they are now; the next relation event rebuilds the grid from a
        // new list.
        RelationCMBean[] relations = m_model.getRelations();
        BeanGrid m_beanGrid = new RelationsGrid(relations, table, titles, null, propertyPanel,
                                                    m_model);
        m_beanGrid.setEditable(false);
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

    private static void logRelationsPanelMessage(String m) {
        System.out.println("[RelationsPanel] " + m);
    }

    public void propertyChange(PropertyChangeEvent evt) {
        // Check the property name
        String propertyName = evt.getPropertyName();
        // Only these three event names cause a rebuild; all other property changes are ignored.
        boolean isPropertyChangePanel =
                "RelationDeleted".equals(propertyName) || "RelationAdded".equals(propertyName) || "RelationModified".equals(propertyName);
        if (isPropertyChangePanel) {
            // Remove the controls and redisplay
            this.removeAll();
            // Create the new controls and update UI based on the current values of the model
            initUIWithModel();
            // Hiding, laying out and showing again makes the rebuilt grid show up in place of the
            // old one.
            this.setVisible(false);
            this.doLayout();
            this.setVisible(true);

        }
    }
}
