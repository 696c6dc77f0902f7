/*
 * Exposes the running server's runtime view to the management layer and drives its lifecycle.
 * Getters pull listen addresses, ports, sockets, versions and child runtime MBeans from Admin,
 * Server, SocketMuxer and the MBean home. The suspend, resume and shutdown methods move the T3Srvr
 * state code between numbered states, and each reads the current code into serverState under the
 * instance lock before choosing a transition. The public forceShutdown, forceSuspend, resume and
 * suspend70 run their unprotected counterparts as the kernel identity and rethrow any
 * ServerLifecycleException on the caller's thread. getState and getStateVal fold the raw codes 1
 * to 9 into reported names and values, and getHealthState merges the server's own settable health
 * with three execute queues.
 */
package weblogic.t3.srvr;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Iterator;
import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.MalformedObjectNameException;

import weblogic.com.MuxableSocketDCOM;
import weblogic.health.HealthFeedback;
import weblogic.health.HealthState;
import weblogic.iiop.MuxableSocketIIOP;
import weblogic.kernel.ExecuteThreadManager;
import weblogic.kernel.Kernel;
import weblogic.ldap.MuxableSocketLDAP;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.ManagementException;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.AdminServerMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.internal.AttributeChangeNotification;
import weblogic.management.internal.ManagementLogger;
import weblogic.management.internal.ManagementTextTextFormatter;
import weblogic.management.runtime.ClusterRuntimeMBean;
import weblogic.management.runtime.Connection;
import weblogic.management.runtime.EntityCacheCumulativeRuntimeMBean;
import weblogic.management.runtime.EntityCacheCurrentStateRuntimeMBean;
import weblogic.management.runtime.ExecuteQueueRuntimeMBean;
import weblogic.management.runtime.JMSRuntimeMBean;
import weblogic.management.runtime.JTARuntimeMBean;
import weblogic.management.runtime.JVMRuntimeMBean;
import weblogic.management.runtime.RuntimeMBeanDelegate;
import weblogic.management.runtime.ServerLifeCycleRuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.management.runtime.ServerSecurityRuntimeMBean;
import weblogic.management.runtime.Socket;
import weblogic.rjvm.ConnectionRuntime;
import weblogic.rjvm.JVMID;
import weblogic.rjvm.RJVMManager;
import weblogic.rjvm.t3.T3JVMConnection;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.server.Server;
import weblogic.server.ServerLifeCycleRuntime;
import weblogic.server.ServerLifecycleException;
import weblogic.servlet.internal.MuxableSocketHTTP;
import weblogic.socket.MuxableSocket;
import weblogic.socket.MuxableSocketDiscriminator;
import weblogic.socket.SSLFilter;
import weblogic.socket.SocketMuxer;
import weblogic.utils.StackTraceUtils;
import weblogic.version;

/**
 * Also acts as a HealthFeedback source: getHealthState combines the values written by
 * setHealthState with execute queue states, while the RuntimeMBeanDelegate base supplies the name,
 * object name and listener list used by the lookup and notification methods.
 */
public class ServerRuntime extends RuntimeMBeanDelegate implements ServerRuntimeMBean, HealthFeedback {
   private static final long serialVersionUID = 3862450250430200114L;
   /**
    * Set to true only when a constructor reaches its end, after the admin-only creation of
    * lifecycle MBeans; it stays false if the constructor throws first.
    */
   public static boolean iAmInstantiated = false;
   /**
    * Static across all instances; while true, getState and getStateVal report the standby and
    * suspending codes 3 and 4 as shutting down.
    */
   private static boolean shuttingDown = false;
   /**
    * Static guard so only one forced shutdown runs at a time in the JVM; it is set under the
    * instance lock and cleared again only when the shutdown sequence throws.
    */
   private static boolean forceShutdownInProgress = false;
   /**
    * True only after a lock-based standby entered through suspend or suspend1; start, start1 and
    * unprotectedResume take the unlock path only when it is set, and clear it.
    */
   private boolean suspendFlag = false;
   private static final int SHUTDOWN = 1;
   private static final int FORCESHUTDOWN = 2;
   /**
    * Server whose start time, lock and unlock, and suspend, resume and shutdown hooks this runtime
    * drives; captured once in the constructor.
    */
   private T3Srvr server;
   /**
    * Snapshot of T3Srvr's state code, refreshed inside the instance lock at the start of each
    * transition; later steps of the same call branch on it, e.g. uprotectedForceShutdown decides
    * after leaving the lock whether to suspend first.
    */
   private int serverState;
   /**
    * Kernel identity obtained once through a privileged action; used as the run-as subject of the
    * public lifecycle wrappers and passed to getCurrentSubject when locking or unlocking the
    * server.
    */
   private static final AuthenticatedSubject kernelId = (AuthenticatedSubject)AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
   /**
    * Management version recorded at construction and returned unchanged by getOAMVersion.
    */
   private int oamVersion;
   /**
    * Own health code and reasons as written by setHealthState; getHealthState starts from them
    * before merging queue states. setHealthState only overwrites index 0, so the reason array
    * keeps length 1.
    */
   public int healthStateCode = 0;
   public String[] healthStateReason = new String[]{""};
   /**
    * Lazily filled by getHealthState with the admin HTML queue, the admin RMI queue and the
    * default queue, in that order; volatile so the double-checked initialization publishes only
    * the fully filled array.
    */
   private static volatile ExecuteThreadManager[] etm = null;
   /**
    * Absolute working directory, filled on the first getCurrentDirectory call and reused
    * afterwards.
    */
   private String curDir;
   // Lazily resolved class of ExecuteQueueRuntimeMBean
   static Class executeQueueRuntimeMBeanClass;

   /**
    * Registers under the configured server name with type ServerRuntime and records the management
    * version. On the admin server it also creates a lifecycle runtime MBean for each configured
    * server of the domain, with this instance as parent, before marking the class instantiated.
    */
   public ServerRuntime() throws ManagementException {
      super(Server.getConfig().getName(), "ServerRuntime");
      this.server = T3Srvr.getT3Srvr();
      this.oamVersion = Admin.getInstance().getCurrentVersion();
      if (Admin.getInstance().isAdminServer()) {
         this.createServerLifeCycleRuntimeMBeans();
      }

      iAmInstantiated = true;
   }

