/*
 * Keeps a per-realm table of security services, one table per realm, in static state shared by
 * every instance, and uses it to answer service lookups and to relay application deployment
 * events. initialize builds the default realm through initializeRealms, loadRealm and
 * initializeRealm, which create the audit, credential, role, authorization, authentication,
 * key-store and SSL managers and store them under ServiceType keys. It then checks the boot
 * identity with the default realm's authenticator and authorizer. Lookups with the name
 * weblogicDEFAULT are redirected to the configured default realm's display name. The application
 * callbacks turn each component into a key, type and name, and pass them to the role,
 * authorization and credential managers.
 */
package weblogic.security.service;

import java.security.Security;
import java.util.Hashtable;

import javax.management.JMException;
import javax.management.MBeanException;
import javax.security.auth.login.LoginException;

import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.internal.BootStrap;
import weblogic.management.commo.Commo;
import weblogic.management.commo.WebLogicMBeanLoader;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.management.configuration.EJBComponentMBean;
import weblogic.management.configuration.RepositoryMBean;
import weblogic.management.configuration.SecurityConfigurationMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.configuration.WebServiceComponentMBean;
import weblogic.management.security.ProviderMBean;
import weblogic.management.security.RealmMBean;
import weblogic.management.security.audit.AuditorMBean;
import weblogic.management.security.authentication.AuthenticationProviderMBean;
import weblogic.management.security.authorization.AdjudicatorMBean;
import weblogic.management.security.authorization.AuthorizerMBean;
import weblogic.management.security.authorization.RoleMapperMBean;
import weblogic.management.security.credentials.CredentialMapperMBean;
import weblogic.management.security.pk.KeyStoreMBean;
import weblogic.management.utils.ErrorCollectionException;
import weblogic.security.SecurityLogger;
import weblogic.security.SimpleCallbackHandler;
import weblogic.security.SubjectUtils;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.internal.AuditorServiceImpl;
import weblogic.security.internal.BootProperties;
import weblogic.security.internal.SecurityServicesImpl;
import weblogic.security.spi.SecurityProvider;

