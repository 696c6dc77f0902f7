/*
 * Wraps a native LOB locator tied to a cursor's connection and reads and writes its contents as
 * byte arrays, Strings or char arrays. Each checked public read or write first calls
 * checkIfClosed, then checkLobCharSetInfo, which works out once per object the Java codeset and
 * the bytes per char to use. It then passes the buffer to a native routine, and a negative native
 * result becomes an SQLException through getLOBException. When the connection's
 * use_clob_unicode_io flag is set, the String read and char write paths switch to UCS2 variants
 * that move chars rather than encoded bytes. closeLob releases the native side once and marks the
 * object closed, after which every checked call throws.
 */
package weblogic.db.oci;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;

import weblogic.jdbc.common.OracleLobCloser;

public final class OciLob implements OracleLobCloser {

    private boolean debug = false;
    private boolean closed = false;

    private    int lobdata32   = 0;
    private    long lobdata64   = 0;
    private    int loberrcode  = 0;

    private boolean haveCharSetInfo=false;
    private int clobCharSetId=0;
    private int clobCharSetForm=0;
    private boolean isNClob=false;
    /**
     * Initial value of loblen, before any length has been read.
     */
    private final static int LENGTH_UNKNOWN=-99;
    /**
     * Charset form value that marks an NCLOB; checkLobCharSetInfo compares it with
     * getLobCharSetForm.
     */
    private final static int SQLCS_NCHAR=2;
    private boolean isVariableWidth=false;
    private String jdk_codeset=null;
    private int char_codeset_width=0;
    private String jdk_nchar_codeset=null;
    private int nchar_codeset_width=0;

    // Codeset and width actually used for conversion,
    // chosen in checkLobCharSetInfo().
    private String use_jdk_codeset=null;
    /**
     * Bytes allotted per char when sizing read buffers and splitting results; 3 stands for a
     * variable-width codeset, and 1 is used when no codeset was given.
     */
    private int use_codeset_width=0;

    public int    typeval=-1;
    private long  origBytelen=0;
    private long  origCharlen=0;
    private long  loblen=LENGTH_UNKNOWN;


    private OciConnection   conn;
    private OciCursor       ociCursor;

    protected InputStream input_stream = null;
    public int input_stream_type = 0;
    private int min_bind_size             = 2000;


    public OciLob(OciCursor ociCursor, int typeval) {
        this(ociCursor, typeval, null);
    }

    /**
     * Codeset widths and the national codeset are copied from the connection here, so later
     * changes on the connection are not seen by this object; the native initialize runs before any
     * other call.
     */
    public OciLob(OciCursor ociCursor, int typeval, String jdk_codeset) {
        this.ociCursor = ociCursor;
        this.conn = this.ociCursor.connection;
        this.typeval = typeval;
        this.jdk_codeset = jdk_codeset;

        this.char_codeset_width = this.conn.char_codeset_width;
        this.jdk_nchar_codeset = this.conn.jdk_nchar_codeset;
        this.nchar_codeset_width = this.conn.nchar_codeset_width;

        initialize();
    }

    /**
     * A nonzero native result is reported with the stored LOB error code in the message.
     */
    public  void allocLob() throws SQLException  {
        int loberr = allocLob(conn);
        if (loberr != 0)
            throw new SQLException("Error: ORA-" + getLOBErrorCode()+ " while trying to alloc new Lob Locator !");
    }

    private native synchronized int allocLob(OciConnection conn);
    public native synchronized void assignLobFromColumn(OciConnection conn, OciColumn column);

    private void  checkIfClosed() throws SQLException {
        if (closed)
            throw new SQLException("No operations allowed on this Oci Lob.  It has been closed. The Transaction that within which it was created has been "+
                                    " either COMMITED or ROLLEDBACK");
    } 


