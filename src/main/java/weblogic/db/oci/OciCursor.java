package weblogic.db.oci;

import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Vector;

/**
 * One OCI cursor (cursor data area) of a connection, held on the native side. The oci_* calls and
 * the calls that read or bind column data go to the native library, which the driver loads
 * (weblogic.jdbc.oci.Driver); they return true when the call failed, and getCDAException() then
 * tells why. This class keeps the select-list columns (selectcols, 1-based, filled by describe())
 * and the bind columns by position, and hands values over as OciValue.
 */
public final class OciCursor {

  /** OCI internal type codes of the columns that are read in pieces or as LOB locators. */
  private static final int LONG = 8;
  private static final int LONG_RAW = 24;
  private static final int CLOB = 112;
  private static final int BLOB = 113;

  /** Piece size for LONG and LOB reads and writes when the connection sets none. */
  private static final int DEFAULT_PIECE_SIZE = 4096;

  private long cda = 0; // the native cursor, owned by the native layer

  public OciConnection connection;
  /** Select-list columns from describe(), index 1 to size(); index 0 is unused. */
  public OciColumn[] selectcols = null;

  private final Vector bindcols = new Vector(); // OciColumn by 1-based position
  private final int piecelen;
  private final String jdk_codeset;

  /**
   * @param refcursor true for a cursor bound as a REF CURSOR out parameter of another cursor,
   *        which the server opens; false for a cursor that oci_open() opens.
   */
  public OciCursor(OciConnection connection, int maxfieldsize, int piecelen, boolean refcursor,
                   String jdk_codeset) {
    this.connection = connection;
    this.piecelen = piecelen;
    this.jdk_codeset = jdk_codeset;
    initialize(connection, maxfieldsize, refcursor);
  }

  /** maxfieldsize (0: none) limits the bytes the native layer keeps of a fetched value. */
  private native void initialize(OciConnection conn, int maxfieldsize, boolean refcursor);
  private native void native_finalize();

  public void finalize() {
    native_finalize();
  }

  // ------------------------------------------------------------ the cursor's life (native)

  public native boolean oci_open();
  public native boolean oci_close();
  public native boolean oci_exec();
  public native boolean oci_execAndFetch(int rows);
  public native boolean oci_arrayFetch(int rows);
  public native boolean oci_oopt(int waitflag);
  private native boolean oci_parse(byte[] sql);

  public boolean oci_parse(String sql) throws SQLException {
    if (jdk_codeset == null) return oci_parse(sql.getBytes());
    try {
      return oci_parse(sql.getBytes(jdk_codeset));
    } catch (UnsupportedEncodingException e) {
      throw new SQLException("Attempt to convert to Unsupported codeset: " + jdk_codeset);
    }
  }

  /** The ORA- code of the last call, 0 after success (1403: no more rows). */
  public native int getCDAErrorCode();
  /** The OCI function code of the parsed statement (4: a query). */
  public native int getSQLFunctionCode();
  /** Rows fetched or changed so far by the statement. */
  public native int getRowsProcessed();
  private native String getCDAErrorText();
  private native String getCDAWarningText();

  public SQLException getCDAException() {
    int code = getCDAErrorCode();
    String text = getCDAErrorText();
    return new SQLException(text != null ? text : "ORA-" + code, null, code);
  }

  /** The warning the last call left, or null. */
  public SQLWarning getCDAWarning() {
    String text = getCDAWarningText();
    return text == null ? null : new SQLWarning(text);
  }

  // ------------------------------------------------------------ select list

  private native int native_describeCount();
  private native boolean native_describeColumn(int position, OciColumn column);
  private native boolean native_defineColumn(int position, OciColumn column, int rows);
  private native boolean native_isNull(OciColumn column, int row);
  private native Object native_getValue(OciColumn column, int row, boolean preserveString);
  /** The piece of a LONG column starting at offset (0-based); empty at the end. */
  public native byte[] getLongByteValue(OciColumn column, int offset);

  /** Describes the select list into selectcols; true on failure. */
  public boolean describe() {
    int n = native_describeCount();
    if (n < 0) return true;
    selectcols = new OciColumn[n + 1];
    for (int i = 1; i <= n; i++) {
      selectcols[i] = new OciColumn(1, jdk_codeset);
      if (native_describeColumn(i, selectcols[i])) return true;
    }
    return false;
  }

  /** Defines every select item to receive rows rows per fetch; true on failure. */
  public boolean bindSelectItems(int rows) {
    for (int i = 1; i < selectcols.length; i++)
      if (native_defineColumn(i, selectcols[i], rows)) return true;
    return false;
  }

  public int size() {
    return selectcols == null ? 0 : selectcols.length - 1;
  }

  public OciColumn getSelectColumn(int col) {
    return selectcols[col];
  }

