/*
 * Computes MD5 digests incrementally. digestInit loads the starting chaining words and zeroes the
 * bit count. digestUpdate buffers input in contextBuffer and runs MD5Transform on each full
 * 64-byte block. digestFinal pads the input, appends the bit length and writes the four state
 * words out as 16 bytes. The state words, count, contextBuffer and xArray are shared by these
 * methods, so calls must go init, then any number of updates, then final. derEncode puts a fixed
 * byte table in front of a finished digest, and clearSensitiveData zeroes the working buffers and
 * chaining words.
 */
package COM.rsa.jsafe;

import java.io.Serializable;

final class JA_MD5 extends JSAFE_Object implements JA_AlgaeDigest, Cloneable, Serializable
{
    /**
     * Four 32-bit chaining words. MD5Transform folds each block into them, and digestFinal writes
     * them out, state1 first.
     */
    private int state1;
    private int state2;
    private int state3;
    private int state4;
    /**
     * Scratch space for the 16 little-endian words of the block being transformed; it is a field
     * so clearSensitiveData can zero it.
     */
    private int xArray[] = new int[16];
    /**
     * Total input length in bits, not bytes; bits 3 to 8 give the number of bytes waiting in
     * contextBuffer.
     */
    private long count;
    /**
     * Holds the trailing input bytes that do not yet fill a 64-byte block.
     */
    private byte[] contextBuffer = new byte[64];
    /**
     * Fixed bytes that derEncode writes ahead of the 16 digest bytes; its 18 bytes plus the digest
     * give the 34 reported by getEncodedDigestSize.
     */
    private static final byte[] ENCODE_PREFIX =
    {
        (byte)0x30, (byte)0x20, (byte)0x30, (byte)0x0c, (byte)0x06, (byte)0x08,
        (byte)0x2a, (byte)0x86, (byte)0x48, (byte)0x86, (byte)0xf7, (byte)0x0d,
        (byte)0x02, (byte)0x05, (byte)0x05, (byte)0x00, (byte)0x04, (byte)0x10
    };

    private int objectState;
    private static final int NOT_INITIALIZED = 1;
    private static final int MD5_INITIALIZED = 2;
    private static final int MD5_FINALIZED = 3;


    private static final int MD5_OUTPUT_SIZE = 16;
    private static final int MD5_BLOCK_SIZE = 64;

    /**
     * Left-rotation amounts for round one: step k of the round uses the (k mod 4)+1 entry. Rounds
     * two to four follow the same pattern with their own groups below.
     */
    private static final int S11 = 7;
    private static final int S12 = 12;
    private static final int S13 = 17;
    private static final int S14 = 22;

    private static final int S21 = 5;
    private static final int S22 = 9;
    private static final int S23 = 14;
    private static final int S24 = 20;

    private static final int S31 = 4;
    private static final int S32 = 11;
    private static final int S33 = 16;
    private static final int S34 = 23;

    private static final int S41 = 6;
    private static final int S42 = 10;
    private static final int S43 = 15;
    private static final int S44 = 21;

    JA_MD5()
    {
    }


    /**
     * Accepts only a null or empty parameter array; any element causes
     * JSAFE_InvalidParameterException.
     */
    JA_MD5(int[] instantiationParameters) throws JSAFE_InvalidParameterException
    {
        if((instantiationParameters != null) && (instantiationParameters.length != 0))
            throw new JSAFE_InvalidParameterException("Wrong Number of parameters: expected none.");
    }

    /**
     * Same check as the constructor: a non-empty array is rejected and nothing is stored.
     */
    public void setInstantiationParameters(int[] instantiationParameters) throws JSAFE_InvalidParameterException
    {
        if((instantiationParameters != null) && (instantiationParameters.length != 0))
            throw new JSAFE_InvalidParameterException("Wrong Number of parameters: expected none.");
    }

    public int[] getInstantiationParameters()
    {
        // Returns a fresh empty array on each call.
        return new int[0];
    }

    public String getAlgorithm()
    {
        return "MD5";
    }

    public void setAlgorithmBER(byte[] algorithmParameters, int byteArrayoffset)
    {
    }

    public byte[] getDERAlgorithmID()
    {
        byte[] derID = null;
        try
        {
            // Any JSAFE_Exception from the encoder is swallowed and null is returned, so callers
            // must check for null.
            derID = JA_AlgID.derEncodeAlgID(getAlgorithm(), 35, 37, null, 0, 0);
        }
        catch(JSAFE_Exception e)
        {
            derID = null;
        }
        return derID;
    }


