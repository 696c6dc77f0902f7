package weblogic.jdbc.jta;

import java.sql.SQLException;

/**
 * The DatabaseMetaData of a connection of the JTA driver: the calls go to the metadata of its XA
 * connection; the result sets it gives are closed with the connection, which is the one it names.
 */
final class DatabaseMetaData implements java.sql.DatabaseMetaData {

  private final Connection conn;
  private final java.sql.DatabaseMetaData md;

  DatabaseMetaData(Connection conn, java.sql.DatabaseMetaData md) {
    this.conn = conn;
    this.md = md;
  }

  public java.sql.Connection getConnection() {
    return conn;
  }

  private java.sql.ResultSet track(java.sql.ResultSet rs) {
    if (rs != null) conn.addMetaDataResultSet(rs);
    return rs;
  }

  public java.sql.ResultSet getAttributes(String catalog, String schemaPattern, String typeNamePattern, String attributeNamePattern) throws java.sql.SQLException {
    return track(md.getAttributes(catalog, schemaPattern, typeNamePattern, attributeNamePattern));
  }

  public boolean isReadOnly() throws java.sql.SQLException {
    return md.isReadOnly();
  }

  public String getURL() throws java.sql.SQLException {
    return md.getURL();
  }

  public boolean allProceduresAreCallable() throws java.sql.SQLException {
    return md.allProceduresAreCallable();
  }

  public boolean allTablesAreSelectable() throws java.sql.SQLException {
    return md.allTablesAreSelectable();
  }

  public String getUserName() throws java.sql.SQLException {
    return md.getUserName();
  }

  public boolean nullsAreSortedHigh() throws java.sql.SQLException {
    return md.nullsAreSortedHigh();
  }

  public boolean nullsAreSortedLow() throws java.sql.SQLException {
    return md.nullsAreSortedLow();
  }

  public boolean nullsAreSortedAtStart() throws java.sql.SQLException {
    return md.nullsAreSortedAtStart();
  }

  public boolean nullsAreSortedAtEnd() throws java.sql.SQLException {
    return md.nullsAreSortedAtEnd();
  }

  public String getDatabaseProductName() throws java.sql.SQLException {
    return md.getDatabaseProductName();
  }

  public String getDatabaseProductVersion() throws java.sql.SQLException {
    return md.getDatabaseProductVersion();
  }

  public String getDriverName() throws java.sql.SQLException {
    return md.getDriverName();
  }

  public String getDriverVersion() throws java.sql.SQLException {
    return md.getDriverVersion();
  }

  public int getDriverMajorVersion() {
    return md.getDriverMajorVersion();
  }

  public int getDriverMinorVersion() {
    return md.getDriverMinorVersion();
  }

  public boolean usesLocalFiles() throws java.sql.SQLException {
    return md.usesLocalFiles();
  }

  public boolean usesLocalFilePerTable() throws java.sql.SQLException {
    return md.usesLocalFilePerTable();
  }

  public boolean supportsMixedCaseIdentifiers() throws java.sql.SQLException {
    return md.supportsMixedCaseIdentifiers();
  }

  public boolean storesUpperCaseIdentifiers() throws java.sql.SQLException {
    return md.storesUpperCaseIdentifiers();
  }

  public boolean storesLowerCaseIdentifiers() throws java.sql.SQLException {
    return md.storesLowerCaseIdentifiers();
  }

  public boolean storesMixedCaseIdentifiers() throws java.sql.SQLException {
    return md.storesMixedCaseIdentifiers();
  }

  public boolean supportsMixedCaseQuotedIdentifiers() throws java.sql.SQLException {
    return md.supportsMixedCaseQuotedIdentifiers();
  }

  public boolean storesUpperCaseQuotedIdentifiers() throws java.sql.SQLException {
    return md.storesUpperCaseQuotedIdentifiers();
  }

  public boolean storesLowerCaseQuotedIdentifiers() throws java.sql.SQLException {
    return md.storesLowerCaseQuotedIdentifiers();
  }

  public boolean storesMixedCaseQuotedIdentifiers() throws java.sql.SQLException {
    return md.storesMixedCaseQuotedIdentifiers();
  }

  public String getIdentifierQuoteString() throws java.sql.SQLException {
    return md.getIdentifierQuoteString();
  }

