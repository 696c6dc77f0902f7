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

  public java.sql.ResultSet getAttributes(String p0, String p1, String p2, String p3) throws java.sql.SQLException {
    return track(md.getAttributes(p0, p1, p2, p3));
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

  public boolean supportsConvert(int p0, int p1) throws java.sql.SQLException {
    return md.supportsConvert(p0, p1);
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

  public boolean supportsTransactionIsolationLevel(int p0) throws java.sql.SQLException {
    return md.supportsTransactionIsolationLevel(p0);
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

  public java.sql.ResultSet getProcedures(String p0, String p1, String p2) throws java.sql.SQLException {
    return track(md.getProcedures(p0, p1, p2));
  }

  public java.sql.ResultSet getProcedureColumns(String p0, String p1, String p2, String p3) throws java.sql.SQLException {
    return track(md.getProcedureColumns(p0, p1, p2, p3));
  }

  public java.sql.ResultSet getTables(String p0, String p1, String p2, String[] p3) throws java.sql.SQLException {
    return track(md.getTables(p0, p1, p2, p3));
  }

  public java.sql.ResultSet getSchemas(String p0, String p1) throws java.sql.SQLException {
    return track(md.getSchemas(p0, p1));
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

  public java.sql.ResultSet getColumns(String p0, String p1, String p2, String p3) throws java.sql.SQLException {
    return track(md.getColumns(p0, p1, p2, p3));
  }

  public java.sql.ResultSet getColumnPrivileges(String p0, String p1, String p2, String p3) throws java.sql.SQLException {
    return track(md.getColumnPrivileges(p0, p1, p2, p3));
  }

  public java.sql.ResultSet getTablePrivileges(String p0, String p1, String p2) throws java.sql.SQLException {
    return track(md.getTablePrivileges(p0, p1, p2));
  }

  public java.sql.ResultSet getBestRowIdentifier(String p0, String p1, String p2, int p3, boolean p4) throws java.sql.SQLException {
    return track(md.getBestRowIdentifier(p0, p1, p2, p3, p4));
  }

  public java.sql.ResultSet getVersionColumns(String p0, String p1, String p2) throws java.sql.SQLException {
    return track(md.getVersionColumns(p0, p1, p2));
  }

  public java.sql.ResultSet getPrimaryKeys(String p0, String p1, String p2) throws java.sql.SQLException {
    return track(md.getPrimaryKeys(p0, p1, p2));
  }

  public java.sql.ResultSet getImportedKeys(String p0, String p1, String p2) throws java.sql.SQLException {
    return track(md.getImportedKeys(p0, p1, p2));
  }

  public java.sql.ResultSet getExportedKeys(String p0, String p1, String p2) throws java.sql.SQLException {
    return track(md.getExportedKeys(p0, p1, p2));
  }

  public java.sql.ResultSet getCrossReference(String p0, String p1, String p2, String p3, String p4, String p5) throws java.sql.SQLException {
    return track(md.getCrossReference(p0, p1, p2, p3, p4, p5));
  }

  public java.sql.ResultSet getTypeInfo() throws java.sql.SQLException {
    return track(md.getTypeInfo());
  }

  public java.sql.ResultSet getIndexInfo(String p0, String p1, String p2, boolean p3, boolean p4) throws java.sql.SQLException {
    return track(md.getIndexInfo(p0, p1, p2, p3, p4));
  }

  public boolean supportsResultSetType(int p0) throws java.sql.SQLException {
    return md.supportsResultSetType(p0);
  }

  public boolean supportsResultSetConcurrency(int p0, int p1) throws java.sql.SQLException {
    return md.supportsResultSetConcurrency(p0, p1);
  }

  public boolean ownUpdatesAreVisible(int p0) throws java.sql.SQLException {
    return md.ownUpdatesAreVisible(p0);
  }

  public boolean ownDeletesAreVisible(int p0) throws java.sql.SQLException {
    return md.ownDeletesAreVisible(p0);
  }

  public boolean ownInsertsAreVisible(int p0) throws java.sql.SQLException {
    return md.ownInsertsAreVisible(p0);
  }

  public boolean othersUpdatesAreVisible(int p0) throws java.sql.SQLException {
    return md.othersUpdatesAreVisible(p0);
  }

  public boolean othersDeletesAreVisible(int p0) throws java.sql.SQLException {
    return md.othersDeletesAreVisible(p0);
  }

  public boolean othersInsertsAreVisible(int p0) throws java.sql.SQLException {
    return md.othersInsertsAreVisible(p0);
  }

  public boolean updatesAreDetected(int p0) throws java.sql.SQLException {
    return md.updatesAreDetected(p0);
  }

  public boolean deletesAreDetected(int p0) throws java.sql.SQLException {
    return md.deletesAreDetected(p0);
  }

  public boolean insertsAreDetected(int p0) throws java.sql.SQLException {
    return md.insertsAreDetected(p0);
  }

  public boolean supportsBatchUpdates() throws java.sql.SQLException {
    return md.supportsBatchUpdates();
  }

  public java.sql.ResultSet getUDTs(String p0, String p1, String p2, int[] p3) throws java.sql.SQLException {
    return track(md.getUDTs(p0, p1, p2, p3));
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

  public java.sql.ResultSet getSuperTypes(String p0, String p1, String p2) throws java.sql.SQLException {
    return track(md.getSuperTypes(p0, p1, p2));
  }

  public java.sql.ResultSet getSuperTables(String p0, String p1, String p2) throws java.sql.SQLException {
    return track(md.getSuperTables(p0, p1, p2));
  }

  public boolean supportsResultSetHoldability(int p0) throws java.sql.SQLException {
    return md.supportsResultSetHoldability(p0);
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

  public java.sql.ResultSet getFunctions(String p0, String p1, String p2) throws java.sql.SQLException {
    return track(md.getFunctions(p0, p1, p2));
  }

  public java.sql.ResultSet getFunctionColumns(String p0, String p1, String p2, String p3) throws java.sql.SQLException {
    return track(md.getFunctionColumns(p0, p1, p2, p3));
  }

  public java.sql.ResultSet getPseudoColumns(String p0, String p1, String p2, String p3) throws java.sql.SQLException {
    return track(md.getPseudoColumns(p0, p1, p2, p3));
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
