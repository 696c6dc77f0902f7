/*
 * Locates, stages and opens the files of one module of a deployed application, then builds the
 * class-finding path that subclasses use to load its classes. The constructor chooses the module's
 * path in one of two ways: it looks in the application's staging directory, or it copies the
 * module through retrieveComponent from the repository or from the admin server. It then opens
 * that path as a jar or a directory and registers it with the component's MultiClassFinder. Each
 * finder added through addClassFinder or setClassFinder also has its manifest finder pushed into
 * the finder of the application class loader. Subclasses supply deploy, undeploy and
 * getClassLoader. Lifecycle handling reads lifecycle.properties through that loader and falls back
 * to no-op handlers on any problem.
 */
package weblogic.j2ee;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.AccessController;
import java.util.Properties;
import java.util.jar.JarFile;
import java.util.zip.ZipException;

import weblogic.j2ee.lifecycle.LifecycleHandler;
import weblogic.j2ee.lifecycle.LifecycleHandlerDescriptor;
import weblogic.j2ee.lifecycle.NullLifecycleAdapter;
import weblogic.j2ee.lifecycle.NullLifecycleHandlerDescriptor;
import weblogic.logging.Loggable;
import weblogic.management.Admin;
import weblogic.management.UndeploymentException;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.descriptors.application.EJBModuleMBean;
import weblogic.management.descriptors.application.ModuleMBean;
import weblogic.management.descriptors.application.WebModuleMBean;
import weblogic.management.internal.ConnectionSigner;
import weblogic.management.mbeans.custom.ApplicationManager;
import weblogic.management.servlet.FileDistributionServlet;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.utils.classloaders.ClassFinder;
import weblogic.utils.classloaders.ClasspathClassFinder;
import weblogic.utils.classloaders.GenericClassLoader;
import weblogic.utils.classloaders.MultiClassFinder;
import weblogic.utils.collections.ConcurrentHashMap;
import weblogic.utils.jars.JarFileObject;
import weblogic.utils.jars.VirtualJarFile;

/**
 * Base class for the modules of a J2EE application.
 */
public abstract class Component
{
    /**
     * Set in the constructor when the application's findExplodedEar() returns 0. Together with
     * appType it decides whether files are staged under the application's own temp directory, and
     * where extractArchive unpacks.
     */
    private boolean REALEAR = false;
    /**
     * Values of componentType: a URI ending in .war, .jar or .rar is ARCHIVE, and any other URI is
     * EXPLODED.
     */
    public static final int EXPLODED = 0;
    public static final int ARCHIVE = 1;
    protected int componentType;
    protected ComponentMBean mbean;
    protected ApplicationMBean app;
    protected String name;
    protected Application application;
    protected int appType;
    protected File path;
    protected JarFile jarFile;
    /**
     * Wraps either the opened jar or the directory, whichever the path turned out to be;
     * subclasses reach it through getVirtualJarFile.
     */
    private VirtualJarFile virtualJarFile;
    /**
     * Created first in the constructor so that addClassFinder has a target; setClassFinder
     * replaces it.
     */
    protected MultiClassFinder finder;
    /**
     * Class loaders of other modules, keyed by their URI. Filled by addDependencyClassLoader and
     * read by getDependencyClassLoader, which returns null for an unknown URI.
     */
    protected ConcurrentHashMap dependencyClassLoaders = new ConcurrentHashMap();
    /**
     * Directory that the last extractArchive call unpacked into.
     */
    protected File newDir = null;
    protected String uri = null;
    /**
     * Kernel identity obtained once through a privileged action; it signs the HTTP request that
     * fetches a component from the admin server.
     */
    private static final AuthenticatedSubject KERNELID = (AuthenticatedSubject) AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
    private static final boolean debug = false;


