package weblogic.jdbc.oci;

import java.sql.SQLException;
import java.sql.Types;

/**
 * What an Oracle database and this driver support, and its catalog read from the Oracle data
 * dictionary (ALL_* views) with the names and patterns as parameters. Oracle keeps unquoted names
 * in upper case, so names and patterns are upper-cased unless the connection was opened with
 * allowMixedCaseMetaData. Oracle has no catalogs; the LIKE escape character is '/'.
 */
public final class DatabaseMetaData implements java.sql.DatabaseMetaData {

	private final Connection connection;

	DatabaseMetaData(Connection connection) {
		this.connection = connection;
	}

	/** A name or pattern as the dictionary stores it; null (any) becomes "%". */
	private String pattern(String p) {
		if (p == null)
			return "%";
		return connection.allowmixedmetadata ? p : p.toUpperCase();
	}

	/** An exact name as a LIKE pattern: its wildcards escaped. */
	private String name(String n) {
		if (n == null)
			return "%";
		StringBuffer sb = new StringBuffer();
		String s = pattern(n);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '%' || c == '_' || c == '/')
				sb.append('/');
			sb.append(c);
		}
		return sb.toString();
	}

	/** Runs a dictionary query; closing the result set closes its statement. */
	private java.sql.ResultSet query(String sql, Object[] params) throws SQLException {
		java.sql.PreparedStatement ps = connection.prepareStatement(sql);
		try {
			for (int i = 0; i < params.length; i++)
				ps.setObject(i + 1, params[i]);
			ResultSet rs = (ResultSet) ps.executeQuery();
			rs.setAutoCloseStatement(true);
			return rs;
		}
		catch (SQLException e) {
			ps.close();
			throw e;
		}
	}

	private String scalar(String sql) throws SQLException {
		java.sql.ResultSet rs = query(sql, new Object[0]);
		try {
			return rs.next() ? rs.getString(1) : null;
		}
		finally {
			rs.close();
		}
	}

	public java.sql.ResultSet getTables(String catalog, String schemaPattern, String tableNamePattern,
			String[] types) throws SQLException {
		if (types == null)
			types = new String[] { "TABLE", "VIEW", "SYNONYM" };
		StringBuffer in = new StringBuffer();
		Object[] params = new Object[types.length + 2];
		params[0] = pattern(schemaPattern);
		params[1] = pattern(tableNamePattern);
		for (int i = 0; i < types.length; i++) {
			in.append(i == 0 ? "?" : ", ?");
			params[i + 2] = types[i];
		}
		return query("SELECT NULL AS TABLE_CAT, o.OWNER AS TABLE_SCHEM, o.OBJECT_NAME AS TABLE_NAME,"
				+ " o.OBJECT_TYPE AS TABLE_TYPE, c.COMMENTS AS REMARKS"
				+ " FROM ALL_OBJECTS o, ALL_TAB_COMMENTS c"
				+ " WHERE o.OWNER LIKE ? ESCAPE '/' AND o.OBJECT_NAME LIKE ? ESCAPE '/'"
				+ " AND o.OBJECT_TYPE IN (" + in + ")"
				+ " AND o.OWNER = c.OWNER(+) AND o.OBJECT_NAME = c.TABLE_NAME(+)"
				+ " ORDER BY TABLE_TYPE, TABLE_SCHEM, TABLE_NAME", params);
	}

	public java.sql.ResultSet getColumns(String catalog, String schemaPattern, String tableNamePattern,
			String columnNamePattern) throws SQLException {
		return query("SELECT NULL AS TABLE_CAT, OWNER AS TABLE_SCHEM, TABLE_NAME, COLUMN_NAME,"
				+ " DECODE(DATA_TYPE, 'CHAR', " + Types.CHAR + ", 'VARCHAR2', " + Types.VARCHAR
				+ ", 'NUMBER', " + Types.NUMERIC + ", 'FLOAT', " + Types.FLOAT + ", 'LONG', " + Types.LONGVARCHAR
				+ ", 'DATE', " + Types.TIMESTAMP + ", 'RAW', " + Types.VARBINARY + ", 'LONG RAW', " + Types.LONGVARBINARY
				+ ", 'BLOB', " + Types.BLOB + ", 'CLOB', " + Types.CLOB + ", " + Types.OTHER + ") AS DATA_TYPE,"
				+ " DATA_TYPE AS TYPE_NAME, DECODE(DATA_TYPE, 'NUMBER', DATA_PRECISION, DATA_LENGTH) AS COLUMN_SIZE,"
				+ " 0 AS BUFFER_LENGTH, DATA_SCALE AS DECIMAL_DIGITS, 10 AS NUM_PREC_RADIX,"
				+ " DECODE(NULLABLE, 'N', " + columnNoNulls + ", " + columnNullable + ") AS NULLABLE,"
				+ " NULL AS REMARKS, DATA_DEFAULT AS COLUMN_DEF, 0 AS SQL_DATA_TYPE, 0 AS SQL_DATETIME_SUB,"
				+ " DATA_LENGTH AS CHAR_OCTET_LENGTH, COLUMN_ID AS ORDINAL_POSITION,"
				+ " DECODE(NULLABLE, 'N', 'NO', 'YES') AS IS_NULLABLE"
				+ " FROM ALL_TAB_COLUMNS"
				+ " WHERE OWNER LIKE ? ESCAPE '/' AND TABLE_NAME LIKE ? ESCAPE '/' AND COLUMN_NAME LIKE ? ESCAPE '/'"
				+ " ORDER BY TABLE_SCHEM, TABLE_NAME, ORDINAL_POSITION",
				new Object[] { pattern(schemaPattern), pattern(tableNamePattern), pattern(columnNamePattern) });
	}

	public java.sql.ResultSet getPrimaryKeys(String catalog, String schema, String table) throws SQLException {
		return query("SELECT NULL AS TABLE_CAT, c.OWNER AS TABLE_SCHEM, c.TABLE_NAME, c.COLUMN_NAME,"
				+ " c.POSITION AS KEY_SEQ, c.CONSTRAINT_NAME AS PK_NAME"
				+ " FROM ALL_CONSTRAINTS k, ALL_CONS_COLUMNS c"
				+ " WHERE k.CONSTRAINT_TYPE = 'P' AND k.OWNER LIKE ? ESCAPE '/' AND k.TABLE_NAME LIKE ? ESCAPE '/'"
				+ " AND c.OWNER = k.OWNER AND c.CONSTRAINT_NAME = k.CONSTRAINT_NAME"
				+ " ORDER BY COLUMN_NAME", new Object[] { name(schema), name(table) });
	}

	/** Foreign keys joined to the keys they refer to; the conditions pick either side by name. */
	private java.sql.ResultSet keys(String pkSchema, String pkTable, String fkSchema, String fkTable,
			String order) throws SQLException {
		return query("SELECT NULL AS PKTABLE_CAT, p.OWNER AS PKTABLE_SCHEM, p.TABLE_NAME AS PKTABLE_NAME,"
				+ " pc.COLUMN_NAME AS PKCOLUMN_NAME, NULL AS FKTABLE_CAT, f.OWNER AS FKTABLE_SCHEM,"
				+ " f.TABLE_NAME AS FKTABLE_NAME, fc.COLUMN_NAME AS FKCOLUMN_NAME, fc.POSITION AS KEY_SEQ,"
				+ " " + importedKeyNoAction + " AS UPDATE_RULE,"
				+ " DECODE(f.DELETE_RULE, 'CASCADE', " + importedKeyCascade + ", " + importedKeyNoAction + ") AS DELETE_RULE,"
				+ " f.CONSTRAINT_NAME AS FK_NAME, p.CONSTRAINT_NAME AS PK_NAME,"
				+ " " + importedKeyNotDeferrable + " AS DEFERRABILITY"
				+ " FROM ALL_CONSTRAINTS f, ALL_CONS_COLUMNS fc, ALL_CONSTRAINTS p, ALL_CONS_COLUMNS pc"
				+ " WHERE f.CONSTRAINT_TYPE = 'R' AND p.OWNER = f.R_OWNER AND p.CONSTRAINT_NAME = f.R_CONSTRAINT_NAME"
				+ " AND fc.OWNER = f.OWNER AND fc.CONSTRAINT_NAME = f.CONSTRAINT_NAME"
				+ " AND pc.OWNER = p.OWNER AND pc.CONSTRAINT_NAME = p.CONSTRAINT_NAME AND pc.POSITION = fc.POSITION"
				+ " AND p.OWNER LIKE ? ESCAPE '/' AND p.TABLE_NAME LIKE ? ESCAPE '/'"
				+ " AND f.OWNER LIKE ? ESCAPE '/' AND f.TABLE_NAME LIKE ? ESCAPE '/'"
				+ " ORDER BY " + order,
				new Object[] { name(pkSchema), name(pkTable), name(fkSchema), name(fkTable) });
	}

	public java.sql.ResultSet getImportedKeys(String catalog, String schema, String table) throws SQLException {
		return keys(null, null, schema, table, "PKTABLE_SCHEM, PKTABLE_NAME, KEY_SEQ");
	}

	public java.sql.ResultSet getExportedKeys(String catalog, String schema, String table) throws SQLException {
		return keys(schema, table, null, null, "FKTABLE_SCHEM, FKTABLE_NAME, KEY_SEQ");
	}

	public java.sql.ResultSet getCrossReference(String primaryCatalog, String primarySchema, String primaryTable,
			String foreignCatalog, String foreignSchema, String foreignTable) throws SQLException {
		return keys(primarySchema, primaryTable, foreignSchema, foreignTable, "FKTABLE_SCHEM, FKTABLE_NAME, KEY_SEQ");
	}

	public java.sql.ResultSet getIndexInfo(String catalog, String schema, String table, boolean unique,
			boolean approximate) throws SQLException {
		return query("SELECT NULL AS TABLE_CAT, i.TABLE_OWNER AS TABLE_SCHEM, i.TABLE_NAME,"
				+ " DECODE(i.UNIQUENESS, 'UNIQUE', 0, 1) AS NON_UNIQUE, NULL AS INDEX_QUALIFIER, i.INDEX_NAME,"
				+ " " + tableIndexOther + " AS TYPE, c.COLUMN_POSITION AS ORDINAL_POSITION, c.COLUMN_NAME,"
				+ " NULL AS ASC_OR_DESC, i.DISTINCT_KEYS AS CARDINALITY, i.LEAF_BLOCKS AS PAGES,"
				+ " NULL AS FILTER_CONDITION"
				+ " FROM ALL_INDEXES i, ALL_IND_COLUMNS c"
				+ " WHERE i.TABLE_OWNER LIKE ? ESCAPE '/' AND i.TABLE_NAME LIKE ? ESCAPE '/'"
				+ " AND (i.UNIQUENESS = 'UNIQUE' OR ? = 0)"
				+ " AND c.INDEX_OWNER = i.OWNER AND c.INDEX_NAME = i.INDEX_NAME"
				+ " ORDER BY NON_UNIQUE, INDEX_NAME, ORDINAL_POSITION",
				new Object[] { name(schema), name(table), Integer.valueOf(unique ? 1 : 0) });
	}

	public java.sql.ResultSet getProcedures(String catalog, String schemaPattern, String procedureNamePattern)
			throws SQLException {
		return query("SELECT NULL AS PROCEDURE_CAT, OWNER AS PROCEDURE_SCHEM, OBJECT_NAME AS PROCEDURE_NAME,"
				+ " NULL AS RESERVED1, NULL AS RESERVED2, NULL AS RESERVED3, NULL AS REMARKS,"
				+ " DECODE(OBJECT_TYPE, 'PROCEDURE', " + procedureNoResult + ", " + procedureReturnsResult
				+ ") AS PROCEDURE_TYPE FROM ALL_OBJECTS"
				+ " WHERE OBJECT_TYPE IN ('PROCEDURE', 'FUNCTION') AND OWNER LIKE ? ESCAPE '/'"
				+ " AND OBJECT_NAME LIKE ? ESCAPE '/' ORDER BY PROCEDURE_SCHEM, PROCEDURE_NAME",
				new Object[] { pattern(schemaPattern), pattern(procedureNamePattern) });
	}

	public java.sql.ResultSet getSchemas() throws SQLException {
		return query("SELECT USERNAME AS TABLE_SCHEM FROM ALL_USERS ORDER BY TABLE_SCHEM", new Object[0]);
	}

	public java.sql.ResultSet getCatalogs() throws SQLException {
		return query("SELECT NULL AS TABLE_CAT FROM DUAL WHERE 1 = 0", new Object[0]);
	}

	public java.sql.ResultSet getTableTypes() throws SQLException {
		return query("SELECT 'SYNONYM' AS TABLE_TYPE FROM DUAL UNION SELECT 'TABLE' FROM DUAL"
				+ " UNION SELECT 'VIEW' FROM DUAL", new Object[0]);
	}

	public java.sql.ResultSet getProcedureColumns(String catalog, String schemaPattern,
			String procedureNamePattern, String columnNamePattern) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public java.sql.ResultSet getColumnPrivileges(String catalog, String schema, String table,
			String columnNamePattern) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public java.sql.ResultSet getTablePrivileges(String catalog, String schemaPattern, String tableNamePattern)
			throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public java.sql.ResultSet getBestRowIdentifier(String catalog, String schema, String table, int scope,
			boolean nullable) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public java.sql.ResultSet getVersionColumns(String catalog, String schema, String table) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public java.sql.ResultSet getTypeInfo() throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public java.sql.ResultSet getUDTs(String catalog, String schemaPattern, String typeNamePattern, int[] types)
			throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	// ------------------------------------------------------------ the database and the driver

	public String getDatabaseProductName() throws SQLException {
		return "Oracle";
	}

	public String getDatabaseProductVersion() throws SQLException {
		return scalar("SELECT BANNER FROM V$VERSION WHERE BANNER LIKE 'Oracle%'");
	}

	public String getDriverName() throws SQLException {
		return connection.driver;
	}

	public String getDriverVersion() throws SQLException {
		return version.driver_version;
	}

	public int getDriverMajorVersion() {
		return new Driver().getMajorVersion();
	}

	public int getDriverMinorVersion() {
		return new Driver().getMinorVersion();
	}

	public String getURL() throws SQLException {
		return connection.url;
	}

	public String getUserName() throws SQLException {
		return scalar("SELECT USER FROM DUAL");
	}

	public java.sql.Connection getConnection() throws SQLException {
		return connection;
	}

	public boolean isReadOnly() throws SQLException {
		return connection.isReadOnly();
	}

	public int getDefaultTransactionIsolation() throws SQLException {
		return java.sql.Connection.TRANSACTION_READ_COMMITTED;
	}

	public boolean supportsTransactionIsolationLevel(int level) throws SQLException {
		return level == java.sql.Connection.TRANSACTION_READ_COMMITTED
				|| level == java.sql.Connection.TRANSACTION_SERIALIZABLE;
	}

	public String getIdentifierQuoteString() throws SQLException {
		return "\"";
	}

	public String getSearchStringEscape() throws SQLException {
		return "/";
	}

	public String getExtraNameCharacters() throws SQLException {
		return "$#";
	}

	public String getSQLKeywords() throws SQLException {
		return "ACCESS,AUDIT,CLUSTER,COMMENT,COMPRESS,EXCLUSIVE,FILE,IDENTIFIED,INCREMENT,INITIAL,"
				+ "LOCK,LONG,MAXEXTENTS,MINUS,MODE,MODIFY,NOAUDIT,NOCOMPRESS,NOWAIT,NUMBER,OFFLINE,ONLINE,"
				+ "PCTFREE,RAW,RENAME,RESOURCE,ROW,ROWID,ROWNUM,ROWS,SHARE,SIZE,START,SUCCESSFUL,SYNONYM,"
				+ "SYSDATE,UID,VALIDATE,VARCHAR2";
	}

	/** The escape functions the connection's expander turns into Oracle SQL. */
	public String getNumericFunctions() throws SQLException {
		return "ABS,ACOS,ASIN,ATAN,ATAN2,CEILING,COS,COT,DEGREES,EXP,FLOOR,LOG,LOG10,MOD,PI,POWER,"
				+ "RADIANS,ROUND,SIGN,SIN,SQRT,TAN,TRUNCATE";
	}

	public String getStringFunctions() throws SQLException {
		return "ASCII,CHAR,CONCAT,LCASE,LENGTH,LOCATE,LTRIM,REPLACE,RTRIM,SOUNDEX,SUBSTRING,UCASE";
	}

	public String getSystemFunctions() throws SQLException {
		return "IFNULL,USER";
	}

	public String getTimeDateFunctions() throws SQLException {
		return "CURDATE,CURTIME,DAYNAME,DAYOFMONTH,DAYOFWEEK,DAYOFYEAR,HOUR,MINUTE,MONTH,MONTHNAME,NOW,"
				+ "QUARTER,SECOND,WEEK,YEAR";
	}

	public String getSchemaTerm() throws SQLException {
		return "schema";
	}

	public String getProcedureTerm() throws SQLException {
		return "procedure";
	}

	public String getCatalogTerm() throws SQLException {
		return "";
	}

	public String getCatalogSeparator() throws SQLException {
		return "";
	}

	public boolean isCatalogAtStart() throws SQLException {
		return false;
	}

	// Oracle's limits.
	public int getMaxBinaryLiteralLength() throws SQLException { return 1000; }
	public int getMaxCharLiteralLength() throws SQLException { return 2000; }
	public int getMaxColumnNameLength() throws SQLException { return 30; }
	public int getMaxColumnsInGroupBy() throws SQLException { return 0; }
	public int getMaxColumnsInIndex() throws SQLException { return 32; }
	public int getMaxColumnsInOrderBy() throws SQLException { return 0; }
	public int getMaxColumnsInSelect() throws SQLException { return 1000; }
	public int getMaxColumnsInTable() throws SQLException { return 1000; }
	public int getMaxConnections() throws SQLException { return 0; }
	public int getMaxCursorNameLength() throws SQLException { return 0; }
	public int getMaxIndexLength() throws SQLException { return 0; }
	public int getMaxSchemaNameLength() throws SQLException { return 30; }
	public int getMaxProcedureNameLength() throws SQLException { return 30; }
	public int getMaxCatalogNameLength() throws SQLException { return 0; }
	public int getMaxRowSize() throws SQLException { return 0; }
	public boolean doesMaxRowSizeIncludeBlobs() throws SQLException { return true; }
	public int getMaxStatementLength() throws SQLException { return 65535; }
	public int getMaxStatements() throws SQLException { return 0; }
	public int getMaxTableNameLength() throws SQLException { return 30; }
	public int getMaxTablesInSelect() throws SQLException { return 0; }
	public int getMaxUserNameLength() throws SQLException { return 30; }

	// What Oracle's SQL does.
	public boolean allProceduresAreCallable() throws SQLException { return false; }
	public boolean allTablesAreSelectable() throws SQLException { return false; }
	public boolean nullsAreSortedHigh() throws SQLException { return true; }
	public boolean nullsAreSortedLow() throws SQLException { return false; }
	public boolean nullsAreSortedAtStart() throws SQLException { return false; }
	public boolean nullsAreSortedAtEnd() throws SQLException { return false; }
	public boolean usesLocalFiles() throws SQLException { return false; }
	public boolean usesLocalFilePerTable() throws SQLException { return false; }
	public boolean supportsMixedCaseIdentifiers() throws SQLException { return false; }
	public boolean storesUpperCaseIdentifiers() throws SQLException { return true; }
	public boolean storesLowerCaseIdentifiers() throws SQLException { return false; }
	public boolean storesMixedCaseIdentifiers() throws SQLException { return false; }
	public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException { return true; }
	public boolean storesUpperCaseQuotedIdentifiers() throws SQLException { return false; }
	public boolean storesLowerCaseQuotedIdentifiers() throws SQLException { return false; }
	public boolean storesMixedCaseQuotedIdentifiers() throws SQLException { return true; }
	public boolean supportsAlterTableWithAddColumn() throws SQLException { return true; }
	public boolean supportsAlterTableWithDropColumn() throws SQLException { return false; }
	public boolean supportsColumnAliasing() throws SQLException { return true; }
	public boolean nullPlusNonNullIsNull() throws SQLException { return true; }
	public boolean supportsConvert() throws SQLException { return true; }
	public boolean supportsConvert(int fromType, int toType) throws SQLException { return true; }
	public boolean supportsTableCorrelationNames() throws SQLException { return true; }
	public boolean supportsDifferentTableCorrelationNames() throws SQLException { return true; }
	public boolean supportsExpressionsInOrderBy() throws SQLException { return true; }
	public boolean supportsOrderByUnrelated() throws SQLException { return true; }
	public boolean supportsGroupBy() throws SQLException { return true; }
	public boolean supportsGroupByUnrelated() throws SQLException { return true; }
	public boolean supportsGroupByBeyondSelect() throws SQLException { return true; }
	public boolean supportsLikeEscapeClause() throws SQLException { return true; }
	public boolean supportsMultipleResultSets() throws SQLException { return false; }
	public boolean supportsMultipleTransactions() throws SQLException { return true; }
	public boolean supportsNonNullableColumns() throws SQLException { return true; }
	public boolean supportsMinimumSQLGrammar() throws SQLException { return true; }
	public boolean supportsCoreSQLGrammar() throws SQLException { return true; }
	public boolean supportsExtendedSQLGrammar() throws SQLException { return false; }
	public boolean supportsANSI92EntryLevelSQL() throws SQLException { return true; }
	public boolean supportsANSI92IntermediateSQL() throws SQLException { return false; }
	public boolean supportsANSI92FullSQL() throws SQLException { return false; }
	public boolean supportsIntegrityEnhancementFacility() throws SQLException { return true; }
	/** Oracle's outer joins are its own (+) syntax; the {oj} escape is refused. */
	public boolean supportsOuterJoins() throws SQLException { return true; }
	public boolean supportsFullOuterJoins() throws SQLException { return false; }
	public boolean supportsLimitedOuterJoins() throws SQLException { return true; }
	public boolean supportsSchemasInDataManipulation() throws SQLException { return true; }
	public boolean supportsSchemasInProcedureCalls() throws SQLException { return true; }
	public boolean supportsSchemasInTableDefinitions() throws SQLException { return true; }
	public boolean supportsSchemasInIndexDefinitions() throws SQLException { return true; }
	public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException { return true; }
	public boolean supportsCatalogsInDataManipulation() throws SQLException { return false; }
	public boolean supportsCatalogsInProcedureCalls() throws SQLException { return false; }
	public boolean supportsCatalogsInTableDefinitions() throws SQLException { return false; }
	public boolean supportsCatalogsInIndexDefinitions() throws SQLException { return false; }
	public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException { return false; }
	public boolean supportsPositionedDelete() throws SQLException { return false; }
	public boolean supportsPositionedUpdate() throws SQLException { return false; }
	public boolean supportsSelectForUpdate() throws SQLException { return true; }
	public boolean supportsStoredProcedures() throws SQLException { return true; }
	public boolean supportsSubqueriesInComparisons() throws SQLException { return true; }
	public boolean supportsSubqueriesInExists() throws SQLException { return true; }
	public boolean supportsSubqueriesInIns() throws SQLException { return true; }
	public boolean supportsSubqueriesInQuantifieds() throws SQLException { return true; }
	public boolean supportsCorrelatedSubqueries() throws SQLException { return true; }
	public boolean supportsUnion() throws SQLException { return true; }
	public boolean supportsUnionAll() throws SQLException { return true; }
	public boolean supportsOpenCursorsAcrossCommit() throws SQLException { return false; }
	public boolean supportsOpenCursorsAcrossRollback() throws SQLException { return false; }
	public boolean supportsOpenStatementsAcrossCommit() throws SQLException { return false; }
	public boolean supportsOpenStatementsAcrossRollback() throws SQLException { return false; }
	public boolean supportsTransactions() throws SQLException { return true; }
	public boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException { return true; }
	public boolean supportsDataManipulationTransactionsOnly() throws SQLException { return false; }
	public boolean dataDefinitionCausesTransactionCommit() throws SQLException { return true; }
	public boolean dataDefinitionIgnoredInTransactions() throws SQLException { return false; }

	// What this driver's result sets and statements do: forward only, read only, batches of SQL.
	public boolean supportsResultSetType(int type) throws SQLException {
		return type == java.sql.ResultSet.TYPE_FORWARD_ONLY;
	}

	public boolean supportsResultSetConcurrency(int type, int concurrency) throws SQLException {
		return type == java.sql.ResultSet.TYPE_FORWARD_ONLY && concurrency == java.sql.ResultSet.CONCUR_READ_ONLY;
	}

	public boolean ownUpdatesAreVisible(int type) throws SQLException { return false; }
	public boolean ownDeletesAreVisible(int type) throws SQLException { return false; }
	public boolean ownInsertsAreVisible(int type) throws SQLException { return false; }
	public boolean othersUpdatesAreVisible(int type) throws SQLException { return false; }
	public boolean othersDeletesAreVisible(int type) throws SQLException { return false; }
	public boolean othersInsertsAreVisible(int type) throws SQLException { return false; }
	public boolean updatesAreDetected(int type) throws SQLException { return false; }
	public boolean deletesAreDetected(int type) throws SQLException { return false; }
	public boolean insertsAreDetected(int type) throws SQLException { return false; }
	public boolean supportsBatchUpdates() throws SQLException { return true; }

	// JDBC 3.0 methods: not implemented by this driver.
	public boolean supportsSavepoints() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public boolean supportsNamedParameters() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public boolean supportsMultipleOpenResults() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public boolean supportsGetGeneratedKeys() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public java.sql.ResultSet getSuperTypes(String catalog, String schemaPattern, String typeNamePattern)
			throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public java.sql.ResultSet getSuperTables(String catalog, String schemaPattern, String tableNamePattern)
			throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public java.sql.ResultSet getAttributes(String catalog, String schemaPattern, String typeNamePattern,
			String attributeNamePattern) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public boolean supportsResultSetHoldability(int holdability) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public int getResultSetHoldability() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public int getDatabaseMajorVersion() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public int getDatabaseMinorVersion() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public int getJDBCMajorVersion() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public int getJDBCMinorVersion() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public int getSQLStateType() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public boolean locatorsUpdateCopy() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public boolean supportsStatementPooling() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	// JDBC 4 and later methods: not supported by this driver.
	public java.sql.RowIdLifetime getRowIdLifetime() throws SQLException {
		throw new java.sql.SQLFeatureNotSupportedException("getRowIdLifetime");
	}

	public java.sql.ResultSet getSchemas(String catalog, String schemaPattern) throws SQLException {
		throw new java.sql.SQLFeatureNotSupportedException("getSchemas");
	}

	public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException {
		throw new java.sql.SQLFeatureNotSupportedException("supportsStoredFunctionsUsingCallSyntax");
	}

	public boolean autoCommitFailureClosesAllResultSets() throws SQLException {
		throw new java.sql.SQLFeatureNotSupportedException("autoCommitFailureClosesAllResultSets");
	}

	public java.sql.ResultSet getClientInfoProperties() throws SQLException {
		throw new java.sql.SQLFeatureNotSupportedException("getClientInfoProperties");
	}

	public java.sql.ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern)
			throws SQLException {
		throw new java.sql.SQLFeatureNotSupportedException("getFunctions");
	}

	public java.sql.ResultSet getFunctionColumns(String catalog, String schemaPattern,
			String functionNamePattern, String columnNamePattern) throws SQLException {
		throw new java.sql.SQLFeatureNotSupportedException("getFunctionColumns");
	}

	public java.sql.ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern,
			String columnNamePattern) throws SQLException {
		throw new java.sql.SQLFeatureNotSupportedException("getPseudoColumns");
	}

	public boolean generatedKeyAlwaysReturned() throws SQLException {
		throw new java.sql.SQLFeatureNotSupportedException("generatedKeyAlwaysReturned");
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		if (iface.isInstance(this))
			return iface.cast(this);
		throw new SQLException("Not a wrapper for " + iface.getName());
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return iface.isInstance(this);
	}
}
