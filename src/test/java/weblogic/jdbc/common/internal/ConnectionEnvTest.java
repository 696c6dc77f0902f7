/*
 * Exercises ConnectionEnv objects made by ConnectionPool's resource factory over an in-memory H2
 * database. Each test gets a new connection from setUp with table t emptied, and tearDown destroys
 * it. The tests cover the prepared-statement cache and its eviction, cleanup between users,
 * refresh, disable and enable, errors, and XA connections. count reads t through env's physical
 * connection, so it also sees work committed through another ConnectionEnv on the same database.
 */
package weblogic.jdbc.common.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import weblogic.common.ResourceException;
import weblogic.common.T3ResourceFactory;

/** Pool connections as the connection pool's resource factory makes them, over H2. */
public class ConnectionEnvTest {

    /**
     * The database is named, and DB_CLOSE_DELAY=-1 keeps it alive while the JVM runs. Separate
     * connections, including the XA one, therefore share table t.
     */
    private static final String URL = "jdbc:h2:mem:envtest;DB_CLOSE_DELAY=-1";
    private ConnectionEnv env;

    /**
     * Builds a factory for a pool named demoPool that signs in as sa with an empty password.
     * cacheSize is passed on to getResourceFactory; setUp uses 2, and the eviction test relies on
     * that.
     */
    private static T3ResourceFactory factory(String driver, int cacheSize) {
        Properties props = new Properties();
        props.put("user", "sa");
        props.put("password", "");
        return ConnectionPool.getResourceFactory("demoPool", null, driver, URL, 0, 0, cacheSize, props);
    }

    @Before
    public void setUp() throws Exception {
        // Each test starts from a new connection with t present and empty.
        env = (ConnectionEnv) factory("org.h2.Driver", 2).createResource();
        Statement s = env.conn.jconn.createStatement();
        s.execute("create table if not exists t (id int)");
        s.execute("delete from t");
        s.close();
    }

    @After
    public void tearDown() {
        // env is null when setUp failed before assigning it.
        if (env != null) env.destroy(true);
    }

    private int count() throws SQLException {
        Statement s = env.conn.jconn.createStatement();
        ResultSet rs = s.executeQuery("select count(*) from t");
        rs.next();
        int n = rs.getInt(1);
        s.close();
        return n;
    }

    /** A statement closed by its user goes to the cache and the next user of that SQL gets it. */
    @Test
    public void cachesPreparedStatements() throws Exception {
        String sql = "insert into t values (?)";
        // The first lookup is a miss, and it is the miss that is counted below.
        assertNull(env.getStatementHolderForCachedPrepared(sql));
        StatementHolder sh = new StatementHolder();
        sh.jstmt = env.conn.jconn.prepareStatement(sql);
        Long id = env.addStatement(sh);
        ((PreparedStatement) sh.jstmt).setInt(1, 1);
        ((PreparedStatement) sh.jstmt).executeUpdate();
        // Dropping the statement puts it in the cache instead of closing it.
        env.dropStatement(id);
        assertFalse(sh.jstmt.isClosed());

        // A lookup with the same SQL returns the same holder, giving one hit and one miss.
        StatementHolder again = env.getStatementHolderForCachedPrepared(sql);
        assertSame(sh, again);
        assertEquals(1, env.getPrepStmtCacheHits());
        assertEquals(1, env.getPrepStmtCacheMisses());
        // another shape of the same SQL is another entry
        assertNull(env.getStatementHolderForCachedPrepared(sql, ResultSet.TYPE_FORWARD_ONLY,
                                                           ResultSet.CONCUR_READ_ONLY));
        // again is added back for use, then cleared from the cache once before and once after
        // cleanup. The test checks only that it ends up closed.
        env.addStatement(again);
        env.clearStatementFromCache(sql, -1, -1, false);
        env.cleanup();
        env.clearStatementFromCache(sql, -1, -1, false);
        assertTrue(again.jstmt.isClosed());
    }

    /** The cache keeps at most its size; the oldest statement is closed. */
    @Test
    public void fullCacheClosesOldest() throws Exception {
        StatementHolder[] held = new StatementHolder[3];
        // Each pass counts a miss, prepares a statement and drops it into the cache. With a cache
        // size of 2, the third drop closes the oldest statement, select 0.
        for (int i = 0; i < 3; i++) {
            String sql = "select " + i;
            env.getStatementHolderForCachedPrepared(sql);
            held[i] = new StatementHolder();
            held[i].jstmt = env.conn.jconn.prepareStatement(sql);
            env.dropStatement(env.addStatement(held[i]));
        }
        assertTrue(held[0].jstmt.isClosed());
        assertFalse(held[2].jstmt.isClosed());
        // Clearing the cache closes the statements still in it.
        env.clearCache(false);
        assertTrue(held[2].jstmt.isClosed());
    }

