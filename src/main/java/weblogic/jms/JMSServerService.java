/*
 * Connects the JMS service to the server lifecycle: initialize, shutdown, start and suspend each
 * call into the JMSService obtained when this object is built. Start and suspend failures are
 * printed, and start failures also logged, instead of being thrown; shutdown failures propagate to
 * the caller.
 */
package weblogic.jms;

import weblogic.management.ManagementException;
import weblogic.server.ServerLifecycleException;
import weblogic.server.ServerService;

public final class JMSServerService implements ServerService {
    private JMSService jmsService = JMSService.getService();
    public JMSServerService()
        throws ManagementException {
    }

    public void initialize() {
        jmsService.initializeCommon();
    }

    public void shutdown()
        throws ServerLifecycleException {
        jmsService.shutdownCommon();
    }

    public void start() {
        try {
            jmsService.resumeCommon();
        } catch (Exception e) {
            JMSLogger.logJMSFailedResume(e);
            System.out.println("JMSService failed to start: Exception = " + e);
        }
    }

    /**
     * Suspend errors are printed rather than thrown.
     */
    public void suspend() {
        try {
            jmsService.suspend(true);
        } catch (Exception e) {
            System.out.println("JMSService failed to suspend: Exception = " + e);
        }
    }
}
