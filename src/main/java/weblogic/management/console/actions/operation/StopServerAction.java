/*
 * Builds a yes/no confirmation step before a server is stopped. perform checks that a server was
 * given, loads the message catalog from the page context and forwards to the shared prompt page.
 * The page then reads the title, question and button labels from that catalog, plus a submit
 * action that takes the same server and a cancel action with no arguments. Because only perform
 * sets the catalog, the text getters need a successful perform and fail on a null catalog after
 * release.
 */
package weblogic.management.console.actions.operation;

import javax.management.DynamicMBean;

import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.BodyAction;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ReleasableAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.PromptAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;

/**
 * Prompts for confirmation before stopping a server.
 */
public final class StopServerAction
	extends RequestableActionSupport
	implements	PromptAction,
				BodyAction,
				ReleasableAction
{
	private ServerMBean	mServer = null;
	/**
	 * Set by setServer from the server's name, or the empty string for null, so the title and
	 * prompt need no further MBean call.
	 */
	private String		mServerName = null;
	private Catalog 	mCatalog = null;

	public StopServerAction()
	{
	}

	public StopServerAction(ServerMBean pServer)
	{
		setServer(pServer);
	}

	//
	//	PromptAction implementation
	//

	public RequestableAction getCancelAction()
	{
		return new CancelStopServerAction();
	}

	public String getCancelLabel()
	{
		return mCatalog.getText("button.no");
	}

	/**
	 * @return Question for the user.
	 */
	public String getPromptText()
	{
		// The server name is formatted into the catalog's prompt entry.
		return mCatalog.getFormattedText("stop_server.prompt", mServerName);
	}

	public ServerMBean getServer()
	{
		return mServer;
	}

	public RequestableAction getSubmitAction()
	{
		// The stop that runs on confirmation receives the same server this prompt names.
		return new DoStopServerAction(mServer);
	}

	public String getSubmitLabel()
	{
		return mCatalog.getText("button.yes");
	}

	public String getTitleClass()
	{
		return null;
	}

	public DynamicMBean getTitleMBean()
	{
		return null;
	}

	public String getTitleText()
	{
		return mCatalog.getFormattedText("stop_server.title", mServerName);
	}

	//
	//	Action implementation
	//

	public Action perform(ActionContext pContext)
	{
		// Without a server an error page is returned and the catalog stays null.
		if (mServer == null) {
			return new ErrorAction("No server specified.");
		}
		mCatalog = Helpers.catalog(pContext.getPageContext());
		return PromptAction.FORWARD;
	}

	//
	//	ReleasableAction implementation
	//

	public void release()
	{
		// Releases the server and catalog references; the cached name stays set.
		mServer = null;
		mCatalog = null;
	}

	public void setServer(ServerMBean pServer)
	{
		mServer = pServer;
		if (mServer != null) {
			mServerName = mServer.getName();
		} else {
			mServerName = "";
		}
	}
}
