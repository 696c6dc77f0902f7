package weblogic.jdbc.vendor.oracle;

import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CHAR;
import oracle.sql.CLOB;
import oracle.sql.CustomDatum;
import oracle.sql.DATE;
import oracle.sql.Datum;
import oracle.sql.NUMBER;
import oracle.sql.RAW;
import oracle.sql.REF;
import oracle.sql.ROWID;
import oracle.sql.STRUCT;

/**
 * The Oracle extensions of a JDBC prepared statement as the server's wrappers offer them to
 * applications: each wrapper hands the call on to the Oracle driver's own object, and refuses it
 * with an SQLException for another driver or a driver version without it.
 */
public interface OraclePreparedStatement extends OracleStatement, java.sql.PreparedStatement {

    void defineParameterType(int index, int oraType, int maxLength) throws SQLException;
    int getExecuteBatch() throws SQLException;
    void setARRAY(int parameterIndex, ARRAY x) throws SQLException;
    void setBFILE(int parameterIndex, BFILE x) throws SQLException;
    void setBLOB(int parameterIndex, BLOB x) throws SQLException;
    void setBfile(int parameterIndex, BFILE x) throws SQLException;
    void setCHAR(int parameterIndex, CHAR x) throws SQLException;
    void setCLOB(int parameterIndex, CLOB x) throws SQLException;
    void setCheckBindTypes(boolean value) throws SQLException;
    void setCursor(int parameterIndex, java.sql.ResultSet x) throws SQLException;
    void setCustomDatum(int parameterIndex, CustomDatum x) throws SQLException;
    void setDATE(int parameterIndex, DATE x) throws SQLException;
    void setDisableStmtCaching(boolean value) throws SQLException;
    void setExecuteBatch(int batchSize) throws SQLException;
    void setInternalBytes(int parameterIndex, byte[] x, int oraType) throws SQLException;
    void setFixedCHAR(int parameterIndex, String x) throws SQLException;
    void setNUMBER(int parameterIndex, NUMBER x) throws SQLException;
    void setOracleObject(int parameterIndex, Datum x) throws SQLException;
    void setPlsqlIndexTable(int paramIndex, Object arrayData, int maxLength, int maxNumElement, int elementSqlType, int elementMaxLength) throws SQLException;
    void setRAW(int parameterIndex, RAW x) throws SQLException;
    void setREF(int parameterIndex, REF x) throws SQLException;
    void setROWID(int parameterIndex, ROWID x) throws SQLException;
    void setRefType(int parameterIndex, REF x) throws SQLException;
    void setSTRUCT(int parameterIndex, STRUCT x) throws SQLException;
}