    public int getBlockSize()
    {
        return MD5_BLOCK_SIZE;
    }

    public int getDigestSize()
    {
        return MD5_OUTPUT_SIZE;
    }

    public int getEncodedDigestSize()
    {
        return MD5_OUTPUT_SIZE + ENCODE_PREFIX.length;
    }

    public Object clone() throws CloneNotSupportedException
    {
        // Builds a new instance and copies every field, cloning the two arrays so the copy can go
        // on with a partial digest without touching this object's buffered bytes.
        JA_MD5 myClone = new JA_MD5();
        myClone.state1 = state1;
        myClone.state2 = state2;
        myClone.state3 = state3;
        myClone.state4 = state4;
        if(xArray != null)
            myClone.xArray = xArray.clone();
        myClone.count = count;
        if(contextBuffer != null)
            myClone.contextBuffer = contextBuffer.clone();

        myClone.objectState = objectState;

        return myClone;
    }

    /**
     * Must run before the first digestUpdate. Because the buffer index is derived from count,
     * resetting count makes any bytes left in contextBuffer from an earlier run be ignored.
     */
    public void digestInit()
    {
        count = 0;

        // Load magic initialization constants:
        state1 = 0x67452301;
        state2 = 0xefcdab89;
        state3 = 0x98badcfe;
        state4 = 0x10325476;
    }




    public void digestUpdate(byte data[], int offset, int len)
    {
        if(len <= 0)
            return;

        // count>>3 is the byte total and the mask keeps it modulo 64, giving the bytes already
        // buffered; partLen is the room left in the current block.
        int index = (int)(count >> 3) & 0x3F;
        int partLen = 64 - index;
        // count is advanced before any block is processed, so the total includes this whole call.
        // Example: with 10 bytes buffered and len 100, index is 10 and partLen 54. Those 54 bytes
        // complete the buffer and are transformed, then the remaining 46 are fewer than 64 and are
        // copied to contextBuffer at 0.
        count += ((long)len << 3);

        // A transform runs only when the input reaches the end of the current block; shorter input
        // falls through to the copy below.
        if(len >= partLen)
        {
            // Tops up the partial block first. When index is 0 the buffer is empty, and whole
            // blocks are transformed straight from data without copying.
            if(index != 0)
            {
                System.arraycopy(data, offset, contextBuffer, index, partLen);
                index += partLen;
                offset += partLen;
                MD5Transform(contextBuffer, 0);
                len -= partLen;
                index = 0;
            }

            // Full blocks are transformed in place from the caller's array.
            while(len >= 64)
            {
                MD5Transform(data, offset);
                len -= 64;
                offset += 64;
            }
        }

        // What is left (0 to 63 bytes) stays in contextBuffer until a later call or digestFinal
        // completes the block.
        System.arraycopy(data, offset, contextBuffer, index, len);
        index += len;
        offset += len;
    }

