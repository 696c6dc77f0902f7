package weblogic.jdbc.oci;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import org.junit.Test;

import weblogic.common.ResourceException;
import weblogic.jdbc.common.internal.ConnectionPool;

/**
 * The OCI drivers as an application or a pool reaches them: the native library can't be had, so
 * the OCI driver stops at its load; the XA driver stops earlier, at its licence check.
 */
public class DriverTest {

  private static Properties login() {
    Properties p = new Properties();
    p.put("user", "scott");
    p.put("password", "tiger");
    return p;
  }

  @Test
  public void ociConnectStopsAtNativeLibrary() throws Exception {
    Class.forName("weblogic.jdbc.oci.Driver");
    try {
      DriverManager.getConnection("jdbc:weblogic:oracle:ORCL", login());
      fail("connected without the native library");
    } catch (SQLException e) {
      assertTrue(e.getMessage(), e.getMessage().startsWith("System.loadLibrary threw java.lang.UnsatisfiedLinkError"));
      assertTrue(e.getMessage(), e.getMessage().indexOf("weblogicoci38") != -1);
    }
  }

  @Test
  public void xaDriverRefusedByLicenceCheck() throws Exception {
    Class.forName("weblogic.jdbc.oci.XADriver");
    try {
      DriverManager.getConnection("jdbc:weblogic:oraclexa:ORCL", login());
      fail("the XA driver passed its licence check");
    } catch (SQLException e) {
      assertTrue(e.getMessage(), e.getMessage().indexOf("license checking failed") != -1);
    }
  }

  /** Each URL goes to its own driver: the plain driver must not take the XA driver's URLs. */
  @Test
  public void urlsGoToTheirDriver() throws Exception {
    Driver oci = new Driver();
    XADriver xa = new XADriver();
    assertTrue(oci.acceptsURL("jdbc:weblogic:oracle:ORCL"));
    assertTrue(oci.acceptsURL("JDBC:WEBLOGIC:ORACLE"));
    assertFalse(oci.acceptsURL("jdbc:weblogic:oraclexa:ORCL"));
    assertFalse(oci.acceptsURL("jdbc:weblogic:mssqlserver4:db@localhost"));
    assertTrue(xa.acceptsURL("jdbc:weblogic:oraclexa:ORCL"));
    assertFalse(xa.acceptsURL("jdbc:weblogic:oracle:ORCL"));
    assertTrue(oci.connect("jdbc:weblogic:oraclexa:ORCL", login()) == null);
  }

  /** A pool configured with the XA data source reaches the driver's native library load. */
  @Test
  public void poolWithXADataSourceStopsAtNativeLibrary() {
    try {
      ConnectionPool.getResourceFactory("xaPool", null, "weblogic.jdbc.oci.xa.XADataSource", null,
                                        0, 0, 0, login()).createResource();
      fail("pool connection made without the native library");
    } catch (ResourceException e) {
      assertTrue(e.getMessage(), e.getMessage().indexOf("UnsatisfiedLinkError") != -1);
    }
  }
}
