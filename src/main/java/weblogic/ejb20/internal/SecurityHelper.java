/*
 * Connects an EJB container to the server security service. It builds EJBResource objects that
 * name an application, module, bean and method. When beans are deployed and undeployed it deploys
 * and removes roles and policies, and at call time it answers access and role checks. Each
 * instance is bound to one application realm name and reads the system realm name at construction;
 * it fetches an authorization manager, role manager and principal authenticator for each realm
 * type on first use and caches them, always asking with a kernel subject obtained once per class.
 * Static helpers keep two stacks: CallerSubjectStack for the invoking identity, and the
 * SecurityServiceManager subject stack for run-as identities. Registration methods and their
 * unregistration counterparts build the same resource shapes so that removal matches deployment.
 */
package weblogic.ejb20.internal;

import java.security.AccessController;
import java.security.Principal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.security.auth.login.LoginException;

import weblogic.ejb20.EJBLogger;
import weblogic.ejb20.EJBTextTextFormatter;
import weblogic.ejb20.interfaces.MethodInfo;
import weblogic.ejb20.interfaces.NoSuchRoleException;
import weblogic.ejb20.interfaces.PrincipalNotFoundException;
import weblogic.ejb20.interfaces.SecurityRoleMapping;
import weblogic.security.SubjectUtils;
import weblogic.security.WLSPrincipals;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.AuthorizationManager;
import weblogic.security.service.ContextHandler;
import weblogic.security.service.EJBResource;
import weblogic.security.service.PrincipalAuthenticator;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.ResourceBase;
import weblogic.security.service.ResourceCreationException;
import weblogic.security.service.ResourceRemovalException;
import weblogic.security.service.RoleCreationException;
import weblogic.security.service.RoleManager;
import weblogic.security.service.RoleRemovalException;
import weblogic.security.service.SecurityService;
import weblogic.security.service.SecurityServiceManager;
import weblogic.security.service.SupplementalPolicyObject;
import weblogic.utils.Debug;

/**
 * Package-private and final. Instance members hold the realm names and service caches for one
 * application, while static members share the kernel subject and the subject stacks with all
 * instances.
 */
final class SecurityHelper {


    /**
     * Only the presence of this system property matters, not its value. When set, it turns on
     * verbose tracing through Debug.say.
     */
    static final String SECURITY_VERBOSE_PROP = "weblogic.ejb20.security.verbose";

    /**
     * As with the verbose property, any value, including an empty one, sets the debug flag.
     */
    static final String SECURITY_DEBUG_PROP = "weblogic.ejb20.security.debug";

    /**
     * Read once when the class is initialized, so setting the property later has no effect on a
     * running server.
     */
    private static final boolean debug =
        System.getProperty(SECURITY_DEBUG_PROP) != null;

    /**
     * Every trace in this class is guarded by this flag, so the StringBuffer messages are only
     * built when the verbose property was present at class initialization.
     */
    private static final boolean verbose =
        System.getProperty(SECURITY_VERBOSE_PROP) != null;

    // ----------------------------------------------------------------------
    //				       Instance Variables
    //
    // Instance Variables local to an instance of SecurityHelper, which are
    // initialzed for a particular J2EE app hosting the instance of SecurityHelper:
    // ----------------------------------------------------------------------

    static final int SYSTEM_REALM = 0;
    /**
     * Realm selectors passed as realmType: SYSTEM_REALM is 0 and APP_REALM is 1. Any other int
     * makes obtainAM, obtainPA and obtainRM throw weblogic.utils.AssertionError. The overloads
     * without a realmType argument all use APP_REALM.
     */
    static final int APP_REALM = 1;

    static final int JMS_SEND = 0;
    static final int JMS_RECV = 1;

    /**
     * Kernel identity fetched once during static initialization by obtainSubject. It is passed as
     * the privileged subject to each SecurityServiceManager and SupplementalPolicyObject call in
     * this class.
     */
    private static final AuthenticatedSubject subject = obtainSubject();

    /**
     * This field and the five manager fields below are null until the first obtainPA, obtainRM or
     * obtainAM call for their realm type. After that they are reused for the life of this
     * instance.
     */
    private PrincipalAuthenticator appPrincipalAuth;

    private RoleManager appRoleManager;

    private AuthorizationManager appAuthManager;

    private PrincipalAuthenticator sysPrincipalAuth;

    private RoleManager sysRoleManager;

    private AuthorizationManager sysAuthManager;

    /**
     * Filled by the constructor from SecurityServiceManager's default realm; used for every
     * SYSTEM_REALM service lookup.
     */
    private String sysRealmName;

    /**
     * Realm name supplied by the constructor; used for every APP_REALM service lookup.
     */
    private String appRealmName;

    /**
     * Module-level resource that registerEjbRolesAndUsers deploys roles against. It is replaced on
     * each registration that has at least one role.
     */
    private EJBResource ejbRoleResource;

    // ----------------------------------------------------------------------
    //	                         Constructor
    // ----------------------------------------------------------------------

