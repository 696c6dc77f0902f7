/*
 * Presents a driver's database metadata through this package's DatabaseMetaData type by passing
 * each supported call straight to the driver object held in t2_dbmd and returning its answer. Both
 * fields are set once in the constructor and only read afterwards. No method caches or alters a
 * driver answer, so each call reaches the driver again. Catalog queries pass the driver's
 * ResultSet into a new ResultSetImpl together with the settings copy held in rmiSettings.
 * Unsupported calls form two groups that differ in exception class and message: the JDBC 3.0 group
 * throws a plain SQLException, and the newer group throws SQLFeatureNotSupportedException naming
 * the method. unwrap and isWrapperFor look only at this object, never at the driver's.
 */
package weblogic.jdbc.rmi.internal;

import java.sql.SQLException;

/**
 * Server-side metadata that forwards each call to the wrapped driver metadata in t2_dbmd. Scalar
 * answers are returned as they come; every catalog query's ResultSet is wrapped in a ResultSetImpl
 * built with this object's settings. The JDBC 3.0 methods are not forwarded and always throw
 * SQLException, even where the wrapped driver could answer.
 */
public class DatabaseMetaDataImpl implements DatabaseMetaData {
	/**
	 * Driver-side metadata that every forwarding method reads. It is assigned only in the
	 * constructor, so the null initializer is always replaced by whatever the caller passed, null
	 * included.
	 */
	private java.sql.DatabaseMetaData t2_dbmd=null;
	/**
	 * Private settings copy made in the constructor. It is handed to each ResultSetImpl built
	 * here, so all result sets from one instance share the same settings object.
	 */
	private RmiDriverSettings rmiSettings = null;
	/**
	 * The settings are copied through the RmiDriverSettings copy constructor, so later changes to
	 * the caller's object do not reach this wrapper or the result sets it creates. dbmd is stored
	 * without a null check, so a null here only fails on the first forwarded call, with a
	 * NullPointerException.
	 */
	public DatabaseMetaDataImpl(java.sql.DatabaseMetaData dbmd, RmiDriverSettings settings) {
		t2_dbmd = dbmd;
		// Every ResultSetImpl created below shares this one copy, not the caller's object.
		rmiSettings = new RmiDriverSettings(settings);
	}
	/**
	 * The scalar forwards below follow one rule: the driver's return value comes back unchanged,
	 * and any SQLException the driver throws propagates to the caller without being wrapped or
	 * logged.
	 */
	public boolean allProceduresAreCallable() throws SQLException {
		return t2_dbmd.allProceduresAreCallable();
	}
	public boolean allTablesAreSelectable() throws SQLException {
		return t2_dbmd.allTablesAreSelectable();
	}
	public boolean dataDefinitionCausesTransactionCommit() throws SQLException {
		return t2_dbmd.dataDefinitionCausesTransactionCommit();
	}
	public boolean dataDefinitionIgnoredInTransactions() throws SQLException {
		return t2_dbmd.dataDefinitionIgnoredInTransactions();
	}
	/**
	 * The int result-set type is passed on without a range check, so an unknown type code gets
	 * whatever answer or exception the wrapped driver gives. insertsAreDetected,
	 * updatesAreDetected and the own/others visibility methods below work the same way.
	 */
	public boolean deletesAreDetected(int type) throws SQLException {
		return t2_dbmd.deletesAreDetected(type);
	}
	public boolean doesMaxRowSizeIncludeBlobs() throws SQLException {
		return t2_dbmd.doesMaxRowSizeIncludeBlobs();
	}
	/**
	 * Throws on every call rather than returning an empty result set, so callers must catch
	 * SQLException instead of checking for zero rows. The same holds for getSuperTables and
	 * getSuperTypes.
	 */
	public java.sql.ResultSet getAttributes(String catalog,
			String schemaPattern, String typeNamePattern,
			String attributeNamePattern) throws SQLException {
		// These JDBC 3.0 stubs never touch t2_dbmd. They therefore throw this SQLException even on
		// an instance built with a null driver metadata object, where forwarding methods would
		// fail with a NullPointerException instead.
		throw new SQLException("This JDBC 3.0 method is not implemented");
	} 
	public java.sql.ResultSet getBestRowIdentifier(String catalog,
			String schema, String table, int scope, boolean nullable) throws SQLException {
		// Each catalog query wraps the driver's ResultSet in a ResultSetImpl so it carries this
		// wrapper's settings. The same pattern repeats for every method that returns a ResultSet.
		return new ResultSetImpl(t2_dbmd.getBestRowIdentifier(catalog, schema, table,scope, nullable), rmiSettings);
	}
	/**
	 * String answers, including null or an empty string, come straight from the driver; nothing
	 * here substitutes a default separator or term.
	 */
	public String getCatalogSeparator() throws SQLException {
		return t2_dbmd.getCatalogSeparator();
	}
	public String getCatalogTerm() throws SQLException {
		return t2_dbmd.getCatalogTerm();
	}
	public java.sql.ResultSet getCatalogs() throws SQLException {
		// The driver call runs first and its ResultSet is then given to ResultSetImpl. If the
		// driver throws, no ResultSetImpl is created. A null from the driver is passed to
		// ResultSetImpl as it is.
		return new ResultSetImpl(t2_dbmd.getCatalogs(), rmiSettings);
	}
	public java.sql.ResultSet getColumnPrivileges(String catalog,
			String schema, String table, String columnNamePattern) throws SQLException {
		// catalog, schema and table are exact names here and only columnNamePattern is a pattern.
		// All four are forwarded in the same order, with no escaping or case change.
		return new ResultSetImpl(t2_dbmd.getColumnPrivileges(catalog, schema, table,
				columnNamePattern), rmiSettings);
	}
	public java.sql.ResultSet getColumns(String catalog, String schemaPattern,
			String tableNamePattern, String columnNamePattern) throws SQLException {
		// Three of the four arguments are search patterns, and they go to the driver unchanged. A
		// literal underscore or percent sign in a name must be escaped by the caller with the
		// string from getSearchStringEscape.
		return new ResultSetImpl(t2_dbmd.getColumns(catalog, schemaPattern, tableNamePattern,
				columnNamePattern), rmiSettings);
	}
	/**
	 * Returns the wrapped driver's Connection as it is, not a wrapper from this package, unlike
	 * the ResultSet methods.
	 */
	public java.sql.Connection getConnection() throws SQLException {
		return t2_dbmd.getConnection();
	}
	public java.sql.ResultSet getCrossReference(String parentCatalog,
			String parentSchema, String parentTable, String foreignCatalog,
			String foreignSchema, String foreignTable) throws SQLException {
		// The six names are forwarded in the same order: the parent (primary-key) triple first,
		// then the foreign-key triple. Swapping the two groups at a call site would query the
		// reverse relationship, which is a different and often empty result.
		return new ResultSetImpl(t2_dbmd.getCrossReference(parentCatalog, parentSchema,
				parentTable, foreignCatalog, foreignSchema, foreignTable), rmiSettings);
	}
	/**
	 * Throws instead of returning a number, so there is no fallback value such as zero for a
	 * caller that catches the exception. getDatabaseMinorVersion does the same.
	 */
	public int getDatabaseMajorVersion() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	public int getDatabaseMinorVersion() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	public String getDatabaseProductName() throws SQLException {
		return t2_dbmd.getDatabaseProductName();
	}
	public String getDatabaseProductVersion() throws SQLException {
		return t2_dbmd.getDatabaseProductVersion();
	}
	public int getDefaultTransactionIsolation() throws SQLException {
		// The isolation level comes back as the driver's int code, to be compared with the
		// java.sql.Connection TRANSACTION_ constants. No translation happens here.
		return t2_dbmd.getDefaultTransactionIsolation();
	}
	/**
	 * Declares no SQLException, unlike most methods here, so the wrapped call can only fail here
	 * with an unchecked exception. getDriverMinorVersion is the same.
	 */
	public int getDriverMajorVersion() {
	  return t2_dbmd.getDriverMajorVersion();
	}
	public int getDriverMinorVersion() {
		return t2_dbmd.getDriverMinorVersion();
	}
	public String getDriverName() throws SQLException {
		// Reports the wrapped driver's name and version, not anything about this RMI layer, since
		// no value is added or replaced.
		return t2_dbmd.getDriverName();
	}
	public String getDriverVersion() throws SQLException {
		return t2_dbmd.getDriverVersion();
	}
	public java.sql.ResultSet getExportedKeys(String catalog, String schema,
			String table) throws SQLException {
		// getExportedKeys and getImportedKeys take the same three exact names but answer opposite
		// questions: keys in other tables that refer to this table's primary key, versus the
		// primary keys this table's foreign keys refer to.
		return new ResultSetImpl(t2_dbmd.getExportedKeys(catalog, schema, table), rmiSettings);
	}
	public String getExtraNameCharacters() throws SQLException {
		return t2_dbmd.getExtraNameCharacters();
	}
	public String getIdentifierQuoteString() throws SQLException {
		return t2_dbmd.getIdentifierQuoteString();
	}
	public java.sql.ResultSet getImportedKeys(String catalog, String schema,
			String table) throws SQLException {
		return new ResultSetImpl(t2_dbmd.getImportedKeys(catalog, schema, table), rmiSettings);
	}
	public java.sql.ResultSet getIndexInfo(String catalog, String schema, String table,
			boolean unique, boolean approximate) throws SQLException {
		// In JDBC, unique set to true restricts the rows to unique indexes, and approximate set to
		// true lets the driver return statistics that may be out of date. Both flags go to the
		// driver as given.
		return new ResultSetImpl(t2_dbmd.getIndexInfo(catalog, schema, table, unique,
				approximate), rmiSettings);
	}
	/**
	 * Even the JDBC version query throws, so a client cannot read the supported JDBC level through
	 * this object. getJDBCMinorVersion does the same.
	 */
	public int getJDBCMajorVersion() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	public int getJDBCMinorVersion() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	public int getMaxBinaryLiteralLength() throws SQLException {
		// The getMaxXxx values are forwarded raw. Under the JDBC convention, 0 means no limit or
		// unknown, so a caller that uses one of these as an upper bound must treat 0 as unbounded.
		return t2_dbmd.getMaxBinaryLiteralLength();
	}
	public int getMaxCatalogNameLength() throws SQLException {
		return t2_dbmd.getMaxCatalogNameLength();
	}
	public int getMaxCharLiteralLength() throws SQLException {
		return t2_dbmd.getMaxCharLiteralLength();
	}
	public int getMaxColumnNameLength() throws SQLException {
		return t2_dbmd.getMaxColumnNameLength();
	}
	public int getMaxColumnsInGroupBy() throws SQLException {
		return t2_dbmd.getMaxColumnsInGroupBy();
	}
	public int getMaxColumnsInIndex() throws SQLException {
		return t2_dbmd.getMaxColumnsInIndex();
	}
	public int getMaxColumnsInOrderBy() throws SQLException {
		return t2_dbmd.getMaxColumnsInOrderBy();
	}
	public int getMaxColumnsInSelect() throws SQLException {
		return t2_dbmd.getMaxColumnsInSelect();
	}
	public int getMaxColumnsInTable() throws SQLException {
		return t2_dbmd.getMaxColumnsInTable();
	}
	public int getMaxConnections() throws SQLException {
		// This is the database or driver limit on concurrent connections, not a count for any pool
		// or for this wrapper.
		return t2_dbmd.getMaxConnections();
	}
	public int getMaxCursorNameLength() throws SQLException {
		return t2_dbmd.getMaxCursorNameLength();
	}
	public int getMaxIndexLength() throws SQLException {
		return t2_dbmd.getMaxIndexLength();
	}
	public int getMaxProcedureNameLength() throws SQLException {
		return t2_dbmd.getMaxProcedureNameLength();
	}
	public int getMaxRowSize() throws SQLException {
		return t2_dbmd.getMaxRowSize();
	}
	public int getMaxSchemaNameLength() throws SQLException {
		return t2_dbmd.getMaxSchemaNameLength();
	}
	public int getMaxStatementLength() throws SQLException {
		return t2_dbmd.getMaxStatementLength();
	}
	public int getMaxStatements() throws SQLException {
		return t2_dbmd.getMaxStatements();
	}
	public int getMaxTableNameLength() throws SQLException {
		return t2_dbmd.getMaxTableNameLength();
	}
	public int getMaxTablesInSelect() throws SQLException {
		return t2_dbmd.getMaxTablesInSelect();
	}
	public int getMaxUserNameLength() throws SQLException {
		return t2_dbmd.getMaxUserNameLength();
	}
	public String getNumericFunctions() throws SQLException {
		return t2_dbmd.getNumericFunctions();
	}
	public java.sql.ResultSet getPrimaryKeys(String catalog, String schema,
			String table) throws SQLException {
		// Exact names, not patterns, are expected here, so wildcard characters are passed as
		// literal text for the driver to interpret.
		return new ResultSetImpl(t2_dbmd.getPrimaryKeys(catalog, schema, table), rmiSettings);
	}
	public java.sql.ResultSet getProcedureColumns(String catalog,
			String schemaPattern, String procedureNamePattern,
			String columnNamePattern) throws SQLException {
		// Procedure and column patterns are forwarded unescaped. As with getColumns, the caller
		// escapes wildcard characters using getSearchStringEscape.
		return new ResultSetImpl(t2_dbmd.getProcedureColumns(catalog, schemaPattern,
				procedureNamePattern, columnNamePattern), rmiSettings);
	}
	public String getProcedureTerm() throws SQLException {
		return t2_dbmd.getProcedureTerm();
	}
	public java.sql.ResultSet getProcedures(String catalog,
			String schemaPattern, String procedureNamePattern) throws SQLException {
		return new ResultSetImpl(t2_dbmd.getProcedures(catalog, schemaPattern,
				procedureNamePattern), rmiSettings);
	}
	/**
	 * Holdability is neither reported nor checked (supportsResultSetHoldability also throws), so a
	 * caller cannot learn the cursor behaviour across commits this way.
	 */
	public int getResultSetHoldability() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	public String getSQLKeywords() throws SQLException {
		return t2_dbmd.getSQLKeywords();
	}
	public int getSQLStateType() throws SQLException {
		// Because this throws, a client cannot learn through this object whether SQLSTATE values
		// from the driver follow the X/Open or the SQL:2003 convention.
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	public String getSchemaTerm() throws SQLException {
		return t2_dbmd.getSchemaTerm();
	}
	public java.sql.ResultSet getSchemas() throws SQLException {
		// Only this no-argument getSchemas is forwarded; the two-argument overload near the end
		// throws SQLFeatureNotSupportedException. A caller that needs schemas for one catalog has
		// to read all rows here and filter them itself.
		return new ResultSetImpl(t2_dbmd.getSchemas(), rmiSettings);
	}
	public String getSearchStringEscape() throws SQLException {
		// This is the escape string that callers put before an underscore or percent sign in the
		// pattern arguments of the catalog queries here.
		return t2_dbmd.getSearchStringEscape();
	}
	public String getStringFunctions() throws SQLException {
		return t2_dbmd.getStringFunctions();
	}
	public java.sql.ResultSet getSuperTables(String catalog,
			String schemaPattern, String tableNamePattern) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	public java.sql.ResultSet getSuperTypes(String catalog,
			String schemaPattern, String typeNamePattern) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	public String getSystemFunctions() throws SQLException {
		return t2_dbmd.getSystemFunctions();
	}
	public java.sql.ResultSet getTablePrivileges(String catalog,
			String schemaPattern, String tableNamePattern) throws SQLException {
		return new ResultSetImpl(t2_dbmd.getTablePrivileges(catalog, schemaPattern,
				tableNamePattern), rmiSettings);
	}
	public java.sql.ResultSet getTableTypes() throws SQLException {
		// getTableTypes returns the type names the driver accepts, which is the set of values that
		// makes sense in the types array passed to getTables.
		return new ResultSetImpl(t2_dbmd.getTableTypes(), rmiSettings);
	}
	/**
	 * types is passed on unchanged; a null array or pattern keeps whatever meaning the wrapped
	 * driver gives it.
	 */
	public java.sql.ResultSet getTables(String catalog, String schemaPattern,
			String tableNamePattern, String[] types) throws SQLException {
		return new ResultSetImpl(t2_dbmd.getTables(catalog, schemaPattern, tableNamePattern,
				types), rmiSettings);
	}
	public String getTimeDateFunctions() throws SQLException {
		return t2_dbmd.getTimeDateFunctions();
	}
	public java.sql.ResultSet getTypeInfo() throws SQLException {
		// getTypeInfo rows come from the driver unfiltered, wrapped like the other catalog
		// results.
		return new ResultSetImpl(t2_dbmd.getTypeInfo(), rmiSettings);
	}
	/**
	 * The int[] of type codes is forwarded unchanged; no check is made here.
	 */
	public java.sql.ResultSet getUDTs(String catalog, String schemaPattern,
			String typeNamePattern, int[] types) throws SQLException {
		// Passing null for types asks for all user-defined types under the JDBC contract. An array
		// of java.sql.Types codes such as STRUCT or DISTINCT narrows the result, and any filtering
		// is left to the driver.
		return new ResultSetImpl(t2_dbmd.getUDTs(catalog, schemaPattern,
				typeNamePattern, types), rmiSettings);
	}
	public String getURL() throws SQLException {
		// The URL may be null when the driver cannot produce one, and it is returned without
		// substitution.
		return t2_dbmd.getURL();
	}
	public String getUserName() throws SQLException {
		return t2_dbmd.getUserName();
	}
	public java.sql.ResultSet getVersionColumns(String catalog, String schema,
			String table) throws SQLException {
		// catalog, schema and table are exact names. The rows describe columns that the database
		// updates automatically whenever a row changes.
		return new ResultSetImpl(t2_dbmd.getVersionColumns(catalog, schema,
				table), rmiSettings);
	}
	public boolean insertsAreDetected(int type) throws SQLException {
		return t2_dbmd.insertsAreDetected(type);
	}
	public boolean isCatalogAtStart() throws SQLException {
		return t2_dbmd.isCatalogAtStart();
	}
	public boolean isReadOnly() throws SQLException {
		// Reports the driver's read-only flag for the database as a whole. This wrapper does not
		// enforce read-only behaviour itself.
		return t2_dbmd.isReadOnly();
	}
	/**
	 * Throws rather than reporting false, so callers cannot read the locator update behaviour
	 * through this wrapper.
	 */
	public boolean locatorsUpdateCopy() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	public boolean nullPlusNonNullIsNull() throws SQLException {
		return t2_dbmd.nullPlusNonNullIsNull();
	}
	public boolean nullsAreSortedAtEnd() throws SQLException {
		// The four null-ordering flags are forwarded one by one with no cross-check, so whatever
		// combination the driver reports reaches the caller unchanged.
		return t2_dbmd.nullsAreSortedAtEnd();
	}
	public boolean nullsAreSortedAtStart() throws SQLException {
		return t2_dbmd.nullsAreSortedAtStart();
	}
	public boolean nullsAreSortedHigh() throws SQLException {
		return t2_dbmd.nullsAreSortedHigh();
	}
	public boolean nullsAreSortedLow() throws SQLException {
		return t2_dbmd.nullsAreSortedLow();
	}
	public boolean othersDeletesAreVisible(int type) throws SQLException {
		// type is a ResultSet TYPE_ constant, forwarded without checking, as for the other
		// visibility methods below.
		return t2_dbmd.othersDeletesAreVisible(type);
	}
	public boolean othersInsertsAreVisible(int type) throws SQLException {
		return t2_dbmd.othersInsertsAreVisible(type);
	}
	public boolean othersUpdatesAreVisible(int type) throws SQLException {
		return t2_dbmd.othersUpdatesAreVisible(type);
	}
	public boolean ownDeletesAreVisible(int type) throws SQLException {
		return t2_dbmd.ownDeletesAreVisible(type);
	}
	public boolean ownInsertsAreVisible(int type) throws SQLException {
		return t2_dbmd.ownInsertsAreVisible(type);
	}
	public boolean ownUpdatesAreVisible(int type) throws SQLException {
		return t2_dbmd.ownUpdatesAreVisible(type);
	}
	public boolean storesLowerCaseIdentifiers() throws SQLException {
		return t2_dbmd.storesLowerCaseIdentifiers();
	}
	public boolean storesLowerCaseQuotedIdentifiers() throws SQLException {
		return t2_dbmd.storesLowerCaseQuotedIdentifiers();
	}
	public boolean storesMixedCaseIdentifiers() throws SQLException {
		return t2_dbmd.storesMixedCaseIdentifiers();
	}
	public boolean storesMixedCaseQuotedIdentifiers() throws SQLException {
		return t2_dbmd.storesMixedCaseQuotedIdentifiers();
	}
	public boolean storesUpperCaseIdentifiers() throws SQLException {
		return t2_dbmd.storesUpperCaseIdentifiers();
	}
	public boolean storesUpperCaseQuotedIdentifiers() throws SQLException {
		return t2_dbmd.storesUpperCaseQuotedIdentifiers();
	}
	public boolean supportsANSI92EntryLevelSQL() throws SQLException {
		// The ANSI-92 level checks are independent forwards, so any consistency between entry,
		// intermediate and full levels depends on the driver alone.
		return t2_dbmd.supportsANSI92EntryLevelSQL();
	}
	public boolean supportsANSI92FullSQL() throws SQLException {
		return t2_dbmd.supportsANSI92FullSQL();
	}
	public boolean supportsANSI92IntermediateSQL() throws SQLException {
		return t2_dbmd.supportsANSI92IntermediateSQL();
	}
	public boolean supportsAlterTableWithAddColumn() throws SQLException {
		return t2_dbmd.supportsAlterTableWithAddColumn();
	}
	public boolean supportsAlterTableWithDropColumn() throws SQLException {
		return t2_dbmd.supportsAlterTableWithDropColumn();
	}
	public boolean supportsBatchUpdates() throws SQLException {
		return t2_dbmd.supportsBatchUpdates();
	}
	public boolean supportsCatalogsInDataManipulation() throws SQLException {
		return t2_dbmd.supportsCatalogsInDataManipulation();
	}
	public boolean supportsCatalogsInIndexDefinitions() throws SQLException {
		return t2_dbmd.supportsCatalogsInIndexDefinitions();
	}
	public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException {
		return t2_dbmd.supportsCatalogsInPrivilegeDefinitions();
	}
	public boolean supportsCatalogsInProcedureCalls() throws SQLException {
		return t2_dbmd.supportsCatalogsInProcedureCalls();
	}
	public boolean supportsCatalogsInTableDefinitions() throws SQLException {
		return t2_dbmd.supportsCatalogsInTableDefinitions();
	}
	public boolean supportsColumnAliasing() throws SQLException {
		return t2_dbmd.supportsColumnAliasing();
	}
	public boolean supportsConvert() throws SQLException {
		return t2_dbmd.supportsConvert();
	}
	public boolean supportsConvert(int fromType, int toType) throws SQLException {
		// fromType and toType are java.sql.Types codes and go through without validation. The
		// no-argument supportsConvert above is a separate driver call, not derived from this one.
		return t2_dbmd.supportsConvert(fromType, toType);
	}
	public boolean supportsCoreSQLGrammar() throws SQLException {
		return t2_dbmd.supportsCoreSQLGrammar();
	}
	public boolean supportsCorrelatedSubqueries() throws SQLException {
		return t2_dbmd.supportsCorrelatedSubqueries();
	}
	public boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException {
		return t2_dbmd.supportsDataDefinitionAndDataManipulationTransactions();
	}
	public boolean supportsDataManipulationTransactionsOnly() throws SQLException {
		return t2_dbmd.supportsDataManipulationTransactionsOnly();
	}
	public boolean supportsDifferentTableCorrelationNames() throws SQLException {
		return t2_dbmd.supportsDifferentTableCorrelationNames();
	}
	public boolean supportsExpressionsInOrderBy() throws SQLException {
		return t2_dbmd.supportsExpressionsInOrderBy();
	}
	public boolean supportsExtendedSQLGrammar() throws SQLException {
		return t2_dbmd.supportsExtendedSQLGrammar();
	}
	public boolean supportsFullOuterJoins() throws SQLException {
		return t2_dbmd.supportsFullOuterJoins();
	}
	/**
	 * Throws instead of returning false; code that probes for generated-key support must treat the
	 * exception as "not available". supportsMultipleOpenResults, supportsNamedParameters,
	 * supportsSavepoints and supportsStatementPooling do the same.
	 */
	public boolean supportsGetGeneratedKeys() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	public boolean supportsGroupBy() throws SQLException {
		return t2_dbmd.supportsGroupBy();
	}
	public boolean supportsGroupByBeyondSelect() throws SQLException {
		return t2_dbmd.supportsGroupByBeyondSelect();
	}
	public boolean supportsGroupByUnrelated() throws SQLException {
		return t2_dbmd.supportsGroupByUnrelated();
	}
	public boolean supportsIntegrityEnhancementFacility() throws SQLException {
		return t2_dbmd.supportsIntegrityEnhancementFacility();
	}
	public boolean supportsLikeEscapeClause() throws SQLException {
		return t2_dbmd.supportsLikeEscapeClause();
	}
	public boolean supportsLimitedOuterJoins() throws SQLException {
		return t2_dbmd.supportsLimitedOuterJoins();
	}
	public boolean supportsMinimumSQLGrammar() throws SQLException {
		return t2_dbmd.supportsMinimumSQLGrammar();
	}
	public boolean supportsMixedCaseIdentifiers() throws SQLException {
		return t2_dbmd.supportsMixedCaseIdentifiers();
	}
	public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException {
		return t2_dbmd.supportsMixedCaseQuotedIdentifiers();
	}
	public boolean supportsMultipleOpenResults() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	public boolean supportsMultipleResultSets() throws SQLException {
		return t2_dbmd.supportsMultipleResultSets();
	}
	public boolean supportsMultipleTransactions() throws SQLException {
		return t2_dbmd.supportsMultipleTransactions();
	}
	public boolean supportsNamedParameters() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	public boolean supportsNonNullableColumns() throws SQLException {
		return t2_dbmd.supportsNonNullableColumns();
	}
	public boolean supportsOpenCursorsAcrossCommit() throws SQLException {
		return t2_dbmd.supportsOpenCursorsAcrossCommit();
	}
	public boolean supportsOpenCursorsAcrossRollback() throws SQLException {
		return t2_dbmd.supportsOpenCursorsAcrossRollback();
	}
	public boolean supportsOpenStatementsAcrossCommit() throws SQLException {
		return t2_dbmd.supportsOpenStatementsAcrossCommit();
	}
	public boolean supportsOpenStatementsAcrossRollback() throws SQLException {
		return t2_dbmd.supportsOpenStatementsAcrossRollback();
	}
	public boolean supportsOrderByUnrelated() throws SQLException {
		return t2_dbmd.supportsOrderByUnrelated();
	}
	public boolean supportsOuterJoins() throws SQLException {
		return t2_dbmd.supportsOuterJoins();
	}
	public boolean supportsPositionedDelete() throws SQLException {
		return t2_dbmd.supportsPositionedDelete();
	}
	public boolean supportsPositionedUpdate() throws SQLException {
		return t2_dbmd.supportsPositionedUpdate();
	}
	public boolean supportsResultSetConcurrency(int type, int concurrency) throws SQLException {
		// Concurrency support is forwarded, but holdability support is not:
		// supportsResultSetHoldability below throws. A caller checking cursor capabilities gets
		// answers for type and concurrency only.
		return t2_dbmd.supportsResultSetConcurrency(type, concurrency);
	}
	public boolean supportsResultSetHoldability(int holdability) throws SQLException {
		// Throws for every holdability argument, including the standard HOLD_CURSORS_OVER_COMMIT
		// and CLOSE_CURSORS_AT_COMMIT values.
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	public boolean supportsResultSetType(int type) throws SQLException {
		return t2_dbmd.supportsResultSetType(type);
	}
	public boolean supportsSavepoints() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	public boolean supportsSchemasInDataManipulation() throws SQLException {
		return t2_dbmd.supportsSchemasInDataManipulation();
	}
	public boolean supportsSchemasInIndexDefinitions() throws SQLException {
		return t2_dbmd.supportsSchemasInIndexDefinitions();
	}
	public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException {
		return t2_dbmd.supportsSchemasInPrivilegeDefinitions();
	}
	public boolean supportsSchemasInProcedureCalls() throws SQLException {
		return t2_dbmd.supportsSchemasInProcedureCalls();
	}
	public boolean supportsSchemasInTableDefinitions() throws SQLException {
		return t2_dbmd.supportsSchemasInTableDefinitions();
	}
	public boolean supportsSelectForUpdate() throws SQLException {
		return t2_dbmd.supportsSelectForUpdate();
	}
	public boolean supportsStatementPooling() throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}
	public boolean supportsStoredProcedures() throws SQLException {
		return t2_dbmd.supportsStoredProcedures();
	}
	public boolean supportsSubqueriesInComparisons() throws SQLException {
		return t2_dbmd.supportsSubqueriesInComparisons();
	}
	public boolean supportsSubqueriesInExists() throws SQLException {
		return t2_dbmd.supportsSubqueriesInExists();
	}
	public boolean supportsSubqueriesInIns() throws SQLException {
		return t2_dbmd.supportsSubqueriesInIns();
	}
	public boolean supportsSubqueriesInQuantifieds() throws SQLException {
		return t2_dbmd.supportsSubqueriesInQuantifieds();
	}
	public boolean supportsTableCorrelationNames() throws SQLException {
		return t2_dbmd.supportsTableCorrelationNames();
	}
	public boolean supportsTransactionIsolationLevel(int level) throws SQLException {
		// level is a java.sql.Connection TRANSACTION_ constant, passed unchanged. A code that is
		// not one of those constants gets the driver's own answer or exception.
		return t2_dbmd.supportsTransactionIsolationLevel(level);
	}
	public boolean supportsTransactions() throws SQLException {
		// supportsTransactions and supportsTransactionIsolationLevel are separate driver calls, so
		// this wrapper does not derive one answer from the other.
		return t2_dbmd.supportsTransactions();
	}
	public boolean supportsUnion() throws SQLException {
		return t2_dbmd.supportsUnion();
	}
	public boolean supportsUnionAll() throws SQLException {
		return t2_dbmd.supportsUnionAll();
	}
	public boolean updatesAreDetected(int type) throws SQLException {
		return t2_dbmd.updatesAreDetected(type);
	}
	public boolean usesLocalFilePerTable() throws SQLException {
		return t2_dbmd.usesLocalFilePerTable();
	}
	public boolean usesLocalFiles() throws SQLException {
		// Both local-file flags describe how the database stores tables and are forwarded
		// untouched.
		return t2_dbmd.usesLocalFiles();
	}

  // JDBC 4 and later methods: not supported by this driver.
  public java.sql.ResultSet getSchemas(String catalog, String schemaPattern) throws java.sql.SQLException {
    // SQLFeatureNotSupportedException is a subclass of SQLException. A catch of SQLException
    // therefore handles both unsupported groups, while a catch of SQLFeatureNotSupportedException
    // alone misses the JDBC 3.0 stubs above. The message is the method name.
    throw new java.sql.SQLFeatureNotSupportedException("getSchemas");
  }

  public java.sql.RowIdLifetime getRowIdLifetime() throws java.sql.SQLException {
    // Throws instead of reporting a RowIdLifetime value, so callers cannot tell how long a ROWID
    // stays valid through this wrapper.
    throw new java.sql.SQLFeatureNotSupportedException("getRowIdLifetime");
  }

  public boolean supportsStoredFunctionsUsingCallSyntax() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("supportsStoredFunctionsUsingCallSyntax");
  }

