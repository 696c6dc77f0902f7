package weblogic.security.SSL;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import weblogic.security.CoderException;
import weblogic.security.DiffieHellman;
import weblogic.security.RSAKey;
import weblogic.security.RSApkcs1;
import weblogic.security.RandomBitsSource;
import weblogic.security.Utils;

/**
 * ClientKeyExchange - the client's part of the pre-master secret. With RSA key exchange the
 * client makes a 48-byte secret (the version, then 46 random bytes) and sends it encrypted with
 * the server's public key (of its certificate, or of its ServerKeyExchange for exportable
 * suites); with anonymous Diffie-Hellman it sends its public value and both sides agree on g**xy.
 */
final class ClientKeyExchange extends HandshakeMessage {

    private final SSLState state;
    private byte[] pms;
    private byte[] encrypted;
    public Biguint gx;

    /** A message to be read by the server. */
    public ClientKeyExchange(SSLState state) {
        this.state = state;
    }

    /** The client's message for the public key of the server's certificate. */
    public ClientKeyExchange(SSLCertificate serverCert, RandomBitsSource rng, SSLState state)
        throws IOException {
        this.state = state;
        RSAKey key = state.skx != null ? (RSAKey) state.skx.getPublicKey() : serverCert.getPublicKey();
        encryptSecret(key, rng);
    }

    /** The client's message for the server's key exchange parameters. */
    public ClientKeyExchange(ServerKeyExchange skx, RandomBitsSource rng, SSLState state)
        throws IOException {
        this.state = state;
        if (state.currentCS.keyExchange == CipherSpec.DH_ANON) {
            DiffieHellman dh = new DiffieHellman(skx.p.val, skx.g.val, rng);
            gx = new Biguint(dh.myValue());
            pms = new Biguint(dh.getKey(skx.gx.val)).toByteArray();
        } else {
            encryptSecret(skx.getPublicKey(), rng);
        }
    }

    private void encryptSecret(RSAKey key, RandomBitsSource rng) throws IOException {
        pms = new byte[48];
        rng.randomBytes(pms);
        pms[0] = 3;
        pms[1] = 0;
        try {
            RSApkcs1 rsa = new RSApkcs1();
            rsa.initialize(rng, 0);
            rsa.setEncryptionKey(key);
            encrypted = rsa.encrypt(pms);
        } catch (CoderException e) {
            throw new IOException("Encrypting the pre-master secret failed: " + e);
        }
    }

    public byte[] preMasterSecret() {
        return pms;
    }

    /** Overwrites this message's copy of the secret. */
    public void erasePMS() {
        Utils.setArray(pms, (byte) 0);
    }

    public void input(InputStream in) throws IOException {
        int len = Utils.input24bit(in);
        if (state.currentCS.keyExchange == CipherSpec.DH_ANON) {
            gx = new Biguint();
            gx.input(in);
            pms = state.skx.preMasterSecret(this);
            return;
        }
        encrypted = new byte[len];
        Utils.inputByteArray(encrypted, in);
        RSAKey key = state.skx != null && state.skx.getPrivateKey() != null
            ? (RSAKey) state.skx.getPrivateKey() : state.serverCert.getPrivateKey();
        try {
            RSApkcs1 rsa = new RSApkcs1();
            rsa.setDecryptionKey(key);
            pms = rsa.decrypt(encrypted);
        } catch (CoderException e) {
            throw new IOException("Decrypting the pre-master secret failed: " + e);
        }
        if (pms.length != 48) {
            throw new IOException("Bad pre-master secret length " + pms.length);
        }
    }

    public int length() {
        return 3 + (gx != null ? gx.length() : encrypted.length);
    }

    public void output(OutputStream out) throws IOException {
        Utils.output24bit(length() - 3, out);
        if (gx != null) {
            gx.output(out);
        } else {
            out.write(encrypted);
        }
    }

    public String toString() {
        return gx != null ? "gx = " + gx : "encrypted pre-master secret, " + encrypted.length + " bytes";
    }
}
