/*
 * Each timer run checks for the file named at construction and, if it is there, logs a warning
 * with its name and deletes it.
 */
package weblogic.nodemanager;

import java.io.File;
import java.util.TimerTask;

//===================
public class NMScavangerTask extends TimerTask
{
   private String fileName;
   
   //-------------------------------------
   public NMScavangerTask(String aFileName)
   {
      fileName = aFileName;
   }
   
   //----------------  
   public void run() 
   {
      NodeManagerHelper.printLog("> NMScavangerTask::run (10)" +
                                 " fileName = " + fileName,"Debug",80);

      // remove a leftover boot id file
      File bootID = new File(fileName);
      if (bootID.exists())
      {
         NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter().msgFoundBootIdFile(fileName), "Warn");
         // The boolean result of delete is ignored, so a file that stays is reported again on the
         // next run.
         bootID.delete();
      }
      
      NodeManagerHelper.printLog("< NMScavanger::run (20)","Debug",80);
   }
}
