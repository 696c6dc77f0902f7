package weblogic.rjvm.t3;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.StringTokenizer;

import weblogic.common.T3Exception;
import weblogic.common.internal.VersionInfo;
import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.kernel.Kernel;
import weblogic.rjvm.ConnectionManager;
import weblogic.rjvm.JVMID;
import weblogic.rjvm.MessageDispatcher;
import weblogic.rjvm.MsgAbbrevJVMConnection;
import weblogic.rjvm.NetworkChannel;
import weblogic.rjvm.OutgoingMessage;
import weblogic.rjvm.Protocol;
import weblogic.socket.AsyncOutputStream;
import weblogic.socket.Login;
import weblogic.socket.MaxMessageSizeExceededException;
import weblogic.socket.MuxableSocket;
import weblogic.socket.ProtocolHandler;
import weblogic.socket.SocketMuxer;
import weblogic.socket.UnrecoverableConnectException;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StringUtils;
import weblogic.utils.concurrent.Latch;
import weblogic.utils.io.Chunk;

/**
 * JVM-to-JVM connection using the T3 protocol.
 */
public class T3JVMConnection extends MsgAbbrevJVMConnection implements MuxableSocket, AsyncOutputStream {
    /**
     * The number of connection parameters that we
     * send along with the protocol.
     */
    private static final int NUM_CONNECT_PARAMS = 2;

    /**
     * Each connection parameter is a pair: 2 character string(name) plus int(value).
     * Both parameters MUST be in a readable ASCII format seperated by "\n".
     * <p>
     * The name/value pairs that we send along with the protocol.
     */
    private static final byte[] CONNECT_PARAMS = new StringBuffer("AS:").append(255).append("\n")
            .append("HL").append(":").append(19).append("\n\n").toString().getBytes();
    /**
     * Message format error
     */
    private static final String MALFORMED_FIRST_LINE = "Malformed first line\nAre you trying to connect to a standard port using SSL or vice versa?";

    /**
     * Generic debugging switch.
     */
    private static final boolean ASSERT = false;

    /**
     * Initial socket timeout.
     */
    private static int INITIAL_SO_TIMEOUT;

    /**
     * The protocol implemented by this class.
     */
    private static final String PROTOCOL_NAME = "t3";

    private static final boolean debug = false;

    /**
     * The abstract notion of protocol
     */
    private Protocol protocol;

    /**
     * The socket for this connection
     */
    Socket sock;

    /**
     * The input stream on this connection.
     */
    private InputStream sis;

    /**
     * The output stream on this connection.
     */
    private OutputStream sos;

    /**
     * The socket timeout
     */
    private int soto;

    /**
     * Is the connection closed?
     */
    private boolean closed;

    /**
     * A latch that protects the connection from being closed down more than once
     */
    private Latch latch = new Latch();

    private NetworkChannel networkChannel = null;

    /**
     * If this object has been closed, the stack trace at the time of close is stored here.
     * If closed was not called, then this is null.
     */
    Throwable closeTrace = null;

    /*
     * The below are used to do an asynchronous socket creation.
     * The connecting thread waits on this lock until the socket
     * creator reports success or failure, or the timeout elapses.
     */
    private Object socketConnectWaitLock = new Object();
    /*
     * Indicates if the socket creator got tired waiting by the time
     * the socket creation succeeded/failed. In this case, the socket
     * that was created has to be closed so as to avoid the
     * indefinitely hanging sockets of which there is nobody
     * accountable.....
     */
    private boolean notifierShouldCloseSocket = false;

    private IOException theConnectException = null;

    private boolean successfulConnection = false;
    /**
     * Name of the system property giving the socket connect timeout in seconds.
     */
    private static final String sockCreateTimeoutProp = "weblogic.client.SocketConnectTimeoutInSecs";

    /**
     * The socket connect timeout in millisecs.
     */
    private static final int sockCreateTimeout;

    /**
     * Header size limit in bytes.
     */
    private static final int HEADER_SIZE_LIMIT = 512;

    /**
     * Store the first line from the header.
     */
    private String firstLine = null;

    /**
     * Store the second line from the header.
     */
    private String secondLine = null;

    /**
     * Store the third line from the header.
     */
    private String thirdLine = null;

    /**
     * Socket timeout. Used when processing headers.
     */
    private int timeout;