    SecurityHelper (String appRealmName) {
        this.appRealmName = appRealmName;
        // getSysRealmName throws a RuntimeException when the server reports no default realm, so
        // construction fails rather than leaving sysRealmName null.
        this.sysRealmName = this.getSysRealmName();
    }

    // ----------------------------------------------------------------------
    //	                         createEJBResource
    // ----------------------------------------------------------------------

    static EJBResource
    createEJBResource (String appName, String ejbComponentName) {
        // All four bean and method fields are null, so the resource names the whole EJB module.
        // Role deployment and undeployment use this shape so that both sides address the same
        // scope.
        return new EJBResource (appName, ejbComponentName,
                                null, null, null, null
                                );
    }

    // ----------------------------------------------------------------------
    //	                         createEJBResource
    // ----------------------------------------------------------------------

    static EJBResource
    createEJBResource (String appName, String ejbComponentName,
                       String ejbName, MethodInfo methodInfo) {
        // A null methodInfo gives a bean-level resource. A non-null one gives a method-level
        // resource that carries the method name, interface type and parameters.
        if (methodInfo != null) {
           if (verbose) Debug.say (
                new StringBuffer()
                    .append ("\n\n ++++++++++  creating EJBResource: appName: '")
                    .append (appName)
                    .append ("'                       moduleName: '")
                    .append (ejbComponentName)
                    .append ("'                        ejbName: '")
                    .append (ejbName)
                    .append ("'                     methodName: '")
                    .append (methodInfo.getMethodName())
                    .append ("'                  interfaceType: '")
                    .append (methodInfo.getMethodInterfaceType())
                    .append ("'               methodParams:     '")
                    .append (methodInfo.getMethodParams())
                    .append ("'")
                    .toString());
           // registerRolesWithMethod and unsetMethods both build resources this way. A policy is
           // therefore undeployed against a resource made from the same four inputs that were used
           // to deploy it.
           return new EJBResource
               (appName,
                ejbComponentName,
                ejbName,
                methodInfo.getMethodName(),
                methodInfo.getMethodInterfaceType(),
                methodInfo.getMethodParams()
                );
        } else {
           if (verbose) Debug.say (
                new StringBuffer()
                    .append ("\n\n ++++++++++  creating EJBResource: appName: '")
                    .append (appName)
                    .append ("'                       moduleName: '")
                    .append (ejbComponentName)
                    .append ("'                        ejbName: '")
                    .append (ejbName)
                    .append ("'")
                    .toString());
           // Bean-level resource: the method name, interface type and parameters are all null.
           return new EJBResource
                (appName,
                 ejbComponentName,
                 ejbName,
                 null, null, null);
        }
    }

    // ----------------------------------------------------------------------
    //	                         fullyDelegateSecurityCheck
    // ----------------------------------------------------------------------

    static boolean fullyDelegateSecurityCheck (String name) {
        // Passes the name unchanged to SecurityServiceManager and returns its answer.
        return
            SecurityServiceManager.isFullAuthorizationDelegationRequired (name);
    }

    // ----------------------------------------------------------------------
    //	                         getAnonymousUser
    // ----------------------------------------------------------------------

    static AuthenticatedSubject getAnonymousUser () {
        return SubjectUtils.getAnonymousSubject();
    }

    // ----------------------------------------------------------------------
    //	                         getAnonymousUserPrincipal
    // ----------------------------------------------------------------------

    static Principal getAnonymousUserPrincipal () {
        // Also the fallback that getPrincipalFromSubject returns for a null subject or an empty
        // principal set.
        return WLSPrincipals.getAnonymousUserPrincipal();
    }

    // ----------------------------------------------------------------------
    //	                         getCallerPrincipal ()
    // ----------------------------------------------------------------------

    /**
     * Gets the Principal of the current caller Subject.
     * Throws PrincipalNotFoundException if no caller Principal is available.
     */

    static Principal getCallerPrincipal () throws PrincipalNotFoundException {
        // getPrincipalFromSubject already replaces a null or empty subject with the anonymous
        // principal. The null check below is therefore reached only when that lookup, or the first
        // principal in the set, is itself null.
        Principal callerPrin =
           getPrincipalFromSubject (getCallerSubject ());
        if (callerPrin == null) {
            String msg =
               "getCallerPrincipal";
               // The operation name "getCallerPrincipal" goes into the localized missing-principal
               // message so the failing entry point can be identified.
               EJBTextTextFormatter formatter = new EJBTextTextFormatter();
               throw new PrincipalNotFoundException (formatter.missingCallerPrincipal (msg));
        }
        return callerPrin;
    }

    // ----------------------------------------------------------------------
    //	                         getCallerSubject ()
    // ----------------------------------------------------------------------

    static AuthenticatedSubject getCallerSubject () {
        // Returns the subject that CallerSubjectStack reports as current. pushCallerPrincipal and
        // popCallerPrincipal maintain that stack; run-as pushes do not touch it.
        return CallerSubjectStack.getCurrentSubject();
    }

