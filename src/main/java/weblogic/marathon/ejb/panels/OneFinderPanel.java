/*
 * Swing form for editing one finder query of an entity bean: the query method, its EJB QL and
 * WebLogic EJB QL text, and a query settings group with result type mapping, group name, max
 * elements and include updates. One shared instance from getInstance is reused, and setEditingBean
 * rebinds it by detaching listeners from the old beans, resetting the form with initUIWithoutModel
 * and refilling it with initUIWithModel. In auto-commit mode each field is tied to a model
 * property through the inherited addChangeListener; otherwise uiToModel copies the fields into the
 * model. propertyChange carries model changes back into the fields, and isValid requires a
 * selected method and non-empty EJB QL text.
 */
package weblogic.marathon.ejb.panels;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.ejb.model.FinderCMBean;
import weblogic.marathon.ejb.utils.EJBMethod;
import weblogic.marathon.ejb.utils.EJBMethods;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.DialogPanel;
import weblogic.tools.ui.IBeanRowEditor;
import weblogic.tools.ui.IValidationFeedback;
import weblogic.tools.ui.KeyValueLayout;
import weblogic.tools.ui.NumberBox;
import weblogic.tools.ui.UIFactory;
import weblogic.tools.ui.ValidationFeedback;
import weblogic.utils.classfile.ClassFileLoader;

/**
 * Edit one finder bean.
 */
