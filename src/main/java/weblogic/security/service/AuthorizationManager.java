package weblogic.security.service;

import java.security.AccessController;
import java.util.Map;
import java.util.Vector;

import weblogic.management.security.ProviderMBean;
import weblogic.management.security.authorization.AdjudicatorMBean;
import weblogic.management.security.authorization.AuthorizerMBean;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.spi.AccessDecision;
import weblogic.security.spi.AdjudicationProvider;
import weblogic.security.spi.Adjudicator;
import weblogic.security.spi.ApplicationLifecycleProviderMixin;
import weblogic.security.spi.AuthorizationProvider;
import weblogic.security.spi.DeployableAuthorizationProvider;
import weblogic.security.spi.Direction;
import weblogic.security.spi.Resource;
import weblogic.security.spi.Result;

/**
 * Security service that asks the realm's authorizers whether a subject may use a resource. The
 * subject's roles on the resource come from the realm's RoleManager. With an adjudicator
 * configured (the last provider MBean) it decides from all answers; without one, access needs at
 * least one PERMIT and no DENY.
 */
public class AuthorizationManager implements SecurityService {

    private static final AuthenticatedSubject kernelId =
        (AuthenticatedSubject) AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());

    private final String realmName;
    private AccessDecision[] decisions;
    private Vector deployable = new Vector();
    private Adjudicator adjudicator;

    public AuthorizationManager(String realmName, ProviderMBean[] providers) {
        this.realmName = realmName;
        Auditor auditor = (Auditor) SecurityServiceManager.getSecurityServiceInternal(
            realmName, SecurityService.ServiceType.AUDIT);
        Vector authorizers = new Vector();
        Vector decisionList = new Vector();
        for (int i = 0; i < providers.length; i++) {
            Object provider = SecurityServiceManager.createSecurityProvider(providers[i], auditor);
            if (providers[i] instanceof AdjudicatorMBean) {
                adjudicator = ((AdjudicationProvider) provider).getAdjudicator();
            } else if (providers[i] instanceof AuthorizerMBean) {
                authorizers.add(providers[i]);
                AuthorizationProvider ap = (AuthorizationProvider) provider;
                if (ap.getAccessDecision() == null) {
                    throw new ProviderException("Problem getting the AccessDecision of " + ap.getClass().getName());
                }
                decisionList.add(ap.getAccessDecision());
                if (ap instanceof DeployableAuthorizationProvider) {
                    deployable.add(ap);
                }
            } else {
                throw new InvalidParameterException("Not an AuthorizerMBean or AdjudicatorMBean");
            }
        }
        decisions = (AccessDecision[]) decisionList.toArray(new AccessDecision[decisionList.size()]);
        if (adjudicator != null) {
            adjudicator.initialize((AuthorizerMBean[]) authorizers.toArray(new AuthorizerMBean[authorizers.size()]));
        }
    }

    public boolean isAccessAllowed(AuthenticatedSubject subject, Resource resource, ContextHandler handler) {
        if (decisions == null) {
            throw new NotYetInitializedException("AuthorizationManager is shut down");
        }
        if (resource == null) {
            throw new InvalidParameterException("Must specify a Resource");
        }
        // the kernel identity always passes
        if (subject == kernelId) {
            return true;
        }
        AuthenticatedSubject sealed = SecurityServiceManager.seal(kernelId, subject);
        RoleManager roleManager = (RoleManager) SecurityServiceManager.getSecurityServiceInternal(
            realmName, SecurityService.ServiceType.ROLE);
        Map roles = roleManager == null ? null : roleManager.getRoles(sealed, resource, handler);
        Result[] results = new Result[decisions.length];
        for (int i = 0; i < decisions.length; i++) {
            try {
                results[i] = decisions[i].isAccessAllowed(sealed == null ? null : sealed.getSubject(),
                                                          roles, resource, handler, Direction.ONCE);
            } catch (RuntimeException e) {
                results[i] = Result.DENY;
            }
        }
        if (adjudicator != null) {
            return adjudicator.adjudicate(results, resource, handler);
        }
        boolean permitted = false;
        for (int i = 0; i < results.length; i++) {
            if (results[i] == Result.DENY) return false;
            if (results[i] == Result.PERMIT) permitted = true;
        }
        return permitted;
    }

    /** Stores, in every deployable authorizer, that only the given roles may use the resource. */
    public void deployPolicy(Resource resource, String[] roleNames) throws ResourceCreationException {
        for (int i = 0; i < deployable.size(); i++) {
            try {
                ((DeployableAuthorizationProvider) deployable.elementAt(i)).deployPolicy(resource, roleNames);
            } catch (weblogic.security.spi.ResourceCreationException e) {
                throw new ResourceCreationException(e);
            }
        }
    }

    public void undeployPolicy(Resource resource) throws ResourceRemovalException {
        for (int i = 0; i < deployable.size(); i++) {
            try {
                ((DeployableAuthorizationProvider) deployable.elementAt(i)).undeployPolicy(resource);
            } catch (weblogic.security.spi.ResourceRemovalException e) {
                throw new ResourceRemovalException(e);
            }
        }
    }

    public void applicationDeployBegun(String application, int componentType, String componentName) {
        for (int i = 0; i < deployable.size(); i++) {
            if (deployable.elementAt(i) instanceof ApplicationLifecycleProviderMixin) {
                ((ApplicationLifecycleProviderMixin) deployable.elementAt(i))
                    .applicationDeployBegun(application, componentType, componentName);
            }
        }
    }

    public void applicationDeployEnded(String application, int componentType, String componentName) {
        for (int i = 0; i < deployable.size(); i++) {
            if (deployable.elementAt(i) instanceof ApplicationLifecycleProviderMixin) {
                ((ApplicationLifecycleProviderMixin) deployable.elementAt(i))
                    .applicationDeployEnded(application, componentType, componentName);
            }
        }
    }

    public void applicationDeleted(String application, int componentType, String componentName) {
        for (int i = 0; i < deployable.size(); i++) {
            if (deployable.elementAt(i) instanceof ApplicationLifecycleProviderMixin) {
                ((ApplicationLifecycleProviderMixin) deployable.elementAt(i))
                    .applicationDeleted(application, componentType, componentName);
            }
        }
    }

    public void start() {
    }

    public void suspend() {
    }

    public void shutdown() {
        decisions = null;
        deployable.clear();
    }
}
