package weblogic.j2ee;

import java.util.Properties;

import weblogic.application.ApplicationInfo;
import weblogic.application.ModuleException;
import weblogic.j2ee.lifecycle.LifecycleHandler;
import weblogic.j2ee.lifecycle.LifecycleHandlerDescriptor;
import weblogic.management.DeploymentException;
import weblogic.management.UndeploymentException;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.servlet.internal.WebAppModule;
import weblogic.utils.classloaders.GenericClassLoader;

/**
 * A web application of an Application: deploy runs it as a web module (prepared, activated on
 * the server's web container under its context path, started), from the files that the component
 * found (a directory or a .war); its classes load through a loader on the application's loader.
 * The lifecycle handler that its lifecycle.properties names is told after the deployment and
 * before the undeployment.
 */
public final class WebAppComponent extends Component {

    private final ApplicationInfo info;
    private GenericClassLoader loader;
    private WebAppModule module;
    private LifecycleHandler handler;

    WebAppComponent(Application application, ApplicationInfo info, WebAppComponentMBean mbean)
        throws DeploymentException {
        super(application, mbean);
        this.info = info;
    }

    protected synchronized ClassLoader getClassLoader() {
        if (loader == null) {
            loader = new GenericClassLoader(getClassFinder(), application.getClassLoader());
        }
        return loader;
    }

    public synchronized void deploy() throws DeploymentException {
        if (module != null) return;
        WebAppModule m = new WebAppModule(path.getPath(), (WebAppComponentMBean) mbean,
                                          application.getName(), null, info);
        ClassLoader cl = getClassLoader();
        try {
            m.prepare(cl);
            m.activate(cl, path.getPath());
            m.start();
        } catch (ModuleException e) {
            try {
                m.rollback();
            } catch (ModuleException ignored) {
                // the module was not activated: nothing to undo
            }
            throw new DeploymentException("Cannot deploy the web application " + getName()
                                          + ": " + e.getMessage(), e);
        }
        module = m;
        LifecycleHandlerDescriptor d = getLifecycleHandlerClassname();
        handler = createLifecycleHandler(d);
        Properties p = d.getProperties();
        try {
            handler.init(getName(), p);
        } catch (Throwable t) {
            J2EELogger.logLifecycleUserCodeExceptionWarning(application.getName(), d.getClassname(),
                                                            "init", t);
        }
    }

    public synchronized void undeploy() throws UndeploymentException {
        if (module == null) return;
        if (handler != null) {
            try {
                handler.destroy(getName());
            } catch (Throwable t) {
                J2EELogger.logLifecycleUserCodeExceptionWarning(application.getName(),
                    handler.getClass().getName(), "destroy", t);
            }
            handler = null;
        }
        try {
            module.deactivate();
            module.rollback();
        } catch (ModuleException e) {
            throw new UndeploymentException("Cannot undeploy the web application " + getName()
                                            + ": " + e.getMessage(), e);
        } finally {
            module = null;
        }
    }
}
