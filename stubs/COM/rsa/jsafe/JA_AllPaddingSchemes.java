// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// what every padding scheme of the toolkit offers.
package COM.rsa.jsafe;

public interface JA_AllPaddingSchemes extends Cloneable {
    String getPaddingScheme();

    boolean needRandom();

    int getPadLength(int inputLength, int blockSize);

    int performPadding(byte[] pad, int padBlockLen, int sourceLen, int blockSize, java.security.SecureRandom rng)
        throws JSAFE_PaddingException;

    int performUnpadding(byte[] pad, int padLen, int sourceLen) throws JSAFE_PaddingException;

    Object clone() throws CloneNotSupportedException;
}
