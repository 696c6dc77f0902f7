/*
 * Sends one start or stop request, described by a Properties object, to a NodeManager over a plain
 * socket and copies the NodeManager's reply lines into a local output file. invoke drives the
 * sequence: it opens the output file into the shared outputWriter, runs init to reject a "NULL"
 * command, opens the socket with createSocket, then calls execute. execute writes a protocol
 * version line, one "name value" line per property and a completion line, then reads replies until
 * a line containing __COMMAND_DONE__. Failures are reported both in the output file and as
 * NodeManagerException, and a reply carrying __COMMAND_EXCEPTION__ is rethrown only after the
 * connection is closed.
 */
package weblogic.nodemanager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Properties;

/**
 * <p>Used to start and stop WebLogic servers via the secure NodeManager.</p>
 */
class CommandInvoker {
    /**
     * Read timeout in seconds; createSocket multiplies it by 1000, so each blocking read in
     * execute waits at most 90000 ms before the timeout branch runs.
     */
    final static int SOCKET_TIMEOUT= 90;

    // Properties
    String hostname = null;
    int    port = -1;
    Properties commandDescriptor = null;
    String      command = null;
    String 	commandCopy = null;
    Socket	   socket = null;
    StringBuffer fullCommand = null;
    /**
     * Destination for replies and error messages; invoke opens it, and writeOutputAndClose or the
     * end of execute closes it and sets it to null, so execute must only run after invoke has
     * opened it.
     */
    PrintWriter outputWriter = null;

    /**
     * <p>Constructor</p>
     * @param hostname NodeManager's host name.
     * @param port Port that the NodeManager is listening on.
     * @param commandDescriptor Contains information on how to start the server.
     */
    CommandInvoker(String hostname, int port,
		   Properties commandDescriptor) {
        // A null hostname means the local host and a port of -1 means 5555; any other port value,
        // including 0 or other negatives, is kept as given.
        if (hostname == null)
            this.hostname = "localhost";
        else
            this.hostname = hostname;
        if (port == -1)
            this.port = 5555;
        else
            this.port = port;
        this.commandDescriptor = commandDescriptor;
    }

    /**
     * <p>This method opens a socket connection to the NodeManager. If the connection
     * is unsuccessful, an exception is raised.</p>
     * @throws NodeManagerException
     */
    public void createSocket() throws NodeManagerException {
	// A connect failure becomes a NodeManagerException naming the host, the port and the command
	// properties being sent.
	try {
	    socket = new Socket (hostname, port);
	} catch (IOException  ex) {
	    String errorStr =
		new StringBuffer("CommandInvoker: Could not create a ")
		.append("socket to the NodeManager running on host '")
		.append(hostname)
		.append(":").append(port).append("' to execute command '")
		.append(commandDescriptor.getProperty("command"))
		.append(commandDescriptor.getProperty("weblogic.Name"))
		.append("', reason: ")
		.append(ex.getMessage())
		.append(". Ensure that the NodeManager on host '")
		.append(hostname)
		.append("' is configured to listen on port '")
		.append(port)
		.append("' and that it is actively listening").toString();
	    throw new NodeManagerException(errorStr);
	}

	try {
	    socket.setSoTimeout(SOCKET_TIMEOUT * 1000);
	} catch (SocketException  ex) {
	    String errorStr =
		new StringBuffer("CommandInvoker: Could not set timeout on ")
		.append("socket ").append(ex.getMessage()).toString();
	    throw new NodeManagerException(errorStr);
	}
    }

