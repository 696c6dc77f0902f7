/*
 * Runs the pool, JTS and JTA drivers against H2 connections whose prepared statements answer the
 * vendor calls themselves, and checks that each driver hands those calls through. The JUnit test
 * writes a domain whose two pools name the nested Driver and XADataSource, then starts main in a
 * JVM of its own in that directory. main opens a connection through each driver in turn and prints
 * what sendBatch and getOriginalSql returned. vendor wraps every connection, XA connection and
 * statement on the way out, so whatever the drivers wrap, the calls end at one of its proxies.
 */
package weblogic.jdbc.common.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.sql.DriverManager;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.sql.XAConnection;
import javax.transaction.TransactionManager;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.jdbc.vendor.oracle.OraclePreparedStatement;
import weblogic.transaction.TxHelper;

/**
 * The pool, JTS and JTA drivers pass the vendor driver's batch, original SQL and internal bytes
 * calls on to its statements: pools over H2 whose statements stand in for that driver's internal
 * statement type, behind the licence check in a process of its own, MBean authorization on (as
 * PoolDriversTest).
 */
public class VendorExtensionsTest {

  /** target seen through iface; a statement answers the vendor calls itself. */
  static Object vendor(final Object target, Class iface) {
    return Proxy.newProxyInstance(VendorExtensionsTest.class.getClassLoader(), new Class[] {iface}, (p, m, a) -> {
      String n = m.getName();
      // The three vendor calls never reach H2: sendBatch answers 7 and getOriginalSql "original",
      // the values the test looks for in the output.
      if (n.equals("sendBatch")) return Integer.valueOf(7);
      if (n.equals("getOriginalSql")) return "original";
      if (n.equals("setInternalBytes")) return null;
      Object r;
      try {
        // Any other call goes to the public method of the same name and parameter types on target.
        r = target.getClass().getMethod(n, m.getParameterTypes()).invoke(target, a);
      } catch (InvocationTargetException e) {
        // Unwrapping rethrows the exception H2 itself threw, so a caller sees the SQLException and
        // not a reflection wrapper.
        throw e.getTargetException();
      }
      // Statements come back typed as the vendor's internal statement interface, and connections
      // taken from an XA connection as plain connections, each again a proxy so the vendor calls
      // stay answered at every level.
      if (n.equals("prepareStatement")) return vendor(r, oracle.jdbc.internal.OraclePreparedStatement.class);
      if (n.equals("getConnection")) return vendor(r, java.sql.Connection.class);
      return r;
    });
  }

  public static class Driver extends org.h2.Driver {
    public java.sql.Connection connect(String url, Properties p) throws java.sql.SQLException {
      // Every connection H2 makes is handed out through vendor, so a pool built on this driver
      // name holds only proxies.
      return (java.sql.Connection) vendor(super.connect(url, p), java.sql.Connection.class);
    }
  }

  public static class XADataSource implements javax.sql.XADataSource {
    private final JdbcDataSource ds = new JdbcDataSource();
    public void setURL(String url) { ds.setURL(url); }
    public void setUser(String user) { ds.setUser(user); }
    public XAConnection getXAConnection() throws java.sql.SQLException {
      // Only the no-argument form is served; the form with user and password throws.
      return (XAConnection) vendor(ds.getXAConnection(), XAConnection.class);
    }
    public XAConnection getXAConnection(String u, String p) { throw new UnsupportedOperationException(); }
    public PrintWriter getLogWriter() { return null; }
    public void setLogWriter(PrintWriter out) { }
    public void setLoginTimeout(int seconds) { }
    public int getLoginTimeout() { return 0; }
    public java.util.logging.Logger getParentLogger() { return null; }
  }

  private static void calls(String driver, java.sql.Connection c) throws Exception {
    OraclePreparedStatement ps = (OraclePreparedStatement) c.prepareStatement("select 1");
    // The arguments go nowhere: setInternalBytes returns at the proxy.
    ps.setInternalBytes(1, new byte[] {1}, 23);
    // Prints a line such as "pool: 7 original", the form the test matches.
    System.out.println(driver + ": " + ps.sendBatch() + " " + ps.getOriginalSql());
    c.close();
  }

  public static void main(String[] args) throws Exception {
    PoolDriversTest.startPools();
    // Loading the class lets DriverManager find a driver for the jdbc:weblogic:pool URL below.
    Class.forName("weblogic.jdbc.pool.Driver");
    calls("pool", DriverManager.getConnection("jdbc:weblogic:pool:oraPool"));
    TransactionManager tm = TxHelper.getTransactionManager();
    Properties p = new Properties();
    // The JTS driver is called between begin and commit, inside a global transaction.
    tm.begin();
    calls("jts", new weblogic.jdbc.jts.Driver().connect("jdbc:weblogic:jts:oraPool", p));
    tm.commit();
    // The JTA driver finds its pool through connectionPoolID, here the pool made with the
    // XADataSource.
    p.put("connectionPoolID", "oraXAPool");
    tm.begin();
    calls("jta", new weblogic.jdbc.jta.DataSource().connect("jdbc:weblogic:jta:oraXAPool", p));
    tm.commit();
    // Exiting ends the JVM even while server threads still run, so the test sees the process end
    // with status 0.
    System.exit(0);
  }

  @Test
  public void driversPassVendorCallsOn() throws Exception {
    File dir = Files.createTempDirectory("oradomain").toFile();
    DeployCommandTest.copyRealm(dir);
    // Both pools share this tail: one H2 in-memory database, at most one connection each, targeted
    // at myserver.
    String pool = " URL=\"jdbc:h2:mem:oraext\" Properties=\"user=sa\" InitialCapacity=\"1\" MaxCapacity=\"1\" Targets=\"myserver\"/>\n";
    Files.write(new File(dir, "config.xml").toPath(), ("<Domain Name=\"mydomain\">\n"
      + "<Server Name=\"myserver\" ListenAddress=\"localhost\" ListenPort=\"7001\"/>\n"
      + "<JDBCConnectionPool Name=\"oraPool\" DriverName=\"" + Driver.class.getName() + "\"" + pool
      + "<JDBCConnectionPool Name=\"oraXAPool\" DriverName=\"" + XADataSource.class.getName() + "\"" + pool
      + "</Domain>\n").getBytes("UTF-8"));
    Process proc = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
      "-cp", System.getProperty("java.class.path"), "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain",
      "-Dweblogic.RootDirectory=.", "-Dweblogic.home=" + DeployCommandTest.home(), "-Dweblogic.management.username=system",
      "-Dweblogic.management.password=password", VendorExtensionsTest.class.getName())
      .directory(dir).redirectErrorStream(true).start();
    // The child reads nothing from its input, so the stream is closed at once.
    proc.getOutputStream().close();
    // readAllBytes blocks until the child's output ends, normally when it exits; the text then
    // serves as the message of each failing assertion.
    String out = new String(proc.getInputStream().readAllBytes(), "UTF-8");
    assertTrue("the process did not end", proc.waitFor(90, TimeUnit.SECONDS));
    assertEquals(out, 0, proc.exitValue());
    // All three lines must be there; 7 and "original" come only from the proxies, so each line
    // shows a vendor call reached the H2 statement through that driver.
    assertTrue(out, out.contains("pool: 7 original\n") && out.contains("jts: 7 original\n") && out.contains("jta: 7 original\n"));
  }
}
