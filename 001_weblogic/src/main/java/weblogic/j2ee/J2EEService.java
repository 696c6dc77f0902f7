package weblogic.j2ee;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import weblogic.management.Admin;
import weblogic.management.DeploymentException;
import weblogic.management.UndeploymentException;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;

/**
 * The server's entry for deploying an application the older way (not in two phases): an
 * Application made of the components of the configuration that are targeted at this server (or
 * its cluster), deployed all at once; undeployed and refreshed by name.
 */
public final class J2EEService {

    private static final J2EEService theOne = new J2EEService();

    private final Map deployed = new HashMap();

    private J2EEService() {}

    public static J2EEService getJ2EEService() {
        return theOne;
    }

    public synchronized void deployApplication(ApplicationMBean app) throws DeploymentException {
        if (deployed.containsKey(app.getName())) return;
        Application a = new Application(app);
        try {
            ComponentMBean[] comps = app.getComponents();
            for (int i = 0; comps != null && i < comps.length; i++) {
                if (isTargetedHere(comps[i])) a.addComponent(comps[i]);
            }
            a.deploy();
        } catch (IOException e) {
            undeployQuietly(a);
            throw new DeploymentException("Cannot deploy " + app.getName() + ": " + e, e);
        } catch (DeploymentException e) {
            undeployQuietly(a);
            throw e;
        }
        deployed.put(app.getName(), a);
        J2EELogger.logInfoDeploymentResult(app.getName());
    }

    public synchronized void undeployApplication(ApplicationMBean app) throws UndeploymentException {
        Application a = (Application) deployed.remove(app.getName());
        if (a == null) throw new UndeploymentException(app.getName() + " is not deployed");
        try {
            a.undeploy();
        } finally {
            a.cleanup();
        }
        J2EELogger.logInfoUndeploymentResult(app.getName());
    }

    public synchronized void refreshApplication(ApplicationMBean app) throws DeploymentException {
        Application a = (Application) deployed.get(app.getName());
        if (a == null) throw new DeploymentException(app.getName() + " is not deployed");
        try {
            a.refresh();
        } catch (ConfigurationException e) {
            throw new DeploymentException("Cannot refresh " + app.getName() + ": " + e, e);
        }
    }

    /** Undeploys every application deployed here, as the server shuts down. */
    public synchronized void undeployAll() {
        List apps = new ArrayList(deployed.values());
        deployed.clear();
        for (Iterator i = apps.iterator(); i.hasNext(); ) {
            undeployQuietly((Application) i.next());
        }
    }

    /** Undoes what was deployed of an application; failures are logged and go no further. */
    private static void undeployQuietly(Application a) {
        try {
            a.undeploy();
        } catch (UndeploymentException e) {
            J2EELogger.logErrorUndeployingJ2EEApplication(a.getName(), e);
        } finally {
            a.cleanup();
        }
    }

    /** Targeted at this server by name, or at the cluster that it is a member of. */
    private static boolean isTargetedHere(ComponentMBean comp) {
        ServerMBean server = Admin.getLocalServer();
        String cluster = server.getCluster() == null ? null : server.getCluster().getName();
        TargetMBean[] targets = comp.getTargets();
        for (int i = 0; targets != null && i < targets.length; i++) {
            String t = targets[i].getName();
            if (t.equals(server.getName()) || t.equals(cluster)) return true;
        }
        return false;
    }
}
