// Stand-in for the jsafe crypto toolkit (com.rsa.jsafe), which no registry serves:
// an RSA public key given as its modulus and public exponent (unsigned big-endian bytes).
package com.rsa.jsafe;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

public class JSAFE_PublicKey {

    private byte[][] data;

    public static JSAFE_PublicKey getInstance(String algorithm, String device) throws JSAFE_UnimplementedException {
        if (!algorithm.equalsIgnoreCase("RSA")) {
            throw new JSAFE_UnimplementedException("Public key " + algorithm + " is not available");
        }
        return new JSAFE_PublicKey();
    }

    /** { modulus, publicExponent } */
    public void setKeyData(byte[][] data) throws JSAFE_InvalidParameterException {
        if (data == null || data.length != 2) throw new JSAFE_InvalidParameterException("RSA public key data needs 2 parts");
        this.data = data;
    }

    PublicKey toJava() throws JSAFE_InvalidKeyException {
        if (data == null) throw new JSAFE_InvalidKeyException("No key data set");
        try {
            return KeyFactory.getInstance("RSA").generatePublic(
                new RSAPublicKeySpec(new BigInteger(1, data[0]), new BigInteger(1, data[1])));
        } catch (GeneralSecurityException e) {
            throw new JSAFE_InvalidKeyException(e.toString());
        }
    }
}
