/*
 * Holds one monitored server's connection details, health-check timing, restart policy and restart
 * counter as plain mutable fields behind getters and setters, with no validation or
 * synchronization of its own. The constructor copies its arguments, starts the process state at
 * SHUTDOWN and the restart count at 0, and logs most arguments at debug level 80. Callers that
 * share an entry across threads must guard it themselves; NMResetTimerTask, for one, zeroes the
 * count and turns ACTIVATE_LATER into FAILED while holding a lock object it is given.
 */
package weblogic.nodemanager;

//=============================================================================
/**
* Holds the monitoring and restart data of one managed server process.
*/

public class MonitoredProcessTableEntry
{
   /**
    * Fixed after construction: there is a getter but no setter, as for protocol,
    * targetMachineName, serverName and adminServerAddress.
    */
   private String hashkey;
   private String protocol;
   private String host;
   /**
    * Kept as a string with no numeric check; setPort replaces it the same way.
    */
   private String port;

   /**
    * Any string is accepted here and through setMonState; the class defines no allowed values.
    */
   private String monState;     // state of health
   /**
    * Starts as SHUTDOWN. NMResetTimerTask reads it with equals and changes ACTIVATE_LATER to
    * FAILED, so it must stay non-null for that task.
    */
   private String procState;    // state of process
   /**
    * Only a flag with default false: nothing in this class waits on it or checks it, so callers
    * give it its meaning through setProcLocked and getProcLocked.
    */
   private boolean procLocked;  //lock on the server process obj
   /**
    * Both health-check values are stored as given, in seconds, with no range check; zero or
    * negative values pass through unchanged.
    */
   private int healthCheckIntervalSeconds;
   private int healthCheckTimeoutSeconds;
   private boolean autoRestart; // PROCESS is to be restarted when failed
   private boolean autoKill;    // PROCESS is to be killed when it fails
   /**
    * The constructor takes this as aRstrtInterval, which comes after aRstrtMax in its argument
    * list.
    */
   private int restartInterval;
   private int restartMax;      // PROCESS is restarted up to this number within the above restart interval;
   private int healthCheckStartDelaySeconds; // (aDelaySeconds)
   /**
    * Starts at 0 and changes only through setRestartCurr; no method here increments it or compares
    * it with restartMax. NMResetTimerTask sets it back to 0.
    */
   private int restartCurr;     // number of restarts so far
   private String ts1;          // user name the health queries log in with
   private String ts2;          // password of that user
   
   /**
    * Read back through getTargetMachine, a shorter name than the field.
    */
   private String targetMachineName; // target machine
   private String serverName;   // logical server name
   private String adminServerAddress; // admin server address
   private String startupMode;  // nodemanager startup mode
   private int restartDelaySeconds; // delay in seconds before starting process
   
   /**
    * Exposed as getHostsMigratableSvcs and setHostsMigratableSvcs.
    */
   private boolean hostsMigSvcs;
   
   /**
    * Only stored and returned; nothing in this class acts on it.
    */
   private boolean oldEntry;
   
