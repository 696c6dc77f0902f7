package com.zalmerix.tls.provider.kpg;

import com.zalmerix.tls.provider.KeyPairGenerator;
import com.zalmerix.tls.provider.spec.DHParameters;
import com.zalmerix.tls.provider.spec.DHPrivateKey;
import com.zalmerix.tls.provider.spec.DHPublicKey;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.SecureRandom;

/**
 * This class generates a KeyPair for Diffie-Hellman key agreement
 * algorithm.
 */
public final class DHKeyPairGenerator extends KeyPairGenerator
{
    private BigInteger g;
    private BigInteger p; // modulus
    private SecureRandom random;

    public DHKeyPairGenerator()
    {

    }

    public void initialize(DHParameters params, SecureRandom r)
    {
        this.g = params.getG();
        this.p = params.getP();
        this.random = r;
    }

    public KeyPair genKeyPair()
    {
        BigInteger zero = BigInteger.valueOf(0);
        BigInteger one = BigInteger.valueOf(1);
        // The loop draws x with as many bits as p and rejects any value outside 2..p-2.
        BigInteger  p1 = p.subtract(one);
        BigInteger x;
        do
            {
                x = new BigInteger(p.bitLength(), random);
            }
        while ((x.compareTo(one) <= 0) || (x.compareTo(p1) >= 0));

        DHPrivateKey privateKey = new DHPrivateKey(x, p, g);
        // Public value y = g^x mod p, e.g. p=23, g=5, x=6 gives y=8.
        BigInteger y = g.modPow(x, p);
        DHPublicKey publicKey = new DHPublicKey(y, p, g);
        return new java.security.KeyPair(publicKey, privateKey);
    }
}
