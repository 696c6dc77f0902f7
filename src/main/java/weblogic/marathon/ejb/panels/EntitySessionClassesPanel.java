/*
 * Edits the bean class, home, remote, local home and local interface names of a bean model through
 * editable combo boxes. Construction only stores its arguments. onFirstExpose lays out label and
 * combo pairs and fills each combo with candidate classes from the descriptor. When a model is
 * present, it also selects the model's current names and registers change listeners through the
 * parent panel. Those listeners use the same XML element names that m_xmlElements and getValueKeys
 * pair by position with the model's five class names.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Rectangle;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.BaseEntitySessionCMBean;
import weblogic.marathon.ejb.utils.EJBUtils;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.UIFactory;

public class EntitySessionClassesPanel extends BaseClassesPanel {
	private BaseEntitySessionCMBean        m_model = null;
	private EJBDescriptorMBean  	m_desc  = null;
	/**
	 * This is the parent panel that registers the combos' change listeners. It is set to null once
	 * initUIWithModel has used it.
	 */
	private BasePanel				m_basePanel = null;
	private MarathonTextFormatter   m_fmt = I18N.getTextFormatter();

	// MASTER PANEL - HAS ALL THE UI
	JPanel m_mainP = null;

	// UI COMPONENTS
	JComboBox m_homeCB = UIFactory.getComboBox();
	JComboBox m_remoteCB = UIFactory.getComboBox();
	JComboBox m_localCB = UIFactory.getComboBox();
	JComboBox m_localHomeCB = UIFactory.getComboBox();
	// END UI COMPONENTS
	
	String[] m_xmlElements =  {"<ejb-class>",
									    "<remote-home>",                         
									    "<remote>",                         
									    "<local-home>",                         
									    "<local>"} ;
	public EntitySessionClassesPanel(BaseEntitySessionCMBean model, BasePanel basePanel, EJBDescriptorMBean desc) {
	 super(null);
	 m_basePanel = basePanel;
	 m_model = model;
	 m_desc = desc;
	}
	public void cleanup() {
		m_model = null;
		// m_basePanel is null once initUIWithModel has run, so only a panel never initialized with
		// a model passes cleanup on to its parent.
		if (m_basePanel != null)
			m_basePanel.cleanup();				
		 m_basePanel = null;
	}
	public String getHome() {
		// These getters need a selection. initUIWithoutModel leaves each combo at index -1, and
		// getSelectedItem then returns null, which has no toString.
		return getHomeComboBox().getSelectedItem().toString();
	}
	public JComboBox getHomeComboBox() {
		return m_homeCB;
	}
	public String getLocal() {
		return getLocalComboBox().getSelectedItem().toString();
	}
	public JComboBox getLocalComboBox() {
		return m_localCB;
	}
	public String getLocalHome() {
			return getLocalHomeComboBox().getSelectedItem().toString();
		}
	public JComboBox getLocalHomeComboBox() {
		return m_localHomeCB;
	}
	public String getRemote() {
		return getRemoteComboBox().getSelectedItem().toString();
	}
	public JComboBox getRemoteComboBox() {
		return m_remoteCB;
	}
	
	public Object[] getValueKeys(String[] keys) {
		ArrayList a = new ArrayList();
		// The keys argument is not read. The order matches m_xmlElements, so for example index 1
		// is the remote home class for "<remote-home>".
		a.add(m_model.getEJBClassName());
		a.add(m_model.getRemoteHomeClassName());
		a.add(m_model.getRemoteClassName());
		a.add(m_model.getLocalHomeClassName());
		a.add(m_model.getLocalClassName());
		return a.toArray();
	}
	 public String[] getXMLElements() {
		return m_xmlElements;
	}
	private void init() {
		layoutUI();
		modelToUI();
	}
	/**
	 * This assumes UI is visible now,
	 * we add the listeners, etc
	 */
	public void initUIWithModel() {
		// Selects the model's current names among the candidates that initUIWithoutModel has
		// already added, since modelToUI calls it first.
		UIUtils.setComboBoxToItem(getEJBComboBox(),m_model.getEJBClassName());
		UIUtils.setComboBoxToItem(m_remoteCB, m_model.getRemoteClassName());
		UIUtils.setComboBoxToItem(m_homeCB, m_model.getRemoteHomeClassName());
		UIUtils.setComboBoxToItem(m_localHomeCB, m_model.getLocalHomeClassName());
		UIUtils.setComboBoxToItem(m_localCB , m_model.getLocalClassName());

			
		UIUtils.addToolTip(m_ejbCB,          m_fmt.getClassNameTT());
		UIUtils.addToolTip(m_homeCB,         m_fmt.getRemoteHomeTT());
		UIUtils.addToolTip(m_localHomeCB,    m_fmt.getLocalHomeTT());
		UIUtils.addToolTip(m_localCB,        m_fmt.getLocalObjectTT());
		UIUtils.addToolTip(m_remoteCB,       m_fmt.getRemoteObjectTT());

		// Add the change listeners through the base panel, setting the keys:
		m_basePanel.addChangeListener(m_ejbCB        ,m_model, "<ejb-class>" ,  "EJBClassName");
		// Element names here must stay equal to those in m_xmlElements, and each property name
		// matches a model getter, for example RemoteHomeClassName.
		m_basePanel.addChangeListener(m_homeCB       ,m_model, "<remote-home>",  "RemoteHomeClassName");
		m_basePanel.addChangeListener(m_localHomeCB  ,m_model, "<local-home>" ,  "LocalHomeClassName");
		m_basePanel.addChangeListener(m_localCB      ,m_model, "<local>"      ,  "LocalClassName");
		m_basePanel.addChangeListener(m_remoteCB     ,m_model, "<remote>"     ,  "RemoteClassName");
		
		// Dropping the reference also makes later cleanup calls skip the parent.
		m_basePanel = null;
	 }


	/**
	 * Used when the panel is first created, if there is no model ..
	 */
	private void initUIWithoutModel() {
		// Parallel to combos: index i names the descriptor element whose candidate classes fill
		// combos[i]. The local and local home combos are filled even when layoutUI does not show
		// them.
		String metaObj[] = {"ejb-class", "remote", "home", "local-home", "local"};
		JComboBox combos[] = {getEJBComboBox(), getRemoteComboBox(),
							 getHomeComboBox(), getLocalHomeComboBox(),
							 getLocalComboBox()};
		for (int i=0; i<metaObj.length; i++) { // for multiple obj
			String elementName = metaObj[i];
			JComboBox combo = combos[i];
			
			combo.setEditable(true);
			
			String[] interfaces = EJBUtils.getEJBClasses(m_desc, elementName);
			for (int j = 0; j < interfaces.length; j++) {
				combo.addItem(interfaces[j]);
			}
			// Leaves nothing selected after the candidates are loaded.
			combo.setSelectedIndex(-1);
		} // for

	 }
