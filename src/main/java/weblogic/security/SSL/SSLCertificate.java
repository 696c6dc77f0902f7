package weblogic.security.SSL;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.interfaces.RSAPrivateCrtKey;
import java.util.Vector;

import weblogic.math.Bignum;
import weblogic.security.AuthenticationException;
import weblogic.security.KeyManagementException;
import weblogic.security.MessageDigestUtils;
import weblogic.security.RSAKey;
import weblogic.security.RSAPrivateKey;
import weblogic.security.Utils;
import weblogic.security.X509;

/**
 * An SSL identity: a private key and its certificate chain (the holder's certificate first, each
 * next one the issuer of the one before, the root CA last). It is also the Certificate handshake
 * message, which carries the chain; a chain read from the peer has each signature checked by
 * its issuer.
 */
public final class SSLCertificate extends HandshakeMessage {

    /** The private key: the engine's RSAKey, or a JCA RSA private key (the SSL listener's). */
    public Object privateKey;

    /** The certificates (X509), holder first. */
    public Vector certificateList = new Vector();

    /** The connection this certificate is used on, while it is. */
    SSLState state;

    public SSLCertificate() {
    }

    SSLCertificate(SSLState state) {
        this.state = state;
    }

    public X509 leafCert() {
        return (X509) certificateList.firstElement();
    }

    public X509 rootCA() {
        return (X509) certificateList.lastElement();
    }

    /** True if the fingerprint of the chain's root CA is one of the trusted fingerprints. */
    public boolean rootCAvalid(byte[][] fingerprints) {
        if (certificateList.isEmpty() || fingerprints == null) return false;
        byte[] fp = rootCA().getFingerprint();
        for (int i = 0; i < fingerprints.length; i++) {
            if (fingerprints[i] != null && MessageDigestUtils.isEqual(fp, fingerprints[i])) return true;
        }
        return false;
    }

    public RSAKey getPublicKey() {
        return (RSAKey) leafCert().getKey();
    }

    public RSAKey getPrivateKey() {
        if (privateKey == null || privateKey instanceof RSAKey) return (RSAKey) privateKey;
        if (privateKey instanceof RSAPrivateCrtKey) {
            RSAPrivateCrtKey k = (RSAPrivateCrtKey) privateKey;
            RSAPrivateKey key = new RSAPrivateKey(num(k.getModulus()), num(k.getPublicExponent()),
                num(k.getPrivateExponent()), num(k.getPrimeP()), num(k.getPrimeQ()),
                num(k.getPrimeExponentP()), num(k.getPrimeExponentQ()), num(k.getCrtCoefficient()));
            privateKey = key;
            return key;
        }
        if (privateKey instanceof java.security.interfaces.RSAPrivateKey) {
            java.security.interfaces.RSAPrivateKey k = (java.security.interfaces.RSAPrivateKey) privateKey;
            RSAPrivateKey key = new RSAPrivateKey(num(k.getModulus()), num(k.getPrivateExponent()));
            privateKey = key;
            return key;
        }
        throw new IllegalStateException("Not an RSA private key: " + privateKey.getClass().getName());
    }

    private static Bignum num(BigInteger v) {
        return new Bignum(v.toByteArray(), false);
    }

    public void input(InputStream in) throws IOException {
        Utils.input24bit(in);
        byte[] list = new byte[Utils.input24bit(in)];
        Utils.inputByteArray(list, in);
        InputStream bis = new ByteArrayInputStream(list);
        certificateList = new Vector();
        while (bis.available() > 0) {
            byte[] der = new byte[Utils.input24bit(bis)];
            Utils.inputByteArray(der, bis);
            X509 cert = new X509();
            cert.input(new ByteArrayInputStream(der));
            certificateList.addElement(cert);
        }
        if (certificateList.isEmpty()) throw new IOException("Empty certificate chain");
        for (int i = 0; i + 1 < certificateList.size(); i++) {
            X509 cert = (X509) certificateList.elementAt(i);
            cert.setIssuerCertificate((X509) certificateList.elementAt(i + 1));
            try {
                if (!cert.verifySignature()) {
                    throw new IOException("Failed to verify signature for certificate " + cert);
                }
            } catch (AuthenticationException e) {
                throw new IOException("Failed to verify signature for certificate " + cert + ": " + e);
            } catch (KeyManagementException e) {
                throw new IOException("Failed to verify signature for certificate " + cert + ": " + e);
            }
        }
    }

    private int listLength() {
        int len = 0;
        for (int i = 0; i < certificateList.size(); i++) {
            len += 3 + ((X509) certificateList.elementAt(i)).getBytes().length;
        }
        return len;
    }

    public int length() {
        return 3 + 3 + listLength();
    }

    public void output(OutputStream out) throws IOException {
        int len = listLength();
        Utils.output24bit(len + 3, out);
        Utils.output24bit(len, out);
        for (int i = 0; i < certificateList.size(); i++) {
            byte[] der = ((X509) certificateList.elementAt(i)).getBytes();
            Utils.output24bit(der.length, out);
            out.write(der);
        }
    }

    public String toString() {
        return certificateList.isEmpty() ? "no certificate" : "certificate of " + leafCert().getSubject();
    }
}
