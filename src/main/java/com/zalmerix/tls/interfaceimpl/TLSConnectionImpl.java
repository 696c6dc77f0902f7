package com.zalmerix.tls.interfaceimpl;

import com.zalmerix.locale.Resources;
import com.zalmerix.security.cert.internal.x509.ServerGatedCryptoCert;
import com.zalmerix.tls.CertificateSupport;
import com.zalmerix.tls.SessionDB;
import com.zalmerix.tls.TLSConnection;
import com.zalmerix.tls.TLSSession;
import com.zalmerix.tls.TLSSystem;
import com.zalmerix.tls.ciphersuite.CipherSuite;
import com.zalmerix.tls.ciphersuite.CipherSuiteSupport;
import com.zalmerix.tls.event.AlertEvent;
import com.zalmerix.tls.event.HandshakeCompletedEvent;
import com.zalmerix.tls.event.HandshakeCompletedListener;
import com.zalmerix.tls.record.ReadHandler;
import com.zalmerix.tls.record.WriteHandler;
import com.zalmerix.tls.record.alert.Alert;
import com.zalmerix.tls.record.alert.AlertHandler;
import com.zalmerix.tls.record.handshake.HandshakeHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.util.Enumeration;
import java.util.Vector;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLKeyException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.security.cert.X509Certificate;

import weblogic.security.utils.SSLSetup;

/**
 * TLSConnection - An SSL connection to a peer
 */
public final class TLSConnectionImpl implements TLSConnection {
    private HandshakeHandler handshakeHandler;
    private TLSSessionImpl session;
    private WriteHandler writeHandler;
    private ReadHandler readHandler;
    private AlertHandler alertHandler;
    private ProtocolVersion protocolVersion;
    private SessionDB sessionDB;
    private Serializable peerID;
    private CertificateSupport certificateSupport;
    private Vector enabledCipherSuites;
    private Vector authenticatedCipherSuites;
    private boolean client;
    private boolean needClientAuth = false;
    private boolean closed = false;
    private boolean enableSessionCreation = true;
    private boolean waitForCloseNotify = true;
    private Vector handshakeCompletedListeners = new Vector();
    private boolean exportLimited = false;
    private boolean srvGatedCryptoOn = false;
    private boolean handshakeComplete = false;
    private boolean handshakeStarted = false;
    private boolean closeNotifyReceived = false;

    /**
     * Construct an SSLConnection from
     * protocolVersion - protocol version
     * sessionDB - the current session database
     * enabledCipherSuites - a list suported ciphersuites by the conection
     * certificateSupport - certificate support
     * client - whether the connection is a client or web server
     *
     */
    public TLSConnectionImpl(InputStream is, OutputStream os,
                             Serializable peerID, SessionDB sessionDB, ProtocolVersion protocolVersion, 
                             Vector enabledCipherSuites, Vector authenticatedCipherSuites,
                             CertificateSupport certificateSupport, boolean client, boolean isExportLimit,
                             boolean srvGatedCryptoOn) {
        this.protocolVersion = protocolVersion;
        this.sessionDB              = sessionDB;
        this.enabledCipherSuites    = enabledCipherSuites;
        this.authenticatedCipherSuites  = authenticatedCipherSuites;
        this.certificateSupport     = certificateSupport;
        this.peerID                 = peerID;
        this.client                 = client;
        this.exportLimited          = isExportLimit;
        this.srvGatedCryptoOn       = srvGatedCryptoOn;

        // Create the Alert handler
        alertHandler = new AlertHandler(this);

        // Create the Handshake handler
        handshakeHandler = new HandshakeHandler(this, certificateSupport);
        // Create the Write handler
        writeHandler = new WriteHandler(this, os);

        // Create the Read handler
        readHandler = new ReadHandler(this, is);

        // Picks the session for the chosen role: a client reuses any session cached under peerID,
        // while a server always starts a fresh session with a random SessionID. It must run after
        // handshakeHandler is built, because it resets that handler's state.
        setClient(client);

    }

