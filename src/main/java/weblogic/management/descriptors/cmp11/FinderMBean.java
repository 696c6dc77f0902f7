package weblogic.management.descriptors.cmp11;

import weblogic.management.descriptors.XMLElementMBean;

public interface FinderMBean extends XMLElementMBean {
  String getFinderName();
  void setFinderName(String value);
  String[] getFinderParams();
  void setFinderParams(String[] value);
  String getFinderQuery();
  void setFinderQuery(String value);
  boolean getFindForUpdate();
  void setFindForUpdate(boolean value);
}
