package weblogic.jms;

import weblogic.management.ManagementException;
import weblogic.server.FailedStateCallback;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * The JMS service in the server's service list: each life-cycle step goes to JMSServerService,
 * which runs it on the shared JMSService.
 */
public final class JMSServiceServerLifeCycleImpl implements ServerLifeCycle {

    private final JMSServerService service;

    public JMSServiceServerLifeCycleImpl() throws ManagementException {
        service = new JMSServerService();
    }

    public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
        service.initialize();
    }

    public void resume() throws ServerLifecycleException {
        service.start();
    }

    public void prepareToSuspend(SuspendCompletedCallback callback) throws ServerLifecycleException {
        forceSuspend();
        callback.suspendSuccessfullyCompleted(this);
    }

    public void forceSuspend() throws ServerLifecycleException {
        service.suspend();
    }

    public void shutdown() throws ServerLifecycleException {
        service.shutdown();
    }
}
