/*
 * Carries the client's Diffie-Hellman public value y in a key exchange message, read and written
 * as an unsigned integer behind a 16-bit length prefix.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.record.Util;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;

import weblogic.security.utils.SSLSetup;

final class MessageClientKeyExchangeDH extends HandshakeMessage {
    BigInteger y;

    MessageClientKeyExchangeDH(final BigInteger y) {
        this.y = y;
    }

    MessageClientKeyExchangeDH(final InputStream inputStream) throws IOException {
        // Signum 1 keeps the value non-negative even when the top bit is set, so a single 0xFF
        // byte reads as 255, not -1.
        this.y = new BigInteger(1, Util.readBytesLength16(inputStream));
    }

    void initMessage() {
        this.initBuffer(1024);
        try {
            // Written with the same 16-bit length framing that the stream constructor reads.
            Util.writeBytesLength16(Util.toUnsignedInteger(this.y), this.buffer);
        }
        catch (IOException ex) {
            if (SSLSetup.getDebugEaten()) {
                SSLSetup.debug(3, ex, "........... Eating Exception ..........");
            }
        }
    }

    BigInteger getY() {
        return this.y;
    }

    int getHandshakeType() {
        return 16;
    }
}
