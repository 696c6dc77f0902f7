/*
 * Wraps a pooled JDBC connection for work inside one JTA transaction. The same object is the JDBC
 * Connection the application calls, and the XA resource and synchronization the transaction
 * manager calls. Each instance is bound at construction to one Transaction and registered in a
 * static map keyed by that transaction's Xid. On first JDBC use, getOrCreateConnection reserves
 * the physical connection from the pool, turns off auto-commit and applies the transaction's
 * isolation. Almost every JDBC method runs checkIfRolledBack, then getOrCreateConnection, then
 * delegates, sending failures through wrapAndThrowSQLException. The transaction manager ends the
 * life cycle through commit(Xid, boolean), rollback(Xid) or afterCompletion, which all reach
 * internalClose; that method returns or destroys the physical connection and drops the map entry.
 */
package weblogic.jdbc.jts;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.io.WriteAbortedException;
import java.security.AccessController;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.Map;
import java.util.Properties;

import javax.transaction.Status;
import javax.transaction.Synchronization;
import javax.transaction.SystemException;
import javax.transaction.xa.XAException;
import javax.transaction.xa.Xid;

import oracle.jdbc.OracleStatement;
import oracle.sql.BfileDBAccess;
import oracle.sql.BlobDBAccess;
import oracle.sql.ClobDBAccess;

import weblogic.common.ResourceUnavailableException;
import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ConnectionPool;
import weblogic.jdbc.common.internal.ResourceAllocator;
import weblogic.jdbc.common.internal.StatementHolder;
import weblogic.jdbc.extensions.PoolUnavailableSQLException;
import weblogic.jdbc.extensions.WLConnection;
import weblogic.jdbc.rmi.SerialConnection;
import weblogic.jdbc.rmi.internal.ConnectionImpl;
import weblogic.jdbc.rmi.internal.RmiDriverSettings;
import java.sql.Savepoint;
import weblogic.jdbc.vendor.oracle.OracleConnection;
import weblogic.jdbc.vendor.oracle.OracleUtils;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.transaction.Transaction;
import weblogic.transaction.TxHelper;
import weblogic.transaction.XAResource;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;
import weblogic.utils.collections.ConcurrentHashMap;

/**
 * Connection represents a JTS JDBC connection that takes part in a
 * transaction as its XAResource.
 *
 * The underlying pooled connection is reserved lazily on first use
 * (see getOrCreateConnection) and released back to the pool when the
 * transaction completes. JDBC close() only marks this connection as closed.
 */
