package weblogic.utils.http;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import weblogic.utils.Hex;
import weblogic.utils.UnsyncStringBuffer;

/**
 * HttpChunkInputStream provides an optimized read for http chunks
 *
 */
public final class HttpChunkInputStream extends FilterInputStream {

/*
 * chunk protocol
 *  chunk-size [chunk-extension] CR LF
 *  chunk-data CR LF
 *  if chunk-size is zero,
 *  then chunk-data is empty,
 *       and chunk-extension is optional,
 *       and next line contains empty CR LF.
 */

	private long currentChunkSize = -1;  // current chunk size

	 // number of bytes read in the current chunk
	 // note that chunkDataRead includes only
	 // those bytes that count lower than the current chunksize
	private long chunkDataRead = 0;

	// indicate end of chunks
	private boolean zeroChunk = false;

	// the following are used for the mark/reset behaviour
	private byte[] buf = null;
	/**
	 * rdptr is the next replay index into buf, or -1 when no replay is in progress.
	 */
	private int rdptr =-1;
	/**
	 * wtptr is the count of bytes recorded since the mark, or -1 when there is no valid mark.
	 */
	private int wtptr =-1;

	/**
	 * Creates a HttpChunkInputStream that uses the specified
	 * underlying InputStream.
	 *
	 * @param  in   the specified input stream.
	 */
	public HttpChunkInputStream(InputStream in) {
		super(in);
	}

	/**
	 * Returns the number of bytes that can be read from this
	 * input stream without blocking.
	 *
	 * @return     the number of bytes that can be read from this
	 *             input stream without blocking.
	 * @exception  IOException  if an I/O error occurs.
	 */
	public int available() throws IOException {
		ensureOpened ();
		return in.available();
	}

	/**
	 * Closes this input stream and releases any system resources
	 * associated with the stream.
	 * Once the stream has been closed, further read(), available(), reset(),
	 * or skip() invocations will throw an IOException.
	 * Closing a previously closed stream has no effect.
	 *
	 * @exception  IOException  if an I/O error occurs.
	 */
	public void close() throws IOException {
		// A second close is a no-op because in is already null.
		if (in == null)
			return;
		in.close();
		in = null;
	}

	private void ensureOpened() throws IOException {
		if (in == null)
			throw new IOException("Stream closed");
	}

	/**
	 * Get next chunk.
	 * This consumes chunk-size [chunk-extension] CRLF
	 * NOTE : Chunk extensions are ignored
 	 * @exception IOException
	 */

	private void initChunk() throws IOException {

		if (zeroChunk)
			return;

		// the current chunk still has unread data
		if (currentChunkSize > 0 && chunkDataRead < currentChunkSize)
			return;

		// check that the previous chunks end with CRLF
		// this will only be triggered for chunk size >= 1
		// initChunk is called at the beginning to ignore
		// trailing CRLF for initial zero and also this is likely
		// to occur in most cases
		if (chunkDataRead == currentChunkSize)
			// format of next chunk says it should start with a CR LF
			if (in.read() != '\r' || in.read()!= '\n')
				throw new IOException ("Malformed chunk");

		// The trailing CRLF of the previous chunk has been consumed at this point, so the next
		// bytes are the size line.
		currentChunkSize = readChunkSize ();
		chunkDataRead = 0;

		// The last chunk consumes bytes up to and including the first CR LF, discarding anything
		// before the CR. A CR without LF, or EOF before any CR, is rejected.
		if (currentChunkSize == 0) {
			zeroChunk = true;
			int i=-1;
			boolean eof=false;

			while (!eof && ((i=in.read())!=-1))
			{   // check for CR LF ie \r\n
			    if ( i == '\r' ) {
			       if (in.read() != '\n')
			          throw new IOException ("Malformed chunk");
			       else
					   eof = true;
				}
			}
			if (!eof)
			   throw new IOException ("Malformed chunk");
		}

	}

