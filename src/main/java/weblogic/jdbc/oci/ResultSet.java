/*
 * Adapts a native cursor to the java.sql.ResultSet contract as a forward-only, read-only result.
 * next() pulls rows from the cursor in batches of fetchsize rows and moves an index through each
 * batch, and every typed getter reads the column value at that index. Nothing works until
 * private_setup supplies the statement, connection, cursor and limits, because closed starts true.
 * Column getters follow a fixed sequence: a closed check, a check that the caller is on a row, a
 * 1-based column range check, then a read under a lock on the connection object, with any failure
 * rethrown as an SQLException naming the original exception class. Each getter records the value's
 * nullness in lastvalnull and marks it readable through nullvalid, which wasNull() consults and
 * next() resets.
 */
package weblogic.jdbc.oci;

import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URL;
import java.sql.Array;
import java.sql.Date;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import weblogic.db.oci.OciConnection;
import weblogic.db.oci.OciCursor;
import weblogic.db.oci.OciInputStream;
import weblogic.db.oci.OciLob;
import weblogic.db.oci.OciLobInputStream;
import weblogic.db.oci.OciLobReader;
import weblogic.db.oci.OciReader;
import weblogic.db.oci.OciValue;

/**
#start_doc_block_ResultSet_1#
 * Jdbc 1.x ResultSet JDBC interface.
 *
 *  ResultSetMetaData meta = result.getMetaData();
 *	int ccount = meta.getColumnCount();
 *	while (result.next())
 *	{
 *		for (int i = 1; i <= ccount; i++)
 *        {
 *			String labl = meta.getColumnLabel(i);
 *			String valu = result.getString(i);
 *		}
 *	}
 *
 *	...
 *
 *	stmt.close();	// optional
 *	conn.close();	// optional
 *
#end_doc_block#
*/
public final class ResultSet implements java.sql.ResultSet
{
	/**
	 * Set by private_setup; close() closes it only when auto-close has been switched on through
	 * setAutoCloseStatement.
	 */
	protected Statement 	statement  = null; // Enclosing statement
	/**
	 * Copied from the statement in private_setup and cast to this package's Connection whenever a
	 * LOB object is registered through addLob; a failed cast there is wrapped into an SQLException
	 * by the getter's catch.
	 */
	protected java.sql.Connection    connection = null; // Enclosing connection
	/**
	 * Every cursor access below synchronizes on this object, so reads through result sets that
	 * share one native connection run one at a time; it must be set before next() or any getter
	 * runs.
	 */
	protected OciConnection ociconn    = null; // The OciConnection object
	protected OciCursor 	ocicursor  = null; // The OciCursor object
	/**
	 * Starts true so that every checked call fails until private_setup opens the result set;
	 * close() sets it back, so later checked calls throw.
	 */
	private boolean closed = true;   // ResultSet object was closed?
	/**
	 * Paired with nullvalid: a getter sets both, and wasNull() answers from lastvalnull only while
	 * nullvalid is true.
	 */
	public boolean lastvalnull = true; // Was last column value-read null?
	/**
	 * Cleared by each next() so that wasNull() throws until a getter has read a column of the new
	 * row.
	 */
	public boolean nullvalid = false;
	/**
	 * Zero or less means no limit; otherwise next() returns false once reccnt reaches it, e.g.
	 * with 5 the sixth call returns false.
	 */
	private int maxrows = 0; // Maximum number of rows to return
	/**
	 * Passed to the value conversions (toString, asBytes, asObject) as their size limit; what a
	 * value of zero means is left to OciValue.
	 */
	public int maxfieldsize = 0; // Max size of fields
	/**
	 * Counts rows delivered by next() across all batches; used both for the maxrows limit and to
	 * size the final partial batch.
	 */
	private int reccnt = 0; // Number of records returned so far
	/**
	 * Set once a fetch reports the no-data condition; the batch request after that ends the result
	 * instead of calling the cursor again.
	 */
	boolean exhausted = false; // Exhausted oci cursor
	/**
	 * Rows per batch requested from the cursor; after exhaustion it is overwritten with the number
	 * of rows actually left in the last batch, which may be zero.
	 */
	int fetchsize = 0; // Number of records in the array
	/**
	 * True when the next call to next() must fetch a new batch; it starts true so the first next()
	 * fetches.
	 */
	boolean callofen = true; // Call fetch next
	/**
	 * Position of the current row inside the fetched batch, passed to the cursor by every getter;
	 * -1 means no row of the batch has been reached yet.
	 */
	int recinarray = -1; // Index for record in array
	/**
	 * Handed on unchanged to each ResultSetMetaData built by getMetaData.
	 */
	protected int datewid = 0; // Date/time width passed on to the metadata
	/**
	 * Head of the SQLWarning chain built by addWarning; cleared on every next() and on close().
	 */
	protected SQLWarning warnings=null;

	/**
	 * Off by default; only setAutoCloseStatement changes it.
	 */
	private boolean stmtautoclose = false; //Should we close statement when close called?
	/**
	 * Becomes true in private_setup and false when next() finds no further rows; checkIfData and
	 * next() both refuse to work once it is false.
	 */
	private boolean moredata = false; //Is there more data to retrieve?
	/**
	 * Becomes true on the first next() and never goes back, so this guard only rejects getters
	 * called before the very first next().
	 */
	private boolean didNext = false; //next() got called on the ResultSet?

	//When set, getObject() fetches the value with its string form preserved
	//so that getBigDecimal() can build an exact BigDecimal from it
	private boolean bigD = false; //BigDecimal kludge

	public boolean absolute(int row) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	/**
	Add a warning to the warning chain.
	@param warn The warning to add
	*/
	protected void addWarning(SQLWarning warn)
	{
		// A null warning is ignored, so the cursor's warning can be passed in without a null check
		// by the caller.
		if(warn == null) return;
		// The first warning becomes the head; later ones go to setNextWarning on the head, which
		// appends to the end of the existing chain, so the order of arrival is kept.
		if(warnings == null)
		{	warnings = warn; }
		else
		{	warnings.setNextWarning(warn); }
	}//addWarning(SQLWarning)

	public void afterLast() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void beforeFirst() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void cancelRowUpdates() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	protected void checkColumn(int col) throws SQLException
	{
		// Columns are numbered from 1 to the cursor's column count inclusive; 0, negatives and, on
		// a five-column cursor, 6 all throw.
		if (col < 1 || col > ocicursor.size())
		{
			throw new SQLException("Invalid column reference - "+col);
		}
	} //checkColumn(int)

	protected void checkIfClosed() throws SQLException
	{
		// Called first by next(), findColumn, getMetaData, wasNull and the column getters;
		// getWarnings, clearWarnings and close do not go through it.
		if (closed)
		{
			throw new SQLException("ResultSet has already been closed");
		}
	} //checkIfClosed()

