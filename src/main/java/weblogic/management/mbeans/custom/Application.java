/*
 * Classifies an application's configured path as an archived or exploded enterprise application,
 * or as a single archived or exploded module. It opens that content as a VirtualJarFile and, on
 * the admin server, builds a J2EE descriptor and finds or creates component MBeans for its
 * modules. It also streams content to other servers, packing directories into temporary .ear
 * files, and tracks modification time, deployed flag, staging mode and staged targets. Copies that
 * are not the admin MBean forward most queries to the admin MBean named by Helper.getAdminName,
 * and TwoPhase routes calls to the methods ending in 2. postRegister must run before methods that
 * use application, and setPath must run before load.
 */
package weblogic.management.mbeans.custom;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipException;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.MBeanRegistrationException;
import javax.management.MalformedObjectNameException;
import javax.management.Notification;
import javax.management.ObjectName;
import javax.management.ReflectionException;

import weblogic.connector.descriptor.ConnectorDescriptorMBeanImpl;
import weblogic.connector.descriptor.WeblogicRAMBeanImpl;
import weblogic.j2ee.DeploymentInfo;
import weblogic.j2ee.J2EEService;
import weblogic.j2ee.dd.EJBModuleDescriptor;
import weblogic.j2ee.dd.J2EEDeploymentDescriptor;
import weblogic.j2ee.dd.JavaModuleDescriptor;
import weblogic.j2ee.dd.ResourceAdapterModuleDescriptor;
import weblogic.j2ee.dd.WebModuleDescriptor;
import weblogic.j2ee.dd.xml.DDUtils;
import weblogic.j2ee.dd.xml.J2EEUtils;
import weblogic.j2ee.descriptors.ApplicationDescriptorMBeanImpl;
import weblogic.kernel.Kernel;
import weblogic.logging.Loggable;
import weblogic.management.Admin;
import weblogic.management.DeploymentException;
import weblogic.management.DeploymentNotification;
import weblogic.management.DistributedManagementException;
import weblogic.management.MBeanCreationException;
import weblogic.management.MBeanHome;
import weblogic.management.ManagementException;
import weblogic.management.UndeploymentException;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.AdminServerMBean;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.EJBComponentMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.configuration.VirtualHostMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.configuration.WebDeploymentMBean;
import weblogic.management.configuration.WebServerMBean;
import weblogic.management.deploy.internal.DeployerRuntimeLogger;
import weblogic.management.deploy.utils.SourceCache;
import weblogic.management.descriptors.ApplicationDescriptorMBean;
import weblogic.management.internal.ApplicationNotification;
import weblogic.management.internal.BootStrap;
import weblogic.management.internal.ConfigurationMBeanImpl;
import weblogic.management.internal.ConnectionSigner;
import weblogic.management.internal.Helper;
import weblogic.management.internal.ManagementLogger;
import weblogic.management.internal.WebLogicAttribute;
import weblogic.management.servlet.FileDistributionServlet;
import weblogic.utils.Debug;
import weblogic.utils.jars.JarFileObject;
import weblogic.utils.jars.VirtualJarFile;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;

/**
 * The application field holds the typed MBean that most methods consult for components, TwoPhase,
 * load errors and timestamps; the private fields record what adminLoad found on disk. The two
 * transient fields, the open jar and the parsed descriptor, are not carried by Java serialization.
 */
public final class Application extends ConfigurationMBeanImpl {
    private static final long serialVersionUID = -2233500325718755084L;

    /**
     * Debug output is gated on two categories: debugApplication around loading, archiving and
     * component setup, and debugDeployer around two-phase serving, type detection and staging.
     * Each message is built only after isEnabled returns true.
     */
    private static final weblogic.utils.DebugCategory debugApplication = weblogic.utils.Debug
            .getCategory("weblogic.application");
    private static final weblogic.utils.DebugCategory debugDeployer = weblogic.utils.Debug
            .getCategory("weblogic.deployer");

    /**
     * Entry names looked up in the opened jar. application.xml marks a real enterprise
     * application. ejb-jar.xml, web.xml and the two connector descriptors mark a single EJB, web
     * or resource adapter module in getDD, isEjbJarOrWarOrRar and isRar.
     */
    private static final String APPLICATION_DD = "META-INF/application.xml";
    private static final String EJB_JAR_DD = "META-INF/ejb-jar.xml";
    private static final String WAR_DD = "WEB-INF/web.xml";
    public static final String RAR_DD = "META-INF/ra.xml";
    public static final String WEBLOGIC_RAR_DD = "META-INF/weblogic-ra.xml";

    /**
     * Type codes kept in type and internalType. setApplicationType gives EAR to a non-directory
     * application and EXPLODED_EAR to a directory; COMPONENT and EXPLODED_COMPONENT are the same
     * split for single modules. UNKNOWN, the starting value, means not yet classified.
     * stringAsType and typeAsString map the codes to and from the DeploymentInfo strings.
     */
    public static final int EAR = 0;
    public static final int COMPONENT = 1;
    public static final int EXPLODED_EAR = 2;
    public static final int EXPLODED_COMPONENT = 3;
    public static final int UNKNOWN = 4;
    /**
     * Cached REDEPLOY marker file. findLastModification stores what getRedeployFile finds, and
     * once this is non-null it is returned without looking at the disk again.
     */
    private File redeployFile = null;

    /**
     * Open jar over the loaded content. After adminLoad it reads the admin temp copy for an EAR
     * and the packed temp archive for an exploded EAR, and it is closed for a COMPONENT. getDD,
     * setApplicationType and the initializeMBean module checks all read entries from it, so it
     * must be opened before they run.
     */
    private transient VirtualJarFile jar;
    /**
     * File name of the jar as it stood at the end of adminLoad, or after findInputStream rebuilt
     * it. findJarName returns it, and setDeployed deletes that file on an admin undeploy of an
     * EAR.
     */
    private String jarName;
    /**
     * Temporary archive packed from directory for an exploded EAR; findInputStream packs it again
     * when it is null or its file has gone.
     */
    private File explodedEar;

    private int type = UNKNOWN;
    /**
     * file starts as the path given to setPath, but setApplicationType and changeFullFile replace
     * it with the parent directory for single modules, so getPath changes after a load. fullFile
     * starts equal to it and is extended by the component URI to point at the actual module.
     * directory is set only when the loaded path is a directory.
     */
    private File file;
    private File fullFile;
    private File directory;

    /**
     * Maps a module URI to the temporary archive getDirectoryArchive served for it.
     * setApplicationType creates a fresh map only for directories, and the map's .ear files are
     * deleted on an admin undeploy.
     */
    private Map directoryJars;

    private boolean loadedFromAppDir = false;

    private transient J2EEDeploymentDescriptor dd;

    private ApplicationMBean application;

    private boolean autoBuildDD = false;
    /**
     * isRealEar turns true and ExplodedEar turns from 1 to 0 wherever an application.xml entry is
     * found: in findType, changeFullFile and getDD. findExplodedEar returns ExplodedEar on the
     * admin server, and isRealEar makes findLastModification read file instead of fullFile.
     */
    private boolean isRealEar = false;
    private int ExplodedEar = 1;

    /**
     * Descriptor MBean linked to this application. It is set by initializeMBeans or by either
     * setApplicationDescriptor overload, or built on demand by findOrCreateApplicationDescriptor.
     */
    private ApplicationDescriptorMBean applicationDescriptorMBean = null;

    /**
     * Directory into which createTempEARContents extracted the EAR; wipeTempEARContents removes
     * it, and null means nothing was extracted.
     */
    File tempLoc = null;

    /**
     * Kernel identity obtained once through a privileged action; both remote fetch paths sign
     * their FileDistributionServlet connection with it.
     */
    private static final weblogic.security.acl.internal.AuthenticatedSubject KERNELID = ((weblogic.security.acl.internal.AuthenticatedSubject) java.security.AccessController
            .doPrivileged(weblogic.security.service.PrivilegedActions
                    .getKernelIdentityAction()));

    /**
     * Turns true on the first setStagingMode call; after that, only the mode already stored may be
     * set again.
     */
    private boolean stagingModeSet = false;

    private String filePath;
    /**
     * sourceCache is created lazily by getSourceCache and serves single files of exploded
     * two-phase applications. internalType caches the answer of getInternalType once it is known.
     * fullPath caches getFullPath2 and is not computed again.
     */
    private SourceCache sourceCache = null;
    private int internalType = UNKNOWN;
    private String fullPath = null;
    /**
     * Cached marker file for getRedeployFile2, kept apart from redeployFile.
     */
    private File redeployFile2 = null;

    /**
     * The default constructor uses the name Application and flags the Path attribute as modified
     * through the inherited markAttributeModified.
     */
    public Application() {
        this("Application");
        markAttributeModified("Path");
    }

    public Application(String name) {
        super(name);
    }

    /**
     * Links a component both ways. super.add appends its name to the Components attribute, then
     * the MBean server sets the component's Application attribute to this object name. The
     * attribute is set even when add returns false, and that boolean is what the caller receives.
     */
    public boolean addComponent(WebLogicObjectName c)
            throws InstanceNotFoundException, ReflectionException,
            InvalidAttributeValueException, AttributeNotFoundException,
            MBeanException {
        if (debugApplication.isEnabled())
            weblogic.utils.Debug.say(new StringBuffer().append(
                    "Adding component ").append(c).append(" to application, ")
                    .append(this.objectName).toString());
        boolean result = super.add("Components", c);
        Admin
                .getInstance()
                .getMBeanHome()
                .getMBeanServer()
                .setAttribute(c,
                        new WebLogicAttribute("Application", this.objectName));
        return result;
    }

    /**
     * Loads the application on the admin server in this order. It validates the path, narrows
     * fullFile for single-module apps and opens and classifies the content. It then copies an EAR
     * to a temp file, builds the descriptor and component MBeans on a first load, packs an
     * exploded EAR and finally sends a loaded or reloaded notification. Most failures are stored
     * with setLoadError and rethrown as DeploymentException, and no notification is sent after any
     * failure.
     */
    private void adminLoad(boolean autoDiscover, boolean reloaded)
            throws DeploymentException {
        Boolean deployed = null;

        // Initialize to no error in this AppMBean
        Exception i_appMBean_exception = null;

        // * reset error in MBean on every new load...
        application.setLoadError(null);

        if (debugApplication.isEnabled())
            weblogic.utils.Debug.say(new StringBuffer().append("loading ")
                    .append(this.objectName).append(", autoDiscover: ").append(
                            autoDiscover).toString());
        // Stays true unless findType runs and returns false; false later makes changeFullFile
        // re-point fullFile at the module. With zero or several components, findType is skipped.
        boolean withApplicationDD = true;

        try {
            // fullFile is null only when setPath never ran. That case is thrown as
            // FileNotFoundException and handled by the IOException branch below.
            if (fullFile == null)
                throw new FileNotFoundException(new StringBuffer().append(
                        "misconfigured application ").append(this.objectName)
                        .append(": path is null").toString());
            File absoluteFullPath = getAbsoluteFullPath();
            if (!absoluteFullPath.exists()) {
                ManagementLogger.logApplicationFileNotFound(this.objectName,
                        absoluteFullPath.toString());
                throw new FileNotFoundException(new StringBuffer().append(
                        "file does not exist: ").append(absoluteFullPath)
                        .toString());
            }

            // ** set the lastModified field in the application **
            application.setLastModified(findLastModification());
            if (debugApplication.isEnabled())
                weblogic.utils.Debug.say(new StringBuffer().append(
                        "setting last modified: ").append(
                        application.getLastModified()).toString());

            // Only a one-component application can be a bare module under the path. When findType
            // returns true, the URI is appended: path /apps/shop with URI shop.war makes fullFile
            // /apps/shop/shop.war, and the existence check below tests that file.
            if (application.getComponents().length == 1) {
                withApplicationDD = findType();
                if (withApplicationDD) {
                    String uri = application.getComponents()[0].getURI();
                    if (uri == null)
                        throw new FileNotFoundException(new StringBuffer()
                                .append("misconfigured application ").append(
                                        this.objectName).append(": URI is null")
                                .toString());
                    fullFile = new File(fullFile, uri);
                    absoluteFullPath = getAbsoluteFullPath();
                }
            }

            // Second existence check, for the URI-extended path; type is forced to COMPONENT
            // before the throw.
            if (!absoluteFullPath.exists()) {
                ManagementLogger.logApplicationFileNotFound(this.objectName,
                        absoluteFullPath.toString());
                FileNotFoundException ffe = new FileNotFoundException(
                        new StringBuffer().append("File does not exist: ")
                                .append(absoluteFullPath).toString());
                type = COMPONENT;
                throw ffe;
            }

            if (debugApplication.isEnabled())
                weblogic.utils.Debug.say(new StringBuffer()
                        .append("jar'ing ").append(absoluteFullPath).toString());
            // On a reload the jar from the previous load is still open. It is closed before being
            // replaced, and a failure to close is ignored.
            if (jar != null) {
                try {
                    jar.close();
                } catch (IOException ignore) {
                }
            }
            jar = new VirtualJarFile(absoluteFullPath);
            // Classifies the content using the jar just opened. For single modules this also
            // replaces file with the parent directory, which getPathName and changeFullFile then
            // use.
            setApplicationType(absoluteFullPath);

            // On the admin server an EAR is read from a private temp copy made by
            // createTempForEAR, not from the configured file. jarName records the copy, and
            // setDeployed deletes the file jarName names on an admin undeploy.
            if (isAdmin() && type == EAR) {
                jar.close();
                jar = createTempForEAR(absoluteFullPath);
                jarName = jar.getName();
            }

            // *** If with out Application XML-DD
            if (isAdmin() && !reloaded) {
                // Descriptor parsing and MBean creation happen only on the admin server and only
                // on a first load. refresh calls adminLoad with reloaded true, which keeps the
                // descriptor and MBeans from before.
                dd = getDD(autoDiscover);
                initializeMBeans(dd);
            }
        } catch (InvalidAttributeValueException ia) {
            // When BootStrap.apply cannot resolve the path, the load error records a missing file,
            // while the thrown DeploymentException carries the original exception.
            ManagementLogger.logInvalidPathOpeningAppl(
                    this.objectName, ia);
            FileNotFoundException ffe = new FileNotFoundException(
                    new StringBuffer().append("file does not exist: ").append(
                            fullFile).toString());
            application.setLoadError(ffe);
            i_appMBean_exception = ffe;
            throw new DeploymentException("cannot open file", ia);
        } catch (IOException io) {
            // A failure with a configured path is logged unless the application comes from an
            // application directory; with no path, a separate message is logged. Either way the
            // load error is set and the failure is rethrown.
            if (file != null) {
                if (!isLoadedFromAppDir()) {
                    ManagementLogger.logIOExceptionOpeningApplication(
                            this.objectName, this.getPathName(), io);
                }
            } else {
                ManagementLogger.logIOExceptionOpeningApplicationNULLPath(objectName, io);
            }
            i_appMBean_exception = io;

            application.setLoadError(io);
            throw new DeploymentException("cannot open file", io);
        } catch (DeploymentException de) {
            // A DeploymentException passes through unchanged; getDD and initializeMBeans store
            // their own load error before throwing.
            i_appMBean_exception = de;

            throw de;
        } catch (Exception e) {
            if (file != null) {
                ManagementLogger.logIOExceptionOpeningApplication(this.objectName, this
                        .getPathName(),
                        e);
            } else {
                ManagementLogger.logIOExceptionOpeningApplicationNULLPath(
                        this.objectName, e);
            }
            i_appMBean_exception = e;
            application.setLoadError(e);
            throw new DeploymentException("cannot open file", e);
        }

        try {
            // Runs only after findType returned false. changeFullFile does nothing once isRealEar
            // is set, so for a real EAR fullFile stays as configured.
            if (!withApplicationDD) // Only for Single Components
                changeFullFile();
            // An exploded EAR is packed by jarDir into a temp .ear and the jar is reopened on it.
            // A ZipException from opening is ignored only when the packed file is zero bytes; any
            // other is rethrown and logged by the catch below.
            if (this.type == EXPLODED_EAR && isEar()) {
                explodedEar = jarDir(directory);
                try {
                    jar.close();
                    jar = new VirtualJarFile(explodedEar);
                } catch (ZipException e) {
                    if (explodedEar.length() != 0)
                        throw e;
                }
            }
        } catch (IOException io) {
            if (file != null) {
                ManagementLogger.logIOExceptionOpeningApplication(this.objectName, this
                        .getPathName(),
                        io);
            } else {
                ManagementLogger.logIOExceptionOpeningApplicationNULLPath(
                        this.objectName, io);
            }
            i_appMBean_exception = io;
            application.setLoadError(io);
            throw new DeploymentException("cannot open file", io);
        }

        // jarName is read after every reopening, so it names the temp copy for an EAR or the
        // packed file for an exploded EAR.
        jarName = jar.getName();
        try {
            // A COMPONENT's jar is closed here; getInputStream serves such an app straight from
            // fullFile, not through the jar.
            if (this.type == COMPONENT)
                jar.close();
        } catch (IOException ignore) {
        }

        // Only when there is no problem we trigger a notification
        if (reloaded) {
            // The notification type tells listeners whether this was a first load or a refresh.
            notifyApplicationLoaded(application.getName(),
                    "weblogic.management.application.reloaded");
        } else {
            notifyApplicationLoaded(application.getName(),
                    "weblogic.management.application.loaded");
        }
    }