    protected MuxableSocket reRegisterMX;

    /**
     * This is the maximum number of times we retry to establish a connection
     * to a peer before reporting a failure.
     */
    private static final int CONNECT_MAX_RETRY = 1;

    private static final int BACKOFF_INTERVAL = 1000;

    /**
     * Head of the chunk list being written.
     */
    private Chunk sendHead;
    /**
     * Exception reported by the last write, if any.
     */
    private IOException sendException;

    private boolean eofSent = false;

    private static final int CHUNK_SIZE;

    /**
     * Number of bytes read and not yet dispatched.
     */
    private int availBytes = 0;

    /**
     * Length of the message being read, or -1 if not yet known.
     */
    private int msgLength = -1;

    /**
     * Head of the chunk list holding the data read off the network.
     */
    private Chunk head;

    static {
        int intValue;
        try {
            intValue = Integer.getInteger(sockCreateTimeoutProp, 0);
        } catch (SecurityException se) {
            intValue = 0;
        } catch (NumberFormatException nfe) {
            intValue = 0;
        }

        sockCreateTimeout = intValue * 1000;

        if (sockCreateTimeout > 0) {
            T3JVMConnection.INITIAL_SO_TIMEOUT = sockCreateTimeout;
        } else {
            T3JVMConnection.INITIAL_SO_TIMEOUT = 60000;
        }

        CHUNK_SIZE = Chunk.CHUNK_SIZE;
    }

    /**
     * Creates a new instance of T3JVMConnection.
     */
    protected T3JVMConnection(NetworkChannel nc)
    {
        networkChannel = nc;
        // Get a new chunk to put data we read off the network into
        head = Chunk.getChunk();
        setReRegisterMX(this);
        this.setProtocol(Protocol.PROTOCOL_T3);
        this.closed = true;
    }

    /**
     * Create a new connection from an already open socket.  This comes with
     * some data already read from the socket.
     *
     * @param initialChunk
     * @param s
     * @exception IOException
     */
    public T3JVMConnection(Chunk initialChunk, Socket s, NetworkChannel nc) throws IOException
    {
        this(nc);
        acceptConnect(initialChunk, s);
        this.setDispatcher(ConnectionManager.create(null));
    }

    /**
     * Accept the incoming connection, send the happy headers
     * @exception IOException
     */
    protected final void acceptConnect(Chunk initialChunk, Socket s) throws IOException {
        this.sock = s;
        sock.setTcpNoDelay(true);

        sos = sock.getOutputStream();
        sis = sock.getInputStream();

        setSoTimeout(T3JVMConnection.INITIAL_SO_TIMEOUT);
        timeout = sock.getSoTimeout();

        // Parse the headers from the data already read off the socket
        readHeaders(initialChunk.buf, initialChunk.end);

        if (firstLine == null) {
            rejectConnection(1, "No version information");
        }
        VersionInfo my = VersionInfo.theOne();
        String[] parsedLine = StringUtils.splitCompletely(firstLine, " \t");

        String clientVersion = null;
        if (parsedLine.length == 2) {
            clientVersion = parsedLine[1];
        } else if (parsedLine.length > 3) {
            clientVersion = parsedLine[3];
        } else {
            rejectConnection(1, MALFORMED_FIRST_LINE);
        }

        if (!my.compatible(clientVersion)) {
            rejectConnection(6,
                    new StringBuffer().append("Incompatible versions - this server:").append(VersionInfo.theOne()
                            .getReleaseVersion()).append(" client:").append(clientVersion).toString());
        }

        // Now process the connection parameters. Reject the connection if necessary.
        checkConnectionParams();

        // send a RJVM version reply
        Login.connectReplyOK(sock, CONNECT_PARAMS, VersionInfo.theOne());

        this.closed = false; // this should be the last statement in this method
    }

