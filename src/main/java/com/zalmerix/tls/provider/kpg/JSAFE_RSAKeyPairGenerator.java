/*
 * Generates RSA key pairs through the JSAFE_KeyPair class and wraps the results in the provider's
 * JSAFE RSA key classes. initialize builds a new JSAFE_KeyPair and passes it the modulus size, the
 * public exponent and the random source. genKeyPair then draws a pair from that object, so
 * initialize has to be called first. Failures are logged through SSLSetup only when its
 * debug-eaten flag is set.
 */
package com.zalmerix.tls.provider.kpg;

import com.zalmerix.tls.provider.KeyPairGenerator;
import com.zalmerix.tls.provider.spec.JSAFE_RSAPrivateKey;
import com.zalmerix.tls.provider.spec.JSAFE_RSAPublicKey;
import com.zalmerix.tls.provider.spec.RSAParameters;
import com.rsa.jsafe.JSAFE_InvalidParameterException;
import com.rsa.jsafe.JSAFE_InvalidUseException;
import com.rsa.jsafe.JSAFE_KeyPair;
import com.rsa.jsafe.JSAFE_UnimplementedException;

import java.security.InvalidParameterException;
import java.security.KeyPair;
import java.security.SecureRandom;

import weblogic.security.utils.SSLSetup;

public final class JSAFE_RSAKeyPairGenerator extends KeyPairGenerator
{
   private SecureRandom random;
   private int modulusBits = 512;
   private int publicExponent = 65537;
   private JSAFE_KeyPair kp;

  /**
   * Tries to set kp to an RSA JSAFE_KeyPair; if either JSAFE exception occurs, it is logged at
   * most and kp stays as it was.
   */
  public void JSAFE_RSAKeyPairGenerator() {
      try {
         kp = JSAFE_KeyPair.getInstance("RSA", "Java");
      } catch(JSAFE_InvalidParameterException e) {
           if (SSLSetup.getDebugEaten())
                SSLSetup.debug(3, e, "........... Eating Exception ..........");
      } catch(JSAFE_UnimplementedException e) {
           if (SSLSetup.getDebugEaten())
                SSLSetup.debug(3, e, "........... Eating Exception ..........");      }
  }

  public void initialize(RSAParameters params, SecureRandom random) throws InvalidParameterException
  {
      try {
         kp= JSAFE_KeyPair.getInstance("RSA", "Java");
         // Order matters here: the modulus bit count comes first, then the public exponent, for
         // example {1024, 65537}.
         int objParams[] = { params.getModulusBits(),
                             params.getPublicExponent()
                           };
        // Starting key-pair generation
        kp.generateInit((String []) null, objParams, random);
        this.random = random;
      } catch(Exception e) {
          if (SSLSetup.getDebugEaten())
            SSLSetup.debug(3, e, "........... Eating Exception ..........");
            // Any exception during setup reaches the caller as an InvalidParameterException
            // carrying the original message, and random is then left unchanged.
            throw new InvalidParameterException(e.getMessage());
      }

  }

  public KeyPair genKeyPair() {
        // Generating key-pair
        try {
            kp.generate();
            // Getting generated public key
            JSAFE_RSAPublicKey publicKey = new JSAFE_RSAPublicKey
                                           (kp.getPublicKey());
            // Getting generated private key
            JSAFE_RSAPrivateKey privateKey = new JSAFE_RSAPrivateKey
                                           (kp.getPrivateKey());
            return new java.security.KeyPair(publicKey, privateKey);
        } catch(JSAFE_InvalidUseException e) {
            // Unexpected error during key-pair generation
           if (SSLSetup.getDebugEaten())
                 SSLSetup.debug(3, e, "........... Eating Exception ..........");
        }
    // Reached only when generation throws JSAFE_InvalidUseException, so the caller gets null
    // instead of a pair.
    return null;
  }
}
