package weblogic.rjvm.t3;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;

import javax.net.ssl.SSLSocket;

import weblogic.rjvm.ConnectionManager;
import weblogic.rjvm.JVMID;
import weblogic.rjvm.MsgAbbrevJVMConnection;
import weblogic.rjvm.NetworkChannel;
import weblogic.rjvm.Protocol;
import weblogic.security.SSL.SSLClientInfo;
import weblogic.security.acl.internal.Security;
import weblogic.security.utils.SSLContextWrapper;
import weblogic.security.utils.SSLIOContextTable;
import weblogic.security.utils.SSLSetup;
import weblogic.socket.MuxableSocket;
import weblogic.socket.ProtocolHandler;
import weblogic.socket.SSLFilter;
import weblogic.utils.io.Chunk;

/**
 * Sub class for a JVM-to-JVM connection using the SSL protocol.
 * This class contains the implementation of the SSL protocol.
 *
 */
public final class T3SJVMConnection extends T3JVMConnection {
    private SSLClientInfo sslInfo;


    /**
     * Creates a new instance of T3SJVMConnection.
     */
    private T3SJVMConnection(NetworkChannel nc) {
        super(nc);
        this.setProtocol(Protocol.PROTOCOL_T3S);
        if (nc.isAdminOnly())
            setAdminQOS();
        sslInfo = Security.getThreadSSLClientInfo();
    }

    public T3SJVMConnection(Chunk c, Socket s, NetworkChannel nc) throws IOException {
        this(nc);
        acceptConnect(c, s);
        this.setDispatcher(ConnectionManager.create(null));
        sslInfo = Security.getThreadSSLClientInfo();
    }

    /**
     * Create a new connection to the given (addr, port).
     */
    public static MsgAbbrevJVMConnection createConnection(InetAddress addr, int port, NetworkChannel nc)
            throws IOException {
        MsgAbbrevJVMConnection mjc = new T3SJVMConnection(nc);
        MuxableSocket mx = (MuxableSocket) mjc;

        // Connect to the remote host.  This will create and configure the
        // SSLSocket for us.
        mjc.connect(addr, port);

        SSLSocket sslSock = (SSLSocket) mx.getSocket();

        // Now we've gotta set up an SSLFilter to handle the SSL protocol.
        SSLFilter filt = (SSLFilter) SSLIOContextTable.findContext(sslSock).getFilter();

        // The filter is registered for reads on behalf of this connection.
        ((T3SJVMConnection) mjc).setReRegisterMX(filt);
        filt.setDelegate(mx);
        // Having inserted the delegate, initialize the SSLFilter:
        filt.activate(); // The SSLFilter is now acting.
        return mjc;
    }


    public void ensureForceClose() {
        reRegisterMX.ensureForceClose();
    }

    /**
     * ProtocolHandler accessor for the T3S protocol.
     */
    public static ProtocolHandler getProtocolHandler() {
        return ProtocolHandlerT3S.theHandler();
    }

    protected Socket newSocket(InetAddress addr, int port) throws IOException {
        // creates the SSLSocket
        SSLContextWrapper sslContext = SSLSetup.getSSLContext(this.sslInfo);
        try {
            if (getNetworkChannel().isBoundOutgoingEnabled()) {
                return sslContext.getSSLSocketFactory().createSocket(addr, port,
                        JVMID.localID().getNAP(getNetworkChannel().getChannelName()).address(), 0);
            } else {
                return sslContext.getSSLSocketFactory().createSocket(addr, port);
            }
        } catch (KeyManagementException e) {
            throw new IOException(e.toString());
        }
    }

    protected static void p(String s) {
        System.err.println("<T3SJVMConnection> " + s);
    }
}
