package weblogic.common;

import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.jndi.Environment;

/**
 * A client's connection to a server at a URL (t3://host:port): connected, it has the server's
 * naming context.
 */
public class T3Client {

  private final String url;
  private Context context;

  public T3Client(String url) {
    this.url = url;
  }

  public String getURL() {
    return url;
  }

  public synchronized T3Client connect() throws NamingException {
    if (context == null) {
      Environment env = new Environment();
      env.setProviderUrl(url);
      context = env.getInitialContext();
    }
    return this;
  }

  public synchronized boolean isConnected() {
    return context != null;
  }

  /** The server's naming context; null when not connected. */
  public synchronized Context getContext() {
    return context;
  }

  public synchronized void disconnect() throws NamingException {
    if (context != null) {
      Context c = context;
      context = null;
      c.close();
    }
  }
}
