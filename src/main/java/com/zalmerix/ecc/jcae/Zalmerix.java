/*
 * Registers this provider's algorithm table with the Java security framework. The constructor
 * names the provider and then fills its property map: each "Type.Name" key names the implementing
 * class, and each "Alg.Alias.Type.Alias" key names an algorithm already registered under that
 * type. Registration runs inside a privileged block when the runtime version string compares at or
 * above "1.2", and runs directly otherwise.
 */
package com.zalmerix.ecc.jcae;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.Provider;

/**
 * The Zalmerix Cryptographic Service Provider.
 */

public final class Zalmerix extends Provider{

    /**
     * Creates a Zalmerix provider and register algorithms.
     */
	public Zalmerix(){
		// providerInfo can be used in this super call because it is a static field, set when the
		// class loads and before any constructor runs; an instance field could not be referenced
		// here.
		super("Zalmerix",2.0,providerInfo);
		// The version strings are compared character by character, not as numbers: "1.4.2" against
		// "1.2" finds '4' above '2' and returns a positive value, so the privileged path is taken.
		if(System.getProperty("java.version").compareTo("1.2")>=0) {
			// Provider.put checks a security permission when a security manager is installed, and
			// doPrivileged lets that check rely on this class's own permissions rather than on
			// those of every caller on the stack.
			AccessController.doPrivileged(new PrivilegedAction(){
				public Object run(){
					registerAlgorithms();
					return null;
				}
			}
			);
		}
		else {
			registerAlgorithms();
		}
	}

