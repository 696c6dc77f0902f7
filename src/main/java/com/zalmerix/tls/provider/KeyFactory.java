/*
 * Turns encoded key bytes or RSA numbers into PublicKey and PrivateKey objects through a wrapped
 * java.security.KeyFactory. getInstance prefers the JCA factory but switches to the package's own
 * EC, RSA or DSA factory in three cases: the lookup fails, the provider name starts with ERACOM,
 * Entrust or BC version, or RSA is requested while the JCE-for-RSA setting is off.
 * createPrivateKey selects a decoder by a format string from the ENC_ constants, turns non-PKCS#8
 * formats into key specs with the protected decode helpers, and hands the spec to the wrapped
 * factory. The create methods return null instead of throwing when the data is rejected.
 */
package com.zalmerix.tls.provider;

import com.zalmerix.locale.Resources;
import com.zalmerix.security.openssl.PEMDSAPrivateKey;
import com.zalmerix.security.pkcs.pkcs1.RSAPrivateKey;
import com.zalmerix.security.pkcs.pkcs8.PrivateKeyInfo;
import com.zalmerix.tls.provider.kf.DSAKeyFactory;
import com.zalmerix.tls.provider.kf.ECCpresso_ECKeyFactory;
import com.zalmerix.tls.provider.kf.JSAFE_RSAKeyFactory;

import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.DSAPrivateKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.security.cert.CertificateParsingException;

import weblogic.security.utils.SSLSetup;

/**
 * The KeyFactory class is used to encode and decode keys in order to create
 * PublicKey and PrivateKey objects.
 *
 */
public class KeyFactory
{
    /**
     * Format strings for createPrivateKey's second argument, compared case-sensitively; the two
     * ECC values are not recognised there and yield null.
     */
    public static final String ENC_PKCS8 = "pkcs8";

    // PKCS8 DSA key format
    public static final String ENC_DSA_PKCS8 = "dsa_pkcs8";

    // PKCS1 RSA key format
    public static final String ENC_RSA_PKCS1 = "rsa_pkcs1";

    // OpenSSL PEM DSA key format
    public static final String ENC_DSA_OPENSSL_DER = "dsa_openssl_asn1";

    public static final String ENC_ECC_RAW = "ecc_raw";
    
    public static final String ENC_ECC_SEC1 = "ecc_sec1";
    
    /**
     * Null in subclass instances built through the protected constructor.
     */
    private java.security.KeyFactory jcaKF;

    private KeyFactory(java.security.KeyFactory jcaKF)
    {
        this.jcaKF = jcaKF;
    }

    protected KeyFactory()
    {
    }

    /**
     * @param algorithm algorithm_name
     * @return KeyFactory object corresponding to the algorithm
     */
    public static final KeyFactory getInstance(String algorithm)
        throws NoSuchAlgorithmException
    {
        try
        {
            // Unless SSLSetup enables JCE for RSA, RSA skips the provider lookup and goes straight
            // to the fallback.
            if (!SSLSetup.getUseJCEInKeyFactoryForRSA()
                && algorithm.equalsIgnoreCase("RSA"))
              throw new Exception();
            java.security.KeyFactory jcaKF = java.security.KeyFactory
                .getInstance(algorithm);
            if (jcaKF.getProvider().toString().startsWith("ERACOM")
                || jcaKF.getProvider().toString().startsWith("Entrust")
                || jcaKF.getProvider().toString().startsWith("BC version")) {
                
              /*
               * For these providers, throw so that our own implementation
               * is used instead.
               */
              throw new Exception();
            }
            return new KeyFactory(jcaKF);
        } catch (Throwable e)
        {
        }
        // The catch above swallows everything without logging. Here EC, ECDSA and ECDH share one
        // ECC factory and names match in any case; a name other than these five falls through to
        // the exception.
        try
        {
            if (algorithm.equalsIgnoreCase("EC")
                || algorithm.equalsIgnoreCase("ECDSA") || 
                algorithm.equalsIgnoreCase("ECDH")) {
                return new ECCpresso_ECKeyFactory();
            } else if(algorithm.equalsIgnoreCase("RSA")) {
              return new JSAFE_RSAKeyFactory();
            }
            else if(algorithm.equalsIgnoreCase("DSA")) {
                return new DSAKeyFactory();
            }
        } catch (Throwable t)
        {
            if (SSLSetup.getDebugEaten())
              SSLSetup.debug(3, t,
                  "........... Eating Exception ..........");
        }
        // The message is the algorithm name, a space, then localized text.
        throw new NoSuchAlgorithmException(algorithm + " "
            + Resources.getMessage("84"));
    }
    /**
     * @param data private_key_data
     * @param ver version
     * @return PrivateKey object
     */
    public PrivateKey createPrivateKey(byte[] data, String ver)
    {
        try {
        // A null format means PKCS#8, whose bytes go to the JCA factory as they are. For example,
        // ver "rsa_pkcs1" decodes a PKCS#1 structure into an RSAPrivateCrtKeySpec, while
        // "RSA_PKCS1" matches no branch and returns null.
        if (ver == null || ver.equals(ENC_PKCS8))
        {
            PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(data);
            return jcaKF.generatePrivate(spec);
        }
        else if (ver.equals(ENC_RSA_PKCS1))
        {
            RSAPrivateCrtKeySpec spec = decodePKCS1RSAPrivateKey(data);
            return jcaKF.generatePrivate(spec);
        }
        else if (ver.equals(ENC_DSA_PKCS8))
        {
            DSAPrivateKeySpec spec = decodePKCS8DSAPrivateKey(data);
            return jcaKF.generatePrivate(spec);
        }
        else if (ver.equals(ENC_DSA_OPENSSL_DER))
        {
            DSAPrivateKeySpec spec = decodePEMDSAPrivateKey(data);
            return jcaKF.generatePrivate(spec);
        }
     
        // Reached for any unrecognised format, including ENC_ECC_RAW and ENC_ECC_SEC1.
        return null;
        }
        catch (CertificateParsingException cpe)
        {
            // Decoding errors from the helpers and spec rejections from the factory both become a
            // null result, so callers must check for null.
            if (SSLSetup.getDebugEaten())
                  SSLSetup.debug(3, cpe,
                      "........... Eating Exception ..........");
            return null;
        }
        catch (InvalidKeySpecException ikse)
        {
            if (SSLSetup.getDebugEaten())
                  SSLSetup.debug(3, ikse,
                      "........... Eating Exception ..........");
            return null;
        }
    }

