/*
 * Base type for block-cipher feedback modes. The cipher is passed into every init and block call
 * rather than held by the mode. Subclasses supply the mode name, IV handling and per-block
 * transforms. Unless overridden, the defaults here accept no instantiation parameters, need no
 * randomness and require an IV.
 */
package COM.rsa.jsafe;

import java.io.Serializable;
import java.security.SecureRandom;

public abstract class JA_FeedbackMode extends JSAFE_Object implements Cloneable, Serializable {
  void setInstantiationParameters(int[] params) throws JSAFE_InvalidParameterException {
    // Null and zero-length arrays both count as no parameters; any other array is rejected.
    if (params != null && params.length != 0) {
      throw new JSAFE_InvalidParameterException("Incorrect Number of Algorithm Parameters: expected none.");
    }
  }

  /**
   * Returns a fresh empty array, consistent with accepting no parameters.
   */
  int[] getInstantiationParameters() {
    return new int[0];
  }

  boolean needRandom() {
    return false;
  }

  abstract String getFeedbackMode();

  boolean IVRequired() {
    return true;
  }

  abstract int getIVSize(int cipherBlockSize);

  abstract void setIV(byte[] iv, int offset, int length) throws JSAFE_IVException;

  abstract int getIVLength();

  abstract byte[] getIV();

  abstract int getBlockSize();

  abstract void encryptInit(JA_AlgaeBlockCipher cipher, JSAFE_SecretKey key, SecureRandom random) throws JSAFE_InvalidKeyException;

  abstract void decryptInit(JA_AlgaeBlockCipher cipher, JSAFE_SecretKey key, SecureRandom random) throws JSAFE_InvalidKeyException;

  abstract int encryptBlock(JA_AlgaeBlockCipher cipher, byte[] input, int inputOffset, byte[] output, int outputOffset);

  abstract int decryptBlock(JA_AlgaeBlockCipher cipher, byte[] input, int inputOffset, byte[] output, int outputOffset);

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public void clearSensitiveData() {
    super.clearSensitiveData();
  }
}