  public boolean autoCommitFailureClosesAllResultSets() throws java.sql.SQLException {
    // Like the other methods in this group, this throws without consulting t2_dbmd, even when the
    // driver itself could answer.
    throw new java.sql.SQLFeatureNotSupportedException("autoCommitFailureClosesAllResultSets");
  }

  public java.sql.ResultSet getClientInfoProperties() throws java.sql.SQLException {
    // Client info property names are not listed. A client must learn them some other way or do
    // without.
    throw new java.sql.SQLFeatureNotSupportedException("getClientInfoProperties");
  }

  public java.sql.ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern) throws java.sql.SQLException {
    // Functions cannot be listed here, while stored procedures still can be, through the forwarded
    // getProcedures and getProcedureColumns.
    throw new java.sql.SQLFeatureNotSupportedException("getFunctions");
  }

  public java.sql.ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getFunctionColumns");
  }

  public java.sql.ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws java.sql.SQLException {
    // Pseudo-columns are never reported. Code that relies on getColumns will not see hidden or
    // generated columns that only this query would list.
    throw new java.sql.SQLFeatureNotSupportedException("getPseudoColumns");
  }

  public boolean generatedKeyAlwaysReturned() throws java.sql.SQLException {
    // Throws rather than returning false, so generated-key behaviour is unknown through this
    // object, in line with supportsGetGeneratedKeys.
    throw new java.sql.SQLFeatureNotSupportedException("generatedKeyAlwaysReturned");
  }

  public <T> T unwrap(Class<T> iface) throws java.sql.SQLException {
    // Only this instance is tested; the call never moves on to t2_dbmd. For example,
    // unwrap(DatabaseMetaDataImpl.class) returns this, while unwrap with the driver's own metadata
    // class throws "Not a wrapper for" followed by the class. A null iface makes isInstance throw
    // a NullPointerException.
    if (iface.isInstance(this)) return iface.cast(this);
    throw new java.sql.SQLException("Not a wrapper for " + iface);
  }

  public boolean isWrapperFor(Class<?> iface) throws java.sql.SQLException {
    // Uses the same isInstance test as unwrap, so it returns true exactly when unwrap with the
    // same iface would return this. For example, the driver's own metadata class gives false.
    return iface.isInstance(this);
  }
}
