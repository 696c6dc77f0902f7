package weblogic.jdbc.common.internal;

import java.lang.reflect.Method;
import java.sql.Driver;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import javax.sql.XADataSource;

import weblogic.common.ResourceException;
import weblogic.utils.StackTraceUtils;

/**
 * One physical connection of a connection pool and what hangs on it: the statements and result
 * sets that its current user has open (by id), its statement cache, and the flags the pool keeps
 * for it (enabled, refresh or test needed, the owner thread of a pinned connection). The pool
 * drivers wrap it for their users; the pool makes it through ConnectionPool's resource factory.
 */
public final class ConnectionEnv {

    public ConnectionHolder conn = new ConnectionHolder();
    /** The pool that made this connection; set when the pool takes it. */
    public ResourceAllocator pool = null;
    /** The auto-commit mode last set through the pool drivers; cleanup restores true. */
    public boolean autoCommit = true;
    /** Set when a user got hold of the physical connection; the pool then replaces it. */
    public boolean infected = false;
    public long lastSuccessfulConnectionUse = 0;
    /** Stream handlers of the remote statement proxy, by stream id. */
    public Hashtable input_streams = new Hashtable();

    private final String poolName;
    private final String driverName;
    private final String url;
    private final Properties props;
    private final int vendorId;
    private final int stmtCacheSize;
    private final int loginDelaySecs;

    private final Map statements = new HashMap();
    private final Map resultSets = new HashMap();
    private long nextId = 0;

    /** Idle cached statements by cache key, oldest first. */
    private final LinkedHashMap stmtCache = new LinkedHashMap();
    /** The cache key of the last lookup that missed; the next addStatement caches under it. */
    private String missedKey = null;
    private long cacheHits = 0;
    private long cacheMisses = 0;

    private boolean enabled = true;
    private boolean jts = false;
    private boolean refreshNeeded = false;
    private boolean testNeeded = false;
    private int defaultIsolation = -1;
    private boolean dirtyIsolation = false;
    private long connectTime = 0;
    private Thread owner = null;
    private String stackTrace = null;

    /**
     * Makes the physical connection at once; the login delay is waited before each connect.
     */
    public ConnectionEnv(String poolName, String driverName, String url, Properties props,
                         int vendorId, int stmtCacheSize, int loginDelaySecs)
            throws ResourceException {
        this.poolName = poolName;
        this.driverName = driverName;
        this.url = url;
        this.props = props == null ? new Properties() : props;
        this.vendorId = vendorId;
        this.stmtCacheSize = stmtCacheSize;
        this.loginDelaySecs = loginDelaySecs;
        connect();
    }

    private void connect() throws ResourceException {
        long start = System.currentTimeMillis();
        try {
            if (loginDelaySecs > 0) Thread.sleep(loginDelaySecs * 1000L);
            Object d = Class.forName(driverName).newInstance();
            java.sql.Connection c;
            if (d instanceof XADataSource) {
                conn.xaconn = connectXA((XADataSource) d);
                c = conn.xaconn.getConnection();
            } else if (d instanceof Driver) {
                c = ((Driver) d).connect(url, props);
            } else {
                throw new ResourceException(driverName + " is not a java.sql.Driver");
            }
            if (c == null) {
                throw new ResourceException("Driver " + driverName + " does not accept URL " + url);
            }
            conn.jconn = c;
            conn.dbmetadata.jmetadata = c.getMetaData();
            autoCommit = c.getAutoCommit();
            defaultIsolation = c.getTransactionIsolation();
        } catch (ResourceException e) {
            throw e;
        } catch (Exception e) {
            throw new ResourceException("Could not create pool connection for " + poolName
                + ": " + e, e);
        }
        connectTime = System.currentTimeMillis() - start;
        lastSuccessfulConnectionUse = System.currentTimeMillis();
        infected = false;
        dirtyIsolation = false;
    }

    /**
     * An XA connection of an XA data source: the URL and the properties of the pool that name a
     * property of the data source (user, password and the like) are set on it first.
     */
    private javax.sql.XAConnection connectXA(XADataSource ds) throws Exception {
        Properties p = new Properties();
        p.putAll(props);
        if (url != null) p.put("URL", url);
        Method[] methods = ds.getClass().getMethods();
        for (Iterator it = p.keySet().iterator(); it.hasNext(); ) {
            String key = (String) it.next();
            String value = p.getProperty(key);
            for (int i = 0; i < methods.length; i++) {
                Method m = methods[i];
                if (m.getParameterTypes().length != 1 || !m.getName().equalsIgnoreCase("set" + key)) continue;
                Class type = m.getParameterTypes()[0];
                if (type == String.class) m.invoke(ds, new Object[] { value });
                else if (type == int.class) m.invoke(ds, new Object[] { Integer.valueOf(value.trim()) });
                else if (type == boolean.class) m.invoke(ds, new Object[] { Boolean.valueOf(value.trim()) });
                else continue;
                break;
            }
        }
        return ds.getXAConnection();
    }