    /**
     * Create a new component.
     */
    protected Component(Application application, ComponentMBean mbean)
        throws weblogic.management.DeploymentException
    {
        // The finder must exist before addClassFinder runs further down.
        finder = new MultiClassFinder();
        uri = mbean.getURI();
        app = mbean.getApplication();
        // A missing URI becomes empty, which counts as EXPLODED and keeps getURI from reading the
        // mbean again.
        if(uri == null) uri = "";

        // For example, web.war is ARCHIVE, while webapp, with no suffix, is EXPLODED.
        if((uri.endsWith(".war")) ||
           (uri.endsWith(".jar")) ||
           (uri.endsWith(".rar")))
            componentType = ARCHIVE;
        else
            componentType = EXPLODED;

        try {
            this.mbean = mbean;
            this.name = this.mbean.getName();
            this.application = application;

            appType = this.application.getApplication().getInternalType();

            if(application.getApplication().findExplodedEar() == 0) {
                REALEAR = true;
            }

            // For appType 0, or 2 with REALEAR, the module is looked for under the temp dir joined
            // with the application's temp app dir. Web modules are still fetched through
            // retrieveComponent unless appType is 0 and getEar_RetrieveComponent is false.
            if(appType == 0 ||
               appType == 2 && REALEAR) {
                // check the deployment staging directory
                File deployDir = new File
                    (ApplicationManager.getTempDir(), this.application.getTempAppDir());

                if(this instanceof WebAppComponent) {
                    if(appType != 0 ||
                        this.application.getEar_RetrieveComponent()) {
                        path = retrieveComponent();
                    }
                    else {
                        path = new File(deployDir, uri);
                    }
                }
                else {
                    path = new File(deployDir, uri);
                }
            }
            else {
                // Any other appType copies the module through retrieveComponent.
                path = retrieveComponent();
            }

            String name = null;
            // A non-directory path is opened as a jar, and the jar's name feeds the class path
            // finder; a directory is used by its path string. A ZipException from a file that is
            // not a valid archive is reported as a deployment error naming the path.
            if(!path.isDirectory()) {
                try {
                    jarFile = new JarFile(path);
                }  catch (ZipException e) {
                    throw new weblogic.management.DeploymentException("Error openening zip file: " + path, e);
                }
                name = jarFile.getName();
                virtualJarFile = new VirtualJarFile(jarFile);
            }
            else {
                name = path.toString();
                virtualJarFile = new VirtualJarFile(path);
            }
            this.addClassFinder(new ClasspathClassFinder(name));

            /*
             * On managed servers, extract exploded web application
             * components of EAR applications.
            */
            if((appType == 3) ||
            (appType == 2)) {
                if(!Admin.isAdminServer()) {
                    if(componentType == EXPLODED) {
                        // only for web application components
                        if(this instanceof WebAppComponent ) {
                            // jarFile is null here when path was already a directory;
                            // extractArchive then fails and the deployment fails with it.
                            try {
                                path = extractArchive(jarFile);
                            } catch (RuntimeException e) {
                                throw new weblogic.management.DeploymentException("Error extracting archive: " + path, e);
                            }
                        }
                    }
                }
            }
        } catch(IOException e) {
            // Any other I/O failure while opening or staging aborts construction, reporting the
            // path as far as it was resolved.
            throw new weblogic.management.DeploymentException("Caught IOException for path=: " + path,
                e);
        }
    }

    /**
     * Maps the subclass to the archive suffix used for temp file names: web modules get .war, EJB
     * modules .jar, and anything else .rar.
     */
    private String getArchiveSuffix()
    {
        if(this instanceof WebAppComponent) {
            return ".war";
        }
        if(this instanceof EJBComponent) {
            return ".jar";
        }
        return ".rar";
    }

    /**
     * Add an additional ClassFinder for this component.
     */
    public void addClassFinder(ClassFinder finder)
    {
        // The new finder's manifest finder also goes to the application loader, so that loader
        // searches it as well.
        getClassFinder().addFinder(finder);
        addManifestToParent(finder.getManifestFinder());
    }

    void addDependencyClassLoader(String uri, ClassLoader cl)
    {
        // A later call with the same URI replaces the earlier loader.
        dependencyClassLoaders.put(uri, cl);
    }

    /**
     * Add a ClassFinder for this component.
     */
    protected void addManifestToParent(ClassFinder finder)
    {
        // A finder without a manifest finder adds nothing to the parent.
        if(finder == null)
            return;
        // The application loader is cast to GenericClassLoader, so any other loader type throws
        // ClassCastException here.
        final ClassFinder appFinder = ((GenericClassLoader)
            application.getClassLoader()).getClassFinder();
        // An application finder that is already a MultiClassFinder is extended in place. Otherwise
        // a new MultiClassFinder holding the old finder and then the new one is handed to the
        // loader.
        if(appFinder instanceof MultiClassFinder) {
            ((MultiClassFinder)appFinder).addFinder(finder);
        }
        else {
            final MultiClassFinder mfinder = new MultiClassFinder();
            mfinder.addFinder(appFinder);
            mfinder.addFinder(finder);

            ((GenericClassLoader)application.getClassLoader()).addClassFinder(mfinder);
        }
    }

