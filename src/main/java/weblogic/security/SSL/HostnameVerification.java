package weblogic.security.SSL;

import java.net.InetAddress;

import weblogic.security.X500Name;
import weblogic.security.X509;

/**
 * The default check of the server reached against its certificate, used when no
 * HostnameVerifier is set: the common name of the certificate's subject must be the host's
 * name or its address.
 */
final class HostnameVerification {

    private HostnameVerification() {
    }

    static boolean verify(InetAddress address, X509 cert) {
        X500Name subject = cert.getSubject();
        String cn = subject == null ? null : subject.getCommonName();
        if (cn == null) return false;
        return cn.equalsIgnoreCase(address.getHostName())
            || cn.equalsIgnoreCase(address.getCanonicalHostName())
            || cn.equals(address.getHostAddress());
    }
}
