/*
 * Holds the random value of hello messages: read as 32 bytes from a stream, wrapped from given
 * bytes, or generated. A generated value puts the current time in seconds into the first 4 bytes
 * and fills the rest from TLSSystem's random generator.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.TLSSystem;
import com.zalmerix.tls.record.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import weblogic.security.utils.SSLSetup;

final class MessageRandom {
    private byte[] m_randomBytes;

    MessageRandom(final InputStream inputStream) throws IOException {
        Util.readFully(this.m_randomBytes = new byte[32], inputStream);
    }

    /**
     * The array is stored as given, and toByteArray returns that same array.
     */
    MessageRandom(final byte[] randomBytes) {
        this.m_randomBytes = randomBytes;
    }

    MessageRandom() {
        this.initialize(32);
    }

    /**
     * n is the total length including the 4 time bytes, so new MessageRandom(32) gives 28 random
     * bytes; any n below 4 throws NegativeArraySizeException.
     */
    MessageRandom(final int n) {
        this.initialize(n);
    }

    byte[] getRandomBytes() {
        return this.m_randomBytes;
    }

    // 4-byte time in seconds followed by random bytes
    private void initialize(final int n) {
        try {
            final byte[] array = new byte[n - 4];
            TLSSystem.getRandomNumberGenerator().nextBytes(array);
            final long n2 = System.currentTimeMillis() / 1000L;
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(32);
            // The cast keeps the low 32 bits of the seconds count, which toUInt32 writes as 4
            // bytes.
            byteArrayOutputStream.write(Util.toUInt32((int)n2));
            byteArrayOutputStream.write(array);
            this.m_randomBytes = byteArrayOutputStream.toByteArray();
        }
        catch (IOException ex) {
            if (SSLSetup.getDebugEaten()) {
                SSLSetup.debug(3, ex, "........... Eating Exception ..........");
            }
        }
    }

    byte[] toByteArray() {
        return this.getRandomBytes();
    }
}
