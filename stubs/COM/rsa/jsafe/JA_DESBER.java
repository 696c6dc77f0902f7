// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// the DER form of a DES algorithm identifier: SEQUENCE { OID, OCTET STRING iv OPTIONAL }, with
// the OIDs of DES in ECB (1.3.14.3.2.6) and CBC (1.3.14.3.2.7) mode.
package COM.rsa.jsafe;

final class JA_DESBER {

    private static final byte[] ECB = { 0x06, 0x05, 0x2b, 0x0e, 0x03, 0x02, 0x06 };
    private static final byte[] CBC = { 0x06, 0x05, 0x2b, 0x0e, 0x03, 0x02, 0x07 };

    private JA_DESBER() {
    }

    /** The IV that the identifier at offset carries; empty when it has none. */
    static byte[] setAlgorithmBER(JA_DES cipher, byte[] der, int offset) throws JSAFE_UnimplementedException {
        try {
            if (der[offset] != 0x30) throw new JSAFE_UnimplementedException("Invalid DES BER encoding.");
            int[] pos = { offset + 1 };
            int end = length(der, pos) + pos[0];
            if (der[pos[0]] != 0x06) throw new JSAFE_UnimplementedException("Invalid DES BER encoding.");
            pos[0]++;
            pos[0] += length(der, pos);
            if (pos[0] >= end || der[pos[0]] != 0x04) return new byte[0];
            pos[0]++;
            int n = length(der, pos);
            byte[] iv = new byte[n];
            System.arraycopy(der, pos[0], iv, 0, n);
            return iv;
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new JSAFE_UnimplementedException("Invalid DES BER encoding.");
        }
    }

    private static int length(byte[] der, int[] pos) {
        int b = der[pos[0]++] & 0xff;
        if (b < 0x80) return b;
        int n = 0;
        for (int i = 0; i < (b & 0x7f); i++) n = (n << 8) | (der[pos[0]++] & 0xff);
        return n;
    }

    static byte[] getDERAlgorithmID(JA_FeedbackMode feedback, JA_SymmetricPaddingScheme padding)
        throws JSAFE_UnimplementedException {
        String mode = feedback.getFeedbackMode();
        byte[] oid = "ECB".equals(mode) ? ECB : "CBC".equals(mode) ? CBC : null;
        if (oid == null) throw new JSAFE_UnimplementedException("DER for DES/" + mode + " unknown");
        byte[] iv = feedback.getIV();
        int ivLen = iv == null ? 0 : 2 + iv.length;
        byte[] out = new byte[2 + oid.length + ivLen];
        out[0] = 0x30;
        out[1] = (byte) (oid.length + ivLen);
        System.arraycopy(oid, 0, out, 2, oid.length);
        if (iv != null) {
            out[2 + oid.length] = 0x04;
            out[3 + oid.length] = (byte) iv.length;
            System.arraycopy(iv, 0, out, 4 + oid.length, iv.length);
        }
        return out;
    }
}
