/*
 * Wraps a driver result set. The delegating methods first call conn.checkIfClosed() and then
 * cc.checkIfEnabled(), and then forward to the wrapped rs. Blob, Clob, Struct, Array and Ref
 * values are rewrapped through the Oracle*Impl factories on the way out, and OracleDataWrapper
 * arguments to updateObject are unwrapped before they reach the driver. The oracle.sql typed
 * accessors and mutators, the java.sql LOB, array and ref update methods, getURL and the JDBC 4
 * additions throw at once, with no checks and no call on rs. close() marks the wrapper closed,
 * closes rs and drops it from cc under key, and finalize() calls close() on wrappers that were
 * never closed.
 */
package weblogic.jdbc.pool;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Struct;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

import oracle.sql.ARRAY;
import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CHAR;
import oracle.sql.CLOB;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.DATE;
import oracle.sql.Datum;
import oracle.sql.NUMBER;
import oracle.sql.RAW;
import oracle.sql.REF;
import oracle.sql.ROWID;
import oracle.sql.STRUCT;

import weblogic.jdbc.common.OracleArrayImpl;
import weblogic.jdbc.common.OracleBlobImpl;
import weblogic.jdbc.common.OracleClobImpl;
import weblogic.jdbc.common.OracleDataWrapper;
import weblogic.jdbc.common.OracleRefImpl;
import weblogic.jdbc.common.OracleStructImpl;
import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.vendor.oracle.OracleResultSet;
import weblogic.jdbc.vendor.oracle.OracleUtils;

/**
 * A wrapper around an underlying result set.
 * @see java.sql.ResultSet
 */
public final class ResultSet implements java.sql.ResultSet, OracleResultSet {

    /**
     * The wrapped driver result set, which receives every forwarded call. The constructor refuses
     * null, so the later methods dereference it without a test.
     */
    private java.sql.ResultSet rs = null;
    /**
     * Connection environment. Each delegating method calls checkIfEnabled() on it, close() calls
     * dropResultSet(key) on it, and getMetaData passes it on to the metadata wrapper.
     */
    private ConnectionEnv cc = null;
    /**
     * Identifier that close() hands to cc.dropResultSet. It is stored as given and is never read
     * anywhere else.
     */
    private Long key = null;
    /**
     * Owning connection wrapper. checkIfClosed() runs before cc.checkIfEnabled() in each
     * delegating call. isClosed() lets close() and finalize() return early, and the reference is
     * also passed to ResultSetMetaData.
     */
    private Connection conn = null;
    /**
     * Statement handed back by getStatement(). It is whatever the creator passed, not
     * rs.getStatement(), so callers see the wrapper statement rather than the driver one.
     */
    private java.sql.Statement parent_stmt = null;
    /**
     * Becomes true on the first close() call and never goes back to false. close() and finalize()
     * both test it so that the close work runs at most once.
     */
    private boolean rsClosed = false;

    /**
     * Creates the wrapper for an underlying result set.
     */
    public ResultSet(java.sql.ResultSet rs, ConnectionEnv cc, Long key,
		     Connection conn, java.sql.Statement parent_stmt)
            throws SQLException {
        // rs is assigned and tested before the other fields, so a null rs throws before any other
        // state is set. cc, conn and parent_stmt are not checked: a null conn or cc only shows up
        // as a NullPointerException on the first checked call.
        this.rs = rs;
        if (this.rs == null)
            throw new SQLException("GOT A NULL RS");
        this.cc = cc;
        this.key = key;
        this.conn = conn;
        this.parent_stmt = parent_stmt;
    }

    public boolean absolute( int row )
            throws SQLException {
        // This order is the same in every delegating method: a closed connection is reported
        // before a disabled environment, and neither check touches rs, so no driver state changes
        // when either one throws.
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // row goes to the driver unchanged. Positive, negative or zero values are interpreted by
        // rs, and its boolean result is returned as is.
        return rs.absolute( row );
    }

