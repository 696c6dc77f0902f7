/*
 * Authenticates users for a security realm through JAAS, using login configuration entries named
 * after the realm. initialize builds the provider array, a map from principal base class to
 * validator, and maps from token type to asserting provider and to a Base64 flag; until it
 * succeeds, providerList stays null and the lookup methods report no configured providers.
 * authenticate, and assertIdentity or impersonateIdentity on a cache miss, all log in through
 * authInternal. That login briefly swaps the JVM-wide login configuration provider, applies user
 * lockout, audits the outcome and has the validators sign the resulting principals. Asserted and
 * impersonated identities share a username-keyed cache that is cleared as a whole when its
 * lifetime passes, and validateIdentity later checks a subject's principals against the same
 * validators.
 */
package weblogic.security.service;

import java.io.IOException;
import java.security.AccessController;
import java.security.Principal;
import java.security.PrivilegedAction;
import java.security.Security;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

import weblogic.common.internal.LogOutputStream;
import weblogic.management.Admin;
import weblogic.management.security.ProviderMBean;
import weblogic.management.security.RealmMBean;
import weblogic.management.security.authentication.IdentityAsserterMBean;
import weblogic.management.security.authentication.UserLockoutManagerMBean;
import weblogic.rjvm.JVMID;
import weblogic.security.SubjectUtils;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.spi.AuditAtnEvent;
import weblogic.security.spi.AuditSeverity;
import weblogic.security.spi.AuthenticationProvider;
import weblogic.security.spi.ChallengeIdentityAsserter;
import weblogic.security.spi.IdentityAsserter;
import weblogic.security.spi.IdentityAssertionException;
import weblogic.security.spi.PrincipalValidator;
import weblogic.utils.collections.SecondChanceCacheMap;

/** A SecurityService that authenticates principals via JAAS
 */
public class PrincipalAuthenticator implements SecurityService
{

    /**
     * Used as the JAAS application name for password logins; assertion and impersonation logins
     * append assertionTag to it.
     */
    private String realmName = null;
    /**
     * Login configuration provider in effect when initialize ran; authInternal restores it after
     * building each LoginContext, falling back to the JDK ConfigFile when this is null.
     */
    private String defLogConfProv = null;
    /**
     * Null until initialize succeeds, and null again after shutdown or a failed initialize; every
     * public lookup checks it first and treats null as no configured providers.
     */
    private AuthenticationProvider[] providerList = null;
    /**
     * Keyed by each provider validator's principal base class; initialize allows only one
     * validator class per base class.
     */
    private HashMap validationMap = new HashMap(); // principal class => validator
    /**
     * The first provider whose MBean lists a token type keeps it; later providers listing the same
     * type are ignored.
     */
    private HashMap assertionMap = new HashMap();  // token type => provider
    /**
     * Filled in step with assertionMap, holding Boolean.TRUE when the owning asserter's MBean
     * requires Base64 decoding of its tokens.
     */
    private HashMap assertionEncodingMap = new HashMap(); // token type => Boolean
    /**
     * Audit service for the realm; when null, every audit step in this class is skipped.
     */
    private Auditor auditor = null;

    private boolean run = false;

    /**
     * Suffix that selects the separate JAAS entry used for assertion and impersonation logins,
     * e.g. realm "myrealm" logs in under "myrealm$$ASSERTION$$".
     */
    protected final static String assertionTag = "$$ASSERTION$$";

    /**
     * Read from the server's debug settings in initialize; log is only set when this is true,
     * which is why every log call is guarded by it.
     */
    private boolean debug = false;
    private LogOutputStream log = null;

    private RealmMBean realmMBean;
    /**
     * Stays null when the realm has no lockout configuration, and authInternal then skips all
     * lockout checks.
     */
    private UserLockoutManager userLockoutManager;
    /**
     * The system property gives the lifetime in seconds, defaulting to 300; multiplying by 1000
     * gives milliseconds, so the default is 300000 ms. Zero makes the cache never expire and a
     * negative value disables it.
     */
    private long idCacheTTL =
        Long.getLong(weblogic.management.Admin.ADMIN_IACACHETTL_PROP, 
            300l).longValue()*1000;
    private IdentityCache idCache = new IdentityCache(idCacheTTL);

    /**
     * Supplies a fixed username to every NameCallback and leaves all other callbacks untouched, so
     * impersonation logins receive a name but no credential.
     */
    private static final class ImpersonationCallbackHandler implements CallbackHandler {
        private final String username;

