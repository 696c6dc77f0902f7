package weblogic.jdbc.rowset;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.sql.RowSetInternal;
import javax.sql.RowSetMetaData;
import javax.sql.RowSetWriter;

import weblogic.utils.Debug;

/**
 * The <code>CachedRowSetJDBCWriter</code> implements the <code>RowSetWriter</code>
 * interface.  It writes the changes of a cached row set back to the
 * database through JDBC.
 */
final public class CachedRowSetJDBCWriter implements RowSetWriter, java.io.Serializable {
    /**
     * Read once, when the class loads, from the system property of this name. Changing the
     * property later has no effect.
     */
    static final private String VERBOSE_JDBC_WRITER = "weblogic.jdbc.rowset.CachedRowSetJDBCWriter.verbose";
    static final private boolean verbose = Boolean.getBoolean(VERBOSE_JDBC_WRITER);

    /**
     * Examine the meta data of the row set and return a TableInfo for
     * each table in the rowset.
     */
    private List buildTableInfo(WLRowSetInternal wlRowSetInternal) throws SQLException {
        ResultSetMetaData metaData = wlRowSetInternal.getMetaData();

        List tableInfoList = new ArrayList();
        String tableName;

        // Mask bits use 0-based column indexes, while the metadata calls take 1-based ones, hence
        // column+1. Tables are listed in the order their first column appears.
        for (int column = 0; column < metaData.getColumnCount(); column++) {
            tableName = metaData.getTableName(column+1);

            if (tableName == null || "".equals(tableName)) {
                // Every column must be mapped to a table before writing.
                throw new SQLException("Unable to determine the table name for column: '"
                    +  metaData.getColumnName(column+1)
                    + "'.  Please ensure that you've called "
                    + "WLRowSetMetaData.setTableName  to set a table name "
                    + "for this column.");
            }

            TableInfo currentTableInfo = null;

            // Do we already have information about this table?
            for (int tableInfo = 0; tableInfo < tableInfoList.size(); tableInfo++) {
                TableInfo possibleTable =
                    (TableInfo) tableInfoList.get(tableInfo);

                if (tableName.equals(possibleTable.tableName)) {
                    currentTableInfo = possibleTable;
                    break;
                }
            }

            if (currentTableInfo == null) {
                // Create a new one
                currentTableInfo = new TableInfo(wlRowSetInternal, tableName);
                tableInfoList.add(currentTableInfo);
            }

            // Mark this column as belonging to the table.
            currentTableInfo.set(column);
        }

        // Every column belongs to exactly one table, and every mask is complete before any SQL
        // string is built from it. The cached statements in TableInfo would never see a later
        // change to a mask.
        return tableInfoList;
    }

    /**
     * Thrown when a row could not be written because of an optimistic
     * locking conflict, i.e. the statement affected no rows.
     */
    static private class VersionConflictException extends Exception {
    }

