package com.rsa.jsafe;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.SecureRandom;

final class JA_DES extends JSAFE_Object implements JA_AlgaeBlockCipher, Cloneable, Serializable {
    /**
     * Sixteen 8-byte round subkeys, 128 bytes in all; every byte holds a 6-bit value (0..63) that
     * cryptoBlock XORs into an S-box index.
     */
    private byte[] keyTable;
    private transient ObfuscatorItem tableOI;
    private static final int DES_BLOCK_SIZE = 8;
    /**
     * Each of the eight tables has 64 entries, so any 6-bit index is in range; cryptoBlock ORs one
     * lookup from each table into a single 32-bit round value.
     */
    private static final int[] sBox0 = {8421888, 0, 32768, 8421890, 8421378, 33282, 2, 32768, 512, 8421888, 8421890, 512, 8389122, 8421378, 8388608, 2, 514, 8389120, 8389120, 33280, 33280, 8421376, 8421376, 8389122, 32770, 8388610, 8388610, 32770, 0, 514, 33282, 8388608, 32768, 8421890, 2, 8421376, 8421888, 8388608, 8388608, 512, 8421378, 32768, 33280, 8388610, 512, 2, 8389122, 33282, 8421890, 32770, 8421376, 8389122, 8388610, 514, 33282, 8421888, 514, 8389120, 8389120, 0, 32770, 33280, 0, 8421378};
    private static final int[] sBox1 = {1074282512, 1073758208, 16384, 540688, 524288, 16, 1074266128, 1073758224, 1073741840, 1074282512, 1074282496, 1073741824, 1073758208, 524288, 16, 1074266128, 540672, 524304, 1073758224, 0, 1073741824, 16384, 540688, 1074266112, 524304, 1073741840, 0, 540672, 16400, 1074282496, 1074266112, 16400, 0, 540688, 1074266128, 524288, 1073758224, 1074266112, 1074282496, 16384, 1074266112, 1073758208, 16, 1074282512, 540688, 16, 16384, 1073741824, 16400, 1074282496, 524288, 1073741840, 524304, 1073758224, 1073741840, 524304, 540672, 0, 1073758208, 16400, 1073741824, 1074266128, 1074282512, 540672};
    private static final int[] sBox2 = {260, 67174656, 0, 67174404, 67109120, 0, 65796, 67109120, 65540, 67108868, 67108868, 65536, 67174660, 65540, 67174400, 260, 67108864, 4, 67174656, 256, 65792, 67174400, 67174404, 65796, 67109124, 65792, 65536, 67109124, 4, 67174660, 256, 67108864, 67174656, 67108864, 65540, 260, 65536, 67174656, 67109120, 0, 256, 65540, 67174660, 67109120, 67108868, 256, 0, 67174404, 67109124, 65536, 67108864, 67174660, 4, 65796, 65792, 67108868, 67174400, 67109124, 260, 67174400, 65796, 4, 67174404, 65792};
    private static final int[] sBox3 = {-2143285248, -2147479488, -2147479488, 64, 4198464, -2143289280, -2143289344, -2147479552, 0, 4198400, 4198400, -2143285184, -2147483584, 0, 4194368, -2143289344, Integer.MIN_VALUE, 4096, 4194304, -2143285248, 64, 4194304, -2147479552, 4160, -2143289280, Integer.MIN_VALUE, 4160, 4194368, 4096, 4198464, -2143285184, -2147483584, 4194368, -2143289344, 4198400, -2143285184, -2147483584, 0, 0, 4198400, 4160, 4194368, -2143289280, Integer.MIN_VALUE, -2143285248, -2147479488, -2147479488, 64, -2143285184, -2147483584, Integer.MIN_VALUE, 4096, -2143289344, -2147479552, 4198464, -2143289280, -2147479552, 4160, 4194304, -2143285248, 64, 4194304, 4096, 4198464};
    private static final int[] sBox4 = {128, 17039488, 17039360, 553648256, 262144, 128, 536870912, 17039360, 537133184, 262144, 16777344, 537133184, 553648256, 553910272, 262272, 536870912, 16777216, 537133056, 537133056, 0, 536871040, 553910400, 553910400, 16777344, 553910272, 536871040, 0, 553648128, 17039488, 16777216, 553648128, 262272, 262144, 553648256, 128, 16777216, 536870912, 17039360, 553648256, 537133184, 16777344, 536870912, 553910272, 17039488, 537133184, 128, 16777216, 553910272, 553910400, 262272, 553648128, 553910400, 17039360, 0, 537133056, 553648128, 262272, 16777344, 536871040, 262144, 0, 537133056, 17039488, 536871040};
    private static final int[] sBox5 = {268435464, 270532608, 8192, 270540808, 270532608, 8, 270540808, 2097152, 268443648, 2105352, 2097152, 268435464, 2097160, 268443648, 268435456, 8200, 0, 2097160, 268443656, 8192, 2105344, 268443656, 8, 270532616, 270532616, 0, 2105352, 270540800, 8200, 2105344, 270540800, 268435456, 268443648, 8, 270532616, 2105344, 270540808, 2097152, 8200, 268435464, 2097152, 268443648, 268435456, 8200, 268435464, 270540808, 2105344, 270532608, 2105352, 270540800, 0, 270532616, 8, 8192, 270532608, 2105352, 8192, 2097160, 268443656, 0, 270540800, 268435456, 2097160, 268443656};
    private static final int[] sBox6 = {1048576, 34603009, 33555457, 0, 1024, 33555457, 1049601, 34604032, 34604033, 1048576, 0, 33554433, 1, 33554432, 34603009, 1025, 33555456, 1049601, 1048577, 33555456, 33554433, 34603008, 34604032, 1048577, 34603008, 1024, 1025, 34604033, 1049600, 1, 33554432, 1049600, 33554432, 1049600, 1048576, 33555457, 33555457, 34603009, 34603009, 1, 1048577, 33554432, 33555456, 1048576, 34604032, 1025, 1049601, 34604032, 1025, 33554433, 34604033, 34603008, 1049600, 0, 1, 34604033, 0, 1049601, 34603008, 1024, 33554433, 33555456, 1024, 1048577};
    private static final int[] sBox7 = {134219808, 2048, 131072, 134350880, 134217728, 134219808, 32, 134217728, 131104, 134348800, 134350880, 133120, 134350848, 133152, 2048, 32, 134348800, 134217760, 134219776, 2080, 133120, 131104, 134348832, 134350848, 2080, 0, 0, 134348832, 134217760, 134219776, 133152, 131072, 133152, 131072, 134350848, 2048, 32, 134348832, 2048, 133152, 134219776, 32, 134217760, 134348800, 134348832, 134217728, 131072, 134219808, 0, 134350880, 131104, 134217760, 134348800, 134219776, 134219808, 0, 134350880, 133120, 133120, 2080, 2080, 131104, 134217728, 134350848};

