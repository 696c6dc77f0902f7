/*
 * Wraps a driver result set that belongs to a connection and statement of this package, and
 * forwards most JDBC calls to it after checking the wrapper is still open. Every supported update
 * and row-change method, plus next, previous, absolute, relative, setFetchDirection and
 * findColumn, calls conn.getXAConnAndEnlist() before reaching the driver. Plain getters and first,
 * last, beforeFirst and afterLast do not. Blob, Clob, Struct, Array and Ref values read out are
 * wrapped by the OracleXxxImpl factories, and OracleDataWrapper values passed to updateObject are
 * unwrapped. The constructor registers the wrapper with its statement, and internalClose closes it
 * once, clears its links and detaches it from the statement.
 */
package weblogic.jdbc.jta;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Struct;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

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
import weblogic.jdbc.vendor.oracle.OracleResultSet;
import weblogic.jdbc.vendor.oracle.OracleUtils;

/**
 * Package-private and final, so instances come only from code in this package that supplies the
 * connection, statement and driver result set. It implements both the JDBC interface and the
 * vendor OracleResultSet interface, but most vendor-typed methods only throw.
 */
final class ResultSet implements java.sql.ResultSet, OracleResultSet {
  /**
   * Driver result set that receives the forwarded calls. internalClose sets it to null once the
   * driver close succeeds or its failure is ignored; checkIfClosed rejects any call while it is
   * null.
   */
  private java.sql.ResultSet	rs;
  /**
   * Set to true exactly once, inside the synchronized block of internalClose, and never reset, so
   * a closed wrapper cannot be reused.
   */
  private boolean isClosed = false;
  /**
   * Taken from the connection at construction and never cleared, so close and internalClose can
   * still log through JdbcDebug after conn has been set to null.
   */
  private DataSource	ds;
  /**
   * Owning connection wrapper, used for the enlist call before writes and cursor moves. It becomes
   * null on close, so every method that touches it must run checkIfClosed first.
   */
  private Connection conn;
  /**
   * Statement wrapper that created this result set. getStatement returns it instead of the
   * driver's statement. It is cleared on close after this wrapper is removed from it.
   */
  private Statement stmt ;

  /**
   * conn and stmt must be non-null because both are dereferenced here. The wrapper is added to the
   * statement before the debug counter so the statement can track it even when debugging is off.
   */
  ResultSet(Connection conn, Statement stmt, java.sql.ResultSet rs) {
    this.rs = rs;
    this.stmt = stmt;
    this.conn = conn;
    this.ds = conn.getDataSource();
    stmt.addResultSet(this);
    // Increments the open result set counter only when debugging is enabled at this level;
    // internalClose decrements it under the same check.
    if (JdbcDebug.isEnabled(ds, 20)) JdbcDebug.incNumRS(ds);
  }

