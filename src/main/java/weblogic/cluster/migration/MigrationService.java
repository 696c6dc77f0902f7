package weblogic.cluster.migration;

import java.util.HashSet;
import java.util.Set;

import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.MigratableTargetMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.server.FailedStateCallback;
import weblogic.server.Server;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * The migratable targets of the server's cluster that this server hosts: those whose preferred
 * server it is, and the one that the domain makes for it. Their services run here from the
 * server's start until it is suspended or shut down.
 */
public final class MigrationService implements ServerLifeCycle {

    /** names of the migratable targets hosted here */
    private static final Set hosted = new HashSet();

    /** True while this server hosts the migratable target. */
    public static boolean isHostedHere(TargetMBean target) {
        synchronized (hosted) {
            return target instanceof MigratableTargetMBean && hosted.contains(target.getName());
        }
    }

    public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
        ServerMBean server = Server.getConfig();
        ClusterMBean cluster = server.getCluster();
        if (cluster == null) return;
        MigratableTargetMBean[] targets = cluster.getMigratableTargets();
        synchronized (hosted) {
            for (int i = 0; targets != null && i < targets.length; i++) {
                ServerMBean preferred = targets[i].getUserPreferredServer();
                if ((preferred != null && preferred.getName().equals(server.getName()))
                    || targets[i].getName().equals(Server.getNameOfDefaultMigratableTargetFor(server))) {
                    hosted.add(targets[i].getName());
                }
            }
        }
    }

    public void resume() throws ServerLifecycleException {
    }

    public void prepareToSuspend(SuspendCompletedCallback callback) throws ServerLifecycleException {
        callback.suspendSuccessfullyCompleted(this);
    }

    public void forceSuspend() throws ServerLifecycleException {
    }

    public void shutdown() throws ServerLifecycleException {
        synchronized (hosted) {
            hosted.clear();
        }
    }
}
