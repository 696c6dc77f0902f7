// Stand-in for the ASN.1 toolkit (com.rsa.asn1), which no registry serves: an OBJECT IDENTIFIER,
// named by a transformation ("RSA", "DH", "DES/CBC/NoPad", ...) that a table turns into its OID
// and back, or (special 0x1000000) given as raw content octets. The two int arguments (a range
// of the maker's table) are not needed by this table.
package com.rsa.asn1;

public class OIDContainer extends ASN1Container {
    static final int RAW = 0x1000000;

    /** transformation name, dotted OID; a name that shares an OID comes after the one decoded. */
    private static final String[][] TABLE = {
        { "RSA", "1.2.840.113549.1.1.1" },
        { "DH", "1.2.840.113549.1.3.1" },
        { "DES/ECB/NoPad", "1.3.14.3.2.6" },
        { "DES/CBC/PKCS5Padding", "1.3.14.3.2.7" },
        { "DES/CBC/NoPad", "1.3.14.3.2.7" },
        { "DES/OFB/NoPad", "1.3.14.3.2.8" },
        { "DES/CFB/NoPad", "1.3.14.3.2.9" },
        { "DESX/CBC/PKCS5Padding", "1.2.840.113549.3.6" },
        { "DESX/CBC/NoPad", "1.2.840.113549.3.6" },
    };

    /** The name of the OID; after a decode of an OID not in the table, its dotted form. */
    public String transformation;

    public OIDContainer(int special, boolean dataPresent, int tag, String transformation, int first, int last) {
        super(special, dataPresent, tag);
        this.transformation = transformation;
    }

    public OIDContainer(int special, boolean dataPresent, int tag, byte[] data, int offset, int len,
                        int first, int last) {
        super(special, dataPresent, tag);
        setData(data, offset, len);
    }

    int identifier() {
        return 0x06;
    }

    byte[] contents() throws ASN_Exception {
        if ((special & RAW) != 0 || transformation == null) return super.contents();
        for (int i = 0; i < TABLE.length; i++) {
            if (TABLE[i][0].equals(transformation)) return encode(TABLE[i][1]);
        }
        throw new ASN_Exception("No OID for " + transformation);
    }

    void decoded(byte[] ber, int offset, int len) throws ASN_Exception {
        super.decoded(ber, offset, len);
        if ((special & RAW) != 0) return;
        String dotted = dotted(ber, offset, len);
        transformation = dotted;
        for (int i = 0; i < TABLE.length; i++) {
            if (TABLE[i][1].equals(dotted)) {
                transformation = TABLE[i][0];
                return;
            }
        }
    }

    private static byte[] encode(String dotted) {
        String[] arcs = dotted.split("\\.");
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int i = 1; i < arcs.length; i++) {
            long arc = Long.parseLong(arcs[i]);
            if (i == 1) arc += 40 * Long.parseLong(arcs[0]);
            int shift = 0;
            while ((arc >> (shift + 7)) != 0) shift += 7;
            for (; shift > 0; shift -= 7) out.write((int) ((arc >> shift) & 0x7f) | 0x80);
            out.write((int) (arc & 0x7f));
        }
        return out.toByteArray();
    }

    private static String dotted(byte[] ber, int offset, int len) throws ASN_Exception {
        StringBuffer sb = new StringBuffer();
        long arc = 0;
        boolean first = true;
        for (int i = offset; i < offset + len; i++) {
            arc = (arc << 7) | (ber[i] & 0x7f);
            if ((ber[i] & 0x80) != 0) continue;
            if (first) {
                int top = arc < 80 ? (int) (arc / 40) : 2;
                sb.append(top).append('.').append(arc - 40 * top);
                first = false;
            } else {
                sb.append('.').append(arc);
            }
            arc = 0;
        }
        if (first || (ber[offset + len - 1] & 0x80) != 0) throw new ASN_Exception("Bad OID.");
        return sb.toString();
    }
}
