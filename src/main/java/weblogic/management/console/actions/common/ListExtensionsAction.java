/*
 * Shows a table of the registered console extensions: perform looks up the extension registry for
 * the current page context and forwards to the extension table page, which reads the list through
 * getExtensions. A missing registry or a lookup exception becomes an ErrorAction instead.
 */
package weblogic.management.console.actions.common;

import java.util.Collection;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.BodyAction;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.extensibility.internal.ExtensionRegistry;

/**
 * Lists all installed extensions.
 */
public final class ListExtensionsAction
	extends RequestableActionSupport
	implements BodyAction
{
	private static final String PAGE =
		"/common/ExtensionTable.jsp";

	private static final ForwardAction FORWARD =
		new ForwardAction(PAGE);
	private ExtensionRegistry mRegistry;
	
    ////////////////////////////////////////////////////////////////////////
    // Bean Properties and TagParams 

    public Collection
    getExtensions()
    {
    	// Valid only after a successful perform; before that mRegistry is null and this call
    	// throws a NullPointerException.
    	return mRegistry.getExtensions();
    }

    ////////////////////////////////////////////////////////////////////////
    // Action
    
    public Action
    perform( ActionContext ctx )
    {
    	try
        {
        	mRegistry = ExtensionRegistry.getInstance( ctx.getPageContext() );
			if ( mRegistry == null )
			{
				return new ErrorAction("Internal error: No ExtensionRegistry.");
			}
        }
        catch ( Exception ex )
        {
            return new ErrorAction( ex );
        }
		return FORWARD;
    }
}
