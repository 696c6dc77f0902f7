/*
 * Starts and kills server processes on the local machine. online saves the command descriptor
 * under a key built from domain and server name, launches a start template script on a
 * CreateProcess thread, waits two seconds, reads the pid the script wrote and saves the descriptor
 * again with a processId property. offline reloads that saved descriptor, checks its domain and
 * sends the KILL signal to the stored pid through /bin/kill. Both rely on the same
 * domain_serverName key, so a server must have been started through online before offline can find
 * its pid. Progress and errors go through printLog to the result stream and, for launch failures,
 * through the output handler.
 */
package weblogic.nodemanager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.OutputStream;
import java.util.Properties;
import java.util.StringTokenizer;

/** 
 * <p>This class contains the functional code necessary to control WebLogic
 * server instances.</p>
 *
 */
public final class JavaProcessControl extends BaseProcessControl {

    // --- PUBLIC ---

    /**
     * <p>Constructor</p>
    */
    JavaProcessControl(OutputHandler opHandler, 
		       OutputStream resultOutputStream,
		       Properties commandDescriptor) {
	super(opHandler, resultOutputStream, commandDescriptor);
    }

    // --- PRIVATE ---

    private void killProcess(OutputStream resultOutputStream, int pid)
	throws NodeManagerException {
	// Runs /bin/kill with the KILL signal; because the command is one string, Runtime.exec splits
	// it on whitespace into program and arguments.
	Process killProc = null;
	Runtime runtime = Runtime.getRuntime();
	try {
	    killProc =
		runtime.exec(new StringBuffer("/bin/kill -s KILL ")
			     .append(pid).toString());
	} catch (Exception ex) {
	    throw new NodeManagerException(
					   new StringBuffer("JavaProcessControl: kill '")
					   .append(serverName)
					   .append("with pid '")
					   .append(pid)
					   .append("' failed - reason: ")
					   .append(ex.getMessage())
					   .toString());
	}

	// The kill exit status is ignored, so offline reports the server killed whatever kill returns;
	// the three process streams are closed afterwards to release their pipes.
	try {
	    int status = killProc.waitFor();
	} catch (Exception ex) {
	} finally {
	    try {
		killProc.getInputStream().close();
	    } catch (Exception ex) {}
	    try {
		killProc.getOutputStream().close();
	    } catch (Exception ex) {}
	    try {
		killProc.getErrorStream().close();
	    } catch (Exception ex) {}
	}
    }