    /**
     * The body runs only for typeval 112 and only once, guarded by haveCharSetInfo; for other
     * types use_jdk_codeset stays null and use_codeset_width stays 0. A width of 0 from the
     * connection is read as a variable-width codeset and budgeted at 3 bytes per char.
     */
    private void checkLobCharSetInfo() {
        // method to get Charset Information and code-set 
        // information after which, perform conversion to Java
        // string or reading of an inputstream.
        if ((this.typeval == 112) && (! this.haveCharSetInfo) ){
            this.isVariableWidth = false;
            // The form decides whether the national codeset or the basic codeset is used below.
            this.clobCharSetForm = getLobCharSetForm(conn);
            if (this.clobCharSetForm == SQLCS_NCHAR) {
                this.isNClob = true;
            }
            if (this.jdk_codeset != null) {
                // if this is an NCLOB (NVARCHAR in oracle parlance)
                if (this.isNClob) {
                    // then set the JDK codeset to be the national codeset.
                    this.use_jdk_codeset = this.jdk_nchar_codeset;
                    // and if DB says variable-width codeset in use
                    if (this.nchar_codeset_width == 0) {
                        isVariableWidth=true;
                        this.use_codeset_width = 3;
                    }
                    else {
                        this.use_codeset_width = nchar_codeset_width;
                    }
                }
                else {  
                    // not an NCLOB (NVARCHAR2),
                    // so use basic JDK codeset
                    this.use_jdk_codeset = this.jdk_codeset;
                    if (this.char_codeset_width == 0) {
                        isVariableWidth=true;
                        this.use_codeset_width = 3;
                    }
                    else {
                        this.use_codeset_width = this.char_codeset_width;
                    }
                }
            }
            else {
                // Without a codeset each char is taken as one byte.
                this.use_codeset_width = 1;
                this.use_jdk_codeset = null;
            }    
            this.haveCharSetInfo = true;
        }
    }

    /**
     * Second and later calls return at once, so native_finalize runs at most once through this
     * path.
     */
    public void closeLob() {
        if (closed) return;
        this.finalize();
        closed = true;
    }

    public void finalize()  {
        native_finalize();
    }

    public int getLOBErrorCode() {
        return this.loberrcode ;
    }

    public SQLException getLOBException() {
        int sqlcode = getLOBErrorCode();
        // The connection turns the vendor code into the message text; the SQLState is left empty.
        return new  SQLException (ociCursor.connection.getError(sqlcode),
                                    "", sqlcode);
    }

    // a number of routines for returning different values
    // of a LOB, according to whether it's a BLOB, CLOB, etc.
    public native synchronized long getLobBuf 
              (OciConnection conn, byte[] bytes, long offset, long reqlen, 
               long amount, int charsetid, int charsetform);
    public synchronized byte[]        getLobByteValue() throws SQLException  {
        byte[]   bytes = null;
        checkIfClosed();
        
        checkLobCharSetInfo();

        // getLobLength throws on a negative length, so the whole LOB is read in one call sized to
        // that length.
        this.loblen = getLobLength();   

        if (this.loblen < 0)
            return null; 

        if (this.loblen > Integer.MAX_VALUE) {
            throw  new SQLException("Length of LOB: "+ this.loblen+
                                         ", exceeds maximum length of"+
                                     " byte array that can be constructed: "+
        					Integer.MAX_VALUE);
        }
        // Allocates a buffer of loblen bytes and records its size in origBytelen for the
        // short-read check below.
        if ((bytes == null) || (bytes.length < this.loblen)) {
            bytes = new byte[(int) this.loblen];
            this.origBytelen = this.loblen;
        }

        if(debug)
            System.out.println("---- OciLob.getLobByteValue  about to call getLobBuf with bytelen="+this.loblen);
            
        // LOB offsets start at 1; the length is passed both as the requested amount and as the
        // buffer size.
        long ret = getLobBuf(conn, bytes, 1, this.loblen, this.loblen, 
                             this.clobCharSetId, this.clobCharSetForm);
        if (ret < 0)
            throw getLOBException();

        if (debug && (ret != this.loblen)) {
            System.out.println("ERROR ! retlen: "+ret+", != expected: "+this.loblen);
        }

        // A full read returns the buffer itself; a short read, say 900 of 1000 bytes, is copied
        // into a 900-byte array.
        if (ret == this.origBytelen)
            return bytes;

        byte[]   outBytes  = new byte[(int)ret];
        System.arraycopy(bytes, 0, outBytes, 0, (int)ret);

        return outBytes;
    }

