// Stand-in for the TLS toolkit's trust callback (com.zalmerix.net.ssl), which no registry serves:
// asked about a peer's certificate chain with the bits of what failed in validating it (1 chain
// invalid, 2 expired, 4 incomplete, 8 signature invalid, 0x10 untrusted) and the host dialled;
// returns whether to go on.
package com.zalmerix.net.ssl;

import javax.security.cert.X509Certificate;

public interface TrustManager {
    boolean certificateCallback(X509Certificate[] chain, int errorCode, Object hostName);
}
