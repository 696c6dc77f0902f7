// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// the DER algorithm identifier of RC5 in CBC mode (RFC 2040): SEQUENCE { rc5CBC
// (1.2.840.113549.3.8, no padding) or rc5-CBC-PAD (...3.9), SEQUENCE { version 16, rounds,
// blockSizeInBits, iv OCTET STRING OPTIONAL } }.
package COM.rsa.jsafe;

import COM.rsa.asn1.ASN1;
import COM.rsa.asn1.ASN1Container;
import COM.rsa.asn1.ASN_Exception;
import COM.rsa.asn1.EndContainer;
import COM.rsa.asn1.IntegerContainer;
import COM.rsa.asn1.OIDContainer;
import COM.rsa.asn1.OctetStringContainer;
import COM.rsa.asn1.SequenceContainer;
import java.math.BigInteger;

public final class JA_RC5BER {

    private JA_RC5BER() {
    }

    private static byte[] oid(int last) {
        return new byte[] { 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 0x03, (byte) last };
    }

    /** Gives the cipher the version, word size and rounds of the identifier at offset; returns its IV. */
    public static byte[] setAlgorithmBER(JA_AlgaeBlockCipher cipher, byte[] ber, int offset)
        throws JSAFE_UnimplementedException {
        OIDContainer oid = new OIDContainer(0x1000000, true, 0, null, 0, 0);
        IntegerContainer[] v = { new IntegerContainer(0, true, 0, 0), new IntegerContainer(0, true, 0, 0),
                                 new IntegerContainer(0, true, 0, 0) };
        OctetStringContainer iv = new OctetStringContainer(65536, true, 0, null, 0, 0);
        EndContainer end = new EndContainer();
        try {
            ASN1.berDecode(ber, offset, new ASN1Container[] {
                new SequenceContainer(0, true, 0), oid, new SequenceContainer(0, true, 0), v[0], v[1], v[2], iv, end, end });
            byte[] id = new byte[oid.dataLen];
            System.arraycopy(oid.data, oid.dataOffset, id, 0, id.length);
            if (!java.util.Arrays.equals(id, oid(8)) && !java.util.Arrays.equals(id, oid(9))) {
                throw new JSAFE_UnimplementedException("Not an RC5-CBC algorithm identifier.");
            }
            int[] n = new int[3];
            for (int i = 0; i < 3; i++) {
                byte[] b = new byte[v[i].dataLen];
                System.arraycopy(v[i].data, v[i].dataOffset, b, 0, b.length);
                n[i] = new BigInteger(b).intValue();
            }
            cipher.setInstantiationParameters(new int[] { n[0], n[2] / 2, n[1] });
            byte[] out = new byte[iv.dataLen];
            if (iv.dataPresent) System.arraycopy(iv.data, iv.dataOffset, out, 0, out.length);
            return out;
        } catch (ASN_Exception e) {
            throw new JSAFE_UnimplementedException("Invalid RC5 BER encoding.");
        } catch (JSAFE_InvalidParameterException e) {
            throw new JSAFE_UnimplementedException(e.getMessage());
        } catch (NumberFormatException e) {
            throw new JSAFE_UnimplementedException("Invalid RC5 BER encoding.");
        }
    }

    public static byte[] getDERAlgorithmID(int version, int wordSize, int rounds, JA_FeedbackMode feedback,
                                           JA_SymmetricPaddingScheme padding) throws JSAFE_UnimplementedException {
        if (!"CBC".equals(feedback.getFeedbackMode())) {
            throw new JSAFE_UnimplementedException("DER for RC5/" + feedback.getFeedbackMode() + "/"
                                                   + padding.getPaddingScheme() + " unknown");
        }
        byte[] ivBytes = feedback.getIV();
        EndContainer end = new EndContainer();
        byte[] id = oid("NoPad".equals(padding.getPaddingScheme()) ? 8 : 9);
        try {
            return ASN1.derEncode(new ASN1Container[] {
                new SequenceContainer(0, true, 0), new OIDContainer(0x1000000, true, 0, id, 0, id.length, 0, 0),
                new SequenceContainer(0, true, 0), new IntegerContainer(0, true, 0, version),
                new IntegerContainer(0, true, 0, rounds), new IntegerContainer(0, true, 0, 2 * wordSize),
                new OctetStringContainer(65536, ivBytes != null, 0, ivBytes, 0, ivBytes == null ? 0 : ivBytes.length),
                end, end });
        } catch (ASN_Exception e) {
            throw new JSAFE_UnimplementedException("DER for RC5 unknown");
        }
    }
}
