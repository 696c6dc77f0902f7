package weblogic.nodemanager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.OutputStream;
import java.net.Socket;

//=============================================================================
/**
* This class opens and starts reading the specified log file.
* It will send the output via the output handler to the stream
* specified.  It stops at the end of the file, or, when pausing for
* output, once the terminating phrase is read or no new data has
* arrived for about a minute.
*   
* <p>parms:  (name of file to read, socket to send to, output stream, pause for output,
* terminating phrase, output handler, client debug flag, reading the node manager log)
**/
final class LogFileReader extends Thread
   {
   String logFileName=null;
   OutputStream out=null;
   boolean pauseForOutput=false, clientDebugEnabled=false;
   String terminatingPhrase=null;
   OutputHandler outputHandler=null;
   
   Socket sock=null;
   boolean readNMlog=false;
   
   LogFileReader(String fileName, 
                 Socket sock, 
                 OutputStream os, 
                 boolean pause, 
                 String endPhrase, 
                 OutputHandler outputHandler,
                 boolean clientDebugEnabled,
                 boolean readNMlog)
   {
      logFileName = fileName;
      this.sock = sock;
      out = os;
      pauseForOutput = pause;
      terminatingPhrase = endPhrase;
      this.outputHandler = outputHandler;
      this.clientDebugEnabled = clientDebugEnabled;
      this.readNMlog = readNMlog;
      NodeManagerHelper.printLog("LogFileReader: Starting reader for "+fileName, "Debug", 0, os, clientDebugEnabled);
   }  //end of constructor



   public void run()
   {
      BufferedReader br = null;
      String inbuf;
      File f;
      int totalTime = 0;
      boolean readLog = true;
      
      try
      {
         f = new File(logFileName);
         br = new BufferedReader(new FileReader(f));

         inbuf = null;
         while (readLog)
         {
            while ((inbuf = br.readLine()) != null)
            {
               totalTime=0;
               if (readNMlog)
               {
                  // don't send internal node mgr io messages out..
                  if ((inbuf.indexOf("__COMMAND_DONE__") != -1) ||
                      (inbuf.indexOf("__COMMAND_EXCEPTION__") != -1))
                  {
                     continue;
                  }
               }              
               
               outputHandler.write(inbuf, out, true);

               if (terminatingPhrase != null)
               {
                  if (inbuf.indexOf(terminatingPhrase) != -1)
                  {
                     readLog = false;
                     break;
                  }
               }
            }
            
            if (pauseForOutput)
            {
               // wait for more output
               totalTime++;
               Thread.currentThread().sleep(250);               
               // 240 waits of 250 ms without new data is one minute
               if (totalTime == 240)
               {
                  NodeManagerHelper.printLog("LogFileReader: log file " + logFileName +
                     " read stopping due " + " to lack of incoming data for 1 min",
                     "Debug", 0, out, clientDebugEnabled);                
                  readLog = false;
               }
            }
            else
            {
               readLog = false;
            }
         }
      }
      catch (Exception ex)
      {
         NodeManagerHelper.printLog("LogFileReader: read failed on '" +
            logFileName + "' - reason: " + ex.getMessage(), "Error", 0, out, clientDebugEnabled);
      }
      finally
      {
         outputHandler.done(sock, out, this);
         try {br.close();} catch (Exception e1) {}
      }
      
   }  //end -- run
   
   }  //end LogFileReader class