    /**
     * When we've identified an optimistic versioning conflict, we'll often
     * have had some work which was successful and some tasks which weren't
     * successful (because of the optistic locking issue).  We need to
     * determine what succeeded and what didn't and deliver all of them to
     * the user using a single exception.  This method is designed to
     * categorize the rows into the various buckets required using our
     * conflictIndex of previously processed (yet unresolved) rows.
     */
    private void handleVersionConflict(Set conflictIndex, WLRowSetInternal wlRowSetInternal, List rowList) {
        // Never returns normally. It always ends by throwing OptimisticConflictRuntimeException,
        // which is what keeps writeData from accepting changes after a conflict.
        List readOnlyRows = new ArrayList();
        List successfulRows = new ArrayList();
        List conflictRows = new ArrayList();

        // conflictIndex has a list of row indexes where there's
        // a conflict.
        for (int i = 0; i < rowList.size(); i++) {
            CachedRow row = (CachedRow) rowList.get(i);

            // Keys are positions in rowList, boxed as Integer to match what writeData adds. A
            // conflict takes precedence over every other state of the row.
            if (conflictIndex.contains(new Integer(i))) {
                conflictRows.add(row);
            } else if (isReadOnlyRow(row)) {
                readOnlyRows.add(row);
            } else {
                // Everything else would be successful.
                successfulRows.add(row);
            }
        }

        if (verbose) {
            Debug.say("** OPTIMISTIC CONFLICT:");
            Debug.say("Read-Only Rows");
            for (int i = 0; i < readOnlyRows.size(); i++) {
                Debug.say("** " + readOnlyRows.get(i).toString());
            }

            Debug.say("Successful Rows");
            for (int i = 0; i < successfulRows.size(); i++) {
                Debug.say("** " + successfulRows.get(i).toString());
            }

            Debug.say("Conflict Rows");
            for (int i = 0; i < conflictRows.size(); i++) {
                Debug.say("** " + conflictRows.get(i).toString());
            }
        }

        // now throw the optimistic conflict exception.
        CachedRowSet unsuccessfulReadRS =
            (CachedRowSet) wlRowSetInternal.clone();
        ((WLRowSetInternal) unsuccessfulReadRS).setCachedRows(readOnlyRows);

        CachedRowSet succeededRS =
            (CachedRowSet) wlRowSetInternal.clone();
        ((WLRowSetInternal) succeededRS).setCachedRows(successfulRows);

        CachedRowSet unsuccessfulRS =
            (CachedRowSet) wlRowSetInternal.clone();
        ((WLRowSetInternal) unsuccessfulRS).setCachedRows(conflictRows);

        // The three row sets together hold every row of rowList exactly once: read-only, written,
        // or conflicting.
        throw new OptimisticConflictRuntimeException(
              "Optimistic Version Conflict",
              unsuccessfulReadRS,
              succeededRS,
              unsuccessfulRS);
    }

    /**
     * True for rows with no pending insert, update or delete, and for rows inserted and then
     * deleted again, which writeData skips.
     */
    private boolean isReadOnlyRow(CachedRow row) {
        if (row.isDeletedRow() && row.isInsertRow()) {
            // an insert immediately followed by a deletion is NOT updated
            // so it would have ended up with NO transition which means it
            // would have been a read-only row.
            return true;
        }

        return !(row.isInsertRow() ||
            row.isUpdatedRow() ||
            row.isDeletedRow());
    }

    /**
     * bindCol is the 1-based bind position and metaCol the 1-based row set column whose SQL type
     * is used for a null value. A null value goes through setNull, which carries an SQL type, so
     * setObject is only handed non-null values.
     */
    private static void setObject(PreparedStatement ps, RowSetMetaData rowSetMetaData, int bindCol, int metaCol, Object value) throws SQLException {
        if (value == null) {
            ps.setNull(bindCol, rowSetMetaData.getColumnType(metaCol));
        } else {
            ps.setObject(bindCol, value);
        }
    }


    /**
     * Per-table view of the row set: columnMask holds the 0-based indexes of the columns that
     * belong to tableName. The SQL strings below are built from that mask on first use and then
     * cached, so the mask must be complete before any of them is read.
     */
    private static class TableInfo implements java.io.Serializable {
        private final String tableName;
        private BitSet columnMask;
        private final WLRowSetMetaData metaData;
        private final int columnCount;
        private final boolean batchInserts;
        private final boolean batchDeletes;
        private final boolean verboseSQL;

        /**
         * Transient because a prepared statement cannot be serialized. Each one is created for the
         * first batched row and reused for every later row.
         */
        private transient PreparedStatement batchInsertPS;
        private transient PreparedStatement batchDeletePS;

        // Not set in constructor
        private String __dont_touch_me_insert_statement = null;
        private String __dont_touch_me_delete_statement = null;
        private String __dont_touch_me_where_all_clause = null;

        private String __dont_touch_me_update_header = null;

