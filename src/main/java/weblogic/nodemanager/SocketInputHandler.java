package weblogic.nodemanager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Properties;

import javax.net.ssl.SSLSocket;

/**
 * Reads one command from a client connection and hands it to the input handler. A client that is
 * not a trusted host gets an error reply instead. The client sends the protocol version, then one
 * "name value" line per command property, then the command-done line.
 */
final class SocketInputHandler extends Thread {

    private final Socket sock;
    private final InputHandler ih;

    SocketInputHandler(Socket sock, int count, InputHandler ih) {
        super("SocketInputHandler-" + count);
        this.sock = sock;
        this.ih = ih;
    }

    public void run() {
        OutputStream out = null;
        try {
            out = sock.getOutputStream();
            if (!isTrusted()) {
                NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter()
                    .msgErrorUntrustedHost(sock.getInetAddress().getHostAddress()), "Error");
                reply(out, "__COMMAND_EXCEPTION__" + NodeManagerHelper.getTextFormatter()
                    .msgErrorUntrustedHost(sock.getInetAddress().getHostAddress()));
                return;
            }
            BufferedReader in = new BufferedReader(new InputStreamReader(sock.getInputStream()));
            String version = in.readLine();
            if (version == null || !version.trim().equals(String.valueOf(NodeManager.VERSION_ID))) {
                reply(out, "__COMMAND_EXCEPTION__NodeManager: protocol version " + version
                    + " is not " + NodeManager.VERSION_ID);
                return;
            }
            Properties cmd = new Properties();
            String line;
            while ((line = in.readLine()) != null
                   && line.indexOf(NodeManagerHelper.COMMAND_END_INDICATOR) == -1) {
                int sp = line.indexOf(' ');
                if (sp > 0) cmd.setProperty(line.substring(0, sp), line.substring(sp + 1));
            }
            if (cmd.getProperty("command") == null) {
                reply(out, "__COMMAND_EXCEPTION__NodeManager: no command given");
                return;
            }
            ih.handleInput(cmd, sock, out);
        } catch (Exception e) {
            NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter()
                .msgErrorNMCmdFailedReason("read", e.toString()), "Error");
            try {
                sock.close();
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * An SSL peer is trusted when its handshake listener (HostVerifier) found it so; otherwise,
     * or before that listener has run, the trusted hosts decide.
     */
    private boolean isTrusted() {
        if (sock instanceof SSLSocket) {
            Object valid = ((SSLSocket) sock).getSession().getValue("valid");
            if (valid != null) return "true".equals(valid);
        }
        return new HostVerifier(sock.getInetAddress()).isHostTrusted();
    }

    private void reply(OutputStream out, String msg) {
        NodeManagerHelper.getOutputHandler().write(
            NodeManagerHelper.formatMessage(msg, "Error"), out, true);
        NodeManagerHelper.getOutputHandler().done(sock, out);
    }
}