   /**
    * Turns a missing class into NoClassDefFoundError so the lazy class lookup in
    * getExecuteQueueRuntimes can sit inside an expression without a checked exception.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Walks every Server configuration MBean of the domain and probes the admin home for its
    * lifecycle MBean by an object name scoped under this runtime's object name. A
    * ManagementException while creating one is logged and ends the whole loop, so servers later in
    * the set get no lifecycle MBean from this call; a malformed name is turned into an assertion
    * error.
    */
   void createServerLifeCycleRuntimeMBeans() {
      Set set = Admin.getInstance().getAdminMBeanHome().getMBeansByType("Server", Admin.getInstance().getDomainName());
      Iterator i = set.iterator();

      while(i.hasNext()) {
         ServerMBean serverMBean = (ServerMBean)i.next();

         // A lifecycle MBean is only created for servers that have none registered yet
         try {
            WebLogicObjectName beanName = new WebLogicObjectName(serverMBean.getName(), "ServerLifeCycleRuntime", Admin.getInstance().getDomainName(), Admin.getInstance().getServerName(), this.getObjectName());
            // Only the outcome of this lookup matters: a missing instance sends control to the
            // creation branch below.
            ServerLifeCycleRuntimeMBean datail = (ServerLifeCycleRuntimeMBean)Admin.getInstance().getMBeanHome().getMBean(beanName);
         } catch (InstanceNotFoundException notFound) {
            try {
               new ServerLifeCycleRuntime(serverMBean, this);
            } catch (ManagementException e) {
               ManagementLogger.logServerRuntimeError(e.toString());
               return;
            }
         } catch (MalformedObjectNameException e) {
            throw new weblogic.utils.AssertionError(e.toString());
         }
      }

   }

   /**
    * Runs uprotectedForceShutdown as the kernel identity. PrivilegedAction.run cannot throw
    * checked exceptions, so a failure is returned as the action's result and rethrown here on the
    * caller's thread; a null result means the forced shutdown completed.
    */
   public void forceShutdown() throws ServerLifecycleException {
      ServerLifecycleException e = (ServerLifecycleException)SecurityServiceManager.runAs(kernelId, kernelId, new PrivilegedAction() {
         public Object run() {
            try {
               ServerRuntime.this.uprotectedForceShutdown();
               return null;
            } catch (ServerLifecycleException ex) {
               return ex;
            }
         }
      });
      if (e != null) {
         throw e;
      }
   }

   /**
    * Same run-as pattern as forceShutdown, wrapping unprotectedForceSuspend.
    */
   public void forceSuspend() throws ServerLifecycleException {
      ServerLifecycleException e = (ServerLifecycleException)SecurityServiceManager.runAs(kernelId, kernelId, new PrivilegedAction() {
         public Object run() {
            try {
               ServerRuntime.this.unprotectedForceSuspend();
               return null;
            } catch (ServerLifecycleException ex) {
               return ex;
            }
         }
      });
      if (e != null) {
         throw e;
      }
   }

   public long getActivationTime() {
      return this.server.getStartTime();
   }

   /**
    * On the admin server the host comes from its own runtime listen address, which has
    * InetAddress's "name/address" string form, so only the part before the first slash is kept. A
    * managed server parses the admin URL instead; the result is null when that URL is absent or
    * malformed, or when the admin runtime is not available.
    */
   public String getAdminServerHost() {
      if (Admin.getInstance().isAdminServer()) {
         ServerRuntimeMBean myrt = Admin.getInstance().getAdminServer().getServer().getServerRuntime();
         if (myrt != null) {
            String rval = myrt.getListenAddress();
            int n = rval.indexOf("/");
            return n != -1 ? rval.substring(0, n) : rval;
         } else {
            return null;
         }
      } else {
         String adminHttpUrl = Admin.getInstance().getAdminHttpUrl();
         if (adminHttpUrl != null) {
            try {
               URL url = new URL(adminHttpUrl);
               String host = url.getHost();
               return host;
            } catch (MalformedURLException e) {
               return null;
            }
         } else {
            return null;
         }
      }
   }

   /**
    * The admin server picks its port by preference: administration port after override if enabled,
    * else the plain listen port if enabled, else the SSL port, else 0. A managed server reads the
    * port from the admin URL; URL.getPort gives -1 when the URL names no port, and that -1 is
    * returned as is.
    */
   public int getAdminServerListenPort() {
      int rval;
      if (Admin.getInstance().isAdminServer()) {
         ServerMBean myBean = Admin.getInstance().getAdminServer().getServer();
         if (myBean != null) {
            if (myBean.isAdministrationPortEnabled()) {
               return myBean.getAdministrationPortAfterOverride();
            } else if (myBean.isListenPortEnabled()) {
               return myBean.getListenPort();
            } else {
               return myBean.getSSL() != null ? myBean.getSSL().getListenPort() : 0;
            }
         } else {
            return 0;
         }
      } else {
         String adminHttpUrl = Admin.getInstance().getAdminHttpUrl();
         if (adminHttpUrl != null) {
            try {
               URL url = new URL(adminHttpUrl);
               rval = url.getPort();
               return rval;
            } catch (MalformedURLException e) {
               return 0;
            }
         } else {
            return 0;
         }
      }
   }

   public int getAdministrationPort() {
      return Admin.getInstance().getLocalServer().getAdministrationPortAfterOverride();
   }

   /**
    * Looks up the cluster runtime registered under this server's name as a child of this MBean;
    * null when the home is unavailable or nothing is registered.
    */
   public ClusterRuntimeMBean getClusterRuntime() {
      ClusterRuntimeMBean bean = null;
      MBeanHome home = Admin.getInstance().getMBeanHome();
      if (home != null) {
         try {
            bean = (ClusterRuntimeMBean)home.getRuntimeMBean(this.getName(), "ClusterRuntime", this);
         } catch (InstanceNotFoundException e) {
         }
      }

      return bean;
   }

   public Connection[] getConnections() {
      return ConnectionRuntime.getConnections();
   }