	/**
	 * Each alias value must match the name part of a registered key exactly. For example,
	 * "Alg.Alias.Signature.MD5/RSA" resolves to "RSAwithMD5", which is registered as
	 * Signature.RSAwithMD5.
	 */
	private void registerAlgorithms(){
        put("KeyPairGenerator.ECDSA","com.zalmerix.ecc.jcae.ECKPGenSpi");
        // All five EC scheme names share the single ECDSA key pair generator, so a request for an
        // ECDH generator yields an ECKPGenSpi.
        put("Alg.Alias.KeyPairGenerator.ECNR","ECDSA");
        put("Alg.Alias.KeyPairGenerator.ECDH","ECDSA");
        put("Alg.Alias.KeyPairGenerator.ECMQV","ECDSA");
        put("Alg.Alias.KeyPairGenerator.ECES","ECDSA");
        put("Alg.Alias.KeyPairGenerator.ECAES","ECDSA");
        put("KeyPairGenerator.DSA","com.zalmerix.ecc.jcae.DSAKPGenSpi");
        put("Alg.Alias.KeyPairGenerator.DSAwithSHA1","DSA");
        put("Alg.Alias.KeyPairGenerator.SHA/DSA","DSA");
        put("KeyPairGenerator.DH","com.zalmerix.ecc.jcae.DHKPGenSpi");
        put("KeyPairGenerator.RSA","com.zalmerix.ecc.jcae.RSAKPGenSpi");
        put("Alg.Alias.KeyPairGenerator.RawRSA","RSA");
        //===================================== DES =========================================
        put("KeyGenerator.DES","com.zalmerix.ecc.jcae.DESKeyGenSpi");
        put("Alg.Alias.KeyGenerator.DESX","DES");
        put("Alg.Alias.KeyGenerator.TDES","DES");
        put("Alg.Alias.KeyGenerator.DESede","DES");
        put("Alg.Alias.KeyGenerator.TripleDES","DES");
        put("KeyFactory.ECDSA","com.zalmerix.ecc.jcae.ECKeyFactorySpi");
        put("Alg.Alias.KeyFactory.ECNR","ECDSA");
        put("Alg.Alias.KeyFactory.ECDH","ECDSA");
        put("Alg.Alias.KeyFactory.ECMQV","ECDSA");
        put("Alg.Alias.KeyFactory.ECES","ECDSA");
        put("Alg.Alias.KeyFactory.ECAES","ECDSA");
        put("KeyFactory.DSA","com.zalmerix.ecc.jcae.DSAKeyFactorySpi");
        put("Alg.Alias.KeyFactory.SHA/DSA","DSA");
        put("Alg.Alias.KeyFactory.DSAwithSHA1","DSA");
        put("KeyFactory.DH","com.zalmerix.ecc.jcae.DHKeyFactorySpi");
        put("KeyFactory.RSA","com.zalmerix.ecc.jcae.RSAKeyFactorySpi");
        put("Alg.Alias.KeyFactory.RawRSA","RSA");
        put("AlgorithmParameters.ECDSA","com.zalmerix.ecc.jcae.ECAlgParamsSpi");
        put("Alg.Alias.AlgorithmParameters.ECNR","ECDSA");
        put("Alg.Alias.AlgorithmParameters.ECDH","ECDSA");
        put("Alg.Alias.AlgorithmParameters.ECMQV","ECDSA");
        put("Alg.Alias.AlgorithmParameters.ECES","ECDSA");
        put("Alg.Alias.AlgorithmParameters.ECAES","ECDSA");
        // ECPublicKey and ECPrivateKey are also accepted as names for the EC parameter classes,
        // both here and for the parameter generator below.
        put("Alg.Alias.AlgorithmParameters.ECPublicKey","ECDSA");
        put("Alg.Alias.AlgorithmParameters.ECPrivateKey","ECDSA");
        put("AlgorithmParameterGenerator.ECDSA","com.zalmerix.ecc.jcae.ECAlgGenSpi");
        put("Alg.Alias.AlgorithmParameterGenerator.ECNR","ECDSA");
        put("Alg.Alias.AlgorithmParameterGenerator.ECDH","ECDSA");
        put("Alg.Alias.AlgorithmParameterGenerator.ECMQV","ECDSA");
        put("Alg.Alias.AlgorithmParameterGenerator.ECES","ECDSA");
        put("Alg.Alias.AlgorithmParameterGenerator.ECAES","ECDSA");
        put("Alg.Alias.AlgorithmParameterGenerator.ECPublicKey","ECDSA");
        put("Alg.Alias.AlgorithmParameterGenerator.ECPrivateKey","ECDSA");
        //=========================== Signature =============================
        put("Signature.ECDSA","com.zalmerix.ecc.jcae.ECDSASignatureSpi");
        // Unlike the key services, ECNR has its own signature class instead of an alias to ECDSA.
        put("Signature.ECNR","com.zalmerix.ecc.jcae.ECNRSignatureSpi");
        put("Signature.DSA","com.zalmerix.ecc.jcae.DSASignatureSpi");
        put("Alg.Alias.Signature.DSAwithSHA1","DSA");
        put("Alg.Alias.Signature.SHA/DSA","DSA");
        // Plain "RSA" signing is bound to the SHA-1 class, while the MD5 and MD2 variants are
        // separate algorithm names.
        put("Signature.RSA","com.zalmerix.ecc.jcae.RSASignSHA1Spi");
        put("Alg.Alias.Signature.RSAwithSHA1","RSA");
        put("Alg.Alias.Signature.SHA/RSA","RSA");
        put("Alg.Alias.Signature.SHA1/RSA","RSA");
        put("Alg.Alias.Signature.SHA-1/RSA","RSA");
        put("Signature.RSAwithMD5","com.zalmerix.ecc.jcae.RSASignMD5Spi");
        put("Alg.Alias.Signature.MD5/RSA","RSAwithMD5");
        put("Signature.RSAwithMD2","com.zalmerix.ecc.jcae.RSASignMD2Spi");
        put("Alg.Alias.Signature.MD2/RSA","RSAwithMD2");
        put("Signature.RawRSA","com.zalmerix.ecc.jcae.RawRSASignSHA1Spi");
        put("Alg.Alias.Signature.RawRSAwithSHA1","RawRSA");
        put("Alg.Alias.Signature.SHA/RawRSA","RawRSA");
        put("Alg.Alias.Signature.SHA1/RawRSA","RawRSA");
        put("Alg.Alias.Signature.SHA-1/RawRSA","RawRSA");
        put("Signature.RawRSAwithMD5","com.zalmerix.ecc.jcae.RawRSASignMD5Spi");
        put("Alg.Alias.Signature.MD5/RawRSA","RawRSAwithMD5");
        put("Signature.RawRSAwithMD2","com.zalmerix.ecc.jcae.RawRSASignMD2Spi");
        put("Alg.Alias.Signature.MD2/RawRSA","RawRSAwithMD2");
        //===================================== KAE =========================================
        put("KeyAgreement.DH","com.zalmerix.ecc.jcae.DHKeyAgreementSpi");
        // ECDH and ECMQV are separate key agreement classes, even though their key pairs come from
        // the shared ECDSA generator.
        put("KeyAgreement.ECDH","com.zalmerix.ecc.jcae.ECDHSpi");
        put("KeyAgreement.ECMQV","com.zalmerix.ecc.jcae.ECMQVSpi");
        //===================================== CIPHER ======================================
        put("Cipher.ECES","com.zalmerix.ecc.jcae.ECESSpi");
        put("Cipher.ECAES","com.zalmerix.ecc.jcae.ECAESSpi");
        put("Cipher.ARC4","com.zalmerix.ecc.jcae.ARC4Spi");
        // These cipher keys carry an empty mode and the padding name NOPADDING. TDES, TripleDES
        // and DESede are three separate keys for one class, not aliases.
        put("Cipher.RC5//NOPADDING","com.zalmerix.ecc.jcae.RC5CipherSpi");
        put("Cipher.DES//NOPADDING","com.zalmerix.ecc.jcae.DESCipherSpi");
        put("Cipher.DESX//NOPADDING","com.zalmerix.ecc.jcae.DESXCipherSpi");
        put("Cipher.TDES//NOPADDING","com.zalmerix.ecc.jcae.TDESCipherSpi");
        put("Cipher.TripleDES//NOPADDING","com.zalmerix.ecc.jcae.TDESCipherSpi");
        put("Cipher.DESede//NOPADDING","com.zalmerix.ecc.jcae.TDESCipherSpi");
        put("Cipher.RSA","com.zalmerix.ecc.jcae.RSACipherSpi");
        //=================================== RANDOM ========================================
        put("SecureRandom.ECCPRESSO","com.zalmerix.ecc.jcae.RNGSpi");
        //===================================== HASH ========================================
        put("MessageDigest.SHA","com.zalmerix.ecc.jcae.SHA1Spi");
        put("Alg.Alias.MessageDigest.SHA-1","SHA");
        put("Alg.Alias.MessageDigest.SHA1","SHA");
        put("MessageDigest.MD2","com.zalmerix.ecc.jcae.MD2Spi");
        put("MessageDigest.MD5","com.zalmerix.ecc.jcae.MD5Spi");
        //========================== MESSAGE AUTHENTICATION CODE =============================
        put("Mac.HmacSHA1","com.zalmerix.ecc.jcae.HmacSha1Spi");
    }

    /**
     * Given to the superclass as the provider description.
     */
    private static final String providerInfo =
	    "Zalmerix Provider: For all crypto supported, see documentation";
}
