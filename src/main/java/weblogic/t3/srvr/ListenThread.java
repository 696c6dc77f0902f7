package weblogic.t3.srvr;

import com.bea.utils.misc.ProcessException;
import com.bea.utils.misc.ProcessManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.security.AccessController;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

import weblogic.i18ntools.L10nLookup;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.configuration.ServerDebugMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.UnixMachineMBean;
import weblogic.platform.VM;
import weblogic.rjvm.JVMID;
import weblogic.rjvm.NetworkChannel;
import weblogic.rmi.internal.InitialReferenceConstants;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.server.Server;
import weblogic.servlet.internal.HttpServer;
import weblogic.socket.Login;
import weblogic.socket.MuxableSocketDiscriminator;
import weblogic.socket.SocketMuxer;
import weblogic.socket.WeblogicServerSocket;
import weblogic.time.common.internal.TimeEventGenerator;
import weblogic.utils.actor.Action;
import weblogic.utils.actor.Actor;
import weblogic.version;

/**
 * This class should really be subclassed by a loopback listen thread,
 * That would clean up all this io/network stuff.
 */

public class ListenThread extends SrvrThread implements Actor, InitialReferenceConstants {

    //////////////////////////////////////////////////////////////
    //  CONSTANTS
    //////////////////////////////////////////////////////////////

    private static final boolean DEBUG = false;



    //////////////////////////////////////////////////////////////
    //  DATA
    //////////////////////////////////////////////////////////////

    // Our name.
    private static final String LISTEN_THREAD_NAME = "ListenThread";

    protected int port;

    private InetAddress listenAddress = null;

    protected String operatingSystem = null;

    private static final AuthenticatedSubject kernelId =
                         (AuthenticatedSubject) AccessController.doPrivileged(
                             PrivilegedActions.getKernelIdentityAction());

    protected NetworkChannel networkChannel=null;

    // Is 'x' listening?
    private boolean listening = false;

    // Has 'x' done binding yet?
    private boolean bindingDone = false;
    private boolean bindingFail = false;

    // Number of failed accepts since the thread started.
    private int totalFailures = 0;

    // The action.done() is invoked when the thread is bound and ready
    // to accept connections.
    private Action whenBound;

    /**
     * Null after a failed accept has closed it, which tells the accept loop to bind a new one.
     */
    private ServerSocket acceptSocket = null;

    // Number of accepted connections.
    private int acceptCount = 0;


    /**
     * Zero until the first license check stores a limit; -1 means unlimited and lets checkLicense
     * accept every address without asking again.
     */
    private static int     maxAddresses = 0;
    /**
     * Addresses already counted against the license; nothing here removes entries, and both
     * statics are only touched under the class lock.
     */
    private static Vector  licensedAddresses = new Vector();

    protected ServerMBean serverMBean;
    protected ServerDebugMBean debugMBean;
    protected int acceptBacklog;

    ListenThread(NetworkChannel nc, ThreadGroup t) throws IOException {
        this (nc, t, LISTEN_THREAD_NAME);

        // Runs after the delegated constructor, so port is still zero while that constructor runs.
        port = networkChannel.getListenPort();

        //set the server mbean to be used; will be used to get
        // the MaxBackoffBetweenFailures timeout value
        serverMBean = Admin.getLocalServer();
    }

    ListenThread(NetworkChannel nc, ThreadGroup t, String name) throws IOException {
        super(t, name);
        this.networkChannel = nc;
        serverMBean = Admin.getLocalServer();
        debugMBean = Server.getDebug();
  
        acceptBacklog = nc.getAcceptBacklog();

        // SSL channels use their own login timeout.
        if (this instanceof SSLListenThread) {
          loginTimeout = nc.getLoginTimeoutMillisSSL();
	} else {
	  loginTimeout = nc.getLoginTimeoutMillis();
	}

        // The field is still null here, so the address is always resolved from the channel at
        // construction.
        if (listenAddress==null) setListenAddress();
    }

