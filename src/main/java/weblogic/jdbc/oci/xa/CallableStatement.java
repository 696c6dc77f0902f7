/*
 * Wraps a java.sql.CallableStatement, passing index-based output getters and out-parameter
 * registration straight to the wrapped statement. The same statement is also handed to the
 * PreparedStatement superclass, so input binding and execution go through that class, while this
 * class keeps its own typed reference for the callable-only calls. Name-based parameters, the JDBC
 * 3.0 additions and the later-JDBC accessors are not passed on. They throw SQLException or
 * SQLFeatureNotSupportedException without touching the wrapped statement. After close the
 * reference is null, so the forwarding methods reach no statement.
 */
package weblogic.jdbc.oci.xa;

import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import weblogic.jdbc.sql30.ParameterMetaData;

public final class CallableStatement extends weblogic.jdbc.oci.xa.PreparedStatement implements java.sql.CallableStatement {
	/**
	 * Typed reference to the same statement given to the superclass; it is needed because the
	 * callable-only methods do not exist on the prepared-statement type.
	 */
	java.sql.CallableStatement ociCallStmt;

	/**
	 * Package-private, so only code in this package creates these, passing the connection, the
	 * statement it prepared and its SQL text.
	 */
	CallableStatement(XAConnection conn, java.sql.CallableStatement callStmt, String SQL) {
		super(conn, callStmt, SQL);
		ociCallStmt = callStmt;
	}

	public void close() throws SQLException {
		// The superclass close runs first, so its cleanup still happens before the local reference
		// is cleared.
		super.close();
		ociCallStmt = null;
	}

	// JDBC 3.0 new public methods in java.sql.CallableStatement

