/*
 * Provides encryption and decryption by wrapping a javax.crypto.Cipher and choosing which
 * implementation backs it. getInstance first asks the installed JCE providers for the
 * transformation. If that lookup fails, or the provider's name starts with ERACOM, Entrust or BC
 * version, it returns one of the package's own subclasses for NullCipher, RC4, DES, DESede or two
 * RSA forms. Callers run an init overload, then update and doFinal, which delegate to the wrapped
 * cipher.
 */
package com.zalmerix.tls.provider;

import com.zalmerix.locale.Resources;
import com.zalmerix.tls.ciphersuite.CryptoNames;
import com.zalmerix.tls.provider.cipher.JSAFE_RSA;
import com.zalmerix.tls.provider.cipher.NullCipher;
import com.zalmerix.tls.provider.cipher.RC4;
import com.zalmerix.tls.provider.cipher.des.DESCBCNoPad;
import com.zalmerix.tls.provider.cipher.des.DESedeCBCNoPad;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import weblogic.security.utils.SSLSetup;

/**
 * This class provides the functionality of a cipher for encryption and
 * decryption.
 *
 */
public class Cipher implements CryptoNames
{
    /**
     * Values 1 and 2 equal javax.crypto.Cipher's ENCRYPT_MODE and DECRYPT_MODE, so a caller's mode
     * reaches the wrapped cipher unchanged.
     */
    public static final int ENCRYPT_MODE = 1;
    public static final int DECRYPT_MODE = 2;
    
    private String theTransformation = "NOTSET";
    
    public String getTransformation()
    {
        return theTransformation;
    }

    public void setTransformation(String theTransformation)
    {
        this.theTransformation = theTransformation;
    }

    private javax.crypto.Cipher jceCipher;

    private Cipher(javax.crypto.Cipher jceCipher)
    {
        this.jceCipher = jceCipher;
    }

    /**
     * Leaves jceCipher null; this is the constructor available to the subclasses that getInstance
     * returns on its fallback path.
     */
    protected Cipher()
    {
    }

    public static final Cipher getInstance(String transformation) throws
      NoSuchAlgorithmException
    {
        // Matched case-insensitively, before any provider lookup.
        if (transformation.equalsIgnoreCase("NullCipher")) {
            return new NullCipher();
        }
        try {
            // Only the exact names "DES" and "DESede" get a mode appended, e.g. "DES" becomes
            // "DES/CBC/NoPadding"; any other string, including "des", goes to the provider
            // unchanged.
            javax.crypto.Cipher c = null;
            // Use CBC with No Padding
            if (transformation.equals("DES") || transformation.equals("DESede"))
              c = javax.crypto.Cipher.getInstance(transformation +
                  "/CBC/NoPadding");
            else
              c = javax.crypto.Cipher.getInstance(transformation);
            // Provider.toString gives the provider name followed by its version, which is why
            // prefixes are matched.
            if (c.getProvider()
                .toString().startsWith("ERACOM")
                || c.getProvider()
                .toString().startsWith("Entrust") || c
                .getProvider().toString().startsWith(
                    "BC version")) {
                
              /*
               * For these providers, throw so that our own implementation
               * is used instead.
               */
              throw new Exception();
            }
            Cipher jceCipher = new Cipher(c);
            jceCipher.setTransformation(transformation);
            return jceCipher;
        } catch (Throwable e) {
            // Every Throwable, including the deliberate one above and linkage errors, is swallowed
            // and only logged when debug logging is on, so control always reaches the fallback.
            if (SSLSetup.getDebugEaten())
              SSLSetup.debug(3, e,
                  "........... Eating Exception ..........");
        }
        
        // At this point, an exception occurred. Lets fallback to the
        // next option.
        try
        {
            // RC4, DES and DESede match in any case, but the two RSA transformations must match
            // exactly; anything else falls through to the exception.
            if (transformation.equalsIgnoreCase("RC4"))
            return new RC4();
            if (transformation.equalsIgnoreCase("DES"))
            return new DESCBCNoPad();
            if (transformation.equalsIgnoreCase("DESede"))
            return new DESedeCBCNoPad();
            if (transformation.equals("RSA/ECB/PKCS1Padding")
                || transformation.equals("RSA/ECB/NoPadding"))
            return new JSAFE_RSA(transformation);
        } catch (Throwable t)
        {
            if (SSLSetup.getDebugEaten())
              SSLSetup.debug(3, t, 
                  "........... Eating Exception ..........");
        }
        // The message is the transformation followed by localized text.
        throw new NoSuchAlgorithmException(transformation
            + Resources.getMessage("84"));
    }

    public int getBlockSize()
    {
        return jceCipher.getBlockSize();
    }

    public int getOutputSize(int inputLength)
    {
        return jceCipher.getOutputSize(inputLength);
    }

    /**
     * Wraps the IV and builds a fresh SecretKeySpec from a copy of the key's encoded bytes and its
     * algorithm name. A null iv, a wrong-length key or IV, or any other init failure surfaces as
     * IllegalStateException carrying only the original message.
     */
    public void init(int opmode, Key key, byte[] iv)
    {
        try {
            int comp= 0; 
            if (opmode==ENCRYPT_MODE)    
                   comp= javax.crypto.Cipher.ENCRYPT_MODE;
            else
                   comp= javax.crypto.Cipher.DECRYPT_MODE;

            AlgorithmParameterSpec algParam=  new IvParameterSpec(iv);

            byte[] rawKeyData= ((byte[])key.getEncoded().clone());
            SecretKey secretKey= new SecretKeySpec(rawKeyData, key.getAlgorithm());

            
            jceCipher.init(opmode, secretKey, algParam);
            
        } catch (Exception e) {
            if (SSLSetup.getDebugEaten())
              SSLSetup.debug(3, e,
                  "........... Eating Exception ..........");
            throw new java.lang.IllegalStateException(e.getMessage());
        }
    }

    /**
     * May return null, as the JCE contract allows, when a block cipher has not yet received enough
     * input for a whole block.
     */
    public byte[] update(byte[] input)
      throws java.lang.IllegalStateException
    {
        return jceCipher.update(input);
    }

    public byte[] update(byte[] input, int inputOffset,
      int inputLength) throws java.lang.IllegalStateException
    {
        return jceCipher.update(input, inputOffset, inputLength);
    }

    /**
     * Unlike the IV overload, passes the key through unchanged and lets InvalidKeyException reach
     * the caller.
     */
    public void init(int opmode, Key key, SecureRandom rand)
        throws InvalidKeyException
    {
      jceCipher.init(opmode, key, rand);
    }

    /**
     * Any failure, such as IllegalBlockSizeException when a NoPadding DES cipher gets 13 bytes
     * instead of a multiple of its 8-byte block, is rethrown as IllegalStateException.
     */
    public byte[] doFinal(byte[] input, int inputOffset,
      int inputLength)
        throws java.lang.IllegalStateException
    {
      try {
          return jceCipher.doFinal(input, inputOffset, inputLength);
      } catch (Exception e) {
          if (SSLSetup.getDebugEaten())
            SSLSetup.debug(3, e,
                "........... Eating Exception ..........");
          throw new java.lang.IllegalStateException(e.getMessage());
      }
    }

}
