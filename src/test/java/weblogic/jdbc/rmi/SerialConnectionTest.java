package weblogic.jdbc.rmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import weblogic.jdbc.rmi.internal.ConnectionImpl;
import weblogic.jdbc.rmi.internal.ResultSetCachingReader;
import weblogic.jdbc.rmi.internal.ResultSetImpl;
import weblogic.jdbc.rmi.internal.ResultSetStub;
import weblogic.jdbc.rmi.internal.RmiDriverSettings;

/**
 * Remote JDBC as a pooled connection hands itself to a client (a SerialConnection over the
 * server's ConnectionImpl), over H2: statements, result sets, LOBs, metadata; and the rows that
 * the server sends ahead in blocks.
 */
public class SerialConnectionTest {

  private Connection h2;

  @Before
  public void setUp() throws Exception {
    h2 = DriverManager.getConnection("jdbc:h2:mem:serialconn", "sa", "");
    Statement s = h2.createStatement();
    s.execute("create table t (id int, name varchar(10), b blob)");
    s.close();
  }

  @After
  public void tearDown() throws Exception {
    h2.close();
  }

  private static Connection remote(Connection c) throws SQLException {
    return new SerialConnection(new ConnectionImpl(c, new Properties(), new RmiDriverSettings(), "demoPool"));
  }

  /** A client works through the remote connection as through the driver's own. */
  @Test
  public void clientUsesTheServersConnection() throws Exception {
    Connection c = remote(h2);
    PreparedStatement ps = c.prepareStatement("insert into t values (?, ?, ?)");
    for (int i = 1; i <= 3; i++) {
      ps.setInt(1, i);
      ps.setString(2, "n" + i);
      ps.setBytes(3, new byte[] { (byte) (10 * i) });
      assertEquals(1, ps.executeUpdate());
    }
    Statement s = c.createStatement();
    ResultSet rs = s.executeQuery("select id, name from t order by id");
    assertTrue(rs instanceof SerialResultSet);
    assertEquals("NAME", rs.getMetaData().getColumnName(2));
    StringBuffer rows = new StringBuffer();
    while (rs.next()) rows.append(rs.getInt(1)).append(rs.getString("NAME")).append(' ');
    assertEquals("1n1 2n2 3n3 ", rows.toString());

    rs = s.executeQuery("select b from t where id = 2");
    assertTrue(rs.next());
    Blob b = rs.getBlob(1);
    assertTrue(b instanceof SerialBlob);
    assertEquals(1, b.length());
    assertEquals(20, b.getBytes(1, 1)[0]);

    CallableStatement cs = c.prepareCall("call 40 + 2");
    ResultSet cr = cs.executeQuery();
    assertTrue(cr.next());
    assertEquals(42, cr.getInt(1));

    DatabaseMetaData md = c.getMetaData();
    assertSame(c, md.getConnection());
    ResultSet tables = md.getTables(null, null, "T", null);
    assertTrue(tables.next());
    assertEquals("T", tables.getString("TABLE_NAME"));
    c.close();
    assertTrue(h2.isClosed());
  }

  /** A LOB read by position comes from that column, even where a join repeats the column's name. */
  @Test
  public void lobByIndexIgnoresRepeatedNames() throws Exception {
    h2.createStatement().execute("insert into t values (1, 'a', X'01'), (2, 'b', X'02')");
    Connection c = remote(h2);
    ResultSet rs = c.createStatement().executeQuery("select x.b, y.b from t x, t y where x.id = 1 and y.id = 2");
    assertTrue(rs.next());
    assertEquals(2, rs.getBlob(2).getBytes(1, 1)[0]);
    c.close();
  }

  private ResultSetCachingReader cachingReader(String sql, int blockRows) throws SQLException {
    RmiDriverSettings settings = new RmiDriverSettings();
    settings.setRowCacheSize(blockRows);
    ResultSetImpl rs = new ResultSetImpl(h2.createStatement().executeQuery(sql), settings);
    assertTrue(rs.isRowCaching());
    return new ResultSetCachingReader(new ResultSetStub(rs, settings));
  }

  /** Rows sent ahead in blocks read as the result set: all of them, in order, then the end. */
  @Test
  public void rowsComeInBlocks() throws Exception {
    Statement s = h2.createStatement();
    s.execute("insert into t (id, name) values (1, 'a'), (2, null), (3, 'c'), (4, 'd'), (5, 'e')");
    ResultSetCachingReader r = cachingReader("select id, name from t order by id", 2);
    assertTrue(r.isBeforeFirst());
    StringBuffer rows = new StringBuffer();
    while (r.next()) {
      rows.append(r.getLong("ID")).append(r.getString(2)).append(r.wasNull() ? "!" : "").append(' ');
      if (r.getInt(1) == 1) assertTrue(r.isFirst());
      assertEquals(r.getInt(1) == 5, r.isLast());
    }
    assertEquals("1a 2null! 3c 4d 5e ", rows.toString());
    assertFalse(r.next());
    assertTrue(r.isAfterLast());
  }

  /** Values convert as the getter asks; what can't be converted, or read off a row, is an error. */
  @Test
  public void cachedValuesConvertOrFail() throws Exception {
    h2.createStatement().execute("insert into t (id, name) values (7, '12'), (8, 'x')");
    ResultSetCachingReader r = cachingReader("select id, name from t order by id", 5);
    try {
      r.getInt(1);
      fail("read before the first row");
    } catch (SQLException expected) {
    }
    assertTrue(r.next());
    assertEquals(12, r.getInt(2));
    assertEquals("7", r.getString(1));
    assertEquals(7.0, r.getDouble("id"), 0);
    assertTrue(r.next());
    try {
      r.getInt(2);
      fail("read 'x' as a number");
    } catch (SQLException expected) {
    }
    try {
      r.getString("nosuch");
      fail("read a missing column");
    } catch (SQLException expected) {
    }
    try {
      r.getDate(2);
      fail("read 'x' as a date");
    } catch (SQLException expected) {
    }
  }

  /** LOBs are handles on the database and can't be sent ahead; such a result set is read as it goes. */
  @Test
  public void lobColumnsAreNotSentAhead() throws Exception {
    RmiDriverSettings settings = new RmiDriverSettings();
    settings.setRowCacheSize(5);
    ResultSetImpl rs = new ResultSetImpl(h2.createStatement().executeQuery("select b from t"), settings);
    assertFalse(rs.isRowCaching());
  }
}