    /**
     * Loads and instantiates the handler class named by the descriptor through the component
     * loader. Each kind of failure (null loader, missing class, failed instantiation, wrong type,
     * anything else) is logged with its own warning and ends in a NullLifecycleAdapter, so callers
     * never receive null.
     */
    protected LifecycleHandler createLifecycleHandler(LifecycleHandlerDescriptor d) {
            String handlerClassName = d.getClassname();
            try {
                // Hook for subclasses, run before every getClassLoader call in this class.
                prepareForGetClassloader();
                ClassLoader handlerLoader = getClassLoader();
                if (handlerLoader != null) {
                    try {
                        Class handlerClass = d.loadClass(handlerClassName, handlerLoader);
                        try {
                            Object o = handlerClass.newInstance();
                            try {
                                // The cast happens here, so a class that is not a LifecycleHandler
                                // is caught just below.
                                return (LifecycleHandler) o;
                            } catch (ClassCastException e) {
                                J2EELogger.logLifecycleClassCastWarning(getName(), handlerClassName, e);
                            }
                        } catch (InstantiationException e) {
                            J2EELogger.logLifecycleNewWarning(getName(), handlerClassName, e);
                        } catch (IllegalAccessException e) {
                            J2EELogger.logLifecycleNewWarning(getName(), handlerClassName, e);
                        }
                    } catch (NoClassDefFoundError e) {
                        J2EELogger.logLifecycleNoClassDefFoundErrorWarning(getName(), handlerClassName, e);
                    } catch (ClassNotFoundException e) {
                        J2EELogger.logLifecycleClassNotFoundWarning(getName(), handlerClassName, e);
                    }
                } else {
                    J2EELogger.logLifecycleClassloaderWarning(getName(), handlerClassName, null);
                }
            } catch (Throwable e) {
                J2EELogger.logLifecycleGeneralWarning(getName(), handlerClassName, e);
            }
            return new NullLifecycleAdapter();
    }

    public abstract void deploy() throws weblogic.management.DeploymentException;

    /**
     * Extract the archive into a directory and return that directory.
     */
    private File extractArchive(JarFile jar)
    {
        // Unpacks the archive and returns the target directory, which is also stored in newDir.
        String dirName = null;
            try {
            // With REALEAR the target is the module URI under the application's temp directory.
            // Both slash kinds become the platform separator, a leading separator is dropped, and
            // each leading ../ is stripped, so ../../web becomes web.
            if(REALEAR) {

                String newUri = getURI();
                newUri = newUri.replace('\\', File.separatorChar);
                newUri = newUri.replace('/', File.separatorChar);

                if(newUri.startsWith(File.separator))
                    newUri = newUri.substring(1, newUri.length());

                while(newUri.startsWith(".." + File.separator))
                    newUri = newUri.substring(3, newUri.length());

                File appdeploy = new File(ApplicationManager.getTempDir(), application.getTempAppDir());

                newDir = new File(appdeploy, newUri);

                if (!newDir.exists()) {

                    newDir.mkdirs();
                }
            }
            else {

                // Otherwise the target is the archive's own name minus its last extension, so
                // /tmp/x.war unpacks into /tmp/x beside it.
                String tempDirName = new String(jar.getName());
                dirName = tempDirName.substring(0, tempDirName.lastIndexOf("."));
                newDir = new File(dirName);
                newDir.mkdir();

            }
            //
            // Using JarFileObject.extract
            // PreserveTimeStamp option is used to set to the time of the archive file
            //
            File fileName = new File(jar.getName());
            // Timestamps of extracted entries are preserved. The archive is then closed and its
            // file deleted, and jar is nulled so the finally block does not close it again.
            JarFileObject jarObject = new JarFileObject(fileName);
            jarObject.setPreserveTimeStamps();
            jarObject.extract(newDir);
            jar.close();
            fileName.delete();
            jar = null;

        } catch (Exception e) {
            // Errors are printed and rethrown unchecked, so the caller never receives a null or
            // partly filled directory.
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            try {
                if(jar != null) { jar.close(); }
            } catch(IOException e) {}
        }
        // Return the new War directory
        return newDir;
    }

