/*
 * Serves remote callers a result set over RMI by forwarding each call to the driver result set in
 * t2_rs, and by converting any value that has to be wrapped before it is sent back. getBlob,
 * getClob, getObject, getCursor, getArray and getRef route driver objects through wrapper
 * factories, and every wrapper receives this object's RmiDriverSettings instance. registerStream
 * opens a column stream and adds it to one of two shared getters, bg or rbg, and getBlockGetter
 * and getReaderBlockGetter return those same getter objects. Row caching needs a fixed order:
 * isRowCaching builds mdCache and the first row cache, and only after that may getNextRowCache be
 * called, once per block of rows. close releases the driver result set, any getters and the RMI
 * export.
 */
package weblogic.jdbc.rmi.internal;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.SQLWarning;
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

import weblogic.jdbc.common.OracleBlobImpl;
import weblogic.jdbc.common.OracleClobImpl;
import weblogic.jdbc.common.OracleDataWrapper;
import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.jdbc.common.internal.BlockGetterImpl;
import weblogic.jdbc.common.internal.ReaderBlockGetter;
import weblogic.jdbc.common.internal.ReaderBlockGetterImpl;
import weblogic.jdbc.vendor.oracle.OracleResultSet;
import weblogic.jdbc.vendor.oracle.OracleUtils;
import weblogic.rjvm.PeerGoneEvent;
import weblogic.rjvm.PeerGoneListener;
import weblogic.rmi.extensions.server.SmartStubInfo;
import weblogic.rmi.server.UnicastRemoteObject;
import weblogic.utils.Debug;

/**
 * Server-side RMI object behind a client result set. Almost every call goes straight to the driver
 * result set t2_rs. LOBs, arrays, refs, structs and nested result sets are wrapped in their RMI
 * implementations before they are returned. Streams can be handed out in chunks through the block
 * getters, and rows can be prefetched into row caches.
 */
public class ResultSetImpl implements ResultSet, SmartStubInfo, PeerGoneListener
{
  /**
   * The driver result set behind every delegating call. Only the constructors assign it, and
   * getSmartStub only shadows the name, so all cursor, warning and update state lives in the
   * driver and none of it is copied here.
   */
  private java.sql.ResultSet t2_rs = null;
  /**
   * The stream getter is created at construction. The reader getter is created on first use.
   */
  private BlockGetter bg = new BlockGetterImpl();
  /**
   * Assigned only inside synchronized(this) blocks, in getReaderBlockGetter and in both
   * registerStream overloads. Concurrent first calls therefore end up sharing one reader getter,
   * and close tests it for null because it stays null when no character stream was ever asked for.
   */
  private ReaderBlockGetter rbg = null;
  /**
   * This object's own settings. They supply the verbose flag, the row cache size and the stream
   * chunk size. The same instance is passed to each wrapper built here and to the smart stub.
   * isRowCaching may rewrite its row cache size to 0 or -1.
   */
  private RmiDriverSettings rmiSettings = null;
  /**
   * Column metadata snapshot that ResultSetRowCache and isResultSetCacheable read.
   * getMetaDataCache or isRowCaching creates it, whichever runs first, and it is reused
   * afterwards.
   */
  private ResultSetMetaDataCache mdCache = null;
  /**
   * The cache that the next getNextRowCache call will return. It is null until isRowCaching finds
   * the result set cacheable, and getNextRowCache reads it without a null test, so that order is a
   * precondition.
   */
  private ResultSetRowCache nextRowCache = null;

  /* Stream types used by registerStream */
  public static int ASCII_STREAM = 1;
  public static int UNICODE_STREAM = 2;
  public static int BINARY_STREAM = 3;
  /**
   * registerStream compares these values with ==. CHARACTER_STREAM alone selects the reader
   * getter. The other three choose which byte stream accessor opens the column, and any other
   * number is rejected there with an SQLException.
   */
  public static int CHARACTER_STREAM = 4;

  private transient ResultSetStub rstub = null;

  /**
   * Leaves t2_rs null. Every delegating method needs a driver result set before it is called.
   */
  public ResultSetImpl()
  {
    t2_rs = null;
    // There is no caller settings object to copy, so default settings are used. The row cache size
    // and chunk size are whatever RmiDriverSettings starts with.
    rmiSettings = new RmiDriverSettings();
  }  

  /**
   * Takes its own settings instance, so row-cache size changes made here do not reach the caller's
   * settings.
   */
  public ResultSetImpl(java.sql.ResultSet t2_rs, RmiDriverSettings setting)
  {
    this.t2_rs = t2_rs;
    rmiSettings = new RmiDriverSettings(setting);
  }

  public boolean absolute(int row) throws SQLException
  {
    // Cursor moves go straight to the driver. getNextRowCache prefetches from the same driver
    // cursor, so moving it here also moves the point where the next prefetch starts.
    return t2_rs.absolute(row);
  }

  public void afterLast() throws SQLException
  {
    t2_rs.afterLast();
  }

  public void beforeFirst() throws SQLException
  {
    t2_rs.beforeFirst();
  }

  public void cancelRowUpdates() throws SQLException
  {
    t2_rs.cancelRowUpdates();
  }

  public void clearWarnings() throws SQLException
  {
    t2_rs.clearWarnings();
  }

  /**
    Close this resultset.
  */
  public void close() throws SQLException
  {
    // The driver result set is closed first. If that throws, the getters are not closed and the
    // object stays exported.
    t2_rs.close();   
    // The getters are closed after the driver result set and before the unexport. rbg is null
    // unless a character stream was registered or getReaderBlockGetter was called. Neither field
    // is reset afterwards, so later getter requests return the closed instances.
    if (bg != null) {
      bg.close();
    }
    if (rbg != null) {
      rbg.close();
    }

    // Forced unexport drops the RMI export even if calls are in progress. An object that is no
    // longer exported is ignored, so this step tolerates a second close.
    try {
      UnicastRemoteObject.unexportObject(this, true);
    } catch (java.rmi.NoSuchObjectException e) {
    }
  }

  public void closeStatementOnClose() throws SQLException 
  {
    // Oracle extensions need the driver result set to be an OracleResultSet. A ClassCastException
    // means a different driver. A NoSuchMethodError means a driver class without this method. Each
    // is turned into its own SQLException.
    try {
      ((OracleResultSet)t2_rs).closeStatementOnClose();
    } catch (java.lang.NoSuchMethodError e1) {
        // NoSuchMethodError is an Error, not an Exception, so it has to be caught by name here.
        // Otherwise it would pass through as an Error rather than becoming an SQLException the
        // caller expects.
        throw OracleUtils.createBadVersionException("closeStatementOnClose");
    } catch (java.lang.ClassCastException e2) {
        throw OracleUtils.createBadDriverException("closeStatementOnClose");
    } 	
  }

  public void deleteRow() throws SQLException
  {
    t2_rs.deleteRow();
  }

