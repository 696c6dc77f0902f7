package weblogic.management.snmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.net.DatagramSocket;
import java.nio.file.Files;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

import weblogic.DeployCommandTest;
import weblogic.kernel.Kernel;
import weblogic.logging.Logger;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.configuration.JDBCConnectionPoolMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.internal.AdminService;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.t3.srvr.ServerRuntime;
import weblogic.t3.srvr.T3Srvr;

/**
 * Behind the licence check: a server JVM of its own reads a domain with an SNMP agent on a loopback
 * port and the example domain's realm, and SNMPService from the service list starts the agent in a
 * server that then runs, MBean authorization on, as the start's resume leaves it; an SNMP manager
 * reads the domain table and configuration tables that the agent fills from the MBeans, a wrong
 * community gets no answer but an authentication-failure trap, and the configured trap destination
 * gets the coldStart trap. The domain has a second server that has not run, so its configuration
 * records no version. A SET of a domain row the agent has not is refused and leaves no row; a SET
 * of -1 on the row it has is refused and leaves the row.
 * A log filter deleted while the agent runs sends no more log traps. The agent's monitors send
 * their traps, and an attribute change of a pool made after the agent started sends its trap.
 */
public class SNMPServiceTest {

  private static final OID DOMAIN_NAME_COLUMN = new OID("1.3.6.1.4.1.140.625.530.1.15");

  /** The server side: what the start sets up after the licence check, then the SNMP service. */
  public static class Server {
    public static void main(String[] args) throws Exception {
      System.setProperty("weblogic.Name", "myserver");
      System.setProperty("weblogic.Domain", "mydomain");
      System.setProperty("weblogic.RootDirectory", args[0]);
      System.setProperty("weblogic.management.username", "system");
      System.setProperty("weblogic.management.password", "password");
      T3Srvr srvr = DeployCommandTest.newT3Srvr();
      AuthenticatedSubject kernelId = (AuthenticatedSubject)
          AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
      SecurityServiceManager.pushSubject(kernelId, kernelId);
      Kernel.setIsServer(true);
      Admin.getInstance().initialize();
      weblogic.server.Server.initialize();
      Kernel.initialize(weblogic.server.Server.getConfig());
      weblogic.server.Server.initNetWorkChannels();
      Kernel.start();
      Admin.getInstance().start();
      new SecurityServiceManager(kernelId).initialize(kernelId);
      Admin.getLocalServer().setServerRuntime(new ServerRuntime());
      SNMPService service = new SNMPService();
      service.initialize(null);
      Admin.getInstance().postStart();
      new AdminService().resume();
      service.resume();
      Admin.getInstance().finish();
      DeployCommandTest.running(srvr);
      System.out.println("resumed");
      System.in.read();
      if (args.length > 1 && args[1].equals("later")) {
        // a pool made once the agent runs, and a change of its MaxCapacity
        ((JDBCConnectionPoolMBean) Admin.getInstance().getAdminMBeanHome()
          .createAdminMBean("laterPool", "JDBCConnectionPool", "mydomain")).setMaxCapacity(7);
        System.in.read();
      } else if (args.length > 1 && args[1].equals("list")) {
        // once the agent's monitor runs, the server's MBeans of a class, as the console lists them
        System.in.read();
        System.out.println("servers " + Admin.getInstance().getAdminMBeanHome().getMBeansByClass(ServerMBean.class).size());
      } else if (args.length > 1) {
        // a message the domain's log filter passes, the filter deleted, the message again
        Kernel.getLogManager().log(Logger.NOTICE, "SNMPTest", args[1] + " before");
        MBeanHome home = Admin.getInstance().getAdminMBeanHome();
        home.deleteMBean(home.getAdminMBean("logs", "SNMPLogFilter"));
        Kernel.getLogManager().log(Logger.NOTICE, "SNMPTest", args[1] + " after");
        System.out.println("deleted");
        System.in.read();
      }
      System.exit(0);
    }
  }

  private static int freeUdpPort() throws Exception {
    DatagramSocket s = new DatagramSocket(0);
    int port = s.getLocalPort();
    s.close();
    return port;
  }

