/*
 * Base class for the JNDI console actions. Subclasses set a server and, optionally, a context name
 * and provider URL, then call initNamingContext; getNamingContext and getInitialContext stay null
 * until that call. With a provider URL, the initial context is built from that URL and the
 * configurable factory. Without one, the URL is derived from the server's listen address and its
 * runtime version. In both cases a null context name makes the naming context the initial context
 * itself; otherwise the named subcontext is looked up.
 */
package weblogic.management.console.actions.jndi;

import java.net.InetAddress;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;

import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.utils.MBeans;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.rjvm.JVMID;
import weblogic.rjvm.Protocol;
import weblogic.utils.StringUtils;

public abstract class JndiContextAction extends RequestableActionSupport {

  // Instance Variables =======================================================

  private Context mNamingContext = null;
  private InitialContext mInitialContext = null;
  protected ServerMBean mServer = null;
  protected String mContextName = null;
  protected String mProviderURL = null;
  /**
   * Read only on the provider-URL path; the path that derives the URL from the server names its
   * factory directly.
   */
  protected String mProviderFactory = "weblogic.jndi.WLInitialContextFactory";

  // Constructors =============================================================

  public JndiContextAction() {
    super();
  }

  protected JndiContextAction(ServerMBean server) {
    this();
    setServer(server);
  }

  public JndiContextAction(ServerMBean server,
    String name) {
    this();
    setServer(server);
    setContext(name);
  }

  // Instance Methods =========================================================

  public String getContext() {
    return mContextName;
  }

  public InitialContext getInitialContext() {
    return mInitialContext;
  }

  public Context getNamingContext() {
    return mNamingContext;
  }

  public String getProviderFactory() {
    return mProviderFactory;
  }

  public String getProviderURL() {
    return mProviderURL;
  }

  public ServerMBean getServer() {
    return mServer;
  }

  protected void initNamingContext()
    throws Exception {

    if (getProviderURL() != null) {
      initNamingContext(getProviderURL());
    }
    else {

      // Requires mServer to be set; the runtime M-Bean supplies the address, port, version and JVM
      // identifier used below.
      ServerRuntimeMBean serverRuntime = mServer.lookupServerRuntime();

      // prefer the configured listen address
      ServerMBean config = MBeans.getServerConfigFor(mServer);
      String host = config.getListenAddress();
      if (StringUtils.isEmptyString(host)) {
	// use the runtime addr info

	host = serverRuntime.getListenAddress();  // "name/address"

        // extract host
        int slash = host.lastIndexOf("/");
        // The runtime value has the form "name/address", and only the part after the last slash is
        // kept, e.g. "name/abc" becomes "abc"; a value with no slash, or one ending in a slash, is
        // left whole.
        if (slash != -1 && slash < host.length()-1) {
          host = host.substring(slash+1);
        }

	// convert to dns hostname
	InetAddress address = InetAddress.getByName(host);
	// getHostName does a reverse lookup, turning an address into a host name where one resolves.
	host = address.getHostName();
      }

      String urlStr;
      if (serverRuntime.getWeblogicVersion().startsWith("6")) {
        int port = serverRuntime.getListenPort();
        urlStr = "t3://" + host + ":" + port;
      }
      else {
        JVMID jvmID = JVMID.stringToObject(serverRuntime.getJVMID());
        urlStr = jvmID.getURL(Protocol.PROTOCOL_T3);
      }

	Hashtable ht = new Hashtable();
	ht.put(Context.INITIAL_CONTEXT_FACTORY,
	  "weblogic.jndi.WLInitialContextFactory");
	ht.put(Context.PROVIDER_URL, urlStr);
	mInitialContext = new InitialContext(ht);
        if (mContextName == null) {
	  mNamingContext = mInitialContext;
        }
        else {
	  mNamingContext = (Context)mInitialContext.lookup(mContextName);
        }
    }
  }

  private void initNamingContext(String providerURL) throws Exception {
    Hashtable ht = new Hashtable();
    ht.put(Context.INITIAL_CONTEXT_FACTORY, getProviderFactory());
    ht.put(Context.PROVIDER_URL, providerURL);
    mInitialContext = new InitialContext(ht);
    if (mContextName == null) {
      mNamingContext = mInitialContext;
    }
    else {
      mNamingContext = (Context)mInitialContext.lookup(mContextName);
    }
  }

  public void setContext(String contextName) {
    mContextName = contextName;
  }

  public void setProviderFactory(String name) {
    mProviderFactory = name;
  }

  public void setProviderURL(String providerURL) {
    mProviderURL = providerURL;
  }

  public void setServer(ServerMBean server) {
    mServer = server;
  }

}
