package weblogic.jdbc.mssqlserver4;

import java.io.OutputStream;
import java.io.PrintStream;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;

import weblogic.jdbc.JDBCTextTextFormatter;

/**
 * Base for java.sql.Driver implementations. Subclasses choose the accepted URLs through
 * checkJdbcProtocol and handlesSubprotocol, and build the connection in newConnection.
 */
public abstract class ConnectDriver implements java.sql.Driver {

  /**
   * Shared by every subclass and instance, so only the first successful constructor registers with
   * DriverManager.
   */
  private static boolean	registered = false;

  /** Socket behind the current DriverManager log stream set through the log property. */
  private static Socket	logSocket = null;
    
  /** Constructs a new Driver and registers it with the DriverManager. */
  public ConnectDriver() {

    // The first attempt swallows any Throwable. The second retries and logs an Exception to the
    // DriverManager log instead of throwing it.
    if(!registered) {
      try {
        DriverManager.registerDriver( this );
        registered = true;
      } catch (Throwable t) {}
    }
    
    // Second attempt, this time reporting the failure.
    if (!registered) {
      try {
        DriverManager.registerDriver(this);
        registered = true;
      } catch (Exception e) {
        DriverManager.println(new JDBCTextTextFormatter().errorMessage(getClass().getName(), e));
      }
    }            
  }

  /**
   * Verifies that this driver can handle the url passed in
   * as an argument.
   * Assumes the syntax
   *  jdbc:subprotocol:....
   * @see #handlesSubprotocol
   */
  public boolean acceptsURL(String url) throws SQLException {
    // Accepts exactly the URLs that connect would try to open.
    ConnectionInfo info = parse (url, null);
    return (info != null);
  }
	

  public boolean jdbcCompliant() {
    return true;
  }


  /**
   * Checks the protocol in front of the first colon in the URL;
   * implemented in the subclasses.
   */
  public abstract boolean checkJdbcProtocol(ConnectionInfo info);


  /**
   * Called with a URL and properties to establish an actual connection.
   * Returns null if the URL is not accepted.
   *
   * @exception SQLException is thrown if the log stream cannot be opened or
   *   the database does not accept the connection.
   * @see #newConnection
   */
  public Connection connect( String url, Properties props )
       throws SQLException {
	
    ConnectionInfo info = parse( url, props );

    // Returning null rather than throwing lets DriverManager go on to try its other registered
    // drivers.
    if (info == null) {
      DriverManager.println(new JDBCTextTextFormatter().cannotHandleUrlWarning(getClass().getName(), url));
      return null;
    }
    
    // Check for the log property.
    String hostAndPort = info.getProperties().getProperty("log");
    // The log stream is redirected before the connection is built. It replaces the DriverManager
    // log stream for the whole JVM, not just for this connection.
    if (hostAndPort != null)
    {
      try
      {
        // Parse the address into host/port.
        int port = 2000;
        // Example: "loghost:4000" gives host "loghost" and port 4000. Without a colon the port
        // stays 2000.
        int theColon = BaseString.indexOf(hostAndPort, ":");
        if (theColon != -1)
        {
          port = Integer.parseInt(hostAndPort.substring(theColon + 1));
          hostAndPort = hostAndPort.substring(0, theColon);
        }

        Socket socket        = new Socket(hostAndPort, port);
        try
        {
          // Disables Nagle's algorithm so that short log lines are sent at once.
          socket.setTcpNoDelay(true);
          OutputStream strLogger  = socket.getOutputStream();
          synchronized (ConnectDriver.class)
          {
            DriverManager.setLogStream(new PrintStream(strLogger));
            Socket previous = logSocket;
            logSocket = socket;
            if (previous != null)
            {
              try { previous.close(); } catch (Exception ignored) {}
            }
          }
        }
        catch (Exception e)
        {
          try { socket.close(); } catch (Exception ignored) {}
          throw e;
        }
      }
      catch (Exception e)
      {
        // Any failure here, including a non-numeric port or an unreachable host, aborts the
        // connect.
        throw new SQLException("Driver.connect() failed for URL '" + url +
                               "'\n" + e.toString());
      }
    }

    return newConnection(info);
  }
	

