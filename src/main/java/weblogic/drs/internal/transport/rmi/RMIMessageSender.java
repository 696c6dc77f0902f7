/*
 * Sends DRS messages over RMI to other servers. Each target is resolved to a t3 or t3s URL, then
 * to a remote JVM and a receiver stub, and the results are cached in synchronized maps keyed by
 * server name, URL and JVMID. On the admin server, targets are found as ServerConfig MBeans; on a
 * managed server, every message goes to the admin server's URL. Heartbeats go to each server the
 * heartbeat manager lists, and their failures are gathered into one exception. When a peer JVM
 * disappears, its entries are dropped; a connect-type failure on a retry-enabled send triggers one
 * stub refresh and one more attempt.
 */
package weblogic.drs.internal.transport.rmi;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.management.InstanceNotFoundException;
import javax.management.MalformedObjectNameException;

import weblogic.drs.DRSLogger;
import weblogic.drs.internal.DRSDebug;
import weblogic.drs.internal.HeartbeatManager;
import weblogic.drs.internal.transport.DRSMessage;
import weblogic.drs.internal.transport.MessageReceiver;
import weblogic.drs.internal.transport.MessageSender;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ServerMBean;
import weblogic.rjvm.JVMID;
import weblogic.rjvm.PeerGoneEvent;
import weblogic.rjvm.PeerGoneListener;
import weblogic.rjvm.RJVM;
import weblogic.rjvm.ServerURL;
import weblogic.rmi.extensions.StubFactory;
import weblogic.rmi.extensions.server.ServerHelper;
import weblogic.rmi.internal.BasicRemoteRef;
import weblogic.rmi.internal.ClientRuntimeDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.server.Server;
import weblogic.utils.AssertionError;

public class RMIMessageSender implements MessageSender, PeerGoneListener {


  //==============================================================================
  //		 CLASS INSTANCE VARIABLES
  //==============================================================================
  private static final String MESSAGE_RECEIVE_CLASS_NAME =
    "weblogic.drs.internal.transport.rmi.RMIMessageReceiverImpl";
  /**
   * Client-side descriptor for the receiver implementation class, reassigned on each constructor
   * call and shared by every remote stub built in getMessageReceiverStub; it stays null if the
   * constructor's class lookup or descriptor fetch fails.
   */
  private static ClientRuntimeDescriptor clientRuntimeDescriptor = null;
  private static volatile RMIMessageSender singleton = null;
  /**
   * Global sequence counter, read and incremented only inside the class-locked setSequenceNumber;
   * the first message gets 0.
   */
  private static long messageCount = 0L;

  // JVMIDs/ServerMbeans and MessageReceiver Stubs
  private Map urlCache;
  /**
   * drsCache maps JVMID to receiver and drsHostsCache maps URL to receiver; these two and the
   * JVMID/URL maps change together under drsCache's lock. urlCache maps server name to URL and is
   * handled separately.
   */
  private Map drsCache;
  private Map drsHostsCache;
  private Map jvmidToUrlCache;
  private Map urlToJvmidCache;

  // remember our Admin link
  private MBeanHome adminMBeanHome = null;
  private Admin adminInstance = null;
  private ServerMBean localServer;
  private String localServerName;

  // hook into the heartbeatmanager
  private HeartbeatManager heartbeatManager = null;

  //==============================================================================
  //		 CONSTRUCTORS
  //==============================================================================
  private RMIMessageSender() {
    super();

    // Map of JVMIDs and their MessageReceiver Stubs
    this.urlCache = Collections.synchronizedMap(new HashMap());
    this.drsCache = Collections.synchronizedMap(new HashMap());
    this.drsHostsCache = Collections.synchronizedMap(new HashMap());
    this.jvmidToUrlCache = Collections.synchronizedMap(new HashMap());
    this.urlToJvmidCache = Collections.synchronizedMap(new HashMap());

    this.adminInstance = Admin.getInstance();

    // The local server MBean must already be available when the sender is first created, because
    // its name is read here.
    this.localServer = Admin.getLocalServer();
    this.localServerName = this.localServer.getName();

    this.heartbeatManager = HeartbeatManager.getHeartbeatManager();

    // Failures are only logged, so the sender is still created but clientRuntimeDescriptor stays
    // null for later stub creation.
    try {
      clientRuntimeDescriptor =
      ServerHelper.getDescriptor(
          Class.forName(
            MESSAGE_RECEIVE_CLASS_NAME)).getClientRuntimeDescriptor(null);
    } catch (ClassNotFoundException cnfex) {
      DRSLogger.logClassNotFoundError(MESSAGE_RECEIVE_CLASS_NAME);
    } catch (RemoteException rex) {
      DRSLogger.logMessageSenderInitializationError(rex.toString());
    }
  }

