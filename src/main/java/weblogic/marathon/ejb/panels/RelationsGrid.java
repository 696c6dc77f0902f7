/*
 * Grid of the jar's relations whose add and edit actions both open Relation1Wizard. Add creates a
 * fresh relation bean on the jar and returns a row only if the wizard was not cancelled. Edit
 * wraps the selected row in a relation bean and opens the same wizard in edit mode. The jar is
 * changed by the wizard pages themselves; edit returns nothing to the grid.
 */
package weblogic.marathon.ejb.panels;

import weblogic.marathon.ejb.model.IRelationBean;
import weblogic.marathon.ejb.model.RelationBeanImpl;
import weblogic.marathon.ejb.model.RelationCMBean;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.ui.BeanGrid;
import weblogic.tools.ui.IBeanRowEditor;
import weblogic.tools.wizard.BaseWizard;

class RelationsGrid extends BeanGrid {

    EJBJarCMBean m_model;

    public RelationsGrid(Object[] beans, String[] keys, String[] labels,
                         String[] tips, IBeanRowEditor editor,
                         EJBJarCMBean model) {
        super(beans, keys, labels, tips, editor);
        m_model = model;
    }

    public Object doAdd() {
        // Create the bean
        final IRelationBean newBean = new RelationBeanImpl(m_model);
        // Launch the wizard
        boolean newRelation = true; // this is addWizard
        // The panel built for the new bean is passed to the wizard with the newRelation flag set.
        OneRelationPanel prop = new OneRelationPanel(newBean, m_model);
        BaseWizard wizard = Relation1Wizard.getWizard(UIUtils.findParentFrame(this), "Relation",
                                                      true, newBean, m_model, prop, null, newRelation);

        // Center the wizard
        UIUtils.centerWindow(wizard);
        // Show the wizard
        wizard.setVisible(true);

        // Cancel yields null; otherwise the row is a RelationCMBean rebuilt from the jar and the
        // name the wizard left on the new bean.
        if (wizard.wasCancelled()) {
            return null;
        } else {
            return new RelationCMBean(m_model,newBean.getRelationName());
        }
    }

    protected void editObject(Object bean) {
        OneRelationPanel prop;
    	final RelationCMBean cmbean = (RelationCMBean)bean;
    	// Launch the wizard
    	boolean newRelation = false; // this is editWizard
    	// The selected row is wrapped in a relation bean so the wizard edits through the same
    	// interface used for adds.
    	final RelationBeanImpl impl = new RelationBeanImpl(m_model,cmbean);
    	prop = new OneRelationPanel(impl, m_model);
        BaseWizard wizard = Relation1Wizard.getWizard(UIUtils.findParentFrame(this), "Relation",
                                                      true, impl, m_model, prop, null, newRelation);
        // Center the wizard
        UIUtils.centerWindow(wizard);
        // Show the wizard
        wizard.setVisible(true);
	 
    }

}