	public boolean execute(String x, int y) throws SQLException {
		// Overloads that take SQL text and generated-key options are rejected whatever their
		// arguments; none of them reach the wrapped statement.
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public boolean execute(String x, int[] y) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public boolean execute(String x, String[] y) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	/**
	 * Same rule for executeUpdate: the three generated-key variants throw on every call.
	 */
	public int executeUpdate(String x, int y) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public int executeUpdate(String x, int[] y) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public int executeUpdate(String x, String[] y) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	/**
	 * Index-based getters forward the index unchanged; the name-based twin just below throws
	 * instead.
	 */
	public Array getArray(int x) throws SQLException {
		return ociCallStmt.getArray(x);
	}

	public Array getArray(String x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public BigDecimal getBigDecimal(int x) throws SQLException {
		return ociCallStmt.getBigDecimal(x);
	}

	/**
	 * The second int is the scale and is forwarded unchanged; rounding or rejecting a scale is up
	 * to the wrapped statement.
	 */
	public BigDecimal getBigDecimal(int x, int y) throws SQLException {
		return ociCallStmt.getBigDecimal(x,y);
	}

	public BigDecimal getBigDecimal(String x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public Blob getBlob(int x) throws SQLException {
		return ociCallStmt.getBlob(x);
	}

	public Blob getBlob(String x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	/**
	 * For SQL NULL the wrapped statement's answer comes back as is; call wasNull afterwards to
	 * tell NULL from false.
	 */
	public boolean getBoolean(int x) throws SQLException {
		return ociCallStmt.getBoolean(x);
	}

	public boolean getBoolean(String x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	/**
	 * As with getBoolean, a zero result is ambiguous until wasNull is checked.
	 */
	public byte getByte(int x) throws SQLException {
		return ociCallStmt.getByte(x);
	}

	public byte getByte(String x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	/**
	 * Whatever array the wrapped statement returns, including null, is passed back without copying
	 * here.
	 */
	public byte[] getBytes(int x) throws SQLException {
		return ociCallStmt.getBytes(x);
	}

	public byte[] getBytes(String x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public Clob getClob(int x) throws SQLException {
		return ociCallStmt.getClob(x);
	}

	public Clob getClob(String x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public Date getDate(int x) throws SQLException {
		return ociCallStmt.getDate(x);
	}

	/**
	 * The Calendar is passed through untouched; any time zone handling happens in the wrapped
	 * statement.
	 */
	public Date getDate(int x, Calendar y) throws SQLException {
		return ociCallStmt.getDate(x,y);
	}

	public Date getDate(String x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public Date getDate(String x, Calendar y) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public double getDouble(int x) throws SQLException {
		return ociCallStmt.getDouble(x);
	}

	public double getDouble(String x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public float getFloat(int x) throws SQLException {
		return ociCallStmt.getFloat(x);
	}

	public float getFloat(String x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	/**
	 * Throws on every call made through this class, so generated keys cannot be read via this
	 * wrapper.
	 */
	public ResultSet getGeneratedKeys() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public int getInt(int x) throws SQLException {
		return ociCallStmt.getInt(x);
	}

	public int getInt(String x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public long getLong(int x) throws SQLException {
		return ociCallStmt.getLong(x);
	}

	public long getLong(String x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	/**
	 * Only the no-argument getMoreResults, if inherited, can be used; this flag-taking form always
	 * throws.
	 */
	public boolean getMoreResults(int x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public Object getObject(int x) throws SQLException {
		return ociCallStmt.getObject(x);
	}

	/**
	 * The type map is forwarded as given, including null, to the wrapped statement.
	 */
	public Object getObject(int x, Map map) throws SQLException {
		return ociCallStmt.getObject(x,map);
	}

	public Object getObject(String x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public Object getObject(String x, Map map) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	/**
	 * Returns the imported weblogic.jdbc.sql30.ParameterMetaData type, not java.sql's, and throws
	 * on every call like the other JDBC 3.0 entries.
	 */
	public ParameterMetaData getParameterMetaData_2() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public Ref getRef(int x) throws SQLException {
		return ociCallStmt.getRef(x);
	}

	public Ref getRef(String x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	/**
	 * Holdability cannot be queried here; every call throws.
	 */
	public int getResultSetHoldability() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public short getShort(int x) throws SQLException {
		return ociCallStmt.getShort(x);
	}

	public short getShort(String x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	/**
	 * String output parameters are read by index only; there is no name lookup in this class.
	 */
	public String getString(int x) throws SQLException {
		return ociCallStmt.getString(x);
	}

	public String getString(String x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public Time getTime(int x) throws SQLException {
		return ociCallStmt.getTime(x);
	}

	public Time getTime(int x, Calendar y) throws SQLException {
		return ociCallStmt.getTime(x,y);
	}

	public Time getTime(String x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public Time getTime(String x, Calendar y) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public Timestamp getTimestamp(int x) throws SQLException {
		return ociCallStmt.getTimestamp(x);
	}

	/**
	 * Calendar overloads for dates, times and timestamps all forward both arguments untouched.
	 */
	public Timestamp getTimestamp(int x, Calendar y) throws SQLException {
		return ociCallStmt.getTimestamp(x,y);
	}

	public Timestamp getTimestamp(String x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public Timestamp getTimestamp(String x, Calendar y) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	/**
	 * Unlike the other index-based getters, getURL(int) is not forwarded and throws.
	 */
	public URL getURL(int x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public URL getURL(String x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	/**
	 * Out parameters must be registered on the wrapped statement before execute for the getters
	 * above to return values; the index and java.sql.Types code are forwarded unchanged.
	 */
	public void registerOutParameter(int x, int y) throws SQLException {
		ociCallStmt.registerOutParameter(x,y);
	}

	/**
	 * The third int is the scale, forwarded unchanged.
	 */
	public void registerOutParameter(int x, int y, int z) throws SQLException {
		ociCallStmt.registerOutParameter(x,y,z);
	}

	/**
	 * The String is the SQL type name used for user-defined or reference types, forwarded
	 * unchanged.
	 */
	public void registerOutParameter(int x, int y, String z) throws SQLException {
		ociCallStmt.registerOutParameter(x,y,z);
	}

	/**
	 * Name-based registration throws, so only positional out parameters can be used through this
	 * class.
	 */
	public void registerOutParameter(String x, int y) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void registerOutParameter(String x, int y, int z) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void registerOutParameter(String x, int y, String z) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	/**
	 * Every name-based setter in this class throws. Index-based setters are not declared here and
	 * come from the superclass.
	 */
	public void setAsciiStream(String x, java.io.InputStream y, int z) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void setBigDecimal(String x, BigDecimal y) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void setBinaryStream(String x, java.io.InputStream y, int z) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void setBoolean(String x, boolean y) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void setByte(String x, byte y) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void setBytes(String x, byte[] y) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void setCharacterStream(String x, java.io.Reader y, int z) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void setDate(String x, Date y) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void setDate(String x, Date y, Calendar z) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void setDouble(String x, double y) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void setFloat(String x, float y) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void setInt(String x, int y) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void setLong(String x, long y) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	/**
	 * Binding NULL by name is rejected too, with or without a type name.
	 */
	public void setNull(String x, int y) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void setNull(String x, int y, String z) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void setObject(String x, Object y) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void setObject(String x, Object y, int z) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	/**
	 * Even the four-argument setObject with type and scale is rejected when a name is given.
	 */
	public void setObject(String x, Object y, int z, int z1) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void setShort(String x, short y) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void setString(String x, String y) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void setTime(String x, Time y) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void setTime(String x, Time y, Calendar z) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void setTimestamp(String x, Timestamp y) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void setTimestamp(String x, Timestamp y, Calendar z) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	/**
	 * Declared here for the index form as well, so binding a URL by position also throws when
	 * called through this class.
	 */
	public void setURL(int x, URL y) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void setURL(String x, URL y) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public boolean wasNull() throws SQLException {
		// Refers to the last getter called on the wrapped statement. Getters that throw in this
		// class never reach it, so they do not change its answer.
		return ociCallStmt.wasNull();
	}

  // JDBC 4 and later methods: not supported by this driver.
  public <T> T getObject(String parameterName, Class<T> type) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getObject");
  }

  /**
   * The Class-typed index form is unsupported, unlike getObject(int) and getObject(int, Map),
   * which forward.
   */
  public <T> T getObject(int parameterIndex, Class<T> type) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getObject");
  }

  /**
   * Stream setters without a length, or with a long length, throw for named parameters; only the
   * int-length named forms above exist, and they throw as well.
   */
  public void setAsciiStream(String parameterName, java.io.InputStream x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setAsciiStream");
  }

  public void setAsciiStream(String parameterName, java.io.InputStream x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setAsciiStream");
  }

  public void setBinaryStream(String parameterName, java.io.InputStream x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBinaryStream");
  }

  public void setBinaryStream(String parameterName, java.io.InputStream x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBinaryStream");
  }

  public void setCharacterStream(String parameterName, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setCharacterStream");
  }

  public void setCharacterStream(String parameterName, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setCharacterStream");
  }

  /**
   * None of the three named setBlob forms accept data; Blob, stream and stream-with-length all
   * throw.
   */
  public void setBlob(String parameterName, java.sql.Blob x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBlob");
  }

  public void setBlob(String parameterName, java.io.InputStream inputStream, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBlob");
  }

  public void setBlob(String parameterName, java.io.InputStream inputStream) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setBlob");
  }

  /**
   * Named setClob forms throw the same way as setBlob.
   */
  public void setClob(String parameterName, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setClob");
  }

  public void setClob(String parameterName, java.sql.Clob x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setClob");
  }

  public void setClob(String parameterName, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setClob");
  }

  /**
   * RowId binding is unsupported; the matching getRowId getters below throw too.
   */
  public void setRowId(String parameterName, java.sql.RowId x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setRowId");
  }

  /**
   * National-character setters (NString, NCharacterStream, NClob) all throw, with or without a
   * length.
   */
  public void setNString(String parameterName, String value) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNString");
  }

  public void setNCharacterStream(String parameterName, java.io.Reader value) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNCharacterStream");
  }

  public void setNCharacterStream(String parameterName, java.io.Reader value, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNCharacterStream");
  }

  public void setNClob(String parameterName, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNClob");
  }

  public void setNClob(String parameterName, java.sql.NClob value) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNClob");
  }

  public void setNClob(String parameterName, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setNClob");
  }

  /**
   * SQLXML is rejected both here and in the getters below.
   */
  public void setSQLXML(String parameterName, java.sql.SQLXML xmlObject) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("setSQLXML");
  }

  /**
   * Both RowId getters throw, so a RowId out parameter cannot be read even by index.
   */
  public java.sql.RowId getRowId(int parameterIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getRowId");
  }

  public java.sql.RowId getRowId(String parameterName) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getRowId");
  }

  public java.sql.NClob getNClob(String parameterName) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNClob");
  }

  /**
   * getNClob throws by index as well as by name, although getClob(int) forwards.
   */
  public java.sql.NClob getNClob(int parameterIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNClob");
  }

  public java.sql.SQLXML getSQLXML(String parameterName) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getSQLXML");
  }

  public java.sql.SQLXML getSQLXML(int parameterIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getSQLXML");
  }

  /**
   * getNString throws for both forms; use getString(int) for character output.
   */
  public String getNString(String parameterName) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNString");
  }

  public String getNString(int parameterIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNString");
  }

  public java.io.Reader getNCharacterStream(String parameterName) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNCharacterStream");
  }

  public java.io.Reader getNCharacterStream(int parameterIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNCharacterStream");
  }

  /**
   * The message names the method but not the parameter, so errors from either getCharacterStream
   * overload read the same.
   */
  public java.io.Reader getCharacterStream(int parameterIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getCharacterStream");
  }

  public java.io.Reader getCharacterStream(String parameterName) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getCharacterStream");
  }
}
