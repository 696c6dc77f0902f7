/*
 * Static helpers that create, read, change and delete security realms and their providers on the
 * admin MBean server. Every remote call goes through getRMBS, which fetches the server from the
 * admin MBean home on first use and keeps it in a static field. Realms and providers are addressed
 * by ObjectNames that getRealmObjectName and getProviderObjectName build from the realm name and
 * the provider name. Adding a provider takes three steps in order: createObject registers it, its
 * Realm attribute is set, and addProviderToRealm appends its name to a list attribute of the
 * realm; deleteMBean undoes these in reverse. User, group, role and policy lists come back from a
 * provider as a cursor, which getList walks with haveCurrent, getCurrentName and advance before
 * calling close. Methods that take a DynamicMBean cast it to DynamicMBeanWrapper to get its
 * ObjectName, so they work only with wrappers.
 */
package weblogic.management.console.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.Descriptor;
import javax.management.DynamicMBean;
import javax.management.InstanceNotFoundException;
import javax.management.JMException;
import javax.management.MBeanException;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.Query;
import javax.management.QueryExp;
import javax.management.ReflectionException;
import javax.management.modelmbean.DescriptorSupport;
import javax.management.modelmbean.ModelMBeanInfo;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpUtils;
import javax.servlet.jsp.JspException;

import weblogic.entitlement.parser.Parser;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.commo.Commo;
import weblogic.management.commo.Config;
import weblogic.management.commo.StandardInterface;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.console.tags.security.LWTableData;
import weblogic.management.deploy.DeployerRuntime;
import weblogic.management.internal.BootStrap;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.management.security.ProviderMBean;
import weblogic.management.security.RealmMBean;
import weblogic.management.security.audit.AuditorMBean;
import weblogic.management.security.authentication.AuthenticationProviderMBean;
import weblogic.management.security.authentication.GroupEditorMBean;
import weblogic.management.security.authentication.GroupReaderMBean;
import weblogic.management.security.authentication.UserEditorMBean;
import weblogic.management.security.authentication.UserReaderMBean;
import weblogic.management.security.authorization.AuthorizerMBean;
import weblogic.management.security.authorization.PolicyEditorMBean;
import weblogic.management.security.authorization.RoleEditorMBean;
import weblogic.management.security.authorization.RoleMapperMBean;
import weblogic.management.security.authorization.RoleReaderMBean;
import weblogic.management.security.credentials.CredentialMapperMBean;
import weblogic.management.security.credentials.UserPasswordCredentialMapEditorMBean;
import weblogic.management.security.credentials.UserPasswordCredentialMapReaderMBean;
import weblogic.management.security.pk.KeyStoreMBean;
import weblogic.security.providers.realmadapter.RealmAdapterAuthenticatorMBean;
import weblogic.security.service.SecurityServiceManager;
import weblogic.utils.StringUtils;

/***
    This class consolidates lots of common security operations
*/
public class Security {
    
    //Class fields
    private static final boolean VERBOSE = false;
    
    /**
     * Classification string with the same value as AUD_ID, so either one can be compared with what
     * getClassificationForClass returns for an auditor class.
     */
    public static final String AUDITOR =
        "weblogic.management.security.audit.Auditor";
    /**
     * Classification that getProviderMBeansInRealm, getGroupList and getUserList use to reach
     * every authentication provider of a realm, identity asserters included. It is also the value
     * createProviderMBean and deleteMBean map to the AuthenticationProviders list.
     */
    public static final String ATN_PROVIDER =
        "weblogic.management.security.authentication.AuthenticationProvider";
    /**
     * Passed as the provider type wherever user and group operations look up a provider by name.
     * getProviderMBeansInRealm narrows it to providers that are AuthenticatorMBean instances.
     * getProviderObjectName leaves the type out of the name it builds, so this value does not
     * change which ObjectName is produced.
     */
    public static final String ATN_ID =
        "weblogic.management.security.authentication.Authenticator";
    /**
     * Type whose Commo type object creates the lockout manager in addUserLockoutManagerToRealm;
     * createProviderMBean maps this classification to the realm's UserLockoutManager attribute.
     */
    public static final String ULM_ID =
            "weblogic.management.security.authentication.UserLockoutManager";
    public static final String ATZ_ID =
        "weblogic.management.security.authorization.Authorizer";
    public static final String AUD_ID =
        "weblogic.management.security.audit.Auditor";
    /**
     * The only classification kept in a single-valued realm attribute, Adjudicator, rather than in
     * a list. Both createProviderMBean and deleteMBean branch on it.
     */
    public static final String ADJ_ID =
        "weblogic.management.security.authorization.Adjudicator";
    public static final String CRED_MAP_ID =
        "weblogic.management.security.credentials.CredentialMapper";
    public static final String KEY_STORE_ID =
        "weblogic.management.security.pk.KeyStore";
    public static final String CERT_PATH_CHECKER_ID =
        "weblogic.management.security.pk.CertPathChecker";
    public static final String CERT_PATH_VALIDATOR_ID =
        "weblogic.management.security.pk.CertPathValidator";
    public static final String CERT_STORE_ID =
        "weblogic.management.security.pk.CertStore";
    /**
     * Type of the realm objects. The instanceExtent attribute of its type object is read to
     * enumerate realms in getDefaultRealm, getRealmMBeans, getRealms and setDefaultRealm.
     */
    public static final String REALM_ID =
        "weblogic.management.security.Realm";
    public static final String ROLE_MAP_ID =
        "weblogic.management.security.authorization.RoleMapper";
    /**
     * A short tag, unlike the other identifiers, which are qualified interface names.
     * getInstalledIdentityAsserters still passes it to getProviderTypes as a classification to
     * match.
     */
    public static final String IDENT_ASSERT_ID =
        "IDA";
    public static final String LOGIN_ID =
        "LOGIN";
        
    /**
     * Limit passed to the provider's listRoles in getRoles and in the three-argument getRoleList,
     * whatever count the caller supplies.
     */
    private static final int maxRoles = 1000;
    /**
     * Limit that getPolicies passes to listPolicies.
     */
    private static final int maxPolicies = 1000;
    
    /**
     * Names of the realm attributes that hold provider references. These are the attribute names
     * that addProviderToRealm and removeProviderFromRealm read and write.
     */
    private static final String[] PROVIDERS_REALM = {
        "AuthenticationProviders",
        "Adjudicator",
        "Auditors",
        "Authorizers",
        "Profilers",
        "RoleMappers",
        "CredentialMappers",
        "KeyStores",
        "CertStores",
        "CertValidation"
    };
    
    private static ModelMBeanInfo info = null;
    /**
     * Set by the first getRMBS call and kept for the life of the class. Every remote invoke,
     * getAttribute, setAttribute and query in this class goes through it.
     */
    private static RemoteMBeanServer rmbs = null;
    private static Hashtable providerHash = new Hashtable();
        
    /**
     * Looks up the mapper's ObjectName from the realm and provider names (CRED_MAP_ID does not
     * become part of the name) and invokes removeUserPasswordCredential with the local and the
     * remote user. Any JMX failure, such as an unregistered name, reaches the caller.
     */
    public static void  RemoveUserPasswordCredential(
        String realmName,
        String providerName,
        String wlsUserName,
        String remoteUserName
    ) throws Exception 
    {
        ObjectName on = 
            getProviderObjectName(
                realmName,
                Security.CRED_MAP_ID,
                providerName
            );
            
        getRMBS().invoke(
            on,
            "removeUserPasswordCredential",
            new Object[] {
                wlsUserName,
                remoteUserName
            },
            new String[] {
                "java.lang.String",
                "java.lang.String"
            }
        );
    }
    
    /**
     * Looks up the mapper the same way as RemoveUserPasswordCredential, but invokes
     * removeUserPasswordCredentialMapping; removeRoleMap invokes the same operation for callers
     * that hold a wrapper.
     */
    public static void  RemoveUserPasswordCredentialMapping(
        String realmName,
        String providerName,
        String wlsUserName,
        String remoteUserName
    ) throws Exception 
    {
        ObjectName on = 
            getProviderObjectName(
                realmName,
                Security.CRED_MAP_ID,
                providerName
            );
            
        getRMBS().invoke(
            on,
            "removeUserPasswordCredentialMapping",
            new Object[] {
                wlsUserName,
                remoteUserName
            },
            new String[] {
                "java.lang.String",
                "java.lang.String"
            }
        );
    }
    
    /**
       Add a Credential Map.
    */
    public static void addCredMap(
        DynamicMBean mbean,
        String wlsUserName,
        String remoteUserName,
        String remotePassword
    ) 
        throws Exception 
    {
        // Because of this cast only DynamicMBeanWrapper instances are accepted; any other
        // DynamicMBean throws ClassCastException before a remote call is made. The same holds for
        // every method here that casts its mbean argument without testing it first.
        ObjectName providerObjectName = 
            ((DynamicMBeanWrapper)mbean).getObjectName();
            
        // The three string types in the signature array must match the provider's operation
        // exactly, or the server cannot find the operation to run.
        getRMBS().invoke(
            providerObjectName,
            "setUserPasswordCredential",
            new Object[] {
                wlsUserName,
                remoteUserName,
                remotePassword
            },
            new String[] {
                "java.lang.String",
                "java.lang.String",
                "java.lang.String"
            }
        );        
    }
    
    /**
        Add a member to a group. The member can be 
        either a user or a group.
     */
    public static void addMemberToGroup(
        String groupName,
        String memberName,
        String realmName,
        String providerName
    ) 
        throws Exception 
    {
        // The ObjectName is resolved before the membership check, so the check and the add both go
        // to the same provider.
        ObjectName providerObjectName = getProviderObjectName(
            realmName,
            Security.ATN_ID,
            providerName
        );                
        // The provider's isMember operation is asked first, with the group name in the first
        // position and the member name in the second. addMemberToGroup is invoked only when the
        // answer is false, so calling this twice writes once.
        if (isMember(
            groupName,
            memberName,
            realmName,
            providerName
        )
            == false) {
                getRMBS().invoke( 
                    providerObjectName, 
                    "addMemberToGroup",
                    new Object[] {
                        groupName,
                        memberName
                    },
                    new String[] {
                        "java.lang.String",
                        "java.lang.String"
                    }
                );
        }        
    }        
    
    /**
        Add member to group.
    */
    public static void addMemberToGroup(
        DynamicMBean mbean,
        String groupName,
        String memberName
    ) 
        throws Exception 
    {
        // Unlike the overload that takes names, no membership check comes before the invoke, so
        // the provider decides what a repeated add does.
        ObjectName providerObjectName = 
            ((DynamicMBeanWrapper)mbean).getObjectName();
            
        getRMBS().invoke(
            providerObjectName,
            "addMemberToGroup", 
            new Object[] { 
                groupName, 
                memberName
            }, 
            new String[] { 
                "java.lang.String", 
                "java.lang.String" 
            }
        );        
    }
    
    public static void addProviderToRealm( 
        ObjectName realmName,
        ObjectName provider,
        String type
    )
        throws Exception
    {
        //A helper method used to add
        //a new provider object reference
        //into RealmMBean.ProviderAttribute,
        //so that the provider will get wired
        //into the Realm Instance

        //Get the list of providers
        //defined for this realm for the
        //specified provider type
        //e.g. AuthenticationProviders
        ObjectName providers[] =
            (ObjectName[])getRMBS().getAttribute(
                realmName,
                type
            );                    

        // A realm attribute that has never been set comes back null and is treated as an empty
        // list, so the first provider of a kind produces a one-element array.
        if (providers == null)
            providers = new ObjectName[0];

        //Reconstruct the list of providers by
        //adding the new provider object to list
        ObjectName newProviders[] = new ObjectName[providers.length + 1];
        {
            for (int i = 0; i < providers.length;i++) 
            newProviders[i] = providers[i];
        }

        // Example: an attribute holding [A, B] becomes [A, B, P]. The new entry always goes last
        // and the existing order is kept. Nothing checks whether P is already present, so adding
        // it twice lists it twice.
        newProviders[providers.length] = provider;
                    
        //set RealmMBean.ProviderAttribute with
        //the new list
        Attribute providersAttr = 
            new Attribute(
                type,
                newProviders
            );
            
        // The whole array replaces the attribute value, so the provider is part of the realm only
        // once this write succeeds.
        getRMBS().setAttribute(
            realmName,
            providersAttr
        );        
    }
    
    /**
       Add a user/password credential mapping.
    */
    public static void addRoleMap(
        DynamicMBean mbean,
        String wlsUserName,
        String remoteUserName,
        String remotePassword
    ) 
        throws Exception 
    {
        // Despite the method name, this invokes setUserPasswordCredentialMapping on the wrapped
        // provider, mapping the local user name to a remote user name and password.
        ObjectName providerObjectName = 
            ((DynamicMBeanWrapper)mbean).getObjectName();
            
        getRMBS().invoke(
            providerObjectName,
            "setUserPasswordCredentialMapping",
            new Object[] {
                wlsUserName,
                remoteUserName,
                remotePassword
            },
            new String[] {
                "java.lang.String",
                "java.lang.String",
                "java.lang.String"
            }
        );        
    }
        
    /**
        Create a user in the Atn Provider if it does not exist yet.
    */
    public static void addUser(
        String name,
        String password,
        String description,
        String realmName,
        String providerName
    ) 
        throws Exception 
    {
        
        // The type constant is passed only because the helper takes one; the ObjectName comes from
        // the realm and provider names.
        ObjectName providerObjectName = getProviderObjectName(
            realmName,
            Security.ATN_ID,
            providerName
        );                
        // createUser runs only when userExists says no, so an existing user keeps its password and
        // description and no error is raised.
        if (isUser(
            name,
            realmName,
            providerName
        ) == false) {
            getRMBS().invoke(
                providerObjectName, 
                "createUser",
                new Object[] {
                    name,
                    password,
                    description
                },
                new String[] {
                    "java.lang.String",
                    "java.lang.String",
                    "java.lang.String"
                }
            );
        }                    
    }
        
    /**
        Create a user in the Atn Provider
    */
    public static void addUser(
        DynamicMBean mbean,
        String name,
        String password     
    ) 
        throws Exception {
	// Users created through this overload get an empty description.
	String description = "";
            
        ObjectName providerObjectName = 
            ((DynamicMBeanWrapper)mbean).getObjectName();
            
        // Same existence check as the overload that takes names, through the shared userExists
        // helper.
        if (isUser(
                mbean,
                name
            ) == false) {
            getRMBS().invoke(
                providerObjectName, 
                "createUser",
                new Object[] {
                    name,
                    password,
                    description
                },
                new String[] {
                    "java.lang.String",
                    "java.lang.String",
                    "java.lang.String"
                }
            );
        }        
    }
        
    /**
        Associate a UserLockoutManager with a given realm
    */
    public static void addUserLockoutManagerToRealm(
        String realmName,
        ObjectName realm
    )
	throws Exception {
	// The manager's name is the realm name followed by UserLockoutManager; for example, realm
	// myrealm gives Security:Name=myrealmUserLockoutManager. createRealmMBean calls this only
	// after the realm is registered.
	ObjectName on = 
	    new ObjectName(
		new StringBuffer(
		    "Security:Name="
		).append(
		    realmName
		).append(
		    "UserLockoutManager"
		).toString()
	    );
	// The type object for ULM_ID creates the manager MBean. Every realm's manager gets the same
	// fixed display name.
	createObject(
	    Commo.getTypeObjectName(
		Security.ULM_ID
	    ),
	    on,
	    "UserLockoutManager"
	);

	// The realm is pointed at the manager first and the manager back at the realm second. The
	// realm-side link is the one getUserLockoutManager reads, and isLockoutEnabled, isUserLocked,
	// unLock and the failure getters all depend on it.
	Attribute userLockoutManagerAttr = 
	    new Attribute(
	"UserLockoutManager",
		on
	    );
	getRMBS().setAttribute(
	    realm,
	    userLockoutManagerAttr
	);

	Attribute realmAttr =
	    new Attribute(
		"Realm",
		realm
	    );
	getRMBS().setAttribute(
	    on,
	    realmAttr
	);
    }
    
        
    /**
       Create an ActiveDirectory Authentication Provider for the Acadia security
       realm (RealmMBean)
    */    
    public static void createActiveDirectoryProvider(
        String realmName,
        String providerType,
        String providerName
    ) throws Exception 
    {
        // Two steps in order: createProvider registers the MBean and sets its Realm attribute,
        // then addProviderToRealm appends it to AuthenticationProviders. The second step uses the
        // ObjectName the first one registered. The other create*Provider methods follow the same
        // pattern with their own classes and list attributes.
        createProvider(
            realmName,
            "weblogic.security.providers.authentication.ActiveDirectoryAuthenticator",
            providerType,
            providerName
        );
        addProviderToRealm(
            getRealmObjectName(realmName),
            getProviderObjectName(
                realmName,
                providerType,
                providerName
            ),
            "AuthenticationProviders"
        );
    }
    
    /**
       Create an Adjudicator Provider for the Acadia security
       realm (RealmMBean)
    */        
    public static void createAdjudicatorProvider(
        String realmName,
        String providerType,
        String providerName
    ) throws Exception 
    {
	String adjudicatorClass = 
	    "weblogic.security.providers.authorization.DefaultAdjudicator";
	// A realm holds at most one adjudicator. isAdjAllowed counts the adjudicators already
	// registered for the realm, and any count above zero leads to the exception below.
	if (isAdjAllowed(realmName)) {
	    createProvider(
		realmName,
		adjudicatorClass,
		providerType,
		providerName
	    );
	    addProviderToRealm(
		getRealmObjectName(realmName),
		getProviderObjectName(
		    realmName,
		    providerType,
		    providerName
		),
		"Adjudicator"
	    );
	} else {
	    // Thrown as a JspException, so page code catching that type receives the message directly.
	    throw new JspException(
		"An adjudicator has already been configured, " +
		"A realm can have only one Adjudicator configured"
	    );
	}
    }    

