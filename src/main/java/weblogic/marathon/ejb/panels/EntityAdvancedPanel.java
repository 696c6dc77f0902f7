/*
 * Edits the advanced settings of one entity bean: invalidation target, check-exists-on-method,
 * finders-load-beans and call-by-reference. Nothing is built until onFirstExpose(), which runs
 * init(), then modelToUI(), which sets tooltips and enabling before initUIWithModel() lays out and
 * loads the widgets. The invalidation target row and finders-load-beans appear only for EJB 2.0
 * CMP beans. The target choices are the jar's entity beans whose concurrency strategy is ReadOnly.
 * The panel listens to every entity bean of the jar so that list and the enabling track later
 * changes. The base panel wires each widget to a model property and is then dropped. uiToModel()
 * always throws.
 */
package weblogic.marathon.ejb.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.BaseEJBCMBean;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.KeyValueLayout;
import weblogic.tools.ui.UIFactory;

public class EntityAdvancedPanel extends BasePanel implements PropertyChangeListener
{
	private EntityCMBean 		m_model		= null;
	private BasePanel 			m_basePanel	= null; // to add change listeners
	private MarathonTextFormatter m_fmt 	= I18N.getTextFormatter();
	
	// ui components
	public JPanel   m_mainP 	= new JPanel(new GridBagLayout());

	private JPanel		  		m_keyValuesP = null; //holds invalidationTarget widgets

	/**
	 * Label, combo and check box are built for every bean, but only EJB 2.0 CMP beans place them
	 * in the layout.
	 */
	private JLabel				m_invalidationTargetL 	= 
		UIFactory.getLabel(m_fmt.getInvalidationTargetEJB());

	private JComboBox			m_invalidationTargetCB 	= UIFactory.getComboBox();
	private JCheckBox			m_checkExistsOnMethodCBx= UIFactory.getCheckBox(m_fmt.getCheckExistsOnMethod());
	private JPanel 	    		m_ejbSettingsP			= new JPanel();
	private JCheckBox			m_findersLoadBeansCB	= new JCheckBox(m_fmt.getFindersLoadBeans());
	private JCheckBox			m_callByReferenceCB		= new JCheckBox(m_fmt.getEnableCallByReference());

    /**
     * Element names returned by getXMLElements().
     */
    String[] xmlElements = {
		"<abstract-schema-name>", 
    	"<delay-database-insert-until>", 
		"<invalidation-target>", 
    	"<call-by-reference>",
		"<finders-load-beans>",
    	"<delay-updates-until-end-of-tx>",
    	"<database-is-shared>", 
		"<create-default-dbms-tables>",
    	"<optimistic-concurrency>",
	};

	
	//----------------------------------------------------------------------
	public EntityAdvancedPanel(EntityCMBean model, BasePanel basePanel)
	{
		m_model = model;
		m_basePanel = basePanel;
	}
	
	//----------------------------------------------------------------------
	/**
	 * cleanup is called when the base panel wants us to cleanup.
	 */
	public void cleanup()
	{		
		// Dereferences m_model before the null check below, so cleanup() after a previous
		// cleanup() throws. Every entity bean of the jar was listened to, so each is let go.
		EntityCMBean [] models = m_model.getEJBJar().getEntityBeans();
		for(int i = 0; i < models.length; i++)
		{
			models[i].removePropertyChangeListener(this);
		}

		if(m_model != null)
		{
			m_model.removePropertyChangeListener(this);
		}
		m_model = null;
		if(m_basePanel != null)
		{
			m_basePanel.cleanup();
		}
		m_basePanel = null;
	}

	//----------------------------------------------------------------------
	private void enableWidgets(boolean cmpIs10)
	{
		m_invalidationTargetL.setEnabled(!cmpIs10);
		m_invalidationTargetCB.setEnabled(!cmpIs10);
		m_checkExistsOnMethodCBx.setEnabled(!cmpIs10);
		m_findersLoadBeansCB.setEnabled(!cmpIs10);
		m_callByReferenceCB.setSelected(false);
	}
	
