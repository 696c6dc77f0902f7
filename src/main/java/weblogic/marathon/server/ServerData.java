/*
 * Holds one shared connection to a server and lazy caches of its JDBC connection pools,
 * datasources and JMS destinations, read through its MBeanHome. connectToServer sets the current
 * server, clears the caches, connects, looks up the MBeanHome, starts a background monitor and
 * tells listeners of the connection. The cache getters load on first use through getMBeanHome,
 * which opens the server dialog when no home is set. The monitor thread pings the server every two
 * seconds and, once the server is no longer connected, tells listeners of the disconnect and
 * stops. Removing the last listener also stops it.
 */
package weblogic.marathon.server;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.naming.AuthenticationException;
import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.jndi.Environment;
import weblogic.management.MBeanHome;
import weblogic.management.configuration.JDBCConnectionPoolMBean;
import weblogic.management.configuration.JDBCDataSourceMBean;
import weblogic.management.configuration.JDBCTxDataSourceMBean;
import weblogic.management.configuration.JMSDestinationMBean;
import weblogic.management.configuration.JMSServerMBean;
import weblogic.marathon.MainApp;
import weblogic.tools.ui.Util;
import weblogic.utils.Debug;

/**
 * The ServerData class is a singleton. The static 'getInstance' method returns
 * the singleton instance, which holds the connection to the current server and
 * caches its connection pools, datasources and JMS destinations. Registered
 * listeners are told when the server connects or disconnects.
 */
public class ServerData {

  // SINGLETON SUPPORT
  private static ServerData m_instance = null;
  /**
   * Static, so every caller shares it; connectToServer, getInstance, setServer and getMBeanHome
   * all replace it.
   */
  private static Server m_server = null;
  /**
   * Each listener is both key and value, so adding the same listener twice keeps one entry.
   */
  private static HashMap m_listeners = new HashMap();
  /**
   * Created on first use and reused afterwards.
   */
  private static ServerDialog m_serverDialog = null;

  /**
   * Null until initHome succeeds; cleared by nullifyValues and by a disconnect notification.
   */
  private MBeanHome m_home = null;
  /**
   * Keyed by JNDI name; null means not yet loaded.
   */
  private HashMap m_dataSources = null;
  private HashMap m_jmsDestinations = null;
  private HashMap m_connectionPools = null;

  private Thread m_disconnectionMonitor = null;
  /**
   * Guarded by the instance lock; tells startDisconnectionMonitor whether a monitor thread is
   * already live.
   */
  private boolean m_disconnectionMonitorIsRunning = false;
  /**
   * Volatile because the monitor thread reads it while other threads set it.
   */
  private volatile boolean m_disconnectionMonitorMustStop = false;
  private static boolean m_forceTry = true;

  // PRIVATE CONSTRUCTOR FOLLOWS
  private ServerData(Server server) {
    m_server = server;
  }

  public void addServerDataListener(ServerDataListener listener) {
    m_listeners.put(listener, listener);
  }

  public static void connectToServer(Server server) throws ServerException {
    if (m_instance == null) {
      initializeInstance(server);
    } else {
      setServer(server);
    }

    try {
      // With a null server no connection is made, but listeners still get onConnect.
      if (m_instance.getServer() != null) {
        // The caches are cleared first so data from the previous server is not served after the
        // switch.
        m_instance.nullifyValues();
        m_server.connect();
        m_instance.initHome(m_server);
      }
      m_instance.notifyListeners(true);
    } catch (AuthenticationException ae) {
      throw new ServerException(ae);
    } catch (NamingException ne) {
      throw new ServerException(ne);
    } catch (SecurityException se) {
      throw new ServerException(se);
    }
  }

  /**
   * Linear scan of the cached pools, loading them first if needed; returns the first pool whose
   * name matches, or null. poolName must not be null.
   */
  public JDBCConnectionPoolMBean findConnectionPool(String poolName) {
    JDBCConnectionPoolMBean result = null;
    Iterator iter = getConnectionPools().values().iterator();
    while (iter.hasNext()) {
      JDBCConnectionPoolMBean pool = (JDBCConnectionPoolMBean) iter.next();
      String name = pool.getName();
      if (poolName.equals(name)) {
        result = pool;
        break;
      }
    }
    return result;
  }

  /**
   * Scans the cached datasources and returns the first whose JNDI name equals the argument, or
   * null.
   */
  public DataSource findDataSourceByJNDIName(String jndiName) {
    DataSource result = null;
    Iterator iter = getDataSources().values().iterator();
    while (iter.hasNext()) {
      DataSource ds = (DataSource) iter.next();
      String name = ds.getJNDIName();
      if (name.equals(jndiName)) {
        result = ds;
        break;
      }
    }
    return result;
  }

  /**
   * Same scan as the JNDI lookup, but it matches on the datasource name.
   */
  public DataSource findDataSourceByName(String dataSourceName) {
    DataSource result = null;
    Iterator iter = getDataSources().values().iterator();
    while (iter.hasNext()) {
      DataSource ds = (DataSource) iter.next();
      String name = ds.getName();
      if (name.equals(dataSourceName)) {
        result = ds;
        break;
      }
    }
    return result;
  }