    // ----------------------------------------------------------------------
    //	                         getCurrentPrincipal
    // ----------------------------------------------------------------------

    static Principal getCurrentPrincipal () {
        // Uses the current subject, which is the run-as identity while one is pushed, not the
        // caller subject that getCallerPrincipal uses.
        return getPrincipalFromSubject (getCurrentSubject ());
    }

    // ----------------------------------------------------------------------
    //	                         getCurrentSubject
    // ----------------------------------------------------------------------

    static AuthenticatedSubject getCurrentSubject () {
        // Reads the subject held by SecurityServiceManager, which pushRunAsSubject and
        // popRunAsSubject change. The kernel subject is passed as the identity authorizing the
        // read.
        return SecurityServiceManager.getCurrentSubject (subject);
    }

    // ----------------------------------------------------------------------
    //	                     getDefaultRealmName ()
    // ----------------------------------------------------------------------

    static String getDefaultRealmName () {
        // TODO:  Remove Hardcoded stuff here!
        return "weblogicDEFAULT";
    }

    // ----------------------------------------------------------------------
    //	                         getPrincipalFromSubject
    // ----------------------------------------------------------------------

    static Principal getPrincipalFromSubject (AuthenticatedSubject subject) {
        // A null subject maps to the anonymous principal, so callers of this method are not handed
        // null for a missing subject.
        if (subject == null) return getAnonymousUserPrincipal ();
        Set s = subject.getPrincipals ();
        // Only the first principal in iteration order is returned. When a subject carries several
        // principals, which one comes first depends on the Set implementation behind
        // getPrincipals.
        Iterator iterator = s.iterator();
        if (iterator.hasNext()) return (Principal) iterator.next ();
        // An empty principal set is treated like a null subject.
        return getAnonymousUserPrincipal ();
    }

    // ----------------------------------------------------------------------
    //	                      getSubject ()
    // ----------------------------------------------------------------------

    protected  AuthenticatedSubject getSubject () {
        // Returns the shared static kernel subject, not a per-instance or per-caller identity.
        return subject;
    }

    // ----------------------------------------------------------------------
    //		       getSubjectForPrincipal (String principalName)
    // ----------------------------------------------------------------------
    /**
     *  Get the Subject for a Principal in the application realm.
     *
     *  @param principalName name of the principal
     *  @return Subject for the principal name
     *
     */

    AuthenticatedSubject getSubjectForPrincipal (String principalName)
    throws PrincipalNotFoundException {
        // Resolves the name in the application realm.
        return getSubjectForPrincipal (principalName, APP_REALM);
    }

    // ----------------------------------------------------------------------
    //		       getSubjectForPrincipal (String principalName, int realmType)
    // ----------------------------------------------------------------------
    /**
     *  Get the Subject for a Principal,
     *  using the given realm type
     *
     *
     *  @param principalName name of the principal
     *  @return Subject for the principal name
     *
     */

    AuthenticatedSubject getSubjectForPrincipal (String principalName, int realmType)
    throws PrincipalNotFoundException {

        // Gets or caches the authenticator before the try block, so an unknown realmType throws
        // AssertionError rather than PrincipalNotFoundException.
        PrincipalAuthenticator pa =
                obtainPA (realmType);

        try {

            // impersonateIdentity builds a subject from the name alone, with no credential. A
            // LoginException here means the name could not be resolved in the chosen realm.
            AuthenticatedSubject anAuthenticatedSubject =
                    pa.impersonateIdentity (principalName);

           if (verbose)
               Debug.say (
               new StringBuffer()
                   .append (" getSubjectForPrincipal: for Principal: '")
                   .append (principalName)
                   .append ("', Subject is: '")
                   .append (anAuthenticatedSubject.toString())
                   .append ("'")
                   .toString());

           return anAuthenticatedSubject;

        } catch (LoginException le) {
            // The LoginException is turned into a PrincipalNotFoundException that keeps only its
            // message text.
            throw new PrincipalNotFoundException (le.getMessage ());
        }
    }

    // ----------------------------------------------------------------------
    //	                         getSysRealmName
    // ----------------------------------------------------------------------

    static String getSysRealmName () {
        // Asks SecurityServiceManager for its default realm on each call; nothing here caches the
        // value.
        String s = SecurityServiceManager.getDefaultRealmName ();
        if (s == null)
            throw new java.lang.RuntimeException (
                    " Could not get System Realm Name. "
                    );
        return s;
    }

    // ----------------------------------------------------------------------
    //	                         isAccessAllowed (Resource)
    //
    // return true iff the current Subject is allowed access to the
    // resource -- else false.
    // ----------------------------------------------------------------------

    boolean isAccessAllowed (EJBResource resource, ContextHandler context) {
        // Checks against the application realm.
        return isAccessAllowed (resource, context, APP_REALM);
    }

