package weblogic.t3.srvr;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.security.AccessController;
import java.security.PrivateKey;

import javax.security.cert.X509Certificate;

import weblogic.rjvm.NetworkChannel;
import weblogic.security.SSL.SSLCertificate;
import weblogic.security.X509;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SSLManager;
import weblogic.security.service.SecurityService;
import weblogic.security.service.SecurityServiceManager;
import weblogic.security.utils.SSLContextWrapper;
import weblogic.security.utils.SSLSetup;

/**
 * The listener of a channel's SSL port: it listens with the server's SSL stack and identity (the
 * private key and certificates of the security service's SSL manager). Its connections are read
 * like any other (the SSL socket's stream is the plain text).
 */
public class SSLListenThread extends ListenThread {

    private static final AuthenticatedSubject kernelId = (AuthenticatedSubject)
        AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());

    /** the identity of the last SSL listener bound, for the server's own SSL clients */
    private static SSLCertificate serverCert;

    SSLListenThread(NetworkChannel nc, ThreadGroup t) throws IOException {
        this(nc, t, nc.getSSLListenPort());
    }

    SSLListenThread(NetworkChannel nc, ThreadGroup t, int port) throws IOException {
        super(nc, t, "SSLListenThread");
        this.port = port;
    }

    /** The server's SSL identity, null until an SSL listener has bound its port. */
    public static synchronized SSLCertificate getServerCert() {
        return serverCert;
    }

    ServerSocket newServerSocket(int port) throws IOException {
        SSLContextWrapper ctx = SSLSetup.getSSLContext();
        SSLManager ssl = (SSLManager) SecurityServiceManager.getSecurityService(
            kernelId, "weblogicDEFAULT", SecurityService.ServiceType.SSLMANAGER);
        ServerSocket ss;
        try {
            PrivateKey key = ssl.getServerPrivateKey(ctx);
            X509Certificate[] chain = ssl.getServerCertificate(ctx);
            ctx.addIdentity(chain, key);
            ss = ctx.getSSLServerSocketFactory().createServerSocket(port, acceptBacklog,
                getListenAddress());
            setServerCert(key, chain);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Could not set up SSL on port " + port + ": " + e);
        }
        getWhenBound().done();
        return ss;
    }

    private static synchronized void setServerCert(PrivateKey key, X509Certificate[] chain)
        throws Exception {
        SSLCertificate cert = new SSLCertificate();
        cert.privateKey = key;
        for (int i = 0; i < chain.length; i++) {
            X509 x = new X509();
            x.input(new ByteArrayInputStream(chain[i].getEncoded()));
            cert.certificateList.addElement(x);
        }
        serverCert = cert;
    }
}
