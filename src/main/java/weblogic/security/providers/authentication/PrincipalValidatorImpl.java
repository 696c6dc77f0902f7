package weblogic.security.providers.authentication;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.Principal;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import weblogic.security.Salt;
import weblogic.security.principal.WLSAbstractPrincipal;
import weblogic.security.spi.PrincipalValidator;

/**
 * Signs the server's user and group principals with an HMAC under a secret made when the server
 * starts, so that a subject that comes back (from a client, from another thread) can be checked to
 * be one that this server authenticated, unchanged.
 */
public final class PrincipalValidatorImpl implements PrincipalValidator {

    private static final byte[] SECRET = Salt.getRandomBytes(20);

    private static byte[] mac(WLSAbstractPrincipal p) {
        try {
            Mac m = Mac.getInstance("HmacSHA1");
            m.init(new SecretKeySpec(SECRET, "HmacSHA1"));
            return m.doFinal(p.getSignedData());
        } catch (GeneralSecurityException e) {
            throw new SecurityException("Cannot sign principals: " + e);
        }
    }

    public boolean sign(Principal principal) {
        if (!(principal instanceof WLSAbstractPrincipal)) return false;
        ((WLSAbstractPrincipal) principal).setSignature(mac((WLSAbstractPrincipal) principal));
        return true;
    }

    public boolean validate(Principal principal) throws SecurityException {
        if (!(principal instanceof WLSAbstractPrincipal)) return false;
        byte[] sig = ((WLSAbstractPrincipal) principal).getSignature();
        return sig != null && MessageDigest.isEqual(sig, mac((WLSAbstractPrincipal) principal));
    }

    public Class getPrincipalBaseClass() {
        return WLSAbstractPrincipal.class;
    }
}
