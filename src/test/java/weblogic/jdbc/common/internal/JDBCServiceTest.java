package weblogic.jdbc.common.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.security.AccessController;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.management.InstanceNotFoundException;
import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.sql.DataSource;

import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.jdbc.common.JdbcServices;
import weblogic.jndi.Environment;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.JDBCConnectionPoolMBean;
import weblogic.management.configuration.JDBCDataSourceMBean;
import weblogic.management.configuration.JDBCTxDataSourceMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.rjvm.RemoteCallTest;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.server.Server;
import weblogic.t3.srvr.T3Srvr;
import weblogic.transaction.internal.TransactionService;

/**
 * The server's JDBC service through its life cycle, behind the licence check, in a process of its
 * own (the Admin singletons allow one initialization per process), after the transaction service
 * that comes before it in the server's service list: it binds itself in JNDI where
 * the data sources look the pools up, a configured pool that can't be made is left out while the
 * service still starts, and shutdown unbinds it; the data sources that config.xml declares are
 * bound and hand out the pool's connections, in the server and to a client in a JVM of its own
 * over t3; while the pool's connection is in use a data source refuses another at once, one that
 * waits for connections after its wait period, and it hands one out when released meanwhile; a
 * client JVM killed while it holds the connection leaves it to the next; the client reads the
 * pool's runtime attributes through the MBean server; a pool and data sources that a client makes
 * and targets over t3 while the server runs serve at once and go when taken off the target; the
 * shutdown after a data source is deleted saves the domain. The server is set up as
 * the start sets it up, with the example domain's realm, and runs with MBean authorization on.
 */
public class JDBCServiceTest {

  public static void main(String[] args) throws Exception {
    if (args.length > 1) {
      client(args[0], args[1]);
      return;
    }
    T3Srvr srvr = DeployCommandTest.newT3Srvr();
    AuthenticatedSubject kernelId = (AuthenticatedSubject)
      AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
    SecurityServiceManager.pushSubject(kernelId, kernelId);
    Kernel.setIsServer(true);
    Admin.getInstance().initialize();
    Server.initialize();
    // the kernel and its server log, as the start makes them
    Kernel.initialize(Server.getConfig());
    // the network channels and the kernel's queues, which the listener needs; the security service
    Server.initNetWorkChannels();
    Kernel.start();
    Admin.getInstance().start();
    new SecurityServiceManager(kernelId).initialize(kernelId);
    // the service before it in the server's service list, which binds under weblogic. too
    TransactionService tx = new TransactionService();
    tx.initialize(null);
    JDBCService jdbc = new JDBCService();
    Context ctx = new Environment().getInitialContext();
    jdbc.initialize(null);
    Admin.getInstance().postStart();
    jdbc.resume();
    Admin.getInstance().finish();
    if (args.length > 0 && args[0].equals("deploy")) {
      RemoteCallTest.listen();
      Admin.getInstance().bindAdminHomeLocally();
      DeployCommandTest.running(srvr);
      Process client = java("deploy", "t3://127.0.0.1:" + Server.getConfig().getListenPort()).inheritIO().start();
      if (!client.waitFor(40, TimeUnit.SECONDS)) client.destroyForcibly();
      System.exit(0);
    }
    if (args.length > 0 && args[0].equals("delete")) {
      // a data source of config.xml deleted while the server runs, then the server's shutdown
      MBeanHome home = Admin.getInstance().getAdminMBeanHome();
      home.deleteMBean(home.getAdminMBean("goneDS", "JDBCDataSource"));
      jdbc.shutdown();
      tx.shutdown();
      Admin.getInstance().shutdown();
      String saved = new String(Files.readAllBytes(new File("config.xml").toPath()), "UTF-8");
      System.out.println("saved demoPool " + (saved.indexOf("demoPool") >= 0) + " goneDS " + (saved.indexOf("goneDS") >= 0));
      System.exit(0);
    }
    if (args.length > 0) {
      dataSources(srvr, ctx, args[0]);
      System.exit(0);
    }
    DeployCommandTest.running(srvr);
    JdbcServices bound = (JdbcServices) ctx.lookup(JDBCService.JNDI_NAME);
    System.out.println("bound " + (bound == jdbc));
    System.out.println("badPool " + bound.poolExists("badPool"));
    jdbc.shutdown();
    try {
      ctx.lookup(JDBCService.JNDI_NAME);
      System.out.println("still bound");
    } catch (NameNotFoundException e) {
      System.out.println("unbound");
    }
    tx.shutdown();
    System.exit(0);
  }

