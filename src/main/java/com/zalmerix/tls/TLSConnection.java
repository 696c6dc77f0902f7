package com.zalmerix.tls;

import com.zalmerix.tls.event.HandshakeCompletedListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * The TLSConnection is a data connection implementation that provides
 * secure (SSL) communication with another host.
 */
public interface TLSConnection extends Serializable {

    /**
     * is it needed to wait for a close notify message before closing the
     * connection?
     * @return boolean
     */
    public boolean isWaitForCloseNotify();

    /**
     * Specifies if it is needed to wait for a close notify message before
     * closing the
     * connection?
     * @param waitForCloseNotify boolean
     */
    public void setWaitForCloseNotify(boolean waitForCloseNotify);

    /**
     * is this a client?
     * @return boolean
     */
    public boolean isClient();

    /**
     * This can be called after a connection is constructed so that
     * it can be used as a server or client.
     * @param isClient this as a client or server
     */
    public void setClient(boolean isClient);

    /**
     * An accessor for the OutputStream
     * @return      java.io.OutputStream
     */
    public OutputStream getOutputStream();

    /**
     * An accessor for the InputStream
     * @return      java.io.InputStream
     */    
    public InputStream getInputStream();


    /**
     * getSession creates a TLSSession object and returns it. This also attempts
     * SSL handshaking if it hasn't been successfully performed.
     *
     * @return TLSSession the session.
     */
    public TLSSession getSession();

    /**
     * start the TLS handshake.
     * @throws IOException if the handshake cant be completed.
     */
    public void startHandshake() throws IOException;


    /**
     * Is the client willing to use session resumption (i.e. try
     * to use the same session id as previously used), or is the
     * server willing to allow session resumption from a previous
     * connection.
     */
    public boolean getEnableSessionCreation();

    /**
     * Client/Server side calls this to configure whether client
     * ClientHello/Server
     * ServerHello will contain a session id for the current connection.
     * param enable whether new sessions may be created
     */
    public void setEnableSessionCreation(boolean enable);

    
    /**
     * Adds the listener to the collection of
     * HandshakeCompletedListeners to be notified when the SSL
     * handshake has completed successfully and all keys have
     * been established.  The connection must support and have
     * enabled at least one cipher suite for SSL handshaking to
     * take place.
     */
    public void addHandshakeCompletedListener(HandshakeCompletedListener listener);


    /**
     * Removes the listener from the collection of
     * HandshakeCompletedListeners previously registered.
     */
    public void removeHandshakeCompletedListener(HandshakeCompletedListener listener);


    /**
     *
     * Requires client to supply authentication. Use for SSL server sockets.
     *
     * @param need Set to true if client authentication is needed.
     */
    public void setNeedClientAuth(boolean need);

    /**
     *
     * Tells whether client authentication will be required on
     * connections accepted by this socket.
     *
     * @return true iff authentication will be required.
     * @see #setNeedClientAuth
     */
    public boolean getNeedClientAuth();


    /**
     * close all connections with the peer socket.
     * this will send a close_notify message before
     * shutting down the actual socket connection.
     */
    public void close() throws IOException;
}
