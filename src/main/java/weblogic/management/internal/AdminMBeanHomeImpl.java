/*
 * Gives an admin server one MBeanHome view over its own home and the homes of connected managed
 * servers. Creation, deletion, proxy-cache and most configuration calls go straight to the admin
 * home. Searches walk a snapshot of allHomes and either merge the results or return the first hit.
 * When a remote call fails, removeManagedHome drops that home, rewrites the persisted
 * managed-server descriptor, queues the server for reconnection and keeps a background checker
 * thread alive to retry it. updateManagedServerMSIFile hashes domain files and pushes any that
 * changed to the connected homes. updateLocalServer must run once the admin server name is known,
 * so that Location-based routing treats that name as local.
 */
package weblogic.management.internal;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.jndi.Environment;
import weblogic.management.Admin;
import weblogic.management.LocalAdminServerAdmin;
import weblogic.management.MBeanCreationException;
import weblogic.management.MBeanHome;
import weblogic.management.ManagementException;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.commo.Commo;
import weblogic.management.configuration.AdminMBean;
import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.deploy.MasterDeployer;
import weblogic.management.runtime.RuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.management.xml.ManagedServer;
import weblogic.management.xml.ManagedServerDescriptor;
import weblogic.management.xml.ManagedServerInfoUtils;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.security.MessageDigest;
import weblogic.security.MessageDigestUtils;
import weblogic.security.WLMessageDigest;
import weblogic.utils.Debug;
import weblogic.utils.ReadWriteLock;
import weblogic.utils.collections.ConcurrentHashMap;
import weblogic.xml.process.XMLProcessingException;

/**
 * Implements MBeanHome by wrapping the admin home and keeping a registry of managed-server homes
 * keyed by server name. Every lookup that can reach a remote home treats RemoteRuntimeException as
 * a lost connection.
 */
public final class AdminMBeanHomeImpl implements MBeanHome {

	/**
	 * Read once at class load; when true, failures that are otherwise swallowed are printed.
	 */
	private static final boolean debug = 
      Boolean.getBoolean("weblogic.management.internal.debug");
	/**
	 * Maximum reconnection attempts per disconnected server, default 3. The RETRY_PERIOD below
	 * reads its property in seconds and multiplies by 1000 to get milliseconds, so the default 30
	 * becomes a 30000 ms sleep between checker passes.
	 */
	private static final int MAX_OF_RETRIES = 
      Integer.getInteger("weblogic.management.discover.retries",3).intValue();
	// retry period

	private static final long RETRY_PERIOD = 
      Long.getLong("weblogic.management.discover.interval", 30).longValue() * 1000;

	/**
	 * These four keys name the entries of each per-server map built by getManagedServersInfo.
	 */
	public static final String SERVER_NAME = "serverName";
	public static final String SERVER_LISTEN_ADDRESS = "listenAddress";
	public static final String SERVER_LISTEN_PORT = "listenPort";
	public static final String SERVER_IS_LISTEN_PORT_SECURE = "isListenPortSecure";

	/**
	 * Target of every delegated call, and the fallback when an MBean's Location is absent or names
	 * the admin server.
	 */
	private MBeanHome adminHome;
	/**
	 * Server name to MBeanHome. The constructor seeds it with a placeholder key for the admin
	 * home, and updateLocalServer swaps that key for the real admin server name.
	 */
	private Map allHomes;

	/**
	 * allServerName and the three maps below are keyed by the home object, not by name. They are
	 * written together with allHomes inside synchronized(allHomes) in addManagedHome and
	 * removeManagedHome.
	 */
	private Map allServerName;
	private Map allListenAddress;
	private Map allListenPort;
	private Map allListenPortSecure;
	private String domainName;
	/**
	 * Servers whose homes failed, waiting for the checker thread. It is a synchronized list
	 * because removeManagedHome adds entries while the checker reads and removes them.
	 */
	private List disconnectedManagedServers;
	/**
	 * Created lazily by removeManagedHome and replaced there if its thread has died.
	 */
	private ManagedServerReDiscoveryChecker checker = null;
	/**
	 * Stays null until updateLocalServer runs; until then a non-null Location is always looked up
	 * in allHomes.
	 */
	private String adminServerName;
	private static List commoMBeansList = new ArrayList();
	private static ReadWriteLock commoMbeansListLock = new ReadWriteLock("CommoMbeansList");

	// The is the temperary serverName for case admin Server
	// not  loaded.
	private static final String tempAdminServerName = 
      "__tempAdminServerName";

	// This is used to check if it is first establishing
	// managet server home
	private boolean managedServerHomeAdded = false;
	/**
	 * Checked once at construction, so updateManagedServerMSIFile only replicates
	 * fileRealm.properties if the file already existed when this object was built.
	 */
	private boolean fileRealmPropertiesFileExists = 
      new File(BootStrap.getPathRelativeDomainDir("fileRealm.properties")).exists();

	// The following are used to cache the SHA of MSI files
	private byte[] configXml_digest = new byte[0];
	/**
	 * Each digest field holds the SHA digest last pushed for its file. All of them start as empty
	 * arrays.
	 */
	private byte[] SerializedSystemIni_digest = new byte[0];
	private byte[] fileRealmProperties_digest = new byte[0];

	// This is used to cache the admin version
	private static String adminVersion;

	/**
	 * The admin home is stored under the temporary name, so fan-out searches include it even
	 * before updateLocalServer knows the real admin server name.
	 */
	public AdminMBeanHomeImpl(MBeanHome adminHome) {
		allHomes = new ConcurrentHashMap();
		allServerName = new HashMap();
		allListenAddress = new HashMap();
		allListenPort = new HashMap();
		allListenPortSecure = new HashMap();
		this.adminHome = adminHome;
		// initialize to be dummy so later on 
		// handle potential case when Admin Server
		// is not loaded.
		//
		allHomes.put(tempAdminServerName, this.adminHome);
		// Wrapped so the checker thread's get/remove and removeManagedHome's add do not race on
		// the underlying ArrayList.
		disconnectedManagedServers = Collections.synchronizedList(new ArrayList());
	}
	/**
	 * Add the homes
	 */
	public void addManagedHome(MBeanHome home, String managedServerName, String ipAddr, int listenPort) {
		// Marks the listen port as not secure by passing the string "false".
		addManagedHome(home, managedServerName, ipAddr, listenPort, "false");
	}

