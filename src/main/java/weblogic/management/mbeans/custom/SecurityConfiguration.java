package weblogic.management.mbeans.custom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.modelmbean.ModelMBeanInfo;

import weblogic.management.Admin;
import weblogic.management.commo.CommoProxy;
import weblogic.management.internal.ConfigurationMBeanImpl;
import weblogic.management.security.RealmMBean;

/**
 * The SecurityConfiguration MBean. The realms are custom (Commo) MBeans registered in the admin
 * server's MBean server, from config.xml or from the domain's SecurityConfig.xml; the realm
 * operations, on the admin server as on a managed server, find them there by the interface their
 * MBean descriptor names.
 */
public class SecurityConfiguration extends ConfigurationMBeanImpl {

  private static final long serialVersionUID = -5286640254780323161L;

  public SecurityConfiguration(String type) {
    super(type);
  }

  public RealmMBean[] findRealms() {
    MBeanServer server = Admin.getInstance().getAdminMBeanHome().getMBeanServer();
    List realms = new ArrayList();
    try {
      Iterator names = server.queryNames(new ObjectName("*:*"), null).iterator();
      while (names.hasNext()) {
        ObjectName name = (ObjectName) names.next();
        if (!server.isInstanceOf(name, "weblogic.management.commo.CommoModelMBean")) {
          continue;
        }
        ModelMBeanInfo info = (ModelMBeanInfo) server.getMBeanInfo(name);
        String interfaceName = (String) info.getMBeanDescriptor().getFieldValue("interfaceClassName");
        if (interfaceName != null
            && RealmMBean.class.isAssignableFrom(Class.forName(interfaceName))) {
          realms.add(CommoProxy.getCommoProxy(server, name));
        }
      }
    } catch (JMException e) {
      throw new RuntimeException(e);
    } catch (ClassNotFoundException e) {
      throw new RuntimeException(e);
    }
    return (RealmMBean[]) realms.toArray(new RealmMBean[realms.size()]);
  }

  public RealmMBean findDefaultRealm() {
    RealmMBean[] realms = findRealms();
    for (int i = 0; i < realms.length; i++) {
      if (realms[i].isDefaultRealm()) {
        return realms[i];
      }
    }
    return null;
  }

  public RealmMBean findRealm(String realmName) {
    RealmMBean[] realms = findRealms();
    for (int i = 0; i < realms.length; i++) {
      if (realms[i].wls_getDisplayName().equals(realmName)) {
        return realms[i];
      }
    }
    return null;
  }
}
