package com.zalmerix.ecc.jcae;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.security.spec.SharedInfoParameterSpec;

/**
 * The following class defines the algorithm for Elliptic Curve Diffie-Hellman
 * (ECDH) as a Key Agreement algorithm.
 */
public final class ECDHSpi extends ECKA {

    /**
     * Slots: 0 holds the own private key, 1 the peer public key, and 2 optional shared info.
     */
    public ECDHSpi() {
        super("ECDH");
        params = new Object[3];
    }

    /**
     * Each call overwrites the peer key. lastPhase is ignored and no intermediate key is returned.
     */
    protected Key engineDoPhase(Key publicKey, boolean lastPhase)
        throws InvalidKeyException, IllegalStateException {

        if (!(publicKey instanceof ECPublicKey)) {
            throw new InvalidKeyException("incompatible public key.");
        }

        // stick them in, we'll put them in order later if needed
        params[1] = publicKey;
        
        // ECDH only has two phases, and they are one and the same, therefor
        // we don't need to hold state information. The lastPhase parameter
        // holds no meaning for us.
        return null;
    }

    /**
     * Re-init replaces only slot 0, so an earlier peer key and shared info remain.
     */
    protected void engineInit(Key key, SecureRandom random)
        throws InvalidKeyException {

        if (!(key instanceof ECPrivateKey)) {
            throw new InvalidKeyException("incompatible private key");
        }
        params[0] = key;
    }

    protected void engineInit(Key key, AlgorithmParameterSpec params,
                              SecureRandom random)
        throws InvalidKeyException, InvalidAlgorithmParameterException {

        engineInit(key, random);
        if (params instanceof SharedInfoParameterSpec) {
            SharedInfoParameterSpec shared = (SharedInfoParameterSpec)params;
            // The parameter named params shadows the field, so the field is reached through
            // this.params.
            this.params[2]
                = new com.zalmerix.ecc.spec.SharedInfoParameterSpec(shared.getSharedInfo());
        }
    }

    /**
     * Both keys must be set. Shared info is optional.
     */
    protected boolean isReady() {
        return (params[0] != null && params[1] != null);
    }
}
