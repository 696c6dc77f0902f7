package weblogic.ldap;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.SocketException;

import weblogic.rjvm.NetworkChannel;
import weblogic.socket.MuxableSocket;
import weblogic.socket.SocketMuxer;

/**
 * Stand-in for a connection of the LDAP protocol on the listen port (an engine this build
 * does not have): the connection is refused, closed when its first message has been read.
 */
public final class MuxableSocketLDAP implements MuxableSocket {

    private final Socket socket;
    private final NetworkChannel channel;
    private final InputStream in;
    private final byte[] buf = new byte[256];
    private int offset;
    private boolean closed;
    private MuxableSocket reRegisterMX = this;

    public MuxableSocketLDAP(Socket socket, NetworkChannel channel) throws IOException {
        this.socket = socket;
        this.channel = channel;
        this.in = socket.getInputStream();
    }

    public byte[] getBuffer() {
        if (offset == buf.length) offset = 0;
        return buf;
    }

    public int getBufferOffset() {
        return offset;
    }

    public void incrementBufferOffset(int bytesRead) {
        offset += bytesRead;
    }

    public boolean isMessageComplete() {
        return offset > 0;
    }

    /** Refuses the connection. */
    public void dispatch() {
        closed = true;
        SocketMuxer.getMuxer().cleanup(this);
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
        return buf.length;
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
