/*
 * Generates single and triple-length DES keys through a key-generation transform obtained from
 * CryptoManager. engineInit chooses the variant and stores the random source. engineGenerateKey
 * then initializes the transform with that choice and wraps its output in a SecretKeySpec labelled
 * "DES".
 */
package com.zalmerix.ecc.jcae;

import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.system.CryptoManager;

import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class DESKeyGenSpi extends KeyGeneratorSpi {

    private CryptoTransform transform;
    /**
     * Slot 0 holds the variant name set by engineInit. Slot 1 holds two flags that the constructor
     * sets once.
     */
    private Object[] config = new Object[2];
    private SecureRandom random;
   
    public DESKeyGenSpi() {
	this.transform = (CryptoTransform)
	    CryptoManager.getInstance(CryptoTransform.TYPE, "DESKEYGEN");
	this.config[1] = new boolean[] { true, true };
    }
    
    protected SecretKey engineGenerateKey() {
	transform.init(5, config, random);
	Object keys = transform.transformToObject(null, 0, 0, true);

	if (keys instanceof byte[]) {
	    return new SecretKeySpec((byte[]) keys, "DES");
	} else {
	    // Triple-length path: keysize 168, for example, yields three 8-byte keys, joined in order
	    // into one 24-byte key, the length DESSpi requires for its multi-key variants.
	    byte[][] k = (byte[][]) keys;
	    byte[] single = new byte[24];

	    System.arraycopy(k[0], 0, single, 0, 8);
	    System.arraycopy(k[1], 0, single, 8, 8);
	    System.arraycopy(k[2], 0, single, 16, 8);
	    return new SecretKeySpec(single, "DES");
	}
    }
    
    protected void engineInit(int keysize, SecureRandom random) {
	this.random = random;
	if (keysize == 8 || keysize == 56 || keysize == 64) {
	    config[0] = "DES";
	} else if (keysize == 24 || keysize == 168 || keysize == 192) {
	    config[0] = "TDES";
	} else {
	    throw new IllegalArgumentException("wrong size.");
	}
    }

    /**
     * With no size given, or with any spec (the spec is ignored), the size defaults to 24, the
     * triple-length variant.
     */
    protected void engineInit(SecureRandom random) {
	engineInit(24, random);
    }

    protected void engineInit(AlgorithmParameterSpec spec,
			      SecureRandom random)
	throws InvalidAlgorithmParameterException {

	engineInit(24, random);
    }

}