        private ImpersonationCallbackHandler(String username) {
            this.username = username;
        }

        public void handle(Callback[] callbacks)
            throws IOException, UnsupportedCallbackException
        {
            for(int i = 0; i < callbacks.length; i++)
            {
                if(callbacks[i] instanceof NameCallback) {
                    ((NameCallback) callbacks[i]).setName(username);
                }
            }
        }
    }

    /**
     * Username-to-subject cache, built on a SecondChanceCacheMap with a size argument of 1000,
     * that is cleared as a whole when its lifetime ends instead of expiring entries one at a time.
     */
    private static final class IdentityCache {
        private final SecondChanceCacheMap cache = new SecondChanceCacheMap(1000);
        /**
         * Absolute time in milliseconds at which the cache is next cleared; it stays 0 when the
         * TTL is 0, since checkTTL then returns at once.
         */
        private long cacheEOL = 0l;
        private long cacheTTL = 0l;

        private IdentityCache(long cacheTTL) {
            this.cacheTTL = cacheTTL;
            if (this.cacheTTL != 0l)
                this.cacheEOL = System.currentTimeMillis() + this.cacheTTL;
        }

        /**
         * The deadline is checked again under the cache lock so that when several threads see it
         * pass together, only the first clears the cache and moves it; e.g. with TTL 300000 and
         * deadline T, a call at T+1 clears and sets the deadline to T+300001.
         */
        private void checkTTL() {
            if (this.cacheTTL == 0l) return;
            long now = System.currentTimeMillis();
            if (now > this.cacheEOL) {
                synchronized (this.cache) {
                    if (now > this.cacheEOL) {
                        this.cacheEOL = now + this.cacheTTL;
                        this.cache.clear();
                    }
                }
            }
        }

        private AuthenticatedSubject getCachedIdentity(String username) {
            // A negative TTL disables caching, so every lookup misses.
            if (this.cacheTTL < 0l) return null;
            checkTTL();
            return (AuthenticatedSubject)cache.get(username);
        }

        private void putCachedIdentity(String username, AuthenticatedSubject as) {
            if (this.cacheTTL < 0l) return;
            checkTTL();
            // Only the first subject stored for a name is kept; a later one for the same name is
            // dropped until the next clear.
            boolean add = !cache.containsKey(username);
            if (add) cache.put(username, as);
            return;
        }

    }

    /**
     * Picks which JAAS entry authInternal uses; the constants are compared by identity, so only
     * these two values have meaning.
     */
    private static class TagType {
        private String tag;

        private TagType(String tag) {
            this.tag = tag;
        }

        public static final TagType AUTHENTICATION = new TagType("AUTHENTICATION");
        public static final TagType ASSERTION = new TagType("ASSERTION");
    }

    /**
     * Wraps a caller's handler to record the username it supplies, so authInternal can audit and
     * apply lockout by name after the login.
     */
    private static final class PACallbackHandler implements CallbackHandler
    {
        private CallbackHandler delegate = null;
        private String retrievedName = null;

        private PACallbackHandler(CallbackHandler cbh)
        {
            delegate = cbh;
        }

        private String getRetrievedName()
        {
            return retrievedName;
        }

        public void handle(Callback[] callbacks)
            throws IOException, UnsupportedCallbackException
        {
            // The delegate must run first, because only then are the NameCallbacks filled and the
            // name can be read from them.
            delegate.handle(callbacks);

            // Save the retrieved principal.
            for (int i = 0; i < callbacks.length; i++)
            {
                if (callbacks[i] instanceof NameCallback)
                {
                    // Once a name has been recorded, later NameCallbacks in the same login do not
                    // replace it.
                    if (retrievedName == null)
                    {
                        retrievedName = ((NameCallback)callbacks[i]).getName();
                    }
                }
            }
        }
    }

    /**
     * Leaves the instance uninitialized: providerList stays null and debug false until initialize
     * is called.
     */
    public PrincipalAuthenticator()
    {
    }

    public PrincipalAuthenticator(String realmName,
                                  ProviderMBean[] args)
    {
        initialize(realmName, args);
    }

