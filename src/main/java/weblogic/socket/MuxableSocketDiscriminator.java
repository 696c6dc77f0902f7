package weblogic.socket;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import weblogic.rjvm.NetworkChannel;
import weblogic.utils.io.Chunk;

/**
 * The first reader of a newly accepted connection: it reads the first bytes, finds the protocol
 * handler that claims them among those whose protocol the channel carries, and puts the
 * handler's MuxableSocket in its place with the muxer. A connection that no handler claims is
 * closed. Besides the handlers of this table, a service registers the handler of its protocol
 * (registerHandler).
 */
public final class MuxableSocketDiscriminator implements MuxableSocket {

    /**
     * The handler classes, each with its static theHandler(), and the channel protocol flag it
     * needs (0: every channel).
     */
    private static final Object[][] HANDLERS = {
        { "weblogic.rjvm.t3.ProtocolHandlerT3", new Integer(NetworkChannel.PROTOCOL_T3_FLAG) },
        { "weblogic.rjvm.t3.ProtocolHandlerT3S", new Integer(NetworkChannel.PROTOCOL_T3S_FLAG) },
        { "weblogic.servlet.internal.ProtocolHandlerHTTP", new Integer(NetworkChannel.PROTOCOL_HTTP_FLAG) },
        { "weblogic.com.ProtocolHandlerDCOM", new Integer(NetworkChannel.PROTOCOL_COM_FLAG) },
        { "weblogic.ldap.ProtocolHandlerLDAP", new Integer(0) },
    };

    private static List handlers;

    private final Socket socket;
    private final NetworkChannel channel;
    private final InputStream in;
    private final Chunk head = Chunk.getChunk();
    private MuxableSocket reRegisterMX = this;
    private ProtocolHandler claimant;
    private boolean closed;

    public MuxableSocketDiscriminator(Socket socket, NetworkChannel channel) throws IOException {
        this.socket = socket;
        this.channel = channel;
        this.in = socket.getInputStream();
        head.end = 0;
    }

    /** Lets connections of the handler's protocol in, on the channels that carry the flag. */
    public static synchronized void registerHandler(ProtocolHandler handler, int flag) {
        // a new list, so that the connections being read go on with the one they have
        List l = new ArrayList(handlers());
        l.add(new Object[] { handler, new Integer(flag) });
        handlers = l;
    }

    /** [ProtocolHandler, flag] of the handler classes that are there. */
    private static synchronized List handlers() {
        if (handlers == null) {
            handlers = new ArrayList();
            for (int i = 0; i < HANDLERS.length; i++) {
                try {
                    Method m = Class.forName((String) HANDLERS[i][0]).getMethod("theHandler", new Class[0]);
                    handlers.add(new Object[] { m.invoke(null, new Object[0]), HANDLERS[i][1] });
                } catch (Exception e) {
                    // that protocol is not part of this server
                }
            }
        }
        return handlers;
    }

    /** Complete once a handler claims the bytes, or every handler has the bytes it needs. */
    public boolean isMessageComplete() {
        if (claimant != null) return true;
        boolean allHaveHeaders = true;
        List hs = handlers();
        for (int i = 0; i < hs.size(); i++) {
            Object[] h = (Object[]) hs.get(i);
            ProtocolHandler ph = (ProtocolHandler) h[0];
            int flag = ((Integer) h[1]).intValue();
            if (flag != 0 && (channel.getProtocolMask() & flag) == 0) continue;
            if (head.end < ph.getHeaderLength()) {
                allHaveHeaders = false;
                continue;
            }
            try {
                if (ph.claimSocket(head, socket)) {
                    claimant = ph;
                    return true;
                }
            } catch (IOException e) {
                // not this protocol
            }
        }
        return allHaveHeaders || head.end == head.buf.length;
    }

    /** Hands the connection to the handler that claimed it, or closes it. */
    public void dispatch() {
        if (claimant == null) {
            closed = true;
            SocketMuxer.getMuxer().cleanup(this);
            return;
        }
        try {
            MuxableSocket ms = claimant.createSocket(head, socket, channel);
            reRegisterMX = ms;
            SocketMuxer.getMuxer().reRegister(this, ms);
            if (ms.isMessageComplete()) {
                ms.dispatch();
            } else {
                SocketMuxer.getMuxer().read(ms);
            }
        } catch (IOException e) {
            hasException(e);
        }
    }

    public byte[] getBuffer() {
        return head.buf;
    }

    public int getBufferOffset() {
        return head.end;
    }

    public void incrementBufferOffset(int bytesRead) {
        head.end += bytesRead;
    }

    public void endOfStream() {
        closed = true;
    }

    public void hasException(Throwable t) {
        closed = true;
        SocketMuxer.getMuxer().cleanup(this);
    }

    public Socket getSocket() {
        return socket;
    }

    public Socket getRawSocket() {
        return socket;
    }

    public InputStream getSocketInputStream() {
        return in;
    }

    public void setSoTimeout(int timeout) throws SocketException {
        socket.setSoTimeout(timeout);
    }

    public int getCompleteMessageTimeoutMillis() {
        return channel.getLoginTimeoutMillis();
    }

    public int getIdleTimeoutMillis() {
        return 0;
    }

    public int getMaxMessageSize() {
        return head.buf.length;
    }

    public boolean isClosed() {
        return closed;
    }

    public void ensureForceClose() {
        SocketMuxer.getMuxer().cleanup(this);
    }

    public MuxableSocket getReRegisterMX() {
        return reRegisterMX;
    }

    public void setReRegisterMX(MuxableSocket m) {
        reRegisterMX = m;
    }
}
