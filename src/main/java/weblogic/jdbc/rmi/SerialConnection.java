/*
 * Acts as the client-side, serializable proxy for a JDBC connection that lives on a server. Nearly
 * every Connection and Oracle-extension call is forwarded to the remote rmi_conn, and its failures
 * are turned into SQLException. Statements and lobs created through the proxy are recorded in two
 * synchronized sets, so close() can close them locally before it closes the remote connection.
 * Calls that touch the catalog, metadata, warnings, read-only state or type map run with the
 * caller's transaction suspended through TxHelper and resumed afterwards. A connectionClosed flag
 * makes close() run once and makes several factory and query methods return null after it;
 * finalize() reports and closes unclosed copies that arrived by deserialization.
 */
package weblogic.jdbc.rmi;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.transaction.Transaction;

import oracle.jdbc.OracleStatement;
import oracle.sql.BfileDBAccess;
import oracle.sql.BlobDBAccess;
import oracle.sql.ClobDBAccess;

import weblogic.jdbc.common.internal.ConnectionLeakProfile;
import weblogic.jdbc.common.internal.ProfileStorage;
import weblogic.jdbc.extensions.WLConnection;
import weblogic.jdbc.rmi.internal.ConnectionImpl;
import java.sql.Savepoint;
import weblogic.jdbc.vendor.oracle.OracleConnection;
import weblogic.jdbc.vendor.oracle.OracleUtils;
import weblogic.transaction.TxHelper;
import weblogic.utils.Debug;
import weblogic.utils.StackTraceUtils;

/**
 * Serializable wrapper that forwards Connection calls to the
 * remote RMI connection. <P>
 */
