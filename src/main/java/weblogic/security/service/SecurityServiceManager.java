package weblogic.security.service;

import java.security.PrivilegedAction;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.ArrayList;
import java.util.Map;

import weblogic.common.internal.LogOutputStream;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.security.ProviderMBean;
import weblogic.security.SubjectUtils;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.principal.WLSUserImpl;
import weblogic.security.spi.SecurityProvider;

/**
 * The entry point of the security service: it holds the kernel identity, the subject that the
 * current thread runs as, and hands realm services out of its delegate (the class named by the
 * weblogic.security.SecurityServiceManagerDelegate property, SecurityServiceManagerDelegateImpl by
 * default). Calls that need the kernel identity refuse any other subject.
 */
public class SecurityServiceManager {

    /** The server's own identity; its one principal is the user "<WLS Kernel>". */
    private static final AuthenticatedSubject KERNEL_ID = new AuthenticatedSubject();

    static {
        KERNEL_ID.getPrincipals().add(new WLSUserImpl("<WLS Kernel>"));
        KERNEL_ID.setReadOnly();
    }

    private static final ThreadLocal SUBJECTS = new ThreadLocal() {
        protected Object initialValue() {
            return new ArrayList();
        }
    };

    private static SecurityServiceManagerDelegate delegate = null;
    private static boolean java2SecurityMode = false;
    private static LogOutputStream debugLog = null;

    public SecurityServiceManager(AuthenticatedSubject kernelIdentity) {
        checkKernelIdentity(kernelIdentity);
    }

    /** Builds the realms of the configuration; the server calls it once while it starts. */
    public void initialize(AuthenticatedSubject kernelIdentity) {
        checkKernelIdentity(kernelIdentity);
        getDelegate().initialize(kernelIdentity);
    }

    static AuthenticatedSubject getKernelIdentity() {
        return KERNEL_ID;
    }

    static synchronized SecurityServiceManagerDelegate getDelegate() {
        if (delegate == null) {
            String name = System.getProperty("weblogic.security.SecurityServiceManagerDelegate",
                                             "weblogic.security.service.SecurityServiceManagerDelegateImpl");
            try {
                delegate = (SecurityServiceManagerDelegate) Class.forName(name).newInstance();
            } catch (Exception e) {
                throw new SecurityServiceRuntimeException("Cannot create the security delegate " + name, e);
            }
        }
        return delegate;
    }


    public static void checkKernelIdentity(AuthenticatedSubject subject) {
        if (subject != KERNEL_ID) {
            throw new SecurityException("Kernel identity required");
        }
    }

    /** The subject the current thread runs as: the last one pushed, else the anonymous subject. */
    public static AuthenticatedSubject getCurrentSubject(AuthenticatedSubject kernelIdentity) {
        AuthenticatedSubject pushed = getPushedSubject(kernelIdentity);
        return pushed == null ? SubjectUtils.getAnonymousSubject() : pushed;
    }

    /** The subject pushed last on the current thread, null when none was pushed. */
    public static AuthenticatedSubject getPushedSubject(AuthenticatedSubject kernelIdentity) {
        checkKernelIdentity(kernelIdentity);
        ArrayList stack = (ArrayList) SUBJECTS.get();
        return stack.isEmpty() ? null : (AuthenticatedSubject) stack.get(stack.size() - 1);
    }

    public static void pushSubject(AuthenticatedSubject kernelIdentity, AuthenticatedSubject subject) {
        checkKernelIdentity(kernelIdentity);
        ((ArrayList) SUBJECTS.get()).add(subject == null ? SubjectUtils.getAnonymousSubject() : subject);
    }

    /** Takes back the subject pushed last and returns it (null when none was pushed). */
    public static AuthenticatedSubject popSubject(AuthenticatedSubject kernelIdentity) {
        checkKernelIdentity(kernelIdentity);
        ArrayList stack = (ArrayList) SUBJECTS.get();
        return stack.isEmpty() ? null : (AuthenticatedSubject) stack.remove(stack.size() - 1);
    }

    public static Object runAs(AuthenticatedSubject kernelIdentity, AuthenticatedSubject subject,
                               PrivilegedAction action) {
        pushSubject(kernelIdentity, subject);
        try {
            return action.run();
        } finally {
            popSubject(kernelIdentity);
        }
    }

    public static Object runAs(AuthenticatedSubject kernelIdentity, AuthenticatedSubject subject,
                               PrivilegedExceptionAction action) throws PrivilegedActionException {
        pushSubject(kernelIdentity, subject);
        try {
            return action.run();
        } catch (RuntimeException re) {
            throw re;
        } catch (Exception e) {
            throw new PrivilegedActionException(e);
        } finally {
            popSubject(kernelIdentity);
        }
    }

    /**
     * Makes the subject's principal sets read-only before providers see it; the kernel identity
     * and the anonymous subject stay as they are.
     */
    public static AuthenticatedSubject seal(AuthenticatedSubject kernelIdentity, AuthenticatedSubject subject) {
        checkKernelIdentity(kernelIdentity);
        if (subject != null && subject != KERNEL_ID && !subject.isReadOnly()) {
            subject.setReadOnly();
        }
        return subject;
    }

    /** True when the role map that the role manager gave for the subject holds the role. */
    public static boolean isUserInRole(AuthenticatedSubject subject, String role, Map roles) {
        return role != null && roles != null && roles.containsKey(role);
    }

    public static boolean isSecurityServiceInitialized() {
        return delegate != null && delegate.isSecurityServiceInitialized();
    }

    public static String getDefaultRealmName() {
        return getDelegate().getDefaultRealmName();
    }

    public static SecurityService getSecurityService(AuthenticatedSubject kernelIdentity, String realm,
                                                     SecurityService.ServiceType type) {
        return getDelegate().getSecurityService(kernelIdentity, realm, type);
    }

    public static SecurityService getSecurityServiceInternal(String realm, SecurityService.ServiceType type) {
        return getDelegate().getSecurityServiceInternal(realm, type);
    }

    public static AuthorizationManager getAuthorizationManager(AuthenticatedSubject kernelIdentity, String realm) {
        return (AuthorizationManager) getSecurityService(kernelIdentity, realm,
                                                         SecurityService.ServiceType.AUTHORIZE);
    }

    public static PrincipalAuthenticator getPrincipalAuthenticator(AuthenticatedSubject kernelIdentity,
                                                                   String realm) {
        return (PrincipalAuthenticator) getSecurityService(kernelIdentity, realm,
                                                           SecurityService.ServiceType.AUTHENTICATION);
    }

    public static SecurityProvider createSecurityProvider(ProviderMBean mbean, Auditor auditor) {
        return getDelegate().createSecurityProvider(mbean, auditor);
    }

    public static boolean isFullAuthorizationDelegationRequired(String realm) {
        return getDelegate().isFullAuthorizationDelegationRequired(realm);
    }

    public static boolean usingDeprecatedWebResource(String realm) {
        return getDelegate().usingDeprecatedWebResource(realm);
    }

    public static void applicationDeployBegun(ApplicationMBean application, String[] changedComponents) {
        getDelegate().applicationDeployBegun(application, changedComponents);
    }



    public static void setJava2SecurityMode(boolean on) {
        java2SecurityMode = on;
    }


    public static synchronized LogOutputStream getSecurityDebugLog() {
        if (debugLog == null) {
            debugLog = new LogOutputStream("SecurityDebug");
        }
        return debugLog;
    }
}
