package weblogic.management.internal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

import weblogic.management.Admin;
import weblogic.management.MBeanCreationException;
import weblogic.management.MBeanHome;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.AdminMBean;
import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.JMSDestinationMBean;
import weblogic.management.configuration.JMSServerMBean;
import weblogic.management.runtime.RuntimeMBean;
import weblogic.management.servlet.FileDistributionServlet;
import weblogic.management.tools.AttributeInfo;

/**
 * The MBeanHome of one server: finds the MBeans registered with the server's MBean server by
 * name, type or class and hands them out as typed proxies (kept in a cache), and creates and
 * deletes them through the management helper.
 */
public class MBeanHomeImpl implements MBeanHome {

  /** referenced MBean -> Set of the MBeans whose attributes name it */
  private static final Map reverseReferences = Collections.synchronizedMap(new HashMap());

  private final RemoteMBeanServer server;
  private final Map proxyCache = Collections.synchronizedMap(new HashMap());

  public MBeanHomeImpl(RemoteMBeanServer server) {
    this.server = server;
  }

  /** Records that owner's attribute now names added and no longer names removed. */
  public static void addOrRemoveReverseRefernces(WebLogicObjectName owner, Object added,
                                                 Object removed, AttributeInfo info) {
    ObjectName[] add = added instanceof ObjectName[] ? (ObjectName[]) added
      : added == null ? new ObjectName[0] : new ObjectName[] {(ObjectName) added};
    ObjectName[] remove = removed instanceof ObjectName[] ? (ObjectName[]) removed
      : removed == null ? new ObjectName[0] : new ObjectName[] {(ObjectName) removed};
    synchronized (reverseReferences) {
      for (int i = 0; i < remove.length; i++) {
        Set owners = (Set) reverseReferences.get(remove[i]);
        if (owners != null) {
          owners.remove(owner);
          if (owners.isEmpty()) reverseReferences.remove(remove[i]);
        }
      }
      for (int i = 0; i < add.length; i++) {
        Set owners = (Set) reverseReferences.get(add[i]);
        if (owners == null) reverseReferences.put(add[i], owners = new HashSet());
        owners.add(owner);
      }
    }
  }

  public RemoteMBeanServer getMBeanServer() {
    return server;
  }

  public String getDomainName() {
    return Admin.getInstance().getDomainName();
  }

  public DomainMBean getActiveDomain() {
    try {
      return (DomainMBean) getMBean(getDomainName(), "Domain");
    } catch (InstanceNotFoundException e) {
      return null;
    }
  }

  public WebLogicMBean getMBean(ObjectName name) throws InstanceNotFoundException {
    WebLogicMBean proxy = (WebLogicMBean) proxyCache.get(name);
    if (proxy != null) return proxy;
    if (!server.isRegistered(name)) throw new InstanceNotFoundException(String.valueOf(name));
    Class mbeanInterface;
    MBeanOperationInfo[] ops;
    try {
      MBeanInfo info = server.getMBeanInfo(name);
      mbeanInterface = Helper.getMBeanClass(null, info);
      ops = info.getOperations();
    } catch (Exception e) {
      throw new InstanceNotFoundException(name + ": " + e);
    }
    // an MBean of plain JMX in the domain (the SNMP agent's monitors) has no interface of the server's MBeans
    if (!mbeanInterface.isInterface()) throw new InstanceNotFoundException(name + " is not an MBean of the server's");
    // the info of an admin MBean ends with the operation that Helper adds to admin MBeans
    boolean admin = ops != null && ops.length > 0
      && ops[ops.length - 1].getName().equals("registerConfigMBean");
    proxy = MBeanProxy.newProxy(mbeanInterface, name, server, this, admin);
    proxyCache.put(name, proxy);
    return proxy;
  }

  /** The first MBean registered whose keys match the pattern, or InstanceNotFoundException. */
  private WebLogicMBean find(String pattern) throws InstanceNotFoundException {
    Set names;
    try {
      names = server.queryNames(new ObjectName(pattern), null);
    } catch (MalformedObjectNameException e) {
      throw new InstanceNotFoundException(pattern + ": " + e.getMessage());
    }
    if (names.isEmpty()) throw new InstanceNotFoundException(pattern);
    return getMBean((ObjectName) names.iterator().next());
  }

