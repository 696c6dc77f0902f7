/*
 * Handles a client hello in the older version-2 layout and turns it into a TLS MessageClientHello.
 * Parsing reads the version and three 16-bit lengths, then the suite list, session ID and
 * challenge bodies, keeping only suites found in the caller's accepted vector.
 * createTLSClientHello maps the challenge onto a 32-byte random and passes the session ID,
 * filtered suites and version on. initMessage writes the same lengths-then-bodies layout through
 * the version-2 buffer.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.ciphersuite.CipherSuite;
import com.zalmerix.tls.ciphersuite.CipherSuiteSupport;
import com.zalmerix.tls.interfaceimpl.ProtocolVersion;
import com.zalmerix.tls.interfaceimpl.ProtocolVersions;
import com.zalmerix.tls.interfaceimpl.SessionID;
import com.zalmerix.tls.record.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.util.Vector;

import weblogic.security.utils.SSLSetup;

final class MessageClientHelloVersion2 extends HandshakeMessage {
    /**
     * Kept as raw bytes here and wrapped in a SessionID only when converting to the TLS hello.
     */
    private byte[] m_sessionID;
    private CipherSuite[] m_cipherSuites;
    private byte[] m_challenge;
    private ProtocolVersion m_protocolVersion;

    MessageClientHelloVersion2(final SessionID sessionID, final CipherSuite[] cipherSuites, final ProtocolVersion protocolVersion, final byte[] challenge) {
        this.m_sessionID = sessionID.getID();
        this.m_cipherSuites = cipherSuites;
        this.m_protocolVersion = protocolVersion;
        this.m_challenge = challenge;
    }

    /**
     * vector lists the suites the caller accepts; anything else is dropped, so the result may be
     * empty.
     */
    MessageClientHelloVersion2(final InputStream inputStream, final Vector vector) throws IOException, IllegalArgumentException {
        this.m_protocolVersion = new ProtocolVersion(inputStream);
        // All three lengths come before any body: suite list bytes, then session ID bytes, then
        // challenge bytes.
        final int uInt16 = Util.readUInt16(inputStream);
        final int uInt17 = Util.readUInt16(inputStream);
        final int uInt18 = Util.readUInt16(inputStream);
        // Version-2 suite entries take three bytes each, so a 9-byte list gives 3 suites.
        int n = uInt16 / 3;
        final Vector vector2 = new Vector<CipherSuite>(n);
        while (n-- > 0) {
            try {
                final CipherSuite cipherSuite = CipherSuiteSupport.getCipherSuite(inputStream, ProtocolVersions.SSL20);
                // The check relies on CipherSuite equality, and suites that parse but are not
                // accepted are dropped without notice.
                if (vector.contains(cipherSuite)) {
                    vector2.addElement(cipherSuite);
                }
            }
            catch (NoSuchAlgorithmException ex) {
                if (SSLSetup.getDebugEaten()) {
                    SSLSetup.debug(3, ex, "........... Eating Exception ..........");
                }
            }
        }
        this.m_cipherSuites = new CipherSuite[vector2.size()];
        vector2.copyInto(this.m_cipherSuites);
        // The session ID and challenge follow the suite list and are sized by the lengths read at
        // the start.
        this.m_sessionID = new byte[uInt17];
        Util.readFully(this.m_sessionID, inputStream);
        Util.readFully(this.m_challenge = new byte[uInt18], inputStream);
    }

    MessageClientHello createTLSClientHello() throws IOException {
        ByteArrayOutputStream byteArrayOutputStream;
        final ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream(32);
        // the challenge becomes a 32-byte random: left-padded with zeros or cut to its last 32 bytes
        if (this.m_challenge.length <= 32) {
            // A 16-byte challenge gets 16 leading zero bytes and then the challenge itself.
            for (int i = 0; i < 32 - this.m_challenge.length; ++i) {
                byteArrayOutputStream2.write(0);
            }
            byteArrayOutputStream = byteArrayOutputStream2;
            byteArrayOutputStream2.write(this.m_challenge);
        }
        else {
            // A 40-byte challenge runs j from 8 to 39, so only its last 32 bytes are kept.
            for (int j = this.m_challenge.length - 32; j < this.m_challenge.length; ++j) {
                byteArrayOutputStream2.write(this.m_challenge[j]);
            }
            byteArrayOutputStream = byteArrayOutputStream2;
        }
        final MessageRandom messageRandom = new MessageRandom(byteArrayOutputStream.toByteArray());
        // toByteArray has already returned a copy, so clearing the stream does not touch the new
        // random.
        byteArrayOutputStream2.reset();
        final SessionID sessionID = new SessionID(this.m_sessionID);
        return new MessageClientHello(sessionID, this.m_cipherSuites, this.m_protocolVersion, messageRandom);
    }

    void initMessage() {
        this.initBufferVersion2(128);
        try {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Suites are staged in a separate stream first, because their total byte length has to
            // be written before them.
            for (int i = 0; i < this.m_cipherSuites.length; ++i) {
                final int tag = this.m_cipherSuites[i].getTag();
                // Each tag goes out as three bytes, high byte first, to fit the version-2
                // three-byte suite entry.
                byteArrayOutputStream.write(tag >> 16);
                byteArrayOutputStream.write(tag >> 8);
                byteArrayOutputStream.write(tag);
                // For tags 3 and 4, a second three-byte entry follows the suite's own entry.
                switch (tag) {
                    case 3: {
                        byteArrayOutputStream.write(2);
                        byteArrayOutputStream.write(0);
                        byteArrayOutputStream.write(128);
                        break;
                    }
                    case 4: {
                        byteArrayOutputStream.write(1);
                        byteArrayOutputStream.write(0);
                        byteArrayOutputStream.write(128);
                        continue;
                    }
                }
            }
            this.buffer.write(this.m_protocolVersion.toByteArray());
            // The length comes from the staging stream, so it includes any extra entries the
            // switch added.
            Util.writeUInt16(byteArrayOutputStream.size(), this.buffer);
            Util.writeUInt16(this.m_sessionID.length, this.buffer);
            Util.writeUInt16(this.m_challenge.length, this.buffer);
            this.buffer.write(byteArrayOutputStream.toByteArray());
            this.buffer.write(this.m_sessionID);
            this.buffer.write(this.m_challenge);
        }
        catch (IOException ex) {
            if (SSLSetup.getDebugEaten()) {
                SSLSetup.debug(3, ex, "........... Eating Exception ..........");
            }
        }
    }

    byte[] getSessionID() {
        return this.m_sessionID;
    }

    /**
     * Public method that returns 0, separate from getHandshakeType, which returns the same value
     * as MessageClientHello.
     */
    public int getMessageType() {
        return 0;
    }

    ProtocolVersion getProtocolVersion() {
        return this.m_protocolVersion;
    }

    byte[] getChallenge() {
        return this.m_challenge;
    }

    CipherSuite[] getCipherSuites() {
        return this.m_cipherSuites;
    }

    int getHandshakeType() {
        return 1;
    }
}
