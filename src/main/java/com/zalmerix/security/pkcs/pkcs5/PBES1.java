/*
 * Encrypts or decrypts one message with a password. An iterated MD5 digest of the password and an
 * 8-byte salt gives 16 bytes, which are split into a DES key and a CBC IV. The encrypting
 * constructor draws a random salt, builds the PBEParameter that must travel with the ciphertext,
 * and pads the message. The decrypting constructor takes that PBEParameter back, derives the same
 * key and strips the padding. All results are computed in the constructor and only read through
 * the getters.
 */
package com.zalmerix.security.pkcs.pkcs5;

import com.zalmerix.locale.Resources;
import com.zalmerix.tls.provider.MessageDigest;
import com.zalmerix.tls.provider.cipher.des.CbcBlockCipher;
import com.zalmerix.tls.provider.cipher.des.DesCipher;

import java.util.Random;

/**
 * An instance of this class represent a single message which is undergoing
 * password based encryption or decryption.  The key and IV are derived from
 * the password and an 8 byte salt with iterated MD5, and the message is
 * processed with DES in CBC mode.  The encryption parameters can be retrieved
 * from the instance after its creation.
 */
public final class PBES1
{

  /**
   * UnEncrypted message
   */
  private byte[]  plainMessage         = null;

  /**
   * Encrypted message
   */
  private byte[]  encryptedMessage     = null;

  /**
   * Parameters used in encryption
   */
  private PBEParameter    pbeParams = null;

  /**
   * String describing type of encryption
   */
  private String      algorithm    = null;  
  
  
  /**
   * sLength is the iteration count, not a salt length: it is stored in the parameters and drives
   * doIterations, so decrypting with getParameters() repeats the same number of MD5 rounds.
   */
  public PBES1( String algorithm, byte[] message, String password,
                                      Random random, int sLength )
  {
    this.algorithm = algorithm;
    plainMessage = message;

    // The salt must be exactly 8 bytes, because PBEParameter refuses to encode or decode any other
    // length.
    byte[] salt = new byte[8];
    random.nextBytes( salt );
    pbeParams = new PBEParameter( salt, sLength );
    byte[] pass = doIterations( algorithm, password, salt, sLength );
    encryptedMessage = doEncrypt( algorithm, message, pass );
  }

  public PBES1( String algorithm, byte[] message, String password,
                                  PBEParameter pbeParams )
  {
    this.algorithm = algorithm;
    // The caller's ciphertext array is kept as given, since doDecrypt works on a copy of it.
    encryptedMessage = message;
    this.pbeParams = pbeParams;
    byte[] pass = doIterations( algorithm, password, pbeParams.getSalt(), pbeParams.getIterationCount() );
    plainMessage = doDecrypt( algorithm, message, pass );
  }

  public byte[] getPlainMessage()
  {
    return plainMessage;
  }

  public byte[] getEncryptedMessage()
  {
    return encryptedMessage;
  }

  public String getAlgorithm()
  {
    return algorithm;
  }

  public PBEParameter getParameters()
  {
    return pbeParams;
  }

  
  // Static helper methods

  private static byte[] doIterations( String alg, String pass, byte[] salt, int sLength )
  {
    // getBytes uses the platform default charset, so both sides must encode the password the same
    // way to derive the same key.
    byte[] pbytes = pass.getBytes();
    byte[] ret = null;
    MessageDigest hash = null;
    // With a count of 3, password P and salt S, the result is MD5(MD5(MD5(P||S))), and that
    // 16-byte digest supplies both key and IV.
    for( int i = 0; i < sLength; i++ )
    {
      try
      {
        // A fresh digest object is taken each round, so every digest() call starts from an empty
        // state.
        hash = MessageDigest.getInstance( "MD5" );
      } catch( Exception e ) { }

      if( i == 0 )
      {
        hash.update( pbytes );
        hash.update( salt );
      } else
        hash.update( ret );
      ret = hash.digest();
    }
    return ret;
  }