  private static String quote(String value) {
    for (int i = 0; i < value.length(); i++) {
      if (",=:\"*?\n".indexOf(value.charAt(i)) >= 0) return ObjectName.quote(value);
    }
    return value;
  }

  public WebLogicMBean getMBean(String name, String type) throws InstanceNotFoundException {
    return getMBean(name, type, getDomainName());
  }

  public WebLogicMBean getMBean(String name, String type, String domain)
    throws InstanceNotFoundException {
    return find(domain + ":Name=" + quote(name) + ",Type=" + type + ",*");
  }

  public WebLogicMBean getMBean(String name, Class mbeanClass) throws InstanceNotFoundException {
    return getMBean(name, Helper.getMBeanTypeName(mbeanClass));
  }

  private Set proxies(String pattern) {
    Set result = new HashSet();
    try {
      for (Iterator i = server.queryNames(new ObjectName(pattern), null).iterator(); i.hasNext(); ) {
        try {
          result.add(getMBean((ObjectName) i.next()));
        } catch (InstanceNotFoundException gone) {
          // unregistered meanwhile
        }
      }
    } catch (MalformedObjectNameException e) {
      throw new IllegalArgumentException(pattern + ": " + e.getMessage());
    }
    return result;
  }

  public Set getAllMBeans() {
    return getAllMBeans(getDomainName());
  }

  public Set getAllMBeans(String domain) {
    return proxies(domain + ":*");
  }

  /** The MBeans of the type in every domain: the boot domain "weblogic" holds the AdminServer. */
  public Set getMBeansByType(String type) {
    return proxies("*:Type=" + type + ",*");
  }

  public Set getMBeansByType(String type, String domain) {
    return proxies(domain + ":Type=" + type + ",*");
  }

  public Set getMBeansByClass(Class mbeanClass) {
    return getMBeansByClass(mbeanClass, getDomainName());
  }

  /** The MBeans of the class or of its sub-interfaces (a TaskRuntimeMBean is any task). */
  public Set getMBeansByClass(Class mbeanClass, String domain) {
    Set result = getAllMBeans(domain);
    for (Iterator i = result.iterator(); i.hasNext(); )
      if (!mbeanClass.isInstance(i.next())) i.remove();
    return result;
  }

  /** The MBeans of the class that are children of the given MBean. */
  public Set getMBeansByClass(Class mbeanClass, WebLogicMBean parent) {
    WebLogicObjectName p = parent.getObjectName();
    return proxies(p.getDomain() + ":Type=" + Helper.getMBeanTypeName(mbeanClass) + ","
                   + p.getType() + "=" + quote(p.getName()) + ",*");
  }

  public ConfigurationMBean getAdminMBean(String name, String type) throws InstanceNotFoundException {
    return getAdminMBean(name, type, getDomainName());
  }

  public ConfigurationMBean getAdminMBean(String name, String type, String domain)
    throws InstanceNotFoundException {
    return (ConfigurationMBean) getMBean(name, type, domain);
  }

  /** The local copy (type TYPEConfig) of a configuration MBean on this server. */
  public ConfigurationMBean getConfigurationMBean(String name, String type)
    throws InstanceNotFoundException {
    String configType = type.endsWith("Config") ? type : type + "Config";
    return (ConfigurationMBean) getMBean(name, configType);
  }

  public RuntimeMBean getRuntimeMBean(String name, String type) throws InstanceNotFoundException {
    return (RuntimeMBean) getMBean(name, type);
  }

  public RuntimeMBean getRuntimeMBean(String name, String type, RuntimeMBean parent)
    throws InstanceNotFoundException {
    if (parent == null) return getRuntimeMBean(name, type);
    WebLogicObjectName p = parent.getObjectName();
    return (RuntimeMBean) find(p.getDomain() + ":Name=" + quote(name) + ",Type=" + type + ","
                               + p.getType() + "=" + quote(p.getName()) + ",*");
  }

  public WebLogicMBean createAdminMBean(String name, String type) throws MBeanCreationException {
    return createAdminMBean(name, type, getDomainName());
  }