    /**
     * <p>This method starts or stops the server based on the <tt>commandDescriptor</tt>.
     * After sending the server start- or stop-related information to the NodeManager,
     * this method waits on a reply from the NodeManager. If the NodeManager fails to
     * execute the command, this method raises an exception.</p>
     * @throws NodeManagerException
     */
    public void execute() throws NodeManagerException {
	BufferedWriter socketWriter = null;
	BufferedReader socketReader = null;
	String buffer = null;
	String inputStr = null;
	boolean termReceived = false;
	try {
	    socketWriter =
		new BufferedWriter (
				    new OutputStreamWriter(socket.getOutputStream()));
	    // The first line is always the protocol version, 2, flushed before any property lines.
	    String protoVersion = Integer.toString(2);
	    socketWriter.write(protoVersion, 0, protoVersion.length());
	    socketWriter.newLine();
	    socketWriter.flush();

	    // Each property becomes one line, its name and value separated by a single space, so
	    // command=start is sent as "command start"; Properties gives no fixed enumeration order,
	    // so lines may arrive in any order.
	    Enumeration e = commandDescriptor.propertyNames();
	    while (e.hasMoreElements()) {
		String propName = (String) e.nextElement();
		String parm =
		    new StringBuffer(propName).append(" ").
		    append(commandDescriptor.getProperty(propName)).toString();
		socketWriter.write(parm, 0, parm.length());
		socketWriter.newLine();
		socketWriter.flush();
	    }

	    // The completion line marks the end of the request; its text comes from NodeManagerHelper.
	    String completionStr = NodeManagerHelper.getCommandDoneString();
	    socketWriter.write(completionStr, 0, completionStr.length());
	    socketWriter.newLine();
	    socketWriter.flush();
	} catch (Exception ex) {
	    String errorStr =
		new StringBuffer("CommandInvoker: Failed to send command: '")
		.append(commandDescriptor.getProperty("command"))
		.append(" to server '")
		.append(commandDescriptor.getProperty("weblogic.Name"))
		.append("' to NodeManager at host: '")
		.append(hostname)
		.append(":").append(port).append("' with exception ")
		.append(ex.getMessage()).append(". ")
		.append("Please ensure that the NodeManager is active on the target ")
		.append("machine").toString();
	    // A send failure is written to the output file, which also closes it, and the socket is
	    // closed before the exception propagates.
	    writeOutputAndClose(errorStr);
	    try {
		socket.close();
	    } catch (Exception closeEx) {
	    }
	    throw new NodeManagerException(errorStr);
	}

	try {
	    socketReader = new BufferedReader (
					       new InputStreamReader(socket.getInputStream()));
	    // Each reply line is copied to the output file and flushed at once; the loop ends only on
	    // a line containing __COMMAND_DONE__, which is copied as well.
	    while (true) {
		buffer = socketReader.readLine();
		int index = -1;
		// An exception marker does not stop reading: the text from the marker onward is kept, so
		// "x __COMMAND_EXCEPTION__ failed" keeps "__COMMAND_EXCEPTION__ failed", and it is thrown
		// only after cleanup.
		if (( index =
		      buffer.indexOf("__COMMAND_EXCEPTION__"))
		    != -1) {
		    inputStr = buffer.substring(index);
		    termReceived = true;
		}
		if (buffer.indexOf("__COMMAND_DONE__") != -1) {
		    outputWriter.println(buffer);
		    outputWriter.flush();
		    // Clearing buffer after each copied line keeps the timeout handler from writing that
		    // line a second time.
		    buffer = null;
		    break;
		} else {
		    outputWriter.println(buffer);
		    outputWriter.flush();
		    buffer = null;
		}
	    }
	} catch (InterruptedIOException ex) {
	    // A read timeout arrives as an InterruptedIOException; the message is written and the
	    // output file closed, but nothing is thrown, so execute returns normally unless an
	    // exception marker was seen.
	    if (buffer != null && buffer.length() > 0) {
		outputWriter.println(buffer);
	    }
	    writeOutputAndClose(
				new StringBuffer("CommandInvoker: Socket read timeout - no output for ")
				.append(SOCKET_TIMEOUT)
				.append(" seconds").toString());
	} catch (Exception ex) {
	    writeOutputAndClose("CommandInvoker: Error in reading output");
	} finally {
	    if (socketReader != null) {
		try {
		    socketReader.close();
		    socketReader = null;
		} catch (Exception ex) {
		}
	    }
	    // outputWriter is already null here if an error branch closed it through
	    // writeOutputAndClose.
	    if (outputWriter != null) {
		try {
		    outputWriter.close();
		    outputWriter = null;
		} catch (Exception ex) {
		}
	    }
	}

	// The socket is closed after the reader; a close failure is only logged, and the writer is
	// closed regardless in the finally block.
	try {
	    if (socket != null)
		socket.close();
	} catch (Exception ex) {
	    NodeManagerLogger.logErrorCloseFailed(ex.toString());
	} finally {
	    if (socketWriter != null) {
		try {
		    socketWriter.close();
		    socketWriter = null;
		} catch (Exception ex) {
		}
	    }
	}

	// The saved marker text becomes the exception message, thrown after every stream and the
	// socket have been closed.
	if (termReceived) 
	    throw new NodeManagerException(inputStr);
    }

    /**
     * Rejects a request whose command property is the literal string "NULL".
     */
    void init() throws NodeManagerException {
	String cmdProp = commandDescriptor.getProperty("command");

	if (cmdProp.equals("NULL")) {
	    throw new NodeManagerException("NodeManagerSecureClient: Empty command");
	}
    }

    /**
     * Opens and truncates the output file, then validates and connects; if either step fails the
     * file is closed and the field cleared before rethrowing, so execute runs only after both
     * succeed.
     */
    void invoke(File outputFile) throws NodeManagerException {
	try {
	    outputWriter = new PrintWriter (new FileWriter(outputFile));
	} catch (IOException ex) {
	    throw new NodeManagerException(
					   new StringBuffer("CommandInvoker: ")
					   .append("failed to create a PrintWriter ")
					   .append("on file '")
					   .append(outputFile.getAbsolutePath())
					   .append("', ")
					   .append(ex.getMessage())
					   .toString());
	}

	try {
	    init();
	    createSocket();
	} catch (NodeManagerException ex) {
	    outputWriter.close();
	    outputWriter = null;
	    throw ex;
	}
	execute();
    }

    /**
     * Writes errorStr formatted at Error severity, then closes the output file and clears the
     * field, so any later call does nothing.
     */
    void writeOutputAndClose(String errorStr) {
	if (outputWriter != null) {
	    String formattedMsg = NodeManagerHelper.formatMessage(errorStr, "Error");
	    outputWriter.println(formattedMsg);
	    try {
		outputWriter.close();
		outputWriter = null;
	    } catch (Exception ex) {}
	}
    }
}