    boolean isAccessAllowed (EJBResource resource, ContextHandler context, int realmType) {
        // Checks the current subject, not the caller subject. While pushRunAsSubject has pushed an
        // identity, that run-as identity is the one authorized.
        AuthorizationManager authManager = obtainAM (realmType);
        AuthenticatedSubject subject = getCurrentSubject ();
        if (verbose)
            Debug.say (
                   new StringBuffer()
                    .append (" isAccessAllowed:  checking Method Permission for ejb: '")
                    .append (resource)
                    .append ("'")
                    .toString());

        // The decision rests entirely with the realm's authorization manager; the context handler
        // is passed through unchanged.
        return authManager.isAccessAllowed (subject,resource,context);
    }

    // ----------------------------------------------------------------------
    //	                   isCallerInRole (String roleName)
    //
    // return true iff the caller Subject is in the role, indicated by the
    // String arg. -- else false.
    //
    // ----------------------------------------------------------------------

    boolean isCallerInRole (EJBResource resource, String callerRole) {
          // Checks against the application realm.
          return isCallerInRole (resource, callerRole, APP_REALM);
    }

    boolean isCallerInRole (EJBResource resource, String callerRole, int realmType) {

        // Uses the caller subject, unlike isAccessAllowed. Role membership reflects the identity
        // on CallerSubjectStack even while a run-as subject is pushed on the
        // SecurityServiceManager stack.
        final AuthenticatedSubject subject = getCallerSubject ();
        final RoleManager roleManager = obtainRM (realmType);

        // Asks the role manager for every role the subject holds on this resource, with no context
        // handler.
        Map securityRoles =
            roleManager.getRoles (subject, resource, null);

        if (verbose)
            Debug.say (
                   new StringBuffer()
                   .append (" isSubjectInRole:  securityRoles for resource; '")
                   .append (resource)
                   .append ("',\n subject: '")
                   .append (subject)
                   .append ("'  are: '")
                   .append (securityRoles)
                   .append ("'")
                   .toString());


        // A null or empty role map returns false without consulting isUserInRole. A caller granted
        // no roles on the resource is in no role, whatever callerRole is.
        if (securityRoles != null && securityRoles.size() >= 1) {
           return SecurityServiceManager.isUserInRole (
                subject,
                callerRole,
                securityRoles
                );
        }
        return false;
    }

    // ----------------------------------------------------------------------
    //	                         legalSecurityParameter
    // ----------------------------------------------------------------------

    static String legalSecurityParameter (String s) {
        // null is returned unchanged instead of causing an exception in replace.
        if (s == null) return s;
        // Replaces every '.' with '_'. For example, "app.ejb.jar" becomes "app_ejb_jar"; a string
        // with no dots is returned with the same content.
        String converted = s.replace ('.', '_');
        return converted;
    }

    // ----------------------------------------------------------------------
    //	                               obtainAM
    // ----------------------------------------------------------------------

    private AuthorizationManager obtainAM (int realmType) {
        // obtainAM, obtainPA and obtainRM share one pattern. Each returns the cached field for the
        // realm if set; otherwise it fetches the service from SecurityServiceManager with the
        // kernel subject, realm name and service type, stores it, and returns it.
        switch (realmType) {
            case APP_REALM:
                if (appAuthManager != null) return appAuthManager;
                appAuthManager =  (AuthorizationManager)
                    SecurityServiceManager.getSecurityService (
                        subject,
                        appRealmName,
                        SecurityService.ServiceType.AUTHORIZE
                        );
                return  appAuthManager;
            case SYSTEM_REALM:
                if (sysAuthManager != null) return sysAuthManager;
                sysAuthManager =  (AuthorizationManager)
                    SecurityServiceManager.getSecurityService (
                        subject,
                        sysRealmName,
                        SecurityService.ServiceType.AUTHORIZE
                        );
                return  sysAuthManager;
            default:
                // Any realmType other than SYSTEM_REALM or APP_REALM is rejected here.
                throw new weblogic.utils.AssertionError
                    ("  weblogic.ejb.internal.SecurityHelper.obtainAM"
                     +", unknown realm type: "+realmType
                     );
        }
    }

    // ----------------------------------------------------------------------
    //		       PrincipalAuthenticationService
    // ----------------------------------------------------------------------

    private PrincipalAuthenticator obtainPA (int realmType) {
        // Same caching pattern as obtainAM, for the AUTHENTICATION service type.
        switch (realmType) {
            case APP_REALM:
                if (appPrincipalAuth != null) return appPrincipalAuth;
                appPrincipalAuth = (PrincipalAuthenticator)
                    SecurityServiceManager.getSecurityService (
                       subject,
                       appRealmName,
                       SecurityService.ServiceType.AUTHENTICATION
                       );
                return appPrincipalAuth;
            case SYSTEM_REALM:
                if (sysPrincipalAuth != null) return sysPrincipalAuth;
                sysPrincipalAuth = (PrincipalAuthenticator)
                    SecurityServiceManager.getSecurityService (
                       subject,
                       sysRealmName,
                       SecurityService.ServiceType.AUTHENTICATION
                       );
                return  sysPrincipalAuth;
            default:
                throw new weblogic.utils.AssertionError
                    ("  weblogic.ejb.internal.SecurityHelper.obtainPA"
                     +", unknown realm type: "+realmType
                     );
        }
    }

