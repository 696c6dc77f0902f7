package weblogic.db.jdbc;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;

/**
 * The DataSet class is the Java representation (or a snapshot) of the
 * records read from a ResultSet. Subclasses supply the ResultSet the
 * records are retrieved from.
 */
public abstract class DataSet implements Externalizable
{
    private static boolean fileflag = false;
    private static RuntimeException fileavail = null;
    /**
     * Records in fetch or insert order, with indexes starting at 0.
     */
    private Vector recs = new Vector();
    private boolean finished = false;
    /**
     * When false, the ResultSet belongs to the caller. close leaves it open and reset throws.
     */
    protected boolean resetable = true;
    /**
     * Set by readExternal. Methods that need a live ResultSet then throw through checkIfCached.
     */
    protected boolean cached = false;
    /**
     * The 0-based position of the last row read from the ResultSet, or -1 before the first row. It
     * survives between fetchRecords calls, so startIndex counts against it.
     */
    private int currentrecordindex = -1;
    private int lastfetchsize = 0;
    /**
     * readExternal sets the JDBC handles to null. A deserialized DataSet has no live Statement,
     * ResultSet or Connection.
     */
    protected transient Statement stmt = null;
    protected transient ResultSet resultval = null;
    private transient Connection connval = null;
    private Schema schemaval = null;

    /**
	 * This routine creates and adds a new record to the dataset; this new
	 * record will be empty until it is populated.
	 *
	 * @return the newly constructed and inserted record
	 * @exception DataSetException is thrown on errors
	 * @exception SQLException is thrown on errors during dataset initialization
	 * @see #fetchRecords
	 */
    public Record addRecord()
        throws DataSetException, SQLException
    {
        return new Record(this);
    }

    /**
	 * Determines if all of the records in the <i>ResultSet</i> have been
	 * retrieved.
	 *
	 * @return true if there are no more records in the <i>ResultSet</i>
	 */
    public boolean allRecordsRetrieved() {return finished;}

    void checkIfCached()
        throws DataSetException
    {
        if (cached)
            throw new DataSetException("Method unavailable - cached DataSet");
    }

    /**
	 * Clears any records that were previously fetched by calling the cleanUpRecord
	 * method on each record. The <i>ResultSet</i> is not affected. Note that
	 * a subclass of the DataSet may decide to remove the record object from
	 * any other collection it belongs to. In that case, if these records are orphaned,
	 * they may still not be garbage collected because they belong to other collections.
	 *
	 * @return the same DataSet object with all the contained records released
	 */
    public DataSet clearRecords()
    {
        // The count is taken once before the loop. A failing cleanup is ignored so that every
        // record is visited and the list is still emptied.
        int cnt=size();

        for (int i=0; i<cnt; i++)
        {
            try
            {
                getRecord(i).cleanupRecord();
            }
            catch (Exception fall_thru)
            {}
        }
        recs.removeAllElements();

        return this;
    }

    /**
	 * Closes the ResultSet and Statement objects used to read records. When
	 * a query is executed, a corresponding Statement object exists. This Statement
	 * object is stored in the DataSet object to populate it. This Statement
	 * object needs to be closed after all the necessary records are retrieved.
	 * This method provides access to close the underlying Statement object and
	 * corresponding ResultSet.
	 * @exception SQLException is thrown on errors during close of the Statement and ResultSet.
	 * @exception DataSetException is thrown on errors.
	 */
    public void close()
        throws SQLException, DataSetException
    {
        checkIfCached();

        // A non-resetable ResultSet was supplied by the caller and stays open here. Only the
        // statement is closed.
        if (resetable && (resultval != null))
        {
            resultval.close();
            resultval = null;
        }

        if (stmt != null)
        {
            stmt.close();
            stmt = null;
        }
    }

    /**
	 * Returns the JDBC connection object as a white box.
	 *
	 * @return the database connection
	 */
    public Connection connection() {return connval;}

    /**
	 * Determines if there is a record at the specified index (determined by the
	 * record's position in the <i>ResultSet</i>, as opposed to the order
	 * in which the records are sorted).
	 *
	 * @param i desired index to check for a record
	 * @return true if a record exists at index <b>i</b>
	 */
    public boolean containsRecord(int i) {return((i>=0)&&(i<size()));}

    public void destroy() {}

    /**
	 * Calls the fetchRecords(startIndex, maxRecords) method with zero as a
	 * starting index and negative one (-1) as the maximum record to fetch.
	 *
	 * @return the DataSet
	 * @exception SQLException Signals that a database access error has occured. Thrown during result set scrolling.
	 * @exception DataSetException is thrown on error.
	 * @see Record
	 */
    public DataSet fetchRecords()
        throws SQLException, DataSetException
    {
        // A limit of -1 means no limit: every remaining row is fetched.
        return fetchRecords(0, -1);
    }