	/**
	 * Enforces that the caller is positioned on a row: next() must have been called at least once
	 * and the result must not have run past its last row.
	 */
	protected void checkIfData() throws SQLException {
		if(!didNext)
		{
			throw new SQLException("ResultSet.getXXX() call cannot be made before next().");
		}

		if(!moredata)
		{
			throw new SQLException("ResultSet has no more data.");
		}
	}

	public void clearWarnings() throws SQLException
	{
		// Drops the whole chain, since it is reachable only through its head.
		warnings = null;
	}

	/**
	#start_doc_block#
	* Close the ResultSet.
	#end_doc_block#
	*/
	public void close() throws SQLException
	{
		// A second close, including the one that finalize may issue, does nothing.
		if(closed) return;

		clearWarnings();

		// Set before the statement is closed, so this object already reports itself closed even if
		// statement.close() throws.
		closed = true;

		// The statement is closed only when auto-close was requested and a statement was supplied;
		// its exception reaches the caller after the result set is already marked closed.
		if(getAutoCloseStatement() && statement != null) statement.close();
	}//close()



	public void deleteRow() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void finalize()
	{
		// Only an open result set is closed; any exception is swallowed because a finalizer has no
		// caller to report it to.
		if (closed) return;
		try { close(); } catch(Exception e) { }
	}


		/**
#start_doc_block#
	* Find the logical column index/position given its label/name.
#end_doc_block#
	*/
	public int findColumn(String columnName) throws SQLException
	{
		// Name lookup needs an open cursor but no current row, so only the closed check applies.
		checkIfClosed();
		synchronized (ociconn)
		{
			// The cursor returns -1 when no select column has this name; any other value is the
			// index the index-based getters accept, and every name-based getter here resolves its
			// name through this method.
			int cand = ocicursor.findSelectColumn(columnName);
			if (cand == -1)
				throw new SQLException("Column name: " + columnName + " doesn't exist");

			return cand;
		}
	} //findColumn(String)

	public boolean first() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public Array getArray(int columnIndex) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public Array getArray(String columnLabel) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	/**
	#start_doc_block#
	* Get an 'ASCII' stream from a column.
	* The format guaranteed is a byte on each output string.
	#end_doc_block#
	*/
	public InputStream getAsciiStream(int col) throws SQLException
	{
		// Same order of checks as every column getter: closed, then positioned on a row, then
		// column range, so the closed error is reported ahead of the others.
		checkIfClosed();
		checkIfData();
		checkColumn( col);
		synchronized (ociconn)
		{
			try
			{
				// Marked before the null test so that wasNull() can answer even when this call
				// returns null.
				nullvalid = true;

				// Nullness comes from the cursor for the current row index; a null value returns
				// null and leaves lastvalnull true for wasNull().
				if (ocicursor.valWasNull(col, recInArray()))
				{
					lastvalnull = true;
					return null;
				}
				else
				{
					// LOB-style columns are streamed through cursor-backed objects; any other type
					// is rendered to a string in memory first.
					if (ocicursor.isBlobColumn(col) || ocicursor.isOCI8ILobColumn(col) )
					{
						lastvalnull = false;
						// Locator-kind LOB columns are read through an OciLobInputStream built
						// from the fetched value and the column's external type, and that stream
						// is registered with the Connection; other LOB-style columns are streamed
						// straight from the cursor with the connection's codeset and are not
						// registered.
						if( ocicursor.isOCI8ILobColumn(col))
						{
							// selectcols is indexed directly by the 1-based column number checked
							// above.
							int clob_type = ocicursor.selectcols[col].externalType();
							OciValue result = ocicursor.getSelectValue(col, recInArray());
							OciLobInputStream ocici = new OciLobInputStream(ocicursor, 2,
							ociconn.jdk_codeset, result, clob_type);
							((Connection)(this.connection)).addLob( ocici);
							return ocici;
						}else
						{
							return new OciInputStream(ocicursor, col, 2, ociconn.jdk_codeset);
						}
					}
					else
					{
						lastvalnull = false;

						// Non-LOB values are rendered as a string limited by maxfieldsize and then
						// narrowed to bytes.
						String result =  ocicursor.getSelectValue(col, recInArray()).toString(maxfieldsize);
						byte[] bytes = new byte[result.length()];
						// The deprecated String.getBytes(int, int, byte[], int) keeps only the low
						// eight bits of each char, so U+0141 becomes 0x41; one byte per character
						// is why the array length equals result.length().
						result.getBytes(0, result.length(), bytes, 0);
						return new ByteArrayInputStream(bytes);
					}
				}
			}
			catch (Exception e)
			{
				// Every exception, including an SQLException from the cursor, is rewrapped with
				// its class name and message; the original stack trace, SQLState and vendor code
				// are not carried over.
				throw new SQLException(""+ e.getClass().getName() +" - " + e.getMessage());
			}
		} // synchronized
	} //getAsciiStream(int)


	/**
#start_doc_block#
	* Get an 'ASCII' stream from a column.
	* The format guaranteed is a byte on each output string.
#end_doc_block#
	*/
	public InputStream getAsciiStream(String columnName) throws SQLException
	{
		// An unknown name throws in findColumn before any stream is opened.
		return getAsciiStream(findColumn(columnName));
	} //getAsciiStream(String)

	public boolean getAutoCloseStatement()
	{
		return stmtautoclose;
	}//getAutoCloseStatement()

	/**
	#start_doc_block#
	* Get numeric value according to a column.
	#end_doc_block#
	*/
	public BigDecimal getBigDecimal(int col) throws SQLException
	{
		// Asks getObject to fetch the value with its string form preserved; getObject clears the
		// flag once it has chosen how to fetch, so only this one call is affected.
		this.bigD = true;

		Object fetchedobj = getObject(col);
		// wasNull() can be asked here because getObject has just set nullvalid and lastvalnull.
		if (wasNull())
		{
			return null;
		}
		else
		{
			BigDecimal out = null;
			// The conversion depends on the Java type getObject produced: a BigDecimal is used as
			// it is, a Double goes through its decimal string, a BigInteger is converted exactly,
			// and any other object must have a toString that BigDecimal can parse.
			if (fetchedobj instanceof BigDecimal)
			{
				out = (BigDecimal) fetchedobj;
			}
			else if (fetchedobj instanceof Double)
			{
				//Build the BigDecimal from the double's string form,
				//shifting the decimal point by the exponent if there is one
				String tmpstr = ((Double)fetchedobj).toString();
				try
				{
					// Double.toString uses E notation below 10^-3 or from 10^7 upward, so mantissa
					// and exponent are parsed apart and recombined: 1.5E10 gives mantissa 1.5 and
					// exponent 10, and movePointRight(10) yields 15000000000; 1.2E-4 moves the
					// point left four places, giving 0.00012.
					int pos_exponent = tmpstr.indexOf('E');
					if (pos_exponent == -1)
					{
						out = new BigDecimal( tmpstr );
					}
					else
					{
						String tmpmantissa = tmpstr.substring( 0, pos_exponent);
						int exponent = Integer.parseInt(tmpstr.substring( pos_exponent+1));
						out = (new BigDecimal(tmpmantissa)).movePointRight( exponent );
					}
				}
				catch (NumberFormatException nfe)
				{
					// A NumberFormatException from the Double path becomes an SQLException naming
					// the text; the parse in the final branch is outside this try and is not
					// converted.
					throw new SQLException("Could not parse " + tmpstr);
				}
			}
			else if (fetchedobj instanceof BigInteger)
			{
				// BigInteger converts with scale 0, so no digits are lost.
				out = new BigDecimal( (BigInteger) fetchedobj );
			}
			else
			{
				//String or other type
				out = new BigDecimal(fetchedobj.toString());
			}
			return out;
		}
	} //getBigDecimal(int)

