package weblogic.rjvm;

import java.io.IOException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.rmi.ConnectIOException;

import weblogic.kernel.Kernel;
import weblogic.management.Admin;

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
     * the server there, over the connection this JVM made to it (made now if there is none). A
     * server's own calls sign in as it signs in to its admin server, and run there as that user.
     */
    public RJVM findOrCreateRJVM() throws IOException {
        return Kernel.isServer()
            ? findOrCreateRJVM(Admin.getInstance().getTimestamp1(), Admin.getInstance().getTimestamp2())
            : findOrCreateRJVM(null, null);
    }

    /** The same, logged in as the user (null: none); the server refuses a wrong password. */
    public RJVM findOrCreateRJVM(String user, String password) throws IOException {
        InetAddress addr = InetAddress.getByName(host);
        JVMID local = JVMID.localID();
        if (isAt(local, addr) || (addr.isLoopbackAddress() && hasPort(local))) {
            return LocalRJVM.getLocalRJVM();
        }
        RJVMManager manager = RJVMManager.getRJVMManager();
        // a connection serves the user and password it logged in with, and the id of this JVM it
        // logged in under (the peer reaches this JVM's objects by that id)
        String key = addr.getHostAddress() + ":" + port + "/" + user + "/" + password + "/" + local;
        synchronized (ServerURL.class) {
            ConnectionManager cm = manager.findConnection(key);
            if (cm == null) {
                try {
                    cm = ConnectionManager.connect(addr, port, user, password);
                } catch (ConnectIOException e) {
                    throw e;
                } catch (IOException e) {
                    throw new ConnectIOException("Cannot connect to " + this, e);
                }
                manager.recordConnection(key, cm);
            }
            return cm;
        }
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
