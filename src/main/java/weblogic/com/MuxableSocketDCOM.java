/*
 * Carries DCOM traffic through the server's SocketMuxer. The muxer fills a linked chain of Chunks
 * by calling getBuffer, getBufferOffset and incrementBufferOffset; availBytes tracks how many
 * bytes the chain holds. dispatch repeatedly asks isMessageComplete, which reads the little-endian
 * fragment length at bytes 8–9 of the buffered data. makeChunkedInputStream then splits off
 * exactly that many bytes and hands them to the bridge connection's newPDU, after which dispatch
 * asks the muxer for more reads. One constructor opens outbound sockets; the other adopts an
 * inbound socket whose first bytes were already read. The static enabled flag and connection
 * handler are shared by all instances.
 */
package weblogic.com;

import com.lantelio.spi.ConnectionHandler;
import com.lantelio.spi.PDUFeedable;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import weblogic.kernel.Kernel;
import weblogic.rjvm.NetworkChannel;
import weblogic.socket.MaxMessageSizeExceededException;
import weblogic.socket.MuxableSocket;
import weblogic.socket.SocketMuxer;
import weblogic.utils.io.Chunk;
import weblogic.utils.io.ChunkedInputStream;

/**
 * This pulls together some COM specfic stuff with the MuxableSocket logic to make a 
 * MuxableSocket for DCOM.
 */
public final class MuxableSocketDCOM implements MuxableSocket {
    
    /**
     * Ten bytes (offset 8 plus the two length bytes) must be buffered before a fragment's length
     * can be read.
     */
    private static final int FRAG_LENGTH_OFFSET = 8;
    private static final int FRAG_LENGTH_LENGTH = 2;
    
    private final Socket socket;
    private final InputStream socketInput;
    private OutputStream socketOutput;
    
    private int timeout;

    private Chunk head;
    private Chunk tail;
    /**
     * Bytes buffered from head to tail that have not yet been handed out as a message.
     */
    private int availBytes = 0;
    
    /**
     * Length of the message at the head of the chain, or -1 while it has not been parsed; reset
     * after each message is split off.
     */
    private int msgLength = -1;
    
    // "inbound" messages are destined for COM
    PDUFeedable jcomConnection;
    
    private NetworkChannel networkChannel = null;

    /**
     * Shared by every instance: enable and disable toggle the flag, and the handler creates the
     * bridge connection for inbound sockets.
     */
    private static boolean enabled;
    private static ConnectionHandler handler;


    private final static String PROTOCOL_NAME = "DCOM";
    protected MuxableSocket reRegisterMX = null;



    /*
     * outbound connection constructor
     * get connection to remote host, and create jcomConnection
     */
    MuxableSocketDCOM(InetAddress addr, int port, PDUFeedable jcomConnection)
        throws IOException {
        this.jcomConnection = jcomConnection;
        this.networkChannel = COMService.getOutboundChannel();
        // Runs before the socket field is assigned, so a rejected outbound attempt finds no socket
        // to close and just throws.
        ensureCOMEnabled(addr,port);
        this.socket = new Socket(addr, port);
        this.socketInput = socket.getInputStream();
        this.socketOutput = socket.getOutputStream();
        // Head and tail start as the same empty chunk that the muxer will fill.
        this.head = this.tail = Chunk.getChunk();
    }
    
    
    

    public MuxableSocketDCOM(Chunk head, Socket socket, NetworkChannel nc) throws IOException {
        this.socket = socket;
        this.networkChannel = nc;
        ensureCOMEnabled(this.socket.getLocalAddress(),this.socket.getPort());
        this.socket.setTcpNoDelay(true);
        this.socketInput = this.socket.getInputStream();
        this.socketOutput = this.socket.getOutputStream();
        this.head = head;
        Chunk tmp = this.head;
        // Every chunk except the last counts its full buffer length, while the last counts only
        // its end: two chunks of length N followed by a tail with end 5 give 2N+5.
        while (tmp.next != null) {
            this.availBytes += tmp.buf.length;
            tmp = tmp.next;
        }
        this.availBytes += tmp.end;
        this.tail = tmp;

        // Data already read during protocol detection can exceed the channel limit before the
        // muxer ever reads.
        if (this.availBytes > nc.getMaxCOMMessageSize())
             throw new MaxMessageSizeExceededException(availBytes, this.networkChannel.getMaxCOMMessageSize(), PROTOCOL_NAME);

        // Inbound sockets name themselves for re-registration; outbound ones leave it null.
        this.reRegisterMX = this;
        
        // inbound connection constructor
        this.jcomConnection = handler.newConnection(this.socket.getOutputStream(),
            this.socket.getInetAddress(), this.socket.getPort());
    }
    
