// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// Diffie-Hellman system parameters: the prime p, the base g and the length in bits of the private
// value (-1 when not given), read from and written as BER through JA_DHParametersBER.
package COM.rsa.jsafe;

import java.io.Serializable;
import java.math.BigInteger;

final class JA_DHParameters extends JSAFE_Object implements Serializable {

    private byte[] prime;
    private byte[] base;
    private int privateValueLength = -1;

    void setAlgorithmBER(byte[] ber, int offset) throws JSAFE_UnimplementedException {
        JA_DHParametersBER.setAlgorithmBER(this, ber, offset);
    }

    byte[] getDERAlgorithmID() throws JSAFE_UnimplementedException {
        if (prime == null) throw new JSAFE_UnimplementedException("No DH parameters set.");
        return JA_DHParametersBER.getDERAlgorithmID(prime, base, privateValueLength);
    }

    /** Takes p and g, and the private value length from its bytes when present, else the one given. */
    void loadSystemParameters(byte[] p, int pOff, int pLen, byte[] g, int gOff, int gLen, int length,
                              boolean lengthPresent, byte[] l, int lOff, int lLen)
        throws JSAFE_InvalidParameterException {
        BigInteger bp = new BigInteger(1, copy(p, pOff, pLen));
        BigInteger bg = new BigInteger(1, copy(g, gOff, gLen));
        if (bp.signum() == 0 || bg.signum() == 0 || bg.compareTo(bp) >= 0) {
            throw new JSAFE_InvalidParameterException("Invalid DH parameters.");
        }
        int len = lengthPresent ? new BigInteger(copy(l, lOff, lLen)).intValue() : length;
        prime = copy(p, pOff, pLen);
        base = copy(g, gOff, gLen);
        privateValueLength = len;
    }

    private static byte[] copy(byte[] b, int off, int len) {
        byte[] out = new byte[len];
        System.arraycopy(b, off, out, 0, len);
        return out;
    }
}