  /**
   * Takes the same monitor as removeFromCaches, so a peer is never half added while it is being
   * removed.
   */
  private void addToCaches(JVMID jvmid, String targetT3url, MessageReceiver mr) {
    // keep the four caches consistent with each other
    synchronized (this.drsCache) {
      jvmidToUrlCache.put(jvmid, targetT3url);
      urlToJvmidCache.put(targetT3url, jvmid);
      drsCache.put(jvmid, mr);
      drsHostsCache.put(targetT3url, mr);
    }
  }

  /**
   * Checks the URL cache first. On a miss, it resolves the URL to a remote JVM, connecting if
   * needed, and builds the stub for that JVMID. It then caches the stub and registers for
   * peer-gone events, so a later disconnect clears the entry. An IOException from resolving the
   * URL goes to sendMessageToServerURL, which decides whether to retry.
   */
  private MessageReceiver getMessageReceiver(String targetT3url)
    throws IOException {

    MessageReceiver mr = (MessageReceiver) this.drsHostsCache.get(targetT3url);
    if (mr == null) {
      ServerURL serverURL = new ServerURL(targetT3url);
      RJVM rjvm = serverURL.findOrCreateRJVM();

      JVMID jvmid = rjvm.getID();

      mr = getMessageReceiverStub(jvmid);

      // addCaches
      addToCaches(jvmid, targetT3url,  mr);

      // add our peergone listener
      rjvm.addPeerGoneListener(this);
    }
    return mr;
  }

  private MessageReceiver getMessageReceiverStub(JVMID jvmid)
    throws RemoteException {

    MessageReceiver msgReceiver = null;

    BasicRemoteRef basicRemoteRef;

    // If the target is this JVM, short circuit and use the local receiver
    if ( JVMID.localID().equals(jvmid) ) {
        return RMIMessageReceiverImpl.getMessageReceiver();
    }

    // Object id 18 matches the id under which RMIMessageReceiverImpl exports itself, so the stub
    // reaches that receiver on the JVM named by jvmid.
    basicRemoteRef = new BasicRemoteRef(18, jvmid);
    msgReceiver = (MessageReceiver)
      StubFactory.getStub( new StubInfo(basicRemoteRef, clientRuntimeDescriptor,
                                        RMIMessageReceiver.RECEIVER_IMPL_STUB) );

    return msgReceiver;
  }

  /**
   * Double-checked lazy creation; the field is volatile, so the unlocked first check never sees a
   * partly built instance.
   */
  public static RMIMessageSender getMessageSender() {
    if (singleton == null) {
      synchronized (RMIMessageSender.class) {
        if (singleton == null) {
          singleton = new RMIMessageSender();
        }
      }
    }
    return singleton;
  }

  private String getURL (String serverName,
                         String listenAddress,
                         int listenPort, boolean isSSL) {

    if (listenAddress == null) {
      listenAddress = "localhost";
    }

    // If the address contains the character with code 47, only the text after its first occurrence
    // is kept; otherwise the address is used unchanged.
    int idx = listenAddress.indexOf(47);
    if (idx >= 0){
      listenAddress = listenAddress.substring(idx+1);
    }

    String url;

    if (isSSL){
      url = new StringBuffer().append("t3s://").append(listenAddress).append(":").append(listenPort).toString();
    } else {
      url = new StringBuffer().append("t3://").append(listenAddress).append(":").append(listenPort).toString();
    }

    // Cache it
    this.urlCache.put(serverName,url);

    // Return it
    return url;

  }