    JA_DES() {
        // Zero-filled until a key is set; encrypting before encryptInit or decryptInit uses these
        // zero subkeys.
        this.keyTable = new byte[128];
    }

    JA_DES(int[] algParams) throws JSAFE_InvalidParameterException {
        this();
        this.setInstantiationParameters(algParams);
    }

    public void setInstantiationParameters(int[] algParams) throws JSAFE_InvalidParameterException {
        // A null or empty array is accepted; any values at all are rejected, because DES here has
        // no settings.
        if (algParams != null && algParams.length != 0) {
            throw new JSAFE_InvalidParameterException("Expected no algorithm parameters");
        }
    }

    public int[] getInstantiationParameters() {
        return new int[0];
    }

    public void setAlgorithmBER(byte[] ber, int offset, int length, JA_FeedbackMode feedbackMode, JA_SymmetricPaddingScheme paddingScheme) throws JSAFE_UnimplementedException, JSAFE_InvalidParameterException, JSAFE_IVException {
        // DES has no parameters of its own, so the whole encoding is handed to the feedback mode,
        // which takes whatever it holds, such as an IV.
        feedbackMode.setAlgorithmBER(ber, offset, length);
    }

    public byte[] getParamsDER(byte[] dest) {
        // Nothing is appended, because there are no DES-specific parameters to encode.
        return dest;
    }

