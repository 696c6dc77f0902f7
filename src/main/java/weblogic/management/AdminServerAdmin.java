/*
 * Builds and runs the admin side of the management model on top of Admin. initialize creates the
 * AdminServer (which registers itself in a new remote MBean server) and wraps that server in the
 * inherited mbeanHome and adminMBeanHome. It then initializes Commo, loads the domain from the
 * repository, makes sure every server has a "default" execute queue, and resolves localServer and
 * the active domain. finish starts the domain runtime and log handler, stamps the configuration
 * version and schedules periodic saves, and postStart binds the homes into JNDI and arranges a
 * one-time backup. finishPostListen may then contact the managed servers listed in the cache file,
 * and shutdown fires one last save.
 */
package weblogic.management;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.JMException;
import javax.management.JMRuntimeException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.Notification;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.jndi.Environment;
import weblogic.management.commo.Commo;
import weblogic.management.configuration.AdminServerMBean;
import weblogic.management.configuration.ConfigurationError;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.ExecuteQueueMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.internal.AdminMBeanHomeImpl;
import weblogic.management.internal.BootStrap;
import weblogic.management.internal.DomainHandle;
import weblogic.management.internal.DomainRuntime;
import weblogic.management.internal.MBeanHomeImpl;
import weblogic.management.internal.ManagementLogger;
import weblogic.management.internal.SaveDomainTrigger;
import weblogic.management.logging.DomainLogHandler;
import weblogic.management.logging.WebLogicLogNotification;
import weblogic.management.runtime.RuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.management.xml.ManagedServer;
import weblogic.management.xml.ManagedServerInfoUtils;
import weblogic.t3.srvr.T3ServerServices;
import weblogic.time.common.TimeRepeat;
import weblogic.time.common.TimeServicesDef;
import weblogic.time.common.TimeTriggerException;
import weblogic.utils.Debug;
import weblogic.version;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;

/**
 * This is the Admin server of the WebLogic Administration model.
 *
 * @see weblogic.management.AdminServer
 * @see weblogic.management.configuration.AdminServerMBean
 */

public class AdminServerAdmin extends Admin {

    /**
     * Stays null until finish runs; shutdown uses it only when it is non-null, so an early
     * shutdown skips the final save.
     */
    private SaveDomainTrigger saveTrigger = null;

    //In milliseconds
    private static int SAVE_DOMAIN_INTERVAL_MILLIS = 300000;

    /**
     * Lazily filled by getAdminServer and kept for the rest of the process.
     */
    private AdminServerMBean adminServerMBean;