  /**
   * Computes a server's URL once and caches it by server name. Later calls return the cached value
   * even if the MBean's ports change, until peerGone removes the entry.
   */
  private String getURL (ServerMBean sc) {

    String serverName = sc.getName();

    String url = (String)this.urlCache.get(serverName);
    if (url == null) {
      String protocol = null;
      String listenAddress = sc.getListenAddress();
      int listenPort = 0;
      if (listenAddress == null) {
        listenAddress = "localhost";
      }

      int idx = listenAddress.indexOf(47);
      if (idx >= 0){
        listenAddress = listenAddress.substring(idx+1);
      }


      if (sc.isAdministrationPortEnabled()) {
        // Always connect to the admin port if it is enabled
        if (Server.getDebug().getDebugDRSMessages()) {
          DRSDebug.log(
            new StringBuffer().append("Admin port enabled on server ")
              .append(serverName).toString());
        }

        protocol = "t3s://";
        listenPort = sc.getAdministrationPortAfterOverride();
      } else if (sc.getServerVersion().startsWith("6") || sc.isListenPortEnabled()){
        // 6.x servers and servers with the listen port enabled use the plain listen port
        protocol = "t3://";
        listenPort =  sc.getListenPort();
      } else {
        // When the standard listenport is not enabled then we must use the SSL port
        if (Server.getDebug().getDebugDRSMessages()) {
          DRSDebug.log(
            new StringBuffer().append("Neither Admin nor Listen port enabled on " +
                                      "the server - using the SSL port to get to "
                                      + serverName).toString());
        }

        protocol = "t3s://";
        listenPort =  sc.getSSL().getListenPort();
      }

      url = new StringBuffer().append(protocol).append(listenAddress).append(":").append(listenPort).toString();

      // Cache it
      this.urlCache.put(serverName,url);
      if (Server.getDebug().getDebugDRSMessages()) {
        DRSDebug.log(new StringBuffer().append("Using URL '").append(url).append("' to contact ").append(serverName).toString());
      }

    }
    return url;
  }

  /**
   * Called when a peer registered in getMessageReceiver disconnects. Its stub and URL mappings are
   * dropped first. If the JVMID carries a server name, that server is also removed from the
   * heartbeat list and from urlCache, so the next send recomputes its URL.
   */
  public void peerGone(PeerGoneEvent event) {
    String serverName = null;

    JVMID jvmid = event.getID();
    if (Server.getDebug().getDebugDRSMessages()) {
      DRSDebug.log(new StringBuffer().
                   append("Received peergone event from ")
                   .append(jvmid).toString());
    }

    this.removeFromCaches(jvmid);

    if ((jvmid !=null) && ( (serverName = jvmid.getServerName())!=null) ) {
      this.heartbeatManager.removeServer(serverName);
      this.urlCache.remove(serverName);
    }
  }

  private MessageReceiver refreshMessageReceiverStub(String targetT3url)
    throws IOException{
    if (Server.getDebug().getDebugDRSMessages()) {
      DRSDebug.log(new StringBuffer().append("refreshing message receiver stub to: ").append(targetT3url).toString());
    }

    // Takes the URL's JVMID, then removes every entry recorded for that JVMID. The following
    // getMessageReceiver call then misses the cache, reconnects and rebuilds the stub.
    JVMID oldJvmid = (JVMID) this.urlToJvmidCache.remove(targetT3url);
    removeFromCaches(oldJvmid);
    // look it up again and populate the caches
    return getMessageReceiver(targetT3url);
  }

  /**
   * The URL is read from jvmidToUrlCache; if the JVMID has no recorded URL, only its drsCache
   * entry is removed and nothing keyed by URL changes.
   */
  private void removeFromCaches(JVMID jvmid) {
    synchronized (this.drsCache) {
      String url = (String)this.jvmidToUrlCache.remove(jvmid);
      this.urlToJvmidCache.remove(url);
      this.drsCache.remove(jvmid);
      this.drsHostsCache.remove(url);
    }
  }