    /**
     * Builds a descriptor from the registered component MBeans, which getDD uses for an EAR-type
     * app without application.xml. Each EJBComponent becomes an EJB module and each
     * WebAppComponent a web module named by its Name key, both with the URI read through the MBean
     * server. JDBC pool and other types add nothing, and a null component list gives an empty
     * descriptor.
     */
    private J2EEDeploymentDescriptor buildDDFromComponents()
            throws DeploymentException {
        J2EEDeploymentDescriptor dd = new J2EEDeploymentDescriptor();
        WebLogicObjectName[] components;
        try {
            components = this.getComponents();
        } catch (final Exception ce) {
            throw new DeploymentException(ce);
        }
        if (components == null)
            return dd;
        for (int i = 0; i < components.length; i++) {
            String uri = this.internal_getComponentURI(components[i]);
            String name = components[i].getKeyProperty("Name");
            String type = components[i].getKeyProperty("Type");
            if ("EJBComponent".equals(type))
                dd.addModuleDescriptor(new EJBModuleDescriptor(uri));
            else if ("WebAppComponent".equals(type))
                dd.addModuleDescriptor(new WebModuleDescriptor(uri, name));
            else if ("JDBCPoolComponent".equals(type)) {
                // JDBC pool components contribute no module descriptor
            }
        }
        return dd;
    }

    /**
     * For a one-component app that is not a real EAR and whose jar has no application.xml,
     * re-points fullFile at the module under the configured path and resets type and file to
     * match. If the entry does exist, the app is marked a real EAR instead.
     */
    private void changeFullFile() throws IOException {
        if (!isRealEar && application.getComponents().length == 1) {
            if (jar.getEntry(APPLICATION_DD) == null) {

                String appPath = getFullPath();
                String uri = this.application.getComponents()[0].getURI();
                if (uri == null)
                    throw new FileNotFoundException(new StringBuffer().append(
                            "misconfigured application ").append(
                            this.objectName).append(": URI is null").toString());
                // Both sides are normalized: separators become the platform one, a trailing
                // separator is removed from each, and a leading one is removed from the URI.
                // Example: path /apps/shop/ and URI /shop.war/ become /apps/shop and shop.war.
                String absPath = appPath.replace('/', File.separatorChar)
                        .replace('\\', File.separatorChar);
                if (absPath.endsWith(File.separator))
                    absPath = absPath
                            .substring(0, absPath.lastIndexOf(File.separator));

                String compPath = uri.replace('/', File.separatorChar).replace(
                        '\\', File.separatorChar);
                if (compPath.endsWith(File.separator))
                    compPath = compPath.substring(0, compPath
                            .lastIndexOf(File.separator));
                if (compPath.startsWith(File.separator))
                    compPath = compPath.substring(1);

                // When the path does not already end in the module name, fullFile becomes file
                // plus the URI. Continuing the example, /apps/shop does not end with /shop.war, so
                // fullFile is shop.war under file.
                if (!absPath.endsWith(new StringBuffer().append(
                        File.separator).append(compPath).toString())) {
                    fullFile = new File(this.getPathName(), compPath);
                    // A .war, .jar or .rar file becomes COMPONENT and a directory becomes
                    // EXPLODED_COMPONENT, with file set to the parent in both cases. Anything else
                    // leaves type and file unchanged while fullFile has already been replaced.
                    if (fullFile.isFile()
                            && (fullFile.getName().endsWith(".war")
                                    || fullFile.getName().endsWith(".jar") || fullFile
                                    .getName().endsWith(".rar"))) {
                        this.type = COMPONENT;
                        this.file = fullFile.getParentFile();
                    } else if (fullFile.isDirectory()) {
                        this.type = EXPLODED_COMPONENT;
                        this.directory = fullFile;
                        this.file = fullFile.getParentFile();
                    }
                } else {
                    // If the path already ends in the module name, fullFile is replaced only when
                    // a same-named entry exists inside it, as in /apps/shop.war/shop.war;
                    // otherwise fullFile stays as it was.
                    if (new File(absPath, compPath).exists()) {
                        fullFile = new File(this.getPathName(), compPath);
                        if (fullFile.isFile()
                                && (fullFile.getName().endsWith(".war")
                                        || fullFile.getName().endsWith(".jar") || fullFile
                                        .getName().endsWith(".rar"))) {
                            this.type = COMPONENT;
                            this.file = fullFile.getParentFile();
                        } else if (fullFile.isDirectory()) {
                            this.type = EXPLODED_COMPONENT;
                            this.directory = fullFile;
                            this.file = fullFile.getParentFile();
                        }
                    }
                }

                if (debugApplication.isEnabled())
                    weblogic.utils.Debug.say(new StringBuffer().append(
                            "changing fullFile to ").append(fullFile)
                            .toString());
            } else {
                ExplodedEar = 0;
                isRealEar = true;
            }
        }
    }

    /**
     * The clone receives the same jar and descriptor objects by reference, so closing the jar
     * through one copy closes it for the other.
     */
    public synchronized Object clone() {
        Application clone = (Application) super.clone();
        clone.type = this.type;
        clone.file = this.file;
        clone.fullFile = this.fullFile;
        clone.jar = this.jar;
        clone.dd = this.dd;
        clone.autoBuildDD = this.autoBuildDD;
        return clone;
    }

    /**
     * Single-phase only: extracts the EAR at fullFile into toDeployDir after deleting any earlier
     * contents there, and remembers the directory in tempLoc for wipeTempEARContents. A two-phase
     * application gets a logged message and no extraction; a non-EAR type raises AssertionError.
     */
    public void createTempEARContents(String toDeployDir, String appName)
            throws IOException {
        if (application.isTwoPhase()) {
            DeployerRuntimeLogger.logWrongProtocol2PhaseLoggable(name,
                  "createTempEARContents").log();
            return;
        }
        application.setTwoPhase(false);

        if (this.type != 0) {
            throw new weblogic.utils.AssertionError(
                    "createTempEARContents shall only be called on EAR type.");
        }
        tempLoc = new File(toDeployDir);
        // deleteOnExit removes the directory at JVM exit only if it is empty by then; the
        // extracted files are not registered for deletion.
        tempLoc.deleteOnExit();
        if (tempLoc.exists())
            rmdir(tempLoc);
        tempLoc.mkdirs();
        JarFileObject rfo = new JarFileObject(fullFile);
        try {
            rfo.extract(tempLoc);
        } catch (Exception ex) {
            // An extraction failure is logged and rethrown as an IOException whose message
            // includes the cause's text.
            ManagementLogger.logUnableToCloseAndPurgeFile(appName,
                    toDeployDir);
            throw new IOException(new StringBuffer().append(
                    "error extracting ").append(fullFile).append(" to ")
                    .append(toDeployDir).append(": ").append(ex).toString());
        }
    }

    /**
     * Copies the EAR, 4096 bytes at a time, into a new file in the ApplicationManager temp
     * directory named wlap plus the object name plus a random part and .ear, then opens the copy
     * as a VirtualJarFile. Any copy failure becomes a DeploymentException whose message holds the
     * cause's text. The streams are closed in finally, and each close failure is ignored.
     */
    private VirtualJarFile createTempForEAR(File ear) throws DeploymentException, IOException {
        File ftemp;
        BufferedInputStream in = null;
        FileOutputStream out = null;
        try {
            ftemp = File.createTempFile(new StringBuffer().append("wlap")
                    .append(objectName.getName()).toString(), ".ear",
                    ApplicationManager.getTempDir());
            if (debugApplication.isEnabled())
                weblogic.utils.Debug.say(new StringBuffer("TempFile = ")
                        .append(ftemp.getAbsolutePath()).toString());

            in = new BufferedInputStream(new FileInputStream(ear));
            out = new FileOutputStream(ftemp);

            byte min[] = new byte[4096];
            int len = 0;
            while ((len = in.read(min)) != -1)
                out.write(min, 0, len);
        } catch (Exception e) {
            throw new DeploymentException(new StringBuffer().append(
                    "error creating temp file ").append(e).toString());
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (IOException ignore) {
            }
            try {
                if (out != null)
                    out.close();
            } catch (IOException ignore) {
            }
        }

        return new VirtualJarFile(ftemp);
    }

    /**
     * Does nothing when the application is already deployed; otherwise setDeployed(true) does the
     * work.
     */
    public void deploy() throws DeploymentException, UndeploymentException,
            DistributedManagementException {
        if (!application.isDeployed())
            setDeployed(true);
    }

    /**
     * Two-phase apps answer from the disk, and a managed copy asks the admin MBean. The admin
     * returns ExplodedEar, which is 1 until a load finds an application.xml and 0 after.
     */
    public int findExplodedEar() {
        if (application.isTwoPhase()) {
            return findExplodedEar2();
        }
        if (!isAdmin()) {
            WebLogicObjectName adminAp = weblogic.management.internal.Helper
                    .getAdminName(this.objectName);
            try {
                return ((ApplicationMBean) (Admin.getInstance()
                        .getAdminMBeanHome().getMBean(adminAp)))
                        .findExplodedEar();
            } catch (InstanceNotFoundException e) {
                throw new weblogic.utils.AssertionError(
                        "admin mbean not found");
            }
        } else {
            if (isRealEar)
                return this.ExplodedEar;
            else
                return this.ExplodedEar;
        }
    }

    /**
     * Returns 1 when the full path is a directory. It returns 0 when that path is a file or does
     * not exist, and when called on a copy that is not the admin MBean.
     */
    private int findExplodedEar2() {
        int exploded = 0;
        if (isAdmin()) {
            File fullFile = new File(getFullPath());
            exploded = fullFile.isDirectory() ? 1 : 0;
        }
        return exploded;
    }

