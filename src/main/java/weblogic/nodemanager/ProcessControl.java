package weblogic.nodemanager;

import java.net.Socket;

/**
 * Defines the interface needed by callers of the start, shutdown, kill, etc
 * commands for a WebLogic Server process.
 *
 * By implementing WebLogic Server start/stop/etc. in this way, we are able
 * to support a generic interface for various WebLogic Server processes like
 * the Admin Server, Managed server, etc.
 *
 */
public interface ProcessControl {
    /**
     * Initiate an orderly shutdown of the server.
     */
    void shutdown() throws NodeManagerException;

    /**
     * Get the Server's logs (if this is the AdminServer)
     */
    void getLogs() throws NodeManagerException;

    /**
     * If this became a managed Server, we need to send a 'move back to
     * standby state' but let AdminServer know that's it is OK to shutdown
     */
    void offline() throws NodeManagerException;

    /**
     * A server added to a running cluster needs an online command to allow the 
     * NodeManager to remove it from the standby state
     */
    void online() throws NodeManagerException;

    /**
     * Execute the NodeManager command
     */
    void executeCommand() throws NodeManagerException;

    /**
     * Set the socket used by the caller
     */
    void setSocket(Socket s);
}
