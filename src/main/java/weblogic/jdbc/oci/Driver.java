package weblogic.jdbc.oci;

import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;

import weblogic.jdbc.JDBCTextTextFormatter;
import weblogic.utils.http.HttpParsing;

/**
 * JDBC driver for URLs that begin with jdbc:weblogic:oracle ("jdbc:weblogic:oracle:DATABASE", the
 * database as the client's network configuration names it). It registers itself with
 * DriverManager when the class loads, and loads the native OCI library once, before the first
 * connection is opened.
 */
public class Driver implements java.sql.Driver {

	private static boolean l_loaded = false;
	private static final Object Driver_classlock = new Object();

	static {
		try {
			DriverManager.registerDriver(new Driver());
		}
		catch (SQLException e) {
			DriverManager.println((new JDBCTextTextFormatter()).driverLoadingError(e.getClass().getName(), e.getMessage()));
		}
	}

	/** The base name of the native library for this platform and Java VM. */
	static String libraryName() {
		String ociversion = "weblogicoci" + 38;
		if (System.getProperty("os.name", "").toLowerCase().indexOf("netware") != -1)
			ociversion = "wloci" + 38;
		if (System.getProperty("java.vendor", "").toLowerCase().indexOf("microsoft") != -1)
			ociversion = "weblogicmsoci" + 38;
		return ociversion;
	}

	/**
	 * Loads the native OCI library unless it is loaded already. A failed load throws SQLException
	 * with the link error's message, and the next call tries again.
	 */
	public static void loadLibraryIfNeeded(long starttime) throws SQLException {
		synchronized (Driver_classlock) {
			if (l_loaded)
				return;
			String ociversion = libraryName();
			if (Connection.JDBCDebug)
				DriverManager.println((new JDBCTextTextFormatter()).loadingLibraryInfo(ociversion));
			try {
				System.loadLibrary(ociversion);
			}
			catch (UnsatisfiedLinkError e) {
				String msg = e.getMessage();
				String msg2 = "System.loadLibrary threw java.lang.UnsatisfiedLinkError\n" + " with the message '" + msg + "'.";
				if (msg != null && msg.startsWith("no " + ociversion + " in ")) {
					String product = weblogic.version.getPLInfo()[0];
					msg2 += "\n This indicates that the " + product + " native layer has not been";
					msg2 += "\n installed properly on your system. Refer to the " + product;
					msg2 += "\n installation documentation for more information at";
					msg2 += "\n http://docs.vendor.example";
				}
				throw new SQLException(msg2);
			}
			if (Connection.JDBCDebug)
				DriverManager.println((new JDBCTextTextFormatter()).loadedLibraryInfo(System.currentTimeMillis() - starttime));
			l_loaded = true;
		}
	}

	public boolean acceptsURL(String s) throws SQLException {
		if (s == null)
			return false;
		if (!s.regionMatches(true, 0, urlBase(), 0, urlBase().length()))
			return false;
		// "jdbc:weblogic:oracle" must not take the URLs of "jdbc:weblogic:oraclexa".
		return s.length() == urlBase().length() || s.charAt(urlBase().length()) == ':'
				|| s.charAt(urlBase().length()) == '?';
	}

	protected Connection allocateConnection(Properties properties) throws SQLException {
		return new Connection(properties);
	}

	/**
	 * Returns null for a URL this driver does not accept, so that other drivers may try it. The
	 * database comes from the URL after the prefix, else from property "cname".
	 */
	public java.sql.Connection connect(String url, Properties properties) throws SQLException {
		if (Connection.JDBCDebug)
			DriverManager.println((new JDBCTextTextFormatter()).checkingURL("weblogic.jdbc.oci.Driver", url));
		if (!acceptsURL(url))
			return null;

		properties = properties == null ? new Properties() : properties;
		int qi;
		if ((qi = url.indexOf('?')) != -1) {
			HttpParsing.parseQueryString(url.substring(qi + 1), properties);
			url = url.substring(0, qi);
		}
		if (properties.getProperty("user") == null)
			throw new SQLException("\"user\" value unspecified in Properties");
		if (properties.getProperty("password") == null)
			throw new SQLException("\"password\" value unspecified in Properties");

		String server = url.length() > urlBase().length() ? url.substring(urlBase().length() + 1)
				: properties.getProperty("cname", "");

		long starttime = System.currentTimeMillis();
		loadLibraryIfNeeded(starttime);

		synchronized (Driver_classlock) {
			Connection c = allocateConnection(properties);
			String mixed = properties.getProperty("allowMixedCaseMetaData");
			if (mixed != null)
				c.allowmixedmetadata = mixed.equals("true");
			c.url = url;
			c.driver = "Example Corp. Java-OCI JDBC Driver (" + libraryName() + ")";
			if (Connection.JDBCDebug)
				DriverManager.println((new JDBCTextTextFormatter()).connectingInfo(properties.getProperty("user") + "/********", System.currentTimeMillis() - starttime));

			if (c.ociconn.login(properties.getProperty("user"), properties.getProperty("password"), server)) {
				SQLException oex = c.ociconn.getLDAException("(" + server + ")");
				try {
					c.close();
				}
				catch (Exception ex) {
				}
				throw oex;
			}
			if (Connection.JDBCDebug)
				DriverManager.println((new JDBCTextTextFormatter()).connectedInfo(System.currentTimeMillis() - starttime));

			c.setAutoCommit(true);
			c.datewidth(getIntVal(c, "select length(SYSDATE) from dual"));
			String numsep = getStringVal(c, "select VALUE from V$NLS_PARAMETERS where PARAMETER='NLS_NUMERIC_CHARACTERS'");
			c.ociconn.setnumsep(numsep == null ? ".," : numsep);
			if (Connection.JDBCDebug)
				DriverManager.println((new JDBCTextTextFormatter()).loggingInDoneInfo(System.currentTimeMillis() - starttime));
			return c;
		}
	}

	/** The first column of the first row of a query, as an int. */
	protected int getIntVal(Connection c, String sql) throws SQLException {
		String s = getStringVal(c, sql);
		if (s == null)
			throw new SQLException("No value from: " + sql);
		return Integer.parseInt(s.trim());
	}

	/** The first column of the first row of a query, or null when there is no row or it is null. */
	protected String getStringVal(Connection c, String sql) throws SQLException {
		java.sql.Statement st = c.createStatement();
		try {
			java.sql.ResultSet rs = st.executeQuery(sql);
			return rs.next() ? rs.getString(1) : null;
		}
		finally {
			st.close();
		}
	}

	protected String urlBase() {
		return "jdbc:weblogic:oracle";
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
		DriverPropertyInfo user = new DriverPropertyInfo("user", info == null ? null : info.getProperty("user"));
		user.required = true;
		DriverPropertyInfo password = new DriverPropertyInfo("password", info == null ? null : info.getProperty("password"));
		password.required = true;
		return new DriverPropertyInfo[] { user, password };
	}

	public int getMajorVersion() {
		return 7;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException {
		throw new java.sql.SQLFeatureNotSupportedException("getParentLogger");
	}
}
