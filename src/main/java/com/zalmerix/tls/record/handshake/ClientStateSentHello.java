package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.CertificateSupport;
import com.zalmerix.tls.ciphersuite.CipherSuite;
import com.zalmerix.tls.ciphersuite.CipherSuiteSupport;
import com.zalmerix.tls.interfaceimpl.ProtocolVersion;
import com.zalmerix.tls.interfaceimpl.ProtocolVersions;
import com.zalmerix.tls.interfaceimpl.SessionID;
import com.zalmerix.tls.interfaceimpl.TLSSessionImpl;
import com.zalmerix.tls.record.alert.Alert;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import weblogic.security.utils.SSLIOContext;
import weblogic.security.utils.SSLSetup;

/**
 * Handle the state where client has sent the hello.
 *
 */
final class ClientStateSentHello extends HandshakeState {

    Alert alert;

    /**
     * Constructs a ClientStateSentHello with the handler.
     *
     */
    ClientStateSentHello(HandshakeHandler handler) {
        super(handler);
    }

    /**
     * According to message type and current handshake state,
     * determines the current state and handles the message.
     */
    void handle(HandshakeMessage msg) throws IOException, NoSuchAlgorithmException {

        switch (msg.getHandshakeType()) {
        case 0: // hello request
            break;
        case 2: // server hello
            MessageServerHello serverHello = (MessageServerHello)msg;
            handler.setServerRandom(
                    serverHello.getRandom().getRandomBytes());
            ProtocolVersion pvClient = handler.getProtocolVersion();
            ProtocolVersion pvServer = serverHello.getProtocolVersion();

            // First, check that the version chosen by the server is one
            // the client accepts
            if (pvServer.equals(ProtocolVersions.TLS10) &&
                    ( pvClient.equals(ProtocolVersions.TLS10) ||
                      pvClient.equals(ProtocolVersions.SSL30) &&
                      pvClient.isRollForward() ||
                      pvClient.equals(ProtocolVersions.SSL20) &&
                      pvClient.isRollForward()) ) {
                // The Client is rolling forward to TLS from SSLv3 or SSLv2.

                handler.setProtocolVersion(pvServer);
            } else if (pvServer.equals(ProtocolVersions.SSL30) &&
                            ( pvClient.equals(ProtocolVersions.SSL30) ||
                              pvClient.equals(ProtocolVersions.SSL20) &&
                              pvClient.isRollForward() ||
                              pvClient.equals(ProtocolVersions.TLS10) &&
                              pvClient.isRollBack() ) ) {
                handler.setProtocolVersion(pvServer);
            } else {
                // fatal, protocol version
                alert = new Alert(2,
                        70);
                handler.fireAlert(alert);
                break;
            }

            // If the server resumes the offered session, no new session
            // needs to be set up
            if(acceptSessionResumption(serverHello) ){
                handler.setState(new ClientStateReceivedServerHello(handler));
                break;
            }

            // We will now obtain the CipherSuite object for the
            // agreed upon CipherSuite tag from the server Hello
            // message. If we cannot find it, we fire an Alert and return.
            CipherSuite peerCipherSuite = null;
            try {
                peerCipherSuite = CipherSuiteSupport
                    .getCipherSuite(serverHello.getCipherSuiteTag());
            } catch (NoSuchAlgorithmException e) {
                if (SSLSetup.getDebugEaten())
                    SSLSetup.debug(3, e, "........... Eating Exception ..........");
                handler.fireAlert();
                return;
            }

            TLSSessionImpl session = handler.getPendingSession();
            SessionID sid = session.getSessionID();

            // The server did not resume a session; use the session ID
            // it sent for the new session
            SessionID sid2 = serverHello.getSessionID();
            if(!sid.isEmpty()){

                // The offered session was not resumed: invalidate it and
                // start a new session with the ID provided by the server.
                session.invalidate();
                TLSSessionImpl session2 =
                    new TLSSessionImpl(session.getPeerID(),
                            session.getSessionDB(), sid2);

                session2.setCacheOn(session.getCacheOn());
                handler.setPendingSession(session2);
            } else if (!sid2.isEmpty()){
                // a new session resumption id was created
                handler.setPendingSessionID(sid2);
            }

            // set the pending cipher suite chosen by the server
            handler.setPendingCipherSuite(peerCipherSuite);
            handler.setState(new ClientStateReceivedServerHello(handler));
            break;
        case 4:
            // fatal, protocol version
            alert = new Alert(2, 70);
            handler.fireAlert(alert);
            break;
        default:
            // fatal, unexpected message
            alert = new Alert(2, 10);
            handler.fireAlert(alert);
            break;
        }
    }

    private boolean acceptSessionResumption(MessageServerHello serverHello)
    throws IOException, NoSuchAlgorithmException {

        CipherSuite suite = null;
        SessionID sid = handler.getPendingSessionID();
        SessionID sid2 = serverHello.getSessionID();
        if (sid2.equals(sid) && !sid2.isEmpty()) {
            TLSSessionImpl session = handler.getPendingSession();
            // First, get the CipherSuite that the server agreed upon

            // Unless the second SGC flag is set, we check the CipherSuite
            // against those that are enabled to assure that the suite chosen
            // was one offered by the client

            if(!handler.getSGCFlags()[1]) {
                suite = CipherSuiteSupport
                        .getCipherSuite(serverHello.getCipherSuiteTag());
                // Now get the suites that are enabled for this connection
                CipherSuite[] enabledSuites = handler.getEnabledCipherSuites();

                // Now, we check the serverHello suiteTag on each enabled suite
                // to see if it there. If it never equals, the session is
                // not resumed.
                boolean found = false;
                for (int i = 0; i < enabledSuites.length; i++)
                    if (enabledSuites[i].equals(suite))
                        found = true;

                if (!found) {
                    return false;
                }
            }
            else {
                // Since we are in an SGC handshake and need to change cipher
                // suites, we simply take the suite that the server has chosen.
                suite = CipherSuiteSupport.getCipherSuite(
                        serverHello.getCipherSuiteTag());
            }

            if( suite.getKeyAgreementAlgorithm() !=
                    1 ){ // not anonymous DH
                // server cert trust interface

                CertificateSupport cs = handler.getCertificateSupport();
                SSLIOContext sslioContext = handler.getConnectionImpl()
                    .getReadHandler().getSSLIOContext();
                if( !cs.isServerTrusted(session.getPeerCertChain(),
                        handler.getPendingCipherSuite().getDescription(),
                        sslioContext.getSSLSocket(),
                        handler.getProtocolVersion()))
                    // fatal, bad certificate
                    handler.fireAlert(2,
                        42);
            }

            //after querying the isServerTrusted interface and getting a
            // positive answer, set the Suite and continue
            handler.setPendingCipherSuite(suite);
            // Resume with the cached master secret and derive the keys from it.
            handler.setMasterSecret(session.getMasterSecret());
            handler.generateSecurityParameters();
            return true;
        }
        return false;
    }
}