    /*
     * Create connection and register with SocketMuxer
     * @return the registered MuxableSocketDCOM
     */
    static MuxableSocketDCOM createConnection(String target, int port, PDUFeedable jcomConnection)
        throws IOException {
        InetAddress target_addr = InetAddress.getByName(target);
        MuxableSocketDCOM mx = null;
        mx = new MuxableSocketDCOM(target_addr, port, jcomConnection);
        // The socket must be registered before read is requested, so that the muxer can deliver
        // data into it.
        SocketMuxer.getMuxer().register(mx);
        SocketMuxer.getMuxer().read(mx);
        return mx;
    }
    
    
    static void disable() {
        enabled = false;
    }
    
    
    public void dispatch() {

        // Loops because a single read may hold several complete messages; each pass splits off one
        // message.
        while (isMessageComplete()) {
            ChunkedInputStream cs = makeChunkedInputStream();
            try {
                jcomConnection.newPDU(cs);
            } catch (IOException ex) {
                // On a delivery failure the muxer cleans up the socket and no further read is
                // requested.
                hasException(ex);
                SocketMuxer.getMuxer().cleanup(this);
                return;
            }
        }

        // Ask for the next read only after all complete messages have been delivered.
        SocketMuxer.getMuxer().read(this);
    }
    
    static void enable() {
        enabled = true;
    }

    public void endOfStream() {
        try {
            this.socket.close();
        } catch (IOException e) {// ignore
        }
    }
    
    private void ensureCOMEnabled(InetAddress ip, int port) throws IOException
    {
        if (!enabled)
        {
            // In the inbound constructor the socket is already set, so a disabled COM service
            // closes the accepted connection before throwing.
            Socket sock = getSocket();
            if( sock != null ) sock.close();

            throw new IOException("An attempt to connect via DCOM to: '"+ip +
               "', on port: '"+port+"' was rejected because COM is "+
               "not enabled." );
        }
    }
    
    public void ensureForceClose() {
        // noop
    }
    
    public byte[] getBuffer() {
        // When the tail buffer is full, a fresh chunk is appended, so the muxer always gets free
        // space at getBufferOffset.
        if (this.tail.end == this.tail.buf.length) {// tail is full
            this.tail.next = Chunk.getChunk();
            this.tail = this.tail.next;
            this.tail.end = 0;
        }
        return this.tail.buf;
    }
    
    public int getBufferOffset() {
        return this.tail.end;
    }
    
    /*
     * Time between reads, callled "CompleteMessageTimeout"
     */
    public int getCompleteMessageTimeoutMillis() {
        return networkChannel.getCompleteCOMMessageTimeoutMillis();
    }
    
    /*
     * How long the connection will stay open idle
     * ZERO means 'no idle timeout'
     */
    public int getIdleTimeoutMillis() {
        return 0;
    }
    
    public int getMaxMessageSize() {
        return networkChannel.getMaxCOMMessageSize();
    }
    
    
    public Socket getRawSocket() {
        return getSocket();
    }
    
    
    public MuxableSocket getReRegisterMX() {
        return reRegisterMX;
    }

    public Socket getSocket() {
        return this.socket;
    }
    
    public InputStream getSocketInputStream() {
        return this.socketInput;
    }
    
    OutputStream getSocketOutputStream() {
        return this.socketOutput;
    }
    
    public void hasException(Throwable t) {
        // noop
    }
    
    public void incrementBufferOffset(int bytesRead) throws MaxMessageSizeExceededException {
        this.availBytes += bytesRead;
        // The muxer calls this after writing bytesRead bytes into the tail buffer at the previous
        // offset.
        this.tail.end += bytesRead;
        
        // the maximum message size is only enforced on a server
        if( Kernel.isServer() )
        {
            if ( this.availBytes > networkChannel.getMaxCOMMessageSize() )
                throw new MaxMessageSizeExceededException(this.availBytes, this.networkChannel.getMaxCOMMessageSize(), PROTOCOL_NAME);
        }
    }

    public boolean isClosed() {
        return false;
    }
    