    /**
     * Returns the whole application as an archive stream, as getInputStream serves a module: the
     * EAR file, the exploded EAR packed, the component archive, or the component folder packed.
     */
    public InputStream findInputStream() throws IOException, DeploymentException {
        if (debugApplication.isEnabled())
            weblogic.utils.Debug.say("Calling findInputStream");

        // self is the MBean stored by the base class; the two-phase check reads it directly.
        ApplicationMBean self = (ApplicationMBean) this.mbean;
        BufferedInputStream inputStream = null;
        if (self.isTwoPhase()) {
            return findInputStream2();
        }
        // A managed copy returns the stream of the admin MBean looked up through getMBeanHome; a
        // missing admin MBean raises AssertionError.
        if (!isAdmin()) {
            WebLogicObjectName adminAp = weblogic.management.internal.Helper
                    .getAdminName(this.objectName);
            try {
                return ((ApplicationMBean) (((Admin.getInstance()
                        .getMBeanHome()))
                        .getMBean(adminAp)))
                        .findInputStream();
            } catch (InstanceNotFoundException e) {
                throw new weblogic.utils.AssertionError(
                        "admin mbean not found");
            }
        } else {
            // For an EAR the stream reads file, the configured archive. Before that, if the temp
            // copy named by jarName has been deleted, a fresh copy is made and jarName is updated.
            // A null jarName means the app was never loaded and is reported as an error.
            if (this.type == EAR) {
                if (this.jarName == null)
                    throw new DeploymentException(new StringBuffer().append(
                            "The Application ").append(this.objectName).append(
                            " is not configured properly {jarName is NULL}")
                            .toString());
                if (!(new File(this.jarName)).exists()) {
                    this.jar = createTempForEAR(this.file);
                    this.jarName = jar.getName();
                }

                inputStream = new BufferedInputStream(new FileInputStream(this.file));
            } else if (this.type == EXPLODED_EAR && this.isEar()) {
                // The packed exploded EAR is reused while its file exists; otherwise the directory
                // is packed again with jarDir and jarName points at the new file. As in adminLoad,
                // a ZipException is ignored only for an empty packed file.
                if (this.explodedEar == null || !this.explodedEar.exists()) {
                    if (debugApplication.isEnabled())
                        weblogic.utils.Debug
                                .say(new StringBuffer().append(
                                        "-------------> Coming over here ")
                                        .append(directory.getPath())
                                        .toString());
                    explodedEar = jarDir(directory);
                    try {
                        jar = new VirtualJarFile(this.explodedEar);
                        this.jarName = jar.getName();
                        jar.close();

                    } catch (ZipException zex) {
                        if (this.explodedEar.length() != 0)
                            throw zex;
                    }
                }
                inputStream = new BufferedInputStream(new FileInputStream(this.explodedEar));
            } else if (this.type == COMPONENT || this.type == EXPLODED_COMPONENT) {
                // the component's archive, or its folder packed, where path and URI place it
                File comp = new File(getFullPath2());
                // A module directory is packed by jarDirectory into a wl_comp temp file; a module
                // archive is streamed as it is.
                inputStream = new BufferedInputStream(new FileInputStream(
                        comp.isDirectory() ? jarDirectory(comp) : comp));
            }

        }
        // With type UNKNOWN no branch matches and the result is null.
        return inputStream;

    }

    /**
     * Streams the whole two-phase application. The admin server reads locally through
     * getInputStream(null), which reaches getInputStream2 with a null URI. Other servers request
     * the same from the admin through getRemoteInputStream, which sends an empty URI.
     */
    public InputStream findInputStream2() throws IOException, DeploymentException {
        if (debugApplication.isEnabled()) {
            Debug.say("Calling findInputStream");
        }
        ApplicationMBean self = (ApplicationMBean) this.mbean;
        Admin adminInstance = Admin.getInstance();
        if (adminInstance.isAdminServer()) {
            if (debugApplication.isEnabled()) {
                Debug.say("retrieving application from local file.");
            }
            return getInputStream(null);
        } else {
            if (debugApplication.isEnabled()) {
                Debug.say("retrieving application from remote file.");
            }
            return getRemoteInputStream(null);
        }
    }

    /**
     * Managed copies ask the admin MBean, and the admin returns jarName from its last load;
     * two-phase apps always get null from findJarName2.
     */
    public String findJarName() {
        if (application.isTwoPhase()) {
            return findJarName2();
        }
        if (!isAdmin()) {
            WebLogicObjectName adminName = Helper.getAdminName(objectName);
            try {
                return ((ApplicationMBean) Admin.getInstance()
                        .getAdminMBeanHome().getMBean(adminName))
                        .findJarName();
            } catch (InstanceNotFoundException e) {
                throw new weblogic.utils.AssertionError(
                        "admin mbean not found");
            }
        } else {
            return jarName;
        }
    }

    public String findJarName2() {
        return null;
    }

    /**
     * Works out the timestamp used for modification checks. Exploded types use the REDEPLOY
     * marker's time, or keep the stored value when no marker exists; any failure there falls
     * through to the checks below. Otherwise a non-EAR directory uses its first component's file
     * if there is one, a plain path uses fullFile, and a real EAR uses file. Example: directory
     * /apps/shop with component URI shop.war gives the time of /apps/shop/shop.war.
     */
    private long findLastModification() {
        long lastModified = application.getLastModified();
        try {
            if (type == EXPLODED_EAR || type == EXPLODED_COMPONENT) {
                redeployFile = getRedeployFile();
                return ((redeployFile == null) ? lastModified : redeployFile
                        .lastModified());
            }
        } catch (Exception e) {
        }

        if (isRealEar == false) {
            if (fullFile.isDirectory()) {
                final ComponentMBean[] comps = application.getComponents();
                if (comps.length >= 1) {
                    lastModified = new File(fullFile, comps[0].getURI())
                            .lastModified();
                }
            } else {
                lastModified = fullFile.lastModified();
            }
        } else {
            lastModified = file.lastModified();
        }

        return lastModified;

    }