  /** Returns the driver's major version number. */
  public int getMajorVersion() {
    return 7;
  }

    
  /** Returns the driver's minor version number. */
  public int getMinorVersion() {
    return 0;
  }

 
  /** Returns an array of DriverPropertyInfo objects that can be
    * used to interrogate what properties are supported by this
    * driver for the URL and properties passed in as arguments.
    */
  public DriverPropertyInfo[] getPropertyInfo( String url, Properties props )
       throws SQLException {
    // Uses the same URL parsing as connect, so properties given in the URL show up as current
    // values.
    Properties check = new ConnectionInfo( url, props ).getProperties();
    
    // Fixed size, so every slot from 0 to 9 must be filled below.
    DriverPropertyInfo[]	result = new DriverPropertyInfo[10];
    
    // required properties
    result[0] = new DriverPropertyInfo( "user",     check.getProperty( "user" ) );
    result[0].description = "Required: Login name, for example: 'john'.";
    result[0].required = true;
    
    result[1] = new DriverPropertyInfo( "password",     check.getProperty( "password" ) );
    result[1].description = "Required: Login password, for example: 'johnsPass'.";
    result[1].required = true;
    
    // optional properties
    result[2] = new DriverPropertyInfo( "hostname",     check.getProperty( "hostname" ) );
    result[2].description = "Optional: Client's host name, for example: 'client1.mycompany.com'. " +
       "If specified is shown in the server's 'sysprocesses' table.";
    result[2].required = false;
    
    result[3] = new DriverPropertyInfo( "hostprocess",     check.getProperty( "hostprocess" ) );
    result[3].description = "Optional: Client's process number, for example: '218'. " +
       "If specified is shown in the server's 'sysprocesses' table.";
    result[3].required = false;
    
    result[4] = new DriverPropertyInfo( "programname",     check.getProperty( "programname" ) );
    result[4].description = "Optional: Client's program name, for example: 'CoolClient 2.0'. " +
       "If specified is appended to 'FastForward' and shown in the server's 'sysprocesses' table.";
    result[4].required = false;
    
    result[5] = new DriverPropertyInfo( "options",     check.getProperty( "options" ) );
    result[5].description = "Optional: Compression and encryption classes that should be used " +
       "while communicating with FastForward Proxy (or secure for default classes), " +
       "for example: 'secure'. " +
       "See FastForward Proxy's documentation for more details.";
    result[5].required = false;
    
    result[6] = new DriverPropertyInfo( "log",     check.getProperty( "log" ) );
    result[6].description = "Optional: The host name and port number where you want FastForward " +
       "to redirect your DriverManager log stream, for example: 'mycompany.com:4000'. " +
       "See the LogWindow applet for more details.";
    result[6].required = false;
    
    result[7] = new DriverPropertyInfo( "license",     check.getProperty( "license" ) );
    result[7].description = "Optional: The serial number that should be used to run the software, " +
       "for example: '970224-015-005-AL-0001-001-E828'. " +
       "You can find the serial number on the distribution letter.";
    result[7].required = false;
    
    // Same precedence as ConnectionInfo.getCharset: weblogic.codeset wins over charset.
    String ccp = check.getProperty("weblogic.codeset");
    if (ccp == null)
      ccp = check.getProperty("charset");
    result[8] = new DriverPropertyInfo("charset", ccp);
    result[8].description = "Optional: The character set that should be used with the connection (for example: " +
      "cp850), or default if the database's default charset should be used.";
    result[8].required = false;
 
    result[9] = new DriverPropertyInfo("packetsize", check.getProperty("packetsize"));
    result[9].description = "Optional: The size of TDS packets, " +
      "should be same as the network frame for optimal results (for example: 512 or 2048).";
    result[9].required = false;
    
    return result;
  }

  
  /** Tells whether the driver handles the subprotocol passed
    * in as argument.
    */
  public boolean handlesSubprotocol(String subprotocol) {
    // The base class accepts no subprotocol, so every URL is rejected until a subclass overrides
    // this.
    return false;
  }
	

  /** Executed during the processing of a connect call.
    * @see #connect 
    */
  public Connection newConnection( ConnectionInfo info ) throws SQLException {
    // The default gives no connection; subclasses override this.
    return null;
  }
  

  /** Executed during the processing of connect and acceptsURL calls;
    * returns null unless this driver handles the URL's protocol and
    * subprotocol.
    */
  private ConnectionInfo parse( String url, Properties props )
       throws SQLException {
    ConnectionInfo info = new ConnectionInfo(url, props);
    if (!checkJdbcProtocol(info))
      return null;

    String subname		= info.getSubprotocol();
    // subprotocol is null when the URL has no second colon.
    if ((subname == null) || !handlesSubprotocol(subname))
      return null;
    return info;
  }


  // JDBC 4 and later methods: not supported by this driver.
  public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException {
    throw new java.sql.SQLFeatureNotSupportedException("getParentLogger");
  }
}
