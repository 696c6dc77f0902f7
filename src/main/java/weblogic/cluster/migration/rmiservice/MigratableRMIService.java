package weblogic.cluster.migration.rmiservice;

import java.util.ArrayList;
import java.util.List;

import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.cluster.migration.MigrationService;
import weblogic.jndi.Environment;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.MigratableRMIServiceMBean;
import weblogic.management.configuration.MigratableTargetMBean;
import weblogic.server.FailedStateCallback;
import weblogic.server.Server;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * The migratable RMI services of the server's cluster whose migratable target this server hosts
 * (MigrationService): on resume each is made from the class its configuration names and bound
 * in JNDI under its name; shutdown unbinds them.
 */
public final class MigratableRMIService implements ServerLifeCycle {

    /** JNDI names bound here */
    private final List bound = new ArrayList();

    public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
    }

    public synchronized void resume() throws ServerLifecycleException {
        ClusterMBean cluster = Server.getConfig().getCluster();
        if (cluster == null || !bound.isEmpty()) return;
        MigratableTargetMBean[] targets = cluster.getMigratableTargets();
        try {
            for (int i = 0; targets != null && i < targets.length; i++) {
                if (!MigrationService.isHostedHere(targets[i])) continue;
                DeploymentMBean[] deployments = targets[i].getDeployments();
                for (int j = 0; deployments != null && j < deployments.length; j++) {
                    if (!(deployments[j] instanceof MigratableRMIServiceMBean)) continue;
                    String className = (String) deployments[j].getAttribute("Classname");
                    Object service = Class.forName(className).newInstance();
                    context().bind(deployments[j].getName(), service);
                    bound.add(deployments[j].getName());
                }
            }
        } catch (Exception e) {
            throw new ServerLifecycleException("Cannot start the migratable RMI services", e);
        }
    }

    private static Context context() throws NamingException {
        Environment env = new Environment();
        env.setCreateIntermediateContexts(true);
        return env.getInitialContext();
    }

    public void prepareToSuspend(SuspendCompletedCallback callback) throws ServerLifecycleException {
        callback.suspendSuccessfullyCompleted(this);
    }

    public void forceSuspend() throws ServerLifecycleException {
    }

    public synchronized void shutdown() throws ServerLifecycleException {
        try {
            for (int i = 0; i < bound.size(); i++) context().unbind((String) bound.get(i));
        } catch (NamingException e) {
            throw new ServerLifecycleException("Cannot unbind the migratable RMI services", e);
        } finally {
            bound.clear();
        }
    }
}
