package weblogic.security.providers.authorization;

import weblogic.management.security.authorization.AdjudicatorMBean;

/** The realm's own adjudicator. */
public interface DefaultAdjudicatorMBean extends AdjudicatorMBean {
    /** When set every authorizer must permit; otherwise an abstention counts as a permit. */
    boolean getRequireUnanimousPermit();
}
