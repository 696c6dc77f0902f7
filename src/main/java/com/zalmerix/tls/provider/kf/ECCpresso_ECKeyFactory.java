/*
 * Builds elliptic-curve key objects from encoded bytes. It strips any PKCS8, SEC1 or
 * SubjectPublicKeyInfo wrapper, then hands the remaining bytes to a "KEYFAC" CryptoTransform
 * obtained from CryptoManager. Each instance owns one transform and re-initializes it before every
 * conversion with the target key interface class and the fixed sect163k1 curve parameters. The
 * constructor also sets point compression on the shared SystemConfig. Static fields cache the key
 * interface classes, which are loaded on first use.
 */
package com.zalmerix.tls.provider.kf;

import com.zalmerix.ecc.interfaces.ECKey;
import com.zalmerix.ecc.interfaces.ECParams;
import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.scheme.CurveList;
import com.zalmerix.ecc.spec.ECPrivateKeySpec;
import com.zalmerix.ecc.spec.ECPublicKeySpec;
import com.zalmerix.ecc.system.CryptoManager;
import com.zalmerix.ecc.system.SystemConfig;
import com.zalmerix.security.pkcs.pkcs8.PrivateKeyInfo;
import com.zalmerix.security.pkix.SubjectPublicKeyInfo;
import com.zalmerix.security.sslplus.SEC1PrivateKey;
import com.zalmerix.tls.provider.KeyFactory;
import com.zalmerix.tls.provider.spec.ECCpresso_ECPrivateKey;
import com.zalmerix.tls.provider.spec.ECCpresso_ECPublicKey;

import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.security.cert.CertificateParsingException;

import weblogic.security.utils.SSLSetup;

public final class ECCpresso_ECKeyFactory extends KeyFactory
{
    /**
     * Every init call passes this one curve's parameters, for both private and public keys.
     */
    private static final ECParams   params = CurveList.byName("sect163k1"); 
    /**
     * init must be called before each transformToObject, because the target key class is passed
     * through init. The two create methods switch the same transform between private and public
     * mode.
     */
    private CryptoTransform         keyFactory;

    public ECCpresso_ECKeyFactory()
    {
        // The setting goes on the object returned by SystemConfig.getConfig(), so it is applied
        // again each time a factory is constructed.
        SystemConfig.getConfig().setPtCompression(2);
        keyFactory = (CryptoTransform) CryptoManager.getInstance(CryptoTransform.TYPE,
                                                                 "KEYFAC");
    }

    public PrivateKey createPrivateKey(byte[] key, String format)
    {
        // 0x30 is the DER SEQUENCE tag. An INTEGER tag (0x02) at offset 2 follows a one-byte
        // length, and at offset 3 it follows a 0x81-form length, for example 30 81 87 02. Bytes
        // that fail this check go to the transform unchanged, as a raw key.
        if (key[0] == 0x30) {
            // PKCS8 encoded Private Key
            if ((key[2] == 0x2) ||
                (key[3] == 0x2)) {
                // If a decode step throws, key keeps the value it had at that moment. That is
                // either the original bytes or the PKCS8 inner key when SEC1 decoding fails, and
                // the method goes on with those bytes.
                try {
                    PrivateKeyInfo pki = new PrivateKeyInfo();
                    pki.decode(key);
                    key = pki.getRawKey();
                    // A null format is taken as plain PKCS8 with no SEC1 layer.
                    if ("ecc_sec1".equals(format)) {
                        SEC1PrivateKey sec1 = new SEC1PrivateKey();
                        sec1.decode(key);
                        key = sec1.getRawKey();
                    }
                } catch (CertificateParsingException cpe) {
                    if (SSLSetup.getDebugEaten()) {
                        SSLSetup.debug(3, cpe, "........... Eating Exception ..........");
                    }
                }
            }
        }
        keyFactory.init(5,
                        new Object[] { (ecPrivateKeyClass == null) ?
                                           (ecPrivateKeyClass =
                                            classForName(
                                            "com.zalmerix.ecc.interfaces.ECPrivateKey")) :
                                           (ecPrivateKeyClass),
                                       params }, null);
        // The transform's result is cast to ECPrivateKeySpec, so it must be of that type or a
        // ClassCastException is thrown.
        ECKey ecprivate = (ECKey) keyFactory.transformToObject(key, 0, key.length,
                                                               true);
        return new ECCpresso_ECPrivateKey((ECPrivateKeySpec) ecprivate);
    }

    public PublicKey createPublicKey(byte[] key, String format)
    {
        // Unwrapping runs for a null format, for "X509", or when the first byte is a DER SEQUENCE
        // tag. Otherwise the bytes are treated as an already raw public key.
        if (format == null || format.equals("X509") || key[0] == 0x30) {
            try {
                SubjectPublicKeyInfo spki = new SubjectPublicKeyInfo();
                spki.decode(key);
                key = spki.getKey();
            } catch (CertificateParsingException cpe) {
                if (SSLSetup.getDebugEaten()) {
                    SSLSetup.debug(3, cpe, "........... Eating Exception ..........");
                }
            }
        }
        keyFactory.init(5,
                        new Object[] { (ecPublicKeyClass == null) ?
                                        (ecPublicKeyClass =
                                         classForName(
                                         "com.zalmerix.ecc.interfaces.ECPublicKey")) :
                                        (ecPublicKeyClass),
                                        params }, null);
        ECKey ecpublic = (ECKey) keyFactory.transformToObject(key, 0, key.length, true);
        return new ECCpresso_ECPublicKey((ECPublicKeySpec) ecpublic);
    }

    public PublicKey createPublicKey(BigInteger p, BigInteger q)
    {
        return null;
    }

    /**
     * These are filled on first use by the create methods and reused after that.
     */
    static Class ecPrivateKeyClass;
    static Class ecPublicKeyClass;

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so callers need no
     * catch and a missing class surfaces as an Error.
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
