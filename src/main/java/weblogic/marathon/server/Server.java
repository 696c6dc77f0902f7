/*
 * Holds the settings for reaching one server (name, protocol, host, port, user, password) and
 * checks whether it can be reached by opening a JNDI InitialContext. Settings can be loaded from
 * and written to Properties, with the stored password shifted character by character. Most
 * setters, and setConnected, broadcast PropertyChangeEvents through one shared
 * PropertyChangeSupport to listeners added with addPropertyChangeListener. connect and ping run
 * testIsConnected and store its answer with setConnected. If no password is stored, call
 * queryPassword first, because testIsConnected returns false without contacting the server when
 * the password is null or empty.
 */
package weblogic.marathon.server;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.swing.JOptionPane;

import weblogic.marathon.I18N;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.DebugManager;
import weblogic.tools.ui.PasswordPanel;

/**
 * <p>
 * Encapsulates an Server instance.
 * <p>
 * 
 * 
 * @see Server
 */
public class Server {

  /**
   * Supplies the localized title for the password prompt in queryPassword.
   */
  private MarathonTextFormatter         m_fmt                 = I18N.getTextFormatter();

  // PRIVATE CONSTANTS
  private static final boolean m_debug =
    DebugManager.get("Server.debug");
  private static final String SYSTEM_USER = "installadministrator";
  
  /**
   * Context factory placed in the JNDI environment by testIsConnected.
   */
  private static final String DEFAULT_JNDI_FACTORY =
    "weblogic.jndi.WLInitialContextFactory";

  // PUBLIC CONSTANTS
  public static final String PROP_SERVER_PROTOCOL = "server.protocol";
  /**
   * These keys name entries in the Properties read by the Properties constructor and written by
   * toProperties. The setters also use them as event property names, except PROP_SERVER_USER,
   * since setUser fires no event.
   */
  public static final String PROP_SERVER_HOST = "server.host";
  public static final String PROP_SERVER_NAME = "server.name";
  public static final String PROP_SERVER_PORT = "server.port";
  public static final String PROP_SERVER_USER = "server.user";
  public static final String PROP_SERVER_PASSWORD = "server.password";

  /**
   * Property name of the event fired by setConnected when the connected flag changes.
   */
  public static final String CONNECTED = "connected";

  public static final String HTTP_PROTOCOL = "http";
  public static final String HTTPS_PROTOCOL = "https";
  public static final String IIOP_PROTOCOL = "iiop";
  public static final String T3_PROTOCOL = "t3";
  public static final String T3S_PROTOCOL = "t3s";

  public static final String DEFAULT_NAME = "myserver";
  public static final String DEFAULT_PROTOCOL = T3_PROTOCOL;
  public static final String DEFAULT_HOST = "localhost";
  public static final String DEFAULT_PORT = "7001";
  public static final String DEFAULT_USER = SYSTEM_USER;
  public static final String DEFAULT_PASSWORD = SYSTEM_USER;

  // PRIVATE MEMBERS
  private String m_serverName;
  private String m_protocol;
  private String m_host;
  private String m_port;
  private String m_user;
  private String m_password;
  private boolean m_isConnected = false;
  private boolean m_connectedOnce = false;
  /**
   * Shared by every firePropertyChange call; this instance is the event source.
   */
  private PropertyChangeSupport m_changeSupport =
    new PropertyChangeSupport(this);
  /**
   * Created on the first prompt and reused on later ones, with its title reset and its contents
   * cleared.
   */
  private PasswordPanel m_passwordPanel;

  // PUBLIC CONSTRUCTORS AND FINALIZERS
  public Server() {
    this(DEFAULT_NAME);
  }

  public Server(String serverName) {
    this(serverName, DEFAULT_PROTOCOL, DEFAULT_HOST, DEFAULT_PORT, DEFAULT_USER,
      DEFAULT_PASSWORD);
  }

  public Server(String serverName, String protocol, String host, String port,
    String user, String password) {
    m_serverName = serverName;
    m_protocol = protocol;
    m_host = host;
    m_port = port;
    m_user = user;
    m_password = password;
  }

  public Server(Properties properties) {
    // A missing key leaves its field null. The stored password is shifted back by
    // decryptedPassword before it is kept.
    this(properties.getProperty(PROP_SERVER_NAME), properties
      .getProperty(PROP_SERVER_PROTOCOL), properties
      .getProperty(PROP_SERVER_HOST), properties.getProperty(PROP_SERVER_PORT),
      properties.getProperty(PROP_SERVER_USER), decryptedPassword(properties
        .getProperty(PROP_SERVER_PASSWORD)));
  }

  public Server(Server server) {
    // Copies the six settings only; listeners, the connected flag and the password panel are not
    // carried over.
    this(server.getServerName(), server.getProtocol(), server.getHost(), server
      .getPort(), server.getUser(), server.getPassword());
  }

