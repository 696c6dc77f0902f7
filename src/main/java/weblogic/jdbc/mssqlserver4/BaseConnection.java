package weblogic.jdbc.mssqlserver4;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.Map;
import java.util.Properties;

import weblogic.jdbc.JDBCTextTextFormatter;

/**
 * <p>Base class for database connections.  This class implements the
 * Connection interface, and encapsulates the code used to connect
 * to this dbms.</p>
 *
 */

public abstract class BaseConnection extends BaseHandler implements Connection
{
	/**
	 * Value of the "ocifileprop" setting, overridable through the connection properties.
	 */
	protected static String       ocifileprop       = "jDriver/MSSQLServer4";
	/**
	 * Value of the "ocilogprop" setting, overridable through the connection properties.
	 */
	private static String         ocilogprop        = "t3.log";

	/**
	 * Parser used to interpret the JDBC extended SQL syntax.
	 */
	private static JdbcExpandedSqlParser    sqlExpander       = null;

	/**
	 * Driver
	 */
	protected ConnectDriver     driver            = null;
	/**
	 * Meta data for the database
	 */
	protected DatabaseMetaData  metadata          = null;
	/**
	 * Connection info associated with this connection (host, user, database, ...).
	 */
	protected ConnectionInfo    info              = null; 
	/**
	 * For communication with the DBMS (streams, buffers, ...).
	 */
	protected SocketExtras      socketExtras      = null;

	protected boolean       	 autocommit            = true;
	protected boolean       	 readOnly          = false;
	protected int           	 transactionIsolation = TRANSACTION_READ_COMMITTED;
	protected int           	 queryTimeout      = 0;
	protected String        	 catalog           = null;
	protected String        	 charset           = null;
	protected String        	 encoding          = null;

	/**
	 * Maps server character set names to Java encoding names. Lookup ignores case and the first
	 * matching row wins.
	 */
	private static String[][]       kCharsets  =
	{
		{"ascii_7"  , "8859_1" },
		{"cp037"    , "Cp037"  },
		{"cp437"    , "Cp437"  },
		{"cp500"    , "Cp500"  },
		{"cp850"    , "Cp850"  },
		{"cp852"    , "Cp852"  },
		{"cp855"    , "Cp855"  },
		{"cp857"    , "Cp857"  },
		{"cp860"    , "Cp860"  },
		{"cp863"    , "Cp863"  },
		{"cp864"    , "Cp864"  },
		{"cp866"    , "Cp866"  },
		{"cp869"    , "Cp869"  },
		{"cp874"    , "Cp874"  },
		{"cp932"    , "Cp932"  },
		{"cp936"    , "Cp936"  },
		{"cp949"    , "Cp949"  },
		{"cp950"    , "Cp950"  },
		{"cp1250"   , "Cp1250" },
		{"cp1251"   , "Cp1251" },
		{"cp1252"   , "Cp1252" },
		{"cp1253"   , "Cp1253" },
		{"cp1254"   , "Cp1254" },
		{"cp1255"   , "Cp1255" },
		{"cp1256"   , "Cp1256" },
		{"cp1257"   , "Cp1257" },
		{"deckanji" , "EUCJIS" },
		{"eucgb"    , "GB2312" },
		{"eucjis"   , "EUCJIS" },
		{"eucksc"   , "Cp949"  },
		{"ibm420"   , "Cp420"  },
		{"ibm918"   , "Cp918"  },
		{"iso_1"    , "8859_1" },
		{"iso88592" , "8859_2" },
		{"iso88595" , "8859_5" },
		{"iso88596" , "8859_6" },
		{"iso88597" , "8859_7" },
		{"iso88598" , "8859_8" },
		{"iso88599" , "8859_9" },
		{"koi8"     , "KOI8_R" },
		{"mac"      , "Macroman" },
		{"mac_cyr"  , "MacCyrillic" },
		{"mac_ee"   , "MacCentralEurope" },
		{"macgreek" , "MacGreek" },
		{"macturk"  , "MacTurkish" },
		{"sjis"     , "SJIS"   },
		{"tis620"   , "MS874"  },
		{"utf8"     , "UTF8"   }
	};