    public synchronized byte[]  getLobByteValue(long anOffset, long aReqLen) throws SQLException  {
        byte[]   bytes = null;
        checkIfClosed();
        
        checkLobCharSetInfo();

        this.loblen = getLobLength();   

        if (this.loblen < 0)
            return new byte[0]; 

        // With a 10000-byte LOB, an offset of 10001 gives an empty array, while an offset of 10000
        // still reads one byte.
        if (anOffset > this.loblen) {
            // offset requested is greater than length of the LOB
            // so return an empty byte array.
            return new byte[0];
        }

        // The buffer is sized to the request, not to what remains after anOffset; the native call
        // returns how many bytes it actually filled.
        long bytelen = aReqLen, loblen = aReqLen;

        if (bytelen > Integer.MAX_VALUE) {
            throw  new SQLException("Length of LOB: "+ bytelen+
                                         ", exceeds maximum length of"+
                                     " byte array that can be constructed: "+
        					Integer.MAX_VALUE);
        }
        if ((bytes == null) || (bytes.length != bytelen)) {
            bytes = new byte[(int) bytelen];
            this.origBytelen = bytelen;
        }
        if(debug)
            System.out.println("--------------- reading LOB with offset="+anOffset+", readLoblen="+loblen+",readBytelen="+bytelen);
        long ret = getLobBuf(conn, bytes, anOffset, loblen, bytelen, this.clobCharSetId, this.clobCharSetForm);
        if (ret < 0)
            throw getLOBException();

        // With loblen 10000, anOffset 8193 and aReqLen 4096, a native result of 1808 means those
        // 1808 bytes are copied into a 1808-byte array.
        if (ret == bytelen)
            return bytes;

        int  retlen = (int)ret;
        byte[]   outBytes  = new byte[retlen];
        System.arraycopy(bytes, 0, outBytes, 0, retlen);

        return outBytes;
    }

    public native synchronized int getLobCharSetForm(OciConnection conn);
    public native synchronized int getLobCharSetId(OciConnection conn);
    public  long getLobLength() throws SQLException  {
        checkIfClosed();
        long len = getLobLength(conn);
        if (len < 0)
            throw  getLOBException();
        return len;
    }

    public native synchronized long getLobLength(OciConnection conn);

    /**
     * Reads the whole CLOB, requesting loblen chars from offset 1.
     */
    public synchronized String getLobStringValue() throws SQLException   {

        // UCS2 I/O path
        if (this.conn.use_clob_unicode_io) {
            return getLobStringValueUnic();
        }

        checkIfClosed();
        
        checkLobCharSetInfo();

        this.loblen = getLobLength();   
        String strval = getLobStringValue(1, this.loblen, 
                                          this.loblen);

        return strval;
    }

    public synchronized String getLobStringValue(long offset, long reqlen) throws SQLException   {
        // UCS2 I/O path
        if (this.conn.use_clob_unicode_io) {
            return getLobStringValueUnic(offset, reqlen);
        }

       checkIfClosed();
        
        checkLobCharSetInfo();

        this.loblen = getLobLength();   

        String strval = getLobStringValue(offset, reqlen, 
                                          this.loblen);

        return strval;
    }

