package weblogic.security.utils;

import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.PrivateKey;

import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.security.cert.X509Certificate;

/**
 * The TLS engine that the server and its clients use, as one context: its own identities, the CAs
 * and trust manager it trusts peers by, the hostname verifier, and the socket factories made from
 * them. The engine class is the one SSLSetup.getWrapperClass names, which the SSL licence check
 * decides.
 */
public abstract class SSLContextWrapper {

    public static SSLContextWrapper getInstance()
        throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        return (SSLContextWrapper) Class.forName(SSLSetup.getWrapperClass()).newInstance();
    }

    /** Reads a private key (PEM or DER, PKCS#8, encrypted when a password is given). */
    public abstract PrivateKey inputPrivateKey(InputStream in, char[] password) throws KeyManagementException;

    /** Reads a chain of certificates (PEM or DER), the peer's own first. */
    public abstract X509Certificate[] inputCertChain(InputStream in) throws KeyManagementException;

    public abstract void addIdentity(X509Certificate[] chain, PrivateKey key);

    public abstract void addTrustedCA(X509Certificate[] cas) throws KeyManagementException;

    public abstract void setTrustManager(SSLTruster truster);

    public abstract SSLHostnameVerifier getHostnameVerifier();

    public abstract SSLSocketFactory getSSLSocketFactory() throws KeyManagementException;

    public abstract SSLServerSocketFactory getSSLServerSocketFactory() throws KeyManagementException;
}
