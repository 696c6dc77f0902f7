package weblogic.security.utils;

import java.security.Provider;
import java.security.Security;

/**
 * Tells which JCA provider would do an algorithm that SSL needs, and whether SSL should use the
 * JCE for it: it does when a provider other than the JDK's own (an accelerator such as a hardware
 * module) offers the algorithm.
 */
public final class JCEUtility {

    private static final String[] SSL_ALGORITHMS = { "RSA", "DES/CBC/NoPadding", "DESede/CBC/NoPadding", "RC4" };

    private JCEUtility() {
    }

    public static JCEUtility getInstance() {
        return new JCEUtility();
    }

    /** The name of the first provider offering the cipher (RSA: the key factory), or "". */
    public String getProviderToUse(String algorithm) {
        String service = algorithm.equals("RSA") ? "KeyFactory.RSA" : "Cipher." + algorithm;
        Provider[] p;
        try {
            p = Security.getProviders(service);
        } catch (RuntimeException e) {
            p = null;
        }
        return (p == null || p.length == 0) ? "" : p[0].getName();
    }

    /** 1 when SSL should do the algorithm through the JCE, 0 for its own implementation. */
    public int getCryptoToUse(String algorithm) {
        String provider = getProviderToUse(algorithm);
        return (provider.length() == 0 || provider.startsWith("Sun")) ? 0 : 1;
    }

    public boolean isJCEUsedForSomeSSL() {
        for (int i = 0; i < SSL_ALGORITHMS.length; i++) {
            if (getCryptoToUse(SSL_ALGORITHMS[i]) != 0) return true;
        }
        return false;
    }

    /** No JCE provider of the jsafe toolkit is installed with the server. */
    public boolean isJsafeJCEUsedForSomeSSL() {
        return false;
    }
}
