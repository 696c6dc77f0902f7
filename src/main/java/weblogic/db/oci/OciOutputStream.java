/*
 * Buffers bytes written to it and writes them to a LOB in chunks of the cursor's long buffer size.
 * Every full buffer, and any remainder at flush or close, goes to OciLob.writeLobByteValue at a
 * running LOB offset, which then advances by the chunk length. bOffset, bLeft and bDataLen track
 * the buffer and are reset together after each flush. Once close has run, flush and write throw
 * IOException and the buffer is dropped.
 */
package weblogic.db.oci;

import java.io.IOException;
import java.io.OutputStream;
import java.sql.SQLException;

public final class OciOutputStream extends OutputStream
{
  private boolean debug=false;
  private OciCursor cursor=null;
  private OciValue val=null;
  private boolean  closed = false;

  private int longbufsize = 0;
  /**
   * 1-based position in the LOB where the next chunk is written.
   */
  long loboffset=1;
  private int piece=0;
  
  /**
   * bDataLen always equals bOffset, and bOffset + bLeft equals longbufsize.
   */
  private byte[] bytes=null;
  private int bOffset=0;
  private int bLeft=0;
  private int bDataLen=0;
  

  public OciOutputStream(OciCursor cr, OciValue val) throws IOException
  {
      this.cursor = cr;
      this.val=val;
      this.longbufsize = this.cursor.getLongBufferSize();
      bytes=new byte[longbufsize];
      bOffset=0;
      bLeft=longbufsize;
      bDataLen=0;
  }

  /**
   * A second close returns quietly and has no effect. Pending bytes are written before the
   * buffer and cursor are dropped.
   */
  public void close() throws IOException
  {
      if (this.closed) {
	  return;
      }
      if (this.bDataLen>0) flush();
      this.bytes=null;
      this.closed = true;
      this.cursor=null;
  }

  /**
   * Writes pending bytes, if any, and then resets the buffer counters. If writeLobByteValue
   * throws, the SQLException becomes an IOException, and the counters and loboffset stay
   * unchanged.
   */
  public void flush() throws IOException
  {

      // check to see if already closed
      if (this.closed) {
	  throw new IOException("ERROR: OutputStream has been closed and cannot be used");
      }

      if (bDataLen > 0) {
	 try {
	   if (debug) System.out.println("****************** OciOutputStream.flush: calling writeLobByteValue with bytelen="+ bDataLen+", loboffset="+this.loboffset);
	   ((OciLob) this.val.valobj).writeLobByteValue(this.bytes, this.bDataLen, this.bDataLen, this.loboffset, 0);
	 }
	 catch (SQLException e) {
	   throw new IOException("Error while doing writeLobByteValue: "+e.toString());
	 }
	 this.piece++;
	 // Example: with longbufsize 4096, two full flushes write at offsets 1 and 4097, leaving
	 // loboffset at 8193.
	 this.loboffset=this.loboffset+bDataLen;
      }

      this.bOffset=0;
      this.bLeft=this.longbufsize;
      this.bDataLen=0;
  }

  public void write(int b) throws IOException
  {

      // check to see if already closed
      if (this.closed) {
	  throw new IOException("ERROR: OutputStream has been closed and cannot be used");
      }
      bytes[this.bOffset++]=(byte)b;
      this.bDataLen++;
      this.bLeft--;
      // Filling the last free slot triggers the LOB write at once, so the buffer is never left
      // full.
      if (this.bLeft<=0) flush();
  }


  public void write(byte[] b) throws IOException
  {
      this.write(b, 0, b.length);
  }

  public void write(byte[] b, int off, int len) throws IOException
  {

      // check to see if already closed
      if (this.closed) {
	  throw new IOException("ERROR: OutputStream has been closed and cannot be used");
      }

      if (debug) System.out.println("****************** OciOutputStream.write: called with offset="+off+", length="+len+", longbufsize="+this.longbufsize);

      if ((off + len) > b.length) { 
       throw new IOException("Error in addToBuf, offset="+off+", length="+len+", specified exceeds input byte[] length="+ b.length);
      }

      int srcLenToCopy=len;
      int srcOffn=off;
      
      // Fills the free space, flushes, and repeats while the input is larger than the space left.
      // Example: longbufsize 10 with 3 bytes buffered and len 20 copies 7 and flushes 10, then
      // copies 10 and flushes 10, leaving 3 bytes buffered.
      while (srcLenToCopy > this.bLeft) {
	java.lang.System.arraycopy(b, srcOffn, bytes, this.bOffset, this.bLeft);
	this.bDataLen=this.bDataLen+this.bLeft;
	srcLenToCopy=srcLenToCopy-this.bLeft;
	srcOffn=srcOffn+this.bLeft;

	  if (debug) System.out.println("****************** OciOutputStream.write: before flush, srcLenToCopy="+ srcLenToCopy + ", srcOffNext="+srcOffn);
	flush();
      }
      
      // copy any remaining data into buffer
      java.lang.System.arraycopy(b, srcOffn, bytes, this.bOffset, srcLenToCopy);
      this.bDataLen    = this.bDataLen + srcLenToCopy;
      this.bLeft     = this.bLeft - srcLenToCopy;
      this.bOffset   = this.bOffset + srcLenToCopy;
      // An exact fill is flushed here rather than on the next write.
      if (this.bLeft<=0) flush();

  } /* end of "write" */

}