    // ----------------------------------------------------------------------
    //		      RoleManagementService
    // ----------------------------------------------------------------------

    private RoleManager obtainRM (int realmType) {
        // Same caching pattern as obtainAM, for the ROLE service type.
        switch (realmType) {
            case APP_REALM:
                if (appRoleManager != null) return appRoleManager;
                appRoleManager =  (RoleManager)
                    SecurityServiceManager.getSecurityService (
                        subject,
                        appRealmName,
                        SecurityService.ServiceType.ROLE
                        );
                return appRoleManager;
            case SYSTEM_REALM:
                if (sysRoleManager != null) return sysRoleManager;
                sysRoleManager =  (RoleManager)
                    SecurityServiceManager.getSecurityService (
                        subject,
                        sysRealmName,
                        SecurityService.ServiceType.ROLE
                        );
                return  sysRoleManager;
            default:
                throw new weblogic.utils.AssertionError
                    ("  weblogic.ejb.internal.SecurityHelper.obtainRM"
                     +", unknown realm type: "+realmType
                     );
        }
    }

    // ----------------------------------------------------------------------
    //		        obtainSubject ()
    // ----------------------------------------------------------------------

    private static AuthenticatedSubject obtainSubject () {
        // Runs the kernel-identity action inside AccessController.doPrivileged, so the lookup is
        // checked against this class's protection domain rather than the domains of its callers.
        AuthenticatedSubject subject = (AuthenticatedSubject)
            AccessController.doPrivileged (
                PrivilegedActions.getKernelIdentityAction()
                                           );
        return subject;
    }

    // ----------------------------------------------------------------------
    //	                      popCallerPrincipal
    // ----------------------------------------------------------------------

    static void popCallerPrincipal () throws PrincipalNotFoundException {

        // The trace reads the caller subject before it is removed, so the log shows what was
        // popped.
        if (verbose)
            Debug.say (
                   new StringBuffer()
                   .append ("\n popCallerPrincipal,  CallerSubject before pop is: '")
                   .append (getCallerSubject ())
                   .append ("'")
                   .toString());

        // A null return from popSubject is treated as having nothing to pop. A pop without a
        // matching pushCallerPrincipal is reported as a missing caller principal.
        if (CallerSubjectStack.popSubject () == null) {
               String msg =
                 "popCallerPrincipal";
                 EJBTextTextFormatter formatter = new EJBTextTextFormatter();
                 throw new PrincipalNotFoundException (formatter.missingCallerPrincipal(msg));
        }
    }

    // ----------------------------------------------------------------------
    //	                      popRunAsSubject
    // ----------------------------------------------------------------------

    static void popRunAsSubject () {

        if (verbose)
            Debug.say (
                   new StringBuffer()
                   .append ("\n popRunAsSubject,  subject before pop is: '")
                   .append (getCurrentSubject ())
                   .append ("'")
                   .toString());

        // Pops the SecurityServiceManager subject stack under the kernel subject, undoing the last
        // pushRunAsSubject. The popped value is not checked.
        SecurityServiceManager.popSubject (subject);

       if (verbose)
            Debug.say (
                new StringBuffer()
                   .append ("\n popRunAsSubject,  subject after  pop is: '")
                   .append (getCurrentSubject ())
                   .append ("'")
                   .toString());
    }

    // ----------------------------------------------------------------------
    //	                         pushCallerPrincipal
    // ----------------------------------------------------------------------

    static void pushCallerPrincipal () {

        // Captures the current subject, which is the run-as identity if one is pushed. That
        // subject becomes the caller seen by getCallerSubject, getCallerPrincipal and
        // isCallerInRole until popCallerPrincipal removes it.
        AuthenticatedSubject as = getCurrentSubject ();

        if (verbose)
           Debug.say (
            new StringBuffer()
                .append ("\n pushCallerPrincipal to push Subject: '")
                .append (as)
                .append ("'")
                .toString());

        CallerSubjectStack.pushSubject (as);
    }

    // ----------------------------------------------------------------------
    //	                         pushRunAsSubject
    // ----------------------------------------------------------------------

    static void pushRunAsSubject (AuthenticatedSubject as) {

        // as.toString() is called here, so when verbose tracing is on, as must not be null.
        if (verbose)
            Debug.say (
                new StringBuffer()
                    .append ("\n pushRunAsSubject to push: '")
                    .append (as.toString())
                    .append ("'")
                    .toString());

        if (verbose)
            Debug.say (
                    new StringBuffer()
                    .append ("    currentSubject is: '")
                    .append (getCurrentSubject())
                    .append ("'").toString());

        // After this push, getCurrentSubject returns as, so isAccessAllowed and
        // getCurrentPrincipal work with it until popRunAsSubject. The caller stack is unchanged.
        SecurityServiceManager.pushSubject (subject,as);
    }