  public String getSQLKeywords() throws java.sql.SQLException {
    return md.getSQLKeywords();
  }

  public String getNumericFunctions() throws java.sql.SQLException {
    return md.getNumericFunctions();
  }

  public String getStringFunctions() throws java.sql.SQLException {
    return md.getStringFunctions();
  }

  public String getSystemFunctions() throws java.sql.SQLException {
    return md.getSystemFunctions();
  }

  public String getTimeDateFunctions() throws java.sql.SQLException {
    return md.getTimeDateFunctions();
  }

  public String getSearchStringEscape() throws java.sql.SQLException {
    return md.getSearchStringEscape();
  }

  public String getExtraNameCharacters() throws java.sql.SQLException {
    return md.getExtraNameCharacters();
  }

  public boolean supportsAlterTableWithAddColumn() throws java.sql.SQLException {
    return md.supportsAlterTableWithAddColumn();
  }

  public boolean supportsAlterTableWithDropColumn() throws java.sql.SQLException {
    return md.supportsAlterTableWithDropColumn();
  }

  public boolean supportsColumnAliasing() throws java.sql.SQLException {
    return md.supportsColumnAliasing();
  }

  public boolean nullPlusNonNullIsNull() throws java.sql.SQLException {
    return md.nullPlusNonNullIsNull();
  }

  public boolean supportsConvert() throws java.sql.SQLException {
    return md.supportsConvert();
  }

  public boolean supportsConvert(int fromType, int toType) throws java.sql.SQLException {
    return md.supportsConvert(fromType, toType);
  }

  public boolean supportsTableCorrelationNames() throws java.sql.SQLException {
    return md.supportsTableCorrelationNames();
  }

  public boolean supportsDifferentTableCorrelationNames() throws java.sql.SQLException {
    return md.supportsDifferentTableCorrelationNames();
  }

  public boolean supportsExpressionsInOrderBy() throws java.sql.SQLException {
    return md.supportsExpressionsInOrderBy();
  }

  public boolean supportsOrderByUnrelated() throws java.sql.SQLException {
    return md.supportsOrderByUnrelated();
  }

  public boolean supportsGroupBy() throws java.sql.SQLException {
    return md.supportsGroupBy();
  }

  public boolean supportsGroupByUnrelated() throws java.sql.SQLException {
    return md.supportsGroupByUnrelated();
  }

  public boolean supportsGroupByBeyondSelect() throws java.sql.SQLException {
    return md.supportsGroupByBeyondSelect();
  }

  public boolean supportsLikeEscapeClause() throws java.sql.SQLException {
    return md.supportsLikeEscapeClause();
  }

  public boolean supportsMultipleResultSets() throws java.sql.SQLException {
    return md.supportsMultipleResultSets();
  }

  public boolean supportsMultipleTransactions() throws java.sql.SQLException {
    return md.supportsMultipleTransactions();
  }

  public boolean supportsNonNullableColumns() throws java.sql.SQLException {
    return md.supportsNonNullableColumns();
  }

  public boolean supportsMinimumSQLGrammar() throws java.sql.SQLException {
    return md.supportsMinimumSQLGrammar();
  }

  public boolean supportsCoreSQLGrammar() throws java.sql.SQLException {
    return md.supportsCoreSQLGrammar();
  }

  public boolean supportsExtendedSQLGrammar() throws java.sql.SQLException {
    return md.supportsExtendedSQLGrammar();
  }

  public boolean supportsANSI92EntryLevelSQL() throws java.sql.SQLException {
    return md.supportsANSI92EntryLevelSQL();
  }

  public boolean supportsANSI92IntermediateSQL() throws java.sql.SQLException {
    return md.supportsANSI92IntermediateSQL();
  }

  public boolean supportsANSI92FullSQL() throws java.sql.SQLException {
    return md.supportsANSI92FullSQL();
  }

  public boolean supportsIntegrityEnhancementFacility() throws java.sql.SQLException {
    return md.supportsIntegrityEnhancementFacility();
  }

  public boolean supportsOuterJoins() throws java.sql.SQLException {
    return md.supportsOuterJoins();
  }

  public boolean supportsFullOuterJoins() throws java.sql.SQLException {
    return md.supportsFullOuterJoins();
  }