   //---------------------------------------------------------------------------
   public MonitoredProcessTableEntry(String aHashkey, String aMonState, String aProtocol, String aHost, String aPort, 
                         int aHealthCheckIntervalSeconds, int aHealthCheckTimeoutSeconds, boolean aRstrt, 
                         boolean aKill, int aRstrtMax, int aRstrtInterval, int aDelaySeconds, String aTs1, 
                         String aTs2, String aTargetMachineName, String aServerName, String aAdminServerAddress,
                         String aStartupMode, int aRestartDelaySeconds, boolean aHostsMigSvcs, boolean aOldEntry)
   {
      // Debug tracing at level 80; the (10) and (20) tags mark entry and exit of the constructor
      // so the two can be paired in the log.
      NodeManagerHelper.printLog("> MonitoredProcessTableEntry (10)", "Debug",80);

      //Print parms just rec'd
      NodeManagerHelper.printLog("\taHashkey = "+aHashkey, "Debug",80);
      NodeManagerHelper.printLog("\taMonState = "+aMonState, "Debug",80);
      NodeManagerHelper.printLog("\taProtocol = "+aProtocol, "Debug",80);
      NodeManagerHelper.printLog("\taHost = "+aHost, "Debug",80);
      NodeManagerHelper.printLog("\taPort = "+aPort, "Debug",80);
      NodeManagerHelper.printLog("\taHealthCheckIntervalSeconds = "+aHealthCheckIntervalSeconds, "Debug",80);
      NodeManagerHelper.printLog("\taHealthCheckTimeoutSeconds = "+aHealthCheckTimeoutSeconds, "Debug",80);
      NodeManagerHelper.printLog("\taRstrt = "+aRstrt, "Debug",80);
      NodeManagerHelper.printLog("\taKill = "+aKill, "Debug",80);
      NodeManagerHelper.printLog("\taRstrtMax = "+aRstrtMax, "Debug",80);
      NodeManagerHelper.printLog("\taRstrtInterval = "+aRstrtInterval, "Debug",80);
      NodeManagerHelper.printLog("\taDelaySeconds = "+aDelaySeconds, "Debug",80);
      NodeManagerHelper.printLog("\taTs1 = "+aTs1, "Debug",80);
      NodeManagerHelper.printLog("\taTs2 = "+aTs2, "Debug",80);
      NodeManagerHelper.printLog("\taRestartDelaySeconds = "+aRestartDelaySeconds, "Debug",80);
      NodeManagerHelper.printLog("\taHostsMigSvcs = "+aHostsMigSvcs, "Debug",80);
      NodeManagerHelper.printLog("\taOldEntry = "+aOldEntry, "Debug",80);
      
      // The fields are copied from the arguments with no null or range checks, so an entry can
      // hold nulls that the getters later return as they are.
      hashkey = aHashkey;
      monState = aMonState;
      // new String builds a separate instance, so comparisons of procState must use equals, as
      // NMResetTimerTask does, not ==.
      procState = new String("SHUTDOWN");
      protocol = aProtocol;
      host = aHost;
      port = aPort;
      healthCheckIntervalSeconds = aHealthCheckIntervalSeconds;
      healthCheckTimeoutSeconds = aHealthCheckTimeoutSeconds;
      autoRestart = aRstrt;
      autoKill = aKill;
      // The argument order differs from the field order: aRstrtInterval sets restartInterval and
      // aRstrtMax, two lines down, sets restartMax; swapping them at a call site would compile and
      // quietly exchange the two limits.
      restartInterval = aRstrtInterval;
      // aDelaySeconds feeds the health-check start delay, not restartDelaySeconds, which has its
      // own argument aRestartDelaySeconds.
      healthCheckStartDelaySeconds = aDelaySeconds;
      restartMax = aRstrtMax;
      // Every new entry begins with no restarts counted, whatever state it is built for.
      restartCurr = 0;
      ts1 = aTs1;
      ts2 = aTs2;
      
      targetMachineName = aTargetMachineName;
      serverName = aServerName;
      adminServerAddress = aAdminServerAddress;
      startupMode = aStartupMode;
      restartDelaySeconds = aRestartDelaySeconds;
      
      hostsMigSvcs= aHostsMigSvcs;  
      
      oldEntry = aOldEntry;

      NodeManagerHelper.printLog("< MonitoredProcessTableEntry (20)", "Debug",80);
   }
   
   //---------------------------------------------------------------------------
   public String getAdminServerAddress()
   {
      return(adminServerAddress);
   }

   //---------------------------------------------------------------------------
   public boolean getAutoKillIfFailedEnabled()
   {
      return(autoKill);
   }
   
   //---------------------------------------------------------------------------
   public boolean getAutoRestartEnabled()
   {
      return(autoRestart);
   }
   
   //---------------------------------------------------------------------------
   public String getHashkey()
   {
      return(hashkey);
   }
   
   //---------------------------------------------------------------------------
   public int getHealthCheckIntervalSeconds()
   {
      return(healthCheckIntervalSeconds);
   }
   
   //---------------------------------------------------------------------------
   public int getHealthCheckStartDelaySeconds()
   {
      return(healthCheckStartDelaySeconds);
   }
   
   //---------------------------------------------------------------------------
   public int getHealthCheckTimeoutSeconds()
   {
      return(healthCheckTimeoutSeconds);
   }
   
   //---------------------------------------------------------------------------
   public String getHost()
   {
      return(host);
   }
   
   //---------------------------------------------------------------------------
   public boolean getHostsMigratableSvcs()
   {
      return(hostsMigSvcs);
   }
   
   //---------------------------------------------------------------------------
   public String getMonState()
   {
      return(monState);
   }
   
   //---------------------------------------------------------------------------
   public boolean getOldEntry()
   {
      return(oldEntry);
   }
   
   //---------------------------------------------------------------------------
   public String getPort()
   {
      return(port);
   }
   
   //---------------------------------------------------------------------------
   public boolean getProcLocked()
   {
      // Reports the flag only; reading it does not take or test any lock.
      return(procLocked);
   }
   
   //---------------------------------------------------------------------------
   public String getProcState()
   {
      // Returns SHUTDOWN until a caller changes it through setProcState.
      return(procState);
   }
   