  public HashMap getConnectionPools() {
    if (m_connectionPools == null)
      initConnectionPools();
    return m_connectionPools;
  }

  public HashMap getDataSources() {
    // Unlike the other getters, an empty map also triggers a reload, so on a server with no
    // datasources every call queries the MBeanHome again.
    if ((m_dataSources == null) || (m_dataSources.size() == 0)) {
      initDataSources();
    }
    return m_dataSources;
  }

  public static ServerData getInstance() {
    // Stores the current server again and creates the instance on the first call; before any
    // connect, the instance holds a null server.
    initializeInstance(m_server);
    return m_instance;
  }

  public HashMap getJMSDestinations() {
    if (m_jmsDestinations == null)
      initJMSDestinations();
    return m_jmsDestinations;
  }

  public MBeanHome getMBeanHome() {
    // With no home, shows the server dialog and uses the server chosen there; naming errors are
    // printed and null is returned.
    if (m_home == null) {
      getServerDialog().setVisible(true);
      Server s = m_serverDialog.getServer();
      if (s != null) {
        m_server = s;
        try {
          initHome(m_server);
        } catch (AuthenticationException ae) {
          ae.printStackTrace();
        } catch (CommunicationException ce) {
          ce.printStackTrace();
        } catch (NamingException ne) {
          ne.printStackTrace();
        }
      }
    }
    return m_home;
  }

  public Server getServer() {
    return m_server;
  }

  /**
   * Built with whatever server is current at the first call; later server changes do not reach the
   * existing dialog.
   */
  public static ServerDialog getServerDialog() {
    if (m_serverDialog == null) {
      m_serverDialog = new ServerDialog(MainApp.getInstance().getFrame(),
          m_server);
      Util.frontAndCenter(m_serverDialog);
    }
    return m_serverDialog;
  }

  // PRIVATE METHODS
  /**
   * Initialize the connection pool list.
   */
  private void initConnectionPools() {
    // The map is created before the home check, so with no home or no pools the result is an empty
    // map, which getConnectionPools does not reload.
    m_connectionPools = new HashMap();
    MBeanHome homeobj = getMBeanHome();
    if (homeobj != null) {
      Iterator iter = null;
      Set mbeanSet = homeobj.getMBeansByType("JDBCConnectionPool");
      if (mbeanSet == null) {
        return;
      }
      iter = mbeanSet.iterator();
      while (iter.hasNext()) {
        JDBCConnectionPoolMBean pool = (JDBCConnectionPoolMBean) iter.next();
        m_connectionPools.put(pool.getName(), pool);
      }
    }
  }

  /**
   * Initialize the datasource list.
   */
  private void initDataSources() {
    MBeanHome homeobj = getMBeanHome();
    m_dataSources = new HashMap();
    if (homeobj != null) {
      Iterator iter = null;
      // Standard datasources...
      Set mbeanSet = homeobj.getMBeansByType("JDBCDataSource");
      iter = mbeanSet.iterator();
      Debug.assertion(m_dataSources != null);
      while (iter.hasNext()) {
        JDBCDataSourceMBean ds = (JDBCDataSourceMBean) iter.next();
        // Keyed by JNDI name, so a transactional datasource with the same JNDI name as a plain one
        // replaces it.
        m_dataSources.put(ds.getJNDIName(), new DataSourceImpl(ds));
      }

      // TX datasources...
      mbeanSet = homeobj.getMBeansByType("JDBCTxDataSource");
      iter = mbeanSet.iterator();
      while (iter.hasNext()) {
        JDBCTxDataSourceMBean ds = (JDBCTxDataSourceMBean) iter.next();
        m_dataSources.put(ds.getJNDIName(), new DataSourceImpl(ds));
      }
    }
  }

  /**
   * Look up the MBeanHome of the given server and start monitoring the
   * connection.
   */
  private void initHome(Server server) throws CommunicationException,
      NamingException, AuthenticationException {
    String host = server.getHost();
    // A non-numeric port throws NumberFormatException before any lookup is made.
    int port = Integer.parseInt(server.getPort());
    String password = server.getPassword();
    String serverName = server.getServerName();
    String url = server.getURL();
    String user = server.getUser();

    Environment env = new Environment();
    env.setProviderUrl(url);
    env.setSecurityPrincipal(user);
    env.setSecurityCredentials(password);
    Context ctx = env.getInitialContext();

    // The finally block closes the context even when the lookup fails.
    try {
      // The home is looked up per server: a server named myserver gives
      // weblogic.management.home.myserver.
      String name = "weblogic.management.home." + serverName;
      m_home = (MBeanHome) ctx.lookup(name);
    } finally {
      // close the naming context
      ctx.close();
    }

    // Start monitoring the status of the server
    m_instance.startDisconnectionMonitor();
  }