    static {
        // The system property replaces the 300000 ms default, for example "60000" saves every
        // minute. A value that does not parse prints its stack trace and keeps the default, and
        // the effective value is printed whenever the property is set.
        if( System.getProperty("weblogic.management.saveDomainMillis") != null ){
            try {
                SAVE_DOMAIN_INTERVAL_MILLIS = Integer.parseInt(System.getProperty("weblogic.management.saveDomainMillis"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            System.out.println("SAVE_DOMAIN_INTERVAL_MILLIS : " + SAVE_DOMAIN_INTERVAL_MILLIS);
        }
    }


    /**
     * Package-private and empty; all setup happens in initialize, which must run before finish,
     * postStart or the getters that use mbeanHome.
     */
    AdminServerAdmin() {
    }

    /**
     * Reaches one managed server over T3 and looks up its MBeanHome under
     * "weblogic.management.home.<serverName>". It rebinds that home into this server's local JNDI
     * tree and tells the server's runtime the admin URL. A naming failure is logged and only this
     * server is skipped, and both contexts are closed whatever happens.
     */
    private void discoverManagedServer(String serverName, String host, int port, String forceSecured, String adminUrl){
        ManagementLogger.logDiscoveringManagedServer(serverName, host, port);
        // The cache can list this server too; skipping it keeps the admin from looking itself up
        // and reconnecting to itself.
        if (serverName.equals(getServerName()))
            return;

        Context ctx = null;
        Context locCtx = null;
        try {

            // Start: Get an initial context ...
            Environment env = new Environment();
            if( forceSecured.equals("true") ){
                env.setProviderUrl("t3s://" + host + ":" + port);
            } else{
                env.setProviderUrl("t3://" + host + ":" + port);
            }
            // getTimestamp1 and getTimestamp2 supply the principal and credentials used to
            // authenticate to the managed server.
            env.setSecurityPrincipal(getTimestamp1());
            env.setSecurityCredentials(getTimestamp2());
            ctx = env.getInitialContext();

            MBeanHome msBeanHome = (MBeanHome)ctx.lookup("weblogic.management.home" + "." + serverName);
            Environment locEnv = new Environment();
            // Bindings made through this context are not replicated across a cluster, and
            // intermediate contexts are created so the dotted name can be bound.
            locEnv.setReplicateBindings(false);
            locEnv.setCreateIntermediateContexts(true);
            locCtx = locEnv.getInitialContext();
            // rebind replaces any stub left by an earlier discovery, where bind would fail with
            // NameAlreadyBoundException.
            locCtx.rebind("weblogic.management.home" + "." + serverName, msBeanHome);

            // And we tell the server agent it's connected to the Admin server.
            Set serverRuntimes = msBeanHome.getMBeansByType("ServerRuntime");

            // Only the first server runtime is used.
            for (Iterator i = serverRuntimes.iterator(); i.hasNext();) {
                // Only the first ServerRuntime found is told to reconnect. If the set is empty,
                // nothing is reconnected and the "discovered" message is never logged.
                ServerRuntimeMBean s = (ServerRuntimeMBean) i.next();
                s.reconnectToAdminServer(adminUrl);
                ManagementLogger.logDiscoveredManagedServer(serverName, host, port);
                break;
            }
        } catch (NamingException ne) {
            ManagementLogger.logManagedJNDILookupFail(serverName, host, port, ne);
            return;
        }finally{
            // Close errors are swallowed so that cleanup cannot mask the outcome of the lookup.
            if( ctx != null ){
                try{ ctx.close(); }catch(NamingException ne){ }
            }
            if( locCtx != null ){
                try{ locCtx.close(); }catch(NamingException ne){ }
            }
        }
    }

    /**
     * Reads the managed-server descriptor from the cache file and calls discoverManagedServer for
     * each entry in order. An I/O, XML or management error stops the whole loop, and it is
     * reported only when admin debugging is on, so boot continues either way.
     */
    public void discoverManagedServers() {
        ManagementLogger.logDiscoverManagedServerStarted();
        Collection managedServers;

        String serverName, host;
        int port;

        String forceSecured;
        try {

            managedServers = new ArrayList();
            getCacheFileForReading();
            String adminUrl = getAdminHttpUrl();

            Iterator msItr = ManagedServerInfoUtils.loadMSDescriptor(getCacheFileName()).getAllManagedServers().iterator();
            while( msItr.hasNext() ){
                ManagedServer ms = (ManagedServer)msItr.next();
                serverName = ms.getServerName();
                host = ms.getListenAddress();

                int index = -1;
                // support listen addresses of the form id/host by
                // keeping only the part after the '/'

                if ((index = host.indexOf("/")) >=0 )
                    host = host.substring(index+1);

                port = Integer.parseInt(ms.getListenPort());
                forceSecured = ms.isListenPortSecure();
                discoverManagedServer(serverName, host, port, forceSecured, adminUrl);
            }
        } catch (IOException ioe) {
            if (debugAdmin.isEnabled()){
                Debug.say(ioe.getMessage());
                ioe.printStackTrace();
            }
        } catch (XMLParsingException xmlpe) {
            if (debugAdmin.isEnabled()){
                Debug.say(xmlpe.getMessage());
                xmlpe.printStackTrace();
            }
        } catch (XMLProcessingException xmlpe) {
            if (debugAdmin.isEnabled()){
                Debug.say(xmlpe.getMessage());
                xmlpe.printStackTrace();
            }
        } catch (ManagementException e) {
            if (debugAdmin.isEnabled()){
                Debug.say(e.getMessage());
                e.printStackTrace();
            }
        }
    }


    /**
     * For every ServerMBean in the domain, finds or creates an ExecuteQueue named "default". The
     * thread count is copied from the server's thread pool size only when the queue did not exist
     * before and that size is positive. For example, a server with ThreadPoolSize 15 and no
     * "default" queue gets one with 15 threads. An existing queue keeps its count, and a size of 0
     * leaves the new queue's own default.
     */
    private void ensureDefaultExecuteQueue() throws ConfigurationException {
        //walk through all the servers and make sure they have a "default" executeQueue
        //And defensively make sure they have something other than zero threads in it.
        if (debugAdmin.isEnabled()){
            System.out.println("\n\n---------------------------------------------");
            Debug.say("ensureDefaultExecuteQueue");
            System.out.println("---------------------------------------------\n\n");
        }
        //walk through all the servers and make sure they have a "default" executeQueue
        Set serverMBeans = mbeanHome.getMBeansByType("Server",getDomainName());
        if (debugAdmin.isEnabled()){
            Debug.say("ensureDefaultExecuteQueue will check for domain " + getDomainName() + "  " + serverMBeans.size() + " servers");
        }
        Iterator it = serverMBeans.iterator();
        while (it.hasNext()) {
            boolean gotit = false;
            ServerMBean sMB = (ServerMBean)it.next();
            // Presence must be checked before findOrCreateAdminMBean, because afterwards the queue
            // exists and a newly created queue could no longer be told apart from an existing one.
            gotit = isdefaultExecuteQueuePresent(sMB);
            if (debugAdmin.isEnabled()){
                Debug.say("Server is : " + sMB.getName() + " has \"default\" EQ ? : " + gotit);
            }
            int tpsize = sMB.getThreadPoolSize();
            try {
                ExecuteQueueMBean eMB =
                    (ExecuteQueueMBean)Admin.getInstance().getAdminMBeanHome().findOrCreateAdminMBean(
                        "default",
                        "ExecuteQueue",
                        Admin.getInstance().getDomainName(),
                        sMB);


                // the execute queue may be null
                if (eMB!=null && !gotit && tpsize > 0) {
                    eMB.setThreadCount(tpsize);
                }
            } catch (MBeanCreationException mbce){
                // Either failure becomes a ConfigurationException, which aborts initialize because
                // this runs inside it.
                throw new ConfigurationException(mbce);
            } catch (InvalidAttributeValueException iave){
                throw new ConfigurationException(iave);
            }
        }
    }

     /**
      * Finish initialization of the Admin server
      *
      * @exception  ConfigurationException
      * <ul>
      * <li><code>ConfigurationException</code> a problem occured during configuration
      * </ul>
      */

    public void finish()  throws ConfigurationException {

	// The domain runtime is created with the boot time before super.finish runs.
	DomainRuntime.initialize(getDomainName(), System.currentTimeMillis());

	try {
	    // Failing to create the domain log handler is only logged; boot continues without it.
	    new DomainLogHandler();
	} catch (ManagementException m) {
	    ManagementLogger.logErrorCreatingDomainLogHandler(m);
	}

	super.finish();

        // If there's no ConfigurationVersion attribute in
        // the domain, set it to the version of the release.
        //
        DomainMBean domain = getDomain();
        // Only a missing version is stamped with the release build version, so a domain that
        // already has one keeps it.
        String cv = domain.getConfigurationVersion();
        if (cv == null) {
            domain.setConfigurationVersion(
                version.getReleaseBuildVersion());
        }

    // The trigger is always created so that it exists, but it is scheduled below only when
    // automatic saves are enabled.
    saveTrigger = new SaveDomainTrigger(adminMBeanHome);


        //Only schedule automatic saves when they are enabled
        if( getDomain().isAutoConfigurationSaveEnabled() ){
            // The trigger repeats every SAVE_DOMAIN_INTERVAL_MILLIS, by default every 300000 ms. A
            // scheduling failure is logged and does not stop boot.
            TimeRepeat timeRepeat = new TimeRepeat(SAVE_DOMAIN_INTERVAL_MILLIS);
            TimeServicesDef timeDef = new T3ServerServices();
            try {
                timeDef.getScheduledTrigger(timeRepeat, saveTrigger).schedule();
            } catch (TimeTriggerException tte) {
                ManagementLogger.logCreateTriggerFailed(tte);
            }
        }
    }

    /**
     * Finish initialization of the server after it has started listening
     *
     */
    public void finishPostListen () {

        // managed server discovery defaults to enabled
        System.setProperty( Admin.ADMIN_DISCOVER_MANAGED_PROP,
	        System.getProperty(Admin.ADMIN_DISCOVER_MANAGED_PROP,"true") );

        // if this is a pure admin server then we need to discover the msservers
        if (isLocalAdminServer() == false && Boolean.getBoolean(Admin.ADMIN_DISCOVER_MANAGED_PROP)) {
            // The property defaults to "true" and is written back, so later readers see the
            // effective value. Discovery runs only when isLocalAdminServer() is false and
            // Boolean.getBoolean reads the property as true, ignoring case.
            discoverManagedServers();
        }
    }

    /**
     * Uses the same ObjectName that AdminServer.initialize registers under. If it is absent, that
     * is treated as an internal error and an AssertionError is thrown instead of returning null.
     */
    public AdminServerMBean getAdminServer() {
      if (adminServerMBean==null) {
        try {
	      WebLogicObjectName objectName =
		  new WebLogicObjectName("Admin Server", "AdminServer", "weblogic");
	      adminServerMBean = (AdminServerMBean) mbeanHome.getMBean(objectName);
	} catch (InstanceNotFoundException onfe) {
	      throw new weblogic.utils.AssertionError("Admin server not found", onfe);
        } catch (MalformedObjectNameException re){
	      throw new weblogic.utils.AssertionError("Admin server not found", re);
        }
      }
      return adminServerMBean;
    }

   /**
     * Not approved for external use
     */
    public void initialize()
        throws MBeanCreationException, ConfigurationException, IOException {
        // The steps below depend on this order: the MBean server, then the homes, the boot Domain
        // MBean, Commo, the repository load, and only then the lookups that need domainName and
        // serverName.
        super.initialize();


        if (isLocalAdminServer()){
        	setAdminURL(getAdminHttpUrl());
        }

        // A second construction in the same process throws an Error, so this method can succeed
        // only once per process.
        adminServer = new AdminServer();
        mbeanHome = new MBeanHomeImpl(adminServer.getMBeanServer());
        adminMBeanHome = new AdminMBeanHomeImpl(mbeanHome);
        String bootDomainName = "weblogic";

        //Temporarily add a DomainMBean
        mbeanHome.getMBeanServer().
            createAdminMBean(bootDomainName, "Domain", bootDomainName,null);

        // Commo is given the MBean server before the repository is loaded, so it uses BootStrap's
        // domain name and not the domainName field set below.
        initializeCommo();

        // AdminServer.configure(boolean) ignores its flag and always loads the repository named by
        // BootStrap.
        DomainHandle domainInfo = adminServer.configure(isLocalAdminServer());
        // The names come from the loaded domain and replace any earlier values;
        // ensureDefaultExecuteQueue and the lookups below rely on them.
        domainName = domainInfo.getDomainName();
        serverName = domainInfo.getServerName();
        if (debugAdmin.isEnabled()){
            Debug.say("domainName : " + domainName + "  serverName : " + serverName);
        }

        ((AdminMBeanHomeImpl)adminMBeanHome).updateLocalServer();

        ensureDefaultExecuteQueue();

        // now that the local ServerMBean is configured,
        try {
            // The configured server name has to exist as a Server MBean in the loaded domain;
            // otherwise boot stops with a message that names the config file to check.
            WebLogicObjectName objectName = new WebLogicObjectName(serverName, "Server", domainName);

            localServer =
                (ServerMBean) mbeanHome. getMBean(objectName);
        } catch (MalformedObjectNameException re){
            throw new ConfigurationException(re);
        } catch (InstanceNotFoundException onfe) {
        	// the server name supplied is not in the configuration file

        	throw new ConfigurationException("Unable to locate server name of : " + serverName + " within domain : " + domainName + ".  The server name " +
        			"you supplied (" + serverName + ") was not in the configuration file " + BootStrap.getConfigFileName() + ".  Please compare " +
        			"server name you supplied (-Dweblogic.Name=" + serverName+ ") " +
        			"with that in the " + BootStrap.getConfigFileName() + ". " +
        			"(<Server ... Name=\"someName\"/>");
        }

        // when the admin server is running locally, the server
        // must have ManagedServerIndependenceEnabled=true

        if (isLocalAdminServer() && localServer.isManagedServerIndependenceEnabled()==false) {
            // A locally running admin server refuses to boot unless the local server allows
            // managed server independence.
            throw new ConfigurationException(
                    "ManagedServerIndependence feature is disabled for this server: " +
                    serverName + ". " +
                    "Either make sure your AdminServer is running and reachable by this server " +
                    "OR set ManagedServerIndependenceEnabled attribute on " +
                    "this ServerMbean to true");
            
        }
        
        // System properties are applied to the local ServerMBean after it is resolved and before
        // its config MBeans are collected.
        configureFromSystemProperties(localServer);

      // get the rest of the Local catalog's info
        RemoteMBeanServer remoteMBeanServer;
	    try {
	    	remoteMBeanServer = adminMBeanHome.getMBeanServer();
            // The MBeans listed under the server name are registered first; then localServer is
            // replaced by its ServerConfig form and the active domain is set from DomainConfig.
            List s = remoteMBeanServer.getMBeans(serverName);
            registerConfigMBeans(s);
            localServer = (ServerMBean)
                (mbeanHome.getConfigurationMBean(serverName, "ServerConfig"));
            setActiveDomain((DomainMBean) (mbeanHome.getConfigurationMBean(domainName,"DomainConfig")));
	    } catch ( InstanceNotFoundException onfe) {
	        throw new ConfigurationException(onfe);
	    }

        // Set only after every step succeeds, so any exception above leaves the instance marked
        // uninitialized.
        initialized = true;
    }

    /**
     * Any exception from Commo.init is wrapped in a ConfigurationException, which aborts
     * initialize.
     */
    void initializeCommo() throws ConfigurationException {
        if (debugCommoAdmin.isEnabled()){Debug.say("Initializing Commo for Admin server, " + getServerName());}

        RemoteMBeanServer remoteMBeanServer = mbeanHome.getMBeanServer();
        try {
            Commo.init(remoteMBeanServer, BootStrap.getDomainName());
            if (debugCommoAdmin.isEnabled()){Debug.say("Done with initializing of Commo for Admin Server, " + getServerName());}
        } catch (Exception commoException){
            throw new ConfigurationException(commoException);
        }
    }

       /*
        * Check if an execute queue by the name "default" is present
        */
       private boolean isdefaultExecuteQueuePresent(ServerMBean sMB) {
           // A null array counts as no queue. The name match is exact and case-sensitive, so
           // "Default" is not found.
           ExecuteQueueMBean[] eMBs = sMB.getExecuteQueues();
           if (eMBs == null)
               return false;
        for (int i = 0; i < eMBs.length; i++) {
            String name = eMBs[i].getName();
            if ( ("default".equals(name)))
                return true;
        }
        return false;
    }

    /**
     * Binds the MBean server and the admin home into the local, non-replicated JNDI tree, then
     * registers the one-time configuration backup. A naming failure, such as a name already bound,
     * becomes a ConfigurationException.
     */
    public void postStart() throws ConfigurationException {
        super.postStart();
        Environment env = null;
        try {
            env = new Environment();
            env.setReplicateBindings(false);
            env.setCreateIntermediateContexts(true);
            Context ctx = env.getInitialContext();
            ctx.bind("weblogic.management.server", adminMBeanHome.getMBeanServer());
            ctx.bind("weblogic.management.adminhome", adminMBeanHome);
        } catch (NamingException ne){
            throw new ConfigurationException(ne);
        }
        registerForConfigurationBackup();
    }

  /**
   * Always throws; only managed servers reconnect to an admin server.
   */
  public void reconnectToAdminServer(String adminUrl) {
        throw new weblogic.utils.AssertionError("reconnectToAdminServer(): This method"
                                              +"should never be called on Admin Server");
    }

    
	/**
	 * On receiving one of the boot log notifications from the log broadcaster,
	 * save the configuration once.
	 */
    private void registerForConfigurationBackup() {
        // Listens on the log broadcaster runtime MBean. The first accepted log notification backs
        // up the repository and the Commo configuration, and the listener then removes itself, so
        // the backup runs once per boot.
        try {
            final RuntimeMBean rt =
                mbeanHome.getRuntimeMBean("TheLogBroadcaster", "LogBroadcasterRuntime");

            NotificationListener saveConfigListener = new NotificationListener() {
                public void handleNotification(Notification notif, Object handback) {
                    // Back up the configuration files.
                    AdminServer.backupConfiguration();
                    
                    // Also save the Commo configuration
                    try {
                        Commo.backupCommoConfiguration(getDomainName());
                    } catch (JMException je) {
                        try {
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
        		    PrintStream ps = new PrintStream(bos);
        		    je.printStackTrace(ps);
        		    ps.flush();
        		    bos.flush();
        		    String stackTrace = bos.toString();
                            throw new JMRuntimeException(
                                "Exception saving Commo config after boot: " + stackTrace);
                        } catch (Exception e2) {
                            je.printStackTrace();
                        }
                    }
                    
                    // Removal runs whether or not the Commo backup succeeded, which keeps later
                    // matching notifications from repeating the backup.
                    try {
                        rt.removeNotificationListener(this);
                    } catch (ListenerNotFoundException lnfe) {
                        lnfe.printStackTrace();
                    }
                }

                MBeanServer server = null;
                public void setMBeanServer(MBeanServer server) { this.server = server; }
            };

            rt.addNotificationListener(saveConfigListener,
                new NotificationFilter() { // A notification filter which is
                                           // interested in the boot time log
                                           // messages.
                    public boolean isNotificationEnabled(Notification n) {
                        // Accepts only WebLogicLogNotification instances whose message id is one
                        // of the four listed values; every other notification is filtered out.
                        if (n instanceof WebLogicLogNotification) {
                            final int logId = ((WebLogicLogNotification) n).
                                getMessageId();
                            return logId == 329 ||
                                logId == 330 ||
                                logId == 331 ||
                                logId == 332;
                        }
                        return false;
                    }

                    private static final long serialVersionUID = -8387503188727245626L;
                }, null);
        } catch (InstanceNotFoundException infe) {
            // A missing log broadcaster is raised as an unchecked ConfigurationError out of
            // postStart.
            throw new ConfigurationError(infe);
        }
    }

    /**
     * Runs one more save synchronously at shutdown, but only when finish has created the trigger
     * and automatic saves are still enabled.
     */
    public void shutdown() {
        if (saveTrigger!=null && getDomain().isAutoConfigurationSaveEnabled()){
            //fire off an extra one
            saveTrigger.trigger(null);
        }
    }


    /**
     * The superclass step runs first, then the domain's application manager is started.
     */
    void startApplicationManager() throws MBeanCreationException {
        super.startApplicationManager();
        getDomain().getApplicationManager().start();
    }

}
