// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// the DER form of an RC2 algorithm identifier: SEQUENCE { rc2CBC (1.2.840.113549.3.2),
// RC2-CBC-Parameter }, the parameters (effective key bits and IV) encoded and read by the JDK's
// "RC2" AlgorithmParameters, the frame by the ASN.1 toolkit.
package COM.rsa.jsafe;

import COM.rsa.asn1.ASN1;
import COM.rsa.asn1.ASN1Container;
import COM.rsa.asn1.EncodedContainer;
import COM.rsa.asn1.EndContainer;
import COM.rsa.asn1.OIDContainer;
import COM.rsa.asn1.SequenceContainer;
import java.security.AlgorithmParameters;
import javax.crypto.spec.RC2ParameterSpec;

final class JA_RC2BER {

    private static final byte[] RC2_CBC = { 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 0x03, 0x02 };

    private JA_RC2BER() {
    }

    /** Sets the cipher's effective key bits from the identifier at offset; returns the IV. */
    static byte[] setAlgorithmBER(JA_RC2 cipher, byte[] ber, int offset) throws JSAFE_UnimplementedException {
        OIDContainer oid = new OIDContainer(0x1000000, true, 0, null, 0, 0);
        EncodedContainer params = new EncodedContainer(0, true, 0x30, null, 0, 0);
        try {
            ASN1.berDecode(ber, offset, new ASN1Container[] { new SequenceContainer(0, true, 0), oid, params, new EndContainer() });
            if (!java.util.Arrays.equals(RC2_CBC, java.util.Arrays.copyOfRange(oid.data, oid.dataOffset, oid.dataOffset + oid.dataLen))) {
                throw new JSAFE_UnimplementedException("Not an RC2-CBC algorithm identifier.");
            }
            AlgorithmParameters ap = AlgorithmParameters.getInstance("RC2");
            ap.init(ASN1.derEncode(new ASN1Container[] { params }));
            RC2ParameterSpec spec = ap.getParameterSpec(RC2ParameterSpec.class);
            cipher.setInstantiationParameters(new int[] { spec.getEffectiveKeyBits() });
            return spec.getIV() == null ? new byte[0] : spec.getIV();
        } catch (JSAFE_UnimplementedException e) {
            throw e;
        } catch (Exception e) {
            throw new JSAFE_UnimplementedException("Invalid RC2 BER encoding.");
        }
    }

    static byte[] getDERAlgorithmID(int effectiveKeyBits, JA_FeedbackMode feedback, JA_SymmetricPaddingScheme padding)
        throws JSAFE_UnimplementedException {
        byte[] iv = feedback.getIV();
        if (!"CBC".equals(feedback.getFeedbackMode()) || iv == null) {
            throw new JSAFE_UnimplementedException("DER for RC2/" + feedback.getFeedbackMode() + "/"
                                                   + padding.getPaddingScheme() + " unknown");
        }
        try {
            AlgorithmParameters ap = AlgorithmParameters.getInstance("RC2");
            ap.init(new RC2ParameterSpec(effectiveKeyBits, iv));
            byte[] der = ap.getEncoded();
            EncodedContainer params = new EncodedContainer(0, true, 0x30, null, 0, 0);
            ASN1.berDecode(der, 0, new ASN1Container[] { params });
            return ASN1.derEncode(new ASN1Container[] {
                new SequenceContainer(0, true, 0), new OIDContainer(0x1000000, true, 0, RC2_CBC, 0, RC2_CBC.length, 0, 0),
                params, new EndContainer() });
        } catch (Exception e) {
            throw new JSAFE_UnimplementedException("DER for RC2 with " + effectiveKeyBits + " bits unknown");
        }
    }
}
