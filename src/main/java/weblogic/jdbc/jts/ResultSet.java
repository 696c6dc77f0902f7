/*
 * Wraps a driver java.sql.ResultSet so that each delegating call first runs conn.checkIfRolledBack
 * and then cc.checkIfEnabled before forwarding to the object held in rs. When the delegate throws,
 * conn.checkIfRolledBack runs a second time, then an SQLException is rethrown as the same object
 * and any other Exception becomes a new SQLException built from the text of
 * StackTraceUtils.throwable2StackTrace. Blob, Clob, Struct, Array and Ref values coming out of the
 * driver pass through the matching OracleXxxImpl factory, and OracleDataWrapper arguments to
 * updateObject are unwrapped before reaching the driver. The Oracle-typed accessors (getARRAY,
 * updateNUMBER and the like), getURL and the JDBC 4 methods throw at once without running the
 * checks or touching rs. close is guarded by conn.checkIfTxDone and, after a successful driver
 * close, calls cc.dropResultSet with this wrapper's key.
 */
package weblogic.jdbc.jts;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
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
import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.vendor.oracle.OracleResultSet;
import weblogic.jdbc.vendor.oracle.OracleUtils;
import weblogic.utils.StackTraceUtils;

/**
 * The class name shadows java.sql.ResultSet, which is why the implemented interface and every
 * result set type in this file are written with the qualified java.sql name; the unqualified
 * Connection and ResultSetMetaData used here are classes of this package, not the java.sql
 * interfaces.
 */
public final class ResultSet implements java.sql.ResultSet, OracleResultSet {
   /**
    * Driver result set that every delegating method forwards to; assigned only in the constructor,
    * so one wrapper fronts exactly one driver object for its whole life.
    */
   private java.sql.ResultSet rs = null;
   /**
    * Its checkIfEnabled runs on every delegating call, and its dropResultSet receives key once
    * close has closed the driver result set without error.
    */
   private ConnectionEnv cc = null;
   /**
    * Read only by close, where it is handed to cc.dropResultSet; no other method uses it.
    */
   private Long key = null;
   /**
    * Same-package Connection: its checkIfRolledBack runs before each delegated call and again in
    * each catch block, and its checkIfTxDone decides whether close does any work.
    */
   private Connection conn = null;
   /**
    * Returned unchanged by getStatement, so callers get whatever statement object the constructor
    * received rather than asking the driver for its own statement.
    */
   private java.sql.Statement parent_stmt = null;

