/*
 * Keeps the node manager's shared static state: the saved-logs directory, the internal log file
 * and its output handler, and an in-memory table of monitored servers keyed by "domain::server".
 * Each key maps to a two-slot array holding a MonitoredProcessTableEntry and its
 * ProcessMonitorThread. The table is mirrored on disk by a MonitoredProcessList file of hashkeys
 * and by a per-server properties descriptor whose monState records whether monitoring is on.
 * createLog sets the directory path and output handler that the other file operations use, and
 * recoverMonitoredProcesses creates the timer that createBootFile schedules on. Add, delete and
 * update each hold lockObject while changing the file first and then the table, and handleInput
 * passes each incoming request to a new Request.
 */
package weblogic.nodemanager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.net.Socket;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Timer;

import weblogic.management.internal.BootStrap;
import weblogic.utils.classloaders.ClasspathClassFinder;
import weblogic.utils.classloaders.GenericClassLoader;

/**
 * Implements InputHandler so the listener can pass each incoming request (its properties, socket
 * and output stream) to handleInput; every other member is static, so all instances share one
 * table, one log and one factory.
 */
public final class NodeManagerHelper implements InputHandler {
   // keeps application state
   static String savedLogsDirectoryPath;
   /**
    * Set by createLog to a file named NodeManagerInternal_<millis> inside the NodeManagerInternal
    * directory; it keeps its old value if getFile fails there.
    */
   static File logFile = null;
   /**
    * Built by the constructor as "listenAddress:listenPort"; formatMessage prints a bare
    * "NodeManager" field while this is still null.
    */
   static String identity = null;
   /**
    * Sink for every printLog call; created by createLog. Non-Debug messages are dropped while this
    * is null.
    */
   static OutputHandler outputHandler = null;

   /**
    * Each log field is wrapped as "<" + text + "> ", so the fields follow one another separated by
    * single spaces.
    */
   private static final String FIELD_PREFIX = "<";
   private static final String FIELD_SUFFIX = "> ";
   /**
    * Used as the file name of each server's saved descriptor inside its "domain_server"
    * subdirectory, both when reading and when rewriting it.
    */
   private static String CONFIG_DIR = BootStrap.getDefaultConfigFileName();

  /**
   * Marks the end of a response from the node manager.
   */
   public static final String COMMAND_END_INDICATOR = "__COMMAND_DONE__";
   public static final String COMMAND_EXCEPTION_INDICATOR = "__COMMAND_EXCEPTION__";
  
