/*
 * Client state after ServerHello. In a full handshake it checks the server's certificate chain and
 * passes the first certificate's key to ClientStateReceivedCertificate. It lets an anonymous DH
 * ServerKeyExchange through without a certificate. For a resumed session it answers the server's
 * Finished with its own. SGC flags set here are read later by ClientStateSentFinished to decide
 * whether to restart the handshake.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.security.cert.internal.x509.ServerGatedCryptoCert;
import com.zalmerix.tls.CertificateSupport;
import com.zalmerix.tls.ciphersuite.CryptoNames;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SignatureException;

import weblogic.security.utils.SSLIOContext;

/**
 * Handles the Client state when Server Hello message is received.
 *
 */
final class ClientStateReceivedServerHello extends HandshakeState
        implements CryptoNames {

    /**
     * Constructs a ClientStateReceivedServerHello with the handler.
     */
    ClientStateReceivedServerHello(HandshakeHandler handler) {
        super(handler);
    }

    /**
     * According to message type and current handshake state,
     * determines the current state and handles the message.
     */
    void handle(HandshakeMessage msg)
    throws IOException, NoSuchAlgorithmException, InvalidKeyException,
            SignatureException {
        MessageCertificate certificates;
        switch (msg.getHandshakeType()) {
            case 0: // hello request
                break;
            case 11: // certificate

                certificates = (MessageCertificate)msg;
                CertificateSupport cs = handler.getCertificateSupport();

                SSLIOContext sslioContext = handler.getConnectionImpl()
                    .getReadHandler().getSSLIOContext();
                // Trust is decided by CertificateSupport from the chain, the pending suite's
                // description, the socket and the negotiated version.
                if (!cs.isServerTrusted(certificates.getCertificateChain(),
                        handler.getPendingCipherSuite().getDescription(),
                        sslioContext.getSSLSocket(),
                        handler.getProtocolVersion())) {
                    // fatal, bad certificate
                    handler.fireAlert(2, 42);
                }

                // The chain is kept on the pending session, where the resumption check in
                // ClientStateSentHello later reads it.
                handler.getPendingSession()
                    .setPeerCertChain(certificates.getCertificateChain());

                // Check certificate for SGC certs
                if (handler.getConnectionImpl().getServerGatedCrypto()) {
                    ServerGatedCryptoCert sgcCert =
                        new ServerGatedCryptoCert(certificates.getCertificateChain());
                    int certType = sgcCert.getSGCCertificateType();
                    // An SGC certificate of type 1 or 2, while the second flag is clear, sets
                    // flags {true, false}; ClientStateSentFinished then resets the parameters and
                    // starts a new handshake instead of completing.
                    if (((certType == 1) ||
                        (certType == 2)) &&
                        !handler.getSGCFlags()[1]) {
                        boolean[] sgcFlags = {true, false};
                        handler.setSGCFlags(sgcFlags);
                    }
                }
                // The chain's first certificate supplies the key used for signature checks and key
                // exchange.
                PublicKey serverKey = certificates.getCertificateChain()[0]
                    .getPublicKey();

                handler.setState(
                        new ClientStateReceivedCertificate(handler, serverKey));
                break;
            case 12: // server key exchange
                if (handler.getPendingCipherSuite()
                        .getKeyAgreementAlgorithm() != 1) { // not anonymous DH
                    // fatal, unexpected message
                    handler.fireAlert(2, 10);
                    break;
                }
                // No certificate was received, so a throwaway certificate state with a null key
                // handles the message and sets the handler's next state itself.
                new ClientStateReceivedCertificate(handler, null).handle(msg);
                break;
            case 20: // finished
                // Reached on resumption: the server's Finished comes first, so the client changes
                // cipher spec, answers with its own Finished and completes without any key
                // exchange.
                handler.changeCipherSpec();
                MessageFinished finished =
                        new MessageFinished(handler.getVerifyData(true));
                handler.write(finished);
                handler.flush();
                handler.completeHandshake();
                handler.setState(new ClientStateNoHandshake(handler));
                break;
            default:
                // fatal, unexpected message
                handler.fireAlert(2, 10);
            break;
        }
    }
}
