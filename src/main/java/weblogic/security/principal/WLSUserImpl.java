package weblogic.security.principal;

/** A user of the realm. */
public class WLSUserImpl extends WLSAbstractPrincipal {
    public WLSUserImpl(String name) {
        super(name);
    }
}
