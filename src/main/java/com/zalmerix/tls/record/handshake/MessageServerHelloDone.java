/*
 * An empty ServerHelloDone message: handshake type 14 with a zero-length body.
 */
package com.zalmerix.tls.record.handshake;

final class MessageServerHelloDone extends HandshakeMessage {
    int getHandshakeType() {
        return 14;
    }

    void initMessage() {
        this.initBuffer(0);
    }
}