    /**
	 * Retrieves up to maxRecords records from the internal ResultSet into the
	 * DataSet of Records, starting at index zero. This call moves the internal
	 * ResultSet forward automatically. The number of records introduced can be
	 * obtained through a call to lastFetchSize().
	 * @param maxRecords maximum number of records to fetch, -1 for all
	 * @return the DataSet object
	 * @exception SQLException Signals that a database access error has occurred. Thrown during result set scrolling.
	 * @exception DataSetException is thrown on errors.
	 * @see Record
	 * @see #lastFetchSize
	 */
    public DataSet fetchRecords(int maxRecords)
        throws SQLException, DataSetException
    {
        return fetchRecords(0, maxRecords);
    }

    /**
	 * Retrieves maxRecords records from the internal ResultSet into the
	 * DataSet of Records. This call moves the internal ResultSet forward
	 * automatically. The number of records introduced can be obtained through
	 * a call to lastFetchSize(). The current ResultSet index is kept between
	 * two successive calls to this routine.
	 * @param startIndex reference index
	 * @param maxRecords maximum number of records to fetch
	 * @return calls back the DataSet object
	 * @exception SQLException Signals that a database access error has occurred. Thrown during result set scrolling.
	 * @exception DataSetException is thrown on errors.
	 * @see Record
	 * @see #lastFetchSize
	 */
    public DataSet fetchRecords(int startIndex, int maxRecords)
        throws SQLException, DataSetException
    {
        // For example, calling fetchRecords(0, 10) twice stores rows 0–9 and then rows 10–19,
        // because the position carries over between calls. A startIndex of 5 on a fresh set skips
        // rows 0–4.
        checkIfCached();
        lastfetchsize = 0;

        // Once the end has been reached, resultSet() is not called again and lastFetchSize stays
        // 0.
        if (allRecordsRetrieved())
            return this;

        // A subclass's resultSet() may re-run the query if the ResultSet was released.
        while (resultSet().next() == true)
        {
            currentrecordindex++;

            // A startIndex of -1 reads the ResultSet to its end without storing any row, then
            // marks the set finished.
            if (startIndex == -1)
                continue;

            if (currentrecordindex >= startIndex)
            {
                if ((lastfetchsize < maxRecords) || (maxRecords == -1))
                {
                    addRecord().internal_fetch();
                    lastfetchsize++;
                }
            }
            else
            {
                continue;
            }

            // Returning here leaves finished false, so the next call continues from the following
            // row.
            if (lastfetchsize == maxRecords)
                return this;
        }

        // finished is set only after next() has returned false.
        finished = true;

        return this;
    }

    /**
	 * Gives a handle to the record at the specified location index, or throws
	 * an exception if no such record exists.
	 *
	 * @param i the index of the record to return
	 * @return the record at index <b>i</b>
	 * @exception DataSetException thrown if the record at index <b>i</b> does not exist
	 */
    public Record getRecord(int i)
        throws DataSetException
    {
        if (containsRecord(i) == false)
            throw new DataSetException("No record "+i+" present - "+size()
                +" total records");
        else
            return (Record)recs.elementAt(i);
    }

    /**
	 * Returns the underlying JDBC result set object as a white box.
	 *
	 * @return the underlying JDBC result set object
	 */
    public ResultSet getResultSet() {return resultval;}

    /**
	 * Returns a SQL select statement that would return this dataset.
	 *
	 * @return the select statement associated with this dataset
	 */
    public abstract String getSelectString();

    public void initialize() {}

    /**
     * Sets the record's back-reference to this set before appending it.
     */
    Record internal_addRecord(Record d)
    {
        d.internal_dataset(this);
        recs.addElement(d);

        return d;
    }

    void internal_connection(Connection con)
    {
        connval = con;
    }

    Schema internal_schema() {return schemaval;}

    void internal_schema(Schema s) {schemaval = s;}

    /**
	 * Returns the number of records retrieved from the last fetchRecords.
	 *
	 * @return the number of records retrieved from the last fetchRecords
	 */
    public int lastFetchSize() {return lastfetchsize;}

