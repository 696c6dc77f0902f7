package weblogic.nodemanager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.security.AccessController;
import java.util.Properties;

import javax.management.InstanceNotFoundException;
import javax.management.MalformedObjectNameException;

import weblogic.logging.Loggable;
import weblogic.management.Admin;
import weblogic.management.ManagementException;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.MachineMBean;
import weblogic.management.configuration.NodeManagerMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.ServerStartMBean;
import weblogic.management.internal.ManagementLogger;
import weblogic.management.runtime.NodeManagerRuntimeMBean;
import weblogic.management.runtime.RuntimeMBeanDelegate;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.AuthorizationManager;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityService;
import weblogic.security.service.SecurityServiceManager;
import weblogic.security.service.ServerResource;
import weblogic.utils.NestedRuntimeException;

/**
* MBean implementation for the Node Manager.
* This implemenation supports per-object security for starting and
* shutting down managed servers.
*
*/

public final class NodeManagerRuntime extends RuntimeMBeanDelegate implements NodeManagerRuntimeMBean
{
    private static final long serialVersionUID = 1657797670602261264L;
    public static final String CMD_START = "start";
    public static final String CMD_START_TAG = "online";
    public static final String CMD_STARTINSTANDBY = "startInStandby";
    public static final String CMD_SHUTDOWN = "shutdown";
    public static final String CMD_FORCESHUTDOWN = "forceShutdown";
    public static final String CMD_KILL = "kill";
    public static final String CMD_KILL_TAG = "offline";
    public static final String CMD_STARTMONITORING = "startMonitoring";
    public static final String CMD_STOPMONITORING = "stopMonitoring";
    public static final String CMD_GETSTATE = "getState";
    public static final String CMD_GETLOGS = "getLogs";
    public static final String CMD_GETNMLOG = "getNMLog";
    public static final String CMD_PING = "ping";
    private static final AuthenticatedSubject kernelId;

    static
    {
	kernelId = (AuthenticatedSubject)
	    AccessController.doPrivileged(
		PrivilegedActions.getKernelIdentityAction());
    }

    private AuthorizationManager authorizer = null;

    public NodeManagerRuntime(String name) throws ManagementException
    {
	super(name, "NodeManagerRuntime");
	/**
	*  Used to enforce per-object security.
	*/
	authorizer = (AuthorizationManager) SecurityServiceManager.
		      getSecurityService(kernelId,
			"weblogicDEFAULT", SecurityService.ServiceType.AUTHORIZE);
    } 

