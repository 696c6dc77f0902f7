/*
 * Converts primitive values to and from big-endian byte sequences, reads and writes those
 * encodings on streams, and formats bytes as hex. input24bit, inputShort, inputWord and
 * inputBignum fill a fixed-size buffer through inputByteArray, which throws EOFException on a
 * short stream, and then assemble the bytes with bytesToShort or bytesToWord. The output methods
 * write the same most-significant-first order, so a value written by outputWord reads back through
 * inputWord. No method keeps state between calls.
 */
package weblogic.security;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import weblogic.math.Bignum;

/**
 * Utils encapsulates elementary stream and data manipulation.
 */

public final class Utils
{
    // utils *****************************************************************

    public static short bytesToShort(byte b0, byte b1) {
        // Masking with 0xff stops sign extension: for b0=0x12 and b1=(byte)0xFF the result is
        // 0x12FF, while an unmasked b1 would be -1 and set every bit.
        return (short)((0xff & (b0)) << 8 | 0xff & (b1));
    }

    public static void bytesToShorts(byte[] inBuf, short[] outBuf) {
        // Two input bytes are consumed per output short, and the output length drives the count,
        // so inBuf needs at least 2*outBuf.length bytes or an ArrayIndexOutOfBoundsException is
        // thrown.
        for (int j=0, i=0; i<outBuf.length; i++){
            outBuf[i] = (short)((0xff & (inBuf[j++])) << 8  |
                                (0xff & (inBuf[j++])));
        }
    }

    /**
     * b0 is the most significant byte, so (0x01,0x02,0x03,0x04) yields 0x01020304.
     */
    public static int bytesToWord(byte b0, byte b1, byte b2, byte b3) {
        return 0xff & b3
            | ( 0xff & b2 ) << 8
            | ( 0xff & b1 ) << 16
            | ( 0xff & b0 ) << 24;
    }

    /**
     * Fills length words starting at outOffset and consumes 4*length bytes starting at inOffset;
     * both arrays must be large enough.
     */
    public static void bytesToWords(byte[] inBuf,  int inOffset,
                                    int[] outBuf,  int outOffset, int length) {
        int inPos = inOffset;
        for (int outPos=outOffset; outPos<outOffset+length; outPos++) {
            // combine four big-endian bytes into one word
            outBuf[outPos] = (0xff & (inBuf[inPos++]))  << 24
                | (0xff & (inBuf[inPos++]))  << 16
                | (0xff & (inBuf[inPos++]))  << 8
                | (0xff & (inBuf[inPos++]));
        }
    }

    /**
     * The count comes from outBuf, so inBuf needs 4*outBuf.length bytes.
     */
    public static void bytesToWords(byte[] inBuf, int[] outBuf) {
        bytesToWords(inBuf, 0, outBuf, 0, outBuf.length);
    }

    /**
     * Each char becomes its high byte then its low byte, so outBuf needs 2*inBuf.length bytes.
     */
    public static void charsToBytes(char[] inBuf, byte[] outBuf) {
        for (int j=0, i=0; i<inBuf.length; i++){
            outBuf[j++] = (byte)(inBuf[i] >> 8);
            outBuf[j++] = (byte)(inBuf[i]);
        }
    }

    /**
     * Each pair of hex digits becomes one byte, e.g. "0aff" gives {0x0a, (byte)0xff}; a trailing
     * odd digit is dropped by the halved length, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] fromHexString(String s) {
        byte[] ba = new byte[s.length()/2];
        for (int i=0; i<s.length()/2; i++) {
            ba[i] = (byte)Integer.parseInt(s.substring(2*i,2*i+2),16);
        }
        return ba;
    }

    public static int input24bit(InputStream is) throws IOException {
        int value;
        byte[] tmp = new byte[3];

        inputByteArray(tmp,is);
        // A zero high byte makes the three bytes an unsigned value from 0 to 0xFFFFFF.
        value = bytesToWord((byte)0,tmp[0],tmp[1],tmp[2]);
        return value;
    }

    public static Bignum inputBignum(int len, InputStream is)
                                        throws IOException {

        byte[] val = new byte[ len ];

        inputByteArray( val, is );
        return new Bignum( val );
    }

    public static byte inputByte(InputStream is) throws IOException {
        int val = is.read();
        // read returns -1 at end of stream; that case is turned into EOFException so it is never
        // confused with the byte 0xFF.
        if (val == -1) throw new EOFException();
        return (byte)val;
    }

    public static byte[] inputByteArray(byte[] val, InputStream is)
                                        throws IOException
    {
        int numRead;
        int offset = 0;
        // read may return fewer bytes than asked, so the loop keeps filling the remaining space
        // until the array is full or the stream ends.
        while (offset < val.length &&
               (numRead = is.read( val, offset, val.length-offset ))
               != -1) {
            offset += numRead;
        }
        // A stream that ends early leaves offset below the length; a zero-length array returns at
        // once without reading.
        if (offset<val.length) throw new EOFException();
        return val;
    }

    /**
     * Returns the same Streamable after it has filled itself from the file; the finally block
     * closes the stream even when input throws.
     */
    public static Streamable inputFile(Streamable s, File key)
        throws IOException, FileNotFoundException
    {
        // The FileInputStream is closed once input returns.
        FileInputStream fis = new FileInputStream(key);
        try {
            s.input(fis);
        } finally {
            fis.close();
        }
        return s;
    }

