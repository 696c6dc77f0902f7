package weblogic.management.snmp.agent;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.management.ObjectName;

import weblogic.kernel.Kernel;
import weblogic.logging.LogManager;
import weblogic.management.Admin;
import weblogic.management.configuration.SNMPAgentMBean;
import weblogic.management.configuration.SNMPProxyMBean;
import weblogic.management.configuration.SNMPTrapDestinationMBean;
import weblogic.management.runtime.ServerRuntimeMBean;

/**
 * startAgent creates the single instance kept in agent. The configuration lives in static fields
 * that getAgentConfigs overwrites.
 */
public final class WlsSnmpAgent extends BEA_WEBLOGIC_MIB

{

    //------------------------------------------------------------------------//

    // Static data

    //------------------------------------------------------------------------//



    private static final long serialVersionUID = -199408689396134061L;



    // Levels of debug messages

    private static final int NO_DEBUG = 0;

    private static final int FATAL_DBUG = 1;

    private static final int CRITICAL_DBUG = 2;

    private static final int NON_CRITICAL_DEBUG = 3;



    //Set some defaults before they get assigned later.

    private static Integer agentPort = new Integer(161);

    /**
     * The default is 300000 ms, which is 300 s. getAgentConfigs replaces it with the configured
     * seconds times 1000.
     */
    private static int mibDataRefreshIntervalMS = 300000;

    /**
     * With 0 (the default) or 1, mainLoopHandler checks server status on every refresh.
     */
    private static int serverStatusCheckIntervalFactor = 0;

    private static String agentCommunity = "public";

    /**
     * This stays null until getAgentConfigs reads the agent MBean. startAgent passes it to the -d
     * argument.
     */
    private static Integer debugLevel;

    

    // Stores the list of Trap Destinations enabled for this server.

    private static Vector trapDestinationsEnabled = null;



    /**
     * Assigned in startAgent. The static shutDownService sends its traps through this reference.
     */
    public static WlsSnmpAgent agent = null;

    private static LogManager logHandle = Kernel.getLogManager();

    /**
     * All three handlers stay null until startTrap runs.
     */
    private TrapLogHandler trapLogHandler = null;

    private TrapMonitorHandler trapMonitorHandler = null;

    private TrapAttributeChangeHandler trapAttributeChangeHandler = null;



    //------------------------------------------------------------------------//

    // Methods called by objects external to this utility

    //------------------------------------------------------------------------//



    public WlsSnmpAgent( String[] args ) {

        super(args);

    }





    /**

     * This method performs a check on all servers in the domain to

     * determine if coldStart or coldStop traps need to be sent

     * for any of them.

     *

     */

    public void checkServerUpDown() {

        // alreadyUp is read before checkServerUpForTrap, so the two values can differ. A trap is
        // sent only when they differ and at least one trap destination is configured.
        Enumeration keys = ServerMap.getServerKeys();

        String key = null;

        ServerInfo sInfo = null;



        boolean alreadyUp = false;

        boolean currentState = false;

        while ( keys.hasMoreElements() ) {

            key = (String) keys.nextElement();



            // Ignore the Domain Server Administration information

            if( key.equals(ServerMap.DomainAdmin) ) continue;



            sInfo = ServerMap.getServerInfo(key);

            alreadyUp = sInfo.isServerUpForTrap();

            currentState = sInfo.checkServerUpForTrap();



            // When a server goes down, only a trap is sent. When it comes up, the three handlers
            // are registered to its MBean handler before the trap is sent.
            if (alreadyUp && !currentState) {

                // Server changed State

                if ( !trapDestinationsEnabled.isEmpty() ) {

                    //sendTrap to all hosts

                    TrapUtil.sendTrap( this,

                                       sInfo.getServerName(),

                                       70 );

                }



            } else if (!alreadyUp && currentState) {

                // Server changed state



                // Now we need to create new monitor request

                // for the server's MBean Handler

                if ( !trapDestinationsEnabled.isEmpty() ) {

                    //get Notification Listener

                    trapLogHandler.registerToOneServer( sInfo.getServerMBH(),

                                                        sInfo.getServerName() );

                    trapMonitorHandler.registerToOneServer( sInfo

                                                            .getServerMBH(),

                                                            sInfo.getServerName() );

                    trapAttributeChangeHandler

                        .registerToOneServer( sInfo.getServerMBH(),

                                              sInfo.getServerName() );



                    //sendTrap to all hosts

                    TrapUtil.sendTrap( this,

                                       sInfo.getServerName(),

                                       65 );

                }



            }

        }

    }



    /**

     * This is the method that retrieves and sets up the agent information.

     *

     * @return boolean - true if this server is to start an SNMP Agent and

     *         false if the SNMP Agent is not enabled, or if we ran

     *         into an error trying to read the Admin MBeanHome to retrieve

     *         the SNMP Agent configuration information.

     */

