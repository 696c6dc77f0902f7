package weblogic.jndi;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import weblogic.jndi.internal.NamingService;
import weblogic.rjvm.JVMID;

/**
 * Makes initial contexts over the naming tree of this JVM (the server's, in a server). A
 * provider URL must name this JVM (one of its addresses and ports, e.g. t3://localhost:7001):
 * this JVM has no client of another server's naming service.
 */
public class WLInitialContextFactory implements InitialContextFactory {

    public Context getInitialContext(Hashtable env) throws NamingException {
        String url = env == null ? null : (String) env.get(Context.PROVIDER_URL);
        if (url != null && !namesThisJVM(url)) {
            throw new CommunicationException("Cannot reach the naming service of " + url
                + ": it is not this server");
        }
        return NamingService.getRoot().getContext(env);
    }

    /** True when one of the URL's host:port pairs is an address and port of this JVM. */
    private static boolean namesThisJVM(String url) {
        String rest = url.indexOf("://") >= 0 ? url.substring(url.indexOf("://") + 3) : url;
        int[] ports = JVMID.localID().getPorts();
        for (StringTokenizer st = new StringTokenizer(rest, ","); st.hasMoreTokens(); ) {
            String hp = st.nextToken().trim();
            int c = hp.lastIndexOf(':');
            if (c <= 0) continue;
            int port;
            try {
                port = Integer.parseInt(hp.substring(c + 1).replaceAll("/.*", ""));
            } catch (NumberFormatException e) {
                continue;
            }
            boolean ourPort = false;
            for (int i = 0; i < ports.length; i++) if (ports[i] == port) ourPort = true;
            if (!ourPort) continue;
            try {
                InetAddress a = InetAddress.getByName(hp.substring(0, c));
                if (a.isLoopbackAddress() || a.isAnyLocalAddress()
                    || NetworkInterface.getByInetAddress(a) != null) {
                    return true;
                }
            } catch (Exception e) {
                // an unknown host is not this JVM
            }
        }
        return false;
    }
}
