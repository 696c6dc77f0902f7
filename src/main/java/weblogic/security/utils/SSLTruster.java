package weblogic.security.utils;

import javax.security.cert.X509Certificate;

/**
 * Asked by the TLS engine about a peer's certificate chain with the bits of what failed in
 * validating it (0 when nothing did; see SSLSetup.transformTrustBits); returns the bits that
 * still count: 0 to trust the chain, with 0x40 set to refuse it outright.
 */
public interface SSLTruster {
    int validationCallback(X509Certificate[] chain, int validateErr);
}
