/*
 * Reads through a wrapped stream and feeds each byte it returns into a MessageDigest, so digest()
 * gives the hash of everything read so far. The bulk read goes through the single-byte read.
 */
package weblogic.security;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DigestInputStream extends FilterInputStream {
    protected MessageDigest messageDigest;

    public DigestInputStream(InputStream i, MessageDigest d) {
        super(i);
        messageDigest = d;
    }

    public byte[] digest() {
        return messageDigest.digest();
    }

    public MessageDigest getMessageDigest() {
        return messageDigest;
    }

    public synchronized int read() throws IOException {
        int b = in.read();

        if (b != -1) {
            messageDigest.update((byte) b);
        }

        return b;
    }

    public int read(byte[] buf,
            int off,
            int len) throws IOException {
        int i = 0;

        while (i < len) {
            int b = read();

            if (b == -1) {
                break;
            }

            buf[off + i] = (byte) b;
            i++;
        }

        // Bytes are pulled one at a time until len have been copied or the stream ends. If none
        // were read, including when len is 0, the result is -1.
        return (i != 0) ? i : -1;
    }

    public void setMessageDigest(MessageDigest d) {
        messageDigest = d;
    }
}