        TableInfo(WLRowSetInternal wlRowSetInternal, String tableName) throws SQLException {
            this.tableName = tableName;
            columnMask = new BitSet();

            // Keep a reference handy so we don't have to
            // walk up the chain for our rowSetInternal
            // every time.
            metaData = (WLRowSetMetaData) wlRowSetInternal.getMetaData();
            columnCount = metaData.getColumnCount();
            batchInserts = wlRowSetInternal.getBatchInserts();
            batchDeletes = wlRowSetInternal.getBatchDeletes();
            verboseSQL = wlRowSetInternal.getVerboseSQL();

            // The mask is still empty at this point. Columns are added later through set().
            if (verbose) {
                Debug.say("** Creating TableInfo for table: " + this.tableName
                    + " and columnCount: " + columnCount
                    + " mask: " + columnMask);
            }
        }

        /**
         * Terms appear in ascending column order, which updateRow case 2 relies on when binding
         * old values. Example: columns A (primary key), B and C with only B modified give "WHERE A
         * = ? AND B = ?".
         */
        private String getWhereModifiedClause(WLRowSetInternal wlRowSetInternal, CachedRow row) throws SQLException {
            /*
             * The where clause WILL contain ALL PKs and then any field that
             * has been modified.  We use information from the CachedRow
             * to build up this where clause.
             */
            StringBuffer where = new StringBuffer();
            // comma only marks that a first term has been written. Its value is never read.
            String comma = null;

            if (!metaData.haveSetPKColumns()) {
                throw new SQLException("You must use the "
                    + "WLRowSetMetaData.setPrimaryKeyColumn() method to "
                    + "establish primay key columns before using the "
                    + "optimistic policy: "
                    + wlRowSetInternal.getOptimisticPolicyAsString());
            }

            BitSet modifiedCols = row.getModifiedColumns();

            where.append("WHERE ");
            for (int col = 0; col < columnCount; col++) {
                if (columnMask.get(col)) {
                    if (modifiedCols.get(col) || metaData.isPrimaryKeyColumn(col+1)) {
                        if (comma != null) {
                            where.append(" AND ");
                        } else {
                            comma = "foo";
                        }

                        where.append(metaData.getColumnName(col+1));
                        where.append(" = ?");
                    }
                }
            }

            return where.toString();
        }

        /**
         * Matches on primary key columns only, so any other change made in the database since the
         * read is overwritten without a conflict.
         */
        private String getWherePKClause(WLRowSetInternal wlRowSetInternal, CachedRow row) throws SQLException {
            /*
             * The where clause WILL contain the PK fields and nothing
             * else.
             */
            StringBuffer where = new StringBuffer();
            String comma = null;

            if (!metaData.haveSetPKColumns()) {
                throw new SQLException("You must use the "
                    + "WLRowSetMetaData.setPrimaryKeyColumn() method to "
                    + "establish primay key columns before using the "
                    + "optimistic policy: "
                    + wlRowSetInternal.getOptimisticPolicyAsString());
            }

            where.append("WHERE ");
            for (int col = 0; col < columnCount; col++) {
                if (columnMask.get(col)) {
                    if (metaData.isPrimaryKeyColumn(col+1)) {
                        if (comma != null) {
                            where.append(" AND ");
                        } else {
                            comma = "foo";
                        }

                        where.append(metaData.getColumnName(col+1));
                        where.append(" = ?");
                    }
                }
            }

            return where.toString();
        }


