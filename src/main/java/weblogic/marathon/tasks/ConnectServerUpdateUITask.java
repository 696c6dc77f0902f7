/*
 * Adds the UI reaction to the background connect done by the superclass. The framework is expected
 * to call runForeground after runBackground has run. runForeground reads the stored Throwable. On
 * success it reports progress code 3. On failure it reports code 4 and then shows an error.
 * ServerExceptions get a dialog chosen by their nested JNDI cause, and any other Throwable goes to
 * the generic unexpected-exception handler.
 */
package weblogic.marathon.tasks;

import javax.naming.AuthenticationException;
import javax.naming.NameNotFoundException;

import weblogic.marathon.MainApp;
import weblogic.marathon.server.Server;
import weblogic.marathon.server.ServerException;
import weblogic.tools.jellybeans.util.AssertUtil;
import weblogic.tools.ui.ExceptionDialog;
import weblogic.tools.ui.progress.ProgressEvent;
import weblogic.tools.ui.progress.ProgressListener;
import weblogic.utils.Debug;

public class ConnectServerUpdateUITask extends ConnectServerTask {
    /**
     * Receives exactly one progress event per runForeground call.
     */
    private ProgressListener m_listener;    

    public ConnectServerUpdateUITask(Server server, ProgressListener pl) {
        // New Server so we need to validate user/pass and connect
        super(server);
        Debug.assertion(server != null && pl != null);

        m_listener = pl;
    }

    /**
     * Picks the dialog text from the nested cause. An AuthenticationException gets a message built
     * from the server's user and password. A NameNotFoundException gets a message naming the
     * server. Any other cause gets the generic connection-error text.
     */
    private void handleServerException(Server server, ServerException ex) {
        if (ex.getNestedException() instanceof AuthenticationException) {
            new ExceptionDialog(MainApp.getInstance().getFrame(),m_fmt.getAuthenticationException(server.getUser(), server.getPassword()), ex).setVisible(true);
        } else if (ex.getNestedException() instanceof NameNotFoundException) {
            ExceptionDialog ed = new ExceptionDialog(MainApp.getInstance().getFrame(),m_fmt.getErrorConnectingToServer(), ex);
            ed.setMessage(m_fmt.getNameNotFoundException(server.getServerName()));
            ed.setVisible(true);
        } else {
            ExceptionDialog ed = new ExceptionDialog(MainApp.getInstance().getFrame(),m_fmt.getErrorConnectingToServer(), ex);
            ed.setMessage(m_fmt.getErrorConnectingToServer());
            ed.setVisible(true);
        }
    }

    public void runForeground() {
        Throwable t = getException();

        if (t != null) {
            // The failure code is sent before the dialog opens, so the listener sees the outcome
            // even while the dialog is still showing.
            m_listener.updateProgress(new ProgressEvent(null, 4));
            if (t instanceof ServerException) {
                handleServerException(getServer(), (ServerException)t);
            } else {
                AssertUtil.handleUnexpectedException(t);
            }
        } else {
            m_listener.updateProgress(new ProgressEvent(null, 3));
        }
    }
}