public class SecurityServiceManagerDelegateImpl implements
        SecurityServiceManagerDelegate {
    /**
     * Maps a realm display name to that realm's own Hashtable of services. It stays null until
     * initializeRealms runs, and initialize uses that null as its only-once guard.
     */
    private static Hashtable realmsHashtable = null;

    /**
     * Set to true only after the default realm loads without a SecurityServiceException;
     * doesRealmExist and getSecurityService refuse to work while it is false.
     */
    private static boolean initialized = false;

    /**
     * Display name of the configured default realm; every lookup that passes weblogicDEFAULT is
     * redirected to this name.
     */
    private static String defaultConfiguredRealmName = null;

    /**
     * String key for the AuditorServiceImpl inside a realm's service table; it sits beside the
     * ServiceType keys in the same Hashtable.
     */
    private static final String AUDITOR_SERVICE = "realmAuditorSerice";

    /**
     * String key for the realm's SecurityServicesImpl, which createSecurityProvider hands to each
     * provider it initializes.
     */
    private static final String SECURITY_SERVICES = "realmSecurityServices";

    private static final String FULL_DELEGATE_AUTHORIZATION = "weblogic.security.fullyDelegateAuthorization";

    private static final boolean FULL_DELEGATE_PROPERTY_ON_CMDLINE;

    private static final boolean FULL_DELEGATE_OVERRIDE_VALUE;

    /**
     * Default realm MBean found during initializeRealms; usingDeprecatedWebResource reads its flag
     * from here.
     */
    private static RealmMBean realmMbean = null;

    /**
     * Per-instance rather than static, so only the first realm initialized by this instance builds
     * an SSLManager and gets an SSLMANAGER entry; later realms skip it.
     */
    private SSLManager sslManager = null;

    /**
     * Fully-delegate flag of the realm most recently loaded by loadRealm; used only when the
     * system property is absent.
     */
    private static boolean cacheFullDelegateAuthorization = false;
    static {
         String tmp = null;
         boolean isSet = false;

         // The property counts as set whenever it is present, whatever its value, but the override
         // value is true only for "true" in any case: a value of "yes" sets the flag yet yields
         // false. If reading the property throws SecurityException, tmp stays null, so both
         // constants end up false.
         try {
            tmp = System.getProperty(FULL_DELEGATE_AUTHORIZATION);
            isSet = (tmp != null) ? true : false;
        } catch (SecurityException x) {
            isSet = false;
        }
        FULL_DELEGATE_PROPERTY_ON_CMDLINE = isSet;
        FULL_DELEGATE_OVERRIDE_VALUE = new Boolean(tmp).booleanValue();

    }

    public SecurityServiceManagerDelegateImpl() {
    }

    /**
     * Tells the default realm's role, authorization and credential managers, in that order, that
     * an application or each of its components was removed. A null application is ignored. An
     * application without components is reported once, under its own name with type 0 and a null
     * component name.
     */
    public void applicationDeleted(ApplicationMBean application) {
        if (application == null) {
            return;
        }

        // All three managers come from the default realm's table; a type missing from that table
        // comes back as null rather than throwing.
        RoleManager roleManager = (RoleManager) getSecurityServiceInternal(
                "weblogicDEFAULT", SecurityService.ServiceType.ROLE);

        CredentialManager credentialManager = (CredentialManager) getSecurityServiceInternal(
                "weblogicDEFAULT",
                SecurityService.ServiceType.CREDENTIALMANAGER);

        AuthorizationManager authorizationManager = (AuthorizationManager) getSecurityServiceInternal(
                "weblogicDEFAULT", SecurityService.ServiceType.AUTHORIZE);

        // get the application
        String appKey = application.getName();
        String applicationName = null;
        String componentName = null;
        int componentType = 0x00;

        ComponentMBean[] components = application.getComponents();
        if (components != null && components.length != 0) {
            // appKey is not reset per component, so a connector that does not qualify, or a
            // component of an unrecognised type, reuses the key left by the previous component,
            // which at first is the application name.
            for (int i = 0; i < components.length; i++) {
                componentType = 0x00;
                componentName = null;

                ComponentMBean component = components[i];

                // ConnectorComponent
                if (component instanceof ConnectorComponentMBean) {
                    // Connector type 3 gets a name only in a non-ear application with exactly one
                    // component. The key is then the owning application's name if that application
                    // is an ear, or the literal WEBLOGIC_SHAREDAPP otherwise; in every other case
                    // the name stays null.
                    componentType = 3;
                    if (!application.isEar() && components.length == 1) {
                        ConnectorComponentMBean connectorComponent = (ConnectorComponentMBean) component;
                        componentName = connectorComponent.getName();
                        if (connectorComponent.getApplication().isEar()) {
                            appKey = connectorComponent.getApplication()
                                    .getName();
                        } else {
                            appKey = "WEBLOGIC_SHAREDAPP";
                        }
                    }
                }

                // EJBCOmponent
                else if (component instanceof EJBComponentMBean) {
                    // EJB components are type 1, keyed by their application's name and named by
                    // the component name.
                    componentType = 1;
                    EJBComponentMBean ejbComponent = (EJBComponentMBean) component;
                    applicationName = ejbComponent.getApplication().getName();
                    appKey = applicationName;
                    componentName = ejbComponent.getName();
                } else if (component instanceof WebServiceComponentMBean) {
                    // WebService
                    componentType = 4;
                    WebServiceComponentMBean webServiceComponent = (WebServiceComponentMBean) component;
                    applicationName = webServiceComponent.getApplication()
                            .getName();
                    appKey = applicationName;
                    componentName = webServiceComponent.getURI();
                }

                // Webapp
                else if (component instanceof WebAppComponentMBean) {
                    // Web applications are type 2 and get a slash-prefixed name: a component named
                    // shop is reported as "/shop".
                    componentType = 2;
                    WebAppComponentMBean webAppComponent = (WebAppComponentMBean) component;
                    applicationName = webAppComponent.getApplication().getName();
                    appKey = applicationName;
                    componentName = new StringBuffer().append("/").append(
                            webAppComponent.getName()).toString();
                }

                // Each component is reported to the three managers in the same order: role, then
                // authorization, then credential.
                roleManager.applicationDeleted(appKey, componentType,
                        componentName);

                authorizationManager.applicationDeleted(appKey, componentType,
                        componentName);

                credentialManager.applicationDeleted(appKey, componentType,
                        componentName);
            }
        } else {
            // ear file
            // no components, use applicationName as appKey
            roleManager.applicationDeleted(appKey, componentType, componentName);

            authorizationManager.applicationDeleted(appKey, componentType,
                    componentName);

            credentialManager.applicationDeleted(appKey, componentType,
                    componentName);
        }

        return;
    }

    /**
     * Same key and type derivation as applicationDeleted, but it reports the start of a
     * deployment. When changedComponents is non-empty, only the components it names are reported.
     */
    public void applicationDeployBegun(ApplicationMBean application,
            String[] changedComponents) {
        if (application == null) {
            return;
        }

        RoleManager roleManager = (RoleManager) getSecurityServiceInternal(
                "weblogicDEFAULT", SecurityService.ServiceType.ROLE);

        CredentialManager credentialManager = (CredentialManager) getSecurityServiceInternal(
                "weblogicDEFAULT",
                SecurityService.ServiceType.CREDENTIALMANAGER);

        AuthorizationManager authorizationManager = (AuthorizationManager) getSecurityServiceInternal(
                "weblogicDEFAULT", SecurityService.ServiceType.AUTHORIZE);

        // get the application
        String appKey = application.getName();
        String applicationName = null;
        String componentName = null;
        int componentType = 0x00;

        ComponentMBean[] components = application.getComponents();
        if (components != null && components.length != 0) {
            for (int i = 0; i < components.length; i++) {
                componentType = 0x00;
                componentName = null;

                ComponentMBean component = components[i];

                // Matches by exact component name; a null or empty changedComponents means every
                // component is reported. For example, with components A and B and
                // changedComponents ["B"], only B reaches the managers.
                if (changedComponents != null && changedComponents.length > 0) {
                    boolean changed = false;
                    for (int j = 0; !changed && j < changedComponents.length; j++) {
                        if (changedComponents[j].equals(component.getName())) {
                            changed = true;
                        }
                    }

                    if (!changed) {
                        continue; // skip unchanged
                    }
                }

                // ConnectorComponent
                if (component instanceof ConnectorComponentMBean) {
                    componentType = 3;
                    if (!application.isEar() && components.length == 1) {
                        ConnectorComponentMBean connectorComponent = (ConnectorComponentMBean) component;
                        componentName = connectorComponent.getName();
                        if (connectorComponent.getApplication().isEar()) {
                            appKey = connectorComponent.getApplication()
                                    .getName();
                        } else {
                            appKey = "WEBLOGIC_SHAREDAPP";
                        }
                    }
                }

                // EJBCOmponent
                else if (component instanceof EJBComponentMBean) {
                    componentType = 1;
                    EJBComponentMBean ejbComponent = (EJBComponentMBean) component;
                    applicationName = ejbComponent.getApplication().getName();
                    appKey = applicationName;
                    componentName = ejbComponent.getName();
                } else if (component instanceof WebServiceComponentMBean) {
                    // WebService
                    componentType = 4;
                    WebServiceComponentMBean webServiceComponent = (WebServiceComponentMBean) component;
                    applicationName = webServiceComponent.getApplication()
                            .getName();
                    appKey = applicationName;
                    componentName = webServiceComponent.getURI();
                } else if (component instanceof WebAppComponentMBean) {
                    // Webapp
                    componentType = 2;
                    WebAppComponentMBean webAppComponent = (WebAppComponentMBean) component;
                    applicationName = webAppComponent.getApplication().getName();
                    appKey = applicationName;
                    componentName = new StringBuffer().append("/").append(
                            webAppComponent.getName()).toString();
                }

                // The key, type and name computed above are relayed to the role, authorization and
                // credential managers, in that order.
                roleManager.applicationDeployBegun(appKey, componentType,
                        componentName);

                authorizationManager.applicationDeployBegun(appKey,
                        componentType, componentName);

                credentialManager.applicationDeployBegun(appKey, componentType,
                        componentName);
            }
        } else {
            // ear file
            // no components, use applicationName as appKey
            roleManager.applicationDeployBegun(appKey, componentType,
                    componentName);
            authorizationManager.applicationDeployBegun(appKey, componentType,
                    componentName);
            credentialManager.applicationDeployBegun(appKey, componentType,
                    componentName);
        }

        return;

    }

    /**
     * Reports the end of a deployment to the same three managers. It uses the same component
     * filter and the same key and type derivation as applicationDeployBegun.
     */
    public void applicationDeployEnded(ApplicationMBean application,
            String[] changedComponents) {
        if (application == null) {
            return;
        }

        RoleManager roleManager = (RoleManager) getSecurityServiceInternal(
                "weblogicDEFAULT", SecurityService.ServiceType.ROLE);

        CredentialManager credentialManager = (CredentialManager) getSecurityServiceInternal(
                "weblogicDEFAULT",
                SecurityService.ServiceType.CREDENTIALMANAGER);

        AuthorizationManager authorizationManager = (AuthorizationManager) getSecurityServiceInternal(
                "weblogicDEFAULT", SecurityService.ServiceType.AUTHORIZE);

        // get the application
        String appKey = application.getName();
        String applicationName = null;
        String componentName = null;
        int componentType = 0x00;

        ComponentMBean[] components = application.getComponents();
        if (components != null && components.length != 0) {
            for (int i = 0; i < components.length; i++) {
                componentType = 0x00;
                componentName = null;

                ComponentMBean component = components[i];

                if (changedComponents != null && changedComponents.length > 0) {
                    boolean changed = false;
                    for (int j = 0; !changed && j < changedComponents.length; j++) {
                        if (changedComponents[j].equals(component.getName())) {
                            changed = true;
                        }
                    }

                    if (!changed) {
                        continue; // skip unchanged
                    }
                }

                // ConnectorComponent
                if (component instanceof ConnectorComponentMBean) {
                    componentType = 3;
                    if (!application.isEar() && components.length == 1) {
                        ConnectorComponentMBean connectorComponent = (ConnectorComponentMBean) component;
                        componentName = connectorComponent.getName();
                        if (connectorComponent.getApplication().isEar()) {
                            appKey = connectorComponent.getApplication()
                                    .getName();
                        } else {
                            appKey = "WEBLOGIC_SHAREDAPP";
                        }
                    }
                }

                // EJBCOmponent
                else if (component instanceof EJBComponentMBean) {
                    componentType = 1;
                    EJBComponentMBean ejbComponent = (EJBComponentMBean) component;
                    applicationName = ejbComponent.getApplication().getName();
                    appKey = applicationName;
                    componentName = ejbComponent.getName();
                } else if (component instanceof WebServiceComponentMBean) {
                    // WebService
                    componentType = 4;
                    WebServiceComponentMBean webServiceComponent = (WebServiceComponentMBean) component;
                    applicationName = webServiceComponent.getApplication()
                            .getName();
                    appKey = applicationName;
                    componentName = webServiceComponent.getURI();
                } else if (component instanceof WebAppComponentMBean) {
                    // Webapp
                    componentType = 2;
                    WebAppComponentMBean webAppComponent = (WebAppComponentMBean) component;
                    applicationName = webAppComponent.getApplication().getName();
                    appKey = applicationName;
                    webAppComponent.getWebAppComponentRuntime();
                    componentName = new StringBuffer().append("/").append(
                            webAppComponent.getName()).toString();
                }

                // Notification order matches the begun callback, so each manager sees begun and
                // ended for the same key, type and name.
                roleManager.applicationDeployEnded(appKey, componentType,
                        componentName);

                authorizationManager.applicationDeployEnded(appKey,
                        componentType, componentName);

                credentialManager.applicationDeployEnded(appKey, componentType,
                        componentName);
            }
        } else {
            // ear file
            roleManager.applicationDeployEnded(appKey, componentType,
                    componentName);
            authorizationManager.applicationDeployEnded(appKey, componentType,
                    componentName);
            credentialManager.applicationDeployEnded(appKey, componentType,
                    componentName);
        }

        return;

    }

    /**
     * Loads the provider class named by the MBean through Commo.loadClass and instantiates it with
     * its public no-argument constructor. It then initializes the provider with the
     * SecurityServicesImpl stored for the MBean's realm.
     */
    public SecurityProvider createSecurityProvider(ProviderMBean mbean,
            Auditor auditor) {
        String className = mbean.getProviderClassName();
        Class providerClass = null;
        SecurityProvider provider = null;

        try {
            providerClass = Commo.loadClass(className);

            try {
                provider = (SecurityProvider) providerClass.newInstance();

                // The realm is found by the MBean's realm display name, so that realm must already
                // be registered in realmsHashtable. loadRealm registers it before initializeRealm
                // runs, and initializeRealm stores SECURITY_SERVICES before building the
                // credential, role, authorization, authentication and key managers.
                String realmName = mbean.getRealm().wls_getDisplayName();
                Hashtable realmSecServices = (Hashtable) realmsHashtable
                        .get(realmName);
                SecurityServicesImpl securityServices = (SecurityServicesImpl) realmSecServices
                        .get(SECURITY_SERVICES);

                // A cast failure on the new instance is not caught here and propagates as a
                // ClassCastException.
                provider.initialize(mbean, securityServices);

                return provider;

            } catch (InstantiationException ie) {
                // Instantiation and access failures are reported as "creation exception"; a class
                // that cannot be loaded is reported as "not found". Each wraps the cause in a
                // ProviderException.
                throw new ProviderException(new StringBuffer().append(
                        "Security provider error: providerClassName ").append(
                        className).append(" creation exception.").toString(), ie);
            } catch (IllegalAccessException iae) {
                throw new ProviderException(new StringBuffer().append(
                        "Security provider error: providerClassName ").append(
                        className).append(" creation exception.").toString(), iae);
            }

        } catch (java.lang.ClassNotFoundException cnfe) {
            throw new ProviderException(new StringBuffer().append(
                    "Security provider error: providerClassName ").append(
                    className).append(" not found.").toString(), cnfe);
        }
    }

    /**
     * Builds the realm's PrincipalAuthenticator. A missing or empty provider list only prints a
     * warning to standard output, and the authenticator is still built with that null or empty
     * array.
     */
    private PrincipalAuthenticator doATN(String realmName, RealmMBean realm) {
        AuthenticationProviderMBean[] authenticationProvider = realm
                .getAuthenticationProviders();
        if (authenticationProvider == null || authenticationProvider.length == 0) {
            System.out.println(new StringBuffer().append(
                    "Warning, PrincipalAuthenticator for realm ").append(
                    realmName).append(" initializing without configuration")
                    .toString());
        }
        PrincipalAuthenticator authenticator = new PrincipalAuthenticator(
                realmName, authenticationProvider);

        return authenticator;
    }

    /**
     * Builds the AuthorizationManager. At least one authorizer is required, otherwise
     * InvalidParameterException is thrown.
     */
    private AuthorizationManager doATZ(String realmName, RealmMBean realm) {
        AuthorizerMBean[] authorizers = realm.getAuthorizers();
        if (authorizers == null || authorizers.length == 0) {
            throw new InvalidParameterException("Need to configure at least one AuthorizerMBean");
        } else {
            ProviderMBean[] allProviders = null;
            AdjudicatorMBean adjudicatorMBean = realm.getAdjudicator();
            if (adjudicatorMBean != null) {
                // The adjudicator, if configured, is appended after all authorizers. For example,
                // two authorizers plus an adjudicator give a three-element array with the
                // adjudicator at index 2.
                allProviders = new ProviderMBean[authorizers.length + 1];
                System.arraycopy(authorizers, 0, allProviders, 0,
                        authorizers.length);
                allProviders[authorizers.length] = adjudicatorMBean;
            } else {
                allProviders = new ProviderMBean[authorizers.length];
                System.arraycopy(authorizers, 0, allProviders, 0,
                        authorizers.length);
            }
            return new AuthorizationManager(realmName, allProviders);
        }
    }

    /**
     * Returns null when the realm has no auditors; initializeRealm then stores no AUDIT entry and
     * gives SecurityServicesImpl a null auditor service.
     */
    private Auditor doAudit(String realmName, RealmMBean realm) {
        AuditorMBean[] providers = realm.getAuditors();
        Auditor auditor = null;
        if (providers != null && providers.length != 0) {
            auditor = new Auditor(realmName, providers);
        }

        return auditor;
    }

    /**
     * Authenticates the boot identity against the default realm and, on an admin server, checks
     * that the identity may boot this server. It also saves, writes out or removes the boot
     * properties depending on three system properties. Any failure surfaces as an exception that
     * stops initialize.
     */
    private void doBootAuthorization() {

        // Boolean.getBoolean is true only when the property exists and equals "true" ignoring
        // case; absent properties read as false.
        boolean doStore = Boolean.getBoolean("weblogic.system.StoreBootIdentity");
        boolean doRemove = Boolean.getBoolean("weblogic.system.RemoveBootIdentity");
        boolean nodeMgrStart = Boolean.getBoolean("weblogic.system.NodeManagerBoot");
        // A node-manager start always forces removal of the boot identity on unload, whatever
        // RemoveBootIdentity says.
        if (nodeMgrStart) {
            doRemove = true;
        }

        // get the default realm's services
        PrincipalAuthenticator atn = (PrincipalAuthenticator) getSecurityServiceInternal(
                "weblogicDEFAULT", SecurityService.ServiceType.AUTHENTICATION);
        AuthorizationManager atz = (AuthorizationManager) getSecurityServiceInternal(
                "weblogicDEFAULT", SecurityService.ServiceType.AUTHORIZE);

        // Both services are required here because the subject must be authenticated and then
        // authorized for the boot action.
        if (atn == null || atz == null) {
            throw new SecurityServiceRuntimeException("Security Services Unavailable");
        }

        AuthenticatedSubject mySubject = null;
        // The first Admin value is passed to the callback handler as the user and named in every
        // denial message; the second is passed as its paired value.
        String timestamp = Admin.getInstance().getTimestamp1();
        String tstamp = Admin.getInstance().getTimestamp2();

        try {
            // A LoginException is turned into a SecurityException. The message depends on the
            // start mode and on whether boot properties are in play.
            mySubject = atn.authenticate(new SimpleCallbackHandler(timestamp,
                    tstamp));
        } catch (LoginException e) {
            String ntOverride = System.getProperty("weblogic.management.startmode");
            // When started as a Windows service (startmode exactly "WinSvc"), the bad registration
            // is logged and the message points at the service attributes.
            if (ntOverride != null && ntOverride.compareTo("WinSvc") == 0) {
                SecurityLogger.logErrorBadPasswordRegistered(timestamp);
                throw new SecurityException(new StringBuffer().append(
                        "Authentication for user ").append(timestamp).append(
                        " denied; contact your administrator to " +
                                "correct NT " + "Service attributes").toString());
            } else {
                // If boot properties were loaded, or this is a node-manager start, they are
                // unloaded first, removed when doRemove is set, before the boot-identity denial is
                // thrown.
                if ((BootProperties.getBootProperties() != null)
                        || nodeMgrStart) {
                    BootProperties.unload(doRemove);
                    throw new SecurityException(
                            "Authentication denied: Boot identity not valid");
                }

                throw new SecurityException(new StringBuffer().append(
                        "Authentication for user ").append(timestamp).append(
                        " denied").toString());
            }
        }

        // Without StoreBootIdentity the boot properties are saved. With it set and removal not
        // requested, they are written to the file named by weblogic.system.BootIdentityFile
        // together with the two Admin values.
        if (!doStore) {
            BootProperties.save();
        } else if (!doRemove) {
            BootProperties.output(Admin.getInstance().getActiveDomain()
                    .getSecurity(), System
                    .getProperty("weblogic.system.BootIdentityFile"), Admin
                    .getInstance().getTimestamp1(), Admin.getInstance()
                    .getTimestamp2());
        }

        // Unloading happens on every successful path, and deletes the stored identity when
        // doRemove is true.
        BootProperties.unload(doRemove);

        // check that the user may boot this server

        if (Admin.isAdminServer()) {
            // Only the admin server checks the "boot" action on a ServerResource named after this
            // server; other servers skip authorization here.
            String resource = Admin.getInstance().getServerName();
            boolean decision = atz.isAccessAllowed(
                    mySubject, new ServerResource(null, resource, "boot"), null);

            if (decision == false) {
                throw new SecurityException(new StringBuffer().append(
                        "User ").append(SubjectUtils.getUsername(mySubject))
                        .append(" is not permitted to boot the server")
                        .toString());
            }
        }
    }

    /**
     * Returns null when no credential mappers are configured, so the realm's table then has no
     * CREDENTIALMANAGER entry.
     */
    private CredentialManager doCredentials(String realmName, RealmMBean realm) {
        CredentialMapperMBean[] providers = realm.getCredentialMappers();
        CredentialManager manager = null;
        if (providers != null && providers.length != 0) {
            manager = new CredentialManager(realmName, providers);
        }

        return manager;
    }

    /**
     * Builds the realm's KeyManager and points the JVM-wide KeyStore alias for each configured
     * store type at this realm. A null realm yields null, and a realm without key stores gets a
     * KeyManager built with null providers.
     */
    private KeyManager doKeyStore(String realmName, RealmMBean realm) {
        KeyManager keyManager = null;

        KeyStoreMBean[] keyStorepProviders = null;

        if (realm != null) {
            keyStorepProviders = realm.getKeyStores();
            if (keyStorepProviders != null && keyStorepProviders.length != 0) {
                keyManager = new KeyManager(realmName, keyStorepProviders);

                try {
                    for (int i = 0; i < keyStorepProviders.length; i++) {
                        if (keyStorepProviders != null
                                && keyStorepProviders.length > 0) {
                            // The alias lives in java.security.Security properties, so it is
                            // global to the JVM: when two realms configure the same type, the
                            // realm loaded last wins.
                            String algo = Security.getProperty(new StringBuffer().append(
                                    "Alg.Alias.KeyStore.").append(
                                    keyStorepProviders[i].getType()).toString());
                            // The property is written only when it differs from the realm-specific
                            // value. For realm myrealm and type JKS, Alg.Alias.KeyStore.JKS
                            // becomes "myrealm.KeyStore.JKS".
                            if ((algo == null)
                                    || (!algo.equals(new StringBuffer().append(
                                            realmName).append(".KeyStore.")
                                            .append(keyStorepProviders[i].getType())
                                            .toString()))) {
                                Security.setProperty(new StringBuffer().append(
                                        "Alg.Alias.KeyStore.").append(
                                        keyStorepProviders[i].getType())
                                        .toString(), new StringBuffer().append(
                                        realmName).append(".KeyStore.")
                                        .append(keyStorepProviders[i].getType())
                                        .toString());
                            }
                        }
                    }

                } catch (java.lang.SecurityException e) {
                    // Setting security properties can be refused by a security manager; that
                    // refusal becomes a SecurityServiceRuntimeException.
                    throw new SecurityServiceRuntimeException(
                            "Cannot configure the KeyStore providers");
                }
            } else {
                keyManager = new KeyManager(realmName, null);
            }
        }

        return keyManager;
    }

    /**
     * At least one role mapper is required; otherwise a SecurityServiceRuntimeException stops the
     * realm's initialization.
     */
    private RoleManager doRole(String realmName, RealmMBean realm) {
        RoleManager roleManager = null;
        RoleMapperMBean[] providers = realm.getRoleMappers();
        if (providers == null || providers.length == 0) {
            throw new SecurityServiceRuntimeException("Need to configure at least one RoleMapperMBean");
        } else if (providers != null && providers.length != 0) {
            roleManager = new RoleManager(realmName, providers);
        }

        return roleManager;
    }

    /**
     * Creates and initializes the SSLManager, turning its parameter and permission failures into
     * runtime exceptions with distinct messages.
     */
    private SSLManager doSSL(String realmName) {

        SSLManager sslManager = new SSLManager(realmName);
        try {
            sslManager.initialize();
        } catch (InvalidParameterException ipe) {
            throw new SecurityServiceRuntimeException("Cannot configure the SSL; invalid parameter");
        } catch (SecurityException e) {
            throw new SecurityServiceRuntimeException("Cannot configure the SSL; permission denied");
        }

        return sslManager;
    }

    /**
     * Public check that refuses to answer until the default realm has loaded successfully.
     */
    public boolean doesRealmExist(String realm)
            throws InvalidParameterException,
            NotYetInitializedException {

        if (!initialized) {
            throw new NotYetInitializedException(
                    "SecurityServiceManager not yet initialized.");
        }

        return doesRealmExistInternal(realm);
    }

    /**
     * Answers from realmsHashtable without the initialized check, so it works during
     * initialization; it expects initializeRealms to have created the table already.
     */
    public boolean doesRealmExistInternal(String realm)
            throws InvalidParameterException,
            NotYetInitializedException {

        if (realm == null) {
            throw new InvalidParameterException(
                    "Must specify a Realm");
        }
        // weblogicDEFAULT stands for the configured default realm; any other name is looked up as
        // given.
        String requestedRealm = defaultConfiguredRealmName;

        if (!realm.equals("weblogicDEFAULT")) {
            // get the realm
            requestedRealm = realm;
        } // else get the default realm

        if (!realmsHashtable.containsKey(requestedRealm)) {
            return false;
        }

        return true;
    }

    /**
     * Returns the domain's default realm MBean. When the domain has no realms, it first loads the
     * security MBeans from the bootstrap Config.xml into the admin MBean server and logs that it
     * did so.
     */
    private RealmMBean getDefaultRealm() {
        SecurityConfigurationMBean securityConfigMBean = Admin.getInstance()
                .getActiveDomain().getSecurityConfiguration();

        RealmMBean[] realmMBeans = securityConfigMBean.findRealms();
        // no realms configured: load the security mbeans from the bootstrap file
        if (realmMBeans == null || realmMBeans.length == 0) {
            // If no bootstrap path is available, loading is skipped and the lookup below decides
            // whether a default realm exists.
            String bootPath = BootStrap.getBootStrapFileAbsolutePath("Security",
                    "Config.xml");
            if (bootPath != null) {
                // MBeanException is a subclass of JMException, so it must be caught first; both
                // are wrapped with the bootstrap path in the message.
                try {
                    WebLogicMBeanLoader.loadMBeans(bootPath, Admin.getInstance()
                            .getAdminMBeanHome().getMBeanServer());
                    SecurityLogger.logSecurityConfigLoadedFromBootstrap(bootPath);
                } catch (MBeanException e) {
                    throw new SecurityServiceRuntimeException(
                            new StringBuffer()
                                    .append(
                                            "Failure loading security mbeans from ")
                                    .append(bootPath).toString(), e);
                } catch (JMException e) {
                    throw new SecurityServiceRuntimeException(
                            new StringBuffer()
                                    .append(
                                            "Failure loading security mbeans from ")
                                    .append(bootPath).toString(), e);
                }
            }
        }
        // The default realm is looked up again after the possible bootstrap load, and its absence
        // is fatal.
        RealmMBean realmMBean = securityConfigMBean.findDefaultRealm();

        if (realmMBean == null) {
            throw new SecurityServiceRuntimeException("Invalid security configuration : no default realm found.");
        }

        return realmMBean;
    }

    public String getDefaultRealmName() {
        return defaultConfiguredRealmName;
    }

    /**
     * Public lookup guarded by the initialized flag and a kernel identity check. It returns null
     * for an unconfigured optional service, but throws for a missing authorization, authentication
     * or role service.
     */
    public SecurityService getSecurityService(
            AuthenticatedSubject kernelIdentity, String realm,
            SecurityService.ServiceType serviceType)
            throws InvalidParameterException,
            NotYetInitializedException {
        if (!initialized) {
            throw new NotYetInitializedException(
                    "SecurityServiceManager not yet initialized.");
        }

        SecurityServiceManager.checkKernelIdentity(kernelIdentity);

        SecurityService securityService = getSecurityServiceInternal(realm,
                serviceType);

        // For example, AUDIT in a realm without auditors returns null, while a missing ROLE raises
        // NotYetInitializedException.
        if (securityService == null && isRequiredSecurityService(serviceType)) {
            throw new NotYetInitializedException(
                    "Security service not yet initialized: " + serviceType);
        }

        return securityService;
    }

    /**
     * Resolves weblogicDEFAULT to the default realm's name, checks that the realm is registered,
     * and returns the service stored under the type. Null means that type was not configured for
     * the realm.
     */
    public SecurityService getSecurityServiceInternal(String realm,
            SecurityService.ServiceType serviceType) throws InvalidParameterException {

        if (realm == null) {
            throw new InvalidParameterException(
                    "Must specify a Realm");
        }

        if (serviceType == null) {
            throw new InvalidParameterException(
                    "Must specify a SecurityService.ServiceType");
        }

        String requestedRealm = defaultConfiguredRealmName;

        if (!realm.equals("weblogicDEFAULT")) {
            // get the realm
            requestedRealm = realm;
        } // else get the default realm

        if (!doesRealmExistInternal(requestedRealm)) {
            throw new InvalidParameterException("Realm " + requestedRealm + " does not exist");
        }

        Hashtable ssmHashtable = (Hashtable) realmsHashtable
                .get(requestedRealm);

        SecurityService service = null;
        // The table is keyed by ServiceType objects, and also by the two string keys; lookups here
        // use only the ServiceType keys.
        service = (SecurityService) ssmHashtable.get(serviceType);

        return service;
    }

    /**
     * Starts the security service: it builds the default realm, logs which realm is used,
     * authorizes the boot, and on an admin server that is not the local admin server, saves the
     * domain repository.
     */
    public void initialize(AuthenticatedSubject kernelIdentity) {

        // initializeRealms assigns realmsHashtable before anything can fail, so even a failed
        // start makes every later call throw here.
        if (realmsHashtable != null) {
            throw new SecurityServiceRuntimeException("Can only initialize the SecurityService once");
        }

        // If the default realm fails with a SecurityServiceException, the failure is only printed,
        // and doBootAuthorization below then fails to find the realm's services.
        initializeRealms();

        if (defaultConfiguredRealmName != null) {
            SecurityLogger.logInitializingUsingRealm(defaultConfiguredRealmName);
        } else {
            SecurityLogger.logInitializingUsingRealm("null");
        }

        // authorize the current Server to boot
        doBootAuthorization();

        // save the domain on the admin server
        if (Admin.isAdminServer() && !Admin.getInstance().isLocalAdminServer()) {
            // Any failure while saving the domain is logged and does not stop initialization.
            try {
                MBeanHome home = Admin.getInstance().getAdminMBeanHome();

                RepositoryMBean repository = (RepositoryMBean) home.getMBean(
                        "Default", "Repository", "weblogic");
                repository.saveDomain(home.getActiveDomain().getName());
            } catch (Exception e) {
                SecurityLogger.logDomainSaveFailed(e);
            }
        }
    }

    /**
     * Validates the realm MBean and fills ssmHashtable in a fixed order. The auditor comes first
     * because SecurityServicesImpl needs the auditor service. SecurityServicesImpl comes next,
     * before the provider-backed managers. Role, authorization and credential managers are
     * required or optional as their do* helpers decide.
     */
    private void initializeRealm(RealmMBean realm, Hashtable ssmHashtable)
            throws SecurityServiceException {
        Auditor auditor = null;
        AuditorServiceImpl auditorService = null;

        String realmName = realm.wls_getDisplayName();

        // validate realm
        try {
            // Validation errors are collected by the MBean and rethrown as one runtime exception
            // naming the realm.
            realm.validate();
        } catch (ErrorCollectionException e) {
            throw new SecurityServiceRuntimeException(new StringBuffer()
                    .append("Security Realm [").append(realmName).append(
                            "] improperly configured").toString(), e);
        }

        // initialize Auditing first
        auditor = doAudit(realmName, realm);
        // The Auditor goes under AUDIT and its AuditorServiceImpl under the separate string key,
        // so both can be fetched from the same table.
        if (auditor != null) {
            ssmHashtable.put(SecurityService.ServiceType.AUDIT, auditor);
            auditorService = new AuditorServiceImpl(auditor);

            if (auditorService != null) {
                ssmHashtable.put(AUDITOR_SERVICE, auditorService);
            }
        }

        // initialize realmized security services
        SecurityServicesImpl securityServices = new SecurityServicesImpl(
                auditorService, realmName);
        // SECURITY_SERVICES must be present before any provider is created for this realm, since
        // createSecurityProvider reads it from this table.
        ssmHashtable.put(SECURITY_SERVICES, securityServices);

        // initialize Credential
        CredentialManager credentialManager = doCredentials(realmName, realm);
        // Null managers are not stored, so a missing optional service shows up as a null lookup
        // rather than a null value in the table.
        if (credentialManager != null) {
            ssmHashtable.put(SecurityService.ServiceType.CREDENTIALMANAGER, credentialManager);
        }

        // initialize Role
        RoleManager roleManager = doRole(realmName, realm);
        if (roleManager != null) {
            ssmHashtable.put(SecurityService.ServiceType.ROLE, roleManager);
        }

        // initialize Authorization
        AuthorizationManager authorizeManager = doATZ(realmName, realm);
        if (authorizeManager != null) {
            ssmHashtable.put(SecurityService.ServiceType.AUTHORIZE, authorizeManager);
        }

        // initialize Authentication
        PrincipalAuthenticator authenticator = doATN(realmName, realm);
        if (authenticator != null) {
            ssmHashtable.put(SecurityService.ServiceType.AUTHENTICATION, authenticator);
        }

        // initialize our KeyStore and register it with the JVM
        KeyManager keyManager = doKeyStore(realmName, realm);
        if (keyManager != null) {
            ssmHashtable.put(SecurityService.ServiceType.KEYMANAGER, keyManager);
        }

        // Only the first realm initialized through this instance gets an SSLManager, because the
        // field is kept afterwards.
        if (sslManager == null) {
            sslManager = doSSL(realmName);
            if (sslManager != null) {
                ssmHashtable.put(SecurityService.ServiceType.SSLMANAGER, sslManager);
            }
        }
        // If the table ended up empty, the realm's entry is dropped from realmsHashtable, so it no
        // longer counts as existing and loadRealm would build it again.
        if (ssmHashtable.size() == 0) {
            realmsHashtable.remove(realmName);
            throw new SecurityServiceException(new StringBuffer().append(
                    "Failed to initialize realm: ").append(realmName)
                    .toString());
        }
    }

    /**
     * Creates the realm table, finds the default realm, records its display name and loads it. The
     * initialized flag is set only when loadRealm returns normally.
     */
    private void initializeRealms() {

        // The table must exist before loadRealm, which registers each realm's service table in it
        // before filling that table.
        realmsHashtable = new Hashtable();
        realmMbean = getDefaultRealm();
        if (realmMbean != null) {

            defaultConfiguredRealmName = realmMbean.wls_getDisplayName();
            try {
                // The default realm is loaded by its display name, the same name used as its key
                // in realmsHashtable.
                loadRealm(defaultConfiguredRealmName);
                initialized = true;
            } catch (SecurityServiceException ssex) {
                // A SecurityServiceException is only printed; defaultConfiguredRealmName stays
                // set, but initialized remains false.
                System.out.println(new StringBuffer().append(
                        "Failed to initialize default security realm: ").append(
                        defaultConfiguredRealmName).toString());
            }
        } else {
            throw new SecurityServiceRuntimeException("No Realm MBean found. Bad configuration, unabled to initialize Security.");
        }

    }

    /**
     * The realmName argument is not consulted. A value given for the system property wins;
     * otherwise the flag comes from the realm most recently loaded by loadRealm.
     */
    public boolean isFullAuthorizationDelegationRequired(String realmName) {
        if (FULL_DELEGATE_PROPERTY_ON_CMDLINE) {
            return FULL_DELEGATE_OVERRIDE_VALUE;
        } else {
            return cacheFullDelegateAuthorization;
        }
    }

    /**
     * These three types must always be present; getSecurityService throws instead of returning
     * null for them.
     */
    private static boolean isRequiredSecurityService(SecurityService.ServiceType serviceType) {
        return serviceType == SecurityService.ServiceType.AUTHORIZE
                || serviceType == SecurityService.ServiceType.AUTHENTICATION
                || serviceType == SecurityService.ServiceType.ROLE;
    }

    public boolean isSecurityServiceInitialized() {
        return initialized;
    }

    /**
     * Loads and initializes a realm by name, doing nothing if it is already registered. It expects
     * initializeRealms to have created realmsHashtable.
     */
    public void loadRealm(String realm) throws SecurityServiceException {
        String requestedRealm = realm;

        // The name is used as given, with no weblogicDEFAULT mapping, so the default realm must be
        // loaded by its real display name.
        if (!realmsHashtable.containsKey(requestedRealm)) {
            SecurityConfigurationMBean securityConfigMBean = Admin
                    .getInstance().getActiveDomain()
                    .getSecurityConfiguration();
            if (securityConfigMBean == null) {
                throw new SecurityServiceException("The SecurityConfigurationMBean is missing from config.xml");
            }

            RealmMBean requestedRealmMBean = securityConfigMBean
                    .findRealm(requestedRealm);

            if (requestedRealmMBean == null) {
                throw new SecurityServiceException("Invalid realm name: " + requestedRealm);
            }

            Hashtable ssmHashtable = new Hashtable();
            // The realm is registered before initializeRealm runs, so doesRealmExistInternal
            // already reports it while its services are being built. If initializeRealm throws a
            // runtime exception, the partly filled table stays registered.
            realmsHashtable.put(requestedRealm, ssmHashtable);
            initializeRealm(requestedRealmMBean, ssmHashtable);
            // The cached delegation flag is updated only after initializeRealm returns, so a
            // failing realm leaves the previous value.
            cacheFullDelegateAuthorization = requestedRealmMBean
                    .isFullyDelegateAuthorization();
        }
    }

    /**
     * Accepts only the literal weblogicDEFAULT, including null as an error, and reads the flag
     * from the default realm MBean cached during initializeRealms.
     */
    public boolean usingDeprecatedWebResource(String realmName) {
        if (realmName == null
                || !realmName.equals("weblogicDEFAULT")) {
            throw new UnsupportedOperationException("Can't look up information for non-default realm.");
        }

        return realmMbean.isUseDeprecatedWebResource();
    }

}