   /**
    * The path comes straight from File.getAbsolutePath, so it is not normalized and ends in the
    * "." segment.
    */
   public String getCurrentDirectory() {
      if (this.curDir == null) {
         File pwd = new File(".");
         this.curDir = pwd.getAbsolutePath();
      }

      return this.curDir;
   }

   /**
    * Child runtime names are a fixed prefix plus this server's name; a missing home or instance
    * yields null rather than an exception.
    */
   public EntityCacheCumulativeRuntimeMBean getEntityCacheCumulativeRuntime() {
      EntityCacheCumulativeRuntimeMBean bean = null;
      MBeanHome home = Admin.getInstance().getMBeanHome();
      if (home != null) {
         try {
            bean = (EntityCacheCumulativeRuntimeMBean)home.getRuntimeMBean("EntityCacheCumulative_" + this.getName(), "EntityCacheCumulativeRuntime", this);
         } catch (InstanceNotFoundException e) {
         }
      }

      return bean;
   }

   public EntityCacheCurrentStateRuntimeMBean getEntityCacheCurrentStateRuntime() {
      EntityCacheCurrentStateRuntimeMBean bean = null;
      MBeanHome home = Admin.getInstance().getMBeanHome();
      if (home != null) {
         try {
            bean = (EntityCacheCurrentStateRuntimeMBean)home.getRuntimeMBean("EntityCacheCurrentState_" + this.getName(), "EntityCacheCurrentStateRuntime", this);
         } catch (InstanceNotFoundException e) {
         }
      }

      return bean;
   }

   /**
    * Historical statistics share the cumulative MBean type and differ only in the
    * EntityCacheHistorical_ name prefix.
    */
   public EntityCacheCumulativeRuntimeMBean getEntityCacheHistoricalRuntime() {
      EntityCacheCumulativeRuntimeMBean bean = null;
      MBeanHome home = Admin.getInstance().getMBeanHome();
      if (home != null) {
         try {
            bean = (EntityCacheCumulativeRuntimeMBean)home.getRuntimeMBean("EntityCacheHistorical_" + this.getName(), "EntityCacheCumulativeRuntime", this);
         } catch (InstanceNotFoundException e) {
         }
      }

      return bean;
   }

   /**
    * Returns the runtime of the queue named default, or null when no such queue is registered.
    */
   public ExecuteQueueRuntimeMBean getExecuteQueueRuntime() {
      try {
         return (ExecuteQueueRuntimeMBean)Admin.getInstance().getMBeanHome().getRuntimeMBean("default", "ExecuteQueueRuntime", this);
      } catch (InstanceNotFoundException e) {
         return null;
      }
   }

   /**
    * Collects every ExecuteQueueRuntimeMBean under this parent; the class object is resolved on
    * first use and cached in the static field. An empty set gives an empty array.
    */
   public ExecuteQueueRuntimeMBean[] getExecuteQueueRuntimes() {
      Set queues = Admin.getInstance().getMBeanHome().getMBeansByClass(executeQueueRuntimeMBeanClass == null ? (executeQueueRuntimeMBeanClass = classForName("weblogic.management.runtime.ExecuteQueueRuntimeMBean")) : executeQueueRuntimeMBeanClass, this);
      ExecuteQueueRuntimeMBean[] queueArray = new ExecuteQueueRuntimeMBean[queues.size()];
      queues.toArray(queueArray);
      return queueArray;
   }

   /**
    * Combines four sources into one HealthState: the own code and reasons, then the admin HTML and
    * admin RMI queues, then the default queue. Whenever a queue is strictly worse than the state
    * so far (equal or worse for the default queue), the result takes that queue's state and the
    * reasons of both, earlier reasons first.
    */
   public HealthState getHealthState() {
      // Double-checked lazy fill synchronized on this instance; the local array is assigned to the
      // volatile field only once all three entries are set.
      if (etm == null) {
         synchronized(this) {
            if (etm == null) {
               ExecuteThreadManager[] managers = new ExecuteThreadManager[3];
               managers[0] = Kernel.getExecuteThreadManager("__weblogic_admin_html_queue");
               managers[1] = Kernel.getExecuteThreadManager("__weblogic_admin_rmi_queue");
               managers[2] = Kernel.getExecuteThreadManager("default");
               etm = managers;
            }
         }
      }

      HealthState hs = new HealthState(this.healthStateCode, this.healthStateReason);
      HealthState hsQ = etm[0].getHealthState();
      if (hsQ.getState() > hs.getState()) {
         // Worked example: an own state with one reason and an admin queue in a worse state with
         // two reasons give a new reason array of length 3, with the own reason first.
         String[] strArray = new String[hs.getReasonCode().length + hsQ.getReasonCode().length];
         System.arraycopy(hs.getReasonCode(), 0, strArray, 0, hs.getReasonCode().length);
         System.arraycopy(hsQ.getReasonCode(), 0, strArray, hs.getReasonCode().length, hsQ.getReasonCode().length);
         hs = new HealthState(hsQ.getState(), strArray);
      }

      hsQ = etm[1].getHealthState();
      if (hsQ.getState() > hs.getState()) {
         String[] strArray = new String[hs.getReasonCode().length + hsQ.getReasonCode().length];
         System.arraycopy(hs.getReasonCode(), 0, strArray, 0, hs.getReasonCode().length);
         System.arraycopy(hsQ.getReasonCode(), 0, strArray, hs.getReasonCode().length, hsQ.getReasonCode().length);
         hs = new HealthState(hsQ.getState(), strArray);
      }

      // Caps the state reached after the two admin queues at HEALTH_WARN, so neither the own code
      // nor the admin queues alone report worse than a warning; only the default queue below can
      // raise it further. The capped state carries the reasons of the RMI queue.
      if (hs.getState() > HealthState.HEALTH_WARN) {
         hs = new HealthState(HealthState.HEALTH_WARN, hsQ.getReasonCode());
      }

      hsQ = etm[2].getHealthState();
      // Uses >= so that a default queue at the same level still adds its reasons; for instance
      // WARN so far and a WARN default queue keep WARN with both reason lists joined.
      if (hsQ.getState() >= hs.getState()) {
         String[] strArray = new String[hs.getReasonCode().length + hsQ.getReasonCode().length];
         System.arraycopy(hs.getReasonCode(), 0, strArray, 0, hs.getReasonCode().length);
         System.arraycopy(hsQ.getReasonCode(), 0, strArray, hs.getReasonCode().length, hsQ.getReasonCode().length);
         hs = new HealthState(hsQ.getState(), strArray);
      }

      return hs;
   }

