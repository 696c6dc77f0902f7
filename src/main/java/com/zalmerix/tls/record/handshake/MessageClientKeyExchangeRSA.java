/*
 * Carries the RSA-encrypted premaster secret of a client key exchange, framed according to the
 * protocol version. Under TLS 1.0 the secret has a 16-bit length prefix. For any other version it
 * is sent as raw bytes with no prefix, and the parser takes everything left in the stream.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.interfaceimpl.ProtocolVersion;
import com.zalmerix.tls.interfaceimpl.ProtocolVersions;
import com.zalmerix.tls.record.Util;

import java.io.IOException;
import java.io.InputStream;

import weblogic.security.utils.SSLSetup;

final class MessageClientKeyExchangeRSA extends HandshakeMessage {
    private byte[] m_encryptedSecret;
    private ProtocolVersion m_protocolVersion;

    /**
     * protocolVersion picks the framing that initMessage uses when writing.
     */
    MessageClientKeyExchangeRSA(final byte[] encryptedSecret, final ProtocolVersion protocolVersion) {
        this.m_encryptedSecret = encryptedSecret;
        this.m_protocolVersion = protocolVersion;
    }

    MessageClientKeyExchangeRSA(final InputStream inputStream, final ProtocolVersion protocolVersion) throws IOException {
        // Only an exact TLS 1.0 match uses the prefixed form; every other version takes the raw
        // branch.
        if (protocolVersion.equals(ProtocolVersions.TLS10)) {
            this.m_encryptedSecret = Util.readBytesLength16(inputStream);
        }
        else {
            // With no prefix, the size comes from available(), so the stream must hold only this
            // message body, or trailing bytes would become part of the secret.
            Util.readFully(this.m_encryptedSecret = new byte[inputStream.available()], inputStream);
        }
    }

    void initMessage() {
        this.initBuffer(48);
        try {
            if (this.m_protocolVersion.equals(ProtocolVersions.TLS10)) {
                Util.writeBytesLength16(this.m_encryptedSecret, this.buffer);
            }
            else {
                this.buffer.write(this.m_encryptedSecret);
            }
        }
        catch (IOException ex) {
            if (SSLSetup.getDebugEaten()) {
                SSLSetup.debug(3, ex, "........... Eating Exception ..........");
            }
        }
    }

    byte[] getEncryptedSecret() {
        return this.m_encryptedSecret;
    }

    int getHandshakeType() {
        return 16;
    }
}
