package weblogic.jdbc.mssqlserver4;

import java.sql.CallableStatement;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import java.sql.Savepoint;

public final class MicrosoftConnection extends TdsConnection {

	public MicrosoftConnection(ConnectDriver driver, ConnectionInfo info) 
	throws SQLException {
		super(driver, info);
	}


	protected void beginLogin(ConnectionInfo info) throws SQLException {
		TdsStatement statement = new TdsStatement(this);
		// Protocol 2 is set on every statement this connection hands out, including the login
		// statement.
		statement.setProtocol(2);
		statement.microsoftLogin(info);
		statement.close();
	}


	public Statement createStatement() throws SQLException {
		TdsStatement t = (TdsStatement) super.createStatement();
		t.setProtocol(2);
		return t;
	}


    /**
     * JDBC 3.0 methods in this class always throw SQLException.
     */
    public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException
    {
	throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public int getHoldability() throws SQLException
    {
	throw new SQLException("This JDBC 3.0 method is not implemented");
    }


 	public DatabaseMetaData getMetaData() throws SQLException {
 		// The metadata object is created lazily and reused on later calls.
 		if (metadata == null) {
 			metadata = new MicrosoftDatabaseMetaData(this, (Driver) driver);
 		}
		return metadata;
	}


	protected String getProductCode() {
		return "MS";
	}


	protected void login(BaseConnection connection, ConnectionInfo info) 
	throws SQLException {
		super.login(connection, info);
		Properties p = info.getProperties();
		// If a packetsize value is present but cannot be parsed, it is ignored and subPacketSize
		// keeps its earlier value. If it is absent, 4096 is used. Integer.decode also accepts hex
		// and octal forms.
		if (p != null && p.getProperty("packetsize") != null) {
			String packetSize = p.getProperty("packetsize");
			try {
				subPacketSize = Integer.decode(packetSize).intValue();
			} catch (NumberFormatException n) {
			}
		} else {
			subPacketSize = 4096;
		}
	}


	public CallableStatement prepareCall(String sql) throws SQLException {
		TdsCallableStatement t = (TdsCallableStatement) super.prepareCall(sql);
		t.setProtocol(2);
		return t;
	}


    public CallableStatement prepareCall(String paramString, int paramInt1, int paramInt2, int paramInt3) throws SQLException
    {
	throw new SQLException("This JDBC 3.0 method is not implemented");
    }

	public PreparedStatement prepareStatement(String sql) 
	throws SQLException {
		TdsPreparedStatement t = 
		  (TdsPreparedStatement) super.prepareStatement(sql);
		t.setProtocol(2);
		return t;
	}


    public PreparedStatement prepareStatement(String paramString, int paramInt) throws SQLException
    {
	throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public PreparedStatement prepareStatement(String paramString, int paramInt1, int paramInt2, int paramInt3) throws SQLException
    {
	throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public PreparedStatement prepareStatement(String paramString, int[] paramArrayOfInt) throws SQLException
    {
	throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public PreparedStatement prepareStatement(String paramString, String[] paramArrayOfString) throws SQLException
    {
	throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public void releaseSavepoint(Savepoint paramSavepoint) throws SQLException
    {
	throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public void rollback(Savepoint paramSavepoint) throws SQLException
    {
	throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public void setHoldability(int paramInt) throws SQLException
    {
	throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public Savepoint setSavepoint() throws SQLException
    {
	throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    public Savepoint setSavepoint(String paramString) throws SQLException
    {
	throw new SQLException("This JDBC 3.0 method is not implemented");
    }

   
	/**
	 * Isolation handling is delegated to the MS-specific helper.
	 */
	public void setTransactionIsolation(int level) throws SQLException {
		setMSTransactionIsolation(level);
	}



}
