package weblogic.security.service;

import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;

import weblogic.security.spi.AuthenticationProvider;

/**
 * The JAAS login configuration of the server, named by the login.configuration.provider security
 * property while PrincipalAuthenticator logs a user in. An entry is a realm's name (the login
 * modules of its authentication providers, in order) or the realm's name followed by
 * PrincipalAuthenticator.assertionTag (their assertion modules, which ask no password).
 */
public class ServerConfiguration extends Configuration {

    public AppConfigurationEntry[] getAppConfigurationEntry(String name) {
        if (name == null) return null;
        boolean assertion = name.endsWith(PrincipalAuthenticator.assertionTag);
        String realm = assertion ? name.substring(0, name.length() - PrincipalAuthenticator.assertionTag.length())
                                 : name;
        PrincipalAuthenticator pa;
        try {
            pa = (PrincipalAuthenticator) SecurityServiceManager.getSecurityServiceInternal(
                realm, SecurityService.ServiceType.AUTHENTICATION);
        } catch (InvalidParameterException e) {
            return null;
        }
        AuthenticationProvider[] providers = pa == null ? null : pa.getProviderList();
        if (providers == null) return null;
        java.util.ArrayList entries = new java.util.ArrayList();
        for (int i = 0; i < providers.length; i++) {
            AppConfigurationEntry e = assertion ? providers[i].getAssertionModuleConfiguration()
                                                : providers[i].getLoginModuleConfiguration();
            if (e != null) entries.add(e);
        }
        return (AppConfigurationEntry[]) entries.toArray(new AppConfigurationEntry[entries.size()]);
    }

    public void refresh() {
    }
}