    public boolean isMessageComplete() {
        // Once the length is known, only the byte count needs rechecking on later calls.
        if (this.msgLength != -1) {            
            return (this.availBytes >= this.msgLength);
        }
        
        if (this.availBytes >= 10) {
            /*
             * Find the fragment length. It is stored in bytes 8 and 9,
             * spread across the two bytes in 'little endian' order.
             */
            
            Chunk currentHead = this.head;
            Chunk nextChunk = currentHead.next;
            // If the head chunk holds fewer than nine bytes, byte 8 lies in the next chunk at 8
            // minus head.end; for example, with head.end 8 it is next.buf[0].
            int lowByte = currentHead.end > (FRAG_LENGTH_OFFSET) ? currentHead.buf[FRAG_LENGTH_OFFSET]
                & 0x0FF
                : nextChunk.buf[(FRAG_LENGTH_OFFSET) - currentHead.end] & 0x0FF;
            int highByte = currentHead.end > (FRAG_LENGTH_OFFSET + 1) ? currentHead.buf[FRAG_LENGTH_OFFSET + 1]
                & 0x0FF
                : nextChunk.buf[(FRAG_LENGTH_OFFSET + 1) - currentHead.end] & 0x0FF;
            // Little-endian combination: byte 8 = 0x10 and byte 9 = 0x01 give 0x0110 = 272.
            int fragLength = (highByte << 8) | lowByte;
            // A length below 10 closes the socket and reports no message, leaving msgLength at -1.
            if (fragLength < FRAG_LENGTH_OFFSET + FRAG_LENGTH_LENGTH) {
                // a fragment cannot be shorter than the header that describes it
                endOfStream();
                return false;
            }
            this.msgLength = fragLength;
                                
            return (this.availBytes >= this.msgLength);
        }
        
        return false;
    }
    
    /*
     * This returns the first part of the chain holding one complete message.
     * The head then moves past that message; if no data remains, head and
     * tail are reset to a fresh chunk.
     */
    private ChunkedInputStream makeChunkedInputStream() {
        Chunk hdNode = this.head;

        if (this.availBytes != this.msgLength) {
            int len = 0;
            
            // Walks the chain adding each chunk's end until the running total reaches msgLength,
            // leaving head on the chunk that holds the message's last byte.
            while (len < this.msgLength) {
                len += this.head.end;
                if (len < this.msgLength)
                    this.head = this.head.next;
            }
            
            int diff = len - this.msgLength;
            // Example: msgLength 100 with chunk ends 60 and 70 gives len 130 and diff 30. The last
            // 30 bytes move to a new chunk, and the second chunk's end drops to 40.
            if (diff > 0) {
                // The current chunk holds the start of the next message,
                // so the remainder is moved into a new chunk.
                Chunk tmp = Chunk.getChunk();
                System.arraycopy(this.head.buf, this.head.end - diff, tmp.buf, 0,
                    diff);
                this.head.end -= diff;
                tmp.end = diff;
                tmp.next = this.head.next;
                // Cutting the link ends the returned chain exactly at the message boundary.
                this.head.next = null;
                if (tmp.next == null) {
                    // If the split chunk was the last one, the new chunk becomes both head and
                    // tail so later appends continue from it.
                    this.head = this.tail = tmp;
                } else {
                    this.head = tmp;
                }
                this.availBytes -= this.msgLength;
                this.msgLength = -1;
            } else {
                // The current head needs to be nulled out
                Chunk tmp = this.head.next;
                this.head.next = null;
                this.head = tmp;
                this.availBytes -= this.msgLength;
                this.msgLength = -1;
            }
        } else {// they are the same, start over with a fresh chunk
            // The whole buffered chain is the message, so buffering restarts in a fresh chunk
            // while the old chain goes to the stream.
            this.head = this.tail = Chunk.getChunk();
            this.availBytes -= this.msgLength;
            this.msgLength = -1;
        }

        // The stream reads from the original first chunk at offset 0 up to the detached end of the
        // message.
        return new ChunkedInputStream(hdNode, 0);
    }

    static void setConnectionHandler(ConnectionHandler handler) {
        // The first handler registered is kept; later registrations are ignored.
        if (MuxableSocketDCOM.handler == null)
            MuxableSocketDCOM.handler = handler;
    }
    
    public void setReRegisterMX(MuxableSocket m) {
        this.reRegisterMX = m;
    }
    
    public void setSoTimeout(int timeout) throws SocketException {
        // Skips the socket call when the value is unchanged; since timeout starts at 0, a first
        // call with 0 also skips it.
        if (timeout == this.timeout)
            return;
        
        this.timeout = timeout;
        this.socket.setSoTimeout(timeout);
    }
}
