package COM.rsa.jsafe;

/**
 *  JA_OAEPDigest is an interface that digests used by the
 *  JA_OAEPPaddingScheme must implement.
 *
 * @see       JA_OAEPPaddingScheme
 *
 **/
public interface JA_OAEPDigest extends JA_AlgaeDigest {
}
