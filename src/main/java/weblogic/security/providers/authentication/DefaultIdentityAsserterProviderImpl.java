package weblogic.security.providers.authentication;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.AppConfigurationEntry;

import weblogic.management.security.ProviderMBean;
import weblogic.security.spi.AuthenticationProvider;
import weblogic.security.spi.IdentityAsserter;
import weblogic.security.spi.IdentityAssertionException;
import weblogic.security.spi.PrincipalValidator;
import weblogic.security.spi.SecurityServices;

/**
 * The realm's own identity asserter for the token type "X.509": a client's certificate chain (an
 * array of certificates, or the DER bytes of the first) names the user by its subject's common
 * name. The user must exist in an authenticator of the realm, whose assertion module then logs it
 * in.
 */
public final class DefaultIdentityAsserterProviderImpl implements AuthenticationProvider, IdentityAsserter {

    public static final String X509_TYPE = "X.509";

    private String description;

    public void initialize(ProviderMBean mbean, SecurityServices services) {
        description = mbean.getDescription();
    }

    public CallbackHandler assertIdentity(String type, Object token) throws IdentityAssertionException {
        if (!X509_TYPE.equals(type)) throw new IdentityAssertionException("Unsupported token type " + type);
        X509Certificate cert;
        try {
            if (token instanceof X509Certificate[] && ((X509Certificate[]) token).length > 0) {
                cert = ((X509Certificate[]) token)[0];
            } else if (token instanceof byte[]) {
                cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream((byte[]) token));
            } else {
                throw new IdentityAssertionException("An X.509 token is a certificate chain or its DER bytes");
            }
        } catch (CertificateException e) {
            throw new IdentityAssertionException("Bad certificate: " + e.getMessage());
        }
        final String user = commonName(cert.getSubjectX500Principal().getName());
        if (user == null) throw new IdentityAssertionException("The certificate's subject has no CN");
        return new CallbackHandler() {
            public void handle(Callback[] callbacks) throws UnsupportedCallbackException {
                for (int i = 0; i < callbacks.length; i++) {
                    if (callbacks[i] instanceof NameCallback) {
                        ((NameCallback) callbacks[i]).setName(user);
                    } else {
                        throw new UnsupportedCallbackException(callbacks[i]);
                    }
                }
            }
        };
    }

    private static String commonName(String dn) {
        String[] parts = dn.split(",");
        for (int i = 0; i < parts.length; i++) {
            String p = parts[i].trim();
            if (p.regionMatches(true, 0, "CN=", 0, 3)) return p.substring(3);
        }
        return null;
    }

    public AppConfigurationEntry getLoginModuleConfiguration() {
        return null;
    }

    public AppConfigurationEntry getAssertionModuleConfiguration() {
        return null;
    }

    public IdentityAsserter getIdentityAsserter() {
        return this;
    }

    public PrincipalValidator getPrincipalValidator() {
        return null;
    }

    public String getDescription() {
        return description;
    }

    public void shutdown() {
    }
}
