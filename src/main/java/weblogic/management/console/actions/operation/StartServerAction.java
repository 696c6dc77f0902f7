/*
 * Starts one server right away and returns an action that streams the Reader returned by the start
 * call into the response. A missing server, an exception from start, or a null Reader each produce
 * an error page instead.
 */
package weblogic.management.console.actions.operation;

import java.io.Reader;

import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.ReaderAction;

public final class StartServerAction
	extends RequestableActionSupport
{
	private ServerMBean mServer = null;

	public StartServerAction()
	{
	}

	public StartServerAction(ServerMBean pServer)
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
		Reader tReader = null;
		try {
			// start runs on every perform with a server set; this class asks for no confirmation.
			tReader = mServer.start();
		} catch (Exception e) {
			return new ErrorAction(e);
		}
		if (tReader == null) {
			// A null Reader is reported with the server's string form so the error shows which
			// server was meant.
			return new ErrorAction("ServerMBean.start() returned a null Reader from: " + mServer);
		}
		// The Reader goes to ReaderAction as returned, with the second argument left null.
		return new ReaderAction(tReader, null);
	}

	public void setServer(ServerMBean pServer)
	{
		mServer = pServer;
	}
}