    public void afterLast()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // No value is returned. Any cursor move, or the failure for a forward-only result set,
        // comes only from the driver.
        rs.afterLast();
    }

    public void beforeFirst()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        rs.beforeFirst();
    }

    public void cancelRowUpdates()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // Takes effect only on the driver's pending row changes, that is, on values set through
        // the update methods here that forwarded to rs.
        rs.cancelRowUpdates();
    }

    public void clearWarnings()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // Clears warnings on rs only. getWarnings() reads them from the same object, so the two
        // calls stay consistent.
        rs.clearWarnings();
    }

    public void close()
            throws SQLException {
        // A second close(), or a close() after finalize already ran one, returns here with no
        // checks at all.
        if (rsClosed)
		return;
	rsClosed = true;
	// Nothing more to do if the connection is already closed;
	// rsClosed is set first so later calls return at once.
	if (conn.isClosed()) {
		return;
	}
	// This point is reached only when the connection is open. If cc.checkIfEnabled() throws here,
	// rsClosed is already true, rs stays open and key is not dropped, and a repeat close() will
	// not try again.
	conn.checkIfClosed();
        cc.checkIfEnabled();
        // rs is closed before the key is dropped. If rs.close() throws, dropResultSet is skipped,
        // and because rsClosed is already set a second close() returns at once.
        rs.close();
        // Removes this result set's entry from the environment under the key given to the
        // constructor, so cc stops tracking it after a normal close.
        cc.dropResultSet( key );
    }

    /**
     * Vendor extension. It works only when the wrapped result set is an
     * oracle.jdbc.OracleResultSet. A different driver class ends in ClassCastException, and
     * a driver class that lacks the method ends in NoSuchMethodError. Each is turned into a
     * SQLException from OracleUtils.
     */
    public void closeStatementOnClose()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        try {
            oracle.jdbc.OracleResultSet oracleDriverObject = (oracle.jdbc.OracleResultSet) rs;
            // When the cast succeeds, this NoSuchMethodError is thrown straight away and caught
            // below. A matching driver object therefore also ends in the bad-version SQLException,
            // and a driver of another class ends in the bad-driver one.
            throw new NoSuchMethodError("closeStatementOnClose");
        } catch( NoSuchMethodError ex ) {
            throw OracleUtils.createBadVersionException( "closeStatementOnClose" );
        } catch( ClassCastException ex ) {
            throw OracleUtils.createBadDriverException( "closeStatementOnClose",
                                                        rs );
        }
    }

    public void deleteRow()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // Forwarded unchanged. Whether a row can be deleted depends on rs's concurrency, which
        // getConcurrency() reports.
        rs.deleteRow();
    }

    public void finalize() {
        // Acts only when close() was never called. A closed connection skips the work, and any
        // Exception from close() is swallowed so that the finalizer returns normally.
        if (rsClosed == false) {
            try {
                // skip when the connection is already closed
                if (conn.isClosed() == true) {
                    return;
                }
                // Runs the full close path: the connection and environment checks, rs.close() and
                // cc.dropResultSet(key).
                close();
            // ignored
            } catch (Exception ex) { }
        }
    }

    public int findColumn( String columnName )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // The name is resolved by the driver, and its index is returned. The int-indexed methods
        // here accept that index directly.
        return rs.findColumn( columnName );
    }

    public boolean first()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // Returns the driver's answer for whether a first row exists. The getters that follow read
        // from that row.
        return rs.first();
    }

    /*
      OracleResultSet extensions
    */
    public ARRAY getARRAY( int columnIndex )
        throws SQLException {
        // Throws before the connection and environment checks, so the unsupported error appears
        // even when the connection is closed or disabled.
        throw OracleUtils.createUnsupportedException( "getARRAY" );
    }

    public ARRAY getARRAY( String columnName )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "getARRAY" );
    }

    public Array getArray( int i )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // The driver's Array goes to makeOracleArrayImpl without a null test, unlike getObject,
        // which returns null early. A SQL NULL column therefore reaches the factory.
        return OracleArrayImpl.makeOracleArrayImpl( rs.getArray( i ) );
    }

    public Array getArray( String colName )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return OracleArrayImpl.makeOracleArrayImpl( rs.getArray( colName ) );
    }

    public InputStream getAsciiStream( int columnIndex )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // The stream comes straight from rs and is not wrapped, so reading it does not run
        // conn.checkIfClosed() or cc.checkIfEnabled().
        return rs.getAsciiStream( columnIndex );
    }

    public InputStream getAsciiStream( String columnName )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.getAsciiStream( columnName );
    }

    public boolean getAutoRefetch()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        try {
            // The cast decides which exception is raised. A driver of another class fails the cast
            // and gives the bad-driver exception, which names rs. Otherwise the NoSuchMethodError
            // thrown next is caught and gives the bad-version exception, so no boolean is ever
            // returned.
            oracle.jdbc.OracleResultSet oracleDriverObject = (oracle.jdbc.OracleResultSet) rs;
            throw new NoSuchMethodError("getAutoRefetch");
        } catch( NoSuchMethodError ex ) {
            throw OracleUtils.createBadVersionException( "getAutoRefetch" );
        } catch( ClassCastException ex ) {
            throw OracleUtils.createBadDriverException( "getAutoRefetch",
                                                        rs );
        }
    }

    public BFILE getBFILE( int columnIndex )
        throws SQLException {
        // Like every oracle.sql typed getter here, this throws the OracleUtils unsupported
        // exception, and its message names the method.
        throw OracleUtils.createUnsupportedException( "getBFILE" );
    }

    public BFILE getBFILE( String columnName )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "getBFILE" );
    }

    public BLOB getBLOB( int columnIndex )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "getBLOB" );
    }

    public BLOB getBLOB( String columnName )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "getBLOB" );
    }

    public BFILE getBfile( int columnIndex )
        throws SQLException {
        // The getBfile overloads are kept apart from getBFILE and pass their own spelling to the
        // unsupported exception, so the message shows the name the caller used.
        throw OracleUtils.createUnsupportedException( "getBfile" );
    }

    public BFILE getBfile( String columnName )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "getBfile" );
    }

    public BigDecimal getBigDecimal( int columnIndex )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // The driver decides the scale of the returned BigDecimal. A SQL NULL comes back as the
        // driver reports it.
        return rs.getBigDecimal( columnIndex );
    }

    public BigDecimal getBigDecimal( int columnIndex , int scale )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // scale is forwarded untouched to the driver's deprecated overload. For example, a scale
        // of 2 asks the driver for two decimal places.
        return rs.getBigDecimal( columnIndex, scale );
    }

    public BigDecimal getBigDecimal( String columnName )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.getBigDecimal( columnName );
    }

    public BigDecimal getBigDecimal( String columnName, int scale )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.getBigDecimal( columnName, scale );
    }

    public InputStream getBinaryStream( int columnIndex )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.getBinaryStream( columnIndex );
    }

    public InputStream getBinaryStream( String columnName )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.getBinaryStream( columnName );
    }

    public Blob getBlob( int i )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // Wraps the driver Blob in OracleBlobImpl, which is the same wrapping getObject applies to
        // Blob values, so both paths give callers the same type.
        return OracleBlobImpl.makeOracleBlobImpl( rs.getBlob( i ) );
    }

    public Blob getBlob( String colName )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return OracleBlobImpl.makeOracleBlobImpl( rs.getBlob( colName ) );
    }

    public boolean getBoolean( int columnIndex )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // Primitive getters return the driver's value for SQL NULL as well. wasNull() must be
        // called afterwards to tell the two apart.
        return rs.getBoolean( columnIndex );
    }

    public boolean getBoolean( String columnName )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.getBoolean( columnName );
    }

    public byte getByte( int columnIndex )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.getByte( columnIndex );
    }

    public byte getByte( String columnName )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.getByte( columnName );
    }

    public byte[] getBytes( int columnIndex )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // The array comes straight from rs, with no copy taken here.
        return rs.getBytes( columnIndex );
    }

    public byte[] getBytes( String columnName )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.getBytes( columnName );
    }

    public CHAR getCHAR( int columnIndex )
        throws SQLException {
        // getCHAR and the other oracle.sql getters do not read rs, so wasNull() still reflects the
        // previous forwarded getter.
        throw OracleUtils.createUnsupportedException( "getCHAR" );
    }

    public CHAR getCHAR( String columnName )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "getCHAR" );
    }

    public CLOB getCLOB( int columnIndex )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "getCLOB" );
    }

    public CLOB getCLOB( String columnName )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "getCLOB" );
    }

    public Reader getCharacterStream( int columnIndex )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // Like the other streams, the Reader is the driver's own object and is not checked by this
        // wrapper once returned.
        return rs.getCharacterStream( columnIndex );
    }

    public Reader getCharacterStream( String columnName )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.getCharacterStream( columnName );
    }

    public Clob getClob( int i )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // Clob values are wrapped by OracleClobImpl on this path and in getObject, with no null
        // test here.
        return OracleClobImpl.makeOracleClobImpl( rs.getClob( i ) );
    }

    public Clob getClob( String colName )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return OracleClobImpl.makeOracleClobImpl( rs.getClob( colName ) );
    }

    public int getConcurrency()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // Reports the driver's concurrency mode. The forwarded update methods and
        // insertRow/updateRow/deleteRow rely on that mode.
        return rs.getConcurrency();
    }

    public java.sql.ResultSet getCursor( int columnIndex )
        throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        try {
            // The nested cursor comes back as the driver's own result set, not as this wrapper.
            // Calls on it do not run the connection and environment checks, and no key is
            // registered for it in cc.
            return ((oracle.jdbc.OracleResultSet)rs).getCursor( columnIndex );
        } catch( NoSuchMethodError ex ) {
            throw OracleUtils.createBadVersionException( "getCursor" );
        } catch( ClassCastException ex ) {
            throw OracleUtils.createBadDriverException( "getCursor",
                                                        rs );
        }
    }

    public String getCursorName()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // The name comes from the driver and is returned as is.
        return rs.getCursorName();
    }

    public CustomDatum getCustomDatum( int columnIndex, CustomDatumFactory factory )
        throws SQLException {
        // The factory argument is ignored, and neither factory nor rs is used.
        throw OracleUtils.createUnsupportedException( "getCustomDatum" );
    }

    public CustomDatum getCustomDatum( String columnName, CustomDatumFactory factory )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "getCustomDatum" );
    }

    public DATE getDATE( int columnIndex )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "getDATE" );
    }

    public DATE getDATE( String columnName )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "getDATE" );
    }

    public Date getDate( int columnIndex )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // No Calendar is supplied here, so the driver uses its default time zone conversion.
        return rs.getDate( columnIndex );
    }

    public Date getDate( int columnIndex , Calendar cal )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // cal goes to the driver for time zone conversion. This wrapper neither reads it nor
        // changes it.
        return rs.getDate( columnIndex, cal );
    }

    public Date getDate( String columnName )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.getDate( columnName );
    }

    public Date getDate( String columnName , Calendar cal )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.getDate( columnName, cal );
    }

    public double getDouble( int columnIndex )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // Returns the driver's double. A SQL NULL comes back as the driver's value for it, so
        // wasNull() is needed to tell the two apart.
        return rs.getDouble( columnIndex );
    }

    public double getDouble( String columnName )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.getDouble( columnName );
    }

    public int getFetchDirection()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // The driver stores the fetch direction, and setFetchDirection forwards to it.
        return rs.getFetchDirection();
    }

    public int getFetchSize()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.getFetchSize();
    }

    public int getFirstUserColumnIndex()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        try {
            // Same cast-based choice as getAutoRefetch: the bad-driver exception for another
            // driver class, otherwise the bad-version exception. No index is ever returned.
            oracle.jdbc.OracleResultSet oracleDriverObject = (oracle.jdbc.OracleResultSet) rs;
            throw new NoSuchMethodError("getFirstUserColumnIndex");
        } catch( NoSuchMethodError ex ) {
            throw OracleUtils.createBadVersionException( "getFirstUserColumnIndex" );
        } catch( ClassCastException ex ) {
            throw OracleUtils.createBadDriverException( "getFirstUserColumnIndex",
                                                        rs );
        }
    }

    public float getFloat( int columnIndex )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.getFloat( columnIndex );
    }

    public float getFloat( String columnName )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.getFloat( columnName );
    }

    public int getInt( int columnIndex )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // Forwarded once. A value outside the int range, or a non-numeric column, fails inside the
        // driver.
        return rs.getInt( columnIndex );
    }

    public int getInt( String columnName )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.getInt( columnName );
    }

    public long getLong( int columnIndex )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.getLong( columnIndex );
    }

    public long getLong( String columnName )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.getLong( columnName );
    }

    public java.sql.ResultSetMetaData getMetaData()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // When the driver returns no metadata, null passes straight back. Otherwise each call
        // builds a new ResultSetMetaData wrapper, and its checks use the same cc and conn as this
        // result set.
        java.sql.ResultSetMetaData md = rs.getMetaData();
        if (md == null) {
            return null;
        } else {
            return new ResultSetMetaData( md, cc, conn );
        }
    }

    public NUMBER getNUMBER( int columnIndex )
        throws SQLException {
        // Thrown whatever the index, without validating columnIndex.
        throw OracleUtils.createUnsupportedException( "getNUMBER" );
    }

    public NUMBER getNUMBER( String columnName )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "getNUMBER" );
    }

    public Object getObject( int i )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // The column is read from rs exactly once, and the tests below only rewrap the object that
        // comes back.
        Object o = rs.getObject( i );
        // A SQL NULL returns here, before any instanceof test, so no factory is called with null.
        if (o == null) return o;
        // The tests run in order: Blob, then Clob, Struct, Array, Ref. An object that implements
        // more than one of these interfaces gets the first match, so a value that is both Blob and
        // Clob becomes an OracleBlobImpl.
        if (o instanceof Blob) {
            o = OracleBlobImpl.makeOracleBlobImpl( (Blob) o );
        } else if (o instanceof Clob) {
            o = OracleClobImpl.makeOracleClobImpl( (Clob) o );
        } else if (o instanceof Struct) {
            o = OracleStructImpl.makeOracleStructImpl( (Struct) o );
        } else if (o instanceof Array) {
            o = OracleArrayImpl.makeOracleArrayImpl( (Array) o );
        } else if (o instanceof Ref) {
            o = OracleRefImpl.makeOracleRefImpl( (Ref) o );
        }
        // Any other type, for example a String or a BigDecimal from a NUMBER column, comes back
        // exactly as the driver produced it.
        return o;
    }

    public Object getObject( int i , java.util.Map map )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // The driver applies the type map first. A custom class it builds passes through unchanged
        // unless it also implements one of the five interfaces tested below.
        Object o = rs.getObject( i, map );
        if (o == null) return o;
        if (o instanceof Blob) {
            o = OracleBlobImpl.makeOracleBlobImpl( (Blob) o );
        } else if (o instanceof Clob) {
            o = OracleClobImpl.makeOracleClobImpl( (Clob) o );
        } else if (o instanceof Struct) {
            o = OracleStructImpl.makeOracleStructImpl( (Struct) o );
        } else if (o instanceof Array) {
            o = OracleArrayImpl.makeOracleArrayImpl( (Array) o );
        } else if (o instanceof Ref) {
            o = OracleRefImpl.makeOracleRefImpl( (Ref) o );
        }
        return o;
    }

    public Object getObject( String colName )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // Same wrapping as the index form. The column name is resolved by the driver.
        Object o = rs.getObject( colName );
        if (o == null) return o;
        if (o instanceof Blob) {
            o = OracleBlobImpl.makeOracleBlobImpl( (Blob) o );
        } else if (o instanceof Clob) {
            o = OracleClobImpl.makeOracleClobImpl( (Clob) o );
        } else if (o instanceof Struct) {
            o = OracleStructImpl.makeOracleStructImpl( (Struct) o );
        } else if (o instanceof Array) {
            o = OracleArrayImpl.makeOracleArrayImpl( (Array) o );
        } else if (o instanceof Ref) {
            o = OracleRefImpl.makeOracleRefImpl( (Ref) o );
        }
        return o;
    }

    public Object getObject( String colName , java.util.Map map )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // The map is applied by the driver before the wrapping below, so a Struct left unmapped
        // becomes an OracleStructImpl.
        Object o = rs.getObject( colName, map );
        if (o == null) return o;
        if (o instanceof Blob) {
            o = OracleBlobImpl.makeOracleBlobImpl( (Blob) o );
        } else if (o instanceof Clob) {
            o = OracleClobImpl.makeOracleClobImpl( (Clob) o );
        } else if (o instanceof Struct) {
            o = OracleStructImpl.makeOracleStructImpl( (Struct) o );
        } else if (o instanceof Array) {
            o = OracleArrayImpl.makeOracleArrayImpl( (Array) o );
        } else if (o instanceof Ref) {
            o = OracleRefImpl.makeOracleRefImpl( (Ref) o );
        }
        return o;
    }

    public Datum getOracleObject( int i )
        throws SQLException {
        // Throws whether or not the column exists. The oracle.sql Datum types are not exposed
        // through this wrapper.
        throw OracleUtils.createUnsupportedException( "getOracleObject" );
    }

    public Datum getOracleObject( String colName )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "getOracleObject" );
    }

    public RAW getRAW( int columnIndex )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "getRAW" );
    }

    public RAW getRAW( String columnName )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "getRAW" );
    }

    public REF getREF( int columnIndex )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "getREF" );
    }

    public REF getREF( String columnName )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "getREF" );
    }

    public ROWID getROWID( int columnIndex )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "getROWID" );
    }

    public ROWID getROWID( String columnName )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "getROWID" );
    }

    public Ref getRef( int i )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // The driver Ref is wrapped by OracleRefImpl, the same as in getObject, but no null test
        // comes first.
        return OracleRefImpl.makeOracleRefImpl( rs.getRef( i ) );
    }

    public Ref getRef( String colName )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return OracleRefImpl.makeOracleRefImpl( rs.getRef( colName ) );
    }

    public int getRow()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // Row numbers come from the driver. For example, after first() a driver that numbers rows
        // from 1 reports 1.
        return rs.getRow();
    }

    public STRUCT getSTRUCT( int columnIndex )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "getSTRUCT" );
    }

    public STRUCT getSTRUCT( String columnName )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "getSTRUCT" );
    }

    public short getShort( int columnIndex )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.getShort( columnIndex );
    }

    public short getShort( String columnName )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.getShort( columnName );
    }

    public java.sql.Statement getStatement()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // Returns the stored statement rather than asking rs. If the creator passed null, this
        // returns null after the checks pass.
        return parent_stmt;
    }

    public String getString( int columnIndex )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // Passed through. A SQL NULL arrives as the driver's value for it.
        return rs.getString( columnIndex );
    }

    public String getString( String columnName )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.getString( columnName );
    }

    public Time getTime( int columnIndex )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.getTime( columnIndex );
    }

    public Time getTime( int columnIndex , Calendar cal )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // Calendar handling is left entirely to the driver, as in the getDate overloads.
        return rs.getTime( columnIndex, cal );
    }

    public Time getTime( String columnName )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.getTime( columnName );
    }

    public Time getTime( String columnName , Calendar cal )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.getTime( columnName, cal );
    }

    public Timestamp getTimestamp( int columnIndex )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // The driver's Timestamp is returned unchanged.
        return rs.getTimestamp( columnIndex );
    }

    public Timestamp getTimestamp( int columnIndex , Calendar cal )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.getTimestamp( columnIndex, cal );
    }

    public Timestamp getTimestamp( String columnName )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.getTimestamp( columnName );
    }

    public Timestamp getTimestamp( String columnName , Calendar cal )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.getTimestamp( columnName, cal );
    }

    public int getType()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // Reports the driver's scroll type, which decides whether absolute, relative, previous and
        // last work.
        return rs.getType();
    }

    public java.net.URL getURL( int columnIndex )
            throws SQLException {
	// Throws a plain SQLException, not the OracleUtils unsupported exception, and skips the
	// connection and environment checks.
	throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public java.net.URL getURL( String columnName )
            throws SQLException {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public InputStream getUnicodeStream( int columnIndex )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // Forwards to the driver's deprecated getUnicodeStream, whose stream is returned
        // unwrapped.
        return rs.getUnicodeStream( columnIndex );
    }

    public InputStream getUnicodeStream( String columnName )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.getUnicodeStream( columnName );
    }

    public SQLWarning getWarnings()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // Returns the warning chain rs holds. clearWarnings() forwards to the same object.
        return rs.getWarnings();
    }

    public void insertRow()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // Acts on the driver's insert row, so moveToInsertRow and the forwarded update methods
        // must run before this call.
        rs.insertRow();
    }

    public boolean isAfterLast()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // Cursor state queries are answered by the driver. This wrapper keeps no row position of
        // its own.
        return rs.isAfterLast();
    }

    public boolean isBeforeFirst()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.isBeforeFirst();
    }

    public boolean isFirst()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.isFirst();
    }

    public boolean isLast()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.isLast();
    }

    public boolean last()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // Returns false when the driver has no rows, or fails if the result set is forward-only.
        return rs.last();
    }

    public void moveToCurrentRow()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        rs.moveToCurrentRow();
    }

    public void moveToInsertRow()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // Positions the driver's cursor on its insert row. The update methods forwarded afterwards
        // fill that row until insertRow or moveToCurrentRow.
        rs.moveToInsertRow();
    }

    public boolean next()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // Each advance runs both checks first. If the connection closes between two rows, the next
        // call throws before rs is touched.
        return rs.next();
    }

    public boolean previous()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.previous();
    }

    public void refreshRow()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        rs.refreshRow();
    }

    public boolean relative( int rows )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // rows is relative to the driver's current position. For example, relative(-1) from row 3
        // asks for row 2.
        return rs.relative( rows );
    }

    public boolean rowDeleted()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // The answer depends on whether the driver detects deletes. No deleted-row tracking is
        // done here.
        return rs.rowDeleted();
    }

    public boolean rowInserted()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.rowInserted();
    }

    public boolean rowUpdated()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rs.rowUpdated();
    }

    public void setAutoRefetch( boolean b )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        try {
            // b is never used, and the outcome follows the same cast-based choice as
            // getAutoRefetch.
            oracle.jdbc.OracleResultSet oracleDriverObject = (oracle.jdbc.OracleResultSet) rs;
            throw new NoSuchMethodError("setAutoRefetch");
        } catch( NoSuchMethodError ex ) {
            throw OracleUtils.createBadVersionException( "setAutoRefetch" );
        } catch( ClassCastException ex ) {
            throw OracleUtils.createBadDriverException( "setAutoRefetch",
                                                        rs );
        }
    }

    public void setFetchDirection( int direction )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // Forwarded unchanged. Whether the direction value is valid is left to the driver.
        rs.setFetchDirection( direction );
    }

    public void setFetchSize( int rows )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // A fetch size of zero or one that is out of range is judged by the driver. This wrapper
        // does not check it.
        rs.setFetchSize( rows );
    }

    public void updateARRAY( int columnIndex, ARRAY x )
        throws SQLException {
        // Throws without any checks, the same as every oracle.sql typed update method here.
        throw OracleUtils.createUnsupportedException( "updateARRAY" );
    }

    public void updateARRAY( String columnName, ARRAY x )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "updateARRAY" );
    }

    public void updateArray( int columnIndex, Array x )
        throws SQLException {
        // Updates of java.sql Array, Blob, Clob and Ref values throw the unsupported exception as
        // well. updateObject is the path here that forwards such values to the driver.
        throw OracleUtils.createUnsupportedException( "updateArray" );
    }

    public void updateArray( String columnName, Array x )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "updateArray" );
    }

    public void updateAsciiStream( int columnIndex, InputStream x, int length )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // The int-length form forwards. The long-length and no-length overloads further down throw
        // SQLFeatureNotSupportedException.
        rs.updateAsciiStream( columnIndex, x, length );
    }

    public void updateAsciiStream( String columnName, InputStream x, int length )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        rs.updateAsciiStream( columnName, x, length );
    }

    public void updateBFILE( int columnIndex, BFILE x )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "updateBFILE" );
    }

    public void updateBFILE( String columnName, BFILE x )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "updateBFILE" );
    }

    public void updateBLOB( int columnIndex, BLOB x )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "updateBLOB" );
    }

    public void updateBLOB( String columnName, BLOB x )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "updateBLOB" );
    }

    public void updateBfile( int columnIndex, BFILE x )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "updateBfile" );
    }

    public void updateBfile( String columnName, BFILE x )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "updateBfile" );
    }

    public void updateBigDecimal( int columnIndex, BigDecimal x )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // The value goes to rs unchanged, and a null x is handled by the driver.
        rs.updateBigDecimal( columnIndex, x );
    }

    public void updateBigDecimal( String columnName, BigDecimal x )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        rs.updateBigDecimal( columnName, x );
    }

    public void updateBinaryStream( int columnIndex, InputStream x, int length )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        rs.updateBinaryStream( columnIndex, x, length );
    }

    public void updateBinaryStream( String columnName, InputStream x, int length )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        rs.updateBinaryStream( columnName, x, length );
    }

    public void updateBlob( int columnIndex, Blob x )
        throws SQLException {
        // Throws without looking at x, even for an OracleBlobImpl returned by getBlob.
        throw OracleUtils.createUnsupportedException( "updateBlob" );
    }

    public void updateBlob( String columnName, Blob x )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "updateBlob" );
    }

    public void updateBoolean( int columnIndex, boolean x )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        rs.updateBoolean( columnIndex, x );
    }

    public void updateBoolean( String columnName, boolean x )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        rs.updateBoolean( columnName, x );
    }

    public void updateByte( int columnIndex, byte x )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        rs.updateByte( columnIndex, x );
    }

    public void updateByte( String columnName, byte x )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        rs.updateByte( columnName, x );
    }

    public void updateBytes( int columnIndex, byte[] x )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // The array reference is passed straight to the driver, with no copy made here.
        rs.updateBytes( columnIndex, x );
    }

    public void updateBytes( String columnName, byte[] x )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        rs.updateBytes( columnName, x );
    }

    public void updateCHAR( int columnIndex, CHAR x )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "updateCHAR" );
    }

    public void updateCHAR( String columnName, CHAR x )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "updateCHAR" );
    }

    public void updateCLOB( int columnIndex, CLOB x )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "updateCLOB" );
    }

    public void updateCLOB( String columnName, CLOB x )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "updateCLOB" );
    }

    public void updateCharacterStream( int columnIndex, Reader x, int length )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // Only the int-length overload forwards. The Reader and length reach the driver exactly as
        // given.
        rs.updateCharacterStream( columnIndex, x, length );
    }

    public void updateCharacterStream( String columnName, Reader x, int length )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        rs.updateCharacterStream( columnName, x, length );
    }

    public void updateClob( int columnIndex, Clob x )
        throws SQLException {
        // Like updateBlob, this throws whether x came from getClob or was created elsewhere.
        throw OracleUtils.createUnsupportedException( "updateClob" );
    }

    public void updateClob( String columnName, Clob x )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "updateClob" );
    }

    public void updateCustomDatum( int columnIndex, CustomDatum x )
        throws SQLException {
        // The CustomDatum overloads reject every call, whatever the argument, without touching rs.
        throw OracleUtils.createUnsupportedException( "updateCustomDatum" );
    }

    public void updateCustomDatum( String columnName, CustomDatum x )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "updateCustomDatum" );
    }

    public void updateDATE( int columnIndex, DATE x )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "updateDATE" );
    }

    public void updateDATE( String columnName, DATE x )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "updateDATE" );
    }

    public void updateDate( int columnIndex, Date x )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // The driver applies its default time zone handling, because no Calendar overload exists
        // among the update methods here.
        rs.updateDate( columnIndex, x );
    }

    public void updateDate( String columnName, Date x )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        rs.updateDate( columnName, x );
    }

    public void updateDouble( int columnIndex, double x )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        rs.updateDouble( columnIndex, x );
    }

    public void updateDouble( String columnName, double x )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        rs.updateDouble( columnName, x );
    }

    public void updateFloat( int columnIndex, float x )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        rs.updateFloat( columnIndex, x );
    }

    public void updateFloat( String columnName, float x )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        rs.updateFloat( columnName, x );
    }

    public void updateInt( int columnIndex, int x )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        rs.updateInt( columnIndex, x );
    }

    public void updateInt( String columnName, int x )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        rs.updateInt( columnName, x );
    }

    public void updateLong( int columnIndex, long x )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        rs.updateLong( columnIndex, x );
    }

    public void updateLong( String columnName, long x )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        rs.updateLong( columnName, x );
    }

    public void updateNUMBER( int columnIndex, NUMBER x )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "updateNUMBER" );
    }

    public void updateNUMBER( String columnName, NUMBER x )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "updateNUMBER" );
    }

    public void updateNull( int columnIndex )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // Sets SQL NULL explicitly on the driver row, which is the way to null a primitive column,
        // since the primitive update methods cannot take null.
        rs.updateNull( columnIndex );
    }

    public void updateNull( String columnName )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        rs.updateNull( columnName );
    }

    public void updateObject( int i , Object obj )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // A value that implements OracleDataWrapper is replaced by its getOracleObject() result,
        // so the driver gets the underlying object rather than this package's wrapper. Any other
        // value, including null, goes through unchanged.
        if (obj != null && obj instanceof OracleDataWrapper) {
            obj = ((OracleDataWrapper)obj).getOracleObject();
        }
        // Called with the possibly unwrapped obj. The driver decides how to convert it to the
        // column type.
        rs.updateObject( i, obj );
    }

    public void updateObject( int i , Object obj , int scale )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        if (obj != null && obj instanceof OracleDataWrapper) {
            obj = ((OracleDataWrapper)obj).getOracleObject();
        }
        // scale is forwarded only after the unwrapping, so it applies to the driver object, not to
        // the wrapper.
        rs.updateObject( i, obj, scale );
    }

    public void updateObject( String colName , Object obj )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        if (obj != null && obj instanceof OracleDataWrapper) {
            obj = ((OracleDataWrapper)obj).getOracleObject();
        }
        // Same unwrapping as the index form, and the column name is resolved by the driver.
        rs.updateObject( colName, obj );
    }

    public void updateObject( String colName , Object obj , int scale )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        if (obj != null && obj instanceof OracleDataWrapper) {
            obj = ((OracleDataWrapper)obj).getOracleObject();
        }
        rs.updateObject( colName, obj, scale );
    }

    public void updateOracleObject( int columnIndex, Datum x )
        throws SQLException {
        // Datum values cannot be written here. The unsupported exception is thrown before any
        // check.
        throw OracleUtils.createUnsupportedException( "updateOracleObject" );
    }

    public void updateOracleObject( String columnName, Datum x )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "updateOracleObject" );
    }

    public void updateRAW( int columnIndex, RAW x )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "updateRAW" );
    }

    public void updateRAW( String columnName, RAW x )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "updateRAW" );
    }

    public void updateREF( int columnIndex, REF x )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "updateREF" );
    }

    public void updateREF( String columnName, REF x )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "updateREF" );
    }

    public void updateROWID( int columnIndex, ROWID x )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "updateROWID" );
    }

    public void updateROWID( String columnName, ROWID x )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "updateROWID" );
    }

    public void updateRef( int columnIndex, Ref x )
        throws SQLException {
        // Throws for every Ref, including OracleRefImpl values from getRef.
        throw OracleUtils.createUnsupportedException( "updateRef" );
    }

    public void updateRef( String columnName, Ref x )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "updateRef" );
    }

    public void updateRow()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // Pushes the forwarded column updates of the current row to the database through the
        // driver. cancelRowUpdates is the way to drop them.
        rs.updateRow();
    }

    public void updateSTRUCT( int columnIndex, STRUCT x )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "updateSTRUCT" );
    }

    public void updateSTRUCT( String columnName, STRUCT x )
        throws SQLException {
        throw OracleUtils.createUnsupportedException( "updateSTRUCT" );
    }

    public void updateShort( int columnIndex, short x )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        rs.updateShort( columnIndex, x );
    }

    public void updateShort( String columnName, short x )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        rs.updateShort( columnName, x );
    }

    public void updateString( int columnIndex, String x )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // A null x is passed to the driver, which decides whether it means SQL NULL.
        rs.updateString( columnIndex, x );
    }

    public void updateString( String columnName, String x )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        rs.updateString( columnName, x );
    }

    public void updateTime( int columnIndex, Time x )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        rs.updateTime( columnIndex, x );
    }

    public void updateTime( String columnName, Time x )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        rs.updateTime( columnName, x );
    }

    public void updateTimestamp( int columnIndex, Timestamp x )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // Passed as given, with no Calendar and no change to x.
        rs.updateTimestamp( columnIndex, x );
    }

    public void updateTimestamp( String columnName, Timestamp x )
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        rs.updateTimestamp( columnName, x );
    }

    public boolean wasNull()
            throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        // Refers to the last getter forwarded to rs. The unsupported getters never reach rs, so
        // they do not change what this reports.
        return rs.wasNull();
    }

  // JDBC 4 and later methods: not supported by this driver.
  public <T> T getObject(int columnIndex, Class<T> type) throws java.sql.SQLException {
    // The typed getObject overloads throw SQLFeatureNotSupportedException, and no Oracle*Impl
    // wrapping is attempted.
    throw new java.sql.SQLFeatureNotSupportedException("getObject");
  }

  public <T> T getObject(String columnLabel, Class<T> type) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getObject");
  }

  public boolean isClosed() throws java.sql.SQLException {
    // rsClosed is not read here, so this throws both before and after close().
    throw new java.sql.SQLFeatureNotSupportedException("isClosed");
  }

  public int getHoldability() throws java.sql.SQLException {
    // Holdability is never asked of rs, so it is unavailable through this wrapper.
    throw new java.sql.SQLFeatureNotSupportedException("getHoldability");
  }

  public java.sql.RowId getRowId(int columnIndex) throws java.sql.SQLException {
    // RowId access is unsupported, like the oracle.sql ROWID getters above.
    throw new java.sql.SQLFeatureNotSupportedException("getRowId");
  }

  public java.sql.RowId getRowId(String columnLabel) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getRowId");
  }

  public java.sql.NClob getNClob(String columnLabel) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNClob");
  }

  public java.sql.NClob getNClob(int columnIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNClob");
  }

  public java.sql.SQLXML getSQLXML(String columnLabel) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getSQLXML");
  }

  public java.sql.SQLXML getSQLXML(int columnIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getSQLXML");
  }

  public String getNString(int columnIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNString");
  }

  public String getNString(String columnLabel) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNString");
  }

  public java.io.Reader getNCharacterStream(String columnLabel) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNCharacterStream");
  }

  public java.io.Reader getNCharacterStream(int columnIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNCharacterStream");
  }

  public void updateAsciiStream(String columnLabel, java.io.InputStream x) throws java.sql.SQLException {
    // The JDBC 4 stream and LOB update overloads, with long lengths or no length, throw without
    // the connection and environment checks.
    throw new java.sql.SQLFeatureNotSupportedException("updateAsciiStream");
  }

  public void updateAsciiStream(String columnLabel, java.io.InputStream x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateAsciiStream");
  }

  public void updateAsciiStream(int columnIndex, java.io.InputStream x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateAsciiStream");
  }

  public void updateAsciiStream(int columnIndex, java.io.InputStream x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateAsciiStream");
  }

  public void updateBinaryStream(String columnLabel, java.io.InputStream x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBinaryStream");
  }

  public void updateBinaryStream(int columnIndex, java.io.InputStream x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBinaryStream");
  }

  public void updateBinaryStream(String columnLabel, java.io.InputStream x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBinaryStream");
  }

  public void updateBinaryStream(int columnIndex, java.io.InputStream x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBinaryStream");
  }

  public void updateCharacterStream(String columnLabel, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateCharacterStream");
  }

  public void updateCharacterStream(int columnIndex, java.io.Reader x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateCharacterStream");
  }

  public void updateCharacterStream(int columnIndex, java.io.Reader x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateCharacterStream");
  }

  public void updateCharacterStream(String columnLabel, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateCharacterStream");
  }

  public void updateBlob(int columnIndex, java.io.InputStream inputStream, long length) throws java.sql.SQLException {
    // Stream-based LOB updates throw as well, like updateBlob(int, Blob) above.
    throw new java.sql.SQLFeatureNotSupportedException("updateBlob");
  }

  public void updateBlob(String columnLabel, java.io.InputStream inputStream) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBlob");
  }

  public void updateBlob(String columnLabel, java.io.InputStream inputStream, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBlob");
  }

  public void updateBlob(int columnIndex, java.io.InputStream inputStream) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBlob");
  }

  public void updateClob(int columnIndex, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateClob");
  }

  public void updateClob(String columnLabel, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateClob");
  }

  public void updateClob(int columnIndex, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateClob");
  }

  public void updateClob(String columnLabel, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateClob");
  }

  public void updateRowId(int columnIndex, java.sql.RowId x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateRowId");
  }

  public void updateRowId(String columnLabel, java.sql.RowId x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateRowId");
  }

  public void updateNString(int columnIndex, String nString) throws java.sql.SQLException {
    // N-type string, stream and NClob methods all throw. Callers can use the plain string and
    // stream methods, which forward.
    throw new java.sql.SQLFeatureNotSupportedException("updateNString");
  }

  public void updateNString(String columnLabel, String nString) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNString");
  }

  public void updateNClob(String columnLabel, java.sql.NClob nClob) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateNClob(int columnIndex, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateNClob(String columnLabel, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateNClob(int columnIndex, java.sql.NClob nClob) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateNClob(String columnLabel, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateNClob(int columnIndex, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateSQLXML(String columnLabel, java.sql.SQLXML xmlObject) throws java.sql.SQLException {
    // SQLXML reads and writes are both unsupported, with no call on rs.
    throw new java.sql.SQLFeatureNotSupportedException("updateSQLXML");
  }

  public void updateSQLXML(int columnIndex, java.sql.SQLXML xmlObject) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateSQLXML");
  }

  public void updateNCharacterStream(String columnLabel, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNCharacterStream");
  }

  public void updateNCharacterStream(int columnIndex, java.io.Reader x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNCharacterStream");
  }

  public void updateNCharacterStream(String columnLabel, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNCharacterStream");
  }

  public void updateNCharacterStream(int columnIndex, java.io.Reader x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNCharacterStream");
  }

  public <T> T unwrap(Class<T> iface) throws java.sql.SQLException {
    // Only this wrapper's own types match. For example, unwrap(java.sql.ResultSet.class) returns
    // this, while asking for the driver's class throws, so rs cannot be reached this way.
    if (iface.isInstance(this)) return iface.cast(this);
    throw new java.sql.SQLException("Not a wrapper for " + iface);
  }

  public boolean isWrapperFor(Class<?> iface) throws java.sql.SQLException {
    // Uses the same test as unwrap, so it returns true exactly when unwrap would succeed.
    return iface.isInstance(this);
  }
}
