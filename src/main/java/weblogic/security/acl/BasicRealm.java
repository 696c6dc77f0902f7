package weblogic.security.acl;

/** A realm as the earlier security API names it. */
public interface BasicRealm {
    String getName();
}
