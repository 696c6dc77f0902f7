package weblogic.jdbc.oci;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.sql.SQLException;

import weblogic.db.oci.OciConnection;

/**
 * A statement the connection parsed once (private_parse) and that runs again with new parameter
 * values; the execution and the setters are those of Statement. This class adds the LOB setters,
 * the character stream setter and the result metadata of the parsed query.
 */
public class PreparedStatement extends Statement implements java.sql.PreparedStatement {

	PreparedStatement(Connection c, OciConnection ociconn) {
		super(c, ociconn);
	}

	/**
	 * Binds a Blob this driver handed out (its LOB locator); null binds a BLOB null.
	 */
	public void setBlob(int parameterIndex, java.sql.Blob x) throws SQLException {
		checkIfClosed();
		if (x == null) {
			setNull(parameterIndex, 2004);
			return;
		}
		if (!(x instanceof Blob))
			throw new SQLException("Only a Blob of this driver can be bound, not " + x.getClass().getName());
		synchronized (ociconn) {
			ocicursor.bindBlobVariableByPosition(parameterIndex, ((Blob) x).getOciLob(), false, 2004, true, true);
		}
	}

	/**
	 * Binds a Clob this driver handed out (its LOB locator); null binds a CLOB null.
	 */
	public void setClob(int parameterIndex, java.sql.Clob x) throws SQLException {
		checkIfClosed();
		if (x == null) {
			setNull(parameterIndex, 2005);
			return;
		}
		if (!(x instanceof Clob))
			throw new SQLException("Only a Clob of this driver can be bound, not " + x.getClass().getName());
		synchronized (ociconn) {
			ocicursor.bindClobVariableByPosition(parameterIndex, ((Clob) x).getOciLob(), false, 2005, true, true);
		}
	}

	/**
	 * Like setAsciiStream: bound piecewise when the connection has an insert piece length,
	 * otherwise exactly length characters are read and bound as a string.
	 */
	public void setCharacterStream(int parameterIndex, Reader x, int length) throws SQLException {
		checkIfClosed();
		if (x == null) {
			setNull(parameterIndex, 12);
			return;
		}
		int myPiecesz = connection.insPieceLength;
		if (myPiecesz > 0) {
			setReader(parameterIndex, x, length, myPiecesz, 1);
			return;
		}
		char[] buf = new char[length];
		int howManyRead = 0;
		try {
			int n;
			while (howManyRead < length && (n = x.read(buf, howManyRead, length - howManyRead)) > 0)
				howManyRead += n;
		} catch (IOException ioe) {
			throw new SQLException("Read failed on reader: " + ioe.getMessage() + " Only " + howManyRead
					+ " characters could be read out of " + length + " expected.");
		}
		if (howManyRead < length)
			throw new SQLException("Only " + howManyRead + " characters could be read out of " + length + " expected.");
		setString(parameterIndex, new String(buf));
	}

	public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException {
		setNull(parameterIndex, sqlType);
	}

	/**
	 * The columns of the parsed query (described now if not yet); null when the statement is not a
	 * query.
	 */
	public java.sql.ResultSetMetaData getMetaData() throws SQLException {
		checkIfClosed();
		synchronized (ociconn) {
			if (sqlcode != 4)
				return null;
			if (!binded && ocicursor.describe())
				throw ocicursor.getCDAException();
			ResultSetMetaData meta = new ResultSetMetaData();
			meta.private_setup(ocicursor, datewidth());
			return meta;
		}
	}

	public void setArray(int parameterIndex, java.sql.Array x) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void setRef(int parameterIndex, java.sql.Ref x) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public java.sql.ParameterMetaData getParameterMetaData() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	// JDBC 4 and later methods: not supported by this driver.
	public void setRowId(int parameterIndex, java.sql.RowId x) throws SQLException {
		throw new java.sql.SQLFeatureNotSupportedException("setRowId");
	}

	public void setNString(int parameterIndex, String value) throws SQLException {
		throw new java.sql.SQLFeatureNotSupportedException("setNString");
	}

	public void setNCharacterStream(int parameterIndex, Reader value, long length) throws SQLException {
		throw new java.sql.SQLFeatureNotSupportedException("setNCharacterStream");
	}

	public void setNCharacterStream(int parameterIndex, Reader value) throws SQLException {
		throw new java.sql.SQLFeatureNotSupportedException("setNCharacterStream");
	}

	public void setNClob(int parameterIndex, java.sql.NClob value) throws SQLException {
		throw new java.sql.SQLFeatureNotSupportedException("setNClob");
	}

	public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException {
		throw new java.sql.SQLFeatureNotSupportedException("setNClob");
	}

	public void setNClob(int parameterIndex, Reader reader) throws SQLException {
		throw new java.sql.SQLFeatureNotSupportedException("setNClob");
	}

	public void setClob(int parameterIndex, Reader reader, long length) throws SQLException {
		throw new java.sql.SQLFeatureNotSupportedException("setClob");
	}

	public void setClob(int parameterIndex, Reader reader) throws SQLException {
		throw new java.sql.SQLFeatureNotSupportedException("setClob");
	}

	public void setBlob(int parameterIndex, InputStream inputStream, long length) throws SQLException {
		throw new java.sql.SQLFeatureNotSupportedException("setBlob");
	}

	public void setBlob(int parameterIndex, InputStream inputStream) throws SQLException {
		throw new java.sql.SQLFeatureNotSupportedException("setBlob");
	}

	public void setSQLXML(int parameterIndex, java.sql.SQLXML xmlObject) throws SQLException {
		throw new java.sql.SQLFeatureNotSupportedException("setSQLXML");
	}

	public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException {
		throw new java.sql.SQLFeatureNotSupportedException("setAsciiStream");
	}

	public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException {
		throw new java.sql.SQLFeatureNotSupportedException("setAsciiStream");
	}

	public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException {
		throw new java.sql.SQLFeatureNotSupportedException("setBinaryStream");
	}

	public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException {
		throw new java.sql.SQLFeatureNotSupportedException("setBinaryStream");
	}

	public void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException {
		throw new java.sql.SQLFeatureNotSupportedException("setCharacterStream");
	}

	public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException {
		throw new java.sql.SQLFeatureNotSupportedException("setCharacterStream");
	}
}
