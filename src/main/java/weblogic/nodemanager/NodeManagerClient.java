package weblogic.nodemanager;

import java.io.File;
import java.util.Properties;

/**
 * Sends one command to a node manager (over SSL unless the descriptor's nodemanager.sslEnabled is
 * false) and writes its reply into a log file.
 */
final class NodeManagerClient {

    /**
     * Runs the command on the node manager at host:port; the command descriptor names the server.
     * start and startInStandby go as online, kill and forceShutdown as offline.
     */
    void executeCommand(String host, int port, File logFile, Properties commandDescriptor,
                        String command) throws NodeManagerException {
        String tag = command;
        if (command.equals(NodeManagerRuntime.CMD_START)
            || command.equals(NodeManagerRuntime.CMD_STARTINSTANDBY)) {
            tag = NodeManagerRuntime.CMD_START_TAG;
        } else if (command.equals(NodeManagerRuntime.CMD_KILL)
                   || command.equals(NodeManagerRuntime.CMD_FORCESHUTDOWN)) {
            tag = NodeManagerRuntime.CMD_KILL_TAG;
        }
        commandDescriptor.setProperty("command", tag);
        ("false".equals(commandDescriptor.getProperty("nodemanager.sslEnabled"))
         ? new CommandInvoker(host, port, commandDescriptor)
         : new SecureCommandInvoker(host, port, commandDescriptor)).invoke(logFile);
    }
}