	public void addManagedHome(MBeanHome home, String managedServerName, String ipAddr, int listenPort, String isListenPortSecure) {
		if (debug)
			Debug.say("addManagedHome: " + managedServerName + ";" + 
                       ipAddr + ";" + listenPort);
		// Guards against registering this aggregating wrapper as one of its own homes.
		if (home != this) {
			int versionNum = 0;
			MasterDeployer deployer = null;
			try {
				// versionNum is passed on to persistManagedServers. If getMasterDeployer throws,
				// it stays 0 and the descriptor is still written with version 0.
				deployer = MasterDeployer.getMasterDeployer();
				versionNum = deployer.getCurrentVersionNum();
				// Copies the root directory from the server-start settings into the server config
				// when one is set. The lookup goes through this class's getMBean, so it can hit
				// any registered home.
				ServerMBean cfg = (ServerMBean) getMBean(managedServerName, "Server");
				String rootDir = cfg.getServerStart().getRootDirectory();
				if (rootDir != null) {
					cfg.setRootDirectory(rootDir);
				}
			} catch (ManagementException e) {
				// Failures here only affect the version number and the root directory;
				// registration below still proceeds.
				if (debug)
					Debug.say("Error adding managed server " + e);
			} catch (InstanceNotFoundException e) {
				if (debug)
					Debug.say("Error adding managed server " + e);
			} catch (InvalidAttributeValueException e) {
				if (debug)
					Debug.say("Error adding managed server " + e);
			} 
			// All five maps change under one lock, so the persisted descriptor always sees a
			// consistent entry for the new server.
			synchronized (allHomes) {
				allHomes.put(managedServerName, home);
				allServerName.put(home, managedServerName);
				allListenAddress.put(home, ipAddr);
				allListenPort.put(home, new Integer(listenPort));
				allListenPortSecure.put(home, isListenPortSecure); 
				persistManagedServers(versionNum);
			}
			// Forces the next updateManagedServerMSIFile call to push every file, whether or not
			// its digest changed, so the new server receives current copies.
			managedServerHomeAdded = true;
		}
	}
	
	/**
	 * Proxy cache, descriptor cleanup and the MBean creation overloads below are forwarded to the
	 * admin home only; managed homes are never consulted.
	 */
	public void addToProxyCache(ObjectName on, WebLogicMBean mb) {
		adminHome.addToProxyCache(on, mb);
	}

	public void cleanUpDescriptors(ObjectName on) throws InstanceNotFoundException, MBeanRegistrationException {
		adminHome.cleanUpDescriptors(on);
	}

	/**
	 * Create a server level admin MBean through the admin home.
	 */
	public WebLogicMBean createAdminMBean(String name, String interfaceClassName) throws MBeanCreationException {
		return adminHome.createAdminMBean(name, interfaceClassName);
	}

	/**
	 * Create a domain level admin MBean through the admin home.
	 */
	public WebLogicMBean createAdminMBean(String name, String interfaceClassName, String domain) throws MBeanCreationException {
		return adminHome.createAdminMBean(name, interfaceClassName, domain);
	}
	
	public WebLogicMBean createAdminMBean(String name, String interfaceClassName, String domain, ConfigurationMBean parent) throws MBeanCreationException {
		return adminHome.createAdminMBean(name, interfaceClassName, domain, parent);
	}

	public ConfigurationMBean createConfigurationMBean(String name) throws MBeanCreationException {
		return adminHome.createConfigurationMBean(name);
	}

	public ConfigurationMBean createConfigurationMBean(String name, String interfaceClassName) throws MBeanCreationException {
		return adminHome.createConfigurationMBean(name, interfaceClassName);
	}

	public ConfigurationMBean createConfigurationMBean(String name, String interfaceClassName, ConfigurationMBean parent) throws MBeanCreationException {
		return adminHome.createConfigurationMBean(name, interfaceClassName, parent);
	}

	/**
	 * Remove and unregister the named mbean.
	 *
	 * @param on the name of the mbean to remove
	 * @throws InstanceNotFoundException if it is not registered
	 */
	public void deleteMBean(ObjectName on) throws InstanceNotFoundException, MBeanRegistrationException {
		// The WebLogicMBean overloads below route through these ObjectName overloads, so every
		// delete goes to the admin home.
		adminHome.deleteMBean(on);
		if (debug)
			System.out.println("AdminMBeanHomeImpl.deleteMBean() .... Done");
	}

	public void deleteMBean(ObjectName on, boolean existenceTested) throws InstanceNotFoundException, MBeanRegistrationException {
		adminHome.deleteMBean(on, existenceTested);
	}

	public void deleteMBean(WebLogicMBean mbean) throws InstanceNotFoundException, MBeanRegistrationException {
		deleteMBean(mbean.getObjectName());
	}

	public void deleteMBean(WebLogicMBean mbean, boolean existenceTested) throws InstanceNotFoundException, MBeanRegistrationException {
		deleteMBean(mbean.getObjectName(), existenceTested);
	}

	public ConfigurationMBean findOrCreateAdminMBean(String name, String interfaceClassName) throws MBeanCreationException {
		return adminHome.findOrCreateAdminMBean(name, interfaceClassName);
	}

	public ConfigurationMBean findOrCreateAdminMBean(String name, String interfaceClassName, String domain) throws MBeanCreationException {
		return adminHome.findOrCreateAdminMBean(name, interfaceClassName, domain);
	}

