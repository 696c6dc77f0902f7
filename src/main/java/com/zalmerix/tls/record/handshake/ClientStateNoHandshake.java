package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.ciphersuite.CipherSuite;
import com.zalmerix.tls.interfaceimpl.ProtocolVersion;
import com.zalmerix.tls.interfaceimpl.SessionID;
import com.zalmerix.tls.record.alert.Alert;

import java.io.IOException;

/**
 * Handles the client state when no SSL Handshake is present.
 *
 */
final class ClientStateNoHandshake extends HandshakeState {

    /**
     * Constructs an ClientStateNoHandshake with the handler.
     */
    ClientStateNoHandshake(HandshakeHandler handler) {
        super(handler);
    }

    /**
     * According to message type and current handshake state,
     * determines the current state and handles the message.
     */
    void handle(HandshakeMessage msg)
    throws IOException {
                SessionID sid = handler.getPendingSessionID();
        switch (msg.getHandshakeType()) {
            case 0: // hello request: start a new handshake
                ProtocolVersion protocolVer = handler.getProtocolVersion();

                CipherSuite[] cs = handler.getEnabledCipherSuites();
                MessageRandom cRandom;
                if (protocolVer.isSSL2Hello()) {
                    MessageClientHelloVersion2 clientHello =
                        new MessageClientHelloVersion2(sid, cs, protocolVer,
                            new MessageRandom(16).toByteArray());
                    cRandom = clientHello.createTLSClientHello().getRandom();
                    handler.write(clientHello);
                    handler.flush();
                } else {
                    MessageClientHello clientHello = new MessageClientHello(sid,
                        cs, protocolVer, new MessageRandom());
                    cRandom = clientHello.getRandom();
                    handler.write(clientHello);
                    handler.flush();
                }
                handler.setClientRandom(cRandom.getRandomBytes());
                handler.setState(new ClientStateSentHello(handler));
                break;
            default:
                // fatal, unexpected message
                Alert alert =
                    new Alert(2, 10);
                handler.fireAlert(alert);
                break;
        }
        return;
    }
}