        /**
         * The selected columns come from the row set, not from the row, so row is not read here.
         * The term order must match the binding in updateRow case 3.
         */
        private String getWhereSelectedClaused(WLRowSetInternal wlRowSetInternal, CachedRow row) throws SQLException {
            if (!metaData.haveSetPKColumns()) {
                throw new SQLException("You must use the "
                    + "WLRowSetMetaData.setPrimaryKeyColumn() method to "
                    + "establish primay key columns before using the "
                    + "optimistic policy: "
                    + wlRowSetInternal.getOptimisticPolicyAsString());
            }

            BitSet selCols = wlRowSetInternal.getSelectedColumns();
            StringBuffer where = new StringBuffer();
            String comma = null;

            where.append("WHERE ");

            for (int col = 0; col < columnCount; col++) {
                if (columnMask.get(col)) {
                    if (selCols.get(col) || metaData.isPrimaryKeyColumn(col+1)) {
                        if (comma != null) {
                            where.append(" AND ");
                        } else {
                            comma = "foo";
                        }

                        where.append(metaData.getColumnName(col+1));
                        where.append(" = ?");
                    }
                }
            }

            return where.toString();
        }


        /**
         * Returns null when none of this table's columns changed, so updateRow skips the table.
         * Policy codes: 1 compares every column, 2 primary keys plus modified columns, 3 primary
         * keys plus selected columns, 4 primary keys only. Example with policy 4, table T, key A,
         * only B modified: "UPDATE T SET B = ? WHERE A = ?".
         */
        private String buildUpdateSQL(WLRowSetInternal wlRowSetInternal, CachedRow row) throws SQLException {
            String setClauses = getSetClause(row);
            if (setClauses == null) {
                // Nothing to do for this table... nothing changed
                return null;
            }

            StringBuffer updateStatement = new StringBuffer(200);
            updateStatement.append(getUpdateHeader());
            updateStatement.append(setClauses);

            switch (wlRowSetInternal.getOptimisticPolicy()) {
                case 1:
                    updateStatement.append(getWhereAllClause());
                    break;
                case 2:
                    updateStatement.append(getWhereModifiedClause(wlRowSetInternal, row));
                    break;
                case 3:
                    updateStatement.append(getWhereSelectedClaused(wlRowSetInternal, row));
                    break;
                case 4:
                    updateStatement.append(getWherePKClause(wlRowSetInternal, row));
                    break;
                default:
                    throw new weblogic.utils.AssertionError("Unexpected optimistic "
                        + "policy: " + wlRowSetInternal.getOptimisticPolicy());
            }

            return updateStatement.toString();
        }

        /**
         * Matches on every column of the table, so a change to any of them in the database makes
         * the delete affect no rows. Example: "DELETE FROM T WHERE A = ? AND B = ?".
         */
        private String getDeleteStatement() throws SQLException {
            if (__dont_touch_me_delete_statement == null) {
                StringBuffer deleteStatement = new StringBuffer();
                deleteStatement.append("DELETE FROM ");
                deleteStatement.append(tableName);
                deleteStatement.append(" ");
                deleteStatement.append(getWhereAllClause());

                __dont_touch_me_delete_statement = deleteStatement.toString();
            }

            return __dont_touch_me_delete_statement;
        }

        /**
         * Example for table T with columns A and B: "INSERT INTO T (A, B) VALUES (?, ?)". Column
         * names and placeholders come from the same walk over the mask, so they stay in step.
         */
        private String getInsertStatement() throws SQLException {
            if (__dont_touch_me_insert_statement == null) {
                StringBuffer insertStatement = new StringBuffer();

                // assume: columnMask is correct.
                insertStatement.append("INSERT INTO ");
                insertStatement.append(tableName);
                insertStatement.append(" (");
                String comma = null;

                for (int i = 0; i < columnCount; i++) {
                    if (columnMask.get(i)) {
                        if (comma != null) {
                            insertStatement.append(", ");
                        } else {
                            comma = "foo";
                        }
                        insertStatement.append(metaData.getColumnName(i+1));
                    }
                }
                insertStatement.append(") VALUES (");
                comma = null;

                for (int i = 0; i < columnCount; i++) {
                    if (columnMask.get(i)) {
                        if (comma != null) {
                            insertStatement.append(", ");
                        } else {
                            comma = "foo";
                        }
                        insertStatement.append("?");
                    }
                }
                insertStatement.append(")");

                __dont_touch_me_insert_statement = insertStatement.toString();
            }

            return __dont_touch_me_insert_statement;
        }

