/*
 * RSA cipher built on a JSAFE asymmetric cipher. The constructor picks a JSAFE algorithm from the
 * transformation. init accepts JSAFE or JCA RSA keys of either kind and prepares encryption for
 * opmode 1 or decryption for opmode 2. update and doFinal then route data to the encrypt or
 * decrypt calls chosen by the stored opmode. JSAFE's checked exceptions are logged through
 * SSLSetup and rethrown as JCA exceptions: NoSuchAlgorithmException from the constructor,
 * InvalidKeyException from init, and IllegalStateException from update and doFinal.
 */
package com.zalmerix.tls.provider.cipher;

import com.zalmerix.tls.ciphersuite.CryptoNames;
import com.zalmerix.tls.provider.Cipher;
import com.zalmerix.tls.provider.spec.JSAFE_RSAPrivateKey;
import com.zalmerix.tls.provider.spec.JSAFE_RSAPublicKey;
import com.rsa.jsafe.JSAFE_AsymmetricCipher;
import com.rsa.jsafe.JSAFE_InputException;
import com.rsa.jsafe.JSAFE_InvalidKeyException;
import com.rsa.jsafe.JSAFE_InvalidParameterException;
import com.rsa.jsafe.JSAFE_InvalidUseException;
import com.rsa.jsafe.JSAFE_PaddingException;
import com.rsa.jsafe.JSAFE_PrivateKey;
import com.rsa.jsafe.JSAFE_PublicKey;
import com.rsa.jsafe.JSAFE_UnimplementedException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import weblogic.security.utils.SSLSetup;

/**
 * RSA cipher on top of JSAFE. A key of the other kind than the operation
 * needs is turned into a fake JSAFE key of the needed kind built from the
 * same key data.
 */

