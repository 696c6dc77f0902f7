package com.zalmerix.tls.interfaceimpl;

import com.zalmerix.tls.SessionDB;
import com.zalmerix.tls.TLSSession;
import com.zalmerix.tls.ciphersuite.CipherSuite;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

import javax.security.cert.X509Certificate;

/**
 * Holds SSL session values.
 */
public final class TLSSessionImpl implements TLSSession {

    /**
     * Session identifier, used as a session database key
     */
    private SessionID sessionID;

    /**
     * peerID is used in the session database for storing purposes
     */
    private Serializable peerID;
    private SessionDB sessionDB;

    private X509Certificate[] peerCertChain = null;

    private Date creationTime = new Date();
    private Date lastConnectionCreationTime = new Date();

    private Vector appTags = new Vector();
    private Vector appValues = new Vector();
    private boolean cacheOn = true;
    private boolean client = true;

    private byte[] masterSecret;
    private CipherSuite cipherSuite;

    private ProtocolVersion protocolVersion;

    private long lastUsedTime;

    public TLSSessionImpl(Serializable peerID, SessionDB sessionDB, SessionID sessionID) {
        // This placeholder is always replaced by the argument two lines below.
        this.sessionID = new SessionID();
        this.peerID = peerID;
        this.sessionDB = sessionDB;
        this.sessionID = sessionID;
    }

    /**
     * Application can put and retrieve values into the TLSession. This is useful to pass internal application session information. 
     * @param tag The name of the application-specified value
     * @param value The object containing this values
     */
    public void putValue(String tag, Object value) {

        // Putting a tag that is already present replaces its value.
        int index = appTags.indexOf(tag);
        if (index != -1) {
            appValues.setElementAt(value, index);
            return;
        }
        appTags.addElement(tag);
        appValues.addElement(value);
    }

    /**
     * Remove a Value of the Object
     * @param tag The name of the application-specified value
     */
    public Object removeValue(String tag) {

        // The tag and value vectors are kept parallel by index, so both must always be changed
        // together.
        int index = appTags.indexOf(tag);
        Object thisValue = null;
        if (index != -1) {
            thisValue = appValues.elementAt(index);
            appTags.removeElementAt(index);
            appValues.removeElementAt(index);
        }
        return thisValue;
    }

    /**
     * Retrieve value names
     * @return the vector of names for the application-specified values
     */
    public String[] getValueNames() {

        String[] names = new String[appTags.size()];
        appTags.copyInto(names);
        return names;
    }

    /**
     * Retrieve a value name
     * @param tag The name of the application-specified value
     * @return The object of the application-specified values
     */
    public Object getValue(String tag) {

        int index = appTags.indexOf(tag);

        if (index != -1)
            return appValues.elementAt(index);
        else
            return null;
    }

    /**
     * Set the cache option
     */
    public void setCacheOn(boolean to) {
        
        cacheOn = to;
    }

    /**
     * Get the cache option
     */
    public boolean getCacheOn() {
        
        return cacheOn;
    }

    /**
     * Return the creation time of the current session
     */
    public Date getCreationTime() {

        return creationTime;
    }

    public X509Certificate[] getPeerCertChain() {
        return peerCertChain;
    }

    public void setPeerCertChain(X509Certificate[] certChain) {
        this.peerCertChain = certChain;
    }

    /**
     * Get session DB
     */
    public SessionDB getSessionDB() {
        return sessionDB;
    }

    /**
     * Invalidate the Session
     */
    public void invalidate() {

        // remove this session from the session data base
        sessionDB.remove(peerID);
        // The session is removed under both keys, since makeResumable may have stored it under
        // either.
        sessionDB.remove(sessionID);
    }

    /**
     * Test if the session is resumable
     */
    public boolean isResumable() {
        // A session counts as resumable if it is cached under either key, even when that entry is
        // another session.
        if ((sessionDB.get(peerID) == null) &&
                (sessionDB.get(sessionID) == null))
            return false;
        else
            return true;
    }

    /**
     * Make the session resumable
     */
    public void makeResumable(boolean peerIDLookup) {
        // With caching off the session is never stored, so isResumable stays false unless it was
        // stored before.
        if (!cacheOn) {
            return;
        }
        // Clients store by peerID and servers by sessionID, matching how each side looks sessions
        // up.
        if (peerIDLookup)
            sessionDB.put(peerID, this);
        else
            sessionDB.put(sessionID, this);
    }

    /**
     * Return the cipher suite description used by the session
     * @return the cipher suite used
     */
    public String getCipherSuite() {

	    // Throws NullPointerException until setCipher has been called.
	    return cipherSuite.getDescription();
    }

    /**
     * Return the cipher suite used
     * @return the cipher suite used
     */
    public CipherSuite getCipher() {

        return cipherSuite;
    }


    public void setCipher(CipherSuite cs) {

        cipherSuite = cs;
    }


    /**
     * Get the last connection creation time
     */
    public Date getLastConnectionCreationTime() {
        return lastConnectionCreationTime;
    }

    /**
     * Get sessionID
     */
    public SessionID getSessionID() {
        return sessionID;
    }

    /**
     * Set new sessionID
     */
    public void setSessionID(SessionID value) {
        sessionID = value;
    }

    /**
     * Return peerID
     */
    public Serializable getPeerID() {
        return peerID;
    }

    /**
     * Return Master Secret
     */
    public byte[] getMasterSecret() {
        return masterSecret;
    }

    /**
     * Set Master Secret
     */
    public void setMasterSecret(byte[] secret) {
        masterSecret = secret;
    }

    /**
     * Return protocol version information
     */
    public ProtocolVersion getProtocolVersion() {
        return protocolVersion;
    }

    /**
     * Set protocol version information
     */
    public void setProtocolVersion(ProtocolVersion version) {
        protocolVersion = version;
    }

    /**
     * Get the implementation specific last time the session was used
     */
    public long getLastUsedTime() {
        return lastUsedTime;
    }

    /**
     * Set the last time the session was used
     */
    public void setLastUsedTime(long usedTime) {
        lastUsedTime = usedTime;
    }
}
