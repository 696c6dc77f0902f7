/*
 * Describes the columns of a table or query by running a query that can return no rows and reading
 * its result-set metadata, and carries that description across processes through Externalizable.
 * Columns sit in an array sized one larger than the column count, so that column(i), index(name),
 * getColumnArray and toString all count from 1 as JDBC does. Either setup or readExternal fills
 * the fields, and writeExternal and readExternal must keep the same field order.
 */
package weblogic.db.jdbc;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.utils.StringUtils;

public final class Schema implements Externalizable {
	/**
	 * Holds colcnt + 1 entries; slot 0 is never filled by setup, so real columns live at
	 * 1..colcnt.
	 */
	private Column[]	colsbuf = null;
	private int			colcnt = 0;
	private String		attributes = null;
	private String		tableName = null;

	public String attributes() {
		return attributes;
	}

	public Column column(int index) throws DataSetException {
		try {
			// A negative index, one past colcnt, or a call before the array exists turns into a
			// DataSetException rather than a runtime exception.
			return colsbuf[index];
		} catch (Exception ex) {
			throw new DataSetException("Invalid column index: " + index);
		}
	}

	public Column column(String name) throws DataSetException {
		return column(index(name));
	}

	public void destroy() {
	}

	Column[] getColumnArray() {
		try {
			int numcols = numberOfColumns();
			// The extra slot keeps each column at its 1-based number, and any failure yields an
			// empty array instead of an exception.
			Column[] columnsarray = new Column[numcols + 1];
			for (int i = 1; i <= numcols; i++)
				columnsarray[i] = column(i);

			return columnsarray;
		} catch (Exception e) {
			return new Column[0];
		}
	}


	/**
	 * Matching ignores case and the first match wins, so "id" finds a column named "ID" even if a
	 * later column has the same name.
	 */
	public int index(String name) throws DataSetException {
		for (int i = 1; i <= numberOfColumns(); i++) {
			if (column(i).name().equalsIgnoreCase(name)) {
				return i;
			}
		}

		throw new DataSetException("Invalid column name: " + name);
	}

	public void initialize() {
	}

	public int numberOfColumns() {
		return colcnt;
	}

	public void readExternal(ObjectInput oin) throws IOException, ClassNotFoundException {
		WLObjectInput din = (WLObjectInput) oin;

		// The order here is count, attributes, table name, then columns, matching writeExternal
		// exactly.
		colcnt = din.readInt();
		attributes = din.readString();
		tableName = din.readString();

		Object[] columns = din.readArrayOfConsistentObjects();
		// Every slot is copied, including slot 0, so the incoming array must hold colcnt + 1
		// elements.
		this.colsbuf = new Column[colcnt + 1];
		
		for (int i = 0; i < colsbuf.length; i++) {
			colsbuf[i] = (Column) columns[i];
		}
	}

	public static Schema schema(Connection connection, String tableName) throws SQLException, DataSetException {
		return schema(connection, tableName, "*");
	}

	/**
	 * The attributes text is placed verbatim in the select list, so "a, b" yields a two-column
	 * schema.
	 */
	public static Schema schema(Connection connection, String tableName, String attributes) throws SQLException, DataSetException {
		Statement statement = connection.createStatement();
		String sql = "select " + attributes + " from " + tableName;
		ResultSet result;
		try {
			// The always-false condition returns no rows, so only column metadata is fetched; on
			// failure the statement is closed before rethrowing.
			result = statement.executeQuery(sql + " where  1 = 0");
		} catch (SQLException e) {
			statement.close();
			throw e;
		}
		if (result == null) {
			statement.close();
			throw new DataSetException("Error retrieving Schema info for: [" + sql + "]");
		}

		Schema schema = new Schema();
		schema.attributes = attributes;
		schema.tableName = tableName;
		// Metadata is read while the result set is still open, before both are closed.
		schema.setup(result.getMetaData());

		result.close();
		statement.close();

		return schema;
	}

	void setup(java.sql.ResultSetMetaData metaData) throws SQLException {
		colcnt = metaData.getColumnCount();
		colsbuf = new Column[colcnt + 1];
		for (int i = 1; i <= colcnt; i++) {
			Column column = new Column();
			column.setup(metaData, i);
			colsbuf[i] = column;
		}
	}

	public String tableName() {
		return tableName;
	}

	@Override
	public String toString() {
		try {
			String str = "";
			int nc = numberOfColumns();

			str += StringUtils.padStringWidth("Name", 20);
			str += StringUtils.padStringWidth("DB Type", 15);
			str += StringUtils.padStringWidth("Type", 15);
			str += StringUtils.padStringWidth("Length", 7);
			str += StringUtils.padStringWidth("Prec", 5);
			str += StringUtils.padStringWidth("Scale", 6);
			str += StringUtils.padStringWidth("Null OK", 8);
			str += "\n";

			// A column whose lookup fails is left out of the table instead of ending the output.
			for (int i = 1; i <= nc; i++) {
				try {
					Column c = column(i);
					str += StringUtils.padStringWidth(c.name(), 20);
					str += StringUtils.padStringWidth(c.dbtype(), 15);
					str += StringUtils.padStringWidth(c.type(), 15);
					str += StringUtils.padStringWidth(c.length(), 7);
					str += StringUtils.padStringWidth(c.precision(), 5);
					str += StringUtils.padStringWidth(c.scale(), 6);
					str += StringUtils.padStringWidth(c.nullAllowed() ? "yes" : "no", 8);
					str += "\n";
				} catch (DataSetException e) {
				}
			}

			return str;
		} catch (Exception ex) {
			// Any other failure produces a message string instead of throwing from toString.
			return "Exception: " + ex.getMessage();
		}
	}

	public void writeExternal(ObjectOutput oout) throws IOException {
		WLObjectOutput dout = (WLObjectOutput) oout;

		dout.writeInt(colcnt);
		dout.writeString(attributes);
		dout.writeString(tableName);
		// The whole buffer is written, including the empty slot 0, which readExternal expects.
		dout.writeArrayOfConsistentObjects(colsbuf);
	}
}
