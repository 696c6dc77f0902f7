/*
 * Holds the fields of a TLS ClientHello and converts them to and from wire bytes. One constructor
 * takes ready values, and the other parses them from a stream in wire order: version, 32-byte
 * random, session ID, cipher suite list, then two compression bytes. initMessage writes the same
 * fields back in that order into the buffer the base class sets up, ending with a single null
 * compression method. Suites the cipher support cannot resolve are left out while parsing, so the
 * stored array can be shorter than the declared list.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.ciphersuite.CipherSuite;
import com.zalmerix.tls.ciphersuite.CipherSuiteSupport;
import com.zalmerix.tls.interfaceimpl.ProtocolVersion;
import com.zalmerix.tls.interfaceimpl.ProtocolVersions;
import com.zalmerix.tls.interfaceimpl.SessionID;
import com.zalmerix.tls.record.Util;

import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.util.Vector;

import weblogic.security.utils.SSLSetup;

final class MessageClientHello extends HandshakeMessage {
    private com.zalmerix.tls.interfaceimpl.SessionID m_sessionID;
    private CipherSuite[] m_cipherSuites;
    private MessageRandom m_random;
    private ProtocolVersion m_protocolVersion;

    MessageClientHello(final SessionID sessionID, final CipherSuite[] cipherSuites, final ProtocolVersion protocolVersion, final MessageRandom random) {
        this.m_sessionID = sessionID;
        this.m_cipherSuites = cipherSuites;
        this.m_protocolVersion = protocolVersion;
        this.m_random = random;
    }

    /**
     * Each field reader takes its bytes from the stream in turn, so this order has to match the
     * wire layout exactly.
     */
    MessageClientHello(final InputStream inputStream) throws IOException, IllegalArgumentException {
        this.m_protocolVersion = new ProtocolVersion(inputStream);
        this.m_random = new MessageRandom(inputStream);
        this.m_sessionID = new SessionID(inputStream);
        // The list length counts bytes and each suite takes two, so 6 bytes gives 3 suites; an odd
        // length rounds down.
        int n = Util.readUInt16(inputStream) / 2;
        final Vector vector = new Vector<CipherSuite>(n);
        while (n-- > 0) {
            try {
                // Every suite is resolved as TLS 1.0, whatever version was parsed above; a
                // NoSuchAlgorithmException only leaves that suite out of the list.
                vector.addElement(CipherSuiteSupport.getCipherSuite(inputStream, ProtocolVersions.TLS10));
            }
            catch (NoSuchAlgorithmException ex) {
                if (SSLSetup.getDebugEaten()) {
                    SSLSetup.debug(3, ex, "........... Eating Exception ..........");
                }
            }
        }
        // Sizing the array from the vector means getCipherSuites holds only resolved suites, with
        // no empty slots.
        this.m_cipherSuites = new CipherSuite[vector.size()];
        vector.copyInto(this.m_cipherSuites);
        // compression methods: length byte and a single method byte
        inputStream.read();
        inputStream.read();
    }

    void initMessage() {
        this.initBuffer(128);
        try {
            this.buffer.write(this.m_protocolVersion.toByteArray());
            this.buffer.write(this.m_random.toByteArray());
            this.buffer.write(this.m_sessionID.toByteArray());
            // The prefix counts bytes, twice the suite count, which is the reverse of the division
            // by 2 when parsing.
            this.buffer.write(Util.toUInt16(2 * this.m_cipherSuites.length));
            for (int i = 0; i < this.m_cipherSuites.length; ++i) {
                final int tag = this.m_cipherSuites[i].getTag();
                // write(int) keeps only the low eight bits, so tag 0x1234 goes out as 0x12 then
                // 0x34, high byte first.
                this.buffer.write(tag >> 8);
                this.buffer.write(tag);
            }
            // one compression method: null
            this.buffer.write(1);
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

    CipherSuite[] getCipherSuites() {
        return this.m_cipherSuites;
    }

    int getHandshakeType() {
        return 1;
    }
}