  public boolean supportsLimitedOuterJoins() throws java.sql.SQLException {
    return md.supportsLimitedOuterJoins();
  }

  public String getSchemaTerm() throws java.sql.SQLException {
    return md.getSchemaTerm();
  }

  public String getProcedureTerm() throws java.sql.SQLException {
    return md.getProcedureTerm();
  }

  public String getCatalogTerm() throws java.sql.SQLException {
    return md.getCatalogTerm();
  }

  public boolean isCatalogAtStart() throws java.sql.SQLException {
    return md.isCatalogAtStart();
  }

  public String getCatalogSeparator() throws java.sql.SQLException {
    return md.getCatalogSeparator();
  }

  public boolean supportsSchemasInDataManipulation() throws java.sql.SQLException {
    return md.supportsSchemasInDataManipulation();
  }

  public boolean supportsSchemasInProcedureCalls() throws java.sql.SQLException {
    return md.supportsSchemasInProcedureCalls();
  }

  public boolean supportsSchemasInTableDefinitions() throws java.sql.SQLException {
    return md.supportsSchemasInTableDefinitions();
  }

  public boolean supportsSchemasInIndexDefinitions() throws java.sql.SQLException {
    return md.supportsSchemasInIndexDefinitions();
  }

  public boolean supportsSchemasInPrivilegeDefinitions() throws java.sql.SQLException {
    return md.supportsSchemasInPrivilegeDefinitions();
  }

  public boolean supportsCatalogsInDataManipulation() throws java.sql.SQLException {
    return md.supportsCatalogsInDataManipulation();
  }

  public boolean supportsCatalogsInProcedureCalls() throws java.sql.SQLException {
    return md.supportsCatalogsInProcedureCalls();
  }

  public boolean supportsCatalogsInTableDefinitions() throws java.sql.SQLException {
    return md.supportsCatalogsInTableDefinitions();
  }

  public boolean supportsCatalogsInIndexDefinitions() throws java.sql.SQLException {
    return md.supportsCatalogsInIndexDefinitions();
  }

  public boolean supportsCatalogsInPrivilegeDefinitions() throws java.sql.SQLException {
    return md.supportsCatalogsInPrivilegeDefinitions();
  }

  public boolean supportsPositionedDelete() throws java.sql.SQLException {
    return md.supportsPositionedDelete();
  }

  public boolean supportsPositionedUpdate() throws java.sql.SQLException {
    return md.supportsPositionedUpdate();
  }

  public boolean supportsSelectForUpdate() throws java.sql.SQLException {
    return md.supportsSelectForUpdate();
  }

  public boolean supportsStoredProcedures() throws java.sql.SQLException {
    return md.supportsStoredProcedures();
  }

  public boolean supportsSubqueriesInComparisons() throws java.sql.SQLException {
    return md.supportsSubqueriesInComparisons();
  }

  public boolean supportsSubqueriesInExists() throws java.sql.SQLException {
    return md.supportsSubqueriesInExists();
  }

  public boolean supportsSubqueriesInIns() throws java.sql.SQLException {
    return md.supportsSubqueriesInIns();
  }

  public boolean supportsSubqueriesInQuantifieds() throws java.sql.SQLException {
    return md.supportsSubqueriesInQuantifieds();
  }

  public boolean supportsCorrelatedSubqueries() throws java.sql.SQLException {
    return md.supportsCorrelatedSubqueries();
  }

  public boolean supportsUnion() throws java.sql.SQLException {
    return md.supportsUnion();
  }

  public boolean supportsUnionAll() throws java.sql.SQLException {
    return md.supportsUnionAll();
  }

  public boolean supportsOpenCursorsAcrossCommit() throws java.sql.SQLException {
    return md.supportsOpenCursorsAcrossCommit();
  }

  public boolean supportsOpenCursorsAcrossRollback() throws java.sql.SQLException {
    return md.supportsOpenCursorsAcrossRollback();
  }

  public boolean supportsOpenStatementsAcrossCommit() throws java.sql.SQLException {
    return md.supportsOpenStatementsAcrossCommit();
  }

  public boolean supportsOpenStatementsAcrossRollback() throws java.sql.SQLException {
    return md.supportsOpenStatementsAcrossRollback();
  }