	/**
	 * Constructs a BaseConnection
	 *
	 * @param driver database connections driver
	 * @param info connection information
	 * @throws SQLException
	 */
	public BaseConnection(ConnectDriver driver, ConnectionInfo info) throws SQLException
	{
		this.driver  = driver;
		this.info    = info;
		this.charset = info.getCharset();
		// The encoding is resolved and checked before any socket is opened. An encoder the JDK
		// lacks makes setEncoding throw, so the constructor fails.
		this.setEncoding(charset2encoding(charset));
	}

	/**
	 * Null or empty input is returned unchanged. An exact "iso_1" returns null, so no explicit
	 * encoding is set; other casings such as "ISO_1" reach the table and give "8859_1". Names not
	 * in the table pass through as they are, e.g. "cp1252" gives "Cp1252" and "latin9" stays
	 * "latin9".
	 */
	protected String charset2encoding(String charset)
	{
		if(charset == null || "".equals(charset))
			return charset;

		if(charset.equals("iso_1"))
			return null ;

		int i = 0;
		for( i=0; i < kCharsets.length; ++i)
		{
			if(charset.equalsIgnoreCase(kCharsets[i][0]))
				return kCharsets[i][1] ;
		}
		return charset;
	}

	/**
	 * Closes this database connection, releasing our hold on any underlying
	 * resources.  It's always a good idea to close database connections when
	 * you're done with them, even though the garbage collector may do it
	 * for you.
	 *
	 * @exception SQLException unable to close this connection
	 */
	public void close() throws SQLException
	{
		// Only the first call does anything. A failure closing the socket is swallowed, so the
		// fields are still cleared and super.close() still marks this object closed.
		if (!isClosed()) {
			// remove any references to resources associated with this connection
			try {
				if (socketExtras != null) socketExtras.close();
			} catch (Exception e) {
			}
			socketExtras = null;
			metadata     = null;
			super.close();
		}
	}

	/**
	 * Saves and commits later SQL statements against to the database.
	 * JDBC connections are in "autocommit" mode by default, but you can
	 * disable that by calling setAutoCommit().
	 *
	 * @throws SQLException database or JDBC error
	 */
	public void commit() throws SQLException
	{
		// rollback() reaches the same hook with flush false, so subclasses tell commit from
		// rollback by that flag.
		commit(true);
	}

	protected void commit(boolean flush) throws SQLException
	{
	}

	/**
	 * Creates a "default" Statement object to use for SQL calls.
	 *
	 * @return the new Statement object.
	 * @exception SQLException database or JDBC error
	 */
	public Statement createStatement() throws SQLException
	{
		// prepareConnection and setCatalog call this, so a subclass must return a usable Statement
		// here.
		return null;
	}

	public abstract Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException;
	/**
	 * Gets the autocommit state of this connection. Connections are
	 * in autocommit mode by default, unless you change that by calling
	 * setAutoCommit().
	 *
	 * @throws SQLException database or JDBC error
	 */
	public boolean getAutoCommit() throws SQLException
	{
		return autocommit;
	}

	/**
	 * Gets the name of the database this connection is working with.
	 *
	 * @return the name of the catalog
	 * @throws SQLException database or JDBC error
	 */
	public String getCatalog() throws SQLException
	{
		return catalog;
	}	

	protected String getCharset() 
	{
		return charset;
	}

	public abstract int getConnections();

	public String getEncoding()
	{
		return encoding;
	}

	/**
	 * Returns the info associated to this connection
	 */
	protected ConnectionInfo getInfo()
	{
		return info;
	}

	/**
	 * Gets meta data for the database we're working with.
	 *
	 * @return the database meta data object
	 * @throws SQLException database or JDBC error
	 */
	public DatabaseMetaData getMetaData() throws SQLException
	{
		return metadata;
	}


	/**
	 * Returns the product code of the database.  Use the
	 * DatabaseMetaData interface instead where possible.
	 *
	 * @return the product code for the database
	 */
	protected String getProductCode()
	{
		return "--";
	}