  //==============================================================================
  //		 METHODS
  //==============================================================================
  public void sendHeartbeatMessage(DRSMessage msg,
                                   boolean justTest) throws RemoteException {

    // get  serverList
    ArrayList serverList = this.heartbeatManager.getServerList();

    // no servers to send heartbeats to
    if (serverList == null || serverList.isEmpty()) {
      return;
    }

    // One sequence number serves the whole round, so every target in this call gets the message
    // with the same number; an empty list returns before a number is taken.
    setSequenceNumber(msg);

    StringBuffer exceptionurls = null;

    String targetT3url = null;
    String targetServerName = null;
    String listenAddress = null;
    Integer listenPort = null;
    String isSSLEnabled = null;

    // Each entry is a map with serverName, listenAddress, listenPort as an Integer, and
    // isListenPortSecure as a string. Boolean.valueOf treats anything but a case-insensitive
    // "true" as false, which means plain t3.
    for (int i = 0; i < serverList.size(); i++) {
      // Get the server entry from the heartbeat manager
      HashMap sconfig = ((HashMap)serverList.get(i));

      targetServerName = (String)sconfig.get("serverName");
      listenAddress = (String)sconfig.get("listenAddress");
      listenPort = (Integer)sconfig.get("listenPort");
      isSSLEnabled = (String)sconfig.get("isListenPortSecure");

      targetT3url = getURL(targetServerName, listenAddress,
                           listenPort.intValue(),
                           Boolean.valueOf(isSSLEnabled).booleanValue());
      if (Server.getDebug().getDebugDRSHeartbeats()||Server.getDebug().getDebugDRSMessages()) {
        DRSDebug.log(new StringBuffer().append("sendingHeartbeatMsg: ").append(msg).append(" at ")
                     .append(new Date(System.currentTimeMillis())).append(" to ")
                     .append(targetServerName).append(" with URL ")
                     .append(targetT3url).toString());
      }
      try {
        // Heartbeats are sent without retry, so a stale stub is not refreshed here. A successful
        // send adds the target to the heartbeat manager unless justTest is set.
        sendMessageToServerURL(msg, targetT3url, false, false);
        if (!justTest)
          this.heartbeatManager.addServer(targetServerName);
      } catch (RemoteException e) {
        // Failures are gathered instead of thrown, so one unreachable server does not stop
        // heartbeats to the rest; after the loop, a single RemoteException lists one line per
        // failed server.
        if (exceptionurls == null) {
          exceptionurls = new StringBuffer();
        }
        exceptionurls.append("Failed to send message to ");
        exceptionurls.append(targetServerName);
        exceptionurls.append(", reason: ");
        exceptionurls.append(e.toString());
        exceptionurls.append("\n");
        if (Server.getDebug().getDebugDRSHeartbeats()||Server.getDebug().getDebugDRSMessages()) {
          DRSDebug.log(new StringBuffer().append("sendHeartbeatMsg failed : ").append(e).toString());
        }
      }
    }
    if (exceptionurls != null) {
      throw new RemoteException(exceptionurls.toString());
    }
  }

  /** Gives msg the next sequence number, read and incremented under the class lock. */
  private static synchronized void setSequenceNumber(DRSMessage msg) {
    msg.setSequenceNumber(messageCount);

    // increment messageCount
    messageCount++;
  }

  /**
   * Routes by server name through sendOutMessage; on a managed server the name plays no part and
   * the message goes to the admin server.
   */
  public void sendMessage(DRSMessage msg, String targetServerName) 	throws RemoteException {
    setSequenceNumber(msg);

    sendOutMessage(msg, targetServerName);
  }

  public void sendMessage(DRSMessage msg, ServerMBean sconfig) throws RemoteException {
    setSequenceNumber(msg);

    sendMessage(msg, sconfig, false);
  }

  /**
   * Used by both the one-way and the synchronous paths with retry enabled; the return value is a
   * reply only when isSynchronous is true.
   */
  private DRSMessage sendMessage(DRSMessage msg, ServerMBean sconfig,
                                 boolean isSynchronous) throws RemoteException {

    String targetT3url = getURL(sconfig);

    return sendMessageToServerURL(msg, targetT3url, isSynchronous, true);
  }

  /**
   * Returns the reply for synchronous sends and null for one-way sends. With retryEnabled, one
   * refresh and one more attempt follow a connect-type failure, either while getting the stub or
   * while sending; the send check also covers java.rmi.ConnectException. Any other failure, or any
   * failure with retry off, is wrapped in a RemoteException that names the URL.
   */
  private DRSMessage sendMessageToServerURL(DRSMessage msg, String targetT3url,
                                            boolean isSynchronous, boolean retryEnabled) throws RemoteException {
    MessageReceiver mr = null;
    try {
      mr = getMessageReceiver(targetT3url);
    } catch(IOException ioex) {
      if (!retryEnabled)
        throw new RemoteException("Failed to get message receiver on " + targetT3url, ioex);
      else {
        // check to handle stale stub
        if ( ioex instanceof java.rmi.ConnectIOException  ||
             ioex instanceof java.rmi.UnknownHostException ||
             ioex instanceof java.net.ConnectException) {
          try {
            mr = refreshMessageReceiverStub(targetT3url);
          } catch (IOException ex) {
            throw new RemoteException("Failed to get message receiver on " + targetT3url, ex);
          }
        } else
          throw new RemoteException("Failed to get message receiver on " + targetT3url, ioex);
      }
    }

    if (mr != null) {
      try {
        if (isSynchronous) {
          return mr.receiveSynchronousMessage(msg);
        }
        else{
          mr.receiveMessage(msg);
        }
      }  catch (Exception ex) {
        // Try once more with a fresh stub if retries are enabled
        if (!retryEnabled)
          throw new RemoteException("Failed to send message to URL " + targetT3url, ex);
        else {
          // check to handle stale stub
          if ( ex instanceof java.rmi.ConnectException  ||
          ex instanceof java.rmi.ConnectIOException ||
          ex instanceof java.rmi.UnknownHostException ||
          ex instanceof java.net.ConnectException) {

            // refresh MessageReceiver and try again
            MessageReceiver refreshedMr = null;
            try {
              refreshedMr = refreshMessageReceiverStub(targetT3url);
            } catch (IOException ioex) {
              throw new RemoteException("Failed to send message to " + targetT3url, ioex);
            }

            // send and wrap whatever exception is generated
            // ( assume caller will handle )

            try {
              // The second attempt is final; any exception is logged when message debugging is on
              // and then wrapped, with no further refresh.
              if (isSynchronous)
                return refreshedMr.receiveSynchronousMessage(msg);
              else
                refreshedMr.receiveMessage(msg);
            } catch (Exception ex2) {
              if (Server.getDebug().getDebugDRSMessages()) {
                DRSDebug.log(new StringBuffer().append("Failed to send out message to ")
                                            .append(targetT3url).append(", ")
                                            .append(ex2.toString()).toString());
              }
              throw new RemoteException("Failed to send message to URL " + targetT3url, ex2);
            }
          } else
            throw new RemoteException("Failed to send message to URL " + targetT3url, ex);
        }
      }
    }
    // Reached after a one-way send, including one that succeeded on retry, and when no receiver
    // was obtained.
    return null;
  }