  /**
   * This <code>Server</code> instance will listen on the supplied
   * <code>PropertyChangeListener</code>.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    m_changeSupport.addPropertyChangeListener(listener);
  }

  /**
   * connect
   */
  public void connect() throws AuthenticationException {
    try {
      // Only AuthenticationException leaves ping; any other failure to reach the server ends as a
      // false connected flag.
      ping();
    } catch (AuthenticationException ae) {
      throw ae;
    }
  }

  /**
   * Reverses getEncryptedPassword: even indices drop by one and odd indices rise by one. For
   * example, "ba" gives "ab". Null or empty input is returned as it is.
   */
  private static String decryptedPassword(String phrase) {
    String result = phrase;
    if ((result != null) && result.length() > 0) {
      char[] cPhrase = phrase.toCharArray();
      char[] cResult = new char[cPhrase.length];
      for (int i = 0; i < cPhrase.length; i++) {
        // even indices were raised by one when encrypted, odd ones lowered
        long offset = (i % 2) == 0 ? 0xFFFFFFFFFFFFFFFFL : 0x0000000000000001L;
        // The sum is a long, and the char cast keeps its low 16 bits, so a char 0 at an even index
        // wraps to 0xFFFF.
        cResult[i] = (char) ((int) cPhrase[i] + offset);
      }
      result = new String(cResult);
    }

    // The debug line shows "****" in place of the value, or null when there is no password.
    if (m_debug) {
      System.out.println("decrypted(" + (result == null ? null : "****") + ")");
    }
    return result;
  }

  /**
   * Support method to broadcast property changes to listeners.
   */
  public void firePropertyChange(PropertyChangeEvent event) {
    m_changeSupport.firePropertyChange(event);
  }

  /**
   * Support method to broadcast property changes to listeners.
   */
  public void firePropertyChange(String propertyName, Object oldValue,
    Object newValue) {
    m_changeSupport.firePropertyChange(propertyName, oldValue, newValue);
  }

  /**
   * Turns the in-memory password into the form toProperties writes, raising even indices by one
   * and lowering odd ones. For example, "ab" becomes "ba". A null or empty password gives "".
   */
  private String getEncryptedPassword() {
    String result = "";
    if ((m_password != null) && (m_password.length() > 0)) {
      char[] cPhrase = m_password.toCharArray();
      char[] cResult = new char[cPhrase.length];
      for (int i = 0; i < cPhrase.length; i++) {
        // raise even indices by one, lower odd ones by one
        long offset = (i % 2) == 0 ? 0x0000000000000001L : 0xFFFFFFFFFFFFFFFFL;
        cResult[i] = (char) ((int) cPhrase[i] + offset);
      }
      result = new String(cResult);
    }

    if (m_debug) {
      System.out.println("encrypted(****)");
    }
    return result;
  }

  public String getHost() {
    return m_host;
  }

  public String getPassword() {
    return m_password;
  }

  public String getPort() {
    return m_port;
  }

  public String getProtocol() {
    return m_protocol;
  }

  public String getServerName() {
    return m_serverName;
  }

  public String getURL() {
    return getProtocol() + "://" + getHost() + ":" + getPort();
  }

  public String getUser() {
    return m_user;
  }

  // PUBLIC ACCESSOR METHODS

  public boolean isConnected() throws AuthenticationException {
    return m_isConnected;
  }

  /**
   * Shows an error dialog, asks for the password when none is set, and prints the connected flag.
   * No ping is run, so it prints the initial false.
   */
  public static void main(String[] args) {
    JOptionPane.showMessageDialog(null, "Error", "Couldn't authenticate",
      JOptionPane.ERROR_MESSAGE);

    Server server = new Server();
    server.queryPassword();
    System.out.println("Is running:");
    try {
      System.out.println(server.isConnected());
    } catch (AuthenticationException ae) {
      System.out.println("Illegal password:" + server.getPassword());
    }
    System.exit(0);
  }

  /**
   * ping
   */
  public void ping() throws AuthenticationException {
    // setConnected fires CONNECTED only if the answer differs from the current flag.
    setConnected(testIsConnected());
  }

  private static void logMessage(String msg) {
    System.out.println("[Server] " + msg);
  }

  /**
   * Prompt the user to enter a new password.
   */
  public String queryPassword() {
    String password = getPassword();
    // A password already set is returned as it is, and no dialog is shown.
    if ((password == null) || (password.length() == 0)) {
      // prompt for password...
      String title = m_fmt.getSystemPassword(getServerName());
      if (m_passwordPanel == null) {
        m_passwordPanel = new PasswordPanel(title);
      } else {
        m_passwordPanel.setTitle(title);
        m_passwordPanel.clear();
      }
      int answer =
        JOptionPane.showConfirmDialog(null, m_passwordPanel,
          "Password for " + getServerName(), JOptionPane.OK_CANCEL_OPTION);

      // On OK, the typed password is returned, but it is stored with setPassword only when the
      // panel's save option is chosen; otherwise the next call prompts again.
      if (answer == JOptionPane.OK_OPTION) {
        password = m_passwordPanel.getPassword();
        if (m_passwordPanel.savePassword()) {
          // remember the password used in the server
          setPassword(password);
        }
      } else {
        // Cancelled
        password = null;
        // Cancelling clears any stored password and returns null.
        setPassword(password);
      }
    }

    return password;
  }

