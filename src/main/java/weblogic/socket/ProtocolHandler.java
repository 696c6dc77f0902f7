package weblogic.socket;

import java.io.IOException;
import java.net.Socket;

import weblogic.rjvm.NetworkChannel;
import weblogic.utils.io.Chunk;

public interface ProtocolHandler {
    /**
     * Creates the MuxableSocket for a socket from a chunk of its bytes and the channel it arrived
     * on. Any IOException is passed to the caller.
     */
    public MuxableSocket createSocket(Chunk c, Socket s,
                                      NetworkChannel channel)
        throws IOException;
    
    /**
     *  Return true if this ProtocolHandler claims the socket whose
     *  initial bytes are in the given chunk.
     */
     
    public boolean claimSocket(Chunk c, Socket s) throws IOException;

    /**
     * Return the name of the protocol handled by this handler.
     */
    public String getProtocolName();

    /**
     * Return the number of bytes required before canReadHeaders will return
     * true.
     */
    public int getHeaderLength() ;

    /**
     * Return true if the classifier thinks the headers are available.
     */
    public boolean canReadHeaders(byte[] buf, int off);
}