        /*** the following structure is the struct for the UPDATE statement
         *  UPDATE table_name SET column_name = ?, ... WHERE x = ? AND y = ?
         */

        /**
         * Get the set statement portion of the update statement  (update table_name
         * SET x = ?, .., DONT NEED THE WHERE)
         */
        private String getSetClause(CachedRow row) throws SQLException {
            // Takes only the columns that both belong to this table and are modified in the row.
            // The trailing space lets the WHERE clause be appended directly. Example: B and C
            // modified give "B = ?, C = ? ".
            StringBuffer setStatement = new StringBuffer();
            BitSet modifiedColumns = row.getModifiedColumns();
            String comma = null;

            // only update the fields that have changed
            boolean nothingModified = true;

            for (int i = 0; i < columnCount; i++) {
                if (columnMask.get(i) && modifiedColumns.get(i)) {
                    nothingModified = false;
                    if (comma != null) {
                        setStatement.append(", ");
                    } else {
                        comma = "foo";
                    }

                    setStatement.append(metaData.getColumnName(i+1));
                    setStatement.append(" = ?");
                }
            }

            // null, not an empty string, is how buildUpdateSQL learns that this table has nothing
            // to update.
            if (nothingModified) {
                return null;
            }

            setStatement.append(" ");
            return setStatement.toString();
        }

        /**
         * Build and cache the initial UPDATE statement header for this table
         *
         * @return String SQL update header
         */
        private String getUpdateHeader() {
            // The first two parts of the UPDATE statement...
            // Assumes:  tableName is correct
            if (__dont_touch_me_update_header == null) {
                // Example for table T: "UPDATE T SET ".
                StringBuffer header = new StringBuffer(200);
                header.append("UPDATE ");
                header.append(tableName);
                header.append(" SET ");

                __dont_touch_me_update_header = header.toString();
            }

            return __dont_touch_me_update_header;
        }

        /**
         * Compares every column of the table. It depends only on the mask, so it is built once and
         * shared by deletes and by update policy 1.
         */
        private String getWhereAllClause() throws SQLException {
            if (__dont_touch_me_where_all_clause == null) {
                StringBuffer where = new StringBuffer();
                String comma = null;

                where.append("WHERE ");
                for (int col = 0; col < columnCount; col++) {
                    if (columnMask.get(col)) {
                        if (comma != null) {
                            where.append(" AND ");
                        } else {
                            comma = "foo";
                        }

                        where.append(metaData.getColumnName(col+1));
                        where.append(" = ?");
                    }
                }

                __dont_touch_me_where_all_clause = where.toString();
            }

            return __dont_touch_me_where_all_clause;
        }

        /**
         * Mark the column as belonging to this table.
         */
        void set(int col) {
            columnMask.set(col);
        }

