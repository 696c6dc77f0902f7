/*
 * Last client state before the client's flight in handshakes that carry a ServerKeyExchange. It
 * receives from ClientStateReceivedCertificate the key material that message produced. For RSA
 * this is the server's ephemeral public key and the premaster secret already generated. For DH it
 * is the client's own public key. On ServerHelloDone it writes the optional Certificate, a
 * ClientKeyExchange built from that material and the optional CertificateVerify, then changes
 * cipher spec, writes Finished and moves to ClientStateSentFinished. The master secret was derived
 * in the earlier state.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.TLSSystem;
import com.zalmerix.tls.ciphersuite.CryptoNames;
import com.zalmerix.tls.provider.Cipher;
import com.zalmerix.tls.provider.spec.DHPublicKey;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import weblogic.security.utils.SSLSetup;

/**
 * Handles the client state when the ServerKeyExchange message is received.
 *
 */
public final class ClientStateReceivedServerKeyExchange
    extends HandshakeState implements CryptoNames {

    // To obtain the key from the certificate state for the
    // key phase for RSA
    private Object passedKey;
    /**
     * For RSA this holds the 48-byte plaintext from doRSAKE; both fields are typed Object and are
     * cast according to the key exchange type in handle.
     */
    private Object passedPreMasterSecret; // null for DiffieHellman key exchange

    /**
     * Contruses a ClientStateReceivedServerKeyExchange with the handler and
     * ephemeral key.
     */
    public ClientStateReceivedServerKeyExchange(HandshakeHandler handler,
                                                Object passedKey,
                                                Object passedPreMasterSecret) {
        super(handler);
        this.passedKey = passedKey;
        this.passedPreMasterSecret = passedPreMasterSecret;
    }

    /**
     * According to message type and current handshake state,
     * determines the current state and handles the message.
     */
    void handle(HandshakeMessage msg)
    throws IOException, NoSuchAlgorithmException, InvalidKeyException {
        switch (msg.getHandshakeType()) {
            case 0: // hello request
                break;
            case 13: // certificate request
                // With anonymous DH a CertificateRequest is treated as an unexpected message;
                // otherwise the request is stored for the ServerHelloDone branch.
                if (handler.getPendingCipherSuite()
                   .getKeyAgreementAlgorithm() ==
                        1) { // anonymous DH
                    // fatal, unexpected message
                    handler.fireAlert(2, 10);
                } else {
                    MessageCertificateRequest certificateRequest =
                        (MessageCertificateRequest)msg;
                    handler.setClientCertSignatureTypes(
                        certificateRequest.getSignatureTypes());
                    handler.setClientCertDistinguishedNames(
                        certificateRequest.getDistinguishedNames());
                }
                break;
            case 14: // server hello done
                // Same client certificate step as in ClientStateReceivedCertificate: a warning
                // alert replaces the Certificate only when no chain exists and the version bytes
                // are 3 and 0.
                if (handler.getClientCertSignatureTypes() != null) {
                    MessageCertificateRequest.findCertificateChainForHandler(handler);
                    byte[] b_version = handler.getProtocolVersion().toByteArray();
                    if ((handler.getClientCertChain() == null) &&
                        (b_version[0] == 3) &&
                        (b_version[1] == 0)) {
                        // warning, no certificate
                        handler.fireAlert(1,
                            41);
                    } else {
                        MessageCertificate clientCert =
                            new MessageCertificate(handler.getClientCertChain());
                        handler.write(clientCert);
                    }
                }

                int keyExchangeType =
                    handler.getPendingCipherSuite().getKeyAgreementAlgorithm();
                    switch (keyExchangeType) {
                        case 7: // RSA key exchange
                        case 8:
                            // Here the key is the ephemeral RSA key from ServerKeyExchange, not
                            // the certificate key.
                            Key key = (Key)passedKey;
                            byte[] preMasterSecret =
                                (byte[])passedPreMasterSecret;
                            Cipher cipher = null;
                            if (SSLSetup.getUsingJsafeJCE())
                                cipher = Cipher.getInstance("RSA");
                            else
                                cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                            cipher.init(1, key,
                                TLSSystem.getRandomNumberGenerator());

                            // Encrypts the whole premaster secret, 48 bytes when it comes from
                            // doRSAKE.
                            byte[] encryptedPreMasterSecret =
                                cipher.doFinal(preMasterSecret, 0,
                                preMasterSecret.length);
                            MessageClientKeyExchangeRSA keyexchange =
                                new MessageClientKeyExchangeRSA(
                                encryptedPreMasterSecret,
                                handler.getProtocolVersion());
                            handler.write(keyexchange);
                            break;
                        case 1: // All DH
                        case 2:
                        case 3:
                        case 4:

                            // The passed key must be the DH public key created in the previous
                            // state; only its Y value is sent.
                            MessageClientKeyExchangeDH mckeDH =
                                new MessageClientKeyExchangeDH(
                                    ((DHPublicKey)passedKey).getY());
                            handler.write(mckeDH);
                            break;
                        // Any other key agreement type fires the handler's no-argument alert.
                        default:
                            //fire alert noting internal failure
                            handler.fireAlert();
                    }


                    // The rest of the flight matches ClientStateReceivedCertificate:
                    // CertificateVerify only with a client chain, then the cipher spec change
                    // before Finished.
                    if (handler.getClientCertChain() != null) {
                        MessageCertificateVerify certificateVerify =
                            new MessageCertificateVerify(handler);
                        handler.write(certificateVerify);
                    }
                    handler.changeCipherSpec();
                    MessageFinished finished =
                        new MessageFinished(handler.getVerifyData(true));
                    handler.write(finished);
                    handler.flush();
                    // The client now waits for the server's Finished.
                    handler.setState(new ClientStateSentFinished(handler));
                    break;
            default:
                // fatal, unexpected message
                handler.fireAlert(2,
                        10);
                break;
        }
    }
}
