package weblogic.management.snmp.agent;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import javax.naming.AuthenticationException;
import javax.naming.CommunicationException;
import javax.naming.NamingException;

import weblogic.jndi.Environment;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.configuration.ServerMBean;

/**
 * The tables are static but are created by the constructor. A ServerMap must be constructed before
 * any static accessor is used, and each new instance discards every server entry.
 */
final class ServerMap
{

	/*
	 * Constructor
	 */

	public ServerMap()
	{
		serverTable = new Hashtable();
		mbeanTable = new MBeanTable();
	}

	/*
	 * getAdminMBeanHome
	 */

	public static MBeanHome getAdminMBeanHome()
	{

		MBeanHome adminMBeanHome = null;

		// Off the AdminServer, the home is fetched over the admin HTTP URL, with getTimestamp1 and
		// getTimestamp2 passed as user name and password.
		if (Admin.isAdminServer())
			adminMBeanHome = Admin.getInstance().getAdminMBeanHome();
		else
			adminMBeanHome = ServerMap.getMBeanHome(Admin.getAdminHttpUrl(),
					Admin.getInstance().getTimestamp1(), Admin.getInstance()
							.getTimestamp2(), "weblogic.management.adminhome");
		if (adminMBeanHome == null)
		{
			WlsSnmpAgent.log(16,
					"SNMP agent cannot find the AdminServer");
		}
		return adminMBeanHome;
	}

	public static ServerInfo getAdminServerInfo()
	{
		return adminServerInfo;
	}

	/*
	 * getMBeanHome
	 * 
	 * Called to get MBeanHome within the Server. Called to get MBeanHome within
	 * the AdminServer.
	 */
	public static MBeanHome getMBeanHome(String url)
		throws IllegalArgumentException
	{
		MBeanHome mbh = null;
		try
		{
			mbh = Admin.getInstance().getMBeanHome(url);
			return mbh;
		}
		catch (NamingException ne)
		{
			WlsSnmpAgent.log(128,
					"JNDI naming exception: " + ne.getMessage());
		}
		return null;
	}

	/*
	 * getMBeanHome
	 * 
	 * Called to get MBeanHome within the Server. Called to get MBeanHome within
	 * the AdminServer.
	 */
	public static MBeanHome getMBeanHome(String url, String username,
			String password) throws IllegalArgumentException
	{

		return getMBeanHome(url, username, password,
				"weblogic.management.adminhome");

	}

	/*
	 * getMBeanHome
	 * 
	 * Called to get MBeanHome within the Server. Called to get MBeanHome within
	 * the AdminServer.
	 */
	public static MBeanHome getMBeanHome(String url, String username,
			String password, String jndiName) throws IllegalArgumentException
	{
		MBeanHome home = null;

		// A null url returns null without logging.
		if (url == null)
			return null;
		// Every failure yields null and nothing propagates. A communication failure returns
		// silently; other failures are logged.
		try
		{
			Environment env = new Environment();
			env.setProviderUrl(url);
			env.setSecurityPrincipal(username);
			env.setSecurityCredentials(password);
			home = (MBeanHome) env.getInitialContext().lookup(jndiName);
		}
		catch (AuthenticationException ae)
		{
			WlsSnmpAgent.log(128,
					"You've specified an invalid user name or password");
		}
		catch (CommunicationException ce)
		{
			return null;
		}
		catch (NamingException ne)
		{
			WlsSnmpAgent.log(128,
					"JNDI naming exception: " + ne.getMessage());
		}
		catch (Exception ex)
		{
			WlsSnmpAgent.log(128,
					" Failed to contact " + url);
			return null;
		}

		return home;
	}

	/*
	 * getServerInfo
	 * 
	 * @param String serverName
	 * 
	 * @return ServerInfo
	 */

	public static ServerInfo getServerInfo(String serverName)
	{
		return (ServerInfo)serverTable.get(serverName);
	}

	/*
	 * getServerKeys
	 * 
	 * @return Enumeration
	 */

	public static Enumeration getServerKeys()
	{
		return serverTable.keys();
	}

	/*
	 * getServerNames
	 * 
	 * @return Enumeration
	 */

