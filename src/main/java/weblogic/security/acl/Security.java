package weblogic.security.acl;

import weblogic.security.SubjectUtils;
import weblogic.security.service.SecurityServiceManager;

/** The earlier security API's view of the current thread's identity. */
public final class Security {

    private Security() {
    }

    /**
     * The realm of the earlier security API that the domain configures (its security
     * configuration's Realm), or null when there is none.
     */
    public static BasicRealm getRealm() {
        final weblogic.management.configuration.RealmMBean realm =
            weblogic.management.Admin.getInstance().getActiveDomain().getSecurity().getRealm();
        if (realm == null) return null;
        return new BasicRealm() {
            public String getName() {
                return realm.getName();
            }
        };
    }

    /** The user that the current thread runs as, in the server's default realm. */
    public static User getCurrentUser() {
        final String realm = SecurityServiceManager.isSecurityServiceInitialized()
            ? SecurityServiceManager.getDefaultRealmName() : null;
        return new User(SubjectUtils.getUsername(weblogic.security.Security.getCurrentSubject()),
                        new BasicRealm() {
                            public String getName() {
                                return realm;
                            }
                        });
    }
}
