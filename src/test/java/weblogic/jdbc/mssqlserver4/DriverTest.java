package weblogic.jdbc.mssqlserver4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.jdbc.mssqlserver4.standin.TdsStandInServer;

public class DriverTest {
  private static Connection keep;
  private static TdsStandInServer server;
  private static String url;

  @BeforeClass
  public static void startServer() throws Exception {
    keep = DriverManager.getConnection("jdbc:h2:mem:mstest;DB_CLOSE_DELAY=-1", "sa", "pw");
    server = new TdsStandInServer(0, "jdbc:h2:mem:mstest").start();
    Class.forName("weblogic.jdbc.mssqlserver4.Driver");
    url = "jdbc:weblogic:mssqlserver4:mstest@127.0.0.1:" + server.getPort();
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.stop();
    keep.close();
  }

  private static Connection connect(String password) throws SQLException {
    Properties p = new Properties();
    p.put("user", "sa");
    p.put("password", password);
    return DriverManager.getConnection(url, p);
  }

  @Test
  public void queryUpdatePreparedAndMetadata() throws Exception {
    Connection c = connect("pw");
    Statement st = c.createStatement();
    assertEquals(0, st.executeUpdate("create table emp (id int primary key, name varchar(40), pay decimal(10,2), hired timestamp)"));
    assertEquals(2, st.executeUpdate("insert into emp values (1, 'Ann', 1234.50, TIMESTAMP '2001-02-03 04:05:06'), (2, 'Bob', -20.25, null)"));
    PreparedStatement ps = c.prepareStatement("insert into emp (id, name) values (?, ?)");
    ps.setInt(1, 3);
    ps.setString(2, "Cy's");
    assertEquals(1, ps.executeUpdate());
    assertEquals(1, st.executeUpdate("update emp set pay = 10 where id = 3"));

    ResultSet rs = st.executeQuery("select id, name, pay, hired from emp order by id");
    assertEquals("NAME", rs.getMetaData().getColumnName(2));
    assertTrue(rs.next());
    assertEquals(1, rs.getInt(1));
    assertEquals("Ann", rs.getString(2));
    assertEquals(new BigDecimal("1234.50"), rs.getBigDecimal(3));
    assertEquals(Timestamp.valueOf("2001-02-03 04:05:06"), rs.getTimestamp(4));
    assertTrue(rs.next());
    assertEquals(new BigDecimal("-20.25"), rs.getBigDecimal(3));
    assertEquals(null, rs.getTimestamp(4));
    assertTrue(rs.next());
    assertEquals("Cy's", rs.getString(2));
    assertFalse(rs.next());

    PreparedStatement q = c.prepareStatement("select name from emp where id = ?");
    q.setInt(1, 2);
    rs = q.executeQuery();
    assertTrue(rs.next());
    assertEquals("Bob", rs.getString(1));

    rs = c.getMetaData().getTables(null, null, "EMP", null);
    assertTrue(rs.next());
    assertEquals("EMP", rs.getString("TABLE_NAME"));
    assertEquals("TABLE", rs.getString("TABLE_TYPE"));
    c.close();
  }

  @Test
  public void rollbackUndoesWorkOutsideAutoCommit() throws Exception {
    Connection c = connect("pw");
    Statement st = c.createStatement();
    st.executeUpdate("create table acct (id int)");
    c.setAutoCommit(false);
    st.executeUpdate("insert into acct values (7)");
    c.rollback();
    ResultSet rs = st.executeQuery("select count(*) from acct");
    assertTrue(rs.next());
    assertEquals(0, rs.getInt(1));
    c.close();
  }

  /** The server sends an OUT parameter's value as an output-parameter packet. */
  @Test
  public void outParameterPacketGivesTheOutValue() throws Exception {
    Connection c = connect("pw");
    TdsCallableStatement cs = (TdsCallableStatement) c.prepareCall("{call p(?)}");
    cs.registerOutParameter(1, Types.INTEGER);
    cs.setOutResults(new TdsResultSet(cs));
    // one final packet: output parameter "@p" (status 1, user type 0, int of 4 bytes) holding 42
    byte[] packet = {4, 1, 0, 28, 0, 0, 0, 0, (byte) 0xAC, 17, 0, 2, '@', 0, 'p', 0, 1, 0, 0, 0, 0, 38, 4, 4, 42, 0, 0, 0};
    cs.reply = new TdsInputStream();
    cs.reply.stream = new DataInputStream(new ByteArrayInputStream(packet));
    assertEquals(42, cs.getInt(1));
    c.close();
  }

  @Test
  public void wrongPasswordIsRefused() throws Exception {
    try {
      connect("nope");
      fail("login with a wrong password succeeded");
    } catch (SQLException e) {
      assertEquals(18456, e.getErrorCode());
      assertTrue(e.getMessage(), e.getMessage().startsWith("Login failed for user 'sa'."));
    }
  }

  @Test
  public void lineCommentKeepsItsNewline() throws Exception {
    Connection c = connect("pw");
    ResultSet rs = c.createStatement().executeQuery("select 5 as five--the number\nfrom dual");
    assertTrue(rs.next());
    assertEquals(5, rs.getInt(1));
    c.close();
  }

  @Test
  public void serverErrorBecomesSQLException() throws Exception {
    Connection c = connect("pw");
    try {
      c.createStatement().executeQuery("select * from no_such_table");
      fail("query on a missing table succeeded");
    } catch (SQLException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("NO_SUCH_TABLE"));
    }
    // the connection stays usable after the error
    ResultSet rs = c.createStatement().executeQuery("select 5");
    assertTrue(rs.next());
    assertEquals(5, rs.getInt(1));
    c.close();
  }

  /** A login record longer than 255 bytes begins with its whole length, low byte first. */
  @Test
  public void longLoginRecordGivesItsWholeLength() throws Exception {
    ServerSocket ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    Properties p = new Properties();
    p.put("user", "sa");
    p.put("password", "pw");
    p.put("hostname", "reporting-host01");
    p.put("programname", "Payroll");
    Thread client = new Thread(() -> {
      try {
        DriverManager.getConnection("jdbc:weblogic:mssqlserver4:mstest@127.0.0.1:" + ss.getLocalPort(), p);
      } catch (SQLException expected) {
      }
    });
    client.start();
    Socket s = ss.accept();
    DataInputStream in = new DataInputStream(s.getInputStream());
    assertEquals(0x10, in.read());
    in.read();
    byte[] b = new byte[in.readUnsignedShort() - 4];
    in.readFully(b);
    s.close();
    ss.close();
    client.join();
    assertTrue(b.length - 4 > 255);
    assertEquals(b.length - 4, (b[4] & 0xff) | (b[5] & 0xff) << 8 | (b[6] & 0xff) << 16 | (b[7] & 0xff) << 24);
  }
}