  public int getMaxBinaryLiteralLength() throws java.sql.SQLException {
    return md.getMaxBinaryLiteralLength();
  }

  public int getMaxCharLiteralLength() throws java.sql.SQLException {
    return md.getMaxCharLiteralLength();
  }

  public int getMaxColumnNameLength() throws java.sql.SQLException {
    return md.getMaxColumnNameLength();
  }

  public int getMaxColumnsInGroupBy() throws java.sql.SQLException {
    return md.getMaxColumnsInGroupBy();
  }

  public int getMaxColumnsInIndex() throws java.sql.SQLException {
    return md.getMaxColumnsInIndex();
  }

  public int getMaxColumnsInOrderBy() throws java.sql.SQLException {
    return md.getMaxColumnsInOrderBy();
  }

  public int getMaxColumnsInSelect() throws java.sql.SQLException {
    return md.getMaxColumnsInSelect();
  }

  public int getMaxColumnsInTable() throws java.sql.SQLException {
    return md.getMaxColumnsInTable();
  }

  public int getMaxConnections() throws java.sql.SQLException {
    return md.getMaxConnections();
  }

  public int getMaxCursorNameLength() throws java.sql.SQLException {
    return md.getMaxCursorNameLength();
  }

  public int getMaxIndexLength() throws java.sql.SQLException {
    return md.getMaxIndexLength();
  }

  public int getMaxSchemaNameLength() throws java.sql.SQLException {
    return md.getMaxSchemaNameLength();
  }

  public int getMaxProcedureNameLength() throws java.sql.SQLException {
    return md.getMaxProcedureNameLength();
  }

  public int getMaxCatalogNameLength() throws java.sql.SQLException {
    return md.getMaxCatalogNameLength();
  }

  public int getMaxRowSize() throws java.sql.SQLException {
    return md.getMaxRowSize();
  }

  public boolean doesMaxRowSizeIncludeBlobs() throws java.sql.SQLException {
    return md.doesMaxRowSizeIncludeBlobs();
  }

  public int getMaxStatementLength() throws java.sql.SQLException {
    return md.getMaxStatementLength();
  }

  public int getMaxStatements() throws java.sql.SQLException {
    return md.getMaxStatements();
  }

  public int getMaxTableNameLength() throws java.sql.SQLException {
    return md.getMaxTableNameLength();
  }

  public int getMaxTablesInSelect() throws java.sql.SQLException {
    return md.getMaxTablesInSelect();
  }

  public int getMaxUserNameLength() throws java.sql.SQLException {
    return md.getMaxUserNameLength();
  }

  public int getDefaultTransactionIsolation() throws java.sql.SQLException {
    return md.getDefaultTransactionIsolation();
  }

  public boolean supportsTransactions() throws java.sql.SQLException {
    return md.supportsTransactions();
  }

  public boolean supportsTransactionIsolationLevel(int level) throws java.sql.SQLException {
    return md.supportsTransactionIsolationLevel(level);
  }

  public boolean supportsDataDefinitionAndDataManipulationTransactions() throws java.sql.SQLException {
    return md.supportsDataDefinitionAndDataManipulationTransactions();
  }

  public boolean supportsDataManipulationTransactionsOnly() throws java.sql.SQLException {
    return md.supportsDataManipulationTransactionsOnly();
  }

  public boolean dataDefinitionCausesTransactionCommit() throws java.sql.SQLException {
    return md.dataDefinitionCausesTransactionCommit();
  }

  public boolean dataDefinitionIgnoredInTransactions() throws java.sql.SQLException {
    return md.dataDefinitionIgnoredInTransactions();
  }

  public java.sql.ResultSet getProcedures(String catalog, String schemaPattern, String procedureNamePattern) throws java.sql.SQLException {
    return track(md.getProcedures(catalog, schemaPattern, procedureNamePattern));
  }

  public java.sql.ResultSet getProcedureColumns(String catalog, String schemaPattern, String procedureNamePattern, String columnNamePattern) throws java.sql.SQLException {
    return track(md.getProcedureColumns(catalog, schemaPattern, procedureNamePattern, columnNamePattern));
  }

