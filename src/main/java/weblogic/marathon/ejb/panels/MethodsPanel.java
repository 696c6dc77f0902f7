/*
 * Shows a tabbed panel for one EJB model, with one tab for method permissions and one for method
 * transactions. The constructor only stores the model. The subpanels, their borders and the tab
 * pane are built lazily in onFirstExpose, which hands each subpanel the same model and this panel,
 * then calls each subpanel's own onFirstExpose.
 */
package weblogic.marathon.ejb.panels;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;

import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.BaseEJBCMBean;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;

public class MethodsPanel extends BasePanel
{
	// Convenience
	private MarathonTextFormatter m_fmt = I18N.getTextFormatter();

	private BaseEJBCMBean m_model = null;

	private JTabbedPane m_mainP = new JTabbedPane();

	// subpanels
	private HashMap m_subPanels = new HashMap();

	String[] m_xmlElements = new String[]
	{
    	"FIXME jdoe 26-Jan-02",
	};


	/**
	 *	Constructor
	 */
	public MethodsPanel(BaseEJBCMBean ejb)
	{
		super(new BorderLayout(), ejb);
		m_model = ejb;
	}


	/**
	 * Get the ValueProvider keys for this panel. 
	 */
	protected Object[] getValueKeys(String[] xml)
	{
		// Returns an empty array, so this panel exposes no value keys of its own.
		return new Object[]
		{
		};
	}

	public String[] getXMLElements()
	{
    	return m_xmlElements;
	}


	/**
	 * Create the components for this panel.
	 */
	public void onFirstExpose()
	{
		//
		//	More setup
		//
		m_subPanels.put(m_fmt.getPermissions(),		new MethodPermissionsPanel(m_model, this));
		m_subPanels.put(m_fmt.getTransactions(),		new MethodTransactionsPanel(m_model, this));

		// One shared border pads every subpanel by 11 pixels on all four sides.
		int VALUE = 11;
		EmptyBorder b = new EmptyBorder(VALUE, VALUE, VALUE, VALUE);

		//
		//	Add sub-panels
		//
		Iterator it = m_subPanels.keySet().iterator();
		// Both iterators walk the same unchanged HashMap, so keys and values come out in matching
		// order and each tab title pairs with its own panel; only the key iterator is tested. Tab
		// order follows hash order, not the order of the put calls.
		for(Iterator it2 = m_subPanels.values().iterator(); it.hasNext(); )
		{
			String key = (String)it.next();
			BasePanel sub = (BasePanel)it2.next();

			sub.setBorder(b);
			m_mainP.addTab(key, sub);

			sub.onFirstExpose();;
		}


		//	Add ourselves
		this.add(m_mainP, "Center");
		doLayout();
	}




///////////////////////////////////////////////////////////////////////////////
//	Utility Methods
///////////////////////////////////////////////////////////////////////////////
	/**
	 *	Debugging.
	 */
	private static void logMessage(String msg)
	{
		System.out.println("[MethodsPanel] " + msg);
	}
}
