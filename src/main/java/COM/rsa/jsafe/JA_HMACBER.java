package COM.rsa.jsafe;

// Provides the DER algorithm identifier for HMAC.
public final class JA_HMACBER extends JSAFE_Object
{
    // DER encoding of the HMAC algorithm identifier
    public static byte[] getDERAlgorithmID()
         throws JSAFE_UnimplementedException
    {
        // Each call builds a new encoding rather than returning a cached array.
        try {
            return JA_AlgID.derEncodeAlgID("HMAC",16,
                                 16,
                     null, 0, 0);
        } catch (Exception e) {
            // Any failure from the encoder, whatever its type, is reported as unimplemented, and
            // the original cause is not kept.
            throw new JSAFE_UnimplementedException("DER for HMAC unknown");
        }
    }
}
