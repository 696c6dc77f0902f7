/*
 * Converts between DSA key specs and key objects for the JCA KeyFactory API, and backs the keys
 * with nested value classes. engineGeneratePrivate and engineGeneratePublic wrap a
 * DSAPrivateKeySpec or DSAPublicKeySpec in a nested key whose P, Q and G sit in a DSAParamsImpl.
 * engineGetKeySpec goes the other way, and engineTranslateKey rewraps other DSA keys into the
 * nested classes. The nested keys read the global SystemConfig format on every getEncoded or
 * getFormat call, so a later format change also affects keys that already exist.
 */
package com.zalmerix.ecc.jcae;

import com.zalmerix.ecc.system.SystemConfig;
import com.trustpoint.security.provider.DSAPKIXPrivateKeyImpl;
import com.trustpoint.security.provider.DSAPKIXPublicKeyImpl;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;
import java.security.spec.DSAPrivateKeySpec;
import java.security.spec.DSAPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

/*
 * This is an implementation of the JCA KeyFactorySpi class.
 */
public final class DSAKeyFactorySpi extends KeyFactorySpi {
    /**
     * The initializer below reads this field, finds it null during class initialization, then
     * resolves the class by name and stores it here as well.
     */
    static Class privateKeySpecClassCache;
    private static final Class privateKeySpecClass = (privateKeySpecClassCache != null)
        ? privateKeySpecClassCache :
        (privateKeySpecClassCache = classForName("java.security.spec.DSAPrivateKeySpec"));
    