  /**
   * The data sources of config.xml over a pool that the security service lets be made, in a
   * server that runs, listening; "killed": clients that hold the pool's connection, killed in turn.
   */
  private static void dataSources(T3Srvr srvr, Context ctx, String mode) throws Exception {
    RemoteCallTest.listen();
    // the server's MBean homes in its JNDI tree, as the start's AdminService binds them
    Admin.getInstance().bindAdminHomeLocally();
    DeployCommandTest.running(srvr);
    String url = "t3://127.0.0.1:" + Server.getConfig().getListenPort();
    for (int i = 1; mode.equals("killed") && i <= 2; i++) {
      Process holder = java("hold", url).redirectError(ProcessBuilder.Redirect.INHERIT).start();
      System.out.println("holder " + i + " " + new BufferedReader(new InputStreamReader(holder.getInputStream())).readLine());
      holder.destroyForcibly().waitFor();
    }
    if (mode.equals("killed")) return;
    String[] names = { "jdbc/demo", "jdbc/demoTx" };
    for (int i = 0; i < names.length; i++) {
      Connection c = ((DataSource) ctx.lookup(names[i])).getConnection();
      ResultSet rs = c.createStatement().executeQuery("select 6 * 7");
      rs.next();
      System.out.println(names[i] + " " + rs.getInt(1));
      c.close();
    }
    final Connection held = ((DataSource) ctx.lookup("jdbc/demo")).getConnection();
    System.out.println("jdbc/demo " + attempt((DataSource) ctx.lookup("jdbc/demo")));
    DataSource waiting = (DataSource) ctx.lookup("jdbc/demoWait");
    System.out.println("jdbc/demoWait " + attempt(waiting));
    new Thread() {
      public void run() {
        try {
          Thread.sleep(300);
          held.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }.start();
    System.out.println("jdbc/demoWait " + attempt(waiting));

    // a client in a JVM of its own, over t3 to the server's listener
    Process client = java("client", url).inheritIO().start();
    if (!client.waitFor(40, TimeUnit.SECONDS)) client.destroyForcibly();
  }

  /** A client JVM of this class, over t3 to the server at url. */
  private static ProcessBuilder java(String mode, String url) {
    return new ProcessBuilder(new String[] {
      new File(new File(System.getProperty("java.home"), "bin"), "java").getPath(), "-cp",
      System.getProperty("java.class.path"), JDBCServiceTest.class.getName(), mode, url });
  }

  /** A connection of the data source, or how long it took to refuse one and why. */
  private static String attempt(DataSource ds) {
    long start = System.currentTimeMillis();
    try {
      ds.getConnection().close();
      return "connected";
    } catch (SQLException e) {
      return "refused after " + (System.currentTimeMillis() - start) / 1000 + " s: " + e.getMessage();
    }
  }

  /**
   * A client in a JVM of its own: the data sources it looks up over t3 give it the server's
   * connections; "hold": it holds one until it is killed.
   */
  private static void client(String mode, String url) throws Exception {
    Environment env = new Environment();
    env.setProviderUrl(url);
    env.setSecurityPrincipal("system");
    env.setSecurityCredentials("password");
    Context ctx = env.getInitialContext();
    if (mode.equals("deploy")) {
      deploy(ctx);
      System.exit(0);
    }
    Connection c = ((DataSource) ctx.lookup("jdbc/demo")).getConnection();
    if (mode.equals("hold")) {
      System.out.println("holds a connection");
      Thread.sleep(60000);
    }
    c.createStatement().execute("create table parts (id int)");
    PreparedStatement ps = c.prepareStatement("insert into parts values (?)");
    for (int i = 1; i <= 3; i++) {
      ps.setInt(1, i);
      ps.executeUpdate();
    }
    ResultSet rs = c.createStatement().executeQuery("select id from parts order by id");
    StringBuffer rows = new StringBuffer("client jdbc/demo");
    while (rs.next()) rows.append(' ').append(rs.getInt(1));
    System.out.println(rows);
    c.close();
    c = ((DataSource) ctx.lookup("jdbc/demoTx")).getConnection();
    rs = c.createStatement().executeQuery("select count(*) from parts");
    rs.next();
    System.out.println("client jdbc/demoTx " + rs.getInt(1));
    c.close();
    // the pool's runtime attribute, as the console's pool table and the SNMP agent read it
    MBeanHome home = (MBeanHome) ctx.lookup("weblogic.management.home.localhome");
    WebLogicMBean pool = home.getRuntimeMBean("demoPool", "JDBCConnectionPoolRuntime");
    System.out.println("client demoPool MaxCapacity "
      + home.getMBeanServer().getAttribute(pool.getObjectName(), "MaxCapacity"));
    System.exit(0);
  }

  /**
   * A client over t3 makes a pool and data sources on it, targets them at the running server,
   * selects through them and takes them off the target.
   */
  private static void deploy(Context ctx) throws Exception {
    MBeanHome home = (MBeanHome) ctx.lookup("weblogic.management.adminhome");
    TargetMBean server = (TargetMBean) home.getAdminMBean("myserver", "Server");
    JDBCConnectionPoolMBean pool = (JDBCConnectionPoolMBean) home.createAdminMBean("ttPool", "JDBCConnectionPool");
    pool.setDriverName("org.h2.Driver");
    pool.setURL("jdbc:h2:mem:tt");
    Properties props = new Properties();
    props.put("user", "sa");
    pool.setProperties(props);
    JDBCDataSourceMBean ds = (JDBCDataSourceMBean) home.createAdminMBean("ttDS", "JDBCDataSource");
    ds.setJNDIName("jdbc/ttDS");
    ds.setPoolName("ttPool");
    JDBCTxDataSourceMBean txds = (JDBCTxDataSourceMBean) home.createAdminMBean("ttTxDS", "JDBCTxDataSource");
    txds.setJNDIName("jdbc/ttTxDS");
    txds.setPoolName("ttPool");
    DeploymentMBean[] made = { pool, ds, txds };
    String[] names = { "jdbc/ttDS", "jdbc/ttTxDS" };
    for (int i = 0; i < made.length; i++) made[i].addTarget(server);
    for (int i = 0; i < names.length; i++) {
      Connection c = ((DataSource) ctx.lookup(names[i])).getConnection();
      ResultSet rs = c.createStatement().executeQuery("SELECT 1");
      rs.next();
      System.out.println("targeted " + names[i] + " " + rs.getInt(1));
      c.close();
    }
    for (int i = made.length - 1; i >= 0; i--) made[i].removeTarget(server);
    for (int i = 0; i < names.length; i++) {
      try {
        ctx.lookup(names[i]);
      } catch (NameNotFoundException e) {
        System.out.println("untargeted " + names[i] + " gone");
      }
    }
    try {
      home.getRuntimeMBean("ttPool", "JDBCConnectionPoolRuntime");
    } catch (InstanceNotFoundException e) {
      System.out.println("untargeted ttPool gone");
    }
  }

  /** A pool and data sources made and targeted at a running server serve at once, and go when untargeted. */
  @Test
  public void targetedAtARunningServerServeAtOnce() throws Exception {
    String text = run("", "deploy");
    assertTrue(text, text.indexOf("targeted jdbc/ttDS 1\ntargeted jdbc/ttTxDS 1\nuntargeted jdbc/ttDS gone\n"
      + "untargeted jdbc/ttTxDS gone\nuntargeted ttPool gone\n") >= 0);
  }

  /** The shutdown after a data source was deleted saves the domain without it. */
  @Test
  public void shutdownAfterADeleteSavesTheDomain() throws Exception {
    String text = run("<JDBCConnectionPool Name=\"demoPool\" DriverName=\"org.h2.Driver\""
      + " URL=\"jdbc:h2:mem:ds\" Properties=\"user=sa\" Targets=\"myserver\"/>\n"
      + "<JDBCDataSource Name=\"goneDS\" JNDIName=\"jdbc/gone\" PoolName=\"demoPool\" Targets=\"myserver\"/>\n",
      "delete");
    assertTrue(text, text.indexOf("saved demoPool true goneDS false") >= 0);
  }

  /**
   * A data source and a transactional data source that config.xml declares hand out connections,
   * in the server and to a client JVM; a data source's wait for the pool's connection in use.
   */
  @Test
  public void dataSourcesOfTheConfigurationGiveConnections() throws Exception {
    // a pool of the default capacity, and one whose initial capacity alone is above it
    String text = run("<JDBCConnectionPool Name=\"bigPool\" DriverName=\"org.h2.Driver\""
      + " URL=\"jdbc:h2:mem:ds\" Properties=\"user=sa\" InitialCapacity=\"2\" Targets=\"myserver\"/>\n"
      + "<JDBCConnectionPool Name=\"demoPool\" DriverName=\"org.h2.Driver\""
      + " URL=\"jdbc:h2:mem:ds\" Properties=\"user=sa\" Targets=\"myserver\"/>\n"
      + "<JDBCDataSource Name=\"ds\" JNDIName=\"jdbc/demo\" PoolName=\"demoPool\" Targets=\"myserver\"/>\n"
      + "<JDBCDataSource Name=\"waitds\" JNDIName=\"jdbc/demoWait\" PoolName=\"demoPool\""
      + " WaitForConnectionEnabled=\"true\" ConnectionWaitPeriod=\"1\" Targets=\"myserver\"/>\n"
      + "<JDBCTxDataSource Name=\"txds\" JNDIName=\"jdbc/demoTx\" PoolName=\"demoPool\""
      + " Targets=\"myserver\"/>\n", "datasources");
    assertTrue(text, text.indexOf("jdbc/demo 42\njdbc/demoTx 42\n") >= 0);
    String refused = "s: Cannot reserve a connection of pool demoPool: No available connections in pool demoPool\n";
    assertTrue(text, text.indexOf("jdbc/demo refused after 0 " + refused + "jdbc/demoWait refused after 1 "
      + refused + "jdbc/demoWait connected\n") >= 0);
    assertTrue(text, text.indexOf("client jdbc/demo 1 2 3\nclient jdbc/demoTx 3\nclient demoPool MaxCapacity 1\n") >= 0);
    assertTrue(text, text.indexOf("Connection pool bigPool: initial size (2) is greater than maximum size (1)") >= 0);
  }

  /** A client JVM killed while it holds the pool's only connection gives it back. */
  @Test
  public void aKilledClientsConnectionIsFreeForTheNext() throws Exception {
    String text = run("<JDBCConnectionPool Name=\"demoPool\" DriverName=\"org.h2.Driver\""
      + " URL=\"jdbc:h2:mem:ds\" Properties=\"user=sa\" Targets=\"myserver\"/>\n"
      + "<JDBCDataSource Name=\"ds\" JNDIName=\"jdbc/demo\" PoolName=\"demoPool\" Targets=\"myserver\"/>\n",
      "killed");
    assertTrue(text, text.indexOf("holder 2 holds a connection") >= 0);
  }

  @Test
  public void serviceStartsBindsAndStops() throws Exception {
    String text = run("<JDBCConnectionPool Name=\"badPool\" DriverName=\"no.such.Driver\""
      + " URL=\"jdbc:none\" InitialCapacity=\"1\" Targets=\"myserver\"/>\n");
    assertTrue(text, text.indexOf("bound true") >= 0);
    assertTrue(text, text.indexOf("badPool false") >= 0);
    assertTrue(text, text.indexOf("unbound") >= 0);
  }

  /**
   * Runs the server process on a domain of the given deployments and the example domain's realm,
   * as the user system; its output.
   */
  private static String run(String deployments, String... args) throws Exception {
    File dir = Files.createTempDirectory("mydomain").toFile();
    DeployCommandTest.copyRealm(dir);
    ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    int port = probe.getLocalPort();
    probe.close();
    FileOutputStream out = new FileOutputStream(new File(dir, "config.xml"));
    out.write(("<Domain Name=\"mydomain\">\n"
      + "<Server Name=\"myserver\" ListenAddress=\"localhost\" ListenPort=\"" + port + "\" StdoutEnabled=\"true\" StdoutSeverityLevel=\"16\"/>\n"
      + deployments + "</Domain>\n").getBytes("UTF-8"));
    out.close();

    File java = new File(new File(System.getProperty("java.home"), "bin"), "java");
    List cmd = new ArrayList(Arrays.asList(new String[] {
      java.getPath(), "-cp", System.getProperty("java.class.path"),
      "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
      "-Dweblogic.home=" + DeployCommandTest.home(), "-Dweblogic.management.username=system",
      "-Dweblogic.management.password=password", JDBCServiceTest.class.getName() }));
    cmd.addAll(Arrays.asList(args));
    ProcessBuilder pb = new ProcessBuilder(cmd);
    pb.directory(dir);
    pb.redirectErrorStream(true);
    // to a file, so that a process that waits for ever fails the test with what it wrote
    pb.redirectOutput(new File(dir, "out.txt"));
    Process p = pb.start();
    p.getOutputStream().close();
    boolean ended = p.waitFor(60, TimeUnit.SECONDS);
    if (!ended) p.destroyForcibly();
    String text = new String(Files.readAllBytes(new File(dir, "out.txt").toPath()), "UTF-8");
    assertTrue("the process did not end: " + text, ended);
    assertEquals(text, 0, p.exitValue());
    return text;
  }
}
