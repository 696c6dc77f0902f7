package weblogic.management;

import java.io.File;
import java.rmi.RemoteException;

import javax.management.InstanceAlreadyExistsException;
import javax.management.MBeanRegistrationException;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.jndi.Environment;
import weblogic.logging.Loggable;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.internal.BootStrap;
import weblogic.management.internal.ConfigurationMBeanImpl;
import weblogic.management.internal.DomainHandle;
import weblogic.management.internal.ManagementLogger;
import weblogic.management.internal.RemoteMBeanServerImpl;
import weblogic.management.internal.xml.XmlFileRepository;
import weblogic.management.runtime.RuntimeMBean;
import weblogic.utils.Debug;

/**
 * The AdminServer represents the Admin server MBean server
 * for the WebLogic Server process.
 *
 * Only one AdminServer may be initialized per process.  It is
 * backed by an XML file repository registered in its MBean server.
 *
 * @see MBeanHome
 *
 */

public final class AdminServer extends ConfigurationMBeanImpl {

    private static final long serialVersionUID = 7828553219711954222L;

    //--------------------------------------------------------
    // static fields
    //--------------------------------------------------------
    public final static String DOMAIN_NAME_PROP = "weblogic.Domain";
    /**
     * Computed once from BootStrap when the class is initialized, not when an AdminServer is
     * constructed.
     */
    public final static String DEFAULT_DOMAIN_NAME = BootStrap.getDefaultDomainName();

    //--------------------------------------------------------
    // instance fields
    //--------------------------------------------------------

    private static AdminServer theAdminServer;
    private RemoteMBeanServer           theMBeanServer;

    /**
     * Static and null until configureFromRepository runs initializeRepository, so
     * backupConfiguration requires that configure has run first.
     */
    private static XmlFileRepository repository;
    private static final boolean debug = Debug.getCategory("weblogic.management.xml").isEnabled();

    //--------------------------------------------------------
    // constructors/initializers
    //--------------------------------------------------------

    /**
     * Creates a new AdminServer ready for
     * use by the WebLogic Server process.
     *
     * @exception ConfigurationException
     *            a problem with the configuration file
     * @exception MBeanCreationException
     *            a problem with the creation of an MBean
     */
    public AdminServer()
        throws MBeanCreationException, ConfigurationException {
        // initialize() registers this instance as the process-wide singleton, so a second
        // construction in the same process throws Error.
        super("AdminServer");
        initialize();
    }

    public static void backupConfiguration() { repository.backupConfiguration(); }
    
    /**
     * Binds the MBean server and the admin MBean home into JNDI.
     *
     * @exception NamingException
     * The initial context could not be obtained or a binding failed.
     */
    public void bindInJndi() throws NamingException {
        Environment env = new Environment();
        env.setCreateIntermediateContexts(true);
        env.setReplicateBindings(false); // controls cluster replication
        Context ctx = env.getInitialContext();
        try {
            theMBeanServer.getMBeanHome();
            ctx.bind("weblogic.management.server", theMBeanServer);
            ctx.bind("weblogic.management.home", Admin.getInstance().getAdminMBeanHome() );
        }
        catch(RemoteException re) { // not expected for local calls
            throw new weblogic.utils.AssertionError(re);
        }
    }

    /**
     * Configures the Admin server, using information
     * from the configuration file.
     *
     * @exception  ConfigurationException
     * An error occurred while configuring the WebLogic Server Admin Server.
     */
    DomainHandle configure()  throws ConfigurationException {
        return configure(false);
    }


    /**
     * Configures the Admin server, using information
     * from the configuration file.
     *
     * @param ignoreConfiguration currently not used
     * @exception  ConfigurationException
     * An error occurred while configuring the WebLogic Server Admin Server.
     */
    DomainHandle configure(boolean ignoreConfiguration)  throws ConfigurationException {

        return configureFromRepository(BootStrap.getRepositoryName());
    }


    /**
     * Configures the Admin server from the repository.
     */

    private DomainHandle configureFromRepository(String configurationFile)  throws ConfigurationException {
      return configureFromRepository( false, configurationFile );
    }

    private DomainHandle configureFromRepository(boolean ignoreConfiguration, String configurationFile)  throws ConfigurationException {
        // The repository must exist and be registered in the MBean server before the active domain
        // can be loaded from it.
        initializeRepository();
        // parsing checks are bypassed while the active domain is loaded
        System.setProperty(Admin.LEGAL_BYPASS_ON_PARSING_PROP, "true");
        // The bypass flag is a process-wide system property, so every thread sees "true" while the
        // load runs.
        try {
            return repository.bootStrapAndLoadActiveDomain(ignoreConfiguration);
        } finally {
            System.setProperty(Admin.LEGAL_BYPASS_ON_PARSING_PROP, "false");
        }

    }

    public static void deregister( RuntimeMBean mbean ) {
    }

    /**
     * Gets the active domain for this process.
     *
     * The active domain is instances of all
     * configured MBeans, beginning with the Domain MBean at the root.
     * You can traverse the entire set of MBeans using
     * the various getXXX methods.
     *
     * @return the active domain
     */
    public DomainMBean getActiveDomain() {
        return Admin.getInstance().getActiveDomain();
    }