    public static short inputShort(InputStream is) throws IOException {
        byte[] tmp = new byte[2];

        inputByteArray(tmp,is);
        return bytesToShort(tmp[0], tmp[1]);
    }

    public static int inputWord(InputStream is) throws IOException {
        byte[] tmp = new byte[4];

        inputByteArray(tmp,is);
        return bytesToWord(tmp[0],tmp[1],tmp[2],tmp[3]);
    }

    /**
     * Counts the encoded bytes minus one leading zero byte when there is more than one byte, e.g.
     * {0x00,0x80} counts as 1 and {0x00} stays 1.
     */
    public static int length(Bignum val) {
        int len;
        byte[] tmpBuf = val.toBytes();
        len = tmpBuf.length;
        if ((tmpBuf[0]==0) && len>1) len--;
        return len;
    }

    /**
     * tmp[0] holds bits 63..56, so 0x0102030405060708L becomes bytes 01 through 08 in order.
     */
    public static byte[] longToBytes(long ln) {
        byte[] tmp = new byte[8];
        tmp[0] = (byte)(ln >> 56);
        tmp[1] = (byte)(ln >> 48);
        tmp[2] = (byte)(ln >> 40);
        tmp[3] = (byte)(ln >> 32);
        tmp[4] = (byte)(ln >> 24);
        tmp[5] = (byte)(ln >> 16);
        tmp[6] = (byte)(ln >> 8);
        tmp[7] = (byte)(ln);
        return tmp;
    }

    /**
     * outBuf needs 8*inBuf.length bytes.
     */
    public static void longsToBytes(long[] inBuf, byte[] outBuf) {
        for (int j=0, i=0; i<inBuf.length; i++){
            outBuf[j++] =  (byte)(inBuf[i] >> 56);
            outBuf[j++] =  (byte)(inBuf[i] >> 48);
            outBuf[j++] =  (byte)(inBuf[i] >> 40);
            outBuf[j++] =  (byte)(inBuf[i] >> 32);
            outBuf[j++] =  (byte)(inBuf[i] >> 24);
            outBuf[j++] =  (byte)(inBuf[i] >> 16);
            outBuf[j++] =  (byte)(inBuf[i] >> 8);
            outBuf[j++] =  (byte)(inBuf[i]);
        }
    }

    /**
     * The output overloads choose the writer by static argument type, so an int writes four bytes,
     * a long eight and a short two.
     */
    public static void output( int val, OutputStream os )
                                        throws IOException {
        outputWord( val, os );
    }

    public static void output( long val, OutputStream os )
                                        throws IOException {
        outputLong( val, os );
    }

    public static void output( Bignum val, OutputStream os )
                                        throws IOException {
        outputBignum( val, os );
    }

    public static void output( short val, OutputStream os )
                                        throws IOException {
        outputShort( val, os );
    }

    /**
     * Only the low 24 bits are written, high byte first, matching input24bit; bits 24..31 of v are
     * discarded.
     */
    public static void output24bit(int v, OutputStream os ) throws IOException {
        os.write(((byte) (v >> 16)));
        os.write(((byte) (v >> 8)));
        os.write(((byte) v));
    }

    public static void outputBignum( Bignum val, OutputStream os )
                                        throws IOException {
        // The bytes are written without a length prefix, so a reader must already know the length,
        // as inputBignum requires.
        os.write( val.toBytes() );
    }

    public static void outputLong( long ln, OutputStream os )
                                        throws IOException {
        os.write((byte)(ln >> 56));
        os.write((byte)(ln >> 48));
        os.write((byte)(ln >> 40));
        os.write((byte)(ln >> 32));
        os.write((byte)(ln >> 24));
        os.write((byte)(ln >> 16));
        os.write((byte)(ln >> 8));
        os.write((byte)ln);
    }