    private static boolean getAgentConfigs() {

        // Used for looping and error checking.

        boolean error = true;

        // A new vector on each call, so destinations from an earlier configuration do not pile up.
        trapDestinationsEnabled = new Vector( 10 );



        try {

            // Built only for what its constructor does; the instance is not kept.
            new ServerMap();

            // Need to re-initialize what will be the admin server map

            // entry to make sure it is the newly active admin.

            if( !ServerMap.initServerMap() ) {

                log( 16,

                     "SNMP Agent failed while reading " +

                         "Admin server information ..." );

                return false;

            }



            // Find all SNMPAgentMBeans registered with this MBeanServer

            Set s = ServerMap.adminMBH

                .getMBeansByType( "SNMPAgent" );



            // Get an iterator to the collection of SNMP Agent produced by

            // the above getMBeansByType() method.

            Iterator i = s.iterator();



            // Exactly one SNMPAgentMBean is accepted. None returns false quietly; more than one is
            // logged and printed first.
            if( s.size() > 1 ) {

                log( 16,

                     "There are multiple instances of SNMPAgentMBean ... " +

                         "This is an improper configuration" );

                log( 16,

                     "SNMP Agent will not be activated ... " );

                System.out.println( " There are multiple instances of " +

                                    "SNMPAgentMBean ... " +

                                    "This is an improper configuration." );

                System.out.println( " SNMP Agent will not be activated ..." );

                return false;

            } else if( s.size() == 0 ) {

                return false;

            }



            // Cycle through the iterator setting the SNMP Agent variables.

            // Remember ... there should only be one SNMP Agent for a server.

            // we will overwrite prior values for any variables found.

            while( i.hasNext() ) {

                SNMPAgentMBean agentMBean = (SNMPAgentMBean) i.next();



                // A disabled agent returns before any static field is taken from this bean, so the
                // earlier values stay.
                if( !agentMBean.isEnabled() ) return false;

                //Start setting values of static variables.

                agentPort = new Integer( agentMBean.getSNMPPort() );

                // Seconds to milliseconds, for example 300 gives 300000. The product is an int, so
                // the value must stay under 2147483 seconds.
                mibDataRefreshIntervalMS =

                    agentMBean.getMibDataRefreshInterval() * 1000;

                serverStatusCheckIntervalFactor = agentMBean

                    .getServerStatusCheckIntervalFactor();

                agentCommunity = agentMBean.getCommunityPrefix();

                BEA_WEBLOGIC_MIB.userDefinedMib = agentMBean.getUserDefinedMib();

                debugLevel = new Integer( agentMBean.getDebugLevel() );



                // Get all of the TrapDestinationMBeans configured for

                // this server

                SNMPTrapDestinationMBean[] trapDestinationMBeans = agentMBean

                    .getTargetedTrapDestinations();

                for( int j = 0; j < trapDestinationMBeans.length; j++ ) {

                    // If the community name has not been set, use

                    // public explicitly.

                    String communityName = trapDestinationMBeans[j]

                        .getCommunity();

                    // A destination without a community falls back to "public", the same as the
                    // agent default.
                    if( communityName == null ) communityName = "public";



                    trapDestinationsEnabled.addElement(new TrapDestination(

                                     trapDestinationMBeans[j].getName(),

                                     trapDestinationMBeans[j].getHost(),

                                     trapDestinationMBeans[j].getPort(),

                                     communityName) );

                }



                // A valid entry had to exist to get this far, so...

                error = false;

            }





            // Find all SNMPProxyMBeans registered with this MBeanServer

            Set<SNMPProxyMBean> other =

                ServerMap.adminMBH.getMBeansByType( "SNMPProxy" );



            // Rebuilt on each call, so proxies that are no longer configured disappear.
            BEA_WEBLOGIC_MIB.agentList = new Vector<OtherAgent>();



            for (SNMPProxyMBean subAgentMBean : other)

            {

                // The OID root must be absolute. An empty root throws
                // StringIndexOutOfBoundsException, and the outer catch turns that into a failed
                // configuration.
                if (subAgentMBean.getOidRoot().charAt(0)!='.') {

                    log (16,

                         subAgentMBean.getName() +

                         ": Value for supportedOIDRoot (" +

                         subAgentMBean.getOidRoot() +

                         ") must be an absolute OID (begin with '.')");

                    log (16,

                         subAgentMBean.getName() +

                         " MBean will be discarded");

                    // Only the bad proxy is dropped; the remaining proxies are still loaded.
                    continue;

                }



                OtherAgent sub = new OtherAgent(subAgentMBean.getPort(),

                                                subAgentMBean.getOidRoot(),

                                                subAgentMBean.getCommunity(),

                                                subAgentMBean.getTimeout());



                BEA_WEBLOGIC_MIB.agentList.addElement(sub);

            }



        } catch( Exception ex ) {

            // Any exception fails the whole configuration, even though static fields assigned
            // before it keep their new values.
            error = true;

            log( 16,

                 "Received an exception " + ex.getMessage() +

                     " .... causing SNMP Agent Failure" );

            ex.printStackTrace();

        }



        // End of function return error here.

        if( error ) return false;

        return true;

    }

  