   private static final Locale myLocale = Locale.getDefault();
   /**
    * Medium date with long time in the platform default locale, built once when the class loads
    * and shared by every log line.
    */
   private static final DateFormat dformat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG, myLocale);
   /**
    * Set by the constructor and handed to every Request; getProcessControlFactory returns the same
    * reference.
    */
   static ProcessControlFactory processControlFactory = null;


   /**
    * Verbosity passed with the debug messages of the monitoring code; printLog currently ignores
    * the level.
    */
   public static final int PROCMON_DBG_LVL    = 80;
   public static final String CMD_START = "start";
   public static final String CMD_START_TAG = "online";
   public static final String CMD_STARTINSTANDBY = "startInStandby"; 
   public static final String CMD_SHUTDOWN = "shutdown";
   public static final String CMD_KILL = "kill";
   public static final String CMD_KILL_TAG = "offline";
   public static final String CMD_STARTMONITORING = "startMonitoring";
   public static final String CMD_STOPMONITORING = "stopMonitoring";
   public static final String CMD_GETSTATE = "getState";
   public static final String CMD_GETLOGS = "getLogs";
   public static final String CMD_GETNMLOG = "getNMLog";
   public static final String CMD_PING = "ping";

   /**
    * Stored both in the "monState" descriptor property and in table entries; at boot, recovery
    * starts threads only for entries whose saved value is this "1".
    */
   public static final String MONPROC_MON_ON = "1";
   /**
    * Written to the descriptor by delMonTblFileEntry; delMonTblEntry sets the same "0" on the
    * in-memory entry.
    */
   public static final String MONPROC_MON_OFF = "0";

   // Possible process states
   public static final String STARTING = "STARTING";
   public static final String STANDBY = "STANDBY";
   public static final String RUNNING = "RUNNING";
   public static final String SHUTDOWN = "SHUTDOWN";
   public static final String SHUTTING_DOWN = "SHUTTING_DOWN";
   public static final String FAILED = "FAILED";
   public static final String RESUMING = "RESUMING";
   public static final String SUSPENDING = "SUSPENDING";
   public static final String UNKNOWN = "UNKNOWN";
   public static final String FAILED_RESTARTING = "FAILED_RESTARTING"; 
   public static final String ACTIVATE_LATER = "ACTIVATE_LATER";
   public static final String FAILED_NOT_RESTARTABLE = "FAILED_NOT_RESTARTABLE";
   public static final String FAILED_MIGRATABLE = "FAILED_MIGRATABLE"; 

   //  Query strings for the server's NMCommandServlet:
   public static final String SVRHLTH_QUERY = "/bea_wls_internal/NMCommandServlet?cmd=HealthCheck&HealthCheckIntervalSeconds="; 
   public static final String SHUTDOWN_QUERY = "/bea_wls_internal/NMCommandServlet?cmd=Shutdown"; 
   public static final String RESTART_QUERY = "/bea_wls_internal/NMCommandServlet?cmd=GetRestartParms&ServerName="; 
   public static final String NOTIFY_QUERY = "/bea_wls_internal/NMCommandServlet?cmd=Notification&ServerName="; 

   // Maps each hashkey to
   //                       { MonitoredProcessTableEntry,  ProcessMonitorThread } 
   private static HashMap monProcTbl = new HashMap();

   // Guards concurrent updates of the monitored process table and its file
   private static Object lockObject = new Object(); 

   // Timer and task for scavanging the Saved files location of bootfiles
   private static Timer NodeManagerTimer = null;

   // Used to read the list of monitored processes
   private static BufferedReader monProcListReader = null;

   // Used to put in list of monitored processes when monitoring of a server starts
   private static PrintWriter monProcListWriter = null;

   // The message text formatter
   static private NodeManagerTextTextFormatter textFormatter = null;

   //
   //  ************************************************************************
   //  constructor NodeManagerHelper
   //
   //  Sets up the identity and the text formatter, and creates a PrintWriter
   //  for writing entries to the file used during crash recovery.
   //  ************************************************************************
   //
   public NodeManagerHelper (ProcessControlFactory PCF) {
      // The factory goes into a static field, so the most recently constructed helper decides the
      // factory that later Requests and getProcessControlFactory see.
      processControlFactory = PCF;

      // Once set, every formatted log line names this node manager as NodeManager@address:port.
      identity = NodeManager.getListenAddress() + ":" + NodeManager.getListenPort();

      // initialize the text textFormatter
      textFormatter = new NodeManagerTextTextFormatter(); 

      // open the monitored process list for appending
      File myFile = null;
      // With createFile true, getFile creates the NodeManagerInternal directory and an empty
      // MonitoredProcessList when they are missing, so the append open below has an existing file;
      // it throws if the path would resolve outside the saved-logs directory.
      try {
         myFile = getFile(savedLogsDirectoryPath, "NodeManagerInternal", 
          "MonitoredProcessList", true);

         // Full path of the same list file, built as
         // savedLogsDirectoryPath/NodeManagerInternal/MonitoredProcessList.
         String SavedLogsDirPath = new StringBuffer().
          append(savedLogsDirectoryPath).append(File.separator).
           append("NodeManagerInternal").
            append(File.separator).
             append("MonitoredProcessList").toString();

         // FileWriter in append mode keeps hashkeys written by earlier runs, and the PrintWriter
         // autoflush flag pushes each println to disk at once, so the list survives a crash of
         // this process.
         monProcListWriter = new PrintWriter(new FileWriter(SavedLogsDirPath, true), true);

      } catch (Exception e) {
         // myFile is null when getFile itself threw, so the path shown in the error message is
         // rebuilt from the same three parts.
         String filePath = (myFile != null) ? myFile.getAbsolutePath()
          : new File(new File(savedLogsDirectoryPath, "NodeManagerInternal"),
             "MonitoredProcessList").getAbsolutePath();
         String msg    = textFormatter.msgErrorMonProcFile(filePath); 
         // The failure is only logged; the constructor still completes and monProcListWriter keeps
         // its previous value.
         printLog(msg, "Error");
      }

   }

   //
   // ************************************************************************
   // addMonEntry
   // ************************************************************************
   //
   public static void addMonEntry (Properties relevantParms, int delaySeconds ) 
   throws NodeManagerException {
      // Builds a table entry from the start properties of a server, records it in
      // MonitoredProcessList and in its descriptor, then starts its monitor thread.
      printLog("> NodeManager::addMonEntry (10)", "Debug", PROCMON_DBG_LVL);

      MonitoredProcessTableEntry mptEntry = null;

      String svrDomain   = relevantParms.getProperty("weblogic.Domain");
      String svrName     = relevantParms.getProperty("weblogic.Name");
      // Key format shared by every table method; domain "mydomain" and server "ms1" give
      // "mydomain::ms1", which the delete and update paths split back into two tokens.
      String hashkey     = new String(svrDomain +"::"+svrName);

      printLog("\tNodeManager::addMonEntry (20) hashkey = "+hashkey, "Debug", PROCMON_DBG_LVL);

      // If a Delay value is passed in then use it, otherwise use the serverHealthCheckStartDelaySeconds
      Integer delaySecondsProp = new Integer( relevantParms.getProperty("serverHealthCheckStartDelaySeconds"));
      // -1 means no override: with the argument -1 and a property of "120", the thread is given
      // 120. The entry itself always receives the property value, whatever the argument is.
      if(delaySeconds == -1)
         delaySeconds = delaySecondsProp.intValue();

      Integer svrPort    = new Integer( relevantParms.getProperty("serverListenPort") );

      // new Boolean(String) is true only for "true" in any letter case; a missing property or any
      // other text gives false.
      Boolean autoRestart  = new Boolean( relevantParms.getProperty("serverAutoRestartEnabled") );
      Boolean autoKill     = new Boolean( relevantParms.getProperty("serverAutoKillIfFailedEnabled") );

      // Each of these integer properties must be present and numeric; otherwise new Integer throws
      // NumberFormatException before anything is written to disk or the table.
      Integer restartMax = new Integer(relevantParms.getProperty("serverRestartMax"));
      Integer restartInt = new Integer(relevantParms.getProperty("serverRestartIntervalSeconds"));

      Integer healthCheckInt = new Integer( relevantParms.getProperty("serverHealthCheckIntervalSeconds") );
      Integer healthCheckTimeout = new Integer( relevantParms.getProperty("serverHealthCheckTimeoutSeconds") );
      Integer restartDelaySecs = new Integer( relevantParms.getProperty("serverRestartDelaySeconds") );

      Boolean migtblSvcs = new Boolean( relevantParms.getProperty("hostsMigratableServices") );

      // The final argument is false for a fresh add, whereas recoverMonitoredProcesses passes true
      // for entries rebuilt at boot.
      mptEntry = new MonitoredProcessTableEntry(
               hashkey,
               MONPROC_MON_ON,
               relevantParms.getProperty("serverListenProtocol"),
               relevantParms.getProperty("serverListenHost"),
               relevantParms.getProperty("serverListenPort"),
               healthCheckInt,
               healthCheckTimeout,
               autoRestart,
               autoKill,
               restartMax,
               restartInt,
               delaySecondsProp,
               relevantParms.getProperty("ts1"),   // user name
               NodeManager.getEncryptionService().decrypt(relevantParms.getProperty("ts2")), // password
               relevantParms.getProperty("targetMachineName"),
               relevantParms.getProperty("weblogic.Name"),
               relevantParms.getProperty("weblogic.management.server"),
               relevantParms.getProperty("weblogic.management.startupMode"),
               restartDelaySecs,
               migtblSvcs,
               false
               );


      // Holding lockObject serializes this file-then-table pair with delMonEntry and updtMonEntry.
      // The file is written first, so if it throws, the in-memory table is left unchanged and no
      // thread is started.
      synchronized(lockObject) {
         addMonTblFileEntry(relevantParms);

         addMonTblEntry(mptEntry, delaySeconds);
      }

      printLog("< NodeManager::addMonEntry (40)", "Debug", PROCMON_DBG_LVL);
   }
   

   //
   // ************************************************************************
   // addMonTblEntry
   // ************************************************************************
   //
   public static void addMonTblEntry (MonitoredProcessTableEntry mptEntry, int delaySeconds) {
      // Creates and starts a new monitor thread for the entry and stores the pair under the
      // entry's hashkey. Both addMonEntry and boot recovery call it.
      printLog("> NodeManager::addMonTblEntry (10) delayTime = "+delaySeconds, "Debug", PROCMON_DBG_LVL);

      String hashkey     = mptEntry.getHashkey();

      printLog("NodeManager::addMonTblEntry (20) hashkey = "+hashkey, "Debug", PROCMON_DBG_LVL);

      Thread PM = new ProcessMonitorThread(mptEntry, delaySeconds);
      long currentTime = System.currentTimeMillis();

      // The thread name carries the key and the creation time, e.g. "PMT_mydomain::ms1_123456", so
      // restarted monitors of one server get distinct names.
      String threadId = "PMT" +"_"+hashkey+"_"+currentTime;

      PM.setName(threadId);

      printLog(" NodeManager::addMonTblEntry (25) threadId = "+threadId, "Debug", PROCMON_DBG_LVL);

      Object [] objArray = null;
      // For a known key, the existing array object is reused and both of its slots are
      // overwritten, so anyone holding that array sees the new entry and thread.
      objArray = (Object [])monProcTbl.get(hashkey);

      if (objArray != null) {  
         objArray[0] = mptEntry;
         objArray[1] = PM;
         printLog(" NodeManager::addMonTblEntry (30)", "Debug", PROCMON_DBG_LVL);
      } else {
         // Slot 0 holds the entry and slot 1 the thread; every other method casts the slots in
         // that order.
         objArray = new Object[2];
         objArray[0] = mptEntry;
         objArray[1] = PM;

         synchronized (monProcTbl) {
            monProcTbl.put(hashkey, objArray);
         }

         printLog(" NodeManager::addMonTblEntry (40)", "Debug", PROCMON_DBG_LVL);
      }

      // The thread starts only after the table maps its key, so lookups made from it find the
      // entry.
      PM.start();

      printLog("< NodeManager::addMonTblEntry (50)", "Debug", PROCMON_DBG_LVL);

   }

   //
   // ************************************************************************
   // addMonTblFileEntry
   //
   // Adds an entry to the MonitoredProcessList --  only called when monitoring
   // is added via addMonEntry --  not on recovery.
   // ************************************************************************
   //
   public static void addMonTblFileEntry (Properties relevantParms ) 
   throws NodeManagerException {
      // Writes the disk side of an add: the hashkey line in MonitoredProcessList and a descriptor
      // with monState "1".
      printLog("> NodeManager::addMonTblFileEntry (10)", "Debug", PROCMON_DBG_LVL);

      String svrDomain     = relevantParms.getProperty("weblogic.Domain");
      String svrName       = relevantParms.getProperty("weblogic.Name");
      // svrID ("mydomain_ms1") names the descriptor directory, while hashkey ("mydomain::ms1") is
      // the text stored as one line of the list.
      String svrID         = svrDomain +"_"+svrName;
      String hashkey       = svrDomain +"::"+svrName;

      printLog(" NodeManager::addMonTblFileEntry (20) hashkey = "+hashkey, "Debug", PROCMON_DBG_LVL);

      boolean found = false;

      try {
         // With createFile false, no directory or file is created here; the list is scanned for an
         // exact match so that each server is listed only once.
         File savedSvrFile = getFile(savedLogsDirectoryPath, "NodeManagerInternal", "MonitoredProcessList", false);

         monProcListReader = new BufferedReader(new FileReader(savedSvrFile));

         String line = null;
         while ((line = monProcListReader.readLine()) != null) {
            if(line.equals(hashkey)) {
               found = true;
               break;
            }
         }

         if(!found) {
            printLog(" NodeManager::addMonTblFileEntry (25)", "Debug", PROCMON_DBG_LVL);
           
            // Appends through the writer opened by the constructor; its autoflush writes the line
            // at once.
            monProcListWriter.println(hashkey);
         }

         //---------------------------------------------
         //  Modify/Update the startup config file 
         //---------------------------------------------
         relevantParms.setProperty("monState", MONPROC_MON_ON);
         // Rewrites the whole descriptor with monState "1". The caller's Properties object now
         // carries that property too, and boot recovery reads it to decide whether to restart
         // monitoring.
         saveCommandDescriptor(savedLogsDirectoryPath, svrID, relevantParms);


      } catch (IOException e) {
         printLog("<* NodeManager::addMonTblFileEntry (30)", "Debug", PROCMON_DBG_LVL);

         // Both failure kinds surface as a NodeManagerException naming the hashkey; because
         // addMonEntry calls this first, no table entry is added.
         throw new NodeManagerException("Error updating properties file for server " + hashkey);
      } catch (NodeManagerException e) {
         printLog("<* NodeManager::addMonTblFileEntry (35)", "Debug", PROCMON_DBG_LVL);

         throw new NodeManagerException("Internal Error updating properties file for server " + hashkey);
      } finally {
         try {
            // The reader is closed whether the scan succeeded or threw; a failing close is only
            // logged at debug level.
            monProcListReader.close();
         } catch (IOException e) {
            printLog("* NodeManager::addMonTblFileEntry (36)", "Debug", PROCMON_DBG_LVL);
         }
      }

      printLog("< NodeManager::addMonTblFileEntry (40)", "Debug", PROCMON_DBG_LVL);
   }
   

   //
   //  ************************************************************************
   //    createBootFile()
   //
   //  A Bootfile is a temporary file that is written  so that
   //   the started WLS instance can get out the username and password 
   //   and NM file location from there at StartServer time.
   //
   //   Returns the absolute path of the file.
   //  ************************************************************************
   //
   public static String createBootFile(String domainName, String serverName, 
   String username, String password) 
   throws NodeManagerException {
      // The username appears in the debug line but the password does not.
      printLog("> NodeManager::createBootFile (10) " + "domain = " + domainName +
                   ", server = " + serverName + ", username = " + username, "Debug", PROCMON_DBG_LVL);

      OutputStream out = null;

      Properties bootFileProps = new Properties();

      NodeManager.getEncryptionService();

      bootFileProps.setProperty("username", username);
      bootFileProps.setProperty("password", password);
      // The boot file holds exactly these three keys: username, password and the node manager's
      // file location.
      bootFileProps.setProperty("NodeManagerFile", NodeManager.getNodeManagerLocation());

      // Domain "mydomain" and server "ms1" give the file
      // savedLogs/NodeManagerInternal/bootFile_mydomain_ms1.
      String BootFileName = "bootFile" + "_" + domainName + "_" + serverName;
      String parentName = new StringBuffer().
                   append(savedLogsDirectoryPath).
                   append(File.separator).
                   append("NodeManagerInternal").toString()   ;
      File bootfile = new File(parentName, BootFileName);
      String bootFileName = bootfile.getAbsolutePath();

      boolean insideParent;
      try {
         // The canonical path check rejects names that resolve outside NodeManagerInternal: server
         // "x/../../y" yields .../NodeManagerInternal/bootFile_mydomain_x/../../y, which resolves
         // to savedLogs/y and is refused. An IOException during the check counts as outside.
         insideParent = isInsideDirectory(new File(parentName), bootfile);
      } catch (IOException ex) {
         insideParent = false;
      }
      if (!insideParent) {
         printLog("<* NodeManager::createBootFile (15)", "Debug", PROCMON_DBG_LVL);

         String msg    = textFormatter.msgErrorFileCreate(bootFileName); 
         printLog(msg, "Error");
         throw new NodeManagerException(msg);
      }
      
      // A boot file left from an earlier start is reported as a warning and deleted, so the new
      // credentials are written to a fresh file.
      if(bootfile.exists()) {
         String warning = textFormatter.msgErrorFoundFile(bootFileName, domainName, serverName); 
            
         printLog(warning, "Warn");
         bootfile.delete();
      }
                   
      try {
         // FileNotFoundException (e.g. a missing or unwritable directory) is reported as a missing
         // file; any other failure is reported as a creation error. Both end in a
         // NodeManagerException.
         bootfile.createNewFile();
         out = new FileOutputStream(bootfile);
      } catch (FileNotFoundException ex) {
         printLog("<* NodeManager::createBootFile (20)", "Debug", PROCMON_DBG_LVL);

         String msg    = textFormatter.msgErrorFileMissing(bootFileName); 
         printLog(msg, "Error");
         throw new NodeManagerException(msg);
      } catch (Exception ex) {
         printLog("<* NodeManager::createBootFile (25)", "Debug", PROCMON_DBG_LVL);

         String msg    = textFormatter.msgErrorFileCreate(bootFileName); 
         printLog(msg, "Error");
         throw new NodeManagerException(msg);
      }

      printLog(" NodeManager::createBootFile (30) created bootFile "+bootFileName, "Debug", PROCMON_DBG_LVL);

      try {
         // Properties.store writes a timestamp comment line followed by escaped key=value lines;
         // the null comment adds no further header.
         bootFileProps.store(out, null);
      } catch (IOException ex) {
         printLog("<* NodeManager::createBootFile (35)", "Debug", PROCMON_DBG_LVL);
                         
         String msg    = textFormatter.msgErrorFileWrite(bootFileName); 
         printLog(msg, "Error");
         throw new NodeManagerException(msg);
      }

      try {
         out.close();
      } catch (IOException ex) {
         printLog("<* NodeManager::createBootFile (36)", "Debug", PROCMON_DBG_LVL);
         
         String msg    = textFormatter.msgErrorFileClose(bootFileName); 
         printLog(msg, "Error");
         throw new NodeManagerException(msg);
      }

      // A one-shot task is given the boot file path and runs after the configured delay; a delay
      // of 60 seconds becomes 60000 ms. The timer comes from recoverMonitoredProcesses, so that
      // method must have run before this call.
      NMScavangerTask scavanger = new NMScavangerTask(bootFileName);
      getNodeManagerTimer().schedule(scavanger, NodeManager.getScavangerDelaySeconds()*1000);

      printLog("< NodeManager::createBootFile (40)", "Debug", PROCMON_DBG_LVL);

      return bootFileName;

   }

  // ************************************************************
  //  createLog
  // ************************************************************
  static final void createLog(String SavedLogsDirPath) {

      // Each start gets its own log file named from the current millis, e.g.
      // NodeManagerInternal_123456.
      long currentTime = System.currentTimeMillis();

      String LOG_FILE_PREFIX = "NodeManagerInternal" +"_";
      String LOG_FILE_NAME = LOG_FILE_PREFIX +currentTime; 

      File savedLogsDirectory = new File(SavedLogsDirPath);
      if(!savedLogsDirectory.exists()) {
         // mkdir creates only the last path component, so a missing parent directory also ends the
         // process with exit code -1 after printing the message.
         if(!savedLogsDirectory.mkdir()) {
            printLog(textFormatter.msgErrorSavedLogsDir(SavedLogsDirPath), "Error");

            System.out.println(textFormatter.msgErrorSavedLogsDir(SavedLogsDirPath));
            System.exit(-1);
         }
      }
      // Every later path is built from this absolute form rather than the argument as given.
      savedLogsDirectoryPath = savedLogsDirectory.getAbsolutePath();

      File internalLogsDirectory = 
       new File(SavedLogsDirPath, "NodeManagerInternal");
      // The internal directory holds the log, the boot files and MonitoredProcessList; without it
      // the node manager exits.
      if(!internalLogsDirectory.exists()) {
         if(!internalLogsDirectory.mkdir()) {
           printLog(textFormatter.msgErrorIntLogDir(internalLogsDirectory.getAbsolutePath()), "Error");

            System.out.println(textFormatter.msgErrorIntLogDir(internalLogsDirectory.getAbsolutePath()));
            System.exit(-1);
         }
      }


      try {
         logFile = getFile(savedLogsDirectoryPath, "NodeManagerInternal", LOG_FILE_NAME, true);
      } catch (NodeManagerException e) {
         printLog(e.getMessage(), "Error");
      }

      // Replaces the sink that printLog writes to; from here on every non-Debug message goes
      // through this handler.
      outputHandler = new OutputHandler(logFile);
   }


   //
   // ************************************************************************
   // delMonEntry
   // ************************************************************************
   //
   public static void delMonEntry (String hashkey, boolean StopMonitoring ) 
   throws NodeManagerException {
      // Marks a server as no longer monitored, first in its descriptor and then in the table,
      // under lockObject like the add and update paths.
      printLog(">\tNodeManager::delMonEntry (10) hashkey = " +hashkey, "Debug", PROCMON_DBG_LVL);

      synchronized (lockObject) {
         delMonTblFileEntry(hashkey);
         delMonTblEntry(hashkey, StopMonitoring);
      } 

      printLog("< NodeManager::delMonEntry (30)", "Debug", PROCMON_DBG_LVL);
   }

   //
   // ************************************************************************
   // delMonTblEntry
   //
   // Mark this entry as not monitored and stop its monitor thread
   // if StopMonitoring is True
   // ************************************************************************
   //
   public static void delMonTblEntry (String hashkey, boolean StopMonitoring ) 
   throws NodeManagerException {
      // Turns monitoring off for one table entry and can also stop its thread; delMonEntry calls
      // it after updating the descriptor.
      printLog("> NodeManager::delMonTblEntry (10)"+hashkey, "Debug", PROCMON_DBG_LVL);

      Object [] objArray = null;

      // An unknown key throws a NodeManagerException with no message; by then delMonEntry has
      // already written monState "0" to the descriptor.
      if((objArray= (Object [])monProcTbl.get(hashkey)) == null ) {
         printLog("<* NodeManager::delMonTblEntry (20)", "Debug", PROCMON_DBG_LVL);
            
         throw new NodeManagerException();
      } 

      // The entry stays in the hashmap; it is only marked as 'not monitoring'.
      MonitoredProcessTableEntry mptEntry = (MonitoredProcessTableEntry)objArray[0]; 
      // The entry stays in the table, so isProcKnown remains true and getProcState still reports
      // its last state.
      mptEntry.setMonState("0");

      // With false, the thread is left running and only the entry's monState changes.
      if (StopMonitoring) {
         printLog("  NodeManager::delMonTblEntry (25)", "Debug", PROCMON_DBG_LVL);

         ((ProcessMonitorThread)objArray[1]).stopMonitoring();
      }

      printLog("< NodeManager::delMonTblEntry (30)", "Debug", PROCMON_DBG_LVL);

   }

   //
   // ************************************************************************
   // delMonTblFileEntry
   // ************************************************************************
   //
   public static void delMonTblFileEntry (String hashkey ) 
   throws NodeManagerException {
      printLog("> NodeManager::delMonTblFileEntry (10) "+hashkey, "Debug", PROCMON_DBG_LVL);

      // StringTokenizer treats each ':' as a delimiter, so "mydomain::ms1" yields "mydomain" then
      // "ms1"; a key with no ':' makes the second nextToken throw NoSuchElementException before
      // any file is touched.
      StringTokenizer hashkeyParsor = new StringTokenizer(hashkey, "::");

      String svrDomain   = hashkeyParsor.nextToken();
      String svrName     = hashkeyParsor.nextToken();
      String svrID       = svrDomain +"_"+svrName;

      //---------------------------------------------
      //  Modify/Update the startup config file 
      //---------------------------------------------
      try {
         // Read-modify-write keeps every other saved property and changes only monState.
         Properties relevantParms = getSavedCommandDescriptor(savedLogsDirectoryPath, svrID);
         relevantParms.setProperty("monState", MONPROC_MON_OFF);
         saveCommandDescriptor(savedLogsDirectoryPath, svrID, relevantParms);
      } catch (NodeManagerException e) {
         printLog("<* NodeManager::delMonTblFileEntry (20)", "Debug", PROCMON_DBG_LVL);
         printLog(textFormatter.msgErrorUpdtFile(hashkey), "Error");

         // Any descriptor failure is logged with the hashkey and rethrown, so delMonEntry never
         // reaches the table update.
         throw new NodeManagerException("Internal Error updating properties file for server " + hashkey);
      }

      printLog("< NodeManager::delMonTblFileEntry (30) "+hashkey, "Debug", PROCMON_DBG_LVL);
   }

   
   //
   //  ************************************************************************
   //    formatDate
   //  ************************************************************************
   //
   static final String formatDate(Date date) {
      synchronized (dformat) {
         return dformat.format(date);
      }
   }

   //
   //  ************************************************************************
   //    formatMessage 
   //
   //  Builds "<date> <type> <NodeManager[@identity]> <msg> "
   //  ************************************************************************
   //
   public static final String formatMessage(String msg, String msgType) {
      // formatDate shares one DateFormat, which is not thread-safe, so it serializes access for
      // concurrent callers of printLog from request and monitor threads.
      String dateString = formatDate(new Date(System.currentTimeMillis()));

      // For message "ping ok", type "Info" and identity "nmhost:5556", the result is "<date>
      // <Info> <NodeManager@nmhost:5556> <ping ok> ", with a trailing space.
      StringBuffer Buffer = new StringBuffer(new StringBuffer().append(
       FIELD_PREFIX).append(dateString).append(FIELD_SUFFIX).toString());

      Buffer.append(FIELD_PREFIX);
      Buffer.append(msgType);
      Buffer.append(FIELD_SUFFIX);

      Buffer.append(FIELD_PREFIX);
      if (identity==null) {
         Buffer.append("NodeManager");
      } else {
         Buffer.append(new StringBuffer().append("NodeManager@").append(
          identity).toString());
      }
      Buffer.append(FIELD_SUFFIX);

      Buffer.append(FIELD_PREFIX);
      Buffer.append(msg);
      Buffer.append(FIELD_SUFFIX);

      return Buffer.toString();
   }

   public final static String getCommandDoneString(){
      // The end marker is wrapped like any log line, so the reader finds __COMMAND_DONE__ inside
      // the fourth bracketed field of an Info message.
      return( formatMessage( NodeManagerHelper.COMMAND_END_INDICATOR , "Info" ));
   }

   //
   //  ************************************************************************
   //    getFile
   //  ************************************************************************
   //
   static final File getFile(String savedLogsDirPath, String DirName, String fileName, boolean createFile) 
   throws NodeManagerException {
      // Resolves savedLogsDirPath/DirName/fileName and, depending on createFile, creates it or
      // reports it missing by returning null.
      File myDir = new File(savedLogsDirPath, DirName);
      File myFile = new File(myDir, fileName);

      boolean insideBase;
      try {
         // Containment is checked against the base directory itself, not DirName: DirName "d_s"
         // with fileName "../../etc" resolves to the base's parent and throws.
         insideBase = isInsideDirectory(new File(savedLogsDirPath, "."), myFile);
      } catch (IOException e) {
         insideBase = false;
      }
      if (!insideBase) {
         String msg    = "NodeManagerHelper: getFile : Invalid file location "+myFile.getAbsolutePath();
         throw new NodeManagerException(msg);
      }

      // With createFile false, a missing directory is left alone; the file check below then
      // returns null.
      if (!myDir.exists()) {
         if (createFile) {
            if(!myDir.mkdir()) {
               String msg    = "NodeManagerHelper: getFile : Could not create directory "+myDir.getAbsolutePath();
               throw new NodeManagerException(msg);
            }
         }
      }

      if (!myFile.exists()) {
         if (createFile) {
            try {
               // If the file appears between the exists check and this call, createNewFile returns
               // false and the method returns null even though the file exists.
               if(!myFile.createNewFile()) {
                  myFile = null;
               }
            }catch (Exception e) {
               String msg    = "NodeManagerHelper: getFile : Could not create file "+myFile.getAbsolutePath();

               throw new NodeManagerException(msg);
            } 
         } else {
            // Callers treat null as absent: getSavedCommandDescriptor throws on it, while
            // saveCommandDescriptor skips the delete step.
            myFile = null;
         }
      }

      return myFile;
   }

   /**
    * Canonical paths resolve "..", "." and symbolic links before comparing. The added trailing
    * separator stops sibling prefixes from matching: with dir /data/logs, the file /data/logs2/a
    * fails the test against "/data/logs/". The directory itself does not count as inside it.
    */
   private static boolean isInsideDirectory(File dir, File file) throws IOException {
      String dirPath = dir.getCanonicalPath();
      if (!dirPath.endsWith(File.separator)) {
         dirPath = dirPath + File.separator;
      }
      return file.getCanonicalPath().startsWith(dirPath);
   }

   //
   //  ************************************************************************
   //    getLogFile
   //  ************************************************************************
   //
   public static File getLogFile() {
      return logFile;
   }

   //
   //  ************************************************************************
   //    getNodeManagerTimer
   //  ************************************************************************
   //
   public static Timer getNodeManagerTimer() {
      // Null until recoverMonitoredProcesses creates the timer.
      return NodeManagerTimer;
   }

   public static OutputHandler getOutputHandler() {
      return outputHandler;
   }

   //
   // ************************************************************************
   // getProcMonState
   // ************************************************************************
   //
   public static String
   getProcMonState(String procHashkey) {
      // Expects a key that is present in the table; it reads slot 0 of the stored array directly.
      // It returns "1" or, after delMonTblEntry, "0".
      printLog("> NodeManager::getProcMonState (10) hashkey = "+
          procHashkey, "Debug", PROCMON_DBG_LVL);

      Object [] objArray = null;
      synchronized (monProcTbl) {
         objArray = (Object [])monProcTbl.get(procHashkey);
      }

      String monState = ((MonitoredProcessTableEntry)objArray[0]).getMonState();

      printLog("< NodeManager::getProcMonState (30) returns  "+monState, "Debug", PROCMON_DBG_LVL);

      return monState;

   }


   //
   // ************************************************************************
   // getProcState
   // ************************************************************************
   //
   public static String
   getProcState(String procHashkey) 
   throws NodeManagerException { 
   
      printLog("> NodeManager::getProcState (10) hashkey = "+
       procHashkey, "Debug", PROCMON_DBG_LVL);

      // Unknown keys give UNKNOWN rather than an exception, so callers can query servers that were
      // never monitored.
      if (!isProcKnown(procHashkey)) {
         printLog("< NodeManager::getProcState (20) returns  "+UNKNOWN, "Debug", PROCMON_DBG_LVL);

         return UNKNOWN;
      }

      Object [] objArray = null;
      synchronized (monProcTbl) {
         objArray = (Object [])monProcTbl.get(procHashkey);
      }

      String proc_state = ((MonitoredProcessTableEntry)objArray[0]).getProcState();

      printLog("< NodeManager::getProcState (30) returns  "+proc_state, "Debug", PROCMON_DBG_LVL);

      return proc_state;

   }

   //
   // ************************************************************************
   //  getProcessControlFactory
   // ************************************************************************
   //
   public static ProcessControlFactory getProcessControlFactory(){
      return(processControlFactory);
   }

   //
   // ************************************************************************
   //  getSavedCommandDescriptor
   //
   //  Returns a Properties object for a saved server
   //  associated with the 'subdir'
   // ************************************************************************
   //
   final static Properties getSavedCommandDescriptor(String savedLogsDir, 
   String dirName) throws NodeManagerException {
      // Reads savedLogsDir/dirName/<CONFIG_DIR> into a new Properties object. A null from getFile
      // means the directory or file is missing, and that is reported as this exception.
      File configFile = getFile(savedLogsDir, dirName, CONFIG_DIR, false);

      if (configFile == null) {
         throw new NodeManagerException("NodeManagerHelper: "+
          "getSavedCommandDescriptor: Empty config file");
      }

      Properties properties = new Properties();

      FileInputStream fis = null;

      try {
         fis = new FileInputStream(configFile);
      } catch (FileNotFoundException ex) {
         throw new NodeManagerException("NodeManagerHelper: "+
          "getSavedCommandDescriptor: Could not find file '" + 
          configFile.getAbsolutePath()+"'");
      }

      try {
         // Properties.load reads the key=value format that saveCommandDescriptor writes with
         // Properties.store.
         properties.load(fis);
      } catch (IOException e) {
         throw new NodeManagerException("NodeManagerHelper: "+
          "getSavedCommandDescriptor: Could not load command descriptor "+
           "into file '" + configFile.getAbsolutePath()+"'" + ", reason: '" + 
            e.getMessage() + "'");
      } finally {
         // The stream is closed on success and on failure; close errors are ignored because the
         // outcome is already decided.
         if (fis != null) {
            try {
               fis.close();
            } catch (Exception e) {
               // do nothing
            }
         }
      }

      return properties;
   }

   public static String getSavedLogsDirectoryPath() {
      return savedLogsDirectoryPath;
   }

   static int getServerVersion(String svrClasspath)
   {
      // Returns the major version of the server found on the given classpath, or -1 when it can't
      // be determined.
      printLog("> getServerVersion (10) svrClasspath = "+
          svrClasspath, "Debug", PROCMON_DBG_LVL);
          
      int svrVersion = -1;   // -1 for failure
      String[] verInfo = new String[2];

      try {
         ClasspathClassFinder cpCF = new ClasspathClassFinder(svrClasspath);

         // The version class is loaded through a fresh class loader over the server's classpath,
         // so it reflects that installation and not the classes of the running node manager;
         // initialize true runs its static initializers.
         Class verClass = Class.forName("weblogic.version", true, new GenericClassLoader(cpCF));
         Method verMethod = verClass.getMethod("getPLInfo", null);
         // getPLInfo is called as a static no-argument method; index 1 of the returned array holds
         // the version text.
         verInfo = (String[])verMethod.invoke(null, null);

         printLog(" getServerVersion (20) verInfo[1] = "+
             verInfo[1], "Debug", PROCMON_DBG_LVL);

         // The version is the number before the first '.' of the version string
         if(verInfo[1] != null) {
            int index = verInfo[1].indexOf('.');
            if(index != -1) {
               svrVersion = Integer.valueOf(verInfo[1].substring(0,index));
            }
         }
      } catch (Exception e) {
         // If, for some reason, the server version query fails then
         // -1 is returned
         printLog("* getServerVersion (30) caught exception: "+
          e.getMessage(), "Debug", PROCMON_DBG_LVL);
      }

      printLog("< getServerVersion (40) svrVersion = "+
          svrVersion, "Debug", PROCMON_DBG_LVL);
      return svrVersion;
   }

   //
   //  ************************************************************************
   //    getTextFormatter
   //  ************************************************************************
   //
   public static NodeManagerTextTextFormatter getTextFormatter () {
      return textFormatter;
   }

   //
   // ************************************************************************
   // handleInput
   //
   // This is where incoming requests are received from the client/admin servers
   // ************************************************************************
   //
   public void handleInput (Properties props, Socket socket, 
    OutputStream outdata) {

      // The request learns the saved-logs location through its own properties; the caller's
      // Properties object is modified in place.
      props.setProperty("savedLogsDirectory", savedLogsDirectoryPath);

      final Request request = new Request(props, outputHandler, socket, outdata,
       processControlFactory, true);

      // handleInput calls start() and returns without waiting for the request to finish.
      request.start();
   }

   //
   // ************************************************************************
   // isProcKnown
   // ************************************************************************
   //
   public static boolean
   isProcKnown(String procHashkey) {
      // Entries marked not monitored still count as known, since delMonTblEntry never removes
      // keys.
      printLog("> NodeManagerHelper::isProcKnown (10) hashkey = "+procHashkey, "Debug", PROCMON_DBG_LVL);

      synchronized (monProcTbl) {
         return monProcTbl.containsKey(procHashkey);
      }
   }



   //
   //  ************************************************************************
   //    printLog 
   //  ************************************************************************
   //
   static final void printLog(String msg) {
      // The overloads fill in verbosity 0, a null output stream and forceLog false, so a "Debug"
      // message sent through them is never written; every debug call in this class uses them.
      printLog(msg, "Info", 0, (OutputStream)null, false);
   }

   static final void printLog(String msg, String msgType) {
      printLog(msg, msgType, 0, (OutputStream)null, false);
   }

   static final void printLog(String msg, String msgType, 
    int verbosityLevel) {
      printLog(msg, msgType, verbosityLevel, (OutputStream)null, false);
   }

   static final void printLog(String msg, String msgType, 
    int verbosityLevel, OutputStream outdata, boolean forceLog) {
      // The message is formatted before the type test, even when it will then be discarded.
      String message = formatMessage(msg, msgType);

		// Debug output needs forceLog true; every other type is written only once createLog has
		// set outputHandler, so messages logged earlier are lost.
		if (msgType.equals("Debug")) {
			if (forceLog) outputHandler.write(message, outdata);
		} else {
        	// verbosity level ignored at this time...
      		if (outputHandler != null) {
            outputHandler.write(message, outdata);
      		}
      	}
   }

   //
   // ************************************************************************
   // recoverMonitoredProcesses
   //
   // Reads in the monitored processes list and adds an entry and a thread in 
   // the table.  Only call when booting up, since entries are added to the
   // table without holding lockObject.
   // ************************************************************************
   //
   public static void recoverMonitoredProcesses (String NMDir) {
      // Called at boot to rebuild the monitored-process table from MonitoredProcessList. The list
      // is read from savedLogsDirectoryPath, while descriptors are read from NMDir.
      printLog("> NodeManager::recoverMonitoredProcesses (10) NMDir = "+NMDir, "Debug", PROCMON_DBG_LVL);

      // Instantiate timer for scavanging saved files later
      NodeManagerTimer = new Timer();

      // Declared outside the try so the catch block can name the line that was being processed.
      String line = null;


      try {

         File savedSvrFile = getFile(savedLogsDirectoryPath, "NodeManagerInternal", "MonitoredProcessList", false);

         monProcListReader = new BufferedReader(new FileReader(savedSvrFile));

         while ((line = monProcListReader.readLine()) != null) {
            printLog(" NodeManager::recoverMonitoredProcesses (20) "+line, "Debug", PROCMON_DBG_LVL);

            // Each line is a hashkey such as "mydomain::ms1", giving the descriptor directory
            // "mydomain_ms1".
            StringTokenizer hashkeyParsor = new StringTokenizer(line, "::");

            String svrDomain   = hashkeyParsor.nextToken();
            String svrName     = hashkeyParsor.nextToken();
            String svrID       = svrDomain +"_"+svrName;

            Properties relevantParms = null;

            try {
               // A server whose descriptor can't be read is logged and skipped; the remaining
               // lines are still processed.
               relevantParms = getSavedCommandDescriptor(NMDir, svrID);
            } catch (NodeManagerException e) {
                String msg    = textFormatter.msgErrorSvrInfoFile(line); 
               printLog(msg, "Error");
               continue;
            }

            String monState = relevantParms.getProperty("monState");
            // A descriptor without monState is logged and skipped as well.
            if(monState == null) {
               String msg    = textFormatter.msgErrorSvrMonState(line); 
               printLog(msg, "Error");
               continue;
            }

            // Only servers saved with monState "1" get an entry and a thread; entries saved with
            // "0" are not added, so after a restart isProcKnown is false for them.
            if(monState.equals(MONPROC_MON_ON)) {
               printLog(" NodeManager::recoverMonitoredProcesses (25)", "Debug", PROCMON_DBG_LVL);

               MonitoredProcessTableEntry mptEntry = null;

               Boolean autoRestart  = new Boolean( 
                relevantParms.getProperty("serverAutoRestartEnabled") );

               Boolean autoKill     = new Boolean( 
                relevantParms.getProperty("serverAutoKillIfFailedEnabled") );

               Integer restartMax = new Integer(
                relevantParms.getProperty("serverRestartMax"));

               Integer restartInt = new Integer(
                relevantParms.getProperty("serverRestartIntervalSeconds"));
   
               Integer delaySeconds = new Integer( 
                relevantParms.getProperty("serverHealthCheckStartDelaySeconds") );  
               Integer healthCheckInt  = new Integer( 
                relevantParms.getProperty("serverHealthCheckIntervalSeconds") );
               Integer healthCheckTimeout  = new Integer( 
                relevantParms.getProperty("serverHealthCheckTimeoutSeconds") );
               Integer restartDelaySecs = new Integer( 
                relevantParms.getProperty("serverRestartDelaySeconds") );

               Boolean migtblSvcs = new Boolean( 
                relevantParms.getProperty("hostsMigratableServices") );

               // The raw list line becomes the entry's hashkey, so it must match the key format
               // that addMonEntry builds.
               mptEntry = new MonitoredProcessTableEntry(
                   line,
                   monState,
                   relevantParms.getProperty("serverListenProtocol"),
                   relevantParms.getProperty("serverListenHost"),
                   relevantParms.getProperty("serverListenPort"),
                   healthCheckInt,  
                   healthCheckTimeout,  
                   autoRestart, 
                   autoKill,
                   restartMax,
                   restartInt,
                   delaySeconds,  
                   relevantParms.getProperty("ts1"),  // user name
                   NodeManager.getEncryptionService().decrypt(relevantParms.getProperty("ts2")),  // password
                   relevantParms.getProperty("targetMachineName"),
                   relevantParms.getProperty("weblogic.Name"),
                   relevantParms.getProperty("weblogic.management.server"),
                   relevantParms.getProperty("weblogic.management.startupMode"),
                   restartDelaySecs,  
                   migtblSvcs,   
                   true
                   );

               printLog(" NodeManager::recoverMonitoredProcesses (35)", "Debug", PROCMON_DBG_LVL);

               // The -1 is passed straight to the thread here; the start delay from the descriptor
               // reaches the thread only through the entry.
               addMonTblEntry(mptEntry, -1);
   

            }

         }

      } catch (Exception e) {
         String msg    = textFormatter.msgErrorRecovery(line); 
         printLog(msg, "Error");

         printLog("<* NodeManager::recoverMonitoredProcesses (40)", "Debug", PROCMON_DBG_LVL);
         return;
      } finally {
         try {
            // The list reader is closed on every path out of the loop.
            monProcListReader.close();
         } catch (IOException e) {
            printLog("* NodeManager::recoverMonitoredProcesses (45)", "Debug", PROCMON_DBG_LVL);
         }
      }

      printLog("< NodeManager::recoverMonitoredProcesses (50)", "Debug", PROCMON_DBG_LVL);

   }

   //
   // ************************************************************************
   // saveCommandDescriptor
   // ************************************************************************
   //
   final static void saveCommandDescriptor(String savedLogsDir, String dirName, 
   Properties properties) throws NodeManagerException {
      // Replaces a server's descriptor with the given properties by deleting the old file and
      // writing a new one. The existence check uses savedLogsDirectoryPath while the write uses
      // savedLogsDir; every caller in this class passes savedLogsDirectoryPath, so both refer to
      // the same file.
      File configFile = getFile(savedLogsDirectoryPath , dirName, CONFIG_DIR, 
       false);

      FileOutputStream fout = null;

      if(configFile != null) {
         String filename = configFile.getAbsolutePath();

         // If the delete fails, the old descriptor stays intact and nothing is written.
         if(!configFile.delete()) {
            String errmsg = "NodeManagerHelper: saveCommandDescriptor - "+
             "Could not delete config file '" +configFile.getAbsolutePath()+"'";

            throw new NodeManagerException(errmsg);
         }


      }

      // createFile true recreates the directory if needed and an empty file to write into.
      configFile = getFile(savedLogsDir, dirName, CONFIG_DIR, true);

      try {
         fout = new FileOutputStream(configFile);
      } catch (FileNotFoundException ex) {
         String errmsg = "NodeManagerHelper: saveCommandDescriptor: "+
          "Could not find file '" +configFile.getAbsolutePath()+"'";

         throw new NodeManagerException(errmsg);
      }
      try {
         // The header comment names the directory, e.g. "Saved configuration for mydomain_ms1",
         // followed by the timestamp line that Properties.store adds.
         properties.store(fout, "Saved configuration for "+dirName);
      } catch (IOException ex) {
         String errmsg = "NodeManagerHelper: saveCommandDescriptor: "+
          "Could not store command descriptor into file '" +
           configFile.getAbsolutePath()+"'"+", reason: '" + ex.getMessage() +
            "'";
         throw new NodeManagerException(errmsg);
      } finally {
         // The output stream is always closed; a failing close is ignored.
         if (fout != null) {
            try {
               fout.close();
            } catch (Exception e) {
               // do nothing
            }
         }
      }
   }

   /**
    * Unknown keys are ignored without an exception; the membership check and the lookup take the
    * monProcTbl lock separately.
    */
   public static void setProcLocked(String procHashkey, boolean locked) 
   throws NodeManagerException {
      printLog("> NodeManager::setProcLocked (10) hashkey = "+
          procHashkey + ", state = "+locked, "Debug", PROCMON_DBG_LVL);

      if(isProcKnown(procHashkey)) {
         Object [] objArray = null;
         synchronized (monProcTbl) {
            objArray = (Object [])monProcTbl.get(procHashkey);
         }
   
         ((MonitoredProcessTableEntry)objArray[0]).setProcLocked(locked);
   
         printLog(" NodeManager::setProcLocked (15)", "Debug", PROCMON_DBG_LVL);
      }

      printLog("< NodeManager::setProcLocked (20)", "Debug", PROCMON_DBG_LVL);

   }

   //
   // ************************************************************************
   // setProcState
   // ************************************************************************
   //
   public static void setProcState(String procHashkey, String newState) 
   throws NodeManagerException {
      // As with setProcLocked, a state for an unknown key is dropped without an exception.
      printLog("> NodeManager::setProcState (10) hashkey = "+
          procHashkey + ", state = "+newState, "Debug", PROCMON_DBG_LVL);

      if(isProcKnown(procHashkey)) {
         Object [] objArray = null;
         synchronized (monProcTbl) {
            objArray = (Object [])monProcTbl.get(procHashkey);
         }
   
         ((MonitoredProcessTableEntry)objArray[0]).setProcState(newState);
   
         printLog(" NodeManager::setProcState (15)", "Debug", PROCMON_DBG_LVL);
      }

      printLog("< NodeManager::setProcState (20)", "Debug", PROCMON_DBG_LVL);

   }

   //
   // ************************************************************************
   // updtMonEntry
   //
   // Make a change to a property given to the monitored server on startup
   // ************************************************************************
   //
   public static void updtMonEntry (String hashkey, String newParms ) 
   throws NodeManagerException {
      // newParms carries seven "::"-separated values in this order: autoRestart, autoKill,
      // restartMax, restartInterval, healthCheckInterval, healthCheckTimeout, restartDelay, e.g.
      // "true::false::3::3600::180::60::0".
      printLog(">\tNodeManager::updtMonEntry (10) hashkey = " +hashkey+", newParms = "+newParms, "Debug", PROCMON_DBG_LVL);

      synchronized (lockObject) {
         // The descriptor is rewritten before the table, so an unknown key in the table step
         // throws only after the file already holds the new values.
         updtMonTblFileEntry(hashkey, newParms);
         updtMonTblEntry(hashkey, newParms);
      } 

      printLog("< NodeManager::updtMonEntry (20)", "Debug", PROCMON_DBG_LVL);
   }

   //
   // ************************************************************************
   // updtMonTblEntry
   //
   // Update the entry in the hashmap
   // ************************************************************************
   //
   public static void updtMonTblEntry (String hashkey, String newParms ) 
   throws NodeManagerException {
      printLog("> NodeManager::updtMonTblEntry (10)", "Debug", PROCMON_DBG_LVL);

      Object [] objArray = null;

      // Unknown keys throw a NodeManagerException with no message.
      if((objArray= (Object [])monProcTbl.get(hashkey)) == null ) {
         printLog("<* NodeManager::updtMonTblEntry (20)", "Debug", PROCMON_DBG_LVL);

         throw new NodeManagerException();
      } 
   
      MonitoredProcessTableEntry mptEntry = (MonitoredProcessTableEntry)objArray[0]; 

      // The setters are applied one by one, so fewer than seven tokens make nextToken throw
      // NoSuchElementException after the earlier settings have already changed.
      StringTokenizer newPropsParser = new StringTokenizer(newParms, "::");

      String autoRestart = newPropsParser.nextToken();
      printLog(" NodeManager::updtMonTblEntry (50) autoRestart = "+autoRestart, "Debug", PROCMON_DBG_LVL);

      // Only the exact lowercase "true" enables auto restart here; the Boolean parsing used when
      // descriptors are reloaded ignores letter case.
      if(autoRestart.equals("true")) {
         mptEntry.setAutoRestartEnabled(true);
      } else {
         mptEntry.setAutoRestartEnabled(false);
      }   


      String autoKill = newPropsParser.nextToken();
      printLog(" NodeManager::updtMonTblEntry (55) autoKill = "+autoKill, "Debug", PROCMON_DBG_LVL);

      if(autoKill.equals("true")) {
         mptEntry.setAutoKillIfFailedEnabled(true);
      } else {
         mptEntry.setAutoKillIfFailedEnabled(false);
      }   


      String restartMax = newPropsParser.nextToken();
      printLog(" NodeManager::updtMonTblEntry (60) restartMax = "+restartMax, "Debug", PROCMON_DBG_LVL);
      // A non-numeric value throws NumberFormatException, which is not declared and leaves the
      // earlier setters applied.
      mptEntry.setRestartMax(new Integer(restartMax));

      String restartInterval = newPropsParser.nextToken();
      printLog(" NodeManager::updtMonTblEntry (70) restartInterval = "+restartInterval, "Debug", PROCMON_DBG_LVL);

      mptEntry.setRestartInterval(new Integer(restartInterval));

      String healthCheckInt = newPropsParser.nextToken();
      printLog(" NodeManager::updtMonTblEntry (80) checkInterval = "+healthCheckInt, "Debug", PROCMON_DBG_LVL);
      mptEntry.setHealthCheckIntervalSeconds(new Integer(healthCheckInt));

      String healthCheckTimeout = newPropsParser.nextToken();
      printLog(" NodeManager::updtMonTblEntry (85) checkTimeout = "+healthCheckTimeout, "Debug", PROCMON_DBG_LVL);
      mptEntry.setHealthCheckTimeoutSeconds(new Integer(healthCheckTimeout));

      String restartDelaySeconds = newPropsParser.nextToken();
      printLog(" NodeManager::updtMonTblEntry (90) restartDelay = "+restartDelaySeconds, "Debug", PROCMON_DBG_LVL);

      mptEntry.setRestartDelaySeconds(new Integer(restartDelaySeconds));

      printLog("< NodeManager::updtMonTblEntry (95)", "Debug", PROCMON_DBG_LVL);

   }

   //
   // ************************************************************************
   // updtMonTblFileEntry
   // ************************************************************************
   //
   public static void updtMonTblFileEntry (String hashkey, String newParms) 
   throws NodeManagerException {
      printLog("> NodeManager::updtMonTblFileEntry (10)", "Debug", PROCMON_DBG_LVL);

      // The hashkey is split into the "domain_server" directory name in the same way as in
      // delMonTblFileEntry.
      StringTokenizer hashkeyParsor = new StringTokenizer(hashkey, "::");

      String svrDomain   = hashkeyParsor.nextToken();
      String svrName     = hashkeyParsor.nextToken();
      String svrID       = svrDomain +"_"+svrName;

      Properties relevantParms = null;

      try {
         // A missing or unreadable descriptor is logged and rethrown, so updtMonEntry never
         // reaches the table update.
         relevantParms = getSavedCommandDescriptor(savedLogsDirectoryPath , 
          svrID);
      } catch (NodeManagerException e) {
         String msg    = textFormatter.msgErrorSvrInfo(hashkey); 
         printLog(msg, "Error");

         printLog("<* NodeManager::updtMonTblFileEntry (20)", "Debug", PROCMON_DBG_LVL);

         throw new NodeManagerException("Could not retrieve properties file for server " + hashkey);
      }

      // Parse the newParms and write over the appropriate ones in relevantParms
      StringTokenizer newPropsParser = new StringTokenizer(newParms, "::");

      // Same seven-token order as updtMonTblEntry; each value is saved as its raw text without
      // parsing, so a bad number reaches the file before the table update rejects it.
      String autoRestart = newPropsParser.nextToken();
      printLog(" NodeManager::updtMonTblFileEntry (30) autoRestart = "+autoRestart, "Debug", PROCMON_DBG_LVL);

      relevantParms.setProperty("serverAutoRestartEnabled", autoRestart);

      String autoKill = newPropsParser.nextToken();
      printLog(" NodeManager::updtMonTblFileEntry (40) autoKill = "+autoKill, "Debug", PROCMON_DBG_LVL);
      relevantParms.setProperty("serverAutoKillIfFailedEnabled", autoKill);

      String restartMax = newPropsParser.nextToken();
      printLog(" NodeManager::updtMonTblFileEntry (50) restartMax = "+restartMax, "Debug", PROCMON_DBG_LVL);
      relevantParms.setProperty("serverRestartMax", restartMax);
      
      String restartInterval = newPropsParser.nextToken();
      printLog(" NodeManager::updtMonTblFileEntry (60) restartInterval = "+restartInterval, "Debug", PROCMON_DBG_LVL);
      relevantParms.setProperty("serverRestartIntervalSeconds", restartInterval);

      String healthCheckInt = newPropsParser.nextToken();
      printLog(" NodeManager::updtMonTblFileEntry (75) checkInterval = "+healthCheckInt, "Debug", PROCMON_DBG_LVL);
      relevantParms.setProperty("serverHealthCheckIntervalSeconds", healthCheckInt);

      String healthCheckTimeout = newPropsParser.nextToken();
      printLog(" NodeManager::updtMonTblFileEntry (80) checkTimeout = "+healthCheckTimeout, "Debug", PROCMON_DBG_LVL);
      relevantParms.setProperty("serverHealthCheckTimeoutSeconds", healthCheckTimeout);

      String restartDelaySeconds = newPropsParser.nextToken();
      printLog(" NodeManager::updtMonTblFileEntry (81) restartDelay = "+restartDelaySeconds, "Debug", PROCMON_DBG_LVL);

      relevantParms.setProperty("serverRestartDelaySeconds", restartDelaySeconds);

      try {
         // The rewritten descriptor keeps monState and all other properties, with only the seven
         // values replaced.
         saveCommandDescriptor(savedLogsDirectoryPath , svrID, relevantParms);
      } catch (NodeManagerException e) {
         printLog("<* NodeManager::updtMonTblFileEntry (85)", "Debug", PROCMON_DBG_LVL);
         printLog(textFormatter.msgErrorUpdtFile(hashkey), "Error");

         throw new NodeManagerException("Internal Error updating properties file for server " + hashkey);
      } 

      printLog("< NodeManager::updtMonTblFileEntry (90)", "Debug", PROCMON_DBG_LVL);

   }

}
