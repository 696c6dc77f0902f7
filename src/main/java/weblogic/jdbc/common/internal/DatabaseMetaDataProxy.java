/*
 * Runs one JDBC DatabaseMetaData call on the server for each incoming message. execute casts the
 * argument to a DatabaseMetaDataMsg and looks up that connection's ConnectionEnv in the
 * ExecutionContext by conncontextid. It then takes the driver's metadata object from the
 * connection and, while holding the ConnectionEnv lock, maps msg.method to exactly one metadata
 * call, feeding it arguments from the message fields. Boolean and int results come back boxed,
 * strings come back as they are, and ResultSets go through connenv.processResultSet. Driver
 * SQLWarnings and SQLExceptions are converted by DriverProxy helpers before they are rethrown.
 */
package weblogic.jdbc.common.internal;

import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;

import weblogic.common.T3Exception;
import weblogic.common.T3Executable;
import weblogic.t3.srvr.ExecutionContext;

/**
 * A server-side proxy for a DatabaseMetaData object.
 */
public final class DatabaseMetaDataProxy implements T3Executable, Msg {

	/**
	 * The class has no fields, so construction sets nothing up; all per-call data arrives in the
	 * message passed to execute.
	 */
	public DatabaseMetaDataProxy() {
	}

	/**
	 * No-op, because the proxy keeps no state between calls.
	 */
	public void initialize() {
	}