    public String getAlgorithm() {
        return "DES";
    }

    public int getBlockSize() {
        return 8;
    }

    public boolean canWrapKey(boolean exportable) {
        return false;
    }

    /**
     * Intentionally empty: the DES key size is fixed, so a PBE size request has nothing to change.
     */
    public void pbeKeySize(int keySize) {
    }

    public byte[] wrapKey(JSAFE_Key keyToWrap, boolean exportable, JA_FeedbackMode feedbackMode, JA_SymmetricPaddingScheme paddingScheme) throws JSAFE_InvalidUseException {
        throw new JSAFE_InvalidUseException("Cannot wrap key.");
    }

    public JSAFE_PrivateKey unwrapPrivateKey(byte[] wrappedKey, int offset, int length, JA_FeedbackMode feedbackMode, JA_SymmetricPaddingScheme paddingScheme, String keyTypeHint) throws JSAFE_InvalidUseException {
        throw new JSAFE_InvalidUseException("Cannot unwrap key.");
    }

    public JSAFE_PublicKey unwrapPublicKey(byte[] wrappedKey, int offset, int length, JA_FeedbackMode feedbackMode, JA_SymmetricPaddingScheme paddingScheme, String keyTypeHint) throws JSAFE_InvalidUseException {
        throw new JSAFE_InvalidUseException("Cannot unwrap key.");
    }

    public JSAFE_SecretKey unwrapSecretKey(byte[] wrappedKey, int offset, int length, boolean exportable, JA_FeedbackMode feedbackMode, JA_SymmetricPaddingScheme paddingScheme, String keyTypeHint) throws JSAFE_InvalidUseException {
        throw new JSAFE_InvalidUseException("Cannot unwrap key.");
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        this.prepareSerialization();
        oos.defaultWriteObject();
        this.restoreAfterSerialization();
    }

    private void readObject(ObjectInputStream ois) throws IOException {
        try {
            // Any failure, including an unknown class, is reported as a plain IOException without
            // the original cause.
            ois.defaultReadObject();
        } catch (Exception e) {
            throw new IOException();
        }

        this.restoreAfterDeserialization();
    }

    private void prepareSerialization() {
        if (this.tableOI != null) {
            this.tableOI.deobfuscate();
        }

    }

    private void restoreAfterSerialization() {
        if (this.tableOI != null) {
            this.tableOI.obfuscate();
        }

    }

    private void restoreAfterDeserialization() {
        if (this.keyTable != null) {
            this.tableOI = JSAFE_Obfuscator.register(this.keyTable);
            this.tableOI.obfuscate();
        }
    }

    public Object clone() throws CloneNotSupportedException {
        JA_DES temp = new JA_DES();
        temp.keyTable = (byte[])JSAFE_Obfuscator.copy(this.keyTable, this.tableOI);
        temp.tableOI = JSAFE_Obfuscator.getObfuscatorItem(temp.keyTable);
        return temp;
    }

