// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// an RC2 secret key: 1 to 128 bytes, given out in the "Clear" format.
package COM.rsa.jsafe;

final class JA_RC2Key extends JSAFE_SecretKey {

    JA_RC2Key() {
        super("RC2");
    }

    byte[] getSecretKeyData(String format) throws JSAFE_Exception {
        if (!"Clear".equals(format)) throw new JSAFE_UnimplementedException("Key format " + format);
        byte[] k = getSecretKeyData();
        if (k == null || k.length < 1 || k.length > 128) throw new JSAFE_InvalidKeyException("An RC2 key has 1 to 128 bytes");
        return k;
    }
}
