// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// an RSA public key: its modulus and public exponent, set and got as the two numbers
// ("RSAPublicKey") or as a BER SubjectPublicKeyInfo ("RSAPublicKeyBER", through JA_RSAPublicKeyBER).
package COM.rsa.jsafe;

import java.io.Serializable;

public class JA_RSAPublicKey extends JSAFE_PublicKey implements Cloneable, Serializable {

    private byte[] modulus;
    private byte[] publicExponent;

    public String getAlgorithm() {
        return "RSA";
    }

    public void setKeyData(String format, byte[][] keyData)
        throws JSAFE_UnimplementedException, JSAFE_InvalidKeyException {
        modulus = null;
        publicExponent = null;
        if (format.compareTo("RSAPublicKey") == 0 && keyData.length == 2) {
            loadKeyData(keyData[0], 0, keyData[0].length, keyData[1], 0, keyData[1].length);
        } else if (format.compareTo("RSAPublicKeyBER") == 0 && keyData.length == 1) {
            JA_RSAPublicKeyBER.setKeyDataBER(this, keyData[0], 0);
        } else if (format.compareTo("RSAPublicKey") == 0 || format.compareTo("RSAPublicKeyBER") == 0) {
            throw new JSAFE_InvalidKeyException("Invalid RSA Public Key data format.");
        } else {
            throw new JSAFE_UnimplementedException("Unimplemented RSA Public Key Format.");
        }
    }

    /** Takes the modulus and the exponent without their leading zero bytes. */
    void loadKeyData(byte[] mod, int modOff, int modLen, byte[] exp, int expOff, int expLen)
        throws JSAFE_InvalidKeyException {
        byte[] m = strip(mod, modOff, modLen);
        byte[] e = strip(exp, expOff, expLen);
        if (m.length == 0 || e.length == 0) throw new JSAFE_InvalidKeyException("Invalid RSA public key.");
        modulus = m;
        publicExponent = e;
    }

    private static byte[] strip(byte[] data, int off, int len) {
        for (; len > 0 && data[off] == 0; off++) len--;
        byte[] out = new byte[len];
        System.arraycopy(data, off, out, 0, len);
        return out;
    }

    public byte[][] getKeyData(String format) throws JSAFE_UnimplementedException {
        if (modulus == null) return new byte[0][];
        if (format.compareTo("RSAPublicKey") == 0) {
            return new byte[][] { modulus.clone(), publicExponent.clone() };
        }
        if (format.compareTo("RSAPublicKeyBER") == 0) {
            try {
                return new byte[][] { JA_RSAPublicKeyBER.getKeyDataBER(modulus, publicExponent) };
            } catch (JSAFE_InvalidKeyException e) {
                return new byte[0][];
            }
        }
        throw new JSAFE_UnimplementedException("Unimplemented Key Data Format");
    }

    public Object clone() {
        JA_RSAPublicKey key = new JA_RSAPublicKey();
        key.modulus = modulus;
        key.publicExponent = publicExponent;
        key.setJSAFELevelValues(this);
        return key;
    }
}
