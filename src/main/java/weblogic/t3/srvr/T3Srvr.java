/*
 * Boots, runs and stops one server process through a single instance published by the private
 * constructor. run builds it and calls initialize, which brings up the kernel, security, embedded
 * LDAP, runtime MBeans, the admin listener and the listed lifecycle services. The server then
 * either stays in state 3 (announced as STANDBY) or calls resume, which opens the other listeners
 * and reaches state 2 (RUNNING). run then blocks in waitForDeath on the instance monitor until a
 * shutdown request sets state 9, and die tears everything down after an optional grace wait.
 * Suspend completion is counted down through callbacks on syncObj.
 */
package weblogic.t3.srvr;

import com.bea.utils.misc.InvalidProcessException;
import com.bea.utils.misc.ProcessException;
import com.bea.utils.misc.ProcessManager;
import com.bea.utils.misc.ProcessUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.CharArrayWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.security.AccessController;
import java.security.PrivateKey;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;
import java.util.Random;
import java.util.StringTokenizer;

import javax.net.ssl.SSLSocket;
import javax.security.cert.X509Certificate;

import weblogic.cluster.ClusterCommunicationService;
import weblogic.common.T3Client;
import weblogic.common.T3ServicesDef;
import weblogic.common.internal.LogOutputStream;
import weblogic.common.internal.T3BindableServices;
import weblogic.drs.internal.DataReplicationService;
import weblogic.ejb20.deployer.MDBStarter;
import weblogic.i18ntools.L10nLookup;
import weblogic.kernel.ExecuteQueueRuntime;
import weblogic.kernel.Kernel;
import weblogic.ldap.EmbeddedLDAP;
import weblogic.management.Admin;
import weblogic.management.ManagementException;
import weblogic.management.configuration.AdminServerMBean;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.ExecuteQueueMBean;
import weblogic.management.configuration.MachineMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.UnixMachineMBean;
import weblogic.management.internal.BootStrap;
import weblogic.management.internal.ManagementTextTextFormatter;
import weblogic.nodemanager.NodeManagerHelper;
import weblogic.platform.OperatingSystem;
import weblogic.platform.Unix;
import weblogic.rjvm.JVMID;
import weblogic.rjvm.NAP;
import weblogic.rjvm.NetworkChannel;
import weblogic.rjvm.RJVMManager;
import weblogic.security.SSL.SSLContext;
import weblogic.security.SecurityLogger;
import weblogic.security.SubjectUtils;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.internal.ServerAuthenticate;
import weblogic.security.service.AuthorizationManager;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SSLManager;
import weblogic.security.service.SecurityService;
import weblogic.security.service.SecurityServiceManager;
import weblogic.security.service.ServerResource;
import weblogic.security.service.WLSPolicy;
import weblogic.security.utils.SSLCertUtility;
import weblogic.security.utils.SSLContextWrapper;
import weblogic.security.utils.SSLSetup;
import weblogic.server.FailedStateCallback;
import weblogic.server.Server;
import weblogic.server.ServerLifeCycle;
import weblogic.server.ServerLifecycleException;
import weblogic.server.SuspendCompletedCallback;
import weblogic.servlet.internal.WebService;
import weblogic.socket.JVMSocketManager;
import weblogic.time.common.internal.TimeEventGenerator;
import weblogic.time.server.TimerMBean;
import weblogic.utils.Debug;
import weblogic.utils.actor.Action;
import weblogic.utils.actor.Actor;
import weblogic.utils.classloaders.GenericClassLoader;
import weblogic.version;

/**
 *    T3Srvr is the main class of the server.  It contains the startup
 *    method. <br>
 *    T3Srvr contains a global singleton - only one instance of T3Srvr per
 *    server instance per process.
 *
 *
 */
