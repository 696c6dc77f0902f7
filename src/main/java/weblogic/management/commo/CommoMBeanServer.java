package weblogic.management.commo;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.ObjectName;
import javax.naming.NamingException;

/**
 * The MBean server through which the custom (Commo) MBeans of a server are reached, whether
 * they are registered here or, for the domain-wide ones, on the admin server.
 */
public interface CommoMBeanServer {

  /** The custom MBean registered under the name, here or on the admin server. */
  Object getMBean(ObjectName name) throws ClassNotFoundException, MBeanException;

  boolean isInstanceOf(ObjectName name, String className) throws InstanceNotFoundException;

  String getServerName() throws MBeanException;

  /** Points the server at the admin server of the named server. */
  void setAdminServerProxy(String serverName) throws NamingException;
}