	/**
	#start_doc_block#
	 * Get numeric value according to a column, with the given scale.
	#end_doc_block#
	*/
	public BigDecimal getBigDecimal(int col, int scale) throws SQLException
	{
		// Unlike the one-argument form, this does not set the string-preserving flag before
		// calling getObject.
		Object fetchedobj = getObject(col);
		if (wasNull())
		{
			return null;
		}
		else
		{
			BigDecimal out = null;
			if (fetchedobj instanceof BigDecimal)
			{
				out = (BigDecimal) fetchedobj;
			}
			else if (fetchedobj instanceof Double)
			{
				//Build the BigDecimal from the double's string form,
				//shifting the decimal point by the exponent if there is one
				String tmpstr = ((Double)fetchedobj).toString();
				try
				{
					int pos_exponent = tmpstr.indexOf('E');
					if (pos_exponent == -1)
					{
						out = new BigDecimal( tmpstr );
					}
					else
					{
						String tmpmantissa = tmpstr.substring( 0, pos_exponent);
						int exponent = Integer.parseInt(tmpstr.substring( pos_exponent+1));
						out = (new BigDecimal(tmpmantissa)).movePointRight( exponent );
					}
				}
				catch (NumberFormatException nfe)
				{
					throw new SQLException("Could not parse " + tmpstr);
				}
			}
			else if (fetchedobj instanceof BigInteger)
			{
				out = new BigDecimal( (BigInteger) fetchedobj );
			}
			else
			{
				//String or other type
				out = new BigDecimal(fetchedobj.toString());
			}

			// Rounds or pads to the requested scale with half-even rounding: 2.345 at scale 2
			// gives 2.34, 2.355 gives 2.36, and 7 gives 7.00.
			BigDecimal output = out.setScale( scale, BigDecimal.ROUND_HALF_EVEN);

			return output;
		}
	} //getBigDecimal(int, int)

	/**
	#start_doc_block#
	* Get numeric value according to a column.
	#end_doc_block#
	*/

	public BigDecimal getBigDecimal(String columnName) throws SQLException
	{
		return getBigDecimal(findColumn(columnName));
	} //getBigDecimal(String)


	/**
	#start_doc_block#
	* Get numeric value according to a column, with the given scale.
	#end_doc_block#
	*/
	public BigDecimal getBigDecimal(String columnName, int scale) throws SQLException
	{
		return getBigDecimal(findColumn(columnName), scale);
	} //getBigDecimal(String, int)


	/**
	#start_doc_block#
	* Get a 'binary' stream from a column.
	* Historically this means a method returning a 'byte' on each read operation.
	#end_doc_block#
	*/
	public InputStream getBinaryStream(int col) throws SQLException
	{
		checkIfClosed();
		checkIfData();
		checkColumn( col);
		synchronized (ociconn)
		{
			try
			{
				nullvalid = true;
				if (ocicursor.valWasNull(col, recInArray()))
				{
					lastvalnull = true;
					return null;
				}
				else
				{
					// Same three-way split as getAsciiStream, but the non-LOB branch returns the
					// value's raw bytes from asBytes instead of its text, and the cursor-backed
					// stream gets no codeset.
					if (ocicursor.isBlobColumn(col) || ocicursor.isOCI8ILobColumn(col) )
					{
						lastvalnull = false;
						if( ocicursor.isOCI8ILobColumn(col)) 
						{
							int clob_type = ocicursor.selectcols[col].externalType();
							OciValue result = ocicursor.getSelectValue(col, recInArray());
							OciLobInputStream ocici = new OciLobInputStream(ocicursor, 3,
							ociconn.jdk_codeset, result, clob_type);
							((Connection)(this.connection)).addLob( ocici);
							return ocici;
						} else 
						{
							return new OciInputStream(ocicursor, col, 3, null);
						}
					}
					else
					{
						lastvalnull = false;
						OciValue result = ocicursor.getSelectValue(col, recInArray());
						// The byte array is built in full by asBytes, limited by maxfieldsize,
						// before the stream is returned.
						return new ByteArrayInputStream( result.asBytes( maxfieldsize));
					}
				}
			}
			catch (Exception e)
			{
				throw new SQLException(""+ e.getClass().getName() +" - " + e.getMessage());
			}
		} // synchronized
	} //getBinaryStream(int)

	/**
	#start_doc_block#
	* Get a 'binary' stream from a column.
	* Historically this means a method returning a 'byte' on each read operation.
	#end_doc_block#
	*/
	public InputStream getBinaryStream(String columnName) throws SQLException
	{
		return getBinaryStream(findColumn(columnName));
	} //getBinaryStream(String)

	public java.sql.Blob getBlob(int col) throws SQLException
	{
		checkIfClosed();
		checkIfData();
		checkColumn(col);

		synchronized (ociconn)
		{
			try
			{
				// Unlike the stream getters, nullness is read from the fetched OciValue rather
				// than asked of the cursor.
				OciValue result = ocicursor.getSelectValue(col, recInArray());
				nullvalid = true;
				if (result.isNull())
				{
					lastvalnull = true;
					return null;
				}
				else
				{
					lastvalnull = false;
					// The Blob keeps the cursor, column, value and Connection, and is registered
					// with the Connection through addLob like the other LOB objects built from
					// locator values; the column type is not checked first.
					Blob blob = new Blob (ocicursor, col, result, (Connection)(this.connection) );
					((Connection)(this.connection)).addLob(blob);
					return blob;
				}
			} // end try
			catch (Exception e)
			{
				throw new SQLException(""+ e.getClass().getName() +" - " + e.getMessage());
			}
		} // synchronized
	} //getBlob(int)


	public java.sql.Blob getBlob(String columnName) throws SQLException
	{
		return getBlob(findColumn(columnName));
	} //getBlob(String)