        /**
         * Insert the row's values for this table's columns, either batched
         * or executed directly.
         */
        void insertRow(Connection conn, CachedRow row) throws SQLException, VersionConflictException {
            // colVals is indexed by 0-based column, while bindCol counts placeholders from 1.
            // columnMask.length() is one past the highest set bit, so the loops never run beyond
            // columnCount.
            Object [] colVals = row.getColumns();

            if (verboseSQL) {
                System.out.println(getInsertStatement());
                System.out.println("PARAMETERS:");
                StringBuffer params = new StringBuffer();

                for (int i = 0; i < columnMask.length(); i++) {
                    if (columnMask.get(i)) {
                        params.append("'");
                        params.append(String.valueOf(colVals[i]));
                        params.append("' ");
                    }
                }

                System.out.println(params.toString());
            }

            // Batched rows are only queued here. They run later in executeBatches, and their
            // update counts are not checked, so they never raise VersionConflictException.
            if (batchInserts) {
                if (batchInsertPS == null) {
                    batchInsertPS =
                        conn.prepareStatement(getInsertStatement());
                }

                int bindCol = 1;

                for (int i = 0; i < columnMask.length(); i++) {
                    if (columnMask.get(i)) {
                        setObject(batchInsertPS, metaData, bindCol++, i + 1, colVals[i]);
                    }
                }

                batchInsertPS.addBatch();
            } else {
                PreparedStatement localPS = null;
                try {
                    if (verbose) {
                        Debug.say("** Executing SQL: " + getInsertStatement());
                    }
                    localPS = conn.prepareStatement(getInsertStatement());

                    // Now the params
                    int bindCol = 1;
                    for (int i = 0; i < columnMask.length(); i++) {
                        if (columnMask.get(i)) {
                            if (verbose) {
                                Debug.say("** PARAM: " + bindCol + ":" + colVals[i]);
                            }

                            setObject(localPS, metaData, bindCol++, i + 1, colVals[i]);
                        }
                    }

                    // No row inserted is reported as a conflict, as it is for updates and deletes.
                    if (localPS.executeUpdate() == 0) {
                        throw new VersionConflictException();
                    }
                } finally {
                    if (localPS != null) {
                        try { localPS.close(); } catch (Exception cannotCare) {}
                    }
                }
            }
        }

        /**
         * Update this table's modified columns of the row, using the
         * row set's optimistic policy to build the WHERE clause.
         */
        void updateRow(Connection conn, WLRowSetInternal rowSetInternal, CachedRow row) throws SQLException, VersionConflictException {
            // The binding order must mirror the SQL text: first the new values of the modified
            // columns, in SET order, then the old values for the WHERE terms of the chosen policy,
            // in ascending column order.
            PreparedStatement ps = null;
            Object [] colVals = row.getColumns();
            Object [] oldColVals = row.getOldColumns();
            String updateSQL = null;

            try {
                updateSQL = buildUpdateSQL(rowSetInternal, row);

                if (updateSQL == null) {
                    // Nothing to do
                    return;
                }

                if (verboseSQL) {
                    System.out.println(updateSQL);
                }

                ps = conn.prepareStatement(updateSQL);

                int bindCol = 1;
                BitSet modifiedCols = row.getModifiedColumns();

                for (int i = 0; i < columnMask.length(); i++) {
                    if (columnMask.get(i) && modifiedCols.get(i)) {
                        setObject(ps, metaData, bindCol++, i + 1, colVals[i]);
                    }
                }

                // Now we've bound up all of our SET fields, find
                // the matching policy and finish up the ps with
                // the data from the oldColVals.
                switch (rowSetInternal.getOptimisticPolicy()) {
                    case 1:
                        // where all of the wheres.
                        for (int i = 0; i < columnMask.length(); i++) {
                            if (columnMask.get(i)) {
                                setObject(ps, metaData, bindCol++, i + 1, oldColVals[i]);
                            }
                        }
                        break;
                    case 2:
                        // where x = and y = and z where they either change
                        // in this UPDATE or are part of the primaryKey which
                        // will likewise have to be part of a WHERE clause.
                        for (int i = 0; i < columnMask.length(); i++) {
                            if (columnMask.get(i)) {
                                if (modifiedCols.get(i) || metaData.isPrimaryKeyColumn(i + 1)) {
                                    setObject(ps, metaData, bindCol++, i + 1, oldColVals[i]);
                                }
                            }
                        }
                        break;
                    case 3:

                        // Must be the same selected-column set that getWhereSelectedClaused read,
                        // or the number of placeholders and bound values will differ.
                        BitSet selCols = rowSetInternal.getSelectedColumns();

                        for (int i = 0; i < columnMask.length(); i++) {
                            if (columnMask.get(i)) {
                                if (selCols.get(i) || metaData.isPrimaryKeyColumn(i + 1)) {
                                    setObject(ps, metaData, bindCol++, i + 1, oldColVals[i]);
                                }
                            }
                        }
                        break;
                    case 4:
                        // Where anything that is a primary key
                        for (int i = 0; i < columnMask.length(); i++) {
                            if (columnMask.get(i)) {
                                if (metaData.isPrimaryKeyColumn(i + 1)) {
                                    setObject(ps, metaData, bindCol++, i + 1, oldColVals[i]);
                                }
                            }
                        }
                        break;
                    default:
                        throw new weblogic.utils.AssertionError("Unexpected optimistic "
                            + "policy: " + rowSetInternal.getOptimisticPolicy());
                }

                // Zero rows means the old values no longer match the database. The caller records
                // the row as conflicting.
                if (ps.executeUpdate() == 0) {
                    throw new VersionConflictException();
                }
            } finally {
                if (ps != null) {
                    try { ps.close(); } catch (Exception cannotCare) {}
                }
            }
        }

