/*
 * Runs the server's configured startup classes under the kernel identity, in one of two passes
 * chosen by runBeforeAppDeployments. The constructor keeps only the startup-class deployments and
 * sorts them; run walks them in order, skips those whose load-before-app-deployments flag does not
 * match the pass, and hands the rest to invokeClass. That method gives T3StartupDef classes a
 * property table and the server's services and sends any other class to the inherited invokeMain.
 * A failure is logged unless the entry marks failure as fatal, in which case run records a
 * FatalStartupException and stops.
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

import weblogic.common.T3StartupDef;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.StartupClassMBean;
import weblogic.management.mbeans.custom.DeploymentTarget;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.utils.TypeConversionUtils;

/**
 * This class invokes the configured startup classes
 *
 */
final class StartupClassRunner extends ClassRunner {

    private DeploymentMBean[] deployments;
    private List startups;

    /**
     * Stays null unless a fatal startup class failed; callers read it through getFatalException
     * after run returns.
     */
    Exception fatalException;
    private static final AuthenticatedSubject kernelId = (AuthenticatedSubject) AccessController.doPrivileged(
        PrivilegedActions.getKernelIdentityAction());

    /**
     * Chooses the pass; it is false unless setRunBeforeAppDeployments is called before run.
     */
    private boolean runBeforeAppDeployments;

    /** Creates new invoker for the started server */
    public StartupClassRunner(ServerMBean sMBean) {
        super(sMBean);

        deployments = sMBean.getDeployments();

        startups = new ArrayList();
        for (int i = 0; i < deployments.length; i++) {
            if (deployments[i] instanceof StartupClassMBean)
                startups.add(deployments[i]);
        }
        Collections.sort(startups, DeploymentTarget.deploymentComparator);
    }

    private static final Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    public Exception getFatalException() {
        return fatalException;
    }

    public boolean getRunBeforeAppDeployments() {
        return runBeforeAppDeployments;
    }

    final void invokeClass(String deployName, String className, String args)
        throws ClassNotFoundException, InvocationTargetException,
        InstantiationException, IllegalAccessException,
        NoSuchMethodException {

        Class cls = Class.forName(className);

        // T3StartupDef is resolved once and cached in t3StartupDefClass.
        if ( (t3StartupDefClass != null ? t3StartupDefClass : (t3StartupDefClass = classForName("weblogic.common.T3StartupDef"))) .isAssignableFrom(cls) )
            invokeStartup(deployName, cls, args);
        else
            invokeMain(deployName, cls, args);
    }

    private final void invokeStartup(String deployName, Class cls, String args)
        throws InstantiationException, IllegalAccessException, InvocationTargetException {

        // The class needs an accessible no-argument constructor; a newInstance failure propagates
        // to run and is handled like any other failure.
        T3StartupDef startup = (T3StartupDef)cls.newInstance();
        Hashtable properties = new Hashtable();
        TypeConversionUtils.stringToDictionary(args, properties);
        startup.setServices(T3Srvr.getT3Srvr().getT3Services());
        T3SrvrLogger.logInvokingStartup(cls.getName(), args);

        try {
            String reports = startup.startup(deployName, properties);
            T3SrvrLogger.logStartupClassReports(cls.getName(), reports);
        }
        catch (Exception e) {
            // Wrapped so run can unwrap the startup class's own exception with getTargetException.
            throw new InvocationTargetException(e);
        }
    }

    public void run() {

        final List startups = this.startups;

        SecurityServiceManager.runAs(kernelId, kernelId, new PrivilegedAction() {
           public Object run() {
            Iterator itr = startups.iterator();

            while(itr.hasNext()) {
                StartupClassMBean mbean = (StartupClassMBean) itr.next();
                // Skips entries of the other pass: an entry loaded before app deployments with
                // runBeforeAppDeployments false gives !false, which is true, so it is skipped,
                // while an entry with both flags false gives false and runs.
                if (mbean.getLoadBeforeAppDeployments() ?
                        !getRunBeforeAppDeployments() :
                        getRunBeforeAppDeployments())
                    continue;
                try {
                    invokeClass( mbean.getName(), mbean.getClassName(),
                            mbean.getArguments() );
                } catch (Exception e) {
                    Throwable t = e;
                    if(e instanceof InvocationTargetException)
                        t = ((InvocationTargetException)e).getTargetException();

                    if (!mbean.getFailureIsFatal()) {
                        T3SrvrLogger.logFailInvokeStartupClass(mbean.getName(), t);
                    } else {
                        // The break leaves later startup classes uninvoked and run still returns
                        // normally, so the caller must check getFatalException.
                        fatalException = new FatalStartupException(
                            "Can't start server due to startup class failure "
                            + mbean.getName(), t);
                        break;
                    }
                }
            }

            return null;
           }
        });
    }

    public void setRunBeforeAppDeployments(boolean v) {
        runBeforeAppDeployments = v;
    }


    /**
     * Lazily loaded T3StartupDef class.
     */
    static Class t3StartupDefClass;
}
