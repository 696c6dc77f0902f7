// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// what a digest algorithm implementation of the toolkit offers (its Java implementations, such
// as JA_MD5 and JA_SHA1, implement it; JG_Digest wraps one).
package COM.rsa.jsafe;

public interface JA_AlgaeDigest extends Cloneable {
    void setInstantiationParameters(int[] parameters) throws JSAFE_InvalidParameterException;

    int[] getInstantiationParameters();

    String getAlgorithm();

    void setAlgorithmBER(byte[] ber, int offset);

    byte[] getDERAlgorithmID();

    int getBlockSize();

    int getDigestSize();

    int getEncodedDigestSize();

    Object clone() throws CloneNotSupportedException;

    void digestInit();

    void digestUpdate(byte[] input, int offset, int length);

    int digestFinal(byte[] output, int offset);

    /** Writes the digest as a DER DigestInfo; returns the bytes written. */
    int derEncode(byte[] digest, int digestOffset, byte[] output, int outputOffset);

    void clearSensitiveData();
}
