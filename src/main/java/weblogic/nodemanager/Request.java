package weblogic.nodemanager;

import java.io.OutputStream;
import java.net.Socket;
import java.util.Properties;

// Extend thread since most calls will have to block
// while the request executes
final class Request extends Thread {
  Properties                commandDescriptor       = null;
  OutputHandler             outputHandler           = null;
  Socket                    sock   		    = null;
  OutputStream              resultOutputStream      = null;
  ProcessControlFactory     processControlFactory   = null;
  boolean                   debugEnabled            = false;
  boolean                   externalCmd             = true;

  /**
   * Constructor
   *
   * @param p         The command 
   * @param o         Used to handler output being sent to the socket and written to the NM log file 
   * @param s         Socket being used by the caller
   * @param os        Socket's output stream
   * @param g         The factory used to create the correct ProcessControl interface
   * @param externalCmd   True if the operation is externally generated
   */
  Request(Properties p, OutputHandler o, Socket s, OutputStream os, ProcessControlFactory g, boolean externalCmd) {

    commandDescriptor = p;
    outputHandler = o;
    sock = s;
    resultOutputStream = os;
    processControlFactory = g;
    this.externalCmd = externalCmd;

    // Determine whether debugging is enabled or not
    String debugSetting = p.getProperty("nodemanager.debugEnabled");
    if (debugSetting != null && debugSetting.equals("true"))
      debugEnabled = true;
    else
      debugEnabled = false;

    String server = commandDescriptor.getProperty("weblogic.Name");
    if (server == null)
      server = "NM";
    NodeManagerHelper.printLog(
      "Created Request for command '" + commandDescriptor.getProperty("command") + " " + server + "'",
      "Debug",0,os,debugEnabled);
  }
  