    /**
     * checks ASYNC QOS support
     */
    private void checkConnectionParams() throws IOException {
        int asSize = 255;
        int hl = 19;
        if ((secondLine == null) || (thirdLine == null)) {
            rejectConnection(1, "Invalid parameter.");
        }
        if ((secondLine.charAt(0) == "AS".charAt(0)) && (secondLine.charAt(1) == "AS".charAt(1))) {
            try {
                asSize = Math.min(asSize,
                        Integer.parseInt(secondLine.substring(secondLine.indexOf(':') + 1, secondLine.length())));
            } catch (Exception e) {
                rejectConnection(1,
                        new StringBuffer().append("Invalid parameter: ").append(secondLine).toString());
            }
        }
        if ((thirdLine.charAt(0) == "HL".charAt(0)) && (thirdLine.charAt(1) == "HL".charAt(1))) {
            try {
                hl = Integer.parseInt(thirdLine.substring(thirdLine.indexOf(':') + 1, thirdLine.length()));
            } catch (Exception e) {
                rejectConnection(1,
                        new StringBuffer().append("Invalid parameter: ").append(thirdLine).toString());
            }
        }
        init(asSize, hl);
    }

    /**
     * Close the connection.
     */
    public final void close() {
        if (isClosed())
            return;
        if (latch.acquireLock()) {
            setDispatcher(null);
            SocketMuxer.getMuxer().cleanup(this.getReRegisterMX());
// indicate that the connection has been closed
            closed = true;
            closeTrace = new Throwable("Stack Trace");
            // And prevent anybody from sending out stuff
            sis = null;
            sos = null;
        }
    }

    /**
     * Make the socket connection
     *
     * @param addr the remote address
     * @param port the remote port
     * @exception UnrecoverableConnectException
     * @exception IOException
     * @exception UnknownHostException
     */
    public final void connect(InetAddress addr, int port)
            throws UnrecoverableConnectException, IOException, UnknownHostException {
        final InetAddress theAddress;
        final int thePort;

        if (sockCreateTimeout > 0) {
            initializeSharedVariables();
            theAddress = addr;
            thePort = port;
            String key = null;
            if (Kernel.isServer()) {
                key = "bootstrap_" + addr.getHostAddress() + "_" + port;
                if (!Kernel.isDispatchPolicy(key))
                    Kernel.addExecuteQueue(key, 1);
            }
            ExecuteRequest ereq = new ExecuteRequest() {
                public void execute(ExecuteThread t) {
                    try {
                        sock = newSocketWithRetry(theAddress, thePort);
                        notifySuccess();
                    } catch (IOException ce) {
                        notifyError(ce);
                    }
                }
            };

            if (Kernel.isServer()) {
                if (Kernel.getExecuteThreadManager(key).getIdleThreadCount() == 0) {
                    throw new ConnectException("Attempting multiple connects to the same server");
                }
                Kernel.execute(ereq, key);
            } else {
                Kernel.execute(ereq);
            }
            // at this point we assume the socket creator is a separate
            // thread...so we wait for it to succeed or fail
            if (!socketConnectResultReceived()) {
                synchronized (socketConnectWaitLock) {
                    // after acquiring the lock we check again to see
                    // whether the socket creator notified even before
                    // we had acquired the lock
                    if (!socketConnectResultReceived()) {
                        try {
                            socketConnectWaitLock.wait(sockCreateTimeout);
                        } catch (InterruptedException ite) {}
                        if (!socketConnectResultReceived()) {
                            notifierShouldCloseSocket = true;
                            // throw exception
                            throw new ConnectException(new StringBuffer()
                                    .append("Socket connect operation timed-out after ")
                                    .append(sockCreateTimeout / 1000).append(" Secs.").toString());
                        } else if (theConnectException != null) {
                            throw theConnectException;
                        }
                    }
                }
            } else if (theConnectException != null) {
                throw theConnectException;
            }
        } else {
            sock = newSocketWithRetry(addr, port);
        }

        sock.setTcpNoDelay(true);

        int oldSize = Chunk.CHUNK_SIZE;
        this.sos = sock.getOutputStream();
        sis = sock.getInputStream();

        setSoTimeout(T3JVMConnection.INITIAL_SO_TIMEOUT);


        DataOutputStream dos;
        dos = (new DataOutputStream(new BufferedOutputStream(sos)));

        // Send the protocol name and our release version.
        dos.writeBytes(new StringBuffer().append(this.getProtocol().getProtocolName()).append(" ")
                .append(VersionInfo.theOne().getReleaseVersion()).append("\n").toString());
        // Write out the rest of the connection parameters, along with a newline.
        dos.write(CONNECT_PARAMS);
        dos.flush();


        DataInputStream dis = new DataInputStream(sis);

        String line = dis.readLine();
        String errmsg = Login.checkLoginSuccess(line);
        if (errmsg != null) {
            close();
            try {
                sock.close();
            } catch (IOException ignore) {}
            throw new IOException(errmsg);

        }

        if (Login.getVersionString(line) == null) {
            this.doDownGrade();
        }
        readConnectionParams(dis);

        this.closed = false; // this should be the last statement in this method
    }

