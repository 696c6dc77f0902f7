package weblogic.jdbc.mssqlserver4;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A JDBC ResultSet whose rows are filled entry by entry through setEntry.
 */
public interface ITdsResultSet extends ResultSet, IBaseHandler
{
	 /**
  * Tells whether the given entry is present in the result set.
  */
 public boolean hasEntry(int entry_num);
 
  /**
	 * Sets the given entry of the result set.
   */
  public void setEntry(int entry_num, TdsEntry entry)
        throws SQLException;
}
