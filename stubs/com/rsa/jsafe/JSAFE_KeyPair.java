// Stand-in for the jsafe crypto toolkit (com.rsa.jsafe), which no registry serves:
// an RSA key-pair generator on the JDK's KeyPairGenerator. Its generation parameters are the
// modulus size in bits followed by the public exponent.
package com.rsa.jsafe;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAKeyGenParameterSpec;

/**
 * Generates RSA key pairs on the JDK's KeyPairGenerator and returns them as toolkit keys.
 * generateInit must come first, with exactly {modulus bits, public exponent}. generate then fills
 * the private key in eight-part CRT form and the public key as modulus and exponent. bytes drops
 * the sign byte that toByteArray adds, so a 2048-bit modulus arrives as 257 bytes and is stored as
 * 256.
 */
public class JSAFE_KeyPair {

    private KeyPairGenerator generator;
    private JSAFE_PublicKey publicKey;
    private JSAFE_PrivateKey privateKey;

    public static JSAFE_KeyPair getInstance(String algorithm, String device)
        throws JSAFE_UnimplementedException, JSAFE_InvalidParameterException {
        if (!algorithm.equalsIgnoreCase("RSA")) {
            throw new JSAFE_UnimplementedException("Key pair " + algorithm + " is not available");
        }
        return new JSAFE_KeyPair();
    }

    public void generateInit(String[] algParams, int[] params, SecureRandom random)
        throws JSAFE_InvalidParameterException, JSAFE_InvalidUseException {
        if (params == null || params.length != 2) {
            throw new JSAFE_InvalidParameterException("RSA key generation needs modulus bits and public exponent");
        }
        try {
            generator = KeyPairGenerator.getInstance("RSA");
            RSAKeyGenParameterSpec spec =
                new RSAKeyGenParameterSpec(params[0], BigInteger.valueOf(params[1]));
            if (random != null) generator.initialize(spec, random); else generator.initialize(spec);
        } catch (GeneralSecurityException e) {
            throw new JSAFE_InvalidParameterException(e.toString());
        }
    }

    public void generate() throws JSAFE_InvalidUseException {
        if (generator == null) throw new JSAFE_InvalidUseException("generateInit was not called");
        KeyPair kp = generator.generateKeyPair();
        RSAPrivateCrtKey k = (RSAPrivateCrtKey) kp.getPrivate();
        RSAPublicKey p = (RSAPublicKey) kp.getPublic();
        try {
            privateKey = new JSAFE_PrivateKey();
            privateKey.setKeyData(new byte[][] {
                bytes(k.getModulus()), bytes(k.getPublicExponent()), bytes(k.getPrivateExponent()),
                bytes(k.getPrimeP()), bytes(k.getPrimeQ()), bytes(k.getPrimeExponentP()),
                bytes(k.getPrimeExponentQ()), bytes(k.getCrtCoefficient()) });
            publicKey = new JSAFE_PublicKey();
            publicKey.setKeyData(new byte[][] { bytes(p.getModulus()), bytes(p.getPublicExponent()) });
        } catch (JSAFE_InvalidParameterException e) {
            throw new JSAFE_InvalidUseException(e.toString());
        }
    }

    private static byte[] bytes(BigInteger v) {
        byte[] b = v.toByteArray();
        if (b.length > 1 && b[0] == 0) {
            byte[] u = new byte[b.length - 1];
            System.arraycopy(b, 1, u, 0, u.length);
            return u;
        }
        return b;
    }

    public JSAFE_PublicKey getPublicKey() {
        return publicKey;
    }

    public JSAFE_PrivateKey getPrivateKey() {
        return privateKey;
    }
}
