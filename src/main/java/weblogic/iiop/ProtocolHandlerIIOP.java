package weblogic.iiop;

import java.io.IOException;
import java.net.Socket;

import weblogic.rjvm.NetworkChannel;
import weblogic.socket.MuxableSocket;
import weblogic.socket.ProtocolHandler;
import weblogic.utils.io.Chunk;

/**
 * IIOP on the server's listen port: a connection whose first bytes are the GIOP magic.
 */
public final class ProtocolHandlerIIOP implements ProtocolHandler {

    private static final byte[] MAGIC = { 'G', 'I', 'O', 'P' };
    private static ProtocolHandler theOne;

    public static synchronized ProtocolHandler theHandler() {
        if (theOne == null) theOne = new ProtocolHandlerIIOP();
        return theOne;
    }

    public boolean claimSocket(Chunk head, Socket s) throws IOException {
        if (head.end < MAGIC.length) return false;
        for (int i = 0; i < MAGIC.length; i++) {
            if (head.buf[i] != MAGIC[i]) return false;
        }
        return true;
    }

    public MuxableSocket createSocket(Chunk head, Socket s, NetworkChannel channel) throws IOException {
        MuxableSocketIIOP ms = new MuxableSocketIIOP(s, channel);
        // the bytes read while the protocol was found are the start of its first message
        byte[] buf = ms.getBuffer();
        int n = 0;
        for (Chunk c = head; c != null && n < buf.length; c = c.next) {
            int len = Math.min(c.end, buf.length - n);
            System.arraycopy(c.buf, 0, buf, n, len);
            n += len;
        }
        ms.incrementBufferOffset(n);
        return ms;
    }

    public String getProtocolName() {
        return "IIOP";
    }

    public int getHeaderLength() {
        return MAGIC.length;
    }

    public boolean canReadHeaders(byte[] buf, int off) {
        return off >= MAGIC.length;
    }
}
