package weblogic.db.jdbc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * This class encapsulates a set of data created from a SQL query. The
 * major difference between this and a TableDataSet is that the TableDataSet
 * can be used to insert, delete or update records in the table. The QueryDataSet
 * creates a recordset that is read-only. Developers must use a TableDataSet
 * to insert, delete or update records
 */
public final class QueryDataSet extends DataSet
{
	/**
	 * Constant to allow for serialization across different versions of
	 * this class.
	 */
	private static final long serialVersionUID = -8455807388828560179L;
    /**
     * Stays an empty string when the set was built from a supplied ResultSet.
     */
    private String sql = "";

    /**
	 * Constructor that creates an empty DataSet.
	 */
    public QueryDataSet()
    {
    }

    /**
	 * Constructor that creates a DataSet by executing the given SQL SELECT
	 * statement on the given connection.
	 *
	 * @param con database connection
	 * @param sqlval SQL SELECT statement
	 * @exception SQLException thrown on SQL errors.
	 * @exception DataSetException if the SQL does not produce a result set.
	 */
    public QueryDataSet(Connection con, String sqlval)
        throws SQLException, DataSetException
    {
        // The connection and SQL must be stored before resultSet() runs. Because resultval is
        // still null, that call executes the query and builds the schema.
        internal_connection(con);
        sql = sqlval;
        stmt = con.createStatement();
        try
        {
            resultval = resultSet();
        }
        catch (SQLException e)
        {
            // The constructor fails, so nothing else can close the Statement.
            if (stmt != null)
            {
                try { stmt.close(); } catch (SQLException ignored) { }
                stmt = null;
            }
            throw e;
        }
        resetable = true;
    }

    /**
	 * Constructor that creates a DataSet by executing the given select
	 * statement on the given connection.
	 *
	 * @param con database connection
	 * @param select SQL SELECT statement
	 * @exception SQLException thrown on SQL errors.
	 * @exception DataSetException thrown on errors.
	 */
    public QueryDataSet(Connection con, SelectStmt select)
        throws SQLException, DataSetException
    {
        this(con, select.toString());
    }

    /**
	 * Constructor that initializes the DataSet to an already-defined
	 * <i>ResultSet</i>.
	 * @param results <i>ResultSet</i> object
	 * @exception SQLException thrown on SQL errors.
	 * @exception DataSetException thrown on errors.
	 */
    public QueryDataSet(ResultSet results)
        throws SQLException, DataSetException
    {
        if (results == null)
            throw new DataSetException("results parameter is null");

        // There is no Statement, so the query can never be re-run. With resetable false, close
        // leaves the caller's ResultSet open and reset throws. connection() returns null.
        stmt = null;
        resultval = results;
        resetable = false;

        Schema schemaval = new Schema();
        // resultval is already set, so resultSet() only returns it and does not execute anything.
        schemaval.setup(resultSet().getMetaData());
        this.internal_schema(schemaval);
    }

    /**
	 * Obtains the select string used to populate this QueryDataSet - this is
	 * an empty string if the QueryDataSet has been supplied with an open
	 * result set.
	 *
	 * @return the select string used to populate this QueryDataSet
	 */
    public String getSelectString() {return sql;}

    /**
	 * Returns the internal ResultSet. If it has been released, the query is
	 * executed again and the schema is rebuilt from the new ResultSet.
	 *
	 * @return the internal ResultSet.
	 * @exception SQLException thrown on SQL errors.
	 * @exception DataSetException thrown on internal errors.
	 */
    public ResultSet resultSet()
        throws SQLException, DataSetException
    {
        Schema schemaval;

        checkIfCached();

        // A null ResultSet, after reset or release, makes this call re-execute the stored SQL on
        // the existing Statement.
        if (resultval == null)
        {
            resultval = stmt.executeQuery(sql);

            if (resultval == null)
            {
                // The Statement is closed before throwing so that it is not left open.
                stmt.close();
                stmt = null;
                throw new DataSetException("SQL did not produce a ResultSet");
            }
            // A query that was re-executed can be reset again.
            resetable = true;
            schemaval = new Schema();
            // resultval is now set, so this nested call returns it directly. The schema is rebuilt
            // on every re-execution.
            schemaval.setup(resultSet().getMetaData());
            this.internal_schema(schemaval);
        }

        return resultval;
    }
}
