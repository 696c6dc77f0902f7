/*
 * Registers a JDBC driver for URLs that begin with jdbc:weblogic:oraclexa and, on connect, turns
 * such a URL and its properties into a natively backed Connection. connect merges any query string
 * after '?' into the properties and requires user and password. On its first successful pass it
 * runs a credential check and loads a native library chosen by OS name and JVM vendor, recording
 * success in a static flag. Connection allocation, login through PCUtils and session setup then
 * run under one class-wide lock. A main entry point prints either the native suffix or the build
 * version.
 */
package weblogic.jdbc.oci;

import com.bea.utils.misc.ProcessException;
import com.bea.utils.misc.ProcessManager;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import weblogic.db.oci.PCUtils;
import weblogic.jdbc.JDBCTextTextFormatter;
import weblogic.utils.http.HttpParsing;

public final class XADriver extends Driver {

	/**
	 * Set only after both the credential check and the native library load succeed, so a failure
	 * in either leaves it false and the next connect runs both again.
	 */
	private static boolean l_loaded = false;
	/**
	 * Class-wide lock that serializes connection allocation, login and session setup across all
	 * XADriver instances.
	 */
	private static Object Driver_classlock = new Object();
	private static boolean use_orlon = false;

	static {
		// Registration happens during class initialization, so loading the class is enough for
		// DriverManager to offer it URLs; a registration failure is only logged, never rethrown.
		try {
			DriverManager.registerDriver(new XADriver());
		}
		catch (SQLException e) {
			DriverManager.println((new JDBCTextTextFormatter()).driverLoadingError(e.getClass().getName(), e.getMessage()));
		}
	}

	public boolean acceptsURL(String s) throws SQLException {
		if (s == null)
			return false;

		// Compares the URL's leading characters case-insensitively with urlBase(). Math.min keeps
		// substring in range for short URLs: "jdbc:x" is compared whole and does not match, so the
		// result is false.
		if (s.substring(0, Math.min(urlBase().length(), s.length())).equalsIgnoreCase(urlBase())) {
			return true;
		}

		return false;
	}

	protected Connection allocateConnection(Properties properties) throws SQLException {
		return new Connection(properties);
	}