    /**
	 * Returns an array of integers, indexed by column number starting at 1,
	 * which specifies the maximum width of each column's values. If column
	 * headings are included, the widths are at least the length of the column
	 * names; otherwise they start at 0. Therefore, the array can be directly
	 * used to pad strings as they are printed.
	 *
	 * @param includeColumnHeadings whether the column names count towards the widths
	 * @return the maximum width of each column
	 * @exception DataSetException if no schema is available or a record is missing
	 * @exception SQLException on database errors while reading the schema
	 */
    public int[] maxColumnWidths(boolean includeColumnHeadings)
        throws DataSetException, SQLException
    {

        // Slot 0 of the result is unused; columns occupy 1..mx. For example, a column named "ID"
        // holding 7 and 1234 gives 4 with headings and 4 without.
        int size;
        int baseline = 0;

        Schema s = schema();

        if (s == null)
            throw new DataSetException("No rows fetched or schema set yet.");

        int mx = s.numberOfColumns();
        int[] longest = new int[mx+1];

        for (int i=1; i<=mx; i++)
        {
            if (includeColumnHeadings)
                longest[i] = s.column(i).name().length();
            else
                longest[i] = baseline;
        }

        int cnt = size();

        for (int i=0; i<cnt; i++)
        {
            Record temp = getRecord(i);

            for (int ii=1; ii<=mx; ii++)
            {
                // A string from toString is measured by its length, and null counts as 0.
                String text = temp.getValue(ii).toString();
                size = (text == null) ? 0 : text.length();

                if (size > longest[ii])
                    longest[ii] = size;
            }
        }

        return longest;
    }

    /**
	 * Reads a cached copy of the DataSet from a WebLogic object stream.
	 *
	 * @exception IOException on stream errors
	 * @exception ClassNotFoundException if the schema class cannot be loaded
	 */
    public void readExternal(ObjectInput in)
        throws IOException, ClassNotFoundException
    {
        int numrecs;
        int[] types;
        Record tempat;
        Schema schema;
        // Reads in the order writeExternal writes: the schema, the record count, one type code per
        // column, then one value array per column.
        WLObjectInput wloi=(WLObjectInput)in;

        connval = null;
        stmt = null;
        resultval = null;
        // The restored set is complete and frozen. Nothing is left to fetch, it cannot be reset,
        // and ResultSet methods throw.
        finished = true;
        resetable = false;
        cached = true;
        currentrecordindex = -1;
        lastfetchsize = 0;

        schema = (Schema)(wloi.readObjectWL());
        schemaval = schema;

        int numcols = schema.numberOfColumns();
        numrecs = wloi.readInt();

        types = new int[numcols];

        for (int i = 0; i < numcols; i++)
        {
            types[i] = wloi.readInt();
        }

        Object[] objarr = new Object[numcols];

        for (int i = 0; i < numcols; i++)
        {
            objarr[i] = wloi.readArrayOfConsistentObjects();
        }

        for (int i = 0; i < numrecs; i++)
        {
            // Value arrays are 1-based to match column numbers, so slot 0 stays null.
            Value[] tmpvals = new Value[numcols+1];

            for (int ii = 0; ii < numcols; ii++)
            {
                Object[] tmparr = (Object[])objarr[ii];

                try
                {
                    tmpvals[ii+1] = new Value(null, ii+1, types[ii]);
                }
                catch (DataSetException dsme)
                {}
                catch (SQLException sqle)
                {}
                // The arrays are stored per column, so row i of column ii is element i of that
                // column's array.
                tmpvals[ii+1].valobj = tmparr[i];
            }

            tempat = new Record(tmpvals, numcols);
            internal_addRecord(tempat);
        }
    }

    /**
	 * Explicitly releases the <i>ResultSet</i> and <i>Statement</i>
	 * so any attached resources can be garbage collected, and removes the
	 * fetched records from the DataSet. It's important to note that this method
	 * does NOT call cleanupRecord on the records that have been fetched earlier.
	 * To release the records, as well, a developer can call the clearRecords() method.
	 *
	 * @return the same DataSet
	 * @exception SQLException Signals that a database access error has occurred.
	 * @exception DataSetException is thrown on errors.
	 * @see #close()
	 * @see #clearRecords()
	 */
    public DataSet releaseRecords()
        throws SQLException, DataSetException
    {
        // Runs first, so a cached set throws before any record is dropped. Records are not cleaned
        // up. Clearing finished lets a later fetch read again.
        close();
        recs.removeAllElements();
        finished = false;
        currentrecordindex = -1;

        return this;
    }

    /**
	 * Removes the given record from the DataSet.
	 *
	 * @param r The record to be removed from the DataSet.
	 * @return the given record
	 * @exception DataSetException Thrown if removing the record fails.
	 */
    public Record removeRecord(Record r)
        throws DataSetException
    {
        try
        {
            if (!recs.removeElement(r))
                throw new DataSetException("Record not found");

            return r;
        }
        catch (Exception e)
        {
            throw new DataSetException("Record not found");
        }
    }

