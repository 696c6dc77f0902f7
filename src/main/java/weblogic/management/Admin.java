/*
 * Sets up the management layer of a server process and decides whether this process runs as the
 * admin server, as a local admin server or as a managed server. isAdminServer probes the
 * configured admin host over HTTP once, and createInstance uses the answer to build one of three
 * subclasses, held as a lazy singleton. The expected order is initialize (reads credentials and
 * queue sizes from system properties), start (logging, execute queues, security or the remote
 * admin home), finish (property dump, log flush, application manager), then postStart. Most state
 * is static and shared by every caller: the role flags, the probe result, the admin host and the
 * server name. configureFromSystemProperties copies weblogic.* system properties onto MBean
 * attributes, skipping names in specialProperties.
 */
package weblogic.management;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.AccessController;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectName;
import javax.management.RuntimeMBeanException;
import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.jndi.Environment;
import weblogic.kernel.Kernel;
import weblogic.management.configuration.AdminServerMBean;
import weblogic.management.configuration.ConfigurationError;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.FileRealmMBean;
import weblogic.management.configuration.PasswordPolicyMBean;
import weblogic.management.configuration.RealmMBean;
import weblogic.management.configuration.SecurityMBean;
import weblogic.management.configuration.ServerDebugMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.deploy.DeployerRuntime;
import weblogic.management.internal.BootStrap;
import weblogic.management.internal.ConfigLogger;
import weblogic.management.internal.ConfigurationMBeanImpl;
import weblogic.management.internal.DebugConfigurationListener;
import weblogic.management.internal.ManagementLogger;
import weblogic.management.internal.Utils;
import weblogic.management.logging.LogBroadcaster;
import weblogic.management.mbeans.custom.ApplicationManager;
import weblogic.net.http.Handler;
import weblogic.rjvm.JVMID;
import weblogic.rjvm.Protocol;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.server.Server;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;
import weblogic.utils.collections.EnumerationIterator;
import weblogic.version;

/**
 * *
 * 
 * <p>
 * Configure, understand, and shutdown WebLogic Server instances.
 * </p>
 * 
 * <p>
 * <em>Note:</em> This class is not meant to be used by external clients.
 * </p>
 * 
 * *
 */
public abstract class Admin {
	static {
		// Runs once when the class loads, before the static field initializers and the static
		// block further down.
		Handler.init();
	}

	/**
	 * True only while isAdminServer holds the class lock and works out the role. createInstance
	 * refuses to build an instance while this is true and isReady is still false, which catches a
	 * re-entrant call made during that work.
	 */
	private static boolean initingClass = false;

	/**
	 * Built lazily by getInstance. While it is null, isAdminServer re-enters its synchronized
	 * block on every call.
	 */
	private static Admin theAdminInstance = null;

	private static boolean instantiated = false;

	public static final String MBEAN_AUDITING_ENABLED_PROP = "weblogic.AdministrationMBeanAuditingEnabled";

	/**
	 * Stays true until setBootComplete is called. Nothing else in the class changes it.
	 */
	private static boolean isBooting = true;

	/**
	 * Version codes returned by getVersion and getCurrentVersion. getRelease maps code 1 to "6"
	 * and code 2 to "7" through releaseMap[ver - 1].
	 */
	public static final int UNKNOWN_VERSION = 0;

	public static final int SILVERSWORD = 1;

	public static final int ACADIA = 2;

	/**
	 * getCurrentVersion reads this property. It is also in specialProperties, so
	 * configureFromSystemProperties never treats it as an MBean attribute.
	 */
	private static final String ACADIA_MODE = "weblogic.acadia";

	/**
	 * Set to true only on the managed-server path of start, after the remote admin home is found
	 * and before initializeCommo. initialize returns at once when it is true.
	 */
	boolean initialized = false;

	/**
	 * Set only as the last step of finish, after the application manager has started.
	 */
	private boolean finished = false;

	/**
	 * The value isAdminServer() computes. It only ever sets it to true; setIsAdminServer can
	 * change it either way.
	 */
	private static boolean isAdminServer = false;

	/**
	 * True when an admin host is configured but the probe finds no running admin server.
	 * createInstance then builds LocalAdminServerAdmin.
	 */
	private static boolean isLocalAdminServer = false;

	static final DebugCategory debugAdmin = Debug
			.getCategory("weblogic.management.Admin");

	static final DebugCategory debugCommoAdmin = Debug
			.getCategory("weblogic.commoAdmin");

	/**
	 * Read once when the class loads, so turning the category on later does not affect checks that
	 * use this field. Checks that call debugAdmin.isEnabled() see the change.
	 */
	private static final boolean debug = Admin.debugAdmin.isEnabled();

	/**
	 * Home whose MBeanServer registers configuration MBeans and creates default admin MBeans, and
	 * which is bound under the local JNDI names.
	 */
	MBeanHome mbeanHome;

	/**
	 * On a managed server, initializeRemoteAdminHome fills this from the JNDI name
	 * weblogic.management.adminhome on the admin server. getDomain, getServer and the queue sizing
	 * in start depend on it.
	 */
	MBeanHome adminMBeanHome;

	/**
	 * Cache filled by getDomain and cleared by resetDomain.
	 */
	private DomainMBean domain;

	/**
	 * Assigned once through setActiveDomain. finish needs it, because startApplicationManager
	 * dereferences it.
	 */
	private DomainMBean activeDomain;

	protected static String serverName;

	String domainName;

	/**
	 * Must be set before start, because start passes it to initializeDebugProperties and postStart
	 * reads its version.
	 */
	static ServerMBean localServer;

	/**
	 * Overwritten by each getAdminHost call. getAdminHttpUrl and getAdminT3Url read the field as
	 * last stored, not the system property.
	 */
	static String adminHost;

	/**
	 * Filled by initialzeSecurityProperties. Both the user name and the password default to
	 * "guest". The private key password is null when its property is absent.
	 */
	private String userName = null;

	private String password = null;

	private String pkpassword = null;

	AdminServer adminServer;

	LogBroadcaster jmx = null;

	/**
	 * The default size for the HTML queue and for the managed-server RMI queue. The admin-server
	 * RMI queue uses at least DEFAULT_ADMIN_QUEUE_SIZE.
	 */
	static int DEFAULT_QUEUE_SIZE = 2;

	static int DEFAULT_ADMIN_QUEUE_SIZE = 10;

	private static String DEFAULT_HTML_QUEUE = "__weblogic_admin_html_queue";

	static String DEFAULT_RMI_QUEUE = "__weblogic_admin_rmi_queue";

	/**
	 * Stays 0 unless the property parses as an integer. start uses the value only when it is
	 * greater than 0, so 0 or a negative number falls back to the defaults.
	 */
	private static int alt_rmiQueueSize = 0;

	private static int alt_htmlQueueSize = 0;

	/**
	 * Set by setAdminURL. initializeRemoteAdminHome compares its host and port with this server's
	 * listen address.
	 */
	private URL adminURL;