    /** Assert an identity based on a token type and token data
     *
     *  @param tokenType The type of the token
     *
     *  @param token The data
     */
    public AuthenticatedSubject assertIdentity(String tokenType,
                                               Object token)
        throws LoginException
    {
        if (debug)
        {
            log.debug("PrincipalAuthenticator.assertIdentity - Token Type: "
                             + tokenType);
        }

        if (tokenType == null)
        {
            throw new LoginException("Null TokenType Parameter");
        }
        if (token == null)
        {
            throw new LoginException("Null Token Parameter");
        }

        // Handle internally generated AuthenticatedSubject containers
        if (tokenType.equals("AuthenticatedUser") &&
            token instanceof AuthenticatedSubject)
        {
            return (AuthenticatedSubject) token;
        }

        // Assert the identity using an identity assertion provider...
        if (providerList != null)
        {
            // A token type with no registered asserter fails with a LoginException rather than
            // falling through to a password login.
            if (assertionMap.containsKey(tokenType))
            {
                AuthenticationProvider provider = (AuthenticationProvider) assertionMap.get(tokenType);

                IdentityAsserter assertProv = provider.getIdentityAsserter();

                CallbackHandler cbh = null;

                try
                {
                    // Get a CallbackHandler from the provider...
                    cbh = assertProv.assertIdentity(tokenType, token);

                    if (cbh == null) // special case for anonymous identity!
                    {
                        // generate audit/security log if appropriate...
                        if (auditor != null)
                        {
                            AuditAtnEventImpl aae = new AuditAtnEventImpl(
                                    AuditSeverity.SUCCESS,
                                    "anonymous user",
                                    AuditAtnEvent.AtnEventType.ASSERTIDENTITY,
                                    null);
                            auditor.writeEvent(aae);
                        }

                        if (debug)
                        {
                            log.debug("PrincipalAuthenticator.assertIdentity - returning anonymous");
                        }

                        return SubjectUtils.getAnonymousSubject();
                    }
                }
                catch (IdentityAssertionException iae)
                {
                    // generate audit/security log if appropriate...
                    if (auditor != null)
                    {
                        AuditAtnEventImpl aae = new AuditAtnEventImpl(
                            AuditSeverity.FAILURE,
                            "",
                            AuditAtnEvent.AtnEventType.ASSERTIDENTITY,
                            iae);
                        auditor.writeEvent(aae);
                    }

                    if (debug)
                    {
                        log.debug("PrincipalAuthenticator.assertIdentity - IdentityAssertionException");
                    }

                    // Asserter errors are audited as failures and rethrown as LoginException, so
                    // callers handle a single exception type.
                    throw new LoginException("Identity Assertion Failed, " +
                                             iae.toString());
                }

                // We have a callback!!
                // First get the username...
                Callback[] callbacks = new Callback[1];
                // Asks the asserter's handler for the username alone; the same handler is later
                // given to authInternal, which calls it again during the login.
                NameCallback nameCallBack =
                    new NameCallback("username");
                callbacks[0] = nameCallBack;

                try
                {
                   cbh.handle(callbacks);
                }
                catch (IOException ioe)
                {
                   // generate audit/security log if appropriate...
                   if (auditor != null)
                   {
                       AuditAtnEventImpl aae = new AuditAtnEventImpl(
                               AuditSeverity.FAILURE,
                               "",
                               AuditAtnEvent.AtnEventType.ASSERTIDENTITY,
                               ioe);
                       auditor.writeEvent(aae);
                   }

                   if (debug)
                   {
                       log.debug("PrincipalAuthenticator.assertIdentity - IOException");
                   }

                   throw new LoginException("Identity Assertion Handler Failed, " +
                                            ioe.toString());
                }
                catch (UnsupportedCallbackException uce)
                {
                    // generate audit/security log if appropriate...
                    if (auditor != null)
                    {
                        AuditAtnEventImpl aae = new AuditAtnEventImpl(
                                AuditSeverity.FAILURE,
                                "",
                                AuditAtnEvent.AtnEventType.ASSERTIDENTITY,
                                uce);
                        auditor.writeEvent(aae);
                    }

                    if (debug)
                    {
                        log.debug("PrincipalAuthenticator.assertIdentity - UnsupportedCallbackException");
                    }

                    throw new LoginException("Identity Assertion Handler Failed, " +
                                             uce.toString());
                }

               // the username supplied by the asserter's handler
               String username = nameCallBack.getName();

               // An empty name is treated the same as a missing one and fails the assertion.
               if (username == null || username.length() ==0)
               {
                   // generate audit/security log if appropriate...
                   if (auditor != null)
                   {
                       AuditAtnEventImpl aae = new AuditAtnEventImpl(
                               AuditSeverity.FAILURE,
                               "",
                               AuditAtnEvent.AtnEventType.ASSERTIDENTITY,
                               null);
                       auditor.writeEvent(aae);
                   }

                   if (debug)
                   {
                       log.debug("PrincipalAuthenticator.assertIdentity - UserName Not Supplied");
                   }

                   throw new LoginException("Identity Assertion Handler Failed, UserName Not Supplied");
               }
               else
               {
                   // A cache hit skips the JAAS login entirely, so the returned subject may be as
                   // old as one cache lifetime, 300 seconds by default.
                   AuthenticatedSubject as = this.idCache.getCachedIdentity(username);
                   if (as != null) { // Use cached user information.
                    // generate audit/security log if appropriate...
                    if (auditor != null)
                    {
                        AuditAtnEventImpl aae = new AuditAtnEventImpl(
                                AuditSeverity.SUCCESS,
                                username,
                                AuditAtnEvent.AtnEventType.ASSERTIDENTITY,
                                null);
                        auditor.writeEvent(aae);
                    }

                    if (debug)
                    {
                       log.debug("PrincipalAuthenticator.assertIdentity - getCachedIdentity succeeded");
                    }

                    return as;
                   }

                    // authenticate the asserted username
                    as = authInternal(cbh, TagType.ASSERTION);

                   // generate audit/security log if appropriate...
                    if (as != null)
                    {
                         if (auditor != null)
                         {
                             AuditAtnEventImpl aae = new AuditAtnEventImpl(
                                     AuditSeverity.SUCCESS,
                                     username,
                                     AuditAtnEvent.AtnEventType.ASSERTIDENTITY,
                                     null);
                             auditor.writeEvent(aae);
                         }
                         else if (auditor != null)
                         {
                             AuditAtnEventImpl aae = new AuditAtnEventImpl(
                                     AuditSeverity.FAILURE,
                                     username,
                                     AuditAtnEvent.AtnEventType.ASSERTIDENTITY,
                                     null);
                             auditor.writeEvent(aae);
                         }
                         // The subject is cached only after a successful assertion login, so later
                         // assertions for this name within the lifetime are served from the cache.
                         idCache.putCachedIdentity(username, as);
                    }
                   return as;
                }
            }
            else
            {
                if (debug)
                {
                    log.debug("PrincipalAuthenticator.assertIdentity - Unsupported Token Type");
                }
                // Also reached when providers exist but none lists this token type.
                throw new LoginException("Identity Assertion Failed, " +
                                         "Unsupported Token Type: " +
                                         tokenType);
            }
        }
        else
        {
            if (debug)
            {
                log.debug("PrincipalAuthenticator.assertIdentity - No configured providers");
            }
            throw new LoginException("No configured authentication providers");
        }
    }


