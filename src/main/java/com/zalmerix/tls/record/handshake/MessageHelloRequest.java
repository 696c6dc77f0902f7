/*
 * An empty HelloRequest message: handshake type 0 with a zero-length body.
 */
package com.zalmerix.tls.record.handshake;

final class MessageHelloRequest extends HandshakeMessage {
    void initMessage() {
        this.initBuffer(0);
    }

    int getHandshakeType() {
        return 0;
    }
}
