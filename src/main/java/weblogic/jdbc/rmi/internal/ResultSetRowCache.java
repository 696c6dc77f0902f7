package weblogic.jdbc.rmi.internal;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * A block of rows of a result set that the server reads ahead and sends to a client of remote
 * JDBC in one call; the last block of the result set is marked finished.
 */
public class ResultSetRowCache implements Serializable {
  private static final long serialVersionUID = 1L;

  private final List rows = new ArrayList();
  private boolean trueSetFinished = false;

  /** Reads up to size rows of the result set, each as the array of its column values. */
  public ResultSetRowCache(int size, java.sql.ResultSet rs, ResultSetMetaDataCache md)
      throws SQLException {
    int n = md.getColumnCount();
    while (rows.size() < size && rs.next()) {
      Object[] row = new Object[n];
      for (int i = 0; i < n; i++) row[i] = rs.getObject(i + 1);
      rows.add(row);
    }
  }

  /** Whether every column of the result set can be copied into a row cache. */
  public static boolean isCacheable(ResultSetMetaDataCache md) throws SQLException {
    if (md == null) return false;
    for (int i = 1; i <= md.getColumnCount(); i++) {
      if (!md.isCacheableType(i)) return false;
    }
    return true;
  }

  public int getRowCount() {
    return rows.size();
  }

  /** The column values of a row of this block, from 0. */
  public Object[] getRow(int index) {
    return (Object[]) rows.get(index);
  }

  public boolean isTrueSetFinished() {
    return trueSetFinished;
  }

  public void setTrueSetFinished(boolean finished) {
    trueSetFinished = finished;
  }
}
