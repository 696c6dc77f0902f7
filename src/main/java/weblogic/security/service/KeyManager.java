package weblogic.security.service;

import weblogic.management.security.ProviderMBean;
import weblogic.security.spi.SecurityProvider;

/** Security service holding the realm's key store providers. */
public class KeyManager implements SecurityService {

    private SecurityProvider[] providers;

    public KeyManager(String realmName, ProviderMBean[] keyStores) {
        int n = keyStores == null ? 0 : keyStores.length;
        providers = new SecurityProvider[n];
        for (int i = 0; i < n; i++) {
            providers[i] = SecurityServiceManager.createSecurityProvider(keyStores[i], null);
        }
    }

    public void start() {
    }

    public void suspend() {
    }

    public void shutdown() {
        for (int i = 0; providers != null && i < providers.length; i++) {
            providers[i].shutdown();
        }
        providers = null;
    }
}