	/**
	#start_doc_block#
	* According to the 'string' value return a status.
	* "true", "yes" (case insensitive) and non-zero numbers give a boolean 'true'.
	* Anything else, including values that cannot be parsed, gives 'false'.
	#end_doc_block#
	*/
	public boolean getBoolean(int col) throws SQLException
	{
		// Null and empty strings give false; since getString runs underneath, wasNull() afterwards
		// still reports whether the column was null.
		String strval = getString(col);
		if (strval == null) return false;
		if (strval.length() == 0) return false;
		// Trimming comes after the empty check, so "  " trims to "" and then fails the numeric
		// parse, giving false.
		strval = strval.trim();
		//YES and NO are accepted as well as TRUE and FALSE
		if (strval.equalsIgnoreCase("true")) return true;
		if (strval.equalsIgnoreCase("yes")) return true;
		if (strval.equalsIgnoreCase("no")) return false;
		if (strval.equalsIgnoreCase("false")) return false;
		//Is it a numeric => 0 == false
		try
		{
			// Strings with a point are parsed as double and others as long: "0.00" gives false,
			// "2.5" and "-3" give true, "0" gives false, and "abc" or "1e5" fail the long parse
			// and give false.
			if (strval.indexOf(".") != -1)
			{
				Double dblval = new Double( strval);
				if (dblval.doubleValue() == 0.0) return false;
			}
			else
			{
				Long lval = new Long( strval);
				if (lval.longValue() == 0) return false;
			}

			return true; //non zero value
		}
		catch (Exception e)
		{
			// Any parse failure, including long overflow for "99999999999999999999", yields false
			// rather than an exception.
			return false;
		}
	} //getBoolean(int)

	/**
	#start_doc_block#
	* According to the 'string' value return a status.
	* "true", "yes" (case insensitive) and non-zero numbers give a boolean 'true'.
	* Anything else, including values that cannot be parsed, gives 'false'.
	#end_doc_block#
	*/
	public boolean getBoolean(String columnName) throws SQLException
	{
		return getBoolean(findColumn(columnName));
	} //getBoolean(String)



	public byte getByte(int col) throws SQLException
	{
		// Narrows getInt's result by keeping its low eight bits, so 300 becomes 44 and 200 becomes
		// -56; a null column reads as 0.
		return (byte) getInt(col);
	} //getByte(int)


	public byte getByte(String columnName) throws SQLException
	{
		return getByte(findColumn(columnName));
	} //getByte(String)

	/**
	#start_doc_block#
	* Get a bytearray from a column with maximum length defined.
	#end_doc_block#
	*/
	public byte[] getBytes(int col) throws SQLException
	{
		checkIfClosed();
		checkIfData();
		checkColumn(col);

		synchronized (ociconn)
		{
			try
			{
				OciValue result = ocicursor.getSelectValue(col, recInArray());
				nullvalid = true;
				if (result.isNull())
				{
					lastvalnull = true;
					return null;
				}
				else
				{
					lastvalnull = false;
					// The length is limited by maxfieldsize inside asBytes; the column type is not
					// checked, so any column can be read as bytes.
					return result.asBytes( maxfieldsize);
				}
			} // end try
			catch (Exception e)
			{
				throw new SQLException(""+ e.getClass().getName() +" - " + e.getMessage());
			}
		} // synchronized
	} //getBytes(int)




	/**
	#start_doc_block#
	* Get a bytearray from a column with maximum length defined.
	#end_doc_block#
	*/
	public byte[] getBytes(String columnName) throws SQLException
	{
		return getBytes(findColumn(columnName));
	} //getBytes(String)


	/**
	#start_doc_block#
	* Get 'character stream' from a column.
	* Historically this means a method returning a 'character' on each read operation.
	#end_doc_block#
	*/
	public java.io.Reader getCharacterStream(int col) throws SQLException
	{
		checkIfClosed();
		checkIfData();
		checkColumn( col);
		synchronized (ociconn)
		{
			try
			{
				OciValue result = ocicursor.getSelectValue(col, recInArray());
				nullvalid = true;
				if (result.isNull())
				{
					lastvalnull = true;
					return null;
				}
				else
				{
					// LOB-style columns are read through a cursor-backed reader; other types are
					// rendered to a string up front and wrapped in a CharArrayReader, so the whole
					// value sits in memory.
					if (ocicursor.isBlobColumn(col) || ocicursor.isOCI8ILobColumn(col) )
					{
						lastvalnull = false;
						OciLobReader ocici;

						if( ocicursor.isOCI8ILobColumn(col))
						{
							// The reader is opened with the column's external type, CLOB (112) or
							// BLOB (113).
							int clob_type = ocicursor.selectcols[col].externalType();
							OciValue value = result;
							ocici = new OciLobReader(ocicursor, 1,
							ociconn.jdk_codeset, value, clob_type);
							((Connection)(this.connection)).addLob( ocici);
							return ocici;
						}
						else
						{
							// Non-locator LOB columns get an OciReader over the cursor, column and
							// fetched value, which is not registered with the Connection.
							return new OciReader(ocicursor, 0, ociconn.jdk_codeset, col, result);
						}
					}
					else
					{
						lastvalnull = false;
						String str = result.toString(maxfieldsize);
						return new CharArrayReader(str.toCharArray()) ;
					}
				}
			} // end try
			catch (Exception e)
			{
				throw new SQLException(""+ e.getClass().getName() +" - " + e.getMessage());
			}
		} // synchronized
	} //getCharacterStream(int)


	/**
	#start_doc_block#
	* Get 'character stream' from a column.
	* Historically this means a method returning a 'character' on each read operation.
	#end_doc_block#
	*/
	public java.io.Reader getCharacterStream(String columnName) throws SQLException
	{
		return getCharacterStream(findColumn(columnName));
	} //getCharacterStream(String)

	public java.sql.Clob getClob(int col) throws SQLException
	{
		checkIfClosed();
		checkIfData();
		checkColumn( col);

		synchronized (ociconn)
		{
			try
			{
				OciValue result = ocicursor.getSelectValue(col, recInArray());
				nullvalid = true;
				if (result.isNull())
				{
					lastvalnull = true;
					return null;
				}
				else
				{
					lastvalnull = false;
					// Built with the connection's codeset and registered through addLob; as with
					// getBlob, the column type is not checked before the Clob is built.
					Clob clob = new Clob(ocicursor, col, ociconn.jdk_codeset, result, (Connection)connection);
					((Connection)(this.connection)).addLob(clob);
					return clob;
				}
			} // end try
			catch (Exception e)
			{
				throw new SQLException(""+ e.getClass().getName() +" - " + e.getMessage());
			}
		} // synchronized
	} //getClob(int)


	public java.sql.Clob getClob(String columnName) throws SQLException
	{
		return getClob(findColumn(columnName));
	} //getClob(String)


	public int getConcurrency() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public String getCursorName() throws SQLException
	{
		// The same empty name is returned for every result set; no cursor name is kept.
		return "";
	}

	public Date getDate(int col) throws SQLException {
		// Delegates with a null Calendar; how a null Calendar is handled is decided inside
		// OciCursor.getDate.
		return getDate(col, null);
	}

