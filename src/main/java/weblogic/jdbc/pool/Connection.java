package weblogic.jdbc.pool;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.NClob;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Struct;
import java.util.Properties;
import java.util.concurrent.Executor;

import oracle.jdbc.OracleStatement;
import oracle.sql.BfileDBAccess;
import oracle.sql.BlobDBAccess;
import oracle.sql.ClobDBAccess;

import weblogic.jdbc.JDBCLogger;
import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ConnectionLeakProfile;
import weblogic.jdbc.common.internal.ConnectionPool;
import weblogic.jdbc.common.internal.ProfileStorage;
import weblogic.jdbc.common.internal.StatementHolder;
import weblogic.jdbc.extensions.WLConnection;
import weblogic.jdbc.rmi.SerialConnection;
import weblogic.jdbc.rmi.internal.ConnectionImpl;
import weblogic.jdbc.rmi.internal.RmiDriverSettings;
import java.sql.Savepoint;
import weblogic.jdbc.vendor.oracle.OracleConnection;
import weblogic.jdbc.vendor.oracle.OracleUtils;
import weblogic.logging.LogOutputStream;
import weblogic.management.configuration.JDBCConnectionPoolMBean;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;
import weblogic.utils.StackTraceUtils;

/**
 * The "glue" between the JDBC API and JDBC Driver connection pooling.
 * <P>
 * This class gives consumers access to specialized functionality that is
 * otherwise unavailable from the standard JDBC API, such as Oracle specific
 * APIs.
 * </P>
 * <P>
 * This class implements the <CODE>weblogic.jdbc.extensions.WLConnection</CODE>
 * extensions to JDBC.
 * </P>
 * <P>
 * This class also implements the <CODE>OracleConnection</CODE> extensions to JDBC.
 * </P>
 */

