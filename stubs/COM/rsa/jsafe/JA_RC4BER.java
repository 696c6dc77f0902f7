// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// the DER algorithm identifier of RC4: SEQUENCE { rc4 (1.2.840.113549.3.4), NULL }.
package COM.rsa.jsafe;

import COM.rsa.asn1.ASN1;
import COM.rsa.asn1.ASN1Container;
import COM.rsa.asn1.ASN_Exception;
import COM.rsa.asn1.EncodedContainer;
import COM.rsa.asn1.EndContainer;
import COM.rsa.asn1.OIDContainer;
import COM.rsa.asn1.SequenceContainer;

public final class JA_RC4BER {

    private static final byte[] RC4 = { 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 0x03, 0x04 };

    private JA_RC4BER() {
    }

    public static byte[] getDERAlgorithmID() throws JSAFE_UnimplementedException {
        try {
            return ASN1.derEncode(new ASN1Container[] {
                new SequenceContainer(0, true, 0), new OIDContainer(0x1000000, true, 0, RC4, 0, RC4.length, 0, 0),
                new EncodedContainer(77824, true, 5, null, 0, 0), new EndContainer() });
        } catch (ASN_Exception e) {
            throw new JSAFE_UnimplementedException("DER for RC4 unknown");
        }
    }
}