    private AuthenticatedSubject authInternal(CallbackHandler cbh,TagType type)
        throws LoginException
    {
        LoginContext lc = null;

        // A null handler yields the anonymous subject without any login.
        if (cbh == null)
        {
            return SubjectUtils.getAnonymousSubject();
        }

        if (providerList != null)
        {
            // A fresh wrapper for each login, so the recorded name belongs to this attempt only.
            PACallbackHandler pcbh = new PACallbackHandler(cbh);

            // The JVM-wide login configuration provider is switched to the server's configuration
            // while the LoginContext is built and restored in the finally block. Logins here take
            // turns at it; other logins elsewhere in the JVM still see the change.
            synchronized (PrincipalAuthenticator.class) {
            AccessController.doPrivileged(new PrivilegedAction()
            {
                public Object run() {
                  Security.setProperty("login.configuration.provider",
                                       "weblogic.security.service.ServerConfiguration");
                  return null;
                }
            });

            try
            {
                // The AUTHENTICATION tag uses the plain realm name as the JAAS entry; any other
                // tag appends assertionTag.
                if (type==TagType.AUTHENTICATION) {
                  lc = new LoginContext(realmName,pcbh);
                } else {
                  lc = new LoginContext(realmName + assertionTag,pcbh);
                }
            }
            finally

            {
              // Puts back the provider saved in initialize, or the JDK default ConfigFile when
              // none was set, whether or not the LoginContext was built.
              AccessController.doPrivileged(new PrivilegedAction()

              {
                public Object run() {
                   if (PrincipalAuthenticator.this.defLogConfProv != null) {
                     Security.setProperty("login.configuration.provider",
                       PrincipalAuthenticator.this.defLogConfProv);
                   }
                   else {
                     Security.setProperty("login.configuration.provider",
                         "com.sun.security.auth.login.ConfigFile");
                   }
                   return null;
                 }
              });
            }
            }

            // Holds a login failure so that auditing and lockout accounting finish before it is
            // rethrown.
            LoginException fle = null;
            try
            {
                // Runs after the class lock has been released, so logins from different threads
                // can proceed at the same time.
                lc.login();

                boolean withoutErrors = true;

                // generate audit/security log if appropriate...
                if (auditor != null)
                {
                    AuditAtnEventImpl aae = new AuditAtnEventImpl(
                            AuditSeverity.SUCCESS,
                            pcbh.getRetrievedName(),
                            AuditAtnEvent.AtnEventType.AUTHENTICATE,
                            null);
                    auditor.writeEvent(aae);
                }

                // Lockout is checked only after the login modules succeed, so a locked user is
                // still rejected with valid credentials; that rejection is caught below like any
                // other login failure, and no failure is counted because the user is already
                // locked.
                if (this.userLockoutManager != null) {
                    String username = pcbh.getRetrievedName();
                    if (username != null) {
                        if (this.userLockoutManager.isLocked(username)) {
                            if (debug)
                            {
                                log.debug("PrincipalAuthenticator.authInternal - LoginException: userLockoutManager");
                            }
                            throw new LoginException("Authentication Failed: User " + username
                                            + " is locked out due to too many invalid login attempts");
                        } else if (withoutErrors) {
                            this.userLockoutManager.logSuccess(username);
                        }
                    }
                }
            }
            catch (LoginException le)
            {
                // generate audit/security log if appropriate...
                if (auditor != null)
                {
                    AuditAtnEventImpl aae = new AuditAtnEventImpl(
                            AuditSeverity.FAILURE,
                            pcbh.getRetrievedName(),
                            AuditAtnEvent.AtnEventType.AUTHENTICATE,
                            le);
                    auditor.writeEvent(aae);
                }

                if (debug)
                {
                    log.debug("PrincipalAuthenticator.authInternal - LoginException");
                }

                // Failures are counted only for users not yet locked, so a locked account's count
                // stops growing; without a recorded name nothing is counted.
                if (this.userLockoutManager != null) {
                    String username = pcbh.getRetrievedName();
                    if (username != null && !this.userLockoutManager.isLocked(username))
                        this.userLockoutManager.logFailure(username);
                }

                fle = le;
            }

            if (fle != null) throw fle;

            // Holds the principals the login modules added during a successful login.
            Subject subject = lc.getSubject();

            // sign principals, after removing duplicates
            Set principals = removeDuplicatePrincipals(subject.getPrincipals());
            // Each validator signs every principal that is an instance of its base class, so a
            // principal matching several base classes is signed by each of their validators.
            Object[] principalArray = principals.toArray();
            Iterator itr = validationMap.keySet().iterator();
            while (itr.hasNext())
            {
                Class principalClass = (Class)itr.next();
                 PrincipalValidator pvl = (PrincipalValidator) validationMap.get(principalClass);
                for (int i = 0; i < principalArray.length; i++)
                {
                    if(principalClass.isInstance(principalArray[i]))
                        // sign otherwise ignore
                    {
                        // Signing runs privileged, so it uses this class's permissions rather than
                        // those of the code that called the login.
                        AccessController.doPrivileged(
                              PrivilegedActions.getSignPrincipalAction(pvl, ((Principal)principalArray[i])));
                    }
                }
            }

            // Wraps the JAAS subject in the server's own subject type, which is what callers and
            // the identity cache receive.
            AuthenticatedSubject subj = new AuthenticatedSubject(subject);

            return subj;
        }
        else
        {
            if (debug)
            {
                log.debug("PrincipalAuthenticator.authInternal - No configured providers");
            }
            throw new LoginException("No configured authentication providers");
        }
    }

