package weblogic.nodemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * The node manager's command handling, behind its SSL listener (whose SSL licence check stays in
 * force): commands come in through the plain socket listener.
 */
public class NodeManagerTest {

    private static File dir;
    private static File hosts;
    private static int port;

    @BeforeClass
    public static void startNodeManager() throws Exception {
        dir = File.createTempFile("nodemanager", "");
        dir.delete();
        dir.mkdirs();
        hosts = new File(dir, "nodemanager.hosts");
        System.setProperty("weblogic.nodemanager.savedLogsDirectory", new File(dir, "logs").getPath());
        System.setProperty("weblogic.nodemanager.trustedHosts", hosts.getPath());
        System.setProperty("weblogic.ListenAddress", "localhost");
        File template = new File(dir, "start.sh");
        FileWriter w = new FileWriter(template);
        w.write("#!/bin/sh\necho \"$1\" > " + new File(dir, "args.txt").getPath() + "\necho $$ > \"$4\"\n");
        w.close();
        template.setExecutable(true);
        System.setProperty(NodeManager.START_TEMPLATE_PROP, template.getPath());
        NodeManager.getNodeManager();
        NodeManagerHelper helper = new NodeManagerHelper(new JavaProcessControlFactory());
        ServerSocket probe = new ServerSocket(0);
        port = probe.getLocalPort();
        probe.close();
        PlainSocketListener listener = new PlainSocketListener(port, "127.0.0.1");
        listener.setInputHandler(helper);
        listener.setDaemon(true);
        listener.start();
        Thread.sleep(500);
    }

    private static void trust(String host) throws IOException {
        FileWriter w = new FileWriter(hosts);
        w.write("# trusted hosts\n" + host + "\n");
        w.close();
    }

    private static String send(String command) throws Exception {
        Properties p = new Properties();
        p.setProperty("command", command);
        p.setProperty("weblogic.Name", "myserver");
        p.setProperty("weblogic.Domain", "mydomain");
        File out = File.createTempFile("nmout", ".txt", dir);
        new CommandInvoker("127.0.0.1", port, p).invoke(out);
        StringBuffer sb = new StringBuffer();
        BufferedReader r = new BufferedReader(new FileReader(out));
        String line;
        while ((line = r.readLine()) != null) sb.append(line).append('\n');
        r.close();
        return sb.toString();
    }

    /** A trusted host is answered: ping gives the node manager's state, getState the server's. */
    @Test
    public void answersTrustedHost() throws Exception {
        trust("127.0.0.1");
        String ping = send("ping");
        assertTrue(ping, ping.indexOf("State : RUNNING") != -1);
        assertTrue(ping, ping.indexOf("__COMMAND_DONE__") != -1);
        String state = send("getState");
        assertTrue(state, state.startsWith("UNKNOWN"));
    }

