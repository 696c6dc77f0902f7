// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// what an asymmetric cipher implementation of the toolkit (JA_RSA) offers: block-wise encryption
// with a public key and decryption with a private key.
package COM.rsa.jsafe;

import java.security.SecureRandom;

interface JA_AlgaeAsymmetricCipher extends Cloneable {
    String getAlgorithm();

    void encryptInit(JSAFE_PublicKey key, SecureRandom random) throws JSAFE_InvalidKeyException;

    void decryptInit(JSAFE_PrivateKey key, SecureRandom random) throws JSAFE_InvalidKeyException;

    int encryptBlock(byte[] input, int inOff, byte[] output, int outOff);

    int decryptBlock(byte[] input, int inOff, byte[] output, int outOff);
}
