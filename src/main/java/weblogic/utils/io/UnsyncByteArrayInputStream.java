package weblogic.utils.io;

public final class UnsyncByteArrayInputStream
    extends java.io.InputStream
{
    protected byte[] buf;
    protected int pos, mark = 0, count;

    /**
     * Create an InputStream backed by the byte array.  This receiver and
     * the buffer become bound.
     */
    public UnsyncByteArrayInputStream(byte[] buf) {
	this.buf = buf;
	this.pos = 0;
	this.count = buf.length;
    }

    /**
     * Create an InputStream reading a subset of the buffer.  This
     * receiver and the buffer become bound.
     */
    public UnsyncByteArrayInputStream(byte[] buf, int offset, int length) {
	this.buf = buf;
	this.pos = offset;
	this.mark = offset;
	// The end is clipped to the array length, but offset itself is not checked against it.
	this.count = Math.min(offset + length, buf.length);
    }

    /**
     * Answer the number of bytes available on this stream.
     *
     * @return int the number of available bytes.
     */
    public int available() {
	return count - pos;
    }

    /**
     * Mark the current place in this stream. 
     *
     * <em>NOTE:</em> <b>readLimit</b> is ignored.
     *
     * @param readlimit the number of bytes that can be read from this
     * stream before the mark becomes invalid; ignored
     */
    public void mark(int readlimit) {
	mark = pos;
    }

    /**
     * Answer a boolean indicating whether or not marking is supported.
     *
     * @return boolean indicates whether or not marking is supported.
     */
    public boolean markSupported() {
	return true;
    }

    /**
     * Read one byte from the input stream and answer an int, the low-byte
     * of which contain the real read byte.
     */
    public int read()
    {
        // Masking with 0xFF keeps byte values 128-255 positive so they are not confused with the
        // -1 end marker.
        return (pos < count) ? buf[pos++] & 0xFF : -1;
    }

    /**
     * Attempt to fill b with len bytes from the input stream
     *
     * @param b the buffer to read bytes into.
     * @param off the offset into <code>b</code> to write bytes.
     * @param len The number of bytes to try to read.
     * @return int The number of bytes actually read.
     */
    public int read(byte[] b, int off, int len) 
    {
	if (pos >= count) {
	    return -1;
        }
        // Clamps the request to what remains; a zero or negative len returns 0 rather than -1.
        if (pos + len > count) {
            len = count - pos;
        }
        int avail = len;
	if (avail <= 0) {
	    return 0;
	}
	System.arraycopy(buf, pos, b, off, avail);
	pos += avail;
	return avail;
    }

    /**
     * Reset this Stream to the last marked location.
     */
    public void reset() {
	// With no prior mark() this rewinds to the offset the stream was built with.
	pos = mark;
    }
    
    /**
     * Reset this Stream with a new byte array
     */
    public void reset(byte[] newbuf) {
	// The new array is shared, not copied; later changes to it are visible to readers.
	buf = newbuf;
	pos = 0;
	count = newbuf.length;
	mark = 0;
    }	

    /**
     * Skip n bytes into this stream.
     *
     * @return long the actual number of bytes skipped.
     * @param n long the number of bytes to be skipped.
     */
    public long skip(long n) {
        // Requests past the end are clipped to the remaining count; a negative n returns 0 without
        // moving pos.
        if (n + pos > count) {
            n = count - pos;
        }
        if (n < 0) {
            return 0;
        }
        pos += n;
        return n;
    }

}
