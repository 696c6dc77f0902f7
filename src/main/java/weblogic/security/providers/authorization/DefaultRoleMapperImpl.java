package weblogic.security.providers.authorization;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.management.JMException;
import javax.management.modelmbean.RequiredModelMBean;
import javax.security.auth.Subject;

import weblogic.entitlement.parser.ParseException;
import weblogic.entitlement.parser.Parser;
import weblogic.management.security.ProviderMBean;
import weblogic.security.providers.internal.ProviderStore;
import weblogic.security.service.ContextHandler;
import weblogic.security.spi.DeployableRoleProvider;
import weblogic.security.spi.Resource;
import weblogic.security.spi.RoleCreationException;
import weblogic.security.spi.RoleMapper;
import weblogic.security.spi.RoleRemovalException;
import weblogic.security.spi.SecurityServices;

/**
 * The realm's own role mapper. A role is an entitlement expression stored for a resource (or,
 * for a global role, for no resource); a subject holds the role on a resource when the expression
 * of the role on the resource, on one of its parents or globally holds for it. The global roles
 * Admin, Deployer, Operator and Monitor start as the groups Administrators, Deployers, Operators
 * and Monitors. Made with its MBean, it is the MBean's delegate and edits the roles of the
 * provider's store.
 */
public final class DefaultRoleMapperImpl implements DeployableRoleProvider, RoleMapper {

    static final String GLOBAL = "";
    private static final String[][] DEFAULT_ROLES = {
        { "Admin", "Grp(Administrators)" }, { "Deployer", "Grp(Deployers)" },
        { "Operator", "Grp(Operators)" }, { "Monitor", "Grp(Monitors)" } };

    private String description;
    private ExpressionStore roles;
    private RequiredModelMBean mbean;

    public DefaultRoleMapperImpl() {
    }

    public DefaultRoleMapperImpl(RequiredModelMBean mbean) {
        this.mbean = mbean;
    }

    private synchronized ExpressionStore roles() throws JMException {
        if (roles == null) roles = new ExpressionStore(ProviderStore.forMBean(mbean), "role.");
        return roles;
    }

    public void initialize(ProviderMBean mbean, SecurityServices services) {
        description = mbean.getDescription();
        roles = new ExpressionStore(ProviderStore.forProvider(mbean), "role.");
        for (int i = 0; i < DEFAULT_ROLES.length; i++) {
            if (roles.get(key(GLOBAL, DEFAULT_ROLES[i][0])) == null) {
                try {
                    roles.put(key(GLOBAL, DEFAULT_ROLES[i][0]), DEFAULT_ROLES[i][1]);
                } catch (ParseException e) {
                    throw new IllegalStateException(e.toString());
                }
            }
        }
    }

    static String key(String resource, String role) {
        return resource + "|" + role;
    }

    public Map getRoles(Subject subject, Resource resource, ContextHandler handler) {
        Map held = new HashMap();
        for (Iterator i = roles.keys().iterator(); i.hasNext(); ) {
            String k = (String) i.next();
            int bar = k.lastIndexOf('|');
            String res = k.substring(0, bar);
            String role = k.substring(bar + 1);
            if (!held.containsKey(role) && applies(res, resource) && roles.holds(k, subject, null, handler)) {
                held.put(role, role);
            }
        }
        return held;
    }

    /** A role stored for res applies to the resource when res is global, the resource or a parent of it. */
    private static boolean applies(String res, Resource resource) {
        if (res.equals(GLOBAL)) return true;
        for (Resource r = resource; r != null; r = r.getParentResource()) {
            if (res.equals(r.toString())) return true;
        }
        return false;
    }

    /** The role holds for the named principals, users or groups. */
    public void deployRole(Resource resource, String roleName, String[] principalNames) throws RoleCreationException {
        if (principalNames == null || principalNames.length == 0) {
            throw new RoleCreationException("Role " + roleName + " names no principal");
        }
        StringBuffer names = new StringBuffer();
        for (int i = 0; i < principalNames.length; i++) {
            if (i > 0) names.append(',');
            names.append(Parser.escape(principalNames[i]));
        }
        try {
            roles.put(key(resource.toString(), roleName), "Usr(" + names + ")|Grp(" + names + ")");
        } catch (ParseException e) {
            throw new RoleCreationException(e.getMessage());
        }
    }

    public void undeployRole(Resource resource, String roleName) throws RoleRemovalException {
        roles.remove(key(resource.toString(), roleName));
    }

    public RoleMapper getRoleMapper() {
        return this;
    }

    public String getDescription() {
        return description;
    }

    public void shutdown() {
    }

    /** The names of the roles stored for the resource (null: the global roles). */
    public String[] listRolesForResource(String resourceId) throws JMException {
        String prefix = key(resourceId == null ? GLOBAL : resourceId, "");
        java.util.List names = new java.util.ArrayList();
        for (Iterator i = roles().keys().iterator(); i.hasNext(); ) {
            String k = (String) i.next();
            if (k.startsWith(prefix) && k.indexOf('|', prefix.length()) < 0) names.add(k.substring(prefix.length()));
        }
        return (String[]) names.toArray(new String[names.size()]);
    }

    public boolean roleExists(String resourceId, String roleName) throws JMException {
        return roles().get(key(resourceId, roleName)) != null;
    }

    /** A role with no expression holds for no one. */
    public void createRole(String resourceId, String roleName, String expression) throws JMException, ParseException {
        roles().put(key(resourceId, roleName), expression == null ? "" : expression);
    }

    public String getRoleExpression(String resourceId, String roleName) throws JMException {
        return roles().get(key(resourceId, roleName));
    }

    public void setRoleExpression(String resourceId, String roleName, String expression) throws JMException, ParseException {
        roles().put(key(resourceId, roleName), expression);
    }

    public void removeRole(String resourceId, String roleName) throws JMException {
        roles().remove(key(resourceId, roleName));
    }
}
