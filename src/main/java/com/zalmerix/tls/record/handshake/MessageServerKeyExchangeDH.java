/*
 * Holds a Diffie-Hellman server key exchange: prime p, generator g, server value y, and a
 * signature. Parsing reads the three length-prefixed integers, then rewinds and copies them again
 * as raw bytes into message, the block getDHMessage returns. It reads a signature after that only
 * if bytes remain. The other constructor takes message and signature bytes directly and leaves p,
 * g, y, key and params null. initMessage writes message and signature back to back.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.provider.spec.DHParameters;
import com.zalmerix.tls.provider.spec.DHPublicKey;
import com.zalmerix.tls.record.Util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;

import weblogic.security.utils.SSLSetup;

final class MessageServerKeyExchangeDH extends HandshakeMessage {
    private DHPublicKey key;
    private DHParameters params;
    private BigInteger p;
    private BigInteger g;
    private BigInteger y;
    private byte[] message;
    private byte[] signature;

    MessageServerKeyExchangeDH(final byte[] message, final byte[] signature) {
        this.message = message;
        this.signature = signature;
    }

    /**
     * reset goes back to the stream's mark, which must sit at the start of the parameters; a new
     * ByteArrayInputStream marks position 0.
     */
    MessageServerKeyExchangeDH(final ByteArrayInputStream byteArrayInputStream) throws IOException {
        final byte[] bytesLength16 = Util.readBytesLength16(byteArrayInputStream);
        // Signum 1 keeps each parameter non-negative when its top bit is set.
        this.p = new BigInteger(1, bytesLength16);
        final byte[] bytesLength17 = Util.readBytesLength16(byteArrayInputStream);
        this.g = new BigInteger(1, bytesLength17);
        final byte[] bytesLength18 = Util.readBytesLength16(byteArrayInputStream);
        this.y = new BigInteger(1, bytesLength18);
        // re-read the raw parameters, including their three 2-byte length prefixes
        byteArrayInputStream.reset();
        // The extra 6 bytes are the three 2-byte length prefixes, so fields of 128, 1 and 128
        // bytes give a 263-byte message.
        Util.readFully(this.message = new byte[bytesLength16.length + bytesLength17.length + bytesLength18.length + 6], byteArrayInputStream);
        // The signature is optional here; if nothing follows the parameters, signature stays null.
        if (byteArrayInputStream.available() > 0) {
            this.signature = Util.readBytesLength16(byteArrayInputStream);
        }
        // key and params are built from the parsed numbers, so they exist only on instances that
        // were parsed.
        this.key = new DHPublicKey(this.y, this.p, this.g);
        this.params = new DHParameters(this.p, this.g);
    }

    void initMessage() {
        try {
            // message already carries its own length prefixes, and the signature bytes are written
            // exactly as stored.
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

    BigInteger getP() {
        return this.p;
    }

    BigInteger getG() {
        return this.g;
    }

    BigInteger getY() {
        return this.y;
    }

    DHPublicKey getDHPublicKey() {
        return this.key;
    }

    DHParameters getDHParameters() {
        return this.params;
    }

    byte[] getDHMessage() {
        return this.message;
    }

    byte[] getSignature() {
        return this.signature;
    }

    int getHandshakeType() {
        return 12;
    }
}
