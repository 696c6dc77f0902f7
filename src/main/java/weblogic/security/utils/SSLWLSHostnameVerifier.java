package weblogic.security.utils;

import javax.security.cert.X509Certificate;

/**
 * The server's hostname check: the common name (CN) of the peer certificate's subject must equal,
 * ignoring case, the expected name when one is set, else the host dialled. A programmatic
 * verifier (the server's own kind, else a JSSE one given the socket's session), when set, decides
 * instead.
 */
public class SSLWLSHostnameVerifier implements SSLHostnameVerifier {

    private String expectedName;
    private weblogic.security.SSL.HostnameVerifier programmaticVerifier;
    private javax.net.ssl.HostnameVerifier programmaticVerifierJSSE;

    public void setExpectedName(String name) {
        expectedName = name;
    }

    public void setProgrammaticVerifier(weblogic.security.SSL.HostnameVerifier v) {
        programmaticVerifier = v;
    }

    public void setProgrammaticVerifierJSSE(javax.net.ssl.HostnameVerifier v) {
        programmaticVerifierJSSE = v;
    }

    public boolean hostnameValidationCallback(X509Certificate peerCert, javax.net.ssl.SSLSocket socket,
                                              String hostname) {
        if (peerCert == null) return false;
        String dn = peerCert.getSubjectDN().getName();
        String expected = expectedName != null ? expectedName : hostname;
        if (programmaticVerifier != null) return programmaticVerifier.verify(expected, dn);
        if (programmaticVerifierJSSE != null && socket != null) {
            return programmaticVerifierJSSE.verify(expected, socket.getSession());
        }
        String cn = commonName(dn);
        return cn != null && expected != null && cn.equalsIgnoreCase(expected);
    }

    static String commonName(String dn) {
        String[] parts = dn.split(",");
        for (int i = 0; i < parts.length; i++) {
            String p = parts[i].trim();
            if (p.regionMatches(true, 0, "CN=", 0, 3)) return p.substring(3).trim();
        }
        return null;
    }
}