    /**
       Create a Default Authentication Provider for the Acadia security
       realm (RealmMBean)
    */    
    public static void createAtnProvider(
        String realmName,
        String providerType,
        String providerName
    ) throws Exception 
    {
	// Default authenticator class, appended to AuthenticationProviders.
	createProvider(
            realmName,
            "weblogic.security.providers.authentication.DefaultAuthenticator",
            providerType,
            providerName
        );
	addProviderToRealm(
	    getRealmObjectName(realmName),
	    getProviderObjectName(
		realmName,
		providerType,
		providerName
	    ),
	    "AuthenticationProviders"
	);
    }
    
    /**
       Create a Default Auditor Provider for the Acadia security
       realm (RealmMBean)
    */        
    public static void createAuditProvider(
        String realmName,
        String providerType,
        String providerName
    ) throws Exception 
    {
	String defAuditClass = 
	    "weblogic.security.providers.audit.DefaultAuditor";
        // Default auditor class, appended to Auditors.
        createProvider(
            realmName,
            defAuditClass,
            providerType,
            providerName
        );
        addProviderToRealm(
            getRealmObjectName(realmName),
            getProviderObjectName(
                realmName,
                providerType,
                providerName
            ),
            "Auditors"
        );
    }

   /**
       Create a Default Authorization Provider for the Acadia security
       realm (RealmMBean)
    */            
    public static void createAuthorizationProvider(
        String realmName,
        String providerType,
        String providerName
    ) throws Exception 
    {
	String defAuthClass = 
	    "weblogic.security.providers.authorization.DefaultAuthorizer";

        // Default authorizer class, appended to Authorizers.
        createProvider(
            realmName,
            defAuthClass,
            providerType,
            providerName
        );
        addProviderToRealm(
            getRealmObjectName(realmName),
            getProviderObjectName(
                realmName,
                providerType,
                providerName
            ),
            "Authorizers"
        );
    }

    /**
       Create a default certstore
    */    
    public static void createCertStoreProvider(
        String realmName,
        String providerType,
        String providerName
    ) throws Exception
    {
	String defCertClass=
	    "weblogic.security.providers.pk.DefaultCertStore";
        // Default certificate store class, appended to CertStores.
        createProvider(
            realmName,
            defCertClass,
            providerType,
            providerName
        );
        addProviderToRealm(
            getRealmObjectName(realmName),
            getProviderObjectName(
                realmName,
                providerType,
                providerName
            ),
            "CertStores"
        );
    }

    /**
       Create a Default CredMap Provider for the Acadia security
       realm (RealmMBean)
    */        
    public static void createCredMapProvider(
        String realmName,
        String providerType,
        String providerName
    ) throws Exception 
    {
	String defCredMapClass = 
	    "weblogic.security.providers.credentials.DefaultCredentialMapper";
        // Default credential mapper class, appended to CredentialMappers.
        createProvider(
            realmName,
            defCredMapClass,
            providerType,
            providerName
        );
        addProviderToRealm(
            getRealmObjectName(realmName),
            getProviderObjectName(
                realmName,
                providerType,
                providerName
            ),
            "CredentialMappers"
        );
    }    
    
 
    /**
        Create a group.
     */    
    public static void createGroup(
        String groupName,
        String description,
        String realmName,
        String providerName
    ) 
        throws Exception 
    {
        // createGroup takes only the group name here, so the description is set by a second call.
        ObjectName providerObjectName =
            getProviderObjectName(
                realmName,
                Security.ATN_ID,
                providerName
            );
        
        // The group is created only when groupExists says no.
        if (groupExists(
            groupName,
            realmName,
            providerName
        ) 
            == false) {
            getRMBS().invoke(
                providerObjectName,
                "createGroup",
                new Object[] {groupName},
                new String[] {"java.lang.String"}
            );
        }                    
        // Runs whether or not the group was just created, so calling this for an existing group
        // updates its description instead of failing.
        getRMBS().invoke(
            providerObjectName,
            "setGroupDescription",
            new Object[] {
                groupName,
                description
            },
            new String[] {
                "java.lang.String",
                "java.lang.String"
            }
        );                
    }    
    
    /**
        Create group in the Atn Provider
    */
    public static void createGroup(
        DynamicMBean mbean,
        String name,
        String description     
    ) 
        throws Exception {
        // This overload creates the group and sets its description in one createGroup call with
        // two strings. An existing group is left unchanged, description included.
        ObjectName providerObjectName = 
            ((DynamicMBeanWrapper)mbean).getObjectName();
            
        if (isGroup( mbean, name )== false) {
                getRMBS().invoke(
                    providerObjectName, 
                    "createGroup",
                    new Object[] {
                        name,
                        description
                    },
                    new String[] {
                        "java.lang.String",
                        "java.lang.String"
                    }
                );
        }                    
    }

    /**
       Create an iPlanet Authentication Provider for the Acadia security
       realm (RealmMBean)
    */    
    public static void createIPlanetLdapProvider(
	String realmName,
        String providerType,
        String providerName
    ) throws Exception
    {
	// The authenticator class named in the call, appended to AuthenticationProviders.
	createProvider(
            realmName,
            "weblogic.security.providers.authentication.IPlanetAuthenticator",
            providerType,
            providerName
        );
	addProviderToRealm(
	    getRealmObjectName(realmName),
	    getProviderObjectName(
		realmName,
		providerType,
		providerName
	    ),
	    "AuthenticationProviders"
	);
    }

    /**
       Create an Identity Asserter for the Acadia security
       realm (RealmMBean)
    */    
    public static void createIdentityAsserterProvider(
        String realmName,
        String providerType,
        String providerName
    ) throws Exception 
    {
        // Identity asserters also go into AuthenticationProviders, so getProviderMBeansInRealm
        // with ATN_PROVIDER returns them together with the authenticators.
        createProvider(
            realmName,
            "weblogic.security.providers.authentication.DefaultIdentityAsserter",
            providerType,
            providerName
        );

        addProviderToRealm(
            getRealmObjectName(realmName),
            getProviderObjectName(
                realmName,
                providerType,
                providerName
            ),
            "AuthenticationProviders"
        );
    }

    /**
       Create a Default keystore.
    */    
    public static void createKeyStoreProvider(
        String realmName,
        String providerType,
        String providerName
    ) 
	throws Exception 
    {
	String defKeyStoreClass=
	    "weblogic.security.providers.pk.DefaultKeyStore";
        // Default key store class, appended to KeyStores.
        createProvider(
            realmName,
            defKeyStoreClass,
            providerType,
            providerName
        );
        addProviderToRealm(
            getRealmObjectName(realmName),
            getProviderObjectName(
                realmName,
                providerType,
                providerName
            ),
            "KeyStores"
        );
    }

    public static DynamicMBean createMBean( 
        String realmName,
        String type,
        DynamicMBean realm
    ) 
        throws Exception 
    {
        //Realms and providers are created
        //by separate methods.
        if (type.equals("weblogic.management.security.RealmMBean")) {
            // The realm interface name is the only type sent to createRealmMBean.
            return createRealmMBean(
                realmName
            );
        }
        else {
            // createProviderMBean's parameters are (providerName, class name, realm). Here
            // realmName therefore becomes the new provider's name, and type becomes the class
            // whose classification picks its realm list.
            return createProviderMBean(
                realmName,
                type,
                realm
            );
        }
    }

    /**
       Create a Novell LDAP Authentication Provider for the Acadia security
       realm (RealmMBean)
    */    
    public static void createNovellLdapProvider(
        String realmName,
        String providerType,
        String providerName
    ) 
        throws Exception 
    {        
        // The authenticator class named in the call, appended to AuthenticationProviders.
        createProvider(
            realmName,
            "weblogic.security.providers.authentication.NovellAuthenticator",
            providerType,
            providerName
        );
            
        addProviderToRealm(
            getRealmObjectName(realmName),
            getProviderObjectName(
                realmName,
                providerType,
                providerName
            ),
            "AuthenticationProviders"
        );
    }
    
    public static void createObject(
        ObjectName type,
        ObjectName on,
        String displayName
    )
	throws Exception
    {
        // The descriptor goes to the type MBean's createMBean operation together with the
        // ObjectName.
        DescriptorSupport ds = new DescriptorSupport();

	// the new MBean's descriptor names it, as its registration reads it there
	ds.setField("objectName", on);
	// When the display name is null, the descriptor carries only the objectName field.
	if (displayName != null) {
	    ds.setField(
		"displayname",
		displayName
	    );
	}
        //Create the new CommoMBean
        getRMBS().invoke(
            type,
            "createMBean",
            new Object[] {
                on,
                ds
            },
            new String[] {
                "javax.management.ObjectName",
                "javax.management.Descriptor"
            }
        );
    }
    
    /**
       Create an OpenLDAP Authentication Provider for the Acadia security
       realm (RealmMBean).
    */    
    public static void createOpenLdapProvider(
        String realmName,
        String providerType,
        String providerName
    ) throws Exception 
    {
        // The authenticator class named in the call, appended to AuthenticationProviders.
        createProvider(
            realmName,
            "weblogic.security.providers.authentication.OpenLDAPAuthenticator",
            providerType,
            providerName
        );
        addProviderToRealm(
            getRealmObjectName(realmName),
            getProviderObjectName(
                realmName,
                providerType,
                providerName
            ),
            "AuthenticationProviders"
        );
    }
                
    /**
       Create a policy.
     */            
    public static void createPolicy(
        DynamicMBean mbean,
        String policyName,
        String policyExpr
    ) 
        throws Exception 
    {
        ObjectName providerObjectName = 
                ((DynamicMBeanWrapper)mbean).getObjectName();
                
        // Every hyphen is replaced with the escaped form Parser.escape returns before the provider
        // stores the expression. getPolicy does not reverse this, because formatExpression only
        // adds braces.
        policyExpr = formatExpressionInternal(policyExpr);
            
        getRMBS().invoke(
            providerObjectName,
            "createPolicy",
            new Object[] {
                policyName, 
                policyExpr
            },
            new String[] {
                "java.lang.String", 
                "java.lang.String" 
            }
        );
    }
    
    /**
       Create a provider.
    */        
    public static void createProvider(
        String realmName,
        String className,
        String providerType,
        String providerName
    ) throws Exception 
    {
        // The name is built from the realm and provider names only, so two providers of different
        // types with the same name get the same ObjectName.
        ObjectName on = getProviderObjectName(
            realmName,
            providerType,
            providerName
        );        

        // An already registered name is only reported on standard output. Control still goes on to
        // createObject, and the type MBean decides the outcome.
        if (getRMBS().isRegistered(on)){
            System.out.println(
                "Provider already exists. " + on
            );
        }
            
        // The class's type object creates the MBean, with the provider name as its display name.
        createObject(
	    Commo.getTypeObjectName(className),
	    on,
	    providerName
	);

        // The provider points to its realm from here on. The realm lists the provider only after
        // the caller runs addProviderToRealm.
        Attribute realmAttr = 
            new Attribute(
                "Realm",
		getRealmObjectName(realmName)
            );

        getRMBS().setAttribute(
            on,
            realmAttr
        );
    }  
	    
    /**
       Create a provider MBean of the given class in the given realm,
       or return the existing one.
    */        
    public static DynamicMBean createProviderMBean( 
        String providerName,
        String realmNameWeb,
        DynamicMBean realm
    ) throws Exception 
    {
	// The class name is reduced to its classification, which picks the realm list further down.
	String ifName = getClassificationForClass(realmNameWeb);

        ObjectName realmName = 
                    ((DynamicMBeanWrapper)realm).getObjectName();

        // The name is built from the realm's descriptor display name rather than its ObjectName,
        // so it matches what getProviderObjectName gives for the realm name that callers use.
        ObjectName on =
                getProviderObjectName(
                    getDisplayNameforRealmMBean(realmName),
                    ifName,
                    providerName
                );

        //An existing provider is returned as is.
        if (getRMBS().isRegistered(on)){
            return((DynamicMBean)new DynamicMBeanWrapper(on));
        }

        // Only reached when nothing is registered under the name yet.
        createObject(Commo.getTypeObjectName(realmNameWeb),
		on,
		providerName
	);

        // The Realm link is set before the realm lists the provider, in the same order as
        // createProvider.
        Attribute realmAttr = 
            new Attribute(
		"Realm",
		realmName
            );
        getRMBS().setAttribute(
            on,
            realmAttr
        );

	//Pick the realm attribute that lists providers of this type
	String listAttr = null;
	// Each classification maps to the realm attribute that holds providers of that kind. The
	// authentication branch compares with ATN_PROVIDER, not ATN_ID. A classification that matches
	// no branch leaves listAttr null.
	if (ifName.equals(Security.ATN_PROVIDER)) {
	    listAttr = "AuthenticationProviders";
	} else if (ifName.equals(Security.ATZ_ID)) {
	    listAttr = "Authorizers";
	} else if (ifName.equals(Security.AUD_ID )){
	    listAttr = "Auditors";
	} else if (ifName.equals(Security.ADJ_ID)) {
	    // The adjudicator slot holds a single ObjectName, so it is set directly, replacing any
	    // earlier value, and the method returns before the list step.
	    Attribute adjAttr = 
		new Attribute(
		    "Adjudicator",
		    on
		);
	    getRMBS().setAttribute(
		realmName,
		adjAttr
	    );

	    getRMBS().getAttribute(
		realmName,
		"Adjudicator"
	    );

	    return ((DynamicMBean) (new DynamicMBeanWrapper(on)));
	} else if (ifName.equals(Security.CRED_MAP_ID)) {
	    listAttr = "CredentialMappers";
	} else if (ifName.equals(Security.KEY_STORE_ID)) {
	    listAttr = "KeyStores";
	} else if (ifName.equals(Security.ROLE_MAP_ID)) {
	    listAttr = "RoleMappers";
	} else if (ifName.equals(Security.ULM_ID)) {
	    listAttr = "UserLockoutManager";
	}

	// Every matched classification except the adjudicator ends here, appending the new provider to
	// the chosen list.
	addProviderToRealm (
		realmName,
		on,
		listAttr
	);

        return((DynamicMBean)new DynamicMBeanWrapper(on));
    }

    /**
       Wrapper for creating a default realm. Other invocation
       is contained in createRealmMBean().
    */
    public static void createRealm(
        String realmName
    ) throws Exception 
    {

        // Unlike createRealmMBean, this adds no lockout manager to a new realm.
        ObjectName on = 
            getRealmObjectName(realmName);           
           
        //An existing realm is left as is.
        if (getRMBS().isRegistered(on) == false){
            createObject(
		Commo.getTypeObjectName(
		    Security.REALM_ID
		),
		on,
		realmName
	    );
	}                
    }
    
    /**
       Create a default realm.
    */
    private static DynamicMBean createRealmMBean(
        String realmName
    ) throws Exception 
    {
        ObjectName on = 
            getRealmObjectName(realmName);

        //An existing realm is returned as is.
        if (getRMBS().isRegistered(on)) {
            return((DynamicMBean)new DynamicMBeanWrapper(on));
	}

        // Only a newly created realm gets a lockout manager; the early return above skips this for
        // an existing realm.
        createObject(Commo.getTypeObjectName( Security.REALM_ID),
		on,
		realmName
		);
	    
	addUserLockoutManagerToRealm(
	    realmName,
	    on
	);
	
        return((DynamicMBean)new DynamicMBeanWrapper(on));
    }

    
    /***
       Create a role with the given name and expression
       if it does not exist yet.
    */
    public static void createRole(
        DynamicMBean mbean,
        String roleName,
        String roleExp,
        String resourceType
    )
        throws Exception 
    {
        ObjectName providerObjectName = 
            ((DynamicMBeanWrapper)mbean).getObjectName();
               
        // roleExists receives the role name and the expression as its two arguments. createRole
        // runs only when it answers false, with a null third string. resourceType is not passed to
        // the provider.
        if (isRole(
            mbean,
            roleName,
            roleExp
        ) == false) {
            getRMBS().invoke(
                providerObjectName,
                "createRole",
                new Object[] {
                    roleName, 
                    roleExp,
                    null
                },
                new String[] {
                    "java.lang.String", 
                    "java.lang.String",
                    "java.lang.String" 
                }
            );
        }                        
    }
            
    /**
       Create a role mapping provider.
    */
    public static void createRoleMapperProvider(
	String realmName,
        String providerType,
        String name
    ) throws Exception 
    {

        String defRoleMapperClass = "weblogic.security.providers.authorization.DefaultRoleMapper";
        // Default role mapper class, appended to RoleMappers.
        createProvider(
            realmName,
            defRoleMapperClass,
            providerType,
            name
        );

        addProviderToRealm(
            getRealmObjectName(realmName),
            getProviderObjectName(
                realmName,
                providerType,
                name
            ),
            "RoleMappers"
        );
    }
    
    /**
       Define a policy with the current policy name.
    */    
    public static void definePolicy(
        DynamicMBean mbean,
        String resID,
        String policyExp
    )
        throws Exception 
    {
        ObjectName providerObjectName = 
            ((DynamicMBeanWrapper)mbean).getObjectName();
        // Escaped as in createPolicy before setPolicyExpression stores it under resID.
        policyExp = formatExpressionInternal(policyExp);
            
        getRMBS().invoke(
            providerObjectName,
            "setPolicyExpression",
            new Object[] {
                resID, 
                policyExp
            },
            new String[] {
                "java.lang.String", 
                "java.lang.String" 
            }
        );        
    }
    