    /**
     * Create a new connection to the given (addr, port).
     */
    public static MsgAbbrevJVMConnection createConnection(InetAddress addr, int port, NetworkChannel nc)
            throws IOException {
        MsgAbbrevJVMConnection mjc = new T3JVMConnection(nc);
        MuxableSocket mx = (MuxableSocket) mjc;

        // Connect to the remote host.
        mjc.connect(addr, port);

        // A connection to a remote server has been made.
        SocketMuxer.getMuxer().register(mx);

        // we also want to start reading.
        SocketMuxer.getMuxer().read(mx);

        return mjc;
    }

    /**
     * Start the dispatch - called as a read request, on our own thread
     */
    public final void dispatch() {
        MessageDispatcher md = getDispatcher();
        while (md != null && isMessageComplete()) {
            md.dispatch(this, makeChunkList());
        }
        // Reregister for read
        SocketMuxer.getMuxer().read(this.getReRegisterMX());
    }

    /**
     * Log the internal state of the connection.
     */
    private void dumlog() {
        log("availBytes=" + availBytes + ", msgLength=" + msgLength);
        log("closed=" + isClosed() + ", head=" + head);
    }

    /**
     * Notifies the connection that an End-Of-stream has been encountered.
     */
    public final void endOfStream() {
        MessageDispatcher md = this.getDispatcher();
        boolean notify = false;
        synchronized (this) {
            if (md != null && this.sock != null) {
                eofSent = true;
                notify = true;
            }
        }
        if (notify)
            md.gotExceptionReceiving(this, new EOFException());
        this.close();
    }

    /**
     * Get the buffer to read into.
     */
    public final byte[] getBuffer() {
        Chunk nod = getTail();
        if (nod.end == nod.buf.length) {
            nod.next = Chunk.getChunk();
            nod = nod.next;
            nod.end = 0;
        }
        return nod.buf;
    }

    /**
     * Get the buffer offset.
     */
    public final int getBufferOffset() {
        return getTail().end;
    }

    public int getCompleteMessageTimeoutMillis() {
        return networkChannel.getCompleteT3MessageTimeoutMillis();
    }

    /**
     * Get the idle timeout that needs to be set on the socket
     */
    public final int getIdleTimeoutMillis() {
        return 0;

    }

    /**
     * Get the local InetAddress of the socket
     */
    public final InetAddress getLocalAddress() {
        return sock.getLocalAddress();
    }

    /**
     * Get the local port of the socket
     */
    public final int getLocalPort() {
        return sock.getLocalPort();
    }

    /**
     * Get the maximum message size for sending out a message
     */
    public int getMaxMessageSize() {
        return networkChannel.getMaxT3MessageSize();
    }

    /**
     * Get the network channel
     */
    public final NetworkChannel getNetworkChannel() {
        return this.networkChannel;
    }

    public final Chunk getOutputBuffer() {
        return sendHead;
    }

    /**
     * Get the output stream.
     */
    public final OutputStream getOutputStream() {
        return sos;
    }

    /**
     * Get the T3Protocol used by this connection
     */
    public final Protocol getProtocol() {
        return this.protocol;
    }

    /**
     * ProtocolHandler accessor. Clients asking for a PH of a specific type
     * call this
     */
    public static ProtocolHandler getProtocolHandler() {
        return ProtocolHandlerT3.theHandler();
    }

    public final Socket getRawSocket() {
        return getSocket();
    }

    public MuxableSocket getReRegisterMX() {
        return reRegisterMX;
    }

    /**
     * Get the socket associated with this connection.
     */
    public final Socket getSocket() {
        return sock;
    }

    /**
     * Get the socket input stream.
     */
    public final InputStream getSocketInputStream() {
        return sis;
    }

    private Chunk getTail() {
        Chunk nod;
        for (nod = head; nod.next != null; nod = nod.next) {
            ;
        }
        return nod;
    }