  public WebLogicMBean createAdminMBean(String name, String type, String domain)
    throws MBeanCreationException {
    return createAdminMBean(name, type, domain, null);
  }

  public WebLogicMBean createAdminMBean(String name, String type, String domain,
                                        ConfigurationMBean parent) throws MBeanCreationException {
    WebLogicObjectName on = Helper.createAdminMBean(name, type, domain,
                                                    parent == null ? null : parent.getObjectName());
    return created(on);
  }

  private ConfigurationMBean created(WebLogicObjectName on) throws MBeanCreationException {
    try {
      return (ConfigurationMBean) getMBean(on);
    } catch (InstanceNotFoundException e) {
      throw new MBeanCreationException(e);
    }
  }

  public ConfigurationMBean createConfigurationMBean(String type) throws MBeanCreationException {
    return created(Helper.createConfigurationMBean(type));
  }

  public ConfigurationMBean createConfigurationMBean(String name, String type)
    throws MBeanCreationException {
    return created(Helper.createConfigurationMBean(name, type));
  }

  public ConfigurationMBean createConfigurationMBean(String name, String type,
                                                    ConfigurationMBean parent) throws MBeanCreationException {
    return created(Helper.createConfigurationMBean(name, type,
                                                   parent == null ? null : parent.getObjectName()));
  }

  public ConfigurationMBean findOrCreateAdminMBean(String name, String type)
    throws MBeanCreationException {
    return findOrCreateAdminMBean(name, type, getDomainName(), null);
  }

  public ConfigurationMBean findOrCreateAdminMBean(String name, String type, String domain)
    throws MBeanCreationException {
    return findOrCreateAdminMBean(name, type, domain, null);
  }

  public ConfigurationMBean findOrCreateAdminMBean(String name, String type, String domain,
                                                   ConfigurationMBean parent) throws MBeanCreationException {
    try {
      return getAdminMBean(name, type, domain);
    } catch (InstanceNotFoundException e) {
      return (ConfigurationMBean) createAdminMBean(name, type, domain, parent);
    }
  }

  public ConfigurationMBean findOrCreateConfigurationMBean(String name, String type)
    throws MBeanCreationException {
    return findOrCreateConfigurationMBean(name, type, null);
  }

  public ConfigurationMBean findOrCreateConfigurationMBean(String name, String type,
                                                           ConfigurationMBean parent) throws MBeanCreationException {
    try {
      return getConfigurationMBean(name, type);
    } catch (InstanceNotFoundException e) {
      return createConfigurationMBean(name, type, parent);
    }
  }

  public void deleteMBean(ObjectName name) throws InstanceNotFoundException, MBeanRegistrationException {
    deleteMBean(name, false);
  }

  public void deleteMBean(ObjectName name, boolean existenceTested)
    throws InstanceNotFoundException, MBeanRegistrationException {
    if (!existenceTested && !server.isRegistered(name)) {
      throw new InstanceNotFoundException(String.valueOf(name));
    }
    // its children (an application's components, a server's log...) go with it
    for (Iterator i = childrenOf(name).iterator(); i.hasNext(); ) {
      ObjectName child = (ObjectName) i.next();
      if (server.isRegistered(child)) deleteMBean(child, true);
    }
    // a destination is taken off its JMS server first, which tells the server's running back end
    WebLogicMBean bean = name.getKeyProperty("JMSServer") == null ? null : getMBean(name);
    if (bean instanceof JMSDestinationMBean) {
      ((JMSServerMBean) bean.getParent()).removeDestination((JMSDestinationMBean) bean);
    }
    proxyCache.remove(name);
    server.unregisterMBean(name);
  }

  /** The MBeans whose name has the key TYPE=NAME of the given MBean. */
  private Set childrenOf(ObjectName name) throws InstanceNotFoundException {
    String parentType = name.getKeyProperty("Type");
    String parentName = name.getKeyProperty("Name");
    if (parentType == null || parentName == null) return java.util.Collections.EMPTY_SET;
    try {
      return server.queryNames(new ObjectName(name.getDomain() + ":" + parentType + "="
                                              + parentName + ",*"), null);
    } catch (MalformedObjectNameException e) {
      throw new InstanceNotFoundException(name + ": " + e.getMessage());
    }
  }

