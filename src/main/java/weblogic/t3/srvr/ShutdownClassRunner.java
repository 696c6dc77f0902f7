/*
 * Runs the server's configured shutdown classes under the kernel identity. The constructor takes
 * the server's deployments, keeps only the shutdown-class entries and sorts them with the
 * deployment comparator; run then walks that list in order and passes each entry's name, class
 * name and argument string to invokeClass. Classes that extend T3ShutdownDef are created and given
 * a property table and the server's services; any other class goes to the inherited invokeMain. A
 * failing class is logged and the remaining ones still run.
 */
package weblogic.t3.srvr;

import java.lang.reflect.InvocationTargetException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import weblogic.common.T3ShutdownDef;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.ShutdownClassMBean;
import weblogic.management.mbeans.custom.DeploymentTarget;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.utils.TypeConversionUtils;

/**
 * Class that invokes the configured shutdown classes.
 *
 */
final class ShutdownClassRunner extends ClassRunner {
    private DeploymentMBean[] deployments;
    private List shutdowns;

    private ServerMBean sMBean;

    private static final AuthenticatedSubject kernelId = (AuthenticatedSubject) AccessController.doPrivileged(
            PrivilegedActions.getKernelIdentityAction());

    /** Creates new invoker for the started server */
    public ShutdownClassRunner(ServerMBean sMBean) {
        super(sMBean);
        this.sMBean = sMBean;

        deployments = this.sMBean.getDeployments();

        shutdowns = new ArrayList();
        for (int i = 0; i < deployments.length; i++) {
            if ( deployments[i] instanceof ShutdownClassMBean )
                shutdowns.add(deployments[i]);
        }
        Collections.sort(shutdowns, DeploymentTarget.deploymentComparator);
    }

    /**
     * Turns a missing class into NoClassDefFoundError so the lazy lookup below needs no checked
     * exception.
     */
    private static final Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
    final void invokeClass(String deployName, String className, String args)
        throws ClassNotFoundException, InvocationTargetException,
        InstantiationException, IllegalAccessException,
        NoSuchMethodException {

        Class cls = Class.forName(className);

        // The T3ShutdownDef class is looked up once and cached in t3ShutdownDefClass;
        // isAssignableFrom accepts that type itself and any subtype.
        if ( (t3ShutdownDefClass != null ? t3ShutdownDefClass : (t3ShutdownDefClass = classForName("weblogic.common.T3ShutdownDef"))) .isAssignableFrom(cls) )
            invokeShutdown(deployName, cls, args);
        else
            invokeMain(deployName, cls, args);
    }

    private final void invokeShutdown(String deployName, Class cls, String args)
        throws InstantiationException, IllegalAccessException,
        InvocationTargetException {

        T3ShutdownDef startup = (T3ShutdownDef)cls.newInstance();
        Hashtable properties = new Hashtable();
        // Fills the properties table from the args string before it is handed to shutdown.
        TypeConversionUtils.stringToDictionary(args, properties);
        startup.setServices(T3Srvr.getT3Srvr().getT3Services());
        T3SrvrLogger.logInvokingShutdown(cls.getName(), args);
        try {
            String reports = startup.shutdown(deployName, properties);
            T3SrvrLogger.logShutdownClassReports(cls.getName(), reports);
        }
        catch (Exception e) {
            // Wrapping lets run unwrap the class's own exception with getTargetException and log
            // that cause instead of the wrapper.
            throw new InvocationTargetException(e);
        }
    }

    public void run() {

        // Copied to a final local so the anonymous action can read it.
        final List shutdowns = this.shutdowns;

        SecurityServiceManager.runAs(kernelId, kernelId, new PrivilegedAction() {
            public Object run() {
                Iterator itr = shutdowns.iterator();
                while(itr.hasNext()) {
                    ShutdownClassMBean mbean = (ShutdownClassMBean) itr.next();
                    try {
                        invokeClass( mbean.getName(), mbean.getClassName(),
                                mbean.getArguments() );
                    } catch (Exception e) {
                        // A failure is logged and the loop moves on, so one broken shutdown class
                        // does not stop the rest.
                        Throwable t = e;
                        if (e instanceof InvocationTargetException)
                            t = ((InvocationTargetException)e).getTargetException();

                        T3SrvrLogger.logFailInvokeShutdownClass(mbean.getName(), t);
                    }
                }
                return null;
            }
        });

    }

    /**
     * Lazily loaded T3ShutdownDef class.
     */
    static Class t3ShutdownDefClass;
}