	/**
	 * Returns null for a URL it does not accept, as JDBC drivers do, so DriverManager can try
	 * another driver.
	 */
	public java.sql.Connection connect(String url, Properties properties) throws SQLException {
		if (Connection.JDBCDebug)
			DriverManager.println((new JDBCTextTextFormatter()).checkingURL("weblogic.jdbc.oci.Driver", url));

		if (acceptsURL(url)) {
			int qi;
			// Everything after the first '?' is parsed into the caller's Properties object, so
			// that object is modified. The URL stored on the connection keeps only the part before
			// '?', e.g. "jdbc:weblogic:oraclexa?user=scott" is stored as "jdbc:weblogic:oraclexa"
			// with user taken from the query.
			if ((qi = url.indexOf('?')) != -1) {
				HttpParsing.parseQueryString(url.substring(qi + 1), properties);
				url = url.substring(0, qi);
			}

			if (properties.getProperty("user") == null) {
				throw new SQLException("\"user\" value unspecified in Properties");
			}

			if (properties.getProperty("password") == null) {
				throw new SQLException("\"password\" value unspecified in Properties");
			}

			// cname is optional; when it is absent, null goes to the login call and shows as
			// "(null)" in a login error.
			String connectionstringid = null;
			if (properties.getProperty("cname") != null) {
				connectionstringid = properties.getProperty("cname");
			}

			// Start time for the elapsed-millisecond figures in the debug messages below.
			long starttime = System.currentTimeMillis();

			//
			// license checking
			//
			if (!l_loaded) {
				String compo_id = "jDriver/Oracle";
				Properties credential = new Properties();
				credential.put("product", weblogic.version.getPLInfo()[0]);
				credential.put("release", weblogic.version.getPLInfo()[1]);
				credential.put("component", compo_id);
				credential.put("ip", "");

				try {
					// A ProcessException here fails connect with an SQLException and leaves
					// l_loaded false.
					ProcessManager.memCheck(credential);
					System.out.println((new JDBCTextTextFormatter()).startLoading(compo_id));
				}
				catch (ProcessException pe) {
					System.out.println((new JDBCTextTextFormatter()).failedLoading(compo_id, pe.getMessage()));
					throw new SQLException("Fail to load " + compo_id + " due to license checking failed!");
				}

				// The library name starts as weblogicoci plus a numeric suffix and is replaced on
				// NetWare or under a Microsoft JVM. If both apply, the vendor check runs second
				// and its name is used.
				String ociversion = "weblogicoci" + 38;
				String osname = System.getProperty("os.name").toLowerCase();
				try {
					if (osname.indexOf("netware") != -1)
						ociversion = "wloci" + 38;
				}
				catch (Exception ex) {
				}
				try {
					String jvendor = System.getProperty("java.vendor").toLowerCase();
					if (jvendor.indexOf("microsoft") != -1)
						ociversion = "weblogicmsoci" + 38;
				}
				catch (Exception ex) {
				}
				if (Connection.JDBCDebug)
					DriverManager.println((new JDBCTextTextFormatter()).loadingLibraryInfo(ociversion));
				try {
					System.loadLibrary(ociversion);
				}
				catch (UnsatisfiedLinkError e) {
					String msg = e.getMessage();
					String msg2 = "System.loadLibrary threw java.lang.UnsatisfiedLinkError\n" + " with the message '" + msg + "'.";
					String osStr39 = "no " + ociversion + " " + "in shared library path.";
					// Installation guidance is added only when the link error message exactly
					// equals the not-found text built from this library name; any other message is
					// passed on without it.
					if (msg.equals(osStr39)) {
						msg2 += "\n This indicates that the WebLogic native layer has not been";
						msg2 += "\n installed properly on your system. Refer to the WebLogic";
						msg2 += "\n installation documentation for more information at";
						msg2 += "\n http://docs.vendor.example";
					}
					throw new SQLException(msg2);
				}

				if (Connection.JDBCDebug)
					DriverManager.println((new JDBCTextTextFormatter()).loadedLibraryInfo(System.currentTimeMillis() - starttime));

				l_loaded = true;
			}

			java.sql.Connection conn = null;
			synchronized (Driver_classlock) {
				Connection c = allocateConnection(properties);

				// Applied only when the property is present: "true" turns mixed-case metadata on,
				// any other value turns it off, and absence leaves the Connection default.
				if (properties.getProperty("allowMixedCaseMetaData") != null) {
					if (properties.getProperty("allowMixedCaseMetaData").equals("true")) {
						c.allowmixedmetadata = true;
					}
					else {
						c.allowmixedmetadata = false;
					}
				}
				c.url = url;
				c.driver = "Example Corp. Java-OCI JDBC Driver (" + "weblogicoci" + 38 + ")";
				// The password is masked in the debug line; only the user name is shown.
				String cmsg = properties.getProperty("user") + "/" + "********";
				if (Connection.JDBCDebug)
					DriverManager.println((new JDBCTextTextFormatter()).connectingInfo(cmsg, System.currentTimeMillis() - starttime));

				boolean pcdebug = false;
				String pcd = properties.getProperty("pcDebug");
				if (pcd != null && pcd.equalsIgnoreCase("true")) {
					pcdebug = true;
				}

				PCUtils pc = new PCUtils(c.ociconn, pcdebug);

				// A true result from sqlld2 is treated as a login failure. The error is fetched
				// from the native connection before close, then thrown, and any exception from
				// close is ignored so it does not hide the login error.
				if (pc.sqlld2(properties.getProperty("user"), properties.getProperty("password"), connectionstringid)) {
					SQLException oex = c.ociconn.getLDAException("(" + connectionstringid + ")");
					try {
						c.close();
					}
					catch (Exception ex) {
					}
					throw oex;
				}

				if (Connection.JDBCDebug)
					DriverManager.println((new JDBCTextTextFormatter()).connectedInfo(System.currentTimeMillis() - starttime));

				// Session setup after login: autocommit on, date width measured on the server, and
				// numeric separators read from the NLS settings, with ".," used when the query
				// returns null.
				c.setAutoCommit(true);
				c.datewidth(getIntVal(c, "select length(SYSDATE) from dual"));
				String numsep = super.getStringVal(c, "select VALUE from V$NLS_PARAMETERS where PARAMETER='NLS_NUMERIC_CHARACTERS'");
				if (numsep == null)
					numsep = ".,";
				c.ociconn.setnumsep(numsep);
				conn = (java.sql.Connection) c;
			}

			if (Connection.JDBCDebug)
				DriverManager.println((new JDBCTextTextFormatter()).loggingInDoneInfo(System.currentTimeMillis() - starttime));

			return conn;
		}

		return null;
	}

	/**
	 * With arguments, prints the native suffix once for each -native_version flag and nothing for
	 * other flags. With no arguments, prints the build version.
	 */
	public static void main(String[] argv) {
		if (argv.length > 0) {
			for (int i = 0; i < argv.length; i++)
				if (argv[i].equals("-native_version"))
					System.out.println(38);
			return;
		}
		else
			System.out.println(version.driver_version);
	}

	protected String urlBase() {
		return "jdbc:weblogic:oraclexa";
	}

	private static final String ocixaurl = "jdbc:weblogic:oraclexa";
}
