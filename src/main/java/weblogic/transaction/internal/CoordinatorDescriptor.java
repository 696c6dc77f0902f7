package weblogic.transaction.internal;

import java.util.StringTokenizer;

import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;

/**
 * A transaction coordinator, known by its coordinator URL "server+host:port+domain+protocol":
 * from it come the server id "domain+server", unique across domains, and the URL the server is
 * reached at, "protocol://host:port".
 */
abstract class CoordinatorDescriptor {

    private static final String SEP = "+";

    private static final DebugCategory debugNaming = Debug.getCategory("weblogic.JTANaming");
    static final DebugCategory debugNamingStack = Debug.getCategory("weblogic.JTANamingStackTrace");

    String coordinatorURL;
    String serverURL;
    String serverName;
    String domainName;

    CoordinatorDescriptor() {
    }

    CoordinatorDescriptor(String coordinatorURL) {
        init(coordinatorURL);
    }

    /** Takes the server's names and URL from its coordinator URL; fails on a malformed one. */
    final void init(String url) {
        String[] parts = parse(url);
        if (parts == null) throw new IllegalArgumentException("Malformed coordinator URL " + url);
        coordinatorURL = url;
        serverName = parts[0];
        domainName = parts[2];
        serverURL = parts[3] + "://" + parts[1];
    }

    /** server, host:port, domain, protocol; null for a malformed URL. */
    private static String[] parse(String url) {
        if (url == null) return null;
        StringTokenizer st = new StringTokenizer(url, SEP);
        if (st.countTokens() != 4) return null;
        String[] parts = new String[4];
        for (int i = 0; i < 4; i++) parts[i] = st.nextToken();
        return parts;
    }

    static String getCoordinatorURL(String hostPort, String domainName, String serverName,
                                    String protocol) {
        return serverName + SEP + hostPort + SEP + domainName + SEP + protocol;
    }

    /** The server id of a coordinator URL, null when it is malformed. */
    static String getServerID(String url) {
        String[] parts = parse(url);
        return parts == null ? null : parts[2] + SEP + parts[0];
    }

    /** The URL the server of a coordinator URL is reached at, null when it is malformed. */
    static String getServerURL(String url) {
        String[] parts = parse(url);
        return parts == null ? null : parts[3] + "://" + parts[1];
    }

    static boolean isDebugNamingEnabled() {
        return debugNaming.isEnabled();
    }

    String getCoordinatorURL() {
        return coordinatorURL;
    }

    String getServerID() {
        return domainName + SEP + serverName;
    }

    String getServerName() {
        return serverName;
    }

    String getDomainName() {
        return domainName;
    }
}