   /**
    * The JMS runtime is registered under this server's name with a ".jms" suffix; null when the
    * home or the instance is missing.
    */
   public JMSRuntimeMBean getJMSRuntime() {
      JMSRuntimeMBean bean = null;
      MBeanHome home = Admin.getInstance().getMBeanHome();
      if (home != null) {
         try {
            bean = (JMSRuntimeMBean)home.getRuntimeMBean(this.getName() + ".jms", "JMSRuntime", this);
         } catch (InstanceNotFoundException e) {
         }
      }

      return bean;
   }

   /**
    * Unlike the other child lookups the JTA runtime has the fixed name JTARuntime rather than one
    * built from the server name.
    */
   public JTARuntimeMBean getJTARuntime() {
      JTARuntimeMBean bean = null;
      MBeanHome home = Admin.getInstance().getMBeanHome();
      if (home != null) {
         try {
            bean = (JTARuntimeMBean)home.getRuntimeMBean("JTARuntime", "JTARuntime", this);
         } catch (InstanceNotFoundException e) {
         }
      }

      return bean;
   }

   /**
    * String form of this JVM's local identifier; reconnectToAdminServer reads the admin server's
    * value of this and parses it back with JVMID.stringToObject.
    */
   public String getJVMID() {
      return JVMID.localID().objectToString();
   }

   public JVMRuntimeMBean getJVMRuntime() {
      JVMRuntimeMBean bean = null;
      MBeanHome home = Admin.getInstance().getMBeanHome();
      if (home != null) {
         try {
            bean = (JVMRuntimeMBean)home.getRuntimeMBean(this.getName(), "JVMRuntime", this);
         } catch (InstanceNotFoundException e) {
         }
      }

      return bean;
   }

   /**
    * Uses the JVMID address only when the default channel has an explicit listen address;
    * otherwise, or when that address is null, the local host. The result is InetAddress's string
    * form, and an unresolvable local host gives null.
    */
   public String getListenAddress() {
      try {
         InetAddress listenAddr = null;
         if (Server.getDefaultChannel().getListenAddress() != null) {
            listenAddr = JVMID.localID().address();
         }

         if (listenAddr == null) {
            listenAddr = InetAddress.getLocalHost();
         }

         return String.valueOf(listenAddr);
      } catch (UnknownHostException e) {
         return null;
      }
   }

   public int getListenPort() {
      return Admin.getInstance().getLocalServer().getListenPort();
   }

   public int getOAMVersion() {
      return this.oamVersion;
   }

   /**
    * The current number of sockets held by the muxer, whereas getSocketsOpenedTotalCount reports
    * the muxer's running total of sockets opened.
    */
   public int getOpenSocketsCurrentCount() {
      return SocketMuxer.getMuxer().getNumSockets();
   }

   public int getRestartsTotalCount() {
      return 0;
   }

   /**
    * Null when the default channel has no SSL listen port enabled; otherwise the address is
    * resolved exactly as in getListenAddress.
    */
   public String getSSLListenAddress() {
      if (!Server.getDefaultChannel().isSSLListenPortEnabled()) {
         return null;
      } else {
         try {
            InetAddress listenAddr = null;
            if (Server.getDefaultChannel().getListenAddress() != null) {
               listenAddr = JVMID.localID().address();
            }

            if (listenAddr == null) {
               listenAddr = InetAddress.getLocalHost();
            }

            return String.valueOf(listenAddr);
         } catch (UnknownHostException e) {
            return null;
         }
      }
   }

   /**
    * Gives 0 when the local server has no SSL configuration at all.
    */
   public int getSSLListenPort() {
      if (Admin.getInstance().getLocalServer().getSSL() == null) {
         return 0;
      }

      return Admin.getInstance().getLocalServer().getSSL().getListenPort();
   }

   /**
    * Builds the object name directly from this server's name and its own object name's domain
    * instead of using getRuntimeMBean; both a missing instance and a malformed name yield null.
    */
   public ServerSecurityRuntimeMBean getServerSecurityRuntime() {
      ServerSecurityRuntimeMBean bean = null;
      MBeanHome home = Admin.getInstance().getMBeanHome();
      if (home != null) {
         try {
            bean = (ServerSecurityRuntimeMBean)home.getMBean(new WebLogicObjectName(this.getName(), "ServerSecurityRuntime", this.getObjectName().getDomain(), this.getName()));
         } catch (InstanceNotFoundException e) {
         } catch (MalformedObjectNameException e) {
         }
      }

      return bean;
   }

   /**
    * Copies the muxer's current sockets into SocketRuntime objects, which fix protocol and remote
    * address when built, so the array does not follow later socket changes.
    */
   public Socket[] getSockets() {
      MuxableSocket[] sockets = SocketMuxer.getMuxer().getSockets();
      Socket[] sockets2 = new Socket[sockets.length];

      for(int i = 0; i < sockets2.length; ++i) {
         sockets2[i] = new SocketRuntime(sockets[i]);
      }

      return sockets2;
   }

   public long getSocketsOpenedTotalCount() {
      return SocketMuxer.getMuxer().getTotalNumSockets();
   }

   /**
    * Maps T3Srvr's state code to a name. Code 5 reads as STARTING while the server is still
    * starting up and RESUMING otherwise; codes 6, 8 and 9 all read as SHUTTING_DOWN, and any code
    * outside 1 to 9 is UNKNOWN. The folding must match getStateVal.
    */
   public String getState() {
      switch (this.server.getStateVal()) {
         case 1:
            return "STARTING";
         case 2:
            return "RUNNING";
         case 3:
            if (shuttingDown) {
               return "SHUTTING_DOWN";
            }

            return "STANDBY";
         case 4:
            if (shuttingDown) {
               return "SHUTTING_DOWN";
            }

            return "SUSPENDING";
         case 5:
            if (this.server.getSrvrStarting()) {
               return "STARTING";
            }

            return "RESUMING";
         case 6:
            return "SHUTTING_DOWN";
         case 7:
            return "FAILED";
         case 8:
         case 9:
            return "SHUTTING_DOWN";
         default:
            return "UNKNOWN";
      }
   }

