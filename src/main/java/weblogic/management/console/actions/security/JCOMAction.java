/*
 * Backs the generic policy page for a COM resource. Like the other security dialogs, it holds the
 * realm, provider, selected row and cancel target, plus a class name and a mode that callers set
 * through accessors. perform loads the message catalog and forwards to the generic policy JSP
 * without checking any of that state, so it works even when nothing has been set. The dialog
 * offers no continue step.
 */
package weblogic.management.console.actions.security;

import java.io.Serializable;

import javax.management.DynamicMBean;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.internal.ActionUtils;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.params.DialogTagParams;
import weblogic.management.console.tags.params.TitleTagParams;
import weblogic.management.console.tags.security.LWTableData;

public class JCOMAction
  extends RequestableActionSupport
  implements TitleTagParams, DialogTagParams, SecurityDialogAction
{

	private static final boolean VERBOSE = false;
	private static final String PAGE = "/security/GenPolicy.jsp";
	private static final ForwardAction FORWARD =
		new ForwardAction(PAGE);

	public JCOMAction ()
	{
	}

	public JCOMAction (
		DynamicMBean realm,
		DynamicMBean provider,
		LWTableData object,
		RequestableAction cancelAction
	)
	{
		setRealm ( realm );
		setProvider ( provider );
		setObject ( object );
		setCancelAction ( cancelAction );
	}

	/**
	 * Copies realm, provider, row and cancel target from another security dialog. The class name,
	 * tab and mode are not copied, so mode keeps its default.
	 */
	public JCOMAction (SecurityDialogAction action)
	{
		setRealm ( action.getRealm() );
		setProvider ( action.getProvider() );
		setObject ( action.getObject() );
		setCancelAction ( action.getCancelAction() );
	}

	public RequestableAction getCancelAction ()
	{
		return mCancelAction;
	}

	/**
	 * Always returns null, whatever setContinueAction stored.
	 */
	public RequestableAction getContinueAction ()
	{
		return null;
	}

	public String getCreateName ()
	{
		return null;
	}

	public RequestableAction getDialogAction (String tab)
	{
		// Records the tab and returns this instance for every tab.
		mTab = tab;
		return this;
	}

	public String getDialogTab ()
	{
		String tab = getRequestedTab();
		return ( tab != null ) ? tab : "General";
	}

	public Serializable getDialogTypeKey ()
	{
		return null;
	}

	public String getHelpPath ()
	{
		// Help comes from the COMResource entry for the requested tab, which may be null.
		return ActionUtils.getHelpPathForTab (
				"weblogic.management.security.COMResource",
				getRequestedTab()
			);
	}

	public String getJComClass ()
	{
		return jComClass;
	}

	public DynamicMBean getMBean ()
	{
		return null;
	}

	public String getMBeanClass ()
	{
		return "weblogic.management.security.User";
	}

	/**
	 * The mode is boxed, so setMode(null) leaves it null.
	 */
	public Integer getMode ()
	{
		return mode;
	}

	public LWTableData getObject ()
	{
		return mObject;
	}

	public DynamicMBean getParentMBean ()
	{
		return getRealm();
	}

	public DynamicMBean getProvider ()
	{
		return mProvider;
	}

	public DynamicMBean getRealm ()
	{
		return mRealm;
	}

	public String getRequestedTab ()
	{
		return mTab;
	}

	public String getTab ()
	{
		return mTab;
	}

	public String getTitleClass ()
	{
		return null;
	}

	public DynamicMBean getTitleMBean ()
	{
		return mRealm;
	}

	public String getTitleText ()
	{
		if ( mObject != null )
			return mObject.getName();

		return null;
	}

	public boolean isCreate ()
	{
		return false;
	}

	public boolean isOtherTabsEnabled ()
	{
		return true;
	}

	/**
	 * There are no null checks: realm, provider and row may all be missing, since this path reads
	 * none of them.
	 */
	public Action perform (ActionContext context)
	{
		context.getPageContext();
		mCatalog = Helpers.catalog ( context.getPageContext() );
		return FORWARD;
	}

	/**
	 * Clears realm, provider, row and both linked actions, while jComClass, mode and tab are kept.
	 */
	public void release ()
	{
		mRealm = null;
		mProvider = null;
		mObject = null;
		mContinueAction = null;
		mCancelAction = null;
	}

	public void setCancelAction (RequestableAction action)
	{
		mCancelAction = action;
	}

	public void setContinueAction (RequestableAction action)
	{
		mContinueAction = action;
	}

	public void setJComClass (String jComClass)
	{
		this.jComClass = jComClass;
	}

	public void setMode (Integer mode)
	{
		this.mode = mode;
	}

	public void setObject (LWTableData object)
	{
		mObject = object;
	}

	public void setProvider (DynamicMBean provider)
	{
		mProvider = provider;
	}

	public void setRealm (DynamicMBean realm)
	{
		mRealm = realm;
	}

	public void setTab (String tab)
	{
		mTab = tab;
	}

	private DynamicMBean mRealm = null;
	private DynamicMBean mProvider = null;
	private RequestableAction mContinueAction = null;
	private RequestableAction mCancelAction = null;
	private LWTableData mObject = null;
	private Catalog mCatalog = null;
	private String mSubmitLabel = null;
	private String mTab = null;
	/**
	 * Set and read only through its accessors, and perform does not use it.
	 */
	private String jComClass = null;
	// Defaults to policy mode
	private Integer mode = CreateResourcesAction.MODE_POLICY;
}
