package weblogic.security.SSL;

import java.security.KeyManagementException;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import weblogic.security.utils.SSLCertUtility;
import weblogic.security.utils.SSLContextWrapper;
import weblogic.security.utils.SSLSetup;

/**
 * An SSL context for code that makes its own SSL connections: load an identity, then take its
 * socket factory. It runs on the server's TLS engine (SSLSetup), so the SSL licence decides
 * whether one can be had.
 */
public final class SSLContext {

    private final SSLContextWrapper wrapper;

    private SSLContext(SSLContextWrapper wrapper) {
        this.wrapper = wrapper;
    }

    /** Only "https" (and "SSL"/"TLS") contexts exist. */
    public static SSLContext getInstance(String protocol) throws java.net.SocketException {
        if (!"https".equalsIgnoreCase(protocol) && !"SSL".equalsIgnoreCase(protocol)
            && !"TLS".equalsIgnoreCase(protocol)) {
            throw new IllegalArgumentException("Unsupported protocol: " + protocol);
        }
        return new SSLContext(SSLSetup.getSSLContext());
    }

    public void loadLocalIdentity(X509Certificate[] chain, PrivateKey key) {
        wrapper.addIdentity(SSLCertUtility.toJavaxX509(chain), key);
    }

    public SSLSocketFactory getSocketFactoryJSSE() throws KeyManagementException {
        return new SSLSocketFactory(wrapper.getSSLSocketFactory());
    }
}
