package weblogic.security.acl;

import java.security.Principal;

/** A user of a realm, in the earlier security API. */
public class User implements Principal, java.io.Serializable {

    private final String name;
    private final transient BasicRealm realm;

    public User(String name, BasicRealm realm) {
        this.name = name;
        this.realm = realm;
    }

    public String getName() {
        return name;
    }

    public BasicRealm getRealm() {
        return realm;
    }

    public String toString() {
        return name;
    }
}