public final class JSAFE_RSA extends Cipher
  implements CryptoNames
{
  JSAFE_AsymmetricCipher rsa = null;
  /**
   * Set by init and read by update and doFinal: 1 selects the encrypt calls, and any other value
   * selects the decrypt calls.
   */
  int opmode;
  
  public JSAFE_RSA (String transformation)
       throws NoSuchAlgorithmException, ClassNotFoundException
  {
    try {
        // "RSA/ECB/PKCS1Padding" maps to "RSA/PKCS1Block02Pad" and "RSA/ECB/NoPadding" maps to
        // "RSA/NoPad", both from the "Java" implementation. For any other name, the
        // NoSuchAlgorithmException thrown here is not caught by the blocks below.
        if (transformation == "RSA/ECB/PKCS1Padding")
            rsa = JSAFE_AsymmetricCipher.getInstance ("RSA/PKCS1Block02Pad", "Java");
        else if (transformation == "RSA/ECB/NoPadding")
            rsa = JSAFE_AsymmetricCipher.getInstance ("RSA/NoPad", "Java");
        else
            throw new NoSuchAlgorithmException ();
    } catch (JSAFE_UnimplementedException e) {
      if (SSLSetup.getDebugEaten())
        SSLSetup.debug(3, e,
          "........... Eating Exception ..........");
      throw new NoSuchAlgorithmException (e.getMessage ());
    } catch (JSAFE_InvalidParameterException e) {
      if (SSLSetup.getDebugEaten())
        SSLSetup.debug(3, e,
          "........... Eating Exception ..........");
      throw new NoSuchAlgorithmException (e.getMessage ());
    }
  }

  public int getBlockSize ()
  {
    return 0;
  }

  public void init (int opmode, Key key, SecureRandom random)
    throws InvalidKeyException   
  {
    // Each branch ends in encryptInit or decryptInit. JCA keys are first wrapped in the JSAFE key
    // classes, and a key of the wrong kind goes through a generateFake helper, whose JSAFE
    // exceptions are also caught below.
    try {
        switch (opmode) {
            case 1:
                // Encryption needs a public key. A JSAFE private key is turned into a public one
                // from its own key data, and a JCA private key is first parsed from its encoding.
                if (key instanceof JSAFE_RSAPublicKey) {
                    rsa.encryptInit (((JSAFE_RSAPublicKey)key).getKey (), random);
                } else if (key instanceof JSAFE_RSAPrivateKey) {
                    JSAFE_PublicKey publ = generateFakePublicKey
                        (((JSAFE_RSAPrivateKey)key).getKey ());
                    rsa.encryptInit (publ, random);
                } else if (key instanceof RSAPublicKey) {
                    JSAFE_RSAPublicKey rsakey = new JSAFE_RSAPublicKey
                          (((RSAPublicKey)key).getModulus(),((RSAPublicKey)key).getPublicExponent());
                    rsa.encryptInit (rsakey.getKey (), random);
                } else if (key instanceof RSAPrivateKey) {
                    JSAFE_RSAPrivateKey priv = new JSAFE_RSAPrivateKey
                       (((RSAPrivateKey)key).getEncoded());
                    JSAFE_PublicKey publ = generateFakePublicKey (priv.getKey ());
                    rsa.encryptInit (publ, random);
                } else {
                    throw new InvalidKeyException ();
                }
                break;
            case 2:
                // Decryption needs a private key and uses the mirror-image conversions. A JCA
                // public key is rebuilt from its modulus and exponent before the fake private key
                // is made.
                if (key instanceof JSAFE_RSAPrivateKey) {
                    rsa.decryptInit (((JSAFE_RSAPrivateKey)key).getKey ());
                } else if (key instanceof RSAPrivateKey) {
                    JSAFE_RSAPrivateKey rsakey = new JSAFE_RSAPrivateKey(((RSAPrivateKey)key).getEncoded());
                    rsa.decryptInit (rsakey.getKey ());
                } else if (key instanceof JSAFE_RSAPublicKey) {
                    JSAFE_PrivateKey priv = generateFakePrivateKey
                       (((JSAFE_RSAPublicKey)key).getKey ());
                    rsa.decryptInit (priv);
                } else if (key instanceof RSAPublicKey) {
                    JSAFE_RSAPublicKey publ = new JSAFE_RSAPublicKey ( ((RSAPublicKey)key).getModulus(),
                          ((RSAPublicKey)key).getPublicExponent());
                    JSAFE_PrivateKey priv = generateFakePrivateKey (publ.getKey ());
                    rsa.decryptInit (priv);
                } else {
                    throw new InvalidKeyException ();
                }
                break;
        }
    } catch (JSAFE_InvalidUseException e) {
        // The cause is only logged, and the InvalidKeyException carries no message.
        if (SSLSetup.getDebugEaten())
            SSLSetup.debug(3, e,
            "........... Eating Exception ..........");
        throw new InvalidKeyException ();
    } catch (JSAFE_InvalidKeyException e) {
        if (SSLSetup.getDebugEaten())
            SSLSetup.debug(3, e,
            "........... Eating Exception ..........");
        throw new InvalidKeyException ();
    }
    // Recorded only when nothing above threw.
    this.opmode = opmode;
  }

  private JSAFE_PrivateKey generateFakePrivateKey (JSAFE_PublicKey pub) throws JSAFE_InvalidKeyException, JSAFE_InvalidUseException 
  {
    try {
      // Creates an empty JSAFE RSA private key and fills it with the public key's data in its
      // default format, labelled as "RSAPrivateKey" data.
      JSAFE_PrivateKey tmpkey = JSAFE_PrivateKey.getInstance ("RSA", "Java");
      tmpkey.setKeyData ("RSAPrivateKey", pub.getKeyData ());
      return tmpkey;
    } catch (JSAFE_UnimplementedException e) {
      if (SSLSetup.getDebugEaten())
        SSLSetup.debug(3, e,
            "........... Eating Exception ..........");
      // Rethrown as JSAFE_InvalidUseException so that the catch blocks in init turn it into
      // InvalidKeyException.
      throw new JSAFE_InvalidUseException (e.getMessage ());
    }
  }

  JSAFE_PublicKey generateFakePublicKey (JSAFE_PrivateKey pr) throws JSAFE_InvalidKeyException, JSAFE_InvalidUseException 
  {
    try {
      JSAFE_PublicKey pub = JSAFE_PublicKey.getInstance ("RSA", "Java");
      // Reads the private key's data in the "RSAPrivateKey" format and sets it as the public key's
      // data.
      pub.setKeyData (pr.getKeyData("RSAPrivateKey"));
      return pub;
    } catch (JSAFE_UnimplementedException e) {
      if (SSLSetup.getDebugEaten())
        SSLSetup.debug(3, e,
            "........... Eating Exception ..........");
      // Same conversion as in generateFakePrivateKey.
      throw new JSAFE_InvalidUseException (e.getMessage ());
    }
  }

  public byte[] update (byte[] input, int inputOffset, int inputLen)
  {
    try {
        // Only 1 encrypts. Every other stored opmode decrypts, including the int default of 0
        // before init has run.
        if (opmode == 1)
            return rsa.encryptUpdate (input, inputOffset, inputLen);
        return rsa.decryptUpdate (input, inputOffset, inputLen);
    } catch (JSAFE_InputException e) {
      if (SSLSetup.getDebugEaten())
        SSLSetup.debug(3, e,
            "........... Eating Exception ..........");
        throw new IllegalStateException (e.getMessage ());
    } catch (JSAFE_InvalidUseException e) {
      if (SSLSetup.getDebugEaten())
        SSLSetup.debug(3, e,
            "........... Eating Exception ..........");
        throw new IllegalStateException (e.getMessage ());
    }
  }

  public byte[] update (byte[] input)
  {
    return update (input, 0, input.length);
  }

  public byte[] doFinal (byte[] inputBuf, int inputOffset, int inputLen)
  {
     // Joins the update output and the final output into one array; 1024 bytes is only the
     // starting capacity.
     ByteArrayOutputStream bos = new ByteArrayOutputStream (1024);
     try {
       if (opmode == 1) {
          bos.write (rsa.encryptUpdate (inputBuf, inputOffset, inputLen));
          bos.write (rsa.encryptFinal ());
       } else {
          bos.write (rsa.decryptUpdate (inputBuf, inputOffset, inputLen));
          bos.write (rsa.decryptFinal ());
       }
     } catch (IOException e) {      
       // OutputStream.write(byte[]) declares IOException, so this catch is required. When it is
       // taken, the bytes collected so far are returned.
       if (SSLSetup.getDebugEaten())
            SSLSetup.debug(3, e, 
            "........... Eating Exception ..........");

     } catch (JSAFE_InputException e) {
        if (SSLSetup.getDebugEaten())
            SSLSetup.debug(3, e,
            "........... Eating Exception ..........");
        // Only input errors keep the JSAFE message; the invalid-use and padding cases below throw
        // IllegalStateException without one.
        throw new IllegalStateException (e.getMessage ());
     } catch (JSAFE_InvalidUseException e) {
        if (SSLSetup.getDebugEaten())
            SSLSetup.debug(3, e, 
            "........... Eating Exception ..........");
        throw new IllegalStateException ();
     } catch (JSAFE_PaddingException e) {
        if (SSLSetup.getDebugEaten())
            SSLSetup.debug(3, e, 
            "........... Eating Exception ..........");
        throw new IllegalStateException ();
     }
     return bos.toByteArray ();
  }
}
