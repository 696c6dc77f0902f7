package weblogic.security.service;

import java.util.Vector;

import weblogic.management.security.ProviderMBean;
import weblogic.security.spi.ApplicationLifecycleProviderMixin;
import weblogic.security.spi.DeployableCredentialProvider;
import weblogic.security.spi.Resource;

/**
 * Security service over the realm's credential mappers: it stores the user/password that a local
 * principal uses on a remote (EIS) resource in the deployable ones.
 */
public class CredentialManager implements SecurityService {

    private final Vector deployable = new Vector();
    private final Vector providers = new Vector();

    public CredentialManager(String realmName, ProviderMBean[] mbeans) {
        Auditor auditor = (Auditor) SecurityServiceManager.getSecurityServiceInternal(
            realmName, SecurityService.ServiceType.AUDIT);
        for (int i = 0; i < mbeans.length; i++) {
            Object provider = SecurityServiceManager.createSecurityProvider(mbeans[i], auditor);
            providers.add(provider);
            if (provider instanceof DeployableCredentialProvider) {
                deployable.add(provider);
            }
        }
    }

    public void deployCredentialMapping(Resource resource, String initiatingPrincipal, String remoteUser,
                                        String remotePassword) {
        for (int i = 0; i < deployable.size(); i++) {
            ((DeployableCredentialProvider) deployable.elementAt(i))
                .deployCredentialMapping(resource, initiatingPrincipal, remoteUser, remotePassword);
        }
    }

    public void undeployCredentialMappings(Resource resource) {
        for (int i = 0; i < deployable.size(); i++) {
            ((DeployableCredentialProvider) deployable.elementAt(i)).undeployCredentialMappings(resource);
        }
    }

    public void applicationDeployBegun(String application, int componentType, String componentName) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.elementAt(i) instanceof ApplicationLifecycleProviderMixin) {
                ((ApplicationLifecycleProviderMixin) providers.elementAt(i))
                    .applicationDeployBegun(application, componentType, componentName);
            }
        }
    }

    public void applicationDeployEnded(String application, int componentType, String componentName) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.elementAt(i) instanceof ApplicationLifecycleProviderMixin) {
                ((ApplicationLifecycleProviderMixin) providers.elementAt(i))
                    .applicationDeployEnded(application, componentType, componentName);
            }
        }
    }

    public void applicationDeleted(String application, int componentType, String componentName) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.elementAt(i) instanceof ApplicationLifecycleProviderMixin) {
                ((ApplicationLifecycleProviderMixin) providers.elementAt(i))
                    .applicationDeleted(application, componentType, componentName);
            }
        }
    }

    public void start() {
    }

    public void suspend() {
    }

    public void shutdown() {
        providers.clear();
        deployable.clear();
    }
}