    /**
       Delete Commo MBean with the specified on.
    */        
    public static void deleteCommoMBean(
        ObjectName on
    ) throws Exception 
    {
        //Delete the CommoMBean
        getRMBS().unregisterMBean( on );
    }  
    
        
    /**
        Remove a group.
     */
    public static void deleteGroup(
        DynamicMBean mbean,
        String groupName
    ) 
        throws Exception 
    {
        // No existence check; the provider's removeGroup decides what happens to a missing group.
        ObjectName providerObjectName = 
            ((DynamicMBeanWrapper)mbean).getObjectName();
        
        getRMBS().invoke(
            providerObjectName,
            "removeGroup",

            new Object[] {
                groupName
            },
            new String[] {
                "java.lang.String"
            }
        );                
    }
    
    /**
       Delete the given realm or provider MBean.
    */
    public static void deleteMBean( 
        DynamicMBean mbean
    ) 
        throws Exception 
    {
	String securityObjectType = null;

	// A DynamicMBean that is not a wrapper skips this whole block, and the method returns without
	// doing anything.
	if ( mbean instanceof DynamicMBeanWrapper ) {
	    // getObjectClass gives the interface name. It is used for the realm test and, through
	    // getClassificationForClass, to pick the list.
	    securityObjectType =  ((DynamicMBeanWrapper)mbean).getObjectClass();
	    ObjectName providerObjectName = 
                ((DynamicMBeanWrapper)mbean).getObjectName();        	

            //If it's the realm, the object association is much different
            //then for a provider, this is covered below.
            if (securityObjectType.equals("weblogic.management.security.RealmMBean")){
                // A realm is only unregistered. Its providers and their Realm links are left as
                // they are.
                deleteCommoMBean( providerObjectName );
                return;
            }
        
            //Fetch the realm the provider belongs to
            ObjectName realmName = (ObjectName)getRMBS().getAttribute( providerObjectName, "Realm" );
            
            //Get rid of the reference to object from whichever list
            //it was a member of, Auditor, Authorizer, Adjudicator etc.
            String listAttr = null;
            // The classification is matched against the same constants as in createProviderMBean,
            // plus CERT_STORE_ID for CertStores.
            String type = getClassificationForClass( securityObjectType );

            if (type.equals(Security.ATN_PROVIDER)) listAttr = "AuthenticationProviders";
            else if (type.equals(Security.ATZ_ID)) listAttr = "Authorizers";
            else if (type.equals(Security.AUD_ID)) listAttr = "Auditors";
            else if (type.equals(Security.ADJ_ID)) {
		// The adjudicator slot is cleared by writing null rather than edited as a list. The MBean
		// is then unregistered and the method returns.
		Attribute newAdj =
		    new Attribute(
			"Adjudicator",
			null
		    );
		getRMBS().setAttribute(
		    realmName,
		    newAdj
		);
		deleteCommoMBean(
		    providerObjectName
		);
		return;
	    }
	    else if ( type.equals(Security.CRED_MAP_ID) )
		listAttr = "CredentialMappers";
	    else if ( type.equals(Security.KEY_STORE_ID) )
		listAttr = "KeyStores";
	    else if ( type.equals(Security.CERT_STORE_ID) )
		listAttr = "CertStores";
	    else if ( type.equals(Security.ROLE_MAP_ID) )
	    {
		listAttr = "RoleMappers";
	    }                
            
                // The reference is removed from the realm's list before the provider is
                // unregistered, so the realm does not keep the ObjectName of an MBean that no
                // longer exists.
                removeProviderFromRealm( 
                    realmName, 
                    providerObjectName, 
                    listAttr 
                    );    
            
            //Delete the CommoMBean
            deleteCommoMBean( providerObjectName );
	}
    }        
        

    /**
       Delete a policy.
    */
    public static void deletePolicy(
        String policyName,
        String realmName,
        String providerName
    )
        throws Exception {

        ObjectName on = getProviderObjectName(
            realmName,
            Security.ATZ_ID,
            providerName
        );                

        // No existence check before removePolicy. The authorizer is found by realm and provider
        // name.
        getRMBS().invoke(
            on,
            "removePolicy",
            new Object[] {
                policyName
            },
            new String[] {
                "java.lang.String"
            }
        );                
    }            
    
    /**
	Remove the specified policy.
     */
    public static void deletePolicy(
        DynamicMBean mbean,
        String policyName
    ) 
        throws Exception 
    {
        ObjectName providerObjectName = 
            ((DynamicMBeanWrapper)mbean).getObjectName();
        
        getRMBS().invoke(
            providerObjectName,
            "removePolicy",

            new Object[] {
                policyName
            },
            new String[] {
                "java.lang.String"
            }
        );                
    }
    
 /**
       Delete the Provider with the specified name in the specified realm.
    */
    public static void deleteProvider( 
        String realmName,
        String type,
        String providerName
    ) throws Exception 
    {
        ObjectName providerObjectName = getProviderObjectName(
            realmName,
            type,
            providerName
        );        	

        // Wrapping the name lets deleteMBean read the class, the realm and the list attribute from
        // the MBean itself.
        deleteMBean( new DynamicMBeanWrapper( providerObjectName ) );
    }        
    
    
    /**
        Delete the realm with the specified realmName
    */
    public static void deleteRealm( 
            String realmName
    ) 
        throws Exception 
    {
        // Only the realm MBean is unregistered; its providers stay registered.
        ObjectName on = getRealmObjectName( realmName );        	
        deleteCommoMBean( on );
    } 
    
    /**
       Delete a role.
    */
    public static void deleteRole(
        String roleName,
        String realmName,
        String providerName
    )
        throws Exception {

        ObjectName on = getProviderObjectName(
            realmName,
            Security.ATZ_ID,
            providerName
        );                

        getRMBS().invoke(
            on,
            "removeRole",
            new Object[] {
                roleName
            },
            new String[] {
                "java.lang.String"
            }
        );                
    }       
    
    /**
	Remove the specified role.
     */
    public static void deleteRole(
        DynamicMBean mbean,
        String roleStmt,
        String roleName     
    ) 
        throws Exception 
    {
        ObjectName providerObjectName = 
            ((DynamicMBeanWrapper)mbean).getObjectName();
        // Two-string signature, with roleStmt first and roleName second, matching the provider's
        // removeRole.
        getRMBS().invoke(
            providerObjectName,
            "removeRole",
            new Object[] {
                roleStmt,
                roleName     
            },
            new String[] {
                "java.lang.String",
                "java.lang.String" 
            }
        );                
    } 
    
   /**
    * Delete a user from the authentication provider.
    */
    public static void deleteUser(
        String userName,
        String realmName,
        String providerName
    )
        throws Exception {

        ObjectName on = getProviderObjectName(
            realmName,
            Security.ATN_ID,
            providerName
        );                

        // No existence check; the provider's removeUser handles a missing user.
        getRMBS().invoke(
            on,
            "removeUser",
            new Object[] {
                userName
            },
            new String[] {
                "java.lang.String"
            }
        );                
    }
    
    /**
        Delete a user.
    */    
    public static void deleteUser(
        DynamicMBean mbean,
        String name 
    ) 
        throws Exception 
    {
        ObjectName providerObjectName = 
            ((DynamicMBeanWrapper)mbean).getObjectName();
        // Same operation as the overload that takes names, addressed through the wrapper.
        getRMBS().invoke(
            providerObjectName,
            "removeUser",

            new Object[] {
                name
            },
            new String[] {
                "java.lang.String"
            }
        );                
    }
    
    /**
	Edit the policy with the current policy name.
    */    
    public static void editPolicy(
        String resID,
        String policyExp,
        String realmName,
        String providerName
    )
        throws Exception {

        ObjectName on = getProviderObjectName(
            realmName,
            Security.ATZ_ID,
            providerName
        );                
        // Unlike definePolicy, this passes the expression to setPolicyExpression without
        // formatExpressionInternal, so hyphens are not escaped.
        getRMBS().invoke(
            on,
            "setPolicyExpression",
            new Object[] {
                resID, 
                policyExp
            },
            new String[] {
                "java.lang.String", 
                "java.lang.String" 
            }
        );                
    }
        

        
    /**
       Edit the role with the current role name.
    */    
    public static void editRole(
        String roleName,
        String roleExp,
        String realmName,
        String providerName
    )
	throws Exception {
	ObjectName on = getProviderObjectName(
	    realmName,
	    Security.ATZ_ID,
	    providerName
	);                
	// editRole likewise passes the expression without escaping it, while setRoleExpression escapes
	// it.
	getRMBS().invoke(
	    on,
	    "setRoleExpression",
	    new Object[] {
		roleName,
		roleExp
	    },
	    new String[] {
		"java.lang.String",
		"java.lang.String"
	    }
	);                
    }     
    
    /**
        Return true if any user/password credential mapper of the realm
        has credentials for the given user.
    */
    public static boolean enableCreateCredMap(
        DynamicMBean mbean,
        String wlsUserName
    ) 
        throws Exception 
    {
        boolean haveCredentials = false;
        
        // The RealmMBean proxy comes from Config's local server, so the realm's getters are plain
        // method calls. Writes elsewhere in the class go through getRMBS.
        RealmMBean rmbean = 
            (RealmMBean)weblogic.management.commo.Config.getMBeanServer().getMBean(
                ((DynamicMBeanWrapper)mbean).getObjectName()
            );
        CredentialMapperMBean[] cmms = rmbean.getCredentialMappers();
        
        //------------------------------------------------------------------------
        // 'cmms' contains all the CredentialMappers defined in the particular realm, 
        // we are interested in the ones of UserPasswordCredentialMapReaderMBean type 
        //------------------------------------------------------------------------
        
        Vector v = new Vector();
        // The first pass keeps only the mappers that are UserPasswordCredentialMapReaderMBean; the
        // second pass copies them into a typed array.
        for (int ii = 0;
          ii < cmms.length;
          ii++
        ){
            if (cmms[ii] instanceof UserPasswordCredentialMapReaderMBean ){
                v.add(cmms[ii]);
            }
        }
        UserPasswordCredentialMapReaderMBean[] credentialMaps =
            new UserPasswordCredentialMapReaderMBean[v.size()];
            
        for (int ii = 0;
          ii < credentialMaps.length;
          ii++
        ){
            credentialMaps[ii] = 
                (UserPasswordCredentialMapReaderMBean)v.get(ii);
        }
        
        for (int ii = 0;
          ii < credentialMaps.length;
          ii++
        ){
            UserPasswordCredentialMapReaderMBean emm=
                credentialMaps[ii];
            // listCredentials opens a cursor, and haveCurrent on a new cursor is true when the
            // user has at least one credential there. One such mapper is enough for a true result,
            // but the loop still asks every mapper.
            String credmaplist = emm.listCredentials( wlsUserName );
            if ( (emm).haveCurrent(credmaplist) ){
                haveCredentials = true;
            }
        }

        return haveCredentials;
    }
    
    private static String formatExpression (
        String expr
    ) {

        // A null expression is returned as null.
        if (expr == null)
            return null;
            
        String formattedExpr = "";

        // An expression that already contains '{' is returned unchanged; only input without braces
        // is rewritten.
        if (expr.indexOf('{') == -1){
            // First pass: the expression is split at '|', and each term is wrapped in braces and
            // joined with " | ". If splitCompletely returns the text between separators, Admin|Ops
            // becomes {Admin} | {Ops}.
            String [] terms =
                StringUtils.splitCompletely(
                    expr,
                    "|",
                    false
                );
                
            for (int x = 0;
                x < terms.length;
                x++
            ){
                if (x > 0){
                    formattedExpr = formattedExpr + " | ";
                }
                formattedExpr = 
                    formattedExpr 
                            + "{" 
                            + terms[x]
                            + "}"
                            ;
            }
            // Second pass: the result is split at '&', and each clause is given a leading '{' and
            // a trailing '}' where it lacks one. Example A&B: the first pass gives {A&B}, the
            // split yields {A and B, and these become {A} & {B}.
            String [] clauses =
                StringUtils.splitCompletely(
                    formattedExpr,
                    "&",
                    false
                );
            // With no '&' there is a single clause, the first-pass result, which already starts
            // and ends with a brace, so the output equals that result.
            if (clauses.length > 0){
                formattedExpr = "";
                for (int y = 0;
                    y < clauses.length;
                    y++
                ){
                    if (y > 0){
                        formattedExpr = formattedExpr + " & ";
                    }
                    //
                    //make sure the term is surrounded by {}
                    //
                    if (clauses[y].indexOf("{") != 0){
                        formattedExpr = 
                            formattedExpr 
                                + "{"
                                ;
                    }
                    formattedExpr = 
                        formattedExpr 
                            + clauses[y]
                            ;
                    if (clauses[y].lastIndexOf("}") != clauses[y].length() -1){
                        formattedExpr = 
                            formattedExpr
                                + "}";
                    }
                }
                return formattedExpr;
            }    
            return formattedExpr;
        } 
        else{
            formattedExpr = expr;
        }

        return formattedExpr;
    }
    
    /**
     * Applied on the way in by createPolicy, definePolicy and setRoleExpression. formatExpression
     * is applied on the way out by getPolicy and getRoleExpression and does not undo this
     * escaping.
     */
    private static String formatExpressionInternal (
        String expr
    ) {
        //Escape every '-' for the entitlement parser
        expr = 
            StringUtils.replaceGlobal(
                expr,
                "-",
                Parser.escape("-")
            );
        return expr;
    }

    /***
        Get the Active Server name for the component
    */
    public static String getActiveServerName(
        ComponentMBean component
    ) {

        // The targets are the deployer runtime's active targets for the component. Servers are
        // checked in target order, and a cluster is expanded into its member servers.
        TargetMBean[] targets = 
            DeployerRuntime.getDeployerRuntime().lookupActiveTargetsForComponent(component);
        for (int y = 0; y < targets.length;y++){
            if (targets[y] instanceof ServerMBean){
                // Each isServerRunning call is a remote lookup, so a cluster costs one lookup per
                // member until a running member is found.
                if (isServerRunning(
                    (((ServerMBean)targets[y]).getName())
                ) == true){
                    return((ServerMBean)targets[y]).getName();
                }
            }
            if (targets[y] instanceof ClusterMBean){
                ServerMBean mbeans[] = 
                    ((ClusterMBean)targets[y]).getServers();
                for (int z = 0; z < mbeans.length; z++){
                    if (isServerRunning(
                        (mbeans[z].getName())
                    )
                        == true){
                        return (mbeans[z]).getName();
                    }
                }

            }
        }
            
        // Returns the empty string when no target server is running. getConfigMBean then builds
        // names with an empty server part.
        return( "" );    
        
    }
    
    /** Return the authentication providers of the realm
     *  that are GroupEditors.
     */
    public static Collection getAtnGroupEditors(
         DynamicMBean realm
    ) 
        throws Exception 
    {
        // Returns an empty list, never null, when the realm has no authentication providers. Each
        // wrapper holds the ObjectName of a provider that implements GroupEditorMBean.
        ArrayList al = new ArrayList();
        ObjectName on = 
            ((DynamicMBeanWrapper)realm).getObjectName();
        RealmMBean realmmbean = (RealmMBean)
            Config.getMBeanServer().getMBean(on);
            
        AuthenticationProviderMBean[] authProviderArray =
            realmmbean.getAuthenticationProviders();
        if ( authProviderArray != null ){    
            for (int ii = 0;
              ii < authProviderArray.length;
              ii++
            ){
                if (authProviderArray[ii] instanceof GroupEditorMBean ) {
                    DynamicMBean bean = 
                        (DynamicMBean) new DynamicMBeanWrapper(
                            authProviderArray[ii].wls_getObjectName()
                        );
                    al.add(bean);
                }
            }
            return al; 
        }
        return al;
    }
    
    /** Return the role mappers of the realm
     *  that are RoleEditors.
     */
    public static Collection getAtnRoleEditors(
         DynamicMBean realm
    ) 
        throws Exception 
    {
        // Same shape as getAtnGroupEditors, but over role mappers filtered by RoleEditorMBean.
        ArrayList al = new ArrayList();
        ObjectName on = 
            ((DynamicMBeanWrapper)realm).getObjectName();
        RealmMBean realmmbean = (RealmMBean)
            Config.getMBeanServer().getMBean(on);
        RoleMapperMBean[] rmaps = realmmbean.getRoleMappers();

        if (rmaps != null) {
            for (int ii = 0;
              ii < rmaps.length;
              ii++
            ){
                if (rmaps[ii] instanceof RoleEditorMBean ){
                    DynamicMBean bean = 
                        (DynamicMBean) new DynamicMBeanWrapper(
                            rmaps[ii].wls_getObjectName()
                        );
                    al.add(
                        (Object)bean
                    );
                }
            }
            return al; 
        }
        return al;
    }
    
    /** Return the authentication providers of the realm
     *  that are UserEditors.
     */
    public static Collection getAtnUserEditors(
         DynamicMBean realm
    ) 
        throws Exception 
    {
        // Same as getAtnGroupEditors, with UserEditorMBean as the filter.
        ArrayList al = new ArrayList();
        ObjectName on = 
            ((DynamicMBeanWrapper)realm).getObjectName();
        RealmMBean realmmbean = (RealmMBean)
            Config.getMBeanServer().getMBean(on);
            
        AuthenticationProviderMBean[] authProviderArray =
            realmmbean.getAuthenticationProviders();
        if ( authProviderArray != null ){    
            for (int ii = 0;
              ii < authProviderArray.length;
              ii++
            ){
                if (authProviderArray[ii] instanceof UserEditorMBean ) {
                    DynamicMBean bean = 
                        (DynamicMBean) new DynamicMBeanWrapper(
                            authProviderArray[ii].wls_getObjectName()
                        );
                    al.add(bean);
                }
            }
            return al; 
        }
        return al;
    }

