// Stand-in for the java2com tool's MD4: the MD4 message digest (RFC 1320), fed in parts.
package com.lantelio.java2com;

import java.io.ByteArrayOutputStream;

class MD4 {
    private ByteArrayOutputStream data;

    void MD4Init() {
        data = new ByteArrayOutputStream();
    }

    void MD4Update(byte[] bytes, int len) {
        data.write(bytes, 0, len);
    }

    /** The 16-byte digest of everything given since MD4Init. */
    byte[] MD4Final() {
        byte[] msg = data.toByteArray();
        int n = ((msg.length + 8) / 64 + 1) * 64;
        byte[] m = new byte[n];
        System.arraycopy(msg, 0, m, 0, msg.length);
        m[msg.length] = (byte) 0x80;
        long bits = (long) msg.length * 8;
        for (int i = 0; i < 8; i++)
            m[n - 8 + i] = (byte) (bits >>> (8 * i));
        int a = 0x67452301, b = 0xefcdab89, c = 0x98badcfe, d = 0x10325476;
        int[] x = new int[16];
        for (int off = 0; off < n; off += 64) {
            for (int i = 0; i < 16; i++)
                x[i] = (m[off + 4 * i] & 0xff) | (m[off + 4 * i + 1] & 0xff) << 8
                    | (m[off + 4 * i + 2] & 0xff) << 16 | (m[off + 4 * i + 3] & 0xff) << 24;
            int aa = a, bb = b, cc = c, dd = d;
            int[] s1 = {3, 7, 11, 19};
            for (int i = 0; i < 16; i++) {
                int t = a + ((b & c) | (~b & d)) + x[i];
                a = d; d = c; c = b; b = Integer.rotateLeft(t, s1[i % 4]);
            }
            int[] s2 = {3, 5, 9, 13};
            for (int i = 0; i < 16; i++) {
                int k = (i % 4) * 4 + i / 4;
                int t = a + ((b & c) | (b & d) | (c & d)) + x[k] + 0x5a827999;
                a = d; d = c; c = b; b = Integer.rotateLeft(t, s2[i % 4]);
            }
            int[] s3 = {3, 9, 11, 15};
            int[] k3 = {0, 8, 4, 12, 2, 10, 6, 14, 1, 9, 5, 13, 3, 11, 7, 15};
            for (int i = 0; i < 16; i++) {
                int t = a + (b ^ c ^ d) + x[k3[i]] + 0x6ed9eba1;
                a = d; d = c; c = b; b = Integer.rotateLeft(t, s3[i % 4]);
            }
            a += aa; b += bb; c += cc; d += dd;
        }
        byte[] out = new byte[16];
        int[] r = {a, b, c, d};
        for (int i = 0; i < 16; i++)
            out[i] = (byte) (r[i / 4] >>> (8 * (i % 4)));
        return out;
    }
}
