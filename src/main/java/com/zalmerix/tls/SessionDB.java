package com.zalmerix.tls;

import java.io.Serializable;
import java.util.Enumeration;

/**
 * SessionData provides an interface where the server can store its
 * cache of sessions.
 *
 */

public interface SessionDB extends Serializable {

    /**
     * @return true if the database is empty.
     */
    public boolean isEmpty();

    /**
     * get a session from the list.
     *
     * @param id the session id used to retreive the session.
     * @return TLSSession the TLSSession.
     */
    public TLSSession get(Serializable id);

    /**
     * get a session from the list.
     *
     * @param id the session id used to retreive the session.
     * @return TLSSession the TLSSession.
     */
    public TLSSession get(byte[] id);

    /**
     * Gets a session by Peer ID.
     * @param peerID
     * @return TLSSession corresponding to the given Peer ID, returns
     * <strong>null</strong> otherwise.
     */
    public TLSSession getByPeerID(Serializable peerID);
    
    /**
     * add a session to the list.
     *
     * @param id  the session id.
     * @param data the session to add.
     * @return TLSSession the TLSSession.
     */
    public TLSSession put(Serializable id, TLSSession data);

    /**
     * add a session to the list.
     *
     * @param id  the session id.
     * @param data the session to add.
     * @return TLSSession the TLSSession.
     */
    public TLSSession put(byte[] id, TLSSession data);

    /**
     * remove a session.
     *
     * @param id the session id.
     * @return TLSSession the TLSSession.
     */
    public TLSSession remove(Serializable id);

    /**
     * remove a session.
     *
     * @param id the session id.
     * @return TLSSession the TLSSession.
     */
    public TLSSession remove(byte[] id);

    /**
     * Returns a snapshot of the sessions from the database.
     *
     * @return an Enumeration of the TLSSessions.
     */
    public Enumeration getSessions();

    /**
     * Returns a snapshot of the session keys from the database.
     *
     * @return an Enumeration of the Serializable session keys.
     */
    public Enumeration getKeys();

    /**
     * Remove all session data.
     */
    public void clear();
}
