package weblogic.security.utils;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;

import javax.security.cert.X509Certificate;

/** Converts between the certificate classes of javax.security.cert and java.security.cert. */
public final class SSLCertUtility {

    private SSLCertUtility() {
    }

    public static java.security.cert.X509Certificate[] toJavaX509(X509Certificate[] chain) {
        if (chain == null) return null;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            java.security.cert.X509Certificate[] out = new java.security.cert.X509Certificate[chain.length];
            for (int i = 0; i < chain.length; i++) {
                out[i] = (java.security.cert.X509Certificate)
                    cf.generateCertificate(new ByteArrayInputStream(chain[i].getEncoded()));
            }
            return out;
        } catch (Exception e) {
            throw new IllegalArgumentException("Bad certificate: " + e);
        }
    }

    public static X509Certificate[] toJavaxX509(java.security.cert.Certificate[] chain) {
        if (chain == null) return null;
        X509Certificate[] out = new X509Certificate[chain.length];
        for (int i = 0; i < chain.length; i++) {
            out[i] = new Javax((java.security.cert.X509Certificate) chain[i]);
        }
        return out;
    }

    /**
     * A java.security.cert certificate seen through the older javax.security.cert class (whose
     * own factory the JDK no longer has).
     */
    private static final class Javax extends X509Certificate {
        private final java.security.cert.X509Certificate c;

        Javax(java.security.cert.X509Certificate c) {
            this.c = c;
        }

        public byte[] getEncoded() throws javax.security.cert.CertificateEncodingException {
            try {
                return c.getEncoded();
            } catch (java.security.cert.CertificateEncodingException e) {
                throw new javax.security.cert.CertificateEncodingException(e.toString());
            }
        }

        public void verify(java.security.PublicKey key) throws javax.security.cert.CertificateException,
            java.security.NoSuchAlgorithmException, java.security.InvalidKeyException,
            java.security.NoSuchProviderException, java.security.SignatureException {
            try {
                c.verify(key);
            } catch (java.security.cert.CertificateException e) {
                throw new javax.security.cert.CertificateException(e.toString());
            }
        }

        public void verify(java.security.PublicKey key, String provider) throws javax.security.cert.CertificateException,
            java.security.NoSuchAlgorithmException, java.security.InvalidKeyException,
            java.security.NoSuchProviderException, java.security.SignatureException {
            try {
                c.verify(key, provider);
            } catch (java.security.cert.CertificateException e) {
                throw new javax.security.cert.CertificateException(e.toString());
            }
        }

        public String toString() {
            return c.toString();
        }

        public java.security.PublicKey getPublicKey() {
            return c.getPublicKey();
        }

        public void checkValidity() throws javax.security.cert.CertificateExpiredException,
            javax.security.cert.CertificateNotYetValidException {
            checkValidity(new java.util.Date());
        }

        public void checkValidity(java.util.Date date) throws javax.security.cert.CertificateExpiredException,
            javax.security.cert.CertificateNotYetValidException {
            try {
                c.checkValidity(date);
            } catch (java.security.cert.CertificateExpiredException e) {
                throw new javax.security.cert.CertificateExpiredException(e.toString());
            } catch (java.security.cert.CertificateNotYetValidException e) {
                throw new javax.security.cert.CertificateNotYetValidException(e.toString());
            }
        }

        public int getVersion() {
            return c.getVersion() - 1;
        }

        public java.math.BigInteger getSerialNumber() {
            return c.getSerialNumber();
        }

        public java.security.Principal getIssuerDN() {
            return c.getIssuerX500Principal();
        }

        public java.security.Principal getSubjectDN() {
            return c.getSubjectX500Principal();
        }

        public java.util.Date getNotBefore() {
            return c.getNotBefore();
        }

        public java.util.Date getNotAfter() {
            return c.getNotAfter();
        }

        public String getSigAlgName() {
            return c.getSigAlgName();
        }

        public String getSigAlgOID() {
            return c.getSigAlgOID();
        }

        public byte[] getSigAlgParams() {
            return c.getSigAlgParams();
        }
    }

    /** The certificates of the key store's trusted certificate entries. */
    public static Collection getXCertificates(KeyStore store) throws KeyStoreException {
        ArrayList l = new ArrayList();
        for (Enumeration e = store.aliases(); e.hasMoreElements(); ) {
            String alias = (String) e.nextElement();
            if (store.isCertificateEntry(alias)) {
                l.add(toJavaxX509(new java.security.cert.Certificate[] { store.getCertificate(alias) })[0]);
            }
        }
        return l;
    }
}