    /**
     * Finds the alternate deployment descriptor named by the module's alt-DD URI, resolved against
     * the directory that contains the module. Returns null when there is no module entry, no path
     * or no alt-DD URI, when the URI does not occur in the path, or when the file does not exist.
     */
    public File getAltDDFile() {
        ModuleMBean appModule = getModuleMBean();
        if (appModule == null) {
            return null;
        } else if (path == null) {
            return null;
        } else if (appModule.getAltDDURI() == null) {
            return null;
        }
        // These locals shadow the path and uri fields. All three strings use the platform
        // separator so that indexOf can match.
        String path = this.path.toString().replace('/', File.separatorChar);
        String uri = mbean.getURI().replace('/', File.separatorChar);
        String alturi = appModule.getAltDDURI().replace('/', File.separatorChar);

        String staging = path;
        // Example: path /stage/app/web.war with URI web.war is cut to /stage/app/, the trailing
        // separator is dropped, and alt URI alt/web.xml gives /stage/app/alt/web.xml. The first
        // occurrence of the URI is used.
        int ix = staging.indexOf(uri);
        if (ix < 0) {
            return null;
        } else {
            staging = staging.substring(0, ix);
        }
        if (staging.endsWith(File.separator)) {
            // drop the trailing separator
            staging = staging.substring(0, staging.length() - 1);
        }

        if (alturi.startsWith(File.separator)) {
            staging += alturi;
        } else {
            staging += File.separator + alturi;
        }
        File stagingFile = new File(staging);
        return stagingFile.exists() ? stagingFile : null;
    }

    /**
     * Return the MultiClassFinder used by this component.
     */
    protected MultiClassFinder getClassFinder()
    {
        return finder;
    }

    /**
     * Get the ClassLoader for this component.
     */
    protected abstract ClassLoader getClassLoader();

    ClassLoader getDependencyClassLoader(String uri)
    {
        return (ClassLoader) dependencyClassLoaders.get(uri);
    }

    /*
     * Return an inputstream that contains the component.
     */
    private InputStream getInputStream()
            throws IOException, ConfigurationException {
            // if this is the admin server, then get the file from
            // the domain's repository
            // otherwise, get the file from the admin server

            if (Admin.isAdminServer()) {
                // The admin server reads the module straight from the application's repository and
                // rewraps a deployment failure as a ConfigurationException.
                try {
                    return app.getInputStream(getURI());
                } catch (weblogic.management.DeploymentException e) {
                    throw new ConfigurationException(e);
                }
            }
            else {
                // A managed server asks the admin server's file distribution servlet for the
                // module by application name and URI, signing the request with the kernel
                // identity. The caller must close the returned stream.
                URL url = FileDistributionServlet.getURL();
                HttpURLConnection conn = (HttpURLConnection)url.openConnection();
                String appName = application.getName();
                String compURI = getURI();
                // do the bare minimum for signing the connection
                conn.setRequestProperty("wl_request_type", "wl_component_request");
                ConnectionSigner.signConnection(conn, KERNELID);
                conn.setRequestProperty("application", appName);
                conn.setRequestProperty("uri", compURI);
                conn.setRequestProperty("Connection", "Close");

                return conn.getInputStream();
            }
        }

    public String getInternalPath() {
         // path is set by the constructor and may since have been replaced by an extracted
         // directory.
         return path.getAbsolutePath();
    }

