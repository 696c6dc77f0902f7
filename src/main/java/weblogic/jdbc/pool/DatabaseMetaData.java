/*
 * Wraps a driver's database metadata object for one pooled connection and forwards each query to
 * it only after the pooled connection and its connection environment have been checked. Answers
 * that are plain values come back from the driver unchanged. Each metadata ResultSet the driver
 * returns goes through the same steps: it is wrapped in a ResultSetHolder, registered with the
 * ConnectionEnv to get a Long id, and then wrapped in this package's ResultSet together with that
 * id and the connection; a null result skips all of this. A fixed group of methods throws at once,
 * without checks or a driver call. The three fields must be set through the three-argument
 * constructor before any forwarding method runs.
 */
package weblogic.jdbc.pool;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ResultSetHolder;

/**
 * Because the class is final, the protected fields and makeResultSet can be reached only from here
 * and from other classes in weblogic.jdbc.pool, never from a subclass.
 */
public final class DatabaseMetaData implements java.sql.DatabaseMetaData {
    /**
     * The driver's own metadata object; every forwarding method ends in a call on it.
     */
    protected java.sql.DatabaseMetaData dbmd = null;
    /**
     * The environment that each checked method asks to confirm it is enabled, and that hands out
     * the Long id for each registered result set.
     */
    protected ConnectionEnv      cc       = null;
    /**
     * The pooled connection that each checked method tests for being closed; getConnection returns
     * this same object to callers.
     */
    protected Connection         conn     = null;

    /**
     * Leaves all three fields null. Every checked method dereferences conn first, so an instance
     * made this way needs its fields assigned from within the package before use.
     */
    public DatabaseMetaData () {
    }

    public DatabaseMetaData ( final java.sql.DatabaseMetaData metadata,
			      final ConnectionEnv cinfo,
			      final Connection conn ) {
        // The three references are stored as given, with no null check and no copy, so this
        // wrapper and its caller share the same driver metadata, environment and connection
        // objects.
        dbmd = metadata;
        cc = cinfo;
	this.conn = conn;
    }

    public boolean allProceduresAreCallable () throws SQLException
    {
	// The closed check runs before the enabled check, and both run before the driver is touched,
	// so if either one throws, the driver is never queried. Most forwarding methods below repeat
	// this same three-step order.
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// The driver's boolean is returned as is; no answer is cached, so each call asks the driver
	// again.
	return dbmd.allProceduresAreCallable();
    }

    public boolean allTablesAreSelectable () throws SQLException
    {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.allTablesAreSelectable();
    }

    public boolean dataDefinitionCausesTransactionCommit () throws SQLException
    {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.dataDefinitionCausesTransactionCommit();
    }

    public boolean dataDefinitionIgnoredInTransactions () throws SQLException
    {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.dataDefinitionIgnoredInTransactions();
    }