    // ----------------------------------------------------------------------
    //	                      registerEjbRolesAndUsers
    // ----------------------------------------------------------------------

    /**
     * registerEjbRolesandUsers deploys the non-global roles defined
     * for the EJB in question, with their principals.
     *
     */

    void registerEjbRolesAndUsers (
                                   String appName,
                                   String ejbComponentName,
                                   SecurityRoleMapping roleMapping
                                   )
    throws NoSuchRoleException {
        // Registers the roles in the application realm.
        registerEjbRolesAndUsers (
                                   appName,
                                   ejbComponentName,
                                   roleMapping,
                                   APP_REALM);
    }

    void registerEjbRolesAndUsers (
                                   String appName,
                                   String ejbComponentName,
                                   SecurityRoleMapping roleMapping,
                                   int realmType
                                   )
    throws NoSuchRoleException {

       // Every non-global role other than the METHOD_PERM_NOT_SPECIFIED marker is deployed with
       // its principal names.
       Collection securityRoles =
           roleMapping.getSecurityRoleNames ();

        if (verbose)
            Debug.say (
                   new StringBuffer()
                   .append ("  check for registerEjbRolesAndUsers, appName: '")
                   .append (appName)
                   .append ("', ejbComponentName: '")
                   .append (ejbComponentName)
                   .append ("'  there are: '")
                   .append (securityRoles.size())
                   .append ("' roles in this jar.")
                   .toString());

        // An empty mapping returns before any security service is fetched and before
        // ejbRoleResource is replaced.
        if (securityRoles.size() <= 0) return;

        // Called only to fill the authorization manager cache for this realm; the returned manager
        // is not used in this method.
        obtainAM (realmType);
        RoleManager roleManager = obtainRM (realmType);

        // Module-level resource with null bean and method fields. The roles deployed on it are
        // scoped to the whole module, not to one bean.
        ejbRoleResource =
            this.createEJBResource (appName, ejbComponentName );

       if (verbose)
               Debug.say (
                   new StringBuffer()
                   .append (" registerEjbRolesAndUsers: created EJBResource for appName: '")
                   .append (appName).append ("', ejbComponentName: '")
                   .append (ejbComponentName)
                   .append ("':  '")
                   .append (ejbRoleResource)
                   .append ("'")
                   .toString());

        Iterator iterator = securityRoles.iterator();

        while (iterator.hasNext ()) {
             String roleName = (String) iterator.next ();
             // Global roles are not deployed here, so only roles local to this module get
             // definitions on ejbRoleResource.
             if (roleMapping.isGlobalRole (roleName)) {
               if (verbose)
                 Debug.say (
                  new StringBuffer()
                  .append (" registerEjbRolesAndUsers, role, '")
                  .append (roleName)
                  .append ("' is a Global Role, skipping Role Deployment.").toString());
               continue;
             }
             // The comparison ignores case, so "method_perm_not_specified" is also skipped. The
             // marker is never deployed as a real role.
             if (roleName.equalsIgnoreCase("METHOD_PERM_NOT_SPECIFIED")) {
               if (verbose)
                 Debug.say (
                  " skipping role deployment for role '" +
                     "METHOD_PERM_NOT_SPECIFIED"+"'");
               continue;
             }

            if (verbose)
               Debug.say (
                new StringBuffer()
                   .append (" registerEjbRolesAndUsers: roleManager.deployRole:")
                   .append (" register the Users with role '")
                   .append (roleName)
                   .append ("', (is not a global role) ").toString());

            // Need to create the Strings array for the users:

            Collection securityPrin =
                roleMapping.getSecurityRolePrincipalNames(roleName);

            // Copies the principal names into a String[] for deployRole. An element that is not a
            // String causes an ArrayStoreException in toArray.
            Iterator secPrinIt = securityPrin.iterator ();

            ArrayList userArly = new ArrayList();

            while (secPrinIt.hasNext()) {
                userArly.add (secPrinIt.next ());
            }

            // An empty principal collection gives a zero-length array, and the role is still
            // deployed, just with no principals.
            String principalsArly[] = (String [])
                userArly.toArray (new String[0]);

         if (verbose)
            Debug.say (
                    new StringBuffer()
                       .append (" registerEjbRolesAndUsers: roleManager.deployRole:")
                       .append (" register the Users with role '")
                       .append (roleName)
                       .append ("'.  Users: '")
                       .append (principalsArly)
                       .append ("'")
                       .toString());

            try {
                // A RoleCreationException ends the loop through the throw below. Roles deployed
                // earlier in the loop stay deployed.
                roleManager.deployRole (ejbRoleResource, roleName, principalsArly);
            } catch (RoleCreationException e) {
                throw new NoSuchRoleException (
                        "registerEjbRolesAndUsers: "+
                        "Exception while attempting "+
                        "to deploy Security Role: "+
                         e.toString());
            }

            if (verbose)
               Debug.say (
                new StringBuffer()
                   .append (" roleManager.deployRole: register the Users with role '")
                   .append (roleName)
                   .append ("'  DONE.")
                   .toString());
        }

        if (verbose)
            Debug.say (
                    " registerEjbRolesAndUsers: authManager.deployPolicy:"+
                    "  register the roles with authManager, DONE");
    }

