/*
 * Stream cipher that leaves data unchanged. encrypt and decrypt return a copy of the requested
 * range, the block operations copy one byte, and key setup does nothing.
 */
package weblogic.security;

/** NullCipher is a non-secure cipher mainly used for test purposes only.
 * No protection takes place.
 * 
 * 
 */
public final class NullCipher extends StreamCipher {
    public NullCipher() throws CoderException {
    }

    public String algName() {
        return "NullCipher";
    }

    public byte[] decrypt(byte[] buf,
            int offset,
            int length,
            boolean isHeadBlock) {
        // A new array of length bytes is returned even though nothing changes, so the result never
        // shares the input. isHeadBlock is ignored.
        byte[] b = new byte[length];
        System.arraycopy(buf, offset, b, 0, length);

        return b;
    }

    public void decryptOp(byte[] buf,
            int bufOffset,
            byte[] block,
            int blockOffset) {
        block[blockOffset] = buf[bufOffset];
    }

    public byte[] encrypt(byte[] buf,
            int offset,
            int length,
            boolean isHeadBlock) {
        byte[] b = new byte[length];
        System.arraycopy(buf, offset, b, 0, length);

        return b;
    }

    public void encryptOp(byte[] buf,
            int bufOffset,
            byte[] block,
            int blockOffset) {
        block[blockOffset] = buf[bufOffset];
    }

    /**
     * No key is used, so rbs and keySize are ignored.
     */
    public void generateKey(RandomBitsSource rbs, int keySize) {
    }

    public void initialize(RandomBitsSource rbs, int keySize) {
    }
}
