/*
 * Exposes one security realm's user lockout manager through a management MBean. init must run
 * first: it requires a server context, reads the debug flag and resolves the realm's display name
 * from the UserLockoutManagerMBean registered under the MBean's own object name. Every other
 * method looks up the realm's PrincipalAuthenticator under the kernel identity the first time it
 * is needed, caches it in a field and forwards the call to that authenticator's user lockout
 * manager. When the lookup throws InvalidParameterException or NotYetInitializedException, the
 * method returns 0, false or nothing instead of failing.
 */
package weblogic.security.service;

import java.security.AccessController;

import javax.management.MBeanException;
import javax.management.ObjectName;
import javax.management.modelmbean.RequiredModelMBean;

import weblogic.common.internal.LogOutputStream;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.commo.CommoMBeanInstance;
import weblogic.management.commo.CommoMBeanServer;
import weblogic.management.commo.Config;
import weblogic.management.security.authentication.UserLockoutManagerMBean;
import weblogic.security.acl.internal.AuthenticatedSubject;

public final class UserLockoutImpl implements UserLockout {

  /**
   * Kernel identity, obtained once per class load through a privileged action and passed to
   * SecurityServiceManager on every authenticator lookup.
   */
  private final static AuthenticatedSubject kernelId =
      (AuthenticatedSubject) AccessController.doPrivileged(
      PrivilegedActions.getKernelIdentityAction());
  /**
   * Set in init from the local server's security authorization debug setting; every log call in
   * this class is guarded by it.
   */
  private boolean debug = false;
  /**
   * Assigned only when debug is true and otherwise stays null, so it must never be used without
   * first checking debug.
   */
  private LogOutputStream log = null;
  /**
   * Display name of the realm, set in init and used as the key for the authenticator lookup.
   */
  private String realmName;
  /**
   * Shared by all methods: set by the first successful lookup and reused after that, while a
   * failed lookup leaves it null so the next call tries again.
   */
  private PrincipalAuthenticator principalAuthenticator;
  /**
   * True only after init found a non-null realm name.
   */
  private boolean initialized = false;

  /**
   * Does nothing until init has succeeded; otherwise it resolves the authenticator and asks its
   * lockout manager to clear the named user's lockout.
   */
  public void clearLockout(String userName) {
    if (!initialized) {
      if (debug) {
        log.debug("UserLockoutImpl not yet initialized isClearLockout returning.");
      }
      return;
    }
    if (principalAuthenticator == null) {
      try {
        principalAuthenticator = SecurityServiceManager
            .getPrincipalAuthenticator(kernelId, realmName);
      } catch (RuntimeException re) {
        // Only these two exception types are swallowed and turned into an early return; any other
        // RuntimeException is rethrown unchanged.
        if ((re instanceof InvalidParameterException) ||
            (re instanceof NotYetInitializedException)) {
          if (debug) {
            log.debug("UserLockoutImpl clearLockout can't get a PrincipalAuthenticator for realm " +
                    realmName + " returning.");
          }
          return;
        } else {
          throw re;
        }
      }
    }
    // Reached only once the field holds an authenticator; the user name is passed on as given.
    principalAuthenticator.getUserLockoutManager().clearLockout(userName);
  }

  /**
   * Realm-wide count of invalid login attempts, taken from the lockout manager; 0 when the lookup
   * fails with one of the two handled exceptions.
   */
  public long getInvalidLoginAttemptsTotalCount() {
    if (!initialized && debug) {
      log.debug("UserLockoutImpl not yet initialized getInvalidLoginAttemptsTotalCount returning 0.");
      return 0;
    }
    // The same lookup-and-cache step as in clearLockout; whichever method succeeds first fills the
    // field for the others.
    if (principalAuthenticator == null) {
      try {
        principalAuthenticator = SecurityServiceManager
            .getPrincipalAuthenticator(kernelId, realmName);
      } catch (RuntimeException re) {
        if ((re instanceof InvalidParameterException) ||
            (re instanceof NotYetInitializedException)) {
          if (debug) {
            log.debug("UserLockoutImpl getInvalidLoginAttemptsTotalCount can't get a PrincipalAuthenticator for realm " +
                    realmName + " returning false.");
          }
          return 0;
        } else {
          throw re;
        }
      }
    }
    return principalAuthenticator.getUserLockoutManager().getInvalidLoginAttemptsTotalCount();
  }

