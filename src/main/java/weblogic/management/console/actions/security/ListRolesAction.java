/*
 * Lists the roles of a realm, optionally scoped to one resource ID, for the role table page. The
 * base class's getContents checks the scope, turns an empty pattern into "*" and calls
 * updateContents, which stores Security.getRoleList's result in mContents. perform loads the page
 * catalog and forwards to the role table JSP, and getTitleText relies on that catalog.
 */
package weblogic.management.console.actions.security;

import javax.management.DynamicMBean;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.internal.ActionUtils;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.params.TitleTagParams;
import weblogic.management.console.utils.Helpable;
import weblogic.management.console.utils.Security;

public class ListRolesAction
	extends ListLWSecurityAction
	implements TitleTagParams, Helpable
{
	private static final boolean VERBOSE = false;

	protected Catalog mCatalog = null;
	/**
	 * Starts as an empty string rather than null, though setResourceID can still store null.
	 */
	protected String  mResourceID = "";

	public ListRolesAction()
	{
		super();
	}

	public ListRolesAction(DynamicMBean scope)
	{
		super(scope);
	}

	/**
	 * Sets the scope through the base constructor before storing the resource ID.
	 */
	public ListRolesAction(DynamicMBean scope, String resourceID)
	{
		super(scope);
		setResourceID(resourceID);
	}

	public String getHelpPath()
	{
		return ActionUtils.getHelpPathForTable("weblogic.management.security.Role");
	}

	public String getResourceID()
	{
		return mResourceID;
	}

	/**
	 * Unlike the other list actions, this title class names the Role MBean type rather than a
	 * console runtime class.
	 */
	public String getTitleClass()
	{
		return "weblogic.management.security.Role";
	}

	public DynamicMBean getTitleMBean()
	{
		return null;
	}

	public String getTitleText()
	{
		// mCatalog is set only by perform, so this needs perform to have run first.
		return mCatalog.getText("roletable.title");
	}

	public Action perform(ActionContext context)
	{
		mCatalog =	Helpers.catalog(context.getPageContext());
		return new ForwardAction("/security/RoleTable.jsp");
	}

	public void setResourceID(String resourceID)
	{
		mResourceID = resourceID;
	}

	protected void updateContents(String pattern, int maxElements)
		throws Exception
	{
		// mResourceID stays "" (the realm's global roles) unless set by the two-argument
		// constructor or setResourceID; it is passed on as is.
		mContents = Security.getRoleList(mScope, mResourceID, pattern,
			maxElements);
	}

}