  /** The 1-based position of the select item of that name (any case), or -1. */
  public int findSelectColumn(String name) {
    for (int i = 1; i <= size(); i++)
      if (selectcols[i].name().equalsIgnoreCase(name)) return i;
    return -1;
  }

  /** A LONG or LONG RAW column, read in pieces through getLongByteValue. */
  public boolean isBlobColumn(int col) {
    int t = selectcols[col].internalType();
    return t == LONG || t == LONG_RAW;
  }

  /** A CLOB or BLOB column, read through its LOB locator. */
  public boolean isOCI8ILobColumn(int col) {
    int t = selectcols[col].internalType();
    return t == CLOB || t == BLOB;
  }

  public boolean hasBlobColumn() {
    for (int i = 1; i <= size(); i++)
      if (isBlobColumn(i)) return true;
    return false;
  }

  public boolean hasOCI8ILOBColumn() {
    for (int i = 1; i <= size(); i++)
      if (isOCI8ILobColumn(i)) return true;
    return false;
  }

  public boolean valWasNull(int col, int row) {
    return native_isNull(selectcols[col], row);
  }

  public OciValue getSelectValue(int col, int row) throws SQLException {
    return getSelectValuePreserveString(col, row, false);
  }

  /**
   * The value of a select item in row row of the fetched rows. With preserveString a number comes
   * in its exact text, else as a Number. A CLOB or BLOB comes as an OciLob on its locator.
   */
  public OciValue getSelectValuePreserveString(int col, int row, boolean preserveString)
      throws SQLException {
    OciColumn column = selectcols[col];
    if (native_isNull(column, row)) return new OciValue(null, jdk_codeset);
    if (isOCI8ILobColumn(col)) {
      OciLob lob = new OciLob(this, column.externalType(), jdk_codeset);
      lob.allocLob();
      lob.assignLobFromColumn(connection, column);
      return new OciValue(lob, jdk_codeset);
    }
    return new OciValue(native_getValue(column, row, preserveString), jdk_codeset);
  }

  public java.sql.Date getDate(int col, int row, Calendar cal) throws SQLException {
    return getSelectValue(col, row).asDate(cal);
  }

  public Time getTime(int col, int row, Calendar cal) throws SQLException {
    return getSelectValue(col, row).asTime(cal);
  }

  public Timestamp getTimestamp(int col, int row, Calendar cal) throws SQLException {
    return getSelectValue(col, row).asTimestamp(cal);
  }

  /** Bytes per piece of a LONG or LOB read or write. */
  public int getLongBufferSize() {
    return piecelen > 0 ? piecelen : DEFAULT_PIECE_SIZE;
  }

  // ------------------------------------------------------------ bind variables

  private native boolean native_bindByPosition(int position, OciColumn column, boolean isNull,
                                               int piecesize);
  private native boolean native_bindOutByPosition(int position, OciColumn column);
  private native boolean native_bindCursorByPosition(int position, OciCursor cursor);

  /** The bind column at position, made anew when the position has none or another type. */
  private OciColumn bindColumn(int position, int sqlType) throws SQLException {
    if (position < 1) throw new SQLException("Invalid parameter index " + position);
    if (bindcols.size() <= position) bindcols.setSize(position + 1);
    OciColumn col = (OciColumn) bindcols.elementAt(position);
    if (col == null || col.getParamType() != sqlType) {
      col = new OciColumn(1, jdk_codeset, sqlType, 2000);
      bindcols.setElementAt(col, position);
    }
    col.beenCleared = false;
    return col;
  }

  private void bind(int position, OciColumn col, boolean isNull, int piecesize) throws SQLException {
    if (native_bindByPosition(position, col, isNull, piecesize)) throw getCDAException();
    col.isBound = true;
  }

  public void bindVariableByPosition(int position, String x, boolean isNull, int sqlType,
                                     boolean isInParm) throws SQLException {
    OciColumn col = bindColumn(position, sqlType);
    if (!isNull) col.setValueWithString(x, isInParm);
    bind(position, col, isNull, 0);
  }

  public void bindVariableByPosition(int position, int x, boolean isNull, int sqlType,
                                     boolean isInParm) throws SQLException {
    OciColumn col = bindColumn(position, sqlType);
    if (!isNull) col.setValueWithInteger(x, isInParm);
    bind(position, col, isNull, 0);
  }

  public void bindVariableByPosition(int position, float x, boolean isNull, int sqlType,
                                     boolean isInParm) throws SQLException {
    OciColumn col = bindColumn(position, sqlType);
    if (!isNull) col.setValueWithAFloat(x, isInParm);
    bind(position, col, isNull, 0);
  }