    /**
     * Reads lifecycle.properties through the component loader and turns it into a descriptor.
     * Every outcome other than a named handler class yields a NullLifecycleHandlerDescriptor
     * carrying a reason, and any Throwable is logged rather than thrown.
     */
    protected LifecycleHandlerDescriptor getLifecycleHandlerClassname()
        throws weblogic.management.DeploymentException
    {
        final String lcFile            = "lifecycle.properties";
        final String lcClassProperty   = "lifecycle-handler-class";
        try {
            prepareForGetClassloader();
grabClassloader: {
                ClassLoader lifecycleLoader = getClassLoader();
                if (lifecycleLoader != null) {
                    String handlerClassname = null;

//  specific of lifecycle property file format can change -- isolate to this point
//  if more than one format is supported, pick them apart in one place and return just
//  the classname.

                    InputStream lifecycleStream = lifecycleLoader.getResourceAsStream(lcFile);
                    // Without the resource, lifecycle handling is off and nothing is logged.
                    if (lifecycleStream != null) {
                        try {
                        Properties  p = new Properties();
                        p.load(lifecycleStream);
                        handlerClassname = p.getProperty(lcClassProperty);
                        if (handlerClassname != null) {
                            // The descriptor keeps all loaded properties, not just the class name.
                            return new LifecycleHandlerDescriptor(handlerClassname, p);
                        } else {
                            J2EELogger.logLifecycleMissingClassEntryWarning(getName(), lcClassProperty, lcFile);
                            return new NullLifecycleHandlerDescriptor(
                                                    getName()
                                                    + " "
                                                    + "missing "
                                                    + lcClassProperty
                                                    + " property in "
                                                    + lcFile
                    );
                        }
                        } finally {
                            // The stream is closed on both returns above.
                            try { lifecycleStream.close(); } catch (IOException e) {}
                        }
                    } else {
                        return new NullLifecycleHandlerDescriptor(
                                                                "no lifecycle handling requested");
                    }
                }
            }
        } catch (Throwable e) {
            J2EELogger.logLifecycleUnexpectedPropertyWarning(getName(), lcFile);
            return new NullLifecycleHandlerDescriptor(
                                                        getName()
                                                        + " "
                                                        + "unexpected problem during load attempt of resource "
                                                        + lcFile
                                                 );
        }
        // Reached only when getClassLoader returned null; the reason text is empty.
        return new NullLifecycleHandlerDescriptor("");
    }

    /**
     * Return the mbean for this component.
     */
    ComponentMBean getMBean()
    {
        return mbean;
    }

