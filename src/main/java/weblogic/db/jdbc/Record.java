package weblogic.db.jdbc;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Handle the underlying representation of a database row, hopefully in a manner
 * that is transparent to the application programmer.<p>
 *
 * Records manage their data as a collection of <code>Value</code>s
 * which represent individual columns for that particular
 * <code>Record</code>.  A value can be any of the following types:
 * <dl><dd><code>boolean</code></dd>
 * <dd><code>byte[]</code></dd> <dd><code>String</code></dd>
 * <dd><code>int</code></dd>
 * <dd><code>long</code></dd> <dd><code>java.sql.Timestamp</code></dd>
 * <dd><code>java.sql.Date</code></dd> <dd><code>java.sql.Time</code></dd>
 * <dd><code>java.math.BigDecimal</code></dd> <dd><code>double</code></dd>
 * <dd><code>float</code></dd></dl>
 */

public final class Record implements java.io.Serializable {

    /**
     * Serialized form identifier; any change makes previously serialized records unreadable.
     */
    private static final long serialVersionUID = -8884387750725117736L;
	/**
     * A reference back to the <code>DataSet</code> which
     * created this <code>Record</code>.
     */
    protected DataSet parentdataset = null;

    /**
     * the collection of values for this <code>Record</code>.
     */
    protected Value[] values = null;
    /**
     * An array of <code>boolean</code>s to hold which <code>Value</code>s
     * have been changed.
     */
    protected boolean[] isclean = null;

    /**
     * The number of columns in this <code>Record</code>.
     */
    protected int numcols = 0;


    /**
     * Save method code: 0 zombie, 1 delete, 2 update, 3 insert. It starts at 0, so a record that
     * has never been marked reads as a zombie and internal_save skips it.
     */
    private int savemethod = 0;
    /**
     * The save method held before markToBeDeleted, so that unmarkToBeDeleted can restore it. It
     * uses the same codes as savemethod, and unmarkToBeDeleted sets it to 1 afterwards, which
     * matches none of its restore branches.
     */
    private int prevmethod = 0;

    /**
     * While this is true, every setValue and setValueNull call throws. Only updateStatus clears
     * it.
     */
    private boolean savedWithoutStatusUpdate = false;
    int fetch_count = 0;

    /**
     * For use generally only <b>within</b> the DataSet class package.
     */
    public Record() {
    }

    /**
     * Creates a record that is added to the given <code>DataSet</code>
     * and marked to be saved with an insert.
     */
    public Record(DataSet ds) throws DataSetException, java.sql.SQLException {
        // initRecord reads the column count through dataset().schema(), so the record is handed to
        // ds before initRecord runs.
        ds.internal_addRecord(this);
        initRecord();
        // markAsInsert comes before markRecordClean, so a new record starts with every column
        // clean. Only columns set after construction become dirty and appear in the insert.
        markAsInsert();
        markRecordClean();
    }

    /**
     * Create an extremely lightweight record directly from a collection of
     * <code>Value</code>s.
     *
     * <P><b>WARNING</b>: There are no internal checks made to verify that the
     * number of columns <code>ncols</code> matches the number of <code>vals</code>
     * items in the array, so this constructor <b>could</b> cause serious damage
     * to an object's data integrity!</P>
     *
     * @param   vals    The collection of <code>Values</code> <code>class</code>
     *                  that constitute this record.
     *
     * @param   ncols   The number of column values in this record.
     */
    Record(Value[] vals, int ncols) {
        // The array is used as given. It must be 1-based with at least ncols + 1 slots, because
        // slot 0 is never read.
        values = vals;
        // isclean is not allocated here and savemethod stays 0. The record therefore counts as a
        // zombie, and the clean/dirty methods have no array to work on.
        numcols = ncols;
    }