    /**
	 * Closes the <i>ResultSet</i> and clears the fetched records, so that
	 * records are read again from a new <i>ResultSet</i> on the next fetch.
	 * @return the DataSet object
	 * @exception SQLException Signals that a database access error has occurred. Thrown during result set scrolling.
	 * @exception DataSetException is thrown if the DataSet is cached or cannot be reset.
	 */
    public DataSet reset()
        throws DataSetException, SQLException
    {
        // The cached check runs first, so a cached set throws this message rather than the reset
        // one.
        checkIfCached();

        if (resetable == true)
        {
            if (resultval != null)
            {
                resultval.close();
                resultval = null;
            }

            // Unlike releaseRecords, this calls cleanupRecord on each record. The Statement stays
            // open so that resultSet() can run the query again.
            clearRecords();
            finished = false;
            currentrecordindex = -1;

            return this;
        }
        else
            throw new DataSetException("Cannot call reset() for this DataSet");
    }

    /**
	 * Returns the internal ResultSet. This method is mainly useful to provide
	 * boundary conditions to the subclasses. If a DataSet has been reset
	 * and/or released, a call to this routine brings it back into existence.
	 * @return the ResultSet object
	 * @exception SQLException Signals that a database access error has occurred. Thrown during result set scrolling.
	 * @exception DataSetException is thrown on errors.
	 */
    public abstract ResultSet resultSet()
        throws SQLException, DataSetException;

    /**
	 * Gives a handle to the Schema object representing this DataSet.
	 *
	 * @return the Schema object describing this DataSet.
	 * @exception SQLException Signals that a database access error has occured. Thrown during result set scrolling.
	 * @exception DataSetException is thrown on error.
	 * @see Schema
	 */
    public Schema schema()
        throws SQLException, DataSetException
    {
        // May be null until a subclass has obtained a ResultSet or readExternal has run.
        return schemaval;
    }

    /**
	 * Returns the number of records held in the DataSet so far. This is not
	 * necessarily the number of records in the result set. The number of records
	 * in the DataSet can be larger than the data fetched, in the case when
	 * records are introduced manually.
	 *
	 * @return the number of records in the DataSet
	 */
    public int size() {return recs.size();}

    /**
     * One line per record. writeBytes keeps only the low eight bits of each char.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream inout = new DataOutputStream(baos);

        for (int i=0; i<size(); i++)
        {
            try
            {
                inout.writeBytes(getRecord(i).toString());
                inout.writeBytes("\n");
            }
            catch (DataSetException fall_thru)
            {}
            catch (IOException fall_thru)
            {}
        }

        return baos.toString();
    }

    /**
	 * Writes the schema and the records of the DataSet to a WebLogic object
	 * stream, column by column.
	 *
	 * @exception IOException on stream errors, or wrapping dataset and SQL errors
	 */
    public void writeExternal(ObjectOutput out)
        throws IOException
    {
        Record tempat = null;
        int numcols;
        Schema schema;
        Object[] objarr;
        Value tempval = null;
        int numrecs;
        WLObjectOutput wloo=(WLObjectOutput)out;

        try
        {
            schema = schema();

            if (schema == null)
                throw new DataSetException("No rows fetched or schema set yet.");

            numcols = schema.numberOfColumns();
            numrecs = size();

            wloo.writeObjectWL(schema);
            wloo.writeInt(numrecs);

            for (int i = 0; i < numcols; i++)
            {
                // Schema columns are 1-based, while this loop counts from 0.
                wloo.writeInt(schema.column(i+1).typeEnum());
            }

            objarr = new Object[numcols];

            for (int i = 0; i < numcols; i++)
            {
                // Values are moved into one array per column, the layout readExternal expects.
                objarr[i] = new Object[numrecs];
            }

            for (int i = 0; i < numrecs; i++)
            {
                tempat = getRecord(i);

                for (int ii = 0; ii < numcols; ii++)
                {
                    tempval = tempat.getValue(ii+1);
                    ((Object[])objarr[ii])[i] = tempval.valobj;
                }
            }

            for (int i = 0; i < numcols; i++)
            {
                wloo.writeArrayOfConsistentObjects((Object[])objarr[i]);
            }
        }
        catch (DataSetException dse)
        {
            // writeExternal may only throw IOException, so other errors are wrapped and the
            // original class name is kept in the message.
            throw new IOException(dse.getClass().getName()+" - "
                +dse.getMessage());
        }
        catch (SQLException se)
        {
            throw new IOException(se.getClass().getName()+" - "
                +se.getMessage());
        }
    }
}