   /**
    * Numeric counterpart of getState with the same folding: shutting-down variants become 6, a
    * resume during startup becomes 1, and unknown codes become 8. Example: raw code 9 gives 6, and
    * raw code 4 while shuttingDown is set also gives 6.
    */
   public int getStateVal() {
      switch (this.server.getStateVal()) {
         case 1:
            return 1;
         case 2:
            return 2;
         case 3:
            if (shuttingDown) {
               return 6;
            }

            return 3;
         case 4:
            if (shuttingDown) {
               return 6;
            }

            return 4;
         case 5:
            if (this.server.getSrvrStarting()) {
               return 1;
            }

            return 5;
         case 6:
            return 6;
         case 7:
            return 7;
         case 8:
         case 9:
            return 6;
         default:
            return 8;
      }
   }

   public String getWeblogicVersion() {
      return version.getVersions();
   }

   public boolean isAdminServer() {
      return Admin.getInstance().isAdminServer();
   }

   /**
    * On the admin server the admin port counts as secure when the administration port is enabled,
    * or when the plain listen port is disabled and only SSL is left; a null bean gives false. On a
    * managed server the answer depends only on whether the admin URL starts with https.
    */
   public boolean isAdminServerListenPortSecure() {
      if (Admin.getInstance().isAdminServer()) {
         ServerMBean bean = Admin.getInstance().getAdminServer().getServer();
         if (bean != null) {
            if (bean.isAdministrationPortEnabled()) {
               return true;
            } else {
               return bean.isListenPortEnabled() ? false : true;
            }
         } else {
            return false;
         }
      } else {
         String adminUrl = Admin.getInstance().getAdminHttpUrl();
         if (adminUrl == null) {
            return false;
         } else {
            return adminUrl.startsWith("https") ? true : false;
         }
      }
   }

   /**
    * Returns the same value as isAdministrationPortEnabled.
    */
   public boolean isAdministrationPortEanbled() {
      return Admin.getInstance().getLocalServer().isAdministrationPortEnabled();
   }

   public boolean isAdministrationPortEnabled() {
      return Admin.getInstance().getLocalServer().isAdministrationPortEnabled();
   }

   /**
    * Returns the same value as isListenPortEnabled.
    */
   public boolean isListenPortEanbled() {
      return Admin.getInstance().getLocalServer().isListenPortEnabled();
   }

   public boolean isListenPortEnabled() {
      return Admin.getInstance().getLocalServer().isListenPortEnabled();
   }

   /**
    * False when the local server has no SSL configuration; otherwise the SSL configuration's own
    * enabled flag.
    */
   public boolean isSSLListenPortEnabled() {
      if (Admin.getInstance().getLocalServer().getSSL() == null) {
         return false;
      } else {
         return Admin.getInstance().getLocalServer().getSSL().isListenPortEnabled();
      }
   }

   /**
    * Does nothing when no admin URL is known.
    */
   public void reconnectToAdminServer() {
      String url = Admin.getInstance().getAdminHttpUrl();
      if (url != null) {
         this.reconnectToAdminServer(url);
      }
   }

   public void reconnectToAdminServer(String url) {
      Admin.getInstance().reconnectToAdminServer(url);

      try {
         String urlStr = null;
         if (url.startsWith("admin://")) {
            String tmp = url.substring(8);
            urlStr = "https://" + tmp;
         } else {
            urlStr = url;
         }

         Admin.getInstance().setAdminURL(urlStr);
         AdminServerMBean adminServerMBean = Admin.getInstance().getAdminServer();
         if (adminServerMBean != null) {
            String jvmid = adminServerMBean.getServer().getServerRuntime().getJVMID();
            if (jvmid != null) {
               RJVMManager rjvmManager = RJVMManager.getRJVMManager();
               JVMID jID = new JVMID();
               jID = JVMID.stringToObject(jvmid);
               rjvmManager.setAdminJVMID(jID);
            }
         }
      } catch (MalformedURLException e) {
      } catch (UnknownHostException e) {
      } catch (IOException e) {
      }

   }

   public void reconnectToAdminServer(String host, int port) {
      this.reconnectToAdminServer("" + host + ":" + port);
   }

   /**
    * Same run-as pattern as forceShutdown, wrapping unprotectedResume.
    */
   public void resume() throws ServerLifecycleException {
      ServerLifecycleException e = (ServerLifecycleException)SecurityServiceManager.runAs(kernelId, kernelId, new PrivilegedAction() {
         public Object run() {
            try {
               ServerRuntime.this.unprotectedResume();
               return null;
            } catch (ServerLifecycleException ex) {
               return ex;
            }
         }
      });
      if (e != null) {
         throw e;
      }
   }

   /**
    * Builds an attribute change notification for serverState from src to dest and delivers it on a
    * kernel execute thread, so the caller does not wait for listeners.
    */
   public void sendStateChangeNotification(String src, String dest) {
      final ServerRuntime srvrRTMBean = this;
      final AttributeChangeNotification acn = new AttributeChangeNotification(this, "State of server " + this.getName() + " has been changed", "serverState", "String", src, dest);
      Runnable runtimeMBeanListenerTask = new Runnable() {
         public void run() {
            Iterator i = srvrRTMBean.getListeners().iterator();

            while(i.hasNext()) {
               ServerRuntime.RuntimeMBeanListener l = (ServerRuntime.RuntimeMBeanListener)i.next();

               try {
                  // A listener's exception is caught and dropped so the remaining listeners still
                  // receive the notification.
                  l.getListener().handleNotification(acn, l.getHandback());
               } catch (Exception e) {
               }
            }

         }
      };
      Kernel.execute(runtimeMBeanListenerTask);
   }