	public Date getDate(int col, java.util.Calendar cal) throws SQLException
	{
		checkIfClosed();
		checkIfData();
		checkColumn( col);
		synchronized (ociconn)
		{
			java.sql.Date out = null;

			try
			{
				// A null return from the cursor is the only null signal here; there is no separate
				// null test.
				out = ocicursor.getDate(col, recInArray(), cal);
				nullvalid = true;
				if (out != null)
				{
					lastvalnull = false;
					return out;
				}
				else
				{
					lastvalnull = true;
					return null;
				}
			} // end try
			catch (Exception e)
			{
				throw new SQLException(""+ e.getClass().getName() +" - " + e.getMessage());
			}
		} // synchronized
	} //getDate(int, Calendar)

	public Date getDate(String columnName) throws SQLException
	{
		return getDate(findColumn(columnName));
	}

	public Date getDate(String columnName, java.util.Calendar cal) throws SQLException
	{
		return getDate(findColumn( columnName), cal);
	}



	/**
	#start_doc_block#
	 * Get numeric value according to a column.
	#end_doc_block#
	*/
	public double getDouble(int col) throws SQLException
	{
		checkIfClosed();
		checkIfData();
		checkColumn(col);

		synchronized (ociconn)
		{
			try

			{
				OciValue result = ocicursor.getSelectValue(col, recInArray());
				nullvalid = true;
				if (result.isNull())
				{
					lastvalnull = true;
					// A SQL null reads as 0.0, and lastvalnull is what lets wasNull() tell it
					// apart from a stored zero.
					return (double)0;
				}
				else
				{
					lastvalnull = false;
					return result.asDouble();
				}
			} // end try
			catch (Exception e)
			{
				throw new SQLException(""+ e.getClass().getName() +" - " + e.getMessage());
			}
		} // synchronized
	} //getDouble(int)







	/**
	#start_doc_block#
	 * Get numeric value according to a column.
	#end_doc_block#
	*/
	public double getDouble(String columnName) throws SQLException
	{
		return getDouble(findColumn(columnName));
	} //getDouble(String)


	public int getFetchDirection() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public int getFetchSize() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	/**
	#start_doc_block#
	 * Get numeric value according to a column.
	 * The value is delivered as a float.
	#end_doc_block#
	*/
	public float getFloat(int col) throws SQLException
	{
		checkIfClosed();
		checkIfData();
		checkColumn(col);
		synchronized (ociconn)
		{
			try
			{
				OciValue result = ocicursor.getSelectValue(col, recInArray());
				nullvalid = true;
				if (result.isNull())
				{
					lastvalnull = true;
					return (float)0;
				}
				else
				{
					lastvalnull = false;
					return result.asFloat();
				}
			}
			catch(Exception e)
			{
				throw new SQLException(""+ e.getClass().getName() +" - " + e.getMessage());
			}
		}
	} //getFloat(int)


	/**
	#start_doc_block#
	 * Get numeric value according to a column.
	 * The value is delivered as a float.
	#end_doc_block#
	*/
	public float getFloat(String columnName) throws SQLException
	{
		return getFloat(findColumn(columnName));
	} //getFloat(String)


	/**
	#start_doc_block#
	 * Get numeric value according to a column.
	 * The value is delivered as a integer.
	#end_doc_block#
	*/
	public int getInt(int col) throws SQLException
	{
		checkIfClosed();
		checkIfData();
		checkColumn(col);
		synchronized (ociconn)
		{
			try
			{
				OciValue result = ocicursor.getSelectValue(col, recInArray());
				nullvalid = true;
				if (result.isNull())
				{
					lastvalnull = true;
					return 0;
				}
				else
				{
					lastvalnull = false;
					// Conversion and any narrowing of the stored number are left to
					// OciValue.asInt.
					return result.asInt();
				}
			}
			catch(Exception e)
			{
				throw new SQLException(""+ e.getClass().getName() +" - " + e.getMessage());
			}
		}
	} //getInt(int)


	/**
	#start_doc_block#
	 * Get numeric value according to a column.
	 * The value is delivered as a int.
	#end_doc_block#
	*/
	public int getInt(String columnName) throws SQLException
	{
		return getInt(findColumn(columnName));
	} //getInt(String)



	public long getLong(int col) throws SQLException
	{
		checkIfClosed();
		checkIfData();
		checkColumn(col);

		synchronized (ociconn)
		{
			try
			{
				OciValue result = ocicursor.getSelectValue(col, recInArray());
				nullvalid = true;

				if (result.isNull())
				{
					lastvalnull = true;
					return 0L;
				}
				else
				{
					lastvalnull = false;
					return result.asLong();
				}
			} // end try
			catch (Exception e)
			{
				throw new SQLException(""+ e.getClass().getName() +" - " + e.getMessage());
			}
		} // synchronized
	} //getLong(int)



	public long getLong(String columnName) throws SQLException
	{
		return getLong(findColumn(columnName));
	} //getLong(String)


	public java.sql.ResultSetMetaData getMetaData() throws SQLException
	{
		checkIfClosed();
		synchronized(ociconn)
		{
			// A new metadata object is built on every call from the current cursor and datewid; no
			// current row is needed, so it works before the first next().
			ResultSetMetaData meta = new ResultSetMetaData();
			meta.private_setup(ocicursor, datewid);
			return (java.sql.ResultSetMetaData) meta;
		}
	} //getMetaData()