    /**
     * <p>This method stops the server.</p>
     * @throws NodeManagerException
     */
    public void offline() throws NodeManagerException {

	Properties entry = null;
	// The lookup key matches the one online saves under, so domain d1 and server s1 give "d1_s1".
	String sid = new StringBuffer(String.valueOf(domain))
	    .append("_").append(serverName).toString();
	entry = NodeManagerHelper.getSavedCommandDescriptor(
							    savedLogsDirectoryPath, sid);

	// Ensure that the domain requested matches the domain info in the 
	// command descriptor
	checkDomainValidity(entry);

	// processId exists only after online has read a pid and resaved the descriptor; a missing
	// value fails here, and a non-numeric one throws NumberFormatException from parseInt.
	String spid = entry.getProperty("processId");

	if (spid == null) {
	    throw new NodeManagerException(
					   "Could not retrieve pid for previously started WebLogic process");
	} else {
	    int pid = Integer.parseInt(spid);
	    NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter()
				       .msgKilling(domain, serverName, pid),
				       "Info", 0, resultOutputStream, debugEnabled);

	    killProcess(resultOutputStream, pid);
	    NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter()
				       .msgKilled(domain, serverName), 
				       "Info", 0, resultOutputStream, debugEnabled);
	    // After the kill, the output handler is told the request is finished on this socket.
	    this.outputHandler.done(sock, resultOutputStream);
	}
    }
    
    /**
     * <p>This method starts the server.</p>
     * @throws NodeManagerException
     */
    public void online() throws NodeManagerException {
		
	NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter()
				   .msgStarting(domain, serverName), 
				   "Info", 0, resultOutputStream, debugEnabled);	
	// create files to use for stdout and stderr of WLS
	setupOutputFiles();
	String onlineCmd = synthesizeOnlineCommand();

	// Save the command descriptor
	String id = new StringBuffer(String.valueOf(domain))
	    .append("_").append(serverName).toString();
	// The descriptor is saved here without a pid and saved again below once the pid is known.
	NodeManagerHelper.saveCommandDescriptor(savedLogsDirectoryPath, id, 
						commandDescriptor);

	// Dump server logs
	startLogReaders();

	CreateProcess cp = new CreateProcess(this, null,
					     onlineCmd, 
					     this.outputFile.getAbsolutePath(),
					     this.errorFile.getAbsolutePath(),
					     this.pidFile.getAbsolutePath(),
					     resultOutputStream);
	// The launch runs on its own thread, so online does not wait for the script to exit; the
	// two-second sleep gives the script time to write the pid file before it is read.
	cp.start(); // Now exec the command
	try {
	    (Thread.currentThread()).sleep(2000);
	}
	catch (InterruptedException ie) {
	}
	BufferedReader br = null;
	long pid = -1;
	String pidStr = null;
	try {
	    br = new BufferedReader(new FileReader(this.pidFile));
	    // Only the first line is read and only its first whitespace-separated token is used, so
	    // "4711 extra" yields pid 4711; an empty file or a blank first line leaves pid at -1.
	    pidStr = br.readLine(); // actually returns the pid

	    if (pidStr != null) {
		StringTokenizer st = new StringTokenizer(pidStr);

		if (st.hasMoreTokens()) {
		    pid = Long.parseLong(st.nextToken());
		    commandDescriptor.setProperty("processId", 
						  Long.toString(pid));
		    id = new StringBuffer(String.valueOf(domain ))
			.append("_").append(serverName).toString();
		    NodeManagerHelper.saveCommandDescriptor(savedLogsDirectoryPath, 
							    id, commandDescriptor);
		}
	    }
	} catch (Exception ex) {
	    // Any read or parse failure, including a missing pid file, becomes a NodeManagerException
	    // after the stack trace is printed.
	    ex.printStackTrace();
	    throw new NodeManagerException(
					   new StringBuffer("JavaProcessControl: online: ")
					   .append(" failed to read pid for server '")
					   .append(serverName)
					   .append("' - reason - ")
					   .append(ex.getMessage())
					   .toString());
	} finally {
	    if (br != null) {
		try {
		    br.close();
		} catch (Exception ex) {
		}
	    }
	}

	// -1 means no pid token was found, so the start is reported as failed even though the launch
	// thread may still be running.
	if (pid == -1) {
	    throw new NodeManagerException("JavaProcessControlOnline: Could not get valid pid for WebLogic process.");
	} 
	NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter()
				   .msgStarted(domain, serverName, pid), 
				   "Info", 0, resultOutputStream, debugEnabled);
    }

    // --- PRIVATE ---

    private String synthesizeOnlineCommand() throws NodeManagerException {
	// Delegates to the base class's getOnlineCommandArgs, passing an empty string.
	StringBuffer sb = new StringBuffer();
	sb.append(getOnlineCommandArgs(""));
	return sb.toString();
    }

    // A thread to execute the server command
    private static class CreateProcess extends Thread {
	/**
	 * owner gives the thread the server name, debug flag, result stream, output handler and socket
	 * of the JavaProcessControl that started it.
	 */
	private final JavaProcessControl owner;
	String path = null;
	String commandArgs = null;
	String outputFile = null;
	String errorFile = null;
	String pidFile  = null;
	OutputStream out = null;

	CreateProcess(JavaProcessControl owner, String path, String cmdArgs, 
		      String outputFile, String errorFile, String pidFile,
		      OutputStream out) {
	    this.owner = owner;
	    this.path = path;
	    this.commandArgs = cmdArgs;
	    this.outputFile = outputFile;
	    this.errorFile = errorFile;
	    this.pidFile = pidFile;
	    this.out = out;
	}

	public void run() {
	    StringBuffer execCommandPath = new StringBuffer();
		
	    if (commandArgs != null) {
		execCommandPath.append(commandArgs);
	    }

	    String weblogicHome = NodeManager.getWeblogicHome();
	    String startTemplate = NodeManager.getStartTemplate();
	    File   createTemplateFile = null;
	    // The template path is resolved against the WebLogic home when one is set, otherwise used
	    // as given; a null or empty template is logged as an error and nothing is launched.
	    if (startTemplate != null && !startTemplate.equals("")) {
		if (weblogicHome != null && !weblogicHome.equals("")) {
		    createTemplateFile = new File(weblogicHome, startTemplate);
		} else {
		    createTemplateFile = new File(startTemplate);
		}
	    } else {
		NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter()
					   .msgEmptyTemplate(),
					   "Error", 0, this.out, owner.debugEnabled);
		return;
	    }

	    // now actually fork the process
	    Runtime runtime = Runtime.getRuntime();
	    Process p = null;
	    try {
		NodeManagerHelper.printLog(new StringBuffer()
					   .append("JavaProcessControl: Starting server '")
					   .append(owner.serverName)
					   .append("'").toString(),
					   "Debug", 0, 
					   owner.resultOutputStream, owner.debugEnabled);
		// The template gets four arguments in a fixed order: the whole synthesized command as one
		// argument, then the stdout, stderr and pid file paths; passing an array keeps the command
		// string as a single argument even when it contains spaces.
		String runCmd[] = new String[5];
		runCmd[0] = createTemplateFile.getAbsolutePath();
		runCmd[1] = execCommandPath.toString();
		runCmd[2] = this.outputFile;
		runCmd[3] = this.errorFile;
		runCmd[4] = this.pidFile;

		NodeManagerHelper.printLog(new StringBuffer()
					   .append("JavaProcessControl: Execing ")
					   .append(runCmd[0]).append(" ")
					   .append(runCmd[1]).append(" ")
					   .append(runCmd[2]).append(" ")
					   .append(runCmd[3]).append(" ")
					   .append(runCmd[4]).toString(),
					   "Debug", 0, owner.resultOutputStream,
					   owner.debugEnabled);
		p = runtime.exec(runCmd);
	    } catch (Exception ex) {
		// A launch failure is sent to the client through the output handler, logged to the
		// NodeManager log, and the request is marked done.
		String msg = new StringBuffer()
		    .append("JavaProcessControl: ")
		    .append("process exec of server '")
		    .append(owner.serverName)
		    .append("' failed - reason: ")
		    .append(ex.getMessage()).toString();
		owner.outputHandler.write(
					  NodeManagerHelper.formatMessage(msg,"Error"));
		// Log the same message to the NodeManager log file
		NodeManagerHelper.printLog(msg, "Error");
		owner.outputHandler.done(owner.sock, owner.resultOutputStream);
		return;
	    }
	    try {
		int status = 0;
		// The thread blocks until the template process exits and then logs its exit status at
		// debug level; failures while waiting are ignored.
		status = p.waitFor();
		NodeManagerHelper.printLog(new StringBuffer()
					   .append("JavaProcesControl: process ")
					   .append(owner.serverName)
					   .append(" exited with value ")
					   .append(status)
					   .toString(), 
					   "Debug", 0, this.out, 
					   owner.debugEnabled);
	    } catch (Exception ex) {
	    }
	}
    }
}
