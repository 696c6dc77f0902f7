/*
 * Command-line entry point that parses options, loads optional plug-in classes by name, and opens
 * a server socket. It writes the listening port into SASPort.html and then accepts connections
 * forever, starting one configured SASession thread for each. The static serverClient,
 * sessionClientClass and sasLog fields are read by sessions and receivers, so they are settled
 * before any connection is accepted. Fatal setup errors end the process through error() or
 * System.exit.
 */
package com.adventnet.snmp.sas;

import com.adventnet.utils.ParseOptions;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

public class SAServer {

	static SAServerClient serverClient = null;
	static Class sessionClientClass = null;
	static SasLogInterface sasLog = null;
	static LogMessage logMesg;

	public static void main(String argv[]) {

		// Get Options
		String portOpt = null;
		String dirOpt = "";
		String webserverRootOpt = "";
		boolean DEBUGOpt = false;
		int NO_FILE_OUTPUTOpt = 0;
		boolean RESTRICTOpt = false;
		String SERVER_CLIENTOpt;
		String SESSION_CLIENTOpt;
		String LOG_CLASSOpt;

		String usage = "SAServer [-D] [-p port] [-d applet_directory] "
			+ "[-webserver_root directory] [-restrict_sockets] "
			+ "[-no_file_output] [-server_client class] "
			+ "[-session_client class] [-log_class class]";

		String [] args = {"-D", "-p", "-d", "-webserver_root",
		    "-restrict_sockets", "-no_file_output", "-server_client",
					    "-session_client", "-log_class"};
		// Flag options start as "None" and valued options start as null. The checks below treat a
		// flag as given when its slot reads "Set", and a valued option as given when its slot is
		// non-null.
		String [] optargs = {"None", null, null, null, "None", "None",
		    null, null, null};

		ParseOptions po = new ParseOptions(argv, args, optargs, usage);

		// Any leftover argument that matches no option makes ParseOptions report the usage string.
		if (po.remArgs.length > 0)
			po.usage_error();

		if (optargs[0].equals("Set")) DEBUGOpt = true;
		if ((optargs[1] != null))
			portOpt = optargs[1];
		if ((optargs[2] != null))
			dirOpt = optargs[2];
		if ((optargs[3] != null))
			webserverRootOpt = optargs[3];
		if (optargs[4].equals("Set")) RESTRICTOpt = true;
		if (optargs[5].equals("Set")) NO_FILE_OUTPUTOpt = 1;
		if ((optargs[6] != null)) {
			SERVER_CLIENTOpt = optargs[6];
			try {
				// The server client is built with its no-argument constructor. Any load or
				// instantiation failure, or a class that does not implement SAServerClient, exits
				// with status 1.
				Class c = Class.forName(SERVER_CLIENTOpt);
				Object o = c.newInstance();
				if (o == null) {
					System.err.println("Unable to instantiate class: " + SERVER_CLIENTOpt);
					System.exit(1);
				} else if (!(o instanceof SAServerClient)) {
					System.err.println("Specified class does not implement SAServerClient: " + SERVER_CLIENTOpt);
					System.exit(1);
				} else
					serverClient = (SAServerClient)o;
			} catch (Exception e) {
				System.err.println("Error instantiating object: " + SERVER_CLIENTOpt + " " + e);
				System.exit(1);
			}
		}
		if ((optargs[7] != null)) {
			SESSION_CLIENTOpt = optargs[7];
			try {
				// Only the session client class is loaded here; it is not instantiated.
				sessionClientClass = Class.forName(SESSION_CLIENTOpt);
			} catch (Exception e) {
				System.err.println("Error getting class: " + SESSION_CLIENTOpt + " " + e);
				System.exit(1);
			}
		}

		if (optargs[8] != null) {
			LOG_CLASSOpt = optargs[8];
			try
			{
				Class c = Class.forName(LOG_CLASSOpt);
				Object o = c.newInstance();
				// Unlike the server client, a log class of the wrong type only prints a message
				// and leaves sasLog null, so the default LogMessage is used. An exception while
				// loading it still exits.
				if (o == null) {
						System.err.println("Unable to instantiate class: " + LOG_CLASSOpt);
				} else if (!(o instanceof SasLogInterface)) {
						System.err.println("Specified class does not implement SasLogInterface: " + LOG_CLASSOpt);
				} else
					sasLog = (SasLogInterface)o;
			}
			catch (Exception e)
			{
				// We couldn't instantiate the class
				System.err.println("Error instantiating object: " + LOG_CLASSOpt + " " + e);
				System.exit(1);
			}
		}

		// A logger must exist before the first debug message below and before any session or
		// receiver copies it.
		if (sasLog == null) {
			logMesg = new LogMessage();
			sasLog = logMesg;
		}

		ServerSocket server = null;
		int port = 0;

		if ((portOpt != null)) {
			try {
				// With no -p option the port stays 0, so the socket gets a system-chosen port.
				// That is why the file and the start message report getLocalPort rather than port.
				port = Integer.parseInt(portOpt);
			} catch (NumberFormatException nfe) { error("Invalid port"); }
		}

		if (DEBUGOpt == true) sasLog.dbg("Starting SAServer on port: " + port);

		if (serverClient != null) serverClient.init(dirOpt, webserverRootOpt);

		try{
			// The second argument is the backlog of 300 pending connections. Any failure to open
			// the socket exits with status -1.
			server = new ServerSocket(port, 300);
		}
		catch(IOException e){
            System.err.println("\nServer timed out!");
            System.exit(-1);
        }

		String portFile = "SASPort.html";

		// Without -d the port file is written to the working directory.
		if (!dirOpt.equals("")) portFile = new String(dirOpt + "/" + portFile);

		if (DEBUGOpt == true ) sasLog.dbg("Saving Port number to file: " + portFile);
		File f = new File(portFile);
		if (f.exists() == true && f.canWrite() == false)
			error("Cannot open file for writing: SASPort.html");

		try {
			FileOutputStream fos = new FileOutputStream(f);
			DataOutputStream dos = new DataOutputStream(fos);
			StringBuffer str = new StringBuffer();
			str.append("<HTML><HEAD><TITLE>SASPort.html</TITLE>\n");
			str.append("<META HTTP-EQUIV=Pragma CONTENT=no-cache></HEAD>\n");
			// The page carries the line "SASPort: n", where n is the bound port, for example
			// "SASPort: 8282".
			str.append("SASPort: " + String.valueOf(server.getLocalPort()));
			str.append("\n</HTML>");
			dos.writeBytes(str.toString());
			fos.close();
		} catch (IOException ioe1) {
			error("Cannot write to: SASPort.html");
		}

		sasLog.out("SAServer Started on port: " + String.valueOf(server.getLocalPort()));

		while(true){
			try{
				// Each session is fully configured before start is called. The session directory
				// is set only when file output is allowed, and the server client's initSession
				// hook runs first.
				Socket client = server.accept();
				SASession r = new SASession(client);
				r.sasLog = sasLog;
				r.DEBUG = DEBUGOpt;
				if (NO_FILE_OUTPUTOpt == 0) r.dir = dirOpt;
				r.RESTRICT_SOCKETS = RESTRICTOpt;
				if (serverClient != null) serverClient.initSession(client.getInetAddress(), client.getPort(), r);
				r.start();
			}
			catch(IOException e){
	          sasLog.out("Error - " + e.toString());
        	}
 		   }
		}

	/**
	 * Prints the message and exits with status 1.
	 */
	static void error(String text) {
		System.err.println(text)	;
		System.exit(1);
	}

	/**
	 * This is an instance method, but it replaces the static logger shared by every server object
	 * and by sessions created later.
	 */
	public void setLogClass(SasLogInterface logClass){
            sasLog = logClass;
    }

	public SasLogInterface getLogClass(){
	        return sasLog;
	}

}
