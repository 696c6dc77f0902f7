package weblogic.jdbc.vendor.oracle;

import java.sql.SQLException;

import oracle.sql.BfileDBAccess;
import oracle.sql.BlobDBAccess;
import oracle.sql.ClobDBAccess;

/**
 * The Oracle extensions of a JDBC connection as the server's wrappers offer them to
 * applications: each wrapper hands the call on to the Oracle driver's own object, and refuses it
 * with an SQLException for another driver or a driver version without it.
 */
public interface OracleConnection extends java.sql.Connection {

    void archive(int threads, int uses, String settings) throws SQLException;
    void clearClientIdentifier(String id) throws SQLException;
    void close_statements() throws SQLException;
    BfileDBAccess createBfileDBAccess() throws SQLException;
    BlobDBAccess createBlobDBAccess() throws SQLException;
    ClobDBAccess createClobDBAccess() throws SQLException;
    java.sql.Statement createStatementWithKey(String key) throws SQLException;
    boolean getAutoClose() throws SQLException;
    boolean getBigEndian() throws SQLException;
    Object getClientData(Object key) throws SQLException;
    java.util.Properties getDBAccessProperties() throws SQLException;
    String getDatabaseProductVersion() throws SQLException;
    short getDbCsId() throws SQLException;
    boolean getDefaultAutoRefetch() throws SQLException;
    int getDefaultExecuteBatch() throws SQLException;
    int getDefaultRowPrefetch() throws SQLException;
    Object getDescriptor(String sqlType) throws SQLException;
    byte[] getFDO(boolean rowId) throws SQLException;
    boolean getIncludeSynonyms() throws SQLException;
    Object getJavaObject(String sqlName) throws SQLException;
    short getJdbcCsId() throws SQLException;
    String getProtocolType() throws SQLException;
    boolean getRemarksReporting() throws SQLException;
    boolean getReportRemarks() throws SQLException;
    boolean getRestrictGetTables() throws SQLException;
    String getSQLType(Object obj) throws SQLException;
    int getStmtCacheSize() throws SQLException;
    short getStructAttrCsId() throws SQLException;
    String getURL() throws SQLException;
    String getUserName() throws SQLException;
    boolean getUsingXAFlag() throws SQLException;
    short getVersionNumber() throws SQLException;
    boolean getXAErrorFlag() throws SQLException;
    void holdLine(oracle.jdbc.OracleStatement stmt) throws SQLException;
    void initUserName() throws SQLException;
    void logicalClose() throws SQLException;
    void needLine() throws SQLException;
    java.sql.CallableStatement prepareCallWithKey(String key) throws SQLException;
    java.sql.PreparedStatement prepareStatementWithKey(String key) throws SQLException;
    void printState() throws SQLException;
    void putDescriptor(String sqlTp, Object des) throws SQLException;
    void registerSQLType(String sql_type, Class obj) throws SQLException;
    void registerSQLType(String sql_type_in, String sql_type) throws SQLException;
    void releaseLine() throws SQLException;
    void removeAllDescriptor() throws SQLException;
    Object removeClientData(Object key) throws SQLException;
    void removeDecriptor(String sqlTp) throws SQLException;
    void setAutoClose(boolean value) throws SQLException;
    Object setClientData(Object key, Object clientData) throws SQLException;
    void setClientIdentifier(String id) throws SQLException;
    void setDefaultAutoRefetch(boolean value) throws SQLException;
    void setDefaultExecuteBatch(int value) throws SQLException;
    void setDefaultRowPrefetch(int value) throws SQLException;
    void setFDO(byte[] fdo) throws SQLException;
    void setIncludeSynonyms(boolean value) throws SQLException;
    void setPhysicalStatus(boolean value) throws SQLException;
    void setRemarksReporting(boolean value) throws SQLException;
    void setRestrictGetTables(boolean value) throws SQLException;
    void setStmtCacheSize(int size) throws SQLException;
    void setStmtCacheSize(int size, boolean clear) throws SQLException;
    void setUsingXAFlag(boolean value) throws SQLException;
    void setXAErrorFlag(boolean value) throws SQLException;
    void shutdown(int method) throws SQLException;
    void startup(String mode, int method) throws SQLException;
}
