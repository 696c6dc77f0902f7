/*
 * Computes a 20-byte SHA-1 style digest incrementally behind the MessageDigest interface. Input
 * bytes collect in a 64-byte buffer indexed by the running count. Each time a block fills, its
 * sixteen big-endian words are loaded into w, and transformBlock folds them into the five chaining
 * words h0..h4. The array update copies whole blocks straight from the caller's array into w,
 * skipping the buffer. digest pads the message, appends the bit length, runs the last block,
 * writes h0..h4 big-endian and then resets, so the instance can hash again.
 */
package com.zalmerix.tls.provider.md;

import com.zalmerix.tls.provider.MessageDigest;

public final class SHA1 extends MessageDigest implements Cloneable {

    /**
     * Chaining words carried across blocks; reset loads A..E into them, and each transformBlock
     * adds its round results into them.
     */
    private int h0;
    private int h1;
    private int h2;
    private int h3;
    private int h4;

    private byte[] buffer;
    /**
     * Total bytes hashed since reset; its low six bits give the next buffer slot, and digest
     * derives the bit length from it.
     */
    private int count;
    /**
     * Message schedule: slots 0..15 are filled before each transformBlock call, and transformBlock
     * derives slots 16..79 itself.
     */
    private int[] w;

    private static final int DIGEST_LENGTH = 20;
    private static final int BLOCK_LENGTH = 64;
    private static final int BLOCK_MASK = 63;
    private static final int NUM_OPERATIONS = 80;
    private static final int INNER_DIGEST_LENGTH = 5;
    private static final int A = 0x67452301;
    private static final int B = 0xefcdab89;
    private static final int C = 0x98badcfe;
    private static final int D = 0x10325476;
    private static final int E = 0xc3d2e1f0;
    private static final int K1 = 0x5a827999;
    private static final int K2 = 0x6ed9eba1;
    private static final int K3 = 0x8f1bbcdc;
    private static final int K4 = 0xca62c1d6;


    /**
     * default constructor
     */
    public SHA1()
    {
        w=new int[NUM_OPERATIONS];
        buffer = new byte[BLOCK_LENGTH];
        reset();
    }

    /**
     * Copies the hashing state.
     */
    private SHA1(SHA1 p_s)
    {
        w=new int[NUM_OPERATIONS];
        buffer = new byte[BLOCK_LENGTH];
        h0 = p_s.h0;
        h1 = p_s.h1;
        h2 = p_s.h2;
        h3 = p_s.h3;
        h4 = p_s.h4;

        count=p_s.count;
        // w is not copied because every caller fills w[0..15] before running transformBlock.
        System.arraycopy(p_s.buffer,0,buffer,0,p_s.buffer.length);
    }

    /**
     * getDigestLength
     */
    public int getDigestLength() { return DIGEST_LENGTH; }

    /**
     * return the standard algorithm name
     */
    public String getAlgorithm() {return "SHA";}

    /**
     * F1
     */
    private int ch(int x, int y, int z)
    {
        return (x&y)|((~x)&z);
    }

    /**
     * F2
     */
    private int parity(int x, int y, int z)
    {
        return x^y^z;
    }

    /**
     * F3
     */
    private int maj(int x, int y, int z)
    {
        return (x&y)|(x&z)|(y&z);
    }

    /**
     * circular-left shift
     */
    private int rotateLeftCircular(int x, int y)
    {
        // Callers pass only 1, 5 or 30, so both shift amounts stay within 1..31.
        return (x<<y)|(x>>>(32-y));
    }

    /**
     * Bytes to int
     */
    private int bytesToInt(byte[] b,int off)
    {
        // Each byte is masked after shifting to drop sign extension; bytes 01 02 03 04 give
        // 0x01020304.
        return ((b[off + 0] << 24) & 0xff000000) |
               ((b[off + 1] << 16) & 0x00ff0000) | 
               ((b[off + 2] << 8) & 0x0000ff00) | 
               ((b[off + 3] << 0) & 0x000000ff);
    }

    /**
     * int to bytes
     */
    private void intToBytes(byte[] b, int off, int x)
    {
        b[off + 0] = (byte)((x >>> 24) & 0xff);
        b[off + 1] = (byte)((x >>> 16) & 0xff);
        b[off + 2] = (byte)((x >>> 8) & 0xff);
        b[off + 3] = (byte)((x >>> 0) & 0xff);
    }

    /**
     * reset
     */
    public void reset()
    {
        h0 = A;
        h1 = B;
        h2 = C;
        h3 = D;
        h4 = E;

        count=0;
    }

    private boolean isBlockReady() {

        // True when the byte being stored takes the last slot of a block, checked before count is
        // incremented.
        return (count & 0x0000003f) == 63;
    }