    /**
     * Return the application descriptor module for this component.
     */
    private ModuleMBean getModuleMBean() {
        // Looks up this module's entry in the application descriptor by exact URI match: web
        // modules for web components, EJB modules for EJB components. Returns null when the
        // application, descriptor or module list is missing, when nothing matches, or when the
        // component is neither kind.
        if (application == null) {
            return null;
        } else if (application.getAppDescriptor() == null) {
            return null;
        }
        if (this instanceof WebAppComponent) {
            ModuleMBean[] webModules = null;
            webModules = application.getAppDescriptor().getWebModules();
            if (webModules == null) {
                return null;
            }
            for (int i = 0; i < webModules.length; i++) {
                    WebModuleMBean web = (WebModuleMBean) webModules[i];
                if (mbean.getURI().equals(web.getModuleURI())) {
                    return web;
                }
            }
        }
        if (this instanceof EJBComponent) {
            ModuleMBean[] ejbModules = null;
            ejbModules = application.getAppDescriptor().getEJBModules();
            if (ejbModules == null) {
                return null;
            }
            for (int i = 0; i < ejbModules.length; i++) {
                    EJBModuleMBean ejb = (EJBModuleMBean) ejbModules[i];
                if (mbean.getURI().equals(ejb.getModuleURI())) {
                    return ejb;
                }
            }
            return null;
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public String getURI() {
        // Falls back to the mbean only while uri is null; the constructor normally fills it, with
        // the empty string if the mbean has none.
        if(uri == null)
            uri = mbean.getURI();

        return uri;
    }

    protected VirtualJarFile getVirtualJarFile() {
        return virtualJarFile;
    }

    /**
    * Implement this method to clean up any context classloader, security,
    * transaction or other context info, following a call to pushEnvironment
    */
    protected void popEnvironment(ClassLoader originalLoader)
    {
        Thread.currentThread().setContextClassLoader(originalLoader);
    }

    /**
    * Implement this method to prepare external agents for mis-clasloading
    */
    protected void prepareForGetClassloader()
    {
    }

    /**
    * Implement this method to set a thread context (task) environment with
      current info.
    * Returns the previous context classloader; the caller restores it
    * with popEnvironment.
    */
    protected ClassLoader pushEnvironment(ClassLoader newLoader)
    {
        ClassLoader originalLoader =
        Thread.currentThread().getContextClassLoader();

        Thread.currentThread().setContextClassLoader(newLoader);
        return originalLoader;
    }

    /**
     * Produces a local file for the module. On the admin server, a web module already present as a
     * directory under the application path is used in place. Otherwise the module stream is copied
     * into a new wl_comp temp file with the archive suffix.
     */
    private File retrieveComponent()
        throws weblogic.management.DeploymentException
    {
        OutputStream output = null;
        InputStream input = null;
        byte data[] = new byte[4096];
        File file = null;

        // if this is the admin server, try to find the file in the uploads directory. This is done for webapps only
        // and that's why we invoke it on instances of WebAppComponent:
        if (Admin.isAdminServer() && this instanceof WebAppComponent) {
            File exploded = null;
            exploded = new File(app.getPath(), getURI());
            if (exploded.isDirectory()) {
                return exploded;
            }
        }

        try {
            // This is the same placement test as in the constructor. appType 0, or 2 with REALEAR,
            // stages into the application's temp app directory, and anything else goes into the
            // shared temp directory.
            if((appType == 2 && REALEAR) ||
                (appType == 0)) {
                file = File.createTempFile("wl_comp",
                getArchiveSuffix(),
                new File(ApplicationManager.getTempDir(), application.getTempAppDir()));
            } else {
                file = File.createTempFile("wl_comp", getArchiveSuffix(), ApplicationManager.getTempDir());
            }

            // The temp copy is removed when the JVM exits.
            file.deleteOnExit();

            int count = 0;
            input = getInputStream();
            output = new BufferedOutputStream(new FileOutputStream(file));
            // Copies in 4096-byte chunks until read returns -1.
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }
            input.close();
            output.flush();
            output.close();
            return file;
        } catch (Exception e) {
            // Any failure is logged with the application and module names, each null when its
            // mbean is missing, and rethrown with the logged message.
            Loggable loggable = J2EELogger.logUnableToRetrieveComponentLoggable(
                app==null? null:app.getName(),
                mbean==null? null:mbean.getName(), e);
            loggable.log();
            throw new weblogic.management.DeploymentException(loggable.getMessage(), e);
        } finally {
            try {
                if(input != null) input.close();
            } catch(IOException e) {}
            try {
                if(output != null) output.close();
            } catch(IOException e) {}
        }
    }

    /**
     * Set the ClassFinder used by this component.
     */
    public void setClassFinder(ClassFinder finder)
    {
        // A plain finder is wrapped so the field is always a MultiClassFinder. Finders added
        // earlier through addClassFinder are not carried over to the replacement.
        if(!(finder instanceof MultiClassFinder))
            finder = new MultiClassFinder(finder);
        this.finder = (MultiClassFinder) finder;
        addManifestToParent(this.finder.getManifestFinder());
    }

    public String toString()
    {
        return "J2EE Application Module [" + name + "]";
    }

    public abstract void undeploy() throws UndeploymentException;

    /**
     * Fetches the current module contents into tmpDir under its URI and unpacks them for an
     * exploded module. An exploded URI gets the archive suffix, so webapp is written as
     * webapp.war. extractArchive then deletes that file and, when REALEAR is false, unpacks into
     * tmpDir/webapp.
     */
    private void updateComponent(File tmpDir)
            throws weblogic.management.DeploymentException {
            OutputStream output = null;
            InputStream input = null;
            byte data[] = new byte[4096];
            int count = 0;
            String uri = getURI();
            if (componentType == EXPLODED) {
                uri = uri + getArchiveSuffix();
            }

        try {
            File file = new File(tmpDir, uri);
            // createNewFile leaves an existing file alone, and FileOutputStream then truncates it.
            file.createNewFile();
            input = getInputStream();
            output = new BufferedOutputStream(new FileOutputStream(file));
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }
            output.flush();
            output.close();
            if (componentType == EXPLODED)
                extractArchive(new JarFile(file));
        }  catch (Exception e) {
                // Failures are logged and rethrown as in retrieveComponent, but with the update
                // message.
                Loggable loggable =
                J2EELogger.logUnableToUpdateComponentLoggable(
                app==null? null:app.getName(),
                mbean==null? null:mbean.getName(), e);
                loggable.log();
                throw new weblogic.management.DeploymentException(loggable.getMessage(), e);
        } finally {
            try {
                if(input != null) input.close();
            } catch(IOException e) {}
            try {
                if(output != null) output.close();
            } catch(IOException e) {}
        }
    }
}