	/**
	 * Marks the current position in this input stream.
	 * @param readLimit   is the maximum limit of bytes that can be read before
	 *                    the mark position becomes invalid.
	 *
	 */
	public synchronized void mark(int readLimit) {
		// ignore this call if readLimit is invalid' this is special case where
		// readLimit can be ignored
		if (readLimit <=0 || zeroChunk) return ;
		// The first mark records up to readLimit bytes read after it.
		if (buf == null) {
			buf = new byte[readLimit];
			wtptr    = 0;
			rdptr   = -1;
	    } else {
	    	if (rdptr == -1)
	    		rdptr = wtptr;
	    	// A later mark keeps the recorded bytes not yet replayed at the front of a larger
	    	// buffer. With wtptr 10 and rdptr 4, 6 bytes are kept and the buffer grows to
	    	// readLimit + 6.
	    	int length = wtptr - rdptr;
			byte[] temp = new byte[readLimit + length];
			System.arraycopy(buf, rdptr, temp, 0, length);
			buf = null;
			buf = temp;
			wtptr = length;
			rdptr = (length > 0) ? 0 : -1;
	    }
    }

	/**
	 * Returns true
	 */
	public boolean markSupported() {
	    return true;
	}

	/**
	 * Reads the next byte of data from this input stream.
	 * The value byte is returned as
	 * an <code>int</code> in the range <code>0</code> to <code>255</code>.
	 * If no byte is available because the end of the stream
	 * has been reached, the value <code>-1</code> is returned.
	 * This method blocks until input data is available, the end of the
	 * stream is detected, or an exception is thrown.
	 * @exception  IOException  if an I/O error occurs.
	 */
	public int read() throws IOException {
		ensureOpened ();
		// Bytes recorded after a mark and then reset are replayed before any more chunk data is
		// read.
		if ((rdptr >= 0) && (rdptr < wtptr ))
			return readFromBuffer ();

		// This runs before each underlying byte, so chunk-size lines and CRLFs are never returned
		// as data.
		initChunk ();

		if (zeroChunk)
			return -1;

		int i = in.read();

		// An EOF inside a chunk ends the stream quietly rather than raising an error.
		if (i == -1)  // unexpected EOF
			return -1;

		// The byte is recorded only while a mark is active, so reset() can replay it.
		writeToBuffer (i);
		chunkDataRead ++;

		return i;
	}

	/**
	 * Attempts to read up to <code>b.length</code> bytes of
	 * data from this input stream. The chunk data is actually placed into
	 * buffer <code>b</code>. The number of bytes actually read is
	 * returned, or -1 if no byte could be read.
	 * @exception  IOException  if an I/O error occurs.
	 */
	public int read(byte[] b) throws IOException {
    	return read (b, 0, b.length);
	}

	/**
	 * Reads up to <code>len</code> bytes of data from the input
     * stream into an array of bytes.  An attempt is made to read
     * as many as <code>len</code> bytes, but a smaller number may
     * be read. The total number of bytes read is
     * returned, or -1 if no byte was read.
     */
	public int read(byte[] b, int off, int len) throws IOException {
		if (b == null)
	    	throw new NullPointerException();
	    // check if off, length are not negative
	    // check if off + length not negative but off or length is
	    // check if remaining space on the byte arrays is negative
		if( (off | len | (off+len) | (b.length - (off + len)) ) < 0)
	    	throw new IndexOutOfBoundsException();

		int i;
	    for (i = 0; i < len; i++) {
			int c = read();
	    	if (c == -1)
	    		break;
	    	b[off+i] = (byte)c;
        }
		// A len of 0 returns 0; otherwise -1 is returned when no byte is read.
		if (i == 0 && len > 0)
			return -1;
		return i;
	}
	/**
	 * Reads the HTTP chunk size.
	 */
	private int readChunkSize () throws IOException {
		UnsyncStringBuffer buf = new UnsyncStringBuffer ();
		char c;
		int i;
		boolean eoh=false;

		// read up to the terminating CR LF
		while(((i=in.read())!=-1) && (i != '\r' || (i=in.read()) != '\n'))
		{
		  // the chunk size is optionally followed by tabs and OS spaces before
		  // the CR-LF. The chunk extension (if present) is currently ignored.
		  c = (char)i;
		  // Only the leading hex digits count. The first non-hex char stops collection, and the
		  // rest of the line up to CR LF is skipped.
		  if ( (!eoh) && ( (Hex.isHexChar(c)) ) ) {
			 buf.append (c);
		  }
		  else {
			 eoh = true;
		  }
		}
	// An empty digit string, or a size above Integer.MAX_VALUE, is reported as a malformed chunk.
	try {
		return Integer.parseInt (buf.toString(), 16);
	} catch (NumberFormatException e) {
		throw new IOException ("Malformed chunk");
	}
	}

