package weblogic.nodemanager;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.PrivateKey;

import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.security.cert.X509Certificate;

import weblogic.security.utils.SSLContextWrapper;
import weblogic.security.utils.SSLSetup;

/**
 * Listens for node manager commands over SSL, with the server's SSL stack: the identity is the
 * key and certificate files of the node manager's settings. Each accepted connection is checked
 * against the trusted hosts (HostVerifier) and its command is read by a SocketInputHandler.
 */
final class SecureSocketListener extends GenericListener {
    private final int listenPort;
    private final String listenAddress;
    private final String keyFile;
    private final String keyPassword;
    private final String certFile;
    private int socketCount = 0;

    SecureSocketListener(int port, String address, String keyFile, String keyPassword,
                         String certFile) {
        this.listenPort = port;
        this.listenAddress = address;
        this.keyFile = keyFile;
        this.keyPassword = keyPassword;
        this.certFile = certFile;
    }

    public void run() {
        String where = listenAddress + ":" + listenPort;
        SSLServerSocket ss;
        try {
            SSLContextWrapper ctx = SSLSetup.getSSLContext();
            InputStream key = new FileInputStream(keyFile);
            PrivateKey pk;
            try {
                pk = ctx.inputPrivateKey(key, keyPassword == null ? null : keyPassword.toCharArray());
            } finally {
                key.close();
            }
            InputStream cert = new FileInputStream(certFile);
            X509Certificate[] chain;
            try {
                chain = ctx.inputCertChain(cert);
            } finally {
                cert.close();
            }
            ctx.addIdentity(chain, pk);
            if (NodeManager.getTrustedCACerts() != null) {
                ctx.addTrustedCA(NodeManager.getTrustedCACerts());
            }
            ss = (SSLServerSocket) ctx.getSSLServerSocketFactory()
                .createServerSocket(listenPort, 5, InetAddress.getByName(listenAddress));
            NodeManagerHelper.printLog(
                NodeManagerHelper.getTextFormatter().msgInfoSecureListen(where), "Info");
        } catch (Exception e) {
            String msg = NodeManagerHelper.getTextFormatter().msgErrorSecureListenFail(where, e.toString());
            NodeManagerHelper.printLog(msg, "Error");
            System.out.println(msg);
            System.exit(-1);
            return;
        }

        while (true) {
            Socket s;
            try {
                s = ss.accept();
            } catch (Exception e) {
                NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter()
                    .msgErrorSecureAcceptFail(where, e.toString()), "Error");
                continue;
            }
            SSLSocket ssl = (SSLSocket) s;
            ssl.addHandshakeCompletedListener(new HostVerifier(s.getInetAddress()));
            new SocketInputHandler(s, socketCount++, ih).start();
        }
    }
}
