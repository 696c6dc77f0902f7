/*
 * Generates RSA key pairs for the JCA by running the library's key-generation transform. It then
 * rebuilds both halves through an RSA KeyFactory from this provider, so callers receive that
 * factory's key classes. initialize sets the key size (default 2048, minimum 512) and the RNG.
 * generateKeyPair supplies a default SecureRandom when none was given and re-initialises the
 * transform with the current size and RNG on every call.
 */
package com.zalmerix.ecc.jcae;

import com.zalmerix.ecc.rsa.RSAPrivateKey;
import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.system.CryptoManager;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPublicKeySpec;

/**
 * RSA Key Generation.
 */
public final class RSAKPGenSpi extends KeyPairGenerator {

    /**
     * Key size.
     */
    private int keySize = 2048;

    /**
     * RNG.
     */
    private SecureRandom random;

    /**
     * Crypto transform. 
     */
    CryptoTransform transform;

    /**
     * Key Factory.
     */
    KeyFactory keyFactory;

    /**
     * Default construcotr to register myself.
     * @throws InstantiationException exception
     */
    public RSAKPGenSpi() throws InstantiationException {
        // call super
        super("RSA");

        // Any failure to obtain the factory or the transform, such as the named provider not being
        // registered, is rethrown as InstantiationException.
        try {
            // initialize the keyfactory and crypto transform
            this.keyFactory = KeyFactory.getInstance("RSA", "Zalmerix");
            this.transform = (CryptoTransform) CryptoManager.getInstance(
                CryptoTransform.TYPE, "RSAKEYGEN");
        }
        catch (Exception e) {
            throw new InstantiationException(e.getMessage());
        }
    }

    // interface methods

    public KeyPair generateKeyPair() {
        // random
        if (this.random == null) {
            // Created only when no RNG was set, either because initialize was never called or
            // because it received null; the new instance is kept for later calls.
            this.random = new SecureRandom();
        }

        // initialize the crytpo transform
        this.transform.init(5, 
            new Object[] {new Integer(this.keySize)}, this.random);
        // The final transform with empty input returns an array that holds the private key at
        // index 0 and the public key at index 1.
        final Object[] keyPair = 
            (Object[]) this.transform.transformToObject(null, 0, 0, true);

        // extract the keys
        final RSAPrivateKey privateKey = (RSAPrivateKey) keyPair[0];
        final com.zalmerix.ecc.rsa.RSAPublicKey publicKey = 
            (com.zalmerix.ecc.rsa.RSAPublicKey) keyPair[1];

        // calculate the key spec
        RSAPrivateCrtKeySpec privKeySpec;
        RSAPublicKeySpec pubKeySpec;
        // All eight CRT components go through a spec so the key factory can build keys that
        // implement the JCA interfaces.
        privKeySpec = new RSAPrivateCrtKeySpec(
            privateKey.n(), privateKey.e(), privateKey.d(), 
            privateKey.p(), privateKey.q(), privateKey.dP(), 
            privateKey.dQ(), privateKey.qInv());
        pubKeySpec = new RSAPublicKeySpec(publicKey.n(), publicKey.e());

        // finally return the key pair
        try {
            PrivateKey getPrivKey = null;
            PublicKey getPubKey = null;
            getPrivKey = this.keyFactory.generatePrivate(privKeySpec);
            getPubKey = this.keyFactory.generatePublic(pubKeySpec);
            return new KeyPair(getPubKey, getPrivKey);
        }
        catch (InvalidKeySpecException e) {
            // If the factory rejects a spec, the stack trace is printed and null is returned
            // instead of a pair.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A key size below 512 bits is rejected. Any larger value is stored as given and used by the
     * next generateKeyPair. A null random is stored and later replaced by a default.
     */
    public void initialize(final int keysize, final SecureRandom random) {
        // sanity check
        if (keysize < 512) {
            throw new IllegalArgumentException("minimal size is 512");
        }

        // set the size
        this.keySize = keysize;

        // set the rng
        this.random = random;
    }

    /**
     * Parameter specs are not accepted; only initialisation by size works.
     */
    public void initialize(final AlgorithmParameterSpec params, 
        final SecureRandom seed)
        throws InvalidAlgorithmParameterException {
        // no specific parameter
        throw new InvalidAlgorithmParameterException("invalid method");
    }
}
