package com.rsa.jsafe;

import java.io.Serializable;

/**
 * Encrypts and Decrypts an item in the obfuscation list.
 *
 */
final class ObfuscatorItemFunction implements Serializable {

    /**
     * Mask array with the same element type as the data; null until the first performXOR.
     */
    private Object xor;
    /**
     * Element type code: 0 byte[], 1 short[], 2 int[], 3 long[]; any other value falls to the
     * default cases.
     */
    private int dataType;
    /**
     * Create a new itemFunction. 
     *
     */
    ObfuscatorItemFunction(int dataType) {
       this.dataType = dataType;
    }

    /**
     * Apply or remove the XOR.  
     *
     * @param data Data to apply the XOR to
     */
    void performXOR(Object data) {
        if (xor == null) {
            byte[] numbers = makeByteArray(data, dataType);
            // The seed array holds at most 56 bytes copied from the data; unused slots stay zero.
            JSAFE_Obfuscator.random.seed(numbers);
            // Fills the seed array with random bytes, so the data copied into it does not stay
            // there.
            JSAFE_Obfuscator.random.generateRandomBytes(numbers, 0, numbers.length);
            createXOR(data);
        }
        // The XOR runs in place on the caller's array; a later call with the same mask restores
        // the original values. The data must be no longer than the mask, or the loop throws
        // ArrayIndexOutOfBoundsException.
        switch (dataType) {
        case 0: { // byte[]
            byte[] bData = (byte []) data;
            int len = bData.length;
            byte[] bRet = (byte[])xor;
            for (int i = 0; i < len; i++)
                bData[i] ^= bRet[i];
            bRet = null;
            data = null;
            return;
        }
        case 1: { // short[]
            short[] sData = (short []) data;
            int len = sData.length;
            short[] sRet = (short[])xor;

            for (int i = 0; i < len; i++)
                sData[i] ^= sRet[i];
            sRet = null;
            data = null;
            return;
        }
        case 2: { // int[]
            int[] iData = (int []) data;
            int len = iData.length;
            int[] iRet = (int[])xor;

            for (int i = 0; i < len; i++)
                iData[i] ^= iRet[i];
            iRet = null;
            data = null;
            return;
        }
        case 3: { // long[]
            long[] lData = (long []) data;
            int len = lData.length;
            long[] lRet = (long[])xor;

            for (int i = 0; i < len; i++)
                lData[i] ^= lRet[i];
            lRet = null;
            data = null;
            return;
        }
        default:
            return;
        }
    }


    /**
     * Builds a mask the same length as the data, one random value per element.
     */
    private void createXOR(Object data) {
        switch (dataType) { 
        case 0: {
            int len = ((byte[])data).length;
            // For byte[] the generator returns the whole mask array at once.
            xor = JSAFE_Obfuscator.random.generateRandomBytes(len);
            return;
        }
        case 1: {
            int len = ((short[])data).length;
            final short[] sXOR = new short[len];
            for (int i = 0; i < sXOR.length; i++)
                    sXOR[i] = JSAFE_Obfuscator.random.nextShort();
            xor = sXOR;
            return;
        }
        case 2: {
            int len = ((int[])data).length;
            final int[] iXOR = new int[len];
            for (int i = 0; i < iXOR.length; i++)
                iXOR[i] = JSAFE_Obfuscator.random.nextInt();
            xor = iXOR;
            return;
        }
        case 3: {
            int len = ((long[])data).length;
            final long[] lXOR = new long[len];
            for (int i = 0; i < lXOR.length; i++)
                lXOR[i] = JSAFE_Obfuscator.random.nextLong();
            xor = lXOR;
            return;
        }
        default:
            return;
        }
    }
  
    private static byte[] makeByteArray(Object data, int dataType) {
    	//only 448 bits of entropy: form the seed array
    	int iLength = 56;
    	final byte[] bRet = new byte[iLength];
        switch (dataType) {
        case 0: {
            if (((byte[])data).length < iLength)
                iLength = ((byte[])data).length;
            // Copies at most 56 bytes; for example, a 20-byte array fills bytes 0 to 19 and leaves
            // 20 to 55 as zero.
            System.arraycopy(data, 0, bRet, 0, iLength);  
            return bRet;
        }
        case 1: {
            // A short array shorter than 28 elements gives two bytes per element; for example, 5
            // shorts give 10 seed bytes.
            if (((short[])data).length < iLength/2)
                iLength = ((short[])data).length * 2;
            else
                iLength = iLength/2;
            for (int i=0, j=0; i < iLength; j++) {
                // Writes each short big-endian: 0x1234 becomes 0x12, then 0x34.
                bRet[i++] = (byte)(((short[])data)[j] >>> 8);
                bRet[i++] = (byte)(((short[])data)[j]);
            }
            return bRet;
        }
        case 2: {
            if (((int[])data).length < iLength/4)
                iLength = ((int[])data).length * 4;
            else
                iLength = iLength/4;
            for (int i=0, j=0; i < iLength; j++) {
                // Writes each int big-endian, high byte first; 3 ints give 12 seed bytes.
                bRet[i++] = (byte)(((int[])data)[j] >>> 24);
                bRet[i++] = (byte)(((int[])data)[j] >>> 16);
                bRet[i++] = (byte)(((int[])data)[j] >>> 8);
                bRet[i++] = (byte)((int[])data)[j];
            }
            return bRet;
        }
        case 3: {
            if (((long[])data).length < iLength/8)
                iLength = ((long[])data).length * 8;
            else
                iLength = iLength/8;
            for (int i=0, j=0; i < iLength; j++) {
                // Writes each long big-endian as eight bytes, high byte first.
                bRet[i++] = (byte)(((long[])data)[j] >>> 56);
                bRet[i++] = (byte)(((long[])data)[j] >>> 48);
                bRet[i++] = (byte)(((long[])data)[j] >>> 40);
                bRet[i++] = (byte)(((long[])data)[j] >>> 32);
                bRet[i++] = (byte)(((long[])data)[j] >>> 24);
                bRet[i++] = (byte)(((long[])data)[j] >>> 16);
                bRet[i++] = (byte)(((long[])data)[j] >>> 8);
                bRet[i++] = (byte)((long[])data)[j];
            }
            return bRet;
        }
        default:
            return null;
        }
   }
   
 
    protected void destroy() {
        if (xor != null)
            JSAFE_Obfuscator.overwrite(xor);
        dataType = 4;
        xor = null;
    }
}
