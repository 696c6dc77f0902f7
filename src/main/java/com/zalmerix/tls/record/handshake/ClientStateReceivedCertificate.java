/*
 * Runs the client handshake after the server's certificate has been accepted. It also runs with a
 * null key when the ServerHello state forwards an anonymous DH ServerKeyExchange. A
 * ServerKeyExchange is checked against the certificate key and turned into a premaster secret and
 * master secret. Control then passes to ClientStateReceivedServerKeyExchange, which sends the
 * client's flight. A ServerHelloDone instead sends the whole flight from here: optional client
 * certificate, an ECDH or RSA key exchange using the certificate key, optional CertificateVerify,
 * cipher spec change and Finished, then ClientStateSentFinished. A CertificateRequest only records
 * on the handler what the ServerHelloDone branch reads back.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.TLSSystem;
import com.zalmerix.tls.ciphersuite.CryptoNames;
import com.zalmerix.tls.interfaceimpl.ProtocolVersion;
import com.zalmerix.tls.provider.Cipher;
import com.zalmerix.tls.provider.CryptoLabels;
import com.zalmerix.tls.provider.KeyAgreement;
import com.zalmerix.tls.provider.KeyPairGenerator;
import com.zalmerix.tls.provider.MessageDigest;
import com.zalmerix.tls.provider.Signature;
import com.zalmerix.tls.provider.interfaces.ECPublicKey;
import com.zalmerix.tls.provider.spec.DHParameters;
import com.zalmerix.tls.provider.spec.DHPublicKey;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.interfaces.RSAPublicKey;

import weblogic.security.utils.SSLSetup;

/**
 * Handles the Client state when the certificate message is received.
 *
 */
