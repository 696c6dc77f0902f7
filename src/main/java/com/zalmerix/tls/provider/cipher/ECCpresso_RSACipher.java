/*
 * RSA cipher that passes all work to a CryptoTransform obtained from CryptoManager. The
 * constructor accepts only the PKCS1-padded and unpadded ECB transformations. init converts the
 * key into the form the transform takes and chooses an encoding name from the transformation and
 * the mode. update and doFinal then hand input to the transform and differ only in the final flag.
 */
package com.zalmerix.tls.provider.cipher;

import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.system.CryptoManager;
import com.zalmerix.locale.Resources;
import com.zalmerix.tls.ciphersuite.CryptoNames;
import com.zalmerix.tls.provider.Cipher;
import com.zalmerix.tls.provider.kf.ECCpresso_RSAKeyFactory;
import com.zalmerix.tls.provider.spec.ECCpresso_RSAPrivateKey;
import com.zalmerix.tls.provider.spec.ECCpresso_RSAPublicKey;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

public final class ECCpresso_RSACipher extends Cipher implements CryptoNames
{
  private String       transformation;

  CryptoTransform rsa = null;
  /**
   * Passed unchanged as the third element of every init argument array.
   */
  Object          params = new Object [] {"SHA-1", "MGF1"} ;
  int             opmode;
  
  public ECCpresso_RSACipher (String transformation)
       throws NoSuchAlgorithmException, ClassNotFoundException
  {  
      // The transform lookup runs before the name check, so a lookup failure surfaces even for an
      // unsupported transformation.
      rsa = (CryptoTransform)CryptoManager.getInstance (CryptoTransform.TYPE, "RSA");        
      if (( transformation == "RSA/ECB/PKCS1Padding" ) || ( transformation == "RSA/ECB/NoPadding" ))
        this.transformation = transformation;
      else
        throw new NoSuchAlgorithmException();
  }

  public int getBlockSize ()
  {
    return 0;
  }

  public void init (int opmode, Key key, SecureRandom random)
    throws InvalidKeyException   
  {
    String s = getEncoding( opmode );
    // opmode 1 (encrypt) maps to transform mode 3, anything else to 4
    int    m = (opmode == 1) ? 3 : 4;

    // ECCpresso keys are used as they are. A generic RSAPublicKey is rebuilt from its modulus and
    // exponent, and a generic RSAPrivateKey is re-read from its encoding through
    // ECCpresso_RSAKeyFactory. For example, opmode 1 with PKCS1 padding initializes with mode 3
    // and "EME-PKCS1-v1_5-Encode".
    if (key instanceof ECCpresso_RSAPublicKey) {
        rsa.init (m, new Object []{((ECCpresso_RSAPublicKey)key).getKey (), s, params}, random);
    } else if (key instanceof RSAPublicKey) {
        ECCpresso_RSAPublicKey rsakey = new ECCpresso_RSAPublicKey
             (((RSAPublicKey)key).getModulus (), ((RSAPublicKey)key).getPublicExponent ());
        rsa.init (m, new Object []{rsakey.getKey (), s, params}, random);
    } else if (key instanceof ECCpresso_RSAPrivateKey) {
        rsa.init (m, new Object []{((ECCpresso_RSAPrivateKey)key).getKey (), s, params}, random);

    } else if (key instanceof RSAPrivateKey) {
        ECCpresso_RSAPrivateKey rsakey = (ECCpresso_RSAPrivateKey)(new ECCpresso_RSAKeyFactory
            ()).createPrivateKey (key.getEncoded (), null);
        rsa.init (m, new Object []{rsakey.getKey (), s, params}, random);
    } else {
        throw new InvalidKeyException (Resources.getMessage ("44"));            
    }
    // Reached only if no exception was thrown above.
    this.opmode = opmode;
  }

  private String getEncoding (int opmode)
  {
    // Unpadded mode uses one encoding name for both directions. With padding, an opmode other than
    // 1 or 2 gives null, and init still passes that on.
    if (transformation == "RSA/ECB/NoPadding")
        return "RawExpRsa";
    switch (opmode) {
        case 1:          return "EME-PKCS1-v1_5-Encode";
        case 2:          return "EME-PKCS1-v1_5-Decode";
        default:         return null;
    }
  }

  public byte[] update (byte[] input, int inputOffset, int inputLen)
  {
    return rsa.transform (input, inputOffset, inputLen, false);
  }
  
  public byte[] update (byte[] input)
  {
    return update (input, 0, input.length);
  }

  public byte[] doFinal (byte[] inputBuf, int inputOffset, int inputLen)
  {
    return rsa.transform (inputBuf, inputOffset, inputLen, true);
  }
}
