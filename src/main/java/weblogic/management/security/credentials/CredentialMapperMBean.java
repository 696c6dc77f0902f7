package weblogic.management.security.credentials;

import weblogic.management.security.ProviderMBean;

/** A credential mapper of the realm. */
public interface CredentialMapperMBean extends ProviderMBean {
}