  /**
   * The caller has already set the sequence number. On the admin server, a target with no
   * ServerConfig MBean becomes a RemoteException, and a malformed name becomes an AssertionError.
   */
  private void sendOutMessage(DRSMessage msg, String targetServerName) throws RemoteException {
    if(Admin.isAdminServer()) {
      // make sure we have an admin handle
      if (this.adminMBeanHome == null) {
        // The admin MBean home is fetched on first use and kept for later calls by both send
        // paths.
        this.adminMBeanHome = this.adminInstance.getAdminMBeanHome();
      }
      String type = "ServerConfig";
      WebLogicObjectName mbeanName = null;
      ServerMBean sc = null;
      String domainName = this.adminMBeanHome.getActiveDomain().getName();


      try {
        // The object name is built from the server name, passed twice, with type ServerConfig and
        // the active domain name.
        mbeanName = new WebLogicObjectName(targetServerName, type, domainName, targetServerName);
        sc = (ServerMBean)this.adminMBeanHome.getMBean(mbeanName);
      } catch (InstanceNotFoundException ex) {
        throw new RemoteException("Could not find server bean for " + targetServerName, ex);
      } catch (MalformedObjectNameException ex) {
        throw new AssertionError("Malformed Object Name " + ex);
      }

      sendMessage(msg, sc, false);
    }
    else{
      // managed servers always send to the admin server
      sendMessageToServerURL(msg, adminInstance.getAdminT3Url(), false, true);
    }

    return;
  }

  /**
   * Routes like sendOutMessage but waits for and returns the receiver's reply. Unlike the one-way
   * sendMessage overloads, it assigns no sequence number here.
   */
  public DRSMessage sendSynchronousMessage(DRSMessage msg, String targetServerName)
    throws RemoteException {

    DRSMessage retMsg = null;

    if(Admin.isAdminServer()) {
      // make sure we have an admin handle
      if (this.adminMBeanHome == null) {
        this.adminMBeanHome = this.adminInstance.getAdminMBeanHome();
      }

      String type = "ServerConfig";
      WebLogicObjectName mbeanName = null;
      ServerMBean sc = null;
      String domainName = this.adminMBeanHome.getActiveDomain().getName();

      try {
        mbeanName = new WebLogicObjectName(targetServerName, type, domainName, targetServerName);
        sc = (ServerMBean)this.adminMBeanHome.getMBean(mbeanName);
      } catch (InstanceNotFoundException ex) {
        throw new RemoteException("Could not find server mbean for server " + targetServerName, ex);
      } catch (MalformedObjectNameException ex) {
        throw new AssertionError("Malformed Object Name" + ex);
      }

      retMsg= sendMessage(msg, sc, true);
    } else {
      // get the AdminT3Url from admin - pass the request there.
      // if we couldnt reach admin, throw an exception
      retMsg = sendMessageToServerURL(msg,  adminInstance.getAdminT3Url(), true, true);
    }

    // Null when no receiver was obtained; otherwise it is whatever the target's
    // receiveSynchronousMessage returned.
    return retMsg;
  }
}
