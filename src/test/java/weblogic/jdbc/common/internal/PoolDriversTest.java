package weblogic.jdbc.common.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.AccessController;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.sql.DataSource;
import javax.transaction.TransactionManager;

import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.jdbc.rmi.internal.RmiDriverSettings;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.server.Server;
import weblogic.t3.srvr.T3Srvr;
import weblogic.transaction.TxHelper;
import weblogic.transaction.internal.TransactionService;

/**
 * The connection pools of the configuration and the drivers over them, on H2, behind the licence
 * check in a process of its own (the Admin and security singletons allow one start per process):
 * the pool driver, the JTS driver of a transactional data source over a plain pool, and the JTA
 * driver over a pool of an XA data source, whose connections share the transaction's XA
 * connection.
 */
public class PoolDriversTest {

  private static String rows(String what) throws SQLException {
    Connection c = DriverManager.getConnection("jdbc:weblogic:pool:demoPool");
    ResultSet rs = c.createStatement().executeQuery("select id from t order by id");
    StringBuffer b = new StringBuffer(what + ":");
    while (rs.next()) b.append(' ').append(rs.getInt(1));
    c.close();
    return b.toString();
  }

  private static DataSource txDataSource(String driver, String url, String pool) {
    Properties p = new Properties();
    p.put("connectionPoolID", pool);
    return new RmiDataSource(driver, url + pool, p, true, new RmiDriverSettings());
  }

  /** The statement's result set after a query's one result has been read and passed. */
  private static Object afterTheLastResult(Connection c) throws SQLException {
    java.sql.Statement st = c.createStatement();
    st.execute("select id from t");
    st.getResultSet();
    st.getMoreResults();
    return st.getResultSet();
  }

  /**
   * What the start does after the check, up to the JDBC service and its pools; the server then
   * runs, MBean authorization on, as the start's resume leaves it.
   */
  static void startPools() throws Exception {
    T3Srvr srvr = DeployCommandTest.newT3Srvr();
    AuthenticatedSubject kernelId = (AuthenticatedSubject)
      AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
    SecurityServiceManager.pushSubject(kernelId, kernelId);
    Kernel.setIsServer(true);
    Admin.getInstance().initialize();
    Server.initialize();
    Kernel.initialize(Server.getConfig());
    Kernel.start();
    Admin.getInstance().start();
    new SecurityServiceManager(kernelId).initialize(kernelId);
    new TransactionService().initialize(null);
    JDBCService jdbc = new JDBCService();
    jdbc.initialize(null);
    jdbc.resume();
    DeployCommandTest.running(srvr);
  }

  /** The start up to the pools; then what an application does. */
  public static void main(String[] args) throws Exception {
    startPools();

    Class.forName("weblogic.jdbc.pool.Driver");
    Connection c = DriverManager.getConnection("jdbc:weblogic:pool:demoPool");
    c.createStatement().execute("create table t (id int)");
    PreparedStatement ps = c.prepareStatement("insert into t values (?)");
    ps.setInt(1, 1);
    ps.executeUpdate();
    c.close();
    System.out.println(rows("pool"));
    c = DriverManager.getConnection("jdbc:weblogic:pool:demoPool");
    System.out.println("pool after the last result: " + afterTheLastResult(c));
    c.close();

    TransactionManager tm = TxHelper.getTransactionManager();
    DataSource jts = txDataSource("weblogic.jdbc.jts.Driver", "jdbc:weblogic:jts:", "demoPool");
    tm.begin();
    jts.getConnection().createStatement().executeUpdate("insert into t values (2)");
    tm.rollback();
    tm.begin();
    jts.getConnection().createStatement().executeUpdate("insert into t values (3)");
    tm.commit();
    System.out.println(rows("jts"));
    tm.begin();
    System.out.println("jts after the last result: " + afterTheLastResult(jts.getConnection()));
    tm.rollback();

    DataSource jta = txDataSource("weblogic.jdbc.jta.DataSource", "jdbc:weblogic:jta:", "xaPool");
    tm.begin();
    Connection x1 = jta.getConnection();
    Connection x2 = jta.getConnection();
    x1.createStatement().executeUpdate("insert into t values (4)");
    ps = x2.prepareStatement("insert into t values (?)");
    ps.setInt(1, 5);
    ps.executeUpdate();
    ps.close();
    x1.close();
    x2.close();
    tm.commit();
    tm.begin();
    jta.getConnection().createStatement().executeUpdate("insert into t values (6)");
    tm.rollback();
    System.out.println(rows("jta"));
    try {
      jta.getConnection().createStatement();
      System.out.println("jta outside a transaction allowed");
    } catch (SQLException e) {
      System.out.println("jta outside a transaction refused");
    }
    System.exit(0);
  }

  @Test
  public void poolsAndTheirDriversFromTheConfiguration() throws Exception {
    File dir = Files.createTempDirectory("mydomain").toFile();
    DeployCommandTest.copyRealm(dir);
    String url = "jdbc:h2:mem:pooldrivers;DB_CLOSE_DELAY=-1";
    Files.write(new File(dir, "config.xml").toPath(), ("<Domain Name=\"mydomain\">\n"
      + "<Server Name=\"myserver\" ListenAddress=\"localhost\" ListenPort=\"7001\"/>\n"
      + "<JDBCConnectionPool Name=\"demoPool\" DriverName=\"org.h2.Driver\" URL=\"" + url + "\""
      + " Properties=\"user=sa\" InitialCapacity=\"1\" MaxCapacity=\"2\" Targets=\"myserver\"/>\n"
      + "<JDBCConnectionPool Name=\"xaPool\" DriverName=\"org.h2.jdbcx.JdbcDataSource\" URL=\"" + url + "\""
      + " Properties=\"user=sa\" InitialCapacity=\"1\" MaxCapacity=\"2\" Targets=\"myserver\"/>\n"
      + "</Domain>\n").getBytes("UTF-8"));

    ProcessBuilder pb = new ProcessBuilder(new String[] {
      java(), "-cp", System.getProperty("java.class.path"),
      "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
      "-Dweblogic.home=" + DeployCommandTest.home(), "-Dweblogic.management.username=system",
      "-Dweblogic.management.password=password", PoolDriversTest.class.getName() });
    pb.directory(dir);
    pb.redirectErrorStream(true);
    Process p = pb.start();
    p.getOutputStream().close();
    String out = readAll(p.getInputStream());
    assertTrue("the process did not end", p.waitFor(90, TimeUnit.SECONDS));
    assertEquals(out, 0, p.exitValue());
    assertTrue(out, out.indexOf("pool: 1\n") >= 0);
    assertTrue(out, out.indexOf("jts: 1 3\n") >= 0);
    assertTrue(out, out.indexOf("pool after the last result: null\n") >= 0);
    assertTrue(out, out.indexOf("jts after the last result: null\n") >= 0);
    assertTrue(out, out.indexOf("jta: 1 3 4 5\n") >= 0);
    assertTrue(out, out.indexOf("jta outside a transaction refused") >= 0);
  }

  private static String java() {
    return new File(new File(System.getProperty("java.home"), "bin"), "java").getPath();
  }

  private static String readAll(InputStream in) throws Exception {
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    byte[] b = new byte[4096];
    for (int n; (n = in.read(b)) != -1; ) buf.write(b, 0, n);
    in.close();
    return buf.toString("UTF-8");
  }
}
