package weblogic.management.console.actions.mbean;

import java.io.Serializable;

import javax.management.DynamicMBean;

import weblogic.management.configuration.JTAMBean;
import weblogic.management.configuration.SNMPAgentMBean;
import weblogic.management.configuration.SecurityMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ExtensionAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.DialogAction;
import weblogic.management.console.actions.internal.ActionUtils;
import weblogic.management.console.extensibility.internal.ExtensionUtils;
import weblogic.management.console.tags.params.DialogTagParams;
import weblogic.management.console.tags.params.PageTagParams;
import weblogic.management.console.tags.params.TitleTagParams;
import weblogic.management.console.utils.DynamicMBeanWrapper;
import weblogic.management.console.utils.MBeans;

/**
 *	Generic Dialog Action
 */
public class EditMBeanAction
	extends RequestableActionSupport
	implements MBeanDialogAction,
		TitleTagParams,
		DialogAction,
		DialogTagParams,
		PageTagParams
{
	private static final boolean VERBOSE = false;

	// ------------------------------------------------------------------------
	// Instance variables
	// ------------------------------------------------------------------------

	//
	//  A flag to indicate whether or not this particular edit forces
	//  a navigation reload.
	//

	private boolean mReloadNav = false;	

	private String mTab;

	private Boolean mAdvanced;

	private DynamicMBean mBean;

	private String mDefaultTab = null;


	// ------------------------------------------------------------------------
	// Constructors
	// ------------------------------------------------------------------------


	//
	//  Constructor
	//

	public EditMBeanAction()
	{
	}

	//
	//  Constructor
	//

	public EditMBeanAction(
		DynamicMBean bean)
	{
		//
		//  If the MBean they handed me is a SecurityMBean,
		//  go to the Security tab. If it is an SNMPAgentMBean
		//  or a JTAMBean, go to the matching config tab.
		//
		if (bean instanceof SecurityMBean)
		{
			// Security, SNMP agent and JTA beans are edited as tabs of their domain, so the domain
			// bean is stored with the matching tab.
			this.setMBean(MBeans.getDomainFor(bean));
			this.setTab("security");
		}
		else
		if (bean instanceof SNMPAgentMBean) {
			this.setMBean(MBeans.getDomainFor(bean));
			this.setTab("config.snmp");
		}
		else
		if (bean instanceof JTAMBean) {
			this.setMBean(MBeans.getDomainFor(bean));
			this.setTab("config.jta");
		}
		else {
			this.setMBean(bean);
		}
	}

	//
	//  Constructor
	//

	public EditMBeanAction(
		DynamicMBean bean,
		String tab) 
	{
		// The explicit tab replaces any tab set by the redirect in the single-argument
		// constructor, even when it is null.
		this(bean);
		this.setTab(tab);
	}

	//
	//  Constructor
	//

	public EditMBeanAction(DynamicMBean bean, String tabName, boolean reload) 
	{
		// A null tab keeps the tab chosen by the redirect instead of clearing it.
		this(bean, reload);
		if (tabName != null)
		{
			this.setTab(tabName);
		}
	}
	
	//
	//  Constructor
	//

	public EditMBeanAction(
		DynamicMBean bean, 
		boolean reload) 
	{
		this(bean);
		mReloadNav = reload;	
	}

	// ------------------------------------------------------------------------
	// Property access methods
	// ------------------------------------------------------------------------

	public Boolean getAdvanced()
	{
		return mAdvanced;
	}

	
	//
	//	TitleTagParams interface
	//

	public String getCreateName() 
	{
		return null;
	}

	//
	//  DialogAction interface
	//

	public RequestableAction getDialogAction(String tabName)
	{
		mTab = tabName;
		return this;
	}

	//
	//  DialogTagParams interface
	//

	public String getDialogTab()
	{
		String tab = getRequestedTab();

		// The requested tab wins; mDefaultTab is never assigned here, so with no tab the result is
		// null.
		return tab != null
			? tab
			: mDefaultTab;
	}

	//
	//  DialogTagParams interface.
	//

	public Serializable getDialogTypeKey()
	{
		return getMBeanClass();
	}

	public String getHelpPath()
	{
		// The help path is resolved from the MBean class name with no tab.
		return ActionUtils.getHelpPathForTab(getMBeanClass(), null);
	}

	public DynamicMBean getMBean()
	{
		return mBean;
	}

	public String getMBeanClass()
	{
		return MBeans.getMBeanClassNameFor(mBean);
	}

	//
	// MBeanDialogAction interface
	//

	public DynamicMBean getParentMBean()
	{
		return MBeans.getParent(mBean);
	}

	public boolean getReloadNav()
	{
		return mReloadNav;
	}

	public String getRequestedTab()
	{
		return mTab;
	}

	public String getTab()
	{
		return mTab;
	}

	public String getTitleClass()
	{
		return null;
	}

	public DynamicMBean getTitleMBean()
	{
		return this.getMBean();
	}

	public String getTitleText()
	{
		return null;
	}

	//
	//	DialogAction interface
	//

	public boolean isCreate()
	{
		return false;
	}

	public boolean isOtherTabsEnabled()	
	{
		return true;
	}

	//
	//	PageTagParams interface
	//	

	public boolean isPageNavReloadNeeded()
	{
		return mReloadNav;
	}	

	// ------------------------------------------------------------------------
	// Action interface
	// ------------------------------------------------------------------------

	public Action perform(ActionContext itx)
	{
		if (mBean == null)
		{
			return new ErrorAction("no bean");
		}

		//
		//  Make sure the MBean is still valid. If it has been deleted by someone
		//  else...we want to be nice about it. MBeanInfo should fail...
		//

		try {
			// Touching the wrapped object class and the MBeanInfo throws when the bean has since
			// been deleted; that case is shown as an unexpected deletion rather than an error
			// page.
			if (mBean instanceof DynamicMBeanWrapper) {
				((DynamicMBeanWrapper) mBean).getObjectClass();
			}
			mBean.getMBeanInfo().getClassName();
		}
		catch (Exception e) {
			return new UnexpectedDeletionAction();
		}

		//
		//  If the bean is a SecurityMBean, display the domain
		//  inside the Security tab.
		//

		if (mBean instanceof SecurityMBean) {
			mTab = "security";
			mBean = MBeans.getDomainFor(mBean);
		}
		
		//
		//  If the bean is a SNMPAgentMBean, ditto, but route it into the Config
		//  tab
		//

		if (mBean instanceof SNMPAgentMBean) {
			mTab = "config.snmp";
			mBean = MBeans.getDomainFor(mBean);
		}

		if (mBean instanceof JTAMBean) {
			mTab = "config.jta";
			mBean = MBeans.getDomainFor(mBean);
		}

		// An extension dialog registered for the bean takes precedence over the standard dialog
		// path.
		final String ext = ExtensionUtils.getDialogPathFor(null, mBean);

		//
		//  If an extension dialog path is specified for this bean,
		//  use it. Otherwise, use the standard path.
		//

		if (ext != null)
		{
			return new ExtensionAction(ext);
		}
		else
		{
			String path = ActionUtils.getDialogPathFor(mBean);

			//  The cluster dialog forces a navigation reload.
			if (path.equals("/domain/Cluster.jsp")) {
			  mReloadNav = true;
			}

			 return new ForwardAction(path);
		}
	}

	/**
	 *	Release our resources.
	 */
	public void release()
	{
		// Release clears bean, tab and reload flag; mAdvanced keeps its value.
		mBean = null;
		mTab = null;
		mReloadNav = false;
	}

	public void setAdvanced(Boolean advanced)
	{
		mAdvanced = advanced;
	}

	/**
	 *	Set the current MBean for this dialog action.
	 */
	public void setMBean(
		DynamicMBean bean)
	{
		mBean = bean;
	}

	public void setReloadNav(boolean reloadFlag) 
	{
		mReloadNav = reloadFlag;
	}

	/**
	 *	Set the current tab for the target bean.
	 */
	public void setTab(
		String tab)
	{
		mTab = tab;
	}

}
