package weblogic.management.descriptors.webapp;

import weblogic.management.descriptors.XMLElementMBean;

public interface EjbRefMBean extends XMLElementMBean {
  boolean isLocalLink();

  String getDescription();

  void setDescription(String value);

  String getEJBLinkName();

  void setEJBLinkName(String value);

  String getEJBRefName();

  void setEJBRefName(String value);

  String getEJBRefType();

  void setEJBRefType(String value);

  String getHomeInterfaceName();

  void setHomeInterfaceName(String value);

  String getRemoteInterfaceName();

  void setRemoteInterfaceName(String value);

  String getRunAs();

  void setRunAs(String value);
}