    /**
     * Sends a command to the node manager client
     * for a server's machine.
     * -- Returns: a file containing the output 
     *             of the command, or the state String for getState.
     */
    private Object executeCommand(ServerMBean server, String command,
		   String logType) throws NodeManagerException
    {
    	NodeManagerDebug.log("> NodeManagerRuntime::executeCommand() 5 " + command);
    	Loggable l = null;
	NodeManagerTextTextFormatter fmt = new NodeManagerTextTextFormatter();
	String serverName = server.getName();
	if ((serverName == null) || (serverName.equals(""))) 
	{
            l= NodeManagerLogger.logErrorNoServerNameLoggable(command);
 	    l.log();
            NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 10");
	    // No server name....
	    throw new NodeManagerException(l.getMessage());
	}
	String domainName = Admin.getInstance().getDomainName();
	if ((domainName == null) || (domainName.equals(""))) 
	{
            l= NodeManagerLogger.logErrorNoDomainNameLoggable(command, serverName);
 	    l.log();
            NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 15");
	    // No domain name ...
	    throw new NodeManagerException(l.getMessage());
	}

	//
	// Commands may only be issued from the admin server,
	// and never against the admin server itself.
	//

	if (Admin.getInstance().isAdminServer())
	{
 	    // Admin Server case.
	    if (serverName.equals(Admin.getLocalServer().getName()))
	    {
		//
		// If the user wanted one of the
		// commands to be performed on the
		// admin server, then we have a 
		// mismatch...
		//
                String cmd = "";
		if ((command.equals(CMD_START)) || 
 		    (command.equals(CMD_STARTINSTANDBY)) || 
		    (command.equals(CMD_KILL)) || 
		    (command.equals(CMD_SHUTDOWN)) || 
		    (command.equals(CMD_FORCESHUTDOWN)))
		{
                    l = NodeManagerLogger.logErrorAdminSvrStartLoggable(command, serverName);
 	            l.log();
		}
		else if (command.equals(CMD_GETLOGS))
		{
                    l = NodeManagerLogger.logErrorAdminSvrGetLogsLoggable(command, serverName);
 	            l.log();
		}
	        else if ((command.equals(CMD_STARTMONITORING)) ||
 		     	 (command.equals(CMD_GETSTATE)) ||
		     	 (command.equals(CMD_STOPMONITORING)))
		{
                    l= NodeManagerLogger.logErrorAdminSvrMonitorLoggable(command, serverName);
 	            l.log();
		}
	        NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 30");
	        throw new NodeManagerException(l.getMessage());
	    }

	    //
	    // If a server is already running,
	    // then do not start it again.
	    //
	    if (((!command.equals(CMD_START)) && (!command.equals(CMD_STARTINSTANDBY))) || 
		lookupServerRuntime(server) == null)
	    {

		if ((command.equals(CMD_STARTINSTANDBY)) && (!server.isAdministrationPortEnabled()))
		{
                    l = NodeManagerLogger.logErrorNoAdminPortLoggable(serverName);
 	            l.log();
	            NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 56");
	            // An administration must be enabled in order to start a server in standby mode ...
	            throw new NodeManagerException(l.getMessage());
		}

		//
	    	// Need to find out what machine the server is on.
	    	//
	    	MachineMBean mach = server.getMachine();
	    	if (mach == null)
	    	{
		    if ((command.equals(CMD_GETLOGS)) ||
		        (command.equals(CMD_STARTMONITORING)) ||
		        (command.equals(CMD_STOPMONITORING)) ||
		        (command.equals(CMD_GETSTATE)))
		    {
                            l = NodeManagerLogger.logErrorNotViaNMLoggable(command, serverName);
			    l.log();
		    }
		    else
		    {
                            l = NodeManagerLogger.logErrorNoMachineLoggable(command, serverName);
			    l.log();
		    }

	            NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 57");
	            // No Machine ...
	            throw new NodeManagerException(l.getMessage());
		}
	        //
	        // Make sure we have a node manager to contact.
	        //
		NodeManagerMBean actualnm = mach.getNodeManager();
	        if (actualnm == null)
	        { 
		    if ((command.equals(CMD_GETLOGS)) ||
		        (command.equals(CMD_STARTMONITORING)) ||
		        (command.equals(CMD_STOPMONITORING)) ||
		        (command.equals(CMD_GETSTATE)))
		    {
		        l = NodeManagerLogger.logErrorNoNMNotViaNMLoggable(command, serverName, mach.getName());
		        l.log();
		    }
		    else
		    {
			l = NodeManagerLogger.logErrorNoNMLoggable(command, serverName, mach.getName());
			l.log();
 		    }

	            NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 60");
	            throw new NodeManagerException(l.getMessage());
		}

	        // May be needed for Properties object.
	        boolean isDebugEnabled = actualnm.isDebugEnabled();
	
		String nodeManagerHost = actualnm.getListenAddress();
		// If the NM host address is empty or null localhost is used
		if (nodeManagerHost == null || nodeManagerHost.equals("")) 
		{
		    nodeManagerHost = "localhost";
		}
		int nodeManagerPort = actualnm.getListenPort();
	
		if (nodeManagerPort <= 0) 
		{
	            l = NodeManagerLogger.logErrorNoPortLoggable(command, serverName);
		    l.log();
	            NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 62");
		    throw new NodeManagerException(l.getMessage());
		}
	
		Properties commandDescriptor = new Properties();
		commandDescriptor.setProperty("weblogic.Name", serverName);

		commandDescriptor.setProperty("weblogic.Domain", domainName);
	
		ServerStartMBean startData = server.getServerStart();
		if (startData == null) 
		{
		    l = NodeManagerLogger.logErrorNoStartLoggable(command, serverName);
		    l.log();
		    NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 63");
		    // No server start ...
		    throw new NodeManagerException(l.getMessage());
		}
	
		//
		// We only need the data below for certain of the commands
		//
		if ((command.equals(CMD_START)) || (command.equals(CMD_STARTINSTANDBY)))
	        {
		    //
		    // We need to figure out the server startup and
		    // shutdown info.
		    //
		    String beaHome = startData.getBeaHome();
		    if (beaHome == null ||beaHome.equals("")) {
		        beaHome = "NULL";
		    }
		    commandDescriptor.setProperty("bea.home", beaHome);
		
		    String javaCmd = startData.getJavaHome();
		    if (javaCmd == null || javaCmd.equals("")) 
		    {
		        javaCmd = "NULL";
		    }
		    commandDescriptor.setProperty("javaHome", javaCmd);
		
		    String rootDir = startData.getRootDirectory();
		    if (rootDir == null || rootDir.equals("")) 
		    {
			rootDir = "NULL";
		    }
		    commandDescriptor.setProperty("RootDirectory", rootDir);

		    String classPath = startData.getClassPath();
		    if (classPath == null || classPath.equals("")) 
		    {
			classPath = "NULL";
		    }
		    commandDescriptor.setProperty("classpath", classPath);

		    String policyFile = startData.getSecurityPolicyFile();
		    if (policyFile == null || policyFile.equals("")) 
		    {
			policyFile = "NULL";
		    }
		    commandDescriptor.setProperty("java.security.policy", policyFile);

		    String options = startData.getArguments();
		    if (options == null || options.equals("")) 
		    {
			options = "NULL";
		    }
		    commandDescriptor.setProperty("serverStartArgs", options);

		    commandDescriptor.setProperty("weblogic.management.server", Admin.getInstance().getAdminHttpUrl());

		    // (There is a different String for start than for other
		    // commands.)
		    if (command.equals(CMD_START)) 
		    {
			commandDescriptor.setProperty("weblogic.management.startupMode", "RUNNING");		
		    } 
		    else
		    {
                        commandDescriptor.setProperty("weblogic.management.startupMode", "STANDBY");	
		    }

		    if (server.getSSL().isEnabled()) 
		    {
		        commandDescriptor.setProperty("server.sslEnabled", "true");
		    } 
		    else 
		    {
		        commandDescriptor.setProperty("server.sslEnabled", "false");
                    }

		    if (server.getHostsMigratableServices()) 
		    {
	                commandDescriptor.setProperty("hostsMigratableServices", "true");
		    } 
		    else
		    {
	                commandDescriptor.setProperty("hostsMigratableServices", "false");
		    }
	
		    commandDescriptor.setProperty("targetMachineName", mach.getName());
		}

		// 
		// We only need to get this info for certain commands.
		//
	        if ((command.equals(CMD_START)) || (command.equals(CMD_STARTINSTANDBY)) ||
		    (command.equals(CMD_SHUTDOWN)) || (command.equals(CMD_FORCESHUTDOWN)) ||
	            (command.equals(CMD_STARTMONITORING)))
	        {
	            String user = startData.getUsername();
	            String pw = startData.getPassword();
	            if (user == null || pw == null) 
	            {
		        l = NodeManagerLogger.logErrorNoUserLoggable(command, serverName);
			l.log();
		        NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 64");
		        // Required credentials are missing ...
		        throw new NodeManagerException(l.getMessage());
	            } 
		    else
		    {
	                commandDescriptor.setProperty("ts1", user);
	                commandDescriptor.setProperty("ts2", pw);
		        NodeManagerDebug.log("NodeManagerRuntime:executeCommand: ts1 = " + user + 
				", ts2 = ****");
		    }
	        }
	
		//
		// We only need to get server listen address 
		// and server listen port info for certain commands.
		//
		if ((command.equals(CMD_START)) ||
		    (command.equals(CMD_STARTINSTANDBY)) ||
		    (command.equals(CMD_STARTMONITORING)) ||
		    (command.equals(CMD_SHUTDOWN)) ||
		    (command.equals(CMD_FORCESHUTDOWN)))
		{
		    // 
		    // Find Server listen address and port...
		    // 
		    String serverHost = server.getListenAddress();
	            if (serverHost == null || serverHost.equals(""))
		    {
		        serverHost = "localhost";
		        NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 65");
	            }
		    commandDescriptor.setProperty("serverListenHost", serverHost);
	
		    int serverPort = server.getListenPort();
		    String SvrProtocol = "http";
		
		    // 
		    // Figure out the most likely server port and protocol...
		    // if secure and admin online is enabled 
		    // this is preferred..else we check to see if 
		    // the other servers port is enabled if it is 
		    // we select it..if neither is done we guess defaut is http and specified port on 
		    // general
		    //
		    if (server.isAdministrationPortEnabled())
		    {
			serverPort = server.getAdministrationPortAfterOverride();
			SvrProtocol = "https";
		    }
		    else if (server.isListenPortEnabled())
		    { 
			serverPort = server.getListenPort(); 
			SvrProtocol = "http"; 
		    } 
		    else if (server.getSSL().isListenPortEnabled())
		    {
			serverPort = server.getSSL().getListenPort();
			SvrProtocol = "https"; 
		    }
	            if (serverPort == 0 || SvrProtocol == null)
		    {
		        l = NodeManagerLogger.logErrorNoSvrPortLoggable(command, serverName);
			l.log();
		        NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 66");
	                throw new NodeManagerException(l.getMessage());
	            }
	            commandDescriptor.setProperty("serverListenProtocol", SvrProtocol);
	            commandDescriptor.setProperty("serverListenPort", Integer.toString(serverPort));
		}

		//
		// We only need to get this info for certain commands.
		//
	        if ((command.equals(CMD_START)) || (command.equals(CMD_STARTINSTANDBY)) ||
		    (command.equals(CMD_STARTMONITORING)))
	        {
	            commandDescriptor.setProperty("serverAutoKillIfFailedEnabled",
			new Boolean(server.getAutoKillIfFailed()).toString());
	
	            commandDescriptor.setProperty("serverAutoRestartEnabled",
			new Boolean(server.getAutoRestart()).toString());
	
	            commandDescriptor.setProperty("serverRestartMax",
			Integer.toString(server.getRestartMax()));
	
	            commandDescriptor.setProperty("serverRestartIntervalSeconds",
			Integer.toString(server.getRestartIntervalSeconds()));

                    // Tell Node Manager to avoid making restart attempts until
                    // this amount of seconds is ellapsed.
                    commandDescriptor.setProperty("serverRestartDelaySeconds",
                        Integer.toString(server.getRestartDelaySeconds()));

	            commandDescriptor.setProperty("serverHealthCheckStartDelaySeconds",
			Integer.toString(server.getHealthCheckStartDelaySeconds()));
	
	            commandDescriptor.setProperty("serverHealthCheckIntervalSeconds",
			Integer.toString(server.getHealthCheckIntervalSeconds()));
	
	            commandDescriptor.setProperty("serverHealthCheckTimeoutSeconds",
			Integer.toString(server.getHealthCheckTimeoutSeconds()));
	        }
		// 
		// If we're getting logs, we have to tell Node Manager
		// which type to get.
		//
		if (command.equals(CMD_GETLOGS))
		{
		    if ((logType == null) || 
			((!logType.equals("WL_output")) &&
			(!logType.equals("WL_error")) && (!logType.equals("NM_output"))))
		    {
                        l = NodeManagerLogger.logErrorLogTypeLoggable(command, serverName);
 	                l.log();
	                NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 67");
		        throw new NodeManagerException(l.getMessage());
		    }
		    commandDescriptor.setProperty("nodemanager.logType", logType);
		}

	        if (isDebugEnabled) 
	        {
	            commandDescriptor.setProperty("nodemanager.debugEnabled", "true");
	        } 
		else 
		{
	            commandDescriptor.setProperty("nodemanager.debugEnabled", "false");
	        }

	        if (actualnm.isSSLEnabled()) 
	        {
	            commandDescriptor.setProperty("nodemanager.sslEnabled", "true");
	        } 
		else 
		{
	            commandDescriptor.setProperty("nodemanager.sslEnabled", "false");
	        }
	
		if (NodeManagerDebug.debugEnabled() || isDebugEnabled) 
		{
		    NodeManagerDebug.log("Sending command '" + command + "' to node manager at addr: " 
						+ "'" + nodeManagerHost + "', port: '" + nodeManagerPort 
						+ "', commandDescriptor: \n");
		}

	        //
	        // Create a file for the Node Manager client to put output info in to,
	        // in the admin server's root directory.
		//
	        String logDirName = 
			Admin.getInstance().getLocalServer().getRootDirectory() 
			+ File.separator + "NodeManagerClientLogs";
	        long timestamp = System.currentTimeMillis();
	        String logFileName = "";
	        if ((command.equals(CMD_START)) || 
		    (command.equals(CMD_STARTINSTANDBY)))
		{
	            logFileName = "startserver_" + timestamp + ".log"; 
		}
	        else if (command.equals(CMD_SHUTDOWN))
		{
	            logFileName = "shutdownserver_" + timestamp + ".log"; 
		}
	        else if (command.equals(CMD_FORCESHUTDOWN))
		{
	            logFileName = "forceShutdownserver_" + timestamp + ".log"; 
		}
	        else if (command.equals(CMD_KILL))
		{
	            logFileName = "killserver_" + timestamp + ".log"; 
		}
	        else if (command.equals(CMD_GETLOGS))
		{
	            logFileName = "getlogs_" + timestamp + ".log"; 
		}
	        else if (command.equals(CMD_STARTMONITORING))
		{
	            logFileName = "startmonitoring_" + timestamp + ".log"; 
		}
	        else if (command.equals(CMD_STOPMONITORING))
		{
	            logFileName = "stopmonitoring_" + timestamp + ".log"; 
		}
	        else if (command.equals(CMD_GETSTATE))
		{
	            logFileName = "getstate_" + timestamp + ".log"; 
		}
	
	        // This call to getLogFile() will use the helper method to attempt
	        // to create a log file in a directory with the following
	        // form: {domain name}_{server name}
	        File logFile = getLogFile(logFileName, logDirName, domainName + "_" + serverName);
	
	        // Couldn't create log file so we can't do the command...
	        if (logFile == null)
	        {
	            l = NodeManagerLogger.logErrorFileCreateLoggable(command, serverName, logFileName, logDirName);
		    l.log();
	    	    NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 68");
		    throw new NodeManagerException(l.getMessage());
	        }
	
		//
	        // Make sure output log file goes to node manager client
		// on remote machine.
		//
		if ((command.equals(CMD_START)) || (command.equals(CMD_STARTINSTANDBY)))
	 	{
	    	    startData.setOutputFile(logFile.getAbsolutePath());
		}
    		//
	        // Talk to the Node Manager correctly and send it our command.
		//
		try
	        { 
	    	    NodeManagerClient nmclient = new NodeManagerClient();
	    	    nmclient.executeCommand(nodeManagerHost, nodeManagerPort, logFile, commandDescriptor, command);
		}
	        catch (NodeManagerException ex) 
	        {
	            NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 70");
	            throw new NodeManagerException(fmt.cmdFailedSvrReason(command, serverName, ex.getMessage()));
	        }
		//
		// If requested state, we just send back the current state as a String..
		//
		if (command.equals(CMD_GETSTATE))
		{
	             BufferedReader in = 
		      	new BufferedReader(this.getFileReader(logFile));
	             String state = null;
		     try
		     {
		         state = in.readLine();
	                 while(state.indexOf("<Debug>") != -1)
	                 {
	                     state = in.readLine();
	                 }
                         NodeManagerDebug.log("< NodeManagerRuntime::executeCommand() 80 state = " + state);
		         return state;
		     }
		     catch (Exception e)
	             {
	                 l = NodeManagerLogger.logErrorInternalLoggable(command, serverName);
			 l.log();
			 NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 85");
	                 throw new NodeManagerException(l.getMessage());
		     }
		     finally
		     {
		         try { in.close(); } catch (Exception ce) { }
		     }
		}
		NodeManagerDebug.log("< NodeManagerRuntime::executeCommand() 90");
		return logFile;
	    }
	    else
	    {
	        NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 55");
			throw new NodeManagerException(
			"Could not execute command " + command +
					" for server " + serverName +
					" via the Node Manager, reason: server is already running.");
		}
	    }
	    else
	    {
	        // Commands can only be sent from the admin server.
		l = NodeManagerLogger.logErrorNotAdminSvrLoggable(command, serverName);
		l.log();
		NodeManagerDebug.log("<* NodeManagerRuntime::executeCommand() 25");
	        throw new NodeManagerException(l.getMessage());
	    }
	}

