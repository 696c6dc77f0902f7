package weblogic.j2ee;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import weblogic.application.ModuleFactory;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.mbeans.custom.ApplicationManager;
import weblogic.utils.classloaders.ClassFinder;
import weblogic.utils.classloaders.GenericClassLoader;
import weblogic.utils.classloaders.MultiClassFinder;

/**
 * What the J2EE application containers share: the factories of the module kinds that the
 * services register (a connector service its resource adapter modules), the loader that every
 * application's loader sits on (the classes that a module gives to all applications, as a
 * resource adapter does, are found through it), the listeners told of every application's
 * lifecycle, the server's temporary directory for
 * applications, and where a component's files are.
 */
public final class J2EEApplicationService {

    private static final J2EEApplicationService theOne = new J2EEApplicationService();
    private static final List moduleFactories = new ArrayList();
    private static final List lifecycleListeners = new ArrayList();
    private static final MultiClassFinder sharedFinder = new MultiClassFinder();
    private static final GenericClassLoader sharedLoader = new GenericClassLoader(sharedFinder);

    private J2EEApplicationService() {}

    public static J2EEApplicationService getJ2EEApplicationService() {
        return theOne;
    }

    /** The server's temporary directory for applications, made where it is missing. */
    public File getTempDir() throws IOException {
        File dir = ApplicationManager.getTempDir();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        return dir;
    }

    public static synchronized void addModuleFactory(ModuleFactory factory) {
        moduleFactories.add(factory);
    }

    /** The registered module factories, in the order they were added. */
    public static synchronized Iterator getModuleFactories() {
        return new ArrayList(moduleFactories).iterator();
    }

    /** A listener told of the lifecycle events of every application deployed on this server. */
    public static synchronized void addApplicationLifecycleListener(ApplicationLifecycleListener l) {
        lifecycleListeners.add(l);
    }

    /** The registered application lifecycle listeners, in the order they were added. */
    public static synchronized Iterator getApplicationLifecycleListeners() {
        return new ArrayList(lifecycleListeners).iterator();
    }

    public static ClassLoader getSharedClassLoader() {
        return sharedLoader;
    }

    /**
     * Makes the classes that the finder finds for a module's loader visible to all applications,
     * through the shared loader.
     */
    public static void addClassFinder(GenericClassLoader moduleLoader, ClassFinder finder) {
        sharedFinder.addFinder(finder);
    }

    /**
     * The file or directory of a component: its URI inside an enterprise application's
     * directory, or the path of a standalone component's application itself.
     */
    public static File getModuleRoot(ComponentMBean component) {
        File app = new File(component.getApplication().getFullPath());
        return component.getApplication().isEar() ? new File(app, component.getURI()) : app;
    }
}
