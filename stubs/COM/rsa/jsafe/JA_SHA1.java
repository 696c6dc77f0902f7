// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same
// toolkit), which no registry serves: its SHA-1 digest, handed on to the JDK's SHA-1.
package COM.rsa.jsafe;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class JA_SHA1 extends JSAFE_Object implements JA_OAEPDigest, Cloneable, Serializable {

    private static final byte[] ENCODE_PREFIX = { 0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b, 0x0e, 0x03, 0x02,
                                                  0x1a, 0x05, 0x00, 0x04, 0x14 };

    private transient MessageDigest md = newDigest();

    private static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e.toString());
        }
    }

    public void setInstantiationParameters(int[] params) throws JSAFE_InvalidParameterException {
        if (params != null && params.length != 0) {
            throw new JSAFE_InvalidParameterException("Wrong Number of parameters: expected none.");
        }
    }

    public int[] getInstantiationParameters() {
        return new int[0];
    }

    public String getAlgorithm() {
        return "SHA1";
    }

    public void setAlgorithmBER(byte[] ber, int offset) {
    }

    public byte[] getDERAlgorithmID() {
        try {
            return JA_AlgID.derEncodeAlgID("SHA1", 0, 0, null, 0, 0);
        } catch (JSAFE_Exception e) {
            return null;
        }
    }

    public int getBlockSize() {
        return 64;
    }

    public int getDigestSize() {
        return 20;
    }

    public int getEncodedDigestSize() {
        return ENCODE_PREFIX.length + 20;
    }

    public Object clone() throws CloneNotSupportedException {
        JA_SHA1 c = (JA_SHA1) super.clone();
        c.md = (MessageDigest) md.clone();
        return c;
    }

    public void digestInit() {
        md.reset();
    }

    public void digestUpdate(byte[] input, int offset, int length) {
        md.update(input, offset, length);
    }

    public int digestFinal(byte[] output, int offset) {
        byte[] d = md.digest();
        System.arraycopy(d, 0, output, offset, d.length);
        return d.length;
    }

    public int derEncode(byte[] digest, int digestOffset, byte[] output, int outputOffset) {
        System.arraycopy(ENCODE_PREFIX, 0, output, outputOffset, ENCODE_PREFIX.length);
        System.arraycopy(digest, digestOffset, output, outputOffset + ENCODE_PREFIX.length, 20);
        return ENCODE_PREFIX.length + 20;
    }

    public void clearSensitiveData() {
        md.reset();
    }
}
