package weblogic.management.console.utils;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Passes on only the data fork of a MacBinary stream. The 128-byte header holds the fork length
 * big-endian in bytes 83 to 86.
 */
class MacBinaryDecoderOutputStream extends FilterOutputStream {

    int bytesFiltered = 0;
    int dataForkLength = 0;

    public MacBinaryDecoderOutputStream(OutputStream out) {
        super(out);
    }

    public void write(int b) throws IOException {

        // Only write if in the data fork
        if (bytesFiltered <= 86 && bytesFiltered >= 83) {     // Get the length of the data fork
            // Byte 83 lands in bits 24 to 31 and byte 86 in bits 0 to 7.
            dataForkLength |= ((b & 0xff) << (86-bytesFiltered)*8);
        } else if (bytesFiltered >= 128 + dataForkLength || bytesFiltered < 128) {
            ; // ignore this character
        } else {    // inside the data fork
            out.write(b);
        }
        bytesFiltered++;
    }

    public void write(byte[] buf) throws IOException {
        write(buf, 0, buf.length);
    }

    public void write(byte[] buf, int offset, int len) throws IOException {
        // Whole buffers past the fork are skipped and whole buffers inside it copied; a buffer
        // crossing a boundary goes byte by byte.
        if (bytesFiltered >= 128 + dataForkLength) {
            bytesFiltered += len;
        } else if (bytesFiltered >= 128 && bytesFiltered + len <= 128 + dataForkLength) {
            out.write(buf, offset, len);
            bytesFiltered += len;
        } else { // Filter the buffer one byte at a time
                for (int i = 0; i < len ; i++) {
                    write(buf[offset+i]);
                }
        }
    }
}
