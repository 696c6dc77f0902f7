package weblogic.net.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.PrivateKey;

import javax.net.ssl.SSLSocket;
import javax.security.cert.X509Certificate;

import weblogic.security.SSL.HostnameVerifier;
import weblogic.security.utils.SSLContextWrapper;
import weblogic.security.utils.SSLSetup;

/**
 * An https connection through the server's SSL stack, with an optional local identity (key and
 * certificates) and a hostname verifier that checks the server certificate's subject against the
 * host asked for.
 */
public class HttpsURLConnection extends HttpURLConnection {

    private SSLContextWrapper context;
    private HostnameVerifier verifier;

    public HttpsURLConnection(URL url) {
        super(url);
    }

    private SSLContextWrapper context() throws IOException {
        if (context == null) context = SSLSetup.getSSLContext();
        return context;
    }

    /** Presents the certificate chain and private key (with its password) to the server. */
    public void loadLocalIdentity(InputStream certs, InputStream key, char[] password)
        throws IOException, KeyManagementException {
        X509Certificate[] chain = context().inputCertChain(certs);
        PrivateKey pk = context().inputPrivateKey(key, password);
        context().addIdentity(chain, pk);
    }

    public void setHostnameVerifier(HostnameVerifier verifier) {
        this.verifier = verifier;
    }

    protected int getDefaultPort() {
        return 443;
    }

    protected Socket createSocket(String host, int port) throws IOException {
        SSLSocket s;
        try {
            s = (SSLSocket) context().getSSLSocketFactory().createSocket(host, port);
        } catch (KeyManagementException e) {
            throw new IOException(e.toString());
        }
        s.startHandshake();
        if (verifier != null) {
            String dn = s.getSession().getPeerCertificateChain()[0].getSubjectDN().getName();
            if (!verifier.verify(host, dn)) {
                s.close();
                throw new IOException("Hostname verification failed: " + host + " is not " + dn);
            }
        }
        return s;
    }
}