    /**
     * Loopback and already-known addresses never use quota. A new address asks for one more unit
     * than is held, e.g. 3 known addresses ask for 4.
     */
    static private synchronized boolean checkLicense(Socket sock) {

        // If Server is unlimited, connection will always be allowed
        if (maxAddresses == -1) {
            return true;
        }

        InetAddress rAddr = sock.getInetAddress();
        
        // If rAddr is loopback address, then allow it.
        try {
            if (rAddr.equals(InetAddress.getByName("127.0.0.1")))
                return true;
        } catch (Exception ex) {}

        // If rAddr is already in already authorized IP address List then go 
        // ahead and allow connection
        for (int i = 0; i < licensedAddresses.size(); i++) {
            if (rAddr.equals((InetAddress)licensedAddresses.get(i))) {
                return true;
            }
        }
        
        // check if we Still have quota left then Add the address to allowed list
        // and allow the connection
        if (hasMoreConnectionRoom(licensedAddresses.size() + 1)) {
            licensedAddresses.add(rAddr);
            T3SrvrLogger.logAddedIPAddress( rAddr.getHostAddress() );
            return true;
        }

        // We don't have any quota left, so don't allow the connection
        return false;
    }


    /**
     * Writes a thread dump to a file and, if configured, copies it line by line to the socket. The
     * socket is not closed here; run() closes it in the back-to-socket case.
     */
    private void dumpThreads (Socket sock) {
      String fileName = debugMBean.getMagicThreadDumpFile();
      if (fileName == null) {
        fileName = "debugMagicThreadDumpFile";
      }

      File dumpFile = new File(fileName);
      log.debug("Dumping threads to: '" + dumpFile + "'");

      //- first, dump the threads to a file
      try {
        VM vm = VM.getVM();
        vm.fileThreadDump(dumpFile.getCanonicalPath());
      } catch (IOException e) {
        log.debug("ERROR: Can't dump threads to file " + dumpFile, e);
        return;
      }

      if (debugMBean.getMagicThreadDumpBackToSocket()) {
        log.debug("Dumping threads to " + sock);
        OutputStream os;
        try {
          os = sock.getOutputStream();
          OutputStreamWriter osw = new OutputStreamWriter(os);
          BufferedWriter bw = new BufferedWriter(osw);
          PrintWriter pw = new PrintWriter(bw);
          
          BufferedReader br;
          try {
            br = new BufferedReader(new FileReader(dumpFile));
          } catch (FileNotFoundException e) {
            log.debug("ERROR: Can't find thread dump file "+ dumpFile, e);
            return;
          }
          String s;
          while ((s = br.readLine()) != null) {
            pw.println(s);
          }
          br.close();
          pw.flush();

        } catch (IOException e) {
          log.debug("Problem dumping threads back to socket", e);
          return;
        }
      }
      return;
    }
    

    protected InetAddress getListenAddress() {
        return listenAddress;
    }

    NetworkChannel getNetworkChannel() {
        return networkChannel;
    }

    protected Action getWhenBound() {
        return whenBound;
    }    

    /**
     * Returns false only when the check throws ProcessException. Any other answer returns true and
     * records the reported unit count, with "unlimited" stored as -1.
     */
    private static synchronized boolean hasMoreConnectionRoom(int currentConnections) {
        
        Properties prop = new Properties();
        prop.put("product",      version.getPLInfo()[0]);
        prop.put("release",      version.getPLInfo()[1]);
        prop.put("component",    "WebLogic");
        prop.put("ip", "");
        prop.put("units", String.valueOf(currentConnections));

        try {
          String units = ProcessManager.memCheck(prop).getProperty("units");
          if (units.equals("unlimited"))
            maxAddresses = -1;
          else
            maxAddresses = Integer.parseInt(units);
        } catch (ProcessException pre) {
          return false;
        }

        return true;
    }
    
