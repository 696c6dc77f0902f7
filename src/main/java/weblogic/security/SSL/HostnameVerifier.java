package weblogic.security.SSL;

import java.net.InetAddress;

import weblogic.security.X509;

/** Decides whether the server reached is the one that was meant, from its certificate's name. */
public interface HostnameVerifier {
    /** The expected host name against the subject name (DN) of the server's certificate. */
    boolean verify(String expectedHostName, String serverDN);

    boolean verify(InetAddress address, X509 certificate);
}