    /**

    * Access function which returns the TrapAttributeChangeHandler

    * of this agent.

    *

    * @return TrapAttributeChangeHandler - the attribute change handler.

    */

    public TrapAttributeChangeHandler getTrapAttributeChangeHandler() {

        return trapAttributeChangeHandler;    

    }





    /**

    * Access function which returns the Vector of TrapDestinations for

    * this agent.

    *

    * @return Vector - This contains the TrapDestinations to which

    *         this snmp agent sends snmp traps.

    */

    public Vector getTrapDestinationsEnabled() {

        return trapDestinationsEnabled;

    }



  

    /**

    * Access function which returns the reference to the TrapMonitorHandler

    * of this agent.

    *

    * @return TrapMonitorHandler - the monitor handler.

    */

    public TrapMonitorHandler getTrapMonitorHandler() {

        return trapMonitorHandler;    

    }





    /**

  * This method is used to log all messages from the SNMP Agent.

  *

  * @param criticalityLevel - Indicates the severity level for this

  *                           message.

  * @param message - The message to be displayed.

  */

    public static void log( int criticalityLevel, String message ) {

        logHandle.log( criticalityLevel, "SNMP Agent", message );

    }



    /**

     * Main loop for this utility. Refreshes the server information and then

     * sleeps for a given interval. Will repeat this process until the

     * thread is interrupted while sleeping.

     */

    private void mainLoopHandler() {

        // Example with a factor of 3: the counter runs 0, 1, 2 without a check, the check runs at
        // 3, and the counter resets to 1. So the first check happens on the fourth refresh and
        // then on every third one.
        int checkServerStatusCounter = 0;



        while( true ) {

            // wait() may only be called while holding this object's monitor.
            synchronized( this ) {

                try {

                    // If we have not initialized, then wait for initialization,

                    // otherwise just move on.

                    if( !isInitialized() ) {

                        // wait for init to be called ...

                        wait();



                        // Delete the leftover persistent Traps table

                        // ("<user.dir>/TrapTable") so that earlier

                        // information is not processed again.

                        String dirPath = System.getProperty( "user.dir" );

                        // The file is deleted only on the pass that waited for initialization. An
                        // interrupted wait skips the deletion.
                        File file = new File(dirPath + "/TrapTable");



                        if( file.exists() ) file.delete();

                    }

                } catch( InterruptedException e ) {

                    // An interrupted wait does not end the loop; the refresh below still runs.
                    if( debugLevel.intValue() != NO_DEBUG ) e.printStackTrace();

                }

            }



            // update the Server Information

            ServerMap.refreshServerInfo();



            // Perform a Server Status check once every

            // serverStatusCheckIntervalFactor refreshes.

            if( checkServerStatusCounter >= serverStatusCheckIntervalFactor ||

                serverStatusCheckIntervalFactor == 1 ) {

                checkServerUpDown();

                // Resetting to 1 rather than 0 makes the gap between checks exactly the factor.
                checkServerStatusCounter = 1;

            } else checkServerStatusCounter++;





            // Now sleep for a given interval of time.

            try {

              // An interrupt here ends the loop, so startAgent returns.
              Thread.sleep( mibDataRefreshIntervalMS );

            } catch( InterruptedException e ) {

              // Somebody woke us up ... we exit the loop.

              break;

            }

        }

    }



    /*

     * Sends a coldStop trap for each server that has gone down.

     */

    public static void shutDownService() {



        // Only servers that went from up to down get a trap. Servers still running get nothing.
        if(!trapDestinationsEnabled.isEmpty()) {

            Enumeration keys = ServerMap.getServerKeys();

            String key = null;

            ServerInfo sInfo = null;



            boolean alreadyUp = false;

            boolean currentState = false;

            while( keys.hasMoreElements() ) {

                key = (String) keys.nextElement();



                // Ignore the Domain Server Administration information

                if( key.equals(ServerMap.DomainAdmin) ) continue;



                sInfo = ServerMap.getServerInfo(key);

                alreadyUp = sInfo.isServerUpForTrap();

                currentState = sInfo.checkServerUpForTrap();



                if (alreadyUp && !currentState) {

                    // Server changed State

                    if(!trapDestinationsEnabled.isEmpty())

                    {

                            //sendTrap to all hosts

                            TrapUtil.sendTrap( agent,

                                sInfo.getServerName(),

                                70 );

                    }



                }

            }

        }

    }



