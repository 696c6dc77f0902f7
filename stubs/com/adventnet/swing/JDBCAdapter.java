// Stand-in for the SNMP toolkit's JDBCAdapter: runs SQL through JDBC (DriverManager) and keeps
// the rows of the last query, each a Vector of column values.
package com.adventnet.swing;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class JDBCAdapter
{
    private String[] urlList;
    private String driverName;
    private String userName;
    private String password;
    private Connection connection;
    private Vector rows = new Vector();

    public JDBCAdapter()
    {
    }

    public JDBCAdapter(String url, String driver, String user, String passwd)
    {
        urlList = new String[] {url};
        driverName = driver;
        userName = user;
        password = passwd;
    }

    public String[] getUrlList() { return urlList; }
    /** The database URLs; the first that connects is used. */
    public void setUrlList(String[] s) { urlList = s; connection = null; }
    public String getDriverName() { return driverName; }
    public void setDriverName(String s) { driverName = s; connection = null; }
    public String getUserName() { return userName; }
    public void setUserName(String s) { userName = s; connection = null; }
    public String getPassword() { return password; }
    public void setPassword(String s) { password = s; connection = null; }

    private Connection connection() throws Exception
    {
        if (connection == null) {
            if (driverName != null) Class.forName(driverName);
            SQLException last = new SQLException("No database URL");
            for (int i = 0; connection == null && urlList != null && i < urlList.length; i++) {
                try {
                    connection = DriverManager.getConnection(urlList[i], userName, password);
                } catch (SQLException e) {
                    last = e;
                }
            }
            if (connection == null) throw last;
        }
        return connection;
    }

    /** Runs the statement; a query's rows become getRows(), an update leaves no rows. */
    public void executeQuery(String sql) throws Exception
    {
        rows = new Vector();
        Statement st = connection().createStatement();
        try {
            if (st.execute(sql)) {
                ResultSet rs = st.getResultSet();
                int n = rs.getMetaData().getColumnCount();
                while (rs.next()) {
                    Vector row = new Vector();
                    for (int i = 1; i <= n; i++) row.addElement(rs.getObject(i));
                    rows.addElement(row);
                }
            }
        } finally {
            st.close();
        }
    }

    public Vector getRows()
    {
        return rows;
    }

    public void close() throws SQLException
    {
        if (connection != null) connection.close();
        connection = null;
    }
}
