// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// what a stream cipher implementation of the toolkit (RC4) offers: a keyed init, then updates
// and a final in either direction, and its algorithm identifier.
package COM.rsa.jsafe;

import java.security.SecureRandom;

public interface JA_AlgaeStreamCipher extends Cloneable {
    String getAlgorithm();

    void setAlgorithmBER(byte[] ber, int offset) throws JSAFE_UnimplementedException;

    byte[] getDERAlgorithmID() throws JSAFE_UnimplementedException;

    void encryptInit(JSAFE_SecretKey key, SecureRandom random) throws JSAFE_InvalidKeyException;

    int encryptUpdate(byte[] in, int inOffset, int inLen, byte[] out, int outOffset);

    int encryptFinal(byte[] out, int outOffset);

    void decryptInit(JSAFE_SecretKey key, SecureRandom random) throws JSAFE_InvalidKeyException;

    int decryptUpdate(byte[] in, int inOffset, int inLen, byte[] out, int outOffset);

    int decryptFinal(byte[] out, int outOffset);

    void clearSensitiveData();
}
