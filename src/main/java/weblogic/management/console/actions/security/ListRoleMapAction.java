/*
 * Lists the role mappings of a realm for one resource. getContents in the base class validates the
 * scope and defaults the pattern before calling updateContents here. perform loads the page
 * catalog and forwards to the role map table JSP. getTitleText needs that catalog, so it works
 * only after perform.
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

public class ListRoleMapAction
	extends ListLWSecurityAction
	implements TitleTagParams, Helpable
{
	private static final boolean VERBOSE = false;

	/**
	 * Stays null unless setResourceid is called; updateContents passes it to
	 * Security.getRoleMapList as is.
	 */
	private String resourceid = null;
	protected Catalog mCatalog = null;
	public ListRoleMapAction()
	{
		super();
	}

	public ListRoleMapAction(DynamicMBean scope)
	{
		super(scope);
	}

	public String getHelpPath()
	{
		return ActionUtils.getHelpPathForTable("weblogic.management.security.RoleMap");
	}

	public String getResourceid()
	{
		return resourceid;
	}

	public String getTitleClass()
	{
		return "weblogic.management.console.actions.security.runtime.RoleMap";
	}

	public DynamicMBean getTitleMBean()
	{
		return null;
	}

	public String getTitleText()
	{
		// Uses the catalog that perform set; mCatalog is null before then.
		return mCatalog.getText("rolemaptable.title");
	}

	public Action perform(ActionContext context)
	{
		mCatalog =	Helpers.catalog(context.getPageContext());
		return new ForwardAction("/security/RoleMapTable.jsp");
	}

	public void setResourceid(String resourceid)
	{
		this.resourceid = resourceid;
	}

	protected void updateContents(String pattern, int maxElements)
		throws Exception
	{
		mContents = Security.getRoleMapList(mScope, resourceid, pattern, maxElements);
	}

}
