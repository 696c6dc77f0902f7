package com.rsa.jsafe;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/* RC5 block operations with 64-bit words (128-bit blocks). */
final class JA_RC5Operations64 extends JA_RCOperations
        implements Cloneable, Serializable {

    /**
     * Holds 2*rounds+2 words: entries 0 and 1 whiten the block, and each later pair serves one
     * round.
     */
    private long[] keyTable;

    private transient ObfuscatorItem tableOI;
    private int keyTableSize;

    private static final long MAGIC_P64 = 0xB7E151628AED2A6BL;
    private static final long MAGIC_Q64 = 0x9E3779B97F4A7C15L;
    /**
     * Working words reused by RCInit and every block call, so calls on one instance must not
     * overlap.
     */
    private long A, B;

    JA_RC5Operations64(int numberOfRounds) {
        // For 16 rounds this is 34 entries, and the encrypt loop then uses pairs starting at
        // indexes 2 through 32.
        keyTableSize = 2*numberOfRounds + 2;
        keyTable = new long[keyTableSize];
    }

    private JA_RC5Operations64() {}

    ///////////////////////////////////////////////////////////////////////////
    ///
    ///             SERIALIZATION
    ///
    ///////////////////////////////////////////////////////////////////////////

    private void writeObject(ObjectOutputStream out) throws IOException {
        prepareSerialization();
        out.defaultWriteObject();
        restoreAfterSerialization();
    }

    private void readObject(ObjectInputStream in) throws IOException {
        try {
        in.defaultReadObject();
        }
        catch (Exception e) { throw (new IOException()); }
        restoreAfterDeserialization();
    }

    private void prepareSerialization() {
        if (tableOI != null)
            tableOI.deobfuscate();
    }

    private void restoreAfterSerialization() {
        if (tableOI != null)
            tableOI.obfuscate();
    }

    private void restoreAfterDeserialization() {
        if (keyTable == null)
            return;

        tableOI = JSAFE_Obfuscator.register(keyTable);
        tableOI.obfuscate();
    }

    public Object clone() throws CloneNotSupportedException {
        JA_RC5Operations64 clonedOps = new JA_RC5Operations64();

        clonedOps.keyTable = null;
        if (keyTable != null)
            clonedOps.keyTable =
                    (long[]) JSAFE_Obfuscator.copy(keyTable, tableOI);
        clonedOps.tableOI =
                JSAFE_Obfuscator.getObfuscatorItem(clonedOps.keyTable);

        clonedOps.A = A;
        clonedOps.B = B;
        clonedOps.keyTableSize = keyTableSize;

        return clonedOps;
    }

    ///////////////////////////////////////////////////////////////////////////
    ///
    ///             /SERIALIZATION
    ///
    ///////////////////////////////////////////////////////////////////////////

    void RCInit(byte key[], int key_pos, int keyLength) {
        // A reused instance overwrites its old item before rebuilding; the item is kept and reused
        // at the end, so register runs only once per instance.
        if (tableOI != null)
            tableOI.overwrite();

        // Eight key bytes per word, rounded up, with at least one word: a 20-byte key gives
        // (20+7)/8 = 3, and an empty key gives one zero word.
        int keyElems = (keyLength == 0 ? 1 : (keyLength + 7) / 8);

        long[] L = new long[keyElems];

        int index, word, segment;
        long shift;

        index = 0;
        word = 0;
        shift = 0;
        segment = 0;

        // Full 8-byte groups pack little-endian. The casts to long keep shifts of 32 and up from
        // wrapping, since an int shift masks its distance to 5 bits.
        while (segment + 8 <= keyLength) {
            L[word] =  L[word] + (key[key_pos++]&0xff);
            L[word] =  L[word] + (((long)(key[key_pos++]&0xff)) << 8);
            L[word] =  L[word] + (((long)(key[key_pos++]&0xff)) << 16);
            L[word] =  L[word] + (((long)(key[key_pos++]&0xff)) << 24);
            L[word] =  L[word] + (((long)(key[key_pos++]&0xff)) << 32);
            L[word] =  L[word] + (((long)(key[key_pos++]&0xff)) << 40);
            L[word] =  L[word] + (((long)(key[key_pos++]&0xff)) << 48);
            L[word] =  L[word] + (((long)(key[key_pos++]&0xff)) << 56);
            segment = segment + 8;
            word++;
        }

        // Up to 7 leftover bytes fill the next word from the low byte up; with 20 bytes, bytes
        // 16-19 enter L[2] at shifts 0, 8, 16 and 24.
        for (index = segment; index < keyLength; index++) {
            L[word] = L[word] + (((long)(key[key_pos++]&0xff)) << shift);
            shift += 8;
        }

        // Each entry is the previous one plus the second constant, wrapping modulo 2^64.
        keyTable[0] = MAGIC_P64;
        for (index = 1; index < keyTableSize; index++) {
            keyTable[index] = keyTable[index-1] + MAGIC_Q64;
        } /* index */

        index = 0;
        word = 0;
        A = 0;
        B = 0;

        long W;
        int V, U;

        // Three passes over the longer array: 34 table entries and 3 key words give 102 steps.
        if (keyElems > keyTableSize) {
            V = 3 * keyElems;
        }
        else {
            V = 3 * keyTableSize;
        }

        // mix the key words into the expanded key table
        for (int count = V; count > 0; count--) {
            // A rotates left by 3 (61 = 64-3) and B by the low 6 bits of A+B; each result is
            // stored back so later steps use it.
            A = A + B + keyTable[index];
            A = (A << 3) | (A >>> 61);
            keyTable[index] = A;

            W = (A+B);
            B = L[word] + W;
            U = (int)(W & 63);
            B = (B << U) | (B >>> (64-U));
            L[word] = B;

            index++;
            if (index >= keyTableSize)
                index = 0;
            word++;
            if (word >= keyElems)
                word = 0;

        } /* V */

        if (tableOI == null) {
            tableOI = JSAFE_Obfuscator.register(keyTable);
        }
        tableOI.obfuscate();
        W = 0;
        // L holds key-derived words and is overwritten before it goes out of scope.
        JSAFE_Obfuscator.overwrite(L);
    }

    void RCEncrypt(byte in[], int in_pos, byte out[], int out_pos) {
        // The 0xffL mask makes each byte a non-negative long, so shifts up to 56 place it without
        // sign extension. Sixteen bytes are read from in_pos and written from out_pos.
        A = (in[in_pos++]&0xffL);
        A += ((in[in_pos++]&0xffL) << 8);
        A += ((in[in_pos++]&0xffL) << 16);
        A += ((in[in_pos++]&0xffL) << 24);
        A += ((in[in_pos++]&0xffL) << 32);
        A += ((in[in_pos++]&0xffL) << 40);
        A += ((in[in_pos++]&0xffL) << 48);
        A += ((in[in_pos++]&0xffL) << 56);
        B = (in[in_pos++]&0xffL);
        B += ((in[in_pos++]&0xffL) << 8);
        B += ((in[in_pos++]&0xffL) << 16);
        B += ((in[in_pos++]&0xffL) << 24);
        B += ((in[in_pos++]&0xffL) << 32);
        B += ((in[in_pos++]&0xffL) << 40);
        B += ((in[in_pos++]&0xffL) << 48);
        B += ((in[in_pos++]&0xffL) << 56);

        A = A+keyTable[0];
        B = B+keyTable[1];

        int i;
        long atemp;
        // Rotation counts are the low 6 bits of the other word. A count of 0 works because 64-0 is
        // masked to a shift of 0, leaving A | A.
        for (i = 2; i < keyTableSize; i+=2) {
            atemp = B & 63;
            A   = (A ^ B);
            A   = (A << atemp) | (A >>> (64-atemp));
            A   = A+keyTable[i];

            atemp = A & 63;
            B   = (B ^ A);
            B   = (B << atemp) | (B >>> (64-atemp));
            B   = B +keyTable[i+1];
        }

        out[out_pos++] = (byte)(A & 0xFF);
        out[out_pos++] = (byte)((A >>> 8) & 0xFF);
        out[out_pos++] = (byte)((A >>> 16) & 0xFF);
        out[out_pos++] = (byte)((A >>> 24) & 0xFF);
        out[out_pos++] = (byte)((A >>> 32) & 0xFF);
        out[out_pos++] = (byte)((A >>> 40) & 0xFF);
        out[out_pos++] = (byte)((A >>> 48) & 0xFF);
        out[out_pos++] = (byte)((A >>> 56) & 0xFF);

        out[out_pos++] = (byte)(B & 0xFF);
        out[out_pos++] = (byte)((B >>> 8) & 0xFF);
        out[out_pos++] = (byte)((B >>> 16) & 0xFF);
        out[out_pos++] = (byte)((B >>> 24) & 0xFF);
        out[out_pos++] = (byte)((B >>> 32) & 0xFF);
        out[out_pos++] = (byte)((B >>> 40) & 0xFF);
        out[out_pos++] = (byte)((B >>> 48) & 0xFF);
        out[out_pos++] = (byte)((B >>> 56) & 0xFF);
    }

    void RCDecrypt(byte in[], int in_pos, byte out[], int out_pos) {
        A = (in[in_pos++]&0xffL);
        A += ((in[in_pos++]&0xffL) << 8);
        A += ((in[in_pos++]&0xffL) << 16);
        A += ((in[in_pos++]&0xffL) << 24);
        A += ((in[in_pos++]&0xffL) << 32);
        A += ((in[in_pos++]&0xffL) << 40);
        A += ((in[in_pos++]&0xffL) << 48);
        A += ((in[in_pos++]&0xffL) << 56);
        B = (in[in_pos++]&0xffL);
        B += ((in[in_pos++]&0xffL) << 8);
        B += ((in[in_pos++]&0xffL) << 16);
        B += ((in[in_pos++]&0xffL) << 24);
        B += ((in[in_pos++]&0xffL) << 32);
        B += ((in[in_pos++]&0xffL) << 40);
        B += ((in[in_pos++]&0xffL) << 48);
        B += ((in[in_pos++]&0xffL) << 56);

        int i;
        long atemp;
        // Runs the rounds in reverse over odd i from keyTableSize-1 down to 3; each half subtracts
        // the key, rotates right, then XORs, reversing the encryption steps.
        for (i = keyTableSize-1; i > 2; i -= 2) {
            B = B-keyTable[i];
            atemp = A & 63;
            B   = (B >>> atemp) | (B << (64-atemp));
            B   = (B ^ A);

            A = A-keyTable[i-1];
            atemp = B & 63;
            A   = (A >>> atemp) | (A << (64-atemp));
            A   = (A ^ B);
        }

        // Removes the whitening from entries 0 and 1 last, since encryption adds it first.
        B = B-keyTable[1];
        A = A-keyTable[0];

        out[out_pos++] = (byte)(A & 0xFF);
        out[out_pos++] = (byte)((A >>> 8) & 0xFF);
        out[out_pos++] = (byte)((A >>> 16) & 0xFF);
        out[out_pos++] = (byte)((A >>> 24) & 0xFF);
        out[out_pos++] = (byte)((A >>> 32) & 0xFF);
        out[out_pos++] = (byte)((A >>> 40) & 0xFF);
        out[out_pos++] = (byte)((A >>> 48) & 0xFF);
        out[out_pos++] = (byte)((A >>> 56) & 0xFF);

        out[out_pos++] = (byte)(B & 0xFF);
        out[out_pos++] = (byte)((B >>> 8) & 0xFF);
        out[out_pos++] = (byte)((B >>> 16) & 0xFF);
        out[out_pos++] = (byte)((B >>> 24) & 0xFF);
        out[out_pos++] = (byte)((B >>> 32) & 0xFF);
        out[out_pos++] = (byte)((B >>> 40) & 0xFF);
        out[out_pos++] = (byte)((B >>> 48) & 0xFF);
        out[out_pos++] = (byte)((B >>> 56) & 0xFF);
    }

    /**
     * Both methods do nothing until a table item is registered.
     */
    void obfuscate() {
        if (tableOI != null)
            tableOI.obfuscate();
    }

    void deobfuscate() {
        if (tableOI != null)
            tableOI.deobfuscate();
    }

    void clearSensitiveData() {
        // Runs the superclass cleanup first, then releases the table's item and zeroes the working
        // words; the next RCInit registers the table again.
        super.clearSensitiveData();
        JSAFE_Obfuscator.deregister(keyTable, tableOI);
        tableOI = null;
        A = 0;
        B = 0;
    }
}