    /**
     * update a byte of input
     */
    public void update(byte in)
    {
        buffer[count&0x0000003f]=in;
        if (isBlockReady())
        {
            for (int i=0;i<16;i++)
            {
                w[i]=bytesToInt(buffer,i*4);
            }
            transformBlock();
        }
        count++;
    }

    /**
     * update a bytearray of input
     */
    public void update(byte[] in)
    {
        update(in,0,in.length);
    }

    /**
     * update a bytearray of input with offset and len
     */
    public void update(byte[] in, int inOff,int len)
    {
        int inCtr=inOff;
        // Example: count 60, len 200: three bytes go byte-wise, and the fourth completes the block
        // (count 64). Whole blocks are then taken while 196, 132 and 68 bytes remain, which leaves
        // 4 bytes for the tail loop.
        while(len>0 && !isBlockReady())
        {
            update(in[inCtr++]);
            len--;
        }
        if(len==0)
        {
            return;
        }
        update(in[inCtr++]);
        len--;
        // The test is strictly greater than 64, so a last exact block goes through the byte path
        // instead.
        while(len>64)
        {
            // Fill message block.  BIG endian !!!!!
            for (int i=0;i<16;i++)
            {
                w[i]=bytesToInt(in,inCtr);
                inCtr+=4;
            }
            // Bytes read here bypass buffer, so count must be advanced by hand.
            count+=64;
            len-=64;
            transformBlock();
        }
        for(int i=0;i!=len;i++)
        {
            update(in[inCtr+i]);
        }
    }

    /**
     * the final digest
     */
    public byte[] digest()
    {
        // Bit length of the message, taken before the padding bytes raise count.
        long b=((long)count)<<3;
        update((byte)128);
        // Zero padding may cross a block boundary. With 56 bytes, 0x80 lands at 56, zeros fill
        // 57..63 and flush that block, and then 56 more zeros follow.
        while((count&0x0000003f)!=56)
        {   // Fill the message block with as much as needed.
            update((byte)0);
        }
        // Fill message block.  BIG endian !!!!!
        for (int i=0;i<14;i++)
        {
            // Slots 0..13 hold the last 56 buffered bytes; the two length words take slots 14 and
            // 15.
            w[i]=bytesToInt(buffer,i*4);
        }
        w[14]=(int)(b>>>32);
        w[15]=(int)b;
        transformBlock();
        byte[] digest=new byte[DIGEST_LENGTH];
        intToBytes(digest,0,h0);
        intToBytes(digest,4,h1);
        intToBytes(digest,8,h2);
        intToBytes(digest,12,h3);
        intToBytes(digest,16,h4);
        reset();
        return digest; 
    }

    /**
     * runs the main inner computation
     */
    private void transformBlock()
    {
        int a=h0;
        int b=h1;
        int c=h2;
        int d=h3;
        int e=h4;
        int t;      // temp;
        // Each new schedule word is the XOR of four earlier words, rotated left by one.
        for(int i=16;i<NUM_OPERATIONS;i++)
        {
            t=w[i-3]^w[i-8]^w[i-14]^w[i-16];
            w[i]=rotateLeftCircular(t,1);
        }
        // The four groups of twenty rounds differ only in the mixing function and the constant;
        // int overflow gives the addition modulo 2^32.
        for(int i=0;i<=19;i++)
        {
            t=rotateLeftCircular(a,5)+ch(b,c,d)+e+w[i]+K1;
            e=d;
            d=c;
            c=rotateLeftCircular(b,30);
            b=a;
            a=t;
        }
        for(int i=20;i<=39;i++)
        {
            t=rotateLeftCircular(a,5)+parity(b,c,d)+e+w[i]+K2;
            e=d;
            d=c;
            c=rotateLeftCircular(b,30);
            b=a;
            a=t;
        }
        for(int i=40;i<=59;i++)
        {
            t=rotateLeftCircular(a,5)+maj(b,c,d)+e+w[i]+K3;
            e=d;
            d=c;
            c=rotateLeftCircular(b,30);
            b=a;
            a=t;
        }
        for(int i=60;i<=79;i++)
        {
            t=rotateLeftCircular(a,5)+parity(b,c,d)+e+w[i]+K4;
            e=d;
            d=c;
            c=rotateLeftCircular(b,30);
            b=a;
            a=t;
        }
        h0=h0+a;
        h1=h1+b;
        h2=h2+c;
        h3=h3+d;
        h4=h4+e;
    }
    
     /**
      * @return - clone of <code>SHA1</code>
      */
     public Object clone() {
     
         return new SHA1(this);
     }
}
