package weblogic.security.acl.internal;

import weblogic.security.SSL.SSLClientInfo;

/**
 * The SSL settings that the current thread's outgoing connections use: its client identity, the
 * name expected in the server's certificate and the trusted root CA fingerprints.
 */
public final class Security {

    private static final ThreadLocal CLIENT_INFO = new ThreadLocal() {
        protected Object initialValue() {
            return new SSLClientInfo();
        }
    };

    private Security() {
    }

    public static SSLClientInfo getThreadSSLClientInfo() {
        return (SSLClientInfo) CLIENT_INFO.get();
    }

    public static byte[][] getSSLRootCAFingerprints() {
        return getThreadSSLClientInfo().getRootCAfingerprints();
    }

    public static String getSSLServerName() {
        return getThreadSSLClientInfo().getExpectedName();
    }

    public static String getSSLClientKeyPassword() {
        return getThreadSSLClientInfo().getSSLClientKeyPassword();
    }

    /** The client's key and certificates as streams (key first), or null. */
    public static Object getSSLClientCertificate() {
        return getThreadSSLClientInfo().getSSLClientCertificate();
    }
}