  /**
   * Interpret the command and execute it. The command can be a server start, the kill command,
   * to get server logs, etc. Execution will block the execution of the current thread. A thread
   * will be started for each command interpreted.
   */
  public void run() {
    try {
      String cmdString = null;
      String domainName = null;
      String serverName = null;
      String hashKey = null;

      // Set the current time 
      commandDescriptor.setProperty("TimeStamp", Long.toString(java.lang.System.currentTimeMillis()));

      // Get the command
      cmdString = commandDescriptor.getProperty("command");

      if (!cmdString.equals("ping") && !cmdString.equals("getNMLog")) {
	domainName = commandDescriptor.getProperty("weblogic.Domain");
	serverName = commandDescriptor.getProperty("weblogic.Name");
	hashKey = domainName + "::" + serverName;
	NodeManagerHelper.printLog("> Request::run (10) command = " + cmdString + " , hashkey = " + hashKey,
		"Debug",80);
      }

      if (cmdString.equals("getLogs")) {
	String type = commandDescriptor.getProperty("nodemanager.logType");
	if (!type.equals("NM_output")) {
	  try {
	    Properties oldCmd = NodeManagerHelper.getSavedCommandDescriptor(
	      NodeManagerHelper.getSavedLogsDirectoryPath(),
	      domainName + "_" + serverName);
	  }
	  catch (NodeManagerException e) {
	    NodeManagerHelper.printLog("* Request::run (12)","Debug",80);
	    throw new NodeManagerException("NodeManager: Unable to retrieve server log. Verify server was previously started using Node Manager");
	  }
	}
	ProcessControl ps = processControlFactory.createProcessControl(outputHandler, resultOutputStream, commandDescriptor);
	ps.setSocket(sock);
	ps.executeCommand();
      }
      else if (cmdString.equals("online")) {
	ProcessControl ps = processControlFactory.createProcessControl(outputHandler, resultOutputStream, commandDescriptor);
	ps.setSocket(sock);
	ps.executeCommand();
      }
      else if (cmdString.equals("offline")) {
	if (externalCmd) {
	  NodeManagerHelper.printLog(" Request::run (18)","Debug",80);
	  try {
            Properties oldCmd = NodeManagerHelper.getSavedCommandDescriptor(
		NodeManagerHelper.getSavedLogsDirectoryPath(),
		domainName + "_" + serverName);
          }
          catch (NodeManagerException e) {
	    NodeManagerHelper.printLog(" Request::run (20)","Debug",80);
	    throw new NodeManagerException("NodeManager: Unable to kill server. Verify server was previously started using Node Manager");
	  }

          // Stop monitoring if it's in progress
          if (NodeManagerHelper.isProcKnown(hashKey))
            NodeManagerHelper.delMonEntry(hashKey, true);

          // Final state, nothing will change after this
          NodeManagerHelper.setProcState(hashKey,"SHUTDOWN");
	}
	ProcessControl ps = processControlFactory.createProcessControl(outputHandler, resultOutputStream, commandDescriptor);
	ps.setSocket(sock);
	ps.executeCommand();
      }
      else if (cmdString.equals("startMonitoring")) {
	NodeManagerHelper.printLog(" Request::run (25)","Debug",80);
        Properties oldCmd = null;
	try {
          oldCmd = NodeManagerHelper.getSavedCommandDescriptor(
            NodeManagerHelper.getSavedLogsDirectoryPath(),
            domainName + "_" + serverName);
        }
        catch (NodeManagerException e) {
	  NodeManagerHelper.printLog(" Request::run (26)","Debug",80);
	throw new NodeManagerException("NodeManager: Unable to start server monitoring. Unable to retrieve command descriptor for server, verify server was previously started using Node Manager");
	}

        // If the process is already known, then nothing really needs to happen
        // here since the monitoring thread will take care of subsequent state
        // changes, notifications, etc.
        if (NodeManagerHelper.isProcKnown(hashKey) &&
            NodeManagerHelper.getProcMonState(hashKey).equals("1")) {
   	  NodeManagerHelper.printLog(" Request::run (27)","Debug",80);
        }
        else {
          // Need to pick-up health monitoring changes based on new command descriptor since shutdown
 	  // This info will really only be important in the case where the NM was shutdown
	  // while the Server was running
          String rc = commandDescriptor.getProperty("reasonCode");

          if (rc.equals("STARTING")) {
	    NodeManagerHelper.printLog(" Request::run (28)","Debug",80);

            // Base the initial start delay for monitoring this process based on how
	    // quickly monitoring was started since the server was last started
            long currTime = java.lang.System.currentTimeMillis();
            long startTime = Long.parseLong(commandDescriptor.getProperty("weblogic.nodemanager.ServerStartTime"));
            int startDelay = (int)(((currTime - startTime)/1000) * 1.5);
            NodeManagerHelper.printLog(
	      " Request::run (29) currTime = " + currTime + ", startTime = " + startTime + 
		", startDelay = " + startDelay,"Debug",80);

            oldCmd.setProperty("serverHealthCheckStartDelaySeconds", Integer.toString(startDelay));

          }
	  else if (rc.equals("RESUMING")) {
            NodeManagerHelper.printLog(" Request::run (30)","Debug",80);
	    //OK, got the resuming reason, so it must not be going anyway
  	    NodeManagerHelper.setProcState(hashKey, "RUNNING");
            // Unlock it now that we're resumming
            NodeManagerHelper.setProcLocked(hashKey, false);
          }
	
	  // Start monitoring the process
	  NodeManagerHelper.addMonEntry(oldCmd, 0);
        }

	outputHandler.write("ok", resultOutputStream, true);
	outputHandler.done(sock, resultOutputStream);
      }
      else if (cmdString.equals("stopMonitoring")) {
        if (NodeManagerHelper.isProcKnown(hashKey)) {

          if (NodeManagerHelper.getProcMonState(hashKey).equals("1")) {
	    NodeManagerHelper.printLog(" Request::run (31)","Debug",80);
  	    NodeManagerHelper.delMonEntry(hashKey, true);
            String whyStopping = commandDescriptor.getProperty("reasonCode");
            if (whyStopping == null) {
	      //The server process has exited and it was not a 'suspend' or
              //'shutdown', so change a SHUTTING_DOWN state to SHUTDOWN
              if (NodeManagerHelper.getProcState(hashKey).equals("SHUTTING_DOWN")) {
	        NodeManagerHelper.printLog(" Request::run (310)","Debug",80);
                NodeManagerHelper.setProcState(hashKey,"SHUTDOWN");
              }
            }
            else {
              if (whyStopping.equals("SUSPENDING")) {
                // Suspended state
                NodeManagerHelper.setProcState(hashKey, "STANDBY");
                // Lock it while we're suspended
                NodeManagerHelper.setProcLocked(hashKey, true);
              }
              else if (whyStopping.equals("SHUTTING_DOWN")) {
                // Final state, nothing will change after this
                NodeManagerHelper.setProcState(hashKey, "SHUTDOWN");
                // Unlock it now that we're shutdown
                NodeManagerHelper.setProcLocked(hashKey, false);
              }
            }
          }
          else if (NodeManagerHelper.getProcState(hashKey).equals("SHUTTING_DOWN")) {
	    NodeManagerHelper.printLog(" Request::run (32)","Debug",80);

	    //The server process has exited, so just change to a state of SHUTDOWN
            //since monMap just shows that monitoring is complete
            NodeManagerHelper.setProcState(hashKey,"SHUTDOWN");
          }
	}

	outputHandler.write("ok", resultOutputStream, true);
	outputHandler.done(sock, resultOutputStream);
      } else if (cmdString.equals("getState")) {
	String procState = NodeManagerHelper.getProcState(hashKey);
	NodeManagerHelper.printLog(" Request::run (33) state = " + procState,"Debug",80);
	outputHandler.write(procState, resultOutputStream, true);
	outputHandler.done(sock, resultOutputStream);
      } else if (cmdString.equals("shutdown")) {

	// Stop monitoring if it's in progress
        if (NodeManagerHelper.isProcKnown(hashKey))
  	  NodeManagerHelper.delMonEntry(hashKey, true);

	NodeManagerHelper.setProcState(hashKey,"SHUTTING_DOWN");
	ProcessControl ps = processControlFactory.createProcessControl(outputHandler, resultOutputStream, commandDescriptor);
	ps.setSocket(sock);
	ps.executeCommand();
	// The command has executed, so the server is now shut down
	NodeManagerHelper.setProcState(hashKey,"SHUTDOWN");

      } else if (cmdString.equals("ping")) {
        NodeManagerHelper.printLog(" Request::run (34) ping","Debug",80);
        outputHandler.write("State : RUNNING", resultOutputStream, true);
        outputHandler.write("bea.home : " + NodeManager.getBeaHome(), resultOutputStream, true);
        outputHandler.write("weblogic.nodemanager.javaHome : " + NodeManager.getJavaHome(), resultOutputStream, true);
        outputHandler.write("weblogic.nodemanager.listenAddress : " + NodeManager.getListenAddress(), resultOutputStream, true);
        outputHandler.write("weblogic.nodemanager.listenPort : " + NodeManager.getListenPort(), resultOutputStream, true);
        outputHandler.write("CLASSPATH : " + System.getProperty("java.class.path"), resultOutputStream, true);
        outputHandler.done(sock, resultOutputStream);
      }  else if (cmdString.equals("getNMLog")) {
        NodeManagerHelper.printLog(" Request::run (35) getNMLog","Debug",80);
        ProcessControl ps = processControlFactory.createProcessControl(outputHandler, resultOutputStream, commandDescriptor);
        ps.setSocket(sock);
        ps.executeCommand();
      } else {
        throw new NodeManagerException("NodeManager: Unknown command '" + cmdString + "'");
      }
      NodeManagerHelper.printLog("< Request::run (36)","Debug",80);
    } catch (Exception e) {
      NodeManagerHelper.printLog("< Request::run (38) +++ exception " + e.getMessage(),"Debug",80);
      NodeManagerHelper.printLog(
	"__COMMAND_EXCEPTION__" + 
	  "Request: failed to execute command '" + commandDescriptor.getProperty("command") + "' on server '" + 
	  commandDescriptor.getProperty("weblogic.Name") + " - reason: '" + e.getMessage() + "'",
        "Error", 0, resultOutputStream, debugEnabled);
      outputHandler.done(sock, resultOutputStream);
      NodeManagerHelper.printLog("<* Request::run (40)","Debug",80);
    }
  }
}
