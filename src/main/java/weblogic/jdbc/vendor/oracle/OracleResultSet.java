package weblogic.jdbc.vendor.oracle;

import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CHAR;
import oracle.sql.CLOB;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.DATE;
import oracle.sql.Datum;
import oracle.sql.NUMBER;
import oracle.sql.RAW;
import oracle.sql.REF;
import oracle.sql.ROWID;
import oracle.sql.STRUCT;

/**
 * The Oracle extensions of a JDBC result set as the server's wrappers offer them to
 * applications: each wrapper hands the call on to the Oracle driver's own object, and refuses it
 * with an SQLException for another driver or a driver version without it.
 */
public interface OracleResultSet extends java.sql.ResultSet {

    void closeStatementOnClose() throws SQLException;
    ARRAY getARRAY(String columnName) throws SQLException;
    ARRAY getARRAY(int columnIndex) throws SQLException;
    boolean getAutoRefetch() throws SQLException;
    BFILE getBFILE(String columnName) throws SQLException;
    BFILE getBFILE(int columnIndex) throws SQLException;
    BLOB getBLOB(String columnName) throws SQLException;
    BLOB getBLOB(int columnIndex) throws SQLException;
    BFILE getBfile(String columnName) throws SQLException;
    BFILE getBfile(int columnIndex) throws SQLException;
    CHAR getCHAR(String columnName) throws SQLException;
    CHAR getCHAR(int columnIndex) throws SQLException;
    CLOB getCLOB(String columnName) throws SQLException;
    CLOB getCLOB(int columnIndex) throws SQLException;
    java.sql.ResultSet getCursor(int columnIndex) throws SQLException;
    CustomDatum getCustomDatum(String columnName, CustomDatumFactory factory) throws SQLException;
    CustomDatum getCustomDatum(int columnIndex, CustomDatumFactory factory) throws SQLException;
    DATE getDATE(String columnName) throws SQLException;
    DATE getDATE(int columnIndex) throws SQLException;
    int getFirstUserColumnIndex() throws SQLException;
    NUMBER getNUMBER(String columnName) throws SQLException;
    NUMBER getNUMBER(int columnIndex) throws SQLException;
    Datum getOracleObject(String colName) throws SQLException;
    Datum getOracleObject(int i) throws SQLException;
    RAW getRAW(String columnName) throws SQLException;
    RAW getRAW(int columnIndex) throws SQLException;
    REF getREF(String columnName) throws SQLException;
    REF getREF(int columnIndex) throws SQLException;
    ROWID getROWID(String columnName) throws SQLException;
    ROWID getROWID(int columnIndex) throws SQLException;
    STRUCT getSTRUCT(String columnName) throws SQLException;
    STRUCT getSTRUCT(int columnIndex) throws SQLException;
    void setAutoRefetch(boolean b) throws SQLException;
    void updateARRAY(String columnName, ARRAY x) throws SQLException;
    void updateARRAY(int columnIndex, ARRAY x) throws SQLException;
    void updateBFILE(String columnName, BFILE x) throws SQLException;
    void updateBFILE(int columnIndex, BFILE x) throws SQLException;
    void updateBLOB(String columnName, BLOB x) throws SQLException;
    void updateBLOB(int columnIndex, BLOB x) throws SQLException;
    void updateBfile(String columnName, BFILE x) throws SQLException;
    void updateBfile(int columnIndex, BFILE x) throws SQLException;
    void updateCHAR(String columnName, CHAR x) throws SQLException;
    void updateCHAR(int columnIndex, CHAR x) throws SQLException;
    void updateCLOB(String columnName, CLOB x) throws SQLException;
    void updateCLOB(int columnIndex, CLOB x) throws SQLException;
    void updateCustomDatum(String columnName, CustomDatum x) throws SQLException;
    void updateCustomDatum(int columnIndex, CustomDatum x) throws SQLException;
    void updateDATE(String columnName, DATE x) throws SQLException;
    void updateDATE(int columnIndex, DATE x) throws SQLException;
    void updateNUMBER(String columnName, NUMBER x) throws SQLException;
    void updateNUMBER(int columnIndex, NUMBER x) throws SQLException;
    void updateOracleObject(String columnName, Datum x) throws SQLException;
    void updateOracleObject(int columnIndex, Datum x) throws SQLException;
    void updateRAW(String columnName, RAW x) throws SQLException;
    void updateRAW(int columnIndex, RAW x) throws SQLException;
    void updateREF(String columnName, REF x) throws SQLException;
    void updateREF(int columnIndex, REF x) throws SQLException;
    void updateROWID(String columnName, ROWID x) throws SQLException;
    void updateROWID(int columnIndex, ROWID x) throws SQLException;
    void updateSTRUCT(String columnName, STRUCT x) throws SQLException;
    void updateSTRUCT(int columnIndex, STRUCT x) throws SQLException;
}