	 /**
	* Sends a command to the node manager client
	* specified on the configuration.
	* -- Returns: a file containing the output 
	*             of the command.
	*/
	private Object executeNMCommand(String command, NodeManagerMBean nm) throws NodeManagerException
	{
	    NodeManagerDebug.log("> NodeManagerRuntime::executeNMCommand() 5 cmd = " + command);
	    NodeManagerTextTextFormatter fmt = new NodeManagerTextTextFormatter();

	
	    // May be needed for Properties object...
	    boolean isDebugEnabled = nm.isDebugEnabled();
	
	    //
	    // Set up Node Manager info.
	    //
	    String nodeManagerHost = nm.getListenAddress();
	    // If the NM host address is empty or null localhost is used
	    if (nodeManagerHost == null || nodeManagerHost.equals("")) 
	    {
	        nodeManagerHost = "localhost";
	    }
	
	    int nodeManagerPort = nm.getListenPort();
	    if (nodeManagerPort <= 0) 
	    {
		NodeManagerDebug.log("<* NodeManagerRuntime::executeNMCommand() 10");
		throw new NodeManagerException(fmt.msgErrorNMCmdFailedNoPort(command));
	    }
	
	    Properties commandDescriptor = new Properties();
	
	    // There are two commands we can do to Node Manager...
	    //  ping
	    //  getNMLog
	    if (command.equals(CMD_GETNMLOG)) 
	    {
	        // Make sure node manager returns log.
	        commandDescriptor.setProperty("nodemanager.logType", "NM_output");
	    }
	
	    if (nm.isSSLEnabled()) 
	    {
	        commandDescriptor.setProperty("nodemanager.sslEnabled", "true");
	    } 
	    else 
	    {
	        commandDescriptor.setProperty("nodemanager.sslEnabled", "false");
	    }
	
	    if (NodeManagerDebug.debugEnabled() || isDebugEnabled) 
	    {
	        NodeManagerDebug.log("Sending command '" + command + 
			"'" + " to node manager at addr: " + "'" + nodeManagerHost + "', " 
			+ "port: '" + nodeManagerPort + "', " + "commandDescriptor: \n");
	    }
	
	    // Create a file for the Node Manager client to put output info in to,
	    // in the admin server's root directory.
	    String logDirName = 
			Admin.getInstance().getLocalServer().getRootDirectory()
			+ File.separator + "NodeManagerClientLogs";
	    long timestamp = System.currentTimeMillis();
	    String logFileName = "";
	    if (command.equals(CMD_PING)) 
	    {
	        logFileName = "ping_" + timestamp + ".log"; 
	    } 
	    else if (command.equals(CMD_GETNMLOG))
	    {
	        logFileName = "getNMLog_" + timestamp + ".log"; 
	    }
	
	    // This call to getLogFile() will use the helper method to attempt
  	    // to create a log file in a directory with the following
	    // form: NM_{node manager host}_{node manager port}
	    File logFile = getLogFile(logFileName, logDirName, "NM"+ "_" + nodeManagerHost + "_" + nodeManagerPort); 
	
	
	    // Couldn't create log file so we can't get the logs...
	    if (logFile == null)
	    {
		NodeManagerDebug.log("<* NodeManagerRuntime::executeNMCommand() 15");
		throw new NodeManagerException(fmt.msgErrorNMCmdFailedFileCreate(command, logFileName, logDirName));
	    }
	
	    //
	    // Talk to the Node Manager correctly and send it our command.
	    //

	    try
	    { 
	        NodeManagerClient nmclient = new NodeManagerClient();
	        nmclient.executeCommand(nodeManagerHost, nodeManagerPort, logFile, commandDescriptor, command);
	    }
	    catch (NodeManagerException nmex) 
	    {
		NodeManagerDebug.log("<* NodeManagerRuntime::executeNMCommand() 20");
		throw new NodeManagerException(fmt.msgErrorNMCmdFailedReason(command, nmex.toString())); 
	    }
	    try 
	    {
	        if (command.equals(CMD_PING)) 
	        {
	            // Return the first lines of the output as a string array.
	            BufferedReader in = new BufferedReader(this.getFileReader(logFile));
	            try
	            {
	            String[] nmLog = new String[6];
	            nmLog[0] = in.readLine();
	            nmLog[1] = in.readLine();
	            nmLog[2] = in.readLine();
	            nmLog[3] = in.readLine();
	            nmLog[4] = in.readLine();
	            nmLog[5] = in.readLine();
	            in.readLine();
	            NodeManagerDebug.log("< NodeManagerRuntime::executeNMCommand() 25");
	            return nmLog;
	            }
	            finally
	            {
	                try { in.close(); } catch (Exception ce) { }
	            }
	        }
	        else if (command.equals(CMD_GETNMLOG)) 
	        {
	            // Return pointer to log file.
		    return logFile;
		}

	    }

	    catch (Exception e)
	    {
		NodeManagerDebug.log("<* NodeManagerRuntime::executeNMCommand() 30");
		throw new NodeManagerException(fmt.msgErrorNMCmdFailedReason(command, e.toString()));
	    }
	    NodeManagerDebug.log("<* NodeManagerRuntime::executeNMCommand() 35");
	    throw new NodeManagerException("NodeManager - " + "Internal Error..");
    }

