/*
 * Base for the security list actions: it holds the realm scope MBean and the last listed contents.
 * getContents runs a shared check-and-default step before calling the overridable updateContents
 * hook. Subclasses fill mContents in that hook; here the hook does nothing, so getContents returns
 * whatever mContents already holds, null by default.
 */
package weblogic.management.console.actions.security;

import java.util.Collection;

import javax.management.DynamicMBean;
import javax.management.InstanceNotFoundException;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableActionSupport;

public class ListLWSecurityAction extends RequestableActionSupport
{
	private static final boolean VERBOSE = false;

	protected Collection    mContents = null;
	protected DynamicMBean mScope    = null;

	public ListLWSecurityAction()
	{
		super();
	}

	public ListLWSecurityAction(DynamicMBean scope)
	{
		super();
		setScopeMBean(scope);
	}

	public Collection getContents(String pattern, int maxElements)
		throws Exception
	{
		// Listing needs a scope; without one it fails with InstanceNotFoundException before the
		// hook runs.
		if( mScope == null ) {
			throw new InstanceNotFoundException("no realm scope specified.");
		}

		// A null or empty pattern becomes "*", so subclasses never receive an empty pattern.
		if( pattern == null || pattern.equals("") ) {
			pattern = "*";
		}

		updateContents(pattern, maxElements);
		return mContents;
	}

	public DynamicMBean getScopeMBean()
	{
		return mScope;
	}

	public Action perform(ActionContext context)
	{
		return new ForwardAction("/security/UserTable.jsp");
	}

	/**
	 * Clears both scope and contents, so a reused action needs setScopeMBean again before
	 * getContents.
	 */
	public void release()
	{
		mScope   = null;
		mContents = null;
	}

	public void setScopeMBean(DynamicMBean scope)
	{
		mScope = scope;
	}

	protected void updateContents(String pattern, int maxElements)
		throws Exception
	{
	}
}
