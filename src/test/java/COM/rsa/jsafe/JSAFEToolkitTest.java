package COM.rsa.jsafe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** The older toolkit package's own DES (JA_DES through JA_CBC) and MD5 (JA_MD5 behind JG_Digest) against the JDK's. */
public class JSAFEToolkitTest {

    private static byte[] data(int n) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) b[i] = (byte) (i * 13 + 5);
        return b;
    }

    @Test
    public void desCbcMatchesJdkBothWays() throws Exception {
        byte[] keyBytes = { 0x01, 0x23, 0x45, 0x67, (byte) 0x89, (byte) 0xab, (byte) 0xcd, (byte) 0xef };
        byte[] iv = { 0x12, 0x34, 0x56, 0x78, (byte) 0x90, (byte) 0xab, (byte) 0xcd, (byte) 0xef };
        byte[] plain = data(32);
        JA_DESKey key = new JA_DESKey();
        key.setSecretKeyData(keyBytes, 0, 8);

        JA_DES des = new JA_DES();
        JA_CBC cbc = new JA_CBC(iv, 0, 8);
        cbc.encryptInit(des, key, null);
        byte[] enc = new byte[plain.length];
        for (int i = 0; i < plain.length; i += 8) cbc.encryptBlock(des, plain, i, enc, i);

        Cipher jdk = Cipher.getInstance("DES/CBC/NoPadding");
        jdk.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "DES"), new IvParameterSpec(iv));
        assertArrayEquals(jdk.doFinal(plain), enc);

        JA_CBC back = new JA_CBC(iv, 0, 8);
        back.decryptInit(des, key, null);
        byte[] dec = new byte[enc.length];
        for (int i = 0; i < enc.length; i += 8) back.decryptBlock(des, enc, i, dec, i);
        assertArrayEquals(plain, dec);
    }

    @Test
    public void desCfbMadeWithAnIvMatchesJdkAndDecryptsInPlace() throws Exception {
        byte[] keyBytes = { 0x01, 0x23, 0x45, 0x67, (byte) 0x89, (byte) 0xab, (byte) 0xcd, (byte) 0xef };
        byte[] iv = data(8);
        byte[] plain = data(32);
        JA_DESKey key = new JA_DESKey();
        key.setSecretKeyData(keyBytes, 0, 8);

        JA_DES des = new JA_DES();
        JA_CFB cfb = new JA_CFB(iv, 0, 8);
        cfb.encryptInit(des, key, null);
        byte[] enc = new byte[plain.length];
        for (int i = 0; i < plain.length; i += 8) cfb.encryptBlock(des, plain, i, enc, i);

        Cipher jdk = Cipher.getInstance("DES/CFB/NoPadding");
        jdk.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "DES"), new IvParameterSpec(iv));
        assertArrayEquals(jdk.doFinal(plain), enc);

        JA_CFB back = new JA_CFB(iv, 0, 8);
        back.decryptInit(des, key, null);
        for (int i = 0; i < enc.length; i += 8) back.decryptBlock(des, enc, i, enc, i);
        assertArrayEquals(plain, enc);
    }

    @Test
    public void desOfbMadeWithAnIvMatchesJdk() throws Exception {
        byte[] keyBytes = { 0x01, 0x23, 0x45, 0x67, (byte) 0x89, (byte) 0xab, (byte) 0xcd, (byte) 0xef };
        byte[] iv = data(8);
        byte[] plain = data(32);
        JA_DESKey key = new JA_DESKey();
        key.setSecretKeyData(keyBytes, 0, 8);

        JA_DES des = new JA_DES();
        JA_OFB ofb = new JA_OFB(iv, 0, 8);
        ofb.encryptInit(des, key, null);
        byte[] enc = new byte[plain.length];
        for (int i = 0; i < plain.length; i += 8) ofb.encryptBlock(des, plain, i, enc, i);

        Cipher jdk = Cipher.getInstance("DES/OFB/NoPadding");
        jdk.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "DES"), new IvParameterSpec(iv));
        assertArrayEquals(jdk.doFinal(plain), enc);
    }

    @Test
    public void md5MatchesJdkAndStateRulesHold() throws Exception {
        JSAFE_MessageDigest md = JSAFE_MessageDigest.getInstance("MD5", "Java");
        int[] sizes = { 0, 55, 56, 64, 65, 500 };
        for (int s = 0; s < sizes.length; s++) {
            byte[] d = data(sizes[s]);
            md.digestInit();
            md.digestUpdate(d, 0, d.length);
            assertArrayEquals(java.security.MessageDigest.getInstance("MD5").digest(d), md.digestFinal());
        }
        try {
            md.digestUpdate(new byte[1], 0, 1);
            fail("update after final");
        } catch (JSAFE_InvalidUseException expected) {
        }
    }

    @Test
    public void rc2CbcMatchesJdkAndItsIdentifierReadsBack() throws Exception {
        byte[] keyBytes = data(16);
        byte[] iv = data(8);
        byte[] plain = data(32);
        JA_RC2Key key = new JA_RC2Key();
        key.setSecretKeyData(keyBytes, 0, keyBytes.length);
        JA_RC2 rc2 = new JA_RC2(new int[] { 64 });
        JA_CBC cbc = new JA_CBC(iv, 0, 8);
        cbc.encryptInit(rc2, key, null);
        byte[] enc = new byte[plain.length];
        for (int i = 0; i < plain.length; i += 8) cbc.encryptBlock(rc2, plain, i, enc, i);

        Cipher jdk = Cipher.getInstance("RC2/CBC/NoPadding");
        jdk.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "RC2"), new javax.crypto.spec.RC2ParameterSpec(64, iv));
        assertArrayEquals(jdk.doFinal(plain), enc);

        JA_RC2 back = new JA_RC2();
        assertArrayEquals(iv, back.setAlgorithmBER(rc2.getDERAlgorithmID(cbc, new JA_NoPad()), 0));
        assertArrayEquals(new int[] { 64 }, back.getInstantiationParameters());
    }

    @Test
    public void rsaKeysReadFromJdkBerDecryptJdkCiphertextAndWriteTheSameBer() throws Exception {
        java.security.KeyPairGenerator gen = java.security.KeyPairGenerator.getInstance("RSA");
        gen.initialize(1024);
        java.security.KeyPair pair = gen.generateKeyPair();
        JA_RSAPrivateKey priv = new JA_RSAPrivateKey();
        priv.setKeyData("RSAPrivateKeyBER", new byte[][] { pair.getPrivate().getEncoded() });
        assertArrayEquals(pair.getPrivate().getEncoded(), priv.getKeyData("RSAPrivateKeyBER")[0]);
        JA_RSAPublicKey pub = new JA_RSAPublicKey();
        pub.setKeyData("RSAPublicKeyBER", new byte[][] { pair.getPublic().getEncoded() });

        byte[] m = data(128);
        m[0] = 0;
        JA_RSA rsa = new JA_RSA();
        rsa.encryptInit(pub, null);
        byte[] c = new byte[128];
        rsa.encryptBlock(m, 0, c, 0);
        Cipher jdk = Cipher.getInstance("RSA/ECB/NoPadding");
        jdk.init(Cipher.ENCRYPT_MODE, pair.getPublic());
        assertArrayEquals(jdk.doFinal(m), c);

        JA_RSA crt = new JA_RSA();
        crt.decryptInit(priv, null);
        byte[] p = new byte[128];
        crt.decryptBlock(c, 0, p, 0);
        assertArrayEquals(m, p);
        try {
            pub.setKeyData("RSAPublicKeyBER", new byte[][] { pair.getPrivate().getEncoded() });
            fail("a private key read as a public one");
        } catch (JSAFE_InvalidKeyException expected) {
        }
    }
}
