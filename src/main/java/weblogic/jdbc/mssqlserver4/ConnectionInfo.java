package weblogic.jdbc.mssqlserver4;

import java.sql.DriverManager;
import java.sql.SQLException;

/**
 *  Contains information about a JDBC URL.
 *  <P>
 *  The URL takes one of two forms:
 *  <ul>
 *   <li> jdbc:weblogic:compositeProtocol:source
 *   <li> jdbc:compositeProtocol:source
 *  </ul>
 */
public final class ConnectionInfo
{
  private String url = null;
  private String jdbcProtocolFromURL = null;
  private String subprotocol = null;
  private String subname = null;
  private String host = null;
  private int port = -1;
  private String database = null;
  private java.util.Properties properties = null;
  
  
  /**
   *  Create a new ConnectionInfo based on a legitimate URL.
   */
  public ConnectionInfo( String source ) throws SQLException
  {
    this( source, null );
  }
  
  
  /**
   *  Create a new ConnectionInfo based on a legitimate URL.
   *  If any informations are passed as part of the properties, they are added.
   */
  public ConnectionInfo( String source, java.util.Properties properties ) throws SQLException
  {
    // The caller's Properties object is used as it is, so pairs parsed from the URL are written
    // into it and override entries with the same name.
    this.properties = ( properties == null ) ? new java.util.Properties() : properties;
    this.url = source;
    
    // url keeps the untrimmed text; parsing works on the trimmed copy.
    source = source.trim();

    // The search is case-insensitive, and the protocol name runs from "jdbc" up to the first
    // colon.
    int j = weblogic.jdbc.mssqlserver4.BaseString.indexOf( source.toLowerCase(), "jdbc" );
    int colon = weblogic.jdbc.mssqlserver4.BaseString.indexOf( source, ":" );
    if (j != -1 && colon > j)
    {
      java.lang.String extraProperties = null;
      
      this.jdbcProtocolFromURL = source.substring(j, colon);
      source = source.substring(colon + 1);
        
      j = weblogic.jdbc.mssqlserver4.BaseString.indexOf( source, ":" );
      if (j != -1)
      {
        this.subprotocol = source.substring(0, j);
        
        // Example: "jdbc:weblogic:mssqlserver4:pubs@db1:1433?user=sa" gives subprotocol
        // "weblogic:mssqlserver4", database "pubs", host "db1", port 1433 and property user=sa.
        if (this.subprotocol.equalsIgnoreCase( "weblogic" ) )
        {
          int j2 = weblogic.jdbc.mssqlserver4.BaseString.indexOf( source, ":", j + 1 );
          // With no third colon, the whole rest becomes the subprotocol and nothing is left for
          // host or database.
          if (j2 == -1)
            j2 = source.length();
            
          this.subprotocol = source.substring( 0, j2 );
          if ( source.length() > j2 )
          {
            this.subname = source.substring( j2 + 1 );

            java.lang.String endPortion = this.subname;
            // "?" is searched for first; ";" separates the properties only when there is no "?".
            j2 = weblogic.jdbc.mssqlserver4.BaseString.indexOf( this.subname, "?" );
            if (j2 == -1)
            {
              j2 = BaseString.indexOf(this.subname, ";");
            }
            if (j2 != -1)
            {
              endPortion = this.subname.substring(0, j2);
              extraProperties = this.subname.substring(j2 + 1);
              parseProperties(extraProperties);
            }
            
            parseWebLogicSource( endPortion );
          }
        }
        else
        {
          this.subname = source.substring(j + 1);

          java.lang.String endPortion = this.subname;
          j = BaseString.indexOf(this.subname, ";");
          if (j != -1)
          {
            endPortion = this.subname.substring(0, j);
            extraProperties = this.subname.substring(j + 1);
            parseProperties(extraProperties);
          }
          
          parseSource( endPortion );
        }
      }
      
      if (extraProperties != null)
      {
        parseProperties(extraProperties);
      }
    }
    else
      DriverManager.println( new weblogic.jdbc.JDBCTextTextFormatter().invalidConnUrlError( url ) ); 
  
    // This runs after the URL parts, so a "server" property in "database@host:port" form overrides
    // the host and database from the URL. When it has no port, the URL port is kept.
    java.lang.String server = this.properties.getProperty( "server" );
    if (server != null)
    {
      int a = server.indexOf( '@' );
      if (a >= 0)
      {
        // database specified in database@server syntax, parse it out
        database = server.substring( 0, a );
        server = server.substring( a + 1 );
      }

      a = server.indexOf( ':' );
      if (a >= 0)
      {
        // port specified in server:port syntax, parse it out
        this.host = server.substring( 0, a );
        
        java.lang.String strPort = server.substring( a + 1 );
        try
        {
          this.port = Integer.parseInt(strPort);
        }
        catch (Exception e)
        {
          throw new SQLException( "Invalid port: " + strPort );
        }
      }
      else
        this.host = server;
    }
  }


  /** Returns the name of the character set to be used by the connection. */
  public String getCharset()
  {
    String cs = properties.getProperty("weblogic.codeset");
    if(null == cs)
      cs = properties.getProperty("charset");
    return cs;
  }
  
  /**
   *  Returns the database name, or the "db" property if none was given.
   */
  public java.lang.String getDatabase()
  {
    // An empty database name counts as missing.
    return ( database != null && !"".equals(database) ) 
      ? database
      : properties.getProperty( "db", "" );
  }
  

