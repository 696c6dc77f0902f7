// Stand-in for the jsafe crypto toolkit (com.rsa.jsafe), which no registry serves:
// a feedback mode (ECB, CBC, ...) that runs a block cipher over the blocks of a message. Modes
// take no instantiation parameters.
package com.rsa.jsafe;

import java.io.Serializable;
import java.security.SecureRandom;

public abstract class JA_FeedbackMode extends JSAFE_Object implements Cloneable, Serializable {

    protected int blockSize;

    void setInstantiationParameters(int[] params) throws JSAFE_InvalidParameterException {
        if (params != null && params.length != 0) {
            throw new JSAFE_InvalidParameterException("Incorrect Number of Algorithm Parameters: expected none.");
        }
    }

    int[] getInstantiationParameters() {
        return new int[0];
    }

    public abstract void setAlgorithmBER(byte[] data, int offset, int length)
        throws JSAFE_UnimplementedException, JSAFE_InvalidParameterException, JSAFE_IVException;

    abstract byte[] getParamsDER();

    abstract String getFeedbackMode();

    abstract void setBlockSize(int size);

    int getBlockSize() {
        return blockSize;
    }

    abstract void setIV(byte[] iv, int offset, int length) throws JSAFE_IVException;

    abstract int getIVLength();

    abstract byte[] getIV();

    abstract boolean IVRequired();

    abstract int getIVSize(int cipherBlockSize);

    abstract void encryptInit(JA_AlgaeBlockCipher cipher, JSAFE_SecretKey key, SecureRandom random)
        throws JSAFE_InvalidKeyException;

    abstract void decryptInit(JA_AlgaeBlockCipher cipher, JSAFE_SecretKey key, SecureRandom random)
        throws JSAFE_InvalidKeyException;

    abstract int encryptBlock(JA_AlgaeBlockCipher cipher, byte[] input, int inOffset, byte[] output, int outOffset);

    abstract int decryptBlock(JA_AlgaeBlockCipher cipher, byte[] input, int inOffset, byte[] output, int outOffset);

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
