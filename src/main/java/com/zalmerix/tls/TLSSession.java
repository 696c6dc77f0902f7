package com.zalmerix.tls;

import java.io.Serializable;
import java.util.Date;

import javax.security.cert.X509Certificate;

/**
 * <P>
 * A TLSSession is an interface for access to a compiled SSL Session of
 * information that has been established between a client and a remote peer.
 * </P>
 * <P>
 * Each TLS Session will have the following items associated with it:
 *
 * <UL>
 * <LI> a peerID to associate clients and servers with sessions
 * <LI> a protocol version
 * <LI> a cipher suite
 * <LI> an id for a new session
 * <LI> a master secret to create session keys from
 * <LI> information to create the sequence number from (shared between server and client)
 * <LI> the compression method
 * <LI> peer certificate
 * <LI> creation time
 * </UL>
 *
 */
public interface TLSSession extends java.io.Serializable {

        /** support for TLS 1.0 protocol. */
        public static final String TLS10 = "TLS1";

        /** support for any protocol (ssl3.0, ssl2.0). */
        public static final String ANY = "ANY";

        /** support for SSL 3.0 protocol. */
        public static final String SSL30 = "SSL3";

        /** support for SSL 2.0 protocol. */
        public static final String SSL20 = "SSL2";

    /** support for hellos that can negotiate TLS 1.0 */
    public static final String TLS10_WITH_SSL20_HELLO = "TLS1/2HI";

    /** support for hellos that can negotiate SSL 3.0 */
    public static final String SSL30_WITH_SSL20_HELLO = "SSL3/2HI";

    /** TLS1 protocal version without fallback. */
    public static final String TLS10_ONLY = "TLS1-ONLY";

    /** SSL3 protocal version without fallback. */
    public static final String SSL30_ONLY = "SSL2-ONLY";


    /**
     * The date and time this session was created.
     *
     * @return Date  the session creation time
     */
    public Date getCreationTime();

    /**
     * is this session resumable.
     *
     * @return   whether the session can be resumed
     */
    public boolean isResumable();


    /**
     * The cipher suite the current TLS session is using.
     *
     * @return String the cipher suite name
     */
    public String getCipherSuite();

    /**
     * The creation date and time of the most recent SSL
     * negotiation for the session.
     *
     * @return Date the creatioon time of the most recent SSL
     */
    public Date getLastConnectionCreationTime();


    /**
     * get the Peer ID associated with the session.  This is an arbitrary
     * serializable object to associate a socket with a client or server
     * that will talk in a session in some way.
     *
     * @return Serializable the peerID
     */
    public Serializable getPeerID();

    /**
     * Invalidates the TLSSession.  The next time this session is
     * attempted to be used for SSL establishment it will be rejected.
     * all instances of a session with a matching ID will be invalid.
     */
    public void invalidate();

    /**
     * returns all of the certificates provided by the peer during
     * the most recent SSL handshake.
     */
    public X509Certificate[] getPeerCertChain();

    /**
     * putValue creates a new (name, Object) record in the list of
     * records associated with this session.  If the name
     * already exists in the session's values, then the new
     * object will be replaced for the old.
     *
     * @param name the name that will map to the object
     * @param value the value associated with the name
     */
    public void putValue(String name, Object value);

    /**
     * removes the record for the given name if it exists.
     *
     * @param name the name to remove.
     * @return the object mapped to the given name.
     */
    public Object removeValue(String name);

    /**
     * getValueNames returns a list of all of the names
     * currently associated with values.
     *
     * @return the names currently associated with values.
     */
    public String[] getValueNames();

    /**
     * get the value assosiated with the given name.  If a value
     * does not currently exist, then it will return null.
     *
     * @param name the name to get the assosiated value for.
     * @return the value assosiated with the given name.
     */
    public Object getValue(String name);

    /**
     * Returns the last time used in milliseconds
     * @return long value in milliseconds
     */
    public long getLastUsedTime();
    
    /**
     * Update the latest time used in milliseconds
     * @param time long value in milliseconds
     */
    public void setLastUsedTime(long time);
    
}