        /**
         * An updated row is deleted by its old values, which are the ones the database still
         * holds. For any other row, the current values are those values.
         */
        void deleteRow(Connection conn, CachedRow row) throws SQLException, VersionConflictException {
            PreparedStatement localPS = null;
            Object [] colVals = null;

            if (row.isUpdatedRow()) {
                colVals = row.getOldColumns();
            } else {
                colVals = row.getColumns();
            }

            if (verboseSQL) {
                System.out.println(getDeleteStatement());
                System.out.println("PARAMETERS:");
                StringBuffer params = new StringBuffer();

                for (int i = 0; i < columnMask.length(); i++) {
                    if (columnMask.get(i)) {
                        params.append("'");
                        params.append(String.valueOf(colVals[i]));
                        params.append("' ");
                    }
                }

                System.out.println(params.toString());
            }

            // Batched deletes skip the zero-row check, as batched inserts do.
            if (batchDeletes) {
                if (batchDeletePS == null) {
                    batchDeletePS = conn.prepareStatement(getDeleteStatement());
                }

                int bindCol = 1;

                for (int i = 0; i < columnMask.length(); i++) {
                    if (columnMask.get(i)) {
                        setObject(batchDeletePS, metaData, bindCol++, i + 1, colVals[i]);
                    }
                }

                batchDeletePS.addBatch();
            } else {
                try {
                    if (verbose) {
                        Debug.say("** Executing SQL: " + getDeleteStatement());
                    }
                    localPS = conn.prepareStatement(getDeleteStatement());
                    int bindCol = 1;

                    for (int i = 0; i < columnMask.length(); i++) {
                        if (columnMask.get(i)) {
                            setObject(localPS, metaData, bindCol++, i + 1, colVals[i]);
                        }
                    }

                    if (localPS.executeUpdate() == 0) {
                        throw new VersionConflictException();
                    }
                } finally {
                    if (localPS != null) {
                        try { localPS.close(); } catch (Exception cannotCare) {}
                    }
                }
            }
        }

        /**
         * Close errors are ignored so that one failing statement does not keep the other from
         * being closed. writeData builds new TableInfo objects on every call, so closed statements
         * are not reused.
         */
        void cleanupBatches() {
            try {
                if (batchInsertPS != null) {
                    batchInsertPS.close();
                }
            } catch (Exception dontcare) {}
            try {
                if (batchDeletePS != null) {
                    batchDeletePS.close();
                }
            } catch (Exception dontcare) {}
        }

        /**
         * Within a table, queued inserts run before queued deletes. Tables run in the order
         * buildTableInfo listed them.
         */
        void executeBatches() throws SQLException {
            if (batchInsertPS != null) {
                batchInsertPS.executeBatch();
            }
            if (batchDeletePS != null) {
                batchDeletePS.executeBatch();
            }
        }
    }