    /**
     * Writes the 16 subkeys into Tbuff. The loop counts round from 15 down to 0, and each pass
     * first packs six bits of S into each of bytes 0..3 and six bits of T into each of bytes 4..7,
     * then rotates both halves by rotations[round]. For encrypt the group goes to offset round*8;
     * for decrypt it goes to (15-round)*8. On the first pass (round 15), for example, encrypt
     * writes bytes 120..127 and decrypt writes bytes 0..7, so the two tables hold the same groups
     * in opposite order.
     */
    private static void schedule(byte[] Tbuff, byte[] key, boolean encrypt) {
        int round = 16;
        int[] rotations = new int[]{1, 1, 2, 2, 2, 2, 2, 2, 1, 2, 2, 2, 2, 2, 2, 1};
        // Both 32-bit words are assembled little-endian, so key[0] is the lowest byte of C and
        // key[4] the lowest of D; the key must have at least 8 bytes.
        int C = (key[0] & 0xff) + ((key[1] & 0xff) << 8) + ((key[2] & 0xff) << 16) + ((key[3] & 0xff) << 24);
        int D = (key[4] & 0xff) + ((key[5] & 0xff) << 8) + ((key[6] & 0xff) << 16) + ((key[7] & 0xff) << 24);

        // Rearrange the key bits into the two 28-bit halves S and T
        int low = (D & 0xf0f0f0f) + ((C & 0xf0f0f0f) << 4);
        int high = (C & 0xf0f0f0f0) + (D >>> 4 & 0xf0f0f0f);
        int swapped = (low >>> 24) + (low >>> 8 & 0xff00) + ((low & 0xff00) << 8) + (low << 24);
        // Each t step is a masked delta swap: the bits picked by the mask are exchanged with the
        // bits the stated distance away, in a single XOR pair.
        int t = (high ^ high >>> 9) & 0x550055;
        high ^= t + (t << 9);
        t = (swapped ^ swapped >>> 7) & 0xaa00aa;
        swapped ^= t + (t << 7);
        t = (high ^ high >>> 18) & 0x3333;
        high ^= t + (t << 18);
        t = (swapped ^ swapped >>> 14) & 0xcccc;
        // T gets 24 bits from swapped plus four bits, 24..27, taken from high, which gives a
        // 28-bit half; S keeps the low 28 bits of high.
        int T = ((swapped ^ t + (t << 14)) >>> 8) + (high >>> 4 & 0xf000000);
        int S = high & 0xfffffff;

        while (round-- > 0) {
            int shift = rotations[round];
            int back = 28 - shift;
            // The shift by 3 turns a subkey number into its byte offset, since each subkey takes 8
            // bytes.
            int pos = (encrypt ? round : 15 - round) << 3;
            Tbuff[pos] = (byte) ((S >>> 8 & 0x20 | S >>> 12 & 0x10 | S >>> 7 & 8 | S >>> 21 & 4 | S << 1 & 2
                    | S >>> 4 & 1) & 0xff);
            Tbuff[pos + 1] = (byte) ((S << 3 & 0x20 | S >>> 23 & 0x10 | S >>> 11 & 8 | S >>> 3 & 4 | S >>> 19 & 2
                    | S >>> 9 & 1) & 0xff);
            Tbuff[pos + 2] = (byte) ((S >>> 17 & 0x20 | S >>> 14 & 0x10 | S >>> 8 & 8 | S >>> 1 & 4
                    | S >>> 24 & 2 | S >>> 7 & 1) & 0xff);
            Tbuff[pos + 3] = (byte) ((S >>> 10 & 0x20 | S >>> 2 & 0x10 | S >>> 23 & 8 | S >>> 17 & 4
                    | S >>> 11 & 2 | S >>> 1 & 1) & 0xff);
            Tbuff[pos + 4] = (byte) ((T >>> 7 & 0x20 | T >>> 19 & 0x10 | T << 1 & 8 | T >>> 6 & 4 | T >>> 17 & 2
                    | T >>> 26 & 1) & 0xff);
            Tbuff[pos + 5] = (byte) ((T << 4 & 0x20 | T >>> 7 & 0x10 | T >>> 19 & 8 | T >>> 14 & 4 | T >>> 3 & 2
                    | T >>> 19 & 1) & 0xff);
            Tbuff[pos + 6] = (byte) ((T >>> 10 & 0x20 | T >>> 16 & 0x10 | T >>> 7 & 8 | T >>> 25 & 4
                    | T >>> 4 & 2 | T >>> 24 & 1) & 0xff);
            Tbuff[pos + 7] = (byte) ((T >>> 12 & 0x20 | T >>> 9 & 0x10 | T >>> 18 & 8 | T >>> 5 & 4 | T << 1 & 2
                    | T >>> 3 & 1) & 0xff);
            // A 28-bit rotation: the bits shifted out on the left are brought back in from bit
            // back onward, where back is 28 minus shift.
            S = S << shift | S >>> back;
            T = T << shift | T >>> back;
        }
    }

