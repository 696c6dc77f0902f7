package weblogic.jdbc.mssqlserver4;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.DriverManager;
import java.sql.SQLException;

import weblogic.jdbc.JDBCTextTextFormatter;

/**
 * Collects bytes into one packet buffer whose first 8 bytes are reserved for the header, and sends
 * a packet each time it fills. close() sends the last packet with the final-packet flag set.
 */
class TdsOutputStream extends OutputStream {

    private  static boolean verbose = false;
    final static int kDefaultPacketSize =  512;
    final static int kHeaderSize        =  8;
    final static short kFinalPacketFlag  =    1;

    private int packetSize;
    private int payloadSize;
    private int protocol = 0;
    private short type = 0;
    private byte [] buffer = null;
    /**
     * Next write index; it starts after the header.
     */
    private int buffered = kHeaderSize;
    private int subPackets = 0;
    protected OutputStream stream = null;

    private TdsOutputStream chained = null;
    private String encoding = null;
    private boolean autoFlush = true;

    private int queryTimeout = 0;
    private TdsConnection tdsConn = null;

    /**
     * TdsOutputStream -- constructor.
     * Creates an output stream that will transmit one or
     * more sub-packets when connected.
     *
     * @param type the buffer type.
     * @param encoding the encoding to use for writing strings.
     *
     * @param queryTimeout the query timeout set on the connection
     *      before each packet is sent.
     *
     * @param tdsConn the connection on which the query timeout
     *      is set; may be null.
     *
     */

    TdsOutputStream(BaseHandler owner, short type, String encoding, int packetSize,
                    int subPackets, int queryTimeout, TdsConnection tdsConn) {
        // Numbering begins at the given sub-packet count rather than 0.
        this(owner, type, encoding, packetSize, queryTimeout, tdsConn);
        this.subPackets = subPackets;
    }

    TdsOutputStream(BaseHandler owner, short type, String encoding, int packetSize,
                    int queryTimeout, TdsConnection tdsConn) {

        this.type = type;
        this.protocol = owner.getProtocol();
        this.encoding = encoding;
        this.packetSize = packetSize;
        payloadSize = packetSize - kHeaderSize;
        buffer = new byte[packetSize];
        this.queryTimeout = queryTimeout;
        this.tdsConn = tdsConn;

    }

    /**
     * Chain to the given stream.
     *
     * @param following the stream to chain.
     */

    synchronized void chain(TdsOutputStream following) {
        // A stream that has already sent its final packet gives the connection to the following
        // one at once.
        if (((type & kFinalPacketFlag) != 0) && ((type != 4097) || (buffer == null)))  {
            following.notify(stream);
        } else {
            chained = following;
        }
    }

    /**
     * public close() -- close the stream, set the type
     */

    public synchronized void close() throws IOException {
        // set the final-packet flag, and transmit the current
        // buffer iff the flag isn't set, or the type is 0x1001
        if (((type & kFinalPacketFlag) == 0) || (type == 4097)) {
            // send(true) sets the final flag and drops the buffer, so nothing may be written
            // afterwards.
            send(true);

            if (chained!=null) {
                // Wakes the chained stream waiting in send.
                chained.notify(stream);
            }
        }
        stream.flush();
    }

    /////////////////////////////////////////////////////////////////////////
    //
    // private notify -- set the stream & notify the monitor
    //
    // This will be used to connect to a new TDS connection on the
    // callee's thread
    //

    private synchronized void notify(OutputStream stream) {
        this.stream = stream;
        this.notify();
    }

    //
    // private send -- send the packet, using the current contents
    //      of the buffer to form the payload.  set several
    //      initial bytes related to type and the final bit.
    //

    private synchronized void send(boolean flag) throws IOException  {

        // Waits until a preceding stream hands over the connection. Interrupts are logged and the
        // wait resumes.
        while (stream==null) {

            try {
                this.wait();
            }  catch (InterruptedException e) {
                DriverManager.println((new JDBCTextTextFormatter()).warningMsg2(e.toString()));
            }
        }

        // The timeout is set again before every packet.
        if (tdsConn != null) {
	    try {
			tdsConn.setQueryTimeout(queryTimeout);
	    } catch (SQLException sql) {
            throw new IOException(sql.toString());
		}
	}

        if (flag == true) {
            type |= kFinalPacketFlag;
        }

        // header: type, length, sub-packet number

        buffer[0] = (byte)((type >> 8) & 0xff);
        buffer[1] = (byte)(type & 0xff);
        // Bytes 2-3 carry the packet length including the header, big-endian: 520 buffered bytes
        // give 0x02 0x08.
        buffer[2] = (byte)((buffered >> 8) & 0xff);
        buffer[3] = (byte)(buffered & 0xff);
        if (protocol == 0x02) {
            // Protocol 2 puts the sub-packet number in bytes 4-6, big-endian; other protocols send
            // zeros.
            buffer[4] = (byte)((subPackets >> 16) & 0xff);
            buffer[5] = (byte)((subPackets >> 8) & 0xff);
            buffer[6] = (byte)(subPackets & 0xff);
            buffer[7] = 0;
        } else {
            buffer[7] = buffer[6] = buffer[5] = buffer[4] = 0;
        }

        stream.write(buffer, 0, buffered);
        buffered = kHeaderSize;

        if (flag == true) {
            buffer = null;
        }
        ++subPackets;
    }

    public void setAutoFlush(boolean autoFlush) {
        this.autoFlush = autoFlush;
    }

    ///////////////////////////////////////////////////////////////////
    //
    // public write -- put a byte into the buffer
    //
    //      If the buffer is full when a new byte is added, we
    //      send off the current packet, and start a new one.
    //

    public synchronized void write(int b) throws IOException  {

        // A full packet is sent only when one more byte arrives. A packet filled exactly by the
        // last write therefore stays buffered for close() to send with the final flag. In a
        // multi-packet message the first packet is numbered 1; a single packet keeps 0.
        if (buffered == packetSize) {
            if (subPackets == 0)  {
                subPackets = 1;
            }

            send(false);
        }
        buffer[buffered++] = (byte)b;
    }

    public void writeLsbInt(int value) throws IOException {
        // Little-endian: 0x01020304 is written as 04 03 02 01.
        for (int n = 0; n < 4; n++) {
            write(value & 0xff);
            value = value >> 8;
        }
    }

    byte stream_buffer [] = null;
    public void writeStream(InputStream s) throws IOException {

        // The 4096-byte scratch buffer is kept for later calls. Copying continues until the source
        // returns -1; zero-byte reads write nothing.
        if (stream_buffer==null) {
            stream_buffer = new byte[(1<<12)];
        }

        int n=0;
        while (n != -1) {
            n=s.read(stream_buffer);
            if (n>0) { write(stream_buffer, 0, n); }
        }
    }

    // writes each character as two bytes, low byte first
    public void writeString(String s) throws IOException { 

        byte [] b = null;
        int len = s.length();

        // 'A' becomes 41 00 and U+0100 becomes 00 01.
        b = new byte[len*2];

        int b_index = 0;
        char c;
        for (int i = 0; i < len; i++) {
                c = s.charAt(i);
                b[b_index++] = (byte) (c & 0xff);
                b[b_index++] = (byte) ((c >> 8) & 0xff);
        }

        write(b);
    }
}
