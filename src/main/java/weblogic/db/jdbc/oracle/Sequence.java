/*
 * Wraps an Oracle sequence reached through a given connection and reads its current and next
 * values with single-row queries against dual. Static helpers create or drop a sequence by name.
 * Each reading method builds its query data set on first use and keeps it for later calls, so
 * close() should be called once readings are done; close() does not close the connection.
 */
package weblogic.db.jdbc.oracle;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import weblogic.db.jdbc.DataSetException;
import weblogic.db.jdbc.QueryDataSet;

public final class Sequence {

  private Connection connectionval = null;
  private String seqnameval = null;
  private QueryDataSet currds = null;
  private QueryDataSet nextds = null;

  public Sequence(Connection conn, String seqname) throws SQLException, DataSetException {
    connectionval = conn;
    seqnameval = seqname;
  }

  public void close() throws SQLException, DataSetException {
    if (currds != null)
      currds.close();
    if (nextds != null)
      nextds.close();
  }

  public Connection connection() {
    return connectionval;
  }

  public static void create(Connection conn, String name, int increment, int start) throws SQLException, DataSetException {
   Statement stmt = conn.createStatement();
   try {
     // The name and numbers are concatenated into the DDL text as given, and the finally block
     // closes the statement even when execution throws.
     stmt.execute("CREATE SEQUENCE "+name+" INCREMENT BY "+increment+" START WITH "+start);
   } finally {
      stmt.close();
   }
    }

  public int currentValue() throws DataSetException, SQLException {
    if (currds == null)
       currds = new QueryDataSet(connection(),"select "+this.name()+".currval from dual");
    return getValue(currds);
  }

  public static void drop(Connection conn, String name) throws SQLException {
   Statement stmt = conn.createStatement();
   try {
     stmt.execute("DROP SEQUENCE "+name);
   } finally {
     stmt.close();
   }
  }

  /**
   * A data set whose records were all retrieved is reset so that fetchRecords runs the query
   * again; the value is column 1 of record 0, read as an int.
   */
  private int getValue(QueryDataSet ds) throws SQLException, DataSetException {
    if (ds.allRecordsRetrieved())
      ds.reset();
    ds.fetchRecords();
    return ds.getRecord(0).getValue(1).asInt();
  }

  public String name() {
    return seqnameval;
  }

  public int nextValue() throws DataSetException, SQLException {
    if (nextds == null)
      nextds = new QueryDataSet(connection(),"select "+this.name()+".nextval from dual");
    return getValue(nextds);
  }

}
