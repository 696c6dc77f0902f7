/*
 * Represents the rows of one database table as a DataSet. It builds its own select text from the
 * table name, a SelectStmt holding the column list, order and query-by-example terms, and its own
 * where, qualifier and trailing text. When results are requested, it runs that text on a Statement
 * created from the connection. Column metadata is fetched lazily from the connection, and the key
 * definition is locked against this set before rows are fetched. Saving walks every record, either
 * saving each in turn or, for two-phase callers, writing all records and then updating all
 * statuses.
 */
package weblogic.db.jdbc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public final class TableDataSet extends DataSet {
    private static final long serialVersionUID = -7503204660505581923L;
    private String tabname = "";
    private String wherestr = "";
    private String miscstr = "";
    private String tablestr = "";
    /**
     * Only stored and reported here, through setRefreshOnSave and refreshOnSave.
     */
    private boolean refreshFromDBMSonSave = false;
    /**
     * Created on the first call to selectStmt(); always reach it through that method.
     */
    private SelectStmt qbestmt = null;
    protected KeyDef keydefval = null;
    private String optimisticLockingCol = null;

    public TableDataSet() {
    }

    public TableDataSet(Connection con, String tabname)
    throws java.sql.SQLException, DataSetException {
        this(con, tabname, "*", null);
    }

    public TableDataSet(Connection con, String tabname, String attribs)
    throws java.sql.SQLException, DataSetException {
        this(con, tabname, attribs, null);
    }

    /**
     * attribs goes into the SelectStmt column list. The value "*" becomes the placeholder "* ",
     * which a later field() call on selectStmt() replaces.
     */
    public TableDataSet(Connection con, String tabname, String attribs,
        KeyDef kdef) throws DataSetException, java.sql.SQLException {
        internal_connection(con);
        this.tabname = tabname;
        selectStmt().field(attribs);
        internal_keydef(kdef);
    }

    public TableDataSet(Connection con, String tabname, KeyDef kdef)
    throws DataSetException, java.sql.SQLException {
        this(con, tabname, "*", kdef);
    }

    /**
     * Unlike the table-name constructors, this one has its schema up front, so it locks the key
     * definition at once instead of waiting for fetchRecords or schema().
     */
    public TableDataSet(Connection con, Schema sch, KeyDef kdef)
    throws DataSetException, java.sql.SQLException {
        internal_connection(con);
        this.tabname = sch.tableName();
        selectStmt().field(sch.attributes());
        internal_keydef(kdef);
        internal_schema(sch);
        keydef().lock(this);
    }

    public String attributes() {
        return selectStmt().getFields();
    }

    public String debugInfo() {
        return "Table Name   = " + tableName() + "\n" +
        "Attribs clause = " + attributes() + "\n" +
        "Where clause = " + wherestr + "\n" +
        "Order clause = " + orderstr() + "\n" +
        "Records      = " + size();
    }

    /**
     * Loads the schema from the connection if none is set yet, using the current table name and
     * column list. It then locks the key definition before the base class fetches rows.
     */
    public DataSet fetchRecords(int start_row_num, int maxrows)
    throws java.sql.SQLException, DataSetException {
        if (internal_schema() == null) {
            internal_schema(Schema.schema(connection(), tableName(),
                    attributes()));
        }

        keydef().lock(this);

        DataSet dset = super.fetchRecords(start_row_num, maxrows);

        return dset;
    }

    /**
     * Builds the full query in this order: select list and table, qualifier text, a where clause
     * joining this object's where text and the SelectStmt condition with AND, order by, then the
     * text from other(). Example with the default column list: where("a > 1") plus
     * selectStmt().setQbe("b", 2) on table t gives "select *  from t where a > 1 AND b = 2".
     */
    public String getSelectString() {
        ByteArrayOutputStream sqlstring = new ByteArrayOutputStream();
        PrintStream ps_sql_string = new PrintStream(sqlstring);

        ps_sql_string.print("select " + selectStmt().getFields() + " from " +
            tabname);

        if (tablestr != null) {
            if (tablestr.length() > 0) {
                ps_sql_string.print(" " + tablestr);
            }
        }

        String normalqbewhere = "";
        String attribwhere = "";

        // By this point selectStmt() has already run on the line above, so qbestmt is set and the
        // SelectStmt condition is always read.
        if (qbestmt != null) {
            attribwhere = selectStmt().getQbeWhere();
        }

        if (wherestr.length() > 0) {
            normalqbewhere = wherestr;
        }

        // If both parts are present they are joined with AND; if only the SelectStmt part is
        // present it is used alone. That part can itself begin with text set through
        // selectStmt().where().
        if ((normalqbewhere != null) && (normalqbewhere.length() > 0) &&
                (attribwhere.length() > 0)) {
            normalqbewhere += " AND " + attribwhere;
        }

        if ((normalqbewhere != null) && (normalqbewhere.length() == 0) &&
                (attribwhere.length() > 0)) {
            normalqbewhere = attribwhere;
        }

        if ((normalqbewhere != null) && (normalqbewhere.length() > 0)) {
            ps_sql_string.print(" where " + normalqbewhere);
        }

        if ((orderstr() != null) && (orderstr().length() > 0)) {
            ps_sql_string.print(" order by " + orderstr());
        }

        if ((miscstr != null) && (miscstr.length() > 0)) {
            ps_sql_string.print(" " + miscstr);
        }

        return sqlstring.toString();
    }

    void internal_keydef(KeyDef kdef) {
        this.keydefval = kdef;
    }

    /**
     * Creates an empty KeyDef on first use, so callers never receive null.
     */
    public KeyDef keydef() {
        if (keydefval == null) {
            keydefval = new KeyDef();
        }

        return keydefval;
    }

    public String optimisticLockingCol() {
        return optimisticLockingCol;
    }

    public TableDataSet order(String orderstr) {
        selectStmt().order(orderstr);

        return this;
    }

    protected String orderstr() {
        return selectStmt().orderString();
    }

    public TableDataSet other(String miscstr) {
        this.miscstr = miscstr;

        return this;
    }

    public void refresh(Connection con)
    throws java.sql.SQLException, DataSetException {
        for (int i = 0; i < size(); i++) {
            getRecord(i).refresh(con);
        }
    }

    public boolean refreshOnSave() {
        return refreshFromDBMSonSave;
    }

    /**
     * Walks from the last index down, so removing a record cannot shift the positions of records
     * still to be checked.
     */
    public void removeDeletedRecords() throws DataSetException {
        for (int i = size() - 1; i > -1; i--) {
            Record rec = getRecord(i);

            if (rec.isAZombie()) {
                removeRecord(rec);
            }
        }
    }

    /**
     * Creates the Statement and runs the select text only when none is held yet; later calls
     * return the same ResultSet while resultval stays set. If executeQuery yields null, the
     * Statement is closed and cleared so the next call starts afresh.
     */
    public ResultSet resultSet()
    throws java.sql.SQLException, DataSetException {
        checkIfCached();

        if (stmt == null) {
            Connection con = connection();
            stmt = con.createStatement();
        }

        if (resultval == null) {
            resultval = stmt.executeQuery(getSelectString());

            if (resultval == null) {
                stmt.close();
                stmt = null;
                throw new DataSetException("SQL did not produce a ResultSet");
            }
        }

        return resultval;
    }

    public int save() throws java.sql.SQLException, DataSetException {
        return save(connection(), false);
    }

    /**
     * Without two-phase, each record's save is called and the row counts are summed. With
     * two-phase, every record is written first and statuses change only in a second pass, so if
     * any write throws, no status has been changed yet.
     */
    public int save(Connection con, boolean caller_is_twophase)
    throws java.sql.SQLException, DataSetException {
        checkIfCached();

        int size = size();
        int numrows = 0;

        if (! caller_is_twophase) {
            for (int i = 0; i < size; i++) {
                numrows += getRecord(i).save(con);
            }

            return numrows;
        }

        for (int i = 0; i < size; i++) {
            numrows += getRecord(i).internal_save(con);
        }

        for (int i = 0; i < size; i++) {
            getRecord(i).changeStatus(con);
        }

        return numrows;
    }

    public int save(boolean caller_is_twophase)
    throws java.sql.SQLException, DataSetException {
        return save(connection(), caller_is_twophase);
    }

    public int saveWithoutStatusUpdate(Connection con)
    throws java.sql.SQLException, DataSetException {
        checkIfCached();

        int thesize = size();
        int numrows = 0;

        for (int i = 0; i < thesize; i++) {
            numrows += getRecord(i).saveWithoutStatusUpdate(con);
        }

        return numrows;
    }

    /**
     * Loads the schema lazily, as fetchRecords does. Because this method declares no checked
     * exceptions, any failure is rethrown wrapped in a RuntimeException.
     */
    public Schema schema() {
        if (internal_schema() == null)
         {
            try {
                internal_schema(Schema.schema(connection(), tableName(),
                        attributes()));
                keydef().lock(this);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        return internal_schema();
    }

    public SelectStmt selectStmt() {
        if (qbestmt == null) {
            qbestmt = new SelectStmt(29);
        }

        return qbestmt;
    }

    /**
     * Looks the name up in the schema first, which may load the schema. The column is stored only
     * if that lookup returns without throwing.
     */
    public void setOptimisticLockingColumn(String olcol_name)
    throws DataSetException {
        schema().index(olcol_name);

        this.optimisticLockingCol = olcol_name;
    }

    public void setRefreshOnSave(boolean refreshFromDBMSonSave) {
        this.refreshFromDBMSonSave = refreshFromDBMSonSave;
    }

    public String tableName() {
        return tabname;
    }

    public TableDataSet tableQualifier(String tablestr) {
        this.tablestr = tablestr;

        return this;
    }

    public void updateStatus()
    throws java.sql.SQLException, DataSetException {
        for (int i = 0; i < size(); i++) {
            getRecord(i).updateStatus();
        }
    }

    /**
     * Sets this object's own where text, which getSelectString joins with the SelectStmt
     * condition. It is kept apart from selectStmt().where().
     */
    public TableDataSet where(String wherestr) {
        this.wherestr = wherestr;

        return this;
    }
}
