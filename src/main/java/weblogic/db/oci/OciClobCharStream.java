/*
 * Reads a CLOB value one character at a time, buffering chunks of up to bufsiz characters from the
 * value's LOB object, and supports mark, reset and skip by fetching again from a chosen character
 * position. position counts characters handed out, and longcoloff is the 0-based offset just past
 * the buffered chunk. Every LOB call adds one to these, since LOB offsets are 1-based.
 */
package weblogic.db.oci;

import java.io.IOException;

class OciClobCharStream {

  private OciCursor cur = null;
  private OciValue val = null;
  private StringBuffer sbuf = null;
  private int sbuflen = 0;
  private int bufoff = 0;
  private int coloff = 0;
  private long position = 0;
  private long longcoloff = 0;
  private long mark = 0;
  private int bufsiz = 0;
  private boolean eof = false;

  public OciClobCharStream (OciCursor cur, int bufsiz, OciValue val) {
    this.cur = cur;
    this.bufsiz = bufsiz;
    this.val = val;
  }

  public void close() throws IOException {
  }

  public void doMark() {
    // The mark points at the next character to be returned.
    mark = position;
  }

  /**
   * Reset fetches again from the mark instead of rewinding the buffer, so it still works after the
   * marked chunk has been replaced; a null or empty result raises IOException here rather than
   * ending the stream.
   */
  public void doReset() throws IOException {
    String b1 = null;
    try {
      b1 = ((OciLob)val.valobj).getLobStringValue(mark + 1, bufsiz);
    } catch (Exception e) {
      throw new IOException("Error in getLobStringValue " + e.toString());
    }
    if (b1 == null) 
      throw new IOException("Error in getLobStringValue, returned String "+
                            "is null"); 
    if (b1.length() <= 0) 
      throw new IOException("Error in getLobStringValue, returned String "+
                            "is empty"); 
    sbuf = new StringBuffer(b1);
    sbuflen = sbuf.length();
    // For example, a mark of 100 and a 50-character chunk leave longcoloff at 150, so the next
    // fetch in read starts at LOB offset 151.
    longcoloff = (mark + sbuflen);
    bufoff = 0;
    position = mark;
  }

  public long doSkip(long skip) throws IOException {
    String b1 = null;
    // For example, position 10 and skip 5 give newposition 15, and the next chunk is read from LOB
    // offset 16.
    long newposition =  position+skip;
    try {
      b1 = ((OciLob)val.valobj).getLobStringValue(newposition + 1, bufsiz);
    } catch (Exception e) {
      throw new IOException("Error in getLobStringValue " + e.toString());
    }
    if (b1 == null) 
      throw new IOException("Error in getLobStringValue, returned String "+
                            "is null"); 
    // Skipping past the end sets eof and returns -1 instead of the number skipped.
    if (b1.length() <= 0) { 
      eof = true;
      sbuf = null;
      sbuflen = 0;
      return -1;
    }
    sbuf = new StringBuffer(b1);
    sbuflen = sbuf.length();
    longcoloff = newposition + sbuflen;
    bufoff = 0;
    position = newposition;
    return skip;
  }

  public boolean markSupported() {
    return true;
  }

  public int read() throws IOException {
    String b1 = null;
    if (eof) return -1;
    if (sbuf == null || bufoff >= sbuflen) {
      try {
	b1 =
	  ((OciLob)val.valobj).getLobStringValue(longcoloff + 1, bufsiz);
      } catch (Exception e) {
	throw new IOException("Error in getLobStringValue " + e.toString());
      }
      if (b1 == null) throw new IOException("Problem with getLobStringValue");
	
      // Return EOF if empty char sequence
      if (b1.length() <= 0) {
	eof = true;
	sbuf = null;
	sbuflen = 0;
	return -1;
      }
      sbuf = new StringBuffer(b1);
      sbuflen = sbuf.length();
      // The offset grows by the number of characters actually returned, so a short chunk leaves no
      // gap before the next fetch.
      longcoloff += sbuflen;
      bufoff = 0;
    }
    char ch;
    ch = sbuf.charAt(bufoff);
    bufoff++;
    position++;
    return ch;
  }

}