  public void deleteMBean(WebLogicMBean mbean) throws InstanceNotFoundException, MBeanRegistrationException {
    deleteMBean(mbean.getObjectName(), false);
  }

  public void deleteMBean(WebLogicMBean mbean, boolean existenceTested)
    throws InstanceNotFoundException, MBeanRegistrationException {
    deleteMBean(mbean.getObjectName(), existenceTested);
  }

  /** Unregisters the descriptor MBeans that are children of the given MBean. */
  public void cleanUpDescriptors(ObjectName name) throws InstanceNotFoundException, MBeanRegistrationException {
    for (Iterator i = childrenOf(name).iterator(); i.hasNext(); ) {
      ObjectName child = (ObjectName) i.next();
      String type = child.getKeyProperty("Type");
      if (type != null && type.endsWith("Descriptor")) deleteMBean(child, true);
    }
  }

  public void addToProxyCache(ObjectName name, WebLogicMBean mbean) {
    proxyCache.put(name, mbean);
  }

  public Object removeFromProxyCache(ObjectName name) {
    return proxyCache.remove(name);
  }

  /** Drops the cached proxy of an MBean that is being unregistered. */
  public void cleanupProxy(WebLogicObjectName name) {
    proxyCache.remove(name);
  }

  /**
   * The admin server changed one of the files a managed server keeps a copy of (config.xml and
   * the like) to the given digest: fetches the new file from the admin server's file
   * distribution servlet when the local copy differs.
   */
  public void updateManagedServerMSIFile(String fileName, byte[] digest) {
    File local = new File(BootStrap.getPathRelativeDomainDir(fileName));
    try {
      if (local.exists() && MessageDigest.isEqual(digest, digestOf(local))) return;
      HttpURLConnection con = (HttpURLConnection) FileDistributionServlet.getURL().openConnection();
      ConnectionSigner.signConnection(con, (weblogic.security.acl.internal.AuthenticatedSubject)
        java.security.AccessController.doPrivileged(
          weblogic.security.service.PrivilegedActions.getKernelIdentityAction()));
      con.setRequestProperty("wl_request_type", "wl_msi_file_request");
      con.setRequestProperty("wl_msi_file_name", fileName);
      File tmp = new File(local.getPath() + ".new");
      InputStream in = con.getInputStream();
      OutputStream out = new FileOutputStream(tmp);
      try {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
      } finally {
        out.close();
        in.close();
      }
      if (!tmp.renameTo(local)) {
        local.delete();
        tmp.renameTo(local);
      }
    } catch (Exception e) {
      ManagementLogger.logInternalError(getClass().getName(), "updateManagedServerMSIFile", e);
    }
  }

  private static byte[] digestOf(File f) throws Exception {
    MessageDigest md = MessageDigest.getInstance("SHA");
    InputStream in = new java.io.FileInputStream(f);
    try {
      byte[] buf = new byte[8192];
      for (int n; (n = in.read(buf)) != -1; ) md.update(buf, 0, n);
    } finally {
      in.close();
    }
    return md.digest();
  }

  /** Only the admin server's home keeps the homes of the managed servers. */
  public void addManagedHome(MBeanHome home, String serverName, String listenAddress,
                             int listenPort, String listenPortSecure) {
    throw new UnsupportedOperationException("managed homes are kept by the admin home");
  }

  /**
   * Asks the admin MBean of each local configuration MBean to keep the copy on the given server
   * up to date.
   */
  public void registerConfigMBeansForAdminChanges(List configMBeans, MBeanServer configServer) {
    for (Iterator i = configMBeans.iterator(); i.hasNext(); ) {
      ObjectName configName = (ObjectName) i.next();
      try {
        WebLogicMBean admin = getMBean(Helper.getAdminName(configName));
        if (admin instanceof AdminMBean) {
          ((AdminMBean) admin).registerConfigMBean(configName.toString(), configServer);
        }
      } catch (InstanceNotFoundException e) {
        // no admin MBean for it
      }
    }
  }
}