public final class SerialConnection
        implements Connection, Serializable, OracleConnection, WLConnection
{

    /**
     * Stream class identifier checked during deserialization. A JVM whose class carries a
     * different value rejects the stream with InvalidClassException, so every JVM that exchanges
     * SerialConnection objects must keep this value identical.
     */
    private static final long serialVersionUID = 7761262947309720591L;

    //-------------------------------------------------------------------------
    //  private members
    //-------------------------------------------------------------------------

    private weblogic.jdbc.rmi.internal.Connection rmi_conn;

    // Keep track of the lobs so that when we close the connection, we will also push its
    // close method.
    protected Set lobsets = Collections.synchronizedSet(new HashSet());

    // keep track of the statements.
    private Set stmts = Collections.synchronizedSet(new HashSet());

    /**
     * Set only by close(), in its finally block, and never cleared by this class. Once true,
     * close() returns at once and isClosed returns true without a remote call. createStatement,
     * prepareCall, prepareStatement, getCatalog, getMetaData and nativeSQL return null instead of
     * throwing.
     */
    private boolean connectionClosed = false;

    /**
     * Written only by setPoolName and read only by finalize(). There a non-null value lets the
     * leak trace be stored in ProfileStorage under this pool. getPoolName never reads this field;
     * it asks rmi_conn instead.
     */
    private String poolName = null;

    //used to trace connection leaks
    private Throwable stackTraceAtCreate = null;
    //this is to bypass leak detection of serialized object
    private boolean createdInThisVM = true;

    /**
     * Adds a lob to the set that closeAndClearAllLobs sweeps. Adding the same object twice leaves
     * one entry, because lobsets is a HashSet.
     */
    public void addToLobSet(Object lob) {
        lobsets.add(lob);
    }

    /**
     * Leaves rmi_conn null, so the proxy has no server connection behind it. Java deserialization
     * never runs this constructor; it restores the fields from the stream instead.
     */
    public SerialConnection() {
        this(null);
        stackTraceAtCreate = new Throwable(
                "StackTrace at creation of connection:\n");

    }

    /**
     * The Throwable is never thrown. Its stack trace records the creation site, and finalize()
     * prints it if a deserialized copy is found unclosed.
     */
    public SerialConnection(weblogic.jdbc.rmi.internal.Connection conn) {
        rmi_conn = conn;
        stackTraceAtCreate = new Throwable(
                "StackTrace at creation of connection:\n");
    }

    @Override
    public void archive(int mode, int aseq, String acstext) throws SQLException {
        // Oracle-extension calls share one scheme. A ClassCastException from the remote side
        // becomes OracleUtils.createBadDriverException naming the method. Any other exception, an
        // SQLException included, is replaced by a new SQLException built from its toString, so the
        // caller does not get the original SQLState, vendor code or cause.
        try {
            rmi_conn.archive(mode, aseq, acstext);
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("archive");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public void clearCallableStatement(String sql) throws SQLException {

        // Forwarded with no try block, so whatever exception the remote call raises reaches the
        // caller as is. The same holds for the other clear*Statement methods and
        // clearStatementCache.
        rmi_conn.clearCallableStatement(sql);
    }

    @Override
    public void clearCallableStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        rmi_conn.clearCallableStatement(sql, resultSetType, resultSetConcurrency);
    }

    @Override
    public void clearClientIdentifier(String clientId)
            throws SQLException
    {
        // An SQLException is rethrown here unchanged, so its SQLState and vendor code survive,
        // unlike in most extension wrappers. The broad Exception clause must stay last, because
        // Java rejects a catch that an earlier supertype clause makes unreachable.
        try{
            rmi_conn.clearClientIdentifier(clientId);
        }
        catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("clearClientIdentifier");
        }
        catch (java.sql.SQLException s) {
            throw s ;
        }
        catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public void clearPreparedStatement(String sql) throws SQLException {
        rmi_conn.clearPreparedStatement(sql);
    }

    @Override
    public void clearPreparedStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        rmi_conn.clearPreparedStatement(sql, resultSetType, resultSetConcurrency);
    }

    @Override
    public void clearStatementCache() throws SQLException {
        // Clears only the cache behind rmi_conn. The local stmts set and the wrappers recorded in
        // it are not touched.
        rmi_conn.clearStatementCache();
    }

    @Override
    public void clearWarnings() throws SQLException {
        // Starts as null because the finally block reads it, and Java requires it to be definitely
        // assigned there even when suspend() itself throws.
        Transaction transactionToResume = null;
        try {
            // suspend() detaches the calling thread's transaction before the remote call. The
            // finally block resumes it on every exit path, a failed call included, so the caller's
            // transaction association is put back.
            transactionToResume = suspend();
            rmi_conn.clearWarnings();
        } catch (Exception e) {
            // An SQLException passes through unchanged. Anything else becomes an SQLException that
            // carries only the original's toString text.
            if (e instanceof SQLException)
                throw (SQLException) e;
            else
                throw new SQLException(e.toString());
        } finally {
            resume(transactionToResume);
        }
    }

    @Override
    public void close() throws SQLException {
        // Makes close idempotent: a second call neither sweeps the sets nor contacts the server.
        if (connectionClosed)
            return;

        try {
            // Order is tracked lobs, then tracked statements, then the remote connection. The
            // statement sweep swallows SQLException itself, so a failing statement close does not
            // stop the remote close from being reached.
            closeAndClearAllLobs();
            closeAndClearAllStatements();

            rmi_conn.close();
        } catch (Exception e) {
            if (e instanceof SQLException)
                throw (SQLException) e;
            else
                throw new SQLException(e.toString());
        } finally {
            // Set in finally, so even a failed close marks the proxy closed. A later close()
            // returns early and does not retry the remote call.
            connectionClosed = true;
        }
    }

    public void closeAndClearAllLobs() {

        // lobsets is protected and not final, hence the null test. An empty set skips taking the
        // lock at all.
        if (lobsets == null || lobsets.isEmpty())
            return;

        // A Collections.synchronizedSet must be iterated while holding its own lock, or a
        // concurrent addToLobSet can cause ConcurrentModificationException. Entries are removed
        // through the iterator for the same reason.
        synchronized (lobsets) {
            Iterator it = lobsets.iterator();
            while (it.hasNext()) {
                Object lob = it.next();
                // Each entry that matches one of the four Serial lob types has internalClose
                // called and is then removed. An entry that matches none of them stays in the set
                // after the sweep.
                if (lob instanceof SerialBlob) {
                    ((SerialBlob) lob).internalClose();
                    it.remove();
                }
                if (lob instanceof SerialClob) {
                    ((SerialClob) lob).internalClose();
                    it.remove();
                }
                if (lob instanceof SerialOracleBlob) {
                    ((SerialOracleBlob) lob).internalClose();
                    it.remove();
                }
                if (lob instanceof SerialOracleClob) {
                    ((SerialOracleClob) lob).internalClose();
                    it.remove();
                }
            }
        }
    }

    private void closeAndClearAllStatements() {
        // Holds the set's lock for the whole sweep, so removeStatement calls from other threads
        // wait until it ends.
        synchronized (stmts) {
            Iterator it = stmts.iterator();
            while (it.hasNext()) {
                SerialStatement st = (SerialStatement) it.next();
                try {
                    // A statement is removed only after its close succeeds. If close throws
                    // SQLException, the wrapper stays in stmts and the loop goes on with the next
                    // one.
                    st.close(false);
                    it.remove();
                } catch (SQLException ignore) {
                }
            }
        }
    }

    @Override
    public void close_statements() throws SQLException {
        try {
            // Forwarded only; the local stmts set is not swept. Wrappers recorded there stay until
            // close() or removeStatement drops them.
            rmi_conn.close_statements();
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("close_statements");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public void commit() throws SQLException {
        try {
        	// commit, rollback, the auto-commit methods and the isolation methods run without
        	// suspending the thread's transaction, unlike the catalog, metadata and warning calls.
        	rmi_conn.commit();
        } catch (Exception e) {
            if (e instanceof SQLException)
                throw (SQLException) e;
            else
                throw new SQLException(e.toString());
        }
    }

    @Override
    public BfileDBAccess createBfileDBAccess() throws SQLException {
        // Always throws. The DB-access factories, descriptor and Java-object lookups, client data
        // and keyed statement creation are all refused by this proxy rather than forwarded.
        throw OracleUtils.createUnsupportedException("createBfileDBAccess");
    }

    @Override
    public BlobDBAccess createBlobDBAccess() throws SQLException {
        throw OracleUtils.createUnsupportedException("createBlobDBAccess");
    }

    /**
     * Not Supported.
     *
     * @exception SQLException
     */
    @Override
    public ClobDBAccess createClobDBAccess() throws SQLException {
        throw OracleUtils.createUnsupportedException("createClobDBAccess");
    }

    @Override
    public Statement createStatement() throws SQLException {
        // Once closed, this returns null instead of throwing, and it also returns null when the
        // server hands back no statement. Callers must check for null as well as catch
        // SQLException.
        if (connectionClosed)
            return null;

        try {
        	Statement rmi_st = rmi_conn.createStatement();

            if (rmi_st == null)
                return null;
            SerialStatement ps = new SerialStatement(rmi_st, this);
            // Recording the wrapper before returning it puts it in close()'s sweep.
            // removeStatement takes it out again.
            stmts.add(ps);
            return ps;
        } catch (Exception e) {
            if (e instanceof SQLException)
                throw (SQLException) e;
            else
                throw new SQLException(e.toString());
        }
    }

    @Override
    public Statement createStatement(int resultSetType, int resultSetConcurrency)
            throws SQLException {

        // Returns null once closed, like the no-argument form. Here every failure, an SQLException
        // included, is rewrapped with only its toString text.
        if (connectionClosed)
            return null;

        try {
        	Statement _st = rmi_conn.createStatement(resultSetType, resultSetConcurrency);
            return new SerialStatement(_st, this);
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability)
            throws SQLException {
        // The holdability, generated-key and column-list variants throw a plain SQLException, not
        // the SQLFeatureNotSupportedException used by the JDBC 4 methods at the end of the class.
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override
    public Statement createStatementWithKey(String key) throws SQLException {
        throw OracleUtils.createUnsupportedException("createStatementWithKey");
    }

    @Override
    public void finalize() {
        // Acts only when the proxy was never closed and createdInThisVM is false. That holds for
        // copies rebuilt by deserialization, because writeObject writes the field as false. The
        // instance that was serialized keeps true and is never reported here.
        if (!connectionClosed && !createdInThisVM ) {
            if (poolName != null) {
                // Stored only when a pool name is known. The ConnectionLeakProfile pairs that name
                // with the creation stack trace rendered as text.
                ProfileStorage.storeLeakedConnTrace(
                        new ConnectionLeakProfile(poolName, StackTraceUtils
                                .throwable2StackTrace(stackTraceAtCreate)));
            }
            // Printed whether or not poolName is set, so an unclosed deserialized copy always
            // leaves a trace in the Debug output.
            Debug.say(new StringBuffer().append(
                    "Connection Leak detected! ").append(
                    StackTraceUtils.throwable2StackTrace(stackTraceAtCreate))
                    .toString());
            try {
                // Runs the normal lob sweep, statement sweep and remote close. Failures are
                // dropped, since an exception that escapes finalize is discarded by the JVM
                // anyway.
                close();
            } catch (Exception ignore) {
                // just ignore
            }
        }
    }

    @Override
    public boolean getAutoClose() throws SQLException {
        try {
            return rmi_conn.getAutoClose();
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("getAutoClose");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public boolean getAutoCommit() throws SQLException {
        try {
            return rmi_conn.getAutoCommit();
        } catch (Exception e) {
            if (e instanceof SQLException)
                throw (SQLException) e;
            else
                throw new SQLException(e.toString());
        }
    }

    @Override
    public boolean getBigEndian() throws SQLException {
        try {
            return rmi_conn.getBigEndian();
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("getBigEndian");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public String getCatalog() throws SQLException {
        // A closed proxy answers null without suspending anything.
        if (connectionClosed)
            return null;
        Transaction transactionToResume = null;
        try {
            transactionToResume = suspend();
            // The return value is computed before the finally block runs, so the remote call
            // always executes while the transaction is suspended.
            return rmi_conn.getCatalog();
        } catch (Exception e) {
            if (e instanceof SQLException)
                throw (SQLException) e;
            else
                throw new SQLException(e.toString());
        } finally {
            resume(transactionToResume);
        }
    }

    @Override
    public Object getClientData(Object key) throws SQLException {
        throw OracleUtils.createUnsupportedException("getClientData");
    }

    @Override
    public Properties getDBAccessProperties()
            throws SQLException {
        try {
            return rmi_conn.getDBAccessProperties();
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("getDBAccessProperties");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public String getDatabaseProductVersion() throws SQLException {
        try {
            return rmi_conn.getDatabaseProductVersion();
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils
                    .createBadDriverException("getDatabaseProductVersion");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public short getDbCsId() throws SQLException {
        try {
            return rmi_conn.getDbCsId();
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("getDbCsId");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public boolean getDefaultAutoRefetch() throws SQLException {
        try {
            return rmi_conn.getDefaultAutoRefetch();
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("getDefaultAutoRefetch");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public int getDefaultExecuteBatch() throws SQLException {
        try {
            return rmi_conn.getDefaultExecuteBatch();
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("getDefaultExecuteBatch");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public int getDefaultRowPrefetch() throws SQLException {
        try {
            return rmi_conn.getDefaultRowPrefetch();
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("getDefaultRowPrefetch");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public Object getDescriptor(String sqlName) throws SQLException {
        throw OracleUtils.createUnsupportedException("getDescriptor");
    }

    @Override
    public byte[] getFDO(boolean init) throws SQLException {
        try {
            return rmi_conn.getFDO(init);
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("getFDO");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public int getHoldability() throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override
    public boolean getIncludeSynonyms() throws SQLException {
        try {
            return rmi_conn.getIncludeSynonyms();
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("getIncludeSynonyms");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public Object getJavaObject(String sqlName) throws SQLException {
        throw OracleUtils.createUnsupportedException("getJavaObject");
    }

    @Override
    public short getJdbcCsId() throws SQLException {
        try {
            return rmi_conn.getJdbcCsId();
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("getJdbcCsId");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public DatabaseMetaData getMetaData() throws SQLException {
        // Returns null once closed. Otherwise it builds a new SerialDatabaseMetaData on each call,
        // wrapping the remote metadata together with this proxy; nothing is cached.
        if (connectionClosed)
            return null;
        Transaction transactionToResume = null;
        try {
            transactionToResume = suspend();
            SerialDatabaseMetaData md = new SerialDatabaseMetaData(rmi_conn
                    .getMetaData(), this);
            return md;
        } catch (Exception e) {
            if (e instanceof SQLException)
                throw (SQLException) e;
            else
                throw new SQLException(e.toString());
        } finally {
            resume(transactionToResume);
        }
    }

    public String getPoolName() {
        // Reads the pool name from the remote connection, not from the local poolName field that
        // setPoolName writes.
        return rmi_conn.getPoolName();
    }

    @Override
    public String getProtocolType() throws SQLException {
        try {
            return rmi_conn.getProtocolType();
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("getProtocolType");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public boolean getRemarksReporting() throws SQLException {
        try {
            return rmi_conn.getRemarksReporting();
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("getRemarksReporting");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public boolean getReportRemarks() throws SQLException {
        try {
            return rmi_conn.getReportRemarks();
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("getReportRemarks");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public boolean getRestrictGetTables() throws SQLException {
        try {
            return rmi_conn.getRestrictGetTables();
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("getRestrictGetTables");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public String getSQLType(Object obj) throws SQLException {
        throw OracleUtils.createUnsupportedException("getSQLType");
    }

    @Override
    public int getStmtCacheSize() throws SQLException {
        try {
            return rmi_conn.getStmtCacheSize();
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("getStmtCacheSize");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public short getStructAttrCsId() throws SQLException {
        try {
            return rmi_conn.getStructAttrCsId();
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("getStructAttrCsId");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public int getTransactionIsolation() throws SQLException {
        try {
            return rmi_conn.getTransactionIsolation();
        } catch (Exception e) {
            if (e instanceof SQLException)
                throw (SQLException) e;
            else
                throw new SQLException(e.toString());
        }
    }

    @Override
    public Map getTypeMap() throws SQLException {
        // Uses the same suspend and resume as the other type-map and catalog calls. Here, though,
        // every failure, an SQLException included, is rewrapped with its toString text.
        Transaction transactionToResume = null;
        try {
            transactionToResume = suspend();
            return rmi_conn.getTypeMap();
        } catch (Exception e) {
            throw new SQLException(e.toString());
        } finally {
            resume(transactionToResume);
        }
    }

    @Override
    public String getURL() throws SQLException {
        try {
            return rmi_conn.getURL();
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("getURL");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public String getUserName() throws SQLException {
        try {
            return rmi_conn.getUserName();
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("getUserName");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public boolean getUsingXAFlag() throws SQLException {
        try {
            return rmi_conn.getUsingXAFlag();
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("getUsingXAFlag");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public Connection getVendorConnection() throws SQLException {
        // Always fails, so driver-specific behaviour is reachable through this proxy only via the
        // Oracle-extension methods it forwards.
        throw new SQLException(
                "This RMI-based remote connection is really just\n"
                        + "a proxy for the real connection and cannot deliver the actual vendor\n"
                        + "connection. The vendor connection is non-serializable, and resides and\n"
                        + "functions only in the weblogic server JVM where it was made.");
    }

    @Override
    public short getVersionNumber() throws SQLException {
        try {
            return rmi_conn.getVersionNumber();
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("getVersionNumber");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public SQLWarning getWarnings() throws SQLException {
        Transaction transactionToResume = null;
        try {
            transactionToResume = suspend();
            return rmi_conn.getWarnings();
        } catch (Exception e) {
            if (e instanceof SQLException)
                throw (SQLException) e;
            else
                throw new SQLException(e.toString());
        } finally {
            resume(transactionToResume);
        }
    }

    @Override
    public boolean getXAErrorFlag() throws SQLException {
        try {
            return rmi_conn.getXAErrorFlag();
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("getXAErrorFlag");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public void holdLine(OracleStatement statement) throws SQLException {
        throw OracleUtils.createUnsupportedException("holdLine");
    }

    @Override
    public void initUserName() throws SQLException {
        try {
            rmi_conn.initUserName();
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("initUserName");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public boolean isClosed() throws SQLException {
        // A locally closed proxy answers true without a network call. Otherwise the server
        // answers, so the result can be true while connectionClosed is still false.
        if (connectionClosed)
            return true;
        Transaction transactionToResume = null;
        try {
            transactionToResume = suspend();
            return rmi_conn.isClosed();
        } catch (Exception e) {
            if (e instanceof SQLException)
                throw (SQLException) e;
            else
                throw new SQLException(e.toString());
        } finally {
            resume(transactionToResume);
        }
    }

    @Override
    public boolean isReadOnly() throws SQLException {
        Transaction transactionToResume = null;
        try {
            transactionToResume = suspend();
            return rmi_conn.isReadOnly();
        } catch (Exception e) {
            if (e instanceof SQLException)
                throw (SQLException) e;
            else
                throw new SQLException(e.toString());
        } finally {
            resume(transactionToResume);
        }
    }

    @Override
    public void logicalClose() throws SQLException {
        try {
            // Forwarded only. connectionClosed and the local stmts and lobsets are left as they
            // are, so this does not stand in for close().
            rmi_conn.logicalClose();
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("logicalClose");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public String nativeSQL(String sql) throws SQLException {

        // Returns null once closed. The SQL is translated by the server without suspending the
        // transaction.
        if (connectionClosed)
            return null;

        try {
            return rmi_conn.nativeSQL(sql);
        } catch (Exception e) {
            if (e instanceof SQLException)
                throw (SQLException) e;
            else
                throw new SQLException(e.toString());
        }
    }

    @Override
    public void needLine() throws SQLException {
        try {
            rmi_conn.needLine();
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("needLine");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public CallableStatement prepareCall(String sql) throws SQLException {
        // Same flow as createStatement(): null when closed or when the server returns no
        // statement, otherwise the call is wrapped and recorded in stmts.
        if (connectionClosed)
            return null;

        try {
        	CallableStatement rmi_st = rmi_conn.prepareCall(sql);

            if (rmi_st == null)
                return null;

            SerialCallableStatement ps = new SerialCallableStatement(rmi_st,
                    this);
            stmts.add(ps);
            return ps;
        } catch (Exception e) {
            if (e instanceof SQLException)
                throw (SQLException) e;
            else
                throw new SQLException(e.toString());
        }
    }

    @Override
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency)
            throws SQLException {
        // Returns null once closed. Every failure here, an SQLException included, is rewrapped
        // with its toString text.
        if (connectionClosed)
            return null;
        try {
        	CallableStatement rmi_st = rmi_conn.prepareCall(sql, resultSetType, resultSetConcurrency);
            return new SerialCallableStatement(rmi_st, this);
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability)
            throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override
    public CallableStatement prepareCallWithKey(String key) throws SQLException {
        throw OracleUtils.createUnsupportedException("prepareCallWithKey");
    }

    @Override
    public PreparedStatement prepareStatement(String sql) throws SQLException {
        // Same flow as createStatement(): null when closed or when the server returns no
        // statement, otherwise the statement is wrapped and recorded in stmts for the close sweep.
        if (connectionClosed)
            return null;

        try {
        	PreparedStatement rmi_st = rmi_conn.prepareStatement(sql);

            if (rmi_st == null)
                return null;

            SerialPreparedStatement ps = new SerialPreparedStatement(rmi_st,
                    this);
            stmts.add(ps);
            return ps;
        } catch (Exception e) {
            if (e instanceof SQLException)
                throw (SQLException) e;
            else
                throw new SQLException(e.toString());
        }
    }

    @Override
    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys)
            throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override
    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency)
            throws SQLException {

        // Returns null once closed. Any failure, an SQLException included, reaches the caller only
        // as toString text in a new SQLException.
        if (connectionClosed)
            return null;
        try {
        	PreparedStatement _st = rmi_conn.prepareStatement(sql, resultSetType, resultSetConcurrency);
            return new SerialPreparedStatement(_st, this);
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability)
            throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override
    public PreparedStatement prepareStatement(String sql, int[] columnIndexes)
            throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override
    public PreparedStatement prepareStatement(String sql, String[] columnNames)
            throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override
    public PreparedStatement prepareStatementWithKey(String key) throws SQLException {
        throw OracleUtils.createUnsupportedException("prepareStatementWithKey");
    }

    @Override
    public void printState() throws SQLException {
        try {
            rmi_conn.printState();
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("printState");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public void putDescriptor(String sqlName, Object descriptor) throws SQLException {
        throw OracleUtils.createUnsupportedException("putDescriptor");
    }

    @Override
    public void registerSQLType(String sqlName, Class javaClass)
            throws SQLException {
        // The Class overload is refused while the String overload below is forwarded, so only a
        // class name is sent to the server.
        throw OracleUtils.createUnsupportedException("registerSQLType");
    }

    @Override
    public void registerSQLType(String sqlName, String javaClassName)
            throws SQLException {
        try {
            rmi_conn.registerSQLType(sqlName, javaClassName);
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("registerSQLType");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public void releaseLine() throws SQLException {
        try {
            rmi_conn.releaseLine();
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("releaseLine");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    public void releaseSavepoint(Savepoint savepoint) throws SQLException {
        // These savepoint methods throw a plain SQLException, so a caller cannot use
        // SQLFeatureNotSupportedException to tell them apart from a database error.
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override
    public void removeAllDescriptor() throws SQLException {
        try {
            rmi_conn.removeAllDescriptor();
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("removeAllDescriptor");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public Object removeClientData(Object key) throws SQLException {
        throw OracleUtils.createUnsupportedException("removeClientData");
    }

    @Override
    public void removeDecriptor(String sqlName) throws SQLException {
        try {
            rmi_conn.removeDecriptor(sqlName);
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("removeDecriptor");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    /**
     * Package-private hook that drops a wrapper from stmts, so a later close() no longer closes
     * it. Removing a wrapper that is not in the set does nothing.
     */
    void removeStatement(SerialStatement statement) {
        stmts.remove(statement);
    }

    private static void resume(Transaction transactionToResume) {
        // Hands the transaction that suspend() captured back to the current thread through the
        // server transaction manager's forceResume.
        TxHelper.getTransactionManager().forceResume(transactionToResume);

    }

    @Override
    public void rollback() throws SQLException {
        try {
            // Runs with the thread's transaction still attached, and an SQLException from the
            // server is passed through unchanged.
            rmi_conn.rollback();
        } catch (Exception e) {
            if (e instanceof SQLException)
                throw (SQLException) e;
            else
                throw new SQLException(e.toString());
        }
    }

    public void rollback(Savepoint savepoint) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override
    public void setAutoClose(boolean autoClose) throws SQLException {
        try {
            rmi_conn.setAutoClose(autoClose);
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("setAutoClose");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public void setAutoCommit(boolean autoCommit) throws SQLException {
        try {
        	rmi_conn.setAutoCommit(autoCommit);

        } catch (Exception e) {
            if (e instanceof SQLException)
                throw (SQLException) e;
            else
                throw new SQLException(e.toString());
        }
    }

    @Override
    public void setCatalog(String catalog) throws SQLException {
        Transaction transactionToResume = null;
        try {
            transactionToResume = suspend();
            // Changes the catalog with the transaction suspended, matching getCatalog, so both run
            // with the thread detached from the caller's transaction.
            rmi_conn.setCatalog(catalog);
        } catch (Exception e) {
            if (e instanceof SQLException)
                throw (SQLException) e;
            else
                throw new SQLException(e.toString());
        } finally {
            resume(transactionToResume);
        }
    }

    @Override
    public Object setClientData(Object key, Object value)
            throws SQLException {
        throw OracleUtils.createUnsupportedException("setClientData");
    }

    @Override
    public void setClientIdentifier(String clientId)
            throws SQLException
    {
        try {
            // Like clearClientIdentifier, this rethrows an SQLException unchanged and wraps only
            // other failures.
            rmi_conn.setClientIdentifier(clientId);
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("setClientIdentifier");
        } catch (java.sql.SQLException s) {
            throw s ;
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public void setDefaultAutoRefetch(boolean autoRefetch) throws SQLException {
        try {
            rmi_conn.setDefaultAutoRefetch(autoRefetch);
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("setDefaultAutoRefetch");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public void setDefaultExecuteBatch(int batchValue) throws SQLException {
        try {
            rmi_conn.setDefaultExecuteBatch(batchValue);
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("setDefaultExecuteBatch");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public void setDefaultRowPrefetch(int rowPrefetch) throws SQLException {
        try {
            rmi_conn.setDefaultRowPrefetch(rowPrefetch);
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("setDefaultRowPrefetch");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public void setFDO(byte[] fdo) throws SQLException {
        try {
            rmi_conn.setFDO(fdo);
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("setFDO");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public void setHoldability(int holdability) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override
    public void setIncludeSynonyms(boolean synonyms) throws SQLException {
        try {
            rmi_conn.setIncludeSynonyms(synonyms);
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("setIncludeSynonyms");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public void setPhysicalStatus(boolean physicalStatus) throws SQLException {
        try {
            rmi_conn.setPhysicalStatus(physicalStatus);
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("setPhysicalStatus");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    public void setPoolName(String poolName) {
        // Affects only leak reporting in finalize(); the value is not sent to the server. Because
        // it is serialized, a deserialized copy keeps it.
        this.poolName = poolName;
    }

    @Override
    public void setReadOnly(boolean readOnly) throws SQLException {
        Transaction transactionToResume = null;
        try {
            transactionToResume = suspend();
            // Applied with the transaction suspended, the same way isReadOnly reads the setting.
            rmi_conn.setReadOnly(readOnly);
        } catch (Exception e) {
            if (e instanceof SQLException)
                throw (SQLException) e;
            else
                throw new SQLException(e.toString());
        } finally {
            resume(transactionToResume);
        }
    }

    @Override
    public void setRemarksReporting(boolean reportRemarks) throws SQLException {
        try {
            rmi_conn.setRemarksReporting(reportRemarks);
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("setRemarksReporting");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public void setRestrictGetTables(boolean restrictGetTables) throws SQLException {
        try {
            rmi_conn.setRestrictGetTables(restrictGetTables);
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("setRestrictGetTables");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    /**
     * setSavepoint_2 and setSavepoint_3 are ordinary methods with distinct names, not the JDBC
     * setSavepoint overrides. Those are defined further down and throw
     * SQLFeatureNotSupportedException instead.
     */
    public Savepoint setSavepoint_2() throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public Savepoint setSavepoint_3(String name) throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    @Override
    public void setStmtCacheSize(int size) throws SQLException {
        try {
            rmi_conn.setStmtCacheSize(size);
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("setStmtCacheSize");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public void setStmtCacheSize(int size, boolean clearMetaData)
            throws SQLException {
        try {
            // Both setStmtCacheSize overloads report the same name to createBadDriverException, so
            // the resulting message does not show which overload failed.
            rmi_conn.setStmtCacheSize(size, clearMetaData);
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("setStmtCacheSize");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public void setTransactionIsolation(int level) throws SQLException {
        try {
            rmi_conn.setTransactionIsolation(level);
        } catch (Exception e) {
            if (e instanceof SQLException)
                throw (SQLException) e;
            else
                throw new SQLException(e.toString());
        }
    }

    @Override
    public void setTypeMap(Map map) throws SQLException {
        Transaction transactionToResume = null;
        try {
            transactionToResume = suspend();
            // Every failure, an SQLException included, is rewrapped with its toString text, as in
            // getTypeMap. The transaction is resumed in finally either way.
            rmi_conn.setTypeMap(map);
        } catch (Exception e) {
            throw new SQLException(e.toString());
        } finally {
            resume(transactionToResume);
        }
    }

    @Override
    public void setUsingXAFlag(boolean usingXA) throws SQLException {
        try {
            rmi_conn.setUsingXAFlag(usingXA);
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("setUsingXAFlag");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public void setXAErrorFlag(boolean errorFlag) throws SQLException {
        try {
            rmi_conn.setXAErrorFlag(errorFlag);
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("setXAErrorFlag");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    @Override
    public void shutdown(int mode) throws SQLException {
        try {
            // mode is passed to the server unchanged, with no local check; startup below treats
            // its arguments the same way.
            rmi_conn.shutdown(mode);
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("shutdown");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    private static Transaction suspend() {
      // Detaches the calling thread's transaction with forceSuspend and returns it for resume().
      // Both helpers are static because they act on the current thread, not on any proxy instance.
      return TxHelper.getTransactionManager().forceSuspend();
    }

    @Override
    public void startup(String startupString, int mode) throws SQLException {
        try {
            rmi_conn.startup(startupString, mode);
        } catch (java.lang.ClassCastException e) {
            throw OracleUtils.createBadDriverException("startup");
        } catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Called by ObjectOutputStream when this proxy is serialized. The cast throws
        // ClassCastException when rmi_conn is not a ConnectionImpl, and that failure, like any
        // other in the listener registration, is ignored so serialization still proceeds.
        if (rmi_conn != null) {
            try {
                // -- add listener for peer gone event
                ((ConnectionImpl) this.rmi_conn).addPeerGoneListener();
            } catch (Exception e) {
                // just ignore
            }
        }

        //bypass the leak detection
        boolean tempCreatedInThisVM = createdInThisVM;
        // Writing the flag as false marks every deserialized copy for the leak check in
        // finalize(). The line after defaultWriteObject restores this instance's own value, so the
        // original stays exempt.
        createdInThisVM = false;

        // Writes every non-transient field: rmi_conn, both tracking sets, the closed flag,
        // poolName and the creation Throwable. The trace printed on the receiving side is
        // therefore the one captured where the proxy was created.
        out.defaultWriteObject();
        //reset the value
        createdInThisVM = tempCreatedInThisVM;
    }

  // JDBC 4 and later methods: not supported by this driver.
  public boolean isValid(int timeout) throws java.sql.SQLException {
    // isValid throws instead of returning a boolean, so a pool validator calling it gets an
    // exception for every timeout value, zero included.
    throw new java.sql.SQLFeatureNotSupportedException("isValid");
  }

  public void abort(java.util.concurrent.Executor executor) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("abort");
  }

  public java.sql.Savepoint setSavepoint() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setSavepoint");
  }

  public java.sql.Savepoint setSavepoint(String name) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setSavepoint");
  }

  public java.sql.Clob createClob() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("createClob");
  }

  public java.sql.Blob createBlob() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("createBlob");
  }

  public java.sql.NClob createNClob() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("createNClob");
  }

  public java.sql.SQLXML createSQLXML() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("createSQLXML");
  }

  public void setClientInfo(java.util.Properties properties) throws java.sql.SQLClientInfoException {
    // setClientInfo throws SQLClientInfoException because its signature declares only that type.
    // The null map means no per-property failure details are supplied.
    throw new java.sql.SQLClientInfoException("setClientInfo is not supported", null);
  }

  public void setClientInfo(String name, String value) throws java.sql.SQLClientInfoException {
    throw new java.sql.SQLClientInfoException("setClientInfo is not supported", null);
  }

  public java.util.Properties getClientInfo() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getClientInfo");
  }

  public String getClientInfo(String name) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getClientInfo");
  }

  public java.sql.Array createArrayOf(String typeName, Object[] elements) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("createArrayOf");
  }

  public java.sql.Struct createStruct(String typeName, Object[] attributes) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("createStruct");
  }

  public void setSchema(String schema) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setSchema");
  }

  public String getSchema() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getSchema");
  }

  public void setNetworkTimeout(java.util.concurrent.Executor executor, int milliseconds) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNetworkTimeout");
  }

  public int getNetworkTimeout() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNetworkTimeout");
  }

  public <T> T unwrap(Class<T> iface) throws java.sql.SQLException {
    // Unwraps only to types this proxy itself implements. For example, unwrap(Connection.class) or
    // unwrap(WLConnection.class) returns this, while any other type throws.
    if (iface.isInstance(this)) return iface.cast(this);
    throw new java.sql.SQLException("Not a wrapper for " + iface);
  }

  public boolean isWrapperFor(Class<?> iface) throws java.sql.SQLException {
    // Uses the same isInstance test as unwrap, so this returns true exactly when unwrap would
    // succeed.
    return iface.isInstance(this);
  }
}