    /** Attempt to authenticate a principal.
     *
     *  @param cbh The callback handler to use
     *
     *  @return Subject containing appropriate Principals if authentication
     *                  is successful
     */
    public AuthenticatedSubject authenticate(CallbackHandler cbh)
        throws LoginException
    {

        // Unlike authInternal, a null handler here is an error rather than a request for the
        // anonymous subject.
        if (cbh == null)
        {
            throw new LoginException("No CallbackHandler Supplied");
        }

        if (debug)
        {
            log.debug("PrincipalAuthenticator.authenticate");
        }

        return authInternal(cbh,TagType.AUTHENTICATION);
    }

    /**
     * Despite the parameter name, the argument is cast to Boolean, so callers pass a value taken
     * from getAssertionsEncodingMap; any other object throws ClassCastException.
     */
    public boolean doesTokenRequireBase64Decoding(Object tokenType) {
       return ((Boolean)tokenType).booleanValue();
    }

    /**
     * Returns the live map itself, so changes made by callers are seen by this service.
     */
    public Map getAssertionsEncodingMap() {
        return assertionEncodingMap;
    }

    public Object getChallengeToken(String type) throws IdentityAssertionException
    {
        Object retVal = null;

        if (type == null)
        {
            throw new IdentityAssertionException("Null Token Type Parameter");
        }

        // Get a challenge token internally...
        if (providerList != null)
        {
             if (assertionMap.containsKey(type))
             {
                 AuthenticationProvider provider = (AuthenticationProvider) assertionMap.get(type);

                 IdentityAsserter assertProv = provider.getIdentityAsserter();

                 // Only asserters that also implement ChallengeIdentityAsserter can issue
                 // challenge tokens; any other configured asserter for the type is an error.
                 if (assertProv instanceof ChallengeIdentityAsserter)
                 {
                    retVal = ((ChallengeIdentityAsserter)assertProv).getChallengeToken(type);
                    return retVal;
                 }
                 else
                 {
                    throw new IdentityAssertionException("No ChallengeIdentityAsserter configured for token type ["
                                                         + type + "]");
                 }
             }
             else
             {
                 throw new IdentityAssertionException("No ChallengeIdentityAsserter available for token type ["
                                                      + type + "]");
             }
        }
        // Reached only when no providers are configured, in which case null is returned instead of
        // an exception.
        return retVal;
    }