	/**
	#start_doc_block#
	Get a column value according to its column reference.
	Date values are delivered as Timestamp objects, CLOB and BLOB
	columns as Clob and Blob objects; other values as decoded by the cursor.
	#end_doc_block#
	*/
	public Object getObject(int col) throws SQLException
	{
		checkIfClosed();
		checkIfData();
		checkColumn(col);

		synchronized (ociconn)
		{
			try
			{
				OciValue result = null;

				// With bigD set by getBigDecimal, the value is fetched with its string form
				// preserved; otherwise the ordinary fetch is used.
				if( this.bigD)
				{
					result = ocicursor.getSelectValuePreserveString(col, recInArray(), this.bigD);
				} else
				{
					result = ocicursor.getSelectValue(col, recInArray());
				}

				// Cleared right after the fetch so the flag affects only the call that set it.
				bigD = false;

				nullvalid = true;
				if (result.isNull())
				{
					lastvalnull = true;
					return null;
				}
				else
				{
					lastvalnull = false;

					Object resultobj = result.asObject( maxfieldsize);

					// java.util.Date also matches java.sql.Date and Timestamp, so any date-like
					// value is rebuilt as a Timestamp.
					if (resultobj instanceof java.util.Date)
					{
						// The deprecated field-by-field constructor copies year (offset from
						// 1900), month, day, hour, minute and second and sets nanoseconds to 0, so
						// fractions of a second are dropped: 12:30:45.678 becomes 12:30:45.0.
						java.util.Date d = (java.util.Date) resultobj;
						try
						{
							//And it's a date object
							Timestamp ts = new Timestamp( d.getYear(), d.getMonth(), d.getDate(), d.getHours(), d.getMinutes(), d.getSeconds(), 0);

							return ts;
						}
						catch (IllegalArgumentException e)
						{
							// Adds the offending date to the message; the outer catch then turns
							// it into an SQLException whose text starts with
							// java.lang.IllegalArgumentException.
							throw new IllegalArgumentException( e.getMessage() + " Date: " + d);
						}
					}
					else if (resultobj instanceof OciLob)
					{
						// LOB values are wrapped by the column's external type: 112 yields a Clob
						// and 113 a Blob, each registered with the Connection; any other type
						// throws, and the outer catch rewraps that SQLException once more.
						switch(ocicursor.getSelectColumn(col).externalType())
						{
							case 112: // CLOB
								Clob cl = new Clob(ocicursor, col, ociconn.jdk_codeset, result, (Connection)(this.connection));
								((Connection)(this.connection)).addLob(cl);
								return cl;
							case 113: // BLOB
								Blob bl = new Blob (ocicursor, col, result, (Connection)(this.connection) );
								((Connection)(this.connection)).addLob(bl);
								return bl;
							default:
								throw new SQLException("ResultSet2.0 Error unknown LOB type: " + ocicursor.getSelectColumn(col).externalType());
						}
					}

					//decoded value
					return resultobj;
				}
			} // end try
			catch (Exception e)
			{
				throw new SQLException(""+ e.getClass().getName() +" - " + e.getMessage());
			}
		} // synchronized

	} //getObject(int)

	public Object getObject(int columnIndex, Map map) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	/**
	#start_doc_block#
	 * Get an object according to data from a column.
	 * @see #getObject(int) <br>
	#end_doc_block#
	*/
	public Object getObject(String columnName) throws SQLException
	{
		return getObject(findColumn(columnName));
	} //getObject(String)


	public Object getObject(String columnLabel, Map map) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public Ref getRef(int columnIndex) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public Ref getRef(String columnLabel) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public int getRow() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public short getShort(int col) throws SQLException
	{
		// Keeps the low 16 bits of getInt's result, so 70000 becomes 4464 and 40000 becomes
		// -25536.
		return (short) getInt(col);
	} //getShort(int)


	public short getShort(String columnName) throws SQLException
	{
		return getShort(findColumn(columnName));
	} //getShort(String)


