package weblogic.nodemanager;

import java.util.TimerTask;

//=============================================================================
/**
 * Resets the restart count to 0 for the corresponding MonitoredProcessTableEntry
 * object provided via the constructor.
 * <p>Sample use:  new NMResetTimerTask(monProcEntry, lock).
 */
public class NMResetTimerTask extends TimerTask {

   private MonitoredProcessTableEntry monProcEntry;
   private Object lockObject;

   //-------------------------------------------------------------------------
   public NMResetTimerTask(MonitoredProcessTableEntry aMonProcEntry, Object lock)
   {
      monProcEntry = aMonProcEntry;
      lockObject = lock;
   }

   //-------------------------------------------------------------------------
   public void run() 
   {
      NodeManagerHelper.printLog("> NMResetTimerTask::run (10)","Debug",80);

      synchronized(lockObject)
      {
         monProcEntry.setRestartCurr(0);
         // when timer has expired
         // if process has been disabled until max's reached (state = ACTIVATE_LATER)
         // then ->reset process state to FAILED (so it can be started next time)
         if (monProcEntry.getProcState().equals("ACTIVATE_LATER")) {
            monProcEntry.setProcState("FAILED");
         }
         
      }
      
      NodeManagerHelper.printLog("< NMResetTimerTask::run (20)","Debug",80);
   }
}