    public boolean getServerGatedCrypto() {
        return srvGatedCryptoOn;
    }

    /**
     * @return true is the connection is a client connection -- part of the SSL Connection
     */
    public boolean isClient() {
        return client;
    }

    /**
     * Set client/server mode -- called at construction
     */
    public void setClient(boolean client) {
        this.client = client;
        if(client) {
            // A client looks up by peerID only, so at most one resumable session per peer is found
            // here; a miss gives a new session built with the no-argument SessionID.
            session = (TLSSessionImpl) sessionDB.get(peerID);
            if(session==null)
                session = new TLSSessionImpl(peerID, sessionDB, new SessionID());
        }
        else {
            session = new TLSSessionImpl(peerID, sessionDB, new SessionID(TLSSystem.getRandomNumberGenerator()));
        }
            
        // Handshake state is reset whenever the role or session changes, so a handshake never runs
        // against a session chosen for the other role.
        handshakeHandler.resetState();
    }

    /**
     * Return the handshake handler
     */
    public HandshakeHandler getHandshakeHandler() {
        return handshakeHandler;
    }

    /**
     * WriteHandler can be used for handshake, renegotiation, and application data
     */
    public WriteHandler getWriteHandler() {
        return writeHandler;
    }

    /**
     * ReadHandler can be used for handshake, renegotiation, and application data
     */
    public ReadHandler getReadHandler() {
        return readHandler;
    }

    public SessionDB getSessionDB() {
        return sessionDB;
    }

    public boolean getEnableSessionCreation() {
        // Session creation is kept as the session's cache flag, so setSessionImpl replacing the
        // session also drops any earlier setting.
        return session.getCacheOn();
    }

    public CertificateSupport getCertificateSupport() {
        return certificateSupport;
    }

    public void setEnableSessionCreation(boolean to) {
        session.setCacheOn(to);
    }

    public boolean isWaitForCloseNotify() {
        return waitForCloseNotify;
    }

    public void setWaitForCloseNotify(boolean to) {
        waitForCloseNotify = to;
    }

    /**
     * Need client authentication flag setting
     */
    public void setNeedClientAuth(boolean flag) {
        needClientAuth = flag;
    }

    /**
     * Return the need client authentication flag
     */
    public boolean getNeedClientAuth() {
        return needClientAuth;
    }

    public ProtocolVersion getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(ProtocolVersion version) {
        protocolVersion = version;
    }

    public void setSessionImpl(TLSSessionImpl sessionImpl) {
        session = sessionImpl;
    }

    public TLSSession getSession() {
        return session;
    }

    public TLSSessionImpl getSessionImpl() {
        return session;
    }

    public AlertHandler getAlertHandler() {
        return alertHandler;
    }

    /**
     * Set a list of enabled cipher suites for this connection
     * Need to verify the availability of certificate for the
     * cipher suites
     */
    public String[] setEnabledCipherSuites(String[] suites) throws IllegalArgumentException {
        CipherSuite suite;

        Vector temp = new Vector();

        int i = 0;
        try {
            // Every name is checked before enabledCipherSuites is touched, so an unknown or
            // non-exportable name leaves the current list as it was.
            for (; i< suites.length; i++) {
                suite = CipherSuiteSupport.getCipherSuite(suites[i]);
                // When export limits are on, one non-exportable suite rejects the whole request,
                // not just that entry.
                if(exportLimited && (!suite.isExportable())) {
                    throw new IllegalArgumentException(Resources.getMessage("45")+suites[i]);
                }
                temp.addElement(suite);
            }
        } catch (NoSuchAlgorithmException e) {
            if (SSLSetup.getDebugEaten()) {
                SSLSetup.debug(3, e,
                               "........... Eating Exception ..........");
            }
            // i still holds the index of the name that failed lookup, so the message names that
            // suite.
            throw new IllegalArgumentException(suites[i] + " "+Resources.getMessage("134"));
        }

        // The list object is refilled in place, not replaced, so whoever passed the same Vector
        // into the constructor sees the change.
        enabledCipherSuites.removeAllElements();
        for(int j=0; j<temp.size(); j++)
            enabledCipherSuites.addElement(temp.elementAt(j));

        // The authenticated list is built from the enabled list, so it must be rebuilt after every
        // change to it.
        resetAuthenticatedCipherSuiteSupport();

        return getEnabledCipherSuiteNames();
    }

