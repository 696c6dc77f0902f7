/*
 * Holds an RSA server key exchange: a public key sent as two length-prefixed integers, plus a
 * signature. Parsing reads both integers, then rewinds to capture them with their prefixes as
 * message, the block getRSAMessage returns. It then reads a signature behind a 16-bit length and
 * builds an RSAPublicKey through the provider KeyFactory. The other constructor takes message and
 * signature bytes directly and sets no public key.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.provider.KeyFactory;
import com.zalmerix.tls.record.Util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;

import weblogic.security.utils.SSLSetup;

final class MessageServerKeyExchangeRSA extends HandshakeMessage {
    private RSAPublicKey publicKey;
    private byte[] message;
    private byte[] signature;

    MessageServerKeyExchangeRSA(final byte[] message, final byte[] signature) {
        this.message = message;
        this.signature = signature;
    }

    /**
     * reset goes back to the stream's mark, which must sit at the start of the parameters; a new
     * ByteArrayInputStream marks position 0.
     */
    MessageServerKeyExchangeRSA(final ByteArrayInputStream byteArrayInputStream) throws IOException {
        final byte[] bytesLength16 = Util.readBytesLength16(byteArrayInputStream);
        final byte[] bytesLength17 = Util.readBytesLength16(byteArrayInputStream);
        // re-read the raw parameters, including their two 2-byte length prefixes
        byteArrayInputStream.reset();
        // The extra 4 bytes are the two 2-byte length prefixes, so fields of 128 and 3 bytes give
        // a 135-byte message.
        Util.readFully(this.message = new byte[bytesLength16.length + bytesLength17.length + 4], byteArrayInputStream);
        // Unlike the DH form, the signature is read without first checking available().
        this.signature = Util.readBytesLength16(byteArrayInputStream);
        // Signum 1 keeps both integers non-negative when their top bit is set.
        final BigInteger bigInteger = new BigInteger(1, bytesLength16);
        final BigInteger bigInteger2 = new BigInteger(1, bytesLength17);
        try {
            // The two integers are passed in the order they were read.
            this.publicKey = (RSAPublicKey)KeyFactory.getInstance("RSA").createPublicKey(bigInteger, bigInteger2);
        }
        catch (NoSuchAlgorithmException ex) {
            if (SSLSetup.getDebugEaten()) {
                SSLSetup.debug(3, ex, "........... Eating Exception ..........");
            }
            // A missing RSA factory surfaces as an IOException carrying the exception's text.
            throw new IOException(ex.toString());
        }
    }

    void initMessage() {
        try {
            // message already includes the integers' length prefixes, and the signature bytes are
            // appended exactly as stored.
            this.initBuffer(this.message.length + this.signature.length);
            this.buffer.write(this.message);
            this.buffer.write(this.signature);
        }
        catch (IOException ex) {
            if (SSLSetup.getDebugEaten()) {
                SSLSetup.debug(3, ex, "........... Eating Exception ..........");
            }
        }
    }

    RSAPublicKey getPublicKey() {
        return this.publicKey;
    }

    int getHandshakeType() {
        return 12;
    }

    byte[] getRSAMessage() {
        return this.message;
    }

    byte[] getSignature() {
        return this.signature;
    }
}
