// Stand-in for the jsafe crypto toolkit (com.rsa.jsafe), which no registry serves:
// a DES key (8 bytes); its data is read in the "Clear" format.
package com.rsa.jsafe;

final class JA_DESKey extends JSAFE_SecretKey {

    JA_DESKey() {
        super("DES");
    }

    byte[] getSecretKeyData(String format) throws JSAFE_Exception {
        if (!"Clear".equals(format)) throw new JSAFE_UnimplementedException("Key format " + format);
        byte[] k = getSecretKeyData();
        if (k == null || k.length != 8) throw new JSAFE_InvalidKeyException("A DES key has 8 bytes");
        return k;
    }
}
