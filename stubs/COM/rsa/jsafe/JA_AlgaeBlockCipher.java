// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// what a block cipher algorithm implementation of the toolkit (JA_DES) offers a feedback mode.
package COM.rsa.jsafe;

import java.security.SecureRandom;

public interface JA_AlgaeBlockCipher extends Cloneable {
    String getAlgorithm();

    int getBlockSize();

    void setInstantiationParameters(int[] params) throws JSAFE_InvalidParameterException;

    void encryptInit(JSAFE_SecretKey key, SecureRandom random) throws JSAFE_InvalidKeyException;

    void decryptInit(JSAFE_SecretKey key, SecureRandom random) throws JSAFE_InvalidKeyException;

    int encryptBlock(byte[] in, int inOffset, byte[] out, int outOffset);

    int decryptBlock(byte[] in, int inOffset, byte[] out, int outOffset);

    void clearSensitiveData();
}
