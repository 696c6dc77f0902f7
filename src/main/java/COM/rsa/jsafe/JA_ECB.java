/*
 * Implements electronic-codebook mode. Each encrypt or decrypt call hands one block straight to
 * the supplied block cipher, and no chaining state is kept between blocks. No IV is used, so the
 * IV methods report zero length, return null and ignore their input.
 */
package COM.rsa.jsafe;

import java.io.Serializable;
import java.security.SecureRandom;

final class JA_ECB extends JA_FeedbackMode implements Cloneable, Serializable {
  private int blockSize = 8;

  JA_ECB() {
  }

  /**
   * Uses the inherited check, so only a null or empty array is accepted; any parameter throws
   * JSAFE_InvalidParameterException.
   */
  JA_ECB(int[] params) throws JSAFE_InvalidParameterException {
    this.setInstantiationParameters(params);
  }

  public int getBlockSize() {
    return -1;
  }

  public String getFeedbackMode() {
    return "ECB";
  }

  public int getIVSize(int cipherBlockSize) {
    return 0;
  }

  void setBlockSize(int blockSize) {
    this.blockSize = blockSize;
  }

  public void setIV(byte[] iv, int offset, int length) {
  }

  public int getIVLength() {
    return 0;
  }

  public byte[] getIV() {
    return null;
  }

  public boolean IVRequired() {
    return false;
  }

  /**
   * The mode keeps no state of its own, so the key and random source go to the cipher unchanged.
   */
  void encryptInit(JA_AlgaeBlockCipher cipher, JSAFE_SecretKey key, SecureRandom random) throws JSAFE_InvalidKeyException {
    cipher.encryptInit(key, random);
  }

  void decryptInit(JA_AlgaeBlockCipher cipher, JSAFE_SecretKey key, SecureRandom random) throws JSAFE_InvalidKeyException {
    cipher.decryptInit(key, random);
  }

  /**
   * Returns whatever the cipher's encryptBlock returns, with both offsets passed through
   * unchanged.
   */
  int encryptBlock(JA_AlgaeBlockCipher cipher, byte[] input, int inputOffset, byte[] output, int outputOffset) {
    return cipher.encryptBlock(input, inputOffset, output, outputOffset);
  }

  int decryptBlock(JA_AlgaeBlockCipher cipher, byte[] input, int inputOffset, byte[] output, int outputOffset) {
    return cipher.decryptBlock(input, inputOffset, output, outputOffset);
  }

  public void clearSensitiveData() {
    super.clearSensitiveData();
  }

  /**
   * Runs the clearing chain up through JA_FeedbackMode when the object is finalized.
   */
  protected void finalize() {
    this.clearSensitiveData();
  }
}
