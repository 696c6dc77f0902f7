package weblogic.jdbc.mssqlserver4;

import java.security.GeneralSecurityException;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A cryptographer that encrypts the stream in 8-byte Blowfish blocks, the
 * "secure" option of the driver. Both ends must use the same key. The work is
 * done by the JDK's Blowfish cipher.
 */
public final class BlowfishCryptographer extends Cryptographer
{
  private static final String DEFAULT_KEY = "BLOWFISH_KEY_PLACEHOLDER";

  private final Cipher encryptor;
  private final Cipher decryptor;

  public BlowfishCryptographer ()
  {
    this(DEFAULT_KEY);
  }

  public BlowfishCryptographer (String key)
  {
    try {
      SecretKeySpec spec = new SecretKeySpec(key.getBytes("ISO-8859-1"), "Blowfish");
      encryptor = Cipher.getInstance("Blowfish/ECB/NoPadding");
      encryptor.init(Cipher.ENCRYPT_MODE, spec);
      decryptor = Cipher.getInstance("Blowfish/ECB/NoPadding");
      decryptor.init(Cipher.DECRYPT_MODE, spec);
    } catch (Exception e) {
      throw new IllegalArgumentException("Blowfish key not usable: " + e);
    }
  }

  /**
   * Length must be a whole number of blocks; the streams pad to it.
   */
  public synchronized void encrypt (byte[] input, int offset, int length)
  {
    crypt(encryptor, input, offset, length);
  }

  public synchronized void decrypt (byte[] input, int offset, int length)
  {
    crypt(decryptor, input, offset, length);
  }

  private static void crypt (Cipher cipher, byte[] input, int offset, int length)
  {
    try {
      cipher.doFinal(input, offset, length, input, offset);
    } catch (GeneralSecurityException e) {
      throw new IllegalArgumentException(e.toString());
    }
  }

  public int getBlockLength ()
  {
    return 8;
  }
}
