package weblogic.jdbc.mssqlserver4;

/**
 * <p>
 * A cryptographer class that can be used with the stream operations.  
 * This class does no encryption/decryption, subclass to implement an
 * encryption algorithm.
 * </p> 
 *  
 * <p>
 * Sub-classes may also override the getBlockLength method.  If they do not,
 * block padding will not be used during encryption.
 * </p>
 *
 * <p>
 * The Cryptographer & BlowfishCryptographer classes are used in this package 
 * by the EncryptedOutputStream & EncryptedInputStream classes.
 * </p>
 *
 * <p>This Class is thread safe.</p>
 *
 * @see BlowfishCryptographer
 * @see EncryptedInputStream
 * @see EncryptedOutputStream
 */
public class Cryptographer
{

  public void decrypt (byte[] input)
  {
    decrypt(input, 0, input.length);
  }


  public void decrypt (byte[] input, int offset, int length)
  {
    // Decryption reuses encrypt, which is correct only for a cipher that is its own inverse. Any
    // other subclass must override decrypt too.
    encrypt(input, offset, length);
  }


  public void encrypt (byte[] input)
  {
    encrypt(input, 0, input.length);
  }


  /**
   * Works in place on the array; the base class leaves the bytes unchanged.
   */
  public void encrypt (byte[] input, int offset, int length)
  {
  }


  public int getBlockLength ()
  {
    // -1 means no block framing, so the encrypted streams write and read the bytes with no length
    // or padding header.
    return -1;
  }
}
