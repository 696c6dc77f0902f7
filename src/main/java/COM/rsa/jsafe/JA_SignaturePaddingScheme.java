/*
 * Padding scheme contract for signatures, adding a maximum input length per key byte length.
 */
package COM.rsa.jsafe;

public interface JA_SignaturePaddingScheme extends JA_AllPaddingSchemes {
    int getMaxInputLen(int keyByteLen);
}
