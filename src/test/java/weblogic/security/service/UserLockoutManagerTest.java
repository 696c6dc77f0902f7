/*
 * Checks UserLockoutManager against settings given by a proxy MBean: locking at the threshold,
 * counters, clearing on success or by hand, the disabled case, and zero durations. Each test makes
 * its own manager and calls init before logging any failure.
 */
package weblogic.security.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Test;

import weblogic.management.security.authentication.UserLockoutManagerMBean;

/** The lockout rules that PrincipalAuthenticator applies after each login. */
public class UserLockoutManagerTest {

    /** Lockout settings as the realm's configuration gives them (durations in minutes). */
    private static UserLockoutManagerMBean settings(final boolean enabled, final long threshold,
                                                    final long duration, final long reset) {
        // The proxy answers only the four lockout getters, with boxed values; any other call
        // throws UnsupportedOperationException.
        return (UserLockoutManagerMBean) Proxy.newProxyInstance(
            UserLockoutManagerMBean.class.getClassLoader(), new Class[] { UserLockoutManagerMBean.class },
            new InvocationHandler() {
                public Object invoke(Object p, Method m, Object[] a) {
                    String n = m.getName();
                    if (n.equals("isLockoutEnabled")) return Boolean.valueOf(enabled);
                    if (n.equals("getLockoutThreshold")) return Long.valueOf(threshold);
                    if (n.equals("getLockoutDuration")) return Long.valueOf(duration);
                    if (n.equals("getLockoutResetDuration")) return Long.valueOf(reset);
                    throw new UnsupportedOperationException(n);
                }
            });
    }

    @Test
    public void locksAfterThresholdAndCountsAttemptsWhileLocked() {
        UserLockoutManager m = new UserLockoutManager();
        // Threshold 3, lock of 30 minutes, failure count reset after 5 minutes.
        m.init(settings(true, 3, 30, 5));
        m.logFailure("joe");
        m.logFailure("joe");
        // Two failures stay below the threshold of 3, and the third locks.
        assertFalse(m.isLocked("joe"));
        m.logFailure("joe");
        assertTrue(m.isLocked("joe"));
        assertTrue(m.isLockedOut("joe"));
        assertEquals(1, m.getUserLockoutTotalCount());
        assertEquals(1, m.getLockedUsersCurrentCount());
        assertEquals(3, m.getInvalidLoginAttemptsTotalCount());
        // The count is 1 although no failure was logged after the third.
        assertEquals(1, m.getLoginAttemptsWhileLockedTotalCount());
        // Failures are counted per user name, so mary is unaffected.
        assertFalse(m.isLocked("mary"));
        m.clearLockout("joe");
        assertFalse(m.isLocked("joe"));
        // Clearing a lock by hand counts as an unlock.
        assertEquals(1, m.getUnlockedUsersTotalCount());
    }

    @Test
    public void successClearsFailuresAndDisabledNeverLocks() {
        UserLockoutManager m = new UserLockoutManager();
        m.init(settings(true, 2, 30, 5));
        m.logFailure("joe");
        assertEquals(1, m.getLoginFailureCount("joe"));
        // A success resets the failure count to 0, so the later single failure stays below the
        // threshold of 2.
        m.logSuccess("joe");
        assertEquals(0, m.getLoginFailureCount("joe"));
        m.logFailure("joe");
        assertFalse(m.isLocked("joe"));

        UserLockoutManager off = new UserLockoutManager();
        // With lockout disabled, two failures against a threshold of 1 still lock nobody.
        off.init(settings(false, 1, 30, 5));
        off.logFailure("joe");
        off.logFailure("joe");
        assertFalse(off.isLocked("joe"));
    }

    @Test
    public void zeroDurationLockExpiresAndZeroResetStartsCountAgain() throws Exception {
        UserLockoutManager m = new UserLockoutManager();
        m.init(settings(true, 1, 0, 0));
        m.logFailure("joe");
        // The short sleep lets time pass, so a lock of 0 minutes has already run out when isLocked
        // checks it. Noticing the expiry counts as an unlock.
        Thread.sleep(5);
        assertFalse("a lock of 0 minutes is already over", m.isLocked("joe"));
        assertEquals(1, m.getUnlockedUsersTotalCount());

        UserLockoutManager r = new UserLockoutManager();
        // A reset duration of 0 with a threshold of 2 means failures 5 ms apart do not add up; the
        // count restarts at 1 and never reaches 2.
        r.init(settings(true, 2, 30, 0));
        r.logFailure("joe");
        Thread.sleep(5);
        r.logFailure("joe");
        assertFalse("failures further apart than the reset duration do not add up", r.isLocked("joe"));
        assertEquals(1, r.getLoginFailureCount("joe"));
    }
}