	/**
	 * Returns the current query timeout. Since the DBMS doesn't support this
	 * "officially", it's currently implemented by setting a timeout for the
	 * socket used to connect to the DBMS.
	 *
	 * @return the query timeout (in seconds)
	 * @exception SQLException database or JDBC error
	 */
	public int getQueryTimeout() throws SQLException
	{
		return queryTimeout;
	}

	/**
	 * Gets the current transaction isolation level, which will be one
	 * of the JDBC TRANSACTION_* constants.
	 *
	 * @return the transaction isolation level
	 * @throws SQLException database or JDBC error
	 */
	public int getTransactionIsolation() throws SQLException
	{
		return transactionIsolation;
	}

	/**
	 * Gets the SQL type map associated with this connection, as set by
	 * previous calls to setTypeMap().
	 *
	 * @throws SQLException database or JDBC error
	 */
	public abstract Map getTypeMap() throws SQLException;


	/**
	 * Gets the read-only state of this connection, as set by a call to
	 * setReadOnly().
	 *
	 * @throws SQLException database or JDBC error
	 */
	public boolean isReadOnly() throws SQLException
	{
		return readOnly;
	}


	/**
	 * This method will force the Driver to login the the DBMS.
	 *
	 *@param conn connection to connect to the DBMS
	 *@param info the ConnectionInfo used to estalish this connection
	 */
	protected void login(BaseConnection conn, ConnectionInfo info) throws SQLException
	{
	}


	/**
	 * Translates the contents of a JDBC escape clause to the dbms's
	 * native sql syntax.
	 */
	private String nativeEscape(String sql) throws SQLException
	{
		//=========================================
		// procedure call: execute <proc> <params>
		//---------------------------------------
		int i = BaseString.indexOf(sql,"call",0,true,true);
		// "call" is matched ignoring case and outside quotes. For "call p(?)", s is " p(?)" and
		// the result is " execute  p ?  ".
		if(i != -1) {
			String s = sql.substring(i + 4);

			// Check for a return value
			String rv;
			String fnoc = sql.substring(0,i);
			// A "?" before "call", as in "?= call p(?)", marks a return-value parameter and yields
			// " execute ?= ".
			if(BaseString.indexOf(fnoc,"?",0,true) != -1)
				rv = " execute ?= ";
			else
				rv = " execute ";

			// remove first opening parenthesis
			i = BaseString.indexOf(s,"(",0,true);
			// Only the first "(" and the first ")" become spaces. Any other parentheses stay as
			// they are.
			if(i != -1) {
				s = (new StringBuffer(s.substring(0,i))).append(" ").append(s.substring(i + 1)).toString();
			}

			// remove first closing parenthesis
			int j = BaseString.indexOf(s,")",0,true);
			if(j != -1) {
				s = (new StringBuffer(s.substring(0,j))).append(" ").append(s.substring(j + 1)).toString();
			}

			// Generate and return the buffer
			StringBuffer buf = new StringBuffer(rv);
			buf.append(s);
			buf.append(" ");
			s = buf.toString();
			return s;
		}

		// Any escape that is not a call goes to the shared parser. This method is reached only
		// through nativeSQL, which creates that parser first.
		return sqlExpander.expandExtendedSql(sql);
	}