	public ConfigurationMBean findOrCreateAdminMBean(String name, String interfaceClassName, String domain, ConfigurationMBean parent) throws MBeanCreationException {
		return adminHome.findOrCreateAdminMBean(name, interfaceClassName, domain, parent);
	}

	public ConfigurationMBean findOrCreateConfigurationMBean(String name, String interfaceClassName) throws MBeanCreationException {
		return adminHome.findOrCreateConfigurationMBean(name, interfaceClassName);
	}

	public ConfigurationMBean findOrCreateConfigurationMBean(String name, String interfaceClassName, ConfigurationMBean parent) throws MBeanCreationException {
		return adminHome.findOrCreateConfigurationMBean(name, interfaceClassName, parent);
	}

	/**
	 *  The active domain is always taken from the admin home.
	 */
	public DomainMBean getActiveDomain() {
		return adminHome.getActiveDomain();
	}

	public ConfigurationMBean getAdminMBean(String name, String interfaceClassName) throws InstanceNotFoundException {
		return adminHome.getAdminMBean(name, interfaceClassName);
	}

	public ConfigurationMBean getAdminMBean(String name, String interfaceClassName, String domain) throws InstanceNotFoundException {
		return adminHome.getAdminMBean(name, interfaceClassName, domain);
	}

	/**
	 * Caches the admin server's version in a static field on first success. A null result is not
	 * cached, so the lookup is repeated on the next call.
	 */
	private static String getAdminVersion() {
		if (adminVersion != null)
			return adminVersion;

		adminVersion = getServerVersion(
			Admin.getInstance().getAdminMBeanHome()
				.getMBeanServer().getServerName());
		return adminVersion;
	}

	/**
	 * Merges the MBeans of every registered home, including the admin home. The key set is copied
	 * first so removeManagedHome can change allHomes during the loop; get may still return null
	 * for a key removed meanwhile.
	 */
	public Set getAllMBeans() {
		Set s = new HashSet();
		Set homes = new HashSet(allHomes.keySet());
		Iterator it = homes.iterator();
		MBeanHome home = null;
		String hostName = null;
		while (it.hasNext()) {
			try {
				hostName = (String) it.next();
				home = (MBeanHome) allHomes.get(hostName);
				if (home != null)
					s.addAll(home.getAllMBeans());
			} catch (RemoteRuntimeException re) {
				if (debug)
					Debug.say("JMX could not find any MBean ");
				removeManagedHome(hostName, home);
			}
		}
		return s;
	}

	/**
	 * Same fan-out as getAllMBeans(), with each home filtering by the given JMX domain.
	 */
	public Set getAllMBeans(String domain) {
		Set s = new HashSet();
		Set homes = new HashSet(allHomes.keySet());
		Iterator it = homes.iterator();
		MBeanHome home = null;
		String hostName = null;
		while (it.hasNext()) {
			try {
				hostName = (String) it.next();
				home = (MBeanHome) allHomes.get(hostName);
				if (home != null)
					s.addAll(home.getAllMBeans(domain));
			} catch (RemoteRuntimeException re) {
				if (debug)
					Debug.say("JMX could not find MBean for domain " + domain);
				removeManagedHome(hostName, home);
			}
		}
		return s;
	}
	
	public ConfigurationMBean getConfigurationMBean(String name, String interfaceClassName) throws InstanceNotFoundException {
		return adminHome.getConfigurationMBean(name, interfaceClassName);
	}

	/**
	 * Reads the whole file into memory in 4096-byte chunks and returns its SHA digest. Any
	 * exception, such as a missing file, is printed and the method returns null.
	 */
	static byte[] getDigest(String fileName) {
		ByteArrayOutputStream baos = null;
		InputStream is = null;
		byte[] shaDigest = null;
		try {
			byte[] buffer = new byte[4096];
			int bytesRead = 0;
			baos = new ByteArrayOutputStream();
			is = new FileInputStream(fileName);
			while ((bytesRead = is.read(buffer)) != -1) {
				baos.write(buffer, 0, bytesRead);
			}
			MessageDigest msgDigest = WLMessageDigest.getInstance("SHA");
			msgDigest.update(baos.toByteArray(), 0, baos.size());
			return msgDigest.digest();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (baos != null)
					baos.close();
				if (is != null) 
					is.close();
			} catch (IOException jlo) {
			}
		}