    /** Return the authorizers of the realm
     *  that are PolicyEditors.
     */
    public static Collection getAtzPolicyEditors(
         DynamicMBean realm
    ) 
        throws Exception 
    {
        // Same pattern over authorizers, filtered by PolicyEditorMBean.
        ArrayList al = new ArrayList();
        ObjectName on = 
            ((DynamicMBeanWrapper)realm).getObjectName();
        RealmMBean realmmbean = (RealmMBean)
            Config.getMBeanServer().getMBean(on);
        AuthorizerMBean[] atz = realmmbean.getAuthorizers();
        if (atz != null) {
            for (int ii = 0;
              ii < atz.length;
              ii++
            ){
                if (atz[ii] instanceof PolicyEditorMBean ){
                    DynamicMBean bean = 
                        (DynamicMBean)new DynamicMBeanWrapper(
                            atz[ii].wls_getObjectName()
                        );
                    al.add(bean);
                }
            }
            return al; 
        }
        return al;
    }
    
    /**
       Return the Commo classification of the given class,
       with a trailing "MBean" stripped from the class name.
     */    
    public static String getClassificationForClass(
        String className
    ) 
        throws AttributeNotFoundException, 
               InstanceNotFoundException, 
               MBeanException, 
               ReflectionException, 
               JMException
    {
        // Example: weblogic.security.providers.authentication.DefaultAuthenticatorMBean becomes
        // weblogic.security.providers.authentication.DefaultAuthenticator, which names the type
        // object. A name without the suffix is used unchanged.
        if (className.endsWith("MBean")) {
            className = className.substring(0, className.length()-5);
        }
	     
        ObjectName typeName = Commo.getTypeObjectName(
	    className
	);

        // The classification attribute of the type object is the interface name that is compared
        // with the constants above. It is read remotely on every call, with nothing cached.
        String classification = (String)getRMBS().getAttribute(
            typeName,
            "classification"
        );
	     
	return classification;
    }           
        
  
      
    public static String getClassificationForProvider(
        DynamicMBean mbean
    ) 
        throws Exception
    {
        // The wrapper's object class ends in MBean, so the suffix is stripped before the lookup.
        return getClassificationForClass(
            ((DynamicMBeanWrapper)mbean).getObjectClass()
        );
    }

        
    /**
       This routine returns the ConfigMBean for the associated DeploymentMBean.
    */
    public static WebLogicMBean getConfigMBean(
        WebLogicMBean depMBean,
	String type
    ) 
        throws Exception 
    {
        Admin ad = Admin.getInstance();
        MBeanHome abmh = ad.getAdminMBeanHome();
        ((DeploymentMBean)depMBean).getTargets();
        // The running server chosen by getActiveServerName becomes the location part of both names
        // built below.
        String serverName = 
            getActiveServerName(
                (ComponentMBean)depMBean
            );
        // Example: type EJBComponent gives the type EJBComponentConfig, named after the deployment
        // MBean in the active domain.
        WebLogicObjectName deployObjName = new WebLogicObjectName( 
	    depMBean.getName(),
            type + "Config",
            ad.getActiveDomain().getName(),
            serverName
        );
        // The parent's ApplicationConfig name is combined with the component's name below, so the
        // lookup is scoped to that application.
        WebLogicObjectName appConfigName = new WebLogicObjectName( 
            depMBean.getParent().getName(), 
            "ApplicationConfig", 
            ad.getActiveDomain().getName(),
            serverName
        );
        return abmh.getMBean( 
            new WebLogicObjectName(
                deployObjName,
                appConfigName
            ) 
        );
    }  

    /***
       This routine returns an Collection of CredentialMaps for a given 
       DynamicMBean and query parameters.
    */
    public static Collection getCredMapList(
        DynamicMBean mbean,
	String wlsUserName,
	String objectName,
	int maxCount
    ) 
        throws Exception {
	Collection credMapList = new ArrayList();
        RealmMBean rmbean = 
            (RealmMBean)weblogic.management.commo.Config.getMBeanServer().getMBean(
                ((DynamicMBeanWrapper)mbean).getObjectName()
        );
        CredentialMapperMBean cmms[] = rmbean.getCredentialMappers();
        //------------------------------------------------------------------------
        // 'cmms' contains all the CredentialMappers defined in the particular realm, 
        // we are interested in the ones of UserPasswordCredentialMapReaderMBean type 
        //------------------------------------------------------------------------
        
        Vector v = new Vector();
        for (int ii = 0;
          ii < cmms.length;
          ii++
        ){
            if (cmms[ii] instanceof UserPasswordCredentialMapReaderMBean ){
                v.add(cmms[ii]);
            }
        }
        //Only the first user/password credential mapper is listed
        UserPasswordCredentialMapReaderMBean[] ms = v.isEmpty()
            ? new UserPasswordCredentialMapReaderMBean[0]
            : new UserPasswordCredentialMapReaderMBean[] {
            (UserPasswordCredentialMapReaderMBean) v.get(0)
        };

        // Walks the cursor: while haveCurrent is true, it reads the remote user name, adds a row
        // and advances. Each row holds the mapper's wrapper, then the remote user name, then the
        // local user name.
        for (int ii = 0; ii < ms.length; ii++){
            if (ms[ii] instanceof UserPasswordCredentialMapReaderMBean){
                UserPasswordCredentialMapReaderMBean remoteCredentialMbean =
                    ms[ii];
                String credList = remoteCredentialMbean.listCredentials( wlsUserName );
                String remoteUserName = null;
                while (remoteCredentialMbean.haveCurrent(credList)){
                    remoteUserName = remoteCredentialMbean.getCurrentCredentialRemoteUserName(
                        credList
                    );  
                    DynamicMBeanWrapper wrapper =
                            new DynamicMBeanWrapper(
                                (remoteCredentialMbean).wls_getObjectName()
                            );                                    
                    credMapList.add (
                        new LWTableData(
                            wrapper,
                            remoteUserName,
                            wlsUserName
                        )
                    );
                    remoteCredentialMbean.advance(credList);
                }
            }
        }
        return credMapList;
    }
    
    public static String getDefaultDisplayName (
	String classNameDisplay
    )
	throws Exception {
	ObjectName on = null;
	String displayName = "";

	// Any class that isProvider rejects, including one it cannot classify, gets the display name
	// Realm.
	if (isProvider(classNameDisplay) == false ){
	    displayName = "Realm";
	} else {
	    // For a provider, the DisplayName field of its type object's descriptor is used.
	    on = Commo.getTypeObjectName(classNameDisplay);
	    displayName = 
		getDescriptorAttributeOfProviderMBean( 
		    on,
		    "DisplayName"
		);
	}
	return displayName;
    }
    
       
    /**
	Return the default realm.
    */
    public static DynamicMBean getDefaultRealm()
        throws Exception {

	try {
	    // instanceExtent of the realm type lists every realm ObjectName. The first one whose
	    // DefaultRealm attribute is true is returned, so if several are flagged, the earliest in
	    // the Vector wins.
	    Vector vObjectName = 
		(Vector)getRMBS().getAttribute(
		    Commo.getTypeObjectName(REALM_ID),
		    "instanceExtent"
		);

	    Boolean b = new Boolean(false);

	    int vSize = vObjectName.size();
	    for (int x = 0;
		 x < vSize;
		 x++
	    ){
		ObjectName mDyn = (ObjectName)vObjectName.get(x);

		b = (Boolean)getRMBS().getAttribute(
		    mDyn,
		    "DefaultRealm"
		);
		if (b.booleanValue() == true){
		    return (DynamicMBean)new DynamicMBeanWrapper(
			mDyn
		    );
		}
	    }
	    // Returns null when no realm is flagged, and also when the realm type object is not
	    // registered, through the catch below.
	    return null;
	} catch (javax.management.InstanceNotFoundException e) {}
	return null;
    }

    /*
      return the default realmMBean for this domain
    */ 
    public static DynamicMBean getDefaultRealmMBean()
      throws Exception {
        
        //assumption: a domain can have only 1 realm marked as default realm
      	StandardInterface defaultRealm =
	    Admin.getInstance().getActiveDomain().getSecurityConfiguration().findDefaultRealm();
      	// Asks the domain's security configuration, instead of scanning DefaultRealm flags as
      	// getDefaultRealm does.
      	return (DynamicMBean)new DynamicMBeanWrapper( 
            defaultRealm.wls_getObjectName()
        );
    }

    public static String getDescriptorAttributeOfProviderMBean( 
            ObjectName on,
            String param) throws Exception {
	    // A provider's descriptor comes from its expandedMBeanInstanceInfo attribute. The named
	    // field is read from the MBean-level descriptor and cast to String.
	    ModelMBeanInfo mmbi = getModelMBeanInfoProvider(on);
	    Descriptor md = mmbi.getMBeanDescriptor();
	    return((String)md.getFieldValue(param));
    }

   /*
        Return the scheme, host and first path segment of the
        request URL, e.g. "http://host:port/console/".
    */
   public static String getDialogPath(
        HttpServletRequest request
   ){
        
        String dialogPath = new String(
            HttpUtils.getRequestURL(request)
        );
        
        //tokenize the string with '/' as the delimiter;
        //the first token is the scheme (e.g. "http:"),
        //so the "//" is put back below.
        StringTokenizer st = new StringTokenizer( dialogPath, "/" );
        int count = st.countTokens();
        String[] tokens = new String[count];
        int ii = 0;
        while( st.hasMoreTokens() ){
            tokens[ii] = st.nextToken();
            ii++;
        }                
        
        return(
            tokens[0] 
            + "//"
            + tokens[1] 
            + "/" 
            + tokens[2] 
            + "/"
        );
                
    }

    
    public static String getDisplayName(
        ObjectName on 
    ) {
        // Returns the text between the first '=' and the first ','. Example: for the string
        // Security:Name=abc,Realm=r the result is abc. Without a ',', the end index is -1 and
        // substring throws.
        return on.toString().substring( 
		on.toString().indexOf("=")+1, 
		on.toString().indexOf(",") 
	);
    }
    
    public static String getDisplayNameforProviderMBean(
	ObjectName objectName
    ) throws Exception {
	// The provider's display name is the descriptor field displayName, read from the provider's
	// expandedMBeanInstanceInfo.
	return getDescriptorAttributeOfProviderMBean( objectName, "displayName" );
    }
    
    public static String getDisplayNameforRealmMBean(
	ObjectName objectName
    ) throws Exception {
	    // Realms use the standard getMBeanInfo, cast to ModelMBeanInfo, rather than the
	    // expandedMBeanInstanceInfo attribute used for providers.
	    ModelMBeanInfo mmbi = getModelMBeanInfoRealm(objectName);
	    Descriptor md = mmbi.getMBeanDescriptor();
	    return((String)md.getFieldValue("displayName"));
    }
    
    /*** 
	Get the group description for the specified group.
    */    
    public static String getGroupDescription(
        DynamicMBean mbean,
	String groupName
    ) 
	throws Exception {

        ObjectName providerObjectName = 
((DynamicMBeanWrapper)mbean).getObjectName();

	// Returns whatever string the provider holds for the group; no local lookup or default is
	// applied.
	return (String)(getRMBS().invoke( 
	    providerObjectName,
	    "getGroupDescription",
	    new Object[] {
		groupName
	    },
	    new String[] {
		"java.lang.String"
	    }
	));
    }             
        
    

    /*** 
       return a list of groups of all atn providers of the realm
       that are group readers.
    */
    public static Collection getGroupList(
        DynamicMBean mbean,
        String objectName,
        int maxCount
    ) 
        throws Exception 
    {
        Collection groupList = new ArrayList();
        // Every authentication provider of the realm, identity asserters included. Only those
        // whose proxy implements GroupReaderMBean are listed below.
        Collection providers = Security.getProviderMBeansInRealm(
            mbean,
            ATN_PROVIDER
        );
        Vector groups = new Vector();
        for (Iterator iterator = 
            providers.
                iterator();
            iterator.hasNext();
        ) {
            DynamicMBeanWrapper wrapper =
                (DynamicMBeanWrapper)iterator.next();
                
            ObjectName providerObjectName = 
                wrapper.getObjectName();	
            // The type test runs on the local proxy, while the list calls go to the remote server.
            Object bean = 
                Config.getMBeanServer().getMBean( 
                    providerObjectName
                );
            if (bean instanceof GroupReaderMBean){
                // A ReflectionException from one provider is printed and the loop moves on to the
                // next provider. Rows already added stay in the result, and other exceptions reach
                // the caller.
                try {
                     String cursor =
                        (String) getRMBS().invoke( 
                            providerObjectName,
                            "listGroups",
                            new Object[] {
                                objectName,
                                new Integer(maxCount)
                            },
                            new String[] {"java.lang.String", "int"} 
                        );
                    
                    // One Vector is reused for every provider, so it is cleared before getList
                    // fills it again; otherwise names would be attributed to the wrong provider.
                    groups.clear();
                    getList(
                        providerObjectName,
                        cursor,
                        groups
                    );
                    
                    for (int ii = 0; ii < groups.size(); ii++){
                        String groupName = (String)groups.get(ii);
                        // Each group costs one more remote call for its description.
                        String description =
                            getGroupDescription(
                                wrapper,
                                groupName
                            );
                            
                        groupList.add (
                            new LWTableData(
                                wrapper,
                                groupName,
                                description
                            )
                        );
                    }
                } catch ( ReflectionException re ){
                    re.printStackTrace();
                }
            }
        }
        return groupList;
    }    
   
    /*** 
       return a list of group names across the authenticators of the realm.
    */
    public static String[] getGroups( 
        String realmName,
	String objectName,
	int maxCount
    ) 
        throws Exception 
    {
        String cursor = null;  
        // ap holds display names from getProvidersInRealm. Each one becomes an ObjectName again by
        // prefixing the realm name.
        String[] ap = getProvidersInRealm( 
            realmName,
            ATN_ID
        );
        String[] groups = new String[ap.length * maxCount + 1];
        Vector vgroups = new Vector();
        for( int x=0; x<ap.length; x++ ) {
            ObjectName providerObjectName = getProviderObjectName( 
                realmName,
                ATN_ID,
                ap[x]
            );
                    
            cursor = (String) getRMBS().invoke( 
                providerObjectName,
                "listGroups",
                new Object[] {
                    objectName,
                    new Integer(maxCount)
                },
                new String[] {"java.lang.String", "int" } 
            );
            // vgroups is not cleared between providers, so names from all authenticators are
            // merged in provider order. A name held by two providers appears twice.
            getList( 
                providerObjectName,
                cursor,
                vgroups
            );
        }
        return (String[])vgroups.toArray(new String[vgroups.size()]);
    }    
    
    /*** 
       return a list of groups of the given atn provider.
    */
    public static Collection getGroupsInProvider(
        DynamicMBean mbean,
        String objectName,
        int maxCount
    ) 
        throws Exception 
    {
        String cursor = null;  
        Collection groups = new ArrayList();
        Vector vgroups = new Vector();
        ObjectName on =
            ((DynamicMBeanWrapper)mbean).getObjectName();
        // A ReflectionException is printed and the rows built so far are returned; other
        // exceptions reach the caller.
        try {
            cursor =
                (String) getRMBS().invoke( 
                    on,
                    "listGroups",
                    new Object[] {
                        objectName,
                        new Integer(maxCount)
                    },
                    new String[] {
                        "java.lang.String",
                        "int"
                    } 
                );
                
            getList( 
                on,
                cursor,
                vgroups
            );
            for (int ii = 0; ii < vgroups.size(); ii++){
                String groupName = (String)vgroups.get(ii);
                String description =
                    getGroupDescription(
                        mbean,
                        groupName
                    );
                groups.add (
                    new LWTableData(
                        mbean,
                        groupName,
                        description
                    )
                );
            }
            return groups;
        } catch ( ReflectionException re ){
            re.printStackTrace();
        }
        return groups;
    }  
    
    public static String[] getInstalledAdjudicatorProviders() 
        throws Exception 
    {
        // Each getInstalled* method returns, through getProviderTypes, the display names of the
        // non-abstract types whose classification equals its constant.
        return getProviderTypes(
            Security.ADJ_ID
        );
    }
    
    public static String[] getInstalledAtzProviders() 
        throws Exception 
    {
        return getProviderTypes(
            Security.ATZ_ID
        );
    }
    
    public static String[] getInstalledAuditProviders() 
        throws Exception 
    {
        return getProviderTypes(
            Security.AUD_ID
        );
    }
    
    public static String[] getInstalledCertPathValidatorProviders() 
        throws Exception 
    {
        return getProviderTypes(
            Security.CERT_PATH_VALIDATOR_ID
        );
    }
    
    public static String [] getInstalledCertStoreProviders()
        throws Exception {
	return getProviderTypes(CERT_STORE_ID);
    }

    public static String[] getInstalledCredentialMapperProviders() 
        throws Exception 
    {
        return getProviderTypes(
            Security.CRED_MAP_ID
        );
    }
    
    public static String[] getInstalledIdentityAsserters()
        throws Exception
    {
	return getProviderTypes(IDENT_ASSERT_ID);
    }

    public static String [] getInstalledKeyStoreProviders()
        throws Exception
    {
        return getProviderTypes(
            Security.KEY_STORE_ID
        );
    }
    
    public static String[] getInstalledLoginAtnProviders() 
        throws Exception 
    {
        return getProviderTypes(
            Security.ATN_ID
        );
    }
    
    public static String [] getInstalledRoleMapProviders()
        throws Exception {
        return getProviderTypes(
            Security.ROLE_MAP_ID
        );
    }
    
