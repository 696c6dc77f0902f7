package weblogic.jdbc.vendor.oracle;

import java.sql.SQLException;

import oracle.jdbc.driver.OracleResultSetCache;

/**
 * The Oracle extensions of a JDBC statement as the server's wrappers offer them to
 * applications: each wrapper hands the call on to the Oracle driver's own object, and refuses it
 * with an SQLException for another driver or a driver version without it.
 */
public interface OracleStatement extends java.sql.Statement {

    void clearDefines() throws SQLException;
    void closeWithKey(String key) throws SQLException;
    int creationState() throws SQLException;
    void defineColumnType(int columnIndex, int type) throws SQLException;
    void defineColumnType(int columnIndex, int type, String typeName) throws SQLException;
    void defineColumnType(int columnIndex, int type, int maxSize) throws SQLException;
    void describe() throws SQLException;
    boolean getAutoRefetch() throws SQLException;
    Object getBinds() throws SQLException;
    Object[] getDBDescription() throws SQLException;
    String getOriginalSql() throws SQLException;
    weblogic.jdbc.sql30.ParameterMetaData getParameterMetaData_2() throws SQLException;
    OracleResultSetCache getResultSetCache() throws SQLException;
    String getRevisedSql() throws SQLException;
    int getRowPrefetch() throws SQLException;
    byte getSqlKind() throws SQLException;
    boolean is_value_null(boolean outValue, int index) throws SQLException;
    void notify_close_rset() throws SQLException;
    int sendBatch() throws SQLException;
    void setAutoRefetch(boolean val) throws SQLException;
    void setResultSetCache(OracleResultSetCache cache) throws SQLException;
    void setRowPrefetch(int rows) throws SQLException;
}
