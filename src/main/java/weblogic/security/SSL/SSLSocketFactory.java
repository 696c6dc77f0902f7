package weblogic.security.SSL;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

/** The client socket factory of an SSLContext: SSL sockets with the context's identity and trust. */
public class SSLSocketFactory extends javax.net.ssl.SSLSocketFactory {

    private final javax.net.ssl.SSLSocketFactory engine;

    SSLSocketFactory(javax.net.ssl.SSLSocketFactory engine) {
        this.engine = engine;
    }

    public String[] getDefaultCipherSuites() {
        return engine.getDefaultCipherSuites();
    }

    public String[] getSupportedCipherSuites() {
        return engine.getSupportedCipherSuites();
    }

    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return engine.createSocket(s, host, port, autoClose);
    }

    public Socket createSocket(String host, int port) throws IOException {
        return engine.createSocket(host, port);
    }

    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        return engine.createSocket(host, port, localAddress, localPort);
    }

    public Socket createSocket(InetAddress host, int port) throws IOException {
        return engine.createSocket(host, port);
    }

    public Socket createSocket(InetAddress host, int port, InetAddress localAddress, int localPort) throws IOException {
        return engine.createSocket(host, port, localAddress, localPort);
    }
}