   //---------------------------------------------------------------------------
   public String getProtocol()
   {
      return(protocol);
   }
   
   //---------------------------------------------------------------------------
   public int getRestartCurr()
   {
      // Read back unchanged; the comparison against getRestartMax is left to the caller.
      return(restartCurr);
   }
   
   //---------------------------------------------------------------------------
   public int getRestartDelaySeconds()
   {
      return(restartDelaySeconds);
   }
   
   //---------------------------------------------------------------------------
   public int getRestartInterval()
   {
      return(restartInterval);
   }
   
   //---------------------------------------------------------------------------
   public int getRestartMax()
   {
      return(restartMax);
   }
   
   //---------------------------------------------------------------------------
   public String getServerName()
   {
      return(serverName);
   }
   
   //---------------------------------------------------------------------------
   public String getStartupMode()
   {
      return(startupMode);
   }
   
   //---------------------------------------------------------------------------
   public String getTargetMachine()
   {
      return(targetMachineName);
   }
   
   //---------------------------------------------------------------------------
   public String getTs1()
   {
      return(ts1);
   }
   
   //---------------------------------------------------------------------------
   public String getTs2()
   {
      return(ts2);
   }
   
   //---------------------------------------------------------------------------
   public void setAutoKillIfFailedEnabled(boolean aKill)
   {
      // Takes effect on the next read; the class keeps no history of the old value and notifies no
      // one.
      autoKill=aKill;
   }
   
   //---------------------------------------------------------------------------
   public void setAutoRestartEnabled(boolean aRstrt)
   {
      autoRestart=aRstrt;
   }
   
   //---------------------------------------------------------------------------
   public void setHealthCheckIntervalSeconds(int aHealthCheckIntervalSeconds)
   {
      healthCheckIntervalSeconds=aHealthCheckIntervalSeconds;
   }
   
   //---------------------------------------------------------------------------
   public void setHealthCheckStartDelaySeconds(int aDelaySeconds)
   {
      healthCheckStartDelaySeconds=aDelaySeconds;
   }
   
   //---------------------------------------------------------------------------
   public void setHealthCheckTimeoutSeconds(int aHealthCheckTimeoutSeconds)
   {
      healthCheckTimeoutSeconds=aHealthCheckTimeoutSeconds;
   }
   
   //---------------------------------------------------------------------------
   public void setHost(String s)
   {
      host=s;
   }   
   
   //---------------------------------------------------------------------------
   public void setHostsMigratableSvcs(boolean b)
   {
      hostsMigSvcs=b;
   }
   
   //---------------------------------------------------------------------------
   public void setMonState(String s)
   {
      monState=s;
   }   
   
   //---------------------------------------------------------------------------
   public void setOldEntry(boolean b)
   {
      oldEntry=b;
   }
   
   //---------------------------------------------------------------------------
   public void setPort(String s)
   {
      port=s;
   }
 
   //---------------------------------------------------------------------------
   public void setProcLocked(boolean b)
   {
      // Sets the flag only; callers that share this entry between threads need their own
      // synchronization, such as the lock object given to NMResetTimerTask.
      procLocked =b;
   }
   
   //---------------------------------------------------------------------------
   public void setProcState(String s)
   {
      // Accepts any string, including null; a null here would make the equals check in
      // NMResetTimerTask throw.
      procState = s;
   }   
   
   //---------------------------------------------------------------------------
   public void setRestartCurr(int i)
   {
      // No bound check: a value above restartMax or below 0 is stored as given. NMResetTimerTask
      // calls this with 0 inside its lock.
      restartCurr = i;
   }

   //---------------------------------------------------------------------------
   public void setRestartDelaySeconds(int i)
   {
      restartDelaySeconds =i;
   }

   //---------------------------------------------------------------------------
   public void setRestartInterval(int i)
   {
      // Replaces the interval value only; this method does nothing to any timer already scheduled
      // from the old value.
      restartInterval = i;
   }

   //---------------------------------------------------------------------------
   public void setRestartMax(int i)
   {
      // Lowering the maximum below the current restartCurr is allowed; restartCurr is not changed.
      restartMax=i;
   }

   //---------------------------------------------------------------------------
   public void setStartupMode(String s)
   {
      startupMode = s;
   }

   //---------------------------------------------------------------------------
   public void setTs1(String s)
   {
      ts1 = s;
   }

   //---------------------------------------------------------------------------
   public void setTs2(String s)
   {
      ts2 = s;
   }
   
   
   }  //end of class MonitoredProcessTableEntry
