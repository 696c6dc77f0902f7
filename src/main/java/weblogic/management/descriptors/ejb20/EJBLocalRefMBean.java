package weblogic.management.descriptors.ejb20;

import weblogic.management.descriptors.XMLElementMBean;

public interface EJBLocalRefMBean extends XMLElementMBean {
  String getEJBLink();

  void setEJBLink(String value);

  String getEJBRefName();

  void setEJBRefName(String value);

  String getEJBRefType();

  void setEJBRefType(String value);

  String getLocal();

  void setLocal(String value);

  String getLocalHome();

  void setLocalHome(String value);
}