  /**
   * Highest count of users with invalid logins, as reported by the lockout manager, with 0 as the
   * fallback when the authenticator is unavailable.
   */
  public long getInvalidLoginUsersHighCount() {
    if (!initialized && debug) {
      log.debug("UserLockoutImpl not yet initialized getInvalidLoginUsersHighCount returning 0.");
      return 0;
    }
    if (principalAuthenticator == null) {
      try {
        principalAuthenticator = SecurityServiceManager
            .getPrincipalAuthenticator(kernelId, realmName);
      } catch (RuntimeException re) {
        if ((re instanceof InvalidParameterException) ||
            (re instanceof NotYetInitializedException)) {
          if (debug) {
            log.debug("UserLockoutImpl getInvalidLoginUsersHighCount can't get a PrincipalAuthenticator for realm " +
                    realmName + " returning false.");
          }
          return 0;
        } else {
          throw re;
        }
      }
    }
    return principalAuthenticator.getUserLockoutManager().getInvalidLoginUsersHighCount();
  }

  /**
   * Per-user value returned as the lockout manager reports it for userName; the fallback is 0 when
   * the authenticator cannot be obtained.
   */
  public long getLastLoginFailure(String userName) {
    if (!initialized && debug) {
      log.debug("UserLockoutImpl not yet initialized getLastLoginFailure returning 0.");
      return 0;
    }
    if (principalAuthenticator == null) {
      try {
        principalAuthenticator = SecurityServiceManager
            .getPrincipalAuthenticator(kernelId, realmName);
      } catch (RuntimeException re) {
        if ((re instanceof InvalidParameterException) ||
            (re instanceof NotYetInitializedException)) {
          if (debug) {
            log.debug("UserLockoutImpl getLastLoginFailure can't get a PrincipalAuthenticator for realm " +
                    realmName + " returning 0.");
          }
          return 0;
        } else {
          throw re;
        }
      }
    }
    return principalAuthenticator.getUserLockoutManager().getLastLoginFailure(userName);
  }

  /**
   * Count of currently locked users from the lockout manager, or 0 if the lookup fails with a
   * handled exception.
   */
  public long getLockedUsersCurrentCount() {
    if (!initialized && debug) {
      log.debug("UserLockoutImpl not yet initialized getLockedUsersCurrentCount returning 0.");
      return 0;
    }
    if (principalAuthenticator == null) {
      try {
        principalAuthenticator = SecurityServiceManager
            .getPrincipalAuthenticator(kernelId, realmName);
      } catch (RuntimeException re) {
        if ((re instanceof InvalidParameterException) ||
            (re instanceof NotYetInitializedException)) {
          if (debug) {
            log.debug("UserLockoutImpl getLockedUsersCurrentCount can't get a PrincipalAuthenticator for realm " +
                    realmName + " returning false.");
          }
          return 0;
        } else {
          throw re;
        }
      }
    }
    return principalAuthenticator.getUserLockoutManager().getLockedUsersCurrentCount();
  }

  /**
   * Realm-wide count of logins tried while locked, forwarded from the lockout manager with 0 as
   * the fallback.
   */
  public long getLoginAttemptsWhileLockedTotalCount() {
    if (!initialized && debug) {
      log.debug("UserLockoutImpl not yet initialized getLoginAttemptsWhileLockedTotalCount returning 0.");
      return 0;
    }
    if (principalAuthenticator == null) {
      try {
        principalAuthenticator = SecurityServiceManager
            .getPrincipalAuthenticator(kernelId, realmName);
      } catch (RuntimeException re) {
        if ((re instanceof InvalidParameterException) ||
            (re instanceof NotYetInitializedException)) {
          if (debug) {
            log.debug("UserLockoutImpl getLoginAttemptsWhileLockedTotalCount can't get a PrincipalAuthenticator for realm " +
                    realmName + " returning false.");
          }
          return 0;
        } else {
          throw re;
        }
      }
    }
    return principalAuthenticator.getUserLockoutManager().getLoginAttemptsWhileLockedTotalCount();
  }

  /**
   * Per-user failure count from the lockout manager; for example, a failed lookup makes this
   * return 0 for any user name.
   */
  public long getLoginFailureCount(String userName) {
    if (!initialized && debug) {
      log.debug("UserLockoutImpl not yet initialized getLoginFailureCount returning 0.");
      return 0;
    }
    if (principalAuthenticator == null) {
      try {
        principalAuthenticator = SecurityServiceManager
            .getPrincipalAuthenticator(kernelId, realmName);
      } catch (RuntimeException re) {
        if ((re instanceof InvalidParameterException) ||
            (re instanceof NotYetInitializedException)) {
          if (debug) {
            log.debug("UserLockoutImpl getLoginFailureCount can't get a PrincipalAuthenticator for realm " +
                    realmName + " returning 0.");
          }
          return 0;
        } else {
          throw re;
        }
      }
    }
    return principalAuthenticator.getUserLockoutManager().getLoginFailureCount(userName);
  }

