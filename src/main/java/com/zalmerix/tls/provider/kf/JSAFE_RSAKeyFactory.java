/*
 * Creates RSA key objects backed by the RSA JSAFE library. The constructor checks that JSAFE is
 * present by requesting an RSA cipher with PKCS1 block-02 padding. PKCS8 private key bytes go
 * whole to JSAFE_RSAPrivateKey. PKCS1 bytes are first split by the inherited decoder into CRT
 * components. Public keys, whether as bytes or as two numbers, go straight to the
 * JSAFE_RSAPublicKey constructors.
 */
package com.zalmerix.tls.provider.kf;

import com.zalmerix.tls.provider.KeyFactory;
import com.zalmerix.tls.provider.spec.JSAFE_RSAPrivateKey;
import com.zalmerix.tls.provider.spec.JSAFE_RSAPublicKey;
import com.rsa.jsafe.JSAFE_AsymmetricCipher;
import com.rsa.jsafe.JSAFE_InvalidParameterException;
import com.rsa.jsafe.JSAFE_UnimplementedException;

import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.RSAPrivateCrtKeySpec;

import javax.security.cert.CertificateParsingException;

import weblogic.security.utils.SSLSetup;

public final class JSAFE_RSAKeyFactory extends KeyFactory
{

    public JSAFE_RSAKeyFactory()
    {
        try {
            // The returned cipher is discarded, because the call serves only as an availability
            // check.
            JSAFE_AsymmetricCipher.getInstance("RSA/PKCS1Block02Pad", "Java");
        } catch (NoClassDefFoundError ncdfe) {
            // JSAFE is not available and we have
            // nothing to offer. Re-throw the error
            throw ncdfe;
        } catch (JSAFE_UnimplementedException jsuie) {
            // An unimplemented or invalid-parameter result is only logged, and construction still
            // succeeds.
            if (SSLSetup.getDebugEaten()) {
                SSLSetup.debug(3, jsuie, "........... Eating Exception ..........");
            }
        } catch (JSAFE_InvalidParameterException jsuie) {
            if (SSLSetup.getDebugEaten()) {
                SSLSetup.debug(3, jsuie, "........... Eating Exception ..........");
            }
        }
    }

    public PrivateKey createPrivateKey(byte[] key, String format)
    {
        // For PKCS8 nothing is parsed here. The raw bytes go to JSAFE_RSAPrivateKey, so any parse
        // error comes from that constructor and not through a catch in this method.
        if (format == null || format.equals("pkcs8")) {
            return new JSAFE_RSAPrivateKey(key);
        } else if (format.equals("rsa_pkcs1")) {
            RSAPrivateCrtKeySpec rsapk_spec = null;
            try {
                rsapk_spec = decodePKCS1RSAPrivateKey(key);
            } catch (CertificateParsingException cpe) {
                if (SSLSetup.getDebugEaten()) {
                    SSLSetup.debug(3, cpe, "........... Eating Exception ..........");
                }
                // A PKCS1 decode failure returns null instead of building a key from a null spec.
                return null;
            }
            return new JSAFE_RSAPrivateKey(rsapk_spec.getModulus(),
                                           rsapk_spec.getPublicExponent(),
                                           rsapk_spec.getPrivateExponent(),
                                           rsapk_spec.getPrimeP(),
                                           rsapk_spec.getPrimeQ(),
                                           rsapk_spec.getPrimeExponentP(),
                                           rsapk_spec.getPrimeExponentQ(),
                                           rsapk_spec.getCrtCoefficient());


        }
        // Reached only for format strings other than null, "pkcs8" and "rsa_pkcs1".
        return null;
    }

    public PublicKey createPublicKey(byte[] key, String format)
    {
        // The format argument is ignored, and the bytes are passed to the key constructor as they
        // are.
        return new JSAFE_RSAPublicKey(key);
    }

    public PublicKey createPublicKey(BigInteger p, BigInteger q)
    {
        return new JSAFE_RSAPublicKey(p, q);
    }
}