    /**
     * declen is used only for the null and past-the-end checks; reqlen chars are requested
     * starting at offset.
     */
    public synchronized String getLobStringValue(
        long offset, long reqlen, long declen) throws SQLException {
        // this routine is called to retrieve a string from a clob
        // if reqlen == declen, then one reads whole clob.

        byte[] bytes = null;
        checkIfClosed();
        
        checkLobCharSetInfo();

        if (declen < 0)
            return null; 

        if (offset > declen) {
            // requested offset is past the length of the LOB
            // return an empty String.
            return "";
        }

        // The byte buffer holds reqlen chars at use_codeset_width bytes each; for example, 100
        // chars in a variable-width codeset get 300 bytes.
        long bytelen = reqlen * this.use_codeset_width;
        
        if ((bytes == null) || (bytes.length != bytelen)) {
            bytes = new byte[(int) bytelen];
            this.origBytelen = bytelen;
        }

        if(debug)
            System.out.println("---- OciLob.getLobStringValue  about to call getLobBuf with length="+reqlen+ ", bytelen="+bytelen);

        long retlen = getLobBuf(conn, bytes, offset, reqlen, bytelen, 
                                this.clobCharSetId, this.clobCharSetForm);
        if (retlen < 0)
            throw getLOBException();

        // For a fixed width the byte count is cut to whole chars: 201 bytes at width 2 gives 100
        // chars, and only 200 bytes are decoded below. For variable width, charlen is just the
        // byte count and serves only the size check.
        long charlen = 0;
        if (this.isVariableWidth)
            charlen = retlen;
        else
            charlen = retlen / this.use_codeset_width;
            
        if (charlen > (long)  Integer.MAX_VALUE) {
            throw  new SQLException("Length of LOB: "+ retlen+
                                         ", exceeds maximum length of"+
                                    " String that can be constructed: "+
        					Integer.MAX_VALUE);
        }
        
        if (this.use_jdk_codeset == null)  {
            // no codeset: each byte becomes one char with a zero high byte
            String strval = new String(bytes, 0, 0, (int) retlen);
            return strval;
        }
        else {
            try {
                String strval = null;
                long blen2conv;
                if (this.isVariableWidth)
                    blen2conv = retlen;
                else
                    blen2conv = charlen * this.use_codeset_width;
                // Decodes blen2conv bytes with the chosen codeset; an unknown codeset name becomes
                // an SQLException.
                strval =  new String(bytes,0,(int)blen2conv, this.use_jdk_codeset);
                return strval;
            } catch (UnsupportedEncodingException e) {
                throw new SQLException("ERROR ! in getLobStringValue: unknown codeset: "+e.toString());
            }
        }
    }

    /**
     * UCS2 path for the whole CLOB, starting at offset 1 and requesting loblen chars.
     */
    public synchronized String getLobStringValueUnic() throws SQLException {
        checkIfClosed();

        checkLobCharSetInfo();

        this.loblen = getLobLength();
        return getLobStringValueUnic(1, this.loblen, this.loblen);
    }

    public synchronized String getLobStringValueUnic(long offset, long reqlen) throws SQLException {
        checkIfClosed();

        checkLobCharSetInfo();

        this.loblen = getLobLength();
        return getLobStringValueUnic(offset, reqlen, this.loblen);
    }

    /**
     * Follows the same offset and length rules as the byte-based String read, but the native call
     * fills a char buffer directly, so no codeset conversion or width arithmetic happens in Java.
     */
    public synchronized String getLobStringValueUnic(
        long offset, long reqlen, long declen) throws SQLException {
        char[] cbuf = null;
        checkIfClosed();

        checkLobCharSetInfo();

        if (declen < 0)
            return null;

        if (offset > declen) {
            // requested offset is past the length of the LOB
            return "";
        }

        if (reqlen > Integer.MAX_VALUE) {
            throw  new SQLException("Length of LOB request: "+ reqlen+
                                         ", exceeds maximum length of"+
                                    " String that can be constructed: "+
                                        Integer.MAX_VALUE);
        }

        // Requests above Integer.MAX_VALUE were rejected just above, so the int cast keeps the
        // full count.
        if ((cbuf == null) || (cbuf.length < reqlen)) {
            cbuf = new char[(int) reqlen];
            this.origCharlen = reqlen;
        }

        if(debug)
            System.out.println("---- OciLob.getLobStringValueUnic about to call getLobUCS2CharBuf with length="+reqlen+", length="+reqlen);

        long retlen = getLobUCS2CharBuf(conn, cbuf, offset, reqlen,
                                        this.clobCharSetId, this.clobCharSetForm);
        if (retlen < 0)
            throw getLOBException();

        if (retlen > Integer.MAX_VALUE) {
            throw  new SQLException("Length of LOB retrieved: "+ retlen+
                                         ", exceeds maximum length of"+
                                    " String that can be constructed: "+
                                        Integer.MAX_VALUE);
        }

        try {
            // Only the retlen chars that the native call filled go into the String.
            return new String(cbuf, 0, (int) retlen);
        } catch (Exception e) {
            throw new SQLException("Error constructing String: "+e.toString());
        }
    }


    public native synchronized String getLobUCS2Buf(
        OciConnection conn, long offset, long charreqlen, int charsetid, int charsetform) throws SQLException;

    public native synchronized long getLobUCS2CharBuf(
        OciConnection conn, char[] cbuf, long offset, 
        long charreqlen, int charsetid, int charsetform) throws SQLException;

