package weblogic.nodemanager;

import java.io.File;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Properties;

/**
 * What every ProcessControl shares: the command descriptor of one server, the files its output
 * goes to, and the commands that need no process of their own (shutdown through the server's
 * node manager servlet, the logs). Subclasses start (online) and kill (offline) the process.
 */
abstract class BaseProcessControl implements ProcessControl {

    final OutputHandler outputHandler;
    final OutputStream resultOutputStream;
    final Properties commandDescriptor;
    final boolean debugEnabled;
    final String serverName;
    final String domain;
    final String savedLogsDirectoryPath;
    Socket sock;
    File outputFile;
    File errorFile;
    File pidFile;

    BaseProcessControl(OutputHandler opHandler, OutputStream resultOutputStream,
                       Properties commandDescriptor) {
        this.outputHandler = opHandler;
        this.resultOutputStream = resultOutputStream;
        this.commandDescriptor = commandDescriptor;
        this.debugEnabled = "true".equals(commandDescriptor.getProperty("nodemanager.debugEnabled"));
        this.serverName = commandDescriptor.getProperty("weblogic.Name");
        this.domain = commandDescriptor.getProperty("weblogic.Domain");
        String dir = commandDescriptor.getProperty("savedLogsDirectory");
        this.savedLogsDirectoryPath = dir != null ? dir : NodeManagerHelper.getSavedLogsDirectoryPath();
    }

    public void setSocket(Socket s) {
        this.sock = s;
    }

    /** Runs the command that the descriptor names. */
    public void executeCommand() throws NodeManagerException {
        String cmd = commandDescriptor.getProperty("command");
        if (NodeManagerHelper.CMD_START_TAG.equals(cmd)) {
            online();
        } else if (NodeManagerHelper.CMD_KILL_TAG.equals(cmd)) {
            offline();
        } else if (NodeManagerHelper.CMD_SHUTDOWN.equals(cmd)) {
            shutdown();
        } else if (NodeManagerHelper.CMD_GETLOGS.equals(cmd)
                   || NodeManagerHelper.CMD_GETNMLOG.equals(cmd)) {
            getLogs();
        } else {
            throw new NodeManagerException("NodeManager: unknown command '" + cmd + "'");
        }
    }

    /** The directory of this server's saved files, <domain>_<server>. */
    private String serverDirName() {
        return domain + "_" + serverName;
    }

    /** Creates the files that the server's stdout, stderr and process id go to. */
    void setupOutputFiles() throws NodeManagerException {
        outputFile = NodeManagerHelper.getFile(savedLogsDirectoryPath, serverDirName(),
            serverName + "output.log", true);
        errorFile = NodeManagerHelper.getFile(savedLogsDirectoryPath, serverDirName(),
            serverName + "error.log", true);
        pidFile = NodeManagerHelper.getFile(savedLogsDirectoryPath, serverDirName(),
            serverName + "pid", true);
    }

    /** Sends the server's output and error files to the client as they grow. */
    void startLogReaders() {
        LogFileReader out = new LogFileReader(outputFile.getAbsolutePath(), sock,
            resultOutputStream, true, null, outputHandler, debugEnabled, false);
        LogFileReader err = new LogFileReader(errorFile.getAbsolutePath(), sock,
            resultOutputStream, true, null, outputHandler, debugEnabled, false);
        outputHandler.add(out);
        outputHandler.add(err);
        out.start();
        err.start();
    }

