/*
 * Lists the users of a realm for the user table page. getContents in the base class checks the
 * scope and defaults the pattern before calling updateContents here, which fills mContents from
 * Security.getUserList. perform loads the page catalog, which getTitleText needs, and forwards to
 * the same user table JSP that the base class forwards to.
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

public class ListUsersAction
	extends ListLWSecurityAction
	implements TitleTagParams, Helpable
{
	private static final boolean VERBOSE = false;

	protected Catalog mCatalog = null;

	public ListUsersAction()
	{
		super();
	}

	public ListUsersAction(DynamicMBean scope)
	{
		super(scope);
	}

	public String getHelpPath()
	{
		return ActionUtils.getHelpPathForTable("weblogic.management.security.User");
	}

	public String getTitleClass()
	{
		return "weblogic.management.console.actions.security.runtime.User";
	}

	public DynamicMBean getTitleMBean()
	{
		return null;
	}

	public String getTitleText()
	{
		return mCatalog.getText("usertable.title");
	}

	public Action perform(ActionContext context)
	{
		mCatalog =	Helpers.catalog(context.getPageContext());
		return new ForwardAction("/security/UserTable.jsp");
	}

	protected void updateContents(String pattern, int maxElements)
		throws Exception
	{
		// The pattern and limit are passed on unchanged, and each call replaces the previous
		// contents.
		mContents = Security.getUserList(mScope, pattern, maxElements);
	}
}