    /**
     * Gets the administration server for the WebLogic Server process.
     *
     * Returns null if no Admin server has been created.
     *
     * @return the administration server backing for the WebLogic Server instance
     */
    public static AdminServer getAdminServer() {
        // Set by the first AdminServer constructor; it stays the same instance afterwards.
        return theAdminServer;
    }

    /**
     * Returns the MBeanServer that backs the Admin Server.
     *
     * @return an MBeanServer containing all of the Admin server's MBeans
     */
    RemoteMBeanServer getMBeanServer() {
        return theMBeanServer;
    }

    /**
     * Gets the Server MBean for the statically configured server.
     *
     * @return the server MBean of the statically configured WebLogic Server instance
     */
    public ServerMBean getServer() {
        return Admin.getInstance().getLocalServer();
    }

    /**
     * Initializes the AdminServer.
     *
     * This method may only be called once for the entire WebLogic
     * Server process.
     */
    public synchronized void initialize()
        throws ConfigurationException {

        // A second initialization is fatal: the message is logged, then an unchecked Error stops
        // startup.
        if (theAdminServer != null) {
            Loggable l = ManagementLogger.logInitTwiceLoggable();
            l.log();
            throw new Error(l.getMessage());
        }

        // Assigned before registration, so a failed registration still leaves this instance as the
        // singleton and blocks any later attempt.
        theAdminServer = this;
        // The default domain "weblogic" matches the domain part of the object names registered
        // below.
        theMBeanServer = new RemoteMBeanServerImpl("weblogic");

        try {
            WebLogicObjectName objectName =
		new WebLogicObjectName("Admin Server", "AdminServer", "weblogic");

            // AdminServerAdmin.getAdminServer looks this MBean up by the same name, type and
            // domain, so these must stay in step.
            theMBeanServer.registerMBean(this, objectName);
        } catch (Exception e) {
            // Every registration failure, checked or unchecked, reaches callers as a
            // ConfigurationException.
            ConfigurationException cfe = new ConfigurationException(e);
            throw cfe;

        }


    }

    //--------------------------------------------------------
    // private helpers
    //--------------------------------------------------------

    
    
    private void initializeRepository() throws ConfigurationException {
        try {
            String sep = File.separator;
            String configFileForRepository = null;

            // Example: config directory "config", domain "mydomain" and file "config.xml" on a
            // Unix separator give "config/mydomain/config.xml".
            if (BootStrap.getBackWardsCompatibiltyBootMode()){
                configFileForRepository = BootStrap.getConfigDirectory()+sep+BootStrap.getDomainName()+sep+BootStrap.getConfigFileName();
                if (debug){Debug.say( "backWardsCompatibilityMode Creating XmlFileRepository with : " + "\n" +
                                     "ConfigFile as : " + configFileForRepository + "\n" +
                                     "DomainName as : " + BootStrap.getDomainName() + "\n" +
                                     "ServerName as : " + BootStrap.getServerName());}
                // we are booting in backward compatibility with an existing config file,
                // so the serverName & domainName are passed on to the repository.
                repository =
                    new XmlFileRepository(
                        "Repository",
                        configFileForRepository,
                        BootStrap.getServerName(),
                        BootStrap.getDomainName(),
                        BootStrap.getConfigDirectory()
                        );
            }
            else {
                // the config file lives in the root directory
                configFileForRepository = BootStrap.getRootDirectory()+sep+BootStrap.getConfigFileName();
                // Example: root directory "." and file "config.xml" give "./config.xml". The
                // server and domain names are passed only when they were given at boot, and are
                // null otherwise.
                repository =
                    new XmlFileRepository(
                        "Repository",
                        configFileForRepository,
                        BootStrap.wasServerNamePassedIn()?BootStrap.getServerName():null,
                        BootStrap.wasDomainNamePassedIn()?BootStrap.getDomainName():null,
                        null
                        );
            }

            // REPOSITORY_DEFAULT_NAME is a mutable static that is read here at call time, so it
            // must hold its final value before configure runs.
            WebLogicObjectName repositoryObjectName =
                new WebLogicObjectName(REPOSITORY_DEFAULT_NAME, "Repository", "weblogic");

            // Registering twice under the same name raises InstanceAlreadyExistsException, so a
            // given MBean server can be configured only once.
            theMBeanServer.registerMBean(
                repository,
                repositoryObjectName);
        } catch (InstanceAlreadyExistsException iaee) {
            throw new ConfigurationException(iaee);
        } catch (MBeanRegistrationException mre) {
            throw new ConfigurationException(mre);
        } catch (NotCompliantMBeanException ncmbe) {
            throw new ConfigurationException(ncmbe);
        } catch (MalformedObjectNameException e) {
            throw new ConfigurationException(e);
        }
    }
    //----------------------------------------------------------------

    //--------------------------------------------------------
    // static fields
    //--------------------------------------------------------

    public static String REPOSITORY_PROP = "weblogic.Repository";
    public static String ROOT_DIRECTORY_PROP = "weblogic.RootDirectory";

    /**
     * "." resolves against the working directory of the process.
     */
    public static String ROOT_DIR_DEFAULT = ".";

    public static String CONFIG_DIR_DEFAULT = BootStrap.getDefaultConfigFileName();

    public static String REPOSITORY_DEFAULT_NAME = "Default";
}