   /**
    * Both checks sit outside the try block, so an exception from either reaches the caller exactly
    * as thrown and the driver cursor is never moved.
    */
   public boolean absolute(int i) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         // Positive i counts from the first row and negative i from the last, as
         // java.sql.ResultSet defines; e.g. absolute(-1) on a 10-row set lands on row 10 and the
         // driver returns true.
         boolean result = this.rs.absolute(i);
         return result;
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            // Rethrowing the same object keeps the driver's SQLState, vendor code and chained
            // exceptions intact.
            throw (SQLException)e;
         } else {
            // The new SQLException uses the one-argument constructor, so the original exception is
            // kept only as message text and is not attached as a cause.
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Moves the driver cursor past the final row; success is signalled only by returning without an
    * exception, since there is no result value.
    */
   public void afterLast() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.afterLast();
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * On a forward-only driver result set the driver rejects this scroll call, and its SQLException
    * reaches the caller after the second rollback check.
    */
   public void beforeFirst() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.beforeFirst();
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Discards the updateXxx values the driver has buffered for the current row; once updateRow has
    * written them, this call can no longer undo them.
    */
   public void cancelRowUpdates() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.cancelRowUpdates();
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Clears only the driver's warning chain; getWarnings reads from the same driver object, so it
    * reflects this clearing.
    */
   public void clearWarnings() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.clearWarnings();
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Unlike every other delegating method this one starts with conn.checkIfTxDone rather than
    * checkIfRolledBack; when it returns true the whole body is skipped and close returns quietly
    * without calling rs.close or cc.dropResultSet.
    */
   public void close() throws java.sql.SQLException {
      if (!this.conn.checkIfTxDone()) {
         // The enabled check stays inside the guard, so a finished transaction lets close return
         // even if cc would no longer pass checkIfEnabled.
         this.cc.checkIfEnabled();

         try {
            // The order matters: cc.dropResultSet runs only after rs.close returns normally, so a
            // failing driver close skips dropResultSet and goes through the rethrow path below.
            this.rs.close();
            this.cc.dropResultSet(this.key);
         } catch (Exception e) {
            // Even on the close path the rollback check repeats before rethrowing, matching every
            // other delegating method.
            this.conn.checkIfRolledBack();
            if (e instanceof SQLException) {
               throw (SQLException)e;
            } else {
               throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
            }
         }
      }
   }

   /**
    * Never delegates: both branches throw, and that throw is caught by this method's own catch, so
    * the rollback check runs and the built exception is rethrown as is if it is an SQLException
    * and wrapped otherwise.
    */
   public void closeStatementOnClose() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         // The type test only picks which exception is built:
         // OracleUtils.createBadVersionException's result for an oracle.jdbc.OracleResultSet
         // driver object, the fixed message for any other driver.
         if (this.rs instanceof oracle.jdbc.OracleResultSet) {
            throw OracleUtils.createBadVersionException("closeStatementOnClose");
         } else {
            throw new SQLException("actual pooled driver's statement not a known implementor of this method");
         }
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Deletes the current row through the driver; rowDeleted later asks the same driver object, so
    * whether the deleted row stays visible is the driver's choice.
    */
   public void deleteRow() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.deleteRow();
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * The name lookup is left to the driver; the index it returns is the one getInt(int) and the
    * other index getters will read from that same driver object.
    */
   public int findColumn(String columnName) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         int result = this.rs.findColumn(columnName);
         return result;
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Returns false when the driver result set has no rows, leaving the cursor where the driver
    * puts it; no state is kept in this wrapper.
    */
   public boolean first() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         boolean result = this.rs.first();
         return result;
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Oracle-typed accessor that throws OracleUtils.createUnsupportedException immediately; no
    * rollback or enabled check runs, so the outcome is the same whatever state the transaction is
    * in.
    */
   public ARRAY getARRAY(int i) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("getARRAY");
   }

   /**
    * Column-name form with the same immediate throw as the index form.
    */
   public ARRAY getARRAY(String columnName) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("getARRAY");
   }

   /**
    * The driver's Array is passed through OracleArrayImpl.makeOracleArrayImpl, so callers receive
    * that factory's object instead of the driver's; what comes back for a SQL NULL is decided by
    * the factory.
    */
   public Array getArray(int i) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         Array result = OracleArrayImpl.makeOracleArrayImpl(this.rs.getArray(i));
         return result;
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Name-based twin of getArray(int): same checks, same factory, same error handling.
    */
   public Array getArray(String colName) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         Array result = OracleArrayImpl.makeOracleArrayImpl(this.rs.getArray(colName));
         return result;
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * The stream comes straight from the driver without a wrapper, so later reads from it do not
    * pass through the rollback or enabled checks.
    */
   public InputStream getAsciiStream(int i) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      InputStream result;
      try {
         result = this.rs.getAsciiStream(i);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         // Here the wrapping throw follows the if instead of sitting in an else; the behaviour is
         // identical, since an SQLException has already been rethrown above.
         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      // Every catch path ends in a throw, which is why result is definitely assigned when this
      // return is reached.
      return result;
   }

   /**
    * Name-based twin of getAsciiStream(int), returning the driver stream unwrapped as well.
    */
   public InputStream getAsciiStream(String columnName) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      InputStream result;
      try {
         result = this.rs.getAsciiStream(columnName);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Declared to return boolean but has no return statement; every call ends in the exception
    * chosen by the type test, passed through the usual catch handling.
    */
   public boolean getAutoRefetch() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         if (this.rs instanceof oracle.jdbc.OracleResultSet) {
            throw OracleUtils.createBadVersionException("getAutoRefetch");
         } else {
            throw new SQLException("actual pooled driver's statement not a known implementor of this method");
         }
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Throws OracleUtils.createUnsupportedException at once; no checks run and rs is not consulted.
    */
   public BFILE getBFILE(int i) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("getBFILE");
   }

   /**
    * Same immediate throw as getBFILE(int), keyed on the column name instead.
    */
   public BFILE getBFILE(String columnName) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("getBFILE");
   }

   /**
    * The Oracle BLOB type is refused outright; the standard getBlob below is the delegating path
    * for binary large objects.
    */
   public BLOB getBLOB(int i) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("getBLOB");
   }

   /**
    * Column-name form of getBLOB with the same immediate throw.
    */
   public BLOB getBLOB(String columnName) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("getBLOB");
   }

   /**
    * Mixed-case spelling of getBFILE; it throws the same way, with "getBfile" passed as the method
    * name.
    */
   public BFILE getBfile(int i) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("getBfile");
   }

   /**
    * Column-name form of getBfile, also rejected before any check runs.
    */
   public BFILE getBfile(String columnName) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("getBfile");
   }

   /**
    * Scale and precision are whatever the driver builds; nothing is rounded or rescaled here, and
    * a SQL NULL is reported by the driver.
    */
   public BigDecimal getBigDecimal(int i) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      BigDecimal result;
      try {
         result = this.rs.getBigDecimal(i);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Forwards the deprecated scale overload unchanged; e.g. scale 2 asks the driver for a value
    * with two fractional digits, and any rounding happens in the driver.
    */
   public BigDecimal getBigDecimal(int columnIndex, int scale) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      BigDecimal result;
      try {
         result = this.rs.getBigDecimal(columnIndex, scale);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Name-based twin of getBigDecimal(int); column label resolution happens in the driver.
    */
   public BigDecimal getBigDecimal(String columnName) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      BigDecimal result;
      try {
         result = this.rs.getBigDecimal(columnName);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Name-based form of the scale overload; the scale argument is passed through untouched.
    */
   public BigDecimal getBigDecimal(String columnName, int scale) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      BigDecimal result;
      try {
         result = this.rs.getBigDecimal(columnName, scale);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * The driver stream is returned as is; per JDBC its content should be read before the next
    * getter or cursor move, which may close it.
    */
   public InputStream getBinaryStream(int columnIndex) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      InputStream result;
      try {
         result = this.rs.getBinaryStream(columnIndex);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Name-based twin of getBinaryStream(int) with the same stream lifetime rule.
    */
   public InputStream getBinaryStream(String columnName) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      InputStream result;
      try {
         result = this.rs.getBinaryStream(columnName);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Wrapped through OracleBlobImpl.makeOracleBlobImpl, the same factory getObject applies to Blob
    * values, so both read paths hand back the same kind of object.
    */
   public Blob getBlob(int i) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         Blob result = OracleBlobImpl.makeOracleBlobImpl(this.rs.getBlob(i));
         return result;
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Name-based twin of getBlob(int) using the same factory.
    */
   public Blob getBlob(String colName) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         Blob result = OracleBlobImpl.makeOracleBlobImpl(this.rs.getBlob(colName));
         return result;
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * A SQL NULL is reported by the driver as false, so callers must ask wasNull afterwards to tell
    * NULL from a stored false.
    */
   public boolean getBoolean(int columnIndex) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      boolean result;
      try {
         result = this.rs.getBoolean(columnIndex);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Name-based twin of getBoolean(int) with the same NULL-as-false rule.
    */
   public boolean getBoolean(String columnName) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      boolean result;
      try {
         result = this.rs.getBoolean(columnName);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Conversion of wider numeric values to byte is done by the driver; if it rejects an
    * out-of-range value, that SQLException is rethrown unchanged.
    */
   public byte getByte(int columnIndex) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      byte result;
      try {
         result = this.rs.getByte(columnIndex);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Name-based twin of getByte(int); NULL reads as 0 and must be checked with wasNull.
    */
   public byte getByte(String columnName) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      byte result;
      try {
         result = this.rs.getByte(columnName);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * The driver's array is returned without any change made here; for a SQL NULL the driver
    * returns null.
    */
   public byte[] getBytes(int columnIndex) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      byte[] result;
      try {
         result = this.rs.getBytes(columnIndex);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Name-based twin of getBytes(int).
    */
   public byte[] getBytes(String columnName) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      byte[] result;
      try {
         result = this.rs.getBytes(columnName);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Oracle CHAR accessor refused at once with OracleUtils.createUnsupportedException; getString
    * is the delegating alternative.
    */
   public CHAR getCHAR(int i) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("getCHAR");
   }

   /**
    * Column-name form of getCHAR with the same immediate throw.
    */
   public CHAR getCHAR(String columnName) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("getCHAR");
   }

   /**
    * Oracle CLOB accessor refused immediately; the standard getClob below delegates and wraps
    * instead.
    */
   public CLOB getCLOB(int i) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("getCLOB");
   }

   /**
    * Column-name form of getCLOB, also thrown before any check runs.
    */
   public CLOB getCLOB(String columnName) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("getCLOB");
   }

   /**
    * The Reader comes from the driver without a wrapper, so reading it later bypasses the rollback
    * and enabled checks.
    */
   public Reader getCharacterStream(int i) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      Reader result;
      try {
         result = this.rs.getCharacterStream(i);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Name-based twin of getCharacterStream(int).
    */
   public Reader getCharacterStream(String columnName) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      Reader result;
      try {
         result = this.rs.getCharacterStream(columnName);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Wrapped through OracleClobImpl.makeOracleClobImpl, matching the Clob branch of getObject.
    */
   public Clob getClob(int i) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         Clob result = OracleClobImpl.makeOracleClobImpl(this.rs.getClob(i));
         return result;
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Name-based twin of getClob(int) using the same factory.
    */
   public Clob getClob(String colName) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         Clob result = OracleClobImpl.makeOracleClobImpl(this.rs.getClob(colName));
         return result;
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Returns the driver's ResultSet.CONCUR_* constant; e.g. CONCUR_READ_ONLY (1007) means the
    * delegating updateXxx methods will be rejected by the driver.
    */
   public int getConcurrency() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      int result;
      try {
         result = this.rs.getConcurrency();
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Unlike the four stub methods sharing this type test, this one delegates when the driver
    * object is an oracle.jdbc.OracleResultSet and throws the fixed message otherwise.
    */
   public java.sql.ResultSet getCursor(int i) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         if (this.rs instanceof oracle.jdbc.OracleResultSet) {
            // The nested cursor is returned as the driver's own object, not wrapped in this class,
            // so calls on it skip the rollback and enabled checks and close does not go through
            // cc.dropResultSet.
            return ((oracle.jdbc.OracleResultSet)this.rs).getCursor(i);
         } else {
            throw new SQLException("actual pooled driver's statement not a known implementor of this method");
         }
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Cursor names are assigned by the driver; this wrapper only forwards the string, which may be
    * null if the driver has none.
    */
   public String getCursorName() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      String result;
      try {
         result = this.rs.getCursorName();
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Custom datum reads with a factory are refused immediately; the factory argument is never
    * used.
    */
   public CustomDatum getCustomDatum(int i, CustomDatumFactory factory) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("getCustomDatum");
   }

   /**
    * Column-name form of getCustomDatum with the same immediate throw.
    */
   public CustomDatum getCustomDatum(String columnName, CustomDatumFactory factory) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("getCustomDatum");
   }

   /**
    * Oracle DATE accessor refused outright; getDate and getTimestamp are the delegating paths.
    */
   public DATE getDATE(int i) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("getDATE");
   }

   /**
    * Column-name form of getDATE, thrown before any check.
    */
   public DATE getDATE(String columnName) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("getDATE");
   }

   /**
    * The java.sql.Date is built by the driver in the JVM's default time zone, since no Calendar is
    * passed.
    */
   public Date getDate(int columnIndex) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      Date result;
      try {
         result = this.rs.getDate(columnIndex);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * The Calendar goes to the driver unchanged and supplies the time zone used to build the Date
    * when the stored value carries none.
    */
   public Date getDate(int columnIndex, Calendar cal) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      Date result;
      try {
         result = this.rs.getDate(columnIndex, cal);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Name-based twin of getDate(int).
    */
   public Date getDate(String columnName) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      Date result;
      try {
         result = this.rs.getDate(columnName);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Name-based form of the Calendar overload; the Calendar is forwarded untouched.
    */
   public Date getDate(String columnName, Calendar cal) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      Date result;
      try {
         result = this.rs.getDate(columnName, cal);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * A SQL NULL reads as 0.0 from the driver; wasNull is the only way to tell it from a stored
    * zero.
    */
   public double getDouble(int columnIndex) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      double result;
      try {
         result = this.rs.getDouble(columnIndex);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Name-based twin of getDouble(int).
    */
   public double getDouble(String columnName) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      double result;
      try {
         result = this.rs.getDouble(columnName);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Returns the driver's FETCH_* constant; e.g. FETCH_FORWARD is 1000, FETCH_REVERSE 1001 and
    * FETCH_UNKNOWN 1002.
    */
   public int getFetchDirection() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      int result;
      try {
         result = this.rs.getFetchDirection();
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }

      return result;
   }

   /**
    * Returns the driver's current fetch size hint; 0 means the driver chooses its own batch size.
    */
   public int getFetchSize() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      int result;
      try {
         result = this.rs.getFetchSize();
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }

      return result;
   }

   /**
    * Always throws: createBadVersionException's result for an oracle.jdbc.OracleResultSet driver,
    * the fixed message otherwise, both passed through this method's own catch.
    */
   public int getFirstUserColumnIndex() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         if (this.rs instanceof oracle.jdbc.OracleResultSet) {
            throw OracleUtils.createBadVersionException("getFirstUserColumnIndex");
         } else {
            throw new SQLException("actual pooled driver's statement not a known implementor of this method");
         }
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Narrowing to float happens in the driver, so precision loss on large or exact numeric values
    * is the driver's rounding.
    */
   public float getFloat(int columnIndex) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      float result;
      try {
         result = this.rs.getFloat(columnIndex);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Name-based twin of getFloat(int).
    */
   public float getFloat(String columnName) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      float result;
      try {
         result = this.rs.getFloat(columnName);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Example: getInt(2) on a row whose second column is NULL gets 0 from the driver, and wasNull
    * then reports true.
    */
   public int getInt(int columnIndex) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      int result;
      try {
         result = this.rs.getInt(columnIndex);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Name-based twin of getInt(int); the label is resolved by the driver.
    */
   public int getInt(String columnName) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      int result;
      try {
         result = this.rs.getInt(columnName);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * SQL NULL reads as 0L; values outside the long range are rejected by the driver, not here.
    */
   public long getLong(int columnIndex) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      long result;
      try {
         result = this.rs.getLong(columnIndex);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Name-based twin of getLong(int).
    */
   public long getLong(String columnName) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      long result;
      try {
         result = this.rs.getLong(columnName);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * A null from the driver stays null; otherwise the metadata goes through newResultSetMetaData,
    * which receives this object's own cc and conn.
    */
   public java.sql.ResultSetMetaData getMetaData() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         java.sql.ResultSetMetaData metaData = this.rs.getMetaData();
         // The null test prevents a metadata wrapper from being built around nothing, so callers
         // can still detect a driver that offers no metadata.
         return metaData == null ? null : this.newResultSetMetaData(metaData, this.cc, this.conn);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Oracle NUMBER accessor refused at once; getBigDecimal is the delegating path for exact
    * numerics.
    */
   public NUMBER getNUMBER(int i) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("getNUMBER");
   }

   /**
    * Column-name form of getNUMBER with the same immediate throw.
    */
   public NUMBER getNUMBER(String columnName) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("getNUMBER");
   }

   /**
    * Reads the driver value and, for large object and structured types, swaps in the matching
    * OracleXxxImpl wrapper so callers never get those driver objects from this path.
    */
   public Object getObject(int i) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         Object object = this.rs.getObject(i);
         // Returning early keeps null away from the factories; a SQL NULL yields null whatever the
         // column type.
         if (object == null) {
            return object;
         } else {
            // Tests run in the order Blob, Clob, Struct, Array, Ref and the first match wins; e.g.
            // an object that is both Blob and Clob becomes an OracleBlobImpl, and a String or
            // BigDecimal is returned unchanged.
            if (object instanceof Blob) {
               object = OracleBlobImpl.makeOracleBlobImpl((Blob)object);
            } else if (object instanceof Clob) {
               object = OracleClobImpl.makeOracleClobImpl((Clob)object);
            } else if (object instanceof Struct) {
               object = OracleStructImpl.makeOracleStructImpl((Struct)object);
            } else if (object instanceof Array) {
               object = OracleArrayImpl.makeOracleArrayImpl((Array)object);
            } else if (object instanceof Ref) {
               object = OracleRefImpl.makeOracleRefImpl((Ref)object);
            }

            return object;
         }
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * The type map goes straight to the driver; if it yields a user class that is none of the five
    * tested types, that object is returned as the driver built it.
    */
   public Object getObject(int i, Map map) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         Object object = this.rs.getObject(i, map);
         if (object == null) {
            return object;
         } else {
            if (object instanceof Blob) {
               object = OracleBlobImpl.makeOracleBlobImpl((Blob)object);
            } else if (object instanceof Clob) {
               object = OracleClobImpl.makeOracleClobImpl((Clob)object);
            } else if (object instanceof Struct) {
               object = OracleStructImpl.makeOracleStructImpl((Struct)object);
            } else if (object instanceof Array) {
               object = OracleArrayImpl.makeOracleArrayImpl((Array)object);
            } else if (object instanceof Ref) {
               object = OracleRefImpl.makeOracleRefImpl((Ref)object);
            }

            return object;
         }
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Name-based twin of getObject(int) with the same wrapping order.
    */
   public Object getObject(String columnName) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         Object object = this.rs.getObject(columnName);
         if (object == null) {
            return object;
         } else {
            if (object instanceof Blob) {
               object = OracleBlobImpl.makeOracleBlobImpl((Blob)object);
            } else if (object instanceof Clob) {
               object = OracleClobImpl.makeOracleClobImpl((Clob)object);
            } else if (object instanceof Struct) {
               object = OracleStructImpl.makeOracleStructImpl((Struct)object);
            } else if (object instanceof Array) {
               object = OracleArrayImpl.makeOracleArrayImpl((Array)object);
            } else if (object instanceof Ref) {
               object = OracleRefImpl.makeOracleRefImpl((Ref)object);
            }

            return object;
         }
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Name-based form of the type-map overload; the same five instanceof tests decide the wrapper.
    */
   public Object getObject(String columnName, Map map) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         Object object = this.rs.getObject(columnName, map);
         if (object == null) {
            return object;
         } else {
            if (object instanceof Blob) {
               object = OracleBlobImpl.makeOracleBlobImpl((Blob)object);
            } else if (object instanceof Clob) {
               object = OracleClobImpl.makeOracleClobImpl((Clob)object);
            } else if (object instanceof Struct) {
               object = OracleStructImpl.makeOracleStructImpl((Struct)object);
            } else if (object instanceof Array) {
               object = OracleArrayImpl.makeOracleArrayImpl((Array)object);
            } else if (object instanceof Ref) {
               object = OracleRefImpl.makeOracleRefImpl((Ref)object);
            }

            return object;
         }
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Raw Oracle Datum reads are refused immediately; getObject is the delegating alternative.
    */
   public Datum getOracleObject(int i) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("getOracleObject");
   }

   /**
    * Column-name form of getOracleObject with the same immediate throw.
    */
   public Datum getOracleObject(String columnName) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("getOracleObject");
   }

   /**
    * Oracle RAW accessor refused outright; getBytes is the delegating path for binary columns.
    */
   public RAW getRAW(int i) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("getRAW");
   }

   /**
    * Column-name form of getRAW, thrown before any check.
    */
   public RAW getRAW(String columnName) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("getRAW");
   }

   /**
    * Oracle REF accessor refused at once; getRef below delegates and wraps.
    */
   public REF getREF(int i) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("getREF");
   }

   /**
    * Column-name form of getREF with the same immediate throw.
    */
   public REF getREF(String columnName) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("getREF");
   }

   /**
    * Oracle ROWID accessor refused immediately, and the JDBC 4 getRowId further down is refused as
    * well.
    */
   public ROWID getROWID(int i) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("getROWID");
   }

   /**
    * Column-name form of getROWID, also thrown before any check.
    */
   public ROWID getROWID(String columnName) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("getROWID");
   }

   /**
    * Wrapped through OracleRefImpl.makeOracleRefImpl, matching the Ref branch of getObject.
    */
   public Ref getRef(int i) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         Ref result = OracleRefImpl.makeOracleRefImpl(this.rs.getRef(i));
         return result;
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Name-based twin of getRef(int) using the same factory.
    */
   public Ref getRef(String colName) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         Ref result = OracleRefImpl.makeOracleRefImpl(this.rs.getRef(colName));
         return result;
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * The driver returns 0 when there is no current row, e.g. before the first row, after the last,
    * or on the insert row.
    */
   public int getRow() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      int result;
      try {
         result = this.rs.getRow();
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }

      return result;
   }

   /**
    * Oracle STRUCT accessor refused at once; getObject wraps Struct values through
    * OracleStructImpl instead.
    */
   public STRUCT getSTRUCT(int i) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("getSTRUCT");
   }

   /**
    * Column-name form of getSTRUCT with the same immediate throw.
    */
   public STRUCT getSTRUCT(String columnName) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("getSTRUCT");
   }

   /**
    * Narrowing to short is done by the driver; SQL NULL reads as 0.
    */
   public short getShort(int columnIndex) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      short result;
      try {
         result = this.rs.getShort(columnIndex);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Name-based twin of getShort(int).
    */
   public short getShort(String columnName) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      short result;
      try {
         result = this.rs.getShort(columnName);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Has no try block, so only exceptions from the two checks can escape; it returns null if the
    * constructor was given a null statement.
    */
   public java.sql.Statement getStatement() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();
      return this.parent_stmt;
   }

   /**
    * A SQL NULL comes back from the driver as null, so here wasNull is not needed to detect it.
    */
   public String getString(int columnIndex) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      String result;
      try {
         result = this.rs.getString(columnIndex);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Name-based twin of getString(int).
    */
   public String getString(String columnName) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      String result;
      try {
         result = this.rs.getString(columnName);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * The java.sql.Time is built by the driver in the default time zone because no Calendar is
    * supplied.
    */
   public Time getTime(int columnIndex) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      Time result;
      try {
         result = this.rs.getTime(columnIndex);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * The Calendar is forwarded untouched and chooses the zone the driver uses to interpret the
    * stored time.
    */
   public Time getTime(int columnIndex, Calendar cal) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      Time result;
      try {
         result = this.rs.getTime(columnIndex, cal);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Name-based twin of getTime(int).
    */
   public Time getTime(String columnName) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      Time result;
      try {
         result = this.rs.getTime(columnName);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Name-based form of the Calendar overload for times.
    */
   public Time getTime(String columnName, Calendar cal) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      Time result;
      try {
         result = this.rs.getTime(columnName, cal);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * The Timestamp keeps whatever fractional-second precision the driver supplies; nothing is
    * truncated here.
    */
   public Timestamp getTimestamp(int columnIndex) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      Timestamp result;
      try {
         result = this.rs.getTimestamp(columnIndex);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Calendar overload for timestamps; zone handling is entirely the driver's.
    */
   public Timestamp getTimestamp(int columnIndex, Calendar cal) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      Timestamp result;
      try {
         result = this.rs.getTimestamp(columnIndex, cal);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Name-based twin of getTimestamp(int).
    */
   public Timestamp getTimestamp(String columnName) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      Timestamp result;
      try {
         result = this.rs.getTimestamp(columnName);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Name-based form of the Calendar overload for timestamps.
    */
   public Timestamp getTimestamp(String columnName, Calendar cal) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      Timestamp result;
      try {
         result = this.rs.getTimestamp(columnName, cal);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Returns the driver's TYPE_* constant; e.g. TYPE_FORWARD_ONLY (1003) means the scrolling
    * methods such as previous or absolute will be rejected by the driver.
    */
   public int getType() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      int result;
      try {
         result = this.rs.getType();
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }

      return result;
   }

   /**
    * Throws a plain SQLException, not SQLFeatureNotSupportedException, so a caller catching only
    * the feature-not-supported subclass will not catch this.
    */
   public URL getURL(int columnIndex) throws java.sql.SQLException {
      throw new SQLException("This JDBC 3.0 method is not implemented");
   }

   /**
    * Column-name form of getURL with the same plain SQLException.
    */
   public URL getURL(String columnName) throws java.sql.SQLException {
      throw new SQLException("This JDBC 3.0 method is not implemented");
   }

   /**
    * Forwards the deprecated Unicode stream call; the stream comes back from the driver without a
    * wrapper.
    */
   public InputStream getUnicodeStream(int columnIndex) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      InputStream result;
      try {
         result = this.rs.getUnicodeStream(columnIndex);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Name-based twin of getUnicodeStream(int).
    */
   public InputStream getUnicodeStream(String columnName) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      InputStream result;
      try {
         result = this.rs.getUnicodeStream(columnName);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         }

         throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
      }

      return result;
   }

   /**
    * Returns the head of the driver's warning chain, or null when the driver has none; the chain
    * is not copied or filtered.
    */
   public SQLWarning getWarnings() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      SQLWarning result;
      try {
         result = this.rs.getWarnings();
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }

      return result;
   }

   /**
    * Per JDBC the driver accepts this only while positioned by moveToInsertRow, with the columns
    * set through updateXxx beforehand.
    */
   public void insertRow() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.insertRow();
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Returns false for an empty driver result set, as JDBC defines, even though no row was ever
    * visited.
    */
   public boolean isAfterLast() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      boolean result;
      try {
         result = this.rs.isAfterLast();
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }

      return result;
   }

   /**
    * Like isAfterLast, the driver answers false when there are no rows at all.
    */
   public boolean isBeforeFirst() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      boolean result;
      try {
         result = this.rs.isBeforeFirst();
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }

      return result;
   }

   /**
    * Answered by the driver for its current position; this wrapper keeps no cursor state of its
    * own.
    */
   public boolean isFirst() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      boolean result;
      try {
         result = this.rs.isFirst();
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }

      return result;
   }

   /**
    * Some drivers must look ahead a row to answer this, which can be costly on forward-only sets;
    * the cost is wholly the driver's.
    */
   public boolean isLast() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      boolean result;
      try {
         result = this.rs.isLast();
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }

      return result;
   }

   /**
    * Returns false when the driver result set is empty; on success getRow afterwards gives the row
    * count.
    */
   public boolean last() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      boolean result;
      try {
         result = this.rs.last();
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }

      return result;
   }

   /**
    * Leaves the insert row and returns to the row the driver remembered; it has no effect when not
    * on the insert row.
    */
   public void moveToCurrentRow() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.moveToCurrentRow();
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Positions the driver on its insert row, where updateXxx calls build a new row until insertRow
    * or moveToCurrentRow.
    */
   public void moveToInsertRow() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.moveToInsertRow();
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Builds the metadata wrapper from its arguments, not from the fields, because the parameters
    * cc and conn shadow them; getMetaData passes this object's own values.
    */
   public java.sql.ResultSetMetaData newResultSetMetaData(java.sql.ResultSetMetaData rsmd, ConnectionEnv cc, Connection conn) throws java.sql.SQLException {
      return new ResultSetMetaData(rsmd, cc, conn);
   }

   /**
    * Example: on a two-row set the driver returns true, true, then false, after which the cursor
    * sits after the last row.
    */
   public boolean next() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      boolean result;
      try {
         result = this.rs.next();
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }

      return result;
   }

   /**
    * Scroll call the driver rejects for TYPE_FORWARD_ONLY; returns false once the cursor moves
    * before the first row.
    */
   public boolean previous() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      boolean result;
      try {
         result = this.rs.previous();
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }

      return result;
   }

   /**
    * Re-reads the current row from the database through the driver; per JDBC any pending updateXxx
    * values for it are lost.
    */
   public void refreshRow() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.refreshRow();
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * relative(0) keeps the position; e.g. from row 3, relative(-2) moves to row 1 and relative(-5)
    * goes before the first row and returns false.
    */
   public boolean relative(int rows) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      boolean result;
      try {
         result = this.rs.relative(rows);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }

      return result;
   }

   /**
    * Reports what the driver detected for the current row; drivers that cannot detect deletes
    * always answer false.
    */
   public boolean rowDeleted() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      boolean result;
      try {
         result = this.rs.rowDeleted();
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }

      return result;
   }

   /**
    * Driver-reported insert detection for the current row; no state is tracked here.
    */
   public boolean rowInserted() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      boolean result;
      try {
         result = this.rs.rowInserted();
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }

      return result;
   }

   /**
    * Driver-reported update detection; updateRow through this wrapper does not set anything
    * locally.
    */
   public boolean rowUpdated() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      boolean result;
      try {
         result = this.rs.rowUpdated();
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }

      return result;
   }

   /**
    * The autoRefetch argument is never read; every call ends in the exception chosen by the driver
    * type test.
    */
   public void setAutoRefetch(boolean autoRefetch) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         if (this.rs instanceof oracle.jdbc.OracleResultSet) {
            throw OracleUtils.createBadVersionException("setAutoRefetch");
         } else {
            throw new SQLException("actual pooled driver's statement not a known implementor of this method");
         }
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * The direction is a hint to the driver; e.g. FETCH_REVERSE on a forward-only set is rejected
    * by the driver.
    */
   public void setFetchDirection(int direction) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.setFetchDirection(direction);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Also a hint; 0 leaves the choice to the driver, and a negative value is rejected by the
    * driver as JDBC requires.
    */
   public void setFetchSize(int rows) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.setFetchSize(rows);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Oracle ARRAY update refused immediately; the argument x is never read.
    */
   public void updateARRAY(int i, ARRAY x) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateARRAY");
   }

   /**
    * Column-name form of updateARRAY with the same immediate throw.
    */
   public void updateARRAY(String columnName, ARRAY x) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateARRAY");
   }

   /**
    * Even the standard java.sql.Array update throws OracleUtils.createUnsupportedException here,
    * unlike getArray, which delegates.
    */
   public void updateArray(int columnIndex, Array array) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateArray");
   }

   /**
    * Column-name form of updateArray, thrown before any check.
    */
   public void updateArray(String columnName, Array array) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateArray");
   }

   /**
    * Stream and length go to the driver unchanged; the driver reads the stream, and this
    * int-length overload delegates while the long-length ones below throw.
    */
   public void updateAsciiStream(int index, InputStream x, int length) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateAsciiStream(index, x, length);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Name-based twin of updateAsciiStream(int, InputStream, int).
    */
   public void updateAsciiStream(String columnName, InputStream x, int length) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateAsciiStream(columnName, x, length);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Oracle BFILE update refused immediately without running any check.
    */
   public void updateBFILE(int i, BFILE x) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateBFILE");
   }

   /**
    * Column-name form of updateBFILE.
    */
   public void updateBFILE(String columnName, BFILE x) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateBFILE");
   }

   /**
    * Oracle BLOB update refused outright; updateBinaryStream or updateBytes are the delegating
    * routes for binary data.
    */
   public void updateBLOB(int i, BLOB x) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateBLOB");
   }

   /**
    * Column-name form of updateBLOB.
    */
   public void updateBLOB(String columnName, BLOB x) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateBLOB");
   }

   /**
    * Mixed-case spelling of updateBFILE, rejected the same way.
    */
   public void updateBfile(int i, BFILE x) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateBfile");
   }

   /**
    * Column-name form of updateBfile.
    */
   public void updateBfile(String columnName, BFILE x) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateBfile");
   }

   /**
    * The value is buffered by the driver for the current or insert row and reaches the database
    * only on updateRow or insertRow.
    */
   public void updateBigDecimal(int index, BigDecimal x) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateBigDecimal(index, x);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Name-based twin of updateBigDecimal(int, BigDecimal).
    */
   public void updateBigDecimal(String columnName, BigDecimal x) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateBigDecimal(columnName, x);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Int-length binary stream update delegates; the long-length and length-less overloads further
    * down throw instead.
    */
   public void updateBinaryStream(int index, InputStream x, int length) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateBinaryStream(index, x, length);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Name-based twin of updateBinaryStream(int, InputStream, int).
    */
   public void updateBinaryStream(String columnName, InputStream x, int length) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateBinaryStream(columnName, x, length);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Standard Blob updates are refused immediately, unlike getBlob, which delegates and wraps.
    */
   public void updateBlob(int columnIndex, Blob blob) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateBlob");
   }

   /**
    * Column-name form of updateBlob(int, Blob).
    */
   public void updateBlob(String columnName, Blob blob) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateBlob");
   }

   /**
    * Buffered by the driver until updateRow or insertRow like every delegating updateXxx.
    */
   public void updateBoolean(int index, boolean x) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateBoolean(index, x);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Name-based twin of updateBoolean(int, boolean).
    */
   public void updateBoolean(String columnName, boolean x) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateBoolean(columnName, x);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Byte values go through unchanged; conversion to the column type is the driver's.
    */
   public void updateByte(int index, byte x) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateByte(index, x);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Name-based twin of updateByte(int, byte).
    */
   public void updateByte(String columnName, byte x) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateByte(columnName, x);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * The array reference is handed to the driver; a null array is left for the driver to treat as
    * SQL NULL or reject.
    */
   public void updateBytes(int index, byte[] x) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateBytes(index, x);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Name-based twin of updateBytes(int, byte[]).
    */
   public void updateBytes(String columnName, byte[] x) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateBytes(columnName, x);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Oracle CHAR update refused at once; updateString is the delegating path.
    */
   public void updateCHAR(int i, CHAR x) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateCHAR");
   }

   /**
    * Column-name form of updateCHAR.
    */
   public void updateCHAR(String columnName, CHAR x) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateCHAR");
   }

   /**
    * Oracle CLOB update refused immediately; updateCharacterStream or updateString delegate
    * instead.
    */
   public void updateCLOB(int i, CLOB x) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateCLOB");
   }

   /**
    * Column-name form of updateCLOB.
    */
   public void updateCLOB(String columnName, CLOB x) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateCLOB");
   }

   /**
    * Int-length Reader update delegates; the Reader is consumed by the driver, not by this
    * wrapper.
    */
   public void updateCharacterStream(int index, Reader x, int length) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateCharacterStream(index, x, length);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Name-based twin of updateCharacterStream(int, Reader, int).
    */
   public void updateCharacterStream(String columnName, Reader x, int length) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateCharacterStream(columnName, x, length);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Standard Clob updates are refused immediately even though getClob delegates.
    */
   public void updateClob(int columnIndex, Clob clob) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateClob");
   }

   /**
    * Column-name form of updateClob(int, Clob).
    */
   public void updateClob(String columnName, Clob clob) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateClob");
   }

   /**
    * Custom datum writes are refused immediately; x is never read.
    */
   public void updateCustomDatum(int i, CustomDatum x) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateCustomDatum");
   }

   /**
    * Column-name form of updateCustomDatum.
    */
   public void updateCustomDatum(String columnName, CustomDatum x) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateCustomDatum");
   }

   /**
    * Oracle DATE update refused outright; updateDate and updateTimestamp delegate.
    */
   public void updateDATE(int i, DATE x) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateDATE");
   }

   /**
    * Column-name form of updateDATE.
    */
   public void updateDATE(String columnName, DATE x) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateDATE");
   }

   /**
    * Passed to the driver as is; no Calendar overload exists in this class, so the driver's
    * default zone handling applies.
    */
   public void updateDate(int index, Date x) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateDate(index, x);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Name-based twin of updateDate(int, Date).
    */
   public void updateDate(String columnName, Date x) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateDate(columnName, x);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Double values are forwarded untouched; rounding to the column's precision is done by the
    * database or driver.
    */
   public void updateDouble(int index, double x) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateDouble(index, x);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Name-based twin of updateDouble(int, double).
    */
   public void updateDouble(String columnName, double x) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateDouble(columnName, x);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Float values are forwarded without widening here; the driver converts them for the column.
    */
   public void updateFloat(int index, float x) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateFloat(index, x);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Name-based twin of updateFloat(int, float).
    */
   public void updateFloat(String columnName, float x) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateFloat(columnName, x);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Buffered by the driver until updateRow or insertRow.
    */
   public void updateInt(int index, int x) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateInt(index, x);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Name-based twin of updateInt(int, int).
    */
   public void updateInt(String columnName, int x) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateInt(columnName, x);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Long values are forwarded as is; range checks against the column are the driver's.
    */
   public void updateLong(int index, long x) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateLong(index, x);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Name-based twin of updateLong(int, long).
    */
   public void updateLong(String columnName, long x) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateLong(columnName, x);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Oracle NUMBER update refused immediately; updateBigDecimal is the delegating path.
    */
   public void updateNUMBER(int i, NUMBER x) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateNUMBER");
   }

   /**
    * Column-name form of updateNUMBER.
    */
   public void updateNUMBER(String columnName, NUMBER x) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateNUMBER");
   }

   /**
    * The explicit way to store SQL NULL through this wrapper; the driver buffers it like any other
    * update.
    */
   public void updateNull(int index) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateNull(index);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Name-based twin of updateNull(int).
    */
   public void updateNull(String columnName) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateNull(columnName);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Runs the same checks as the other updates, then swaps an OracleDataWrapper for its inner
    * object before delegating; every other value, including null, goes to the driver untouched.
    */
   public void updateObject(int index, Object x) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         // value starts as x, so only the wrapper case changes what the driver receives.
         Object value = x;
         // Unwrap our own Oracle wrappers so the driver sees its native object
         if (x != null && x instanceof OracleDataWrapper) {
            value = ((OracleDataWrapper)x).getOracleObject();
         }

         // The driver sees the unwrapped value; e.g. an object returned earlier by getBlob is an
         // OracleBlobImpl and is passed down as what its getOracleObject returns.
         this.rs.updateObject(index, value);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Same unwrapping as the two-argument form; scale is forwarded unchanged and applied by the
    * driver, e.g. a BigDecimal 12.345 with scale 2 is rounded or cut by the driver, not here.
    */
   public void updateObject(int index, Object x, int scale) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         Object value = x;
         if (x != null && x instanceof OracleDataWrapper) {
            value = ((OracleDataWrapper)x).getOracleObject();
         }

         this.rs.updateObject(index, value, scale);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Name-based twin of updateObject(int, Object) with the same unwrapping rule.
    */
   public void updateObject(String columnName, Object x) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         Object value = x;
         if (x != null && x instanceof OracleDataWrapper) {
            value = ((OracleDataWrapper)x).getOracleObject();
         }

         this.rs.updateObject(columnName, value);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Name-based form of the scale overload with the same unwrapping rule.
    */
   public void updateObject(String columnName, Object x, int scale) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         Object value = x;
         if (x != null && x instanceof OracleDataWrapper) {
            value = ((OracleDataWrapper)x).getOracleObject();
         }

         this.rs.updateObject(columnName, value, scale);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Raw Oracle Datum writes are refused immediately; updateObject is the delegating alternative.
    */
   public void updateOracleObject(int i, Datum x) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateOracleObject");
   }

   /**
    * Column-name form of updateOracleObject.
    */
   public void updateOracleObject(String columnName, Datum x) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateOracleObject");
   }

   /**
    * Oracle RAW update refused outright; updateBytes delegates.
    */
   public void updateRAW(int i, RAW x) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateRAW");
   }

   /**
    * Column-name form of updateRAW.
    */
   public void updateRAW(String columnName, RAW x) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateRAW");
   }

   /**
    * Oracle REF update refused immediately without any check.
    */
   public void updateREF(int i, REF x) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateREF");
   }

   /**
    * Column-name form of updateREF.
    */
   public void updateREF(String columnName, REF x) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateREF");
   }

   /**
    * Oracle ROWID update refused at once, as is the JDBC 4 updateRowId below.
    */
   public void updateROWID(int i, ROWID x) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateROWID");
   }

   /**
    * Column-name form of updateROWID.
    */
   public void updateROWID(String columnName, ROWID x) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateROWID");
   }

   /**
    * Standard Ref updates are refused too, even though getRef delegates and wraps.
    */
   public void updateRef(int i, Ref x) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateRef");
   }

   /**
    * Column-name form of updateRef.
    */
   public void updateRef(String columnName, Ref x) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateRef");
   }

   /**
    * Writes the driver's buffered column updates for the current row; without this call the
    * updateXxx values are dropped when the cursor moves.
    */
   public void updateRow() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateRow();
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Oracle STRUCT update refused immediately; no check runs.
    */
   public void updateSTRUCT(int i, STRUCT x) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateSTRUCT");
   }

   /**
    * Column-name form of updateSTRUCT.
    */
   public void updateSTRUCT(String columnName, STRUCT x) throws java.sql.SQLException {
      throw OracleUtils.createUnsupportedException("updateSTRUCT");
   }

   /**
    * Short values are forwarded unchanged to the driver's row buffer.
    */
   public void updateShort(int index, short x) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateShort(index, x);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Name-based twin of updateShort(int, short).
    */
   public void updateShort(String columnName, short x) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateShort(columnName, x);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * A null String is handed to the driver as is, which usually stores SQL NULL.
    */
   public void updateString(int index, String x) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateString(index, x);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Name-based twin of updateString(int, String).
    */
   public void updateString(String columnName, String x) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateString(columnName, x);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Forwarded without a Calendar, so zone handling follows the driver's default.
    */
   public void updateTime(int index, Time x) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateTime(index, x);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Name-based twin of updateTime(int, Time).
    */
   public void updateTime(String columnName, Time x) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateTime(columnName, x);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * The Timestamp's fractional seconds go to the driver untouched; truncation to the column
    * precision happens downstream.
    */
   public void updateTimestamp(int index, Timestamp x) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateTimestamp(index, x);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Name-based twin of updateTimestamp(int, Timestamp).
    */
   public void updateTimestamp(String columnName, Timestamp x) throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      try {
         this.rs.updateTimestamp(columnName, x);
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }
   }

   /**
    * Refers to the last column the driver itself read; the immediate-throw getters such as
    * getNUMBER read nothing, so after one of them this still answers for the previous delegated
    * getter.
    */
   public boolean wasNull() throws java.sql.SQLException {
      this.conn.checkIfRolledBack();
      this.cc.checkIfEnabled();

      boolean result;
      try {
         result = this.rs.wasNull();
      } catch (Exception e) {
         this.conn.checkIfRolledBack();
         if (e instanceof SQLException) {
            throw (SQLException)e;
         } else {
            throw new SQLException(StackTraceUtils.throwable2StackTrace(e));
         }
      }

      return result;
   }

   /**
    * Stores the references as given with no null checks; every delegating method calls conn and cc
    * before its try block, so both must be non-null by the first call.
    */
   public ResultSet(java.sql.ResultSet rs, ConnectionEnv cc, Long key, Connection conn, java.sql.Statement parent_stmt) {
      this.rs = rs;
      this.cc = cc;
      this.key = key;
      this.conn = conn;
      this.parent_stmt = parent_stmt;
   }

  // JDBC 4 and later methods: not supported by this driver.
  public <T> T getObject(int columnIndex, Class<T> type) throws java.sql.SQLException {
    // SQLFeatureNotSupportedException extends SQLException, so callers catching SQLException still
    // see it; no check runs and rs is never consulted.
    throw new java.sql.SQLFeatureNotSupportedException("getObject");
  }

  public <T> T getObject(String columnLabel, Class<T> type) throws java.sql.SQLException {
    // Column-label form of the typed getObject, refused the same way.
    throw new java.sql.SQLFeatureNotSupportedException("getObject");
  }

  public boolean isClosed() throws java.sql.SQLException {
    // Throws instead of reporting state, so code that asks isClosed before calling close gets an
    // exception here rather than a boolean.
    throw new java.sql.SQLFeatureNotSupportedException("isClosed");
  }

  public int getHoldability() throws java.sql.SQLException {
    // Holdability is not reported; the driver's own holdability is never consulted.
    throw new java.sql.SQLFeatureNotSupportedException("getHoldability");
  }

  public java.sql.RowId getRowId(int columnIndex) throws java.sql.SQLException {
    // JDBC 4 RowId reads are refused like the Oracle getROWID above.
    throw new java.sql.SQLFeatureNotSupportedException("getRowId");
  }

  public java.sql.RowId getRowId(String columnLabel) throws java.sql.SQLException {
    // Column-label form of getRowId.
    throw new java.sql.SQLFeatureNotSupportedException("getRowId");
  }

  public java.sql.NClob getNClob(String columnLabel) throws java.sql.SQLException {
    // National character LOB reads are refused; getClob remains the delegating path.
    throw new java.sql.SQLFeatureNotSupportedException("getNClob");
  }

  public java.sql.NClob getNClob(int columnIndex) throws java.sql.SQLException {
    // Index form of getNClob with the same refusal.
    throw new java.sql.SQLFeatureNotSupportedException("getNClob");
  }

  public java.sql.SQLXML getSQLXML(String columnLabel) throws java.sql.SQLException {
    // XML column reads are refused; getString or getCharacterStream delegate instead.
    throw new java.sql.SQLFeatureNotSupportedException("getSQLXML");
  }

  public java.sql.SQLXML getSQLXML(int columnIndex) throws java.sql.SQLException {
    // Index form of getSQLXML.
    throw new java.sql.SQLFeatureNotSupportedException("getSQLXML");
  }

  public String getNString(int columnIndex) throws java.sql.SQLException {
    // National string reads are refused even though getString delegates for the same column.
    throw new java.sql.SQLFeatureNotSupportedException("getNString");
  }

  public String getNString(String columnLabel) throws java.sql.SQLException {
    // Column-label form of getNString.
    throw new java.sql.SQLFeatureNotSupportedException("getNString");
  }

  public java.io.Reader getNCharacterStream(String columnLabel) throws java.sql.SQLException {
    // National character streams are refused; getCharacterStream delegates.
    throw new java.sql.SQLFeatureNotSupportedException("getNCharacterStream");
  }

  public java.io.Reader getNCharacterStream(int columnIndex) throws java.sql.SQLException {
    // Index form of getNCharacterStream.
    throw new java.sql.SQLFeatureNotSupportedException("getNCharacterStream");
  }

  public void updateAsciiStream(String columnLabel, java.io.InputStream x) throws java.sql.SQLException {
    // The length-less form is refused; only the int-length updateAsciiStream delegates.
    throw new java.sql.SQLFeatureNotSupportedException("updateAsciiStream");
  }

  public void updateAsciiStream(String columnLabel, java.io.InputStream x, long length) throws java.sql.SQLException {
    // The long-length overload is refused even though the int-length one with the same column
    // label delegates.
    throw new java.sql.SQLFeatureNotSupportedException("updateAsciiStream");
  }

  public void updateAsciiStream(int columnIndex, java.io.InputStream x, long length) throws java.sql.SQLException {
    // Index form with a long length, refused; callers needing delegation must pass an int length.
    throw new java.sql.SQLFeatureNotSupportedException("updateAsciiStream");
  }

  public void updateAsciiStream(int columnIndex, java.io.InputStream x) throws java.sql.SQLException {
    // Index form without a length, refused.
    throw new java.sql.SQLFeatureNotSupportedException("updateAsciiStream");
  }

  public void updateBinaryStream(String columnLabel, java.io.InputStream x) throws java.sql.SQLException {
    // Length-less binary stream update, refused; the int-length overload delegates.
    throw new java.sql.SQLFeatureNotSupportedException("updateBinaryStream");
  }

  public void updateBinaryStream(int columnIndex, java.io.InputStream x) throws java.sql.SQLException {
    // Index form of the length-less binary stream update.
    throw new java.sql.SQLFeatureNotSupportedException("updateBinaryStream");
  }

  public void updateBinaryStream(String columnLabel, java.io.InputStream x, long length) throws java.sql.SQLException {
    // Long-length binary stream update by label, refused.
    throw new java.sql.SQLFeatureNotSupportedException("updateBinaryStream");
  }

  public void updateBinaryStream(int columnIndex, java.io.InputStream x, long length) throws java.sql.SQLException {
    // Long-length binary stream update by index, refused.
    throw new java.sql.SQLFeatureNotSupportedException("updateBinaryStream");
  }

  public void updateCharacterStream(String columnLabel, java.io.Reader reader) throws java.sql.SQLException {
    // Length-less Reader update by label, refused; the int-length form delegates.
    throw new java.sql.SQLFeatureNotSupportedException("updateCharacterStream");
  }

  public void updateCharacterStream(int columnIndex, java.io.Reader x) throws java.sql.SQLException {
    // Length-less Reader update by index, refused.
    throw new java.sql.SQLFeatureNotSupportedException("updateCharacterStream");
  }

  public void updateCharacterStream(int columnIndex, java.io.Reader x, long length) throws java.sql.SQLException {
    // Long-length Reader update by index, refused even though the int-length form delegates.
    throw new java.sql.SQLFeatureNotSupportedException("updateCharacterStream");
  }

  public void updateCharacterStream(String columnLabel, java.io.Reader reader, long length) throws java.sql.SQLException {
    // Long-length Reader update by label, refused.
    throw new java.sql.SQLFeatureNotSupportedException("updateCharacterStream");
  }

  public void updateBlob(int columnIndex, java.io.InputStream inputStream, long length) throws java.sql.SQLException {
    // Stream-based Blob update with a length, refused like updateBlob(int, Blob).
    throw new java.sql.SQLFeatureNotSupportedException("updateBlob");
  }

  public void updateBlob(String columnLabel, java.io.InputStream inputStream) throws java.sql.SQLException {
    // Length-less stream Blob update by label, refused.
    throw new java.sql.SQLFeatureNotSupportedException("updateBlob");
  }

  public void updateBlob(String columnLabel, java.io.InputStream inputStream, long length) throws java.sql.SQLException {
    // Stream Blob update by label with a length, refused.
    throw new java.sql.SQLFeatureNotSupportedException("updateBlob");
  }

  public void updateBlob(int columnIndex, java.io.InputStream inputStream) throws java.sql.SQLException {
    // Length-less stream Blob update by index, refused.
    throw new java.sql.SQLFeatureNotSupportedException("updateBlob");
  }

  public void updateClob(int columnIndex, java.io.Reader reader) throws java.sql.SQLException {
    // Reader-based Clob update, refused like the Clob object form.
    throw new java.sql.SQLFeatureNotSupportedException("updateClob");
  }

  public void updateClob(String columnLabel, java.io.Reader reader) throws java.sql.SQLException {
    // Reader-based Clob update by label, refused.
    throw new java.sql.SQLFeatureNotSupportedException("updateClob");
  }

  public void updateClob(int columnIndex, java.io.Reader reader, long length) throws java.sql.SQLException {
    // Reader-based Clob update with a length, refused.
    throw new java.sql.SQLFeatureNotSupportedException("updateClob");
  }

  public void updateClob(String columnLabel, java.io.Reader reader, long length) throws java.sql.SQLException {
    // Label form of the Reader Clob update with a length, refused.
    throw new java.sql.SQLFeatureNotSupportedException("updateClob");
  }

  public void updateRowId(int columnIndex, java.sql.RowId x) throws java.sql.SQLException {
    // JDBC 4 RowId writes are refused, matching updateROWID.
    throw new java.sql.SQLFeatureNotSupportedException("updateRowId");
  }

  public void updateRowId(String columnLabel, java.sql.RowId x) throws java.sql.SQLException {
    // Column-label form of updateRowId.
    throw new java.sql.SQLFeatureNotSupportedException("updateRowId");
  }

  public void updateNString(int columnIndex, String nString) throws java.sql.SQLException {
    // National string writes are refused; updateString delegates instead.
    throw new java.sql.SQLFeatureNotSupportedException("updateNString");
  }

  public void updateNString(String columnLabel, String nString) throws java.sql.SQLException {
    // Column-label form of updateNString.
    throw new java.sql.SQLFeatureNotSupportedException("updateNString");
  }

  public void updateNClob(String columnLabel, java.sql.NClob nClob) throws java.sql.SQLException {
    // NClob object update by label, refused.
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateNClob(int columnIndex, java.io.Reader reader) throws java.sql.SQLException {
    // Reader-based NClob update by index, refused.
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateNClob(String columnLabel, java.io.Reader reader) throws java.sql.SQLException {
    // Reader-based NClob update by label, refused.
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateNClob(int columnIndex, java.sql.NClob nClob) throws java.sql.SQLException {
    // NClob object update by index, refused.
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateNClob(String columnLabel, java.io.Reader reader, long length) throws java.sql.SQLException {
    // Reader NClob update by label with a length, refused.
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateNClob(int columnIndex, java.io.Reader reader, long length) throws java.sql.SQLException {
    // Reader NClob update by index with a length, refused.
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateSQLXML(String columnLabel, java.sql.SQLXML xmlObject) throws java.sql.SQLException {
    // XML column writes are refused; no check runs first.
    throw new java.sql.SQLFeatureNotSupportedException("updateSQLXML");
  }

  public void updateSQLXML(int columnIndex, java.sql.SQLXML xmlObject) throws java.sql.SQLException {
    // Index form of updateSQLXML.
    throw new java.sql.SQLFeatureNotSupportedException("updateSQLXML");
  }

  public void updateNCharacterStream(String columnLabel, java.io.Reader reader, long length) throws java.sql.SQLException {
    // National character stream update by label with a length, refused.
    throw new java.sql.SQLFeatureNotSupportedException("updateNCharacterStream");
  }

  public void updateNCharacterStream(int columnIndex, java.io.Reader x) throws java.sql.SQLException {
    // Length-less national character stream update by index, refused.
    throw new java.sql.SQLFeatureNotSupportedException("updateNCharacterStream");
  }

  public void updateNCharacterStream(String columnLabel, java.io.Reader reader) throws java.sql.SQLException {
    // Length-less national character stream update by label, refused.
    throw new java.sql.SQLFeatureNotSupportedException("updateNCharacterStream");
  }

  public void updateNCharacterStream(int columnIndex, java.io.Reader x, long length) throws java.sql.SQLException {
    // National character stream update by index with a length, refused.
    throw new java.sql.SQLFeatureNotSupportedException("updateNCharacterStream");
  }

  /**
   * Only this wrapper is tested, never rs, so the driver result set cannot be reached this way;
   * e.g. unwrap(java.sql.ResultSet.class) returns this object, while a driver-only class throws.
   */
  public <T> T unwrap(Class<T> iface) throws java.sql.SQLException {
    // A null iface makes isInstance throw NullPointerException before either branch is taken.
    if (iface.isInstance(this)) return iface.cast(this);
    throw new java.sql.SQLException("Not a wrapper for " + iface);
  }

  /**
   * Matches unwrap: true only when this object itself is an instance of iface, so an interface
   * that only the driver object implements gives false.
   */
  public boolean isWrapperFor(Class<?> iface) throws java.sql.SQLException {
    return iface.isInstance(this);
  }
}