	/**
	 * Passed as the ignoreClusterBindings argument of configureFromSystemProperties.
	 */
	boolean IGNORE_CLUSTER_PROPS = true;

	boolean DONT_IGNORE_CLUSTER_PROPS = false;

	/**
	 * Together with isAdminServerRunning, this caches the HTTP probe, so the probe runs at most
	 * once per process.
	 */
	private static boolean checkedAdminServer = false;

	private static boolean isAdminServerRunning = false;

	private static final String MANAGED_SERVER_CACHE_FILE = "running-managed-servers.xml";

	/**
	 * Computed on first use by getCacheFileName and reused afterwards.
	 */
	private String cacheFileName = null;

	Admin() {
	}

	/**
	 * rebind replaces any object already bound under a name. The three names point at this
	 * server's homes: the admin home, the local home, and a per-server name built from serverName
	 * that getMBeanHome(String) looks up. Creating intermediate contexts lets the dotted names
	 * bind without their parent contexts existing first.
	 */
	public void bindAdminHomeLocally() throws ConfigurationException {
		Context ctx = null;
		try {
			Environment env = new Environment();
			// Bindings are not replicated, so each server keeps its own entries under the same
			// names.
			env.setCreateIntermediateContexts(true);
			env.setReplicateBindings(false);
			ctx = env.getInitialContext();
			ctx.rebind("weblogic.management.adminhome", adminMBeanHome);
			ctx.rebind("weblogic.management.home.localhome", mbeanHome);
			ctx.rebind("weblogic.management.home." + serverName, mbeanHome);
		} catch (NamingException ne) {
			ne.printStackTrace();
			throw new ConfigurationException(
					"could not bind AdminMBeanHome locally", ne);
		} finally {
			// An exception from close is swallowed so that it cannot replace a NamingException
			// already being thrown.
			if (ctx != null)
				try {
					ctx.close();
				} catch (NamingException ne) {
				}
		}
	}

	public abstract void discoverManagedServers();

	/**
	 * Expects start to have assigned jmx and setActiveDomain to have supplied the active domain.
	 * If pinging or flushing the log broadcaster fails, it is removed from the log manager, so
	 * later records are not sent to an unreachable admin server and startup goes on.
	 */
	public void finish() throws ConfigurationException {
		logSystemProperties();

		// The admin server may be unreachable here; don't stop the
		// startup process if that happens.
		try {
			jmx.pingLogHandlerOnAdminServer();
			jmx.flush();
		} catch (RemoteRuntimeException e) {
			Kernel.getLogManager().removeLogger(jmx);
		} catch (InstanceNotFoundException e) {
			Kernel.getLogManager().removeLogger(jmx);
		}

		try {
			// activate the ApplicationManager on the active domain
			startApplicationManager();
		} catch (MBeanCreationException mce) {
			throw new ConfigurationException(
					"error creating application manager", mce);
		}

		finished = true;
	}

	public abstract void finishPostListen();

	public DomainMBean getActiveDomain() {
		return activeDomain;
	}

	/**
	 * The newer property wins. The older one is read only when the newer one is absent. The static
	 * field is updated as a side effect.
	 */
	private static String getAdminHost() {
		adminHost = System.getProperty(Admin.ADMIN_HOST_PROP);
		if (adminHost == null)
			adminHost = System.getProperty(Admin.OLD_ADMIN_HOST_PROP);
		return adminHost;
	}

	public static String getAdminHttpUrl() {
		String adminHttpUrl = adminHost;
		if (adminHttpUrl == null) {
			adminHttpUrl = JVMID.localID().getURL(Protocol.PROTOCOL_ADMIN);
			if (adminHttpUrl == null)
				adminHttpUrl = JVMID.localID().getURL(Protocol.PROTOCOL_HTTP);
			if (adminHttpUrl == null)
				throw new weblogic.utils.AssertionError(
						"can not extract url from JVMID");
			if (!adminHttpUrl.startsWith("http"))
				adminHttpUrl = "https" + adminHttpUrl.substring(3);
		}

		if (adminHttpUrl.indexOf("://") == -1)
			adminHttpUrl = "http://" + adminHttpUrl;

		if (adminHttpUrl.startsWith("t3://"))
			adminHttpUrl = "http://" + adminHttpUrl.substring(5);

		if (adminHttpUrl.startsWith("t3s://"))
			adminHttpUrl = "https://" + adminHttpUrl.substring(6);

		return adminHttpUrl;
	}

	public MBeanHome getAdminMBeanHome() {
		return adminMBeanHome;
	}

	public abstract AdminServerMBean getAdminServer();

	public String getAdminT3Url() {
		String adminT3Url = Admin.adminHost;
		if (adminT3Url == null)
			return null;
		if (!adminT3Url.startsWith("http")) {
			if (adminT3Url.startsWith("admin"))
				return adminT3Url;
			if (adminT3Url.startsWith("t3s://"))
				return adminT3Url;
			if (adminT3Url.startsWith("t3://"))
				return adminT3Url;
			adminT3Url = "t3://" + adminT3Url;
		}

		if (adminT3Url.startsWith("http://"))
			adminT3Url = "t3://" + adminT3Url.substring(7);

		if (adminT3Url.startsWith("https://"))
			adminT3Url = "t3s://" + adminT3Url.substring(8);

		return adminT3Url;
	}

	URL getAdminURL() {
		return adminURL;
	}

	/**
	 * The caller owns the returned reader and must close it. FileNotFoundException is caught
	 * before IOException because it is a subclass of it. Both are wrapped with the file path in
	 * the message.
	 */
	BufferedReader getCacheFileForReading() throws ManagementException {
		String cacheFile = getCacheFileName();
		FileReader fileReader = null;
		try {
			fileReader = new FileReader(cacheFile);
			return new BufferedReader(fileReader);
		} catch (FileNotFoundException fnfe) {
			throw new ManagementException(
					"Unable to open cache file for reading: " + cacheFile, fnfe);
		} catch (IOException ioe) {
			throw new ManagementException(
					"Unable to open cache file for reading: " + cacheFile, ioe);
		}
	}

	/**
	 * FileWriter replaces the contents of an existing file. The caller must close the writer.
	 */
	public Writer getCacheFileForWriting() throws IOException {
		String cacheFile = getCacheFileName();
		return new FileWriter(cacheFile);
	}

	/**
	 * The file sits in the BootStrap root directory. The path is built once, so a later change of
	 * root directory is not picked up.
	 */
	public String getCacheFileName() {
		if (cacheFileName == null) {
			cacheFileName = BootStrap.getRootDirectory() + File.separatorChar
					+ MANAGED_SERVER_CACHE_FILE;
		}
		return cacheFileName;
	}