  /**
   * Total count of unlocked users as kept by the lockout manager, or 0 if the authenticator is
   * unavailable.
   */
  public long getUnlockedUsersTotalCount() {
    if (!initialized && debug) {
      log.debug("UserLockoutImpl not yet initialized getUnlockedUserTotalCount returning 0.");
      return 0;
    }
    if (principalAuthenticator == null) {
      try {
        principalAuthenticator = SecurityServiceManager
            .getPrincipalAuthenticator(kernelId, realmName);
      } catch (RuntimeException re) {
        if ((re instanceof InvalidParameterException) ||
            (re instanceof NotYetInitializedException)) {
          if (debug) {
            log.debug("UserLockoutImpl getUnlockedUsersTotalCount can't get a PrincipalAuthenticator for realm " +
                    realmName + " returning false.");
          }
          return 0;
        } else {
          throw re;
        }
      }
    }
    return principalAuthenticator.getUserLockoutManager().getUnlockedUsersTotalCount();
  }

  /**
   * Total count of lockouts, forwarded from the lockout manager with 0 as the fallback.
   */
  public long getUserLockoutTotalCount() {
    if (!initialized && debug) {
      log.debug("UserLockoutImpl not yet initialized getUserLockoutTotalCount returning 0.");
      return 0;
    }
    if (principalAuthenticator == null) {
      try {
        principalAuthenticator = SecurityServiceManager
            .getPrincipalAuthenticator(kernelId, realmName);
      } catch (RuntimeException re) {
        if ((re instanceof InvalidParameterException) ||
            (re instanceof NotYetInitializedException)) {
          if (debug) {
            log.debug("UserLockoutImpl getUserLockoutTotalCount can't get a PrincipalAuthenticator for realm " +
                    realmName + " returning false.");
          }
          return 0;
        } else {
          throw re;
        }
      }
    }
    return principalAuthenticator.getUserLockoutManager().getUserLockoutTotalCount();
  }

  /**
   * Must run before the other methods can reach the realm. It fails at once outside a server, and
   * it reads the debug flag before any logging so that log is set for the messages that follow.
   */
  public void init(RequiredModelMBean mbean) throws MBeanException {
    if (!Kernel.isServer()) {
      throw new MBeanException(null, "Not in a WebLogic server context.");
    }
    // Throws ClassCastException if the MBean is not a CommoMBeanInstance; this happens outside the
    // try block, so that exception is not wrapped.
    CommoMBeanInstance commoBean = (CommoMBeanInstance)mbean;
    Admin.getInstance();
    debug = Admin.getLocalServer().getServerDebug().getDebugSecurityAtz();
    if (debug) {
      log = SecurityServiceManager.getSecurityDebugLog();
    }
    try {
      // Finds the UserLockoutManagerMBean registered under this MBean's own object name and takes
      // its realm's display name; any failure here, including a malformed name, is rethrown as an
      // MBeanException carrying the cause.
      CommoMBeanServer mbs = Config.getMBeanServer();
      String beanName = commoBean.getObjectName();
      UserLockoutManagerMBean myBean =
          (UserLockoutManagerMBean)mbs.getMBean(new ObjectName(beanName));
      realmName = myBean.getRealm().wls_getDisplayName();
    } catch (Exception x) {
      throw new MBeanException(x, "UserLockoutImpl constructor failed:  " +
                               x.toString());
    }
    // A null realm name leaves the instance uninitialized instead of failing, so init still
    // returns normally and clearLockout stays a no-op.
    if (realmName != null) {
      this.realmName = realmName;
      initialized = true;
      if (debug) {
        log.debug("UserLockoutImpl constructed with realmName: " + realmName);
      }
    } else {
      if (debug) {
        log.debug("UserLockoutImpl could not be constructed because there was no realmName");
      }
      initialized = false;
    }
  }

  /**
   * Returns false when the authenticator cannot be obtained, so in that case the user is reported
   * as not locked out.
   */
  public boolean isLockedOut(String userName) {
    if (!initialized && debug) {
      log.debug("UserLockoutImpl not yet initialized isLockedOut returning false.");
      return false;
    }
    if (principalAuthenticator == null) {
      try {
        principalAuthenticator = SecurityServiceManager
            .getPrincipalAuthenticator(kernelId, realmName);
      } catch (RuntimeException re) {
        if ((re instanceof InvalidParameterException) ||
            (re instanceof NotYetInitializedException)) {
          if (debug) {
            log.debug("UserLockoutImpl isLockedOut can't get a PrincipalAuthenticator for realm " +
                    realmName + " returning false.");
          }
          return false;
        } else {
          throw re;
        }
      }
    }
    // Final answer comes straight from the lockout manager for the given user name.
    return principalAuthenticator.getUserLockoutManager().isLockedOut(userName);
  }
}
