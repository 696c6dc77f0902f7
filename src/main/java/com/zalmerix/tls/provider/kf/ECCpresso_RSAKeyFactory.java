/*
 * Creates RSA key objects backed by ECCpresso. Private keys are decoded by the inherited PKCS8 or
 * PKCS1 decoders into an RSAPrivateCrtKeySpec, and all eight CRT components are copied into an
 * ECCpresso_RSAPrivateKey. Public key bytes are converted by an "RSAKEYFAC" CryptoTransform that
 * is initialized with the RSAPublicKey class before each use. Two numbers can also be wrapped
 * directly.
 */
package com.zalmerix.tls.provider.kf;

import com.zalmerix.ecc.rsa.RSAPublicKey;
import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.system.CryptoManager;
import com.zalmerix.tls.provider.KeyFactory;
import com.zalmerix.tls.provider.spec.ECCpresso_RSAPrivateKey;
import com.zalmerix.tls.provider.spec.ECCpresso_RSAPublicKey;

import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.RSAPrivateCrtKeySpec;

import javax.security.cert.CertificateParsingException;

import weblogic.security.utils.SSLSetup;

public final class ECCpresso_RSAKeyFactory extends KeyFactory
{
    private CryptoTransform keyFactory;

    public ECCpresso_RSAKeyFactory()
    {
        keyFactory = (CryptoTransform) CryptoManager.getInstance(CryptoTransform.TYPE,
                                                                 "RSAKEYFAC");
    }

    /**
     * The format chooses exactly one decoder. A null format or "pkcs8" uses PKCS8, and "rsa_pkcs1"
     * uses PKCS1. Unlike the DSA factory, there is no fallback between formats, and any other
     * string returns null.
     */
    public PrivateKey createPrivateKey(byte[] key, String format)
    {
        try {
            if (format == null || format.equals("pkcs8")) {
                RSAPrivateCrtKeySpec rsapk_spec = decodePKCS8RSAPrivateKey(key);
                return new ECCpresso_RSAPrivateKey(rsapk_spec.getModulus(),
                    rsapk_spec.getPublicExponent(),
                    rsapk_spec.getPrivateExponent(),
                    rsapk_spec.getPrimeP(), rsapk_spec.getPrimeQ(),
                    rsapk_spec.getPrimeExponentP(),
                    rsapk_spec.getPrimeExponentQ(),
                    rsapk_spec.getCrtCoefficient());
            } else if (format.equals("rsa_pkcs1")) {
                RSAPrivateCrtKeySpec rsapk_spec = decodePKCS1RSAPrivateKey(key);
                return new ECCpresso_RSAPrivateKey(rsapk_spec.getModulus(),
                    rsapk_spec.getPublicExponent(),
                    rsapk_spec.getPrivateExponent(),
                    rsapk_spec.getPrimeP(), rsapk_spec.getPrimeQ(),
                    rsapk_spec.getPrimeExponentP(),
                    rsapk_spec.getPrimeExponentQ(),
                    rsapk_spec.getCrtCoefficient());
            }
        } catch (CertificateParsingException cpe) {
            // The parse failure is swallowed, with output only when debug-eaten logging is on, and
            // the caller always receives null.
            if (SSLSetup.getDebugEaten()) {
                SSLSetup.debug(3, cpe, "........... Eating Exception ..........");
            }
        }
        return null;
    }

    /**
     * The format is ignored, and each call re-initializes the instance's single transform before
     * converting.
     */
    public PublicKey createPublicKey(byte[] key, String format)
    {
        keyFactory.init(5,
                        new Object[] { (rsaPublicKeyClass == null) ?
                                            (rsaPublicKeyClass = classForName(
                                             "com.zalmerix.ecc.rsa.RSAPublicKey")) :
                                             (rsaPublicKeyClass)}, null);
        // The cast requires the transform to return an RSAPublicKey, otherwise a
        // ClassCastException is thrown.
        RSAPublicKey rsapk = (RSAPublicKey) keyFactory.transformToObject(key, 0, key.length,
                                                                    true);
        return new ECCpresso_RSAPublicKey(rsapk);
    }

    public PublicKey createPublicKey(BigInteger p, BigInteger q)
    {
        // Both numbers are passed unchanged to the key constructor, with no decoding here.
        return new ECCpresso_RSAPublicKey(p, q);
    }

    /**
     * This is loaded lazily by the first createPublicKey(byte[], String) call and reused after
     * that.
     */
    static Class rsaPublicKeyClass;

    /**
     * Rethrows a missing class as NoClassDefFoundError, an unchecked Error.
     */
    static Class classForName(String s)
    {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException _ex) {
            throw new NoClassDefFoundError(_ex.getMessage());
        }
    }
}
