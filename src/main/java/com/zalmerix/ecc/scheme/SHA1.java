package com.zalmerix.ecc.scheme;

import java.util.Random;

/**
 * SHA-1 digest that buffers input as big-endian 32-bit words in a 16-word block and compresses
 * each full block into the five-word state.
 */
public final class SHA1 extends CryptoTransform {
    private int[] schedule = new int[80];
    private int[] block = new int[16];
    private int[] state = new int[5];
    private int blockIndex = 0;
    /**
     * Shift for the next byte within block[blockIndex]; 24 means the word is empty, 0 means one
     * byte is left, so a partly filled word is always completed before the next one starts.
     */
    private int bitShift = 24;
    /**
     * Total message length in bits; it is written into the last 8 bytes of the padding, so only
     * user data is counted, never the padding itself.
     */
    private long bitCount = 0;
    public SHA1() {
        super("SHA-1");
    }
    /**
     * Compresses the 16 buffered words into the state, then clears the buffer so absorb can begin
     * a new block at word 0.
     */
    private void processBlock() {
        int t;
        int a = state[0];
        int b = state[1];
        int c = state[2];
        int d = state[3];
        int e = state[4];
        // first 16 rounds
        for (t = 0; t < 16; t++) {
            int Wt = block[t];
            int temp = ((a << 5) | (a >>> (32-5))) +
                ((b & c) | ((~b)&d)) + e + Wt + 1518500249;
            e = d;
            d = c;
            c = (b << 30) | (b >>> (32-30));
            b = a;
            a = temp;
            // The first 16 message words are kept so the expansion loop below can read them as
            // schedule[t-16] and the rest.
            schedule[t] = Wt;
        }
        // 64 rounds
        for ( ; t < 80; t++) {
            // Each expanded word depends on words 3, 8, 14 and 16 steps back, so schedule must
            // keep all 80 entries for the current block.
            int Wt = schedule[t-3] ^ schedule[t-8] ^ schedule[t-14] ^
                schedule[t-16];
            Wt = (Wt << 1) |
                (Wt >>> (32-1));
            int f = 0;
            int K = 0;
            // The round function and constant change every 20 rounds; rounds 20-39 and 60-79 both
            // use the parity function and differ only in K.
            if (t < 20) {
                f = (b & c) | ((~b) & d);
                K = 1518500249;
            } else if (t >= 60) {
                f = b ^ c ^ d;
                K = -899497514;
            } else if (t >= 40) {
                f = (b & (c | d)) | (c & d);
                K = -1894007588;
            } else {
                f = b ^ c ^ d;
                K = 1859775393;
            }
            int temp = ((a << 5) | (a >>> (32-5))) +
                f + e + Wt + K;
            e = d;
            d = c;
            c = (b << 30) | (b >>> (32-30));
            b = a;
            a = temp;
            schedule[t] = Wt;
        }
        state[0] += a;
        state[1] += b;
        state[2] += c;
        state[3] += d;
        state[4] += e;
        // reset
        blockIndex = 0;
        bitShift = 24;
        for (int i = 0; i < block.length; i++)
            block[i] = 0;
    }
    /**
     * Copies up to nBytes into the block and returns how many were taken; it stops early when the
     * block fills, so callers loop until every byte is absorbed.
     */
    private int absorb(byte[] src, int offset, int nBytes) {
        int absorbed = 0;
        while (blockIndex < block.length && nBytes != 0) {
            // Four bytes go in at once only on a word boundary; otherwise single bytes are ORed
            // in, which relies on the block having been cleared first.
            if (bitShift == 24 && nBytes >= 4) {
                block[blockIndex++] =
                    ((src[offset]&0xFF) << 24) |
                    ((src[offset+1]&0xFF) << 16) |
                    ((src[offset+2]&0xFF) << 8) |
                    ((src[offset+3]&0xFF));
                nBytes -= 4;
                offset += 4;
                absorbed += 4;
            } else {
                block[blockIndex] |= ((src[offset++]&0xFF) << bitShift);
                absorbed += 1;
                nBytes -= 1;
                if (bitShift == 0) {
                    blockIndex++;
                    bitShift = 24;
                } else bitShift -= 8;
            }
        }
        return absorbed;
    }
    /**
     * Initializes the digest. Only the digest mode (5) is supported.
     * @param mode The mode of operation; must be 5.
     * @param params Ignored by this algorithm.
     * @param rnd The source of randomness, not used by this algorithm.
     */
    public void init(int mode, Object[] params, Random rnd)
        throws IllegalArgumentException {
        // Only mode 5 is accepted; transform also checks this value to find out whether init was
        // called.
        if (mode != 5) {
            throw new IllegalArgumentException("wrong mode");
        }
        reset();
        super.init(mode, params, rnd);
    }
    /**
     * Returns the number of bytes to be used for the next transform step when
     * doing FULL block chained operation. Takes into account block sizes
     * and assumes you start filling your staging buffer at byte 0.
     */
    public int inputSize() {
        return 64;
    }
    /**
     * Used to query the size requirement for the output buffer during the
     * final byte filling operation.
     * @param inputLength The length of the input buffer.
     * @param last boolean indicating if this is to be a final operation.
     * @return Returns the number of bytes to be filled in the final output
     * buffer.
     */
    public int outputSize(int inputLength, boolean last)
        throws IllegalStateException {
        int outSize = 0;
        if (last) outSize = 20;
        return outSize;
    }
    /**
     * Builds the 0x80 marker, zero fill and 64-bit length so that the buffered data plus the
     * padding ends exactly on a block boundary.
     */
    private byte[] pad() {
        int bytesNeeded = 8;
        // 8 length bytes plus the marker byte; bitShift/8+1 bytes remain in the current word. For
        // example, with bitShift 24 that is 4 bytes, so 12 in total.
        bytesNeeded += bitShift/8+1;
        // words left in the current block after the current one
        int extraBlocks = block.length-blockIndex-1;
        int blockPad = extraBlocks*4;
        blockPad += bitShift/8+1; // bytes left in the current word
        // Zero or more means the marker and length fit in the space left in this block; a negative
        // value means they must spill into another 64-byte block.
        blockPad -= bytesNeeded;
        int padLength = 0;
        if (blockPad >= 0) {
            padLength = bytesNeeded+blockPad;
        } else {
            // no room left for the length: spill into one more block
            padLength = extraBlocks*4+bitShift/8+1+64;
        }
        byte[] pad = new byte[padLength];
        pad[0] = (byte)0x80;
        int idx = pad.length-8;
        // Zero halves are skipped because the new array is already zero-filled.
        int num = (int)(bitCount >>> 32);
        if (num != 0) {
            pad[idx++] = (byte)(num >>> 24);
            pad[idx++] = (byte)(num >>> 16);
            pad[idx++] = (byte)(num >>> 8);
            pad[idx++] = (byte)num;
        }
        idx = pad.length-4;
        num = (int)(bitCount & 0xFFFFFFFFL);
        if (num != 0) {
            pad[idx++] = (byte)(num >>> 24);
            pad[idx++] = (byte)(num >>> 16);
            pad[idx++] = (byte)(num >>> 8);
            pad[idx++] = (byte)num;
        }
        return pad;
    }
    /**
     * Used to reset the underlying algorithm engine to its initial
     * values to execute another operation cycle.
     */
    public void reset() {
        super.reset();
        // clean up
        for (int i = 0; i < schedule.length; i++)
            schedule[i] = 0;
        for (int i = 0; i < block.length; i++)
            block[i] = 0;
        this.blockIndex = 0;
        this.bitShift = 24;
        this.bitCount = 0;
        // These are the standard SHA-1 starting values; reset must restore them or the next digest
        // will be wrong.
        this.state[0] = 1732584193;
        this.state[1] = -271733879;
        this.state[2] = -1732584194;
        this.state[3] = 271733878;
        this.state[4] = -1009589776;
    }
    /**
     * Runs a full round through the underlying algorithm.
     */
    public int transform(byte[] in, int iOff, int iLen, byte[] out, int oOff, boolean last)
        throws IllegalArgumentException, IllegalStateException {
        if (mode != 5) {
            throw new IllegalStateException("not initialized.");
        }
        // absorb user data. 
        if (in != null) {
            int len = 0;
            int requested = 0;
            do {
                requested = iLen;
                len = absorb(in, iOff, requested);
                // The count is taken from absorbed bytes only, not from iLen, since one absorb
                // call can accept fewer bytes than requested.
                bitCount += len*8;
                iOff += len;
                iLen -= len;
                // The block is compressed right away so the next absorb call always finds free
                // space.
                if (blockIndex == block.length)
                    processBlock();
            } while (len < requested);
        }
        if (last) { // complete
            byte[] pad = pad();
            int padOff = 0;
            int padLen = pad.length;
            int len = 0;
            int requested = 0;
            do {
                requested = padLen;
                len = absorb(pad, padOff, requested);
                padOff += len;
                padLen -= len;
                if (blockIndex == block.length)
                    processBlock();
            } while (len < requested);
            // The digest is big-endian, 20 bytes; out needs 20 bytes free from oOff, as outputSize
            // reports.
            for (int i = 0; i < state.length; i++) {
                out[oOff++] = (byte)(state[i] >>> 24);
                out[oOff++] = (byte)(state[i] >>> 16);
                out[oOff++] = (byte)(state[i] >>> 8);
                out[oOff++] = (byte)state[i];
            }
            // finish
            init(mode, null, rnd);
            return state.length*4;
        } else return 0;
    }
}