    /**
     * Take the current rowSetInternal and write the changed rows to its
     * original data source.
     *
     * 1. Determine the tables involved and the columns of each table
     * 2. Insert, delete or update every changed row in each table
     * 3. Report optimistic conflicts, otherwise accept the changes
     */
    public boolean writeData(RowSetInternal rowSetInternal) throws SQLException {
        if (verbose) {
            Debug.say("** BEGIN writeData");
        }

        // The cast fails with ClassCastException for any RowSetInternal that is not a
        // WLRowSetInternal.
        WLRowSetInternal wlRowSetInternal = (WLRowSetInternal) rowSetInternal;

        List rowList = wlRowSetInternal.getCachedRows();
        List tableInfoList = buildTableInfo(wlRowSetInternal);

        if (verbose) {
            Debug.say("** rowList.size: " + rowList.size());
            Debug.say("** tableInfoList.size: " + tableInfoList.size());
        }

        // Commit and close are left to the caller. This method only issues statements on the
        // connection.
        Connection conn = wlRowSetInternal.getConnection();
        try {
            // row tracks the position in rowList. The for loop's update expression advances it,
            // and that also runs after continue and after a caught conflict, so the indexes stay
            // aligned with rowList.
            int row = 0;
            int table = 0;

            // Indexes of the rows that hit an optimistic conflict.
            Set conflictIndex = new HashSet();

            // Write each row to every table; a conflict in any table marks
            // the row as conflicting.
            for (Iterator rows = rowList.iterator(); rows.hasNext(); row++) {
                CachedRow currentRow = (CachedRow) rows.next();
                try {
                    if (currentRow.isInsertRow() && currentRow.isDeletedRow()) {
                        // inserted and deleted again: nothing to write
                        continue;
                    }

                    // Insert is checked before delete and update, so a row that is both inserted
                    // and updated is written by one INSERT with its current values.
                    if (currentRow.isInsertRow()) {
                        for (table = 0; table < tableInfoList.size(); table++) {
                            TableInfo currentInfo =
                                (TableInfo) tableInfoList.get(table);
                            currentInfo.insertRow(conn, currentRow);
                        }
                    } else if (currentRow.isDeletedRow()) {
                        for (table = 0; table < tableInfoList.size(); table++) {
                            TableInfo currentInfo =
                                (TableInfo) tableInfoList.get(table);
                            currentInfo.deleteRow(conn, currentRow);
                        }
                    } else if (currentRow.isUpdatedRow()) {
                        for (table = 0; table < tableInfoList.size(); table++) {
                            TableInfo currentInfo =
                                (TableInfo) tableInfoList.get(table);
                            currentInfo.updateRow(conn, wlRowSetInternal, currentRow);
                        }
                    }
                } catch (VersionConflictException versionConflict) {
                    if (verbose) {
                        Debug.say("** Adding conflict row:" + currentRow);
                    }
                    // A conflict in one table leaves the row's remaining tables unwritten. Tables
                    // handled before it keep their changes.
                    conflictIndex.add(new Integer(row));
                }
            }

            // The batches are executed even if there were conflicts.
            for (table = 0; table < tableInfoList.size(); table++) {
                TableInfo currentInfo = (TableInfo) tableInfoList.get(table);
                currentInfo.executeBatches();
            }

            // So... did we conflict with a version thing?  time to bail.
            if (!conflictIndex.isEmpty()) {
                // handleVersionConflict always throws, so acceptChanges below is reached only when
                // there were no conflicts.
                handleVersionConflict(conflictIndex, wlRowSetInternal, rowList);
            }

            // Only when everything succeeded are the changes accepted.
            for (Iterator rows = rowList.iterator(); rows.hasNext(); /*no op*/) {
                CachedRow currentRow = (CachedRow) rows.next();

                currentRow.acceptChanges();
            }
        } finally {
            // This also has to happen when a version conflict is thrown.
            for (int table = 0; table < tableInfoList.size(); table++) {
                TableInfo currentInfo = (TableInfo) tableInfoList.get(table);
                currentInfo.cleanupBatches();
            }
        }

        // Always true. Failures are reported by exception.
        return true;
    }
}
