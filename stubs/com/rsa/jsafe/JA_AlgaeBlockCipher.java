// Stand-in for the jsafe crypto toolkit (com.rsa.jsafe), which no registry serves:
// what a block cipher algorithm implementation of the toolkit (JA_DES) offers a feedback mode.
package com.rsa.jsafe;

import java.security.SecureRandom;

public interface JA_AlgaeBlockCipher extends JA_AlgaeSymmetricCipher {
    int getBlockSize();

    void encryptInit(JSAFE_SecretKey key, SecureRandom random) throws JSAFE_InvalidKeyException;

    void decryptInit(JSAFE_SecretKey key, SecureRandom random) throws JSAFE_InvalidKeyException;

    int encryptBlock(byte[] in, int inOffset, byte[] out, int outOffset);

    int decryptBlock(byte[] in, int inOffset, byte[] out, int outOffset);

    void clearSensitiveData();
}
