/*
 * Produces elliptic-curve key pairs on the fixed named curve sect163k1 through the library's
 * KEYGEN CryptoTransform, and wraps its output in the provider's own EC key classes. The
 * constructor obtains the transform, and initialize binds it to the curve and a random source.
 * genKeyPair must be called after initialize to draw each new pair.
 */
package com.zalmerix.tls.provider.kpg;

import com.zalmerix.ecc.interfaces.ECKey;
import com.zalmerix.ecc.interfaces.ECParams;
import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.scheme.CurveList;
import com.zalmerix.ecc.spec.ECPrivateKeySpec;
import com.zalmerix.ecc.spec.ECPublicKeySpec;
import com.zalmerix.ecc.system.CryptoManager;
import com.zalmerix.ecc.system.SystemConfig;
import com.zalmerix.tls.provider.KeyPairGenerator;
import com.zalmerix.tls.provider.spec.ECCpresso_ECPrivateKey;
import com.zalmerix.tls.provider.spec.ECCpresso_ECPublicKey;

import java.security.InvalidParameterException;
import java.security.KeyPair;
import java.security.SecureRandom;

public final class ECCpresso_ECDSAKeyPairGenerator extends KeyPairGenerator
{
/**
 * Shared by every instance, so each generated key lies on this one curve.
 */
private static final ECParams params = CurveList.byName("sect163k1");
 CryptoTransform kpg;

  /**
   * Creates a new KeyPairGenerator object.
   */
  public ECCpresso_ECDSAKeyPairGenerator() {
      SystemConfig config = SystemConfig.getConfig();
      config.setPtCompression(2);
      kpg = (CryptoTransform)CryptoManager.getInstance(
                 CryptoTransform.TYPE,
         "KEYGEN");
  }

  // The curve is fixed, so the requested key size is ignored.
  public void initialize(int strength, SecureRandom random) throws InvalidParameterException
  {
      kpg.init(5, new Object[]{params}, random);
  }

  public KeyPair genKeyPair() {
        // Finishing the transform with no input yields the pair as an array, with the private spec
        // at index 0 and the public spec at index 1.
        ECKey[] kp = (ECKey[])kpg.transformToObject(null, 0, 0, true);
        ECCpresso_ECPublicKey publicKey
              = new ECCpresso_ECPublicKey((ECPublicKeySpec)kp[1]);
        ECCpresso_ECPrivateKey privateKey
              = new ECCpresso_ECPrivateKey((ECPrivateKeySpec)kp[0]);
    return new java.security.KeyPair(publicKey, privateKey);
  }
}
