/*
 * Runs the toolkit's MD5, SHA-1 and DES in ECB mode beside the JDK's on inputs from data, and
 * checks DER output and misuse rules. Digests are tried at sizes around the block and padding
 * limits, fed in two pieces, with a clone taken between the pieces that must finish to the same
 * value. DES is checked both ways, a cloned cipher must encrypt alike, and a 7-byte key must be
 * refused.
 */
package com.rsa.jsafe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

/** The toolkit's own algorithms (JA_MD5, JA_SHA1 behind JG_Digest; JA_DES in ECB mode) against the JDK's. */
public class JSAFEToolkitTest {

    /**
     * Byte i is (i * 7 + 3) truncated to a byte, so data(3) is {3, 10, 17}.
     */
    private static byte[] data(int n) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) b[i] = (byte) (i * 7 + 3);
        return b;
    }

    @Test
    public void digestsMatchJdkAcrossPaddingBoundaries() throws Exception {
        String[][] algs = { { "MD5", "MD5" }, { "SHA1", "SHA-1" } };
        // Both digests use 64-byte blocks and 9 bytes of padding at least, so 55/56 and 119/120
        // are where one more block is needed (55 + 9 = 64, 119 + 9 = 128); 63, 64 and 65 straddle
        // the block size.
        int[] sizes = { 0, 1, 55, 56, 63, 64, 65, 119, 120, 1000 };
        for (int a = 0; a < algs.length; a++) {
            JSAFE_MessageDigest md = JSAFE_MessageDigest.getInstance(algs[a][0], "Java");
            for (int s = 0; s < sizes.length; s++) {
                byte[] d = data(sizes[s]);
                md.digestInit();
                // The first piece is a third of the input: 333 of 1000 bytes, and nothing for
                // sizes 0 and 1.
                md.digestUpdate(d, 0, d.length / 3);
                // The clone must carry the state so far and then run apart from md, giving the
                // same digest for the same rest.
                JSAFE_MessageDigest copy = (JSAFE_MessageDigest) md.clone();
                md.digestUpdate(d, d.length / 3, d.length - d.length / 3);
                byte[] expected = java.security.MessageDigest.getInstance(algs[a][1]).digest(d);
                assertArrayEquals(algs[a][0] + " of " + sizes[s] + " bytes", expected, md.digestFinal());
                copy.digestUpdate(d, d.length / 3, d.length - d.length / 3);
                assertArrayEquals(expected, copy.digestFinal());
            }
        }
    }

    @Test
    public void desInEcbModeMatchesJdkBothWays() throws Exception {
        byte[] keyBytes = { 0x66, 0x20, 0x11, 0x6B, (byte) 0xac, (byte) 0x86, (byte) 0xa0, (byte) 0xbc };
        byte[] plain = data(24);
        JA_DESKey key = new JA_DESKey();
        key.setSecretKeyData(keyBytes, 0, 8);
        JA_ECB ecb = new JA_ECB();
        JA_DES des = new JA_DES();
        ecb.encryptInit(des, key, null);
        byte[] enc = new byte[plain.length];
        for (int i = 0; i < plain.length; i += 8) ecb.encryptBlock(des, plain, i, enc, i);

        javax.crypto.Cipher jdk = javax.crypto.Cipher.getInstance("DES/ECB/NoPadding");
        jdk.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(keyBytes, "DES"));
        assertArrayEquals(jdk.doFinal(plain), enc);

        // Cloned after encryptInit, so the copy must encrypt at once without an init of its own;
        // its first block must equal enc's first.
        JA_DES clone = (JA_DES) des.clone();
        byte[] again = new byte[8];
        clone.encryptBlock(plain, 0, again, 0);
        assertArrayEquals(Arrays.copyOf(enc, 8), again);

        ecb.decryptInit(des, key, null);
        byte[] dec = new byte[enc.length];
        for (int i = 0; i < enc.length; i += 8) ecb.decryptBlock(des, enc, i, dec, i);
        assertArrayEquals(plain, dec);

        JA_DESKey shortKey = new JA_DESKey();
        shortKey.setSecretKeyData(keyBytes, 0, 7);
        try {
            new JA_DES().encryptInit(shortKey, null);
            fail("7 byte DES key accepted");
        } catch (JSAFE_InvalidKeyException expected) {
        }
    }

    @Test
    public void digestInfoAndAlgorithmIdAreDer() throws Exception {
        JSAFE_MessageDigest md = JSAFE_MessageDigest.getInstance("SHA1", "Java");
        md.digestInit();
        byte[] digest = md.digestFinal();
        byte[] info = new byte[md.getEncodedDigestSize()];
        // 35 bytes are the 15-byte prefix below plus the 20-byte SHA-1 digest, here of empty
        // input.
        assertEquals(35, md.derEncode(digest, 0, info, 0));
        byte[] prefix = { 0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b, 0x0e, 0x03, 0x02, 0x1a, 0x05, 0x00, 0x04, 0x14 };
        assertArrayEquals(prefix, Arrays.copyOf(info, prefix.length));
        // The algorithm ID must equal bytes 2 through 12 of the same prefix, the end index of
        // copyOfRange being exclusive.
        assertArrayEquals(Arrays.copyOfRange(prefix, 2, 13), md.getDERAlgorithmID());
    }

    @Test
    public void updateBeforeInitAndSecondFinalAreRefused() throws Exception {
        JSAFE_MessageDigest md = JSAFE_MessageDigest.getInstance("MD5", "Java");
        // A fresh instance that was never initialized must refuse an update.
        try {
            md.digestUpdate(new byte[1], 0, 1);
            fail("update before init");
        } catch (JSAFE_InvalidUseException expected) {
        }
        md.digestInit();
        md.digestFinal();
        try {
            md.digestFinal();
            fail("second final");
        } catch (JSAFE_InvalidUseException expected) {
        }
        try {
            // Asking for a digest the Java implementation lacks must throw, not return null.
            JSAFE_MessageDigest.getInstance("MD4", "Java");
            fail("unknown digest");
        } catch (JSAFE_UnimplementedException expected) {
        }
    }
}
