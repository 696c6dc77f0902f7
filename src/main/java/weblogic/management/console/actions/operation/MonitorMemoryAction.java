/*
 * Sends the console to the memory monitoring page for one server, returning an error page instead
 * when no server was set.
 */
package weblogic.management.console.actions.operation;

import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableActionSupport;

public final class MonitorMemoryAction
	extends RequestableActionSupport
{
	/**
	 * Created once and shared by all instances, since the forward target never changes.
	 */
	private static final Action FORWARD = new ForwardAction("/domain/MonitorMemory.jsp");

	private ServerMBean mServer = null;

	public MonitorMemoryAction()
	{
	}

	public MonitorMemoryAction(ServerMBean pServer)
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
		// perform only checks that a server is set; it does not pass the server on itself.
		if (mServer == null) {
			return new ErrorAction("No server specified.");
		}
		return FORWARD;
	}

	public void setServer(ServerMBean pServer)
	{
		mServer = pServer;
	}
}
