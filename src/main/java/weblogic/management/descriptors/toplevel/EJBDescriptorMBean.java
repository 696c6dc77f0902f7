package weblogic.management.descriptors.toplevel;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import weblogic.management.descriptors.TopLevelDescriptorMBean;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBean;
import weblogic.management.descriptors.ejb11.EJBJarMBean;
import weblogic.management.descriptors.weblogic.WeblogicEJBJarMBean;

public interface EJBDescriptorMBean extends TopLevelDescriptorMBean {
  void addWeblogicRDBMSJar20MBean(WeblogicRDBMSJarMBean value);

  void addWeblogicRDBMSJar20MBean(WeblogicRDBMSJarMBean value, String value2);

  void addWeblogicRDBMSJarMBean(weblogic.management.descriptors.cmp11.WeblogicRDBMSJarMBean value, String value2);

  Map get11RDBMSDescriptorMap();

  Map get20RDBMSDescriptorMap();

  EJBJarMBean getEJBJarMBean();

  void setEJBJarMBean(EJBJarMBean value);

  String getJarFileName();

  void setJarFileName(String value);

  String getParsingErrorMessage();

  void setParsingErrorMessage(String value);

  WeblogicEJBJarMBean getWeblogicEJBJarMBean();

  void setWeblogicEJBJarMBean(WeblogicEJBJarMBean value);

  WeblogicRDBMSJarMBean[] getWeblogicRDBMSJar20MBeans();

  void setWeblogicRDBMSJar20MBeans(WeblogicRDBMSJarMBean[] value);

  weblogic.management.descriptors.cmp11.WeblogicRDBMSJarMBean[] getWeblogicRDBMSJarMBeans();

  void persist11RDBMSJarDescriptor(ByteArrayOutputStream value, weblogic.management.descriptors.cmp11.WeblogicRDBMSJarMBean value2, boolean value3);

  void persist20RDBMSJarDescriptor(ByteArrayOutputStream value, WeblogicRDBMSJarMBean value2, boolean value3);

  void persistEJBJarDescriptor(ByteArrayOutputStream value, boolean value2);

  void persistWLEJBJarDescriptor(ByteArrayOutputStream value, boolean value2);

  void usePersistenceDestination(String value);
}
