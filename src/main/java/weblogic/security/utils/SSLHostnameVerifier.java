package weblogic.security.utils;

import javax.net.ssl.SSLSocket;
import javax.security.cert.X509Certificate;

/** Checks that the peer's certificate names the host that was dialled. */
public interface SSLHostnameVerifier {
    boolean hostnameValidationCallback(X509Certificate peerCert, SSLSocket socket, String hostname);
}
