package weblogic.jdbc.jts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.Test;

import weblogic.transaction.Transaction;
import weblogic.transaction.TransactionManager;
import weblogic.transaction.TxHelper;
import weblogic.utils.Debug;

/**
 * A JTS connection built on a connection the caller supplies, which has no pool entry behind it.
 */
public class ConnectionTest {

  /** With connection debugging on it is built, reads its auto-commit mode and rolls back. */
  @Test
  public void userConnectionWorksWithoutAPoolEntry() throws Exception {
    String url = "jdbc:h2:mem:jtsuser;DB_CLOSE_DELAY=-1";
    java.sql.Connection h2 = DriverManager.getConnection(url, "sa", "");
    h2.createStatement().execute("create table t (id int)");
    h2.setAutoCommit(false);
    TransactionManager tm = TxHelper.getTransactionManager();
    Debug.getCategory("weblogic.JDBCConn").setEnabled(true);
    tm.begin();
    try {
      Transaction tx = TxHelper.getTransaction();
      Connection c = new Connection(h2, tx);
      assertFalse(c.getAutoCommit());
      assertSame(h2, c.getVendorConnection());
      h2.createStatement().executeUpdate("insert into t values (1)");
      c.rollback(tx.getXID());
    } finally {
      tm.rollback();
      Debug.getCategory("weblogic.JDBCConn").setEnabled(false);
    }
    ResultSet rs = DriverManager.getConnection(url, "sa", "").createStatement()
      .executeQuery("select count(*) from t");
    rs.next();
    assertEquals(0, rs.getInt(1));
  }
}