public void installEditingListeners(JButton[] buttons) {
	// The bean class combo is not included; only the four interface combos get editing listeners.
	JComponent[] jcs = {m_homeCB, m_remoteCB,
						 m_localCB, m_localHomeCB};
	UIUtils.installEditingListeners(jcs, buttons);
}
private void layoutUI() {
	JComponent co[] = null;
	
	// EJB 2.0 beans get all five label and combo pairs; older beans get only bean class, home and
	// remote.
	if (m_model.isEJB20()) {
		co = new JComponent[]  {getEJBL(),                      getEJBComboBox(),
							     UIFactory.getLabel(m_fmt.getHome())        , m_homeCB,
							     UIFactory.getLabel(m_fmt.getRemote())      , m_remoteCB,
							     UIFactory.getLabel(m_fmt.getLocalObject()) , m_localCB,
							     UIFactory.getLabel(m_fmt.getLocalHome())   , m_localHomeCB};
	} else {
		co = new JComponent[]  {getEJBL(),                      getEJBComboBox(),
							     UIFactory.getLabel(m_fmt.getHome())        , m_homeCB,
							     UIFactory.getLabel(m_fmt.getRemote())      , m_remoteCB};

	}
		
	// The array alternates label and field, and createKeyValuePanel receives them in that order.
	m_mainP = UIUtils.createKeyValuePanel(co);

	// THE LAYOUT IS A PERCENTAGE LAYOUT
	setLayout(new PercentageLayout());
	add(m_mainP, new Rectangle(0,0,100,100));
}
public static void main(String[] args) {
	JFrame f = new JFrame("Entity");
	EntitySessionClassesPanel p = new EntitySessionClassesPanel(null, null,null);
	f.getContentPane().add(p);
	f.pack();
	f.setVisible(true);
	return;
}
protected void modelToUI() {
	initUIWithoutModel();
	if (m_model != null) {
		// install editing listeners,
		// with don't install editing listeners without a model
		// because they can completely mess up the bean for validation...
		// char changed listeners on the relevant fields will be
		// dynamically installed later.
		initUIWithModel();
	} // if
} // modelToUI
/**
 * This inits the UI.
 */
public void onFirstExpose() {
	init();
}
private static void logMessage(String s) {
		System.out.println("[EntitySessionClassesPanel] "  + s);
	}
public void uiToModel() {
	throw new RuntimeException("EntitySessionClassesPanel: uiToModel() NYI...");
}
}