	//----------------------------------------------------------------------
	protected Object[] getValueKeys(String[] xmlSnippet)
	{
		// No value keys for any snippet.
		return new Object[] { };
	}

	//----------------------------------------------------------------------
	public String[] getXMLElements()
	{
		return xmlElements;
	}

	//----------------------------------------------------------------------
	private void init()
	{
		modelToUI();
	}
	
	//----------------------------------------------------------------------
	private void initUIWithModel()
	{
		//listen to all entity beans of the jar for changes
		EntityCMBean [] models = m_model.getEJBJar().getEntityBeans();
		for(int i = 0; i < models.length; i++)
		{
			models[i].addPropertyChangeListener(this);
		}

		if(m_model.isEJB20() && m_model.isCMP())
		{
			m_keyValuesP = 
				UIUtils.createKeyValuePanel(new JComponent[]
				{
					m_invalidationTargetL,	m_invalidationTargetCB,
					m_checkExistsOnMethodCBx, null
				});
		}
		else
		{
			m_keyValuesP = null;
		}
		
		// Rows, cols and title feed only the titled border below.
		int rows 			    = 2;
		int cols 			    = 5;
		String  title			= m_fmt.getEJBSettings();
		JCheckBox[] ejbSettingsButtons = null;
		
		//set up the EJB Settings panel        
		m_ejbSettingsP.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),
												  title));

		// Same test as above: EJB 2.0 CMP beans get both check boxes, all others get only
		// call-by-reference.
		if(m_model.isEJB20() && m_model.isCMP())
		{
			ejbSettingsButtons = new JCheckBox[]
				    { m_findersLoadBeansCB, 
					  m_callByReferenceCB };
		}
		else
		{
			ejbSettingsButtons = new JCheckBox[] { m_callByReferenceCB };
		}

		UIUtils.addToggleButtons(m_ejbSettingsP, ejbSettingsButtons);

		// Row 0 holds the invalidation panel when one exists; the settings box goes one row down
		// either way.
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridy   = 0;
		gbc.gridx   = 0;
		gbc.fill	= GridBagConstraints.BOTH;
		gbc.weightx = 1;
        

		if(m_keyValuesP != null)
		{
			UIUtils.addToGridBagPanel(m_mainP, m_keyValuesP, gbc);
		}
		
		gbc.gridy ++;
		// weighty 1 gives the settings box any spare height, and SOUTHWEST pins it to the lower
		// left.
		gbc.weighty = 1;
		gbc.anchor  = GridBagConstraints.SOUTHWEST;
		//adjust to be flush with other areas of this panel so far
		gbc.insets.left += KeyValueLayout.LEFT_GAP - 2;
		gbc.insets.right+= KeyValueLayout.RIGHT_GAP; 
		
		UIUtils.addToGridBagPanel(m_mainP, m_ejbSettingsP, gbc);

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		if(m_mainP != null)
		{
			add(m_mainP);
		}
		
		//populate	
		populateInvalidationTargetCB();
		// Selects the model's stored target among the names just listed.
		UIUtils.setComboBoxToItem(m_invalidationTargetCB,m_model.getInvalidationTarget());

		m_checkExistsOnMethodCBx.setSelected(m_model.getCheckExistsOnMethod());
		m_findersLoadBeansCB.setSelected(m_model.getFindersLoadBean());
		m_callByReferenceCB.setSelected(m_model.isCallByReference());

		//add listeners		
        m_basePanel.addChangeListener(m_invalidationTargetCB,      m_model, "<invalidation-target>","InvalidationTarget");
        m_basePanel.addChangeListener(m_checkExistsOnMethodCBx,    m_model, "<check-exists-on-method>", "CheckExistsOnMethod");
        m_basePanel.addChangeListener(m_findersLoadBeansCB,        m_model, "<finders-load-beans>",      "FindersLoadBean");
        m_basePanel.addChangeListener(m_callByReferenceCB,         m_model,  "<call-by-reference>",        "CallByReference");

		// Because m_basePanel is null after this, a second call would fail at addChangeListener;
		// onFirstExpose() is the one caller path.
		m_basePanel = null;//leave ref to base panel only until it tells us to cleanup
	}

	//----------------------------------------------------------------------
	private void initUIWithoutModel()
	{		
		m_checkExistsOnMethodCBx.setSelected(false); //deselect
		UIUtils.addToolTip(m_checkExistsOnMethodCBx,m_fmt.getCheckExistsOnMethodTT());
		
		// True only when the CMP version is exactly 11, which enableWidgets then uses to disable
		// the CMP-specific widgets.
		boolean cmpIs11ORMore = (m_model.getCMPVersion() == 11);
		enableWidgets(cmpIs11ORMore);
	}
	
	//----------------------------------------------------------------------
	protected void modelToUI()
	{		
		// Runs first, so tooltips and enabling are set before the model values are loaded.
		initUIWithoutModel();
		
		if(m_model != null)
		{
			initUIWithModel();
		}
	}

	//----------------------------------------------------------------------
	public void onFirstExpose()
	{
		init();
	}

	//---------------------------------------------------------------------------
	private void populateInvalidationTargetCB()
	{
		// Rebuilt from scratch, so repeated calls leave no duplicate entries.
		m_invalidationTargetCB.removeAllItems();
		
		ArrayList list = new ArrayList();

		EntityCMBean[] models = m_model.getEJBJar().getEntityBeans();
		for(int i = 0; i < models.length; i++)
		{
			String conStrat = models[i].getCache().getConcurrencyStrategy();
			// a bean without a strategy (null) uses the default, Database
			if("ReadOnly".equalsIgnoreCase(conStrat))
			{
				list.add(models[i].getEJBName());
			}
		}

		Iterator iter = list.iterator();

		//add the default option always the same
		m_invalidationTargetCB.addItem("");

		while(iter.hasNext())
		{
			String ejbName = (String)iter.next();
			m_invalidationTargetCB.addItem(ejbName);
		}
	}

	//----------------------------------------------------------------------
	private void logMessage(String msg)
	{
		System.out.println("[EntityAdvancedPanel] " + msg);
	}

	//----------------------------------------------------------------------
	/**
	 * handle changes to the model and update the UI accordingly
	 */
	public void propertyChange(PropertyChangeEvent evt)
	{
		String property = evt.getPropertyName();
		if(property.equals("<cmp-version>"))
		{	
			// A new version of 11 disables the CMP-specific widgets; any other value enables them.
			enableWidgets(((Integer)evt.getNewValue()).intValue() == 11);
		}	
		else if(property.equals("<call-by-reference>"))
		{
			// Mirrors a model change into the check box.
			m_callByReferenceCB.setSelected(((Boolean)evt.getNewValue()).booleanValue());
		}
		else if(property.equals("<concurrency-strategy>"))
		{
			// The source can be any entity bean of the jar, since initUIWithModel listened to all
			// of them.
			BaseEJBCMBean ejbModel = (EntityCMBean) evt.getSource();
			String oldConStrat     = (String) evt.getOldValue();
			String newConStrat     = (String) evt.getNewValue();
			
			if((oldConStrat == null || newConStrat == null))
			{
				//make nothing happen...not enough info to make any decision 
			}
			else
			{
				// Only a change into or out of ReadOnly touches the combo: Database to ReadOnly
				// adds the bean's name, ReadOnly to Database removes it, ReadOnly to readonly does
				// neither.
				if(!oldConStrat.equalsIgnoreCase("ReadOnly") &&
				   newConStrat.equalsIgnoreCase("ReadOnly"))
				{
					m_invalidationTargetCB.addItem(ejbModel.getEJBName());
				}
				
				if(oldConStrat.equalsIgnoreCase("ReadOnly") &&
				   !newConStrat.equalsIgnoreCase("ReadOnly"))
				{
					m_invalidationTargetCB.removeItem(ejbModel.getEJBName());
				}
			}
		}
	}
	
	//----------------------------------------------------------------------
	/**
	 * Not implemented.
	 */
	public void uiToModel()
	{
		throw(new RuntimeException("EntityAdvancedPanel: uiToModel() NYI..."));
	}
}