  private static PDU send(Snmp snmp, int port, String community, int type, OID oid)
      throws Exception {
    CommunityTarget t = new CommunityTarget(new UdpAddress("127.0.0.1/" + port),
                                            new OctetString(community));
    t.setVersion(SnmpConstants.version1);
    t.setTimeout(1000);
    t.setRetries(0);
    PDU pdu = new PDUv1();
    pdu.setType(type);
    pdu.add(new VariableBinding(oid));
    return snmp.send(pdu, t).getResponse();
  }

  @Test
  public void agentAnswersFromTheMBeansAndTrapsAWrongCommunity() throws Exception {
    int agentPort = freeUdpPort();
    int trapPort = freeUdpPort();
    File dir = Files.createTempDirectory("snmpdomain").toFile();
    FileWriter w = new FileWriter(new File(dir, "config.xml"));
    w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Domain Name=\"mydomain\">\n"
        + "  <Server Name=\"myserver\" ListenAddress=\"127.0.0.1\" ListenPort=\"7001\">"
        + "<COM Name=\"myserver\"/><IIOP Name=\"myserver\"/></Server>\n"
        // a configuration MBean of each kind whose table must ask for it by its type
        + "  <RDBMSRealm Name=\"rdb1\"/><JDBCDataSourceFactory Name=\"dsf1\"/><JMSBridgeDestination Name=\"from\"/><MessagingBridge Name=\"mb1\"/>\n"
        + "  <JMSDistributedQueue Name=\"dq1\"/><Machine Name=\"m1\"><NodeManager Name=\"nm1\"/></Machine>\n"
        + "  <VirtualHost Name=\"vh1\"/><XMLEntityCache Name=\"xc1\"/>"
        + "<XMLRegistry Name=\"xr1\"><XMLParserSelectRegistryEntry Name=\"ps1\"/></XMLRegistry><WTCServer Name=\"wtc1\"><WTCtBridgeGlobal Name=\"bg1\"/><WTCExport Name=\"exp1\"/>"
        + "<WTCImport Name=\"imp1\"/><WTCRemoteTuxDom Name=\"rtd1\"/><WTCtBridgeRedirect Name=\"red1\"/></WTCServer>\n"
        // a managed server that has not run yet: config.xml records no version for it
        + "  <Server Name=\"managed\" ListenAddress=\"127.0.0.1\" ListenPort=\"7011\"/>\n"
        + "  <SNMPAgent Name=\"mydomain\" Enabled=\"true\" SNMPPort=\"" + agentPort + "\""
        + " CommunityPrefix=\"public\" MibDataRefreshInterval=\"300\" DebugLevel=\"0\""
        + " UserDefinedMib=\"na\" TargetedTrapDestinations=\"mgr\"/>\n"
        + "  <SNMPTrapDestination Name=\"mgr\" Host=\"127.0.0.1\" Port=\"" + trapPort + "\""
        + " Community=\"public\"/>\n</Domain>\n");
    w.close();
    DeployCommandTest.copyRealm(dir);