public final class T3Srvr implements ServerLifeCycle,
                                     SuspendCompletedCallback,
                                     FailedStateCallback
{
    /**
     * Monitor that initialize1 and resume both notifyAll on once their listen threads have
     * finished binding, so threads parked on it can start accepting connections.
     */
    public static final Object waitForAccept= new Object();

    /** Set, under waitForAccept, once it is notified: a listener bound later accepts at once. */
    static boolean acceptReleased = false;

    /**
     * Counter behind getNextTid; because it is pre-incremented, the first id handed out is 1, and
     * initialize1 passes one to the timer.
     */
    private static int nexttid= 0;

    /**
     * Set by the private constructor; getT3Srvr throws an assertion error while it is still null.
     */
    private static T3Srvr singleton= null;

    /**
     * True from the moment run creates the instance until initialization and any resume have
     * returned; the failure path in run returns without clearing it.
     */
    private static boolean srvrStarting = false;

    /**
     * Created in initialize1; forceSuspend, resume, run, serviceFailed and suspendFailed send
     * their state-change notifications through it.
     */
    private static ServerRuntime serverRuntimeMBean;

    /**
     * Built by initializeAction before any listener exists. Each listen thread is added to it as
     * an actor, and so is the cluster service in a cluster; its runnable switches the process
     * group and then the user to the configured post-bind ids.
     */
    private static Action setuid = null;

    /**
     * prepareToSuspend waits on this while the suspend callbacks count srvrSubsystemListSz down;
     * both sides hold it, so a callback from another thread cannot run between the count being set
     * and the wait starting.
     */
    public static final Object syncObj = new Object();

    /**
     * Two slots per configured network channel: slot 2i holds channel i's plain listener and 2i+1
     * its SSL listener; a slot stays null when that port is disabled or its SSL listener failed to
     * start.
     */
    private ListenThread[] napListeners = null;

    /**
     * Selectors for initializeListenThreads, startListenThreadsBinding, shutdownListeners and
     * waitForListenThreadsBinding; their switches let ALL_THREAD fall through into the
     * ADMIN_THREAD case, while ALL_THREAD_BUT_ADMIN breaks before it.
     */
    private static final int ADMIN_THREAD   = 0;
    private static final int DEFAULT_THREAD = 1;
    private static final int ALL_THREAD_BUT_ADMIN = 2;
    private static final int ALL_THREAD_BUT_DEFAULT = 3;
    private static final int ALL_THREAD     = 4;

    /**
     * Every listen thread and the timer are created in this group.
     */
    private ThreadGroup threadGroup= new ThreadGroup("WebLogicServer");
    /**
     * Index into ServerLifeCycle.SERVERSTATES. It starts at 1, which serviceFailed treats as still
     * initializing. The code pairs 3 with STANDBY, 2 with RUNNING and 7 with FAILED, while 8 and 9
     * mark a pending and an immediate shutdown in die.
     */
    private int srvrState= 1;
    /**
     * Holds the state name read just before a move to 7, so the FAILED notification can report
     * where the server came from.
     */
    private String oldState;
    private Scavenger scavenger= null;
    private ListenThread listener= null;
    private SSLListenThread SSLListener= null;
    private SSLListenThread adminListener= null;
    private EmbeddedLDAP embeddedLDAP= null;

    private ServerLifeCycle securityService;
    private ServerLifeCycle clusterCommunicationService;
    private Thread shutdownOnExitThread;      // thread that shuts down server on VM termination
            // if null, this thread has been removed.

    private boolean dieCallingNotifyAll = false;

    private NetworkChannel[] ncList = null;

    // set to the authenticated system identity for the lifetime of
    // the server.
    private static final AuthenticatedSubject kernelId =
        (AuthenticatedSubject)AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());


    /**
     * Default-realm authorization manager fetched late in initialize1; lockServer, unlockServer
     * and both shutdown request paths consult it, so they cannot succeed before that point.
     */
    private AuthorizationManager am= null;
    /**
     * Reason passed to lockServer; checkServerLock throws it as the SecurityException message to
     * non-administrators.
     */
    private String lockedMessage;
    private static String home; // WL home directory

    /**
     *  indicates login lockout status for sever
     */
    private boolean isLocked = false;
    private boolean sslActive = false;

    /**
     * Set only by requestShutdownFromConsole, so that requestShutdown passes its console-input
     * guard; requestShutdown clears it once the guard has been checked.
     */
    private boolean commandLineShutdown = false;
    /**
     * These record whether initialize1 switched the effective group or user and which ids were in
     * effect before, so resume can switch back exactly once.
     */
    private boolean  effectiveUserChanged = false;
    private boolean  effectiveGroupChanged = false;
    private String oldEffectiveUser = null;
    private String oldEffectiveGroup = null;

    private boolean resumeInvokedFirstTime = true;

    /**
     * Node manager address from the weblogic.system.NodeManagerAddress property; initialize1,
     * forceSuspend and resume re-read it, while shutdown() uses whatever value was stored last.
     */
    private String NMaddr = null;

    private LogOutputStream log= new LogOutputStream("WebLogicServer");

    private T3Client loopBackClient;

    /**
     * Wall-clock milliseconds taken in initialize1 just after the license check.
     */
    private long startTime;
    private TimeEventGenerator timer=null;

    private ExecutionContext systemContext;

    /**
     * Built by buildServiceList from class names; initialize, prepareToSuspend, resume,
     * forceSuspend and die drive the services through it, and runServletInit looks WebService up
     * in it by name.
     */
    private ServerLifeCycleList serviceList;

    /**
     * Number of services still expected to call back during a suspend; prepareToSuspend writes it
     * and the two suspend callbacks decrement it under syncObj.
     */
    private int srvrSubsystemListSz;

    /**
     * MDB starters queued by addMDBStarter and run by startMDBs during resume, which clears the
     * list afterwards.
     */
    private Collection mdbStarters = new ArrayList();

    /**
     * Grace period in seconds that die waits before tearing down, where 0 means no wait;
     * requestCancelShutdown and requestShutdownFromConsole reset it to 0.
     */
    private int shutWaitSecs= 0;

    private T3ServerServices svcs= new T3ServerServices();


    /**
     * this is to check if the license has already checked
     */
    private static  boolean l_processed = false;

    /**
     * checking for access
     */
    private static boolean l_did = false;

    /**
     * license file we are using
     */
    private static String l_FileName;

    private static final String PAUSE =  "weblogic.sleepOnStartSecs";
    /**
     * Default pause that run uses when weblogic.sleepOnStartSecs is set but cannot be parsed; a
     * valid value overwrites it.
     */
    private static int SLEEP_TIME_SECS = 30;

    // fatal exception reported when the server shuts down
    private Exception fatalException;


    //
    // constants for simpleCheckSubject
    //

    private static final int LOCKSERVER_CODE=       1;
    /**
     * The code chooses the log entry and exception text in simpleCheckSubject; SHUTDOWN_CODE has
     * no case of its own there and goes to the default branch.
     */
    private static final int UNLOCKSERVER_CODE=     2;
    private static final int SHUTDOWN_CODE=         3;
    private static final int CANCELSHUTDOWN_CODE=   4;
    /**
     * State that unlockServer restores. lockServer overwrites it only when the server is not
     * already in state 3; otherwise it keeps its initial 2 or an older value.
     */
    private static int savedState= 2;

    /**
     * Publishing the instance here is what lets getT3Srvr and the request methods that go through
     * singleton reach it.
     */
    private T3Srvr() {
        singleton= this ;
    }


    // add an mdbstarter to the list
    synchronized public void addMDBStarter(MDBStarter starter) {
        // Queued starters are run by startMDBs after resume has its listeners bound.
        mdbStarters.add(starter);
    }

    private void buildServiceList() {
        // Fully qualified lifecycle service class names, handed to ServerLifeCycleList in this
        // order.
        String[] everything = {
            "weblogic.rmi.internal.RMIServerService",
            "weblogic.cluster.ClusterService",
            "weblogic.jndi.internal.NamingService",
            "weblogic.management.internal.AdminService",
            "weblogic.management.internal.ConfigurationAuditorService",
            "weblogic.xml.registry.XMLService",
            "weblogic.cluster.migration.rmiservice.MigratableRMIService",
            "weblogic.drs.internal.DataReplicationService",
            "weblogic.health.HealthMonitorService",
            "weblogic.cluster.exactlyonce.ExactlyOnceService",
            "weblogic.cluster.migration.MigrationService",
            "weblogic.transaction.internal.TransactionService",
            "weblogic.jdbc.common.internal.JDBCService",
            "weblogic.connector.common.ConnectorService",
            "weblogic.jms.JMSServiceServerLifeCycleImpl",
            "weblogic.jms.BridgeService",
            "weblogic.iiop.IIOPService",
            "weblogic.application.ApplicationService",
            "weblogic.com.COMService",
            "weblogic.ejb20.internal.EJB20Service",
            "weblogic.io.common.internal.FileService",
            "weblogic.rmi.internal.RemoteRMI",
            "weblogic.transaction.internal.ClientInitiatedTransactionService",
            "weblogic.servlet.internal.WebService",
            "weblogic.rmi.internal.NonTransactionalRMIService",
            "weblogic.wtc.gwt.WTCServerLifeCycleImpl",
            "weblogic.t3.srvr.StartupClassService",
            "com.soldarex.CORBA.pool.weblogic.WLECService",
            "weblogic.management.snmp.SNMPService",
            "weblogic.t3.srvr.CoreHealthService",
            "weblogic.management.service.ManagedServerNotificationService",
            "weblogic.management.deploy.DeploymentManagerServerLifeCycleImpl",
            "weblogic.nodemanager.NodeManagerService",
            "weblogic.rmi.internal.RemoteRMIService",
            "weblogic.t3.srvr.PostDeploymentStartupService"
        };
        serviceList = new ServerLifeCycleList(everything);
    }

    /**
     * check the license; the check is only done once
     */
    private boolean checkAccess() {
        // The check runs at most once per process: l_did is set in the finally block whether the
        // check passed or failed, so later calls just return the earlier l_processed result.
        if (!l_did) {
            String component = "WebLogic";
            Properties props = new Properties();
            props.put("product", version.getPLInfo()[0]);
            props.put("release", version.getPLInfo()[1]);
            props.put("component", component);
            props.put("ip", "");
            // A fresh random challenge goes to memCheck along with the product, release and
            // component. The reply's getDRT must equal a fixed function of this same challenge;
            // otherwise InvalidProcessException is thrown and l_processed stays false.
            long challenge = new Random().nextLong();
            try {
                // the answer must be derived from the challenge
                if (ProcessManager.memCheck(challenge, props).getDRT()
                        != (challenge ^ 0xfbeabeabeabeabeaL) + 54324596431567550L) {
                    throw new InvalidProcessException("License class files have been tampered!\n");
                }
                l_processed = true;
                System.out.println("Starting WebLogic Server...");
                // After a successful check, the path of the license file in use is kept for the
                // startup log in initialize1.
                l_FileName = ProcessUtil.getProcessPathName(version.getPLInfo()[0],
                        version.getPLInfo()[1]).toString();
            } catch (ProcessException e) {
                // On a ProcessException the banner and message go to stderr and l_processed stays
                // false, which makes initialize1 exit the JVM with status 0.
                System.err.println("\n\n$$$$$$$$$$$$$$$$  License Exception $$$$$$$$$$$$$$$$\n\n");
                System.err.println("Unable to start WebLogic Server!!");
                System.err.println(e.getMessage());
                System.err.println("\n\n$$$$$$$$$$$$$$$$  License Exception $$$$$$$$$$$$$$$$\n\n");
            } finally {
                l_did = true;
            }
        }

        return l_processed;
    }

    /**
     * verify that the server is not locked for new connections
     * Throws SecurityException if locked and subject is not an admin
     */
     public void checkServerLock(Object subject) throws SecurityException {
        // Returns silently when logins are not locked or the subject is an administrator; any
        // other subject gets a SecurityException carrying the lock reason.
        Debug.assertion(subject instanceof AuthenticatedSubject);
        if (!isLocked)
            return;
        if (SubjectUtils.isUserAnAdministrator((AuthenticatedSubject)subject))
            return;

        throw new SecurityException(lockedMessage);
    }

    /**
    * create outbound connection to node manager
    * @param addr is address (host:port) of NodeManager
    */
    private SSLSocket createNodeMgrConnection(String addr)
        throws Exception {

        // Builds an outbound SSL socket to the node manager, with a private key and certificate
        // chain loaded as the context's local identity.
        SSLContext sc = SSLContext.getInstance("https");

        SSLContextWrapper ctxw;
        PrivateKey        serverPrivateKey = null;
        X509Certificate[] certificates = null;
        FileInputStream   fin   = null;
        ctxw = SSLContextWrapper.getInstance();

        String keyPassword = null;
        String PathToServerKeyFile = null;
        String PathToServerCertFile = null;
        char[] keyPasswordChar = {};

        // When the property is exactly "true", the key, its password and the certificate are read
        // from files named by system properties; otherwise the identity comes from the default
        // realm's SSL manager.
        String useNMSSLConfig = System.getProperty("weblogic.system.UseNMSSLConfig");
        if (useNMSSLConfig != null && useNMSSLConfig.equals("true")) {
          //user specify using the NM SSL key/cert config

          PathToServerKeyFile = System.getProperty("weblogic.system.NMKeyFile");
          // A missing key-file or certificate-file property ends the method with an exception
          // before any socket is opened.
          if (null != PathToServerKeyFile) {
            fin = new FileInputStream(PathToServerKeyFile);
          }
          else {
            throw new Exception("Unable to find server's private key in the specified file " + PathToServerKeyFile); //FIXME: localize
          }


          // password is read in clear text from a system property
          keyPassword = System.getProperty("weblogic.system.NMKeyPassword");
          // With no password property, a one-element array holding char 0 is passed in place of a
          // password.
          if (keyPassword != null) {
            keyPasswordChar = keyPassword.toCharArray();
          }
          else {
            keyPasswordChar = new char[1];
            keyPasswordChar [0] = (char) 0;
          }


          //read in the server's private key
          try {
            // The finally closes the key file even when reading the key throws.
            serverPrivateKey = ctxw.inputPrivateKey(fin, keyPasswordChar);
          } finally {
            fin.close();
          }
          keyPassword = ""; //set it to empty string
          fin = null;

          PathToServerCertFile = System.getProperty("weblogic.system.NMCertFile");
          if (PathToServerCertFile != null) {
            fin = new FileInputStream(PathToServerCertFile);
          }
          else {
            throw new Exception("Unable to find server's certificate in the specified file " + PathToServerCertFile); //FIXME: localize
          }


          //read in the server's certificate
          certificates = ctxw.inputCertChain(fin);
          fin.close();
          fin = null;
        }
        else {
          //use the same key/cert config as for AdminSrvr-NodeMgr
          if (SecurityServiceManager.isSecurityServiceInitialized()) {
            // The SSL manager is used only when the security service reports itself initialized;
            // otherwise the method throws.
            SSLManager ssl = (SSLManager) SecurityServiceManager.getSecurityService(
              kernelId, "weblogicDEFAULT", SecurityService.ServiceType.SSLMANAGER);

            serverPrivateKey = ssl.getServerPrivateKey(ctxw);
            certificates = ssl.getServerCertificate(ctxw);
          }
          else {
            throw new Exception("Internal Error: SecurityService not yet initialized"); //FIXME: localize
          }
        }

        // The certificate chain is converted to Java X509 form before being loaded together with
        // the private key.
        sc.loadLocalIdentity(SSLCertUtility.toJavaX509(certificates), serverPrivateKey);

        // StringTokenizer treats each character of "::" as a delimiter, so "host:5556" splits into
        // host and port. A missing port throws NoSuchElementException and a non-numeric one throws
        // NumberFormatException, and both reach the caller's catch.
        StringTokenizer tokenizer = new StringTokenizer(addr, "::");
        String hostname = tokenizer.nextToken();
        String portValue = tokenizer.nextToken();
        SSLSocket s = (SSLSocket) sc.getSocketFactoryJSSE().createSocket(hostname, new Integer(portValue).intValue());

        return s;
    }

    private void die() {
        // With a grace period, the state is set to 8 and the thread waits on this monitor for up
        // to shutWaitSecs*1000 ms, e.g. 30 gives wait(30000). During the wait,
        // requestCancelShutdown can move the state to 2 and requestShutdown to 9; a state still at
        // 8 afterwards becomes 9.
        if (shutWaitSecs > 0) {
            // Wait for pending operations complete --
            // which will call synchronized shutdown ().
            T3SrvrLogger.logWaitingForShutdown(shutWaitSecs);
            synchronized (this) {
                srvrState = 8;
            }
            synchronized (this) {
                try {
                    wait(shutWaitSecs* 1000);
                } catch (InterruptedException ex) { }
                if (srvrState == 8) {
                    srvrState = 9; // will kick off shutdown below.
                }
            }
        }

        // Any state other than 9 here, such as 2 after a cancel, returns without shutting down and
        // lets waitForDeath loop again.
        if (srvrState == 9) {
            // shutdown now
            SecurityServiceManager.runAs(kernelId, kernelId,
                                         new PrivilegedAction() {
                                                 public Object run() {
                                                     T3SrvrLogger.logNotWaitingForShutdown();
                                                     // Listeners are shut first, then the cluster,
                                                     // service list and security in that order. A
                                                     // ServerLifecycleException from any of those three
                                                     // skips the rest of them, but admin and kernel
                                                     // shutdown still run.
                                                     shutdownListeners(ALL_THREAD);
                                                     try {
                                                         clusterCommunicationService.shutdown();
                                                         serviceList.shutdown();
                                                         securityService.shutdown();
                                                     } catch (ServerLifecycleException sle) {
                                                     }
                                                     Admin.getInstance().shutdown();
                                                     T3SrvrLogger.logKernelShutdown();
                                                     Kernel.shutdown();
                                                     // fatalException comes from shutdown(Exception) and
                                                     // is reported only when non-null.
                                                     if (fatalException != null) {
                                                         T3SrvrLogger.logShutdownFromFatalException(fatalException);
                                                     }
                                                     T3SrvrLogger.logShutdownCompleted();
                                                     return null;
                                                 }
                                        }
                                        );
       }
    }

    /**
     * Steps run as cluster suspend, login lock with an empty reason, forced service suspend, node
     * manager notice, then closing the listeners before entering state 3. Any exception, including
     * a SecurityException from the lock when the current subject lacks a name or permission, is
     * logged and rethrown wrapped.
     */
    public void forceSuspend() throws ServerLifecycleException {

      try {

          clusterCommunicationService.forceSuspend();

          //disable logins
          lockServer(SecurityServiceManager.getCurrentSubject(kernelId), "");

          serviceList.forceSuspend();

          /* Addition for sending message to node manager */
          NMaddr = System.getProperty("weblogic.system.NodeManagerAddress");
          // The stop notice goes out here only when there is no administration port; with one,
          // shutdown() sends it instead.
          if( NMaddr != null && ! Server.getConfig().isAdministrationPortEnabled() ) {
             stopNodeMgrMonitoring(NMaddr, "SHUTTING_DOWN");
          }

          //shutdown listeners
          shutdownListeners(ALL_THREAD_BUT_ADMIN);

          // At this point only the admin listener, if one exists, is still open.
          srvrState = 3;
          serverRuntimeMBean.sendStateChangeNotification("RUNNING", "STANDBY");

          T3SrvrLogger.logServerStateChange(getState());
        } catch (Exception e) {
          T3SrvrLogger.logFailedToSuspendServer (e);
          throw new ServerLifecycleException(e);
        }
    }

    ListenThread getListener() {
        return listener;
    }

    /**
     * Return a message in the locale of the local machine.  This is
     * necessary because these messages sometimes go back to
     * other domains which may have different locales.
     */
    private String getLocalMessage(String messageID) {
        // The id returned by a logger call is parsed as an int and its message body looked up in
        // the default locale. A non-numeric id or a failed lookup is logged and replaced by a
        // fixed English sentence ending in the id.
        String messageBody = null;
        try {
            int msgID = Integer.parseInt(messageID);
            messageBody = (String) L10nLookup.getLocalizer(Locale.getDefault(),
              "weblogic.i18n.T3SrvrLogLocalizer").getObject("messagebody", msgID);
        } catch (Exception e) {
            T3SrvrLogger.logLocalizerProblem(messageID, e);
            messageBody = "A message regarding the status of server shutdown or logins could not be retrieved, messageid " +
                messageID;
        }
        return messageBody;
    }

    public LogOutputStream getLog() {
        return log;
    }

    public T3Client getLoopBackClient() {
        return loopBackClient;
    }

    /**
     * Synchronizes on the class, so concurrent callers get distinct ids.
     */
    synchronized static int getNextTid () {
        return ++nexttid;
    }

   /**
    * Find the non-privileged group from the machine configuration.
    */
    private String getNonPrivGroup() {
        // Returns null unless a Unix machine with PostBindGID enabled is found. A managed server
        // uses the first UnixMachineConfig MBean in its MBean home, and the admin server uses its
        // own configured machine.
        String group = null;
        ServerMBean myself = Server.getConfig();
        MachineMBean mbean = null;

        if( ! Admin.isAdminServer() ) {
            /** Server is remote from the AdminServer
             * lookup the MachineConfig in the Mbeanhome to get the
             * group.
             */
           Object[] mbeans =
               Admin.getInstance().getMBeanHome().getMBeansByType("UnixMachineConfig").toArray();

            // An empty result leaves mbean null, so no group is returned.
            if( mbeans.length > 0 )
                mbean = (MachineMBean) mbeans[0];

        } else {
           mbean = myself.getMachine();
        }

        if ( mbean != null && (mbean instanceof UnixMachineMBean) ) {
            UnixMachineMBean uMBean = (UnixMachineMBean)mbean;

            if ( uMBean.isPostBindGIDEnabled() )
               group = uMBean.getPostBindGID();
        }

        return group;
    }

    /**
    * Find the non-privileged user from the machine configuration.
    */
    private String getNonPrivUser() {
        // Same lookup as getNonPrivGroup, but gated on PostBindUID and returning the post-bind
        // user.
        String user = null;
        ServerMBean myself = Server.getConfig();
        MachineMBean mbean = null;

        if( ! Admin.isAdminServer() ) {
            /** Server is remote from the AdminServer
             * lookup the MachineConfig in the Mbeanhome to get the
             * user.
             */
           Object[] mbeans =
               Admin.getInstance().getMBeanHome().getMBeansByType("UnixMachineConfig").toArray();

            if( mbeans.length > 0 )
                mbean = (MachineMBean) mbeans[0];

        } else {
           mbean = myself.getMachine();
        }

        if ( mbean != null && (mbean instanceof UnixMachineMBean) ) {
            UnixMachineMBean uMBean = (UnixMachineMBean)mbean;

            if ( uMBean.isPostBindUIDEnabled() )
               user = uMBean.getPostBindUID();
        }

        return user;
    }

    public synchronized int getRunState () {
        return srvrState;
    }

    public SSLListenThread getSSLListener() {
        return SSLListener;
    }

    public static ServerRuntime getServerRuntimeMBean() {
        return serverRuntimeMBean;
    }

    /** @return server url associated with this instance of the server
      * @param isSecure if true then return the secure url
      */
    private String getServerURL(boolean isSecure) {
        JVMID id = JVMID.localID();
        String host = id.getClusterAddress();
        if (host == null) {
            host = id.address().getHostAddress();
        }

        int port = isSecure
            ? Server.getConfig().getSSL().getListenPort()
            : Server.getConfig().getListenPort();

        StringBuffer sb = new StringBuffer(isSecure ? "https://" : "http://");
        sb.append(host).append(":").append(port).append(WebService.getInternalWebAppContextPath()).
            append("/classes").append("/");
        return sb.toString();

    }

    public boolean getSrvrStarting () {
        return srvrStarting;
    }

    long getStartTime() {
        return startTime;
    }

    /**
     * srvrState must be a valid index into SERVERSTATES.
     */
    public synchronized String getState () {
        return ServerLifeCycle.SERVERSTATES[srvrState];
    }

    public synchronized int getStateVal () {
        return srvrState;
    }

    public Object getSyncObj () {
        return syncObj;
    }

    public T3ServicesDef getT3Services ()   {
        return svcs;
    }

    /**
     * get the singleton instance of a {@link weblogic.t3.srvr.T3Srvr}
     *
     * @return the instance
     */
    public static T3Srvr getT3Srvr()   {
        if (singleton == null) {
            throw new weblogic.utils.AssertionError("Calling getT3Srvr " +
              "too early. This can happen when you have a static " +
              "initializer or static variable pointing " + "to " +
              "T3Srvr.getT3Srvr() and your class is getting" +
              "loaded prior to T3Srvr.");
        }
        return singleton;
    }

    private static void handleFatalInitializationException(Throwable t) {
        // For a ServerLifecycleException only the nested cause is reported. That cause may be
        // null, in which case the dump is just the header line.
        if (t instanceof ServerLifecycleException)   {
            t = ((ServerLifecycleException) t).getNestedException();
        }
        // NOTE: may have to review what happens if not
        // everything successful at this point.
        final StringBuffer dumpString = new StringBuffer(
          "Fatal initialization exception");

        // only doing this in the t != null case as t will
        // be null when there is no nested exception
        try {
            // The stack trace is rendered into a CharArrayWriter so it can be appended to the dump
            // text; a RuntimeException while doing so is noted in the dump instead.
            if (t != null) {
                CharArrayWriter aw = new CharArrayWriter();
                t.printStackTrace(new PrintWriter(aw));
                dumpString.append("\n");
                dumpString.append("Throwable: " + t);
                dumpString.append("\n");
                dumpString.append(new String(aw.toCharArray()));
            }
        } catch (RuntimeException e) {
            dumpString.append("\n");
            dumpString.append("unable to dump stack (");
            dumpString.append(e);
            dumpString.append(")");
        }

        try {
            // With the kernel up, the dump also goes to the server log, flushed before and after;
            // in both branches it is printed to stderr by signalStartupFailure.
            if (Kernel.isInitialized()) {
                Kernel.getLogManager().flush();
                T3SrvrLogger.logNotInitialized(dumpString.toString());
                Kernel.getLogManager().flush();
                signalStartupFailure(dumpString.toString(), t);
            } else {
                signalStartupFailure(dumpString.toString(), t);
            }
        } catch (Throwable t2) {
            // If logging itself throws, the dump text and the second failure are printed directly.
            System.err.println("Unable to dump log: '" + dumpString.toString() + "'");
            t2.printStackTrace();
        }
    }

    /**
     * Depends on setJVMID having run, since getServerURL reads JVMID.localID; initialize1 calls it
     * right after setJVMID.
     */
    private void initGenericClassLoader () {
        GenericClassLoader.setServerURL(getServerURL(false));
        GenericClassLoader.setSecureServerURL(getServerURL(true));
    }

    private static void initJava2Security () {
       // No security manager turns Java 2 security mode off; with one, the mode is on and a
       // WLSPolicy is initialized.
       SecurityManager securityManager = System.getSecurityManager();
       if (securityManager == null) {
         SecurityServiceManager.setJava2SecurityMode(false);
         return;
       }
       else {
         SecurityServiceManager.setJava2SecurityMode(true);
         WLSPolicy policy = new WLSPolicy();
         policy.init();
       }
    }


    public void initialize (FailedStateCallback callBack)
        throws ServerLifecycleException {
        try {
            // Any exception from the startup sequence is logged and rethrown wrapped, which run
            // turns into exit code 1 through handleFatalInitializationException.
            initialize1(callBack);
        } catch (Exception ex) {
          T3SrvrLogger.logServerFailedDuringInitialization1(ex);
          throw new ServerLifecycleException(ex);
        }
    }

    private void initialize1 (FailedStateCallback callBack)
        throws Exception {
      // Redirection happens first, so everything printed later in startup, including the license
      // banner, lands in these files, which are opened in append mode.
      String stdoutValue = System.getProperty("weblogic.Stdout");
      if (stdoutValue != null) {
        FileOutputStream foutp = new FileOutputStream(stdoutValue, true);
        PrintStream pout = new PrintStream(foutp);
        System.setOut(pout);
      }
      String stderrValue = System.getProperty("weblogic.Stderr") ;
      if ( stderrValue != null ) {
          FileOutputStream ferrp = new FileOutputStream(stderrValue, true);
          PrintStream perr = new PrintStream(ferrp);
          System.setErr(perr);
      }

      // A failed license check exits the JVM with status 0 before anything else starts.
      if (!checkAccess()) { System.exit(0); }

      startTime= System.currentTimeMillis();
      // BootStrap's WebLogic home is required; null aborts startup with a ConfigurationException.
      home = BootStrap.getWebLogicHome();

      if( home == null ) {
          throw new ConfigurationException(
			"Property weblogic.home must be set to run WebLogic Server."
			+ "  This should be set to the location of your WebLogic"
			+ " Server install"
			+ " (i.e. -Dweblogic.home=/bea/wlserver[version])"
         );
      }

      // Each XML and web-service factory property is set only when absent, so values given on the
      // command line take precedence.
      String xmlapiclass =
           System.getProperty("org.xml.sax.driver");
      if (xmlapiclass == null) {
          System.setProperty("org.xml.sax.driver",
                       "weblogic.apache.xerces.parsers.SAXParser");
      }

      /**
       * Bind the registry parser to
       */
      String xmlapiparser =
            System.getProperty("org.xml.sax.parser");
      if (xmlapiparser == null) {
          System.setProperty("org.xml.sax.parser",
                          "weblogic.xml.jaxp.RegistryParser");
      }

      if ( System.getProperty("javax.xml.soap.MessageFactory") == null )
          System.setProperty("javax.xml.soap.MessageFactory",
                             "weblogic.webservice.core.soap.MessageFactoryImpl");

      if ( System.getProperty("javax.xml.rpc.ServiceFactory") == null )
          System.setProperty("javax.xml.rpc.ServiceFactory",
                             "weblogic.webservice.core.rpc.ServiceFactoryImpl");

      // Server mode and SSL setup come first, and Admin and Server are initialized before the
      // configuration reads that follow.
      Kernel.setIsServer(true);
      SSLSetup.initForServer();
      Admin.getInstance().initialize();
      Server.initialize();

      // lookup non framework environment variables
      String nonPrivUser = getNonPrivUser();
      // Both ids are read before Kernel.initialize, and the group is switched before the user. The
      // switch methods save the previous effective ids so resume can switch back.
      String nonPrivGroup = getNonPrivGroup();

      if (nonPrivGroup != null) {
         effectiveGroupChanged =  switchEffectiveGroup(nonPrivGroup);
      }
      if (nonPrivUser != null) {
         effectiveUserChanged = switchEffectiveUser(nonPrivUser);
      }

      // initialize the Kernel environment
      Kernel.initialize(Server.getConfig());

      // initalize local network channels

      Server.initNetWorkChannels();


      // Must precede initGenericClassLoader and the listeners; it throws when neither the plain
      // nor the SSL port is enabled.
      setJVMID();

      initGenericClassLoader();
      // The timer gets the next thread id and joins the server's thread group.
      timer = TimeEventGenerator.init(getNextTid(),
        singleton.threadGroup);
      timer.setLog(getLog());

      Kernel.start ();
      Admin.getInstance().start();

      // Creates setuid, to which each listener is added, and the cluster service too when
      // clustered; any addActor call before this point would hit a null field.
      initializeAction();

      clusterCommunicationService = new ClusterCommunicationService();
      // Only a clustered server registers the cluster service with the switch action.
      if (Server.getConfig().getCluster() != null ) {
          // register for the switch to the non-privileged user
          setuid.addActor((Actor) clusterCommunicationService);
     }

// instantiate Security Service here
      securityService= new weblogic.security.SecurityService();

      // This instance is passed as the FailedStateCallback.
      securityService.initialize(this);

// load Embedded LDAP service..


      embeddedLDAP= new EmbeddedLDAP();
      // Embedded LDAP is initialized and started before the security service manager.
      embeddedLDAP.initialize();
      embeddedLDAP.start();


      // am is taken from the default realm right after; the lock and shutdown request methods
      // depend on it.
      new SecurityServiceManager(kernelId).initialize(kernelId);
      am = SecurityServiceManager.getAuthorizationManager(kernelId, "weblogicDEFAULT");

      // The runtime MBean must exist before run sends its first state notification.
      serverRuntimeMBean = new ServerRuntime();
      //Bind the ServerRuntime to the local server.
      Admin.getInstance();
      Admin.getLocalServer().setServerRuntime(serverRuntimeMBean);

      // Failures creating the timer and JVM runtime MBeans are only logged, and startup continues.
      try {
            new TimerMBean(timer);
      } catch(ManagementException me) {
            T3SrvrLogger.logErrorCreatingTimerRuntime(me);
      }
      try {
            new JVMRuntime();
      } catch(ManagementException me) {
            T3SrvrLogger.logErrorCreatingJVMRuntime(me);
      }
      initializeExecuteQueues();

      Admin.getInstance();
      // An admin server that is not a local admin server logs as an admin server; one that is logs
      // as an independent managed server; every other server logs as managed.
      if (Admin.isAdminServer () &&
          (! Admin.getInstance().isLocalAdminServer())) {
          T3SrvrLogger.logStartingAdminServer(Admin.getInstance().
                                                                     getServerName(),
                                                                    Admin.getInstance().
                                                                     getDomainName());
      }
      else {
          Admin.getInstance();
          if (Admin.isAdminServer() &&
              Admin.getInstance().isLocalAdminServer()) {
              T3SrvrLogger.logStartingIndependentManagedServer(Admin.getInstance().
                                                                     getServerName(),
                                                                    Admin.getInstance().
                                                                     getDomainName());
          }
          else  {
             T3SrvrLogger.logStartingManagedServer(Admin.getInstance().
                                                                     getServerName(),
                                                                    Admin.getInstance().
                                                                     getDomainName());
          }
      }

      // Now start the generic subsystems.
      T3SrvrLogger.logStartupBuildName(version.getVersions(),  Server.getConfig().getName());

      T3SrvrLogger.logLoadedLicense(l_FileName);
      Server.logNetworkConfiguration();
      systemContext = new ExecutionContext("systemContext");

      // establish server scavenger
      scavenger= new Scavenger();

      // The admin listener is created before the services start, and only when an administration
      // port is enabled.
      if (Server.getConfig().isAdministrationPortEnabled()) {
           initializeListenThreads(ADMIN_THREAD);
      }

      buildServiceList ();

// initialize the services registered
      serviceList.initialize (callBack);
      // Services are initialized through the list with the caller's callback, then the T3 bindable
      // services.
      T3BindableServices.initialize();

      //initialize ListenThread
      startListenThreadsBinding(ADMIN_THREAD);
      // Only the admin listener is started and awaited here. A failed admin bind throws and aborts
      // startup, while the other listeners are left for resume.
      waitForListenThreadsBinding(ADMIN_THREAD);

      // releaase all threads which may be waiting for server to
      // start before accepting connections.
      synchronized(waitForAccept) {
          acceptReleased = true;
          waitForAccept.notifyAll();
      }
      // The cluster service starts after connections have been released, with this instance as its
      // failure callback.
      clusterCommunicationService.initialize (this);

      Admin.getInstance().
          postStart();

      // With an administration port, the node manager is told to monitor now; without one, resume
      // does it after the normal listeners are up.
      NMaddr = System.getProperty("weblogic.system.NodeManagerAddress");
      if( NMaddr != null && Server.getConfig().isAdministrationPortEnabled()) {
         startNodeMgrMonitoring(NMaddr, "STARTING");
      }

    }


  private void initializeAction () {
     MachineMBean mbean =
             Server.getConfig().getMachine();
      // The runnable re-reads the post-bind group and user when it runs and changes group before
      // user through setGroup and setUser, logging the success or failure of each; a null id is
      // skipped.
      setuid =  new Action(
         new Runnable() {
           public void run() {
             String nonPrivGroup = getNonPrivGroup();
             String nonPrivUser = getNonPrivUser();
             if (nonPrivGroup != null) {
                if (OperatingSystem.getOS().setGroup(nonPrivGroup)) {
                   SecurityLogger.logSwitchedToGroupInfo(nonPrivGroup);
                 } else {
                   SecurityLogger.logFailedToSwitchGroupError(nonPrivGroup);
                 }
               }

              if (nonPrivUser != null) {
                 if (OperatingSystem.getOS().setUser(nonPrivUser))
                   SecurityLogger.logSwitchedToUserInfo(nonPrivUser);
                 else
                   SecurityLogger.logFailedToSwitchUserError(nonPrivUser);
               }
            }
         }
      );
 }





    /**
     * Each configured execute queue is set up in the kernel, with a null array meaning none,
     * before the queue runtime is initialized.
     */
    private void initializeExecuteQueues () {
        ExecuteQueueMBean[] queuesMBeans =
            Server.getConfig().getExecuteQueues();
        if (queuesMBeans != null){
          for (int i = 0 ; i < queuesMBeans.length; i++) {
            Kernel.initializeExecuteQueue(queuesMBeans[i]);
          }
        }
        ExecuteQueueRuntime.initialize();
    }




    private void initializeListenThreads(int whichTypeOfListeners)
        throws IOException, ConfigurationException, ServerLifecycleException {

        boolean isOneListeningThreadCreated = false;

        // ALL_THREAD_BUT_ADMIN shares the ALL_THREAD block and breaks after it, while ALL_THREAD
        // goes on into ADMIN_THREAD; e.g. resume passes ALL_THREAD_BUT_ADMIN and gets channel,
        // default plain and default SSL listeners only.
        switch (whichTypeOfListeners) {

            case ALL_THREAD_BUT_ADMIN:
                //initialize ListenThread and SSLListenThread
            case ALL_THREAD:
                NetworkChannel[] networkChannels =
                    Server.getConfiguredNetworkChannels();

                if (networkChannels != null) {
                    // initalize NetworkAccessPoints or NAPs
                    napListeners = new ListenThread[2 * networkChannels.length];
                    for (int i = 0; i < networkChannels.length; i++) {

                        if (networkChannels[i].isListenPortEnabled()) {
                            napListeners[2 * i] =
                                new ListenThread(networkChannels[i], threadGroup);
                            setuid.addActor(napListeners[2 * i]);
                            isOneListeningThreadCreated = true;
                        } else
                            napListeners[2 * i] = null;

                        // An SSL listener that fails with an IOException is only logged, and its
                        // slot is left null.
                        if (networkChannels[i].isSSLListenPortEnabled()) {
                            try {
                                napListeners[2 * i + 1] = new
                                    SSLListenThread(networkChannels[i], threadGroup);
                                setuid.addActor(napListeners[2 * i + 1]);
                                isOneListeningThreadCreated = true;
                            } catch (IOException iox) {
                                SecurityLogger.logNotListeningForSSLInfo(iox.
                                    toString());
                            }
                        } else
                            napListeners[2 * i + 1] = null;
                    }

                }


                // Default-channel listeners are stored in listener and SSLListener; an SSL failure
                // here is likewise only logged.
                if (Server.getDefaultChannel().isListenPortEnabled()) {
                    listener = new ListenThread(Server.getDefaultChannel(), threadGroup);
                    setuid.addActor(listener); // register for privledge turnover....

                    isOneListeningThreadCreated = true;
                }

                if (Server.getDefaultChannel().isSSLListenPortEnabled()) {

                    try {
                        SSLListener = new
                            SSLListenThread(Server.getDefaultChannel(), threadGroup);
                        setuid.addActor(SSLListener); // register for privledge turnover....

                        sslActive = true;
                        isOneListeningThreadCreated = true;

                    } catch (IOException iox) {
                        SecurityLogger.logNotListeningForSSLInfo(iox.toString());

                    }
                }


                // Startup aborts only when no admin listener exists and nothing was created in
                // this call; e.g. with an admin listener open, every other port may fail and this
                // check still passes.
                if (adminListener==null  && isOneListeningThreadCreated==false) {

                    // the server stops only if no port could be put into listening state
                    SecurityLogger.logNotInitOnAnyPortInfo();
                    throw new ServerLifecycleException("Server failed to initialize any port such that it is not reachable from the console");

                }

                if (whichTypeOfListeners != ALL_THREAD) {
                    break;
                }


                //initialize only Admin SSLListenThread


            case ADMIN_THREAD:

                // Unlike the other SSL listeners, an admin listener failure is fatal; with no
                // admin channel nothing is created.
                if (Server.getDefaultAdminChannel() != null) {
                    try {
                        adminListener =
                            new SSLListenThread(Server.getDefaultAdminChannel(),
                                                threadGroup,
                                                Server.getDefaultAdminChannel().
                                                getSSLListenPort());
                        setuid.addActor(adminListener);                 // register for priv turnover
                        sslActive = true;
                    } catch (IOException iox) {
                        SecurityLogger.logNotListeningOnAdminPort(iox.toString());
                        throw new ServerLifecycleException("Server is not reachable from the console because it failed to initialize the Admin port for the following SSL problem, " +iox.toString());
                    }


                }
                break;
        }
    }



    /**
     * Asks for a normal shutdown under the current subject, which still has to pass the name,
     * console and authorization checks.
     */
    protected void listenerDied() {
        requestShutdown(SecurityServiceManager.getCurrentSubject(kernelId));
    }

    /**
     * disable logins for non-administrators, if the subject has permission.
     */

     public String lockServer(AuthenticatedSubject subject, String reason) throws
                                                     SecurityException {
        // The subject must have a name and permission for "lock" on this server; a
        // SecurityException from either check stops the lock.
        simpleCheckSubject(subject, LOCKSERVER_CODE);
        T3SrvrLogger.logLockServerRequested(SubjectUtils.getUsername(subject));
        ServerResource sr= new ServerResource(null,
                                              Admin.getInstance().getServerName(),
                                              "lock");
        if (!am.isAccessAllowed(subject, sr, null))   {
            throw new SecurityException("User " + SubjectUtils.getUsername(subject) +
                                        " does not have permission to lock server");
        }
        lockedMessage = reason;
        isLocked = true;
        // E.g. from state 2, savedState becomes 2 and the state 3; locking again while already in
        // 3 keeps savedState at 2.
        if (srvrState != 3) {
            savedState= srvrState;
            srvrState= 3;
        }
        // The text returned is the localized body of the message the log call produced.
        return getLocalMessage(T3SrvrLogger.logLockServerHappened());
    }

    public void prepareToSuspend(SuspendCompletedCallback callBack)
        throws ServerLifecycleException {
        synchronized(syncObj) {
            try {
                // Shutdown classes run to completion on their own thread before any service is
                // asked to suspend.
                runShutdownClasses();
                srvrSubsystemListSz = serviceList.getSrvrSubsystemListSz();
                serviceList.prepareToSuspend(this);
                // The field itself is checked after prepareToSuspend, so callbacks that already
                // brought it to zero on this thread skip the wait. Callbacks on other threads
                // block on syncObj until wait releases it.
                if (srvrSubsystemListSz > 0) {
                    syncObj.wait () ;
                }

                // report a failure if a service failed to suspend
                if (srvrState == 7) {
                   // State 7 here, set by suspendFailed or serviceFailed, makes the whole suspend
                   // report failure.
                   ManagementTextTextFormatter txtFmt = new ManagementTextTextFormatter();
                   throw new ServerLifecycleException(txtFmt
                                     .getSuspendingServerFailed(Admin.getInstance().getServerName()));
                }
            }
            catch (Exception e) {
                T3SrvrLogger.logFailedToSuspendServer(e);
                throw new ServerLifecycleException(e);
            }
        }
    }

    public void removeServerShutdownHook() {
        if( shutdownOnExitThread != null) { // this means the hook has not been removed previously
            Runtime.getRuntime().removeShutdownHook(shutdownOnExitThread);
            shutdownOnExitThread = null;     // record that it has been removed
        }
    }
    /**
     * this will cancel a previous shutdown if the shutdown has not completed, if the uses
     * has permission.
     */
    public String requestCancelShutdown(AuthenticatedSubject subject) throws
        SecurityException {

        // Same subject checks as the other requests, with authorization against the "shutdown"
        // action.
        simpleCheckSubject(subject, CANCELSHUTDOWN_CODE);
        T3SrvrLogger.logCancelShutdownRequested(SubjectUtils.getUsername(subject));

        ServerResource sr= new ServerResource(null,
                                              Admin.getInstance().getServerName(),
                                              "shutdown");
        if (!am.isAccessAllowed(subject, sr, null))   {
            throw new SecurityException("User " + SubjectUtils.getUsername(subject) +
                                        " does not have permission to shutdown server");
        }
        // Only state 8, set by die while it waits out the grace period, can be cancelled. State 9
        // returns the too-late message, and any other state returns the not-shutting message.
        synchronized (this) {
            if (srvrState == 8) {
                srvrState = 2;
            } else {
                String message;
                if (srvrState == 9)
                    message = T3SrvrLogger.logNoCancelShutdownTooLate();
                else
                    message = T3SrvrLogger.logNoCancelShutdownAlreadyNotShutting();
                return getLocalMessage(message);
            }
        }
        // The grace period is cleared and die's timed wait is woken; die then sees state 2, skips
        // teardown, and waitForDeath goes back to waiting.
        setShutdownWaitSecs(0);
        T3SrvrLogger.logCancelShutdownInitiated();
        synchronized(this) {
            notifyAll();
        }
        // The reply says whether logins are still locked, since cancelling does not unlock.
        String result;
        if (isLocked)
           result = T3SrvrLogger.logCancelShutdownNoUnlockHappened();
        else
           result = T3SrvrLogger.logCancelShutdownHappened();
        return getLocalMessage(result);
    }

    public String requestShutdown(AuthenticatedSubject subject) throws
        SecurityException {

        // verify the subject
        simpleCheckSubject(subject, SHUTDOWN_CODE);
        T3SrvrLogger.logShutdownRequested(SubjectUtils.getUsername(subject));

        // While console input is enabled, only a request made through requestShutdownFromConsole,
        // which sets commandLineShutdown, gets past here.
        if (Server.getConfig().isConsoleInputEnabled()
            && !commandLineShutdown ) {
           T3SrvrLogger.logShutdownFromCommandLineOnly();

          throw new SecurityException("shutdown from " +
                "command line only when weblogic.ConsoleInputEnabled=true");
        }
        // Cleared before the authorization check, so a refused console request does not leave the
        // flag set.
        commandLineShutdown = false;


        ServerResource sr= new ServerResource(null,
                                              Admin.getInstance().getServerName(),
                                              "shutdown");
        if (!am.isAccessAllowed(subject, sr, null))   {
            throw new SecurityException("User " + SubjectUtils.getUsername(subject) +
                                        " does not have permission to shutdown server");

        }

        // Sets state 9 and wakes waitForDeath; die applies any grace period, so this call returns
        // before the server is down.
        singleton.shutdown(null);

        return getLocalMessage(T3SrvrLogger.logShutdownInitiated());
    }


    public String requestShutdown(AuthenticatedSubject subject, int secs) throws
        SecurityException {

        // A negative value keeps whatever grace period is already set.
        if (secs >= 0) {
            singleton.setShutdownWaitSecs(secs);
        }
        return requestShutdown(subject);
    }

    String requestShutdownFromConsole() throws
        SecurityException {

        // Console shutdowns take effect without grace and use the calling thread's subject.
        singleton.setShutdownWaitSecs(0);
        AuthenticatedSubject subject = SecurityServiceManager.getCurrentSubject(kernelId);
        commandLineShutdown = true;
        return requestShutdown(subject);
    }

    public void resume() throws ServerLifecycleException {

        // Steps run in order: services resume, admin finish and admin JVMID, servlet init,
        // effective ids switched back, non-admin listeners created, started and awaited,
        // connections released, MDBs, admin post-listen, cluster resume, replication, and then
        // state 2.
        serviceList.resume();

        try {
            // An UnknownHostException or IOException while handling the admin server's JVMID is
            // ignored, and resume continues.
            Admin.getInstance().finish();
            AdminServerMBean adminMBean = Admin.getInstance().getAdminServer();
            if (adminMBean != null) {
                String adminJVMID =
                        adminMBean.getServer().getServerRuntime().getJVMID();
                if (adminJVMID != null) {
                    RJVMManager rjvmManager = RJVMManager.getRJVMManager();
                    new JVMID();
                    rjvmManager.setAdminJVMID(JVMID.stringToObject(adminJVMID));
                }
            }

        } catch (ConfigurationException ce) {
            // A ConfigurationException is rethrown carrying its nested cause, or itself when it
            // has none.
            Throwable t = ce.getNestedException();
            if (t == null) t = ce;
            throw new ServerLifecycleException("Admin service", t);
        } catch (java.net.UnknownHostException e) {

        }catch (IOException e) {
        }

        // call doInit for servlet
        runServletInit();

        /* create the accept handlers..
           turnover the privileges..
        */
        if(effectiveGroupChanged) {
            // The effective ids saved by initialize1 are put back before the listeners are
            // created, and the flags are cleared so this happens once.
            switchEffectiveGroup(oldEffectiveGroup);
            effectiveGroupChanged = false; //reset the flag
            oldEffectiveGroup = null;
        }

        if(effectiveUserChanged) {
            switchEffectiveUser(oldEffectiveUser);
            effectiveUserChanged = false;
            oldEffectiveUser = null;
        }

        try {
            // A ServerLifecycleException from finding no usable port passes through as is; IO and
            // configuration errors are wrapped.
            initializeListenThreads(ALL_THREAD_BUT_ADMIN);
        } catch(IOException e) {
           throw new ServerLifecycleException("Not all listen thread(s) initialized properly", e);
        } catch(ConfigurationException e) {
           throw new ServerLifecycleException("Not all listen thread(s) initialized properly", e);
        }

        //initialize ListenThread
        startListenThreadsBinding(ALL_THREAD_BUT_ADMIN);
        // Throws if a required listener failed to bind; otherwise it only logs when some ports did
        // not open.
        waitForListenThreadsBinding(ALL_THREAD_BUT_ADMIN);

        synchronized(waitForAccept) {
              acceptReleased = true;
              waitForAccept.notifyAll();
        }

        //let's start the MessageDrivenBeans
        startMDBs();

        // Admin post-listen work, cluster resume and replication start only after the listeners
        // are accepting and the MDBs have started.
        Admin.getInstance().
            finishPostListen();

        clusterCommunicationService.resume ();

        (DataReplicationService.getDataReplicationService()).startCommunication();

        // Same three-way choice as in initialize1, each with a production and a development
        // variant.
        boolean productionMode =
            Admin.getInstance().getActiveDomain().isProductionModeEnabled();
        Admin.getInstance();
        if (Admin.isAdminServer () &&
          (! Admin.getInstance().isLocalAdminServer())){
            if (productionMode) {
                T3SrvrLogger.logStartedAdminServerProduction(
                      Admin.getInstance().getServerName(),
                      Admin.getInstance().getDomainName());
            } else {
            T3SrvrLogger.logStartedAdminServerDevelopment(Admin.getInstance().
                                                                     getServerName(),
                                                                    Admin.getInstance().
                                                                     getDomainName());
            }
        }
        else {
            Admin.getInstance();
            if (Admin.isAdminServer () &&
                Admin.getInstance().isLocalAdminServer()) {
                if (productionMode) {
                    T3SrvrLogger.logStartedIndependentManagedServerProdMode(
                          Admin.getInstance().getServerName(),
                          Admin.getInstance().getDomainName());
                } else {
                    T3SrvrLogger.logStartedIndependentManagedServerDevMode(
                          Admin.getInstance().getServerName(),
                          Admin.getInstance().getDomainName());
                }
            }
            else {
                if (productionMode) {
                     T3SrvrLogger.logStartedManagedServerProduction(
                                          Admin.getInstance().getServerName(),
                                          Admin.getInstance().getDomainName());
                } else {
                    T3SrvrLogger.logStartedManagedServerDevelopment(
                                          Admin.getInstance().getServerName(),
                                          Admin.getInstance().getDomainName());
                }
            }
        }

        // things are cool and now we can change the state...
        //
        // as long as resume () is called only after startup..
        srvrState= 2;
        // RUNNING is announced only after every step above has succeeded.
        serverRuntimeMBean.sendStateChangeNotification("STANDBY", "RUNNING");
        T3SrvrLogger.logServerStateChange(getState());

        // Without an administration port, the node manager is asked to monitor now rather than in
        // initialize1.
        NMaddr = System.getProperty("weblogic.system.NodeManagerAddress");
        if( NMaddr != null && ! Server.getConfig().isAdministrationPortEnabled()) {
           startNodeMgrMonitoring(NMaddr, "STARTING");
        }

    }

     /** Main entrypoint into the server.
      *  THis method deals with the recovery of exceptions thrown by server
     *  and logs the errors...
     */

    public static int run(String args[]) {
      /**
       * If the weblogic.sleepOnStartSecs property is set, sleep for that
       * many seconds before trying to start up the server.
       */
       try {
          // E.g. a value of "5" sleeps 5000 ms, while "abc" prints the parse error and sleeps the
          // default 30 s; a failure of the sleep itself is printed and startup continues.
          if (System.getProperty(PAUSE) != null) {
              try {
                SLEEP_TIME_SECS = Integer.parseInt(System.getProperty(PAUSE));
              } catch (Exception e) {
                System.out.println(
                        "Server Failed parse time, using default of : " +
                        SLEEP_TIME_SECS);
               e.printStackTrace();
              }

              System.out.println(
                   "Server Sleeping for " + SLEEP_TIME_SECS + " seconds");
             Thread.sleep (SLEEP_TIME_SECS * 1000);
             System.out.println("Server Waking");
         }
       }  catch (Exception e) {
         System.out.println(
           "Server Failed to sleep");
         e.printStackTrace();
       }

        // exit code returned to the caller
        int returnValue= 1;

        boolean systemError = false;
        T3Srvr t3Srvr = null;
        try {
          initJava2Security();
          // While a security manager is installed, it is swapped for one whose checkRead(String)
          // does nothing, and the original is put back after startup succeeds.
          SecurityManager restoreSm = System.getSecurityManager();
          // disable the SecurityManager's checkRead() while the server initializes
          boolean reenableSecurityManager = false;
          if (restoreSm != null) {
            System.setSecurityManager(new SecurityManager() {
                public void checkRead(String file) {
                  // do nothing ...
                }
            });
            reenableSecurityManager = true;
          }

          // Authentication runs with the command-line arguments before the instance exists.
          ServerAuthenticate.main(args);
          t3Srvr= new T3Srvr();
          srvrStarting = true;
          // The kernel identity is pushed as the current subject for the whole startup.
          SecurityServiceManager.pushSubject(kernelId, kernelId);
          // The instance is passed as its own FailedStateCallback.
          t3Srvr.initialize (t3Srvr);
          // After initialize the server is in state 3, announced as a SHUTDOWN to STANDBY change.
          t3Srvr.setStateVal(3);
          serverRuntimeMBean.sendStateChangeNotification("SHUTDOWN", "STANDBY");
          // The property is honoured only when it equals STANDBY; any other value falls back to
          // the configured startup mode, e.g. "RUNNING" is ignored in favour of the configuration.
          String startupMode = System.getProperty("weblogic.management.startupMode");
          if( startupMode ==  null ||  ! startupMode.equals("STANDBY")) {
              startupMode = Admin.getInstance().getLocalServer().getStartupMode();
          }
          // Standby requires an administration port; without one, startup fails with exit code 1.
          if( startupMode.equals("STANDBY")  ) {
              if( Server.getConfig().isAdministrationPortEnabled() ) {
                  T3SrvrLogger.logServerStarted1(t3Srvr.getState());
              } else {
                 ManagementTextTextFormatter txtFmt = new ManagementTextTextFormatter();
                 throw new ServerLifecycleException(txtFmt.getNoSTANDBYModeWithoutAdminPort());
              }
          } else {
              t3Srvr.resume();
              T3SrvrLogger.logServerStarted1 (t3Srvr.getState ());
          }
          srvrStarting = false;

          // turn back on any checkRead()'s on the security manager
          if (reenableSecurityManager) {
            System.setSecurityManager(restoreSm);
            restoreSm = null;
          }

        } catch( Throwable t ) {
          // Every startup failure, including one from resume, is dumped and returns 1.
          int systemError2 = 1;
          handleFatalInitializationException(t);
          return systemError2;
        }

        try {
            // Blocks until the server has shut down; an error during shutdown yields 1, and a
            // clean return yields 0.
            t3Srvr.waitForDeath ();
            systemError = false;
            returnValue = 0;
        } catch( Throwable th ) {
            returnValue= 1;
            T3SrvrLogger.logErrorWhileServerShutdown(th);
        }

        return returnValue;
    }

    /**
     * Servlet initialization runs on a separate thread that is joined; an interrupt ends the wait
     * early without an error.
     */
    private void runServletInit() {
       WebService we= (WebService) serviceList.getService("weblogic.servlet.internal.WebService");

       ServletInitRunner sir = new ServletInitRunner(Server.getConfig(), log, we);

       Thread st= new Thread(sir);
       st.start();
       try {
           st.join();
       }catch (java.lang.InterruptedException e) {
       }
    }

    /**
     * Same pattern for the configured shutdown classes.
     */
    private void runShutdownClasses() {
      ShutdownClassRunner scr = new ShutdownClassRunner(Server.getConfig());

      Thread st= new Thread(scr);
      st.start();
      try {
          st.join();
      }catch (java.lang.InterruptedException e) {
      }
  }


    /** callback when a service fails; exits if the server is still initializing
      */
    public void serviceFailed(ServerLifeCycle sl) {
        // A failure while still in state 1 ends the JVM with status 1; later failures move to
        // state 7 and send a FAILED notification.
        if( srvrState == 1 ) {
            T3SrvrLogger.logServerFailedDuringInitialization( sl.toString());
            System.exit(1);
        }

        oldState = getState();
        srvrState = 7;
        serverRuntimeMBean.sendStateChangeNotification(oldState, "FAILED");
        T3SrvrLogger.logServerSubsystemFailed(sl.toString());
    }


    /**
     * Disabled ports are passed as -1, and startup fails when both the plain and the SSL port are
     * disabled.
     */
    private void setJVMID()
        throws java.net.UnknownHostException, ConfigurationException {

        String myhostname= Server.getConfig().getListenAddress();
        String myExternalDNSName= Server.getConfig().getExternalDNSName();
        int listenPort;
        if( Server.getConfig().isListenPortEnabled()) {
            listenPort= Server.getConfig().getListenPort();
        } else {
            listenPort= -1;
        }
        int sslListenPort;
        if(Server.getConfig().getSSL() != null &&
           Server.getConfig().getSSL().isListenPortEnabled()) {
            sslListenPort = Server.getConfig().getSSL().getListenPort();
        } else {
            sslListenPort = -1;
        }

        if( listenPort == -1 && sslListenPort == -1 ) {
            T3SrvrLogger.logPlainTextAndSSLPortsNotConfigured();
            throw new ConfigurationException(
                "Both ListenPort on the ServerMBean and the SSLMBean are not enabled");
        }
        int adminServerPort;
        if( Server.getConfig().isAdministrationPortEnabled()) {
            adminServerPort= Server.getConfig().
                                getAdministrationPortAfterOverride();
        } else {
            adminServerPort= -1;
        }

        int[] ports;
        // Httpd repeats the plain and SSL ports in the second and fourth positions, and IIOP
        // repeats them in the fifth and sixth, with -1 where the feature is off; e.g. plain 7001,
        // SSL off, httpd on, IIOP off and no admin port give 7001, 7001, -1, -1, -1, -1, -1.
        if( Server.getConfig().isHttpdEnabled() ) {

            if( Server.getConfig().isIIOPEnabled() ) {

                    ports= JVMSocketManager.makePortArray(
                        listenPort,

                        listenPort,
                        sslListenPort,

                        sslListenPort,
                        listenPort,
                        sslListenPort,
                        adminServerPort);

            } else {

                    ports= JVMSocketManager.makePortArray(
                        listenPort,

                        listenPort,
                        sslListenPort,

                        sslListenPort,
                        -1,
                        -1,
                        adminServerPort);

           }
        } else {
            if( Server.getConfig().isIIOPEnabled() ) {
                ports= JVMSocketManager.makePortArray(
                    listenPort,
                    -1,
                    sslListenPort,
                    -1,
                    listenPort,
                    sslListenPort,
                    adminServerPort);

            } else {
                ports= JVMSocketManager.makePortArray(
                    listenPort,
                    -1,
                    sslListenPort,
                    -1,
                    -1,
                    -1,
                    adminServerPort);


            }
        }

        // Host, external DNS name, port array, domain and server name define the local JVMID
        // before the network channels are added.
        JVMID.setLocalID(
            myhostname, myExternalDNSName, ports,
            Admin.getInstance().getDomainName(),
            Admin.getInstance().getServerName(),
            null);
        setJVMIDwithNetworkChannel();

    }

    private void setJVMIDwithNetworkChannel() throws java.net.UnknownHostException {

        NetworkChannel[] networkChannels = Server.getConfiguredNetworkChannels();
        // One NAP per configured channel, in order; with no channels the local ID is left as
        // setJVMID set it.
        if(networkChannels == null) return;
        NAP[] naps = new NAP[networkChannels.length];
        for(int i = 0; i < networkChannels.length; i++) {
            naps[i] = NAP.createNAP(
                networkChannels[i].getChannelName(),
                networkChannels[i].getListenAddress(),
                networkChannels[i].getExternalDNSName(),networkChannels[i].getListenPort(),
                networkChannels[i].getSSLListenPort(),
                networkChannels[i].getProtocolMask(),
                networkChannels[i].getChannelWeight());
        }
        JVMID.setLocalIDwithNAPs(naps);
     }

    public void setShutdownWaitSecs(int secs) {
        // Not synchronized; die reads it at the start of its grace handling.
        this.shutWaitSecs= secs;
    }

    synchronized void setStateVal (int state) {
        this.srvrState= state;
    }

    /**
     * Sends the node manager stop notice when there is an administration port, requests shutdown
     * as the current subject, then waits on this monitor until waitForDeath sets
     * dieCallingNotifyAll. The flag is checked first, so no wait starts after the server has
     * already died.
     */
    public void shutdown () throws ServerLifecycleException {
        try {
            AuthenticatedSubject subject = SecurityServiceManager.getCurrentSubject(kernelId);

            /* Addition for sending message to node manager */
            if( NMaddr != null && Server.getConfig().isAdministrationPortEnabled()) {
                stopNodeMgrMonitoring(NMaddr, "SHUTTING_DOWN");
            }

            requestShutdown(subject);
            synchronized (this) {
                if( ! dieCallingNotifyAll)
                    wait();
            }
        } catch (Exception e) {
            T3SrvrLogger.logFailedToShutdownServer (e);
            throw new ServerLifecycleException(e);
        }
    }

    private synchronized void shutdown(Exception e) {
        // Synchronized on this, so fatalException, the move to state 9 and the notifyAll happen
        // together, waking both waitForDeath and any die wait in progress.
        this.fatalException= e;

        synchronized (this) {
            this.srvrState = 9;
        }
        notifyAll ();
    }

    /**
     * Mirrors the fall-through of initializeListenThreads. The fields are nulled after shutdown so
     * a later call skips them, and the admin listener survives ALL_THREAD_BUT_ADMIN.
     */
    private void shutdownListeners(int whichTypeOfListeners) {
        switch (whichTypeOfListeners) {
            case ALL_THREAD_BUT_ADMIN:
            case ALL_THREAD:
                if (napListeners != null) {
                    for (int i = 0; i < napListeners.length; i++) {
                        if (napListeners[i] != null)
                            napListeners[i].shutdown();
                    }
                }

                if (listener != null) listener.shutdown();
                if (SSLListener != null) SSLListener.shutdown();

                listener = null;
                SSLListener = null;
                napListeners = null;

                if (whichTypeOfListeners == ALL_THREAD_BUT_ADMIN) {
                    break;
                }
            case ADMIN_THREAD:
                if (adminListener != null) adminListener.shutdown();
                adminListener = null;
                break;
        }
    }

    /**
     * Writes the banner to stderr and, when present, the exception's stack trace and the reason
     * text.
     */
    private static void signalStartupFailure(String data, Throwable t3e)
    {
        System.err.println("***************************************************************************");
        System.err.println("The WebLogic Server did not start up properly.");
        if (t3e != null) {
            System.err.println("Exception raised: ");
            t3e.printStackTrace();
        }
        if (data != null) {
            System.err.println("Reason: " + data);
        }
        System.err.println("***************************************************************************");
    }

    private void simpleCheckSubject(AuthenticatedSubject subject, int operation) throws
        SecurityException {
        // A non-null subject passes only with a username that is not empty after trimming, so "  "
        // is rejected; a null subject is always rejected. The message depends on the operation
        // code, and any code other than lock, unlock or cancel is treated as shutdown.
        if (subject != null) {
            String usernameDebug = SubjectUtils.getUsername(subject);
            if (usernameDebug == null ||
                usernameDebug.trim().
                length() <= 0) {
                    switch (operation) {
                        case LOCKSERVER_CODE: {
                            T3SrvrLogger.logNoLockServerNamelessUser();
                            throw new SecurityException("Cannot disable server logins, the request was from a nameless user (Principal)");
                        }
                        case UNLOCKSERVER_CODE: {
                            T3SrvrLogger.logNoUnlockServerNamelessUser();
                            throw new SecurityException("Cannot enable server logins, the request was from a nameless user (Principal)");
                        }
                        case CANCELSHUTDOWN_CODE: {
                            T3SrvrLogger.logNoCancelShutdownNamelessUser();
                            throw new SecurityException("Cannot cancel the server shutdown, the request was from a nameless user (Principal)");
                        }
                        default: {
                            T3SrvrLogger.logNoShutdownNamelessUser();
                            throw new SecurityException("Cannot shutdown the server, the request was from a nameless user (Principal)");
                        }
                    }
            }
            return;
        }
                    switch (operation) {
                        case LOCKSERVER_CODE: {
                            T3SrvrLogger.logNoLockServerNullUser();
                            throw new SecurityException("Cannot disable server logins, the request was from a null Principal");
                        }
                        case UNLOCKSERVER_CODE: {
                            T3SrvrLogger.logNoUnlockServerNullUser();
                            throw new SecurityException("Cannot enable server logins, the request was from a null Principal");
                        }
                        case CANCELSHUTDOWN_CODE: {
                            T3SrvrLogger.logNoCancelShutdownNullUser();
                            throw new SecurityException("Cannot cancel the server shutdown, the request was from a null user (Principal)");
                        }
                        default: {
                            T3SrvrLogger.logNoShutdownNullUser();
                            throw new SecurityException("Cannot shutdown, the request was from a null Principal");
                        }
                    }
    }


    /**
     * Starts the non-null listeners of the chosen set, using the same fall-through as
     * initializeListenThreads.
     */
    private void startListenThreadsBinding(int whichTypeOfListeners) {

       switch(whichTypeOfListeners) {
          case ALL_THREAD_BUT_ADMIN :
          case ALL_THREAD :
             if (napListeners != null) {
                for(int i = 0; i < napListeners.length; i++) {
                    if(napListeners[i] != null)
                        napListeners[i].start();  //distinct listeners.....
                }
              }
              if (listener != null) {
                  listener.start();
              }
              if (SSLListener != null) {
                  SSLListener.start ();
              }


              if (whichTypeOfListeners == ALL_THREAD_BUT_ADMIN) {
                  break;
              }

           case ADMIN_THREAD :
              if (adminListener != null) {
                  adminListener.start();
              }
              break;
       }

    }

    /**
    * Starts all pending MDBs
    */
    private void startMDBs() {
        Iterator itor = mdbStarters.iterator();
        while(itor.hasNext()) {
            MDBStarter mdb = (MDBStarter) itor.next();
            try {
                // A RuntimeException from a starter propagates out of resume before the list is
                // cleared; a checked exception is printed and the loop moves on to the next
                // starter.
                mdb.startMessageDrivenBeans();
            }catch (RuntimeException e) {
                throw (e);
            }catch(Exception e) {
                // just dump the stack
                e.printStackTrace();
            }

        }
        mdbStarters.clear();
    }

    // tell the node manager to start monitoring this server
    void startNodeMgrMonitoring(String NMaddress, String reasonCode) {
        // The handshake sends a line "2", then one "key value" line per property in Properties
        // enumeration order, e.g. "command startMonitoring", then the command-done marker,
        // flushing each line; the node manager must answer "ok" first.
        SSLSocket sock = null;
        try {

            sock = createNodeMgrConnection(NMaddress);

            Admin.getInstance();
            Admin.getLocalServer();

            Properties props = new Properties();
            Admin.getInstance();
            props.setProperty("weblogic.Name", Admin.getLocalServer().getName());
            props.setProperty("weblogic.Domain", Admin.getInstance().getDomainName());
            props.setProperty("command", "startMonitoring");
            props.setProperty("reasonCode", reasonCode);
            // If weblogic.nodemanager.ServerStartTime is unset, setProperty gets null and
            // Properties throws NullPointerException, which the catch logs as a failed handshake.
            if (reasonCode.equals("STARTING"))  {
                // tell the node manager the server's start time
                props.setProperty("weblogic.nodemanager.ServerStartTime", System.getProperty("weblogic.nodemanager.ServerStartTime"));
            }


            BufferedWriter pw = new BufferedWriter(new OutputStreamWriter(sock.getOutputStream()));
            String msg = Integer.toString(2);
            pw.write(msg, 0, msg.length());
            pw.newLine();
            pw.flush();
            for (Enumeration e = props.propertyNames(); e.hasMoreElements();) {
                String key = (String) (e.nextElement());
                msg = key+ " " + props.getProperty(key);
                pw.write(msg, 0, msg.length());
                pw.newLine();
                pw.flush();
            }
            msg = NodeManagerHelper.getCommandDoneString();
            pw.write(msg, 0, msg.length());
            pw.newLine();
            pw.flush();

            //substitute for DataInputStream readLine which is depricated
            BufferedReader response = new BufferedReader(new InputStreamReader(sock.getInputStream()));
            // readLine returns null when the stream ends, which fails the equals call and is
            // handled like any other error; the second reply line is read and discarded.
            String test1 = response.readLine();
            if (!(test1.equals("ok"))) {
                throw new Exception("Internal Error: "+test1);
            }

            test1 = response.readLine();
            sock.close();
        } catch(Exception e) {
            // Every failure closes the socket if it was opened and only logs; the method does not
            // throw.
            if (sock != null) {
                try {
                    sock.close();
                } catch (IOException ioe) {
                }
            }
            T3SrvrLogger.logNMStartHandshakeFailed(e.toString());
            return;
        }
        T3SrvrLogger.logNMStartHandshakeDone();
    }

    // tell the node manager to stop monitoring this server
    void stopNodeMgrMonitoring(String NMaddress, String reasonCode) {
        // Same handshake as startNodeMgrMonitoring, with command stopMonitoring and no start time.
        SSLSocket sock = null;
        try {

            sock = createNodeMgrConnection(NMaddress);

            Properties props = new Properties();
            Admin.getInstance();
            props.setProperty("weblogic.Name", Admin.getLocalServer().getName());
            props.setProperty("weblogic.Domain", Admin.getInstance().getDomainName());
            props.setProperty("command", "stopMonitoring");
            props.setProperty("reasonCode", reasonCode);

            BufferedWriter pw = new BufferedWriter(new OutputStreamWriter(sock.getOutputStream()));
            String msg = Integer.toString(2);
            pw.write(msg, 0, msg.length());
            pw.newLine();
            pw.flush();
            for (Enumeration e = props.propertyNames(); e.hasMoreElements();) {
                 String key = (String) (e.nextElement());
                 msg = key + " " + props.getProperty(key);
                 pw.write(msg, 0, msg.length());
                 pw.newLine();
                 pw.flush();
             }
            msg = NodeManagerHelper.getCommandDoneString();
            pw.write(msg, 0, msg.length());
            pw.newLine();
            pw.flush();

           //substitute for DataInputStream readLine which is depricated
           BufferedReader response = new BufferedReader(new InputStreamReader(sock.getInputStream()));
           String  test1 = response.readLine();
          if (!(test1.equals("ok"))) {
                 throw new Exception("Internal Error: "+test1);
           }

          test1 = response.readLine();
        sock.close();
       } catch(Exception e) {
            if (sock != null) {
                try {
                    sock.close();
                } catch (IOException ioe) {
                }
            }
            T3SrvrLogger.logNMShutdownHandshakeFailed(e.toString());
            return;
       }
       T3SrvrLogger.logNMShutdownHandshakeDone();
    }

    /* called when a service failed to suspend */
    public void suspendFailed(ServerLifeCycle sl) {
        synchronized (syncObj) {
            // The >0 guard keeps extra callbacks from driving the count negative, and the last one
            // notifies prepareToSuspend; state 7 then makes prepareToSuspend report failure once
            // woken.
            if (srvrSubsystemListSz >0 && --srvrSubsystemListSz <= 0) {
                syncObj.notify ();
            }
            oldState = getState();
            srvrState = 7;
            serverRuntimeMBean.sendStateChangeNotification(oldState, "FAILED");
        }
        T3SrvrLogger.logServerServiceFailedDuringSuspend (sl.toString());
    }

    /* called when the suspend is successfully completed by a service */
    public void suspendSuccessfullyCompleted(ServerLifeCycle sl) {
        synchronized (syncObj) {
            // E.g. with three services the count goes 3, 2, 1, 0, and only the third callback
            // notifies.
            if (srvrSubsystemListSz >0 && --srvrSubsystemListSz <= 0) {
                syncObj.notify ();
            }
        }
    }

    /** switch Effective Group to be group membership
        @return true if it was switched, false if not
     */
    private boolean switchEffectiveGroup(String group){
        // Acts only on Unix, where the old effective group is saved before the attempt so resume
        // can restore it and a NullPointerException is logged as an unset property; other
        // platforms return false.
        OperatingSystem os = OperatingSystem.getOS();
        boolean switched = false;
        if(os instanceof Unix) {
            oldEffectiveGroup = os.getEffectiveGroup();
            try {
                if (os.setEffectiveGroup(group)) {
                    log.security("Effective Group switched to " + group);
                    switched= true;
                } else {
                    log.error("Can't switch to group " + group);
                }
            } catch(NullPointerException e) {
                log.security("non-priv group property was not set");
            }
       }
       return switched;
    }

    /** switch Effective User to be Effecttive member
        @return true if it was switched, false if not
     */
   private boolean switchEffectiveUser(String user){
        // Same as switchEffectiveGroup for the effective user, with a failed switch logged at
        // security level.
        OperatingSystem os = OperatingSystem.getOS();
        boolean switched = false;

        try {
          if(os instanceof Unix){
            oldEffectiveUser = os.getEffectiveUser();
            if (os.setEffectiveUser(user)) {
                log.security("Effective User switched to " + user);
                switched= true;
            } else {
                log.security("Can't switch to Effective user " + user);
            }
        }
    } catch(NullPointerException e) {
            log.security("non-priv user property was not set");
    }
    return switched;
   }


    public final ExecutionContext systemContext() {
        return systemContext;
    }


    public final TimeEventGenerator timer() {
        return timer;
    }

    /**
     * Requires the name check and "unlock" permission; clears the lock and puts back savedState.
     */
    public String unlockServer(AuthenticatedSubject subject) throws
                                                     SecurityException {
        simpleCheckSubject(subject, UNLOCKSERVER_CODE);
        T3SrvrLogger.logUnlockServerRequested(SubjectUtils.getUsername(subject));

        ServerResource sr= new ServerResource(null,
                                              Admin.getInstance().getServerName(),
                                              "unlock");
        if (!am.isAccessAllowed(subject, sr, null))   {
            throw new SecurityException("User " + SubjectUtils.getUsername(subject) +
                                        " does not have permission to unlock server");
        }
        isLocked = false;
        // E.g. locked from state 2, savedState 2 restores state 2; locked while already in 3,
        // savedState keeps its older value, initially 2, and that value is restored.
        if (savedState != srvrState) {
            srvrState= savedState;
        }
        lockedMessage = ""; // release the variable to gc
        return getLocalMessage(T3SrvrLogger.logUnlockServerHappened());
    }


    public void waitForDeath () {
        do {
            // no console input: wait until the server state changes
            if (! Server.getConfig().isConsoleInputEnabled())  {
                // Without console input, the thread waits on this monitor while the state is 2 or
                // 3; shutdown(Exception) releases it by moving to 9 and notifying.
                synchronized (this) {
                        while ((srvrState == 2) ||
                            (srvrState == 3))
                        {
                            try {
                                this.wait(); // dont support other forms of wake-ups for now.
                            } catch (InterruptedException ex) { }
                        }
                }
            } else {
                // Console in blocking mode, process console commands
                new T3SrvrConsole().processCommands();
            }

            // die runs after each wake-up; if a cancel put the state back to 2, the loop waits
            // again.
            die();
        } while ((srvrState == 2) ||
                 (srvrState == 3));
        // Wakes any shutdown() caller waiting for the server to finish dying.
        synchronized (this) {
            dieCallingNotifyAll = true;
            this.notifyAll();
        }
    }



    /**
     * Polls once a second, for at most ListenThreadStartDelaySecs polls, until each listener in
     * the requested set has bound or failed; listeners outside the set, or never created, count as
     * done and successful.
     */
    private void waitForListenThreadsBinding(int whichTypeOfListeners)
                 throws ServerLifecycleException
    {
      //use it to count time..
      int listenThreadStartDelaySecs = Server.getConfig().getListenThreadStartDelaySecs();

      boolean defaultListenerBindSuccessful = false;
      boolean sSLListenerBindSuccessful = false;
      boolean adminListenerBindSuccessful  = false;
      boolean  atLeastOneNAPAreUp = false;
      // set when any non-admin listener has bound its port
      boolean atLeastOneListenerBound = false;


      boolean  StopWaitforDefaultListener = false;
      boolean StopWaitforSSLDefaultListener = false;
      boolean StopWaitforAdminListener = false;
      boolean StopWaitforNAPListener = false;
      boolean exitTheThreadIfItIsNotInstantiated = false;
      // ADMIN_THREAD pre-marks the default, SSL and NAP listeners done, ALL_THREAD_BUT_ADMIN
      // pre-marks the admin listener, and ALL_THREAD waits on all of them.
      switch(whichTypeOfListeners) {
          case ADMIN_THREAD:
            StopWaitforDefaultListener = true;
            defaultListenerBindSuccessful = true;
            StopWaitforSSLDefaultListener = true;
            sSLListenerBindSuccessful = true;
            StopWaitforNAPListener = true;
            atLeastOneNAPAreUp = true;
            break;
          case ALL_THREAD_BUT_ADMIN:
            StopWaitforAdminListener = true;
            adminListenerBindSuccessful = true;
            break;
        }

       if (napListeners == null) {
         StopWaitforNAPListener = true;
         atLeastOneNAPAreUp = true;
       }

       if (listener == null) {
         defaultListenerBindSuccessful = true;
         StopWaitforDefaultListener =  true;
       }

       if (adminListener == null) {
         adminListenerBindSuccessful = true;
         StopWaitforAdminListener = true;
       }

       if (SSLListener == null) {
         sSLListenerBindSuccessful = true;
         StopWaitforSSLDefaultListener = true;
       }


      // A delay of 0 skips waiting and treats every listener as bound.
      if (listenThreadStartDelaySecs == 0 ) {
            StopWaitforDefaultListener = true;
            defaultListenerBindSuccessful = true;
            StopWaitforSSLDefaultListener = true;
            sSLListenerBindSuccessful = true;
            StopWaitforAdminListener = true;
            adminListenerBindSuccessful = true;
            StopWaitforNAPListener = true;
            atLeastOneNAPAreUp = true;
      }

        while (listenThreadStartDelaySecs > 0) {

        // check if an error has occured which will prevent the
        // listen thread from going to listen state...
        //break if an error occured..


         if (StopWaitforNAPListener != true) {
           // Reset on each pass; it ends false if any NAP reported a bind failure, and NAP polling
           // stops once none is still pending.
           atLeastOneNAPAreUp = true;
           boolean notAllTheThreadAreBind =  false;
           for(int i = 0;  i < napListeners.length;  i++) {
             if(napListeners[i] != null ) {
               if ( napListeners[i].isBindingFail()) {
                  atLeastOneNAPAreUp = false;
               }
               else if (napListeners[i].isBindingDone()){
                  atLeastOneListenerBound = true;
               } else {
                  notAllTheThreadAreBind = true;
               }
             }
           }
           if ( notAllTheThreadAreBind == false ) {
              StopWaitforNAPListener = true;
           }
         }

         // A listener still pending at timeout leaves its success flag false; e.g. with delay 5
         // and a default listener that never binds, the loop ends after five sleeps and reports a
         // failure.
         if (StopWaitforDefaultListener != true) {
            if( listener.isBindingFail()) {
               defaultListenerBindSuccessful = false;
               StopWaitforDefaultListener = true;
            } else if (listener.isBindingDone()) {
               atLeastOneListenerBound = true;
               defaultListenerBindSuccessful = true;
               StopWaitforDefaultListener = true;
            }
         }

         if (StopWaitforSSLDefaultListener != true) {
            if(  SSLListener.isBindingFail()) {
               sSLListenerBindSuccessful = false;
               StopWaitforSSLDefaultListener = true;
            }
            // Not an else: a listener reporting both failure and done ends as successful.
            if (  SSLListener.isBindingDone()) {
               atLeastOneListenerBound = true;
               sSLListenerBindSuccessful = true;
               StopWaitforSSLDefaultListener = true;
            }
         }

         if(StopWaitforAdminListener  != true) {
            if( adminListener.isBindingFail()) {
               adminListenerBindSuccessful = false;
               StopWaitforAdminListener = true;
            }
            else if (adminListener.isBindingDone()) {
               adminListenerBindSuccessful = true;
               StopWaitforAdminListener = true;
            }
         }

         // Leaves the loop as soon as nothing is pending, without the one-second sleep.
         if (StopWaitforAdminListener == true &&
             StopWaitforDefaultListener == true &&
             StopWaitforSSLDefaultListener == true &&
             StopWaitforNAPListener == true
             ) {
             break;
         }

         // don't spin in this loop while waiting for listeners to either
         // fail or bind successfully
         try {
           // An interrupted sleep does not count down the delay.
           Thread.sleep(1000);
           listenThreadStartDelaySecs--;
         } catch (InterruptedException e) {};
        }


        if (defaultListenerBindSuccessful == false ||
            sSLListenerBindSuccessful == false ||
            adminListenerBindSuccessful == false ||
            atLeastOneNAPAreUp == false
           ) {
            // A failed admin bind is always fatal, and so is the case of no admin listener with no
            // other listener bound; any other partial failure is only logged.
            if (adminListenerBindSuccessful == false) {
                 SecurityLogger.logNotBindingOnAdminPortInfo();
                 throw new ServerLifecycleException("Server failed to bind to the Admin port such that it is not reachable from the console");
             } else if(adminListener == null && atLeastOneListenerBound ==false) {
                 SecurityLogger.logNotBindingOnAnyPortInfo();
                 throw new ServerLifecycleException("Server failed to bind to any port such that it is not reachable from the console");
             } else {
                 T3SrvrLogger.logListenPortsNotOpenTotally();
           }

       }
    }


}  // T3Srvr
