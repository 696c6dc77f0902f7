/*
 * Presents a column value as a Reader over an OciInputStream for that column of the current row.
 * Each char is two bytes joined by OciLobReader.readStreamChar. Mark, reset and skip always throw,
 * and close does nothing, so there is no closed state and reads keep working after close.
 */
package weblogic.db.oci;

import java.io.IOException;
import java.io.Reader;

public final class OciReader extends Reader
{
  private OciCursor cursor=null;
  private OciColumn column=null;
  private OciValue  val=null;
  private int       data_type=-1;
  
  private boolean      doSkip = false;
  private long         skipValue = 0;

  private OciInputStream ois=null;

  private int          longbufsize = 0;

  int offset = 0;
  long longoffset = 0;
  boolean hasmoredata = true;
  private byte[]  bytes=null;
  int currpos=0;
  

  /**
   * The column, and through it data_type, come from cursor.selectcols at index cnum; the stream is
   * built over the same column index and rowBytes.
   */
  public OciReader(OciCursor cr, int rpc, String rowBytes, int cnum, OciValue val)
    throws IOException
  {
      this.cursor = cr;
      this.column=cursor.selectcols[cnum];
      this.val=val;
      this.data_type=this.column.externalType();
      this.longbufsize = this.cursor.getLongBufferSize();

      this.ois=new OciInputStream(cursor,cnum,1,rowBytes);
  }
  
  /**
   * Intentionally empty: nothing is released, and finalize only calls this.
   */
  public void close() throws IOException
  {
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

    public void mark(int readAheadLimit) throws IOException
    {
	throw new IOException("mark only supported for CLOB datatype");
    }
    public boolean markSupported()
    {
	return false;
    }
    public int read() throws IOException
    {
      return OciLobReader.readStreamChar(ois);
    }
    public int read(char[] cbuf) throws IOException
    {
      return this.read(cbuf,0,cbuf.length);
    }

    /**
     * Each high and low byte pair from the input stream becomes one char. A null buffer gives -1,
     * and off is not range-checked against buf.length.
     */
    public int read(char[] buf, int off, int len) throws IOException {
      // validate the offset/len parameters
      if (buf==null) {
	  return -1;
      }

      if (buf.length < len) {
	throw new IOException("input buffer not long enough to hold requested data");
      }

      int endlen = off + len;

      int serverret=-1;
      int i=0;

      // Example: off=1, len=4 and 2 chars available fill buf[1..2] and return 2 after hitting end
      // of stream.
      for (i=off;i<endlen;i++) {
	serverret=OciLobReader.readStreamChar(ois);
	if (serverret<0) {
	  if ((i-off)>0)
	    return (i-off);
	  else
	    return -1; // a serverret of -1 is EOF
	}
        buf[i]=(char)serverret;
      }
      return (i-off);
    }
    /**
     * Always true, whatever the stream holds.
     */
    public boolean ready() throws IOException
    {
	return true;
    }
    public void reset() throws IOException
    {
	throw new IOException("reset only supported for CLOB datatype");
    }
    public long skip(long n) throws IOException
    {
       throw new IOException("skip only supported for CLOB datatype");
    }
}
