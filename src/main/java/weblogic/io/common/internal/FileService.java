package weblogic.io.common.internal;

import java.io.File;

import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.FileT3MBean;
import weblogic.management.internal.BootStrap;
import weblogic.server.FailedStateCallback;
import weblogic.server.Server;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;

/**
 * The server's T3 file systems: each FileT3 deployment of the server names a folder (its path,
 * relative to the server's root directory where not absolute), which is made where it is
 * missing. A path that is there but not a folder fails the service.
 */
public final class FileService implements ServerLifeCycle {

    public void initialize(FailedStateCallback callback) throws ServerLifecycleException {
        DeploymentMBean[] deployments = Server.getConfig().getDeployments();
        for (int i = 0; deployments != null && i < deployments.length; i++) {
            if (!(deployments[i] instanceof FileT3MBean)) continue;
            FileT3MBean fs = (FileT3MBean) deployments[i];
            File dir = new File(fs.getPath());
            if (!dir.isAbsolute()) dir = new File(BootStrap.getRootDirectory(), fs.getPath());
            dir.mkdirs();
            if (!dir.isDirectory()) {
                throw new ServerLifecycleException("File system " + fs.getName() + ": " + dir
                    + " is not a directory");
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
    }
}
