package weblogic.utils.io;

/** 
 * A ByteArrayOutputStream that does not lock.
 *
 */

public class UnsyncByteArrayOutputStream
    extends java.io.OutputStream
{
    public final static int DEFAULT_SIZE = 32;

    /**
     * The byte array containing the bytes written.
     */
    protected byte[] buf;

    /**
     * The number of bytes written.
     */
    protected int count;

    /**
     * Constructs a new ByteArrayOutputStream with a default
     * initial size of 32 bytes.
     */
    public UnsyncByteArrayOutputStream() {
	this(DEFAULT_SIZE);
    }

    /**
     * Constructs a new ByteArrayOutputStream with the specified initial
     * size.
     *
     * @param  aSize the initial size in number bytes.
     */
    public UnsyncByteArrayOutputStream(int aSize) {
        buf = new byte[aSize];
    }

     /**
     * Resets the output stream. Sets the number of bytes written to zero.
     */
    public final void reset() {
	// The array is kept, so old bytes stay in toRawBytes() until overwritten.
	count = 0;
    }

    /**
     * If the size of the underlying array, "buf", is not large enough
     * to hold "newCount" bytes, then create and copy a new, larger underlying
     * array.  For better performance on larger buffers, we grow the size
     * of the underlying array by doubling it.
     *
     * @param newCount Indicates the size needed in the underlying array
     * when it is eventually resized.
     */
    protected final void resizeBuffer(int newCount) {
	// Growth at least doubles capacity, so repeated single-byte writes stay amortized; for 32
	// bytes and a need of 40 the new size is 64. A zero initial size grows to exactly newCount.
	byte[] newbuf = new byte[Math.max(buf.length << 1, newCount)];
	System.arraycopy(buf, 0, newbuf, 0, count);
	buf = newbuf;
    }

    /**
     * Answers the number of bytes written to this stream so far.
     *
     * @return the number of bytes in this ByteArrayOutputStream.
     */
    public final int size() {
	return count;
    }
    
    /**
     * Answers a new array which has been initialized with the bytes
     * written to this ByteArrayOutputStream.
     *
     * @return a byte[] containing the the bytes written to this
     * ByteArrayOutputStream.
     */
    public final byte[] toByteArray() {
	byte[] newArray = new byte[count];
	System.arraycopy(buf, 0, newArray, 0, count);
	return newArray;
    }

    /**
     * Answers the raw bytes contained in this ByteArrayOutputStream by returning
     * the internal storage array.
     *
     * @return a byte[] containing the the bytes written to this
     * ByteArrayOutputStream.
     */
    public byte[] toRawBytes() {
        // Returns the internal array itself; its length is the capacity, so only the first size()
        // bytes are data, and it may be replaced by the next growing write.
        return buf;
    }

    /**
     * Answers the contents of this ByteArrayOutputStream as a String decoded
     * with the default decoder. See the String(byte[], int, int) constructor.
     *
     * @return the contents of this ByteArrayOutputStream as a String.
     */
    public String toString() {
        // Decodes with the platform default charset, so results can differ between machines.
        return new String(buf, 0, count);
    }

    /**
     * Answers the contents of this ByteArrayOutputStream as a String. Decoded
     * with the specified encoding. See the String(byte[], int, int, String)
     * constructor.
     *
     * @param  enc the encoding.
     * @return the contents of this ByteArrayOutputStream as a String.
     *
     * @exception java.io.UnsupportedEncodingException If the encoding is not
     *  found
     */
    public String toString(String enc) throws java.io.UnsupportedEncodingException {
        return new String(buf, 0, count, enc);
    }

    /**                           
     * Write the specified byte to the output sttream.
     *
     * @param oneByte the data
     */
    public final void write(int oneByte) {
	int newCount = count + 1;
	if (newCount > buf.length) {
	    resizeBuffer(newCount);
	}
	buf[count] = (byte) oneByte;
	count = newCount;
    }

    /**
     * Writes bytes to the output sttream.
     *
     * @param buffer the data
     * @param offset the start position
     * @param len the number of bytes to write.
     */
    public final void write(byte[] buffer, int offset, int len) {
	// The bytes are appended after the current count; growth keeps existing content because
	// resizeBuffer copies only the first count bytes.
	int newCount = count + len;
	if (newCount > buf.length) {
	    resizeBuffer(newCount);
	}
	System.arraycopy(buffer, offset, buf, count, len);
	count = newCount;
    }

    /**                                    
     * Write the contents of this ByteArrayOutputStream to the specified
     * OutputStream, out.
     *
     * @param out the OutputStream to write the contents of this ByteArrayOutputStream to.
     */
    public final void writeTo(java.io.OutputStream out) throws java.io.IOException {
	out.write(buf, 0, count);
    }
}
