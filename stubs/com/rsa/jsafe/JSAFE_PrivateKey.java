// Stand-in for the jsafe crypto toolkit (com.rsa.jsafe), which no registry serves:
// an RSA private key given in CRT form (unsigned big-endian bytes): modulus, public exponent,
// private exponent, prime1, prime2, exponent1, exponent2, coefficient.
package com.rsa.jsafe;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.RSAPrivateCrtKeySpec;

public class JSAFE_PrivateKey {

    private byte[][] data;

    public static JSAFE_PrivateKey getInstance(String algorithm, String device) throws JSAFE_UnimplementedException {
        if (!algorithm.equalsIgnoreCase("RSA")) {
            throw new JSAFE_UnimplementedException("Private key " + algorithm + " is not available");
        }
        return new JSAFE_PrivateKey();
    }

    public void setKeyData(byte[][] data) throws JSAFE_InvalidParameterException {
        if (data == null || data.length != 8) throw new JSAFE_InvalidParameterException("RSA CRT key data needs 8 parts");
        this.data = data;
    }

    /** The key's parts in the given format; "RSAPrivateKeyCRT" is the only one held. */
    public byte[][] getKeyData(String format) throws JSAFE_UnimplementedException {
        if (!"RSAPrivateKeyCRT".equals(format)) {
            throw new JSAFE_UnimplementedException("Key data format " + format + " is not available");
        }
        return data;
    }

    PrivateKey toJava() throws JSAFE_InvalidKeyException {
        if (data == null) throw new JSAFE_InvalidKeyException("No key data set");
        BigInteger[] v = new BigInteger[8];
        for (int i = 0; i < 8; i++) v[i] = new BigInteger(1, data[i]);
        try {
            return KeyFactory.getInstance("RSA").generatePrivate(
                new RSAPrivateCrtKeySpec(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7]));
        } catch (GeneralSecurityException e) {
            throw new JSAFE_InvalidKeyException(e.toString());
        }
    }
}