  /**
   * Initialize the JMS Destinations list.
   */
  private void initJMSDestinations() {
    m_jmsDestinations = new HashMap();
    MBeanHome homeobj = getMBeanHome();
    if (homeobj != null) {
      Set serverSet = homeobj.getMBeansByType("JMSServer");
      JMSServerMBean server = null;
      Iterator iter = serverSet.iterator();
      while (iter.hasNext()) {
        server = (JMSServerMBean) iter.next();
        JMSDestinationMBean[] destinationArray = server.getDestinations();
        for (int i = 0; i < destinationArray.length; i++) {
          JMSDestinationMBean destination = destinationArray[i];
          // Destinations from all JMS servers go into one map keyed by JNDI name; a repeated JNDI
          // name keeps the last one seen.
          m_jmsDestinations.put(destination.getJNDIName(), destination);
        }
      }
    }
  }

  /**
   * If necessary, create the singleton instance of the ServerData class. This
   * object stores all the information for the current connection.
   */
  private static ServerData initializeInstance(Server server) {
    m_server = server;
    // The instance is created only once; later calls just switch the server.
    if (m_instance == null) {
      m_instance = new ServerData(m_server);
    } else {
      setServer(server);
    }
    return m_instance;
  }

  public boolean isConnected() {
    boolean result = false;
    try {
      // An authentication failure during the check is printed and reported as not connected.
      result = (m_server != null) && m_server.isConnected();
    } catch (AuthenticationException ae) {
      ae.printStackTrace();
    }
    return result;
  }

  public static void main(String[] args) {
    Server server = new Server();
    server.setPassword("<password>");
    try {
      // Builds an instance directly, outside the singleton, to print its pools and datasources.
      ServerData serverData = new ServerData(server);

      // DEMO CONNECTION POOLS
      Map map = serverData.getConnectionPools();
      if (map != null) {
        Iterator iter = map.values().iterator();
        while (iter.hasNext()) {
          logMessage("  CONNECTION POOL:" + iter.next());
        }
      } else {
        logMessage("No connection pools");
      }

      // DEMO DATASOURCES
      map = serverData.getDataSources();
      if (map != null) {
        Iterator iter = map.values().iterator();
        while (iter.hasNext()) {
          logMessage("  DATASOURCE:" + iter.next());
        }
      } else {
        logMessage("No datasources");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void notifyListeners(boolean isConnected) {
    Collection c = m_listeners.values();
    Iterator iter = c.iterator();
    while (iter.hasNext()) {
      ServerDataListener listener = (ServerDataListener) iter.next();
      if (isConnected) {
        listener.onConnect(m_server);
      } else {
        listener.onDisconnect(m_server);
        // The home is cleared inside the loop, so it is cleared only when at least one listener is
        // registered.
        m_home = null;
      }
    }
  }

  private void nullifyValues() {
    m_home = null;
    m_dataSources = null;
    m_jmsDestinations = null;
    m_connectionPools = null;
  }

  private static void logMessage(String msg) {
    System.out.println("[ServerData] " + msg);
  }

  public void removeServerDataListener(ServerDataListener listener) {
    Object o = m_listeners.remove(listener);
    // Removing the last listener stops the monitor; the assertion requires that the listener was
    // registered.
    if (m_listeners.size() == 0) {
      stopDisconnectionMonitor();
    }
    Debug.assertion(o != null);
  }

  public static void setForceTry(boolean forceTry) {
    m_forceTry = forceTry;
  }

  public static void setServer(Server server) {
    m_server = server;
  }

  /**
   * Each call builds a new thread but starts it only when none is running; otherwise it just
   * clears the stop flag so the live thread keeps going.
   */
  private synchronized void startDisconnectionMonitor() {
    m_disconnectionMonitor = new Thread(new Runnable() {
      public void run() {
        while (!m_disconnectionMonitorMustStop) {
          try {
            if (m_server != null) {
              m_server.ping();
              if (!m_server.isConnected()) {
                // Listeners get onDisconnect once and the loop ends; exceptions from ping or the
                // check are ignored, and the next try comes two seconds later.
                notifyListeners(false);
                m_disconnectionMonitorMustStop = true;
              }
            }
          } catch (Exception e) {
          }
          try {
            Thread.sleep(2 * 1000); // sleep 2 seconds
          } catch (InterruptedException ie) {
            ie.printStackTrace();
          }
        }
        // If a start request cleared the stop flag after the loop exited but before this block, a
        // fresh monitor is started so that request is not lost.
        synchronized (ServerData.this) {
          m_disconnectionMonitorIsRunning = false;
          if (!m_disconnectionMonitorMustStop) {
            startDisconnectionMonitor();
          }
        }
      }
    });
    m_disconnectionMonitorMustStop = false;
    if (!m_disconnectionMonitorIsRunning) {
      m_disconnectionMonitorIsRunning = true;
      m_disconnectionMonitor.start();
    }
  }

  private void stopDisconnectionMonitor() {
    // The thread notices at its next loop check, up to about two seconds later.
    m_disconnectionMonitorMustStop = true;
  }
}
