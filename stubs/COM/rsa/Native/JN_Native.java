// Stand-in for the jsafe crypto toolkit's native part (COM.rsa.Native), which no registry serves:
// the base of a block cipher done by the toolkit's native library: it holds the algorithm's
// name, block size, parameters and native context, and hands the blocks to native methods. The
// library can't be had and nothing loads it, so the native calls fail (UnsatisfiedLinkError).
package COM.rsa.Native;

import COM.rsa.jsafe.JSAFE_InvalidKeyException;
import COM.rsa.jsafe.JSAFE_InvalidParameterException;
import COM.rsa.jsafe.JSAFE_SecretKey;

public abstract class JN_Native implements Cloneable {

    protected String algorithm;
    protected int blockSize;
    protected int[] params;
    /** The native context that the init calls return. */
    protected byte[] encryptionObject;

    protected JN_Native(String algorithm, int blockSize) {
        this.algorithm = algorithm;
        this.blockSize = blockSize;
    }

    protected JN_Native(String algorithm, int blockSize, int[] params) throws JSAFE_InvalidParameterException {
        this(algorithm, blockSize);
        setInstantiationParameters(params);
    }

    public abstract void setInstantiationParameters(int[] params) throws JSAFE_InvalidParameterException;

    public int getBlockSize() {
        return blockSize;
    }

    public int encryptBlock(byte[] in, int inOffset, byte[] out, int outOffset) {
        return NativeEncryptBlock(encryptionObject, in, inOffset, out, outOffset);
    }

    public int decryptBlock(byte[] in, int inOffset, byte[] out, int outOffset) {
        return NativeDecryptBlock(encryptionObject, in, inOffset, out, outOffset);
    }

    public void clearSensitiveData() {
        if (encryptionObject != null) NativeFinal(encryptionObject);
        encryptionObject = null;
    }

    public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    protected native byte[] NativeEncryptInit(JSAFE_SecretKey key, String algorithm, int blockSize, byte[] params)
        throws JSAFE_InvalidKeyException;

    protected native byte[] NativeDecryptInit(JSAFE_SecretKey key, String algorithm, int blockSize, byte[] params)
        throws JSAFE_InvalidKeyException;

    protected native int NativeEncryptBlock(byte[] ctx, byte[] in, int inOffset, byte[] out, int outOffset);

    protected native int NativeDecryptBlock(byte[] ctx, byte[] in, int inOffset, byte[] out, int outOffset);

    protected native void NativeFinal(byte[] ctx);
}
