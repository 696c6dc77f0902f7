package weblogic.t3.srvr;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.StartupClassMBean;
import weblogic.management.mbeans.custom.DeploymentTarget;
import weblogic.server.FailedStateCallback;
import weblogic.server.Server;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;

/**
 * Runs the startup classes that load before the applications are deployed or activated, when
 * the server resumes (PostDeploymentStartupService runs the others, after the deployments).
 * A failing class whose failure is fatal fails the service; others are logged.
 */
public class StartupClassService implements ServerLifeCycle {

    protected static final DebugCategory debug = Debug.getCategory("weblogic.StartupClassService");

    private final List toBeRunBeforeAppDeployments = new ArrayList();

    public StartupClassService() {
    }

    /** The server's startup classes, in deployment order. */
    protected List getSortedStartupClassDeploymentList() {
        DeploymentMBean[] deployments = Server.getConfig().getDeployments();
        List startups = new ArrayList();
        for (int i = 0; i < deployments.length; i++) {
            if (deployments[i] instanceof StartupClassMBean) startups.add(deployments[i]);
        }
        Collections.sort(startups, DeploymentTarget.deploymentComparator);
        return startups;
    }

    /** Runs one startup class; only the failure of a class whose failure is fatal is thrown. */
    protected void invokeStartupClass(StartupClassMBean mb) throws ServerLifecycleException {
        try {
            new StartupClassRunner(Server.getConfig()).invokeClass(mb.getName(), mb.getClassName(),
                mb.getArguments());
        } catch (Exception e) {
            Throwable t = e instanceof InvocationTargetException
                ? ((InvocationTargetException) e).getTargetException() : e;
            if (mb.getFailureIsFatal()) {
                throw new ServerLifecycleException(new FatalStartupException(
                    "Can't start server due to startup class failure " + mb.getName(), t));
            }
            T3SrvrLogger.logFailInvokeStartupClass(mb.getName(), t);
        }
    }

    public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
        for (Iterator it = getSortedStartupClassDeploymentList().iterator(); it.hasNext(); ) {
            StartupClassMBean mb = (StartupClassMBean) it.next();
            if (mb.getLoadBeforeAppDeployments() || mb.getLoadBeforeAppActivation()) {
                toBeRunBeforeAppDeployments.add(mb);
            }
        }
    }

    public void resume() throws ServerLifecycleException {
        if (debug.isEnabled()) Debug.say("StartupClassService: invoking startupclass LoadBeforeAppDeployed=true");
        for (int i = 0; i < toBeRunBeforeAppDeployments.size(); i++) {
            invokeStartupClass((StartupClassMBean) toBeRunBeforeAppDeployments.get(i));
        }
        toBeRunBeforeAppDeployments.clear();
    }

    public void prepareToSuspend(SuspendCompletedCallback callback) throws ServerLifecycleException {
        callback.suspendSuccessfullyCompleted(this);
    }

    public void forceSuspend() throws ServerLifecycleException {
    }

    public void shutdown() throws ServerLifecycleException {
    }
}