    public int digestFinal(byte[] output, int outoffset)
    {

        byte[] padStuff = null;
        // Padding brings the byte count to 56 modulo 64, leaving 8 bytes for the length. With
        // index 10, 46 pad bytes give 56. With index 60, 60 pad bytes give 120, so the length
        // lands in a second block. With index 56, a full 64 pad bytes are added.
        int index = (int)((count >> 3) & 0x3fL);

        if(index < 56)
            padStuff = new byte[56 - index];
        else
            padStuff = new byte[120 - index];

        byte[] end = new byte[8];

        // Padding is one 0x80 byte followed by zeros; a new byte array is already zero.
        padStuff[0] = (byte)0x80;

        // The bit length is captured low byte first before the padding is fed in, because
        // digestUpdate then increases count.
        end[0] = ((byte)(int)(count & 0x0ff));
        end[1] = ((byte)(int)((count >> 8) & 0x0ff));
        end[2] = ((byte)(int)((count >> 16) & 0x0ff));
        end[3] = ((byte)(int)((count >> 24) & 0x0ff));
        end[4] = ((byte)(int)((count >> 32) & 0x0ff));
        end[5] = ((byte)(int)((count >> 40) & 0x0ff));
        end[6] = ((byte)(int)((count >> 48) & 0x0ff));
        end[7] = ((byte)(int)((count >> 56) & 0x0ff));

        // After these two calls the buffered byte count is back to 0, so the last transform has
        // run and the state words hold the digest.
        digestUpdate(padStuff, 0, padStuff.length);
        digestUpdate(end, 0, 8);

        // Each state word is written low byte first, state1 through state4, filling 16 bytes from
        // outoffset; output must have that much room.
        output[outoffset] = (byte)(state1 & 0x000000FF);
        outoffset++;
        output[outoffset] = (byte)((state1 >> 8) & 0x000000FF);
        outoffset++;
        output[outoffset] = (byte)((state1 >> 16) & 0x000000FF);
        outoffset++;
        output[outoffset] = (byte)((state1 >> 24) & 0x000000FF);
        outoffset++;

        output[outoffset] = (byte)(state2 & 0x000000FF);
        outoffset++;
        output[outoffset] = (byte)((state2 >> 8) & 0x000000FF);
        outoffset++;
        output[outoffset] = (byte)((state2 >> 16) & 0x000000FF);
        outoffset++;
        output[outoffset] = (byte)((state2 >> 24) & 0x000000FF);
        outoffset++;

        output[outoffset] = (byte)(state3 & 0x000000FF);
        outoffset++;
        output[outoffset] = (byte)((state3 >> 8) & 0x000000FF);
        outoffset++;
        output[outoffset] = (byte)((state3 >> 16) & 0x000000FF);
        outoffset++;
        output[outoffset] = (byte)((state3 >> 24) & 0x000000FF);
        outoffset++;

        output[outoffset] = (byte)(state4 & 0x000000FF);
        outoffset++;
        output[outoffset] = (byte)((state4 >> 8) & 0x000000FF);
        outoffset++;
        output[outoffset] = (byte)((state4 >> 16) & 0x000000FF);
        outoffset++;
        output[outoffset] = (byte)((state4 >> 24) & 0x000000FF);
        outoffset++;

        return MD5_OUTPUT_SIZE;
    }

    /*
     * Given an array containing a digest, this method writes a PKCS#1
     * DER encoding of the digest into output and returns its length.
     */

    public int derEncode(byte[] digest, int digofs, byte[] output, int outofs)
    {
        // Copies the prefix, then keeps i running from the prefix length up to len, so the second
        // loop copies exactly 16 digest bytes after it.
        int len = ENCODE_PREFIX.length + MD5_OUTPUT_SIZE;
        int i;

        for(i = 0; i < ENCODE_PREFIX.length; i++, outofs++)
            output[outofs] = ENCODE_PREFIX[i];
        for(; i < len; i++, outofs++, digofs++)
            output[outofs] = digest[digofs];

        return len;
    }


