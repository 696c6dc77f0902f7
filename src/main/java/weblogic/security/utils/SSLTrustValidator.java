package weblogic.security.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.security.cert.CertificateEncodingException;
import javax.security.cert.X509Certificate;

import weblogic.security.SSL.TrustManager;

/**
 * The default truster: a chain that validated is trusted unless legacy root CA fingerprints are
 * set and the chain's root matches none of them (MD5 of its encoding: bit 0x10, untrusted). A
 * programmatic trust manager, when set, decides about a chain that failed: its yes clears the
 * bits, its no adds 0x40. Without one the bits are returned for the engine to decide.
 */
public class SSLTrustValidator implements SSLTruster {

    private TrustManager userTrustManager;
    private javax.net.ssl.X509TrustManager userTrustManagerJSSE;
    private byte[][] rootCAFingerPrints;

    public void setUserTrustManager(TrustManager tm) {
        userTrustManager = tm;
    }

    public void setUserTrustManagerJSSE(javax.net.ssl.X509TrustManager tm) {
        userTrustManagerJSSE = tm;
    }

    public void setRootCAFingerPrints(byte[][] fingerprints) {
        rootCAFingerPrints = fingerprints;
    }

    public int validationCallback(X509Certificate[] chain, int validateErr) {
        if (validateErr == 0 && rootCAFingerPrints != null && chain != null && chain.length > 0
            && !rootMatches(chain[chain.length - 1])) {
            validateErr = 0x10;
        }
        if (validateErr == 0) return 0;
        if (userTrustManager != null) {
            return userTrustManager.certificateCallback(chain, validateErr) ? 0 : validateErr | 0x40;
        }
        if (userTrustManagerJSSE != null) {
            try {
                userTrustManagerJSSE.checkServerTrusted(SSLCertUtility.toJavaX509(chain), "RSA");
                return 0;
            } catch (java.security.cert.CertificateException e) {
                return validateErr | 0x40;
            }
        }
        return validateErr;
    }

    private boolean rootMatches(X509Certificate root) {
        try {
            byte[] fp = MessageDigest.getInstance("MD5").digest(root.getEncoded());
            for (int i = 0; i < rootCAFingerPrints.length; i++) {
                if (MessageDigest.isEqual(fp, rootCAFingerPrints[i])) return true;
            }
        } catch (NoSuchAlgorithmException e) {
            return false;
        } catch (CertificateEncodingException e) {
            return false;
        }
        return false;
    }
}
