/*
 * Adapts the package's X509 certificate to the java.security.Certificate interface, forwarding
 * decoding, encoding, fingerprint and issuer lookup to the wrapped object. Principals are built
 * from the issuer and holder names through a small name-only Principal, and the public key is
 * exposed as an RSA key in DER format.
 */
package weblogic.security;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.security.KeyException;
import java.security.Principal;
import java.security.PublicKey;

public final class JDK11Certificate implements java.security.Certificate, Serializable {
    
    private static final long serialVersionUID = 6794891754641818208L;
    private X509 x;

    public JDK11Certificate(X509 x) {
        this.x = x;
    }

    /**
     * Reads into the wrapped X509, so this certificate changes in place rather than a new one
     * being created.
     */
    public void decode(InputStream inStream) throws KeyException, IOException {
        x.input(inStream);
    }

    public void encode(OutputStream outStream) throws KeyException, IOException {
        x.output(outStream);
    }

    public byte[] getFingerprint() {
        return x.getFingerprint();
    }

    public String getFormat() {
        return "DER";
    }

    public Principal getGuarantor() {
        return new PrincipalImpl(x.getIssuer().getName());
    }

    public JDK11Certificate getIssuerCertificate() {
        X509 y = x.getIssuerCertificate();

        // Wraps the issuer's X509 when one is known; otherwise returns null.
        return (y == null) ? null : new JDK11Certificate(y);
    }

    public Principal getPrincipal() {
        return new PrincipalImpl(x.getHolder().getName());
    }

    public PublicKey getPublicKey() {
        // Each call builds a new key object, which reads the certificate's key bytes when
        // getEncoded is called.
        return new PublicKey() {
            private static final long serialVersionUID = 448842238510652423L;
            public String getAlgorithm() {
                return "RSA";
            }

            public byte[] getEncoded() {
                return x.getKey().getBytes();
            }

            public String getFormat() {
                return "DER";
            }
        };
    }

    public String getSubjectOrgUnit() {
        return x.getIssuer().getOrganizationName();
    }

    /**
     * Returns the underlying X509 certificate.
     */
    public X509 getX509() {
        return x;
    }

    public String toString() { return x.toString(); }
    /**
     * The flag is ignored; both forms give the X509's text.
     */
    public String toString(boolean b) { return x.toString(); }

    private static class PrincipalImpl implements Principal {
        private String name;

        PrincipalImpl(String n) {
            name = n;
        }

        public boolean equals(Object o) {
            // Compares by text, so any object whose toString equals this name, such as a plain
            // String, counts as equal. hashCode agrees with this because it also uses the name.
            return name.equals(o.toString());
        }

        public String getName() {
            return name;
        }

        public int hashCode() {
            return name.hashCode();
        }

        public String toString() {
            return name;
        }
    }
}
