package weblogic.rmi.server;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Wrapper for WebLogic Specific RMIClassLoader Interface.
 *
 * @see java.rmi.server.LoaderHandler
 */

public final class RMIClassLoader implements java.rmi.server.LoaderHandler {

  /**
   * Class.forName uses the caller's loader, and the URL overload ignores its URL, so both resolve
   * only classes already visible locally.
   */
  public Object getSecurityContext(ClassLoader target) {return null;}

  public Class loadClass(String name)
    throws MalformedURLException,ClassNotFoundException {
    return Class.forName(name);
  }

  public Class loadClass(URL url,String name)
    throws MalformedURLException,ClassNotFoundException {
    return loadClass(name);
  }

}
