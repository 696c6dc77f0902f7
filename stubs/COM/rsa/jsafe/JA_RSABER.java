// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// the DER algorithm identifiers of RSA: SEQUENCE { rsaEncryption, NULL } for encryption with
// PKCS #1 block 02 padding, SEQUENCE { md2/md5/sha1WithRSAEncryption, NULL } for signatures with
// block 01 padding (the signature kind and the AAID choice don't change these identifiers).
package COM.rsa.jsafe;

import COM.rsa.asn1.ASN1;
import COM.rsa.asn1.ASN1Container;
import COM.rsa.asn1.ASN_Exception;
import COM.rsa.asn1.EncodedContainer;
import COM.rsa.asn1.EndContainer;
import COM.rsa.asn1.OIDContainer;
import COM.rsa.asn1.SequenceContainer;

final class JA_RSABER {

    private JA_RSABER() {
    }

    static byte[] getDERAlgorithmID(JA_RSA rsa, JA_AsymmetricPaddingScheme padding)
        throws JSAFE_UnimplementedException {
        if (!"PKCS1Block02Pad".equals(padding.getPaddingScheme())) {
            throw new JSAFE_UnimplementedException("DER for RSA/" + padding.getPaddingScheme() + " unknown");
        }
        return algorithmID(1);
    }

    static byte[] getDERAlgorithmID(JA_RSA rsa, JA_AlgaeDigest digest, JA_SignaturePaddingScheme padding,
                                    String signatureKind, boolean useAlgaeAAIDminus)
        throws JSAFE_UnimplementedException {
        String name = digest.getAlgorithm() + "/RSA/" + padding.getPaddingScheme();
        if (!"PKCS1Block01Pad".equals(padding.getPaddingScheme())) {
            throw new JSAFE_UnimplementedException("DER for " + name + " unknown");
        }
        String d = digest.getAlgorithm();
        int last = "MD2".equals(d) ? 2 : "MD5".equals(d) ? 4 : "SHA1".equals(d) ? 5 : -1;
        if (last < 0) throw new JSAFE_UnimplementedException("DER for " + name + " unknown");
        return algorithmID(last);
    }

    /** SEQUENCE { 1.2.840.113549.1.1.last, NULL } */
    private static byte[] algorithmID(int last) throws JSAFE_UnimplementedException {
        byte[] oid = { 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 0x01, 0x01, (byte) last };
        EndContainer end = new EndContainer();
        try {
            return ASN1.derEncode(new ASN1Container[] {
                new SequenceContainer(0, true, 0), new OIDContainer(0x1000000, true, 0, oid, 0, oid.length, 0, 0),
                new EncodedContainer(77824, true, 5, null, 0, 0), end });
        } catch (ASN_Exception e) {
            throw new JSAFE_UnimplementedException("Could not DER encode the RSA algorithm identifier.");
        }
    }
}
