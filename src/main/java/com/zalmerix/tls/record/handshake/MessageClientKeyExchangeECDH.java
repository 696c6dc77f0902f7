/*
 * Carries the client's elliptic-curve public key in a key exchange message. Parsing reads an
 * encoded point behind an 8-bit length prefix and builds an EC key from it through the provider
 * KeyFactory. initMessage writes getEncoded back with the same one-byte prefix.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.provider.KeyFactory;
import com.zalmerix.tls.provider.interfaces.ECPublicKey;
import com.zalmerix.tls.record.Util;

import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;

import weblogic.security.utils.SSLSetup;

final class MessageClientKeyExchangeECDH extends HandshakeMessage {
    private ECPublicKey y = null;

    MessageClientKeyExchangeECDH(final ECPublicKey y) {
        this.y = y;
    }

    MessageClientKeyExchangeECDH(final InputStream inputStream) throws IOException {
        try {
            // The key is built straight from the length-prefixed bytes.
            this.y = (ECPublicKey)KeyFactory.getInstance("EC").createPublicKey(Util.readBytesLength8(inputStream), null);
        }
        catch (NoSuchAlgorithmException ex) {
            if (SSLSetup.getDebugEaten()) {
                SSLSetup.debug(3, ex, "........... Eating Exception ..........");
            }
            // A missing EC factory surfaces as an IOException with the original message, so
            // callers only handle I/O failures.
            throw new IOException(ex.getMessage());
        }
    }

    public ECPublicKey getY() {
        return this.y;
    }

    void initMessage() {
        // The encoded form is what gets length-prefixed, so it must fit the 0 to 255 range of a
        // one-byte length.
        final byte[] encoded = this.y.getEncoded();
        this.initBuffer(encoded.length);
        try {
            Util.writeBytesLength8(encoded, this.buffer);
        }
        catch (IOException ex) {}
    }

    int getHandshakeType() {
        return 16;
    }
}