  public int findColumn(String columnName) throws SQLException
  {
    return t2_rs.findColumn(columnName);
  }

  public boolean first() throws SQLException
  {
    return t2_rs.first();
  }

  /**
   * Oracle-specific types are not passed over RMI through these accessors. They always throw, and
   * the standard getters are the route to this data.
   */
  public ARRAY getARRAY(int columnIndex) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getARRAY");
  }

  public ARRAY getARRAY(String columnName) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getARRAY");
  }

  /**
   * The array comes back wrapped by ArrayImpl, using this result set's settings.
   */
  public java.sql.Array getArray(int columnIndex) throws SQLException
  {
    java.sql.Array array = t2_rs.getArray(columnIndex);
    // The driver's value goes to ArrayImpl.makeArrayImpl unchanged, including a null from a SQL
    // NULL column. This method has no null test of its own, unlike getBlob and getClob, so null
    // handling is up to the factory.
    return ArrayImpl.makeArrayImpl(array, rmiSettings);
  }

  public java.sql.Array getArray(String columnName) throws SQLException
  {
    java.sql.Array array = t2_rs.getArray(columnName);
    return ArrayImpl.makeArrayImpl(array, rmiSettings);
  }

  public InputStream getAsciiStream(int columnIndex) throws SQLException
  {
    // The driver stream is returned as it is. registerStream with ASCII_STREAM opens the same
    // column through this method and hands the stream to bg for transfer in blocks of
    // getChunkSize() units.
    return t2_rs.getAsciiStream(columnIndex);
  }

  public InputStream getAsciiStream(String columnName) throws SQLException
  {
    return t2_rs.getAsciiStream(columnName);
  }

  public boolean getAutoRefetch() throws SQLException
  {
    try {
      // Returns the driver's own setting, and nothing is cached here. Like the other Oracle
      // extension calls, a ClassCastException from the cast marks a driver result set that is not
      // an OracleResultSet.
      return ((OracleResultSet)t2_rs).getAutoRefetch();
    } catch (java.lang.NoSuchMethodError e1) {
      throw OracleUtils.createBadVersionException("getAutoRefetch");
    } catch (java.lang.ClassCastException e2) {
      throw OracleUtils.createBadDriverException("getAutoRefetch");
    }
  }

  public BFILE getBFILE(int columnIndex) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getBFILE");
  }

  public BFILE getBFILE(String columnName) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getBFILE");
  }
  
  public BLOB getBLOB(int columnIndex) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getBLOB");
  }

  public BLOB getBLOB(String columnName) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getBLOB");
  }

  /**
   * getBfile and getBFILE differ only in the case of the name. Both throw before the column is
   * read, so calling them does not affect what wasNull reports.
   */
  public BFILE getBfile(int columnIndex) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getBfile");
  }

  public BFILE getBfile(String columnName) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getBfile");
  }

  public BigDecimal getBigDecimal(int columnIndex) throws SQLException
  {
    return t2_rs.getBigDecimal(columnIndex);
  }

  public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException
  {
    // The scale overload is the older JDBC form. The driver applies the scale, and this class does
    // not round or check the value.
    return t2_rs.getBigDecimal(columnIndex, scale);
  }

  public BigDecimal getBigDecimal(String columnName) throws SQLException
  {
    return t2_rs.getBigDecimal(columnName);
  }

  public BigDecimal getBigDecimal(String columnName, int scale) throws SQLException
  {
    return t2_rs.getBigDecimal(columnName, scale);
  }

  public InputStream getBinaryStream(int columnIndex) throws SQLException
  {
    return t2_rs.getBinaryStream(columnIndex);
  }

  public InputStream getBinaryStream(String columnName) throws SQLException
  {
    return t2_rs.getBinaryStream(columnName);
  }

  public java.sql.Blob getBlob(int columnIndex) throws SQLException
  {
    java.sql.Blob blob = t2_rs.getBlob(columnIndex);
    // A SQL NULL LOB is passed back as null rather than wrapped.
    if (blob == null) 
      return null;
    
    // Unwraps the server-side Oracle wrapper so that the type tests below see the driver's own
    // blob.
    if (blob instanceof OracleBlobImpl) {
      blob = ((OracleBlobImpl)blob).getRealBlob();
    }
    // The Oracle BLOB test must come before the generic Blob test, because a BLOB is also a Blob
    // and would otherwise get the generic wrapper.
    if (blob instanceof BLOB) {
      return new OracleTBlobImpl(blob, rmiSettings);
    } else if (blob instanceof java.sql.Blob) {
      return new BlobImpl(blob, rmiSettings);
    } else {
      // blob is declared as java.sql.Blob, so any non-null value passes the generic test above.
      // This branch is reached only when unwrapping through getRealBlob yields null.
      throw new SQLException("Blob type unsupported");
    }
  }

  /**
   * Same steps as the index version: a null passes through, an OracleBlobImpl is unwrapped, and
   * the Oracle BLOB test comes before the generic Blob test.
   */
  public java.sql.Blob getBlob(String columnName) throws SQLException
  {
    java.sql.Blob blob = t2_rs.getBlob(columnName);
    if (blob == null) 
      return null;
    
    if (blob instanceof OracleBlobImpl) {
      blob = ((OracleBlobImpl)blob).getRealBlob();
    }
    if (blob instanceof BLOB) {
      return new OracleTBlobImpl(blob, rmiSettings);
    } else if (blob instanceof java.sql.Blob) {
      return new BlobImpl(blob, rmiSettings);
    } else {
      throw new SQLException("Blob type unsupported");
    }
  }
  
  public BlockGetter getBlockGetter() throws SQLException
  {
    if (rmiSettings.isVerbose()) {
      // Verbose logging stamps each entry with System.currentTimeMillis, so two log lines show the
      // gap in milliseconds between stream-related calls.
      Debug.say("time=" + System.currentTimeMillis() + " : getBlockGetter");
    }
  
    // support only one BlockGetter per RowSet
    synchronized (this) {
      // bg is set at construction and nothing here sets it back to null, so this test normally
      // finds it present. The lock keeps the check and the assignment together against
      // registerStream, which uses the same lock.
      if (bg == null) {
        bg = new BlockGetterImpl();
      }
    }
    return bg;
  }

  public boolean getBoolean(int columnIndex) throws SQLException
  {
    return t2_rs.getBoolean(columnIndex);
  }

  public boolean getBoolean(String columnName) throws SQLException
  {
    return t2_rs.getBoolean(columnName);
  }

  public byte getByte(int columnIndex) throws SQLException
  {
    return t2_rs.getByte(columnIndex);
  }

  public byte getByte(String columnName) throws SQLException
  {
    return t2_rs.getByte(columnName);
  }

  public byte[] getBytes(int columnIndex) throws SQLException
  {
    return t2_rs.getBytes(columnIndex);
  }

  public byte[] getBytes(String columnName) throws SQLException
  {
    return t2_rs.getBytes(columnName);
  }

  public CHAR getCHAR(int columnIndex) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getCHAR");
  }

  public CHAR getCHAR(String columnName) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getCHAR");
  }

  public CLOB getCLOB(int columnIndex) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getCLOB");
  }

  public CLOB getCLOB(String columnName) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getCLOB");
  }

  public Reader getCharacterStream(int columnIndex) throws SQLException
  {
    // The reader is returned directly. registerStream with CHARACTER_STREAM calls this method too,
    // so both routes read the column through the same driver call.
    return t2_rs.getCharacterStream(columnIndex);
  }

  public Reader getCharacterStream(String columnName) throws SQLException
  {
    return t2_rs.getCharacterStream(columnName);
  }

  public java.sql.Clob getClob(int columnIndex) throws SQLException
  {
    java.sql.Clob clob = t2_rs.getClob(columnIndex);
    if (clob == null) 
      return null;

    // Same unwrap and ordering as getBlob. The Oracle CLOB test must come before the generic Clob
    // test.
    if (clob instanceof OracleClobImpl) {
      clob = ((OracleClobImpl)clob).getRealClob();
    }
    if (clob instanceof CLOB) {
      return new OracleTClobImpl(clob, rmiSettings);
    } else if (clob instanceof java.sql.Clob) {
      return new ClobImpl(clob, rmiSettings);
    } else { 
      // clob is declared as java.sql.Clob, so only a null returned from getRealClob ends up here.
      throw new SQLException("Clob type unsupported");
    }
  }

  public java.sql.Clob getClob(String columnName) throws SQLException
  {
    java.sql.Clob clob = t2_rs.getClob(columnName);
    if (clob == null) 
      return null;

    if (clob instanceof OracleClobImpl) {
      clob = ((OracleClobImpl)clob).getRealClob();
    }
    if (clob instanceof CLOB) {
      return new OracleTClobImpl(clob, rmiSettings);
    } else if (clob instanceof java.sql.Clob) {
      return new ClobImpl(clob, rmiSettings);
    } else { 
      throw new SQLException("Clob type unsupported");
    }
  }

  public int getConcurrency() throws SQLException
  {
    return t2_rs.getConcurrency();
  }

  public java.sql.ResultSet getCursor(int columnIndex) throws SQLException
  {
    try {
      // The driver returns the nested cursor as a result set, so wrapReturnedObject turns it into
      // a new ResultSetImpl built from a copy of these settings. The outer cast only restores the
      // declared type, and a null cursor stays null.
      return (java.sql.ResultSet)wrapReturnedObject(((OracleResultSet)t2_rs).getCursor(columnIndex), rmiSettings);
    } catch (java.lang.NoSuchMethodError e1) {
      throw OracleUtils.createBadVersionException("getCursor");
    } catch (java.lang.ClassCastException e2) {
      throw OracleUtils.createBadDriverException("getCursor");
    }
  }

  public String getCursorName() throws SQLException
  {
    return t2_rs.getCursorName();
  }

  public CustomDatum getCustomDatum(int columnIndex, CustomDatumFactory factory) throws SQLException 
  { 
    throw OracleUtils.createUnsupportedException("getCustomDatum"); 
  }

  public CustomDatum getCustomDatum(String columnName, CustomDatumFactory factory) throws SQLException 
  { 
    throw OracleUtils.createUnsupportedException("getCustomDatum"); 
  }

  public DATE getDATE(int columnIndex) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getDATE");
  }

  public DATE getDATE(String columnName) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getDATE");
  }

  public Date getDate(int columnIndex) throws SQLException
  {
    return t2_rs.getDate(columnIndex);
  }

  public Date getDate(int columnIndex, Calendar calendar) throws SQLException
  {
    // The calendar goes to the driver, which uses it to build the date. This class does no time
    // zone handling of its own, and the same holds for the Time and Timestamp overloads below.
    return t2_rs.getDate(columnIndex, calendar);
  }

  public Date getDate(String columnName) throws SQLException
  {
    return t2_rs.getDate(columnName);
  }

  public Date getDate(String columnName, Calendar calendar) throws SQLException
  {
    return t2_rs.getDate(columnName, calendar);
  }

  public double getDouble(int columnIndex) throws SQLException
  {
    return t2_rs.getDouble(columnIndex);
  }

  public double getDouble(String columnName) throws SQLException
  {
    return t2_rs.getDouble(columnName);
  }

  public int getFetchDirection() throws SQLException
  {
    return t2_rs.getFetchDirection();
  }

  public int getFetchSize() throws SQLException
  {
    return t2_rs.getFetchSize();
  }

  public int getFirstUserColumnIndex() throws SQLException {
    try {
      // Returns the driver's own value unchanged. A driver that is not an Oracle one, or an Oracle
      // class that lacks the method, produces the matching SQLException.
      return ((OracleResultSet)t2_rs).getFirstUserColumnIndex();
    } catch (java.lang.NoSuchMethodError e1) {
        throw OracleUtils.createBadVersionException("getFirstUserColumnIndex");
    } catch (java.lang.ClassCastException e2) {
        throw OracleUtils.createBadDriverException("getFirstUserColumnIndex");
    } 	
  }

  public float getFloat(int columnIndex) throws SQLException
  {
    return t2_rs.getFloat(columnIndex);
  }

  public float getFloat(String columnName) throws SQLException
  {
    return t2_rs.getFloat(columnName);
  }

  public int getInt(int columnIndex) throws SQLException
  {
    return t2_rs.getInt(columnIndex);
  }

  public int getInt(String columnName) throws SQLException
  {
    return t2_rs.getInt(columnName);
  }

  public long getLong(int columnIndex) throws SQLException
  {
    return t2_rs.getLong(columnIndex);
  }

  public long getLong(String columnName) throws SQLException
  {
    return t2_rs.getLong(columnName);
  }

  /**
   * Driver metadata is wrapped for RMI. A null from the driver stays null.
   */
  public java.sql.ResultSetMetaData getMetaData() throws SQLException
  {
    java.sql.ResultSetMetaData md = t2_rs.getMetaData();
    if (md == null)
      return null;
    else
      return new ResultSetMetaDataImpl(md);
  }

  /**
   * Built on first use and kept for the life of the result set. Unlike the getter fields, it is
   * not guarded by a lock.
   */
  public ResultSetMetaDataCache getMetaDataCache() throws SQLException
  {
    // The cache reads from t2_rs when it is built, so its first construction has to happen while
    // the driver result set is still open.
    if (mdCache == null) {
      mdCache = new ResultSetMetaDataCache(t2_rs);
    }
    return mdCache;
  }

  public NUMBER getNUMBER(int columnIndex) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getNUMBER");
  }

  public NUMBER getNUMBER(String columnName) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getNUMBER");
  }

  /**
   * Returns the cache the client should read now, and prefetches the following one in the same
   * call. isRowCaching must have built the first cache and mdCache beforehand. Once a prefetch
   * comes back with no rows, the cache being returned is marked as the last one. For example, with
   * 25 rows and a cache size of 10, the caches hold 10, 10, 5 and then 0 rows, so the third call
   * returns the 5-row cache marked finished.
   */
  public ResultSetRowCache getNextRowCache() throws SQLException
  {
    ResultSetRowCache currentRowCache = nextRowCache;
    // A cache already marked finished is returned again without reading any more from the driver.
    if (!currentRowCache.isTrueSetFinished()) {
      // Reads up to getRowCacheSize() rows from t2_rs right away, moving the driver cursor ahead
      // of what the client has consumed.
      nextRowCache = new ResultSetRowCache(rmiSettings.getRowCacheSize(), t2_rs, mdCache);
      // With exactly 20 rows and a cache size of 10, the first call prefetches the second 10 rows
      // and returns the first cache unmarked. The second call prefetches nothing and returns the
      // second 10-row cache already marked finished. A third call returns the empty prefetched
      // cache, which is marked only after one more driver read.
      if (nextRowCache.getRowCount() < 1) { 
        currentRowCache.setTrueSetFinished(true);
      } 
    }
    return currentRowCache;
  }

  public Object getObject(int columnIndex) throws SQLException
  {
    // Each getObject overload sends the driver value through wrapReturnedObject, so a LOB gets the
    // same wrapper classes that getBlob and getClob use. Arrays and refs are not on that list and
    // come back as the driver returned them, unlike getArray and getRef.
    Object obj = t2_rs.getObject(columnIndex);
    return wrapReturnedObject(obj, rmiSettings);
  }

  public Object getObject(int columnIndex, Map map) throws SQLException
  {
    // The type map goes to the driver, which may return mapped custom objects. Those come back
    // unchanged unless they are one of the types that wrapReturnedObject tests for.
    Object obj = t2_rs.getObject(columnIndex, map);
    return wrapReturnedObject(obj, rmiSettings);
  }

  public Object getObject(String columnName) throws SQLException
  {
    Object obj = t2_rs.getObject(columnName);
    return wrapReturnedObject(obj, rmiSettings);
  }

  public Object getObject(String columnName, Map map) throws SQLException
  {
    Object obj = t2_rs.getObject(columnName, map);
    return wrapReturnedObject(obj, rmiSettings);
  }

  public Datum getOracleObject(int columnIndex) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getOracleObject");
  }

  public Datum getOracleObject(String columnName) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getOracleObject");
  }

  public RAW getRAW(int columnIndex) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getRAW");
  }

  public RAW getRAW(String columnName) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getRAW");
  }

  public REF getREF(int columnIndex) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getREF");
  }

  public REF getREF(String columnName) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getREF");
  }

  public ROWID getROWID(int columnIndex) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getROWID");
  }

  public ROWID getROWID(String columnName) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getROWID");
  }

  public ReaderBlockGetter getReaderBlockGetter() throws SQLException
  {
    if (rmiSettings.isVerbose()) {
      Debug.say("time=" + System.currentTimeMillis() + " : getReaderBlockGetter");
    }

    // support only one ReaderBlockGetter per RowSet
    synchronized (this) {
      // Created here if no character stream has been registered yet, so the reader getter can be
      // obtained before any registerStream call. The lock is the same one that registerStream uses
      // for rbg.
      if (rbg == null) {
        rbg = new ReaderBlockGetterImpl();
      }
    }
    return rbg;
  }

  /**
   * The ref comes back wrapped by RefImpl, using this result set's settings.
   */
  public java.sql.Ref getRef(int columnIndex) throws SQLException
  {
    java.sql.Ref ref = t2_rs.getRef(columnIndex);
    // As with getArray, the driver's value, null included, goes to the factory without a test
    // here.
    return RefImpl.makeRefImpl(ref, rmiSettings);
  }

  public java.sql.Ref getRef(String columnName) throws SQLException
  {
    java.sql.Ref ref = t2_rs.getRef(columnName);
    return RefImpl.makeRefImpl(ref, rmiSettings);
  }

  public int getRow() throws SQLException
  {
    return t2_rs.getRow();
  }

  public STRUCT getSTRUCT(int columnIndex) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getSTRUCT");
  }

  public STRUCT getSTRUCT(String columnName) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("getSTRUCT");
  }

  public short getShort(int columnIndex) throws SQLException
  {
    return t2_rs.getShort(columnIndex);
  }

  public short getShort(String columnName) throws SQLException
  {
    return t2_rs.getShort(columnName);
  }

  /**
   * The parameter hides the field of the same name, and it is the parameter that is cast and
   * passed to the stub. The stub is built once and then reused. The field is transient, so a
   * serialized copy builds a new stub.
   */
  public Object getSmartStub(Object t2_rs) 
  {
    if (rstub == null)
      rstub = new ResultSetStub((ResultSet)t2_rs, rmiSettings);
    return rstub;
  }

  public java.sql.Statement getStatement() throws SQLException
  {
    // Returns the driver's statement object itself, not an RMI wrapper. Nothing in this class
    // converts it.
    return t2_rs.getStatement();
  }

  public String getString(int columnIndex) throws SQLException
  {
    return t2_rs.getString(columnIndex);
  }

  public String getString(String columnName) throws SQLException
  {
    return t2_rs.getString(columnName);
  }

  public Time getTime(int columnIndex) throws SQLException
  {
    return t2_rs.getTime(columnIndex);
  }

  public Time getTime(int columnIndex, Calendar calendar) throws SQLException
  {
    return t2_rs.getTime(columnIndex, calendar);
  }

  public Time getTime(String columnName) throws SQLException
  {
    return t2_rs.getTime(columnName);
  }

  public Time getTime(String columnName, Calendar calendar) throws SQLException
  {
    return t2_rs.getTime(columnName, calendar);
  }

  public Timestamp getTimestamp(int columnIndex) throws SQLException
  {
    return t2_rs.getTimestamp(columnIndex);
  }

  public Timestamp getTimestamp(int columnIndex, Calendar calendar) throws SQLException
  {
    return t2_rs.getTimestamp(columnIndex, calendar);
  }

  public Timestamp getTimestamp(String columnName) throws SQLException
  {
    return t2_rs.getTimestamp(columnName);
  }

  public Timestamp getTimestamp(String columnName, Calendar calendar) throws SQLException
  {
    return t2_rs.getTimestamp(columnName, calendar);
  }

  public int getType() throws SQLException
  {
    return t2_rs.getType();
  }
  
  /**
   * URL columns always throw here, whatever the column holds.
   */
  public URL getURL(int columnIndex) throws SQLException
  {
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  public URL getURL(String columnName) throws SQLException
  {
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }

  public InputStream getUnicodeStream(int columnIndex) throws SQLException
  {
    // The older Unicode accessor is passed straight through. registerStream with UNICODE_STREAM
    // calls it to open the column for transfer in blocks.
    return t2_rs.getUnicodeStream(columnIndex);
  }

  public InputStream getUnicodeStream(String columnName) throws SQLException
  {
    return t2_rs.getUnicodeStream(columnName);
  }

  public SQLWarning getWarnings() throws SQLException
  {
    // The warning chain comes straight from the driver, and clearWarnings clears that same chain.
    return t2_rs.getWarnings();
  }

  public void insertRow() throws SQLException
  {
    t2_rs.insertRow();
  }

  public boolean isAfterLast() throws SQLException
  {
    return t2_rs.isAfterLast();
  }

  public boolean isBeforeFirst() throws SQLException
  {
    return t2_rs.isBeforeFirst();
  }

  public boolean isFirst() throws SQLException
  {
    return t2_rs.isFirst();
  }

  public boolean isLast() throws SQLException
  {
    return t2_rs.isLast();
  } 
  
  /**
   * This routine checks if the result set is cacheable.  
   * The following conditions are checked before declaring it cacheable :
   *
   * 1. It is a forward only, read only resultset
   * 2. The row cache accepts the column types described by the metadata cache.
   */ 
  private boolean isResultSetCacheable() throws SQLException
  {
    /* Check if the result set is updatable or not */
    try {
      if (t2_rs.getType() != java.sql.ResultSet.TYPE_FORWARD_ONLY)
        return false;
      if (t2_rs.getConcurrency() != java.sql.ResultSet.CONCUR_READ_ONLY)
        return false;
    } catch (SQLException ex) {
      // If either check throws, the error is only logged and the decision falls through to the
      // metadata test. A result set whose type or concurrency cannot be read may therefore still
      // be treated as cacheable.
      if (rmiSettings.isVerbose()) {
        Debug.say("Trapped exception: " + ex);
        ex.printStackTrace();
      }
    }

    // mdCache must already exist at this point. isRowCaching creates it before calling here, and a
    // null passed in would leave the decision to ResultSetRowCache.isCacheable.
    return ResultSetRowCache.isCacheable(mdCache);
  }

  /**
   * This routine will determine if row-caching will be used for this resultset.
   * The client is using rowCacheSize to determine. Anything > 1 would mean 
   * row-caching is on.
   */ 
  public boolean isRowCaching() throws SQLException
  {
    // A size of 0 or 1 means caching is off. isRowCaching lowers the size to 0 or -1 to turn
    // caching off, so later calls stop here without touching the driver or the metadata.
    if (rmiSettings.getRowCacheSize() <= 1) {
      if (rmiSettings.isVerbose()) {
        Debug.say("rmiSettings.rowCacheSize is " + rmiSettings.getRowCacheSize() + " so returning false");
      }
      return false;
    }

    // isResultSetCacheable and the row cache both read mdCache, so it has to exist before either
    // runs.
    if (mdCache == null) {
      mdCache = new ResultSetMetaDataCache(t2_rs);
    }
    try {
      if (isResultSetCacheable()) {
        // Building the first cache reads up to getRowCacheSize() rows from the driver at once.
        // When this succeeds, those rows are already consumed from t2_rs and wait in nextRowCache
        // for the first getNextRowCache call.
        nextRowCache = new ResultSetRowCache(rmiSettings.getRowCacheSize(),
                              t2_rs, mdCache); 
      } else { 
        // Changes only this object's settings copy, so later isRowCaching calls also return false.
        rmiSettings.setRowCacheSize(0);
        if (rmiSettings.isVerbose()) {
          Debug.say("Result set is not cacheable");
        }
      }
    } catch (Exception e) {
      if (rmiSettings.isVerbose()) {
        Debug.say("Exception received: " + e);
        e.printStackTrace();
      }
      // Any failure turns caching off before the error is passed on. Exceptions that are not SQL
      // exceptions are converted to SQLException, carrying only their text.
      rmiSettings.setRowCacheSize(-1);
      if (e instanceof java.sql.SQLException)
        throw (SQLException)e;
      throw new SQLException(e.toString()); 
    }

    if (rmiSettings.isVerbose()) {
      Debug.say("isRowCaching: rmiSettings.rowCacheSize is " + rmiSettings.getRowCacheSize());
    }
    // The size is read again here rather than returning true, because the else branch may have set
    // it to 0. For example, a size of 10 on an updatable result set returns false here and also on
    // every later call.
    return (rmiSettings.getRowCacheSize() > 1);
  }

  public boolean last() throws SQLException
  {
    return t2_rs.last();
  }

  public void moveToCurrentRow() throws SQLException
  {
    t2_rs.moveToCurrentRow();
  }

  public void moveToInsertRow() throws SQLException
  {
    t2_rs.moveToInsertRow();
  }

  public boolean next() throws SQLException
  {
   // Moves the same driver cursor that getNextRowCache reads from, so next and the row caches
   // share one position in the driver.
   return t2_rs.next();
  }

  public void peerGone(PeerGoneEvent pge)
  {
    // Only logs through Debug.say. The driver result set, the getters, the caches and the RMI
    // export are all left as they are.
    Debug.say("FIXME: DEATH OF PEER");
  }  

  public boolean previous() throws SQLException
  {
    return t2_rs.previous();
  }
  
  public void refreshRow() throws SQLException
  {
    t2_rs.refreshRow();
  }

  /**
   * Opens the column as a stream and registers it for chunked transfer of getChunkSize() units per
   * block. Returns the id from the getter, or -1 when the column is SQL NULL. Character streams go
   * to the reader getter, and every other type goes to the byte getter.
   */
  public int registerStream(int columnIndex, int streamType)
     throws SQLException
  {
    if (rmiSettings.isVerbose()) {
      Debug.say("time=" + System.currentTimeMillis() + " : registerStream");
    }
 
    // Character streams are handled before the byte getter is created, so a reader-only result set
    // never creates a second byte getter.
    if (streamType == CHARACTER_STREAM) {
      synchronized (this) {
        if (rbg == null) {
          rbg = new ReaderBlockGetterImpl();
        }
      }
      // The column is read through this class's own accessor, which returns the driver reader
      // directly.
      Reader reader = getCharacterStream(columnIndex);
      // rbg has already been created at this point, so even a SQL NULL column leaves a reader
      // getter in place for close to release. Nothing is added to rbg for a null reader.
      if (reader == null)
        return -1;
      // The id is issued by rbg, not bg, so it belongs with getReaderBlockGetter rather than
      // getBlockGetter.
      return rbg.register(reader, rmiSettings.getChunkSize());
    }

    // support only one BlockGetter per RowSet
    synchronized (this) {
      if (bg == null) {
        bg = new BlockGetterImpl();
      }
    }

    // stream stays null only when the chosen accessor returns null, because an unrecognised type
    // throws in the else branch before the null test below.
    InputStream stream = null;
    if (streamType == ASCII_STREAM) {
      stream = getAsciiStream(columnIndex);
    } else if (streamType == UNICODE_STREAM) {
      stream = getUnicodeStream(columnIndex);
    } else if (streamType == BINARY_STREAM) {
      stream = getBinaryStream(columnIndex);
    } else {
      // An unknown stream type is rejected only after the byte getter exists and before any column
      // is read.
      throw new SQLException("Invalid stream type: " + streamType);
    }
    if (stream == null)
      return -1;
    // getChunkSize() is passed as an int value at registration, so later changes to rmiSettings
    // cannot alter the size handed over for this stream.
    return bg.register(stream, rmiSettings.getChunkSize());
  }

  /**
   * Same contract as the index version. Here the byte getter is always created first, even for
   * character streams.
   */
  public int registerStream(String columnName, int streamType)
     throws SQLException
  {
    if (rmiSettings.isVerbose()) {
      Debug.say("time=" + System.currentTimeMillis() + " : registerStream");
    }
 
    // support only one BlockGetter per RowSet
    synchronized (this) {
      if (bg == null) {
        bg = new BlockGetterImpl();
      }
    }

    // Here a character stream reaches this branch after bg has already been ensured, so both
    // getters exist once it returns.
    if (streamType == CHARACTER_STREAM) {
      synchronized (this) {
        if (rbg == null) {
          rbg = new ReaderBlockGetterImpl();
        }
      }
      Reader reader = getCharacterStream(columnName);
      if (reader == null)
        return -1;
      return rbg.register(reader, rmiSettings.getChunkSize());
    }

    InputStream stream = null;
    if (streamType == ASCII_STREAM) {
      stream = getAsciiStream(columnName);
    } else if (streamType == UNICODE_STREAM) {
      stream = getUnicodeStream(columnName);
    } else if (streamType == BINARY_STREAM) {
      stream = getBinaryStream(columnName);
    } else {
      // For example, streamType 0 fails all three tests and throws here. bg has already been
      // ensured, but no column has been read.
      throw new SQLException("Invalid stream type: " + streamType);
    }
    if (stream == null)
      return -1;
    return bg.register(stream, rmiSettings.getChunkSize());
  }

  public boolean relative(int rows) throws SQLException
  {
    return t2_rs.relative(rows);
  }

  public boolean rowDeleted() throws SQLException
  {
    return t2_rs.rowDeleted();
  }

  public boolean rowInserted() throws SQLException
  {
    return t2_rs.rowInserted();
  }

  public boolean rowUpdated() throws SQLException
  {
    return t2_rs.rowUpdated();
  }

  public void setAutoRefetch(boolean autoRefetch) throws SQLException
  {
    // The flag is applied to the driver result set only. getAutoRefetch reads it back from there,
    // so the two calls stay consistent.
    try {
      ((OracleResultSet)t2_rs).setAutoRefetch(autoRefetch);
    } catch (java.lang.NoSuchMethodError e1) {
      throw OracleUtils.createBadVersionException("setAutoRefetch");
    } catch (java.lang.ClassCastException e2) {
      throw OracleUtils.createBadDriverException("setAutoRefetch");
    }
  }

  public void setFetchDirection(int direction) throws SQLException
  {
    t2_rs.setFetchDirection(direction);
  }

  public void setFetchSize(int rows) throws SQLException
  {
    // Fetch size and direction go to the driver. They are separate from the row cache size in
    // rmiSettings, which sets how many rows each getNextRowCache prefetch reads.
    t2_rs.setFetchSize(rows);
  }

  public void updateARRAY(int columnIndex, ARRAY array) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateARRAY");
  }

  public void updateARRAY(String columnName, ARRAY array) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateARRAY");
  }

  /**
   * Array, LOB, ref and Oracle-type updates always throw. Only scalar, stream, object and null
   * updates reach the driver.
   */
  public void updateArray(int columnIndex, java.sql.Array array) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateArray");
  }

  public void updateArray(String columnName, java.sql.Array array) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateArray");
  }

  /**
   * Stream updates with an int length reach the driver. The long-length and length-free overloads
   * near the end throw instead, so an int length is the only route that updates a stream.
   */
  public void updateAsciiStream(int columnIndex, InputStream stream, int length) throws SQLException
  {
    t2_rs.updateAsciiStream(columnIndex, stream, length);
  }

  public void updateAsciiStream(String columnName, InputStream stream, int length) throws SQLException
  {
    t2_rs.updateAsciiStream(columnName, stream, length);
  }

  public void updateBFILE(int columnIndex, BFILE bfile) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateBFILE");
  }

  public void updateBFILE(String columnName, BFILE bfile) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateBFILE");
  }

  public void updateBLOB(int columnIndex, BLOB blob) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateBLOB");
  }

  public void updateBLOB(String columnName, BLOB blob) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateBLOB");
  }

  public void updateBfile(int columnIndex, BFILE bfile) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateBfile");
  }

  public void updateBfile(String columnName, BFILE bfile) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateBfile");
  }

  public void updateBigDecimal(int columnIndex, BigDecimal value) throws SQLException
  {
    t2_rs.updateBigDecimal(columnIndex, value);
  }

  public void updateBigDecimal(String columnName, BigDecimal value) throws SQLException
  {
    t2_rs.updateBigDecimal(columnName, value);
  }

  public void updateBinaryStream(int columnIndex, InputStream stream, int length) throws SQLException
  {
    t2_rs.updateBinaryStream(columnIndex, stream, length);
  }

  public void updateBinaryStream(String columnName, InputStream stream, int length) throws SQLException
  {
    t2_rs.updateBinaryStream(columnName, stream, length);
  }

  public void updateBlob(int columnIndex, java.sql.Blob blob) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateBlob");
  }

  public void updateBlob(String columnName, java.sql.Blob blob) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateBlob");
  }

  public void updateBoolean(int columnIndex, boolean value) throws SQLException
  {
    t2_rs.updateBoolean(columnIndex, value);
  }

  public void updateBoolean(String columnName, boolean value) throws SQLException
  {
    t2_rs.updateBoolean(columnName, value);
  }

  public void updateByte(int columnIndex, byte value) throws SQLException
  {
    t2_rs.updateByte(columnIndex, value);
  }

  public void updateByte(String columnName, byte value) throws SQLException
  {
    t2_rs.updateByte(columnName, value);
  }

  public void updateBytes(int columnIndex, byte[] value) throws SQLException
  {
    t2_rs.updateBytes(columnIndex, value);
  }

  public void updateBytes(String columnName, byte[] value) throws SQLException
  {
    t2_rs.updateBytes(columnName, value);
  }

  public void updateCHAR(int columnIndex, CHAR value) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateCHAR");
  }

  public void updateCHAR(String columnName, CHAR value) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateCHAR");
  }

  public void updateCLOB(int columnIndex, CLOB clob) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateCLOB");
  }

  public void updateCLOB(String columnName, CLOB clob) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateCLOB");
  }

  public void updateCharacterStream(int columnIndex, Reader reader, int length) throws SQLException
  {
    t2_rs.updateCharacterStream(columnIndex, reader, length);
  }

  public void updateCharacterStream(String columnName, Reader reader, int length) throws SQLException
  {
    t2_rs.updateCharacterStream(columnName, reader, length);
  }

  public void updateClob(int columnIndex, java.sql.Clob clob) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateClob");
  }

  public void updateClob(String columnName, java.sql.Clob clob) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateClob");
  }

  public void updateCustomDatum(int columnIndex, CustomDatum datum) throws SQLException 
  { 
    throw OracleUtils.createUnsupportedException("updateCustomDatum"); 
  }

  public void updateCustomDatum(String columnName, CustomDatum datum) throws SQLException 
  { 
    throw OracleUtils.createUnsupportedException("updateCustomDatum"); 
  }

  public void updateDATE(int columnIndex, DATE date) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateDATE");
  }

  public void updateDATE(String columnName, DATE date) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateDATE");
  }

  public void updateDate(int columnIndex, Date date) throws SQLException
  {
    t2_rs.updateDate(columnIndex, date);
  }

  public void updateDate(String columnName, Date date) throws SQLException
  {
    t2_rs.updateDate(columnName, date);
  }

  public void updateDouble(int columnIndex, double value) throws SQLException
  {
    t2_rs.updateDouble(columnIndex, value);
  }

  public void updateDouble(String columnName, double value) throws SQLException
  {
    t2_rs.updateDouble(columnName, value);
  }

  public void updateFloat(int columnIndex, float value) throws SQLException
  {
    t2_rs.updateFloat(columnIndex, value);
  }

  public void updateFloat(String columnName, float value) throws SQLException
  {
    t2_rs.updateFloat(columnName, value);
  }

  public void updateInt(int columnIndex, int value) throws SQLException
  {
    t2_rs.updateInt(columnIndex, value);
  }

  public void updateInt(String columnName, int value) throws SQLException
  {
    t2_rs.updateInt(columnName, value);
  }

  public void updateLong(int columnIndex, long value) throws SQLException
  {
    t2_rs.updateLong(columnIndex, value);
  }

  public void updateLong(String columnName, long value) throws SQLException
  {
    t2_rs.updateLong(columnName, value);
  }

  public void updateNUMBER(int columnIndex, NUMBER number) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateNUMBER");
  }

  public void updateNUMBER(String columnName, NUMBER number) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateNUMBER");
  }

  public void updateNull(int columnIndex) throws SQLException
  {
    t2_rs.updateNull(columnIndex);
  }

  public void updateNull(String columnName) throws SQLException
  {
    t2_rs.updateNull(columnName);
  }

  public void updateObject(int columnIndex, Object value) throws SQLException
  {
    // The value goes to the driver unchanged. Nothing here reverses the wrapping that
    // wrapReturnedObject applies on reads, so an object returned by getObject reaches the driver
    // in its wrapped form.
    t2_rs.updateObject(columnIndex, value);
  }

  public void updateObject(int columnIndex, Object value, int scale) throws SQLException
  {
    // The scale goes to the driver, which uses it for numeric values. This class does not check or
    // round the value.
    t2_rs.updateObject(columnIndex, value, scale); 
  }

  public void updateObject(String columnName, Object value) throws SQLException
  {
    t2_rs.updateObject(columnName, value);
  }

  public void updateObject(String columnName, Object value, int scale) throws SQLException
  {
    t2_rs.updateObject(columnName, value, scale);
  }

  public void updateOracleObject(int columnIndex, Datum datum) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateOracleObject");
  }
  
  public void updateOracleObject(String columnName, Datum datum) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateOracleObject");
  }

  public void updateRAW(int columnIndex, RAW raw) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateRAW");
  }

  public void updateRAW(String columnName, RAW raw) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateRAW");
  }

  public void updateREF(int columnIndex, REF ref) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateREF");
  }

  public void updateREF(String columnName, REF ref) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateREF");
  }

  public void updateROWID(int columnIndex, ROWID rowid) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateROWID");
  }

  public void updateROWID(String columnName, ROWID rowid) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateROWID");
  }

  public void updateRef(int columnIndex, java.sql.Ref ref) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateRef");
  }

  public void updateRef(String columnName, java.sql.Ref ref) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateRef");
  }

  public void updateRow() throws SQLException
  {
    // Sends the column changes staged on the current row through the driver. The scalar update
    // methods above only stage those changes there.
    t2_rs.updateRow();
  }

  public void updateSTRUCT(int columnIndex, STRUCT struct) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateSTRUCT");
  }

  public void updateSTRUCT(String columnName, STRUCT struct) throws SQLException
  {
    throw OracleUtils.createUnsupportedException("updateSTRUCT");
  }

  public void updateShort(int columnIndex, short value) throws SQLException
  {
    t2_rs.updateShort(columnIndex, value);
  }

  public void updateShort(String columnName, short value) throws SQLException
  {
    t2_rs.updateShort(columnName, value);
  }

  public void updateString(int columnIndex, String value) throws SQLException
  {
    t2_rs.updateString(columnIndex, value);
  }

  public void updateString(String columnName, String value) throws SQLException
  {
    t2_rs.updateString(columnName, value);
  }

  public void updateTime(int columnIndex, Time time) throws SQLException
  {
    t2_rs.updateTime(columnIndex, time);
  }

  public void updateTime(String columnName, Time time) throws SQLException
  {
    t2_rs.updateTime(columnName, time);
  }

  public void updateTimestamp(int columnIndex, Timestamp timestamp) throws SQLException
  {
    t2_rs.updateTimestamp(columnIndex, timestamp);
  }

  public void updateTimestamp(String columnName, Timestamp timestamp) throws SQLException
  {
    t2_rs.updateTimestamp(columnName, timestamp);
  }

  public boolean wasNull() throws SQLException
  {
    // Reports on the last column read through t2_rs. That includes reads made inside
    // registerStream and the LOB getters, because they all call the driver.
    return t2_rs.wasNull();
  }

  /**
   * Wraps Oracle data types, LOBs, structs and nested result sets returned
   * by the driver in their RMI implementations.
   */
  static Object wrapReturnedObject(Object obj, RmiDriverSettings setting)
  {
    // A null passes straight back, so a SQL NULL column read through getObject or getCursor stays
    // null instead of being wrapped.
    if (obj == null)
      return obj;

    // Unwraps to the driver object so that the instanceof checks below can match it.
    if (obj instanceof OracleDataWrapper) {
      obj = ((OracleDataWrapper)obj).getOracleObject();
    }

    // Each Oracle type is tested before the JDBC interface it implements, so a CLOB becomes an
    // OracleTClobImpl rather than a ClobImpl. The chain needs no else, because every matching
    // branch returns.
    if (obj instanceof BLOB) {
      return new OracleTBlobImpl((java.sql.Blob)obj, setting);
    } if (obj instanceof java.sql.Blob) {
      return new BlobImpl((java.sql.Blob)obj, setting);
    } if (obj instanceof CLOB) {
      return new OracleTClobImpl((java.sql.Clob)obj, setting);
    } if (obj instanceof java.sql.Clob) {
      return new ClobImpl((java.sql.Clob)obj, setting);
    } if (obj instanceof STRUCT) {
      // STRUCT goes through the StructImpl.makeStructImpl factory. A java.sql.Struct that is not
      // an Oracle STRUCT matches none of these tests and is returned as it is.
      return StructImpl.makeStructImpl((java.sql.Struct)obj, setting);
    } if (obj instanceof java.sql.ResultSet) {
      // A nested result set gets its own ResultSetImpl with its own copy of the settings, its own
      // byte getter and its own caches. Closing this object does not close it.
      return new ResultSetImpl((java.sql.ResultSet)obj, setting);
    } 

    // Anything else falls through unchanged, including strings, numbers, dates, arrays and refs.
    return obj;
  }

  // JDBC 4 and later methods: not supported by this driver.
  public <T> T getObject(String columnLabel, Class<T> type) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getObject");
  }

  public <T> T getObject(int columnIndex, Class<T> type) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getObject");
  }

  public void updateAsciiStream(int columnIndex, java.io.InputStream x, long length) throws java.sql.SQLException {
    // The long-length stream updates throw even though the int-length versions above reach the
    // driver.
    throw new java.sql.SQLFeatureNotSupportedException("updateAsciiStream");
  }

  public void updateAsciiStream(String columnLabel, java.io.InputStream x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateAsciiStream");
  }

  public void updateAsciiStream(String columnLabel, java.io.InputStream x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateAsciiStream");
  }

  public void updateAsciiStream(int columnIndex, java.io.InputStream x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateAsciiStream");
  }

  public void updateBinaryStream(int columnIndex, java.io.InputStream x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBinaryStream");
  }

  public void updateBinaryStream(int columnIndex, java.io.InputStream x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBinaryStream");
  }

  public void updateBinaryStream(String columnLabel, java.io.InputStream x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBinaryStream");
  }

  public void updateBinaryStream(String columnLabel, java.io.InputStream x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBinaryStream");
  }

  public void updateCharacterStream(String columnLabel, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateCharacterStream");
  }

  public void updateCharacterStream(int columnIndex, java.io.Reader x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateCharacterStream");
  }

  public void updateCharacterStream(String columnLabel, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateCharacterStream");
  }

  public void updateCharacterStream(int columnIndex, java.io.Reader x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateCharacterStream");
  }

  public void updateBlob(String columnLabel, java.io.InputStream inputStream, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBlob");
  }

  public void updateBlob(String columnLabel, java.io.InputStream inputStream) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBlob");
  }

  public void updateBlob(int columnIndex, java.io.InputStream inputStream) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBlob");
  }

  public void updateBlob(int columnIndex, java.io.InputStream inputStream, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBlob");
  }

  public void updateClob(int columnIndex, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateClob");
  }

  public void updateClob(int columnIndex, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateClob");
  }

  public void updateClob(String columnLabel, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateClob");
  }

  public void updateClob(String columnLabel, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateClob");
  }

  public java.sql.RowId getRowId(String columnLabel) throws java.sql.SQLException {
    // Both ROWID routes end in an exception: getROWID through the Oracle helper, and getRowId here
    // with SQLFeatureNotSupportedException, which is a subclass of SQLException.
    throw new java.sql.SQLFeatureNotSupportedException("getRowId");
  }

  public java.sql.RowId getRowId(int columnIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getRowId");
  }

  public void updateRowId(int columnIndex, java.sql.RowId x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateRowId");
  }

  public void updateRowId(String columnLabel, java.sql.RowId x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateRowId");
  }

  public int getHoldability() throws java.sql.SQLException {
    // Holdability is not reported, even though the driver result set may know it.
    throw new java.sql.SQLFeatureNotSupportedException("getHoldability");
  }

  public boolean isClosed() throws java.sql.SQLException {
    // isClosed throws rather than reporting state, so callers cannot use it to check whether close
    // has already run.
    throw new java.sql.SQLFeatureNotSupportedException("isClosed");
  }

  public void updateNString(String columnLabel, String nString) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNString");
  }

  public void updateNString(int columnIndex, String nString) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNString");
  }

  public void updateNClob(String columnLabel, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateNClob(int columnIndex, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateNClob(int columnIndex, java.sql.NClob nClob) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateNClob(String columnLabel, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateNClob(String columnLabel, java.sql.NClob nClob) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateNClob(int columnIndex, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public java.sql.NClob getNClob(int columnIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNClob");
  }

  public java.sql.NClob getNClob(String columnLabel) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNClob");
  }

  public java.sql.SQLXML getSQLXML(String columnLabel) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getSQLXML");
  }

  public java.sql.SQLXML getSQLXML(int columnIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getSQLXML");
  }

  public void updateSQLXML(String columnLabel, java.sql.SQLXML xmlObject) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateSQLXML");
  }

  public void updateSQLXML(int columnIndex, java.sql.SQLXML xmlObject) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateSQLXML");
  }

  public String getNString(String columnLabel) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNString");
  }

  public String getNString(int columnIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNString");
  }

  public java.io.Reader getNCharacterStream(int columnIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNCharacterStream");
  }

  public java.io.Reader getNCharacterStream(String columnLabel) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNCharacterStream");
  }

  public void updateNCharacterStream(int columnIndex, java.io.Reader x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNCharacterStream");
  }

  public void updateNCharacterStream(String columnLabel, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNCharacterStream");
  }

  public void updateNCharacterStream(String columnLabel, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNCharacterStream");
  }

  public void updateNCharacterStream(int columnIndex, java.io.Reader x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNCharacterStream");
  }

  public <T> T unwrap(Class<T> iface) throws java.sql.SQLException {
    // Only this object itself can be unwrapped, as any type it is an instance of. The driver
    // result set in t2_rs is never returned through this call.
    if (iface.isInstance(this)) return iface.cast(this);
    throw new java.sql.SQLException("Not a wrapper for " + iface);
  }

  public boolean isWrapperFor(Class<?> iface) throws java.sql.SQLException {
    // Agrees with unwrap: this is true exactly when unwrap would return rather than throw.
    return iface.isInstance(this);
  }
}