  public void bindVariableByPosition(int position, double x, boolean isNull, int sqlType,
                                     boolean isInParm) throws SQLException {
    OciColumn col = bindColumn(position, sqlType);
    if (!isNull) col.setValueWithADouble(x, isInParm);
    bind(position, col, isNull, 0);
  }

  public void bindVariableByPosition(int position, DateHolder x, boolean isNull, int sqlType,
                                     boolean isInParm) throws SQLException {
    OciColumn col = bindColumn(position, sqlType);
    if (!isNull) col.setValueWithDate(x, isInParm);
    bind(position, col, isNull, 0);
  }

  public void bindVariableByPosition(int position, byte[] x, boolean isNull, boolean taskRelated,
                                     int sqlType, boolean isInParm) throws SQLException {
    OciColumn col = bindColumn(position, sqlType);
    if (!isNull) col.setValueWithByteArray(x, taskRelated, isInParm);
    bind(position, col, isNull, 0);
  }

  /** A stream of length bytes, sent in pieces of piecesz bytes when piecesz is positive. */
  public void bindVariableByPosition(int position, InputStream x, int length, int piecesz,
                                     int streamType, boolean isNull, int sqlType,
                                     boolean isInParm) throws SQLException {
    OciColumn col = bindColumn(position, sqlType);
    if (!isNull) col.setValueWithStream(x, 0, length, streamType, isInParm);
    bind(position, col, isNull, piecesz);
  }

  public void bindVariableByPosition(int position, Reader x, int length, int piecesz,
                                     int streamType, boolean isNull, int sqlType,
                                     boolean isInParm) throws SQLException {
    OciColumn col = bindColumn(position, sqlType);
    if (!isNull) col.setValueWithReader(x, 0, length, streamType, isInParm);
    bind(position, col, isNull, piecesz);
  }

  public void bindBlobVariableByPosition(int position, OciLob x, boolean isNull, int sqlType,
                                         boolean isInParm, boolean taskRelated) throws SQLException {
    OciColumn col = bindColumn(position, sqlType);
    if (!isNull) col.setValueWithALob(x, BLOB, isInParm);
    bind(position, col, isNull, 0);
  }

  public void bindClobVariableByPosition(int position, OciLob x, boolean isNull, int sqlType,
                                         boolean isInParm, boolean taskRelated) throws SQLException {
    OciColumn col = bindColumn(position, sqlType);
    if (!isNull) col.setValueWithALob(x, CLOB, isInParm);
    bind(position, col, isNull, 0);
  }

  /** An out (or in/out) parameter of the given OCI type and scale. */
  public void bindOutParamByPosition(int position, int sqlType, int ociType, int scale,
                                     boolean isInParm) throws SQLException {
    OciColumn col = bindColumn(position, sqlType);
    col.setDbType(ociType);
    col.setScale(scale);
    if (native_bindOutByPosition(position, col)) throw getCDAException();
    col.isBound = true;
  }

  /** A REF CURSOR out parameter that the server opens into cursor. */
  public void bindCursorByPosition(int position, OciCursor cursor) throws SQLException {
    if (native_bindCursorByPosition(position, cursor)) throw getCDAException();
  }

  /** The value of a bound parameter (an out parameter after execution). */
  public OciValue getBindValue(int position) throws SQLException {
    OciColumn col = position < bindcols.size() ? (OciColumn) bindcols.elementAt(position) : null;
    if (col == null) throw new SQLException("Parameter " + position + " is not bound");
    if (native_isNull(col, 0)) return new OciValue(null, jdk_codeset);
    return new OciValue(native_getValue(col, 0, false), jdk_codeset);
  }

  /** The java.sql.Types type the parameter was bound with. */
  public int paramTypeSetFor(int position) throws SQLException {
    OciColumn col = position < bindcols.size() ? (OciColumn) bindcols.elementAt(position) : null;
    if (col == null) throw new SQLException("Parameter " + position + " is not bound");
    return col.getParamType();
  }

  /** The type of the parameter, or OciColumn.NOTSET when none was bound there yet. */
  public int getVariableTypeByPosition(int position) {
    OciColumn col = position < bindcols.size() ? (OciColumn) bindcols.elementAt(position) : null;
    return col == null ? OciColumn.NOTSET : col.getParamType();
  }

  /** Marks every bound parameter cleared; each must be set again before execution. */
  public void clearParameters() {
    for (int i = 0; i < bindcols.size(); i++) {
      OciColumn col = (OciColumn) bindcols.elementAt(i);
      if (col != null) col.beenCleared = true;
    }
  }

  public boolean thereAreClearedParameters() {
    for (int i = 0; i < bindcols.size(); i++) {
      OciColumn col = (OciColumn) bindcols.elementAt(i);
      if (col != null && col.beenCleared) return true;
    }
    return false;
  }
}