	public java.sql.Statement getStatement() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}



	/**
	#start_doc_block#
	 * Get string from column or object.
	 * The exact behaviour of conversion depends on the
	 * passed object type defined in the JDBC spec.
	#end_doc_block#
	*/
	public String getString(int col) throws SQLException
	{
		checkIfClosed();
		checkIfData();
		checkColumn(col);
		synchronized (ociconn)
		{
			try
			{
				// Always uses the string-preserving fetch, passing the current bigD flag through;
				// the rendered string is limited by maxfieldsize.
				OciValue result = ocicursor.getSelectValuePreserveString(col, recInArray(), this.bigD);
				nullvalid = true;
				if (result.isNull())
				{
					lastvalnull = true;
					return null;
				}
				else
				{
					lastvalnull = false;

					return result.toString(maxfieldsize);
				}
			} // end try
			catch (Exception e)
			{
				throw new SQLException(""+ e.getClass().getName() +" - " + e.getMessage());
			}
		} // synchronized
	} //getString(int)

	/**
	#start_doc_block#
	 * Get string from column or object.
	 * The exact behaviour of conversion depends on the
	 * passed object type defined in the JDBC spec.
	#end_doc_block#
	*/
	public String getString(String columnName) throws SQLException
	{
		return getString(findColumn(columnName));
	} //getString(String)

	public Time getTime(int col) throws SQLException {
		return getTime(col, null);
	}

	public Time getTime(int col, java.util.Calendar cal) throws SQLException
	{
		checkIfClosed();
		checkIfData();
		checkColumn( col);
		synchronized (ociconn)
		{
			java.sql.Time out = null;
			try
			{
				out = ocicursor.getTime(col, recInArray(), cal);
				nullvalid=true;
				if (out != null)
				{
					lastvalnull=false;
					return out;
				}
				else
				{
					lastvalnull = true;
					return null;
				}
			} // end try
			catch (Exception e)
			{
				throw new SQLException(""+ e.getClass().getName() +" - " + e.getMessage());
			}
		} // synchronized
	} //getTime(int, Calendar)

	public Time getTime(String columnName) throws SQLException
	{
		// Goes through the name-and-Calendar overload with a null Calendar, which ends in
		// getTime(int, Calendar).
		return getTime(columnName, null);
	}

	public Time getTime(String columnName, java.util.Calendar cal) throws SQLException
	{
		return getTime(findColumn(columnName), cal);
	}

	public Timestamp getTimestamp(int col) throws SQLException {
		return getTimestamp(col, null);
	}

	public Timestamp getTimestamp(int col, java.util.Calendar cal) throws SQLException
	{
		checkIfClosed();
		checkIfData();
		checkColumn(col);
		synchronized (ociconn)
		{
			java.sql.Timestamp out = null;
			try
			{
				// As in getDate, a null return from the cursor is the only null signal.
				out = ocicursor.getTimestamp(col, recInArray(), cal);
				nullvalid=true;
				if (out != null)
				{
					lastvalnull = false;
					return out;
				}
				else
				{
					lastvalnull = true;
					return null;
				}
			} // end try
			catch (Exception e)
			{
				throw new SQLException(""+ e.getClass().getName() +" - " + e.getMessage());
			}
		} // synchronized
	} //getTimestamp(int, Calendar)

	public Timestamp getTimestamp(String columnName) throws SQLException
	{
		return getTimestamp(columnName, null);
	}

	public Timestamp getTimestamp(String columnName, java.util.Calendar cal) throws SQLException
	{
		return getTimestamp(findColumn( columnName), cal);
	}

	public int getType() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	//jdbc 3.0 method
	public URL getURL(int columnIndex) throws SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	//3.0 method
	public URL getURL(String columnLabel) throws SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	/**
	#start_doc_block#
	 * Get a Unicode stream from a column.
	#end_doc_block#
	*/
	public InputStream getUnicodeStream(int col) throws SQLException
	{
		checkIfClosed();
		checkIfData();
		checkColumn(col);
		synchronized (ociconn)
		{
			try
			{
				nullvalid = true;
				if (ocicursor.valWasNull(col, recInArray()))
				{
					lastvalnull = true;
					return null;
				}
				else
				{
					if (ocicursor.isBlobColumn(col) || ocicursor.isOCI8ILobColumn(col) )
					{
						lastvalnull = false;
						if( ocicursor.isOCI8ILobColumn(col)) 
						{
							int clob_type = ocicursor.selectcols[col].externalType();
							OciValue result = ocicursor.getSelectValue(col, recInArray());
							OciLobInputStream ocici = new OciLobInputStream(ocicursor, 1,
							ociconn.jdk_codeset, result, clob_type);
							((Connection)(this.connection)).addLob( ocici);
							return ocici;
						} else
						{
							return new OciInputStream(ocicursor, col, 1, ociconn.jdk_codeset);
						}
					}
					else
					{
						lastvalnull = false;
						OciValue result = ocicursor.getSelectValue(col, recInArray());
						// Non-LOB values are converted by asUnicodeBytes, so the byte encoding of
						// this stream is whatever OciValue produces.
						return new ByteArrayInputStream( result.asUnicodeBytes());
					}
				}
			} // end try
			catch (Exception e)
			{
				throw new SQLException(""+ e.getClass().getName() +" - " + e.getMessage());
			}
		} // synchronized
	} //getUnicodeStream(int)

	/**
	#start_doc_block#
	 * Get a Unicode stream from a column.
	#end_doc_block#
	*/
	public InputStream getUnicodeStream(String columnName) throws SQLException
	{
		return getUnicodeStream(findColumn(columnName));
	} //getUnicodeStream(String)

	public SQLWarning getWarnings() throws SQLException
	{
		// Returns the chain head, or null when no warning arrived since the last next(),
		// clearWarnings() or close().
		return warnings;
	}


	public void insertRow() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public boolean isAfterLast() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public boolean isBeforeFirst() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public boolean isFirst() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public boolean isLast() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public boolean last() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void moveToCurrentRow() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void moveToInsertRow() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	/**
	#start_doc_block#
	 * Move the read pointer one step/row forward.
	 * Rows are fetched from the cursor in arrays of <code>fetchsize</code> rows;
	 * once a row has been passed you cannot go back to it.
	 #end_doc_block#
	*/
	public boolean next() throws SQLException
	{
		// With this order, next() on a closed result throws "already been closed", while next()
		// after it has returned false at the end of the data throws "no more data".
		checkIfClosed();

		if(!moredata) throw new SQLException("ResultSet has no more data.");

		// Set before the maxrows test, so even a next() that returns false at once counts as
		// having been called.
		didNext = true;

		if (maxrows > 0)
		{
			// With maxrows 3, the fourth call finds reccnt at 3 and returns false without
			// fetching; moredata stays true in that case.
			if (recordCount() >= maxrows)
			{
				return false;
			}
		}

		// Warnings from the previous row are dropped before a new fetch can add its own.
		clearWarnings(); 	// clear any previous warning
		// Makes wasNull() throw until a getter reads a column of the row about to be returned.
		nullvalid = false;

		if (callofen) 		// Read from array next time ?
		{
			callofen = false;

			// The no-data condition was seen on the previous fetch and that batch's rows have all
			// been handed out, so the result ends here without calling the cursor again.
			if (exhausted)	// Last fetch was cursor exhaustion ?
			{
				moredata = false;
				return false;
			}

			synchronized (ociconn)
			{
				// A true return signals a condition to examine: only error code 1403 (no data
				// found) is accepted and marks exhaustion, and any other code is thrown as the
				// cursor's exception; on false only warnings are collected.
				if (ocicursor.oci_arrayFetch(fetchsize))
				{
					addWarning(ocicursor.getCDAWarning());
					if (ocicursor.getCDAErrorCode() == 1403) // no data found
					{
						exhausted = true;
						// The last batch holds the cursor's rows-processed count minus the rows
						// already delivered: with fetchsize 10, after two full batches reccnt is
						// 20, and a reported count of 23 makes fetchsize 3.
						fetchsize=ocicursor.getRowsProcessed()-recordCount();
					}
					else
						throw ocicursor.getCDAException();
				}
				else
				{
					addWarning(ocicursor.getCDAWarning());
				}
			} // synchronized

			// A fresh batch starts before its first row, so the increment below lands on index 0.
			recinarray = -1;
		}

		// A final batch with no rows, which happens when every row came in full batches or the
		// query returned none, ends the result on this call.
		if(fetchsize <= 0)
		{
			moredata = false;
			return false;
		}

		// Advances within the batch and counts the row toward the total used by maxrows and the
		// final batch size.
		recinarray++;
		reccnt++;
		// When the row just reached is the last one in the batch (index fetchsize-1), the
		// following next() fetches again: with fetchsize 3 that happens at index 2, and with
		// fetchsize 1 every call fetches.
		if (recInArray() >= fetchsize -1) callofen = true;

		return true;
	} //next()


	public boolean previous() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	/**
	 * Prepare the object for future use.
	 */
	public void private_setup(Statement stmt, OciConnection ociconn, OciCursor ocicursor, int maxrows, int maxfieldsize, int datewid, int fetchsize)
	{
		this.statement = stmt;
		this.fetchsize = fetchsize;
		this.ociconn = ociconn;
		this.ocicursor = ocicursor;
		// Opening happens here: closed becomes false and moredata true so that next() can run;
		// reccnt, recinarray, callofen and exhausted are not reset and keep whatever values they
		// already hold.
		closed = false;
		this.maxrows = maxrows;
		this.maxfieldsize = maxfieldsize;
		this.datewid = datewid;
		moredata = true;
		// Reads the connection from the statement, so stmt must be non-null.
		this.connection = stmt.connection;

	} //private_setup(Statement, OciConnection, OciCursor, int, int, int, int)

	public int recInArray()
	{
		// Index within the current batch, not the overall row number; recordCount() gives the
		// running total.
		return recinarray;
	}

	int recordCount()
	{
		return reccnt;
	}

	public void refreshRow() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public boolean relative(int rows) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public boolean rowDeleted() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public boolean rowInserted() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public boolean rowUpdated() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}



	public void setAutoCloseStatement(boolean newval)
	{
		// Takes effect at the next close(); a result set that is already closed is not affected.
		this.stmtautoclose = newval;
	}

	public void setFetchDirection(int direction) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void setFetchSize(int rows) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateArray(int columnIndex, Array x) throws SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void updateArray(String columnLabel, Array x) throws SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateAsciiStream(String columnLabel, InputStream x, int length) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateBigDecimal(String columnLabel, BigDecimal x) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateBinaryStream(String columnLabel, InputStream x, int length) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateBlob(int columnIndex, java.sql.Blob x) throws SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void updateBlob(String columnLabel, java.sql.Blob x) throws SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void updateBoolean(int columnIndex, boolean x) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateBoolean(String columnLabel, boolean x) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateByte(int columnIndex, byte x) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateByte(String columnLabel, byte x) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateBytes(int columnIndex, byte[] x) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateBytes(String columnLabel, byte[] x) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateCharacterStream(String columnLabel, Reader reader, int length) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateClob(int columnIndex, java.sql.Clob x) throws SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void updateClob(String columnLabel, java.sql.Clob x) throws SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void updateDate(int columnIndex, Date x) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateDate(String columnLabel, Date x) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateDouble(int columnIndex, double x) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateDouble(String columnLabel, double x) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateFloat(int columnIndex, float x) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateFloat(String columnLabel, float x) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateInt(int columnIndex, int x) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateInt(String columnLabel, int x) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateLong(int columnIndex, long x) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateLong(String columnLabel, long x) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateNull(int columnIndex) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateNull(String columnLabel) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateObject(int columnIndex, Object x) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateObject(int columnIndex, Object x, int scaleOrLength) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateObject(String columnLabel, Object x) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateObject(String columnLabel, Object x, int scaleOrLength) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateRef(int columnIndex, Ref x) throws SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void updateRef(String columnLabel, Ref x) throws SQLException
	{
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}


	public void updateRow() throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateShort(int columnIndex, short x) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateShort(String columnLabel, short x) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateString(int columnIndex, String x) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateString(String columnLabel, String x) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateTime(int columnIndex, Time x) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateTime(String columnLabel, Time x) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}


	public void updateTimestamp(String columnLabel, Timestamp x) throws SQLException
	{
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	/**
	#start_doc_block#
	 * If executed after getting some value; tell if the last
	 * 'value' retrieved was a Oracle 'null'.
	 * For example the getDouble method returns zero (0.0) for a null,
	 * which is also a possible value in the database; this call tells them apart.
	 #end_doc_block#
	*/
	public boolean wasNull() throws SQLException
	{
		// Needs an open result positioned on a row as well as a getter already called on that row.
		checkIfClosed();
		checkIfData();
		// After getInt returns 0, this tells a SQL null (true) from a stored zero (false); right
		// after next() it throws because nullvalid was cleared.
		if (nullvalid)
		{
			return lastvalnull;
		}
		else
		{
			throw new SQLException("No getXXX() has been called on a column of the current row");
		}
	} //wasNull()

  // JDBC 4 and later methods: not supported by this driver.
  public <T> T getObject(int columnIndex, Class<T> type) throws java.sql.SQLException {
    // SQLFeatureNotSupportedException is a subclass of SQLException, so callers that catch
    // SQLException also catch these refusals.
    throw new java.sql.SQLFeatureNotSupportedException("getObject");
  }

  public <T> T getObject(String columnLabel, Class<T> type) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getObject");
  }

  public boolean isClosed() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("isClosed");
  }

  public int getHoldability() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getHoldability");
  }

  public java.sql.RowId getRowId(int columnIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getRowId");
  }

  public java.sql.RowId getRowId(String columnLabel) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getRowId");
  }

  public java.sql.NClob getNClob(String columnLabel) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNClob");
  }

  public java.sql.NClob getNClob(int columnIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNClob");
  }

  public java.sql.SQLXML getSQLXML(String columnLabel) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getSQLXML");
  }

  public java.sql.SQLXML getSQLXML(int columnIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getSQLXML");
  }

  public String getNString(int columnIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNString");
  }

  public String getNString(String columnLabel) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNString");
  }

  public java.io.Reader getNCharacterStream(String columnLabel) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNCharacterStream");
  }

  public java.io.Reader getNCharacterStream(int columnIndex) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getNCharacterStream");
  }

  public void updateAsciiStream(String columnLabel, java.io.InputStream x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateAsciiStream");
  }

  public void updateAsciiStream(String columnLabel, java.io.InputStream x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateAsciiStream");
  }

  public void updateAsciiStream(int columnIndex, java.io.InputStream x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateAsciiStream");
  }

  public void updateAsciiStream(int columnIndex, java.io.InputStream x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateAsciiStream");
  }

  public void updateBinaryStream(String columnLabel, java.io.InputStream x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBinaryStream");
  }

  public void updateBinaryStream(int columnIndex, java.io.InputStream x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBinaryStream");
  }

  public void updateBinaryStream(String columnLabel, java.io.InputStream x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBinaryStream");
  }

  public void updateBinaryStream(int columnIndex, java.io.InputStream x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBinaryStream");
  }

  public void updateCharacterStream(String columnLabel, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateCharacterStream");
  }

  public void updateCharacterStream(int columnIndex, java.io.Reader x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateCharacterStream");
  }

  public void updateCharacterStream(int columnIndex, java.io.Reader x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateCharacterStream");
  }

  public void updateCharacterStream(String columnLabel, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateCharacterStream");
  }

  public void updateBlob(int columnIndex, java.io.InputStream inputStream, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBlob");
  }

  public void updateBlob(String columnLabel, java.io.InputStream inputStream) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBlob");
  }

  public void updateBlob(String columnLabel, java.io.InputStream inputStream, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBlob");
  }

  public void updateBlob(int columnIndex, java.io.InputStream inputStream) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateBlob");
  }

  public void updateClob(int columnIndex, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateClob");
  }

  public void updateClob(String columnLabel, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateClob");
  }

  public void updateClob(int columnIndex, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateClob");
  }

  public void updateClob(String columnLabel, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateClob");
  }

  public void updateRowId(int columnIndex, java.sql.RowId x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateRowId");
  }

  public void updateRowId(String columnLabel, java.sql.RowId x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateRowId");
  }

  public void updateNString(int columnIndex, String nString) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNString");
  }

  public void updateNString(String columnLabel, String nString) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNString");
  }

  public void updateNClob(String columnLabel, java.sql.NClob nClob) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateNClob(int columnIndex, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateNClob(String columnLabel, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateNClob(int columnIndex, java.sql.NClob nClob) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateNClob(String columnLabel, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateNClob(int columnIndex, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNClob");
  }

  public void updateSQLXML(String columnLabel, java.sql.SQLXML xmlObject) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateSQLXML");
  }

  public void updateSQLXML(int columnIndex, java.sql.SQLXML xmlObject) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateSQLXML");
  }

  public void updateNCharacterStream(String columnLabel, java.io.Reader reader, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNCharacterStream");
  }

  public void updateNCharacterStream(int columnIndex, java.io.Reader x) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNCharacterStream");
  }

  public void updateNCharacterStream(String columnLabel, java.io.Reader reader) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNCharacterStream");
  }

  public void updateNCharacterStream(int columnIndex, java.io.Reader x, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("updateNCharacterStream");
  }

  public <T> T unwrap(Class<T> iface) throws java.sql.SQLException {
    // Only this object itself can be unwrapped: unwrap(java.sql.ResultSet.class) returns this,
    // while an interface it does not implement throws.
    if (iface.isInstance(this)) return iface.cast(this);
    throw new java.sql.SQLException("Not a wrapper for " + iface);
  }

  public boolean isWrapperFor(Class<?> iface) throws java.sql.SQLException {
    // Mirrors unwrap: true exactly when unwrap would return this rather than throw.
    return iface.isInstance(this);
  }
}