    /**
     * A true result means the accept failure is not counted and no backoff follows. A null
     * exception or null message is never ignored.
     */
    private boolean ignoreSocketException(IOException ioex) {
      if (ioex == null) {
        return false;
      }

      String exMsg = ioex.getMessage();
      if (exMsg == null) {
        return false;
      }

      exMsg = exMsg.toLowerCase();
      // exMsg should be in lower case letters

      if (operatingSystem == null) {
        // Read once and cached for later calls.
        operatingSystem = System.getProperty("os.name").toLowerCase();
      }
      
      // Msg in Windows/NT machines 
      // java.net.SocketException: Software caused connection abort
      // happens when Port scanner scan the same port, you can just ignore
      // just Log it
      if (exMsg.indexOf("software caused connection abort") != -1) {
        return true;
      }
      
      // On HP/UX accept can fail with "no buffer space available".
      // We should just sleep for a second or so and then reattempt the 
      // accept, since the issue is on the OS.
      if ((operatingSystem != null) && (operatingSystem.startsWith("hp-ux"))) {
        // This message is only ignored on HP-UX; on other systems it counts as a failure.
        if (exMsg.indexOf("no buffer space available") != -1) {
            return true;
        }
      }

      return false;
    }

    boolean isBindingDone() {
        return bindingDone;
    }

    boolean isBindingFail() {
        return bindingFail;
    }

    boolean isListening() {
        return listening;
    }


    /**
     * The logger returns the message ID. If the ID won't parse or the lookup fails, an English
     * template with the same {0} and {1} slots is used.
     */
    private String logConnectionRejectedFilterExGetString(
        String filter,
        Exception e ) 
    {
        // Message format
	String msgTemplate;
        String msg;

	// Log the message
	msg = T3SrvrLogger.logConnectionRejectedFilterEx(filter, e);
	
	// Get the message body from the localizer
	try {

            // logged message is an ID
	    int msgID = Integer.parseInt(msg);

	    // Lookup the localizer and the message
	    msgTemplate = (String) L10nLookup.getLocalizer(Locale.getDefault(),
                                        "weblogic.i18n.T3SrvrLogLocalizer")
	        .getObject("messagebody", msgID);

        } catch (Exception ne) {
            
            // Log the problem with the localizer
            T3SrvrLogger.logLocalizerProblem(msg, ne);
	    
            // Set the directcopy
	    msgTemplate = "Connection rejected, filter blocked {0}, {1}";
	}

	// Format the message body
	Object[] args = {
	    filter,
	    e
	};
	MessageFormat format = new MessageFormat(msgTemplate);
        return format.format(args);
    }


    /**
     * Same lookup-and-fallback scheme as the filter message, with the address limit as the single
     * argument.
     */
    private String logConnectionRejectedMaxAddressesGetString(int maxAddresses) {
        // Message format
	String msgTemplate;
        String msg;

	// Log the message
	msg = T3SrvrLogger.logConnectionRejectedMaxAddresses(maxAddresses);
	
	// Get the message body from the localizer
	try {

            // logged message is an ID
	    int msgID = Integer.parseInt(msg);

	    // Lookup the localizer and the message
	    msgTemplate = (String) L10nLookup.getLocalizer(Locale.getDefault(),
                                        "weblogic.i18n.T3SrvrLogLocalizer")
	        .getObject("messagebody", msgID);

        } catch (Exception ne) {
            
            // Log the problem with the localizer
            T3SrvrLogger.logLocalizerProblem(msg, ne);
	    
            // Set the directcopy
	    msgTemplate = "Connection rejected, the server license allows connections from only {0} unique IP addresses."; 
	}

	// Format the message body
	Object[] args = {
	  new Integer(maxAddresses)
	};
	MessageFormat format = new MessageFormat(msgTemplate);
        return format.format(args);
    }


    /**
     * Also used to rebind inside the accept loop, so whenBound fires after every successful bind.
     * setAction must have been called before the first bind.
     */
    ServerSocket newServerSocket(int port) throws IOException {
      ServerSocket t;
      if (listenAddress == null)
        t = (ServerSocket)new WeblogicServerSocket(port, acceptBacklog);
      else
        t = (ServerSocket)new WeblogicServerSocket(port, acceptBacklog, listenAddress);

      getWhenBound().done();

      return t;
    }

