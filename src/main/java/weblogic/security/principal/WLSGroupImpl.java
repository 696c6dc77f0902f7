package weblogic.security.principal;

/** A group of the realm that an authenticated user belongs to. */
public class WLSGroupImpl extends WLSAbstractPrincipal {
    public WLSGroupImpl(String name) {
        super(name);
    }
}
