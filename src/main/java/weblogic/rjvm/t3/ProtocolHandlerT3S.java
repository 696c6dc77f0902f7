package weblogic.rjvm.t3;

import java.io.IOException;
import java.net.Socket;

import weblogic.rjvm.NetworkChannel;
import weblogic.socket.MuxableSocket;
import weblogic.socket.ProtocolHandler;
import weblogic.utils.io.Chunk;

/**
 * Claims the connections whose first line names the t3s protocol ("t3s <version>"), over SSL.
 */
public final class ProtocolHandlerT3S implements ProtocolHandler {

    private static final ProtocolHandler theOne = new ProtocolHandlerT3S();

    public static ProtocolHandler theHandler() {
        return theOne;
    }

    public boolean claimSocket(Chunk head, Socket s) {
        return head.end >= 4 && (head.buf[0] == 't' || head.buf[0] == 'T') && head.buf[1] == '3'
            && (head.buf[2] == 's' || head.buf[2] == 'S') && head.buf[3] == ' ';
    }

    public MuxableSocket createSocket(Chunk head, Socket s, NetworkChannel channel) throws IOException {
        return new T3SJVMConnection(head, s, channel);
    }

    public String getProtocolName() {
        return "t3s";
    }

    public int getHeaderLength() {
        return 4;
    }

    public boolean canReadHeaders(byte[] buf, int off) {
        return off >= getHeaderLength();
    }
}
