package com.zalmerix.tls.record.handshake;

import java.io.IOException;

/**
 * Handles the  state after client has sent the finished message.
 */
final class ClientStateSentFinished extends HandshakeState {

    /**
     * Constructs a ClientStateSentFinished with the handler.
     */
    public ClientStateSentFinished(HandshakeHandler handler) {
        super(handler);
    }

    /**
     * According to message type and current handshake state,
     * determines the current state and handles the message.
     */
    void handle(HandshakeMessage msg) throws IOException {
        switch (msg.getHandshakeType()) {
        case 20: // finished
            handler.setState(new ClientStateNoHandshake(handler));
            if(handler.getSGCFlags()[0] && !handler.getSGCFlags()[1]) {
                handler.resetHandshakeParams();
                handler.setHelloProtocol(handler.getProtocolVersion());
                handler.startHandshake();
            } else {
                handler.completeHandshake();
            }
            break;
        default:
            // fatal, unexpected message
            handler.fireAlert(2, 10);
            break;
        }
    }
}