    public final void handleException(IOException ioe) {
        sendException = ioe;
    }

    public final void handleWrite(Chunk nod) {
        this.sendHead = nod.next;
        Chunk.releaseChunk(nod);
    }

    /**
     * Notify the the connection that an error has occured.
     */
    public final void hasException(Throwable t) {
        MessageDispatcher md = this.getDispatcher();
        boolean notify = false;
        synchronized (this) {
            if (md != null && this.sock != null) {
                eofSent = true;
                notify = true;
            }
        }
        if (notify)
            md.gotExceptionReceiving(this, t);
        this.close();
    }

    /**
     * Notify the connection that we've read a little more.
     */
    public final void incrementBufferOffset(int bytes) throws MaxMessageSizeExceededException {
        availBytes += bytes;
        getTail().end += bytes;
        if (Kernel.isServer() && availBytes > networkChannel.getMaxT3MessageSize()) {
            throw new MaxMessageSizeExceededException(availBytes, networkChannel.getMaxT3MessageSize(), "t3");
        }
    }

    /**
     * Reset the state shared with the asynchronous socket creator.
     */
    private void initializeSharedVariables() {
        socketConnectWaitLock = new Object();
        notifierShouldCloseSocket = false;
        theConnectException = null;
        successfulConnection = false;
    }

    /**
     * Is the connection closed?
     */
    public final boolean isClosed() {
        return closed;
    }

    /**
     * Check to see if there is a complete message in the buffer.
     */
    public final boolean isMessageComplete() {
        if (msgLength != -1) {
            return availBytes >= msgLength;
        }

        if (availBytes >= 4) {
            Chunk nod = head.next;
            // The message length is the first four bytes, big-endian,
            // possibly spanning into the next chunk.
            int length =
                    ((head.end > 0 ? (head.buf[0] & 0xff) : (nod.buf[-head.end] & 0xff)) << 24)
                            | ((head.end > 1 ? (head.buf[1] & 0xff) : (nod.buf[1 - head.end] & 0xff)) << 16) |
                            ((head.end > 2 ? (head.buf[2] & 0xff) : (nod.buf[2 - head.end] & 0xff)) << 8) |
                            ((head.end > 3 ? (head.buf[3] & 0xff) : (nod.buf[3 - head.end] & 0xff)));
            if (length <= 0) {
                hasException(new IOException("Invalid message length: " + length));
                return false;
            }
            msgLength = length;
            return availBytes >= msgLength;
        }
        return false;
    }

    private static void log(String s) {
        System.out.println("<T3JVMConnection> " + s);
    }

    /**
     * Glue together a "complete" chunk
     */
    private Chunk makeChunkList() {
        Chunk beginning = head;
        if (availBytes == msgLength) {
            head = Chunk.getChunk();
            availBytes -= msgLength;
            msgLength = -1;
            return beginning;
        } else {
            int len = 0;
            int cs = 0;
            int es = 0;
            while (len < msgLength) {
                cs += head.end;
                len = cs;
                if (len < msgLength) {
                    head = head.next;
                }
            }
            es = len - msgLength;
            if (es > 0) {
// copy the tail of the last Chunk and split the chunks
                Chunk nc = Chunk.getChunk();
                System.arraycopy(head.buf, head.end - es, nc.buf, 0, es);
                head.end -= es;
                nc.end = es;
                nc.next = head.next;
                head.next = null;
                head = nc;
                availBytes -= msgLength;
                msgLength = -1;
            } else {
// shift the Chunk chain
                Chunk nh = head.next;
                head.next = null;
                head = nh;
                availBytes -= msgLength;
                msgLength = -1;
            }
            return beginning;
        }
    }

    /**
     * Create a new socket to the given (addr, port), bound to the channel's
     * local address if bound outgoing is enabled.
     */
    protected Socket newSocket(InetAddress addr, int port) throws IOException {
        if (networkChannel.isBoundOutgoingEnabled()) {
            InetAddress localAddress = null;
            return new Socket(addr, port,
                    JVMID.localID().getNAP(networkChannel.getChannelName()).address(), 0);
        } else {
            return new Socket(addr, port);
        }
    }

