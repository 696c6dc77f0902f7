package weblogic.management.security.pk;

import weblogic.management.security.ProviderMBean;

/** A key store provider of the realm. */
public interface KeyStoreMBean extends ProviderMBean {
    /** The key store type that the provider offers. */
    String getType();
}
