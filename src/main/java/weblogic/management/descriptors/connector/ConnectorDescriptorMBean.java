package weblogic.management.descriptors.connector;

import weblogic.management.descriptors.TopLevelDescriptorMBean;

public interface ConnectorDescriptorMBean extends TopLevelDescriptorMBean {
  String getDescrEncoding(String value);

  JarFilesMBean getJarFilesMBean();

  void setJarFilesMBean(JarFilesMBean value);

  RAMBean getRAMBean();

  void setRAMBean(RAMBean value);

  WeblogicRAMBean getWeblogicRAMBean();

  void setWeblogicRAMBean(WeblogicRAMBean value);

  void usePersistenceDestination(String value);
}