    /**
     * Lazily loads the descriptor from the configured path with DDUtils, closing the jar
     * afterwards, then registers it and makes the path its persistence destination. Later calls
     * return the cached MBean. Registration errors are only printed, so the MBean is cached even
     * then.
     */
    public ApplicationDescriptorMBean findOrCreateApplicationDescriptor() {
        VirtualJarFile jar = null;
        if (applicationDescriptorMBean == null) {
            try {
                jar = new VirtualJarFile(new File(this.getPath()));
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            try {
                applicationDescriptorMBean = DDUtils.loadDeploymentDescriptor(jar);
            } finally {
                if (jar != null) {
                    try {
                        jar.close();
                    } catch (IOException e2) {
                    }
                }
            }
            try {
                applicationDescriptorMBean.register();
                applicationDescriptorMBean.usePersistenceDestination(this
                        .getPath());
            } catch (ManagementException e) {
                e.printStackTrace();
            }
        }
        return applicationDescriptorMBean;
    }

    /**
     * Decides, for a one-component app, whether adminLoad should append the component URI to
     * fullFile. With an application.xml under the path, it returns true only for an
     * application-directory path ending in applications; otherwise it marks a real EAR and returns
     * false. Without one, it returns true when the path does not end in the URI. When it does, it
     * returns true only if path plus URI exists and holds WEB-INF or META-INF. Example: /apps with
     * no application.xml and URI shop.war returns true.
     */
    private boolean findType() throws IOException {
        String appPath = getFullPath();
        VirtualJarFile tmp = null;
        try {
            String absPath = appPath.replace('/', File.separatorChar).replace(
                    '\\', File.separatorChar);
            if (debugApplication.isEnabled())
                Debug.say(new StringBuffer().append("-----  ").append(
                        this.objectName).append(" absPath  ").append(absPath)
                        .toString());

            if (absPath.endsWith(File.separator))
                absPath = absPath.substring(0, absPath
                        .lastIndexOf(File.separator));

            int indexSeperator = absPath.length();
            int lastIndexSeparator = absPath.lastIndexOf(File.separator);
            if (lastIndexSeparator != -1)
                absPath.substring(lastIndexSeparator,
                        indexSeperator);

            // The normalized path is opened as a VirtualJarFile only to look for the
            // application.xml entry.
            tmp = new VirtualJarFile(new File(absPath));
            if (tmp.getEntry(APPLICATION_DD) != null) {
                // absPath was normalised to the platform separator, so the test uses it as well.
                if (isLoadedFromAppDir()
                        && absPath.endsWith(File.separator + "applications")) {
                    // tmp is closed and nulled before each early return, so the finally block does
                    // not close it a second time.
                    if (tmp != null)
                        tmp.close();
                    tmp = null;
                    return true;
                } else {
                    if (tmp != null)
                        tmp.close();
                    tmp = null;
                    isRealEar = true;
                    ExplodedEar = 0;
                    return false;
                }
            } else {
                String uri = this.application.getComponents()[0].getURI();
                if (uri == null)
                    throw new FileNotFoundException(new StringBuffer().append(
                            "misconfigured application ").append(
                            this.objectName).append(": URI is null")
                            .toString());

                // URI normalization matches changeFullFile: platform separators, no trailing
                // separator and no leading one.
                String compPath = uri.replace('/', File.separatorChar)
                        .replace('\\', File.separatorChar);
                if (compPath.endsWith(File.separator))
                    compPath = compPath.substring(0, compPath
                            .lastIndexOf(File.separator));

                if (compPath.startsWith(File.separator))
                    compPath = compPath.substring(1);

                if (absPath.endsWith(new StringBuffer().append(
                        File.separator).append(compPath).toString())) {
                    File comp = new File(absPath, compPath);
                    if (comp.exists()) {
                        if (new File(comp, "WEB-INF").exists())
                            return true;
                        else if (new File(comp, "META-INF").exists())
                            return true;
                        else
                            return false;
                    } else
                        return false;
                } else
                    return true;
            }
        } catch (IOException e) {
            // A ZipException becomes a FileNotFoundException that is also stored as the load
            // error; any other IOException is rethrown as it is.
            if (e instanceof ZipException) {
                // This will come if the .ear/.jar file is partially copied
                FileNotFoundException fnf = new FileNotFoundException(e
                        .getMessage());
                application.setLoadError(fnf);
                throw fnf;
            } else
                throw e;
        } finally {
            if (tmp != null)
                tmp.close();
        }
    }

    /**
     * Stores the Deployed flag without the local deploy or undeploy, or the temp-file cleanup,
     * that setDeployed performs.
     */
    public void forceSetDeployed(boolean deployed) {
        valuesPut("Deployed", new Boolean(deployed));
    }

    /**
     * Resolves the full path through BootStrap.apply; its InvalidAttributeValueException reaches
     * the first catch in adminLoad.
     */
    private File getAbsoluteFullPath() throws InvalidAttributeValueException {
        return BootStrap.apply(getFullPath());
    }

    private File getAbsolutePath() throws InvalidAttributeValueException {
        return BootStrap.apply(getPath());
    }

    /**
     * Name of the server behind the first AdminServer MBean the admin home returns; an empty
     * result makes iterator().next() throw NoSuchElementException.
     */
    private String getAdminServerName() {
        return ((AdminServerMBean) Admin.getInstance().getAdminMBeanHome()
                .getMBeansByType("AdminServer")
                .iterator().next()).getServer().getName();
    }

    /**
     * On a managed copy this is the admin MBean's path, and on the admin it is this object's own
     * path; load uses it to copy the admin's values.
     */
    private String getAppPath() {
        if (!isAdmin()) {
            WebLogicObjectName adminAp = weblogic.management.internal.Helper
                    .getAdminName(this.objectName);
            try {
                return ((ApplicationMBean) (Admin.getInstance()
                        .getAdminMBeanHome().getMBean(adminAp)))
                        .getPath();
            } catch (InstanceNotFoundException e) {
                throw new weblogic.utils.AssertionError(
                        "admin mbean not found");
            }
        } else
            return getPath();
    }

    /**
     * Type code for load: on a managed copy it is the admin MBean's getInternalType, and on the
     * admin it is this object's type.
     */
    private int getAppType() {
        if (!isAdmin()) {
            WebLogicObjectName adminAp = weblogic.management.internal.Helper
                    .getAdminName(this.objectName);
            try {
                return ((ApplicationMBean) (Admin.getInstance()
                        .getAdminMBeanHome().getMBean(adminAp)))
                        .getInternalType();
            } catch (InstanceNotFoundException e) {
                throw new weblogic.utils.AssertionError(
                        "admin mbean not found");
            }
        } else
            return type;
    }

    public ApplicationDescriptorMBean getApplicationDescriptor() {
        return this.applicationDescriptorMBean;

    }

    /**
     * Finds the component whose URI and the given URI end with one another, testing the longer
     * against the shorter: uri ejb/orders.jar matches a component with URI orders.jar. The first
     * match in getComponents order wins; the result is null when nothing matches or the list
     * cannot be read.
     */
    private ComponentMBean getComponent(String uri) {
        int i;
        WebLogicObjectName[] comps;
        try {
            comps = this.getComponents();
        } catch (final Exception ce) {
            return null;
        }
        if (comps == null)
            return null;

        for (i = 0; i < comps.length; i++) {
            ComponentMBean c;
            try {
                c = (ComponentMBean) Admin.getInstance().getMBeanHome().getMBean(comps[i]);
                if (uri.length() > c.getURI().length()) {
                    if (uri.endsWith(c.getURI()))
                        return c;
                } else {
                    if (c.getURI().endsWith(uri))
                        return c;
                }
            } catch (InstanceNotFoundException e) {
                throw new weblogic.utils.AssertionError(e);
            }
        }
        return null;
    }

    /**
     * Two-phase apps return the stored list as it is. On the admin, a list of two or more is
     * reordered so web application components come after all others, each group keeping its order:
     * web1, ejb1, web2, rar1 gives ejb1, rar1, web1, web2. A managed copy returns the components
     * deployed on the local server.
     */
    public WebLogicObjectName[] getComponents()
            throws javax.management.AttributeNotFoundException,
            javax.management.ReflectionException,
            javax.management.MBeanException {
        if (valuesGet("TwoPhase") != null
                && ((Boolean) valuesGet("TwoPhase")).booleanValue()) {
            return (WebLogicObjectName[]) super.valuesGet("Components");
        }
        if (isAdmin()) {
            WebLogicObjectName[] components = (WebLogicObjectName[]) super
                    .valuesGet("Components");
            if (components != null && components.length > 1) {
                // Both arrays are sized to the full list; since w plus o equals its length, others
                // is exactly filled once the web entries are appended.
                WebLogicObjectName[] web = new WebLogicObjectName[components.length];
                WebLogicObjectName[] others = new WebLogicObjectName[components.length];

                int w = 0;
                int o = 0;
                for (int i = 0; i < components.length; i++) {
                    if ("WebAppComponent".equals(components[i]
                            .getType())) {
                        web[w++] = components[i];
                    } else {
                        others[o++] = components[i];
                    }
                }

                // move the webapps to the end of the others list
                for (int i = 0; i < w; i++) {
                    others[o++] = web[i];
                }
                return others;
            } else {
                return components;
            }
        } else {
            return this.getLocalComponents();
        }
    }

    /**
     * Builds the descriptor for the classified content. An EAR must contain application.xml, and
     * an EAR or exploded EAR that has one is parsed. An exploded EAR without one is
     * auto-discovered from the jar when autoDiscover is set and there are no components, and is
     * otherwise built from the components. A single module gets one module named by its jar file
     * name, chosen by the first descriptor entry found in the order EJB, web, connector, or no
     * module at all.
     */
    private J2EEDeploymentDescriptor getDD(boolean autoDiscover)
            throws DeploymentException {
        J2EEDeploymentDescriptor dd = null;
        Exception ioe = null;

        try {
            if (debugApplication.isEnabled())
                weblogic.utils.Debug.say(new StringBuffer().append(
                        String.valueOf(this.objectName)).append(">type is ")
                        .append(type).toString());

            if (type == EAR && jar.getEntry(APPLICATION_DD) == null) {
                throw new DeploymentException(new StringBuffer().append(
                        "Application descriptor file ").append("(").append(
                        "application.xml").append(") is ").append("missing in the ")
                        .append("ear File ").append(file.toString())
                        .toString());
            }

            if (type == EAR || type == EXPLODED_EAR) {
                if (jar.getEntry(APPLICATION_DD) != null) {
                    isRealEar = true;
                    ExplodedEar = 0;
                    if (debugApplication.isEnabled())
                        weblogic.utils.Debug.say(new StringBuffer().append(
                                String.valueOf(objectName)).append(
                                ">found J2EE app DD").toString());
                    dd = J2EEUtils.loadDeploymentDescriptor(jar);
                } else if (autoDiscover
                        && application.getComponents().length == 0) {
                    if (debugApplication.isEnabled())
                        weblogic.utils.Debug.say(new StringBuffer()
                                .append(String.valueOf(objectName)).append(
                                        ">auto discovering DD").toString());
                    dd = new J2EEDeploymentDescriptor(jar);
                } else {
                    if (debugApplication.isEnabled())
                        weblogic.utils.Debug.say(new StringBuffer()
                                .append(String.valueOf(objectName)).append(
                                        ">building from components")
                                .toString());
                    dd = buildDDFromComponents();
                }
            } else if (type == COMPONENT || type == EXPLODED_COMPONENT) {
                dd = new J2EEDeploymentDescriptor();

                String rootName;
                rootName = (new File(jar.getName())).getName();

                if (jar.getEntry(EJB_JAR_DD) != null) {
                    dd.addModuleDescriptor(new EJBModuleDescriptor(rootName));
                } else if (jar.getEntry(WAR_DD) != null) {
                    dd
                            .addModuleDescriptor(new WebModuleDescriptor(
                                    rootName, null));
                } else if (jar.getEntry(RAR_DD) != null
                        || jar.getEntry(WEBLOGIC_RAR_DD) != null) {
                    dd.addModuleDescriptor(new ResourceAdapterModuleDescriptor(
                            rootName));
                }
            } else {
                throw new weblogic.utils.AssertionError("bad application type");
            }

        } catch (final XMLParsingException xe) {
            ioe = xe;
        } catch (final XMLProcessingException xe) {
            ioe = xe;
        } catch (final IOException io) {
            ioe = io;
        } finally {
            // XML and IO failures are held in ioe and turned, in finally, into a logged load error
            // and a DeploymentException. A DeploymentException thrown inside the try leaves ioe
            // null and passes through.
            if (ioe != null) {
                ManagementLogger.logErrorParsingApplicationXML(
                        this.objectName, this.getPathName(), ioe);

                application.setLoadError(ioe);
                throw new DeploymentException(ioe);
            }
        }

        return dd;
    }

    /**
     * Reads the stored DeploymentType and, when it is missing or unknown, derives it from
     * getInternalType. The value is written back only when the type is known, so an unknown result
     * is worked out again on the next call.
     */
    public String getDeploymentType() {
        String existingValue = (String) valuesGet("DeploymentType");
        if (existingValue == null) {
            existingValue = DeploymentInfo.TYPE_UNKNOWN;
        }

        String deploymentType = existingValue;
        int internalType = getInternalType();
        if (existingValue.equals(DeploymentInfo.TYPE_UNKNOWN)) {
            deploymentType = typeAsString(internalType);
        }

        // if internal type was determined, set attribute on AppMBean so we
        // don't have to parse the dd again
        if (internalType != UNKNOWN) {
            valuesPut("DeploymentType", deploymentType);
        }

        return deploymentType;
    }

    /**
     * Serves an exploded application's module as an archive built anew on each call. The archive
     * built earlier for the URI is deleted when its name ends in .ear. Then an exploded EAR's
     * module directory is packed, a module file inside it is used as it is, or an exploded
     * module's whole directory is packed whatever the URI. The map then points at the new file.
     */
    private InputStream getDirectoryArchive(String uri) throws IOException {
        // a previously built archive is discarded and built again
        File previous = (File) directoryJars.get(uri);
        // On the first request for a URI no earlier archive is mapped, and the catch lets that
        // case pass; module files mapped as they are survive unless their name ends in .ear.
        try {
            if (previous.getName().endsWith(".ear"))
                previous.delete();
        } catch (Exception e) {
        }

        File jar = null;
        if (jar == null) {
            if (type == EXPLODED_EAR) {
                File comp = new File(directory, uri);
                if (comp.isDirectory()) {
                    if (debugApplication.isEnabled())
                        weblogic.utils.Debug.say(new StringBuffer().append(
                                "------ >Component is ").append(comp.getPath())
                                .toString());
                    jar = jarDirectory(comp);
                } else
                    jar = comp;
            } else if (type == EXPLODED_COMPONENT) {
                jar = jarDirectory(directory);
            } else {
                throw new weblogic.utils.AssertionError(new StringBuffer()
                        .append("bad type: ").append(type).toString());
            }
            directoryJars.put(uri, jar);
        }
        return new FileInputStream(jar);
    }

    private String getFullAppPath() {
        if (!isAdmin()) {
            WebLogicObjectName adminAp = weblogic.management.internal.Helper
                    .getAdminName(this.objectName);
            try {
                return ((ApplicationMBean) (Admin.getInstance()
                        .getAdminMBeanHome().getMBean(adminAp)))
                        .getFullPath();
            } catch (InstanceNotFoundException e) {
                throw new weblogic.utils.AssertionError(
                        "admin mbean not found");
            }
        } else {
            return getFullPath();
        }
    }

    /**
     * Two-phase apps use getFullPath2. Otherwise this is the current fullFile, which adminLoad may
     * have extended by the component URI, or null before setPath.
     */
    public String getFullPath() {
        if (application != null && application.isTwoPhase()) {
            return getFullPath2();
        }
        return this.fullFile != null ? this.fullFile.toString() : null;
    }

    /**
     * Computes the resolved full path once and caches it: the path through BootStrap.apply, plus
     * the first component's URI for module types, made canonical or, if that fails, absolute.
     * Example: path apps/shop with URI shop.war gives the canonical form of the resolved
     * apps/shop/shop.war. Later path changes do not reach the cached value.
     */
    public String getFullPath2() {
        if (fullPath != null) {
            return fullPath;
        }
        File absFullPath;
        try {
            absFullPath = BootStrap.apply(getPath());
        } catch (InvalidAttributeValueException e) {
            // file must be set
            throw new weblogic.utils.AssertionError(e);
        }
        String componentUri = null;

        int internalType = getInternalType();
        if (internalType == COMPONENT || internalType == EXPLODED_COMPONENT) {
            componentUri = application.getComponents()[0].getURI();
            absFullPath = new File(absFullPath, componentUri);
        }
        try {
            fullPath = absFullPath.getCanonicalPath();
        } catch (IOException e) {
            fullPath = absFullPath.getAbsolutePath();
        }
        return fullPath;
    }

    /**
     * Serves single-phase content for one URI. On the admin server, a copy that is not the admin
     * MBean returns the admin's stream. The admin reads an EAR's entry from jar, a COMPONENT's
     * whole file whatever the URI, and an exploded app's module archive from getDirectoryArchive.
     * Other servers fetch the URI from the admin through the distribution servlet.
     */
    public InputStream getInputStream(String uri) throws IOException,
            DeploymentException {
        if (application.isTwoPhase()) {
            return getInputStream2(uri);
        }
        if (Admin.getInstance().isAdminServer()) {
            InputStream stream = null;
            ApplicationMBean self = (ApplicationMBean) this.mbean;
            if (!isAdmin()) {
                WebLogicObjectName adminAp = weblogic.management.internal.Helper
                        .getAdminName(this.objectName);
                try {
                    return ((ApplicationMBean) (Admin.getInstance()
                            .getMBeanHome().getMBean(adminAp)))
                            .getInputStream(uri);
                } catch (InstanceNotFoundException e) {
                    throw new DeploymentException(new StringBuffer().append(
                            "admin mbean not found for app, ").append(adminAp)
                            .toString());
                }
            }
            try {
                // Here a null URI is refused, whereas getInputStream2 treats it as the whole
                // application.
                if (uri == null)
                    throw new DeploymentException(new StringBuffer().append(
                            "null uri for app, ").append(name).toString());
                switch (type) {
                case EAR:
                    if (jar == null)
                        throw new DeploymentException(new StringBuffer()
                                .append("application ").append(objectName)
                                .append(" is not loaded").toString());
                    JarEntry jarEntry = (JarEntry) jar.getEntry(uri);
                    if (jarEntry == null)
                        throw new IOException("component/resource not found");
                    // The stream is read from jar, which holds the temp copy named by jarName.
                    stream = jar.getInputStream(jarEntry);
                    break;
                case COMPONENT:
                    return new FileInputStream(fullFile);
                case EXPLODED_EAR:
                    return getDirectoryArchive(uri);
                case EXPLODED_COMPONENT:
                    return getDirectoryArchive(uri);
                default:
                    throw new DeploymentException(new StringBuffer().append(
                            "unknown type: ").append(type).append(", for app ")
                            .append(name).toString());
                }
            } catch (IOException eie) {
                if (stream == null)
                    ManagementLogger.logErrorProcessingComponentDistributionRequest(this.objectName, uri, eie.toString(), eie);
                throw eie;
            }
            return stream;
        } else {
            URLConnection c = null;
            InputStream stream = null;
            try {
                if (uri == null)
                    throw new weblogic.utils.AssertionError("null uri");
                // The connection is signed with the kernel identity and carries the request type,
                // application name and URI as request properties; the response body is the stream
                // returned.
                c = (FileDistributionServlet.getURL()).openConnection();
                String appName = application.getName();
                ConnectionSigner.signConnection(c, KERNELID);

                c.setRequestProperty("wl_request_type",
                        "wl_ear_resource_request");

                c.setRequestProperty("application", appName);
                c.setRequestProperty("uri", uri);
                stream = c.getInputStream();
            } catch (IOException eie) {
                if (stream == null)
                    ManagementLogger.logErrorProcessingComponentDistributionRequest(this.objectName, uri, eie.toString(), eie);
                throw eie;
            }
            return stream;
        }
    }

    /**
     * Two-phase serving: an empty uri means the whole archive, or the component file for a single
     * component, or the exploded folder packed; other files of exploded apps go through the source
     * cache.
     */
    public InputStream getInputStream2(String uri) throws IOException,
            DeploymentException {
        if (debugDeployer.isEnabled()) {
            Debug.say("getInputStream for " + getName() + " uri= " + uri);
        }
        Admin adminInstance = Admin.getInstance();
        // Managed servers fetch from the admin; there a null URI is sent as empty, which the admin
        // serves as the whole application.
        if (!adminInstance.isAdminServer()) {
            return getRemoteInputStream(uri);
        }

        File absAppPath;
        try {
            absAppPath = BootStrap.apply(getPath());
        } catch (InvalidAttributeValueException e) {
            throw new weblogic.utils.AssertionError("Unable to determine the application path");
        }

        JarEntry entry;
        String comp = null;
        int depType = getInternalType();
        // For module types, comp is the first component's URI, the module's name under the
        // application path.
        if (depType == EXPLODED_COMPONENT
                || depType == COMPONENT) {
            comp = application.getComponents()[0].getURI();
        }
        // For an EAR or module archive, an empty URI returns the whole file: the application path
        // for an EAR, or path plus comp for a module. Any other URI is read as an entry of the
        // archive at the application path.
        if (depType == EAR
                || depType == COMPONENT) {
            if (uri == null || uri.length() == 0) {
                if (debugDeployer.isEnabled()) {
                    Debug.say("Sending entire application at " + absAppPath);
                }
                if (depType == COMPONENT) {
                    File compFile = new File(absAppPath, comp);
                    return new FileInputStream(compFile);
                }
                return new FileInputStream(absAppPath);
            }
            VirtualJarFile vjf = new VirtualJarFile(absAppPath);
            entry = (JarEntry) vjf.getEntry(uri);
            // vjf is closed only when the entry is missing; on success it stays open because the
            // returned stream reads from it.
            if (entry == null) {
                vjf.close();
                throw new IOException("component/resource not found for "
                        + uri + " in archive " + absAppPath);
            }
            return vjf.getInputStream(entry);
        }
        // For exploded types, an empty URI packs the directory, either the application path or
        // path plus comp, with jarDirectory; other URIs are single files served by the source
        // cache.
        if (uri == null || uri.length() == 0) {
            // the whole exploded application, its folder packed as the stage unpacks it
            return new FileInputStream(jarDirectory(comp == null ? absAppPath
                    : new File(absAppPath, comp)));
        }
        return getSourceCache().getInputStream(uri);
    }

    /**
     * Resolves the type code in this order: the cached value, the loaded type, the stored
     * DeploymentType attribute, then the admin MBean on a managed copy or
     * J2EEUtils.getDeploymentCategory on the admin. An IOException from the category lookup is
     * logged and leaves UNKNOWN. The resolved value is also written to type, and an UNKNOWN result
     * is not cached, so the lookup repeats on the next call.
     */
    public int getInternalType() {
        if (internalType != UNKNOWN) {
            return internalType;
        }

        if (type != UNKNOWN) {
            internalType = type;
        }

        if (internalType == UNKNOWN) {
            String existingValue = (String) valuesGet("DeploymentType");
            if (existingValue == null) {
                existingValue = DeploymentInfo.TYPE_UNKNOWN;
            }

            if (!DeploymentInfo.TYPE_UNKNOWN.equals(existingValue)) {
                internalType = stringAsType(existingValue);
            } else {
                // use obj.type, admin.type, or dd to compute type
                if (!isAdmin()) {
                    if (application != null) {
                        WebLogicObjectName adminAp = weblogic.management.internal.Helper
                                .getAdminName(this.objectName);
                        try {
                            internalType = ((ApplicationMBean) (Admin
                                    .getInstance().getAdminMBeanHome()
                                    .getMBean(adminAp)))
                                    .getInternalType();
                        } catch (InstanceNotFoundException e) {
                            throw new weblogic.utils.AssertionError(
                                    "admin mbean not found");
                        }
                    }
                } else {
                    if (application != null) {
                        try {
                            if (debugDeployer.isEnabled()) {
                                Debug.say("Getting depl type for app at "
                                        + getPath());
                            }
                            internalType = weblogic.j2ee.J2EEUtils
                                    .getDeploymentCategory(application);
                            if (debugDeployer.isEnabled()) {
                                Debug.say("Deployment type for app, "
                                        + name + ", is "
                                        + typeAsString(internalType));
                            }
                        } catch (IOException e) {
                            DeployerRuntimeLogger
                                    .logUnknownAppTypeLoggable(name,
                                            getPath()).log();
                            internalType = UNKNOWN;
                        }
                    } else if (application != null
                            && !application.isTwoPhase()) {
                        internalType = type;
                    }
                }
                if (debugDeployer.isEnabled()) {
                    Debug.say("Setting type to " + internalType
                            + ", was " + type);
                }
                if (internalType == UNKNOWN && type != UNKNOWN) {
                    Thread.currentThread().dumpStack();
                }
                type = internalType;
            }
        }
        return internalType;
    }

    /**
     * Collects the components on the local server whose application is this one. Web server
     * deployments are expanded into their web deployments, and other component deployments are
     * tested directly. The set removes duplicates, and its order is not defined.
     */
    private WebLogicObjectName[] getLocalComponents() {
        Set activeComps = new HashSet();
        // get components by looking for targeted servers
        // and keeping components with an identical application.
        DeploymentMBean[] deps = Admin.getInstance().getLocalServer()
                .getDeployments();
        for (int i = 0; i < deps.length; i++) {
            if (deps[i] instanceof WebServerMBean) {
                WebDeploymentMBean[] axns = ((WebServerMBean) deps[i])
                        .getWebDeployments();
                for (int j = 0; j < axns.length; j++) {
                    if (((ComponentMBean) axns[j]).getApplication().equals(this.application)) {
                        activeComps.add(axns[j].getObjectName());
                    }
                }
            } else if (deps[i] instanceof ComponentMBean) {
                ComponentMBean comp = (ComponentMBean) deps[i];
                if (debugApplication.isEnabled()) {
                    weblogic.utils.Debug.say("component is " + comp);
                    weblogic.utils.Debug.say("application is "
                            + comp.getApplication());
                }

                if (comp.getApplication().equals(this.application))
                    activeComps.add(comp.getObjectName());
            }
        }

        return (WebLogicObjectName[]) activeComps
                .toArray(new WebLogicObjectName[activeComps.size()]);
    }

    ApplicationMBean getMBean() {
        return this.application;
    }

    /**
     * During a load, file is set to a single module's parent directory, so the result can differ
     * from the path given to setPath.
     */
    public String getPath() {
        return this.file != null ? this.file.toString() : null;
    }

    /**
     * Display form of file for log messages, with a placeholder when no path was set.
     */
    private String getPathName() {
        return this.file == null ? "<null file>" : this.file.toString();
    }

    /**
     * Looks for META-INF/REDEPLOY, then WEB-INF/REDEPLOY, under the full path and caches the first
     * that exists. When neither exists the result is null, and the disk is checked again on the
     * next call. Example: full path /apps/shop checks /apps/shop/META-INF/REDEPLOY first.
     */
    private File getRedeployFile() {
        if (redeployFile != null)
            return redeployFile;

        String f = new StringBuffer().append(getFullPath()).append(
                File.separatorChar).append("META-INF").append(
                File.separatorChar).append("REDEPLOY").toString();
        File redeployFile = new File(f);
        if (redeployFile.exists()) {
            this.redeployFile = redeployFile;
        } else {
            f = new StringBuffer().append(getFullPath()).append(
                    File.separatorChar).append("WEB-INF").append(
                    File.separatorChar).append("REDEPLOY").toString();
            redeployFile = new File(f);
            if (redeployFile.exists()) {
                this.redeployFile = redeployFile;
            }
        }
        return this.redeployFile;
    }

    /**
     * Same search as getRedeployFile, building the paths with File constructors and caching the
     * result in redeployFile2.
     */
    private File getRedeployFile2() {
        if (redeployFile2 != null)
            return redeployFile2;

        String f = null;
        File metaDir = new File(getFullPath(), "META-INF");
        File redeployFile = new File(metaDir, "REDEPLOY");
        if (redeployFile.exists()) {
            redeployFile2 = redeployFile;
        } else {
            File webDir = new File(getFullPath(), "WEB-INF");
            redeployFile = new File(webDir, "REDEPLOY");
            if (redeployFile.exists()) {
                redeployFile2 = redeployFile;
            }
        }
        return redeployFile2;
    }

    /**
     * Fetches content from the admin server's FileDistributionServlet over a connection signed
     * with the kernel identity; a null URI is sent as empty. Any IOException is logged and
     * rethrown.
     */
    private InputStream getRemoteInputStream(String uri) throws IOException {
        URLConnection c = null;
        InputStream stream = null;
        try {
            if (uri == null)
                uri = "";
            c = (FileDistributionServlet.getURL()).openConnection();
            ConnectionSigner.signConnection(c, KERNELID);
            String appName = application.getName();
            c.setRequestProperty("wl_request_type",
                    "wl_ear_resource_request");

            c.setRequestProperty("application", appName);
            c.setRequestProperty("uri", uri);
            stream = c.getInputStream();
        } catch (IOException eie) {
            ManagementLogger.logErrorProcessingComponentDistributionRequest(this.objectName, uri,  eie.toString(), eie);
            throw eie;
        }
        return stream;
    }

    /**
     * Staging mode configured on the named server's MBean; a server that is not found gives
     * nostage.
     */
    private String getServerStagingMode(String serverName) {
        try {
            ServerMBean server = (ServerMBean) Admin.getInstance()
                    .getAdminMBeanHome().getMBean(serverName,
                            "Server",
                            Admin.getInstance().getDomainName());
            String mode = server.getStagingMode();
            if (debugDeployer.isEnabled()) {
                Debug
                        .say(" Staging is " + mode + " for server "
                                + serverName);
            }
            return mode;
        } catch (InstanceNotFoundException e) {
            return "nostage";

        }
    }

    /**
     * Synchronized so concurrent callers share one cache, built over the application's full path
     * with temp files in the ApplicationManager temp directory.
     */
    private synchronized SourceCache getSourceCache() {
        if (sourceCache == null) {
            if (debugApplication.isEnabled()) {
                Debug.say("Creating new source cache for "
                        + application.getFullPath());
            }
            sourceCache = new SourceCache(application.getFullPath(),
                    ApplicationManager.getTempDir());
        }
        return sourceCache;
    }

    /**
     * A non-empty StagingMode on the application wins; otherwise the server's own setting applies.
     */
    public String getStagingMode(String serverName) {
        String sM = (String) valuesGet("StagingMode");
        if (sM != null && sM.length() != 0) {
            if (debugDeployer.isEnabled()) {
                Debug.say(" Value of the mode is " + sM);
            }
            return sM;
        }
        return getServerStagingMode(serverName);
    }

    /**
     * Readies the EJB component MBean for a module. A component passed in only has its EJB
     * descriptor cleared. Otherwise an MBean registered under the module name without extension is
     * reused as it is, or a new one is created with its application and URI set. For EAR types, a
     * new one fails when the jar has no entry for the URI.
     */
    private void initializeMBean(EJBModuleDescriptor ejb, ComponentMBean comp)
            throws MBeanCreationException, DeploymentException {
        String uri = ejb.getURI();
        EJBComponentMBean ejbc = (EJBComponentMBean) comp;
        if (ejbc != null){
            ejbc.setEJBDescriptor(null);
        }
        if (ejbc == null) {
            MBeanHome home = Admin.getInstance().getAdminMBeanHome();
            if (debugApplication.isEnabled())
                weblogic.utils.Debug.say(new StringBuffer().append(
                        String.valueOf(this.objectName)).append(
                        ">Initializing EJB MBean for ").append(
                        ejb.getURI()).toString());

            try {
                // Example: module name orders.jar gives the object name orders, of type
                // EJBComponent, under the application's object name in the domain.
                WebLogicObjectName c = new WebLogicObjectName(removeExtension(ejb.getName()),
                                "EJBComponent",
                                Admin.getInstance().getDomainName(),
                                this.application.getObjectName());
                if (home.getMBeanServer().isRegistered(c)) {
                    ejbc = (EJBComponentMBean) home.getMBean(c);
                }
            } catch (InstanceNotFoundException e) {
                throw new weblogic.utils.AssertionError(e);
            } catch (MalformedObjectNameException e) {
                throw new MBeanCreationException(e);
            }

            if (ejbc == null) {
                ejbc = (EJBComponentMBean) home.createAdminMBean(
                        removeExtension(ejb.getName()),
                        "EJBComponent",
                        Admin.getInstance().getDomainName(),
                        this.application);

                try {
                    ejbc.setApplication(this.application);
                    ejbc.setURI(uri);
                } catch (InvalidAttributeValueException ie) {
                    throw new MBeanCreationException(ie);
                }

                if (type == EAR || type == EXPLODED_EAR)
                    if (jar.getEntry(uri) == null) {
                        ManagementLogger.logNoModulesInApplication(
                                this.getObjectName(), uri, this.getPathName());
                        throw new DeploymentException(new StringBuffer()
                                .append("Missing module: ").append(uri)
                                .toString());
                    }
            }
        }
        if (debugApplication.isEnabled()) {
            try {
                VirtualJarFile childJar = null;
                if (type == COMPONENT || type == EXPLODED_COMPONENT)
                    childJar = jar;
                else if (type == EXPLODED_EAR)
                    childJar = new VirtualJarFile(new File(file, uri));
            } catch (Exception e) {
                throw new MBeanCreationException(new StringBuffer().append(
                        "On ").append(ejbc.getURI()).append(" file : ")
                        .append(getFullPath()).append(" // ").append(
                                e.toString()).toString());
            }
        }
    }

    /**
     * Finds or creates the connector component MBean. If an MBean with the module's name without
     * extension is already registered, the method returns without changing it.
     */
    private void initializeMBean(
            weblogic.j2ee.dd.ResourceAdapterModuleDescriptor rar,
            ComponentMBean comp) throws MBeanCreationException, Exception {
        VirtualJarFile childJar = null;
        ConnectorComponentMBean rarc;
        // A component passed in has its connector descriptor cleared and then, like a new one,
        // gets its application and URI set below.
        if (comp != null) {
            rarc = (ConnectorComponentMBean) comp;
            rarc.setConnectorDescriptor(null);
        } else {
            MBeanHome home = Admin.getInstance().getAdminMBeanHome();
            {
                try {
                    // The test uses the name without its extension, as creation below does.
                    WebLogicObjectName c = new WebLogicObjectName(removeExtension(rar.getName()),
                                    "ConnectorComponent",
                                    Admin.getInstance().getDomainName(),
                                    this.application.getObjectName());
                    if (debugApplication.isEnabled())
                        weblogic.utils.Debug.say(new StringBuffer().append(
                                String.valueOf(objectName)).append(
                                ">testing for ").append(c).append(": ").append(
                                home.getMBeanServer().isRegistered(c))
                                .toString());
                    if (home.getMBeanServer().isRegistered(c))
                        return;
                } catch (MalformedObjectNameException e) {
                    throw new MBeanCreationException(e);
                }

                String jarname = rar.getName();
                rarc = (ConnectorComponentMBean) home.createAdminMBean(removeExtension(rar.getName()),
                                "ConnectorComponent",
                                Admin.getInstance().getDomainName(),
                                this.application);
            }
        }

        // Reached for a passed-in or newly created MBean; the early return above skips this step
        // for one that is already registered.
        try {
            rarc.setApplication(this.application);
            rarc.setURI(rar.getURI());
        } catch (InvalidAttributeValueException ie) {
            throw new MBeanCreationException(ie);
        }

        // Debug only: counts the components; a failure is printed and does not stop the method.
        if (debugApplication.isEnabled()) {
            try {
                WebLogicObjectName[] oos;
                try {
                    oos = this.getComponents();
                } catch (final Exception ce) {
                    throw new DeploymentException(ce);
                }
                weblogic.utils.Debug.say(new StringBuffer().append(
                        String.valueOf(this.objectName)).append(">has ")
                        .append(oos.length).append(" components").toString());
            } catch (DeploymentException de) {
                de.printStackTrace();
            }
        }
    }

    /**
     * Readies the web component MBean for a module. A passed-in one has its web descriptor
     * cleared; otherwise a registered one named after the module without extension is reused, or a
     * new one is created. In every case its application, URI and context path are set, and for EAR
     * types the module entry must exist in the jar.
     */
    private void initializeMBean(WebModuleDescriptor war, ComponentMBean comp)
            throws MBeanCreationException, Exception {
        String uri;
        String ctxPath;
        WebAppComponentMBean warc = (WebAppComponentMBean) comp;
        if (warc != null)
            warc.setWebDescriptor(null);
        if (warc == null) {
            MBeanHome home = Admin.getInstance().getAdminMBeanHome();
            try {
                WebLogicObjectName c = new WebLogicObjectName(removeExtension(war.getName()),
                                "WebAppComponent",
                                Admin.getInstance().getDomainName(),
                                this.application.getObjectName());
                if (debugApplication.isEnabled())
                    weblogic.utils.Debug.say(new StringBuffer().append(
                            String.valueOf(this.objectName)).append(
                            ">testing for ").append(c).append(": ").append(
                            home.getMBeanServer().isRegistered(c)).toString());

                if (home.getMBeanServer().isRegistered(c)) {
                    if (debugApplication.isEnabled())
                        weblogic.utils.Debug.say(new StringBuffer().append(
                                String.valueOf(objectName)).append(
                                ">found registered MBean for ")
                                .append(c).append(": ").append(
                                        home.getMBeanServer().isRegistered(c))
                                .toString());
                    warc = (WebAppComponentMBean) home.getMBean(c);
                }
            } catch (InstanceNotFoundException e) {
                throw new weblogic.utils.AssertionError(e);
            } catch (MalformedObjectNameException e) {
                throw new MBeanCreationException(e);
            }

            if (warc == null)
                warc = (WebAppComponentMBean) home.createAdminMBean(
                        removeExtension(war.getName()),
                                "WebAppComponent",
                        Admin.getInstance().getDomainName(),
                        this.application);
        }

        try {
            warc.setApplication(this.application);
            uri = war.getURI();
            if (debugApplication.isEnabled())
                weblogic.utils.Debug.say(new StringBuffer().append(
                        "Setting uri for web component ").append(
                        warc.getName()).append(" to ").append(uri).toString());
            warc.setURI(uri);
        } catch (InvalidAttributeValueException ie) {
            throw new MBeanCreationException(ie);
        }

        // The context path comes from the descriptor, or else from the component's name, and a
        // trailing .war in any case is cut off: context Shop.WAR becomes Shop.
        ctxPath = war.getContext();
        if (ctxPath == null) {
            ctxPath = warc.getName();
            if (debugApplication.isEnabled())
                weblogic.utils.Debug.say(new StringBuffer().append("WebApp : ")
                        .append(warc).append(" Context : ").append(ctxPath)
                        .toString());
        }

        // Strip .war from the context path and set it
        if (ctxPath.toLowerCase().endsWith(".war")) {
            ctxPath = ctxPath.substring(0, ctxPath.length()
                    - ".war".length());
        }

        try {
            if (debugApplication.isEnabled())
                weblogic.utils.Debug.say(new StringBuffer().append(
                        "Setting ctx for web component ").append(
                        warc.getName()).append(" to ").append(ctxPath)
                        .toString());
            warc.setContextPath(ctxPath);
        } catch (InvalidAttributeValueException e) {
            throw new MBeanCreationException(e);
        } catch (DistributedManagementException e) {
            throw new MBeanCreationException(e);
        }

        // Here the module check applies to reused and passed-in components as well as new ones,
        // which the EJB overload does not do.
        if ((type == EAR || type == EXPLODED_EAR) && jar.getEntry(uri) == null) {
            ManagementLogger.logNoModulesInApplication(this.getObjectName(), uri,
                    this.getPathName());
            throw new DeploymentException(new StringBuffer()
                    .append("Missing module: ").append(uri).toString());
        }

        if (debugApplication.isEnabled()) {
            try {
                WebLogicObjectName[] oos;
                try {
                    oos = this.getComponents();
                } catch (final Exception ce) {
                    throw new DeploymentException(ce);
                }
                weblogic.utils.Debug.say(new StringBuffer().append(
                        String.valueOf(this.objectName)).append(">has ")
                        .append(oos.length).append(" components").toString());
            } catch (DeploymentException de) {
                de.printStackTrace();
            }
        }
    }

    /**
     * Creates and registers a descriptor MBean holding dd, links it to the application and, for
     * EAR types, sets fullFile's absolute path as its persistence destination. Each module is then
     * matched to an existing component by URI and handed to the initializeMBean overload for its
     * kind; Java client modules need nothing. Any failure, including the module errors thrown
     * inside the loop, is logged, marks the app not deployed, becomes the load error and is
     * rethrown wrapped.
     */
    private void initializeMBeans(J2EEDeploymentDescriptor dd)
            throws DeploymentException {

        String ddName = Helper.assignAutoName(Helper
                .mbeanType(Helper.mbeanType(this.getClass()).getName()));
        ApplicationDescriptorMBeanImpl descriptor = new ApplicationDescriptorMBeanImpl(
                ddName, getMBean());
        descriptor.setJ2EEApplicationDescriptor(dd);
        setApplicationDescriptor(descriptor);
        try {
            descriptor.register();
        } catch (ManagementException e) {
            application.setLoadError(e);
            throw new DeploymentException(
                    "wrapped deployment exception around management"
                            + " exception, nested: " + e.toString());
        }

        // add the descriptor to the application
        if (application != null) {
            application.setApplicationDescriptor(descriptor);
        }

        // Now init the persisters
        if (type == EAR || type == EXPLODED_EAR) {
            String dest = null;
            if (type == EAR) {
                dest = fullFile.getAbsolutePath().toString();
            } else if (type == EXPLODED_EAR) {
                dest = fullFile.getAbsolutePath().toString();
            }
            descriptor.usePersistenceDestination(dest);
        }

        String uri = null;
        try {
            Iterator x = dd.getAllModules().iterator();
            if (debugApplication.isEnabled())
                weblogic.utils.Debug.say(new StringBuffer().append(
                        String.valueOf(objectName)).append(
                        ">initializing MBeans, ").append(
                        dd.getAllModules().size()).append(" modules")
                        .toString());
            while (x.hasNext()) {
                weblogic.j2ee.dd.ModuleDescriptor next = (weblogic.j2ee.dd.ModuleDescriptor) x
                        .next();
                uri = next.getURI();
                ComponentMBean comp;

                // A module without a URI stops the whole load.
                if (uri == null) {
                    FileNotFoundException ffe = new FileNotFoundException(new StringBuffer()
                            .append("null URI for module ").append(next)
                            .toString());
                    application.setLoadError(ffe);
                    throw new DeploymentException(new StringBuffer().append(
                            "null URI for module ").append(next).toString());
                }
                if (debugApplication.isEnabled())
                    weblogic.utils.Debug.say(new StringBuffer().append(
                            String.valueOf(objectName)).append(
                            ">module URI: ").append(uri).toString());
                comp = getComponent(uri);
                if (next instanceof EJBModuleDescriptor) {
                    initializeMBean((EJBModuleDescriptor) next, comp);

                } else if (next instanceof WebModuleDescriptor) {
                    initializeMBean((WebModuleDescriptor) next, comp);

                } else if (next instanceof ResourceAdapterModuleDescriptor) {
                    initializeMBean((ResourceAdapterModuleDescriptor) next,
                            comp);
                } else if (next instanceof JavaModuleDescriptor) {
                } else {
                    DeploymentException de = new DeploymentException(new StringBuffer().append(
                            "unknown module type: ").append(
                            next.getClass().getName()).toString());
                    application.setLoadError(de);
                    throw de;
                }
            }
        } catch (Exception e) {
            if (debugApplication.isEnabled())
                e.printStackTrace();
            ManagementLogger.logApplicationModuleInitializationError(
                    this.objectName, uri, this.getPathName(), e.toString(), e);
            valuesPut("Deployed", Boolean.FALSE);
            application.setLoadError(e);
            throw new DeploymentException(objectName.toString(), e);
        }
    }

    /**
     * Reads a component's URI attribute through the admin MBean server, wrapping any failure in
     * DeploymentException.
     */
    private String internal_getComponentURI(ObjectName cc)
            throws DeploymentException {
        try {
            return (String) Admin.getInstance().getAdminMBeanHome()
                    .getMBeanServer().getAttribute(cc, "URI");
        } catch (final Exception ce) {
            throw new DeploymentException(ce);
        }
    }

    /**
     * True when two is one or one of its ancestors, found by walking up getParent: /a/b/c against
     * /a is true, and /a/x against /a/b is false once the root is passed.
     */
    private static boolean isContained(File one, File two) {
        if (two.equals(one))
            return true;
        if (one.getParent() == null)
            return false;
        return isContained(new File(one.getParent()), two);
    }

    /**
     * True for both EAR codes as reported by getInternalType.
     */
    public boolean isEar() {
        int internalType = getInternalType();
        return (internalType == EAR)
                || (internalType == EXPLODED_EAR);
    }

    /**
     * Tests the jar for a module descriptor: ejb-jar.xml or web.xml and, only when both are
     * missing, isRar, which may write a weblogic-ra.xml. The debug message reads the same entries
     * beforehand.
     */
    private boolean isEjbJarOrWarOrRar() {
        if (debugApplication.isEnabled())
            weblogic.utils.Debug.say(new StringBuffer()
                    .append(String.valueOf(objectName)).append(
                            ">is EJB-JAR or WAR> or RAR> ejb dd: ").append(
                            jar.getEntry(EJB_JAR_DD)).append("").append(
                            ", war dd: ").append(jar.getEntry(WAR_DD))
                    .append(", rar dd: ").append(jar.getEntry(RAR_DD))
                    .toString());
        return (jar.getEntry(EJB_JAR_DD) != null)
                || (jar.getEntry(WAR_DD) != null) || isRar();
    }

    boolean isExplodedEar()
    {
        return (getInternalType() == EXPLODED_EAR);
    }

    /**
     * Whether appPath lies under config/<domain>/applications, resolved from the working
     * directory. Both paths are made canonical first, and a failure counts as outside.
     */
    private boolean isInApplicationDir(String appPath) {
        File appDir = new File(new StringBuffer().append("config")
                .append(File.separatorChar).append(
                        objectName.getDomain()).append(File.separatorChar)
                .append("applications").toString());
        File tmp = new File(appPath);

        try {
            return isContained(new File(tmp.getCanonicalPath()), new File(
                    appDir.getCanonicalPath()));
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Managed copies always answer false; the admin asks its ApplicationManager.
     */
    public boolean isLoadedFromAppDir() {
        if (!isAdmin())
            return false;
        return ApplicationManager.getAdminAppManager()
                .isInApplicationDirectories(application);
    }

    /**
     * Single-phase admin MBeans compare a fresh findLastModification with the stored time, so any
     * difference, earlier or later, counts as modified. Managed and localizing copies report
     * false.
     */
    public boolean isModified() {
        if (application != null && application.isTwoPhase()) {
            return isModified2();
        }
        if (isAdmin() && this.localizing != true) {
            long lastModified = application.getLastModified();
            long newModifiedTs = findLastModification();
            return (newModifiedTs != lastModified ? true : false);

        } else {
            return false;
        }
    }

    /**
     * On the admin, a directory uses the REDEPLOY marker's time and, without a marker, counts as
     * modified only when no time was stored yet; a file uses its own time. Modified means strictly
     * later than stored: stored 1000 and file 1500 give true. Otherwise the admin MBean's
     * isModified answers.
     */
    private boolean isModified2() {
        if (isAdmin() && this.localizing != true) {
            File f = new File(getFullPath2());
            long last = 0;
            long lastModified = application.getLastModified();
            if (f.isDirectory()) {
                File redeployFile = getRedeployFile();
                if (redeployFile != null) {
                    last = redeployFile.lastModified();
                } else {
                    if (lastModified == 0) {
                        return true;
                    }
                }
            } else {
                last = f.lastModified();
            }
            return last > lastModified ? true : false;
        } else {
            WebLogicObjectName adminAp = weblogic.management.internal.Helper
                    .getAdminName(this.objectName);
            try {
                return ((ApplicationMBean) (Admin.getInstance()
                        .getAdminMBeanHome().getMBean(adminAp)))
                        .isModified();
            } catch (InstanceNotFoundException e) {
                throw new weblogic.utils.AssertionError(
                        "admin mbean not found");
            }

        }
    }

    /**
     * A weblogic-ra.xml entry means a resource adapter. With only ra.xml, a default
     * WeblogicRAMBeanImpl is turned to XML and persisted as weblogic-ra.xml through
     * ConnectorDescriptorMBeanImpl before true is returned. A persist failure is printed and gives
     * false.
     */
    private boolean isRar() {
        if (jar.getEntry(WEBLOGIC_RAR_DD) != null) {
            return true;
        } else {
            if (jar.getEntry(RAR_DD) != null) {
                WeblogicRAMBeanImpl bean = new WeblogicRAMBeanImpl(jar
                        .getName());

                try {
                    ConnectorDescriptorMBeanImpl
                            .persist(jar.getName(), WEBLOGIC_RAR_DD,
                                    bean.toXML(0));
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    public boolean isStagingModeSet() {
        return this.stagingModeSet;
    }

    /**
     * Packs dir into a new wl_app temp .ear marked deleteOnExit, through the recursive overload,
     * and returns the file.
     */
    private File jarDir(File dir) throws IOException {
        File file = null;
        JarOutputStream jos = null;
        try {
            file = File.createTempFile("wl_app", ".ear", ApplicationManager
                            .getTempDir());
            if (debugApplication.isEnabled())
                weblogic.utils.Debug.say(new StringBuffer().append(
                        "Application : ").append(this.application).append(
                        " time : ").append((new Date()).getTime()).toString());
            file.deleteOnExit();
            jos = new JarOutputStream(new FileOutputStream(file));
            jarDir(dir, dir, jos);
            if (debugApplication.isEnabled())
                weblogic.utils.Debug.say(new StringBuffer().append(" time : ")
                        .append((new Date()).getTime()).toString());
            jos.close();
        } finally {
            try {
                if (jos != null)
                    jos.close();
            } catch (IOException e) {
            }
        }
        return file;
    }

    /**
     * Recursive packing for jarDir. Children named .wlnot*, _tmp_war_* or *.war are skipped, files
     * and directories alike, and only files become entries. The entry name is the path below root
     * with forward slashes: root /x/app and file /x/app/META-INF/application.xml give
     * META-INF/application.xml. A copy failure is logged and rethrown as IOException when the
     * kernel is initialized, and otherwise raises AssertionError.
     */
    private void jarDir(File root, File file, JarOutputStream jos)
            throws IOException {
        InputStream fis = null;
        if (file.isDirectory()
                && (file.getName().startsWith(".wlnot") && file.getName()
                        .startsWith("_tmp_war_"))) {
            return; // skipped only when the name carries both prefixes
        } else if (file.isDirectory()) {
            String[] kids = file.list();
            for (int i = 0; i < kids.length; i++) {
                File f = new File(file, kids[i]);
                if (f.getName().startsWith(".wlnot")
                        || f.getName().startsWith("_tmp_war_")
                        || f.getName().endsWith(".war")) // we shall not jar
                                                            // unarchived war
                        continue;
                jarDir(root, f, jos);
            }
            return;
        }

        try {
            String path = file.toString().replace(File.separatorChar, '/')
                    .substring(root.toString().replace(File.separatorChar,
                            '/').length() + 1);
            jos.putNextEntry(new JarEntry(path));

            byte buf[] = new byte[4096];
            int len;

            fis = new BufferedInputStream(new FileInputStream(file));
            while ((len = fis.read(buf, 0, buf.length)) != -1)
                jos.write(buf, 0, len);
            fis.close();
        } catch (Exception e) {
            if (Kernel.isInitialized()) {
                ManagementLogger.logErrorArchivingComponentForDistribution(this.objectName, root.toString(), file.toString(), e.toString(), e);
                throw new IOException(new StringBuffer().append(
                        "error archiving component ").append(file).toString());
            } else
                throw new weblogic.utils.AssertionError(
                        "kernel should be initialized");
        } finally {
            if (fis != null)
                fis.close();
        }
    }

    /**
     * Packs dir into a new temp file, with prefix wlap for EAR types and wl_comp otherwise, marked
     * deleteOnExit; the stream is closed in finally even when packing fails.
     */
    private File jarDirectory(File dir) throws IOException {
        JarOutputStream jos = null;

        try {
            File file;
            if (((getInternalType() == EXPLODED_EAR) && isEar())
                    || (getInternalType() == EAR))
                file = File.createTempFile("wlap", ".ear",
                        ApplicationManager.getTempDir());
            else
                file = File.createTempFile("wl_comp", ".ear",
                        ApplicationManager.getTempDir());

            file.deleteOnExit();
            jos = new JarOutputStream(new FileOutputStream(file));

            jarDirectory(dir, dir, jos);
            return file;
        } finally {
            if (jos != null)
                jos.close();
        }

    }

    /**
     * Recursive packing for jarDirectory: here .war children are kept, and each subdirectory gets
     * its own entry ending in a slash. Example: root /x/app and subdirectory /x/app/WEB-INF give
     * the entry WEB-INF/ before its files.
     */
    private void jarDirectory(File root, File file, JarOutputStream jos)
            throws IOException {
        InputStream fis = null;
        if (file.isDirectory()
                && (file.getName().startsWith(".wlnot") && file.getName()
                        .startsWith("_tmp_war_"))) {
            return; // skipped only when the name carries both prefixes
        } else if (file.isDirectory()) {
            String[] kids = file.list();
            for (int i = 0; i < kids.length; i++) {
                File f = new File(file, kids[i]);
                if (f.getName().startsWith(".wlnot")
                        || f.getName().startsWith("_tmp_war_"))
                    continue;
                if (f.isDirectory()) {
                    String path = f.toString().replace(File.separatorChar, '/')
                            .substring(
                                    root.toString().replace(File.separatorChar,
                                            '/').length() + 1);
                    path += "/";
                    jos.putNextEntry(new JarEntry(path));
                }
                jarDirectory(root, f, jos);
            }
            return;
        }

        try {
            String path = file.toString().replace(File.separatorChar, '/')
                    .substring(root.toString().replace(File.separatorChar,
                            '/').length() + 1);
            jos.putNextEntry(new JarEntry(path));

            byte buf[] = new byte[4096];
            int len;

            fis = new BufferedInputStream(new FileInputStream(file));
            while ((len = fis.read(buf, 0, buf.length)) != -1)
                jos.write(buf, 0, len);
            fis.close();
        } catch (Exception e) {
            if (Kernel.isInitialized()) {
                ManagementLogger.logErrorArchivingComponentForDistribution(this.objectName, root.toString(), file.toString(), e.toString(), e);
                throw new IOException(new StringBuffer().append(
                        "error archiving component ").append(file).toString());
            } else
                throw new weblogic.utils.AssertionError(
                        "kernel should be initialized");
        } finally {
            if (fis != null)
                fis.close();
        }
    }

    /**
     * Packs only the subtree of contentDir but names entries relative to dir, so paths keep their
     * place in the full application. The prefix choice reads type, not getInternalType.
     */
    private File jarPartialDirectory(File dir, File contentDir)
            throws IOException {
        JarOutputStream jos = null;

        try {
            File file;
            if (((type == EXPLODED_EAR) && isEar()) || (type == EAR))
                file = File.createTempFile("wlap", ".ear",
                        ApplicationManager.getTempDir());
            else
                file = File.createTempFile("wl_comp", ".ear",
                        ApplicationManager.getTempDir());

            file.deleteOnExit();
            jos = new JarOutputStream(new FileOutputStream(file));

            jarDirectory(dir, contentDir, jos);
            return file;
        } finally {
            if (jos != null)
                jos.close();
        }

    }

    public void load() throws DeploymentException {
        load(false);
    }

    /**
     * Single-phase load. cleanUpDescriptors runs first for this object name, and its registration
     * errors are only printed. The admin loads from disk, while a managed copy that is not
     * localizing takes type, path and full path from the admin MBean instead.
     */
    public void load(boolean autoDiscover) throws DeploymentException {
        if (application.isTwoPhase()) {
            Loggable l = DeployerRuntimeLogger.logWrongProtocol2PhaseLoggable(name, "load");
            l.log();
            if (debugDeployer.isEnabled()) {
                new Throwable().printStackTrace();
            }
            throw new DeploymentException(l.getMessage());
        }
        // Marking TwoPhase false sends later calls on this application down the single-phase
        // methods.
        application.setTwoPhase(false);
        try {
            Admin.getInstance().getMBeanHome().cleanUpDescriptors(this.objectName);
        } catch (MBeanRegistrationException e) {
            e.printStackTrace();
        } catch (InstanceNotFoundException e) {
            e.printStackTrace();
        }
        if (isAdmin()) {
            adminLoad(autoDiscover, false);
        }
        if (!isAdmin() && this.localizing != true) {

            this.type = getAppType();

            this.file = new File(getAppPath());
            this.fullFile = new File(getFullAppPath());
        }
    }

    public String lookupStagingMode(String serverName) {
        return getStagingMode(serverName);
    }

    /**
     * Sets the path from the first argument and prints the dd field.
     */
    public static void main(String[] args) throws Exception {
        Application app = new Application();
        app.setPath(args[0]);
        System.err.println(app.dd);
    }

    /**
     * Sends a JMX ApplicationNotification whose type is the given string.
     */
    private void notifyApplicationLoaded(String name, String type) {

        ApplicationNotification notification = new ApplicationNotification(
                this.objectName, name, type);
        if (debugApplication.isEnabled())
            weblogic.utils.Debug.say(new StringBuffer().append(
                    "Notification sent ").append(name).append(" Type : ")
                    .append(type).toString());
        sendNotification(notification);
    }

    public void notifyDeployment(String msg, String did) {
        notifyDeployment(msg, did, null);
    }

    /**
     * A managed copy forwards to the admin MBean and does nothing if that MBean is missing; the
     * admin sends a DeploymentNotification carrying the task.
     */
    public void notifyDeployment(String msg, String did, String task) {
        if (!isAdmin()) {
            WebLogicObjectName adminAp = weblogic.management.internal.Helper
                    .getAdminName(this.objectName);
            try {
                (((ApplicationMBean) (Admin.getInstance()
                        .getAdminMBeanHome().getMBean(adminAp)))).notifyDeployment(
                        msg, did, task);
            } catch (InstanceNotFoundException de) {
            }
        } else {
            DeploymentNotification notification = new DeploymentNotification(
                    this.objectName, msg, this.name, did);
            notification.setTask(task);
            if (debugDeployer.isEnabled())
                weblogic.utils.Debug.say(new StringBuffer().append(
                        "Sending Deployment Notification: ").append(
                        notification.getMessage()).toString());
            sendNotification(notification);
        }
    }

    /**
     * Managed copies forward to the admin MBean, ignoring a missing one. Every copy then also
     * sends its own notification, with taskId as the notification's task.
     */
    public void notifyDeployment(String msg, String fromDid, String toDid,
            String task, String did, String taskId) {
        if (!isAdmin()) {
            WebLogicObjectName adminAp = weblogic.management.internal.Helper
                    .getAdminName(this.objectName);
            try {
                (((ApplicationMBean) (Admin.getInstance()
                        .getAdminMBeanHome().getMBean(adminAp)))).notifyDeployment(
                        msg, fromDid, toDid, task, did, taskId);
            } catch (InstanceNotFoundException de) {
            }
        }
        DeploymentNotification notification = new DeploymentNotification(
                this.objectName, msg, this.name, fromDid, toDid, task, did);
        notification.setTask(taskId);
        if (debugDeployer.isEnabled())
            weblogic.utils.Debug.say(new StringBuffer().append(
                    "Notification sent: ").append(notification.getMessage())
                    .toString());
        sendNotification(notification);
    }

    /**
     * Only configuration MBeans send, and only locally; nothing is forwarded.
     */
    public void notifyDeploymentLocally(String msg, String did) {
        if (isConfig()) {
            Notification notification = new DeploymentNotification(
                    this.objectName, msg, this.name, did);
            if (debugDeployer.isEnabled())
                weblogic.utils.Debug.say(new StringBuffer().append(
                        "Sending Deployment Notification Locally: ").append(
                        notification.getMessage()).toString());
            sendNotification(notification);
        }
    }

    /**
     * On the admin, refreshes the stored modification time, then sends a loaded notification whose
     * type ends in the id and a deployment notification with the id as message; managed copies
     * forward.
     */
    public void notifyLoad(String id) {
        if (!isAdmin()) {
            WebLogicObjectName adminAp = weblogic.management.internal.Helper
                    .getAdminName(this.objectName);
            try {
                (((ApplicationMBean) (Admin.getInstance()
                        .getAdminMBeanHome().getMBean(adminAp)))).notifyLoad(id);
            } catch (InstanceNotFoundException e) {
                throw new weblogic.utils.AssertionError(
                        "admin mbean not found");
            }
        } else {
            // Set the Last Modified time
            // only for Admin Server

            application.setLastModified(findLastModification());

            // Send JMX Notifications if this Local method is invoked
            // on adminserver
            // Admin Server Got and Load Notification should be sent
            notifyApplicationLoaded(getName(),
                    new StringBuffer().append(
                            "weblogic.management.application.loaded.").append(
                            id).toString());
            notifyDeployment(id, "weblogic.management.deployment.prepared");
        }

    }

    /**
     * A managed copy updates its own stored time before forwarding; the admin sends a reloaded
     * notification ending in the id, then a deployment notification.
     */
    public void notifyReload(String id) {
        if (!isAdmin()) {
            WebLogicObjectName adminAp = weblogic.management.internal.Helper
                    .getAdminName(this.objectName);
            try {
                ApplicationMBean a = (ApplicationMBean) (Admin.getInstance()
                        .getAdminMBeanHome().getMBean(adminAp));

                application.setLastModified(findLastModification());
                a.notifyReload(id);

            } catch (InstanceNotFoundException e) {
                throw new weblogic.utils.AssertionError(
                        "admin mbean not found");
            }

        } else {
            // Admin Server Got and Load Notification should be sent
            notifyApplicationLoaded(getName(),
                    new StringBuffer().append(
                            "weblogic.management.application.reloaded.")
                            .append(id).toString());
            notifyDeployment(id, "weblogic.management.deployment.prepared");
        }
    }

    /**
     * application is set only once registration has succeeded; until then, methods that
     * dereference it throw NullPointerException.
     */
    public void postRegister(Boolean registrationDone) {
        super.postRegister(registrationDone);
        if (registrationDone.booleanValue()) {
            this.application = (ApplicationMBean) this.mbean;
        }
    }

    /**
     * Tell the server that the application has been refreshed,
     * and that the this bean needs to be reloaded
     */
    public void refresh(boolean refreshComponentsOnly)
            throws DeploymentException, UndeploymentException {
        // Two-phase apps are refused with a logged message. The admin reloads through adminLoad
        // with reloaded true, which skips descriptor parsing and sends a reloaded notification; a
        // managed copy that is not localizing asks J2EEService to refresh.
        if (application.isTwoPhase()) {
            Loggable l = DeployerRuntimeLogger.logWrongProtocol2PhaseLoggable(name, "refresh");
            l.log();
            throw new DeploymentException(l.getMessage());
        }
        application.setTwoPhase(false);
        if (isAdmin()) {
            adminLoad(false, true);
        }

        if (!isAdmin() && this.localizing != true) {

            J2EEService.getJ2EEService().refreshApplication(this.application);
        }
    }

    /**
     * Cuts four characters when the name ends in .jar or .war in any case, or in .ear or .rar in
     * lower case: Orders.JAR gives Orders, while Orders.EAR stays as it is.
     */
    private static String removeExtension(String name) {
        String temp = name.toLowerCase();
        if (temp.endsWith(".jar") || temp.endsWith(".war")
                || name.endsWith(".ear") || name.endsWith(".rar"))
            name = name.substring(0, name.length() - 4);
        return name;
    }

    /**
     * Where this server finds the application. With nostage it is the resolved absolute path, or
     * the raw path if resolving fails. Otherwise it is stagingDir/name, plus the path's file name
     * for an EAR with external_stage. Example: /stage, app shop and path /apps/shop.ear give
     * /stage/shop/shop.ear.
     */
    public String resolveStagingPath(String stagingDir) {
        String sm = getStagingMode(Admin.getInstance().getServerName());
        if (sm.equals("nostage")) {
            if (debugDeployer.isEnabled()) {
                Debug.say("Staging Disabled.. returning path");
            }
            try {
                return BootStrap.apply(getPath()).getAbsolutePath();
            } catch (InvalidAttributeValueException e) {
                if (debugDeployer.isEnabled()) {
                    Debug.say("Bootstrap.apply threw InvalidAttributeException");
                }
                return getPath();
            }
        }
        StringBuffer path = new StringBuffer(stagingDir);
        path.append(File.separator);
        path.append(name);

        if (sm.equals("external_stage") && isEar()) {
            File f = new File(getPath());
            path.append(File.separator);
            path.append(f.getName());
            return path.toString();

        }
        if (debugDeployer.isEnabled()) {
            Debug.say("Staging Path is " + path.toString());
        }
        return path.toString();
    }

    /**
     * Deletes dir depth first: files and subdirectories recursively, then dir itself; delete
     * failures are not reported.
     */
    private void rmdir(File dir) throws IOException {
        weblogic.utils.Debug.assertion(dir != null);
        if (dir.exists())
            weblogic.utils.Debug.assertion(dir.isDirectory());
        String[] kids = dir.list();
        for (int i = 0; i < kids.length; i++) {
            File f = new File(new StringBuffer().append(
                    dir.getAbsolutePath()).append(File.separator).append(
                    kids[i]).toString());
            if (f.isDirectory())
                rmdir(f);
            else
                f.delete();
        }
        dir.delete();
    }

    /**
     * Configuration MBeans ignore this setter. Others resolve the name to a registered MBean or
     * clear the field with null, and fail with InvalidAttributeValueException when the name is not
     * registered.
     */
    public void setApplicationDescriptor(WebLogicObjectName name)
            throws InvalidAttributeValueException {
        if (!isConfig()) {
            try {
                if (name != null)
                    applicationDescriptorMBean = (ApplicationDescriptorMBean) Admin
                            .getInstance().getMBeanHome().getMBean(name);
                else
                    applicationDescriptorMBean = null;

            } catch (InstanceNotFoundException e) {
                throw new InvalidAttributeValueException(new StringBuffer()
                        .append("Application descriptor mbean ").append(name)
                        .append("not found. must be regsitered before setter on ")
                        .append(getName()).append(" is called!").toString());
            }
        }
    }

    public void setApplicationDescriptor(
            ApplicationDescriptorMBean applicationDescriptorMBean) {
        this.applicationDescriptorMBean = applicationDescriptorMBean;

    }

    /**
     * Sets type from the opened jar and the component list. A module descriptor with at most one
     * component, or exactly one web, EJB or connector component and no application.xml, gives
     * COMPONENT or EXPLODED_COMPONENT and replaces file with the parent directory. Otherwise a
     * directory is EXPLODED_EAR and a file is EAR. Directories also get directory set and a fresh
     * directoryJars map.
     */
    private void setApplicationType(File appFile) {
        boolean ejbOrWebJar = isEjbJarOrWarOrRar();

        if (debugApplication.isEnabled())
            weblogic.utils.Debug
                    .say(new StringBuffer().append(String.valueOf(objectName))
                            .append(">is ejb jar or war: ").append(ejbOrWebJar)
                            .toString());

        boolean isDir = appFile.isDirectory();

        if (ejbOrWebJar && application.getComponents().length <= 1) {
            if (debugApplication.isEnabled())
                weblogic.utils.Debug.say(new StringBuffer().append(
                        String.valueOf(objectName)).append(
                        " >treating as a top-level component app").toString());
            if (isDir)
                type = EXPLODED_COMPONENT;
            else
                type = COMPONENT;
            file = appFile.getParentFile();
        } else if (application.getComponents().length == 1
                && (application.getComponents()[0] instanceof WebAppComponentMBean
                        || application.getComponents()[0] instanceof EJBComponentMBean 
                        || application.getComponents()[0] instanceof ConnectorComponentMBean)
                && jar.getEntry(APPLICATION_DD) == null) {
            if (isDir)
                type = EXPLODED_COMPONENT;
            else
                type = COMPONENT;
            file = appFile.getParentFile();
        } else if (isDir) {
            type = EXPLODED_EAR;
        } else
            type = EAR;
        if (debugApplication.isEnabled())
            weblogic.utils.Debug.say(new StringBuffer().append(
                    String.valueOf(objectName)).append(">type: ").append(type)
                    .toString());
        if (isDir) {
            directory = appFile;
            directoryJars = new HashMap();
        }
    }

    /**
     * Records the deployed flag. Managed servers in single-phase mode also deploy or undeploy
     * locally, in two-phase mode undeploy; an admin undeploy deletes the temp archives made for
     * distribution.
     */
    public void setDeployed(boolean deployed) throws DeploymentException,
            UndeploymentException {
        boolean twophase;
        // Before postRegister, application is null, so the TwoPhase flag comes from the admin
        // MBean.
        if (application == null) {
            WebLogicObjectName adminAp = weblogic.management.internal.Helper
                    .getAdminName(this.objectName);
            try {
                twophase = ((ApplicationMBean) (Admin.getInstance()
                        .getAdminMBeanHome().getMBean(adminAp)))
                        .isTwoPhase();
            } catch (InstanceNotFoundException e) {
                throw new weblogic.utils.AssertionError(
                        "admin mbean not found");
            }
        } else {
            twophase = application.isTwoPhase();
        }
        // Only a managed server that is not localizing deploys locally; a two-phase application
        // only undeploys there (the older way's undeploy takes down the deployers' container).
        if (isAdmin() || this.localizing || twophase && deployed) {
        } else {
            // Local deploy or undeploy happens before the flag is stored, so setLocalDeployed
            // still sees the previous value.
            setLocalDeployed(deployed);
        }

        valuesPut("Deployed", new Boolean(deployed));

        // Cleanup runs only for a single-phase undeploy on the admin. The EAR temp copy or packed
        // archive named by jarName is deleted after jar is closed, then every packed .ear in
        // directoryJars is deleted.
        if (twophase) {
        } else if (isAdmin() && !deployed) {
            if (type == EAR || (type == EXPLODED_EAR && isEar())) {
                if (this.jarName != null) {
                    File jFile = new File(jarName);
                    if (jFile.exists()) {
                        try {
                            jar.close();
                        } catch (IOException ioe) {
                        }
                        boolean deleted = jFile.delete();
                        if (debugApplication.isEnabled())
                            weblogic.utils.Debug.say(new StringBuffer().append(
                                    "Deleted : ").append(jFile.getPath()).append(
                                    " : ").append(deleted).toString());

                    }
                }
            }
            if ((directoryJars != null) && (!directoryJars.isEmpty())) {
                java.util.Iterator ite = directoryJars.keySet().iterator();
                while ((ite != null) && (ite.hasNext())) {
                    String uri = (String) ite.next();
                    try {
                        File earFile = (File) directoryJars.get(uri);
                        if (earFile.getName().endsWith(".ear"))
                            earFile.delete();
                    } catch (Exception e) {
                    }

                }
            }

        }
    }

    public void setLoadedFromAppDir(boolean b) {
        loadedFromAppDir = b;
    }

    /**
     * Compares the request with the stored Deployed flag, a null flag counting as not deployed. A
     * change to true deploys through J2EEService, a change to false undeploys, and no change does
     * neither. The new flag is stored afterwards.
     */
    private void setLocalDeployed(boolean localDeployed)
            throws DeploymentException, UndeploymentException {
        Boolean currentDeployed = (Boolean) valuesGet("Deployed");
        boolean isChanged = Boolean.TRUE.equals(currentDeployed);
        if (localDeployed && !isChanged) {
            if (debugApplication.isEnabled())
                weblogic.utils.Debug.say(new StringBuffer()
                        .append("Deploying ").append(application).toString());
            J2EEService.getJ2EEService().deployApplication(application);
        }
        if (isChanged && !localDeployed) {
            if (debugApplication.isEnabled())
                weblogic.utils.Debug.say(new StringBuffer().append(
                        "Undeploying ").append(application).toString());
            J2EEService.getJ2EEService().undeployApplication(application);
        }
        valuesPut("Deployed", new Boolean(localDeployed));
    }

    /**
     * Sets both file and fullFile to the new path, undoing any narrowing by an earlier load;
     * BootStrap.apply is called only to check that the path resolves. A null path is refused.
     */
    public void setPath(String path) throws ManagementException {
        if (debugApplication.isEnabled())
            weblogic.utils.Debug.say(new StringBuffer().append(
                    String.valueOf(objectName)).append(">setting path to ")
                    .append(path).toString());
        if (path != null) {
            this.filePath = path;
            this.file = new File(path);

            fullFile = this.file;
            try {
                BootStrap.apply(this.file.toString());
            } catch (InvalidAttributeValueException e) {
                if (debugApplication.isEnabled())
                    weblogic.utils.Debug.say(new StringBuffer().append(
                            "can't apply root dir to file: ").append(
                            this.file.toString()).toString());
                throw new ManagementException(e);
            }

        } else
            throw new ManagementException(new InvalidAttributeValueException(
                    "Path is NULL"));

    }

    /**
     * The first call accepts any mode; later calls accept only the mode already stored, with null
     * matching null. Example: after stage, setting nostage is logged and refused, while stage
     * again succeeds.
     */
    public void setStagingMode(String mode) throws ManagementException {

        String sM = (String) valuesGet("StagingMode");

        if (isStagingModeSet()) {
            boolean rejected = true;
            if (sM != null) {
                if (sM.equals(mode)) {
                    rejected = false;
                }
            } else if (mode == null) {
                rejected = false;
            }
            if (rejected) {
                Loggable l = DeployerRuntimeLogger
                        .logRejectStagingChangeLoggable(name);
                l.log();
                throw new ManagementException(l.getMessage());
            }

        }
        this.valuesPut("StagingMode", mode);
        this.stagingModeSet = true;

    }

    /**
     * When staging is enabled for the server, true only if it is among the staged targets; when
     * staging is disabled, always true.
     */
    public boolean staged(String serverName) {

        boolean isStaged = true;
        if (debugApplication.isEnabled())
            Debug.say(" is staged - " + serverName + "?");
        if (stagingEnabled(serverName)) {
            if (debugApplication.isEnabled())
                Debug.say(" Staging is enabled for  " + serverName);
            String[] staged = application.getStagedTargets();
            // A null staged array means no server is staged.
            List toStaged = staged == null ? null : Arrays.asList(staged);

            if (toStaged == null || !toStaged.contains(serverName)) {
                isStaged = false;
            }
        }
        if (debugApplication.isEnabled())
            Debug.say(" is staged - " + serverName + " = " + isStaged);
        return isStaged;
    }

    /**
     * Only the exact mode stage enables staging. The application's mode wins over the server's,
     * and an unknown server gives nostage, so false.
     */
    public boolean stagingEnabled(String serverName) {
        String sM = (String) valuesGet("StagingMode");
        if (debugDeployer.isEnabled()) {
            Debug.say(" Value of the mode is " + sM);
        }
        if (sM == null || sM.length() == 0) {
            sM = getServerStagingMode(serverName);
        }
        boolean stagingEnabled = sM.equals("stage");
        if (debugDeployer.isEnabled()) {
            Debug.say("staginEnabled for server: " + serverName + " = "
                    + stagingEnabled);
        }
        return stagingEnabled;
    }

    /**
     * Inverse of typeAsString; any other string gives UNKNOWN.
     */
    private int stringAsType(String existingValue) {
        if (existingValue.equals(DeploymentInfo.TYPE_EAR))
            return EAR;
        else if (existingValue.equals(DeploymentInfo.TYPE_EXPLODED_EAR))
            return EXPLODED_EAR;
        else if (existingValue.equals(DeploymentInfo.TYPE_COMPONENT))
            return COMPONENT;
        else if (existingValue.equals(DeploymentInfo.TYPE_EXPLODED_COMPONENT))
            return EXPLODED_COMPONENT;
        else
            return UNKNOWN;
    }

    private String typeAsString(int encodedType) {
        switch (encodedType) {
        case EAR:
            return DeploymentInfo.TYPE_EAR;
        case EXPLODED_EAR:
            return DeploymentInfo.TYPE_EXPLODED_EAR;
        case COMPONENT:
            return DeploymentInfo.TYPE_COMPONENT;
        case EXPLODED_COMPONENT:
            return DeploymentInfo.TYPE_EXPLODED_COMPONENT;
        default:
            return DeploymentInfo.TYPE_UNKNOWN;
        }
    }

    /**
     * Two-phase apps are refused; otherwise a deployed app is switched off through setDeployed.
     */
    public void undeploy() throws DeploymentException, UndeploymentException,
            DistributedManagementException {
        if (application.isTwoPhase()) {
            Loggable l = DeployerRuntimeLogger.logWrongProtocol2PhaseLoggable(name, "undeploy");
            l.log();
            throw new DeploymentException(l.getMessage());
        }
        application.setTwoPhase(false);
        if (application.isDeployed())
            this.setDeployed(false);
    }

    /**
     * Removes the given targets from the staged list. A name not staged directly is tried as a
     * cluster, removing its servers, then as a virtual host, removing its targets; unknown names
     * are ignored. Example: staged s1, s2, s3 and cluster c1 of s1 and s2 leave s3. The TreeSet
     * leaves the stored list sorted and without duplicates.
     */
    public synchronized void unstageTargets(String[] targets) {
        if (debugDeployer.isEnabled()) {
            Debug.say("Unstaging Targets");
        }
        if (targets == null) {
            return;
        }
        String[] currentTargets = application.getStagedTargets();
        if (currentTargets == null || currentTargets.length == 0) {
            return;
        }
        Set staged = new TreeSet();
        for (int i = 0; i < currentTargets.length; i++) {
            staged.add(currentTargets[i]);
        }
        if (debugDeployer.isEnabled()) {
            Debug.say("Currently Staged Targets " + staged);
        }
        MBeanHome home = Admin.getInstance().getAdminMBeanHome();
        for (int i = 0; i < targets.length; i++) {
            boolean targetFound = true;
            String currentTargetName = targets[i];
            if (!staged.remove(currentTargetName)) {
                targetFound = false;
                try {
                    ClusterMBean cluster = (ClusterMBean) home.getAdminMBean(
                            currentTargetName,
                            "Cluster");
                    if (debugDeployer.isEnabled()) {
                        Debug.say("Unstaging Cluster :" + currentTargetName);
                    }
                    ServerMBean[] servers = cluster.getServers();
                    if (servers != null) {
                        for (int j = 0; j < servers.length; j++) {
                            String serverName = servers[j].getName();
                            staged.remove(serverName);
                            if (debugDeployer.isEnabled()) {
                                Debug.say("Unstaged Clustered :" + serverName);
                            }
                        }
                    }
                } catch (InstanceNotFoundException e) {
                    // clustered target not found, try virtual host
                    if (!targetFound) {
                        try {
                            VirtualHostMBean vhost = (VirtualHostMBean) home
                                    .getAdminMBean(
                                            currentTargetName,
                                            "VirtualHost");
                            if (debugDeployer.isEnabled()) {
                                Debug.say("Unstaging VirtualHost :"
                                        + currentTargetName);
                            }
                            TargetMBean[] vtargets = vhost.getTargets();
                            for (int j = 0; j < vtargets.length; j++) {
                                String targetName = vtargets[j].getName();
                                staged.remove(targetName);
                                if (debugDeployer.isEnabled()) {
                                    Debug.say("Unstaged Virtual Target : "
                                            + targetName);
                                }
                            }
                        } catch (InstanceNotFoundException e1) {
                        }
                    }
                }
            }
        }
        String[] remaining = (String[]) staged
                .toArray(new String[staged.size()]);
        if (debugDeployer.isEnabled()) {
            Debug.say("Remaining Staged Targets" + staged);
        }
        application.setStagedTargets(remaining);
    }

    /**
     * Single-phase only: removes the directory made by createTempEARContents, does nothing when
     * none was made, and turns an IOException into a RuntimeException.
     */
    public void wipeTempEARContents() {
        if (application.isTwoPhase()) {
            DeployerRuntimeLogger.logWrongProtocol2PhaseLoggable(name,
               "wipeTempEARContents").log();
            return;
        }
        application.setTwoPhase(false);
        if (this.tempLoc == null) {
            return;
        }
        try {
            rmdir(this.tempLoc);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException("Fail to remove temp dir at "
                    + this.tempLoc.getPath());
        }
    }

}
