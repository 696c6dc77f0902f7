package weblogic.security.SSL;

import weblogic.security.Streamable;

/**
 * The body of a handshake message: it writes its own 24-bit length before its fields and reads
 * it back.
 */
abstract class HandshakeMessage implements Streamable {

    /** The wire length of the message, its 24-bit length included. */
    public abstract int length();
}