		return shaDigest;
	}

	/**
	 * Refreshes the cached domainName from Admin on every call, rather than relying on an earlier
	 * value.
	 */
	public String getDomainName() {
		domainName = Admin.getInstance().getDomainName();
		return domainName;
	}

	/**
	 * Routes by the "Location" key of the MBean's name. A missing Location, or one equal to
	 * adminServerName, means the admin home. Any other Location is looked up in allHomes and
	 * yields null for an unknown server.
	 */
	public MBeanHome getHome(WebLogicMBean mbean) {
		ObjectName on = mbean.getObjectName();
		String hostName = on.getKeyProperty("Location");
		if (hostName != null &&
			!hostName.equals(adminServerName)) // hostName can be null
		{
			return (MBeanHome) allHomes.get(hostName);
		}
		return adminHome;
	}

	/**
	 * Returns the first hit over a snapshot of all homes. HashSet order is unspecified, so if
	 * several servers hold an MBean with this name and class, which one is returned is not fixed.
	 * Throws InstanceNotFoundException only after every home has missed or failed.
	 */
	public WebLogicMBean getMBean(String mbeanName, Class mbeanClass) throws InstanceNotFoundException {
		Set homes = new HashSet(allHomes.keySet());
		Iterator it = homes.iterator();

		MBeanHome home = null;
		String hostName = null;

		while (it.hasNext()) {
			try {
				hostName = (String) it.next();
				home = (MBeanHome) allHomes.get(hostName);
				if (home != null)
					return home.getMBean(mbeanName, mbeanClass);
			} catch (InstanceNotFoundException ine) {
				// do nothing
			} catch (RemoteRuntimeException re) {
				if (debug)
					Debug.say("JMX could not find MBean with name " + 
                mbeanName + " and class" + mbeanClass);
				removeManagedHome(hostName, home);
			}
		}
		throw new InstanceNotFoundException(mbeanName);
	}

	public WebLogicMBean getMBean(String mbeanName, String mbeanType) throws InstanceNotFoundException {
		// isAdminMBean sends types that end in neither "Config" nor "Runtime" to the admin home
		// alone. For example, "Server" stays local, while "ServerRuntime" or "ServerConfig" is
		// searched across all homes.
		if (isAdminMBean(mbeanType)) {
			return adminHome.getMBean(mbeanName, mbeanType);
		}
		Iterator it = new HashSet(allHomes.keySet()).iterator();
		MBeanHome home = null;
		String hostName = null;

		while (it.hasNext()) {
			try {
				hostName = (String) it.next();
				home = (MBeanHome) allHomes.get(hostName);
				if (home != null)
					return home.getMBean(mbeanName, mbeanType);
			} catch (InstanceNotFoundException ine) {
				// do nothing
			} catch (RemoteRuntimeException re) {
				if (debug)
					Debug.say("JMX could not find MBean with name " + 
                mbeanName + " and type " + mbeanType);
				removeManagedHome(hostName, home);
			}
		}
		throw new InstanceNotFoundException(mbeanName);
	}


	public WebLogicMBean getMBean(String mbeanName, String mbeanType, String domain) throws InstanceNotFoundException {
		// An empty registry or an admin type goes straight to the admin home. Otherwise homes are
		// tried in turn, as in the overload above.
		if (allHomes.size() < 1 || isAdminMBean(mbeanType)) {
			return adminHome.getMBean(mbeanName, mbeanType, domain);
		}

		Set homes = new HashSet(allHomes.keySet());
		Iterator it = homes.iterator();

		MBeanHome home = null;
		String hostName = null;

		while (it.hasNext()) {
			try {
				hostName = (String) it.next();
				home = (MBeanHome) allHomes.get(hostName);
				if (home != null)
					return home.getMBean(mbeanName, mbeanType, domain);
			} catch (InstanceNotFoundException ine) {
				// do nothing
			} catch (RemoteRuntimeException re) {
				if (debug)
					Debug.say("JMX could not find MBean with name  " 
                      + mbeanName + "in Domain " + domain);
				removeManagedHome(hostName, home);
			}
		}
		throw new InstanceNotFoundException(mbeanName);		
	}

	/**
	 * A Location naming a managed server must resolve to a registered home, or
	 * InstanceNotFoundException is thrown. A remote failure also drops that home before throwing
	 * the same exception.
	 */
	public WebLogicMBean getMBean(ObjectName mbeanObjectName) throws InstanceNotFoundException {
		ObjectName on = mbeanObjectName;
		String hostName = on.getKeyProperty("Location");
		if (hostName != null &&
			!hostName.equals(adminServerName)) // hostName can be null
		{
			MBeanHome home = (MBeanHome) allHomes.get(hostName);
			if (home == null)
				throw new InstanceNotFoundException(mbeanObjectName.toString());
			try {
				return home.getMBean(mbeanObjectName);
			} catch (RemoteRuntimeException re) {
				if (debug)
					Debug.say("JMX could not find MBean with name " +
                    mbeanObjectName.getCanonicalName());
				removeManagedHome(hostName, home);
				throw new InstanceNotFoundException(mbeanObjectName.toString());
			}
		}
		return adminHome.getMBean(mbeanObjectName);
	}

    public RemoteMBeanServer getMBeanServer() {
        return adminHome.getMBeanServer();
    }

	/**
	 * Uses the admin home's own answer when getMBeansByClassInLocalAdminMbeanHome accepts it, and
	 * only otherwise merges results from all homes.
	 */
	public Set getMBeansByClass(Class mbeanClass) {
		Set s = getMBeansByClassInLocalAdminMbeanHome(mbeanClass, null);
		if (s != null) return s;
		//Otherwise proceed to aggregate information from
		//all bean Home

		s = new HashSet();
		Set homes = new HashSet(allHomes.keySet());
		Iterator it = homes.iterator();
		MBeanHome home = null;
		String hostName = null;
		while (it.hasNext()) {
			try {
				hostName = (String) it.next();
				home = (MBeanHome) allHomes.get(hostName);
				if (home != null)
					s.addAll(home.getMBeansByClass(mbeanClass));
			} catch (RemoteRuntimeException re) {
				if (debug)
					Debug.say("JMX could not find MBean of Class " + mbeanClass);
				removeManagedHome(hostName, home);
			}
		}
		return s;
	}

	public Set getMBeansByClass(Class mbeanClass, String domain) {
		//If admin Server has MBeanHome Allocated
		//is it a local AdminServer
		Set s = getMBeansByClassInLocalAdminMbeanHome(mbeanClass, domain);
		if (s != null) return s;
		//Otherwise proceed to aggregate information from
		//all bean Home


		s = new HashSet();
		Set homes = new HashSet(allHomes.keySet());
		Iterator it = homes.iterator();
		MBeanHome home = null;
		String hostName = null;
		while (it.hasNext()) {
			try {
				hostName = (String) it.next();
				home = (MBeanHome) allHomes.get(hostName);
				if (home != null)
					s.addAll(home.getMBeansByClass(mbeanClass, domain));
			} catch (RemoteRuntimeException re) {
				if (debug)
					Debug.say("JMX could not find MBean of Class " + mbeanClass);
				removeManagedHome(hostName, home);
			}
		}
		return s;
	}

	/**
	 * Searches the domain of the given MBean's name, then keeps only entries equal to that MBean.
	 * The result is therefore empty or holds matches of that one MBean.
	 */
	public Set getMBeansByClass(Class mbeanClass, WebLogicMBean mbean) {
		Set set = getMBeansByClass(mbeanClass, mbean.getObjectName().getDomain());
    Iterator it = set.iterator();
    while (it.hasNext()) {
      WebLogicMBean aMbean = (WebLogicMBean) it.next();
      //keep only the MBeans equal to the given one
      if (! mbean.equals(aMbean)) {
         it.remove();
      }
    }
    return  set;
	}	

	

	/**
	 * Returns the admin home's result for a non-runtime class on a local admin server, or null to
	 * make the caller fan out. The test looks only at the first element: if it has no Location the
	 * whole set is returned. An empty set yields null, so the caller searches every home.
	 */
	private Set getMBeansByClassInLocalAdminMbeanHome(Class mbeanClass, String domain) {
		//If it is LocalAdminServerAdmin, then simply return
		//the mbeans in adminHome.
		//return @null if Admin is A Remote Server
		if (!(Admin.getInstance() instanceof LocalAdminServerAdmin))
			return null;
		// Class names ending in "RuntimeMBean" always bypass the shortcut, because runtime MBeans
		// have to be gathered from each server.
		if (mbeanClass.getName().endsWith("RuntimeMBean"))
			return null;
		Set mbeans = null;
		//If admin Server has MBeanHome Allocated
		//is it a local AdminServer
		if (mbeanClass != null && domain == null) {
			mbeans = adminHome.getMBeansByClass(mbeanClass);
		} else if (mbeanClass != null && domain != null) {
			mbeans = adminHome.getMBeansByClass(mbeanClass, domain);
		}
		//use the admin home result only if its MBeans have no location
		Iterator it = mbeans.iterator();
		if (it.hasNext()) {
			WebLogicMBean bean = (WebLogicMBean) it.next();
			if (bean.getObjectName().getLocation() == null)
				return mbeans;
		}
		return null;
	}
	

	/**
	 * Tries the local-admin shortcut first, then merges getMBeansByType from every home, dropping
	 * any that fail remotely.
	 */
	public Set getMBeansByType(String mbeanType) {
		//If Admin Server has MBeanHome Allocated
		// If Local Admin Server, then go to adminHome.
		//
		Set mbeans = getMBeansByTypeInLocalAdminMbeanHome(mbeanType, null);
		if (mbeans != null) return mbeans;
		// Otherwise proceed to aggregate the mbeans from all homes.
		//
		

		Set s = new HashSet();
		Set homes = new HashSet(allHomes.keySet());
		Iterator it = homes.iterator();
		MBeanHome home = null;
		String hostName = null;
		while (it.hasNext()) {
			try {
				hostName = (String) it.next();
				home = (MBeanHome) allHomes.get(hostName);
				if (home != null)
					s.addAll(home.getMBeansByType(mbeanType));
			} catch (RemoteRuntimeException re) {
				if (debug)
					Debug.say("JMX could not find MBean of type " + mbeanType);
				removeManagedHome(hostName, home);
			}
		}
		return s;
	}

	public Set getMBeansByType(String mbeanType, String domain) {
		Set mbeans = getMBeansByTypeInLocalAdminMbeanHome(mbeanType, domain);
		if (mbeans != null) return mbeans;

		Set s = new HashSet();
		Set homes = new HashSet(allHomes.keySet());
		Iterator it = homes.iterator();
		MBeanHome home = null;
		String hostName = null;
		while (it.hasNext()) {
			try {
				hostName = (String) it.next();
				home = (MBeanHome) allHomes.get(hostName);
				if (home != null)
					s.addAll(home.getMBeansByType(mbeanType, domain));
			} catch (RemoteRuntimeException re) {
				if (debug)
					Debug.say("JMX could not find type MBean of type  "
                     + mbeanType + " in Domain " + domain);
				removeManagedHome(hostName, home);
			}
		}
		return s;
	}

	/**
	 * Type-name counterpart of getMBeansByClassInLocalAdminMbeanHome. Types ending in "Runtime"
	 * return null so runtime MBeans are collected from every server. A non-empty admin result is
	 * used only when its first MBean has no Location.
	 */
	private Set getMBeansByTypeInLocalAdminMbeanHome(String mbeanType, String domain) {
		// If not AdminServer, return @null, so that we could
		// continue to acess other connected managed server
		//
		if (!(Admin.getInstance() instanceof LocalAdminServerAdmin))
			return null;
		// if it is runtimeMbeans, do not perform
		// shortSearch
		
		if (mbeanType.endsWith("Runtime"))
			return null;
		Set mbeans = null;
		if (domain == null) {
			mbeans = adminHome.getMBeansByType(mbeanType);
		} else {
			mbeans = adminHome.getMBeansByType(mbeanType, domain);
		}
		// use the admin home result only if its MBeans
		// have no location
		Iterator it = mbeans.iterator();
		if (it.hasNext()) {
			WebLogicMBean bean = (WebLogicMBean) it.next();
			if (bean.getObjectName().getLocation() == null)
				return mbeans;
		}
		return null;
	}
	
	/**
	 * Generate the ManagedServerDescriptor based 
	 * on the current allHomes maps.
	 */
	public ManagedServerDescriptor getMSD() {
		// Built from a snapshot of the homes. A home without a name, address and port in the side
		// maps is skipped, which excludes the admin home because it is never put into those maps.
		// Every listed server is marked running, and the secure flag may be null.
		Iterator itr = new HashSet(allHomes.values()).iterator();
		ManagedServerDescriptor result = new ManagedServerDescriptor();
		while (itr.hasNext()) {
			MBeanHome home = (MBeanHome) itr.next();
			if (home == null)
				continue;
			String serverName = (String)allServerName.get(home);
			String ipAddr = (String)allListenAddress.get(home);
			Integer port = (Integer)allListenPort.get(home);
			String isPortSecure = (String) allListenPortSecure.get(home);;
			if (serverName == null ||
				ipAddr == null ||
				port == null)
				continue;
			ManagedServer ms = new ManagedServer();
			ms.setServerName(serverName);
			ms.setListenAddress(ipAddr);
			ms.setListenPort(port.toString());
			ms.setListenPortSecure(isPortSecure);
			ms.setState(ManagedServer.STATE_RUNNING);
			result.addManagedServer(ms);
		}
		return result;
	}

	/**
	 * Gives one map per home other than the admin home, keyed by server name, holding the four
	 * SERVER_* entries. The placeholder entry is skipped too, because it maps to adminHome.
	 */
	public Map getManagedServersInfo() {
		
		Map map = new HashMap();
		Object key = null;
		Collection c = allHomes.values();
		
		for (Iterator i = c.iterator(); i.hasNext();) {
			MBeanHome home = (MBeanHome) i.next();
			
			if (home.equals(adminHome)) 
				continue;
			
			Map info = new HashMap();
			String serverName = (String) allServerName.get(home);
			info.put(SERVER_NAME, serverName);
			info.put(SERVER_LISTEN_ADDRESS,(String) allListenAddress.get(home));
			info.put(SERVER_LISTEN_PORT,(Integer) allListenPort.get(home));
			String isListenPortSecure = (String) allListenPortSecure.get(home);
			info.put(SERVER_IS_LISTEN_PORT_SECURE, isListenPortSecure);
			map.put(serverName, info);
		}
		return map;
	}

	
	public RuntimeMBean getRuntimeMBean(String ejbJarname, String name) throws InstanceNotFoundException {
		return adminHome.getRuntimeMBean(ejbJarname, name);
	}

	public RuntimeMBean getRuntimeMBean(String name, String type, RuntimeMBean x) throws InstanceNotFoundException {
		return adminHome.getRuntimeMBean(name, type, x);
	}
	
	/**
	 * Reads the version from the Server config MBean in the admin home. Returns null when no such
	 * server is configured.
	 */
	private static String getServerVersion(String serverName) {
		String ver = null;
	
		try {
			ServerMBean cfg = (ServerMBean) Admin.getInstance().getAdminMBeanHome().getMBean(new WebLogicObjectName(serverName, "Server"));
			ver = cfg.getServerVersion();
		} catch (InstanceNotFoundException e) {
		} catch (MalformedObjectNameException e) {
			e.printStackTrace();
		}

		return ver;
	}
	
	/**
	 * Iterates the live key set rather than a copy, so a concurrent change can raise
	 * ConcurrentModificationException, which is swallowed. Any other failure, including one from
	 * the two version and replication checks, is logged per server and the loop goes on.
	 */
	private void informManagedServer(String fileName, byte[] digest) {
		Iterator it = allHomes.keySet().iterator();
		MBeanHome home = null;
		String hostName = null;
		while (it.hasNext()) {
			try {
				hostName = (String) it.next();
				home = (MBeanHome) allHomes.get(hostName);
				// A home receives the file only if replication is enabled in its Server config and
				// its version does not sort after the admin server's version.
				if (!isMSIFileReplicationDisabled(home) && 
                    !isManagedServerVersionLaterThanAdminServer(home))
					home.updateManagedServerMSIFile(fileName, digest);
			} catch (ConcurrentModificationException e) {
				// ignored, the home is kept
			} catch (Exception e) {
				ManagementLogger.logErrorReplicatingMSIFile(fileName, hostName, e);
			}
		}
	}

	/**
	 * True unless the type name ends in "Config" or "Runtime". For example, "JDBCConnectionPool"
	 * gives true and "JDBCConnectionPoolRuntime" gives false.
	 */
	private static boolean isAdminMBean(String mbType) {
		if (!mbType.endsWith("Config") &&
				!mbType.endsWith("Runtime")) {
			return true; 
		}
		return false;
	}

	/**
	 * Looks up the target server's config by the name its MBeanServer reports. If that config is
	 * not found, the method returns false, meaning replication proceeds.
	 */
	private static final boolean isMSIFileReplicationDisabled(MBeanHome home) {
		ServerMBean cfg;
		try {
			cfg = (ServerMBean) Admin.getInstance().getAdminMBeanHome().getMBean(new WebLogicObjectName(home.getMBeanServer().getServerName(), "Server"));
			return !(cfg.isMSIFileReplicationEnabled());
		} catch (InstanceNotFoundException e) {
		} catch (MalformedObjectNameException e) {
			e.printStackTrace();
		}
		return false;
	}

	private static boolean isManagedServerVersionLaterThanAdminServer(
			String serverName) {
		String managedServerVersion = getServerVersion(serverName);
		// Uses plain String.compareTo, so versions are ordered character by character. For
		// example, "8.1.2" sorts after "8.1" and counts as later.
		if (managedServerVersion.compareTo(getAdminVersion()) > 0) {
			return true;
		}

		return false;
	}
	
	private static boolean isManagedServerVersionLaterThanAdminServer(MBeanHome home) {
		return isManagedServerVersionLaterThanAdminServer(home.getMBeanServer().getServerName());
	}

	/**
	 * Writes a descriptor of all homes that have complete address data, tagged with the deployer
	 * version number. Callers hold the allHomes lock, so the snapshot matches the maps. On a
	 * server that is not the admin server nothing is written. IO and XML failures are printed only
	 * in debug mode.
	 */
	private void persistManagedServers(int versionNum) {
		Writer fw = null;
		Admin admEJBS = Admin.getInstance();

		// Only store the information when we are an admin server.
		if (!admEJBS.isAdminServer()) {
			return;
		}

		try {
			Iterator itr = new HashSet(allHomes.values()).iterator();
			ManagedServerDescriptor result = new ManagedServerDescriptor();
			while (itr.hasNext()) {
				MBeanHome home = (MBeanHome) itr.next();
				if (home == null)
					continue;
				String serverName = (String) allServerName.get(home);
				String ipAddr = (String) allListenAddress.get(home);
				Integer port = (Integer) allListenPort.get(home);
				String isPortSecure = (String) allListenPortSecure.get(home);;
				if (serverName == null || 
                    ipAddr == null || 
                    port == null)
					continue;
				ManagedServer ms = new ManagedServer();
				ms.setServerName(serverName);
				ms.setListenAddress(ipAddr);
				ms.setListenPort(port.toString());
				ms.setListenPortSecure(isPortSecure);
				ms.setState(ManagedServer.STATE_RUNNING);
				result.addManagedServer(ms);
			}
			ManagedServerInfoUtils.writeMSDXml(result, versionNum);
		} catch (IOException ioe) {
			if (debug) {
				ioe.printStackTrace();
			}
		} catch (XMLProcessingException xpe) {
			if (debug) {
				xpe.printStackTrace();
			}
		}
		if (fw != null) {
			try {
				fw.close();
			} catch (IOException ioe) {
				if (debug) {
					ioe.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Each list element pairs an admin MBean's object name (key) with a Commo object name (value).
	 * The admin MBean is resolved through this class's routing and asked to register that name on
	 * the given server. Pairs whose MBean is missing are printed and skipped.
	 */
	public void registerConfigMBeansForAdminChanges(List l, MBeanServer mbs) {
		for (Iterator itr = l.iterator(); itr.hasNext();) {
			Commo.Pair p = (Commo.Pair) itr.next();
			WebLogicObjectName on = (WebLogicObjectName) p.getKey();
			WebLogicObjectName commoName = (WebLogicObjectName) p.getValue();
			try {
				AdminMBean adminMBean = (AdminMBean) getMBean(on);
				adminMBean.registerConfigMBean(commoName.toString(), mbs);
			} catch (InstanceNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	public Object removeFromProxyCache(ObjectName mbeanObjectName) {
		return adminHome.removeFromProxyCache(mbeanObjectName);
	}

	/**
	 * Drops a home from all five maps under the allHomes lock and rewrites the persisted
	 * descriptor. If the name, address and port were known, it queues the server for reconnection.
	 * A home removed twice finds nothing in the side maps the second time, so it is not queued
	 * again.
	 */
	public void removeManagedHome(String hostName, MBeanHome home) {
		if (home != this) {
			int versionNum = 0;
			MasterDeployer deployer = null;
			try {
				deployer = MasterDeployer.getMasterDeployer();
				versionNum = deployer.getCurrentVersionNum();
			} catch (ManagementException me) {
				if (debug)
					me.printStackTrace();
			}
			synchronized (allHomes) {
				allHomes.remove(hostName);
				String serverName = (String) allServerName.remove(home);
				String ipAddr = (String) allListenAddress.remove(home);
				Integer port = (Integer) allListenPort.remove(home);
				allListenPortSecure.remove(home);

				if (debug)
					Debug.say("removeManagedHome: " + serverName + ";" + 
                           ipAddr + ";" + port);
				persistManagedServers(versionNum);	
				// put it in disconnectedManagedServer list so that
				// the checker can perform discovery retry periodically.
				//
				if (home != null &&
						serverName != null &&
						ipAddr != null &&
						port != null) {

					DisconnectedMBeanHome disHome =
						new DisconnectedMBeanHome(
							home,
							serverName,
							ipAddr,
							port.intValue());
					disconnectedManagedServers.add(disHome);
				}

				// start the checker if necessary
				//
				if (checker == null) {
					checker = new ManagedServerReDiscoveryChecker(this);
					checker.start();
				} else if (!checker.isAlive()) {
					if (debug) {
						Debug.say("Managed server discovery " + 
                      "thread died and restarted");
					}
					checker = new ManagedServerReDiscoveryChecker(this);
					checker.start();
				}
			}
		}
	}
	
	/**
	 * Must run once the admin server name is known. After it, getHome and getMBean(ObjectName)
	 * treat that name as local, and the placeholder key no longer appears in allHomes.
	 */
	public void updateLocalServer() {
		domainName = Admin.getInstance().getDomainName();
		// Adding itself
		adminServerName = Admin.getInstance().getServerName();
		synchronized (allHomes) {
			// remove the temperary serverName
			allHomes.remove(tempAdminServerName);
			allHomes.put(adminServerName, adminHome);
		}
	}

	public void updateManagedServerMSIFile(String fileName, byte[] digest) {
		if (fileName != null || digest != null) {
			throw new weblogic.utils.AssertionError(
              "MSI:Should not be called from ManagedServer with null arguments");
		}
		// Each file below is hashed and pushed when its digest differs from the last one pushed
		// for it, or when a home was added since the previous call. The domain config file comes
		// first, then SerializedSystemIni.dat, then fileRealm.properties if it existed at
		// construction.
		String targetFileName = BootStrap.getConfigFileName();
		byte[] shaDigest = getDigest(BootStrap.getPathRelativeDomainDir(targetFileName));
		if (managedServerHomeAdded || !MessageDigestUtils.isEqual(shaDigest, configXml_digest)) {
			configXml_digest = shaDigest;
			informManagedServer(targetFileName, shaDigest);
		}
		// update SerializedSystemIni.dat
		targetFileName = "SerializedSystemIni.dat";
		shaDigest = getDigest(BootStrap.getPathRelativeDomainDir(targetFileName));
		if (managedServerHomeAdded || !MessageDigestUtils.isEqual(shaDigest, SerializedSystemIni_digest)) {
			SerializedSystemIni_digest = shaDigest;
			informManagedServer(targetFileName, shaDigest);
		}
		// update the fileRealm file
		targetFileName = "fileRealm.properties";
		if (fileRealmPropertiesFileExists) { 
			shaDigest = getDigest(BootStrap.getPathRelativeDomainDir(targetFileName));
			if (managedServerHomeAdded || !MessageDigestUtils.isEqual(shaDigest, fileRealmProperties_digest)) {
				fileRealmProperties_digest = shaDigest;
				informManagedServer(targetFileName, shaDigest);
			}
		}
		// The flag is cleared only after all files have been pushed, so a newly added server
		// receives each of them.
		if (managedServerHomeAdded) {
			managedServerHomeAdded = false;
		}
	}

	/**
	 * Background thread that repeatedly works through disconnectedManagedServers, tries to
	 * reconnect each entry and sleeps RETRY_PERIOD between passes. It never exits, and an
	 * interrupted sleep just starts the next pass.
	 */
	private static class ManagedServerReDiscoveryChecker extends Thread {
		private final AdminMBeanHomeImpl owner;
		ManagedServerReDiscoveryChecker(AdminMBeanHomeImpl owner) {
			this.owner = owner;
		}
		public void run() {
			while (true) {
				try {
					// The size is taken at the start of the pass. Entries appended during the pass
					// are handled on the next one, and since only this thread removes entries,
					// indexes below size stay valid.
					int size = owner.disconnectedManagedServers.size();
					DisconnectedMBeanHome disHome = null;
					MBeanHome managedServer; // this is the response from the lookup
					Set successfullyRetried = new HashSet();


					//search in the list to see which ones can be retried, and
					//which ones can be removed. Keep them in successfullyRetried
					//set. Afterwards, remove them.
					//
					for (int i = 0; i < size; i++) {
						disHome = (DisconnectedMBeanHome) owner.disconnectedManagedServers.get(i);

						if (debug) Debug.say("Attempting to reconnect" + disHome);

						//See if we need to retry
						//
						if (disHome.canRetry()) {
							Context ctx = null;
							try {
								//Now try to lookup.
								//
								
								//Use the Admin's timestamps as credentials
								Environment env = new Environment();
								// Looks up the managed server's home over JNDI at
								// "weblogic.management.home.<serverName>", using the admin
								// server's timestamps as principal and credentials.
								final String serverURL = disHome.getManagedServerURL();
								if (debug) Debug.say("managed server url: " + serverURL );
								env.setProviderUrl(serverURL);
								env.setSecurityPrincipal(Admin.getInstance().getTimestamp1());
								env.setSecurityCredentials(Admin.getInstance().getTimestamp2());
								ctx = env.getInitialContext();

								String jndiName = "weblogic.management.home." + disHome.getManagedServerName();

								managedServer = (MBeanHome)ctx.lookup(jndiName);

								//A successful lookup alone is not enough;
								//make sure the server runtime can be reached.
								
								Iterator iter = managedServer.getMBeansByType("ServerRuntime")
								.iterator();
								Object temp;
								if (iter.hasNext()) {
									temp = iter.next();
									ServerRuntimeMBean serverRuntime = (ServerRuntimeMBean)temp;
									serverRuntime.reconnectToAdminServer(Admin.getAdminHttpUrl());
									successfullyRetried.add(disHome);
								}
							} catch (Throwable e) {
								if (debug) Debug.say("Failed to reconnect: " + disHome);
								disHome.incrementNumOfRetries();
							} finally  {
								try {
									if (ctx != null) {
										ctx.close();
									}
								} catch (NamingException ne) {
								}
							}
						} else {
							if (debug) {
								Debug.say("Retried " + MAX_OF_RETRIES + " times, permanently remove " +
								"managed server home " + disHome);
							}
							// Exhausted entries share the removal set with successful ones, so
							// they leave the queue for good after MAX_OF_RETRIES failed attempts.
							successfullyRetried.add(disHome);
						}
					}
					for (Iterator iter = successfullyRetried.iterator(); iter.hasNext();) 
						owner.disconnectedManagedServers.remove(iter.next());

					//have a retry period
					//
					Thread.sleep(RETRY_PERIOD);
				} catch (InterruptedException ie) {} 
			}
		}
	}
	/**
	 * Snapshot of a dropped server's address and retry count, read only by the checker thread.
	 */
	private class DisconnectedMBeanHome {
		private MBeanHome managedMBeanHome;
		private String managedServerName;
		private String managedListenAddress;
		private String managedServerURL;
		private int managedListenPort;
		private int numOfRetries = 0;
		DisconnectedMBeanHome(MBeanHome home, String serverName, String listenAddress, int listenPort) { 
			managedMBeanHome = home; 
			managedServerName = serverName;
			managedListenAddress = listenAddress;
			managedListenPort = listenPort;
		}
		public boolean canRetry() {
			return numOfRetries < MAX_OF_RETRIES;
		}
		public String getManagedListenAddress() {
			return managedListenAddress;
		}
		public int getManagedListenPort() {
			return managedListenPort;
		}
		public MBeanHome getManagedMBeanHome() {
			return managedMBeanHome;
		}
		public String getManagedServerName() {
			return managedServerName;
		}
		public String getManagedServerURL() {
			int slashIndex = managedListenAddress.indexOf("/");
			if (slashIndex > 0) {
				return new StringBuffer().append("t3://")
				                         .append(managedListenAddress.substring(0,slashIndex))
				                         .append(":")
				                         .append(managedListenPort)
				                         .toString();
			}

			return new StringBuffer().append("t3://")
				                         .append(managedListenAddress)
				                         .append(":")
				                         .append(managedListenPort)
				                         .toString();
		}
		public void incrementNumOfRetries() { numOfRetries++; }
		public String toString() {
			return new StringBuffer().append("serverName:")
				                         .append(managedServerName)
				                         .append(",ipAddr:")
				                         .append(managedListenAddress)
				                         .append(",listenPort:")
				                         .append(String.valueOf(managedListenPort))
				                         .toString();
		}
	}

}
