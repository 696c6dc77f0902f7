package weblogic.security.providers.authorization;

import java.util.Map;

import javax.management.JMException;
import javax.management.modelmbean.RequiredModelMBean;
import javax.security.auth.Subject;

import weblogic.entitlement.parser.ParseException;
import weblogic.management.security.ProviderMBean;
import weblogic.security.providers.internal.ProviderStore;
import weblogic.security.service.ContextHandler;
import weblogic.security.spi.AccessDecision;
import weblogic.security.spi.DeployableAuthorizationProvider;
import weblogic.security.spi.Direction;
import weblogic.security.spi.Resource;
import weblogic.security.spi.ResourceCreationException;
import weblogic.security.spi.ResourceRemovalException;
import weblogic.security.spi.Result;
import weblogic.security.spi.SecurityServices;

/**
 * The realm's own authorizer. A policy is an entitlement expression stored for a resource; the
 * policy of a resource is its own, else that of its nearest parent. Access is permitted when the
 * policy holds for the subject and the roles it holds, denied when it does not, and a resource
 * with no policy is left open. Servers (boot, shutdown, lock) start as Admin or Operator only,
 * administration as Admin only. Made with its MBean, it is the MBean's delegate and edits the
 * policies of the provider's store.
 */
public final class DefaultAuthorizationProviderImpl implements DeployableAuthorizationProvider, AccessDecision {

    private static final String[][] DEFAULT_POLICIES = {
        { "type=<svr>", "Rol(Admin)|Rol(Operator)" }, { "type=<adm>", "Rol(Admin)" } };

    private String description;
    private ExpressionStore policies;
    private RequiredModelMBean mbean;

    public DefaultAuthorizationProviderImpl() {
    }

    public DefaultAuthorizationProviderImpl(RequiredModelMBean mbean) {
        this.mbean = mbean;
    }

    private synchronized ExpressionStore policies() throws JMException {
        if (policies == null) policies = new ExpressionStore(ProviderStore.forMBean(mbean), "policy.");
        return policies;
    }

    public void initialize(ProviderMBean mbean, SecurityServices services) {
        description = mbean.getDescription();
        policies = new ExpressionStore(ProviderStore.forProvider(mbean), "policy.");
        for (int i = 0; i < DEFAULT_POLICIES.length; i++) {
            if (policies.get(DEFAULT_POLICIES[i][0]) == null) {
                try {
                    policies.put(DEFAULT_POLICIES[i][0], DEFAULT_POLICIES[i][1]);
                } catch (ParseException e) {
                    throw new IllegalStateException(e.toString());
                }
            }
        }
    }

    public Result isAccessAllowed(Subject subject, Map roles, Resource resource, ContextHandler handler,
                                  Direction direction) {
        for (Resource r = resource; r != null; r = r.getParentResource()) {
            String key = r.toString();
            if (policies.get(key) != null) {
                return policies.holds(key, subject, roles, handler) ? Result.PERMIT : Result.DENY;
            }
        }
        return Result.PERMIT;
    }

    /** Only the named roles may use the resource. */
    public void deployPolicy(Resource resource, String[] roleNames) throws ResourceCreationException {
        if (roleNames == null || roleNames.length == 0) {
            throw new ResourceCreationException("A policy for " + resource + " needs roles");
        }
        StringBuffer e = new StringBuffer("Rol(");
        for (int i = 0; i < roleNames.length; i++) {
            if (i > 0) e.append(',');
            e.append(weblogic.entitlement.parser.Parser.escape(roleNames[i]));
        }
        try {
            policies.put(resource.toString(), e.append(')').toString());
        } catch (ParseException pe) {
            throw new ResourceCreationException(pe.getMessage());
        }
    }

    public void undeployPolicy(Resource resource) throws ResourceRemovalException {
        policies.remove(resource.toString());
    }

    public AccessDecision getAccessDecision() {
        return this;
    }

    public String getDescription() {
        return description;
    }

    public void shutdown() {
    }

    public boolean policyExists(String resourceId) throws JMException {
        return policies().get(resourceId) != null;
    }

    public void createPolicy(String resourceId, String expression) throws JMException, ParseException {
        policies().put(resourceId, expression);
    }

    /** Refused for a resource with no policy of its own, so that callers look at its parents. */
    public String getPolicyExpression(String resourceId) throws JMException {
        String e = policies().get(resourceId);
        if (e == null) throw new IllegalArgumentException("No policy for " + resourceId);
        return e;
    }

    public void setPolicyExpression(String resourceId, String expression) throws JMException, ParseException {
        policies().put(resourceId, expression);
    }

    public void removePolicy(String resourceId) throws JMException {
        policies().remove(resourceId);
    }
}
