/*
 * Connects to a server off the UI thread. The constructor requires a non-null Server, and
 * runBackground has ServerData connect to it. Any Throwable is stored in m_exception instead of
 * being thrown. Every thread waiting on this task's monitor is then woken, whether or not the
 * connect failed, so a waiter can read getException to learn the outcome.
 */
package weblogic.marathon.tasks;

import weblogic.marathon.I18N;
import weblogic.marathon.server.Server;
import weblogic.marathon.server.ServerData;
import weblogic.marathon.server.ServerException;
import weblogic.tools.jellybeans.api.task.DefaultTask;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.utils.Debug;

public class ConnectServerTask extends DefaultTask {
    protected MarathonTextFormatter m_fmt = I18N.getTextFormatter();
    protected Server m_server;
    /**
     * Stays null after a successful connect, because only the catch blocks in runBackground assign
     * it.
     */
    protected Throwable m_exception;

    public ConnectServerTask(Server server) {
        // New Server so we need to validate user/pass and connect
        Debug.assertion(server != null);

        m_server = server;
    }

    public Throwable getException() {
        return m_exception;
    }

    public Server getServer() {
        return m_server;
    }

    public void runBackground() {
        try {
            ServerData.getInstance();

            ServerData.connectToServer(m_server);
        } catch (ServerException ex) {
            m_exception = ex;
        } catch (Throwable t) {
            m_exception = t;
        }
        // The notify sits outside the try, so waiters are released after a failure as well.
        synchronized (this) {
            notifyAll();
        }
    }
}
