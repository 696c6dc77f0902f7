package weblogic.management.security.authentication;

import java.security.AccessController;

import javax.management.JMException;
import javax.management.ObjectName;
import javax.management.modelmbean.RequiredModelMBean;

import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrincipalAuthenticator;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.security.service.UserLockoutManager;

/**
 * The lockout state behind a realm's user lockout MBean: its operations read and clear what the
 * realm's authentication service counted for a user. The realm is the one the MBean's Realm
 * attribute names.
 */
public class UserLockoutManagerImpl {

    private static final AuthenticatedSubject kernelId = (AuthenticatedSubject)
        AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());

    private final RequiredModelMBean mbean;

    public UserLockoutManagerImpl(RequiredModelMBean mbean) {
        this.mbean = mbean;
    }

    private UserLockoutManager manager() throws JMException {
        ObjectName realm = (ObjectName) mbean.getAttribute("Realm");
        if (realm == null) throw new IllegalStateException("The user lockout manager belongs to no realm");
        PrincipalAuthenticator atn =
            SecurityServiceManager.getPrincipalAuthenticator(kernelId, realm.getKeyProperty("Name"));
        return atn.getUserLockoutManager();
    }

    public long getLastLoginFailure(String userName) throws JMException {
        return manager().getLastLoginFailure(userName);
    }

    public long getLoginFailureCount(String userName) throws JMException {
        return manager().getLoginFailureCount(userName);
    }

    public void clearLockout(String userName) throws JMException {
        manager().clearLockout(userName);
    }
}
