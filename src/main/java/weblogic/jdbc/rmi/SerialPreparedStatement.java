/*
 * Wraps a PreparedStatement delegate in a serializable object and passes each call straight
 * through to it. Delegating methods use one of three exception policies: most standard setters and
 * the execute methods rethrow a delegate SQLException unchanged and convert other exceptions; some
 * methods rebuild every exception, SQLException included, from its text; and the Oracle-only
 * methods first cast the delegate to OraclePreparedStatement. Setters taking oracle.sql types
 * never reach the delegate, and the JDBC 4 stream, national-character, RowId, SQLXML and
 * parameter-metadata methods throw SQLFeatureNotSupportedException. The delegate is set once in
 * the constructor and also handed to the superclass. All three execute methods clear the inherited
 * current_rs first, and only executeQuery fills it again with a wrapped result.
 */
package weblogic.jdbc.rmi;

import java.io.InputStream;
import java.io.Reader;
import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

import oracle.sql.ARRAY;
import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CHAR;
import oracle.sql.CLOB;
import oracle.sql.CustomDatum;
import oracle.sql.DATE;
import oracle.sql.Datum;
import oracle.sql.NUMBER;
import oracle.sql.RAW;
import oracle.sql.REF;
import oracle.sql.ROWID;
import oracle.sql.STRUCT;

import weblogic.jdbc.vendor.oracle.OraclePreparedStatement;
import weblogic.jdbc.vendor.oracle.OracleUtils;

/**
 * Serializable wrapper that forwards every PreparedStatement call to the wrapped statement and
 * reports failures as SQLException. Oracle-specific setters that take oracle.sql types are not
 * forwarded; they always throw the exception built by OracleUtils.createUnsupportedException.
 */
