/*
 * Converts between JCA RSA key specs and this package's raw key classes, which extend the
 * library's RSA key types while implementing the standard RSAPublicKey and RSAPrivateCrtKey
 * interfaces. Key generation accepts only RSAPublicKeySpec and RSAPrivateCrtKeySpec. getKeySpec
 * converts the other way for keys that implement the standard interfaces. translateKey returns raw
 * keys unchanged and copies other standard keys into raw keys. The nested classes map the
 * interface getters onto the library's short accessors and build encodings through an external
 * toolkit unless the system configuration blocks it.
 */
package com.zalmerix.ecc.jcae;

import com.zalmerix.ecc.rsa.RSAPrivateKey;
import com.zalmerix.ecc.system.SystemConfig;
import com.trustpoint.security.provider.RSAPrivateKeyCrtImpl;
import com.trustpoint.security.provider.RSAPublicKeyImpl;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPublicKeySpec;

public final class RSAKeyFactorySpi extends KeyFactorySpi {

    /**
     * Java private crt key spec class.
     */
    private static final Class rsaPrivateCrtSpecClass = 
        (RSAKeyFactorySpi.rsaPrivateCrtKeySpecClassCache != null) ?
            RSAKeyFactorySpi.rsaPrivateCrtKeySpecClassCache
            : (RSAKeyFactorySpi.rsaPrivateCrtKeySpecClassCache = 
                classForName("java.security.spec.RSAPrivateCrtKeySpec"));

    /**
     * Java public key spec class.
     */
    private static final Class rsaPublicSpecClass = 
        (RSAKeyFactorySpi.rsaPublicKeySpecClassCache != null) ?
            RSAKeyFactorySpi.rsaPublicKeySpecClassCache
            : (RSAKeyFactorySpi.rsaPublicKeySpecClassCache =
                classForName("java.security.spec.RSAPublicKeySpec"));

    /**
     * For speed only.
     */
    static Class rsaPrivateCrtKeySpecClassCache;

    /**
     * For speed only.
     */
    static Class rsaPublicKeySpecClassCache;