    /**
     * widths is indexed by column number from 1, so it needs at least size() + 1 entries;
     * widths[0] is ignored. The separator goes between columns only: with 3 columns the output is
     * "a|b|c" with no trailing separator.
     */
    public String asFormattedString(String separator, int[] widths) throws DataSetException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        for (int i = 1; i <= size(); i++) {
            String disp = getValue(i).toString();
            ps.print(weblogic.utils.StringUtils.padStringWidth(disp, widths[i]));
            // numcols and size() are the same value, so no separator is printed after the last
            // column.
            if (i < numcols) {
                ps.print(separator);
            }
        }
        return baos.toString();
    }

    /**
     * Change the save status of this record after a save() based on the
     * method of saving used at the time.
     */
    void changeStatus(Connection conn) throws java.sql.SQLException, DataSetException {
        // A zombie's status is final and is never moved back to insert or update here.
        if (isAZombie()) {
            return;
        }
        //their previous status was to be deleted.
        if (toBeSavedWithDelete()) {
            // A successful delete leaves the record in memory as a zombie, so a later save() does
            // nothing for it.
            markAsZombie();
            markRecordClean();
        } else //their previous status was to be insert.
        if (toBeSavedWithInsert()) {
            // Once inserted, the row exists in the DBMS, so later changes must go out as an update
            // keyed on the primary key.
            markAsUpdate();
            markRecordClean();
        } else //they are all correct--just flag them all clean.
        if (!recordIsClean() && toBeSavedWithUpdate()) {
            // The conn argument is not used, which is why updateStatus can pass null.
            markRecordClean();
        }
    }
    /**
     * Slot 0 is left alone because columns run from 1 to size().
     */
    void cleanupRecord() {
        int max = size();
        for (int i = 1; i <= max; i++) {
            values[i] = null;
        }
    }

    /**
     * Gets the dataset for this record.
     *
     * @return A DataSet object representing the queryable data for the
     * table (may be null).
     */
    public DataSet dataset() {
        return (parentdataset);
    }

    /**
     * Returns an SQL formated string used to delete the active row in the
     * dbms from the table in the dataset.
     *
     * @return String SQL formatted as follows
     * <br> delete from &lt;tablename&gt; where col1 = ?  AND col2 = ? ...
     *
     * @exception java.sql.SQLException  thrown on error
     * @exception DataSetException  thrown on error
     */
    String getDeleteString() throws DataSetException, java.sql.SQLException {
        int i;
        String whereClause;

        // The cast fails with ClassCastException for a dataset that is not a TableDataSet. Callers
        // such as internal_save check the type first.
        TableDataSet ds = (TableDataSet) dataset();
        KeyDef keydef = ds.keydef();
        // Without key columns the where clause would be empty and the delete would hit every row.
        if (keydef.size() == 0) {
            throw new DataSetException("Cannot update table "
                    + ds.tableName()
                    + " with an empty KeyDef specified");
        }

        Schema schema = ds.schema();
        whereClause = "";
        // First put together the wherearg string
        boolean gotIt = false;
        // Key columns come first and the optimistic locking column comes last. internal_save binds
        // the delete parameters in exactly this order.
        for (i = 1; i <= keydef.size(); ++i) {
            if (gotIt) {
                whereClause += " AND ";
            }
            whereClause += keydef.getAttrib(i) + " = ? ";
            gotIt = true;
        }

        // With an optimistic locking column, the delete affects zero rows if another writer
        // changed that column since the read. internal_save then reports nrows != 1.
        String optColName = ds.optimisticLockingCol();
        if (optColName != null) {
            if (gotIt) {
                whereClause += " AND ";
            }
            whereClause += optColName + " = ? ";
        }

        return "delete from " + ds.tableName() + " where " + whereClause;
    }

    /**
     * Returns an SQL formated string used to insert the active row in the
     * dbms into the table in the dataset.
     *
     * @return String SQL formatted as follows
     * <br> insert into &lt;tablename&gt; (col1, col2, ..)
     *      values (?, ?, ...)
     *
     * @exception java.sql.SQLException  thrown on error
     * @exception DataSetException  thrown on error
     */
    String getInsertString() throws DataSetException, java.sql.SQLException {
        int i;
        String columnList;
        String placeholders;

        TableDataSet ds = (TableDataSet) dataset();
        Schema schema = ds.schema();
        columnList = "";
        placeholders = "";

        // Put together the column list and the matching placeholders
        boolean gotIt = false;
        // This loop must skip exactly the same columns as the insert binding loop in
        // internal_save: clean, read-only, then null. Otherwise the placeholders and the bound
        // parameters fall out of step.
        for (i = 1; i <= size(); ++i) {

            Value curval = getValue(i);
            // Make sure that we don't save clean and read only columns
            if (valueIsClean(i) || schema.column(i).readOnly()) {
                continue;
            }
            // Make sure we don't save NULLs since the underlying DBMS
            // will take care of the NULL value for us.

            if (curval.isNull())
                continue;

            // gotIt keeps a comma from leading the list. If every column is skipped, the result is
            // "insert into t () values ()".
            if (gotIt) {
                columnList += ", ";
                placeholders += ", ";
            }
            columnList += schema.column(i).name();

            placeholders += "?";
            gotIt = true;
        }

        // Example: dirty non-null columns A and C of table T give "insert into T (A, C) values (?,
        // ?)".
        return "insert into " + ds.tableName() + " (" + columnList + ") values (" + placeholders + ")";
    }

    /**
     * A simple way to generate a quick SQL (JDBC) compliant query string
     * to be used to refresh a record from the DBMS by its key values.
     *
     * @return   A parameter bound SQL query string.
     */
    public String getRefreshQueryString() throws DataSetException, java.sql.SQLException {
        TableDataSet ds = (TableDataSet) dataset();
        KeyDef keydef = ds.keydef();
        // A refresh without key columns could not pick out one row.
        if (keydef.size() == 0) {
            throw new DataSetException("Cannot refresh from table " + ds.tableName()
                    + " without a KeyDef specified");
        }

        Schema schema = ds.schema();
        String columnList = "";

        // First put together the list of selected columns
        boolean gotIt = false;
        // Every column is selected, in schema order, so column i of the result set lines up with
        // value i in populateFrom.
        for (int i = 1; i <= size(); ++i) {

            Value curval = getValue(i);
            if (gotIt) {
                columnList += ", ";
            }
            columnList += schema.column(i).name();

            gotIt = true;
        }

        // grab all constrained values for the where clause of the query
        String whereClause = "";
        gotIt = false;
        // The key values are bound from parameter index 1 in this order by refresh.
        for (int i = 1; i <= keydef.size(); ++i) {
            if (gotIt) {
                whereClause += " AND ";
            }
            whereClause += keydef.getAttrib(i) + " = ? ";
            gotIt = true;
        }

        return "select " + columnList + " from " + ds.tableName() + " where " + whereClause;
    }

    /**
     * Return the saving method used (if any) by the current state of the
     * <code>Record</code> as an SQL formatted <code>String</code>.
     *
     * @exception   SQLException Thrown if there is a problem getting
     *                essential DBMS schema information.
     */
    public String getSaveString() throws java.sql.SQLException, DataSetException {
        // The order here matches internal_save and needsToBeSaved: delete, then insert, then
        // update only if some value is dirty.
        if (toBeSavedWithDelete()) {
            return getDeleteString();
        } else if (toBeSavedWithInsert()) {
            return getInsertString();
        } else if (!recordIsClean()) {
            if (toBeSavedWithUpdate()) {
                return getUpdateString();
            }
        }

        // An empty string means there is nothing to save: the record is a zombie, or it is an
        // update with no dirty values.
        return "";
    }

    /**
     * Returns an SQL formated string used to update the active row in the
     * dbms into the table in the dataset.
     *
     * @return String SQL formatted as follows
     * <br> update &lt;tablename&gt; set col1 = ?, col2 = ?, ...
     *      where key1 = ?  AND key2 = ? ...
     *
     * @exception java.sql.SQLException  thrown on error
     * @exception DataSetException  thrown on error
     */
    String getUpdateString() throws DataSetException, java.sql.SQLException {
        int i;
        String setClause;
        String whereClause;

        TableDataSet ds = (TableDataSet) dataset();
        KeyDef keydef = ds.keydef();
        // Without key columns the where clause would be empty and the update would hit every row.
        if (keydef.size() == 0) {
            throw new DataSetException("Cannot update table "
                    + ds.tableName()
                    + " with an empty KeyDef specified");
        }

        Schema schema = ds.schema();
        setClause = "";
        whereClause = "";

        // grab all values that have been changed and set them in the prepared
        // statement
        boolean gotIt = false;
        // The update binding loop in internal_save skips the same clean and read-only columns.
        // Unlike insert, null values are kept, so "col = ?" is bound to NULL.
        for (i = 1; i <= size(); ++i) {

            Value curval = getValue(i);
            // We do not update anything that is set to clean or is a
            // read-only column from the dbms
            if (valueIsClean(i) || schema.column(i).readOnly()) {
                continue;
            }

            // With no dirty writable columns, setClause stays empty and the result is "update T set
            // where ...". getSaveString only asks for it when the record is not clean.
            if (gotIt) {
                setClause += ", ";
            }
            setClause += schema.column(i).name() + " = ?";
            gotIt = true;
        }

        // grab all constrained values for the where clause of the query
        gotIt = false;
        // The key parameters follow the set parameters, and the optimistic locking column comes
        // last. internal_save binds them in that same order.
        for (i = 1; i <= keydef.size(); ++i) {
            if (gotIt) {
                whereClause += " AND ";
            }
            whereClause += keydef.getAttrib(i) + " = ? ";
            gotIt = true;
        }

        String optColName = ds.optimisticLockingCol();
        if (optColName != null) {
            if (gotIt) {
                whereClause += " AND ";
            }
            whereClause += optColName + " = ? ";
        }

        // Example: dirty B, key K and lock column V on table T give "update T set B = ? where K =
        // ?  AND V = ? ".
        return "update " + ds.tableName() + " set " + setClause + " where " + whereClause;
    }

    /**
     * Gets the <code>Value</code>s for a specific column in this record
     * by index.
     *
     * @param ndx   An integer index value by which it can be uniquely
     *              identified; the first is 1, the last is size().
     *
     * @return  A <code>Value</code> object for that column; a NULL
     *          <code>Value</code> is created if there isn't one yet.
     *
     * @exception   DataSetException    Thrown if the <code>ndx</code>
     *                                  value is not between 1 and
     *                                  <code>size()</code>'.
     *
     * @see #valueIsClean(int)
     * @see #size()
     * @see weblogic.db.jdbc.Value
     */
    public Value getValue(int ndx) throws DataSetException {
        // Slot 0 exists in the array, so it would not raise ArrayIndexOutOfBoundsException; it is
        // rejected explicitly here. Negative indexes and indexes above size() fail through the
        // catch below.
        if (ndx == 0) {
            throw new DataSetException("Invalid column index: " + ndx);
        }
        try {
            // we will initialize the value to NULL if it hadn't already
            // been touched
            if (values[ndx] == null) {
                // The Value is created lazily as a typed NULL and does not mark the column dirty,
                // so just reading a column never causes it to be saved.
                values[ndx] = new Value(null, ndx, schema().column(ndx).typeEnum());

            }
            return values[ndx];
        } catch (ArrayIndexOutOfBoundsException aio) {
            // Out-of-range indexes surface as DataSetException instead of a runtime exception.
            throw new DataSetException("Invalid column index: " + ndx);
        } catch (java.sql.SQLException dex) {
            // Schema lookup failures are turned into DataSetException, and only the message is
            // kept.
            throw new DataSetException(dex.getMessage());
        }
    }

    /**
     * Gets the <code>Value</code>s for a specific named column in this record.
     *
     * @param name   A <code>String</code> name by which it can be uniquely
     *                        identified.
     *
     * @return  A <code>Value</code> object for that column; a NULL
     *          <code>Value</code> is created if there isn't one yet.
     * @exception   DataSetException    Thrown if the <code>name</code> column
     *                                  isn't in this <code>Record</code>'s
     *                                  underlying <code>DataSet</code> at
     *                                  all.
     *
     * @exception   SQLException    Thrown is there is a problem communicating
     *                              with the DBMS and its <code>Schema</code>.
     *
     * @see #valueIsClean(int)
     * @see #size()
     * @see weblogic.db.jdbc.Value
     */
    public Value getValue(String name) throws java.sql.SQLException, DataSetException {
        // A name that is not in the schema gives whatever index() returns, and getValue then
        // validates that index.
        return getValue(schema().index(name));
    }

    private void initRecord() throws DataSetException, java.sql.SQLException {
        // The column count comes from the dataset's schema, so the dataset must be set before this
        // runs.
        numcols = schema().numberOfColumns();

        // The arrays have one extra slot so that columns can be indexed 1..size(). Slot 0 is never
        // used.
        values = new Value[size() + 1];
        isclean = new boolean[size() + 1];

        // All values start null so that getValue creates typed NULL values on demand.
        resetValues();
    }

    /**
     * Sets the <code>DataSet</code> this record belongs to.
     */
    void internal_dataset(DataSet ds) {
        parentdataset = ds;
    }

    /**
     * This reads the dataset's current result set row, so the caller must have positioned the
     * cursor. The record becomes an update record, and isclean is not changed here.
     */
    Record internal_fetch() throws java.sql.SQLException, DataSetException {
        markAsUpdate();

        ResultSet res = dataset().resultSet();
        Schema sch = schema();
        int max = size();

        for (int i = 1; i <= max; i++) {
            // This will take in whatever the client library feels like --
            // good or bad
            values[i] = new Value(res, i, sch.column(i).typeEnum());
        }
        return this;
    }

    /**
     * Actually inserts, updates or deletes a row in a DBMS table using the
     * Connection object passed here.
     *
     * @return  int  1 if a row was saved, 0 if there was nothing to save.
     *
     * @exception DataSetException  thrown when you try to save data to a
     *                                queryable DataSet, or when you
     *                                try to update or delete a row
     *                                with a NULL key value.
     * @exception java.sql.SQLException  thrown when there is a JDBC driver or
     *                               DBMS error during the save attempt.
     */
    int internal_save(Connection conn) throws DataSetException, java.sql.SQLException {
        int i;

        // Only TableDataSet records can be written, because the SQL needs a table name and keys.
        if (!(dataset() instanceof TableDataSet)) {
            throw new DataSetException("No save allowed on a QueryDataSet");
        }

        TableDataSet ds = (TableDataSet) dataset();

        // Zombies cannot be saved
        if (isAZombie()) {
            // Returning 0 lets a save() on an already-deleted record succeed quietly.
            return 0;
        }

        PreparedStatement ps = null;

        try {

            //****************************************************************
            // CHECK FOR DELETION

            if (toBeSavedWithDelete()) {

                // getSaveString picks the delete string here because toBeSavedWithDelete was just
                // tested and takes priority.
                ps = conn.prepareStatement(getSaveString());

                // JDBC parameter indexes start at 1, and argptr moves forward with each bound
                // value.
                int argptr = 1;
                KeyDef keydef = ds.keydef();
                for (i = 1; i <= keydef.size(); ++i) {
                    Value curval = getValue(keydef.getAttrib(i));

                    // We cannot have null keys; means we could possibly
                    // delete
                    // any row in the table
                    if (curval.isNull()) {
                        // A null key is rejected before executing, because "key = NULL" matches no
                        // row and the wrong-count check would follow.
                        throw new DataSetException("Cannot delete record from table: '"
                                + ds.tableName()
                                + "' with a NULL key value");
                    }

                    curval.bindToParam(argptr++, ps);
                }

                String optcol = ds.optimisticLockingCol();
                if (optcol != null) {
                    Value optval = getValue(optcol);
                    // The lock value is the one held in memory, which is the value read from the
                    // DBMS unless it has been changed since.
                    optval.bindToParam(argptr++, ps);
                }

                int nrows = ps.executeUpdate();

                // A count other than 1 means the key, or the lock value, matched no row or several
                // rows. The change happens in the DBMS regardless, and no rollback is done here.
                if (nrows != 1) {
                    String msg = "There were " + nrows
                            + " rows deleted in the DBMS with this record's key value";
                    if (optcol == null) {
                        msg += "!";
                    } else {
                        msg += " and optimistic locking column value.";
                    }
                    throw new java.sql.SQLException(msg);
                }

                return 1;
            }

            //****************************************************************
            // CHECK FOR INSERTION

            if (toBeSavedWithInsert()) {

                ps = conn.prepareStatement(getSaveString());

                int argptr = 1;
                Schema schema = schema();
                for (i = 1; i <= size(); ++i) {

                    // This skip logic must mirror getInsertString exactly, or the parameter count
                    // will not match the placeholders.
                    Value curval = getValue(i);
                    // Make sure that we don't save clean and read only columns
                    if (valueIsClean(i) || schema.column(i).readOnly()) {
                        continue;
                    }
                    // Make sure we don't save NULLs since the underlying DBMS
                    // will take care of the NULL value for us.

                    if (curval.isNull())
                        continue;

                    curval.bindToParam(argptr++, ps);
                }

                int nrows = ps.executeUpdate();

                // The status is not changed when this throws, because save() only calls
                // changeStatus after internal_save returns.
                if (nrows != 1) {
                    String msg = "There were " + nrows
                            + " rows inserted in the DBMS with this record's key value!";
                    throw new java.sql.SQLException(msg);
                }

                // The refresh pulls back values the DBMS filled in, such as defaults for the nulls
                // that were left out of the insert. It needs a KeyDef and non-null key values, or
                // it throws after the row was already written.
                if (ds.refreshOnSave()) {
                    refresh(conn);
                }

                return 1;
            }

            //****************************************************************
            // UPDATE ONLY

            if (!recordIsClean() && toBeSavedWithUpdate()) {
                ps = conn.prepareStatement(getSaveString());

                int argptr = 1;
                Schema schema = schema();
                for (i = 1; i <= size(); ++i) {

                    // This mirrors getUpdateString: it skips clean and read-only columns but binds
                    // null ones.
                    Value curval = getValue(i);
                    // Make sure that we don't update clean and read only columns
                    if (valueIsClean(i) || schema.column(i).readOnly()) {
                        continue;
                    }

                    // Make sure we update NULLs so the underlying (DBMS) knows
                    // to make it NULL

                    curval.bindToParam(argptr++, ps);
                }
                // The keys are bound after the set values, matching the where clause order in
                // getUpdateString.
                KeyDef keydef = ds.keydef();
                for (i = 1; i <= keydef.size(); ++i) {
                    String colname = keydef.getAttrib(i);
                    Value curval = getValue(colname);

                    // We cannot have null keys; means we could possibly
                    // update any row in the table
                    if (curval.isNull()) {
                        // Null keys are rejected only after the set values have been bound but
                        // before executing, so nothing reaches the DBMS.
                        throw new DataSetException("Cannot update record in table '"
                                + ds.tableName()
                                + "' with a NULL key value for '"
                                + colname
                                + "'");
                    }

                    curval.bindToParam(argptr++, ps);
                }

                String optcol = ds.optimisticLockingCol();
                if (optcol != null) {
                    Value optval = getValue(optcol);
                    optval.bindToParam(argptr++, ps);
                }

                int nrows = ps.executeUpdate();

                // With an optimistic locking column, 0 rows means another writer changed the row
                // after it was read.
                if (nrows != 1) {
                    String msg = "There were " + nrows
                            + " rows updated in the DBMS with this record's key value";
                    if (optcol == null) {
                        msg += "!";
                    } else {
                        msg += " and optimistic locking column value.";
                    }
                    throw new java.sql.SQLException(msg);
                }

                if (ds.refreshOnSave()) {
                    refresh(conn);
                }

                return 1;
            }
        } catch (java.sql.SQLException sqlex) {
            // The exception is rethrown unchanged; the catch only lets the finally block below
            // close the statement.
            throw sqlex;
        } finally {
            // A failure to close the statement is swallowed, so that it does not hide the outcome
            // of the save.
            try {
                if (ps != null) {
                    ps.close();
                }
            } catch (java.sql.SQLException ignore) {
                // ignore; means cannot close PreparedStatement
            }
        }

        // there were no pending changes to be updated so we return 0
        return 0;
    }

    /**
     * Returns whether a <code>Record</code> is a zombie, that is it has
     * been deleted and cannot be saved again.
     *
     * @return  <code>true</code> if the <code>Record</code> is a zombie,
     *          <code>false</code> if it is not.
     *
     * @see #toBeSavedWithDelete()
     * @see #toBeSavedWithUpdate()
     * @see #toBeSavedWithInsert()
     */
    public boolean isAZombie() {
        // savemethod is 0 by default, so records built without the DataSet constructor are zombies
        // until they are marked.
        return savemethod == 0;
    }

    /**
     * This internal method is used to mark a <code>Record</code> to be
     * deleted when it is next saved.
     *
     * @see #markForInsert()
     * @see #markForUpdate()
     * @see #markToBeDeleted()
     * @see #markRecordClean()
     * @see #markValueClean(int)
     * @see #markValueClean(String)
     */
    protected void markAsDelete() {
        savemethod = 1;
    }

    /**
     * This internal method is used to mark a <code>Record</code> to be
     * added as an insert when it is next saved.
     *
     * @see #markForInsert()
     * @see #markForUpdate()
     * @see #markAsDelete()
     * @see #markRecordClean()
     * @see #markValueClean(int)
     * @see #markValueClean(String)
     */
    protected void markAsInsert() {
        savemethod = 3;
    }

    /**
     * This internal method is used to mark a <code>Record</code> to be
     * updated when it is next saved.
     *
     * @see #markForInsert()
     * @see #markForUpdate()
     * @see #markAsDelete()
     * @see #markRecordClean()
     * @see #markValueClean(int)
     * @see #markValueClean(String)
     */
    protected void markAsUpdate() {
        savemethod = 2;
    }

    /**
     * This internal method is used to mark a <code>Record</code> as a
     * zombie--that is it will not be saved again.  It has been deleted
     * from the DBMS but still exists in memory.
     *
     * @see #isAZombie()
     */
    protected void markAsZombie() {
        savemethod = 0;
    }

    /**
     * An external way to mark a <code>Record</code> to be saved with an
     * insert when it is next saved; all of its values are marked dirty.
     *
     * @see #isAZombie()
     * @see #toBeSavedWithDelete()
     * @see #toBeSavedWithInsert()
     * @see #toBeSavedWithUpdate()
     * @see #markAsDelete()
     * @see #markToBeDeleted()
     * @see #markAsInsert()
     * @see #markForUpdate()
     * @see #markAsUpdate()
     */
    public void markForInsert() {
        // markValuesDirty sets isclean directly, so it is not subject to the key-column check in
        // markValueDirty and is also allowed on a record that is currently an update record.
        markValuesDirty();
        markAsInsert();
    }

    /**
     * An external way to mark a <code>Record</code> to be updated when
     * it is next saved.
     *
     * @see #isAZombie()
     * @see #toBeSavedWithDelete()
     * @see #toBeSavedWithInsert()
     * @see #toBeSavedWithUpdate()
     * @see #markAsDelete()
     * @see #markToBeDeleted()
     * @see #markAsInsert()
     * @see #markForInsert()
     * @see #markAsUpdate()
     */
    public void markForUpdate() {
        // Values are left as they are, so a record with no dirty values still saves nothing.
        markAsUpdate();
    }

    /**
     * This moves through the collection of <code>Value</code>s associated with
     * this <code>Record</code> and marks all of them as belonging in their
     * current state--that is do not bother to update/change/delete/insert
     * them anymore.  This will clear out all previous changes leaving the
     * <code>Record</code> in a good and fresh state.
     *
     * @see #markValueClean(int)
     */
    public void markRecordClean() {
        for (int i = 1; i <= size(); i++) {
            markValueClean(i);
        }
    }

    /**
     * An external way to mark a <code>Record</code> to be deleted when it is
     * next saved.
     *
     * @return   This <code>Record</code> object after the change is made.
     *
     * @exception   DataSetException    Thrown if this <code>Record</code>
     *                                  belongs to a <code>QueryDataSet</code>.
     *
     * @see #markForInsert()
     * @see #markForUpdate()
     * @see #markAsInsert()
     * @see #markAsUpdate()
     */
    public Record markToBeDeleted() throws DataSetException {
        // Only QueryDataSet is rejected here. Other non-table datasets are refused later by
        // internal_save.
        if (dataset() instanceof QueryDataSet) {
            throw new DataSetException("Cannot mark a QueryDataSet Record for deletion");
        }

        // Its already marked to be deleted so we don't change the status
        if (toBeSavedWithDelete()) {
            return this;
        }

        // remember the previous save method for unmarkToBeDeleted()
        if (toBeSavedWithUpdate()) {
            prevmethod = 2;
        }
        if (toBeSavedWithInsert()) {
            prevmethod = 3;
        }
        markAsDelete();

        return this;
    }

    /**
     * Mark a <code>Value</code> contained by a <code>Record</code> using
     * its reference index as clean.
     *
     * @param   ndx   An integer index value by which it can be uniquely
     *                identified; the first is 1, the last is size().
     *
     * @see #markValueDirty(int)
     * @see #markValueDirty(String)
     * @see #markValueClean(String)
     * @see #markRecordClean()
     * @see #valueIsClean(int)
     * @see #size()
     * @see weblogic.db.jdbc.Value
     */
    public void markValueClean(int ndx) {
        // No bounds check is made; an index outside 0..size() throws
        // ArrayIndexOutOfBoundsException.
        isclean[ndx] = true;
    }

    /**
     * Mark a <code>Value</code> contained by a <code>Record</code> using
     * its column name as clean.
     *
     * @param   name   An string name by which it can be uniquely
     *                identified in this <code>Record</code>.
     *
     * @exception   DataSetException    Thrown if the <code>name</code> column
     *                                  isn't in this <code>Record</code>'s
     *                                  underlying <code>DataSet</code> at
     *                                  all.
     *
     * @exception   SQLException    Thrown is there is a problem communicating
     *                              with the DBMS and its <code>Schema</code>.
     *
     * @see #markValueDirty(int)
     * @see #markValueDirty(String)
     * @see #markValueClean(int)
     * @see #markRecordClean()
     * @see #valueIsClean(int)
     * @see #size()
     * @see weblogic.db.jdbc.Value
     */
    public void markValueClean(String name) throws java.sql.SQLException, DataSetException {
        markValueClean(schema().index(name));
    }

    /**
     * Mark a <code>Value</code> contained by a <code>Record</code> using
     * its reference index as dirty.  Called automatically any time any of
     * the <code>setValue</code> methods are called.
     *
     * @param   ndx   An integer index value by which it can be uniquely
     *                identified; the first is 1, the last is size().
     *
     * @see #markValueDirty(String)
     * @see #markValueClean(int)
     * @see #markValueClean(String)
     * @see #markRecordClean()
     * @see #valueIsClean(int)
     * @see #size()
     * @see weblogic.db.jdbc.Value
     */
    public void markValueDirty(int ndx) throws DataSetException {
        try {
            // Key columns of a table may only be changed on a record
            // that is to be saved with an insert
            if (!toBeSavedWithInsert()
                    && dataset() instanceof TableDataSet
                    && ((TableDataSet) dataset()).keydef().containsAttrib(ndx)) {
                String tablename = ((TableDataSet) dataset()).tableName();
                throw new DataSetException("Cannot update key value '"
                        + dataset().schema().column(ndx).name()
                        + "' in table '"
                        + tablename
                        + "'");
            }

            // setValue changes the Value before calling this, so when the key check throws, the
            // in-memory value has already changed but is not marked dirty.
            isclean[ndx] = false;
        } catch (SQLException sq) {
            // Only the message of the SQLException survives the conversion.
            throw new DataSetException("SQLException: " + sq.getMessage());
        }
    }

    /**
     * Mark a <code>Value</code> contained by a <code>Record</code> using
     * its column name as dirty.  Called automatically any time any of
     * the <code>setValue</code> methods are called.
     *
     * @param   name   An string name by which it can be uniquely
     *                identified in this <code>Record</code>.
     *
     * @exception   DataSetException    Thrown if the <code>name</code> column
     *                                  isn't in this <code>Record</code>'s
     *                                  underlying <code>DataSet</code> at
     *                                  all.
     *
     * @exception   SQLException    Thrown is there is a problem communicating
     *                              with the DBMS and its <code>Schema</code>.
     *
     * @see #markValueDirty(int)
     * @see #markValueClean(int)
     * @see #markValueClean(String)
     * @see #markRecordClean()
     * @see #valueIsClean(int)
     * @see #size()
     * @see weblogic.db.jdbc.Value
     */
    public void markValueDirty(String name) throws java.sql.SQLException, DataSetException {
        markValueDirty(schema().index(name));
    }

    private void markValuesDirty() {
        // This loop starts at 0 and so also touches the unused slot 0, which has no effect.
        for (int i = 0; i < isclean.length; i++) {
            isclean[i] = false;
        }
    }

    /**
     * States whether a <code>Record</code> has to be saved to the DBMS
     * associated with its <code>DataSet</code>: it is marked to be
     * deleted or inserted, or it is marked to be updated and has dirty
     * values.
     *
     * @return   <code>true</code> if the <code>Record</code> <i>should be</i>
     *             saved to the DBMS, <code>false</code> if it should be
     *             ignored.
     *
     * @see #valueIsClean(int)
     * @see #save()
     * @see #save(Connection)
     */
    public boolean needsToBeSaved() {
        // The branch order matches getSaveString and internal_save, so this answers true exactly
        // when internal_save would execute a statement.
        if (toBeSavedWithDelete()) {
            return true;
        } else if (toBeSavedWithInsert()) {
            return true;
        } else if (!recordIsClean()) {
            if (toBeSavedWithUpdate()) {
                return true;
            }
        }

        return false;
    }

    private void populateFrom(ResultSet res)
            throws DataSetException, java.sql.SQLException {
        // Each column is read with the Value's current type, so values set with a different type
        // keep that type on refresh.
        int max = size();
        Schema sc = schema();

        for (int i = 1; i <= max; i++) {
            Value curval = getValue(i);
            // This will take in whatever the client library feels like --
            // good or bad
            Value newval = new Value(res, i, curval.type());

            // refreshValue does not touch isclean, so refreshed columns keep their clean/dirty
            // flags.
            refreshValue(i, newval);
        }
    }

    /**
     * States whether all values of a <code>Record</code> are clean.
     *
     * @return   <code>true</code> if no value of the <code>Record</code>
     *             is dirty, <code>false</code> if any is.
     *
     * @see #needsToBeSaved()
     * @see #markRecordClean()
     * @see #valueIsClean(int)
     * @see #save()
     * @see #save(Connection)
     */
    public boolean recordIsClean() {
        // If any value is not clean we say none are clean
        for (int i = 1; i <= size(); i++) {
            // A record with zero columns counts as clean.
            if (!valueIsClean(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Refresh the current <code>Record</code> with what is believed to be
     * data from the DBMS from which the Record originated.
     *
     * @exception   DataSetException    thrown on error
     * @exception   SQLException        thrown on error
     */
    public void refresh(Connection conn)
            throws DataSetException, java.sql.SQLException {
        int i;
        TableDataSet ds = (TableDataSet) dataset();
        KeyDef keydef = ds.keydef();
        // This check comes before the delete check, so even a record marked for delete throws here
        // when there is no key.
        if (keydef.size() == 0) {
            throw new java.sql.SQLException("There is no key defined for this DataSet, so "
                    +
                    "a specific DBMS row cannot be identified for the refresh data for this record.");
        }

        // Check for deletion before everything else.
        if (toBeSavedWithDelete()) {
            return;
        }
        PreparedStatement ps = conn.prepareStatement(this.getRefreshQueryString());
        ResultSet res = null;
        int nrows = 0;
        try {

        for (i = 1; i <= keydef.size(); ++i) {
            String colname = keydef.getAttrib(i);
            Value curval = getValue(colname);

            // We cannot have null keys; means we could not identify
            // a single row in the table
            if (curval.isNull()) {
                throw new DataSetException("Cannot update record in table '"
                        + ds.tableName()
                        + "' with a NULL key value for '"
                        + colname
                        + "'");
            }

            // The loop index doubles as the parameter index because only key parameters are bound.
            curval.bindToParam(i, ps);
        }

        // populate this record from the resultset
        res = ps.executeQuery();
        // Each matching row overwrites the record in turn, so with duplicates the last row wins.
        while (res.next()) {
            populateFrom(res);
            nrows++;
        }
        } finally {
            try {
                if (res != null) {
                    res.close();
                }
            } finally {
                ps.close();
            }
        }

        // The data has already been overwritten when this throws. For example, with 2 matches the
        // record holds the second row.
        if (nrows != 1) {
            String msg = "There are " + nrows
                    + " rows in the DBMS with this record's key value!";
            if (nrows > 0) {
                msg += "\nThe record now contains data from the last such row.";
            }
            throw new java.sql.SQLException(msg);
        }
    }

    /**
     * A null argument becomes a dirty typed NULL through setValueNull, which throws while
     * savedWithoutStatusUpdate is set.
     */
    private void refreshValue(int ndx, Value valobj)
            throws DataSetException {
        if (valobj == null) {
            setValueNull(ndx);
            return;
        }

        Value curval = getValue(ndx);
        // The new Value is stored inside the existing one rather than replacing values[ndx], and
        // the column is not marked dirty.
        curval.valobj = valobj;
    }

    private void resetValues() {
        // Slot 0 is skipped; columns are 1-based.
        for (int i = 1; i <= size(); i++) {
            values[i] = null;
        }
    }

    /**
     * Saves the data in the <code>Record</code> to be inserted, updated, or
     * deleted as needed in the DBMS table that this <code>Record</code>
     * originated from using the <code>DataSet</code>'s connection.
     *
     * @return  int  The number of rows saved, 1 if saved, 0 if not saved.
     *
     * @exception   SQLException    thrown on error (just throws it along)
     * @exception   DataSetException    thrown on error
     */
    public int save()
            throws DataSetException, java.sql.SQLException {
        // This uses the dataset's own connection; save(Connection) allows another one.
        return save(dataset().connection());
    }

    /**
     * Like <code>save()</code>, but uses the given <code>Connection</code>.
     */
    public int save(Connection conn)
            throws DataSetException, java.sql.SQLException {

        // If internal_save throws, changeStatus is skipped and the record keeps its pending
        // status. A retry then repeats the same statement.
        int success = internal_save(conn);
        // After a delete the record becomes a zombie; after an insert it becomes an update record,
        // with all values clean.
        changeStatus(conn);
        return success;
    }

    /**
     * This method saves the record without changing its save status.
     * unless updateStatus() is called later any changes to values in
     * the record by the setValue() methods cause a DataSetException.
     */
    public int saveWithoutStatusUpdate(Connection conn)
            throws DataSetException, java.sql.SQLException {

        int success = internal_save(conn);
        // The status is left as before the save, so another save() would repeat the same
        // statement. Edits are blocked until updateStatus.
        savedWithoutStatusUpdate = true;
        return success;
    }

    /**
     * Gets the <code>Schema</code> for the <code>DataSet</code> that created
     * this <code>Record</code>.
     *
     * @return  A <code>Schema</code> for the <code>DataSet</code> that
     *          created this <code>Record</code>.
     *
     * @exception SQLException  Thrown if the schema cannot be obtained
     *                          from the DBMS.
     *
     * @see weblogic.db.jdbc.Schema
     */
    public Schema schema()
            throws java.sql.SQLException, DataSetException {
        return dataset().schema();
    }

    /**
     * Set a <code>Value</code> of this <code>Record</code> to a
     * <code>double</code> using its numeric column index in the
     * <code>Schema</code>.
     *
     * @param   ndx         An index into the <code>Record</code> designed
     *                      to indicate where the <code>Value</code> should
     *                      be set.
     *
     * @param   valobj      A <code>double</code> that should be set to
     *                      the index point. Will replace whatever is already
     *                      there.
     *
     * @return  This <code>Record</code>.
     *
     * @exception   DataSetException    Thrown if there was a problem setting
     *                                  the <code>valobj</code> within the
     *                                  <code>Record</code>.
     *
     * @see #schema()
     * @see weblogic.db.jdbc.Schema
     */
    public Record setValue(int ndx, double valobj)
            throws DataSetException {
        // The same guard is in every setValue and setValueNull. A record saved without a status
        // update cannot change until updateStatus.
        if (savedWithoutStatusUpdate) {
            throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
        }

        // The Value is changed before markValueDirty runs its key check, so a rejected key change
        // still alters the in-memory value.
        Value curval = getValue(ndx);
        curval.setValue(valobj);
        markValueDirty(ndx);
        return this;
    }

    /**
     * Set a <code>Value</code> of this <code>Record</code> to a
     * <code>float</code> using its numeric column index in the
     * <code>Schema</code>.
     *
     * @param   ndx         An index into the <code>Record</code> designed
     *                      to indicate where the <code>Value</code> should
     *                      be set.
     *
     * @param   valobj      A <code>float</code> that should be set to
     *                      the index point. Will replace whatever is already
     *                      there.
     *
     * @return  This <code>Record</code>.
     *
     * @exception   DataSetException    Thrown if there was a problem setting
     *                                  the <code>valobj</code> within the
     *                                  <code>Record</code>.
     *
     * @see #schema()
     * @see weblogic.db.jdbc.Schema
     */
    public Record setValue(int ndx, float valobj)
            throws DataSetException {
        if (savedWithoutStatusUpdate) {
            throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
        }

        Value curval = getValue(ndx);
        curval.setValue(valobj);
        markValueDirty(ndx);
        return this;
    }

    /**
     * Set a <code>Value</code> of this <code>Record</code> to an
     * <code>int</code> using its numeric column index in the
     * <code>Schema</code>.
     *
     * @param   ndx         An index into the <code>Record</code> designed
     *                      to indicate where the <code>Value</code> should
     *                      be set.
     *
     * @param   valobj      An <code>int</code> that should be set to
     *                      the index point. Will replace whatever is already
     *                      there.
     *
     * @return  This <code>Record</code>.
     *
     * @exception   DataSetException    Thrown if there was a problem setting
     *                                  the <code>valobj</code> within the
     *                                  <code>Record</code>.
     *
     * @see #schema()
     * @see weblogic.db.jdbc.Schema
     */
    public Record setValue(int ndx, int valobj)
            throws DataSetException {
        if (savedWithoutStatusUpdate) {
            throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
        }

        Value curval = getValue(ndx);
        curval.setValue(valobj);
        markValueDirty(ndx);
        return this;
    }

    /**
     * Set a <code>Value</code> of this <code>Record</code> to a
     * <code>long</code> using its numeric column index in the
     * <code>Schema</code>.
     *
     * @param   ndx         An index into the <code>Record</code> designed
     *                      to indicate where the <code>Value</code> should
     *                      be set.
     *
     * @param   valobj      A <code>long</code> that should be set to
     *                      the index point. Will replace whatever is already
     *                      there.
     *
     * @return  This <code>Record</code>.
     *
     * @exception   DataSetException    Thrown if there was a problem setting
     *                                  the <code>valobj</code> within the
     *                                  <code>Record</code>.
     *
     * @see #schema()
     * @see weblogic.db.jdbc.Schema
     */
    public Record setValue(int ndx, long valobj)
            throws DataSetException {
        if (savedWithoutStatusUpdate) {
            throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
        }

        Value curval = getValue(ndx);
        curval.setValue(valobj);
        markValueDirty(ndx);
        return this;
    }

    /**
     * Set a <code>Value</code> of this <code>Record</code> to a
     * <code>java.lang.String</code> using its numeric column index in the
     * <code>Schema</code>.
     *
     * @param   ndx         An index into the <code>Record</code> designed
     *                      to indicate where the <code>Value</code> should
     *                      be set.
     *
     * @param   valobj      A <code>String</code> object that should be set to
     *                      the index point. Will replace whatever is already
     *                      there.
     *
     * @return  This <code>Record</code>.
     *
     * @exception   DataSetException    Thrown if there was a problem setting
     *                                  the <code>valobj</code> within the
     *                                  <code>Record</code>.
     *
     * @see #schema()
     * @see weblogic.db.jdbc.Schema
     */
    public Record setValue(int ndx, String valobj)
            throws DataSetException {
        if (savedWithoutStatusUpdate) {
            throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
        }

        // setValue of null should be treated as setValueNull()
        if (valobj == null) {
            setValueNull(ndx);
            return this;
        }

        Value curval = getValue(ndx);
        curval.setValue(valobj);
        markValueDirty(ndx);
        return this;
    }

    /**
     * Set a <code>Value</code> of this <code>Record</code> to a
     * <code>java.math.BigDecimal</code> object using its
     * numeric column index in the <code>Schema</code>.
     *
     * @param   ndx         An index into the <code>Record</code> designed
     *                      to indicate where the <code>Value</code> should
     *                      be set.
     *
     * @param   valobj      A <code>java.math.BigDecimal</code> object that
     *                      should be set to the index point. Will replace
     *                      whatever is already there.
     *
     * @return  This <code>Record</code>.
     *
     * @exception   DataSetException    Thrown if there was a problem setting
     *                                  the <code>valobj</code> within the
     *                                  <code>Record</code>.
     *
     * @see #schema()
     * @see weblogic.db.jdbc.Schema
     */
    public Record setValue(int ndx, BigDecimal valobj)
            throws DataSetException {
        if (savedWithoutStatusUpdate) {
            throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
        }

        // setValue of null should be treated as setValueNull()
        if (valobj == null) {
            setValueNull(ndx);
            return this;
        }

        Value curval = getValue(ndx);
        curval.setValue(valobj);
        markValueDirty(ndx);
        return this;
    }

    /**
     * Set a <code>Value</code> of this <code>Record</code> to a
     * <code>java.sql.Date</code> object using its
     * numeric column index in the <code>Schema</code>.
     *
     * @param   ndx         An index into the <code>Record</code> designed
     *                      to indicate where the <code>Value</code> should
     *                      be set.
     *
     * @param   valobj      A <code>java.sql.Date</code> object that should
     *                      be set to the index point. Will replace
     *                      whatever is already there.
     *
     * @return  This <code>Record</code>.
     *
     * @exception   DataSetException    Thrown if there was a problem setting
     *                                  the <code>valobj</code> within the
     *                                  <code>Record</code>.
     *
     * @see #schema()
     * @see weblogic.db.jdbc.Schema
     */
    public Record setValue(int ndx, Date valobj)
            throws DataSetException, InvalidDateException {
        if (savedWithoutStatusUpdate) {
            throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
        }

        // setValue of null should be treated as setValueNull()
        if (valobj == null) {
            setValueNull(ndx);
            return this;
        }

        Value curval = getValue(ndx);
        curval.setValue(valobj);
        markValueDirty(ndx);
        return this;
    }

    /**
     * Set a <code>Value</code> of this <code>Record</code> to a
     * <code>java.sql.Time</code> object using its
     * numeric column index in the <code>Schema</code>.
     *
     * @param   ndx         An index into the <code>Record</code> designed
     *                      to indicate where the <code>Value</code> should
     *                      be set.
     *
     * @param   valobj      A <code>java.sql.Time</code> object that should
     *                      be set to the index point. Will replace
     *                      whatever is already there.
     *
     * @return  This <code>Record</code>.
     *
     * @exception   DataSetException    Thrown if there was a problem setting
     *                                  the <code>valobj</code> within the
     *                                  <code>Record</code>.
     *
     * @see #schema()
     * @see weblogic.db.jdbc.Schema
     */
    public Record setValue(int ndx, java.sql.Time valobj)
            throws DataSetException, InvalidDateException {
        if (savedWithoutStatusUpdate) {
            throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
        }

        // setValue of null should be treated as setValueNull()
        if (valobj == null) {
            setValueNull(ndx);
            return this;
        }

        Value curval = getValue(ndx);
        curval.setValue(valobj);
        markValueDirty(ndx);
        return this;
    }

    /**
     * Set a <code>Value</code> of this <code>Record</code> to a
     * <code>java.sql.Timestamp</code> object using its
     * numeric column index in the <code>Schema</code>.
     *
     * @param   ndx         An index into the <code>Record</code> designed
     *                      to indicate where the <code>Value</code> should
     *                      be set.
     *
     * @param   valobj      A <code>java.sql.Timestamp</code> object that
     *                      should be set to the index point. Will replace
     *                      whatever is already there.
     *
     * @return  This <code>Record</code>.
     *
     * @exception   DataSetException    Thrown if there was a problem setting
     *                                  the <code>valobj</code> within the
     *                                  <code>Record</code>.
     *
     * @see #schema()
     * @see weblogic.db.jdbc.Schema
     */
    public Record setValue(int ndx, java.sql.Timestamp valobj)
            throws DataSetException, InvalidDateException {
        if (savedWithoutStatusUpdate) {
            throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
        }

        // setValue of null should be treated as setValueNull()
        if (valobj == null) {
            setValueNull(ndx);
            return this;
        }

        Value curval = getValue(ndx);
        curval.setValue(valobj);
        markValueDirty(ndx);
        return this;
    }

    /**
     * Set a <code>Value</code> of this <code>Record</code> to a
     * <code>java.util.Date</code> object using its
     * numeric column index in the <code>Schema</code>.
     *
     * @param   ndx         An index into the <code>Record</code> designed
     *                      to indicate where the <code>Value</code> should
     *                      be set.
     *
     * @param   valobj      A <code>java.util.Date</code> object that
     *                      should be set to the index point. Will replace
     *                      whatever is already there.
     *
     * @return  This <code>Record</code>.
     *
     * @exception   DataSetException    Thrown if there was a problem setting
     *                                  the <code>valobj</code> within the
     *                                  <code>Record</code>.
     *
     * @see #schema()
     * @see weblogic.db.jdbc.Schema
     */
    public Record setValue(int ndx, java.util.Date valobj)
            throws DataSetException {
        if (savedWithoutStatusUpdate) {
            throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
        }

        // setValue of null should be treated as setValueNull()
        if (valobj == null) {
            setValueNull(ndx);
            return this;
        }

        Value curval = getValue(ndx);
        curval.setValue(valobj);
        markValueDirty(ndx);
        return this;
    }

    /**
     * Set a <code>Value</code> of this <code>Record</code> to a
     * <code>weblogic.db.jdbc.Value</code> object
     * using its numeric column index in the <code>Schema</code>.
     *
     * @param   ndx         An index into the <code>Record</code> designed
     *                      to indicate where the <code>Value</code> should
     *                      be set.
     *
     * @param   valobj      A <code>Value</code> object that should be set to
     *                      the index point. Will replace whatever is already
     *                      there.
     *
     * @return  This <code>Record</code>.
     *
     * @exception   DataSetException    Thrown if there was a problem setting
     *                                  the <code>valobj</code> within the
     *                                  <code>Record</code>.
     *
     * @see #schema()
     * @see weblogic.db.jdbc.Schema
     */
    public Record setValue(int ndx, weblogic.db.jdbc.Value valobj)
            throws DataSetException {
        if (savedWithoutStatusUpdate) {
            throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
        }

        // setValue of null should be treated as setValueNull()
        if (valobj == null) {
            setValueNull(ndx);
            return this;
        }

        Value curval = getValue(ndx);
        // The given Value is stored inside the existing one, not put in its slot, so the column's
        // Value object stays the same.
        curval.valobj = valobj;

        // As in the other setters, the value is stored before the key check, which may then throw.
        markValueDirty(ndx);
        return this;
    }

    /**
     * Set a <code>Value</code> of this <code>Record</code> to a
     * <code>boolean</code> using its numeric column index in the
     * <code>Schema</code>.
     *
     * @param   ndx         An index into the <code>Record</code> designed
     *                      to indicate where the <code>Value</code> should
     *                      be set.
     *
     * @param   valobj      A <code>boolean</code> that should be set to
     *                      the index point. Will replace whatever is already
     *                      there.
     *
     * @return  This <code>Record</code>.
     *
     * @exception   DataSetException    Thrown if there was a problem setting
     *                                  the <code>valobj</code> within the
     *                                  <code>Record</code>.
     *
     * @see #schema()
     * @see weblogic.db.jdbc.Schema
     */
    public Record setValue(int ndx, boolean valobj)
            throws DataSetException {
        if (savedWithoutStatusUpdate) {
            throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
        }

        Value curval = getValue(ndx);
        curval.setValue(valobj);
        markValueDirty(ndx);
        return this;
    }

    /**
     * Set a <code>Value</code> of this <code>Record</code> to a byte
     * array using its numeric column index in the <code>Schema</code>.
     * This will typically be bound to a <b>binary</b> data column (such
     * as a small image or other such object).<P></P>
     *
     * <b>NOTE:</b>If a <code>null</code> value is passed to this method,
     * database <code>null</code> value will be set to the field.
     *
     * @param   ndx         An index into the <code>Record</code> designed
     *                      to indicate where the <code>Value</code> should
     *                      be set.
     *
     * @param   valobj      A <code>byte</code> array object that should be set
     *                      to the index point. Will replace whatever is already
     *                      there.
     *
     * @return  This <code>Record</code>.
     *
     * @exception   DataSetException    Thrown if there was a problem setting
     *                                  the <code>valobj</code> within the
     *                                  <code>Record</code>.
     *
     * @see #schema()
     * @see weblogic.db.jdbc.Schema
     * @see weblogic.db.jdbc.Value
     */
    public Record setValue(int ndx, byte[] valobj)
            throws DataSetException {
        if (savedWithoutStatusUpdate) {
            throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
        }

        // A null array becomes a database NULL, as the method comment says.
        if (valobj == null) {
            setValueNull(ndx);
            return this;
        }

        Value curval = getValue(ndx);
        curval.setValue(valobj);
        markValueDirty(ndx);
        return this;
    }

    /**
     * Sets a <code>Value</code> of this <code>Record</code> to a
     * <code>double</code> using its column name.
     *
     * @param   name        A <code>String</code> name that can be used to
     *                      identify the <code>Value</code> to be set in the
     *                      <code>Record</code>.
     *
     * @param   valobj      A <code>double</code> that should be set to
     *                      the index point. Will replace whatever is already
     *                      there.
     *
     * @return  This <code>Record</code>.
     *
     * @exception   DataSetException    Thrown if there was a problem setting
     *                                  the <code>valobj</code> within the
     *                                  <code>Record</code>.
     *
     * @exception SQLException  Thrown if the schema cannot be obtained
     *                          from the DBMS.
     *
     * @see #schema()
     * @see weblogic.db.jdbc.Schema
     */
    public Record setValue(String name, double valobj)
            throws java.sql.SQLException, DataSetException {
        return setValue(
                schema().index(name),
                valobj
        );
    }

    /**
     * Sets a <code>Value</code> of this <code>Record</code> to a
     * <code>float</code> using its column name.
     *
     * @param   name        A <code>String</code> name that can be used to
     *                      identify the <code>Value</code> to be set in the
     *                      <code>Record</code>.
     *
     * @param   valobj      A <code>float</code> that should be set to
     *                      the index point. Will replace whatever is already
     *                      there.
     *
     * @return  This <code>Record</code>.
     *
     * @exception   DataSetException    Thrown if there was a problem setting
     *                                  the <code>valobj</code> within the
     *                                  <code>Record</code>.
     *
     * @exception SQLException  Thrown if the schema cannot be obtained
     *                          from the DBMS.
     *
     * @see #schema()
     * @see weblogic.db.jdbc.Schema
     */
    public Record setValue(String name, float valobj)
            throws java.sql.SQLException, DataSetException {
        return setValue(
                schema().index(name),
                valobj
        );
    }

    /**
     * Sets a <code>Value</code> of this <code>Record</code> to an
     * <code>int</code> using its column name.
     *
     * @param   name        A <code>String</code> name that can be used to
     *                      identify the <code>Value</code> to be set in the
     *                      <code>Record</code>.
     *
     * @param   valobj      An <code>int</code> that should be set to
     *                      the index point. Will replace whatever is already
     *                      there.
     *
     * @return  This <code>Record</code>.
     *
     * @exception   DataSetException    Thrown if there was a problem setting
     *                                  the <code>valobj</code> within the
     *                                  <code>Record</code>.
     *
     * @exception SQLException  Thrown if the schema cannot be obtained
     *                          from the DBMS.
     *
     * @see #schema()
     * @see weblogic.db.jdbc.Schema
     */
    public Record setValue(String name, int valobj)
            throws java.sql.SQLException, DataSetException {
        return setValue(
                schema().index(name),
                valobj
        );
    }

    /**
     * Sets a <code>Value</code> of this <code>Record</code> to a
     * <code>long</code> using its column name.
     *
     * @param   name        A <code>String</code> name that can be used to
     *                      identify the <code>Value</code> to be set in the
     *                      <code>Record</code>.
     *
     * @param   valobj      A <code>long</code> that should be set to
     *                      the index point. Will replace whatever is already
     *                      there.
     *
     * @return  This <code>Record</code>.
     *
     * @exception   DataSetException    Thrown if there was a problem setting
     *                                  the <code>valobj</code> within the
     *                                  <code>Record</code>.
     *
     * @exception SQLException  Thrown if the schema cannot be obtained
     *                          from the DBMS.
     *
     * @see #schema()
     * @see weblogic.db.jdbc.Schema
     */
    public Record setValue(String name, long valobj)
            throws java.sql.SQLException, DataSetException {
        return setValue(
                schema().index(name),
                valobj
        );
    }

    /**
     * Sets a <code>Value</code> of this <code>Record</code> to a
     * <code>String</code> object using its column name.
     *
     * @param   name        A <code>String</code> name that can be used to
     *                      identify the <code>Value</code> to be set in the
     *                      <code>Record</code>.
     *
     * @param   valobj      A <code>String</code> object that should be set to
     *                      the index point. Will replace whatever is already
     *                      there.
     *
     * @return  This <code>Record</code>.
     *
     * @exception   DataSetException    Thrown if there was a problem setting
     *                                  the <code>valobj</code> within the
     *                                  <code>Record</code>.
     *
     * @exception SQLException  Thrown if the schema cannot be obtained
     *                          from the DBMS.
     *
     * @see #schema()
     * @see weblogic.db.jdbc.Schema
     */
    public Record setValue(String name, String valobj)
            throws java.sql.SQLException, DataSetException {
        return setValue(
                schema().index(name),
                valobj
        );
    }

    /**
     * Sets a <code>Value</code> of this <code>Record</code> to a
     * <code>java.math.BigDecimal</code> object using its column name.
     *
     * @param   name        A <code>String</code> name that can be used to
     *                      identify the <code>Value</code> to be set in the
     *                      <code>Record</code>.
     *
     * @param   valobj      A <code>java.math.BigDecimal</code> object that
     *                      should be set to the index point. Will replace
     *                      whatever is already there.
     *
     * @return  This <code>Record</code>.
     *
     * @exception   DataSetException    Thrown if there was a problem setting
     *                                  the <code>valobj</code> within the
     *                                  <code>Record</code>.
     *
     * @exception SQLException  Thrown if the schema cannot be obtained
     *                          from the DBMS.
     *
     * @see #schema()
     * @see weblogic.db.jdbc.Schema
     */
    public Record setValue(String name, BigDecimal valobj)
            throws DataSetException, java.sql.SQLException {
        return setValue(
                schema().index(name),
                valobj
        );
    }

    /**
     * Set a <code>Value</code> of this <code>Record</code> to a
     * <code>java.sql.Date</code> object using its column name.
     *
     * @param   name        A <code>String</code> name that can be used to
     *                      identify the <code>Value</code> to be set in the
     *                      <code>Record</code>.
     *
     * @param   valobj      A <code>java.sql.Date</code> object that
     *                      should be set to the index point. Will replace
     *                      whatever is already there.
     *
     * @return  This <code>Record</code>.
     *
     * @exception   DataSetException    Thrown if there was a problem setting
     *                                  the <code>valobj</code> within the
     *                                  <code>Record</code>.
     *
     * @exception SQLException  Thrown if the schema cannot be obtained
     *                          from the DBMS.
     *
     * @see #schema()
     * @see weblogic.db.jdbc.Schema
     */
    public Record setValue(String name, Date valobj)
            throws InvalidDateException, java.sql.SQLException, DataSetException {
        return setValue(
                schema().index(name),
                valobj
        );
    }

    /**
     * Set a <code>Value</code> of this <code>Record</code> to a
     * <code>java.sql.Time</code> object using its column name.
     *
     * @param   name        A <code>String</code> name that can be used to
     *                      identify the <code>Value</code> to be set in the
     *                      <code>Record</code>.
     *
     * @param   valobj      A <code>java.sql.Time</code> object that
     *                      should be set to the index point. Will replace
     *                      whatever is already there.
     *
     * @return  This <code>Record</code>.
     *
     * @exception   DataSetException    Thrown if there was a problem setting
     *                                  the <code>valobj</code> within the
     *                                  <code>Record</code>.
     *
     * @exception SQLException  Thrown if the schema cannot be obtained
     *                          from the DBMS.
     *
     * @see #schema()
     * @see weblogic.db.jdbc.Schema
     */
    public Record setValue(String name, java.sql.Time valobj)
            throws InvalidDateException, java.sql.SQLException, DataSetException {
        return setValue(
                schema().index(name),
                valobj
        );
    }

    /**
     * Set a <code>Value</code> of this <code>Record</code> to a
     * <code>java.sql.Timestamp</code> object using its column name.
     *
     * @param   name        A <code>String</code> name that can be used to
     *                      identify the <code>Value</code> to be set in the
     *                      <code>Record</code>.
     *
     * @param   valobj      A <code>java.sql.Timestamp</code> object that
     *                      should be set to the index point. Will replace
     *                      whatever is already there.
     *
     * @return  This <code>Record</code>.
     *
     * @exception   DataSetException    Thrown if there was a problem setting
     *                                  the <code>valobj</code> within the
     *                                  <code>Record</code>.
     *
     * @exception SQLException  Thrown if the schema cannot be obtained
     *                          from the DBMS.
     *
     * @see #schema()
     * @see weblogic.db.jdbc.Schema
     */
    public Record setValue(String name, java.sql.Timestamp valobj)
            throws InvalidDateException, java.sql.SQLException, DataSetException {
        return setValue(
                schema().index(name),
                valobj
        );
    }

    /**
     * Set a <code>Value</code> of this <code>Record</code> to a
     * <code>java.util.Date</code> object using its column name.  The date
     * is stored as a <code>java.sql.Timestamp</code> without nanoseconds.
     *
     * @param   name        A <code>String</code> name that can be used to
     *                      identify the <code>Value</code> to be set in the
     *                      <code>Record</code>.
     *
     * @param   valobj      A <code>java.util.Date</code> object that
     *                      should be set to the index point. Will replace
     *                      whatever is already there.
     *
     * @return  This <code>Record</code>.
     *
     * @exception   DataSetException    Thrown if there was a problem setting
     *                                  the <code>valobj</code> within the
     *                                  <code>Record</code>.
     *
     * @exception SQLException  Thrown if the schema cannot be obtained
     *                          from the DBMS.
     *
     * @see #schema()
     * @see weblogic.db.jdbc.Schema
     */
    public Record setValue(String name, java.util.Date valobj)
            throws InvalidDateException, java.sql.SQLException, DataSetException {
        // This is checked here as well because this overload does its own conversion before
        // delegating.
        if (savedWithoutStatusUpdate) {
            throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
        }

        // setValue of null should be treated as setValueNull()
        if (valobj == null) {
            // A null date becomes a database NULL in that column.
            return setValueNull(schema().index(name));
        }

        Timestamp sqld = null;
        // The sub-second part is dropped: for getTime() = 1500, the Timestamp starts with
        // 500,000,000 nanos, and setNanos(0) leaves the value at whole second 1. The int-index
        // java.util.Date overload does no such truncation.
        long millisecs = valobj.getTime();
        sqld = new Timestamp(millisecs);
        sqld.setNanos(0);

        // This goes to the Timestamp overload, which repeats the null and status checks.
        return setValue(schema().index(name), sqld);
    }

    /**
     * Sets a <code>Value</code> of this <code>Record</code> to a
     * <code>weblogic.db.jdbc.Value</code> object using its column name.
     *
     * @param   name        A <code>String</code> name that can be used to
     *                      identify the <code>Value</code> to be set in the
     *                      <code>Record</code>.
     *
     * @param   valobj      A <code>Value</code> object that should be set to
     *                      the index point. Will replace whatever is already
     *                      there.
     *
     * @return  This <code>Record</code>.
     *
     * @exception   DataSetException    Thrown if there was a problem setting
     *                                  the <code>valobj</code> within the
     *                                  <code>Record</code>.
     *
     * @exception SQLException  Thrown if the schema cannot be obtained
     *                          from the DBMS.
     *
     * @see #schema()
     * @see weblogic.db.jdbc.Schema
     */
    public Record setValue(String name, weblogic.db.jdbc.Value valobj)
            throws java.sql.SQLException, DataSetException {
        return setValue(
                schema().index(name),
                valobj
        );
    }

    /**
     * Sets a <code>Value</code> of this <code>Record</code> to a
     * <code>boolean</code> using its column name.
     *
     * @param   name        A <code>String</code> name that can be used to
     *                      identify the <code>Value</code> to be set in the
     *                      <code>Record</code>.
     *
     * @param   valobj      A <code>boolean</code> that should be set to
     *                      the index point. Will replace whatever is already
     *                      there.
     *
     * @return  This <code>Record</code>.
     *
     * @exception   DataSetException    Thrown if there was a problem setting
     *                                  the <code>valobj</code> within the
     *                                  <code>Record</code>.
     *
     * @exception SQLException  Thrown if the schema cannot be obtained
     *                          from the DBMS.
     *
     * @see #schema()
     * @see weblogic.db.jdbc.Schema
     */
    public Record setValue(String name, boolean valobj)
            throws java.sql.SQLException, DataSetException {
        return setValue(
                schema().index(name),
                valobj
        );
    }

    /**
     * Sets a <code>Value</code> of this <code>Record</code> to a byte
     * array using its column name.
     *
     * @param   name        A <code>String</code> name that can be used to
     *                      identify the <code>Value</code> to be set in the
     *                      <code>Record</code>.
     *
     * @param   valobj      A <code>byte</code> array object that should be set
     *                      to the index point. Will replace whatever is already
     *                      there.
     *
     * @return  This <code>Record</code>.
     *
     * @exception   DataSetException    Thrown if there was a problem setting
     *                                  the <code>valobj</code> within the
     *                                  <code>Record</code>.
     *
     * @exception SQLException  Thrown if the schema cannot be obtained
     *                          from the DBMS.
     *
     * @see #schema()
     * @see weblogic.db.jdbc.Schema
     * @see weblogic.db.jdbc.Value
     */
    public Record setValue(String name, byte[] valobj)
            throws DataSetException, java.sql.SQLException {
        return setValue(
                schema().index(name),
                valobj
        );
    }

    /**
     * Set a <code>Value</code> that is part of this <code>Record</code>
     * to NULL in the DBMS when this <code>Record</code> is next saved
     *
     * @param   ndx         An index into the <code>Record</code> designed
     *                      to indicate where the <code>Value</code> should
     *                      be set (to null).
     *
     * @return  This <code>Record</code>.
     *
     * @exception   DataSetException    Thrown if there was a problem setting
     *                                  the value within the
     *                                  <code>Record</code>.
     *
     * @see #schema()
     * @see #setValue(int, double)
     * @see #setValue(int, float)
     * @see #setValue(int, int)
     * @see #setValue(int, long)
     * @see #setValue(int, String)
     * @see #setValue(int, java.math.BigDecimal)
     * @see #setValue(int, java.sql.Date)
     * @see #setValue(int, java.sql.Time)
     * @see #setValue(int, java.sql.Timestamp)
     * @see #setValue(int, Value)
     * @see #setValue(int, boolean)
     * @see #setValue(int, byte[])
     */
    public Record setValueNull(int ndx)
            throws DataSetException {
        if (savedWithoutStatusUpdate) {
            throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
        }
        // Slot 0 exists in the array, so it is rejected explicitly, as in getValue.
        if (ndx == 0) {
            throw new DataSetException("Invalid column index: " + ndx);
        }

        try {

            // This replaces the whole Value object, unlike setValue(Value), so any outside
            // reference to the old Value no longer affects the record.
            values[ndx] = new Value(null, ndx, schema().column(ndx).typeEnum());

            // Like the setters, this builds the new NULL before the key check in markValueDirty,
            // so a rejected key column is still left NULL in memory.
            markValueDirty(ndx);
            return this;
        } catch (ArrayIndexOutOfBoundsException aio) {
            throw new DataSetException("Invalid column index: " + ndx);
        } catch (Exception dex) {
            throw new DataSetException(dex.getMessage());
        }
    }

    /**
     * Set a <code>Value</code> that is part of this <code>Record</code>
     * to NULL in the DBMS when this <code>Record</code> is next saved
     *
     * @param   name        SQL column name designed to indicate where
     *                      the <code>Value</code> should be set (to null).
     *
     * @return  This <code>Record</code>.
     *
     * @exception   DataSetException    Thrown if there was a problem setting
     *                                  the value within the
     *                                  <code>Record</code>.
     *
     * @exception   SQLException        Thrown if the schema cannot be
     *                                  obtained from the DBMS.
     * @see #schema()
     * @see #setValueNull(int)
     */
    public Record setValueNull(String name) throws java.sql.SQLException, DataSetException {
        // This check comes before the name lookup, so a blocked record throws without reading the
        // schema.
        if (savedWithoutStatusUpdate) {
            throw new DataSetException("cannot update a value after saveWithoutStatusUpdate() till updateStatus() is called.");
        }
        return setValueNull(
                schema().index(name)
        );
    }

    /**
     * Returns the number of values (i.e. columns) in this record.
     */
    public int size() {
        return numcols;
    }

    /**
     * Returns whether a <code>Record</code> has been flagged to be
     * deleted from the DBMS or not.
     *
     * @return  <code>true</code> if the <code>Record</code> is set to be
     *          deleted at the time it is saved next time, <code>false</code>
     *          if it is not.
     *
     * @see #toBeSavedWithUpdate()
     * @see #toBeSavedWithInsert()
     */
    public boolean toBeSavedWithDelete() {
        return savemethod == 1;
    }

    /**
     * Returns whether a <code>Record</code> has been flagged to be
     * inserted to the DBMS or not.
     *
     * @return  <code>true</code> if the <code>Record</code> is set to be
     *          inserted at the time it is saved next time, <code>false</code>
     *          if it is not.
     *
     * @see #toBeSavedWithUpdate()
     * @see #toBeSavedWithDelete()
     */
    public boolean toBeSavedWithInsert() {
        return savemethod == 3;
    }

    /**
     * Returns whether a <code>Record</code> has been flagged to be
     * updated by the DBMS or not.
     *
     * @return  <code>true</code> if the <code>Record</code> is set to be
     *          updated at the time is it is saved, <code>false</code>
     *          if it is not.
     *
     * @see #toBeSavedWithInsert()
     * @see #toBeSavedWithDelete()
     */
    public boolean toBeSavedWithUpdate() {
        return savemethod == 2;
    }

    /**
     * Returns a row in a <code>DataSet</code> in the form of a
     * <code>String</code>.
     *
     * @return   The <code>DataSet</code> row formatted as a <code>String</code>.
     */
    public String toString() {
        try {
            // Each column goes on its own line as "name: value", with NULL values printed as
            // "NULL".
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            java.io.PrintStream ps = new java.io.PrintStream(baos);

            int max = size();
            Schema sch = schema();
            for (int i = 1; i <= max; i++) {
                ps.print(sch.column(i).name() + ": ");
                Value val = getValue(i);
                if (val == null || val.isNull()) {
                    ps.println("NULL");
                } else {
                    ps.println(val);
                }
            }

            return baos.toString();

        } catch (Exception ex) {
            // The method returns the exception's message instead of throwing, so toString never
            // fails; that message may be null.
            return ex.getMessage();
        }
    }

    /**
     * Unmarks a <code>Record</code> from being set to be deleted and
     * restores the save status it had before it was marked.
     *
     * @return   This <code>Record</code> with the updated save status
     *           after roll-back.
     *
     * @see #isAZombie()
     * @see #toBeSavedWithUpdate()
     * @see #toBeSavedWithInsert()
     * @see #markToBeDeleted()
     */
    public Record unmarkToBeDeleted() {
        if (!toBeSavedWithDelete()) {
            return this;
        }

        // prevmethod holds 2 or 3 only if markToBeDeleted saw an update or insert record.
        if (prevmethod == 2) {
            markAsUpdate();
        }
        if (prevmethod == 3) {
            markAsInsert();
        }
        // With prevmethod still at its default 0, the record goes back to being a zombie.
        if (prevmethod == 0) {
            markAsZombie();
        }
        // 1 matches none of the restore branches above, so a later delete and unmark of a zombie
        // leaves it marked for delete.
        prevmethod = 1;

        return this;
    }

    /**
     * updates the save status of the Record if it was saved earlier
     * using saveWithoutStatusUpdate()
     */
    public void updateStatus() throws java.sql.SQLException, DataSetException {
        // changeStatus ignores its connection, so null is fine. The status moves as it would have
        // after save(Connection).
        changeStatus(null);
        // The flag is cleared after the status change, so values can be set again on the updated
        // record.
        savedWithoutStatusUpdate = false;
    }

    /**
     * Check a <code>Value</code> contained by a <code>Record</code> using
     * its reference index to see if it is clean.
     *
     * @param   ndx   An integer index value by which it can be uniquely
     *                identified; the first is 1, the last is size().
     *
     * @return     <b>WARNING:</b> No check for a valid index value is made,
     *             so use this method with caution!. If <code>ndx</code> is
     *             not between 1 and
     *             <code>size()</code>'then a serious application error
     *             will occur.
     *
     * @see #markValueDirty(int)
     * @see #markValueDirty(String)
     * @see #markValueClean(int)
     * @see #markValueClean(String)
     * @see #markRecordClean()
     * @see #size()
     * @see weblogic.db.jdbc.Value
     */
    public boolean valueIsClean(int ndx) {
        // No bounds check is made; an index outside 0..size() throws
        // ArrayIndexOutOfBoundsException, and slot 0 always reads as whatever markValuesDirty last
        // left.
        return isclean[ndx];
    }
}