    final List traps = Collections.synchronizedList(new ArrayList());
    CommandResponder recorder = new CommandResponder() {
      public void processPdu(CommandResponderEvent e) {
        if (e.getPDU() instanceof PDUv1) {
          traps.add(((UdpAddress) e.getTransportMapping().getListenAddress()).getPort() + ":"
                    + ((PDUv1) e.getPDU()).getGenericTrap());
        }
      }
    };
    Snmp trapReceiver = new Snmp(new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/" + trapPort)));
    trapReceiver.addCommandResponder(recorder);
    trapReceiver.listen();
    // the authentication-failure trap goes to the requesting manager's trap port
    Snmp authReceiver = new Snmp(new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/162")));
    authReceiver.addCommandResponder(recorder);
    authReceiver.listen();
    Snmp manager = new Snmp(new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/0")));
    manager.listen();

    File log = new File(dir, "server.out");
    Process server = new ProcessBuilder(
        new File(System.getProperty("java.home"), "bin/java").getPath(),
        "-cp", System.getProperty("java.class.path"), "-Dweblogic.home=" + DeployCommandTest.home(),
        Server.class.getName(), dir.getPath())
        .redirectErrorStream(true).redirectOutput(log).start();
    try {
      // the agent answers Null while it is still reading the servers' MBeans
      PDU next = null;
      for (int i = 0; i < 90 && server.isAlive(); i++) {
        next = send(manager, agentPort, "public", PDU.GETNEXT, DOMAIN_NAME_COLUMN);
        if (next != null && !(next.get(0).getVariable() instanceof Null)) break;
        Thread.sleep(200);
      }
      String out = new String(Files.readAllBytes(log.toPath()));
      assertNotNull(out, next);
      VariableBinding row = next.get(0);
      assertTrue(row.toString(), row.getOid().startsWith(DOMAIN_NAME_COLUMN));
      assertEquals("mydomain", row.getVariable().toString());

      PDU get = send(manager, agentPort, "public", PDU.GET, row.getOid());
      assertEquals("mydomain", get.get(0).getVariable().toString());

      // the agent refreshes its tables before its server-up trap and then only after 300 s, so no
      // refresh lands in the reads below
      for (int i = 0; i < 100 && !traps.contains(trapPort + ":6"); i++) Thread.sleep(100);
      assertTrue(traps.toString(), traps.contains(trapPort + ":6"));
      // as in a walk, the EJB message-driven runtime table (160) is read before the server runtime table
      send(manager, agentPort, "public", PDU.GETNEXT, new OID("1.3.6.1.4.1.140.625.160"));
      // each configuration table lists its MBean; the COM table still does after a GET of its row
      String[] tables = {"360 myserver", "512 myserver", "555 myserver", "575 dsf1", "595 from", "622 dq1", "707 nm1", "786 mb1", "788 rdb1",
                         "790 vh1", "794 xc1", "798 ps1", "800 xr1", "805 bg1", "810 exp1", "815 imp1", "820 rtd1", "825 red1", "512 myserver"};
      for (int i = 0; i < tables.length; i++) {
        OID name = new OID("1.3.6.1.4.1.140.625." + tables[i].split(" ")[0] + ".1.15");
        VariableBinding vb = send(manager, agentPort, "public", PDU.GETNEXT, name).get(0);
        assertTrue(i + " " + vb, vb.getOid().startsWith(name));
        assertEquals(tables[i].split(" ")[1], vb.getVariable().toString());
        send(manager, agentPort, "public", PDU.GET, vb.getOid());
      }

      // a SET of a domain row the agent has not ("zz", before mydomain's row) is refused and adds no row
      CommunityTarget t = new CommunityTarget(new UdpAddress("127.0.0.1/" + agentPort), new OctetString("public"));
      t.setTimeout(1000);
      PDU set = new PDUv1();
      set.setType(PDU.SET);
      set.add(new VariableBinding(new OID(DOMAIN_NAME_COLUMN + ".2.122.122"), new OctetString("x")));
      assertTrue(manager.send(set, t).getResponse().getErrorStatus() != 0);
      assertEquals("mydomain", send(manager, agentPort, "public", PDU.GETNEXT, DOMAIN_NAME_COLUMN).get(0).getVariable().toString());
      // a SET of integer -1 on mydomain's row is refused, as its columns are read-only, and the row stays
      set = new PDUv1();
      set.setType(PDU.SET);
      set.add(new VariableBinding(row.getOid(), new Integer32(-1)));
      assertTrue(manager.send(set, t).getResponse().getErrorStatus() != 0);
      assertEquals("mydomain", send(manager, agentPort, "public", PDU.GET, row.getOid()).get(0).getVariable().toString());

      assertNull(send(manager, agentPort, "private", PDU.GET, row.getOid()));
      for (int i = 0; i < 50 && !traps.contains("162:4"); i++) Thread.sleep(100);
      assertTrue(traps.toString(), traps.contains("162:4"));
      assertTrue(traps.toString(), traps.contains(trapPort + ":0"));
    } finally {
      server.destroy();
      manager.close();
      trapReceiver.close();
      authReceiver.close();
    }
  }

  @Test
  public void logFilterDeletedWhileTheAgentRunsSendsNoMoreTraps() throws Exception {
    int trapPort = freeUdpPort();
    File dir = Files.createTempDirectory("snmpdomain").toFile();
    FileWriter w = new FileWriter(new File(dir, "config.xml"));
    w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Domain Name=\"mydomain\">\n"
        + "  <Server Name=\"myserver\" ListenAddress=\"127.0.0.1\" ListenPort=\"7001\"/>\n"
        + "  <SNMPAgent Name=\"mydomain\" Enabled=\"true\" SNMPPort=\"" + freeUdpPort() + "\""
        + " CommunityPrefix=\"public\" MibDataRefreshInterval=\"1\" UserDefinedMib=\"na\""
        + " TargetedTrapDestinations=\"mgr\"/>\n"
        + "  <SNMPTrapDestination Name=\"mgr\" Host=\"127.0.0.1\" Port=\"" + trapPort + "\""
        + " Community=\"public\"/>\n  <SNMPLogFilter Name=\"logs\" EnabledServers=\"myserver\""
        + " SeverityLevel=\"Info\" MessageSubstring=\"snmp-test\"/>\n</Domain>\n");
    w.close();
    DeployCommandTest.copyRealm(dir);
    final List traps = Collections.synchronizedList(new ArrayList());
    Snmp receiver = new Snmp(new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/" + trapPort)));
    receiver.addCommandResponder(new CommandResponder() {
      public void processPdu(CommandResponderEvent e) {
        if (((PDUv1) e.getPDU()).getGenericTrap() == 6) traps.add(e.getPDU().toString());
      }
    });
    receiver.listen();
    File log = new File(dir, "server.out");
    Process server = new ProcessBuilder(
        new File(System.getProperty("java.home"), "bin/java").getPath(),
        "-cp", System.getProperty("java.class.path"), "-Dweblogic.home=" + DeployCommandTest.home(),
        Server.class.getName(), dir.getPath(), "snmp-test")
        .redirectErrorStream(true).redirectOutput(log).start();
    try {
      // the agent listens to the server's log once it has sent the server-up trap
      for (int i = 0; i < 300 && server.isAlive() && traps.isEmpty(); i++) Thread.sleep(200);
      server.getOutputStream().write('\n');
      server.getOutputStream().flush();
      String out = "";
      for (int i = 0; i < 100 && server.isAlive() && !out.contains("deleted"); i++) {
        Thread.sleep(200);
        out = new String(Files.readAllBytes(log.toPath()));
      }
      Thread.sleep(1000);
      assertTrue(out, out.contains("deleted"));
      assertEquals(out + traps, 2, traps.size());
      assertTrue(traps.toString(), traps.get(1).toString().contains("snmp-test before"));
    } finally {
      server.destroy();
      receiver.close();
    }
  }

  /**
   * With MBean authorization on, the agent's own string monitor on a Server MBean sends its trap;
   * the server's MBeans are then still listed by class.
   */
  @Test
  public void theAgentsMonitorOfAnMBeanAtItsStartSendsATrap() throws Exception {
    String out = assertSpecificTrap("<Server Name=\"myserver\" ListenAddress=\"127.0.0.1\" ListenPort=\"7001\""
        + " Notes=\"maintenance\"/>\n  <SNMPStringMonitor Name=\"notes\" EnabledServers=\"myserver\""
        + " MonitoredMBeanType=\"Server\" MonitoredAttributeName=\"Notes\" PollingInterval=\"1\""
        + " StringToCompare=\"maintenance\" NotifyMatch=\"true\"/>", "list", 75);
    assertTrue(out, out.matches("(?s).*servers [1-9].*"));
  }

  /** An attribute change of a pool made after the agent started sends its trap. */
  @Test
  public void anAttributeChangeOfAPoolMadeLaterSendsATrap() throws Exception {
    assertSpecificTrap("<Server Name=\"myserver\" ListenAddress=\"127.0.0.1\" ListenPort=\"7001\"/>\n"
        + "  <SNMPAttributeChange Name=\"cap\" EnabledServers=\"myserver\" AttributeMBeanType="
        + "\"JDBCConnectionPool\" AttributeMBeanName=\"laterPool\" AttributeName=\"MaxCapacity\"/>", "later", 80);
  }

  /**
   * Starts the server of a domain holding the given elements, an agent and its trap destination; once
   * the server-up trap came, hands the server the step (if any): the specific trap follows; then
   * the step goes on. The server's output.
   */
  private static String assertSpecificTrap(String elements, String step, int trap) throws Exception {
    int trapPort = freeUdpPort();
    File dir = Files.createTempDirectory("snmpdomain").toFile();
    FileWriter w = new FileWriter(new File(dir, "config.xml"));
    w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Domain Name=\"mydomain\">\n  " + elements
        + "\n  <SNMPAgent Name=\"mydomain\" Enabled=\"true\" SNMPPort=\"" + freeUdpPort() + "\""
        + " MibDataRefreshInterval=\"1\" TargetedTrapDestinations=\"mgr\"/>\n"
        + "  <SNMPTrapDestination Name=\"mgr\" Host=\"127.0.0.1\" Port=\"" + trapPort + "\""
        + " Community=\"public\"/>\n</Domain>\n");
    w.close();
    DeployCommandTest.copyRealm(dir);
    final List traps = Collections.synchronizedList(new ArrayList());
    Snmp receiver = new Snmp(new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/" + trapPort)));
    receiver.addCommandResponder(new CommandResponder() {
      public void processPdu(CommandResponderEvent e) {
        traps.add(new Integer(((PDUv1) e.getPDU()).getSpecificTrap()));
      }
    });
    receiver.listen();
    File log = new File(dir, "server.out");
    List cmd = new ArrayList(java.util.Arrays.asList(new String[] {
        new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
        System.getProperty("java.class.path"), "-Dweblogic.home=" + DeployCommandTest.home(),
        Server.class.getName(), dir.getPath() }));
    if (step != null) cmd.add(step);
    Process server = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log).start();
    try {
      for (int i = 0; i < 300 && server.isAlive() && !traps.contains(new Integer(65)); i++) Thread.sleep(200);
      if (step != null) {
        server.getOutputStream().write('\n');
        server.getOutputStream().flush();
      }
      for (int i = 0; i < 50 && !traps.contains(new Integer(trap)); i++) Thread.sleep(200);
      assertTrue(traps + new String(Files.readAllBytes(log.toPath())), traps.contains(new Integer(trap)));
      if (step != null) {
        server.getOutputStream().write('\n');
        server.getOutputStream().flush();
        server.waitFor(20, java.util.concurrent.TimeUnit.SECONDS);
      }
      return new String(Files.readAllBytes(log.toPath()));
    } finally {
      server.destroy();
      receiver.close();
    }
  }

  /** A GET-NEXT into the server runtime table of a server that is down goes past the table. */
  @Test
  public void getNextInTheRuntimeTableOfADownServerGoesPastIt() throws Exception {
    int agentPort = freeUdpPort();
    File dir = Files.createTempDirectory("snmpdomain").toFile();
    FileWriter w = new FileWriter(new File(dir, "config.xml"));
    w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Domain Name=\"mydomain\">\n"
        + "  <Server Name=\"myserver\" ListenAddress=\"127.0.0.1\" ListenPort=\"7001\"/>\n"
        + "  <Server Name=\"managed\" ListenAddress=\"127.0.0.1\" ListenPort=\"7011\"/>\n"
        + "  <SNMPAgent Name=\"mydomain\" Enabled=\"true\" SNMPPort=\"" + agentPort + "\""
        + " CommunityPrefix=\"public\" MibDataRefreshInterval=\"300\" UserDefinedMib=\"na\"/>\n</Domain>\n");
    w.close();
    DeployCommandTest.copyRealm(dir);
    Snmp manager = new Snmp(new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/0")));
    manager.listen();
    File log = new File(dir, "server.out");
    Process server = new ProcessBuilder(
        new File(System.getProperty("java.home"), "bin/java").getPath(),
        "-cp", System.getProperty("java.class.path"), "-Dweblogic.home=" + DeployCommandTest.home(),
        Server.class.getName(), dir.getPath())
        .redirectErrorStream(true).redirectOutput(log).start();
    try {
      PDU next = null;
      for (int i = 0; i < 90 && server.isAlive(); i++) {
        next = send(manager, agentPort, "public", PDU.GETNEXT, DOMAIN_NAME_COLUMN);
        if (next != null && !(next.get(0).getVariable() instanceof Null)) break;
        Thread.sleep(200);
      }
      OID table = new OID("1.3.6.1.4.1.140.625.360");
      next = send(manager, agentPort, "public@managed", PDU.GETNEXT, table);
      assertNotNull(new String(Files.readAllBytes(log.toPath())), next);
      assertTrue(next.toString(), !next.get(0).getOid().startsWith(table));
    } finally {
      server.destroy();
      manager.close();
    }
  }

  /**
   * A server with no listen address on a host whose name does not resolve reports no listen
   * address; its agent still starts: once the name resolves, the server-up trap comes.
   */
  @Test
  public void anAgentWhoseServerReportsNoListenAddressStillStarts() throws Exception {
    int agentPort = freeUdpPort();
    int trapPort = freeUdpPort();
    File dir = Files.createTempDirectory("snmpdomain").toFile();
    FileWriter w = new FileWriter(new File(dir, "config.xml"));
    w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Domain Name=\"mydomain\">\n"
        + "  <Server Name=\"myserver\" ListenPort=\"7001\"/>\n"
        + "  <SNMPAgent Name=\"mydomain\" Enabled=\"true\" SNMPPort=\"" + agentPort + "\""
        + " MibDataRefreshInterval=\"1\" ServerStatusCheckIntervalFactor=\"5\" TargetedTrapDestinations=\"mgr\"/>\n"
        + "  <SNMPTrapDestination Name=\"mgr\" Host=\"127.0.0.1\" Port=\"" + trapPort + "\""
        + " Community=\"public\"/>\n</Domain>\n");
    w.close();
    DeployCommandTest.copyRealm(dir);
    File hosts = new File(dir, "hosts");
    Files.write(hosts.toPath(), "127.0.0.1 localhost\n".getBytes());
    final List traps = Collections.synchronizedList(new ArrayList());
    Snmp receiver = new Snmp(new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/" + trapPort)));
    receiver.addCommandResponder(new CommandResponder() {
      public void processPdu(CommandResponderEvent e) {
        traps.add(new Integer(((PDUv1) e.getPDU()).getSpecificTrap()));
      }
    });
    receiver.listen();
    Snmp manager = new Snmp(new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/0")));
    manager.listen();
    File log = new File(dir, "server.out");
    Process server = new ProcessBuilder(
        new File(System.getProperty("java.home"), "bin/java").getPath(),
        "-cp", System.getProperty("java.class.path"), "-Dweblogic.home=" + DeployCommandTest.home(),
        "-Djdk.net.hosts.file=" + hosts, "-Dsun.net.inetaddr.negative.ttl=0",
        Server.class.getName(), dir.getPath())
        .redirectErrorStream(true).redirectOutput(log).start();
    try {
      // the agent answers once it has read the servers, just before it looks its address up
      for (int i = 0; i < 90 && server.isAlive(); i++) {
        PDU next = send(manager, agentPort, "public", PDU.GETNEXT, DOMAIN_NAME_COLUMN);
        if (next != null && !(next.get(0).getVariable() instanceof Null)) break;
        Thread.sleep(200);
      }
      Thread.sleep(1000);
      Files.write(hosts.toPath(),
          ("127.0.0.1 localhost " + java.net.InetAddress.getLocalHost().getHostName() + "\n").getBytes());
      for (int i = 0; i < 100 && !traps.contains(new Integer(65)); i++) Thread.sleep(200);
      assertTrue(traps + new String(Files.readAllBytes(log.toPath())), traps.contains(new Integer(65)));
    } finally {
      server.destroy();
      manager.close();
      receiver.close();
    }
  }
}
