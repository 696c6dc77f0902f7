/*
 * Builds a tabbed editor for one entity bean model. init creates the sub panels, keyed by their
 * localized tab titles, gives each a border and its first exposure, then setTabs fills the tab
 * pane in a fixed order. Which panels exist depends on whether the model is EJB 2.0 and CMP, and
 * relationship caching also needs the frame's debug flag. A CMP property change from the model
 * rebuilds the tabs and creates CMP-only panels on demand.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;

import weblogic.marathon.I18N;
import weblogic.marathon.MainApp;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;

public class EntityPanel extends BasePanel {
	private MarathonTextFormatter		m_fmt = I18N.getTextFormatter();
	private JTabbedPane 				m_mainPanel = new JTabbedPane();
	/**
	 * Maps tab title to sub panel. The keys come from formatter calls, so lookups in setTabs and
	 * propertyChange must use the same calls.
	 */
	private HashMap 					m_subPanels = new HashMap(); 
	private String[]					m_cmpTitles = null;
	private EntityCMBean				m_model = null;
	
/**
 * @param model weblogic.marathon.ejb.model.EntityCMBean
 */
public EntityPanel(EntityCMBean model) {
	super(model);
	m_model = model;
	init();
}
/**
 * This is generally used to remove listeners, remove references, etc.
 */
public void cleanup() {
	super.cleanup();
	// Goes over the map rather than the tab pane, so panels that are built but not shown as tabs
	// are cleaned up too, such as key generation after a switch away from CMP.
	for (Iterator iter = m_subPanels.values().iterator(); iter.hasNext();) {
		BasePanel p =  (BasePanel)iter.next();
		p.cleanup();
	}
	m_mainPanel.removeAll();
	m_mainPanel = null;
}
public Dimension getPreferredSize() {
	return new Dimension(100, 200);
}
private void init() {
	// Add all the panels here, and set the tabs
	// depending on CMP/BMP.

	m_subPanels.put(m_fmt.getGeneral(),
					new EntityGeneralPanel(
									   m_model,
									   this,			
									   m_model.getEJBJar().getEJBDescriptor()));

	m_subPanels.put(m_fmt.getClasses(),
					new EntitySessionClassesPanel(
									   m_model,
									   this,			
									   m_model.getEJBJar().getEJBDescriptor()));

	m_subPanels.put(m_fmt.getPersistence(),
					new PersistencePanel(m_model,this));
		
			
					
	// This condition and the next one exclude each other, so the advanced key is put only once. A
	// model that is not EJB 2.0 gets no advanced panel.
	if (m_model.isEJB20() && m_model.isCMP()) {
		m_subPanels.put(m_fmt.getAdvanced(),
					new EntityAdvancedPanel(m_model,this));

		m_subPanels.put(m_fmt.getAutomaticKeyGeneration(),
					new KeyGenerationPanel(m_model,this));

		if (MainApp.getInstance().getFrame().isDebug())
			m_subPanels.put(m_fmt.getRelationshipCaching(),
					new AllRelationshipCachingsPanel(m_model,this));
		
	}

	if (m_model.isEJB20() && !m_model.isCMP()) {
		m_subPanels.put(m_fmt.getAdvanced(),
					new EntityAdvancedPanel(m_model,this));
	}
		

	//Create a default border for the panels
	int i = 11;
	// One border instance, 11 pixels on every side, is shared by all panels. HashMap iteration
	// order is unspecified, so the order in which panels get onFirstExpose is too.
	EmptyBorder border = new EmptyBorder(i,i,i,i);
	for (Iterator iter = m_subPanels.values().iterator(); iter.hasNext();) {
		BasePanel p =  (BasePanel)iter.next();
		p.setBorder(border);
		p.onFirstExpose();
	}
	  

	// Tab order comes from setTabs, not from the map, so index 0 below is always the general tab.
	setTabs(m_model.isCMP());
	m_mainPanel.setSelectedIndex(0);

	m_model.addPropertyChangeListener(this);
	add(m_mainPanel);
}
/**
 * For lazy init. of some panels..
 */
public void onFirstExpose() {
}
private static void logMessage(String s) {
	System.out.println("[EntityPanel] "  + s);
}
public void propertyChange(java.beans.PropertyChangeEvent evt) {
	String name = evt.getPropertyName();
	if ("CMP".equalsIgnoreCase(name)) {
		boolean isCMP = ((Boolean)evt.getNewValue()).booleanValue(); 
		m_mainPanel.getModel().clearSelection();
		setTabs(isCMP);
		// The persistence tab is part of every tab set, so it can always be selected after the
		// rebuild.
		JComponent per = (BasePanel)m_subPanels.get(m_fmt.getPersistence());
		per.setVisible(true);
		m_mainPanel.setSelectedComponent(per);
	}		
}
/**
 * Keeps a panel that a switch to CMP needs after the first build, with the border and first
 * exposure that the first build gives each sub panel.
 */
private void putSubPanel(String name, BasePanel p) {
	p.setBorder(new EmptyBorder(11,11,11,11));
	p.onFirstExpose();
	m_subPanels.put(name, p);
}
/**
 * This takes care of adding the advanced, relatioship
 * caching, etc. tabs.
 * @param isCMP boolean
 */
private void setTabs(boolean isCMP) {
	// The pane is hidden while its tabs are removed and re-added. The tab set follows the model's
	// own isEJB20 and isCMP values. A 2.0 CMP bean gets general, classes, persistence, advanced,
	// key generation and, in debug mode, relationship caching. A 2.0 non-CMP bean gets the first
	// three plus advanced. Any other bean gets just the first three.
	m_mainPanel.setVisible(false);
	m_mainPanel.removeAll();
	m_mainPanel.addTab(m_fmt.getGeneral(), (BasePanel)m_subPanels.get(m_fmt.getGeneral()));
	m_mainPanel.addTab(m_fmt.getClasses(), (BasePanel)m_subPanels.get(m_fmt.getClasses()));
	m_mainPanel.addTab(m_fmt.getPersistence(), (BasePanel)m_subPanels.get(m_fmt.getPersistence()));


	if (m_model.isEJB20() && m_model.isCMP()) {
		m_mainPanel.addTab(m_fmt.getAdvanced(), (BasePanel)m_subPanels.get(m_fmt.getAdvanced()));
		// Needed when the bean became CMP after construction, because init only builds this panel
		// for a CMP model.
		if (m_subPanels.get(m_fmt.getAutomaticKeyGeneration()) == null)
			putSubPanel(m_fmt.getAutomaticKeyGeneration(), new KeyGenerationPanel(m_model,this));
		m_mainPanel.addTab(m_fmt.getAutomaticKeyGeneration(), (BasePanel)m_subPanels.get(m_fmt.getAutomaticKeyGeneration()));
		if (MainApp.getInstance().getFrame().isDebug()) {
			if (m_subPanels.get(m_fmt.getRelationshipCaching()) == null)
				putSubPanel(m_fmt.getRelationshipCaching(), new AllRelationshipCachingsPanel(m_model,this));
			m_mainPanel.addTab(m_fmt.getRelationshipCaching(), (BasePanel)m_subPanels.get(m_fmt.getRelationshipCaching()));
		}
	}

	if (m_model.isEJB20() && !m_model.isCMP()) {
		m_mainPanel.addTab(m_fmt.getAdvanced(), (BasePanel)m_subPanels.get(m_fmt.getAdvanced()));
	}

	m_mainPanel.setVisible(true);

}
}