	public String nativeSQL(String sql) throws SQLException
	{
		// One parser, created on first use, is shared by all connections.
		if (sqlExpander == null) sqlExpander = new JdbcExpandedSqlParser();

		//========================================================================
		// remove any comments found out of quotes
		//------------------------------------------------------------------------
		sql = sqlExpander.stripStandardSqlCommentsFrom(sql);


		// ==================================================================
		// look for "{" ... "}" and use nativeEscape() on the contents 
		// ------------------------------------------------------------------
		while(true) {
			// Each pass handles the leftmost "{" found outside quotes and rewrites sql. The loop
			// ends when no such brace is left or the braces do not balance.
			int p = BaseString.indexOf(sql,"{",0,true);
			int q = p + 1;
			if(p == -1)
				break;

			// find the matching closing brace, handling nesting and skipping quoted text
			int level = 1;
			int len   = sql.length();
			// Quoted text is skipped whole, so braces inside '...' or "..." do not change the
			// nesting level.
			for(; q < len && level > 0;) {
				switch(sql.charAt(q)) {
					case '\'':
						do ++q; while (q < len && sql.charAt(q) != '\'');
						break;
					case '"':
						do ++q; while (q < len && sql.charAt(q) != '"');
						break;
					case '{':
						++level;
						break;
					case '}':
						--level;
						break;
					default:
						break;
				}
				// q ends one past the matching "}", so substring(p + 1, q - 1) is just the escape
				// body.
				++q;
			}
			// unbalanced braces: leave the rest untouched
			if(level > 0) {
				// Unbalanced braces leave the rest of the text, from this brace on, untranslated.
				break;
			}
			String tmp = sql.substring(p + 1, q - 1);
			String tmp2 = nativeEscape(tmp);
			// The translated body is run through nativeSQL again, so escapes nested inside it are
			// also expanded.
			String tmp3 = nativeSQL(tmp2);
			//---------------------------------------------------------------------

			if(p > 0) {
				// The result is rebuilt as prefix + translated body + suffix, and the loop then
				// looks for the next "{".
				tmp3 = (new StringBuffer(sql.substring(0, p))).append(tmp3).toString();
			}
			if(sql.length() > q) {
				sql = (new StringBuffer(tmp3)).append(sql.substring(q)).toString();
			}
			else {
				sql = tmp3;
			}
		}
		//-----------------------------------------------------------------
		return sql;
	}

	/**
	 * Creates a pre-compiled statement on the database engine associated
	 * with this connection.  This method is used for dealing with stored
	 * procedures.
	 */
	public CallableStatement prepareCall(String sql) throws SQLException
	{
		return null;
	}

	public abstract CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException;

	/**
	 * Opens a socket on the host, logs in and applies the connection properties.
	 */
	public void prepareConnection() throws SQLException
	{
		String host = this.info.getHost();

		// A host is required. The port comes from the same ConnectionInfo.
		if(host == null || host.equals("")) {
			throw new SQLException("The URL did not specify which server we should " +
					"connect to, please check the URL's syntax (it should be " +
					"something like jdbc:weblogic:mssqlserver4:database@host:" +
					"port).");

		}


		if(host == null || host.equals("")) {
			String msg = "The URL did not specify which server we should " +
				"connect to, please check the URL's syntax (it should be " +
				"something like jdbc:weblogic:mssqlserver4:database@host:" +
				"port).";
			throw new SQLException();

		}

		int port = this.info.getPort();
		int timeout;
		Socket skt = null;

		// open a socket on the host using a port
		try {
			// The login timeout is given in seconds and converted here; e.g. 15 becomes 15000 ms.
			// A value of 0 or less connects without a time limit.
			timeout = DriverManager.getLoginTimeout();
			timeout = timeout * 1000; // to ms

			if (timeout > 0) {
				// The connect runs on its own thread so that join() can bound the wait.
				AsyncLoginThread aslt = new AsyncLoginThread(host, port);
				aslt.start();

				try {
					aslt.join(timeout);
				} catch (InterruptedException ie) {
					// ignore
				}

				// A null socket after join means the connect did not finish within the timeout.
				skt = aslt.getSocket();
				if (skt == null) {
					aslt.stop();

					StringBuffer sb = new StringBuffer();
					sb.append("A timeout occured while trying to login. ");
					sb.append("Use DriverManager.setLoginTimeout() to increase ");
					sb.append("the timeout or check your server. ");
					sb.append("The timeout is currently set to ");
					sb.append(timeout);
					sb.append(" ms.");

					throw new SQLException(sb.toString());
				}


				// The login timeout is applied to the socket and also recorded as queryTimeout, so
				// a later setQueryTimeout with the same number of seconds returns early.
				SocketTimeout skttmo = new SocketTimeout(skt, timeout);
				queryTimeout = timeout / 1000;
			} else {
				// TCP_NODELAY is set only on this untimed path.
				skt = new Socket(host, port);
				skt.setTcpNoDelay(true);
			}
		}
		catch (IOException ie) {
			StringBuffer sb = new StringBuffer();
			sb.append("Can't open a socket on ");
			sb.append(host);
			sb.append(":");
			sb.append(port);
			sb.append(". Check host and port number and make sure the ");
			sb.append("security manager allows this connection. You can ");
			sb.append("also try running the SocketApplet (");
			sb.append(ie);
			sb.append(").");
			throw new SQLException(sb.toString());
		}

		// An IOException from stream setup becomes an SQLException that keeps only the message.
		// login reports its own I/O errors as TdsException. Either failure closes the socket.
		try {
			// setup socket extra-goodies
			socketExtras = new SocketExtras(skt, info.getProperties());

			// prepare connection
			login(this, info);
		} catch (IOException ioe) {
			abandonSocket(skt);
			throw new SQLException(ioe.getMessage());
		} catch (SQLException sqle) {
			abandonSocket(skt);
			throw sqle;
		}

		// Make sure that `ANSI nulls' is off

		Statement stmt = createStatement();
		// A max field size of 0 means no limit. ansi_nulls is switched off after login and before
		// the properties are applied.
		try {
			stmt.setMaxFieldSize(0);
			stmt.executeUpdate("set ansi_nulls off");
		} catch (SQLException sqle) {
			try {
				stmt.close();
			} catch (SQLException e) {
			}
			abandonSocket(skt);
			throw sqle;
		}
		stmt.close();


		// setProperties is static, so these values replace the class-wide settings for every
		// connection.
		setProperties(info.getProperties());
	}