    static Class publicKeySpecClassCache;
    private static final Class publicKeySpecClass = (publicKeySpecClassCache != null)
        ? publicKeySpecClassCache :
        (publicKeySpecClassCache = classForName("java.security.spec.DSAPublicKeySpec"));

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, so a missing spec class fails class
     * initialization without a checked handler in the field initializers.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }


    public DSAKeyFactorySpi() {
    }


    /**
     * Both constructors only keep references to the X, P, Q and G taken from the source key or
     * spec, and the fields have no setters.
     */
    static class DSAPrivateKeyImpl implements DSAPrivateKey {
        private BigInteger privateValue;
        private DSAParamsImpl params;

        private DSAPrivateKeyImpl() {}

        protected DSAPrivateKeyImpl(DSAPrivateKey key) {
            this.privateValue = key.getX();
            DSAParams params = key.getParams();
            this.params = new DSAParamsImpl(params.getP(), params.getQ(), params.getG());
        }


        protected DSAPrivateKeyImpl(DSAPrivateKeySpec spec) {
            privateValue = spec.getX();
            this.params = new DSAParamsImpl(spec.getP(), spec.getQ(), spec.getG());
        }

        
        public String getAlgorithm() {
            return "DSA";
        }


        /**
         * Builds a new DSAPKIXPrivateKeyImpl from the parameters and X on every call and returns
         * its encoding; under format 10 it throws IllegalStateException instead.
         */
        public byte[] getEncoded() {
            // format 10 is the raw format, which has no PKIX encoding
            if (SystemConfig.getConfig().getFormat() == 10) {
                throw new IllegalStateException("need Trustpoint toolkit.");
            } else {
                return new DSAPKIXPrivateKeyImpl(params, privateValue).getEncoded();
            }
        }
    

        /**
         * Reports RAW under format 10 and otherwise the PKIX wrapper's format name, so it agrees
         * with getEncoded under the same configuration.
         */
        public String getFormat() {
            if (SystemConfig.getConfig().getFormat() == 10) {
                return "RAW";
            } else {
                return new DSAPKIXPrivateKeyImpl(params, privateValue).getFormat();
            }
        }


        public DSAParams getParams() {
            return params;
        }


        public BigInteger getX() {
            return privateValue;
        }


        /**
         * Prints only the parameters, in hexadecimal, and never X.
         */
        public String toString() {
            return ("[ Private key: <not shown>" +
                    " Parameters: " + params.toString() + " ]");
        }
   }


    /**
     * Public counterpart of DSAPrivateKeyImpl, holding Y; encoding and format follow the same
     * format-10 rule through DSAPKIXPublicKeyImpl, and toString does print Y.
     */
    static class DSAPublicKeyImpl implements DSAPublicKey {
        private BigInteger publicValue;
        private DSAParamsImpl params;

        private DSAPublicKeyImpl() {}

        protected DSAPublicKeyImpl(DSAPublicKey key) {
            this.publicValue = key.getY();
            DSAParams params = key.getParams();
            this.params = new DSAParamsImpl(params.getP(), params.getQ(), params.getG());
        }


        protected DSAPublicKeyImpl(DSAPublicKeySpec spec) {
            publicValue = spec.getY();
            this.params = new DSAParamsImpl(spec.getP(), spec.getQ(), spec.getG());
        }

        
        public String getAlgorithm() {
            return "DSA";
        }


        public byte[] getEncoded() {
            // format 10 is the raw format, which has no PKIX encoding
            if (SystemConfig.getConfig().getFormat() == 10) {
                throw new IllegalStateException("need Trustpoint toolkit.");
            } else {
                return new DSAPKIXPublicKeyImpl(params, publicValue).getEncoded();
            }
        }
    

        public String getFormat() {
            if (SystemConfig.getConfig().getFormat() == 10) {
                return "RAW";
            } else {
                return new DSAPKIXPublicKeyImpl(params, publicValue).getFormat();
            }
        }


        public DSAParams getParams() {
            return params;
        }


        public BigInteger getY() {
            return publicValue;
        }

        public String toString() {
            return ("[ Public key: " + publicValue.toString(16) +
                    " Parameters: " + params.toString() + " ]");
        }
    }


    /**
     * Holder for P, Q and G shared by both nested key classes; the getters return the stored
     * references.
     */
    static class DSAParamsImpl implements DSAParams {
        private BigInteger prime;
        private BigInteger subgroupOrder;
        private BigInteger generator;

        private DSAParamsImpl() {}

        protected DSAParamsImpl(BigInteger prime, BigInteger subgroupOrder,
                                BigInteger generator) {
            this.prime = prime;
            this.subgroupOrder = subgroupOrder;
            this.generator = generator;
        }

        public BigInteger getG() {
            return generator;
        }


        public BigInteger getP() {
            return prime;
        }


        public BigInteger getQ() {
            return subgroupOrder;
        }


        public String toString() {
            return ("[ P: " + prime.toString(16) + " Q: " +
                    subgroupOrder.toString(16) + " G: " +
                    generator.toString(16) + " ]");
        }
    }


    /**
     * Accepts a DSAPrivateKeySpec or any subclass and builds the key straight from its X, P, Q and
     * G without checking their values; any other spec type is rejected with its class name.
     */
    protected PrivateKey engineGeneratePrivate(KeySpec keySpec)
        throws InvalidKeySpecException {

        if (keySpec instanceof DSAPrivateKeySpec) {
            return new DSAPrivateKeyImpl((DSAPrivateKeySpec)keySpec);
        } else {
            throw new InvalidKeySpecException("does not support " +
                                              keySpec.getClass().getName());
        }
    }


    protected PublicKey engineGeneratePublic(KeySpec keySpec)
        throws InvalidKeySpecException {

        if (keySpec instanceof DSAPublicKeySpec) {
            return new DSAPublicKeyImpl((DSAPublicKeySpec)keySpec);
        } else {
            throw new InvalidKeySpecException("does not support " +
                                              keySpec.getClass().getName());
        }
    }


    /**
     * The requested class must be DSAPublicKeySpec or DSAPrivateKeySpec, or a subclass of one, and
     * the result is always the plain spec type. A request for a supertype such as KeySpec fails
     * isAssignableFrom and ends in InvalidKeySpecException.
     */
    protected KeySpec engineGetKeySpec(Key key, Class keySpec)
        throws InvalidKeySpecException {

        if ((key instanceof DSAPublicKey) &&
            publicKeySpecClass.isAssignableFrom(keySpec)) {
            DSAPublicKey publicKey = (DSAPublicKey)key;
            DSAParams params = ((DSAPublicKey)key).getParams();
            return new DSAPublicKeySpec(publicKey.getY(), params.getP(),
                                        params.getQ(), params.getG());
        } else if ((key instanceof DSAPrivateKey) &&
            privateKeySpecClass.isAssignableFrom(keySpec)) {
            DSAPrivateKey privateKey = (DSAPrivateKey)key;
            DSAParams params = ((DSAPrivateKey)key).getParams();
            return new DSAPrivateKeySpec(privateKey.getX(), params.getP(),
                                         params.getQ(), params.getG());
        } else {
            throw new InvalidKeySpecException("do not support " +
                                              key.getClass().getName());
        }
    }


    /**
     * Returns the nested key classes unchanged and rewraps any other DSA key by reading its value
     * and parameters. Because the private tests run first, a foreign key that implements both
     * interfaces becomes a DSAPrivateKeyImpl.
     */
    protected Key engineTranslateKey(Key key) throws InvalidKeyException {
        if (key instanceof DSAPrivateKeyImpl) {
            return key;
        } else if (key instanceof DSAPublicKeyImpl) {
            return key;
        } else if (key instanceof DSAPrivateKey) {
            return new DSAPrivateKeyImpl((DSAPrivateKey)key);
        } else if (key instanceof DSAPublicKey) {
            return new DSAPublicKeyImpl((DSAPublicKey)key);
        } else {
            throw new InvalidKeyException("invalid key" +
                                          key.getClass().getName());
        }
    }
}
