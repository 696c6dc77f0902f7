// Stand-in for the jsafe crypto toolkit (com.rsa.jsafe), which no registry serves:
// a padding scheme for asymmetric ciphers: the largest input depends on the key size.
package com.rsa.jsafe;

public interface JA_AsymmetricPaddingScheme extends JA_AllPaddingSchemes {
    int getMaxInputLen(int keySize);

    byte[] getPaddingDER() throws JSAFE_UnimplementedException;
}
