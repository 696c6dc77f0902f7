/*
 * Converts encoded DSA key bytes into provider DSA key objects. Private keys go through the
 * inherited PKCS8 or OpenSSL-ASN1 decoders into a DSAPrivateKeySpec whose p, q, g and x build a
 * DSAPrivateKeyImpl. Public keys are parsed as a SubjectPublicKeyInfo, and its DSA spec supplies
 * p, q, g and y. A parse failure is never thrown to the caller: it is logged when debug-eaten
 * output is on, and the method returns null.
 */
package com.zalmerix.tls.provider.kf;

import com.zalmerix.security.pkix.SubjectPublicKeyInfo;
import com.zalmerix.tls.provider.KeyFactory;
import com.zalmerix.tls.provider.spec.DSAPrivateKeyImpl;
import com.zalmerix.tls.provider.spec.DSAPublicKeyImpl;

import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.DSAPrivateKeySpec;
import java.security.spec.DSAPublicKeySpec;

import javax.security.cert.CertificateParsingException;

import weblogic.security.utils.SSLSetup;

public final class DSAKeyFactory extends KeyFactory
{

    /**
     * A null format tries PKCS8 first and then OpenSSL ASN.1. "dsa_pkcs8" and "dsa_openssl_asn1"
     * each try only their own decoder. Any other string leaves the spec null, so the method
     * returns null.
     */
    public PrivateKey createPrivateKey(byte[] key, String format)
    {
        DSAPrivateKeySpec dsapk_spec = null;
        try {
            if ("dsa_pkcs8".equals(format) || (format == null)) {
                dsapk_spec = decodePKCS8DSAPrivateKey(key);
            }
            // The fallback for a null format runs only when the PKCS8 decoder returned null. If
            // that decoder throws, control jumps to the catch and the OpenSSL decoder is never
            // tried.
            if ("dsa_openssl_asn1".equals(format) ||
                ((format == null) && (dsapk_spec == null))) {
                dsapk_spec = decodePEMDSAPrivateKey(key);
            }
            if (dsapk_spec == null) {
                return null;
            } else {
                return new DSAPrivateKeyImpl(dsapk_spec.getP(),
                                             dsapk_spec.getQ(),
                                             dsapk_spec.getG(),
                                             dsapk_spec.getX());
            }
        } catch (CertificateParsingException cpe) {
            if (SSLSetup.getDebugEaten()) {
                SSLSetup.debug(3, cpe, "........... Eating Exception ..........");
            }
        }
        return null;
    }

    /**
     * The format argument is ignored, so the bytes must always be a DER SubjectPublicKeyInfo.
     */
    public PublicKey createPublicKey(byte[] key, String format)
    {
        try {
            SubjectPublicKeyInfo spki = new SubjectPublicKeyInfo();
            spki.decode(key);
            DSAPublicKeySpec dsapk_spec = spki.getDSAKeySpec();
            return new DSAPublicKeyImpl(dsapk_spec.getP(), dsapk_spec.getQ(),
                                        dsapk_spec.getG(), dsapk_spec.getY());
        } catch (CertificateParsingException cpe) {
            if (SSLSetup.getDebugEaten()) {
                SSLSetup.debug(3, cpe, "........... Eating Exception ..........");
            }
        }
        return null;
    }

    public PublicKey createPublicKey(BigInteger p, BigInteger q)
    {
        return null;
    }
}