    public static void outputShort( short val, OutputStream os )
                                        throws IOException {
        os.write((byte)(val >> 8));
        os.write((byte)val);
    }

    /**
     * The deprecated String.getBytes(int,int,byte[],int) keeps only the low eight bits of each
     * char, giving one byte per character.
     */
    public static void outputString(String str, OutputStream os )
                                        throws IOException {

        byte[] data = new byte [str.length()];
        str.getBytes(0,str.length(),data,0 );
        os.write( data );
    }

    public static void outputWord( int val, OutputStream os )
                                        throws IOException {

        os.write((byte)(val >> 24));
        os.write((byte)(val >> 16));
        os.write((byte)(val >> 8));
        os.write((byte)val);
    }

    /**
     * Bits shifted out on the left re-enter on the right, e.g. rotl(0x80000001, 1) is 0x00000003;
     * since Java masks shift counts to five bits, shift 0 returns ui32 unchanged.
     */
    public static int rotl(int ui32, int shift) {
        return (ui32 << shift) | (ui32 >>> (32-shift));
    }

    public static int rotr(int ui32, int shift) {
        return (ui32 >>> shift) | (ui32 << (32-shift));
    }

    /**
     * A null array is ignored here, whereas the int[] overload below throws NullPointerException.
     */
    public static void setArray(byte[] arr, byte val) {
        if (arr == null)
            return;
        for (int i = 0; i < arr.length; i++)
            arr[i] = val;
    }

    public static void setArray(int[] arr, int val) {
        for (int i = 0; i < arr.length; i++)
            arr[i] = val;
    }

    public static byte[] shortToBytes(short s) {
        byte[] tmp = new byte[2];
        tmp[0] = (byte)(s >> 8);
        tmp[1] = (byte)s;
        return tmp;
    }

    public static void shortsToBytes(short[] inBuf, byte[] outBuf) {
        for (int j=0, i=0; i<inBuf.length; i++){
            outBuf[j++] =  (byte)(inBuf[i] >> 8);
            outBuf[j++] =  (byte)(inBuf[i]);
        }
    }

    /**
     * Any IOException from output yields an empty array, which cannot be told apart from a
     * Streamable that writes nothing.
     */
    public static byte[] toBytes(Streamable s) {
        ByteArrayOutputStream outs = new ByteArrayOutputStream();
        try { s.output(outs);
        } catch (IOException ioe) { return new byte[0]; }
        return outs.toByteArray();
    }

    public static String toHexString(byte[] buf) {
        // null gives the empty string instead of throwing.
        if (buf == null) return "";
        return Utils.toHexString(buf, 0, buf.length);
    }

    /**
     * Writes two lowercase digits per byte, high nibble first, e.g. (byte)0xA5 gives "a5";
     * offset+len must not exceed buf.length.
     */
    public static String toHexString(byte[] buf, int offset, int len) {
        String digits = "0123456789abcdef";
        StringBuffer sb = new StringBuffer();
        for (int i=offset; i<offset+len; i++) {
            sb.append(digits.charAt((buf[i] & 0xff) >> 4)); // leading nibble
            sb.append(digits.charAt(buf[i] & 0x0F));        // trailing nibble
        }
        return sb.toString();
    }

    public static byte[] wordToBytes(int w) {
        byte[] tmp = new byte[4];
        tmp[0] = (byte)(w >> 24);
        tmp[1] = (byte)(w >> 16);
        tmp[2] = (byte)(w >> 8);
        tmp[3] = (byte)(w);
        return tmp;
    }

    /**
     * Reads length words from inOffset and writes 4*length bytes from outOffset, high byte first.
     */
    public static void wordsToBytes(int[] inBuf, int inOffset,
                                    byte[] outBuf, int outOffset, int length) {
        int outPos = outOffset;
        for (int inPos=inOffset; inPos<inOffset+length; inPos++){
            outBuf[outPos++] =  (byte)(inBuf[inPos] >> 24);
            outBuf[outPos++] =  (byte)(inBuf[inPos] >> 16);
            outBuf[outPos++] =  (byte)(inBuf[inPos] >> 8);
            outBuf[outPos++] =  (byte)(inBuf[inPos]);
        }
    }

    /**
     * The count comes from inBuf, so outBuf needs 4*inBuf.length bytes.
     */
    public static void wordsToBytes(int[] inBuf, byte[] outBuf) {
        wordsToBytes(inBuf, 0, outBuf, 0, inBuf.length);
    }
}
