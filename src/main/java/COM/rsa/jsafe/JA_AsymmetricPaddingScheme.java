/*
 * Asymmetric padding contract: maximum input length for a key size, the padding's DER encoding,
 * and cloning.
 */
package COM.rsa.jsafe;

public interface JA_AsymmetricPaddingScheme extends JA_AllPaddingSchemes
{

	int getMaxInputLen(int keysize);

	byte[] getPaddingDER()
		throws JSAFE_UnimplementedException;

	Object clone() throws CloneNotSupportedException;

}