	/**
	 * relNum is a major release number used as an index into compareMap. 6 gives SILVERSWORD, 7
	 * gives ACADIA, and 0 to 5 give UNKNOWN_VERSION. A value outside 0 to 7 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static int getComparitiveVersion(int relNum) {
		return compareMap[relNum];
	}

	/**
	 * Only the exact string "false" selects SILVERSWORD. "FALSE", any other value or an absent
	 * property leaves ACADIA.
	 */
	public final int getCurrentVersion() {
		int current = Admin.ACADIA; // we default to this
		String acadia = System.getProperty(Admin.ACADIA_MODE);
		if (acadia != null && acadia.equals("false"))
			current = Admin.SILVERSWORD;
		return current;
	}

	/**
	 * The object name uses domainName as both the domain and the name. Any failure, including a
	 * null adminMBeanHome, becomes an AssertionError, and the cache stays null so the next call
	 * tries again.
	 */
	public DomainMBean getDomain() {
		try {
			if (domain == null) {
				WebLogicObjectName objName = new WebLogicObjectName(domainName,
						"Domain", domainName);
				domain = (DomainMBean) adminMBeanHome.getMBean(objName);
			}
			return domain;
		} catch (Exception e) {
			throw new weblogic.utils.AssertionError(e);
		}
	}

	public String getDomainName() {
		return domainName;
	}

	private String getDomainStagingDir() {
		return ApplicationManager.getDomainStagingDir();
	}

	/**
	 * Throws unless running inside a server. The null check and assignment are not synchronized;
	 * isAdminServer and createInstance do the role work.
	 */
	public static Admin getInstance() {
		if (!Kernel.isServer()) {
			throw new weblogic.utils.AssertionError(
					"weblogic.management.Admin may only be used on the Server");
		}

		if (theAdminInstance == null) {
			theAdminInstance = createInstance();
		}

		return theAdminInstance;
	}

	public static ServerMBean getLocalServer() {
		return localServer;
	}

	public MBeanHome getMBeanHome() {
		return mbeanHome;
	}

	/**
	 * Uses a default initial context to look up the per-server name bound by bindAdminHomeLocally.
	 * A missing binding surfaces as a NamingException.
	 */
	public MBeanHome getMBeanHome(String hostname) throws NamingException {
		Environment env = new Environment();
		Context ictx = env.getInitialContext();
		String name = "weblogic.management.home." + hostname;
		return (MBeanHome) ictx.lookup(name);
	}

	/**
	 * <p>
	 * Returns the 'human' version of the specified release number.
	 * </p>
	 */
	public final String getRelease(int ver) {
		// Values above releaseMap.length, currently 2, throw ArrayIndexOutOfBoundsException.
		if (ver > 0)
			return releaseMap[ver - 1];
		else
			return "?";
	}

	/**
	 * Fetches the admin copy of this server's MBean by serverName and domainName. Any failure
	 * becomes an AssertionError.
	 */
	public ServerMBean getServer() {
		try {
			return (ServerMBean) adminMBeanHome.getAdminMBean(serverName,
					"Server", domainName);
		} catch (Exception e) {
			throw new weblogic.utils.AssertionError(e);
		}
	}

	public String getServerName() {
		return serverName;
	}

	// ============================================================
	// Credentials (user name, password, private key password) used
	// to connect to the admin server.
	// ============================================================
	public String getTimestamp1() {
		// Returns the value read in initialzeSecurityProperties or set by updateTimestamp6.
		// initializeRemoteAdminHome uses it as the security principal.
		return userName;
	}

	public String getTimestamp2() {
		// Returns the value read in initialzeSecurityProperties or set by updateTimestamp5.
		// initializeRemoteAdminHome uses it as the credentials.
		return password;
	}

	public String getTimestamp3() {
		return pkpassword;
	}

	/**
	 * The inverse of getRelease, using an exact string match. "7" gives 2, and any unlisted
	 * release gives 0, which is UNKNOWN_VERSION.
	 */
	public int getVersion(String release) {
		int version = 0;
		for (int i = 0; i < releaseMap.length; i++) {
			if (releaseMap[i].equals(release)) {
				version = i + 1;
				break;
			}
		}

		return version;
	}

	/**
	 * Must run before start, which uses the queue sizes, and before initializeRemoteAdminHome,
	 * which uses the credentials.
	 */
	public void initialize() throws MBeanCreationException,
			ConfigurationException, IOException {
		if (Admin.debugAdmin.isEnabled()) {
			Debug.say("Admin.initialize()");
		}

		if (initialized)
			return;
		// ------------------------------------------------------------
		// Set up some system level properties, pick up some properties
		// in the admin server that are useful to the sub classes.
		// ------------------------------------------------------------
		try {
			// Integer.parseInt(null) throws NumberFormatException, so an absent property leaves
			// the size at 0, just like a malformed one.
			alt_htmlQueueSize = Integer.parseInt(System
					.getProperty(HTML_QUEUE_PROP));
		} catch (NumberFormatException nfe) {
		}
		try {
			alt_rmiQueueSize = Integer.parseInt(System
					.getProperty(RMI_QUEUE_PROP));
		} catch (NumberFormatException nfe) {
		}
		// Credentials are read before the application handler is set up.
		initialzeSecurityProperties();
		weblogic.management.application.Handler.init();
	}

	/**
	 * make sure there is an admin component for the web app initialized
	 */
	private void initializeAdminWebApp() {
		// A ConfigurationError is rethrown as it is so that it is not wrapped twice. Any other
		// exception becomes a ConfigurationError.
		try {
			WebAppComponentMBean bean = (WebAppComponentMBean) mbeanHome
					.findOrCreateAdminMBean("admin", "WebAppComponent");
			localServer.addDeployment(bean);
		} catch (ConfigurationError ce) {
			throw ce;
		} catch (Exception e) {
			throw new ConfigurationError(e);
		}
	}

	abstract void initializeCommo() throws ConfigurationException;

