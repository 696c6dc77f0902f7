/*
 * Exposes one column of a cursor as an InputStream, in one of three byte layouts chosen by
 * stream_type. Type 3 pulls raw byte chunks from the cursor through fillBuff and hands them out
 * one byte at a time. Types 1 and 2 read characters through an InputStreamReader over an
 * OciCharInputStream, returning each char as two bytes (high byte, then low byte) or as its low
 * byte only. read, fillBuff and eofReached share hasmoredata, bytes and currpos. uchar and uleft
 * carry the pending low byte from one read call to the next for type 1.
 */
package weblogic.db.oci;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class OciInputStream extends InputStream{
    private           OciCursor        cursor=null;
    private           OciColumn        column=null;
    /**
     * Chunk size taken from the cursor; each fillBuff call moves offset forward by this amount.
     */
    private           int              longbufsize=0;

    int    offset=0;
    boolean    hasmoredata=true;
    int                stream_type=0;
    private                byte[]        bytes=null;
    int                currpos=0;

    private        InputStreamReader     ir=null;
    private        char                  uchar=0;               
    private                boolean       uleft=false;
    private        String                jdk_codeset=null;


    public OciInputStream(OciCursor cursor, int index, int stream_type, 
                          String jdk_codeset)  throws IOException {
        this.cursor = cursor;
        column = this.cursor.selectcols[index];
        this.stream_type = stream_type;
        this.jdk_codeset = jdk_codeset;

        longbufsize     = this.cursor.getLongBufferSize();

        // Only the character layouts get a reader, since type 3 reads straight from the cursor in
        // fillBuff; a null jdk_codeset leaves InputStreamReader on the platform default charset.
        if ((this.stream_type == 1) || (this.stream_type == 2)) {
            OciCharInputStream ois = 
            new OciCharInputStream(this.cursor, column, longbufsize);
            if (jdk_codeset == null) {
                ir = new InputStreamReader(ois);
            }
            else{
                ir = new InputStreamReader(ois, jdk_codeset);
            }
        }
    }

    /**
     * Always reports 0, so callers cannot size reads from it and must loop on read until it
     * returns -1.
     */
    public int available() throws IOException {
        return 0;
    }

    public void close()  throws IOException {
        this.cursor = null;
        this.column = null;
    }

    /**
     * For type 3 the end needs both the current chunk used up and an empty chunk already seen; for
     * the character layouts only hasmoredata counts, which read clears when the reader returns -1.
     */
    public boolean eofReached() {
        if (stream_type == 3) {
            if (currpos == bytes.length && ! hasmoredata)
                return true;
            else
                return false;
        }
        else {
            if (! hasmoredata)
               return true;
            else
                return false;
        }
    }

    private void fillBuff() throws IOException {
        if (!hasmoredata)
            return;
        
        byte[] rawbuf=null;
        // With longbufsize 4096, successive calls fetch at offsets 0, 4096, 8192 and so on.
        rawbuf = cursor.getLongByteValue(column, offset);
        offset+=longbufsize;
        if (rawbuf == null)
            throw new IOException("Problem with oflng");
        
        currpos=0;

        // An empty chunk is the end marker; it still becomes bytes, so bytes.length and currpos
        // are both 0 and eofReached returns true.
        if (rawbuf.length == 0)
            hasmoredata = false;
                
        bytes = rawbuf;
    }

    protected void finalize()  {
        try {    
            this.close();
        } catch (IOException e) {
        }
    }

    public int read() throws IOException {
        // Second half of a type 1 char: the low byte saved by the previous call, returned without
        // touching the reader.
        if ((stream_type == 1) && uleft) {
            uleft = false;
            int ret = ((int) uchar) & 0xFF;
            return ret;
        }

        // Refills only when no chunk has been fetched yet or the current one is used up, so each
        // chunk is fetched once.
        if ((stream_type == 3) && ((bytes == null) || 
            currpos == bytes.length)) 
        {
            fillBuff();      
        }
        if (eofReached())
            return -1;

        if (stream_type == 3) {
            // raw byte stream
            return ((int) bytes[currpos++]) & 0xFF;
        }
        else {
            // character stream read through the reader
            int ch = ir.read();

            if (ch == -1) {
                hasmoredata = false;
                uleft = false;
                return -1;
            }

            uchar = ((char) ch);

            if (stream_type == 1) {
                // two bytes per char: high byte now, low byte on next read
                uleft = true;
                // For the char 0x4E2D this returns 0x4E now and 0x2D on the next call.
                int ret = (((int) uchar) >>  8) & 0xFF;
                return ret;
            }
            else {
                // one byte per char: low byte only
                uleft = false;
                int ret = ((int) uchar) & 0xFF;
                return ret;
            }
        }
    }
}