    /**
     * Register the specified socket so the muxer will read the message and dispatch 
     * it to the correct handlers.
     * @param nc channel the socket was accepted on
     * @param sock socket to be registered
     */ 
    public void registerSocket(NetworkChannel nc, Socket sock) {
        try {
            // A client that sends nothing within the login timeout has its read time out instead
            // of holding the connection.
            sock.setSoTimeout(loginTimeout);
            MuxableSocketDiscriminator msd = new MuxableSocketDiscriminator(sock, nc);
            SocketMuxer.getMuxer().register(msd);
            SocketMuxer.getMuxer().read(msd);
        } catch (Throwable th) {
            // Any failure, even an Error, closes the socket rather than leaving it open.
            rejectCatastrophe(sock, "Can't Read from socket: '" +
                    socketInfo(sock) + "'", th);
        }
    }

    protected void rejectCatastrophe(Socket sock, String msg, Throwable x) {
        if (debugMBean.getListenThreadDebug())
            log.debug(msg, x);
        try {
            sock.close();
        } catch (IOException ex) {
        }
    }

    private void rejectConnection(Socket sock, int reason, String why) {
       try {
         // read() returns -1 at end of stream, so a short request falls through to the login
         // reply.
         int b0 = sock.getInputStream().read();
         int b1 = sock.getInputStream().read();
         int b2 = sock.getInputStream().read();
         int b3 = sock.getInputStream().read();
         // see if they are trying to connect with HTTP ...
         if ((b0 == 'G' && b1 == 'E' && b2 == 'T') ||
             (b0 == 'P' && b1 == 'O' && b2 == 'S' && b3 == 'T')) {
           // A browser hitting this port gets an HTTP response instead of a T3 login reply.
           sock.getOutputStream().write(HttpServer.incorrectResponse);
           sock.getOutputStream().write(why.getBytes());
         } else {
           Login.connectReply(sock, reason, why);
         }
       } catch (IOException ix) {
       }
       // The socket is closed even when the reply could not be written.
       try {
         sock.close();
       } catch (IOException ix) {
       }
    }