    /*

     * Reads the agent configuration and starts the SNMP agent.

     */

    public static void startAgent() {

        // Four flag/value pairs: port, community, debug level and version.
        String argv[] = new String[8];



    // If configuration fails, no agent is created and agent keeps its previous value.
    if( getAgentConfigs() ) {

        log( 64, "SNMP agent is initializating ..." );



        // Agent arguments (v->version, p->port c->community name

        // d->debuglevel)

        argv[0] = new String( "-p" );

        argv[1] = new String( agentPort.toString() );

        argv[2] = new String( "-c" );

        argv[3] = new String( agentCommunity );

        argv[4] = new String( "-d" );

        argv[5] = new String( debugLevel.toString() );

        argv[6] = new String( "-v" );

        argv[7] = new String( "v1" );



        // Create the agent.

        agent = new WlsSnmpAgent( argv );



        // Abort if the server information cannot be initialized

        if( !ServerMap.initServerInfo() ) {

            log(64, "SNMP Agent initialization failed while " +

                                "accessing server information ..." );

            // agent is already assigned at this point, but no trap handlers or main loop have been
            // started.
            return;

        }



        // Now we will determine the local ip address of the Admin server

        // We will need this for Change of State traps

        Iterator it = Admin.getInstance().getMBeanHome().getMBeansByType("ServerRuntime").iterator();

        // Only the first ServerRuntime MBean returned is used for the address.
        if (it.hasNext())

        {

            String addr = null;

            Object mbean = null;



            ServerRuntimeMBean serverRuntime = (ServerRuntimeMBean) it.next();

            if (serverRuntime != null)

            {

                addr = serverRuntime.getListenAddress();



                // Get the machine name by stripping the ListenAddress upto '/'

                int pos = ( addr == null ) ? -1 : addr.lastIndexOf( '/' );

                // For example, "abc/def" becomes "def", and a value without '/' is used whole.
                if( pos == -1 ) // no '/' found

                    ServerMap.AdminIPAddress = addr;

                else

                    ServerMap.AdminIPAddress = addr.substring( pos+1 );

            }

        }



        // This runs when no ServerRuntime MBean was found or it gave no address.
        if (ServerMap.AdminIPAddress == null)

        {

            // Fall back to the local host address

            try

            {

                ServerMap.AdminIPAddress = InetAddress.getLocalHost().getHostAddress();

            } catch (UnknownHostException e)

            {

                log(32,

                    "Unable to retrieve IP Address of local Machine");

            }

        }



        // The handlers must exist before the main loop, because checkServerUpDown calls
        // registerToOneServer on them.
        agent.startTrap();

        log( 64,

             "SNMP Agent Initialization Complete. \n " +

                 "Sending generic coldStart trap ..." );



        // Send the generic coldStart trap.

        TrapUtil.sendGenericTrap( agent, 0 );



        // Start the main loop for the agent.

        agent.mainLoopHandler();

    }

    }



    /**

     * This method creates and initializes new instances of TrapLogHandler,

     * TrapMonitorHandler and TrapAttributeChangeHandler for the

     * ManagedServer.

     *

     */

    private void startTrap() {

        trapLogHandler = new TrapLogHandler( this );

        trapMonitorHandler = new TrapMonitorHandler( this );

        trapAttributeChangeHandler = new TrapAttributeChangeHandler( this );



        trapMonitorHandler.init();

        trapAttributeChangeHandler.init();



        // Register a Notification Listener for MBean deletion

        // notifications of SNMP configuration MBeans.

        try {

            // The MBeanServerDelegate emits MBean registration and unregistration notifications.
            // The filter narrows them down for delListener.
            ObjectName mbeanServerDelegateName =

                new ObjectName(

                    "JMImplementation:type=MBeanServerDelegate" );

            SNMPConfigMBeansDelListener delListener =

                new SNMPConfigMBeansDelListener(this);



            SNMPConfigMBeanFilter deleteNotificationFilter =

                new SNMPConfigMBeanFilter();



            // Register with the AdminServer MBeanServer.

            ServerMap.adminMBH.getMBeanServer()

                .addNotificationListener(

                    mbeanServerDelegateName, delListener,

                    deleteNotificationFilter, "SNMPConfigMBeansDelFilter" );

        } catch(Exception e) {

            // A failure here is only logged. Traps still work, but deletions of SNMP configuration
            // MBeans go unnoticed.
            log( 16,

                 "Failed to register MBean delete " +

                     "Notification listener : " + e );

            e.printStackTrace ();

        }

    }



}
