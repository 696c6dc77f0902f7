/*
 * Watches one managed server on its own thread. After an optional initial delay, it keeps sending
 * a health-check URL query to the server and parses each reply into a state plus monitoring
 * settings. From that state it drives the shared MonitoredProcessTableEntry through states such as
 * FAILED, FAILED_RESTARTING, ACTIVATE_LATER, FAILED_NOT_RESTARTABLE and UNKNOWN. Depending on the
 * case, a failure leads to an "offline" kill, a restart from the saved "online" command
 * descriptor, or removal of the entry and the end of the loop. Each query runs on an
 * NMServerQueryThread that is joined with a timeout, and termination notices go to the admin
 * server's notification query. A reset timer task scheduled at the restart interval shares a lock
 * object with the restart-counter update.
 */
package weblogic.nodemanager;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * run is the public entry point, and every private helper is reached from it on this thread;
 * stopMonitoring only clears the loop flag.
 */
public class ProcessMonitorThread
  extends Thread
{
  /**
   * Shared table entry for the monitored server; this thread reads its settings and writes its
   * process state, restart count, old-entry flag and startup mode.
   */
  MonitoredProcessTableEntry monProcEntry;
  /**
   * A new query thread is created for every health query and every notification, so this field
   * only refers to the most recently started one.
   */
  NMServerQueryThread queryThr = null;
  /**
   * Built once in the constructor, so the host, port and health-check interval in the URL are the
   * values the entry held at construction.
   */
  String healthQuery;
  /**
   * Last raw reply from getMonProcHealth, parsed by checkMonProcHealth in the same loop pass; it
   * is null when monitoring was stopped while a query failed.
   */
  String healthReply;
  String restartQuery;
  /**
   * Base for termination notices; sendProcDeathMessage appends the termination code and the
   * previous state to it.
   */
  String notifyQuery;
  /**
   * Seconds run waits before the first health query; zero or a negative value skips the wait.
   */
  private int initialDelay;
  /**
   * Loop flag for run. It is cleared by stopMonitoring or by any path that removes the entry, and
   * it is checked at the top of each pass and again just before each health query.
   */
  private boolean continueMonitoring = true;
  /**
   * Scheduled in run before the loop starts. checkMonProcHealth cancels and replaces it when the
   * restart interval changes, so it must be non-null before the first reply is parsed.
   */
  private NMResetTimerTask resetTask = null;
  /**
   * Created in run and handed to each reset task; the restart-counter increment synchronizes on
   * it.
   */
  private Object lockObject = null;
  /**
   * Counts only the restarts this thread has launched, not the server's initial start; a value of
   * 1 together with gotResp false marks a first restart that never answered.
   */
  private int startCount = 0;
  /**
   * Becomes true on the first successful health reply and is never reset, so the
   * failed-first-restart branches apply only before any reply.
   */
  private boolean gotResp = false;
  /**
   * True from launching a restart until the next successful reply; while it is set, a query
   * failure sends no Abnormal notice.
   */
  private boolean restarting = false;
  /**
   * Set when the query-failure path sends a Normal notice, so that run's closing shutdown check
   * does not send a second one.
   */
  private boolean shutdownNotificationSent = false;
  
  /**
   * Only builds the query strings; no network traffic happens until run.
   */
  public ProcessMonitorThread(MonitoredProcessTableEntry monProcEntry, int initialDelay)
  {
    this.monProcEntry = monProcEntry;
    this.initialDelay = initialDelay;
    this.healthQuery = new StringBuffer().append(this.monProcEntry.getProtocol()).append("://").append(this.monProcEntry.getHost()).append(":").append(String.valueOf(this.monProcEntry.getPort())).append("/bea_wls_internal/NMCommandServlet").append("?cmd=HealthCheck").append("&HealthCheckIntervalSeconds=").append(String.valueOf(this.monProcEntry.getHealthCheckIntervalSeconds())).toString();
    
    NodeManagerHelper.printLog(new StringBuffer().append(" ProcessMonitorThread:: healthQuery = ").append(this.healthQuery).toString(), "Debug", 80);
    
    // The admin server address is used verbatim as the URL prefix, and the servlet path is
    // appended directly to whatever the entry returns.
    this.restartQuery = new StringBuffer().append(this.monProcEntry.getAdminServerAddress()).append("/bea_wls_internal/NMCommandServlet").append("?cmd=GetRestartParms").append("&ServerName=").append(this.monProcEntry.getServerName()).toString();
    
    NodeManagerHelper.printLog(new StringBuffer().append(" ProcessMonitorThread:: restartQuery = ").append(this.restartQuery).toString(), "Debug", 80);
    
    this.notifyQuery = new StringBuffer().append(this.monProcEntry.getAdminServerAddress()).append("/bea_wls_internal/NMCommandServlet").append("?cmd=Notification").append("&ServerName=").append(this.monProcEntry.getServerName()).toString();
    
    NodeManagerHelper.printLog(new StringBuffer().append(" ProcessMonitorThread:: notifyQuery = ").append(this.notifyQuery).toString(), "Debug", 80);
  }
  
  /**
   * Returns 1 when no action is needed: a null reply, a SHUTTING_DOWN reply after monitoring was
   * stopped, or any state other than FAILED. Returns 0 when the server reports FAILED, and -1 when
   * the reply starts with "error" or the registry update fails. Parsing problems surface as
   * runtime exceptions, which run maps to -1.
   */
  private int checkMonProcHealth(String replyStr)
  {
    String params;
    // getMonProcHealth returns null only when a query failed after monitoring was stopped, so null
    // means there is nothing to act on.
    if (replyStr == null) {
      return 1;
    }
    NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" > ProcessMonitorThread::checkMonProcHealth (5) replyStr = ").append(replyStr).toString(), "Debug", 80);
    
    // An error reply leaves the entry's state untouched; run turns -1 into UNKNOWN and removes the
    // entry.
    if (replyStr.startsWith("error"))
    {
      NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter().msgErrorCheckHealth(this.monProcEntry.getHashkey(), replyStr), "Error");
      
      NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" <* ProcessMonitorThread::checkMonProcHealth (10) returns -1").toString(), "Debug", 80);
      
      return -1;
    }
    // The reply is the server state followed by "::"-separated monitoring parameters
    int separatorIndex = replyStr.indexOf("::");
    // Example: "RUNNING::true::false::2::3600::180::60::0" gives stateVal "RUNNING" and params
    // "true::false::2::3600::180::60::0". Without "::", indexOf returns -1 and substring throws,
    // and run catches that as a RuntimeException.
    String stateVal = replyStr.substring(0, separatorIndex);
    
    NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::checkMonProcHealth (15) stateVal = ").append(stateVal).append(" monitor+").append(this.continueMonitoring).toString(), "Debug", 80);
    // Once monitoring has been stopped, a shutting-down reply is not recorded, so the end-of-run
    // check sees the previously stored state.
    if ((!this.continueMonitoring) && (stateVal.equals("SHUTTING_DOWN"))) {
      return 1;
    }
    // The state must be stored before updateStartupMode runs, because that method compares it with
    // the entry's startup mode.
    this.monProcEntry.setProcState(stateVal);
    updateStartupMode();
    params = replyStr.substring(separatorIndex + 2);
    // The current settings are read before the reply is parsed so that any change can be detected
    // below.
    boolean autoRestartEnabled = this.monProcEntry.getAutoRestartEnabled();
    boolean autoKillIfFailedEnabled = this.monProcEntry.getAutoKillIfFailedEnabled();
    int restartMax = this.monProcEntry.getRestartMax();
    int restartInterval = this.monProcEntry.getRestartInterval();
    int healthCheckIntervalSeconds = this.monProcEntry.getHealthCheckIntervalSeconds();
    int healthCheckTimeoutSeconds = this.monProcEntry.getHealthCheckTimeoutSeconds();
    int restartDelaySeconds = this.monProcEntry.getRestartDelaySeconds();
    // StringTokenizer treats each ':' as a delimiter and skips empty tokens, so "::" separates
    // fields. Seven tokens are read in fixed order: auto-restart, auto-kill, restart max, restart
    // interval, health-check interval, health-check timeout, restart delay. Missing tokens throw
    // NoSuchElementException, and non-numeric ones throw NumberFormatException.
    StringTokenizer tokenizer = new StringTokenizer(params, "::");
    boolean newAutoRestartEnabled = Boolean.valueOf(tokenizer.nextToken()).booleanValue();
    
    boolean newAutoKillIfFailedEnabled = Boolean.valueOf(tokenizer.nextToken()).booleanValue();
    
    String restartMaxStr = tokenizer.nextToken();
    int newRestartMax = new Integer(restartMaxStr).intValue();
    String restartIntervalStr = tokenizer.nextToken();
    int newRestartInterval = new Integer(restartIntervalStr).intValue();
    String healthCheckIntervalStr = tokenizer.nextToken();
    int newHealthCheckIntervalSeconds = new Integer(healthCheckIntervalStr).intValue();
    String healthCheckTimeoutStr = tokenizer.nextToken();
    int newHealthCheckTimeoutSeconds = new Integer(healthCheckTimeoutStr).intValue();
    String restartDelayStr = tokenizer.nextToken();
    int newRestartDelaySeconds = new Integer(restartDelayStr).intValue();
    // The registry is written only when at least one of the seven values differs, and updtMonEntry
    // receives the raw params string, not the parsed values.
    if ((newAutoRestartEnabled != autoRestartEnabled) || (newAutoKillIfFailedEnabled != autoKillIfFailedEnabled) || (newRestartMax != restartMax) || (newRestartInterval != restartInterval) || (newHealthCheckIntervalSeconds != healthCheckIntervalSeconds) || (newHealthCheckTimeoutSeconds != healthCheckTimeoutSeconds) || (newRestartDelaySeconds != restartDelaySeconds)) {
      try
      {
        NodeManagerHelper.updtMonEntry(this.monProcEntry.getHashkey(), params);
      }
      catch (NodeManagerException e)
      {
        NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter().msgErrorUpdateRegistry(this.monProcEntry.getHashkey()), "Error");
        
        NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" < ProcessMonitorThread::checkMonProcHealth (20) returns -1").toString(), "Debug", 80);
        
        return -1;
      }
    }
    // The reset task's period is the restart interval, so a change needs a new task. The old task
    // is cancelled first. The new period is read from the entry after the registry update, and
    // Timer rejects a non-positive period.
    if (newRestartInterval != restartInterval)
    {
      NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::checkMonProcHealth (25)").toString(), "Debug", 80);
      this.resetTask.cancel();
      this.resetTask = new NMResetTimerTask(this.monProcEntry, this.lockObject);
      NodeManagerHelper.getNodeManagerTimer().scheduleAtFixedRate(this.resetTask, this.monProcEntry.getRestartInterval() * 1000, this.monProcEntry.getRestartInterval() * 1000);
    }
    // This tests the state stored above, so FAILED here is exactly what the server reported in
    // this reply.
    if (this.monProcEntry.getProcState().equals("FAILED"))
    {
      NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" < ProcessMonitorThread::checkMonProcHealth (30) 0").toString(), "Debug", 80);
      
      return 0;
    }
    NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" < ProcessMonitorThread::checkMonProcHealth (40) 1").toString(), "Debug", 80);
    
    return 1;
  }
  
  /**
   * Any NodeManagerException thrown while building or starting the command propagates to run.
   * There it counts as a failed restart or a failed kill.
   */
  private void executeCommand(String cmd, String hashkey)
    throws NodeManagerException
  {
    NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" > ProcessMonitorThread::executeCommand (10) cmd = ").append(cmd).append(", haskey = ").append(hashkey).toString(), "Debug", 80);
    
    Properties execCmd = getExecCmd(cmd, hashkey);
    // The Request gets the helper's output handler and process-control factory; its outcome is not
    // inspected here.
    new Request(execCmd, NodeManagerHelper.getOutputHandler(), null, null, 
      NodeManagerHelper.getProcessControlFactory(), false).start();
    
    NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" < ProcessMonitorThread::executeCommand (20)").toString(), "Debug", 80);
  }
  
  /**
   * The hashkey is read as "domain::server"; for example, "dom1::ms1" gives domainName "dom1",
   * serverName "ms1" and descriptor name "dom1_ms1". Returns null for any command other than
   * "online" or "offline".
   */
  private Properties getExecCmd(String cmd, String hashkey)
    throws NodeManagerException
  {
    NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" > ProcessMonitorThread::getExecCmd (10) cmd = ").append(cmd).append(", haskey = ").append(hashkey).toString(), "Debug", 80);
    
    StringTokenizer tokenizer = new StringTokenizer(hashkey, "::");
    String domainName = tokenizer.nextToken();
    String serverName = tokenizer.nextToken();
    NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::getExecCmd (15) domainName = ").append(domainName).append(", serverName = ").append(serverName).toString(), "Debug", 80);
    // "online" reloads the saved command descriptor stored under the saved-logs directory for this
    // domain and server.
    if (cmd.equals("online"))
    {
      NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::getExecCmd (20)").toString(), "Debug", 80);
      
      return NodeManagerHelper.getSavedCommandDescriptor(NodeManagerHelper.getSavedLogsDirectoryPath(), new StringBuffer().append(domainName).append("_").append(serverName).toString());
    }
    // "offline" needs no saved descriptor: it is built from the server and domain names, the debug
    // setting and the saved-logs directory.
    if (cmd.equals("offline"))
    {
      NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::getExecCmd (30)").toString(), "Debug", 80);
      
      Properties properties = new Properties();
      properties.setProperty("command", "offline");
      properties.setProperty("weblogic.Name", serverName);
      properties.setProperty("weblogic.Domain", domainName);
      // Any debug level above zero turns the flag on.
      if (NodeManager.getDebugLevel() > 0) {
        properties.setProperty("nodemanager.debugEnabled", "true");
      } else {
        properties.setProperty("nodemanager.debugEnabled", "false");
      }
      properties.setProperty("savedLogsDirectory", NodeManagerHelper.getSavedLogsDirectoryPath());
      return properties;
    }
    NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" <* ProcessMonitorThread::getExecCmd (40)").toString(), "Debug", 80);
    
    return null;
  }
  
  /**
   * Waits at most the health-check interval plus timeout. Returns the reply, rethrows the query
   * thread's exception, or throws InterruptedIOException when the wait ends with neither. After
   * stopMonitoring, a query exception yields null instead of being thrown.
   */
  private String getMonProcHealth()
    throws Exception
  {
    NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" > ProcessMonitorThread::getMonProcHealth (10)").toString(), "Debug", 80);
    
    this.queryThr = new NMServerQueryThread(this.healthQuery, this.monProcEntry.getTs1(), this.monProcEntry.getTs2());
    
    // Example: interval 180 and timeout 60 give 240, so the join waits up to 240000 ms.
    int timeout = this.monProcEntry.getHealthCheckIntervalSeconds() + this.monProcEntry.getHealthCheckTimeoutSeconds();
    
    NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" > ProcessMonitorThread::getMonProcHealth (20) timeout = ").append(timeout).toString(), "Debug", 80);
    
    this.queryThr.start();
    // join(0) would wait without limit, so a sum of zero or less becomes 1 second.
    if (timeout <= 0) {
      timeout = 1;
    }
    this.queryThr.join(timeout * 1000);
    
    String response = null;
    Exception exception;
    // The response is checked before the exception, so a reply wins if both are present.
    if ((response = this.queryThr.getResponse()) != null)
    {
      NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" < ProcessMonitorThread::getMonProcHealth (30) resp = ").append(response).toString(), "Debug", 80);
      
      return response;
    }
    if ((exception = this.queryThr.getException()) != null)
    {
      String procState = this.monProcEntry.getProcState();
      // A refused connection while the server was SHUTTING_DOWN is recorded as SHUTDOWN before the
      // exception reaches run.
      if ((exception instanceof ConnectException)) {
        if ((procState != null) && (procState.equals("SHUTTING_DOWN"))) {
          this.monProcEntry.setProcState("SHUTDOWN");
        }
      }
      if (!this.continueMonitoring) {
        return null;
      }
      NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" <* ProcessMonitorThread::getMonProcHealth (40)").toString(), "Debug", 80);
      
      throw exception;
    }
    NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" <* ProcessMonitorThread::getMonProcHealth (50)").toString(), "Debug", 80);
    
    // Reaching here means the query thread was still running when the join returned; run handles
    // this as a query timeout.
    throw new InterruptedIOException();
  }
  
  /**
   * Example: with restart max 2, counts 0 and 1 allow a restart and 2 does not; a max of 0 never
   * allows one.
   */
  private boolean isProcRestartable(MonitoredProcessTableEntry entry)
  {
    if (entry.getRestartCurr() < entry.getRestartMax()) {
      return true;
    }
    return false;
  }
  
  /**
   * Each pass handles one case chosen by the entry's state. ACTIVATE_LATER idles for one
   * health-check interval, FAILED attempts a restart, and any other state runs one health query
   * and acts on the reply or the failure. Every path that removes the entry also clears
   * continueMonitoring.
   */
  public void run()
  {
    // Guard for the closing shutdown notice; it is set to 1 when a notice was already sent.
    int notified = 0;
    
    NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" > ProcessMonitorThread::run (10) initialDelay = ").append(this.initialDelay).toString(), "Debug", 80);
    // An interrupt only ends the initial delay early; monitoring then starts normally.
    if (this.initialDelay > 0) {
      try
      {
        Thread.currentThread();Thread.sleep(this.initialDelay * 1000);
      }
      catch (InterruptedException e) {}
    }
    // The lock and reset task are created after the delay. Timer.scheduleAtFixedRate rejects a
    // non-positive period, so the restart interval must be above zero here.
    this.lockObject = new Object();
    this.resetTask = new NMResetTimerTask(this.monProcEntry, this.lockObject);
    
    NodeManagerHelper.getNodeManagerTimer().scheduleAtFixedRate(this.resetTask, this.monProcEntry.getRestartInterval() * 1000, this.monProcEntry.getRestartInterval() * 1000);
    // checkMonProcHealth may replace resetTask during the loop, so the task cancelled after the
    // loop is always the latest one.
    while (this.continueMonitoring)
    {
      NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::run (15)").toString(), "Debug", 80);
      
      // ACTIVATE_LATER is set when the restart limit is reached. The thread sends no queries and
      // just sleeps one health-check interval per pass until the entry's state changes or
      // monitoring stops.
      if (this.monProcEntry.getProcState().equals("ACTIVATE_LATER")) {
        try
        {
          Thread.currentThread();Thread.sleep(this.monProcEntry.getHealthCheckIntervalSeconds() * 1000);
        }
        catch (InterruptedException e)
        {
          NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::run (20)").toString(), "Debug", 80);
        }
      } else {
        if (this.monProcEntry.getProcState().equals("FAILED"))
        {
          // Without auto-restart the state becomes FAILED_NOT_RESTARTABLE. Since that is neither
          // FAILED nor ACTIVATE_LATER, the next pass goes back to health queries.
          if (!this.monProcEntry.getAutoRestartEnabled())
          {
            NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter().msgWarnIgnoreFailed(this.monProcEntry.getHashkey()), "Warn");
            this.monProcEntry.setProcState("FAILED_NOT_RESTARTABLE");
            continue;
          }
          // At the restart limit the thread moves to ACTIVATE_LATER instead of restarting.
          if (!isProcRestartable(this.monProcEntry))
          {
            NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter().msgWarnRestartMax(this.monProcEntry.getHashkey()), "Warn");
            this.monProcEntry.setProcState("ACTIVATE_LATER");
            continue;
          }
          int restartDelaySeconds = this.monProcEntry.getRestartDelaySeconds();
          NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::run (25) sleep ").append(restartDelaySeconds).toString(), "Debug", 80);
          // An interrupt or any other exception during the restart delay only cuts the wait short.
          if (restartDelaySeconds > 0) {
            try
            {
              Thread.currentThread();Thread.sleep(restartDelaySeconds * 1000);
            }
            catch (Exception e) {}
          }
          NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::run (26)").toString(), "Debug", 80);
          try
          {
            NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter().msgInfoRestarting(this.monProcEntry.getHashkey()), "Info");
            
            // restarting and FAILED_RESTARTING are set before the launch. This makes the next pass
            // query health instead of restarting again, and keeps a failing query in the meantime
            // from sending an Abnormal notice.
            this.restarting = true;
            
            this.monProcEntry.setProcState("FAILED_RESTARTING");
            // The increment holds the lock shared with the reset task, so the two cannot
            // interleave on the counter.
            synchronized (this.lockObject) {
              this.monProcEntry.setRestartCurr(this.monProcEntry.getRestartCurr() + 1);
            }
            // Counted before the launch, so a restart whose start command fails still raises
            // startCount.
            this.startCount += 1;
            executeCommand("online", this.monProcEntry.getHashkey());
            
            NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::run (28) sleep ").append(this.monProcEntry.getHealthCheckStartDelaySeconds()).toString(), "Debug", 80);
            
            // Gives the restarted server its start delay before the next health query; an
            // interrupt is only logged, and the query happens sooner.
            Thread.currentThread();Thread.sleep(this.monProcEntry.getHealthCheckStartDelaySeconds() * 1000);
            
            NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::run (29)").toString(), "Debug", 80);
          }
          catch (NodeManagerException e)
          {
            // If the start command cannot be built or started, the entry is marked UNKNOWN and
            // removed, and the loop ends; a failed removal is only logged.
            NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::run (30)").toString(), "Debug", 80);
            
            NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter().msgErrorRestarting(this.monProcEntry.getHashkey()), "Error");
            
            this.monProcEntry.setProcState("UNKNOWN");
            try
            {
              NodeManagerHelper.delMonEntry(this.monProcEntry.getHashkey(), false);
            }
            catch (Exception e1)
            {
              NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::run (35)").toString(), "Debug", 80);
            }
            this.continueMonitoring = false;
          }
          catch (InterruptedException e)
          {
            NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::run (40)").toString(), "Debug", 80);
          }
        }
        else
        {
          // Re-checked because the flag may have been cleared during the previous pass's sleeps;
          // this return leaves run directly rather than through the code after the loop.
          if (!this.continueMonitoring) {
            return;
          }
          try
          {
            this.healthReply = getMonProcHealth();
          }
          catch (InterruptedIOException e)
          {
            // InterruptedIOException is a subclass of IOException, so this handler has to stay
            // ahead of the IOException one. It covers a query that did not finish in time.
            NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::run (55)").toString(), "Debug", 80);
            
            NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter().msgErrorQueryTimeout(this.monProcEntry.getHashkey()), "Error");
            
            // There has been no reply yet after the first restart this thread launched, so that
            // restart counts as failed: the entry is marked FAILED and removed, and monitoring
            // ends.
            if ((this.startCount == 1) && (!this.gotResp))
            {
              NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::run (56)").toString(), "Debug", 80);
              
              NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter().msgErrorRestart(this.monProcEntry.getHashkey()), "Error");
              
              this.monProcEntry.setProcState("FAILED");
              try
              {
                NodeManagerHelper.delMonEntry(this.monProcEntry.getHashkey(), false);
              }
              catch (Exception e1)
              {
                NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append("* ProcessMonitorThread::run (57)").toString(), "Debug", 80);
              }
              this.continueMonitoring = false;
            }
            else
            {
              // With auto-kill the server is marked FAILED and sent "offline"; the next pass sees
              // FAILED and takes the restart branch.
              if (this.monProcEntry.getAutoKillIfFailedEnabled())
              {
                this.monProcEntry.setProcState("FAILED");
                NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter().msgInfoKillingFailed(this.monProcEntry.getHashkey()), "Info");
                try
                {
                  executeCommand("offline", this.monProcEntry.getHashkey());
                }
                catch (NodeManagerException e1)
                {
                  NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::run (60)").toString(), "Debug", 80);
                  
                  NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter().msgErrorKillFailed(this.monProcEntry.getHashkey()), "Error");
                  
                  this.monProcEntry.setProcState("UNKNOWN");
                  try
                  {
                    NodeManagerHelper.delMonEntry(this.monProcEntry.getHashkey(), false);
                  }
                  catch (Exception e2)
                  {
                    NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append("* ProcessMonitorThread::run (65)").toString(), "Debug", 80);
                  }
                  this.continueMonitoring = false;
                }
                continue;
              }
              // Without auto-kill, a timed-out server is left as FAILED_NOT_RESTARTABLE and health
              // queries continue.
              NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::run (70)").toString(), "Debug", 80);
              
              NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter().msgWarnIgnoreTimeoutFailed(this.monProcEntry.getHashkey()), "Warn");
              
              this.monProcEntry.setProcState("FAILED_NOT_RESTARTABLE");
            }
            continue;
          }
          catch (IOException e)
          {
            // Any other I/O failure, including a refused connection, ends up here. When
            // getProcMonState returns "0" for this entry, the failure is handled as a normal stop.
            // A Normal notice is sent unless the entry is locked, and monitoring continues.
            if (NodeManagerHelper.getProcMonState(this.monProcEntry.getHashkey()).equals("0"))
            {
              if (!this.monProcEntry.getProcLocked())
              {
                sendProcDeathMessage("Normal", this.monProcEntry.getProcState());
                this.shutdownNotificationSent = true;
              }
              NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::run (71)").toString(), "Debug", 80);
            }
            else
            {
              // While a restart is in flight, no Abnormal notice is sent.
              if (!this.restarting) {
                sendProcDeathMessage("Abnormal", this.monProcEntry.getProcState());
              }
              NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::run (75)").toString(), "Debug", 80);
              
              NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter().msgErrorQueryFailed(this.monProcEntry.getHashkey()), "Error");
              if ((this.startCount == 1) && (!this.gotResp))
              {
                NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::run (80)").toString(), "Debug", 80);
                
                NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter().msgErrorRestart(this.monProcEntry.getHashkey()), "Error");
                
                this.monProcEntry.setProcState("FAILED");
                try
                {
                  NodeManagerHelper.delMonEntry(this.monProcEntry.getHashkey(), false);
                }
                catch (Exception e1)
                {
                  NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append("* ProcessMonitorThread::run (85)").toString(), "Debug", 80);
                }
                this.continueMonitoring = false;
              }
              else
              {
                // Without auto-restart, the entry is marked FAILED_NOT_RESTARTABLE and removed,
                // and this thread stops.
                if (!this.monProcEntry.getAutoRestartEnabled())
                {
                  NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::run (86)").toString(), "Debug", 80);
                  
                  NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter().msgWarnIgnoreFailed(this.monProcEntry.getHashkey()), "Warn");
                  
                  this.monProcEntry.setProcState("FAILED_NOT_RESTARTABLE");
                  try
                  {
                    NodeManagerHelper.delMonEntry(this.monProcEntry.getHashkey(), false);
                  }
                  catch (Exception e1)
                  {
                    NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append("* ProcessMonitorThread::run (87)").toString(), "Debug", 80);
                  }
                  this.continueMonitoring = false;
                }
                else
                {
                  // A server hosting migratable services whose entry still has the old-entry flag
                  // is not restarted here; it is marked FAILED_MIGRATABLE and removed. The flag is
                  // cleared on the first successful reply, so this applies only before one.
                  if ((this.monProcEntry.getHostsMigratableSvcs()) && (this.monProcEntry.getOldEntry()))
                  {
                    NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::run (88)").toString(), "Debug", 80);
                    
                    NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter().msgSvrHostsMigSvcs(this.monProcEntry.getHashkey()), "Warn");
                    
                    this.monProcEntry.setProcState("FAILED_MIGRATABLE");
                    try
                    {
                      NodeManagerHelper.delMonEntry(this.monProcEntry.getHashkey(), false);
                    }
                    catch (Exception e1)
                    {
                      NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append("* ProcessMonitorThread::run (89)").toString(), "Debug", 80);
                    }
                    this.continueMonitoring = false;
                  }
                  else
                  {
                    // A restartable server becomes FAILED, so the next pass restarts it; at the
                    // limit it goes to ACTIVATE_LATER. In both cases the process is then sent
                    // "offline", and a failure to send that ends monitoring.
                    if (isProcRestartable(this.monProcEntry))
                    {
                      NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::run (90)").toString(), "Debug", 80);
                      
                      this.monProcEntry.setProcState("FAILED");
                    }
                    else
                    {
                      NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::run (100)").toString(), "Debug", 80);
                      
                      NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter().msgWarnRestartMax(this.monProcEntry.getHashkey()), "Warn");
                      
                      this.monProcEntry.setProcState("ACTIVATE_LATER");
                    }
                    try
                    {
                      NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter().msgInfoKillingFailed(this.monProcEntry.getHashkey()), "Info");
                      
                      executeCommand("offline", this.monProcEntry.getHashkey());
                    }
                    catch (NodeManagerException e1)
                    {
                      NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::run (105)").toString(), "Debug", 80);
                      
                      NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter().msgErrorKillFailed(this.monProcEntry.getHashkey()), "Error");
                      
                      this.monProcEntry.setProcState("UNKNOWN");
                      try
                      {
                        NodeManagerHelper.delMonEntry(this.monProcEntry.getHashkey(), false);
                      }
                      catch (Exception e2)
                      {
                        NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append("* ProcessMonitorThread::run (110)").toString(), "Debug", 80);
                      }
                      this.continueMonitoring = false;
                    }
                  }
                }
              }
            }
            continue;
          }
          catch (Exception e)
          {
            // Anything else thrown by the query is treated as unrecoverable: the entry is marked
            // UNKNOWN and removed, and the loop ends.
            NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::run (115)").toString(), "Debug", 80);
            
            NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter().msgErrorUnexpected(this.monProcEntry.getHashkey(), e.toString()), "Error");
            
            this.monProcEntry.setProcState("UNKNOWN");
            try
            {
              NodeManagerHelper.delMonEntry(this.monProcEntry.getHashkey(), false);
            }
            catch (Exception e1)
            {
              NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append("* ProcessMonitorThread::run (120)").toString(), "Debug", 80);
            }
            this.continueMonitoring = false;
            continue;
          }
          // Reaching here means the query returned normally; the first such reply after a restart
          // is logged as the server having restarted.
          if (this.restarting)
          {
            this.restarting = false;
            NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter().msgInfoRestarted(this.monProcEntry.getHashkey()), "Info");
          }
          // On the first reply of this thread's lifetime, the failed-first-restart branches stop
          // applying. A migratable entry also loses its old-entry flag, so later failures follow
          // the normal restart path.
          if (!this.gotResp)
          {
            this.gotResp = true;
            NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::run (125)").toString(), "Debug", 80);
            if ((this.monProcEntry.getHostsMigratableSvcs()) && (this.monProcEntry.getOldEntry())) {
              this.monProcEntry.setOldEntry(false);
            }
          }
          int healthResult;
          try
          {
            // Malformed replies, such as missing fields or non-numeric values, are caught here and
            // handled like -1.
            healthResult = checkMonProcHealth(this.healthReply);
          }
          catch (RuntimeException e)
          {
            NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter().msgErrorUnexpected(this.monProcEntry.getHashkey(), e.toString()), "Error");
            healthResult = -1;
          }
          // The server reported FAILED itself. With auto-kill it is sent "offline", and the FAILED
          // state left by checkMonProcHealth sends the next pass into the restart branch; without
          // auto-kill, queries continue.
          if (healthResult == 0)
          {
            NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::run (130)").toString(), "Debug", 80);
            if (this.monProcEntry.getAutoKillIfFailedEnabled()) {
              try
              {
                NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter().msgInfoKillingFailed(this.monProcEntry.getHashkey()), "Info");
                
                executeCommand("offline", this.monProcEntry.getHashkey());
              }
              catch (NodeManagerException e)
              {
                NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::run (135)").toString(), "Debug", 80);
                
                NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter().msgErrorKillFailed(this.monProcEntry.getHashkey()), "Error");
                
                this.monProcEntry.setProcState("UNKNOWN");
                try
                {
                  NodeManagerHelper.delMonEntry(this.monProcEntry.getHashkey(), false);
                }
                catch (Exception e1)
                {
                  NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append("* ProcessMonitorThread::run (140)").toString(), "Debug", 80);
                }
                this.continueMonitoring = false;
              }
            } else {
              NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::run (145)").toString(), "Debug", 80);
              
              NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter().msgWarnIgnoreTimeoutFailed(this.monProcEntry.getHashkey()), "Warn");
              
              this.monProcEntry.setProcState("FAILED_NOT_RESTARTABLE");
            }
          }
          else if (healthResult == -1)
          {
            // -1 means an error reply or a failed registry update; the entry is marked UNKNOWN and
            // removed, and the loop ends.
            NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append("* ProcessMonitorThread::run (147)").toString(), "Debug", 80);
            
            this.monProcEntry.setProcState("UNKNOWN");
            try
            {
              NodeManagerHelper.delMonEntry(this.monProcEntry.getHashkey(), false);
            }
            catch (Exception e)
            {
              NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append("* ProcessMonitorThread::run (148)").toString(), "Debug", 80);
            }
            this.continueMonitoring = false;
          }
        }
      }
    }
    // Cancelling stops the latest reset task from running again for this entry once the loop is
    // over.
    if (this.resetTask != null) {
      this.resetTask.cancel();
    }
    // A server left in SHUTDOWN or SHUTTING_DOWN gets one Normal notice here, unless the
    // query-failure path already sent one.
    String procState = this.monProcEntry.getProcState();
    if ((procState.equals("SHUTDOWN")) || (procState.equals("SHUTTING_DOWN")))
    {
      if (this.shutdownNotificationSent == true) {
        notified = 1;
      }
      if (notified == 0) {
        sendProcDeathMessage("Normal", procState);
      }
    }
    NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" < ProcessMonitorThread::run (150)").toString(), "Debug", 80);
  }
  
  /**
   * Posts one notice built like notifyQuery plus "&TerminationCode=Normal&OldState=SHUTDOWN". It
   * waits at most the health-check timeout, with a minimum of 1 second. Every failure, including
   * an "error" reply, is only logged as a warning and never reaches the caller.
   */
  private void sendProcDeathMessage(String termCode, String oldState)
  {
    NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" > ProcessMonitorThread::sendProcDeathMessage (5) termCode = ").append(termCode).append(", oldState = ").append(oldState).toString(), "Debug", 80);
    
    String query = new StringBuffer().append(this.notifyQuery).append("&TerminationCode=").append(termCode).append("&OldState=").append(oldState).toString();
    
    // After this, queryThr refers to the notice query rather than the last health query.
    this.queryThr = new NMServerQueryThread(query, this.monProcEntry.getTs1(), this.monProcEntry.getTs2());
    
    int timeout = this.monProcEntry.getHealthCheckTimeoutSeconds();
    
    NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::sendProcDeathMessage (10) query = ").append(query).append(", timeout = ").append(timeout).toString(), "Debug", 80);
    
    String response = null;
    try
    {
      this.queryThr.start();
      
      // join(0) would wait without limit, so a zero or negative timeout becomes 1 second.
      if (timeout <= 0) {
        timeout = 1;
      }
      this.queryThr.join(timeout * 1000);
      if ((response = this.queryThr.getResponse()) != null)
      {
        NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::sendProcDeathMessage (15) resp = ").append(response).toString(), "Debug", 80);
      }
      else
      {
        Exception exception;
        if ((exception = this.queryThr.getException()) != null)
        {
          NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append("* ProcessMonitorThread::sendProcDeathMessage (20)").toString(), "Debug", 80);
          
          // Thrown inside the try so that the single catch below logs query exceptions and
          // timeouts the same way.
          throw exception;
        }
        NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append("* ProcessMonitorThread::sendProcDeathMessage (25)").toString(), "Debug", 80);
        
        throw new InterruptedIOException();
      }
    }
    catch (Exception e)
    {
      NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" <* ProcessMonitorThread::sendProcDeathMessage (30) returns").toString(), "Debug", 80);
      
      NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter().msgErrorNotify(this.monProcEntry.getHashkey(), e.toString()), "Warn");
      return;
    }
    // response is non-null here, because every null case threw inside the try and returned from
    // the catch.
    if (response.startsWith("error"))
    {
      NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" <* ProcessMonitorThread::sendProcDeathMessage (35)").toString(), "Debug", 80);
      
      NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter().msgErrorNotify(this.monProcEntry.getHashkey(), response), "Warn");
      return;
    }
    NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" < ProcessMonitorThread::sendProcDeathMessage (40) returns").toString(), "Debug", 80);
  }
  
  /**
   * Only clears the flag. run sees it at the top of the next pass or before its next health query;
   * a sleep or query already in progress is not interrupted.
   */
  public void stopMonitoring()
  {
    this.continueMonitoring = false;
  }
  
  /**
   * Keeps the saved command descriptor and the entry's startup mode in line with the reported
   * state. A STANDBY-mode server now RUNNING is saved as RUNNING, and a RUNNING-mode server now in
   * STANDBY is saved as STANDBY. Any other combination changes nothing.
   */
  private void updateStartupMode()
  {
    NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" > ProcessMonitorThread::updateStartupMode (5) ").toString(), "Debug", 80);
    
    try
    {
      if ((this.monProcEntry.getStartupMode().equals("STANDBY")) && (this.monProcEntry.getProcState().equals("RUNNING")))
      {
        StringTokenizer tokenizer = new StringTokenizer(this.monProcEntry.getHashkey(), "::");
        String domainName = tokenizer.nextToken();
        String serverName = tokenizer.nextToken();
        Properties savedDescriptor = NodeManagerHelper.getSavedCommandDescriptor(NodeManagerHelper.getSavedLogsDirectoryPath(), new StringBuffer().append(domainName).append("_").append(serverName).toString());
        
        savedDescriptor.getProperty("weblogic.management.startupMode");
        
        // The descriptor is saved before the entry is updated, so if saving throws, the entry
        // keeps its old mode and the next reply tries again.
        savedDescriptor.setProperty("weblogic.management.startupMode", "RUNNING");
        
        NodeManagerHelper.saveCommandDescriptor(NodeManagerHelper.getSavedLogsDirectoryPath(), new StringBuffer().append(domainName).append("_").append(serverName).toString(), savedDescriptor);
        
        this.monProcEntry.setStartupMode("RUNNING");
        NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::updateStartupMode (10) ").toString(), "Debug", 80);
      }
      else if ((this.monProcEntry.getStartupMode().equals("RUNNING")) && (this.monProcEntry.getProcState().equals("STANDBY")))
      {
        StringTokenizer tokenizer = new StringTokenizer(this.monProcEntry.getHashkey(), "::");
        String domainName = tokenizer.nextToken();
        String serverName = tokenizer.nextToken();
        
        Properties savedDescriptor = NodeManagerHelper.getSavedCommandDescriptor(NodeManagerHelper.getSavedLogsDirectoryPath(), new StringBuffer().append(domainName).append("_").append(serverName).toString());
        
        savedDescriptor.getProperty("weblogic.management.startupMode");
        
        savedDescriptor.setProperty("weblogic.management.startupMode", "STANDBY");
        
        NodeManagerHelper.saveCommandDescriptor(NodeManagerHelper.getSavedLogsDirectoryPath(), new StringBuffer().append(domainName).append("_").append(serverName).toString(), savedDescriptor);
        
        this.monProcEntry.setStartupMode("STANDBY");
        NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" ProcessMonitorThread::updateStartupMode (15) ").toString(), "Debug", 80);
      }
    }
    catch (NodeManagerException e)
    {
      // A failed descriptor read or save is logged and otherwise ignored; checkMonProcHealth goes
      // on parsing the reply.
      NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" <* ProcessMonitorThread::updateStartupMode (20) ").toString(), "Debug", 80);
      
      NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter().msgErrorUpdateRegistry(this.monProcEntry.getHashkey()), "Error");
      
      return;
    }
    NodeManagerHelper.printLog(new StringBuffer().append(Thread.currentThread().getName()).append(" < ProcessMonitorThread::updateStartupMode (30) ").toString(), "Debug", 80);
  }
}
