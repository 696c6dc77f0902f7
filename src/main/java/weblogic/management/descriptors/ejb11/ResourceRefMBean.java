package weblogic.management.descriptors.ejb11;

import weblogic.management.descriptors.XMLElementMBean;

public interface ResourceRefMBean extends XMLElementMBean {
  String getDescription();

  void setDescription(String value);

  String getResAuth();

  void setResAuth(String value);

  String getResRefName();

  void setResRefName(String value);

  String getResType();

  void setResType(String value);
}
