/*
 * Exposes a LOB held in an OciValue as an InputStream, picking its source by data_type and
 * stream_type. For data_type 112 with stream types 1 and 2, an OciLobReader is built, and read
 * passes every 112 read to it. For data_type 113, raw stream type 3 pulls chunks of longbufsize
 * bytes through OciLob.getLobByteValue in fillBuff. Types 1 and 2 decode through an
 * InputStreamReader over an OciBlobInputStream and return two bytes or one byte per char. close
 * only marks this stream closed, while closeLob also closes the underlying OciLob; after either,
 * read and available throw.
 */
package weblogic.db.oci;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.SQLException;

import weblogic.jdbc.common.OracleLobCloser;

public class OciLobInputStream extends InputStream implements OracleLobCloser {

    private boolean debug = false;
    private boolean closed = false;

    private OciCursor        cursor=null;
    private OciValue         val = null;
    private int              data_type=-1;

    private int              longbufsize=0;

    int    offset=0;
    long     longoffset=0;
    boolean    hasmoredata=true;
    int                stream_type=0;
    private                byte[]        bytes=null;
    int                currpos=0;

    private                InputStreamReader    ir=null;
    private OciBlobInputStream                 ois=null;
    private        OciLobReader         or=null;
    private                char                 uchar=0;    
    private                boolean              uleft=false;
    private                String               jdk_codeset=null;


    public OciLobInputStream(OciCursor cursor,
                             int stream_type, String jdk_codeset, 
                             OciValue val, int data_type)
                             throws IOException {
        this.cursor = cursor;

        this.stream_type = stream_type;
        this.jdk_codeset = jdk_codeset;

	this.val = val;
        this.data_type = data_type;

        longbufsize     = this.cursor.getLongBufferSize();

        if ((this.stream_type == 1) || (this.stream_type == 2)) {
	    // CLOB streams get a reader that produces the bytes itself. Other data types decode
	    // through an InputStreamReader over OciBlobInputStream, which uses the platform default
	    // charset when jdk_codeset is null.
	    if (this.data_type == 112) {
		//    Stream type = clob with CHAR form
		this.or = new OciLobReader(this.cursor, 1, jdk_codeset,
					   this.val, this.data_type);
	    }
	    else {
		//    stream type = blob with BYTES form
		this.ois = new OciBlobInputStream(this.cursor, 
						  longbufsize,
						  this.val,
						  this.data_type);

		if (jdk_codeset == null) {
		    ir = new InputStreamReader(this.ois);
		}
		else {
		    ir = new InputStreamReader(this.ois, jdk_codeset);
		}
	    }
        }
    }

    public int available() throws IOException {
        checkIfClosed();
        return 0;
    }

    private void  checkIfClosed() throws IOException {
        if (closed)
            throw new IOException("No operations allowed on this InputStream.  It has been closed. The Transaction that within which it was created has been  either COMMITED or ROLLEDBACK");
    }

    /**
     * Leaves the LOB itself open; a second call returns at once.
     */
    public void close()  throws IOException {
        if (closed) return;
        this.cursor = null;
        closed = true;
    }

    /**
     * Closes the OciLob held in val first, then this stream, discarding the IOException that close
     * declares.
     */
    public void closeLob() {
        ((OciLob) val.valobj).closeLob();
        try {
            this.close();
        } catch (IOException e) {
        }
    }

    private boolean eofReached() {
        if (stream_type == 3) { // raw byte stream
            if (currpos == bytes.length && ! hasmoredata)
                return true;
            else
                return false;
        }
        else {  // character stream
            if (! hasmoredata)
                return true;
            else
                return false;
        }
    }

    private void fillBuff() throws IOException {
        if (!hasmoredata)
            return;
        
        byte[]          rawbuf=null;

	// Only data_type 113 is fetched here; any other type ends in an IOException.
	if (this.data_type == 113) {
	    // BLOB case

	    try {
		if (this.debug)
		    System.out.println("-------  OciInputStream.fillBuff.  call down to OciLob.getLobByteValue, offset="+(longoffset+1));
		// LOB offsets start at 1, so with longbufsize 4096 successive chunks start at 1, 4097 and
		// 8193. A start past the LOB length comes back as an empty array.
		rawbuf = ((OciLob)this.val.valobj).getLobByteValue(longoffset+1,
			(long)this.longbufsize);
	    } catch (SQLException e) {
		throw new IOException("Error in getLobByteValue "+e.toString());
	    }
	    longoffset+=this.longbufsize;
	    if (rawbuf == null)
		throw new IOException("-------  OciInputStream.fillBuff:  bytes array is NULL !");

	    currpos=0;

	    // An empty chunk marks the end; eofReached then sees currpos and bytes.length both at 0.
	    if (rawbuf.length == 0)
		hasmoredata = false;
		    
	    bytes = rawbuf;
	    return;
	}
	throw new IOException("Error unknown datatype="+this.data_type+", in OciLobInputStream");
    }

    protected void finalize()  {
        try {
            this.close();
        } catch (IOException e) {}
    }

    public int read() throws IOException {
        checkIfClosed();

	if (this.data_type == 112) {
	    // special case read for CLOB of CHAR form
	    int retint = this.or.read();
	    // The reader's end also clears hasmoredata, so eofReached agrees with read.
	    if (retint == -1) {
		hasmoredata = false;
		return -1;
	    }
	    else {
		return retint;
	    }
	}

        // Returns the pending low byte of a type 1 char saved by the previous call.
        if ((this.stream_type == 1) && this.uleft) {
            this.uleft = false;
            int ret = ((int)this.uchar) & 0xFF;
            return ret;
        }

        if ((this.stream_type == 3) && ((bytes == null) || 
            currpos == bytes.length)) 
        {
            this.fillBuff();      
        }
        if (this.eofReached())
            return -1;

        if (this.stream_type == 3) {
            // raw byte stream
            return ((int) bytes[currpos++]) & 0xFF;
        }
        else {
	    // character stream read through the reader
            int ch = ir.read();

            if (ch == -1) {
                hasmoredata = false;
                this.uleft = false;
                return -1;
            }

            this.uchar = (char) ch;

            if (stream_type == 1) {
                // two bytes per char: high byte now, low byte on next read
                this.uleft = true;
                // For the char 0x00E9 this returns 0x00 now and 0xE9 on the next call.
                int ret = (((int) this.uchar) >>  8) & 0xFF;
                return ret;
            }
            else {
                // one byte per char: low byte only
                this.uleft = false;
                int ret = ((int)this.uchar & 0xFF);
                return ret;
            }
        }
    }
}
