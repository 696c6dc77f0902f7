/*
 * Holds the verify data of a Finished handshake message. When parsed, the version fixes the
 * length: 36 bytes for SSL 3.0 and 12 for every other version, filled with readFully. When built,
 * the caller's bytes are written unchanged as the whole body.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.interfaceimpl.ProtocolVersion;
import com.zalmerix.tls.interfaceimpl.ProtocolVersions;
import com.zalmerix.tls.record.Util;

import java.io.IOException;
import java.io.InputStream;

import weblogic.security.utils.SSLSetup;

final class MessageFinished extends HandshakeMessage {
    private byte[] data;

    MessageFinished(final byte[] data) {
        this.data = data;
    }

    /**
     * The version only sets the expected size and is not stored.
     */
    MessageFinished(final InputStream inputStream, final ProtocolVersion protocolVersion) throws IOException {
        try {
            if (protocolVersion.equals(ProtocolVersions.SSL30)) {
                this.data = new byte[36];
            }
            else {
                this.data = new byte[12];
            }
            Util.readFully(this.data, inputStream);
        }
        catch (IOException ex) {
            if (SSLSetup.getDebugEaten()) {
                SSLSetup.debug(3, ex, "........... Eating Exception ..........");
            }
            // After optional debug logging the read failure is rethrown, so a short stream still
            // stops parsing.
            throw ex;
        }
    }

    void initMessage() {
        // The buffer is sized exactly to the verify data, since nothing else is written.
        this.initBuffer(this.data.length);
        try {
            this.buffer.write(this.data);
        }
        catch (IOException ex) {
            if (SSLSetup.getDebugEaten()) {
                SSLSetup.debug(3, ex, "........... Eating Exception ..........");
            }
        }
    }

    byte[] getVerifyData() {
        return this.data;
    }

    int getHandshakeType() {
        return 20;
    }
}
