/*
 * Shows the bean model's environment entries in a grid with name, type and value columns. They are
 * edited through a property panel whose new beans are EnvironmentCMBean instances tied to the
 * model. Nothing is built until onFirstExpose runs, and the grid accepts only unique entries.
 */
package weblogic.marathon.ejb.panels;

import java.awt.BorderLayout;

import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.BaseEJBCMBean;
import weblogic.marathon.ejb.model.EnvironmentCMBean;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanGrid;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;

public class EnvironmentPanel extends BasePanel {
	// Common
	BaseEJBCMBean     m_model = null;

	// Local/private 
	private BeanGrid m_beanGrid = null;
	private MarathonTextFormatter   m_fmt = I18N.getTextFormatter();

	String[] xmlElements = {"<env-entry>",
							"<env-entry-name>",
							"<env-entry-type>",
							"<env-entry-value>"};
public EnvironmentPanel(BaseEJBCMBean model) {
	m_model = model;
}
/**
 * Returns an empty array whatever keys are asked for.
 */
protected Object[] getValueKeys(String[] keys) {
	return new Object[]{};
}
public String[] getXMLElements() {
	return xmlElements;
}
private void init() {
	m_model.getEJBDescriptor();
	// Parallel arrays: the property names read for the grid columns and their localized titles.
	String methodK[] = { "EnvEntryName", "EnvEntryType", "EnvEntryValue"}; 
	String methodT[] = { m_fmt.getName(), m_fmt.getType(), m_fmt.getValue()}; 

	// The eight classes offered as choices for the type property.
	String[] classOpts = {"java.lang.Boolean",
				  "java.lang.String", "java.lang.Integer",
				  "java.lang.Double", "java.lang.Byte", "java.lang.Short",
				  "java.lang.Long","java.lang.Float"} ;

	// Each row gives key, label, tooltip, choice list or null, and property name. Only the type
	// row offers fixed choices.
	Object[][] table = {{ "EnvEntryName", m_fmt.getEnvEntryName(), m_fmt.getEnvEntryNameTT(), null, "EnvEntryName", Boolean.TRUE},
					     { "EnvEntryType", m_fmt.getEnvEntryType(), m_fmt.getEnvEntryTypeTT(), classOpts, "EnvEntryType",Boolean.TRUE},
					     { "EnvEntryValue", m_fmt.getEnvEntryValue(), m_fmt.getEnvEntryValueTT(), null, "EnvEntryValue",Boolean.TRUE}
					   }; 
					   
			   	
	PropertySet ps = new PropertySet(
					   EnvironmentCMBean.class, 
					   table);

	PropertyPanel pp = new PropertyPanel(ps) {
		public Object createNewBean() {
			return new EnvironmentCMBean(m_model,m_model.getDescriptor(), "",true);
		}
	};

	// Entries added with an empty name are discarded.
	m_beanGrid = new BeanGrid(m_model.getEnvironmentEntries(),
				  				   methodK,
				  				   methodT,
				  				   null,
				  				   pp) {
		public Object doAdd() {
			Object b = super.doAdd();
			// A null from super.doAdd passes through unchanged. A non-null result is cast to
			// EnvironmentCMBean, the type createNewBean makes.
			if ((b!=null) && (UIUtils.isEmptyString(((EnvironmentCMBean)b).getEnvEntryName()))) b = null;
			return b;
		}
	};
	m_beanGrid.setEditable(false);
	m_beanGrid.setOnlyAcceptUniqueEntries(true);
	m_beanGrid.setEditorDialogTitle(m_fmt.getEnvironmentEntry());

	
	setLayout(new BorderLayout());
	this.add(m_beanGrid, BorderLayout.CENTER);

}
public void onFirstExpose() {
	init();
}
}
