package weblogic.time.server;

import weblogic.management.ManagementException;
import weblogic.management.runtime.RuntimeMBeanDelegate;
import weblogic.t3.srvr.T3Srvr;
import weblogic.time.common.internal.TimeEventGenerator;

/**
 * The runtime MBean of the server's time service (its time event generator).
 */
public final class TimerMBean extends RuntimeMBeanDelegate {

    private final TimeEventGenerator generator;

    public TimerMBean(TimeEventGenerator generator) throws ManagementException {
        super("TimeService", "TimeServiceRuntime", T3Srvr.getServerRuntimeMBean());
        this.generator = generator;
    }

    /** The triggers scheduled now. */
    public int getScheduledTriggerCount() {
        return generator.getScheduledTriggerCount();
    }
}
