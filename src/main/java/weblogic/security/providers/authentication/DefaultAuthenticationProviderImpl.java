package weblogic.security.providers.authentication;

import java.util.HashMap;
import java.util.Map;

import javax.security.auth.login.AppConfigurationEntry;

import weblogic.management.security.ProviderMBean;
import weblogic.management.security.authentication.AuthenticatorMBean;
import weblogic.security.providers.internal.ProviderStore;
import weblogic.security.spi.AuthenticationProvider;
import weblogic.security.spi.IdentityAsserter;
import weblogic.security.spi.PrincipalValidator;
import weblogic.security.spi.SecurityServices;

/**
 * The realm's own authenticator: users and groups in its provider store, checked by
 * DefaultLoginModuleImpl with the control flag of its MBean (REQUIRED when unset).
 */
public final class DefaultAuthenticationProviderImpl implements AuthenticationProvider {

    private String description;
    private UserStore store;
    private AppConfigurationEntry.LoginModuleControlFlag flag = AppConfigurationEntry.LoginModuleControlFlag.REQUIRED;
    private final PrincipalValidator validator = new PrincipalValidatorImpl();

    public void initialize(ProviderMBean mbean, SecurityServices services) {
        description = mbean.getDescription();
        store = new UserStore(ProviderStore.forProvider(mbean));
        if (mbean instanceof AuthenticatorMBean) {
            flag = controlFlag(((AuthenticatorMBean) mbean).getControlFlag());
        }
    }

    static AppConfigurationEntry.LoginModuleControlFlag controlFlag(String f) {
        if ("REQUISITE".equalsIgnoreCase(f)) return AppConfigurationEntry.LoginModuleControlFlag.REQUISITE;
        if ("SUFFICIENT".equalsIgnoreCase(f)) return AppConfigurationEntry.LoginModuleControlFlag.SUFFICIENT;
        if ("OPTIONAL".equalsIgnoreCase(f)) return AppConfigurationEntry.LoginModuleControlFlag.OPTIONAL;
        return AppConfigurationEntry.LoginModuleControlFlag.REQUIRED;
    }

    private AppConfigurationEntry entry(boolean assertion) {
        Map options = new HashMap();
        options.put(DefaultLoginModuleImpl.STORE, store);
        if (assertion) options.put(DefaultLoginModuleImpl.ASSERTION, "true");
        return new AppConfigurationEntry(DefaultLoginModuleImpl.class.getName(), flag, options);
    }

    public AppConfigurationEntry getLoginModuleConfiguration() {
        return entry(false);
    }

    public AppConfigurationEntry getAssertionModuleConfiguration() {
        return entry(true);
    }

    public IdentityAsserter getIdentityAsserter() {
        return null;
    }

    public PrincipalValidator getPrincipalValidator() {
        return validator;
    }

    public String getDescription() {
        return description;
    }

    public void shutdown() {
    }
}
