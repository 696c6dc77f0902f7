package weblogic.j2ee;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.mail.Session;
import javax.management.InstanceNotFoundException;
import javax.naming.NamingException;

import weblogic.jndi.Environment;
import weblogic.management.Admin;
import weblogic.management.ApplicationContainerFactory;
import weblogic.management.ApplicationException;
import weblogic.management.DeploymentException;
import weblogic.management.UndeploymentException;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.MailSessionMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.deploy.DeployerRuntime;
import weblogic.management.internal.DeploymentHandler;
import weblogic.management.internal.Helper;

/**
 * The server's entry for deploying an application the older way (not in two phases): an
 * Application made of the components of the configuration that are targeted at this server (or
 * its cluster), deployed all at once; undeployed and refreshed by name. An application of the
 * deployers is theirs to deploy; undeploying it takes down their container here. As the
 * deployments' handler it also deploys and undeploys one component at a time as it is targeted
 * at this server or taken from it, and binds a mail session targeted here (a javax.mail.Session
 * of its Properties) under its JNDI name, unbinding it as it is taken from this server.
 */
public final class J2EEService implements DeploymentHandler {

    private static final J2EEService theOne = new J2EEService();

    private final Map deployed = new HashMap();

    private J2EEService() {}

    public static J2EEService getJ2EEService() {
        return theOne;
    }

    public synchronized void deployApplication(ApplicationMBean app) throws DeploymentException {
        // with the deployers here, an application not set to the older way is theirs to deploy
        if (deployed.containsKey(app.getName())
            || DeployerRuntime.getApplicationContainerFactory() != null && !isOlderWay(app)) return;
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
        if (a == null) {
            // else one of the deployers: their container here, if there is one, is taken down
            ApplicationContainerFactory f = DeployerRuntime.getApplicationContainerFactory();
            if (f == null) throw new UndeploymentException(app.getName() + " is not deployed");
            try {
                f.removeApplicationContainer(app);
            } catch (ApplicationException e) {
                throw new UndeploymentException("Cannot undeploy " + app.getName() + ": " + e, e);
            }
            return;
        }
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

    /**
     * A component targeted here joins its application here, deployed at once when the
     * application is; a component of an application not deployed waits for deployApplication.
     * Applications of the deployers, and other deployments (pools, JMS, web servers...), which
     * are not applications', pass. A mail session is bound under its JNDI name.
     */
    public synchronized void addDeployment(DeploymentMBean bean) throws DeploymentException {
        if (bean instanceof MailSessionMBean) {
            MailSessionMBean mail = (MailSessionMBean) bean;
            Properties props = mail.getProperties();
            try {
                Environment env = new Environment();
                env.setCreateIntermediateContexts(true);
                env.getInitialContext().bind(mail.getJNDIName(),
                    Session.getInstance(props == null ? new Properties() : props));
            } catch (NamingException e) {
                throw new DeploymentException("Cannot bind the mail session " + mail.getName() + ": " + e, e);
            }
            J2EELogger.logDeployedMailSession(mail.getName());
            return;
        }
        if (!(bean instanceof ComponentMBean)) return;
        ComponentMBean comp = (ComponentMBean) bean;
        ApplicationMBean app = comp.getApplication();
        if (!isOlderWay(app)) return;
        Application a = (Application) deployed.get(app.getName());
        if (a == null && !app.isDeployed()) return;
        boolean first = a == null;
        try {
            if (first) a = new Application(app);
            a.addComponent(comp);
        } catch (DeploymentException e) {
            if (first && a != null) undeployQuietly(a);
            J2EELogger.logErrorDeployingApplication(comp.getName(), app.getName(), e);
            throw e;
        }
        if (first) deployed.put(app.getName(), a);
        J2EELogger.logInfoDeploymentResult(app.getName());
    }

    /**
     * A component taken from this server is undeployed and leaves its application here; a mail
     * session is unbound.
     */
    public synchronized void removeDeployment(DeploymentMBean bean) throws UndeploymentException {
        if (bean instanceof MailSessionMBean) {
            try {
                new Environment().getInitialContext().unbind(((MailSessionMBean) bean).getJNDIName());
            } catch (NamingException e) {
                throw new UndeploymentException("Cannot unbind the mail session " + bean.getName() + ": " + e, e);
            }
            J2EELogger.logUndeployedMailSession(bean.getName());
            return;
        }
        if (!(bean instanceof ComponentMBean)) return;
        ComponentMBean comp = (ComponentMBean) bean;
        String app = comp.getApplication().getName();
        Application a = (Application) deployed.get(app);
        if (a == null) return;
        try {
            a.removeComponent(comp);
        } catch (UndeploymentException e) {
            J2EELogger.logErrorUndeployingApplication(comp.getName(), app, e);
            throw e;
        }
        J2EELogger.logInfoUndeploymentResult(app);
    }

    /**
     * Whether the application is deployed the older way: the domain's application is set to not
     * two-phase, as the older way's load sets it. Those that the deployers have are two-phase or
     * not set.
     */
    private static boolean isOlderWay(ApplicationMBean app) throws DeploymentException {
        try {
            ApplicationMBean admin = (ApplicationMBean) Admin.getInstance().getAdminMBeanHome()
                .getMBean(Helper.getAdminName(app.getObjectName()));
            return !admin.isTwoPhase() && admin.getSetFields().contains("TwoPhase");
        } catch (InstanceNotFoundException e) {
            throw new DeploymentException("No application " + app.getName() + " in the domain", e);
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