    /**
     * Force shuts down a running sever via the node manager client.
     */
    public File forceShutdown(ServerMBean server) 
      throws NodeManagerException
    {
        AuthenticatedSubject es = SecurityServiceManager.getCurrentSubject(kernelId);

        String servername = server.getName();

        ServerResource se = new ServerResource(null, servername, CMD_SHUTDOWN);

        boolean rv = authorizer.isAccessAllowed(es,se,null);

        if (!rv)
        {
            throw new NodeManagerException("User : "+es+" is not allowed to shutdown the server.");
        }
       
	return (File)executeCommand(server, CMD_FORCESHUTDOWN, null);
    }

 
    private Reader getFileReader(File logFile)
    { 
        Reader reader = null; 
 
        if (logFile == null) {
            return reader;
        }
 
        try { 
            reader = new FileReader(logFile); 
        } 
        catch (Exception e) { 
            ManagementLogger.logNodeManagerError("Could not get file reader for file '" + logFile + "'"); 
        } 
 
       return reader; 
    } 
 

    /**
     * Creates a file to hold output logs for a node manager command. 
     */ 
    private File getLogFile(String logfilename, String logDirName, 
			      String serverName) 
    { 
        File serverDir = null;
        File logFile = null;

	if ((logDirName == null) || (logDirName.equals("")))
	{
	    serverDir = new File(serverName);
	}
	else
	{
	    File logdir   = new File(logDirName); 
	    if (!logdir.exists()) 
	    { 
	        // Create the log directory if necessary. 
	        logdir.mkdir(); 
	    } 
	    serverDir = new File(logdir, serverName); 
        }

        if (!serverDir.exists() && !serverDir.mkdir()) { 
            ManagementLogger.logNodeManagerError("getLogFile: '" + logfilename + "'" + " for server '" +  
			serverName + "' failed " 
			+ "to create directory '" + serverDir.getAbsolutePath() + "' for saved logs"); 
            return logFile;
	} 


	try 
	{ 
	    // If saved log exists rename it...(make it obsolete)
	    // Finds file, if any, in destination dir with name,
	    // Rename it, and then always create a new file with the
	    // same input name.
	    File targetFile = new File(serverDir, logfilename); 
	    if (targetFile.exists()) 
	    { 
	        File oldfile = 
	        new File(serverDir, logfilename + "_prev"); 
  	        targetFile.renameTo(oldfile);
	    } 

	    logFile = new File(serverDir, logfilename);
	    logFile.createNewFile(); 
	} 
	catch (Exception e) 
	{ 
	    ManagementLogger.logNodeManagerError("getLogFile: '" + logfilename + "'" + " for server '" +  
			serverName + "' failed " + e.getMessage()); 
	    logFile = null;
	} 
 
	return logFile; 
    } 

