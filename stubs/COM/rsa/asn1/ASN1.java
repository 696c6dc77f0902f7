// Stand-in for the ASN.1 toolkit (COM.rsa.asn1), which no registry serves: DER encoding of a
// template (a flat list of containers, each SequenceContainer closed by an EndContainer) and the
// decoding of definite-length BER into such a template. An absent optional element (and the
// elements of an absent optional SEQUENCE) is left out of the encoding, and marked absent by the
// decode when the next element's tag doesn't match it.
package COM.rsa.asn1;

import java.io.ByteArrayOutputStream;

public final class ASN1 {
    private ASN1() {
    }

    public static byte[] derEncode(ASN1Container[] template) throws ASN_Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int next = encode(template, 0, out);
        if (next != template.length) throw new ASN_Exception("Template holds more than one element.");
        return out.toByteArray();
    }

    /** Encodes the element at i (with its elements when a SEQUENCE) and returns the next index. */
    private static int encode(ASN1Container[] t, int i, ByteArrayOutputStream out) throws ASN_Exception {
        if (i >= t.length || t[i] instanceof EndContainer) throw new ASN_Exception("Template is not well formed.");
        ASN1Container c = t[i];
        byte[] contents;
        int next;
        if (c instanceof SequenceContainer) {
            ByteArrayOutputStream inner = new ByteArrayOutputStream();
            next = i + 1;
            while (next < t.length && !(t[next] instanceof EndContainer)) {
                next = encode(t, next, inner);
            }
            if (next >= t.length) throw new ASN_Exception("SEQUENCE without end.");
            next++;
            contents = inner.toByteArray();
        } else {
            contents = c.dataPresent ? c.contents() : null;
            next = i + 1;
        }
        if (!c.dataPresent) {
            if (!c.isOptional()) throw new ASN_Exception("A required element is absent.");
            return next;
        }
        out.write(c.identifier());
        writeLength(out, contents.length);
        out.write(contents, 0, contents.length);
        return next;
    }

    private static void writeLength(ByteArrayOutputStream out, int len) {
        if (len < 0x80) {
            out.write(len);
            return;
        }
        int n = 0;
        for (int v = len; v != 0; v >>>= 8) n++;
        out.write(0x80 | n);
        for (int k = n - 1; k >= 0; k--) out.write(len >>> (8 * k));
    }

    public static void berDecode(byte[] ber, int offset, ASN1Container[] template) throws ASN_Exception {
        try {
            int[] pos = { offset };
            int next = decode(template, 0, ber, pos, ber.length);
            if (next != template.length) throw new ASN_Exception("Template holds more than one element.");
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new ASN_Exception("Truncated encoding.");
        }
    }

    /** Fills the element at i from ber at pos[0] (before end) and returns the next template index. */
    private static int decode(ASN1Container[] t, int i, byte[] ber, int[] pos, int end) throws ASN_Exception {
        if (i >= t.length || t[i] instanceof EndContainer) throw new ASN_Exception("Template is not well formed.");
        ASN1Container c = t[i];
        if (pos[0] >= end || (ber[pos[0]] & 0xff) != c.identifier()) {
            if (!c.isOptional()) throw new ASN_Exception("Element missing or of another type.");
            c.dataPresent = false;
            c.setData(null, 0, 0);
            return c instanceof SequenceContainer ? skip(t, i) : i + 1;
        }
        pos[0]++;
        int len = readLength(ber, pos);
        int start = pos[0];
        if (len > end - start) throw new ASN_Exception("Length beyond the encoding.");
        c.dataPresent = true;
        c.decoded(ber, start, len);
        pos[0] = start + len;
        if (!(c instanceof SequenceContainer)) return i + 1;
        int[] inner = { start };
        int next = i + 1;
        while (next < t.length && !(t[next] instanceof EndContainer)) {
            next = decode(t, next, ber, inner, start + len);
        }
        if (next >= t.length) throw new ASN_Exception("SEQUENCE without end.");
        if (inner[0] != start + len) throw new ASN_Exception("SEQUENCE holds more than its template.");
        return next + 1;
    }

    /** Marks the elements of the absent SEQUENCE at i absent; returns the index after its end. */
    private static int skip(ASN1Container[] t, int i) throws ASN_Exception {
        int depth = 0;
        for (int k = i; k < t.length; k++) {
            if (t[k] instanceof EndContainer) {
                if (--depth == 0) return k + 1;
            } else {
                t[k].dataPresent = false;
                t[k].setData(null, 0, 0);
                if (t[k] instanceof SequenceContainer) depth++;
            }
        }
        throw new ASN_Exception("SEQUENCE without end.");
    }

    private static int readLength(byte[] ber, int[] pos) throws ASN_Exception {
        int b = ber[pos[0]++] & 0xff;
        if (b < 0x80) return b;
        int n = b & 0x7f;
        if (n == 0) throw new ASN_Exception("Indefinite lengths are not read.");
        if (n > 4) throw new ASN_Exception("Length too large.");
        int len = 0;
        for (int k = 0; k < n; k++) len = (len << 8) | (ber[pos[0]++] & 0xff);
        if (len < 0) throw new ASN_Exception("Length too large.");
        return len;
    }
}
