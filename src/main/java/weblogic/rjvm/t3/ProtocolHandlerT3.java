package weblogic.rjvm.t3;

import java.io.IOException;
import java.net.Socket;

import weblogic.rjvm.NetworkChannel;
import weblogic.socket.MuxableSocket;
import weblogic.socket.ProtocolHandler;
import weblogic.utils.io.Chunk;

/**
 * Claims the connections whose first line names the t3 protocol ("t3 <version>").
 */
public final class ProtocolHandlerT3 implements ProtocolHandler {

    private static final ProtocolHandler theOne = new ProtocolHandlerT3();

    public static ProtocolHandler theHandler() {
        return theOne;
    }

    public boolean claimSocket(Chunk head, Socket s) {
        return head.end >= 3 && (head.buf[0] == 't' || head.buf[0] == 'T')
            && head.buf[1] == '3' && head.buf[2] == ' ';
    }

    public MuxableSocket createSocket(Chunk head, Socket s, NetworkChannel channel) throws IOException {
        return new T3JVMConnection(head, s, channel);
    }

    public String getProtocolName() {
        return "t3";
    }

    public int getHeaderLength() {
        return 3;
    }

    public boolean canReadHeaders(byte[] buf, int off) {
        return off >= getHeaderLength();
    }
}
