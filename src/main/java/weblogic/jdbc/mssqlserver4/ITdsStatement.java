/*
 * Adds three statement hooks to the JDBC Statement and the handler contract shared with
 * ITdsResultSet.
 */
package weblogic.jdbc.mssqlserver4;

import java.sql.Statement;

/**
* A TDS statement.
* 
*/

public interface ITdsStatement extends Statement, IBaseHandler
{
public void setNeedsResult(boolean flag);

public void setOutResults(ITdsResultSet rs);

public String getLicenseCountQuery();

}
