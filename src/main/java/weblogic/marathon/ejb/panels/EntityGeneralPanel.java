/*
 * Edits the EJB name, JNDI name and, for EJB 2.0 beans, local JNDI name of one entity bean.
 * onFirstExpose() runs init(), which lays out the label and widget pairs and then calls
 * modelToUI(). modelToUI() fills the JNDI combos from the descriptor and, when a model is present,
 * loads the model's values and asks the base panel to write widget changes back. The base panel is
 * dropped once those listeners are wired. main() opens a frame with only the layout, using no
 * model or descriptor.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Rectangle;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.UIFactory;

public class EntityGeneralPanel extends BasePanel 
{
	private EntityCMBean					m_model				= null;
	/**
	 * Descriptor whose contents UIUtils.initJNDIComboBoxes uses to fill the two JNDI combos.
	 */
	private EJBDescriptorMBean				m_desc				= null;
	private BasePanel						m_basePanel			= null; // to add change listeners
	private MarathonTextFormatter			m_fmt 				= I18N.getTextFormatter();

	// UI variables
	JPanel								m_mainP		= null;
	/**
	 * Text field from UIFactory.getNonEmptyTextField(), shown with a mandatory label.
	 */
	JTextField							m_ejbNameTF	= UIFactory.getNonEmptyTextField();
	JComboBox							m_jndiNameCB	= UIFactory.getComboBox();
	/**
	 * Placed in the layout only for EJB 2.0 beans, though always filled and wired when a model
	 * exists.
	 */
	JComboBox							m_localJndiNameCB	= UIFactory.getComboBox();

    /**
     * Element names returned by getXMLElements().
     */
    String[] xmlElements = {"<ejb-name>", "<jndi-name>", "<local-jndi-name>"};
	
	//----------------------------------------------------------------------
	public EntityGeneralPanel(EntityCMBean model,BasePanel basePanel, EJBDescriptorMBean desc)
	{
		// NOTE : model can be null
		m_model 			= model;
		m_basePanel 		= basePanel;
		m_desc        = desc;
	}
	
	//----------------------------------------------------------------------
	/**
	 * cleanup is called when the base panel wants us to cleanup.
	 */
	public void cleanup()
	{
		// Releases base-class state first, then this panel's own references.
		super.cleanup();
		
		if(m_model != null)
		{
			m_model.removePropertyChangeListener(this);
		}
		m_model = null;
		// m_basePanel is still set here only if initUIWithModel() never ran, since that method
		// clears it.
		if(m_basePanel != null)
		{
			m_basePanel.cleanup();
		}
		m_basePanel = null;
	}

	//----------------------------------------------------------------------
	public String getEJBName()
	{
		return getEJBNameJ().getText();
	}
	
	//----------------------------------------------------------------------
	public JTextComponent getEJBNameJ()
	{
		return m_ejbNameTF;
	}

	//----------------------------------------------------------------------
	public String getJNDIName()
	{
		return getJNDINameJ().getText();
	}

	//----------------------------------------------------------------------
	public JTextComponent getJNDINameJ()
	{
		// Reads the combo's editor component; a ClassCastException follows if that component is
		// not a text component.
		JTextComponent field = 
			(JTextComponent) m_jndiNameCB.getEditor().getEditorComponent();
		return field;
	}

	//----------------------------------------------------------------------
	public String getTableName()
	{
		return getJNDINameJ().getText();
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
		// Layout must come first: modelToUI() fills and wires widgets that layoutUI() has already
		// placed.
		layoutUI();
		modelToUI();
		onValueChanged();
	}
	
	//----------------------------------------------------------------------
	public void initUIWithModel() 
	{
		// m_ejbNameTF is a text field passed to a combo helper; its behaviour depends on UIUtils.
		UIUtils.setComboBoxToItem(m_ejbNameTF,       m_model.getEJBName());
		UIUtils.setComboBoxToItem(m_jndiNameCB,      m_model.getJNDIName());
		UIUtils.setComboBoxToItem(m_localJndiNameCB, m_model.getLocalJNDIName());
		
		// Each call ties a widget to a model property and its descriptor element, so edits reach
		// the model.
		m_basePanel.addChangeListener(m_ejbNameTF,       m_model, "<ejb-name>",        "EJBName");
		m_basePanel.addChangeListener(m_jndiNameCB,      m_model, "<jndi-name>",       "JNDIName");
		m_basePanel.addChangeListener(m_localJndiNameCB, m_model, "<local-jndi-name>", "LocalJNDIName");

		// A second call would fail at addChangeListener because m_basePanel is now null;
		// onFirstExpose() runs it once.
		m_basePanel = null; // leave ref to base panel only until it tells us to cleanup
	}

	//----------------------------------------------------------------------
	private void initUIWithoutModel()
	{
		// Runs with or without a model, so the JNDI choices exist even when there is nothing to
		// load.
		UIUtils.initJNDIComboBoxes(m_jndiNameCB, m_localJndiNameCB, m_desc);
	}
	
	//----------------------------------------------------------------------
	private void layoutUI()
	{
		JComponent[] pairs;
    
        // A null model, which the constructor allows, gets the non-EJB 2.0 layout.
        if(m_model != null && m_model.isEJB20())
        {
            // Alternating label and widget entries, which createKeyValuePanel lays out as rows.
            pairs = new JComponent[] 
            {
			    UIFactory.getMandatoryLabel(m_fmt.getEJBName()),
    			m_ejbNameTF,

				UIFactory.getLabel(m_fmt.getJNDIName()),
    			m_jndiNameCB,

				UIFactory.getLabel(m_fmt.getLocalJNDIName()),
    			m_localJndiNameCB,
            };
        }
        else
        {
            pairs = new JComponent[] 
            {
			    UIFactory.getMandatoryLabel(m_fmt.getEJBName()),
    			m_ejbNameTF,

				UIFactory.getLabel(m_fmt.getJNDIName()),
    			m_jndiNameCB,
            };
        }
		
        m_mainP = UIUtils.createKeyValuePanel(pairs);

	    // Uses bounds 0, 0, 100, 100 under PercentageLayout.
	    setLayout(new PercentageLayout());
        add(m_mainP,new Rectangle(0, 0, 100, 100));
	}

	//----------------------------------------------------------------------
	public static void main(String[] args)
	{
		JFrame frame = new JFrame("Entity");
		// m_mainP is only built by layoutUI(), so call it before using m_mainP.
		EntityGeneralPanel general = new EntityGeneralPanel(null,null,null);
		general.layoutUI();

		frame.getContentPane().add(general.m_mainP);
		frame.pack();
		frame.setVisible(true);
	}
	
	//----------------------------------------------------------------------
	protected void modelToUI()
	{		
		// The combos are filled before initUIWithModel() selects the model's values in them.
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
	
	//----------------------------------------------------------------------
	private void onValueChanged()
	{}

	//----------------------------------------------------------------------
	private static void logMessage(String msg)
	{
		System.out.println("[EntityGeneralPanel] " + msg);
	}
}
