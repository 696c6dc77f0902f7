package weblogic.security.service;

import java.util.HashMap;
import java.util.Iterator;

import weblogic.management.security.authentication.UserLockoutManagerMBean;

/**
 * Counts a realm's failed logins per user and locks a user out for LockoutDuration minutes once
 * LockoutThreshold failures follow one another with no more than LockoutResetDuration minutes
 * between them. A successful login clears the user's failures. Settings come from the realm's
 * UserLockoutManagerMBean and are read on every call.
 */
public class UserLockoutManager {

    /** The lockout state of one user; also what a SecurityMessage carries to other servers. */
    public static final class Record implements java.io.Serializable {
        final String user;
        int failures;
        long lastFailure;
        long lockedUntil;
        int seqNo;

        Record(String user) {
            this.user = user;
        }
    }

    private UserLockoutManagerMBean mbean;
    private final HashMap records = new HashMap();
    private long invalidLoginAttemptsTotal;
    private long invalidLoginUsersHigh;
    private long loginAttemptsWhileLockedTotal;
    private long unlockedUsersTotal;
    private long userLockoutTotal;

    public void init(UserLockoutManagerMBean mbean) {
        this.mbean = mbean;
    }

    private boolean enabled() {
        return mbean != null && mbean.isLockoutEnabled();
    }

    private static long minutes(long m) {
        return m * 60L * 1000L;
    }

    /** True while the user is locked; an expired lock is lifted here. Counts attempts while locked. */
    public synchronized boolean isLocked(String user) {
        if (!lockedNow(user)) return false;
        loginAttemptsWhileLockedTotal++;
        return true;
    }

    public synchronized boolean isLockedOut(String user) {
        return lockedNow(user);
    }

    private boolean lockedNow(String user) {
        if (!enabled() || user == null) return false;
        Record r = (Record) records.get(user);
        if (r == null || r.lockedUntil == 0) return false;
        if (r.lockedUntil > System.currentTimeMillis()) return true;
        records.remove(user);
        unlockedUsersTotal++;
        return false;
    }

    public synchronized void logFailure(String user) {
        if (!enabled() || user == null) return;
        long now = System.currentTimeMillis();
        invalidLoginAttemptsTotal++;
        Record r = (Record) records.get(user);
        if (r == null) {
            r = new Record(user);
            records.put(user, r);
            if (records.size() > invalidLoginUsersHigh) invalidLoginUsersHigh = records.size();
        } else if (now - r.lastFailure > minutes(mbean.getLockoutResetDuration())) {
            r.failures = 0;
        }
        r.failures++;
        r.lastFailure = now;
        r.seqNo++;
        if (r.failures >= mbean.getLockoutThreshold() && r.lockedUntil == 0) {
            r.lockedUntil = now + minutes(mbean.getLockoutDuration());
            userLockoutTotal++;
        }
    }

    public synchronized void logSuccess(String user) {
        if (user != null) records.remove(user);
    }

    public synchronized void clearLockout(String user) {
        Record r = (Record) records.remove(user);
        if (r != null && r.lockedUntil != 0) unlockedUsersTotal++;
    }

    /** Takes over the state that another server sent, unless this one already has newer state. */
    public synchronized void processSecurityMessage(int seqNo, Record record) {
        Record mine = (Record) records.get(record.user);
        if (mine != null && mine.seqNo >= seqNo) return;
        record.seqNo = seqNo;
        records.put(record.user, record);
    }

    public synchronized long getLastLoginFailure(String user) {
        Record r = (Record) records.get(user);
        return r == null ? 0 : r.lastFailure;
    }

    public synchronized long getLoginFailureCount(String user) {
        Record r = (Record) records.get(user);
        return r == null ? 0 : r.failures;
    }

    public synchronized long getInvalidLoginAttemptsTotalCount() {
        return invalidLoginAttemptsTotal;
    }

    public synchronized long getInvalidLoginUsersHighCount() {
        return invalidLoginUsersHigh;
    }

    public synchronized long getLockedUsersCurrentCount() {
        long n = 0;
        long now = System.currentTimeMillis();
        for (Iterator i = records.values().iterator(); i.hasNext(); ) {
            if (((Record) i.next()).lockedUntil > now) n++;
        }
        return n;
    }

    public synchronized long getLoginAttemptsWhileLockedTotalCount() {
        return loginAttemptsWhileLockedTotal;
    }

    public synchronized long getUnlockedUsersTotalCount() {
        return unlockedUsersTotal;
    }

    public synchronized long getUserLockoutTotalCount() {
        return userLockoutTotal;
    }
}
