package weblogic.security.service;

import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.security.ProviderMBean;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.spi.SecurityProvider;

/**
 * The realm-holding side of SecurityServiceManager; the class used is named by the
 * weblogic.security.SecurityServiceManagerDelegate property (SecurityServiceManagerDelegateImpl
 * when unset).
 */
public interface SecurityServiceManagerDelegate {

    void initialize(AuthenticatedSubject kernelIdentity);

    boolean isSecurityServiceInitialized();

    String getDefaultRealmName();

    boolean doesRealmExist(String realm);

    void loadRealm(String realm) throws SecurityServiceException;

    SecurityService getSecurityService(AuthenticatedSubject kernelIdentity, String realm,
                                       SecurityService.ServiceType serviceType);

    SecurityService getSecurityServiceInternal(String realm, SecurityService.ServiceType serviceType);

    SecurityProvider createSecurityProvider(ProviderMBean mbean, Auditor auditor);

    boolean isFullAuthorizationDelegationRequired(String realmName);

    boolean usingDeprecatedWebResource(String realmName);

    void applicationDeployBegun(ApplicationMBean application, String[] changedComponents);

    void applicationDeployEnded(ApplicationMBean application, String[] changedComponents);

    void applicationDeleted(ApplicationMBean application);
}
