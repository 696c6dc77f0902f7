package COM.rsa.jsafe;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

final class JA_RC5Operations64 extends JA_RC5Operations
    implements Cloneable, Serializable {

    /**
     * Round keys as longs: entries 0 and 1 are added to the block halves before the rounds, and
     * entries 2 and up are used two per round.
     */
    private long[] keyTable;
    /**
     * Transient item for keyTable, which readObject registers again after reading.
     */
    private transient ObfuscatorItem tableOI;
    private int keyTableSize;

    /**
     * RC5 magic constants P and Q for 64-bit words; the table starts at P, and each entry adds Q
     * modulo 2^64.
     */
    private static final long MAGIC_P64 = 0xb7e151628aed2a6bL;
    private static final long MAGIC_Q64 = 0x9e3779b97f4a7c15L;

    /**
     * Shared by RC5Init, RC5Encrypt and RC5Decrypt, so these calls on one instance must not
     * overlap.
     */
    private long A, B;

    // constructor
    JA_RC5Operations64(int numRounds) {
        // Example: 12 rounds give 26 longs.
        int size = 2 * numRounds + 2;
        keyTable = new long [ size ];
        keyTableSize = size;
    }

    // private dummy constructor for cloning
    private JA_RC5Operations64() { }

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
            // Replaces every read failure, ClassNotFoundException included, with an IOException
            // that carries no cause.
            throw new IOException();
        }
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
        JA_RC5Operations64 ret = new JA_RC5Operations64();
        ret.keyTable = null;
        if (keyTable != null)
            ret.keyTable = (long[])JSAFE_Obfuscator.copy(keyTable, tableOI);
        ret.tableOI = JSAFE_Obfuscator.getObfuscatorItem(ret.keyTable);
        ret.A = A;
        ret.B = B;
        ret.keyTableSize = keyTableSize;
        return ret;
    }

    void RC5Init(byte[] keyBytes, int off, int keyLength) {

        // Process the key
        // The initialization is done in 64-bit words
        // The encryptions are done in 64-bit words

        if (tableOI != null) tableOI.overwrite();
        int i,j,k;
        // Rounds up to whole 8-byte words, and an empty key gets one zero word. Example: 10 bytes
        // give (10+7)/8 = 2 words.
        int numWords = (keyLength == 0) ? 1 : ((keyLength+7) / 8);
        long[] wordKey = new long[numWords];

        // Reads each full group at off through off+7 and advances off by 8 once per word. For 10
        // bytes, one pass fills wordKey[0] and leaves 2 bytes.
        for (i=0, j=0; keyLength >= 8; keyLength -= 8,off+=8) {
            wordKey[i] += ((long) keyBytes[off] & 0xff);
            wordKey[i] += ((long) keyBytes[off+1] & 0xff) << 8;
            wordKey[i] += ((long) keyBytes[off+2] & 0xff) << 16;
            wordKey[i] += ((long) keyBytes[off+3] & 0xff) << 24;
            wordKey[i] += ((long) keyBytes[off+4] & 0xff) << 32;
            wordKey[i] += ((long) keyBytes[off+5] & 0xff) << 40;
            wordKey[i] += ((long) keyBytes[off+6] & 0xff) << 48;
            wordKey[i] += ((long) keyBytes[off+7] & 0xff) << 56;
            i++; j++;
        }

        // Places the 1 to 7 leftover bytes at bit offsets 0, 8, ..., 48. Each byte is widened to
        // long before shifting, because an int shift would wrap past 31 bits.
        for (k=0; keyLength > 0; j++,keyLength--,k+=8) {
            wordKey[i] += ((long) keyBytes[off++] & 0xff) << k;
        }


        // initialize RC5 key table
        //
        keyTable[0] = MAGIC_P64;
        for ( i=1; i < keyTableSize; i++) {
            keyTable[i] = keyTable[i-1] + MAGIC_Q64;
        }

        // Now combine key table (keyTable[]) and key words ( wordKey[] ).
        //

        A = B = i = j = 0;
        // Runs three times the longer length. Example: 26 table entries and 2 key words give 78
        // steps.
        k = (numWords > keyTableSize) ? 3 * numWords : 3 * keyTableSize;
        for (; k > 0; k--) {

            A += B + keyTable[i];
            // A fixed left rotation by 3, since 3 + 61 = 64.
            A = A << 3 | A >>> 61;
            keyTable[i] = A;

            // j is incremented after each step, so it can reach numWords here and must wrap before
            // indexing.
            j = (j >= numWords) ? 0 : j;
            long sum = A + B;
            B = wordKey[j] + sum;

            // Only the low 6 bits rotate a 64-bit word. A zero shift is harmless, because Java
            // masks long shift counts to 6 bits, so B >>> 64 yields B.
            int shift = (int) (sum & 0x3f);
            B = B << shift | B >>> (64 - shift);
            wordKey[j] = B;

            i++;

            i = (i >= keyTableSize) ? 0 : i;
            j++;
        }

        // Registers the table only on the first RC5Init; later calls keep the existing item.
        if (tableOI == null) tableOI = JSAFE_Obfuscator.register(keyTable);
        tableOI.obfuscate();

        // Clears the temporary key words once they have been mixed in.
        JSAFE_Obfuscator.overwrite(wordKey);
    }

    /**
     * Reads 16 bytes from input at iOff and writes 16 bytes to output at oOff, with no padding.
     */
    void RC5Encrypt(byte[] input, int iOff, byte[] output, int oOff){

        int i;
        int iO = iOff;

        //
        // read in the plain text and convert the bytes to 64-bit longs
        // by masking each byte with 0xff.

        A = ((long) input[iO++] & 0xff);
        A +=   ((long) input[iO++] & 0xff) << 8;
        A +=   ((long) input[iO++] & 0xff) << 16;
        A +=   ((long) input[iO++] & 0xff) << 24;
        A +=   ((long) input[iO++] & 0xff) << 32;
        A +=   ((long) input[iO++] & 0xff) << 40;
        A +=   ((long) input[iO++] & 0xff) << 48;
        A +=   ((long) input[iO++] & 0xff) << 56;

        B =    ((long) input[iO++] & 0xff);
        B +=   ((long) input[iO++] & 0xff) << 8;
        B +=   ((long) input[iO++] & 0xff) << 16;
        B +=   ((long) input[iO++] & 0xff) << 24;
        B +=   ((long) input[iO++] & 0xff) << 32;
        B +=   ((long) input[iO++] & 0xff) << 40;
        B +=   ((long) input[iO++] & 0xff) << 48;
        B +=   ((long) input[iO++] & 0xff) << 56;


        // Whitening with entries 0 and 1; the loop then walks pairs 2 and 3 up to keyTableSize - 2
        // and keyTableSize - 1.
        A += keyTable[0];
        B += keyTable[1];

        // do the shifting of the variables.

        for (i=2; i < keyTableSize; i+=2) {

            A ^= B;
            // The rotation amount comes from the other half's low 6 bits, so the rounds depend on
            // the data.
            int shift = (int) (B & 0x3f);
            A = A << shift | A >>> (64 - shift);
            A += keyTable[i];

            B ^= A;
            shift = (int) (A & 0x3f);
            B = B << shift | B >>> (64 - shift);
            B += keyTable[i + 1];

          }

        //
        // write out the cypher text. This does not do a pad function
        //
        int oO = oOff;

        output[oO++] = (byte) (A & 0xff);
        output[oO++] = (byte) (A >>>  8 & 0xff);
        output[oO++] = (byte) (A >>> 16 & 0xff);
        output[oO++] = (byte) (A >>> 24 & 0xff);
        output[oO++] = (byte) (A >>> 32 & 0xff);
        output[oO++] = (byte) (A >>> 40 & 0xff);
        output[oO++] = (byte) (A >>> 48 & 0xff);
        output[oO++] = (byte) (A >>> 56 & 0xff);

        output[oO++] = (byte) (B & 0xff);
        output[oO++] = (byte) (B >>>  8 & 0xff);
        output[oO++] = (byte) (B >>> 16 & 0xff);
        output[oO++] = (byte) (B >>> 24 & 0xff);
        output[oO++] = (byte) (B >>> 32 & 0xff);
        output[oO++] = (byte) (B >>> 40 & 0xff);
        output[oO++] = (byte) (B >>> 48 & 0xff);
        output[oO++] = (byte) (B >>> 56 & 0xff);



    }

    /**
     * Reverses RC5Encrypt on one 16-byte block, taking the rounds in the opposite order.
     */
    void RC5Decrypt(byte[] input, int iOff, byte[] output, int oOff){

        int i;
        int iO = iOff;

        //
        // convert the bytes to 64-bit longs by masking each byte with 0xff
        //

        A = ((long) input[iO++] & 0xff);
        A +=   ((long) input[iO++] & 0xff) << 8;
        A +=   ((long) input[iO++] & 0xff) << 16;
        A +=   ((long) input[iO++] & 0xff) << 24;
        A +=   ((long) input[iO++] & 0xff) << 32;
        A +=   ((long) input[iO++] & 0xff) << 40;
        A +=   ((long) input[iO++] & 0xff) << 48;
        A +=   ((long) input[iO++] & 0xff) << 56;

        B =    ((long) input[iO++] & 0xff);
        B +=   ((long) input[iO++] & 0xff) << 8;
        B +=   ((long) input[iO++] & 0xff) << 16;
        B +=   ((long) input[iO++] & 0xff) << 24;
        B +=   ((long) input[iO++] & 0xff) << 32;
        B +=   ((long) input[iO++] & 0xff) << 40;
        B +=   ((long) input[iO++] & 0xff) << 48;
        B +=   ((long) input[iO++] & 0xff) << 56;

        //
        // do the deshifting of the variables.
        //

        for (i=keyTableSize-1; i > 2; i-=2) {

            // For 26 entries, i steps 25, 23, ..., 3. Each step subtracts the key and rotates
            // right before the XOR, mirroring the encrypt steps in reverse.
            B -= keyTable[i];
            int shift = (int) (A & 0x3f);
            B = B >>> shift | B << (64 - shift);
            B ^= A;

            A -= keyTable[i - 1];
            shift = (int) (B & 0x3f);
            A = A >>> shift | A << (64 - shift);
            A ^= B;

       }

        // get the first two entries
        B -= keyTable[1];
        // Removes the whitening last, because encryption added it first.
        A -= keyTable[0];

        //
        // write the decyphered text. This does not do any pad operation.
        //
        int oO = oOff;

        output[oO++] = (byte) (A & 0xff);
        output[oO++] = (byte) (A >>>  8 & 0xff);
        output[oO++] = (byte) (A >>> 16 & 0xff);
        output[oO++] = (byte) (A >>> 24 & 0xff);
        output[oO++] = (byte) (A >>> 32 & 0xff);
        output[oO++] = (byte) (A >>> 40 & 0xff);
        output[oO++] = (byte) (A >>> 48 & 0xff);
        output[oO++] = (byte) (A >>> 56 & 0xff);

        output[oO++] = (byte) (B & 0xff);
        output[oO++] = (byte) (B >>>  8 & 0xff);
        output[oO++] = (byte) (B >>> 16 & 0xff);
        output[oO++] = (byte) (B >>> 24 & 0xff);
        output[oO++] = (byte) (B >>> 32 & 0xff);
        output[oO++] = (byte) (B >>> 40 & 0xff);
        output[oO++] = (byte) (B >>> 48 & 0xff);
        output[oO++] = (byte) (B >>> 56 & 0xff);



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
        // Runs the superclass cleanup first, then deregisters the table, drops the item and zeroes
        // both halves.
        super.clearSensitiveData();
        JSAFE_Obfuscator.deregister(keyTable, tableOI);
        tableOI = null;
        A = 0;
        B = 0;
    }

    protected void finalize() {
        // Ensures the cleanup also runs when the collector finalizes the instance.
        clearSensitiveData();
    }
}