    // ----------------------------------------------------------------------
    //		     registerRolesWithMethod
    // ----------------------------------------------------------------------

    boolean registerRolesWithMethod (
                                      String appName,
                                      String ejbComponentName,
                                      String ejbName,
                                      MethodInfo methodInfo,
                                      MethodDescriptor methodDesc
                                      ) throws PrincipalNotFoundException {
        return registerRolesWithMethod(appName,
                                      ejbComponentName,
                                      ejbName,
                                      methodInfo,
                                      methodDesc,
                                      APP_REALM);
    }

    boolean registerRolesWithMethod (
                                      String appName,
                                      String ejbComponentName,
                                      String ejbName,
                                      MethodInfo methodInfo,
                                      MethodDescriptor methodDesc,
                                      int realmType
                                      ) throws PrincipalNotFoundException {

        // Role names from this method's access control list. They decide both whether a policy is
        // deployed and what it contains.
        Collection methSecChk =
            methodInfo.getAccessControlList().getSecurityRoleNames();

        EJBResource rosr =
            this.createEJBResource (appName,
                                    ejbComponentName,
                                    ejbName, methodInfo
                                    );

        // The helper and resource are attached before the needsSecurityCheck test, so every
        // descriptor passed here carries both, even when no policy is deployed.
        methodDesc.setSecurityHelper (this);
        methodDesc.setEJBResource (rosr);

        // false tells the caller that the method needs no check and that no policy was deployed.
        if (!methodInfo.needsSecurityCheck ()) {
            return false;
        }

        // Only the authorization manager is used below; obtainRM further down just fills the role
        // manager cache.
        AuthorizationManager authManager = obtainAM (realmType);

        if (verbose)
            Debug.say (
                   new StringBuffer()
                   .append (" do roleManager.deployRole:  register EJB Role restrictions for appName: '")
                   .append (appName)
                   .append ("', ejbComponentName: '")
                   .append (ejbComponentName)
                   .append ("', ejbName: '")
                   .append (ejbName)
                   .append ("', methodName: '")
                   .append (methodInfo.getMethodName ())
                   .append ("', methodInterface: '")
                   .append (methodInfo.getMethodInterfaceType())
                   .toString());

        obtainRM (realmType);


        /* Count the roles in the policy, not counting the indicator
         * String "METHOD_PERM_NOT_SPECIFIED".  If no other role is
         * present, no policy is deployed and true is returned.
         */

        int roleNameCount = 0;

        // Counts names other than the marker. For example, {"METHOD_PERM_NOT_SPECIFIED"} gives 0
        // and returns true without deploying; {"admin", "METHOD_PERM_NOT_SPECIFIED"} gives 1 and
        // goes on to deployPolicy.
        Iterator iterator = methSecChk.iterator(); String roleName;

        while (iterator.hasNext ()) {
                roleName = (String) iterator.next();
                if (verbose)
                Debug.say (
                    new StringBuffer()
                        .append ("  next roleName is: '")
                        .append (roleName)
                        .append ("'")
                        .toString());
                if (roleName.equalsIgnoreCase ("METHOD_PERM_NOT_SPECIFIED")) {
                   if (verbose)
                  Debug.say   (
                    " skipping count of roles in policy for role '" +
                    "METHOD_PERM_NOT_SPECIFIED"+"'");
                   continue;
                }
                ++roleNameCount;
            }


            if (roleNameCount <= 0) {
             if (verbose)
              Debug.say (
                    new StringBuffer()
                       .append (" count of restrictable roles in policy = ")
                       .append   (roleNameCount)
                       .append (", so skipping authManager.deployPolicy. ")
                       .toString());
                return true;
             }


        // The array is built from the whole access control list, not only from the names counted
        // above.
        String roleAsStr[] = (String []) methSecChk.toArray (new String[0]);

        try {
            // Binds the role names to the method-level resource. A ResourceCreationException
            // becomes a PrincipalNotFoundException that carries the exception's text.
            authManager.deployPolicy (rosr, roleAsStr);
        } catch (ResourceCreationException e) {
            throw new PrincipalNotFoundException (
                    "Exception while attempting to deploy Security "+
                    "Policy:  "+
                    e.toString()
                    );
        }

        if (verbose)
            Debug.say ("authManager.deployPolicy: registered "+
                " EJB Role restrictions with Policy Manager");

        return true;
    }

    // ----------------------------------------------------------------------
    //	                         registerSupplementalPolicyObject
    // ----------------------------------------------------------------------

    static void registerSupplementalPolicyObject (
                                                   String policyNames[],
                                                   String policyElements
                                                   ) {
       // Passes the names, the grant-statement text and the "EJB" tag to SupplementalPolicyObject
       // under the kernel subject. removeSupplementalPolicyObject takes the names used to remove
       // them.
       SupplementalPolicyObject.setPoliciesFromGrantStatement (
            subject, policyNames, policyElements, "EJB");
    }