	/**
	 * The listener is registered before any attribute is set, so the changes made below reach it.
	 * The properties read are weblogic.Debug (a comma list of category names) and
	 * weblogic.DebugFilter (a comma list of key=value pairs).
	 */
	private void initializeDebugProperties(ServerMBean server) {
		MBeanServer mbs = mbeanHome.getMBeanServer();
		ServerDebugMBean serverDebug = server.getServerDebug();
		ObjectName objectName = serverDebug.getObjectName();
		serverDebug.addNotificationListener(
				new DebugConfigurationListener(), null, null);
		String categories = System.getProperty("weblogic." + ADMIN_DEBUGCATEGORY_PROP);
		String filters = System.getProperty("weblogic." + ADMIN_DEBUGFILTER_PROP);

		if (categories != null) {
			StringTokenizer st = new StringTokenizer(categories, ",");
			String name = null;
			while (st.hasMoreTokens()) {
				try {
					name = st.nextToken().trim();
					// Any "=value" part of a category entry is dropped and true is always set. For
					// example, weblogic.DebugJMS=false sets the attribute DebugJMS to true. Names
					// that do not start with "weblogic." are ignored.
					int idx = name.indexOf("=");
					String value = "true";
					if (idx != -1) {
						name = name.substring(0, idx).trim();
					}
					if (name.startsWith("weblogic.")) {
						mbs.setAttribute(objectName, new Attribute(name
								.substring("weblogic.".length()),
								new Boolean(value)));
						Debug.attributeChangeNotification(name, null, new Boolean(
								value));
					}
				} catch (NoSuchElementException nse) {
				} catch (StringIndexOutOfBoundsException ioobe) {
				}
				// malformed entries are silently ignored
				catch (MBeanException mbeanEx) {
					// The failure is silently skipped when the ServerDebug object name has no key
					// property with that name. Otherwise it is logged.
					if (objectName.getKeyProperty(name.substring(
							"weblogic.".length())) == null) {
						// there is no key property with such name
						continue;
					}
					ManagementLogger.logErrorSettingDebugCategory(
							name, mbeanEx);
				} catch (AttributeNotFoundException anfe) {
					if (objectName.getKeyProperty(name.substring(
							"weblogic.".length())) == null) {
						// there is no key property with such name
						continue;
					}
					ManagementLogger.logErrorSettingDebugCategory(name, anfe);
				} catch (Exception e) {
					ManagementLogger.logErrorSettingDebugCategory(name, e);
				}
			}
		}
		if (filters != null) {
			StringTokenizer st = new StringTokenizer(filters, ",");
			String name = null;
			String value = null;
			while (st.hasMoreTokens()) {
				name = null;
				value = null;
				try {
					name = st.nextToken().trim();
					int idx = name.indexOf("=");
					// Only key=value entries whose key starts with "weblogic." are applied, and
					// the value is a string. For example, weblogic.X=abc sets attribute X to
					// "abc". Entries without '=' are ignored.
					if (idx != -1) {
						String key = name.substring(0, idx).trim();
						if (key.startsWith("weblogic.")) {
							value = name.substring(idx + 1).trim();
							mbs.setAttribute(objectName,
									new Attribute(key.substring("weblogic."
											.length()), value));
							Debug.attributeChangeNotification(key, null, value);
						}
					}
				} catch (NoSuchElementException nse) {
				} catch (StringIndexOutOfBoundsException ioobe) {
				}
				// malformed entries are silently ignored
				catch (Exception e) {
					ManagementLogger.logErrorSettingDebugFilter( name, e);
				}
			}
		}
	}

	/**
	 * Creates or finds the default file realm only when the realm has none. Creation or assignment
	 * failures become a ConfigurationError.
	 */
	private void initializeFileRealm(RealmMBean realm) {
		FileRealmMBean fileRealm = realm.getFileRealm();
		if (fileRealm == null) {
			// create the default file realm
			try {
				fileRealm = (FileRealmMBean) mbeanHome
						.findOrCreateAdminMBean("wl_default_file_realm",
								"FileRealm");
				realm.setFileRealm(fileRealm);
			} catch (MBeanCreationException ex1) {
				throw new ConfigurationError("Error setting default Realm", ex1);
			} catch (InvalidAttributeValueException ex) {
				throw new ConfigurationError("Error setting default Realm", ex);
			}
		}
	}

	/**
	 * Like initializeFileRealm, but the default password policy MBean is scoped to domainName.
	 */
	private void initializePasswordPolicy(SecurityMBean security) {
		PasswordPolicyMBean pp = security.getPasswordPolicy();
		if (pp == null) {
			// create the default password policy
			try {
				pp = (PasswordPolicyMBean) mbeanHome
						.findOrCreateAdminMBean("wl_default_password_policy",
								"PasswordPolicy", domainName);
				security.setPasswordPolicy(pp);
			} catch (MBeanCreationException ex1) {
				throw new ConfigurationError(
						"Error setting default password policy", ex1);
			} catch (InvalidAttributeValueException ex) {
				throw new ConfigurationError(
						"Error setting default password policy", ex);
			}
		}
	}

	/**
	 * alreadyHadRealm records whether a realm was configured before this call. It decides the
	 * compatibility mode the first time realm setup runs.
	 */
	private void initializeRealm(SecurityMBean security) {
		boolean alreadyHadRealm = true;
		RealmMBean realm = security.getRealm();
		if (realm == null) {
			alreadyHadRealm = false;

			// create the default realm
			try {
				realm = (RealmMBean) mbeanHome.findOrCreateAdminMBean(
						"wl_default_realm", "Realm");
				security.setRealm(realm);
			} catch (MBeanCreationException ex1) {
				throw new ConfigurationError("Error setting default Realm", ex1);
			} catch (InvalidAttributeValueException ex) {
				throw new ConfigurationError("Error setting default Realm", ex);
			}
		}

		// Guarded by isRealmSetup, so this block runs only once per configuration. A realm that
		// already existed turns compatibility mode on; a newly created default realm turns it off.
		if (!security.isRealmSetup()) {
			security.setRealmSetup(true); // all done;
			if (alreadyHadRealm) {
				// a realm was configured already: turn on compatibility mode
				security.setCompatibilityMode(true);
			} else {
				if (!alreadyHadRealm && security.isCompatibilityMode()) {
					// the default realm was created: turn off compatibility mode
					security.setCompatibilityMode(false);
				}
			}
		}
		// realm must be valid
		initializeFileRealm(realm);
	}

	void initializeRemoteAdminHome() throws ConfigurationException {
		Context ctx = null;
		String listenAddress = null;
		int listenPort = -1;
		try {
			// Uses the plain listen port when it is enabled, otherwise the SSL listen port. This
			// port is what gets compared with the admin URL.
			listenAddress = Server.getConfig().getListenAddress();
			if (Server.getConfig().isListenPortEnabled()) {
				listenPort = Server.getConfig().getListenPort();
			} else {
				listenPort = Server.getConfig().getSSL().getListenPort();
			}
			Environment env = new Environment();
			env.setProviderUrl(getAdminT3Url());
			env.setSecurityPrincipal(getTimestamp1());
			env.setSecurityCredentials(getTimestamp2());
			// If we have both a user-specified Admin URL and our
			// current address is the same as it, we're trying
			// to share an address. Complain.
			if (getAdminURL() != null) {
				String urlHost = getAdminURL().getHost();
				int urlPort = getAdminURL().getPort();
				// We only check if the ports are the same
				if (urlPort == listenPort) {
					// If the admin URL host contains a ".", compare
					// against the IP address of the listen address
					if (urlHost.indexOf(".") > 0)
						listenAddress = InetAddress.getByName(listenAddress)
								.getHostAddress();
					// Compare host portion of URL
					if (urlHost.equals(listenAddress)) {
						ConfigLogger.logSameAddressError(urlHost, urlPort,
								listenAddress, listenPort);
						throw new ConfigurationException(
								"Attempt to share URL of admin server");
					}
				}
			}
			ctx = env.getInitialContext();
			adminMBeanHome = (MBeanHome) ctx
					.lookup("weblogic.management.adminhome");
		} catch (Throwable t) {
			// Passes its own ConfigurationException through unchanged. Every other Throwable,
			// including lookup and DNS failures, is logged with the admin host and listen address
			// and then wrapped.
			if (t instanceof ConfigurationException)
				throw (ConfigurationException) t;
			ConfigLogger.logErrorConnectingAdminServer(
					adminHost, listenAddress,
					Integer.toString(listenPort), t.getMessage(), t);
			throw new ConfigurationException(t.getMessage(), t);
		} finally {
			// The context is closed whether or not the lookup succeeded. A close failure is
			// ignored.
			if (ctx != null)
				try {
					ctx.close();
				} catch (NamingException ne) {
				}
		}
	}