    public void encryptInit(JSAFE_SecretKey key, SecureRandom random) throws JSAFE_InvalidKeyException {
        byte[] keyData;
        try {
            // Takes the raw key bytes; only a JSAFE_Exception from this call is turned into
            // JSAFE_InvalidKeyException.
            keyData = ((JA_DESKey)key).getSecretKeyData("Clear");
        } catch (JSAFE_Exception e) {
            throw new JSAFE_InvalidKeyException("Invalid key type");
        }

        if (this.tableOI != null) {
            // On re-keying, the existing item is overwritten before schedule writes the new
            // subkeys into the same array.
            this.tableOI.overwrite();
        }

        schedule(this.keyTable, keyData, true);
        // Registration happens only on the first init, so keyTable keeps the same item over any
        // number of re-keys.
        if (this.tableOI == null) {
            this.tableOI = JSAFE_Obfuscator.register(this.keyTable);
        }

        this.tableOI.obfuscate();

        // The plain key copy is zeroed once the schedule has been built from it.
        for(int x = 0; x < keyData.length; ++x) {
            keyData[x] = 0;
        }

    }

    public void decryptInit(JSAFE_SecretKey key, SecureRandom random) throws JSAFE_InvalidKeyException {
        byte[] keyData;
        try {
            keyData = ((JA_DESKey)key).getSecretKeyData("Clear");
        } catch (JSAFE_Exception e) {
            throw new JSAFE_InvalidKeyException("Invalid key type");
        }

        if (this.tableOI != null) {
            this.tableOI.overwrite();
        }

        // false makes schedule store the subkeys in reverse order; this is the only difference
        // from encryptInit, since the block code is shared.
        schedule(this.keyTable, keyData, false);
        if (this.tableOI == null) {
            this.tableOI = JSAFE_Obfuscator.register(this.keyTable);
        }

        this.tableOI.obfuscate();
        // Clears the plain key copy after use, as encryptInit does with its loop.
        JSAFE_Obfuscator.overwrite(keyData);
    }

