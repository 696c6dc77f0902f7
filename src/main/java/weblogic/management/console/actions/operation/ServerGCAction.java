/*
 * Asks the chosen server's JVM to run garbage collection and then refreshes the current page. A
 * missing server or a failing call produces an error page instead.
 */
package weblogic.management.console.actions.operation;

import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RefreshAction;
import weblogic.management.console.actions.RequestableActionSupport;

public final class ServerGCAction
	extends RequestableActionSupport
{
	/**
	 * Shared by all instances, since refreshing needs no per-request state.
	 */
	private static final Action REFRESH = new RefreshAction();

	private ServerMBean mServer = null;

	public ServerGCAction()
	{
	}

	public ServerGCAction(ServerMBean pServer)
	{
		setServer(pServer);
	}

	//
	//	Accessors
	//

	public ServerMBean getServer()
	{
		return mServer;
	}

	//
	//	Action implementation
	//

	public Action perform(ActionContext pContext)
	{
		if (mServer == null) {
			return new ErrorAction("No server specified.");
		}
		try {
			// Goes from the server to its runtime to its JVM runtime; an exception anywhere along
			// this chain becomes an error page.
			mServer.lookupServerRuntime().getJVMRuntime().runGC();
		} catch (Exception e) {
			return new ErrorAction(e);
		}
		return REFRESH;
	}

	public void setServer(ServerMBean pServer)
	{
		mServer = pServer;
	}
}
