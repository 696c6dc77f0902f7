package COM.rsa.jsafe;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

final class JA_RC5Operations32 extends JA_RC5Operations
    implements Cloneable, Serializable {

    /**
     * Round keys: entries 0 and 1 are added to the halves before the rounds, and each round uses
     * the next two entries.
     */
    private int[] keyTable;
    private transient ObfuscatorItem tableOI;
    private int keyTableSize;

    /**
     * RC5 magic constants P and Q for 32-bit words: keyTable starts at P, and each later entry
     * adds Q, wrapping modulo 2^32.
     */
    private static final int MAGIC_P32 = 0xb7e15163;
    private static final int MAGIC_Q32 = 0x9e3779b9;

    /**
     * Block halves during encrypt and decrypt, and mixing registers in RC5Init.
     */
    private int A, B;

    // constructor
    JA_RC5Operations32(int numRounds) {
        // Example: 12 rounds give 26 entries.
        int size = 2 * numRounds + 2;
        keyTable = new int [ size ];
        keyTableSize = size;
    }

    // private dummy constructor for cloning
    private JA_RC5Operations32() { }

    private void writeObject(ObjectOutputStream s)
        throws IOException {
        if (tableOI != null) tableOI.deobfuscate();
	s.defaultWriteObject();
	if (tableOI != null) tableOI.obfuscate();
    }

    private void readObject(ObjectInputStream s)
        throws IOException {
        try {
            s.defaultReadObject();
        }
        catch (Exception e) {
            // Any failure, including a missing class, surfaces as a bare IOException that drops
            // the cause.
            throw new IOException();
        }
        // tableOI is transient and therefore null here, so the table that was read must be
        // registered again.
        restoreAfterDeserialization();
    }

    private void prepareSerialization() {
        if (tableOI != null) tableOI.deobfuscate();
    }

    private void restoreAfterSerialization() {
        if (tableOI != null) tableOI.obfuscate();
    }

    private void restoreAfterDeserialization() {
        if (keyTable == null) return;
        tableOI = JSAFE_Obfuscator.register(keyTable);
        tableOI.obfuscate();
    }

    public Object clone() throws CloneNotSupportedException {
        JA_RC5Operations32 ret = new JA_RC5Operations32();
        ret.keyTable = null;
        if (keyTable != null)
            ret.keyTable = (int[])JSAFE_Obfuscator.copy(keyTable, tableOI);
        ret.tableOI = JSAFE_Obfuscator.getObfuscatorItem(ret.keyTable);
        ret.A = A;
        ret.B = B;
        ret.keyTableSize = keyTableSize;
        return ret;
    }

    void RC5Init(byte[] keyBytes, int keyOffset, int keyLength) {

        // Process the key
        // The initialization is done in 32-bit words

        if (tableOI != null) tableOI.overwrite();
        int i,j,k;
        // Rounds up to whole 4-byte words, and an empty key gets one zero word. Example: 10 bytes
        // give (10+3)/4 = 3 words.
        int numWords = (keyLength == 0) ? 1 : ((keyLength+3) / 4);
        int[] wordKey = new int[numWords];

        // Packs each full 4-byte group little-endian. With 10 bytes this fills wordKey[0] and
        // wordKey[1] and leaves keyLength at 2.
        for (i=0, j=0; keyLength >= 4; keyLength -= 4) {
            wordKey[i] += (keyBytes[keyOffset++] & 0xff);
            wordKey[i] += (keyBytes[keyOffset++] & 0xff) << 8;
            wordKey[i] += (keyBytes[keyOffset++] & 0xff) << 16;
            wordKey[i] += (keyBytes[keyOffset++] & 0xff) << 24;

            i++; j++;
        }

        // Places the 1 to 3 leftover bytes at bit offsets 0, 8 and 16 of wordKey[i]. Two leftover
        // bytes land in bits 0 and 8 of wordKey[2].
        for (k=0; keyLength > 0; j++,keyLength--,k+=8) {
            wordKey[i] += (keyBytes[keyOffset++] & 0xff) << k;
        }

        // initialize RC5 key table
        //
        keyTable[0] = MAGIC_P32;
        for (i=1; i < keyTableSize; i++) {
            keyTable[i] = keyTable[i-1] + MAGIC_Q32;
        }

        // Now combine key table (keyTable[]) and key words ( wordKey[] ).
        //

        A = B = i = j = 0;
        // Makes three passes over the longer array. For 26 entries and 3 key words that is 78
        // steps, with i and j wrapping independently.
        k = (numWords > keyTableSize) ? 3 * numWords : 3 * keyTableSize;
        for (; k > 0; k--) {
            A += B + keyTable[i];
            A = A << 3 | A >>> 29;
            keyTable[i] = A;

            // j is incremented at the end of each step, so it can equal numWords here and must
            // wrap before it is used.
            j = (j >= numWords) ? 0 : j;
            int sum = A + B;
            B = wordKey[j] + sum;

            // A zero shift still works, because Java masks int shift counts to 5 bits, so B >>> 32
            // yields B.
            int shift = sum & 0x1f;
            B = B << shift | B >>> (32 - shift);
            wordKey[j] = B;

            i++;

            i = (i >= keyTableSize) ? 0 : i;
            j++;
        }

        // The item is registered only on the first call; later calls reuse it after the overwrite
        // at the top of the method.
        if (tableOI == null) tableOI = JSAFE_Obfuscator.register(keyTable);
        tableOI.obfuscate();

        // Clears the temporary key words once they have been mixed in.
        JSAFE_Obfuscator.overwrite(wordKey);
    }

    /**
     * Reads 8 bytes from src as two little-endian words and writes the 8 result bytes to dst.
     */
    void RC5Encrypt(byte[] src, int srcOffset, byte[] dst, int dstOffset)
    {

        int i;

        //
        // read in the plain text and convert the bytes to 32-bit ints
        // by masking each byte with 0xff.

        A = (src[srcOffset++] & 0xff);
        A += (src[srcOffset++] & 0xff) << 8;
        A += (src[srcOffset++] & 0xff) << 16;
        A += (src[srcOffset++] & 0xff) << 24;

        B = (src[srcOffset++] & 0xff);
        B += (src[srcOffset++] & 0xff) << 8;
        B += (src[srcOffset++] & 0xff) << 16;
        B += (src[srcOffset++] & 0xff) << 24;

        // The round loop then consumes entries 2 and 3, then 4 and 5, and so on up to keyTableSize
        // - 1.
        A += keyTable[0];
        B += keyTable[1];

        // do the shifting of the variables.

        for (i=2; i < keyTableSize; i+=2) {

            A ^= B;
            int shift = B & 0x1f;
            A = A << shift | A >>> (32 - shift);
            A += keyTable[i];
            B ^= A;
            shift = A & 0x1f;
            B = B << shift | B >>> (32 - shift);
            B += keyTable[i + 1];

          }

        //
        // write out the cypher text. This does not do a pad function
        //

        dst[dstOffset++] = (byte) (A &0xff);
        dst[dstOffset++] = (byte) (A >>>  8 & 0xff);
        dst[dstOffset++] = (byte) (A >>> 16 & 0xff);
        dst[dstOffset++] = (byte) (A >>> 24 & 0xff);

        dst[dstOffset++] = (byte) (B &0xff);
        dst[dstOffset++] = (byte) (B >>>  8 & 0xff);
        dst[dstOffset++] = (byte) (B >>> 16 & 0xff);
        dst[dstOffset++] = (byte) (B >>> 24 & 0xff);

    }

    /**
     * Undoes RC5Encrypt in reverse order: each half has its key entry subtracted, is rotated right
     * by the other half's low 5 bits, and is then XORed.
     */
    void RC5Decrypt(byte[] src, int srcOffset, byte[] dst, int dstOffset)
    {

        int i;

        //
        // convert the bytes to 32-bit ints by masking each byte with 0xff
        //

        A = (src[srcOffset++] & 0xff);
        A += (src[srcOffset++] & 0xff) << 8;
        A +=  (src[srcOffset++] & 0xff) << 16;
        A +=  (src[srcOffset++] & 0xff) << 24;

        B =  (src[srcOffset++] & 0xff);
        B +=  (src[srcOffset++] & 0xff) << 8;
        B +=  (src[srcOffset++] & 0xff) << 16;
        B +=  (src[srcOffset++] & 0xff) << 24;

        //
        // do the deshifting of the variables.
        //

        for (i=keyTableSize-1; i > 2; i-=2)
        {

            // For 26 entries, i runs 25, 23, ..., 3, so the last pair undone is entries 2 and 3.
            // Entries 0 and 1 are removed after the loop.
            B -= keyTable[i];
            int shift = A & 0x1f;
            B = B >>> shift | B << (32 - shift);
            B ^= A;
            A -= keyTable[i - 1];
            shift = B & 0x1f;
            A = A >>> shift | A << (32 - shift);
            A ^= B;

         }

        // get the first two entries
        B -= keyTable[1];
        A -= keyTable[0];

        //
        // write the decyphered text. This does not do any pad operation.
        //

        dst[dstOffset++] = (byte) (A & 0xff);
        dst[dstOffset++] = (byte) (A >>>  8 & 0xff);
        dst[dstOffset++] = (byte) (A >>> 16 & 0xff);
        dst[dstOffset++] = (byte) (A >>> 24 & 0xff);

        dst[dstOffset++] = (byte) (B & 0xff);
        dst[dstOffset++] = (byte)  (B >>>  8 & 0xff);
        dst[dstOffset++] = (byte)  (B >>> 16 & 0xff);
        dst[dstOffset++] = (byte)  (B >>> 24 & 0xff);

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
        JSAFE_Obfuscator.deregister(keyTable, tableOI);
        tableOI = null;
        A = 0;
        B = 0;
    }

    protected void finalize() {
        // Runs the same cleanup when the collector finalizes the instance.
        clearSensitiveData();
    }
}
