package weblogic.socket;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

import weblogic.common.internal.VersionInfo;

/**
 * The reply of a server to the login line of a T3 connection. An accepted connection gets
 * "HELO:<release version>" and then the connection parameters; a refused one gets
 * "FAIL:<reason>:<message>".
 */
public final class Login {

    private static final String OK = "HELO";
    private static final String FAIL = "FAIL";

    private Login() {}

    /** Accepts the connection: the server's version, then the parameter lines. */
    public static void connectReplyOK(Socket sock, byte[] params, VersionInfo version)
        throws IOException {
        OutputStream out = sock.getOutputStream();
        out.write((OK + ":" + version.getReleaseVersion() + "\n").getBytes("ISO-8859-1"));
        out.write(params);
        out.flush();
    }

    /** Refuses the connection with the reason code and message. */
    public static void connectReply(Socket sock, int reason, String why) throws IOException {
        OutputStream out = sock.getOutputStream();
        out.write((FAIL + ":" + reason + ":" + why + "\n").getBytes("ISO-8859-1"));
        out.flush();
    }

    /** Null when the reply accepts the connection, else why it was refused. */
    public static String checkLoginSuccess(String line) {
        if (line == null) return "Connection closed by the server without a reply";
        if (line.startsWith(OK)) return null;
        if (line.startsWith(FAIL + ":")) {
            int c = line.indexOf(':', FAIL.length() + 1);
            return c == -1 ? line.substring(FAIL.length() + 1) : line.substring(c + 1);
        }
        return "Unexpected login reply: " + line;
    }

    /** The server version in an accepting reply, null when it carries none. */
    public static String getVersionString(String line) {
        if (line == null || !line.startsWith(OK + ":")) return null;
        String v = line.substring(OK.length() + 1).trim();
        return v.length() == 0 ? null : v;
    }
}
