/*
 * ECB mode: each block goes straight to the block cipher, with no chaining between blocks and no
 * IV. The init and per-block methods pass their arguments unchanged to the JA_AlgaeBlockCipher
 * they receive and return its result. The block size starts at 8 and changes only through
 * setBlockSize. The IV and parameter methods do nothing: setAlgorithmBER ignores its input and
 * getParamsDER returns null.
 */
package com.rsa.jsafe;

import java.io.Serializable;
import java.security.SecureRandom;

// A mode-of-operation class for ECB mode.

final class JA_ECB extends JA_FeedbackMode implements Cloneable, Serializable {
  /**
   * Set to 8 by both constructors and changed only through setBlockSize; no cipher is consulted to
   * set it.
   */
  private int blockSize;
    /**
     * Returns the stored field, so it can differ from the block size of the cipher later passed to
     * encryptBlock or decryptBlock.
     */
    public int getBlockSize()
  { return blockSize; }
    /** Get the feedback mode name. @return the feedback mode name. */
    public String getFeedbackMode() { return "ECB"; }

  //---------------------------------------------------------------------------
  /** Construct a <i>JA_ECB</i> class.
  */
  JA_ECB()
    { blockSize = 8; }
  /**
   * Construct a <i>JA_ECB</i> class with instantiation parameters.
   * @param ints the instantiation parameters.
   */
  JA_ECB (int[] ints)
                     throws JSAFE_InvalidParameterException
    { setInstantiationParameters (ints);
      // Assigned after setInstantiationParameters returns, so a new object always ends with block
      // size 8. If that call throws, construction stops before this line.
      blockSize = 8; }
  //---------------------------------------------------------------------------
  public void setAlgorithmBER (byte[] data, int offset, int length)
                              throws JSAFE_UnimplementedException,
                                     JSAFE_InvalidParameterException,
                                     JSAFE_IVException {}
  //---------------------------------------------------------------------------
  byte[] getParamsDER() { return null; }
  //---------------------------------------------------------------------------
  void setBlockSize (int size) { blockSize = size; }
  /**
   * ECB uses no IV, so setIV discards its bytes and changes no state.
   */
  public void setIV (byte[] iv, int offset, int length) {}
  public int getIVLength() { return 0; }
  /**
   * Returns null rather than an empty array, so callers must check for null before using the
   * result.
   */
  public byte[] getIV() { return null; }
  /**
   * Returns false, matching the zero lengths from getIVLength and getIVSize.
   */
  public boolean IVRequired () { return false; }
  public int getIVSize (int algorithm) { return 0; }
  //---------------------------------------------------------------------------
  void encryptInit (JA_AlgaeBlockCipher cipher,
                    JSAFE_SecretKey key,
                    SecureRandom random)
                     throws JSAFE_InvalidKeyException
    { cipher.encryptInit (key, random); }
  //---------------------------------------------------------------------------
  void decryptInit (JA_AlgaeBlockCipher cipher,
                    JSAFE_SecretKey key,
                    SecureRandom random)
                     throws JSAFE_InvalidKeyException
    { cipher.decryptInit (key, random); }
  //---------------------------------------------------------------------------
  int encryptBlock (JA_AlgaeBlockCipher cipher,
                    byte[] input, int inOffset,
                    byte[] output, int outOffset)
    { return cipher.encryptBlock (input, inOffset, output, outOffset); }
  //---------------------------------------------------------------------------
  int decryptBlock (JA_AlgaeBlockCipher cipher,
                    byte[] input, int inOffset,
                    byte[] output, int outOffset)
    { return cipher.decryptBlock (input, inOffset, output, outOffset); }
  //---------------------------------------------------------------------------
  public void 	clearSensitiveData() {super.clearSensitiveData();}
  //---------------------------------------------------------------------------
  protected void finalize() {clearSensitiveData();}
}
