/*
 * Computes MD5 digests incrementally and can place a finished digest behind a fixed byte prefix.
 * digestInit loads the four 32-bit chaining words and zeroes the bit counter. digestUpdate gathers
 * input into the 64-byte contextBuffer and hands each full block to MD5Transform, which mixes it
 * into the chaining words; the block comes from the buffer or straight from the caller's array.
 * digestFinal pads through digestUpdate, so the same buffering path finishes the last one or two
 * blocks, then writes the chaining words out as the 16-byte result. The calls must run in that
 * order, and a finished object needs digestInit again before reuse because digestFinal resets
 * nothing.
 */
package com.rsa.jsafe;

import java.io.Serializable;

public class JA_MD5 extends JSAFE_Object
    implements JA_AlgaeDigest, Cloneable, Serializable
{
    private int state1;
    private int state2;
    private int state3;
    private int state4;
    /**
     * Scratch space for the 16 little-endian words of the block being compressed, overwritten for
     * each block.
     */
    private int[] xArray = new int[16];
    /**
     * Total input length in bits, not bytes; (count >> 3) & 0x3f is the number of bytes waiting in
     * contextBuffer.
     */
    private long count;
    /**
     * Holds a partial block between digestUpdate calls; bytes past the buffered count are stale
     * and never read as input.
     */
    private byte[] contextBuffer = new byte[64];

    /**
     * Written by derEncode ahead of the 16 digest bytes; its length plus 16 is the encoded size.
     */
    private static final byte[] ENCODE_PREFIX = { 0x30, 0x20, 0x30, 0x0C, 0x06,
                                                  0x08, 0x2A, (byte)0x86,
                                                  0x48, (byte)0x86,
                                                  (byte)0xF7, 0x0D, 0x02, 0x05,
                                                  0x05, 0x00, 0x04, 0x10 };

    private int objectState;
    private final static int NOT_INITIALIZED = 1;
    private final static int MD5_INITIALIZED = 2;
    private final static int MD5_FINALIZED   = 3;

    private final static int MD5_OUTPUT_SIZE = 16;
    private final static int MD5_BLOCK_SIZE  = 64;
    /**
     * Number of bit-length bytes that digestFinal appends after the padding.
     */
    private final static int MD5_PAD_SIZE    = 8;

    /**
     * Rotation amounts for MD5Transform: S1x serve round 1 through S4x for round 4, and each round
     * cycles through its four in order.
     */
    private final static int S11 = 7;
    private final static int S12 = 12;
    private final static int S13 = 17;
    private final static int S14 = 22;
    private final static int S21 = 5;
    private final static int S22 = 9;
    private final static int S23 = 14;
    private final static int S24 = 20;
    private final static int S31 = 4;
    private final static int S32 = 11;
    private final static int S33 = 16;
    private final static int S34 = 23;
    private final static int S41 = 6;
    private final static int S42 = 10;
    private final static int S43 = 15;
    private final static int S44 = 21;

    public JA_MD5()
    {
        super();
    }

    public JA_MD5(int[] parameters)
        throws JSAFE_InvalidParameterException
    {
        super();
        // MD5 takes no parameters, so this call only rejects a non-empty array and stores nothing.
        setInstantiationParameters(parameters);
    }

    public void setInstantiationParameters(int[] parameters)
        throws JSAFE_InvalidParameterException
    {
        // Null and a zero-length array both pass; an array with any element is rejected.
        if (parameters != null && parameters.length != 0)
            throw new JSAFE_InvalidParameterException
                ("Wrong Number of parameters: expected none.");
    }

    public int[] getInstantiationParameters()
    {
        int[] result = new int[0];
        return result;
    }

    public String getAlgorithm()
    {
        return "MD5";
    }

    /**
     * MD5 has no algorithm parameters, so the BER input is ignored.
     */
    public void setAlgorithmBER(byte[] algorithmParameters, int offset)
    {
        return;
    }

    public byte[] getDERAlgorithmID()
    {
        byte[] alg_id = null;

        try
        {
            alg_id = JA_AlgID.derEncodeAlgID("MD5", 45, 47, null, 0, 0);
        }
        catch (JSAFE_Exception e)
        {
            // The encoder's exception is swallowed here, so callers get null on failure and must
            // check for it.
            alg_id = null;
        }

        return alg_id;
    }

    public int getBlockSize()
    {
        return MD5_BLOCK_SIZE;
    }

    public int getPadSize()
    {
        return MD5_PAD_SIZE;
    }

    public int getDigestSize()
    {
        return MD5_OUTPUT_SIZE;
    }

    public int getEncodedDigestSize()
    {
        return ENCODE_PREFIX.length + MD5_OUTPUT_SIZE;
    }

    public Object clone()
        throws CloneNotSupportedException
    {
        // Builds a fresh object and copies the fields by hand; the arrays are cloned so the copy
        // and the original can keep digesting independently, for example to finish two digests
        // that share a common prefix.
        JA_MD5 myCopy = new JA_MD5();

        myCopy.state1 = state1;
        myCopy.state2 = state2;
        myCopy.state3 = state3;
        myCopy.state4 = state4;

        if (xArray != null)
            myCopy.xArray = xArray.clone();

        myCopy.count = count;

        if (contextBuffer != null)
            myCopy.contextBuffer = contextBuffer.clone();

        myCopy.objectState = objectState;

        return myCopy;
    }

    public void digestInit()
    {
        // Reset number of bits
        count = 0;

        // The MD5 initial chaining values; two are written as negative literals, which Java stores
        // as the same 32-bit two's-complement patterns.
        state1 =  0x67452301;
        state2 = -0x10325477;
        state3 = -0x67452302;
        state4 =  0x10325476;
    }

    /**
     * Buffers and compresses len bytes of byteArray from offset. Example: with 10 bytes buffered
     * (count 80) and len 100, spaceLeft is 54; those 54 bytes complete the buffer, which is
     * compressed, and the remaining 46 are fewer than 64, so the loop is skipped and they are
     * buffered at index 0.
     */
    public void digestUpdate(byte[] byteArray, int offset,
                             int len)
        throws JSAFE_InvalidUseException
    {
        // Zero or negative lengths change nothing, not even count.
        if (len <= 0)
            return;

        // Number of bytes not yet coded in the buffer
        int bufIndex = (int)count >> 3 & 0x3f;

        // bufIndex needs only bits 3 to 8 of count, so narrowing count to int first leaves it
        // unchanged; spaceLeft ranges from 1 to 64.
        int spaceLeft = MD5_BLOCK_SIZE - bufIndex;

        // count is advanced before any copying, so it already includes this call's bytes when
        // digestFinal later reads it.
        count += (long)len << 3;

        int currentOffset = offset;

        // Nothing is compressed unless this call can fill the buffer; otherwise all len bytes go
        // to the buffer below.
        if ( len >= spaceLeft ) {
            currentOffset = offset;

            // Add remaining chars of buffer
            if ( bufIndex != 0 ) {
                // Pending bytes are topped up to a full 64 and compressed first, so block
                // boundaries stay at 64-byte multiples of the whole input.
                System.arraycopy( byteArray, currentOffset,
                        contextBuffer, bufIndex, spaceLeft );

                currentOffset += spaceLeft;
                bufIndex      += spaceLeft;

                MD5Transform( contextBuffer, 0 );
                bufIndex = 0;
                len -= spaceLeft;
            }

            // Process the remaining bytes 64 by 64
            while ( len >= MD5_BLOCK_SIZE ) {
                // Full blocks are compressed directly from the caller's array, which skips the
                // copy into contextBuffer.
                MD5Transform( byteArray, currentOffset );

                currentOffset += MD5_BLOCK_SIZE;
                len           -= MD5_BLOCK_SIZE;

            }

        }

        // Put the remaining bytes to the buffer for the next time
        System.arraycopy( byteArray, currentOffset, contextBuffer,
                    bufIndex, len );

        currentOffset += len;
        bufIndex      += len;

    }

    /**
     * Pads the message to 56 mod 64 bytes, appends count as 8 little-endian bytes, and writes the
     * 16-byte digest into dest from destOffset, so dest needs room for 16 bytes there. The
     * chaining words are left as they are.
     */
    public int digestFinal(byte[] dest, int destOffset)
        throws JSAFE_InvalidUseException
    {
        // Total number of bytes in last block
        int numArray = (int)( ( count >> 3) & 0x3f );

        // Insert padding and the length which we put in bits
        byte[] endBuf;

        // Example: 20 buffered bytes get 36 bytes of padding to reach 56, and the 8 length bytes
        // then complete one block. 60 buffered bytes are past 56, so 60 bytes of padding reach 120
        // and the length ends a second block at 128. Exactly 56 buffered bytes take the else
        // branch and get a full 64 bytes of padding.
        if (numArray < 56)
            endBuf = new byte[56 - numArray];
        else
            endBuf = new byte[120 - numArray];

        // The first padding byte is 0x80; Java zero-fills the rest of the new array.
        endBuf[0] = (byte) 128;
        byte[] countArray = new byte[8];

        // The length is captured before padding because the digestUpdate calls below add their own
        // bytes to count.
        countArray[0] = (byte) (count & 0xff);
        countArray[1] = (byte) ((count >> 8) & 0xff);
        countArray[2] = (byte) ((count >> 16) & 0xff);
        countArray[3] = (byte) ((count >> 24) & 0xff);
        countArray[4] = (byte) ((count >> 32) & 0xff);
        countArray[5] = (byte) ((count >> 40) & 0xff);
        countArray[6] = (byte) ((count >> 48) & 0xff);
        countArray[7] = (byte) ((count >> 56) & 0xff);

        // Add padding and length
        digestUpdate(endBuf, 0, endBuf.length);
        // After padding, 56 bytes are buffered, so these 8 fill the block exactly; it is
        // compressed, and the chaining words then hold the final result.
        digestUpdate(countArray, 0, 8);

        // Store the state little-endian in the 16 output bytes
        dest[destOffset++] = (byte) (state1 & 0xff);
        dest[destOffset++] = (byte) ((state1 >> 8) & 0xff);
        dest[destOffset++] = (byte) ((state1 >> 16) & 0xff);
        dest[destOffset++] = (byte) ((state1 >> 24) & 0xff);
        dest[destOffset++] = (byte) (state2 & 0xff);
        dest[destOffset++] = (byte) ((state2 >> 8) & 0xff);
        dest[destOffset++] = (byte) ((state2 >> 16) & 0xff);
        dest[destOffset++] = (byte) ((state2 >> 24) & 0xff);
        dest[destOffset++] = (byte) (state3 & 0xff);
        dest[destOffset++] = (byte) ((state3 >> 8) & 0xff);
        dest[destOffset++] = (byte) ((state3 >> 16) & 0xff);
        dest[destOffset++] = (byte) ((state3 >> 24) & 0xff);
        dest[destOffset++] = (byte) (state4 & 0xff);
        dest[destOffset++] = (byte) ((state4 >> 8) & 0xff);
        dest[destOffset++] = (byte) ((state4 >> 16) & 0xff);
        dest[destOffset++] = (byte) ((state4 >> 24) & 0xff);

        // Equals getDigestSize, the number of bytes just written.
        return 16;
    }

    /**
     * Writes the 18 prefix bytes and then the 16 digest bytes into out, 34 bytes in all, and
     * returns that count; out needs room from outOffset, and digest must hold 16 bytes from
     * digestOffset.
     */
    public int derEncode(byte[] digest, int digestOffset,
                         byte[] out, int outOffset)
    {
        int n = ENCODE_PREFIX.length + MD5_OUTPUT_SIZE, i;

        for (i = 0; i < ENCODE_PREFIX.length; i++, outOffset++)
            out[outOffset] = ENCODE_PREFIX[i];

        // i carries on from the prefix length, so this loop runs 16 times, once per digest byte.
        for (; i < n; i++, outOffset++ , digestOffset++)
            out[outOffset] = digest[digestOffset];

        return n;
    }

    // 32-bit left rotation
    private static int ROTATE_LEFT(int x, int n)
    {
        // The unsigned >>> brings the high bits round without sign extension; every call passes n
        // between 4 and 23, so neither shift amount is 0 or 32.
        return (x << n) | (x >>> (32 - n));
    }

    /*
      Compresses one 64-byte block into the state: four rounds of 16 steps,
      each round using its own primary function F, G, H or I.
    */

    private void MD5Transform(byte[] byteArray, int offset)
    {

      // Works on local copies and adds them into the state only at the end, so each block's result
      // is combined with the chaining words from before it.
      int a,b,c,d;
      a=state1;
      c=state3;
      b=state2;
      d=state4;

      // Load the block as 16 little-endian ints.
      for (int i = 0; i < 16 ; i++) {
        int blockData = 0;
        // Byte j lands in bits 8j to 8j+7, so bytes 01 02 03 04 become 0x04030201; masking with
        // 0xff stops sign extension, and because the bit ranges never overlap, += acts as OR.
        // offset is a local copy, so the caller's value is unchanged.
        for (int j = 0; j < 4; j++)
          blockData += ((byteArray[offset++] & 0xff) << (8 * j));
        xArray[i] = blockData;
      }

        /* Round 1 */

        // Stage 1

        a += ( ( b & c ) | ( ~b & d ) ) + xArray[ 0] + -680876936;
        // Each of the 64 steps adds a round function of the other three words, one message word
        // and a constant, rotates, then adds the next word round. Round 1 takes c's bit where b is
        // 1 and d's bit where b is 0, and uses message words 0 to 15 in order.
        a = ROTATE_LEFT (a, S11);
        a += b;

        d += ( ( a & b ) | ( ~a & c ) ) + xArray[ 1] + 0xE8C7B756;
        d = ROTATE_LEFT (d, S12);
        d += a;

        c += ( ( d & a ) | ( ~d & b ) ) + xArray[ 2] + 0x242070DB;
        c = ROTATE_LEFT (c, S13);
        c += d;

        b += ( ( c & d ) | ( ~c & a ) ) + xArray[ 3] + 0xC1BDCEEE;
        b = ROTATE_LEFT (b, S14);
        b += c;

        a += ( ( b & c ) | ( ~b & d ) ) + xArray[ 4] + 0xF57C0FAF;
        a = ROTATE_LEFT (a, S11);
        a += b;

        d += ( ( a & b ) | ( ~a & c ) ) + xArray[ 5] + 0x4787C62A;
        d = ROTATE_LEFT (d, S12);
        d += a;

        c += ( ( d & a ) | ( ~d & b ) ) + xArray[ 6] + 0xA8304613;
        c = ROTATE_LEFT (c, S13);
        c += d;

        b += ( ( c & d ) | ( ~c & a ) ) + xArray[ 7] + 0xFD469501;
        b = ROTATE_LEFT (b, S14);
        b += c;

        a += ( ( b & c ) | ( ~b & d ) ) + xArray[ 8] + 0x698098D8;
        a = ROTATE_LEFT (a, S11);
        a += b;

        d += ( ( a & b ) | ( ~a & c ) ) + xArray[ 9] + 0x8B44F7AF;
        d = ROTATE_LEFT (d, S12);
        d += a;

        c += ( ( d & a ) | ( ~d & b ) ) + xArray[10] + 0xFFFF5BB1;
        c = ROTATE_LEFT (c, S13);
        c += d;

        b += ( ( c & d ) | ( ~c & a ) ) + xArray[11] + 0x895CD7BE;
        b = ROTATE_LEFT (b, S14);
        b += c;

        a += ( ( b & c ) | ( ~b & d ) ) + xArray[12] + 0x6B901122;
        a = ROTATE_LEFT (a, S11);
        a += b;

        d += ( ( a & b ) | ( ~a & c ) ) + xArray[13] + 0xFD987193;
        d = ROTATE_LEFT (d, S12);
        d += a;

        c += ( ( d & a ) | ( ~d & b ) ) + xArray[14] + 0xA679438E;
        c = ROTATE_LEFT (c, S13);
        c += d;

        b += ( ( c & d ) | ( ~c & a ) ) + xArray[15] + 0x49B40821;
        b = ROTATE_LEFT (b, S14);
        b += c;

        // Round 2

        // Stage 2.
        a += (( ( b & d ) | ( c & ~d ) ) + xArray[1] + 0xF61E2562);
        // Round 2 lets d choose between b and c and takes message words at 1 plus 5 per step mod
        // 16, giving 1, 6, 11, 0, and so on.
        a = ROTATE_LEFT (a, S21 );
        a += b;
        d += (( ( a & c ) | ( b & ~c ) ) + xArray[6] + 0xC040B340);
        d = ROTATE_LEFT (d, S22 );
        d += a;
        c += (( ( d & b ) | ( a & ~b ) ) + xArray[11] + 0x265E5A51);
        c = ROTATE_LEFT (c, S23 );
        c += d;
        b += (( ( c & a ) | ( d & ~a ) ) + xArray[0] + 0xE9B6c7AA);
        b = ROTATE_LEFT (b, S24 );
        b += c;
        a += (( ( b & d ) | ( c & ~d ) ) + xArray[5] + 0xD62F105D);
        a = ROTATE_LEFT (a, S21 );
        a += b;
        d += (( ( a & c ) | ( b & ~c ) ) + xArray[10] + 0x2441453);
        d = ROTATE_LEFT (d, S22 );
        d += a;
        c += (( ( d & b ) | ( a & ~b ) )+ xArray[15] + 0xD8A1E681);
        c = ROTATE_LEFT (c, S23 );
        c += d;
        b += (((  c & a ) | ( d & ~a ) ) + xArray[4] + 0xE7D3FBC8);
        b = ROTATE_LEFT (b, S24 );
        b += c;
        a += ((( b & d ) | ( c & ~d ))  + xArray[9] + 0x21E1CDE6);
        a = ROTATE_LEFT (a, S21 );
        a += b;
        d += (( ( a & c ) | ( b & ~c ) ) + xArray[14] + 0xC33707D6);
        d = ROTATE_LEFT (d, S22 );
        d += a;
        c += (( ( d & b ) | ( a & ~b ) ) + xArray[3] + 0xF4D50D87);
        c = ROTATE_LEFT (c, S23 );
        c += d;
        b += (( ( c & a ) | ( d & ~a ) )+ xArray[8] + 0x455A14ED);
        b = ROTATE_LEFT (b, S24 );
        b += c;
        a += (( ( b & d ) | ( c & ~d ) ) + xArray[13] + 0xA9E3E905);
        a = ROTATE_LEFT (a, S21 );
        a += b;
        d += (( ( a & c ) | ( b & ~c ) ) + xArray[2] + 0xFCEFA3F8);
        d = ROTATE_LEFT (d, S22 );
        d += a;
        c += (( ( d & b ) | ( a & ~b ) ) + xArray[7] + 0x676F02D9);
        c = ROTATE_LEFT (c, S23 );
        c += d;
        b += (( ( c & a ) | ( d & ~a ) ) + xArray[12] + 0x8D2A4C8A);
        b = ROTATE_LEFT (b, S24 );
        b += c;

        /* Round 3 */

        // Stage 3.
        a += ( b ^ c ^ d ) + xArray[5] + 0xFFFA3942;
        // Round 3 uses the XOR of the three words, with message words at 5 plus 3 per step mod 16,
        // giving 5, 8, 11, 14, 1, and so on.
        a = ROTATE_LEFT (a, S31 );
        a += b;
        d += ( a ^ b  ^ c ) + xArray[8] + 0x8771F681;
        d =  ROTATE_LEFT (d, S32 );
        d += a;
        c += ( d ^ a ^ b ) + xArray[11] + 0x6D9D6122;
        c = ROTATE_LEFT (c, S33 );
        c += d;
        b += ( c ^ d ^ a ) + xArray[14] + 0xFDE5380C;
        b = ROTATE_LEFT (b, S34 );
        b += c;
        a += ( b ^ c ^ d ) + xArray[1] + 0xA4BEEA44;
        a = ROTATE_LEFT (a, S31 );
        a += b;
        d += ( a ^ b  ^ c ) + xArray[4] + 0x4BDECFA9;
        d =  ROTATE_LEFT (d, S32 );
        d += a;
        c += ( d ^ a ^ b ) + xArray[7] + 0xF6BB4B60;
        c = ROTATE_LEFT (c, S33 );
        c += d;
        b += ( c ^ d ^ a ) + xArray[10] + 0xBEBFBC70;
        b = ROTATE_LEFT (b, S34 );
        b += c;
        a += ( b ^ c ^ d ) + xArray[13] + 0x289B7EC6;
        a = ROTATE_LEFT (a, S31 );
        a += b;
        d += ( a ^ b  ^ c )+ xArray[0] + 0xEAA127FA;
        d =  ROTATE_LEFT (d, S32 );
        d += a;
        c += ( d ^ a ^ b ) + xArray[3] + 0xD4EF3085;
        c = ROTATE_LEFT (c, S33 );
        c += d;
        b += ( c ^ d ^ a ) + xArray[6] + 0x4881D05;
        b = ROTATE_LEFT (b, S34 );
        b += c;
        a += ( b ^ c ^ d ) + xArray[9] + 0xD9D4D039;
        a = ROTATE_LEFT (a, S31 );
        a += b;
        d += ( a ^ b  ^ c ) + xArray[12] + 0xE6DB99E5;
        d = ROTATE_LEFT (d, S32 );
        d += a;
        c += ( d ^ a ^ b ) + xArray[15] + 0x1FA27CF8;
        c = ROTATE_LEFT (c, S33 );
        c += d;
        b += ( c ^ d ^ a ) + xArray[2] + 0xC4AC5665;
        b = ROTATE_LEFT (b, S34 );
        b += c;

        /* Round 4 */

        // Stage 4.

        a += ( c ^ ( b | ~d ) ) + xArray[0] + 0xF4292244;
        // Round 4 uses c XOR (b OR NOT d), with message words at 7 per step mod 16, giving 0, 7,
        // 14, 5, and so on.
        a = ROTATE_LEFT (a, S41 );
        a += b;
        d += ( b ^ ( a | ~c ) ) + xArray[7] + 0x432AFF97;
        d = ROTATE_LEFT (d, S42 );
        d += a;
        c += ( a ^ ( d | ~b ) ) + xArray[14] + 0xAB9423A7;
        c = ROTATE_LEFT (c, S43 );
        c += d;
        b += ( d ^ ( c | ~a ) ) + xArray[5] + 0xFC93A039;
        b = ROTATE_LEFT (b, S44 );
        b += c;
        a += ( c ^ ( b | ~d ) ) + xArray[12] + 0x655B59C3;
        a = ROTATE_LEFT (a, S41 );
        a += b;
        d += ( b ^ ( a | ~c ) ) + xArray[3] + 0x8F0CCC92;
        d = ROTATE_LEFT (d, S42 );
        d += a;
        c += ( a ^ ( d | ~b ) ) + xArray[10] + 0xFFEFF47D;
        c = ROTATE_LEFT (c, S43 );
        c += d;
        b += ( d ^ ( c | ~a ) ) + xArray[1] + 0x85845DD1;
        b = ROTATE_LEFT (b, S44 );
        b += c;
        a += ( c ^ ( b | ~d ) ) + xArray[8] + 0x6FA87E4F;
        a = ROTATE_LEFT (a, S41 );
        a += b;
        d += ( b ^ ( a | ~c )) + xArray[15] + 0xFE2CE6E0   ;
        d = ROTATE_LEFT (d, S42 );
        d += a;
        c += ( a ^ ( d | ~b ) ) + xArray[6] + 0xA3014314;
        c = ROTATE_LEFT (c, S43 );
        c += d;
        b += ( d ^ ( c | ~a ) ) + xArray[13] + 0x4E0811A1;
        b = ROTATE_LEFT (b, S44 );
        b += c;
        a += ( c ^ ( b | ~d ) )+ xArray[4] + 0xF7537E82;
        a = ROTATE_LEFT ( a, S41 );
        a += b;
        d += ( b ^ ( a | ~c ) ) + xArray[11] + 0xBD3AF235;
        d = ROTATE_LEFT (d, S42 );
        d += a;
        c += ( a ^ ( d | ~b ) ) + xArray[2] + 0x2AD7D2BB;
        c = ROTATE_LEFT (c, S43 );
        c += d;
        b += ( d ^ ( c | ~a ) ) + xArray[9] + 0xEB86D391;
        b = ROTATE_LEFT (b, S44 );
        b += c;
        // Adding to the state wraps mod 2^32, which is how the compression accumulates across
        // blocks.
        state1 += a;
        state2 += b;
        state3 += c;
        state4 += d;
      }


    /**
     * Zeroes the buffer, chaining words and scratch words and marks the object uninitialized;
     * count is left as is, and digestInit resets it.
     */
    public void clearSensitiveData()
    {
        for (int i = 0; i < contextBuffer.length; i++)
            contextBuffer[i] = 0;

        state1 = 0;
        state2 = 0;
        state3 = 0;
        state4 = 0;

        for (int i = 0; i < xArray.length; i++)
            xArray[i] = 0;

        objectState = NOT_INITIALIZED;
    }

    protected void finalize()
    {
        // Wipes the same data when the garbage collector finalizes the object.
        clearSensitiveData();
    }

}
