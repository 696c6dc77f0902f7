/*
 * Writes each byte to the wrapped stream as two lowercase hexadecimal ASCII digits, high nibble
 * first, so the output is twice the input length.
 */
package weblogic.security;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Converts byte streams to hexadecimal streams.
 * 
 * 
 */
public final class HexOutputStream extends FilterOutputStream {

    /** Create a new HexOutputStream.
     */
    public HexOutputStream(OutputStream o) {
        super(o);
    }

    public synchronized void write(int b) throws IOException {
        String s = "0123456789abcdef";
        // Masking with 255 first makes negative bytes work: 0xA7 gives 10 and then 7, which writes
        // 'a' and then '7'.
        int i = (b & 255) >> 4;
        out.write((byte) s.charAt(i));
        i = b & 15;

        out.write((byte) s.charAt(i));
    }

    public void write(byte[] buf,
            int off,
            int len) throws IOException {
        len += off;

        for (int i = off; i < len; i++) {
            write(buf[i]);
        }
    }
}
