package weblogic.management.security.authorization;

import weblogic.management.security.ProviderMBean;

/** A role mapper of the realm. */
public interface RoleMapperMBean extends ProviderMBean {
}
