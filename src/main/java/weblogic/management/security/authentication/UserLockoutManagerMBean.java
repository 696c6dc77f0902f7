package weblogic.management.security.authentication;

import weblogic.management.commo.StandardInterface;
import weblogic.management.security.RealmMBean;

/** The lockout settings of a realm (durations in minutes). */
public interface UserLockoutManagerMBean extends StandardInterface {
    RealmMBean getRealm();

    boolean isLockoutEnabled();

    long getLockoutThreshold();

    long getLockoutDuration();

    long getLockoutResetDuration();

    long getLastLoginFailure(String user);

    long getLoginFailureCount(String user);

    void clearLockout(String user);
}
