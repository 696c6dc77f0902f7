package weblogic.nodemanager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.HashMap;

// Writes messages to the NodeManager log file and to the socket
// used by the current command.

final class OutputHandler {
  File                logFile                 = null;
  PrintWriter         pw                      = null;
  OutputStream        currentOutputStream     = null;
  BufferedWriter      currentBufferedWriter   = null;
  HashMap             writers                 = null;

  /**
   * Constructor
   *
   * @param logFile - handle to file where messages will be written
   */  
  OutputHandler(File logFile) {
    this.logFile = logFile;
    writers = new HashMap();
  }
  
  /**
   * Add a reader to those from which output is being handled
   *
   * @param reader - instance of the reader
   */  
  void add(LogFileReader reader) {
    writers.put(reader, reader);
  }
  
  /**
   * Clean up the streams being used
   */  
  void close() {
    // Clean up all streams
    if (pw != null) {
      pw.close();
      pw = null;
    }
    if (currentOutputStream != null)
      try {
	currentOutputStream.close();
      } catch (Exception e) {
	// Ignore
      }
  }
  
  /**
   * Send 'done' message and close the socket and stream
   *
   * @param s The socket being used
   * @param os The stream used to communicate with client
   */  
  void done(Socket s, OutputStream os) {
    if (os != null)
      try {
	write(NodeManagerHelper.getCommandDoneString(), os);
	os.flush();
	if (s != null) s.close();
	os.close();
      }
      catch (Exception e) {
	NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter().msgErrorSockClose1(e.toString()),"Error");
      }
  }

  /**
   * Send 'done' message and clean up when no more log file readers remain (for getLogs())
   *
   * @param s The socket being used
   * @param os The stream used to communicate with client
   * @param reader - instance of the reader 
   */  
  void done(Socket s, OutputStream os, LogFileReader reader) {
    writers.remove(reader);
    if (!writers.isEmpty())
      return;

    if (os != null)
      try {
	write(NodeManagerHelper.getCommandDoneString(), os);
	os.flush();
	if (s != null) s.close();
	os.close();
      }
      catch (Exception e) {
	NodeManagerHelper.printLog(NodeManagerHelper.getTextFormatter().msgErrorSockClose2(e.toString()),"Error");
      }
  }
  
  /**
   * Send message to the log file
   *
   * @param s The string to be written
   */  
  void write(String s) {
    write (s, null, false);
  }
  
  /**
   * Send message to socket and log file
   *
   * @param s The string to be written
   * @param os The stream to write message on socket to
   */  
  void write(String s, OutputStream os) {
    write (s, os, false);
  }
  
  /**
   * Send message to socket and log file
   *
   * @param s The string to be written
   * @param os The stream to write message on socket to
   * @param socketOnly controls whether just the socket is written to or not
   */  
  void write(String s, OutputStream os, boolean socketOnly) {
    StringBuffer tmpString = new StringBuffer();
    tmpString.append(s);

    // Put string into log file
    if (!socketOnly) {
      try {
	if (pw == null && logFile != null)
	  pw = new PrintWriter(new FileWriter(logFile));
	pw.println(tmpString.toString());
	pw.flush();
      } 
      catch (Exception e) {
	NodeManagerHelper.printLog("Failed to write into '" + logFile.getAbsolutePath() + "', reason = " + e, 
				   "Error");
      }
    }

    // Flush out to whichever socket the command was initiated
    if (os != null) {
      BufferedWriter bw = null;
      if (os == currentOutputStream)
	bw = currentBufferedWriter;
      else {
	bw = new BufferedWriter(new OutputStreamWriter(os));
	currentOutputStream = os;
	currentBufferedWriter = bw;
      }
      if (bw != null) {
	try {
	  bw.write(tmpString.toString());
	  bw.newLine();
	  bw.flush();
	}
	catch (Exception e) {
	  // Probably socket is closed so don't print stack trace
	  NodeManagerHelper.printLog("OutputHandler: Failed to write to '" + os + "' - closing socket ","Error");
	  
	  if (os != null) {
	    try {
	      os.flush();
	      os.close();
	      os = null;
	    }
	    catch (Exception ee) { }
	  }
	}
      }
      tmpString.delete(0, tmpString.length());
    }
  }
}
