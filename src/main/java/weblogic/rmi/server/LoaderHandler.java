package weblogic.rmi.server;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * WebLogic Specific LoaderHandler Interface.
 */

public interface LoaderHandler {

  /**
   * The prefix is null, so nothing can be built by prepending it to a class name.
   */
  static final String packagePrefix = null;

  public Object getSecurityContext(ClassLoader target);

  public Class loadClass(String name)
    throws MalformedURLException,ClassNotFoundException;

  public Class loadClass(URL url,String name)
    throws MalformedURLException,ClassNotFoundException;

}