    /** Cleanup rolls back what a user left uncommitted and closes what it left open. */
    @Test
    public void cleanupForNextUser() throws Exception {
        env.conn.jconn.setAutoCommit(false);
        // env keeps its own autoCommit flag besides the physical connection's setting, so both are
        // turned off.
        env.autoCommit = false;
        StatementHolder sh = new StatementHolder();
        sh.jstmt = env.conn.jconn.createStatement();
        env.addStatement(sh);
        sh.jstmt.executeUpdate("insert into t values (5)");
        // cleanup rolls back the insert, closes the open statement, and turns autoCommit back on
        // in both places, so count() gives 0.
        env.cleanup();
        assertTrue(sh.jstmt.isClosed());
        assertTrue(env.autoCommit);
        assertTrue(env.conn.jconn.getAutoCommit());
        assertEquals(0, count());
    }

    /** A refresh gives a new physical connection; disabling stops users until enabled. */
    @Test
    public void refreshAndDisable() throws Exception {
        java.sql.Connection before = env.conn.jconn;
        env.refresh();
        assertNotSame(before, env.conn.jconn);
        assertTrue(before.isClosed());
        // The test query runs on the new physical connection.
        env.test("select count(*) from t");

        env.disable();
        try {
            env.checkIfEnabled();
            fail("disabled connection used");
        } catch (SQLException expected) {
        }
        env.enable();
        env.checkIfEnabled();
    }

    /** A failing test query and a class that is no driver are errors of the pool. */
    @Test
    public void errors() throws Exception {
        try {
            env.test("select count(*) from no_such_table");
            fail("test passed on a missing table");
        } catch (SQLException expected) {
        }
        try {
            // java.lang.String given as the driver class makes createResource fail with
            // ResourceException.
            factory("java.lang.String", 0).createResource();
            fail("made a connection without a driver");
        } catch (ResourceException expected) {
        }
    }

    /**
     * The pool of an XA data source class gets XA connections: the properties that name a setting
     * of the data source go to it, and its work is committed or rolled back through the XA resource.
     */
    @Test
    public void xaDataSourceGivesXAConnections() throws Exception {
        // Given H2's XA data source class, the factory gives a connection with an XAConnection.
        ConnectionEnv xa = (ConnectionEnv) factory("org.h2.jdbcx.JdbcDataSource", 0).createResource();
        try {
            assertTrue(xa.conn.xaconn != null);
            XAResource res = xa.conn.xaconn.getXAResource();
            // Branch 1 does a one-phase commit and branch 2 is rolled back, so only the row with 1
            // stays and count() gives 1.
            Xid commit = xid(1), rollback = xid(2);
            res.start(commit, XAResource.TMNOFLAGS);
            xa.conn.jconn.createStatement().executeUpdate("insert into t values (1)");
            res.end(commit, XAResource.TMSUCCESS);
            res.commit(commit, true);
            res.start(rollback, XAResource.TMNOFLAGS);
            xa.conn.jconn.createStatement().executeUpdate("insert into t values (2)");
            res.end(rollback, XAResource.TMSUCCESS);
            res.rollback(rollback);
            assertEquals(1, count());

            javax.sql.XAConnection before = xa.conn.xaconn;
            // refresh(false) replaces the XAConnection, and the test query must then pass on the
            // new one.
            xa.refresh(false);
            assertNotSame(before, xa.conn.xaconn);
            xa.test("select count(*) from t");
        } finally {
            // The XA connection is destroyed even when an assertion fails, since tearDown covers
            // only env.
            xa.destroy(true);
        }
    }

    /**
     * Only the one-byte global transaction id changes with id, so xid(1) and xid(2) are different
     * branches. The format id and the branch qualifier are the same for both.
     */
    private static Xid xid(final int id) {
        return new Xid() {
            public int getFormatId() { return 4660; }
            public byte[] getGlobalTransactionId() { return new byte[] { (byte) id }; }
            public byte[] getBranchQualifier() { return new byte[] { 1 }; }
        };
    }
}
