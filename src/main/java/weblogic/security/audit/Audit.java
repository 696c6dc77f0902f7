package weblogic.security.audit;

import java.net.Socket;

import weblogic.logging.LogOutputStream;
import weblogic.security.X509;

/**
 * Records security events that the SSL layer sees: a peer whose certificate is missing or
 * invalid, and a chain whose root CA is not trusted. Each goes to the server log's Audit channel
 * with the peer's address.
 */
public final class Audit {

    private static final LogOutputStream log = new LogOutputStream("Audit");

    private Audit() {
    }

    /** A peer's certificate was missing (cert null) or invalid. */
    public static void certificateInvalid(String protocol, Socket peer, X509 cert) {
        log.warning(protocol + ": " + (cert == null ? "no certificate" : "invalid certificate " + cert)
                    + " from " + address(peer));
    }

    /** The root CA of a peer's chain is not trusted. */
    public static void rootCAInvalid(String protocol, Socket peer, X509 rootCA) {
        log.warning(protocol + ": untrusted root CA " + rootCA + " in the chain from " + address(peer));
    }

    private static String address(Socket peer) {
        return peer == null || peer.getInetAddress() == null ? "unknown" : peer.getInetAddress().toString();
    }
}
