package weblogic.security.SSL;

import javax.security.cert.X509Certificate;

/**
 * Asked about a peer's certificate chain that failed validation; returns true to trust it anyway.
 * validateErr holds the failure bits (see SSLSetup.transformTrustBits).
 */
public interface TrustManager {
    boolean certificateCallback(X509Certificate[] chain, int validateErr);
}
