/*
 * Creates and checks DSA signatures through the Signature API by passing data to a CryptoTransform
 * that CryptoManager looks up by name. An init call loads P, Q, G and either the private X or the
 * public Y into the transform as byte arrays and sets its mode. Updates stream data in with the
 * final flag false, and engineSign or engineVerify ends the run. Each object holds one transform,
 * so every init replaces the previous key and mode.
 */
package com.zalmerix.ecc.jcae;

import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.system.CryptoManager;

import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;

public final class DSASignatureSpi extends Signature {

    private CryptoTransform transform;

    public DSASignatureSpi() {
        super("DSA");
        transform = (CryptoTransform)CryptoManager.getInstance(
            CryptoTransform.TYPE, "DSA");
    }

    /**
     * Creates a SecureRandom in the inherited appRandom field only when the caller supplied none,
     * and keeps it for later signing inits.
     */
    private SecureRandom getSecureRandom() {
        if (appRandom == null) {
            appRandom = new SecureRandom();
        }
        return appRandom;
    }
    
    protected Object engineGetParameter(String param) {
        // We do not have support for this.
        return null;
    }

    protected void engineInitSign(PrivateKey privateKey)
        throws InvalidKeyException {
        if (!(privateKey instanceof DSAPrivateKey)) {
            throw new InvalidKeyException("not DSA private key.");
        }

        DSAPrivateKey key = (DSAPrivateKey)privateKey;
        // Each value goes in as the big-endian two's-complement array from toByteArray, which may
        // start with a zero byte.
        DSAParams params = key.getParams();
        // mode 1: sign
        transform.init(1,
                       new Object[] {
                           params.getP().toByteArray(),
                           params.getQ().toByteArray(),
                           params.getG().toByteArray(),
                           key.getX().toByteArray()
                       }, getSecureRandom());
    }

    protected void engineInitVerify(PublicKey publicKey)
        throws InvalidKeyException {
        if (!(publicKey instanceof DSAPublicKey)) {
            throw new InvalidKeyException("not DSA public key.");
        }

        DSAPublicKey key = (DSAPublicKey)publicKey;
        // Only signing gets a random source, so verification passes null.
        DSAParams params = key.getParams();
        // mode 2: verify
        transform.init(2,
                       new Object[] {
                           params.getP().toByteArray(),
                           params.getQ().toByteArray(),
                           params.getG().toByteArray(),
                           key.getY().toByteArray()
                       }, null);
    }

    protected void engineSetParameter(String param, Object value)
        throws InvalidParameterException {
        throw new InvalidParameterException( "this method is not supported." );
        // We do not have support for this.
    }

    protected byte[] engineSign() throws SignatureException {
        // The zero-length final call ends the run and returns the signature over all the data
        // passed in through engineUpdate.
        return transform.transform(null, 0, 0, true);
    }

    protected void engineUpdate(byte b) throws SignatureException {
        transform.transform(new byte[] {b}, 0, 1, false);
    }

    protected void engineUpdate(byte[] b, int off, int len)
        throws SignatureException {
        transform.transform(b, off, len, false);
    }

    protected boolean engineVerify(byte[] sigBytes) throws SignatureException {
        return transform.verify(sigBytes, 0, sigBytes.length);
    }
}
