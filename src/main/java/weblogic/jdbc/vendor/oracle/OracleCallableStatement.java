package weblogic.jdbc.vendor.oracle;

import java.io.InputStream;
import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CHAR;
import oracle.sql.CLOB;
import oracle.sql.CustomDatumFactory;
import oracle.sql.DATE;
import oracle.sql.Datum;
import oracle.sql.NUMBER;
import oracle.sql.RAW;
import oracle.sql.REF;
import oracle.sql.ROWID;
import oracle.sql.STRUCT;

/**
 * The Oracle extensions of a JDBC callable statement as the server's wrappers offer them to
 * applications: each wrapper hands the call on to the Oracle driver's own object, and refuses it
 * with an SQLException for another driver or a driver version without it.
 */
public interface OracleCallableStatement extends OraclePreparedStatement, java.sql.CallableStatement {

    ARRAY getARRAY(int parameterIndex) throws SQLException;
    InputStream getAsciiStream(int parameterIndex) throws SQLException;
    BFILE getBFILE(int parameterIndex) throws SQLException;
    BLOB getBLOB(int parameterIndex) throws SQLException;
    InputStream getBinaryStream(int parameterIndex) throws SQLException;
    CHAR getCHAR(int parameterIndex) throws SQLException;
    CLOB getCLOB(int parameterIndex) throws SQLException;
    java.sql.ResultSet getCursor(int parameterIndex) throws SQLException;
    Object getCustomDatum(int parameterIndex, CustomDatumFactory cdf) throws SQLException;
    DATE getDATE(int parameterIndex) throws SQLException;
    NUMBER getNUMBER(int parameterIndex) throws SQLException;
    Datum getOracleObject(int i) throws SQLException;
    Datum[] getOraclePlsqlIndexTable(int parameterIndex) throws SQLException;
    Object getPlsqlIndexTable(int parameterIndex) throws SQLException;
    Object getPlsqlIndexTable(int parameterIndex, Class elementType) throws SQLException;
    RAW getRAW(int parameterIndex) throws SQLException;
    REF getREF(int parameterIndex) throws SQLException;
    ROWID getROWID(int parameterIndex) throws SQLException;
    STRUCT getSTRUCT(int parameterIndex) throws SQLException;
    InputStream getUnicodeStream(int parameterIndex) throws SQLException;
    void registerIndexTableOutParameter(int parameterIndex, int elementSqlType, int maxElements, int maxLength) throws SQLException;
    void registerOutParameter(int parameterIndex, int sqlType, int maxSize, int scale) throws SQLException;
}
