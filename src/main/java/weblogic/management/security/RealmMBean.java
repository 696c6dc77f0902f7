package weblogic.management.security;

import weblogic.management.commo.StandardInterface;
import weblogic.management.security.audit.AuditorMBean;
import weblogic.management.security.authentication.AuthenticationProviderMBean;
import weblogic.management.security.authentication.UserLockoutManagerMBean;
import weblogic.management.security.authorization.AdjudicatorMBean;
import weblogic.management.security.authorization.AuthorizerMBean;
import weblogic.management.security.authorization.RoleMapperMBean;
import weblogic.management.security.credentials.CredentialMapperMBean;
import weblogic.management.security.pk.KeyStoreMBean;
import weblogic.management.utils.ErrorCollectionException;

/** A security realm: its providers and the settings of the framework that uses them. */
public interface RealmMBean extends StandardInterface {
    String getName();

    boolean isDefaultRealm();

    AuditorMBean[] getAuditors();

    AuthenticationProviderMBean[] getAuthenticationProviders();

    AuthorizerMBean[] getAuthorizers();

    AdjudicatorMBean getAdjudicator();

    RoleMapperMBean[] getRoleMappers();

    CredentialMapperMBean[] getCredentialMappers();

    KeyStoreMBean[] getKeyStores();

    UserLockoutManagerMBean getUserLockoutManager();

    boolean isDeployRoleIgnored();

    boolean isDeployPolicyIgnored();

    boolean isDeployCredentialMappingIgnored();

    boolean isFullyDelegateAuthorization();

    boolean isUseDeprecatedWebResource();

    /** Throws when the realm lacks a provider that it needs. */
    void validate() throws ErrorCollectionException;
}