    public static String getLastLoginFailure(
	DynamicMBean mbean,
	String user
	)
    {
	String value = "";
	try {
	    // The realm's lockout manager gives the time of the user's last failed login as a long,
	    // which is returned as a decimal string.
	    ObjectName bean  =
		((DynamicMBeanWrapper)mbean).getObjectName();

            RealmMBean rmbean =
		(RealmMBean)Config.getMBeanServer().getMBean(bean);
	    long longValue =
		 (rmbean.getUserLockoutManager()).getLastLoginFailure(user);
            value = new Long(longValue).toString();
	} catch (Exception e) {
	    // Any exception is printed and the empty string is returned; this includes a realm without
	    // a lockout manager, where the call on null fails.
	    e.printStackTrace();
	}
	
	return value;
    }

    private static String getLastToken (
        String objName
    ) {
        // Keeps the last dot-separated segment. For example, a.b.RealmAdapterAuditor gives
        // RealmAdapterAuditor, a name without dots is returned whole, and an empty name gives the
        // empty string.
        String last = "";
        StringTokenizer st = new StringTokenizer( objName, "." );
        while( st.hasMoreElements() ) {
            last = st.nextToken();
        } 
        return last;
    }

    public static void getList (
        ObjectName providerObjectName,
        String cursor,
        Vector vgroups
    ) throws Exception {

        // The argument and signature arrays are built once and reused for every call on the same
        // cursor.
        Object[] args0 = 
            new Object[] {
                cursor
            };                
	
	String [] types0 = new String[] {
		"java.lang.String"
	    };

        // Cursor protocol: haveCurrent, getCurrentName and advance, repeated until haveCurrent is
        // false, so each entry costs three remote calls. Names are appended to the caller's
        // Vector, which is not cleared here.
        while (
            ((Boolean) getRMBS().invoke( 
                providerObjectName, 
                "haveCurrent",
                args0,
		types0
            ))
            .booleanValue()) {
            vgroups.add ((String)getRMBS().invoke( 
                providerObjectName, 
                "getCurrentName",
                args0,
		types0
            ));
            getRMBS().invoke( 
                providerObjectName,
                "advance",
                args0,
		types0
            );
        }
        // close runs after the loop ends normally; an exception from any call above skips it.
        getRMBS().invoke( 
            providerObjectName,
            "close",
            args0,
	    types0
        );        
    }
    
    public static String getLoginFailureCount (
	DynamicMBean mbean,
	String user
    ) {
	// Same pattern as getLastLoginFailure, but for the failure count; any exception returns the
	// empty string.
	String value = "";
	try {
	    ObjectName bean  =
		(
		    (DynamicMBeanWrapper)mbean
		).getObjectName();
	    RealmMBean rmbean =
		(RealmMBean)Config.getMBeanServer().getMBean(
		    bean
		);
	    long longValue = 
		(
		    rmbean.getUserLockoutManager()
		).getLoginFailureCount(user);
	    value = new Long(longValue).toString();
	}
	catch (Exception e) {
	    e.printStackTrace();
	}
	
	return value;
    }
    public static String [] getMBeanInstances(
        String ifName
    )
    {
        Admin ad = Admin.getInstance();
        MBeanHome abmh = ad.getAdminMBeanHome();
	// Every admin MBean of the given type, in the order getMBeansByType returns them, reduced to
	// its name.
	Object [] mbeans = abmh.getMBeansByType(
		ifName
	    ).toArray();
	String [] names = new String[mbeans.length];
	for (int i = 0; i < mbeans.length; i++)
	    names[i] = ((WebLogicMBean)mbeans[i]).getName();
	return names;
    }

    /***
        return list of groups that this user ('objectName')
        is a member of for the given atn provider
    */
    public static Collection getMemberGroups(
        DynamicMBean mbean,
        String objectName
    ) 
        throws Exception 
    {
	String cursor = null;  
        String groupName = null;
        Collection groups = new ArrayList();
        Vector vgroups = new Vector();
        String description = null;

        try {
            ObjectName on = 
                ((DynamicMBeanWrapper)mbean).getObjectName();

            // listMemberGroups takes no limit, unlike listGroups, so every group that includes the
            // member is returned.
            cursor =
                (String) getRMBS().invoke( 
                    on,
                    "listMemberGroups",
                    new Object[] {
                        objectName
                    },
                    new String[] {"java.lang.String"} 
                );
                
            getList( 
                on,
                cursor,
                vgroups
            );
            
            // One description call per group, as in getGroupList.
            for (int ii = 0; ii < vgroups.size(); ii++){
                groupName = (String) vgroups.get(ii);
                description = getGroupDescription(
                    mbean,
                    groupName
                );  
                 groups.add( 
                    new LWTableData(
                        mbean,
                        groupName,
                        description
                    )
                );
            }
            return groups;
        } catch ( ReflectionException re ){
            re.printStackTrace();
        }
        return groups;
    }     
    
    public static ModelMBeanInfo getModelMBeanInfoProvider(
        ObjectName objectName
    ) throws Exception { 
	// The model info lives in the provider's expandedMBeanInstanceInfo attribute, which is cast to
	// ModelMBeanInfo.
	return (ModelMBeanInfo)getRMBS().getAttribute( 
	    objectName,
	    "expandedMBeanInstanceInfo" 
	);
    }

    public static ModelMBeanInfo getModelMBeanInfoRealm(
	ObjectName objectName
    ) throws Exception { 
	return (ModelMBeanInfo)(getRMBS().getMBeanInfo( objectName ));
    }

    public static ObjectName getObjectName(
        String realmName,
        String type,
        DynamicMBean realm
    ) throws Exception {
        // Every type other than the realm interface returns null; provider ObjectNames are not
        // built here.
        ObjectName on = null;
        //Only realm object names are resolved here.
        if (type.equals("weblogic.management.security.RealmMBean")) {
            return getRealmObjectName( realmName );
        }
        return on;
    }
    
    public static DynamicMBean getParent(
        DynamicMBean child
    )
        throws Exception 
    {
       
        ObjectName securityMBean =
            ((DynamicMBeanWrapper)child).getObjectName();
        // The proxy must be a ProviderMBean, so a realm wrapper fails the cast. The parent
        // returned is the provider's Realm reference.
        ProviderMBean pmb = 
            (ProviderMBean)Config.getMBeanServer().getMBean( securityMBean );
        StandardInterface parent = null;
        parent = pmb.getRealm();            
        return (DynamicMBean)(
            new DynamicMBeanWrapper(
                parent.wls_getObjectName()
            )
        );
    }
            
    public static String[] getPolicies(
        String objectName,
        String realmName,
        String providerName
    ) throws Exception {

        String cursor = null;  
        String[] groups = new String[Security.maxPolicies];
        Vector vgroups = new Vector();
        
        ObjectName providerObjectName = getProviderObjectName(
            realmName,
            Security.ATZ_ID,
            providerName
        );
        // The limit passed is maxPolicies, not a value from the caller; the names come back
        // through getList.
        cursor = 
            (
                String) getRMBS().invoke( 
                    providerObjectName, 
                    "listPolicies",
                    new Object[] {
                        objectName,
                        new Integer(Security.maxPolicies)
                    },
                    new String[] {
                        "java.lang.String",
                        "java.lang.String"
                    }
                );
        
        getList( 
            providerObjectName,
            cursor,
            vgroups
        );
        return (String[])vgroups.toArray(new String[vgroups.size()]);
    }        

    /**
        Return expression for policy.
     */
    public static String getPolicy(
        DynamicMBean mbean,
        String policyName
    ) 
        throws Exception
    {
        ObjectName providerObjectName = 
            ((DynamicMBeanWrapper)mbean).getObjectName();
        String policyExp =
            (String)getRMBS().invoke(
                providerObjectName,
                "getPolicyExpression", 
                new Object[] { policyName },
                new String[] {"java.lang.String"}
            );  
        // The stored expression is reformatted for display, so an expression without braces comes
        // back with each term in braces.
        policyExp = formatExpression(policyExp);
        return policyExp;    
    }
    public static Collection getProviderMBeansInRealm(
        DynamicMBean mRealm,
        String ifName
    ) throws Exception {
        
       ArrayList al = null;
       ObjectName on = 
           ((DynamicMBeanWrapper)mRealm).getObjectName();
        
	RealmMBean realm =
	    (RealmMBean) Config.getMBeanServer().getMBean(on);
        al = new ArrayList();
        // Each classification selects a realm getter. A classification that matches no branch,
        // CERT_STORE_ID among them, returns an empty list.
        if (ifName.equals(
            Security.ATN_PROVIDER)
        ) {
            AuthenticationProviderMBean[] amb =
                (realm).getAuthenticationProviders();
            // A null array from the getter returns an empty list; each branch below does the same.
            if (amb != null) {
                for (int ii = 0;
                  ii < amb.length;
                  ii++
                ){
                    al.add(
                        new DynamicMBeanWrapper(
                            amb[ii].wls_getObjectName()
                        )
                    );
                }
            } else {
                return al;
            }
        }                
        else if (ifName.equals(
            Security.ATN_ID)
        ) {
            // the authentication providers that authenticate (not the identity asserters)
            AuthenticationProviderMBean[] amb =
                (realm).getAuthenticationProviders();
            for (int ii = 0; amb != null && ii < amb.length; ii++) {
                if (amb[ii] instanceof weblogic.management.security.authentication.AuthenticatorMBean)
                    al.add(new DynamicMBeanWrapper(amb[ii].wls_getObjectName()));
            }
        }
        else if (ifName.equals(
            Security.ADJ_ID)
        ) {
	    // At most one element, since the realm has a single adjudicator slot.
	    StandardInterface amb = realm.getAdjudicator();
	    if (amb != null){
		al.add(
		    new DynamicMBeanWrapper(
			amb.wls_getObjectName()
		    )
		);
	    }
        } else if (ifName.equals(
            Security.AUD_ID)
        ) {
            AuditorMBean[] amb =
                (realm).getAuditors();
            if (amb != null) {
                for (int ii = 0;
                  ii < amb.length;
                  ii++
                ){
                    al.add(
                        new DynamicMBeanWrapper(
                            amb[ii].wls_getObjectName()
                        )
                    );
                }
            } else {
                return al;
            }
        } else if (ifName.equals(
            Security.ATZ_ID)
        ) {
            AuthorizerMBean[] amb =
                (realm).getAuthorizers();
            if (amb != null) {
                for (int ii = 0;
                  ii < amb.length;
                  ii++
                ){
                    al.add(
                        new DynamicMBeanWrapper(
                            amb[ii].wls_getObjectName()
                        )
                    );
                }
            } else {
                return al;
            }
        }
	else if ( ifName.equals(Security.CRED_MAP_ID) ) {
	    CredentialMapperMBean[] amb =  realm.getCredentialMappers();
	    if (amb != null) {
		for(int ii = 0; ii < amb.length; ii ++ )
		{
		    al.add(
			new DynamicMBeanWrapper(
			    amb[ii].wls_getObjectName()
			)
		    );
		}
	    } else {
		return al;
	    }

	}
	else if ( ifName.equals(Security.KEY_STORE_ID) ) {
	    KeyStoreMBean[] amb =  realm.getKeyStores();
	    if (amb != null) {
		for(int ii = 0; ii < amb.length; ii ++ )
		{
		    al.add(
			new DynamicMBeanWrapper(
			    amb[ii].wls_getObjectName()
			)
		    );
		}
	    } else {
		return al;
	    }

	}
	else if( ifName.equals(Security.ROLE_MAP_ID) ) {
	    RoleMapperMBean[] amb =  realm.getRoleMappers();
	    if (amb != null) {
		for(int ii = 0; ii < amb.length; ii ++ )
		{
		    al.add(
			new DynamicMBeanWrapper(
			    amb[ii].wls_getObjectName()
			)
		    );
		}
	    } else {
		return al;
	    }
	}
	return (Collection)al;
    }     
               
    public static ObjectName getProviderObjectName(
        String realmName,
        String providerType,
        String providerName
    )
        throws Exception 
    {
        String nodeName = null;
        // Example: realm myrealm and provider DefaultAuthenticator give
        // Security:Name=myrealmDefaultAuthenticator. providerType plays no part, so a name is
        // unique only as the joined realm and provider names.
        if (providerName != null){
            StringBuffer theNodeName = 
                new StringBuffer(
                    "Security:Name=" 
                );
            theNodeName.append(
                realmName
                );
            theNodeName.append(
                providerName
                );
            nodeName = theNodeName.toString();
        } else {
            // A null provider name is only reported on standard output. nodeName stays null and
            // reaches the ObjectName constructor, which rejects null with an exception.
            System.out.println(
                "Provider Name cannot be null"
            );
        }
        return new ObjectName(
            nodeName
        );
    }
    
/**
        From the className, this will return the
        providerType.
*/
    public static String getProviderType (
        String className
    )
        throws Exception {

        // Classes that isOOTBProvider recognizes are looked up by class name; all others go
        // through their classification first.
        if(isOOTBProvider(className)) {
            return MBeans.getMBeanTypeFor(
                className
            );
        } else {
            String retVal = getClassificationForClass(className);
            return MBeans.getMBeanTypeFor(retVal);
        }
    }

    public static String [] getProviderTypeNames( 
	String securityProviderCategory 
    )
        throws Exception { 
	String nextName = null;

	// Matches type objects whose classification equals the category and that are not abstract. The
	// category contains no wildcard, so Query.match amounts to equality.
	QueryExp exp =
	    Query.and(
		Query.match(
		    Query.attr("classification"),
		    Query.value(securityProviderCategory)
		),
		Query.eq( 
		    Query.attr( "abstract" ),
		    Query.value( false )
		)
	    );

        // The wildcard type name queries every Commo type object; each match contributes its Name
        // key property.
        ObjectName on = Commo.getTypeObjectName("*");
	Iterator i = getRMBS().queryNames(
	    on,
	    exp
	).iterator();
	Vector v = new Vector();
	while (i.hasNext()) {
	    nextName = ((ObjectName)i.next()).getKeyProperty("Name");

            //Hide the realm adapter types
            if (securityProviderCategory.equals("weblogic.management.security.audit.Auditor") 
                    ||
                    securityProviderCategory.equals("weblogic.management.security.authorization.Adjudicator")
                    ||
                    securityProviderCategory.equals("weblogic.management.security.authorization.Authorizer")) {
                
                // For the auditor, adjudicator and authorizer categories, names whose last dot
                // segment contains RealmAdapter are dropped.
                if (!isRealmAdapter(nextName)) {
                    v.add(
                        nextName
                    );
                }
            }
            //Hide the deprecated LDAPAuthenticator
            else if (securityProviderCategory.equals("weblogic.management.security.authentication.AuthenticationProvider")) {
                // For authentication providers, only a name whose last segment is exactly
                // LDAPAuthenticator is dropped; every other category keeps all its names.
                if (!isLDAPAuthenticator(nextName)) {
                    v.add(
                        nextName
                    );
                }
            } else {
	        v.add(
		    nextName
                );
            }
        }

        String [] retVal = new String[v.size()];
        for (int ii = 0; ii < retVal.length; ii++){
            retVal[ii] = (String)v.get(ii);
        }
        return retVal;
    }

    //Filters out the LDAPAuthenticator, and the realm adapter
    //types unless the realm already uses realm adapters
    public static String [] getProviderTypeNames( 
	String securityProviderCategory,
        DynamicMBean mbean
    )
        throws Exception { 
	String nextProviderName = null;

	QueryExp exp =
	    Query.and(
		Query.match(
		    Query.attr("classification"),
		    Query.value(securityProviderCategory)
		),
		Query.eq( 
		    Query.attr( "abstract" ),
		    Query.value( false )
		)
	    );

        ObjectName wilcardMBeanObjectName = Commo.getTypeObjectName("*");
	Iterator iter = getRMBS().queryNames(
	    wilcardMBeanObjectName,
	    exp
	).iterator();
	Vector atnProviders = new Vector();
	while (iter.hasNext()) {
	    ObjectName objName =(ObjectName)iter.next();
	    nextProviderName = objName.getKeyProperty("Name");

            //LDAPAuthenticator is for 5.1 backward compatibility only
            if (securityProviderCategory.equals("weblogic.management.security.authentication.AuthenticationProvider")) {
                if (!isLDAPAuthenticator(nextProviderName)) {
                    atnProviders.add(nextProviderName);
                }
            }
            else {
                // Realm adapter types are offered only when the realm already uses one.
                // hasRealmAdapterInstances runs again on every iteration, reading the realm each
                // time.
                if (!hasRealmAdapterInstances(mbean)) {
                    if (!isRealmAdapter(nextProviderName)) {
                        atnProviders.add( nextProviderName );
                    }
                }
                else {
                    atnProviders.add( nextProviderName );
                }
            }
            
        }

        String [] retVal = new String[atnProviders.size()];
        for (int ii = 0; ii < retVal.length; ii++){
            retVal[ii] = (String)atnProviders.get(ii);
        }
        return retVal;
    }

        /**
          Return list of provider types.
         */
    public static String []  getProviderTypes( 
	String securityProviderCategory 
    )
        throws Exception { 
	ObjectName on = null;

	QueryExp exp =
	    Query.and(
		Query.match(
		    Query.attr("classification"),
		    Query.value(securityProviderCategory)
		),
		Query.eq( 
		    Query.attr( "abstract" ),
		    Query.value( false )
		)
	    );

	Iterator i = getRMBS().queryNames(
	    Commo.getTypeObjectName(
		"*"
	    ),
	    exp
	).iterator();
	Vector v = new Vector();
	while (i.hasNext()) {
	    on = ((ObjectName)i.next());
	    v.add(
		on
	    );
        }
        String [] retVal = new String[v.size()];
        for (int ii = 0; ii < retVal.length; ii++){
	    // Unlike getProviderTypeNames, which returns the Name key, this returns the displayName
	    // descriptor field of each type.
	    retVal[ii] =
		getDisplayNameforProviderMBean((ObjectName)v.get(ii));
        }
        return retVal;
    }
        