  public java.sql.ResultSet getTables(String catalog, String schemaPattern, String tableNamePattern, String[] types) throws java.sql.SQLException {
    return track(md.getTables(catalog, schemaPattern, tableNamePattern, types));
  }

  public java.sql.ResultSet getSchemas(String catalog, String schemaPattern) throws java.sql.SQLException {
    return track(md.getSchemas(catalog, schemaPattern));
  }

  public java.sql.ResultSet getSchemas() throws java.sql.SQLException {
    return track(md.getSchemas());
  }

  public java.sql.ResultSet getCatalogs() throws java.sql.SQLException {
    return track(md.getCatalogs());
  }

  public java.sql.ResultSet getTableTypes() throws java.sql.SQLException {
    return track(md.getTableTypes());
  }

  public java.sql.ResultSet getColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws java.sql.SQLException {
    return track(md.getColumns(catalog, schemaPattern, tableNamePattern, columnNamePattern));
  }

  public java.sql.ResultSet getColumnPrivileges(String catalog, String schema, String table, String columnNamePattern) throws java.sql.SQLException {
    return track(md.getColumnPrivileges(catalog, schema, table, columnNamePattern));
  }

  public java.sql.ResultSet getTablePrivileges(String catalog, String schemaPattern, String tableNamePattern) throws java.sql.SQLException {
    return track(md.getTablePrivileges(catalog, schemaPattern, tableNamePattern));
  }

  public java.sql.ResultSet getBestRowIdentifier(String catalog, String schema, String table, int scope, boolean nullable) throws java.sql.SQLException {
    return track(md.getBestRowIdentifier(catalog, schema, table, scope, nullable));
  }

  public java.sql.ResultSet getVersionColumns(String catalog, String schema, String table) throws java.sql.SQLException {
    return track(md.getVersionColumns(catalog, schema, table));
  }

  public java.sql.ResultSet getPrimaryKeys(String catalog, String schema, String table) throws java.sql.SQLException {
    return track(md.getPrimaryKeys(catalog, schema, table));
  }

  public java.sql.ResultSet getImportedKeys(String catalog, String schema, String table) throws java.sql.SQLException {
    return track(md.getImportedKeys(catalog, schema, table));
  }

  public java.sql.ResultSet getExportedKeys(String catalog, String schema, String table) throws java.sql.SQLException {
    return track(md.getExportedKeys(catalog, schema, table));
  }

  public java.sql.ResultSet getCrossReference(String parentCatalog, String parentSchema, String parentTable, String foreignCatalog, String foreignSchema, String foreignTable) throws java.sql.SQLException {
    return track(md.getCrossReference(parentCatalog, parentSchema, parentTable, foreignCatalog, foreignSchema, foreignTable));
  }

  public java.sql.ResultSet getTypeInfo() throws java.sql.SQLException {
    return track(md.getTypeInfo());
  }

  public java.sql.ResultSet getIndexInfo(String catalog, String schema, String table, boolean unique, boolean approximate) throws java.sql.SQLException {
    return track(md.getIndexInfo(catalog, schema, table, unique, approximate));
  }

  public boolean supportsResultSetType(int type) throws java.sql.SQLException {
    return md.supportsResultSetType(type);
  }

  public boolean supportsResultSetConcurrency(int type, int concurrency) throws java.sql.SQLException {
    return md.supportsResultSetConcurrency(type, concurrency);
  }

  public boolean ownUpdatesAreVisible(int type) throws java.sql.SQLException {
    return md.ownUpdatesAreVisible(type);
  }

  public boolean ownDeletesAreVisible(int type) throws java.sql.SQLException {
    return md.ownDeletesAreVisible(type);
  }

  public boolean ownInsertsAreVisible(int type) throws java.sql.SQLException {
    return md.ownInsertsAreVisible(type);
  }

  public boolean othersUpdatesAreVisible(int type) throws java.sql.SQLException {
    return md.othersUpdatesAreVisible(type);
  }

  public boolean othersDeletesAreVisible(int type) throws java.sql.SQLException {
    return md.othersDeletesAreVisible(type);
  }

  public boolean othersInsertsAreVisible(int type) throws java.sql.SQLException {
    return md.othersInsertsAreVisible(type);
  }