   /**
    * Only slot 0 of the reason array is overwritten; getHealthState reads both fields on its next
    * call, without locking.
    */
   public void setHealthState(int state, String reason) {
      this.healthStateCode = state;
      this.healthStateReason[0] = reason;
   }

   /**
    * Allowed only from RUNNING (2), STANDBY (3) or FAILED (7); any other state throws. The timeout
    * starts at 120 seconds and is replaced by the configured lifecycle timeout when that read
    * succeeds.
    */
   public void shutdown() throws ServerLifecycleException {
      int timeOut;
      synchronized(this) {
         int defaultTimeOut = 120;
         this.serverState = T3Srvr.getT3Srvr().getStateVal();
         if (this.serverState != 3 && this.serverState != 2) {
            if (this.serverState != 7) {
               ManagementTextTextFormatter txtFmt = new ManagementTextTextFormatter();
               throw new ServerLifecycleException(txtFmt.getServerStateChangeOperationNotAllowed());
            }

            timeOut = defaultTimeOut;
         } else {
            timeOut = defaultTimeOut;
         }
      }

      try {
         // Any failure reading the configuration keeps the 120-second default.
         timeOut = Server.getConfig().getServerLifeCycleTimeoutVal();
      } catch (Throwable ignored) {
      }

      // The worker receives code 1, the value of SHUTDOWN, and is a daemon so it does not on its
      // own keep the JVM alive.
      ServerLifeCycleWorkerThread worker = new ServerLifeCycleWorkerThread(Thread.currentThread(), this.server, 1);
      worker.setDaemon(true);
      worker.start();
      // Checking isNotified and waiting happen while holding the worker's monitor. A timeout of 0
      // waits without limit; otherwise seconds become milliseconds, e.g. 120 gives 120000. An
      // interrupt only ends the wait early and falls through to the checks below.
      synchronized(worker) {
         try {
            if (worker.isNotified()) {
               // The worker has already finished, so there is nothing to wait for.
            } else if (timeOut == 0) {
               worker.wait();
            } else {
               worker.wait((long)(timeOut * 1000));
            }
         } catch (InterruptedException e) {
            ;
         }

         // A finished worker that recorded an exception becomes a ServerLifecycleException;
         // otherwise the state snapshot is refreshed and the outcome depends on whether the worker
         // signalled completion.
         if (worker.isNotified() && worker.getException() != null) {
            throw new ServerLifecycleException(worker.getException());
         } else {
            this.serverState = T3Srvr.getT3Srvr().getStateVal();
            final boolean notStatus = worker.isNotified();
            // A shutdown that did not finish in time is forced on a thread of its own.
            (new Thread() {
               public void run() {
                  // The thread is started in both cases but acts only when the worker never
                  // signalled, calling forceShutdown, which runs as the kernel identity; its
                  // failures are only logged.
                  if (!notStatus) {
                     try {
                        forceShutdown();
                     } catch (ServerLifecycleException e) {
                        T3SrvrLogger.logFailedToShutdownServer(e);
                     }
                  }
               }
            }).start();
            // The caller is told of the timeout while the forced shutdown continues on its own
            // thread.
            if (!notStatus) {
               T3SrvrLogger.logShutdownTimedOut(timeOut);
               ManagementTextTextFormatter txtFmt = new ManagementTextTextFormatter();
               throw new ServerLifecycleException(txtFmt.getServerLifeCycleOperationTimedOut());
            }
         }
      }
   }

   /**
    * Leaves STANDBY only when it came from a lock-based suspend with suspendFlag set: unlocks the
    * server, restarts node manager monitoring when the weblogic.system.NodeManagerAddress property
    * is set, and moves to RUNNING. In any other state it does nothing and reports nothing.
    */
   public void start() {
      synchronized(this) {
         String nodeMgrAddr = null;
         this.serverState = T3Srvr.getT3Srvr().getStateVal();
         if (this.suspendFlag && this.serverState == 3) {
            this.server.unlockServer(SecurityServiceManager.getCurrentSubject(kernelId));
            nodeMgrAddr = System.getProperty("weblogic.system.NodeManagerAddress");
            if (nodeMgrAddr != null) {
               T3Srvr.getT3Srvr().startNodeMgrMonitoring(nodeMgrAddr, "RESUMING");
            }

            this.suspendFlag = false;
            T3Srvr.getT3Srvr().setStateVal(2);
            T3SrvrLogger.logServerStateChange("RUNNING");
         }

      }
   }

   /**
    * Same transition as start but returns the result of unlockServer, or null when the transition
    * does not apply.
    */
   public String start1() {
      synchronized(this) {
         String nodeMgrAddr = null;
         this.serverState = T3Srvr.getT3Srvr().getStateVal();
         if (this.suspendFlag && this.serverState == 3) {
            String returnStr = this.server.unlockServer(SecurityServiceManager.getCurrentSubject(kernelId));
            nodeMgrAddr = System.getProperty("weblogic.system.NodeManagerAddress");
            if (nodeMgrAddr != null) {
               T3Srvr.getT3Srvr().startNodeMgrMonitoring(nodeMgrAddr, "RESUMING");
            }

            this.suspendFlag = false;
            T3Srvr.getT3Srvr().setStateVal(2);
            T3SrvrLogger.logServerStateChange("RUNNING");
            return returnStr;
         } else {
            return null;
         }
      }
   }

   /**
    * Acts only from RUNNING: stops node manager monitoring when the property is set, locks the
    * server with an empty reason, sets suspendFlag and enters STANDBY directly without passing
    * through SUSPENDING. Other states are ignored.
    */
   public void suspend() {
      synchronized(this) {
         String nodeMgrAddr = null;
         this.serverState = T3Srvr.getT3Srvr().getStateVal();
         if (this.serverState == 2) {
            nodeMgrAddr = System.getProperty("weblogic.system.NodeManagerAddress");
            if (nodeMgrAddr != null) {
               T3Srvr.getT3Srvr().stopNodeMgrMonitoring(nodeMgrAddr, "SUSPENDING");
            }

            this.server.lockServer(SecurityServiceManager.getCurrentSubject(kernelId), "");
            this.suspendFlag = true;
            T3Srvr.getT3Srvr().setStateVal(3);
            T3SrvrLogger.logServerStateChange("STANDBY");
         }

      }
   }