	/**
	 * Realm setup runs before the password policy. A domain without a security MBean is treated as
	 * an assertion failure.
	 */
	private void initializeSecurity() {
		DomainMBean domain = getDomain();
		SecurityMBean security = domain.getSecurity();
		if (security == null)
			throw new weblogic.utils.AssertionError("no security!");
		initializeRealm(security);
		initializePasswordPolicy(security);
	}

	/**
	 * The three credential properties are removed after being read. That keeps them out of the
	 * system-property dump that finish writes, and out of the property scan in
	 * configureFromSystemProperties.
	 */
	private void initialzeSecurityProperties() {
		userName = System.getProperty(ADMIN_USERNAME_PROP, "guest");
		password = System.getProperty(ADMIN_PASSWORD_PROP, "guest");
		pkpassword = System.getProperty(ADMIN_PKPASSWORD_PROP);
		Hashtable systemProps = System.getProperties();
		systemProps.remove(ADMIN_USERNAME_PROP);
		systemProps.remove(ADMIN_PASSWORD_PROP);
		systemProps.remove(ADMIN_PKPASSWORD_PROP);
	}

	/**
	 * Applies cluster properties and logs unrecognized or unusable entries.
	 */
	void configureFromSystemProperties(ServerMBean server) {
		configureFromSystemProperties(server, DONT_IGNORE_CLUSTER_PROPS, true);
	}

	/**
	 * The prefix is matched in lower case, but the attribute name keeps its original case.
	 * weblogic.debug.X goes to ServerDebug, weblogic.ssl.X to SSL and weblogic.log.X to Log.
	 * weblogic.cluster.X goes to the cluster MBean, and any other weblogic.X goes to the server
	 * MBean. For example, weblogic.ListenPort=8001 sets ListenPort on the server, with the string
	 * converted through the attribute's type.
	 */
	void configureFromSystemProperties(ServerMBean server,
			boolean ignoreClusterBindings, boolean logErrors) {
		ObjectName serverObjectName = null;
		String attributeName = null;
		Properties props = System.getProperties();
		Iterator iter = new EnumerationIterator(props.propertyNames());
		while (iter.hasNext()) {
			attributeName = (String) iter.next();

			// The auditing flag is read with Boolean.getBoolean. The property is also in
			// specialProperties, so the loop skips it below.
			if (attributeName.equalsIgnoreCase(MBEAN_AUDITING_ENABLED_PROP)) {
				getDomain().setAdministrationMBeanAuditingEnabled(
						Boolean.getBoolean(MBEAN_AUDITING_ENABLED_PROP));
			}
			String lowerAttr = attributeName.toLowerCase();
			String des = null;

			// determine correct mbean ObjectName for attribute
			if (lowerAttr.equals("weblogic.class.path")
					|| specialProperties.contains(attributeName)) {
				continue;
			} else if (lowerAttr.startsWith("weblogic.debug.")) {
				des = attributeName.substring("weblogic.debug.".length());
				serverObjectName = server.getServerDebug().getObjectName();
			} else if (lowerAttr.startsWith("weblogic.ssl.")) {
				des = attributeName.substring("weblogic.ssl.".length());
				serverObjectName = server.getSSL().getObjectName();
			} else if (lowerAttr.startsWith("weblogic.log.")) {
				des = attributeName.substring("weblogic.log.".length());
				serverObjectName = server.getLog().getObjectName();
			} else if (lowerAttr.startsWith("weblogic.")
					&& !lowerAttr.startsWith("weblogic.cluster.")) {
				des = attributeName.substring("weblogic.".length());
				// When cluster bindings are ignored, weblogic.Cluster=c1 is skipped rather than
				// assigning the server to a cluster.
				if(ignoreClusterBindings && des.equals("Cluster")) {
					continue;
				}
				serverObjectName = server.getObjectName();
			} else if (lowerAttr.startsWith("weblogic.cluster.")
					&& adminMBeanHome != null && !ignoreClusterBindings) {
				des = attributeName.substring("weblogic.cluster.".length());
				if (server.getCluster() == null) {
					if (logErrors)
						ManagementLogger
								.logClusterPropertyIgnoreBecauseNoClusterConfigured(attributeName);
					continue;
				}
				serverObjectName = server.getCluster().getObjectName();
			}
			// Properties outside the weblogic. prefix leave des null and are ignored.
			if (des != null
					&& !specialProperties.contains(des)) {
				try {
					MBeanServer mbs = mbeanHome.getMBeanServer();
					MBeanAttributeInfo attrInfo = null;
					attrInfo = weblogic.management.internal.Helper.getWriteAttribute(des, mbs
							.getMBeanInfo(serverObjectName));
					
					// Only writable attributes count. An unknown name is logged only when
					// logErrors is true, but failures while setting a value are always logged.
					if (attrInfo == null) {
						if (logErrors)
							ManagementLogger.logUnrecognizedProperty(des);
						continue;
					}
					String val = (String) props.get(attributeName);
					Object pv = weblogic.management.internal.Helper.getTypedValue(attrInfo, val,
							this.getDomainName(), true);
					if (debug)
						Debug
								.say("setting from command line ["
										+ des + "=" + val + "] on "
										+ serverObjectName);
					mbs.setAttribute(serverObjectName, new Attribute(des, pv));
				} catch (Exception e) {
					ManagementLogger
							.logErrorSettingAttribute(des,
									e);
				}
			}
		}
	}

	/**
	 * An admin server gets LocalAdminServerAdmin when no running admin server was found at a
	 * configured host, otherwise AdminServerAdmin. Every other process gets ManagedServerAdmin.
	 */
	private static Admin createInstance() {
		if (initingClass && !isReady())
			throw new IllegalStateException(
					"Admin class initializing but not yet ready, due to bootstraping.  "
							+ "You are making a recursively reentrant call too early.  "
							+ "Please use Admin.isReady() to ensure initialization complete");

		if (isAdminServer()) {
			if (isLocalAdminServer)
				return new LocalAdminServerAdmin();
			return new AdminServerAdmin();
		}
		return new ManagedServerAdmin();
	}