	// start read from the available buffer
	private byte readFromBuffer () {
	   byte b = buf[rdptr];
	   rdptr++;
	   return b;
	}

	 /**
	 * Repositions this stream to the position at the time the mark method was
	 * last called on this input stream. This method can throw
	 * IOException if the read position is invalid
	 * @exception  IOException  if an I/O error occurs.
	 */
	public synchronized void reset() throws IOException {
		ensureOpened ();
	    if (wtptr == -1)
	        throw new IOException("marked position is invalid");
		// Replay restarts at the mark. wtptr is -1 when mark was never called or the buffer was
		// abandoned.
		rdptr = 0;
	}

	// fast skip
    private long skip () throws IOException {
		initChunk ();
		if (zeroChunk)
			return -1;

		long skipped = 0;
		// Skips the rest of the current chunk in one call. These bytes bypass writeToBuffer.
		skipped = in.skip(currentChunkSize - chunkDataRead);
		if (skipped ==-1)
			return 0;
		chunkDataRead += skipped;
		return skipped;
	}
	/**
	 * Skips up to n bytes, across chunks if needed.
	 * If this method is called where the end of the stream has been reached
	 * then this will return 0.
	 *
	 */
	public long skip(long n) throws IOException {
		ensureOpened ();
		long skipped = 0;
		if (n <=0)
			return 0;
		// skip from the buffer
		if (rdptr >= 0) {
			 // Bytes waiting for replay are skipped first, without touching the chunk stream.
			 if ((wtptr - rdptr) >=  n) {
	             rdptr += (int) n;
				 return n;
	         }
	         // Skipping past the replay buffer drops the mark, so a later reset() throws.
	         skipped = wtptr - rdptr;
	         rdptr   = -1;
	         wtptr   = -1;
	         buf     = null;
		}
		// Whole remaining chunks are skipped while the request still covers the rest of the
		// current chunk.
		while (n > skipped)
		{
			initChunk ();
			if (zeroChunk || (n-skipped) < (currentChunkSize - chunkDataRead))
				break;
			long  skip  = skip ();
			if (skip <= 0)
				return skipped;
			skipped += skip;
		}
		if (n > skipped) {
			initChunk ();
			if (zeroChunk)
				return skipped;
			// The remainder lies inside a single chunk and is counted against it.
			long skip = in.skip (n-skipped);
			chunkDataRead += skip;
			if (skip == -1)
				 return skipped;
			skipped += skip;
		}
		return skipped;
	}


	private void writeToBuffer (int b) {
		if (buf == null)
			return;
		// make sure we are at the right ptr that not smaller or larger than the
		// marked buffer
		// this happens in cases when read and readFromBuffer is interleaved
		if (rdptr ==wtptr || ((buf.length <= wtptr))) {
		   // when we get past the end of the marked buffer, the buffer is
		   // abandoned; rdptr and wtptr become -1, so a subsequent
		   // reset() reports an invalid mark
		   buf = null;
		   rdptr=-1;
		   wtptr=-1;
		   return;
		}
		buf[wtptr] = (byte)b;
	    wtptr++;
	}
}