public final class Connection implements java.sql.Connection,
   OracleConnection, WLConnection, Serializable
{
    private static final long serialVersionUID = 4966394997313005558L;

    /**
     * Nulled by close(). Code that runs after close must test beenClosed before using it.
     */
    protected ConnectionEnv cc;

    /**
     * The JDBC connection used by this connection.
     */

    protected java.sql.Connection conn;

    /**
     * True if the connection is closed.
     */

    protected boolean beenClosed = false;

    /**
     * True if leaked connection profiling is enabled.
     */

    protected boolean leakedConnTracingEnabled = false;

    /**
     * The source of this stack trace - where connection was created
     */

    protected Throwable stackTraceSource = null;

    /**
     * Connection-level debug category. It controls close-site recording and the setAutoCommit and
     * setTransactionIsolation traces.
     */
    private static DebugCategory debugConn =
      Debug.getCategory("weblogic.JDBCConn");
    /**
     * When enabled, these traces carry a call stack, and this takes precedence over the plain
     * connection trace.
     */
    private static DebugCategory debugConnStackTrace =
      Debug.getCategory("weblogic.JDBCConnStackTrace");
    /**
     * Controls tracing of statement creation and metadata calls.
     */
    private static DebugCategory debugSQL =
      Debug.getCategory("weblogic.JDBCSQL");

    private static LogOutputStream log = new LogOutputStream( "JDBC" );

    /**
     * Filled only by close() while connection debugging is on.
     */
    private String  whereClosed = null;

    /**
     * Read only by writeReplace when the connection is serialized.
     */
    public Properties driverProps = null;

    /**
     * Passed to ConnectionImpl in writeReplace.
     */
    public RmiDriverSettings rmiSettings;

    /**
     * Set on both ConnectionImpl and SerialConnection in writeReplace. It is separate from
     * getPoolName, which asks cc.
     */
    public String poolName = null;


    /**
     * Takes the physical JDBC connection from the pool's connection environment, so this wrapper
     * and cc share one driver connection until close() hands cc back to the pool.
     */
    public Connection(ConnectionEnv cc)
    {
        this.conn = cc.conn.jconn;
        this.cc = cc;

	// The config MBean may be null. Leak profiling then stays off for the life of this wrapper,
	// because the flag is read only here and not re-read at finalize time.
	JDBCConnectionPoolMBean config = this.cc.pool.getConfigMBean();
	if (config != null) {
	    leakedConnTracingEnabled =
		config.isConnLeakProfilingEnabled();
	}
 

        // Create leaked connection profile source from here instead of capturing stack trace at the
	// finalize time
        stackTraceSource = new Throwable("Stack trace at connection create:\n");
    }


    /**
     * Delegates archive to the Oracle driver connection.
     *
     * @param threads The number of threads to use
     * @param uses The maximum number of archive logs
     * @param settings A connection setting
     * @exception java.sql.SQLException If the connection is closed
     */

    public void archive(int threads,
			int uses,
			String settings)
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	// This is the pattern shared by the Oracle-only methods. A ClassCastException means the pooled
	// driver connection is not an Oracle connection. A NoSuchMethodError means the Oracle driver
	// on the classpath lacks the method. Each is turned into a SQLException that names the method.
	try {
	    ((oracle.jdbc.driver.OracleConnection)conn).archive(
			threads, uses, settings);
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("archive");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("archive", conn);
	}
    }


    /**
     * Checks if this connection has been closed.
     *
     * @throws SQLException if the connection is closed
     */

    public void checkIfClosed()
	throws java.sql.SQLException
    {
	// Every checked method calls this before touching cc. After close() sets cc to null, this is
	// what turns a use-after-close into a SQLException rather than a NullPointerException.
	if (beenClosed) {
            // The close-site stack trace appears only when debugging is enabled and a close site
            // was recorded. Otherwise the message is the plain one.
            if ( debugConn.isEnabled() && whereClosed != null) {
		throw new java.sql.SQLException("Connection has already "+
                  "been closed."+whereClosed);
            }
            else {
	    throw new java.sql.SQLException("Connection has already "+
			 "been closed.");
        }
    }
    }


    /**
     * Removes a callable statement from the statement cache.
     */

    public void clearCallableStatement(String key)
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	// -1 for both result set type and concurrency is what the key-only overload passes. The final
	// true selects the callable statement cache, and false in clearPreparedStatement selects the
	// prepared one.
	cc.clearStatementFromCache(key, -1, -1, true);
    }


    /**
     * Removes a callable statement from the statement cache.
     */

    public void clearCallableStatement(String key,
				       int resultSetType,
				       int resultSetConcurrency)
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	cc.clearStatementFromCache(key, resultSetType,
				   resultSetConcurrency, true);
    }


    /**
     * Clears the client identifier registered with this connection.
     * @param id pre-defined identifier
     * @exception java.sql.SQLException If the connection is closed
     */

    public void clearClientIdentifier(String id)
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
            // The driver method is reached through a reflective helper rather than a direct call.
            // Any exception it raises besides the two caught first is wrapped, using its toString,
            // into a SQLException.
            OracleUtils.invokeOracleExtensionMethod(
		(oracle.jdbc.driver.OracleConnection)conn,
		"clearClientIdentifier",
		1, id);
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("clearClientIdentifier");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("clearClientIdentifier", conn);
	} catch (java.lang.Exception iae) {
	    throw new java.sql.SQLException(iae.toString());
	}
    }


    /**
     * Removes a prepared statement from the statement cache.
     */

    public void clearPreparedStatement(String key)
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	cc.clearStatementFromCache(key, -1, -1, false);
    }


    /**
     * Removes a prepared statement from the statement cache.
     */

    public void clearPreparedStatement(String key,
				       int resultSetType,
				       int resultSetConcurrency)
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	cc.clearStatementFromCache(key, resultSetType,
				   resultSetConcurrency, false);
    }


    /**
     * Remove statements from the statement cache.
     */

    public void clearStatementCache()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	cc.clearCache(false);
    }


    /**
     * Clear the warnings for this connection.
     *
     * <P>Some of the exceptions that can be thrown by this method
     * are specific to the WebLogic Server implementation.
     *
     * @throws SQLException thrown either if a JDBC error occurs or
     *                   an exception occurs internally
     * @see java.sql.Connection#clearWarnings
     */

    public void clearWarnings()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	conn.clearWarnings();
    }


    /**
     * Releases this connection back to the pool.
     * @throws SQLException thrown if the connection could not be
     *                      released to the pool
     * @see java.sql.Connection#close
     */

    public synchronized void close()
	throws java.sql.SQLException
    {
	// close() is idempotent. A second call, including one from finalize after an explicit close,
	// returns without releasing cc again.
	if (this.isClosed())
	    return;

	try {
	    // The wrapper is marked closed before the release. If the release throws, the wrapper
	    // still reports closed and later calls fail in checkIfClosed instead of reusing a
	    // half-released connection.
	    beenClosed = true;

	    // Hands cc back to the pool. From here on cc belongs to the pool and may be given to
	    // another caller.
	    ConnectionPool.release(cc);
	    // Dropping the reference keeps this wrapper from reaching the pooled environment after
	    // release. Methods that check beenClosed first fail before they dereference cc.
	    cc = null;
            // The close site is recorded only when connection debugging is on. checkIfClosed
            // appends it to its message only in that same case.
            if ( debugConn.isEnabled() ) {
		whereClosed = StackTraceUtils.throwable2StackTrace(new Exception("pool con originally closed at:\n") );
            }
	} catch (Exception e) {
            // Any release failure surfaces as a SQLException, with the cause's text included in
            // the message.
            throw new java.sql.SQLException(
			"Could not release connection to pool:\n" + e);
	}
    }


    /**
     * Closes the statements of the Oracle driver connection.
     */

    public void close_statements()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try{
	    oracle.jdbc.driver.OracleConnection oracleDriverObject = (oracle.jdbc.driver.OracleConnection) conn;
	    throw new NoSuchMethodError("close_statements");
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("close_statements");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("close_statements", conn);
	}
    }


    /**
     * Calls commit() on the underlying connection.
     *
     * @throws SQLException thrown either if a JDBC error occurs or
     *                      an exception occurs internally
     * @see java.sql.Connection#commit
     */

    public void commit()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	conn.commit();
    }


    /**
     * Not supported; always throws.
     */

    public BfileDBAccess createBfileDBAccess()
	throws java.sql.SQLException
    {
	throw OracleUtils.createUnsupportedException("createBfileDBAccess");
    }


    /**
     * Not supported; always throws.
     */

    public BlobDBAccess createBlobDBAccess()
	throws java.sql.SQLException
    {
	throw OracleUtils.createUnsupportedException("createBlobDBAccess");
    }


    /**
     * Not supported; always throws.
     */

    public ClobDBAccess createClobDBAccess()
	throws java.sql.SQLException
    {
	throw OracleUtils.createUnsupportedException("createClobDBAccess");
    }


    /**
     * Creates a <CODE>java.sql.Statement</CODE> object that can be used
     * for issuing generic SQL statements.
     *
     * <P>Some of the exceptions that can be thrown by this method
     * are specific to the WebLogic Server implementation.
     *
     * @see java.sql.Connection#createStatement
     */

    public java.sql.Statement createStatement()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	if (debugSQL.isEnabled())
	    trace("createStatement");

	// The holder is registered with cc so the statement is tracked under the returned id for the
	// lifetime of this pooled connection.
	StatementHolder sc = new StatementHolder();
	sc.jstmt = conn.createStatement();

        Long id = cc.addStatement(sc);
	// The wrapper receives the id returned by addStatement so it can be tied back to its tracked
	// holder in cc.
	return new Statement(sc.jstmt, cc, id, this);
    }


    /**
     * Creates a <CODE>java.sql.Statement</CODE> object that can be used
     * for issuing generic SQL statements.
     *
     * <P>Some of the exceptions that can be thrown by this method
     * are specific to the WebLogic Server implementation.
     *
     * @see java.sql.Connection#createStatement(int, int)
     */

    public java.sql.Statement createStatement(int resultSetType,
					      int resultSetConcurrency)
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	if (debugSQL.isEnabled())
	    trace("createStatement(" + resultSetType + ", " +
		  resultSetConcurrency + ")");

	StatementHolder sc = new StatementHolder();
	sc.jstmt = conn.createStatement(resultSetType, resultSetConcurrency);

        Long id = cc.addStatement(sc);
	return new Statement(sc.jstmt, cc, id, this);
    }

     /**
     * Not implemented; always throws.
     * @param resultSetType a result set type
     * @param resultSetConcurrency a result set concurrency
     * @param resultSetHoldability a result set holdability
     **/

    public java.sql.Statement createStatement(int resultSetType,
                                          int resultSetConcurrency,
                                          int resultSetHoldability) throws java.sql.SQLException{
       throw new java.sql.SQLException("This JDBC 3.0 method is not implemented");
    }


    /**
     * Not supported; always throws.
     */

    public java.sql.Statement createStatementWithKey(String key)
	throws java.sql.SQLException
    {
	throw OracleUtils.createUnsupportedException("createStatementWithKey");
    }


    /**
     * When the connection is garbage collected without having been closed,
     * logs a leak warning and cleans up by calling close().
     *
     * @see java.lang.Object#finalize
     */

    public void finalize()
    {
        try {
            // Only a connection that was never closed counts as leaked. A closed one has already
            // gone back to the pool and must not be released or counted twice.
            if (!beenClosed) {
                // Increment the leaked connection count
                cc.pool.incrementLeakedConnectionCount();

                String trace =
                    StackTraceUtils.throwable2StackTrace(stackTraceSource);
                // Drops everything up to and including the first colon of the printed trace. For
                // example, "java.lang.Throwable: Stack trace at connection create:\n\tat ..."
                // becomes " Stack trace at connection create:\n\tat ...". If there is no colon,
                // indexOf returns -1 and -1 + 1 = 0, so the whole trace is kept.
                String key = ":";
                // Any failure while trimming is ignored, and the untrimmed trace is logged
                // instead.
                try {
                    trace =
                        trace.substring(trace.indexOf(key) + key.length());
                } catch(Exception ierr) {}

                // Log the warning; provide the stack trace
                JDBCLogger.logConnectionLeakWarning(trace);

                // A leak profile is stored only when connection leak profiling was enabled in the
                // pool config when this wrapper was created.
                if (leakedConnTracingEnabled) {
                    ConnectionLeakProfile currentProfile =
                        new ConnectionLeakProfile(cc.pool.getResourceName(), trace);
                    ProfileStorage.storeLeakedConnTrace(currentProfile);
                }
                // Returns the leaked physical connection to the pool through the normal close
                // path, which also marks this wrapper closed.
                close();
            }
        } catch (Exception e) {
            // ignore; finalizers never throw exceptions
        }
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public boolean getAutoClose()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    return ((oracle.jdbc.driver.OracleConnection)conn).getAutoClose();
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("getAutoClose");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("getAutoClose", conn);
	}
    }


    /**
     * Calls getAutoCommit() on the underlying connection.
     *
     * <P>Some of the exceptions that can be thrown by this method
     * are specific to the WebLogic Server implementation.
     *
     * @see java.sql.Connection#getAutoCommit
     */

    public boolean getAutoCommit()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	// The value read from the driver is also stored in cc.autoCommit, which keeps the pool's copy
	// in step with the connection's actual state.
	cc.autoCommit = conn.getAutoCommit();
	return cc.autoCommit;
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public boolean getBigEndian()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    return ((oracle.jdbc.driver.OracleConnection)conn).getBigEndian();
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("getBigEndian");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("getBigEndian", conn);
	}
    }


    /**
     * Calls getCatalog() on the underlying connection.
     *
     * <P>Some of the exceptions that can be thrown by this method
     * are specific to the WebLogic Server implementation.
     *
     * @see java.sql.Connection#getCatalog
     */

    public String getCatalog()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	return conn.getCatalog();
    }


    /**
     * Not supported; always throws.
     */

    public java.lang.Object getClientData(java.lang.Object key)
	throws java.sql.SQLException
    {
	throw OracleUtils.createUnsupportedException("getClientData");
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public java.util.Properties getDBAccessProperties()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    return ((oracle.jdbc.driver.OracleConnection)
		    conn).getDBAccessProperties();
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("getDBAccessProperties");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException(
		"getDBAccessProperties", conn);
	}
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public String getDatabaseProductVersion()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    return ((oracle.jdbc.driver.OracleConnection)
		    conn).getDatabaseProductVersion();
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("getDatabaseProductVersion");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException(
		"getDatabaseProductVersion", conn);
	}
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public short getDbCsId()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    return ((oracle.jdbc.driver.OracleConnection)conn).getDbCsId();
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("getDbCsId");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("getDbCsId", conn);
	}
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public boolean getDefaultAutoRefetch()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    oracle.jdbc.driver.OracleConnection oracleDriverObject = (oracle.jdbc.driver.OracleConnection) conn;
	    throw new NoSuchMethodError("getDefaultAutoRefetch");
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("getDefaultAutoRefetch");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("getDefaultAutoRefetch", conn);
	}
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public int getDefaultExecuteBatch()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    return ((oracle.jdbc.driver.OracleConnection)conn).getDefaultExecuteBatch();
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("getDefaultExecuteBatch");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("getDefaultExecuteBatch", conn);
	}
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public int getDefaultRowPrefetch()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    return ((oracle.jdbc.driver.OracleConnection)conn).getDefaultRowPrefetch();
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("getDefaultRowPrefetch");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("getDefaultRowPrefetch", conn);
	}
    }


    /**
     * Not supported; always throws.
     *
     * @see #putDescriptor
     * @see #removeDecriptor
     * @see #removeAllDescriptor
     */
    public java.lang.Object getDescriptor(java.lang.String sqlType)
        throws java.sql.SQLException
    {
        throw OracleUtils.createUnsupportedException("getDescriptor");
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public byte[] getFDO(boolean rowId)
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    return ((oracle.jdbc.driver.OracleConnection)conn).getFDO(rowId);
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("getFDO");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("getFDO", conn);
	}
    }

    /**
     * Not implemented; always throws.
     **/

    public int getHoldability() throws java.sql.SQLException{
       throw new java.sql.SQLException("This JDBC 3.0 method is not implemented");
    }

    /**
     * Delegates to the Oracle driver connection.
     */

    public boolean getIncludeSynonyms()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    return ((oracle.jdbc.driver.OracleConnection)conn).getIncludeSynonyms();
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("getIncludeSynonyms");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("getIncludeSynonyms", conn);
	}
    }


    /**
     * Not supported; always throws.
     * @param sqlName
     */
    public Object getJavaObject(String sqlName) throws SQLException {
        throw OracleUtils.createUnsupportedException("getJavaObject");
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public short getJdbcCsId()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    return ((oracle.jdbc.driver.OracleConnection)conn).getJdbcCsId();
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("getJdbcCsId");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("getJdbcCsId", conn);
	}
    }


    /**
     * Retrieves the DatabaseMetaData object associated with this Connection,
     * wrapped for the pool.
     *
     * Some of the exceptions that can be thrown by this method
     * are specific to the WebLogic Server implementation.
     *
     * @see java.sql.Connection#getMetaData
     */

    public java.sql.DatabaseMetaData getMetaData()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	if ( debugSQL.isEnabled() ) {
	    trace("getMetaData()");
        }
	// The metadata is wrapped with cc and this connection rather than handed out as the driver's
	// own object.
	return new DatabaseMetaData(conn.getMetaData(), cc, this);
    }
    
    /**
     * Reads the pool name from cc without a closed check. After close() cc is null.
     */
    public String getPoolName(){
       return cc.getPoolName();
    }

    /**
     * Delegates to the Oracle driver connection.
     */

    public String getProtocolType()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    return ((oracle.jdbc.driver.OracleConnection)
		    conn).getProtocolType();
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("getProtocolType");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("getProtocolType", conn);
	}
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public boolean getRemarksReporting()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    return ((oracle.jdbc.driver.OracleConnection)conn).getRemarksReporting();
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("getRemarksReporting");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("getRemarksReporting", conn);
	}
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public boolean getReportRemarks()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    oracle.jdbc.driver.OracleConnection oracleDriverObject = (oracle.jdbc.driver.OracleConnection) conn;
	    throw new NoSuchMethodError("getReportRemarks");
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("getReportRemarks");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("getReportRemarks", conn);
	}
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public boolean getRestrictGetTables()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    return ((oracle.jdbc.driver.OracleConnection)conn).getRestrictGetTables();
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("getRestrictGetTables");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("getRestrictGetTables", conn);
	}
    }


    /**
     * Not supported; always throws.
     *
     * @see #getDescriptor
     * @see #removeDecriptor
     * @see #removeAllDescriptor
     */
    public java.lang.String getSQLType(java.lang.Object obj)
        throws java.sql.SQLException
    {
         throw OracleUtils.createUnsupportedException("getSQLType");
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public int getStmtCacheSize()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    return ((oracle.jdbc.driver.OracleConnection)conn).getStmtCacheSize();
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("getStmtCacheSize");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("getStmtCacheSize", conn);
	}
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public short getStructAttrCsId()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    return ((oracle.jdbc.driver.OracleConnection)conn).getStructAttrCsId();
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("getStructAttrCsId");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("getStructAttrCsId", conn);
	}
    }


    /**
     * The builder starts at 100 characters, which holds the fixed parts of the message. The
     * isolation level and auto-commit state are added only when a driver connection exists. A
     * failure reading either one drops that field and still returns the rest.
     */
    private String getTraceInfo(String mthd)
    {
	StringBuffer buf = new StringBuffer(100);

	buf.append("[Pool Conn] ")
           .append(mthd)
           .append(", conn = ")
           .append(conn);
	if (conn != null) {
	    try {
		buf.append(", txIsolationLevel=" + conn.getTransactionIsolation());
	    } catch(SQLException sqle) {}
	    try {
		buf.append(", autoCommit=" + conn.getAutoCommit());
	    } catch(SQLException sqle) {}
	}

	return buf.toString();
    }


    /**
     * Calls getTransactionIsolation() on the underlying connection.
     * <p>Some of the exceptions that can be thrown by this method
     * are specific to the WebLogic Server implementation.
     * </p>
     * @see java.sql.Connection#getTransactionIsolation
     */
    public int getTransactionIsolation()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	return conn.getTransactionIsolation();
    }

    /**
     * Calls getTypeMap() on the underlying connection.
     *
     * <P>Some of the exceptions that can be thrown by this method
     * are specific to the WebLogic Server implementation.
     *
     * @see java.sql.Connection#getTypeMap
     */

    public java.util.Map getTypeMap()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	return conn.getTypeMap();
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public java.lang.String getURL()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    return ((oracle.jdbc.driver.OracleConnection)conn).getURL();
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("getURL");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("getURL", conn);
	}
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public java.lang.String getUserName()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    return ((oracle.jdbc.driver.OracleConnection)conn).getUserName();
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("getUserName");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("getUserName", conn);
	}
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public boolean getUsingXAFlag()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    return ((oracle.jdbc.driver.OracleConnection)conn).getUsingXAFlag();
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("getUsingXAFlag");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("getUsingXAFlag", conn);
	}
    }


    /**
     * Note: This method is not part of the JDBC spec.
     * <p>This method returns the underlying JDBC vendor connection to the calling
     * consumer. If this method is used, the pooled connection will be marked
     * <CODE>infected</CODE>, and may not be reused.
     * </p>
     *@see weblogic.jdbc.extensions.WLConnection#getVendorConnection
     */
    public java.sql.Connection getVendorConnection()
    {
        // Marks the pooled connection infected before handing out the raw driver connection. Once
        // callers hold it directly, the pool can no longer vouch for its state. No closed or
        // enabled check is made here.
        cc.infected = true;
        return conn;
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public short getVersionNumber()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    return ((oracle.jdbc.driver.OracleConnection)conn).getVersionNumber();
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("getVersionNumber");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("getVersionNumber", conn);
	}
    }


    /**
     * Calls getWarnings() on the underlying connection.
     *
     * <P>Some of the exceptions that can be thrown by this method
     * are specific to the WebLogic Server implementation.
     *
     * @see java.sql.Connection#getWarnings
     */

    public SQLWarning getWarnings()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	return conn.getWarnings();
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public boolean getXAErrorFlag()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    return ((oracle.jdbc.driver.OracleConnection)
		    conn).getXAErrorFlag();
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("getXAErrorFlag");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("getXAErrorFlag", conn);
	}
    }


    /**
     * Not supported; always throws.
     */

    public void holdLine(OracleStatement stmt)
	throws java.sql.SQLException
    {
	throw OracleUtils.createUnsupportedException("holdLine");
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public void initUserName()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    oracle.jdbc.driver.OracleConnection oracleDriverObject = (oracle.jdbc.driver.OracleConnection) conn;
	    throw new NoSuchMethodError("initUserName");
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("initUserName");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("initUserName", conn);
	}
    }


    /**
     * Checks whether or not the connection is closed.
     *
     * @see java.sql.Connection#isClosed
     */

    public synchronized boolean isClosed()
	throws java.sql.SQLException
    {
	// Synchronized like close(), so a caller sees the closed flag set by a close on another
	// thread.
	return beenClosed;
    }


    /**
     * Calls isReadOnly() on the underlying connection.
     *
     * <P>This method does <STRONG>not</STRONG> return whether this connection
     * is read only from the pool's perspective if used in a logical read only
     * pool - it only returns whether or not the underlying connection is
     * currently set in read only mode.
     *
     * <P>Some of the exceptions that can be thrown by this method
     * are specific to the WebLogic Server implementation.
     *
     * @see java.sql.Connection#isReadOnly
     */

    public boolean isReadOnly()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	return conn.isReadOnly();
    }


    /**
     * Delegates logicalClose to the Oracle driver connection.
     * @throws SQLException
     */
    public void logicalClose() throws SQLException {

        checkIfClosed();
        cc.checkIfEnabled();
	
	try {
	    oracle.jdbc.driver.OracleConnection oracleDriverObject = (oracle.jdbc.driver.OracleConnection) conn;
	    throw new NoSuchMethodError("logicalClose");
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("logicalClose");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("logicalClose", conn);
	}
        
    }


    /**
     * Calls nativeSQL() on the underlying connection.
     *
     * <P>Some of the exceptions that can be thrown by this method
     * are specific to the WebLogic Server implementation.
     *
     * @see java.sql.Connection#nativeSQL
     */

    public String nativeSQL(String sql)
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	return conn.nativeSQL(sql);
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public void needLine()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    oracle.jdbc.driver.OracleConnection oracleDriverObject = (oracle.jdbc.driver.OracleConnection) conn;
	    throw new NoSuchMethodError("needLine");
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("needLine");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("needLine", conn);
	}
    }


    /**
     * Creates a <CODE>java.sql.CallableStatement</CODE> object,
     * reusing a cached statement when one is available.
     *
     * @see java.sql.Connection#prepareCall
     */

    public java.sql.CallableStatement prepareCall(String sql)
	throws java.sql.SQLException
    {
	java.sql.CallableStatement stmt = null;

	checkIfClosed();
	cc.checkIfEnabled();
	
	if ( debugSQL.isEnabled()) {
	    trace("prepareCall(" + sql + ")");
        }

	// A cached callable statement for the same SQL is reused when cc has one. The driver is asked
	// to prepare a new one only on a cache miss. Both cases are registered with addStatement.
	StatementHolder sc =
	    cc.getStatementHolderForCachedCallable(sql);

	if (sc == null) {
	    sc = new StatementHolder();
	    sc.jstmt = conn.prepareCall(sql);
	}

        Long id = cc.addStatement(sc);
	CallableStatement cstmt =
	    new CallableStatement(
		(java.sql.CallableStatement)sc.jstmt, cc, id, this);
	// Stores the SQL text on the wrapper, because the driver statement object does not expose it.
	cstmt.setStatementText(sql);
	return cstmt;
    }


    /**
     * Creates a <CODE>java.sql.CallableStatement</CODE> object,
     * reusing a cached statement when one is available.
     *
     * @see java.sql.Connection#prepareCall(java.lang.String, int, int)
     */

    public java.sql.CallableStatement prepareCall(String sql,
						  int resultSetType,
						  int resultSetConcurrency)
	throws java.sql.SQLException
    {
	java.sql.CallableStatement stmt = null;

	checkIfClosed();
	cc.checkIfEnabled();
	
	if ( debugSQL.isEnabled()) {
	    trace("prepareCall(" + sql + ", " + resultSetType + ", " +
		  resultSetConcurrency + ")");
        }

	StatementHolder sc =
	    cc.getStatementHolderForCachedCallable(
		sql, resultSetType, resultSetConcurrency);

	if (sc == null) {
	    sc = new StatementHolder();
	    sc.jstmt = conn.prepareCall(
		sql, resultSetType, resultSetConcurrency);
	}

        Long id = cc.addStatement(sc);
	CallableStatement cstmt =
	    new CallableStatement(
		(java.sql.CallableStatement)sc.jstmt, cc, id, this);
	cstmt.setStatementText(sql);
	return cstmt;
    }
    
    /**
     * Not implemented; always throws.
     * @param sql a specified SQL <CODE>String</CODE>
     * @param rsType a result set type
     * @param rsConcurrency a result set concurrency
     * @param rsHoldability a result set holdability
     **/

     public java.sql.CallableStatement prepareCall(String sql,
                                          int rsType,
                                          int rsConcurrency,
                                          int rsHoldability)
                                          throws java.sql.SQLException
        {
         throw new java.sql.SQLException("This JDBC 3.0 method is not implemented");
        }

    /**
     * Not supported; always throws.
     * @param key
     * @return CallableStatement
     * @throws SQLException
     */
    public java.sql.CallableStatement prepareCallWithKey(String key) throws SQLException {
        throw OracleUtils.createUnsupportedException("prepareCallWithKey");
    }


    /**
     * Creates a <CODE>java.sql.PreparedStatement</CODE> object,
     * reusing a cached statement when one is available.
     * @param sql
     * @return PreparedStatement
     * @throws SQLException
     * @see java.sql.Connection#prepareStatement(java.lang.String)
     */
    public java.sql.PreparedStatement prepareStatement(String sql) throws SQLException {
        checkIfClosed();
        cc.checkIfEnabled();
        
        if ( debugSQL.isEnabled()) {
            trace("prepareStatement(" + sql + ")");
        }
        
        // This is the same cache-or-prepare step as prepareCall, using the prepared statement
        // cache. The key is the SQL text alone here, and the SQL text plus result set type and
        // concurrency in the three-argument overload.
        StatementHolder sc = cc.getStatementHolderForCachedPrepared(sql);
        
        if (sc == null) {
            sc = new StatementHolder();
            sc.jstmt = conn.prepareStatement(sql);
        }
        
        Long id = cc.addStatement(sc);
        PreparedStatement pstmt =
            new PreparedStatement((java.sql.PreparedStatement)sc.jstmt, cc, id, this);
        pstmt.setStatementText(sql);
        return pstmt;
    }


    /**
     * Not implemented; always throws.
     **/
    public java.sql.PreparedStatement prepareStatement(String sql, int autoGeneratedKeys)
        throws java.sql.SQLException
    {
          throw new java.sql.SQLException("This JDBC 3.0 method is not implemented");
    }


    /**
     * Creates a <CODE>java.sql.PreparedStatement</CODE> object,
     * reusing a cached statement when one is available.
     *
     * @see java.sql.Connection#prepareStatement(java.lang.String, int, int)
     */

    public java.sql.PreparedStatement prepareStatement(String sql,
						       int resultSetType,
						       int resultSetConcurrency)
	throws java.sql.SQLException
    {
	PreparedStatement pstmt = null;

	checkIfClosed();
	cc.checkIfEnabled();
	
	if ( debugSQL.isEnabled()) {
	    trace("prepareStatement(" + sql + ", " + resultSetType + ", " +
	      resultSetConcurrency + ")");
        }

	// The lookup key includes result set type and concurrency. The same SQL with a different type
	// or concurrency misses the cache and is prepared anew.
	StatementHolder sc =
	    cc.getStatementHolderForCachedPrepared(
		sql, resultSetType, resultSetConcurrency);

	if (sc == null) {
	    sc = new StatementHolder();
	    sc.jstmt = conn.prepareStatement(
		sql, resultSetType, resultSetConcurrency);
	}

        Long id = cc.addStatement(sc);
	pstmt = new PreparedStatement((java.sql.PreparedStatement)sc.jstmt, cc,
				      id, this);
	pstmt.setStatementText(sql);
	return pstmt;
    }

    /**
    * Not implemented; always throws.
    * @param sql a specified SQL <CODE>String</CODE>
    * @param rsType a result set type
    * @param rsConcurrency a result set concurrency
    * @param rsHoldability a result set holdability
    */

    public java.sql.PreparedStatement prepareStatement(String sql,
                                          int rsType,
                                          int rsConcurrency,
                                          int rsHoldability)
                                          throws java.sql.SQLException
    {
         throw new java.sql.SQLException("This JDBC 3.0 method is not implemented");
    }

    /**
     * Not implemented; always throws.
     **/
    public java.sql.PreparedStatement prepareStatement(String sql, int[] columnIndexes)
        throws java.sql.SQLException{
        throw new java.sql.SQLException("This JDBC 3.0 method is not implemented");
    }

    /**
     * Not implemented; always throws.
     **/
    public java.sql.PreparedStatement prepareStatement(String sql, String[] columnNames)
        throws java.sql.SQLException{
        throw new java.sql.SQLException("This JDBC 3.0 method is not implemented");
    }

    /**
     * Not supported; always throws.
     * @param key
     * @return PreparedStatement
     * @throws SQLException
     */
    public java.sql.PreparedStatement prepareStatementWithKey(String key) throws SQLException {
        throw OracleUtils.createUnsupportedException("prepareStatementWithKey");
    }

    /**
     * Delegates printState to the Oracle driver connection.
     *
     * @exception java.sql.SQLException if the connection is closed
     */
    public void printState() throws java.sql.SQLException {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    oracle.jdbc.driver.OracleConnection oracleDriverObject = (oracle.jdbc.driver.OracleConnection) conn;
	    throw new NoSuchMethodError("printState");
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("printState");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("printState", conn);
	}
    }


    /**
     * Not supported; always throws.
     *
     * @see #getDescriptor
     * @see #removeDecriptor
     * @see #removeAllDescriptor
     */
    public void putDescriptor(String sqlTp, Object des)
        throws java.sql.SQLException
    {
          throw OracleUtils.createUnsupportedException("putDescriptor");
    }


    /**
     * Refreshes the pooled connection through its connection environment.
     *
     * @throws Exception thrown if the connection is closed or
     *                   the refresh fails
     */
    public void refresh()
      throws Exception {
	  // Both checks run before the refresh, so a closed or disabled connection is never refreshed.
	  checkIfClosed();
	  cc.checkIfEnabled();

	  cc.refresh();
    }


    /**
     * Not supported; always throws.
     * @param sql_type
     * @param obj
     */
    public void registerSQLType(String sql_type, Class obj)
        throws java.sql.SQLException
    {
        throw OracleUtils.createUnsupportedException("registerSQLType");
    }


    /**
     * Delegates registerSQLType to the Oracle driver connection.
     */
    public void registerSQLType(String sql_type_in, String sql_type)
        throws java.sql.SQLException
    {
	      checkIfClosed();
        cc.checkIfEnabled();

	try {
	    ((oracle.jdbc.driver.OracleConnection)
             conn).registerSQLType(sql_type_in, sql_type);
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("registerSQLType");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("registerSQLType", conn);
	}
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public void releaseLine()
	throws java.sql.SQLException
    {
        	checkIfClosed();
        	cc.checkIfEnabled();

	try {
	    oracle.jdbc.driver.OracleConnection oracleDriverObject = (oracle.jdbc.driver.OracleConnection) conn;
	    throw new NoSuchMethodError("releaseLine");
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("releaseLine");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("releaseLine", conn);
	}
    }

    /**
     * Not implemented; always throws.
     * @param savepoint a savepoint
     **/

    public void releaseSavepoint(Savepoint savepoint) throws java.sql.SQLException
    {
        throw new java.sql.SQLException("This JDBC 3.0 method is not implemented");
    }



    /**
     * Delegates to the Oracle driver connection.
     */

    public void removeAllDescriptor()
	throws java.sql.SQLException
    {
	  checkIfClosed();
   	   cc.checkIfEnabled();

	try {
	    ((oracle.jdbc.driver.OracleConnection)conn).removeAllDescriptor();
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("removeAllDescriptor");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("removeAllDescriptor", conn);
	}
    }

  
    /**
     * Not supported; always throws.
     */
    public java.lang.Object removeClientData(java.lang.Object key)
	throws java.sql.SQLException
    {
        throw OracleUtils.createUnsupportedException("removeClientData");
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public void removeDecriptor(String sqlTp)
	throws java.sql.SQLException
    {
        	checkIfClosed();
        	cc.checkIfEnabled();

	try {
	    oracle.jdbc.driver.OracleConnection oracleDriverObject = (oracle.jdbc.driver.OracleConnection) conn;
	    throw new NoSuchMethodError("removeDecriptor");
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("removeDecriptor");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("removeDecriptor", conn);
	}
    }


    /**
     * Calls rollback() on the underlying connection.
     *
     * <P>Some of the exceptions that can be thrown by this method
     * are specific to the WebLogic Server implementation.
     *
     * @see java.sql.Connection#rollback
     */

    public void rollback()
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	conn.rollback();
    }

    /**
     * Not implemented; always throws.
     *
     **/

    public void rollback(Savepoint savepoint) throws java.sql.SQLException
    {
        throw new java.sql.SQLException("This JDBC 3.0 method is not implemented");
    }

    /**
     * Delegates to the Oracle driver connection.
     */

    public void setAutoClose(boolean value)
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    ((oracle.jdbc.driver.OracleConnection)conn).setAutoClose(value);
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("setAutoClose");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("setAutoClose", conn);
	}
    }


    /**
     * Calls setAutoCommit() on the underlying connection.
     *
     * <P>Some of the exceptions that can be thrown by this method
     * are specific to the WebLogic Server implementation.
     *
     * @see java.sql.Connection#setAutoCommit
     */

    public void setAutoCommit(boolean value)
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	// When both categories are on, the stack-trace category wins, so each call is logged once,
	// either with its call stack or as a plain line.
	if (debugConnStackTrace.isEnabled())
	    traceStack("setAutoCommit(" + value + ")");
	else if (debugConn.isEnabled())
	    trace("setAutoCommit(" + value + ")");

	// The driver call comes first. If it throws, cc.autoCommit keeps its previous value and does
	// not record a mode the connection never entered.
	conn.setAutoCommit(value);
	cc.autoCommit = value;
    }


    /**
     * Calls setCatalog() on the underlying connection.
     *
     * <P>Some of the exceptions that can be thrown by this method
     * are specific to the WebLogic Server implementation.
     *
     * @see java.sql.Connection#setCatalog
     */

    public void setCatalog(String value)
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	conn.setCatalog(value);
    }


    /**
     * Not supported; always throws.
     */

    public java.lang.Object setClientData(java.lang.Object key,
					  java.lang.Object clientData)
	throws java.sql.SQLException
    {
	throw OracleUtils.createUnsupportedException("setClientData");
    }


    /**
     * Sets the client identifier for this connection.
     * @param id pre-defined identifier
     * @exception java.sql.SQLException If the connection is closed
     */

    public void setClientIdentifier(String id)
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
            // The helper is called reflectively with the same arguments as in
            // clearClientIdentifier, except for the numeric argument. Failures are mapped to
            // SQLException in the same way.
            OracleUtils.invokeOracleExtensionMethod(
		(oracle.jdbc.driver.OracleConnection)conn,
		"setClientIdentifier",
	        0, id);
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("setClientIdentifier");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("setClientIdentifier", conn);
	} catch (java.lang.Exception iae) {
	    throw new java.sql.SQLException(iae.toString());
	}
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public void setDefaultAutoRefetch(boolean value)
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    oracle.jdbc.driver.OracleConnection oracleDriverObject = (oracle.jdbc.driver.OracleConnection) conn;
	    throw new NoSuchMethodError("setDefaultAutoRefetch");
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("setDefaultAutoRefetch");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("setDefaultAutoRefetch", conn);
	}
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public void setDefaultExecuteBatch(int value)
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    ((oracle.jdbc.driver.OracleConnection)conn).setDefaultExecuteBatch(value);
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("setDefaultExecuteBatch");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("setDefaultExecuteBatch", conn);
	}
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public void setDefaultRowPrefetch(int value)
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    ((oracle.jdbc.driver.OracleConnection)conn).setDefaultRowPrefetch(value);
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("setDefaultRowPrefetch");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("setDefaultRowPrefetch", conn);
	}
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public void setFDO(byte[] fdo)
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    ((oracle.jdbc.driver.OracleConnection)conn).setFDO(fdo);
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("setFDO");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("setFDO", conn);
	}
    }
    /**
     * Not implemented; always throws.
     *
     **/
    public void setHoldability(int holdability) throws java.sql.SQLException{
        throw new java.sql.SQLException("This JDBC 3.0 method is not implemented");
    }

    /**
     * Delegates to the Oracle driver connection.
     */

    public void setIncludeSynonyms(boolean value)
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    ((oracle.jdbc.driver.OracleConnection)conn).setIncludeSynonyms(value);
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("setIncludeSynonyms");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("setIncludeSynonyms", conn);
	}
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public void setPhysicalStatus(boolean value)
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    oracle.jdbc.driver.OracleConnection oracleDriverObject = (oracle.jdbc.driver.OracleConnection) conn;
	    throw new NoSuchMethodError("setPhysicalStatus");
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("setPhysicalStatus");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("setPhysicalStatus", conn);
	}
    }


    /**
     * Sets the connection to be read only.
     *
     * <P>Some of the exceptions that can be thrown by this method
     * are specific to the WebLogic Server implementation.
     *
     * @see java.sql.Connection#setReadOnly
     */

    public void setReadOnly(boolean value)
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	conn.setReadOnly(value);
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public void setRemarksReporting(boolean value)
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    ((oracle.jdbc.driver.OracleConnection)conn).setRemarksReporting(value);
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("setRemarksReporting");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("setRemarksReporting", conn);
	}
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public void setRestrictGetTables(boolean value)
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    ((oracle.jdbc.driver.OracleConnection)conn).setRestrictGetTables(value);
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("setRestrictGetTables");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("setRestrictGetTables", conn);
	}
    }

    /**
     * Not implemented; always throws.
     *
     **/

    public Savepoint setSavepoint_2() throws java.sql.SQLException
    {
         throw new java.sql.SQLException("This JDBC 3.0 method is not implemented");
    }

    /**
     * Not implemented; always throws.
     * @param name a String containing the name of the savepoint
     *
     **/
    public Savepoint setSavepoint_3(String name) throws java.sql.SQLException
    { 
        throw new java.sql.SQLException("This JDBC 3.0 method is not implemented");
    }

    /**
     * Delegates to the Oracle driver connection.
     */

    public void setStmtCacheSize(int size)
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    ((oracle.jdbc.driver.OracleConnection)conn).setStmtCacheSize(size);
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("setStmtCacheSize");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("setStmtCacheSize", conn);
	}
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public void setStmtCacheSize(int size, boolean clear)
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    ((oracle.jdbc.driver.OracleConnection)conn).setStmtCacheSize(size, clear);
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("setStmtCacheSize");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("setStmtCacheSize", conn);
	}
    }


    /**
     * Calls setTransactionIsolation() on the underlying connection.
     *
     * <P>Some of the exceptions that can be thrown by this method
     * are specific to the WebLogic Server implementation.
     *
     * @see java.sql.Connection#setTransactionIsolation
     */

    public void setTransactionIsolation(int level)
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	if (debugConnStackTrace.isEnabled())
	    traceStack("setTransactionIsolation(" + level + ")");
	else if (debugConn.isEnabled())
	    trace("setTransactionIsolation(" + level + ")");
	
	// The pool records the new isolation level only after the driver has accepted it. A rejected
	// level leaves cc unchanged.
	conn.setTransactionIsolation(level);
	cc.setDirtyIsolationLevel(level);
    }


    /**
     * Calls setTypeMap() on the underlying connection.
     *
     * <P>Some of the exceptions that can be thrown by this method
     * are specific to the WebLogic Server implementation.
     *
     * @see java.sql.Connection#setTypeMap
     */

    public void setTypeMap(java.util.Map map)
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	conn.setTypeMap(map);
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public void setUsingXAFlag(boolean value)
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    ((oracle.jdbc.driver.OracleConnection)conn).setUsingXAFlag(value);
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("setUsingXAFlag");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("setUsingXAFlag", conn);
	}
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public void setXAErrorFlag(boolean value)
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    ((oracle.jdbc.driver.OracleConnection)conn).setXAErrorFlag(value);
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("setXAErrorFlag");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("setXAErrorFlag", conn);
	}
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public void shutdown(int method)
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    oracle.jdbc.driver.OracleConnection oracleDriverObject = (oracle.jdbc.driver.OracleConnection) conn;
	    throw new NoSuchMethodError("shutdown");
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("shutdown");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("shutdown", conn);
	}
    }


    /**
     * Delegates to the Oracle driver connection.
     */

    public void startup(String mode, int method)
	throws java.sql.SQLException
    {
	checkIfClosed();
	cc.checkIfEnabled();

	try {
	    ((oracle.jdbc.driver.OracleConnection)conn).startup(mode, method);
	} catch (NoSuchMethodError nsme) {
	    throw OracleUtils.createBadVersionException("startup");
	} catch (ClassCastException cce) {
	    throw OracleUtils.createBadDriverException("startup", conn);
	}
    }
    
    /**
     * Logs a debug message together with this connection's state.
     */
    void trace(String msg)
    {
	// Debug output is written only when the static log stream exists.
	if (log != null)
	    log.debug(getTraceInfo(msg));
    }


    private void trace(String msg, Exception e)
    {
	if (log != null)
	    log.debug(getTraceInfo(msg), e);
    }


    /**
     * The exception is built only to capture the current call stack for the log. It is never
     * thrown.
     */
    private void traceStack(String msg)
    {
	if (log != null)
	    log.debug(StackTraceUtils.throwable2StackTrace(
		new Exception("TRACE: " + getTraceInfo(msg)))); 
    }
    /**
     * On serialization this object is replaced by an RMI SerialConnection built from driverProps,
     * rmiSettings and poolName, so those public fields must be set before the connection is
     * serialized. The pool name is set on both the impl and the serial wrapper.
     */
    private Object writeReplace() throws ObjectStreamException {
        try {
            ConnectionImpl r = new ConnectionImpl(this, driverProps,
                                            rmiSettings, poolName);
            SerialConnection rmiCon = new SerialConnection(r);
            rmiCon.setPoolName(poolName);
            return rmiCon;
        } catch (final java.lang.Exception e) {
            throw new java.io.WriteAbortedException( "failure to serialize pool.connection: ", e );
        }
    }
    
    /**
     * This group of methods and the ones below pass straight to the driver connection without the
     * enabled check used by the rest of this class. Only setClientInfo, setSchema and abort check
     * whether this wrapper has been closed.
     */
    public java.sql.Array createArrayOf(String typeName, Object[] elements) throws SQLException {
        return conn.createArrayOf(typeName, elements);
    }

    public Blob createBlob() throws SQLException {
        return conn.createBlob();
    }

    public Clob createClob() throws SQLException {
        return conn.createClob();
    }

    public NClob createNClob() throws SQLException {
        return conn.createNClob();
    }

    public SQLXML createSQLXML() throws SQLException {
        return conn.createSQLXML();
    }

    public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
        return conn.createStruct(typeName, attributes);
    }
    
    public boolean isValid(int timeout) throws SQLException{
    	return (conn.isValid(timeout));
    }
    
    public void setClientInfo(String name, String value)
            throws SQLClientInfoException {
    	if (beenClosed)
    	    throw new SQLClientInfoException("Connection has already been closed.", null);
    	conn.setClientInfo(name, value);
    }
    public void setClientInfo(Properties properties) throws SQLClientInfoException {
    	if (beenClosed)
    	    throw new SQLClientInfoException("Connection has already been closed.", null);
    	conn.setClientInfo(properties);
    }
    
    public String getClientInfo(String name) throws SQLException{
    	return conn.getClientInfo(name);
    }
    
    public Properties getClientInfo() throws SQLException{
    	return conn.getClientInfo();
    }
    
	public void setSchema(String schema) throws SQLException {
		checkIfClosed();
		conn.setSchema(schema);
	}

    public String getSchema() throws SQLException {
        return conn.getSchema();
	}

	public void abort(Executor executor) throws SQLException {
		if (isClosed())
			return;
		conn.abort(executor);
	}

	public void setNetworkTimeout(Executor executor, int milliseconds)
	throws SQLException {
		conn.setNetworkTimeout(executor, milliseconds);
	}

	public int getNetworkTimeout() throws SQLException {
        return conn.getNetworkTimeout();
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
	return conn.unwrap(iface);
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return conn.isWrapperFor(iface);
    }


  // JDBC 4 and later methods: not supported by this driver.
  public java.sql.Savepoint setSavepoint() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setSavepoint");
  }

  public java.sql.Savepoint setSavepoint(String name) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setSavepoint");
  }
}
