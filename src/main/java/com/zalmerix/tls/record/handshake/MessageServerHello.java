/*
 * Holds the fields of a ServerHello: version, 32-byte random, session ID, the chosen 16-bit cipher
 * suite tag, and a compression byte. Parsing reads them in that order and throws the compression
 * byte away. initMessage writes them back in the same order and always sends 0 as the compression
 * method. The suite is kept as a bare tag, not as a CipherSuite object.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.interfaceimpl.ProtocolVersion;
import com.zalmerix.tls.interfaceimpl.SessionID;

import java.io.IOException;
import java.io.InputStream;

import weblogic.security.utils.SSLSetup;

final class MessageServerHello extends HandshakeMessage {
    private SessionID m_sessionID;
    private int m_cipherSuiteTag;
    private MessageRandom m_random;
    private ProtocolVersion m_protocolVersion;

    /**
     * cipherSuiteTag is the 16-bit suite code that initMessage writes as two bytes.
     */
    MessageServerHello(final SessionID sessionID, final int cipherSuiteTag, final MessageRandom random, final ProtocolVersion protocolVersion) {
        this.m_sessionID = sessionID;
        this.m_cipherSuiteTag = cipherSuiteTag;
        this.m_random = random;
        this.m_protocolVersion = protocolVersion;
    }

    MessageServerHello(final InputStream inputStream) throws IOException {
        this.m_protocolVersion = new ProtocolVersion(inputStream);
        this.m_random = new MessageRandom(inputStream);
        this.m_sessionID = new SessionID(inputStream);
        // The two bytes combine high byte first, so 0x12 then 0x34 gives the tag 0x1234.
        this.m_cipherSuiteTag = inputStream.read() << 8;
        this.m_cipherSuiteTag |= inputStream.read();
        // compression method
        inputStream.read();
    }

    void initMessage() {
        this.initBuffer(68);
        try {
            final byte[] byteArray = this.m_protocolVersion.toByteArray();
            final byte[] byteArray2 = this.m_random.toByteArray();
            final byte[] byteArray3 = this.m_sessionID.toByteArray();
            this.buffer.write(byteArray);
            this.buffer.write(byteArray2);
            this.buffer.write(byteArray3);
            // The tag is split high byte first, which mirrors the two reads in the parsing
            // constructor.
            this.buffer.write(this.m_cipherSuiteTag >> 8);
            this.buffer.write(this.m_cipherSuiteTag);
            // The compression method is always 0, since the parsed byte is never kept.
            this.buffer.write(0);
        }
        catch (IOException ex) {
            if (SSLSetup.getDebugEaten()) {
                SSLSetup.debug(3, ex, "........... Eating Exception ..........");
            }
        }
    }

    SessionID getSessionID() {
        return this.m_sessionID;
    }

    MessageRandom getRandom() {
        return this.m_random;
    }

    ProtocolVersion getProtocolVersion() {
        return this.m_protocolVersion;
    }

    int getCipherSuiteTag() {
        return this.m_cipherSuiteTag;
    }

    int getHandshakeType() {
        return 2;
    }
}
