// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// the DER encoding of an AlgorithmIdentifier (SEQUENCE of the algorithm's OID and its
// parameters, NULL when none are given). The two type codes that callers pass select the
// toolkit's encoding tables, which this stand-in does not need.
package COM.rsa.jsafe;

import java.io.ByteArrayOutputStream;

public final class JA_AlgID {

    private static final String[][] OIDS = {
        { "MD2", "1.2.840.113549.2.2" }, { "MD5", "1.2.840.113549.2.5" }, { "SHA1", "1.3.14.3.2.26" },
        { "HMAC", "1.2.840.113549.2.7" }, { "RSA", "1.2.840.113549.1.1.1" }, { "DES", "1.3.14.3.2.7" } };

    private JA_AlgID() {
    }

    public static byte[] derEncodeAlgID(String algorithm, int typeCode, int paramsCode, byte[] params, int offset,
                                 int length) throws JSAFE_UnimplementedException {
        String oid = null;
        for (int i = 0; i < OIDS.length; i++) {
            if (OIDS[i][0].equalsIgnoreCase(algorithm)) oid = OIDS[i][1];
        }
        if (oid == null) throw new JSAFE_UnimplementedException("No OID for " + algorithm);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] o = oidBody(oid);
        body.write(0x06);
        writeLength(body, o.length);
        body.write(o, 0, o.length);
        if (params == null || length == 0) {
            body.write(0x05);
            body.write(0x00);
        } else {
            body.write(params, offset, length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x30);
        writeLength(out, body.size());
        byte[] b = body.toByteArray();
        out.write(b, 0, b.length);
        return out.toByteArray();
    }

    private static byte[] oidBody(String oid) {
        String[] arcs = oid.split("\\.");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(Integer.parseInt(arcs[0]) * 40 + Integer.parseInt(arcs[1]));
        for (int i = 2; i < arcs.length; i++) {
            long v = Long.parseLong(arcs[i]);
            int n = 0;
            for (long t = v; t > 0x7f; t >>>= 7) n++;
            for (int k = n; k >= 0; k--) {
                int b = (int) ((v >>> (7 * k)) & 0x7f);
                out.write(k > 0 ? (b | 0x80) : b);
            }
        }
        return out.toByteArray();
    }

    private static void writeLength(ByteArrayOutputStream out, int len) {
        if (len < 0x80) {
            out.write(len);
        } else if (len < 0x100) {
            out.write(0x81);
            out.write(len);
        } else {
            out.write(0x82);
            out.write(len >> 8);
            out.write(len & 0xff);
        }
    }
}