    final Socket newSocketWithRetry(InetAddress addr, int port) throws IOException {
        int retry = 0;
        while (true) {
            try {
                return newSocket(addr, port);
            } catch (SocketException se) {
                if (retry == T3JVMConnection.CONNECT_MAX_RETRY)
                    throw se;
                try {
                    Thread.sleep((long) (Math.random() * (T3JVMConnection.BACKOFF_INTERVAL << retry)));
                } catch (InterruptedException ie) {
                    // continue....so that a genuine socket exception will not get masked
                }
                retry++;
            }
        }
    }

    final void notifyError(IOException ioe) {
        synchronized (socketConnectWaitLock) {
            if (!notifierShouldCloseSocket) {
                theConnectException = ioe;
                socketConnectWaitLock.notify();
            }
        }
    }

    final void notifySuccess() {
        synchronized (socketConnectWaitLock) {
            if (!notifierShouldCloseSocket) {
                successfulConnection = true;
                socketConnectWaitLock.notify();
            } else {
                // close the socket as the notifier has
                // got tired of waiting and bailed out
                try {
                    sock.close();
                } catch (IOException ex) {}
            }
        }
    }

    /**
     * Reads the connection parameters and initializes asSize and hl from them.
     */
    private void readConnectionParams(DataInputStream dis) throws IOException {
        int asSize = 255;
        int hl = 19;

        String inline = "";
        while (((inline = dis.readLine()) != null) && (inline.length() != 0)) {
            if ((inline.charAt(0) == "AS".charAt(0)) && (inline.charAt(1) == "AS".charAt(1))) {
                try {
                    // Even if the server sends a bitset greater than 255,
                    // can only use up to 255
                    asSize = Math.min(asSize,
                            Integer.parseInt(inline.substring(inline.indexOf(':') + 1, inline.length())));
                } catch (Exception e) {
                    rejectConnection(1,
                            new StringBuffer().append("Invalid parameter: ").append(inline).toString());
                }
            }
            if ((inline.charAt(0) == "HL".charAt(0)) && (inline.charAt(1) == "HL".charAt(1))) {
                try {
                    hl = Integer.parseInt(inline.substring(inline.indexOf(':') + 1, inline.length()));
                } catch (Exception e) {
                    rejectConnection(1,
                            new StringBuffer().append("Invalid parameter: ").append(inline).toString());
                }
            }
        }
        init(asSize, hl);
    }

    /**
     * Read the headers from the given buffer.
     */
    protected void readHeaders(byte[] bBuffer, int len) {
        String headers = new String(bBuffer, 0, len);
        StringTokenizer hp = new StringTokenizer(headers, PlatformConstants.EOL);

        if (hp.hasMoreTokens()) {
            firstLine = hp.nextToken();
        }

        if (hp.hasMoreTokens()) {
            secondLine = hp.nextToken();
        }

        if (hp.hasMoreTokens()) {
            thirdLine = hp.nextToken();
        }

    }

    /**
     * Send reject message and throw exception.
     *
     * @exception T3Exception,IOException      in all cases
     */
    private void rejectConnection(int reason, String msg) throws T3Exception, IOException {
        Login.connectReply(sock, reason, msg);
        close();
        throw new T3Exception(msg);
    }

    /**
     * Send a message to the other side.
     */
    public final void sendMsg(OutgoingMessage msg) throws IOException {
        // Check to see if the connection has been closed.
        if (isClosed()) {
            throw new IOException("Attempt to send message on closed socket");
        }
        this.sendHead = msg.getChunks();
        SocketMuxer.getMuxer().write(this);
        if (sendException != null) {
            throw sendException;
        }
    }

    public final void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    public void setReRegisterMX(MuxableSocket x) {
        reRegisterMX = x;
    }

    /**
     * Set the socket timeout. Set to zero if no timeout.
     */
    public final void setSoTimeout(int timeout) throws SocketException {
        if (timeout == soto)
            return;
        soto = timeout;
        sock.setSoTimeout(timeout);
    }

    /**
     * This checks for the arrival of the socket connect result
     * from the socket creator.
     */
    private boolean socketConnectResultReceived() {
        return (successfulConnection || (theConnectException != null));
    }

    /**
     * Update the socket timeout after reading from the socket.
     */
    public final void updateSoTimeout(long length) throws SocketException {
        timeout -= length;
        if (timeout <= 0) {
            timeout = 1; // make sure timeout is not turned off by this
        }
        setSoTimeout(timeout);
    }

}
