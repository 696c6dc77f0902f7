/*
 * Presents a LOB column value as a character Reader, choosing its source once in the constructor
 * from the type code. CLOB values are read through an OciClobCharStream, which also supports mark,
 * reset and skip. Other types are read from an OciLobInputStream, where each pair of bytes is
 * joined into one char by readStreamChar. The closed flag is shared by every public operation:
 * once close or closeLob has run, checkIfClosed makes reads, mark, reset, skip and ready throw
 * IOException.
 */
package weblogic.db.oci;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import weblogic.jdbc.common.OracleLobCloser;

public class OciLobReader extends Reader implements OracleLobCloser
{
  private boolean      closed = false;
  private OciCursor    cursor = null;
  private OciValue     val=null;
  private int          data_type = -1;

  private boolean      doSkip = false;
  private long         skipValue = 0;

  private OciClobCharStream ocs=null;
  private OciLobInputStream ois=null;

  private int          longbufsize = 0;

  int offset = 0;
  long longoffset = 0;
  boolean hasmoredata = true;
  private byte[]  bytes=null;
  int currpos=0;
  
  public OciLobReader(OciCursor cursor, int colno, String name,
		      OciValue val, int type)
    throws IOException
  {
    this.cursor = cursor;
    this.val=val;
    this.data_type = type;
    this.longbufsize = this.cursor.getLongBufferSize();

    // 112 is the OCI external type code for CLOB
    if (this.data_type==112) {
      this.ocs=new OciClobCharStream(this.cursor,this.longbufsize,this.val);
    }
    else {
      // Non-CLOB data comes from a byte-oriented stream giving high then low byte per char, so each
      // byte pair read later becomes one char
      // with no charset decoding.
      this.ois=new OciLobInputStream(this.cursor,1,name,this.val,this.data_type);
    }
  }

  /**
   * Joins two bytes big-endian into one char value, for example bytes 0x00 and 0x41 give 0x0041.
   * End of stream on the first byte returns that negative value, and a lone trailing byte is
   * dropped with -1. OciReader uses this helper too.
   */
  static int readStreamChar(InputStream in) throws IOException
  {
    int hi = in.read();
    if (hi < 0)
      return hi;
    int lo = in.read();
    if (lo < 0)
      return -1;
    return ((hi & 0xff) << 8) | (lo & 0xff);
  }

  /**
   * Guard called first by every read, mark, reset, skip and ready method, so that none of them
   * reach the stream after close.
   */
  private void checkIfClosed() throws IOException
  {

    if (this.closed) {
      throw new IOException("No operations allowed on this Reader.  It has been closed. The Transaction that within which it was created has been  either COMMITED or ROLLEDBACK");
    }
  }

    /**
     * Only sets the flag and releases no stream or LOB, so repeated calls are harmless; closeLob
     * is what closes the server-side LOB.
     */
    public void close() throws IOException
    {
	if (this.closed) {
	    return;
	}
	closed = true;
    }

  /**
   * Assumes val.valobj is an OciLob and closes it before marking this reader closed; the
   * IOException that close declares is swallowed.
   */
  public void closeLob()
  {
  	((OciLob)this.val.valobj).closeLob();
	try { close(); } catch (IOException ignore) { }
  }

  public boolean eofReached()
  {
    if (this.hasmoredata == false)
      return true;
    else
      return false;
  }
  
    protected void finalize() 
    {
	try { close(); } catch (IOException ignore) { }
    }

    /**
     * readAheadLimit is ignored: the mark is kept by the CLOB stream's doMark.
     */
    public void mark(int readAheadLimit) throws IOException
    {
      checkIfClosed();
      if (this.data_type==112) {
	this.ocs.doMark();
	return;
      }
      throw new IOException("mark only supported for CLOB datatype");
    }

    public boolean markSupported()
    {
	if (this.data_type==112) {
		return true;
	}
	else {
		return false;
	}
    }

    public int read() throws IOException
    {
      checkIfClosed();

      int ret;
      if (this.data_type==112) {
	ret=this.ocs.read();
      }
      else {
	ret=readStreamChar(this.ois);
      }

      return ret;
    }

    public int read(char[] buf) throws IOException
    {
      checkIfClosed();
      return read(buf,0,buf.length);
    }

    /**
     * Fills buf one char at a time from the selected source. It returns the count read so far when
     * the source ends, or -1 only when the first char is already at end. Example: off=2, len=5 and
     * 3 chars left gives buf[2..4] filled and a return of 3.
     */
    public int read(char[] buf, int off, int len) throws IOException
    {
      checkIfClosed();

      // validate the offset/len parameters
      if (buf==null) {
	  return -1;
      }

      // Only len is compared with buf.length, so off + len beyond the array surfaces as an
      // ArrayIndexOutOfBoundsException during the loop instead.
      if (buf.length < len) {
	throw new IOException("input buffer not long enough to hold requested data");
      }

      int endlen = off + len;

      int serverret=-1;
      int currpos, num;

      num = 0;

      if (this.data_type==112) {
	for (currpos=off; currpos<endlen; currpos++) {
	  serverret = this.ocs.read();
	  if (serverret<0) {
	    if ((currpos-off)>0)
	      return (currpos-off);
	    else
	      return -1; // a serverret of -1 is EOF
	  }
	  buf[currpos] = (char) serverret;
	  num++;
	}
      }
      else {
	for (currpos=off; currpos<endlen; currpos++) {
	  serverret = readStreamChar(this.ois);
	  if (serverret<0) {
	    if ((currpos-off)>0)
	      return (currpos-off);
	    else
	      return -1; // a serverret of -1 is EOF
	  }
	  buf[currpos] = (char)serverret;
	  num++;
	}
      }

      return (num);
    }

    /**
     * Always reports true for an open reader.
     */
    public boolean ready() throws IOException
    {
	checkIfClosed();
	return true;
    }

    public void reset() throws IOException
    {
      checkIfClosed();

      if (this.data_type==112) {
	this.ocs.doReset();
      }
      else {
	throw new IOException("reset only supported for CLOB datatype");
      }
    }

    /**
     * Returns whatever the CLOB stream's doSkip reports as skipped.
     */
    public long skip(long n) throws IOException
    {
      checkIfClosed();

      if (this.data_type==112) {
     	return this.ocs.doSkip(n);
      }
      
      throw new IOException("skip only supported for CLOB datatype");
    }
}