public class SerialPreparedStatement extends SerialStatement implements
		PreparedStatement, Serializable, OraclePreparedStatement {

	/**
	 * Fixed so that serialized instances stay compatible while this value is unchanged; altering
	 * it makes older serialized forms fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -8138909829902801692L;
	/**
	 * Holds the same object passed to the superclass, kept here with its PreparedStatement type so
	 * calls need no cast. When it is null, every forwarding method fails with a
	 * NullPointerException, which is then rethrown as a plain SQLException.
	 */
	private PreparedStatement rmi_pstmt = null;

	/**
	 * A no-argument constructor is available, but the instance it builds has no delegate until one
	 * is supplied some other way.
	 */
	public SerialPreparedStatement() {
		// Both arguments are null, so SerialStatement also receives nulls; the unsupported setters
		// still throw their usual exceptions here because they never touch the delegate.
		this(null, null);
	}

	/**
	 * The superclass receives the statement together with the connection, while rmi_pstmt keeps
	 * the typed reference that every method in this class uses.
	 */
	public SerialPreparedStatement(PreparedStatement statement,
			SerialConnection connection) {
		super(statement, connection);
		// Set only after the superclass constructor has returned; until then this field still
		// holds null.
		this.rmi_pstmt = statement;
	}

	/**
	 * Any failure, even an SQLException, is rewrapped from its toString(), so the SQL state and
	 * vendor code of the original are lost. setArray, setBlob, setClob, setCharacterStream,
	 * setRef, getMetaData and the Calendar or typeName overloads behave the same way.
	 */
	public void addBatch() throws SQLException {
		try {
			// Adds the current parameter set to the delegate's batch; parameters bound through
			// this wrapper exist only on the delegate, so nothing is buffered locally.
			this.rmi_pstmt.addBatch();
		} catch (Exception e) {
			// Example: a delegate SQLException that carries some SQL state arrives as a new
			// SQLException whose SQL state is null, whose error code is 0, and whose message is
			// the old toString text, class name included.
			throw new SQLException(e.toString());
		}
	}

	/**
	 * SQLException passes through unchanged, keeping its SQL state and error code; any other
	 * exception becomes a new SQLException carrying only its toString() text.
	 */
	public void clearParameters() throws SQLException {
		try {
			// Clears bindings on the delegate only; under JDBC, batches already queued with
			// addBatch are separate from the current parameters and are left in place.
			this.rmi_pstmt.clearParameters();
		} catch (Exception e) {
			// The instanceof check keeps vendor details intact, so callers can still read
			// getSQLState and getErrorCode from failures raised by the delegate.
			if ((e instanceof SQLException)) {
				throw ((SQLException) e);
			}
			throw new SQLException(e.toString());
		}
	}

	/**
	 * The delegate must also implement OraclePreparedStatement. If it does not, the
	 * ClassCastException is reported as an SQLException rather than escaping. Every Oracle-only
	 * forwarding method below follows this rule.
	 */
	public void defineParameterType(int parameterIndex, int sqlType, int maxSize)
			throws SQLException {
		// The cast is checked on each call rather than once in the constructor, so a non-Oracle
		// delegate still supports every standard method and fails only when an Oracle-only method
		// is used.
		try {
			((OraclePreparedStatement) this.rmi_pstmt).defineParameterType(
					parameterIndex, sqlType, maxSize);
		} catch (SQLException e) {
			// Separate catch clauses give the same result as the instanceof test used by the
			// standard setters: a delegate SQLException is rethrown as it is.
			throw e;
		} catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}

	/**
	 * current_rs is cleared before the call, so a stale result set is dropped even if execution
	 * throws. Results produced by execute() are not wrapped or recorded here.
	 */
	public boolean execute() throws SQLException {
		try {
			this.current_rs = null;
			// The boolean is passed back unchanged; under JDBC, true means the first result is a
			// ResultSet and false means an update count or no result.
			return this.rmi_pstmt.execute();
		} catch (Exception e) {
			if ((e instanceof SQLException)) {
				throw ((SQLException) e);
			}
			throw new SQLException(e.toString());
		}
	}

	/**
	 * current_rs is reset first, so a failed query leaves it null rather than pointing at the
	 * previous result. On success it is wrapped so this statement becomes its owner.
	 */
	public ResultSet executeQuery() throws SQLException {
		try {
			this.current_rs = null;

			// The remote result set is wrapped and stored in current_rs, so this statement keeps
			// track of the result set it returned.
			this.current_rs = new SerialResultSet(this.rmi_pstmt
					.executeQuery(), this);
			// The same object is both stored and returned, so the caller and this statement share
			// one SerialResultSet; a later execute replaces the stored reference but does not
			// close the earlier wrapper here.
			return this.current_rs;
		} catch (Exception e) {
			if ((e instanceof SQLException)) {
				throw ((SQLException) e);
			}
			throw new SQLException(e.toString());
		}
	}

	/**
	 * As in execute(), any earlier result set reference is released before the update runs.
	 */
	public int executeUpdate() throws SQLException {
		try {
			this.current_rs = null;
			// Returns the delegate's count unchanged, for example 3 when an UPDATE matched three
			// rows, or 0 for a statement that returns nothing.
			return this.rmi_pstmt.executeUpdate();
		} catch (Exception e) {
			if ((e instanceof SQLException)) {
				throw ((SQLException) e);
			}
			throw new SQLException(e.toString());
		}
	}

	public int getExecuteBatch() throws SQLException {
		try {
			// Read straight from the delegate with nothing cached here, so it matches what
			// setExecuteBatch forwarded only if the delegate keeps that value.
			return ((OraclePreparedStatement) this.rmi_pstmt)
					.getExecuteBatch();
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}

	/**
	 * The remote metadata is wrapped so it can cross the serialization boundary. Any failure,
	 * SQLException included, is rewrapped.
	 */
	public ResultSetMetaData getMetaData() throws SQLException {
		try {
			// A new SerialResultSetMetaData is built on every call, so two calls return distinct
			// wrapper objects over the delegate's metadata.
			return new SerialResultSetMetaData(this.rmi_pstmt.getMetaData());
		} catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}

	/**
	 * Values of oracle.sql types are rejected rather than forwarded; callers must use the standard
	 * java.sql setter instead, here setArray.
	 */
	public void setARRAY(int parameterIndex, ARRAY array) throws SQLException {
		// Throws before rmi_pstmt is touched, so the outcome is the same whether the delegate is
		// null, a standard statement or an Oracle statement.
		throw OracleUtils.createUnsupportedException("setARRAY");
	}

	public void setArray(int parameterIndex, Array array) throws SQLException {
		try {
			this.rmi_pstmt.setArray(parameterIndex, array);
		} catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}

	public void setAsciiStream(int parameterIndex,
			InputStream stream, int length) throws SQLException {
		try {
			// Only this int-length form is forwarded; the no-length and long-length overloads
			// further down throw SQLFeatureNotSupportedException without reaching the delegate.
			this.rmi_pstmt.setAsciiStream(parameterIndex, stream,
					length);
		} catch (Exception e) {
			if ((e instanceof SQLException)) {
				throw ((SQLException) e);
			}
			throw new SQLException(e.toString());
		}
	}

	public void setBFILE(int parameterIndex, BFILE bfile) throws SQLException {
		throw OracleUtils.createUnsupportedException("setBFILE");
	}

	public void setBLOB(int parameterIndex, BLOB blob) throws SQLException {
		throw OracleUtils.createUnsupportedException("setBLOB");
	}

	public void setBfile(int parameterIndex, BFILE bfile) throws SQLException {
		// Refused just like setBFILE; both spellings exist, and each puts its own method name into
		// the exception.
		throw OracleUtils.createUnsupportedException("setBfile");
	}

	public void setBigDecimal(int parameterIndex, BigDecimal decimal)
			throws SQLException {
		try {
			// A null decimal is forwarded as it is, so how a null is bound is left to the
			// delegate.
			this.rmi_pstmt.setBigDecimal(parameterIndex, decimal);
		} catch (Exception e) {
			if ((e instanceof SQLException)) {
				throw ((SQLException) e);
			}
			throw new SQLException(e.toString());
		}
	}

	public void setBinaryStream(int parameterIndex,
			InputStream stream, int length) throws SQLException {
		try {
			// As with setAsciiStream, only the int-length overload forwards; the two later
			// overloads always throw.
			this.rmi_pstmt.setBinaryStream(parameterIndex, stream,
					length);
		} catch (Exception e) {
			if ((e instanceof SQLException)) {
				throw ((SQLException) e);
			}
			throw new SQLException(e.toString());
		}
	}

	public void setBlob(int parameterIndex, Blob blob) throws SQLException {
		try {
			// Only the Blob-typed form reaches the delegate; the InputStream overloads of setBlob
			// later in the class always throw.
			this.rmi_pstmt.setBlob(parameterIndex, blob);
		} catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}

	public void setBoolean(int parameterIndex, boolean value)
			throws SQLException {
		try {
			this.rmi_pstmt.setBoolean(parameterIndex, value);
		} catch (Exception e) {
			if ((e instanceof SQLException)) {
				throw ((SQLException) e);
			}
			throw new SQLException(e.toString());
		}
	}

	public void setByte(int parameterIndex, byte value) throws SQLException {
		try {
			this.rmi_pstmt.setByte(parameterIndex, value);
		} catch (Exception e) {
			if ((e instanceof SQLException)) {
				throw ((SQLException) e);
			}
			throw new SQLException(e.toString());
		}
	}

	public void setBytes(int parameterIndex, byte[] bytes)
			throws SQLException {
		try {
			this.rmi_pstmt.setBytes(parameterIndex, bytes);
		} catch (Exception e) {
			if ((e instanceof SQLException)) {
				throw ((SQLException) e);
			}
			throw new SQLException(e.toString());
		}
	}

	public void setCHAR(int parameterIndex, CHAR value) throws SQLException {
		// Plain strings can be bound with setString or setFixedCHAR instead, and both of those are
		// forwarded.
		throw OracleUtils.createUnsupportedException("setCHAR");
	}

	public void setCLOB(int parameterIndex, CLOB clob) throws SQLException {
		throw OracleUtils.createUnsupportedException("setCLOB");
	}

	public void setCharacterStream(int parameterIndex, Reader reader,
			int length) throws SQLException {
		try {
			// Only this int-length overload is forwarded; the Reader-only and long-length forms
			// below throw SQLFeatureNotSupportedException.
			this.rmi_pstmt.setCharacterStream(parameterIndex, reader,
					length);
		} catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}

	/**
	 * Unsupported regardless of the flag passed, so no parameter has to be bound before it is
	 * called.
	 */
	public void setCheckBindTypes(boolean flag) throws SQLException {
		throw OracleUtils.createUnsupportedException("setCheckBindTypes");
	}

	public void setClob(int parameterIndex, Clob clob) throws SQLException {
		try {
			// Only this Clob-typed form is forwarded; the Reader overloads of setClob throw
			// without reaching the delegate.
			this.rmi_pstmt.setClob(parameterIndex, clob);
		} catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}

	/**
	 * Binding a ResultSet as a cursor parameter is always unsupported through this wrapper.
	 */
	public void setCursor(int parameterIndex, ResultSet resultSet)
			throws SQLException {
		throw OracleUtils.createUnsupportedException("setCursor");
	}

	public void setCustomDatum(int parameterIndex, CustomDatum datum)
			throws SQLException {
		throw OracleUtils.createUnsupportedException("setCustomDatum");
	}

	public void setDATE(int parameterIndex, DATE date) throws SQLException {
		// java.sql.Date values go through setDate; this upper-case name takes oracle.sql.DATE and
		// is refused.
		throw OracleUtils.createUnsupportedException("setDATE");
	}

	public void setDate(int parameterIndex, Date date) throws SQLException {
		try {
			this.rmi_pstmt.setDate(parameterIndex, date);
		} catch (Exception e) {
			if ((e instanceof SQLException)) {
				throw ((SQLException) e);
			}
			throw new SQLException(e.toString());
		}
	}

	public void setDate(int parameterIndex, Date date,
			Calendar calendar) throws SQLException {
		try {
			// The Calendar is forwarded untouched, so any time-zone conversion is whatever the
			// delegate applies, and a null calendar is passed on rather than replaced.
			this.rmi_pstmt.setDate(parameterIndex, date, calendar);
		} catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}

	public void setDisableStmtCaching(boolean disable)
			throws SQLException {
		// Caching is changed on the delegate only; this wrapper keeps no flag of its own to report
		// or restore.
		try {
			((OraclePreparedStatement) this.rmi_pstmt)
					.setDisableStmtCaching(disable);
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}

	public void setDouble(int parameterIndex, double value) throws SQLException {
		try {
			// Values such as NaN or infinity are not filtered here; the delegate decides whether
			// to accept them.
			this.rmi_pstmt.setDouble(parameterIndex, value);
		} catch (Exception e) {
			if ((e instanceof SQLException)) {
				throw ((SQLException) e);
			}
			throw new SQLException(e.toString());
		}
	}

	public void setExecuteBatch(int batchValue) throws SQLException {
		// batchValue is not range-checked here; a value such as 0 or a negative number reaches the
		// delegate, which decides whether to reject it.
		try {
			((OraclePreparedStatement) this.rmi_pstmt)
					.setExecuteBatch(batchValue);
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}

	public void setFixedCHAR(int parameterIndex, String value)
			throws SQLException {
		// Unlike setCHAR, this takes a plain String, so it is forwarded and works whenever the
		// delegate implements OraclePreparedStatement.
		try {
			((OraclePreparedStatement) this.rmi_pstmt).setFixedCHAR(parameterIndex,
					value);
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}

	public void setFloat(int parameterIndex, float value) throws SQLException {
		try {
			this.rmi_pstmt.setFloat(parameterIndex, value);
		} catch (Exception e) {
			if ((e instanceof SQLException)) {
				throw ((SQLException) e);
			}
			throw new SQLException(e.toString());
		}
	}

	public void setInt(int parameterIndex, int value) throws SQLException {
		try {
			this.rmi_pstmt.setInt(parameterIndex, value);
		} catch (Exception e) {
			if ((e instanceof SQLException)) {
				throw ((SQLException) e);
			}
			throw new SQLException(e.toString());
		}
	}

	public void setInternalBytes(int parameterIndex, byte[] bytes,
			int type) throws SQLException {
		// bytes and type are passed through without any check; their meaning is decided entirely
		// by the delegate.
		try {
			((OraclePreparedStatement) this.rmi_pstmt).setInternalBytes(
					parameterIndex, bytes, type);
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}

	public void setLong(int parameterIndex, long value) throws SQLException {
		try {
			this.rmi_pstmt.setLong(parameterIndex, value);
		} catch (Exception e) {
			if ((e instanceof SQLException)) {
				throw ((SQLException) e);
			}
			throw new SQLException(e.toString());
		}
	}

	public void setNUMBER(int parameterIndex, NUMBER number) throws SQLException {
		// Numeric values can be bound through setBigDecimal, setInt, setLong or setDouble, all of
		// which forward.
		throw OracleUtils.createUnsupportedException("setNUMBER");
	}

	public void setNull(int parameterIndex, int sqlType) throws SQLException {
		try {
			// sqlType is a java.sql.Types code passed on unchecked; an unknown code is reported by
			// the delegate, and its SQLException is kept as it is.
			this.rmi_pstmt.setNull(parameterIndex, sqlType);
		} catch (Exception e) {
			if ((e instanceof SQLException)) {
				throw ((SQLException) e);
			}
			throw new SQLException(e.toString());
		}
	}

	public void setNull(int parameterIndex, int sqlType, String typeName)
			throws SQLException {
		try {
			// Under JDBC, typeName names the user-defined or REF type being nulled; it is
			// forwarded without a null check.
			this.rmi_pstmt.setNull(parameterIndex, sqlType, typeName);
		} catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}

	public void setObject(int parameterIndex, Object value)
			throws SQLException {
		try {
			// The object crosses unchanged, so oracle.sql values passed here are not blocked the
			// way setARRAY and similar setters block them.
			this.rmi_pstmt.setObject(parameterIndex, value);
		} catch (Exception e) {
			if ((e instanceof SQLException)) {
				throw ((SQLException) e);
			}
			throw new SQLException(e.toString());
		}
	}

	public void setObject(int parameterIndex, Object value, int targetSqlType)
			throws SQLException {
		try {
			// targetSqlType asks the delegate to convert the value before binding, for example a
			// String "42" bound with Types.INTEGER.
			this.rmi_pstmt.setObject(parameterIndex, value, targetSqlType);
		} catch (Exception e) {
			if ((e instanceof SQLException)) {
				throw ((SQLException) e);
			}
			throw new SQLException(e.toString());
		}
	}

	public void setObject(int parameterIndex, Object value, int targetSqlType,
			int scale) throws SQLException {
		try {
			// Under JDBC, scale counts digits after the decimal point for DECIMAL and NUMERIC
			// targets, for example 2 for 12.345; it is forwarded without being checked.
			this.rmi_pstmt.setObject(parameterIndex, value, targetSqlType, scale);
		} catch (Exception e) {
			if ((e instanceof SQLException)) {
				throw ((SQLException) e);
			}
			throw new SQLException(e.toString());
		}
	}

	/**
	 * Generic Datum binding is refused as well; use setObject with standard Java types.
	 */
	public void setOracleObject(int parameterIndex, Datum datum)
			throws SQLException {
		throw OracleUtils.createUnsupportedException("setOracleObject");
	}

	/**
	 * PL/SQL index-table binds are always rejected, whatever the lengths or element type passed.
	 */
	public void setPlsqlIndexTable(int parameterIndex, Object array,
			int maxLength, int currentLength, int elementType, int elementMaxLength)
			throws SQLException {
		throw OracleUtils.createUnsupportedException("setPlsqlIndexTable");
	}

	public void setRAW(int parameterIndex, RAW raw) throws SQLException {
		// Byte data can still be bound through setBytes, which is forwarded.
		throw OracleUtils.createUnsupportedException("setRAW");
	}

	public void setREF(int parameterIndex, REF ref) throws SQLException {
		throw OracleUtils.createUnsupportedException("setREF");
	}

	public void setROWID(int parameterIndex, ROWID rowid) throws SQLException {
		// Refused like the JDBC 4 setRowId below, so no row identifier can be bound through this
		// wrapper.
		throw OracleUtils.createUnsupportedException("setROWID");
	}

	public void setRef(int parameterIndex, Ref ref) throws SQLException {
		try {
			this.rmi_pstmt.setRef(parameterIndex, ref);
		} catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}

	public void setRefType(int parameterIndex, REF ref) throws SQLException {
		// Both setREF and setRefType take oracle.sql.REF and are refused; setRef with a
		// java.sql.Ref is the path that forwards.
		throw OracleUtils.createUnsupportedException("setRefType");
	}

	public void setSTRUCT(int parameterIndex, STRUCT struct)
			throws SQLException {
		// Structured values cannot be bound through this setter, although setObject still forwards
		// whatever object it receives.
		throw OracleUtils.createUnsupportedException("setSTRUCT");
	}

	public void setShort(int parameterIndex, short value) throws SQLException {
		try {
			this.rmi_pstmt.setShort(parameterIndex, value);
		} catch (Exception e) {
			if ((e instanceof SQLException)) {
				throw ((SQLException) e);
			}
			throw new SQLException(e.toString());
		}
	}

	public void setString(int parameterIndex, String value)
			throws SQLException {
		try {
			// A null string is forwarded as it is; it is not turned into a setNull call here.
			this.rmi_pstmt.setString(parameterIndex, value);
		} catch (Exception e) {
			if ((e instanceof SQLException)) {
				throw ((SQLException) e);
			}
			throw new SQLException(e.toString());
		}
	}

	public void setTime(int parameterIndex, Time time) throws SQLException {
		try {
			this.rmi_pstmt.setTime(parameterIndex, time);
		} catch (Exception e) {
			if ((e instanceof SQLException)) {
				throw ((SQLException) e);
			}
			throw new SQLException(e.toString());
		}
	}

	public void setTime(int parameterIndex, Time time,
			Calendar calendar) throws SQLException {
		try {
			this.rmi_pstmt.setTime(parameterIndex, time, calendar);
		} catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}

	public void setTimestamp(int parameterIndex, Timestamp timestamp)
			throws SQLException {
		try {
			this.rmi_pstmt.setTimestamp(parameterIndex, timestamp);
		} catch (Exception e) {
			if ((e instanceof SQLException)) {
				throw ((SQLException) e);
			}
			throw new SQLException(e.toString());
		}
	}

	public void setTimestamp(int parameterIndex, Timestamp timestamp,
			Calendar calendar) throws SQLException {
		try {
			this.rmi_pstmt.setTimestamp(parameterIndex, timestamp,
					calendar);
		} catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}

	public void setUnicodeStream(int parameterIndex,
			InputStream stream, int length) throws SQLException {
		try {
			// Forwarded even though JDBC deprecates setUnicodeStream, so the delegate decides
			// whether it is still supported, and its SQLException is kept.
			this.rmi_pstmt.setUnicodeStream(parameterIndex, stream,
					length);
		} catch (Exception e) {
			if ((e instanceof SQLException)) {
				throw ((SQLException) e);
			}
			throw new SQLException(e.toString());
		}
	}

  // JDBC 4 and later methods: not supported by this driver.
  public void setAsciiStream(int parameterIndex, java.io.InputStream x) throws java.sql.SQLException {
    // SQLFeatureNotSupportedException is a subclass of SQLException, so callers that catch
    // SQLException still handle it and can tell it apart by type; the delegate is never reached.
    throw new java.sql.SQLFeatureNotSupportedException("setAsciiStream");
  }

  public void setAsciiStream(int parameterIndex, java.io.InputStream x, long length) throws java.sql.SQLException {
    // The long length is not narrowed to call the int overload above, so these forms refuse
    // outright whatever the length is.
    throw new java.sql.SQLFeatureNotSupportedException("setAsciiStream");
  }

  public void setBinaryStream(int parameterIndex, java.io.InputStream x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBinaryStream");
  }

  public void setBinaryStream(int parameterIndex, java.io.InputStream x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBinaryStream");
  }

  public void setCharacterStream(int parameterIndex, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setCharacterStream");
  }

  public void setCharacterStream(int parameterIndex, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setCharacterStream");
  }

  public void setBlob(int parameterIndex, java.io.InputStream inputStream) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBlob");
  }

  public void setBlob(int parameterIndex, java.io.InputStream inputStream, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBlob");
  }

  public void setClob(int parameterIndex, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setClob");
  }

  public void setClob(int parameterIndex, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setClob");
  }

  public java.sql.ParameterMetaData getParameterMetaData() throws java.sql.SQLException {
    // Callers cannot inspect parameter count or types through this wrapper; getMetaData, which
    // describes result columns, is the metadata call that forwards.
    throw new java.sql.SQLFeatureNotSupportedException("getParameterMetaData");
  }

  public void setRowId(int parameterIndex, java.sql.RowId x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setRowId");
  }

  public void setNString(int parameterIndex, String value) throws java.sql.SQLException {
    // National-character strings have to go through setString, which is forwarded.
    throw new java.sql.SQLFeatureNotSupportedException("setNString");
  }

  public void setNCharacterStream(int parameterIndex, java.io.Reader value) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNCharacterStream");
  }

  public void setNCharacterStream(int parameterIndex, java.io.Reader value, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNCharacterStream");
  }

  public void setNClob(int parameterIndex, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNClob");
  }

  public void setNClob(int parameterIndex, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNClob");
  }

  public void setNClob(int parameterIndex, java.sql.NClob value) throws java.sql.SQLException {
    // All three setNClob overloads refuse, including this one, which takes an NClob object.
    throw new java.sql.SQLFeatureNotSupportedException("setNClob");
  }

  public void setSQLXML(int parameterIndex, java.sql.SQLXML xmlObject) throws java.sql.SQLException {
    // XML values cannot be bound through this method, because it throws without touching
    // rmi_pstmt.
    throw new java.sql.SQLFeatureNotSupportedException("setSQLXML");
  }
}