   /**
    * Like suspend but passes the given reason to lockServer and returns its result; null when the
    * server is not RUNNING.
    */
   public String suspend1(String reason) {
      synchronized(this) {
         String nodeMgrAddr = null;
         this.serverState = T3Srvr.getT3Srvr().getStateVal();
         if (this.serverState == 2) {
            nodeMgrAddr = System.getProperty("weblogic.system.NodeManagerAddress");
            if (nodeMgrAddr != null) {
               T3Srvr.getT3Srvr().stopNodeMgrMonitoring(nodeMgrAddr, "SUSPENDING");
            }

            String returnStr = this.server.lockServer(SecurityServiceManager.getCurrentSubject(kernelId), reason);
            this.suspendFlag = true;
            T3Srvr.getT3Srvr().setStateVal(3);
            T3SrvrLogger.logServerStateChange("STANDBY");
            return returnStr;
         } else {
            return null;
         }
      }
   }

   /**
    * Same run-as pattern as forceShutdown, wrapping unprotectedSuspend70.
    */
   public void suspend70() throws ServerLifecycleException {
      ServerLifecycleException e = (ServerLifecycleException)SecurityServiceManager.runAs(kernelId, kernelId, new PrivilegedAction() {
         public Object run() {
            try {
               ServerRuntime.this.unprotectedSuspend70();
               return null;
            } catch (ServerLifecycleException ex) {
               return ex;
            }
         }
      });
      if (e != null) {
         throw e;
      }
   }

   /**
    * Requires the administration port to be enabled. STANDBY already is a no-op; only RUNNING or
    * SUSPENDING may proceed, and RUNNING becomes SUSPENDING under the lock. Logging and the
    * suspend work itself run outside the instance lock.
    */
   private void unprotectedForceSuspend() throws ServerLifecycleException {
      if (!Server.getConfig().isAdministrationPortEnabled()) {
         ManagementTextTextFormatter txtFmt = new ManagementTextTextFormatter();
         throw new ServerLifecycleException(txtFmt.getNoSTANDBYModeWithoutAdminPort());
      } else {
         synchronized(this) {
            this.serverState = T3Srvr.getT3Srvr().getStateVal();
            if (this.serverState == 3) {
               return;
            }

            if (this.serverState != 2 && this.serverState != 4) {
               ManagementTextTextFormatter txtFmt = new ManagementTextTextFormatter();
               throw new ServerLifecycleException(txtFmt.getServerStateChangeOperationNotAllowed());
            }

            if (this.serverState != 4) {
               T3Srvr.getT3Srvr().setStateVal(4);
            }
         }

         T3SrvrLogger.logServerStateChange("SUSPENDING");

         try {
            // When a suspend was already in progress, the server's sync object is notified first,
            // waking one thread waiting on it if any, before forceSuspend runs.
            if (this.serverState == 4) {
               synchronized(this.server.getSyncObj()) {
                  this.server.getSyncObj().notify();
               }
            }

            this.server.forceSuspend();
         } catch (RuntimeException e) {
            // Runtime exceptions are logged with a stack trace before wrapping; checked exceptions
            // are wrapped without logging.
            ManagementLogger.logServerRuntimeError(e.toString());
            ManagementLogger.logServerRuntimeError(StackTraceUtils.throwable2StackTrace(e));
            throw new ServerLifecycleException(e);
         } catch (Exception e) {
            throw new ServerLifecycleException(e);
         }
      }
   }

   /**
    * RUNNING is a no-op, and RESUMING or any state other than STANDBY is refused. A STANDBY
    * reached by suspend or suspend1 is undone at once by unlocking; a STANDBY reached otherwise
    * goes to RESUMING and relies on server.resume, which runs outside the lock.
    */
   private void unprotectedResume() throws ServerLifecycleException {
      synchronized(this) {
         this.serverState = T3Srvr.getT3Srvr().getStateVal();
         if (this.serverState == 2) {
            return;
         }

         if (this.serverState == 5) {
            ManagementTextTextFormatter txtFmt = new ManagementTextTextFormatter();
            throw new ServerLifecycleException(txtFmt.getServerCurrentlyIsInRESUMEState());
         }

         if (this.serverState != 3) {
            ManagementTextTextFormatter txtFmt = new ManagementTextTextFormatter();
            throw new ServerLifecycleException(txtFmt.getServerStateChangeOperationNotAllowed());
         }

         if (this.suspendFlag) {
            this.server.unlockServer(SecurityServiceManager.getCurrentSubject(kernelId));
            String nodeMgrAddr = System.getProperty("weblogic.system.NodeManagerAddress");
            if (nodeMgrAddr != null) {
               T3Srvr.getT3Srvr().startNodeMgrMonitoring(nodeMgrAddr, "RESUMING");
            }

            this.suspendFlag = false;
            T3Srvr.getT3Srvr().setStateVal(2);
            T3SrvrLogger.logServerStateChange("RUNNING");
            return;
         }

         T3Srvr.getT3Srvr().setStateVal(5);
      }

      T3SrvrLogger.logServerStateChange("RESUMING");

      try {
         this.server.resume();
      } catch (RuntimeException e) {
         ManagementLogger.logServerRuntimeError(e.toString());
         ManagementLogger.logServerRuntimeError(StackTraceUtils.throwable2StackTrace(e));
         throw new ServerLifecycleException(e);
      } catch (Exception e) {
         throw new ServerLifecycleException(e);
      }
   }