	public static Enumeration getServerNames()
	{
		// Returns the same keys as getServerKeys: server names, plus the domain name for the
		// AdminServer.
		return serverTable.keys();
	}

	/*
	 * getServersNo
	 * 
	 * @return int
	 */

	public static int getServersNo()
	{
		return serverTable.size();
	}

	/*
	 * initServerInfo Builds the ServerInfo entries for the AdminServer and
	 * every configured server
	 * 
	 * @return boolean
	 */
	public static boolean initServerInfo()
	{
		boolean retVal = true;
		int index = 0;
		Set servers = null;
		String serverListenAddress = null;

		try
		{
			// Initialize the ServerInfo structure for AdminServer
			String url = Admin.getInstance().getAdminT3Url();
			String jndiName = "weblogic.management.adminhome" + "." + DomainAdmin;

			ServerInfo adminServerInfo = new ServerInfo(url, jndiName,
					adminMBH, true);
			// The AdminServer is keyed by the domain name, with JNDI name
			// weblogic.management.adminhome.<domain>. A configured server with the same name
			// replaces this entry.
			serverTable.put(DomainAdmin, adminServerInfo);

			// set the EXT var adminServerInfo
			ServerMap.adminServerInfo = adminServerInfo;

			// Needs adminMBH from initServerMap. If it is null, the exception below ends the build
			// and false is returned, keeping the entries made so far.
			servers = adminMBH.getMBeansByType("Server");

			Iterator serverList = servers.iterator();
			while (serverList.hasNext())
			{
				ServerMBean server = (ServerMBean) serverList.next();

				String serverName = server.getName();

				serverListenAddress = server.getListenAddress();

				if (serverListenAddress == null)
					serverListenAddress = "localhost";

				String serverURL = null;
				if (server.getServerVersion().startsWith("6"))
				{
					// 6.x server
					serverURL = "t3://"
							+ serverListenAddress + ":" + server.getListenPort();
				}
				else if (server.isListenPortEnabled())
				{
					// later server with listen port on
					serverURL = "t3://" + serverListenAddress + ":"
							+ server.getListenPort();
				}
				else
				{
					// later server with SSL port on
					serverURL = "t3s://" + serverListenAddress + ":"
							+ server.getSSL().getListenPort();
				}

				String serverJndiName = "weblogic.management.home" + "."
						+ server.getName();

				ServerInfo serverInfo = new ServerInfo(serverURL, serverJndiName);
				serverTable.put(serverName, serverInfo);

			}
		}
		catch (Exception e)
		{
			System.err
					.println("Received Configuration Error " + e.toString());
			e.printStackTrace();
			retVal = false;

		}// catch (Exception e)

		return retVal;
	}

	public static boolean initServerMap()
	{
		adminMBH = Admin.getInstance().getAdminMBeanHome();

		// A null home is only logged; true is returned regardless.
		if (adminMBH == null)
		{
			WlsSnmpAgent.log(128,
					"Got null AdminMBeanHome ... ");
			int i = 0;
		}

		return true;
	}

	/*
	 * This function force the agent to pick up changes to the configuration and
	 * runtime next time before a data handling request.
	 */
	public static void refreshServerInfo()
	{
		// The config markers are static and shared, while the runtime markers belong to each
		// ServerInfo, so every entry in the table is marked.
		ServerInfo.isConfigStale1 = 0x9fffffff;
		ServerInfo.isConfigStale2 = 0x7fffffff;
		Enumeration keys = getServerKeys();

		while (keys.hasMoreElements())
		{
			ServerInfo serverInfo = getServerInfo((String)keys
					.nextElement());
			serverInfo.isRuntimeStale1 = 0x8fffffff;
			serverInfo.isRuntimeStale2 = 0x4fffffff;

		}
	}

	private static Hashtable serverTable = null;

	public static MBeanTable mbeanTable = null;

	private static ServerInfo adminServerInfo = null;

	public static MBeanHome adminMBH;

	/**
	 * Evaluated when the class loads, so Admin must already be usable then.
	 */
	public static String DomainAdmin = Admin.getInstance()
			.getDomainName();

	public static String AdminIPAddress = null;

}