    private native synchronized void initialize();

    private native synchronized void native_finalize();
    public native synchronized long writeLobBuf 
                     (OciConnection conn, byte[] bytes, long offset, 
                      long amount, long byteamount, 
                      int date_type, int charsetid, int charsetform);

    /**
     * The bytes, char amount and byte amount go to the native write unchanged; only the charset id
     * and form are added.
     */
    public synchronized void writeLobByteValue(byte[] bytes, 
                                               long amount, int byteamount, 
                                               long offset, int date_type) 
                                               throws SQLException {
        checkIfClosed();
        
        checkLobCharSetInfo();

        if(debug)
            System.out.println("--------------- writing LOB at offset="+offset);
        if (writeLobBuf(conn, bytes, offset, amount, 
                           (long) byteamount, date_type, 
                           this.clobCharSetId, this.clobCharSetForm) < 0)
            throw getLOBException();

    }

    /**
     * Encodes the char slice with use_jdk_codeset and writes the bytes at startingOffset, or hands
     * the slice unchanged to the UCS2 path.
     */
    public synchronized void writeLobCharValue(char[] cbuf, int offset, int length, long startingOffset, int data_type)
        throws SQLException {

        // UCS2 I/O path
        if (this.conn.use_clob_unicode_io) {
	    writeLobCharValueUnic(cbuf, offset, length, startingOffset, data_type);
	    return;
        }

        checkIfClosed();
        
        checkLobCharSetInfo();

        byte[] bytes = null;
	String strval = new String(cbuf, offset, length);

        // Without a codeset, the platform default encoding is used.
        if (this.use_jdk_codeset == null) {
            bytes = strval.getBytes();
        }
        else {
            try {
                bytes = strval.getBytes(this.use_jdk_codeset);
            } catch (UnsupportedEncodingException e) {
                throw new SQLException("Attempt to convert to Unsupported codeset: "+this.use_jdk_codeset);
            }
        }

        if(debug)
            System.out.println("--------------- writing LOB at offset="+startingOffset);

        long ret = 0;

        // Variable width passes the encoded byte count as the amount, and fixed width passes the
        // char count. For example, 5 chars encoding to 15 bytes give an amount of 15 here and 5 in
        // the other branch, with 15 as the byte amount in both.
        if (this.isVariableWidth) {
            ret = writeLobBuf(conn, bytes, startingOffset, bytes.length, 
                              bytes.length, data_type,
                              this.clobCharSetId, this.clobCharSetForm);
        }
        else {
            ret = writeLobBuf(conn, bytes, startingOffset, length, 
                              bytes.length, data_type,
                              this.clobCharSetId, this.clobCharSetForm);
        }
        if (ret < 0)
            throw getLOBException();

    }

    public native synchronized long writeLobUCS2CharBuf 
                     (OciConnection conn, char[] cbuf, long offset, 
                      long amount, int date_type, 
                      int charsetid, int charsetform);

    public synchronized void writeLobCharValueUnic(char[] cbuf, int offset, int length, long startingOffset, int data_type)
        throws SQLException {
        checkIfClosed();
        
        checkLobCharSetInfo();

        if(debug) {
            System.out.println("--------------- writeLobCharValueUnic: writing LOB at offset="+startingOffset);

            String testStr = new String(cbuf, offset, length);
            System.out.println("----------------- String value is: '"+testStr+"'");
        }

        long wrote = 0;

        // writeLobUCS2CharBuf takes no array offset, so a slice that does not start at index 0 is
        // first copied into its own array; startingOffset is the position in the LOB.
        if (offset != 0) {
            char[] ubuf = new char[length];
    	    System.arraycopy(cbuf, offset, ubuf, 0, length);
            
            wrote = writeLobUCS2CharBuf(conn, ubuf, startingOffset, (long)length, data_type, 
                              this.clobCharSetId, this.clobCharSetForm);
            if (wrote < 0)
                throw getLOBException();
        }
        else {
            wrote = writeLobUCS2CharBuf(conn, cbuf, startingOffset, (long)length, data_type, 
                              this.clobCharSetId, this.clobCharSetForm);
            if (wrote < 0)
                throw getLOBException();
        }
    }

}
