package weblogic.security.spi;

import weblogic.management.security.ProviderMBean;

/** A pluggable provider of a realm, created from the class that its MBean names. */
public interface SecurityProvider {
    void initialize(ProviderMBean mbean, SecurityServices services);

    String getDescription();

    void shutdown();
}
