package weblogic.security.utils;

import javax.net.ssl.SSLSocket;

/** Ties an SSL socket to the I/O filter (the socket muxer's SSL filter) that reads and writes it. */
public class SSLIOContext {

    private final SSLSocket sslSocket;
    private Object filter;

    public SSLIOContext(SSLSocket sslSocket) {
        this.sslSocket = sslSocket;
    }

    public SSLSocket getSSLSocket() {
        return sslSocket;
    }

    public Object getFilter() {
        return filter;
    }

    public void setFilter(Object filter) {
        this.filter = filter;
    }
}