final class ClientStateReceivedCertificate extends HandshakeState
        implements CryptoNames, CryptoLabels {

    // To obtain the key from the certificate state for the
    // key phase for RSA
    private PublicKey peerKey;

    /**
     * Contruses a ClientStateReceivedCertificate with the handler and
     * public key.
     */
    ClientStateReceivedCertificate(HandshakeHandler handler, PublicKey peerKey) {
        super(handler);
        // Null when built by the ServerHello state for an anonymous DH ServerKeyExchange; that
        // call reaches only the type 1 branch, which skips the signature check and never reads
        // this key.
        this.peerKey = peerKey;
    }

    /**
     * According to message type and current handshake state,
     * determines the current state and handles the message.
     */
    void handle(HandshakeMessage msg)
    throws IOException, NoSuchAlgorithmException, SignatureException {
        // Read once from the pending suite chosen in ServerHello; the ServerHelloDone and
        // ServerKeyExchange branches both choose their path by it.
        int keyExchangeType =
            handler.getPendingCipherSuite().getKeyAgreementAlgorithm();
        switch (msg.getHandshakeType()) {
            // A HelloRequest arriving mid-handshake is ignored and the current state is kept.
            case 0: // hello request
                break;
            case 13: // certificate request
                MessageCertificateRequest certificateRequest =
                    (MessageCertificateRequest)msg;
                // Storing the requested signature types is what marks that a client certificate
                // was asked for; the ServerHelloDone branch tests them for null.
                handler.setClientCertSignatureTypes(
                    certificateRequest.getSignatureTypes());
                handler.setClientCertDistinguishedNames(
                    certificateRequest.getDistinguishedNames());
                break;
            case 14: // server hello done
                // The client certificate must be written before the ClientKeyExchange and
                // CertificateVerify written below, so this step comes first.
                if (handler.getClientCertSignatureTypes() != null) {
                    // Lets the request look up a chain for the handler; the result is read back
                    // through getClientCertChain and can still be null.
                    MessageCertificateRequest.findCertificateChainForHandler(handler);
                    byte[] b_version = handler.getProtocolVersion().toByteArray();
                    // A warning alert replaces the Certificate message only when no chain was
                    // found and the version bytes are 3 and 0; for any other version a Certificate
                    // message is written even with a null chain.
                    if ((handler.getClientCertChain() == null) &&
                        (b_version[0] == 3) &&
                        (b_version[1] == 0)) {
                        // warning, no certificate
                        handler.fireAlert(1, 41);
                    } else {
                        MessageCertificate clientCert =
                            new MessageCertificate(handler.getClientCertChain());
                        handler.write(clientCert);
                    }
                }

                try {
                    // Type 5 derives the premaster secret from a fresh client key pair and the
                    // server's certificate key; every other type falls to the RSA branch, which
                    // encrypts a random premaster secret to that key.
                    if (keyExchangeType == 5) { // ECDH
                        KeyPairGenerator kpg =
                            KeyPairGenerator.getInstance("ECDSA");
                        kpg.initialize(0, TLSSystem.getRandomNumberGenerator());
                        KeyPair kp = kpg.genKeyPair();
                        PublicKey pubKey = (PublicKey)kp.getPublic();
                        PrivateKey privKey = (PrivateKey)kp.getPrivate();
                        KeyAgreement ka = KeyAgreement.getInstance("ECDH");
                        ka.init(privKey, TLSSystem.getRandomNumberGenerator());

                        // The single phase is marked as the last one, so generateSecret can follow
                        // directly.
                        ka.doPhase(peerKey, true);
                        byte[] pmSecret = new byte[20];
                        pmSecret = ka.generateSecret();
                        // Issues Master Secret
                        handler.setPremasterSecret(pmSecret);
                        // Master secret and security parameters are derived here, ahead of
                        // changeCipherSpec below, in the same order doRSAKE uses.
                        handler.generateMasterSecret();
                        handler.generateSecurityParameters();

                        // Only the client's EC public key is sent; the private half stays inside
                        // the key agreement.
                        MessageClientKeyExchangeECDH keyexchange =
                            new MessageClientKeyExchangeECDH((ECPublicKey)pubKey);
                        handler.write(keyexchange);
                    } else {
                        // doRSAKE has already stored the premaster secret and derived the master
                        // secret on the handler; the returned plaintext is only needed for
                        // encryption here.
                        byte[] preMasterSecret = doRSAKE();
                        Cipher cipher = null;
                        // The transformation name depends on which provider the SSLSetup flag
                        // reports.
                        if (SSLSetup.getUsingJsafeJCE())
                            cipher = Cipher.getInstance("RSA");
                        else
                            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                        // The server certificate's public key encrypts all 48 bytes of the
                        // premaster secret.
                        cipher.init(1, peerKey,
                            TLSSystem.getRandomNumberGenerator());
                        byte[] encryptedPreMasterSecret = cipher.doFinal(
                            preMasterSecret, 0, preMasterSecret.length);
                        MessageClientKeyExchangeRSA keyexchange =
                            new MessageClientKeyExchangeRSA(
                                encryptedPreMasterSecret,
                                handler.getProtocolVersion());
                        handler.write(keyexchange);
                    }

                    // CertificateVerify is written only when a client chain exists, and always
                    // after the key exchange message.
                    if (handler.getClientCertChain() != null) {
                        MessageCertificateVerify certificateVerify =
                            new MessageCertificateVerify(handler);
                        handler.write(certificateVerify);
                    }
                    // The cipher spec is changed before Finished is built and written, and flush
                    // follows the last write of the flight.
                    handler.changeCipherSpec();
                    MessageFinished finished =
                        new MessageFinished(handler.getVerifyData(true));
                    handler.write(finished);
                    handler.flush();
                    // From here the client waits for the server's Finished.
                    handler.setState(new ClientStateSentFinished(handler));
                } catch (NoSuchAlgorithmException e) {
                    // A missing algorithm or unusable key is not rethrown: it is logged at level 3
                    // only when eaten-exception debugging is on, then reported through
                    // handler.fireAlert() and the state is left unchanged.
                    if (SSLSetup.getDebugEaten())
                        SSLSetup.debug(3, e, "........... Eating Exception ..........");
                    handler.fireAlert();
                } catch (InvalidKeyException e) {
                    if (SSLSetup.getDebugEaten())
                        SSLSetup.debug(3, e, "........... Eating Exception ..........");
                    handler.fireAlert();
                }
                break;
            // The signed parameters are checked against the certificate key and a premaster secret
            // is produced now; the client's own key material goes to the next state for the
            // ClientKeyExchange.
            case 12: // server key exchange
                try {
                    switch (keyExchangeType) {
                        // Types 1 to 4 share the DH path; only type 1 skips the signature check,
                        // which is why peerKey may be null for it.
                        case 1: // anonymous DH
                        case 2:
                        case 3:
                        case 4: {
                            MessageServerKeyExchangeDH serverKeyExchange =
                                    (MessageServerKeyExchangeDH)msg;
                            if (keyExchangeType != 1) {
                                // The DSA signature covers client random, server random and the
                                // raw DH parameter bytes, fed in that order.
                                Signature dsaSig =
                                        Signature.getInstance("SHA1withDSA");
                                dsaSig.initVerify(peerKey);
                                dsaSig.update(handler.getClientRandom());
                                dsaSig.update(handler.getServerRandom());
                                dsaSig.update(serverKeyExchange.getDHMessage());

                                if (!dsaSig.verify(
                                        serverKeyExchange.getSignature())) {
                                    // fatal, decrypt error
                                    handler.fireAlert(2, 51);
                                }
                            }
                            DHParameters dhParams =
                                    serverKeyExchange.getDHParameters();
                            DHPublicKey serverPublic =
                                    serverKeyExchange.getDHPublicKey();
                                // The client key pair is generated on the server's DH parameters,
                                // so both public values belong to the same group.
                                KeyPairGenerator keygen =
                                        KeyPairGenerator.getInstance("DiffieHellman");
                            keygen.initialize(dhParams,
                                    TLSSystem.getRandomNumberGenerator());
                                KeyPair dhKey = keygen.genKeyPair();
                                PublicKey clientPublic = dhKey.getPublic();

                                KeyAgreement keyAgree = KeyAgreement.getInstance("DiffieHellman");
                                keyAgree.init(dhKey.getPrivate(),
                                TLSSystem.getRandomNumberGenerator());
                                // One phase with the server's public value completes the
                                // agreement, and its output becomes the premaster secret.
                                keyAgree.doPhase(serverPublic, true);
                                byte[] preMasterSecret =
                                        keyAgree.generateSecret();

                                handler.setPremasterSecret(preMasterSecret);
                                handler.generateMasterSecret();
                                handler.generateSecurityParameters();
                                // The client public key goes on for the ClientKeyExchange; the
                                // null premaster secret marks the DH case for the next state.
                                handler.setState(
                                        new ClientStateReceivedServerKeyExchange(
                                        handler, clientPublic, null));
                            }
                                break;
                    // Ephemeral RSA: the signature is checked with the certificate key, but the
                    // premaster secret is later encrypted with the temporary key carried in this
                    // message.
                    case 7: // RSA key exchange
                     case 8:

                        MessageServerKeyExchangeRSA serverKeyExchange =
                         (MessageServerKeyExchangeRSA)msg;
                        if (!verifyMessageRSASignature(serverKeyExchange))
                         // fatal, decrypt error
                         handler.fireAlert(2, 51);
                        RSAPublicKey ephemeralKey =
                         serverKeyExchange.getPublicKey();
                        // The premaster secret is generated and the master secret derived now;
                        // encryption waits for ServerHelloDone in the next state.
                        byte[] preMasterSecret = doRSAKE();
                        handler.setState(
                         new ClientStateReceivedServerKeyExchange(
                             handler, ephemeralKey, preMasterSecret));
                        break;
                    // Any other key agreement type ignores the message and keeps this state.
                    default:
                        break;
                }

            } catch (NoSuchAlgorithmException e) {
                if (SSLSetup.getDebugEaten())
                    SSLSetup.debug(3, e, "........... Eating Exception ..........");
                handler.fireAlert();
            } catch (InvalidKeyException e) {
                if (SSLSetup.getDebugEaten())
                    SSLSetup.debug(3, e, "........... Eating Exception ..........");
                handler.fireAlert();
            }
            break;
            default:
                // fatal, unexpected message
                handler.fireAlert(2, 10);
            break;
        }

    }

    /**
     * Checks the server's RSA signature: the certificate key undoes it with raw RSA, PKCS#1
     * padding is stripped, and the result is compared with MD5 and SHA-1 hashes of the randoms and
     * parameters.
     */
    private boolean verifyMessageRSASignature(
            MessageServerKeyExchangeRSA msg)
                    throws NoSuchAlgorithmException, InvalidKeyException {
        Cipher c = null;
        if (SSLSetup.getUsingJsafeJCE())
         c = Cipher.getInstance("RSAWithNoPad");
        else
         c = Cipher.getInstance("RSA/ECB/NoPadding");
        c.init(2, peerKey,
            TLSSystem.getRandomNumberGenerator());
        byte[] decrypted = c.doFinal(msg.getSignature(), 0,
            msg.getSignature().length);

        // After the padding is removed, a valid signature is exactly the two digests joined; any
        // other length is rejected before any comparison.
        byte[] signature = handler.removePKCS1Padding(decrypted);
        if (signature.length != 36) { // MD5 (16) + SHA-1 (20) digests
            return false;
        }
        byte[] md5CheckSum = hashRandomAndParams("MD5", msg);
        byte[] sha1CheckSum = hashRandomAndParams("SHA", msg);
        // Example: bytes 0 to 15 must match the 16-byte MD5 digest and bytes 16 to 35 the 20-byte
        // SHA-1 digest; one mismatch returns false.
        if (handler.isEqual(signature, 0, 16, md5CheckSum,
            0, md5CheckSum.length) &&
            handler.isEqual(signature, 16, 20, sha1CheckSum,
            0, sha1CheckSum.length)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Hashes the client random, the server random and the signed RSA parameter bytes, in that
     * order, with the named digest; it is called with "MD5" and with "SHA".
     */
    private byte[] hashRandomAndParams(String type,
            MessageServerKeyExchangeRSA msg)
                    throws NoSuchAlgorithmException {
        MessageDigest sum = MessageDigest.getInstance(type);
        sum.update(handler.getClientRandom());
        sum.update(handler.getServerRandom());
        sum.update(msg.getRSAMessage());
        return sum.digest();
    }

    /**
     * Builds the 48-byte RSA premaster secret, stores it, and derives the master secret and
     * security parameters on the handler; callers only encrypt and send the returned bytes.
     */
    private byte[] doRSAKE()
    throws IOException, NoSuchAlgorithmException, InvalidKeyException {
        byte[] preMasterSecret = new byte[48];
        TLSSystem.getRandomNumberGenerator().nextBytes(preMasterSecret);
        // Set the first byte of preMasterSecret to be the Major Version No. and
        // the second to be the Minor Version No.
        ProtocolVersion helloProtocol = handler.getHelloProtocol();
        // The first two bytes come from getHelloProtocol, not from the negotiated
        // getProtocolVersion.
        preMasterSecret[0] = (byte)helloProtocol.getMajor();
        preMasterSecret[1] = (byte)helloProtocol.getMinor();
        handler.setPremasterSecret(preMasterSecret);
        handler.generateMasterSecret();
        handler.generateSecurityParameters();
        return preMasterSecret;
    }

}
