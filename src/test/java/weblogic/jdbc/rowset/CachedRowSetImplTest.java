package weblogic.jdbc.rowset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CachedRowSetImplTest {
  private static final String URL = "jdbc:h2:mem:rowset;DB_CLOSE_DELAY=-1";
  private Connection db;

  @Before
  public void createTable() throws SQLException {
    db = DriverManager.getConnection(URL, "sa", "");
    Statement st = db.createStatement();
    st.execute("create table item (id int primary key, name varchar(20), qty int)");
    st.execute("insert into item values (1, 'nut', 10), (2, 'bolt', 20), (3, 'gear', 30)");
  }

  @After
  public void dropTable() throws SQLException {
    db.createStatement().execute("drop table item");
    db.close();
  }

  private CachedRowSetImpl read() throws SQLException {
    CachedRowSetImpl rs = new CachedRowSetImpl();
    rs.setUrl(URL);
    rs.setUsername("sa");
    rs.setPassword("");
    rs.setCommand("select id, name, qty from item where qty > ? order by id");
    rs.setInt(1, 5);
    rs.execute();
    ((WLRowSetMetaData) rs.getMetaData()).setPrimaryKeyColumn(1, true);
    return rs;
  }

  private String table() throws SQLException {
    StringBuffer sb = new StringBuffer();
    ResultSet r = db.createStatement().executeQuery("select id, name, qty from item order by id");
    while (r.next()) sb.append(r.getInt(1)).append(' ').append(r.getString(2)).append(' ').append(r.getInt(3)).append(';');
    return sb.toString();
  }

  @Test
  public void readEditOfflineAndWriteBack() throws SQLException {
    CachedRowSetImpl rs = read();
    assertTrue(rs.next());
    assertEquals("nut", rs.getString("NAME"));
    rs.updateInt(3, 11);
    rs.updateRow();
    assertTrue(rs.next());
    rs.deleteRow();
    rs.moveToInsertRow();
    rs.updateInt(1, 4);
    rs.updateString(2, "cog");
    rs.updateInt(3, 40);
    rs.insertRow();
    rs.moveToCurrentRow();
    assertEquals("the database is untouched before acceptChanges", "1 nut 10;2 bolt 20;3 gear 30;", table());

    rs.acceptChanges();
    assertEquals("1 nut 11;3 gear 30;4 cog 40;", table());

    // written rows are clean: a second acceptChanges has nothing to do
    rs.acceptChanges();
    assertEquals("1 nut 11;3 gear 30;4 cog 40;", table());
  }

  @Test
  public void changedDatabaseRowIsAConflictAndNothingIsWritten() throws SQLException {
    CachedRowSetImpl rs = read();
    rs.setOptimisticPolicy(CachedRowSet.VERIFY_MODIFIED_COLUMNS);
    rs.absolute(1);
    rs.updateInt(3, 12);
    rs.updateRow();
    rs.absolute(3);
    rs.updateString(2, "wheel");
    rs.updateRow();
    db.createStatement().execute("update item set qty = 99 where id = 1");
    try {
      rs.acceptChanges();
      fail("no conflict reported");
    } catch (OptimisticConflictException e) {
      assertEquals(1, ((WLRowSetInternal) e.getConflictingRows()).getCachedRows().size());
      assertEquals(1, ((WLRowSetInternal) e.getSuccessfulRows()).getCachedRows().size());
    }
    assertEquals("the whole write is rolled back", "1 nut 99;2 bolt 20;3 gear 30;", table());
  }

  @Test
  public void verifyNoneMatchesOnTheKeyOnly() throws SQLException {
    CachedRowSetImpl rs = read();
    rs.setOptimisticPolicy(CachedRowSet.VERIFY_NONE);
    rs.absolute(1);
    rs.updateInt(3, 12);
    rs.updateRow();
    db.createStatement().execute("update item set qty = 99 where id = 1");
    rs.acceptChanges();
    assertEquals("1 nut 12;2 bolt 20;3 gear 30;", table());
  }

  @Test
  public void keyedPolicyNeedsPrimaryKeyColumns() throws SQLException {
    CachedRowSetImpl rs = read();
    ((WLRowSetMetaData) rs.getMetaData()).setPrimaryKeyColumn(1, false);
    rs.setOptimisticPolicy(CachedRowSet.VERIFY_NONE);
    rs.next();
    rs.updateInt(3, 1);
    rs.updateRow();
    try {
      rs.acceptChanges();
      fail("update without a primary key was written");
    } catch (SQLException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("setPrimaryKeyColumn"));
    }
    assertFalse(table().contains("nut 1;"));
  }

  /** Hands out H2 connections to URL whose commit fails; remembers the last one it opened. */
  public static class CommitFailingDriver implements Driver {
    static Connection opened;

    public Connection connect(String url, Properties info) throws SQLException {
      if (!acceptsURL(url)) return null;
      opened = DriverManager.getConnection(URL, "sa", "");
      return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class[] {Connection.class},
          new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
              if (m.getName().equals("commit")) throw new SQLException("commit refused");
              try {
                return m.invoke(opened, args);
              } catch (InvocationTargetException e) {
                throw e.getCause();
              }
            }
          });
    }

    public boolean acceptsURL(String url) { return url.startsWith("jdbc:commitfails:"); }
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) { return new DriverPropertyInfo[0]; }
    public int getMajorVersion() { return 1; }
    public int getMinorVersion() { return 0; }
    public boolean jdbcCompliant() { return false; }
    public Logger getParentLogger() { return Logger.getGlobal(); }
  }

  @Test
  public void failedCommitStillClosesTheConnection() throws SQLException {
    Driver driver = new CommitFailingDriver();
    DriverManager.registerDriver(driver);
    try {
      CachedRowSetImpl rs = new CachedRowSetImpl();
      rs.setUrl("jdbc:commitfails:item");
      rs.setCommand("select id, name, qty from item order by id");
      rs.execute();
      ((WLRowSetMetaData) rs.getMetaData()).setPrimaryKeyColumn(1, true);
      rs.next();
      rs.updateInt(3, 11);
      rs.updateRow();
      try {
        rs.acceptChanges();
        fail("failed commit not reported");
      } catch (SQLException e) {
        assertEquals("commit refused", e.getMessage());
      }
      assertTrue("the connection of acceptChanges is left open", CommitFailingDriver.opened.isClosed());
    } finally {
      DriverManager.deregisterDriver(driver);
      if (CommitFailingDriver.opened != null) CommitFailingDriver.opened.close();
    }
  }
}
