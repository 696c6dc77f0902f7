/*
 * Shows the local EJB references of one enterprise bean as a read-only grid, with
 * OneEJBLocalRefPanel as the row editor. The constructor registers the panel as a listener on
 * every bean of the jar. The grid is built on first exposure and is built again whenever any of
 * those beans reports a "<local-jndi-name>" change. Each build drops the previous grid and reads
 * the current references from the model. cleanup() removes the registrations by walking the jar's
 * beans again.
 */
package weblogic.marathon.ejb.panels;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.BaseEJBCMBean;
import weblogic.marathon.ejb.model.EJBLocalRefCMBean;
import weblogic.marathon.model.ILocalEJBRefBean;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanGrid;
import weblogic.tools.ui.Cleanable;
import weblogic.tools.ui.PropertySet;

public class EJBLocalRefsPanel extends BasePanel 
	implements PropertyChangeListener,Cleanable
{
	/**
	 * The bean whose references are listed; it is also the route to the jar whose beans are all
	 * listened to.
	 */
	private BaseEJBCMBean m_model = null;
	/**
	 * Null until the first build, then replaced on each rebuild.
	 */
	private BeanGrid m_beanGrid = null;
	private MarathonTextFormatter m_fmt = I18N.getTextFormatter();

	/**
	 * Descriptor element names handed out unchanged by getXMLElements().
	 */
	String[] m_xmlElements = {"<ejb-ref>", "<ejb-ref-name>", "<ejb-ref-type>",
				  "<ejb-link>",  "<ejb-ref-home>",  "<ejb-ref-remote>",
				  "<jndi-name>"};

	//----------------------------------------------------------------------
	public EJBLocalRefsPanel(BaseEJBCMBean model) 
	{
		m_model = model;

		// Every bean in the jar is registered, not just m_model, so a JNDI change anywhere in the
		// jar triggers a rebuild.
		BaseEJBCMBean[] cmBeans = m_model.getEJBJar().getBeans();
		for(int i = 0; i < cmBeans.length; i++)
		{
			cmBeans[i].addPropertyChangeListener(this);
		}
	}

	//----------------------------------------------------------------------
	public void cleanup()
	{
		//get all the CMBeans
		BaseEJBCMBean[] cmBeans = m_model.getEJBJar().getBeans();
		for(int i = 0; i < cmBeans.length; i++)
		{
			cmBeans[i].removePropertyChangeListener(this);
		}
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
		return m_xmlElements;
	}

	//----------------------------------------------------------------------
	private void init()
	{
		m_model.getEJBDescriptor();
		
		String[]  propertyNames =
		{
			"EJBLocalRefName",
			"EJBRefType",
			"LocalHome"
		};

		String[] columnTitles =
		{
			m_fmt.getName(),
			m_fmt.getType(),
			m_fmt.getHome()
		};
		
		Object ejbLinkOptions = null;
		Object jndiNameOptions = null;
		Object localHomeOptions = null;
		Object localOptions = null;
		String[] refTypesArray  = new String[] {"Entity", "Session"};

		// Each row holds the property name, localized label, tooltip, choice list and the property
		// name again; only EJBRefType offers choices, Entity or Session.
		Object[][] values =
		{
			{"EJBLocalRefName",    m_fmt.getEJBRefName(),    m_fmt.getEJBRefNameTT(), null, "EJBLocalRefName"},
			{"EJBRefType",    m_fmt.getEJBRefType(),    m_fmt.getEJBRefTypeTT(), refTypesArray, "EJBRefType"},
			{"JNDIName",     m_fmt.getEJBRefJNDIName(),     m_fmt.getEJBRefJNDINameTT(), jndiNameOptions, "JNDIName"},
			{"LocalHome",        m_fmt.getEJBRefLocalHome(),        m_fmt.getEJBRefLocalHomeTT(), localHomeOptions, "LocalHome"},
			{"Local",        m_fmt.getEJBRefLocal(),        m_fmt.getEJBRefLocalTT(), localOptions, "Local"},
			{"EJBLink",        m_fmt.getEJBRefLink(),        m_fmt.getEJBRefLinkTT(), ejbLinkOptions, "EJBLink"}
	    };

		new PropertySet(EJBLocalRefCMBean.class,values);

		//make the BeanGrid
		OneEJBLocalRefPanel editor = new OneEJBLocalRefPanel(m_model, null);

		// Read fresh on every build, so a rebuilt grid shows the references as they are now.
		EJBLocalRefCMBean[] sets = m_model.getEJBLocalRefs();

		//BeanGrid
		m_beanGrid = new BeanGrid(sets, propertyNames, columnTitles, null, editor) {

			public Object doAdd() {
				Object ref = super.doAdd();

				// Name stays null when super.doAdd() returns nothing; otherwise a new reference
				// whose name UIUtils.isEmptyString rejects is dropped and null is returned
				// instead.
				String name = null;
				if (ref != null)
					name = ((ILocalEJBRefBean)ref).getEJBLocalRefName();
				if (UIUtils.isEmptyString(name))
					ref = null;

				return ref;
			}

		};
		// Cells are not edited in place; the editor handed to the grid gets the dialog title set
		// next.
		m_beanGrid.setEditable(false);
		m_beanGrid.setEditorDialogTitle(m_fmt.getEJBLocalRef());
		// Ties the rows to the model's "EJBLocalRefs" property, the same list getEJBLocalRefs()
		// supplied.
		m_beanGrid.setParentInfo(m_model, "EJBLocalRefs");

		//set layout
		setLayout(new BorderLayout());
		add(m_beanGrid, BorderLayout.CENTER);
	}

	//----------------------------------------------------------------------
	public void onFirstExpose() 
	{
		// The old grid is removed before init() adds a new one, so the panel holds only one grid.
		if (m_beanGrid != null)
			remove(m_beanGrid);

		init();
	}
 
	//----------------------------------------------------------------------
	public void propertyChange(PropertyChangeEvent evt)
	{
		// Any bean in the jar can fire this, because the constructor listened to all of them.
		if ("<local-jndi-name>".equals(evt.getPropertyName()))
		{
			if (m_beanGrid != null)
				remove(m_beanGrid);

			init();
		}
	}
}
