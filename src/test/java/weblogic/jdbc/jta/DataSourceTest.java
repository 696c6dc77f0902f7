package weblogic.jdbc.jta;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import org.junit.Test;

import weblogic.transaction.TransactionManager;
import weblogic.transaction.TxHelper;

/**
 * The rules of the transactional drivers on the pools they are given: SQL outside a global
 * transaction only where the pool allows local transactions, and a pool that isn't there is an
 * error of the connection, not of the driver.
 */
public class DataSourceTest {

  private static java.sql.Connection jta(String pool, boolean local) throws SQLException {
    Properties p = new Properties();
    p.put("connectionPoolID", pool);
    p.put("supportsLocalTransaction", String.valueOf(local));
    return new DataSource().connect("jdbc:weblogic:jta:" + pool, p);
  }

  /** Outside a transaction an XA pool takes SQL only when it supports local transactions. */
  @Test
  public void sqlOutsideATransactionNeedsLocalTransactions() throws Exception {
    try {
      jta("xaNoLocal", false).createStatement();
      fail("SQL ran outside a transaction on a pool without local transactions");
    } catch (SQLException expected) {
      assertTrue(expected.getMessage(), expected.getMessage().indexOf("SupportsLocalTransaction") >= 0);
    }
    try {
      jta("xaLocal", true).createStatement();
      fail("a connection of a missing pool");
    } catch (SQLException expected) {
      assertTrue(expected.getMessage(), expected.getMessage().indexOf("xaLocal") >= 0);
    }
  }

  /** Inside a transaction the connection goes to the pool for an XA connection to enlist. */
  @Test
  public void insideATransactionTheConnectionEnlistsOne() throws Exception {
    TransactionManager tm = TxHelper.getTransactionManager();
    tm.begin();
    try {
      jta("xaInTx", false).createStatement();
      fail("a connection of a missing pool");
    } catch (SQLException expected) {
      assertTrue(expected.getMessage(), expected.getMessage().indexOf("xaInTx") >= 0);
    } finally {
      tm.rollback();
    }
  }

  /** An isolation level that cannot be set, here for want of the pool, is an error. */
  @Test
  public void isolationLevelThatCannotBeSetIsAnError() throws Exception {
    Properties p = new Properties();
    p.put("connectionPoolID", "xaIsolation");
    p.put("keepXAConnTillTxComplete", "true");
    TransactionManager tm = TxHelper.getTransactionManager();
    tm.begin();
    try {
      new DataSource().connect("jdbc:weblogic:jta:xaIsolation", p)
        .setTransactionIsolation(java.sql.Connection.TRANSACTION_SERIALIZABLE);
      fail("the isolation level of a connection of a missing pool was set");
    } catch (SQLException expected) {
      assertTrue(expected.getMessage(), expected.getMessage().indexOf("xaIsolation") >= 0);
    } finally {
      tm.rollback();
    }
  }

  /** Each driver takes its own URLs only; the pool and JTS drivers name the missing pool. */
  @Test
  public void urlsAndMissingPools() throws Exception {
    assertNull(new DataSource().connect("jdbc:weblogic:pool:x", new Properties()));
    assertFalse(new DataSource().acceptsURL("jdbc:h2:mem:x"));
    Class.forName("weblogic.jdbc.pool.Driver");
    Class.forName("weblogic.jdbc.jts.Driver");
    String[] urls = { "jdbc:weblogic:pool:nosuchPool", "jdbc:weblogic:jts:nosuchPool" };
    for (int i = 0; i < urls.length; i++) {
      try {
        DriverManager.getConnection(urls[i], new Properties());
        fail("connected to " + urls[i]);
      } catch (SQLException expected) {
        assertTrue(expected.getMessage(), expected.getMessage().indexOf("nosuchPool") >= 0);
      }
    }
  }
}
