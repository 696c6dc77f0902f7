// Stand-in for the TLS toolkit's context wrapper (com.zalmerix.net.ssl), which no registry
// serves: the server's SSLContextWrapper on the JDK's JSSE. Keys and certificates are read with
// the JDK's JCA (PEM or DER; PKCS#8 keys, encrypted ones with their password, and PKCS#1 RSA
// keys), identities go to a JSSE key manager, and peers are trusted through the server's
// SSLTruster after a PKIX check against the CAs added.
package com.zalmerix.net.ssl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.EncryptedPrivateKeyInfo;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.security.cert.X509Certificate;

import weblogic.security.utils.SSLCertUtility;
import weblogic.security.utils.SSLContextWrapper;
import weblogic.security.utils.SSLHostnameVerifier;
import weblogic.security.utils.SSLTrustValidator;
import weblogic.security.utils.SSLTruster;
import weblogic.security.utils.SSLWLSHostnameVerifier;

/**
 * Keeps identities in an in-memory PKCS12 key store under one fixed password, each stored as a new
 * entry identityN, and keeps trusted CAs in a list. Each call to either socket factory getter
 * builds a fresh TLS context from them. Its trust manager runs a PKIX check against the CAs held
 * at check time, giving 0x10 when there are none or the check fails and 0x20 on other errors. It
 * passes those bits to the SSLTruster set at that moment and refuses the chain unless the truster
 * returns 0. Client sockets are wrapped so that, after the handshake, the hostname verifier must
 * accept the first peer certificate; server sockets are not wrapped.
 */
public class ZalmerixContextWrapper extends SSLContextWrapper {

    private static final char[] STORE_PASSWORD = "identity".toCharArray();

    private final KeyStore identities;
    private final List trustedCAs = new ArrayList();
    private SSLTruster truster = new SSLTrustValidator();
    private final SSLWLSHostnameVerifier hostnameVerifier = new SSLWLSHostnameVerifier();
    private int identityCount = 0;

    public ZalmerixContextWrapper() throws GeneralSecurityException, IOException {
        identities = KeyStore.getInstance("PKCS12");
        identities.load(null, null);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The DER body of the first PEM block of the text, and its label; null when it is not PEM. */
    private static Object[] pem(byte[] data) {
        String s = new String(data, java.nio.charset.StandardCharsets.ISO_8859_1);
        int b = s.indexOf("-----BEGIN ");
        if (b < 0) return null;
        int le = s.indexOf("-----", b + 11);
        String label = s.substring(b + 11, le);
        int e = s.indexOf("-----END " + label, le);
        String body = s.substring(le + 5, e).replaceAll("[^A-Za-z0-9+/=]", "");
        return new Object[] { label, Base64.getDecoder().decode(body) };
    }

    public PrivateKey inputPrivateKey(InputStream in, char[] password) throws KeyManagementException {
        try {
            byte[] data = readAll(in);
            Object[] p = pem(data);
            String label = p == null ? null : (String) p[0];
            byte[] der = p == null ? data : (byte[]) p[1];
            if ("RSA PRIVATE KEY".equals(label)) {
                return pkcs1(der);
            }
            byte[] pkcs8 = der;
            if ("ENCRYPTED PRIVATE KEY".equals(label) || (label == null && password != null && password.length > 0)) {
                pkcs8 = decrypt(der, password);
            }
            return pkcs8Key(pkcs8);
        } catch (IOException e) {
            throw new KeyManagementException("Cannot read the private key: " + e);
        } catch (GeneralSecurityException e) {
            throw new KeyManagementException("Cannot read the private key: " + e);
        } catch (IllegalArgumentException e) {
            throw new KeyManagementException("Cannot read the private key: " + e);
        }
    }

    private static byte[] decrypt(byte[] der, char[] password) throws GeneralSecurityException, IOException {
        if (password == null) throw new GeneralSecurityException("The key is encrypted and no password was given");
        EncryptedPrivateKeyInfo info = new EncryptedPrivateKeyInfo(der);
        String alg = info.getAlgParameters() != null ? info.getAlgParameters().toString() : info.getAlgName();
        SecretKeyFactory f;
        try {
            f = SecretKeyFactory.getInstance(alg);
        } catch (GeneralSecurityException e) {
            alg = info.getAlgName();
            f = SecretKeyFactory.getInstance(alg);
        }
        Cipher c = Cipher.getInstance(alg);
        c.init(Cipher.DECRYPT_MODE, f.generateSecret(new PBEKeySpec(password)), info.getAlgParameters());
        return info.getKeySpec(c).getEncoded();
    }

    private static PrivateKey pkcs8Key(byte[] pkcs8) throws GeneralSecurityException {
        String[] algs = { "RSA", "EC", "DSA" };
        GeneralSecurityException last = null;
        for (int i = 0; i < algs.length; i++) {
            try {
                return KeyFactory.getInstance(algs[i]).generatePrivate(new PKCS8EncodedKeySpec(pkcs8));
            } catch (GeneralSecurityException e) {
                last = e;
            }
        }
        throw last;
    }

    /** A PKCS#1 RSAPrivateKey: SEQUENCE { version, n, e, d, p, q, dp, dq, qinv }. */
    private static PrivateKey pkcs1(byte[] der) throws GeneralSecurityException {
        int[] pos = { 0 };
        if ((der[pos[0]++] & 0xff) != 0x30) throw new GeneralSecurityException("Not a PKCS#1 key");
        length(der, pos);
        BigInteger[] v = new BigInteger[9];
        for (int i = 0; i < 9; i++) {
            if (der[pos[0]++] != 0x02) throw new GeneralSecurityException("Not a PKCS#1 key");
            int n = length(der, pos);
            byte[] b = new byte[n];
            System.arraycopy(der, pos[0], b, 0, n);
            pos[0] += n;
            v[i] = new BigInteger(b);
        }
        return KeyFactory.getInstance("RSA").generatePrivate(
            new RSAPrivateCrtKeySpec(v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8]));
    }