    /** 
     * Returns a file containing the results
     * of getting the server's standard output and
     * standard error via the node manager.
     */
    public File getLogs(ServerMBean server, String logType)
    			throws NodeManagerException
    {
	return (File)executeCommand(server, CMD_GETLOGS, logType);
    }

    /** 
     * Returns a file containing the results
     * of getting log from node manager.
     */
    public File getNMLog(NodeManagerMBean nm)
    			throws NodeManagerException
    {
        return (File)executeNMCommand(CMD_GETNMLOG, nm);
    }

    /**
     * Returns a String containing the current 
     * state of the server.
     */
    public String getState(ServerMBean server)
    			throws NodeManagerException
    {
        return (String)executeCommand(server, CMD_GETSTATE, null);
    }

    /**
     * Force kills a running server via the node manager client.
     */
    public File kill(ServerMBean server) 
      throws NodeManagerException
    {
        AuthenticatedSubject es = SecurityServiceManager.getCurrentSubject(kernelId);

        String servername = server.getName();

        ServerResource se = new ServerResource(null, servername, CMD_SHUTDOWN);

        boolean rv = authorizer.isAccessAllowed(es,se,null);

        if (!rv)
        {
            throw new NodeManagerException("User : "+es+" is not allowed to shutdown the server.");
        }
        
	return (File)executeCommand(server, CMD_KILL, null);
    }