    protected AuthenticationProvider[] getProviderList()
    {
        return providerList;
    }

    public UserLockoutManager getUserLockoutManager() {
        return userLockoutManager;
    }

    /** Obtains an identity for a user without requiring credentials
     *
     * @param username is the name of a user whose identity is to be impersonated
     * @return an AuthenticatedSubject with user's identity
     */
    public AuthenticatedSubject
        impersonateIdentity(final String username) throws LoginException
    {
        AuthenticatedSubject retVal = null;

        // A null username yields the anonymous subject, audited as a successful impersonation.
        if (username == null)
        {
           // generate audit/security log if appropriate...
           if (auditor != null)
           {
                AuditAtnEventImpl aae = new AuditAtnEventImpl(
                       AuditSeverity.SUCCESS,
                       "anonymous user",
                       AuditAtnEvent.AtnEventType.IMPERSONATEIDENTITY,
                       null);
                 auditor.writeEvent(aae);
            }

            if (debug)
            {
                log.debug("PrincipalAuthenticator.impersonateIdentity - returning anonymous");
            }

            return SubjectUtils.getAnonymousSubject();
        }

        if (debug)
        {
            log.debug("PrincipalAuthenticator.impersonateIdentity - Username: "
                 + username);
        }

        if (providerList != null)
        {
           // Shares the cache with assertIdentity and is keyed by username only, so an identity
           // cached by either path satisfies both.
           AuthenticatedSubject as = this.idCache.getCachedIdentity(username);
           if (as != null)
            {
                // generate audit/security log if appropriate...
                if (auditor != null)
                {
                    AuditAtnEventImpl aae = new AuditAtnEventImpl(
                            AuditSeverity.SUCCESS,
                            username,
                            AuditAtnEvent.AtnEventType.IMPERSONATEIDENTITY,
                            null);
                    auditor.writeEvent(aae);
                }

                if (debug)
               {
                 log.debug("PrincipalAuthenticator.impersonateIdentity - getCachedIdentity succeeded");
               }

               return as;
          }

          // The handler supplies only the name, and the login below goes through the assertion
          // JAAS entry rather than the password one.
          CallbackHandler cbh = new ImpersonationCallbackHandler(username);

          retVal = authInternal(cbh,TagType.ASSERTION);

          // generate audit/security log if appropriate...
          if (retVal != null)
          {
             if (auditor != null)
             {
                AuditAtnEventImpl aae = new AuditAtnEventImpl(
                        AuditSeverity.SUCCESS,
                        username,
                        AuditAtnEvent.AtnEventType.IMPERSONATEIDENTITY,
                        null);
                auditor.writeEvent(aae);
            }
            // The new subject is cached so later impersonations of the same user within the
            // lifetime skip the login.
            idCache.putCachedIdentity(username, retVal);
         }
         else
         {
            if (auditor != null)   // login failed
            {
               AuditAtnEventImpl aae = new AuditAtnEventImpl(
                    AuditSeverity.FAILURE,
                    username,
                    AuditAtnEvent.AtnEventType.IMPERSONATEIDENTITY,
                    null);
               auditor.writeEvent(aae);
            }

            if (debug)
            {
               log.debug("PrincipalAuthenticator.impersonateIdentity - Subject null");
            }

        }

        return retVal;
      }
      else
      {
        if (debug)
        {
            log.debug("PrincipalAuthenticator.impersonateIdentity - No configured providers");
        }
         throw new LoginException("No configured authentication providers");
      }
   }

