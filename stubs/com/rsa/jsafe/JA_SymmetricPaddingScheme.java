// Stand-in for the jsafe crypto toolkit (com.rsa.jsafe), which no registry serves:
// a padding scheme for block ciphers.
package com.rsa.jsafe;

public interface JA_SymmetricPaddingScheme extends JA_AllPaddingSchemes {
    int getPadLength(int unpaddedLen, int blockSize);

    int performPadding(byte[] data, int offset, int len, int padTargetLength, Object header,
                       java.security.SecureRandom random) throws JSAFE_PaddingException;

    int performUnpadding(byte[] data, int offset, int len, Object header) throws JSAFE_PaddingException;
}