    /**
     * Reset the list of authenticated cipher suites, according
     * to whether the certificate match the cipher suite key type
     */
    private void resetAuthenticatedCipherSuiteSupport() {
        // The list is rebuilt from scratch: a suite is kept only if a certificate of the needed
        // key type is present and export rules allow it.
        authenticatedCipherSuites.removeAllElements();
        CipherSuite cipherSuite;

        boolean rsaAuth = false, dsaAuth = false, ecdsaAuth = false, sgcAuth = false;

        // set up the authentication information
        X509Certificate[] keys = certificateSupport.getAuthChain("RSA", 0);
        if(keys != null) {
            rsaAuth = true;
        }
        if(certificateSupport.getAuthChain("SHA1withDSA", 0) != null) {
            dsaAuth = true;
        }
        if(certificateSupport.getAuthChain("ECDSA", 0) != null) {
            ecdsaAuth = true;
        }
        // Server gated crypto is tested only on the RSA chain, and only when enabled; a nonzero
        // certificate type lets non-exportable RSA suites through under export limits.
        if(rsaAuth && srvGatedCryptoOn) {
            ServerGatedCryptoCert sgcCert = new ServerGatedCryptoCert(keys);
            sgcAuth = (sgcCert.getSGCCertificateType() != 0)? true: false;
        }


        int certIndex = 0;

        // scan through the cipher suites, keyed by key agreement algorithm id
        for(int i = 0; i<enabledCipherSuites.size(); i++) {
            cipherSuite = (CipherSuite)enabledCipherSuites.elementAt(i);

            // Key agreement ids 2, 3 and 4 need a DSA chain, 5 an ECDSA chain, 6 to 8 an RSA
            // chain; 1 needs no certificate. Any other id is never added.
            switch(cipherSuite.getKeyAgreementAlgorithm()) {
            case 2:
                if (dsaAuth) {
                    if(cipherSuite.isExportable() || (!exportLimited)) {
                        authenticatedCipherSuites.addElement(cipherSuite);
                    }
                }
                break;
            case 4:
                if (dsaAuth) {
                    if(cipherSuite.isExportable() || (!exportLimited)) {
                        authenticatedCipherSuites.addElement(cipherSuite);
                    }
                }
                break;
            case 3:
                if (dsaAuth)	{
                    if(cipherSuite.isExportable() || (!exportLimited)) {
                        authenticatedCipherSuites.addElement(cipherSuite);
                    }
                }
                break;
            case 5:
                if (ecdsaAuth)	{
                    if(cipherSuite.isExportable() || (!exportLimited)) {
                        authenticatedCipherSuites.addElement(cipherSuite);
                    }
                }
                break;
            case 1:
                if(cipherSuite.isExportable() || (!exportLimited)) {
                    authenticatedCipherSuites.addElement(cipherSuite);
                }
                break;
            case 6:
                if (rsaAuth) {
                    // With an RSA chain, id 6 breaks here; without one it falls into case 7, where
                    // rsaAuth is false too, so nothing is added.
                    if(cipherSuite.isExportable() || (!exportLimited) || sgcAuth) {
                        authenticatedCipherSuites.addElement(cipherSuite);
                    }
                    break;
                }
            case 7:
                if(rsaAuth) {

                    // modulus size of the RSA certificate key
                    int modSize = ((RSAPublicKey) keys[certIndex].getPublicKey()).getModulus().bitLength();

                    // A 512-bit limit is met by a separate 512-bit export key or a leaf modulus of
                    // at most 512 bits; for example a 1024-bit leaf with no export key is
                    // rejected.
                    if(((certificateSupport.getRSAExportKey(512) != null) || (modSize <= 512)) &&
                       (cipherSuite.isExportable() || (!exportLimited) || sgcAuth)) {
                        authenticatedCipherSuites.addElement(cipherSuite);
                    }
                }

                break;
            case 8:
                if (rsaAuth) {
                    // modulus size of the RSA certificate key
                    int modSize = ((RSAPublicKey) keys[certIndex].getPublicKey()).getModulus().bitLength();

                    // Same test with a 1024-bit limit: a 2048-bit leaf passes only if a 1024-bit
                    // export key is on hand.
                    if(((certificateSupport.getRSAExportKey(1024) != null) || (modSize <= 1024)) &&
                       ((cipherSuite.isExportable()) || (!exportLimited) || sgcAuth)) {
                        authenticatedCipherSuites.addElement(cipherSuite);
                    }
                }
                break;
            default:

            }
        }
    }

