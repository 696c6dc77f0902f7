// Stand-in for the jsafe crypto toolkit (com.rsa.jsafe), which no registry serves:
// a padding scheme for signatures.
package com.rsa.jsafe;

public interface JA_SignaturePaddingScheme extends JA_AllPaddingSchemes {
    int getMaxInputLen(int keyByteLen);
}
