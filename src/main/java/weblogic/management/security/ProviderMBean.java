package weblogic.management.security;

import weblogic.management.commo.StandardInterface;

/** The configuration of a security provider of a realm. */
public interface ProviderMBean extends StandardInterface {
    String getName();

    String getDescription();

    String getVersion();

    /** The class that the security framework loads to make the provider. */
    String getProviderClassName();

    RealmMBean getRealm();
}
