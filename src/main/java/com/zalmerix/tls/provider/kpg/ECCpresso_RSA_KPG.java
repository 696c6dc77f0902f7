/*
 * Generates RSA key pairs with the library's RSAKeyGen transform and wraps them in the provider's
 * RSA key classes. initialize fixes the modulus size from RSAParameters and sets the random
 * source, so it has to run before genKeyPair.
 */
package com.zalmerix.tls.provider.kpg;

import com.zalmerix.ecc.rsa.RSAKeyGen;
import com.zalmerix.ecc.rsa.RSAPrivateKey;
import com.zalmerix.ecc.rsa.RSAPublicKey;
import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.tls.provider.KeyPairGenerator;
import com.zalmerix.tls.provider.spec.ECCpresso_RSAPrivateKey;
import com.zalmerix.tls.provider.spec.ECCpresso_RSAPublicKey;
import com.zalmerix.tls.provider.spec.RSAParameters;

import java.security.InvalidParameterException;
import java.security.KeyPair;
import java.security.SecureRandom;

public final class ECCpresso_RSA_KPG extends KeyPairGenerator
{
CryptoTransform kpg;

  /**
   * Creates a new KeyPairGenerator object.
   */
  public ECCpresso_RSA_KPG() {
    kpg = new RSAKeyGen();
  }

  public void initialize(RSAParameters params, SecureRandom random) throws InvalidParameterException
  {
      // Only the modulus bit count is passed on, boxed as an Integer; the public exponent in
      // params is not used here.
      kpg.init(5, new Object[]{new Integer(params.getModulusBits())}, random);
  }

  public KeyPair genKeyPair() {
    Object[] keys = (Object[])kpg.transformToObject(null, 0, 0, true);
    ECCpresso_RSAPublicKey publicKey
      = new ECCpresso_RSAPublicKey((RSAPublicKey)keys[1]);
    // The private-key wrapper also takes the modulus and public exponent, read back from the
    // public key built just above.
    ECCpresso_RSAPrivateKey privateKey
      = new ECCpresso_RSAPrivateKey((RSAPrivateKey)keys[0],
                             publicKey.getModulus(),
                             publicKey.getPublicExponent());
    return new java.security.KeyPair(publicKey, privateKey);
  }
}
