// Stand-in for the COM bridge runtime's Uuid: a COM GUID in its text form (8-4-4-4-12 hex
// digits). A new one is random; one made from text keeps that text as it is.
package com.lantelio.jintegra;

import java.util.UUID;

public class Uuid {
    private final String text;

    public Uuid() {
        this(UUID.randomUUID().toString().toUpperCase());
    }

    public Uuid(String text) {
        this.text = text;
    }

    /** Reads a GUID as NDR gives it: a 32-bit, two 16-bit and eight single-byte fields. */
    Uuid(InputNdrStream in) throws java.io.IOException {
        long d1 = in.readUnsignedInt(null, null);
        int d2 = in.readUnsignedShort(null, null);
        int d3 = in.readUnsignedShort(null, null);
        byte[] d4 = new byte[8];
        in.readBytes(d4, null);
        StringBuffer sb = new StringBuffer();
        sb.append(hex(d1, 8)).append('-').append(hex(d2, 4)).append('-').append(hex(d3, 4)).append('-');
        for (int i = 0; i < 8; i++) {
            if (i == 2)
                sb.append('-');
            sb.append(hex(d4[i] & 0xff, 2));
        }
        this.text = sb.toString();
    }

    private static String hex(long value, int digits) {
        String h = Long.toHexString(value).toUpperCase();
        while (h.length() < digits)
            h = "0" + h;
        return h;
    }

    public boolean equals(Object o) {
        return o instanceof Uuid && ((Uuid) o).text.equalsIgnoreCase(text);
    }

    public int hashCode() {
        return text.toUpperCase().hashCode();
    }

    public String toString() {
        return text;
    }
}
