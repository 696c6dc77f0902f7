package weblogic.management.descriptors.webapp;

import weblogic.management.descriptors.XMLElementMBean;

public interface FilterMBean extends XMLElementMBean {
  String getFilterClass();

  String getFilterName();

  ParameterMBean[] getInitParams();

  UIMBean getUIData();

  void setUIData(UIMBean value);
}
