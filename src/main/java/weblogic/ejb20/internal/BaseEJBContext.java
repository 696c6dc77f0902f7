package weblogic.ejb20.internal;

import java.security.Identity;
import java.security.Principal;
import java.util.Properties;

import javax.ejb.EJBContext;
import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.EnterpriseBean;
import javax.ejb.TimerService;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.UserTransaction;

import weblogic.ejb20.interfaces.PrincipalNotFoundException;
import weblogic.transaction.TxHelper;

/**
 * What a bean instance can ask its container through its context: its homes and component
 * objects, its caller (principal and roles, from the security service), and the transaction it
 * runs in. A view the bean does not have (no remote home, no local interfaces) is an
 * IllegalStateException, as the EJB specification says.
 */
public abstract class BaseEJBContext implements EJBContext {
    protected final EnterpriseBean bean;
    private final BaseEJBHome home;
    private final BaseEJBLocalHome localHome;
    private final EJBObject ejbObject;
    private final EJBLocalObject ejbLocalObject;

    protected BaseEJBContext(EnterpriseBean bean, BaseEJBHome home, BaseEJBLocalHome localHome,
            EJBObject ejbObject, EJBLocalObject ejbLocalObject) {
        this.bean = bean;
        this.home = home;
        this.localHome = localHome;
        this.ejbObject = ejbObject;
        this.ejbLocalObject = ejbLocalObject;
    }

    public EJBHome getEJBHome() {
        if (home == null) throw new IllegalStateException("The bean has no remote home");
        return home;
    }

    public EJBLocalHome getEJBLocalHome() {
        if (localHome == null) throw new IllegalStateException("The bean has no local home");
        return localHome;
    }

    public EJBObject getEJBObject() {
        if (ejbObject == null) throw new IllegalStateException("The bean has no remote interface");
        return ejbObject;
    }

    public EJBLocalObject getEJBLocalObject() {
        if (ejbLocalObject == null) throw new IllegalStateException("The bean has no local interface");
        return ejbLocalObject;
    }

    /** The caller's principal; the anonymous user's when the caller has none. */
    public Principal getCallerPrincipal() {
        try {
            return SecurityHelper.getCallerPrincipal();
        } catch (PrincipalNotFoundException e) {
            return SecurityHelper.getAnonymousUserPrincipal();
        }
    }

    /** The caller is in the security role (a role-name of the bean's security-role-refs). */
    public boolean isCallerInRole(String roleName) {
        if (home != null) return home.isCallerInRole(roleName);
        if (localHome != null) return localHome.isCallerInRole(roleName);
        throw new IllegalStateException("The bean has no home to check roles for");
    }

    /** Deprecated since EJB 1.1: getCallerPrincipal takes its place. */
    public Identity getCallerIdentity() {
        throw new EJBException("getCallerIdentity is deprecated: use getCallerPrincipal");
    }

    /** Deprecated since EJB 1.1: isCallerInRole(String) takes its place. */
    public boolean isCallerInRole(Identity role) {
        throw new EJBException("isCallerInRole(Identity) is deprecated: use isCallerInRole(String)");
    }

    /** Deprecated since EJB 1.1: the bean's environment is in JNDI under java:comp/env. */
    public Properties getEnvironment() {
        throw new EJBException("getEnvironment is deprecated: look up java:comp/env");
    }

    /** The container's transaction manager, through which a bean-managed bean demarcates. */
    public UserTransaction getUserTransaction() throws IllegalStateException {
        final javax.transaction.TransactionManager tm = TxHelper.getTransactionManager();
        if (tm == null) throw new IllegalStateException("No transaction manager");
        return new UserTransaction() {
            public void begin() throws javax.transaction.NotSupportedException, SystemException {
                tm.begin();
            }
            public void commit() throws javax.transaction.RollbackException, javax.transaction.HeuristicMixedException,
                    javax.transaction.HeuristicRollbackException, SystemException {
                tm.commit();
            }
            public void rollback() throws SystemException {
                tm.rollback();
            }
            public void setRollbackOnly() throws SystemException {
                tm.setRollbackOnly();
            }
            public int getStatus() throws SystemException {
                return tm.getStatus();
            }
            public void setTransactionTimeout(int seconds) throws SystemException {
                tm.setTransactionTimeout(seconds);
            }
        };
    }

    private Transaction transaction() {
        Transaction tx = TxHelper.getTransaction();
        if (tx == null) throw new IllegalStateException("The bean runs in no transaction");
        return tx;
    }

    public void setRollbackOnly() throws IllegalStateException {
        try {
            transaction().setRollbackOnly();
        } catch (SystemException e) {
            throw new EJBException(e);
        }
    }

    public boolean getRollbackOnly() throws IllegalStateException {
        try {
            int status = transaction().getStatus();
            return status == Status.STATUS_MARKED_ROLLBACK || status == Status.STATUS_ROLLING_BACK
                || status == Status.STATUS_ROLLEDBACK;
        } catch (SystemException e) {
            throw new EJBException(e);
        }
    }

    /** EJB 2.0 beans have no timer service. */
    public TimerService getTimerService() throws IllegalStateException {
        throw new IllegalStateException("The container has no timer service");
    }

    /** No bean of this container is a web service endpoint. */
    public javax.xml.rpc.handler.MessageContext getMessageContext() throws IllegalStateException {
        throw new IllegalStateException("The bean is not called as a web service endpoint");
    }
}