    /**
     * Looks up the ServerRuntimeMBean for this server by its domain name,
     * server name and identity. Returns null if none is registered.
     */
    public ServerRuntimeMBean lookupServerRuntime(ServerMBean server)
    {
	try { 
	    WebLogicObjectName myRuntimeName = new WebLogicObjectName(server.getName(), 
		"ServerRuntime", Admin.getInstance().getDomainName(), server.getName()); 
	        return (ServerRuntimeMBean)Admin.getInstance().getAdminMBeanHome().getMBean(myRuntimeName); 
	} catch (InstanceNotFoundException nofound) { 
	    return null; 
	} catch (MalformedObjectNameException e) { 
	    throw new NestedRuntimeException(e); 
	}
    }

    /**
     * Can be appended to an error message when
     * a nodemanager command for a specific server
     * fails to describe how what to do.
     */
    private String nodeManagerUsageMessage(String cmd, String server)
    {
	 return "\n" + "For details on how to '" + cmd + "' server '" + 
		server + "', see the section on 'The NodeManager' in " + 
		"'The BEA WebLogic Server Administration Guide'";
    }

    /**
     * Send a ping to node manager to collect
     * data about if it's alive and how it's started up.
     */
    public String[] ping(NodeManagerMBean nm) 
    			throws NodeManagerException 
    {
        return (String[])executeNMCommand(CMD_PING, nm);
    }

