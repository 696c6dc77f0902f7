/*
 * Declares the operations on one realm's user lockout data: an init step bound to a management
 * MBean, realm-wide login and lockout counters, per-user failure details, clearing a user's
 * lockout and checking lockout status.
 */
package weblogic.security.service;

import javax.management.MBeanException;
import javax.management.modelmbean.RequiredModelMBean;

public interface UserLockout {
  void init(RequiredModelMBean mbean) throws MBeanException;

  long getInvalidLoginAttemptsTotalCount();

  long getInvalidLoginUsersHighCount();

  long getLockedUsersCurrentCount();

  long getLoginAttemptsWhileLockedTotalCount();

  long getUnlockedUsersTotalCount();

  long getUserLockoutTotalCount();

  long getLastLoginFailure(String user);

  long getLoginFailureCount(String user);

  void clearLockout(String user);

  boolean isLockedOut(String user);
}