    /**
     * Return the name of the enabled (acceptable) cipher suites
     * according to the particular cached certificate
     * @return the list of supported cipher suite names
     */
    public String[] getEnabledCipherSuiteNames() {
        Vector temp;
        // A client that does not send a certificate may offer any enabled suite; servers and
        // authenticating clients are limited to suites their certificates support.
        if(client && (!needClientAuth))
            temp = enabledCipherSuites;
        else
            temp = authenticatedCipherSuites;
            
        String[] names = new String[temp.size()];
        int i = 0;
        Enumeration en = temp.elements();
        while(en.hasMoreElements())
            names[i++] = ((CipherSuite)en.nextElement()).getDescription();
        return names;
    }

    /**
     * Return a vector of CipherSuites
     */
    public Vector getEnabledCipherSuites() {

        if(client && (!needClientAuth))
            return enabledCipherSuites;
        else
            return authenticatedCipherSuites;
    }

    /**
     * Start the SSL handshake
     */
    public void startHandshake() throws IOException {
        handshakeStarted = true;
        handshakeHandler.startHandshake();
    }

    /**
     * Complete the SSL handshake, starting it first if needed
     */
    public void completeHandshake() throws IOException {
        // This lets callers skip startHandshake; it blocks until the read side sees the handshake
        // finish.
        if (!handshakeStarted)
            startHandshake();
        readHandler.readUntilHandshakeComplete();
    }

    /**
     * Verify if the handshake is completed
     */
    public boolean isHandshakeComplete() {
        return handshakeComplete;
    }

    public boolean isCloseNotifyReceived() {
        return closeNotifyReceived;
    }

    public void setHandshakeComplete(boolean handshakeComplete) {
        this.handshakeComplete = handshakeComplete;
        // Listeners are told only when the flag becomes true; they run on the caller's thread, and
        // an exception from one stops the rest.
        if(handshakeComplete) {
            // send out the event
            HandshakeCompletedEvent evt = new HandshakeCompletedEvent(this);
            for(int i=0; i<handshakeCompletedListeners.size(); i++) {
                HandshakeCompletedListener listener = (HandshakeCompletedListener) 
                    handshakeCompletedListeners.elementAt(i);
                listener.handshakeCompleted(evt);
            }
        }
    }

    /**
     * Send close_notify if not yet closed; close the read side
     * unless waiting for the peer's close_notify
     */
    public void close() throws IOException {
		// close_notify is sent once at most; later calls may still close the read side if
		// waitForCloseNotify has since been cleared.
		if (!closed) {
			closeWriteHandler();
		}

        if (!waitForCloseNotify) closeReadHandler();
        closed = true;
    }

    /**
     * Return true once the connection has been closed
     */
    public boolean isClosed() {
        return closed;
    }

    /**
     * Get the output stream to peer
     */
    public OutputStream getOutputStream() {
        return writeHandler;
    }

