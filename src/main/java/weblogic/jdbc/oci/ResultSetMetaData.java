package weblogic.jdbc.oci;

import java.sql.SQLException;
import java.sql.Types;

import weblogic.db.oci.OciColumn;
import weblogic.db.oci.OciCursor;

/**
 * The columns of a result set as the cursor described them: the OCI internal type of each select
 * item is reported as its java.sql.Types type, with the name, sizes and nullability the
 * description gives. Table, schema and catalog are not part of the description and come back
 * empty.
 */
public final class ResultSetMetaData implements java.sql.ResultSetMetaData {

	/** OCI internal type codes. */
	private static final int VARCHAR2 = 1;
	private static final int NUMBER = 2;
	private static final int INTEGER = 3;
	private static final int FLOAT = 4;
	private static final int LONG = 8;
	private static final int ROWID = 11;
	private static final int DATE = 12;
	private static final int RAW = 23;
	private static final int LONG_RAW = 24;
	private static final int CHAR = 96;
	private static final int CLOB = 112;
	private static final int BLOB = 113;

	/** Largest precision of an Oracle NUMBER; a NUMBER described with precision 0 has no limit. */
	private static final int MAX_NUMBER_PRECISION = 38;

	private OciCursor cursor;
	private int datewidth;

	ResultSetMetaData() {
	}

	/** datewidth: the width of the server's date text, reported as the size of DATE columns. */
	void private_setup(OciCursor cursor, int datewidth) {
		this.cursor = cursor;
		this.datewidth = datewidth;
	}

	private OciColumn column(int col) throws SQLException {
		if (col < 1 || col > cursor.size())
			throw new SQLException("Invalid column reference - " + col);
		return cursor.selectcols[col];
	}

	private int ociType(int col) throws SQLException {
		return column(col).internalType();
	}

	private static boolean isNumeric(int t) {
		return t == NUMBER || t == INTEGER || t == FLOAT;
	}

	private static boolean isCharacter(int t) {
		return t == VARCHAR2 || t == CHAR || t == LONG || t == ROWID || t == CLOB;
	}

	public int getColumnCount() throws SQLException {
		return cursor.size();
	}

	public String getColumnName(int col) throws SQLException {
		return column(col).name();
	}

	public String getColumnLabel(int col) throws SQLException {
		return getColumnName(col);
	}

	public int getColumnType(int col) throws SQLException {
		switch (ociType(col)) {
		case VARCHAR2:
		case ROWID:
			return Types.VARCHAR;
		case CHAR:
			return Types.CHAR;
		case NUMBER:
			return Types.NUMERIC;
		case INTEGER:
			return Types.INTEGER;
		case FLOAT:
			return Types.FLOAT;
		case LONG:
			return Types.LONGVARCHAR;
		case DATE:
			return Types.TIMESTAMP;
		case RAW:
			return Types.VARBINARY;
		case LONG_RAW:
			return Types.LONGVARBINARY;
		case CLOB:
			return Types.CLOB;
		case BLOB:
			return Types.BLOB;
		default:
			return Types.OTHER;
		}
	}

	public String getColumnTypeName(int col) throws SQLException {
		return column(col).typeString(ociType(col));
	}

	public String getColumnClassName(int col) throws SQLException {
		switch (getColumnType(col)) {
		case Types.VARCHAR:
		case Types.CHAR:
		case Types.LONGVARCHAR:
			return "java.lang.String";
		case Types.NUMERIC:
			return "java.math.BigDecimal";
		case Types.INTEGER:
			return "java.lang.Integer";
		case Types.FLOAT:
			return "java.lang.Double";
		case Types.TIMESTAMP:
			return "java.sql.Timestamp";
		case Types.VARBINARY:
		case Types.LONGVARBINARY:
			return "[B";
		case Types.CLOB:
			return "java.sql.Clob";
		case Types.BLOB:
			return "java.sql.Blob";
		default:
			return "java.lang.Object";
		}
	}

	/** Characters needed to show a value: numbers with sign and decimal point, RAW as hex text. */
	public int getColumnDisplaySize(int col) throws SQLException {
		int t = ociType(col);
		if (t == DATE)
			return datewidth;
		if (isNumeric(t))
			return getPrecision(col) + 2;
		if (t == RAW)
			return 2 * column(col).length();
		return column(col).length();
	}

	public int getPrecision(int col) throws SQLException {
		int t = ociType(col);
		if (isNumeric(t)) {
			int p = column(col).precision();
			return p == 0 ? MAX_NUMBER_PRECISION : p;
		}
		if (t == DATE)
			return datewidth;
		return column(col).length();
	}

	public int getScale(int col) throws SQLException {
		return isNumeric(ociType(col)) ? column(col).scale() : 0;
	}

	public int isNullable(int col) throws SQLException {
		return column(col).nullAllowed() ? columnNullable : columnNoNulls;
	}

	public boolean isSigned(int col) throws SQLException {
		return isNumeric(ociType(col));
	}

	public boolean isCaseSensitive(int col) throws SQLException {
		return isCharacter(ociType(col));
	}

	/** LONG, LONG RAW and LOB columns can't stand in a WHERE clause. */
	public boolean isSearchable(int col) throws SQLException {
		int t = ociType(col);
		return t != LONG && t != LONG_RAW && t != CLOB && t != BLOB;
	}

	public boolean isAutoIncrement(int col) throws SQLException {
		column(col);
		return false;
	}

	public boolean isCurrency(int col) throws SQLException {
		column(col);
		return false;
	}

	public boolean isReadOnly(int col) throws SQLException {
		column(col);
		return false;
	}

	public boolean isWritable(int col) throws SQLException {
		column(col);
		return true;
	}

	public boolean isDefinitelyWritable(int col) throws SQLException {
		column(col);
		return false;
	}

	public String getTableName(int col) throws SQLException {
		column(col);
		return "";
	}

	public String getSchemaName(int col) throws SQLException {
		column(col);
		return "";
	}

	public String getCatalogName(int col) throws SQLException {
		column(col);
		return "";
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		if (iface.isInstance(this))
			return iface.cast(this);
		throw new SQLException("Not a wrapper for " + iface.getName());
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return iface.isInstance(this);
	}
}
