package weblogic.jdbc.pool;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.ConnectionEnv;

/**
 * Pool-side view of a driver's ResultSetMetaData: each call first checks that the pooled
 * connection is still open and that the connection environment is enabled, then forwards to the
 * driver's object, as DatabaseMetaData does.
 */
public final class ResultSetMetaData implements java.sql.ResultSetMetaData {

    protected java.sql.ResultSetMetaData rsmd = null;
    protected ConnectionEnv cc = null;
    protected Connection conn = null;

    public ResultSetMetaData(java.sql.ResultSetMetaData rsmd, ConnectionEnv cc, Connection conn) {
        this.rsmd = rsmd;
        this.cc = cc;
        this.conn = conn;
    }

    public int getColumnCount() throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rsmd.getColumnCount();
    }

    public boolean isAutoIncrement(int column) throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rsmd.isAutoIncrement(column);
    }

    public boolean isCaseSensitive(int column) throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rsmd.isCaseSensitive(column);
    }

    public boolean isSearchable(int column) throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rsmd.isSearchable(column);
    }

    public boolean isCurrency(int column) throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rsmd.isCurrency(column);
    }

    public int isNullable(int column) throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rsmd.isNullable(column);
    }

    public boolean isSigned(int column) throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rsmd.isSigned(column);
    }

    public int getColumnDisplaySize(int column) throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rsmd.getColumnDisplaySize(column);
    }

    public String getColumnLabel(int column) throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rsmd.getColumnLabel(column);
    }

    public String getColumnName(int column) throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rsmd.getColumnName(column);
    }

    public String getSchemaName(int column) throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rsmd.getSchemaName(column);
    }

    public int getPrecision(int column) throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rsmd.getPrecision(column);
    }

    public int getScale(int column) throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rsmd.getScale(column);
    }

    public String getTableName(int column) throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rsmd.getTableName(column);
    }

    public String getCatalogName(int column) throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rsmd.getCatalogName(column);
    }

    public int getColumnType(int column) throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rsmd.getColumnType(column);
    }

    public String getColumnTypeName(int column) throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rsmd.getColumnTypeName(column);
    }

    public boolean isReadOnly(int column) throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rsmd.isReadOnly(column);
    }

    public boolean isWritable(int column) throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rsmd.isWritable(column);
    }

    public boolean isDefinitelyWritable(int column) throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rsmd.isDefinitelyWritable(column);
    }

    public String getColumnClassName(int column) throws SQLException {
        conn.checkIfClosed();
        cc.checkIfEnabled();
        return rsmd.getColumnClassName(column);
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
        if (iface.isInstance(this)) return iface.cast(this);
        throw new SQLException("Not a wrapper for " + iface);
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        return iface.isInstance(this);
    }
}