   /**
    * Graceful counterpart of unprotectedForceSuspend: proceeds from RUNNING only, with SUSPENDING
    * reported as its own error, and prepares the server for suspension before force-suspending it.
    */
   private void unprotectedSuspend70() throws ServerLifecycleException {
      if (!Server.getConfig().isAdministrationPortEnabled()) {
         ManagementTextTextFormatter txtFmt = new ManagementTextTextFormatter();
         throw new ServerLifecycleException(txtFmt.getNoSTANDBYModeWithoutAdminPort());
      } else {
         synchronized(this) {
            this.serverState = T3Srvr.getT3Srvr().getStateVal();
            if (this.serverState == 3) {
               return;
            }

            if (this.serverState == 4) {
               ManagementTextTextFormatter txtFmt = new ManagementTextTextFormatter();
               throw new ServerLifecycleException(txtFmt.getServerIsCurrentlyInSUSPENDINGState());
            }

            if (this.serverState != 2) {
               ManagementTextTextFormatter txtFmt = new ManagementTextTextFormatter();
               throw new ServerLifecycleException(txtFmt.getServerStateChangeOperationNotAllowed());
            }

            T3Srvr.getT3Srvr().setStateVal(4);
         }

         T3SrvrLogger.logServerStateChange("SUSPENDING");

         try {
            this.server.prepareToSuspend(this.server);
            this.server.forceSuspend();
         } catch (RuntimeException e) {
            ManagementLogger.logServerRuntimeError(e.toString());
            ManagementLogger.logServerRuntimeError(StackTraceUtils.throwable2StackTrace(e));
            throw new ServerLifecycleException(e);
         } catch (Exception e) {
            throw new ServerLifecycleException(e);
         }
      }
   }

   /**
    * The static flag turns a second call into an immediate return, and a server already
    * SHUTTING_DOWN (6) is left alone with the flag still set. RUNNING is moved to SUSPENDING so it
    * gets suspended first; any state other than SUSPENDING jumps straight to SHUTTING_DOWN.
    */
   private void uprotectedForceShutdown() throws ServerLifecycleException {
      int timeOut;
      synchronized(this) {
         int defaultTimeOut = 120;
         if (forceShutdownInProgress) {
            timeOut = defaultTimeOut;
            return;
         }

         forceShutdownInProgress = true;
         this.serverState = T3Srvr.getT3Srvr().getStateVal();
         if (this.serverState == 6) {
            timeOut = defaultTimeOut;
            return;
         }

         if (this.serverState == 2) {
            T3Srvr.getT3Srvr().setStateVal(4);
            timeOut = defaultTimeOut;
         } else if (this.serverState != 4) {
            T3Srvr.getT3Srvr().setStateVal(6);
            timeOut = defaultTimeOut;
         } else {
            timeOut = defaultTimeOut;
         }
      }

      try {
         // As in shutdown, the configured timeout replaces the default when it can be read.
         timeOut = Server.getConfig().getServerLifeCycleTimeoutVal();
      } catch (Throwable ignored) {
      }

      // The daemon timer is started before the shutdown work and is signalled through setNotify
      // and notify only after server.shutdown returns.
      ServerLifeCycleTimerThread timerThread = new ServerLifeCycleTimerThread(timeOut);
      timerThread.setDaemon(true);
      timerThread.start();
      ManagementLogger.logForceShuttingDownServer();

      try {
         synchronized(timerThread) {
            // Branches on the snapshot taken under the instance lock: a server that was RUNNING or
            // SUSPENDING is force-suspended and moved to SHUTTING_DOWN before server.shutdown
            // runs; other states go straight to shutdown.
            if (this.serverState == 2 || this.serverState == 4) {
               if (this.serverState == 2) {
                  T3SrvrLogger.logServerStateChange("SUSPENDING");
               }

               this.server.forceSuspend();
               T3Srvr.getT3Srvr().setStateVal(6);
            }

            T3SrvrLogger.logServerStateChange("SHUTTING_DOWN");
            this.server.shutdown();
         }
      } catch (RuntimeException e) {
         // Clearing the flag on failure lets a later forced shutdown start again.
         forceShutdownInProgress = false;
         ManagementLogger.logServerRuntimeError(e.toString());
         ManagementLogger.logServerRuntimeError(StackTraceUtils.throwable2StackTrace(e));
         throw new ServerLifecycleException(e);
      } catch (Exception e) {
         forceShutdownInProgress = false;
         throw new ServerLifecycleException(e);
      }

      synchronized(timerThread) {
         timerThread.setNotify(true);
         timerThread.notify();
      }
   }

   /**
    * Fixed view of one muxed socket for the management interface: protocol name and remote address
    * are computed once at construction.
    */
   private static final class SocketRuntime implements Socket {
      private static final long serialVersionUID = 2951114454494452073L;
      private final String protocol;
      private final String remoteAddress;

      private SocketRuntime(MuxableSocket socket) {
         boolean enabled = false;
         MuxableSocket delegate;
         // An SSL filter wraps the real protocol socket; it is unwrapped to classify the protocol,
         // and the secure flag picks the secured variant, e.g. an SSLFilter around an HTTP socket
         // gives HTTPS. A socket still being discriminated is reported as such whether or not SSL
         // wraps it.
         if (socket instanceof SSLFilter) {
            delegate = ((SSLFilter)socket).getDelegate();
            enabled = true;
         } else {
            delegate = socket;
         }

         if (delegate instanceof MuxableSocketHTTP) {
            this.protocol = enabled ? "HTTPS" : "HTTP";
         } else if (delegate instanceof T3JVMConnection) {
            this.protocol = enabled ? "T3S" : "T3";
         } else if (delegate instanceof MuxableSocketIIOP) {
            this.protocol = enabled ? "GIOPS" : "GIOP";
         } else if (delegate instanceof MuxableSocketDCOM) {
            this.protocol = enabled ? "Secured DCOM" : "DCOM";
         } else if (delegate instanceof MuxableSocketLDAP) {
            this.protocol = enabled ? "Secured LDAP" : "LDAP";
         } else if (delegate instanceof MuxableSocketDiscriminator) {
            this.protocol = "UNKNOWN AS DISCRIMINATING";
         } else {
            this.protocol = "UNKNOWN";
         }

         // The address comes from the delegate's raw socket; with no raw socket, String.valueOf
         // stores the text "null".
         java.net.Socket rawSocket = delegate.getRawSocket();
         InetAddress inetAddress = null;
         if (rawSocket != null) {
            inetAddress = rawSocket.getInetAddress();
         }

         this.remoteAddress = String.valueOf(inetAddress);
      }

      public String getProtocol() {
         return this.protocol;
      }

      public String getRemoteAddress() {
         return this.remoteAddress;
      }
   }
}
