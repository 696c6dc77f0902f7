package com.zalmerix.ecc.provider;

import com.zalmerix.ecc.FF;

import java.math.BigInteger;

/**
 * Common base for finite field elements stored as arrays of 32-bit words.
 *
 */
public abstract class FFIntElement extends FF {

    protected int degree = 3;
    protected int[] words = null;
    protected int[] polyWords = null;

    protected FFIntElement() {

    }

    /**
     * Words are stored least significant first: words[0] holds the low 32 bits.
     */
    protected FFIntElement(int len, byte[] val) {
        degree = len;
        words = toWords(val);

    }

    protected FFIntElement(int len, int[] val) {
        degree = len;
        // Enough words for degree bits. For example, degree 163 needs (163+31)/32 = 6 words; a
        // longer val throws IllegalArgumentException.
        int noWords = (degree+31) / 32;
        words = new int[noWords];
        if (val.length > noWords) {
            throw new IllegalArgumentException();
        }
        System.arraycopy(val,0,words,0,val.length);
    }

/**
 * Implements some sort of cloning behaviour by returning a copy of internal
 * reductor polynomial array of ints.
 */
    protected int[] copyPolyWords() {
        int[] val = new int[polyWords.length];
        System.arraycopy(polyWords,0,val,0,val.length);
        return val;
    }


    /**
     * Defines a byte array conversion method. Each of the integers in the internal array of int are translated
     * into 4 bytes in big-endian order.
     */
    public byte[] toBytes() {
        byte[] val = new byte[words.length * 4];
        int pos = val.length - 1;
        for (int i = 0; i < words.length; i++) {
            int word = words[i];
            val[pos--] = (byte) word;
            val[pos--] = (byte) (word >>> 8);
            val[pos--] = (byte) (word >>> 16);
            val[pos--] = (byte) (word >>> 24);
        }
        val = FF.fitToBitLength(val,degree);
        return val;
    }

    /**
     * Implements some sort of cloning behaviour by returning a copy of internal
     * word array of ints.
     */
    protected int[] copyWords() {
        int[] val = new int[words.length];
        System.arraycopy(words,0,val,0,val.length);
        return val;
    }

    /**
     * Defines conversion of an array of bytes to an array of ints.
     * Is a translation of the process used for conversion to a byte array defined above.
     * @param temp
     */

    protected int[] toWords(byte[] temp) {
        // Leading zero bytes are ignored when sizing, so zero-padded input does not add words.
        int noLeadingZeroes = 0;

        while ((noLeadingZeroes < temp.length) && (temp[noLeadingZeroes] == 0)) {
            noLeadingZeroes++;
        }

        int words1 = (temp.length - noLeadingZeroes + 3) / 4;
        int words2 = (degree + 31) / 32;
        // At least the words needed for degree, and more if the input is longer. For example, 25
        // significant bytes with degree 163 gives max(7, 6) = 7 words.
        int noWords = words1 > words2 ? words1 : words2;
        int[] val = new int[noWords];
        
        int offset = temp.length;
        int outOffset = 0;

        // Full 4-byte groups are read from the end (least significant) backwards into increasing
        // word positions.
        while (offset >= 4 && outOffset < val.length) {
            val[outOffset++] =
                    ((0xff & temp[offset - 1]) ) ^
                            ((0xff & temp[offset - 2]) << 8) ^
                            ((0xff & temp[offset - 3]) << 16) ^
                            ((0xff & temp[offset - 4]) << 24);
            offset -= 4;
        }

        // Any 1 to 3 bytes left at the front form the final, most significant word.
        if (outOffset < val.length) {
            switch (offset) {
                case 3:
                    val[outOffset++] = (0xff & temp[2]) ^ ((0xff & temp[1]) << 8) ^ ((0xff & temp[0]) << 16);
                    break;
                case 2:
                    val[outOffset++] = (0xff & temp[1]) ^ ((0xff & temp[0]) << 8);
                    break;
                case 1:
                    val[outOffset++] = (0xff & temp[0]);
                    break;
                case 0:
            }
        }

        return val;

    }

    public String toString() {
        StringBuffer res = new StringBuffer();
        res.append("[ value: ");
        res.append((new BigInteger(1,toBytes())).toString(16));
        res.append(" ]");
        return res.toString();
    }



}
