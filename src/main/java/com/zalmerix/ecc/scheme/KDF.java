/*
 * Expands a shared secret into a byte stream of any length. Each block is the SHA-1 hash of the
 * secret, an optional 4-byte big-endian counter and optional other info, and the counter rises by
 * one per block. init takes these inputs plus the counter's start value and whether to use it.
 * transform ignores its input and fills the output buffer from the stream, so successive calls
 * continue where the last one stopped.
 */
package com.zalmerix.ecc.scheme;

import com.zalmerix.ecc.system.CryptoManager;

import java.util.Random;

/**
 * KDF Implementation.
 *
 * @see  com.zalmerix.ecc.scheme.CryptoTransform
 */
public class KDF extends CryptoTransform {

    private byte[] sharedSecret = null;
    private byte[] otherInfo = null;
    private int counter;
    private byte[] counterBytes = new byte[4];

    private boolean useCounter = false;
    // hash used to derive the blocks, always SHA-1
    private CryptoTransform digest = null;

    private byte[] block = null;
    private int blockPos;

    /**
     * Constructor.
     */
    public KDF() {
        super("EC");
        digest = (CryptoTransform) CryptoManager.
            getInstance(CryptoTransform.TYPE, "SHA-1");
        // One hash output per block, so 20 bytes for SHA-1.
        block = new byte[digest.outputSize(0,true)];
    }

    /* Override CryptoTransform inherit doc */
    public boolean hasInterData() {
        return true;
    }

    /* inherit doc */
    public void init(int mode, Object[] params, Random rnd)
        throws IllegalArgumentException {

        // Checked before reset, so rejected params leave the previous state in place.
        if (!(mode == 5)
            || params == null || params.length !=4) {
                throw new IllegalArgumentException("wrong params");
        }

        reset();
        super.init(mode, params, rnd);
        sharedSecret = (byte[]) params[0];
        otherInfo = (byte[]) params[1];
        byte[] counterBA = (byte[]) params[2];
        useCounter = ((Boolean) params[3]).booleanValue();
        if (useCounter &&
            (counterBA != null && counterBA.length == 4)) {
            // Builds a big-endian start value: {0, 0, 0, 5} gives 5; without a 4-byte array, the
            // counter keeps the 1 set by reset.
            counter = counterBA[0];
            counter = (counter << 8) ^ (counterBA[1] & 0xff);
            counter = (counter << 8) ^ (counterBA[2] & 0xff);
            counter = (counter << 8) ^ (counterBA[3] & 0xff);
        }
    }

    /**
     * Compute the next octet block.
     */
    private void computeBlock() {
        // At least one input must be present, or every block would be the hash of nothing.
        if (sharedSecret == null &&
            otherInfo == null && !useCounter)
            throw new IllegalStateException("nothing to kdf!");
        // init digest
        digest.init(5, null, null);
        // do secret
        if (sharedSecret != null)
            digest.transform(sharedSecret, 0, sharedSecret.length, false);
        // do counter
        if (useCounter) {
            counterBytes[0] = (byte) (counter>>>24);
            counterBytes[1] = (byte) (counter>>>16);
            counterBytes[2] = (byte) (counter>>>8);
            counterBytes[3] = (byte) counter;
            digest.transform(counterBytes, 0, counterBytes.length, false);
        }
        // do otherinfo
        if (otherInfo != null)
            digest.transform(otherInfo, 0, otherInfo.length, false);
        // finish and transform
        digest.transform(null, 0, 0, block, 0, true);
        // Reading restarts at the new block's first byte.
        blockPos = 0;
    }

    /**
     * Get next octet block.
     */
    private byte nextByte() {
        // Refills once the block is used up. A counter of -1 (all bits set) is the last 32-bit
        // value, since incrementing would wrap it to 0, so the stream stops there.
        if (block == null || (blockPos == block.length)) {
            computeBlock();
            // don't generate too much
            if (counter == -1)
                throw new IllegalStateException("invalid kdf state");
            ++counter;
        }
        return(block[blockPos++]);
    }

    /* inherit doc */
    public int outputSize(int inLen, boolean finish)
        throws IllegalStateException {
        return inLen;
    }

    /**
     * Override that we conform to the specification of CryptoTransform.reset().
     */
    public void reset() {
        super.reset();
        sharedSecret = null;
        otherInfo = null;
        digest.reset();
        // Marks the block as used up, so the first nextByte computes a new one; 1 is the default
        // counter start.
        blockPos = block.length;
        counter = 1;
    }

    /* inherit doc */
    public int transform(byte[] a, int aOffset, int aLength, byte []b,
                         int bOffset, boolean finish)
        throws IllegalArgumentException, IllegalStateException {

        if (mode != 5)
            throw new IllegalStateException("not init.");

        // Fills all of b from bOffset to its end, regardless of a and finish, and returns that
        // count.
        for(int i=0; i < (b.length-bOffset); i++) {
            b[bOffset + i] = nextByte();
        }
        return b.length - bOffset;
    }
}
