/*
 * Runs a server in a child process once per step. Each run reads the domain's config.xml from its
 * working directory, brings up the kernel, admin, security and JDBC pool, and then does one thing.
 * The "tables" step creates the store tables and stops before any JMS service starts. The "send"
 * step starts naming and JMS and sends a persistent message. The "receive" step drains the queue,
 * acknowledging each message. The test checks that a message sent in one process is received in a
 * later one, and only once.
 */
package weblogic.jms.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.security.AccessController;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.concurrent.TimeUnit;

import javax.jms.DeliveryMode;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.jdbc.common.internal.JDBCService;
import weblogic.jms.JMSService;
import weblogic.jms.backend.BEConnection;
import weblogic.jms.backend.BEConsumer;
import weblogic.jms.backend.BEConsumerCreateRequest;
import weblogic.jms.backend.BEDestination;
import weblogic.jms.backend.BEMessageReference;
import weblogic.jms.backend.BESessionAcknowledgeRequest;
import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.JMSID;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.TextMessageImpl;
import weblogic.jms.dispatcher.Dispatcher;
import weblogic.jms.dispatcher.DispatcherManager;
import weblogic.jms.dispatcher.InvocableManager;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.server.Server;
import weblogic.server.ServerLifeCycle;
import weblogic.t3.srvr.T3Srvr;

/**
 * The JMS server with a JDBC store over an H2 file database, behind the licence check, each run a
 * server process of its own, set up as the start sets it up and then running, MBean authorization
 * on, as the start's resume leaves it. H2 is not a database whose tables the store makes itself, so
 * the first run makes them from the store's plain script, as an administrator would.
 */
public class JDBCStoreTest {

  /**
   * Created by class name, all initialized before any is resumed, and shut down in reverse order.
   */
  private static final String[] SERVICES = {
    "weblogic.jndi.internal.NamingService",
    "weblogic.jms.JMSServiceServerLifeCycleImpl",
  };

  /** args: tables, send or receive. */
  public static void main(String[] args) throws Throwable {
    T3Srvr srvr = DeployCommandTest.newT3Srvr();
    AuthenticatedSubject kernelId = (AuthenticatedSubject)
      AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
    // The rest of the setup runs on this thread as the kernel identity.
    SecurityServiceManager.pushSubject(kernelId, kernelId);
    Kernel.setIsServer(true);
    Admin.getInstance().initialize();
    Server.initialize();
    Kernel.initialize(Server.getConfig());
    Kernel.start();
    Admin.getInstance().start();
    new SecurityServiceManager(kernelId).initialize(kernelId);
    JDBCService jdbc = new JDBCService();
    jdbc.initialize(null);
    jdbc.resume();
    // The tables step needs only the resumed pool, so it stops before any JMS service exists.
    if (args[0].equals("tables")) {
      tables();
      System.out.println("done");
      // The parent checks for exit code 0 and output ending in "done".
      System.exit(0);
    }
    ServerLifeCycle[] services = new ServerLifeCycle[SERVICES.length];
    for (int i = 0; i < services.length; i++) {
      // Reflection needs each class to have a public no-argument constructor.
      services[i] = (ServerLifeCycle) Class.forName(SERVICES[i]).newInstance();
      services[i].initialize(null);
    }
    for (int i = 0; i < services.length; i++) services[i].resume();
    DeployCommandTest.running(srvr);

    // jms/orders is the queue's JNDI name from the test's config.xml; its destination id locates
    // the backend destination and the consumer's target.
    JMSID destId = ((DestinationImpl) JMSService.getJMSService().getContext().lookup("jms/orders"))
      .getDestinationId();
    if (args[0].equals("send")) {
      TextMessage m = new TextMessageImpl();
      m.setText("order");
      // Persistent, so the message goes into the JDBC store and can outlive this process.
      m.setJMSDeliveryMode(DeliveryMode.PERSISTENT);
      ((BEDestination) InvocableManager.invocableFind(20, destId)).send((MessageImpl) m);
    } else {
      DispatcherManager dm = DispatcherManager.get();
      Dispatcher dispatcher = dm.dispatcherAddReference(dm.getLocalDispatcherWrapper());
      BEConnection con = new BEConnection();
      // A non-transacted client-acknowledge session, so each message stays in the store until the
      // acknowledge below.
      JMSID sessionId = con.createSession(false, Session.CLIENT_ACKNOWLEDGE);
      con.start();
      JMSID consumerId = JMSService.getJMSService().getNextId();
      dispatcher.dispatchSync(new BEConsumerCreateRequest(sessionId, consumerId, null, null, destId,
                                                          null, false, 10, 1, 0));
      BEConsumer consumer = (BEConsumer) InvocableManager.invocableFind(17, consumerId);
      // Receives until no message arrives within a 1000 wait, printing each text.
      for (BEMessageReference ref; (ref = consumer.receive(1000)) != null; ) {
        System.out.println("received " + ((TextMessage) ref.getMessage()).getText());
        // Acknowledges by sequence number, which lets the second receive run find nothing.
        dispatcher.dispatchSync(new BESessionAcknowledgeRequest(sessionId, ref.getSequenceNumber()));
      }
      con.close();
    }
    for (int i = services.length - 1; i >= 0; i--) services[i].shutdown();
    System.out.println("done");
    System.exit(0);
  }

