package weblogic.security;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** A DigestOutputStream.
 * 
 * 
 */
public final class DigestOutputStream extends FilterOutputStream {
    protected MessageDigest messageDigest;

    /** Create a new DigestOutputStream.
     */
    public DigestOutputStream(OutputStream o, MessageDigest d) {
        super(o);
        messageDigest = d;
    }

    /** Returns the final digest value of this stream.
     */
    public byte[] digest() {
        return messageDigest.digest();
    }

    /** Get the current message digest.
     *
     * @return The digest of this stream.
     */
    public MessageDigest getMessageDigest() {
        return messageDigest;
    }

    public void setMessageDigest(MessageDigest d) {
        messageDigest = d;
    }

    /** Write a byte onto the stream
     *
     * @param b   The byte to output.
     */
    public synchronized void write(int b) throws IOException {
        messageDigest.update((byte) b);
        out.write(b);
    }

    /** Write bytes onto the stream.
     *
     * @param buf The bytes to write
     * @param off The index within buf to start the writing
     * @param len The number of buf bytes to write.
     */
    public void write(byte[] buf,
            int off,
            int len) throws IOException {
        len += off;

        for (int i = off; i < len; i++) {
            write(buf[i]);
        }
    }
}