  /**
   *  Returns the host name portion of the URL.
   */
  public java.lang.String getHost()
  {
    return this.host;
  }


  /**
   * Protocol used by the client to connect to the server.
   * Typically this is JDBC, supplied in the URL.
   */
  public java.lang.String getJdbcProtocolFromURL()
  {
    return this.jdbcProtocolFromURL;
  }


  /**
   * User password for the server.
   */
  public java.lang.String getPassword()
  {
    return properties.getProperty( "password", "" );
  }
  

  /**
   *  Returns the port number portion of the URL, or the "port" property,
   *  or 1433.
   */
  public int getPort()
  {
    // -1 means no port came from the URL or the server property. A missing or non-numeric "port"
    // property falls back to 1433.
    if (port == -1)
    {
      String s = properties.getProperty("port");
      if (s != null)
      {
        try
        {
          return Integer.parseInt(s);
        }
        catch (Exception t)
        {
          return 1433;
        }
      }
      return 1433;
    }
    else
      return port;
  }


  /**
   * Returns the properties passed in together with those parsed from
   * the URL.
   */
  public java.util.Properties getProperties()
  {
    return this.properties;
  }


  /**
   *  Returns the protocol information portion of the URL.
   */
  public java.lang.String getSubprotocol()
  {
    return this.subprotocol;
  }
 

  public java.lang.String getURL()
  {
    return this.url;
  }

  /**
   * User name for the server.
   */
  public java.lang.String getUserName()
  {
    return properties.getProperty( "user", "" );
  }


  /**
   * Adds any properties in the url specifier.
   * These properties override those supplied as part of the properties.
   * @param source The substring within the URL after the colons.  Typically
   *   these are prefixed with a question mark, and of the form: <code>name=value;name2=value2</code>
   */
  private void parseProperties(java.lang.String source)
  {
    // Example: "user=sa&password=x" or "user=sa;password=x" gives two entries, and pairs without
    // "=" are skipped. If "&" occurs anywhere it is split on first, so a ";" before it stays
    // inside the value.
    while (source!=null)
    {
      java.lang.String nameValuePair = null;
      int j = BaseString.indexOf( source, "&" );
      if (j == -1)
      {
        j = BaseString.indexOf(source, ";");
      }
      
      if (j != -1)
      {
        nameValuePair = source.substring(0, j);
        source = source.substring( j + 1 );
      }
      else
      {
        nameValuePair = source;
        source = null;
      }
      
      j = BaseString.indexOf( nameValuePair, "=" );
      // The name ends at the first "=", so values may contain "=".
      if (j != -1)
        properties.put( nameValuePair.substring( 0, j ), nameValuePair.substring( j + 1 ) );
    }
  }


  /**
   *  Called from the constructor to parse the portion of the URL after it
   *  has been "cleaned up" enough.  The portion of the URL is assumed to be
   *  in one of these forms:
   *  <ul>
   *   <li>DATABASE
   *   <li>//HOST[:PORT][/DATABASE]
   *  </ul>
   */
  private void parseSource(java.lang.String source) throws SQLException
  { 
    // Text before "//" is ignored. With no "//", the whole string is the database name.
    int k = weblogic.jdbc.mssqlserver4.BaseString.indexOf( source, "//" );
    if (k != -1)
    {
      int l = weblogic.jdbc.mssqlserver4.BaseString.indexOf( source, "/", k + 2 );
      if (l != -1)
      {
        this.database = source.substring(l + 1);
        this.host = source.substring(k + 2, l);
      }
      else
        this.host = source.substring(k + 2);
      
      k = weblogic.jdbc.mssqlserver4.BaseString.indexOf( this.host, ":" );
      // A port set here takes precedence, and getPort then ignores the "port" property.
      if (k != -1)
      {
        java.lang.String thePort = this.host.substring(k + 1);
        try
        {
          this.port = Integer.parseInt(thePort);
        }
        catch (Exception e)
        {
          throw new SQLException( "invalid port number in " + thePort + " of " + source );
        }
        this.host = this.host.substring(0, k);
      }
    }
    else
      this.database = source;
  }


  /**
   *  Called from the constructor to parse the portion of a
   *  jdbc:weblogic:... URL after it has been "cleaned up" enough.  The
   *  portion of the URL is assumed to be of the form:
   *  <ul>
   *   <li>[DATABASE@]HOST[:PORT]
   *  </ul>
   */
  private void parseWebLogicSource(java.lang.String source) throws SQLException
  {
    // In "db@host:port", everything before the first "@" is the database.
    int k = weblogic.jdbc.mssqlserver4.BaseString.indexOf( source, "@" );
    if (k != -1)
    {
      this.database = source.substring( 0, k );
      this.host = source.substring( k + 1 );
    }
    else
      this.host = source;
      
    k = weblogic.jdbc.mssqlserver4.BaseString.indexOf( this.host, ":" );
    if (k != -1)
    {
      java.lang.String thePort = this.host.substring( k + 1 );
      try
      {
        this.port = Integer.parseInt( thePort );
      } 
      catch (Exception e)
      {
        throw new SQLException( "invalid port number in " + thePort + " of " + source );
      }                      
      this.host = this.host.substring( 0, k );
    }     
  }


  /**
   *  @return A string identifying this object for debugging purposes.
   */
  public java.lang.String toString()
  {
    // Shows the effective values, with the getters' defaults applied.
    return super.toString() + "[" + getHost() + ":" +
            getPort() + "," + getDatabase() + "," +
                    this.properties + "]";
  }
}
