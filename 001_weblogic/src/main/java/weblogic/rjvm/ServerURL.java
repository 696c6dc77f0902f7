package weblogic.rjvm;

import java.io.IOException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.rmi.ConnectIOException;

/**
 * A server's URL, "protocol://host:port" (e.g. t3://localhost:7001), and the JVM found there.
 */
public final class ServerURL {

    private final Protocol protocol;
    private final String host;
    private final int port;

    public ServerURL(String url) throws MalformedURLException {
        int sep = url.indexOf("://");
        int colon = url.lastIndexOf(':');
        if (sep <= 0 || colon <= sep) throw new MalformedURLException("Not protocol://host:port: " + url);
        protocol = Protocol.getProtocolByName(url.substring(0, sep));
        if (protocol == Protocol.PROTOCOL_UNKNOWN) throw new MalformedURLException("Unknown protocol in " + url);
        host = url.substring(sep + 3, colon);
        try {
            port = Integer.parseInt(url.substring(colon + 1));
        } catch (NumberFormatException e) {
            throw new MalformedURLException("Bad port in " + url);
        }
    }

    /**
     * The JVM at this URL: this JVM when the URL names one of its own addresses and ports, else
     * a JVM this one is connected to at that address and port. Plain stand-in for the connect
     * path: this build opens no new remote method connection, so an unknown peer fails with
     * ConnectIOException.
     */
    public RJVM findOrCreateRJVM() throws IOException {
        InetAddress addr = InetAddress.getByName(host);
        JVMID local = JVMID.localID();
        if (isAt(local, addr) || (addr.isLoopbackAddress() && hasPort(local))) {
            return LocalRJVM.getLocalRJVM();
        }
        RJVMManager manager = RJVMManager.getRJVMManager();
        JVMID[] ids = manager.getConnectedIDs();
        for (int i = 0; i < ids.length; i++) {
            if (isAt(ids[i], addr)) {
                RJVM rjvm = manager.find(ids[i]);
                if (rjvm != null) return rjvm;
            }
        }
        throw new ConnectIOException("No connection to " + this
                                     + ": this build opens no new remote method connections");
    }

    private boolean hasPort(JVMID id) {
        int[] ports = id.getPorts();
        for (int i = 0; i < ports.length; i++) if (ports[i] == port) return true;
        return false;
    }

    private boolean isAt(JVMID id, InetAddress addr) {
        return id.getHostAddress() != null && hasPort(id)
            && id.getHostAddress().equals(addr.getHostAddress());
    }

    public String toString() {
        return protocol.getAsURLPrefix() + "://" + host + ":" + port;
    }
}
