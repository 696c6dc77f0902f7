package weblogic.jdbc.mssqlserver4;

import java.sql.Connection;
import java.sql.SQLException;


/**
 * JDBC driver for the "jdbc:weblogic:mssqlserver4" URLs; connections are
 * made through MicrosoftConnection.
 *
 * @see     weblogic.jdbc.mssqlserver4.ConnectDriver 
 * @see     java.sql.DriverManager
 *
 */
public final class Driver extends ConnectDriver
                          implements java.sql.Driver
{
  /**
   * A static initializer that registers an instance of this
   * Driver with the DriverManager.
   */
  static
  {
    // Loading the class constructs an instance, and the ConnectDriver constructor registers it
    // with DriverManager.
    Driver d = new Driver();
  }


  public static boolean sendNs = true;
 
  /**
   * Default constructor.
   */
  public Driver() 
  {
  	 // the super constructor registers the driver
  }
  
  
  /**
   * Accepts URLs whose protocol is "jdbc".
   */
  public boolean checkJdbcProtocol ( ConnectionInfo info )
  {
    // Case-insensitive, so "JDBC:" URLs are accepted as well.
    return 
    	"jdbc".equalsIgnoreCase( info.getJdbcProtocolFromURL() );
  }


  public int getMajorVersion()
  {
    return 7;
  }


  public int getMinorVersion()
  {
    return 0;
  }


  /** Tells whether the driver handles the subprotocol passed
    * in as argument.
    */
  public boolean handlesSubprotocol( String subprotocol )
  {
  	// Matches what ConnectionInfo keeps for a jdbc:weblogic URL: the "weblogic" segment plus the
  	// next one.
  	return "weblogic:mssqlserver4".equalsIgnoreCase( subprotocol );
  }


  /**
   * Prints the driver version.
   */
  public static void main (String[] clargs)
  {
    System.out.println(version.driver_version);
  }


  /** Executed during the processing of a connect call, after the
    * connection URL and properties have been verified.
    * @see weblogic.jdbc.mssqlserver4.ConnectDriver#connect 
    * @exception SQLException is thrown if communication fails.
    */
  public Connection newConnection(ConnectionInfo info) throws SQLException
  {
	BaseConnection conn = null;
	
	conn = new MicrosoftConnection( this, info );
	
	// The connection is returned only after prepareConnection finishes, and its SQLException
	// reaches the caller of connect.
	conn.prepareConnection();
	return conn;
	
  }

}
