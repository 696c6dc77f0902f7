package weblogic.socket;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * The server's listen socket; an address it may be bound to again at once after a restart.
 */
public class WeblogicServerSocket extends ServerSocket {

    public WeblogicServerSocket(int port, int backlog) throws IOException {
        this(port, backlog, null);
    }

    public WeblogicServerSocket(int port, int backlog, InetAddress address) throws IOException {
        super();
        setReuseAddress(true);
        bind(new java.net.InetSocketAddress(address, port), backlog);
    }
}
