/*
 * Database metadata for the Microsoft flavour of the TDS driver. Catalog lookups (columns, type
 * info, default charset) and the protected query-string hooks (best row identifier, index info,
 * version columns) all pass to the getMS* helpers inherited from TdsDatabaseMetaData. The other
 * methods shown do no work and only throw SQLException, so callers get an exception rather than a
 * default answer.
 */
package weblogic.jdbc.mssqlserver4;

import java.sql.ResultSet;
import java.sql.SQLException;

public final class MicrosoftDatabaseMetaData extends TdsDatabaseMetaData {
	
	/**
	 * Package-private, so instances are created only from within this package.
	 */
	MicrosoftDatabaseMetaData(TdsConnection c, ConnectDriver d)
	throws SQLException {
		super(c, d);
	}

//3.0
	public ResultSet getAttributes(String catalog, String schemaPattern, String typeNamePattern, String attributeNamePattern)
	throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	/**
	 * Returns the Microsoft-specific SQL text in place of the inherited default for this hook.
	 */
	protected String getBestRowIdentiferQueryStr(String catalog, 
	  String schema, String table, int scope, boolean nullable) {
		return getMSBestRowIdentiferQueryStr(catalog, schema, table, scope, 
		  nullable);
	}


	public ResultSet getColumns(String catalog, String schemaPattern,
	  String tableNamePattern, String columnNamePattern) throws SQLException {
		return getMSColumns(catalog, schemaPattern, tableNamePattern,
		  columnNamePattern);
	}


//3.0	
	public int getDatabaseMajorVersion() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	} 



	public String getDefaultCharset() throws SQLException {
		return getMSDefaultCharset();
	}


	/**
	 * Passes unique and approximate through unchanged to the Microsoft-specific builder.
	 */
	protected String getIndexInfoQueryStr(String catalog, String schema,
	  String table, boolean unique, boolean approximate) {

		return getMSIndexInfoQueryStr(catalog, schema, table,
		  unique, approximate);

	}


//3.0	
	public int getJDBCMajorVersion() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


//3.0
	public int getResultSetHoldability() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


//3.0
	public int getSQLStateType() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public ResultSet getSuperTables(String catalog, String schemaPattern, String tableNamePattern)
	throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public ResultSet getSuperTypes(String catalog, String schemaPattern, String typeNamePattern)
	throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	/**
	 * Gives the server's type list through the Microsoft-specific query.
	 */
	public ResultSet getTypeInfo() throws SQLException {
		return getMSTypeInfo();
	}


// 3.0
	public int getDatabaseMinorVersion() throws SQLException 
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

// 3.0
	public int getJDBCMinorVersion() throws SQLException 
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	/**
	 * Same pattern as the other query-string hooks, using the Microsoft variant.
	 */
	protected String getVersionColumnsQueryStr(String catalog, String schema,
	  String table) {
		return getMSVersionColumnsQueryStr(catalog, schema, table);
	}

	/**
	 * Throws rather than returning false, so callers cannot take an answer from it.
	 */
	public boolean locatorsUpdateCopy() throws SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	
//	3.0
  public boolean supportsGetGeneratedKeys() throws SQLException
  {
  	throw new SQLException("This JDBC 3.0 method is not implemented");
  }
  
//	3.0
  public boolean supportsMultipleOpenResults() throws SQLException
  {
  	throw new SQLException("This JDBC 3.0 method is not implemented");
  }
  
//	3.0
  public boolean supportsNamedParameters() throws SQLException
  {
  	throw new SQLException("This JDBC 3.0 method is not implemented");
  }
  
//	3.0
  public boolean supportsResultSetHoldability(int holdability) throws SQLException
  {
  	// The holdability argument is ignored; every value throws.
  	throw new SQLException("This JDBC 3.0 method is not implemented");
  }
  
//	3.0
  public boolean supportsSavepoints() throws SQLException
  {
  	throw new SQLException("This JDBC 3.0 method is not implemented");
  }
  
//	3.0
  public boolean supportsStatementPooling() throws SQLException
  {
  	throw new SQLException("This JDBC 3.0 method is not implemented");
  }
	
}