	/**
	 * Execute a DatabaseMetaData method call. */
	public Object execute(ExecutionContext ec, Object arg) throws Exception {
		// A non-DatabaseMetaDataMsg argument fails here with ClassCastException, which the SQL
		// catch clauses below do not convert.
		DatabaseMetaDataMsg msg = (DatabaseMetaDataMsg) arg;
		// The connection id is the key into the ExecutionContext; a null result means nothing is
		// registered under that id, so the call is rejected with both the id and the method code
		// in the message.
		ConnectionEnv connenv = (ConnectionEnv) ec.get(msg.conncontextid);
		if (connenv == null)
			throw new T3Exception("Missing ConnectionEnv " + msg.conncontextid + " - " + msg.method);
		// The metadata object is read before the lock is taken; only the calls on it and on
		// connenv run inside the synchronized block.
		DatabaseMetaData m = connenv.conn.dbmetadata.jmetadata;

		// The try wraps the enable check, the dispatch and processResultSet, so a SQLException
		// from any of them leaves in converted form.
		try {
			// Synchronize on ConnectionEnv
			//
			synchronized (connenv) {
	
				// check if this connection is enabled
				//
				if (connenv.isPooled()) {
					// Only pooled environments get this check; a non-pooled connection goes
					// straight to the dispatch.
					connenv.checkIfEnabled();
				}

				// Each case returns or throws, so no case falls through, and the integer codes
				// must match what the sending side put in msg.method. For example, 546 calls the
				// no-argument supportsConvert(), while 547 calls supportsConvert(msg.fromtype,
				// msg.totype).
				switch (msg.method) {

				// execute returns Object, so each primitive boolean result is wrapped in a
				// Boolean.
				case 511: return new Boolean(m.allProceduresAreCallable());
				case 512: return new Boolean(m.allTablesAreSelectable());
				case 5114: return new Boolean(m.doesMaxRowSizeIncludeBlobs());
				case 5125: return new Boolean(m.dataDefinitionCausesTransactionCommit());
				case 5126: return new Boolean(m.dataDefinitionIgnoredInTransactions());
				// For the detection and visibility queries, msg.fromtype carries the ResultSet
				// type argument.
				case 10209: return new Boolean(m.deletesAreDetected(msg.fromtype));
				case 10210: return new Boolean(m.insertsAreDetected(msg.fromtype));
				case 10208: return new Boolean(m.updatesAreDetected(msg.fromtype));
				case 572: return new Boolean(m.isCatalogAtStart());
				case 515: return new Boolean(m.isReadOnly());
				case 545: return new Boolean(m.nullPlusNonNullIsNull());
				case 517: return new Boolean(m.nullsAreSortedAtEnd());
				case 516: return new Boolean(m.nullsAreSortedAtStart());
				case 509: return new Boolean(m.nullsAreSortedHigh());
				case 510: return new Boolean(m.nullsAreSortedLow());
				case 10206: return new Boolean(m.othersDeletesAreVisible(msg.fromtype));
				case 10207: return new Boolean(m.othersInsertsAreVisible(msg.fromtype));
				case 10205: return new Boolean(m.othersUpdatesAreVisible(msg.fromtype));
				case 10203: return new Boolean(m.ownDeletesAreVisible(msg.fromtype));
				case 10204: return new Boolean(m.ownInsertsAreVisible(msg.fromtype));
				case 10202: return new Boolean(m.ownUpdatesAreVisible(msg.fromtype));
				case 528: return new Boolean(m.storesLowerCaseIdentifiers());
				case 532: return new Boolean(m.storesLowerCaseQuotedIdentifiers());
				case 529: return new Boolean(m.storesMixedCaseIdentifiers());
				case 533: return new Boolean(m.storesMixedCaseQuotedIdentifiers());
				case 527: return new Boolean(m.storesUpperCaseIdentifiers());
				case 531: return new Boolean(m.storesUpperCaseQuotedIdentifiers());
				case 542: return new Boolean(m.supportsAlterTableWithAddColumn());
				case 543: return new Boolean(m.supportsAlterTableWithDropColumn());
				case 562: return new Boolean(m.supportsANSI92EntryLevelSQL());
				case 564: return new Boolean(m.supportsANSI92FullSQL());
				case 563: return new Boolean(m.supportsANSI92IntermediateSQL());
				case 10211: return new Boolean(m.supportsBatchUpdates());
				case 579: return new Boolean(m.supportsCatalogsInDataManipulation());
				case 582: return new Boolean(m.supportsCatalogsInIndexDefinitions());
				case 583: return new Boolean(m.supportsCatalogsInPrivilegeDefinitions());
				case 580: return new Boolean(m.supportsCatalogsInProcedureCalls());
				case 581: return new Boolean(m.supportsCatalogsInTableDefinitions());
				case 544: return new Boolean(m.supportsColumnAliasing());
				case 560: return new Boolean(m.supportsCoreSQLGrammar());
				case 592: return new Boolean(m.supportsCorrelatedSubqueries());
				case 546: return new Boolean(m.supportsConvert());
				case 547: return new Boolean(m.supportsConvert(msg.fromtype, msg.totype));
				case 549: return new Boolean(m.supportsDifferentTableCorrelationNames());
				case 550: return new Boolean(m.supportsExpressionsInOrderBy());
				case 559: return new Boolean(m.supportsMinimumSQLGrammar());
				case 561: return new Boolean(m.supportsExtendedSQLGrammar());
				case 567: return new Boolean(m.supportsFullOuterJoins());
				case 552: return new Boolean(m.supportsGroupBy());
				case 554: return new Boolean(m.supportsGroupByBeyondSelect());
				case 553: return new Boolean(m.supportsGroupByUnrelated());
				case 565: return new Boolean(m.supportsIntegrityEnhancementFacility());
				case 555: return new Boolean(m.supportsLikeEscapeClause());
				case 568: return new Boolean(m.supportsLimitedOuterJoins());
				case 526: return new Boolean(m.supportsMixedCaseIdentifiers());
				case 530: return new Boolean(m.supportsMixedCaseQuotedIdentifiers());
				case 556: return new Boolean(m.supportsMultipleResultSets());
				case 557: return new Boolean(m.supportsMultipleTransactions());
				case 558: return new Boolean(m.supportsNonNullableColumns());
				case 595: return new Boolean(m.supportsOpenCursorsAcrossCommit());
				case 596: return new Boolean(m.supportsOpenCursorsAcrossRollback());
				case 597: return new Boolean(m.supportsOpenStatementsAcrossCommit());
				case 598: return new Boolean(m.supportsOpenStatementsAcrossRollback());
				case 551: return new Boolean(m.supportsOrderByUnrelated());
				case 566: return new Boolean(m.supportsOuterJoins());
				case 584: return new Boolean(m.supportsPositionedDelete());
				case 585: return new Boolean(m.supportsPositionedUpdate());
				case 574: return new Boolean(m.supportsSchemasInDataManipulation());
				case 577: return new Boolean(m.supportsSchemasInIndexDefinitions());
				case 578: return new Boolean(m.supportsSchemasInPrivilegeDefinitions());
				case 575: return new Boolean(m.supportsSchemasInProcedureCalls());
				case 576: return new Boolean(m.supportsSchemasInTableDefinitions());
				case 586: return new Boolean(m.supportsSelectForUpdate());
				case 587: return new Boolean(m.supportsStoredProcedures());
				case 588: return new Boolean(m.supportsSubqueriesInComparisons());
				case 589: return new Boolean(m.supportsSubqueriesInExists());
				case 590: return new Boolean(m.supportsSubqueriesInIns());
				case 591: return new Boolean(m.supportsSubqueriesInQuantifieds());
				case 548: return new Boolean(m.supportsTableCorrelationNames());
				case 5121: return new Boolean(m.supportsTransactions());
				case 5123: return new Boolean(m.supportsDataDefinitionAndDataManipulationTransactions());
				case 5124: return new Boolean(m.supportsDataManipulationTransactionsOnly());
				case 593: return new Boolean(m.supportsUnion());
				case 594: return new Boolean(m.supportsUnionAll());
				case 525: return new Boolean(m.usesLocalFilePerTable());
				case 524: return new Boolean(m.usesLocalFiles());
				case 10200: return new Boolean(m.supportsResultSetType(msg.fromtype));
				// msg.fromtype is the result set type and msg.totype the concurrency, the same two
				// fields that supportsConvert reads as SQL type codes.
				case 10201: return new Boolean(m.supportsResultSetConcurrency(msg.fromtype, msg.totype));
				// DatabaseMetaData method requiring no arguments returning String
				//
				case 573: return m.getCatalogSeparator();
				// String results are returned unchanged, including a null if the driver returns
				// one.
				case 571: return m.getCatalogTerm();
				case 518: return m.getDatabaseProductName();
				case 519: return m.getDatabaseProductVersion();
				case 520: return m.getDriverName();
				case 521: return m.getDriverVersion();
				case 541: return m.getExtraNameCharacters();
				case 534: return m.getIdentifierQuoteString();
				case 536: return m.getNumericFunctions();
				case 570: return m.getProcedureTerm();
				case 569: return m.getSchemaTerm();
				case 540: return m.getSearchStringEscape();
				case 535: return m.getSQLKeywords();
				case 537: return m.getStringFunctions();
				case 538: return m.getSystemFunctions();
				case 539: return m.getTimeDateFunctions();
				case 513: return m.getURL();
				case 514: return m.getUserName();
 
				// DatabaseMetaData method requiring no arguments returning int
				//
				case 5120: return new Integer(m.getDefaultTransactionIsolation());
				// The int results are wrapped in Integer for the same reason the boolean results
				// are wrapped in Boolean.
				case 522: return new Integer(m.getDriverMajorVersion());
				case 523: return new Integer(m.getDriverMinorVersion());
				case 599: return new Integer(m.getMaxBinaryLiteralLength());
				case 5100: return new Integer(m.getMaxCharLiteralLength());
				case 5101: return new Integer(m.getMaxColumnNameLength());
				case 5102: return new Integer(m.getMaxColumnsInGroupBy());
				case 5103: return new Integer(m.getMaxColumnsInIndex());
				case 5104: return new Integer(m.getMaxColumnsInOrderBy());
				case 5105: return new Integer(m.getMaxColumnsInSelect());
				case 5106: return new Integer(m.getMaxColumnsInTable());
				case 5107: return new Integer(m.getMaxConnections());
				case 5108: return new Integer(m.getMaxCursorNameLength());
				case 5109: return new Integer(m.getMaxIndexLength());
				case 5110: return new Integer(m.getMaxSchemaNameLength());
				case 5111: return new Integer(m.getMaxProcedureNameLength());
				case 5112: return new Integer(m.getMaxCatalogNameLength());
				case 5113: return new Integer(m.getMaxRowSize());
				case 5115: return new Integer(m.getMaxStatementLength());
				case 5116: return new Integer(m.getMaxStatements());
				case 5117: return new Integer(m.getMaxTableNameLength());
				case 5118: return new Integer(m.getMaxTablesInSelect());
				case 5119: return new Integer(m.getMaxUserNameLength());
 
				// DatabaseMetaData method requiring an argument returning boolean
				//
				case 5122: return new Boolean(m.supportsTransactionIsolationLevel(msg.fromtype));
 
				// DatabaseMetaData methods returning ResultSet
				//
				case 5136: return connenv.processResultSet(m.getBestRowIdentifier(msg.catalog, msg.schema, msg.miscstr1, msg.fromtype, msg.miscbool1));
				case 5131: return connenv.processResultSet(m.getCatalogs());
				case 5134: return connenv.processResultSet(m.getColumnPrivileges(msg.catalog, msg.schema, msg.miscstr1, msg.miscstr2));
				case 5133: return connenv.processResultSet(m.getColumns(msg.catalog, msg.schema, msg.miscstr1, msg.miscstr2));
				// Following the JDBC parameter order, catalog, schema and miscstr1 describe the
				// primary-key table, and miscstr2, miscstr3 and miscstr4 give the foreign-key
				// catalog, schema and table.
				case 5141: return connenv.processResultSet(m.getCrossReference(msg.catalog, msg.schema, msg.miscstr1, msg.miscstr2, msg.miscstr3, msg.miscstr4));
				case 5140: return connenv.processResultSet(m.getExportedKeys(msg.catalog, msg.schema, msg.miscstr1));
				case 5139: return connenv.processResultSet(m.getImportedKeys(msg.catalog, msg.schema, msg.miscstr1));
				// miscbool1 is passed as the unique flag and miscbool2 as the approximate flag.
				case 5143: return connenv.processResultSet(m.getIndexInfo(msg.catalog, msg.schema, msg.miscstr1, msg.miscbool1, msg.miscbool2));
				case 5138: return connenv.processResultSet(m.getPrimaryKeys(msg.catalog, msg.schema, msg.miscstr1));
				case 5128: return connenv.processResultSet(m.getProcedureColumns(msg.catalog, msg.schema, msg.miscstr1, msg.miscstr2));
				case 5127: return connenv.processResultSet(m.getProcedures(msg.catalog, msg.schema, msg.miscstr1));
				case 5130: return connenv.processResultSet(m.getSchemas());
				case 5135: return connenv.processResultSet(m.getTablePrivileges(msg.catalog, msg.schema, msg.miscstr1));
				// msg.typearray is the table-type filter; under JDBC a null array means all types.
				case 5129: return connenv.processResultSet(m.getTables(msg.catalog, msg.schema, msg.miscstr1, msg.typearray));
				case 5132: return connenv.processResultSet(m.getTableTypes());
				case 5142: return connenv.processResultSet(m.getTypeInfo());
				case 5137: return connenv.processResultSet(m.getVersionColumns(msg.catalog, msg.schema, msg.miscstr1));

				// msg.miscobj1 must hold an int[] of type codes or be null; any other object fails
				// the cast with a ClassCastException that is not converted.
				case 10212: 
					// DatabaseMetaData method getUDTs
					//
					return connenv.processResultSet(m.getUDTs(msg.catalog, msg.schema, msg.miscstr1, (int[]) msg.miscobj1));

				default: 
					// An unknown code throws T3Exception, which is not a SQLException, so it
					// passes the catch clauses unchanged.
					throw new T3Exception("Illegal method: " + msg.method);
				}  // switch (msg.method)
			}  // synchronized

		} catch (SQLWarning e) { 
			// Convert SQLWarning and throw
			throw DriverProxy.getWLSQLFromSQLWarning(e);
		} catch (SQLException e) { 
			// Convert SQLException and throw
			throw DriverProxy.getWLSQLFromSQLException(e); 
		}
	}  // end of execute(ExecutionContext, Object)

	/**
	 * No-op, because the proxy holds nothing to release.
	 */
	public void destroy() {
	}

	/**
	 * Returns null, unlike DriverMsg, whose executeClassName names a handler class.
	 */
	public String executeClassName() {
		return null;
	}

}