  public void refresh() {
  }

  /**
   * This <code>Server</code> instance will no longer listen on the supplied
   * <code>PropertyChangeListener</code>.
   */
  public void removePropertyChangeListener(PropertyChangeListener listener) {
    m_changeSupport.removePropertyChangeListener(listener);
  }

  // PUBLIC ACCESSOR METHODS
  public void setConnected(boolean isConnected) {
    // Nothing happens when the flag is unchanged, so repeated pings with the same result fire no
    // events.
    if (isConnected != m_isConnected) {
      Boolean oldValue = new Boolean(m_isConnected);
      m_isConnected = isConnected;
      firePropertyChange(new ServerPropertyChangeEvent(this, CONNECTED,
        oldValue, new Boolean(m_isConnected), this));
    }
  }

  /****************************************************************************
   * setHost
   * 
   * @param host
   *          java.lang.String
   */
  public void setHost(String host) {
    String old = m_host;
    m_host = host;
    // PropertyChangeSupport fires no event when old and new values are equal and non-null.
    firePropertyChange(PROP_SERVER_HOST, old, host);
  }

  /****************************************************************************
   * setPassword
   * 
   * @param password
   *          java.lang.String
   */
  public void setPassword(String password) {
    String old = m_password;
    m_password = password;
    firePropertyChange(PROP_SERVER_PASSWORD, old, password);
  }

  /****************************************************************************
   * setPort
   * 
   * @param port
   *          java.lang.String
   */
  public void setPort(String port) {
    String old = m_port;
    m_port = port;
    firePropertyChange(PROP_SERVER_PORT, old, port);
  }

  /****************************************************************************
   * setProtocol
   * 
   * @param protocol
   *          java.lang.String
   */
  public void setProtocol(String protocol) {
    String old = m_protocol;
    m_protocol = protocol;
    firePropertyChange(PROP_SERVER_PROTOCOL, old, protocol);
  }

  /****************************************************************************
   * setServerName
   * 
   * @param serverName
   *          java.lang.String
   */
  public void setServerName(String serverName) {
    String old = m_serverName;
    m_serverName = serverName;
    firePropertyChange(PROP_SERVER_NAME, old, serverName);
  }

  public void setUser(String user) {
    // Unlike the other setters, this one fires no property change event.
    m_user = user;
  }

  /**
   * Tries to open a naming context to find out whether this server can be
   * reached with the current credentials.
   */
  public boolean testIsConnected() throws AuthenticationException {
    boolean result = false;
    String password = m_password;
    // Without a password no context is attempted, and the result stays false.
    if (password != null && password.length() > 0) {
      Hashtable env = new Properties();
      env.put(Context.INITIAL_CONTEXT_FACTORY, DEFAULT_JNDI_FACTORY);
      // The provider URL comes from getURL, so a wrong protocol, host or port shows up here as a
      // failed context.
      env.put(Context.PROVIDER_URL, getURL());
      if (getUser() != null) {
        env.put(Context.SECURITY_PRINCIPAL, getUser());
      }
      env.put(Context.SECURITY_CREDENTIALS, getPassword());
      try {
        // A context that can be created counts as connected; it is closed at once because only the
        // attempt matters.
        Context ctx = new InitialContext(env);
        result = true;
        ctx.close();
      } catch (AuthenticationException ae) {
        // Bad credentials propagate to the caller, while any other Throwable below is treated as
        // unreachable and gives false.
        throw ae;
      } catch (Throwable t) {
        // Unable to contact the server
        if (m_debug) {
          System.out.println("Couldn't create context: " + t);
          t.printStackTrace();
        }
      }
    }
    return result;
  }

  /****************************************************************************
   * toProperties
   */
  public Properties toProperties() {
    // Properties rejects null values, so the name, protocol, host and port must be non-null here;
    // only the user is checked.
    Properties props = new Properties();
    props.put(PROP_SERVER_NAME, getServerName());
    props.put(PROP_SERVER_PROTOCOL, getProtocol());
    props.put(PROP_SERVER_HOST, getHost());
    props.put(PROP_SERVER_PORT, getPort());
    if (getUser() != null) {
      props.put(PROP_SERVER_USER, getUser());
    }
    // The password entry is always written, as "" when no password is set. Reading it back through
    // the Properties constructor gives "" rather than null.
    props.put(PROP_SERVER_PASSWORD, getEncryptedPassword());
    return props;
  }

  /****************************************************************************
   * toString
   * 
   * @return java.lang.String
   */
  public String toString() {
    // The password is appended as plain text, while the name, protocol and user are left out.
    StringBuffer sb = new StringBuffer("[Server");
    sb.append(" host:" + getHost());
    sb.append(" port:" + getPort());
    sb.append(" pass:" + getPassword());
    sb.append("]");
    return sb.toString();
  }
}
