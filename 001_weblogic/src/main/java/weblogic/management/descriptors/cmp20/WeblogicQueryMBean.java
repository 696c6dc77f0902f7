package weblogic.management.descriptors.cmp20;

import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.ejb20.QueryMethodMBean;

public interface WeblogicQueryMBean extends XMLElementMBean {
  Boolean isIncludeUpdates();

  String getGroupName();

  void setGroupName(String value);

  void setIncludeUpdates(Boolean value);

  int getMaxElements();

  void setMaxElements(int value);

  QueryMethodMBean getQueryMethod();

  void setQueryMethod(QueryMethodMBean value);

  String getWeblogicQl();

  void setWeblogicQl(String value);
}