    // ----------------------------------------------------------------------
    //	                         removeSupplementalPolicyObject
    // ----------------------------------------------------------------------

    static void removeSupplementalPolicyObject (String [] aString) {
       // Removes the named policies under the kernel subject; this is the reverse of
       // registerSupplementalPolicyObject.
       SupplementalPolicyObject.removePolicies (subject, aString);
    }

    // ----------------------------------------------------------------------
    //	                     unRegisterEjbRolesAndUsers
    // ----------------------------------------------------------------------

    /**
     * unRegisterEjbRolesandUsers undeploys the non-global roles defined
     * for the EJB in question.
     *
     * @param  appName -- name of the application.
     *
     * @param  ejbComponentName -- name of the EJB component.
     *
     */

    void unRegisterEjbRolesAndUsers (
                                      String appName,
                                      String ejbComponentName,
                                      SecurityRoleMapping roleMapping
                                      ) {
        // Undeploys from the application realm, matching the default of registerEjbRolesAndUsers.
        unRegisterEjbRolesAndUsers (
                                     appName,
                                     ejbComponentName,
                                     roleMapping,
                                     APP_REALM);
    }

    void unRegisterEjbRolesAndUsers (
                                      String appName,
                                      String ejbComponentName,
                                      SecurityRoleMapping roleMapping,
                                      int realmType
                                      ) {

       // Rebuilds the same module-level resource shape that registration used, instead of reading
       // ejbRoleResource, so it works even on an instance that never registered.
       EJBResource ejbResource = this.createEJBResource (appName, ejbComponentName);
       Collection securityRoles = roleMapping.getSecurityRoleNames ();
       Iterator iterator;

        // An empty mapping returns before any security service is fetched.
        if (securityRoles.size() <= 0) return;

        // Called only to fill the authorization manager cache; the result is not used here.
        obtainAM (realmType);
        RoleManager roleManager = obtainRM (realmType);

        iterator =  securityRoles.iterator();

        while (iterator.hasNext ()) {
            String roleName = (String) iterator.next ();

             // Uses the same skip rules as registration. Given the same mapping, exactly the roles
             // that registration deployed are undeployed.
             if (roleMapping.isGlobalRole (roleName)) {
               if (verbose)
                 Debug.say (
                  new StringBuffer()
                  .append (" registerEjbRolesAndUsers, role, '")
                  .append (roleName)
                  .append ("' is a Global Role, skipping Role UnDeployment.").toString());
               continue;
             }

             if (roleName.equalsIgnoreCase("METHOD_PERM_NOT_SPECIFIED")) {
               if (verbose)
                 Debug.say (
                  " skipping role undeployment for role '" +
                     "METHOD_PERM_NOT_SPECIFIED"+"'");
               continue;
             }

            // Unlike registration, a failure is logged and the loop goes on, so one failing role
            // does not stop the others from being undeployed.
            try {
                roleManager.undeployRole (ejbResource, roleName);
           } catch (RoleRemovalException e) {
                EJBLogger.logFailedToUndeploySecurityRole(ejbResource.toString(), e);
            }
        }
    }

    // ----------------------------------------------------------------------
    //	                               unsetMethods
    // ----------------------------------------------------------------------

    /**
     * unsetMethods undeploys the security policies of the given Methods.
     *
     * @param  appName -- name of the application.
     *
     * @param  ejbComponentName -- name of the EJB component.
     *
     */


    void unsetMethods (List methodsInfo, String appName, String ejbComponentName, String ejbName) {
         // Undeploys from the application realm, matching registerRolesWithMethod's default.
         unsetMethods (methodsInfo, appName, ejbComponentName, ejbName, APP_REALM);
    }

    void unsetMethods (List methodsInfo, String appName, String ejbComponentName, String ejbName, int realmType) {

        // An empty list returns before any service is fetched.
        if (methodsInfo.size() <= 0) return;

        this.createEJBResource (appName,
                                ejbComponentName);

        // Only the authorization manager is used below; obtainRM just fills the role manager
        // cache.
        AuthorizationManager authManager = obtainAM (realmType);
        obtainRM (realmType);

        EJBResource rosr;

        Iterator iterator =  methodsInfo.iterator ();
        while (iterator.hasNext ()) {

            MethodInfo methinfo = (MethodInfo) iterator.next ();

            // Each MethodInfo gets a method-level resource built as in registerRolesWithMethod, so
            // undeployPolicy addresses the resource deployPolicy was given.
            rosr = this.createEJBResource (appName,
                                      ejbComponentName, ejbName, methinfo
                                     );

            try {
                // A ResourceRemovalException is logged and the loop goes on to the next method.
                authManager.undeployPolicy (rosr);
            } catch (ResourceRemovalException e) {
                EJBLogger.logFailedToUndeploySecurityPolicy(rosr.toString(), e);
            }
        }
    }
}