public final class Connection implements java.sql.Connection,
    XAResource, Synchronization, OracleConnection, WLConnection, Serializable
{
    /**
     * Fixed stream identifier. Because writeReplace substitutes a SerialConnection during
     * serialization, the fields of this class are not what reaches the stream.
     */
    private static final long serialVersionUID = -5510596112719554131L;

    /**
     * Resolved once, when the class loads, through a privileged action. getOrCreateConnection
     * passes it to SecurityServiceManager.getCurrentSubject to find the subject used when
     * reserving from the pool.
     */
    private static final AuthenticatedSubject kernelId = getKernelID();

    // maps transaction Xid to the JTS connection serving it
    private static final Map activeTransactions = new ConcurrentHashMap();

    /**
     * Final and fixed by both constructors. The constructors already call getXID on it, so a null
     * transaction fails there. Its Xid is the key this instance is registered under and later
     * removed by in internalClose.
     */
    private final Transaction associatedTx;

    /**
     * Pooled connection environment, filled in by getOrCreateConnection on the first reservation.
     * It stays null for an instance built around a user-supplied connection. Statement methods use
     * it to decide between wrapped, cached statements and raw driver statements.
     */
    private ConnectionEnv cc;
    /**
     * Non-null means getOrCreateConnection returns it at once without touching the pool. It is set
     * either by the user-connection constructor or by the first successful pool reservation.
     */
    private java.sql.Connection delegateConn; // the real connection in the pool
    /**
     * Pool name used by getOrCreateConnection for the reservation. It is only read while
     * delegateConn is still null, so setPool after the first reservation has no effect on the
     * connection in use.
     */
    private String poolId;
    /**
     * Set to true only as the last step of internalClose, after the physical connection has been
     * released or closed. From then on checkIfClosed, getConnection and getOrCreateConnection
     * throw.
     */
    private boolean connIsReallyClosed = false;
    /**
     * Application name passed with poolId when reserving and when doesPoolExist looks up the pool.
     */
    private String applicationName;
    /**
     * Read by prepare and commit(Xid, boolean). When false, a two-phase prepare is refused and a
     * two-phase commit becomes a rollback.
     */
    private boolean enable2pc = false;
    /**
     * Used only to name the data source in the two-phase-commit error messages of prepare and
     * commit.
     */
    private String dsName;

    // private member that is returned by JDBC isClosed()
    private boolean isClosed = false;

    // private member that is returned by JTS isClosed()
    private boolean tx_done = false;


    /**
     * not null if this JDBC connection was created from a Datasource
     */
    public Properties driverProps = null;

    /**
     * Handed to ConnectionImpl by writeReplace, together with driverProps and cpName, when this
     * connection is serialized.
     */
    public RmiDriverSettings rmiSettings;

    /**
     * Pool name given to ConnectionImpl by writeReplace; it is separate from poolId, which drives
     * reservation.
     */
    public String cpName = null;

  // ------------------------
  // PUBLIC METHODS
  // ------------------------

    /**
     * Constructor for JTS generated Connection.
     * Obtains a connection lazily from the named pool.
     */
    public Connection(String name, Transaction tx, String appName) throws SQLException
    {
        super();
        // No pool connection is reserved here; getOrCreateConnection does that on first use, using
        // this name.
        poolId = name;
        applicationName = appName;

        associatedTx = tx;
        // Registration makes this instance findable by getConnAssociatedWithTx and by the XA
        // callbacks through getConnection(Xid). A second instance for the same Xid replaces the
        // first in the map.
        activeTransactions.put(tx.getXID(), this);

        // The guard keeps getTraceInfo, which builds the string and may query the driver, from
        // running when the category is off.
        if (debugConn.isEnabled()) {
            trace("<init> pool = " + name);
        }
    }

    /**
     * Constructor for user generated Connection.
     * Associates a Transaction with a passed connection.
     */
    public Connection(java.sql.Connection c, Transaction tx) throws SQLException
    {
        super();
        // Setting delegateConn directly means getOrCreateConnection never reserves from a pool for
        // this instance. Because cc stays null, statements are returned unwrapped and uncached.
        delegateConn = c;

        associatedTx = tx;
        // Registered under the transaction's Xid exactly as in the pool constructor, so the XA
        // callbacks reach this instance too.
        activeTransactions.put(tx.getXID(), this);

        if (debugConn.isEnabled()) {
            trace("<init> conn = " + c);
        }
    }


    // ------------
    // JTS Methods
    // ------------

    /**
     * After a transaction completes, this method *must* be invoked by the
     * transaction coordinator so that the connection can be closed and
     * resources released.
     */
    public void afterCompletion(int status)
    {
        // The completion status is ignored: after commit or rollback alike, the physical
        // connection goes back through internalClose. A SQLException is dropped because
        // Synchronization.afterCompletion declares no checked exceptions.
        try {
            internalClose();
        } catch (SQLException e) { }
    }

    /**
     * Like the other driver-extension methods below, this checks the transaction, reserves the
     * connection if needed, and forwards only when the physical connection is the driver's
     * OracleConnection. Otherwise it throws. A failed cast becomes the bad-driver exception, and
     * every exception leaves through wrapAndThrowSQLException.
     */
    public void archive(int a, int b, java.lang.String c) throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("archive");
        // The status check runs before getOrCreateConnection, so a transaction that is over fails
        // here without reserving anything from the pool.
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    ((oracle.jdbc.driver.OracleConnection) conn).archive(a, b, c);
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                // OracleUtils builds the exception and this line throws it; the outer catch then
                // passes it through wrapAndThrowSQLException, which rethrows a SQLException
                // unchanged.
                throw OracleUtils.createBadDriverException("archive", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }

    /**
     * Nothing to do before the transaction completes.
     */
    public void beforeCompletion()
    {
    }

    /**
     * Checks to see that the JDBC connection is not closed.
     * @exception SQLException if the connection is closed.
     */
    private void checkIfClosed() throws SQLException
    {
        // Only the physical close counts here. An application close() sets isClosed instead, so
        // work through this object continues until the transaction completes.
        if (connIsReallyClosed) {
            throw new SQLException("Attempted operation on Connection that is already closed.");
        }

    }
    /**
     * Check to see if the transaction associated with this connection has
     * been rolled back. If it has, throw an SQLException.
     *
     * @exception SQLException if the transaction has been rolled back.
     */
    public final void checkIfRolledBack() throws SQLException
    {
        try {
            // The transaction is re-read on every call, because its status can change between JDBC
            // operations.
            final Transaction tx = getAssociatedTx();
            final int status = tx.getStatus();

            // An active transaction may be used; one marked for rollback
            // only if the status check has been disabled.
            if (status == Status.STATUS_ACTIVE) {
                return;
            }

            // For example, a transaction marked rollback-only with the DISABLE_TX_STATUS_CHECK
            // property set passes. Without that property it falls through to the exception below.
            if (status == Status.STATUS_MARKED_ROLLBACK) {
                if (tx.getProperty("DISABLE_TX_STATUS_CHECK") != null) {
                    return;
                }
            }

            // Reached for every status other than the two allowed above, such as committed, rolled
            // back or unknown. The human-readable status text goes into the message.
            throw new SQLException("The transaction is no longer active"
                + " - status: '"
                + tx.getStatusAsString()
                + "'" + '.'
                + " No further JDBC access is allowed"
                + " within this transaction.");
        } catch (SystemException e) {
            // A failure to read the status becomes a SQLException, so callers only ever see
            // SQLException from this check.
            wrapAndThrowSQLException(e);
        }
    }

    /**
     * Check to see if the transaction associated with this connection is
     * over. If tx is committed or rolled back, return true.
     *
     * @exception SQLException if the transaction status cannot be read.
     */
    public final boolean checkIfTxDone() throws SQLException
    {
        // Once a non-active status has been seen the answer is cached, and getStatus is not called
        // again.
        if (tx_done) {
            return tx_done;
        }

        try {
            int status = getAssociatedTx().getStatus();
            // Unlike checkIfRolledBack, any non-active status counts as done here, including
            // marked rollback-only, whatever the DISABLE_TX_STATUS_CHECK property says.
            if (status != Status.STATUS_ACTIVE) {
                tx_done = true;
            }
        } catch (SystemException e) {
            wrapAndThrowSQLException(e);
        }
        return tx_done;
    }


    /**
    * Removes the callable statement with the fully complete SQL string from the cache.
    *
    * <p><code>sql</code> should be the same as the original <code>sql</code> string.
    *
    * @param sql an SQL statement in the format of <code>String</code>.
    * @exception SQLException if an database error occurs
    */
    public void clearCallableStatement(String sql) throws SQLException {
        // The connection returned is not used. The call is there for its side effect of reserving
        // the pooled connection, so that cc exists when the pool is in use.
        checkIfRolledBack();
        java.sql.Connection jcon = getOrCreateConnection();
        // Both result-set arguments are -1, the form used by the one-argument prepare methods. The
        // true flag here and false in clearPreparedStatement are the only difference between the
        // two families.
        if(cc != null)
            cc.clearStatementFromCache(sql, -1, -1, true);
    }


    /**
    * Removes the callable statement with the fully complete sql from the cache.
    *
    * <p><code>sql</code> should be the same as the original <code>sql</code> string.
    *
    * @param sql an SQL statement in the format of <code>String</code>
    * @param resultSetType the resultSetType for a SQL statement in the format of <code>Integer</code>
    * @param resultSetConcurrency the resultSetConcurrency for the SQL statement in the format of <code>Integer</code>
    * @exception SQLException if an database error occurs.
    */
    public void clearCallableStatement(String sql, int resultSetType,
                                    int resultSetConcurrency) throws SQLException {
        checkIfRolledBack();
        java.sql.Connection jcon = getOrCreateConnection();
        // Passes the caller's result-set type and concurrency, so only the cached entry prepared
        // with those same values is removed.
        if(cc != null)
            cc.clearStatementFromCache(sql, resultSetType,
                                        resultSetConcurrency, true);
    }

    /**
     * Forwarded by name through OracleUtils.invokeOracleExtensionMethod instead of a direct call.
     * The numeric argument is 1 here and 0 in setClientIdentifier.
     */
    public void clearClientIdentifier(java.lang.String a) throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("clearClientIdentifier");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    OracleUtils.invokeOracleExtensionMethod((oracle.jdbc.driver.OracleConnection) conn, "clearClientIdentifier", 1, a);
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("clearClientIdentifier", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }

    /**
     * Same sequence as clearCallableStatement, with false as the last argument to
     * clearStatementFromCache. Nothing is cleared when cc is null, that is, for a user-supplied
     * connection.
     */
    public void clearPreparedStatement(String sql) throws SQLException {
        checkIfRolledBack();
        java.sql.Connection jcon = getOrCreateConnection();
        if(cc != null)
            cc.clearStatementFromCache(sql, -1, -1, false);
    }


    public void clearPreparedStatement(String sql, int resultSetType,
                                    int resultSetConcurrency) throws SQLException {
        checkIfRolledBack();
        java.sql.Connection jcon = getOrCreateConnection();
        if(cc != null)
            cc.clearStatementFromCache(sql, resultSetType,
                                       resultSetConcurrency, false);
    }


    /**
    * Clears the statement cache of the pooled connection.
    * @exception SQLException if an database error occurs
    */
    public void clearStatementCache() throws SQLException {
        // Reserves the connection if needed, then asks the environment to clear its statement
        // cache with false. This does nothing for a user-supplied connection.
        checkIfRolledBack();
        java.sql.Connection jcon = getOrCreateConnection();
        if(cc != null)
            cc.clearCache(false);
    }


    /**
     * Like every delegating method, this reserves a pooled connection the first time it is called,
     * even if the caller only wants to clear warnings.
     */
    public void clearWarnings() throws SQLException {

        checkIfRolledBack();
        try {
            java.sql.Connection jcon = getOrCreateConnection();
            jcon.clearWarnings();
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }


    /**
     * Only marks this connection as closed. The underlying connection is
     * released when the transaction completes, not when a JTS connection
     * is closed.
     */
    public final void close() throws SQLException
    {
        // Only this flag changes. isClosed() reports it, yet the other methods keep working, and
        // getConnAssociatedWithTx clears it again when the same transaction asks for its
        // connection.
        isClosed = true;
    }


    /**
     * Every path here throws. With the driver's OracleConnection it is the bad-version exception,
     * otherwise a plain SQLException, so the method never returns normally.
     */
    public void close_statements() throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("close_statements");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    throw OracleUtils.createBadVersionException("close_statements");
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("close_statements", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }


    /**
    * Local commit is not allowed in a distributed transaction.
    */
    public final void commit() throws SQLException
    {
        // Refused because commitment belongs to the transaction manager, which calls commit(Xid,
        // boolean) and so internalCommit.
        throw new SQLException("Cannot call Connection.commit in distributed transaction.  Transaction Manager will commit the resource manager when the distributed transaction is committed.");
    }


    /**
     * Commits the transaction that this connection is representing if the
     * one-phase flag is set or two-phase commit is enabled, otherwise rolls
     * it back and fails. The underlying connection is closed either way.
     * @param xid - Xid representing the transaction branch for which this
     *              connection is a participant.
     * @param onePhase - flag representing admin intention to perform a one
     *                   phase commit
     */
    public void commit(Xid xid, boolean onePhase) throws XAException
    {
        // The map is static, so the instance found can differ from the one the manager called. The
        // lookup falls back to matching by global transaction id.
        Connection conn = getConnection(xid);
        if (conn == null) {
            String errMsg = "No connection associated with xid = " + xid;
            if (debugConn.isEnabled()) trace("commit.XAException : "+errMsg);
            throw new XAException(errMsg);
        }

        // A one-phase commit is always attempted. A two-phase commit is attempted only when this
        // instance's enable2pc flag is set.
        if (onePhase || enable2pc) {
            try {
                // internalCommit releases the connection in its finally block, so the pool gets it
                // back even when the commit fails. The failure is then reported with XA_HEURHAZ.
                conn.internalCommit();
            } catch (SQLException e) {
                XAException xae = new XAException(e.getMessage());
                xae.errorCode = XAException.XA_HEURHAZ;
                if (debugConn.isEnabled()) trace("commit.XAException : ", xae);
                throw xae;
            }
        } else {
            try {
                // Without two-phase support, the work is rolled back before reporting, and any
                // error from that rollback is ignored. The XA_HEURRB code below then tells the
                // manager the branch ended rolled back.
                conn.internalRollback();
            } catch (Exception e) {  }

            XAException xae = new XAException(
                "JDBC driver does not support XA, hence cannot be a "
                + "participant in two-phase commit. To force this participation, "
                + "set the EnableTwoPhaseCommit property on the "
                + "corresponding TxDataSource to true. "
                + "Pool = " + poolId + ", TxDataSource = " + dsName
            );

            xae.errorCode = XAException.XA_HEURRB;
            if (debugConn.isEnabled()) trace("commit.XAException : ", xae);
            throw xae;
        }
    }

    public BfileDBAccess createBfileDBAccess() throws java.sql.SQLException {

        // Rejected outright, without checking the transaction or reserving a connection, as are
        // the other createUnsupportedException methods.
        throw OracleUtils.createUnsupportedException("createBfileDBAccess");
    }

    public BlobDBAccess createBlobDBAccess() throws java.sql.SQLException {

        throw OracleUtils.createUnsupportedException("createBlobDBAccess");
    }


    public ClobDBAccess createClobDBAccess() throws java.sql.SQLException {

        throw OracleUtils.createUnsupportedException("createClobDBAccess");
    }


    /**
     * Creates a Statement for running SQL.
     *
     * @return A Statement for running SQL.
     * @exception SQLException if a database access error occurs
     */
    public final java.sql.Statement createStatement() throws SQLException {

        // Checks the transaction first, so creating a statement in a finished transaction fails
        // before the pool is touched.
        checkIfRolledBack();
        try {
            java.sql.Connection jcon = getOrCreateConnection();
            if (debugSQL.isEnabled()) trace("createStatement");
            //only support pooled statements for now
            if (cc != null) {
                StatementHolder cached = new StatementHolder();
                java.sql.Statement jstmt = jcon.createStatement();
                cached.jstmt = jstmt;
                Long key = cc.addStatement(cached);
                java.sql.Statement s = newStatement(jstmt,
                                              cc, key, this);
                return s;
            } else if (jcon != null)
            {
                // For a user-supplied connection cc is null, and the raw driver statement is
                // returned without wrapping or registration.
                return jcon.createStatement();
            } else {
                throw new SQLException("Connection not opened");
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        // Only satisfies the compiler: wrapAndThrowSQLException throws on every path.
        return null; //Doesn't reach here.
    }

    /**
     * Creates a Statement for running SQL.
     *
     * @param resultSetType jdbc result type.
     * @param resultSetConcurrency jdbc concurrency
     * @return A Statement for running SQL.
     * @exception SQLException if a database access error occurs
     */
    public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {

        checkIfRolledBack();
        try {
            java.sql.Connection jcon = getOrCreateConnection();

            // Goes through getConnectionEnv, which returns the same cc field. Unlike the
            // no-argument form, it builds a Statement directly instead of calling newStatement.
            ConnectionEnv cci = getConnectionEnv();

            //only support pooled statements for now
            if (cci != null) {
                StatementHolder cached = new StatementHolder();
                // The caller's result-set type and concurrency go straight to the driver; no cache
                // is consulted for plain statements.
                java.sql.Statement jstmt = jcon.createStatement(resultSetType, resultSetConcurrency);
                cached.jstmt = jstmt;
                Long key = cci.addStatement(cached);
                Statement s = new Statement(jstmt, cci, key, this);
                return s;
            } else if (jcon != null) {
                return jcon.createStatement(resultSetType, resultSetConcurrency);
            } else {
                throw new SQLException("Connection not opened");
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        return null;
    }


    public java.sql.Statement createStatement(int i,
                                              int j,
                                              int k) throws java.sql.SQLException {
        // The JDBC 3.0 holdability variant is refused here, as are the other three- and
        // four-argument statement factories.
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }


    public java.sql.Statement createStatementWithKey(java.lang.String a) throws java.sql.SQLException {

        throw OracleUtils.createUnsupportedException("createStatementWithKey");
    }


    public boolean detectedUnavailable() {

        // Returns true unconditionally, without consulting the pool or the connection.
        return true;
    }


    public boolean doesPoolExist() {

        // True when ResourceAllocator knows a pool under poolId for this application name. Nothing
        // is reserved.
        return ResourceAllocator.getPool(poolId, applicationName) != null;
    }


    /**
     * Ending the association of a transaction with this connection
     * is a no-op.
     *
     * @param xid - Xid representing the transaction representing the tx
     *               branch for which this connection is a participant.
     * @param flag - flag representing admin intention
     */
    public void end(Xid xid, int flag) throws XAException {}


    /**
     * Heurisitc completion is not supported. Returns quitely for idempotence.
     * @param xid - Xid representing the transaction representing the tx
     *               branch for which this connection is a participant.
     */
    public void forget(Xid xid) throws XAException {}


    /**
     * Returns the transaction associated with this connection.
     */
    private Transaction getAssociatedTx()
    {
        return associatedTx;
    }


    /**
     *  If there's no transaction associated with this connection, then
     *  return an empty string. Else, return
     *
     *  {tx = <xid>:<name>:<status>}
     *
     *  where <status> is the human readable status of this tx.
     */
    public final String getAssociatedTxDetails() {
        // Reads the final field set by the constructor. The result looks like "{tx =
        // <xid>:<name>:<status>}", with the status read live from the transaction.
        Transaction tx = this.getAssociatedTx();
        if  (tx == null) {
            return "";
        } else {
           //
           // printout <xid>:<name>
           //
           final String str = new StringBuffer("{tx = ")
           .append(tx.getXID()).append(":")
           .append(tx.getName()).append(":")
           .append((tx.getStatusAsString())).append("}").toString();
           return str;
       }
    }


    public boolean getAutoClose() throws java.sql.SQLException {
        if (debugSQL.isEnabled())
            trace("getAutoClose");
        // Driver getters such as this one still run the transaction check first, so they fail once
        // the transaction is over.
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    return ((oracle.jdbc.driver.OracleConnection) conn).getAutoClose();
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("getAutoClose", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        // Never reached: every exception ends in wrapAndThrowSQLException, which throws.
        return false;
    }


    /**
     * Retrieves the auto commit state which controls if the connection
     * automatically commits after each update operation.
     *
     * @return The auto commit state.
     *
     * @exception SQLException
     *                if some JDBC exceptions occur.
     */
    public final boolean getAutoCommit() throws SQLException
    {
        // Reports what the driver says rather than a stored flag. The value is normally false,
        // because getOrCreateConnection switches auto-commit off when it reserves.
        if (debugSQL.isEnabled()) trace("getAutoCommit");
        checkIfRolledBack();

        boolean autoCommit = false;
        try {
            java.sql.Connection jcon = getOrCreateConnection();
            // The driver's value is also copied into cc.autoCommit, so the environment's field
            // follows the physical connection.
            autoCommit = jcon.getAutoCommit();
            // cc is null for a connection built from a user-supplied java.sql.Connection.
            if (cc != null) cc.autoCommit = autoCommit;
            return autoCommit;
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
        return false; //never get here
    }


    public boolean getBigEndian() throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("getBigEndian");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    return ((oracle.jdbc.driver.OracleConnection) conn).getBigEndian();
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("getBigEndian", conn);
            }
        } catch (Exception e) {
            // The bad-driver and missing-implementor errors arrive here and are rethrown
            // unchanged, since both are SQLExceptions.
            wrapAndThrowSQLException(e);
        }

        return false;
    }


    /**
    * Retrives the connnection's catalog
    * @exception SQLException if an database error occurs
    */
    public java.lang.String getCatalog() throws SQLException {

        // Plain JDBC methods like this one need no driver check; they delegate directly to
        // whatever physical connection was reserved.
        checkIfRolledBack();
        try {
            java.sql.Connection jcon = getOrCreateConnection();

            return jcon.getCatalog();
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        return null;
    }


    public java.lang.Object getClientData(java.lang.Object a) throws java.sql.SQLException {

        // Rejected before any transaction check or reservation.
        throw OracleUtils.createUnsupportedException("getClientData");
    }


    /**
     * Package-level lookup of the instance serving a transaction. It returns null for a null
     * transaction or an unknown Xid.
     */
    static Connection getConnAssociatedWithTx(Transaction tx)
    {
        if (tx == null) return null;

        Connection conn = (Connection) activeTransactions.get(tx.getXID());

        if (conn != null) {
            // Reopening for the caller: a connection the application closed earlier in the same
            // transaction is handed out again with isClosed false.
            conn.isClosed = false;
        }

        return conn;
    }


    /**
     * Returns the connection associated with this JTS Connection. If
     * closed connection flag is set, throw an SQLException.
     *
     * @return The real underlying java.sql.Connection associated with this
     *         connection.
     *
     * @exception SQLException if the connection has been closed.
     */
    protected synchronized java.sql.Connection getConnection() throws SQLException
    {
        // Unlike getOrCreateConnection, this never reserves. It returns null when nothing has been
        // reserved yet, which internalCommit, internalRollback and internalClose treat as nothing
        // to do.
        checkIfClosed();
        if (cc != null) {
            // Any exception from checkIfEnabled propagates to the caller, so commit, rollback and
            // close can fail here too.
            cc.checkIfEnabled();
        }
        return delegateConn;
    }


    /**
     * Retirves the Connection associated with the passed
     * Transactions Xid or null if the Xid is not assoicated
     * with a Connection.
     */
    protected Connection getConnection(Xid xid)
    {

        // Exact match first. If the Xid the manager passes differs only in branch qualifier, the
        // loop below still finds the instance by format id and global id.
        Connection conn = (Connection) activeTransactions.get(xid);
        // The transaction manager names the branch it started for this resource: the transaction
        // of the same global id (one connection serves a transaction).
        for (java.util.Iterator it = activeTransactions.keySet().iterator(); conn == null && it.hasNext(); ) {
            // The loop condition stops at the first match. If several entries share a global id,
            // the one the iterator yields first is used.
            Xid txXid = (Xid) it.next();
            if (txXid.getFormatId() == xid.getFormatId()
                && java.util.Arrays.equals(txXid.getGlobalTransactionId(), xid.getGlobalTransactionId())) {
                conn = (Connection) activeTransactions.get(txXid);
            }
        }

        return conn;
    }


    /**
    * Gives access to the pooled connection environment.
    */
    protected ConnectionEnv getConnectionEnv()
    {
        // Returns the shared cc field itself, so it is null before reservation and for
        // user-supplied connections.
        return cc;
    }


    public java.util.Properties getDBAccessProperties() throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("getDBAccessProperties");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    return ((oracle.jdbc.driver.OracleConnection) conn).getDBAccessProperties();
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                // Same pattern as the other extension methods: the cast error is turned into the
                // bad-driver exception naming this method.
                throw OracleUtils.createBadDriverException("getDBAccessProperties", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        return null;
    }


    public java.lang.String getDatabaseProductVersion() throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("getDatabaseProductVersion");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    return ((oracle.jdbc.driver.OracleConnection) conn).getDatabaseProductVersion();
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("getDatabaseProductVersion", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        // Never reached; it only satisfies the compiler.
        return null;
    }


    public short getDbCsId() throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("getDbCsId");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    return ((oracle.jdbc.driver.OracleConnection) conn).getDbCsId();
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("getDbCsId", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        return 0;
    }


    public boolean getDefaultAutoRefetch() throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("getDefaultAutoRefetch");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                // For this method the driver's OracleConnection is refused with the bad-version
                // exception instead of being called, so every path throws.
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    throw OracleUtils.createBadVersionException("getDefaultAutoRefetch");
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("getDefaultAutoRefetch", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        return false;
    }


    public int getDefaultExecuteBatch() throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("getDefaultExecuteBatch");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    return ((oracle.jdbc.driver.OracleConnection) conn).getDefaultExecuteBatch();
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("getDefaultExecuteBatch", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        return 0;
    }


    public int getDefaultRowPrefetch() throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("getDefaultRowPrefetch");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    return ((oracle.jdbc.driver.OracleConnection) conn).getDefaultRowPrefetch();
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("getDefaultRowPrefetch", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        return 0;
    }


    public int getDelistFlag() {

        // The constant handed to the transaction manager as the delist flag, whatever the state of
        // the connection.
        return XAResource.TMSUCCESS;
    }


    public java.lang.Object getDescriptor(java.lang.String a) throws java.sql.SQLException {

        // Rejected before any transaction check or reservation, like the other
        // createUnsupportedException methods.
        throw OracleUtils.createUnsupportedException("getDescriptor");
    }


    public byte[] getFDO(boolean a) throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("getFDO");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    return ((oracle.jdbc.driver.OracleConnection) conn).getFDO(a);
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("getFDO", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        return null;
    }


    public int getHoldability() throws java.sql.SQLException {
        // Rejected before the transaction check, so it fails the same way in any transaction
        // state.
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }


    public boolean getIncludeSynonyms() throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("getIncludeSynonyms");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    return ((oracle.jdbc.driver.OracleConnection) conn).getIncludeSynonyms();
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("getIncludeSynonyms", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        return false;
    }


    public java.lang.Object getJavaObject(java.lang.String a) throws java.sql.SQLException {

        throw OracleUtils.createUnsupportedException("getJavaObject");
    }


    public short getJdbcCsId() throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("getJdbcCsId");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    return ((oracle.jdbc.driver.OracleConnection) conn).getJdbcCsId();
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("getJdbcCsId", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        return 0;
    }

    /**
     * Gates traces of the connection life cycle: construction, reservation, commit, rollback and
     * close. Several sites also test debugSQL.
     */
    private static final DebugCategory debugConn =
        Debug.getCategory("weblogic.JDBCConn");

    /**
     * Gates traces of individual JDBC calls. Every guarded trace call in this class tests this
     * category or debugConn first.
     */
    private static final DebugCategory debugSQL =
        Debug.getCategory("weblogic.JDBCSQL");

    private static AuthenticatedSubject getKernelID() {
        // Runs the kernel-identity action under AccessController.doPrivileged; the result is cast
        // to AuthenticatedSubject and kept in kernelId.
        return
         (AuthenticatedSubject) AccessController.doPrivileged(
        PrivilegedActions.getKernelIdentityAction());
    }


    /**
     * Returns JDBC metadata using a JDBC connection.
     *
     * @return The JDBC database meta data for the connection.
     *
     * @exception SQLException if a JDBC exception occurs.
     */
    public java.sql.DatabaseMetaData getMetaData() throws SQLException {

        if (debugSQL.isEnabled())
            trace("getMetaData");
        checkIfRolledBack();

        try {
            // Returns the driver's metadata object as is. It is not wrapped, and
            // getOrCreateConnection reserves the connection first if needed.
            return getOrCreateConnection().getMetaData();
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
            return null; //Never get here
        }
    }


    /**
     * Returns the underlying connection. It also ensures that if the
     * connection is null, then it obtains one from the pool and associates
     * itself with that connection before returning the connection.
     * Before a connection is obtained from the pool, this method checks
     * that the transaction is active (or marked for rollback with the
     * status check disabled).
     *
     * @return The underlying connection.
     * @see java.sql.Connection
     *
     * @exception SQLException
     *                if we've already been closed.
     */
    synchronized protected java.sql.Connection getOrCreateConnection()
        throws SQLException {

        // Order matters: the closed check and the pool-enabled check run even when a connection is
        // already held.
        checkIfClosed();
        if (cc != null) {
            cc.checkIfEnabled();
        }

        // Once reserved, later calls return at this point, so the transaction checks below run
        // only for the first reservation. Later calls rely on checkIfRolledBack in the caller.
        if (delegateConn != null) return delegateConn;

        // Reached only when there is neither a held connection nor a pool name, for example a
        // user-connection instance whose connection was null.
        if (poolId == null) {
            throw new SQLException("JTS JDBC Driver being called without a pool name");
        }

        // The tx must be in STATUS_ACTIVE state to get a connection.

        Transaction tx = null;
        try {
            tx = this.getAssociatedTx();
            // The same rule as checkIfRolledBack: the transaction must be active, or rollback-only
            // with DISABLE_TX_STATUS_CHECK set. A null transaction passes this test.
            if (tx != null &&
                (tx.getStatus() != Status.STATUS_ACTIVE) &&
                !((tx.getStatus() == Status.STATUS_MARKED_ROLLBACK) &&
                  (tx.getProperty("DISABLE_TX_STATUS_CHECK") != null))
            ) {
                throw new SQLException("No JDBC connection can be made"
                    + "\n" + "because the transaction state is"
                    + "\n" + TxHelper.status2String(tx.getStatus())
                );
            }
        } catch (SystemException e) {
            wrapAndThrowSQLException(e);
        }

        // The remaining transaction time in milliseconds. Zero or less is treated as a timed-out
        // transaction, so nothing is reserved.
        long ttl = tx.getTimeToLiveMillis();
        if (ttl <= 0) {             // for robustness, treat as invalid tx
            throw new SQLException("No JDBC connection can be made"
                + "\n" + "because the transaction has timed out"
                + "\n");
        }

        int  timeToLive = 1;

        // Converts milliseconds to whole seconds for the pool wait. For example, 2000 ms gives
        // (2000+999)/1000 = 2 s and 2001 ms gives 3 s. Above 2,000,000,000 ms plain division is
        // used, so 2,000,000,500 ms gives 2,000,000 s.
        if (ttl > 2000000000) {  // very large values are not rounded up
            timeToLive = (int) (ttl/1000);
        } else {
            // round up, so a millisecond later than an integer boundary
            // will wait a full integer's worth, not just a millisecond
            timeToLive =  (int) ((ttl+999)/1000);
        }

        try {
            // Waits up to timeToLive seconds for a pooled connection. The wait is made for the
            // current subject, resolved with kernelId, from the named pool and application.
            cc = ConnectionPool.reserveWaitSecs(
                    SecurityServiceManager.getCurrentSubject(kernelId),
                    poolId,
                    applicationName,
                    timeToLive);
            // Flags the reserved environment through setJTS before it is used.
            cc.setJTS();
        } catch (Exception e) {
            // The message carries the wait, for example "Cannot obtain connection after 3 seconds.
            // ". A ResourceUnavailableException comes out as PoolUnavailableSQLException.
            wrapAndThrowSQLException("Cannot obtain connection"
                                     + " after " + timeToLive + " seconds. ",
                                      e);
        }

        // The status is read again because the reservation may have waited; a transaction can time
        // out or roll back meanwhile. If the read fails the status stays STATUS_UNKNOWN, which
        // counts as not active.
        int status = Status.STATUS_UNKNOWN;
        // get the latest status
        try {
            status = tx.getStatus();
        } catch (SystemException e) { }

        if (status != Status.STATUS_ACTIVE) {
            // With DISABLE_TX_STATUS_CHECK set, any status is let through at this point, not only
            // rollback-only.
            if (tx.getProperty("DISABLE_TX_STATUS_CHECK") == null) {
                try {
                  // The connection just reserved goes back to the pool before failing, so a
                  // transaction that ended during the wait does not hold one.
                  ConnectionPool.release(cc);
                } catch (Exception e) {
                  throw new SQLException("Can't release pool connection!\n"+e);
                }
                throw new SQLException("No JDBC connection can be made"
                    + "\n" + "because the transaction state is"
                    + "\n" + TxHelper.status2String(status)
                );
            }
        }

        // The physical driver connection inside the pooled environment becomes the delegate that
        // all JDBC calls use from here on.
        delegateConn = cc.conn.jconn;

        if (debugConn.isEnabled() || debugSQL.isEnabled()) trace("setAutoCommit(false)");

        // Auto-commit must be off so the work stays open until the transaction manager commits or
        // rolls back through internalCommit or internalRollback. cc.autoCommit records the same
        // value.
        delegateConn.setAutoCommit(false);
        cc.autoCommit = false;

        // An "ISOLATION LEVEL" property on the transaction is applied through
        // setTransactionIsolation. That method calls back into getOrCreateConnection, which now
        // returns at the delegateConn check; the lock is reentrant for the same thread.
        Integer txIsolation =
            (Integer)tx.getProperty("ISOLATION LEVEL");
        if (txIsolation != null) {
            int i = txIsolation.intValue();
            setTransactionIsolation(i);
        }

        if (debugConn.isEnabled()) trace("Connection.create");

        return delegateConn;
    }


    /**
     * Returns the pool name for the underlying connection.
     */
    public String getPool()
    {
        // Returns the configured name even before a connection is reserved; it is null for an
        // instance built around a user connection.
        return poolId;
    }


    /** A resource of its transaction, the connection is known by its pool (as in the JTA runtime's lists). */
    public String toString()
    {
        // Uses String.valueOf, so an instance with no pool name prints "null" instead of throwing.
        return String.valueOf(poolId);
    }


    /**
     * @return the Pool Name (in config.xml) for
     *         this wrapped JDBC connection,
     *         or <code>null</code>
     *         if no pooled connection has been reserved
     *
     * @see weblogic.jdbc.extensions.WLConnection#getPoolName
     */
    public String getPoolName()
    {
        // Asks the reserved environment, so this is null both before the first reservation and for
        // user-supplied connections, even when poolId is set.
        if(cc != null) {
            return cc.getPoolName();
        }
        return null;
    }


    public java.lang.String getProtocolType() throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("getProtocolType");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    return ((oracle.jdbc.driver.OracleConnection) conn).getProtocolType();
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("getProtocolType", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        return null;
    }


    public boolean getRemarksReporting() throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("getRemarksReporting");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    return ((oracle.jdbc.driver.OracleConnection) conn).getRemarksReporting();
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("getRemarksReporting", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        return false;
    }


    public boolean getReportRemarks() throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("getReportRemarks");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                // Refused with the bad-version exception when the driver's OracleConnection is
                // present, so every path throws.
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    throw OracleUtils.createBadVersionException("getReportRemarks");
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("getReportRemarks", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        return false;
    }


    public boolean getRestrictGetTables() throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("getRestrictGetTables");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    return ((oracle.jdbc.driver.OracleConnection) conn).getRestrictGetTables();
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("getRestrictGetTables", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        return false;
    }


    public java.lang.String getSQLType(java.lang.Object a) throws java.sql.SQLException {

        // Rejected outright; only the String-typed registerSQLType is forwarded.
        throw OracleUtils.createUnsupportedException("getSQLType");
    }


    public int getStmtCacheSize() throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("getStmtCacheSize");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    return ((oracle.jdbc.driver.OracleConnection) conn).getStmtCacheSize();
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("getStmtCacheSize", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        return 0;
    }


    public short getStructAttrCsId() throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("getStructAttrCsId");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    return ((oracle.jdbc.driver.OracleConnection) conn).getStructAttrCsId();
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("getStructAttrCsId", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        return 0;
    }


    /*
    * Builds the trace line for the given prefix.
    *
    * @param prefix String
    *
    */
    private String getTraceInfo(String prefix)
    {
        // Builds a line such as "[JTS Conn] commit {tx = <xid>:<name>:<status>}, conn=<delegate>".
        // The isolation and auto-commit values are appended when available.
        final StringBuffer sb = new StringBuffer(100).append("[JTS Conn] ").append(prefix).append(" ")
        .append(getAssociatedTxDetails()).append(", conn=").append(delegateConn);
        //
        // Connection properties are not queried for vendor id 102.
        //
        if((delegateConn != null) && (cc == null || cc.getVendorId() != 102)) {
            try {
                sb.append(", txIsolation=").append(delegateConn.getTransactionIsolation());
            }catch (SQLException e) { }
            try {
                sb.append(", autoCommit=").append(delegateConn.getAutoCommit());
            }catch(SQLException e){}
        }
        return sb.toString();
    }


    /**
     * Returns the isolation mode to use when connecting to the database
     *
     * @return The transaction isolation to use.
     *
     * @exception SQLException
     *                if some JDBC exceptions occur.
     */
    public int getTransactionIsolation() throws SQLException
    {
        // The value comes from the driver, not from a cached field, so it reflects any change made
        // through setTransactionIsolation.
        checkIfRolledBack();

        try {
            java.sql.Connection jcon = getOrCreateConnection();
            return jcon.getTransactionIsolation();
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
        return 0; //Never get here.
    }


    /**
     * Returns the transaction timeout; always 0.
     *
     * @exception XAException
     *                if a transaction exception occured.
     */
    public int getTransactionTimeout() throws XAException { return 0; }


    /**
     * Returns A mapping of SQL type names to java.sql.SQLData classes for the
     * connection.
     *
     * @return The mapping of SQL type names.
     *
     * @exception SQLException
     *                if some JDBC exceptions occur.
     */
    public Map getTypeMap() throws SQLException
    {
        checkIfRolledBack();

        try {
            java.sql.Connection jcon = getOrCreateConnection();

            // Returns the driver's own map object; changes to it go straight to the driver.
            return jcon.getTypeMap();
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        return null;
    }


    public java.lang.String getURL() throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("getURL");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    return ((oracle.jdbc.driver.OracleConnection) conn).getURL();
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("getURL", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        return null;
    }


    public java.lang.String getUserName() throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("getUserName");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    return ((oracle.jdbc.driver.OracleConnection) conn).getUserName();
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("getUserName", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        return null;
    }


    public boolean getUsingXAFlag() throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("getUsingXAFlag");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    return ((oracle.jdbc.driver.OracleConnection) conn).getUsingXAFlag();
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("getUsingXAFlag", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        return false;
    }

    /**
     * Returns the vendor connection and marks the pooled connection
     * as infected.
     */
    public java.sql.Connection getVendorConnection() throws java.sql.SQLException {

        // The transaction check and reservation run first, so the returned connection is the live
        // physical one.
        checkIfRolledBack();
        getOrCreateConnection();
        if (delegateConn != null) {
            // Handing out the raw connection bypasses every wrapper. The pooled environment's
            // infected flag is set; for a user-supplied connection there is no environment to
            // mark.
            if (cc != null) cc.infected = true;
        }
        return delegateConn;

    }

    public short getVersionNumber() throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("getVersionNumber");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    return ((oracle.jdbc.driver.OracleConnection) conn).getVersionNumber();
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("getVersionNumber", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        return 0;
    }


    /**
    * Returns the first warning in this Connection's warning chain.
    * @exception SQLException if an database error occurs.
    */
    public SQLWarning getWarnings() throws SQLException
    {
        // Returns the driver's warning chain directly, after reserving the connection if none was
        // held.
        checkIfRolledBack();

        try {
            java.sql.Connection jcon = getOrCreateConnection();
            return jcon.getWarnings();
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
        return null;
    }


    public boolean getXAErrorFlag() throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("getXAErrorFlag");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    return ((oracle.jdbc.driver.OracleConnection) conn).getXAErrorFlag();
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("getXAErrorFlag", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        return false;
    }


    public void holdLine(OracleStatement a) throws java.sql.SQLException {

        // Rejected outright, before any transaction check.
        throw OracleUtils.createUnsupportedException("holdLine");
    }


    public void initUserName() throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("initUserName");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    throw OracleUtils.createBadVersionException("initUserName");
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("initUserName", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }


    private void internalClose() throws SQLException
    {
        // Makes repeat calls harmless: commit, rollback and afterCompletion can all reach this
        // method for the same transaction.
        if (connIsReallyClosed) return;

        // Does not reserve. If the transaction never used JDBC, newCon and cc are both null, and
        // only the map entry is removed.
        java.sql.Connection newCon = getConnection();
        if (cc != null) {
            try {
                // pooled connections go back to the pool, others are destroyed
                if (cc.isPooled()) {
                    if (debugConn.isEnabled()) trace("close. release cc");
                    // If releasing or destroying fails, the exception leaves before the map entry
                    // is removed and before connIsReallyClosed is set, so a later call tries
                    // again.
                    ConnectionPool.release(cc);
                }
                else {
                    if (debugConn.isEnabled()) trace("close. cc.destroy(true)");
                    cc.destroy(true);
                }
            } catch (Exception e) {
                wrapAndThrowSQLException("Error while releasing connection back to pool: ", e);
            }
        } else if(newCon != null) {
            if (debugConn.isEnabled()) trace("close unpooled connection: "+newCon);
            // Without a pooled environment the connection was supplied by the user, and it is
            // closed outright.
            newCon.close();
        }

        // Now that the physical connection is released, remove the tx
        // reference from the global map.
        activeTransactions.remove(this.getAssociatedTx().getXID());

        // Set last, so the flag is true only once the physical connection has been handed back or
        // closed.
        connIsReallyClosed = true;
    }


    /**
     * Commits the underlying connection (if no exception) and then closes
     * this connection.
     *
     * @throws SQLException
     */
    private void internalCommit() throws SQLException
    {
        try {
            if (debugConn.isEnabled()) trace("commit");
            // A null connection means the transaction never used this resource, so there is
            // nothing to commit.
            java.sql.Connection conn = getConnection();
            if (conn != null) {
                 conn.commit();
            }
         } catch (Exception e) {
             wrapAndThrowSQLException(e);
         } finally {
             // The release happens in finally, so the pooled connection goes back even when commit
             // throws.
             internalClose();
         }
    }


    /**
     * Synchronized, like getConnection and getOrCreateConnection, so a rollback does not
     * interleave with a reservation on another thread.
     */
    private synchronized void internalRollback() throws SQLException
    {
        try {
            if (debugConn.isEnabled()) trace("rollback");
            // An instance already closed by afterCompletion or an earlier completion skips the
            // rollback, but still passes through internalClose.
            if (!connIsReallyClosed)
            {
                java.sql.Connection conn = getConnection();
                if (conn != null)
                {
                   // cancel all open statements before rolling back
                   if (cc != null) cc.cancelAllStatements();
                   // Runs after the statements are cancelled, so no statement is still executing
                   // on the connection when it is rolled back.
                   conn.rollback();
                }
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        } finally {
            // As in internalCommit, the connection is released whatever the rollback did.
            internalClose();
        }
    }


    /**
     * Returns whether the connection is closed.
     *
     * @return Whether the connection is closed.
     */
    public boolean isClosed() throws SQLException
    {
        // If JDBC close() was called then its closed.
        if (isClosed) return true;

        // Only if close was not called do we check if the connection
        // in is really closed.
        return connIsReallyClosed;
    }


    /**
     * Returns the read-only state of the underlying connection.
     *
     * @return Whether the connection is read only.
     *
     * @exception SQLException
     *                if some JDBC exceptions occur.
     */
    public boolean isReadOnly() throws SQLException
    {
        checkIfRolledBack();

        try {
            java.sql.Connection jcon = getOrCreateConnection();
            // Read from the driver on each call; no value is cached in this class.
            return jcon.isReadOnly();
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        return false;
    }

    /**
     * All this method needs to do is check to see if the xares
     * passed in matches 'this'. Since we have one dedicated XAResource
     * per Connection instance, we can simply implement this method
     * by comparing the refs xares == this.
     */
    public boolean isSameRM(javax.transaction.xa.XAResource xares) throws XAException {
       // Identity comparison: two instances never count as the same resource manager, even when
       // they use the same pool.
       return (this == xares);
    }

    /**
     * Gives the debug name of a JDBC isolation constant, for example TRANSACTION_SERIALIZABLE
     * becomes "serializable". Only setTransactionIsolation's trace uses it.
     */
    private static String isolation2String(int i) {
        switch (i) {
            case TRANSACTION_NONE:
                return "none";
            case TRANSACTION_READ_UNCOMMITTED:
                return "read_uncommitted";
            case TRANSACTION_READ_COMMITTED:
                return "read_committed";
            case TRANSACTION_REPEATABLE_READ:
                return "repeatable_read";
            case TRANSACTION_SERIALIZABLE:
                return "serializable";
            default:
                // Any value outside the five JDBC constants prints as "unknown"; it is not
                // rejected here.
                return "unknown";
        }
     }


    /**
     * Closes the connection to the database, but don't destroy it
     *
     * @exception SQLException if an database error occurs.
     */
    public void logicalClose() throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("logicalClose");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                // Every path throws: the driver's OracleConnection gets the bad-version exception,
                // and other drivers get the missing-implementor SQLException.
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    throw OracleUtils.createBadVersionException("logicalClose");
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("logicalClose", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }

    /**
     * Converts the SQL into the driver's native grammar.
     * @exception SQLException if an database error occurs.
     */
    public final String nativeSQL(String sql) throws SQLException
    {
        if (debugSQL.isEnabled()) trace("nativeCall("+ sql + ")");
        checkIfRolledBack();

        String nativesql = null;
        try {
            java.sql.Connection jcon = getOrCreateConnection();
            // The driver does the translation; this class adds only the transaction check and lazy
            // reservation.
            nativesql = jcon.nativeSQL(sql);
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        return nativesql;
    }

    public void needLine() throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("needLine");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    throw OracleUtils.createBadVersionException("needLine");
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("needLine", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }

    /**
     * Method newCallableStatement
     *
     * @param jstmt CallableStatement
     * @param cc ConnectionEnv
     * @param key Long
     * @param conn Connection
     * @return CallableStatement
     * @throws SQLException
     */
    protected java.sql.CallableStatement newCallableStatement(final java.sql.CallableStatement jstmt,
             final ConnectionEnv cc, final Long key, final Connection conn) throws SQLException
    {
        // Protected factory for callable wrappers. prepareCall(String) casts its result to this
        // package's CallableStatement, so an override must return that type; otherwise the
        // ClassCastException is wrapped into a SQLException.
        return new CallableStatement(jstmt, cc, key, conn);
    }

    /**
     * Method newPreparedStatement
     *
     * @param k PreparedStatement
     * @param cci ConnectionEnv
     * @param key Long
     * @param c Connection
     * @return PreparedStatement
     * @throws SQLException
     */
    protected java.sql.PreparedStatement newPreparedStatement( final java.sql.PreparedStatement k,
            final ConnectionEnv cci, final Long key, final Connection c) throws SQLException
    {
        // Factory used by prepareStatement(String). Its result is cast to this package's
        // PreparedStatement, so an override has the same restriction as newCallableStatement.
        return new PreparedStatement(k, cci, key, c);
    }

    /**
     * Method newStatement
     *
     * @param k Statement
     * @param ci ConnectionEnv
     * @param key Long
     * @param c Connection
     * @return Statement
     * @throws SQLException
     */
    protected java.sql.Statement newStatement( final java.sql.Statement k,
                final ConnectionEnv ci, final Long key, final Connection c) throws SQLException
    {
        // Factory used only by createStatement(); the two-argument form builds a Statement
        // directly.
        return new Statement(k, ci, key, c);
    }

    /**
     * Votes to commit only if two-phase commit is enabled.
     */
    public int prepare(Xid xid) throws XAException
    {
        // Returns 0, the XA_OK vote, when two-phase commit is enabled. Otherwise the vote is
        // refused with an XAException naming the pool and data source.
        if (enable2pc) {
            return 0;
        } else {
            XAException xae = new XAException(
                "JDBC driver does not support XA, hence cannot be a "
                + "participant in two-phase commit. To force this participation, "
                + "set the EnableTwoPhaseCommit property on the "
                + "corresponding TxDataSource  to true. "
                + "Pool = " + poolId + ", TxDataSource = " + dsName
            );

            throw xae;
        }
    }

    public final java.sql.CallableStatement prepareCall(String sql) throws SQLException
    {
        CallableStatement cs = null;
        if (debugSQL.isEnabled()) trace("prepareCall("+ sql + ")");
        // Runs before lookup or reservation, so a call in a finished transaction never creates a
        // driver statement.
        checkIfRolledBack();

        try {
            java.sql.Connection jcon = getOrCreateConnection();
            if (cc != null) {
                // Looks for a cached callable statement for this exact SQL; the driver prepares a
                // new one only on a miss.
                StatementHolder jstmt = cc.getStatementHolderForCachedCallable(sql); // look in the map
                if (jstmt == null) {         // not in cached
                    jstmt = new StatementHolder();
                    jstmt.jstmt = jcon.prepareCall(sql);
                }
                // Every holder, cached or new, is registered with cc. The key it gets travels with
                // the wrapper.
                Long key = cc.addStatement(jstmt);
                cs = (CallableStatement) newCallableStatement((java.sql.CallableStatement)jstmt.jstmt,
                                                   cc, key, this);
                // Records the SQL text on the wrapper.
                cs.setStatementText(sql);
            } else if ((jcon != null) ){
                // For a user-supplied connection there is no cache, and the driver's statement is
                // returned unwrapped.
                return jcon.prepareCall(sql);
            } else {
                throw new SQLException("Connection not opened");
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        return cs;
    }

    public java.sql.CallableStatement prepareCall(String sql, int resultSetType,
                                           int resultSetConcurrency) throws SQLException {
        CallableStatement cstmt = null;
        checkIfRolledBack();

        try {
            java.sql.Connection jcon = getOrCreateConnection();
            ConnectionEnv cci = getConnectionEnv();
            if (cci != null) {
                // The cache lookup also matches the result-set type and concurrency, so the same
                // SQL prepared with other values is a separate entry.
                StatementHolder jstmt = cci.getStatementHolderForCachedCallable(sql,
                        resultSetType, resultSetConcurrency); // look in the map
                if (jstmt == null) {         // not in cached
                    jstmt = new StatementHolder();
                    jstmt.jstmt = jcon.prepareCall(sql, resultSetType, resultSetConcurrency);
                }
                Long key = cci.addStatement(jstmt);
                // Built directly rather than through newCallableStatement, so an override of that
                // factory does not affect this overload.
                cstmt = new CallableStatement((java.sql.CallableStatement)jstmt.jstmt,
                                                   cci, key, this);
                cstmt.setStatementText(sql);
            } else if(jcon != null) {
                 return jcon.prepareCall(sql, resultSetType, resultSetConcurrency);
            } else {
                throw new SQLException("Connection not opened");
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        return cstmt;
    }


    public java.sql.CallableStatement prepareCall(java.lang.String a,
                                                  int b,
                                                  int c,
                                                  int d) throws java.sql.SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }


    public java.sql.CallableStatement prepareCallWithKey(java.lang.String a) throws java.sql.SQLException {

        // Rejected outright, like createStatementWithKey and prepareStatementWithKey.
        throw OracleUtils.createUnsupportedException("prepareCallWithKey");
    }


    public final java.sql.PreparedStatement prepareStatement(String sql)
            throws SQLException
    {
        PreparedStatement jstmt = null;
        if (debugSQL.isEnabled()) trace("prepareStatement(" + sql + ")");
        checkIfRolledBack();

        try {
            java.sql.Connection jcon = getOrCreateConnection();
            if (cc != null) {
                // Same lookup-or-prepare sequence as prepareCall, using the prepared-statement
                // cache.
                StatementHolder cached = cc.getStatementHolderForCachedPrepared(sql); // look in the map
                if (cached == null) {         // not in cached
                    cached = new StatementHolder();
                    cached.jstmt = jcon.prepareStatement(sql);
                }
                Long key = cc.addStatement(cached);
                // The factory result is cast to this package's PreparedStatement so
                // setStatementText can be called on it.
                jstmt = (PreparedStatement) newPreparedStatement((java.sql.PreparedStatement) cached.jstmt,
                                                      cc, key, this);
                jstmt.setStatementText(sql);
            } else if (jcon != null) {
                return jcon.prepareStatement(sql);
            } else {
                throw new SQLException("Connection not opened");
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        return jstmt;
    }


    public java.sql.PreparedStatement prepareStatement(java.lang.String a,
                                                       int b) throws java.sql.SQLException {
        // The generated-keys forms of prepareStatement, with an int, int[] or String[] argument,
        // are refused like the other JDBC 3.0 methods.
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }


    public java.sql.PreparedStatement prepareStatement(String sql,
                                                    int resultSetType,
                                                    int resultSetConcurrency)
            throws SQLException {
        PreparedStatement jstmt = null;

        checkIfRolledBack();

        try {
            java.sql.Connection jcon = getOrCreateConnection();
            ConnectionEnv cci = getConnectionEnv();
            if (cci != null) {
                // Keyed by SQL, type and concurrency, as in the three-argument prepareCall.
                StatementHolder cached = cci.getStatementHolderForCachedPrepared(sql,
                        resultSetType, resultSetConcurrency); // look in the map
                if (cached == null) {         // not in cached
                    cached = new StatementHolder();
                    cached.jstmt = jcon.prepareStatement(sql, resultSetType,
                        resultSetConcurrency);
                }
                Long key = cci.addStatement(cached);
                // Built directly, bypassing newPreparedStatement, as the three-argument
                // prepareCall bypasses its factory.
                jstmt = new PreparedStatement((java.sql.PreparedStatement) cached.jstmt,
                                                      cci, key, this);
                jstmt.setStatementText(sql);
            } else if (jcon != null) {
                return jcon.prepareStatement(sql, resultSetType, resultSetConcurrency);
            } else {
                throw new SQLException("Connection not opened");
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }

        return jstmt;
    }


    public java.sql.PreparedStatement prepareStatement(java.lang.String a,
                                                       int b,
                                                       int c,
                                                       int d) throws java.sql.SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }


    public java.sql.PreparedStatement prepareStatement(java.lang.String a,
                                                       int[] b) throws java.sql.SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }


    public java.sql.PreparedStatement prepareStatement(java.lang.String a,
                                                       java.lang.String[] b) throws java.sql.SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }


    public java.sql.PreparedStatement prepareStatementWithKey(java.lang.String a) throws java.sql.SQLException {

        throw OracleUtils.createUnsupportedException("prepareStatementWithKey");
    }


    public void printState() throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("printState");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                // Every path throws. With the driver's OracleConnection it is the bad-version
                // exception.
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    throw OracleUtils.createBadVersionException("printState");
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("printState", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }

    public void putDescriptor(String a,
                              java.lang.Object b) throws java.sql.SQLException {
        throw OracleUtils.createUnsupportedException("putDescriptor");
    }


    /**
     * Recovery is not supported; no in-doubt Xids are returned,
     * only null.
     */
    public Xid[] recover(int flag) throws XAException
    {
        // Recovery reports null, not an empty array, so no in-doubt branches are ever returned.
        Xid[] xids = null;
        return xids;
    }

    /**
     * Method registerSQLType
     *
     * @param a String
     * @param b java.lang.Class
     * @throws SQLException
     */
    public void registerSQLType(String a,
                                java.lang.Class b) throws java.sql.SQLException
    {
        // The Class-typed form is rejected, while the String-typed overload below is forwarded to
        // the driver.
        throw OracleUtils.createUnsupportedException("registerSQLType");
    }


    public void registerSQLType(String a,
                                java.lang.String b) throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("registerSQLType");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                // Forwarded with both arguments unchanged once the driver check passes.
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    ((oracle.jdbc.driver.OracleConnection) conn).registerSQLType(a, b);
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("registerSQLType", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }


    public void releaseLine() throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("releaseLine");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                // Every path throws, as in needLine and printState.
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    throw OracleUtils.createBadVersionException("releaseLine");
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("releaseLine", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }

    public void releaseSavepoint(Savepoint a) throws java.sql.SQLException {
        // Savepoints are refused here and in rollback(Savepoint), the two suffixed setSavepoint
        // methods and the JDBC 4 setSavepoint methods.
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }


    public void removeAllDescriptor() throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("removeAllDescriptor");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                // Forwarded when the physical connection is the driver's OracleConnection; this is
                // one of the void extension calls that can succeed.
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    ((oracle.jdbc.driver.OracleConnection) conn).removeAllDescriptor();
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("removeAllDescriptor", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }


    public java.lang.Object removeClientData(java.lang.Object a) throws java.sql.SQLException {

        // Rejected outright; setClientData and getClientData are refused the same way.
        throw OracleUtils.createUnsupportedException("removeClientData");
    }


    public void removeDecriptor(java.lang.String a) throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("removeDecriptor");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                // Always refused through the bad-version exception or the missing-implementor
                // error.
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    throw OracleUtils.createBadVersionException("removeDecriptor");
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("removeDecriptor", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }


    // ----------------------
    //  XA
    // ----------------------
    /**
    * Local rollback is not allowed in a distributed transaction.
    */
    public final void rollback() throws SQLException
    {
        // Refused because the transaction manager decides the outcome; it calls rollback(Xid).
        throw new SQLException("Cannot call Connection.rollback in distributed transaction.  Transaction Manager will commit the resource manager when the distributed transaction is committed.");
    }


    /**
    * Rollback a connection associated with a certain transaction ID.
    */
    public void rollback(Xid xid) throws XAException
    {
        try {
            Connection conn = null;

            // Resolves the instance serving the Xid, which may not be this one, with the same
            // global-id fallback as commit.
            conn = getConnection(xid);

            if (conn == null) {
                String errMsg = new StringBuffer("No connection associated with xid = ")
                                                 .append(xid).toString();
                // This XAException is not a SQLException, so the catch below does not touch it and
                // it leaves with its default error code.
                throw new XAException(errMsg);
            }

            conn.internalRollback();
        } catch (SQLException e) {
            XAException xae = new XAException(e.getMessage());
            // A failed rollback is reported with XA_RBINTEGRITY. internalRollback has already
            // released the connection in its finally block.
            xae.errorCode = XAException.XA_RBINTEGRITY;
            if (debugConn.isEnabled()) trace("rollback.XAException : ", xae);
            throw xae;
        }
    }

    public void rollback(Savepoint a) throws java.sql.SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }


    public void setAutoClose(boolean a) throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("setAutoClose");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                // Forwarded with the caller's flag unchanged.
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    ((oracle.jdbc.driver.OracleConnection) conn).setAutoClose(a);
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("setAutoClose", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }


    /**
     * Method setAutoCommit
     *
     * @param autocommit
     *            Whether the connection is autocommit.
     * @throws SQLException
     */
    public final void setAutoCommit(boolean autocommit) throws SQLException {

       if (debugConn.isEnabled() || debugSQL.isEnabled())
            trace("setAutoCommit(" + autocommit + ")");
        checkIfRolledBack();

        try {
            // True is refused only when the calling thread has a current transaction. False is
            // always accepted, and true passes when no transaction is on the thread.
            if (TxHelper.getTransaction() != null &&
 	                autocommit)
            {
                throw new SQLException("Cannot set auto commit to \"true\" when in distributed transaction.");
            }

            java.sql.Connection jcon = getOrCreateConnection();

            jcon.setAutoCommit(autocommit);
            // Keeps the environment's autoCommit field in step with the value just given to the
            // driver.
            cc.autoCommit = autocommit;
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }


    /**
     * set the connection's catalog
     * @exception SQLException if an database error occurs.
     */
    public void setCatalog(java.lang.String a) throws SQLException
    {
       checkIfRolledBack();

       try {
           java.sql.Connection jcon = getOrCreateConnection();
           // Changes the catalog on the physical connection, which belongs to this transaction
           // until internalClose releases it.
           jcon.setCatalog(a);
       } catch (Exception e) {
           wrapAndThrowSQLException(e);
       }
    }


    public java.lang.Object setClientData(java.lang.Object a,
                                          java.lang.Object b) throws java.sql.SQLException {

        throw OracleUtils.createUnsupportedException("setClientData");
    }


    public void setClientIdentifier(java.lang.String a) throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("setClientIdentifier");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                // Invoked by name with 0 as the numeric argument, where clearClientIdentifier
                // passes 1.
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    OracleUtils.invokeOracleExtensionMethod((oracle.jdbc.driver.OracleConnection) conn, "setClientIdentifier", 0, a);
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("setClientIdentifier", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }


    /**
     * Method setDataSourceName
     *
     * @param dsName String
     */
    final void setDataSourceName(String dsName)
    {
        // Stores the name used only in the prepare and commit error texts.
        this.dsName=dsName;
    }

    public void setDefaultAutoRefetch(boolean a) throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("setDefaultAutoRefetch");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                // Always refused; there is no path here that forwards to the driver.
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    throw OracleUtils.createBadVersionException("setDefaultAutoRefetch");
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("setDefaultAutoRefetch", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }


    public void setDefaultExecuteBatch(int a) throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("setDefaultExecuteBatch");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                // Forwarded to the driver when the driver check passes.
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    ((oracle.jdbc.driver.OracleConnection) conn).setDefaultExecuteBatch(a);
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("setDefaultExecuteBatch", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }


    public void setDefaultRowPrefetch(int a) throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("setDefaultRowPrefetch");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    ((oracle.jdbc.driver.OracleConnection) conn).setDefaultRowPrefetch(a);
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("setDefaultRowPrefetch", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }

    /**
     * Enable/disable two-phase commit support for this connection
     *
     * @param ena Whether to enable two-phase commit support or not
     */
    void setEnableTwoPhaseCommit(boolean ena)
    {
        // Package-level switch read by prepare and commit(Xid, boolean) at the moment they run.
        enable2pc = ena;
    }


    public void setFDO(byte[] a) throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("setFDO");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    ((oracle.jdbc.driver.OracleConnection) conn).setFDO(a);
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("setFDO", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }


    public void setHoldability(int a) throws java.sql.SQLException {
        // Holdability is refused here and in getHoldability, before any transaction check.
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }


    public void setIncludeSynonyms(boolean a) throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("setIncludeSynonyms");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    ((oracle.jdbc.driver.OracleConnection) conn).setIncludeSynonyms(a);
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("setIncludeSynonyms", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }

    public void setPhysicalStatus(boolean a) throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("setPhysicalStatus");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                // Always refused through the bad-version or missing-implementor path.
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    throw OracleUtils.createBadVersionException("setPhysicalStatus");
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("setPhysicalStatus", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }


    /**
     * Method setPool
     *
     * @param poolName String
     */
    final void setPool(String poolName)
    {
        // Takes effect only before the first reservation, because getOrCreateConnection reads
        // poolId only while delegateConn is null.
        this.poolId=poolName;
    }


    /**
     * set readonly status for the underlying connection.
     *
     * @exception SQLException
     *                if an database error occurs.
     */
    public void setReadOnly(boolean readonly) throws SQLException
    {
        if (debugSQL.isEnabled()) trace("setReadOnly("+ readonly + ")");
        checkIfRolledBack();

        try {
            java.sql.Connection jcon = getOrCreateConnection();
            // Applied directly to the physical connection; no copy is kept in this class or in cc.
            jcon.setReadOnly(readonly);
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }

    public void setRemarksReporting(boolean a) throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("setRemarksReporting");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    ((oracle.jdbc.driver.OracleConnection) conn).setRemarksReporting(a);
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("setRemarksReporting", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }


    public void setRestrictGetTables(boolean a) throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("setRestrictGetTables");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    ((oracle.jdbc.driver.OracleConnection) conn).setRestrictGetTables(a);
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("setRestrictGetTables", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }

    public Savepoint setSavepoint_2() throws java.sql.SQLException {
        // Refused like the other JDBC 3.0 methods.
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }


    public Savepoint setSavepoint_3(String b) throws java.sql.SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }


    public void setStmtCacheSize(int a) throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("setStmtCacheSize");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    ((oracle.jdbc.driver.OracleConnection) conn).setStmtCacheSize(a);
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("setStmtCacheSize", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }


    public void setStmtCacheSize(int a, boolean b) throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("setStmtCacheSize");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                // Forwards both arguments to the driver's two-argument setStmtCacheSize.
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    ((oracle.jdbc.driver.OracleConnection) conn).setStmtCacheSize(a, b);
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("setStmtCacheSize", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }


    /**
     * Sets the transaction isolation mode to use when connecting to the
     * database.
     *
     * @param isolation
     *            The isolation to use.
     *
     * @exception SQLException
     *                if some JDBC exceptions occur.
     */
    public void setTransactionIsolation(int isolation) throws SQLException
    {
        if (debugConn.isEnabled() || debugSQL.isEnabled())
            trace("setTransactionIsolation("
                 + isolation2String(isolation) + ")");
        checkIfRolledBack();

        try {
            java.sql.Connection jcon = getOrCreateConnection();

            // Re-reads the isolation through getTransactionIsolation, which repeats the
            // transaction check. If it already matches, nothing changes and the environment is not
            // told.
            if (getTransactionIsolation() == isolation)
                return;

            // For example, moving from TRANSACTION_READ_COMMITTED (2) to TRANSACTION_SERIALIZABLE
            // (8) sets 8 on the driver, and cc records the change through setDirtyIsolationLevel.
            jcon.setTransactionIsolation(isolation);
            if(cc != null)
                cc.setDirtyIsolationLevel(isolation);
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }

    /**
     * Transaction timeouts are not applied here; always reports success.
     *
     * @param timeoutInSeconds -
     *            The number of seconds until the transaction will be timed out.
     *
     * @return Whether the call was successful.
     * @exception XAException
     *                if a transaction exception occured.
     */
    public boolean setTransactionTimeout(int timeoutInSeconds) throws XAException
    {
        // Accepts any value without storing it; getTransactionTimeout reports 0 regardless.
        return true;
    }


    /**
     * Sets A mapping of SQL type names to java.sql.SQLData classes for the
     * connection.
     *
     * @param map
     *            The mapping of SQL type names.
     *
     * @exception SQLException
     *                if some JDBC exceptions occur.
     */
    public void setTypeMap(Map map) throws SQLException
    {
        checkIfRolledBack();

        try {
            java.sql.Connection jcon = getOrCreateConnection();
            // The map goes to the driver; this class keeps no copy.
            jcon.setTypeMap(map);
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }


    public void setUsingXAFlag(boolean a) throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("setUsingXAFlag");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    ((oracle.jdbc.driver.OracleConnection) conn).setUsingXAFlag(a);
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("setUsingXAFlag", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }


    public void setXAErrorFlag(boolean a) throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("setXAErrorFlag");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                // Forwarded to the driver when the driver check passes.
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    ((oracle.jdbc.driver.OracleConnection) conn).setXAErrorFlag(a);
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("setXAErrorFlag", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }


    public void shutdown(int a) throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("shutdown");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                // Always refused; only startup among the two is forwarded.
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    throw OracleUtils.createBadVersionException("shutdown");
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("shutdown", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }


    /**
     * Nothing to associate at start, because the instance was bound to its transaction at
     * construction.
     */
    public void start(Xid a, int b) throws javax.transaction.xa.XAException {
        // no-op
    }


    public void startup(java.lang.String a, int b) throws java.sql.SQLException {

        if (debugSQL.isEnabled())
            trace("startup");
        checkIfRolledBack();
        try {
            java.sql.Connection conn = getOrCreateConnection();
            try {
                // Forwarded with both arguments when the physical connection is the driver's
                // OracleConnection.
                if (conn instanceof oracle.jdbc.driver.OracleConnection)
                    ((oracle.jdbc.driver.OracleConnection) conn).startup(a, b);
                else
                    throw new SQLException("actual pooled driver's statement not a known implementor of this method");
            } catch (ClassCastException cce) {
                throw OracleUtils.createBadDriverException("startup", conn);
            }
        } catch (Exception e) {
            wrapAndThrowSQLException(e);
        }
    }

    public final void trace(String prefix)
    {
        // Writes the getTraceInfo line at debug level through the package Driver's log. Callers
        // test a debug category first.
        Driver.getLog().debug(getTraceInfo(prefix));
    }

    public final void trace(String prefix, Exception e)
    {
        // Same line as the single-argument form, with the exception passed to the log.
        Driver.getLog().debug(getTraceInfo(prefix), e);
    }

    /**
     * Wraps the exception and throws a more meaningful SQLException
     */
    protected void wrapAndThrowSQLException(Exception e) throws SQLException
    {
        // Uses the exception's own message as the prefix.
        wrapAndThrowSQLException(e.getMessage(), e);
    }


    protected void wrapAndThrowSQLException(String prefix, Exception e) throws SQLException
    {
        // The failure is traced before the type checks, so it is logged whichever exception ends
        // up thrown.
        if (debugConn.isEnabled() || debugSQL.isEnabled()) trace("Exception: "+prefix, e);

        /*
         * If its a RU Exception make it look like a SQLException
         * so that its catchable by an appln.
         */
        if (e instanceof ResourceUnavailableException) {
           // Pool-unavailable errors become PoolUnavailableSQLException carrying only the message,
           // so callers that catch SQLException can handle them.
           throw new PoolUnavailableSQLException(e.getMessage());
        }
        if (e instanceof SQLException) {
           // A SQLException is rethrown as the same object, so driver error codes and SQL states
           // reach the caller intact.
           throw (SQLException)e;
        }
        if (e instanceof SecurityException) {
           // Security failures keep their own type instead of being turned into SQLException.
           throw (SecurityException)e;
        }
        // Everything else becomes a plain SQLException. For example, prefix "Cannot obtain
        // connection after 3 seconds. " with a message "x" gives "Cannot obtain connection after 3
        // seconds. , Exception = x". Every path throws.
        throw new SQLException(prefix + ", Exception = " + e.getMessage());
    }

   private Object writeReplace() throws ObjectStreamException {
     // Called by Java serialization in place of writing this object. It builds a ConnectionImpl
     // from this instance, driverProps, rmiSettings and cpName, and returns it inside a
     // SerialConnection.
     try {
         final ConnectionImpl conn = new ConnectionImpl(this, driverProps,
                                                   rmiSettings, cpName);
         return new SerialConnection(conn);
     } catch (Exception e) {
         // Any failure while building the replacement aborts the write with WriteAbortedException,
         // which carries the cause.
         throw new WriteAbortedException("failure to serialize jts.connection: ", e);
     }
   }


  // JDBC 4 and later methods: not supported by this driver.
  public boolean isValid(int timeout) throws java.sql.SQLException {
    // The JDBC 4 and later methods from here down throw SQLFeatureNotSupportedException, or
    // SQLClientInfoException for setClientInfo, without touching the connection.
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
    // The setClientInfo methods can only declare SQLClientInfoException, so that type is thrown in
    // place of SQLFeatureNotSupportedException.
    throw new java.sql.SQLClientInfoException();
  }

  public void setClientInfo(String name, String value) throws java.sql.SQLClientInfoException {
    throw new java.sql.SQLClientInfoException();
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
    // Unwraps only to types this class itself implements; for example, unwrap(XAResource.class)
    // returns this. The physical driver connection is reachable through getVendorConnection, not
    // here.
    if (iface.isInstance(this)) return iface.cast(this);
    throw new java.sql.SQLException("Not a wrapper for " + iface);
  }

  public boolean isWrapperFor(Class<?> iface) throws java.sql.SQLException {
    // True exactly when unwrap would succeed for the same interface.
    return iface.isInstance(this);
  }
}