    /** Milliseconds that the last connect took. */
    public long getConnectTime() {
        return connectTime;
    }

    public String getPoolName() {
        return poolName;
    }

    public int getVendorId() {
        return vendorId;
    }

    /** True when the connection belongs to a pool, false for one made on its own. */
    public boolean isPooled() {
        return pool != null;
    }

    public void setResourceAllocator(ResourceAllocator pool) {
        this.pool = pool;
    }

    public void checkIfEnabled() throws SQLException {
        if (!enabled) {
            throw new SQLException("Connection of pool " + poolName
                + " has been administratively disabled");
        }
    }

    public void disable() {
        enabled = false;
    }

    public void enable() {
        enabled = true;
    }

    /** Marks the connection as used by a JTS transaction, which ends it before the release. */
    public void setJTS() {
        jts = true;
    }

    public void setDirtyIsolationLevel(int level) {
        dirtyIsolation = level != defaultIsolation;
    }

    public boolean isRefreshNeeded() {
        return refreshNeeded;
    }

    public void setRefreshNeeded(boolean value) {
        refreshNeeded = value;
    }

    public boolean isTestNeeded() {
        return testNeeded;
    }

    public void setTestNeeded(boolean value) {
        testNeeded = value;
    }

    public Thread getOwner() {
        return owner;
    }

    /** Ties a pinned connection to its thread and records where that happened. */
    public void setOwner(Thread owner) {
        this.owner = owner;
        stackTrace = StackTraceUtils.throwable2StackTrace(
            new Exception("Pinned: " + this + " owned by " + owner));
    }

    public String getStackTrace() {
        return stackTrace == null ? "" : stackTrace;
    }

    public long getPrepStmtCacheHits() {
        return cacheHits;
    }

    public long getPrepStmtCacheMisses() {
        return cacheMisses;
    }

    /*
     * Open statements and result sets, by id
     */

    public synchronized Long addStatement(StatementHolder sh) {
        if (sh.cacheKey == null && missedKey != null) sh.cacheKey = missedKey;
        missedKey = null;
        Long id = new Long(++nextId);
        statements.put(id, sh);
        return id;
    }

    /**
     * A cacheable statement goes back to the statement cache, the oldest cached one being closed
     * when the cache is full; any other statement is closed.
     */
    public synchronized void dropStatement(Long id) throws SQLException {
        StatementHolder sh = (StatementHolder) statements.remove(id);
        if (sh == null || sh.jstmt == null) return;
        if (sh.resultset != null && sh.resultset.jresultset != null) {
            try { sh.resultset.jresultset.close(); } catch (SQLException e) { }
            sh.resultset = null;
        }
        if (sh.cacheKey != null && stmtCacheSize > 0 && !stmtCache.containsKey(sh.cacheKey)) {
            if (sh.jstmt instanceof PreparedStatement) {
                ((PreparedStatement) sh.jstmt).clearParameters();
            }
            stmtCache.put(sh.cacheKey, sh);
            if (stmtCache.size() > stmtCacheSize) {
                Iterator it = stmtCache.values().iterator();
                StatementHolder eldest = (StatementHolder) it.next();
                it.remove();
                closeQuietly(eldest.jstmt);
            }
        } else {
            sh.jstmt.close();
        }
    }

    public synchronized Long addResultSet(ResultSetHolder rsh) {
        Long id = new Long(++nextId);
        resultSets.put(id, rsh);
        return id;
    }

    public synchronized void dropResultSet(Long id) {
        resultSets.remove(id);
    }

    /** Registers a result set that a remote client reads later by the returned id. */
    public Long processResultSet(ResultSet rs) {
        return rs == null ? null : addResultSet(new ResultSetHolder(rs));
    }

    public synchronized void cancelAllStatements() throws SQLException {
        SQLException first = null;
        for (Iterator it = statements.values().iterator(); it.hasNext(); ) {
            StatementHolder sh = (StatementHolder) it.next();
            try {
                if (sh.jstmt != null) sh.jstmt.cancel();
            } catch (SQLException e) {
                if (first == null) first = e;
            }
        }
        if (first != null) throw first;
    }

    /*
     * Statement cache
     */

    private static String cacheKey(boolean callable, String sql, int type, int concurrency) {
        return (callable ? "C" : "P") + type + "," + concurrency + ":" + sql;
    }

    private synchronized StatementHolder fromCache(String key) {
        if (stmtCacheSize <= 0) return null;
        StatementHolder sh = (StatementHolder) stmtCache.remove(key);
        if (sh != null) {
            cacheHits++;
            missedKey = null;
        } else {
            cacheMisses++;
            missedKey = key;
        }
        return sh;
    }

    public StatementHolder getStatementHolderForCachedPrepared(String sql) {
        return fromCache(cacheKey(false, sql, -1, -1));
    }