    /*
        Get the list of providers for a given type from the
        realm mbean.
    */
    public static String[] getProvidersInRealm(
        String realmName,
        String providerType
    ) throws Exception {
        
        // Example: providerType weblogic.management.security.authorization.Adjudicator and realm
        // myrealm give the pattern
        // weblogic.management.security.authorization.Adjudicator:*,Realm=myrealm, which matches
        // MBeans in that domain whose Realm key is myrealm.
        String uri = providerType + ":*,Realm=" + realmName;
        ObjectName on = new ObjectName(uri);
	Iterator i = getRMBS().queryNames(
	    on, 
	    null
        ).iterator();
	
	Vector v = new Vector();
        ObjectName cname;
	while ( i.hasNext() ) {
	    cname = (ObjectName)i.next();
	    // Only RequiredModelMBean instances are kept; other matches are skipped.
	    if (getRMBS().isInstanceOf(
		cname,
		"javax.management.modelmbean.RequiredModelMBean"
	    )
		== true) {
		v.add(
		    cname
		);
	    }     
        }
	
        String [] retVal = new String[v.size()];
        for (int ii = 0; ii < retVal.length; ii++){
	    // Returns display names cut out by getDisplayName, the text between '=' and ','.
	    retVal[ii] = 
                getDisplayName((ObjectName)v.get(ii));
	}
	return retVal;
    }
    
    private static RemoteMBeanServer getRMBS() {
	// Fetched on first use; later calls return the same server.
	if (rmbs == null) {
	    rmbs = Admin.getInstance().getAdminMBeanHome().getMBeanServer();
	}
	return rmbs;
    }
        
    /**
       Return wrappers for all realms.
     */
     public static Collection getRealmMBeans(
         String n
     ) 
         throws Exception 
     {
       Collection al = new ArrayList();
       try {
         ObjectName on = Commo.getTypeObjectName(Security.REALM_ID);
         Vector vObjectName = (Vector)getRMBS().getAttribute(
             on, 
             "instanceExtent"
         );
         int vSize = vObjectName.size();
         ObjectName mDyn = null;
         for (int x = 0;
           x < vSize;
           x++
         ){
           mDyn = (ObjectName)vObjectName.get(x);
           DynamicMBeanWrapper wrapper =
             new DynamicMBeanWrapper(mDyn);
           al.add(
               wrapper
           );
         }
         // Returns an empty list when the realm type object is missing.
         return al; 
       } catch (javax.management.InstanceNotFoundException e) {
       }
       return al;
    }
    
    
     public static ObjectName getRealmObjectName(
         String realmName
     )
         throws MalformedObjectNameException 
     {
         StringBuffer objectName = new StringBuffer("Security:Name=");
         objectName.append( realmName );
         // Example: myrealm gives Security:Name=myrealm. A realm name containing ObjectName syntax
         // characters makes the constructor throw MalformedObjectNameException.
         ObjectName on =
             new ObjectName(
                 objectName.toString()
             );
         return on;
     }
     
    /**
       Return the display names of all realms.
    */
     public static String[] getRealms( 
         String objectName
     ) 
         throws Exception 
     {
       Vector vObjectName = 
         (
               Vector)getRMBS().getAttribute(
                 Commo.getTypeObjectName(
                     Security.REALM_ID
                 ), 
                 "instanceExtent"
             );
       // One display name per realm, in instanceExtent order.
       int vSize = vObjectName.size();
       String[] displayName = new String[vSize];
       for (int x = 0;
         x < vSize;
         x++
       ){
         displayName[x] = 
	   getDisplayNameforRealmMBean(
	       (ObjectName)vObjectName.get(x)
	   );
       }
       return displayName; 
    }
    