  /**
   * Absolute positioning calls the connection's enlist method before moving, and so do relative,
   * next and previous. The driver is never reached if that call throws.
   */
  public boolean absolute(int row) throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    return rs.absolute(row);
  }

  /**
   * Unlike absolute, this move makes no enlist call. The same holds for beforeFirst, first and
   * last.
   */
  public void afterLast() throws SQLException {
    checkIfClosed();
    rs.afterLast();
  }

  public void beforeFirst() throws SQLException {
    checkIfClosed();
    rs.beforeFirst();
  }

  public void cancelRowUpdates() throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.cancelRowUpdates();
  }

  /**
   * The closed flag is tested first, so a closed wrapper always reports that it is closed. The
   * second message appears only when a null driver result set was passed to the constructor.
   */
  private void checkIfClosed() throws SQLException {
    if (isClosed) throw new SQLException("Result set already closed");
    if (rs == null) throw new SQLException("Internal error: no result set available");
  }

  public void clearWarnings() throws SQLException {
    checkIfClosed();
    rs.clearWarnings();
  }

  /**
   * Delegates with notify set to true, so the wrapper is also removed from its statement. A second
   * close returns quietly, because internalClose sees the flag already set. Any failure is logged
   * and then rethrown to the caller.
   */
  public void close() throws SQLException {
    if (JdbcDebug.isEnabled(ds, 10))
      JdbcDebug.enter(ds, "ResultSet.close "+this);
    try {
      internalClose(true);
      if (JdbcDebug.isEnabled(ds, 10))
	JdbcDebug.leave(ds, "ResultSet.close "+this);
    } catch (SQLException e) {
      if (JdbcDebug.isEnabled(ds, 10))
	JdbcDebug.err(ds, "ResultSet.close "+this, e);
      throw e;
    }
  }

  /**
   * Always ends in an exception. The exception built by createBadVersionException is thrown unless
   * building it raises ClassCastException, in which case the bad-driver exception for this
   * delegate is thrown instead. setAutoRefetch, getAutoRefetch and getFirstUserColumnIndex follow
   * the same pattern.
   */
  public void closeStatementOnClose() throws SQLException {
    checkIfClosed();
    try {
      throw OracleUtils.createBadVersionException("closeStatementOnClose");
    } catch (ClassCastException ce) {
      throw OracleUtils.createBadDriverException("closeStatementOnClose", rs);
    }
  }

  public void deleteRow() throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.deleteRow();
  }

  /**
   * Runs close when the collector finalizes the wrapper, unless the connection reports itself
   * already closed. Any SQLException from the close is discarded.
   */
  public void finalize() {
    try {
      if (conn.isClosed()) {
	// conn is already closed
	return;
      }
      close();
    } catch (SQLException e) {}
  }

  /**
   * The debug trace runs in finally, so a lookup that fails is logged as returning 0 and the
   * exception still propagates. The enlist call happens before the name is looked up.
   */
  public int findColumn(String name) throws SQLException {
    if (JdbcDebug.isEnabled(ds, 10))
      JdbcDebug.enter(ds, "ResultSet.findColumn("+name+")"+this);
    // Stays 0 when checkIfClosed, the enlist call or the lookup throws, which is the value the
    // finally trace then prints.
    int r = 0;
    try {
      checkIfClosed();
      conn.getXAConnAndEnlist();
      r = rs.findColumn(name);
    } catch (SQLException e) {
      throw e;
    } finally {
      if (JdbcDebug.isEnabled(ds, 10))
	JdbcDebug.leave(ds, "ResultSet.findColumn returns "+r+" "+this);
    }
    return r;
  }

  public boolean first() throws SQLException {
    checkIfClosed();
    return rs.first();
  }

  /**
   * Vendor-typed getters like this one throw the unsupported exception straight away without
   * checking the closed state, so on a closed wrapper they report unsupported rather than closed.
   */
  public ARRAY getARRAY(int index) throws SQLException {
    throw OracleUtils.createUnsupportedException("getARRAY");
  }

  public ARRAY getARRAY(String cn) throws SQLException {
    throw OracleUtils.createUnsupportedException("getARRAY");
  }

  /**
   * The driver's Array is passed through OracleArrayImpl.makeOracleArrayImpl, so callers get the
   * package's array wrapper and not the driver object. The name-based overload does the same.
   */
  public Array getArray(int i) throws SQLException {
    checkIfClosed();
    return OracleArrayImpl.makeOracleArrayImpl(rs.getArray(i));
  }

  public Array getArray(String cr) throws SQLException {
    checkIfClosed();
    return OracleArrayImpl.makeOracleArrayImpl(rs.getArray(cr));
  }

  /**
   * Plain stream and scalar getters forward directly after the closed check and return whatever
   * the driver returns, with no wrapping.
   */
  public java.io.InputStream getAsciiStream(int c) throws SQLException {
    checkIfClosed();
    return rs.getAsciiStream(c);
  }

  public java.io.InputStream getAsciiStream(String cr) throws SQLException {
    checkIfClosed();
    return rs.getAsciiStream(cr);
  }

  public boolean getAutoRefetch() throws SQLException {
    checkIfClosed();
    try {
      throw OracleUtils.createBadVersionException("getAutoRefetch");
    } catch (ClassCastException ce) {
      throw OracleUtils.createBadDriverException("getAutoRefetch", rs);
    }
  }

  public BFILE getBFILE(int index) throws SQLException {
    throw OracleUtils.createUnsupportedException("getBFILE");
  }

  public BFILE getBFILE(String cr) throws SQLException {
    throw OracleUtils.createUnsupportedException("getBFILE");
  }

  public BLOB getBLOB(int index) throws SQLException {
    throw OracleUtils.createUnsupportedException("getBLOB");
  }

  public BLOB getBLOB(String cr) throws SQLException {
    throw OracleUtils.createUnsupportedException("getBLOB");
  }

  public BFILE getBfile(int index) throws SQLException {
    throw OracleUtils.createUnsupportedException("getBfile");
  }

  public BFILE getBfile(String cr) throws SQLException {
    throw OracleUtils.createUnsupportedException("getBfile");
  }

  /**
   * Returns the driver's BigDecimal unchanged; the scale is whatever the column carries.
   */
  public java.math.BigDecimal getBigDecimal(int c) throws SQLException {
    checkIfClosed();
    return rs.getBigDecimal(c);
  }

   /**
    * The deprecated scaled form is forwarded as-is, so any rounding to scale happens in the
    * driver.
    */
   public java.math.BigDecimal getBigDecimal(int c, int scale)
       throws SQLException {
    checkIfClosed();
    return rs.getBigDecimal(c, scale);
  }

  public java.math.BigDecimal getBigDecimal(String cr) throws SQLException {
    checkIfClosed();
    return rs.getBigDecimal(cr);
  }

  public BigDecimal getBigDecimal(String cr, int scale) throws SQLException {
    checkIfClosed();
    return rs.getBigDecimal(cr, scale);
  }

  public java.io.InputStream getBinaryStream(int c) throws SQLException {
    checkIfClosed();
    return rs.getBinaryStream(c);
  }

  public java.io.InputStream getBinaryStream(String cr) throws SQLException {
    checkIfClosed();
    return rs.getBinaryStream(cr);
  }

  /**
   * Wraps the driver Blob through OracleBlobImpl, the same wrapping getObject applies when a
   * column value is a Blob.
   */
  public java.sql.Blob getBlob(int i) throws SQLException {
    checkIfClosed();
    return OracleBlobImpl.makeOracleBlobImpl(rs.getBlob(i));
  }

  public java.sql.Blob getBlob(String cr) throws SQLException {
    checkIfClosed();
    return OracleBlobImpl.makeOracleBlobImpl(rs.getBlob(cr));
  }

  public boolean getBoolean(int c) throws SQLException {
    checkIfClosed();
    return rs.getBoolean(c);
  }

  public boolean getBoolean(String cr) throws SQLException {
    checkIfClosed();
    return rs.getBoolean(cr);
  }

  public byte getByte(int c) throws SQLException {
    checkIfClosed();
    return rs.getByte(c);
  }

  public byte getByte(String cr) throws SQLException {
    checkIfClosed();
    return rs.getByte(cr);
  }

  public byte[] getBytes(int c) throws SQLException {
    checkIfClosed();
    return rs.getBytes(c);
  }

  public byte[] getBytes(String cr) throws SQLException {
    checkIfClosed();
    return rs.getBytes(cr);
  }

  public CHAR getCHAR(int index) throws SQLException {
    throw OracleUtils.createUnsupportedException("getCHAR");
  }

  public CHAR getCHAR(String cr) throws SQLException {
    throw OracleUtils.createUnsupportedException("getCHAR");
  }

  public CLOB getCLOB(int index) throws SQLException {
    throw OracleUtils.createUnsupportedException("getCLOB");
  }

  public CLOB getCLOB(String cr) throws SQLException {
    throw OracleUtils.createUnsupportedException("getCLOB");
  }

  public java.io.Reader getCharacterStream(int c) throws SQLException {
    checkIfClosed();
    return rs.getCharacterStream(c);
  }

  public java.io.Reader getCharacterStream(String cr) throws SQLException {
    checkIfClosed();
    return rs.getCharacterStream(cr);
  }

  /**
   * Wraps the driver Clob through OracleClobImpl, matching the Clob branch in getObject.
   */
  public java.sql.Clob getClob(int i) throws SQLException {
    checkIfClosed();
    return OracleClobImpl.makeOracleClobImpl(rs.getClob(i));
  }

  public java.sql.Clob getClob(String c) throws SQLException {
    checkIfClosed();
    return OracleClobImpl.makeOracleClobImpl(rs.getClob(c));
  }

  public int getConcurrency() throws SQLException {
    checkIfClosed();
    return rs.getConcurrency();
  }

  /**
   * Needs the delegate to be an oracle.jdbc.OracleResultSet; any other driver result set causes a
   * ClassCastException, which is turned into the bad-driver exception. The nested result set is
   * returned as the driver gives it, so calls on it skip this class's closed checks and enlist
   * calls.
   */
  public java.sql.ResultSet getCursor(int index) throws SQLException {
    checkIfClosed();
    try {
      return ((oracle.jdbc.OracleResultSet) rs).getCursor(index);
    } catch (ClassCastException ce) {
      throw OracleUtils.createBadDriverException("getCursor", rs);
    }
  }

  public String getCursorName() throws SQLException {
    checkIfClosed();
    return rs.getCursorName();
  }

  /**
   * Throws without checking the closed state, like the other vendor-typed accessors.
   */
  public CustomDatum getCustomDatum(int C_int, CustomDatumFactory C_cdf)
    throws SQLException {
    throw OracleUtils.createUnsupportedException("getCustomDatum");
  }

  public CustomDatum getCustomDatum(String C_cr, CustomDatumFactory C_cdf)
    throws SQLException {
    throw OracleUtils.createUnsupportedException("getCustomDatum");
  }

  public DATE getDATE(int index) throws SQLException {
    throw OracleUtils.createUnsupportedException("getDATE");
  }

  public DATE getDATE(String cr) throws SQLException {
    throw OracleUtils.createUnsupportedException("getDATE");
  }

  public Date getDate(int c) throws SQLException {
    checkIfClosed();
    return rs.getDate(c);
  }

  public Date getDate(int c, Calendar cal) throws SQLException {
    checkIfClosed();
    return rs.getDate(c, cal);
  }

  public Date getDate(String cr) throws SQLException {
    checkIfClosed();
    return rs.getDate(cr);
  }

  public Date getDate(String cr, Calendar cal) throws SQLException {
    checkIfClosed();
    return rs.getDate(cr, cal);
  }

  public double getDouble(int c) throws SQLException {
    checkIfClosed();
    return rs.getDouble(c);
  }

  public double getDouble(String cr) throws SQLException {
    checkIfClosed();
    return rs.getDouble(cr);
  }

  /**
   * Reads the driver's fetch direction; setFetchDirection is the call that enlists first.
   */
  public int getFetchDirection() throws SQLException {
    checkIfClosed();
    return rs.getFetchDirection();
  }

  public int getFetchSize() throws SQLException {
    checkIfClosed();
    return rs.getFetchSize();
  }

  public int getFirstUserColumnIndex() throws SQLException {
    checkIfClosed();
    try {
      throw OracleUtils.createBadVersionException("getFirstUserColumnIndex");
    } catch (ClassCastException ce) {
      throw OracleUtils.createBadDriverException("getFirstUserColumnIndex", rs);
    }
  }

  public float getFloat(int c) throws SQLException {
    checkIfClosed();
    return rs.getFloat(c);
  }

  public float getFloat(String cr) throws SQLException {
    checkIfClosed();
    return rs.getFloat(cr);
  }

  public int getInt(int c) throws SQLException {
    checkIfClosed();
    return rs.getInt(c);
  }

  public int getInt(String cr) throws SQLException {
    checkIfClosed();
    return rs.getInt(cr);
  }

  public long getLong(int c) throws SQLException {
    checkIfClosed();
    return rs.getLong(c);
  }

  public long getLong(String cr) throws SQLException {
    checkIfClosed();
    return rs.getLong(cr);
  }

  /**
   * Returns the driver's metadata object directly, so it is not tied to this wrapper's closed
   * flag.
   */
  public ResultSetMetaData getMetaData() throws SQLException {
    checkIfClosed();
    return rs.getMetaData();
  }

  public NUMBER getNUMBER(int index) throws SQLException {
    throw OracleUtils.createUnsupportedException("getNUMBER");
  }

  public NUMBER getNUMBER(String cr) throws SQLException {
    throw OracleUtils.createUnsupportedException("getNUMBER");
  }

  /**
   * Returns null at once so wasNull still reflects the driver's state. Otherwise the instanceof
   * chain is tested in order and the first match wins: a value that is both a Blob and a Clob is
   * wrapped as a Blob. Values of other types, such as a String or a BigDecimal, come back as the
   * driver returned them.
   */
  public Object getObject(int c) throws SQLException {
    checkIfClosed();
    Object obj = rs.getObject(c);
    if (obj == null)
      return obj;

    // Check if this is a type for which we want to return a weblogic.jdbc wrapper class.
    if (obj instanceof Blob)
      obj = OracleBlobImpl.makeOracleBlobImpl((Blob)obj);
    else if (obj instanceof Clob)
      obj = OracleClobImpl.makeOracleClobImpl((Clob)obj);
    else if (obj instanceof Struct)
      obj = OracleStructImpl.makeOracleStructImpl((Struct)obj);
    else if (obj instanceof Array)
      obj = OracleArrayImpl.makeOracleArrayImpl((Array)obj);
    else if (obj instanceof Ref)
      obj = OracleRefImpl.makeOracleRefImpl((Ref)obj);
    return obj;
  }

  /**
   * Same wrapping as the single-argument form; the type map only affects what the driver builds
   * before the wrapping is applied.
   */
  public Object getObject(int c, Map m) throws SQLException {
    checkIfClosed();
    Object obj = rs.getObject(c, m);
    if (obj == null)
      return obj;

    // Check if this is a type for which we want to return a weblogic.jdbc wrapper class.
    if (obj instanceof Blob)
      obj = OracleBlobImpl.makeOracleBlobImpl((Blob)obj);
    else if (obj instanceof Clob)
      obj = OracleClobImpl.makeOracleClobImpl((Clob)obj);
    else if (obj instanceof Struct)
      obj = OracleStructImpl.makeOracleStructImpl((Struct)obj);
    else if (obj instanceof Array)
      obj = OracleArrayImpl.makeOracleArrayImpl((Array)obj);
    else if (obj instanceof Ref)
      obj = OracleRefImpl.makeOracleRefImpl((Ref)obj);
    return obj;
  }

  /**
   * Column-name form of the same lookup-then-wrap sequence. Its branch order must stay in step
   * with the index-based versions so both kinds of lookup return the same wrapper type.
   */
  public Object getObject(String cr) throws SQLException {
    checkIfClosed();
    Object obj = rs.getObject(cr);
    if (obj == null)
      return obj;

    // Check if this is a type for which we want to return a weblogic.jdbc wrapper class.
    if (obj instanceof Blob)
      obj = OracleBlobImpl.makeOracleBlobImpl((Blob)obj);
    else if (obj instanceof Clob)
      obj = OracleClobImpl.makeOracleClobImpl((Clob)obj);
    else if (obj instanceof Struct)
      obj = OracleStructImpl.makeOracleStructImpl((Struct)obj);
    else if (obj instanceof Array)
      obj = OracleArrayImpl.makeOracleArrayImpl((Array)obj);
    else if (obj instanceof Ref)
      obj = OracleRefImpl.makeOracleRefImpl((Ref)obj);
    return obj;
  }

  /**
   * Name plus type-map form; it wraps with the same five branches as the other getObject
   * overloads.
   */
  public Object getObject(String cr, Map m) throws SQLException {
    checkIfClosed();
    Object obj = rs.getObject(cr, m);
    if (obj == null)
      return obj;

    // Check if this is a type for which we want to return a weblogic.jdbc wrapper class.
    if (obj instanceof Blob)
      obj = OracleBlobImpl.makeOracleBlobImpl((Blob)obj);
    else if (obj instanceof Clob)
      obj = OracleClobImpl.makeOracleClobImpl((Clob)obj);
    else if (obj instanceof Struct)
      obj = OracleStructImpl.makeOracleStructImpl((Struct)obj);
    else if (obj instanceof Array)
      obj = OracleArrayImpl.makeOracleArrayImpl((Array)obj);
    else if (obj instanceof Ref)
      obj = OracleRefImpl.makeOracleRefImpl((Ref)obj);
    return obj;
  }

  /**
   * Throws unsupported in every case, so the Datum forms of vendor values cannot be read through
   * this wrapper.
   */
  public Datum getOracleObject(int index) throws SQLException {
    throw OracleUtils.createUnsupportedException("getOracleObject");
  }

  public Datum getOracleObject(String cr) throws SQLException {
    throw OracleUtils.createUnsupportedException("getOracleObject");
  }

  public RAW getRAW(int index) throws SQLException {
    throw OracleUtils.createUnsupportedException("getRAW");
  }

  public RAW getRAW(String cr) throws SQLException {
    throw OracleUtils.createUnsupportedException("getRAW");
  }

  public REF getREF(int index) throws SQLException {
    throw OracleUtils.createUnsupportedException("getREF");
  }

  public REF getREF(String cr) throws SQLException {
    throw OracleUtils.createUnsupportedException("getREF");
  }

  public ROWID getROWID(int index) throws SQLException {
    throw OracleUtils.createUnsupportedException("getROWID");
  }

  public ROWID getROWID(String cr) throws SQLException {
    throw OracleUtils.createUnsupportedException("getROWID");
  }

  /**
   * Ref values are wrapped through OracleRefImpl, while updateRef in both forms throws
   * unsupported.
   */
  public java.sql.Ref getRef(int i) throws SQLException {
    checkIfClosed();
    return OracleRefImpl.makeOracleRefImpl(rs.getRef(i));
  }

  public java.sql.Ref getRef(String c) throws SQLException {
    checkIfClosed();
    return OracleRefImpl.makeOracleRefImpl(rs.getRef(c));
  }

  /**
   * Forwards the driver's current row number without enlisting first.
   */
  public int getRow() throws SQLException {
    checkIfClosed();
    return rs.getRow();
  }

  public STRUCT getSTRUCT(int C_int) throws SQLException {
    throw OracleUtils.createUnsupportedException("getSTRUCT");
  }

  public STRUCT getSTRUCT(String C_cr) throws SQLException {
    throw OracleUtils.createUnsupportedException("getSTRUCT");
  }

  public short getShort(int c) throws SQLException {
    checkIfClosed();
    return rs.getShort(c);
  }

  public short getShort(String cr) throws SQLException {
    checkIfClosed();
    return rs.getShort(cr);
  }

  /**
   * Returns the statement wrapper passed to the constructor, not the driver's statement, so
   * callers stay inside this package's wrappers.
   */
  public java.sql.Statement getStatement() throws SQLException {
    checkIfClosed();
    return stmt;
  }

  /**
   * Forwarded without an enlist call, as with every simple getter here.
   */
  public String getString(int c) throws SQLException {
    checkIfClosed();
    return rs.getString(c);
  }

  public String getString(String cr) throws SQLException {
    checkIfClosed();
    return rs.getString(cr);
  }

  public Time getTime(int c) throws SQLException {
    checkIfClosed();
    return rs.getTime(c);
  }

  public Time getTime(int c, Calendar cal) throws SQLException {
    checkIfClosed();
    return rs.getTime(c, cal);
  }

  public Time getTime(String cr) throws SQLException {
    checkIfClosed();
    return rs.getTime(cr);
  }

  public Time getTime(String cr, Calendar cal) throws SQLException {
    checkIfClosed();
    return rs.getTime(cr, cal);
  }

  /**
   * Timestamp reads, with or without a calendar, go straight to the driver after the closed check.
   */
  public Timestamp getTimestamp(int c) throws SQLException {
    checkIfClosed();
    return rs.getTimestamp(c);
  }

  public Timestamp getTimestamp(int c, Calendar cal) throws SQLException {
    checkIfClosed();
    return rs.getTimestamp(c, cal);
  }

  public Timestamp getTimestamp(String cr) throws SQLException {
    checkIfClosed();
    return rs.getTimestamp(cr);
  }

  public Timestamp getTimestamp(String cr, Calendar cal) throws SQLException {
    checkIfClosed();
    return rs.getTimestamp(cr, cal);
  }

  public int getType() throws SQLException {
    checkIfClosed();
    return rs.getType();
  }

    /**
     * Throws before any closed check, so the result is the same on an open or closed wrapper.
     */
    public java.net.URL getURL(int i) throws SQLException {
	throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public java.net.URL getURL(String cr) throws SQLException {
	throw new SQLException("This JDBC 3.0 method is not implemented");
    }

  /**
   * Forwards the deprecated unicode stream getter unchanged.
   */
  public java.io.InputStream getUnicodeStream(int c) throws SQLException {
    checkIfClosed();
    return rs.getUnicodeStream(c);
  }

  public java.io.InputStream getUnicodeStream(String cr) throws SQLException {
    checkIfClosed();
    return rs.getUnicodeStream(cr);
  }

  /**
   * Warnings come from the driver result set; clearWarnings clears them there.
   */
  public java.sql.SQLWarning getWarnings() throws SQLException {
    checkIfClosed();
    return rs.getWarnings();
  }

  /**
   * Inserting the insert row enlists first, like updateRow and deleteRow.
   */
  public void insertRow() throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.insertRow();
  }

   /**
    * The unsynchronized check is a fast path; the synchronized re-check ensures only one caller
    * gets past the flag. Callers pass notify as false to skip removing this wrapper from its
    * statement.
    */
   void internalClose(boolean notify) throws SQLException {
    if (isClosed)
	return;

    synchronized(this) {
	if (isClosed)
	    return;

	// Setting the flag before any cleanup makes concurrent calls fail in checkIfClosed with the
	// closed message instead of reaching a delegate that is about to be closed or nulled.
	isClosed = true; // mark it isClosed first
    }

    if (JdbcDebug.isEnabled(ds, 20))
      JdbcDebug.enter(ds, "ResultSet.internalClose, notify:"+notify+" "+this);

    // Paired with the increment in the constructor; it runs once per wrapper because only the
    // first caller reaches this point.
    if (JdbcDebug.isEnabled(ds, 20)) JdbcDebug.decNumRS(ds);

    SQLException error = null;
    try {
      try {
	// When the driver close fails, control goes to the catch below, where needTxCtxOnClose decides
	// whether the failure is logged and ignored or rethrown.
	rs.close();          // close regular jdbc result set under this
      } catch (SQLException e) {
	// Vendors that expect a transaction context on close may fail here;
	// for them the exception is only logged and otherwise ignored.
	if (ds.needTxCtxOnClose()) {
	  // The ignored exception is only logged when the higher debug level is on; otherwise it is
	  // dropped silently.
	  if (JdbcDebug.isEnabled(ds, 10))
	    JdbcDebug.err(ds, "Got exception for ResultSet.close.  "+
			"The exception is ignored because "+
			ds.getVendorName()+" expects a transaction context, "+
			"but we do not have one during close.", e);
	} else {
	  // Rethrowing skips the nulling of rs below, so a failed close leaves the delegate set but
	  // the wrapper still marked closed.
	  throw e;
	}
      }
      // Clearing the reference lets the driver object be collected even while this wrapper is
      // still referenced.
      rs = null;
      if (JdbcDebug.isEnabled(ds, 20))
	JdbcDebug.leave(ds, "ResultSet.internalClose, notify:"+notify+" "+this);
    } catch (SQLException e) {
      if (JdbcDebug.isEnabled(ds, 20))
	JdbcDebug.err(ds, "ResultSet.internalClose "+this, e);
      // The error is kept rather than thrown here so the statement detach and the clearing of conn
      // and stmt still run before it is thrown.
      error = e;
    } finally {
      // if notify is true, detach this result set from its statement
      if (notify) stmt.removeResultSet(this);
    }

    // Cleared whether or not the driver close failed, so no later path can reach the connection or
    // statement through a closed wrapper.
    conn = null;
    stmt = null; // Forget about the statement

    if (error != null) {
      // Rethrown only after all cleanup; a caller that retries close gets a quiet return, because
      // the flag is already set.
      throw error;   // if error, throw it now.
    }
  }

  /**
   * Position tests forward to the driver without enlisting.
   */
  public boolean isAfterLast() throws SQLException {
    checkIfClosed();
    return rs.isAfterLast();
  }

  public boolean isBeforeFirst() throws SQLException {
    checkIfClosed();
    return rs.isBeforeFirst();
  }

  public boolean isFirst() throws SQLException {
    checkIfClosed();
    return rs.isFirst();
  }

  public boolean isLast() throws SQLException {
    checkIfClosed();
    return rs.isLast();
  }

  public boolean last() throws SQLException {
    checkIfClosed();
    return rs.last();
  }

  /**
   * Both insert-row navigation methods enlist before moving.
   */
  public void moveToCurrentRow() throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.moveToCurrentRow();
  }

  public void moveToInsertRow() throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.moveToInsertRow();
  }

  /**
   * Traces entry, the returned value and any failure when debugging is on; the result stays false
   * if anything throws before the driver call returns.
   */
  public boolean next() throws SQLException {
    if (JdbcDebug.isEnabled(ds, 10))
      JdbcDebug.enter(ds, "ResultSet.next "+this);
    boolean r = false;
    try {
      checkIfClosed();
      // The enlist call runs on every row advance, before the driver fetches.
      conn.getXAConnAndEnlist();
      r = rs.next();
      if (JdbcDebug.isEnabled(ds, 10))
	JdbcDebug.leave(ds, "ResultSet.next returns "+r+" "+this);
    } catch (SQLException e) {
      if (JdbcDebug.isEnabled(ds, 10))
	JdbcDebug.err(ds, "ResultSet.next returns "+r+" "+this, e);
      throw e;
    }
    return r;
  }

  public boolean previous() throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    return rs.previous();
  }

  /**
   * Refreshing re-reads the row from the database, so it enlists first.
   */
  public void refreshRow() throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.refreshRow();
  }

  public boolean relative(int rows) throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    return rs.relative(rows);
  }

  /**
   * Row status flags come from the driver and need no enlist call.
   */
  public boolean rowDeleted() throws SQLException {
    checkIfClosed();
    return rs.rowDeleted();
  }

  public boolean rowInserted() throws SQLException {
    checkIfClosed();
    return rs.rowInserted();
  }

  public boolean rowUpdated() throws SQLException {
    checkIfClosed();
    return rs.rowUpdated();
  }

  public void setAutoRefetch(boolean b) throws SQLException {
    checkIfClosed();
    try {
      throw OracleUtils.createBadVersionException("setAutoRefetch");
    } catch (ClassCastException ce) {
      throw OracleUtils.createBadDriverException("setAutoRefetch", rs);
    }
  }

  /**
   * Unlike setFetchSize below, changing the direction enlists first.
   */
  public void setFetchDirection(int direction) throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.setFetchDirection(direction);
  }

  /**
   * Sets the driver fetch size directly, with no enlist call.
   */
  public void setFetchSize(int size) throws SQLException {
    checkIfClosed();
    rs.setFetchSize(size);
  }

  /**
   * Vendor update forms like this one throw unsupported without checking whether the wrapper is
   * closed.
   */
  public void updateARRAY(int index, ARRAY array) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateARRAY");
  }

  public void updateARRAY(String cn, ARRAY a) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateARRAY");
  }

  /**
   * Array, Blob, Clob and Ref updates all throw unsupported here, even though the matching getters
   * return wrapped values.
   */
  public void updateArray(int index, Array array) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateArray");
  }

  public void updateArray(String cn, Array a) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateArray");
  }

  /**
   * Stream updates with an int length are forwarded; the long-length and no-length forms below
   * throw SQLFeatureNotSupportedException.
   */
  public void updateAsciiStream(int c, java.io.InputStream i, int length)
    throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateAsciiStream(c, i, length);
  }

  public void updateAsciiStream(String cr, java.io.InputStream i, int length)
    throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateAsciiStream(cr, i, length);
  }

  public void updateBFILE(int index, BFILE bfile) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateBFILE");
  }

  public void updateBFILE(String cn, BFILE b) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateBFILE");
  }

  public void updateBLOB(int index, BLOB blob) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateBLOB");
  }

  public void updateBLOB(String cn, BLOB b) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateBLOB");
  }

  public void updateBfile(int index, BFILE bfile) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateBfile");
  }

  public void updateBfile(String cn, BFILE b) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateBfile");
  }

  /**
   * Every supported update runs checkIfClosed, then the enlist call, then the driver update, in
   * that order, so a closed wrapper fails before the connection is touched.
   */
  public void updateBigDecimal(int c, BigDecimal b) throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateBigDecimal(c, b);
  }

  public void updateBigDecimal(String cr, BigDecimal b) throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateBigDecimal(cr, b);
  }

  public void updateBinaryStream(int c, java.io.InputStream i, int length)
    throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateBinaryStream(c, i, length);
  }

  public void updateBinaryStream(String cr, java.io.InputStream i, int length)
    throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateBinaryStream(cr, i, length);
  }

  public void updateBlob(int index, java.sql.Blob blob) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateBlob");
  }

  public void updateBlob(String cn, java.sql.Blob b) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateBlob");
  }

  public void updateBoolean(int c, boolean x) throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateBoolean(c, x);
  }

  public void updateBoolean(String cr, boolean x) throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateBoolean(cr, x);
  }

  public void updateByte(int c, byte x) throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateByte(c, x);
  }

  public void updateByte(String cr, byte x) throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateByte(cr, x);
  }

  public void updateBytes(int c, byte[] x) throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateBytes(c, x);
  }

  public void updateBytes(String cr, byte[] x) throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateBytes(cr, x);
  }

  public void updateCHAR(int index, CHAR c) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateCHAR");
  }

  public void updateCHAR(String cn, CHAR c) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateCHAR");
  }

  public void updateCLOB(int index, CLOB c) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateCLOB");
  }

  public void updateCLOB(String cn, CLOB c) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateCLOB");
  }

  public void updateCharacterStream(int c, java.io.Reader x, int length)
    throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateCharacterStream(c, x, length);
  }

  public void updateCharacterStream(String cr, java.io.Reader x, int length)
    throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateCharacterStream(cr, x, length);
  }

  public void updateClob(int index, java.sql.Clob clob) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateClob");
  }

  public void updateClob(String cn, java.sql.Clob c) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateClob");
  }

  public void updateCustomDatum(int c, CustomDatum cd) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateCustomDatum");
  }

  public void updateCustomDatum(String cr, CustomDatum cd) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateCustomDatum");
  }

  public void updateDATE(int index, DATE date) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateDATE");
  }

  public void updateDATE(String cn, DATE d) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateDATE");
  }

  public void updateDate(int c, Date date) throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateDate(c, date);
  }

  public void updateDate(String cr, Date date) throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateDate(cr, date);
  }

  public void updateDouble(int c, double x) throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateDouble(c, x);
  }

  public void updateDouble(String cr, double x) throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateDouble(cr, x);
  }

  public void updateFloat(int c, float x) throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateFloat(c, x);
  }

  public void updateFloat(String cr, float x) throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateFloat(cr, x);
  }

  public void updateInt(int c, int x) throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateInt(c, x);
  }

  public void updateInt(String cr, int x) throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateInt(cr, x);
  }

  public void updateLong(int c, long x) throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateLong(c, x);
  }

  public void updateLong(String cr, long x) throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateLong(cr, x);
  }

  public void updateNUMBER(int index, NUMBER n) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateNUMBER");
  }

  public void updateNUMBER(String cn, NUMBER n) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateNUMBER");
  }

  /**
   * Writes SQL NULL through the driver, following the same check-then-enlist order.
   */
  public void updateNull(int c) throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateNull(c);
  }

  public void updateNull(String cr) throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateNull(cr);
  }

  /**
   * A value that implements OracleDataWrapper is replaced by the result of its getOracleObject, so
   * the driver receives that object and not the wrapper; any other value is passed through
   * unchanged.
   */
  public void updateObject(int c, Object x)
    throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    if (x != null && x instanceof OracleDataWrapper)
	x = ((OracleDataWrapper)x).getOracleObject();
    rs.updateObject(c, x);
  }

  /**
   * Same unwrapping as the two-argument form; scale goes to the driver untouched.
   */
  public void updateObject(int c, Object x, int scale)
    throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    if (x != null && x instanceof OracleDataWrapper)
	x = ((OracleDataWrapper)x).getOracleObject();
    rs.updateObject(c, x, scale);
  }

  /**
   * Name-based form with the same OracleDataWrapper unwrapping before the update.
   */
  public void updateObject(String cr, Object x)
    throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    if (x != null && x instanceof OracleDataWrapper)
	x = ((OracleDataWrapper)x).getOracleObject();
    rs.updateObject(cr, x);
  }

  /**
   * Name-based scaled form; the unwrap check must match the other three updateObject overloads.
   */
  public void updateObject(String cr, Object x, int scale)
    throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    if (x != null && x instanceof OracleDataWrapper)
	x = ((OracleDataWrapper)x).getOracleObject();
    rs.updateObject(cr, x, scale);
  }

  public void updateOracleObject(int index, Datum datum) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateOracleObject");
  }

  public void updateOracleObject(String cn, Datum d) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateOracleObject");
  }

  public void updateRAW(int index, RAW raw) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateRAW");
  }

  public void updateRAW(String cn, RAW r) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateRAW");
  }

  public void updateREF(int index, REF ref) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateREF");
  }

  public void updateREF(String cn, REF r) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateREF");
  }

  public void updateROWID(int index, ROWID rowid) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateROWID");
  }

  public void updateROWID(String cn, ROWID r) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateROWID");
  }

  public void updateRef(int index, Ref x) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateRef");
  }

  public void updateRef(String cn, Ref x) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateRef");
  }

  /**
   * Pushes the pending column updates to the database, so it enlists first, as each column update
   * already did.
   */
  public void updateRow() throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateRow();
  }

  public void updateSTRUCT(int c, STRUCT s) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateSTRUCT");
  }

  public void updateSTRUCT(String cr, STRUCT s) throws SQLException {
    throw OracleUtils.createUnsupportedException("updateSTRUCT");
  }

  public void updateShort(int c, short x) throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateShort(c, x);
  }

  public void updateShort(String cr, short x) throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateShort(cr, x);
  }

  /**
   * String updates follow the check, enlist, forward order; a null string is passed on to the
   * driver as given.
   */
  public void updateString(int c, String x) throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateString(c, x);
  }

  public void updateString(String cr, String x) throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateString(cr, x);
  }

  public void updateTime(int c, Time t) throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateTime(c, t);
  }

  public void updateTime(String cr, Time t) throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateTime(cr, t);
  }

  public void updateTimestamp(int c, java.sql.Timestamp timestamp)
    throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateTimestamp(c, timestamp);
  }

  public void updateTimestamp(String cr, java.sql.Timestamp timestamp)
    throws SQLException {
    checkIfClosed();
    conn.getXAConnAndEnlist();
    rs.updateTimestamp(cr, timestamp);
  }

  /**
   * Reports on the last driver getter called. getObject returns a null from the driver unwrapped,
   * so this stays accurate after a getObject call.
   */
  public boolean wasNull() throws SQLException {
    checkIfClosed();
    return rs.wasNull();
  }


  // JDBC 4 and later methods: not supported by this driver.
  public <T> T getObject(int columnIndex, Class<T> type) throws java.sql.SQLException {
    // Throws before any closed check, for both the index and the label form.
    throw new java.sql.SQLFeatureNotSupportedException("getObject");
  }

  public <T> T getObject(String columnLabel, Class<T> type) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getObject");
  }

  public boolean isClosed() throws java.sql.SQLException {
    // Throws in every case, so callers cannot read the internal closed flag through this method;
    // only checkIfClosed acts on it.
    throw new java.sql.SQLFeatureNotSupportedException("isClosed");
  }

  public int getHoldability() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getHoldability");
  }

  public java.sql.RowId getRowId(int columnIndex) throws java.sql.SQLException {
    // The java.sql.RowId getters throw here as well, alongside the vendor ROWID getters.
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
    // The newer stream update overloads all throw, so only the int-length forms above reach the
    // driver.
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
    // Blob and Clob updates from streams or readers throw just like the object forms.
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
    // RowId, NString, NClob, SQLXML and national-character stream updates all throw without
    // touching the driver.
    throw new java.sql.SQLFeatureNotSupportedException("updateRowId");
  }

  public void updateRowId(String columnLabel, java.sql.RowId x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateRowId");
  }

  public void updateNString(int columnIndex, String nString) throws java.sql.SQLException {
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
    // Succeeds only for interfaces or classes this wrapper itself implements, such as
    // java.sql.ResultSet; the driver result set is never returned. For example,
    // unwrap(java.sql.ResultSet.class) returns this wrapper, while a driver class that this
    // wrapper does not implement reaches the exception.
    if (iface.isInstance(this)) return iface.cast(this);
    throw new java.sql.SQLException("Not a wrapper for " + iface);
  }

  public boolean isWrapperFor(Class<?> iface) throws java.sql.SQLException {
    // Agrees with unwrap: it returns true exactly when unwrap would return this wrapper rather
    // than throw.
    return iface.isInstance(this);
  }
}