	/**
	 * The role is computed under a lock on the Admin class object. With no admin host this is the
	 * admin server and not local. With a host and a running admin server it is managed. With a
	 * host but no running admin server it is a local admin server. Once an instance exists, the
	 * stored flag is returned without locking.
	 */
	public static boolean isAdminServer() {
		if (theAdminInstance == null) {
			synchronized ((adminClass != null) ? adminClass
					: (adminClass = Admin.loadClass("weblogic.management.Admin"))) {
				initingClass = true;
				// && short-circuits, so with no admin host configured the HTTP probe never runs.
				if (getAdminHost() == null || !isAdminServerRunning())
					isAdminServer = true;
				if (isAdminServer)
					isLocalAdminServer = getAdminHost() != null
							&& !isAdminServerRunning();
				initingClass = false;
				isReady = true;
			}
		}
		if (debug && theAdminInstance == null) {
			Debug.say("isAdminServer : " + isAdminServer);
			Debug.say("isLocalAdminServer : " + isLocalAdminServer);
		}
		return isAdminServer;
	}

	/**
	 * Sends a HEAD request to <admin http url>/wl_management_internal2/Bootstrap with the header
	 * action=isrunning. Only a 200 response counts as running. Any Exception, such as a refused
	 * connection or a malformed URL, is logged and gives false, and both paths mark the check as
	 * done.
	 */
	private static boolean checkAdminServerIsRunning() {
		URL url = null;
		HttpURLConnection httpCon = null;
		int code = -1;
		String adminUrl;
		try {
			adminUrl = getAdminHttpUrl();
			if (debug)
				Debug.say("checkAdminServer : " + adminUrl);
			url = new URL(adminUrl + "/" + OAM_APPNAME + "/Bootstrap");
			httpCon = (HttpURLConnection) url.openConnection();
			httpCon.setRequestProperty("action", "isrunning");
			httpCon.setDoOutput(true);
			httpCon.setDoInput(true);
			httpCon.setRequestMethod("HEAD");
			code = httpCon.getResponseCode();
			httpCon.connect();
			httpCon.disconnect();
			checkedAdminServer = true;
			if (code == 200) {
				if (debug)
					Debug.say("checkAdminServer YES");
				return true;
			}
		} catch (Exception e) {
			ManagementLogger.logCannotContactAdminServerStartingMSI(String
					.valueOf(url), e);
		}
		if (debug)
			Debug.say("checkAdminServer NO");
		checkedAdminServer = true;
		return false;
	}