  public boolean updatesAreDetected(int type) throws java.sql.SQLException {
    return md.updatesAreDetected(type);
  }

  public boolean deletesAreDetected(int type) throws java.sql.SQLException {
    return md.deletesAreDetected(type);
  }

  public boolean insertsAreDetected(int type) throws java.sql.SQLException {
    return md.insertsAreDetected(type);
  }

  public boolean supportsBatchUpdates() throws java.sql.SQLException {
    return md.supportsBatchUpdates();
  }

  public java.sql.ResultSet getUDTs(String catalog, String schemaPattern, String typeNamePattern, int[] types) throws java.sql.SQLException {
    return track(md.getUDTs(catalog, schemaPattern, typeNamePattern, types));
  }

  public boolean supportsSavepoints() throws java.sql.SQLException {
    return md.supportsSavepoints();
  }

  public boolean supportsNamedParameters() throws java.sql.SQLException {
    return md.supportsNamedParameters();
  }

  public boolean supportsMultipleOpenResults() throws java.sql.SQLException {
    return md.supportsMultipleOpenResults();
  }

  public boolean supportsGetGeneratedKeys() throws java.sql.SQLException {
    return md.supportsGetGeneratedKeys();
  }

  public java.sql.ResultSet getSuperTypes(String catalog, String schemaPattern, String typeNamePattern) throws java.sql.SQLException {
    return track(md.getSuperTypes(catalog, schemaPattern, typeNamePattern));
  }

  public java.sql.ResultSet getSuperTables(String catalog, String schemaPattern, String tableNamePattern) throws java.sql.SQLException {
    return track(md.getSuperTables(catalog, schemaPattern, tableNamePattern));
  }

  public boolean supportsResultSetHoldability(int holdability) throws java.sql.SQLException {
    return md.supportsResultSetHoldability(holdability);
  }

  public int getResultSetHoldability() throws java.sql.SQLException {
    return md.getResultSetHoldability();
  }

  public int getDatabaseMajorVersion() throws java.sql.SQLException {
    return md.getDatabaseMajorVersion();
  }

  public int getDatabaseMinorVersion() throws java.sql.SQLException {
    return md.getDatabaseMinorVersion();
  }

  public int getJDBCMajorVersion() throws java.sql.SQLException {
    return md.getJDBCMajorVersion();
  }

  public int getJDBCMinorVersion() throws java.sql.SQLException {
    return md.getJDBCMinorVersion();
  }

  public int getSQLStateType() throws java.sql.SQLException {
    return md.getSQLStateType();
  }

  public boolean locatorsUpdateCopy() throws java.sql.SQLException {
    return md.locatorsUpdateCopy();
  }

  public boolean supportsStatementPooling() throws java.sql.SQLException {
    return md.supportsStatementPooling();
  }

  public java.sql.RowIdLifetime getRowIdLifetime() throws java.sql.SQLException {
    return md.getRowIdLifetime();
  }

  public boolean supportsStoredFunctionsUsingCallSyntax() throws java.sql.SQLException {
    return md.supportsStoredFunctionsUsingCallSyntax();
  }

  public boolean autoCommitFailureClosesAllResultSets() throws java.sql.SQLException {
    return md.autoCommitFailureClosesAllResultSets();
  }

  public java.sql.ResultSet getClientInfoProperties() throws java.sql.SQLException {
    return track(md.getClientInfoProperties());
  }

  public java.sql.ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern) throws java.sql.SQLException {
    return track(md.getFunctions(catalog, schemaPattern, functionNamePattern));
  }

  public java.sql.ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern) throws java.sql.SQLException {
    return track(md.getFunctionColumns(catalog, schemaPattern, functionNamePattern, columnNamePattern));
  }

  public java.sql.ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws java.sql.SQLException {
    return track(md.getPseudoColumns(catalog, schemaPattern, tableNamePattern, columnNamePattern));
  }

  public boolean generatedKeyAlwaysReturned() throws java.sql.SQLException {
    return md.generatedKeyAlwaysReturned();
  }

  public <T> T unwrap(Class<T> iface) throws java.sql.SQLException {
    return md.unwrap(iface);
  }

  public boolean isWrapperFor(Class<?> iface) throws java.sql.SQLException {
    return md.isWrapperFor(iface);
  }
}
