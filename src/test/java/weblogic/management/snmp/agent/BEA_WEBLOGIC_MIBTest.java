package weblogic.management.snmp.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.net.DatagramSocket;
import java.nio.file.Files;
import java.security.AccessController;

import org.junit.Test;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

import weblogic.DeployCommandTest;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.runtime.RuntimeMBeanDelegate;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.t3.srvr.T3Srvr;

/**
 * The MIB agent started by its own main with its flags (-p port -c community -v v1), in a server JVM
 * behind the licence check, with the example domain's realm and running, MBean authorization on, as
 * the start's resume leaves it: main needs Admin (ServerMap reads the domain when it loads and every
 * request asks Admin for the server), the server map that WlsSnmpAgent builds before it starts the
 * agent, and the user MIB setting. An SNMP manager then reads the domain table on the port and
 * community given on the command line; another community gets no answer. A migration task that the
 * server runs is answered by the first GET that names its row, before any walk of its table.
 */
public class BEA_WEBLOGIC_MIBTest {

  private static final OID DOMAIN_NAME_COLUMN = new OID("1.3.6.1.4.1.140.625.530.1.15");
  private static final OID MIGRATION_TASK_NAME_COLUMN = new OID("1.3.6.1.4.1.140.625.352.1.15");

  /** The server side behind the licence check, then what WlsSnmpAgent sets up, then main. */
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
      Kernel.start();
      Admin.getInstance().start();
      new SecurityServiceManager(kernelId).initialize(kernelId);
      Admin.getInstance().postStart();
      DeployCommandTest.running(srvr);
      new RuntimeMBeanDelegate("mytask", "MigrationTaskRuntime");
      new ServerMap();
      ServerMap.initServerMap();
      ServerMap.initServerInfo();
      BEA_WEBLOGIC_MIB.userDefinedMib = "na";
      BEA_WEBLOGIC_MIB.main(new String[] {"-p", args[1], "-c", "secret", "-d", "1", "-v", "v1"});
      System.in.read();
      System.exit(0);
    }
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
  public void mainServesTheMibOnThePortAndCommunityOfItsFlags() throws Exception {
    DatagramSocket s = new DatagramSocket(0);
    int port = s.getLocalPort();
    s.close();
    File dir = Files.createTempDirectory("snmpmain").toFile();
    FileWriter w = new FileWriter(new File(dir, "config.xml"));
    w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Domain Name=\"mydomain\">\n"
        + "  <Server Name=\"myserver\" ListenAddress=\"127.0.0.1\" ListenPort=\"7001\"/>\n"
        + "</Domain>\n");
    w.close();
    DeployCommandTest.copyRealm(dir);
    Snmp manager = new Snmp(new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/0")));
    manager.listen();
    File log = new File(dir, "server.out");
    Process server = new ProcessBuilder(
        new File(System.getProperty("java.home"), "bin/java").getPath(),
        "-cp", System.getProperty("java.class.path"), "-Dweblogic.home=" + DeployCommandTest.home(),
        Server.class.getName(), dir.getPath(),
        String.valueOf(port))
        .redirectErrorStream(true).redirectOutput(log).start();
    try {
      PDU next = null;
      for (int i = 0; i < 90 && server.isAlive(); i++) {
        next = send(manager, port, "secret", PDU.GETNEXT, DOMAIN_NAME_COLUMN);
        if (next != null && !(next.get(0).getVariable() instanceof Null)) break;
        Thread.sleep(200);
      }
      String out = new String(Files.readAllBytes(log.toPath()));
      assertNotNull(out, next);
      VariableBinding row = next.get(0);
      assertTrue(row.toString(), row.getOid().startsWith(DOMAIN_NAME_COLUMN));
      assertEquals("mydomain", row.getVariable().toString());
      assertEquals("mydomain",
          send(manager, port, "secret@mydomain", PDU.GET, row.getOid()).get(0).getVariable().toString());
      assertNull(send(manager, port, "public", PDU.GET, row.getOid()));
      // the row index is the hash of the task's object name
      MD5 md5 = new MD5();
      byte[] hash = new byte[16];
      md5.update("mydomain:Name=mytask,Location=myserver,Type=MigrationTaskRuntime".getBytes());
      md5.md5final(hash);
      OID task = new OID(MIGRATION_TASK_NAME_COLUMN.getValue(),
                         ServerInfo.getTableEntryIndexValue(MD5.dumpBytes(hash)));
      assertEquals("mytask",
          send(manager, port, "secret@mydomain", PDU.GET, task).get(0).getVariable().toString());
    } finally {
      server.destroy();
      manager.close();
    }
  }
}
