/*
 * Exposes a forward-only, read-only JDBC ResultSet over a TDS reply stream. next() reads one row
 * token at a time from the TdsInputStream and fills a vector of TdsEntry objects, one for each
 * column described by the metadata. Entries are created on the first row and reloaded in place for
 * later rows. Each getter resolves a 1-based column index, or a case-insensitive column name, to
 * its entry and lets the entry convert the value; the entry touched last is remembered so
 * wasNull() can report on it. A maxRows limit stops next() after that many rows and drains the
 * rest, and close() also reads through any remaining rows before dropping its references.
 * Scrolling, updating and most typed-mapping methods throw SQLException or
 * SQLFeatureNotSupportedException.
 */
package weblogic.jdbc.mssqlserver4;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;
import java.util.Vector;

public class TdsResultSet extends BaseHandler implements ResultSet,
		ITdsResultSet {
	private static boolean verbose = false;
	/**
	 * Column descriptions. They supply the column count that sizes the entry vector and the names
	 * that hasColumn searches. This stays null when the statement-only constructor is used.
	 */
	private ITdsResultSetMetaData metadata = null;
	/**
	 * Source of row tokens. nextRow returns false whenever this is null, which is how a result set
	 * without a stream reports that it has no rows.
	 */
	private TdsInputStream reply = null;
	/**
	 * Holds one TdsEntry for each column, at index column minus one. It is null until the first
	 * row is read, and clearEntries empties it when the rows end or a read fails.
	 */
	private Vector entries = null;
	/**
	 * The entry most recently returned by getEntry. wasNull reports on it, and it is set back to
	 * null whenever the entries are cleared.
	 */
	private TdsEntry lastEntry = null;
	/**
	 * Counts the rows read by nextRow, including rows skipped while draining. Zero means the
	 * entries have not been created yet.
	 */
	private int rid = 0;

	/**
	 * Row limit applied by next(). With maxRows 3, the fourth call drains the stream and returns
	 * false.
	 */
	private int maxRows = 0;

	/**
	 * Cleared by close().
	 */
	public Statement statement = null;

	/**
	 * Builds an empty result with no metadata and no reply stream, so next() returns false at once
	 * and getMetaData returns null.
	 */
	public TdsResultSet(Statement statement) {
		this.statement = statement;
	}

	/**
	 * Builds a result that reads rows from reply and uses meta for the column layout; maxRows 0
	 * means no limit.
	 */
	public TdsResultSet(ITdsResultSetMetaData meta, TdsInputStream reply,
			int maxRows) {
		this.statement = statement;
		this.metadata = meta;
		this.reply = reply;
		this.maxRows = maxRows;
	}

	/**
	 * Cursor movement other than next() is not supported: absolute, first, last, relative,
	 * previous and the position checks all throw SQLException.
	 */
	public boolean absolute(int row) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void afterLast() throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void beforeFirst() throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	/**
	 * Row changes are not supported; this method, insertRow, deleteRow, updateRow and the other
	 * row-change methods throw SQLException.
	 */
	public void cancelRowUpdates() throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	/**
	 * The vector is emptied rather than discarded, so getEntry afterwards sees zero columns and
	 * reports an invalid column number. lastEntry is cleared so wasNull returns true until another
	 * getter runs.
	 */
	private void clearEntries() {
		if (entries != null)
			entries.removeAllElements();
		lastEntry = null; // Clear cache
	}

	public void close() throws SQLException {
		// A second close does nothing, because the isClosed check guards the whole body.
		if (!isClosed()) {
			try {
				// Consume the remaining rows of the current result set
				int rowCount = 0;
				// Reading through the remaining rows leaves the reply stream past this result's
				// rows. Errors while draining are swallowed so the references below are still
				// released.
				while (next())
					rowCount++;
			} catch (SQLException ex) {
			}

			// Dropping these references releases the stream, entries, metadata and statement held
			// by this object.
			reply = null;
			entries = null;
			metadata = null;
			statement = null;
			lastEntry = null;
			warnings = null;

			// Runs after the drain, because the drain calls next(), which calls complainIfClosed
			// on every row.
			super.close();
		}
	}

	public void deleteRow() throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	/**
	 * Map a SQL column name into its column id
	 */
	public int findColumn(String columnName) throws SQLException {
		this.complainIfClosed();
		
		// hasColumn returns -1 when no name matches, so an unknown name becomes a TdsException
		// here instead of a -1 result.
		int columnId = hasColumn(columnName);
		if (columnId == -1)
			throw new TdsException("Invalid column name '" + columnName + "'.",
					"01000", -49);
		return columnId;
	}

	public boolean first() throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	/**
	 * Array, Blob, Clob, Ref and type-map lookups throw SQLException.
	 */
	public Array getArray(int columnIndex) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public Array getArray(String colName) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public InputStream getAsciiStream(int columnIndex) throws SQLException {
		// The entry decides how the column's value is exposed as an ASCII stream.
		return getEntry(columnIndex).getAsciiStream();
	}

	public InputStream getAsciiStream(String columnName) throws SQLException {
		InputStream is = null;
		// Like every name-based getter below, this resolves the name through findColumn, which
		// throws for an unknown name, so lookup errors come from there.
		int columnIndex = findColumn(columnName);
		if (columnIndex != -1)
			is = getAsciiStream(columnIndex);
		return is;
	}

	/**
	 * Fetches the column through getObject and returns null for SQL NULL. It then converts by
	 * runtime type: a BigDecimal is returned as is, a BigInteger is wrapped, a Double is rebuilt
	 * from its text, and anything else is parsed from toString().
	 */
	public BigDecimal getBigDecimal(final int columnIndex) throws SQLException {
		final Object obj = this.getObject(columnIndex);
		// wasNull reads lastEntry, which the getObject call has just set, so this tests the same
		// column.
		if (this.wasNull()) {
			return null;
		}
		BigDecimal result = null;
		if (obj instanceof BigDecimal) {
			result = (BigDecimal) obj;
		} else if (obj instanceof Double) {
			// Converting Scientific notation
			final String strValue = ((Double) obj).toString();
			// A Double's text such as "1.5E10" is split at 'E' into mantissa "1.5" and exponent
			// 10, and movePointRight(10) yields 15000000000. "1.0E-5" has a negative exponent, so
			// the point moves left and the result is 0.000010.
			try {
				final int posOfE = strValue.indexOf('E');
				// Plain forms such as "0.25" go straight to the BigDecimal constructor. "NaN" and
				// "Infinity" have no 'E' and fail there.
				if (posOfE == -1) {
					result = new BigDecimal(strValue);
				} else {
					final String mantissa = strValue.substring(0, posOfE);
					final int exp = Integer.parseInt(strValue
							.substring(posOfE + 1));
					final BigDecimal bdMantissa = new BigDecimal(mantissa);
					result = bdMantissa.movePointRight(exp);
				}
			} catch (final NumberFormatException e) {
				// The NumberFormatException is rethrown as SQLException carrying the text that
				// failed to parse.
				throw new SQLException("Could not parse " + strValue);
			}
		} else if (obj instanceof BigInteger) {
			result = new BigDecimal((BigInteger) obj);
		} else {
			// Other types, for example Integer 42, go through toString() as "42". Text that is not
			// a number throws NumberFormatException, which is not caught here.
			result = new BigDecimal(obj.toString());
		}
		return result;
	}

	public BigDecimal getBigDecimal(int columnIndex, int scale)
			throws SQLException {
		// The scale is passed to the entry, which builds the result.
		return getEntry(columnIndex).getBigDecimal(scale);
	}

	public BigDecimal getBigDecimal(final String columnName)
			throws SQLException {
		// Same conversion as the index form, but the column is resolved by name through
		// getObject(String).
		final Object obj = this.getObject(columnName);
		if (this.wasNull()) {
			return null;
		}
		BigDecimal result = null;
		if (obj instanceof BigDecimal) {
			result = (BigDecimal) obj;
		} else if (obj instanceof Double) {
			// Converting Scientific notation
			final String strValue = ((Double) obj).toString();
			try {
				final int posOfE = strValue.indexOf('E');
				if (posOfE == -1) {
					result = new BigDecimal(strValue);
				} else {
					final String mantissa = strValue.substring(0, posOfE);
					final int exp = Integer.parseInt(strValue
							.substring(posOfE + 1));
					final BigDecimal bdMantissa = new BigDecimal(mantissa);
					result = bdMantissa.movePointRight(exp);
				}
			} catch (final NumberFormatException e) {
				throw new SQLException("Could not parse " + strValue);
			}
		} else if (obj instanceof BigInteger) {
			result = new BigDecimal((BigInteger) obj);
		} else {
			result = new BigDecimal(obj.toString());
		}
		return result;
	}

	public BigDecimal getBigDecimal(String columnName, int scale)
			throws SQLException {
		BigDecimal value = null;
		int column = findColumn(columnName);
		if (column != -1)
			value = getBigDecimal(column, scale);
		return value;
	}

	public InputStream getBinaryStream(int columnIndex) throws SQLException {
		// Returns the column's bytes as a stream supplied by the entry.
		return getEntry(columnIndex).getBinaryStream();
	}

	public InputStream getBinaryStream(String columnName) throws SQLException {
		InputStream is = null;
		int columnIndex = findColumn(columnName);
		if (columnIndex != -1)
			is = getBinaryStream(columnIndex);
		return is;
	}

	public Blob getBlob(int i) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public Blob getBlob(String colName) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public boolean getBoolean(int columnIndex) throws SQLException {
		// Read as an integer: any nonzero value, such as 1 or -1, is true, and 0 is false.
		return getEntry(columnIndex).getInt() != 0;
	}

	public boolean getBoolean(String columnName) throws SQLException {
		boolean value = false;
		int column = findColumn(columnName);
		if (column != -1)
			value = getBoolean(column);
		return value;
	}

	public byte getByte(int columnIndex) throws SQLException {
		// The narrowing cast keeps the low eight bits, so 300 becomes 44 and 200 becomes -56.
		return (byte) getEntry(columnIndex).getInt();
	}

	public byte getByte(String columnName) throws SQLException {
		byte value = 0;
		int column = findColumn(columnName);
		if (column != -1)
			value = getByte(column);
		return value;
	}

	public byte[] getBytes(int columnIndex) throws SQLException {
		return getEntry(columnIndex).getBytes();
	}

	public byte[] getBytes(String columnName) throws SQLException {
		byte[] value = null;
		int column = findColumn(columnName);
		if (column != -1)
			value = getBytes(column);
		return value;
	}

	public Reader getCharacterStream(int columnIndex) throws SQLException {
		// Wraps the entry's binary stream in an InputStreamReader, which decodes with the platform
		// default charset. A null stream gives a null reader.
		Reader reader = null;
		InputStream binaryStream = getEntry(columnIndex).getBinaryStream();
		if (binaryStream != null)
			reader = new InputStreamReader(binaryStream);
		return reader;
	}

	public Reader getCharacterStream(String columnName) throws SQLException {
		Reader value = null;
		int column = findColumn(columnName);
		if (column != -1)
			value = getCharacterStream(column);
		return value;
	}

	public Clob getClob(int i) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public Clob getClob(String colName) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public int getConcurrency() throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public String getCursorName() throws SQLException {
		// Returns an empty name instead of throwing, unlike most unsupported methods here.
		return "";
	}

	public Date getDate(final int columnIndex) throws SQLException {
		return getEntry(columnIndex).getDate();
	}

	/**
	 * The Calendar variants of getDate, getTime and getTimestamp throw; only the forms without a
	 * Calendar return values.
	 */
	public Date getDate(int i, Calendar cal) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public Date getDate(String columnName) throws SQLException {
		Date value = null;
		int column = findColumn(columnName);
		if (column != -1)
			value = getDate(column);
		return value;
	}

	public Date getDate(String colName, Calendar cal) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public double getDouble(int columnIndex) throws SQLException {
		return getEntry(columnIndex).getDouble();
	}

	public double getDouble(String columnName) throws SQLException {
		double value = 0;
		int column = findColumn(columnName);
		if (column != -1)
			value = getDouble(column);
		return value;
	}

	/**
	 * Checks the 1-based index against the number of entries in the current row and records the
	 * entry for wasNull. For example, index 3 on a two-column row gives "Invalid column number
	 * (3). This table has 2 columns..." with SQLState S1002. Before the first next(), entries is
	 * null, cols stays 0, and the message adds the hint to call next().
	 */
	protected TdsEntry getEntry(int columnIndex) throws SQLException {
		this.complainIfClosed();
		
		int cols = 0;
		int skipForward = 0;

		if (entries != null)
			cols = entries.size();

		// Spec: the first column is column 1, the second is column 2, etc
		if (columnIndex >= 1 && columnIndex <= cols)
			skipForward = columnIndex - 1;
		else {
			String tdsError = "Invalid column number (" + columnIndex + ").";
			// The column count appears only when a row is loaded. After clearEntries the vector is
			// empty, so only the invalid index is reported.
			if (cols > 0)
				tdsError += " This table has " + cols
						+ " columns (a valid index is 1 trough " + cols + ").";
			if (entries == null)
				tdsError += " Use next() to fetch the data before calling any getXXX method.";

			throw new SQLException(tdsError, "S1002");
		}

		// Remember the entry for wasNull()
		lastEntry = (TdsEntry) entries.elementAt(skipForward);
		// A slot can be null when setEntry grew the vector past columns that were never filled;
		// that case gets its own TdsException.
		if (lastEntry == null)
			throw new TdsException("Invalid index " + columnIndex + ".",
					"S1002");
		return lastEntry;
	}

	public int getFetchDirection() throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public int getFetchSize() throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public float getFloat(int columnIndex) throws SQLException {
		// Read as a double and narrowed to float, which keeps only about seven significant digits.
		return (float) getEntry(columnIndex).getDouble();
	}

	public float getFloat(String columnName) throws SQLException {
		float value = 0;
		int column = findColumn(columnName);
		if (column != -1)
			value = getFloat(column);
		return value;
	}

	public int getInt(int columnIndex) throws SQLException {
		return getEntry(columnIndex).getInt();
	}

	public int getInt(String columnName) throws SQLException {
		int value = 0;
		int column = findColumn(columnName);
		if (column != -1)
			value = getInt(column);
		return value;
	}

	public long getLong(int columnIndex) throws SQLException {
		return getEntry(columnIndex).getLong();
	}

	public long getLong(String columnName) throws SQLException {
		long value = 0;
		int column = findColumn(columnName);
		if (column != -1)
			value = getLong(column);
		return value;
	}

	public ResultSetMetaData getMetaData() throws SQLException {
		// Returns null for a result built with the statement-only constructor.
		this.complainIfClosed();
		return this.metadata;
	}

	public Object getObject(int columnIndex) throws SQLException {
		// The entry picks the Java type for each column; both getBigDecimal overloads without a
		// scale rely on this value.
		return getEntry(columnIndex).getObject();
	}

	public Object getObject(int i, Map map) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public Object getObject(String columnName) throws SQLException {
		Object value = null;
		int column = findColumn(columnName);
		if (column != -1)
			value = getObject(column);
		return value;
	}

	public Object getObject(String colName, Map map) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public Ref getRef(int i) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public Ref getRef(String colName) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public int getRow() throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public short getShort(int columnIndex) throws SQLException {
		// Narrowed like getByte: 70000 keeps its low 16 bits and becomes 4464.
		return (short) getEntry(columnIndex).getInt();
	}

	public short getShort(String columnName) throws SQLException {
		short value = 0;
		int column = findColumn(columnName);
		if (column != -1)
			value = getShort(column);
		return value;
	}

	public Statement getStatement() throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public String getString(int columnIndex) throws SQLException {
		return getEntry(columnIndex).getString();
	}

	public String getString(String columnName) throws SQLException {
		String value = null;
		int column = findColumn(columnName);
		if (column != -1)
			value = getString(column);
		return value;
	}

	public Time getTime(final int columnIndex) throws SQLException {
		return getEntry(columnIndex).getTime();
	}

	public Time getTime(int i, Calendar cal) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public Time getTime(final String columnName) throws SQLException {
		Time value = null;
		final int column = findColumn(columnName);
		if (column != -1)
			value = getTime(column);
		return value;
	}

	public Time getTime(String colName, Calendar cal) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public Timestamp getTimestamp(final int columnIndex) throws SQLException {
		return getEntry(columnIndex).getTimestamp();
	}

	public Timestamp getTimestamp(int i, Calendar cal) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public Timestamp getTimestamp(String columnName) throws SQLException {
		Timestamp value = null;
		int column = findColumn(columnName);
		if (column != -1)
			value = getTimestamp(column);
		return value;
	}

	public Timestamp getTimestamp(String colName, Calendar cal)
			throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public int getType() throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	/**
	 * URL access is labelled as a JDBC 3.0 method and throws.
	 */
	public URL getURL(int columnIndex) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public URL getURL(String columnName) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public InputStream getUnicodeStream(int i) throws SQLException {
		// Returns the value as a stream chosen by the entry.
		return getEntry(i).getUnicodeStream();
	}

	public InputStream getUnicodeStream(String columnName) throws SQLException {
		InputStream value = null;
		int column = findColumn(columnName);
		if (column != -1)
			value = getUnicodeStream(column);
		return value;
	}

	/**
	 * Compares the label, ignoring case, with each column's metadata name in order, so "ID"
	 * matches a column named "id". When names repeat, the lowest index wins. Columns with a null
	 * name are skipped, and a null label returns -1.
	 */
	protected int hasColumn(String columnLabel) throws SQLException {
		this.complainIfClosed();
		int columnIndex;

		if (columnLabel != null) {
			// metadata must be non-null here, because close() sets it to null.
			int columnCount = metadata.getColumnCount();
			// Spec: the first column is column 1
			for (columnIndex = 1; columnIndex <= columnCount; columnIndex++) {
				String name = metadata.getColumn(columnIndex).getColumnName();
				if (name != null)
					if (columnLabel.equalsIgnoreCase(name))
						return columnIndex;
			}
		}
		return -1;
	}

	/**
	 * Unlike getEntry, this checks without throwing. It returns false for a null vector, for an
	 * index outside 1..size, and for a slot left null by setEntry's growth. For example, after
	 * setEntry(3, e) alone, hasEntry(1) is false and hasEntry(3) is true.
	 */
	public boolean hasEntry(int index) {
		if (entries != null && index > 0 && index <= entries.size())
			return entries.elementAt(index - 1) != null;
		return false;
	}

	public void insertRow() throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public boolean isAfterLast() throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public boolean isBeforeFirst() throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public boolean isFirst() throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public boolean isLast() throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public boolean last() throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void moveToCurrentRow() throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void moveToInsertRow() throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public boolean next() throws SQLException {
		this.complainIfClosed();
		try {
			// maxRows == 0 means there is no row limit
			if (this.maxRows != 0 && rid >= this.maxRows) {
				// Limit reached: drain the remaining rows
				int rowCount = 0;
				// Draining calls nextRow until a non-row token appears, so the stream ends up past
				// this result's rows; rid keeps counting the skipped rows. The reply check stops
				// the loop once reply is null.
				while (nextRow() && reply != null)
					rowCount++;
				// After the limit is hit, every later call returns false, because rid only grows
				// and so stays at or above maxRows.
				return false;
			}

			// Below the limit, the result is simply whether another row token was read.
			return nextRow();
		} catch (IOException e) {
			// The entries are cleared before the I/O error is wrapped in TdsException. A partly
			// read row then cannot be reached through the getters, which report an invalid column
			// instead.
			clearEntries();
			throw new TdsException(e);
		}
	}

	protected boolean nextRow() throws SQLException, IOException {
		clearWarnings();

		// No reply stream: nothing left to read
		if (reply == null)
			return false;

		// Check for next row token (209)
		int token = reply.read();
		// Any other byte ends the rows. It is pushed back with unread so the next reader of the
		// stream sees it; -1 marks end of stream and is not pushed back. The entries are cleared
		// so getters fail after the last row.
		if (token != 209) {
			if (token != -1)
				reply.unread(token);
			clearEntries();
			return false;
		}

		int numCols = metadata.getColumnCount();

		// rid is 0 only before the first row, because it never goes back down, so entries are
		// created exactly once for each result.
		if (rid == 0)
			// First row: create column entries
			for (int cid = 1; cid <= numCols; cid++) {
				// Each entry gets its column description and the shared reply stream. The handler
				// protocol is copied so every entry uses the same setting as this result set.
				TdsEntry entry = new TdsEntry(metadata.getColumn(cid), reply);
				entry.handlerProtocol = this.handlerProtocol;
				setEntry(cid, entry);
			}
		else
			// Later rows: reload the existing entries
			for (int i = 0; i < numCols; i++) {
				// Later rows reuse the same entry objects, so a lastEntry kept from the previous
				// row now refers to an entry reloaded from this row.
				TdsEntry entry = (TdsEntry) entries.elementAt(i);
				entry.reload(reply);
			}
		// This count is what next() compares against maxRows.
		rid++;
		return true;
	}

	public boolean previous() throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void refreshRow() throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public boolean relative(int rows) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public boolean rowDeleted() throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public boolean rowInserted() throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public boolean rowUpdated() throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	/**
	 * Creates the vector lazily, with capacity equal to the column count or 20 when there is no
	 * metadata, and grows it with null slots as needed. columnIndex is 1-based, so setEntry(5, e)
	 * on an empty vector sets the size to 5 and stores e at index 4. An index below 1 makes
	 * setElementAt throw ArrayIndexOutOfBoundsException.
	 */
	public void setEntry(int columnIndex, TdsEntry entry) throws SQLException {
		if (entries == null) {
			int size = 20;
			if (metadata != null)
				size = metadata.getColumnCount();
			entries = new Vector<>(size);
		}
		// Expand vector if required
		if (entries.size() < columnIndex)
			entries.setSize(columnIndex);

		// Store entry
		entries.setElementAt(entry, columnIndex - 1);
	}

	/**
	 * Fetch direction and fetch size cannot be read or changed; these methods throw SQLException.
	 */
	public void setFetchDirection(int direction) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void setFetchSize(int rows) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	/**
	 * Array, Blob, Clob and Ref updates are labelled as JDBC 3.0 methods and throw SQLException
	 * like the other update methods.
	 */
	public void updateArray(int columnIndex, Array x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void updateArray(String columnName, Array x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void updateAsciiStream(int columnIndex, InputStream x, int length)
			throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateAsciiStream(String columnName, InputStream x, int length)
			throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateBigDecimal(int columnIndex, BigDecimal x)
			throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateBigDecimal(String columnName, BigDecimal x)
			throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateBinaryStream(int columnIndex, InputStream x, int length)
			throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateBinaryStream(String columnName, InputStream x, int length)
			throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateBlob(int columnIndex, Blob x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void updateBlob(String columnName, Blob x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void updateBoolean(int columnIndex, boolean x) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateBoolean(String columnName, boolean x) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateByte(int columnIndex, byte x) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateByte(String columnName, byte x) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateBytes(int columnIndex, byte[] x) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateBytes(String columnName, byte[] x) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateCharacterStream(int columnIndex, Reader x, int length)
			throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateCharacterStream(String columnName, Reader x, int length)
			throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateClob(int columnIndex, Clob x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void updateClob(String columnName, Clob x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void updateDate(int columnIndex, Date x) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateDate(String columnName, Date x) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateDouble(int columnIndex, double x) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateDouble(String columnName, double x) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateFloat(int columnIndex, float x) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateFloat(String columnName, float x) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateInt(int columnIndex, int x) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateInt(String columnName, int x) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateLong(int columnIndex, long x) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateLong(String columnName, long x) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateNull(int columnIndex) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateNull(String columnName) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateObject(int columnIndex, Object x) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateObject(int columnIndex, Object x, int scale)
			throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateObject(String columnName, Object x) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateObject(String columnName, Object x, int scale)
			throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateRef(int columnIndex, Ref x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void updateRef(String columnName, Ref x) throws SQLException {
		throw new SQLException("This JDBC 3.0 method is not implemented");
	}

	public void updateRow() throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateShort(int columnIndex, short x) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateShort(String columnName, short x) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateString(int columnIndex, String x) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateString(String columnName, String x) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateTime(int columnIndex, Time x) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateTime(String columnName, Time x) throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateTimestamp(int columnIndex, Timestamp x)
			throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public void updateTimestamp(String columnName, Timestamp x)
			throws SQLException {
		throw new SQLException("This JDBC 2.0 method is not implemented");
	}

	public boolean wasNull() throws SQLException {
		this.complainIfClosed();
		// Returns true when no getter has run since the entries were last cleared, and also when
		// the entry read last reports isNull. It describes the column read most recently, not any
		// particular column index.
		return (lastEntry != null) ? lastEntry.isNull() : true;
	}
	

  // JDBC 4 and later methods: not supported by this driver.
  public <T> T getObject(int columnIndex, Class<T> type) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getObject");
  }

  public <T> T getObject(String columnLabel, Class<T> type) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getObject");
  }

  /**
   * Holdability, RowId, NClob, SQLXML and national-character getters throw
   * SQLFeatureNotSupportedException, a subclass of SQLException, with the method name as the
   * message.
   */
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

  /**
   * The stream and reader update forms with no length or a long length throw
   * SQLFeatureNotSupportedException, like the older update methods.
   */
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

  /**
   * The Blob, Clob and NClob updates that take streams or readers also throw
   * SQLFeatureNotSupportedException naming the method.
   */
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

  /**
   * RowId, NString, SQLXML and national character stream updates are also refused with
   * SQLFeatureNotSupportedException.
   */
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
    // Returns this object cast to iface when it implements that interface, for example ResultSet
    // or ITdsResultSet. A null iface throws NullPointerException.
    if (iface.isInstance(this)) return iface.cast(this);
    // Any other type is refused with SQLException naming the interface.
    throw new java.sql.SQLException("Not a wrapper for " + iface);
  }

  public boolean isWrapperFor(Class<?> iface) throws java.sql.SQLException {
    // True exactly when unwrap would return instead of throwing.
    return iface.isInstance(this);
  }
}