       /**
         This is a remote call, don't call it in a loop
         unless absolutely necessary.
    */
    private static boolean isServerRunning(
        String serverName
    ){
        try {
            weblogic.management.Admin aa =
                weblogic.management.Admin.getInstance();
            MBeanHome amh = aa.getAdminMBeanHome();
            // The runtime MBean is named after the server, has type ServerRuntime, belongs to the
            // active domain and is located on that same server.
            WebLogicObjectName named =
                new WebLogicObjectName(
                    serverName, 
                    "ServerRuntime",
                    (amh.getActiveDomain()).getName(),
                    serverName
                );
            ServerRuntimeMBean srmb = 
                (ServerRuntimeMBean)amh.getMBean(
                    named
                );
            if ( srmb == null ){
                return false;
            }

            // Only the exact RUNNING state counts; every other state, a missing MBean and every
            // exception return false.
            if (srmb.getState().equals(ServerRuntimeMBean.RUNNING)){
                return true;
            } else {
                return false;
            }
        } catch ( InstanceNotFoundException inf ) {
            //This is an ok case, it means the server
            //has no Server Runtime MBean.
        } catch ( javax.management.MalformedObjectNameException manon ) {
            manon.printStackTrace();
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        return( false );
    }    
    
    /**
      Look up the remote user name for the given user; the result is discarded.
     */    
    public static void getRemoteUser(
        DynamicMBean mbean,
	String userName,
	String remoteUser
    ) 
	throws Exception {
        ObjectName providerObjectName = 
            ((DynamicMBeanWrapper)mbean).getObjectName();
        
	getRMBS().invoke( 
	    providerObjectName,
	    "getRemoteUserName",
	    new Object[] {
		userName,
		remoteUser
	    },
	    new String[] {
		"java.lang.String",
		"java.lang.String"
	    }
	);
    }
    
     public static String getResourceId(
        String [] resourceList
    ){
        return("RESOURCE_ID");
    }
    
    /** Return the role expression (String) on the specified resource
    i.e., the many-to-one Expression that needs to be interpreted, and resolved
    to true/false at runtime, based on the current context (user etc.)
    */
    public static String getRoleExpression(
        DynamicMBean mbean,
        String roleName,
        String resourceID
    ) throws Exception {

        ObjectName providerObjectName = 
            ((DynamicMBeanWrapper)mbean).getObjectName();
        // The stored expression is reformatted for display before it is returned.
        return formatExpression(
                (String)getRMBS().invoke( 
                    providerObjectName,
                    "getRoleExpression",
                    new Object[] {
                        roleName,
                        resourceID
                    },
                    new String[] {
                        "java.lang.String",
                                    "java.lang.String"
                    }
                )
            );
    }
    
     
     public static Collection getRoleList(
         DynamicMBean mbean,
         String objectName,
         int maxCount
     ) 
         throws Exception 
     {
       Collection roleList = new ArrayList();
       Collection providers = Security.getProviderMBeansInRealm(
           mbean,
           ROLE_MAP_ID
       );
       Vector roles = new Vector();
       for (Iterator iterator = 
           providers.
               iterator();
           iterator.hasNext();
       ) {
         DynamicMBeanWrapper wrapper =
           (DynamicMBeanWrapper)iterator.next();
           
         ObjectName providerObjectName = 
             wrapper.getObjectName();	
         Object bean = 
               Config.getMBeanServer().getMBean( 
                   providerObjectName
               );
         // The limit is Security.maxRoles whatever maxCount says, and every role row has an empty
         // description.
         if (bean instanceof RoleReaderMBean){
             try {
                  String cursor =
                     (String) getRMBS().invoke( 
                         providerObjectName,
                         "listRoles",
                         new Object[] {
                                objectName,
                                new Integer(Security.maxRoles)
                         },
                         new String[] {"java.lang.String", "int"} 
                     );
                 
                 // The shared Vector is cleared for each role mapper, as in getGroupList.
                 roles.clear();
                 getList(
                     providerObjectName,
                     cursor,
                     roles
                 );
                 
                 for (int ii = 0; ii < roles.size(); ii++){
                     String roleName = (String)roles.get(ii);
                     String description = "";
                         
                     roleList.add (
                         new LWTableData(
                             wrapper,
                             roleName,
                             description
                         )
                     );
                 }
             } catch ( ReflectionException re ){
                 re.printStackTrace();
             }
         }
       }
       return roleList;
     }
        
     /** List the roles defined for the given resource
         in all role readers of the realm.
     */
     public static Collection getRoleList(
	DynamicMBean mbean,
	String objectName,
	String propertyToDisplay,
	int maxCount
     ) 
	 throws Exception 
     {
         Collection roleList = new ArrayList();
         Collection providers = Security.getProviderMBeansInRealm(
             mbean,
             Security.ROLE_MAP_ID
         );
         for (Iterator iterator = 
             providers.
                 iterator();
             iterator.hasNext();
         ) {
           DynamicMBeanWrapper wrapper =
             (DynamicMBeanWrapper)iterator.next();
             
           ObjectName providerObjectName = 
               wrapper.getObjectName();	
           Object bean = 
                 Config.getMBeanServer().getMBean( 
                     providerObjectName
                 );
           if (bean instanceof RoleReaderMBean){
               try {
		   // listRolesForResource returns the names directly as an array, so no cursor is walked
		   // or closed here.
		   String [] roleNames =
                        (String []) getRMBS().invoke( 
                            providerObjectName,
                            "listRolesForResource",
                            new Object[] {
				objectName
                            },
                            new String[] {"java.lang.String"} 
                        );

		   for (int ii = 0; ii < roleNames.length; ii++){
		       roleList.add(
			   new LWTableData(
			       wrapper,
			       roleNames[ii],
			       ""
			   )
		       );
		   }
               } catch ( ReflectionException e ){
		   e.printStackTrace();
               }
           }
         }
         return roleList;
     }
         
    /** Return the user/password credential mappings of the first
        user/password credential mapper in the realm.
     */
     public static Collection getRoleMapList(
         DynamicMBean mbean,
         String objectName,
         String groupMemberName,
         int maxCount
     ) 
         throws Exception 
     {
       Collection credMapList = new ArrayList();
         RealmMBean rmbean = 
           (RealmMBean)weblogic.management.commo.Config.getMBeanServer().getMBean(
               ((DynamicMBeanWrapper)mbean).getObjectName()
           );
            CredentialMapperMBean cmms[] = rmbean.getCredentialMappers();
         //------------------------------------------------------------------------
         // 'cmms' contains all the CredentialMappers defined in the particular realm, 
         // we are interested in the ones of UserPasswordCredentialMapReaderMBean type 
         //------------------------------------------------------------------------
          
           Vector v = new Vector();
           for (int ii = 0;
             ii < cmms.length;
             ii++
           ){
               if (cmms[ii] instanceof UserPasswordCredentialMapReaderMBean ){
                   v.add(cmms[ii]);
               }
           }
           // As in getCredMapList, only the first user/password reader is used.
           UserPasswordCredentialMapReaderMBean[] ms = v.isEmpty()
               ? new UserPasswordCredentialMapReaderMBean[0]
               : new UserPasswordCredentialMapReaderMBean[] {
               (UserPasswordCredentialMapReaderMBean)v.get(0)
           };
         // Cursor loop over the mappings for objectName. Each step reads the local and remote user
         // names and adds a four-value row that also carries objectName, then advances.
         for (int ii = 0; ii < ms.length; ii++){
             UserPasswordCredentialMapReaderMBean remoteMapperMbean =
                 ms[ii];
             String originalId = null;
             String clientId = null;
             String mappingList = null;

             if (ms[ii] instanceof UserPasswordCredentialMapReaderMBean){
                 mappingList = (ms[ii]).listMappings( objectName );
                     while (remoteMapperMbean.haveCurrent(mappingList)) {
                         originalId =
                             (ms[ii]).getCurrentMappingWLSUserName(mappingList);
                         clientId =
                             (ms[ii]).getCurrentMappingRemoteUserName(mappingList);
                         
                         DynamicMBeanWrapper wrapper =
                               new DynamicMBeanWrapper(
                                   (ms[ii]).wls_getObjectName()
                               );                                    
                             credMapList.add (
                               new LWTableData(
                                   wrapper,
                                   originalId,
                                   clientId,
                                   objectName
                               )
                             );
                         ms[ii].advance( mappingList );
                     }
             }                        
       }
       return credMapList;
     }
  

    /** Get a list of roles. Those roles are the roles
     *   that are defined in the Role provider. Those roles
     *   should have a consistent name policy defined by the
     *   Role provider on where they are scoped.
     */
    public static String[] getRoles(
        String objectName,
        String realmName,
        String providerName
    ) throws Exception {
        
        String cursor = null;  
        String[] roles = new String[Security.maxRoles];
        Vector vroles = new Vector();
        
        ObjectName providerObjectName = getProviderObjectName(
            realmName,
            Security.ATZ_ID,
            providerName
        );
        
        // Roles are listed through the provider resolved with ATZ_ID, with maxRoles as the limit.
        cursor = (String) getRMBS().invoke( 
            providerObjectName, 
            "listRoles",
            new Object[] {
                objectName,
                new Integer(Security.maxRoles)
            },
            new String[] {
                "java.lang.String",
                "int"
            }
        );
        getList( 
            providerObjectName,
            cursor,
            vroles
        );
        return (String[])vroles.toArray(new String[vroles.size()]);
    }

    /*** 
       return a list of role names for a given role provider.
    */
    public static Collection getRolesInProvider(
        DynamicMBean mbean,
        String objectName,
        int maxCount
    ) 
        throws Exception 
    {
        String cursor = null;  
        Collection roles = new ArrayList();
        Vector vroles = new Vector();

        ObjectName on =
            ((DynamicMBeanWrapper)mbean).getObjectName();
        try {
            cursor =
                (String) getRMBS().invoke( 
                    on,
                    "listRoles",
                    new Object[] {
                        objectName,
                        new Integer(maxCount)
                    },
                    new String[] {
                        "java.lang.String",
                        "int"
                    } 
                );
                
            // The Vector is new and empty here, so clearing it changes nothing.
            vroles.clear();
            getList( 
                on,
                cursor,
                vroles
            );
            for (int ii = 0; ii < vroles.size(); ii++){
                String roleName = (String)vroles.get(ii);
                roles.add (
                    new LWTableData(
                        mbean,
                        roleName,
		    ""
                    )
                );
            }
            return roles;
        } catch ( ReflectionException re ){
            re.printStackTrace();
        }
        return roles;
    }  
  
    public static String getType( ObjectName objectName ) throws Exception {
	// Reads the Name field of the type's expanded descriptor and returns it from the first
	// occurrence of weblogic onward; for example, x:weblogic.a.B gives weblogic.a.B. A value
	// without weblogic makes indexOf return -1 and substring throw.
	String string = 
	    getDescriptorAttributeOfProviderMBean( objectName, "Name" );
	return string.substring( string.indexOf("weblogic"), string.length() );
    }
    
    /*** 
       Get the description for the specified user
       for the given user provider.
    */
    public static String getUserDescription(
        String userName,
        String realmName,
        String providerName
    ) 
        throws Exception 
    {

        ObjectName providerObjectName = getProviderObjectName(
            realmName,
            Security.ATN_ID,
            providerName
        );

        // Asks the authenticator for the stored description, passing only the user name.
        return (String)getRMBS().invoke( 
            providerObjectName, 
            "getUserDescription",
            new Object[] {
                userName
            },
            new String[] {
                "java.lang.String"
            }
        );
    }                

    public static String getUserDescription(
        DynamicMBean mbean,
        String userName     
    ) 
        throws Exception {
        ObjectName providerObjectName = 
            ((DynamicMBeanWrapper)mbean).getObjectName();
            
        return (String)getRMBS().invoke( 
            providerObjectName, 
            "getUserDescription",
            new Object[] {
                userName
            },
            new String[] {
                "java.lang.String"
            }
        );
    }  
     
    /*** 
       return a list of users of all atn providers of the realm
       that are user readers.
    */
    public static Collection getUserList(
        DynamicMBean mbean,
	String objectName,
	int maxCount
    ) 
        throws Exception 
    {
        // Same flow as getGroupList, but with UserReaderMBean, listUsers and getUserDescription.
        Collection userList = new ArrayList();
        Collection providers = Security.getProviderMBeansInRealm(
            mbean,
            ATN_PROVIDER
        );
        Vector users = new Vector();
        for (Iterator iterator = 
            providers.
                iterator();
            iterator.hasNext();
        ) {
            DynamicMBeanWrapper wrapper =
                (DynamicMBeanWrapper)iterator.next();
                
            ObjectName providerObjectName = 
                wrapper.getObjectName();
            Object bean = 
                Config.getMBeanServer().getMBean( providerObjectName );
            if (bean instanceof UserReaderMBean){
                try {
                     String cursor =
                        (String) getRMBS().invoke( 
                            providerObjectName,
                            "listUsers",
                            new Object[] {
                                objectName,
                                new Integer(maxCount)
                            },
                            new String[] {"java.lang.String", "int"} 
                        );
                    
                    users.clear();
                    getList(
                        providerObjectName,
                        cursor,
                        users
                    );
                    
                    for (int ii = 0; ii < users.size(); ii++){
                        String userName = (String)users.get(ii);
                        String description =
                            getUserDescription(
                                wrapper,
                                userName
                            );
                        userList.add (
                            new LWTableData(
                                wrapper,
                                userName,
                                description
                            )
                        );
                    }
                } catch ( ReflectionException re ){
                    re.printStackTrace();
                }
            }
        }
        return userList;
    }     

    /*** 
       return a list of user names across the authenticators of the realm.
    */
    public static String[] getUsers( 
        String realmName,
	String objectName,
	int maxCount
    ) 
        throws Exception 
    {
        String cursor = null;  
        String[] ap = getProvidersInRealm( 
            realmName,
            ATN_ID
        );
        // vgroups collects user names across all authenticators, as in getGroups, so duplicates
        // from several providers remain.
        String[] users = new String[maxCount * ap.length + 1];
        Vector vgroups = new Vector();
        for( int x=0; x<ap.length; x++ ) {
            ObjectName providerObjectName = getProviderObjectName( 
                realmName,
                ATN_ID,
                ap[x]
            );
            cursor = (String) getRMBS().invoke( 
                providerObjectName,
                "listUsers",
                new Object[] {
                    objectName,
                    new Integer(maxCount)
                },
                new String[] {"java.lang.String", "int" } 
            );
            getList( 
                providerObjectName,
                cursor,
                vgroups
            );
        }
        return (String[])vgroups.toArray(new String[vgroups.size()]);
    }    
 
        /** This predicate returns whether the group
         * exists in a given authentication provider.
         */
        public static boolean groupExists(
            String groupName,
            String realmName,
            String providerName
        ) 
            throws Exception 
        {
        
            ObjectName providerObjectName = getProviderObjectName(
                realmName,
                Security.ATN_ID,
                providerName
            );
            
            // Asks the authenticator's groupExists; createGroup uses this answer to decide whether
            // to create.
            return ((Boolean)getRMBS().invoke( 
                providerObjectName, 
                "groupExists",
                new Object[] {groupName},
                new String[] {"java.lang.String"} 
            )).booleanValue();
        }
    public static boolean hasAcadiaAtnProviderInstancesImplementsGroupEditor(DynamicMBean realm) 
            throws Exception 
    {
        boolean retVal = false;
        ObjectName on = 
		((DynamicMBeanWrapper)realm).getObjectName();
        RealmMBean realmmbean = (RealmMBean)Config.getMBeanServer().getMBean(on);
        AuthenticationProviderMBean[] authProviderArray = realmmbean.getAuthenticationProviders();
        if ( authProviderArray != null ){    
            for (int ii = 0;
              ii < authProviderArray.length;
              ii++
            ){
                    //realm adapters are not counted
                    if ( !(authProviderArray[ii] instanceof RealmAdapterAuthenticatorMBean)
                            & authProviderArray[ii] instanceof GroupEditorMBean ){
			    // Any authentication provider that implements GroupEditorMBean and is not a
			    // RealmAdapterAuthenticatorMBean sets the result, but the loop still visits the
			    // rest. The non-short-circuit & evaluates both instanceof tests, which has no side
			    // effect.
			    retVal = true;
			}
                }
                return retVal; 
	}
	return retVal;
    }    

    public static boolean hasAcadiaAtnProviderInstancesImplementsRoleEditor(DynamicMBean realm) 
            throws Exception 
    {
        boolean retVal = false;
        ObjectName on = 
		((DynamicMBeanWrapper)realm).getObjectName();
        RealmMBean realmmbean = (RealmMBean)Config.getMBeanServer().getMBean(on);
        RoleMapperMBean[] rmapps = realmmbean.getRoleMappers();
        if ( rmapps != null ){    
            for (int ii = 0;
              ii < rmapps.length;
              ii++
            ){
                    // Realm adapters are not excluded here; any role mapper that implements
                    // RoleEditorMBean makes the result true.
                    if ( rmapps[ii] instanceof RoleEditorMBean ){
                            retVal = true;
                         }
                }
                return retVal; 
	}
	return retVal;
    }    
 
    public static boolean hasAcadiaAtnProviderInstancesImplementsUserEditor(DynamicMBean realm) 
            throws Exception 
    {
        // Counterpart of the group editor check for UserEditorMBean, also leaving realm adapters
        // out.
        boolean retVal = false;
        ObjectName on = ((DynamicMBeanWrapper)realm).getObjectName();
        RealmMBean realmmbean = (RealmMBean)Config.getMBeanServer().getMBean(on);
        AuthenticationProviderMBean[] authProviderArray =
            realmmbean.getAuthenticationProviders();
        if ( authProviderArray != null ){    
            for (int ii = 0;
              ii < authProviderArray.length;
              ii++
            ){
                    //realm adapters are not counted
                    if ( !(authProviderArray[ii] instanceof RealmAdapterAuthenticatorMBean)
                            & authProviderArray[ii] instanceof UserEditorMBean ){
                            retVal = true;
                     }
                }
                return retVal; 
        }
        return retVal;
    }    

     public static boolean hasRealmAdapterInstances (
         DynamicMBean realm
     ) 
         throws Exception 
     {
	 // Collects the ObjectNames of the adjudicator, the auditors and the authorizers, then tests
	 // the Name key of each with isRealmAdapter. Authentication providers are not examined.
	 boolean retVal = false;
	 ArrayList al = new ArrayList();
	 ObjectName on = 
	     ((DynamicMBeanWrapper)realm).getObjectName();
	 
	 RealmMBean realmmbean = (RealmMBean)Config.getMBeanServer().getMBean(on);
	StandardInterface adj = realmmbean.getAdjudicator();
         if (adj != null) {
             al.add(adj.wls_getObjectName());
         }
         Object[] auds  =
             (Object[])realmmbean.getAuditors();
         if (auds != null && auds.length > 0) {
	     for (int ii = 0;
	       ii < auds.length;
	       ii++){
	         al.add(
		     ((AuditorMBean)auds[ii]).wls_getObjectName()
	         );    
	     }
	 } 
	  
         Object[] auth  =
	     (Object []) realmmbean.getAuthorizers();
         if (auth != null && auth.length > 0){
	     for (int ii = 0;
	       ii < auth.length;
	       ii++){
		 al.add(
                     ((AuthorizerMBean)auth [ii]).wls_getObjectName()
		 );    
	     }
	 }
	 for (int jj = 0;
	   jj < al.size();
	   jj++
	 ){
	 // Returns on the first match; with no providers the result stays false.
	 retVal =
	 isRealmAdapter(
	     (((ObjectName)al.get(jj)).getKeyProperty("Name"))
	 );
	 if (retVal == true) {
	     return true;
	 }	     
	 }
	 return retVal;
	}
    
    public static void initializeProviderTypeMaps(
    )
    {        
    }
    
    public static boolean instanceOf (
        DynamicMBean mbean,
	String ifName
    ) throws Exception {
        // null and non-wrapper arguments return false.
        if ( mbean == null ) {
            return false;
        }
	
        if ( mbean instanceof DynamicMBeanWrapper ) {
            ObjectName objectName = 
	 	((DynamicMBeanWrapper)mbean).getObjectName();
            Object proxy = Config.getMBeanServer().getMBean(objectName);
	    try {
	        // The interface is loaded by name and tested against the local proxy; an unknown class
	        // name throws inside the try and returns false.
	        Class cls =  Class.forName(ifName);
	        return cls.isInstance(proxy);
	    } catch (Exception e) {
	    }
	}
	return false;
    }

    public static boolean isAcadiaCompatibilityMode () {
	// True whenever the compatibility security API reports a realm.
	if (weblogic.security.acl.Security.getRealm() != null) {
	    return true;
	} 
	return false;
    }

    private static boolean isAdjAllowed(String realmName)
	throws Exception
    {
	// The result is discarded. The call's only effect is to throw MalformedObjectNameException for
	// a realm name that cannot form an ObjectName.
	getRealmObjectName(realmName);
	// Counts the registered adjudicator model MBeans whose Realm key equals the realm name; zero
	// means an adjudicator may be added.
	String[] adjudicatorList = getProvidersInRealm(
		realmName,
		Security.ADJ_ID
	    );
	if (adjudicatorList.length > 0) {
	    return false;
	}
	return true;	
    }
    
    public static boolean isAuthenticator(String name) 
        throws Exception
    {
	boolean isAuthlator = false;
	// Compares with the non-abstract authentication type names, LDAPAuthenticator excluded; the
	// match is exact and case-sensitive.
	String[] authns = 
	    getProviderTypeNames(
		Security.ATN_PROVIDER
	    );
	for (int ii = 0;
	  ii < authns.length;
	  ii++
	){
	    if (authns[ii].equals(name) == true){
		isAuthlator = true;
		return isAuthlator;
	    }           
	}
	return isAuthlator;
    }

    /*
      checks whether the particular realm is the default realm of the active domain
      @param realm the realm to check
      @return boolean value : true if the particular realm is default or false otherwise
    */
    public static boolean isDefaultRealm(
        DynamicMBean realm
    )
        throws Exception
    {
      
        //assumption: a domain can have only 1 realm marked as default realm
        boolean defaultRealm = false;
	
        // Compares the ObjectName of the domain's default realm with the wrapper's ObjectName.
        if ( 
                (
                    Admin.getInstance().getActiveDomain().getSecurityConfiguration().findDefaultRealm()
                ).wls_getObjectName().
                    equals(
                            (
                                (DynamicMBeanWrapper)realm
                            )
                                .getObjectName()
                    )
        ) 
        { 
            defaultRealm=true;
	} else { defaultRealm=false;
	}

		return defaultRealm;
    }   
    
    /**
       Return whether full authorization delegation is required.
    */
    public static boolean isFullyDelegatedAuthorization() 
	    throws Exception 
    {
        getDefaultRealm();
	return SecurityServiceManager.isFullAuthorizationDelegationRequired("foo");
    }
    
    /** Return whether the group exists in the provider.
     */
    public static boolean isGroup (
        DynamicMBean mbean,
        String groupname
    )
        throws Exception 
    {
        ObjectName providerObjectName = 
            ((DynamicMBeanWrapper)mbean).getObjectName();
            
        // The same groupExists operation that groupExists uses, addressed through the wrapper.
        return ((Boolean)getRMBS().invoke(
              providerObjectName,
              "groupExists",
              new Object[] {groupname},
              new String[] {"java.lang.String"} 
        )).booleanValue();  
    }

    /**
	For backward compatibility only
     */
    private static boolean isLDAPAuthenticator (
        String name
    ) {
	// Example: weblogic.security.providers.authentication.LDAPAuthenticator matches, while
	// OpenLDAPAuthenticator does not, because the whole last segment must equal LDAPAuthenticator.
	if (getLastToken(
            name
        )
            .equals(
                "LDAPAuthenticator"
            ) == true){
	    return true;
	}
	return false;
    }        
    
    public static boolean isLockoutEnabled(
	DynamicMBean mbean
    )
	throws Exception {
	ObjectName bean =
	    ((DynamicMBeanWrapper)mbean).getObjectName();
	
        RealmMBean rmbean =
	    (RealmMBean)Config.getMBeanServer().getMBean(bean);
	// True as soon as the realm has a lockout manager, without asking the manager's own enabled
	// flag; isUserLocked does check that flag.
	if (rmbean.getUserLockoutManager() != null) {
	    return true;
	} else {
	    return false;
	}
    }
    
    /*** 
       is a member (i.e. user or group) of an atn provider a member of a given group
    */
    public static boolean isMember(
        String name, 
        String group,
        String realmName,
        String providerName
    ) 
        throws Exception 
    {

        ObjectName providerObjectName = getProviderObjectName(
            realmName,
            Security.ATN_ID,
            providerName
        );
            
        // The two names go to the provider in the order given; callers in this class pass the
        // group name first.
        return (((Boolean)getRMBS().invoke( 
            providerObjectName, 
            "isMember", 
            new Object[] { 
                name, 
                group
            }, 
            new String[] { 
                    "java.lang.String", 
                    "java.lang.String" 
            }
        )).booleanValue());
    }
    
    /*** 
       is a member (i.e. user or group) of an atn provider a member of a given group
    */
    public static boolean isMember(
	DynamicMBean mbean, 
        String name, 
        String group
    ) 
        throws Exception 
    {
	// The third argument is always Boolean false, declared as java.lang.Boolean in the signature.
	Boolean timeArg = new Boolean(false);

        ObjectName providerObjectName = 
            ((DynamicMBeanWrapper)mbean).getObjectName();
            
        return (((Boolean)getRMBS().invoke( 
            providerObjectName, 
            "isMember", 
            new Object[] { 
                name, 
                group,
		timeArg
            }, 
            new String[] { 
                    "java.lang.String", 
                    "java.lang.String",
		    "java.lang.Boolean"
            }
        )).booleanValue());
    }
    
    public static boolean isOOTBProvider(
        String providerName
    ) {
	// These are prefix tests, so a class name with MBean appended also matches. Any other class
	// returns false, and getProviderType then resolves it through its classification.
	if (providerName.startsWith("weblogic.security.providers.audit.DefaultAuditor")){
	    return true;
        } else if (providerName.startsWith("weblogic.security.providers.realmadapter.RealmAdapterAuditor")){
           return true;
	} else if (providerName.startsWith("weblogic.security.providers.realmadapter.RealmAdapterAuthenticator")){
	    return true;
	} else if (providerName.startsWith("weblogic.security.providers.authentication.NovellAuthenticator")){
	    return true;
	} else if (providerName.startsWith("weblogic.security.providers.authentication.OpenLDAPAuthenticator")){
	    return true;
	} else if (providerName.startsWith("weblogic.security.providers.authentication.LDAPAuthenticator")){
	    return true;
	} else if (providerName.startsWith("weblogic.security.providers.authentication.IPlanetAuthenticator")){
	    return true;
	} else if (providerName.startsWith("weblogic.security.providers.authentication.ActiveDirectoryAuthenticator")){
	    return true;
	} else if (providerName.startsWith("weblogic.security.providers.authentication.DefaultAuthenticator")){
            return true;
        } else if (providerName.startsWith("weblogic.security.providers.authentication.DefaultIdentityAsserter")){
            return true;
	} else if (providerName.startsWith("weblogic.security.providers.authorization.DefaultAdjudicator")){
	    return true;
	} else if (providerName.startsWith("weblogic.security.providers.realmadapter.RealmAdapterAdjudicator")){
	    return true;

       } else if (providerName.startsWith("weblogic.security.providers.authorization.DefaultAuthorizer")){
           return true;
        } else if (providerName.startsWith("weblogic.security.providers.realmadapter.RealmAdapterAuthorizer")){
	   return true;

	} else if ( providerName.startsWith("weblogic.security.providers.credentials.DefaultCredentialMapper") ){
	    return true;
	} else if ( providerName.startsWith("weblogic.security.providers.authorization.DefaultRoleMapper") ){
	    return true;
	} else if ( providerName.startsWith("weblogic.security.providers.pk.DefaultKeyStore") ){
	    return true;
	} else if ( providerName.startsWith("weblogic.security.providers.pk.DefaultCertStore") ){
	    return true;
	} else if ( providerName.startsWith("weblogic.security.providers.pk.DefaultCertPathValidator") ){
	    return true;	    
	}
	return false;

    }
  
    public static boolean isOkToCreateRealmAdapter(
    ) throws Exception {
	//look for fileRealm.properties in the root directory
	String bootDirPath =
            BootStrap.getRootDirectory();
        // Only the presence of fileRealm.properties in the server root directory decides; its
        // contents are not read.
        String fileRealmPropFilePath = "fileRealm.properties";
        File fileRealmPropFile = new File(
	    bootDirPath,
	    fileRealmPropFilePath
	);
	if (fileRealmPropFile.exists() == true) {
	    return true;
	}	    
        return false;
    }
    
    /**
        Is the passed class a provider MBean?
    */
    public static boolean isProvider (
        String realmNameWeb//Use the commo interface class name!
    ) {
	try {
	    // Any exception, for example for a class with no type object, returns false.
	    String ifName = getClassificationForClass(realmNameWeb);
	    
	    // Every constant tested after the first clause also starts with
	    // weblogic.management.security., so the first clause alone decides: any classification
	    // under that prefix except REALM_ID counts as a provider.
	    if (
		(ifName.startsWith("weblogic.management.security.") && !ifName.equals(Security.REALM_ID)) ||
		ifName.equals(Security.ATN_ID) ||
		ifName.equals(Security.ADJ_ID) ||
		ifName.equals(Security.ATZ_ID) ||
		ifName.equals(CRED_MAP_ID) ||
		ifName.equals(Security.ROLE_MAP_ID) ||
		ifName.equals(Security.KEY_STORE_ID) ||
		ifName.equals("weblogic.management.security.profiles.Profiler") ||
		ifName.equals(Security.CERT_STORE_ID) ||
		ifName.equals(Security.CERT_PATH_VALIDATOR_ID)
	    ) {
		return true;
	    }
	} catch (Exception mf) {
        }
	return false;
    }    
    
    private static boolean isRealmAdapter (
        String objName
    ) {
        // Example: a name ending in RealmAdapterAuditor returns true. Only the last dot segment is
        // searched.
        if ((getLastToken(
            objName
        ))
                .indexOf(
                    "RealmAdapter"
                ) != -1){
          return true;
      }  
      return false;
    }
    
    /** Return whether the role exists in the provider.
     */
    public static boolean isRole (
        DynamicMBean mbean,
        String rolename,
        String resourcename
    )
        throws Exception 
    {
        ObjectName providerObjectName = 
            ((DynamicMBeanWrapper)mbean).getObjectName();
            
        // Asks the provider's roleExists with the role name and the resource name; createRole
        // passes the expression as the second value.
        return ((Boolean)getRMBS().invoke(
            providerObjectName,
            "roleExists",
            new Object[] {
                rolename,
                resourcename
            },
            new String[] {
                "java.lang.String", 
                "java.lang.String"
            } 
        )).booleanValue();  
    }    
       
   /**
      Predicate used to determine if a name
      is a Security MBean.
   */
   public static boolean isSecurity (
       String name 
   ){
       // Names under either prefix count at once; any other name falls back to isProvider, which
       // needs a registered type object.
       if ( 
           (
               name.startsWith("weblogic.management.security.") 
               || 
               name.startsWith("weblogic.security."))
       ) {
           return true;
       }
       return isProvider(name);
   }      
    
    public static String putEscapeChars(
	String txt
    ) {
	// The tokenizer returns each '<' as a token of its own, which is replaced by &lt;. Example:
	// a<b<c gives a&lt;b&lt;c. Every other character, '>' and '&' included, passes through, and an
	// empty string gives an empty string.
	StringTokenizer st = new StringTokenizer( txt, "<", true );
	String newTxt = "";
	while (st.hasMoreTokens()) {
	    String token = st.nextToken();
	    newTxt = (newTxt + (token.equals("<") ? "&lt;" : token));
	}
    	return newTxt;
    }
    
        
    /**
        Remove a user/password credential.
    */
    public static void removeCredMap(
        DynamicMBean mbean,
        String wlsUserName,
        String remoteUserName
    ) 
        throws Exception {
        ObjectName providerObjectName = 
            ((DynamicMBeanWrapper)mbean).getObjectName();
            
        // Same operation as RemoveUserPasswordCredential, addressed through the wrapper.
        getRMBS().invoke(
            providerObjectName,
            "removeUserPasswordCredential",
            new Object[] {
                wlsUserName,
                remoteUserName
            },
            new String[] {
                "java.lang.String",
                "java.lang.String"
            }
        );
    }
    
    /**
        Remove the group if it exists.
    */
    public static void removeGroup(
        String groupName,
        String realmName,
        String providerName
    ) 
        throws Exception 
    {
        ObjectName providerObjectName = 
            getProviderObjectName(
                realmName,
                Security.ATN_ID,
                providerName
            );
        // removeGroup runs only when groupExists says true, so removing a missing group does
        // nothing.
        if (((Boolean)getRMBS().invoke(
                providerObjectName,
                "groupExists",
                new Object[] {
                    groupName
                },
                new String[] {
                    "java.lang.String"
                }
            )).booleanValue()
        ) {
            getRMBS().invoke(
                providerObjectName,
                "removeGroup",
                new Object[] {
                    groupName
                },
                new String[] {
                    "java.lang.String"
                }
            );                
        }
    }
            
    public static void removeMemberFromGroup(
        String memberName,
        String groupName,
        String realmName,
        String providerName
    ) 
        throws Exception 
    {
        ObjectName providerObjectName = 
            getProviderObjectName(
                realmName,
                Security.ATN_ID,
                providerName
            );
            
        // isMember is asked with the group name first, as in addMemberToGroup; removal runs only
        // when it answers true.
        if (isMember(
                groupName,
                memberName,
                realmName,
                providerName
            ) == true
        ) {
            getRMBS().invoke( 
                providerObjectName,
                "removeMemberFromGroup",
                new Object[] {
                    groupName,
                    memberName
                },
                new String[] {
                    "java.lang.String",
                    "java.lang.String"
                }
            );
        }       
    }
    
    /**
        Remove member from group.
    */
    public static void removeMemberFromGroup(
        DynamicMBean mbean,
        String groupName,
        String memberName
    ) 
        throws Exception 
    {
        ObjectName providerObjectName = 
            ((DynamicMBeanWrapper)mbean).getObjectName();
            
        // No membership check before the invoke.
        getRMBS().invoke(
            providerObjectName,
            "removeMemberFromGroup",
            new Object[] {
                groupName,
                memberName
            },
            new String[] {
                "java.lang.String",
                "java.lang.String" 
            }
        );
    }
    
    /**
        Remove the provider from the realm's provider list
        held in the given attribute.
    */
    public static void removeProviderFromRealm( 
        ObjectName realm, 
        ObjectName provider, 
        String type
    ) throws Exception 
    {
        // Example: [A, P, B, P] with provider P becomes [A, B]. Every entry equal to the provider
        // is removed and the order of the rest is kept.
        ObjectName[] providers =
            (ObjectName[])getRMBS().getAttribute(
                realm,
                type
            );        
        Vector vprovider = new Vector();
        for( int x=0; x<providers.length; x++ ){
            if (providers[x].equals( provider ) == false) {
                vprovider.add( providers[x] );
            }
        }
        
        //set RealmMBean.ProviderAttribute with
        //the new list
        ObjectName[] vohp = new ObjectName[vprovider.size()];
        for( int y=0; y<vprovider.size(); y++ ){
            vohp[y] = (ObjectName)vprovider.get(y);
        }
        Attribute providersAttr = 
            new Attribute(
                type,
                vohp
            );
        // The filtered array replaces the attribute in a single write.
        getRMBS().setAttribute(
            realm,
            providersAttr
        );        
    }
    
    public static void removeProvidersFromRealm (
        ObjectName realm
    ) throws Exception {
    }
    
    /***
       Delete a role mapping given the remoteUser and user names
       This is implemented on the map mbeans.
    */
    public static void removeRoleMap(
        DynamicMBean mbean,
        String wlsUserName,
        String remoteUserName 
    ) 
        throws Exception {
        
        ObjectName providerObjectName = 
            ((DynamicMBeanWrapper)mbean).getObjectName();
        
        // Same operation as RemoveUserPasswordCredentialMapping, addressed through the wrapper.
        getRMBS().invoke(
            providerObjectName,
            "removeUserPasswordCredentialMapping", 
            new Object[] { 
                wlsUserName, 
                remoteUserName
            }, 
            new String[] { 
                "java.lang.String", 
                "java.lang.String" 
            }
        );
    }
    
    /***
       Reset the user password.
    */
    public static String resetUserPassword(
        DynamicMBean mbean,
        String name,
	String password 
    ) 
        throws Exception {
	
	ObjectName providerObjectName = 
	    ((DynamicMBeanWrapper)mbean).getObjectName();

	// Returns whatever string the provider's resetUserPassword gives back.
	return (String)getRMBS().invoke(
	    providerObjectName,
	    "resetUserPassword", 
	    new Object[] { 
		name, 
		password
	    }, 
	    new String[] { 
		"java.lang.String", 
		"java.lang.String" 
	    }
	);
    }
    
    
    /**
	Return whether the role exists in the given authorizer.
    */
    
    public static boolean roleExists(
        String rolename,
        String resourcename,
        String realmName,
        String providerName
    )
        throws Exception
    {
        ObjectName providerObjectName = 
            getProviderObjectName(
                realmName,
                Security.ATZ_ID,
                providerName
            );
        
        // Same roleExists operation as isRole, with the authorizer found by realm and provider
        // name.
        return ((Boolean)getRMBS().
            invoke(
                providerObjectName,
                "roleExists",
                new Object[] {
                    rolename,
                    resourcename
                }, 
                new String[] {
                    "java.lang.String", 
                    "java.lang.String" 
                }
           ))
           .booleanValue();  
    }    
        
    public static void setDefaultRealm( 
        DynamicMBean realm 
    ) throws Exception
    {
	
	try {
	    ObjectName on = Commo.getTypeObjectName(
		Security.REALM_ID
	    );	   

	    // Every realm listed in instanceExtent is visited, the chosen one included.
	    Vector objectNameInstances = 
			(Vector)
			    getRMBS().getAttribute( 
				on, 
				"instanceExtent"
			    );

	    int vSize = objectNameInstances.size();
	    Boolean bFalse = new Boolean(false);
	    ObjectName currentMBean =
		((DynamicMBeanWrapper)realm).getObjectName();
		
	    for (int x = 0;
	      x < vSize;
	      x++
	    ){
		ObjectName iDyn = 
		        (ObjectName)objectNameInstances.get(x);
		// Every other realm is set to false before the chosen one is set to true, so once all
		// writes succeed only the chosen realm is flagged.
		if (!iDyn.equals(currentMBean)) {
			Attribute a = 
				new Attribute(
				    "DefaultRealm",
				    bFalse
				);

		    getRMBS().setAttribute(
			iDyn, 
			a
		    );
		}
	    }
	    
	    Boolean bTrue = new Boolean(true);
	    getRMBS().setAttribute(
		currentMBean,
		new Attribute(
		    "DefaultRealm", 
		    bTrue
		)
	    );
	} catch (javax.management.InstanceNotFoundException e) { 
	}
	// A missing realm type object is caught above and the method returns quietly.
	return;
    }

    /*** 
	Set the group description for the specified group.
    */    
   public static String setGroupDescription(
        DynamicMBean mbean,
	String groupName,
	String description
    ) 
	throws Exception {

        ObjectName providerObjectName = 
            ((DynamicMBeanWrapper)mbean).getObjectName();

	return (String)getRMBS().invoke( 
	    providerObjectName,
	    "setGroupDescription",
	    new Object[] {
		groupName,
		description
	    },
	    new String[] {
		"java.lang.String",
		"java.lang.String"
	    }
	);
    }
        
    /**
       Set the role expression. 
    */
    public static void setRoleExpression(
        DynamicMBean mbean,
        String roleName,
        String className,
        String roleExp
    )
        throws Exception 
    {
	ObjectName providerObjectName = 
	    ((DynamicMBeanWrapper)mbean).getObjectName();
	// Hyphens are escaped as in createPolicy. className travels as the middle argument of
	// setRoleExpression.
	roleExp = formatExpressionInternal(roleExp);
            	    
	getRMBS().invoke(
	    providerObjectName,
	    "setRoleExpression",
	    new Object[] {
		roleName, 
		className,
		roleExp
	    },
	    new String[] {
		"java.lang.String", 
		"java.lang.String",
		"java.lang.String" 
	    }
	);        
    }
            
    /**
       Set user description. 
    */
    public static String setUserDescription(
        String name,
        String description,
        String realmName,
        String providerName
    ) 
        throws Exception 
    {
        
        ObjectName providerObjectName = getProviderObjectName(
            realmName,
            Security.ATN_ID,
            providerName
        );                

        // Returns the string the provider's setUserDescription gives back.
        return (String)getRMBS().invoke(
            providerObjectName, 
            "setUserDescription",
            new Object[] {
                name,
                description
            },
            new String[] {
                "java.lang.String",
                "java.lang.String"
            }
        );
    }        
    
        
    /**
       Set user description. 
    */
    public static String setUserDescription(
        DynamicMBean mbean,
        String name,
        String description 
    ) 
        throws Exception {
        
        ObjectName providerObjectName = 
            ((DynamicMBeanWrapper)mbean).getObjectName();
        
        return (String)getRMBS().invoke(
            providerObjectName, 
            "setUserDescription",
            new Object[] {
                name,
                description
            },
            new String[] {
                "java.lang.String",
                "java.lang.String"
            }
        );
    }
    
    /***
       Change the user password.
    */
    public static String setUserPassword(
        DynamicMBean mbean,
        String name,
        String oldPassword,
	String newPassword 
    ) 
        throws Exception {
        
	ObjectName providerObjectName = 
	    ((DynamicMBeanWrapper)mbean).getObjectName();

	// Both the old and the new password go to changeUserPassword in that order.
	return (String)getRMBS().invoke(
	    providerObjectName,
	    "changeUserPassword", 
	    new Object[] { 
		name, 
		oldPassword,
		newPassword
	    }, 
	    new String[] { 
		"java.lang.String", 
		"java.lang.String",
		"java.lang.String"
	    }
	);
    }
    
    /**
        Create a Password Credential Map in the given
        credential mapper.
     */
    public static void setUserPasswordCredential(
        String realmName,
        String providerName,
        String wlsUserName,
        String remoteUserName,
        String remotePassword
    )
        throws Exception {

        ObjectName on = getProviderObjectName(
            realmName,
            Security.CRED_MAP_ID,
            providerName
        );

        // Three-string operation on the mapper found by realm and provider name; addCredMap
        // invokes the same operation through a wrapper.
        getRMBS().invoke(
            on,
            "setUserPasswordCredential",
            new Object[] {
                wlsUserName, 
                remoteUserName,
                remotePassword
            },
            new String[] {
                "java.lang.String", 
                "java.lang.String",
                "java.lang.String" 
            }
        );                
    }
    
    /**
      Create a Password Credential Map in the given
      credential map editor.
     */
    public static void setUserPasswordCredential (
        UserPasswordCredentialMapEditorMBean ma,
        String wlsUserName,
        String remoteUserName,
        String remotePassword
    )
        throws Exception 
    {
        // A direct call on the editor interface, with no ObjectName or getRMBS lookup.
        ma.setUserPasswordCredential(
            wlsUserName, 
            remoteUserName, 
            remotePassword
        );
    }
      
    /**
        Create a user/password credential mapping in the given
        credential mapper.
     */
    public static void setUserPasswordCredentialMapping(
        String realmName,
        String providerName,
        String wlsUserName,
        String remoteUserName,
        String remotePassword
    )
        throws Exception {

        ObjectName on = getProviderObjectName(
            realmName,
            Security.CRED_MAP_ID,
            providerName
        );                
                
        // Same operation that addRoleMap invokes through a wrapper.
        getRMBS().invoke(
            on,
            "setUserPasswordCredentialMapping",
            new Object[] {
                wlsUserName,
                remoteUserName,
	        remotePassword
            },
            new String[] {
                "java.lang.String",
                "java.lang.String", 
		"java.lang.String"
            }
        );
    }       
    
    public static void unLock (
	DynamicMBean mbean,
	String user
    ) {
	try {	    
	    // Calls clearLockout on the realm's lockout manager. Any exception, including one from a
	    // realm without a manager, is printed and swallowed.
	    ObjectName bean =
		    (
			(DynamicMBeanWrapper)mbean
		    ).getObjectName();
	    RealmMBean rmbean  =
		(RealmMBean)Config.getMBeanServer().getMBean(bean);
	    (rmbean.getUserLockoutManager()).clearLockout(user);
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }
    
    /**
       validate the realm
    */
    public static void validateRealm(
	DynamicMBean mbean
    ) 
	    throws Exception {
	// validate runs on the local RealmMBean proxy, and its exceptions reach the caller.
	ObjectName on = 
	    ((DynamicMBeanWrapper)mbean).getObjectName();

	((RealmMBean)Config.getMBeanServer().getMBean(on)).validate();
    }             

    /** Return whether the user exists in the authentication provider.
     */
    public static boolean isUser(
        DynamicMBean mbean,
        String username
    )
        throws Exception 
    {
        // Both isUser overloads only resolve the ObjectName and share userExists for the remote
        // check.
        return userExists(
            ((DynamicMBeanWrapper)mbean).getObjectName(), username);
    }

    /** This predicate returns whether the user
     * exists in a given authentication provider.
     */
    public static boolean isUser(
        String username,
        String realmName,
        String providerName
    ) 
        throws Exception 
    {
        return userExists(
            getProviderObjectName(realmName, Security.ATN_ID, providerName), username);
    }

    private static boolean userExists(ObjectName providerObjectName, String username)
        throws Exception
    {
        // Used by both isUser overloads and, through them, by addUser.
        return ((Boolean)getRMBS().invoke(
            providerObjectName,
            "userExists",
            new Object[] {username},
            new String[] {"java.lang.String"}
        )).booleanValue();
    }

    /** Return whether the authorization provider has a policy for the resource.
     */
    public static boolean policyExists(
        DynamicMBean mbean,
        String resourceId
    )
        throws Exception
    {
        ObjectName providerObjectName = 
            ((DynamicMBeanWrapper)mbean).getObjectName();
        // Asks the provider's policyExists for the resource ID.
        return ((Boolean)getRMBS().invoke(
              providerObjectName,
              "policyExists",
              new Object[] {resourceId},
              new String[] {"java.lang.String"} 
        )).booleanValue();  
    }

    /**
     * True when the realm's lockout manager counts at least its threshold of login failures for
     * the user and the last of them lies within the lockout duration (minutes). A realm without
     * lockout gives false.
     */
    public static boolean isUserLocked(
        DynamicMBean mbean,
        String user
    )
        throws Exception
    {
        ObjectName bean =
            ((DynamicMBeanWrapper)mbean).getObjectName();
        RealmMBean rmbean =
            (RealmMBean)Config.getMBeanServer().getMBean(bean);
        weblogic.management.security.authentication.UserLockoutManagerMBean ulm =
            rmbean.getUserLockoutManager();
        // A realm with no manager, or with lockout disabled, never reports a user as locked.
        if (ulm == null || !ulm.isLockoutEnabled()) {
            return false;
        }
        // Below the threshold the user is not locked, however recent the failures are.
        if (ulm.getLoginFailureCount(user) < ulm.getLockoutThreshold()) {
            return false;
        }
        // Example: with a duration of 30, a threshold of 5 and five failures, the last one 10
        // minutes ago, 600000 ms elapsed is below 1800000, so the user is locked; at 40 minutes,
        // 2400000 is not below it, so the user is not. The long literals make the product a long.
        return System.currentTimeMillis() - ulm.getLastLoginFailure(user)
            < ulm.getLockoutDuration() * 60L * 1000L;
    }

    /**
     * True when the domain runs in development mode and an authentication provider of the
     * default realm still holds the demonstration user.
     */
    public static boolean isWeblogicDemoActive() {
        try {
            // A domain in production mode never counts.
            if (Admin.getInstance().getActiveDomain().isProductionModeEnabled()) {
                return false;
            }
            // Uses the DefaultRealm flag scan of getDefaultRealm, which returns null when no realm
            // is flagged.
            DynamicMBean realm = getDefaultRealm();
            if (realm == null) {
                return false;
            }
            // ATN_ID limits the search to providers that are AuthenticatorMBean instances; the
            // first one that holds the user ends the search with true.
            for (Iterator i = getProviderMBeansInRealm(realm, ATN_ID).iterator(); i.hasNext(); ) {
                try {
                    if (isUser((DynamicMBean)i.next(), "weblogic")) {
                        return true;
                    }
                } catch (Exception notAnEditor) {
                    // providers that cannot list users say nothing
                }
            }
        } catch (Exception e) {
            // no domain or realm yet: no demo
        }
        return false;
    }
}
