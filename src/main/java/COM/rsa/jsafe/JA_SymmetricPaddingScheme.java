/*
 * Contract for symmetric padding schemes, declaring no methods beyond those of its parent.
 */
package COM.rsa.jsafe;

public interface JA_SymmetricPaddingScheme extends JA_AllPaddingSchemes {
}
