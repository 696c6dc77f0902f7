/*
 * Shows the remote EJB references of one enterprise bean as a read-only grid, with OneEJBRefPanel
 * as the row editor. The constructor registers the panel as a listener on every bean of the jar.
 * The grid is built on first exposure and is rebuilt whenever any of those beans reports a
 * "<jndi-name>" change. Every build removes the old grid and reads the references afresh from the
 * model. cleanup() walks the jar's beans again to remove the registrations.
 */
package weblogic.marathon.ejb.panels;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.BaseEJBCMBean;
import weblogic.marathon.ejb.model.EJBRefCMBean;
import weblogic.marathon.model.IRemoteEJBRefBean;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanGrid;
import weblogic.tools.ui.Cleanable;
import weblogic.tools.ui.PropertySet;

public class EJBRefsPanel extends BasePanel 
	implements PropertyChangeListener,Cleanable
{
	/**
	 * The bean whose references are listed; it also leads to the jar whose beans are listened to.
	 */
	private BaseEJBCMBean m_model = null;
	/**
	 * Null before the first build; swapped for a new grid on each rebuild.
	 */
	private BeanGrid m_beanGrid = null;
	private MarathonTextFormatter m_fmt = I18N.getTextFormatter();

	/**
	 * Descriptor element names returned unchanged by getXMLElements().
	 */
	String[] m_xmlElements = {"<ejb-ref>", "<ejb-ref-name>", "<ejb-ref-type>",
				  "<ejb-link>",  "<ejb-ref-home>",  "<ejb-ref-remote>",
				  "<jndi-name>"};

	//----------------------------------------------------------------------
	public EJBRefsPanel(BaseEJBCMBean model) 
	{
		m_model = model;

		// All beans of the jar are registered, so a JNDI change in any of them triggers a rebuild.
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
			"EJBRefName",
			"EJBRefType",
			"Home"
		};

		String[] columnTitles =
		{
			m_fmt.getName(),
			m_fmt.getType(),
			m_fmt.getHome()
		};
		
		Object ejbLinkOptions = null;
		Object jndiNameOptions = null;
		Object homeOptions = null;
		Object remoteOptions = null;
		String[] refTypesArray  = new String[] {"Entity", "Session"};

		// Each row gives the property name, localized label, tooltip, choice list and the property
		// name again; only EJBRefType has choices, Entity or Session.
		Object[][] values =
		{
			{"EJBRefName",    m_fmt.getEJBRefName(),    m_fmt.getEJBRefNameTT(), null, "EJBRefName"},
			{"EJBRefType",    m_fmt.getEJBRefType(),    m_fmt.getEJBRefTypeTT(), refTypesArray, "EJBRefType"},
			{"JNDIName",     m_fmt.getEJBRefJNDIName(),     m_fmt.getEJBRefJNDINameTT(), jndiNameOptions, "JNDIName"},
			{"Home",        m_fmt.getEJBRefHome(),        m_fmt.getEJBRefHomeTT(), homeOptions, "Home"},
			{"Remote",        m_fmt.getEJBRefRemote(),        m_fmt.getEJBRefRemoteTT(), remoteOptions, "Remote"},
			{"EJBLink",        m_fmt.getEJBRefLink(),        m_fmt.getEJBRefLinkTT(), ejbLinkOptions, "EJBLink"}
	    };

		new PropertySet(EJBRefCMBean.class,values);

		//make the BeanGrid
		OneEJBRefPanel editor = new OneEJBRefPanel(m_model, null);

		// Fetched on each build so the grid reflects the model's current references.
		EJBRefCMBean[] sets = m_model.getEJBRefs();

		//BeanGrid
		m_beanGrid = new BeanGrid(sets, propertyNames, columnTitles, null, editor) {

			public Object doAdd() {
				Object ref = super.doAdd();

				// A reference added with a name that UIUtils.isEmptyString rejects is discarded by
				// returning null; a null from super.doAdd() passes through as null.
				if (ref != null && UIUtils.isEmptyString(((IRemoteEJBRefBean)ref).getEJBRefName()))
					ref = null;

				return ref;
			}

		};
		// No in-place cell editing; the editor passed to the grid gets the dialog title set next.
		m_beanGrid.setEditable(false);
		m_beanGrid.setEditorDialogTitle(m_fmt.getEJBRef());
		// Links the rows to the model's "EJBRefs" property, the list getEJBRefs() supplied.
		m_beanGrid.setParentInfo(m_model, "EJBRefs");

		//set layout
		setLayout(new BorderLayout());
		add(m_beanGrid, BorderLayout.CENTER);
	}

	//----------------------------------------------------------------------
	public void onFirstExpose() 
	{
		// The previous grid is removed first so init() leaves exactly one grid in the panel.
		if (m_beanGrid != null)
			remove(m_beanGrid);

		init();
	}
 
	//----------------------------------------------------------------------
	public void propertyChange(PropertyChangeEvent evt)
	{
		// May come from any bean in the jar, since the constructor listened to every one.
		if ("<jndi-name>".equals(evt.getPropertyName()))
		{
			if (m_beanGrid != null)
				remove(m_beanGrid);

			init();
		}
	}
}
