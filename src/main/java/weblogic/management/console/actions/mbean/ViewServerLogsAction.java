package weblogic.management.console.actions.mbean;

import java.io.Reader;

import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ForwardAction;

/**
 * Shows one of a server's logs. Which log is chosen by NODE_MANAGER, SERVER_OUT or SERVER_ERROR.
 */
public final class ViewServerLogsAction extends ListMBeansAction {

	/** Ctor with server and log type.
	 */
	public ViewServerLogsAction(ServerMBean server, int whichLog) {
		setServer(server);
		setWhichLog(whichLog);
	}

	/** Default ctor.
	 */
	public ViewServerLogsAction() {
	}

	/**Return a reader for the text of a server log, or null if this action was
	 * initialized with an invalid log type.
	 */
	public Reader getLog() {

		// The setter rejects other values, but the default constructor leaves mWhichLog at 0,
		// which is NODE_MANAGER. It also leaves mServer null, so this call fails unless setServer
		// was called.
		switch (mWhichLog) {

			case NODE_MANAGER:
				// These strings select the log kind on the server bean and must stay in step with
				// the constants.
				return mServer.getLogs("NM_output");

			case SERVER_OUT:
				return mServer.getLogs("WL_output");

			case SERVER_ERROR:
				return mServer.getLogs("WL_error");

			default:
				return null;
		}
	}

	/** Return the server whose log will be displayed.
	 */
	public ServerMBean getServer() {
		return mServer;
	}

	/**Return which log will be displayed: {@link #NODE_MANAGER},
	 * {@link #SERVER_OUT} or {@link #SERVER_ERROR}
	 */
	public int getWhichLog() {
		return mWhichLog;
	}

	/**Present the requested server's log to the user.
	 */
	public Action perform(ActionContext mActionContext) {
		return new ForwardAction("/domain/view_server_log.jsp");
	}

	/**Set the server whose log will be displayed.
	 */
	public void setServer(ServerMBean server) {
		if (server == null) {
			throw new IllegalArgumentException("server can't be null.");
		}
		mServer = server;
	}

	/**Set which log will be displayed: {@link #NODE_MANAGER},
	 * {@link #SERVER_OUT} or {@link #SERVER_ERROR}.
	 */
	public void setWhichLog(int whichLog) {
		// Values are checked here, so getLog's default case is reached only if mWhichLog is set in
		// some other way.
		switch (whichLog) {
			case NODE_MANAGER:
			case SERVER_OUT:
			case SERVER_ERROR:
				break;
			default:
				throw new IllegalArgumentException(
					"invalid log type '" + whichLog + "'");
		}

		mWhichLog = whichLog;
	}

	public static final int NODE_MANAGER = 0;
	public static final int SERVER_OUT = 1;
	public static final int SERVER_ERROR = 2;

	private ServerMBean mServer;
	private int mWhichLog;
}
