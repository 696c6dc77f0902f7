// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// what a signature implementation of the toolkit (JA_RSA) offers: sign a digest with a private
// key, verify it with the public one.
package COM.rsa.jsafe;

import java.security.SecureRandom;

interface JA_AlgaeSignature extends Cloneable {
    void signInit(JSAFE_PrivateKey key, JA_AlgaeDigest digest, JA_SignaturePaddingScheme paddingScheme,
                  SecureRandom random) throws JSAFE_InvalidKeyException;

    void verifyInit(JSAFE_PublicKey key, JA_AlgaeDigest digest, JA_SignaturePaddingScheme paddingScheme,
                    SecureRandom random) throws JSAFE_InvalidKeyException;

    int sign(byte[] input, int inOff, int inLen, JA_AlgaeDigest digest, JA_SignaturePaddingScheme paddingScheme,
             byte[] output, int outOff);

    boolean verify(byte[] input, int inOff, int inLen, JA_AlgaeDigest digest,
                   JA_SignaturePaddingScheme paddingScheme, byte[] signature, int sigOff, int sigLen);
}
