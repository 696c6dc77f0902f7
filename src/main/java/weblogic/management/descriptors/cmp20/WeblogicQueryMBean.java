package weblogic.management.descriptors.cmp20;

import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.ejb20.QueryMethodMBean;

public interface WeblogicQueryMBean extends XMLElementMBean {
  boolean isIncludeUpdates();

  String getGroupName();

  void setGroupName(String value);

  void setIncludeUpdates(boolean value);

  int getMaxElements();

  void setMaxElements(int value);

  QueryMethodMBean getQueryMethod();

  void setQueryMethod(QueryMethodMBean value);

  String getWeblogicQl();

  void setWeblogicQl(String value);
}