    /**
     * Reads the 8-byte block big-endian, with pIn[inOffset] as the top byte of L. All eight input
     * bytes are read before any output is written, so pIn and pOut may be the same range.
     */
    private void cryptoBlock(byte[] pIn, int inOffset, byte[] pOut, int outOffset) {
        int R = (pIn[inOffset + 7] & 0xff) + ((pIn[inOffset + 6] & 0xff) << 8) + ((pIn[inOffset + 5] & 0xff) << 16)
                + ((pIn[inOffset + 4] & 0xff) << 24);
        int L = (pIn[inOffset + 3] & 0xff) + ((pIn[inOffset + 2] & 0xff) << 8) + ((pIn[inOffset + 1] & 0xff) << 16)
                + ((pIn[inOffset] & 0xff) << 24);

        // Initial permutation
        int t = (R ^ L >>> 1) & 0x55555555;
        R ^= t;
        L ^= t << 1;
        t = (R ^ R >>> 12) & 0xf0f0;
        R ^= t + (t << 12);
        t = (L ^ L >>> 12) & 0xf0f0;
        L ^= t + (t << 12);
        t = (R ^ R >>> 6) & 0xcc00cc;
        R ^= t + (t << 6);
        t = (L ^ L >>> 6) & 0xcc00cc;
        L ^= t + (t << 6);
        t = (R ^ R >>> 3) & 0xa0a0a0a;
        R ^= t + (t << 3);
        t = (L ^ L >>> 3) & 0xa0a0a0a;
        L ^= t + (t << 3);
        t = (R ^ R >>> 3) & 0x11111111;
        R ^= t + (t << 3);
        t = (L ^ L >>> 3) & 0x11111111;
        L ^= t + (t << 3);

        // Two rounds per pass, eight key bytes per round
        for (int round = 0; round <= 112; ) {
            // Six bits of R, taken with wraparound here and for sBox7, are XORed with a key byte
            // in 0..63, so every index stays within a 64-entry table.
            int t1 = sBox0[(R >>> 27 | R << 5) & 0x3f ^ this.keyTable[round++] & 0xff];
            t1 |= sBox1[R >>> 23 & 0x3f ^ this.keyTable[round++] & 0xff];
            t1 |= sBox2[R >>> 19 & 0x3f ^ this.keyTable[round++] & 0xff];
            t1 |= sBox3[R >>> 15 & 0x3f ^ this.keyTable[round++] & 0xff];
            t1 |= sBox4[R >>> 11 & 0x3f ^ this.keyTable[round++] & 0xff];
            t1 |= sBox5[R >>> 7 & 0x3f ^ this.keyTable[round++] & 0xff];
            t1 |= sBox6[R >>> 3 & 0x3f ^ this.keyTable[round++] & 0xff];
            t1 |= sBox7[(R << 1 | R >>> 31) & 0x3f ^ this.keyTable[round++] & 0xff];
            // The halves are not swapped between half-rounds; instead the next half-round reads L
            // and updates R.
            L ^= t1;
            t1 = sBox0[(L >>> 27 | L << 5) & 0x3f ^ this.keyTable[round++] & 0xff];
            t1 |= sBox1[L >>> 23 & 0x3f ^ this.keyTable[round++] & 0xff];
            t1 |= sBox2[L >>> 19 & 0x3f ^ this.keyTable[round++] & 0xff];
            t1 |= sBox3[L >>> 15 & 0x3f ^ this.keyTable[round++] & 0xff];
            t1 |= sBox4[L >>> 11 & 0x3f ^ this.keyTable[round++] & 0xff];
            t1 |= sBox5[L >>> 7 & 0x3f ^ this.keyTable[round++] & 0xff];
            t1 |= sBox6[L >>> 3 & 0x3f ^ this.keyTable[round++] & 0xff];
            t1 |= sBox7[(L << 1 | L >>> 31) & 0x3f ^ this.keyTable[round++] & 0xff];
            R ^= t1;
        }

        // Final permutation
        t = (L ^ R >>> 4) & 0xf0f0f0f;
        L ^= t;
        R ^= t << 4;
        t = (L ^ L >>> 18) & 0x3333;
        L ^= t + (t << 18);
        t = (R ^ R >>> 18) & 0x3333;
        R ^= t + (t << 18);
        t = (L ^ L >>> 9) & 0x550055;
        L ^= t + (t << 9);
        t = (R ^ R >>> 9) & 0x550055;
        R ^= t + (t << 9);
        t = (L ^ L >>> 6) & 0x3030303;
        L ^= t + (t << 6);
        t = (R ^ R >>> 6) & 0x3030303;
        R ^= t + (t << 6);
        t = (L ^ L >>> 3) & 0x11111111;
        L ^= t + (t << 3);
        t = (R ^ R >>> 3) & 0x11111111;
        R ^= t + (t << 3);

        // R is written to the first four bytes and L to the last four, which is the swap the round
        // loop never made.
        pOut[outOffset + 7] = (byte)L;
        pOut[outOffset + 6] = (byte)(L >>> 8);
        pOut[outOffset + 5] = (byte)(L >>> 16);
        pOut[outOffset + 4] = (byte)(L >>> 24);
        pOut[outOffset + 3] = (byte)R;
        pOut[outOffset + 2] = (byte)(R >>> 8);
        pOut[outOffset + 1] = (byte)(R >>> 16);
        pOut[outOffset] = (byte)(R >>> 24);
    }

    public int encryptBlock(byte[] in, int inOffset, byte[] out, int outOffset) {
        // The direction comes from the key table order set at init, so encrypt and decrypt share
        // this call; 8 is the number of bytes produced.
        this.cryptoBlock(in, inOffset, out, outOffset);
        return 8;
    }

    public int decryptBlock(byte[] in, int inOffset, byte[] out, int outOffset) {
        this.cryptoBlock(in, inOffset, out, outOffset);
        return 8;
    }

    public void obfuscate() {
        if (this.tableOI != null) {
            this.tableOI.obfuscate();
        }

    }

    public void deobfuscate() {
        if (this.tableOI != null) {
            this.tableOI.deobfuscate();
        }

    }

    public void clearSensitiveData() {
        super.clearSensitiveData();
        JSAFE_Obfuscator.deregister(this.keyTable, this.tableOI);
        this.tableOI = null;
    }

    protected void finalize() {
        // Makes sure the key table is deregistered even when clearSensitiveData is never called
        // directly.
        this.clearSensitiveData();
    }
}
