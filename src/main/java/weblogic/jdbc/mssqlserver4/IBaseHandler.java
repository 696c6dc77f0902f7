package weblogic.jdbc.mssqlserver4;

import java.sql.SQLException;
import java.sql.SQLWarning;

/**
* <p>A base interface extended by both ITdsStatement and ITdsResultSet.
* Contains functionality common to both interfaces.</p>
* 
*/

public interface IBaseHandler {
  
	/**
	* Returns the protocol over which this handler
	* communicates with the database.
	* @return	the database protocol version.
	*/
	public int getProtocol();
	
	/**
	* Sets the database protocol that the driver should communicate with.
	*
	* @param     protocol the protocol version.
	* @see       #getProtocol()
	*/
	public void setProtocol(int protocol);
	
	/**
	* Returns true if this handler has been closed.
	*/
  public boolean isClosed();
  
  /**
   * These have the same signatures as in java.sql.Statement and ResultSet, so one implementation
   * satisfies both this interface and the JDBC one.
   */
  public SQLWarning getWarnings() throws SQLException;

  public void clearWarnings() throws SQLException;

}
