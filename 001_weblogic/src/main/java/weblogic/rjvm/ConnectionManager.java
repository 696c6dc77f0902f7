package weblogic.rjvm;

import weblogic.utils.io.Chunk;

/**
 * The dispatcher of a connection's messages. This build has no remote method runtime to hand
 * the messages of a remote JVM to, so a message received ends the connection; the login and its
 * refusal or acceptance are all a peer gets.
 */
public final class ConnectionManager implements MessageDispatcher {

    private final RJVM peer;

    private ConnectionManager(RJVM peer) {
        this.peer = peer;
    }

    /** The dispatcher of a connection to the peer; null when the peer is not known yet. */
    public static MessageDispatcher create(RJVM peer) {
        return new ConnectionManager(peer);
    }

    public void dispatch(MsgAbbrevJVMConnection connection, Chunk message) {
        for (Chunk c = message; c != null; ) {
            Chunk next = c.next;
            Chunk.releaseChunk(c);
            c = next;
        }
        System.err.println("A message from " + (peer == null ? "a remote JVM" : peer.getID().toString())
            + " was refused: this server has no remote method runtime");
        connection.close();
    }

    public void gotExceptionReceiving(MsgAbbrevJVMConnection connection, Throwable t) {
        connection.close();
    }
}