    /**
     * Smoothly shuts down a running server via the node manager client.
     */
    public File shutdown(ServerMBean server) 
      throws NodeManagerException
    {
  
        AuthenticatedSubject es = SecurityServiceManager.getCurrentSubject(kernelId);

        String servername = server.getName();

        ServerResource se = new ServerResource(null, servername, CMD_SHUTDOWN);

        boolean rv = authorizer.isAccessAllowed(es,se,null);

        if (!rv)
        {
            throw new NodeManagerException("User : "+es+" is not allowed to shutdown the server.");
        }
       
	return (File)executeCommand(server, CMD_SHUTDOWN, null);
    }

    /**
     * Boots a server via the node manager client.
     */
    public File start(ServerMBean server) 
    		throws NodeManagerException
    {
	
        AuthenticatedSubject es = SecurityServiceManager.getCurrentSubject(kernelId);

        String servername = server.getName();

        ServerResource se = new ServerResource(null, servername, "boot");

        boolean rv = authorizer.isAccessAllowed(es,se,null);

        if (!rv)
        {
            throw new NodeManagerException("User : "+es+" is not allowed to boot the server.");
        }

        return (File)executeCommand(server, CMD_START, null);
    }

    /**
     * Boots a server via the node manager client 
     * in standby state.
     */
    public File startInStandby(ServerMBean server) 
    		throws NodeManagerException
    {
	
        AuthenticatedSubject es = SecurityServiceManager.getCurrentSubject(kernelId);

        String servername = server.getName();

        ServerResource se = new ServerResource(null, servername, "boot");

        boolean rv = authorizer.isAccessAllowed(es,se,null);

        if (!rv)
        {
            throw new NodeManagerException("User : "+es+" is not allowed to boot the server.");
        }

        return (File)executeCommand(server, CMD_STARTINSTANDBY, null);
    }

    /**
     * Starts monitoring a server via the
     * node manager client.
     */
    public File startMonitoring(ServerMBean server) 
    		throws NodeManagerException
    {
        return (File)executeCommand(server, CMD_STARTMONITORING, null);
    }

    /** 
     * Stops monitoring based on information in the server
     * configuration. 
     */
    public File stopMonitoring(ServerMBean server) 
    		throws NodeManagerException
    {
	return (File)executeCommand(server, CMD_STOPMONITORING, null);
    }
}