    /**
     * Class factory.
     */
    static Class classForName(final String name) {
        // A missing class is turned into an Error because this runs during static field
        // initialisation, which cannot throw checked exceptions.
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // interface methods.

    protected PrivateKey engineGeneratePrivate(final KeySpec keySpec)
            throws InvalidKeySpecException {
        // Only the CRT form is accepted; a plain RSAPrivateKeySpec falls through to the exception.
        if (keySpec instanceof RSAPrivateCrtKeySpec) {
            return new RawPrivateCrtKey((RSAPrivateCrtKeySpec) keySpec);
        }
		throw new InvalidKeySpecException(
			"does not support " + keySpec.getClass().getName());
    }

    protected PublicKey engineGeneratePublic(final KeySpec keySpec)
            throws InvalidKeySpecException {
        // Builds a raw public key directly from the spec's modulus and exponent.
        if (keySpec instanceof RSAPublicKeySpec) {
            return new RawPublicKey((RSAPublicKeySpec) keySpec);
        }
		throw new InvalidKeySpecException(
			"does not support " + keySpec.getClass().getName());
    }

    /**
     * The requested class must be the JCA spec type or a subclass of it, because the spec class
     * sits on the left of isAssignableFrom. Example: asking for KeySpec.class for a public key
     * fails, since KeySpec is a supertype of RSAPublicKeySpec.
     */
    protected KeySpec engineGetKeySpec(
        final Key key, final Class keySpec)
        throws InvalidKeySpecException {
        // check key instances

        if ((key instanceof RSAPublicKey) &&
                rsaPublicSpecClass.isAssignableFrom(keySpec)) {
            final RSAPublicKey rsaKey = (RSAPublicKey) key;
            return new RSAPublicKeySpec(
                rsaKey.getModulus(), rsaKey.getPublicExponent());
        }
		else if (key instanceof RSAPrivateCrtKey &&
				rsaPrivateCrtSpecClass.isAssignableFrom(keySpec)) {
            final RSAPrivateCrtKey rsaKey = (RSAPrivateCrtKey) key;
            return new RSAPrivateCrtKeySpec(
            	rsaKey.getModulus(), 
            	rsaKey.getPublicExponent(),
            	rsaKey.getPrivateExponent(), 
            	rsaKey.getPrimeP(),
            	rsaKey.getPrimeQ(), 
            	rsaKey.getPrimeExponentP(),
            	rsaKey.getPrimeExponentQ(), 
            	rsaKey.getCrtCoefficient());
        }
		// Reached when the key type and the requested spec do not match, for example a public key
		// with RSAPrivateCrtKeySpec.
		throw new InvalidKeySpecException(
	        "do not support " + key.getClass().getName());    
    }

    /**
     * Keys already of a raw class are returned as the same object. Other standard RSA keys are
     * copied into raw keys. Anything else, including a private key without CRT values, is
     * rejected.
     */
    protected Key engineTranslateKey(final Key key) throws InvalidKeyException {
        // check key class
        if (key instanceof RawPrivateCrtKey) {
            return key;
        }
		if (key instanceof RawPublicKey) {
        	return key;
	    }
		if (key instanceof RSAPrivateCrtKey) {
            return new RawPrivateCrtKey((RSAPrivateCrtKey) key);
        }
		if (key instanceof RSAPublicKey) {
        	return new RawPublicKey((RSAPublicKey) key);
    	}
		throw new InvalidKeyException(
			"invalid key" + key.getClass().getName());
    }

    // accessory class

    static class RawPrivateCrtKey extends RSAPrivateKey implements RSAPrivateCrtKey {
		/**
		 * Builds a raw key from a library key, reading the same eight components through its short
		 * accessors.
		 */
		protected RawPrivateCrtKey(final RSAPrivateKey key) {
			super(key.n(), key.e(), key.d(), key.p(), key.q(), key.dP(), key
					.dQ(), key.qInv());
        }
	
		/**
		 * Builds a raw key from any JCA CRT key, reading its standard getters.
		 */
		protected RawPrivateCrtKey(final RSAPrivateCrtKey key) {
			super(key.getModulus(), key.getPublicExponent(), key
					.getPrivateExponent(), key.getPrimeP(), key.getPrimeQ(), key
					.getPrimeExponentP(), key.getPrimeExponentQ(), key
					.getCrtCoefficient());
		}
	
	    protected RawPrivateCrtKey(final RSAPrivateCrtKeySpec keySpec) {
	        super(keySpec.getModulus(), keySpec.getPublicExponent(), keySpec
	                .getPrivateExponent(), keySpec.getPrimeP(), keySpec
	                .getPrimeQ(), keySpec.getPrimeExponentP(), keySpec
	                .getPrimeExponentQ(), keySpec.getCrtCoefficient());
		}
	
		public String getAlgorithm() {
		    return "RSA";
		}
	
		/**
		 * The CRT coefficient is the library's qInv value; the other getters map the same way onto
		 * n, e, d, p, q, dP and dQ.
		 */
		public BigInteger getCrtCoefficient() {
		    return this.qInv();
		}
	
		public byte[] getEncoded() {
	        // A configured format of 10 blocks encoding. Otherwise the components are handed to
	        // the toolkit's CRT key implementation, and its encoding is returned.
	        if (SystemConfig.getConfig().getFormat() == 10) {
	            throw new IllegalStateException("need Trustpoint toolkit.");
	        }
	        return new RSAPrivateKeyCrtImpl(this.n(), this.e(), this.d(),
	                this.p(), this.q(), this.dP(), this.dQ(), this.qInv())
	                .getEncoded();
		}
	
		public String getFormat() {
		    // The format name is the fixed string RAW.
		    return "RAW";
		}
	
		public BigInteger getModulus() {
		    return this.n();
		}
	
		public BigInteger getPrimeExponentP() {
		    return this.dP();
		}
	
		public BigInteger getPrimeExponentQ() {
		    return this.dQ();
		}
	
		public BigInteger getPrimeP() {
		    return this.p();
		}
	
		public BigInteger getPrimeQ() {
		    return this.q();
		}
	
		public BigInteger getPrivateExponent() {
		    return this.d();
		}
	
		public BigInteger getPublicExponent() {
		    return this.e();
		}
    }

    /**
     * The public counterpart holds the modulus and exponent and exposes them through the JCA
     * RSAPublicKey getters.
     */
    static class RawPublicKey extends com.zalmerix.ecc.rsa.RSAPublicKey
            implements RSAPublicKey {
        protected RawPublicKey(final RSAPublicKey key) {
            super(key.getModulus(), key.getPublicExponent());
        }

        protected RawPublicKey(final RSAPublicKeySpec keySpec) {
            super(keySpec.getModulus(), keySpec.getPublicExponent());
        }

        public String getAlgorithm() {
            return "RSA";
        }

        public byte[] getEncoded() {
            // Uses the same configuration check as the private key; otherwise the toolkit's public
            // key implementation supplies the encoding.
            if (SystemConfig.getConfig().getFormat() == 10) {
                throw new IllegalStateException("need Trustpoint toolkit.");
            }
            return new RSAPublicKeyImpl(this.n(), this.e()).getEncoded();
        }

        public String getFormat() {
        	return "RAW";
        }

        public BigInteger getModulus() {
            return this.n();
        }

        public BigInteger getPublicExponent() {
            return this.e();
        }
    }
}
