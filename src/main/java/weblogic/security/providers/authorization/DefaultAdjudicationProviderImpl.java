package weblogic.security.providers.authorization;

import weblogic.management.security.ProviderMBean;
import weblogic.management.security.authorization.AuthorizerMBean;
import weblogic.security.service.ContextHandler;
import weblogic.security.spi.AdjudicationProvider;
import weblogic.security.spi.Adjudicator;
import weblogic.security.spi.Resource;
import weblogic.security.spi.Result;
import weblogic.security.spi.SecurityServices;

/**
 * The realm's own adjudicator: access is refused when an authorizer denies it; with
 * RequireUnanimousPermit set, every authorizer must permit it.
 */
public final class DefaultAdjudicationProviderImpl implements AdjudicationProvider, Adjudicator {

    private String description;
    private boolean unanimous;

    public void initialize(ProviderMBean mbean, SecurityServices services) {
        description = mbean.getDescription();
        unanimous = mbean instanceof DefaultAdjudicatorMBean
            && ((DefaultAdjudicatorMBean) mbean).getRequireUnanimousPermit();
    }

    public void initialize(AuthorizerMBean[] authorizers) {
    }

    public boolean adjudicate(Result[] results, Resource resource, ContextHandler handler) {
        for (int i = 0; i < results.length; i++) {
            if (results[i] == Result.DENY) return false;
            if (unanimous && results[i] != Result.PERMIT) return false;
        }
        return true;
    }

    public Adjudicator getAdjudicator() {
        return this;
    }

    public String getDescription() {
        return description;
    }

    public void shutdown() {
    }
}
