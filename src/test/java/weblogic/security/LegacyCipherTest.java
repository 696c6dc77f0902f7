package weblogic.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateCrtKey;

import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

import weblogic.math.Bignum;

/** The server's own ciphers and digests give the same results as the JDK's. */
public class LegacyCipherTest {

    private static byte[] bytes(int n, int seed) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) b[i] = (byte) (seed + 31 * i);
        return b;
    }

    @Test
    public void tripleDesCbcMatchesJdkAndDecrypts() throws Exception {
        byte[] key = bytes(24, 7);
        byte[] iv = bytes(8, 3);
        byte[] data = bytes(40, 11);

        CipherCBC enc = new CipherCBC(new Cipher3EDE(new DES(), new DES(), new DES()), (byte[]) iv.clone());
        enc.setKey(new Key(key));
        byte[] ours = enc.encrypt(data);

        javax.crypto.Cipher jdk = javax.crypto.Cipher.getInstance("DESede/CBC/NoPadding");
        jdk.init(javax.crypto.Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"), new IvParameterSpec(iv));
        assertArrayEquals(jdk.doFinal(data), ours);

        CipherCBC dec = new CipherCBC(new Cipher3EDE(new DES(), new DES(), new DES()), (byte[]) iv.clone());
        dec.setKey(new Key(key));
        assertArrayEquals(data, dec.decrypt(ours));
    }

    @Test(expected = CipherException.class)
    public void blockCipherRefusesPartialBlockWithoutPadding() throws Exception {
        CipherCBC enc = new CipherCBC(new DES(), bytes(8, 1));
        enc.setKey(new Key(bytes(8, 2)));
        enc.encrypt(bytes(13, 5));
    }

    @Test
    public void hmacMatchesJdkHmacMd5ForShortAndLongKeys() throws Exception {
        byte[] data = "the quick brown fox".getBytes("UTF-8");
        byte[][] keys = { bytes(16, 9), bytes(80, 4) };
        for (int i = 0; i < keys.length; i++) {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(keys[i], "HmacMD5"));
            byte[] expected = mac.doFinal(data);
            assertArrayEquals(expected, HMAC.digest(data, keys[i], new byte[0]));
            assertTrue(HMAC.verify(expected, data, keys[i], new byte[0]));
        }
        assertFalse(HMAC.verify(new byte[16], data, keys[0], new byte[0]));
    }

    @Test
    public void digestsMatchJdk() throws Exception {
        byte[] data = bytes(1000, 17);
        String[][] algs = { { "MD5", "MD5" }, { "SHA", "SHA-1" }, { "MD2", "MD2" } };
        for (int i = 0; i < algs.length; i++) {
            MessageDigest md = WLMessageDigest.getInstance(algs[i][0]);
            md.update(data, 0, 500);
            MessageDigest copy = (MessageDigest) md.clone();
            md.update(data, 500, 500);
            assertArrayEquals(java.security.MessageDigest.getInstance(algs[i][1]).digest(data), md.digest());
            copy.update(data, 500, 500);
            assertArrayEquals(java.security.MessageDigest.getInstance(algs[i][1]).digest(data), copy.digest());
        }
    }

    /** An RSA instance that uses its java.math implementation, as the UseJava setting asks. */
    private static RSA javaRSA(RSAKey key) throws Exception {
        RSA rsa = new RSA(key);
        java.lang.reflect.Field f = RSA.class.getDeclaredField("useJava");
        f.setAccessible(true);
        f.setBoolean(rsa, true);
        return rsa;
    }

    @Test
    public void javaRsaMatchesBigIntegerAndRoundTrips() throws Exception {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        kpg.initialize(1024);
        RSAPrivateCrtKey k = (RSAPrivateCrtKey) kpg.generateKeyPair().getPrivate();
        RSAPublicKey pub = new RSAPublicKey(new Bignum(k.getModulus().toByteArray()),
                                            new Bignum(k.getPublicExponent().toByteArray()));
        RSAPrivateKey priv = new RSAPrivateKey(new Bignum(k.getModulus().toByteArray()),
            new Bignum(k.getPublicExponent().toByteArray()), new Bignum(k.getPrivateExponent().toByteArray()),
            new Bignum(k.getPrimeP().toByteArray()), new Bignum(k.getPrimeQ().toByteArray()),
            new Bignum(k.getPrimeExponentP().toByteArray()), new Bignum(k.getPrimeExponentQ().toByteArray()),
            new Bignum(k.getCrtCoefficient().toByteArray()));
        // a PKCS#1 block: 00 02, then the rest; its value is one byte shorter than the modulus
        byte[] block = bytes(128, 5);
        block[0] = 0;
        block[1] = 2;
        BigInteger m = new BigInteger(1, block);
        Bignum c = javaRSA(pub).performOp(new Bignum(block));
        assertEquals(m.modPow(k.getPublicExponent(), k.getModulus()), c.getValue());
        assertEquals(m, javaRSA(priv).performOp(c).getValue());
    }
}
