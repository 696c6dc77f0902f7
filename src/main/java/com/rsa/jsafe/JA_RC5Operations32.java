package com.rsa.jsafe;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/* RC5 block operations with 32-bit words (64-bit blocks). */
final class JA_RC5Operations32 extends JA_RCOperations
        implements Cloneable, Serializable {

    private int[] keyTable;

    private transient ObfuscatorItem tableOI;
    private int keyTableSize;

    private static final int MAGIC_P32 = 0xB7E15163;
    private static final int MAGIC_Q32 = 0x9E3779B9;

    /**
     * Working words shared by RCInit and both block methods and overwritten by every call, so
     * calls on one instance must not overlap.
     */
    private int A, B;

    JA_RC5Operations32(int numberOfRounds) {
        // 12 rounds give 26 entries: two for initial whitening and two per round.
        keyTableSize = 2*numberOfRounds + 2;
        keyTable = new int[keyTableSize];
    }

    private JA_RC5Operations32() {}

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
        // tableOI is transient, so the restored array is registered afresh.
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
        JA_RC5Operations32 clonedOps = new JA_RC5Operations32();

        clonedOps.keyTable = null;
        if (keyTable != null)
            clonedOps.keyTable =
                    (int[]) JSAFE_Obfuscator.copy(keyTable, tableOI);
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
        // An existing table item is overwritten here and reused below; register runs only on the
        // first RCInit.
        if (tableOI != null)
            tableOI.overwrite();

        // Key words are rounded up, and an empty key still gets one zero word; a 6-byte key gives
        // (6+3)/4 = 2.
        int keyElems = (keyLength == 0 ? 1 : (keyLength + 3) / 4);

        int[] L = new int[keyElems];

        int index, word, shift, segment;

        index = 0;
        word = 0;
        shift = 0;
        segment = 0;

        // Whole 4-byte groups pack little-endian: bytes 01 02 03 04 become 0x04030201.
        while (segment + 4 <= keyLength) {
            L[word] = L[word] + (key[key_pos++]&0xff);
            L[word] = L[word] + ((key[key_pos++]&0xff) << 8);
            L[word] = L[word] + ((key[key_pos++]&0xff) << 16);
            L[word] = L[word] + ((key[key_pos++]&0xff) << 24);
            segment = segment + 4;
            word++;
        }

        // One to three leftover bytes fill the next word from the low byte up; for a 6-byte key,
        // bytes 4 and 5 go into L[1] at shifts 0 and 8.
        for (index = segment; index < keyLength; index++) {
            L[word] = L[word] + ((key[key_pos++]&0xff) << shift);
            shift += 8;
        }

        keyTable[0] = MAGIC_P32;
        for (index = 1; index < keyTableSize; index++) {
            keyTable[index] = keyTable[index-1] + MAGIC_Q32;
        } /* index */

        index = 0;
        word = 0;
        A = 0;
        B = 0;

        int V, W, U;

        // Mixing runs three times the longer array; 26 table entries and 4 key words give 78
        // steps.
        if (keyElems > keyTableSize) {
            V = 3 * keyElems;
        }
        else {
            V = 3 * keyTableSize;
        }

        // mix the key words into the expanded key table
        for (int count = V; count > 0; count--) {
            // A rotates left by a fixed 3 bits and B by the low 5 bits of A+B; both are written
            // back so later steps use them.
            A = A + B + keyTable[index];
            A = (A << 3) | (A >>> 29);
            keyTable[index] = A;

            W = (A+B);
            B = L[word] + W;
            U = (W & 31);
            B = (B << U) | (B >>> (32-U));
            L[word] = B;

            index++;
            if (index >= keyTableSize)
                index = 0;
            word++;
            if (word >= keyElems)
                word = 0;

        } /* count */

        if (tableOI == null) {
            tableOI = JSAFE_Obfuscator.register(keyTable);
        }
        tableOI.obfuscate();
        W = 0;
        JSAFE_Obfuscator.overwrite(L);

    }

    void RCEncrypt(byte in[], int in_pos, byte out[], int out_pos) {
        // Eight bytes must be available at in_pos and at out_pos; bytes 0-3 form A and bytes 4-7
        // form B, little-endian.
        A = (in[in_pos++]&0xff);
        A += ((in[in_pos++]&0xff) << 8);
        A += ((in[in_pos++]&0xff) << 16);
        A += ((in[in_pos++]&0xff) << 24);
        B = (in[in_pos++]&0xff);
        B += ((in[in_pos++]&0xff) << 8);
        B += ((in[in_pos++]&0xff) << 16);
        B += ((in[in_pos++]&0xff) << 24);

        A = A+keyTable[0];
        B = B+keyTable[1];

        int i, atemp;
        // One round per table pair from index 2. A rotation count of 0 still works because Java
        // masks shift distances, so A >>> 32 is A.
        for (i = 2; i < keyTableSize; i+=2) {
            atemp = B & 31;
            A   = (A ^ B);
            A   = (A << atemp) | (A >>> (32-atemp));
            A   = A+keyTable[i];

            atemp = A & 31;
            B   = (B ^ A);
            B   = (B << atemp) | (B >>> (32-atemp));
            B   = B +keyTable[i+1];
        }

        out[out_pos++] = (byte)(A & 0xFF);
        out[out_pos++] = (byte)((A >>> 8) & 0xFF);
        out[out_pos++] = (byte)((A >>> 16) & 0xFF);
        out[out_pos++] = (byte)((A >>> 24) & 0xFF);
        out[out_pos++] = (byte)(B & 0xFF);
        out[out_pos++] = (byte)((B >>> 8) & 0xFF);
        out[out_pos++] = (byte)((B >>> 16) & 0xFF);
        out[out_pos++] = (byte)((B >>> 24) & 0xFF);
    }

    void RCDecrypt(byte in[], int in_pos, byte out[], int out_pos) {
        A = (in[in_pos++]&0xff);
        A += ((in[in_pos++]&0xff) << 8);
        A += ((in[in_pos++]&0xff) << 16);
        A += ((in[in_pos++]&0xff) << 24);
        B = (in[in_pos++]&0xff);
        B += ((in[in_pos++]&0xff) << 8);
        B += ((in[in_pos++]&0xff) << 16);
        B += ((in[in_pos++]&0xff) << 24);

        int i, atemp;
        // Undoes rounds last to first over odd i down to 3, each half subtracting the key,
        // rotating right, then XORing.
        for (i = keyTableSize-1; i > 2; i -= 2) {
            B = B-keyTable[i];
            atemp = A & 31;
            B   = (B >>> atemp) | (B << (32-atemp));
            B   = (B ^ A);

            A = A-keyTable[i-1];
            atemp = B & 31;
            A   = (A >>> atemp) | (A << (32-atemp));
            A   = (A ^ B);
        }

        B = B-keyTable[1];
        A = A-keyTable[0];

        out[out_pos++] = (byte)(A & 0xFF);
        out[out_pos++] = (byte)((A >>> 8) & 0xFF);
        out[out_pos++] = (byte)((A >>> 16) & 0xFF);
        out[out_pos++] = (byte)((A >>> 24) & 0xFF);
        out[out_pos++] = (byte)(B & 0xFF);
        out[out_pos++] = (byte)((B >>> 8) & 0xFF);
        out[out_pos++] = (byte)((B >>> 16) & 0xFF);
        out[out_pos++] = (byte)((B >>> 24) & 0xFF);
    }

    void obfuscate() {
        if (tableOI != null)
            tableOI.obfuscate();
    }

    void deobfuscate() {
        if (tableOI != null)
            tableOI.deobfuscate();
    }

    void clearSensitiveData() {
        // Zeroes the working words and drops tableOI, so the next RCInit registers the table
        // again.
        JSAFE_Obfuscator.deregister(keyTable, tableOI);
        tableOI = null;
        A = 0;
        B = 0;
    }
}