    /**
     * The java command that starts the server: the prefix, the java of javaHome, its class path,
     * the server's settings and start arguments, then weblogic.Server. The admin side sends
     * "NULL" for a value it does not have.
     */
    String getOnlineCommandArgs(String prefix) throws NodeManagerException {
        StringBuffer sb = new StringBuffer(prefix);
        String javaHome = commandDescriptor.getProperty("javaHome");
        if (javaHome == null || javaHome.equals("NULL")) javaHome = NodeManager.getJavaHome();
        if (javaHome != null && !javaHome.equals("NULL")) {
            sb.append(new File(new File(javaHome, "bin"), "java").getPath());
        } else {
            sb.append("java");
        }
        String classpath = commandDescriptor.getProperty("classpath");
        if (classpath != null && !classpath.equals("NULL")) sb.append(" -classpath ").append(classpath);
        sb.append(" -Dweblogic.Name=").append(serverName);
        sb.append(" -Dweblogic.Domain=").append(domain);
        appendProperty(sb, "weblogic.RootDirectory", "RootDirectory");
        appendProperty(sb, "bea.home", "bea.home");
        appendProperty(sb, "java.security.policy", "java.security.policy");
        appendProperty(sb, "weblogic.management.server", "weblogic.management.server");
        appendProperty(sb, "weblogic.management.startupMode", "weblogic.management.startupMode");
        sb.append(" -Dweblogic.system.NodeManagerAddress=").append(NodeManager.getListenAddress())
          .append(':').append(NodeManager.getListenPort());
        sb.append(" -Dweblogic.nodemanager.ServerStartTime=").append(System.currentTimeMillis());
        String user = commandDescriptor.getProperty("ts1");
        if (user != null) {
            String bootFile = NodeManagerHelper.createBootFile(domain, serverName, user,
                commandDescriptor.getProperty("ts2"));
            sb.append(" -Dweblogic.system.NodeManagerBoot=true");
            sb.append(" -Dweblogic.system.BootIdentityFile=").append(bootFile);
        }
        String args = commandDescriptor.getProperty("serverStartArgs");
        if (args != null && !args.equals("NULL")) sb.append(' ').append(args);
        sb.append(" weblogic.Server");
        return sb.toString();
    }

    private void appendProperty(StringBuffer sb, String sysProp, String key) {
        String v = commandDescriptor.getProperty(key);
        if (v != null && !v.equals("NULL")) sb.append(" -D").append(sysProp).append('=').append(v);
    }

    /** A saved descriptor must be of the domain that the command names. */
    void checkDomainValidity(Properties entry) throws NodeManagerException {
        String saved = entry.getProperty("weblogic.Domain");
        if (saved == null || !saved.equals(domain)) {
            throw new NodeManagerException("NodeManager: server '" + serverName
                + "' was started for domain '" + saved + "', not '" + domain + "'");
        }
    }

    /** Asks the server, through its node manager servlet, to shut down. */
    public void shutdown() throws NodeManagerException {
        Properties saved = NodeManagerHelper.getSavedCommandDescriptor(savedLogsDirectoryPath,
            serverDirName());
        checkDomainValidity(saved);
        String scheme = "true".equals(saved.getProperty("server.sslEnabled")) ? "https" : "http";
        String query = scheme + "://" + saved.getProperty("serverListenHost") + ":"
            + saved.getProperty("serverListenPort") + NodeManagerHelper.SHUTDOWN_QUERY;
        NMServerQueryThread q = new NMServerQueryThread(query, saved.getProperty("ts1"),
            saved.getProperty("ts2"));
        q.start();
        try {
            q.join();
        } catch (InterruptedException e) {
            throw new NodeManagerException("NodeManager: shutdown of '" + serverName + "' interrupted");
        }
        if (q.getException() != null) {
            throw new NodeManagerException("NodeManager: shutdown of '" + serverName + "' failed: "
                + q.getException());
        }
        outputHandler.write(String.valueOf(q.getResponse()), resultOutputStream, true);
        outputHandler.done(sock, resultOutputStream);
    }

    /**
     * Sends a log to the client: the node manager's own (NM_output), or the server's output
     * (WL_output) or error file (WL_error).
     */
    public void getLogs() throws NodeManagerException {
        String type = commandDescriptor.getProperty("nodemanager.logType");
        String file;
        boolean nmLog = NodeManagerHelper.CMD_GETNMLOG.equals(commandDescriptor.getProperty("command"))
            || "NM_output".equals(type);
        if (nmLog) {
            file = NodeManagerHelper.getLogFile().getAbsolutePath();
        } else if ("WL_output".equals(type) || "WL_error".equals(type)) {
            File f = NodeManagerHelper.getFile(savedLogsDirectoryPath, serverDirName(),
                serverName + ("WL_output".equals(type) ? "output.log" : "error.log"), false);
            if (f == null) {
                throw new NodeManagerException("NodeManager: no " + type + " log of '" + serverName + "'");
            }
            file = f.getAbsolutePath();
        } else {
            throw new NodeManagerException("NodeManager: log type '" + type + "' is not valid");
        }
        LogFileReader r = new LogFileReader(file, sock, resultOutputStream, false, null,
            outputHandler, debugEnabled, nmLog);
        outputHandler.add(r);
        r.start();
    }
}
