package weblogic.management.descriptors.ejb11;

import weblogic.management.descriptors.XMLElementMBean;

public interface EJBJarMBean extends XMLElementMBean {
  AssemblyDescriptorMBean getAssemblyDescriptor();

  void setAssemblyDescriptor(AssemblyDescriptorMBean value);

  String getDescription();

  void setDescription(String value);

  String getDisplayName();

  void setDisplayName(String value);

  String getEJBClientJar();

  void setEJBClientJar(String value);

  EnterpriseBeansMBean getEnterpriseBeans();

  void setEnterpriseBeans(EnterpriseBeansMBean value);

  String getLargeIcon();

  void setLargeIcon(String value);

  String getSmallIcon();

  void setSmallIcon(String value);
}