	static Class adminClass;

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the synchronized
	 * expression in isAdminServer can call this without a try block.
	 */
	static Class loadClass(final String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	public static boolean isBooting() {
		return isBooting;
	}

	private static void assertIfNotKernel() {
	}

	public boolean isFinished() {
		return finished;
	}

	public boolean isInitialized() {
		return initialized;
	}

	public boolean isLocalAdminServer() {
		return isLocalAdminServer;
	}

	/**
	 * Probes on the first call only; later calls return the stored answer.
	 */
	private static boolean isAdminServerRunning() {
		if (!checkedAdminServer)
			isAdminServerRunning = checkAdminServerIsRunning();
		return (isAdminServerRunning);
	}

	private static boolean isReady = false;

	public static boolean isReady() {
		return isReady;
	}

	/**
	 * Sorts the keys with a TreeSet. The key line.separator is skipped along with any null or
	 * empty value. Each remaining entry is written as "key = value" on its own line, after a
	 * leading separator.
	 */
	private void logSystemProperties() {
		StringBuffer systemPropertiesLog = new StringBuffer();
		String propertyValue = null;
		systemPropertiesLog.append(System.getProperty(LINE_SEP));
		// Sort all system properties alphabetically.
		Set sortedKeys = new TreeSet(System.getProperties().keySet());
		Iterator iter = sortedKeys.iterator();
		while (iter.hasNext()) {
			String key = (String) iter.next();
			if (key.equals(LINE_SEP))
				continue;

			propertyValue = System.getProperty(key);
			if (propertyValue == null || propertyValue.length() == 0)
				continue;

			systemPropertiesLog.append(key);
			systemPropertiesLog.append(" = ");
			systemPropertiesLog.append(propertyValue);
			systemPropertiesLog.append(System.getProperty(LINE_SEP));
		}
		ManagementLogger.logJavaSystemProperties(systemPropertiesLog
				.toString());

	}

	/**
	 * Runs after start and records this build's version on the admin copy of the server MBean.
	 */
	public void postStart() throws ConfigurationException {
		updateServerVersion();
	}

	public abstract void reconnectToAdminServer(String userName);

	/**
	 * When domainName is still null, it is taken from the first MBean's object name. The first
	 * failed registration stops the loop with a ConfigurationException, and MBeans registered
	 * before it stay registered.
	 */
	void registerConfigMBeans(List mbeanList) throws ConfigurationException {
		Iterator iter = mbeanList.iterator();
		while (iter.hasNext()) {
			ConfigurationMBeanImpl mb = (ConfigurationMBeanImpl) iter.next();
			ObjectName oname = mb.getObjectName();
			if (domainName == null) {
				domainName = Utils.extractDomain(oname.toString());
				if (debugAdmin.isEnabled())
					Debug.say("domainName null extracting : "
							+ domainName);
			}
			// The Helper flag is turned on around registerMBean for this MBean and turned off
			// after a successful registration.
			weblogic.management.internal.Helper.toggleYeahImLocalizingHack(true, mb);
			try {
				if (debugAdmin.isEnabled())
					Debug.say("Registering : \n" + oname);
				mbeanHome.getMBeanServer().registerMBean(mb, oname);
				weblogic.management.internal.Helper.toggleYeahImLocalizingHack(false, mb);
			} catch (MBeanRegistrationException ex1) {
				throw new ConfigurationException(ex1);
			} catch (InstanceAlreadyExistsException ex2) {
				throw new ConfigurationException(ex2);
			} catch (NotCompliantMBeanException ex3) {
				throw new ConfigurationException(ex3);
			}
		}
	}

	/**
	 * The next getDomain call fetches the domain MBean again from the admin home.
	 */
	void resetDomain() {
		domain = null;
	}

	/**
	 * May be called only once. A second call throws ConfigurationError, even with the same domain.
	 */
	void setActiveDomain(DomainMBean domain) {
		if (activeDomain != null)
			throw new ConfigurationError("domain is already set");
		activeDomain = domain;
	}

	/**
	 * A malformed string throws MalformedURLException and leaves the previous URL in place.
	 */
	public void setAdminURL(String adminUrl) throws MalformedURLException {
		adminURL = new URL(adminUrl);
	}

	public static void setBootComplete() {
		isBooting = false;
	}

	void setIsAdminServer(boolean val) {
		isAdminServer = val;
	}

	void setIsLocalAdminServer(boolean val) {
		isLocalAdminServer = val;
	}

	public abstract void shutdown();

	/**
	 * A failure opening the log broadcaster is printed and startup continues. The HTML queue
	 * always gets created. The admin server then sets up security; a managed server finds the
	 * remote admin home first, marks itself initialized and then sets up its communication.
	 */
	public void start() throws ConfigurationException {
		try {
			try {
				jmx = new LogBroadcaster();
				jmx.open();
				Kernel.getLogManager().addLogger(jmx);
			} catch (ManagementException me) {
				me.printStackTrace();
			}
			if (alt_htmlQueueSize > 0)
				Kernel.addExecuteQueue(DEFAULT_HTML_QUEUE, alt_htmlQueueSize);
			else
				Kernel.addExecuteQueue(DEFAULT_HTML_QUEUE, DEFAULT_QUEUE_SIZE);
			if (isAdminServer) {
				initializeSecurity();
			} else {
				initializeRemoteAdminHome();
				initialized = true;
				initializeCommo();
			}
			if (isAdminServer) {
				final Set servers = adminMBeanHome.getMBeansByType("Server",
						getDomainName());
				// Without an override, the admin server's RMI queue has at least ten threads, or
				// one per configured server. For example, 25 Server MBeans give 25, and 3 give 10.
				if (alt_rmiQueueSize > 0)
					Kernel.addExecuteQueue(DEFAULT_RMI_QUEUE, alt_rmiQueueSize);
				else
					Kernel.addExecuteQueue(DEFAULT_RMI_QUEUE,
							Math.max(DEFAULT_ADMIN_QUEUE_SIZE, servers.size()));
			} else {
				// Without an override, a managed server's RMI queue has DEFAULT_QUEUE_SIZE
				// threads, which is 2.
				if (alt_rmiQueueSize > 0)
					Kernel
							.addExecuteQueue(DEFAULT_RMI_QUEUE,
									alt_rmiQueueSize);
				else
					Kernel
							.addExecuteQueue(DEFAULT_RMI_QUEUE,
									DEFAULT_QUEUE_SIZE);
			}
		} catch (RuntimeMBeanException re) {
			// unwrap the underlying error
			throw new ConfigurationError(re.getTargetException());
		}
		// Runs after the try block, so localServer must already be set. Only a non-local admin
		// server gets the deployer runtime.
		initializeDebugProperties(localServer);
		if (isAdminServer && !isLocalAdminServer)
			DeployerRuntime.getDeployerRuntime();
	}

	/**
	 * A null active domain here throws NullPointerException, so setActiveDomain must come first.
	 */
	void startApplicationManager() throws MBeanCreationException {
		// activate the ApplicationManager on the active domain
		getActiveDomain().getApplicationManager().start();
	}

	/**
	 * Writes only when the build version differs from the one recorded on localServer. The write
	 * goes to the admin copy of the MBean, found through the admin name derived from localServer's
	 * object name.
	 */
	private void updateServerVersion() {
		String serverVersion = version.getReleaseBuildVersion();
		if (!serverVersion.equals(localServer.getServerVersion())) {
			WebLogicObjectName adminName = weblogic.management.internal.Helper.getAdminName(localServer
					.getObjectName());
			try {
				ServerMBean adminServerBean = (ServerMBean) getAdminMBeanHome()
						.getMBean(adminName);
				adminServerBean.setServerVersion(serverVersion);
			} catch (InstanceNotFoundException e) {
				throw new weblogic.utils.AssertionError(
						"admin mbean not found for server, "
								+ localServer.getName());
			} catch (Throwable e) {
				e.printStackTrace();
				throw new weblogic.utils.AssertionError("unexpected exception");
			}
		}
	}

	private void updateTimestamp1() {
		// Clears the value getTimestamp1 returns.
		userName = null;
	}

	private void updateTimestamp2() {
		password = null;
	}

	/**
	 * Clears the value getTimestamp3 returns.
	 */
	public void updateTimestamp3() {
		pkpassword = null;
	}

	/**
	 * Replaces the value getTimestamp2 returns, which the next initializeRemoteAdminHome uses as
	 * credentials.
	 */
	public void updateTimestamp5(String password) {
		this.password = password;
	}
	/**
	 * Replaces the value getTimestamp1 returns, which the next initializeRemoteAdminHome uses as
	 * the principal.
	 */
	public void updateTimestamp6(String user) {
		userName = user;
	}

	public static final String LOG_SEARCH_APPNAME = "wl_management_internal1";

	/**
	 * Used as the path segment of the probe URL in checkAdminServerIsRunning.
	 */
	public static final String OAM_APPNAME = "wl_management_internal2";

	public static final String CONSOLE_APPNAME = "console";

	public static final String UDDI_APPNAME = "uddi";

	public static final String UDDI_EXPLORER_APPNAME = "uddiexplorer";

	public static final String DEFAULT_ADMIN_URL = "http://localhost:7001";

	public static String LEGAL_BYPASS_ON_PARSING_PROP = "weblogic.mbeanLegalClause.ByPass";

	// possible names of system admin host/port properties
	// (in order of consideration)
	public static String ADMIN_HOST_PROP = "weblogic.management.server";

	public static String OLD_ADMIN_HOST_PROP = "weblogic.admin.host";

	public static String SERVER_NAME_PROP = "weblogic.Name";

	public static String OLD_SERVER_NAME_PROP = "weblogic.server.name";

	public static String ADMIN_USERNAME_PROP = "weblogic.management.username";

	public static String ADMIN_PASSWORD_PROP = "weblogic.management.password";

	public static String ADMIN_PKPASSWORD_PROP = "weblogic.management.pkpassword";

	/**
	 * Used in two ways: with a "weblogic." prefix as the property read by
	 * initializeDebugProperties, and as the bare name in specialProperties. The remainder "Debug"
	 * of weblogic.Debug is therefore never set as a server attribute.
	 */
	public static String ADMIN_DEBUGCATEGORY_PROP = "Debug";

	public static String ADMIN_DEBUGFILTER_PROP = "DebugFilter";

	public static String PRODUCTION_MODE_ENABLED_PROP = "weblogic.ProductionModeEnabled";

	public static String JAAS_POLICY_PROP = "security.jaas.Policy";

	public static String JAAS_CONFIGURATION_PROP = "security.jaas.Configuration";

	public static String ADMIN_DISCOVER_MANAGED_PROP = "weblogic.management.discover";

	public static String ADMIN_GEN_DEFAULT_CONFIG_PROP = "weblogic.management.GenerateDefaultConfig";

	public static final String WLEC_TIMEOUT_PROP = "weblogic.CORBA.connectionPoolSoTimeout";

	public static String ADMIN_HOME_PROP = "weblogic.home";

	/**
	 * Parsed in initialize into alt_rmiQueueSize. Listed in specialProperties so it is not treated
	 * as an attribute.
	 */
	public static String RMI_QUEUE_PROP = "weblogic.management.rmiQueueSize";

	public static String HTML_QUEUE_PROP = "weblogic.management.htmlQueueSize";

	public static String ADMIN_SSLDEBUG1_PROP = "ssl.debug";

	public static String ADMIN_SSLDEBUG2_PROP = "weblogic.security.SSL.verbose";

	public static String ADMIN_SSLDEBUG3_PROP = "weblogic.security.ssl.verbose";

	public static String ADMIN_SSLHOSTNAMEVER_IGNORE1_PROP = "weblogic.security.SSL.ignoreHostnameVerification";

	public static String ADMIN_SSLHOSTNAMEVER_IGNORE2_PROP = "weblogic.security.SSL.ignoreHostnameVerify";

	public static String ADMIN_SSLHOSTNAMEVER_CLASS_PROP = "weblogic.security.SSL.hostnameVerifier";

	public static String ADMIN_SSLTRUSTCA_PROP = "weblogic.security.SSL.trustedCAKeyStore";

	public static String ADMIN_SSLVERSION_PROP = "weblogic.security.SSL.protocolVersion";

	public static String ADMIN_SSLENFORCECONSTRAINT_PROP = "weblogic.security.SSL.enforceConstraints";

	public static String FULLY_DELEGATE_AUTH_PROP = "weblogic.security.fullyDelegateAuthorization";

	public static String ADMIN_ANON_USERNAME_PROP = "weblogic.security.anonymousUserName";

	public static String ADMIN_IACACHETTL_PROP = "weblogic.security.identityAssertionTTL";

	public static String CLASSLOADER_PREPROCESSOR = "weblogic.classloader.preprocessor";

	public static String OCI_SELECT_BLOB_CHUNKSIZE = "weblogic.oci.selectBlobChunkSize";

	public static String NUMBER_POSIX_SOCKET_READERS = "weblogic.PosixSocketReaders";

	public static String ADMIN_HIERARCHY_GROUP_PROP = "weblogic.security.hierarchyGroupMemberships";

	public static final String SECURITY_FW_DELEGATE_CLASS_NAME_PROP = "weblogic.security.SecurityServiceManagerDelegate";

	/**
	 * This is the name of the system property holding the separator, not the separator itself.
	 */
	private static final String LINE_SEP = "line.separator";

	/**
	 * A case-sensitive set holding full property names and bare attribute names.
	 * configureFromSystemProperties checks both forms, so weblogic.management.username matches by
	 * its full name and weblogic.Name matches through its remainder "Name". weblogic.name gives
	 * "name", which is not in the set.
	 */
	private static Set specialProperties = new HashSet();

	private static final AuthenticatedSubject KERNEL_ID = (AuthenticatedSubject) AccessController
			.doPrivileged(PrivilegedActions
					.getKernelIdentityAction());

	static {
		// Filled once when the class loads. The entries are property names that are handled by
		// their own code or passed on untouched, rather than set on MBeans.
		specialProperties.add(ADMIN_PKPASSWORD_PROP);
		specialProperties.add(ADMIN_PASSWORD_PROP);
		specialProperties.add(ADMIN_USERNAME_PROP);
		specialProperties.add("Domain");
		specialProperties.add("Name");
		specialProperties.add(ADMIN_DEBUGCATEGORY_PROP);
		specialProperties.add(ADMIN_DEBUGFILTER_PROP);
		specialProperties.add(JAAS_POLICY_PROP);
		specialProperties.add(JAAS_CONFIGURATION_PROP);
		specialProperties.add(ADMIN_HOST_PROP);
		specialProperties.add(OLD_ADMIN_HOST_PROP);
		specialProperties.add(WLEC_TIMEOUT_PROP);
		specialProperties.add(ADMIN_DISCOVER_MANAGED_PROP);
		specialProperties.add(PRODUCTION_MODE_ENABLED_PROP);
		specialProperties.add(RMI_QUEUE_PROP);
		specialProperties.add(HTML_QUEUE_PROP);
		specialProperties.add(MBEAN_AUDITING_ENABLED_PROP);
		specialProperties.add(ACADIA_MODE);
		specialProperties.add(ADMIN_GEN_DEFAULT_CONFIG_PROP);
		specialProperties.add(ADMIN_HOME_PROP);
		specialProperties.add("weblogic.system.StoreBootIdentity");
		specialProperties.add("weblogic.system.BootIdentityFile");
		specialProperties.add("weblogic.system.RemoveBootIdentity");
		specialProperties.add("weblogic.system.NodeManagerBoot");
		specialProperties.add(LEGAL_BYPASS_ON_PARSING_PROP);
		specialProperties.add(FULLY_DELEGATE_AUTH_PROP);
		specialProperties.add(ADMIN_ANON_USERNAME_PROP);
		specialProperties.add(ADMIN_IACACHETTL_PROP);
		specialProperties.add(Admin.ADMIN_SSLDEBUG1_PROP);
		specialProperties.add(Admin.ADMIN_SSLDEBUG2_PROP);
		specialProperties.add(Admin.ADMIN_SSLDEBUG3_PROP);
		specialProperties.add(Admin.ADMIN_SSLHOSTNAMEVER_IGNORE1_PROP);
		specialProperties.add(Admin.ADMIN_SSLHOSTNAMEVER_IGNORE2_PROP);
		specialProperties.add(Admin.ADMIN_SSLHOSTNAMEVER_CLASS_PROP);
		specialProperties.add(Admin.ADMIN_SSLTRUSTCA_PROP);
		specialProperties.add(Admin.ADMIN_SSLVERSION_PROP);
		specialProperties.add(Admin.ADMIN_SSLENFORCECONSTRAINT_PROP);
		specialProperties.add(CLASSLOADER_PREPROCESSOR);
		specialProperties.add(OCI_SELECT_BLOB_CHUNKSIZE);
		specialProperties.add(NUMBER_POSIX_SOCKET_READERS);
		specialProperties.add(ADMIN_HIERARCHY_GROUP_PROP);
		specialProperties.add("weblogic.servlet.ClasspathServlet.disableStrictCheck");
		specialProperties.add("weblogic.servlet.useExtendedSessionFormat");
		specialProperties.add("weblogic.jws.ProductionMode");
		specialProperties.add("weblogic.SystemDataStoreConfigDirectory");
		specialProperties.add("weblogic.apache.xerces.maxentityrefs");
		specialProperties.add(SECURITY_FW_DELEGATE_CLASS_NAME_PROP);
		specialProperties.add("webservice.client.ssl.strictcertchecking");
	}

	/**
	 * An entry's position plus one is its version code, so "6" is 1 (SILVERSWORD) and "7" is 2
	 * (ACADIA).
	 */
	static String releaseMap[] = { "6", "7" };

	// indexed by major release number
	private static int compareMap[] = { UNKNOWN_VERSION, UNKNOWN_VERSION,
			UNKNOWN_VERSION, UNKNOWN_VERSION, UNKNOWN_VERSION, UNKNOWN_VERSION,
			SILVERSWORD, ACADIA };
}