	/**
	 * Closes the socket of a connection that failed while being prepared, through its extras once
	 * they exist, and drops the extras; a failure to close is swallowed.
	 */
	private void abandonSocket(Socket skt)
	{
		try {
			if (socketExtras != null) socketExtras.close(); else skt.close();
		} catch (Exception e) {
		}
		socketExtras = null;
	}

	/**
	 * Creates a pre-compiled statement on the database engine
	 * associated with this connection.
	 */
	public PreparedStatement prepareStatement(String sql) throws SQLException
	{
		return null;
	}

	public abstract PreparedStatement prepareStatement (String sql, int resultSetType, int resultSetConcurrency) throws SQLException;

	/**
	 * Rolls back database updates to their state before the last commit()
	 * was executed.
	 *
	 * @throws SQLException database or JDBC error
	 */
	public void rollback() throws SQLException
	{
		commit(false);
	}

	/**
	 * Sets the autocommit state of this connection.  Connections are
	 * in autocommit mode by default, unless you change that by calling
	 * this method.
	 *
	 * @param newState the state of the autocommit mode
	 * @throws SQLException database or JDBC error
	 */
	public void setAutoCommit(boolean newState) throws SQLException
	{
		complainIfClosed();
		// Only the flag is recorded; no statement is sent to the server here.
		autocommit = newState;
	}

	/**
	 * Sets the catalog name of this connection.  The default catalog
	 * name is based on the URL used to create this connection, but
	 * you can change it by calling this method.
	 *
	 * @param catalog the new catalog name
	 * @throws SQLException database or JDBC error
	 */
	public void setCatalog(String catalog) throws SQLException
	{
		setCatalog(catalog, true);
	}

	/**
	 * A null catalog, or the current one, is a no-op. With flush false only the name is recorded
	 * and no "use" statement runs.
	 */
	protected synchronized void setCatalog(String catalog, boolean flush) throws SQLException
	{
		if (catalog != null && !catalog.equals(this.catalog)) {
			if (flush) {
				Statement stmt = this.createStatement();
				try {
					stmt.execute("use " + catalog);
				} finally {
					stmt.close();
				}
			}
			this.catalog = catalog;
		}
	}

