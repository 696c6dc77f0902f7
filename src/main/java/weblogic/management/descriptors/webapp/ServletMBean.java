package weblogic.management.descriptors.webapp;

import weblogic.management.descriptors.XMLElementMBean;

public interface ServletMBean extends XMLElementMBean {
  void addInitParam(ParameterMBean value);

  ParameterMBean[] getInitParams();

  void setInitParams(ParameterMBean[] value);

  String getJspFile();

  void setJspFile(String value);

  Integer getLoadOnStartup();

  void setLoadOnStartup(Integer value);

  RunAsMBean getRunAs();

  void setRunAs(RunAsMBean value);

  SecurityRoleRefMBean[] getSecurityRoleRefs();

  String getServletClass();

  void setServletClass(String value);

  String getServletName();

  void setServletName(String value);

  UIMBean getUIData();

  void setUIData(UIMBean value);
}
