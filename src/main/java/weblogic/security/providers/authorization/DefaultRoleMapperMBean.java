package weblogic.security.providers.authorization;

import weblogic.management.security.authorization.DeployableRoleMapperMBean;
import weblogic.management.security.authorization.RoleEditorMBean;

/** The realm's own role mapper: roles as entitlement expressions, per resource or global. */
public interface DefaultRoleMapperMBean extends DeployableRoleMapperMBean, RoleEditorMBean {
}
