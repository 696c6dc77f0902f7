// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// the bytes of a secret key for a symmetric cipher.
package COM.rsa.jsafe;

public class JSAFE_SecretKey extends JSAFE_Key {

    private final String algorithm;
    private byte[] data;

    JSAFE_SecretKey(String algorithm) {
        this.algorithm = algorithm;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public void setSecretKeyData(byte[] key, int offset, int len) {
        data = new byte[len];
        System.arraycopy(key, offset, data, 0, len);
    }

    /** A copy of the key bytes. */
    public byte[] getSecretKeyData() {
        return data == null ? null : data.clone();
    }

    public void clearSensitiveData() {
        if (data != null) java.util.Arrays.fill(data, (byte) 0);
    }
}
