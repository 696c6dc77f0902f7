/*
 * Implements the remote Deployer by driving admin MBeans on this server. Deploying a file creates
 * an Application MBean named from the file path and a component MBean of the matching type,
 * targets it at the local server and marks it deployed. Undeploy finds the Application MBean by
 * the file's absolute path in a synchronized map, marks it undeployed and deletes it. Construction
 * binds the instance in JNDI, and initialize makes that happen at most once.
 */
package weblogic.j2ee;

import java.io.File;
import java.rmi.RemoteException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanRegistrationException;
import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.jndi.Environment;
import weblogic.management.Admin;
import weblogic.management.DistributedManagementException;
import weblogic.management.MBeanHome;
import weblogic.management.ManagementException;
import weblogic.management.UndeploymentException;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.servlet.internal.WebService;

public class DeployerImpl implements Deployer {

    private static boolean initialized = false;
    private  Map map = Collections.synchronizedMap(new HashMap());

    /**
     * Bindings are not replicated, and missing intermediate contexts are created. A naming failure
     * is only logged, which leaves the object unbound.
     */
    public DeployerImpl() {
        try {
            Environment env = new Environment ();
            env.setReplicateBindings(false);
            env.setCreateIntermediateContexts(true);

            Context ctx = env.getInitialContext();
            ctx.bind(Deployer.JNDI_NAME, this);
        } catch (NamingException ne) {
            J2EEDeployerLogger.logJNDIError(ne);
        }
    }

    /**
     * The EJB component MBean is named with the mangled path, the same name its application MBean
     * gets.
     */
    public void deployEJB(File file) throws RemoteException, ManagementException {
        String name = mangle(file);
        initiateDeploy(file, name, "EJBComponent");
    }

    public void deployWAR(File file, String context) throws RemoteException, ManagementException {
        WebService.defaultHttpServer().getServletContext(context);

        initiateDeploy(file, context, "WebAppComponent");
    }

    /**
     * The static flag is set before construction, so a failed JNDI bind is not retried.
     */
    public static synchronized void initialize() {
        if (initialized)
            return;
        initialized = true;

        new DeployerImpl();
    }

    /**
     * The application path is the file's parent directory and the component URI is its name, so
     * together they locate the given file. setDeployed(true) runs last, after the component is
     * added, loaded and targeted to this server.
     */
    private void initiateDeploy(File file, String uri, String type) throws ManagementException {
        MBeanHome mbh = Admin.getInstance().getAdminMBeanHome();
        ApplicationMBean am = (ApplicationMBean)
            mbh.createAdminMBean(mangle(file), "Application");

        try {
            am.setPath(file.getParent());
            // Remembers the application mbean by absolute path so that undeploy can find it. An
            // entry is removed once undeployed, and redeploying the same file overwrites it.
            map.put(file.getAbsolutePath(), am);
            ComponentMBean cmb = (ComponentMBean)
                mbh.createAdminMBean(uri,
                                                   type,
                                                   Admin.getInstance().getDomainName(),
                                                   am);

            cmb.setURI(file.getName());
            am.addComponent(cmb);
            am.load(false);
   	        cmb.addTarget(Admin.getInstance().getServer());
            am.setDeployed(true);
        } catch (InvalidAttributeValueException iave) {
            throw new ManagementException(iave);
        }
        return;
    }

    /**
     * Hashes the absolute path with multiplier 129, writes the result in base 36 and appends the
     * file name. For /a the hash goes 47, then 47*129+97=6160, which is 4r4 in base 36, giving
     * 4r4a. Long arithmetic wraps on long paths, so the prefix can start with a minus sign.
     */
    private static String mangle(File file) {
        char values[] = file.getAbsolutePath().toCharArray();
        long l = 0L;
            for (int i = 0; i < values.length; i++)
            l = (l * 129) + values[i];
        return Long.toString(l, 36) + file.getName();
    }

    /**
     * Files never deployed through this instance, or already undeployed, are ignored. Management
     * failures reach the caller as RemoteException carrying only the message, while deployment and
     * missing-instance failures become AssertionError.
     */
    public void undeploy(File file) throws RemoteException {
    ApplicationMBean am =
    (ApplicationMBean) map.get(file.getAbsolutePath());
        try{
            if(am!=null) {
                am.setDeployed(false);
                Admin.getInstance().getMBeanHome().deleteMBean(
                                am.getObjectName());
                map.remove(file.getAbsolutePath());
            }
        } catch(UndeploymentException undepex){
            throw new RemoteException(undepex.getMessage());
        } catch(DistributedManagementException distmgex) {
            throw new RemoteException(distmgex.getMessage());
        } catch(weblogic.management.DeploymentException deploymgex) {
            throw new weblogic.utils.AssertionError(deploymgex);
        } catch(InstanceNotFoundException instancenotexc) {
            throw new weblogic.utils.AssertionError(instancenotexc);
        } catch(MBeanRegistrationException mbeanregistexc) {
            throw new RemoteException(mbeanregistexc.getMessage());
        }

    }
}
