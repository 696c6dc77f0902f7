package weblogic.management.console.actions.mbean;

import java.io.Serializable;

import javax.management.DynamicMBean;

import weblogic.management.configuration.RepositoryMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.DialogAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.params.DialogTagParams;
import weblogic.management.console.tags.params.PageTagParams;
import weblogic.management.console.tags.params.TitleTagParams;
import weblogic.management.console.utils.MBeans;

public final class EditDomainAction
	extends RequestableActionSupport
	implements MBeanDialogAction,
		TitleTagParams,
		DialogAction,
		DialogTagParams,
		PageTagParams
{
	// ------------------------------------------------------------------------
	// Instance variables
	// ------------------------------------------------------------------------

	private static final boolean VERBOSE = false;

	//
	// 	Name of the target domain.
	//

	private String mDomainName = null;

	//
	// 	Managing repository.
	//

	private RepositoryMBean mRepository = null;

	private DynamicMBean mBean;

	private String mTab;

	private String mDefaultTab = null;


	//
	// 	Constructor.
	//

	public EditDomainAction()
	{
	}

	//
	//  Constructor
	//

	public EditDomainAction(
		String domainName)
		throws Exception
	{
		// The repository is looked up from the domain name; a failure there escapes this
		// constructor as a checked exception.
		this(MBeans.getRepositoryForDomain(domainName), domainName);
	}

	public EditDomainAction(
		RepositoryMBean repos,
		String domainName)
	{
		setRepository(repos);
		setDomain(domainName);
	}

	// ------------------------------------------------------------------------
	// Property access methods
	// ------------------------------------------------------------------------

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
		// Records the tab and returns this same instance, so the dialog reuses this action for
		// every tab.
		mTab = tabName;
		return this;
	}

	//
	//  DialogTagParams interface
	//

	public String getDialogTab()
	{
		String tab = getRequestedTab();

		// A requested tab wins; otherwise the default tab is used, which is never set here and so
		// stays null.
		return tab != null
			? tab
			: mDefaultTab;
	}

	//
	//  DialogTagParams interface.
	//  Return the name of the MBean class that identifies this dialog.
	//

	public Serializable getDialogTypeKey()
	{
		// The dialog type key is always the DomainMBean class name, whatever domain is edited.
		return getMBeanClass();
	}

	/**
	 *	Fetch the name of the target domain.
	 */
	public String getDomain()
	{
		return mDomainName;
	}

	public String getHelpPath()
	{
		return null;
	}

	public DynamicMBean getMBean()
	{
		return mBean;
	}

	public String getMBeanClass()
	{
		return "weblogic.management.configuration.DomainMBean";
	}

	//
	// MBeanDialogAction interface
	//

	public DynamicMBean getParentMBean()
	{
		return null;
	}

	/**
	 *	Fetch the managing repository.
	 */
	public RepositoryMBean getRepository()
	{
		return mRepository;
	}

	public String getRequestedTab()
	{
		return mTab;
	}

	/**
	 *	Fetch the current tab.
	 */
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
		return mBean;
	}

	public String getTitleText()
	{
		return null;
	}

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
		return false;
	}	

	// ------------------------------------------------------------------------
	// Action interface
	// ------------------------------------------------------------------------

	/**
	 *	Loads the target domain and edits its domain MBean.
	 *
	 * 	@return	An EditMBeanAction for the domain MBean
	 */
	public Action perform(ActionContext context)
	{
		//
		//	Sanity checks.
		//

		if (mDomainName == null)
		{
			// Domain name and repository are both needed to load the domain; the name is checked
			// first.
			return new ErrorAction("no domain");
		}

		if (mRepository == null)
		{
			return new ErrorAction("no repository");
		}

		//
		//	Load the target domain.
		//

		try
		{
			// The domain is loaded into the repository before its MBean is fetched, so getDomain
			// can find it.
			mRepository.loadDomain(mDomainName);

			mBean = MBeans.getDomain(mDomainName);

			//
			// Clear the last body action.
			//
			Helpers.preferences(context.getPageContext())
			       .setLastBodyAction(null);

			return new EditMBeanAction(mBean);


		}
		catch (Exception xx)
		{
			// Any failure in loading, lookup or preference update becomes an ErrorAction; mBean
			// may already hold the new domain.
			return new ErrorAction(xx);
		}
	}

	/**
	 *	Release our resources.
	 */
	public void release()
	{
		// Only the domain name and tab are cleared; repository and bean keep their values.
		mDomainName = null;
		mTab = null;
	}

	/**
	 *	Set the target domain name.
	 */
	public void setDomain(
		String domainName)
	{
		mDomainName = domainName;
	}

	/**
	 *	Set the managing repository.
	 */
	public void setRepository(
		RepositoryMBean repos)
	{
		mRepository = repos;
	}

	/**
	 *	Set the current tab.
	 */
	public void setTab(
		String tab)
	{
		mTab = tab;
	}
}