    /**
     * Runs one MD5 compression on the 64 bytes at blockOfs. It works on local copies of the state,
     * applies four rounds of 16 steps, and adds the results back into the state words.
     */
    private void MD5Transform(byte[] block, int blockOfs)
    {
        int tmp;

        int s1 = state1;
        int s2 = state2;
        int s3 = state3;
        int s4 = state4;

        // Builds each 32-bit word from four bytes, the lowest address becoming the lowest byte;
        // the three pre-increments plus the blockOfs++ after them advance blockOfs by 4 per word.
        for(int i = 0; i < 16; i++)
        {
            xArray[i] = (block[blockOfs] & 0xff) | ((block[++blockOfs] & 0xff) << 8) | ((block[++blockOfs] & 0xff) << 16) | ((block[++blockOfs] & 0xff) << 24);
            blockOfs++;
        }

        // Each step adds a boolean function of the other three words, one message word and a round
        // constant, rotates left by the step's shift using << and >>>, then adds the next word.
        // Round one takes message words 0 to 15 in order and uses s4 ^ (s2 & (s3 ^ s4)), which
        // picks s3 bits where s2 is set and s4 bits elsewhere.
        tmp = s1 + (s4 ^ (s2 & (s3 ^ s4))) + xArray[0] - 680876936;
        s1 = (tmp << S11) | (tmp >>> (32 - S11));
        s1 += s2;

        tmp = s4 + (s3 ^ (s1 & (s2 ^ s3))) + xArray[1] - 389564586;
        s4 = (tmp << S12) | (tmp >>> (32 - S12));
        s4 += s1;

        tmp = s3 + (s2 ^ (s4 & (s1 ^ s2))) + xArray[2] + 606105819;
        s3 = (tmp << S13) | (tmp >>> (32 - S13));
        s3 += s4;

        tmp = s2 + (s1 ^ (s3 & (s4 ^ s1))) + xArray[3] - 1044525330;
        s2 = (tmp << S14) | (tmp >>> (32 - S14));
        s2 += s3;

        tmp = s1 + (s4 ^ (s2 & (s3 ^ s4))) + xArray[4] - 176418897;
        s1 = (tmp << S11) | (tmp >>> (32 - S11));
        s1 += s2;

        tmp = s4 + (s3 ^ (s1 & (s2 ^ s3))) + xArray[5] + 1200080426;
        s4 = (tmp << S12) | (tmp >>> (32 - S12));
        s4 += s1;

        tmp = s3 + (s2 ^ (s4 & (s1 ^ s2))) + xArray[6] - 1473231341;
        s3 = (tmp << S13) | (tmp >>> (32 - S13));
        s3 += s4;

        tmp = s2 + (s1 ^ (s3 & (s4 ^ s1))) + xArray[7] - 45705983;
        s2 = (tmp << S14) | (tmp >>> (32 - S14));
        s2 += s3;

        tmp = s1 + (s4 ^ (s2 & (s3 ^ s4))) + xArray[8] + 1770035416;
        s1 = (tmp << S11) | (tmp >>> (32 - S11));
        s1 += s2;

        tmp = s4 + (s3 ^ (s1 & (s2 ^ s3))) + xArray[9] - 1958414417;
        s4 = (tmp << S12) | (tmp >>> (32 - S12));
        s4 += s1;

        tmp = s3 + (s2 ^ (s4 & (s1 ^ s2))) + xArray[10] - 42063;
        s3 = (tmp << S13) | (tmp >>> (32 - S13));
        s3 += s4;

        tmp = s2 + (s1 ^ (s3 & (s4 ^ s1))) + xArray[11] - 1990404162;
        s2 = (tmp << S14) | (tmp >>> (32 - S14));
        s2 += s3;

        tmp = s1 + (s4 ^ (s2 & (s3 ^ s4))) + xArray[12] + 1804603682;
        s1 = (tmp << S11) | (tmp >>> (32 - S11));
        s1 += s2;

        tmp = s4 + (s3 ^ (s1 & (s2 ^ s3))) + xArray[13] - 40341101;
        s4 = (tmp << S12) | (tmp >>> (32 - S12));
        s4 += s1;

        tmp = s3 + (s2 ^ (s4 & (s1 ^ s2))) + xArray[14] - 1502002290;
        s3 = (tmp << S13) | (tmp >>> (32 - S13));
        s3 += s4;

        tmp = s2 + (s1 ^ (s3 & (s4 ^ s1))) + xArray[15] + 1236535329;
        s2 = (tmp << S14) | (tmp >>> (32 - S14));
        s2 += s3;

        // Round two swaps the roles in the selection, s3 ^ (s4 & (s2 ^ s3)), and takes message
        // words (1 + 5k) mod 16.
        tmp = s1 + (s3 ^ (s4 & (s2 ^ s3))) + xArray[1] - 165796510;
        s1 = (tmp << S21) | (tmp >>> (32 - S21));
        s1 += s2;

        tmp = s4 + (s2 ^ (s3 & (s1 ^ s2))) + xArray[6] - 1069501632;
        s4 = (tmp << S22) | (tmp >>> (32 - S22));
        s4 += s1;

        tmp = s3 + (s1 ^ (s2 & (s4 ^ s1))) + xArray[11] + 643717713;
        s3 = (tmp << S23) | (tmp >>> (32 - S23));
        s3 += s4;

        tmp = s2 + (s4 ^ (s1 & (s3 ^ s4))) + xArray[0] - 373897302;
        s2 = (tmp << S24) | (tmp >>> (32 - S24));
        s2 += s3;

        tmp = s1 + (s3 ^ (s4 & (s2 ^ s3))) + xArray[5] - 701558691;
        s1 = (tmp << S21) | (tmp >>> (32 - S21));
        s1 += s2;

        tmp = s4 + (s2 ^ (s3 & (s1 ^ s2))) + xArray[10] + 38016083;
        s4 = (tmp << S22) | (tmp >>> (32 - S22));
        s4 += s1;

        tmp = s3 + (s1 ^ (s2 & (s4 ^ s1))) + xArray[15] - 660478335;
        s3 = (tmp << S23) | (tmp >>> (32 - S23));
        s3 += s4;

        tmp = s2 + (s4 ^ (s1 & (s3 ^ s4))) + xArray[4] - 405537848;
        s2 = (tmp << S24) | (tmp >>> (32 - S24));
        s2 += s3;

        tmp = s1 + (s3 ^ (s4 & (s2 ^ s3))) + xArray[9] + 568446438;
        s1 = (tmp << S21) | (tmp >>> (32 - S21));
        s1 += s2;

        tmp = s4 + (s2 ^ (s3 & (s1 ^ s2))) + xArray[14] - 1019803690;
        s4 = (tmp << S22) | (tmp >>> (32 - S22));
        s4 += s1;

        tmp = s3 + (s1 ^ (s2 & (s4 ^ s1))) + xArray[3] - 187363961;
        s3 = (tmp << S23) | (tmp >>> (32 - S23));
        s3 += s4;

        tmp = s2 + (s4 ^ (s1 & (s3 ^ s4))) + xArray[8] + 1163531501;
        s2 = (tmp << S24) | (tmp >>> (32 - S24));
        s2 += s3;

        tmp = s1 + (s3 ^ (s4 & (s2 ^ s3))) + xArray[13] - 1444681467;
        s1 = (tmp << S21) | (tmp >>> (32 - S21));
        s1 += s2;

        tmp = s4 + (s2 ^ (s3 & (s1 ^ s2))) + xArray[2] - 51403784;
        s4 = (tmp << S22) | (tmp >>> (32 - S22));
        s4 += s1;

        tmp = s3 + (s1 ^ (s2 & (s4 ^ s1))) + xArray[7] + 1735328473;
        s3 = (tmp << S23) | (tmp >>> (32 - S23));
        s3 += s4;

        tmp = s2 + (s4 ^ (s1 & (s3 ^ s4))) + xArray[12] - 1926607734;
        s2 = (tmp << S24) | (tmp >>> (32 - S24));
        s2 += s3;

        // Round three uses a plain three-way XOR and takes message words (5 + 3k) mod 16.
        tmp = s1 + (s2 ^ (s3 ^ s4)) + xArray[5] - 378558;
        s1 = (tmp  << S31) | (tmp >>> (32 - S31));
        s1 += s2;

        tmp = s4 + (s1 ^ (s2 ^ s3)) + xArray[8] - 2022574463;
        s4 = (tmp << S32) | (tmp >>> (32 - S32));
        s4 += s1;

        tmp = s3 + (s4 ^ (s1 ^ s2)) + xArray[11] + 1839030562;
        s3 = (tmp << S33) | (tmp >>> (32 - S33));
        s3 += s4;

        tmp = s2 + (s3 ^ (s4 ^ s1)) + xArray[14] - 35309556;
        s2 = (tmp << S34) | (tmp >>> (32 - S34));
        s2 += s3;

        tmp = s1 + (s2 ^ (s3 ^ s4)) + xArray[1] - 1530992060;
        s1 = (tmp << S31) | (tmp >>> (32 - S31));
        s1 += s2;

        tmp = s4 + (s1 ^ (s2 ^ s3)) + xArray[4] + 1272893353;
        s4 = (tmp << S32) | (tmp >>> (32 - S32));
        s4 += s1;

        tmp = s3 + (s4 ^ (s1 ^ s2)) + xArray[7] - 155497632;
        s3 = (tmp  << S33) | (tmp >>> (32 - S33));
        s3 += s4;

        tmp = s2 + (s3 ^ (s4 ^ s1)) + xArray[10] - 1094730640;
        s2 = (tmp << S34) | (tmp >>> (32 - S34));
        s2 += s3;

        tmp = s1 + (s2 ^ (s3 ^ s4)) + xArray[13] + 681279174;
        s1 = (tmp << S31) | (tmp >>> (32 - S31));
        s1 += s2;

        tmp = s4 + (s1 ^ (s2 ^ s3)) + xArray[0] - 358537222;
        s4 = (tmp << S32) | (tmp >>> (32 - S32));
        s4 += s1;

        tmp = s3 + (s4 ^ (s1 ^ s2)) + xArray[3] - 722521979;
        s3 = (tmp << S33) | (tmp >>> (32 - S33));
        s3 += s4;

        tmp = s2 + (s3 ^ (s4 ^ s1)) + xArray[6] + 76029189;
        s2 = (tmp << S34) | (tmp >>> (32 - S34));
        s2 += s3;

        tmp = s1 + (s2 ^ (s3 ^ s4)) + xArray[9] - 640364487;
        s1 = (tmp << S31) | (tmp >>> (32 - S31));
        s1 += s2;

        tmp = s4 + (s1 ^ (s2 ^ s3)) + xArray[12] - 421815835;
        s4 = (tmp << S32) | (tmp >>> (32 - S32));
        s4 += s1;

        tmp = s3 + (s4 ^ (s1 ^ s2)) + xArray[15] + 530742520;
        s3 = (tmp << S33) | (tmp >>> (32 - S33));
        s3 += s4;

        tmp = s2 + (s3 ^ (s4 ^ s1)) + xArray[2] - 995338651;
        s2 = (tmp << S34) | (tmp >>> (32 - S34));
        s2 += s3;

        // Round four uses s3 ^ (s2 | ~s4) and takes message words 7k mod 16.
        tmp = s1 + (s3 ^ (s2 | ~s4)) + xArray[0] - 198630844;
        s1 = (tmp << S41) | (tmp >>> (32 - S41));
        s1 += s2;

        tmp = s4 + (s2 ^ (s1 | ~s3)) + xArray[7] + 1126891415;
        s4 = (tmp << S42) | (tmp >>> (32 - S42));
        s4 += s1;

        tmp = s3 + (s1 ^ (s4 | ~s2)) + xArray[14] - 1416354905;
        s3 = (tmp << S43) | (tmp >>> (32 - S43));
        s3 += s4;

        tmp = s2 + (s4 ^ (s3 | ~s1)) + xArray[5] - 57434055;
        s2 = (tmp << S44) | (tmp >>> (32 - S44));
        s2 += s3;

        tmp = s1 + (s3 ^ (s2 | ~s4)) + xArray[12] + 1700485571;
        s1 = (tmp << S41) | (tmp >>> (32 - S41));
        s1 += s2;

        tmp = s4 + (s2 ^ (s1 | ~s3)) + xArray[3] - 1894986606;
        s4 = (tmp << S42) | (tmp >>> (32 - S42));
        s4 += s1;

        tmp = s3 + (s1 ^ (s4 | ~s2)) + xArray[10] - 1051523;
        s3 = (tmp << S43) | (tmp >>> (32 - S43));
        s3 += s4;

        tmp = s2 + (s4 ^ (s3 | ~s1)) + xArray[1] - 2054922799;
        s2 = (tmp << S44) | (tmp >>> (32 - S44));
        s2 += s3;

        tmp = s1 + (s3 ^ (s2 | ~s4)) + xArray[8] + 1873313359;
        s1 = (tmp << S41) | (tmp >>> (32 - S41));
        s1 += s2;

        tmp = s4 + (s2 ^ (s1 | ~s3)) + xArray[15] - 30611744;
        s4 = (tmp << S42) | (tmp >>> (32 - S42));
        s4 += s1;

        tmp = s3 + (s1 ^ (s4 | ~s2)) + xArray[6] - 1560198380;
        s3 = (tmp << S43) | (tmp >>> (32 - S43));
        s3 += s4;

        tmp = s2 + (s4 ^ (s3 | ~s1)) + xArray[13] + 1309151649;
        s2 = (tmp << S44) | (tmp >>> (32 - S44));
        s2 += s3;

        tmp = s1 + (s3 ^ (s2 | ~s4)) + xArray[4] - 145523070;
        s1 = (tmp << S41) | (tmp >>> (32 - S41));
        s1 += s2;

        tmp = s4 + (s2 ^ (s1 | ~s3)) + xArray[11] - 1120210379;
        s4 = (tmp << S42) | (tmp >>> (32 - S42));
        s4 += s1;

        tmp = s3 + (s1 ^ (s4 | ~s2)) + xArray[2] + 718787259;
        s3 = (tmp << S43) | (tmp >>> (32 - S43));
        s3 += s4;

        tmp = s2 + (s4 ^ (s3 | ~s1)) + xArray[9] - 343485551;
        s2 = (tmp << S44) | (tmp >>> (32 - S44));
        s2 += s3;

        // Adding rather than replacing carries the earlier blocks into the result; int overflow
        // wraps modulo 2^32, which the sums rely on.
        state1 += s1;
        state2 += s2;
        state3 += s3;
        state4 += s4;
    }

    /**
     * Zeroes the buffered bytes, chaining words and block scratch so hashed data does not stay in
     * memory; digestInit must run again before the object is reused.
     */
    public void clearSensitiveData()
    {
        for(int i = 0; i < contextBuffer.length; i++)
            contextBuffer[i] = (byte)0;
        state1 = 0;
        state2 = 0;
        state3 = 0;
        state4 = 0;
        for(int i = 0; i < xArray.length; i++)
            xArray[i] = 0;

        objectState = NOT_INITIALIZED;
    }

    /**
     * Runs the same wipe when the garbage collector finalizes the object.
     */
    protected void finalize()
    {
        clearSensitiveData();
    }
}