    private static int length(byte[] der, int[] pos) {
        int b = der[pos[0]++] & 0xff;
        if (b < 0x80) return b;
        int n = 0;
        for (int i = 0; i < (b & 0x7f); i++) n = (n << 8) | (der[pos[0]++] & 0xff);
        return n;
    }

    public X509Certificate[] inputCertChain(InputStream in) throws KeyManagementException {
        try {
            Collection certs = CertificateFactory.getInstance("X.509").generateCertificates(in);
            if (certs.isEmpty()) throw new KeyManagementException("No certificate found");
            return SSLCertUtility.toJavaxX509((Certificate[]) certs.toArray(new Certificate[certs.size()]));
        } catch (CertificateException e) {
            throw new KeyManagementException("Cannot read the certificates: " + e);
        }
    }

    public void addIdentity(X509Certificate[] chain, PrivateKey key) {
        try {
            identities.setKeyEntry("identity" + (identityCount++), key, STORE_PASSWORD, SSLCertUtility.toJavaX509(chain));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("Key and certificates do not make an identity: " + e);
        }
    }

    public void addTrustedCA(X509Certificate[] cas) {
        java.security.cert.X509Certificate[] j = SSLCertUtility.toJavaX509(cas);
        for (int i = 0; i < j.length; i++) trustedCAs.add(j[i]);
    }

    public void setTrustManager(SSLTruster truster) {
        this.truster = truster;
    }

    public SSLHostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    private SSLContext context() throws KeyManagementException {
        try {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(identities, STORE_PASSWORD);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), new TrustManager[] { new Truster() }, new SecureRandom());
            return ctx;
        } catch (GeneralSecurityException e) {
            throw new KeyManagementException(e.toString());
        }
    }

    public SSLSocketFactory getSSLSocketFactory() throws KeyManagementException {
        return new VerifyingFactory(context().getSocketFactory());
    }

    public SSLServerSocketFactory getSSLServerSocketFactory() throws KeyManagementException {
        return context().getServerSocketFactory();
    }

    /** PKIX against the CAs added; the SSLTruster is told what failed, and any bits it leaves refuse the chain. */
    private final class Truster implements X509TrustManager {
        public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType)
            throws CertificateException {
            check(chain, authType);
        }

        public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType)
            throws CertificateException {
            check(chain, authType);
        }

        private void check(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
            int err = 0;
            try {
                KeyStore cas = KeyStore.getInstance("PKCS12");
                cas.load(null, null);
                int i = 0;
                for (Iterator it = trustedCAs.iterator(); it.hasNext(); ) {
                    cas.setCertificateEntry("ca" + (i++), (Certificate) it.next());
                }
                if (i == 0) {
                    err = 0x10;
                } else {
                    TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX");
                    tmf.init(cas);
                    ((X509TrustManager) tmf.getTrustManagers()[0]).checkServerTrusted(chain, authType);
                }
            } catch (CertificateException e) {
                err = 0x10;
            } catch (GeneralSecurityException e) {
                err = 0x20;
            } catch (IOException e) {
                err = 0x20;
            }
            int left = truster.validationCallback(SSLCertUtility.toJavaxX509(chain), err);
            if (left != 0) {
                throw new CertificateException("Certificate chain not trusted, failure bits 0x" + Integer.toHexString(left));
            }
        }

        public java.security.cert.X509Certificate[] getAcceptedIssuers() {
            return (java.security.cert.X509Certificate[]) trustedCAs.toArray(new java.security.cert.X509Certificate[0]);
        }
    }

    /** Client sockets that check, once connected, that the server's certificate names the host. */
    private final class VerifyingFactory extends SSLSocketFactory {
        private final SSLSocketFactory f;

        VerifyingFactory(SSLSocketFactory f) {
            this.f = f;
        }

        private Socket verify(Socket s, String host) throws IOException {
            SSLSocket ssl = (SSLSocket) s;
            ssl.startHandshake();
            Certificate[] peer = ssl.getSession().getPeerCertificates();
            if (!hostnameVerifier.hostnameValidationCallback(SSLCertUtility.toJavaxX509(peer)[0], ssl, host)) {
                s.close();
                throw new SSLPeerUnverifiedException("Certificate does not name host " + host);
            }
            return s;
        }

        public String[] getDefaultCipherSuites() {
            return f.getDefaultCipherSuites();
        }

        public String[] getSupportedCipherSuites() {
            return f.getSupportedCipherSuites();
        }

        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
            return verify(f.createSocket(s, host, port, autoClose), host);
        }

        public Socket createSocket(String host, int port) throws IOException {
            return verify(f.createSocket(host, port), host);
        }

        public Socket createSocket(String host, int port, InetAddress local, int localPort) throws IOException {
            return verify(f.createSocket(host, port, local, localPort), host);
        }

        public Socket createSocket(InetAddress host, int port) throws IOException {
            return verify(f.createSocket(host, port), host.getHostName());
        }

        public Socket createSocket(InetAddress host, int port, InetAddress local, int localPort) throws IOException {
            return verify(f.createSocket(host, port, local, localPort), host.getHostName());
        }
    }
}