    public StatementHolder getStatementHolderForCachedPrepared(String sql, int type, int concurrency) {
        return fromCache(cacheKey(false, sql, type, concurrency));
    }

    public StatementHolder getStatementHolderForCachedCallable(String sql) {
        return fromCache(cacheKey(true, sql, -1, -1));
    }

    public StatementHolder getStatementHolderForCachedCallable(String sql, int type, int concurrency) {
        return fromCache(cacheKey(true, sql, type, concurrency));
    }

    public synchronized void clearStatementFromCache(String sql, int type, int concurrency,
                                                     boolean callable) throws SQLException {
        StatementHolder sh = (StatementHolder) stmtCache.remove(cacheKey(callable, sql, type, concurrency));
        if (sh != null && sh.jstmt != null) sh.jstmt.close();
    }

    /**
     * Closes every cached statement. Unless quiet, the first failure is thrown once all are closed.
     */
    public synchronized void clearCache(boolean quiet) throws SQLException {
        SQLException first = null;
        for (Iterator it = stmtCache.values().iterator(); it.hasNext(); ) {
            StatementHolder sh = (StatementHolder) it.next();
            try {
                if (sh.jstmt != null) sh.jstmt.close();
            } catch (SQLException e) {
                if (first == null) first = e;
            }
        }
        stmtCache.clear();
        if (first != null && !quiet) throw first;
    }

    /*
     * Pool operations
     */

    /** Runs the pool's test query; a failure means the connection is bad. */
    public void test(String sql) throws SQLException {
        Statement s = conn.jconn.createStatement();
        try {
            ResultSet rs = s.executeQuery(sql);
            rs.close();
        } finally {
            s.close();
        }
        lastSuccessfulConnectionUse = System.currentTimeMillis();
    }

    /**
     * Makes the connection ready for its next user: closes what the last user left open,
     * rolls back work of a local transaction left open, restores auto-commit and the isolation
     * level. Failures are ignored; the pool tests a connection that went bad.
     */
    public synchronized void cleanup() {
        closeOpen();
        java.sql.Connection c = conn.jconn;
        if (c == null) return;
        try {
            if (!c.getAutoCommit()) {
                if (!jts) c.rollback();
                c.setAutoCommit(true);
            }
        } catch (SQLException e) { }
        autoCommit = true;
        if (dirtyIsolation) {
            try { c.setTransactionIsolation(defaultIsolation); } catch (SQLException e) { }
            dirtyIsolation = false;
        }
        try { c.clearWarnings(); } catch (SQLException e) { }
        jts = false;
        missedKey = null;
    }

    private void closeOpen() {
        ArrayList open = new ArrayList(resultSets.values());
        resultSets.clear();
        for (int i = 0; i < open.size(); i++) {
            ResultSetHolder rsh = (ResultSetHolder) open.get(i);
            if (rsh.jresultset != null) {
                try { rsh.jresultset.close(); } catch (SQLException e) { }
            }
        }
        ArrayList ids = new ArrayList(statements.keySet());
        for (int i = 0; i < ids.size(); i++) {
            try {
                dropStatement((Long) ids.get(i));
            } catch (SQLException e) { }
        }
        input_streams.clear();
    }

    public void refresh() throws ResourceException {
        refresh(true);
    }

    /**
     * Replaces the physical connection by a new one. A soft refresh makes the new connection
     * before closing the old one, so the old one stays when that fails; a hard one closes first.
     */
    public synchronized void refresh(boolean soft) throws ResourceException {
        java.sql.Connection old = conn.jconn;
        javax.sql.XAConnection oldXa = conn.xaconn;
        closeOpen();
        try { clearCache(true); } catch (SQLException e) { }
        if (!soft) {
            closeQuietly(old);
            closeQuietly(oldXa);
            conn.jconn = null;
            conn.xaconn = null;
        }
        try {
            connect();
        } catch (ResourceException e) {
            if (soft) {
                conn.jconn = old;
                conn.xaconn = oldXa;
            }
            throw e;
        }
        if (soft) {
            closeQuietly(old);
            closeQuietly(oldXa);
        }
        jts = false;
        refreshNeeded = false;
        testNeeded = false;
    }

    /**
     * Closes the physical connection; with closeStatements, what is open on it is closed first.
     */
    public synchronized void destroy(boolean closeStatements) {
        if (closeStatements) {
            closeOpen();
            try { clearCache(true); } catch (SQLException e) { }
        }
        closeQuietly(conn.jconn);
        closeQuietly(conn.xaconn);
        enabled = false;
    }

    private static void closeQuietly(Object o) {
        try {
            if (o instanceof Statement) ((Statement) o).close();
            else if (o instanceof java.sql.Connection) ((java.sql.Connection) o).close();
            else if (o instanceof javax.sql.XAConnection) ((javax.sql.XAConnection) o).close();
        } catch (SQLException e) { }
    }

    public String toString() {
        return "ConnectionEnv(" + poolName + ", " + conn.jconn + ")";
    }
}