    /**
     * Unwraps a PKCS#8 PrivateKeyInfo to its embedded raw key bytes, then decodes those as a
     * PKCS#1 RSA private key to produce a CRT spec.
     */
    protected RSAPrivateCrtKeySpec decodePKCS8RSAPrivateKey(byte[] encodedKey)
        throws CertificateParsingException
    {
        // Use the PrivateKeyInfo class to decode the key.
        PrivateKeyInfo node = new PrivateKeyInfo();
        node.decode(encodedKey);

        return decodePKCS1RSAPrivateKey(node.getRawKey());
    }

    protected RSAPrivateCrtKeySpec decodePKCS1RSAPrivateKey(byte[] encodedKey)
        throws CertificateParsingException
    {
        // Use the RSAPrivateKey class to decode the key.
        RSAPrivateKey key = new RSAPrivateKey();
        key.decode(encodedKey);

        return key.getKeySpec();
    }

    /**
     * Uses the same PrivateKeyInfo unwrapping as the RSA helper, but returns the decoded DSA
     * private value and domain parameters as a DSAPrivateKeySpec.
     */
    protected DSAPrivateKeySpec decodePKCS8DSAPrivateKey(byte[] encodedKey)
        throws CertificateParsingException
    {
        // Use the PrivateKeyInfo class to decode the key.
        PrivateKeyInfo node = new PrivateKeyInfo();
        node.decode(encodedKey);

        return node.getDSAKeySpec();
    }

    /**
     * Parse errors surface as CertificateParsingException, which createPrivateKey turns into null.
     */
    protected DSAPrivateKeySpec decodePEMDSAPrivateKey(byte[] encodedKey)
        throws CertificateParsingException
    {
        // Use the PEMDSAPrivateKey class to decode the key.
        PEMDSAPrivateKey key = new PEMDSAPrivateKey();
        key.decode(encodedKey);
        return key.getKeySpec();
    }

    /**
     * @param x509Key x509_encoded_public_key
     * @param algName algorithm_name
     * @return PublicKey object
     */
    public PublicKey createPublicKey(byte[] x509Key, String algName)
    {
        try
        {
            X509EncodedKeySpec spec =
              new X509EncodedKeySpec(x509Key);
            PublicKey key = jcaKF.generatePublic(spec);
            return key;
        } catch (InvalidKeySpecException ikse)
        {
            if (SSLSetup.getDebugEaten())
                  SSLSetup.debug(3, ikse,
                      "........... Eating Exception ..........");
            return null;
        }
    }

    /**
     * @param modulus modulus
     * @param publicExponent publicExponent
     * @return Public key object
     */
    public PublicKey createPublicKey(BigInteger modulus,
        BigInteger publicExponent)
    {
        try
        {
            return jcaKF.generatePublic(new RSAPublicKeySpec(modulus,
                publicExponent));
        } catch (InvalidKeySpecException ikse)
        {
            if (SSLSetup.getDebugEaten())
                  SSLSetup.debug(3, ikse,
                      "........... Eating Exception ..........");
            return null;
        }
    }
}