    public void run() {
            Thread.currentThread().setName(((this instanceof SSLListenThread) ? 
                "SSLListenThread." : "ListenThread.") + 
                getNetworkChannel().getChannelName());

        // Launch the kernel.
        Kernel.ensureInitialized();

        // Popped in the outer finally, so every exit path restores the subject.
        SecurityServiceManager.pushSubject(kernelId, kernelId);

        try {
            boolean magicThreadDumpEnabled =
              debugMBean.isMagicThreadDumpEnabled();
            boolean magicThreadDumpBackToSocket =
              debugMBean.getMagicThreadDumpBackToSocket();

            InetAddress rAddr = null;
            if (magicThreadDumpEnabled) {
              try {
                rAddr = InetAddress.getByName(debugMBean.getMagicThreadDumpHost());
              } catch (UnknownHostException ex) {
                // An unresolvable dump host turns the feature off instead of aborting the
                // listener.
                magicThreadDumpEnabled = false;
              }
            }

            int failCount = 0;
            long failStartTime = 0L;
            long currentTime = 0L;
            boolean failure = false;
            try {

                acceptSocket = newServerSocket(port);
                Socket sock;

                SocketMuxer.getMuxer();

                // Set under the lock of the wait below, so callers can see the bind succeeded even
                // though no connection is accepted until waitForAccept is notified, and a caller
                // that saw it notifies only once this thread waits; a notify that came before the
                // bind (the start does not wait for binds with a delay of 0) is not waited for.
                synchronized (T3Srvr.waitForAccept) {
                    bindingDone = true;
                    if (!T3Srvr.acceptReleased) T3Srvr.waitForAccept.wait();
                }

                if (listenAddress==null)
                    T3SrvrLogger.logChannelListeningOnPortOnly(getName(),port);
                else
                    T3SrvrLogger.logChannelListeningOnPortAndHost(
                    getName(), port, listenAddress.getHostAddress());

                // check if host <--> IP address mapping was unique
                String hostname = acceptSocket.getInetAddress().getHostName();
                // Only logs when the host name resolves to more than one address; it never changes
                // where the socket listens.
                if (hostname != null) {
                  InetAddress[] ias = InetAddress.getAllByName(hostname);
                  if (ias.length > 1) {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < ias.length; i++) {
                      sb.append(ias[i].getHostAddress());
                      if (i != (ias.length - 1)) {
                        sb.append(",");
                      }
                    }
                    T3SrvrLogger.logHostMapsToMultipleAddress(hostname, sb.toString());
                  }
                }

                // The finally block below only cleans up once this is set.
                listening = true;
                acceptLoop:
                while ( true ) {
                    try {
                        if (acceptSocket == null) {
                          T3SrvrLogger.logReopeningSocketOnPort(port);
                          acceptSocket = newServerSocket(port);
                        }

                        if (ServerThrottle.isEnabled()) {
                          ServerThrottle.theOne().waitForAccept();
                        }

                        sock = acceptSocket.accept();
                        // Backoff only grows over consecutive failures; one successful accept
                        // starts it over.
                        failCount=0;
                        acceptCount++;
                        if (magicThreadDumpEnabled &&
                            sock.getInetAddress().equals(rAddr)) {
                          dumpThreads(sock);
                          // In the back-to-socket case the connection only serves the dump.
                          // Otherwise it goes on as a normal connection.
                          if (magicThreadDumpBackToSocket) {
                            sock.close();
                            continue;
                          }
                        }
                        // Logs the restoration once per failure run.
                        if (failure) {
                          failure = false;
                          failStartTime = 0L;
                          T3SrvrLogger.logListenRestored(port);
                        }
                        // Limit connections on this machine
                        if (!checkLicense(sock)) {
                            rejectConnection(sock, 4, 
                                             logConnectionRejectedMaxAddressesGetString(maxAddresses));
                            continue;
                        }
                        registerSocket (networkChannel, sock);

                    } catch (IOException x) {
                        /* An exception occurred
                           (1) listening is false, then we need to shutdown.
                           (2) else we continue processing
                        */
                        if(listening == false) {
                          // If listening is false then break from loop
                          // so we can shutdown
                          break acceptLoop;
                        }
                        // The sleep grows by one second per consecutive failure while it stays
                        // under the configured maximum. With a maximum of 10000 ms the sleeps are
                        // 1 s to 9 s. From the tenth failure on the socket is closed and the full
                        // maximum is slept each time, until an accept succeeds.
                        if(!ignoreSocketException(x)) {
                          // Only log connection exception if not ignored
                          failCount++;
                          totalFailures++;
                          currentTime =
                          TimeEventGenerator.getCurrentMillis();
                          if (failStartTime == 0L)
                            failStartTime = currentTime;
                          failure = true;
                          T3SrvrLogger.logListenFailed(port, failCount, (currentTime-failStartTime)/1000, x);

                          int maxSleep = 1000*failCount;
                          if (maxSleep < serverMBean.getMaxBackoffBetweenFailures()) {
                              try {
                                  Thread.sleep(1000 * failCount);
                              } catch (InterruptedException ignored) {}
                              continue;
                          }

                          // close and reopen the socket.
                          // on Solaris, if the problem is that we are out of memory, then
                          // unless we close and reopen the socket, we fail to recover.

                          boolean postBindingEnabled = false;
                          if (Server.getConfig().getMachine() instanceof UnixMachineMBean) {
                            UnixMachineMBean unixMachineMBean = 
                                (UnixMachineMBean)(Server.getConfig().getMachine());
                            postBindingEnabled = (
                                unixMachineMBean.isPostBindGIDEnabled() ||
                                unixMachineMBean.isPostBindUIDEnabled()
                            );
                          } 

                          // With post-bind UID/GID the socket is kept open,
                          // since it could not be bound again.
                          if (postBindingEnabled == false) {
                              T3SrvrLogger.logCloseAndReopenSocket(port);
                              socketClose();
                              acceptSocket = null;
                          }

                          try {
                              Thread.sleep(serverMBean.getMaxBackoffBetweenFailures());
                          } catch (InterruptedException ignored) {}
                        }
                    }
                }
            } catch (SocketException x) {
                // Only failures before the accept loop, such as the first bind, get here;
                // exceptions inside the loop are handled there.
                bindingFail = true;
                if (listenAddress != null) {
                    T3SrvrLogger.logChannelNoCreateSocketIPPort(
                        listenAddress.getHostAddress(), port, x, networkChannel.getChannelName());
                } else {
                    T3SrvrLogger.logChannelNoCreateSocketPortOnly(
                        port, x, networkChannel.getChannelName());
                }
            } catch (Throwable tx) {
                if ( (T3Srvr.getT3Srvr().getRunState() != 9) ) {
                    T3SrvrLogger.logNoCreateSocketExceptOnly(tx);
                }
            } finally {
                // After shutdown() has cleared listening, this is skipped, so listenerDied is only
                // reported when the listener stops on its own.
                if (listening) {

                    if ((T3Srvr.getT3Srvr().getRunState() != 9)) {
                        T3SrvrLogger.logServerNotListening();
                    }

                    bindingDone = false;
                    socketClose();

                    T3Srvr.getT3Srvr().listenerDied();

                    listening = false;
                }
            }
        } finally {
            // Runs even if the cleanup above throws.
            SecurityServiceManager.popSubject(kernelId);
        }
    }

   /**
     * Registers the action that is fired once the server socket is bound.
     *
     * @param  whenBound action to register
     */
    public void setAction( Action whenBound ) {
        this.whenBound = whenBound;
    }

    /**
     * Leaves listenAddress null when the channel has no listen address, and newServerSocket then
     * binds without an address.
     */
    private void setListenAddress() throws UnknownHostException {
        if (networkChannel.getListenAddress() != null) {
            if (networkChannel.isDefaultChannel() || networkChannel.isAdminOnly() )
                listenAddress = JVMID.localID().address();
            else
                listenAddress = JVMID.localID().getNAP(
                    networkChannel.getChannelName()).address();
        }
    }

    void shutdown() {
        if (listenAddress == null)
            T3SrvrLogger.logChannelStopListeningOnPortOnly(getName(),port);
        else
            T3SrvrLogger.logChannelStopListeningOnPortAndHost(
                getName(),port, listenAddress.getHostAddress());

        // Cleared before the socket is closed, so the accept loop treats the resulting exception
        // as a shutdown and leaves.
        listening = false;
        bindingDone = false;

        // Wakes the thread from the accept wait or a backoff sleep.
        interrupt();

        socketClose();
    }

    private void socketClose() {
        if (acceptSocket != null) {
          try {
            acceptSocket.close();
          } catch (IOException x) {
          }
        }
    }

    protected String socketInfo(Socket s) {
        if (s != null) {
            StringBuffer buf = new StringBuffer();
            InetAddress addr = s.getInetAddress();
            buf.append("Socket[");
            buf.append(addr != null ? "addr=" + addr.getHostAddress() : "");
            buf.append(",port=");
            buf.append(s.getPort());
            buf.append(",localport=");
            buf.append(s.getLocalPort());
            buf.append("]");
            return buf.toString();
        } else {
            return "";
        }
    }

    // This is the time that a client has to send the first byte
    // of the login message before the server times out and closes
    // the socket. It's to clean up situations
    // where:
    //
    //      * a malfunction buggy client holds
    //      a connection open but doesn't send any data
    //      and continually creates connections
    //      * we are under denial of service attacks
    protected int loginTimeout;	
}
