/*
 * The test opens a loopback server socket that accepts and keeps every connection, writes a domain
 * config.xml with one server on a free port and a pool of minimum size 2 aimed at that socket, and
 * runs Server.main in a child JVM with its output sent to a log. The child brings the server up in
 * a fixed sequence, starts WLECService, prints each pool's name, domain, state and live
 * connections, then runs the same class as a client JVM that prints the same over t3. The test
 * checks the exit code, both printed lines and that two connections reached the socket.
 */
package com.soldarex.CORBA.pool.weblogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.runtime.WLECConnectionPoolRuntimeMBean;
import weblogic.management.runtime.WLECConnectionRuntimeMBean;
import weblogic.rjvm.RemoteCallTest;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.t3.srvr.T3Srvr;

/**
 * Behind the licence check: a server JVM of its own reads a domain with a WLEC connection pool
 * targeted at the server, and WLECService from the service list starts the pool against a remote
 * domain that listens on loopback; in the server that then runs, MBean authorization on, as the
 * start's resume leaves it (the example domain's realm), the pool's runtime MBean shows its
 * connections, there and to a client JVM over t3.
 */
public class WLECServiceTest {

  /** The server side: what the start sets up after the licence check, then the WLEC service. */
  public static class Server {
    /**
     * Two modes: client with a t3 URL, or a domain directory for the server; each ends with
     * System.exit(0), so any exception thrown leaves a non-zero exit code for the test to see.
     */
    public static void main(String[] args) throws Exception {
      if (args[0].equals("client")) {
        MBeanHome home = weblogic.management.Helper.getAdminMBeanHome(args[1], "system", "password");
        print("client ", (WLECConnectionPoolRuntimeMBean[]) home.getMBeansByType("WLECConnectionPoolRuntime")
            .toArray(new WLECConnectionPoolRuntimeMBean[0]));
        System.exit(0);
      }
      // The server and domain names match the Name attributes in config.xml, and the credentials
      // are the ones the client mode logs in with.
      System.setProperty("weblogic.Name", "myserver");
      System.setProperty("weblogic.Domain", "mydomain");
      System.setProperty("weblogic.RootDirectory", args[0]);
      System.setProperty("weblogic.management.username", "system");
      System.setProperty("weblogic.management.password", "password");
      T3Srvr srvr = DeployCommandTest.newT3Srvr();
      // The kernel identity becomes the current subject before any of the initialization below
      // runs.
      AuthenticatedSubject kernelId = (AuthenticatedSubject)
          AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
      SecurityServiceManager.pushSubject(kernelId, kernelId);
      Kernel.setIsServer(true);
      Admin.getInstance().initialize();
      weblogic.server.Server.initialize();
      // The configuration comes from weblogic.server.Server only after Admin and Server are
      // initialized, and Kernel.initialize takes it before channels are set up and the kernel
      // starts.
      Kernel.initialize(weblogic.server.Server.getConfig());
      weblogic.server.Server.initNetWorkChannels();
      Kernel.start();
      Admin.getInstance().start();
      new SecurityServiceManager(kernelId).initialize(kernelId);
      RemoteCallTest.listen();
      WLECService service = new WLECService();
      // The service is initialized before Admin's postStart and resumed after it.
      service.initialize(null);
      Admin.getInstance().postStart();
      service.resume();
      DeployCommandTest.running(srvr);
      print("", service.getConnectionPools());
      // a client JVM reads the same over t3
      new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
          System.getProperty("java.class.path"), Server.class.getName(), "client",
          "t3://127.0.0.1:" + weblogic.server.Server.getConfig().getListenPort()).inheritIO().start().waitFor();
      System.exit(0);
    }

    /**
     * Prints one line per pool, such as pool simpapp simpdom Active alive=2, counting the
     * connections that report alive; the client mode puts client in front.
     */
    private static void print(String who, WLECConnectionPoolRuntimeMBean[] pools) {
      for (int i = 0; i < pools.length; i++) {
        WLECConnectionRuntimeMBean[] c = pools[i].getConnections();
        int alive = 0;
        for (int j = 0; j < c.length; j++) if (c[j].isAlive()) alive++;
        System.out.println(who + "pool " + pools[i].getPoolName() + " " + pools[i].getWLEDomainName()
                           + " " + pools[i].getPoolState() + " alive=" + alive);
      }
    }
  }

  @Test
  public void servicePoolConnectsToTheRemoteDomain() throws Exception {
    // Loopback only, any free port, backlog 50.
    final ServerSocket remote = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    final List accepted = new ArrayList();
    // Keeps every accepted socket until close makes accept throw, which ends the thread; as a
    // daemon it never holds the JVM open.
    Thread acceptor = new Thread() {
      public void run() {
        try {
          while (true) accepted.add(remote.accept());
        } catch (Exception closed) {
        }
      }
    };
    acceptor.setDaemon(true);
    acceptor.start();
    // Bound and closed at once only to learn a free port number for the server in config.xml.
    ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    int port = probe.getLocalPort();
    probe.close();
    File dir = Files.createTempDirectory("wlecdomain").toFile();
    FileWriter w = new FileWriter(new File(dir, "config.xml"));
    // MinimumPoolSize 2 is why the test expects alive=2 and two accepted connections.
    w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Domain Name=\"mydomain\">\n"
        + "  <Server Name=\"myserver\" ListenAddress=\"127.0.0.1\" ListenPort=\"" + port + "\"/>\n"
        + "  <WLECConnectionPool Name=\"simpapp\" WLEDomain=\"simpdom\" Targets=\"myserver\""
        + " PrimaryAddresses=\"//127.0.0.1:" + remote.getLocalPort() + "\""
        + " MinimumPoolSize=\"2\" MaximumPoolSize=\"4\"/>\n</Domain>\n");
    w.close();
    DeployCommandTest.copyRealm(dir);
    File log = new File(dir, "server.out");
    Process server = new ProcessBuilder(
        new File(System.getProperty("java.home"), "bin/java").getPath(),
        "-cp", System.getProperty("java.class.path"), "-Dweblogic.home=" + DeployCommandTest.home(),
        Server.class.getName(), dir.getPath())
        .redirectErrorStream(true).redirectOutput(log).start();
    try {
      // Waits with no limit for the child, whose two modes both exit; the log is used as each
      // assertion's message so a failure shows it.
      server.waitFor();
      String out = new String(Files.readAllBytes(log.toPath()));
      assertEquals(out, 0, server.exitValue());
      assertTrue(out, out.indexOf("pool simpapp simpdom Active alive=2") != -1);
      assertTrue(out, out.indexOf("client pool simpapp simpdom Active alive=2") != -1);
      // Accepts happen on the acceptor thread, so the count is polled up to 50 times every 50 ms
      // before the check.
      for (int i = 0; i < 50 && accepted.size() < 2; i++) Thread.sleep(50);
      assertEquals(2, accepted.size());
    } finally {
      // Stops the child if still running and closes the remote socket and every accepted one, even
      // after a failed assertion.
      server.destroy();
      remote.close();
      for (int i = 0; i < accepted.size(); i++) ((Socket) accepted.get(i)).close();
    }
  }
}