  private byte[] doDecrypt( String algorithm, byte[] buffer, byte[] derivedKey )
  {
    if( buffer.length < 8 )
    {
      throw new NullPointerException
        ( Resources.getMessage( "222" ) );
    }
    if( buffer.length % 8 != 0 )
    {
      throw new NullPointerException
        ( Resources.getMessage( "223" ) );
    }
    byte[] KEY = new byte[8];
    byte[] IV  = new byte[8];
    System.arraycopy( derivedKey,  0, KEY, 0, 8 );
    // Bytes 0 to 7 of the derived key become the DES key and bytes 8 to 15 the IV, the same split
    // doEncrypt uses.
    System.arraycopy( derivedKey,  8, IV,  0, 8 );
    CbcBlockCipher cipher = new CbcBlockCipher( new DesCipher( KEY ) );
    cipher.setKey( KEY );
    cipher.setIv(  IV  );
    // Blocks are decrypted in place, so working on a copy leaves encryptedMessage unchanged.
    buffer = (byte[]) buffer.clone();
    for( int i = 0; i < buffer.length; i += 8 )
    {
      // CBC chains each block to the previous ciphertext block, so blocks must pass through one
      // cipher object in ascending order.
      cipher.decrypt( buffer, i, buffer, i );
    }
    // The last plaintext byte gives the pad length, from 1 to 8; a 16-byte result ending in 0x03
    // returns its first 13 bytes.
    byte lPad = buffer[buffer.length-1];
    if( lPad < 1 || lPad > 8 )
    {
      throw new NullPointerException
        ( Resources.getMessage( "223" ) );
    }
    byte[] ret = new byte[buffer.length -lPad];
    System.arraycopy( buffer, 0, ret, 0, ret.length );
    return ret;
  }

  private static byte[] doEncrypt( String algorithm, byte[] buffer, byte[] derivedKey )
  {
    // Padding always adds 1 to 8 bytes, each holding the count: 13 bytes give 13 % 8 = 5 and three
    // pad bytes, while 16 bytes get a whole extra block of eight.
    byte    bytesToPad = (byte)( 8 - ( buffer.length % 8 ) );
    if( ( buffer.length % 8 ) == 0 )
    {
      bytesToPad = 8;
    }
    byte[] KEY = new byte[8];
    byte[] IV  = new byte[8];
    byte[] lPad= new byte[8];
    // The output is the input rounded up to the next multiple of 8, and it is always strictly
    // longer than the input.
    byte[] ret = new byte[ buffer.length + bytesToPad ];
    for( int i = 0; i < 8; i++ )
    {
      lPad[i] = bytesToPad;
    }
    System.arraycopy( derivedKey,  0, KEY, 0, 8 );
    System.arraycopy( derivedKey,  8, IV,  0, 8 );
    CbcBlockCipher cipher = new CbcBlockCipher( new DesCipher( KEY ) );
    cipher.setKey( KEY );
    cipher.setIv(  IV  );
    for( int i = 0; i < buffer.length; i += 8 )
    {
      if( i + 8 > buffer.length )
      {
        // For a partial final block, its data overwrites the front of lPad and the pad bytes stay
        // behind it; with 13 bytes, 5 data bytes and three 0x03 bytes form the block at offset 8.
        System.arraycopy( buffer, i, lPad, 0, ( buffer.length - i ) );
        cipher.encrypt( lPad, 0, ret, i );
      } else if( i + 8 == buffer.length )
      {
        // last full data block, followed by a whole block of padding
        cipher.encrypt( buffer, i, ret, i );
        cipher.encrypt( lPad, 0, ret, i + 8 );
      } else
      {
        cipher.encrypt( buffer, i, ret, i );
      }
    }
    // An empty message skips the loop, so its single block of eight 0x08 bytes is encrypted here.
    if( buffer.length == 0 )
    {
      cipher.encrypt( lPad, 0, ret, 0 );
    }
    return ret;
  }

}