    /** A host that the trusted hosts file does not name is refused. */
    @Test
    public void refusesUntrustedHost() throws Exception {
        trust("nohost.invalid");
        try {
            send("ping");
            fail("an untrusted host was answered");
        } catch (NodeManagerException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().indexOf("not a trusted host") != -1);
        }
    }

    /**
     * online runs the start template of the settings (it records its arguments and writes its
     * pid) with the server's java command, and saves the descriptor with the pid.
     */
    @Test
    public void startsServerFromTemplate() throws Exception {
        File args = new File(dir, "args.txt");
        Properties p = new Properties();
        p.setProperty("command", "online");
        p.setProperty("weblogic.Name", "myserver");
        p.setProperty("weblogic.Domain", "mydomain");
        p.setProperty("classpath", "server.jar");
        p.setProperty("savedLogsDirectory", NodeManagerHelper.getSavedLogsDirectoryPath());
        JavaProcessControl pc = new JavaProcessControl(NodeManagerHelper.getOutputHandler(),
            new ByteArrayOutputStream(), p);
        pc.online();

        BufferedReader r = new BufferedReader(new FileReader(args));
        String cmd = r.readLine();
        r.close();
        assertTrue(cmd, cmd.indexOf("-classpath server.jar") != -1);
        assertTrue(cmd, cmd.indexOf("-Dweblogic.Name=myserver") != -1);
        assertTrue(cmd, cmd.endsWith(" weblogic.Server"));
        Properties saved = NodeManagerHelper.getSavedCommandDescriptor(
            NodeManagerHelper.getSavedLogsDirectoryPath(), "mydomain_myserver");
        assertEquals(p.getProperty("processId"), saved.getProperty("processId"));
    }

    /** A command that no branch handles is answered with an error instead of no reply at all. */
    @Test
    public void answersUnknownCommand() throws Exception {
        trust("127.0.0.1");
        try {
            send("reboot");
            fail("an unknown command got no error reply");
        } catch (NodeManagerException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().indexOf("Unknown command 'reboot'") != -1);
        }
    }

    /** A start whose pid file begins with a blank line fails, and saves no pid for a later kill. */
    @Test
    public void savesNoPidFromBlankPidFile() throws Exception {
        File template = new File(dir, "blankpid.sh");
        FileWriter w = new FileWriter(template);
        w.write("#!/bin/sh\necho > \"$4\"\n");
        w.close();
        template.setExecutable(true);
        Properties p = new Properties();
        p.setProperty("command", "online");
        p.setProperty("weblogic.Name", "blankpid");
        p.setProperty("weblogic.Domain", "mydomain");
        p.setProperty("savedLogsDirectory", NodeManagerHelper.getSavedLogsDirectoryPath());
        String startTemplate = NodeManager.startTemplate;
        NodeManager.startTemplate = template.getPath();
        try {
            new JavaProcessControl(NodeManagerHelper.getOutputHandler(), new ByteArrayOutputStream(), p).online();
            fail("a start without a pid succeeded");
        } catch (NodeManagerException expected) {
        } finally {
            NodeManager.startTemplate = startTemplate;
        }
        Properties saved = NodeManagerHelper.getSavedCommandDescriptor(
            NodeManagerHelper.getSavedLogsDirectoryPath(), "mydomain_blankpid");
        assertEquals(null, saved.getProperty("processId"));
    }
    /**
     * A monitored server that reports FAILED when its restarts are used up is killed, but not
     * started again: it waits for the restart interval to pass (ACTIVATE_LATER).
     */
    @Test
    public void doesNotRestartPastRestartMax() throws Exception {
        HttpServer health = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        health.createContext("/", new HttpHandler() {
            public void handle(HttpExchange x) throws IOException {
                byte[] reply = "FAILED::true::true::0::3600::1::5::0\n".getBytes();
                x.sendResponseHeaders(200, reply.length);
                x.getResponseBody().write(reply);
                x.close();
            }
        });
        health.start();
        String port = String.valueOf(health.getAddress().getPort());
        NodeManagerHelper.recoverMonitoredProcesses(NodeManager.getSavedLogsDirectory());
        MonitoredProcessTableEntry entry = new MonitoredProcessTableEntry("mydomain::failing", "1", "http",
            "127.0.0.1", port, 1, 5, true, true, 0, 3600, 0, "system", "password", "box", "failing",
            "http://127.0.0.1:" + port, "RUNNING", 0, false, false);
        ProcessMonitorThread monitor = new ProcessMonitorThread(entry, 0);
        monitor.start();
        try {
            for (int i = 0; i < 50 && entry.getProcState().equals("SHUTDOWN"); i++) Thread.sleep(100);
            Thread.sleep(1000);
            assertEquals(0, entry.getRestartCurr());
            assertEquals("ACTIVATE_LATER", entry.getProcState());
        } finally {
            monitor.stopMonitoring();
            monitor.join(5000);
            health.stop(0);
        }
    }
}