    /**
     * Get the input stream from peer
     */
    public InputStream getInputStream() {
        return readHandler;
    }

    /**
     * Drain pending input, then send close_notify and close the write side
     */
    public void closeWriteHandler() throws IOException {
        Alert alert = new Alert(1, 0);
        try {
			// Unread input is drained before close_notify is sent, once only and without blocking,
			// since available() limits the read.
			if(!closeNotifyReceived) {
                int cnt = readHandler.available();
                if (cnt > 0) {
                    byte[] b = new byte[cnt];
                    readHandler.read(b, 0, b.length);
                }
            }
        }
        catch (IOException e) {
            throw e;
        }

		try {
			writeHandler.write(alert);
			writeHandler.flush();
			writeHandler.close();
		} catch (IOException e) {
			// Once the peer's close_notify has arrived, a write failure while answering it is
			// ignored, as the peer may already have closed.
			if (!closeNotifyReceived)
				throw e;
		}
    }

    public void closeReadHandler() {
        readHandler.close();
    }

    /**
     * Force close the connection
     */
    public void drop() {
        // A forced close also removes the session from the cache, so it cannot be resumed.
        writeHandler.close();
        readHandler.close();
        session.invalidate();
        closed = true;
    }

    /**
     * This function is invoked when an alert is to be
     * send to peer
     * Should only be called by lower SSL layers
     * @param alert SSLAlert
     */
    public AlertEvent fireAlertSent(Alert alert)
        throws IOException {
        writeHandler.write(alert);
        writeHandler.flush();

        AlertEvent alertEvent = new AlertEvent(this, 
                alert.getSeverity() == 2,
                alert.getAlertType());
        // Any alert that is not ignored tears down the connection, and the caller sees an
        // SSLException subtype in place of the returned event.
        if (!alertEvent.isIgnored()) {
            drop();
            fireException(alertEvent);
        }	

		// Return the alert event
        return alertEvent;
    }

    /**
     * This function is invoked when an alert is received from peer
     * Should only be called by lower SSL layers
     * @param alert SSLAlert
     */
    public AlertEvent fireAlertReceived(Alert alert)
        throws IOException {
        AlertEvent alertEvent = new AlertEvent(this, 
                alert.getSeverity() == 2,
                alert.getAlertType());
        // A fatal alert drops the connection and throws, so the close_notify check below runs only
        // for warnings.
        if(alertEvent.isFatal()) {
            drop();
            fireException(alertEvent);
        }
        // Type 0 is close_notify; recording it lets closeWriteHandler skip draining and accept
        // write errors.
        if (alertEvent.getType() == 0) {
            closeNotifyReceived = true;
        }

		// Return the alert event
        return alertEvent;
    }

    public void addHandshakeCompletedListener(HandshakeCompletedListener listener) {
            handshakeCompletedListeners.addElement(listener);
    }

    public void removeHandshakeCompletedListener(HandshakeCompletedListener listener) {
          handshakeCompletedListeners.removeElement(listener);
    }

    /* Fires Exception based upon the alert event type.
     */
    private void fireException(AlertEvent event) throws IOException {
        // Alert types are mapped to the most specific SSLException subtype; unlisted types become
        // SSLProtocolException. This method always throws.
        switch(event.getType()) {
        case 0:
        case 90:
            throw new SSLException(event.toString());
            
        case 10:
        case 20:
        case 21:
        case 22:
        case 30:
        case 50:
        case 51:
        case 80:
            throw new SSLProtocolException(event.toString());
            
        case 40:
        case 47:
        case 49:
        case 60:
        case 70:
        case 71:
        case 100:
            throw new SSLHandshakeException(event.toString());
            
        case 41:
            throw new SSLPeerUnverifiedException(event.toString());
            
        case 42:
        case 43:
        case 44:
        case 45:
        case 46:
        case 48:
            throw new SSLKeyException(event.toString());
            
        default:
            throw new SSLProtocolException(event.toString());
        }
    }
}