	public boolean setEncoding(String encoding) throws SQLException
	{
		// The encoding is checked by encoding a sample string. UnsupportedEncodingException
		// becomes an SQLException. NoSuchMethodError only adds a warning and stores null. Whenever
		// it returns, the result is true.
		if (encoding != null) {
			try {
				(new String("Michelle ma belle...")).getBytes(encoding);
			} catch (UnsupportedEncodingException uee) {
				throw new SQLException("The requested Java encoder '" + encoding + "' is not supported by this JDK."); 
			}
			catch (NoSuchMethodError nsme) {
				String msg = "String.getBytes(String encoding) is not supported " +
					"in this version of JDK, will not be able to use '" +
					encoding + "' encoding.";
                                appendWarning(new SQLWarning(msg));
				encoding = null;
			}
		}
		this.encoding = encoding;
		return true;
	}


	/**
	 * Absent keys keep the current values. A present value that is not a String causes a
	 * ClassCastException.
	 */
	protected static void setProperties(Properties props)
	{
		String  ocifileprop1;
		String  ocilogprop1;
		ocifileprop1        =   (String)props.get("ocifileprop");
		ocilogprop1         =   (String)props.get("ocilogprop");

		if (ocifileprop1 != null)               ocifileprop       = ocifileprop1;
		if (ocilogprop1 != null)                ocilogprop        = ocilogprop1;
	}


	/**
	 * Sets the query timeout. Since the DBMS doesn't support this
	 * "officially", it's currently implemented by setting a timeout for the
	 * socket used to connect to the DBMS.
	 *
	 * @param seconds the maximum time to wait for a query to complete
	 * @exception SQLException database or JDBC error
	 */
	public void setQueryTimeout(int seconds) throws SQLException
	{
		// Requires socketExtras, which exists only after prepareConnection. queryTimeout is
		// updated before the socket call, and a failure there is only logged, so the new value is
		// kept anyway.
		if (seconds == queryTimeout) return;

		queryTimeout = seconds;
		Socket socket = socketExtras.getSocket();
		try {
			// Change the socket's timeout option.
			SocketTimeout tmo =  new SocketTimeout(socket, seconds * 1000);
		} catch (Exception e) {
			DriverManager.println(
					new JDBCTextTextFormatter().setQueryTimeourUnspprtd(e.getMessage()));
		}
		catch (Error e) {
			DriverManager.println(
					new JDBCTextTextFormatter().setQueryTimeourUnspprtd(e.getMessage()));
		}
	}


	/**
	 * Sets the read-only state of this connection.  New connections
	 * are always in write-allowed mode by default.
	 *
	 * @param newState true if this should be in read-only mode
	 * @throws SQLException database or JDBC error
	 */
	public void setReadOnly(boolean newState) throws SQLException
	{
		// Only false is accepted, and readOnly keeps its default of false.
		if (newState)
			throw new SQLException("This DBMS does not " +
					"support read-only connections");
	}

	/**
	 * Sets the transaction isolation mode for this connection.  Allowed
	 * values are determined by transaction isolation constants in this
	 * (Connection) interface.
	 *
	 * @param level the desired isolation level
	 * @throws SQLException database or JDBC error
	 */
	public void setTransactionIsolation(int level) throws SQLException
	{
		// The level is stored as given; nothing is sent to the server here.
		transactionIsolation = level;
	}

	/**
	 * Associates an existing SQL type with a specific SQL datatype
	 * name in this connection's type map.
	 *
	 * @param typemap map of database datatypes to JDBC types
	 */
	public abstract void setTypeMap(Map typemap) throws SQLException;


	/**
	 * Returns null when either delimiter is not found.
	 */
	private String stringWithin(String sql, String from, String to)
	{
		int firstPos = BaseString.indexOf(sql, from, 0, false);

		if(firstPos == -1)
			return null;

		int searchStart = firstPos + to.length();

		int secondPos = BaseString.indexOf(sql, to, searchStart, false);

		if(secondPos == -1)
			return null;

		return sql.substring(firstPos + to.length(), secondPos);

	}

}