  /** Runs the store's plain script for its tables through the pool. */
  private static void tables() throws Exception {
    // Loading the pool driver class makes the jdbc:weblogic:pool URL available to DriverManager.
    Class.forName("weblogic.jdbc.pool.Driver");
    Connection c = DriverManager.getConnection("jdbc:weblogic:pool:jmspool");
    BufferedReader in = new BufferedReader(new InputStreamReader(
      JDBCIOStream.class.getResourceAsStream("/weblogic/jms/ddl/default.ddl")));
    StringBuffer script = new StringBuffer();
    for (String line; (line = in.readLine()) != null; ) {
      if (!line.startsWith("#")) script.append(line).append('\n');
    }
    // Splitting on ';' assumes no statement has a semicolon inside a literal.
    String[] statements = script.toString().split(";");
    for (int i = 0; i < statements.length; i++) {
      String sql = statements[i].trim();
      // Empty pieces and DROP statements are skipped; the database is new, so there is nothing to
      // drop.
      if (sql.length() > 0 && !sql.startsWith("DROP")) c.createStatement().execute(sql);
    }
    c.close();
  }

  /** A persistent message written to the JDBC store is there after a restart, and received once. */
  @Test
  public void persistentMessageSurvivesARestart() throws Exception {
    File dir = Files.createTempDirectory("mydomain").toFile();
    DeployCommandTest.copyRealm(dir);
    // The pool points at an H2 file database inside the domain directory, so data survives between
    // the child processes.
    Files.write(new File(dir, "config.xml").toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
      + "<Domain Name=\"mydomain\">\n"
      + "<Server Name=\"myserver\" ListenAddress=\"127.0.0.1\" ListenPort=\"7001\"/>\n"
      + "<JDBCConnectionPool Name=\"jmspool\" DriverName=\"org.h2.Driver\" URL=\"jdbc:h2:"
      + new File(dir, "db").getAbsolutePath() + "\" Properties=\"user=sa\" InitialCapacity=\"1\""
      + " MaxCapacity=\"4\" Targets=\"myserver\"/>\n"
      + "<JMSServer Name=\"jms\" Targets=\"myserver\">\n"
      + "<JMSQueue Name=\"orders\" JNDIName=\"jms/orders\"/>\n"
      + "</JMSServer>\n"
      + "<JMSJDBCStore Name=\"store\" ConnectionPool=\"jmspool\" JMSServer=\"jms\"/>\n"
      + "</Domain>\n").getBytes("UTF-8"));
    // The steps run in order: create tables, send, receive the one message, then receive again and
    // get nothing.
    assertTrue(run(dir, "tables").endsWith("done\n"));
    assertTrue(run(dir, "send").endsWith("done\n"));
    String out = run(dir, "receive");
    assertTrue(out, out.endsWith("received order\ndone\n"));
    out = run(dir, "receive");
    assertTrue(out, out.indexOf("received") < 0);
    assertTrue(out, out.endsWith("done\n"));
  }

  /**
   * Starts a child JVM on the same classpath, with the domain directory as its working directory.
   * Output and errors go to a log named after the step, and the run may take up to 90 seconds.
   */
  private static String run(File dir, String what) throws Exception {
    File java = new File(new File(System.getProperty("java.home"), "bin"), "java");
    File log = new File(dir, what + ".out");
    ProcessBuilder pb = new ProcessBuilder(new String[] {
      java.getPath(), "-cp", System.getProperty("java.class.path"),
      "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
      "-Dweblogic.home=" + DeployCommandTest.home(), "-Dweblogic.management.username=system",
      "-Dweblogic.management.password=password", JDBCStoreTest.class.getName(), what });
    pb.directory(dir);
    pb.redirectErrorStream(true);
    pb.redirectOutput(log);
    Process p = pb.start();
    // The child gets no input.
    p.getOutputStream().close();
    boolean ended = p.waitFor(90, TimeUnit.SECONDS);
    if (!ended) p.destroyForcibly();
    String out = new String(Files.readAllBytes(log.toPath()), "UTF-8");
    // Checked before exitValue, which throws for a process that has not ended; the assertion
    // message carries the log.
    assertTrue("the server did not end: " + out, ended);
    assertEquals(out, 0, p.exitValue());
    return out;
  }
}