    /**
     * type is a result set type constant from java.sql.ResultSet. It is passed to the driver
     * unchanged, so rejecting an unknown value is left to the driver.
     */
    public boolean deletesAreDetected (int type) throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.deletesAreDetected(type);
    }

    public boolean doesMaxRowSizeIncludeBlobs () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.doesMaxRowSizeIncludeBlobs();
    }

    public java.sql.ResultSet getAttributes (String catalog, String schemaPattern, String typeNamePattern, String attributeNamePattern) throws SQLException {
	// Throws at once, before the closed and enabled checks, so the caller gets this same exception
	// whether the connection is open or closed.
	throw new SQLException ("This JDBC 3.0 method is not implemented");
    }

    /**
     * scope and nullable, which says whether nullable columns count, are passed to the driver
     * unchanged.
     */
    public java.sql.ResultSet getBestRowIdentifier (String catalog, String schema, String table, int scope, boolean nullable) throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// The driver call happens only after both checks pass; its arguments are passed through
	// without validation.
	java.sql.ResultSet rs = dbmd.getBestRowIdentifier (catalog, schema, table, scope, nullable);
	// A null result from the driver is passed back as null, and nothing is registered with cc for
	// it.
	if (rs == null) return null;

	 // The raw driver result set is wrapped in a holder so that cc can track it.
	 ResultSetHolder h1 = new ResultSetHolder (rs);
    // Registering comes before wrapping because the wrapper needs the id that cc returns for the
    // holder.
    Long rsId = cc.addResultSet(h1);
	// The caller gets the package ResultSet wrapper, not the driver's result set; makeResultSet
	// builds it from the raw set, cc, the new id and conn.
	return makeResultSet (rs, cc, rsId, conn);
    }

    public String getCatalogSeparator () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.getCatalogSeparator();
    }

    public String getCatalogTerm () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.getCatalogTerm();
    }

    public java.sql.ResultSet getCatalogs () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// Takes no arguments but follows the same path: check, call the driver, return null as is, or
	// register and wrap.
	java.sql.ResultSet rs = dbmd.getCatalogs ();
	if (rs == null) return null;

	ResultSetHolder h1 = new ResultSetHolder (rs);
    // Each call builds a new holder and asks cc for an id for it, so two calls give two separate
    // registrations even when the query is the same.
    Long rsId = cc.addResultSet(h1);
	return makeResultSet (rs, cc, rsId, conn);
    }

    public java.sql.ResultSet getColumnPrivileges (String catalog, String schema, String table, String columnNamePattern) throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	java.sql.ResultSet rs = dbmd.getColumnPrivileges (catalog, schema, table, columnNamePattern);
	if (rs == null) return null;

	ResultSetHolder h1 = new ResultSetHolder (rs);
    Long rsId = cc.addResultSet(h1);
	return makeResultSet (rs, cc, rsId, conn);
    }

    /**
     * catalog is matched exactly, while schemaPattern, tableNamePattern and columnNamePattern
     * are search patterns in which % and _ are wildcards. getSearchStringEscape gives the escape
     * needed to match them literally.
     */
    public java.sql.ResultSet getColumns (String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	java.sql.ResultSet rs = dbmd.getColumns (catalog, schemaPattern, tableNamePattern, columnNamePattern);
	if (rs == null) return null;

	ResultSetHolder h1 = new ResultSetHolder (rs);
    Long rsId = cc.addResultSet(h1);
	return makeResultSet (rs, cc, rsId, conn);
    }

    public java.sql.Connection getConnection () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();    
	// Returns the pooled Connection given to the constructor; dbmd's own getConnection is never
	// called, so callers stay on the pool-level object.
	return  conn;
    }

    public java.sql.ResultSet getCrossReference (String parentCatalog, String parentSchema, String parentTable, String foreignCatalog, String foreignSchema, String foreignTable) throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// The six names go to the driver in the same order: three for the parent table, then three for
	// the foreign table.
	java.sql.ResultSet rs = dbmd.getCrossReference (parentCatalog, parentSchema, parentTable, foreignCatalog, foreignSchema, foreignTable);
	if (rs == null) return null;

	ResultSetHolder h1 = new ResultSetHolder (rs);
    Long rsId = cc.addResultSet(h1);
	// The result is registered and wrapped like every other metadata result set here.
	return makeResultSet (rs, cc, rsId, conn);
    }

    public int getDatabaseMajorVersion () throws SQLException {
	// Throws before any check or driver call, so the database version numbers are not available
	// through this wrapper even while the connection is open.
	throw new SQLException ("This JDBC 3.0 method is not implemented");
    }

    public int getDatabaseMinorVersion () throws SQLException {
	throw new SQLException ("This JDBC 3.0 method is not implemented");
    }

    public String getDatabaseProductName () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// Product name and version come from the driver only after both checks pass.
	return dbmd.getDatabaseProductName();
    }

    public String getDatabaseProductVersion () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.getDatabaseProductVersion();
    }

    public int getDefaultTransactionIsolation () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// The value is the driver's isolation constant, passed on without mapping it to any other
	// value.
	return dbmd.getDefaultTransactionIsolation();
    }

    // should be allowed even if connection is closed
    public int getDriverMajorVersion () {
	return dbmd.getDriverMajorVersion();
    }

    // should be allowed even if connection is closed
    public int getDriverMinorVersion () {
	return dbmd.getDriverMinorVersion();
    }

    public String getDriverName () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// Unlike the driver version numbers above, the driver name and version strings are refused
	// when either check fails.
	return dbmd.getDriverName();
    }

    public String getDriverVersion () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.getDriverVersion();
    }

    public java.sql.ResultSet getExportedKeys (String catalog, String schema, String table) throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// Foreign keys in other tables that point at this table's primary key; the result is
	// registered and wrapped like the other metadata results.
	java.sql.ResultSet rs = dbmd.getExportedKeys (catalog, schema, table);
	if (rs == null) return null;

	ResultSetHolder h1 = new ResultSetHolder (rs);
    Long rsId = cc.addResultSet(h1);
	return makeResultSet (rs, cc, rsId, conn);
    }

    public String getExtraNameCharacters () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.getExtraNameCharacters();
    }

    public String getIdentifierQuoteString () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.getIdentifierQuoteString();
    }

    public java.sql.ResultSet getImportedKeys (String catalog, String schema, String table) throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// Primary keys that this table's foreign keys point at; the result is handled the same way as
	// for exported keys.
	java.sql.ResultSet rs = dbmd.getImportedKeys (catalog, schema, table);
	if (rs == null) return null;

	ResultSetHolder h1 = new ResultSetHolder (rs);
    Long rsId = cc.addResultSet(h1);
	return makeResultSet (rs, cc, rsId, conn);
    }

    /**
     * unique limits the result to unique indexes and approximate allows approximate statistics,
     * per the JDBC meaning of getIndexInfo.
     */
    public java.sql.ResultSet getIndexInfo (String catalog, String schema, String table, boolean unique, boolean approximate) throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// Both booleans go to the driver unchanged after the checks.
	java.sql.ResultSet rs = dbmd.getIndexInfo (catalog, schema, table, unique, approximate);
	if (rs == null) return null;

	ResultSetHolder h1 = new ResultSetHolder (rs);
    Long rsId = cc.addResultSet(h1);
	return makeResultSet (rs, cc, rsId, conn);
    }

    public int getJDBCMajorVersion () throws SQLException {
	// Both JDBC version getters throw the same fixed message without checks, so code that branches
	// on these numbers gets an exception instead.
	throw new SQLException ("This JDBC 3.0 method is not implemented");
    }

    public int getJDBCMinorVersion () throws SQLException {
	throw new SQLException ("This JDBC 3.0 method is not implemented");
    }

    public int getMaxBinaryLiteralLength () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// The limit comes from the driver as is. By JDBC convention zero means no limit or unknown,
	// and this wrapper passes that zero on without special treatment.
	return dbmd.getMaxBinaryLiteralLength();
    }

    public int getMaxCatalogNameLength () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.getMaxCatalogNameLength();
    }

    public int getMaxCharLiteralLength () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.getMaxCharLiteralLength();
    }

    public int getMaxColumnNameLength () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.getMaxColumnNameLength();
    }

    public int getMaxColumnsInGroupBy () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.getMaxColumnsInGroupBy();
    }

    public int getMaxColumnsInIndex () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.getMaxColumnsInIndex();
    }

    public int getMaxColumnsInOrderBy () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.getMaxColumnsInOrderBy();
    }

    public int getMaxColumnsInSelect () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.getMaxColumnsInSelect();
    }

    public int getMaxColumnsInTable () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.getMaxColumnsInTable();
    }

    public int getMaxConnections () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// This limit is the database's own, as reported by the driver; it does not reflect any pool
	// setting.
	return dbmd.getMaxConnections();
    }

    public int getMaxCursorNameLength () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.getMaxCursorNameLength();
    }

    public int getMaxIndexLength () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.getMaxIndexLength();
    }

    public int getMaxProcedureNameLength () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.getMaxProcedureNameLength();
    }

    public int getMaxRowSize () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.getMaxRowSize();
    }

    public int getMaxSchemaNameLength () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.getMaxSchemaNameLength();
    }

    public int getMaxStatementLength () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.getMaxStatementLength();
    }

    public int getMaxStatements () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// Also the driver's figure for concurrently open statements, returned unchanged.
	return dbmd.getMaxStatements();
    }

    public int getMaxTableNameLength () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.getMaxTableNameLength();
    }

    public int getMaxTablesInSelect () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.getMaxTablesInSelect();
    }

    public int getMaxUserNameLength () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.getMaxUserNameLength();
    }

    public String getNumericFunctions () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// The function list string from the driver is returned without parsing or trimming.
	return dbmd.getNumericFunctions();
    }

    public java.sql.ResultSet getPrimaryKeys (String catalog, String schema, String table) throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// Table names are matched exactly here, unlike the pattern arguments of getColumns; the result
	// is registered and wrapped.
	java.sql.ResultSet rs = dbmd.getPrimaryKeys (catalog, schema, table);
	if (rs == null) return null;

	ResultSetHolder h1 = new ResultSetHolder (rs);
    Long rsId = cc.addResultSet(h1);
	return makeResultSet (rs, cc, rsId, conn);
    }

    public java.sql.ResultSet getProcedureColumns (String catalog, String schemaPattern, String procedureNamePattern, String columnNamePattern) throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// Catalog is matched exactly, while the other three arguments are search patterns passed to
	// the driver unchanged.
	java.sql.ResultSet rs = dbmd.getProcedureColumns (catalog, schemaPattern, procedureNamePattern, columnNamePattern);
	if (rs == null) return null;

	ResultSetHolder h1 = new ResultSetHolder (rs);
    Long rsId = cc.addResultSet(h1);
	return makeResultSet (rs, cc, rsId, conn);
    }

    public String getProcedureTerm () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.getProcedureTerm();
    }

    public java.sql.ResultSet getProcedures (String catalog, String schemaPattern, String procedureNamePattern) throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// The result set is registered with cc before it is wrapped, like the other metadata queries.
	java.sql.ResultSet rs = dbmd.getProcedures (catalog, schemaPattern, procedureNamePattern);
	if (rs == null) return null;

	ResultSetHolder h1 = new ResultSetHolder (rs);
    Long rsId = cc.addResultSet(h1);
	return makeResultSet (rs, cc, rsId, conn);
    }

    public int getResultSetHoldability () throws SQLException {
	// Holdability cannot be queried here; this throws without running any check.
	throw new SQLException ("This JDBC 3.0 method is not implemented");
    }

    public String getSQLKeywords () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.getSQLKeywords();
    }

    public int getSQLStateType () throws SQLException {
	// Throws before any check, so callers cannot learn the SQLSTATE convention through this
	// wrapper.
	throw new SQLException ("This JDBC 3.0 method is not implemented");
    }

    public String getSchemaTerm () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.getSchemaTerm();
    }

    public java.sql.ResultSet getSchemas () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// The no-argument form is forwarded, but the two-argument getSchemas further down throws
	// SQLFeatureNotSupportedException.
	java.sql.ResultSet rs = dbmd.getSchemas();
	if (rs == null) return null;

	ResultSetHolder h1 = new ResultSetHolder (rs);
    Long rsId = cc.addResultSet(h1);
	return makeResultSet (rs, cc, rsId, conn);
    }

    public String getSearchStringEscape () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// The escape string the driver returns is the one to put before % or _ in pattern arguments
	// such as those of getColumns.
	return dbmd.getSearchStringEscape();
    }

    public String getStringFunctions () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.getStringFunctions();
    }

    public java.sql.ResultSet getSuperTables (String catalog, String schemaPattern, String tableNamePattern) throws SQLException {
	// Super tables and super types are both refused with the same fixed message, before any check
	// or driver call.
	throw new SQLException ("This JDBC 3.0 method is not implemented");
    }

    public java.sql.ResultSet getSuperTypes (String catalog, String schemaPattern, String typeNamePattern) throws SQLException {
	throw new SQLException ("This JDBC 3.0 method is not implemented");
    }

    public String getSystemFunctions () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.getSystemFunctions();
    }

    public java.sql.ResultSet getTablePrivileges (String catalog, String schemaPattern, String tableNamePattern) throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// Catalog is exact and the other two are patterns, passed unchanged.
	java.sql.ResultSet rs = dbmd.getTablePrivileges (catalog, schemaPattern, tableNamePattern);
	if (rs == null) return null;

	ResultSetHolder h1 = new ResultSetHolder (rs);
    Long rsId = cc.addResultSet(h1);
	return makeResultSet (rs, cc, rsId, conn);
    }

    public java.sql.ResultSet getTableTypes () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// Returns the table type names the driver knows, registered and wrapped.
	java.sql.ResultSet rs = dbmd.getTableTypes();
	if (rs == null) return null;

	ResultSetHolder h1 = new ResultSetHolder (rs);
    Long rsId = cc.addResultSet(h1);
	return makeResultSet (rs, cc, rsId, conn);
    }

    /**
     * types is the array of table types to include. It is passed through unchanged, and JDBC reads
     * null as all types.
     */
    public java.sql.ResultSet getTables (String catalog, String schemaPattern, String tableNamePattern, String types [ ]) throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// The types array reference goes to the driver as given, without a copy.
	java.sql.ResultSet rs = dbmd.getTables (catalog, schemaPattern, tableNamePattern, types);
	if (rs == null) return null;

	ResultSetHolder h1 = new ResultSetHolder (rs);
    Long rsId = cc.addResultSet(h1);
	return makeResultSet (rs, cc, rsId, conn);
    }

    public String getTimeDateFunctions () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.getTimeDateFunctions();
    }

    public java.sql.ResultSet getTypeInfo () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// The type catalog is wrapped and registered like the other results.
	java.sql.ResultSet rs = dbmd.getTypeInfo();
	if (rs == null) return null;

	ResultSetHolder h1 = new ResultSetHolder (rs);
    Long rsId = cc.addResultSet(h1);
	return makeResultSet (rs, cc, rsId, conn);
    }

    /**
     * types is the array of java.sql.Types codes to include, passed unchanged. JDBC reads null as all
     * types.
     */
    public java.sql.ResultSet getUDTs (String catalog, String schemaPattern, String typeNamePattern, int types [ ]) throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	java.sql.ResultSet rs = dbmd.getUDTs (catalog, schemaPattern, typeNamePattern, types);
	if (rs == null) return null;

	ResultSetHolder h1 = new ResultSetHolder (rs);
    Long rsId = cc.addResultSet(h1);
	// Builds the wrapper with the same constructor and arguments that makeResultSet uses instead
	// of calling it, so the result matches what makeResultSet would return today.
	return new ResultSet (rs, cc, rsId, conn, null);
    }

    public String getURL () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// The URL is read from the driver's metadata, not from the pool's configuration.
	return dbmd.getURL();
    }

    public String getUserName () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// The user name is the one the driver reports for its connection.
	return dbmd.getUserName();
    }

    public java.sql.ResultSet getVersionColumns (String catalog, String schema, String table) throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// Columns that change automatically when a row is updated; the result is registered and
	// wrapped.
	java.sql.ResultSet rs = dbmd.getVersionColumns (catalog, schema, table);
	if (rs == null) return null;

	ResultSetHolder h1 = new ResultSetHolder (rs);
    Long rsId = cc.addResultSet(h1);
	return makeResultSet (rs, cc, rsId, conn);
    }

    public boolean insertsAreDetected (int type) throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// Like the other detection methods, this passes type on as the driver expects it.
	return dbmd.insertsAreDetected(type);
    }

    public boolean isCatalogAtStart () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.isCatalogAtStart();
    }

    public boolean isReadOnly () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.isReadOnly();
    }

    public boolean locatorsUpdateCopy () throws SQLException {
	// Throws the fixed message, so LOB update semantics are not available through this wrapper.
	throw new SQLException ("This JDBC 3.0 method is not implemented");
    }

    protected java.sql.ResultSet makeResultSet (java.sql.ResultSet r,
    											ConnectionEnv ce,
                  Long rsId,
    											Connection c)
			    throws SQLException {
	// The shared builder used by the metadata queries; the last argument is always null here, and
	// each call creates a new wrapper.
	return new ResultSet (r, ce, rsId, c, null);
    }

    public boolean nullPlusNonNullIsNull () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// Null handling and sort-order answers are forwarded one to one after the checks.
	return dbmd.nullPlusNonNullIsNull();
    }

    public boolean nullsAreSortedAtEnd () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.nullsAreSortedAtEnd();
    }

    public boolean nullsAreSortedAtStart () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.nullsAreSortedAtStart();
    }

    public boolean nullsAreSortedHigh () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.nullsAreSortedHigh();
    }

    public boolean nullsAreSortedLow () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.nullsAreSortedLow();
    }

    public boolean othersDeletesAreVisible (int type) throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// The six visibility methods below take a result set type constant and pass it to the driver
	// unchanged.
	return dbmd.othersDeletesAreVisible(type);
    }

    public boolean othersInsertsAreVisible (int type) throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.othersInsertsAreVisible(type);
    }

    public boolean othersUpdatesAreVisible (int type) throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.othersUpdatesAreVisible(type);
    }

    public boolean ownDeletesAreVisible (int type) throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.ownDeletesAreVisible(type);
    }

    public boolean ownInsertsAreVisible (int type) throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.ownInsertsAreVisible(type);
    }

    public boolean ownUpdatesAreVisible (int type) throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.ownUpdatesAreVisible(type);
    }

    public boolean storesLowerCaseIdentifiers () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// The six identifier-case methods each forward one driver answer; no single result is derived
	// from the others.
	return dbmd.storesLowerCaseIdentifiers();
    }

    public boolean storesLowerCaseQuotedIdentifiers () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.storesLowerCaseQuotedIdentifiers();
    }

    public boolean storesMixedCaseIdentifiers () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.storesMixedCaseIdentifiers();
    }

    public boolean storesMixedCaseQuotedIdentifiers () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.storesMixedCaseQuotedIdentifiers();
    }

    public boolean storesUpperCaseIdentifiers () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.storesUpperCaseIdentifiers();
    }

    public boolean storesUpperCaseQuotedIdentifiers () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.storesUpperCaseQuotedIdentifiers();
    }

    public boolean supportsANSI92EntryLevelSQL () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// The three ANSI92 levels are queried separately, one driver call each.
	return dbmd.supportsANSI92EntryLevelSQL();
    }

    public boolean supportsANSI92FullSQL () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsANSI92FullSQL();
    }

    public boolean supportsANSI92IntermediateSQL () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsANSI92IntermediateSQL();
    }

    public boolean supportsAlterTableWithAddColumn () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsAlterTableWithAddColumn();
    }

    public boolean supportsAlterTableWithDropColumn () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsAlterTableWithDropColumn();
    }

    public boolean supportsBatchUpdates () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// This reports the driver's answer; no batching is done here.
	return dbmd.supportsBatchUpdates();
    }

    public boolean supportsCatalogsInDataManipulation () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsCatalogsInDataManipulation();
    }

    public boolean supportsCatalogsInIndexDefinitions () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsCatalogsInIndexDefinitions();
    }

    public boolean supportsCatalogsInPrivilegeDefinitions () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsCatalogsInPrivilegeDefinitions();
    }

    public boolean supportsCatalogsInProcedureCalls () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsCatalogsInProcedureCalls();
    }

    public boolean supportsCatalogsInTableDefinitions () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsCatalogsInTableDefinitions();
    }

    public boolean supportsColumnAliasing () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsColumnAliasing();
    }

    public boolean supportsConvert () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsConvert();
    }

    /**
     * fromType and toType are the from and to java.sql.Types codes.
     */
    public boolean supportsConvert (int fromType, int toType) throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// Both codes go to the driver unchanged, and the no-argument supportsConvert above is a
	// separate query.
	return dbmd.supportsConvert(fromType, toType);
    }

    public boolean supportsCoreSQLGrammar () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsCoreSQLGrammar();
    }

    public boolean supportsCorrelatedSubqueries () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsCorrelatedSubqueries();
    }

    public boolean supportsDataDefinitionAndDataManipulationTransactions () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsDataDefinitionAndDataManipulationTransactions();
    }

    public boolean supportsDataManipulationTransactionsOnly () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsDataManipulationTransactionsOnly();
    }

    public boolean supportsDifferentTableCorrelationNames () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsDifferentTableCorrelationNames();
    }

    public boolean supportsExpressionsInOrderBy () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsExpressionsInOrderBy();
    }

    public boolean supportsExtendedSQLGrammar () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsExtendedSQLGrammar();
    }

    public boolean supportsFullOuterJoins () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsFullOuterJoins();
    }

    public boolean supportsGetGeneratedKeys () throws SQLException {
	// Generated key support cannot be queried; this throws without any check.
	throw new SQLException ("This JDBC 3.0 method is not implemented");
    }

    public boolean supportsGroupBy () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsGroupBy();
    }

    public boolean supportsGroupByBeyondSelect () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsGroupByBeyondSelect();
    }

    public boolean supportsGroupByUnrelated () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsGroupByUnrelated();
    }

    public boolean supportsIntegrityEnhancementFacility () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsIntegrityEnhancementFacility();
    }

    public boolean supportsLikeEscapeClause () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsLikeEscapeClause();
    }

    public boolean supportsLimitedOuterJoins () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsLimitedOuterJoins();
    }

    public boolean supportsMinimumSQLGrammar () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsMinimumSQLGrammar();
    }

    public boolean supportsMixedCaseIdentifiers () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsMixedCaseIdentifiers();
    }

    public boolean supportsMixedCaseQuotedIdentifiers () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsMixedCaseQuotedIdentifiers();
    }

    public boolean supportsMultipleOpenResults () throws SQLException {
	// Multiple open results and named parameters are refused in the same way, with the fixed
	// message and no check.
	throw new SQLException ("This JDBC 3.0 method is not implemented");
    }

    public boolean supportsMultipleResultSets () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsMultipleResultSets();
    }

    public boolean supportsMultipleTransactions () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsMultipleTransactions();
    }

    public boolean supportsNamedParameters () throws SQLException {
	throw new SQLException ("This JDBC 3.0 method is not implemented");
    }

    public boolean supportsNonNullableColumns () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsNonNullableColumns();
    }

    public boolean supportsOpenCursorsAcrossCommit () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// The four cursor and statement persistence answers across commit and rollback come straight
	// from the driver.
	return dbmd.supportsOpenCursorsAcrossCommit();
    }

    public boolean supportsOpenCursorsAcrossRollback () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsOpenCursorsAcrossRollback();
    }

    public boolean supportsOpenStatementsAcrossCommit () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsOpenStatementsAcrossCommit();
    }

    public boolean supportsOpenStatementsAcrossRollback () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsOpenStatementsAcrossRollback();
    }

    public boolean supportsOrderByUnrelated () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsOrderByUnrelated();
    }

    public boolean supportsOuterJoins () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsOuterJoins();
    }

    public boolean supportsPositionedDelete () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsPositionedDelete();
    }

    public boolean supportsPositionedUpdate () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsPositionedUpdate();
    }

    /**
     * type is a result set type and concurrency a concurrency constant, both from java.sql.ResultSet.
     */
    public boolean supportsResultSetConcurrency (int type, int concurrency) throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// Both constants are forwarded unchanged after the checks.
	return dbmd.supportsResultSetConcurrency(type, concurrency);
    }

    public boolean supportsResultSetHoldability (int holdability) throws SQLException {
	// Throws whatever holdability value is given, without validating or forwarding it.
	throw new SQLException ("This JDBC 3.0 method is not implemented");
    }

    public boolean supportsResultSetType (int type) throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsResultSetType(type);
    }

    public boolean supportsSavepoints () throws SQLException {
	// Savepoints cannot be queried here; the same fixed exception is thrown before any check.
	throw new SQLException ("This JDBC 3.0 method is not implemented");
    }

    public boolean supportsSchemasInDataManipulation () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsSchemasInDataManipulation();
    }

    public boolean supportsSchemasInIndexDefinitions () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsSchemasInIndexDefinitions();
    }

    public boolean supportsSchemasInPrivilegeDefinitions () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsSchemasInPrivilegeDefinitions();
    }

    public boolean supportsSchemasInProcedureCalls () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsSchemasInProcedureCalls();
    }

    public boolean supportsSchemasInTableDefinitions () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsSchemasInTableDefinitions();
    }

    public boolean supportsSelectForUpdate () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsSelectForUpdate();
    }

    public boolean supportsStatementPooling () throws SQLException {
	// Throws without checks, so callers cannot learn from here whether the driver pools
	// statements.
	throw new SQLException ("This JDBC 3.0 method is not implemented");
    }

    public boolean supportsStoredProcedures () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsStoredProcedures();
    }

    public boolean supportsSubqueriesInComparisons () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsSubqueriesInComparisons();
    }

    public boolean supportsSubqueriesInExists () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsSubqueriesInExists();
    }

    public boolean supportsSubqueriesInIns () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsSubqueriesInIns();
    }

    public boolean supportsSubqueriesInQuantifieds () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsSubqueriesInQuantifieds();
    }

    public boolean supportsTableCorrelationNames () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsTableCorrelationNames();
    }

    /**
     * level is one of the Connection.TRANSACTION_ level constants, passed unchanged.
     */
    public boolean supportsTransactionIsolationLevel (int level) throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// The level goes to the driver unchanged after the checks.
	return dbmd.supportsTransactionIsolationLevel(level);
    }

    public boolean supportsTransactions () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsTransactions();
    }

    public boolean supportsUnion () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsUnion();
    }

    public boolean supportsUnionAll () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.supportsUnionAll();
    }

    public boolean updatesAreDetected (int type) throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// Update detection, like insert and delete detection, passes the result set type constant on
	// unchanged.
	return dbmd.updatesAreDetected(type);
    }

    public boolean usesLocalFilePerTable () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	return dbmd.usesLocalFilePerTable();
    }

    public boolean usesLocalFiles () throws SQLException {
	conn.checkIfClosed();
	cc.checkIfEnabled();
	// Like the other checked methods, this fails once the connection is closed or the environment
	// is disabled.
	return dbmd.usesLocalFiles();
    }

  // JDBC 4 and later methods: not supported by this driver.
  public java.sql.ResultSet getSchemas(String catalog, String schemaPattern) throws java.sql.SQLException {
    // These methods throw SQLFeatureNotSupportedException, a subclass of SQLException, while the
    // older unsupported methods above throw plain SQLException; a caller that catches only the
    // subclass will not catch those older ones.
    throw new java.sql.SQLFeatureNotSupportedException("getSchemas");
  }

  public java.sql.RowIdLifetime getRowIdLifetime() throws java.sql.SQLException {
    // Throws before any check or driver call, as do all the methods in this group.
    throw new java.sql.SQLFeatureNotSupportedException("getRowIdLifetime");
  }

  public boolean supportsStoredFunctionsUsingCallSyntax() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("supportsStoredFunctionsUsingCallSyntax");
  }

  public boolean autoCommitFailureClosesAllResultSets() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("autoCommitFailureClosesAllResultSets");
  }

  public java.sql.ResultSet getClientInfoProperties() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getClientInfoProperties");
  }

  public java.sql.ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern) throws java.sql.SQLException {
    // Function and function column metadata are refused here even though getProcedures and
    // getProcedureColumns are forwarded.
    throw new java.sql.SQLFeatureNotSupportedException("getFunctions");
  }

  public java.sql.ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getFunctionColumns");
  }

  public java.sql.ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws java.sql.SQLException {
    // Pseudo columns are refused the same way, with the method name as the exception message.
    throw new java.sql.SQLFeatureNotSupportedException("getPseudoColumns");
  }

  public boolean generatedKeyAlwaysReturned() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("generatedKeyAlwaysReturned");
  }

  public <T> T unwrap(Class<T> iface) throws java.sql.SQLException {
    // Returns only this wrapper, for example when iface is java.sql.DatabaseMetaData or Object;
    // the driver's metadata object in dbmd is never handed out. A null iface throws
    // NullPointerException.
    if (iface.isInstance(this)) return iface.cast(this);
    // Any interface this class does not implement ends here, including driver-specific metadata
    // types.
    throw new java.sql.SQLException("Not a wrapper for " + iface);
  }

  public boolean isWrapperFor(Class<?> iface) throws java.sql.SQLException {
    // Gives the same answer that unwrap succeeds on, so a true here means unwrap will return this.
    return iface.isInstance(this);
  }
}