public class OneFinderPanel
	extends BasePanel
	implements PropertyChangeListener, DialogPanel, IBeanRowEditor, ActionListener
{
	private static final boolean debug = false;
	private static final boolean debug2 = false;
	private MarathonTextFormatter m_fmt = I18N.getTextFormatter();
	/**
	 * Shared panel created on the first getInstance call, so every editing session reuses the same
	 * components and must rebind them through setEditingBean.
	 */
	private static OneFinderPanel m_singleton = null;
	/**
	 * Finder being edited; null leaves the form in its empty state. uiToModel, getValueKeys,
	 * equals and initGroupNames read it directly, so they need a bean set first.
	 */
	private FinderCMBean m_model = null;
	/**
	 * Owning entity bean, which supplies group names, the existing finders and the descriptor used
	 * to list query methods; set from the model in setEditingBean or directly through
	 * setEntityBean.
	 */
	private EntityCMBean m_ejb = null;
	/**
	 * Class loader of the entity's EJB jar; only when it is non-null does initUIWithModel rebuild
	 * the method list through populateCB.
	 */
	private ClassFileLoader m_classLoader;
	private JPanel m_methodMainP = null;
	private JLabel m_methodL =
		UIFactory.getMandatoryLabel(m_fmt.getMethod());
	private JComboBox m_methodCB = UIFactory.getComboBox();

	private JPanel m_ejbQlP = new JPanel(new GridBagLayout());
	private JLabel m_ejbQlL =
		UIFactory.getMandatoryLabel(m_fmt.getEJBQl());
	private JTextArea m_ejbQlTA = UIFactory.getNonEmptyTextArea();
	private JLabel m_wlEjbQlL = UIFactory.getLabel(m_fmt.getWlEJBQl());
	private JTextArea m_wlEjbQlTA = UIFactory.getTextArea();
	
	/**
	 * Settings panel currently added to this panel, or null after initUIWithoutModel has removed
	 * it.
	 */
	private JPanel m_wlEjbQlP = null;
	/**
	 * Query settings panel built once in layoutUI and re-added each time a model is shown.
	 */
	private JPanel m_wlEjbQlNEWP = null;
	
	private JLabel m_resultTypeMappingL =
		UIFactory.getLabel(m_fmt.getResultTypeMapping());
	private JComboBox m_resultTypeMappingCB = UIFactory.getComboBox();
	
	private JLabel m_groupNameL =
		UIFactory.getLabel(m_fmt.getGroupName());
	private JComboBox m_groupNameCB = UIFactory.getComboBox();
	
	private JLabel m_maxElementsL =
		UIFactory.getLabel(m_fmt.getMaxElements());
	private NumberBox m_maxElementsCB = UIFactory.getIntegerField();
	
	private JCheckBox m_includeUpdateCBx =
		UIFactory.getCheckBox(m_fmt.getIncludeUpdates());
    
	/**
	 * Constraints for the third grid row, kept by layoutUI so the settings panel can be added
	 * again at the same place.
	 */
	private GridBagConstraints m_wlEjbQlGridBagConstraints = null;
	/**
	 * When true, initUIWithModel ties every field to the model so edits apply immediately instead
	 * of waiting for uiToModel.
	 */
	private boolean m_isAutoCommit = true;
	String[] m_xmlElements = {"<query-method>",
			"<method-name>",
			"<method-params>",
			"<method-intf>",
			"<weblogic-query>",
			"<ejb-ql>",
			"<weblogic-ejb-ql>",
			"<weblogic-ql>",
			"<result-type-mapping>",
			"<group-name>",
			"<max-elements>",
			"<include-updates>"};

	//-------------------------------------------------------------------------
	private OneFinderPanel()
	{
		super(new BorderLayout(), null);
		init();
	}

	//-------------------------------------------------------------------------
	/**
	 * Call when combobox selected item changes.
	 */
	public void actionPerformed(ActionEvent event)
	{
		// Nothing changes while no method is selected. Result type mapping applies only to
		// ejbSelect methods; for any other method the selection is cleared and both label and box
		// are disabled.
		if(UIUtils.isComboBoxNonEmpty(m_methodCB))
		{
			if(EJBMethods.methodIsEjbSelect(UIUtils.getComboBoxValue(m_methodCB)))
			{
				m_resultTypeMappingL.setEnabled(true);
				m_resultTypeMappingCB.setEnabled(true);
			}
			else
			{
				m_resultTypeMappingCB.setSelectedIndex(-1);
				m_resultTypeMappingL.setEnabled(false);
				m_resultTypeMappingCB.setEnabled(false);
			}
		}
	}

	//-------------------------------------------------------------------------
	public void cleanup()
	{
		// Both beans are detached before the references are dropped, so the shared panel keeps no
		// listener on beans it no longer edits.
		super.cleanup();
		if (m_model != null)
		{
			m_model.removePropertyChangeListener(this);
		}
		if (m_ejb != null)
		{
			m_ejb.removePropertyChangeListener(this);
		}
		m_ejb = null;
		m_model = null;
		m_classLoader = null;
	}

	//-------------------------------------------------------------------------
	/**
	 * <p>Create a new FinderCMBean object.</p>
	 * @return java.lang.Object
	 */
	public Object createNewBean()
	{
		// The new finder is built on the current entity bean, so setEntityBean or setEditingBean
		// must have run first.
		return new FinderCMBean(m_ejb);
	}

	//-------------------------------------------------------------------------
	/**
	 * <p>Perform equality comparison of entering BeanRow and the one this
	 * component represents by comparing the key value of this component with
	 * the one of the objToBeCompered.  If the objToBeCompered does not match
	 * this one, it will return false.
	 * @return boolean
	 * @param objToBeCompered java.lang.Object <br>
	 */
	public boolean equals(Object objToBeCompered)
	{
		// Compares the argument, cast to FinderCMBean, with the edited model by EJB method; any
		// other type raises ClassCastException and yields false.
		if(objToBeCompered == null)
		{
			return false;
		}
		if(this == objToBeCompered)
		{
			return true;
		}
		try
		{
			return
				(((FinderCMBean)objToBeCompered).getEJBMethod().equals(
					m_model.getEJBMethod()));
		}
		catch(ClassCastException e)
		{
			return false;
		}
	}

	//-------------------------------------------------------------------------
	/**
	 * <p>Return the component used as this component's graphical user
	 * interface.</p>
	 * @return javax.swing.JComponent
	 */
	public JComponent getComponent()
	{
		return this;
	}

	//-------------------------------------------------------------------------
	/**
	 * Return the EJB QL text area.
	 */
	public JTextArea getEJBQlTA()
	{
		return m_ejbQlTA;
	}
	
	//-------------------------------------------------------------------------
	/**
	 * <p>Get the validation feedback of this component.</p>
	 * @return weblogic.tools.ui.IValidationFeedback
	 */
	public IValidationFeedback getFeedback()
	{
		ValidationFeedback fb = null;
		// Returns null when the panel is valid; otherwise a message that points at the EJB QL text
		// area.
		if(!isValid())
		{
			fb = new ValidationFeedback(m_fmt.getAllRequiredFieldsNotEmpty(), m_ejbQlTA);
		}
		return fb;
	}

	//-------------------------------------------------------------------------
	/**
	 * <p>Return the first field to have the focus when this component
	 * appears.</p>
	 * @return JComponent
	 */
	public JComponent getFirstFocusComponent()
	{
		return m_ejbQlTA;
	}

	//-------------------------------------------------------------------------
	/**
	 * <p>Return the instance</p>
	 * @return OneFinderPanel
	 */
	public static OneFinderPanel getInstance()
	{
		// Created lazily on the first call; later calls return the same object.
		if (m_singleton == null)
		{
			m_singleton = new OneFinderPanel();
			m_singleton.putClientProperty("weblogic.ui.putinscrollpane",
				Boolean.TRUE);
		}
		return m_singleton;
	}

	//-------------------------------------------------------------------------
	/**
	 * Get the method panel.
	 */
	public JPanel getMethodP()
	{
		return m_methodMainP;
	}

	//-------------------------------------------------------------------------
	public Object getValue()
	{
		return m_model;
	}

	//-------------------------------------------------------------------------
	/**
	 * <p>Return the values associated with the correct key.</p>
	 * @return java.lang.Object[]
	 */
	protected Object[] getValueKeys(String[] elements)
	{
		// Returns a one-element array holding the method name. As a side effect each listed query
		// element focuses and selects its text area, so for elements {"<ejb-ql>",
		// "<weblogic-ejb-ql>"} the WebLogic area ends up focused.
		String methodName = m_model.getEJBMethod().getMethodName();
		Object[] strings = {methodName};

		for(int i=0; i < elements.length; i++)
		{
			if("<ejb-ql>".equals(elements[i]))
			{
				m_ejbQlTA.requestFocus();
				m_ejbQlTA.selectAll();
			}
			else
			if("<weblogic-ejb-ql>".equals(elements[i]))
			{
				m_wlEjbQlTA.requestFocus();
				m_wlEjbQlTA.selectAll();
			}
		}

		return strings;
	}

	//-------------------------------------------------------------------------
	/**
	 * <p>Return the XML elements associated with contents of this
	 * component.</p>
	 * @return java.lang.String[]
	 */
	public String[] getXMLElements()
	{
		return m_xmlElements;
	}

	//-------------------------------------------------------------------------
	/**
	 * Initialization.
	 */
	private void init()
	{
		layoutUI();
		modelToUI();
	}

	//-------------------------------------------------------------------------
	/**
	 * Initialize the group name combobox.
	 */
	private void initGroupNames()
	{
		// Options are rebuilt from the entity's group names and the model's group is then
		// selected; with no entity bean the list stays empty.
		m_groupNameCB.removeAllItems();
		if (m_ejb != null)
		{
			String[] allGroupNames = m_ejb.getAllGroupNames();
			for (int i=0; i < allGroupNames.length; i++)
			{
				String nextElement = allGroupNames[i];
				m_groupNameCB.addItem(nextElement);
			}
		}
		String groupName = m_model.getGroupName();
		UIUtils.setComboBoxToItem(m_groupNameCB, groupName);
	}

	//-------------------------------------------------------------------------
	/**
	 * Fill the components from the model and register the listeners.
	 */
	private void initUIWithModel()
	{
		// Change listeners are dropped before the method box is cleared and refilled, so
		// rebuilding the list is not written into the model.
		if (m_classLoader != null)
		{
			removeChangeListeners();
			m_methodCB.removeAllItems();
			populateCB();
		}
		m_methodCB.setEditable(false);
	    
		// Removing before adding keeps repeated calls from registering this panel twice on the
		// same bean.
		m_model.removePropertyChangeListener(this);
		m_model.addPropertyChangeListener(this);
		m_ejb.removePropertyChangeListener(this);
		m_ejb.addPropertyChangeListener(this);
		
		// Same pattern for the method box, so actionPerformed runs once per selection change.
		m_methodCB.removeActionListener(this);
		m_methodCB.addActionListener(this);
		// Label and box are enabled only when the model supports result type mapping.
		m_resultTypeMappingL.setEnabled(m_model.supportsResultTypeMapping());
		m_resultTypeMappingCB.setEnabled(m_model.supportsResultTypeMapping());
		
		// The settings panel is added back at the saved third-row constraints.
		m_wlEjbQlP = m_wlEjbQlNEWP;
		UIUtils.addToGridBagPanel(this, m_wlEjbQlP,
		m_wlEjbQlGridBagConstraints);

		// Listeners are removed again before fields are loaded from the model, so the loads are
		// not sent back as edits.
		removeChangeListeners();

		UIUtils.setComboBoxToItem(m_methodCB, m_model.getMethod());
		m_ejbQlTA.setText(m_model.getEJBQl());
		m_wlEjbQlTA.setText(m_model.getWeblogicEJBQl());

		if(m_model.supportsResultTypeMapping())
		{
			UIUtils.setComboBoxToItem(
				m_resultTypeMappingCB,
				m_model.getResultTypeMapping()); 
		}
		initGroupNames();
		UIUtils.setComboBoxToItem(m_groupNameCB, m_model.getGroupName());
		UIUtils.setComboBoxToItem(m_maxElementsCB, m_model.getMaxElements());
		// Include updates is applied only when the model holds a value; otherwise the box keeps
		// the false set by initUIWithoutModel.
		if (m_model.getIncludeUpdates() != null)
		{
			m_includeUpdateCBx.setSelected(m_model.getIncludeUpdates());
		}
		
		// The settings panel is removed and added again with the saved constraints.
		remove(m_wlEjbQlP);
		UIUtils.addToGridBagPanel(this, m_wlEjbQlP,
		m_wlEjbQlGridBagConstraints);
        
		// Each field is bound under a key and a model property name; the method box uses the key
		// "finder-method" while the others use their XML element names.
		if (m_isAutoCommit)
		{
			addChangeListener(
				m_methodCB, m_model, "finder-method", "Method");

			addChangeListener(m_ejbQlTA, m_model, "<ejb-ql>", "EJBQl");
			addChangeListener(m_wlEjbQlTA, m_model, "<weblogic-ejb-ql>",
			"WeblogicEJBQl");

			addChangeListener(
				m_resultTypeMappingCB, m_model,
				"<result-type-mapping>", "ResultTypeMapping");
			addChangeListener(
				m_groupNameCB, m_model,
				"<group-name>", "GroupName");
			addChangeListener(
				m_maxElementsCB, m_model,
				"<max-elements>", "MaxElements");
			addChangeListener(
				m_includeUpdateCBx, m_model,
				"<include-updates>", "IncludeUpdates");
		}
	}
	
	//-------------------------------------------------------------------------
	/**
	 * Reset the components to their empty state.
	 */
	private void initUIWithoutModel()
	{
		// Listeners go first so that resetting the fields does not clear values in the model.
		removeChangeListeners();
		m_includeUpdateCBx.setSelected(false);
		// Max elements resets to 0.
		m_maxElementsCB.setValue(0);
		
		m_methodCB.setSelectedIndex(-1);

		m_resultTypeMappingCB.setSelectedIndex(-1);
		m_resultTypeMappingCB.setEditable(false);
		
		m_ejbQlTA.setEditable(true);
		m_ejbQlTA.setLineWrap(true);
		m_wlEjbQlTA.setEditable(true);
		m_wlEjbQlTA.setLineWrap(true);
		
		// The settings panel is detached and forgotten, so the form shows only the method and
		// query areas until a model is bound.
		if (m_wlEjbQlP != null)
		{
			remove(m_wlEjbQlP);
			m_wlEjbQlP = null;
		}
	}

	//-------------------------------------------------------------------------
	/**
	 * Return true if the commit mode is on.
	 */
	public boolean isAutoCommit()
	{
		return m_isAutoCommit;
	}

	//-------------------------------------------------------------------------
	/**
	 * <p>Is this panel in a valid state?</p>
	 * @return boolean
	 */
	public boolean isValid()
	{
		// Swing asks for the layout's validity while the panel is still being constructed
		if (m_ejbQlTA == null)
			return super.isValid();
		// Valid only when a method is selected and the EJB QL text is non-empty; the WebLogic EJB
		// QL may stay empty and whitespace alone counts as text.
		String ejbQlText = m_ejbQlTA.getText();
		return (UIUtils.isComboBoxNonEmpty(m_methodCB) &&
			ejbQlText != null && !"".equals(ejbQlText));
	}

	//-------------------------------------------------------------------------
	private void layoutUI()
	{
		// method /////////////////////////////////////////////
		m_methodMainP = UIUtils.createKeyValuePanel(
			new JComponent[] { m_methodL, m_methodCB });

		// rest /////////////////////////////////////////////////////////////////

		m_ejbQlTA.setBorder(BorderFactory.createEtchedBorder());
		// Both query areas show four rows.
		m_ejbQlTA.setRows(4);
		
		m_wlEjbQlTA.setBorder(BorderFactory.createEtchedBorder());
		m_wlEjbQlTA.setRows(4);

		// ResultTypeMapping

		m_resultTypeMappingCB.addItem("Remote");
		// Result type mapping offers exactly these two choices.
		m_resultTypeMappingCB.addItem("Local");

		// panel /////////////////////////////////////////////////

		m_ejbQlP = UIUtils.createKeyValuePanel(
			new JComponent[]
			{m_ejbQlL, m_ejbQlTA, m_wlEjbQlL, m_wlEjbQlTA});

		// Components are given as label and value pairs; the trailing null fills the slot after
		// the checkbox so the array stays in pairs.
		m_wlEjbQlNEWP = UIUtils.createKeyValuePanel(
		new JComponent[]
		{ m_resultTypeMappingL,
		  m_resultTypeMappingCB,
		  
		  m_groupNameL,
		  m_groupNameCB,	
		  
		  m_maxElementsL,
		  m_maxElementsCB,
		  
		  m_includeUpdateCBx,
		  null});
		// Groups the settings under a titled etched border.
		m_wlEjbQlNEWP.setBorder(
			new TitledBorder(
				BorderFactory.createEtchedBorder(),
				m_fmt.getQuerySettings()));
		

		// Replaces the BorderLayout passed to the superclass constructor.
		setLayout(new GridBagLayout());

		// Rows are stacked by gridy: method panel at 0, query areas at 1, settings panel at 2.
		GridBagConstraints gbc = UIFactory.getBasicGridBagConstraints();

		UIUtils.addToGridBagPanel(this, m_methodMainP, gbc);
		gbc.gridy ++;
		UIUtils.addToGridBagPanel(this, m_ejbQlP, gbc);
		gbc.gridy ++;
		// The third row takes the spare vertical space and stays at the top left.
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.NORTHWEST;

		// Side insets of the third row grow by the key-value layout gaps less two pixels.
		gbc.insets.left += KeyValueLayout.LEFT_GAP - 2;
		gbc.insets.right += KeyValueLayout.RIGHT_GAP - 2;
		
		// the query settings panel is added later with these constraints
		m_wlEjbQlGridBagConstraints = gbc;
	}

	//-------------------------------------------------------------------------
	/**
	 *  <p>Test routine for this class.</p>
	 */
	public static void main(String args[])
	{
		// Shows a frame holding a single label; this panel is not used.
		JFrame frame = new JFrame("Finder");
		JPanel pnl = new JPanel();
		pnl.setLayout(null);
		pnl.add(UIFactory.getLabel("Label"));
		frame.getContentPane().add(pnl);

		frame.pack();
		frame.setVisible(true);
	}

	//-------------------------------------------------------------------------
	protected void modelToUI()
	{
		// Always resets first and refills only when a bean is set; during construction m_model is
		// null, so a new panel starts empty.
		initUIWithoutModel();
		if(m_model != null)
		{
			initUIWithModel();
		}
	}

	//-------------------------------------------------------------------------
	/**
	 * Fill the method combobox with the EJB QL methods that have no finder
	 * yet, or show the model's method when it already has one.
	 */
	private void populateCB()
	{
		// A finder with no method yet gets every EJB QL method of the entity that no existing
		// finder uses; a finder that already has one shows only that method, with the box disabled
		// so it cannot change.
		String methodName = m_model.getMethod();
		if(methodName == null)
		{
			// Methods are read from the entity's descriptor by EJB name with the jar's class
			// loader.
			EJBMethod[] allMethods = EJBMethods.getEJBQLMethods(
				m_ejb.getDescriptor().getEJBDescriptor(), m_ejb.getEJBName(),
				m_classLoader);
			
			ArrayList ejbqlMethods = new ArrayList();
			FinderCMBean[] finders = m_ejb.getFinders();
			ArrayList finderMethods = new ArrayList();
			ArrayList availableMethods = new ArrayList();
			
			for(int i=0; i < finders.length; i++)
			{
				EJBMethod nextMethod = finders[i].getEJBMethod();
				finders[i].getMethod();
				finderMethods.add(nextMethod);
			}
			for(int i=0; i < allMethods.length; i++)
			{
				allMethods[i].toStringMethodAndParams();
				ejbqlMethods.add(allMethods[i]);
			}
			
			Iterator it = ejbqlMethods.iterator();
			while(it.hasNext())
			{
				EJBMethod nextEJBMethod = (EJBMethod)it.next();
				// Methods already used by a finder are matched with EJBMethod equality and left
				// out.
				if(!finderMethods.contains(nextEJBMethod))
				{
					availableMethods.add(nextEJBMethod);
					String methodString = nextEJBMethod.toStringMethodAndParams();
					// Any entry whose string starts with "findByPrimaryKey(" is never offered.
					if(!methodString.startsWith("findByPrimaryKey("))
					{
						m_methodCB.addItem(methodString);
					}
				}
			}
			m_methodCB.setEnabled(true);
		}
		else
		{
			m_methodCB.addItem(methodName);
			m_methodCB.setEnabled(false);
		}
	}

	//-------------------------------------------------------------------------
	/**
	 * <p>Print the passed in msg out.</p>
	 * @param msg java.lang.String
	 */
	private static void printMessage(String msg)
	{
		System.out.println("[OneFinderPanel] " + msg);
	}

	//-------------------------------------------------------------------------
	// java.beans.PropertyChangeListener ///////////////////////////////////////
	//-------------------------------------------------------------------------
	/**
	 * <p>Respond to the change in the model of property changes.</p>
	 * @param event java.beans.PropertyChangeEvent
	 */
	public void propertyChange(PropertyChangeEvent event)
	{
		String key = event.getPropertyName();
		// Events with a null new value are ignored, so clearing a model property leaves the field
		// as it is.
		if(event.getNewValue() == null)
		{
			return;
		}

		// Only FinderCMBean sources are handled, and only when the source equals the edited model.
		if(event.getSource() instanceof FinderCMBean)
		{
			Object objSource = event.getSource();
			FinderCMBean sourceFinderBean = (FinderCMBean)objSource;
			if(!m_model.equals(sourceFinderBean))
			{
				return;
			}
			String textObjectRep = event.getNewValue().toString();

			// Any of these three keys refreshes both query areas from the model rather than from
			// the event value.
			if("<abstract-schema-name>".equals(key) ||
				"<ejb-ql>".equals(key) ||
				"<weblogic-ejb-ql>".equals(key))
			{
				m_ejbQlTA.setText(m_model.getEJBQl());
				m_wlEjbQlTA.setText(m_model.getWeblogicEJBQl());
			}
			else
			if("<result-type-mapping>".equals(key))
			{
				UIUtils.setComboBoxToItem(m_resultTypeMappingCB, textObjectRep);
			}
			else
			if("<group-name>".equals(key))
			{
				UIUtils.setComboBoxToItem(m_groupNameCB, textObjectRep);
			}
			else
			if("<max-elements>".equals(key))
			{
				UIUtils.setComboBoxToItem(m_maxElementsCB, textObjectRep);
			}
			else
			if("<include-updates>".equals(key))
			{
				// The new value for include updates must be a Boolean or the cast fails.
				Boolean newBool = (Boolean)event.getNewValue();
				m_includeUpdateCBx.setSelected(newBool.booleanValue());
			}
			
			else
			if("GroupNames".equals(key))
			{
				initGroupNames();
			}
		}
	}

	//-------------------------------------------------------------------------
	/**
	 * Turn on or off the commit mode.
	 */
	public void setAutoCommit(boolean onOrOff)
	{
		m_isAutoCommit = onOrOff;
	}

	//-------------------------------------------------------------------------
	/**
	 * <p>Set the bean to edit and show it in this component.</p>
	 * @param obj <code>java.lang.Object</code> model.
	 */
	public void setEditingBean(Object obj)
	{
		// Listeners on the previous beans are removed before the model is replaced.
		if(m_ejb != null)
		{
			m_ejb.removePropertyChangeListener(this);
		}
		if(m_model != null)
		{
			m_model.removePropertyChangeListener(this);
		}

		// A non-FinderCMBean argument throws ClassCastException; null leaves the form empty.
		m_model = (FinderCMBean)obj;

		initUIWithoutModel();

		if(m_model != null)
		{
			// The entity bean and the class loader both come from the new model, so a finder must
			// belong to an entity inside an EJB jar.
			m_ejb = m_model.getEntityBean();
			super.setEditingBean(m_model);
			m_classLoader = m_ejb.getEJBJar().getCFLoader();
			
			// modelToUI then resets and fills the form once more, so the final state is the one
			// modelToUI produces.
			initUIWithModel();	
			modelToUI();
	
		}

	}

	//-------------------------------------------------------------------------
	public void setEntityBean(EntityCMBean entityBean)
	{
		// Only stores the reference; no listener is registered here.
		m_ejb = entityBean;
	}

	//-------------------------------------------------------------------------
	/**
	 * Copy the component values into the model.
	 */
	public void uiToModel()
	{
		// method ///////////////////////////////////////////////////////////////

		Object selectedItem = null;
		// The method is written only when one is selected.
		if(UIUtils.isComboBoxNonEmpty(m_methodCB))
		{
			selectedItem = UIUtils.getComboBoxValue(m_methodCB);
			m_model.setMethod((String)selectedItem);
		}
		
		// rest /////////////////////////////////////////////////////////////////

		String text = m_ejbQlTA.getText();
		// Both query texts are always written, even when empty.
		m_model.setEJBQl(text);
		
		m_model.setWeblogicEJBQl(m_wlEjbQlTA.getText());
	    
		// The remaining settings are copied only when the EJB QL text is non-empty.
		if(text != null && !"".equals(text))
		{
			// ResultTypeMapping
			if(UIUtils.isComboBoxNonEmpty(m_resultTypeMappingCB))
			{
				selectedItem = UIUtils.getComboBoxValue(m_resultTypeMappingCB);
				m_model.setResultTypeMapping((String)selectedItem);
			}
			else
			{
				UIUtils.getComboBoxValue(m_resultTypeMappingCB);
			}
		    
			// group name
			if(UIUtils.isComboBoxNonEmpty(m_groupNameCB))
			{
				selectedItem = UIUtils.getComboBoxValue(m_groupNameCB);
				m_model.setGroupName((String)selectedItem);
			}
			
			// max elements
			text = UIUtils.getComboBoxValue(m_maxElementsCB);
			m_model.setMaxElements(text);
	
			// include updates?
			m_model.setIncludeUpdates(
				new Boolean(m_includeUpdateCBx.isSelected()));
		}
	}

	//-------------------------------------------------------------------------
	private void valueChanged(ActionEvent event)
	{
	}
}