    /** Initialize the security provider
     *
     * @param config The ProviderMBeans describing the providers
     */
    public void initialize(String realmName,
                           ProviderMBean[] config)
    {
        // Called before the local server's debug settings are read through Admin.
        Admin.getInstance();
        debug = Admin.getLocalServer().getServerDebug().getDebugSecurityAtn();
        if (debug)
        {
            log = SecurityServiceManager.getSecurityDebugLog();
        }

        this.realmName = realmName;

        // Captured before any login swaps this property, so authInternal can put it back
        // afterwards.
        defLogConfProv = Security.getProperty("login.configuration.provider");

        // At least one provider MBean is required; the realm MBean is taken from the first one.
        if (config == null || config.length == 0)
        {
            throw new SecurityServiceRuntimeException(
                "No AuthenticationProviderMBean passed "
                + " to initialize. Invalid configuration.");
        }

        realmMBean = config[0].getRealm();
        // Fetched before the providers are created, because each provider is built with this
        // auditor.
        auditor = (Auditor)SecurityServiceManager.getSecurityServiceInternal(realmName, ServiceType.AUDIT);

        providerList = new AuthenticationProvider[config.length];

        try
        {
            for (int i = 0; i < config.length; i++)
            {
                ProviderMBean pmb = config[i];
                providerList[i] =
                    (AuthenticationProvider)SecurityServiceManager.createSecurityProvider(
                                          pmb, auditor);
                PrincipalValidator pvl =
                    providerList[i].getPrincipalValidator();
                if (pvl != null)
                {
                    Class pbc = pvl.getPrincipalBaseClass();
                    // Two providers may share a base class only if their validators are the same
                    // class; otherwise the SecurityException thrown here is caught below and
                    // reported as a provider instantiation problem.
                    if (validationMap.containsKey(pbc))
                    {
                        if (((PrincipalValidator)validationMap.get(pbc)).getClass()
                            .equals(pvl.getClass()) == false)
                        {
                            throw new SecurityException(
                                "Configuration Error, PrincipalValidator Mapping Error: " +
                                pbc.getName());
                        }
                    }
                    else
                    {
                        validationMap.put(pbc, pvl);
                    }
                }
                if (config[i] instanceof IdentityAsserterMBean)
                {
                    IdentityAsserterMBean iasserter =
                        (IdentityAsserterMBean) config[i];
                    String[] activeTypes = iasserter.getActiveTypes();
                    // A null active-types array simply skips this loop.
                    for (int j = 0; activeTypes != null && j < activeTypes.length; j++)
                    {
                        if (!assertionMap.containsKey(activeTypes[j]))
                        {
                            assertionMap.put(activeTypes[j], providerList[i]);
                            if(iasserter.getBase64DecodingRequired()) {
                               assertionEncodingMap.put(activeTypes[j],Boolean.TRUE);
                            } else {
                               assertionEncodingMap.put(activeTypes[j],Boolean.FALSE);
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any failure leaves providerList null, so the service then behaves as if no providers
            // were configured.
            providerList = null;
            e.printStackTrace();
            throw new SecurityServiceRuntimeException(
                "Problem instantiating Authentication Provider" +
                e.toString());
        }

        // A lockout manager is created only when the realm defines lockout settings.
        if (realmMBean != null) {
            UserLockoutManagerMBean ulm = realmMBean.getUserLockoutManager();
            if (ulm != null) {
                userLockoutManager = new UserLockoutManager();
                userLockoutManager.init(ulm);
            }
        }
    }

    /** Check if a given token type is supported by this provider
     *
     *  @param tokenType The type in question
     */
    public boolean isTokenTypeSupported(String tokenType)
    {
        if (tokenType == null)
        {
            return false;
        }

        // This match is exact, the same as the "AuthenticatedUser" match in assertIdentity.
        if (tokenType.equals("AuthenticatedUser"))
        {
            return true;
        }

        // Without providers only the AuthenticatedUser type is supported.
        if (providerList != null)
        {
            return assertionMap.containsKey(tokenType);
        }

        return false; // no authentication providers configured
    }

    /**
     * Called when a security message is received
     * @param securityMessage SecurityMessage
     */
    public void receiveSecurityMessage(JVMID sender, SecurityMessage securityMessage)
    {
        // Takes the message's next sequence number and hands it with the message's record to the
        // lockout manager.
        int seqNo = securityMessage.nextSeqNo();
        this.userLockoutManager.processSecurityMessage(seqNo,
                                                       securityMessage.record());
    }

    /**
     * Copies into a HashSet, so duplicates are decided by each principal's equals and hashCode,
     * and signing iterates a separate set from the subject's own.
     */
    private Set removeDuplicatePrincipals(Set principalSet)
    {
        Set nonDupSet = new HashSet();
        Iterator iter = principalSet.iterator();
        while(iter.hasNext()) {
           Object objPrincipal = iter.next();
           nonDupSet.add(objPrincipal);
        }
        return nonDupSet;
    }

    /** Shutdown the security provider
     *
     */
    public void shutdown()
    {
        // Only providerList and the assertion map are cleared; validators, encoding flags and the
        // identity cache remain, but every lookup then reports no configured providers.
        providerList = null;
        assertionMap.clear();
    }

    /** Start the security provider
     *
     */
    public void start()
    {
        // Only sets the run flag; none of the authentication methods shown here consult it.
        run = true;
    }

    /** Suspend the provider
     *
     */
    public void suspend()
    {
        run = false;
    }


    /** Validate the Subject's Principals, the appropriate PrincipalValidator
     *  is used if necessary.
     *
     *  @param subject The Subject to be validated
     *
     *  @return True if all Principals validated OK
     */
    public boolean validateIdentity(AuthenticatedSubject subject)
    {
        if (subject == null)
        {
            return false;
        }

        if (debug)
        {
            log.debug("PrincipalAuthenticator.validateIdentity");
        }

        if (providerList != null)
        {
            // size starts at the subject's principal count and drops once for each principal a
            // validator accepts; the subject passes only if it reaches zero, e.g. three principals
            // with two covered by validators leave 1, so the call fails.
            int size = subject.getPrincipals().size();
            Iterator itrp = validationMap.keySet().iterator();
            while (itrp.hasNext())
            {
                Class type = (Class)itrp.next();
                PrincipalValidator pvl =
                    (PrincipalValidator)validationMap.get(type);

                // Holds only the principals that are instances of this validator's base class.
                Object[] array = subject.getPrincipals(type).toArray();

                for (int j = 0; j < array.length; j++)
                {
                    try
                    {
                        // A single rejection or SecurityException fails the whole subject at once.
                        if (pvl.validate((Principal)array[j]) == false)
                        {
                            // generate audit/security log if appropriate...
                            if (auditor != null)
                            {
                                AuditAtnEventImpl aae = new AuditAtnEventImpl(
                                        AuditSeverity.FAILURE,
                                        "",
                                        AuditAtnEvent.AtnEventType.VALIDATEIDENTITY,
                                        null);
                                auditor.writeEvent(aae);
                            }

                            if (debug)
                            {
                                log.debug("PrincipalAuthenticator.validateIdentity - validate failure");
                            }

                            return false;
                        }
                        size--;
                    }
                    catch (SecurityException se)
                    {
                        // generate audit/security log if appropriate...
                        if (auditor != null)
                        {
                            AuditAtnEventImpl aae = new AuditAtnEventImpl(
                                    AuditSeverity.FAILURE,
                                    "",
                                    AuditAtnEvent.AtnEventType.VALIDATEIDENTITY,
                                    null);
                            auditor.writeEvent(aae);
                        }

                        if (debug)
                        {
                            log.debug("PrincipalAuthenticator.validateIdentity - SecurityException");
                        }

                        return false;
                    }
                }
            }
            // Every principal was accepted by some validator, so the subject is valid.
            if (size == 0)
            {
                return true;
            }
            // generate audit/security log if appropriate...
            if (auditor != null)
            {
                AuditAtnEventImpl aae = new AuditAtnEventImpl(
                        AuditSeverity.FAILURE,
                        "",
                        AuditAtnEvent.AtnEventType.VALIDATEIDENTITY,
                        null);
                auditor.writeEvent(aae);
            }

            if (debug)
            {
                log.debug("PrincipalAuthenticator.validateIdentity - failure");
            }

        }
        else
        {
            if (debug)
            {
                log.debug("PrincipalAuthenticator.validateIdentity - No configured providers");
            }

        }

        // Reached when principals remain uncovered or no providers are configured.
        return false;
    }
}
